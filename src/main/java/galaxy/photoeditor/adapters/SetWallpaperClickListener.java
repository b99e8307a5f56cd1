package galaxy.photoeditor.adapters;

import android.view.View;

/**
 * Handler for the set-as button that passes the row's image path to the adapter's setWallpaper,
 * which decodes the image and applies it as the wallpaper.
 */
class SetWallpaperClickListener implements View.OnClickListener {
    final GalleryAdapter gallery;
    final int position;

    SetWallpaperClickListener(GalleryAdapter gallery, int position) {
        this.gallery = gallery;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        gallery.setWallpaper("Photo Funia",
    		(String)gallery.paths.get(position));
    }
}
