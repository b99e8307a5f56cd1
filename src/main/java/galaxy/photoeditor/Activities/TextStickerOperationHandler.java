/*
 * Receives the callbacks of one text sticker created by AddTextClickListener, mirroring the
 * image-sticker handler. Delete removes it from the shared stickerViews list and the container,
 * select moves edit mode to this text sticker and clears the image sticker's, and bring-to-front
 * moves it to the end of stickerViews.
 */
package galaxy.photoeditor.Activities;

import galaxy.photoeditor.sticker.TextStickerOperationListener;
import galaxy.photoeditor.sticker.TextStickerView;

class TextStickerOperationHandler implements TextStickerOperationListener {
    final TextStickerView stickerView;
    final AddTextClickListener parent;

    TextStickerOperationHandler(AddTextClickListener addTextClickListener, TextStickerView stickerView) {
        this.parent = addTextClickListener;
        this.stickerView = stickerView;
    }

    @Override
    public void onDelete() {
        this.parent.activity.stickerViews.remove(this.stickerView);
        this.parent.activity.stickerContainer.removeView(this.stickerView);
    }

    @Override
    public void onSelect(TextStickerView sticker) {
        // currentTextSticker must already be non-null here, since it is dereferenced without a
        // check.
        this.parent.activity.currentTextSticker.setInEdit(false);
        this.parent.activity.currentTextSticker = sticker;
        this.parent.activity.currentTextSticker.setInEdit(true);
        if (this.parent.activity.currentSticker != null) {
            this.parent.activity.currentSticker.setInEdit(false);
        }
    }

    @Override
    public void onBringToFront(TextStickerView sticker) {
        int current = this.parent.activity.stickerViews.indexOf(sticker);
        if (current != this.parent.activity.stickerViews.size() - 1) {
            // The cast holds because the removed element is the TextStickerView passed in, even
            // though stickerViews also holds image stickers.
            TextStickerView topSticker = (TextStickerView) this.parent.activity.stickerViews.remove(current);
            this.parent.activity.stickerViews.add(this.parent.activity.stickerViews.size(), topSticker);
        }
    }
}
