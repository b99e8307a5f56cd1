/*
 * Forces the soft keyboard up for the text input and hides the font and color panels, so the
 * keyboard and those pickers are not shown together.
 */
package galaxy.photoeditor.Activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowSoftKeyboardClickListener implements View.OnClickListener {
    final ImageEditingActivity activity;

    ShowSoftKeyboardClickListener(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    @Override
    public void onClick(View v) {
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.activity.textInput, InputMethodManager.SHOW_FORCED);
        this.activity.fontPanel.setVisibility(View.GONE);
        this.activity.colorPanel.setVisibility(View.GONE);
    }
}
