/*
 * Fills a grid of plain color cells: each cell is the base adapter's TextView with its text
 * blanked, its background set to the color at the same position in colors, and its size forced to
 * a square of ImageEditingActivity.colorCellSize. The cell count comes from the objects list
 * passed to the base adapter.
 */
package galaxy.photoeditor.Activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class ColorSwatchAdapter extends ArrayAdapter {
    final ArrayList colors;
    final ImageEditingActivity activity;

    ColorSwatchAdapter(ImageEditingActivity imageEditingActivity, Context context, int resource, List objects, ArrayList colors) {
        super(context, resource, objects);
        this.activity = imageEditingActivity;
        this.colors = colors;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView v = (TextView) super.getView(position, convertView, parent);
        // colors must hold an Integer at every position the adapter reports, or the get or the
        // cast fails.
        v.setBackgroundColor(((Integer) this.colors.get(position)).intValue());
        v.setText("");
        // Fresh AbsListView params are installed so the cast on the next line holds even for a
        // recycled view; their width and height are then replaced, e.g. a colorCellSize of 60
        // gives a 60 by 60 cell.
        v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) v.getLayoutParams();
        params.width = ImageEditingActivity.colorCellSize;
        params.height = ImageEditingActivity.colorCellSize;
        v.setLayoutParams(params);
        v.requestLayout();
        return v;
    }
}
