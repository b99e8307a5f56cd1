package galaxy.photoeditor.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Saturation bar listener. Like the brightness and contrast listeners it calls applyAdjustments,
 * so a change on any of these bars runs the same recomputation.
 */
class SaturationSeekListener implements DiscreteSeekBar.OnProgressChangeListener {
    private final ImageEditingActivity activity;

    SaturationSeekListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    /**
     * Reapplies all adjustments on every call, ignoring value and fromUser.
     */
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // Runs for each discrete step, so a long drag triggers many recomputations.
        this.activity.applyAdjustments();
    }

    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }
}
