/*
 * Wraps a single private FirebaseDatabase reference and declares no methods.
 */
package cat.uoc.furnilive.Infrastructure.Persistence.Firebase;

import com.google.firebase.database.FirebaseDatabase;

public class FirebaseDatabaseHelper {

    private FirebaseDatabase mDatabase;

}
