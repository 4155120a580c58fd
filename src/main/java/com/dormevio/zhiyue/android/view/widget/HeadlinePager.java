/*
 * Wraps a ContentViewPager around a list of items and puts it in the given container, replacing
 * whatever the container held. Subclasses draw each page's picture in createImageView; built pages
 * are cached by position until setData replaces the data. A main-thread timer turns to the next
 * page every four seconds, started by the constructor and stopped by onPause or destroy.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pictures paged inside a container: one page per item, built by createImageView, turning by itself
 * while resumed. The pager is added to the container on creation.
 */
public abstract class HeadlinePager<T> {

    /**
     * Milliseconds between automatic page turns.
     */
    static final long INTERVAL = 4000;

    final LinearLayout container;
    final Context context;
    final List<T> data = new ArrayList<T>();
    final LinearLayout.LayoutParams pageParams;
    final ContentViewPager viewPager;
    /**
     * Keyed by page position; a page the pager destroys is later re-added from here rather than
     * rebuilt.
     */
    final SparseArray<View> pages = new SparseArray<View>();
    final Handler handler = new Handler(Looper.getMainLooper());
    boolean running;

    /**
     * Posts itself again each time, so it keeps running with zero or one item and only turns with
     * two or more; the modulo wraps the last page to 0, e.g. page 4 of 5 goes to (4 + 1) % 5 = 0.
     */
    final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size(), true);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public HeadlinePager(LinearLayout container, Context context, List<T> list, LinearLayout.LayoutParams pageParams) {
        this.container = container;
        this.context = context;
        this.pageParams = pageParams;
        if (list != null) {
            data.addAll(list);
        }
        viewPager = new ContentViewPager(context, null);
        viewPager.setScroll(true);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup pagerView, int position) {
                // A page is built once and kept until setData.
                View page = pages.get(position);
                if (page == null) {
                    LinearLayout layout = new LinearLayout(HeadlinePager.this.context);
                    layout.setGravity(Gravity.CENTER);
                    // Only a position within the data gets a picture.
                    if (position < data.size()) {
                        createImageView(HeadlinePager.this.context, layout, position, data);
                    }
                    page = layout;
                    pages.put(position, page);
                }
                // A cached page may still be attached; adding a view that already has a parent
                // throws, so it is added only when free.
                if (page.getParent() == null) {
                    pagerView.addView(page, HeadlinePager.this.pageParams);
                }
                return page;
            }

            @Override
            public void destroyItem(ViewGroup pagerView, int position, Object object) {
                pagerView.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Every page counts as gone on notifyDataSetChanged, so the pager destroys and
                // re-instantiates all of them instead of keeping pages drawn from old data.
                return POSITION_NONE;
            }
        });
        // Emptied so the pager is the container's only child.
        container.removeAllViews();
        container.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Auto-turning starts at once; the running flag keeps a later onResume from posting a
        // second chain.
        onResume();
    }

    /** Makes the picture of list[position] and adds it to parent (the page). */
    public abstract ImageView createImageView(Context context, ViewGroup parent, int position, List<T> list);

    public void setData(List<T> list) {
        data.clear();
        // Cleared with the data, or instantiateItem would hand back pages drawn from the old list.
        pages.clear();
        viewPager.removeAllViews();
        if (list != null) {
            data.addAll(list);
        }
        viewPager.getAdapter().notifyDataSetChanged();
        // Jumps without animation to the first page of the new data.
        viewPager.setCurrentItem(0, false);
    }

    public void setPagerLayoutParams(LinearLayout.LayoutParams params) {
        viewPager.setLayoutParams(params);
    }

    public ContentViewPager getViewPager() {
        return viewPager;
    }

    /** The pages turn by themselves again. */
    public void onResume() {
        if (!running) {
            running = true;
            handler.postDelayed(turnPage, INTERVAL);
        }
    }

    public void onPause() {
        running = false;
        // Dropping the pending turn means no page turns after the pause until onResume posts a new
        // one.
        handler.removeCallbacks(turnPage);
    }

    /** Stops the turning and takes the pager out of its container. */
    public void destroy() {
        onPause();
        container.removeView(viewPager);
    }
}
