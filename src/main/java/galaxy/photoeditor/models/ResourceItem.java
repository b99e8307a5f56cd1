/*
 * Immutable: both ids are fixed by the constructor and only read afterwards, so one item can back
 * both the list cell and the picture.
 */
package galaxy.photoeditor.models;

/**
 * One entry of the frame and overlay lists: a thumbnail drawable for the list and the full
 * drawable shown on the picture.
 */
public class ResourceItem {
    private int imageResource;
    private int resourceId;

    public ResourceItem(int imageResource, int resourceId) {
        this.imageResource = imageResource;
        this.resourceId = resourceId;
    }

    public int getImageResource() {
        return imageResource;
    }

    public int getResourceId() {
        return resourceId;
    }
}
