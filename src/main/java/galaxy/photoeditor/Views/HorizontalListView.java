/*
 * Lays out one child per adapter position in a single left-to-right row and scrolls that row
 * sideways. onMeasure creates or rebinds the children through bindChildren, onLayout places them
 * end to end and works out maxScrollX, and the overridden scrollTo clamps every scroll to
 * 0..maxScrollX, whether it comes from a drag, a fling frame in computeScroll or setSelection.
 * Touches reach the children first through dispatchTouchEvent and then the gesture detector, whose
 * tap handler turns the touch into a child index. The data observer only requests a new layout, so
 * adapter changes appear on the next measure pass.
 */
package galaxy.photoeditor.Views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A row of adapter views laid out left to right. Dragging or flinging scrolls the row, and a tap
 * on a child hands its position to the OnItemClickListener. Child i always shows position i, and
 * notifyDataSetChanged rebinds every child in place.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * Set only in onLayout, so it is 0 before the first layout and every earlier scroll is clamped
     * to 0.
     */
    private int maxScrollX;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling, so a new touch holds the row still.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx runs from the new touch point back to the old one, so a finger moving left
                // gives a positive dx and raises scrollX, showing items further right.
                scrollTo(getScrollX() + (int) dx, 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // The velocity is negated because a leftward fling (negative vx) must scroll
                // right; the scroller is bounded by 0 and maxScrollX, and computeScroll advances
                // it each frame.
                scroller.fling(getScrollX(), 0, (int) -vx, 0, 0, maxScrollX, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Child bounds are in content coordinates, so the scroll offset is added to the
                // touch x; a tap at x 40 with scrollX 300 hits the child spanning 300..400.
                int x = (int) e.getX() + getScrollX();
                int y = (int) e.getY();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()
                            && y >= child.getTop() && y < child.getBottom()) {
                        // Returning true consumes the tap; only the first child containing the
                        // point receives the click.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // Children from the old adapter are dropped, so bindChildren never offers them as convert
        // views to the new adapter.
        removeAllViewsInLayout();
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Positions without a laid-out child are ignored; subtracting the left padding brings the
        // child to the start of the row, and scrollTo then clamps the offset.
        if (position >= 0 && position < getChildCount()) {
            scrollTo(getChildAt(position).getLeft() - getPaddingLeft(), 0);
        }
    }

    /**
     * Gets (or rebinds) one child per adapter position.
     */
    private void bindChildren() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // The child already at this index is offered as the convert view, and when the adapter
            // returns it unchanged nothing is removed or re-added.
            View old = i < getChildCount() ? getChildAt(i) : null;
            View child = adapter.getView(i, old, this);
            if (child != old) {
                if (old != null) {
                    removeViewInLayout(old);
                }
                LayoutParams params = child.getLayoutParams();
                // preventRequestLayout is true because this runs inside onMeasure, where a new
                // layout request would be redundant.
                addViewInLayout(child, i, params == null ? generateDefaultLayoutParams() : params, true);
            }
        }
        // When the data shrinks, the trailing children are dropped; with count 0 or no adapter,
        // all of them are removed.
        if (getChildCount() > count) {
            removeViewsInLayout(count, getChildCount() - count);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        bindChildren();
        int padV = getPaddingTop() + getPaddingBottom();
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A child with a fixed width gets exactly that width; match_parent and wrap_content
            // both get an unspecified spec, so the child picks its own width.
            int childWidth = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidth, getChildMeasureSpec(heightMeasureSpec, padV, lp.height));
            tallest = Math.max(tallest, child.getMeasuredHeight());
        }
        // The width follows the parent's spec and ignores the children; the height is the tallest
        // child plus vertical padding, as far as the spec allows.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(tallest + padV, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // With left and right padding of 10 and children totalling 900 px, left ends at 910; in a
        // 500 px view maxScrollX is 920 - 500 = 420, and content narrower than the view gives 0.
        maxScrollX = Math.max(0, left + getPaddingRight() - (r - l));
        // Re-clamps the current offset, since a shorter row may leave it past the new maximum.
        scrollTo(getScrollX(), 0);
    }

    @Override
    public void scrollTo(int x, int y) {
        // The y argument is ignored and the vertical scroll is always 0.
        super.scrollTo(Math.max(0, Math.min(x, maxScrollX)), 0);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset stays true while the fling runs; each frame moves to the scroller's
        // current x and asks for another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // The detector sees every event even when a child consumed it, so dragging across
        // clickable children still scrolls the row.
        return gestureDetector.onTouchEvent(ev) || handled;
    }
}
