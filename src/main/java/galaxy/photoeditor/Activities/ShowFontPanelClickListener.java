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
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.activity.fontPanel.setVisibility(0);
        this.activity.colorPanel.setVisibility(8);
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.textInput.getWindowToken(), 0);
    }
}
