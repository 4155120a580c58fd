/*
 * Shows a paged list of service providers with a sort popup and an optional row of category tags.
 * Each row shows an avatar, the distance, a call button, categories and up to three product
 * thumbnails. The factory methods put categories, filter, sort order and direction into the
 * arguments. onViewCreated copies them into package-visible fields, reads the current location and
 * builds the adapter, and ServiceLoadListener reads those fields whenever it loads a page.
 * ProviderItemBinder calls back into bindProviderItem for each row, and taps on product frames
 * come back through onClick using the ProductFrameTag stored on each frame.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.article.ProviderListAdapter;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderDetailMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ServiceCategoryMeta;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.SortPopupWindow;
import com.dormevio.zhiyue.android.view.activity.PhoneCallDialogHelper;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceDetailInfoActivity;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.task.ProviderService;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.dormevio.zhiyue.android.view.widget.WrapLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 附近服务商列表
 *
 */
@NBSInstrumented
public class ServiceAroundFragment extends HeaderAwareFragment implements View.OnClickListener {

    LoadMoreListView listView;
    LinearLayout container;
    WrapLayout tagLayout;

    List<String> categoryIds;
    List<String> categoryNames;
    /**
     * Replaced in onViewCreated by the filter_name_id argument, which is null when that key is
     * absent; setFilterId can change it later.
     */
    String filterId = "";
    /**
     * Sort key sent with each query; it also decides which popup entry starts selected in
     * initSortFilter.
     */
    String sort_order = "total_in_orders";
    /**
     * Both stay null when no location is known at startup, and are then passed as null to the
     * provider queries.
     */
    String location_latitude;
    String location_longitude;

    /**
     * Sort direction taken from the desc argument; it stays 0 when that argument is missing or
     * empty.
     */
    int desc = 0;
    LinearLayout emptyView;

    /**
     * Also used by bindProviderItem to measure the distance to each provider; when it is null, no
     * distance is shown.
     */
    AMapLocation location;
    ProviderListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.subject.ServiceAroundFragment", container);
        // Inflated with a null parent, so the root's layout attributes are not resolved against
        // the container and the view is not attached here.
        View layout = inflater.inflate(R.layout.fragment_service_around, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.subject.ServiceAroundFragment");
        return layout;
    }

    /**
     * Joins the ids with commas in list order, e.g. ["3","7","9"] gives "3,7,9" and ["5"] gives
     * "5"; a null or empty list gives the empty string.
     */
    final String joinIds(List<String> ids) {
        String joined = "";
        if ((ids != null) && (ids.size() != 0)) {
            int i = ids.size();
            for (int j = 0; ; j++) {
                if (j >= i) {
                    return joined;
                }
                if (j == 0) {
                    joined = joined + ids.get(j);
                    continue;
                }
                joined = joined + "," + ids.get(j);
            }
        }
        return joined;
    }

    /**
     * Passes no names, sort order or direction, so onViewCreated keeps sort_order
     * "total_in_orders" and desc 0; with no names, the tag row stays hidden.
     */
    public static ServiceAroundFragment newInstance(ArrayList<String> categoryIds, String filterId) {
        ServiceAroundFragment fragment = new ServiceAroundFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("saa_cate_id", categoryIds);
        args.putString("filter_name_id", filterId);
        fragment.setArguments(args);
        return fragment;
    }

