/*
 * Lists the clerks, adds one by phone number and removes one. Each server call runs as a task, and
 * a callback class built with this activity receives the result. showLoading is called before the
 * first load, before each add and before each delete, and one loading dialog is reused for all of
 * them. Loaded clerks go through setData into ClerkAdapter. The adapter always shows one extra row
 * at the end, and tapping that row opens the add dialog.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ticket.ClerkBean;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 店员管理：列出可验券的店员，按手机号添加，删除
 */
public class ClerkManagerActivity extends ZhiyueSlideActivity {

    ZhiyueModel zhiyueModel;
    LoadMoreListView listView;
    LoadFailedView loadFailedView;
    ClerkAdapter adapter;
    Dialog loadingDialog;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ClerkManagerActivity.class));
    }

    /**
     * The loading dialog goes up before AddClerkTask starts. The add dialog is not closed here; it
     * is handed to AddClerkCallback together with the activity.
     */
    static void addClerkByPhone(ClerkManagerActivity activity, String phone, Dialog dialog) {
        activity.showLoading();
        new AddClerkTask(activity, phone).setCallback(new AddClerkCallback(activity, dialog)).execute();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_clerk_manager);
        initSlidingMenu();
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        ((TextView) findViewById(R.id.header_title)).setText("店员管理");
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (LoadMoreListView) findViewById(R.id.acm_list);
        adapter = new ClerkAdapter();
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new ClerkListRefreshListener(this));
        loadFailedView = new LoadFailedView((ViewStub) findViewById(R.id.article_load_failed_stub), new ClerkReloadListener(this));
        // reloadClerks never shows the loading dialog itself, so it is raised here before the
        // first fetch.
        showLoading();
        reloadClerks();
    }

    /**
     * Fetches the whole clerk list again each time, and ClerkListCallback with this activity
     * handles the answer.
     */
    final void reloadClerks() {
        new ClerkListTask(this).setCallback(new ClerkListCallback(this)).execute();
    }

    /**
     * The clerks come in one answer, so there is no next page to load.
     */
    final boolean hasMoreData() {
        return false;
    }

    /**
     * With no paging, loading more fetches the full list again, and setData replaces the rows
     * rather than adding to them.
     */
    final void loadMoreClerks() {
        reloadClerks();
    }

    /**
     * Ends the list's refresh state first, then replaces every row. A null list leaves only the
     * add row. For example, 2 clerks give 3 rows.
     */
    final void setData(List<ClerkBean> clerks) {
        listView.onRefreshComplete();
        adapter.clerks.clear();
        if (clerks != null) {
            adapter.clerks.addAll(clerks);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates the dialog on first use and reuses it after that, so repeated calls show the same
     * dialog instead of stacking new ones.
     */
    final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = AlertDialogBuilder.createLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds a new dialog on every call. The OK listener gets the phone field and the dialog, and
     * the cancel button gets a DismissDialogListener for the same dialog.
     */
    final void showAddClerkDialog() {
        Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(R.layout.dialog_add_clerk);
        EditText phoneInput = (EditText) dialog.findViewById(R.id.et_phone);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new ClerkPhoneSubmitListener(this, phoneInput, dialog));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * clerkUserId must be a decimal number within long range; otherwise Long.parseLong throws
     * NumberFormatException and no task starts.
     */
    final void deleteClerk(String clerkUserId) {
        showLoading();
        new RemoveClerkTask(this, Long.parseLong(clerkUserId)).setCallback(new RemoveClerkCallback(this)).execute();
    }

    /**
     * One row: a clerk with its delete button; the last row adds a clerk.
     */
    class ClerkHolder {
        /**
         * activity and owner hold the same outer instance, typed once as a plain Activity and once
         * as this screen.
         */
        final Activity activity;
        final ClerkManagerActivity owner;
        final TextView nameView;
        final View deleteButton;

        ClerkHolder(View itemView) {
            activity = ClerkManagerActivity.this;
            owner = ClerkManagerActivity.this;
            nameView = (TextView) itemView.findViewById(R.id.edit_name);
            deleteButton = itemView.findViewById(R.id.btn_delete);
        }
    }

    /**
     * The row count is clerks.size() + 1. Position clerks.size() maps to no clerk and becomes the
     * add entry.
     */
    class ClerkAdapter extends BaseAdapter {
        final List<ClerkBean> clerks = new ArrayList<>();

        @Override
        public int getCount() {
            return clerks.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Returns null for the add row. With 2 clerks, position 2 gives null.
            return position < clerks.size() ? clerks.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are recycled, so each branch below resets both pieces of state the other
            // branch sets: the delete button's visibility and the row's click listener.
            if (convertView == null) {
                convertView = View.inflate(ClerkManagerActivity.this, R.layout.item_clerk, null);
                convertView.setTag(new ClerkHolder(convertView));
            }
            ClerkHolder holder = (ClerkHolder) convertView.getTag();
            if (position < clerks.size()) {
                ClerkBean clerk = clerks.get(position);
                // A clerk row shows the clerk's user id as its text.
                holder.nameView.setText(clerk.getClerkUserid());
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setOnClickListener(new ClerkDeleteClickListener(holder, clerk));
                // Clears any add listener left over from when this recycled view was the add row,
                // so tapping a clerk row does nothing.
                convertView.setOnClickListener(null);
            } else {
                holder.nameView.setText("+ 添加店员");
                holder.deleteButton.setVisibility(View.GONE);
                convertView.setOnClickListener(new ClerkAddClickListener(holder));
            }
            return convertView;
        }
    }
}
