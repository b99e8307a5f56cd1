package galaxy.photoeditor.adapters;

import android.widget.ImageView;

/**
 * Holds a gallery row's thumbnail and its three action buttons for reuse.
 */
class GalleryViewHolder {
    ImageView icon;
    ImageView delete;
    ImageView share;
    ImageView setAs; 
}
