/*
 * Opens the folder list popup under the picker's action bar when the title is tapped, and turns
 * the title arrow to point down while the popup is shown.
 */
package com.imagepicker.activity;

import android.view.Gravity;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.imagepicker.utils.DensityUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击标题弹出文件夹列表
 */
@NBSInstrumented
class FolderClickListener implements View.OnClickListener {
    final ImagePickerActivity activity;

    FolderClickListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The popup is created only after FolderLoadedRunnable has found at least one folder;
        // until then, taps do nothing.
        if (activity.folderPopupWindow != null) {
            int[] location = new int[2];
            activity.actionBar.getLocationInWindow(location);
            // The vertical offset is the action bar's top in window coordinates plus 44dp; for a
            // bar at y=72px on a 3x screen, that is 72+132=204px.
            int h = location[1] + DensityUtil.dp2px(activity, 44.0F);
            activity.folderPopupWindow.setY(DensityUtil.dp2px(activity, 44.0F));// 改变显示的目录文件夹的位置
            activity.folderPopupWindow.showAtLocation(activity.rootView, Gravity.TOP, 0, h);
            activity.titleArrow.setImageResource(R.drawable.imagepicker_icon_down_arrow);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
