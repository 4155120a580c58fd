/*
 * Lists the regions of a portal app and lets the user open one. The app id comes from the intent,
 * or from the running app when the intent has none. A PortalRegionLoader fills the
 * RegionListAdapter, which also handles taps on the rows and shows the empty text when nothing
 * loads.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.task.PortalRegionLoader;

/**
 * 门户的城市/地区列表：选中后从启动页打开该地区的应用
 */
public class PortalRegionListActivity extends ZhiyueActivity {

    private static final String EXTRA_APP_ID = "appId";

    RegionListAdapter adapter;

    /**
     * appId null lists the regions of the running app.
     */
    public static void start(Activity activity, String appId) {
        Intent intent = new Intent(activity, PortalRegionListActivity.class);
        intent.putExtra(EXTRA_APP_ID, appId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_app_square);
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        ((TextView) findViewById(R.id.header_title)).setText(R.string.setting_select_app_title);
        String appId = getIntent().getStringExtra(EXTRA_APP_ID);
        // A blank id is treated the same as a missing one.
        if (StringUtils.isBlank(appId)) {
            appId = app.getAppId();
        }
        ListView listView = (ListView) findViewById(R.id.aas_list);
        // false means a tap opens the region's app through AppLauncher and closes this list.
        adapter = new RegionListAdapter(this, false);
        listView.setAdapter(adapter);
        // The adapter handles taps itself, using its own row data.
        listView.setOnItemClickListener(adapter);
        new PortalRegionLoader(app.getZhiyueModel(), app).loadRegions(appId, "",
                adapter.loadListener((TextView) findViewById(R.id.aas_tv_empty)), false);
    }
}
