package galaxy.photoeditor.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Temperature bar listener. Each step scales the bar value down and passes the rounded number to
 * applyColorMatrixFromList. Unlike the other adjustment bars it passes its value rather than
 * calling applyAdjustments, and fromUser is not checked.
 */
class TemperatureSeekListener implements DiscreteSeekBar.OnProgressChangeListener {
    private final ImageEditingActivity activity;

    TemperatureSeekListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // Rounds value / 2.78, so 100 gives 36 and 50 gives 18. The cast is needed because
        // Math.round returns long.
        this.activity.applyColorMatrixFromList(((int) Math.round(value / 2.78)));
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }
}
