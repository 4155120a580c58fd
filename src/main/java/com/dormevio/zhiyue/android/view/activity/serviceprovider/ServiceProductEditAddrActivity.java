/*
 * Reuses its parent's address picker unchanged and only adds a launcher from a Fragment, so the
 * result reaches that fragment's onActivityResult.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * 服务者地址：与地图选址相同，结果回到请求它的 Fragment
 */
public class ServiceProductEditAddrActivity extends ServiceProductEditAddrMapActivity {

    public static void startForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ServiceProductEditAddrActivity.class), requestCode);
    }
}
