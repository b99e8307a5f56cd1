/*
 * Lazily creates one shared instance; the method is synchronized, so concurrent first calls still
 * make just one.
 */
package galaxy.photoeditor.gcm_notification;

import android.content.Context;

/**
 * The app's one push-registration helper, kept for the application context.
 */
public class GcmHelper {
    private static GcmHelper instance;

    private final Context context;

    private GcmHelper(Context context) {
        this.context = context;
    }

    public static synchronized GcmHelper getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so no Activity passed in is held.
            instance = new GcmHelper(context.getApplicationContext());
        }
        return instance;
    }
}
