/*
 * Hosts ServiceCategoryFragment in the content area with the mode the caller passed in the Intent.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.view.fragment.service.ServiceCategoryFragment;

import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;

/**
 * 选择服务分类（ServiceCategoryFragment），选中的分类以 RESULT_OK 返回
 */
public class ServiceSelectCategoryActivity extends ZhiyueActivity {

    private static final String EXTRA_MODE = "mode";

    /**
     * mode is one of ServiceCategoryFragment.MODE_FIRST, MODE_SECOND, MODE_THIRD.
     */
    public static void startForResult(Fragment fragment, int requestCode, int mode) {
        // Launched from a Fragment, so the selected category comes back to that fragment's
        // onActivityResult.
        Intent intent = new Intent(fragment.getActivity(), ServiceSelectCategoryActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // A missing mode falls back to MODE_THIRD.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ServiceCategoryFragment.newInstance(getIntent().getIntExtra(EXTRA_MODE, ServiceCategoryFragment.MODE_THIRD)))
                    .commit();
        }
    }
}
