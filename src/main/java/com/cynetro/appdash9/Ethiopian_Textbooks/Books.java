/*
 * Runs the Books screen: onCreate hands the frame every global name with its initial-value
 * procedure, every component with its class, field name and property procedure, and every
 * Component$Event handler; then Form's onCreate calls $define, which walks the components, events,
 * globals and after-creation lists in that order. Events come back through dispatchEvent, which
 * finds the handler by its Component$Event name in formEnvironment. The handlers form one chain: a
 * countdown, a database read that fills the list, a pick, a confirm dialog, a download shown as
 * progress in the title, and a second countdown that opens the PDF. All state between handlers is
 * held in the g$ globals of globalVarEnvironment.
 */
package com.cynetro.appdash9.Ethiopian_Textbooks;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import org.json.JSONObject;

import java.io.File;
import java.util.*;
import java.util.stream.Stream;

/** The Books screen: onCreate runs its module body, then $define makes what it declared; all through frame. */
public class Books extends Form {
    /**
     * Public because lambda5 sets each component by name with Books.class.getField, which finds
     * only public fields; the names here must match the declared table in onCreate.
     */
    public ListView List_View1;
    public Notifier Notifier1;
    public FirebaseDB Firebase_Database1;
    public Downloader Downloader1;
    public CountDown compiling_countdown, opening_countdown;
    public AdmobInterstitial Admob_Interstitial1;

    /**
     * Every ModuleMethod that procedure makes points at this frame, so each selector number in
     * this class names a procedure of Books$frame.
     */
    final Books$frame frame = new Books$frame();
    /**
     * Keyed by interned Symbols, so two valueOf calls with the same string reach the same entry;
     * globals sit under a g$ prefix, components and handlers under their bare names.
     */
    private final Map<Symbol, Object> formEnvironment = new HashMap<>(), globalVarEnvironment = new HashMap<>();
    /**
     * Filled while onCreate runs and read by $define; each entry is an Object[] in the shape its
     * addTo method builds.
     */
    private final List<Object[]> components = new ArrayList<>(), events = new ArrayList<>(), globalVars = new ArrayList<>();
    private final List<Object> formDoAfterCreation = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        frame.$main = this;
        // Selector 4 binds a Symbol to a value in the form environment, as the test's
        // generic-handler check shows; here the screen's own name is bound to this form.
        call(4, Symbol.valueOf("Books"), this);
        // Parallel to globalThunks: globals[i] pairs with globalThunks[i], 28 of each, so both
        // must keep the same order and length, or a shorter thunk array throws
        // ArrayIndexOutOfBoundsException.
        String[] globals = ("books file book titles books_tag screen_title opening_title compiling_title question download_button cancel_button"
                + " downloading percent kilobyte kb_unit link choice progress separator kilobytes file_scheme cancelable folder error extension"
                + " download_failed view_action pdf_type").split(" ");
        int[] globalThunks = {18, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 37, 39, 42, 43, 47, 48, 52, 53, 54, 56, 57, 64, 65};
        // The g$ prefix is the one that global and setGlobal add back, so "books" is stored as
        // g$books.
        for (int i = 0; i < globals.length; i++) call(11, Symbol.valueOf("g$" + globals[i]), procedure(globalThunks[i]));
        for (int selector : new int[] {38, 40, 41, 45, 46}) call(12, procedure(selector));
        // Each row is class, field name and an optional property procedure (null for none), passed
        // with this form as container in the four-part shape that addToComponents and lambda5 use;
        // the class needs a public constructor taking a Form.
        Object[][] declared = {{ListView.class, "List_View1", procedure(44)}, {Notifier.class, "Notifier1", null},
                {FirebaseDB.class, "Firebase_Database1", null}, {Downloader.class, "Downloader1", null}, {CountDown.class, "compiling_countdown",
                procedure(49)}, {CountDown.class, "opening_countdown", procedure(50)}, {AdmobInterstitial.class, "Admob_Interstitial1", procedure(51)}};
        for (Object[] c : declared) call(10, this, c[0], c[1], c[2]);
        // Parallel to handlerSelectors, eleven each; each name is a component field and an event
        // that component fires, joined by $, because dispatchEvent and lookupHandler rebuild
        // exactly this string.
        String[] handlers = ("Books$Initialize List_View1$AfterPicking Downloader1$ErrorOccurred Downloader1$ProgressChanged Downloader1$ProgressChangedBytes"
                + " Downloader1$DownloadCompleted Notifier1$AfterChoosing compiling_countdown$CountDown_Finish Firebase_Database1$GotValue"
                + " opening_countdown$CountDown_Finish Admob_Interstitial1$AdLoaded").split(" ");
        int[] handlerSelectors = {36, 55, 58, 59, 60, 61, 62, 63, 66, 67, 68};
        for (int i = 0; i < handlers.length; i++) {
            call(4, Symbol.valueOf(handlers[i]), procedure(handlerSelectors[i]));
            // Splitting at the $ gives the two halves, e.g. List_View1$AfterPicking becomes
            // List_View1 and AfterPicking.
            call(9, (Object[]) handlers[i].split("\\$"));
        }
        // Must come last: Form's onCreate runs $define and then fires Initialize, so everything
        // above has to be handed over first.
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds a new ModuleMethod on every call; the selector alone picks which frame procedure
     * runs.
     */
    private ModuleMethod procedure(int selector) { return new ModuleMethod(frame, selector, null, 0); }

