package galaxy.photoeditor.Activities;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press-and-hold compare: compareView is visible while a finger is down and gone once it lifts.
 * Only DOWN and UP are consumed. Other actions return false and leave the view as it is.
 */
class CompareTouchListener implements View.OnTouchListener {
    private final ImageEditingActivity activity;

    CompareTouchListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The compare view shows only while pressed, and returning true on DOWN is needed to
        // receive the matching UP.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.activity.compareView.setVisibility(View.VISIBLE);
                return true;
            case MotionEvent.ACTION_UP:
                this.activity.compareView.setVisibility(View.GONE);
                return true;
            default:
                return false;
        }
    }
}
