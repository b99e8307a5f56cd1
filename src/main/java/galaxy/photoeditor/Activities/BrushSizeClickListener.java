/*
 * Handles taps on the brush size list: it moves the highlight, redraws the list and passes the
 * position to brushCanvas.setBrushSize.
 */
package galaxy.photoeditor.Activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Marks the tapped size and gives it to the brush canvas (the list runs large to small).
 */
class BrushSizeClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activity;

    BrushSizeClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        this.activity.brushSizeAdapter.setSelectedPosition(position);
        this.activity.brushSizeAdapter.notifyDataSetChanged();
        // The position itself is the argument, so the rows' order must match how setBrushSize
        // reads it.
        this.activity.brushCanvas.setBrushSize(position);
    }
}
