/*
 * Passes DiscreteSeekBar values through unchanged, so a progress of 42 displays as 42; the stored
 * activity is never read.
 */
package galaxy.photoeditor.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class IdentityValueFormatter extends DiscreteSeekBar.NumericTransformer {
    final ImageEditingActivity activity;

    IdentityValueFormatter(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    @Override
    public int transform(int i) {
        return i;
    }
}
