package galaxy.photoeditor.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class SeekBarListener implements org.adw.library.widgets.discreteseekbar.g {
    private final ImageEditingActivity activity;

    SeekBarListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    public void a(DiscreteSeekBar seekBar) {

    }

    /**
     * Reapplies all adjustments on every call, ignoring value and fromUser.
     */
    public void a(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        this.activity.applyAdjustments();
    }

    public void b(DiscreteSeekBar seekBar) {

    }
}
