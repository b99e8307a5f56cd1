// Stand-in for the Facebook banner view: a plain banner of the
// given size that shows a text of its placement id once loaded, on a later turn of the main looper.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private String placementId;

    public AdView(Context context) {
        this(context, (AttributeSet) null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public AdView(Context context, String placementId, AdSize size) {
        this(context, (AttributeSet) null);
        this.placementId = placementId;
        float density = getResources().getDisplayMetrics().density;
        setMinWidth(Math.round(size.width * density));
        setMinHeight(Math.round(size.height * density));
    }

    /**
     * Only sets a text on the main looper; the Facebook SDK requests an ad over the network here.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setText("Ad " + placementId);
            }
        });
    }
}
