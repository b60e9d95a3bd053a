/*
 * Shows a shelf screen with two tabs, a favourites grid and a reading-history list, inside one
 * pull-to-refresh layout. BookShelfTitleStates picks the tab, sets showType and page 1, then calls
 * getShelfListOkGo, which posts a paged request. onSucccess drops replies meant for the other tab
 * and passes the rest to parseResult, which fills the current tab's list and switches the empty
 * and no-network panels. page, isRefresh, isLoadMore and hasMore are shared by the refresh
 * listeners, the request builder and the reply handlers. parseResult writes into the lists that
 * initAdapters creates, so initAdapters must have run before a reply is handled.
 */
package com.cytaria.tw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytaria.tw.R;
import com.cytaria.tw.activity.CartoonDetailsActivity;
import com.cytaria.tw.activity.LogoActivity;
import com.cytaria.tw.activity.MainActivity;
import com.cytaria.tw.activity.SeeCartoonActivity;
import com.cytaria.tw.adapter.CollectAdpater;
import com.cytaria.tw.adapter.HistoryAdpater;
import com.cytaria.tw.bean.ColloectInfo;
import com.cytaria.tw.bean.HistoryInfo;
import com.cytaria.tw.utils.GridSpacingItemDecoration;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.LoginUtil;
import com.cytaria.tw.utils.NetworkUtils;
import com.cytaria.tw.utils.PhoneInfoUtils;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.ShowToast;
import com.cytaria.tw.utils.StringUtils;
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

