/*
 * Base for screens that use the shared title header. The layout's left button calls
 * btnActionHeaderLeft, which hands off to onBack, and initHeader shows or hides that button.
 * Titles are set from a resource id or a string through HeaderTitleHelper.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.creator.HeaderTitleHelper;

/**
 * 带标题栏（header_title、btn_header_left）的页面基类
 */
public class FrameActivity extends FrameActivityBase {

    /** False when the screen lays out its own header and footer instead of the frame's. */
    protected boolean frameOption = true;

    /**
     * 标题栏左侧返回按钮，布局中 onClick 指向这里
     */
    public void btnActionHeaderLeft(View v) {
        // Public and non-final, so a screen can give the button its own behaviour; InternalBrowser
        // overrides it to step back in page history first.
        onBack();
    }

    /**
     * @param backVisible 是否显示左侧返回按钮
     */
    protected void initHeader(boolean backVisible) {
        View back = findViewById(R.id.btn_header_left);
        // A layout without the left button gives null here, and the call then changes nothing.
        if (back != null) {
            // GONE rather than INVISIBLE, so a hidden button takes no space in the header.
            back.setVisibility(backVisible ? View.VISIBLE : View.GONE);
        }
    }

    protected void setHeaderTitle(int resId) {
        new HeaderTitleHelper(this).setHeaderTitleRes(resId);
    }

    protected void setHeaderTitle(String title) {
        new HeaderTitleHelper(this).setHeaderTitle(title);
    }

    protected void setFrameOption(boolean frameOption) {
        this.frameOption = frameOption;
    }

    /** 页面主题色，用于状态栏 */
    protected void applyThemeColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /** 页面滚动状态变化（offset 为滚动距离），需要随之改变标题栏的页面重写 */
    protected void onPageStatusChanged(int offset) {
    }
}
