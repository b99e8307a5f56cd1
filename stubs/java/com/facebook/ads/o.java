// Stand-in for the Facebook interstitial (shipped as com.facebook.ads.o): a plain ad that loads on
// a later turn of the main looper, tells its listener and can then be shown once.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class o implements a_2 {
    private v listener;
    private boolean loaded;

    public o(Context context, String placementId) {
    }

    public void a(v listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.a(o.this);
                }
            }
        });
    }

    /**
     * Whether an ad is loaded and not yet shown.
     */
    public boolean b() {
        return loaded;
    }

    public void c() {
        loaded = false;
    }
}
