package com.dormevio.zhiyue.android.view.activity.sub;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of a draft in the image editor, one thumbnail each; removeAt drops the image at a
 * position, in step with the draft's own list.
 */
public class ImageEditorAdapter extends BaseAdapter {

    final Activity activity;
    final List<ImageDraftImpl> images;

    public ImageEditorAdapter(Activity activity, List<ImageDraftImpl> images) {
        this.activity = activity;
        // A copy: the remover takes the image out of the draft's list itself.
        this.images = new ArrayList<ImageDraftImpl>(images);
    }

    public void removeAt(int position) {
        if (position >= 0 && position < images.size()) {
            images.remove(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        ImageDraftImpl image = images.get(position);
        String url = image.isLocal() ? "file://" + image.getPath() : image.getPath();
        ImageLoader.getInstance().displayImageUrlSmall(url, imageView);
        return imageView;
    }
}
