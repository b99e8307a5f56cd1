/*
 * Drives the home, exit and privacy screens and push registration under Robolectric, checking what
 * each screen shows and which intents it starts. A local catalog server is started once for the
 * class. Before every test, reset() points the catalog setting at that server and empties the
 * shared AppLists, so no test sees another's apps or token. Tests build MainActivity either
 * through home(), which pre-fills one app, or bare, which lets the catalog load fill the grid.
 * They then pump the main looper with idle() or waitFor() while background work finishes.
 * offline() removes the active network so the same paths can be checked without a connection.
 */
package galaxy.photoeditor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import catalog.CatalogServer;
import galaxy.photoeditor.R;
import galaxy.photoeditor.Views.LinkHolder;
import galaxy.photoeditor.data.AppLists;
import galaxy.photoeditor.gcm_notification.RegistrationIntentService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 1-9: home, grid from the catalog stand-in, menu, privacy, back, exit, push, ads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {
    /**
     * The catalog's base URL is passed through this system property. reset() restores it before
     * each test because the catalog error test points it at a missing path or a second server.
     */
    private static final String URL_SETTING = "photoeditor.catalog.url";
    /**
     * Set from the server started in startCatalog(). Tests append paths straight onto it, as in
     * base + "privacy_policy.html", so it carries its own trailing separator.
     */
    private static String base;

    @BeforeClass
    public static void startCatalog() throws Exception {
        // Port 0 lets the server take a free port, and this one server serves every test in the
        // class.
        base = CatalogServer.start(0);
    }

    @Before
    public void reset() {
        System.setProperty(URL_SETTING, base);
        // AppLists is static and outlives each test's activity, so all six lists and the token are
        // emptied here. Otherwise entries left by one test would change the counts the next test
        // asserts.
        AppLists.moreAppNames.clear();
        AppLists.moreAppIcons.clear();
        AppLists.moreAppLinks.clear();
        AppLists.exitAppNames.clear();
        AppLists.exitAppIcons.clear();
        AppLists.exitAppLinks.clear();
        AppLists.deviceToken = null;
        // One broadcast manager per process; each test has an application of its own.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times at 20 ms each, about ten seconds in all. The main looper is idled
        // each round so results posted from background threads get delivered. The final assertion
        // fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the screens take the device as offline. The setting lasts only
        // for the current test's application.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Home with one app listed already, so no catalog load runs behind the test. */
    private static MainActivity home() {
        // The three lists are parallel, one entry per app at the same index, so each list gets
        // exactly one entry.
        AppLists.moreAppNames.add("Listed");
        AppLists.moreAppIcons.add("");
        AppLists.moreAppLinks.add("https://example.com/listed");
        // setup() takes the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String label(View cell) {
        // Reads the app name in a grid cell, for both the home grid and the exit grid.
        return ((TextView) cell.findViewById(R.id.txtname)).getText().toString();
    }

    @Test
    public void job1HomeOpensFullScreenWithButtons() {
        MainActivity a = home();
        // FLAG_FULLSCREEN is tested as one bit because the window carries other flags too.
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        for (int id : new int[]{R.id.ll_Start, R.id.ll_My_Work, R.id.llMore, R.id.grid_More_Apps}) {
            assertTrue(a.findViewById(id).isShown());
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_list_title).getVisibility());
        // The banner area starts invisible while online; job9 checks that it becomes visible
        // offline.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.banner_layout).getVisibility());
    }

    @Test
    public void job2StartAsksPermissionThenOpensPickedPictureInEditor() throws Exception {
        MainActivity a = home();
        a.findViewById(R.id.ll_Start).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // Request code 5 is the storage-permission request, and its result is fed back with the
        // same code on the next line.
        assertEquals(5, asked.requestCode);
        // A denial is not asked again at once.
        a.onRequestPermissionsResult(5, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // assertSame proves the denial recorded no new request object.
        assertSame(asked, shadowOf(a).getLastRequestedPermission());
        // With the permission granted up front, the second click goes straight to the picker.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        a.findViewById(R.id.ll_Start).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick uses request code 1, and every result below is delivered against this same
        // intent.
        assertEquals(1, pick.requestCode);
        // Cleared so the later getNextStartedActivity calls see only what the results start.
        shadowOf(a).clearNextStartedActivities();

        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(a).getNextStartedActivity());

        // Each row is width, left-half colour and right-half colour. Two sizes show the editor
        // keeps each picture's own dimensions.
        int[][] pictures = {{120, Color.RED, Color.BLUE}, {90, Color.GREEN, Color.YELLOW}};
        for (int[] p : pictures) {
            int width = p[0];
            int[] pixels = new int[width * 80];
            for (int i = 0; i < pixels.length; i++) {
                // The column is i % width. For width 120, columns 0 to 59 get the first colour and
                // columns 60 to 119 get the second.
                pixels[i] = i % width < width / 2 ? p[1] : p[2];
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(pixels, width, 80, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, png);
            // The width in the URI keeps the two registered streams apart.
            Uri uri = Uri.parse("content://media/external/images/media/" + width);
            shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
            shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(ImageEditingActivity.class.getName(), started.getComponent().getClassName());
            // The editor is built from the started intent, just as the system would launch it.
            ImageEditingActivity editor = Robolectric.buildActivity(ImageEditingActivity.class, started).setup().get();
            Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.iv_ImageView)).getDrawable()).getBitmap();
            assertEquals(width, shown.getWidth());
            assertEquals(80, shown.getHeight());
            // Sampling 2 pixels in from each side, at mid-height, checks that each colour lands on
            // its own half.
            assertEquals(p[1], shown.getPixel(2, 40));
            assertEquals(p[2], shown.getPixel(width - 3, 40));
        }
    }

    @Test
    public void job3GridFilledFromCatalogAndTapOpensStoreLink() throws Exception {
        // Built without home(), so the lists start empty and the grid fills from the test server's
        // catalog.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        final GridView grid = a.findViewById(R.id.grid_More_Apps);
        // Children appear only after the load posts its result back to the main looper and the
        // grid lays out.
        waitFor(() -> grid.getChildCount() > 0);
        // The default catalog lists 4 apps.
        assertEquals(4, grid.getAdapter().getCount());
        View cell = grid.getChildAt(0);
        assertEquals("Sample Collage", label(cell));
        // The same catalog load also sets the privacy link, on the same base.
        assertEquals(base + "privacy_policy.html", LinkHolder.privacyLink);
        final ImageView icon = cell.findViewById(R.id.imglogo);
        waitFor(() -> icon.getDrawable() != null);
        // Advancing the clock a second lets the fade finish, so the pixel read below is the final
        // colour.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the cross-fade ends
        // The icon view itself is drawn, not just its drawable, so the check covers what the cell
        // shows.
        Bitmap shown = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(shown));
        // The icon's red, rgb(229, 57, 53), as Glide's RGB_565 decode keeps it.
        assertEquals(Color.rgb(230, 56, 49), shown.getPixel(1, 1));

        // Tapping cell 0 opens the store link of the catalog's first entry.
        grid.performItemClick(cell, 0, 0);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.collage",
                shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void job4MenuRateShareMoreAndPrivacy() throws Exception {
        MainActivity a = home();
        ShadowActivity s = shadowOf(a);
        s.clickMenuItem(R.id.rate);
        assertEquals("market://details?id=galaxy.photoeditor", s.getNextStartedActivity().getDataString());
        // With activity checking on, starting an intent that nothing resolves throws. The rate
        // item turns that failure into a toast.
        shadowOf(a.getApplication()).checkActivities(true);
        s.clickMenuItem(R.id.rate);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        // Switched back so the share chooser and the later intents can start without a matching
        // handler.
        shadowOf(a.getApplication()).checkActivities(false);

        // The permission is granted before share, which writes a PNG into the external cache.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        s.clickMenuItem(R.id.share);
        // The started intent is a chooser, and the send intent sits inside it as EXTRA_INTENT.
        Intent send = s.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(LinkHolder.appLink, send.getStringExtra(Intent.EXTRA_TEXT));
        File png = new File(a.getExternalCacheDir(), "image.png");
        assertEquals(Uri.fromFile(png), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Bytes 1 to 3 of a PNG signature spell "PNG", which proves the shared file was written as
        // a PNG.
        assertEquals("PNG", new String(Files.readAllBytes(png.toPath()), 1, 3, "US-ASCII"));

        s.clickMenuItem(R.id.more);
        assertEquals(LinkHolder.acLink, s.getNextStartedActivity().getDataString());
        s.clickMenuItem(R.id.privacy_policy);
        assertEquals(PrivacyPolicyActivity.class.getName(), s.getNextStartedActivity().getComponent().getClassName());
        // Only the more item is checked again offline: it must toast and start nothing.
        offline();
        s.clickMenuItem(R.id.more);
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(s.getNextStartedActivity());
    }

    @Test
    public void job5PrivacyScreenLoadsLinkAndHandsOtherSchemesToSystem() {
        PrivacyPolicyActivity p = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView web = p.findViewById(R.id.wvPrivacyPolicy);
        assertEquals(LinkHolder.privacyLink, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Returning false keeps ordinary web links inside the WebView, and nothing is started.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://example.com/terms"));
        assertNull(shadowOf(p).getNextStartedActivity());
        // Other schemes are reported as handled and start an activity with the link as its data.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:privacy@example.com"));
        assertEquals("mailto:privacy@example.com", shadowOf(p).getNextStartedActivity().getDataString());
        // When nothing can resolve the link, the client still reports it handled and shows a
        // toast.
        shadowOf(p.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:privacy@example.com"));
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job6BackOnlineOpensExitOfflineNeedsSecondPressWithinTwoSeconds() {
        MainActivity a = home();
        // Online, a single back press starts ExitActivity and finishes home.
        a.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        MainActivity b = home();
        offline();
        b.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(b.isFinishing());
        // 2.1 s is past the two-second window, so the next press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        b.onBackPressed();
        assertFalse(b.isFinishing());
        // A second press inside the window finishes home without opening the exit screen.
        b.onBackPressed();
        assertTrue(b.isFinishing());
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    @Test
    public void job7ExitScreenGridTapNoYesAndBack() throws Exception {
        // Built bare: the exit lists are empty after reset, so this screen loads them from the
        // catalog.
        ExitActivity e = Robolectric.buildActivity(ExitActivity.class).setup().get();
        final GridView grid = e.findViewById(R.id.gvAppList);
        // The test waits for an adapter to appear, which happens once the load finishes.
        waitFor(() -> grid.getAdapter() != null);
        // The default catalog lists 3 exit apps.
        assertEquals(3, grid.getAdapter().getCount());
        // getView builds the cell directly, so no layout pass is needed.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Sample Frames", label(cell));
        grid.performItemClick(cell, 0, 0);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.frames",
                shadowOf(e).getNextStartedActivity().getDataString());

        e.findViewById(R.id.btnNo).performClick();
        Intent home = shadowOf(e).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP brings back an existing home instead of stacking a new one.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(e.isFinishing());

        // Each button gets a fresh activity because the previous one is already finishing.
        ExitActivity yes = Robolectric.buildActivity(ExitActivity.class).setup().get();
        yes.findViewById(R.id.btnYes).performClick();
        assertTrue(yes.isFinishing());

        ExitActivity back = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Even while online, back on the exit screen needs two presses.
        back.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(back.isFinishing());
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    @Test
    public void job9AdsLoadAndShowThroughStandIns() {
        MainActivity a = home();
        a.findViewById(R.id.ll_Start).performClick();
        a.findViewById(R.id.ll_My_Work).performClick();
        // Lets posted ad callbacks reach the activity before the checks below.
        idle();
        TextView title = a.findViewById(R.id.native_ad_container).findViewById(R.id.native_ad_title);
        // The native title is the native_fb string with "Ad " in front.
        assertEquals("Ad " + a.getString(R.string.native_fb), title.getText().toString());
        // Loaded, then shown by the activity's callbacks.
        assertFalse(((com.google.android.gms.ads.InterstitialAd) ReflectionHelpers.getField(a, "mInterstitialAd")).isLoaded());
        assertFalse(((com.facebook.ads.InterstitialAd) ReflectionHelpers.getField(a, "fbInterstitial")).isAdLoaded());

        // Offline, a fresh home shows the banner area and adds no native ad view.
        offline();
        MainActivity b = home();
        idle();
        assertEquals(View.VISIBLE, b.findViewById(R.id.banner_layout).getVisibility());
        assertEquals(0, ((ViewGroup) b.findViewById(R.id.native_ad_container)).getChildCount());
    }

    private static MainActivity registerPush() throws Exception {
        MainActivity a = home();
        // Home asked for the registration service during setup. Robolectric only records started
        // services, so the test runs it itself.
        Intent start = shadowOf(a).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), start.getComponent().getClassName());
        // Runs the service with flags 0 and start id 1.
        Robolectric.buildService(RegistrationIntentService.class, start).create().startCommand(0, 1);
        return a;
    }

    @Test
    public void job8PushRegistrationStoresTokenAndReceiverLoadsIt() throws Exception {
        MainActivity a = registerPush();
        // Polled because the token is set only after the receiver runs.
        waitFor(() -> AppLists.deviceToken != null);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(a);
        assertTrue(prefs.getBoolean("sentTokenToServer", false));
        // The token kept in preferences and the one in AppLists must match.
        assertEquals(prefs.getString("device_token", null), AppLists.deviceToken);
    }

    @Test
    public void job8PushRegistrationOfflineStoresFalseAndReceiverToastsError() throws Exception {
        offline();
        MainActivity a = registerPush();
        // Offline, the receiver shows the text "error".
        waitFor(() -> "error".equals(ShadowToast.getTextOfLatestToast()));
        // The default of true proves that false was actually written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("sentTokenToServer", true));
        assertNull(AppLists.deviceToken);
    }

    @Test
    public void catalogErrorLeavesListsAndBadEntryStopsParseKeepingEarlierOnes() throws Exception {
        // home() pre-fills one app, so the size checks below count from 1.
        MainActivity a = home();
        GridView grid = a.findViewById(R.id.grid_More_Apps);
        // Kept to show that neither load replaces the grid's adapter.
        ListAdapter shown = grid.getAdapter();
        // A path the server lacks makes this load fail.
        System.setProperty(URL_SETTING, base + "missing/");
        // run() is called on the test thread, so the load has finished before the next line.
        new LoadAppsRunnable(a).run();
        // The failed load leaves the pre-filled entry alone and adds nothing.
        assertEquals(1, AppLists.moreAppNames.size());

        // A second server serves this directory as its catalog, with the list file at the path the
        // loader requests.
        File root = Files.createTempDirectory("catalog").toFile();
        File list = new File(root, "galaxy_inofotech_spalsh_1/64");
        list.getParentFile().mkdirs();
        // Single-quoted JSON. The second entry has no icon, so parsing stops there and only A is
        // added, at index 1 after the pre-filled app.
        Files.write(list.toPath(), ("{'ac_link':'" + LinkHolder.acLink + "','privacy_link':'" + LinkHolder.privacyLink
                + "','data':[{'application_name':'A','application_link':'https://example.com/a','icon':'a.png'},"
                + "{'application_name':'B','application_link':'x'}]}").getBytes("UTF-8"));
        String other = CatalogServer.start(0, root);
        System.setProperty(URL_SETTING, other);
        new LoadAppsRunnable(a).run();
        assertEquals(2, AppLists.moreAppNames.size());
        // Icon names resolve under diversity2/images/ on the catalog base.
        assertEquals(other + "diversity2/images/a.png", AppLists.moreAppIcons.get(1));
        assertEquals("https://example.com/a", AppLists.moreAppLinks.get(1));
        idle();
        // After idling, the grid still holds the very same adapter object.
        assertSame(shown, grid.getAdapter());
    }
}
