// Stand-in for the Facebook native ad: a plain ad that loads on a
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

public class NativeAd implements Ad {
    private final Context context;
    private final String placementId;
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds one looper turn later and never calls onError; the Facebook SDK requests the
     * ad over the network and may fail.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    /**
     * The icon.
     */
    public Drawable getAdIcon() {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    /**
     * The title.
     */
    public String getAdTitle() {
        return "Ad " + placementId;
    }

    /**
     * The body.
     */
    public String getAdBody() {
        return "Sponsored content of placement " + placementId;
    }

    /**
     * The call to action.
     */
    public String getAdCallToAction() {
        return "Open " + placementId;
    }

    /**
     * The social context.
     */
    public String getAdSocialContext() {
        return "Placement " + placementId;
    }

    /**
     * Shows an ad's icon in the view.
     */
    public static void downloadAndDisplayImage(Drawable icon, ImageView view) {
        view.setImageDrawable(icon);
    }

    /**
     * Makes the listed views of the ad's layout report clicks.
     */
    public void registerViewForInteraction(View adView, List<View> clickableViews) {
        // adView is ignored here; the Facebook SDK also watches it to log impressions.
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(NativeAd.this);
                    }
                }
            });
        }
    }
}
