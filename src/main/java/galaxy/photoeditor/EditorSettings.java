package galaxy.photoeditor;

import android.graphics.Bitmap;

/**
 * Editing state kept in static fields, so it lasts for the whole process and is shared by every
 * activity until reassigned.
 */
public class EditorSettings {
    public static Bitmap firstBitmap = null, secondBitmap = null;
    public static int    offset      = 50;

    public static int contrast   = 128,
                      saturation = 128,
                      warmth     = 128,
                      vignette   = 65,
                      brightness = 0,
                      sharpness  = 237;
}
