/*
 * Base list adapter that builds one item view per clip and caches it by clip id, so each clip is
 * inflated and bound once until the data set changes. Subclasses supply getClipMeta, getCount,
 * getItem and bindImage. getView inflates a layout chosen from the clip's column and show types,
 * binds text, image and background from the shared ClipRenderState, sizes the item and attaches a
 * click listener. notifyDataSetChanged empties the cache so that later getView calls rebuild every
 * item.
 */
package com.dormevio.zhiyue.android.view.navigation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;
import com.dormevio.zhiyue.android.view.badge.TabBadgeHelper;
import com.dormevio.zhiyue.android.view.helper.clip.listener.ClipItemClickListener;
import com.dormevio.zhiyue.android.view.navigation.clip.layout.ClipLayoutResolver;
import com.dormevio.zhiyue.android.view.navigation.clip.holder.ClipViewHolder;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipImageSize;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipRenderState;
import com.dormevio.zhiyue.android.view.navigation.clip.render.ClipBackgroundBinder;
import com.dormevio.zhiyue.android.view.navigation.clip.render.ClipImageBinder;
import com.dormevio.zhiyue.android.view.navigation.clip.render.ClipTextBinder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

abstract public class ClipAdapterBase extends BaseAdapter {
    /**
     * Shared render state that supplies the inflater, context, resources, clip base size, clip
     * bounds and the objects handed to each click listener.
     */
    protected final ClipRenderState navigator;
    /**
     * Built item views keyed by clip id. getView never reuses convertView, so this map is the only
     * view reuse.
     */
    protected final HashMap<String, View> viewCache = new HashMap<String, View>(7);
	/**
	 * Both values are copied into a click listener only when its view is built. Changing them
	 * later affects only items built afterwards, because cached views keep their earlier listener.
	 */
	private boolean multiSelect = false;
	private String index;

    abstract public ClipMeta getClipMeta(int index);

    protected ClipAdapterBase(ClipRenderState navigator) {
        this.navigator = navigator;
    }

    @Override
    public void notifyDataSetChanged() {

    	// Recycles each cached view's images and clears the cache before the base notification.
    	// The redraw that follows then rebuilds items from current data instead of returning stale
    	// cached views.
    	Set<Map.Entry<String, View>> entrys = viewCache.entrySet();
    	for(final Map.Entry<String, View> entry : entrys){
			ImageWorker.recycleViews(entry.getValue());
    	}

        viewCache.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClipMeta clipMeta = getClipMeta(position);

        // A cache hit returns the earlier view unchanged, with its original binding, position and
        // click listener.
        View itemView = viewCache.get(clipMeta.getId());

        if (itemView != null)
        {
        	return itemView;
        }

        itemView = createItemView(clipMeta);
        ClipViewHolder viewHolder = (ClipViewHolder) (itemView.getTag());

        ClipTextBinder.bindText(viewHolder, clipMeta, navigator.getClipBase(), navigator.getContext().getResources());
        ClipImageBinder.bindImage(viewHolder, clipMeta, navigator.getResourcesEx(), navigator.getClipSize(), navigator.isRendered());
        ClipBackgroundBinder.bind(viewHolder, clipMeta, navigator.getResources(), navigator.isRendered());
        applyItemLayout(itemView);

		ClipItemClickListener clipItemClickListener = new ClipItemClickListener(navigator.getNavigator(), ClipAdapterBase.this, position, navigator.getContext(), navigator.getAppCountsManager(), navigator.getZhiyueModel());
		clipItemClickListener.setIndex(index);
		clipItemClickListener.setPos("" + position);
        clipItemClickListener.setTracking(multiSelect);
		itemView.setOnClickListener(clipItemClickListener);

        ImageWorker.hasRecycledImage(itemView);

        viewCache.put(clipMeta.getId(), itemView);
        return itemView;
    }

    protected void applyItemLayout(View convertView) {
        // A freshly inflated view with no parent has no layout params, so both width and height
        // come from the clip base. A view that already has params only gets its height updated.
        if (convertView.getLayoutParams() == null)
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    navigator.getClipBase().getWidth(), navigator.getClipBase().getHeight()));
        else
            convertView.getLayoutParams().height = navigator.getClipBase().getHeight();
    }

    private View createItemView(ClipMeta clipMeta) {
        ClipViewHolder viewHolder = new ClipViewHolder();
        viewHolder.showType = clipMeta.getColumnType();
        // Column type 49 uses the layout of type 12, and the remapped value is what stays in the
        // holder.
        if (viewHolder.showType == 49)
            viewHolder.showType = 12;

        int layoutId = ClipLayoutResolver.resolveLayout(viewHolder.showType,
                clipMeta.getShowType(), navigator.getClipBounds());
        LayoutInflater flater = navigator.getInflater();
        View convertView = flater.inflate(layoutId, null);
        viewHolder.img = ((ImageView) convertView.findViewById(R.id.nav_grid_item_img));
        bindImage(viewHolder.img, navigator.getClipSize());
        viewHolder.nameView = ((TextView) convertView.findViewById(R.id.nav_grid_clip_name));
        viewHolder.descView = ((TextView) convertView.findViewById(R.id.nav_grid_clip_desc));
        viewHolder.backgroundView = convertView.findViewById(R.id.nav_grid_item);
        // Layouts without these ids fall back: the whole item serves as the background, and the
        // name view serves as the divider.
        if (viewHolder.backgroundView == null)
            viewHolder.backgroundView = convertView;
        viewHolder.dividerView = convertView.findViewById(R.id.nav_text_root);
        if (viewHolder.dividerView == null)
            viewHolder.dividerView = viewHolder.nameView;
        viewHolder.clipMeta = clipMeta;

        viewHolder.iconView = ((ImageView) convertView.findViewById(R.id.iv_left_hg));
        // If a headgear image id is present, the icon is shown and loaded. Otherwise the icon is
        // hidden, and when the model's badge flag equals 1, TabBadgeHelper updates the badge for
        // this clip.
        if (StringUtils.hasContent(clipMeta.getHeadgearImageId()))
        {
            viewHolder.iconView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImageUrlAutoCover(clipMeta.getHeadgearImageId(), viewHolder.iconView,
                    null);
        }
        else
        {
            viewHolder.iconView.setVisibility(View.GONE);

            ZhiyueApplication app = ZhiyueApplication.getInstance();
            if (app.getZhiyueModel().isBadgeAbtest() == 1) {
                TabBadgeHelper.updateChattingClip(navigator.getContext(), (ViewGroup) convertView, clipMeta);
            }
        }


        // The holder is stored as the tag so getView can read it back and pass it to the binders.
        convertView.setTag(viewHolder);
        return convertView;
    }

    protected abstract void bindImage(ImageView img, ClipImageSize imgSize);

	public void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}
	
	public void setIndex(String index) {
		this.index = index;
	}
}
