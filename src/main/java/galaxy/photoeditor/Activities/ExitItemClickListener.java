/*
 * Opens the link stored for a tapped exit-grid item by sending it as an ACTION_VIEW intent, and
 * shows a long toast when no installed app can handle that link.
 */
package galaxy.photoeditor.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import galaxy.photoeditor.data.AppLists;

class ExitItemClickListener implements AdapterView.OnItemClickListener {
    private final ExitActivity activity;

    ExitItemClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes exitAppLinks, so the grid order must match AppLists' exit lists.
        Uri marketUri = Uri.parse(AppLists.exitAppLinks.get(position));

        Intent marketIntent = new Intent(android.content.Intent.ACTION_VIEW, marketUri);
        try {
            // startActivity throws ActivityNotFoundException when no app handles the URI; catching
            // it shows the toast instead of letting the tap crash the activity.
            this.activity.startActivity(marketIntent);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }
}
