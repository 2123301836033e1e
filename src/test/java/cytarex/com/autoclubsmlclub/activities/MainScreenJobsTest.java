/*
 * Drives MainActivity under Robolectric against the test server from ServerTest, checking what the
 * launch, each drawer row, the back key and the toolbar button lead to. Each test builds a new
 * activity, sometimes after saveLogin stores credentials. It then taps a drawer row by child index
 * (0 home, 1 map, 2 services, 4 SOS, 5 logout) and idles the main looper so the click's work is
 * done before the asserts. Data the screen loads in the background is awaited with waitFor, and
 * counts that depend on server data are read back with server.call.
 */
package cytarex.com.autoclubsmlclub.activities;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.ServerTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

/** The main screen, its drawer and what each drawer item opens. */
public class MainScreenJobsTest extends ServerTest {

    /**
     * Reads the current text of the TextView with this id under any view, such as a drawer or
     * catalog row; the cast throws ClassCastException if the id belongs to another kind of view.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Looks through the activity's whole window, so ids in the drawer header and in the page
     * content are both found.
     */
    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A tap on the drawer row at position. */
    static void clickDrawer(MainActivity activity, int position) {
        ((RecyclerView) activity.findViewById(R.id.drawerList)).getChildAt(position).performClick();
        // Idling the main looper runs what the click posted, so the caller sees the new page,
        // dialog or started activity. getChildAt counts laid-out rows, so position matches the
        // drawer order only while the list is not scrolled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startOpensLoginOnTopAndListsTheDrawer() {
        // No login is saved, so the activity starts the login screen over itself, yet the drawer
        // is still filled.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(login.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        RecyclerView drawer = activity.findViewById(R.id.drawerList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < drawer.getChildCount(); i++)
            rows.add(text(drawer.getChildAt(i), R.id.item_name));
        // This order fixes the positions that clickDrawer is given in the tests below.
        assertEquals(Arrays.asList("Главная", "Карта", "Сервисы", "Форум", "SOS", "Выйти"), rows);
    }

    @Test
    public void homeShowsTheProfileAndTheDrawerHeader() {
        saveLogin("ivan", "ivan123");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait ends once count2, the participated-topic total, is filled; the other fields are
        // checked after it.
        waitFor(() -> !text(activity, R.id.count2).isEmpty());

        // Expected counts come from the same server calls the screen makes, with the same
        // arguments, so the asserts follow the server's data instead of fixed numbers.
        Map<?, ?> user = (Map<?, ?>) server.call(null, "login", "ivan".getBytes(UTF_8), "ivan123".getBytes(UTF_8));
        Map<?, ?> topics = (Map<?, ?>) server.call("ivan", "get_participated_topic", "ivan".getBytes(UTF_8), 0, 10, "1");
        // tvMyname joins the user name and the role with a newline.
        assertEquals("ivan\nАдминистратор", text(activity, R.id.tvMyname));
        assertEquals(String.valueOf(user.get("post_count")), text(activity, R.id.count1));
        assertEquals(String.valueOf(topics.get("total_topic_num")), text(activity, R.id.count2));
        assertEquals("Форум автоклуба", text(activity, R.id.count3));
        assertEquals("ivan", text(activity, R.id.txtUsername));
        assertEquals("ivan@smlclub.ru", text(activity, R.id.txtUserEmail));
    }

