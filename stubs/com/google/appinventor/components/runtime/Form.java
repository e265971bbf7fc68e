// Stand-in for App Inventor's Form: the screen's activity; it lays out, defines, then fires Initialize.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class Form extends Activity implements Component {
    private static Form activeForm;
    /** Event name to the names the form handles it under. */
    final Map<String, Set<String>> delegatedEvents = new HashMap<>();
    LinearLayout content;

    public static Form getActiveForm() { return activeForm; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        setContentView(content);
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    public abstract void $define();

    public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

    public void Title(String title) { setTitle(title); }

    public void BackgroundColor(int argb) { content.setBackgroundColor(argb); }

    /** "landscape" or "portrait": ActivityInfo's 0 or 1. */
    public void ScreenOrientation(String orientation) { setRequestedOrientation("landscape".equals(orientation) ? 0 : 1); }
}
