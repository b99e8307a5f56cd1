/*
 * TextStickerView forwards its base sticker callbacks here, passing itself as the sticker.
 */
package galaxy.photoeditor.sticker;

/**
 * Gets the delete, select and bring-to-front actions of one TextStickerView.
 */
public interface TextStickerOperationListener {
    void onDelete();

    void onSelect(TextStickerView sticker);

    void onBringToFront(TextStickerView sticker);
}
