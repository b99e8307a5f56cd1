// Stand-in for the Facebook native ad media view (com.facebook.ads.MediaView): shows the ad's
// picture, here its icon.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MediaView extends ImageView {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the app icon; the Facebook view shows the ad's cover image or video instead.
     */
    public void setNativeAd(NativeAd ad) {
        setImageDrawable(ad.getAdIcon());
    }
}
