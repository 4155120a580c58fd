/*
 * Shows the user's shops as a checkable list and lets the user pick some of them, starting from a
 * comma-separated id string passed in by start. onCreateContent reads that string, builds the
 * views in initView, then calls loadData, which runs a ShopListLoadTask with a
 * ShopListLoadCallback. The back, confirm, retry and pull-to-refresh actions are handled by
 * listener objects that each receive this activity. The nested adapter draws three kinds of row
 * from one layout: a select-all header when there are two or more shops, one row per shop, and a
 * final add-shop row. Binding a shop row also updates the adapter's selectedItems list.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewTouchUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.ShadowDrawable;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的门店
 */
@NBSInstrumented
public class SelectShopListActivity extends ZhiyueSlideActivity {
    View backButton;
    TextView confirmButton;
    ViewStub loadFailedStub;
    LoadFailedView loadFailedHelper;

    LoadMoreListView listView;

    SelectShopListAdapter adapter;
    private String selectIds;
    ZhiyueModel zhiyueModel;
    /**
     * Filled by initView from the selectIds extra, in the order given; repeated ids are kept as
     * repeated entries.
     */
    List<String> selectedIdList = new ArrayList<>();


    /**
     * Uses startActivityForResult, so the caller's onActivityResult receives requestCode;
     * selectIds is split on commas, so 7,9 preselects ids 7 and 9.
     */
    public static void start(Activity activity, int requestCode, String selectIds) {
        Intent intent = new Intent(activity, SelectShopListActivity.class);
        intent.putExtra("selectIds", selectIds);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Order matters: the layout must be set before initView looks up views, and selectIds must
        // be read before initView parses it; loadData runs last, after the list and adapter exist.
        super.onCreateContent(savedInstanceState);
        setTheme(R.style.app_theme);
        setContentView(R.layout.activity_select_shop_list);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        selectIds = this.getIntent().getStringExtra("selectIds");
        setSlideEnabled(true);
        initView();
        loadData();

    }

    private void initView() {
        // Any exception is only logged, which skips the remaining steps and leaves later fields
        // null.
        try {
            backButton = findViewById(R.id.btn_back);
            backButton.setOnClickListener(new CloseShopListClickListener(this));
            confirmButton = (TextView) findViewById(R.id.assl_tv_confirm);
            confirmButton.setOnClickListener(new ConfirmShopClickListener(this));

            loadFailedStub = (ViewStub) findViewById(R.id.assl_list_load_failed_stub);
            loadFailedHelper = new LoadFailedView(loadFailedStub,
                    new ShopListRetryListener(this));
            listView = (LoadMoreListView) findViewById(R.id.assl_list);

            adapter = new SelectShopListAdapter(getActivity());
            listView.setAdapter(adapter);

            listView.setOnRefreshListener(new ShopListRefreshListener(this));

            // The hasContent guard keeps split off a null or empty extra; split keeps inner empty
            // pieces, so a,,b yields a, an empty id and b.
            if (StringUtils.hasContent(selectIds)) {
                String[] arrSelectIds = selectIds.split(",");
                for (String id : arrSelectIds) {
                    selectedIdList.add(id);
                }
            }

        } catch (Exception e) {
            Logger.errorWithThrowable("SelectShopListActivity", "initView error ", e);
        }
    }

    /**
     * Each call starts a new task; onActivityResult reuses this to reload.
     */
    final void loadData() {
        Logger.debug("SelectShopListActivity", "loadData");
        new ShopListLoadTask(this).setCallback(new ShopListLoadCallback(this)).execute();
    }

    private boolean isRefreshing() {
        return listView.isRefreshing();
    }

