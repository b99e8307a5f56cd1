// Stand-in for the support library's compat activity, the base of every screen: a plain Activity
// whose getSupportActionBar() gives the window's action bar.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    /**
     * The screen's action bar.
     */
    public ActionBar getSupportActionBar() {
        return new ActionBar(this);
    }
}
