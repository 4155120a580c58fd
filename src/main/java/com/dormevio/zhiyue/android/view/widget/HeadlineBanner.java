/*
 * Shows a list of headlines as pictures in a ViewPager sized from the given width, and turns the
 * pages on a main-thread timer between onResume and onPause. setData turns each headline into an
 * atom and installs a fresh adapter; the atoms and the headline list share positions, so page i
 * draws headline i and hands atom i to the listener when tapped. The listener also hears when the
 * user starts a drag.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dormevio.zhiyue.android.api.model.meta.HeadLine;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.json.JsonMapperHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The headline pictures at the top of a feed: one page each, turning by itself every interval
 * milliseconds while shown. A tap hands the headline's atom to the listener.
 */
public class HeadlineBanner extends FrameLayout {

    /** The banner's height as a share of its width. */
    public static float ratio = 0.4667f;

    public interface HeadlineListener {
        /** The user starts dragging the pages: the page shown and the number of pages. */
        void onSlideStart(int position, int count);

        /** position counts from 0. */
        void onAtomClick(CardMetaAtom atom, int position);
    }

    /**
     * Fixed at construction; onMeasure always uses it as the exact width, whatever the parent
     * offers.
     */
    final int width;
    final int interval;
    final HeadlineListener listener;
    final ViewPager pager;
    final Handler handler = new Handler(Looper.getMainLooper());
    final List<CardMetaAtom> atoms = new ArrayList<CardMetaAtom>();
    /**
     * Starts as width times ratio, truncated: a width of 1080 gives 1080 * 0.4667 = 504.036, so
     * 504 pixels.
     */
    int bannerHeight;
    /**
     * Guards onResume so only one turnPage chain is posted at a time; two chains would turn the
     * pages twice per interval.
     */
    boolean running;

    /**
     * Reposts itself after each run, so it keeps ticking even with zero or one atom, where it only
     * waits. The modulo wraps the last page back to the first: with 3 atoms, page 2 goes to (2 +
     * 1) % 3 = 0.
     */
    final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (atoms.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % atoms.size(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public HeadlineBanner(Context context, int width, int interval, HeadlineListener listener) {
        super(context);
        this.width = width;
        this.interval = interval;
        this.listener = listener;
        this.bannerHeight = (int) (width * ratio);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Only a user's finger puts the pager in the dragging state; the timed turns
                // through setCurrentItem settle without dragging, so they never report a slide
                // start.
                if (state == ViewPager.SCROLL_STATE_DRAGGING && HeadlineBanner.this.listener != null) {
                    HeadlineBanner.this.listener.onSlideStart(pager.getCurrentItem(), atoms.size());
                }
            }
        });
    }

    public void setBannerHeight(int height) {
        this.bannerHeight = height;
        // The new height takes effect at the next measure, which requestLayout asks for.
        requestLayout();
    }

    /** Each headline becomes an atom that carries it as a feed item. */
    public void setData(List<HeadLine> headLines) {
        // Cleared first, so a null list leaves an empty banner whose adapter reports 0 pages.
        atoms.clear();
        if (headLines != null) {
            for (HeadLine headLine : headLines) {
                CardMetaAtom atom = new CardMetaAtom();
                atom.setMixFeedItemBvo(JsonMapperHolder.getMapper().convertValue(headLine, MixFeedItemBvo.class));
                atoms.add(atom);
            }
        }
        // A new adapter on each call, holding this same headline list; getCount reads atoms, which
        // were built from that list, so each position is valid in both.
        pager.setAdapter(new BannerAdapter(headLines));
    }

    public void notifyDataSetChanged() {
        // Does nothing before the first setData; otherwise the pager re-reads getCount from atoms.
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
    }

    /** The view that the list shows as its headline row. */
    public View getBannerView() {
        return this;
    }

    public void onResume() {
        if (!running) {
            running = true;
            handler.postDelayed(turnPage, interval);
        }
    }

    public void onPause() {
        running = false;
        handler.removeCallbacks(turnPage);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions are EXACTLY, so the parent's specs are ignored and the pager fills width
        // by bannerHeight.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(bannerHeight, MeasureSpec.EXACTLY));
    }

    class BannerAdapter extends PagerAdapter {
        final List<HeadLine> headLines;

        BannerAdapter(List<HeadLine> headLines) {
            this.headLines = headLines;
        }

        @Override
        public int getCount() {
            return atoms.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own ImageView, as instantiateItem returns it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            HeadLine headLine = headLines.get(position);
            if (headLine.getShow() != null) {
                // Asks for the image at the banner's current size; a headline without a show gets
                // a blank page.
                ImageLoader.getInstance().displayImageUrl(
                        ApiUrls.imageUrl(headLine.getShow().getImageId(), width, bannerHeight), image);
            }
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reads atoms at tap time, not when the page was built; position is the
                        // page index captured for this view.
                        listener.onAtomClick(atoms.get(position), position);
                    }
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are not kept; a page the pager needs again is built anew with a new image
            // request.
            container.removeView((View) object);
        }
    }
}
