/*
 * Links the sharpen bar to applyConvolution, run on the shared mainBitmap, with the result shown
 * in previewView. Starting from mainBitmap each time keeps levels from compounding.
 */
package galaxy.photoeditor.Activities;

import android.widget.SeekBar;

/**
 * Re-renders the filter preview only when the thumb is released, not while it is dragged.
 */
class SharpenSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ImageEditingActivity activity;

    SharpenSeekListener(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    /**
     * This reads activity.sharpenSeek, not the seekBar argument, so it only gives the released
     * bar's level when set on that same bar.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is shifted by one, so progress 0 gives filter level 1.
        this.activity.previewView.setImageBitmap(this.activity.applyConvolution(ImageEditingActivity.mainBitmap, this.activity.sharpenSeek.getProgress() + 1));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
}