    public static ServiceAroundFragment newInstanceWithSort(ArrayList<String> categoryIds, ArrayList<String> categoryNames, String filterId, String sortOrder, String desc) {
        ServiceAroundFragment fragment = new ServiceAroundFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("saa_cate_id", categoryIds);
        args.putStringArrayList("saa_cate_name", categoryNames);
        args.putString("filter_name_id", filterId);
        args.putString("desc", desc);
        args.putString("service_order_type", sortOrder);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here, which both factory methods ensure.
        String descText = getArguments().getString("desc");
        String sortOrder = getArguments().getString("service_order_type");
        this.categoryNames = getArguments().getStringArrayList("saa_cate_name");
        if (!TextUtils.isEmpty(descText))
            this.desc = Integer.valueOf(descText).intValue();
        if (!TextUtils.isEmpty(sortOrder))
            this.sort_order = sortOrder;
        this.categoryIds = getArguments().getStringArrayList("saa_cate_id");
        this.filterId = getArguments().getString("filter_name_id");
        this.listView = ((LoadMoreListView) view.findViewById(R.id.lmlv_fsa));
        this.listView.getRefreshableView().setDividerHeight(0);
        this.container = ((LinearLayout) view.findViewById(R.id.ll_fsa_container));
        // Order matters: sort_order and both category lists are assigned above because
        // initSortFilter and initTagViews read them. tagLayout must also exist before the adapter
        // is built below.
        initSortFilter(view);
        initTagViews(view);
        this.location = ZhiyueApplication.getInstance().getZhiyueModel().getLocation(getActivity());
        if (this.location != null) {
            // Coordinates are stored as decimal strings, e.g. a latitude of 31.5 becomes "31.5".
            this.location_latitude = ("" + this.location.getLatitude());
            this.location_longitude = ("" + this.location.getLongitude());
        }
        this.emptyView = ((LinearLayout) view.findViewById(R.id.lay_no_data));
        // The adapter receives the list, the tag row, the row binder and the page loader;
        // emptyView and location are set before this so that loading and binding can use them.
        this.adapter = new ProviderListAdapter(getActivity(), R.layout.item_service_around, this.listView, this.tagLayout, new ProviderItemBinder(this), new ServiceLoadListener(this));
    }

    /**
     * Must run after onViewCreated, since listView is assigned there; the new id is read by the
     * next query that ServiceLoadListener builds.
     */
    public void setFilterId(String filterId) {
        this.filterId = filterId;
        this.listView.setRefreshing(false);
    }

    private void initTagViews(View view) {
        // The tag row is always created, even when it will be hidden, so the adapter never
        // receives a null layout.
        this.tagLayout = new WrapLayout(getActivity());
        this.tagLayout.setBackgroundColor(getResources().getColor(R.color.iOS7_l__district));
        // With zero or one entry in either list, the tag row is hidden.
        if ((this.categoryIds == null) || (this.categoryIds.size() == 0) || (this.categoryNames == null) || (this.categoryNames.size() == 0) || (this.categoryNames.size() == 1) || (this.categoryIds.size() == 1)) {
            this.tagLayout.setVisibility(View.GONE);
            return;
        }
        // Builds one tag per category id, titled by the name at the same index, so categoryNames
        // needs at least as many entries as categoryIds.
        for (int i = 0; ; i++) {
            if (i >= this.categoryIds.size())
                return;
            View tagView = View.inflate(getActivity(), R.layout.item_service_tag, null);
            TextView titleView = (TextView) tagView.findViewById(R.id.tv_ist_title);
            ImageView removeIcon = (ImageView) tagView.findViewById(R.id.iv_ist_);
            // 以资源 id 作为 tag 的 key，保存分类 id 和所在的标签视图
            removeIcon.setTag(R.drawable.add_photo, this.categoryIds.get(i));
            // Both values sit on the same icon under different keys, so neither tag overwrites the
            // other.
            removeIcon.setTag(R.drawable.add_emoticon, tagView);
            removeIcon.setOnClickListener(new TagRemoveClickListener(this));
            titleView.setText(this.categoryNames.get(i));
            this.tagLayout.addView(tagView);
        }
    }

    private void initSortFilter(View view) {
        List<SortPopupWindow.SortItem> sortItems = new ArrayList<>();
        // The listener gets the same list object that is filled just below, so it holds all three
        // items.
        SortPopupWindow popupWindow = new SortPopupWindow(getActivity(), new SortOptionSelectListener(this, sortItems));
        sortItems.add(new SortPopupWindow.SortItem(2, "人气最高"));
        sortItems.add(new SortPopupWindow.SortItem(1, "最新发布"));
        sortItems.add(new SortPopupWindow.SortItem(0, "离我最近"));
        // Initial selection: "total_in_orders" picks the status of the third item, "date_added"
        // the second, and any other value the first.
        popupWindow.init(sortItems, view,
                "total_in_orders".equals(this.sort_order) ? sortItems.get(2).getStatus()
                : "date_added".equals(this.sort_order) ? sortItems.get(1).getStatus() : sortItems.get(0).getStatus());
    }

