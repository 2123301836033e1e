/*
 * Upload listener that parses the server's JSON reply. If the error field equals the string
 * "true", it toasts the reply's messages. Otherwise it stores the users array on the main screen
 * and places markers for it.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.api.UploadListener;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class UsersCallback implements UploadListener {

    final MainActivity activity;

    UsersCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(Integer percentage) {
    }

    @Override
    public void onFinished(String response) {
        try {
            // The parsed object is kept on the activity even when it reports an error.
            activity.trackResponse = new JSONObject(response);
            if ("true".equals(activity.trackResponse.optString("error"))) {
                Toast.makeText(activity.getBaseContext(), activity.trackResponse.optString("messages"), Toast.LENGTH_SHORT).show();
            } else {
                // If the users array is absent, a JSONException is thrown here, so tracks and
                // markers keep their previous values.
                activity.tracks = activity.trackResponse.getJSONArray("users");
                activity.addMarkers(activity.trackResponse.getJSONArray("users"));
            }

        } catch (JSONException e) {

        }
    }
}
