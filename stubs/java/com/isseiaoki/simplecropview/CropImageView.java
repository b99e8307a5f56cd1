// Stand-in for the crop view library's image view (com.isseiaoki.simplecropview.CropImageView):
// shows the picture with its crop frame, the largest centred frame of the mode's ratio (the whole
// picture when there is none), turns the picture, and cuts the frame out, transparent outside the
// circle in circle mode.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private Bitmap picture;
    private int ratioX;
    private int ratioY;
    private boolean circle;
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        shadePaint.setColor(0xAA000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        picture = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setCropMode(CropMode mode) {
        ratioX = mode.ratioX;
        ratioY = mode.ratioY;
        circle = mode == CropMode.CIRCLE;
        invalidate();
    }

    /**
     * Crops to a frame of the given width:height ratio.
     */
    public void setCustomRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        circle = false;
        invalidate();
    }

    /**
     * Turns the picture.
     */
    public void rotateImage(RotateDegrees rotation) {
        if (picture == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation.degrees);
        setImageBitmap(Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(),
                matrix, true));
    }

    public Bitmap getCroppedBitmap() {
        if (picture == null) {
            return null;
        }
        // The frame is fixed by frame(); in the library the user moves and resizes it with
        // handles, so the crop can be any region.
        Rect frame = frame();
        if (!circle) {
            return Bitmap.createBitmap(picture, frame.left, frame.top, frame.width(), frame.height());
        }
        Bitmap cropped = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(picture, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix shift = new Matrix();
        shift.setTranslate(-frame.left, -frame.top);
        shader.setLocalMatrix(shift);
        paint.setShader(shader);
        new Canvas(cropped).drawCircle(frame.width() / 2f, frame.height() / 2f,
                frame.width() / 2f, paint);
        return cropped;
    }

    /**
     * The frame in picture pixels: the largest centred rectangle of the ratio.
     */
    private Rect frame() {
        int width = picture.getWidth();
        int height = picture.getHeight();
        if (ratioX <= 0 || ratioY <= 0) {
            return new Rect(0, 0, width, height);
        }
        float scale = Math.min((float) width / ratioX, (float) height / ratioY);
        int frameWidth = Math.max(1, Math.min(width, Math.round(ratioX * scale)));
        int frameHeight = Math.max(1, Math.min(height, Math.round(ratioY * scale)));
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only shade and outline are drawn; the library also draws corner handles and guide lines.
        if (picture == null) {
            return;
        }
        // The frame in view coordinates, through the matrix that places the picture.
        RectF shown = new RectF(frame());
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        RectF whole = new RectF(0, 0, picture.getWidth(), picture.getHeight());
        getImageMatrix().mapRect(whole);
        whole.offset(getPaddingLeft(), getPaddingTop());
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(whole, Path.Direction.CW);
        if (circle) {
            outside.addOval(shown, Path.Direction.CW);
            canvas.drawPath(outside, shadePaint);
            canvas.drawOval(shown, framePaint);
        } else {
            outside.addRect(shown, Path.Direction.CW);
            canvas.drawPath(outside, shadePaint);
            canvas.drawRect(shown, framePaint);
        }
    }

    /**
     * The frame's width:height ratio, none for the whole picture.
     */
    public enum CropMode {
        FIT_IMAGE(0, 0),
        /**
         * FREE keeps the whole picture and a fixed frame here, unlike the library, where the user
         * may drag the frame to any ratio.
         */
        FREE(0, 0),
        SQUARE(1, 1),
        RATIO_3_4(3, 4),
        RATIO_4_3(4, 3),
        RATIO_9_16(9, 16),
        RATIO_16_9(16, 9),
        CIRCLE(1, 1);

        final int ratioX;
        final int ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    /**
     * Rotations in degrees clockwise.
     */
    public enum RotateDegrees {
        ROTATE_90D(90),
        ROTATE_M90D(-90);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }
}
