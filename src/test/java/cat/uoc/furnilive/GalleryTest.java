/*
 * Robolectric tests of the screenshots gallery reached from the menu card. They write small JPEG
 * files into Pictures/furnilive or leave it empty, open GalleryActivity from the menu's intent,
 * and check the storage permission request, the grid's cells and toast, and the full-screen viewer
 * that a tap on the grid opens.
 */
package cat.uoc.furnilive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import cat.uoc.furnilive.Infrastructure.Activities.GalleryActivity;
import cat.uoc.furnilive.Infrastructure.Activities.GalleryViewImageActivity;
import cat.uoc.furnilive.Infrastructure.Activities.MenuActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void snapshotsCardAsksForStorageAndShowsACellForEachImage() throws IOException {
        // Three black 40×30 images named image0.jpg to image2.jpg.
        writeImages(3);

        GalleryActivity gallery = openGallery();

        // The last request lists write first, then read.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(gallery).getLastRequestedPermission().requestedPermissions);
        GridView grid = gallery.findViewById(R.id.gallery);
        assertEquals(3, grid.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            // Each cell's bitmap was decoded from the path the adapter holds at the same position.
            assertEquals(grid.getAdapter().getItem(i), pathOf((ImageView) grid.getAdapter().getView(i, null, grid)));
        }
    }

    @Test
    public void grantedStorageIsNotAskedForAgain() {
        // Only read is granted and still no request is expected, so read alone counts as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        assertNull(shadowOf(openGallery()).getLastRequestedPermission());
    }

    @Test
    public void emptyFolderShowsTheToast() {
        GalleryActivity gallery = openGallery();

        assertEquals(app.getString(R.string.empty_images), ShadowToast.getTextOfLatestToast());
        // With no images the grid gets no adapter at all, not an empty one.
        assertNull(((GridView) gallery.findViewById(R.id.gallery)).getAdapter());
    }

    @Test
    public void viewerOpensOnTheTappedImageAndMovesBetweenThem() throws IOException {
        writeImages(3);
        GalleryActivity gallery = openGallery();
        GridView grid = gallery.findViewById(R.id.gallery);

        // Tapping the second cell passes the whole path array and index 1 to the viewer.
        grid.performItemClick(null, 1, 1);
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        GalleryViewImageActivity viewer = Robolectric.buildActivity(GalleryViewImageActivity.class, intent).setup().get();
        String[] paths = intent.getStringArrayExtra("filepath");
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(paths[1], shownPath(pager));

        // false jumps without the scroll animation, so the pager has settled once the looper
        // idles.
        pager.setCurrentItem(2, false);
        assertEquals(paths[2], shownPath(pager));
        pager.setCurrentItem(0, false);
        assertEquals(paths[0], shownPath(pager));
    }

    private GalleryActivity openGallery() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.snapshotsLayout).performClick();
        return Robolectric.buildActivity(GalleryActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /**
     * Writes into the folder the gallery lists images from; mkdirs creates it when it is missing.
     */
    private static void writeImages(int count) throws IOException {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "furnilive");
        folder.mkdirs();
        for (int i = 0; i < count; i++) {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(folder, "image" + i + ".jpg"));
        }
    }

    /** The file of the page that the pager shows: the one laid out where it has scrolled to. */
    private static String shownPath(ViewPager pager) {
        // Runs pending layout passes so the page positions match the current item.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages sit side by side, and the one whose left edge equals the scroll offset fills
            // the pager.
            if (page.getLeft() == pager.getScrollX()) {
                return pathOf((ImageView) page);
            }
        }
        // No page sits at the scroll offset.
        return null;
    }

    private static String pathOf(ImageView view) {
        // setImageBitmap wraps the bitmap in a BitmapDrawable, and Robolectric records the path a
        // decodeFile call read.
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromPath();
    }
}
