// Stand-in for the Facebook interstitial listener (shipped as com.facebook.ads.v): the ad listener
// plus two calls of the interstitial's own, which the stand-in never makes.
package com.facebook.ads;

public interface v extends i {
    void c(a_2 ad);

    void d(a_2 ad);
}
