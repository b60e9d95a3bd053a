// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout), which is not
// served: only the members the app calls on the layout its listeners are handed.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout finishLoadMore();
}
