/*
 * Exit screen with a grid of other apps and two buttons. onCreate shows the shared AppLists lists
 * if they already have names. Otherwise it clears them and starts LoadExitAppsRunnable on a new
 * thread. showApps builds the adapter and sets it through runOnUiThread. Back needs a second press
 * while exitPending is still true.
 */
package galaxy.photoeditor.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import galaxy.photoeditor.R;
import galaxy.photoeditor.adapters.ExitAppsAdapter;
import galaxy.photoeditor.data.AppLists;

public class ExitActivity extends android.support.v7.app.AppCompatActivity {

    private TextView        yesButton,
                            noButton;
    GridView appGrid;
    boolean exitPending = false;

    private void initButtons() {
        yesButton = (TextView) findViewById(R.id.btnYes);
        noButton = (TextView) findViewById(R.id.btnNo);

        yesButton.setOnClickListener(new ExitClickListener(this));
        noButton.setOnClickListener(new ExitToMainClickListener(this));
    }

    private void loadApps() {
        // All three lists are cleared together so names, icons and links stay index-aligned before
        // the background runnable starts.
        AppLists.exitAppNames.clear();
        AppLists.exitAppIcons.clear();
        AppLists.exitAppLinks.clear();
        new Thread(new LoadExitAppsRunnable(this)).start();
    }

    /**
     * The adapter reads the three shared lists it is given. Setting it is posted with
     * runOnUiThread, while the item click listener is set on appGrid at once.
     */
    final void showApps() {
        ExitAppsAdapter adapter = new ExitAppsAdapter(this, AppLists.exitAppLinks, AppLists.exitAppIcons,
                AppLists.exitAppNames);
        runOnUiThread(new ExitAdapterSetterRunnable(this, adapter));
        appGrid.setOnItemClickListener(new ExitItemClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // The first press only sets exitPending and posts ResetExitFlagRunnable 2000 ms later. A
        // press while the flag is still true runs the default back handling.
        if (exitPending)
            super.onBackPressed();
        else {
            exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT)
                 .show();
            new Handler().postDelayed(new ResetExitFlagRunnable(this), 2000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        getSupportActionBar()
                .hide();

        appGrid = (GridView) findViewById(R.id.gvAppList);

        // Only the names list is checked. Any entries mean the lists are shown as they are instead
        // of being reloaded.
        if (AppLists.exitAppNames.size() > 0)
            showApps();
        else
            loadApps();

        // Runs on both paths, so the buttons get listeners whether or not the background load has
        // finished.
        initButtons();

    }

}
