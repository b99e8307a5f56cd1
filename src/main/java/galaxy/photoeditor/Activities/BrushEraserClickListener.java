/*
 * Handles taps on the eraser size list: it moves the highlight, redraws the list and passes the
 * position to brushCanvas.setEraserSize.
 */
package galaxy.photoeditor.Activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Marks the tapped eraser size and gives it to the brush canvas (the list runs large to small).
 */
class BrushEraserClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activity;

    BrushEraserClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        this.activity.brushEraserAdapter.setSelectedPosition(position);
        this.activity.brushEraserAdapter.notifyDataSetChanged();
        // The raw position is passed, not a size, so setEraserSize decides which size each row
        // means; reordering the list changes the eraser picked.
        this.activity.brushCanvas.setEraserSize(position);
    }
}
