/*
 * Cycles the text alignment with each click through center, right and left, stored as alignState
 * 0, 1 and 2. Every step sets the button icon to the new alignment and applies the same gravity to
 * the input field and the preview TextView. For example, state 0 moves to 1 with right gravity,
 * and state 2 wraps back to 0 with center.
 */
package galaxy.photoeditor.Activities;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import galaxy.photoeditor.R;

class TextAlignToggleListener implements View.OnClickListener {
    final ImageEditingActivity activity;
    final TextView textView;

    TextAlignToggleListener(ImageEditingActivity imageEditingActivity, TextView textView) {
        this.activity = imageEditingActivity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Any alignState other than 0, 1 or 2 is left unchanged.
        if (this.activity.alignState == 0) {
            this.activity.alignState = 1;
            // The icon shows the alignment now in effect, not the next one.
            this.activity.gravityButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_align_right));
            this.activity.textInput.setGravity(Gravity.RIGHT);
            this.textView.setGravity(Gravity.RIGHT);
        } else if (this.activity.alignState == 1) {
            this.activity.gravityButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_align_left));
            this.activity.textInput.setGravity(Gravity.LEFT);
            this.textView.setGravity(Gravity.LEFT);
            this.activity.alignState = 2;
        } else if (this.activity.alignState == 2) {
            this.activity.alignState = 0;
            this.activity.gravityButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_aligncenter));
            this.activity.textInput.setGravity(Gravity.CENTER);
            this.textView.setGravity(Gravity.CENTER);
        }
    }
}
