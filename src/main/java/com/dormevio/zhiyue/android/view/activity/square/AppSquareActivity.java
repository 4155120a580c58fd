/*
 * Lists the portal's regional apps in a ListView whose RegionListAdapter both fills the rows and
 * handles their clicks. PortalRegionLoader loads the list for this app's id and reports through
 * the adapter's listener, which also drives the empty view. While the page is in the foreground,
 * the shared ZhiyueModel is flagged as being in the square page.
 */
package com.dormevio.zhiyue.android.view.activity.square;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.activity.region.RegionListAdapter;
import com.dormevio.zhiyue.android.view.task.PortalRegionLoader;

/**
 * 门户版的主界面（应用广场）：列出门户下的城市应用，点选后经 SquareSplashActivity 打开
 */
public class AppSquareActivity extends ZhiyueActivity {

    ZhiyueModel zhiyueModel;
    RegionListAdapter adapter;
    TextView emptyView;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_app_square);
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        zhiyueModel = app.getZhiyueModel();
        ((TextView) findViewById(R.id.header_title)).setText(app.getAppName());
        emptyView = (TextView) findViewById(R.id.aas_tv_empty);
        ListView listView = (ListView) findViewById(R.id.aas_list);
        adapter = new RegionListAdapter(this, true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
        new PortalRegionLoader(zhiyueModel, app).loadRegions(app.getAppId(), "", adapter.loadListener(emptyView), false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume and cleared in onPause before super, so the flag is true only while
        // this page is resumed.
        zhiyueModel.setInSquarePage(true);
    }

    @Override
    protected void onPause() {
        zhiyueModel.setInSquarePage(false);
        super.onPause();
    }
}
