/* Stand-in for Firebase's DatabaseReference: a query on all the children of a path. */
package com.google.firebase.database;

public class DatabaseReference extends Query {
    DatabaseReference(String path) {
        super(path, null, null);
    }
}
