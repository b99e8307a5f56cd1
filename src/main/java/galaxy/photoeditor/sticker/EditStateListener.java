/*
 * One callback with no arguments, sent when sticker editing ends.
 */
package galaxy.photoeditor.sticker;

/**
 * Told when the editor leaves sticker editing, so every sticker can drop its edit frame.
 */
public interface EditStateListener {
    void onEditCleared();
}
