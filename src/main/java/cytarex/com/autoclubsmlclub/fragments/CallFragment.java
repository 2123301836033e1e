/*
 * Fragment for a two-page screen held in a ViewAnimator. Page 0 lists services, and picking one
 * fills the catalog list and shows page 1. onViewCreated wires things in order: it focuses the
 * root view so BackKeyListener receives key events, caches the animator and MainActivity, installs
 * the toolbar and back-key listeners, then builds the lists. resetDisplay is the shared way back
 * to page 0 and is used by both the back key and the toolbar button.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.activities.MainActivity;
import cytarex.com.autoclubsmlclub.adapter.RecyclerTouchListener;
import cytarex.com.autoclubsmlclub.adapter.ServicesAdapter;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ViewAnimator;

public class CallFragment extends Fragment {

    /**
     * Both lists are looked up in the activity's view hierarchy, not in this fragment's view, so
     * they can be found only once the layout is attached.
     */
    RecyclerView servicesList;
    RecyclerView catalogList;
    MainActivity mainActivity;
    ViewAnimator viewAnimator;

    private String param1;
    private String param2;

    private CallbackMarker listener;

    /**
     * Shows page 0 again and hides the drawer's back button. viewAnimator and mainActivity must
     * already have been set by onViewCreated.
     */
    final void resetDisplay()
    {
        viewAnimator.setDisplayedChild(0);
        mainActivity.drawerFragment.hideBackButton();

    }

    /**
     * Must run after viewAnimator is assigned, because the slide animations are set on it here.
     */
    public void setupRecyclerViews() {
        servicesList = getActivity().findViewById(R.id.rvservices);
        catalogList = getActivity().findViewById(R.id.rvcatalog);

        ServicesAdapter mAdapter = new ServicesAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getBaseContext());
        servicesList.setLayoutManager(layoutManager);
        servicesList.setAdapter(mAdapter);

        servicesList.addOnItemTouchListener(new RecyclerTouchListener(getActivity().getBaseContext(), 0, servicesList, new ServiceClickListener(this)));
        catalogList.addOnItemTouchListener(new RecyclerTouchListener(getActivity().getBaseContext(), 50, catalogList, new CatalogClickListener(this)));

        viewAnimator.setInAnimation(AnimationUtils.loadAnimation(getActivity().getBaseContext(), android.R.anim.slide_in_left));
        viewAnimator.setOutAnimation(AnimationUtils.loadAnimation(getActivity().getBaseContext(), android.R.anim.slide_out_right));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_call, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        ((ViewAnimator)getActivity().findViewById(R.id.viewAnimatorCall)).setDisplayedChild(0);
        viewAnimator = getActivity().findViewById(R.id.viewAnimatorCall);
        mainActivity = ((MainActivity)getActivity());
        mainActivity.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        getView().setOnKeyListener(new BackKeyListener(this));
        setupRecyclerViews();
    }
}
