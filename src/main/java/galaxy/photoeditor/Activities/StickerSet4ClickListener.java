/*
 * Swaps the sticker grid to set 4 by emptying the shared stickerItems, refilling it and binding a
 * new adapter.
 */
package galaxy.photoeditor.Activities;

import android.view.View;
import android.widget.GridView;

import galaxy.photoeditor.adapters.StickerAdapter;

/**
 * Replaces the grid's contents with sticker set 4.
 */
class StickerSet4ClickListener implements View.OnClickListener {
    final GridView gridView;
    final ImageEditingActivity activity;

    StickerSet4ClickListener(ImageEditingActivity imageEditingActivity, GridView gridView) {
        this.activity = imageEditingActivity;
        this.gridView = gridView;
    }

    @Override
    public void onClick(View v) {
        // The list is shared with the activity and is emptied first so the sets don't pile up; a
        // new adapter is then bound.
        this.activity.stickerItems.clear();
        this.activity.loadStickerSet4();
        // The adapter gets the application context, not the activity, and the stickerAdapter field
        // is updated so other code sees the adapter now bound.
        this.activity.stickerAdapter = new StickerAdapter(this.activity.getApplicationContext(), this.activity.stickerItems);
        this.gridView.setAdapter(this.activity.stickerAdapter);
    }
}
