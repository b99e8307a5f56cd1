package galaxy.photoeditor.Activities;

import android.view.View;
import android.widget.AdapterView;

import galaxy.photoeditor.models.ResourceItem;

class FrameItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activity;

    FrameItemClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int pos, long id) {
        // This shares overlayAdapter and overlayItems with the sticker and filter listeners, so
        // those lists must hold the frame entries when this one is active.
        this.activity.overlayAdapter.setSelectedPosition(pos);
        this.activity.overlayAdapter.notifyDataSetChanged();
        this.activity.overlayImage.setImageResource(((ResourceItem) this.activity.decorItems.get(pos)).getResourceId());
    }
}
