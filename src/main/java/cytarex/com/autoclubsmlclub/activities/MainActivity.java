/*
 * Runs the app's main screen. The navigation drawer reports picks to onItemSelected, which either
 * switches the ViewAnimator between its home page (child 0) and map page (child 1) or puts the
 * call or forums fragment in the container. Location updates are requested in onCreate and again
 * when the map is picked. The first fix that arrives after onMapReady has stored the map resets
 * the marker lists, asks the server through Uploader for nearby tracks, moves the camera, and
 * stops the updates. markers and markerNames collect what addMarkers draws. onStart and onStop
 * open and close an app-indexing session on apiClient.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.api.Uploader;
import cytarex.com.autoclubsmlclub.fragments.CallFragment;
import cytarex.com.autoclubsmlclub.fragments.ForumsFragment;
import cytarex.com.autoclubsmlclub.navigationdrawer.DrawerItemListener;
import cytarex.com.autoclubsmlclub.navigationdrawer.NavigationDrawerFragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as the drawer listener, the location listener and the map-ready callback, so
 * all three kinds of events read and write the fields below on the main thread.
 */
public class MainActivity extends AppCompatActivity implements DrawerItemListener, LocationListener, OnMapReadyCallback {

    public com.a.a.b_2 apiHandler = null;
    public Toolbar toolbar;
    public NavigationDrawerFragment drawerFragment;
    /**
     * Becomes true once onLocationChanged has handled a fix, and stays true.
     */
    boolean locationFixed;
    /**
     * markers and markerNames run in parallel: index i in both belongs to the same track.
     * addMarkers treats markers.size() as the count of tracks already drawn. Both lists are
     * rebuilt empty on each handled fix and whenever the map item is picked.
     */
    ArrayList markers;
    ArrayList markerNames;
    JSONArray tracks;
    /**
     * Created hidden on the first handled fix and only moved on later fixes, so at most one such
     * marker exists.
     */
    Marker userMarker;
    /**
     * Stays null until onMapReady, and onLocationChanged does nothing while it is null.
     */
    GoogleMap map;
    CallFragment callFragment;
    ForumsFragment forumsFragment;
    /**
     * Assigned in onCreate and again when the map item is picked; onLocationChanged and onDestroy
     * call removeUpdates on it.
     */
    public LocationManager locationManager;
    LocationListener locationListener;
    JSONObject trackResponse;
    /**
     * The "userdata" preferences. Whether the key "main" is present decides if the login screen
     * opens, "apikey" and "hash" go into the track request, and picking item 5 clears the whole
     * file.
     */
    SharedPreferences prefs;
    ViewAnimator viewAnimator;
    private Location lastLocation;
    private GoogleApiClient apiClient;

    /**
     * Builds the map request URL from the fix's longitude and latitude plus the saved apikey and
     * hash, each an empty string if absent. The outcome of the request is handed to UsersCallback.
     * The method returns whatever trackResponse holds at the moment of the call.
     */
    private JSONObject fetchTrackData(Location location) {
        SharedPreferences prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        Uploader.upload(getString(R.string.domen) + "map/1/1000000000000/0/100?plong=" + location.getLongitude() + "&plat=" + location.getLatitude() + "&apikey=" + prefs.getString("apikey", "") + "&hash=" + prefs.getString("hash", ""), null, null, new UsersCallback(MainActivity.this));
        return trackResponse;
    }

