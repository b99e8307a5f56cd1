/*
 * Positive button of the delete dialog: removes the image file, drops its path from the adapter
 * and refreshes the list.
 */
package galaxy.photoeditor.adapters;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    DeleteConfirmListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File imageFile = new File(
    			(String)parent.gallery.paths.get(
    					parent.position));
    	// The row is removed from the list even when the file is already gone, but kept when the
    	// file cannot be deleted.
    	if (imageFile.exists() && !imageFile.delete()) {
		    Toast.makeText(parent.gallery.activity, "Unable to delete the image", Toast.LENGTH_LONG).show();
		    return;
		}

    	// Because position is an int, this removes by index; the notifyDataSetChanged that follows
    	// rebinds the rows so every listener captures its new, shifted position.
    	parent.gallery.paths.remove(parent.position);
    	// Asks the media scanner to rescan the now missing file so that its media entry goes away
    	// too.
    	parent.gallery.activity.sendBroadcast(new Intent(
    			Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(imageFile)));

    	parent.gallery.notifyDataSetChanged();
    	
    	if(parent.gallery.paths.size() == 0)
    	    Toast.makeText(parent.gallery.activity, "No Image Found..", Toast.LENGTH_LONG).show();
    }
}
