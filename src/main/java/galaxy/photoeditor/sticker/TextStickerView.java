/*
 * Drawing and touch handling are StickerView's own; only the listener type changes.
 */
package galaxy.photoeditor.sticker;

import android.content.Context;

/**
 * A StickerView that shows a text bitmap and reports to a TextStickerOperationListener.
 */
public class TextStickerView extends StickerView {

    public TextStickerView(Context context) {
        super(context);
    }

    /**
     * The wrapper ignores the StickerView argument and passes this view. The listener must be
     * non-null, since every callback calls it without a check.
     */
    public void setOperationListener(final TextStickerOperationListener listener) {
        super.setOperationListener(new StickerOperationListener() {
            @Override
            public void onDelete() {
                listener.onDelete();
            }

            @Override
            public void onSelect(StickerView sticker) {
                listener.onSelect(TextStickerView.this);
            }

            @Override
            public void onBringToFront(StickerView sticker) {
                listener.onBringToFront(TextStickerView.this);
            }
        });
    }
}
