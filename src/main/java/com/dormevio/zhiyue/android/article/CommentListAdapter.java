/*
 * Builds the view holder for comment rows in a load-more list. The constructor passes everything
 * to BaseListAdapter. createViewHolder caches each inflated row's child views in a
 * CommentViewHolder so binding code can reach them through fields rather than searching the row
 * each time.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

/**
 * ReviewMeta here is the class's own type parameter, not an imported model type, so the adapter
 * accepts any element type.
 */
public class CommentListAdapter<ReviewMeta> extends BaseListAdapter<ReviewMeta> {

	/**
	 * Inner rather than static class, so each holder instance is tied to an enclosing adapter
	 * instance.
	 */
	public class CommentViewHolder extends ListItemSupport.BaseViewHolder {
		public RoundImageView portrait; // 头像
		public TextView tvName; // 人名
		public TextView userLevel; // 等级
		public TextView time; // 时间
		
		public TextView evaluation; // 评论
		public TextView like; // 推荐
		public TextView reply; // 回复

		/**
		 * Horizontal strip holding the thumbnail slots below; the holder has exactly five image
		 * slots for a row.
		 */
		public HorizontalScrollView scrollView; // 滚动图片

		public RoundImageView thumbnail1; // 滚动图片
		public RoundImageView thumbnail2; // 滚动图片
		public RoundImageView thumbnail3; // 滚动图片
		public RoundImageView thumbnail4; // 滚动图片
		public RoundImageView thumbnail5; // 滚动图片
	}

	public CommentListAdapter(Activity activity, int resource, LoadMoreListView listview, View emptyView, ListItemSupport.ItemBinder itemBinder, BaseListAdapter.LoadMoreListener load) {
		super(activity, resource, listview, emptyView, itemBinder, load);
	}
	
	/**
	 * Called with an inflated row. findViewById returns null for an id missing from that layout,
	 * and casting null still succeeds, so a wrong id only surfaces later as a null field.
	 */
	@Override
	public ListItemSupport.BaseViewHolder createViewHolder(View view) {
		CommentViewHolder holder = new CommentViewHolder();
		holder.portrait = (RoundImageView) view.findViewById(R.id.riv_ise_portrait);
		holder.tvName = (TextView) view.findViewById(R.id.tv_ise_name);
		holder.userLevel = (TextView) view.findViewById(R.id.tv_ise_user_level);
		holder.time = (TextView) view.findViewById(R.id.tv_ise_time);
		
		holder.evaluation = (TextView) view.findViewById(R.id.tv_ise_evaluation);
		holder.like = (TextView) view.findViewById(R.id.tv_ise_like);
		holder.reply = (TextView) view.findViewById(R.id.tv_ise_reply);

		holder.scrollView = (HorizontalScrollView) view.findViewById(R.id.hsv_ise);
		holder.thumbnail1 = (RoundImageView) view.findViewById(R.id.riv_ise_1);
		holder.thumbnail2 = (RoundImageView) view.findViewById(R.id.riv_ise_2);
		holder.thumbnail3 = (RoundImageView) view.findViewById(R.id.riv_ise_3);
		holder.thumbnail4 = (RoundImageView) view.findViewById(R.id.riv_ise_4);
		holder.thumbnail5 = (RoundImageView) view.findViewById(R.id.riv_ise_5);
		return holder;
	}
}
