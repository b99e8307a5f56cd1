package galaxy.photoeditor.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.adw.library.widgets.discreteseekbar.g;

/**
 * Ignores the new value and fromUser; each change just reruns applyAdjustments.
 */
class SizeSeekAltListener implements g {
    final ImageEditingActivity activity;

    SizeSeekAltListener(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    @Override
    public void a(DiscreteSeekBar discreteSeekBar, int i, boolean z) {
        this.activity.applyAdjustments();
    }

    @Override
    public void a(DiscreteSeekBar discreteSeekBar) {
    }

    @Override
    public void b(DiscreteSeekBar discreteSeekBar) {
    }
}
