/*
 * Draws an oval vignette over an ImageView's picture and lets the user move and resize the oval by
 * touch. onTouchEvent passes events to a GestureDetector built on VignetteGestureListener.
 * handleDown records which part of the oval is grabbed in position and handleScroll moves that
 * part, so it has no effect until handleDown has picked something; onTouchEvent clears position
 * when the gesture ends. onDraw works out the picture's on-screen rectangle on every frame, resets
 * the oval when that rectangle changes, and paints a radial gradient stretched to the oval over
 * the picture's layer.
 */
package galaxy.photoeditor.VignetteEffect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a picture with an oval vignette drawn over it. Outside the oval the picture is darkened
 * (intensity above 0) or lightened (below 0); the feather sets how softly the oval's edge fades.
 * Dragging inside the oval moves it, dragging an edge or a corner of its box resizes it.
 */
public class ImageViewVignette extends ImageView {
    private final Logger logger = LoggerFactory.createLogger("ImageViewVignette");
    private final GestureDetector gestureDetector;
    private final Paint vignettePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF imageRect = new RectF();
    private final RectF vignetteRect = new RectF();
    /**
     * 24 dp in pixels: how close the finger must be to an edge, a corner or the centre lines to
     * grab them.
     */
    private final float touchTolerance;
    /**
     * Set by handleDown, read by handleScroll, and cleared on up or cancel; while it is None,
     * handleScroll ignores movement.
     */
    private VignettePosition position = VignettePosition.None;
    /**
     * The sign picks black or white for the outside, and the magnitude sets its alpha.
     */
    private int intensity = 0;
    private float feather = 0.5f;

    public ImageViewVignette(Context context) {
        this(context, null);
    }

    public ImageViewVignette(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new VignetteGestureListener(this));
        touchTolerance = 24 * context.getResources().getDisplayMetrics().density;
        vignettePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    /**
     * Whatever the type, the picture is shown as FIT_IF_BIGGER shows it: one larger than the view
     * shrinks to fit, a smaller one keeps its own size.
     */
    public void setDisplayType(it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType type) {
        setScaleType(ScaleType.CENTER_INSIDE);
    }

    /**
     * -100 lightens the outside fully, 0 leaves the picture as it is, 100 darkens it fully.
     */
    public void setVignetteIntensity(int value) {
        intensity = value;
        invalidate();
    }

