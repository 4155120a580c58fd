/*
 * Preview-and-edit pager for chosen media, with a thumbnail strip of the current selection. The
 * originType intent extra picks the pager's source: 0 pages through the selected paths, and any
 * other value pages through every item in MediaRepository. In both cases the selected paths are
 * also handed to ImageEditAdapter. initScrollImages rebuilds the strip from SelectionManager and
 * gives each thumbnail remove and tap listeners. Back, page changes and complete are routed to the
 * Edit* listener classes.
 */
package com.imagepicker.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.imagepicker.adapter.ImageEditAdapter;
import com.imagepicker.bean.ImageItem;
import com.imagepicker.manager.ImageLoaderProvider;
import com.imagepicker.manager.SelectionManager;
import com.imagepicker.utils.MediaRepository;
import com.imagepicker.view.HackyViewPager;
import com.imagepicker.view.SquareImageView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */
@NBSInstrumented
public class ImagePreEditActivity extends BaseActivity {
    private LinearLayout titleLayout;
    private RelativeLayout actionBar;
    private TextView backText, completeButton;
    private ImageView backButton, playButton;

    /**
     * Package-private so the listener classes in this package can reach the pager, the list, the
     * adapter and the strip.
     */
    HackyViewPager viewPager;
    List<ImageItem> images;
    ImageEditAdapter adapter;
    LinearLayout scrollLayout;
    /**
     * Start page from the imagePosition extra; it is -1 only until onCreate reads the intent.
     */
    private int position = -1;
    /**
     * Source selector from the request_parame_data_origin_type extra; 0 means the selected paths.
     */
    int originType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // Both extras are read before super.onCreate, so they are already set for any setup it
        // triggers.
        originType = getIntent().getIntExtra("request_parame_data_origin_type", 0);
        position = getIntent().getIntExtra("imagePosition", 0);
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.imagepicker_tool_bar_color_black);
        // scrollLayout is assigned only in initView, so the strip can be built only after initView
        // has run.
        initScrollImages();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView() {
        actionBar = (RelativeLayout) findViewById(R.id.layout_actionBar);
        actionBar.setBackgroundColor(Color.parseColor("#000000"));
        titleLayout = (LinearLayout) findViewById(R.id.ll_actionBar_title);
        completeButton = (TextView) findViewById(R.id.tv_actionBar_complete);
        completeButton.setTextColor(Color.parseColor("#ffffff"));
        playButton = (ImageView) findViewById(R.id.iv_main_play);
        viewPager = (HackyViewPager) findViewById(R.id.vp_main_preImage);
        backText = (TextView) findViewById(R.id.tv_actionBar_back);
        backButton = (ImageView) findViewById(R.id.iv_actionBar_back);
        scrollLayout = (LinearLayout) findViewById(R.id.ll_scroll_images);

        titleLayout.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        backText.setVisibility(View.GONE);
        completeButton.setVisibility(View.VISIBLE);


    }


    @Override
    protected void initListener() {
        backButton.setOnClickListener(new EditBackClickListener(this));
        viewPager.addOnPageChangeListener(new EditPageChangeListener(this));

        completeButton.setOnClickListener(new EditCompleteClickListener(this));

    }

    @Override
    protected void loadData() {
        // The same selection list goes to the adapter for both sources; for source 0 it is also
        // the page data.
        ArrayList<String> selectPaths = SelectionManager.getInstance().getSelectedPaths();
        if (originType == 0) {
            adapter = new ImageEditAdapter(this, originType);
            adapter.setSelectedPaths(selectPaths);
            adapter.setData(selectPaths);
        } else {
            // Paths are copied from the repository items in order, so page i shows images.get(i);
            // a null repository list gives an empty pager.
            ArrayList<String> paths = new ArrayList<>();
            images = MediaRepository.getInstance().getImages();
            if (images != null) {
                for (ImageItem item : images) {
                    paths.add(item.getPath());
                }
            }
            adapter = new ImageEditAdapter(this, originType);
            adapter.setSelectedPaths(selectPaths);
            adapter.setData(paths);
        }
        viewPager.setAdapter(adapter);
        // Index 0 is already the pager's default, so only a later index in range is applied; with
        // 3 pages, 2 moves there and 5 is ignored.
        if (position > 0 && position < adapter.getCount()) {
            viewPager.setCurrentItem(position);
        }
        updateCompleteButton();
    }

    //更新选择按钮
    public void updateCompleteButton() {
        int limit = SelectionManager.getInstance().getMaxCount();
        int currentSize = SelectionManager.getInstance().getSelectedPaths().size();
        if (currentSize == 0) {
            completeButton.setEnabled(false);
        } else if (currentSize < limit) {
            completeButton.setEnabled(true);
        } else if (currentSize == limit) {
            completeButton.setEnabled(true);
        }
    }

    /**
     * Rebuilds the strip from scratch, with one inflated row per selected path in selection order;
     * clearing first keeps older rows from piling up when it is called again.
     */
    public void initScrollImages() {
        try {
            scrollLayout.removeAllViews();
            for (String path : SelectionManager.getInstance().getSelectedPaths()) {
                View view = View.inflate(getActivity(), R.layout.imagepicker_item_pre_edit_scroll_image, null);
                SquareImageView imageView = (SquareImageView) view.findViewById(R.id.siv_item_image);
                ImageView iconView = (ImageView) view.findViewById(R.id.iv_item_remove);
                ImageLoaderProvider.getInstance().getLoader().display(imageView, path);
                // The remove listener receives the icon, the path and the whole row view; the
                // image listener receives only the path.
                iconView.setOnClickListener(new RemoveScrollImageClickListener(this, iconView, path, view));
                imageView.setOnClickListener(new ScrollImageClickListener(this, path));
                scrollLayout.addView(view);
            }
        } catch (Exception e) {
            Log.e("ImagePreEditActivity", "initScrollImages error ", e);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.imagepicker_activity_pre_edit_image;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The lifecycle overrides only wrap the superclass calls with instrumentation hooks.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