    /**
     * Calls onRefreshComplete only while a pull-to-refresh is running, so a plain load leaves the
     * list state alone.
     */
    final void stopRefreshIfNeeded() {
        if (isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    @Override
    public void initStatusBar() {
        // Without dark status-bar font support, immersionBar is left unset and the default status
        // bar stays.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }

        this.immersionBar = ImmersionBar.with(this);
        this.immersionBar.statusBarColor(R.color.bg_white).statusBarDarkFont(true).init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 10974 with RESULT_OK the list is reloaded; any other result only
        // reaches super.
        if (requestCode == 10974 && resultCode == RESULT_OK) {
            //更新门店数量
            loadData();
            return;
        }
    }

    /**
     * Rows are indexed by position: with n ≥ 2 shops, position 0 is select-all, 1..n are shops and
     * n + 1 is add-shop; one shop gives shop then add-shop; no shops gives add-shop alone.
     */
    public static class SelectShopListAdapter extends BaseAdapter {
        Activity activity;
        List<OrderItemMeta> items = new ArrayList<>();
        List<String> selectedIds = new ArrayList<>();
        /**
         * Built as a side effect of getView, so it only reflects shop rows that have been bound.
         */
        List<OrderItemMeta> selectedItems = new ArrayList<>();
        /**
         * When true, getView adds every bound shop to selectedItems, whatever selectedIds holds.
         */
        boolean selectAll = false;

        public List<OrderItemMeta> getSelectedItems() {
            return selectedItems;
        }

        private final LayoutInflater inflater;

        public SelectShopListAdapter(Activity activity) {
            this.activity = activity;
            this.inflater = LayoutInflater.from(activity);
        }

        /**
         * Counts match the row layout: 1 shop gives 2, 3 shops give 5 (header, 3 shops, add-shop),
         * 0 shops give 1.
         */
        @Override
        public int getCount() {
            if (items != null) {
                if (items.size() == 1)
                    return 2;
                return items.size() > 0 ? items.size() + 2 : 1;
            }
            return 1;
        }

        @Override
        public Object getItem(int position) {
            // Always null; getView reads shops straight from items by position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view = null;
            // Failures are logged and the view is returned as far as it was built, which is null
            // if inflating failed.
            try {
                if (convertView != null) {
                    view = convertView;
                    holder = (ViewHolder) view.getTag();
                } else {
                    view = inflater.inflate(R.layout.select_shop_list_item, null);
                    holder = new ViewHolder();
                    holder.cardView = view.findViewById(R.id.scdli_cardview);
                    holder.shopRow = (RelativeLayout) view.findViewById(R.id.scdli_rl_shop);
                    holder.nameView = (TextView) view.findViewById(R.id.scli_tv_name);
                    holder.checkBox = (CheckBox) view.findViewById(R.id.scli_cb_select);
                    holder.selectFrame = (FrameLayout) view.findViewById(R.id.scli_fl_select);
                    holder.addressView = (TextView) view.findViewById(R.id.scli_tv_address);
                    holder.addShopRow = (RelativeLayout) view.findViewById(R.id.scdli_rl_add_shop);
                    holder.allRow = (RelativeLayout) view.findViewById(R.id.scli_rl_all);
                    holder.allCheckBox = (CheckBox) view.findViewById(R.id.scli_cb_all);
                    view.setTag(holder);
                }
                // A new shadow is built on every bind, including recycled views; a failure here
                // only loses the shadow.
                try {
                    ShadowDrawable shadowDrawable = new ShadowDrawable();
                    shadowDrawable.setShapeRadius(DisplayUtils.dp2px(activity, 8.0F));
                    shadowDrawable.setShadowRadius(DisplayUtils.dp2px(activity, 5.0F));
                    shadowDrawable.setOffsetY(DisplayUtils.dp2px(activity, 2.0F));
                    shadowDrawable.setOffsetX(DisplayUtils.dp2px(activity, 2.0F));
                    shadowDrawable.setShadowColor(Color.parseColor("#030F3E"));
                    shadowDrawable.setTargetView(holder.cardView);
                    shadowDrawable.build();
                    holder.cardView.setBackground(shadowDrawable);
                } catch (Exception e) {
                    Logger.errorWithThrowable("SelectShopListActivity", "ShadowDrawable error ", e);
                }

                // The header row appears only with two or more shops.
                if (position == 0 && items.size() > 1) {
                    holder.cardView.setVisibility(View.GONE);
                    holder.addShopRow.setVisibility(View.GONE);
                    holder.allRow.setVisibility(View.VISIBLE);
                    // The listener is removed before setChecked so setting the state does not fire
                    // a listener left from an earlier bind.
                    holder.allCheckBox.setOnCheckedChangeListener(null);
                    // The header shows as checked when the counts match, e.g. 3 selected ids and 3
                    // shops.
                    if (selectedIds.size() == items.size()) {
                        holder.allCheckBox.setChecked(true);
                    } else {
                        holder.allCheckBox.setChecked(false);
                    }

                    ViewTouchUtils.restoreTouchDelegate(holder.allCheckBox, 15, 2, 27, 20);
                    holder.allCheckBox.setOnCheckedChangeListener(new SelectAllCheckListener(this));

                    return view;
                }

                // Trace for 3 shops: position 2 gives tempPosition 1 and the second shop; position
                // 4 gives 3, which is not below size 3, so the add-shop branch runs. For 1 shop,
                // position 0 gives −1, clamped to 0.
                int tempPosition = position - 1;
                if ((items.size() > 1 && items.size() > tempPosition) || (items.size() == 1 && position == 0)) {
                    if (tempPosition < 0)
                        tempPosition = 0;
                    OrderItemMeta shop = items.get(tempPosition);
                    // Cleared first so the checked state can be set without firing the previous
                    // shop's listener.
                    holder.checkBox.setOnCheckedChangeListener(null);
                    if (selectedIds.contains(shop.getItemId()) || selectAll) {
                        holder.checkBox.setChecked(true);
                        if (!selectedItems.contains(shop))
                            selectedItems.add(shop);
                    } else {
                        holder.checkBox.setChecked(false);
                        if (selectedItems.contains(shop))
                            selectedItems.remove(shop);
                    }

                    holder.cardView.setVisibility(View.VISIBLE);
                    holder.addShopRow.setVisibility(View.GONE);
                    holder.allRow.setVisibility(View.GONE);
                    holder.shopRow.setVisibility(View.VISIBLE);

                    holder.nameView.setText(shop.getTitle());
                    holder.addressView.setText(shop.getOwnerAddress());
                    // The visible state is applied again from selectedIds alone, so it follows
                    // selectedIds even when selectAll is set.
                    holder.checkBox.setOnCheckedChangeListener(null);
                    if (selectedIds.contains(shop.getItemId())) {
                        holder.checkBox.setChecked(true);
                    } else {
                        holder.checkBox.setChecked(false);
                    }
                    CheckBox selectCB = holder.checkBox;
                    // Tapping the frame around the checkbox goes through this listener, which is
                    // given the same checkbox.
                    holder.selectFrame.setOnClickListener(new CheckBoxToggleListener(this, selectCB));
                    // Attached only after the checked state is set, so the setChecked calls above
                    // do not reach it.
                    holder.checkBox.setOnCheckedChangeListener(new ItemCheckListener(this, shop));
                    holder.shopRow.setOnClickListener(new CreateShopClickListener(this, shop));
                } else if (items.size() == 0 || position >= items.size()) {
                    holder.cardView.setVisibility(View.VISIBLE);
                    holder.allRow.setVisibility(View.GONE);
                    holder.shopRow.setVisibility(View.GONE);
                    holder.addShopRow.setVisibility(View.VISIBLE);
                    holder.addShopRow.setOnClickListener(new OpenCreateShopClickListener(this));
                }

            } catch (Exception e) {
                Logger.errorWithThrowable("SelectShopListActivity", "getView error ", e);
            }

            return view;
        }

        /**
         * One holder covers all three row kinds; getView only changes which parts are visible.
         */
        public class ViewHolder {
            View cardView;
            TextView nameView;
            CheckBox checkBox;
            FrameLayout selectFrame;
            TextView addressView;
            RelativeLayout shopRow;
            RelativeLayout addShopRow;
            RelativeLayout allRow;
            CheckBox allCheckBox;
        }


        /**
         * Does nothing when items is null; otherwise it replaces shops and selected ids, empties
         * selectedItems until rows are bound again, and refreshes the list. A null selectIds
         * leaves no ids selected.
         */
        public void setData(List<OrderItemMeta> items, List<String> selectIds) {
            if (items != null) {
                if (this.selectedIds != null)
                    this.selectedIds.clear();
                if (this.selectedItems != null)
                    this.selectedItems.clear();
                if (selectIds != null)
                    this.selectedIds.addAll(selectIds);
                if (this.items != null)
                    this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }

        }
    }


    /**
     * super.onCreate is placed between the trace start and the create-end instrumentation call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Only passes the key event to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * super.onRestart is placed between the restart begin and end instrumentation calls.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * super.onResume is placed between the resume begin and end instrumentation calls.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Reports the start to the state monitor before super.onStart, then records the start end.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Reports the stop to the state monitor before super.onStop.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
