/*
 * Connects a plain SeekBar to setGlowFilter. Unlike the blur bar there is no shift by one, so
 * progress 0 passes 0.
 */
package galaxy.photoeditor.Activities;

import android.widget.SeekBar;

/**
 * The glow bar: its value goes to setGlowFilter on every change.
 */
class GlowSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ImageEditingActivity activity;

    GlowSeekListener(ImageEditingActivity imageEditingActivity) {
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
        // Runs for every step and for changes made from code, since fromUser is not checked.
        this.activity.setGlowFilter(progress);
    }
}