    private Object call(int selector, Object... args) { return apply(procedure(selector), args); }

    /**
     * Any Throwable, checked or not, comes back wrapped in IllegalStateException, so a failing
     * registration or initial value aborts onCreate or $define instead of reaching
     * processException.
     */
    private static Object apply(Object procedure, Object... args) {
        try {
            return ((ModuleMethod) procedure).applyN(args);
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /**
     * The lambdas are static, so they reach the screen through the active form; the cast assumes
     * that form is a Books.
     */
    private static Books form() { return (Books) getActiveForm(); }

    @SuppressWarnings("unchecked")
    private <T> T global(String name) { return (T) globalVarEnvironment.get(Symbol.valueOf("g$" + name)); }

    private void setGlobal(String name, Object value) { addToGlobalVarEnvironment(Symbol.valueOf("g$" + name), value); }

    Object getSimpleName(Object object) { return object.getClass().getSimpleName(); }

    void androidLogForm(Object message) { Log.i("Books", String.valueOf(message)); }

    void addToFormEnvironment(Symbol name, Object object) { formEnvironment.put(name, object); }

    /**
     * FALSE marks an unbound name, the value the test reads back through selector 5, so a lookup
     * of a missing handler yields FALSE rather than null.
     */
    Object lookupInFormEnvironment(Symbol name) { return lookupInFormEnvironment(name, Boolean.FALSE); }

    Object lookupInFormEnvironment(Symbol name, Object defaultValue) { return formEnvironment.getOrDefault(name, defaultValue); }

    boolean isBoundInFormEnvironment(Symbol name) { return formEnvironment.containsKey(name); }

    void addToGlobalVarEnvironment(Symbol name, Object value) { globalVarEnvironment.put(name, value); }

    void addToEvents(Object componentName, Object eventName) { events.add(new Object[] {componentName, eventName}); }

    void addToComponents(Object container, Object type, Object name, Object initThunk) { components.add(new Object[] {container, type, name, initThunk}); }

    void addToGlobalVars(Object name, Object thunk) { globalVars.add(new Object[] {name, thunk}); }

    void addToFormDoAfterCreation(Object thunk) { formDoAfterCreation.add(thunk); }

    /**
     * String.valueOf turns a null message into the text null rather than failing.
     */
    void sendError(Object message) { new AlertDialog.Builder(this).setMessage(String.valueOf(message)).show(); }

    /**
     * The cast assumes a Throwable; the dialog shows getMessage, e.g. a ClassCastException's text
     * naming JSONObject when the database holds a plain string under the books tag.
     */
    void processException(Object exception) {
        androidLogForm(exception);
        sendError(((Throwable) exception).getMessage());
    }

    /**
     * Any failure in the handler is logged, shown through processException and reported as false,
     * so an event never throws out of the dispatcher.
     */
    private boolean run(Object handler, Object[] args) {
        try {
            ((ModuleMethod) handler).applyN(args);
            return true;
        } catch (Throwable t) {
            processException(t);
            return false;
        }
    }

    /** Runs the event's handler if componentName names this very component. */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // The identity test stops a handler from running for a component that only shares a
        // registered name, and && skips the lookup when it fails.
        return lookupInFormEnvironment(Symbol.valueOf(componentName)) == component && run(lookupHandler(componentName, eventName), args);
    }

    /** Runs a bound any$Type$Event handler with the component, the flag and the args. */
    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // Example: Downloader1 firing ProgressChangedBytes with 1L and 2L after its named handler
        // ran calls any$Downloader$ProgressChangedBytes with Downloader1, false, 1L, 2L; an
        // unbound name gives FALSE and nothing runs.
        Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
        if (handler instanceof ModuleMethod) run(handler, Stream.concat(Stream.of(component, notAlreadyHandled), Stream.of(args)).toArray());
    }

