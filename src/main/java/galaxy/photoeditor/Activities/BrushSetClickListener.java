/*
 * Replaces the drawing layer of the editing screen each time a brush set is picked, and builds the
 * four rotated brush bitmaps that set uses. A tap stores the position in a static field and zeroes
 * DrawView's shared counters. For a handled position it then freezes the container's current look
 * into snapshotView and swaps in a fresh DrawView. The drawables are decoded, scaled and rotated
 * through the activity's one rotationMatrix. This listener only ever adds turns to that matrix, so
 * angles from earlier taps carry into later ones. All state lives in the activity; the listener
 * only reads and overwrites it.
 */
package galaxy.photoeditor.Activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import galaxy.photoeditor.R;
import galaxy.photoeditor.drawing.DrawView;

import java.util.Random;

/**
 * Handles taps on the brush-set list. Positions 0 to 6 each load four drawables (br2 to br8),
 * scale and rotate them into the activity's brush fields, and replace the DrawView after showing a
 * snapshot of magicContainer in snapshotView.
 */
class BrushSetClickListener implements AdapterView.OnItemClickListener {
    /**
     * The activity whose fields this listener reads and overwrites: the brush bitmaps,
     * rotationMatrix, rotationIndex, strokeIds and the views all live there, so the listener holds
     * no state of its own.
     */
    final ImageEditingActivity activity;

