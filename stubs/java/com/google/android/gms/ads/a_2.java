// Stand-in for the AdMob ad listener (shipped as com.google.android.gms.ads.a_2): a() is told
// when the ad has loaded.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }
}
