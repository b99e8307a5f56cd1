package galaxy.photoeditor.Activities;

import galaxy.photoeditor.remote.RemoteRequest;

class LoadExitAppsRunnable implements Runnable {
    final ExitActivity activity;

    LoadExitAppsRunnable(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The callback fills AppLists' exit lists, then shows the apps.
        RemoteRequest.sendRequest("", "galaxy_infotech_exit_1/64", false, new ExitAppsResponseCallback(this));

    }
}
