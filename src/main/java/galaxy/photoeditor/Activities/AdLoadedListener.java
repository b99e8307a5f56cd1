package galaxy.photoeditor.Activities;

import com.google.android.gms.ads.AdListener;

/**
 * Forwards onAdLoaded() to the activity's handleAdEvent and keeps no state.
 */
class AdLoadedListener extends AdListener {
    final MainActivity activity;

    AdLoadedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdLoaded() {
        this.activity.handleAdEvent();
    }
}
