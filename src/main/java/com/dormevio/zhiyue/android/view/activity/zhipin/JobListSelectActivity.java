/*
 * Lets the user pick job categories in one of four modes held in selectType: typing a free
 * position name (0), picking a single category (1), or collecting several categories up to
 * maxSelectCount (2 and 3). onCreateContent reads the mode and any preselected items from the
 * Intent, or from the static selectionCache when none were passed and both the user and the mode
 * match. It then configures the header, search box and confirm button, starts the category load
 * and draws tags for the preselection. Top-level categories fill CategoryAdapter and their
 * children fill ChildCategoryAdapter; filterCategories swaps the left list for matching children.
 * A single pick is returned at once through setResult, while multi picks collect in selectedItems
 * until onConfirm returns or submits them.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marked for the tracing agent; its begin and end calls wrap several lifecycle overrides at the
 * bottom of the class.
 */
@NBSInstrumented
public class JobListSelectActivity extends ZhiyueSlideActivity {

    private TextView              headerTitle;
    ZhiyueModel                   zhiyueModel;
    /**
     * Set once in readIntentExtras, and every branch in initView, setupSearch, onItemSelected and
     * onConfirm keys off it. Values other than 0, 2 and 3 take the single-pick type layout in
     * initView.
     */
    private int                   selectType;                                          // 0：职位名称，1：职位类型，2：期望职位，3：想看的职位
    /**
     * 多选时最多可选个数
     */
    int                           maxSelectCount = 8;
    /**
     * Starts empty, but readIntentExtras may replace it with the caller's list or the cached list,
     * and onItemSelected then adds to whichever list it holds.
     */
    List<CategoryItemBean>        selectedItems  = new ArrayList<>();

    /**
     * Static, so it outlives this activity instance. Only onConfirm in mode 2 writes it, and it is
     * read back only when the userId and selectType both match, so picks from another user or
     * another mode are not restored.
     */
    public static SelectionCache selectionCache;

    /**
     * Plain holder for the last confirmed multi-pick: the owning user, the mode and the chosen
     * items.
     */
    public static class SelectionCache {

        String                 userId;
        int                    selectType;
        List<CategoryItemBean> items;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getSelectType() {
            return selectType;
        }

        public void setSelectType(int selectType) {
            this.selectType = selectType;
        }

        public List<CategoryItemBean> getItems() {
            return items;
        }

        public void setItems(List<CategoryItemBean> items) {
            this.items = items;
        }
    }

    // 搜索
    EditText                      searchEdit;
    TextView                      searchNumText;                                       // 搜索限制字数
    /**
     * Applied as a LengthFilter only in mode 0, which caps a typed name at 15 characters.
     */
    int                           maxNameLength  = 15;
    private ListView              searchListView;
    List<CategoryItemBean>        searchList     = new ArrayList<>();
    /**
     * True while the left list shows search results; showCategoryList resets it to false.
     */
    boolean                       searching      = false;
    /**
     * Top-level categories, each carrying children. It is null until filled, which is why
     * filterCategories and showCategoryList both check it.
     */
    List<CategoryItemBean>        categoryList;
    CategoryAdapter               categoryAdapter;
    ChildCategoryAdapter          childAdapter;
    ListView                      childListView;
    // 提交
    TextView                      achieveButton;
    private RelativeLayout        warningLayout;                                        // 搜索为空提示框
    // 多选标签
    private LinearLayout          multipleLayout;
    TextView                      multipleNumText;
    private static final String   TAG            = "JobListSelectActivity";
    LinearLayout                  multipleContainer;

