package galaxy.photoeditor.Activities;

import galaxy.photoeditor.sticker.EditStateListener;

/**
 * When the sticker layer reports that editing was cleared, takes both the current image sticker
 * and the current text sticker out of edit mode, skipping whichever is null.
 */
class EditStateClearListener implements EditStateListener {
    final ImageEditingActivity activity;

    EditStateClearListener(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    @Override
    public void onEditCleared() {
        if (this.activity.currentSticker != null) {
            this.activity.currentSticker.setInEdit(false);
        }
        if (this.activity.currentTextSticker != null) {
            this.activity.currentTextSticker.setInEdit(false);
        }
    }
}
