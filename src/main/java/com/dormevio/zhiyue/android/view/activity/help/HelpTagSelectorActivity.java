/*
 * Lets the user pick help tags from a grouped list and returns the choice to the caller: one id in
 * single-choice mode, or parallel id and name lists in multi-choice mode. loadTags asks the API
 * client for the groups and hands them to a response callback. TagSelectorAdapter shows the groups
 * and TagChildAdapter shows the tags within each group. getView reads the shared selection state
 * to mark tags active. showTagDetails trims preselected ids to those found in the loaded groups,
 * and submit packs the current state into the result intent.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 互助标签选择：按分组列出标签。发帖时单选一个（结果 tag_id），填写个人标签时最多选三个
 * （结果 tag_id 与 tag_tag_names 两个列表）。
 */
public class HelpTagSelectorActivity extends ZhiyueSlideActivity {

    /**
     * One key carries the preselected ids in, plus either the single result id or the multi-choice
     * id list out, so the value type depends on the mode.
     */
    static final String EXTRA_TAG_ID = "tag_id";
    static final String EXTRA_TAG_NAMES = "tag_tag_names";
    static final String EXTRA_SINGLE_CHOICE = "single_choice";

    TextView retryText;
    ProgressBar progressBar;
    TextView submitButton;
    ListView listView;
    TagSelectorAdapter adapter;

    boolean singleChoice;
    // 多选：选中的标签视图（映射到自身）及其 id、名称
    Map<View, View> selectedViews = new HashMap<>();
    ArrayList<String> selectedTagIds = new ArrayList<>();
    ArrayList<String> selectedTagNames = new ArrayList<>();
    // 单选：选中的视图和标签
    View selectedView;
    /**
     * Starts empty rather than null, so a single-choice submit with nothing picked returns an
     * empty string.
     */
    String tagId = "";

    /** 单选一个标签，结果由 getTagId(data) 取得 */
    public static void startForResult(Activity activity, int requestCode) {
        // No preselected ids are passed here, so the submit button starts disabled.
        Intent intent = new Intent(activity, HelpTagSelectorActivity.class);
        intent.putExtra(EXTRA_SINGLE_CHOICE, true);
        activity.startActivityForResult(intent, requestCode);
    }

    /** 多选，tagIds 为已选的标签 */
    public static void startForResult(Activity activity, int requestCode, ArrayList<String> tagIds) {
        // The single-choice flag is not set, so the selector opens in multi-choice mode, and a
        // null list means nothing is preselected.
        Intent intent = new Intent(activity, HelpTagSelectorActivity.class);
        intent.putStringArrayListExtra(EXTRA_TAG_ID, tagIds);
        activity.startActivityForResult(intent, requestCode);
    }

