/*
 * Handles marker taps on the main map by finding the marker's title in markerNames and reading the
 * track at the same index of the tracks array. It returns false, so the map's default marker
 * behavior still runs.
 */
package cytarex.com.autoclubsmlclub.activities;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.json.JSONException;
import org.json.JSONObject;

class MarkerClickListener implements GoogleMap.OnMarkerClickListener {

    final MainActivity activity;

    MarkerClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        if (activity.markerNames.contains(marker.getTitle())) {
            try {
                // markerNames and tracks must share indexes; with duplicate titles, indexOf takes
                // the first match.
                JSONObject currentTrack = activity.tracks.getJSONObject(activity.markerNames.indexOf(marker.getTitle()));

                String link = currentTrack.getString("forum_userid");

            } catch (JSONException e) {
            }
        }
        return false;

    }
}
