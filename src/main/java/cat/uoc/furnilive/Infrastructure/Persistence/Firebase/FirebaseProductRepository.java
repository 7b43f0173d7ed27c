/*
 * Loads, once, the products whose categoryId child equals the given id and passes them with their
 * database keys to the caller's DataStatus from the asynchronous callback.
 */
package cat.uoc.furnilive.Infrastructure.Persistence.Firebase;

import cat.uoc.furnilive.Domain.DataStatus;
import cat.uoc.furnilive.Domain.Product.Product;
import cat.uoc.furnilive.Domain.Product.ProductRepository;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries the "products" node of the Firebase Realtime Database for a category's products.
 */
public class FirebaseProductRepository implements ProductRepository {

    @Override
    public void findByCategoryId(final DataStatus dataStatus, String idCategory) {
        // The filter runs in the query: with "chairs", only records whose categoryId is "chairs"
        // arrive, sorted by that child and then by key.
        FirebaseDatabase.getInstance().getReference("products")
                .orderByChild("categoryId").equalTo(idCategory)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        List<Object> products = new ArrayList<>();
                        List<String> keys = new ArrayList<>();
                        for (DataSnapshot node : dataSnapshot.getChildren()) {
                            keys.add(node.getKey());
                            // Product has no categoryId field, so that value is not carried into
                            // the object; keys.get(i) stays paired with products.get(i).
                            products.add(node.getValue(Product.class));
                        }
                        // Reached with two empty lists when no product matches.
                        dataStatus.DataIsLoaded(products, keys);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {}
                });
    }
}
