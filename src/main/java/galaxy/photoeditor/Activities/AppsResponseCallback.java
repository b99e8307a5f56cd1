/*
 * Handles the reply to the main app-list request by reading two page links and a data array from
 * the JSON body, adding one item to the shared AppLists for each array entry, and then asking the
 * activity to show the list. A JSONException stops parsing where it occurs, so entries added so
 * far stay and loadMoreAppsList is not called.
 */
package galaxy.photoeditor.Activities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import galaxy.photoeditor.Views.LinkHolder;
import galaxy.photoeditor.data.AppLists;
import galaxy.photoeditor.remote.RemoteRequest;

/**
 * Parses the main app list into AppLists' parallel icon, name and link lists.
 */
class AppsResponseCallback implements galaxy.photoeditor.remote.ResponseListener {
    private final LoadAppsRunnable loader;

    AppsResponseCallback(LoadAppsRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void onResponse(int code, String res) {
        System.out.println("Response-" + res);
        System.out.println("Code-" + code);
        try {
            JSONObject jObj = new JSONObject(res);


            // get throws JSONException when either key is absent, which ends parsing before any
            // entry is added; both values are stored in static fields of LinkHolder.
            LinkHolder.acLink = (String) jObj.get("ac_link");
            LinkHolder.privacyLink = (String) jObj.get("privacy_link");
            JSONArray jsonArray = jObj.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String name = jsonObject.getString("application_name");
                String link = jsonObject.getString("application_link");
                // For an icon value of "a.png", this gives getBaseUrl() +
                // "diversity2/images/a.png".
                String icon = RemoteRequest.getBaseUrl() + "diversity2/images/" + jsonObject.getString("icon");

                System.out.println("photo_url -" + name);
                System.out.println("photo_url -" + link);
                System.out.println("photo_url -" + icon);
                // The three adds run together for each entry, so index i in every list describes
                // the same app; nothing here clears the lists, so a later reply appends after
                // earlier entries.
                AppLists.moreAppIcons.add(icon);
                AppLists.moreAppNames.add(name);
                AppLists.moreAppLinks.add(link);

            }

            // An empty data array still reaches this call, with no entries added.
            this.loader.activity.loadMoreAppsList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors are ignored, so the lists stay as they were and the grid is not filled.
     */
    @Override
    public void onError(int code, String res) {

    }


}
