package galaxy.photoeditor.drawing;

/**
 * Called from DrawView.onTouch for each point it adds.
 */
public abstract interface PointListener {
	public abstract void onPointAdded(DrawPoint point);
}
