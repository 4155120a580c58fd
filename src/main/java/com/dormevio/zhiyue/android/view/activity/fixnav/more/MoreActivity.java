/*
 * Shows every app clip in a grid under the more_title header, and a tap on a cell opens that clip.
 * The screen only fills a ClipRenderState with the context, navigator, item layouts, title and
 * badge binders, image size, counts manager and model. It then hands that state and the model's
 * clip list to ClipGridController together with the GridView.
 */
package com.dormevio.zhiyue.android.view.activity.fixnav.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipBounds;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipRenderState;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipSize;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipGridController;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;
import com.dormevio.zhiyue.android.view.navigation.item.binder.GridBadgeBinder;
import com.dormevio.zhiyue.android.view.navigation.item.binder.GridTitleBinder;
import com.dormevio.zhiyue.android.view.navigation.item.size.GridSizeProvider;

/**
 * 更多：所有栏目排成一个格子列表，点击打开栏目
 */
public class MoreActivity extends FrameActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MoreActivity.class));
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_more);
        initSlidingMenu();
        setHeaderTitle(R.string.more_title);
        ZhiyueApplication application = ZhiyueApplication.getInstance();
        ClipRenderState gridBuilder = new ClipRenderState();
        gridBuilder.setContext(this);
        // Taps open clips through ClipNavigator with a callback tied to this activity, the same
        // path the home screen uses for clips without a tab page.
        gridBuilder.setNavigator(new ClipNavigator(this, new ClipNavigationCallback(this)));
        gridBuilder.setInflater(getLayoutInflater());
        gridBuilder.setClipBounds(new ClipBounds(R.layout.nav_grid_item, R.layout.nav_grid_item_sp));
        gridBuilder.setResources(GridTitleBinder.getInstance());
        gridBuilder.setResourcesEx(GridBadgeBinder.getInstance());
        // The same grid image size is used both as the base and inside the ClipSize below.
        gridBuilder.setClipBase(GridSizeProvider.getImageSize(this));
        gridBuilder.setClipSize(new ClipSize(GridSizeProvider.getImageSize(this)));
        gridBuilder.setAppCountsManager(application.getZhiyueModel().getAppCountsManager());
        gridBuilder.setZhiyueModel(application.getZhiyueModel());
        // The controller is not kept in a field; this screen holds no reference to it after
        // creation.
        new ClipGridController(gridBuilder, application.getZhiyueModel().getAppClips(),
                (GridView) findViewById(R.id.more_grid));
    }
}
