/*
 * Touches build a smoothed Path that is painted into a private bitmap layer, and onDraw shows that
 * layer over whatever lies below the view. ACTION_DOWN reads the shared static settings through
 * setupPaint, moves extend the path, and ACTION_UP draws the path into the layer and resets it.
 * The unfinished path is previewed on the view's canvas only while painting. Erasing goes straight
 * into the layer, so the CLEAR paint never touches the view's canvas.
 */
package galaxy.photoeditor.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import galaxy.photoeditor.R;

/**
 * Finger painting over the picture. Strokes go to a bitmap layer of the view's own, so the
 * eraser clears strokes and never the picture below. Style, colour, sizes and erase mode are
 * static: a new canvas (the clear button makes one) keeps what the lists last set.
 */
public class BrushCanvasView extends View {
    // Brush and eraser widths in dp, in the lists' order (large to small).
    private static final int[] SIZES = {40, 32, 24, 16, 10, 6};
    private static int style = 0;
    private static int color = 0;
    /**
     * brushSize and eraserSize index SIZES, so they must stay in 0..5, or the next stroke that
     * reads them throws ArrayIndexOutOfBoundsException.
     */
    private static int brushSize = 0;
    private static int eraserSize = 0;
    private static boolean erase = false;

    private Bitmap layer;
    private Canvas layerCanvas;
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private boolean drawing;
    private float lastX, lastY;

    public BrushCanvasView(Context context) {
        super(context);
        // Zero counts as unset, so a picked colour of 0 (fully transparent) turns back into
        // b_color_1 when the next canvas is built.
        if (color == 0) {
            color = getResources().getColor(R.color.b_color_1);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** One of the six styles: solid, soft, glow, outline, dashed, dotted. */
    public void setBrushStyle(int position) {
        style = position;
    }

    public void setBrushColor(int brushColor) {
        color = brushColor;
    }

    /** Position in the size list, 0 being the largest. */
    public void setBrushSize(int position) {
        brushSize = position;
    }

    /** Position in the eraser list, 0 being the largest. */
    public void setEraserSize(int position) {
        eraserSize = position;
    }

    public void setErase(boolean isErase) {
        erase = isErase;
    }

    /**
     * Runs once per stroke, at ACTION_DOWN, so settings changed mid-stroke apply from the next
     * stroke. Width example: size position 3 on a density-2 screen is 16 dp × 2 = 32 px.
     */
    private void setupPaint() {
        float density = getResources().getDisplayMetrics().density;
        float width = SIZES[erase ? eraserSize : brushSize] * density;
        paint.setStrokeWidth(width);
        // The one Paint is reused, so the last stroke's mask filter and path effect are cleared
        // first.
        paint.setMaskFilter(null);
        paint.setPathEffect(null);
        if (erase) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            return;
        }
        paint.setXfermode(null);
        paint.setColor(color);
        if (style == 1) {
            // The blur radius is half the width: 16 px for a 32 px stroke.
            paint.setMaskFilter(new BlurMaskFilter(width / 2, BlurMaskFilter.Blur.NORMAL));
        } else if (style == 2) {
            paint.setMaskFilter(new BlurMaskFilter(width / 2, BlurMaskFilter.Blur.SOLID));
        } else if (style == 3) {
            paint.setMaskFilter(new BlurMaskFilter(width / 2, BlurMaskFilter.Blur.OUTER));
        } else if (style == 4) {
            // Dashes are two widths on and 1.5 widths off, which is 64 px and 48 px at 32 px.
            paint.setPathEffect(new DashPathEffect(new float[]{width * 2, width * 1.5f}, 0));
        } else if (style == 5) {
            // Each 1 px dash gets the round cap, so it shows as a dot one stroke width across,
            // with the dots 1 + 1.8 widths apart.
            paint.setPathEffect(new DashPathEffect(new float[]{1, width * 1.8f}, 0));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects zero sizes, so a collapsed view keeps its previous layer.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = layer;
        layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        layerCanvas = new Canvas(layer);
        if (old != null) {
            layerCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layer != null) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
        // A stroke in progress shows on top until it is put into the layer on release.
        if (drawing && !erase) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layerCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setupPaint();
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                drawing = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!drawing) {
                    return false;
                }
                // Curves to the midpoint of the previous and current touch, with the previous
                // touch as control. For last (10,10) and now (20,30), the control is (10,10) and
                // the end is (15,20).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                if (erase) {
                    // Erasing has no preview in onDraw, so the whole path so far is cleared into
                    // the layer on each move; clearing the same pixels again changes nothing.
                    layerCanvas.drawPath(path, paint);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!drawing) {
                    return false;
                }
                // The curves stop at a midpoint, so a straight segment carries the stroke to the
                // final touch.
                path.lineTo(x, y);
                layerCanvas.drawPath(path, paint);
                path.reset();
                drawing = false;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }
}
