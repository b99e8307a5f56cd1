/*
 * Switches the text tool to the font panel. It shows fontPanel, hides colorPanel, then hides the
 * soft keyboard using textInput's window token.
 */
package galaxy.photoeditor.Activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the keyboard and shows the font panel in its place.
 */
class ShowFontPanelClickListener implements View.OnClickListener {
    final ImageEditingActivity activity;

    ShowFontPanelClickListener(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.fontPanel.setVisibility(View.VISIBLE);
        // The panels change before the keyboard is hidden; the end state is the same as in the
        // colour handler, only the order differs.
        this.activity.colorPanel.setVisibility(View.GONE);
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.textInput.getWindowToken(), 0);
    }
}
