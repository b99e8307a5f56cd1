// Stand-in for the discrete seek bar widget library's bar (org.adw.library.widgets.discreteseekbar):
// a SeekBar whose changes reach its OnProgressChangeListener and which shows the transformed value
// over the thumb while it is dragged.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Extends SeekBar here; the library's bar is a plain View, so SeekBar methods are not on it.
 */
public class DiscreteSeekBar extends SeekBar {
    private NumericTransformer transformer;
    private boolean dragging;
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setNumericTransformer(NumericTransformer transformer) {
        this.transformer = transformer;
    }

    public void setOnProgressChangeListener(final OnProgressChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(DiscreteSeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
                listener.onStartTrackingTouch(DiscreteSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                invalidate();
                listener.onStopTrackingTouch(DiscreteSeekBar.this);
            }
        });
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn here without a transformer; the library shows the raw value by default,
        // in a floating bubble rather than text on the bar.
        if (dragging && transformer != null && getThumb() != null) {
            Rect thumb = getThumb().getBounds();
            float x = getPaddingLeft() - getThumbOffset() + thumb.centerX();
            float y = Math.max(valuePaint.getTextSize(), getPaddingTop() + thumb.top);
            canvas.drawText(String.valueOf(transformer.transform(getProgress())), x, y, valuePaint);
        }
    }

    /**
     * Turns a bar position into the value shown.
     */
    public abstract static class NumericTransformer {
        public abstract int transform(int value);
    }

    public interface OnProgressChangeListener {
        /**
         * The position changed.
         */
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        /**
         * The user started dragging.
         */
        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        /**
         * The user stopped dragging.
         */
        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }
}
