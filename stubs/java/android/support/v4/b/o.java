// Stand-in for the support library's local broadcast manager (shipped as android.support.v4.b.o):
// broadcasts inside the app, delivered to the matching registered receivers on the main thread.
package android.support.v4.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class o {
    private static o instance;

    private final Context context;
    private final ArrayList<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();
    private final ArrayList<IntentFilter> filters = new ArrayList<IntentFilter>();

    private o(Context context) {
        this.context = context;
    }

    /**
     * The one manager of the application.
     */
    public static synchronized o a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new o(app);
        }
        return instance;
    }

    public synchronized void a(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(receiver);
        filters.add(filter);
    }

    public synchronized void a(BroadcastReceiver receiver) {
        for (int i = receivers.size() - 1; i >= 0; i--) {
            if (receivers.get(i) == receiver) {
                receivers.remove(i);
                filters.remove(i);
            }
        }
    }

    /**
     * Sends the intent to every receiver whose filter matches it. Delivery happens on the main
     * thread, to the receivers still registered then. Returns whether any receiver matched.
     */
    public synchronized boolean a(final Intent intent) {
        final ArrayList<BroadcastReceiver> matched = new ArrayList<BroadcastReceiver>();
        String type = intent.resolveTypeIfNeeded(context.getContentResolver());
        for (int i = 0; i < receivers.size(); i++) {
            if (filters.get(i).match(intent.getAction(), type, intent.getScheme(), intent.getData(),
                    intent.getCategories(), "o") >= 0) {
                matched.add(receivers.get(i));
            }
        }
        if (matched.isEmpty()) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BroadcastReceiver receiver : matched) {
                    boolean registered;
                    synchronized (o.this) {
                        registered = receivers.contains(receiver);
                    }
                    if (registered) {
                        receiver.onReceive(context, intent);
                    }
                }
            }
        });
        return true;
    }
}
