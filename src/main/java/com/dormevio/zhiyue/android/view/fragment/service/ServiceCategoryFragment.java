/*
 * Shows a two-pane category picker: the left ListView lists categories through TypeAdapter, and
 * the right ListView, through CategoryGroup, shows one section per category with its image, name
 * and a GridView of subcategories. onViewCreated wires both adapters and listeners, then starts a
 * load through ProviderService. CategoryLoadCallback passes the result to showCategories, which
 * gives the same list to both adapters so row n on the left matches section n on the right. Left
 * clicks scroll the right list, and right-list scrolling moves the left highlight. selectedView
 * and lastClickTime are shared with those listeners to keep the two directions from fighting.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ServiceCategoryMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ServiceCategoryMetas;
import com.dormevio.zhiyue.android.view.task.ProviderService;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务分类选择界面
 */
@NBSInstrumented
public class ServiceCategoryFragment extends HeaderAwareFragment {

    /**
     * Argument key under which newInstance stores the click mode that onViewCreated reads back
     * into categoryType.
     */
    static String ARG_CLICK_TYPE = "ItemClickType";
    public static int MODE_FIRST = 1;
    public static int MODE_SECOND = 2;
    public static int MODE_THIRD = 3;
    public static String KEY_SELECTED_CATEGORY_ID = "SELECTED_CATEGORY_ID";
    public static String KEY_SELECTED_CATEGORY_NAME = "SELECTED_CATEGORY_NAME";
    /**
     * Left-list adapter, left package-visible so the click and scroll listeners can call
     * selectItem on it.
     */
    TypeAdapter primaryAdapter;
    private CategoryGroup secondaryAdapter;

    /**
     * categoryList is the left (category) list and subList the right (section) list. Their
     * positions correspond one to one after showCategories.
     */
    ListView categoryList, subList;

    private ImageView feedImage;
    private View feedLayout;
    /**
     * Row view currently highlighted in the left list. It is null until a row is bound or after
     * setList, and it is compared by reference with the views the listeners receive.
     */
    View selectedView;
    int categoryType;
    /**
     * Time in milliseconds of the last left-list click. CategoryScrollListener ignores scroll
     * events for 300 ms after it.
     */
    long lastClickTime;

