package galaxy.photoeditor.Activities;

class ResetAdsFlagRunnable implements Runnable {

    private final MainActivity activity;

    ResetAdsFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        // Clears adsFlag on the activity, and no other state is touched.
        this.activity.adsFlag = false;
    }
}
