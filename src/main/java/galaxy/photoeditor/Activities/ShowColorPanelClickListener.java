/*
 * Switches the text tool to the colour panel. It hides the soft keyboard using textInput's window
 * token, then shows colorPanel and hides fontPanel, so only one panel is on screen.
 */
package galaxy.photoeditor.Activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the keyboard and shows the colour panel in its place.
 */
class ShowColorPanelClickListener implements View.OnClickListener {
    final ImageEditingActivity activity;

    ShowColorPanelClickListener(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    @Override
    public void onClick(View v) {
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.textInput.getWindowToken(), 0);
        // Flags 0 hides the keyboard however it was opened, not only when it was shown implicitly.
        this.activity.colorPanel.setVisibility(View.VISIBLE);
        this.activity.fontPanel.setVisibility(View.GONE);
    }
}
