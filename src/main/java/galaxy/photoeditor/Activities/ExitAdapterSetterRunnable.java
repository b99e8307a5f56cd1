/*
 * Installs the given ExitAppsAdapter on ExitActivity's appGrid when run, so the grid update can be
 * handed off and executed as its own task.
 */
package galaxy.photoeditor.Activities;

import galaxy.photoeditor.adapters.ExitAppsAdapter;

class ExitAdapterSetterRunnable implements Runnable {
    private final ExitActivity activity;
    private final ExitAppsAdapter adapter;

    ExitAdapterSetterRunnable(ExitActivity activity, ExitAppsAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.activity.appGrid.setAdapter(this.adapter);
    }
}
