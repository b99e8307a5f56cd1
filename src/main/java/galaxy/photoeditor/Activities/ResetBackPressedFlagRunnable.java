package galaxy.photoeditor.Activities;

/**
 * Clears MainActivity's backPressedOnce when it runs. The runnable holds the activity, so while it
 * waits in a queue the activity stays referenced.
 */
class ResetBackPressedFlagRunnable implements Runnable {

    private final MainActivity activity;

    ResetBackPressedFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        // Clears backPressedOnce on the activity, and no other state is touched.
        this.activity.backPressedOnce = false;
    }
}
