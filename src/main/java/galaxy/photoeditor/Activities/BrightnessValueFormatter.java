/*
 * Supplies the brightness number shown for a progress value i.
 */
package galaxy.photoeditor.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Maps i to round(i / 1.3) - 50. For example, 130 gives 50 and 0 gives -50.
 */
class BrightnessValueFormatter extends DiscreteSeekBar.NumericTransformer {
    final ImageEditingActivity activity;

    BrightnessValueFormatter(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    @Override
    public int transform(int i) {
        // Math.round on a double returns long, hence the cast; 65 gives 0, because 65 / 1.3 = 50.
        return (int) Math.round(((double) i) / 1.3d) - 50;
    }
}
