/*
 * Installs the given AppStoreAdapter on MainActivity's moreAppsGrid when run, so the grid update
 * can be handed off and executed as its own task.
 */
package galaxy.photoeditor.Activities;

import galaxy.photoeditor.adapters.AppStoreAdapter;

class AdapterSetterRunnable implements Runnable{
    private final MainActivity activity;
    private final AppStoreAdapter adapter;

    AdapterSetterRunnable(MainActivity activity, AppStoreAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.activity.moreAppsGrid.setAdapter(this.adapter);
    }
}