    /**
     * 带结果返回的跳转,界面没有已选Tag
     *
     * @param selectType
     *            选择类型：0：职位名称；1：职位类型；2：期望职位；3：想看的职位
     * @param requestCode
     *            跳转请求结果码
     */
    public static void start(Activity activity, int selectType, int requestCode) {
        // No preselection is passed, so readIntentExtras falls back to selectionCache.
        Intent intent = new Intent(activity, JobListSelectActivity.class);
        intent.putExtra("request_select_type", selectType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 带结果返回的跳转,界面存在已选Tag
     *
     * @param selectType
     *            选择类型：0：职位名称；1：职位类型；2：期望职位；3：想看的职位
     * @param seletecList
     *            已经选择的职位列表
     * @param requestCode
     *            跳转请求结果码
     */
    public static void startWithSelected(Activity activity, int selectType, List<CategoryItemBean> seletecList, int requestCode) {
        Intent intent = new Intent(activity, JobListSelectActivity.class);
        intent.putExtra("request_select_type", selectType);
        // The cast is checked at runtime, so the list must be a Serializable implementation such
        // as ArrayList, or a ClassCastException is thrown here.
        intent.putExtra("request_selecteds", (Serializable) seletecList);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_job_list_select);

        initSlidingMenu();

        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

        // Must run after zhiyueModel is set, because the cache check reads its userId, and before
        // initView and setupSearch, which branch on selectType.
        readIntentExtras();

        initView();

        setupSearch();

        loadData();

        // Runs last because it needs multipleContainer and multipleNumText, which initView looks
        // up.
        restoreSelectedItems();
    }

    private void readIntentExtras() {
        try {
            // A missing extra defaults to 0, so the activity then behaves as name-entry mode.
            selectType = this.getIntent().getIntExtra("request_select_type", 0);
            List<CategoryItemBean> items = (List<CategoryItemBean>) this.getIntent().getSerializableExtra("request_selecteds");
            // An empty list counts as no preselection and falls through to the cache.
            if (items != null && items.size() > 0) {
                selectedItems = items;
            } else {
                //restore from cache
                if (selectionCache != null
                        && StringUtils.equals(selectionCache.getUserId(), zhiyueModel.getUserId())
                        && selectionCache.getSelectType() == selectType) {
                    selectedItems = selectionCache.getItems();
                }
            }
        } catch (Exception e) {
            // On failure selectType keeps its value so far and selectedItems stays the empty list,
            // so the screen still opens.
            Logger.errorWithThrowable(TAG, "getIntentExtra error ", e);
        }
    }

    private void initView() {
        try {
            // 返回
            findViewById(R.id.btn_back).setOnClickListener(new SearchClearClickListener(this));
            // 标题
            headerTitle = (TextView) this.findViewById(R.id.header_title);
            // 搜索
            searchEdit = (EditText) findViewById(R.id.jls_ev_search);
            searchNumText = findViewById(R.id.jls_ev_search_num);
            searchListView = (ListView) findViewById(R.id.jls_flst);
            // 职位
            childListView = findViewById(R.id.jls_llst);
            // 提交
            achieveButton = findViewById(R.id.jls_tv_achieve);
            achieveButton.setOnClickListener(new JobSelectConfirmListener(this));
            // 搜索空提示
            warningLayout = findViewById(R.id.jls_rl_warning);
            //多选标签
            multipleLayout = findViewById(R.id.jls_ll_multiple);
            multipleNumText = findViewById(R.id.jls_tv_multiple_num);
            multipleContainer = findViewById(R.id.jls_ll_multiple_container);

            // Mode 0 shows a save button and no tag strip. Modes 2 and 3 show both the button and
            // the tag strip with a cap of 8. Any other value hides both, so a pick there happens
            // only through the list.
            if (selectType == 0) {
                headerTitle.setText("选择职位名称");
                achieveButton.setText("保存");
                achieveButton.setVisibility(View.VISIBLE);
                multipleLayout.setVisibility(View.GONE);
            } else if (selectType == 2) {
                headerTitle.setText("选择期望职位");
                maxSelectCount = 8;//选择期望职位最多8个
                achieveButton.setVisibility(View.VISIBLE);
                multipleLayout.setVisibility(View.VISIBLE);
            } else if (selectType == 3) {
                maxSelectCount = 8;
                headerTitle.setText("选择想看的职位");
                achieveButton.setText("完成");
                achieveButton.setVisibility(View.VISIBLE);
                multipleLayout.setVisibility(View.VISIBLE);
            } else {
                headerTitle.setText("选择职位类型");
                multipleLayout.setVisibility(View.GONE);
                achieveButton.setVisibility(View.GONE);
            }

            // The left list uses CategoryAdapter and the right childListView uses
            // ChildCategoryAdapter. The category adapter keeps the child adapter, and
            // CategoryClickListener is given that adapter in getView. Child clicks go to
            // CategoryChooseListener.
            categoryAdapter = new CategoryAdapter(this.getActivity());
            searchListView.setAdapter(categoryAdapter);
            childAdapter = new ChildCategoryAdapter(this.getActivity());
            childListView.setAdapter(childAdapter);
            categoryAdapter.setChildAdapter(childAdapter);
            childAdapter.setOnItemSelectListener(new CategoryChooseListener(this));
        } catch (Exception e) {
            // A failed lookup here leaves later fields null for the rest of the activity.
            Logger.errorWithThrowable(TAG, "initView error : ", e);
        }
    }

    public interface ItemSelectListener {

        void onChildSelected(CategoryItemBean itemBean);

    }

    /**
     * Left-hand list that marks the row at selectedPosition with a highlight style and no divider.
     * Because selectedPosition starts at 0, the first category is marked on the first draw.
     */
    class CategoryAdapter extends BaseAdapter {

        Activity        activity;
        private List<CategoryItemBean> list;

        ChildCategoryAdapter childAdapter;
        int                          selectedPosition = 0;
        ItemSelectListener           listener;
        /**
         * True while the list holds search results and false for the full category list, as set by
         * setCategories.
         */
        boolean                      multipleSelect   = false;

        public CategoryAdapter(Activity activity) {
            this.activity = activity;
        }

        public void setCategories(List<CategoryItemBean> list, boolean isMultiple) {
            this.list = list;
            this.multipleSelect = isMultiple;
        }

        public void setChildAdapter(ChildCategoryAdapter adapter) {
            this.childAdapter = adapter;
        }

        public void setOnItemSelectListener(ItemSelectListener listener) {
            this.listener = listener;
        }

        @Override
        public int getCount() {
            // A null list reports zero rows, so nothing is drawn before data arrives.
            return null != list ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so callers must work from positions or getItem rather than
            // ids.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryHolder holder;
            // Inflates a row only when no recycled view exists. The holder stored in the tag
            // avoids repeated findViewById calls on recycled rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.layout_job_list_select_item, null);
                holder = new CategoryHolder();
                holder.nameText = convertView.findViewById(R.id.ljlsi_tv_name);
                holder.divider = convertView.findViewById(R.id.ljlsi_lin);
                holder.rootLayout = convertView.findViewById(R.id.ljlsi_rl_root);
                convertView.setTag(holder);
            } else {
                holder = (CategoryHolder) convertView.getTag();
            }
            CategoryItemBean category = list.get(position);
            holder.nameText.setText(category.getName());
            // Style is set in both branches because a recycled row may still carry the other
            // state.
            if (selectedPosition == position) {
                holder.nameText.setTextColor(Color.parseColor("#1283FF"));
                holder.rootLayout.setBackgroundColor(Color.parseColor("#F9F9FB"));
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.nameText.setTextColor(Color.parseColor("#333333"));
                holder.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.divider.setVisibility(View.VISIBLE);
            }
            // A new listener is attached on every bind, so a recycled row always refers to its
            // current category and position.
            holder.rootLayout.setOnClickListener(new CategoryClickListener(this, category, position));
            return convertView;
        }

        class CategoryHolder {

            RelativeLayout rootLayout;
            TextView       nameText;
            View           divider;

        }
    }

