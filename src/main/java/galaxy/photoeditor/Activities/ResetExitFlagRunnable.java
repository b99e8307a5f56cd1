/*
 * Clears the exit activity's exitPending flag each time this runnable is run.
 */
package galaxy.photoeditor.Activities;

class ResetExitFlagRunnable implements Runnable {
    private final ExitActivity activity;

    ResetExitFlagRunnable(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.exitPending = false;
    }
}
