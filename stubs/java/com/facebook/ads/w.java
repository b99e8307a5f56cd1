// Stand-in for the Facebook native ad (shipped as com.facebook.ads.w): a plain ad that loads on a
// later turn of the main looper and tells its listener; its texts come from its placement id, its
// icon is the app's, and a click on a registered view is told to the listener.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class w implements a_2 {
    private final Context context;
    private final String placementId;
    private i listener;

    public w(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void a(i listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(w.this);
                }
            }
        });
    }

    /**
     * The icon.
     */
    public Drawable c() {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    /**
     * The title.
     */
    public String e() {
        return "Ad " + placementId;
    }

    /**
     * The body.
     */
    public String f() {
        return "Sponsored content of placement " + placementId;
    }

    /**
     * The call to action.
     */
    public String g() {
        return "Open " + placementId;
    }

    /**
     * The social context.
     */
    public String h() {
        return "Placement " + placementId;
    }

    /**
     * Shows an ad's icon in the view.
     */
    public static void a(Drawable icon, ImageView view) {
        view.setImageDrawable(icon);
    }

    /**
     * Makes the listed views of the ad's layout report clicks.
     */
    public void a(View adView, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.b(w.this);
                    }
                }
            });
        }
    }
}
