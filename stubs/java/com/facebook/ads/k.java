// Stand-in for the Facebook banner size (shipped as com.facebook.ads.k), in dp.
package com.facebook.ads;

public enum k {
    BANNER_320_50(320, 50);

    final int width;
    final int height;

    k(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
