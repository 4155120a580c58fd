/*
 * Renders a centered chat bubble without a portrait for Customize3OnlyTextMessage. newView
 * inflates the layout once and keeps its child views in a ViewHolder stored as the view's tag, and
 * bindView later fills that holder from the message's extra meta. The meta's top and bottom
 * titles, its outLink and its item list drive the bubble, and only items of wanType 4 become rows.
 * Every click handler opens the meta's outLink through LinkRouter and then calls articleViewCommit
 * with a position: 0 for the title, 99 for the footer, and 1 upward for the rows.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = Customize3OnlyTextMessage.class, centerInHorizontal = true, showPortrait = false)
public class Customize3OnlyTextMessageItemProvider extends
		IContainerItemProvider.MessageProvider<Customize3OnlyTextMessage> {

	private static final String TAG = "Customize3OnlyTextMessageItemProvider";

	/**
	 * Child views are looked up once in newView, so bindView can refill a reused view without
	 * searching it again.
	 */
	class ViewHolder {
		LinearLayout ll_ic3m_message;
		LinearLayout ll_ic3m_items_root;
		TextView tv_ic3m_title, tv_ic3m_link;
		RelativeLayout rl_ic3m_item_footer;
	}

	/**
	 * A view without a tag has no holder to fill, so nothing is drawn. A missing extra meta hides
	 * the whole bubble, so a reused view cannot show the previous message's data.
	 */
	@Override
	public void bindView(View view, int i, final Customize3OnlyTextMessage content, final UIMessage uiMessage) {
		if (content == null || view == null || view.getTag() == null) {
			return;
		}
		Logger.debug(TAG, "bindView");
		final ViewHolder holder = (ViewHolder) view.getTag();
		final Customize3MessageExtraMeta extraMeta = content.getExtraMeta();
		if(extraMeta==null){
			holder.ll_ic3m_message.setVisibility(View.GONE);
			return;
		}
		
		holder.ll_ic3m_message.setVisibility(View.VISIBLE);
		holder.tv_ic3m_title.setText(extraMeta.getTopTitle());
		holder.tv_ic3m_link.setText(extraMeta.getBottomTitle());

		// 添加动态部件

		holder.ll_ic3m_items_root.removeAllViews();
		// The item container was emptied just above because a reused view still holds the rows of
		// its previous message; without that, rows would pile up on each bind.
		final Context context = view.getContext();
		// Listeners are set only when there is an outLink and the context is an Activity, since
		// LinkRouter.open takes an Activity. With no outLink, both listeners are cleared so a
		// reused view does not keep the previous message's targets.
		if (extraMeta.getOutLink() != null) {
			if (context != null && context instanceof Activity) {

				holder.tv_ic3m_title
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								ViewUtils.disableTemporarily(view);
								LinkRouter.open((Activity) context,
										extraMeta.getOutLink());
                                Logger.debug(TAG, "bindView 1 Type: " + extraMeta.getOutLink().getType() + "  id: " + extraMeta.getOutLink().getId());
								articleViewCommit(extraMeta.getOutLink(), 0, extraMeta.getTask());
							}
						});
				holder.rl_ic3m_item_footer
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								ViewUtils.disableTemporarily(view);
								// A footer outside the "task" category acts like the title but
								// reports position 99.
								if (!StringUtils.equals("task", extraMeta.getCatagory())) {
									LinkRouter.open((Activity) context,
											extraMeta.getOutLink());
                                    Logger.debug(TAG, "bindView 3 Type: " + extraMeta.getOutLink().getType() + "  id: " + extraMeta.getOutLink().getId());
									articleViewCommit(extraMeta.getOutLink(), 99, extraMeta.getTask());
									return;
								}
								// For the "task" category, the footer first logs a view event with
								// the conversation's target id and the link id, then opens the
								// link.
								new EventReporter().logView(EventReporter.ActionPage.MESSAGE, EventReporter.ActionTarget.WAN, uiMessage.getTargetId(), EventReporter.ActionSource.TASK, EventReporter.ActionExtra.TASK, extraMeta.getOutLink().getId(), "");
								// A url link whose id contains "/jsapi/msgBox" is opened with
								// every such segment replaced, so "a/jsapi/msgBox?x=1" becomes
								// "a/jsapi/taskMsgBox?x=1". The view report below still receives
								// the unmodified outLink.
								if(StringUtils.equals("url", extraMeta.getOutLink().getType())
										&& StringUtils.hasContent(extraMeta.getOutLink().getId())
										&& extraMeta.getOutLink().getId().contains("/jsapi/msgBox")){
									LinkBvo linkBvo = extraMeta.getOutLink();
									String taskId = linkBvo.getId().replace("/jsapi/msgBox", "/jsapi/taskMsgBox");
									LinkRouter.open((Activity) context,
											new LinkBvo(linkBvo.getType(), taskId));
                                    Logger.debug(TAG, "bindView  Type: " + linkBvo.getType() + "  id: " + taskId);
								} else {
									LinkRouter.open((Activity) context,
											extraMeta.getOutLink());
                                    Logger.debug(TAG, "bindView 2 Type: " + extraMeta.getOutLink().getType() + "  id: " + extraMeta.getOutLink().getId());
								}
								articleViewCommit(extraMeta.getOutLink(), 99, extraMeta.getTask());
							}
						});

			}
		} else {
			holder.tv_ic3m_title.setOnClickListener(null);
			holder.rl_ic3m_item_footer.setOnClickListener(null);
		}

		if (context != null) {

			// Rows are numbered from 1, and the counter advances only when a row is added. Skipped
			// items leave no gap: wanTypes 4, 2, 4 give positions 1 and 2.
			if ((extraMeta.getLinks() != null) && (extraMeta.getLinks().size() > 0)) {
				int position = 1;
				for (Customize3ItemMeta item : extraMeta.getLinks()) {
					View v = null;
					//此处只有4
					switch (item.wanType) {
						case 4:
							v = getViewItem4(context, item, position, extraMeta.getOutLink());
							break;
						default:
							continue;
					}

					if (v != null) {
						holder.ll_ic3m_items_root.addView(v);
						position++;
					}
				}
			}
		}
	}

	@Override
	public View newView(Context context, ViewGroup viewGroup) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_customize_3_message, null);
		ViewHolder holder = new ViewHolder();
		holder.ll_ic3m_message = (LinearLayout) view
				.findViewById(R.id.ll_ic3m_message);
		holder.ll_ic3m_items_root = (LinearLayout) view
				.findViewById(R.id.ll_ic3m_items_root);
		holder.tv_ic3m_title = (TextView) view
				.findViewById(R.id.tv_ic3m_title);
		holder.tv_ic3m_link = (TextView) view.findViewById(R.id.tv_ic3m_link);
		holder.rl_ic3m_item_footer = (RelativeLayout) view.findViewById(R.id.rl_ic3m_item_footer);
		view.setTag(holder);
		return view;
	}

	/**
	 * The summary the IM kit asks for is the message's raw content.
	 */
	@Override
	public Spannable getContentSummary(Customize3OnlyTextMessage content) {
		return new SpannableString(content.getContent());
	}

	/**
	 * Taps and long presses on the bubble itself do nothing; only the title, the footer and the
	 * rows respond.
	 */
	@Override
	public void onItemClick(View view, int i, Customize3OnlyTextMessage content, UIMessage message) {
	}
	@Override
	public void onItemLongClick(View view, int i, Customize3OnlyTextMessage content, UIMessage message) {
	}
	
	/**
	 * Builds one row that shows the item's text, or hides the text view when the text is empty. A
	 * click opens linkMeta, which bindView passes in as the message's outLink, not a link of the
	 * item. When linkMeta is null or the context is not an Activity, the row is returned without a
	 * listener. The statistic uses the row's position and the item's own task.
	 */
	private View getViewItem4(final Context context, final Customize3ItemMeta meta, final int position, final LinkRouter.ActionItem linkMeta) {
		// 添加动态部件
		View view = null;
		ViewGroup viewGroup = null;
		TextView contentView = null;

		view = LayoutInflater.from(context).inflate(
				R.layout.item_customize_3_stype_4_item, null);
		viewGroup = (ViewGroup) view;
		contentView = (TextView) view
				.findViewById(R.id.tv_ic3s4i_content);
		if (StringUtils.hasContent(meta.getText())) {
			contentView.setVisibility(View.VISIBLE);
			contentView.setText(meta.getText());
		} else {
			contentView.setVisibility(View.GONE);
		}
		if (linkMeta == null || context == null || !(context instanceof Activity)) {
			return viewGroup;
		}
		viewGroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ViewUtils.disableTemporarily(view);
				LinkRouter.open((Activity) context,
						linkMeta);
                Logger.debug(TAG, "getViewItem4  Type: " + linkMeta.getLinkType() + "  id: " + linkMeta.getLinkId());
				articleViewCommit(linkMeta, position, meta.getTask());
			}
		});
		return viewGroup;

	}
	
	/**
	 * Only the "article" and "grab" link types start an ArticleViewTask.forMessage with the link
	 * id, position and task. Other types are opened but not reported.
	 */
	final void articleViewCommit(LinkRouter.ActionItem item, int position, String task) {
		if (StringUtils.equals(item.getLinkType(), "article") ||
				StringUtils.equals(item.getLinkType(), "grab")) {
			StatisticalUtil.runArticleViewTask(ArticleViewTask.forMessage(item.getLinkId(), position, task));
		}
	}

}
