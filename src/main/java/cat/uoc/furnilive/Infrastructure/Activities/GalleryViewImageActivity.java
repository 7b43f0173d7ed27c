/*
 * Full-screen image viewer: reads a paths array and a start index from its intent and feeds them
 * to a ViewPager through an inline PagerAdapter. The adapter decodes each page's file only when
 * the pager asks for that page, and the pager then jumps to the start index.
 */
package cat.uoc.furnilive.Infrastructure.Activities;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cat.uoc.furnilive.R;

/**
 * Shows the gallery's images large, one at a time, opening on the tapped one; the user swipes to
 * move between the images of the array that GalleryActivity sends.
 */
public class GalleryViewImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_view_image_layout);

        final String[] filePaths = getIntent().getStringArrayExtra("filepath");
        // Without a "position" extra the viewer opens on the first image.
        int position = getIntent().getIntExtra("position", 0);

        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return filePaths.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(GalleryViewImageActivity.this);
                // Decoded at full resolution, with no sampling options.
                imageView.setImageBitmap(BitmapFactory.decodeFile(filePaths[position]));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The pager drops pages that leave its offscreen range, so the view added in
                // instantiateItem is removed here.
                container.removeView((View) object);
            }
        });
        // Runs after setAdapter so the index picks one of the array's pages; a tap on the second
        // grid cell gives position 1 and opens on filePaths[1].
        viewPager.setCurrentItem(position);
    }
}
