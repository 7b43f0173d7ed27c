/*
 * Shows categories in an adapter view: ArrayAdapter builds or recycles each cell, then the
 * category's name replaces its text.
 */
package cat.uoc.furnilive.Infrastructure.Activities.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cat.uoc.furnilive.Domain.Category.Category;

import java.util.List;

/**
 * Shows each category's name in the given text layout.
 */
public class CategoryArrayAdapter extends ArrayAdapter<Category> {

    public CategoryArrayAdapter(Context context, int resource, List<Category> categories) {
        super(context, resource, categories);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Given no field id, ArrayAdapter needs the resource's root to be a TextView, which this
        // cast also assumes.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
