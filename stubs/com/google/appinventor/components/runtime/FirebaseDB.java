// Stand-in for App Inventor's FirebaseDB and its server: the database is firebase.json in the app's files.
package com.google.appinventor.components.runtime;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;

public class FirebaseDB implements Component {
    private final File database;

    public FirebaseDB(Form form) {
        database = new File(form.getFilesDir(), "firebase.json");
    }

    public void GetValue(String tag, Object valueIfTagNotThere) throws Exception {
        JSONObject root = new JSONObject(database.exists() ? Files.readString(database.toPath()) : "{}");
        // GotValue fires inside GetValue; App Inventor's fires after the server answers.
        EventDispatcher.dispatchEvent(this, "GotValue", tag, root.has(tag) ? root.get(tag) : valueIfTagNotThere);
    }
}
