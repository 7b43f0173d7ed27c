/*
 * Stand-in for the Firebase Realtime Database client, which is not served here, and for its server.
 * The database is a JSON tree, as a Firebase export is, read from the file that the system property
 * "firebase.database.file" names at each read; no file means an empty database.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /**
     * Works without FirebaseApp; Firebase throws when no app is initialized.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    /** The node at path in the database file, JsonNull when there is none. */
    static JsonElement read(String path) throws IOException {
        String name = System.getProperty("firebase.database.file");
        if (name == null || !new File(name).exists()) {
            return JsonNull.INSTANCE;
        }
        JsonElement node;
        try (Reader reader = new FileReader(name)) {
            node = JsonParser.parseReader(reader);
        }
        for (String key : path.split("/")) {
            node = node.isJsonObject() && node.getAsJsonObject().has(key)
                    ? node.getAsJsonObject().get(key) : JsonNull.INSTANCE;
        }
        return node;
    }
}
