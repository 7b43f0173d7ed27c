/*
 * Lists all categories in a grid and opens the product screen for the one tapped. onCreate injects
 * the use case, sets up the toolbar, and runs the use case with a DataStatus whose load callback
 * fills the grid's adapter. The tap listener, attached last, reads the Category at the tapped
 * position and passes its id on. The insert, update and delete callbacks do nothing here.
 */
package cat.uoc.furnilive.Infrastructure.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cat.uoc.furnilive.Application.Category.GetAllCategoriesUseCase;
import cat.uoc.furnilive.Domain.Category.Category;
import cat.uoc.furnilive.Domain.DataStatus;
import cat.uoc.furnilive.Infrastructure.Activities.Adapter.CategoryArrayAdapter;
import cat.uoc.furnilive.R;

import dagger.AppApplication;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CategoryActivity extends AppCompatActivity {

    @Inject
    public GetAllCategoriesUseCase useCase;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.category_layout);

        ((AppApplication) getApplication()).getUseCase().inject(this);

        activateToolbar();

        GridView gridView = this.findViewById(R.id.category_grid_view);

        DataStatus dataStatus = this.buildDataStatus(gridView);

        // The grid has no adapter until the repository calls DataIsLoaded.
        useCase.exec(dataStatus);

        this.clickOnItem(gridView);

    }

    private void clickOnItem(final GridView gridView){
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

                // The adapter holds Category objects, so the item at the position can be cast
                // back; its id goes to ProductActivity under the key "categoryId".
                Category category = (Category) gridView.getItemAtPosition(position);

                Intent intentApp = new Intent(CategoryActivity.this, ProductActivity.class);

                Bundle b = new Bundle();

                b.putString("categoryId", category.getId());

                intentApp.putExtras(b);

                startActivity(intentApp);
            }
        });
    }

    private void activateToolbar()
    {
        Toolbar myToolbar = findViewById(R.id.categoryToolbar);
        setSupportActionBar(myToolbar);
        myToolbar.setTitle(R.string.categories);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(R.string.categories);
    }

    private DataStatus buildDataStatus(final GridView gridView){
        final CategoryActivity activity = this;

        return new DataStatus() {
            @Override
            public void DataIsLoaded(List<Object> dataList, List<String> keys) {
                ArrayList<Category> listCategories = new ArrayList<>();

                // Each element is cast to Category as it is read, so any other type in dataList
                // throws ClassCastException here.
                for (Category category : ((List<Category>) (List<?>) dataList)) {
                    listCategories.add(category);
                }
                // An empty list still gets an adapter below, which replaces any earlier grid
                // content in addition to showing the notice.
                if(listCategories.isEmpty()){

                    Toast toast = Toast.makeText(activity, R.string.empty_categories, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                CategoryArrayAdapter adapter = new CategoryArrayAdapter(activity,
                        android.R.layout.simple_list_item_1, listCategories);

                gridView.setAdapter(adapter);
            }

            @Override
            public void DataIsInserted() {}

            @Override
            public void DataIsUpdated() {}

            @Override
            public void DataIsDeleted() {}
        };
    }

}
