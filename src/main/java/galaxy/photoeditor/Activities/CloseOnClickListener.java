/*
 * Finishes MyCreationActivity whenever the view this listener is attached to is clicked.
 */
package galaxy.photoeditor.Activities;

import android.view.View;

class CloseOnClickListener implements View.OnClickListener {
    private final MyCreationActivity activity;

    CloseOnClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
