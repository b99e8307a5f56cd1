// Stand-in for the crop view library's rotations (shipped as com.isseiaoki.simplecropview.e),
// in degrees clockwise.
package com.isseiaoki.simplecropview;

public enum e {
    ROTATE_90D(90),
    ROTATE_M90D(-90);

    final int degrees;

    e(int degrees) {
        this.degrees = degrees;
    }
}
