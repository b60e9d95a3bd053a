/*
 * Shows a paged, vertical list of comic items for one sort order and opens CartoonDetailsActivity
 * for a tapped item. The title and the order both come from the launching intent. initData reads
 * them, then initHomeAdapter builds the adapter on listHomeMoreTypeData, requests page one and
 * attaches the pull-to-refresh and load-more handlers. Every request goes through getComicListOkGo
 * with the current pageIndex. onSucccess sets hasMore from the server's page counts, clears the
 * list for page one, appends the parsed items and notifies the adapter. When there are no records
 * it shows an empty-state panel instead. A refused or failed request after page one steps
 * pageIndex back so that page is asked for again.
 */
package com.cytaria.tw.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytaria.tw.R;
import com.cytaria.tw.adapter.HomeMoreRecycleAdpater;
import com.cytaria.tw.bean.HomeCartoonItemInfo;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.ShowToast;
import com.cytaria.tw.utils.decoration.DividerItemDecoration;
import com.cytaria.tw.utils.http.HttpUtils;
import com.cytaria.tw.utils.http.Task;
import com.cytaria.tw.utils.http.UrlConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:首页最近和热门更多页面
 * 类名:HomeNewAndHeatActivity.java
 */

public class HomeNewAndHeatActivity extends BaseActivity {

