package cytarex.com.autoclubsmlclub.activities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Map marker click handler that looks up the track matching the marker's title.
 */
class MarkerClickListener implements com.google.android.gms.maps.g {

    final MainActivity activity;

    MarkerClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public boolean a(com.google.android.gms.maps.model.d marker) {

        // Only markers whose title is in markerNames are looked up. That list and tracks must
        // share the same indices.
        if (activity.markerNames.contains(marker.a())) {
            try {
                String name = marker.a();
                int trackPos = activity.markerNames.indexOf(name);
                JSONObject currentTrack = activity.tracks.getJSONObject(activity.markerNames.indexOf(marker.a()));

                String link = currentTrack.getString("forum_userid");

            } catch (JSONException e) {
            }
        }
        // Returns false, so the map still does its default marker handling.
        return false;

    }
}
