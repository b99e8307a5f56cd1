/*
 * Exercises the editor's blur, HDR and vignette tools. Each test opens a 300 by 200 picture
 * through LinkHolder, taps tool buttons, and drives seek bars and views with synthetic touches.
 * Pixels are read back either from the shown bitmaps or by drawing views into fresh bitmaps. Each
 * helper idles the main looper for 100 ms after acting, so posted work and short animations settle
 * before a check. The checks lean on the picture's known layout, all white or black on the left
 * half, so greys() counts the pixels a tool has blended.
 */
package galaxy.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import galaxy.photoeditor.Activities.ImageEditingActivity;
import galaxy.photoeditor.Views.LinkHolder;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 18 (blur), 19 (HDR: glow and sharpen) and 20 (vignette) in the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorBlurHdrVignetteTest {
    /**
     * Set by open(); each test opens its own editor.
     */
    private ImageEditingActivity editor;

    /** Opens the picture as home does: through LinkHolder, then the editor. */
    private Bitmap open(boolean halfBlack) {
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        // halfBlack paints columns 0 to 149 black, leaving a sharp edge at x = 150 for blur to
        // soften.
        for (int x = 0; halfBlack && x < 150; x++) {
            for (int y = 0; y < 200; y++) {
                picture.setPixel(x, y, Color.BLACK);
            }
        }
        // The editor is built after this static field is set, so it opens this picture.
        LinkHolder.loadedBitmap = picture;
        editor = Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
        idle();
        return picture;
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Advances the clock 100 ms and runs everything that falls due in that time, not only what
        // is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Bitmap draw(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private Bitmap shown(int id) {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Grey (neither black nor white) opaque pixels along the middle row. */
    private static int greys(Bitmap b) {
        int count = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            int p = b.getPixel(x, b.getHeight() / 2);
            // Alpha over 200 skips clear pixels, and red between 40 and 215 excludes near-black
            // and near-white. Red alone suffices because the picture has only black and white.
            count += Color.alpha(p) > 200 && Color.red(p) > 40 && Color.red(p) < 215 ? 1 : 0;
        }
        return count;
    }

    private static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // A down, a midway move, the final move and an up, 20 ms apart, so handlers see real
        // movement that ends at (x1, y1).
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    private SeekBar slide(int id, float fraction) {
        SeekBar bar = editor.findViewById(id);
        // Pressing and releasing at one point moves the bar near that fraction of its width,
        // padding aside.
        float x = fraction * bar.getWidth();
        drag(bar, x, bar.getHeight() / 2f, x, bar.getHeight() / 2f);
        return bar;
    }

    @Test
    public void blurShowsSharpShapeOverBlurredCopyAndBarNoBlurAndDragWork() {
        Bitmap picture = open(true);
        click(R.id.ll_Blur);
        // The grey count with the opening blur; full blur must raise it.
        int opened = greys(shown(R.id.iv_Blur_Image));
        assertTrue(opened > 20);
        Bitmap shape = draw(editor.findViewById(R.id.iv_Shape_Image1));
        // An opaque centre and almost no grey along the shape's middle row show that the shape
        // carries the sharp picture.
        assertTrue(Color.alpha(shape.getPixel(shape.getWidth() / 2, shape.getHeight() / 2)) == 255);
        assertTrue(greys(shape) <= 3);

        // Each shape button shows its own shape (no two masks are the same) and the blur bar.
        int[] buttons = {R.id.iv_Blur_Shape_1, R.id.iv_Blur_Shape_2, R.id.iv_Blur_Shape_3,
                R.id.iv_Blur_Shape_4, R.id.iv_Blur_Shape_5};
        int[] shapes = {R.id.iv_Shape_Image1, R.id.iv_Shape_Image2, R.id.iv_Shape_Image3,
                R.id.iv_Shape_Image4, R.id.iv_Shape_Image5};
        Bitmap[] masks = new Bitmap[5];
        for (int i = 0; i < 5; i++) {
            click(buttons[i]);
            assertEquals(View.VISIBLE, ((View) editor.findViewById(shapes[i]).getParent()).getVisibility());
            // Comparing alpha masks compares the outlines alone, ignoring the image drawn inside.
            masks[i] = draw(editor.findViewById(shapes[i])).extractAlpha();
            for (int j = 0; j < i; j++) {
                assertFalse(masks[i].sameAs(masks[j]));
            }
        }

        // Full blur spreads the black edge over more columns than the opening blur.
        slide(R.id.seek_Image_Blur, 1f);
        assertTrue(greys(shown(R.id.iv_Blur_Image)) > opened);
        click(R.id.iv_No_Blur);
        // sameAs compares pixels, so no-blur must show exactly the original picture.
        assertTrue(shown(R.id.iv_Blur_Image).sameAs(picture));

        View container = editor.findViewById(R.id.fl_Blur_Shape_Container5);
        float x = container.getX();
        float y = container.getY();
        // The finger moves by (40, 20), and the container must move by the same amount within half
        // a pixel.
        drag(container, 10, 10, 50, 30);
        assertEquals(x + 40, container.getX(), 0.5f);
        assertEquals(y + 20, container.getY(), 0.5f);
    }

    @Test
    public void glowScalesPreviewAndSharpenRendersThroughRenderScript() {
        Bitmap picture = open(true);
        click(R.id.ll_Hdr);
        click(R.id.tv_Glow);
        ImageView preview = editor.findViewById(R.id.iv_ImageView);
        // A quarter of the bar must land progress between 80 and 180.
        SeekBar glow = slide(R.id.seek_Glow, 0.25f);
        Bitmap drawn = draw(preview);
        // Sampled at 3/4 width, in the white half, where the drawn red must track the bar's
        // progress within 3.
        int white = drawn.getPixel(drawn.getWidth() * 3 / 4, drawn.getHeight() / 2);
        assertTrue(glow.getProgress() > 80 && glow.getProgress() < 180);
        assertEquals(glow.getProgress(), Color.red(white), 3);

        click(R.id.tv_Sharpen);
        slide(R.id.seek_Sharpen, 0.5f);
        // RenderScript computes nothing under Robolectric: only a new bitmap of the size is shown.
        Bitmap sharpened = shown(R.id.iv_ImageView);
        assertNotSame(picture, sharpened);
        assertEquals(picture.getWidth(), sharpened.getWidth());
        assertEquals(picture.getHeight(), sharpened.getHeight());
    }

    @Test
    @Config(qualifiers = "w400dp-h720dp")
    public void vignetteBarsShadeEdgesAndOvalResizesAndMoves() {
        open(false);
        click(R.id.ll_Vignette);
        ImageView vignette = editor.findViewById(R.id.iv_ImageView_Vignette);
        // The snapshot's place in the view; the oval starts a sixth of it in from each side.
        RectF r = new RectF(0, 0, vignette.getDrawable().getIntrinsicWidth(),
                vignette.getDrawable().getIntrinsicHeight());
        // mapRect turns the drawable's bounds into the view's coordinates.
        vignette.getImageMatrix().mapRect(r);
        int mid = (int) r.centerY();
        // edge is 3 pixels in from the picture's right side; left and right sit at 1/4 and 3/4 of
        // its width. For a 300-wide rect starting at 50, they are 125 and 275.
        int edge = (int) r.right - 3, left = (int) (r.left + r.width() / 4), right = (int) (r.left + r.width() * 3 / 4);
        // Before any bar moves, the edge is untouched white.
        assertEquals(Color.WHITE, draw(vignette).getPixel(edge, mid));

        slide(R.id.seekBar_Vignette1, 1f);
        Bitmap dark = draw(vignette);
        // At full strength the edge falls below red 40 while the centre stays white.
        assertTrue(Color.red(dark.getPixel(edge, mid)) < 40);
        assertEquals(Color.WHITE, dark.getPixel((int) r.centerX(), mid));
        // Only the picture is shaded: the snapshot's clear margin stays clear.
        assertEquals(0, Color.alpha(dark.getPixel((int) r.centerX(), (int) r.top + 2)));
        // One picture: the preview's own edge is shaded on screen too, and OK bakes that picture.
        RectF own = new RectF(0, 0, 300, 200);
        ((ImageView) editor.findViewById(R.id.iv_ImageView)).getImageMatrix().mapRect(own);
        View area = editor.findViewById(R.id.fl_Main_Image_Containrs2);
        Bitmap onScreen = draw(area);
        assertTrue(Color.red(onScreen.getPixel((int) own.left + 3, mid)) < 40);
        assertEquals(Color.WHITE, onScreen.getPixel((int) own.centerX(), mid));

        // 3/4 across lies in the fade at feather 1, inside the hard edge at feather 0.
        slide(R.id.seekBar_Vignette2, 1f);
        // Read before the next slide changes the feather.
        int soft = Color.red(draw(vignette).getPixel(right, mid));
        slide(R.id.seekBar_Vignette2, 0f);
        assertTrue(soft < 150);
        assertEquals(Color.WHITE, draw(vignette).getPixel(right, mid));
        assertEquals(Color.WHITE, draw(vignette).getPixel(left, mid));

        // The right edge pulled in from 5/6 to 2/3 leaves 3/4 outside.
        drag(vignette, r.left + r.width() * 5 / 6, mid, r.left + r.width() * 2 / 3, mid);
        assertTrue(Color.red(draw(vignette).getPixel(right, mid)) < 40);
        // The oval (now 1/6 to 2/3) moved right by 1/6 leaves 1/4 outside and takes 3/4 in.
        drag(vignette, r.left + r.width() * 5 / 12, mid, r.left + r.width() * 7 / 12, mid);
        Bitmap moved = draw(vignette);
        assertTrue(Color.red(moved.getPixel(left, mid)) < 40);
        assertEquals(Color.WHITE, moved.getPixel(right, mid));

        // OK bakes the shading. The baked bitmap's height matches the area's, and its left edge
        // stays dark.
        click(R.id.iv_Ok);
        Bitmap baked = shown(R.id.iv_ImageView);
        assertEquals(area.getHeight(), baked.getHeight());
        assertTrue(Color.red(baked.getPixel((int) own.left + 3, mid)) < 40);
    }
}
