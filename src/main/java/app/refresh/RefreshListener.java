package app.refresh;

/**
 * Told by PullToRefreshLayout when a pull is released past its threshold: down to refresh, up to
 * load more.
 */
public interface RefreshListener {
    void onRefresh();

    void onLoadMore();
}