    /**
     * Right-hand list of one category's children. It reuses the same row layout, and every row
     * gets the same background and text colour.
     */
    class ChildCategoryAdapter extends BaseAdapter {

        private Activity        activity;
        private List<CategoryItemBean> list;

        ItemSelectListener listener;

        public ChildCategoryAdapter(Activity activity) {
            this.activity = activity;
        }

        public void setList(List<CategoryItemBean> list) {
            this.list = list;
            // Notifies the list itself, so callers that also call notifyDataSetChanged refresh it
            // twice.
            notifyDataSetChanged();
        }

        public void setOnItemSelectListener(ItemSelectListener listener) {
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return null != list ? list.size() : 0;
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
            ChildHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.layout_job_list_select_item, null);
                holder = new ChildHolder();
                holder.nameText = convertView.findViewById(R.id.ljlsi_tv_name);
                holder.rootLayout = convertView.findViewById(R.id.ljlsi_rl_root);
                holder.divider = convertView.findViewById(R.id.ljlsi_lin);
                convertView.setTag(holder);
            } else {
                holder = (ChildHolder) convertView.getTag();
            }
            CategoryItemBean category = list.get(position);
            holder.nameText.setText(category.getName());
            holder.rootLayout.setBackgroundColor(Color.parseColor("#F9F9FB"));
            holder.nameText.setTextColor(Color.parseColor("#333333"));
            // The listener gets this adapter and the bound child, and the adapter carries the
            // listener set by setOnItemSelectListener.
            holder.rootLayout.setOnClickListener(new SubCategoryClickListener(this, category));
            return convertView;
        }

        class ChildHolder {

            RelativeLayout rootLayout;
            TextView       nameText;
            View           divider;

        }
    }


    /**
     * 添加多选，item选择成功
     *
     * @param itemBean
     *            选择的Item
     */
    final void onItemSelected(CategoryItemBean itemBean) {
        // Modes 0 and 1 return the item under "result_code_select_item" and close.
        if (selectType == 0 || selectType == 1) {// 单选返回
            Intent intent = new Intent();
            intent.putExtra("result_code_select_item", itemBean);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (selectType == 2 || selectType == 3) {// 期望职位、想看的职位，多选
            // Example in mode 2 with a cap of 8: once 8 items are held, the next pick only shows a
            // toast. With 3 held, a new pick makes the counter read 已选(4/8).
            if (selectedItems != null && selectedItems.size() >= maxSelectCount) {
                ToastUtils.showToast(this.getActivity(), "最多只可选择" + maxSelectCount + "个哦");
                return;
            }
            // Duplicates are judged by CategoryItemBean.equals through List.contains.
            if (selectedItems.contains(itemBean)) {
                ToastUtils.showToast(this.getActivity(), "已经选过 " + itemBean.getName() + " 了哦");
                return;
            }
            selectedItems.add(itemBean);
            multipleNumText.setText(String.format("已选(%s/%s)", "" + selectedItems.size(), "" + maxSelectCount));
            addSelectedTag(itemBean);
        }

    }

    /**
     * 显示已选的Tag
     */
    private void restoreSelectedItems() {
        // Clearing first means a repeat call redraws the tags instead of duplicating them.
        multipleContainer.removeAllViews();
        if (selectedItems != null && selectedItems.size() > 0) {
            for(CategoryItemBean itemBean : selectedItems){
                addSelectedTag(itemBean);
            }
        }
    }

    /**
     * 添加已选的Tag
     * @param itemBean
     *          选择的Tag
     */
    private void addSelectedTag(CategoryItemBean itemBean) {
        // Builds one tag view for an item and appends it to multipleContainer. If this throws, the
        // error is logged and the item stays in selectedItems with no tag shown.
        try {
            TextView textView = new TextView(this.getActivity());
            textView.setText(itemBean.getName());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, DisplayUtils.dp2px(this.getActivity(), 10), 0);
            textView.setBackgroundResource(R.drawable.shape_bg_job_position_type);
            Drawable drawable = this.getActivity().getResources().getDrawable(R.drawable.icon_job_position_type);
            // Bounds are in pixels: the icon spans 12dp across and starts 3px down, so it is 3px
            // shorter than it is wide.
            drawable.setBounds(0, 3, DisplayUtils.dp2px(this.getActivity(), 12), DisplayUtils.dp2px(this.getActivity(), 12));
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setCompoundDrawablePadding(DisplayUtils.dp2px(this.getActivity(), 4));
            textView.setPadding(DisplayUtils.dp2px(this.getActivity(), 10),
                    DisplayUtils.dp2px(this.getActivity(), 4),
                    DisplayUtils.dp2px(this.getActivity(), 6),
                    DisplayUtils.dp2px(this.getActivity(), 4));
            textView.setTextColor(Color.parseColor("#1283FF"));
            // The single-argument setTextSize uses sp units.
            textView.setTextSize(14);
            textView.setLayoutParams(lp);
            // The listener receives the item, so a tap on the tag can refer back to that entry.
            textView.setOnClickListener(new RemoveJobTagClickListener(this, itemBean));
            multipleContainer.addView(textView);
            // The counter is refreshed here too, so tags drawn by restoreSelectedItems also update
            // it.
            multipleNumText.setText(String.format("已选(%s/%s)", "" + selectedItems.size(), "" + maxSelectCount));
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "addMultipleContainerView error ", e);
        }
    }

    /**
     * 设置搜索
     */
    private void setupSearch() {
        // Only mode 0 shows the character counter and limits input length. The text watcher is
        // added in every mode.
        if (selectType == 0) {
            searchNumText.setVisibility(View.VISIBLE);
            InputFilter[] filters = {new InputFilter.LengthFilter(maxNameLength)};
            searchEdit.setFilters(filters);
            searchEdit.setHint("输入职位名称");
        } else if (selectType == 1) {
            searchNumText.setVisibility(View.GONE);
            searchEdit.setHint("请选择职位名称对应的类型");
        } else if (selectType == 2 || selectType == 3) {
            searchNumText.setVisibility(View.GONE);
            searchEdit.setHint("输入职位名称");
        }
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * 过滤搜索数据
     * @param keyword 搜索关键字
     */
    final void filterCategories(String keyword) {
        // A blank keyword restores the browse view instead of searching.
        if (StringUtils.isBlank(keyword)) {
            showCategoryList();
            return;
        }
        // A fresh list is built on each call, so the list the adapter held before is not changed.
        searchList = new ArrayList<>();
        if (categoryList != null) {
            for (CategoryItemBean parCategory : categoryList) {
                List<CategoryItemBean> list = parCategory.getChildren();
                for (CategoryItemBean category : list) {
                    // String.contains does a case-sensitive substring match. A child listed under
                    // two parents is kept once, going by equals.
                    if ((category.getName().contains(keyword)) && !searchList.contains(category)) {
                        searchList.add(category);
                    }
                }
            }
        }
        // On a match the right pane is hidden, the left list switches to the results, and clicks
        // there go to SearchResultChooseListener.
        if (searchList.size() > 0) {
            warningLayout.setVisibility(View.GONE);
            childListView.setVisibility(View.GONE);
            searching = true;
            categoryAdapter.setCategories(searchList, true);
            categoryAdapter.notifyDataSetChanged();
            categoryAdapter.setOnItemSelectListener(new SearchResultChooseListener(this));
        } else {
            // On no match both lists keep their previous contents. Mode 0 shows no warning, since
            // a typed name is accepted on its own.
            if (selectType != 0) {
                warningLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示所有职位列表
     */
    final void showCategoryList() {
        // categoryList may still be null if the load has not returned yet.
        warningLayout.setVisibility(View.GONE);
        // The right pane is shown again and loaded with the first category's children. When
        // categoryList is null or empty, it keeps whatever list it last had.
        childListView.setVisibility(View.VISIBLE);
        searching = false;
        categoryAdapter.setCategories(categoryList, false);
        categoryAdapter.notifyDataSetChanged();
        if (categoryList != null && categoryList.size() > 0) {
            childAdapter.setList(categoryList.get(0).getChildren());
            childAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Mode 0 returns a new bean carrying only the typed name. Mode 2 caches and returns the list.
     * Mode 3 submits the ids. Mode 1 has no branch here.
     */
    final void onConfirm() {
        if (selectType == 0) {
            if (StringUtils.hasContent(searchEdit.getText().toString())) {
                Intent intent = new Intent();
                CategoryItemBean resultItem = new CategoryItemBean();
                resultItem.setName(searchEdit.getText().toString());
                intent.putExtra("result_code_select_item", resultItem);
                setResult(Activity.RESULT_OK, intent);
                this.finish();
            } else {
                Toast.makeText(JobListSelectActivity.this, "请输入职位名称", Toast.LENGTH_SHORT).show();
            }
        } else if (selectType == 2) {
            if (selectedItems != null && selectedItems.size() > 0) {
                if (selectedItems.size() > maxSelectCount) {
                    multipleNumText.setText("最多只可选择" + maxSelectCount + "个哦，请删除超出职位");
                }
                // The cache is keyed by user and mode, and readIntentExtras checks both keys
                // before reusing the items.
                selectionCache = null;
                selectionCache = new SelectionCache();
                selectionCache.setUserId(zhiyueModel.getUserId());
                selectionCache.setItems(selectedItems);
                selectionCache.setSelectType(selectType);

                Intent intent = new Intent();
                // The list is returned under "result_code_select_items", a different key from the
                // single-pick result.
                intent.putExtra("result_code_select_items", (Serializable) selectedItems);
                this.setResult(Activity.RESULT_OK, intent);
                this.finish();
            } else {

                Toast.makeText(JobListSelectActivity.this, "请选择期望职位", Toast.LENGTH_SHORT).show();
            }
        } else if (selectType == 3) {
            if (selectedItems != null && selectedItems.size() > 0) {
                if (selectedItems.size() > maxSelectCount) {
                    multipleNumText.setText("最多只可选择" + maxSelectCount + "个哦，请删除超出职位");
                }
                // Disabled before the request starts, so a second tap cannot submit again while
                // the request is running.
                achieveButton.setEnabled(false);
                // Example: items with ids 12 and 34 build "12;34;", and each id is followed by a
                // semicolon, the last one included.
                String categoryIds = "";
                for(CategoryItemBean itemBean:selectedItems){
                    categoryIds += itemBean.getCategoryId()+";";
                }
                JobListSelectActivity.this.updateResumeCategories(categoryIds);
            } else {
                Toast.makeText(JobListSelectActivity.this, "请选择想看的职位", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void loadData() {
        // Passes this activity and a callback holding it to the model's category request.
        zhiyueModel.jobCategory(this, new CategoryLoadCallback(this));
    }

    /**
     * 提交想看的职位
     */
    private void updateResumeCategories(String categoryIds) {
        Logger.debug(TAG, " ResumeUpdateCate  categoryIds : " + categoryIds);
        // Logs the joined ids, then runs JobUpdateTask with a callback that holds this activity.
        new JobUpdateTask(this, categoryIds).setCallback(new JobListSelectCallback(this)).execute();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Trace start is recorded before super.onCreate and its end after it, so the span covers
        // the whole base-class creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // State-monitor and start calls bracket super.onStart in the same way as the other
        // lifecycle overrides.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
