/*
 * Handles the reply to the exit app-list request by adding an icon URL, name and link to the
 * shared exit lists for each entry of the JSON data array, then calling the activity's showApps
 * once the whole array is read. A JSONException, such as a missing data key or entry field, skips
 * showApps and leaves earlier entries in the lists; onError does nothing.
 */
package galaxy.photoeditor.Activities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import galaxy.photoeditor.data.AppLists;
import galaxy.photoeditor.remote.RemoteRequest;

/**
 * Same parsing as the main list, but into AppLists' exit lists and without reading the link
 * fields.
 */
class ExitAppsResponseCallback implements galaxy.photoeditor.remote.ResponseListener {

    private final LoadExitAppsRunnable loader;

    ExitAppsResponseCallback(LoadExitAppsRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void onResponse(int code, String res) {
        System.out.println("Response-" + res);
        System.out.println("Code-" + code);
        try {
            JSONObject jObj = new JSONObject(res);


            JSONArray jsonArray = jObj.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String name = jsonObject.getString("application_name");
                String link = jsonObject.getString("application_link");
                // The icon URL joins the base URL, a fixed images path and the entry's file name,
                // so an icon value of "x.png" gives getBaseUrl() + "diversity2/images/x.png".
                String icon = RemoteRequest.getBaseUrl() + "diversity2/images/" + jsonObject.getString("icon");

                System.out.println("photo_url -" + name);
                System.out.println("photo_url -" + link);
                System.out.println("photo_url -" + icon);

                // Appended together so exitAppLinks.get(position) matches the grid entry. The lists
                // are not cleared here.
                AppLists.exitAppIcons.add(icon);
                AppLists.exitAppNames.add(name);
                AppLists.exitAppLinks.add(link);
            }
            this.loader.activity.showApps();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onError(int code, String res) {

    }


}
