/*
 * Loads every category once from the database and hands them to the caller's DataStatus, together
 * with each record's database key, from the listener's asynchronous callback.
 */
package cat.uoc.furnilive.Infrastructure.Persistence.Firebase;

import cat.uoc.furnilive.Domain.Category.Category;
import cat.uoc.furnilive.Domain.Category.CategoryRepository;
import cat.uoc.furnilive.Domain.DataStatus;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the categories from the "categories" node of the Firebase Realtime Database.
 */
public class FirebaseCategoryRepository implements CategoryRepository {

    @Override
    public void getAll(final DataStatus dataStatus) {
        // A single-value listener fires once with the node's current contents and then detaches,
        // so later changes are not pushed.
        FirebaseDatabase.getInstance().getReference("categories")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        List<Object> categories = new ArrayList<>();
                        List<String> keys = new ArrayList<>();
                        // Children come in key order, and the two lists stay parallel: keys.get(i)
                        // is the key of categories.get(i), for example "k1" for the category whose
                        // id is "chairs".
                        for (DataSnapshot node : dataSnapshot.getChildren()) {
                            keys.add(node.getKey());
                            categories.add(node.getValue(Category.class));
                        }
                        // Reached even when the node is empty or missing, with two empty lists.
                        dataStatus.DataIsLoaded(categories, keys);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {}
                });
    }
}
