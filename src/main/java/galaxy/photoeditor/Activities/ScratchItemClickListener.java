package galaxy.photoeditor.Activities;

import android.view.View;
import android.widget.AdapterView;

import galaxy.photoeditor.models.ResourceItem;

/**
 * Scratch overlay tap handler: it moves the highlight and shows the drawable of decorItems at that
 * position in overlayImage.
 */
class ScratchItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activity;

    ScratchItemClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int pos, long id) {
        // This shares overlayAdapter and decorItems with the grunge and light overlay listeners,
        // so those lists must hold the scratch entries when this one is active.
        this.activity.overlayAdapter.setSelectedPosition(pos);
        this.activity.overlayAdapter.notifyDataSetChanged();
        // Position 0 is read like any other, so there is no "none" row unless decorItems holds
        // one.
        this.activity.overlayImage.setImageResource(((ResourceItem) this.activity.decorItems.get(pos)).getResourceId());
    }
}
