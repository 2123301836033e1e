/*
 * A forum browser built on one ViewAnimator, forumsAnimator, whose children are the forum list
 * (0), supersections (1), sections (2) and topic list (3). navLevel records which child is shown.
 * Taps move forward through listener classes that write back into this fragment's package fields.
 * Each topic page shown is pushed onto forumModel, and navDepth holds the value its add and
 * dropLast return. goBack undoes one step: it restores an earlier topic page while there is one,
 * then steps the animator back. The config request sets the two engine flags, which
 * loadPrivateMessages needs to choose its request.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.activities.MainActivity;
import cytarex.com.autoclubsmlclub.activities.messages;
import cytarex.com.autoclubsmlclub.adapter.RecyclerItemClickListener;
import cytarex.com.autoclubsmlclub.adapter.RecyclerTouchListener;
import cytarex.com.autoclubsmlclub.adapter.TopicsAdapter;
import cytarex.com.autoclubsmlclub.api.ForumApi;
import cytarex.com.autoclubsmlclub.api.ForumCallback;
import cytarex.com.autoclubsmlclub.api.ResultCallback;
import cytarex.com.autoclubsmlclub.api.TopicCallback;
import cytarex.com.autoclubsmlclub.api.Uploader;
import cytarex.com.autoclubsmlclub.models.ParallelArrayLog;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.gigamole.navigationtabbar.ntb.NavigationTabBar;
import com.melnykov.fab.FloatingActionButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Host activity, set in onViewCreated. The listeners use it for the toolbar, the drawer and
     * activity-level views.
     */
    MainActivity mainActivity;
    /**
     * Section of the topic page on screen, set by showTopicList. Refreshes and topic intents read
     * it.
     */
    String sectionId;
    /**
     * Starts as "1" and is replaced by the forumid of the forum picked from the list. It also
     * suffixes the per-forum credential keys.
     */
    String forumId; // ID форума (в списке форумов)
    /**
     * When null, SectionTopicClickListener treats every row as a topic.
     */
    Object[] childSections; // Темы - как бы папки
    /**
     * Indexed by row position minus the number of child sections.
     */
    Object[] topicItems; // Реальные темы
    Object[] privateMessageItems;
    HashMap<String, Object[]> cache;
    Object[] cachedTopics;
    ViewAnimator viewAnimator;
    /**
     * Refresh layout of the forum list. onRefresh turns its spinner on and RefreshStopRunnable
     * turns it off.
     */
    SwipeRefreshLayout swipeRefreshLayout;

    private String argument1;
    private String argument2;

    private ForumHost callbacks;

    /**
     * The activity's ProgressBar2, shown when the view is created. The section load listeners look
     * it up again and hide it after loading.
     */
    ProgressBar welcomeProgress;
    /**
     * Tab bar with three tabs, made visible once the view is set up.
     */
    NavigationTabBar ntb;
    /**
     * Reply button. It is hidden on start and when going back out of the topic list, and
     * showTopicList shows it.
     */
    FloatingActionButton fab;

    /**
     * Converts using the display density and truncates: at density 1.5, 5 dp give 7.5 and return
     * 7.
     */
    final int dpToPx(final int dp) { //DP to Pixel
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    /**
     * The layout is inflated with viewGroup for its layout parameters but not attached, because
     * the framework attaches the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        layoutInflater.inflate(R.layout.fragment_forums, null);
        return layoutInflater.inflate(R.layout.fragment_forums, viewGroup, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    /**
     * param1 and param2 are read only when arguments were set; otherwise both stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argument1 = getArguments().getString("param1");
            argument2 = getArguments().getString("param2");
        }
    }


	/**
	 * Reset to 0 each time showTopicList shows a list.
	 */
	int lastPage = 0;
	/**
	 * The fragment's root view, kept so the listeners can find the lists inside it.
	 */
	View rootView;
	/**
	 * Maps of the child sections of the tapped supersection, set by SupersectionClickListener.
	 * ForumClickListener indexes it by row position in sectionsList.
	 */
	Object[] currentSections;
	/**
	 * Shares its view id with outputAnimator in onViewCreated, so both names drive the same
	 * animator.
	 */
	ViewAnimator forumsAnimator;
    SwipeMenuListView forumList;
	ListView sectionsList;
	ListView supersectionsList;
    com.c.a.c requestQueue;
	/**
	 * ForumItemClickListener reads the entry at the tapped position of its "forums" array, so the
	 * array order must match the forum list rows.
	 */
	JSONObject forumsJson;
	/**
	 * Kept equal to the displayed child for levels 1 to 3. goBack lowers it one step at a time and
	 * never below 1.
	 */
	int navLevel;
	Animation slide_in_animation;
	Animation slide_out_animation;
	ForumApi forumApi;
	/**
	 * Starts as the site from R.string.xmlsite and is replaced by the forum_xml_href of the picked
	 * forum.
	 */
	String xmlSiteUrl;
	String pageTitle;

	/**
	 * While navDepth is above 1, goBack restores entry navDepth - 1 of forumModel.
	 */
	int navDepth = 0;

	boolean isLoading = false;
	boolean isRefreshing = false;
	/**
	 * Both are false until the config result arrives; after that, exactly one is true.
	 */
	boolean isVbulletin4 = false;
	boolean isOtherEngine = false;

	ParallelArrayLog forumModel = new ParallelArrayLog();

	/**
	 * Shows the current topic page. showTopicList replaces its adapter and listeners each time.
	 */
	RecyclerView topicsPrimary;
	/**
	 * Kept so the next showTopicList can remove these before adding new ones.
	 */
	RecyclerTouchListener touchListener;
	EndlessScrollListener scrollListener;
	RecyclerView topicsSecondary;
	RecyclerView topicsTertiary;
    /**
     * Circular progress indicator. Callers set a partial value when a request starts and 100 when
     * it ends.
     */
    CircularProgressBar progressBar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view takes focus so back key events reach ForumsBackKeyListener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new ForumsBackKeyListener(this));
        mainActivity = (MainActivity) getActivity();
        // findViewById returns null when the activity has no such view, so the bar is only shown
        // when found.
        welcomeProgress = mainActivity.findViewById(R.id.ProgressBar2);
        if(welcomeProgress != null) {
            welcomeProgress.setVisibility(View.VISIBLE);
        }
		requestQueue = new com.c.a.c();
		requestQueue.a();
		// Default forum until one is picked from the list.
		forumId="1";
        viewAnimator = view.findViewById(R.id.viewAnimator);
		slide_in_animation = AnimationUtils.loadAnimation(getActivity().getBaseContext(),android.R.anim.slide_in_left);
        slide_out_animation = AnimationUtils.loadAnimation(getActivity().getBaseContext(), android.R.anim.slide_out_right);
        viewAnimator.setInAnimation(slide_in_animation);
        viewAnimator.setOutAnimation(slide_out_animation);
        viewAnimator.setDisplayedChild(0);
        ntb = view.findViewById(R.id.ntb);
        ntb.setVisibility(View.INVISIBLE);
        ntb.setAnimationDuration(200);
        ntb.setOnTabBarSelectedIndexListener(new TabSelectionHandler(this));
        // Three tabs in this order: sections, my messages and new topics. setModelIndex(0) selects
        // the first.
        final ArrayList models = new ArrayList<>();
        models.add(
                new NavigationTabBar.Model.Builder(
                        getResources().getDrawable(R.drawable.forumicon),
                        Color.parseColor("#FF293080")
                )
                        .title("Разделы")
                        .badgeTitle("")
                        .build()
        );
        models.add(
                new NavigationTabBar.Model.Builder(
                        getResources().getDrawable(R.drawable.messicon),
                        Color.parseColor("#1A237E")
                )
                        .title("Мои сообщения")
                        .badgeTitle("")
                        .build()
        );
        models.add(
                new NavigationTabBar.Model.Builder(
                        getResources().getDrawable(R.drawable.topikicon),
                        Color.parseColor("#1A2371")
                )
                        .title("Новые")
                        .badgeTitle("")
                        .build()
        );
        ntb.setModels(models);
        ntb.setModelIndex(0);
        ntb.setBehaviorEnabled(true);
        // Same view id as forumsAnimator below.
        ViewAnimator outputAnimator = view.findViewById(R.id.forums_output);
        outputAnimator.setDisplayedChild(0);

        rootView = view ;
        forumsAnimator = rootView.findViewById(R.id.forums_output);

        // Animation stuff
        slide_in_animation = AnimationUtils.loadAnimation(getActivity().getBaseContext(),android.R.anim.slide_in_left);
		slide_out_animation = AnimationUtils.loadAnimation(getActivity().getBaseContext(), android.R.anim.slide_out_right);
		forumsAnimator.setInAnimation(slide_in_animation);
		forumsAnimator.setOutAnimation(slide_out_animation);
        progressBar = rootView.findViewById(R.id.progress);
		// Get user info
		SharedPreferences userInfo = mainActivity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
		
		// Initialize GUI elements 
		supersectionsList = rootView.findViewById(R.id.listsupersections);
		forumList = rootView.findViewById(R.id.listforum);
		swipeRefreshLayout = ((SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout));
		swipeRefreshLayout.setOnRefreshListener(this);
		navLevel = 0;
		topicsPrimary = rootView.findViewById(R.id.topics1);
		topicsSecondary = rootView.findViewById(R.id.topics2);
		topicsTertiary = rootView.findViewById(R.id.topics3);
        fab = view.findViewById(R.id.fab);
        fab.attachToRecyclerView(topicsPrimary); // Set RecyclerView as observer
        fab.attachToRecyclerView(topicsSecondary); // Set RecyclerView as observer
        fab.attachToRecyclerView(topicsTertiary); // Set RecyclerView as observer
        fab.setVisibility(View.INVISIBLE); //Скрываем кнопку ответа при старте
        ntb.setVisibility(View.VISIBLE); //Показать табы

		
		// Refresh and back events
		mainActivity.toolbar.setNavigationOnClickListener(new GoBackClickListener(ForumsFragment.this));
        fab.setOnClickListener(new ReplyClickListener(ForumsFragment.this));
		// The fragment starts on the supersections of the default site, at navLevel 1, before any
		// forum is picked from the list.
		outputAnimator.setDisplayedChild(1);
		forumApi = new ForumApi();
		xmlSiteUrl = getString(R.string.xmlsite);
		navLevel=1;
        // Same rule as ForumVersionCallback, applied to the default site.
        forumApi.fetchConfig(xmlSiteUrl, new ResultCallback() {
			@Override
			public void onResult(Object result) {
				String engine = (String)((HashMap)result).get("version");
				if(engine.equals("vb40")){
					isVbulletin4 = true;
					isOtherEngine = false;
				}else{
					isVbulletin4 = false;
					isOtherEngine = true;
				}
			}
        });

        // SectionsCallback receives the default site's forum list.
        forumApi.fetchForumList(xmlSiteUrl, new SectionsCallback(this));

		
		// Forum list - Swipe Menu
		LoginSwipeMenuCreator creator = new LoginSwipeMenuCreator(this);
		
		// Swipe menu on the forum list rows, with its creator, menu item listener and swipe state
		// listener.
		forumList.setOnMenuItemClickListener(new SwipeMenuItemListener(this));
		
		// Status listener for swipe menu
		forumList.setOnSwipeListener(new MenuStateListener(this));
		
		// set creator
		forumList.setMenuCreator(creator);
		
		progressBar.setVisibility(View.INVISIBLE);
		// Taps move along a chain: forum, then supersections, then sections, then topics, with
		// each list's listener filling the next. The forum listener checks userInfo for the
		// per-forum username.
		forumList.setOnItemClickListener(new ForumItemClickListener(this, userInfo));
		
		sectionsList = rootView.findViewById(R.id.listsections);
		supersectionsList.setOnItemClickListener(new SupersectionClickListener(this));

        sectionsList.setOnItemClickListener(new ForumClickListener(this));
    }
	// Topic loader
	final void loadTopicsPage(final RecyclerView topicList, String sectionId, String siteUrl, final int page) {
        // Fetches the given page of the section. TopicsAppendHandler receives the result together
        // with the list to fill.
        forumApi.fetchTopicPage(sectionId, page, new TopicsAppendHandler(this, topicList));

    }

    /**
     * Loads the first page again for a section and puts it in place of the top entry of
     * forumModel, so a refresh adds no navigation level.
     */
    final void loadForumTopics(final String sectionId, final Object[] childSections) {
        forumApi.fetchTopicPage(sectionId, 0, new TopicCallback() {
            @Override
            public void onResult(Object o) {
                // A failed call ends the refresh and shows the server's text.
                if (ForumApi.refused(o)) {
                    ((SwipeRefreshLayout) mainActivity.findViewById(R.id.swipe_refresh_topics)).setRefreshing(false);
                    Toast.makeText(getActivity(), ForumApi.refusalText(o), Toast.LENGTH_LONG).show();
                    return;
                }
                int pages;
                // Integer division: 61 topics give 2 pages.
                pages = ((Integer) ((HashMap) o).get("total_topic_num")).intValue() / 30;
                Object[] topicArray = (Object[]) ((HashMap) o).get("topics");
                // The child sections passed in are reused, because pages take their children from
                // the section map and not from this response.
                Object[] childArray = childSections;
                forumModel.dropLast();
                navDepth = forumModel.add(topicArray, childArray, sectionId);
                showTopicList(
                        topicArray,
                        childArray,
                        0, pages, sectionId
                );
            }
        });
    }


	
	/**
	 * Shows one page of a section. Child sections are listed first, then topics, and childSections
	 * and topicItems keep the same order for click lookup.
	 */
	final void showTopicList (final Object[] topicsData, final Object[] childSections, final int page, final int pages, final String sectionId) {
        // Saved for refresh, for the topic intents and for the next click listener.
        this.sectionId = sectionId;
        fab.setVisibility(View.VISIBLE); //Показать кнопку ответа
        this.childSections = childSections;
        topicItems = topicsData;
        lastPage = 0;
        // TopicsAdapter gets both arrays and builds the rows from them.
        TopicsAdapter topicsAdapter = new TopicsAdapter(getActivity(), topicsData, childSections);
		LinearLayoutManager llm = new LinearLayoutManager(getActivity().getBaseContext());
		topicsPrimary.setLayoutManager(llm);
		topicsPrimary.setAdapter(topicsAdapter);
        SwipeRefreshLayout topicsRefresh = mainActivity.findViewById(R.id.swipe_refresh_topics);
        topicsRefresh.setRefreshing(false);
        // The refresh listener keeps this page's childSections to reuse on reload.
        topicsRefresh.setOnRefreshListener(new TopicsRefreshListener(this, childSections));
        // The touch and scroll listeners of the list shown before are replaced, so a tap runs with
        // this page's section id and page.
        topicsPrimary.removeOnItemTouchListener(touchListener);
        touchListener = new RecyclerTouchListener(getActivity().getBaseContext(), 0, topicsPrimary, new SectionTopicClickListener(this, page, sectionId));
        topicsPrimary.addOnItemTouchListener(touchListener);

		topicsPrimary.removeOnScrollListener(scrollListener);
		scrollListener = new EndlessScrollListener(this, pages, sectionId);
		topicsPrimary.addOnScrollListener(scrollListener);
	}


	/**
	 * Reloads the forum list by posting to the "sources/1" path of the R.string.domen site.
	 * ForumsLoadHandler receives the result together with the preferences, progress bar, animator
	 * and activity.
	 */
	private void loadSources () {
		final MainActivity mainView = (MainActivity) getActivity();

		final ViewAnimator viewAnimator = ((ViewAnimator) rootView.findViewById(R.id.forums_output));
		final CircularProgressBar progressBar = rootView.findViewById(R.id.progress);
		SharedPreferences userInfo = mainView.getSharedPreferences("userdata", Context.MODE_PRIVATE);
		swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        Uploader.upload(getString(R.string.domen)+"sources/1", null, null, new ForumsLoadHandler(this, userInfo, progressBar, viewAnimator, mainView));
	}

	@Override
	public void onRefresh() {
		// Only the forum list (child 0) is reloaded. On other screens, the swipe's spinner still
		// runs until the timer below stops it.
		if(forumsAnimator.getDisplayedChild()==0){
			loadSources();
			swipeRefreshLayout.setRefreshing(true);
        }
        swipeRefreshLayout.postDelayed(new RefreshStopRunnable(this), 10000); // Delay 10 seconds then hide refresh icon

	}
	
	
	final void goBack() {
		// On the supersections screen, back opens the drawer. The checks below still run, but with
		// navLevel 1 and no stacked pages nothing else changes.
		if (forumsAnimator.getDisplayedChild() == 1) {
			mainActivity.drawerFragment.openDrawer();

		}
		// Leaving the sections screen resets the title and clears the forum name subtitle set by
		// ForumItemClickListener.
		if (forumsAnimator.getDisplayedChild() == 2) {
			mainActivity.drawerFragment.hideBackButton();
			mainActivity.getSupportActionBar().setTitle("Автофорумы");
			mainActivity.getSupportActionBar().setSubtitle(null);
		}
		// The restored page is shown as page 0, so a sub-forum tapped on it opens on its first
		// page, and with pages 1, so scrolling asks for page 1 at most.
		if (navDepth > 1) {
			// navDepth takes the value dropLast returns, and entry navDepth - 1 is shown again
			// with its own forum id.
			navDepth = forumModel.dropLast();

			ntb.setVisibility(View.VISIBLE);
			showTopicList(
					forumModel.getTopics(navDepth - 1),
					forumModel.getChildren(navDepth - 1),
					0, 1, forumModel.getForumId(navDepth - 1)
			);


		} else  {
			// Example: from a first topic page, navDepth is 1 and navLevel is 3. The page is
			// dropped, navLevel becomes 2 and the sections screen shows. One more back reaches
			// level 1.
			if (navLevel > 1) {

				if (navDepth == 1) {
					navDepth = forumModel.dropLast();
				}
				navLevel--;
				forumsAnimator.setDisplayedChild(navLevel);
				fab.setVisibility(View.INVISIBLE); //Скрываем кнопку ответа

			}

		}
	}

    void loadNewTopics() {
		// Sets progress to 30 before the latest topics request. LatestTopicsLoadCallback receives
		// the list to fill.
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setProgressWithAnimation(30);
		RecyclerView newTopics;
		newTopics = getView().findViewById(R.id.newtopiclist);
		forumApi.fetchLatestTopics(xmlSiteUrl, new LatestTopicsLoadCallback(this, newTopics));
		// Taps on new topics go to LatestTopicClickListener.
		newTopics.addOnItemTouchListener(new RecyclerTouchListener(getActivity().getBaseContext(), 0, newTopics, new LatestTopicClickListener(this)));
	}

	void loadPrivateMessages() {
        RecyclerView privateMessages = getView().findViewById(R.id.privatemessagelist);
        // The adapter is cleared first, so the old rows cannot be tapped during loading.
        privateMessages.setAdapter(null);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgressWithAnimation(10);
        // The two flags are exclusive once the config result has arrived. Before that, neither is
        // true, no request is sent and the progress bar is hidden again.
        if(isOtherEngine==true){
            // Other engines ask for conversations and vb40 asks for the message box. Both calls
            // get the activity, forumId, the site URL and "0".
            forumApi.fetchConversationsWithCredentials(mainActivity, forumId, xmlSiteUrl, "0", new ProgressListHandler(this, privateMessages));
        }
		if(isVbulletin4==true){
			forumApi.fetchBoxWithCredentials(mainActivity, forumId, xmlSiteUrl, "0", new ListResultHandler(this, privateMessages));
		}
		if(!isOtherEngine && !isVbulletin4)
			progressBar.setVisibility(View.INVISIBLE);
        privateMessages.addOnItemTouchListener(new RecyclerTouchListener(getActivity().getBaseContext(), 0, privateMessages, new PrivateMessageClickListener(this)));
    }

	boolean isLoaded = false;
}
