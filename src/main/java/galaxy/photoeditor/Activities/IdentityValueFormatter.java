package galaxy.photoeditor.Activities;

import org.adw.library.widgets.discreteseekbar.f;

/**
 * Returns the value unchanged.
 */
class IdentityValueFormatter extends f {
    final ImageEditingActivity activity;

    IdentityValueFormatter(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    @Override
    public int a(int i) {
        return i;
    }
}
