/*
 * Swaps the sticker grid to set 2 by emptying the activity's shared stickerItems, refilling it
 * with loadStickerSet2 and binding a new StickerAdapter.
 */
package galaxy.photoeditor.Activities;

import android.view.View;
import android.widget.GridView;

import galaxy.photoeditor.adapters.StickerAdapter;

/**
 * Replaces the grid's contents with sticker set 2.
 */
class StickerSet2ClickListener implements View.OnClickListener {
    final GridView gridView;
    final ImageEditingActivity activity;

    StickerSet2ClickListener(ImageEditingActivity imageEditingActivity, GridView gridView) {
        this.activity = imageEditingActivity;
        this.gridView = gridView;
    }

    @Override
    public void onClick(View v) {
        // Clearing first means the grid holds only set 2, whatever set was shown before.
        this.activity.stickerItems.clear();
        this.activity.loadStickerSet2();
        this.activity.stickerAdapter = new StickerAdapter(this.activity.getApplicationContext(), this.activity.stickerItems);
        this.gridView.setAdapter(this.activity.stickerAdapter);
    }
}
