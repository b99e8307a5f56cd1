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
     * Thread.run executes SleepTask on the calling thread, so this blocks the UI thread during
     * onDraw for pause milliseconds.
     */
    public void pause(int pause) {
    	new Thread(new SleepTask(this, pause)).run();
    }

	// cycles through four bitmaps so consecutive points animate
	public void draw(Canvas canvas) {
		// Each point sleeps 10 ms, so 50 points block one onDraw for about 500 ms. The frame
		// continues from the value the previous point left.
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
