/*
 * Robolectric tests that drive ImageEditingActivity's text, sticker, brush and magic-brush tools
 * with clicks, list picks and synthetic touches. They check the results by rendering views into
 * bitmaps and searching their pixels. Each test starts with open(), which puts a 300×300 grey
 * picture in LinkHolder.loadedBitmap and builds the activity. Native graphics mode makes drawing
 * fill real pixels, so exact colour checks work. Helpers idle the main looper after each action so
 * dialogs, list clicks and layout settle before the assertions.
 */
package galaxy.photoeditor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import galaxy.photoeditor.R;
import galaxy.photoeditor.Views.LinkHolder;
import galaxy.photoeditor.sticker.StickerView;
import galaxy.photoeditor.sticker.TextStickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Editor jobs 13 (magic brush), 15 (text), 16 (stickers), 22 (brush). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTextStickerBrushTest {
    /**
     * These must equal the corner fill colours StickerView draws, since spot matches colours
     * exactly.
     */
    private static final int DELETE_CORNER = 0xFFE53935;
    private static final int SCALE_CORNER = 0xFF1E88E5;
    private ImageEditingActivity editor;

    private void open() {
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Grey, so an erased brush pixel shows Color.GRAY through the container.
        picture.eraseColor(Color.GRAY);
        LinkHolder.loadedBitmap = picture;
        editor = Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    private static void pick(AdapterView<?> list, int pos) {
        // Passes a null view and an id equal to the position, so the click handlers must not need
        // the cell view.
        list.performItemClick(null, pos, pos);
        idle();
    }

    private static void touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void drag(View v, float x1, float y1, float x2, float y2) {
        touch(v, MotionEvent.ACTION_DOWN, x1, y1);
        // Ten evenly spaced moves, the last one on the end point, and then an up at the end.
        for (int i = 1; i <= 10; i++) {
            touch(v, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        touch(v, MotionEvent.ACTION_UP, x2, y2);
        idle();
    }

    private static Bitmap draw(View view) {
        // Renders at the laid-out size, children included, without a window.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    /** Centre of the pixels of exactly this colour, or null when there are none. */
    private static float[] spot(Bitmap b, int color) {
        long sx = 0, sy = 0, n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                if (b.getPixel(x, y) == color) {
                    sx += x;
                    sy += y;
                    n++;
                }
            }
        }
        // Example: matching pixels at (2,4) and (4,6) give (3,5).
        return n == 0 ? null : new float[]{(float) sx / n, (float) sy / n};
    }

    private static void near(float[] expected, float[] actual) {
        assertEquals(expected[0], actual[0], 2.5f);
        assertEquals(expected[1], actual[1], 2.5f);
    }

    @Test
    public void textDialogTurnsTypedTextIntoAStickerInFontColourAndAlignment() {
        open();
        ViewGroup stickers = editor.findViewById(R.id.fl_Sticker);
        click(R.id.ll_Text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_done).performClick();
        // Done with an empty field only shows a toast; no sticker is added.
        assertEquals("Please enter text First", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stickers.getChildCount());

        ((EditText) dialog.findViewById(R.id.edittext)).setText("Hello");
        // The assertions below expect font 1 to differ from the default typeface, colour 0 to be
        // red, and one gravity tap to give right alignment.
        pick((AdapterView<?>) dialog.findViewById(R.id.gvfontlist), 1);
        pick((AdapterView<?>) dialog.findViewById(R.id.gvcolorlist), 0);
        dialog.findViewById(R.id.iv_gravity).performClick();
        dialog.findViewById(R.id.iv_done).performClick();
        idle();

        // After Done, the dialog's preview holds the chosen typeface and alignment, and the dialog
        // is closed.
        TextView shown = dialog.findViewById(R.id.txtEnteredText);
        assertNotSame(Typeface.DEFAULT, editor.textTypeface);
        assertSame(editor.textTypeface, shown.getTypeface());
        assertEquals(Gravity.RIGHT, shown.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertTrue(!dialog.isShowing());
        TextStickerView sticker = (TextStickerView) stickers.getChildAt(0);
        // The new sticker is the first child of fl_Sticker, the current sticker, and listed in
        // stickerViews.
        assertSame(sticker, editor.currentTextSticker);
        assertTrue(editor.stickerViews.contains(sticker));
        // The text shows in the picked red on the picture, inside its edit frame.
        Bitmap shot = draw(sticker);
        assertNotNull(spot(shot, Color.RED));
        assertNotNull(spot(shot, DELETE_CORNER));
        // Save's picture holds the text, without the edit frame.
        click(R.id.iv_Save);
        assertNotNull(spot(LinkHolder.shareBitmap, Color.RED));
        assertNull(spot(LinkHolder.shareBitmap, DELETE_CORNER));
    }

    @Test
    public void stickerSetsFillTheGridAndPicksAreSelectedMovedScaledRotatedAndDeleted() {
        open();
        ViewGroup canvas = editor.findViewById(R.id.fl_Sticker);
        click(R.id.ll_Sticker);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AdapterView<?> grid = dialog.findViewById(R.id.gridStickerList);
        // Sets are visited from 5 down to 1, so each click replaces the grid's list, which ends on
        // set 1.
        int[] buttons = {R.id.c1, R.id.c2, R.id.c3, R.id.c4, R.id.c5};
        int[] firsts = {R.drawable.s1_1, R.drawable.s2_1, R.drawable.s3_1, R.drawable.s4_1, R.drawable.s5_1};
        int[] counts = {21, 25, 25, 23, 20};
        for (int i = 4; i >= 0; i--) {
            dialog.findViewById(buttons[i]).performClick();
            // getItem is expected to return the drawable id itself.
            assertEquals(firsts[i], grid.getAdapter().getItem(0));
            assertEquals(counts[i], grid.getAdapter().getCount());
        }
        pick(grid, 0);
        StickerView first = (StickerView) canvas.getChildAt(0);
        click(R.id.ll_Sticker);
        pick((AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.gridStickerList), 0);
        StickerView second = (StickerView) canvas.getChildAt(1);
        assertSame(second, editor.currentSticker);
        // Only the newest sticker shows the edit frame.
        assertNull(spot(draw(first), DELETE_CORNER));
        Bitmap shot = draw(second);
        float[] del = spot(shot, DELETE_CORNER);
        float[] turn = spot(shot, SCALE_CORNER);
        // The two corners are diagonal opposites, so their midpoint is the sticker's centre.
        float cx = (del[0] + turn[0]) / 2, cy = (del[1] + turn[1]) / 2;

        // The scale-and-rotate corner, dragged to half its distance and a quarter turn on,
        // halves the sticker and turns it 90 degrees about its centre.
        float dx = turn[0] - cx, dy = turn[1] - cy;
        // The target is the centre plus the corner offset turned 90 degrees and halved: an offset
        // of (40,30) gives (−15,20).
        drag(canvas, turn[0], turn[1], cx - dy / 2, cy + dx / 2);
        shot = draw(second);
        // The delete corner sits opposite the scale corner, through the centre.
        near(new float[]{cx + dy / 2, cy - dx / 2}, spot(shot, DELETE_CORNER));
        near(new float[]{cx - dy / 2, cy + dx / 2}, spot(shot, SCALE_CORNER));
        // A drag on the body moves it.
        drag(canvas, cx, cy, cx + 12, cy + 9);
        // The delete corner shifts by the same (12, 9).
        near(new float[]{cx + dy / 2 + 12, cy - dx / 2 + 9}, spot(draw(second), DELETE_CORNER));

        // A touch on the first sticker outside the small one selects it and brings it to front.
        touch(canvas, MotionEvent.ACTION_DOWN, cx - dx * 0.8f, cy - dy * 0.8f);
        touch(canvas, MotionEvent.ACTION_UP, cx - dx * 0.8f, cy - dy * 0.8f);
        assertSame(first, editor.currentSticker);
        // Brought to front, it is the last child and the last entry in stickerViews.
        assertSame(first, canvas.getChildAt(1));
        assertSame(first, editor.stickerViews.get(1));
        assertNull(spot(draw(second), DELETE_CORNER));
        assertNotNull(spot(draw(first), DELETE_CORNER));

        // Its delete corner removes it from the picture and from stickerViews.
        touch(canvas, MotionEvent.ACTION_DOWN, del[0], del[1]);
        assertEquals(1, canvas.getChildCount());
        assertSame(second, canvas.getChildAt(0));
        assertEquals(1, editor.stickerViews.size());
    }

    /**
     * First and last row in column x with exactly this colour, or -1 for both when there are none.
     */
    private static int[] column(Bitmap b, int x, int color) {
        int top = -1, bottom = -1;
        for (int y = 0; y < b.getHeight(); y++) {
            if (b.getPixel(x, y) == color) {
                if (top < 0) {
                    top = y;
                }
                bottom = y;
            }
        }
        return new int[]{top, bottom};
    }

    @Test
    public void brushPaintsPickedColourAndSizeEraserRemovesClearStartsOverOkBakes() {
        open();
        click(R.id.ll_Brush);
        click(R.id.tv_B_Color);
        // Colour position 2 is expected to be b_color_3, and size position 3 the fourth of six
        // sizes.
        pick((AdapterView<?>) editor.findViewById(R.id.ll_B_Coler_Panel), 2);
        click(R.id.tv_B_Size);
        pick((AdapterView<?>) editor.findViewById(R.id.ll_B_Size_Panel), 3);
        int color = editor.getResources().getColor(R.color.b_color_3);
        View brush = editor.brushCanvas;
        int y = brush.getHeight() / 2;
        drag(brush, 20, y, brush.getWidth() - 20, y);
        int[] line = column(draw(brush), brush.getWidth() / 2, color);
        // Size 4 of six (large to small) is 16 dp wide.
        assertEquals(y, (line[0] + line[1]) / 2, 1);
        // 16 px assumes a density of 1; the 3 px tolerance covers anti-aliased edges.
        assertEquals(16, line[1] - line[0] + 1, 3);

        click(R.id.tv_B_Eraser);
        // Position 0 is the largest eraser, 40 dp, wider than the 16 dp line.
        pick((AdapterView<?>) editor.findViewById(R.id.ll_B_Eraser_Panel), 0);
        drag(brush, 10, y, brush.getWidth() - 10, y);
        // The layer pixel is fully transparent, and the container shows the grey picture through
        // it.
        assertEquals(0, draw(brush).getPixel(brush.getWidth() / 2, y));
        ViewGroup container = editor.findViewById(R.id.fl_Main_Image_Containrs2);
        assertEquals(Color.GRAY, draw(container).getPixel(brush.getWidth() / 2, y));

        click(R.id.tv_B_Color);
        drag(brush, 20, y, brush.getWidth() - 20, y);
        // Clear detaches the canvas and puts a new one in brushCanvas; the stroke drawn just
        // before is gone from the container.
        click(R.id.iv_Brush_Clear);
        assertNull(brush.getParent());
        brush = editor.brushCanvas;
        assertEquals(Color.GRAY, draw(container).getPixel(brush.getWidth() / 2, y));
        drag(brush, 20, y, brush.getWidth() - 20, y);
        // The new canvas still paints b_color_3 because the brush settings are static; Ok bakes
        // its stroke into mainBitmap and detaches the canvas.
        click(R.id.iv_Ok);
        assertNull(brush.getParent());
        assertEquals(color, ImageEditingActivity.mainBitmap.getPixel(brush.getWidth() / 2, y));
    }

    private static Bitmap snapshot(ImageEditingActivity editor) {
        // Null when snapshotView holds no drawable.
        BitmapDrawable d = (BitmapDrawable) editor.snapshotView.getDrawable();
        return d == null ? null : d.getBitmap();
    }

    /** True when bitmap b, drawn with its top left at (x, y), shows in shot. */
    private static boolean stamped(Bitmap shot, Bitmap b, int x, int y) {
        // Compares only fully opaque brush pixels and passes when over 90% of them match exactly;
        // a brush with no opaque pixels never passes.
        int same = 0, opaque = 0;
        for (int j = 0; j < b.getHeight(); j++) {
            for (int i = 0; i < b.getWidth(); i++) {
                if (Color.alpha(b.getPixel(i, j)) == 255) {
                    opaque++;
                    same += shot.getPixel(x + i, y + j) == b.getPixel(i, j) ? 1 : 0;
                }
            }
        }
        return opaque > 0 && same > opaque * 0.9;
    }

    private void tap(float x, float y) {
        touch(editor.drawView, MotionEvent.ACTION_DOWN, x, y);
        touch(editor.drawView, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    @Test
    public void magicBrushStampsTheSetsFourPicturesInTurnKeepsClearsAndBakes() {
        open();
        click(R.id.ll_Magic_Brush);
        AdapterView<?> sets = editor.findViewById(R.id.grid_magic);
        pick(sets, 2);
        Bitmap[] brushes = {ImageEditingActivity.firstBrush, ImageEditingActivity.rotatedSecondBrush,
                ImageEditingActivity.thirdBrush, ImageEditingActivity.fourthBrush};
        // Each tap point is expected to be the top left of its stamp, with the four pictures used
        // in turn.
        int[][] at = {{5, 5}, {105, 105}, {205, 8}, {3, 110}};
        for (int[] p : at) {
            tap(p[0], p[1]);
        }
        View magic = editor.findViewById(R.id.fl_Magic_Brush_Container);
        Bitmap shot = draw(magic);
        for (int i = 0; i < 4; i++) {
            assertTrue("brush " + i, stamped(shot, brushes[i], at[i][0], at[i][1]));
        }

        // A new set keeps the earlier strokes in magic_image.
        pick(sets, 4);
        assertTrue(stamped(snapshot(editor), brushes[3], 3, 110));
        // drawView stays in the magic container after the set changes.
        assertSame(magic, editor.drawView.getParent());

        click(R.id.clear_magic);
        // Clear empties snapshotView and detaches drawView.
        assertNull(snapshot(editor));
        assertNull(editor.drawView.getParent());

        pick(sets, 0);
        tap(40, 40);
        click(R.id.iv_Ok);
        // After Ok, set 0's first picture is in mainBitmap at the tap point.
        assertTrue(stamped(ImageEditingActivity.mainBitmap, ImageEditingActivity.firstBrush, 40, 40));

        // Set 1 records its stroke id like the others, and a long stroke draws without stalling.
        int ids = editor.strokeIds.size();
        pick(sets, 1);
        assertEquals(ids + 1, editor.strokeIds.size());
        touch(editor.drawView, MotionEvent.ACTION_DOWN, 0, 0);
        for (int i = 1; i <= 30; i++) {
            touch(editor.drawView, MotionEvent.ACTION_MOVE, i, i);
        }
        // One onDraw after 30 diagonal moves must take under 150 ms (150_000_000 ns).
        long start = System.nanoTime();
        editor.drawView.onDraw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        assertTrue(System.nanoTime() - start < 150_000_000L);
    }
}
