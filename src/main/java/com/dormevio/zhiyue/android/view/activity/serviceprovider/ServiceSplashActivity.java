/*
 * Hosts ServiceProviderFragment over the whole content area and does nothing else.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dormevio.zhiyue.android.view.fragment.service.ServiceProviderFragment;

import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;

/**
 * 服务频道的入口：我的服务者资料和服务（ServiceProviderFragment）
 */
public class ServiceSplashActivity extends ZhiyueActivity {

    /**
     * Despite its name, starts for a result, so the caller gets onActivityResult with requestCode
     * when this page closes.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ServiceSplashActivity.class), requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // Added only on first creation; after recreation the restored fragment is already there.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ServiceProviderFragment.newInstance())
                    .commit();
        }
    }
}