    private void showCallDialog(String mobile, String landline) {
        // With both numbers and a live activity, the user chooses between them. If the activity is
        // finishing, the code falls through to the single-number dialog for the mobile. With
        // neither number, nothing is shown.
        if ((!TextUtils.isEmpty(mobile)) && (!TextUtils.isEmpty(landline)) && (!getActivity().isFinishing())) {
            AlertDialogBuilder.build(getActivity(), mobile, landline, new ShareChoiceCallback(this, mobile, landline)).show();
            return;
        }
        if (!TextUtils.isEmpty(mobile)) {
            PhoneCallDialogHelper.showCallDialog(ZhiyueApplication.getInstance().getZhiyueModel(), getActivity(), mobile);
            return;
        }
        if (!TextUtils.isEmpty(landline)) {
            PhoneCallDialogHelper.showCallDialog(ZhiyueApplication.getInstance().getZhiyueModel(), getActivity(), landline);
            return;
        }
    }

    void bindProviderItem(View root, ProviderMeta meta, ListItemSupport.ItemPosition item) {
        // The row's tag must be a ProviderViewHolder, or the cast throws.
        ProviderListAdapter.ProviderViewHolder holder = (ProviderListAdapter.ProviderViewHolder) root.getTag(); // 获取holder

        if (StringUtils.hasContent(meta.getAvatar_image_url())) {
            ImageLoader.getInstance().displayImageUrlWithOptions(meta.getAvatar_image_url(), holder.avatar, ImageLoader.getAvatarIos7Options());
        } else {
            // Without an avatar URL a bundled drawable is shown, so a reused row never keeps
            // another provider's picture.
            ImageLoader.getInstance().displayImageWithOptions("drawable://2131165937", holder.avatar, ImageLoader.getAvatarIos7Options());
        }
        holder.avatar.setOnClickListener(new ProviderChatClickListener(this, meta));
        if (meta.getServed_me() == 1) {
            holder.serviceObject.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
            // shift.
            holder.serviceObject.setVisibility(View.INVISIBLE);
        }
        holder.name.setText(meta.getName());
        holder.name.setCompoundDrawablePadding(6);
        // A null sex clears the icon, and "1" and "2" choose the man and woman icons; any other
        // value leaves the drawables as they were.
        if (meta.getSex() != null) {
            if (StringUtils.equals("1", meta.getSex())) {
                holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_man, 0);
            } else if (StringUtils.equals("2", meta.getSex())) {
                holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_woman, 0);
            }
        } else {
            holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // callProvider reads the provider back from this tag when the button is clicked.
        holder.callButton.setTag(meta);
        holder.callButton.setOnClickListener(new CallProviderClickListener(this, holder, meta));

        List<ProviderDetailMeta> details = meta.getDetail();
        // Only the first detail entry is used. With no usable entry, the distance, call count,
        // orders, rating, age and official views are left unchanged.
        if (details != null && details.size() > 0) {
            ProviderDetailMeta detailMeta = details.get(0);
            if (detailMeta != null) {
                String longitude = detailMeta.getLocation_longitude();
                String latitude = detailMeta.getLocation_latitude();
                // Distance needs both a known current location and non-empty provider coordinates;
                // the coordinates must parse as doubles, or parseDouble throws.
                if (location != null && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                    LatLng latLng1 = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

                    LatLng latLng2 = new LatLng(location.getLatitude(), location.getLongitude());
                    // formatDistance treats this value as metres.
                    float distance = AMapUtils.calculateLineDistance(latLng1, latLng2);
                    holder.distance.setText(formatDistance(distance));
                    holder.distance.setVisibility(View.VISIBLE);
                    holder.distance.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.iv_service_location, 0, 0);
                    // The coordinates are tagged under resource-id keys so they can sit alongside
                    // other tags on the same view.
                    holder.distance.setTag(R.drawable.icon_article, longitude);
                    holder.distance.setTag(R.drawable.icon_ask, latitude);
                    holder.distance.setOnClickListener(new ProviderMapClickListener(this, meta));
                } else {
                    holder.distance.setVisibility(View.GONE);
                }

                if (detailMeta.getCalls_number() == 0) {
                    holder.telephone.setText("拨打");
                } else {
                    // A non-zero count shows as a number of calls, e.g. 5 gives "5次".
                    holder.telephone.setText(detailMeta.getCalls_number() + "次");
                }
                int orders = detailMeta.getTotal_in_orders();
                if (orders > 0) {
                    // For example, 12 orders show as "已售12单".
                    holder.orderNumber.setText("已售" + orders + "单");
                    holder.orderNumber.setVisibility(View.VISIBLE);
                } else {
                    holder.orderNumber.setVisibility(View.GONE);
                }

                // A score of exactly zero hides the rating bar.
                if (0f == detailMeta.getScore()) {
                    holder.ratingBar.setVisibility(View.GONE);
                } else {
                    holder.ratingBar.setVisibility(View.VISIBLE);
                    holder.ratingBar.setRating(detailMeta.getScore());
                }
                holder.age.setText(detailMeta.getAge() + "");
                if (detailMeta.getRecommended() == 1) {
                    holder.official.setVisibility(View.VISIBLE);
                } else {
                    holder.official.setVisibility(View.GONE);
                }
            }
        }
        bindCategories(meta, holder);
        if (TextUtils.isEmpty(meta.getDescription())) {
            holder.desc.setVisibility(View.GONE);
        } else {
            holder.desc.setVisibility(View.VISIBLE);
            holder.desc.setText(meta.getDescription());
        }

        bindProducts(meta, holder, item);
    }

    /**
     * Takes metres. A negative value gives "0". Below 1000 it gives whole metres, e.g. 850.7 gives
     * "850m". Up to 100 km it gives one decimal, e.g. 1500 gives "1.5km" and 1000 gives "1.0km".
     * Beyond that it gives ">100km".
     */
    private String formatDistance(float distance) {
        if (distance < 0) {
            return "0";
        }

        float km = distance / 1000;
        if (km < 1) {
            return ((int) distance) + "m";
        } else {
            if (km <= 100) {
                return new DecimalFormat("#.0").format(km) + "km";
            } else {
                return ">" + 100 + "km";
            }
        }
    }


    /**
     * The numbers come from the provider stored on the view's tag, which must have at least one
     * detail entry. The call-count request is started before the dialog is shown.
     */
    void callProvider(View view, TextView countView, ProviderMeta providerMeta) {
        ProviderMeta taggedMeta = (ProviderMeta) view.getTag();
        new ProviderService(ZhiyueApplication.getInstance()).addCallCount(providerMeta.getProvider_id(), new ViewCountUpdateCallback(this, view, countView));
        showCallDialog(taggedMeta.getDetail().get(0).getTelephone(), taggedMeta.getDetail().get(0).getLandline());
    }

    private void bindCategories(ProviderMeta providerMeta, ProviderListAdapter.ProviderViewHolder holder) {
        // All three labels are hidden first so a reused row shows none of the previous provider's
        // categories; INVISIBLE keeps their space.
        holder.service1.setVisibility(View.INVISIBLE);
        holder.service2.setVisibility(View.INVISIBLE);
        holder.service3.setVisibility(View.INVISIBLE);
        List<ServiceCategoryMeta> categories = providerMeta.getCategories();
        if ((categories == null) || (categories.size() <= 0))
            return;
        int i = categories.size();
        // Only the first three categories match a case; later ones are skipped. For example, two
        // categories leave service3 hidden.
        for (int j = 0; ; j++) {
            if (j >= i)
                return;
            ServiceCategoryMeta category = categories.get(j);
            switch (j) {
                case 0:
                    holder.service1.setText(category.getName());
                    holder.service1.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.service2.setText(category.getName());
                    holder.service2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.service3.setText(category.getName());
                    holder.service3.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void bindProducts(ProviderMeta providerMeta, ProviderListAdapter.ProviderViewHolder holder, ListItemSupport.ItemPosition itemPosition) {
        List<ProductMeta> products = providerMeta.getProducts();
        // The frames are reset on every bind because list rows are reused for other providers.
        holder.imageFrame1.setVisibility(View.INVISIBLE);
        holder.imageFrame2.setVisibility(View.INVISIBLE);
        holder.imageFrame3.setVisibility(View.INVISIBLE);
        if ((products != null) && (products.size() > 0)) {
            holder.imageContainer.setVisibility(View.VISIBLE);
            int i = products.size();
            // The loop returns from the method once all products are bound, so the GONE at the end
            // runs only when there are no products.
            for (int j = 0; ; j++) {
                if (j >= i)
                    return;
                ProductMeta product = products.get(j);
                switch (j) {
                    default:
                        break;
                    case 0:
                        holder.imageFrame1.setOnClickListener(this);
                        // A single product widens the first frame by 20 pixels; with more
                        // products, the frame is square at the adapter's item size.
                        if (i == 1) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20 + this.adapter.getItemSize(), this.adapter.getItemSize());
                            holder.imageFrame1.setLayoutParams(params);
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.adapter.getItemSize(), this.adapter.getItemSize());
                            holder.imageFrame1.setLayoutParams(params);
                        }
                        holder.imageFrame1.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImageUrlDefault(product.getImage(), holder.image1);
                        String price1 = "￥" + StringUtils.formatTwoDecimals(product.getPrice());
                        // Any formatted price that contains "-" is shown as 面议 instead.
                        if (price1.contains("-"))
                            price1 = "面议";
                        holder.money1.setText(price1);

                        holder.imageFrame1.setTag(new ProductFrameTag(providerMeta, itemPosition));
                        break;
                    case 1:
                        holder.imageFrame2.setOnClickListener(this);
                        holder.imageFrame2.setTag(new ProductFrameTag(providerMeta, itemPosition));
                        holder.imageFrame2.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImageUrlDefault(product.getImage(), holder.image2);
                        String price2 = "￥" + StringUtils.formatTwoDecimals(product.getPrice());
                        if (price2.contains("-"))
                            price2 = "面议";
                        holder.money2.setText(price2);
                        break;
                    case 2:
                        holder.imageFrame3.setOnClickListener(this);
                        holder.imageFrame3.setTag(new ProductFrameTag(providerMeta, itemPosition));
                        holder.imageFrame3.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImageUrlDefault(product.getImage(), holder.image3);
                        String price3 = "￥" + StringUtils.formatTwoDecimals(product.getPrice());
                        if (price3.contains("-"))
                            price3 = "面议";
                        holder.money3.setText(price3);
                        break;
                }
            }
        }
        holder.imageContainer.setVisibility(View.GONE);
    }

    /**
     * Handles clicks on the three product frames. Their tags must be ProductFrameTag, or the cast
     * throws.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        ProductFrameTag tag = (ProductFrameTag) view.getTag();
        if (tag == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        ProviderMeta meta = tag.meta;
        if (meta == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        ListItemSupport.ItemPosition item = tag.item;
        // The frame id picks the product index. The logged position is 1-based, e.g. row 4 is
        // reported as 5, and it is 0 when no position is known.
        switch (view.getId()) {
            case R.id.fl_isa_image1:
                ServiceDetailInfoActivity.start(getActivity(), meta, meta.getProducts().get(0).getProduct_id());
                StatisticalUtil.runArticleViewTask(ArticleViewTask.forList(categoryIds, meta.getProducts().get(0).getProduct_id(), item != null ? item.getPosition() + 1 : 0, ArticleViewTask.ArticleKind.CALL_SERVICE));
                break;
            case R.id.fl_isa_image2:
                ServiceDetailInfoActivity.start(getActivity(), meta, meta.getProducts().get(1).getProduct_id());
                StatisticalUtil.runArticleViewTask(ArticleViewTask.forList(categoryIds, meta.getProducts().get(1).getProduct_id(), item != null ? item.getPosition() + 1 : 0, ArticleViewTask.ArticleKind.CALL_SERVICE));
                break;
            case R.id.fl_isa_image3:
                ServiceDetailInfoActivity.start(getActivity(), meta, meta.getProducts().get(2).getProduct_id());
                StatisticalUtil.runArticleViewTask(ArticleViewTask.forList(categoryIds, meta.getProducts().get(2).getProduct_id(), item != null ? item.getPosition() + 1 : 0, ArticleViewTask.ArticleKind.CALL_SERVICE));
                break;
            default:
                break;
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * This and the lifecycle overrides below only add instrumentation calls around the super call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.subject.ServiceAroundFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.subject.ServiceAroundFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.subject.ServiceAroundFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.subject.ServiceAroundFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Stored on each product frame so that one onClick handler can tell which provider and which
     * row was tapped.
     */
    class ProductFrameTag {
        ProviderMeta meta;
        ListItemSupport.ItemPosition item;

        public ProductFrameTag(ProviderMeta meta, ListItemSupport.ItemPosition item) {
            this.meta = meta;
            this.item = item;
        }
    }
}
