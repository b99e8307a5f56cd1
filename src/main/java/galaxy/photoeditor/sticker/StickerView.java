/*
 * Position is kept as centerX, centerY, scale and angle. place() turns these into a matrix and
 * maps the bitmap's four corners into corners, which drawing and every hit test use. onDraw and
 * onTouchEvent both call place() first, so nothing is drawn or handled until there is a bitmap and
 * a laid-out width. ACTION_DOWN chooses one gesture in priority order (delete corner,
 * scale-and-rotate corner, then body), and mode keeps that choice for the moves until up or
 * cancel.
 */
package galaxy.photoeditor.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture laid over the photo at its own place, scale and angle. The view fills its parent and
 * takes only the touches that land on the picture or, in edit mode, on one of its two corners, so
 * the stickers below still get theirs. In edit mode a frame is drawn round the picture with a
 * delete corner at the top left and a scale-and-rotate corner at the bottom right.
 */
public class StickerView extends View {
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int ZOOM = 2;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * Mapped corners as x,y pairs in the order top-left, top-right, bottom-right, bottom-left:
     * index 0 is the delete corner and index 4 the scale corner.
     */
    private final float[] corners = new float[8];
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cornerRadius;
    private float centerX, centerY, scale = 1f, angle;
    // The picture is centred and sized to the view the first time the view has a size.
    private boolean placed;
    private boolean inEdit;
    private int mode = NONE;
    /**
     * Captured at ACTION_DOWN; zoom recomputes from them on each move instead of adding up small
     * changes.
     */
    private float lastX, lastY, startDistance, startScale, startAngle, startTouchAngle;
    private StickerOperationListener listener;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        cornerRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(1.5f * density);
        framePaint.setColor(Color.WHITE);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setColor(Color.WHITE);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // The next draw recentres and refits the new bitmap, dropping the old position, scale and
        // angle.
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerOperationListener listener) {
        this.listener = listener;
    }

    // Centres the picture and shrinks a large one to fit 60% of the view.
    private boolean place() {
        if (bitmap == null || getWidth() == 0) {
            return false;
        }
        if (!placed) {
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;
            float limit = Math.min(getWidth(), getHeight()) * 0.6f;
            // Fitting only shrinks. On a 1000×800 view the limit is 480, so a 960 px bitmap gets
            // 0.5 and a 200 px one stays at 1.
            scale = Math.min(1f, limit / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            angle = 0;
            placed = true;
        }
        // Moving the bitmap's centre to the origin first makes scale and rotation act about that
        // centre; the last step puts it at (centerX, centerY).
        matrix.reset();
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(scale, scale);
        matrix.postRotate(angle);
        matrix.postTranslate(centerX, centerY);
        float[] src = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(corners, src);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!place()) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], framePaint);
            }
            float r = cornerRadius / 2;
            // Delete corner: a cross on red.
            cornerPaint.setColor(0xFFE53935);
            canvas.drawCircle(corners[0], corners[1], cornerRadius, cornerPaint);
            canvas.drawLine(corners[0] - r, corners[1] - r, corners[0] + r, corners[1] + r, markPaint);
            canvas.drawLine(corners[0] - r, corners[1] + r, corners[0] + r, corners[1] - r, markPaint);
            // Scale-and-rotate corner: a ring on blue.
            cornerPaint.setColor(0xFF1E88E5);
            canvas.drawCircle(corners[4], corners[5], cornerRadius, cornerPaint);
            canvas.drawCircle(corners[4], corners[5], r, markPaint);
        }
    }

    private boolean onCorner(float x, float y, int index) {
        // A hit counts within 1.5 radii (18 dp) of a mapped corner, which is larger than the drawn
        // circle.
        return Math.hypot(x - corners[index], y - corners[index + 1]) <= cornerRadius * 1.5f;
    }

    private boolean onBody(float x, float y) {
        // Maps the touch back into bitmap pixels, so the test follows rotation and scale; points
        // on the edge count as inside.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!place()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Delete is checked first, so it wins where it overlaps the body. Mode stays NONE,
                // so the moves after it return false.
                if (inEdit && onCorner(x, y, 0)) {
                    if (listener != null) {
                        listener.onDelete();
                    }
                    return true;
                }
                if (inEdit && onCorner(x, y, 4)) {
                    mode = ZOOM;
                    // Moves scale by the ratio of the new distance from the centre to this one,
                    // and rotate by the change of angle.
                    startDistance = (float) Math.hypot(x - centerX, y - centerY);
                    startTouchAngle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
                    startScale = scale;
                    startAngle = angle;
                    return true;
                }
                // A miss returns false, so the touch passes to the sticker underneath; outside
                // edit mode this is the only gesture.
                if (onBody(x, y)) {
                    mode = MOVE;
                    lastX = x;
                    lastY = y;
                    // Reorders this view in its parent, then tells the listener, calling onSelect
                    // before onBringToFront.
                    bringToFront();
                    if (listener != null) {
                        listener.onSelect(this);
                        listener.onBringToFront(this);
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    centerX += x - lastX;
                    centerY += y - lastY;
                    lastX = x;
                    lastY = y;
                } else if (mode == ZOOM && startDistance > 0) {
                    // Example: a down touch 100 px from the centre at 0 degrees, now 50 px away at
                    // 90 degrees, halves the scale and adds 90 to the angle.
                    scale = startScale * (float) Math.hypot(x - centerX, y - centerY) / startDistance;
                    angle = startAngle + (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX)) - startTouchAngle;
                }
                invalidate();
                return mode != NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return mode != NONE;
        }
    }
}
