package galaxy.photoeditor.Activities;

import android.view.View;
import android.widget.AdapterView;

import galaxy.photoeditor.models.ResourceItem;

/**
 * Grunge overlay tap handler: it moves the highlight in overlayAdapter and shows the drawable of
 * the ResourceItem in decorItems at that position in overlayImage. No row clears the overlay,
 * unlike the frame list, where position 0 clears the image.
 */
class GrungeItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activity;

    GrungeItemClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int pos, long id) {
        // The selection is set before notifyDataSetChanged so the redraw shows the new highlight.
        this.activity.overlayAdapter.setSelectedPosition(pos);
        this.activity.overlayAdapter.notifyDataSetChanged();
        // Position 0 is looked up too. Scratch and light overlay taps write the same overlayImage, so
        // the latest tap wins.
        this.activity.overlayImage.setImageResource(((ResourceItem) this.activity.decorItems.get(pos)).getResourceId());
    }
}
