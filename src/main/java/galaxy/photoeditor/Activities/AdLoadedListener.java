package galaxy.photoeditor.Activities;

import com.google.android.gms.ads.a_2;

/**
 * Forwards a() to the activity's handleAdEvent and keeps no state.
 */
class AdLoadedListener extends a_2 {
    final MainActivity activity;

    AdLoadedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a() {
        this.activity.handleAdEvent();
    }
}
