// Stand-in for the discrete seek bar widget library's bar (org.adw.library.widgets.discreteseekbar):
// a SeekBar whose changes reach a g listener and which shows the transformed value over the thumb
// while it is dragged.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DiscreteSeekBar extends SeekBar {
    private f transformer;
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

    public void setNumericTransformer(f transformer) {
        this.transformer = transformer;
    }

    public void setOnProgressChangeListener(final g listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.a(DiscreteSeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
                listener.a(DiscreteSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                invalidate();
                listener.b(DiscreteSeekBar.this);
            }
        });
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dragging && transformer != null && getThumb() != null) {
            Rect thumb = getThumb().getBounds();
            float x = getPaddingLeft() - getThumbOffset() + thumb.centerX();
            float y = Math.max(valuePaint.getTextSize(), getPaddingTop() + thumb.top);
            canvas.drawText(String.valueOf(transformer.a(getProgress())), x, y, valuePaint);
        }
    }
}
