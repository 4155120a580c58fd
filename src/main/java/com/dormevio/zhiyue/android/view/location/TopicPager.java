/*
 * Lays out a list of feed items as a swipeable ViewPager of two-column grids, four topics per
 * page, with a row of dot indicators. The constructor reads screen metrics, inflates the root
 * layout and then calls applyData and initView; setData repeats those two steps for new data.
 * applyData fixes total and pageSize, which each TopicGridAdapter reads to size its page. initView
 * rebuilds every page grid, sets the pager height and calls buildIndicators. onPageSelected
 * recolors the dots, and a cell tap reaches the caller's OnTopicClickListener through
 * TopicItemClickListener.
 */
package com.dormevio.zhiyue.android.view.location;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.widget.GridViewForEmbed;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TopicPager implements ViewPager.OnPageChangeListener   {

	private Context context;
	private Resources resources;


	private ViewPager viewPager;
	private List<MixFeedItemBvo> list;
	private int total;
	// 页数
	private int pageSize ;
	// 指示器容器
	private LinearLayout indicatorLayout;
	// 指示器数组
	private ImageView[] indicators;
	// 屏幕宽度
	private int width;

	/**
	 * Whole-number density: the float from DisplayMetrics is truncated, so 2.75 becomes 2.
	 */
	private int density;

	// 标题最大的宽度
	private int maxTextWidth;

	// GridView容器
	private List<View> pageViews;
	private View rootView;
	OnTopicClickListener clickListener;
	private int textPadding = 30; // 构造时按字体尺寸重新设置


	/** 话题PagerAdapter */
	class TopicPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pageSize;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Pages are built ahead of time in initView and kept in pageViews; the pager only
			// attaches and detaches them.
			View view = pageViews.get(position);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}

	private TopicPagerAdapter pagerAdapter;

	/** 话题GridViewAdapter */
	class TopicGridAdapter extends BaseAdapter {

		// 供点击监听访问所属的TopicPager
		final TopicPager topicPager = TopicPager.this;

		// 当前页条目数，每页4个，最后一页取余数
		private int size;
		private int curPage;

		public TopicGridAdapter(int curPage) {
			this.curPage = curPage;
			// Only the last page can be short. With total 10, pageSize is 3, so page 2 gets 10 % 4
			// = 2 cells while pages 0 and 1 get 4; when total is a multiple of four, every page
			// gets 4.
			if ((this.curPage + 1) >= pageSize && (total % 4 != 0)) {
				size = total % 4;
			} else {
				size = 4;
			}
		}

		@Override
		public int getCount() {
			return size;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new cell is inflated on every call; the passed-in convertView is not reused.
			convertView = View.inflate(context, R.layout.item_topic_grid, null);
			final TextView title = (TextView) convertView.findViewById(R.id.tv_itg_title);
			TextView join = (TextView) convertView.findViewById(R.id.tv_itg_join);
			TextView dynamic = (TextView) convertView.findViewById(R.id.tv_itg_dynamic);
			TextView more = (TextView) convertView.findViewById(R.id.tv_itg_base);
			// Index into the full list: page 1, position 2 reads item 1 * 4 + 2 = 6.
			MixFeedItemBvo mixFeedItemBvo = list.get(curPage * 4 + position);
			if (mixFeedItemBvo != null){
				final TopicListBean topic = mixFeedItemBvo.getSubject();
				if (topic != null) {
					// The stored position is the cell's index within its page (0 to 3), not its
					// index in the whole list.
					topic.setPostion(position);
					String text= new StringBuffer()
							.append("#")
							.append(topic.getTitle())
							.append("#")
							.toString();
					int width = (int) title.getPaint()
							.measureText(text);
					// A title wider than its column once padding is counted is capped at
					// maxTextWidth minus textPadding, and the tv_itg_base view is shown.
					if (width + textPadding > maxTextWidth) {
						title.setWidth(maxTextWidth - textPadding);
						title.setText(text);
						more.setVisibility(View.VISIBLE);
					}
					title.setText(text);
					join.setText(topic.getActionCount() + "人参与");
					dynamic.setText(topic.getDynamicCount() + "动态");

					// 点击响应监听
					convertView.setOnClickListener(new TopicItemClickListener(this, topic));
				}
			}
			return convertView;
		}

	}

	/** 话题点击接口 */
	public interface OnTopicClickListener {
		/** 点击回调 */
		void onTopicClick(TopicListBean topic);
	}

	public TopicPager(Context context, List<MixFeedItemBvo> list, OnTopicClickListener listener) {
		this.context = context;
		this.resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		density = (int) dm.density;
		width = dm.widthPixels;
		// 布局定义
		rootView = View.inflate(context, R.layout.viewpager_normal, null);
		viewPager = (ViewPager) rootView.findViewById(R.id.gvfe_vn);
		indicatorLayout = (LinearLayout) rootView.findViewById(R.id.ll_vn_nav);
		// 标题最大宽度 = (屏幕宽度 - 65dp) / 2

		this.maxTextWidth = (width - density * 65) / 2;
		this.pageViews = new ArrayList<>();
		this.clickListener = listener;
		this.pagerAdapter = new TopicPagerAdapter();



		// 设置数据
		this.textPadding = this.resources.getDimensionPixelSize(R.dimen.font_size_little_large);
		applyData(list);

		initView(context);
		// Registered once here; setData rebuilds the pages but adds no second page listener.
		viewPager.addOnPageChangeListener(this);



	}

	/** 设置数据 */
	private void applyData(List<MixFeedItemBvo> list) {
		this.list = list;
		this.total = list.size();
		// 页数
		this.pageSize = total % 4 == 0 ? total / 4 : total / 4 + 1;
	}

	/** 设置数据 */
	public void setData(List<MixFeedItemBvo> list) {
		// A null list leaves the current pages and data untouched.
		if (list == null)
			return;
		applyData(list);
		initView(context);
	}

	/** 初始化Views */
	private void initView(Context context) {
		// An empty list hides the whole widget, including the indicator row inside it.
		if (total > 0)
			rootView.setVisibility(View.VISIBLE);
		else
			rootView.setVisibility(View.GONE);
		// Old grids are dropped so that a repeated call does not append new pages after the
		// previous set.
		pageViews.clear();
		for (int i = 0; i < pageSize; i++) {
			GridViewForEmbed gridView = new GridViewForEmbed(context);
			gridView.setNumColumns(2);
			gridView.setHorizontalSpacing(DisplayUtils.dp2px(context, 2));
			gridView.setVerticalSpacing(DisplayUtils.dp2px(context, 2));
			gridView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			gridView.setAdapter(new TopicGridAdapter(i));
			pageViews.add(gridView);
		}
		// Each row holds two columns, so more than two items need a second row of height.
		if (this.total > 2) {
			// 超过2个时显示两行的高度
			viewPager.getLayoutParams().height = DisplayUtils.dp2px(context, 290.0f/2);
		} else {
			// 否则只显示一行的高度
			viewPager.getLayoutParams().height = DisplayUtils.dp2px(context, 150.0f/2);
		}
		// Setting the adapter again makes the pager take up the freshly built pageViews.
		viewPager.setAdapter(pagerAdapter);
		pagerAdapter.notifyDataSetChanged();
		buildIndicators();
	}

	private void buildIndicators() {
		int indicatorSize = resources.getDimensionPixelSize(R.dimen.headline_pager_indicator_size);
		int indicatorEdge = resources.getDimensionPixelSize(R.dimen.headline_pager_indicator_edge);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
		params.setMargins(indicatorEdge, 0, 0, 0);
		indicatorLayout.removeAllViews();
		// Dots appear only with two or more pages. The first dot starts highlighted, and the pager
		// is moved to page 0 to match it.
		if (pageSize > 1) {
			indicatorLayout.setVisibility(View.VISIBLE);
			indicators = new ImageView[pageSize];
			for (int i = 0; i < pageSize; i++) {
				ImageView imgView = new ImageView(context);
				imgView.setLayoutParams(params);
				this.indicators[i] = imgView;
				if (i == 0)
					indicators[i].setBackgroundResource(R.drawable.shape_circle_h0);
				else
					indicators[i].setBackgroundResource(R.drawable.shape_circle_e0);
				indicatorLayout.addView(indicators[i]);
			}
			viewPager.setCurrentItem(0);
		} else {
			indicatorLayout.setVisibility(View.GONE);
		}
	}

	/** 滑动 */
	@Override
	public void onPageScrolled(int index, float arg1, int arg2) {
	}

	/** 页面滑动状态改变 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/** 页面选择事件 */
	@Override
	public void onPageSelected(int index) {
		NBSActionInstrumentation.onPageSelectedEnter(index, this);
		// The selected dot gets the highlighted drawable and every other dot the plain one.
		for (int i = 0; i < indicators.length; i++) {
			indicators[index].setBackgroundResource(R.drawable.shape_circle_h0);
			if (index != i) {
				indicators[i].setBackgroundResource(R.drawable.shape_circle_e0);
			}
		}
		NBSActionInstrumentation.onPageSelectedExit();
	}

	public View getRootView() {
		return rootView;
	}

	public int getTotal() {
		return total;
	}

}
