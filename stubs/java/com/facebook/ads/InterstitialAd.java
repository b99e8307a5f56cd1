// Stand-in for the Facebook interstitial: a plain ad that loads on
// a later turn of the main looper, tells its listener and can then be shown once.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    /**
     * Whether an ad is loaded and not yet shown.
     */
    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Only clears the flag; the Facebook SDK opens the ad full screen and calls
     * onInterstitialDisplayed.
     */
    public void show() {
        loaded = false;
    }
}
