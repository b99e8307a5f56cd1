/*
 * Gesture callbacks for a vignette image view: down and scroll events go to the view's handlers,
 * and the other gestures are reported as unhandled or ignored.
 */
package galaxy.photoeditor.VignetteEffect;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener for vignette operation.
 * @see GestureDetector.SimpleOnGestureListener
 */
class VignetteGestureListener extends GestureDetector.SimpleOnGestureListener {

    //==================== Fields ====================//

    final ImageViewVignette view;


    //==================== Constructors ====================//

    VignetteGestureListener(ImageViewVignette view) {
        this.view = view;
    }


    //==================== Overrides ====================//

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // What the view returns here becomes what the detector reports for the down event.
        return this.view.handleDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // e1 is the down event that started the scroll and e2 the current move; distanceX and
        // distanceY are the change since the last scroll callback, not since e1.
        return this.view.handleScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
    @Override
    public void onLongPress(MotionEvent e) {
    }
}
