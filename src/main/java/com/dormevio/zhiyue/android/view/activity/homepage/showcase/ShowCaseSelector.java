/*
 * Drives a pop-up picker that lists shops, or coupons and services on two tabs, from which the
 * user checks one item. showAndLoad makes the root view visible and starts a ShowCaseQueryTask,
 * whose ShowCaseLoadCallback fills the matching adapter. The listener classes in this package
 * route pull refresh, load-more, tag changes, row taps and confirm or dismiss clicks back here
 * through package-visible fields. Loaded pages gather in items with chosen cases filtered out, and
 * hide(true) collects the rows checked by the row listeners into selectedCases for the callback.
 * The page offset and selectedCases are static, so all selector instances share them.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ShowCase;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

public class ShowCaseSelector {
    /**
     * Either "shop" or "goods"; any other value makes showAndLoad show the root view without
     * loading anything.
     */
    String pageType = "";
    /**
     * Next page offset sent with the query; static, so it is shared by all instances and types,
     * and only a refresh resets it to 0.
     */
    static long offset = 0;
    /**
     * Pages loaded since the last refresh, minus cases chosen earlier; the row listeners get this
     * same list, so their checked flags are what hide(true) reads.
     */
    List<ShowCase> items = new ArrayList<>();
    /**
     * Static list that hide(true) appends checked items to; it is created on the first save and is
     * not cleared anywhere in this class.
     */
    public static List<ShowCase> selectedCases;
    public ArrayList<NormalListTagView.TagItem> tagItems = new ArrayList<>();
    /**
     * 0 selects coupons and 1 services, matching the tag positions from initTags; hide resets it
     * to 0.
     */
    int tabType;
    String TAG = "ShowCaseListController";
    LoadMoreListView listView;
    TextView emptyText;
    private TextView shopInfoText;
    private NormalListTagView tagView;
    private View tagDivider;
    private TextView confirmShopText;
    private TextView confirmText;

    ShopAdapter shopAdapter;
    TicketAdapter couponAdapter;

    ServiceAdapter serviceAdapter;
    /**
     * Type codes sent to the server: 0 shops, 3 coupons, 4 services; loadByTab maps tabType 0 to 3
     * and 1 to 4.
     */
    private final int TYPE_SHOP = 0;
    private final int couponType = 3;
    private final int serviceType = 4;
    /**
     * Cases chosen before the selector opened; excludeSelected drops loaded rows with the same
     * case id.
     */
    private List<ShowCase> selectedItems;
    private ShowCaseSelectCallback selectListener;

    Activity activity;
    ZhiyueModel zhiyueModel;
    private View rootView;

    /**
     * rootView must contain every id looked up in init, since initTags and initListener use those
     * views right away.
     */
    public ShowCaseSelector(Activity activity, View rootView, String pageType, List<ShowCase> selectedItems, ShowCaseSelectCallback callback) {
        this.activity = activity;
        this.pageType = pageType;
        this.selectedItems = selectedItems;
        this.rootView = rootView;
        this.selectListener = callback;
        zhiyueModel=((ZhiyueApplication)activity.getApplication()).getZhiyueModel();
        init();
    }

    public void init() {
        // Replaces the model set in the constructor with the one from the application instance.
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        listView = (LoadMoreListView) rootView.findViewById(R.id.list_show_case);
        emptyText = (TextView) rootView.findViewById(R.id.text_no_data);
        shopInfoText = (TextView) rootView.findViewById(R.id.text_update_shop_info);
        tagView = (NormalListTagView) rootView.findViewById(R.id.tag_showcase);
        tagDivider = rootView.findViewById(R.id.view_8);
        confirmShopText = (TextView) rootView.findViewById(R.id.text_confirm_shop);
        confirmText = (TextView) rootView.findViewById(R.id.text_confirm);

        // Each adapter starts empty; showData later installs the one matching the request type in
        // the list.
        shopAdapter = new ShopAdapter(activity, new ArrayList<ShowCase>());
        couponAdapter = new TicketAdapter(activity, new ArrayList<ShowCase>());
        serviceAdapter = new ServiceAdapter(activity, new ArrayList<ShowCase>());


        initTags();
        initListener();
    }

    private void initListener() {
        // A click on the root view that no child consumes closes without saving, which is why the
        // header has its own click listener.
        rootView.setOnClickListener(new HideClickListener(this));

        rootView.findViewById(R.id.text_confirm).setOnClickListener(new ConfirmClickListener(this));

        rootView.findViewById(R.id.text_confirm_shop).setOnClickListener(new ConfirmShopClickListener(this));

        rootView.findViewById(R.id.rela_pop_head).setOnClickListener(new HeadClickListener(this));

        // Pull refresh reloads from offset 0 unless a load-more is running.
        listView.setOnRefreshListener(new PullRefreshListener(this));
    }

    private void initTags() {
        tagItems.add(new NormalListTagView.TagItem(0, "优惠券"));
        tagItems.add(new NormalListTagView.TagItem(1, "服务"));
        tagView.setTextSize(15);
        tagView.setHeight(DisplayUtils.dp2px(activity, 35));
        // Position 0 is selected first, matching the default tabType of 0.
        tagView.setTags(tagItems, 0);
        tagView.setCallback(new TagChangeListener(this));
    }

    final void loadByTab(boolean isRefresh) {
        // A tabType other than 0 or 1 loads nothing.
        if (tabType == 0) {
            loadPage(isRefresh, couponType);
        } else if (tabType == 1) {
            loadPage(isRefresh, serviceType);
        }
    }

    /**
     * Shop mode shows the shop info text and the shop confirm button and hides the tag bar; goods
     * mode shows the tag bar, divider and the other confirm button.
     */
    public void showAndLoad(boolean isRefresh) {
        rootView.setVisibility(View.VISIBLE);
        if ("shop".equals(pageType)) {
            shopInfoText.setVisibility(View.VISIBLE);
            tagView.setVisibility(View.GONE);
            tagDivider.setVisibility(View.GONE);
            confirmText.setVisibility(View.GONE);
            confirmShopText.setVisibility(View.VISIBLE);
            loadPage(isRefresh, TYPE_SHOP);
        } else if ("goods".equals(pageType)) {
            tagView.setVisibility(View.VISIBLE);
            shopInfoText.setVisibility(View.GONE);
            tagDivider.setVisibility(View.VISIBLE);
            confirmText.setVisibility(View.VISIBLE);
            confirmShopText.setVisibility(View.GONE);
            loadByTab(isRefresh);
        }
    }

    /**
     * Works in place on data and returns that same list: each row is unchecked, then removed if
     * its case id matches any selected item; nothing changes when either list is null or empty.
     */
    public List<ShowCase> excludeSelected(List<ShowCase> data) {
        if (data!=null&&data.size()>0&&selectedItems!=null&&selectedItems.size()>0){
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChecked(false);
                for (int j = 0; j < selectedItems.size(); j++) {
                    if (data.get(i).getCaseId().equals(selectedItems.get(j).getCaseId())){
                        data.remove(i);
                        // Steps back so the row that slid into index i is checked next. Example:
                        // [A,B,C] with B chosen removes B at i=1, i returns to 0, and the loop
                        // goes on with C at index 1.
                        i--;
                        break;
                    }
                }
            }
        }
        return data;
    }


    public void hide(boolean needSave) {
        rootView.setVisibility(View.GONE);
        // The next goods load after this uses the coupon type, and its tag is selected again.
        tabType=0;
        tagView.setSelect(0);
        // Only the confirm buttons pass true; dismissing through the root view leaves the checked
        // flags unread.
        if (needSave) {
            if (selectedCases==null){
                selectedCases=new ArrayList<>();
            }
            if (items!=null){
                // Reads the checked flags set by the row listeners on the shared items list; with
                // no items the callback is not invoked.
                for (ShowCase item:items) {
                    if (item.isChecked()){
                        selectedCases.add(item);
                    }
                    selectListener.onSelected(selectedCases);
                }
            }
        }

    }

    final void loadPage(boolean isRefresh, int type) {
        // A refresh empties all three adapters before the request, so rows of another type do not
        // stay visible while the new page loads.
        if (isRefresh) {
            clearData();
        }

        // Task and callback get the same refresh flag and type, so the callback knows whether to
        // replace or append and which adapter to fill.
        new ShowCaseQueryTask(this, isRefresh, type).setCallback(new ShowCaseLoadCallback(this, isRefresh, type)).execute();
    }


    final void showEmptyHint(int type) {
        // A type other than 0, 3 or 4 keeps the previous text but still shows the view.
        emptyText.setVisibility(View.GONE);
        if (type == TYPE_SHOP) {
            emptyText.setText("您还没有可展示的店铺");
        } else if (type == couponType) {
            emptyText.setText("您还没有可展示的优惠券");
        }else if (type == serviceType){
            emptyText.setText("您还没有可展示的服务");
        }
        emptyText.setVisibility(View.VISIBLE);
    }


    /**
     * The adapter for the type is installed even when data is null or empty, and then keeps the
     * rows it already had. Each non-empty list gets a new select listener, whose selected position
     * starts at -1.
     */
    final void showData(int type, List<ShowCase> data) {
        if (type == 0) {
            listView.setAdapter(shopAdapter);
            if (data != null && data.size() > 0) {
                shopAdapter.setData(data);
                setShopItemListener(data);
            }
        } else if (type == couponType) {
            listView.setAdapter(couponAdapter);
            if (data != null && data.size() > 0) {
                couponAdapter.setData(data);
                setCouponItemListener(data);
            }
        }else if (type==serviceType){
            listView.setAdapter(serviceAdapter);
            if (data != null && data.size() > 0) {
                serviceAdapter.setData(data);
                setServiceItemListener(data);
            }
        }

    }

    private void setShopItemListener(final List<ShowCase> data) {
        if (shopAdapter!=null){
            shopAdapter.setItemClickListener(new ShopSelectListener(this, data));
        }
    }

    private void setCouponItemListener(final List<ShowCase> data) {
        if (couponAdapter!=null){
            couponAdapter.setSelectListener(new CouponSelectListener(this, data));
        }
    }

    private void setServiceItemListener(final List<ShowCase> data) {
        if (serviceAdapter!=null){
            serviceAdapter.setItemClickListener(new ServiceSelectListener(this, data));
        }
    }

    final void finishRefresh() {
        finishRefreshIfNeeded();
    }


    /**
     * Calls onRefreshComplete only while a pull refresh is active, so callers can use it after any
     * load.
     */
    private void finishRefreshIfNeeded() {
        if (isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    final boolean isLoadingMore() {
        return listView.isLoadingMore();
    }

    final boolean isRefreshing() {
        return listView.isRefreshing();
    }

    /**
     * Sets the text of the list's no-data footer; the load callback passes an empty string.
     */
    public void showNoDataText(String text) {
        listView.setNoDataText(text);
        listView.setNoData();
    }

    /**
     * Without a next page, the list is marked finished only if that type's adapter has rows, so an
     * empty list shows no end footer; with a next page a new LoadMoreListener is installed.
     */
    public void updateFooter(boolean hasNext, int type) {
        if (!hasNext) {
            if (type == TYPE_SHOP) {
                if (shopAdapter != null && shopAdapter.getCount() > 0) {
                    listView.setNoMoreData();
                }
            } else if (type == couponType) {
                if (couponAdapter != null && couponAdapter.getCount() > 0) {
                    listView.setNoMoreData();
                }
            }else if (type==serviceType){
                if (serviceAdapter!=null&&serviceAdapter.getCount()>0){
                    listView.setNoMoreData();
                }
            }
        } else {
            listView.setMore(new LoadMoreListener(this));
        }
    }


    /**
     * Empties all three adapters whatever the current type; the items list itself is left
     * unchanged.
     */
    public void clearData() {
        if (shopAdapter != null) {
            shopAdapter.clearData();
        }
        if (couponAdapter != null) {
            couponAdapter.clearData();
        }
        if (serviceAdapter!=null){
            serviceAdapter.clearData();
        }
    }


    /**
     * Receives the accumulated selectedCases from hide(true).
     */
    interface ShowCaseSelectCallback {
        void onSelected(List<ShowCase> data);
    }
}
