// Stand-in for the downloader extension: a background download of any URL, with events on the main thread.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

import java.io.*;
import java.net.*;

public class Downloader implements Component {
    private final Handler main = new Handler(Looper.getMainLooper());

    public Downloader(Form form) {
    }

    public void Download(String url, String path) {
        new Thread(() -> {
            try {
                URLConnection connection = new URL(url).openConnection();
                long total = connection.getContentLengthLong(), done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(path)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        fire("ProgressChangedBytes", done += n, total);
                        if (total > 0) fire("ProgressChanged", (int) (done * 100 / total));
                    }
                }
                fire("DownloadCompleted");
            } catch (IOException e) {
                fire("ErrorOccurred", e.toString());
            }
        }).start();
    }

    private void fire(String eventName, Object... args) { main.post(() -> EventDispatcher.dispatchEvent(this, eventName, args)); }
}
