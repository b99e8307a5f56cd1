/*
 * Receives the callbacks of one image sticker created by StickerPickListener. Delete removes the
 * sticker from both the activity's stickerViews list and its container, select moves edit mode to
 * the given sticker and clears the text sticker's, and bring-to-front moves the sticker to the end
 * of stickerViews.
 */
package galaxy.photoeditor.Activities;

import galaxy.photoeditor.sticker.StickerOperationListener;
import galaxy.photoeditor.sticker.StickerView;

class StickerOperationHandler implements StickerOperationListener {
    final StickerView stickerView;
    final StickerPickListener parent;

    StickerOperationHandler(StickerPickListener stickerPickListener, StickerView stickerView) {
        this.parent = stickerPickListener;
        this.stickerView = stickerView;
    }

    @Override
    public void onDelete() {
        this.parent.activity.stickerViews.remove(this.stickerView);
        this.parent.activity.stickerContainer.removeView(this.stickerView);
    }

    @Override
    public void onSelect(StickerView sticker) {
        // currentSticker must already be non-null here, since it is dereferenced without a check
        // before being replaced.
        this.parent.activity.currentSticker.setInEdit(false);
        this.parent.activity.currentSticker = sticker;
        this.parent.activity.currentSticker.setInEdit(true);
        if (this.parent.activity.currentTextSticker != null) {
            this.parent.activity.currentTextSticker.setInEdit(false);
        }
    }

    @Override
    public void onBringToFront(StickerView sticker) {
        int current = this.parent.activity.stickerViews.indexOf(sticker);
        // With three stickers and this one at index 1, it is removed and re-added at index 2; a
        // sticker already last is left in place. Only the list order changes in this method.
        if (current != this.parent.activity.stickerViews.size() - 1) {
            StickerView topSticker = (StickerView) this.parent.activity.stickerViews.remove(current);
            this.parent.activity.stickerViews.add(this.parent.activity.stickerViews.size(), topSticker);
        }
    }
}
