// Stand-in for the Facebook ad error (shipped as com.facebook.ads.h); the stand-in ads never fail.
package com.facebook.ads;

public class h {
    h() {
    }
}
