// Stand-in for the AdMob ad request (shipped as com.google.android.gms.ads.d_2), built by f.
package com.google.android.gms.ads;

public class d_2 {
    d_2() {
    }
}
