// Stand-in for the AdMob interstitial: a plain ad that
// loads on a later turn of the main looper, tells its listener and can then be shown once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    // The ad unit id; the stand-in serves every unit alike.
    public void setAdUnitId(String unitId) {
    }

    /**
     * Loads the ad. The listener is read when the load completes, so it may be set afterwards.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Whether an ad is loaded and not yet shown.
     */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Only clears the flag; AdMob shows the ad full screen and calls onAdOpened.
     */
    public void show() {
        loaded = false;
    }
}