    @BindView(R.id.imag_left_back)
    ImageView imagLeftBack;
    @BindView(R.id.titile_name_tv)
    TextView titileNameTv;
    @BindView(R.id.relative_back_bg)
    RelativeLayout relativeBackBg;
    @BindView(R.id.recycle_new_heat)
    RecyclerView recycleNewHeat;
    @BindView(R.id.refreshLayout_new_heat)
    SmartRefreshLayout refreshLayoutNewHeat;
    @BindView(R.id.image_network)
    ImageView imageNetwork;
    @BindView(R.id.text_network_failure)
    TextView textNetworkFailure;
    @BindView(R.id.text_efresh)
    TextView textEfresh;
    @BindView(R.id.no_work_linear)
    LinearLayout noWorkLinear;
    @BindView(R.id.image_null_cartoon)
    ImageView imageNullCartoon;
    @BindView(R.id.text_cartoon)
    TextView textCartoon;
    @BindView(R.id.login_or_content_tv)
    TextView loginOrContentTv;
    @BindView(R.id.null_content_linear)
    LinearLayout nullContentLinear;
    /**
     * Set by the pull-to-refresh handler so onSucccess also ends the refresh animation when data
     * arrives.
     */
    private boolean isOnRefresh = false;
    /**
     * Set by the load-more handler so onSucccess also ends the load-more animation.
     */
    private boolean isOnLoadMore = false;
    /**
     * The page sent with the next request. Refresh resets it to 1 and load-more raises it before
     * asking.
     */
    private int pageIndex = 1;//第一次加载为1
    /**
     * Updated from each successful response that has records. Load-more sends a request only while
     * this is true.
     */
    private boolean hasMore = false;//是否有下一页
    /**
     * The same list object is handed to homeMoreAdpater. It is changed in place and the adapter is
     * notified, never replaced.
     */
    private ArrayList<HomeCartoonItemInfo> listHomeMoreTypeData = null;
    private HomeMoreRecycleAdpater homeMoreAdpater = null;
    //Key的值标识.接收传递过来的标识Key值
    private String mOrderBy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_new_heat;
    }

    @Override
    protected void initData() {
        // Both values come from the caller. A missing BookTypeName leaves the title empty, and a
        // missing mOrderBy stays null for every request.
        String mBookTypeName = getIntent().getStringExtra("BookTypeName");
        //排序方式
        mOrderBy = getIntent().getStringExtra("mOrderBy");
        // Recolors the shared header for this screen: white background, gray back arrow and black
        // title text.
        relativeBackBg.setBackgroundColor(getResources().getColor(R.color.white));
        imagLeftBack.setImageResource(R.mipmap.left_gray);
        titileNameTv.setTextColor(getResources().getColor(R.color.text_black));
        titileNameTv.setText(mBookTypeName);
        // Must come after mOrderBy is read, because initHomeAdapter sends the first request with
        // it.
        initHomeAdapter();
    }

    @OnClick({R.id.imag_left_back, R.id.login_or_content_tv, R.id.no_work_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imag_left_back:
                onBackPressed();
                break;
        }
    }

    /**
     * 描述:加载HomeAdapter适配器、加载动画效果与刷新
     */
    private void initHomeAdapter() {
        listHomeMoreTypeData = new ArrayList<>();
        recycleNewHeat.setFocusable(false);
        //实例化adpater
        homeMoreAdpater = new HomeMoreRecycleAdpater(this, listHomeMoreTypeData);
        recycleNewHeat.addItemDecoration(new DividerItemDecoration(this, 2, 0xF6F6F6));
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleNewHeat.setLayoutManager(linearLayoutManager);
        //设置adpater
        recycleNewHeat.setAdapter(homeMoreAdpater);
        // The listener receives the adapter's item for the tapped row, and its id and book name
        // become the detail screen's intent extras.
        homeMoreAdpater.setOnItemClickLitener(new HomeMoreRecycleAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, HomeCartoonItemInfo mItemTypeData) {
                startActivity(new Intent(HomeNewAndHeatActivity.this, CartoonDetailsActivity.class).putExtra("CartoonBookId", mItemTypeData.getId()).putExtra("CartoonBookName", mItemTypeData.getBookName()));
            }
        });
        //关闭嵌套滑动
        recycleNewHeat.setNestedScrollingEnabled(false);
        // First load: pageIndex is still 1, no cache is read, and the type, gender and end-state
        // filters are empty; only the order is set.
        getComicListOkGo(false, "", mOrderBy, "", "");
        refreshLayoutNewHeat.setReboundDuration(1000);//设置刷新或者加载更多时回弹时间
        refreshLayoutNewHeat.setEnableLoadMoreWhenContentNotFull(false);//是否在内容不满一页时开启上拉加载功能
        refreshLayoutNewHeat.setEnableOverScrollBounce(false);//是否去除越界滚动的效果
        refreshLayoutNewHeat.setEnableScrollContentWhenLoaded(false);//是否在加载完成的时候滚动列表显示新的内容
        refreshLayoutNewHeat.setPrimaryColors(getResources().getColor(R.color.orange));//刷新时颜色
        refreshLayoutNewHeat.setDragRate(0.5f);          //显示下拉高度/手指真实下拉高度=阻尼效果
        // A refresh asks for page one again. onSucccess clears the list when the response reports
        // page 1, so the new page replaces the items rather than extending them.
        refreshLayoutNewHeat.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the refresh animation after 2000 ms whether or not the response has
                // arrived. onSucccess may end it sooner.
                refreshlayout.finishRefresh(2000);//完成刷新
                //刷新从第一页重新加载
                pageIndex = 1;
                //加载数据OkGo
                getComicListOkGo(false, "", mOrderBy, "", "");
                isOnRefresh = true;
            }
        });
        refreshLayoutNewHeat.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Same 2000 ms cap as the refresh, applied to the load-more animation.
                refreshlayout.finishLoadMore(2000);
                //加载下一页数据
                if (hasMore) {
                    isOnLoadMore = true;
                    // Example: after page 2 of 5 has arrived, hasMore is true, so this raises
                    // pageIndex to 3 and requests it.
                    pageIndex++;
                    //加载数据
                    getComicListOkGo(false, "", mOrderBy, "", "");
                } else {
                    // When the last page is already shown, no request is sent and the load-more
                    // state is closed at once.
                    ShowToast.Short("没有更多数据了");
                    refreshlayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * mQtypeId       分类ID
     * mQorderBy       排序
     * mQendState      完结状态
     * mIsReadCache    是否读取缓存
     * mQgender        性别
     */
    public void getComicListOkGo(boolean mIsReadCache, String mQtypeId, String mQorderBy, String mQgender, String mQendState) {
        // Every list request carries the same six parameters with a fixed page size of 20. Between
        // pages only pageIndex changes, and mIsReadCache is passed on to postCache.
        HttpUtils httpUtils = new HttpUtils(this, this, Task.ComicList, true, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("pageSize", 20);
        parmars.put("pageIndex", pageIndex);
        parmars.put("q_typeId", mQtypeId);
        parmars.put("q_orderBy", mQorderBy);
        parmars.put("q_gender", mQgender);
        parmars.put("q_endState", mQendState);
        httpUtils.postCache(UrlConfig.ComicList, parmars, mIsReadCache);
    }

    @Override
    public void onSucccess(int taskType, String... values) {
        super.onSucccess(taskType, values);
        if (taskType == Task.ComicList) {
            // code and result are read after super.onSucccess has run. Any code other than 200
            // falls through to the step-back branch below.
            if (200 == code) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // This local shadows the field, so the has-more and clearing decisions follow
                    // the page the server reports, not the one requested.
                    int pageIndex = jsonObject.getInt("pageIndex");
                    int totalPages = jsonObject.getInt("totalPages");
                    //总记录数
                    int totalRecords = jsonObject.getInt("totalRecords");
                    if (totalRecords > 0) {
                        recycleNewHeat.setVisibility(View.VISIBLE);
                        nullContentLinear.setVisibility(View.GONE);
                        //判断当前页是否小于总页数来判读是否可以加载更多
                        if (pageIndex < totalPages) {
                            // Example: pageIndex 2 with totalPages 3 gives true. pageIndex 3 with
                            // totalPages 3 gives false, so the next load-more only shows the
                            // no-more toast.
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        // result is overwritten with the string form of the list array, which is
                        // then parsed again below.
                        result = jsonObject.getString("list");
                        //刷新清空集合
                        if (pageIndex == 1) {
                            // Page one replaces the items. Any later page is appended below them.
                            listHomeMoreTypeData.clear();
                        }
                        JSONArray jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is converted with gson on its own and added in the
                            // order the server sent it.
                            HomeCartoonItemInfo homeTypeInfo = gson.fromJson(jsonArray.getString(i), HomeCartoonItemInfo.class);
                            listHomeMoreTypeData.add(homeTypeInfo);
                        }
                        // A full data-set notify is used for both the replace and the append case.
                        homeMoreAdpater.notifyDataSetChanged();
                        //刷新
                        if (isOnRefresh) {
                            refreshLayoutNewHeat.finishRefresh();
                        }
                        //加载更多
                        if (isOnLoadMore) {
                            refreshLayoutNewHeat.finishLoadMore();
                        }
                    } else {
                        LogUtils.d("收藏列表BBBBB:   " + totalRecords);
                        // With zero records the list is hidden but not cleared. The empty panel
                        // shows its message with the login text hidden, and hasMore keeps its
                        // previous value.
                        recycleNewHeat.setVisibility(View.GONE);
                        nullContentLinear.setVisibility(View.VISIBLE);
                        textCartoon.setText("主人，搜遍也交不出货了哟");
                        loginOrContentTv.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A malformed body is only printed. The list and hasMore stay as they were.
                    e.printStackTrace();
                }
            } else if (pageIndex > 1) {
                // A refused load-more page is asked for again by the next load-more.
                pageIndex--;
            }
        }

    }

    @Override
    public void onFail(int taskId, String... values) {
        super.onFail(taskId, values);
        // A load-more page that failed is asked for again by the next load-more.
        if (taskId == Task.ComicList && pageIndex > 1) {
            // Example: a load-more raised pageIndex from 2 to 3 and the request failed. This sets
            // it back to 2, so the next load-more asks for 3 again. Page 1 is never lowered.
            pageIndex--;
        }
    }
}
