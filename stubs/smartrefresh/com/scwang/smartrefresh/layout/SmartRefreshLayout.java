// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which is not served: only the
// members the app calls on top of the served kernel (com.scwang.smart.refresh.layout), which does
// the real pull-to-refresh and load-more. The 1.x listeners are handed this layout as their RefreshLayout.
// Like 1.x (and unlike the bare kernel, which has no header or footer and so never loads more), a
// layout without a header or footer of its own gets a default one: a line of text that follows the state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    static {
        // Writes the kernel's process-wide default creators when this class is first initialized.
        // From then on, plain kernel layouts without a header or footer of their own get these
        // too, and any creator set on the kernel before that point is replaced.
        setDefaultRefreshHeaderCreator((context, layout) -> new Header(context));
        setDefaultRefreshFooterCreator((context, layout) -> new Footer(context));
    }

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

    private abstract static class Indicator extends SimpleComponent {
        private final TextView textView;

        Indicator(Context context) {
            super(context, null, 0);
            textView = new TextView(context);
            textView.setTextColor(Color.GRAY);
            textView.setTextSize(13);
            textView.setGravity(Gravity.CENTER);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (60 * getResources().getDisplayMetrics().density)));
            textView.setText(label(RefreshState.None));
        }

        abstract String label(RefreshState state);

        @Override
        public SpinnerStyle getSpinnerStyle() {
            return SpinnerStyle.Translate;
        }

        @Override
        public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            textView.setText(label(newState));
        }
    }

    private static class Header extends Indicator implements RefreshHeader {
        Header(Context context) {
            super(context);
        }

        @Override
        String label(RefreshState state) {
            if (state == RefreshState.ReleaseToRefresh) return "释放立即刷新";
            if (state == RefreshState.Refreshing || state == RefreshState.RefreshReleased) return "正在刷新...";
            if (state == RefreshState.RefreshFinish) return "刷新完成";
            return "下拉刷新";
        }
    }

    private static class Footer extends Indicator implements RefreshFooter {
        Footer(Context context) {
            super(context);
        }

        @Override
        String label(RefreshState state) {
            if (state == RefreshState.ReleaseToLoad) return "释放立即加载";
            if (state == RefreshState.Loading || state == RefreshState.LoadReleased) return "正在加载...";
            if (state == RefreshState.LoadFinish) return "加载完成";
            return "上拉加载更多";
        }
    }
}
