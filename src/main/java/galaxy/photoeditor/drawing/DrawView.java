package galaxy.photoeditor.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DrawView extends View implements View.OnTouchListener {
	List points = new ArrayList();
	Paint paint = new Paint();
	int strokeSize = 30;
	String touchFlag = "";

	/**
	 * Static and shared by every DrawView and DrawPoint. DrawPoint.draw advances it from 0 to 3
	 * and wraps, and each touch resets it to 0.
	 */
	public static int animationFrame;
	public static int frameCount;
	
	/**
	 * True only between ACTION_DOWN and the first ACTION_MOVE, so ACTION_UP adds a point only
	 * after a tap without movement.
	 */
	private boolean touchActive = true;
	public DrawPoint currentPoint;
	private PointListener listener;
	int pointIndex = 0;

	public DrawView(Context context) {
		super(context);
		setFocusable(false);
		setFocusableInTouchMode(false);
		setOnTouchListener(this);
		paint.setAntiAlias(true);
	}

	public void refresh() {
		invalidate();
		System.gc();
	}

	@Override
	public void onDraw(Canvas canvas) {
		Iterator iterator = points.iterator();
		DrawPoint p;
		while (iterator.hasNext()) {
			p = (DrawPoint) iterator.next();
			p.draw(canvas);
			Log.d("DrawView", "pointcount: " + points.size());
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		animationFrame = 0;
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			touchActive =false;
			animationFrame = 0;
			Log.d("DrawView", "onTouch222: " + event.getX()+event.getY());
			currentPoint = new DrawPoint(event.getX(), event.getY());
			refresh();
		} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Log.d("DrawView", "onTouch111: " + event.getX()+event.getY());
			touchActive = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// a tap without movement adds a single point
			if (touchActive) {
				Log.d("DrawView", "onTouch: " + event.getX()+event.getY());
				animationFrame = 0;
				currentPoint = new DrawPoint(event.getX(), event.getY());
				refresh();
				touchActive = false;
			}
		} else {
			System.gc();
			return false;
		}
		System.gc();
		// currentPoint keeps its last value, so ACTION_DOWN also reruns this check with the
		// previous point, which is dropped as a repeat.
		if (currentPoint != null) {
			int count = points.size();
			if (points.size()>0) {
				// only add a point that differs from the last one
				if ((((DrawPoint) points.get(points.size() - 1)).getX() != currentPoint
						.getX())
						|| (((DrawPoint) points.get(points.size() - 1)).getY() != currentPoint
								.getY())) {
					// Reached when X or Y differs. A point equal to the last one is dropped.
					points.add(currentPoint);
					refresh();
					
				}
			} else {
				points.add(currentPoint);
				refresh();
			}
			// Not called when the point was dropped as a repeat.
			if (listener != null && points.size() > count) {
				listener.onPointAdded(currentPoint);
			}
			Log.d("DrawView", "point: " + currentPoint.toString() );
		}
		return true;
	}

	public void setCallBack(PointListener listener) {
		this.listener = listener;
	}

	/**
	 * Only the exact string "true" attaches the listener, and any other value detaches it.
	 */
	public void setTouchEnabled(String isTouch) {
		touchFlag = isTouch;
		if (isTouch.equals("true")) {
			this.setOnTouchListener(this);
		}else {
			this.setOnTouchListener(null);
	    }
	}

}
