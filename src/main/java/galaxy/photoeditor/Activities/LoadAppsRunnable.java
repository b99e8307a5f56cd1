package galaxy.photoeditor.Activities;

import galaxy.photoeditor.remote.RemoteRequest;

class LoadAppsRunnable implements Runnable {
    final MainActivity activity;

    LoadAppsRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // The callback fills AppLists' main lists and then builds the footer buttons.
        RemoteRequest.sendRequest("", "galaxy_inofotech_spalsh_1/64", false, new AppsResponseCallback(this));

    }
}
