/*
 * Lists new friends in a RecyclerView. Adapter position 0 is a fixed title row, followed by the
 * items of every group flattened in list order. onCreateContent builds the view and adapter, then
 * asks the model for the friend groups, with NewFriendsCallback handling the reply. FriendsAdapter
 * maps each adapter position back to a group item and binds avatar, name, remark and an invite or
 * follow button. Rows can slide open to show a delete view. The adapter tracks a single open
 * SlidingView, so starting to slide one row closes the one recorded before it.
 */
package com.dormevio.zhiyue.android.view.activity.chatting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.userfollow.NewFriendsMeta;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.widget.SlidingView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class NewFriendsActivity extends FrameActivity {

    private UserPreferences userSettings;

    private RecyclerView recyclerView;
    NewFriendsActivity.FriendsAdapter friendsAdapter;
    ZhiyueModel zhiyueModel;

    /**
     * Started for a result, so the caller gets control back through onActivityResult with
     * requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, NewFriendsActivity.class), requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_new_friends);
        setSlideEnabled(false);

        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        userSettings = ZhiyueApplication.getInstance().getUserSettings();

        setHeaderTitle(R.string.new_friends_title);

        initRecyclerView();

        // NewFriendsCallback handles the reply; until data is set on friendsAdapter, only the
        // title row is shown.
        loadNewFriends();
    }



    @Override
    protected void setHeaderTitle(int resId) {
        super.setHeaderTitle(resId);

        // Hides the header's right button every time a title is set, so this screen shows no
        // right-hand action.
        findViewById(R.id.btn_header_right_0).setVisibility(View.GONE);
    }

    /**
     * 获取新的朋友列表
     */
    void loadNewFriends() {
        zhiyueModel.getNewFriends(this, new NewFriendsCallback(this));
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_nf);
        // The activity context given here is used to inflate rows and read colors.
        friendsAdapter = new FriendsAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(friendsAdapter);

    }

    @Override
    public void initStatusBar() {
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.iOS7_l__district).statusBarDarkFont(true).init();


    }




    /**
     * Each NewFriendsMeta in friends is a group whose items are shown in order. Item rows are
     * numbered from 1 across all groups because position 0 is the title.
     */
    class FriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SlidingView.SlidingButtonListener {
        Context context;
        final NewFriendsActivity activity = NewFriendsActivity.this;
        private List<NewFriendsMeta> friends = new ArrayList<>();
        private List<NewFriendsMeta> pendingFriends = new ArrayList<>();

        /**
         * The row last reported as starting to slide, or null once it has been closed.
         */
        private SlidingView openSlidingView;

        public FriendsAdapter(Context context) {
            this.context = context;
        }

        /**
         * Copies the group references into the adapter's own list, and null becomes an empty list.
         * The groups themselves are shared, so removeFriendAt changes their item lists in place.
         */
        public void setData(List<NewFriendsMeta> data) {
            if (data != null) {
                friends.clear();
                friends.addAll(data);
            } else {
                friends.clear();
            }
            notifyDataSetChanged();
        }



        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View types come from getItemViewType: 2 for the title row and 1 for every friend
            // row.
            if (viewType == 2) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_new_friends_title, parent, false);
                TitleHolder viewHolder = new TitleHolder(view);
                return viewHolder;
            } else if (viewType == 1) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_new_friends_item, parent, false);
                ItemHolder viewHolder = new ItemHolder(view);
                return viewHolder;
            }
            return null;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            int allNum = countItems(friends);
            if (position != 0) {
                ItemHolder itemHolder = (ItemHolder) holder;
                // On every bind, the content part of the sliding row is sized to
                // DisplayUtils.width.
                itemHolder.contentLayout.getLayoutParams().width = DisplayUtils.width;
                // Walks the groups, adding up their sizes until the running total reaches
                // position. With groups of 3 and 2 items, position 4 passes the first group (total
                // 3) and stops in the second (total 5).
                int curCount = 0;
                for (NewFriendsMeta group : friends) {
                    List<NewFriendsMeta.ItemsBean> items = group.getItems();
                    if (items != null) {
                        curCount += items.size();
                        if (curCount >= position) { //在当前组
                            // Counts back from the group's end, which gives position - 1 minus the
                            // sizes of earlier groups. In the example, 2 - 1 - (5 - 4) = 0 picks
                            // the first item of the second group.
                            NewFriendsMeta.ItemsBean item = items.get(items.size() - 1 - (curCount - position));
                            bindItem(position, itemHolder, item);

                            break;
                        }
                    }
                }
            } else {
                TitleHolder titleHolder = (TitleHolder) holder;
                titleHolder.titleView.setText("新的朋友");
                // The title row carries no data, and its divider is always hidden.
                titleHolder.divider.setVisibility(View.GONE);
            }
        }

        private void bindItem(final int position, ItemHolder itemHolder, final NewFriendsMeta.ItemsBean item) {
            // Without an icon URL, the row falls back to the default avatar.
            if (StringUtils.hasContent(item.getIcon())) {
                ImageLoader.getInstance().displayImageUrlCompact(item.getIcon(), itemHolder.avatarView);
            } else {
                itemHolder.avatarView.setImageResource(R.drawable.default_avatar_ios7);
            }

            itemHolder.nameView.setText(item.getHead());

            // An empty remark hides the remark line instead of leaving it blank.
            if (StringUtils.hasContent(item.getBottom())) {
                itemHolder.remarksView.setVisibility(View.VISIBLE);
                itemHolder.remarksView.setText(item.getBottom());
            } else {
                itemHolder.remarksView.setVisibility(View.GONE);
            }

            bindActionButton(itemHolder, item, position);

            itemHolder.sortKeyView.setVisibility(View.GONE);
            itemHolder.slidingView.setScrollable(true);
            // A recycled holder may still be slid open from its previous row, so each bind closes
            // it.
            itemHolder.slidingView.closeOpenSliding();

            // The adapter itself listens, so this row starting to slide can close the one recorded
            // in openSlidingView.
            itemHolder.slidingView.setSlidingButtonListener(this);

            itemHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the delete with the position this row had when it was bound.
                    removeFriend(item, position);
                }
            });
        }


        final void removeFriend(NewFriendsMeta.ItemsBean item, final int position) {
            // The request is keyed by the item's mobile number, and RemoveFriendCallback receives
            // this adapter and the row position.
            zhiyueModel.removeNewFriend(NewFriendsActivity.this, item.getMobile(), new RemoveFriendCallback(this, position));
        }

        /**
         * Expects an adapter position: 1 is subtracted for the title row, and the index counts
         * items across all groups in list order.
         */
        final void removeFriendAt(int position) {
            int index = position - 1;
            for (NewFriendsMeta group : friends) {
                List<NewFriendsMeta.ItemsBean> items = group.getItems();
                if (items != null) {
                    // With groups of 3 and 2 items, position 4 gives index 3. The first group is
                    // skipped because 3 is not below 3, index drops to 0, and the first item of
                    // the second group is removed.
                    if (index < items.size()) {
                        items.remove(index);
                        break;
                    }
                    index -= items.size();
                }
            }
            // A full refresh rebinds every row, so positions captured by delete and follow
            // listeners match the new layout.
            notifyDataSetChanged();
        }

        private void bindActionButton(ItemHolder itemHolder, final NewFriendsMeta.ItemsBean item, final int pos) {
            if (StringUtils.isBlank(item.getUserId())) { //没有用户ID时显示邀请
                itemHolder.statusView.setText("邀请");
                itemHolder.statusView.setTextColor(context.getResources().getColor(R.color.iOS7_f0__district));
                itemHolder.statusView.setBackgroundResource(R.drawable.shape_f_4_f0_1);

                itemHolder.statusView.setOnClickListener(new InviteClickListener(this));
            } else {
                // A focus value of "1" means the user is already followed: no background is set
                // and the view is made non-clickable. Any other value shows the follow button.
                if (StringUtils.equals("1", item.getFocus())) {
                    itemHolder.statusView.setText("√已关注");
                    itemHolder.statusView.setTextColor(getResources().getColor(R.color.iOS7_c__district));
                    itemHolder.statusView.setBackgroundResource(0);
                    itemHolder.statusView.setClickable(false);
                } else {
                    itemHolder.statusView.setText("+ 关注");
                    itemHolder.statusView.setTextColor(context.getResources().getColor(R.color.iOS7_f__district));
                    itemHolder.statusView.setBackgroundResource(R.drawable.shape_f_4_g_1_blue);

                    // FollowClickListener gets the item and the row position.
                    itemHolder.statusView.setOnClickListener(new FollowClickListener(this, item, pos));
                }
            }
        }

        @Override
        public int getItemCount() {
            // Both branches return count + 1, so the title row is always present and an empty list
            // still has one row.
            int count = countItems(friends);
            if (count != 0) {
                return count + 1;
            }
            return 1;
        }

        private int countItems(List<NewFriendsMeta> friends) {
            // Null groups, and groups whose item list is null, count as zero.
            if (friends == null || friends.size() == 0) {
                return 0;
            }
            int count = 0;
            for (NewFriendsMeta f : friends) {
                if (f != null && f.getItems() != null) {
                    count += f.getItems().size();
                }
            }
            return count;
        }

        @Override
        public void onSlidingStart(View view) {
            // Records the row that began sliding as the open one.
            openSlidingView = (SlidingView) view;
        }

        @Override
        public void closeOtherSliding(SlidingView slidingView) {
            // Closes the recorded row only when a different row starts sliding, so the row being
            // slid is not closed.
            if (hasOpenSliding()) {
                if (openSlidingView != slidingView) {
                    closeOpenSliding();
                }
            }
        }

        /**
         * Closes the recorded row and forgets it; closeOtherSliding checks hasOpenSliding before
         * calling this.
         */
        public void closeOpenSliding() {
            openSlidingView.closeOpenSliding();
            openSlidingView = null;
        }

        public Boolean hasOpenSliding() {
            if (openSlidingView != null)
                return true;
            else
                return false;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is always the title row, matching the title branch in onBindViewHolder.
            if (position == 0) {
                return 2;
            } else {
                return 1;
            }
        }

        class TitleHolder extends RecyclerView.ViewHolder {

            TextView titleView;
            View divider;

            public TitleHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.tv_nft_title);
                divider = itemView.findViewById(R.id.line_nft);
            }
        }

        class ItemHolder extends RecyclerView.ViewHolder {
            View itemView;

            ImageView avatarView;
            TextView nameView;
            TextView remarksView;
            TextView sortKeyView;
            TextView statusView;

            TextView deleteView;

            ViewGroup contentLayout;
            SlidingView slidingView;

            public ItemHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                avatarView = (ImageView) itemView.findViewById(R.id.iv_nfi_avatar);
                nameView = (TextView) itemView.findViewById(R.id.tv_nfi_local_name);
                remarksView = (TextView) itemView.findViewById(R.id.tv_nfi_remarks);
                sortKeyView = (TextView) itemView.findViewById(R.id.tv_nfi_sortkey);
                statusView = (TextView) itemView.findViewById(R.id.tv_nfi_status);
                deleteView = (TextView) itemView.findViewById(R.id.tv_sv_delete);

                contentLayout = (ViewGroup) itemView.findViewById(R.id.layout_content);
                slidingView = (SlidingView) itemView.findViewById(R.id.sv_nfi);

            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These lifecycle overrides only wrap the superclass calls with performance-tracing hooks;
        // the screen itself is built in onCreateContent.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
