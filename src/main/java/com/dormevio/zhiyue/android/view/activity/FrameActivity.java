package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.creator.HeaderTitleHelper;

/**
 * 带标题栏（header_title、btn_header_left）的页面基类
 */
public class FrameActivity extends FrameActivityBase {

    /**
     * 标题栏左侧返回按钮，布局中 onClick 指向这里
     */
    public void btnActionHeaderLeft(View v) {
        onBack();
    }

    /**
     * @param backVisible 是否显示左侧返回按钮
     */
    protected void initHeader(boolean backVisible) {
        View back = findViewById(R.id.btn_header_left);
        if (back != null) {
            back.setVisibility(backVisible ? View.VISIBLE : View.GONE);
        }
    }

    protected void setHeaderTitle(int resId) {
        new HeaderTitleHelper(this).setHeaderTitleRes(resId);
    }

    protected void setHeaderTitle(String title) {
        new HeaderTitleHelper(this).setHeaderTitle(title);
    }
}
