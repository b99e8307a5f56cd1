/*
 * StickerView calls onDelete from its delete corner, and onSelect then onBringToFront when its
 * body is touched.
 */
package galaxy.photoeditor.sticker;

/**
 * Gets the delete, select and bring-to-front actions of one StickerView.
 */
public interface StickerOperationListener {
    void onDelete();

    void onSelect(StickerView sticker);

    void onBringToFront(StickerView sticker);
}
