/*
 * Opens a translucent full-screen dialog that shows the tapped image at full screen size and
 * closes on a touch outside it.
 */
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

class GalleryPreviewClickListener implements View.OnClickListener {
    final GalleryAdapter gallery;
    final int position;

    GalleryPreviewClickListener(GalleryAdapter gallery, int position) {
        this.gallery = gallery;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
    	    Dialog previewDialog = new Dialog(gallery.activity, android.R.style.Theme_Translucent);
	        DisplayMetrics metrics = new DisplayMetrics();
	    	gallery.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    	
	    	int screenHeight = metrics.heightPixels;
		    int screenWidth = metrics.widthPixels;
	    	        
	        // Window features must be requested before setContentView, otherwise Android throws.
	        previewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        previewDialog.getWindow().setFlags(
	                WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        previewDialog.setContentView(R.layout.layout_fullscreen_image);
	        // Sizes the window to the display metrics read above so that the preview covers the
	        // whole screen.
	        previewDialog.getWindow().setLayout(screenWidth, screenHeight);
	
	        previewDialog.setCanceledOnTouchOutside(true);
	        
	        ImageView imageView = (ImageView) previewDialog.findViewById(R.id.imgDisplay);
            imageView.setClipToOutline(true);
	        // The image comes from the shared LinkHolder.imageUris list at this row's position,
	        // parsed as a URI, rather than from the adapter's paths list.
	        imageView.setImageURI(Uri.parse(LinkHolder.imageUris.get(position)));
	
	        previewDialog.show();
        
    }

}
