package cytarex.com.autoclubsmlclub.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Loads further topic pages as the list is scrolled down near its end; maxPage is the highest page
 * number this listener will request.
 */
class EndlessScrollListener extends RecyclerView.OnScrollListener {
    final int maxPage;
    final String sectionId;
    final ForumsFragment fragment;

    EndlessScrollListener(ForumsFragment fragment, int maxPage, String sectionId) {
        this.fragment = fragment;
        this.maxPage = maxPage;
        this.sectionId = sectionId;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Only downward scrolls can bring the end closer, so upward and zero scrolls are ignored.
        if (dy <= 0)
            return;

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int total_item_count = recyclerView.getLayoutManager().getItemCount();
        int last_visible_item_position = linearLayoutManager.findLastVisibleItemPosition();

        // load the next page once the last visible item is within 15 items of the end
        if (!fragment.isLoading & last_visible_item_position > total_item_count - 15) {
            // lastPage is increased before the request, so the call asks for the following page;
            // requests stop once lastPage reaches maxPage. For example, with 40 items loading
            // starts once the last visible position passes 25.
            if (maxPage > fragment.lastPage) {
                fragment.lastPage = fragment.lastPage + 1;
                fragment.loadTopicsPage(fragment.topicsPrimary, sectionId, fragment.xmlSiteUrl, fragment.lastPage);
                fragment.isLoading = true;
            }
        }
    }
}
