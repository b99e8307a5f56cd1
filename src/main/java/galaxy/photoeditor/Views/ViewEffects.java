/*
 * Builds one colour matrix per effect and installs it as the ImageView's colour filter, which
 * changes only how the drawable is drawn. Most effects pass a saturation and a matrix from scale
 * to apply, giving saturation followed by a per-channel gain and offset. Each call replaces the
 * previous filter, so effects never stack.
 */
package galaxy.photoeditor.Views;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The editor's effects, each a colour matrix set as the colour filter of an ImageView. The view's
 * drawable is left as it is. Effects 1 to 14 follow the effect list (grey, sepia, akkao, old, moon,
 * blue, charm, happy, candy, smoky, green, toon, moonrise, midnight); none and 0 show the picture
 * unchanged.
 */
public class ViewEffects {

    /**
     * A new filter is set on every call and replaces any earlier effect.
     */
    private static void apply(ImageView view, ColorMatrix matrix) {
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * Saturation first, then a 4x5 row-major matrix on the result.
     */
    private static void apply(ImageView view, float saturation, float[] values) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        // postConcat places the values after the saturation, so the gains and offsets act on the
        // already desaturated colours.
        matrix.postConcat(new ColorMatrix(values));
        apply(view, matrix);
    }

    /**
     * Scales each channel and adds an offset to it.
     */
    private static float[] scale(float r, float g, float b, float offR, float offG, float offB) {
        // Offsets are in 0..255 channel units, and the filter clamps its results to that range;
        // scale(1.2, 1.2, 1.2, 25, 25, 25) turns 100 into 145 and 200 into 265, which clamps to
        // 255.
        return new float[]{r, 0, 0, 0, offR,
                0, g, 0, 0, offG,
                0, 0, b, 0, offB,
                0, 0, 0, 1, 0};
    }

    public static void applyEffectNone(ImageView view) {
        // An identity matrix still installs a filter, and it draws the picture unchanged.
        apply(view, new ColorMatrix());
    }

    // Original
    public static void applyEffect0(ImageView view) {
        apply(view, new ColorMatrix());
    }

    // Grey
    public static void applyEffect1(ImageView view) {
        // Saturation 0 maps each pixel to its luminance, and the unit scale leaves it there.
        apply(view, 0f, scale(1, 1, 1, 0, 0, 0));
    }

    // Sepia
    public static void applyEffect2(ImageView view) {
        // Each output channel mixes all three inputs, so white (255, 255, 255) becomes about 345,
        // 307, 239 and clamps to 255, 255, 239.
        apply(view, new ColorMatrix(new float[]{0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0}));
    }

    // Akkao: warm and punchy
    public static void applyEffect3(ImageView view) {
        apply(view, 1.3f, scale(1.25f, 1.05f, 0.8f, -20, -10, -10));
    }

    // Old: faded brown
    public static void applyEffect4(ImageView view) {
        // Low saturation plus positive offsets lift the blacks: 0 becomes 45, 35, 20.
        apply(view, 0.3f, scale(0.8f, 0.7f, 0.55f, 45, 35, 20));
    }

    // Moon: cold grey
    public static void applyEffect5(ImageView view) {
        apply(view, 0f, scale(0.9f, 0.95f, 1.1f, 0, 5, 20));
    }

    // Blue
    public static void applyEffect6(ImageView view) {
        apply(view, 0.5f, scale(0.7f, 0.85f, 1.2f, 0, 10, 60));
    }

    // Charm: soft pink
    public static void applyEffect7(ImageView view) {
        apply(view, 0.9f, scale(1.1f, 0.95f, 1.0f, 25, 5, 20));
    }

    // Happy: bright and colourful
    public static void applyEffect8(ImageView view) {
        apply(view, 1.6f, scale(1.1f, 1.1f, 1.05f, 20, 20, 10));
    }

    // Candy: sweet pastel pink and violet
    public static void applyEffect9(ImageView view) {
        apply(view, 1.3f, scale(1.0f, 0.85f, 1.0f, 40, 10, 45));
    }

    // Smoky: dull and hazy
    public static void applyEffect10(ImageView view) {
        apply(view, 0.4f, scale(0.75f, 0.75f, 0.75f, 35, 35, 35));
    }

    // Green
    public static void applyEffect11(ImageView view) {
        apply(view, 0.5f, scale(0.7f, 1.2f, 0.7f, 0, 40, 0));
    }

    // Toon: hard contrast, loud colours
    public static void applyEffect12(ImageView view) {
        // Computes 1.6v - 80, so 50 maps to 0 and 200 to 240, spreading the mid tones widely.
        apply(view, 1.9f, scale(1.6f, 1.6f, 1.6f, -80, -80, -80));
    }

    // Moonrise: cool violet dusk
    public static void applyEffect13(ImageView view) {
        apply(view, 0.7f, scale(0.95f, 0.85f, 1.2f, 10, 0, 25));
    }

    // Midnight: dark blue night
    public static void applyEffect14(ImageView view) {
        apply(view, 0.5f, scale(0.5f, 0.6f, 0.9f, 0, 5, 30));
    }

    // Invert
    public static void applyEffect15(ImageView view) {
        // Computes 255 - v on each colour channel: 0 becomes 255, 200 becomes 55, and alpha is
        // untouched.
        apply(view, 1f, scale(-1, -1, -1, 255, 255, 255));
    }

    // Red
    public static void applyEffect16(ImageView view) {
        apply(view, 1f, scale(1.3f, 0.8f, 0.8f, 20, 0, 0));
    }

    // Yellow
    public static void applyEffect17(ImageView view) {
        apply(view, 1f, scale(1.15f, 1.15f, 0.7f, 15, 15, 0));
    }

    // Purple
    public static void applyEffect18(ImageView view) {
        apply(view, 1f, scale(1.15f, 0.75f, 1.2f, 15, 0, 20));
    }

    // Cyan
    public static void applyEffect19(ImageView view) {
        apply(view, 1f, scale(0.75f, 1.15f, 1.2f, 0, 15, 20));
    }

    // Bright
    public static void applyEffect20(ImageView view) {
        apply(view, 1f, scale(1.2f, 1.2f, 1.2f, 25, 25, 25));
    }

    // Dark
    public static void applyEffect21(ImageView view) {
        // Computes 0.7v - 10, so 100 becomes 60.
        apply(view, 1f, scale(0.7f, 0.7f, 0.7f, -10, -10, -10));
    }

    // Contrast
    public static void applyEffect22(ImageView view) {
        // Computes 1.4v - 50, which leaves 125 fixed (1.4 * 125 - 50 = 125); values below it get
        // darker and values above get brighter.
        apply(view, 1.2f, scale(1.4f, 1.4f, 1.4f, -50, -50, -50));
    }
}
