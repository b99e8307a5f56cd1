package galaxy.photoeditor.Activities;

import android.view.View;
import android.widget.AdapterView;

import galaxy.photoeditor.models.ResourceItem;

/**
 * Light overlay tap handler: it moves the highlight, redraws the list and puts the resource of
 * decorItems' entry for that row into overlayImage. That replaces whatever overlay was shown
 * before.
 */
class LightOverlayItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activity;

    LightOverlayItemClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int pos, long id) {
        // Every position, including 0, is read from decorItems, so the list must have an entry
        // for every row the adapter shows.
        this.activity.overlayAdapter.setSelectedPosition(pos);
        this.activity.overlayAdapter.notifyDataSetChanged();
        // The cast throws ClassCastException if decorItems holds anything other than ResourceItem.
        this.activity.overlayImage.setImageResource(((ResourceItem) this.activity.decorItems.get(pos)).getResourceId());
    }
}
