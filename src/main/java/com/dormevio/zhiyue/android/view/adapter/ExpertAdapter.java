/*
 * Binds expert profiles into list rows: name, avatar, skill, verification icon and text, like
 * count, and a private-chat button. The button's listener calls back into reportExpertClick and
 * checkLoggedIn before opening a chat. The login check uses the model fetched in the constructor.
 * getItem is overridden so callers get items already cast to the expert type.
 */
package com.dormevio.zhiyue.android.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.message.ExpertsMetaMainImp;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.task.EventReporter;

/**
 * <p>Description:    咨询专家适配器 </p>
 */
public class ExpertAdapter extends BGARecyclerViewAdapter {
    private ZhiyueModel zhiyueModel;

    public ExpertAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Object item) {
        // Items must be ExpertsMetaMainImp; any other type throws ClassCastException here.
        bindExpert(helper, position, (ExpertsMetaMainImp) item);
    }

    protected void bindExpert(BGAViewHolderHelper helper, int position,
                              final ExpertsMetaMainImp expert) {

        helper.getTextView(R.id.tv_ile_title).setText(expert.getName());
        if (StringUtils.hasContent(expert.getAvatar())) {
            ImageLoader.getInstance().displayImageUrl(expert.getAvatar(),
                    helper.getImageView(R.id.riv_ile_portrait));
        } else {
            // Without an avatar URL, a fixed placeholder image name is loaded instead.
            ImageLoader.getInstance().displayImageUrl("profile_unknown.png",
                    helper.getImageView(R.id.riv_ile_portrait));
        }
        helper.getTextView(R.id.tv_ile_skill).setText(expert.getSkillDesc());
        if (StringUtils.hasContent(expert.getVicon())) {
            ImageLoader.getInstance().displayImageUrlRound(
                    expert.getVicon(), helper.getImageView(R.id.iv_ile_v));
        } else {
            // Rows without a verification icon URL hide the icon view.
            helper.getImageView(R.id.iv_ile_v).setVisibility(View.GONE);
        }
        if (StringUtils.hasContent(expert.getVcontent())) {
            helper.getTextView(R.id.tv_ile_job).setVisibility(View.VISIBLE);
            // The verification text is shown with a fixed Chinese prefix; with no text the view is
            // hidden.
            helper.getTextView(R.id.tv_ile_job).setText("官方认证：" + expert.getVcontent());
        } else {
            helper.getTextView(R.id.tv_ile_job).setVisibility(View.GONE);
        }
        // The count gets a fixed suffix; e.g. 12 becomes "12名圈友认可".
        helper.getTextView(R.id.tv_ile_zan_count).setText(expert.getLikeCount()
                + "名圈友认可");

        //私聊
        helper.getTextView(R.id.tv_ile_private).setOnClickListener(new PrivateChatClickListener(this, expert));
    }


    @Override
    protected BGARecyclerViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public Object getItem(int pos) {
        return getExpert(pos);
    }

    public ExpertsMetaMainImp getExpert(int position) {
        // Casts the base item; a non-expert item throws ClassCastException.
        return (ExpertsMetaMainImp) super.getItem(position);
    }

    /**
     * 上报咨询专家
     */
    final void reportExpertClick(String source, String expertUserId) {
        ClipMeta clipMeta = ZhiyueApplication.getInstance().getZhiyueModel().getAppClips().getExpertClipMeta();
        // Reports only when the app has an expert clip; the event carries that clip's id, the
        // source and the expert's user id.
        if (clipMeta != null) {
            new EventReporter().logView(EventReporter.ActionPage.EXPERT, "",
                    clipMeta.getId(), source, "", expertUserId, "");
        }
    }
    /**
     * 需要登录的功能，需要确认是否登录，未登录需要登录页
     */
    final boolean checkLoggedIn() {
        // Anonymous users are sent to the login screen and get false, so callers skip the guarded
        // action.
        if (zhiyueModel.getUser().isAnonymous()) {
            VipLoginActivity.start(mContext);
            return false;
        }
        return true;
    }


}
