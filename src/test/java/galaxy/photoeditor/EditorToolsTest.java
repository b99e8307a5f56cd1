/*
 * Drives the photo editor screen through Robolectric with native graphics and checks each tool by
 * the pixels it produces. open puts a flat-colour picture into LinkHolder.loadedBitmap and builds
 * the activity. click, tap and raw touch events then act as a user would, and each action is
 * followed by idle so that posted work runs before the assertions. Results are read from the
 * static ImageEditingActivity.mainBitmap, which OK, Done and Cancel commit or keep, or by drawing
 * a view and sampling its centre pixel. Colours are compared per channel within 2 levels.
 */
package galaxy.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import galaxy.photoeditor.Activities.ImageEditingActivity;
import galaxy.photoeditor.Views.HorizontalListView;
import galaxy.photoeditor.Views.LinkHolder;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Editor jobs 11 (effects), 12 (crop), 14 (adjust), 17 (frame), 21 (overlay), 23 (OK/Cancel/Compare/Back). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {
    /**
     * One flat colour fills the whole picture, so an untouched preview matches it at any pixel,
     * and any change can be read at the centre alone.
     */
    private static final int PICTURE = Color.rgb(200, 120, 60);
    private ImageEditingActivity editor;

    /**
     * Sets the static LinkHolder.loadedBitmap before buildActivity so that it is in place when
     * setup() runs the activity's create, start and resume. idle then lets any work the activity
     * posted during setup finish.
     */
    private void open(int width, int height) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PICTURE);
        LinkHolder.loadedBitmap = picture;
        editor = Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
        idle();
    }

    /**
     * Robolectric's main looper does not run posted tasks by itself in its default paused mode, so
     * every action ends with this call before anything is asserted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    /**
     * Renders the view at its laid-out size into a new bitmap, so the view must already be
     * measured and laid out; a zero width or height makes createBitmap throw.
     */
    private static Bitmap draw(View view) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    /**
     * Integer halves pick the centre pixel, for example (200, 150) for a 400 by 300 view.
     */
    private static int centre(View view) {
        return draw(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Samples the preview as it is drawn, so anything the view applies at draw time counts, not
     * only its bitmap.
     */
    private int preview() {
        return centre(editor.findViewById(R.id.iv_ImageView));
    }

    /** Taps list position pos with a real down/up touch, as a finger does. */
    private static void tap(HorizontalListView list, int pos) {
        // setSelection runs first so that the wanted item is laid out. The test then takes child
        // index pos to be adapter position pos.
        list.setSelection(pos);
        View child = list.getChildAt(pos);
        // Child bounds are in the list's content coordinates, while touch coordinates are relative
        // to the view, so the scroll offset is subtracted to hit the child where it is drawn.
        float x = (child.getLeft() + child.getRight()) / 2f - list.getScrollX();
        float y = (child.getTop() + child.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 50 ms apart, make a short tap rather than a long
        // press or a scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Throws NullPointerException if the view holds no drawable and ClassCastException if it holds
     * something other than a BitmapDrawable, so a missing picture fails the test.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Alpha is not compared, and each colour channel may differ by 2 to absorb rounding in filters
     * and blending.
     */
    private static void assertColour(int expected, int actual) {
        assertEquals(Color.red(expected), Color.red(actual), 2);
        assertEquals(Color.green(expected), Color.green(actual), 2);
        assertEquals(Color.blue(expected), Color.blue(actual), 2);
    }

    @Test
    public void effectsRecolourThePreviewAndOkKeepsThem() {
        open(400, 300);
        click(R.id.ll_Effect);
        HorizontalListView list = editor.findViewById(R.id.hlv_effect_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // There are 15 entries: position 0 leaves the picture as it is, which is checked further
        // down, and positions 1 to 14 are effects.
        assertEquals(15, list.getAdapter().getCount());
        assertColour(PICTURE, preview());
        // Collecting the centre colours checks that no two of the 14 effects give the same colour
        // on this picture.
        Set<Integer> looks = new HashSet<>();
        for (int pos = 1; pos <= 14; pos++) {
            tap(list, pos);
            assertNotEquals("effect " + pos, PICTURE, preview());
            looks.add(preview());
        }
        assertEquals(14, looks.size());
        // Spot checks of single effects on a picture whose red (200) is above its green (120) and
        // blue (60): effect 1 must give three equal channels, effect 6 more blue than red, and
        // effect 11 more green than red.
        tap(list, 1);
        int grey = preview();
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        tap(list, 6);
        assertTrue(Color.blue(preview()) > Color.red(preview()));
        tap(list, 11);
        assertTrue(Color.green(preview()) > Color.red(preview()));
        // Position 0 must undo the last effect with no other step.
        tap(list, 0);
        assertColour(PICTURE, preview());

        tap(list, 2);
        int sepia = preview();
        assertTrue(Color.red(sepia) > Color.green(sepia) && Color.green(sepia) > Color.blue(sepia));
        // OK must write the previewed effect into mainBitmap, and the preview must keep showing it
        // afterwards.
        click(R.id.iv_Ok);
        Bitmap baked = ImageEditingActivity.mainBitmap;
        assertColour(sepia, baked.getPixel(baked.getWidth() / 2, baked.getHeight() / 2));
        assertColour(sepia, preview());
    }

    @Test
    public void cropModesAndRotationsGiveTheirSizeOnDoneAndCancelKeepsThePicture() {
        open(640, 480);
        int[] buttons = {R.id.buttonFree, R.id.buttonFitImage, R.id.button1_1, R.id.button3_4,
                R.id.button4_3, R.id.button9_16, R.id.button16_9, R.id.buttonCustom, R.id.buttonCircle,
                R.id.buttonRotateLeft, R.id.buttonRotateRight};
        // width:height of each button's frame; 0 keeps the whole picture, -1 turns it.
        int[][] ratios = {{0, 0}, {0, 0}, {1, 1}, {3, 4}, {4, 3}, {9, 16}, {16, 9}, {7, 5}, {1, 1},
                {-1, -1}, {-1, -1}};
        // Each crop starts from the bitmap the previous one left, so the expected sizes chain.
        // 640x480 stays for free and fit, 1:1 gives 480x480, and 3:4 then gives scale min(480/3,
        // 480/4) = 120, so 360x480. 4:3 from that gives min(360/4, 480/3) = 90, so 360x270.
        for (int i = 0; i < buttons.length; i++) {
            Bitmap before = ImageEditingActivity.mainBitmap;
            int w = before.getWidth(), h = before.getHeight();
            float ew = w, eh = h;
            int[] r = ratios[i];
            if (r[0] == -1) {
                ew = h;
                eh = w;
            } else if (r[0] > 0) {
                // Finds the largest frame of ratio r[0]:r[1] inside w by h: the smaller of the two
                // scales keeps both sides within the picture.
                float scale = Math.min((float) w / r[0], (float) h / r[1]);
                ew = r[0] * scale;
                eh = r[1] * scale;
            }
            click(R.id.ll_Crop);
            click(buttons[i]);
            click(R.id.buttonDone);
            Bitmap after = ImageEditingActivity.mainBitmap;
            // Allows one pixel either way for rounding of the float sizes.
            assertEquals("button " + i, ew, after.getWidth(), 1);
            assertEquals("button " + i, eh, after.getHeight(), 1);
            // The preview must show the very bitmap object that became mainBitmap.
            assertSame(after, shown((ImageView) editor.findViewById(R.id.iv_ImageView)));
            // A circle crop leaves its corner fully transparent and keeps the picture colour at
            // the centre.
            if (buttons[i] == R.id.buttonCircle) {
                assertEquals(0, Color.alpha(after.getPixel(0, 0)));
                assertColour(PICTURE, after.getPixel(after.getWidth() / 2, after.getHeight() / 2));
            }
        }

        // Cancel must leave the committed bitmap and the preview as the same object, even after a
        // ratio and a rotation were picked, and the preview must be visible again.
        Bitmap kept = ImageEditingActivity.mainBitmap;
        click(R.id.ll_Crop);
        click(R.id.button16_9);
        click(R.id.buttonRotateLeft);
        click(R.id.buttonCancel);
        assertSame(kept, ImageEditingActivity.mainBitmap);
        assertSame(kept, shown((ImageView) editor.findViewById(R.id.iv_ImageView)));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.iv_ImageView).getVisibility());
    }

    @Test
    public void adjustBarsRecolourThePreviewAsTheirFormulasSay() {
        open(400, 300);
        click(R.id.ll_Adjust);
        click(R.id.iv_Temprature);
        // 100 / 2.78 rounds to entry 36, (255, 161, 72): green and blue are scaled down.
        ((SeekBar) editor.findViewById(R.id.seek_Temprature)).setProgress(100);
        // The integer divisions give 75 and 16, within the 2-level tolerance of the exact scaled
        // values.
        assertColour(Color.rgb(200, 120 * 161 / 255, 60 * 72 / 255), preview());
        // 50 picks entry 18, (255, 255, 255), which leaves the picture as it is.
        ((SeekBar) editor.findViewById(R.id.seek_Temprature)).setProgress(50);
        assertColour(PICTURE, preview());

        click(R.id.iv_bright);
        ((SeekBar) editor.findViewById(R.id.seekBright)).setProgress(85);
        // Brightness 85 is expected to add 20 to each channel of the untouched picture.
        assertColour(Color.rgb(220, 140, 80), preview());
        // The expected contrast colour is worked from the original (200, 120, 60), not from the
        // brightened (220, 140, 80): 200 * 1.2 + 20 = 260 clamps to 255, 120 gives 164 and 60
        // gives 92. The test therefore expects the brightness step not to carry into contrast.
        click(R.id.iv_Contrast);
        ((SeekBar) editor.findViewById(R.id.seekContrast)).setProgress(20);
        // x * 1.2 + 20
        assertColour(Color.rgb(255, 164, 92), preview());
        // Saturation, unlike contrast, is checked against the contrast result. Here lum = 54.3 +
        // 117.3 + 6.6 = 178.2, and with s = 0.0703 the channels come out at about 184, 177 and
        // 172.
        click(R.id.iv_Saturation);
        ((SeekBar) editor.findViewById(R.id.seekSaturate)).setProgress(0);
        // Saturation 18/256 pulls each channel towards the luminance of (255, 164, 92).
        float s = 18f / 256, lum = 0.213f * 255 + 0.715f * 164 + 0.072f * 92;
        assertColour(Color.rgb(Math.round(lum + s * (255 - lum)), Math.round(lum + s * (164 - lum)),
                Math.round(lum + s * (92 - lum))), preview());
        // The bars only change the preview; mainBitmap still holds the untouched picture colour.
        assertColour(PICTURE, ImageEditingActivity.mainBitmap.getPixel(10, 10));
    }

    @Test
    public void aFrameAndEachOverlayKindShowTheirPicture() {
        open(400, 300);
        ImageView frame = editor.findViewById(R.id.iv_Frame);
        click(R.id.ll_Frame);
        HorizontalListView frames = editor.findViewById(R.id.hlv_frame_list);
        // There are 21 frame entries. Position 3 must show border_3 pixel for pixel, and position
        // 0 removes the frame drawable entirely.
        assertEquals(21, frames.getAdapter().getCount());
        tap(frames, 3);
        assertTrue(shown(frame).sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.border_3)));
        tap(frames, 0);
        assertNull(frame.getDrawable());

        ImageView overlay = editor.findViewById(R.id.iv_Overlay);
        click(R.id.ll_Overlay);
        // Each overlay kind opens its own panel list. The kinds, panels, drawables and tapped
        // positions are paired index by index.
        int[] kinds = {R.id.ll_Lens_Flare, R.id.ll_Light_Leak, R.id.ll_Scratch, R.id.ll_Grunge};
        int[] lists = {R.id.ll_Lens_Flare_Panel, R.id.ll_Light_Leak_Panel, R.id.ll_Scratch_Panel,
                R.id.ll_Grunge_Panel};
        int[] pictures = {R.drawable.lens2, R.drawable.g2, R.drawable.s2, R.drawable.text2};
        int[] positions = {1, 2, 1, 1};
        for (int i = 0; i < kinds.length; i++) {
            click(kinds[i]);
            HorizontalListView list = editor.findViewById(lists[i]);
            assertEquals(View.VISIBLE, list.getVisibility());
            tap(list, positions[i]);
            // sameAs needs equal size, equal config and every pixel equal, so the overlay view
            // must hold the resource exactly as it decodes.
            assertTrue("overlay " + i, shown(overlay).sameAs(
                    BitmapFactory.decodeResource(editor.getResources(), pictures[i])));
        }
    }

    @Test
    public void okBakesCancelDropsCompareShowsOriginalWhilePressedAndBackCloses() {
        open(400, 300);
        // The container holds the picture with the frame view over it, so drawing it gives the
        // composite that OK is expected to bake.
        View container = editor.findViewById(R.id.fl_Main_Image_Containrs2);
        click(R.id.ll_Frame);
        tap((HorizontalListView) editor.findViewById(R.id.hlv_frame_list), 1);
        Bitmap withFrame = draw(container);
        click(R.id.iv_Ok);
        // OK must turn that composite into mainBitmap pixel for pixel and empty the frame view.
        assertTrue(withFrame.sameAs(ImageEditingActivity.mainBitmap));
        assertNull(((ImageView) editor.findViewById(R.id.iv_Frame)).getDrawable());

        // baked is the committed state that Compare shows and Cancel returns to.
        Bitmap baked = ImageEditingActivity.mainBitmap;
        click(R.id.ll_Effect);
        tap((HorizontalListView) editor.findViewById(R.id.hlv_effect_list), 1);
        int effect = preview();
        View compare = editor.findViewById(R.id.tv_Compare);
        ImageView compareView = editor.findViewById(R.id.iv_ImageView_Compare);
        long now = SystemClock.uptimeMillis();
        // Only a down event is sent at first: while it is held, Compare shows the committed bitmap
        // object in a separate ImageView.
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idle();
        assertEquals(View.VISIBLE, compareView.getVisibility());
        assertSame(baked, shown(compareView));
        assertEquals(baked.getPixel(baked.getWidth() / 2, baked.getHeight() / 2), centre(compareView));
        // There is no idle after the up event, so hiding must happen directly in the touch
        // handling. The preview must still show the unsaved effect.
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.GONE, compareView.getVisibility());
        assertEquals(effect, preview());

        // Cancel drops the effect: mainBitmap stays the same object and the preview returns to its
        // colour.
        click(R.id.iv_Cancel);
        assertSame(baked, ImageEditingActivity.mainBitmap);
        assertEquals(baked.getPixel(baked.getWidth() / 2, baked.getHeight() / 2), preview());

        click(R.id.iv_Back);
        assertTrue(editor.isFinishing());
    }
}
