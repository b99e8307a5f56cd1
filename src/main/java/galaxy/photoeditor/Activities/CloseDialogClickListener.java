/*
 * Holds one Dialog and dismisses it when clicked, leaving the activity's state as it is.
 */
package galaxy.photoeditor.Activities;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the sticker dialog.
 */
class CloseDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final ImageEditingActivity activity;

    CloseDialogClickListener(ImageEditingActivity imageEditingActivity, Dialog dialog) {
        this.activity = imageEditingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog given at construction is closed, whichever view was clicked.
        this.dialog.dismiss();
    }
}
