/*
 * Robolectric tests of the catalogue flow, from the menu to the category grid, the product list
 * and the AR camera. Before each test a system property points the database at a file in a
 * temporary folder. Tests that write DATABASE there see three categories and three products, and
 * one leaves the file unwritten to see an empty catalogue. Helpers open each screen from the
 * intent the previous screen started.
 */
package cat.uoc.furnilive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cat.uoc.furnilive.Infrastructure.Activities.CameraActivity;
import cat.uoc.furnilive.Infrastructure.Activities.CategoryActivity;
import cat.uoc.furnilive.Infrastructure.Activities.MenuActivity;
import cat.uoc.furnilive.Infrastructure.Activities.ProductActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * Three categories under keys k1 to k3, and three products: two with categoryId "chairs", one
     * with "tables" and none with "lamps".
     */
    private static final String DATABASE = "{"
            + "\"categories\": {"
            + "  \"k1\": {\"id\": \"chairs\", \"name\": \"Chairs\"},"
            + "  \"k2\": {\"id\": \"tables\", \"name\": \"Tables\"},"
            + "  \"k3\": {\"id\": \"lamps\", \"name\": \"Lamps\"}},"
            + "\"products\": {"
            + "  \"p1\": {\"name\": \"Oak chair\", \"categoryId\": \"chairs\", \"model\": {\"path\": \"/models/oak.sfb\"}},"
            + "  \"p2\": {\"name\": \"Long table\", \"categoryId\": \"tables\", \"model\": {\"path\": \"/models/long.sfb\"}},"
            + "  \"p3\": {\"name\": \"Armchair\", \"categoryId\": \"chairs\", \"model\": {\"path\": \"/models/arm.sfb\"}}}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context app = RuntimeEnvironment.getApplication();
    private File database;

    @Before
    public void pointTheDatabaseAtAFile() {
        database = new File(folder.getRoot(), "database.json");
        // TemporaryFolder gives a fresh root per test, so each test gets its own file path.
        System.setProperty("firebase.database.file", database.getPath());
    }

    @Test
    public void categoriesCardShowsEveryCategory() throws IOException {
        Files.writeString(database.toPath(), DATABASE);

        GridView grid = openCategories().findViewById(R.id.category_grid_view);

        // Categories appear in key order k1, k2, k3.
        assertEquals("Chairs, Tables, Lamps", names(grid));
    }

    @Test
    public void noCategoriesShowsTheToastAndAnEmptyGrid() {
        // The database file is never written in this test.
        GridView grid = openCategories().findViewById(R.id.category_grid_view);

        assertEquals(app.getString(R.string.empty_categories), ShadowToast.getTextOfLatestToast());
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void categoryShowsItsProductsWhichOpenTheirModelInAr() throws IOException {
        Files.writeString(database.toPath(), DATABASE);
        CategoryActivity categories = openCategories();
        GridView grid = categories.findViewById(R.id.category_grid_view);

        // Position 0 is Chairs; the intent carries its id "chairs", not its key "k1".
        ProductActivity products = tap(grid, 0, categories, ProductActivity.class);
        ListView list = products.findViewById(R.id.list_view_product);
        assertEquals("chairs", products.getIntent().getStringExtra("categoryId"));
        // Only p1 and p3 match "chairs", and they come in key order.
        assertEquals("Oak chair, Armchair", names(list));
        // The product screen's up navigation leads back to the category grid.
        assertEquals(CategoryActivity.class.getName(),
                products.getSupportParentActivityIntent().getComponent().getClassName());

        // Position 1 is Armchair, whose model path must arrive as the camera's "urlModel" extra.
        list.performItemClick(null, 1, 1);
        Intent camera = shadowOf(products).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("/models/arm.sfb", camera.getStringExtra("urlModel"));
    }

    @Test
    public void categoryWithNoProductsShowsTheToast() throws IOException {
        Files.writeString(database.toPath(), DATABASE);
        CategoryActivity categories = openCategories();

        // Position 2 is Lamps, which no product references.
        ProductActivity products = tap(
                categories.findViewById(R.id.category_grid_view), 2, categories, ProductActivity.class);

        assertEquals(app.getString(R.string.empty_products), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) products.findViewById(R.id.list_view_product)).getAdapter().getCount());
    }

    private CategoryActivity openCategories() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Tapping the categories card starts the intent from which the next activity is built.
        menu.findViewById(R.id.categoryLayout).performClick();
        return Robolectric.buildActivity(CategoryActivity.class, shadowOf(menu).getNextStartedActivity())
                .setup().get();
    }

    private static <T extends Activity> T tap(AdapterView<?> view, int position, Activity from, Class<T> next) {
        // The id passed equals the position, as ArrayAdapter's item ids are positions.
        view.performItemClick(null, position, position);
        return Robolectric.buildActivity(next, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static String names(AdapterView<?> view) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // Builds a fresh cell per position, with no view to recycle, so each cell shows only
            // its own item.
            TextView cell = (TextView) view.getAdapter().getView(i, null, view);
            // Joins with ", ", so three names give "Chairs, Tables, Lamps".
            names.append(i == 0 ? "" : ", ").append(cell.getText());
        }
        return names.toString();
    }
}
