// Stand-in for the countdown extension: CountDown_Finish fires on the main thread Duration ms after Start.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class CountDown implements Component {
    private final Handler main = new Handler(Looper.getMainLooper());
    private long duration;

    public CountDown(Form form) {
    }

    public void Duration(long milliseconds) { duration = milliseconds; }

    public void Start() { main.postDelayed(() -> EventDispatcher.dispatchEvent(this, "CountDown_Finish"), duration); }
}
