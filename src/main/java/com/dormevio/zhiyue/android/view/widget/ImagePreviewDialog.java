/*
 * Builds a full-screen black dialog holding a ViewPager with one ImageView per draft image, each
 * fit inside the screen. Local drafts are decoded from their path with the screen's pixel size;
 * others go through the ImageLoader. Tapping any page dismisses the dialog, which then calls the
 * given dismiss listener.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.image.BitmapDecoder;

import java.util.List;

/**
 * Full-screen preview of the pictures of a post being written, paged, opened at the given picture; a tap
 * closes it.
 */
public class ImagePreviewDialog {

    public static Dialog show(Activity activity, LayoutInflater inflater, final List<ImageDraftImpl> images,
                              int position, DialogInterface.OnDismissListener dismissListener) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Screen size in pixels, passed to the decoder along with each local path.
        final int width = activity.getResources().getDisplayMetrics().widthPixels;
        final int height = activity.getResources().getDisplayMetrics().heightPixels;
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A null list gives an empty pager rather than failing.
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageDraftImpl draft = images.get(index);
                if (draft.isLocal()) {
                    // Decoded on the calling thread whenever the pager instantiates this page, so
                    // a page built again is decoded again.
                    iv.setImageBitmap(BitmapDecoder.decodeFile(draft.getPath(), width, height));
                } else {
                    ImageLoader.getInstance().displayImage(draft.getPath(), iv);
                }
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        // Called after setAdapter so the pager knows the page count; ViewPager keeps the index
        // within 0 to count - 1.
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.setOnDismissListener(dismissListener);
        // A finishing activity cannot show a dialog; the dialog is still returned, unshown.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
