// Stand-in for the crop view library's crop modes (shipped as com.isseiaoki.simplecropview.d):
// the frame's width:height ratio, none for the whole picture.
package com.isseiaoki.simplecropview;

public enum d {
    FIT_IMAGE(0, 0),
    FREE(0, 0),
    SQUARE(1, 1),
    RATIO_3_4(3, 4),
    RATIO_4_3(4, 3),
    RATIO_9_16(9, 16),
    RATIO_16_9(16, 9),
    CIRCLE(1, 1);

    final int ratioX;
    final int ratioY;

    d(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }
}
