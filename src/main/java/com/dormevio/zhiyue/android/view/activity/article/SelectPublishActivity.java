/*
 * Lets the user pick a clip (column) to publish into, then opens the matching composer.
 * onCreateContent sets up two grids and asks the model for the clip list through a callback. Both
 * adapters read the shared mList instead of their own data: the first six clips appear as icon
 * cells in a three-column grid, and the rest appear as text cells in a four-column grid. openClip
 * posts a sticky PostStickyEvent for the chosen clip and starts a composer for result, choosing it
 * by clip type or template. When any of the four request codes comes back with RESULT_OK, the
 * selector finishes.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAListDivider;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.api.model.meta.ClipMetaResultData;
import com.dormevio.zhiyue.android.eventdata.PostStickyEvent;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.draft.SecondHandTougaoDraft;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.admin.IntentExtras;
import com.dormevio.zhiyue.android.view.activity.article.topic.SubjectPostActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import io.rong.eventbus.EventBus;

import java.util.List;

/**
 * 选择发布栏目
 */
@NBSInstrumented
public class SelectPublishActivity extends ZhiyueSlideActivity {
    private RecyclerView clipRecyclerView;
    ClipGridAdapter clipAdapter;
    private RecyclerView moreRecyclerView;
    MoreClipAdapter moreAdapter;

    /**
     * Shared by both adapters, whose item counts come from it, so code that replaces it must
     * refresh both adapters.
     */
    List<ClipMetaResultData> mList;//栏目列表
    /**
     * The four request codes are distinct, so onActivityResult can tell which composer returned.
     */
    private int requestArticle = 300;
    private int requestTougao = 301;
    private int requestDraft = 302;
    private int requestSecondHand = 303;
    /**
     * Passed to both kinds of draft and to SubjectPostActivity as the source page.
     */
    public static String sourcePage = "page";

    public static void start(Context context) {
        Intent intent = new Intent(context, SelectPublishActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_select_publish);
        super.setSlideEnabled(false);

        TextView tvTitle = findViewById(R.id.tv_amw_title);
        tvTitle.setText("选择发布栏目");
        View ivAmwBack = findViewById(R.id.iv_amw_back);
        ivAmwBack.setOnClickListener(new SelectPublishBackClickListener(this));

        clipRecyclerView = (RecyclerView) findViewById(R.id.rv_asp);
        // Three columns, so the up-to-six icon cells fill at most two rows.
        clipRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        clipAdapter = new ClipGridAdapter(clipRecyclerView, R.layout.item_rv_iv_tv);
        clipAdapter.setOnRVItemClickListener(new SelectPublishClipClickListener(this));
        clipRecyclerView.setAdapter(clipAdapter);

        moreRecyclerView = (RecyclerView) findViewById(R.id.rv_asp_more);
        moreAdapter = new MoreClipAdapter(moreRecyclerView, R.layout.item_rv_textview_16dp);
        moreAdapter.setOnRVItemClickListener(new SelectPublishMoreClickListener(this));
        // Four columns with list dividers for the remaining clips, which show text only.
        moreRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        moreRecyclerView.addItemDecoration(new BGAListDivider(this));
        moreRecyclerView.setAdapter(moreAdapter);

        ZhiyueApplication.getInstance().getZhiyueModel().articleClip(this, new SelectPublishClipLoadCallback(this));
    }

