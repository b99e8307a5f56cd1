package galaxy.photoeditor.drawing;

/**
 * Called from DrawView.onTouch, including for points it dropped as repeats.
 */
public abstract interface PointListener {
	public abstract void onPointAdded(DrawPoint point);
}