    /**
     * Only keeps the reference; nothing is decoded or built until an item is tapped.
     */
    BrushSetClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the position is used; the adapter view, row view and row id are ignored. Positions 0 to
     * 6 each pick one group of four drawables and otherwise run the same steps, with position 1
     * ordering its first steps differently. Any other position still updates selectedBrush, the
     * two frame counters and strokeId, but leaves the views, bitmaps and matrix as they were.
     */
    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        // Written before the if chain, which reads the static field back to choose a branch rather
        // than testing the parameter.
        ImageEditingActivity.selectedBrush = position;
        // Both counters are static, so zeroing them affects every DrawView instance, and it
        // happens for every position, including ones no branch below handles.
        DrawView.frameCount = 0;
        DrawView.animationFrame = 0;
        // A new Random is made on each tap and used once, to draw the stroke id.
        Random random = new Random();
        // Each stroke gets a non-negative random id
        this.activity.strokeId = Math.abs(random.nextInt());
        // Positions 0 and 2 to 6 run identical steps and differ only in the drawable group
        // decoded: br2 for 0, br4 to br8 for 2 to 6. A change to the steps here has to be repeated
        // in each branch to keep them alike.
        if (ImageEditingActivity.selectedBrush == 0) {
            DrawView.animationFrame = 0;
            // The id is appended once per handled tap. Nothing checks whether the list already
            // holds it, so a repeated random value gives a duplicate entry.
            this.activity.strokeIds.add(this.activity.strokeId);
            // The snapshot is taken while the old DrawView is still in magicContainer, so the
            // captured layout still contains it when that view is removed below.
            this.activity.layoutSnapshot = ImageEditingActivity.captureView(this.activity.magicContainer);
            // snapshotView now holds a still bitmap of the container as it looked before this tap.
            this.activity.snapshotView.setImageBitmap(this.activity.layoutSnapshot);
            // Removing the old view before the new one is added keeps a single DrawView in
            // magicContainer. The field is overwritten two steps later, so after that the old view
            // is no longer reachable through the activity.
            this.activity.magicContainer.removeView(this.activity.drawView);
            // postRotate adds a turn about the origin on top of whatever the matrix already holds.
            // The amount is the integer rotationIndex left by the previous tap, used directly as
            // degrees: a value of 3 adds 3 degrees. It is not used here as a position in
            // rotationAngles.
            this.activity.rotationMatrix.postRotate((float) this.activity.rotationIndex);
            // Built with the activity as its context; it is not in the container until the last
            // step of this branch.
            this.activity.drawView = new DrawView(this.activity);
            // Each decode makes a new bitmap that replaces the previous set's bitmap in the same
            // field.
            this.activity.firstBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br2_1);
            this.activity.secondBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br2_2);
            this.activity.thirdBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br2_3);
            this.activity.fourthBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br2_4);
            // Fixed sizes of 70, 45, 60 and 40 pixels square give the four pieces different sizes
            // whatever the drawables' own dimensions. Because width and height are set to the same
            // number, a non-square drawable is stretched to a square.
            this.activity.firstBrush = Bitmap.createScaledBitmap(this.activity.firstBrush, 70, 70, true);
            this.activity.secondBrush = Bitmap.createScaledBitmap(this.activity.secondBrush, 45, 45, true);
            this.activity.thirdBrush = Bitmap.createScaledBitmap(this.activity.thirdBrush, 60, 60, true);
            this.activity.fourthBrush = Bitmap.createScaledBitmap(this.activity.fourthBrush, 40, 40, true);
            // The first piece gets the matrix as it stands after the turn added above. With a
            // rotation in the matrix, the returned bitmap is sized to the rotated bounds: a 70 by
            // 70 bitmap turned 45 degrees comes back about 99 by 99 (70 times the square root of
            // 2), while a 90 degree turn keeps it 70 by 70.
            this.activity.firstBrush = Bitmap.createBitmap(this.activity.firstBrush, 0, 0, this.activity.firstBrush.getWidth(), this.activity.firstBrush.getHeight(), this.activity.rotationMatrix, true);
            // The new index stays in rotationIndex past this tap; the first rotation of the next
            // tap reuses it as degrees.
            this.activity.rotationIndex = ImageEditingActivity.randomInt(0, 12);
            // rotationAngles needs an entry for every value randomInt(0, 12) can return, or this
            // lookup throws ArrayIndexOutOfBoundsException.
            int angle = this.activity.rotationAngles[this.activity.rotationIndex];
            // The 180 degree turn and the looked-up angle are both added to the same matrix, so
            // the second and third pieces carry everything the first piece got plus these two
            // turns.
            this.activity.rotationMatrix.postRotate(180.0f);
            this.activity.rotationMatrix.postRotate((float) angle);
            // For example, start from a matrix holding a plain 0 degree rotation with
            // rotationIndex 3 left from the last tap, so the first piece turns 3 degrees. If the
            // new index were 5 and rotationAngles[5] were 30, this piece turns 3 + 180 + 30 = 213
            // degrees. The result goes to rotatedSecondBrush, and secondBrush stays the unrotated
            // 45 by 45 bitmap.
            this.activity.rotatedSecondBrush = Bitmap.createBitmap(this.activity.secondBrush, 0, 0, this.activity.secondBrush.getWidth(), this.activity.secondBrush.getHeight(), this.activity.rotationMatrix, true);
            // Uses the same matrix as the piece above, so in every branch the second and third
            // pieces share one angle within a tap.
            this.activity.thirdBrush = Bitmap.createBitmap(this.activity.thirdBrush, 0, 0, this.activity.thirdBrush.getWidth(), this.activity.thirdBrush.getHeight(), this.activity.rotationMatrix, true);
            // This index is not stored, so the fourth piece's extra turn cannot be recovered later
            // from the activity's fields.
            angle = this.activity.rotationAngles[ImageEditingActivity.randomInt(0, 12)];
            this.activity.rotationMatrix.postRotate((float) angle);
            // Continuing the example, if this angle were 60, the fourth piece turns 213 + 60 = 273
            // degrees.
            this.activity.fourthBrush = Bitmap.createBitmap(this.activity.fourthBrush, 0, 0, this.activity.fourthBrush.getWidth(), this.activity.fourthBrush.getHeight(), this.activity.rotationMatrix, true);
            // Adds the new index as degrees again. With index 5 the matrix ends at 278 degrees,
            // and the next tap adds 5 more before rotating its first piece. Nothing in this
            // listener resets the matrix, so these turns keep accumulating.
            this.activity.rotationMatrix.postRotate((float) this.activity.rotationIndex);
            // Attaching comes after all four brush fields are assigned, so once the container
            // holds the new view the fields already refer to this set's bitmaps.
            this.activity.magicContainer.addView(this.activity.drawView);
        } else if (ImageEditingActivity.selectedBrush == 1) {
            DrawView.animationFrame = 0;
            this.activity.strokeIds.add(this.activity.strokeId);
            this.activity.layoutSnapshot = ImageEditingActivity.captureView(this.activity.magicContainer);
            this.activity.snapshotView.setImageBitmap(this.activity.layoutSnapshot);
            this.activity.magicContainer.removeView(this.activity.drawView);
            // Unlike the other branches, the new DrawView is built before the matrix is touched.
            // The first turn below uses an index drawn fresh in this tap rather than the one left
            // by the previous tap.
            this.activity.drawView = new DrawView(this.activity);
            // This index only feeds the first turn and is overwritten right after the first piece
            // is rotated, so position 1 draws two indexes per tap.
            this.activity.rotationIndex = ImageEditingActivity.randomInt(0, 12);
            // Position 1 uses the br3 group.
            this.activity.firstBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br3_1);
            this.activity.secondBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br3_2);
            this.activity.thirdBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br3_3);
            this.activity.fourthBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br3_4);
            // Decoding does not read the matrix, so turning it after the decodes gives the same
            // first-piece angle as turning it before them.
            this.activity.rotationMatrix.postRotate((float) this.activity.rotationIndex);
            this.activity.firstBrush = Bitmap.createScaledBitmap(this.activity.firstBrush, 70, 70, true);
            this.activity.secondBrush = Bitmap.createScaledBitmap(this.activity.secondBrush, 45, 45, true);
            this.activity.thirdBrush = Bitmap.createScaledBitmap(this.activity.thirdBrush, 60, 60, true);
            this.activity.fourthBrush = Bitmap.createScaledBitmap(this.activity.fourthBrush, 40, 40, true);
            this.activity.firstBrush = Bitmap.createBitmap(this.activity.firstBrush, 0, 0, this.activity.firstBrush.getWidth(), this.activity.firstBrush.getHeight(), this.activity.rotationMatrix, true);
            // From here on the steps match position 0, including the leftover index added as
            // degrees at the end.
            this.activity.rotationIndex = ImageEditingActivity.randomInt(0, 12);
            int angle = this.activity.rotationAngles[this.activity.rotationIndex];
            this.activity.rotationMatrix.postRotate(180.0f);
            this.activity.rotationMatrix.postRotate((float) angle);
            this.activity.rotatedSecondBrush = Bitmap.createBitmap(this.activity.secondBrush, 0, 0, this.activity.secondBrush.getWidth(), this.activity.secondBrush.getHeight(), this.activity.rotationMatrix, true);
            this.activity.thirdBrush = Bitmap.createBitmap(this.activity.thirdBrush, 0, 0, this.activity.thirdBrush.getWidth(), this.activity.thirdBrush.getHeight(), this.activity.rotationMatrix, true);
            angle = this.activity.rotationAngles[ImageEditingActivity.randomInt(0, 12)];
            this.activity.rotationMatrix.postRotate((float) angle);
            this.activity.fourthBrush = Bitmap.createBitmap(this.activity.fourthBrush, 0, 0, this.activity.fourthBrush.getWidth(), this.activity.fourthBrush.getHeight(), this.activity.rotationMatrix, true);
            this.activity.rotationMatrix.postRotate((float) this.activity.rotationIndex);
            // Attached last, as in position 0, after all four brush fields hold br3 bitmaps.
            this.activity.magicContainer.addView(this.activity.drawView);
        } else if (ImageEditingActivity.selectedBrush == 2) {
            DrawView.animationFrame = 0;
            this.activity.strokeIds.add(this.activity.strokeId);
            this.activity.layoutSnapshot = ImageEditingActivity.captureView(this.activity.magicContainer);
            this.activity.snapshotView.setImageBitmap(this.activity.layoutSnapshot);
            this.activity.magicContainer.removeView(this.activity.drawView);
            this.activity.rotationMatrix.postRotate((float) this.activity.rotationIndex);
            this.activity.drawView = new DrawView(this.activity);
            // Position 2 uses the br4 group; every other step matches position 0.
            this.activity.firstBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br4_1);
            this.activity.secondBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br4_2);
            this.activity.thirdBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br4_3);
            this.activity.fourthBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br4_4);
            this.activity.firstBrush = Bitmap.createScaledBitmap(this.activity.firstBrush, 70, 70, true);
            this.activity.secondBrush = Bitmap.createScaledBitmap(this.activity.secondBrush, 45, 45, true);
            this.activity.thirdBrush = Bitmap.createScaledBitmap(this.activity.thirdBrush, 60, 60, true);
            this.activity.fourthBrush = Bitmap.createScaledBitmap(this.activity.fourthBrush, 40, 40, true);
            this.activity.firstBrush = Bitmap.createBitmap(this.activity.firstBrush, 0, 0, this.activity.firstBrush.getWidth(), this.activity.firstBrush.getHeight(), this.activity.rotationMatrix, true);
            this.activity.rotationIndex = ImageEditingActivity.randomInt(0, 12);
            int angle = this.activity.rotationAngles[this.activity.rotationIndex];
            this.activity.rotationMatrix.postRotate(180.0f);
            this.activity.rotationMatrix.postRotate((float) angle);
            this.activity.rotatedSecondBrush = Bitmap.createBitmap(this.activity.secondBrush, 0, 0, this.activity.secondBrush.getWidth(), this.activity.secondBrush.getHeight(), this.activity.rotationMatrix, true);
            this.activity.thirdBrush = Bitmap.createBitmap(this.activity.thirdBrush, 0, 0, this.activity.thirdBrush.getWidth(), this.activity.thirdBrush.getHeight(), this.activity.rotationMatrix, true);
            angle = this.activity.rotationAngles[ImageEditingActivity.randomInt(0, 12)];
            this.activity.rotationMatrix.postRotate((float) angle);
            this.activity.fourthBrush = Bitmap.createBitmap(this.activity.fourthBrush, 0, 0, this.activity.fourthBrush.getWidth(), this.activity.fourthBrush.getHeight(), this.activity.rotationMatrix, true);
            // Leaves the matrix turned by everything added during this tap, ready for the next
            // one.
            this.activity.rotationMatrix.postRotate((float) this.activity.rotationIndex);
            this.activity.magicContainer.addView(this.activity.drawView);
        } else if (ImageEditingActivity.selectedBrush == 3) {
            DrawView.animationFrame = 0;
            this.activity.strokeIds.add(this.activity.strokeId);
            this.activity.layoutSnapshot = ImageEditingActivity.captureView(this.activity.magicContainer);
            this.activity.snapshotView.setImageBitmap(this.activity.layoutSnapshot);
            this.activity.magicContainer.removeView(this.activity.drawView);
            this.activity.rotationMatrix.postRotate((float) this.activity.rotationIndex);
            this.activity.drawView = new DrawView(this.activity);
            // Position 3 uses the br5 group; every other step matches position 0.
            this.activity.firstBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br5_1);
            this.activity.secondBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br5_2);
            this.activity.thirdBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br5_3);
            this.activity.fourthBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br5_4);
            this.activity.firstBrush = Bitmap.createScaledBitmap(this.activity.firstBrush, 70, 70, true);
            this.activity.secondBrush = Bitmap.createScaledBitmap(this.activity.secondBrush, 45, 45, true);
            this.activity.thirdBrush = Bitmap.createScaledBitmap(this.activity.thirdBrush, 60, 60, true);
            this.activity.fourthBrush = Bitmap.createScaledBitmap(this.activity.fourthBrush, 40, 40, true);
            this.activity.firstBrush = Bitmap.createBitmap(this.activity.firstBrush, 0, 0, this.activity.firstBrush.getWidth(), this.activity.firstBrush.getHeight(), this.activity.rotationMatrix, true);
            this.activity.rotationIndex = ImageEditingActivity.randomInt(0, 12);
            int angle = this.activity.rotationAngles[this.activity.rotationIndex];
            this.activity.rotationMatrix.postRotate(180.0f);
            this.activity.rotationMatrix.postRotate((float) angle);
            this.activity.rotatedSecondBrush = Bitmap.createBitmap(this.activity.secondBrush, 0, 0, this.activity.secondBrush.getWidth(), this.activity.secondBrush.getHeight(), this.activity.rotationMatrix, true);
            this.activity.thirdBrush = Bitmap.createBitmap(this.activity.thirdBrush, 0, 0, this.activity.thirdBrush.getWidth(), this.activity.thirdBrush.getHeight(), this.activity.rotationMatrix, true);
            angle = this.activity.rotationAngles[ImageEditingActivity.randomInt(0, 12)];
            this.activity.rotationMatrix.postRotate((float) angle);
            this.activity.fourthBrush = Bitmap.createBitmap(this.activity.fourthBrush, 0, 0, this.activity.fourthBrush.getWidth(), this.activity.fourthBrush.getHeight(), this.activity.rotationMatrix, true);
            this.activity.rotationMatrix.postRotate((float) this.activity.rotationIndex);
            this.activity.magicContainer.addView(this.activity.drawView);
        } else if (ImageEditingActivity.selectedBrush == 4) {
            DrawView.animationFrame = 0;
            this.activity.strokeIds.add(this.activity.strokeId);
            this.activity.layoutSnapshot = ImageEditingActivity.captureView(this.activity.magicContainer);
            this.activity.snapshotView.setImageBitmap(this.activity.layoutSnapshot);
            this.activity.magicContainer.removeView(this.activity.drawView);
            this.activity.rotationMatrix.postRotate((float) this.activity.rotationIndex);
            this.activity.drawView = new DrawView(this.activity);
            // Position 4 uses the br6 group; every other step matches position 0.
            this.activity.firstBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br6_1);
            this.activity.secondBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br6_2);
            this.activity.thirdBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br6_3);
            this.activity.fourthBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br6_4);
            this.activity.firstBrush = Bitmap.createScaledBitmap(this.activity.firstBrush, 70, 70, true);
            this.activity.secondBrush = Bitmap.createScaledBitmap(this.activity.secondBrush, 45, 45, true);
            this.activity.thirdBrush = Bitmap.createScaledBitmap(this.activity.thirdBrush, 60, 60, true);
            this.activity.fourthBrush = Bitmap.createScaledBitmap(this.activity.fourthBrush, 40, 40, true);
            this.activity.firstBrush = Bitmap.createBitmap(this.activity.firstBrush, 0, 0, this.activity.firstBrush.getWidth(), this.activity.firstBrush.getHeight(), this.activity.rotationMatrix, true);
            this.activity.rotationIndex = ImageEditingActivity.randomInt(0, 12);
            int angle = this.activity.rotationAngles[this.activity.rotationIndex];
            this.activity.rotationMatrix.postRotate(180.0f);
            this.activity.rotationMatrix.postRotate((float) angle);
            this.activity.rotatedSecondBrush = Bitmap.createBitmap(this.activity.secondBrush, 0, 0, this.activity.secondBrush.getWidth(), this.activity.secondBrush.getHeight(), this.activity.rotationMatrix, true);
            this.activity.thirdBrush = Bitmap.createBitmap(this.activity.thirdBrush, 0, 0, this.activity.thirdBrush.getWidth(), this.activity.thirdBrush.getHeight(), this.activity.rotationMatrix, true);
            angle = this.activity.rotationAngles[ImageEditingActivity.randomInt(0, 12)];
            this.activity.rotationMatrix.postRotate((float) angle);
            this.activity.fourthBrush = Bitmap.createBitmap(this.activity.fourthBrush, 0, 0, this.activity.fourthBrush.getWidth(), this.activity.fourthBrush.getHeight(), this.activity.rotationMatrix, true);
            this.activity.rotationMatrix.postRotate((float) this.activity.rotationIndex);
            this.activity.magicContainer.addView(this.activity.drawView);
        } else if (ImageEditingActivity.selectedBrush == 5) {
            DrawView.animationFrame = 0;
            this.activity.strokeIds.add(this.activity.strokeId);
            this.activity.layoutSnapshot = ImageEditingActivity.captureView(this.activity.magicContainer);
            this.activity.snapshotView.setImageBitmap(this.activity.layoutSnapshot);
            this.activity.magicContainer.removeView(this.activity.drawView);
            this.activity.rotationMatrix.postRotate((float) this.activity.rotationIndex);
            this.activity.drawView = new DrawView(this.activity);
            // Position 5 uses the br7 group; every other step matches position 0.
            this.activity.firstBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br7_1);
            this.activity.secondBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br7_2);
            this.activity.thirdBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br7_3);
            this.activity.fourthBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br7_4);
            this.activity.firstBrush = Bitmap.createScaledBitmap(this.activity.firstBrush, 70, 70, true);
            this.activity.secondBrush = Bitmap.createScaledBitmap(this.activity.secondBrush, 45, 45, true);
            this.activity.thirdBrush = Bitmap.createScaledBitmap(this.activity.thirdBrush, 60, 60, true);
            this.activity.fourthBrush = Bitmap.createScaledBitmap(this.activity.fourthBrush, 40, 40, true);
            this.activity.firstBrush = Bitmap.createBitmap(this.activity.firstBrush, 0, 0, this.activity.firstBrush.getWidth(), this.activity.firstBrush.getHeight(), this.activity.rotationMatrix, true);
            this.activity.rotationIndex = ImageEditingActivity.randomInt(0, 12);
            int angle = this.activity.rotationAngles[this.activity.rotationIndex];
            this.activity.rotationMatrix.postRotate(180.0f);
            this.activity.rotationMatrix.postRotate((float) angle);
            this.activity.rotatedSecondBrush = Bitmap.createBitmap(this.activity.secondBrush, 0, 0, this.activity.secondBrush.getWidth(), this.activity.secondBrush.getHeight(), this.activity.rotationMatrix, true);
            this.activity.thirdBrush = Bitmap.createBitmap(this.activity.thirdBrush, 0, 0, this.activity.thirdBrush.getWidth(), this.activity.thirdBrush.getHeight(), this.activity.rotationMatrix, true);
            angle = this.activity.rotationAngles[ImageEditingActivity.randomInt(0, 12)];
            this.activity.rotationMatrix.postRotate((float) angle);
            this.activity.fourthBrush = Bitmap.createBitmap(this.activity.fourthBrush, 0, 0, this.activity.fourthBrush.getWidth(), this.activity.fourthBrush.getHeight(), this.activity.rotationMatrix, true);
            this.activity.rotationMatrix.postRotate((float) this.activity.rotationIndex);
            this.activity.magicContainer.addView(this.activity.drawView);
        } else if (ImageEditingActivity.selectedBrush == 6) {
            DrawView.animationFrame = 0;
            this.activity.strokeIds.add(this.activity.strokeId);
            this.activity.layoutSnapshot = ImageEditingActivity.captureView(this.activity.magicContainer);
            this.activity.snapshotView.setImageBitmap(this.activity.layoutSnapshot);
            this.activity.magicContainer.removeView(this.activity.drawView);
            this.activity.rotationMatrix.postRotate((float) this.activity.rotationIndex);
            this.activity.drawView = new DrawView(this.activity);
            // Position 6 uses the br8 group; every other step matches position 0.
            this.activity.firstBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br8_1);
            this.activity.secondBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br8_2);
            this.activity.thirdBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br8_3);
            this.activity.fourthBrush = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.br8_4);
            this.activity.firstBrush = Bitmap.createScaledBitmap(this.activity.firstBrush, 70, 70, true);
            this.activity.secondBrush = Bitmap.createScaledBitmap(this.activity.secondBrush, 45, 45, true);
            this.activity.thirdBrush = Bitmap.createScaledBitmap(this.activity.thirdBrush, 60, 60, true);
            this.activity.fourthBrush = Bitmap.createScaledBitmap(this.activity.fourthBrush, 40, 40, true);
            this.activity.firstBrush = Bitmap.createBitmap(this.activity.firstBrush, 0, 0, this.activity.firstBrush.getWidth(), this.activity.firstBrush.getHeight(), this.activity.rotationMatrix, true);
            this.activity.rotationIndex = ImageEditingActivity.randomInt(0, 12);
            int angle = this.activity.rotationAngles[this.activity.rotationIndex];
            this.activity.rotationMatrix.postRotate(180.0f);
            this.activity.rotationMatrix.postRotate((float) angle);
            this.activity.rotatedSecondBrush = Bitmap.createBitmap(this.activity.secondBrush, 0, 0, this.activity.secondBrush.getWidth(), this.activity.secondBrush.getHeight(), this.activity.rotationMatrix, true);
            this.activity.thirdBrush = Bitmap.createBitmap(this.activity.thirdBrush, 0, 0, this.activity.thirdBrush.getWidth(), this.activity.thirdBrush.getHeight(), this.activity.rotationMatrix, true);
            angle = this.activity.rotationAngles[ImageEditingActivity.randomInt(0, 12)];
            this.activity.rotationMatrix.postRotate((float) angle);
            this.activity.fourthBrush = Bitmap.createBitmap(this.activity.fourthBrush, 0, 0, this.activity.fourthBrush.getWidth(), this.activity.fourthBrush.getHeight(), this.activity.rotationMatrix, true);
            this.activity.rotationMatrix.postRotate((float) this.activity.rotationIndex);
            // Position 6 is the last handled one. A higher or negative position reaches the end of
            // the method with the old DrawView still in place and the matrix unchanged.
            this.activity.magicContainer.addView(this.activity.drawView);
        }
    }
}
