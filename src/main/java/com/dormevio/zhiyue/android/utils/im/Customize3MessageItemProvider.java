/*
 * Renders a Customize3Message as a card with a top title, a vertical list of link rows and a
 * bottom title. newView inflates the card once and caches its child views in a ViewHolder stored
 * as the view's tag. bindView reads that holder, clears the row container and rebuilds one row per
 * link, choosing a layout builder by the link's wanType (1 to 4). Image rows of types 1 and 3
 * share one fixed size computed from the screen width. A row opens its link through LinkRouter
 * only when the inflating context is an Activity, and a run of consecutive type-3 rows hides the
 * separator line on every row after the first.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

public abstract class Customize3MessageItemProvider extends IContainerItemProvider.MessageProvider<Customize3Message> {

	/**
	 * Screen width minus 60dp, rounded. For example, 1080px at density 3 gives 1080 - 180 + 0.5 =
	 * 900.5, which truncates to 900. Both sizes are computed once when the class loads.
	 */
	static int IMAGE_WIDTH = (int) (ZhiyueApplication.getInstance().getDisplayMetrics().widthPixels - ZhiyueApplication.getInstance().getDisplayMetrics().density
			* 60f + 0.5);
	/**
	 * Fixed aspect ratio of the width. With a width of 900: 900 * 0.4603 + 0.5 = 414.77, which
	 * truncates to 414.
	 */
	static int IMAGE_HEIGHT = (int) (IMAGE_WIDTH * 0.4603f + 0.5);

	/**
	 * Caches the findViewById results so bindView can reach the views through the tag without
	 * looking them up again.
	 */
	class ViewHolder {
		LinearLayout ll_ic3m_message;

		LinearLayout ll_ic3m_items_root;

		TextView tv_ic3m_title;
		TextView tv_ic3m_link;
	}

	@Override
	public View newView(Context context, ViewGroup group) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_customize_3_message, null);

		ViewHolder holder = new ViewHolder();
		holder.ll_ic3m_message = (LinearLayout) view.findViewById(R.id.ll_ic3m_message);
		holder.ll_ic3m_items_root = (LinearLayout) view.findViewById(R.id.ll_ic3m_items_root);

		holder.tv_ic3m_title = (TextView) view.findViewById(R.id.tv_ic3m_title);
		holder.tv_ic3m_link = (TextView) view.findViewById(R.id.tv_ic3m_link);

		view.setTag(holder);
		return view;
	}

	@Override
	public void bindView(View v, int position, Customize3Message data, UIMessage UIMessage) {
		// A view without the holder tag, that is one not made by newView, is left untouched.
		if (data == null || v == null || v.getTag() == null)
			return;
		ViewHolder holder = (ViewHolder) v.getTag();

		Customize3MessageExtraMeta extraMeta = data.getExtraMeta();
		if (extraMeta != null) {
			holder.ll_ic3m_message.setVisibility(View.VISIBLE);
			holder.tv_ic3m_title.setText(extraMeta.getTopTitle());
			holder.tv_ic3m_link.setText(extraMeta.getBottomTitle());

			// Recycled views still hold the rows of the message they showed before, so the rows
			// must be cleared before new ones are added.
			holder.ll_ic3m_items_root.removeAllViews();
			Context context;
			if ((context = v.getContext()) != null && extraMeta.getLinks() != null && extraMeta.getLinks().size() > 0) {
				// Records whether the last added row was type 3. For link types 3, 3, 1, 3, the
				// second row hides its line, the type-1 row resets the flag, and the last row
				// shows its line again.
				boolean preIsStyle3 = false;// 标记上一步是否是样式3
				for (Customize3ItemMeta nowLink : extraMeta.getLinks()) {
					View vItem = null;
					// An unknown wanType adds no row and leaves preIsStyle3 as it was.
					switch (nowLink.wanType) {
					case 1:
						vItem = getViewItem1(context, nowLink);
						if (vItem != null)
							preIsStyle3 = false;
						break;
					case 2:
						vItem = getViewItem2(context, nowLink);
						if (vItem != null)
							preIsStyle3 = false;
						break;
					case 3:
						vItem = getViewItem3(context, nowLink, preIsStyle3);
						if (vItem != null)
							preIsStyle3 = true;
						break;
					case 4:
						vItem = getViewItem4(context, nowLink);
						if (vItem != null)
							preIsStyle3 = false;
						break;
					default:
						break;
					}
					if (vItem != null) {
						holder.ll_ic3m_items_root.addView(vItem);
					}
				}
			}
		} else {
			holder.ll_ic3m_message.setVisibility(View.GONE);
		}
	}

	@Override
	public Spannable getContentSummary(Customize3Message data) {
		// The summary is built only from the message's content string, not from extra.
		return new SpannableString(data.getContent());
	}

	/**
	 * Clicks are handled per row in the item builders, so the whole card does nothing on a click
	 * or long click.
	 */
	@Override
	public void onItemClick(View view, int position, Customize3Message content, UIMessage UIMessage) {

	}

	@Override
	public void onItemLongClick(View view, int position, Customize3Message content, UIMessage UIMessage) {

	}

	/**
	 * Type 1 builds a full-width image at IMAGE_HEIGHT with text below it. Each part is hidden
	 * when its value is empty.
	 */
	private View getViewItem1(final Context context, final Customize3ItemMeta meta) {
		ViewGroup vItem = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_customize_3_stype_1_item, null);

		ImageView img = (ImageView) vItem.findViewById(R.id.riv_ic3s1i_image);
		if (StringUtils.hasContent(meta.getImage())) {
			img.setVisibility(View.VISIBLE);

			// The view's height is set to the same size that is requested from the loader, so the
			// row keeps its height before the image arrives.
			img.getLayoutParams().height = IMAGE_HEIGHT;
			ImageLoader.getInstance().displayImageSizedCore(img, meta.getImage(), IMAGE_WIDTH, IMAGE_HEIGHT, null, ImageLoader.getSquareOptions());
		} else {
			img.setVisibility(View.GONE);
		}
		TextView tvText = (TextView) vItem.findViewById(R.id.tv_ic3s1i_content);
		if (StringUtils.hasContent(meta.getText())) {
			tvText.setVisibility(View.VISIBLE);
			tvText.setText(meta.getText());
		} else {
			tvText.setVisibility(View.GONE);
		}
		// LinkRouter.open needs an Activity, so a row built from any other context gets no click
		// listener.
		if (context instanceof Activity) {
			vItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					LinkRouter.open((Activity) context, meta);
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		}
		return vItem;
	}

	/**
	 * Type 2 loads the image through the extra-wide loader without a fixed size. Empty text is
	 * blanked rather than hidden, so the text view keeps its space.
	 */
	private View getViewItem2(final Context context, final Customize3ItemMeta meta) {
		ViewGroup vItem = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_customize_3_stype_2_item, null);

		ImageView img = (ImageView) vItem.findViewById(R.id.riv_ic3s2i_image);
		if (StringUtils.hasContent(meta.getImage())) {
			img.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImageUrlExtraWide(meta.getImage(), img, ImageLoader.getSquareOptions());
		} else {
			img.setVisibility(View.GONE);
		}
		TextView tvText = (TextView) vItem.findViewById(R.id.tv_ic3s2i_content);
		if (StringUtils.hasContent(meta.getText())) {
			tvText.setVisibility(View.VISIBLE);
			tvText.setText(meta.getText());
		} else {
			tvText.setText("");
		}
		if (context instanceof Activity) {
			vItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					LinkRouter.open((Activity) context, meta);
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		}
		return vItem;
	}

	/**
	 * Type 3 matches type 1 in its image and text handling, and adds a separator line that depends
	 * on the previous row.
	 */
	private View getViewItem3(final Context context, final Customize3ItemMeta meta, boolean preIsStyle3) {
		ViewGroup vItem = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_customize_3_stype_3_item, null);

		ImageView img = (ImageView) vItem.findViewById(R.id.riv_ic3s3i_image);
		if (StringUtils.hasContent(meta.getImage())) {
			img.setVisibility(View.VISIBLE);
			img.getLayoutParams().height = IMAGE_HEIGHT;
			ImageLoader.getInstance().displayImageSizedCore(img, meta.getImage(), IMAGE_WIDTH, IMAGE_HEIGHT, null, ImageLoader.getSquareOptions());

		} else {
			img.setVisibility(View.GONE);
		}
		TextView tvText = (TextView) vItem.findViewById(R.id.tv_ic3s3i_content);
		if (StringUtils.hasContent(meta.getText())) {
			tvText.setVisibility(View.VISIBLE);
			tvText.setText(meta.getText());
		} else {
			tvText.setVisibility(View.GONE);
		}
		// Hiding the line when the previous row was also type 3 keeps a single separator at the
		// top of a run of type-3 rows.
		if (preIsStyle3) {
			vItem.findViewById(R.id.v_ic3s3i_line).setVisibility(View.GONE);
		}
		if (context instanceof Activity) {

			vItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					LinkRouter.open((Activity) context, meta);
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		}
		return vItem;
	}

	/**
	 * Type 4 builds a text-only row, and hides the text when it is empty.
	 */
	private View getViewItem4(final Context context, final Customize3ItemMeta meta) {
		ViewGroup vItem = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_customize_3_stype_4_item, null);

		TextView tvText = (TextView) vItem.findViewById(R.id.tv_ic3s4i_content);
		if (StringUtils.hasContent(meta.getText())) {
			tvText.setVisibility(View.VISIBLE);
			tvText.setText(meta.getText());
		} else {
			tvText.setVisibility(View.GONE);
		}
		if (context instanceof Activity) {
			vItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					LinkRouter.open((Activity) context, meta);
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		}
		return vItem;
	}
}
