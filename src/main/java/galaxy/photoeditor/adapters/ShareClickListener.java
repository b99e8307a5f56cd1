/*
 * Handler for the share button that opens a chooser for sending the row's image file together with
 * a line of text.
 */
package galaxy.photoeditor.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import galaxy.photoeditor.Views.LinkHolder;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
    final GalleryAdapter gallery;
    final int position;

    ShareClickListener(GalleryAdapter gallery, int position) {
        this.gallery = gallery;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
    	share.setType("image/*");
    	// The text joins LinkHolder.appLink and LinkHolder.developerName around a fixed label.
    	share.putExtra(android.content.Intent.EXTRA_TEXT, LinkHolder.appLink
    			+ " Created By : " + LinkHolder.developerName);
    	// The stream is a file URI built from the row's path in the adapter's list.
    	share.putExtra(Intent.EXTRA_STREAM,
    			Uri.fromFile(new File((String)gallery.paths.get(position))));
    	gallery.activity.startActivity(Intent.createChooser(share,
    			"Share Image using"));
    }
}
