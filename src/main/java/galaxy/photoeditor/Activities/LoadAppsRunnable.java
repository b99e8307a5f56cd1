package galaxy.photoeditor.Activities;

import galaxy.photoeditor.remote.RemoteRequest;

class LoadAppsRunnable implements Runnable {
    final MainActivity activity;

    LoadAppsRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // The callback fills AppLists' more-app lists and then the grid.
        RemoteRequest.sendRequest("", "galaxy_inofotech_spalsh_1/64", false, new AppsResponseCallback(this));

    }
}
