/*
 * Adds the sticker picked in the picker dialog. The drawable id at the clicked position of
 * stickerItems is recorded in selectedSticker, shown in a new StickerView and given a
 * StickerOperationHandler. The view then goes into the container centered and full-size, is
 * appended to stickerViews, is selected, and the dialog closes.
 */
package galaxy.photoeditor.Activities;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import galaxy.photoeditor.sticker.StickerView;

class StickerPickListener implements AdapterView.OnItemClickListener {
    final Dialog dialog;
    final ImageEditingActivity activity;

    StickerPickListener(ImageEditingActivity imageEditingActivity, Dialog dialog) {
        this.activity = imageEditingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        StickerView stickerView = new StickerView(this.activity);
        // stickerItems must hold an Integer drawable id at the clicked position; it is read before
        // the list is cleared below.
        int stickerId = ((Integer) this.activity.stickerItems.get(position)).intValue();
        this.activity.selectedSticker = stickerId;
        stickerView.setImageResource(stickerId);
        stickerView.setOperationListener(new StickerOperationHandler(this, stickerView));
        // These are the params that addView below applies.
        android.widget.FrameLayout.LayoutParams p = new android.widget.FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        stickerView.setLayoutParams(new android.widget.FrameLayout.LayoutParams(200, 200,
                Gravity.CENTER));
        this.activity.stickerContainer.addView(stickerView, p);
        this.activity.stickerViews.add(stickerView);
        this.activity.selectSticker(stickerView);
        // Clearing empties stickerItems after each pick, so it has to be filled again before the
        // picker is shown next.
        this.activity.stickerItems.clear();
        this.dialog.dismiss();
    }
}
