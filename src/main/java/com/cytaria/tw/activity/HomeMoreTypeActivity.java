/*
 * Lists the comics of one category. initData reads the category id and name from the intent,
 * titles the screen with the name and posts the id as the type parameter. The reply arrives in
 * onSucccess, which, on status 200, parses the body as a JSON array and rebuilds the item list.
 * When the list has entries, it installs a new adapter whose row clicks open
 * CartoonDetailsActivity with the item's id and book name. An empty array hides the list and shows
 * the empty panel with its retry button hidden. Only the back arrow has a click action.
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
import com.cytaria.tw.utils.http.HttpUtils;
import com.cytaria.tw.utils.http.Task;
import com.cytaria.tw.utils.http.UrlConfig;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 首页更多类型的的漫画详情列表
 */

public class HomeMoreTypeActivity extends BaseActivity {

    @BindView(R.id.imag_left_back)
    ImageView imagLeftBack;
    @BindView(R.id.relative_back_bg)
    RelativeLayout relativeBackBg;
    @BindView(R.id.recycle_more_recycler)
    RecyclerView recycleMoreRecycler;
    @BindView(R.id.image_network)
    ImageView imageNetwork;
    @BindView(R.id.text_network_failure)
    TextView textNetworkFailure;
    @BindView(R.id.text_efresh)
    TextView textEfresh;
    @BindView(R.id.no_work_linear)
    LinearLayout noWorkLinear;
    @BindView(R.id.null_content_linear)
    LinearLayout nullContentLinear;
    @BindView(R.id.titile_name_tv)
    TextView titileNameTv;
    @BindView(R.id.image_null_cartoon)
    ImageView imageNullCartoon;
    @BindView(R.id.text_cartoon)
    TextView textCartoon;
    @BindView(R.id.login_or_content_tv)
    TextView loginOrContentTv;

    /**
     * This list is reused across replies and is cleared before each parse, so every reply replaces
     * its contents rather than appending to them.
     */
    private ArrayList<HomeCartoonItemInfo> listHomeMoreTypeData = new ArrayList<>();
    private HomeMoreRecycleAdpater homeMoreAdpater=null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_more_type;
    }

    @Override
    protected void initData() {
        String mBookTypeId = getIntent().getStringExtra("BookTypeId");
        String mBookTypeName = getIntent().getStringExtra("BookTypeName");

        relativeBackBg.setBackgroundColor(getResources().getColor(R.color.white));
        imagLeftBack.setImageResource(R.mipmap.left_gray);
        titileNameTv.setTextColor(getResources().getColor(R.color.text_black));
        titileNameTv.setText(mBookTypeName);
        getOkGoHomeMoreType(mBookTypeId);
    }

    /**
     * text_efresh and login_or_content_tv are bound here too but match no case, so clicking them
     * does nothing.
     */
    @OnClick({R.id.imag_left_back, R.id.text_efresh, R.id.login_or_content_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imag_left_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Runs on each non-empty reply, so every such reply installs a new layout manager, adapter and
     * click listener over the same list object.
     */
    private void initHomeAdapter(ArrayList<HomeCartoonItemInfo> mHomeTypeInfo) {
        //创建默认的线性LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleMoreRecycler.setLayoutManager(layoutManager);
        recycleMoreRecycler.setFocusableInTouchMode(false);

        homeMoreAdpater = new HomeMoreRecycleAdpater(this, mHomeTypeInfo);
        recycleMoreRecycler.setAdapter(homeMoreAdpater);

        homeMoreAdpater.setOnItemClickLitener(new HomeMoreRecycleAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, HomeCartoonItemInfo mItemTypeData) {
                startActivity(new Intent(HomeMoreTypeActivity.this, CartoonDetailsActivity.class)
                        .putExtra("CartoonBookId", mItemTypeData.getId())
                        .putExtra("CartoonBookName", mItemTypeData.getBookName())
                );
            }
        });


    }

    private void getOkGoHomeMoreType(String mBookType) {
        // The HttpUtils and the parameter map are local to each call. The true flag shows the
        // loading indicator, and Task.HomeMoreType is the id that onSucccess matches.
        HttpUtils httpUtils = new HttpUtils(this, HomeMoreTypeActivity.this, Task.HomeMoreType, true, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("type", mBookType);
        httpUtils.post(UrlConfig.HomeMoreType, parmars);

    }

    @Override
    public void onSucccess(int taskId, String... values) {
        super.onSucccess(taskId, values);
        switch (taskId) {
            case Task.HomeMoreType:
                if (code == 200) {
                    LogUtils.d("更多推荐位   " + result);
                    listHomeMoreTypeData.clear();
                    JSONArray jsonArray = null;
                    try {
                        // The body must be a bare JSON array. Anything else throws, only the stack
                        // trace is printed, and the list is left emptied while the views stay as
                        // they were.
                        jsonArray = new JSONArray(result);

                        if (jsonArray.length() > 0) {
                            LogUtils.d("更多推荐位AA:   " + jsonArray.length());
                            recycleMoreRecycler.setVisibility(View.VISIBLE);
                            nullContentLinear.setVisibility(View.GONE);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is read back as a string and mapped to an item by
                                // the inherited gson instance.
                                HomeCartoonItemInfo homeTypeInfo = gson.fromJson(jsonArray.getString(i), HomeCartoonItemInfo.class);
                                listHomeMoreTypeData.add(homeTypeInfo);
                            }
                            initHomeAdapter(listHomeMoreTypeData);
                            homeMoreAdpater.notifyDataSetChanged();
                        } else {
                            LogUtils.d("更多推荐位BB:   " + jsonArray.length());
                            recycleMoreRecycler.setVisibility(View.GONE);
                            nullContentLinear.setVisibility(View.VISIBLE);
                            textCartoon.setText("主人，找不到这个类型的漫画了哟");
                            // Hiding the retry button leaves the empty panel showing only its
                            // message, since that button has no click action here.
                            loginOrContentTv.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
                break;
        }
    }

}
