/*
 * Blurs a bitmap with repeated box blurs over an int pixel array. applyBlur copies the source,
 * unpacks it into pixels, and calls blurRows six times, each call reading one array and writing
 * the transposed result into the other. After an even number of calls the blurred pixels are
 * upright in pixels again and are written back into the copy.
 */
package galaxy.photoeditor.Views;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Renders the blurred background of the blur tool.
 */
public class ImageRenderer {

    /**
     * Returns a blurred copy of source; source itself is not changed. The box radius is level - 1,
     * so level 1 (the blur bar at 0) gives an unblurred copy and each step up blurs more. Three
     * box passes in each direction come close to a Gaussian blur.
     */
    public static Bitmap applyBlur(Context context, Bitmap source, int level) {
        Bitmap output = source.copy(Bitmap.Config.ARGB_8888, true);
        // Level 4 gives radius 3, a 7-pixel window.
        int radius = level - 1;
        if (radius < 1) {
            return output;
        }
        int width = output.getWidth();
        int height = output.getHeight();
        int[] pixels = new int[width * height];
        int[] turned = new int[width * height];
        output.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            // Each call blurs the rows and writes them as columns, so two calls blur both
            // directions and bring the picture back upright.
            blurRows(pixels, turned, width, height, radius);
            blurRows(turned, pixels, height, width, radius);
        }
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    private static void blurRows(int[] in, int[] out, int width, int height, int radius) {
        int size = radius * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            // Fills the window for x 0; indexes below 0 clamp to the first pixel, so with radius 2
            // the sums hold pixel 0 three times plus pixels 1 and 2.
            for (int i = -radius; i <= radius; i++) {
                int p = in[row + Math.min(Math.max(i, 0), width - 1)];
                // The unsigned shift keeps alpha in 0..255; the colour channels are masked after a
                // signed shift.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                // Writing at x * height + y transposes the image: output row x holds input column
                // x, so the next call blurs what were columns.
                out[x * height + y] = ((a / size) << 24) | ((r / size) << 16) | ((g / size) << 8) | (b / size);
                // Slide the window one pixel: the edge pixels repeat past the border.
                int added = in[row + Math.min(x + radius + 1, width - 1)];
                int removed = in[row + Math.max(x - radius, 0)];
                a += (added >>> 24) - (removed >>> 24);
                r += ((added >> 16) & 0xff) - ((removed >> 16) & 0xff);
                g += ((added >> 8) & 0xff) - ((removed >> 8) & 0xff);
                b += (added & 0xff) - (removed & 0xff);
            }
        }
    }
}
