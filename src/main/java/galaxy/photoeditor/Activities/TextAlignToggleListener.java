package galaxy.photoeditor.Activities;

import android.view.View;
import android.widget.TextView;

import galaxy.photoeditor.R;

/**
 * Cycles text alignment center, then right, then left, then back, updating the icon to match.
 */
class TextAlignToggleListener implements View.OnClickListener {
    final ImageEditingActivity activity;
    final TextView textView;

    TextAlignToggleListener(ImageEditingActivity imageEditingActivity, TextView textView) {
        this.activity = imageEditingActivity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Gravity 5 is RIGHT, 3 is LEFT and 17 is CENTER. Any alignState other than 0, 1 or 2 is
        // left unchanged.
        if (this.activity.alignState == 0) {
            this.activity.alignState = 1;
            this.activity.gravityButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_align_right));
            this.activity.textInput.setGravity(5);
            this.textView.setGravity(5);
        } else if (this.activity.alignState == 1) {
            this.activity.gravityButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_align_left));
            this.activity.textInput.setGravity(3);
            this.textView.setGravity(3);
            this.activity.alignState = 2;
        } else if (this.activity.alignState == 2) {
            this.activity.alignState = 0;
            this.activity.gravityButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_aligncenter));
            this.activity.textInput.setGravity(17);
            this.textView.setGravity(17);
        }
    }
}
