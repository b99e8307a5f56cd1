/*
 * Immutable: both values are set in the constructor and only read through the getters; the title
 * is not checked, so null passes through.
 */
package galaxy.photoeditor.models;

/**
 * One entry of the effect list: its label and its thumbnail drawable.
 */
public class EffectItem {
    private String title;
    private int imageResource;

    public EffectItem(String title, int imageResource) {
        this.title = title;
        this.imageResource = imageResource;
    }

    public String getTitle() {
        return title;
    }

    public int getImageResource() {
        return imageResource;
    }
}
