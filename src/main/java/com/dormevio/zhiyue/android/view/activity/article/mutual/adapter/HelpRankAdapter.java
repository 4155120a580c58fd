/*
 * Binds a ranked list of VoUserMe entries. Each row shows a rank number, weekly help and like
 * counts, a follow button, the avatar, a shortened name and badge images. Rank styling depends on
 * position, and the follow button is wired to FollowClickListener, whose callbacks call
 * updateFollowButton and read zhiyueModel and mContext from here. The current user's id, captured
 * in the constructor, hides the follow button on the user's own row.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.HelpUser;
import com.dormevio.zhiyue.android.view.widget.HgImageView;
import com.dormevio.zhiyue.android.view.widget.VImageView;

public class HelpRankAdapter extends BGARecyclerViewAdapter<VoUserMe> {
	/**
	 * A field initializer that reads mContext, so it relies on the base class constructor having
	 * set mContext before it runs.
	 */
	private Resources resources = mContext.getResources();
	private String userId;
	ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

	public HelpRankAdapter(RecyclerView recyclerView, int layoutId) {
		super(recyclerView, layoutId);
		userId = zhiyueModel.getUserId();
	}

	@Override
	protected void fillData(BGAViewHolderHelper viewHolder, int position, VoUserMe model) {
		bindRankItem(viewHolder, position, model);
	}

	@Override
	protected BGARecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		return null;
	}

	@Override
	public VoUserMe getItem(int position) {
		return getRankItem(position);
	}

	public VoUserMe getRankItem(int position) {
		// Returns null when no data list has been set.
		return mData == null ? null : mData.get(position);
	}

	protected void bindRankItem(BGAViewHolderHelper viewHolder, int position, VoUserMe model) {
		if (model == null) {
			return;
		}
		final TextView textView = viewHolder.getTextView(R.id.tv_imr_id);
		HelpUser helpUser = model.getHelpUser();
		// Rank is position plus one, so position 0 shows 1.
		textView.setText(String.valueOf(position + 1));
		// Positions 0 to 2 (ranks 1 to 3) get size 20, the highlight colour and bold.
		if (position < 3) {
			textView.setTextSize(20);
			textView.setTextColor(resources.getColor(R.color.iOS7_k0__district));
			if (!textView.getPaint().isFakeBoldText()) {
				textView.getPaint().setFakeBoldText(true);
			}
		} else {
			// Rows are recycled, so bold must be cleared explicitly on a view that may have shown
			// a top-three rank.
			if (textView.getPaint().isFakeBoldText()) {
				textView.getPaint().setFakeBoldText(false);
			}
			// Position 1000 and up (rank 1001 onward) uses size 12; the rest use 15.
			if (position > 999) {
				textView.setTextSize(12);
			} else {
				textView.setTextSize(15);
			}
			textView.setTextColor(resources.getColor(R.color.iOS7_a));
		}

		viewHolder.getTextView(R.id.tv_imr_contribution_help).setText(
				"本周帮助了" + helpUser.getHelpCnt() + "人，得到" + helpUser.getAgreedCnt() + "赞");
		TextView tvZabBtn = viewHolder.getTextView(R.id.tv_imr_contribution_zab);
		updateFollowButton(tvZabBtn, model.getFollowing());
		// The user's own row hides the button with INVISIBLE, which keeps its space in the layout.
		if (userId != null && userId.equals(model.getUserId())) {
			tvZabBtn.setVisibility(View.INVISIBLE);
		} else {
			tvZabBtn.setVisibility(View.VISIBLE);
		}
		tvZabBtn.setOnClickListener(new FollowClickListener(this, model, tvZabBtn));
		if (TextUtils.isEmpty(model.getAvatar())) {
			viewHolder.getImageView(R.id.riv_imr).setImageResource(
					R.drawable.default_avatar_ios7);
		} else {
			ImageLoader.getInstance().displayImageUrlExtraWide(
					model.getAvatar(),
					viewHolder.getImageView(R.id.riv_imr), null);
		}
		String name = model.getName();
		// Names longer than 6 characters are cut to their first 6, so an 8-character name keeps
		// characters 0 to 5.
		if (!TextUtils.isEmpty(name) && name.length() > 6) {
			viewHolder.getTextView(R.id.tv_imr_name).setText(name.substring(0, 6));
		}else {
			viewHolder.getTextView(R.id.tv_imr_name).setText(name);
		}

		VImageView vImageView = (VImageView) viewHolder.getView(R.id.iv_imr_vip_v);
		vImageView.setData(model.getvIcon(), model.getvLink());
		View HgWhiteView = viewHolder.getView(R.id.white_for_hg);
		HgImageView HgView = (HgImageView) viewHolder.getView(R.id.iv_imr_hg);
		// The white backing view is shown only when a badge icon string is present.
		HgWhiteView.setVisibility(TextUtils.isEmpty(model.getHgIcon()) ? View.GONE : View.VISIBLE);
		HgView.setImage(model.getHgIcon());
	}

	/**
	 * A value of 1 shows the followed label and the deactivated state; any other value shows the
	 * follow label and the activated state.
	 */
	final void updateFollowButton(TextView textView, int isFollowed) {
		if (isFollowed == 1) {
			textView.setText("已关注");
			textView.setActivated(false);
		} else {
			textView.setText("+关注");
			textView.setActivated(true);
		}
	}
}
