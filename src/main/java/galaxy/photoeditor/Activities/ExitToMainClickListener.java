/*
 * Leaves the exit screen by starting MainActivity and then finishing the exit activity.
 */
package galaxy.photoeditor.Activities;

import android.content.Intent;
import android.view.View;

class ExitToMainClickListener implements View.OnClickListener{
    private final ExitActivity activity;
    ExitToMainClickListener(ExitActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity.getApplicationContext(), MainActivity.class);
        // With CLEAR_TOP, a MainActivity already in the task is brought forward and the activities
        // above it are closed.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
        activity.finish();
    }
}
