/* Stand-in for Firebase's DatabaseError: why a read was cancelled (here, a database file that can't be read). */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