    public static String getTagId(Intent data) {
        // Null data gives null. In a multi-choice result this key holds a list, so this getter
        // fits single-choice results.
        return data == null ? null : data.getStringExtra(EXTRA_TAG_ID);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_help_tag_selector);
        initSlidingMenu(true);
        singleChoice = getIntent().getBooleanExtra(EXTRA_SINGLE_CHOICE, false);
        // The elements are copied into the field list, so later edits to selectedTagIds leave the
        // intent's list as it was.
        ArrayList<String> tagIds = getIntent().getStringArrayListExtra(EXTRA_TAG_ID);
        if (tagIds != null) {
            selectedTagIds.addAll(tagIds);
        }
        findViewById(R.id.ahts_close).setOnClickListener(new TagSelectorCloseClickListener(this));
        submitButton = (TextView) findViewById(R.id.ahts_submit);
        submitButton.setOnClickListener(new TagSelectorSubmitClickListener(this));
        retryText = (TextView) findViewById(R.id.ahts_retry);
        retryText.setOnClickListener(new TagSelectorRetryClickListener(this));
        progressBar = (ProgressBar) findViewById(R.id.ahts_progress);
        listView = (ListView) findViewById(R.id.ahts_list);
        adapter = new TagSelectorAdapter(this, this, R.layout.help_user_tag_selector_item, null, null, listView,
                new TagGroupBinder(this));
        listView.setAdapter(adapter);
        // Enabled only when preselected ids exist, and showTagDetails checks this again once the
        // ids are matched against the loaded tags.
        updateSubmitButton(!selectedTagIds.isEmpty());
        loadTags();
    }

    void loadTags() {
        progressBar.setVisibility(View.VISIBLE);
        ZhiyueApplication.getInstance().getZhiyueApiClient().helpUserTags(this, new TagListResponseCallback(this));
    }

    /** 分组列表 */
    void showTagGroups(List<ClipTagFilterMeta> groups) {
        progressBar.setVisibility(View.GONE);
        retryText.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        adapter.setData(groups);
    }

    /** 已选标签的名称，从各组的标签中找出 */
    void showTagDetails(List<ClipTagFilterMeta> groups) {
        // Rebuilds selectedTagIds from a copy, keeping only ids found among the groups' children,
        // in their first order and without repeats, with each name taken from the matching tag.
        // Example: preselected 7, 9, 7 with only tag 7 present gives ids [7] and one name. The
        // second 7 fails the contains check and 9 matches nothing.
        selectedTagNames.clear();
        List<String> ids = new ArrayList<>(selectedTagIds);
        selectedTagIds.clear();
        for (String id : ids) {
            for (ClipTagFilterMeta group : groups) {
                if (group.getChildren() == null) {
                    continue;
                }
                for (ClipTagFilterMeta tag : group.getChildren()) {
                    if (id.equals(tag.getTagId()) && !selectedTagIds.contains(id)) {
                        selectedTagIds.add(id);
                        selectedTagNames.add(tag.getName());
                    }
                }
            }
        }
        updateSubmitButton(!selectedTagIds.isEmpty());
    }

    void updateSubmitButton(boolean enabled) {
        submitButton.setEnabled(enabled);
        submitButton.setTextColor(getResources().getColor(enabled ? R.color.iOS7_h0__district : R.color.iOS7_c));
    }

    /** 把选择交回调用方 */
    void submit() {
        Intent data = new Intent();
        // Multi-choice returns two lists that match index for index, and single-choice returns one
        // string.
        if (singleChoice) {
            data.putExtra(EXTRA_TAG_ID, tagId);
        } else {
            data.putStringArrayListExtra(EXTRA_TAG_ID, selectedTagIds);
            data.putStringArrayListExtra(EXTRA_TAG_NAMES, selectedTagNames);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    class TagGroupHolder extends ListItemSupport.BaseViewHolder {
        View itemView;
        TextView nameView;
        GridView gridView;
    }

    /** 一组里的标签，每个标签一格 */
    class TagChildAdapter extends BaseAdapter {
        final HelpTagSelectorActivity activity = HelpTagSelectorActivity.this;
        final Context context;
        List<ClipTagFilterMeta> children = new ArrayList<>();
        String parentTagId;

        class ChildHolder {
            TextView tagView;
        }

        TagChildAdapter(Context context) {
            this.context = context;
        }

        void setChildren(List<ClipTagFilterMeta> children, String parentTagId) {
            // A null list becomes empty, so getCount returns zero instead of failing.
            this.children = children != null ? children : new ArrayList<ClipTagFilterMeta>();
            this.parentTagId = parentTagId;
        }

        @Override
        public int getCount() {
            return children.size();
        }

        @Override
        public ClipTagFilterMeta getItem(int position) {
            return children.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChildHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.help_user_tag_child_item, parent, false);
                holder = new ChildHolder();
                holder.tagView = (TextView) convertView.findViewById(R.id.tv_hutci_tag);
                convertView.setTag(holder);
            } else {
                holder = (ChildHolder) convertView.getTag();
            }
            ClipTagFilterMeta meta = getItem(position);
            holder.tagView.setText(meta.getName());
            // In single-choice mode a tag without an id never matches, and multi-choice checks
            // membership in selectedTagIds.
            boolean selected = singleChoice ? meta.getTagId() != null && meta.getTagId().equals(tagId)
                    : selectedTagIds.contains(meta.getTagId());
            holder.tagView.setActivated(selected);
            // A recycled cell may still be recorded for the tag it showed before. Its entry is
            // removed first and added back only if the tag bound now is selected, so selectedViews
            // holds only cells that show selected tags.
            selectedViews.remove(holder.tagView);
            if (selected) {
                if (singleChoice) {
                    selectedView = holder.tagView;
                } else {
                    selectedViews.put(holder.tagView, holder.tagView);
                }
            }
            // A new listener on each bind ties the click to the tag now in the cell, not the one
            // it held before recycling.
            holder.tagView.setOnClickListener(new TagItemClickListener(this, holder, meta));
            return convertView;
        }
    }
}
