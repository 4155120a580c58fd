/*
 * Lists a live room's viewers in a bottom sheet with pull-to-refresh and paged loading. The
 * Builder wires a caller-supplied list, a mic-user set and an adapter into the dialog, and show
 * fetches from the stored offset. Each successful response replaces the items (at offset 0) or
 * appends them, stores the server's next offset and toggles the load-more footer. On dismiss the
 * list goes to the optional OnDataRefreshListener. The caller's list object is the one being
 * changed, so the caller sees the same updates.
 */
package com.dormevio.zhiyue.android.view.activity.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.live.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.live.LiveRoomActivity;
import com.dormevio.zhiyue.android.view.activity.live.LiveRoomAudienceAdapter;
import com.dormevio.zhiyue.android.view.activity.live.model.EnterRoomModel;
import com.dormevio.zhiyue.android.view.activity.live.model.LiveViewersModel;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LiveRoomAudienceDialog extends Dialog {

    /**
     * Receives the dialog's viewer list each time the dialog is dismissed.
     */
    public interface OnDataRefreshListener {
        void onDataRefresh(List<EnterRoomModel.LiveUserInfo> data);
    }

    /**
     * Page size sent with every request.
     */
    private final static int default_size = 20;

    Context context;
    /**
     * Room id used for each viewer request and mic invite, set by the Builder.
     */
    public String id;
    private ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    LoadMoreListView listView;
    /**
     * The Builder replaces this with the caller's list, so the empty ArrayList matters only when
     * the dialog is built without the Builder.
     */
    List<EnterRoomModel.LiveUserInfo> data = new ArrayList<>();
    private Set<String> micUsers;
    LiveRoomAudienceAdapter adapter;
    /**
     * Offset of the next page to request; it starts at 0, and the server's next value, where -1
     * marks the end, is stored here after each successful response.
     */
    int offset = 0;
    LoadMoreListView.LoadMoreCallback loadmoreListener = new LoadMoreListView.LoadMoreCallback() {
        @Override
        public boolean onLoadMore() {
            // implement load more
            liveGetViewers(id, String.valueOf(offset), String.valueOf(default_size));
            return false;
        }
    };
    OnDataRefreshListener listener;

    public LiveRoomAudienceDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void show() {
        super.show();
        // Uses the stored offset, which is 0 on first show; a later show of the same dialog
        // continues from the last offset reached instead of reloading from the start.
        liveGetViewers(id, String.valueOf(offset), String.valueOf(default_size));
    }

    public static class Builder {
        LiveRoomAudienceDialog dialog;
        private View view;
        private LoadMoreListView listView;

        public Builder(Context context, String id, boolean isAnchor,
                       List<EnterRoomModel.LiveUserInfo> data,
                       Set<String> micUsers) {
            dialog = new LiveRoomAudienceDialog(context, R.style.MyDialogStyle);
            dialog.id = id;
            dialog.data = data;
            dialog.micUsers = micUsers;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_live_audience_list_dialog, null);
            listView = view.findViewById(R.id.list);
            dialog.listView = listView;
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.horizontalMargin = 0;
            window.setAttributes(layoutParams);
            // The adapter is given the same list and set references, so the notifyDataSetChanged
            // call in liveGetViewers reflects the added items.
            dialog.adapter = new LiveRoomAudienceAdapter(context, isAnchor, id);
            dialog.adapter.setData(dialog.data, dialog.micUsers);
            dialog.adapter.setOnInviteBtnClick(user -> {
                ((LiveRoomActivity) context).liveInviteMic(user, dialog.id);
                dialog.dismiss();
            });
            listView.setAdapter(dialog.adapter);
            listView.setMore(dialog.loadmoreListener);
            // onRefreshListener is a field initializer of the dialog, so it is already assigned
            // once the dialog constructor has returned.
            listView.setOnRefreshListener(dialog.onRefreshListener);
            dialog.setCancelable(true); // 可取消
            dialog.setCanceledOnTouchOutside(true); // 点击外边取消
            // Runs on every dismissal, including an invite click, a back key or an outside tap,
            // and hands over the list as it stands then.
            dialog.setOnDismissListener(d -> {
                if (dialog.listener!=null) {
                    dialog.listener.onDataRefresh(dialog.data);
                }
            });
        }

        public LiveRoomAudienceDialog.Builder setOnDataRefreshListener(OnDataRefreshListener l ) {
            dialog.listener = l;
            return this;
        }

        public Dialog build() {
            dialog.setContentView(view);
            return dialog;
        }

    }

    /**
     * offset and size go out as strings, and offset is parsed back to an int only to spot the
     * first page. Example: "0" clears the list and appends the first 20 items, next = 20 is
     * stored, the next load-more sends "20", and a response with next = -1 switches the list to
     * no-more-data.
     */
    public void liveGetViewers(String id, final String offset, final String size) {
        zhiyueModel.liveGetViewers(this, id, offset, size, new CallbackOk() {
            @Override
            public void onResponse(HttpInfo httpRequestBuilder) throws IOException {
                super.onResponse(httpRequestBuilder);
                // Ends the pull indicator before checking success, so an unsuccessful response
                // also stops it.
                listView.onRefreshComplete();
                if (httpRequestBuilder.isSuccessful()) {
                    LiveViewersModel model = (LiveViewersModel) httpRequestBuilder.getData();
                    if (model.code == 0) {
                        if (Integer.parseInt(offset) == 0)
                            data.clear();
                        data.addAll(model.data.items);
                        adapter.notifyDataSetChanged();
                        LiveRoomAudienceDialog.this.offset = model.data.next;
                        if (model.data.next == -1)
                            listView.setNoMoreData(); // set no more data
                        else
                            listView.setMore(loadmoreListener);
                    } else {
                        ToastUtils.showShort(context, model.message);
                        listView.setMore(loadmoreListener);
                    }
                }
            }

            @Override
            public Class parserResultBean() {
                return LiveViewersModel.class;
            }
        });
    }

    private PullToRefreshBase.OnRefreshListener onRefreshListener = new PullToRefreshBase.OnRefreshListener() {

        @Override
        public void onRefresh(PullToRefreshBase refreshView) {
            // reload from the first page
            offset = 0;
            liveGetViewers(id, String.valueOf(offset), String.valueOf(default_size));
        }
    };
}
