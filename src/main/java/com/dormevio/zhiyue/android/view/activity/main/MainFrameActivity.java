/*
 * Shows one clip's feed as a full screen. It inflates main_frame, restores the CardHolder through
 * MainActivityFactory from the saved state, and hands both to a MainFrameController that is not in
 * a tab. It then forwards resume, pause, state saving, activity results and destroy to that
 * controller.
 */
package com.dormevio.zhiyue.android.view.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.activity.jump.MainActivityFactory;

/**
 * 栏目菜单模式的首页：显示 MAIN_META 指定栏目的信息流
 */
public class MainFrameActivity extends FrameActivityBase {

    CardHolder mainMeta;
    MainFrameController controller;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.main_frame, null);
        setContentView(root);
        mainMeta = MainActivityFactory.restoreMainMeta(this, savedInstanceState, ZhiyueApplication.getInstance());
        controller = new MainFrameController(this, root, false);
        // A null holder makes onCreate return false and build nothing. The failure is only logged:
        // the screen stays open but empty, and the controller's null checks make its later
        // lifecycle calls skip their work.
        if (!controller.onCreate(savedInstanceState, mainMeta)) {
            Logger.error("MainFrameActivity", "controller onCreate return false");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        controller.onResumeData(null, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        controller.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MainActivityFactory.saveMainMeta(mainMeta, outState);
        controller.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        controller.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The controller is destroyed before super.onDestroy, so the list is cleared while the
        // activity still exists.
        controller.onDestroy();
        super.onDestroy();
    }
}
