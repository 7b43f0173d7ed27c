/*
 * Robolectric tests that run the app's screens on the JVM. The first test checks that the
 * manifest's Application is AppApplication and that its launcher is MenuActivity. It then clicks
 * each menu entry and checks which activity it starts. The second test builds AboutUsActivity
 * alone and checks its toolbar title, its text, the up arrow and that up leads back to
 * MenuActivity.
 */
package cat.uoc.furnilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import cat.uoc.furnilive.Infrastructure.Activities.AboutUsActivity;
import cat.uoc.furnilive.Infrastructure.Activities.CategoryActivity;
import cat.uoc.furnilive.Infrastructure.Activities.GalleryActivity;
import cat.uoc.furnilive.Infrastructure.Activities.MenuActivity;
import cat.uoc.furnilive.Infrastructure.Activities.OwnModelActivity;

import dagger.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void appStartsOnMenuAndEachEntryOpensItsScreen() {
        // Fails unless the manifest names AppApplication as the Application that Robolectric
        // creates.
        assertTrue(app instanceof AppApplication);
        // The intent comes from the manifest's launcher filter; with no such filter it is null,
        // and the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so the entry views exist before they are
        // clicked.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();

        // The four calls share one menu; each reads and removes the next started intent, so each
        // click is paired with its own intent.
        assertOpens(menu, R.id.categoryLayout, CategoryActivity.class);
        assertOpens(menu, R.id.snapshotsLayout, GalleryActivity.class);
        assertOpens(menu, R.id.ownModelLayout, OwnModelActivity.class);
        assertOpens(menu, R.id.aboutUs, AboutUsActivity.class);
    }

    @Test
    public void aboutUsShowsItsTitleAndTextAndGoesUpToTheMenu() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        Toolbar toolbar = about.findViewById(R.id.aboutUsToolbar);
        assertEquals(app.getString(R.string.aboutUs), toolbar.getTitle());
        // The text is found by position as the second child of the toolbar's parent, so a change
        // to the layout's child order breaks this line.
        TextView text = (TextView) ((ViewGroup) toolbar.getParent()).getChildAt(1);
        assertEquals(app.getString(R.string.about_text), text.getText().toString());
        // Non-zero means the home-as-up bit is set, so the up arrow is shown.
        assertTrue((about.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // This checks the parent activity declared for AboutUsActivity.
        assertEquals(MenuActivity.class.getName(),
                about.getSupportParentActivityIntent().getComponent().getClassName());
    }

    /**
     * Clicks the view with the given id and compares the first intent started since the last read;
     * an id missing from the layout throws NullPointerException.
     */
    private static void assertOpens(Activity menu, int entry, Class<?> screen) {
        menu.findViewById(entry).performClick();
        assertEquals(screen.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
