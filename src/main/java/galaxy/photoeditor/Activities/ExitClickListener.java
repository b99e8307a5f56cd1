/*
 * Closes the exit activity when the view this listener is attached to is clicked.
 */
package galaxy.photoeditor.Activities;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final ExitActivity activity;

    ExitClickListener(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
