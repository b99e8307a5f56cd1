/*
 * Runnable that sleeps pause milliseconds on the thread running it; an interrupt is printed, not
 * rethrown.
 */
package galaxy.photoeditor.drawing;

 class SleepTask implements Runnable {
	final int pause;
	final DrawPoint point;

	SleepTask(DrawPoint point, int pause ) {
		this.point = point;
		this.pause = pause;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(pause);
		} catch (InterruptedException ex) {
			{
				ex.printStackTrace();
			}
		}
	}
}
