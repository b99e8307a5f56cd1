/*
 * Home screen. onCreate sets a full-screen layout, records a first-launch flag, wires three tiles
 * and starts the registration service. It also fills the more-apps grid from the shared AppLists,
 * loading them on a background thread when empty, and loads a native ad when online. Start loads
 * an AdMob interstitial and, once read-storage permission is held, opens the image picker. The
 * picked image is decoded into LinkHolder.loadedBitmap before ImageEditingActivity opens. My Work
 * loads a Facebook interstitial and opens MyCreationActivity. Menu items rate the app, share a
 * bundled image, open the more-apps link or show the privacy policy.
 */
package galaxy.photoeditor.Activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore.Images.Media;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

import galaxy.photoeditor.R;
import galaxy.photoeditor.Views.LinkHolder;
import galaxy.photoeditor.Views.PrefsUtil;
import galaxy.photoeditor.adapters.AppStoreAdapter;
import galaxy.photoeditor.data.AppLists;
import galaxy.photoeditor.gcm_notification.GcmHelper;
import galaxy.photoeditor.gcm_notification.RegistrationIntentService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class MainActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener, com.facebook.ads.InterstitialAdListener {
    /**
     * llStart, llMore and llMyWork get this activity as their click listener in initViews. The
     * network check in onCreate sets bannerLayout's visibility.
     */
    LinearLayout llStart,
            llMore,
            llMyWork,
            bannerLayout,
            nativeAdLayout,
            nativeAdContainer;
    private LinearLayout llListTitle;

    GridView moreAppsGrid;
    String logTag = "Main";

    /**
     * Read from the PrefsUtil key FirstChecked with default true, so it stays true until the first
     * onCreate stores false.
     */
    private boolean   firstLaunch;
    /**
     * Created in initRegistration during onCreate. It therefore exists before onResume registers
     * it and onPause unregisters it.
     */
    private BroadcastReceiver registrationReceiver;
    private GcmHelper registrationHelper;


    /**
     * findViewById only finds these views after setContentView, which onCreate calls before this.
     */
    private void initViews() {

        llStart = (LinearLayout) findViewById(R.id.ll_Start);
        llStart.setOnClickListener(this);
        llMore = (LinearLayout) findViewById(R.id.llMore);
        llMore.setOnClickListener(this);
        llMyWork = (LinearLayout) findViewById(R.id.ll_My_Work);
        llMyWork.setOnClickListener(this);
        bannerLayout = (LinearLayout) findViewById(R.id.banner_layout);
        llListTitle = (LinearLayout) findViewById(R.id.ll_list_title);


    }

    /**
     * Each Start tap builds a new InterstitialAd and request, replacing the object in
     * mInterstitialAd. AdLoadedListener receives this ad's events.
     */
    private void loadAdmobInterstitial() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().build();
        mInterstitialAd.loadAd(request);
        mInterstitialAd.setAdListener(new AdLoadedListener(this));

    }

    /**
     * Shows the interstitial only when mInterstitialAd has loaded.
     */
    final void handleAdEvent() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Request code 1 routes the picked image to the case 1 branch of onActivityResult.
     */
    private void pickImage() {
        Intent i = new Intent(Intent.ACTION_PICK,
                Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, 1);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // The interstitial starts loading before the permission check, so it loads whether or
            // not the picker opens.
            case R.id.ll_Start:
                loadAdmobInterstitial();

                // On M and later, a granted permission opens the picker and a missing one is
                // requested with code 5. onRequestPermissionsResult maps code 5 back to pickImage.
                // Below M, permissions are granted at install, so the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        pickImage();
                    }
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
                    }
                } else {
                    pickImage();
                }
                break;

            // Opens LinkHolder.acLink in whatever app handles ACTION_VIEW for it.
            case R.id.llMore:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(LinkHolder.acLink));
                startActivity(intent);
                break;

            // onActivityResult handles no case for request code 20, so the result from
            // MyCreationActivity is not acted on.
            case R.id.ll_My_Work:
                loadFbInterstitial();
                intent = new Intent(this, MyCreationActivity.class);
                MainActivity.this.startActivityForResult(intent, 20);
                break;
        }
    }


    /**
     * The adapter is set through AdapterSetterRunnable on the UI thread, but the click listener is
     * set directly. moreAppsGrid must already be found, which setupMoreApps does before calling
     * this.
     */
    final void loadMoreAppsList() {
        AppStoreAdapter storeAppListAdapter = new AppStoreAdapter(this,
                AppLists.moreAppLinks,
                AppLists.moreAppIcons,
                AppLists.moreAppNames);

        runOnUiThread(new AdapterSetterRunnable(this, storeAppListAdapter));

        moreAppsGrid.setOnItemClickListener(new MoreAppClickListener(this));
    }

    /**
     * AppLists holds static lists, so names loaded earlier in the same process are reused instead
     * of fetched again. Only moreAppNames is checked.
     */
    private void setupMoreApps() {
        moreAppsGrid = (GridView) findViewById(R.id.grid_More_Apps);
        if (AppLists.moreAppNames.size() > 0) {
            loadMoreAppsList();
        } else
            fetchMoreApps();
    }


    /**
     * Replaced on each Start tap and read by handleAdEvent.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Replaced on each My Work tap; onAdLoaded shows it once it has loaded.
     */
    private com.facebook.ads.InterstitialAd fbInterstitial;


    /**
     * This activity is the listener, so onAdLoaded shows the ad as soon as it loads, even while
     * MyCreationActivity is being started.
     */
    private void loadFbInterstitial() {
        fbInterstitial = new com.facebook.ads.InterstitialAd(this,
                getString(R.string.fb_interstitial));
        fbInterstitial.setAdListener(this);
        fbInterstitial.loadAd();
    }


    com.facebook.ads.NativeAd nativeAd;

    /**
     * Only called from onCreate, and only when isNetworkAvailable is true.
     */
    private void loadNativeAd() {
        nativeAd = new com.facebook.ads.NativeAd(this, getString(R.string.native_fb));
        nativeAd.setAdListener(new NativeAdListener(this));
        nativeAd.loadAd();
    }


    /**
     * The receiver is only created here; LocalBroadcastManager registers it in onResume.
     * RegistrationIntentService is started on every onCreate.
     */
    private void initRegistration() {
        registrationHelper = GcmHelper.getInstance(this);
        registrationReceiver = new DeviceTokenReceiver(this);
        startService(new Intent(this, RegistrationIntentService.class));
    }


    /**
     * Decodes the banner drawable and writes it as PNG to image.png in the external cache dir,
     * overwriting any earlier file. PNG is lossless, so the quality 100 is ignored. The stream
     * closes through try-with-resources, and any write failure is rethrown as a RuntimeException.
     * The file is then sent with LinkHolder.appLink as text through a chooser.
     */
    private void shareImage() {
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.banner);
        File file = new File(getExternalCacheDir() + "/image.png");
        try (OutputStream fOut = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }


        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");

        sharingIntent.putExtra(Intent.EXTRA_TEXT, LinkHolder.appLink);

        sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(file));
        MainActivity.this.startActivity(Intent.createChooser(sharingIntent, "Share Image using"));

    }

    /**
     * Unregistering here pairs with the registration in onResume, so the receiver only gets
     * broadcasts while the activity is in the foreground.
     */
    @Override
    protected void onPause() {
        android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver,
                new IntentFilter("registrationComplete"));
    }

    /**
     * Only RESULT_OK with request code 1, the picker, is handled. Cancelled picks and other codes
     * do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Uri selectedImage = data.getData();
                    try {
                        // The decoded bitmap is passed to ImageEditingActivity through
                        // LinkHolder.loadedBitmap. If decoding fails, a toast says so and the
                        // editor is not opened.
                        LinkHolder.loadedBitmap = Media.getBitmap(
                                getContentResolver(), selectedImage);
                        startActivity(new Intent(
                                MainActivity.this,
                                ImageEditingActivity.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Unable to open the image", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, so the window flags are set
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        // On first launch, FirstChecked is set to false and fileCount to 0. Later launches skip
        // this block and keep the stored count.
        firstLaunch = PrefsUtil.getBoolean(
                getApplicationContext(), "FirstChecked",
                true);

        if (firstLaunch) {
            PrefsUtil.putBoolean(
                    getApplicationContext(),
                    "FirstChecked", false);
            PrefsUtil.putInt(
                    getApplicationContext(),
                    "fileCount", 0);
        }

        // Overwrites the shared static LinkHolder.appCode with the string "24" on every create.
        LinkHolder.appCode = String.valueOf(24);

        // Marks the device id from resources as a test device with the Facebook ads SDK, so that
        // device receives test ads.
        com.facebook.ads.AdSettings.addTestDevice(
                getString(R.string.device_id));

        // initViews has to run before the visibility changes below, which use bannerLayout and
        // llListTitle.
        initViews();

        initRegistration();

        setupMoreApps();

        // Online, the banner area is hidden with INVISIBLE, which keeps its space, and the list
        // title is shown. Offline, the banner shows and the title is removed from the layout with
        // GONE.
        if (isNetworkAvailable()) {
            loadNativeAd();
            bannerLayout.setVisibility(View.INVISIBLE);
            llListTitle.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.VISIBLE);
            llListTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * Online, back opens ExitActivity and finishes this one. Offline, the first press sets
     * backPressedOnce and posts ResetBackPressedFlagRunnable 2000 ms later; a press while the flag
     * is set exits.
     */
    @Override
    public void onBackPressed() {
        if (isNetworkAvailable()) {
            startActivity(new Intent(MainActivity.this, ExitActivity.class));
            finish();
        } else {
            if (backPressedOnce)
                super.onBackPressed();
            else {
                backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new ResetBackPressedFlagRunnable(this), 2000);
            }
        }
    }

    boolean backPressedOnce = false;

    public void openRateApp() {
        String appPackageName = getPackageName();
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG)
                 .show();
        }
    }

    private void openMoreLink() {
        Uri uri = Uri.parse(LinkHolder.acLink);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG)
                 .show();
        }
    }

    /**
     * With no active network, getActiveNetworkInfo returns null, so this returns false. The call
     * needs the ACCESS_NETWORK_STATE permission.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * The three lists are cleared together to stay index-aligned before LoadAppsRunnable starts on
     * its own thread.
     */
    private void fetchMoreApps() {
        AppLists.moreAppNames.clear();
        AppLists.moreAppIcons.clear();
        AppLists.moreAppLinks.clear();
        new Thread(new LoadAppsRunnable(this)).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.rate:
                openRateApp();
                break;

            // Same pattern as Start, but a missing permission is requested with code 2, which
            // onRequestPermissionsResult maps back to shareImage.
            case R.id.share:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        shareImage();
                    }
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                    }
                } else {
                    shareImage();
                }
                break;

            case R.id.more:
                if (isNetworkAvailable()) {
                    openMoreLink();
                } else {
                    Toast.makeText(MainActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.privacy_policy:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
        }


        // Returns true for every item, including ones not matched above.
        return true;
    }

    /**
     * Required by InterstitialAdListener. Dismissal, display, clicks and errors need no action
     * here.
     */
    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        // Shows the interstitial only when it exists and has loaded.
        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 5 comes from Start and code 2 from Share. A denied or cancelled request is not
        // issued again here; the next tap on Start or Share asks again.
        switch (requestCode) {
            case 5:
                // grantResults can be empty when the request is interrupted, so its length is
                // checked before index 0 is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickImage();
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareImage();
                }
                break;
        }
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {

    }
}
