/*
 * Handles the server reply to the privacy policy upload. On success it closes the privacy dialog,
 * stores an MD5 of the current policy version, starts the NBSAppAgent when it is configured,
 * activates the model, initialises ads, and last calls onPrivacyPolicyAccepted. Any failure is
 * logged and shown in a toast, and it stops before these steps.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.ad.AdManager;
import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.HashUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.networkbench.agent.impl.NBSAppAgent;

class PrivacyUploadCallback implements AsyncQueryTask.LoadCallback<NormalResultCode> {

    final SplashActivityBase baseActivity;

    PrivacyUploadCallback(SplashActivityBase baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, NormalResultCode result, int method) {
        onPrivacyUploadResult(e, result, method);
    }

    public void onPrivacyUploadResult(Exception exc, NormalResultCode result, int method) {
        try {
            // A thrown exception, a null result and a non-zero result code all count as failure.
            // The message shown comes from the result when there is one, otherwise it is empty.
            if (exc != null || result == null || result.getResult() != 0) {
                Logger.errorWithThrowable("SplashActivityBase", "privacyPolicyUpload " + (result != null ? result.getMessage() : "") + "  error ", exc);
                ToastUtils.showToast(baseActivity.getActivity(),
                        "发生错误 " + (result != null ? result.getMessage() : ""));
                return;
            }
            // The dialog is dismissed only while the activity is alive and not finishing or
            // destroyed. The steps that follow run either way.
            if (baseActivity.getActivity() != null && !baseActivity.getActivity().isFinishing() && !baseActivity.getActivity().isDestroyed()) {
                if (baseActivity.privacyDialog != null && baseActivity.privacyDialog.isShowing()) {
                    baseActivity.privacyDialog.dismiss();
                }
            }
            Logger.debug("SplashActivityBase", "privacyPolicyUpload succeed ");
            // Storing the MD5 of the policy version records which version was accepted.
            String mkey = HashUtils.getMD5(ZhiyueApplication.getInstance().getPrivacyPolicyVersion());
            ZhiyueApplication.getInstance().getUserSettings().setPrivacyPolicyMd5(mkey);
            //听云
            String tingyunKey = ZhiyueApplication.getInstance().getAppConfig().getTingyunAndroid();
            String tingyunHost = ZhiyueApplication.getInstance().getAppConfig().getTingyunAndroidHost();
            // The agent starts only when both the license key and the redirect host have content.
            if (StringUtils.hasContent(tingyunKey) && StringUtils.hasContent(tingyunHost)) {
                Logger.debug("SplashActivityBase", "听云 初始化");
                NBSAppAgent.setLicenseKey(tingyunKey)
                        .setRedirectHost(tingyunHost)
                        .start(baseActivity.getApplicationContext());
            }
            // 同意隐私协议后激活
            ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
            if (zhiyueModel != null) {
                zhiyueModel.active(null, ZhiyueApplication.getInstance().getChannel(),
                        new com.okhttplib.callback.CallbackOk<>());
            }
            // 同意后初始化广告（首次启动时应用创建在同意之前，广告未初始化）
            AdManager.initAds(ZhiyueApplication.getInstance().getAdConfigSource());

            // Called last, after settings, monitoring, activation and ads setup are done.
            baseActivity.onPrivacyPolicyAccepted();
        } catch (Exception e) {
            Logger.errorWithThrowable("SplashActivityBase", "SplashActivityBase  privacyPolicyUpload  handle error ", e);
        }
    }

}
