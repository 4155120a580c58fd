/*
 * Turns the result of the dating menu request into bottom tabs on the controller. A usable
 * response, meaning result code 0 with non-null data, builds tabs from the server list. An
 * exception, a missing response, a nonzero code or null data instead shows a toast when there is
 * text to show, then falls back to the controller's three built-in tabs. Any exception thrown
 * while doing this is logged and not rethrown.
 */
package com.dormevio.zhiyue.android.view.activity.dating;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.InitMenuBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class DatingMenuCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<List<InitMenuBvo>>> {

    final DatingTabController controller;

    DatingMenuCallback(DatingTabController controller) {
        this.controller = controller;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, CommonResponseWrapper<List<InitMenuBvo>> result, int type) {
        try {
            // Skips all UI work once the hosting activity is finishing or destroyed, so no toast
            // or tab rebuild touches a dead screen.
            if (controller.activity.isFinishing() || controller.activity.isDestroyed()) {
                return;
            }
            if (e != null || result == null) {
                ToastUtils.showToast(controller.getActivity(), "加载栏目菜单失败 " + (e != null ? e.getMessage() : ""));
            } else {
                if (result == null || result.getResult() != 0 || result.getData() == null) {
                    if (StringUtils.hasContent(result.getMessage())) {
                        ToastUtils.showToast(controller.getActivity(), result.getMessage());
                    }
                } else {
                    controller.createTabs(result.getData());
                    // Returning here keeps the default tabs from replacing the server-built ones.
                    return;
                }
            }

            // Reached from every failure branch, so the screen still gets tabs after a failed or
            // rejected load.
            controller.addDefaultTabs();
        } catch (Exception e2) {
            Logger.errorWithThrowable("ZhipinMainController", "getInitMenu handle error ", e2);
        }
    }
}
