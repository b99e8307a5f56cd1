// Stand-in for the push messaging service that issues this device's registration token: the
// token is made once on the device and kept; without a network the service cannot be reached.
package pushtoken;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.UUID;

public class PushTokenService {

    /**
     * This app's token on this device, the same on every call. Throws when offline.
     */
    public static synchronized String getToken(Context context) throws IOException {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        SharedPreferences store = context.getSharedPreferences("push_token_stand_in", Context.MODE_PRIVATE);
        String token = store.getString("token", null);
        if (token == null) {
            token = context.getPackageName() + ":" + UUID.randomUUID().toString().replace("-", "");
            store.edit().putString("token", token).commit();
        }
        return token;
    }
}
