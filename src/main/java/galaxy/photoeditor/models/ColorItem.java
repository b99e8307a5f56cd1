/*
 * Immutable after construction; the constructor doesn't check the 0..255 range, so callers must
 * keep to it.
 */
package galaxy.photoeditor.models;

/**
 * One RGB step of the temperature bar, each component 0..255.
 */
public class ColorItem {
    private int red;
    private int green;
    private int blue;

    public ColorItem(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }
}
