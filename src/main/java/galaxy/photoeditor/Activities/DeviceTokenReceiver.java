/*
 * Handles a device-token broadcast by checking default shared preferences. When sentTokenToServer
 * is true it copies device_token into the static AppLists.deviceToken (null if that key is absent)
 * and logs the event; otherwise it shows an error toast and leaves the token unchanged.
 */
package galaxy.photoeditor.Activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import galaxy.photoeditor.data.AppLists;

class DeviceTokenReceiver extends BroadcastReceiver {
    final MainActivity activity;

    DeviceTokenReceiver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences.getBoolean("sentTokenToServer", false)) {
            AppLists.deviceToken = sharedPreferences.getString("device_token", null);
            // The token itself stays out of the log
            Log.d(this.activity.logTag, "onReceive() called with: DEVICE_ID received");
            return;
        }
        Toast.makeText(this.activity, "error", Toast.LENGTH_SHORT).show();
    }
}
