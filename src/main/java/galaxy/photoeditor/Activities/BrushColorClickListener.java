/*
 * Handles taps on the brush colour grid. It moves the highlight in brushColorAdapter, redraws the
 * grid, then gives the matching colour to brushCanvas.
 */
package galaxy.photoeditor.Activities;

import android.view.View;
import android.widget.AdapterView;

import galaxy.photoeditor.R;

/**
 * Marks the tapped swatch and paints with its colour: position n is b_color_(n+1), as in
 * BrushColorAdapter.
 */
class BrushColorClickListener implements AdapterView.OnItemClickListener {
    /**
     * Fifteen entries indexed by position, so a grid with more than fifteen items would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] COLORS = {R.color.b_color_1, R.color.b_color_2, R.color.b_color_3,
            R.color.b_color_4, R.color.b_color_5, R.color.b_color_6, R.color.b_color_7,
            R.color.b_color_8, R.color.b_color_9, R.color.b_color_10, R.color.b_color_11,
            R.color.b_color_12, R.color.b_color_13, R.color.b_color_14, R.color.b_color_15};
    final ImageEditingActivity activity;

    BrushColorClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        this.activity.brushColorAdapter.setSelectedPosition(position);
        this.activity.brushColorAdapter.notifyDataSetChanged();
        // getColor turns the resource id into the packed colour int the canvas takes; position 0
        // reads b_color_1.
        this.activity.brushCanvas.setBrushColor(this.activity.getResources().getColor(COLORS[position]));
    }
}
