/*
 * Backs a grid with an array of image paths: positions are indices into the array, and getView
 * builds or reuses an ImageView cell and decodes that position's file into it, so only cells the
 * grid requests are decoded.
 */
package cat.uoc.furnilive.Infrastructure.services;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Grid adapter over image files: each cell decodes its image, scaled down, only when it is shown.
 */
public class LazyAdapter extends BaseAdapter {
    /**
     * The decoder keeps one pixel in four along each side: a 4000×3000 photo becomes 1000×750, a
     * sixteenth of the memory.
     */
    private static final int SAMPLE_SIZE = 4;
    /**
     * Cell height in pixels; the width fills the column.
     */
    private static final int CELL_HEIGHT = 300;

    private final Activity activity;
    private final String[] filePaths;

    public LazyAdapter(Activity activity, String[] filePaths) {
        this.activity = activity;
        this.filePaths = filePaths;
    }

    @Override
    public int getCount() {
        return filePaths.length;
    }

    @Override
    public Object getItem(int position) {
        return filePaths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // Layout and scale type are set only on new cells; recycled ones keep theirs.
        if (imageView == null) {
            imageView = new ImageView(activity);
            imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, CELL_HEIGHT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = SAMPLE_SIZE;
        // Every call decodes the file again, recycled cell or not; BitmapFactory returns null for
        // an unreadable file, which leaves the cell blank.
        imageView.setImageBitmap(BitmapFactory.decodeFile(filePaths[position], options));
        return imageView;
    }
}
