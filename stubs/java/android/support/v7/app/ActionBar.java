// Stand-in for the support library's action bar: hides the window's own action bar.
package android.support.v7.app;

import android.app.Activity;

public class ActionBar {
    private final Activity activity;

    ActionBar(Activity activity) {
        this.activity = activity;
    }

    /**
     * Hides the window's action bar when the window has one.
     */
    public void hide() {
        android.app.ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