public class BookshelfFragmentTwo extends BaseFragment {

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_bookshelf);
    }
    @BindView(R.id.no_work_linear)
    LinearLayout noWorkLinear;
    @BindView(R.id.null_content_linear)
    LinearLayout nullContentLinear;
    @BindView(R.id.lin_collect_id_public)
    LinearLayout linCollectIdPublic;
    @BindView(R.id.text1_public)
    TextView text1Public;
    @BindView(R.id.id_view1_public)
    View idView1Public;
    @BindView(R.id.lin_history_id_public)
    LinearLayout linHistoryIdPublic;
    @BindView(R.id.text2_public)
    TextView text2Public;
    @BindView(R.id.id_view2_public)
    View idView2Public;
    @BindView(R.id.recycle_history_recycler)
    RecyclerView recycleHistoryRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.image_null_cartoon)
    ImageView imageNullCartoon;
    @BindView(R.id.text_cartoon)
    TextView textCartoon;
    @BindView(R.id.image_network)
    ImageView imageNetwork;
    @BindView(R.id.text_network_failure)
    TextView textNetworkFailure;
    @BindView(R.id.text_efresh)
    TextView textEfresh;
    @BindView(R.id.login_or_content_tv)
    TextView loginOrContentTv;
    @BindView(R.id.recycle_collect_recycler)
    RecyclerView recycleCollectRecycler;
    /**
     * Taken from MainActivity in initData; message 200 is sent to it from the empty-panel tap and
     * from the second collect callback, so it must be set before those taps.
     */
    private Handler handler;

    /**
     * Each flag marks which indicator is waiting, so the reply handlers close only that one and
     * then clear the flag.
     */
    private boolean isRefresh=false;
    private boolean isLoadMore=false;
    /**
     * hasMore is the inverse of the reply's isLast; page is the 1-based value sent as pageIndex.
     */
    private boolean hasMore = false;
    private int page = 1;


    private ArrayList<ColloectInfo> listCollectData = null;
    private ArrayList<HistoryInfo> listHistoryData = null;
    private HistoryAdpater historyAdpater = null;
    private CollectAdpater collectAdpater = null;
    /**
     * Starts at -1, so the first BookShelfTitleStates(0) is not skipped by its same-tab check.
     */
    private int showType = -1;


    @Override
    protected void initData() {

        showHeadRightType(2);
        // Runs before initAdapters, so its request is already sent while the lists are still null;
        // the reply must not be handled until initAdapters below has run.
        BookShelfTitleStates(0);

        initAdapters();

        initListener();

        // The cast throws ClassCastException if the host activity is not MainActivity.
        MainActivity mainActivity = (MainActivity) getActivity();
        handler = mainActivity.handler;

    }

    /**
     * Rebuilds adapters and lists on return, then fetches the current tab from its first page.
     */
    public void onBackShow() {
        LogUtils.d("返回键back重新加载BookshelfFragmentTwo   ");
        page = 1;
        getShelfListOkGo();
        // Replaces both lists and adapters with empty ones after the request is sent, so the reply
        // fills the new lists; the listeners are then set again on the same layout.
        initAdapters();
        initListener();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts at page 1, so parseResult clears the current list
                // before adding.
                page = 1;
                isRefresh = true;
                getShelfListOkGo();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout2) {

                // When the last reply said isLast, no request is sent and the spinner is closed at
                // once.
                if (hasMore) {
                    page++;
                    isLoadMore = true;
                    getShelfListOkGo();
                } else {
                    ShowToast.Short("没有更多数据了");
                    // Uses the field, not the listener's refreshLayout2 argument.
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }

    private void parseResult(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            // The value of "list" is read as text and parsed again as an array; a missing "list"
            // or "isLast" key throws JSONException, which is caught below.
            String listJson = jsonObject.getString("list");
            // For example, isLast false gives hasMore true, so the next load-more asks for page +
            // 1.
            hasMore=!jsonObject.getBoolean("isLast");
            // A page that arrived means the network is back, so the no-network panel goes.
            noWorkLinear.setVisibility(View.GONE);
            JSONArray jsonArray = new JSONArray(listJson);
            switch (showType) {
                case 0: //最爱
                    // Page 1 replaces the list and later pages append; with 9 items per page,
                    // pages 1 and 2 leave up to 18 items.
                    if (page == 1) {
                        listCollectData.clear();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ColloectInfo collectInfo = gson.fromJson(jsonArray.optString(i), ColloectInfo.class);
                        listCollectData.add(collectInfo);
                    }

                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        isRefresh = false;
                    }

                    if (isLoadMore) {
                        refreshLayout.finishLoadMore();
                        isLoadMore = false;
                    }

                    // An empty list hides the refresh layout and returns before
                    // notifyDataSetChanged; the panel text invites the user to add favourites.
                    if (listCollectData.size() == 0) {
                        nullContentLinear.setVisibility(View.VISIBLE);
                        loginOrContentTv.setText("戳我去收藏吧");
                        refreshLayout.setVisibility(View.GONE);
                        return;
                    } else {
                        nullContentLinear.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    collectAdpater.notifyDataSetChanged();
                    break;
                case 1://历史

                    // Same flow as the favourites case, using the history list and its own prompt
                    // text.
                    if (page == 1) {
                        listHistoryData.clear();
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {
                        HistoryInfo historyInfo = gson.fromJson(jsonArray.optString(i), HistoryInfo.class);
                        listHistoryData.add(historyInfo);
                    }

                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        isRefresh = false;
                    }

                    if (isLoadMore) {
                        refreshLayout.finishLoadMore();
                        isLoadMore = false;
                    }

                    if (listHistoryData.size() == 0) {
                        nullContentLinear.setVisibility(View.VISIBLE);
                        loginOrContentTv.setText("查看历史");
                        refreshLayout.setVisibility(View.GONE);
                        return;
                    } else {
                        nullContentLinear.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }

                    historyAdpater.notifyDataSetChanged();

                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @OnClick({R.id.lin_collect_id_public, R.id.lin_history_id_public,R.id.login_or_content_tv, R.id.no_work_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_collect_id_public://收藏
                BookShelfTitleStates(0);
                break;
            case R.id.lin_history_id_public://历史
                BookShelfTitleStates(1);
                break;
            case R.id.login_or_content_tv: //内容布局点击击事件

                // This one text view serves both cases: a user who is not logged in goes to
                // LogoActivity with type 2, and a logged-in user sends message 200 to the
                // MainActivity handler.
                if (!LoginUtil.isLogin()) {
                    startActivity(new Intent(getActivity(), LogoActivity.class).putExtra("type", 2));
                } else {
                    handler.sendEmptyMessage(200);
                }
                break;
            case R.id.no_work_linear: //无网络 点击重新加载
                // Retries only when the network is available again; otherwise the panel stays and
                // the tap does nothing.
                if (NetworkUtils.isAvailable(getActivity())) {
                    noWorkLinear.setVisibility(View.GONE);
                    getShelfListOkGo();
                }
                break;
        }
    }


    public void BookShelfTitleStates(int type) {
        // Tapping the tab that is already shown sends no request.
        if (showType == type) {
            return;
        }
        showType = type;

        // The default underline state; a type other than 0 or 1 keeps it and changes no colours.
        idView1Public.setVisibility(View.VISIBLE);
        idView2Public.setVisibility(View.INVISIBLE);

        switch (type) {
            case 0:
                text1Public.setTextColor(getResources().getColor(R.color.orange));
                idView1Public.setBackgroundColor(getResources().getColor(R.color.orange));
                idView1Public.setVisibility(View.VISIBLE);

                text2Public.setTextColor(getResources().getColor(R.color.text_black));
                idView2Public.setVisibility(View.INVISIBLE);
                recycleCollectRecycler.setVisibility(View.VISIBLE);
                recycleHistoryRecycler.setVisibility(View.GONE);
                break;
            case 1:
                text1Public.setTextColor(getResources().getColor(R.color.text_black));
                idView1Public.setVisibility(View.INVISIBLE);

                text2Public.setTextColor(getResources().getColor(R.color.orange));
                idView2Public.setBackgroundColor(getResources().getColor(R.color.orange));
                idView2Public.setVisibility(View.VISIBLE);
                recycleCollectRecycler.setVisibility(View.GONE);
                recycleHistoryRecycler.setVisibility(View.VISIBLE);
                break;
        }

        // A tab change always starts at page 1, so parseResult clears the new tab's list.
        page = 1;

        // When offline, the no-network panel is shown instead of sending a request; tapping that
        // panel retries.
        if (!NetworkUtils.isAvailable(getActivity())) {
            noWorkLinear.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);

        } else {
            noWorkLinear.setVisibility(View.GONE);
            getShelfListOkGo();
        }
    }






    private void setCollectItemClick(CollectAdpater mCollectAdpater) {
        //设置项目点击事件
        mCollectAdpater.setOnItemClickLitener(new CollectAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ColloectInfo mCollectData) {
                //跳转到漫画详情
                startActivity(new Intent(getActivity(), CartoonDetailsActivity.class).
                        putExtra("CartoonBookId", mCollectData.getBookId()).
                        putExtra("CartoonBookName", mCollectData.getBookName()));//传递参数
            }

            @Override
            public void onItemClick2(View view) {
                handler.sendEmptyMessage(200);
            }
        });

    }


    private void setHistoryItemClick(HistoryAdpater mHistoryAdpater) {
        //设置项目点击事件：继续阅读
        mHistoryAdpater.setOnItemClickLitener(new HistoryAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, HistoryInfo mItemTypeData) {
                //跳转到看漫阅读
                startActivity(new Intent(getActivity(), SeeCartoonActivity.class).
                        putExtra("mChapterId", mItemTypeData.getChapterId()).
                        putExtra("mBookId", mItemTypeData.getBookId()).
                        putExtra("mCollectStates", 0));//传递参数
            }
        });

    }


    private void initAdapters() {

        // Each call makes new lists and adapters, which drops any data loaded before.
        listCollectData = new ArrayList<>();
        collectAdpater = new CollectAdpater(getActivity(), listCollectData);
        // Three columns; GridSpacingItemDecoration is given the same 3 so its spacing matches the
        // grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);


        //设置 recycler 布局方式为网格布局
        recycleCollectRecycler.setLayoutManager(gridLayoutManager);
        // Called again on every onBackShow; the decorations are added only the first time.
        if (recycleCollectRecycler.getItemDecorationCount() == 0) {
            recycleCollectRecycler.addItemDecoration(new GridSpacingItemDecoration(3, 4, false));
        }
        //设置适配器
        recycleCollectRecycler.setAdapter(collectAdpater);

        //RecyclerView适配器点击事件(收藏）
        setCollectItemClick(collectAdpater);

        listHistoryData = new ArrayList<>();
        historyAdpater = new HistoryAdpater(getActivity(), listHistoryData);

        //自定义分隔线
        if (recycleHistoryRecycler.getItemDecorationCount() == 0) {
            recycleHistoryRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 0xf6f6f6));
        }
        //设置RecyclerView布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleHistoryRecycler.setLayoutManager(linearLayoutManager);
        //设置适配器
        recycleHistoryRecycler.setAdapter(historyAdpater);
        //RecyclerView适配器点击事件
        setHistoryItemClick(historyAdpater);

        refreshLayout.setReboundDuration(1000);
        // Load-more stays disabled while the content does not fill the view, so a short first page
        // cannot start a page-2 request by dragging.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        refreshLayout.setEnableScrollContentWhenLoaded(false);//是否在加载更多完成之后滚动列表显示新的内容
        refreshLayout.setPrimaryColors(getActivity().getResources().getColor(R.color.orange));//设置主题颜色
        // With a rate of 0.5, the header moves half the distance the finger drags.
        refreshLayout.setDragRate(0.5f); //下拉的阻尼系数
    }





    public void getShelfListOkGo() {

        int taskId = 0;
        String url = "";
        String mUserId = "";

        mUserId = SPUtils.getString("userId");
        // A fresh map on every call, so parameters from the other tab never carry over.
        parmars = new HashMap<>();
        switch (showType) {
            case 0: //最爱

                // When not logged in, no request is sent, and the panel text doubles as the login
                // button.
                if (!LoginUtil.isLogin()) {
                    LogUtils.d("没有登录");
                    refreshLayout.setVisibility(View.GONE);
                    nullContentLinear.setVisibility(View.VISIBLE);
                    loginOrContentTv.setText("戳我登录");
                    return;
                }
                LogUtils.d("登录了");
                refreshLayout.setVisibility(View.VISIBLE);
                nullContentLinear.setVisibility(View.GONE);
                url = UrlConfig.FavoritesList;
                taskId = Task.FavoritesList;

                break;
            case 1: //历史

                //查询没有登录限制
                refreshLayout.setVisibility(View.VISIBLE);
                nullContentLinear.setVisibility(View.GONE);
                url = UrlConfig.CartoonReadHistory;
                taskId = Task.CartoonReadHistory;
                String MacUUID = PhoneInfoUtils.getDeviceIdUtil(getActivity());
                // A null or empty device id is sent as an empty string, so q_mac is always
                // present.
                if (StringUtils.isNullOrEmpty(MacUUID)) {
                    MacUUID = "";
                }
                parmars.put("q_mac", MacUUID);
                break;
        }


        // The reply comes back through onSucccess on this fragment, carrying the taskId chosen
        // above.
        httpUtils = new HttpUtils(getContext(), this, taskId, true, 4);
        // Nine items per page; on page 3 the request asks for pageIndex 3 with pageSize 9.
        parmars.put("pageSize", 9);
        parmars.put("pageIndex", page);
        parmars.put("q_userId", mUserId);
        httpUtils.post(url, parmars);
    }


    @Override
    public void onSucccess(int taskId, String... values) {
        // values holds code, message and body in that order; Integer.parseInt throws
        // NumberFormatException if the code is not numeric.
        code = Integer.parseInt(values[0]);
        message = values[1];
        result = values[2];

        // A reply for the tab that is no longer shown is dropped; the shown tab asked for its own.
        if (taskId != (showType == 0 ? Task.FavoritesList : Task.CartoonReadHistory)) {
            return;
        }
        // A refused page closes its indicator, and a load-more steps back a page so the next pull
        // asks for it again.
        if (code != 200) {
            if (isRefresh) {
                refreshLayout.finishRefresh();
                isRefresh = false;
            }
            if (isLoadMore) {
                // For example, a refused page 3 sets page back to 2, so the next pull asks for
                // page 3 again.
                page--;
                refreshLayout.finishLoadMore();
                isLoadMore = false;
            }
        }
        // Both cases parse the same way; parseResult picks the list by showType, which the filter
        // above has already matched to taskId.
        switch (taskId) {
            case Task.FavoritesList://10.收藏列表
                if (code == 200) {
                    LogUtils.d("10.收藏列表   " + result);
                    parseResult(result);
                }
                break;
            case Task.CartoonReadHistory://历史记录列表

                if (code == 200) {
                    LogUtils.d("历史记录列表   " + result);
                    parseResult(result);
                }
                break;
        }
    }

}
