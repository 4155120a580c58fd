/*
 * Screen that lists the service providers for a chosen set of categories. It is opened through
 * start, which puts the category ids and a description into the intent. On first creation it hands
 * both to ServiceAroundFragment, which does the listing inside this activity's frame.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;

import com.dormevio.zhiyue.android.view.fragment.service.ServiceAroundFragment;

import java.util.ArrayList;

import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;

/**
 * 附近的服务：选中分类下的服务者列表（ServiceAroundFragment）
 */
public class ServiceAroundActivity extends ZhiyueActivity {

    /**
     * Intent keys shared by start and onCreateContent; the two must match for the fragment to get
     * its arguments.
     */
    private static final String EXTRA_CATEGORY_IDS = "categoryIds";
    private static final String EXTRA_DESC = "desc";

    public static void start(Activity activity, ArrayList<String> categoryIds, String desc) {
        Intent intent = new Intent(activity, ServiceAroundActivity.class);
        intent.putStringArrayListExtra(EXTRA_CATEGORY_IDS, categoryIds);
        intent.putExtra(EXTRA_DESC, desc);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // The list shows its loading in the header's progress.
        setContentView(R.layout.activity_service_frame);
        ((TextView) findViewById(R.id.header_title)).setText("附近的服务");
        // The header's left button closes the screen.
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // After a recreation the fragment manager restores the fragment already placed in
        // asf_fl_content, so it is only added when there is no saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.asf_fl_content, ServiceAroundFragment.newInstance(getIntent().getStringArrayListExtra(EXTRA_CATEGORY_IDS),
                            getIntent().getStringExtra(EXTRA_DESC)))
                    .commit();
        }
    }
}
