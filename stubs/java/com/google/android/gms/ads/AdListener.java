// Stand-in for the AdMob ad listener: onAdLoaded() is told when the ad has
// loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdLoaded exists here; the AdMob listener also has failure, open and close calls.
     */
    public void onAdLoaded() {
    }
}
