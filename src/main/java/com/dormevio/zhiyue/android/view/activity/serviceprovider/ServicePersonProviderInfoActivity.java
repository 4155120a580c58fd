/*
 * Fetches the current user's service provider profile, then shows ServiceProviderEditFragment
 * filled with it over the whole content area. The fetch runs on every creation, including
 * recreation, and the form is added only when the answer comes back, so nothing is shown until
 * then. The fragment reports back through a listener: a successful save closes the activity with
 * RESULT_OK, while a failed save leaves the form open.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderRespMeta;
import com.dormevio.zhiyue.android.view.fragment.service.ServiceProviderEditFragment;
import com.dormevio.zhiyue.android.view.task.AddressApi;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;

/**
 * 编辑个人服务者资料（ServiceProviderEditFragment），保存成功以 RESULT_OK 关闭
 */
public class ServicePersonProviderInfoActivity extends ZhiyueActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ServicePersonProviderInfoActivity.class));
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // 先取服务者资料，编辑表单回显它；重建时也重取，因为恢复的表单没有 listener 和资料
        new AddressApi(ZhiyueApplication.getInstance()).queryProvider(new AsyncQueryTask.LoadCallback<ProviderRespMeta>() {
            @Override
            public void onBegin() {
            }

            // The exception is not inspected; when result is null the form opens with no data.
            @Override
            public void handle(Exception e, ProviderRespMeta result, int requestId) {
                // 页面离开后（状态已保存）资料才到也加表单；页面已销毁时这次提交被丢弃，重建的页面自己重取
                getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, ServiceProviderEditFragment.newInstance(new ServiceProviderEditFragment.ProviderEditListener() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                // Only success closes the page; on failure the user stays on the
                                // form and can try again.
                                if (isSuccess) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        }, result == null ? null : result.getData()))
                        .commitAllowingStateLoss();
            }
        });
    }
}
