package galaxy.photoeditor.drawing;

import android.graphics.Canvas;

import galaxy.photoeditor.Activities.ImageEditingActivity;

public class DrawPoint {
	public final float posX;
	public final float posY;

	public DrawPoint(float x, float y) {
		posX = x;
		posY = y;
	}

	public float getX() {
		return posX;
	}
	
    /**
     * SleepTask runs on a thread of its own, so the UI thread is not blocked during onDraw.
     */
    public void pause(int pause) {
    	new Thread(new SleepTask(this, pause)).start();
    }

	// cycles through four bitmaps so consecutive points animate
	public void draw(Canvas canvas) {
		// The frame continues from the value the previous point left.
		if (DrawView.animationFrame == 0) {
			DrawView.animationFrame = 1;
			this.pause(10);
			canvas.drawBitmap(ImageEditingActivity.firstBrush, this.getX(),
					this.getY(), null);
		} else if (DrawView.animationFrame == 1) {
			DrawView.animationFrame = 2;
			this.pause(10);
			canvas.drawBitmap(ImageEditingActivity.rotatedSecondBrush, this.getX(),
					this.getY(), null);
		} else if (DrawView.animationFrame == 2) {
			DrawView.animationFrame = 3;
			this.pause(10);
			canvas.drawBitmap(ImageEditingActivity.thirdBrush, this.getX(),
					this.getY(), null);
		}else if (DrawView.animationFrame == 3) {
			DrawView.animationFrame = 0;
			this.pause(10);
			canvas.drawBitmap(ImageEditingActivity.fourthBrush, this.getX(),
					this.getY(), null);
		}  else {
			System.gc();
		}
	}

	public float getY() {
		return posY;
	}

	@Override
	public String toString() {
		return this.posX + ", " + this.posY + ", ";
	}
}
