package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dormevio.zhiyue.android.view.fragment.service.ServiceProductEditFragment;

import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;

/**
 * 发布或编辑一项服务（ServiceProductEditFragment）
 */
public class ServiceProductEditActivity extends ZhiyueActivity {

    public static final String EXTRA_CATEGORY_ID = "categoryId";
    public static final String EXTRA_CATEGORY_NAME = "categoryName";
    /** The product to edit, as JSON (edit mode); without it a new product is created. */
    public static final String EXTRA_PRODUCT = "product";
    /** Request codes of the title and detail image pickers (base, then the picker's own). */
    private static final int TITLE_IMAGE_REQUEST_BASE = 100;
    private static final int TITLE_IMAGE_REQUEST = 101;
    private static final int DETAIL_IMAGE_REQUEST_BASE = 200;
    private static final int DETAIL_IMAGE_REQUEST = 201;

    public static void start(Activity activity, String categoryId, String categoryName) {
        Intent intent = new Intent(activity, ServiceProductEditActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_CATEGORY_NAME, categoryName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        if (savedInstanceState == null) {
            ServiceProductEditFragment fragment = ServiceProductEditFragment.newInstance(TITLE_IMAGE_REQUEST_BASE,
                    TITLE_IMAGE_REQUEST, DETAIL_IMAGE_REQUEST_BASE, DETAIL_IMAGE_REQUEST);
            // the fragment reads the category (or the product to edit) from its arguments
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit();
        }
    }
}
