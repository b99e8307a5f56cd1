// Stand-in for the Facebook interstitial listener: the ad listener
// plus two calls of the interstitial's own, which the stand-in never makes.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
