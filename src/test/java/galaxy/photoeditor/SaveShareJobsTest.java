/*
 * Checks two screens through Robolectric. The editor's Save button writes numbered JPEGs into
 * LinkHolder.folderName under external storage and opens the share screen. ShareActivity shows a
 * saved picture and hands its file to other apps. The screens talk through static LinkHolder
 * fields: the tests set loadedBitmap, shareBitmap and imagePath before building an activity and
 * read imagePath after a save. Started activities are read back from the activity shadow rather
 * than launched.
 */
package galaxy.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import galaxy.photoeditor.Activities.ImageEditingActivity;
import galaxy.photoeditor.Activities.MainActivity;
import galaxy.photoeditor.Activities.ShareActivity;
import galaxy.photoeditor.Views.LinkHolder;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Job 24 (Save in the editor) and job 25 (the share screen). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareJobsTest {

    @Test
    public void saveWritesNumberedTrimmedJpegAndOpensShareScreen() {
        // A flat red 4:3 picture lets trimming be checked by the saved size and by red corners.
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        LinkHolder.loadedBitmap = picture;
        ImageEditingActivity editor = Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Two saves in a row must take the next free numbers, 1 then 2, and leave imagePath on the
        // last one.
        editor.findViewById(R.id.iv_Save).performClick();
        editor.findViewById(R.id.iv_Save).performClick();

        File folder = new File(Environment.getExternalStorageDirectory(), LinkHolder.folderName);
        assertTrue(new File(folder, "Photo_Editor_1.jpeg").exists());
        File second = new File(folder, "Photo_Editor_2.jpeg");
        assertEquals(second.getAbsolutePath(), LinkHolder.imagePath);
        Bitmap saved = BitmapFactory.decodeFile(second.getPath());
        // Trimmed to the 4:3 picture: no transparent (black in JPEG) margin is left at the corners.
        assertEquals(saved.getWidth() * 3 / 4.0, saved.getHeight(), 2);
        // Pixels one in from opposite corners must be red (above 200) rather than black.
        assertTrue(Color.red(saved.getPixel(1, 1)) > 200);
        assertTrue(Color.red(saved.getPixel(saved.getWidth() - 2, saved.getHeight() - 2)) > 200);
        assertEquals(ShareActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        // A save that cannot be written stays in the editor.
        assertTrue(new File(folder, "Photo_Editor_3.jpeg").mkdir());
        // A directory now holds the next name, Photo_Editor_3.jpeg, so this save cannot write its
        // file. Clearing first drops the ShareActivity intents queued by the earlier saves, so the
        // null check below sees only this click.
        shadowOf(editor).clearNextStartedActivities();
        editor.findViewById(R.id.iv_Save).performClick();
        assertEquals("Unable to save the image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void shareScreenShowsSavedPictureAndSendsItToEachApp() throws Exception {
        // A blank 40 by 30 bitmap is enough, since the screen is checked to show this very object.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        LinkHolder.shareBitmap = picture;
        // The path is only shown and turned into a file Uri; nothing here writes or reads that
        // file.
        LinkHolder.imagePath = "/sdcard/Photo Editor/Photo_Editor_3.jpeg";
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertSame(picture, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_Show_Image))
                .getDrawable()).getBitmap());
        assertEquals(LinkHolder.imagePath, ((TextView) share.findViewById(R.id.ic_path)).getText().toString());
        // Every send is expected to carry this file Uri, built from the same path.
        Uri file = Uri.fromFile(new File(LinkHolder.imagePath));

        // Share More wraps the send intent in a system chooser.
        share.findViewById(R.id.iv_Share_More).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(file, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no registered activity can handle. The app buttons therefore fail until a matching
        // activity is added.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowPackageManager packages = shadowOf(share.getPackageManager());
        int[] buttons = {R.id.iv_whatsapp, R.id.iv_instagram, R.id.iv_facebook, R.id.iv_Twitter};
        String[] apps = {"com.whatsapp", "com.instagram.android", "com.facebook.katana", "com.twitter.android"};
        String[] names = {"WhatsApp", "Instagram", "Facebook", "Twitter"};
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
            assertEquals(names[i] + " doesn't installed", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(share).getNextStartedActivity());

            // Only the package and the filter must match the app's send intent; the class name is
            // arbitrary within the package.
            ComponentName app = new ComponentName(apps[i], apps[i] + ".Share");
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("image/*");
            packages.addActivityIfNotPresent(app);
            packages.addIntentFilterForActivity(app, filter);
            share.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            assertEquals(apps[i], sent.getPackage());
            assertEquals(file, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        // Home must start MainActivity with exactly NEW_TASK and CLEAR_TASK and finish this
        // screen.
        share.findViewById(R.id.iv_Home).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(share.isFinishing());

        // A second share screen is built from the same static fields; Back only finishes it.
        ShareActivity again = Robolectric.buildActivity(ShareActivity.class).setup().get();
        again.findViewById(R.id.iv_Back_Share).performClick();
        assertTrue(again.isFinishing());
    }
}
