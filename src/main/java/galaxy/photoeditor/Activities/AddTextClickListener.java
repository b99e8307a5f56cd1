/*
 * Turns the text typed in the activity's text dialog into a movable text sticker. On a click with
 * non-empty input it hides the keyboard and copies the input's text, typeface, colors and gravity
 * onto a preview TextView. It renders that view into a bitmap, trims transparent edges and stores
 * the result in LinkHolder.textBitmap. It then wraps that bitmap in a TextStickerView, adds it to
 * the shared sticker container and list, selects it, wires its callbacks and dismisses the dialog.
 */
package galaxy.photoeditor.Activities;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import galaxy.photoeditor.Views.LinkHolder;
import galaxy.photoeditor.sticker.TextStickerView;

class AddTextClickListener implements View.OnClickListener {
    final TextView textView;
    final Dialog dialog;
    final ImageEditingActivity activity;

    AddTextClickListener(ImageEditingActivity imageEditingActivity, TextView textView, Dialog dialog) {
        this.activity = imageEditingActivity;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // matches("") is true only for an exactly empty string, so input of just spaces still
        // passes and becomes a sticker.
        if (this.activity.textInput.getText().toString().matches("")) {
            Toast.makeText(this.activity, "Please enter text First", android.widget.Toast.LENGTH_SHORT).show();
        } else {
            this.activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            String textStrings = this.activity.textInput.getText().toString();
            if (!textStrings.isEmpty()) {

                this.textView.setText(textStrings);
                this.textView.setTypeface(this.activity.textInput.getTypeface());

                this.textView.setTextColor(this.activity.textInput.getTextColors());
                this.textView.setGravity(this.activity.textInput.getGravity());
                // The drawing cache must be enabled before buildDrawingCache and getDrawingCache,
                // or there is no cached bitmap to hand to the ImageView.
                this.textView.setDrawingCacheEnabled(true);
                ImageView imv = new ImageView(this.activity);
                this.textView.buildDrawingCache();
                imv.setImageBitmap(this.textView.getDrawingCache());

                LinkHolder.textBitmap = ImageEditingActivity.captureView(imv);

                LinkHolder.textBitmap = activity.cropTransparent(LinkHolder.textBitmap);
                // The cache is switched off only after captureView and cropTransparent have
                // produced LinkHolder.textBitmap from it.
                this.textView.setDrawingCacheEnabled(false);

                InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.activity.textInput.getWindowToken(), 0);
            } else {
                Toast.makeText(this.activity, "text empty", android.widget.Toast.LENGTH_SHORT).show();
            }
            // The sticker is built from LinkHolder.textBitmap, the shared field set just above.
            TextStickerView textStickerView = new TextStickerView(this.activity);
            textStickerView.setBitmap(LinkHolder.textBitmap);
            android.widget.FrameLayout.LayoutParams p = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            this.activity.stickerContainer.addView(textStickerView, p);
            this.activity.stickerViews.add(textStickerView);
            this.activity.selectTextSticker(textStickerView);
            // The handler keeps this listener as parent to reach the activity's sticker list and
            // container later.
            textStickerView.setOperationListener(new TextStickerOperationHandler(this, textStickerView));
            this.dialog.dismiss();
        }
    }
}
