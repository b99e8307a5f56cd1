// Stand-in for the AdMob interstitial (shipped as com.google.android.gms.ads.j): a plain ad that
// loads on a later turn of the main looper, tells its listener and can then be shown once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j {
    private a_2 listener;
    private boolean loaded;

    public j(Context context) {
    }

    // The ad unit id; the stand-in serves every unit alike.
    public void a(String unitId) {
    }

    /**
     * Loads the ad. The listener is read when the load completes, so it may be set afterwards.
     */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /**
     * Whether an ad is loaded and not yet shown.
     */
    public boolean a() {
        return loaded;
    }

    public void b() {
        loaded = false;
    }
}
