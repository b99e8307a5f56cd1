/*
 * Checks the saved-photos screen against real JPEG files written into the app's folder on
 * Robolectric's external storage. savePhoto writes flat red and blue pictures, and colorOf reduces
 * any decoded picture to RED, BLUE or 0, so JPEG error does not matter. The long test walks one
 * activity through sharing, previewing, setting a wallpaper, one cancelled delete and two
 * confirmed deletes. It reads rows through row(), which idles first so the grid has rebuilt its
 * children after each change. The row order of the two files is not fixed, so each row is tied to
 * a file through what it shares.
 */
package galaxy.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import galaxy.photoeditor.Activities.MyCreationActivity;
import galaxy.photoeditor.Views.LinkHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 10: My Work lists, previews, shares, sets as wallpaper and deletes the saved photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class MyWorkJobsTest {

    /**
     * JPEG at quality 100 is still lossy, so decoded colours are only near RED or BLUE. mkdirs
     * returns false without failing when the folder already exists.
     */
    private static File savePhoto(String name, int color) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), LinkHolder.folderName);
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return file;
    }

    private static int colorOf(Bitmap b) {
        int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        // The thresholds 200 and 60 leave room for JPEG error. Any other colour gives 0, so two
        // unrecognised colours would also compare equal.
        return Color.red(p) > 200 && Color.blue(p) < 60 ? Color.RED
                : Color.blue(p) > 200 && Color.red(p) < 60 ? Color.BLUE : 0;
    }

    private static int previewColor() {
        // Reads the dialog shown last, so it must come right after the icon click that opened the
        // preview.
        ImageView preview = ShadowDialog.getLatestDialog().findViewById(R.id.imgDisplay);
        return colorOf(((BitmapDrawable) preview.getDrawable()).getBitmap());
    }

    private static View row(MyCreationActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts views on screen, so a position means a visible row. The tall
        // w360dp-h1000dp qualifier keeps both rows on screen.
        return ((GridView) activity.findViewById(R.id.gv_My_Work)).getChildAt(position);
    }

    private static void delete(MyCreationActivity activity, int button) {
        row(activity, 0).findViewById(R.id.imgDelete).performClick();
        // Answers the confirmation dialog opened by the first row's delete icon with the given
        // button, then idles so the grid refreshes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myWorkPreviewsSharesSetsWallpaperDeletesAndCloses() throws Exception {
        File red = savePhoto("Photo_Editor_1.jpeg", Color.RED);
        File blue = savePhoto("Photo_Editor_2.jpeg", Color.BLUE);
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gv_My_Work);
        row(activity, 0);
        assertEquals(2, grid.getChildCount());

        Set<File> shared = new HashSet<>();
        // For each row, the shared file is taken from the EXTRA_STREAM Uri inside the chooser's
        // EXTRA_INTENT. The preview that the same row opens must have that file's colour, which
        // ties row, share and preview to one file.
        for (int i = 0; i < 2; i++) {
            row(activity, i).findViewById(R.id.imgShare).performClick();
            Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            File file = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
            shared.add(file);
            row(activity, i).findViewById(R.id.imgIcon).performClick();
            assertEquals(colorOf(BitmapFactory.decodeFile(file.getPath())), previewColor());
        }
        // Both files appear once each, so the two rows share different photos.
        assertEquals(Set.of(red, blue), shared);

        row(activity, 0).findViewById(R.id.imgSetAs).performClick();
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
        // The wallpaper is read from Robolectric's WallpaperManager shadow for the system screen
        // and must match the photo that row 0 previews.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        row(activity, 0).findViewById(R.id.imgIcon).performClick();
        assertEquals(previewColor(), colorOf(wallpaper));

        // The negative button must keep both files and both grid entries.
        delete(activity, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(red.exists() && blue.exists());
        assertEquals(2, grid.getAdapter().getCount());

        delete(activity, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, grid.getAdapter().getCount());
        // Which file row 0 held is not known, so the survivor is found by existence, and the other
        // file must be gone.
        File kept = red.exists() ? red : blue;
        assertFalse((red.exists() ? blue : red).exists());
        // The remaining row previews its own photo.
        row(activity, 0).findViewById(R.id.imgIcon).performClick();
        assertEquals(colorOf(BitmapFactory.decodeFile(kept.getPath())), previewColor());

        // Deleting the last photo must empty the grid and show the same toast as opening the
        // screen with no photos.
        delete(activity, AlertDialog.BUTTON_POSITIVE);
        assertFalse(kept.exists());
        row(activity, 0);
        assertEquals(0, grid.getChildCount());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.iv_Close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myWorkWithNoSavedPhotoToastsNoImageFound() {
        // With no files in the folder, the toast comes during setup alone.
        Robolectric.buildActivity(MyCreationActivity.class).setup();
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }
}
