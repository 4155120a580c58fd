/*
 * Feeds a grid with the atoms of one CardLink, drawing each as a title over an image cell three
 * quarters as tall as one column is wide. The column width is fixed at construction from the
 * screen width, so a different column count needs a new adapter. setCardLink only stores the link,
 * so the caller must notify the grid itself, whereas clear notifies on its own. Video articles get
 * a play icon, and when inline video is enabled a tap on the image starts playback.
 */
package com.dormevio.zhiyue.android.view.activity.main.grid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.video.VideoLauncher;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainActivityHost;
import com.dormevio.zhiyue.android.view.activity.main.MainCardActions;

/**
 * Items of the multi-column feed: the article's image (4:3, one column wide) and its title. With
 * inline video on, the image of a video article plays the video.
 */
class VideoItemAdapter extends BaseAdapter {

    final MainActivityHost mainHost;
    final CardHolder mainConfig;
    final MainCardActions feedController;
    final boolean videoInlineEnabled;
    final int imageWidth;
    CardLink cardLink;

    VideoItemAdapter(MainActivityHost mainHost, CardHolder mainConfig, int columnCount, boolean videoInlineEnabled,
                     MainCardActions feedController) {
        this.mainHost = mainHost;
        this.mainConfig = mainConfig;
        this.videoInlineEnabled = videoInlineEnabled;
        this.feedController = feedController;
        // Math.max turns a zero or negative column count into 1. For example, a 1080 px wide
        // screen with 3 columns gives 360 px per image.
        imageWidth = mainHost.getDisplayMetrics().widthPixels / Math.max(columnCount, 1);
    }

    void setCardLink(CardLink cardLink) {
        this.cardLink = cardLink;
    }

    void clear() {
        cardLink = null;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null link yields zero rows, so getItem and getView are never asked for a position
        // while it is unset.
        return cardLink == null ? 0 : cardLink.atomSize();
    }

    @Override
    public Object getItem(int position) {
        return cardLink.getAtom(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : mainHost.getInflater().inflate(R.layout.main_grid_item, parent, false);
        final CardMetaAtom atom = cardLink.getAtom(position);
        ((TextView) view.findViewById(R.id.main_grid_item_title)).setText(atom.getArticleTitle());
        ImageView image = (ImageView) view.findViewById(R.id.main_grid_item_image);
        // Integer division: a 360 px wide image gets a 270 px high cell, and the same size is
        // requested from the image fetcher.
        image.getLayoutParams().height = imageWidth * 3 / 4;
        String imageId = atom.getArticle().getImageId();
        if (StringUtils.hasContent(imageId)) {
            mainHost.getImageFetcher().load(imageId, imageWidth, imageWidth * 3 / 4, image);
        } else {
            // A recycled view would otherwise keep showing the previous item's picture.
            image.setImageDrawable(null);
        }
        boolean video = atom.getArticle().getContent().containsVideo();
        view.findViewById(R.id.video_icon).setVisibility(video ? View.VISIBLE : View.GONE);
        if (videoInlineEnabled && video) {
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoLauncher.playFromAtom(atom, mainHost.getContext());
                }
            });
        } else {
            // setOnClickListener marks a view clickable even when given null, so
            // setClickable(false) must follow it. Otherwise a recycled view that once held a video
            // listener would keep swallowing taps.
            image.setOnClickListener(null);
            image.setClickable(false);
        }
        return view;
    }
}
