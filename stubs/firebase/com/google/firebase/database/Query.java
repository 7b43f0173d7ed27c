/*
 * Stand-in for Firebase's Query: reads the node at its path from the JSON file (FirebaseDatabase)
 * and keeps the children whose ordering child equals the given value.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;

public class Query {
    private final String path;
    private final String orderByChild;
    private final String equalTo;

    Query(String path, String orderByChild, String equalTo) {
        this.path = path;
        this.orderByChild = orderByChild;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String child) {
        return new Query(path, child, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(path, orderByChild, value);
    }

    /**
     * This stub calls the listener before this method returns, unlike Firebase, which calls it
     * asynchronously on the main thread once data arrives.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement node;
        try {
            node = FirebaseDatabase.read(path);
        } catch (IOException | JsonParseException e) {
            listener.onCancelled(new DatabaseError(e.toString()));
            return;
        }
        if (orderByChild != null && node.isJsonObject()) {
            JsonObject found = new JsonObject();
            for (Map.Entry<String, JsonElement> child : node.getAsJsonObject().entrySet()) {
                JsonElement value = child.getValue().isJsonObject()
                        ? child.getValue().getAsJsonObject().get(orderByChild) : null;
                if (new JsonPrimitive(equalTo).equals(value)) {
                    found.add(child.getKey(), child.getValue());
                }
            }
            node = found;
        }
        listener.onDataChange(new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), node));
    }
}
