/*
 * Handles taps on the brush style list: it moves the highlight, redraws the list and passes the
 * position to brushCanvas.setBrushStyle.
 */
package galaxy.photoeditor.Activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Marks the tapped brush style and gives it to the brush canvas.
 */
class BrushStyleClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activity;

    BrushStyleClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        this.activity.brushStyleAdapter.setSelectedPosition(position);
        this.activity.brushStyleAdapter.notifyDataSetChanged();
        // Position is passed unchanged, so row n must be the style setBrushSize... setBrushStyle
        // treats as n.
        this.activity.brushCanvas.setBrushStyle(position);
    }
}
