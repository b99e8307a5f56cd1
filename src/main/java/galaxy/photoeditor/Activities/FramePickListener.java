package galaxy.photoeditor.Activities;

import android.view.View;
import android.widget.AdapterView;

import galaxy.photoeditor.models.ResourceItem;

/**
 * Frame list tap handler: it moves the highlight and shows the chosen frame in frameImage, taking
 * the drawable id from frameItems at the same position.
 */
class FramePickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activity;

    FramePickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int pos, long id) {
        this.activity.frameAdapter.setSelectedPosition(pos);
        this.activity.frameAdapter.notifyDataSetChanged();
        // Position 0 clears the frame, because resource id 0 leaves the view without a drawable,
        // so frameItems entry 0 is never read.
        if (pos == 0) {
            this.activity.frameImage.setImageResource(0);
        } else {
            // frameItems must follow the adapter's order and hold at least pos + 1 entries, or
            // get(pos) throws IndexOutOfBoundsException; pos 2 shows entry 2.
            this.activity.frameImage.setImageResource(((ResourceItem) this.activity.frameItems.get(pos)).getResourceId());
        }
    }
}
