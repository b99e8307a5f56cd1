/*
 * Drives the blur preview from a SeekBar. Each progress change sets the activity's blurRadius and
 * puts a bitmap from ImageRenderer.applyBlur into blurImageView. The source is always the shared
 * ImageEditingActivity.mainBitmap.
 */
package galaxy.photoeditor.Activities;

import android.widget.SeekBar;

import galaxy.photoeditor.Views.ImageRenderer;

/**
 * Re-renders the preview on every progress change, whether or not the user made it.
 */
class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ImageEditingActivity activity;

    BlurSeekListener(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Shifted by one, so progress 0 renders at level 1.
        this.activity.blurRadius = progress + 1;
        // Blurring always starts from mainBitmap, not from the last preview, so levels don't
        // stack; it runs again on every step of a drag.
        this.activity.blurImageView.setImageBitmap(ImageRenderer.applyBlur(this.activity, ImageEditingActivity.mainBitmap, this.activity.blurRadius));
    }
}
