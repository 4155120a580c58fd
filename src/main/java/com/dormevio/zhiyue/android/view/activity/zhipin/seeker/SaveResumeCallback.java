/*
 * Handles the server reply after a resume is submitted from the creation screen. A missing result
 * is ignored, and a non-zero code shows either the server message or a fallback toast. Success
 * marks the user as having a resume and sets RESULT_OK. When the previous resume was listed, the
 * handler also patches the resume cached by a live ZhipinMainActivity on top of the stack and
 * closes the screen. Both success paths send a refresh broadcast that ZhipinBroadReceiver turns
 * into onRefresh.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.ResumeBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.ZhipinResult;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainController;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

class SaveResumeCallback extends CallbackOk {
    final CreationResumeActivity activity;
    final ResumeBvo submittedResume;

    SaveResumeCallback(CreationResumeActivity activity, ResumeBvo submittedResume) {
        this.activity = activity;
        this.submittedResume = submittedResume;
    }

    @Override
    public void onResponse(HttpInfo httpBuilder) throws IOException {
        super.onResponse(httpBuilder);
        ZhipinResult result = (ZhipinResult) httpBuilder.getData();
        if (result == null) {
            return;
        }

        // Any code other than 0 counts as failure, and the activity stays open.
        if (result.getCode() != 0) {
            if (StringUtils.hasContent(result.getMessage())) {
                ToastUtils.showToast(activity.getActivity(), result.getMessage());
            } else {
                ToastUtils.showToast(activity.getActivity(), "保存失败");
            }
            return;
        }
        activity.zhiyueModel.getUser().setResume(1);//只要保存简历成功就设置为1。
        activity.setResult(Activity.RESULT_OK);
        // Only a previous resume whose listed value is 1 takes this path. Otherwise the broadcast
        // is still sent, but the activity is not finished.
        if (activity.oldResume != null && activity.oldResume.getListed() == 1) {
            Activity topActivity = ActivityStack.getInstance().getTopActivity();
            // The cached copy is patched only if the top activity is still alive, is the main
            // screen, and has a presenter with home data loaded.
            if (topActivity != null && !topActivity.isFinishing() && !topActivity.isDestroyed()) {
                if (topActivity instanceof ZhipinMainActivity) {
                    ZhipinMainController presenter = ((ZhipinMainActivity) topActivity).getPresenter();
                    if (presenter != null && presenter.getHomeBvo() != null) {
                        ResumeBvo resumeBvo = presenter.getHomeBvo().getResume();
                        if (resumeBvo != null) {
                            // Most fields come from the activity's form values, while status and
                            // info come from the resume object that was submitted.
                            resumeBvo.setName(activity.name);
                            resumeBvo.setGender(activity.sex);
                            resumeBvo.setBirth(activity.birth);
                            resumeBvo.setPhone(activity.phone);
                            resumeBvo.setStatusText(activity.statusText);
                            resumeBvo.setCategoryIds(activity.categoryIds);
                            resumeBvo.setFlag(activity.phoneVisibleFlag);
                            resumeBvo.setExperience(activity.experience);
                            resumeBvo.setStatus(submittedResume.getStatus());
                            resumeBvo.setInfo(submittedResume.getInfo());
                        }
                    }
                }
            }
            // The broadcast is sent before finish, so receivers can refresh while this screen
            // closes.
            Intent intent = new Intent("Zhipin_Refresh_Status_Url");
            activity.getActivity().sendBroadcast(intent);
            activity.finish();
        } else {
            Intent intent = new Intent("Zhipin_Refresh_Status_Url");
            activity.getActivity().sendBroadcast(intent);
        }

    }

    @Override
    public Class<ZhipinResult> parserResultBean() {
        return ZhipinResult.class;
    }
}
