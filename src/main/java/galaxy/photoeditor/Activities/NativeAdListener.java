/*
 * Builds the native ad view once the Audience Network ad finishes loading; clicks and errors are
 * ignored. It inflates ad_unit into the activity's native_ad_container and fills the title, social
 * context, body and call-to-action texts from activity.nativeAd. It then loads the icon, binds the
 * media view, adds an AdChoicesView and registers the container for interaction with the title and
 * button as the clickable views.
 */
package galaxy.photoeditor.Activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import galaxy.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

class NativeAdListener implements AdListener {
    final MainActivity activity;

    NativeAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad argument is not used; all fields are read from activity.nativeAd, so that field
        // must hold the loaded ad before this callback runs.
        this.activity.nativeAdContainer = (LinearLayout) this.activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // Inflating with attachToRoot false applies the container's layout params without
        // attaching, so the single explicit addView below attaches it; each load adds another
        // layout.
        this.activity.nativeAdLayout = (LinearLayout) inflater.inflate(R.layout.ad_unit, this.activity.nativeAdContainer, false);
        this.activity.nativeAdContainer.addView(this.activity.nativeAdLayout);
        ImageView adIcon = (ImageView) this.activity.nativeAdLayout.findViewById(R.id.native_ad_icon);
        TextView adTitle = (TextView) this.activity.nativeAdLayout.findViewById(R.id.native_ad_title);
        MediaView adMedia = (MediaView) this.activity.nativeAdLayout.findViewById(R.id.native_ad_media);
        TextView adSocialContext = (TextView) this.activity.nativeAdLayout.findViewById(R.id.native_ad_social_context);
        TextView adBody = (TextView) this.activity.nativeAdLayout.findViewById(R.id.native_ad_body);
        Button adCallToAction = (Button) this.activity.nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
        adTitle.setText(this.activity.nativeAd.getAdTitle());
        adSocialContext.setText(this.activity.nativeAd.getAdSocialContext());
        adBody.setText(this.activity.nativeAd.getAdBody());
        adCallToAction.setText(this.activity.nativeAd.getAdCallToAction());
        NativeAd.downloadAndDisplayImage(this.activity.nativeAd.getAdIcon(), adIcon);
        adMedia.setNativeAd(this.activity.nativeAd);
        LinearLayout adChoicesContainer = (LinearLayout) this.activity.findViewById(R.id.ad_choices_container);
        adChoicesContainer.addView(new AdChoicesView(this.activity, this.activity.nativeAd, true));
        // Only the title and call-to-action button accept ad clicks; other parts of the container
        // do not.
        List<View> clickableViews = new ArrayList();
        clickableViews.add(adTitle);
        clickableViews.add(adCallToAction);
        this.activity.nativeAd.registerViewForInteraction(this.activity.nativeAdContainer, clickableViews);
    }
}
