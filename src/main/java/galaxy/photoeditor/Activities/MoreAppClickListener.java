package galaxy.photoeditor.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import galaxy.photoeditor.data.AppLists;

/**
 * Opens another app's store page when a grid item is tapped. The link at the tapped position
 * becomes an ACTION_VIEW intent, started from MainActivity.
 */
class MoreAppClickListener implements AdapterView.OnItemClickListener {
    private final MainActivity activity;

    MoreAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes moreAppLinks directly, so the grid's items must be in the same order as
        // AppLists' main lists.
        Uri marketUri = Uri.parse(AppLists.moreAppLinks.get(position));

        // No package is set, so the system picks whichever installed app handles the URI's scheme.
        Intent marketIntent = new Intent(android.content.Intent.ACTION_VIEW, marketUri);
        // ActivityNotFoundException means no installed app handles the link, so a toast is shown
        // instead of crashing.
        try {
            // Started from an Activity, so no FLAG_ACTIVITY_NEW_TASK is needed.
            this.activity.startActivity(marketIntent);

        } catch (ActivityNotFoundException e) {
            // When no handler exists, the toast is the only effect of the tap.
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
