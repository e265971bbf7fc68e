/*
 * Robolectric tests drive the Books screen through its launcher activity against a firebase.json
 * written into the app's files dir, advancing the main looper's clock to fire the countdowns and
 * pumping it while the background download posts its events. launch, listed, list and choose build
 * each step, idle moves the paused clock and await waits for a condition. They check the book
 * list, the choose dialog, the progress titles, the opened PDF Intent, error alerts and the
 * frame's environment lookups and generic handlers.
 */
package com.cynetro.appdash9.Ethiopian_Textbooks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.expr.*;
import gnu.mapping.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.*;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BooksTest {
    /**
     * Writes the database where FirebaseDB reads it, then launches the activity the manifest marks
     * as launcher, so the cast also checks that Books is that screen; setup runs onCreate, $define
     * and Initialize.
     */
    private static Books launch(String database) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Files.writeString(new File(app.getFilesDir(), "firebase.json").toPath(), database);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (Books) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    /** The list of Biology, a file here, and Chemistry, whose file is missing. */
    private static Books listed() throws Exception {
        // 2400 bytes, so the download reports 2 KB; Chemistry's file URI names a missing file,
        // which makes its download fail.
        Path biology = Files.writeString(File.createTempFile("biology", ".pdf").toPath(), "%PDF".repeat(600));
        Books books = launch("{\"books\": {\"Biology\": \"" + biology.toUri() + "\", \"Chemistry\": \"file:/none/c.pdf\"}}");
        // 2000 ms lets opening_countdown finish, so GotValue has filled the list.
        idle(2000);
        return books;
    }

    /**
     * The paused main looper runs delayed posts only as its clock is advanced.
     */
    private static void idle(long milliseconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds)); }

    private static ListView list(Books books) {
        // The content view's first child is the form's LinearLayout and its first child the list,
        // since List_View1 is the first component created.
        return (ListView) ((ViewGroup) ((ViewGroup) books.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    private static void choose(Books books, int position, int button) {
        // The click fires AfterPicking, which opens the choose dialog; the button then fires
        // AfterChoosing with its text.
        list(books).performItemClick(null, position, position);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    }

    private static void await(BooleanSupplier condition) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs one task at a time so each intermediate title can be seen before the next event
        // overwrites it; while idle it sleeps 10 ms for the download thread, up to 500 rounds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            if (looper.isIdle()) Thread.sleep(10); else looper.runOneTask();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The start, on the sample database: prints the title and the book list. */
    @Test
    public void start() throws Exception {
        // Read relative to the working directory; the sample must hold three books.
        Books books = launch(Files.readString(Path.of("stubs/firebase.json")));
        // lambda5 sets each field by reflection, so a null means a declared name matched no field.
        assertFalse(Arrays.asList(books.List_View1, books.Notifier1, books.Firebase_Database1, books.Downloader1,
                books.compiling_countdown, books.opening_countdown, books.Admob_Interstitial1).contains(null));
        // Still the loading title, since opening_countdown has not finished.
        assertEquals("Loading books...", books.getTitle());
        // The stub fires AdLoaded inside LoadAd, so the ad is shown during setup with the unit id
        // already set.
        assertTrue(ShadowLog.getLogsForTag("AdmobInterstitial").get(0).msg.endsWith("books-interstitial"));
        idle(2000);
        assertEquals(3, list(books).getCount());
        System.out.println(books.getTitle());
        for (int i = 0; i < list(books).getCount(); i++) System.out.println("  " + list(books).getItemAtPosition(i));
    }

    @Test
    public void missingBooksTagGivesAnEmptyList() throws Exception {
        // The tag is missing, so GotValue gets the fallback; no dialog means nothing threw.
        Books empty = launch("{\"other\": 1}");
        idle(2000);
        assertEquals(0, list(empty).getCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void pickAskThenCancelOrDownloadWithProgressAndOpen() throws Exception {
        Books books = listed();
        File saved = new File(books.getFilesDir(), "Biology.pdf");
        // Cancel must start no download; the sleep and idle give a stray download thread time to
        // write the file.
        choose(books, 0, AlertDialog.BUTTON_NEGATIVE);
        Thread.sleep(100);
        idle(0);
        assertFalse(saved.exists());
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Biology", dialog.getMessage());
        assertEquals("Download this book?", dialog.getTitle());
        choose(books, 0, AlertDialog.BUTTON_POSITIVE);
        // Each title must appear in turn: 2400 bytes give 2 KB, the last progress gives 100%, and
        // DownloadCompleted shows the compiling title.
        for (String title : new String[] {"Downloading 2 KB", "Downloading 100%", "Opening the book..."}) await(() -> books.getTitle().equals(title));
        assertEquals("%PDF".repeat(600), Files.readString(saved.toPath()));
        // 3000 ms lets compiling_countdown finish and start the viewer.
        idle(3000);
        Intent opened = shadowOf(books).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(saved.getPath(), opened.getData().getPath());
        assertEquals("application/pdf", opened.getType());
        assertEquals("Ethiopian Textbooks", books.getTitle());
    }

    @Test
    public void failuresAreShown() throws Exception {
        Books books = listed();
        // Chemistry's missing file makes the downloader report a FileNotFoundException, shown as a
        // toast.
        choose(books, 1, AlertDialog.BUTTON_POSITIVE);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Download failed: java.io.FileNotFoundException"));
        assertEquals("Ethiopian Textbooks", books.getTitle());
        // A string under books fails GotValue's JSONObject cast, and the error dialog shows that
        // ClassCastException's message.
        books = launch("{\"books\": \"plain\"}");
        idle(2000);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("JSONObject"));
        // Dispatching the handler directly fails the same way, and run reports it as false.
        assertFalse(books.dispatchEvent(books.Firebase_Database1, "Firebase_Database1", "GotValue", new Object[] {"books", "plain"}));
    }

    @Test
    public void frameChecksArgumentsAnswersTheEnvironmentAndRunsGenericHandlers() throws Throwable {
        Books books = launch("{}");
        ModuleMethod lookup = new ModuleMethod(books.frame, 5, "lookup-in-form-environment", 8193);
        // A String instead of a Symbol is refused as argument 1, named after the procedure.
        assertTrue(assertThrows(WrongType.class, () -> lookup.applyN(new Object[] {"Books"})).getMessage()
                .startsWith("argument 1 of lookup-in-form-environment"));
        Symbol name = Symbol.valueOf("any$Downloader$ProgressChangedBytes");
        // An unbound name answers FALSE by default, or the given default.
        assertSame(Boolean.FALSE, lookup.applyN(new Object[] {name}));
        assertEquals("none", lookup.applyN(new Object[] {name, "none"}));
        List<Object> seen = new ArrayList<>();
        // Accepts any four arguments; with ctx.pc left at 0 the stub's ModuleMethod then calls
        // apply0.
        ModuleBody any = new ModuleBody() {
            @Override
            public int match4(ModuleMethod m, Object a, Object b, Object c, Object d, CallContext ctx) {
                seen.add(List.of(a, b, c, d));
                return 0;
            }

            @Override
            public Object apply0(ModuleMethod m) { return null; }
        };
        // Selector 4 binds the generic handler name, and selector 7 then reports it bound.
        new ModuleMethod(books.frame, 4, null, 0).applyN(new Object[] {name, new ModuleMethod(any, 1, null, 0)});
        assertSame(Boolean.TRUE, new ModuleMethod(books.frame, 7, null, 0).applyN(new Object[] {name}));
        // Downloader1's named handler runs first, so the generic one sees notAlreadyHandled false;
        // ProgressChanged has no generic handler, so seen gets one entry.
        EventDispatcher.dispatchEvent(books.Downloader1, "ProgressChangedBytes", 1L, 2L);
        EventDispatcher.dispatchEvent(books.Downloader1, "ProgressChanged", 1);
        assertEquals(List.of(List.of(books.Downloader1, false, 1L, 2L)), seen);
    }
}
