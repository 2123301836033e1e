package cytarex.com.autoclubsmlclub.views;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener of the messages list; onRefresh() is called when the list is pulled.
 */
public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
