/*
 * Negative button of the delete confirmation: it only closes the dialog, leaving the photo and the
 * list unchanged.
 */
package galaxy.photoeditor.adapters;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    CancelDeleteListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
