package galaxy.photoeditor.Activities;

import galaxy.photoeditor.remote.RemoteRequest;

class LoadExitAppsRunnable implements Runnable {
    final ExitActivity activity;

    LoadExitAppsRunnable(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The callback fills AppData's exit lists, then shows the sticker dialog.
        RemoteRequest.sendRequest("", "galaxy_infotech_exit_1/64", false, new ExitAppsResponseCallback(this));

    }
}
