/*
 * Shows a service provider's shop, started with the owner's user id and the shop id. The owner row
 * is shown only when a user id was given, and it opens that user's home page through
 * ExpertNavigator. The shop is fetched with getSpShopInfo in an AsyncQueryTask, whose callback
 * writes the name into both the header title and the name view, so both stay blank until the load
 * finishes.
 */
package com.dormevio.zhiyue.android.view.activity.sp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.sp.SpItem;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * A service provider's shop: its name, loaded by the shop id, and a way to the owner's home page
 * (the owner's user id comes first in start).
 */
public class SpDetailActivity extends ZhiyueSlideActivity {

    /**
     * Extra keys for the owner's user id and the shop id, written by start and read in
     * onCreateContent.
     */
    static final String EXTRA_SP_UID = "spUid";
    static final String EXTRA_SP_ID = "spId";

    public static void start(Activity activity, String spUid, String spId) {
        Intent intent = new Intent(activity, SpDetailActivity.class);
        intent.putExtra(EXTRA_SP_UID, spUid);
        intent.putExtra(EXTRA_SP_ID, spId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_sp_detail);
        initSlidingMenu();
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final String spUid = getIntent().getStringExtra(EXTRA_SP_UID);
        final String spId = getIntent().getStringExtra(EXTRA_SP_ID);
        View ownerView = findViewById(R.id.asd_tv_owner);
        // Without a usable user id the row is hidden, so its click handler only runs when there is
        // an id to open.
        ownerView.setVisibility(StringUtils.hasContent(spUid) ? View.VISIBLE : View.GONE);
        ownerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpertNavigator.openHomePage(getActivity(), spUid, false, null);
            }
        });
        new AsyncQueryTask<SpItem>() {
            @Override
            protected void query(AsyncQueryTask<SpItem>.QueryResult result) throws Exception {
                // The query's answer goes through result.result to the callback's handle as sp.
                result.result = ZhiyueApplication.getInstance().getZhiyueApiClient().getSpShopInfo(spId);
            }
        }.setCallback(new AsyncQueryTask.LoadCallback<SpItem>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception e, SpItem sp, int count) {
                // Three outcomes: an error shows its toast, an empty answer shows a generic load
                // failure, and a shop puts its name in the header and the body.
                if (e != null) {
                    ToastUtils.showError(getActivity(), e);
                } else if (sp == null) {
                    notice(getString(R.string.load_fail));
                } else {
                    ((TextView) findViewById(R.id.header_title)).setText(sp.getName());
                    ((TextView) findViewById(R.id.asd_tv_name)).setText(sp.getName());
                }
            }
        }).execute();
    }
}
