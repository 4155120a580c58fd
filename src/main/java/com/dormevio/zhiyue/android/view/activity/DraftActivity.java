/*
 * Shows the locally saved drafts of every DraftType in one list and writes changes back per type.
 * Each resume reloads the list: loadDrafts reads each type's JSON from DraftProvider and parses it
 * with MetaParser. A type that throws is recorded in failedTypes, and the merged list is sorted
 * newest first. refreshDraftList, run after changes, splits the list back out by each type's draft
 * class and saves one JSON list per type. It skips failed types so their stored drafts are not
 * overwritten. The adapter, dialog listener and action callbacks are all built on this activity
 * and read its drafts and offset.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.css.DraftProvider;
import com.dormevio.zhiyue.android.api.model.parse.MetaParser;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.Draft;
import com.dormevio.zhiyue.android.model.meta.draft.DraftType;
import com.dormevio.zhiyue.android.service.draft.DraftClassResolver;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The draft box: every saved draft of each DraftType, newest first. A tap opens the action
 * dialog (edit, upload, delete); the header button clears them all. Each change is written back
 * to the draft store.
 */
public class DraftActivity extends FrameActivity {
    private static final String TAG = "DraftActivity";

    ZhiyueApplication zhiyueApplication;
    ZhiyueModel zhiyueModel;
    final List<Draft> drafts = new ArrayList<>();
    /**
     * Position of the draft being acted on, or -1 for none; showDrafts resets it after every
     * reload or save, so a stale position is not reused.
     */
    int offset = -1;
    AlertDialog actionDialog;
    /**
     * Each callback is built once with this activity and kept for the screen's lifetime.
     */
    final ShareDialogHelper.ItemActionCallback editCallback = new DraftEditCallback(this);
    final ShareDialogHelper.ItemActionCallback uploadCallback = new DraftUploadCallback(this);
    final ShareDialogHelper.ManageActionCallback adminEditCallback = new DraftPublishCallback(this);
    final ShareDialogHelper.ManageActionCallback adminUploadCallback = new DraftAdminCallback(this);

    private DraftProvider draftProvider;
    private final MetaParser metaParser = new MetaParser(new JsonParser());
    /**
     * Types whose load threw during the most recent loadDrafts.
     */
    private final Set<DraftType> failedTypes = new HashSet<>();
    private DraftAdapter adapter;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);
        zhiyueApplication = ZhiyueApplication.getInstance();
        zhiyueModel = zhiyueApplication.getZhiyueModel();
        draftProvider = new DraftProvider(zhiyueApplication.getSystemManagers());
        ((TextView) findViewById(R.id.header_title)).setText("草稿箱");
        findViewById(R.id.btn_header_left).setOnClickListener(v -> finish());
        findViewById(R.id.header_tv_right).setOnClickListener(v -> AlertDialogBuilder.showConfirmDialog(this,
                getLayoutInflater(), null, "确定清空草稿箱吗？", new DraftClearClickListener(this)));
        emptyView = findViewById(R.id.ad_tv_empty);
        adapter = new DraftAdapter(this);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        // Built once and reused for every tap; the three labels are given in a fixed order to
        // DraftMenuClickListener.
        actionDialog = new AlertDialog.Builder(this)
                .setItems(new String[]{"编辑", "上传", "删除"}, new DraftMenuClickListener(this))
                .create();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up drafts changed while another screen was in front.
        loadDrafts();
    }

    private void loadDrafts() {
        // Both are cleared so a type that failed before gets another try on this load.
        drafts.clear();
        failedTypes.clear();
        for (DraftType type : DraftType.values()) {
            try {
                String json = draftProvider.loadDraft(type);
                // A null or empty string means no drafts of that type, not a failure.
                if (json != null && json.length() > 0) {
                    drafts.addAll(metaParser.parseDraftList(json, type));
                }
            } catch (Exception e) {
                failedTypes.add(type);
                Logger.errorWithThrowable(TAG, "load drafts error", e);
            }
        }
        // Compares b to a, so the order is descending; post times 100 and 200 list the 200 draft
        // first.
        java.util.Collections.sort(drafts, (a, b) -> Long.compare(b.getPost_time(), a.getPost_time()));
        showDrafts();
    }

    /** Writes the current list back to the store, one list per draft type that loaded, and shows it. */
    void refreshDraftList() {
        for (DraftType type : DraftType.values()) {
            // A type that failed to load is skipped, so saving cannot replace its stored drafts
            // with an empty list.
            if (failedTypes.contains(type)) {
                continue;
            }
            List<Draft> ofType = new ArrayList<>();
            Class<?> clazz = DraftClassResolver.getDraftClass(type);
            for (Draft draft : drafts) {
                // Requires an exact class match, so subclass instances are not included. If the
                // resolver returns null, the type is saved as an empty list.
                if (clazz != null && draft.getClass() == clazz) {
                    ofType.add(draft);
                }
            }
            try {
                // A failed save is only logged; the remaining types are still saved and the list
                // is still shown.
                draftProvider.saveDraft(JsonWriter.toJson(ofType), type);
            } catch (Exception e) {
                Logger.errorWithThrowable(TAG, "save drafts error", e);
            }
        }
        showDrafts();
    }

    private void showDrafts() {
        // Any pending selection is dropped whenever the list is reshown.
        offset = -1;
        adapter.notifyDataSetChanged();
        // The empty label shows exactly when no drafts remain.
        emptyView.setVisibility(drafts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    static class DraftAdapter extends BaseAdapter {
        final DraftActivity draftActivity;

        DraftAdapter(DraftActivity draftActivity) {
            this.draftActivity = draftActivity;
        }

        @Override
        public int getCount() {
            return draftActivity.drafts.size();
        }

        @Override
        public Object getItem(int position) {
            return draftActivity.drafts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the row position, so ids change whenever the list is reloaded or
            // reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled rows are reused, and only new ones are inflated from the platform's
                // two-line layout.
                convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            Draft draft = draftActivity.drafts.get(position);
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(draft.viewPostText());
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(draft.getReason() != null ? draft.getReason() : draft.name());
            // A new listener is set on each bind, so a recycled row always refers to its current
            // position.
            convertView.setOnClickListener(new DraftItemClickListener(this, position));
            return convertView;
        }
    }
}
