/*
 * Pages the application's clips across a ViewPager, with one GridView per page. The constructor
 * takes the current clips from the application model and builds an inner adapter. That adapter
 * splits the clips with ClipPager, configures one ClipRenderState for every cell, and pushes the
 * pager down when the grid is shorter than its share of the screen. Clip loads refresh the adapter
 * and return to the first page, and the selected page is kept under CURRENT_ITEM.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout.LayoutParams;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.AppCountsManager;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.image.ImageTaskManager;
import com.dormevio.zhiyue.android.view.navigation.adapter.SizedClipAdapter;
import com.dormevio.zhiyue.android.view.navigation.grid.binder.GridIconBinder;
import com.dormevio.zhiyue.android.view.navigation.grid.binder.GridTextBinder;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipBounds;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipImageSize;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipRenderState;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipSize;
import com.dormevio.zhiyue.android.view.navigation.grid.size.BadgeSizeCalculator;
import com.dormevio.zhiyue.android.view.navigation.grid.size.IconSizeCalculator;
import com.dormevio.zhiyue.android.view.navigation.menu.ClipUpdateListener;

public class SplitNavPager implements ClipUpdateListener {

	private final Context context;
	private final LayoutInflater inflater;
	private final ImageTaskManager imageLoader;
	private final ViewPager viewPager;
	private final Navigator clickHandler;
	private final AppCountsManager appCountsManager;
	private final GridPagerAdapter pagerAdapter;
	
	public SplitNavPager(Activity ctx, ImageTaskManager imageLoader, ViewPager pager, Navigator clickHandler, AppCountsManager appCountsManager, 
						 float percent, int gridColumn, boolean showMany, boolean hasOnePage) {
		context = ctx;
		inflater = ctx.getLayoutInflater();
		this.imageLoader = imageLoader;
		this.viewPager = pager;
		this.clickHandler = clickHandler;
		this.appCountsManager = appCountsManager;

		// The application context is cast to ZhiyueApplication, so the activity must belong to it.
		// viewPager, clickHandler and appCountsManager are set above because the adapter's
		// constructor reads them.
		ZhiyueApplication zhiyueApplication = ((ZhiyueApplication)ctx.getApplicationContext());
		ClipMetaList appClips = zhiyueApplication.getZhiyueModel().getAppClips();
		pagerAdapter = new GridPagerAdapter(appClips, inflater, zhiyueApplication.getZhiyueModel(), percent, gridColumn, showMany, hasOnePage);
		viewPager.setAdapter(pagerAdapter);
	}
	
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener){
		viewPager.setOnPageChangeListener(listener);
	}

	@Override
	public void onClipsLoaded(ClipMetaList clipMetas) {
	    pagerAdapter.setAppClips(clipMetas);
	    // Because getItemPosition returns POSITION_NONE, this makes the ViewPager destroy and
	    // rebuild every page against the new clips; the pager then smooth-scrolls to page 0.
	    pagerAdapter.notifyDataSetChanged();
	    viewPager.setCurrentItem(0, true);
	}
	
	public void onSaveInstanceState(Bundle outState) {
		if ( outState == null)
			return;
		
		int currentPage = viewPager.getCurrentItem();
		outState.putInt("CURRENT_ITEM", currentPage);
	}

	public void restoreState(Bundle savedInstanceState) {
		if ( savedInstanceState == null)
			return;
		
		int currentItem = savedInstanceState.getInt("CURRENT_ITEM", 0);
		viewPager.setCurrentItem(currentItem);
	}
	
	private class GridPagerAdapter extends PagerAdapter {
		private final LayoutInflater inflater;
		private final ClipPager pageData;
		/**
		 * One render state is shared by all pages and cells, so its settings apply to every grid.
		 */
		private final ClipRenderState gridBuilder = new ClipRenderState();
		private int rowCount;
		private float heightRatio;

		public GridPagerAdapter(ClipMetaList appClips, LayoutInflater inflater, ZhiyueModel zhiyueModel, float percent, int gridColumn, boolean showMany, boolean hasOnePage) {
			this.inflater = inflater;
			// ClipPager receives 81 (9 * 9) when showMany is set, and otherwise three times the
			// column count; for example, 4 columns give 12.
			if(showMany){
				pageData = new ClipPager(appClips, 9 * 9);
			} else {
				pageData = new ClipPager(appClips, gridColumn * 3);
			}

			heightRatio = percent;
			// rowCount takes the column count, and layoutGrid treats it as the number of rows.
			rowCount = gridColumn;
			
			ClipImageSize base = IconSizeCalculator.compute(context, gridColumn);

			// badge size derived from the icon size
			ClipImageSize size = BadgeSizeCalculator.fromIconSize(base);

			gridBuilder.setContext(context);
			gridBuilder.setNavigator(clickHandler);
			gridBuilder.setInflater(inflater);
			gridBuilder.setClipBounds(new ClipBounds(R.layout.nav_split_grid_item));
			gridBuilder.setResources(GridTextBinder.getInstance());
			gridBuilder.setResourcesEx(GridIconBinder.getInstance());
			gridBuilder.setClipBase(base);
			gridBuilder.setClipSize(new ClipSize(size));
			gridBuilder.setRendered(true);
			gridBuilder.setAppCountsManager(appCountsManager);
			gridBuilder.setZhiyueModel(zhiyueModel);
			
			layoutGrid(base);
		}

		private void layoutGrid(ClipImageSize base) {
			ZhiyueApplication application = (ZhiyueApplication)context.getApplicationContext();
			SystemManagers managers = application.getSystemManagers();
			int screenHeight = managers.getAdjustedScreenHeight();
			int screenWidth = managers.getDisplayMetrics().widthPixels;
			int fixedPartHeight = managers.getDimensionPixelSize(R.dimen.banner_height);
			// The grid may use heightRatio of the screen height left after the banner; for
			// example, 0.5 of (1800 - 300) gives 750 pixels.
			int gridHeight = (int) (heightRatio * (screenHeight - fixedPartHeight));
			
			// This is the grid's natural height: each row's icon height, one vertical padding, and
			// one spacing between each pair of rows. With 3 rows of 150, padding 20 and spacing
			// 10, it is 450 + 20 + 20 = 490.
			int originHeight = rowCount * base.getHeight() +
					managers.getDimensionPixelSize(R.dimen.nav_split_padding_y) +
					managers.getDimensionPixelSize(R.dimen.nav_split_spacing_y) * (rowCount - 1);
			int delta = gridHeight - originHeight;
			
			// Spare height is divided by the row count with integer division, so (750 - 490) / 3 =
			// 86. It stays 0 when the grid already fills its share. A positive delta needs a
			// positive gridColumn, or the division throws.
			int needPaddingVertical = delta > 0? (delta / rowCount) : 0;
			
			if (needPaddingVertical > 0) {
				// The cast requires the pager's layout params to be LinearLayout.LayoutParams, as
				// a LinearLayout parent supplies; a fill-parent set is created only when there are
				// none.
				LayoutParams lp = (LayoutParams) viewPager.getLayoutParams();
				if (lp == null) {
					lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				}
				
				// The whole per-row amount becomes a single top margin, shifting the pager down
				// rather than spacing the rows.
				lp.setMargins(0, needPaddingVertical, 0, 0);
				viewPager.setLayoutParams(lp);
			}
			
		}
	    
	    public void setAppClips(ClipMetaList appClips) {
	    	pageData.setClips(appClips);
	    }

		@Override
		public int getCount() {
			return pageData.getPageCount();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The page is inflated with no parent and added by hand, so the returned key is the
			// page view itself. isViewFromObject compares that view by identity, and destroyItem
			// removes it.
			View pagerItem = inflater.inflate(R.layout.nav_split_grid_page, null);
			GridView grid = (GridView) pagerItem.findViewById(R.id.nav_grid_page_grid);
			// Each page gets its own adapter over the shared ClipPager, told which page index it
			// shows.
			SizedClipAdapter gridAdapter = new SizedClipAdapter(gridBuilder, pageData, position);
			grid.setAdapter(gridAdapter);
			container.addView(pagerItem);
			return pagerItem;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View)object);
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
	
}
