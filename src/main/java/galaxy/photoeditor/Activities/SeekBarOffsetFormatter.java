/*
 * Shifts the seek bar's shown number down by 50, so a raw value of 0 shows as -50 and 50 shows as
 * 0.
 */
package galaxy.photoeditor.Activities;

class SeekBarOffsetFormatter extends org.adw.library.widgets.discreteseekbar.DiscreteSeekBar.NumericTransformer {
    private final ImageEditingActivity activity;

    SeekBarOffsetFormatter(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int transform(int value) {
        return value - 50;
    }
}
