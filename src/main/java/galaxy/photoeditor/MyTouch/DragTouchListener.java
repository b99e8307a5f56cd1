/*
 * On DOWN it stores the gap between the view's position and the raw finger position; on each MOVE
 * it puts the view at the finger plus that gap. For example, a view at x 100 pressed at rawX 250
 * gives offsetX -150, and a move to 300 puts the view at 150.
 */
package galaxy.photoeditor.MyTouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the view it is set on: the view follows the finger from where it was pressed.
 */
public class DragTouchListener implements View.OnTouchListener {
    private float offsetX;
    private float offsetY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // getActionMasked drops the pointer index, so a second finger's POINTER_DOWN goes to
        // default instead of restarting the drag.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates stay put while the view moves under the finger.
                offsetX = view.getX() - event.getRawX();
                offsetY = view.getY() - event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                view.setX(event.getRawX() + offsetX);
                view.setY(event.getRawY() + offsetY);
                return true;
            default:
                // Every event is consumed, UP included, so the view's own touch handling, clicks
                // among it, never sees them.
                return true;
        }
    }
}
