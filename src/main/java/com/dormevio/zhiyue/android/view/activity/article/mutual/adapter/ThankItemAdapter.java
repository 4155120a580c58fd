/*
 * Binds thank-list rows. Each row shows the thanking user's avatar, one styled text made of the
 * user's name followed by the thank description, the formatted creation time, and a divider line.
 * The divider is hidden on the last row, which is found by comparing the position with the count
 * that getItemCount caches on each call.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualNewThankItem;

public class ThankItemAdapter extends BGARecyclerViewAdapter<MutualNewThankItem> {

	/**
	 * Last value returned by getItemCount; fillData relies on it having been refreshed before rows
	 * are bound.
	 */
	private int count;

	public ThankItemAdapter(RecyclerView recyclerView, int layoutId) {
		super(recyclerView, layoutId);
	}

	@Override
	protected void fillData(BGAViewHolderHelper viewHolder, int position, MutualNewThankItem model) {
		if (model == null) {
			return;
		}
		VoUserMe user = model.getUser();
		if (user != null) {
			ImageLoader.getInstance().displayImageUrlCompact(
					user.getAvatar(),
					viewHolder.getImageView(R.id.riv_imt));
			TextView textView = viewHolder.getTextView(R.id.tv_imt_name);
			String name = user.getName();
			String desc = model.getDesc();
			// Name and description are joined and styled by range. For a 3-character name and a
			// 5-character description, nameEnd is 3 and contentEnd is 8, so the name spans 0 to 3
			// and the description 3 to 8.
			String userStr = name + desc;
			int nameEnd = name.length();
			int contentEnd = userStr.length();
			SpannableString userSpannable = new SpannableString(userStr);
			ForegroundColorSpan nameColorSpan = new ForegroundColorSpan(
					mContext.getResources().getColor(
							R.color.iOS7_a));
			userSpannable.setSpan(nameColorSpan, 0, nameEnd,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ForegroundColorSpan contentColorSpan = new ForegroundColorSpan(
					mContext.getResources().getColor(
							R.color.iOS7_c));
			userSpannable.setSpan(contentColorSpan, nameEnd,
					contentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// The true flag makes 16 a size in device-independent pixels; only the name range gets
			// this size.
			AbsoluteSizeSpan nameSizeSpan = new AbsoluteSizeSpan(
					16, true);
			userSpannable.setSpan(nameSizeSpan, 0, nameEnd,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			StyleSpan contentSpan = new StyleSpan(Typeface.NORMAL);
			userSpannable.setSpan(contentSpan, nameEnd,
					contentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			textView.setText(userSpannable);
		}
		// The time is set even when the user is null.
		viewHolder.getTextView(R.id.tv_imt_time).setText(
				DateUtils.formatTime(model.getCreateTime()));
		// With 10 items, count is 10 and only position 9 hides the divider; every other row sets
		// it visible again, so recycled views reset.
		if (position == count - 1) {
			viewHolder.getView(R.id.line_imt).setVisibility(View.GONE);
		} else {
			viewHolder.getView(R.id.line_imt).setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected BGARecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		return null;
	}

	// Cached so the last row can hide its divider line.
	@Override
	public int getItemCount() {
		count = super.getItemCount();
		return count;
	}
}