    /**
     * The mode is kept in the arguments bundle, which the framework restores together with the
     * fragment.
     */
    public static ServiceCategoryFragment newInstance(int itemClickType) {
        ServiceCategoryFragment fragment = new ServiceCategoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CLICK_TYPE, itemClickType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When false, grid cells skip image loading, so a recycled cell keeps the image it was last
     * given.
     */
    private boolean showImages = true;

    /**
     * These lifecycle overrides wrap each super call in instrumentation session hooks. Each super
     * call stays between its begin and end hooks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }
    @Override
    public void onPause() {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
       super.onPause();
    }
    @Override
    public void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.subject.SubjectTypeFragment");
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.subject.SubjectTypeFragment");

    }
    @Override
    public void onStart() {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.subject.SubjectTypeFragment");
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.subject.SubjectTypeFragment");
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dormevio.zhiyue.android.view.fragment.subject.SubjectTypeFragment", container);
        // Inflating with a null parent means layout attributes on the layout's root element are
        // not applied.
        View view = inflater.inflate(R.layout.fragment_layout_subject_type, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dormevio.zhiyue.android.view.fragment.subject.SubjectTypeFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the fragment to have been created through newInstance; otherwise getArguments()
        // returns null and this call throws.
        categoryType = getArguments().getInt(ARG_CLICK_TYPE);
        categoryList = (ListView) view.findViewById(R.id.mlv_flst);
        subList = (ListView) view.findViewById(R.id.lv_flst);
        feedLayout = view.findViewById(R.id.ll_flst_feed);
        feedImage = (ImageView) view.findViewById(R.id.iv_flst_feed);

        // 一级category
        primaryAdapter = new TypeAdapter();
        // Both adapters start with no rows (a null list for TypeAdapter, an empty list for
        // CategoryGroup), so the lists show nothing until the asynchronous load delivers data.
        categoryList.setAdapter(primaryAdapter);
        categoryList.setOnItemClickListener(new CategoryItemClickListener(this));

        // 二级category
        secondaryAdapter = new CategoryGroup();
        subList.setAdapter(secondaryAdapter);
        ProviderService providerService = new ProviderService(ZhiyueApplication.getInstance());
        providerService.loadServiceCategories("0", 2, new CategoryLoadCallback(this));
        subList.setOnScrollListener(new CategoryScrollListener(this));
    }

    /**
     * A null result, missing data or an empty list leaves both adapters and the current selection
     * untouched. Otherwise both adapters receive the same list object and are refreshed together.
     */
    public void showCategories(ServiceCategoryMetas categoryme) {
        if (categoryme != null && categoryme.getData() != null && categoryme.getData().size() > 0) {
            primaryAdapter.setList(categoryme.getData());
            secondaryAdapter.setData(categoryme.getData());
            primaryAdapter.notifyDataSetChanged();
            secondaryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Left-list adapter. Rows are tagged with their ServiceCategoryMeta so the selected row can be
     * recognised again after it is rebuilt.
     */
    class TypeAdapter extends BaseAdapter {

        private List<ServiceCategoryMeta> list;

        public TypeAdapter() {
        }

        /**
         * Clearing selectedView makes the next bind of position 0 the highlighted row, so a fresh
         * list always starts with its first category selected.
         */
        public void setList(List<ServiceCategoryMeta> list) {
            this.list = list;
            selectedView = null;
        }

        @Override
        public int getCount() {
            // Returns 0 before any data arrives, so getItem and getView are not reached with a
            // null list.
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored. A rebuilt row for
            // the selected category (position 0 when none is selected yet) becomes selectedView.
            View view = View.inflate(getActivity(), R.layout.item_listview_type, null);
            ServiceCategoryMeta typeMeta = list.get(position);
            view.setTag(typeMeta);
            // The tag comparison uses reference identity, so a rebuilt row is re-highlighted only
            // while the list still holds the same meta object that was selected.
            if (selectedView == null ? position == 0 : selectedView.getTag() == typeMeta) {
                selectedView = view;
                highlightView(view);
            }
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_ilt_title);
            tvTitle.setText(typeMeta.getName());
            return view;
        }

        /**
         * Highlights the new row first, then restores the normal colour and unselected state on
         * the previous row. The early return for the same view keeps that reset from undoing the
         * highlight that was just applied.
         */
        public void selectItem(View selectView, int position) {
            if (selectedView == selectView)
                return;

            highlightView(selectView);

            if (selectedView != null) {
                TextView tvTitle = (TextView) selectedView.findViewById(R.id.tv_ilt_title);
                tvTitle.setTextColor(getResources().getColor(R.color.iOS7_a__district));
                tvTitle.setSelected(false);
            }
            selectedView = selectView;
        }

        /**
         * Only changes the title's colour and selected state; callers are responsible for updating
         * selectedView.
         */
        private void highlightView(View selectView) {
            TextView tvTitle = (TextView) selectView.findViewById(R.id.tv_ilt_title);
            tvTitle.setTextColor(getResources().getColor(R.color.iOS7_d__district));
            tvTitle.setSelected(true);
        }
    }

    /**
     * Right-list adapter. Each row is a section for one category, with its image, its name and a
     * GridView of that category's subcategories.
     */
    class CategoryGroup extends BaseAdapter {
        final ServiceCategoryFragment fragment = ServiceCategoryFragment.this;
        /**
         * Starts as an empty list so getCount works before data arrives. setData replaces it with
         * the shared list passed from showCategories.
         */
        private List<ServiceCategoryMeta> mList = new ArrayList<ServiceCategoryMeta>();

        public CategoryGroup() {
        }

        public void setData(List<ServiceCategoryMeta> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ServiceCategoryMeta categroy = mList.get(position);
            CategoryHolder holder = null;
            // A view holder is created only when inflating; recycled rows reuse the holder stored
            // in their tag.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_layout_service_provider, null);
                holder = new CategoryHolder();
                holder.tv = (TextView) convertView.findViewById(R.id.tv_ilsp);
                holder.gridView = (GridView) convertView.findViewById(R.id.ilsp_gv);
                holder.imageView = (ImageView) convertView.findViewById(R.id.iv_ilsp);
                convertView.setTag(holder);
            } else {
                holder = (CategoryHolder) convertView.getTag();
            }
            ImageLoader.getInstance().displayImageWithOptions(categroy.getImage(), holder.imageView, ImageLoader.getSplitMenuOptions());
            holder.tv.setText(categroy.getName());
            // Each GridView keeps its own grid adapter under a tag key, so a recycled section
            // reuses it, swaps in the new category's subcategories and re-attaches it.
            CategoryItemCallback itemCallback = (CategoryItemCallback) holder.gridView.getTag(R.drawable.key_ico);
            if (itemCallback == null) {
                itemCallback = new CategoryItemCallback(getActivity());
                holder.gridView.setTag(R.drawable.key_ico, itemCallback);
            }
            itemCallback.setList(categroy.getCategories());
            holder.gridView.setAdapter(itemCallback);
            itemCallback.notifyDataSetChanged();
            return convertView;
        }

        /**
         * Grid adapter for one section's subcategories. It binds each cell's image, name and hot
         * marker and attaches a click listener.
         */
        class CategoryItemCallback extends BaseAdapter {
            final CategoryGroup group = CategoryGroup.this;

            private List<ServiceCategoryMeta> list;

            private int columns = 1;

            private int rows = 1;

            private int itemWidth = 90;

            private int space = 10;

            private int selectedIndex = 0;
            /**
             * Context used to inflate grid cells; CategoryGroup passes the hosting activity.
             */
            private Context context;

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getCount() {
                // A null subcategory list yields an empty grid rather than an exception.
                return list != null ? list.size() : 0;
            }

            public void setList(List<ServiceCategoryMeta> list) {
                this.list = list;
            }

            public CategoryItemCallback(Context context) {
                super();
                this.context = context;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                ServiceCategoryMeta subjectTypeMeta = list.get(position);
                GridItemHolder holder = null;
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.item_grid_type, null);
                    holder = new GridItemHolder();
                    holder.imageView = (ImageView) convertView.findViewById(R.id.iv_igt_src);
                    holder.hotIcon = (ImageView) convertView.findViewById(R.id.iv_igt_hot);
                    holder.tv = (TextView) convertView.findViewById(R.id.tv_igt_title);
                    convertView.setTag(holder);
                } else {
                    holder = (GridItemHolder) convertView.getTag();
                }
                if (showImages) {
                    ImageLoader.getInstance().displayImageWithOptions(subjectTypeMeta.getImage(),
                            holder.imageView, ImageLoader.getServiceTypeOptions());
                }
                holder.tv.setText(subjectTypeMeta.getName());
                // A font_color of 1 shows the hot icon. Any other value hides it, which also
                // clears the icon on a recycled cell.
                boolean isHot = (1 == subjectTypeMeta.getFont_color());
                if (isHot) {
                    holder.hotIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.hotIcon.setVisibility(View.GONE);
                }

                // The meta goes under a separate tag key because the default tag already holds the
                // GridItemHolder.
                convertView.setTag(R.drawable.add_photo, subjectTypeMeta);
                convertView.setOnClickListener(new SubcategoryClickListener(this));

                return convertView;
            }

            class GridItemHolder {
                ImageView imageView;
                ImageView hotIcon;
                TextView tv;
            }
        }

        class CategoryHolder {
            TextView tv;
            GridView gridView;
            ImageView imageView;
        }
    }
}