    final void openClip(ClipMetaResultData selectClip) {
        // A null selection does nothing: no event is posted and no screen opens.
        if (selectClip == null) {
            return;
        }

        // Removes any earlier sticky PostStickyEvent before posting the one for this clip; the
        // same pair of calls runs again after the composer is started.
        EventBus.getDefault().removeStickyEvent(PostStickyEvent.class);
        EventBus.getDefault().postSticky(new PostStickyEvent(4, 5, -1, selectClip.getClipId(), ""));

        int clipType = selectClip.getType();
        // Type 37 opens SubjectPostActivity and type 38 opens a regular draft; any other type is
        // routed by template, where template type 9 opens the second-hand draft and the rest open
        // a regular draft.
        switch (clipType) {
            case 37:
                SubjectPostActivity.startWithPicsAndPlaceholder(this, null,
                        null, selectClip.getClipId(), true,
                        requestArticle, false,
                        null, false, "20004", sourcePage, null);

                break;

            case 38:
                try {
                    TougaoDraft tougaoDraft = new TougaoDraft(System.currentTimeMillis(),
                            "", 0, "", "20004", sourcePage, null);
                    IntentExtras.startTougaoForResult(getActivity(),
                            tougaoDraft, selectClip.getClipId(), "", requestTougao);
                } catch (Exception e) {
                }
                break;

            default:
                // Each branch starts its screen with its own request code, which is how
                // onActivityResult matches the result.
                if (CardLink.getType(selectClip.getTemplate(), 0) == 9) {
                    try {
                        SecondHandTougaoDraft draft = new SecondHandTougaoDraft(System.currentTimeMillis(), "", 0, selectClip.getClipId(), -1, "20004", sourcePage);
                        IntentExtras.startSecondHandTougaoForResult(getActivity(), draft, requestSecondHand);
                    } catch (ApiFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        TougaoDraft draft = new TougaoDraft(System.currentTimeMillis(), "", 0, "", "20004", sourcePage, null);
                        IntentExtras.startTougaoForResult(getActivity(), draft, selectClip.getClipId(), "", requestDraft);
                    } catch (Exception e) {
                    }
                }
                break;
        }

        EventBus.getDefault().removeStickyEvent(PostStickyEvent.class);
        EventBus.getDefault().postSticky(new PostStickyEvent(4, 5, -1, selectClip.getClipId(), ""));
    }

    class ClipGridAdapter extends BGARecyclerViewAdapter<ClipMetaResultData> {
        public ClipGridAdapter(RecyclerView recyclerView, int layoutResId) {
            super(recyclerView, layoutResId);
        }

        /**
         * Ignores the model argument and reads mList by position, so the grid always shows the
         * first entries of the shared list.
         */
        @Override
        protected void fillData(BGAViewHolderHelper viewHolder, int
                position, ClipMetaResultData model) {
            ClipMetaResultData clipMetaResultData = mList.get(position);
            viewHolder.getTextView(R.id.nav_grid_clip_name).setText(clipMetaResultData.getName());
            ImageLoader.getInstance().displayImageUrl(clipMetaResultData.getIcon(), viewHolder.getImageView(R.id.nav_grid_item_img));
        }

        @Override
        protected BGARecyclerViewHolder createItemViewHolder(ViewGroup parent, int i) {
            return null;
        }

        @Override
        public int getItemCount() {
            // Caps at six: for example, a 10-item list gives 6 grid cells, and a null or empty
            // list gives 0.
            return mList == null || mList.size() == 0 ? 0 : mList.size() > 6 ? 6 : mList.size();
        }
    }

    class MoreClipAdapter extends BGARecyclerViewAdapter<ClipMetaResultData> {
        public MoreClipAdapter(RecyclerView recyclerView, int layoutResId) {
            super(recyclerView, layoutResId);
        }

        @Override
        protected void fillData(BGAViewHolderHelper holder, int position, ClipMetaResultData model) {
            // Offsets by six to skip the clips already shown in the icon grid; with 10 clips,
            // position 0 shows mList[6] and position 3 shows mList[9].
            ClipMetaResultData clipMetaResultData = mList.get(position + 6);
            holder.getTextView(R.id.tv_irt).setText(clipMetaResultData.getName());
        }

        @Override
        protected BGARecyclerViewHolder createItemViewHolder(ViewGroup parent, int i) {
            return null;
        }

        @Override
        public int getItemCount() {
            // The count is whatever lies beyond the first six, e.g. 10 clips gives 4; six or fewer
            // clips, or a null list, gives 0, so the two grids never overlap.
            return mList == null || mList.size() <= 6 ? 0 : mList.size() - 6;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch behaves the same: RESULT_OK from the composer closes the selector, and a
        // cancel or any other result keeps it open for another choice.
        if (requestCode == requestArticle) {
            if (resultCode == RESULT_OK) {
                finish();
                return;
            }

        } else if (requestCode == requestTougao) {
            if (resultCode == RESULT_OK) {
                finish();
                return;
            }
        } else if (requestCode == requestDraft) {
            if (resultCode == RESULT_OK) {
                finish();
                return;
            }
        } else if (requestCode == requestSecondHand) {
            if (resultCode == RESULT_OK) {
                finish();
                return;
            }
        }
    }

    @Override
    public void initStatusBar() {
        // Where dark status-bar text is not supported, the method returns early and the immersion
        // bar is never set up, so the default status bar is kept.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(
                R.color.bg_white)
                .statusBarDarkFont(true)//状态栏深色字体
                .keyboardMode(0)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate, so the superclass creation work falls inside the
        // traced span, while the other lifecycle methods wrap their superclass calls in monitor
        // and instrumentation calls.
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
