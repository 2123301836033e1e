/*
 * Manages the navigation drawer: it builds the fixed menu, shows it in a RecyclerView, highlights
 * the chosen row and passes each choice to the hosting activity, which must implement
 * DrawerItemListener. onAttach stores the activity as callback, onCreate reads the learned flag
 * and any saved position, and onCreateView builds the list and reselects that position. setUp
 * binds the DrawerLayout and toolbar toggle; openDrawer, closeDrawer and hideBackButton need it to
 * have run. The selection survives recreation through the saved instance state, and the learned
 * flag through the "my_app_settings" preferences.
 */
package cytarex.com.autoclubsmlclub.navigationdrawer;

import cytarex.com.autoclubsmlclub.R;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment implements DrawerItemListener{

    private final static String PREF_FILE_NAME = "my_app_settings";
    private final static String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";
    private DrawerLayout drawerLayout;
    boolean userLearnedDrawer;
    private RecyclerView drawerList;
    ActionBarDrawerToggle drawerToggle;
    private View drawerView;
    private DrawerItemListener callbacks;
    private int currentPosition;
    private boolean fromSavedInstance;

    /**
     * Values are always stored as strings; apply writes them in the background without blocking
     * the caller.
     */
    public static void saveSetting(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String loadSetting(Context context, String key, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(drawerView);
    }

    @Override
    public void onItemSelected(int position) {
        selectItem(position);
    }

    public void setUp(int fragmentId, DrawerLayout _drawerLayout, Toolbar toolbar) {
        drawerView = getActivity().findViewById(fragmentId);
        // When the drawer sits inside a ScrimInsetsFrameLayout, that frame becomes the view that
        // is opened and closed, so the scrim moves with the drawer.
        if (drawerView.getParent() instanceof ScrimInsetsFrameLayout)
            drawerView = (View) drawerView.getParent();
        this.drawerLayout = _drawerLayout;
        drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

        drawerToggle = new DrawerToggle(this, getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);

        // The drawer opens by itself only on a fresh start until the user has closed it once; a
        // restored instance does not open it.
        if (!userLearnedDrawer && !fromSavedInstance)
            this.drawerLayout.openDrawer(drawerView);

        // Posting runs syncState after the current message, once the layout has settled, so the
        // toggle icon reflects the drawer's actual state.
        this.drawerLayout.post(new ToggleSyncTask(this));
        this.drawerLayout.setDrawerListener(drawerToggle);
    }

    public void openDrawer() {
        drawerLayout.openDrawer(drawerView);
    }

    void selectItem(int position) {
        currentPosition = position;
        // drawerLayout is null until setUp runs, and onCreateView already calls selectItem, so the
        // drawer is closed only when it exists.
        if (drawerLayout != null)
            drawerLayout.closeDrawer(drawerView);
        // callbacks is null after onDetach, so a selection is then only shown in the list.
        if (callbacks != null)
            callbacks.onItemSelected(position);
        DrawerAdapter adapter = (DrawerAdapter) drawerList.getAdapter();
        adapter.selectPosition(position);
    }

    /**
     * The list order fixes the positions reported to listeners, from 0 for the first entry to 5
     * for the last; only position 4 has an icon.
     */
    public List getMenuItems() {
        List items = new ArrayList();
        items.add(new NavigationItem("Главная", null));
        items.add(new NavigationItem("Карта", null));
        items.add(new NavigationItem("Сервисы", null));
        items.add(new NavigationItem("Форум", null));
        items.add(new NavigationItem(getString(R.string.SOS), getResources().getDrawable(R.mipmap.note)));
        items.add(new NavigationItem("Выйти", null));
        return items;
    }

    public void showBackButton() {
        if (getActivity() instanceof android.support.v7.app.AppCompatActivity)
            ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void hideBackButton() {
        if (getActivity() instanceof android.support.v7.app.AppCompatActivity)
            ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // syncState brings back the toggle's drawer indicator after the up arrow is turned off.
        drawerToggle.syncState();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.callbacks = (DrawerItemListener) activity;
        } catch (ClassCastException e) {
            // Any host activity that does not implement DrawerItemListener fails here, when the
            // fragment is attached.
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Boolean.valueOf gives true only for "true", ignoring case, so a missing setting reads as
        // false.
        userLearnedDrawer = Boolean.valueOf(loadSetting(getActivity(), "navigation_drawer_learned", "false"));

        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            // Marks a restored instance so setUp does not open the drawer again.
            fromSavedInstance = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_google, container, false);

        drawerList = view.findViewById(R.id.drawerList);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        drawerList.setLayoutManager(llm);
        drawerList.setHasFixedSize(true);
        List items = getMenuItems();
        DrawerAdapter adapter = new DrawerAdapter(items);
        adapter.setListener(this);

        drawerList.setAdapter(adapter);
        // Reapplies the saved or default position, which highlights the row and reports it to the
        // activity again.
        selectItem(currentPosition);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore the selection after the fragment is recreated.
        outState.putInt(STATE_SELECTED_POSITION, currentPosition);
    }
}