    /**
     * 0 gives a hard edge, 1 fades from the oval's centre to its edge.
     */
    public void setVignetteFeather(float value) {
        feather = value;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Clearing here ends the grab whatever the detector returned for the up or cancel
            // event.
            position = VignettePosition.None;
        }
        return handled;
    }

    /**
     * Picks the point of the vignette under the finger: a corner or an edge of the oval's box, or
     * its centre anywhere inside the oval. Returns false when the finger is on none of them.
     */
    boolean handleDown(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        // Each flag is true within touchTolerance of its line, so a corner needs two flags.
        boolean left = Math.abs(x - vignetteRect.left) < touchTolerance;
        boolean right = Math.abs(x - vignetteRect.right) < touchTolerance;
        boolean top = Math.abs(y - vignetteRect.top) < touchTolerance;
        boolean bottom = Math.abs(y - vignetteRect.bottom) < touchTolerance;
        boolean inX = Math.abs(x - vignetteRect.centerX()) < touchTolerance;
        boolean inY = Math.abs(y - vignetteRect.centerY()) < touchTolerance;
        // dx and dy measure the touch in units of the oval's half axes, and their squared sum is
        // at most 1 only inside the oval; for an oval 200 wide centred at x 300, a touch at x 380
        // on the centre row gives dx 0.8 and dy 0, which is inside.
        float dx = (x - vignetteRect.centerX()) / (vignetteRect.width() / 2);
        float dy = (y - vignetteRect.centerY()) / (vignetteRect.height() / 2);
        // Corners are tested before edges and edges before the centre, so a corner wins near a
        // corner; an edge also needs its matching centre flag, so a touch on the left line far
        // from its middle falls through to the oval test.
        if (top && left) {
            position = VignettePosition.TopLeft;
        } else if (top && right) {
            position = VignettePosition.TopRight;
        } else if (bottom && left) {
            position = VignettePosition.BottomLeft;
        } else if (bottom && right) {
            position = VignettePosition.BottomRight;
        } else if (left && inY) {
            position = VignettePosition.Left;
        } else if (right && inY) {
            position = VignettePosition.Right;
        } else if (top && inX) {
            position = VignettePosition.Top;
        } else if (bottom && inX) {
            position = VignettePosition.Bottom;
        } else if (dx * dx + dy * dy <= 1) {
            position = VignettePosition.Center;
        } else {
            position = VignettePosition.None;
        }
        logger.debug("handleDown: %s at %.1f, %.1f", position, x, y);
        return position != VignettePosition.None;
    }

    /**
     * Moves the picked point by the finger's movement since the last call (the distances run
     * from the new position back to the old one).
     */
    boolean handleScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // GestureDetector reports old minus new, so a finger moving 10 px right gives distanceX
        // -10 and moves the grabbed part +10.
        float moveX = -distanceX;
        float moveY = -distanceY;
        switch (position) {
            case Center:
                // Moves the whole box, so a centre drag never resizes it.
                vignetteRect.offset(moveX, moveY);
                break;
            case Left:
                vignetteRect.left += moveX;
                break;
            case Right:
                vignetteRect.right += moveX;
                break;
            case Top:
                vignetteRect.top += moveY;
                break;
            case Bottom:
                vignetteRect.bottom += moveY;
                break;
            case TopLeft:
                vignetteRect.left += moveX;
                vignetteRect.top += moveY;
                break;
            case TopRight:
                vignetteRect.right += moveX;
                vignetteRect.top += moveY;
                break;
            case BottomLeft:
                vignetteRect.left += moveX;
                vignetteRect.bottom += moveY;
                break;
            case BottomRight:
                vignetteRect.right += moveX;
                vignetteRect.bottom += moveY;
                break;
            // With nothing grabbed, the oval stays as it is and the event is reported unhandled.
            default:
                return false;
        }
        // An edge dragged past its opposite edge turns the box over rather than emptying it.
        vignetteRect.sort();
        logger.verbose("handleScroll: %s to %s", position, vignetteRect.toShortString());
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }
        // The picture goes on a layer of its own, so the vignette (SRC_ATOP) shades only the
        // picture's pixels and leaves its transparent margins clear.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // The drawable's intrinsic bounds mapped through the image matrix give the picture's
        // rectangle in view coordinates, then shifted by the padding.
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(bounds);
        bounds.offset(getPaddingLeft(), getPaddingTop());
        // A new picture or size resets the oval, while an unchanged rectangle keeps the user's
        // edits between frames.
        if (!bounds.equals(imageRect)) {
            // A new picture or size: the oval starts inset by a sixth of the picture on each side.
            imageRect.set(bounds);
            vignetteRect.set(bounds);
            // A 600 x 300 picture gets a 400 x 200 oval, inset 100 and 50.
            vignetteRect.inset(bounds.width() / 6, bounds.height() / 6);
        }
        // Skipped at intensity 0, and skipped when the oval is thinner than a pixel, which would
        // put a near-zero scale into the shader matrix.
        if (intensity != 0 && vignetteRect.width() >= 1 && vignetteRect.height() >= 1) {
            // Intensity -50 gives alpha 50 * 255 / 100 = 127, in white.
            int alpha = Math.abs(intensity) * 255 / 100;
            int edgeColor = intensity > 0 ? Color.argb(alpha, 0, 0, 0) : Color.argb(alpha, 255, 255, 255);
            // A unit-circle gradient stretched onto the oval: clear inside 1 - feather, full
            // colour from the oval's edge out.
            float inner = Math.min(1f - feather, 0.999f);
            RadialGradient gradient = new RadialGradient(0, 0, 1,
                    new int[]{Color.TRANSPARENT, Color.TRANSPARENT, edgeColor},
                    new float[]{0f, inner, 1f}, Shader.TileMode.CLAMP);
            Matrix shaderMatrix = new Matrix();
            // Scaling by the half axes and then translating to the centre turns the unit circle
            // into the oval; CLAMP keeps edgeColor everywhere outside it.
            shaderMatrix.setScale(vignetteRect.width() / 2, vignetteRect.height() / 2);
            shaderMatrix.postTranslate(vignetteRect.centerX(), vignetteRect.centerY());
            gradient.setLocalMatrix(shaderMatrix);
            vignettePaint.setShader(gradient);
            // The whole picture rectangle is filled, and the gradient's transparent middle leaves
            // the inside of the oval untouched.
            canvas.drawRect(imageRect, vignettePaint);
        }
        // Restoring merges the shaded picture layer onto the canvas.
        canvas.restoreToCount(layer);
    }
}
