/*
 * Shows products in an adapter view: ArrayAdapter builds or recycles each cell, then the product's
 * name replaces its text.
 */
package cat.uoc.furnilive.Infrastructure.Activities.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cat.uoc.furnilive.Domain.Product.Product;

import java.util.List;

/**
 * Shows each product's name in the given text layout.
 */
public class ProductArrayAdapter extends ArrayAdapter<Product> {

    public ProductArrayAdapter(Context context, int resource, List<Product> products) {
        super(context, resource, products);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Given no field id, ArrayAdapter needs the resource's root to be a TextView, which this
        // cast also assumes.
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Replaces the item's toString text that ArrayAdapter put in the cell.
        view.setText(getItem(position).getName());
        return view;
    }
}
