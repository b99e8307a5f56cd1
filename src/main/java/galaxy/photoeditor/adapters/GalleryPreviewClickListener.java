package galaxy.photoeditor.adapters;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import galaxy.photoeditor.R;
import galaxy.photoeditor.Views.LinkHolder;

/**
 * Opens the image of a row full screen in a translucent dialog.
 */
class GalleryPreviewClickListener implements View.OnClickListener {
    final GalleryAdapter gallery;
    final int position;

    GalleryPreviewClickListener(GalleryAdapter gallery, int position) {
        this.gallery = gallery;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
    	    Dialog Custompreview = new Dialog(gallery.activity, android.R.style.Theme_Translucent);
	        DisplayMetrics metrics = new DisplayMetrics();
	    	gallery.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    	
	    	// The 1.0 factor keeps the full screen size.
	    	int screenHeight = (int) (metrics.heightPixels * 1.0);
		    int screenWidth = (int) (metrics.widthPixels * 1.0);
	    	        
	        Custompreview.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        Custompreview.getWindow().setFlags(
	                WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        Custompreview.setContentView(R.layout.layout_fullscreen_image);
	        Custompreview.getWindow().setLayout(screenWidth, screenHeight);
	
	        // A tap outside the image closes the preview.
	        Custompreview.setCanceledOnTouchOutside(true);
	        
	        ImageView theImage = (ImageView) Custompreview.findViewById(R.id.imgDisplay);
            theImage.setClipToOutline(true);
	        // The image is looked up in LinkHolder.imageUris by position, not in the adapter's
	        // paths.
	        theImage.setImageURI(Uri.parse((String) LinkHolder.imageUris.get(position)));
	
	        Custompreview.show();
        
    }

}
