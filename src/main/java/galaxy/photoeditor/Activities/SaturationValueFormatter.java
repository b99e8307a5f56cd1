/*
 * Supplies the saturation number shown for a progress value i.
 */
package galaxy.photoeditor.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Maps i to round(i / 4.75) - 50. For example, 475 gives 50 and 0 gives -50.
 */
class SaturationValueFormatter extends DiscreteSeekBar.NumericTransformer {
    final ImageEditingActivity activity;

    SaturationValueFormatter(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    @Override
    public int transform(int i) {
        // The cast is needed because Math.round returns long; 237 shows as 0, since 237 / 4.75 is
        // about 49.9, which rounds to 50.
        return (int) Math.round(((double) i) / 4.75d) - 50;
    }
}
