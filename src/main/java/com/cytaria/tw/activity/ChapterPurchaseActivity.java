/*
 * Screen that only supplies the chapter purchase layout to BaseActivity and does no setup of its
 * own in initData.
 */
package com.cytaria.tw.activity;

import com.cytaria.tw.R;

public class ChapterPurchaseActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_purchase;
    }

    @Override
    protected void initData() {

    }
}
