/*
 * Masks an ImageView's picture with a shape drawable. The constructor reads the shape from the
 * layout attributes and prepares a DST_IN paint. onDraw draws the picture into an offscreen layer,
 * then draws the shape into a second layer composited with that paint, and restoring both layers
 * merges the masked result onto the canvas.
 */
package galaxy.photoeditor.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import galaxy.photoeditor.R;

/**
 * An ImageView that shows its picture only where the shape drawable set by app:siShape is opaque.
 * Without a shape it draws like a plain ImageView.
 */
public class PorterShapeImageView extends ImageView {
    private Drawable shape;
    private final Paint maskPaint = new Paint();

    public PorterShapeImageView(Context context) {
        this(context, null);
    }

    public PorterShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PorterShapeImageView);
        shape = a.getDrawable(R.styleable.PorterShapeImageView_siShape);
        // The TypedArray is recycled as soon as the drawable has been read.
        a.recycle();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shape == null) {
            super.onDraw(canvas);
            return;
        }
        // The picture needs its own layer so that DST_IN cuts only the picture and not what the
        // parent already drew beneath it.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // The shape goes on a layer of its own that keeps the picture only under its alpha.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), maskPaint);
        // The shape is stretched to the whole view on every draw, so the mask follows size
        // changes.
        shape.setBounds(0, 0, getWidth(), getHeight());
        shape.draw(canvas);
        // Restores both layers at once: the mask layer composites onto the picture layer first,
        // then the result onto the canvas.
        canvas.restoreToCount(layer);
    }
}
