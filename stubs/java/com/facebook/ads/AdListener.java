// Stand-in for the Facebook ad listener.
package com.facebook.ads;

public interface AdListener {
    /**
     * The ad has loaded.
     */
    void onAdLoaded(Ad ad);

    /**
     * The ad was clicked.
     */
    void onAdClicked(Ad ad);

    void onError(Ad ad, AdError error);
}
