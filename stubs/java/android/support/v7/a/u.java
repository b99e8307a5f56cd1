// Stand-in for the support library's compat activity (shipped as android.support.v7.a.u), the base
// of every screen: a plain Activity whose f() gives the action bar, whose b() hides it.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;

public class u extends Activity {

    /**
     * The screen's action bar.
     */
    public Bar f() {
        return new Bar(this);
    }

    public static class Bar {
        private final Activity activity;

        Bar(Activity activity) {
            this.activity = activity;
        }

        /**
         * Hides the window's action bar when the window has one.
         */
        public void b() {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    }
}
