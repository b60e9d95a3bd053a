/*
 * Searches comics by name as the user types. Each edit to the search box restarts an 800 ms timer;
 * when the timer fires, the Handler reads the box's current text and posts it as q_bookNameLike to
 * the search endpoint. The reply arrives in onSucccess, which rebuilds the result list from a JSON
 * array. It then either shows the list in the RecyclerView with a fresh adapter or brings back the
 * empty-state panel. The text watcher and the handler share mHandler, mRunnable and EDIT_OK, so
 * the runnable must send the same what value the handler checks; tapping a result opens
 * CartoonDetailsActivity.
 */
package com.cytaria.tw.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

//漫画搜索
public class CartoonSearchActivity extends BaseActivity {

    @BindView(R.id.edit_name_public)
    EditText editNamePublic;
    @BindView(R.id.editText_linear)
    LinearLayout editTextLinear;
    @BindView(R.id.tv_search_right_public)
    TextView tvSearchRightPublic;
    @BindView(R.id.image_vip_public)
    ImageView imageVipPublic;
    @BindView(R.id.id_iv_search_public)
    LinearLayout idIvSearchPublic;
    @BindView(R.id.lay_transroot)
    LinearLayout layTransroot;
    @BindView(R.id.read_comics_recycler)
    RecyclerView readComicsRecycler;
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
    @BindView(R.id.read_comics_lin)
    LinearLayout readComicsLin;

    /**
     * Backing list for the adapter; the same instance is cleared and refilled on each successful
     * search instead of being replaced.
     */
    private ArrayList<HomeCartoonItemInfo> listHomeMoreTypeData = new ArrayList<>();
    private HomeMoreRecycleAdpater homeMoreAdpater = null;

    /**
     * Message code that mRunnable sends and handleMessage tests; both sides read this one field,
     * so changing it keeps them in step.
     */
    private int EDIT_OK = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cartoon_search;
    }

    @Override
    protected void initData() {

        // Until the first search replies, the screen shows the prompt panel and hides both the
        // result list and the login/content text.
        tvSearchRightPublic.setVisibility(View.VISIBLE);
        imageVipPublic.setVisibility(View.GONE);
        tvSearchRightPublic.setText("取消");

        readComicsRecycler.setVisibility(View.GONE);
        nullContentLinear.setVisibility(View.VISIBLE);
        textCartoon.setText("主人，输入心中所想，我来帮你找哟");
        loginOrContentTv.setVisibility(View.GONE);


        editNamePublic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            /**
             * 搜索框输入文字时的回调。输入时查询漫画
             */
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {//start表示字体变化的位置，before表示被替代的字数，count表示新字数

                LogUtils.d("输入时的调用  " + charSequence.toString() + "   A:  " + start + " B:  " + before + "  C: " + count);

                // 停止输入800ms后按输入框当前的文字查询, 清空时也查询 (没有结果)
                mHandler.removeCallbacks(mRunnable);
                // Each keystroke cancels the pending runnable and posts a new one, so typing a and
                // then b 200 ms apart sends one request, about 1000 ms after a, for the text ab.
                mHandler.postDelayed(mRunnable, 800);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.tv_search_right_public)
    public void onViewClicked() {
        onBackPressed();
    }


    /**
     * Handles messages on the thread that created the activity, so the EditText is read and the
     * request started from there; only EDIT_OK messages start a search.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (EDIT_OK == msg.what) {
                LogUtils.d(" returned:输入完成 ");
                // Reads the box's text at the moment the delay ends, not the text of the keystroke
                // that queued the message.
                getOkGoCartoonSearch(editNamePublic.getText().toString());
            }
        }
    };

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK);
        }
    };


    /**
     * Builds a new vertical layout manager and a new adapter over the given list on each call, and
     * wires item clicks.
     */
    private void initHomeAdapter(ArrayList<HomeCartoonItemInfo> mHomeTypeInfo) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        readComicsRecycler.setLayoutManager(layoutManager);
        //解决子布局RecycleView嵌套后导致焦点滑动到底部的问题
        readComicsRecycler.setFocusableInTouchMode(false);

        homeMoreAdpater = new HomeMoreRecycleAdpater(this, mHomeTypeInfo);
        readComicsRecycler.setAdapter(homeMoreAdpater);

        homeMoreAdpater.setOnItemClickLitener(new HomeMoreRecycleAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, HomeCartoonItemInfo mItemTypeData) {

                // The clicked item's id and book name travel as the extras CartoonBookId and
                // CartoonBookName.
                startActivity(new Intent(CartoonSearchActivity.this, CartoonDetailsActivity.class).
                        putExtra("CartoonBookId", mItemTypeData.getId()).
                        putExtra("CartoonBookName", mItemTypeData.getBookName()));
            }
        });
    }


    //漫画搜索
    private void getOkGoCartoonSearch(String mbookNameLike) {
        //添加baseActivity 的请求参数接口
        HttpUtils httpUtils = new HttpUtils(this, this, Task.CartoonSearch, true, 4);
        //设置参数
        HashMap<String, Object> parmars = new HashMap<>();
        // The box text goes in as read, including an empty string when the box has been cleared.
        parmars.put("q_bookNameLike", mbookNameLike);
        //添加请求接口
        httpUtils.post(UrlConfig.CartoonSearch, parmars);
    }


    @Override
    public void onSucccess(final int taskId, String... values) {
        super.onSucccess(taskId, values);

        // Only CartoonSearch replies whose inherited code is 200 are handled; any other reply
        // leaves the list and panels as they were.
        if ((taskId == Task.CartoonSearch) && (code == 200)) {
            LogUtils.d("漫画搜索   " + result);
            // Clearing before parsing keeps the results of an earlier search from piling up under
            // the new ones.
            listHomeMoreTypeData.clear();

            try {
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() > 0) {
                    LogUtils.d("漫画搜索AA:   " + jsonArray.length());
                    readComicsRecycler.setVisibility(View.VISIBLE);
                    nullContentLinear.setVisibility(View.GONE);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is read back as a JSON string and mapped to
                        // HomeCartoonItemInfo by the inherited gson instance.
                        HomeCartoonItemInfo homeTypeInfo = gson.fromJson(jsonArray.getString(i), HomeCartoonItemInfo.class);
                        listHomeMoreTypeData.add(homeTypeInfo);
                    }
                    // The adapter is rebuilt over the refilled list rather than reused from an
                    // earlier search.
                    initHomeAdapter(listHomeMoreTypeData);
                    homeMoreAdpater.notifyDataSetChanged();

                } else {
                    LogUtils.d("漫画搜索BB:   " + jsonArray.length());
                    // An empty array, which a cleared search box can produce, brings back the
                    // empty-state panel with a not-found message.
                    readComicsRecycler.setVisibility(View.GONE);
                    nullContentLinear.setVisibility(View.VISIBLE);

                    textCartoon.setText("主人，找不到相关的漫画了哟");
                    loginOrContentTv.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // Parse errors are only printed; the list stays cleared and the panels keep their
                // previous visibility.
                e.printStackTrace();
            }
        }
    }


}
