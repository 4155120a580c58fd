/*
 * Drives the ticket list screen: initialize sets up the header, list, adapter and load-failed
 * view, records the last known location in lbs, then starts the first load. Each load runs a new
 * TicketRecommendLoader with a RecommendCallback, and tab picks and retries come back to loadData
 * through small listener classes that hold this controller. Results are shown through
 * setRecommend, which binds the header with the current tabId before refilling the adapter, while
 * showLocation, showNoData and updateFloatFix adjust the header text, empty state and floating
 * icon.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ClipInfo;
import com.dormevio.zhiyue.android.api.model.meta.FixLink;
import com.dormevio.zhiyue.android.api.model.meta.ticket.DynamicLocation;
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketRecommend;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;
import com.dormevio.zhiyue.android.view.activity.creator.ActivityController;
import com.dormevio.zhiyue.android.view.activity.corporate.CorporateHomeLoadController;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.FloatFixView;

public class TicketListController extends ActivityController {

    /**
     * Currently selected header tab; TabSelectCallback sets it before each reload and setRecommend
     * passes it to the header.
     */
    int tabId;
    ZhiyueModel zhiyueModel;

    private TextView rightHeaderText;
    private TicketHeaderView headerModule;
    TicketListAdapter adapter;
    LoadFailedView loadFailedHelper;
    private ViewStub loadFailedStub;
    LoadMoreListView listView;

    /**
     * Page type, 1 unless a constructor sets it; it chooses the default title and is passed to the
     * adapter.
     */
    int type = 1;
    private String title = "";
    private boolean showBack = false;
    /**
     * Last known location as "longitude,latitude", or null when none was available at initialize.
     */
    String lbs;

    public TicketListController(Activity activity, View contentView, String title, int type) {
        super(activity, contentView);
        this.title = title;
        this.type = type;
    }

    public TicketListController(Activity activity, View contentView, String title, int type, boolean showBack) {
        super(activity, contentView);
        this.title = title;
        this.type = type;
        this.showBack = showBack;
    }

    @Override
    public boolean initialize(Bundle savedInstanceState, Object legacyNonConfigurationInstance) {
        super.initialize(savedInstanceState, legacyNonConfigurationInstance);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        initView();
        // Read after initView but before loadData, so lbs is already set when the first load
        // starts; e.g. longitude 120.5 and latitude 30.25 give "120.5,30.25".
        Location loc = CorporateHomeLoadController.getLastKnownLocation(getActivity());
        if (loc != null) {
            lbs = Double.toString(loc.getLongitude()) + "," + Double.toString(loc.getLatitude());
            Logger.debug("TicketListController", "loadCorporateProfile GPS_PROVIDER  lbs: " + lbs);
        }
        loadData();
        return true;
    }

    private void initView() {
        View headerBack = findViewById(R.id.btn_back);
        // A blank title falls back by type: 1 gets the nearby-deals title, 2 and 3 the recommended
        // title, any other type an empty title.
        if (StringUtils.isBlank(title)) {
            if (type == 1) {
                title = "优惠券-身边的实惠";
            } else if (type == 2 || type == 3) {
                title = "推荐的优惠券";
            } else {
                title = "";
            }
        }
        TextView headerTitle = (TextView) findViewById(R.id.header_title);
        headerTitle.setText(title);
        // Without a back button the title is enlarged and its container moved to the left margin,
        // centred vertically; with one, the back button finishes the activity.
        if (!showBack) {
            headerBack.setVisibility(View.GONE);
            headerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_title_23));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
            findViewById(R.id.atl_ll_title).setLayoutParams(layoutParams);
        } else {
            headerBack.setVisibility(View.VISIBLE);
            headerBack.setOnClickListener(new BackClickListener(this));
        }
        rightHeaderText = (TextView) findViewById(R.id.tv_header_right);
        loadFailedStub = (ViewStub) findViewById(R.id.tickey_list_load_failed_stub);
        loadFailedHelper = new LoadFailedView(loadFailedStub, new RetryCallback(this));
        listView = (LoadMoreListView) findViewById(R.id.tickey_list);

        // The adapter starts with a null recommendation, so the list holds only the header until
        // results arrive.
        headerModule = new TicketHeaderView(getActivity(), null, new TabSelectCallback(this));
        adapter = new TicketListAdapter(getActivity(), null, headerModule, type);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new TicketListRefreshListener(this));
    }

    /**
     * Both refresh methods end the pull-to-refresh state only while the list is refreshing, so
     * calling them when no refresh runs does nothing.
     */
    final void finishRefresh() {
        completeRefresh();
    }

    final void completeRefresh() {
        if (isRefreshing()) {
            listView.onRefreshComplete();
        }

    }

    final boolean hasMoreItems() {
        return listView.hasMore();
    }

    private boolean isRefreshing() {
        return listView.isRefreshing();
    }

    /**
     * The header is bound before the adapter refills, using the tab chosen last.
     */
    public void setRecommend(TicketRecommend recommend) {
        headerModule.bindRecommend(recommend, tabId);
        adapter.setRecommend(recommend);
    }

    public void showNoData(String msg) {
        listView.setNoDataText(msg);
        listView.setNoData();
    }

    /**
     * Each call builds a new loader and callback, so the first load, retries and tab changes each
     * start a separate load.
     */
    final void loadData() {
        new TicketRecommendLoader(this).setCallback(new RecommendCallback(this))
                .execute();
    }

    /**
     * A null location hides the right header text; otherwise it shows the location name and opens
     * DynamicLocationClickListener on tap.
     */
    void showLocation(DynamicLocation dynamicLocation) {
        if (dynamicLocation != null) {
            rightHeaderText.setVisibility(View.VISIBLE);
            rightHeaderText.setText(dynamicLocation.getName());
            rightHeaderText.setOnClickListener(new DynamicLocationClickListener(this, dynamicLocation));
        } else {
            rightHeaderText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserChanged(Object legacyNonConfigurationInstance, boolean fromLoginToLogout) {
        // Only the header is resumed when the user changes; the list is not reloaded here.
        if (headerModule != null) {
            headerModule.onResume();
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void finish() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private FloatFixView floatFixView;

    /**
     * Returns early on a null clip or fix link, and a missing id or type becomes an empty string.
     * The floating view is created and attached on the first call, with its bottom distance set to
     * 25dp when the back button shows, and later calls only swap its icon. Errors are logged, not
     * thrown.
     */
    public void updateFloatFix(ClipInfo clipInfo) {
        if (clipInfo == null) return;
        try {
            String fixImage = clipInfo.getFixImage();
            FixLink fixLink = clipInfo.getFixLink();
            if (fixLink == null) return;
            String fixId = fixLink.getId();
            if (TextUtils.isEmpty(fixId)) {
                fixId = "";
            }
            String type = fixLink.getType();
            if (TextUtils.isEmpty(type)) {
                type = "";
            }
            Logger.debug("TicketListController", "updateFloatFix fixImage : " + fixImage + " fixId : " + fixId + "   type : " + type);
            if (floatFixView == null) {
                floatFixView = new FloatFixView(activity);
                floatFixView.attachToMiddle(view);
                floatFixView.showIcon(fixImage, type, fixId);
                if (showBack) {
                    floatFixView.setBottomDistance(DisplayUtils.dp2px(activity, 25));
                }
            } else {
                floatFixView.showIcon(fixImage, type, fixId);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("TicketListController", "updateFloatFix error ", e);
        }
    }


    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The header is paused with the screen, guarded because it exists only after initView.
        if (headerModule != null) {
            headerModule.onPause();
        }
    }
}
