/*
 * Fixes the start-up order of the picker screens. The layout is set before initView so that
 * findViewById works there. Listeners are attached to views that exist by then, and loadData runs
 * last.
 */
package com.imagepicker.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Base of the picker screens: sets the layout, then runs initView, initListener and loadData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initListener();
        loadData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void loadData();

    /**
     * colorRes is a color resource id, resolved to a color value through ContextCompat.
     */
    protected void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public Activity getActivity() {
        return this;
    }
}
