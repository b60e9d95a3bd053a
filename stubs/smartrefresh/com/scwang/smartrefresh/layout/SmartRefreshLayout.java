// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which is not served: only the
// members the app calls on top of the served 2.x kernel (com.scwang.smart.refresh.layout), which does
// the real pull-to-refresh and load-more. The 1.x listeners are handed this layout as their RefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(refreshLayout -> listener.onRefresh(SmartRefreshLayout.this));
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(final OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(refreshLayout -> listener.onLoadMore(SmartRefreshLayout.this));
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        super.finishRefresh(delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        super.finishLoadMore(delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        super.finishLoadMore();
        return this;
    }
}
