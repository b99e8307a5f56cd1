/*
 * IntentService runs onHandleIntent on a worker thread, so the blocking token request stays off
 * the main thread. The outcome is left in the default preferences for the receivers of the
 * broadcast.
 */
package galaxy.photoeditor.gcm_notification;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import pushtoken.PushTokenService;

/**
 * Asks the push service for this device's token and stores it as "device_token" with
 * "sentTokenToServer" true in the default preferences; on failure the flag is stored false.
 * Either way "registrationComplete" is broadcast in the app.
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            String token = PushTokenService.getToken(this);
            sharedPreferences.edit()
                    .putString("device_token", token)
                    .putBoolean("sentTokenToServer", true)
                    .commit();
        } catch (java.io.IOException e) {
            // On failure only the flag changes, and any previously stored token stays in place.
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).commit();
        }
        // commit() has finished both writes before this broadcast is sent.
        android.support.v4.content.LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }
}
