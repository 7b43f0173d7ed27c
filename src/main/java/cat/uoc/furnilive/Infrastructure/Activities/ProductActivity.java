/*
 * Lists the products of one category and opens the AR camera for the product the user taps.
 * onCreate inflates the layout, injects the use case and sets up the toolbar. It then builds a
 * DataStatus callback that fills the list, reads the category id from the launching intent, wires
 * the item click and runs the use case last. The list is only filled when the use case calls
 * DataIsLoaded on that callback. Tapping a row passes the product's model path to CameraActivity.
 */
package cat.uoc.furnilive.Infrastructure.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cat.uoc.furnilive.Application.Product.FindProductByCategoryIdUseCase;
import cat.uoc.furnilive.Domain.DataStatus;
import cat.uoc.furnilive.Domain.Product.Product;
import cat.uoc.furnilive.Infrastructure.Activities.Adapter.ProductArrayAdapter;
import cat.uoc.furnilive.R;

import dagger.AppApplication;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductActivity extends AppCompatActivity {

    /**
     * Public and set by injection in onCreate; it is null before that call.
     */
    @Inject
    public FindProductByCategoryIdUseCase useCase;


    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Must come first because the toolbar and list lookups below need views from this layout.
        setContentView(R.layout.product_layout);

        ((AppApplication) getApplication()).getUseCase().inject(this);

        activateToolbar();

        DataStatus dataStatus = buildDataStatus();
        String categoryId = getIntentParams();
        // The click listener only reads adapter items, so attaching it before the data arrives is
        // harmless.
        clickOnItem();
        // Runs last, once the callback and the category id are ready; results arrive through
        // DataIsLoaded.
        useCase.exec(dataStatus, categoryId);

    }

    /**
     * Take the parameters from the intent
     * @return
     */
    private String getIntentParams() {
        // An empty string is the default when the intent has no extras; if extras exist without a
        // categoryId key, getString returns null instead.
        String categoryId = "";
        Bundle b = getIntent().getExtras();

        if (b != null) {
            categoryId = b.getString("categoryId");
        }
        return categoryId;
    }


    /**
     *Instanciate onItemListener for the products list
     */
    private void clickOnItem(){
        final ListView listview = findViewById(R.id.list_view_product);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The list's items come from ProductArrayAdapter built over Product objects, so
                // the cast holds.
                //Get the product selected
                Product product = (Product) listview.getItemAtPosition(position);
                //Create intent for a view
                Intent intentApp = new Intent(ProductActivity.this, CameraActivity.class);
                //Insert in a bundle the url model of the activity
                Bundle b = new Bundle();
                b.putString("urlModel", product.getModel().getPath());
                //Insert a bundle in the intent
                intentApp.putExtras(b);

                // CameraActivity opens on top, and this list stays on the back stack.
                startActivity(intentApp);

            }

        });
    }
    
    /**
     * Set up the toolbar of the activity
     */
    private void activateToolbar(){
        Toolbar myToolbar = findViewById(R.id.productToolbar);
        setSupportActionBar(myToolbar);
        myToolbar.setTitle(R.string.products);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar is non-null here because setSupportActionBar was just called; this
        // shows the up arrow.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(R.string.products);
    }

    /**
     * Instanciate datastatus policies
     * @return
     */
    private DataStatus buildDataStatus() {
        // The list is looked up once and captured by the callback. Each DataIsLoaded call installs
        // a new adapter, so a later load replaces the items rather than appending to them.
        final ListView listview = findViewById(R.id.list_view_product);

        Activity activity = this;
        return new DataStatus() {


            @Override
            public void DataIsLoaded(List<Object> objs, List<String> keys) {
                ArrayList<Product> products = new ArrayList<>();
                // Every object is cast to Product, so any other type from the use case throws
                // ClassCastException; keys is ignored.
                for (Object obj: objs) {
                    products.add((Product) obj);
                }

                // An empty result shows a centred message, but an empty adapter is still set,
                // which clears any earlier items.
                if (products.isEmpty()){
                    Toast toast = Toast.makeText(activity, R.string.empty_products, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                ProductArrayAdapter adapter = new ProductArrayAdapter(activity, android.R.layout.simple_list_item_1, products);
                listview.setAdapter(adapter);
            }

            // Insert, update and delete notices do nothing here; only a load changes the list.
            @Override
            public void DataIsInserted() {

            }

            @Override
            public void DataIsUpdated() {

            }

            @Override
            public void DataIsDeleted() {

            }
        };
    }
}
