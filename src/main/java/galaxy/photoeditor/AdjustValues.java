/*
 * Public static fields that are read and written directly, with no accessors and no locking.
 */
package galaxy.photoeditor;

import android.graphics.Bitmap;

/**
 * Editing state kept in static fields, so it lasts for the whole process and is shared by every
 * activity until reassigned.
 */
public class AdjustValues {
    /**
     * Both start null, so readers must check them; while a field points at a bitmap, that bitmap's
     * memory stays in use.
     */
    public static Bitmap firstBitmap = null, secondBitmap = null;
    public static int    offset      = 50;

    public static int brightnessDefault = 128,
                      contrastDefault   = 128,
                      saturationDefault = 128,
                      brightnessValue   = 65,
                      contrastValue     = 0,
                      saturationValue   = 237;
}
