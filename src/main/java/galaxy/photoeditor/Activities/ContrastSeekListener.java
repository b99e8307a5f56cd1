/*
 * Connects the contrast DiscreteSeekBar to applyAdjustments. The call happens on every step of a
 * drag and also when the bar is changed from code.
 */
package galaxy.photoeditor.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Ignores the new value and fromUser; each change just reruns applyAdjustments.
 */
class ContrastSeekListener implements DiscreteSeekBar.OnProgressChangeListener {
    final ImageEditingActivity activity;

    ContrastSeekListener(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean z) {
        // No value goes in, so applyAdjustments must read the contrast setting from state the
        // activity holds.
        this.activity.applyAdjustments();
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
    }
}
