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
        if (savedInstanceState == null) {
            // 先取服务者资料，编辑表单回显它
            new AddressApi(ZhiyueApplication.getInstance()).queryProvider(new AsyncQueryTask.LoadCallback<ProviderRespMeta>() {
                @Override
                public void onBegin() {
                }

                @Override
                public void handle(Exception e, ProviderRespMeta result, int requestId) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(android.R.id.content, ServiceProviderEditFragment.newInstance(new ServiceProviderEditFragment.ProviderEditListener() {
                                @Override
                                public void onResult(boolean isSuccess) {
                                    if (isSuccess) {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }
                            }, result == null ? null : result.getData()))
                            .commit();
                }
            });
        }
    }
}