    @Test
    public void mapShowsTheFixAndTheOtherUsers() {
        // The controller is kept so that this same activity can be paused, stopped and destroyed
        // at the end.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        ShadowLocationManager location = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(55.75);
        fix.setLongitude(37.62);
        fix.setTime(System.currentTimeMillis());
        // A fix that comes before the map is ready is skipped, and the updates stay on.
        GoogleMap ready = activity.map;
        // A null map imitates a fix arriving before the map is ready; the saved map is handed back
        // through onMapReady afterwards.
        activity.map = null;
        location.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // The listener must still be registered after the skipped fix, or the fix sent on the map
        // page would never reach the screen.
        assertFalse(location.getLocationUpdateListeners().isEmpty());
        activity.onMapReady(ready);

        clickDrawer(activity, 1);
        // Drawer row 1 switches sample_output to its child at index 1, the map page.
        assertEquals(1, ((ViewAnimator) activity.findViewById(R.id.sample_output)).getDisplayedChild());
        location.simulateLocation(fix);
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // Five markers: the user's own one at the fix, plus one for each of the four other users
        // on the server.
        waitFor(() -> map[0].getMarkers().size() == 5);

        assertEquals(55.75, map[0].getCameraPosition().target.latitude, 1e-9);
        assertEquals(37.62, map[0].getCameraPosition().target.longitude, 1e-9);
        // The camera centres on the fix at zoom 10.
        assertEquals(10, map[0].getCameraPosition().zoom, 0);
        Marker own = map[0].getMarkers().get(0);
        assertEquals(55.75, own.getPosition().latitude, 1e-9);
        // The own marker sits at the fix but is hidden. The other four carry user names as titles
        // and are compared as a set, so their order does not matter.
        assertFalse(own.isVisible());
        HashSet<String> titles = new HashSet<>();
        for (Marker marker : map[0].getMarkers().subList(1, 5))
            titles.add(marker.getTitle());
        assertEquals(new HashSet<>(Arrays.asList("ivan", "olga", "sergey", "dima")), titles);

        // Closed before a fix: the updates asked for go with the screen.
        clickDrawer(activity, 1);
        screen.pause().stop().destroy();
        // Destroying the activity must remove every location listener, including the one requested
        // when the map page was opened again.
        assertTrue(location.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void servicesOpenTheCatalogAndGoBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDrawer(activity, 2);
        ViewAnimator pages = activity.findViewById(R.id.viewAnimatorCall);
        RecyclerView services = activity.findViewById(R.id.rvservices);
        // The services page has three rows; the middle one at index 1 switches viewAnimatorCall to
        // the catalog page.
        assertEquals(3, services.getChildCount());
        assertEquals("Техническая помощь", text(services.getChildAt(0), R.id.title_service));
        assertEquals("Организации", text(services.getChildAt(2), R.id.title_service));

        View row = services.getChildAt(1);
        // tap sends a touch to the list itself at the row's vertical middle, so the row is found
        // from the y coordinate rather than by a click on the row view.
        tap(services, row, row.getTop() + row.getHeight() / 2f);
        assertEquals(1, pages.getDisplayedChild());
        RecyclerView catalog = activity.findViewById(R.id.rvcatalog);
        assertEquals(3, catalog.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(activity.getString(R.string.catalog_title), text(catalog.getChildAt(i), R.id.title_service));
            assertEquals(activity.getString(R.string.catalog_content), text(catalog.getChildAt(i), R.id.content_catalog));
            assertNotNull(((ImageView) catalog.getChildAt(i).findViewById(R.id.logo_catalog)).getDrawable());
        }
        // RecyclerTouchListener's offset of 50 px leaves out the bottom 50 px of each row.
        View third = catalog.getChildAt(2);
        // Example: bottom minus 60 lies 10 px above the 50 px band the comment above describes, so
        // the touch still lands on the third row.
        tap(catalog, third, third.getBottom() - 60);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatalogActivity.class.getName(), opened.getComponent().getClassName());
        // The intent that was started is used to build CatalogActivity; its toolbar navigation
        // button must finish it.
        CatalogActivity catalogScreen = Robolectric.buildActivity(CatalogActivity.class, opened).setup().get();
        toolbarButton((ViewGroup) catalogScreen.findViewById(R.id.toolbar));
        assertTrue(catalogScreen.isFinishing());

        // Back on the catalog page returns to the services page instead of leaving the activity;
        // after the catalog is opened again, the toolbar button does the same.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, pages.getDisplayedChild());
        tap(services, row, row.getTop() + row.getHeight() / 2f);
        assertEquals(1, pages.getDisplayedChild());
        toolbarButton(activity.toolbar);
        assertEquals(0, pages.getDisplayedChild());
    }

    @Test
    public void sosOpensTheDialogWithTheUserNameLocked() {
        saveLogin("olga", "olga123");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting on txtUsername makes sure the user name is loaded before SOS opens its dialog,
        // which shows that name.
        waitFor(() -> !text(activity, R.id.txtUsername).isEmpty());
        clickDrawer(activity, 4);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        EditText title = dialog.findViewById(R.id.titleDialog);
        assertEquals("olga", title.getText().toString());
        // The title field holds the user name and cannot take focus, so it cannot be edited; the
        // toolbar title also turns to SOS.
        assertFalse(title.isFocusable());
        assertEquals("SOS", activity.toolbar.getTitle());
    }

    @Test
    public void logOutClearsTheDataAndOpensMarkChoice() {
        saveLogin("ivan", "ivan123");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDrawer(activity, 5);

        // The whole userdata preferences file must be empty, not just one forum's keys, and the
        // mark choice screen is started next.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(ChoiseMyMark.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
