/*
 * Handler for a row's delete button that asks for confirmation in a dialog before anything is
 * removed.
 */
package galaxy.photoeditor.adapters;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final GalleryAdapter gallery;
    final int position;

    /**
     * The position is captured when the row is bound, and both dialog listeners read it, and the
     * adapter, back through this object.
     */
    DeleteClickListener(GalleryAdapter gallery, int position) {
        this.gallery = gallery;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
    			gallery.activity);
        builder.setMessage("Do you want to delete this photo?");
        builder.setPositiveButton("DELETE", new DeleteConfirmListener(DeleteClickListener.this));
        builder.setNegativeButton("CANCEL",
                               new CancelDeleteListener(DeleteClickListener.this));

        // Only shows the dialog; the deletion runs later in the positive button's listener.
        builder.create().show();
    }
}
