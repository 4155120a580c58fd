/*
 * Backs a ViewPager with one ImageView page per path, loading each path through the shared
 * ImageLoaderProvider loader. setSelectedPaths keeps the list it is given rather than a copy, so
 * later changes to that list show on pages built afterwards. When originType is not 0, pages whose
 * path is missing from that list are drawn at half opacity. getPath and indexOf map between pager
 * positions and paths, and return results only for the list last passed to setData.
 */
package com.imagepicker.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.imagepicker.manager.ImageLoaderProvider;

import java.util.ArrayList;

/**
 * Pages of the edit preview: the selected paths (originType 0) or every path of the folder.
 */
public class ImageEditAdapter extends PagerAdapter {

    private final Activity activity;
    /**
     * 0 shows every page at full opacity; any other value dims the pages of unselected paths.
     */
    private final int originType;
    private ArrayList<String> paths = new ArrayList<>();
    private ArrayList<String> selectedPaths = new ArrayList<>();

    public ImageEditAdapter(Activity activity, int originType) {
        this.activity = activity;
        this.originType = originType;
    }

    /**
     * The list is copied, so removing a selected path later does not change the pages.
     */
    public void setData(ArrayList<String> paths) {
        this.paths = new ArrayList<>(paths);
        notifyDataSetChanged();
    }

    public void setSelectedPaths(ArrayList<String> selectedPaths) {
        // Alpha is read only when a page is instantiated, so pages already built keep their alpha
        // until the pager recreates them.
        this.selectedPaths = selectedPaths;
    }

    public String getPath(int position) {
        return paths.get(position);
    }

    public int indexOf(String path) {
        return paths.indexOf(path);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoaderProvider.getInstance().getLoader().display(imageView, paths.get(position));
        // In the folder preview an unselected path shows dimmed.
        imageView.setAlpha(originType == 0 || selectedPaths.contains(paths.get(position)) ? 1f : 0.5f);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
