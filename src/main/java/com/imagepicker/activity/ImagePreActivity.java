/*
 * Full-screen pager over the media list held by MediaRepository, opened at the index passed as the
 * imagePosition extra. loadData fills the pager and sets the first title, play button and check
 * icon. PageChangeListener keeps these current as pages change by calling back into
 * updatePlayButton and updateCheckIcon. Taps on back, the select row, the play button and the
 * complete button go to separate listener classes created in initListener, and
 * updateCompleteButton reflects the SelectionManager count.
 */
package com.imagepicker.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.Logger;
import com.imagepicker.adapter.ImagePreviewAdapter;
import com.imagepicker.bean.ImageItem;
import com.imagepicker.manager.SelectionManager;
import com.imagepicker.utils.MediaRepository;
import com.imagepicker.view.HackyViewPager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

/**
 * 图片预览
 */
@NBSInstrumented
public class ImagePreActivity extends BaseActivity {
    private RelativeLayout actionBar;
    TextView titleText;
    private TextView backText, completeButton;
    private ImageView backButton, titleArrow, playButton, checkIcon;
    private LinearLayout selectLayout;

    /**
     * Package-private so PageChangeListener can read them; images is the same list the adapter
     * pages through.
     */
    HackyViewPager viewPager;
    List<ImageItem> images;
    private ImagePreviewAdapter adapter;


    /**
     * Index of the page opened first; it is 0 when the intent carries no imagePosition.
     */
    private int mPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.imagepicker_tool_bar_color_black);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView() {
        actionBar = (RelativeLayout) findViewById(R.id.layout_actionBar);
        // The action bar and title are recoloured for the dark preview: black background, white
        // text.
        actionBar.setBackgroundColor(Color.parseColor("#000000"));
        titleText = (TextView) findViewById(R.id.tv_actionBar_title);
        titleText.setTextColor(Color.parseColor("#ffffff"));
        completeButton = (TextView) findViewById(R.id.tv_actionBar_complete);
        completeButton.setTextColor(Color.parseColor("#ffffff"));
        playButton = (ImageView) findViewById(R.id.iv_main_play);
        viewPager = (HackyViewPager) findViewById(R.id.vp_main_preImage);
        selectLayout = (LinearLayout) findViewById(R.id.ll_pre_select);
        checkIcon = (ImageView) findViewById(R.id.iv_item_check);
        titleArrow = (ImageView) findViewById(R.id.iv_actionBar_title_arrow);
        backText = (TextView) findViewById(R.id.tv_actionBar_back);
        backButton = (ImageView) findViewById(R.id.iv_actionBar_back);

        // Only the back arrow is visible; the back label, the folder arrow and the complete button
        // are hidden on this screen.
        backButton.setVisibility(View.VISIBLE);
        backText.setVisibility(View.GONE);
        titleArrow.setVisibility(View.GONE);
        completeButton.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        backButton.setOnClickListener(new BackClickListener(this));
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        selectLayout.setOnClickListener(new PreSelectClickListener(this));

        completeButton.setOnClickListener(new PreCompleteClickListener(this));

        //播放按钮
        playButton.setOnClickListener(new PlayClickListener(this));

    }

    @Override
    protected void loadData() {
        try {
            images = MediaRepository.getInstance().getImages();
            mPosition = getIntent().getIntExtra("imagePosition", 0);
            //更新标题
            titleText.setText(String.format(
                    "%d/%d",
                    mPosition + 1,
                    images.size()
            ));
            adapter = new ImagePreviewAdapter(this, images);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(mPosition);
            // The per-item updates are skipped when mPosition is outside the list, for example
            // index 5 in a 5-item list.
            if (images != null && images.size() > mPosition) {
                updatePlayButton(images.get(mPosition));
                updateCheckIcon(images.get(mPosition).getPath());
                updateCompleteButton();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ImagePreActivity", "getData error ", e);
        }
    }

    //更新选择按钮
    final void updateCompleteButton() {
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
     * Shows the checked icon when the path is in the shared selection, and the empty check icon
     * otherwise.
     */
    final void updateCheckIcon(String path) {
        if (SelectionManager.getInstance().isSelected(path)) {
            checkIcon.setImageDrawable(getResources().getDrawable(R.drawable.imagepicker_icon_image_checked));
        } else {
            checkIcon.setImageDrawable(getResources().getDrawable(R.drawable.imagepicker_icon_image_check));
        }
    }

    /**
     * Only a positive duration shows the play button; 0 or a negative value hides it.
     */
    final void updatePlayButton(ImageItem imageItem) {
        if (imageItem.getDuration() > 0) {
            playButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.imagepicker_activity_pre_image;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override wraps the superclass call with instrumentation begin/end hooks and
     * adds no other behavior.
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
