/*
 * Shows the app's clips as a swipeable grid menu. The constructor reads clips from the
 * application's model, builds a SimpleMenuAdapter that shares one ClipRenderState across all
 * pages, and attaches it to the ViewPager. Each page is inflated only when the pager asks for it
 * and gets a PlainClipAdapter over its page index; destroyed pages have their images recycled
 * before removal. onClipsLoaded swaps new clips into the same ClipPager, forces every page to
 * rebuild, and returns to the first page.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.AppCountsManager;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;
import com.dormevio.zhiyue.android.utils.image.ImageTaskManager;
import com.dormevio.zhiyue.android.view.navigation.adapter.PlainClipAdapter;
import com.dormevio.zhiyue.android.view.navigation.item.binder.GridBadgeBinder;
import com.dormevio.zhiyue.android.view.navigation.item.binder.GridTitleBinder;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipBounds;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipImageSize;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipRenderState;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipSize;
import com.dormevio.zhiyue.android.view.navigation.item.size.GridSizeProvider;
import com.dormevio.zhiyue.android.view.navigation.menu.ClipUpdateListener;

public class SimpleMenuController implements ClipUpdateListener {
    /**
     * Inflates each page when the pager asks for it rather than building all pages in advance.
     */
    private class SimpleMenuAdapter extends PagerAdapter {

        private final LayoutInflater inflater;

        private final ClipPager clipPager;
        /**
         * One render state shared by all pages: two item layouts, grid binders, an item size from
         * GridSizeProvider, and rendered set to false.
         */
        private final ClipRenderState gridAdapterBuilder;


        public SimpleMenuAdapter(ClipMetaList clips, LayoutInflater inflater,
                                 AppCountsManager appCountsManager, ZhiyueModel model) {

            this.inflater = inflater;
            // A page size of six is passed to ClipPager, whose page count drives getCount.
            clipPager = new ClipPager(clips, 6);
            final ClipImageSize imageSize = GridSizeProvider
                    .getImageSize(context);

            gridAdapterBuilder = new ClipRenderState();
            gridAdapterBuilder.setContext(context);
            gridAdapterBuilder.setNavigator(menuCallback);
            gridAdapterBuilder.setInflater(inflater);
            gridAdapterBuilder.setClipBounds(new ClipBounds(R.layout.nav_grid_item,
                    R.layout.nav_grid_item_sp));
            gridAdapterBuilder.setResources(GridTitleBinder.getInstance());
            gridAdapterBuilder.setResourcesEx(GridBadgeBinder.getInstance());
            gridAdapterBuilder.setClipBase(imageSize);
            gridAdapterBuilder.setClipSize(new ClipSize(
                    imageSize));
            gridAdapterBuilder.setRendered(false);
            gridAdapterBuilder.setAppCountsManager(appCountsManager);
            gridAdapterBuilder.setZhiyueModel(model);
        }

        /**
         * Updates the existing ClipPager in place; the pager only picks up the change after
         * notifyDataSetChanged.
         */
        public void setAppClips(ClipMetaList clips) {
            clipPager.setClips(clips);
        }

        @Override
        public int getCount() {
            return clipPager.getPageCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each call inflates a fresh page and binds a PlainClipAdapter to this page index, so
            // a page shows whatever clips ClipPager holds at that moment.
            View v = inflater.inflate(R.layout.nav_grid_page, null);

            GridView grid = (GridView) v.findViewById(R.id.nav_grid_page_grid);
            PlainClipAdapter gridolAdapter = new PlainClipAdapter(
                    gridAdapterBuilder, clipPager, position);
            grid.setAdapter(gridolAdapter);

            container.addView(v);
            ImageWorker.hasRecycledImage(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Recycles the page's images through ImageWorker before the view is detached from the
            // pager.
            View v = (View) object;
            ImageWorker.recycleViews(v);
            container.removeView(v);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes onClipsLoaded rebuild every page.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    final Context context;
    final ImageTaskManager viewHelper;
    final ViewPager viewPager;
    final LayoutInflater layoutInflater;
    final Navigator menuCallback;

    final SimpleMenuAdapter pagerAdapter;

    final DisplayMetrics displayMetrics;

    public SimpleMenuController(Activity activity, ImageTaskManager viewHelper,
                                ViewPager viewPager, Navigator menuCallback) {
        this.context = activity;
        this.layoutInflater = activity.getLayoutInflater();
        this.viewHelper = viewHelper;
        this.viewPager = viewPager;
        this.menuCallback = menuCallback;

        // Clips and the counts manager are read from the application's model once, at
        // construction.
        ZhiyueApplication app = (ZhiyueApplication) activity.getApplicationContext();
        ClipMetaList clips = app.getZhiyueModel().getAppClips();
        pagerAdapter = new SimpleMenuAdapter(clips, layoutInflater, app.getZhiyueModel()
                .getAppCountsManager(), app.getZhiyueModel());

        displayMetrics = app.getDisplayMetrics();

        // Keeps up to two pages on each side of the current one alive, so nearby pages are not
        // destroyed and recycled while swiping.
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Replaces any listener the pager already had; this controller registers none of its own.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener providedListener) {
        viewPager.setOnPageChangeListener(providedListener);
    }

    /**
     * Swaps the clips into the same ClipPager, makes the pager rebuild all pages, and animates
     * back to the first page.
     */
    @Override
    public void onClipsLoaded(ClipMetaList clips) {
        pagerAdapter.setAppClips(clips);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0, true);
    }
}