    /**
     * Draws only tracks past the ones already counted in markers, so calling it again with a
     * longer array adds just the new tail.
     */
    void addMarkers(JSONArray tracks) {
        for (int i = 0; i < tracks.length(); i++) {
            // Example: with 3 markers and 5 tracks, indices 0 to 2 are skipped and only 3 and 4
            // are added.
            if (markers.size() <= i) {
                try {
                    // Casts track_lat and track_long straight to double, so these values are
                    // expected to be JSON numbers held as doubles. The title and markerNames both
                    // use forum_username.
                    LatLng point = new LatLng((double) tracks.getJSONObject(i).get("track_lat"), (double) tracks.getJSONObject(i).get("track_long"));
                    Marker marker = map.addMarker(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.sedan))
                            .position(point)
                            .title(tracks.getJSONObject(i).getString("forum_username")
                            ));
                    // A JSONException on this entry skips it without adding to either list, so
                    // markers.size() stays put and the next index is still treated as new.
                    markers.add(marker);
                    markerNames.add(tracks.getJSONObject(i).getString("forum_username"));
                } catch (JSONException e) {

                }


            }

        }

    }

    /**
     * Builds an SOS prompt from the input_dialog layout. The title field takes the current text of
     * the drawer header's username view, and the message field gets a hint. The send button gets a
     * NoOpDialogListener and the cancel button a ResetTitleListener.
     */
    public void showCallDialog() {
        LayoutInflater li = LayoutInflater.from(MainActivity.this);
        View promptsView = li.inflate(R.layout.input_dialog, null);
        TextView titleView = promptsView.findViewById(R.id.dialogTitle);
        titleView.setText("Напишите причину экстренного вызова");
        EditText titleEdittext = promptsView.findViewById(R.id.titleDialog);
        EditText messageEdittext = promptsView.findViewById(R.id.messageDialog);
        titleEdittext.setText(((TextView) findViewById(R.id.txtUsername)).getText());
        messageEdittext.setHint("Причина, например \"пробил колесо\"");
        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
        alertDialogBuilder.setView(promptsView);
        // Not cancelable, so back or a touch outside leaves the dialog open; only its two buttons
        // close it.
        alertDialogBuilder.setCancelable(false)
                .setPositiveButton("Отправить",
                        new NoOpDialogListener(this))
                .setNegativeButton("Отмена",
                        new ResetTitleListener(this));
        alertDialogBuilder.create().show();
        // Focus is changed after show(): the copied title can't be edited and the message field
        // takes input.
        titleEdittext.setFocusable(false);
        messageEdittext.setFocusable(true);
    }

    /**
     * Positions 0 and 1 switch ViewAnimator pages, 2 and 3 show fragments, 4 opens the SOS dialog,
     * and 5 logs out to the brand picker. Any other position only removes the fragments. Nothing
     * happens if viewAnimator or toolbar is still null.
     */
    @Override
    public void onItemSelected(int position) {
        if (viewAnimator != null && toolbar != null) {
            // Both fragments are removed before each pick so a page switch doesn't leave one over
            // the ViewAnimator. Any exception from a removal is swallowed, so one failed removal
            // doesn't stop the other.
            try {
                getFragmentManager().beginTransaction().remove(callFragment).commit();
            } catch (Exception e) {
            }
            try {
                getFragmentManager().beginTransaction().remove(forumsFragment).commit();
            } catch (Exception e) {
            }
        }
        if (viewAnimator != null && toolbar != null) {
            switch (position) {
                case 0:
                    viewAnimator.setDisplayedChild(0);
                    toolbar.setTitle(getString(R.string.app_name));
                    break;
                case 1:
                    viewAnimator.setDisplayedChild(1);
                    toolbar.setTitle(getString(R.string.map));
                    // Asks both providers for updates with zero minimum time and distance so a fix
                    // comes as soon as possible. onLocationChanged cancels them after handling
                    // one. A missing permission is ignored.
                    this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    try {
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
                    } catch (SecurityException e) {

                    }
                    // Emptied so the next addMarkers call counts from zero and treats every track
                    // as new.
                    markers = new ArrayList();
                    markerNames = new ArrayList();

                    break;
                case 2:
                    showFragment(callFragment, "1");
                    break;
                case 3:
                    toolbar.setTitle(getString(R.string.app_name));
                    showFragment(forumsFragment, "1");
                    break;
                case 4:
                    toolbar.setTitle(getString(R.string.SOS));
                    showCallDialog();
                    break;
                case 5:
                    // commit() writes at once, so "main", "apikey", "hash" and everything else are
                    // gone before ChoiseMyMark opens.
                    prefs.edit().clear().commit();
                    Intent choise = new Intent(this, ChoiseMyMark.class);
                    startActivity(choise);
                    break;
            }
        }
    }

    /**
     * Pops the whole back stack, including every named entry, before adding the new fragment. At
     * most one entry, named by back, is ever on the stack after this call.
     */
    public void showFragment(Fragment fragment, String back) {
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack(back).commit();
    }

    /**
     * Stores the map, so fixes that arrive from now on are handled. It turns on zoom controls and
     * the my-location layer with its button, and sends marker taps to a MarkerClickListener bound
     * to this activity.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setZoomControlsEnabled(true);
        map.setMyLocationEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.setOnMarkerClickListener(new MarkerClickListener(this));

    }

    /**
     * Left empty, so back on this screen neither pops the fragment back stack nor closes the
     * activity.
     */
    @Override
    public void onBackPressed() {
    }


    /**
     * Wires the toolbar, drawer, header, location updates, map and indexing client. Setup runs in
     * full even when the login screen is started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar_actionbar);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        // Make sure the toolbar exists in the activity and is not null
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        callFragment = new CallFragment();
        forumsFragment = new ForumsFragment();
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        viewAnimator = ((ViewAnimator) findViewById(R.id.sample_output));
        // With no "main" key the login activity is started on top; otherwise the home page is
        // shown.
        if (!prefs.contains("main")) {
            Intent loginIntent = new Intent(this, login.class);
            startActivity(loginIntent);
        } else {
            viewAnimator.setDisplayedChild(0);
        }

        drawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.fragment_drawer);
        // setUp needs the drawer fragment and the DrawerLayout already in the layout; the header
        // click goes to a HomeClickListener and both header texts start empty.
        drawerFragment.setUp(R.id.fragment_drawer, (DrawerLayout) findViewById(R.id.drawer), toolbar);
        drawerFragment.hideBackButton();
        RelativeLayout headerLayout = findViewById(R.id.navigationHeader);
        headerLayout.setOnClickListener(new HomeClickListener(this));
        TextView txtHeaderName = findViewById(R.id.txtUsername);
        TextView txtHeaderEmail = findViewById(R.id.txtUserEmail);
        txtHeaderEmail.setText("");
        txtHeaderName.setText("");
        toolbar.setTitle(getString(R.string.app_name));

        // Updates from both providers with a 30000 ms minimum interval. Any exception, including a
        // missing permission, is swallowed and leaves the screen without location updates.
        try {
            this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 30000, 0, this);
            this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 30000, 0, this);
        } catch (SecurityException e) {

        } catch (Exception e) {

        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // map stays null until onMapReady runs; onLocationChanged skips a fix that comes before it,
        // and updates stay on until the next one.
        mapFragment.getMapAsync(this);

        ScrollView scroll = findViewById(R.id.mainscroll);
        me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpOverScroll(scroll);

        // Built for the App Indexing API only; it is connected in onStart and disconnected in
        // onStop.
        apiClient= new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();


    }

    /**
     * Handles one fix. It resets the marker lists, requests tracks around the fix, stops the
     * updates, places or moves userMarker, and swings the camera onto the fix.
     */
    @Override
    public void onLocationChanged(final Location location) {
        if (map == null)
            return;
        locationListener = this;
        lastLocation = location;
        markers = new ArrayList();
        markerNames = new ArrayList();
        fetchTrackData(location);
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // First jumps to zoom 5 so the animation below starts near the fix; example: a fix at
        // 55.75, 37.62 jumps there at zoom 5, then animates to zoom 10 at tilt 90.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 5));
        try {
            // Updates stop after this first handled fix; only picking the map item or recreating
            // the activity asks for more.
            locationManager.removeUpdates(this);
        } catch (SecurityException e) {

        }
        locationFixed = true;
        if (userMarker == null) {
            userMarker = map.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.sedan))
                    .position(latLng)
                    .visible(false));
        } else {
            userMarker.setPosition(latLng);
        }
        CameraPosition cameraPosition = CameraPosition.builder()
                .target(latLng)      // Sets the center of the map to location user
                .zoom(10)
                .tilt(90)
                .build();               // Creates a CameraPosition from the builder
        // The 2000 ms animation runs with no callback. After it, map my-location changes go to a
        // MapLocationListener bound to this activity.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 2000, null);
        map.setOnMyLocationChangeListener(new MapLocationListener(this));

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Connects apiClient and starts an indexing view action for the main page. Any exception from
     * the start call is swallowed.
     */
    @Override
    public void onStart() {
        super.onStart();

        apiClient.connect();
        Action action = Action.newAction(
                "http://schema.org/ViewAction",
                "Main Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://cytarex.com.autoclubsmlclub/http/host/path")
        );
        try {
            AppIndex.AppIndexApi.start(apiClient, action);
        }catch (Exception e){}
    }

    /**
     * Removes the location updates still asked for, as when no fix came.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            locationManager.removeUpdates(this);
        } catch (SecurityException e) {

        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Builds an action with the same values as onStart so the session it opened is the one
        // that ends. end comes before disconnect, and any exception skips both quietly.
        Action action = Action.newAction(
                "http://schema.org/ViewAction",
                "Main Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://cytarex.com.autoclubsmlclub/http/host/path")
        );
        try {
            AppIndex.AppIndexApi.end(apiClient, action);
            apiClient.disconnect();
        }catch (Exception e){}

    }
}