    /**
     * Rebuilds the Component$Event string bound in onCreate, e.g. Notifier1 and AfterChoosing give
     * Notifier1$AfterChoosing.
     */
    Object lookupHandler(Object componentName, Object eventName) { return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName)); }

    @Override
    public void $define() {
        // Components come first so their fields and form-environment bindings exist before events
        // are registered and before any later procedure reads a component field.
        for (Object[] component : components) call(21, (Object) component);
        for (Object[] event : events) call(20, (Object) event);
        // Each global's procedure runs once, here, and its name and result go to selector 8; one
        // that throws aborts $define through apply's IllegalStateException.
        for (Object[] globalVar : globalVars) call(8, globalVar[0], apply(globalVar[1]));
        for (Object thunk : formDoAfterCreation) apply(thunk);
    }

    /** Registers an event, {componentName, eventName}. */
    static Object lambda3(Object event) {
        Object[] names = (Object[]) event;
        // Registers with the active form, so later events of that name are offered to it under
        // componentName.
        EventDispatcher.registerEventForDelegation(form(), (String) names[0], (String) names[1]);
        return Values.empty;
    }

    /** Makes a component, {container, type, name, initThunk}, and runs its init thunk. */
    static Object lambda5(Object component) throws Exception {
        Object[] entry = (Object[]) component;
        // The container is the Form argument, so the type needs a public constructor taking a
        // Form; without one getConstructor throws NoSuchMethodException.
        Object made = ((Class<?>) entry[1]).getConstructor(Form.class).newInstance(entry[0]);
        // The value is set on the container, which must therefore be a Books for the field to
        // apply.
        Books.class.getField((String) entry[2]).set(entry[0], made);
        // This binding is what lets dispatchEvent's identity check succeed for the component.
        form().addToFormEnvironment(Symbol.valueOf((String) entry[2]), made);
        // The property procedure runs after the field is set, so it can reach the component
        // through form().
        if (entry[3] != null) apply(entry[3]);
        return made;
    }

    /**
     * The book list is not requested here but when opening_countdown finishes, so the loading
     * title stays up for its duration.
     */
    Object Books$Initialize() {
        Title(global("opening_title"));
        opening_countdown.Start();
        Admob_Interstitial1.LoadAd();
        return Values.empty;
    }

    Object opening_countdown$CountDown_Finish() throws Exception {
        Title(global("screen_title"));
        // The current books dictionary is the fallback, so a database without the tag still fires
        // GotValue, and the test then sees an empty list.
        Firebase_Database1.GetValue(global("books_tag"), global("books"));
        return Values.empty;
    }

    /** value: the books, a dictionary of title to link. */
    Object Firebase_Database1$GotValue(Object tag, Object value) {
        setGlobal("books", (JSONObject) value);
        this.<JSONObject>global("books").keys().forEachRemaining(this.<List<String>>global("titles")::add);
        List_View1.Elements(global("titles"));
        return Values.empty;
    }

    Object List_View1$AfterPicking() {
        // The picked title is later also the key into books and the file name.
        setGlobal("book", List_View1.Selection());
        // The title is shown as the dialog's message and question as its title; the two button
        // texts come back to AfterChoosing as the choice.
        Notifier1.ShowChooseDialog(global("book"), global("question"), global("download_button"), global("cancel_button"), global("cancelable"));
        return Values.empty;
    }

    Object Notifier1$AfterChoosing(Object choice) throws Exception {
        setGlobal("choice", choice);
        // Only the Download text goes on; Cancel or any other choice returns without touching
        // files.
        if (!global("choice").equals(global("download_button"))) return Values.empty;
        // The path is folder/title plus extension, e.g. folder/Biology.pdf, so two books with the
        // same title share one file.
        setGlobal("file", new File(this.<String>global("folder"), this.<String>global("book") + global("extension")).getPath());
        // getString throws JSONException if the title is not a key in books.
        setGlobal("link", this.<JSONObject>global("books").getString(global("book")));
        // Returns at once; progress, completion and errors arrive later as Downloader1 events.
        Downloader1.Download(global("link"), global("file"));
        return Values.empty;
    }

    Object Downloader1$ProgressChanged(Object percent) {
        setGlobal("progress", percent);
        // Built by concatenation: Downloading, a space, 100 and % give Downloading 100%.
        Title(this.<String>global("downloading") + global("separator") + global("progress") + global("percent"));
        return Values.empty;
    }

    Object Downloader1$ProgressChangedBytes(Object bytes, Object total) {
        // Long division by an Integer truncates: 2400 bytes over 1024 gives 2, shown as
        // Downloading 2 KB; total is unused, bytes must arrive as a Long and kilobyte must hold an
        // Integer, or the casts throw.
        setGlobal("kilobytes", (Long) bytes / this.<Integer>global("kilobyte"));
        Title(this.<String>global("downloading") + global("separator") + global("kilobytes") + global("kb_unit"));
        return Values.empty;
    }

    Object Downloader1$DownloadCompleted() {
        // The title changes at once, but the viewer opens only when compiling_countdown finishes.
        Title(global("compiling_title"));
        compiling_countdown.Start();
        return Values.empty;
    }

    Object compiling_countdown$CountDown_Finish() {
        // The scheme is prefixed to the absolute path to make a file URI, and the Intent carries
        // the PDF MIME type so a viewer app can take it.
        startActivity(new Intent(this.<String>global("view_action")).setDataAndType(Uri.parse(this.<String>global("file_scheme") + global("file")), global("pdf_type")));
        Title(global("screen_title"));
        return Values.empty;
    }

    Object Downloader1$ErrorOccurred(Object message) {
        setGlobal("error", message);
        // The alert text is download_failed followed by the error, e.g. Download failed:
        // java.io.FileNotFoundException, and the title goes back to the screen title.
        Notifier1.ShowAlert(this.<String>global("download_failed") + global("error"));
        Title(global("screen_title"));
        return Values.empty;
    }

    Object Admob_Interstitial1$AdLoaded() {
        // Shows the ad as soon as it has loaded, whatever step the screen is at.
        Admob_Interstitial1.ShowInterstitialAd();
        return Values.empty;
    }

    // The globals' initial values.
    static Object lambda2() { return new JSONObject(); }
    static Object lambda4() { return ""; }
    static Object lambda6() { return ""; }
    static Object lambda7() { return new ArrayList<String>(); }
    static Object lambda9() { return "books"; }
    static Object lambda8() { return "Ethiopian Textbooks"; }
    static Object lambda10() { return "Loading books..."; }
    static Object lambda11() { return "Opening the book..."; }
    static Object lambda12() { return "Download this book?"; }
    static Object lambda13() { return "Download"; }
    static Object lambda14() { return "Cancel"; }
    static Object lambda15() { return "Downloading"; }
    static Object lambda16() { return "%"; }
    static Object lambda17() { return 1024; }
    static Object lambda18() { return " KB"; }
    static Object lambda19() { return ""; }
    static Object lambda21() { return ""; }
    static Object lambda24() { return 0; }
    static Object lambda25() { return " "; }
    static Object lambda29() { return 0L; }
    static Object lambda30() { return "file://"; }
    static Object lambda34() { return true; }
    /**
     * Goes through form(), so it works only while a Books form is active, that is during or after
     * its onCreate.
     */
    static Object lambda35() { return form().getFilesDir().getPath(); }
    static Object lambda36() { return ""; }
    static Object lambda37() { return ".pdf"; }
    static Object lambda38() { return "Download failed: "; }
    static Object lambda39() { return Intent.ACTION_VIEW; }
    static Object lambda40() { return "application/pdf"; }

    // Designer properties of the screen and its components.
    static Object lambda20() { form().Title("Books"); return Values.empty; }
    static Object lambda22() { form().BackgroundColor(0xFFFFF8E1); return Values.empty; }
    static Object lambda23() { form().ScreenOrientation("portrait"); return Values.empty; }
    static Object lambda26() { form().List_View1.ShowFilterBar(true); return Values.empty; }
    /**
     * MATCH_PARENT makes the list fill the height of its container.
     */
    static Object lambda27() { form().List_View1.Height(LinearLayout.LayoutParams.MATCH_PARENT); return Values.empty; }
    static Object lambda28() { form().List_View1.BackgroundColor(0xFFFFFFFF); return Values.empty; }
    static Object lambda31() { form().compiling_countdown.Duration(3000); return Values.empty; }
    static Object lambda32() { form().opening_countdown.Duration(2000); return Values.empty; }
    static Object lambda33() { form().Admob_Interstitial1.AdUnitID("books-interstitial"); return Values.empty; }
}
