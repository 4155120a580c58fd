/*
 * Binds one local-service entry of a mixed feed into a row view and hosts the two dialogs that row
 * can open. The constructor caches the child views once, then each onFeedItemAction call fills
 * them and switches between an owner layout with counters and action buttons, and a visitor layout
 * with hours, address, distance and a call button. Tap targets get small listener objects handed
 * this holder, and those shown here reach back into its moreDialog and extensionDialog fields.
 * showMoreDialog builds a bottom action sheet, and showExtensionDialog builds a form whose code
 * button drives a CountdownTimer through textGetCode.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.LocalServiceResultBean;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo.TitleTag;
import com.dormevio.zhiyue.android.article.ItemHolder;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.widget.AutoHideSoftInputEditView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

import java.math.BigDecimal;

public class LocalServiceDialog implements ItemHolder {
	/**
	 * Log tag for the debug lines written in onFeedItemAction.
	 */
	String TAG = "LocalServiceViewHolder";

	private ImageView titleFlagImage;
	/**
	 * Created on first use and reused; each showing replaces its content view, and listeners in
	 * this package dismiss it through this field.
	 */
	Dialog moreDialog;
	/**
	 * Same lazy, reused pattern as moreDialog, for the extension form; HideInputDismissListener
	 * dismisses it.
	 */
	Dialog extensionDialog;
	/**
	 * Recomputed on every bind by comparing the service's owner id with the signed-in user.
	 */
	private boolean isOwner;
	ZhiyueModel zhiyueModel;
	/**
	 * Points at the code button of the most recently shown extension form, so CountdownTimer ticks
	 * update that form's button.
	 */
	private TextView textGetCode;

	/**
	 * The view must contain every id looked up here; a missing one leaves a null field that fails
	 * later when onFeedItemAction uses it.
	 */
	public LocalServiceDialog(View view, Context context) {
		this.view = view;
		this.context = context;

		itemLayout = (RelativeLayout) view.findViewById(R.id.rela_local_service_item);
		titleText = (TextView) view.findViewById(R.id.text_local_service_title);
		distanceText = (TextView) view.findViewById(R.id.text_local_service_distance);
		addressText = (TextView) view.findViewById(R.id.text_local_service_address);
		avatarImage = (RoundImageView) view.findViewById(R.id.img_local_service);
		authenticationImage = (ImageView) view.findViewById(R.id.img_local_service_authentication);

		timeLayout = (LinearLayout) view.findViewById(R.id.lin_time);
		callLayout = (LinearLayout) view.findViewById(R.id.lin_call);
		validTimeText = (TextView) view.findViewById(R.id.text_local_service_valid_time);
		callTimesText = (TextView) view.findViewById(R.id.text_call_times);

		numLayout = (LinearLayout) view.findViewById(R.id.lin_service_num);
		exposureText = (TextView) view.findViewById(R.id.text_service_exposure);
		browseText = (TextView) view.findViewById(R.id.text_service_browse);
		callText = (TextView) view.findViewById(R.id.text_service_call);

		buttonsLayout = (LinearLayout) view.findViewById(R.id.lin_btns);
		compileText = (TextView) view.findViewById(R.id.text_service_compile);
		promotionText = (TextView) view.findViewById(R.id.text_service_promotion);
		moreText = (TextView) view.findViewById(R.id.text_service_more);
		titleFlagLeftText = (TextView) view.findViewById(R.id.service_title_flag_left);
		titleFlagImage = (ImageView) view.findViewById(R.id.service_title_flag);
	}

	/**
	 * Used for inflating dialogs, dp conversion and, in EditServiceClickListener, as an Activity.
	 */
	Context context;
	/**
	 * Row root; its click listener is replaced with a new OpenUrlClick on every bind.
	 */
	View view;

	private final RelativeLayout itemLayout;
	private final TextView titleText;
	private final TextView distanceText;
	private final TextView addressText;
	private final RoundImageView avatarImage;
	private final ImageView authenticationImage;

	private final LinearLayout timeLayout;
	private final LinearLayout callLayout;
	private final TextView validTimeText;
	private final TextView callTimesText;

	private final LinearLayout numLayout;
	private final TextView exposureText;
	private final TextView browseText;
	private final TextView callText;

	private final LinearLayout buttonsLayout;
	private final TextView compileText;
	private final TextView promotionText;
	private final TextView moreText;
	private final TextView titleFlagLeftText;

	public interface ServiceItemClickListener {
		void onServiceItemClick(View itemView);
	}

	ServiceItemClickListener callback;

	/**
	 * Replaces any earlier callback.
	 */
	public void setListener(ServiceItemClickListener callback) {
		this.callback = callback;
	}

	/**
	 * Returns early without touching any view when the item or its service is missing, so a reused
	 * row keeps whatever it showed before.
	 */
	@Override
	public void onFeedItemAction(Context context, MixFeedItemBvo item, User user) {
		if (item == null || item.getService() == null|| item.getService().getLocalService() == null) { return; }
		final LocalServiceResultBean.LocalServiceBean localService = item.getService().getLocalService();
		zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
		// The owner id is passed to isMe as a string, so a numeric id such as 42 is compared as
		// "42".
		isOwner = zhiyueModel.isMe(String.valueOf(localService.getOwnerId()));
		Log.d(TAG, "localService.getOwnerId()=" + localService.getOwnerId());
		Log.d(TAG, "localService.getUserId()=" + zhiyueModel.getUserId());
		Log.d(TAG, "isMe=" + isOwner);

		ImageLoader.getInstance().displayImageUrlXLarge(localService.getImage(), avatarImage, ImageLoader.getAvatarOptions());
		// Type 3 alone shows the authentication badge; every other type hides it.
		if (localService.getType() == 3)
			authenticationImage.setVisibility(View.VISIBLE);
		else
			authenticationImage.setVisibility(View.GONE);

		// Only the first title tag is used: an image tag, a named text tag, or no usable tag, and
		// each case also decides how titleText gets its text.
		if(localService.getTitleTags() != null && !localService.getTitleTags().isEmpty() && localService.getTitleTags().get(0) != null) {

			TitleTag tag = localService.getTitleTags().get(0);
			if (!TextUtils.isEmpty(tag.getImageId())) {
				titleFlagLeftText.setVisibility(View.GONE);
				titleFlagImage.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImageSized(titleFlagImage, tag.getImageId(), DisplayUtils.dp2px(context, tag.getImageWidth()), DisplayUtils.dp2px(context, tag.getImageHeight()));
				// The flag keeps its current layout height and takes a width from the tag's aspect
				// ratio, e.g. a 40x20 tag in a 30 px tall view gets 60 px; the title is then
				// indented by that width plus 2 dp so its first line starts after the flag.
				RelativeLayout.LayoutParams titleFlag = (RelativeLayout.LayoutParams) titleFlagImage.getLayoutParams();
				//设置标题flag宽度
				titleFlag.width =  (int) ((Float.valueOf(tag.getImageWidth()) / Float.valueOf(tag.getImageHeight())) * titleFlag.height);
				//作用于标题的宽度
				ViewUtils.setTextIndentPx(titleText, localService.getTitle(), ( titleFlag.width + DisplayUtils.dp2px(context, 2.0F)));
			} else {
				// A tag with no image but a name is drawn as a coloured text badge; with neither,
				// the plain title is shown.
				if (StringUtils.hasContent(tag.getName())) {
					String color = tag.getColor();
					String bgColor = tag.getBgcolor();
					String name = tag.getName();
					// Colours arrive as hex strings that may carry a 0x prefix, which is removed
					// before parsing.
					color = color.replace("0x", "");
					if(StringUtils.hasContent(bgColor)) {
						bgColor = bgColor.replace("0x", "");
					}
					titleFlagLeftText.setVisibility(View.INVISIBLE);

					titleFlagLeftText.setText(name);
					//动态计算标题换行的长度
					ViewUtils.setIndentedText(titleText, localService.getTitle(), name.length());
					// The text colour is forced opaque by OR-ing in 0xFF000000, e.g. "0xFF6600"
					// becomes 0xFFFF6600; the same value colours the badge stroke.
					int colorSet = 0xFF000000 | Integer.parseInt(color, 16);
					titleFlagLeftText.setTextColor(colorSet);
					GradientDrawable drawable = new GradientDrawable();
					// An absent background colour falls back to white; a given one is parsed
					// as-is, with no alpha byte added.
					if(StringUtils.hasContent(bgColor)) {
						drawable.setColor(Integer.parseInt(bgColor, 16));
					} else {
						drawable.setColor(Color.WHITE);
					}
					drawable.setCornerRadius(DisplayUtils.dp2px(context, 1.0F));
					drawable.setStroke(DisplayUtils.dp2px(context, 1.0F), colorSet);
					// 153 of 255 makes the whole badge background, fill and stroke, about 60
					// percent opaque.
					drawable.setAlpha(153);
					titleFlagLeftText.setBackground(drawable);
					titleFlagLeftText.setVisibility(View.VISIBLE);
					titleFlagImage.setVisibility(View.GONE);
				} else {
					titleFlagImage.setVisibility(View.GONE);
					titleFlagLeftText.setVisibility(View.GONE);
					titleText.setText(localService.getTitle());
				}
			}
		}
		else {
			// No usable tag: both flag views are hidden and the title is set without indent.
			titleFlagImage.setVisibility(View.GONE);
			titleFlagLeftText.setVisibility(View.GONE);
			titleText.setText(localService.getTitle());
		}

		// showOwnerViews runs first so visibilities left by an earlier visitor bind of this row
		// are reset before the counters are filled.
		if (isOwner) {//主人
			showOwnerViews();
			exposureText.setText("曝光" + localService.getExposureCnt());
			browseText.setText("浏览" + localService.getBrowserCnt());
			callText.setText("致电" + localService.getCallCnt());
			//审核中且状态为3时不可编辑
			if(localService.getTitleTags() != null && !localService.getTitleTags().isEmpty() && ("审核中".equals( localService.getTitleTags().get(0).getName() )
					&& ( (localService.getStatus() == 3 ) ))){

				// Editing is blocked only when the first tag's name is "审核中" and status is 3; here
				// the button is greyed and made unclickable, while the other branch re-enables it
				// and attaches a fresh EditServiceClickListener.
				compileText.setClickable( false );
				compileText.setTextColor( Color.parseColor( "#999999" ) );
			}
			else {
				compileText.setTextColor( Color.parseColor( "#333333" ) );
				compileText.setClickable( true );
				compileText.setOnClickListener( new EditServiceClickListener( this, context, localService ) );
			}
			// promotionText gets DeleteServiceClick and moreText gets ServiceStatusClick, as new
			// instances bound to this service on each bind.
			promotionText.setOnClickListener(new DeleteServiceClick(this,localService));
			moreText.setOnClickListener(new ServiceStatusClick(this,localService));
		} else {//客人
			// Visibility is reset to the visitor layout first; the checks below then hide each
			// part whose data is missing, so this order must be kept.
			showVisitorViews();

            if(localService.getShopInfo()  != null && !TextUtils.isEmpty(localService.getShopInfo().getOpenTime()) &&
                    !TextUtils.isEmpty(localService.getShopInfo().getCloseTime())) {
                // Hours show only when both times are present, e.g. "08:00" and "22:00" give
                // "08:00-22:00"; otherwise the whole hours row is hidden.
                StringBuilder timeFromTo = new StringBuilder();
                timeFromTo.append(localService.getShopInfo().getOpenTime()).append("-").append(localService.getShopInfo().getCloseTime());
                validTimeText.setText(timeFromTo.toString());
            } else {
                timeLayout.setVisibility(View.GONE);
            }

			if(localService.getShopInfo()  != null && localService.getShopInfo().getOwner() != null &&
					!TextUtils.isEmpty(localService.getShopInfo().getOwner().getAddress())) {
				addressText.setVisibility(View.VISIBLE);
				addressText.setText(localService.getShopInfo().getOwner().getAddress());
			} else {
				addressText.setVisibility(View.GONE);
			}

            // Distance is an integer string in metres; "0" hides it, values up to 1000 show as
            // metres and larger ones as km rounded half-up to one place, e.g. "1250" gives "1.3km"
            // and "1000" gives "1000m".
            if(!localService.getDistance().equals("0")) {
                distanceText.setVisibility(View.VISIBLE);
                if (Integer.parseInt(localService.getDistance()) > 1000) {
                    double disKm = ((double) Integer.parseInt(localService.getDistance())) / 1000d;
                    BigDecimal b = new BigDecimal(disKm);
                    double km = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    distanceText.setText(km + "km");
                } else {
                    distanceText.setText(localService.getDistance() + "m");
                }
            } else {
                distanceText.setVisibility(View.GONE);
            }
			// A zero count shows a generic call label instead of a number.
			if(localService.getCallCnt() != 0) {
                callTimesText.setText("拨打" + formatCount(localService.getCallCnt()) + "次");
            } else {
                callTimesText.setText("拨打电话");
            }
			// The call button needs a phone number on the shop owner; without one it is hidden
			// even though showVisitorViews made it visible.
			if(localService != null && localService.getShopInfo() != null && localService.getShopInfo().getOwner() != null && !TextUtils
                    .isEmpty(localService.getShopInfo().getOwner().getTel())) {
				callLayout.setVisibility(View.VISIBLE);
				callLayout.setOnClickListener(new CallOwnerClick(this,context,localService));
			} else {
				callLayout.setVisibility(View.GONE);
			}
		}
		//整个点击
		view.setOnClickListener(new OpenUrlClick(this, localService, context));
	}

	//状态弹窗
	final void showMoreDialog(int status, long id) {
		// Shows the owner's action sheet for a service with the given status and id; the dialog
		// object is kept, but its content is inflated afresh on each call so the listeners carry
		// the current id.
		if (moreDialog == null) {
			moreDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		}

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_service_more, null);

		TextView deleteText = (TextView) view.findViewById(R.id.tv_service_delete);
		TextView awayText = (TextView) view.findViewById(R.id.tv_service_away);
		TextView cancelText = (TextView) view.findViewById(R.id.tv_service_cancel);

		deleteText.setOnClickListener(new DeleteConfirmClickListener(this, id));

		// Status 2 offers shelving up, 1 shelving down, and 3 shows the shelve-down label but
		// routes to ReviewingClickListener; any other status leaves the layout's own label with no
		// listener.
		if (status == 2) {//上架
			awayText.setText("上架");
			awayText.setOnClickListener(new ShelfUpClickListener(this, id));
		} else if (status == 1) {//下架
			awayText.setText("下架");
			awayText.setOnClickListener(new ShelfDownClickListener(this, id));
		}else if (status == 3) {//下架
			awayText.setText("下架");
			awayText.setOnClickListener(new ReviewingClickListener(this));
		}

		cancelText.setOnClickListener(new DismissMoreClickListener(this));

		moreDialog.setContentView(view);
		moreDialog.setCanceledOnTouchOutside(true);

		// Anchors the sheet to the bottom of the screen at full width.
		Window dialogWindow = moreDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.BOTTOM);
		lp.width = (int) WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setAttributes(lp);

		moreDialog.show();
	}



	/**
	 * The inverse of showOwnerViews: each view shown here is hidden there and the reverse.
	 */
	private void showVisitorViews() {
		numLayout.setVisibility(View.GONE);
		buttonsLayout.setVisibility(View.GONE);

		addressText.setVisibility(View.VISIBLE);
		distanceText.setVisibility(View.VISIBLE);

		timeLayout.setVisibility(View.VISIBLE);
		callLayout.setVisibility(View.VISIBLE);
	}

	private void showOwnerViews() {
		addressText.setVisibility(View.GONE);
		distanceText.setVisibility(View.GONE);

		timeLayout.setVisibility(View.GONE);
		callLayout.setVisibility(View.GONE);

		numLayout.setVisibility(View.VISIBLE);
		buttonsLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Builds the extension form for a service; localService must be non-null since it is read
	 * before any check. Content is inflated on every call, so the fields, watchers and countdown
	 * timer are all new while the dialog object is reused.
	 */
	public void showExtensionDialog(LocalServiceResultBean.LocalServiceBean localService) {
		if (extensionDialog == null) {
			extensionDialog = new Dialog(context, R.style.dialog2);
		}
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.layout_extension_service_dialog, null);

		TextView cancelText = (TextView) view.findViewById(R.id.txt_cancel);
		textGetCode = (TextView) view.findViewById(R.id.text_get_code);
		RelativeLayout submitLayout = (RelativeLayout) view.findViewById(R.id.rela_submit);

		AutoHideSoftInputEditView nameEdit = (AutoHideSoftInputEditView) view.findViewById(R.id.edit_name);
		AutoHideSoftInputEditView telNumEdit = (AutoHideSoftInputEditView) view.findViewById(R.id.edit_tel_num);
		AutoHideSoftInputEditView codeEdit = (AutoHideSoftInputEditView) view.findViewById(R.id.edit_code);

		ImageView nameCancel = (ImageView) view.findViewById(R.id.name_delete);
		ImageView phoneCancel = (ImageView) view.findViewById(R.id.phone_delete);
		ImageView codeCancel = (ImageView) view.findViewById(R.id.code_delete);

		if(!TextUtils.isEmpty(localService.getApplyName())) {
			nameEdit.setText(localService.getApplyName());
			// Places the cursor after the prefilled name; the clear icon is shown only when there
			// is prefilled text.
			nameEdit.setSelection(StringUtils.hasContent(localService.getApplyName()) ? localService.getApplyName().length() : 0);
			nameCancel.setVisibility(View.VISIBLE);
		} else {
			nameCancel.setVisibility(View.GONE);
		}
		// The phone field is prefilled from the shop owner's number when present, with the cursor
		// at its end.
		if(localService != null && localService.getShopInfo() != null && localService.getShopInfo().getOwner() != null && !TextUtils.isEmpty(localService.getShopInfo().getOwner().getTel())) {
			telNumEdit.setText(localService.getShopInfo().getOwner().getTel());
			telNumEdit.setSelection(StringUtils.hasContent(localService.getShopInfo().getOwner().getTel()) ? localService.getShopInfo().getOwner().getTel().length() : 0);
			phoneCancel.setVisibility(View.VISIBLE);
		} else {
			phoneCancel.setVisibility(View.GONE);
		}


		// Each input gets a text watcher tied to its clear icon and a listener that empties it.
		bindInputListeners(nameEdit, telNumEdit, codeEdit, nameCancel, phoneCancel, codeCancel);

		//退出按钮
		cancelText.setOnClickListener(new HideInputDismissListener(this, cancelText));
		// The code button and its 60-second timer are bound to the phone field, prefilled or
		// typed.
		bindGetCodeListener(textGetCode, telNumEdit);
		bindSubmitListener(submitLayout, nameEdit, telNumEdit, codeEdit, localService.getServiceId());

		// Makes the inflated layout's own background fully transparent; the layout must define a
		// background.
		view.getBackground().setAlpha(0);
		extensionDialog.setContentView(view);
		// Touches outside do not close the form; the cancel text does, after hiding the keyboard.
		extensionDialog.setCanceledOnTouchOutside(false);
		extensionDialog.show();
	}

	//清楚动作
	private void bindInputListeners(AutoHideSoftInputEditView nameEdit, AutoHideSoftInputEditView telNumEdit, AutoHideSoftInputEditView codeEdit, ImageView nameCancel, ImageView phoneCancel, ImageView codeCancel) {
		//姓名输入
		nameEdit.addTextChangedListener(new NameTextWatcher(this, nameCancel));

		//姓名清除
		nameCancel.setOnClickListener(new ClearNameClickListener(this, nameEdit));

		//电话号码输入
		telNumEdit.addTextChangedListener(new TelTextWatcher(this, phoneCancel));

		//电话清楚
		phoneCancel.setOnClickListener(new ClearTelClickListener(this, telNumEdit));

		//验证码输入
		codeEdit.addTextChangedListener(new CodeTextWatcher(this, codeCancel));

		//验证码清除
		codeCancel.setOnClickListener(new ClearCodeClickListener(this, codeEdit));
	}

	//申请延期
	private void bindSubmitListener(RelativeLayout layout, AutoHideSoftInputEditView nameEdit, AutoHideSoftInputEditView telNumEdit, AutoHideSoftInputEditView codeEdit, long id) {
		// The submit listener receives the three fields, the service id and the layout itself.
		layout.setOnClickListener(new ApplyServiceClick(this, nameEdit, telNumEdit, codeEdit, id, layout));
	}

	/**
	 * Drives the resend label: every tick disables the code button and shows whole seconds left,
	 * e.g. 42500 ms gives "42s后重新发送", and finishing restores the normal colour and clickability.
	 */
	class CountdownTimer extends CountDownTimer {
		public CountdownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// textGetCode stays null until a form has been shown.
			if (textGetCode != null) {
				textGetCode.setClickable(false);
				textGetCode.setTextColor(Color.parseColor("#999999"));
				textGetCode.setText((millisUntilFinished / 1000) + "s后重新发送");
			}
		}

		@Override
		public void onFinish() {
			if (textGetCode != null) {
				textGetCode.setText( "重新获取");
				textGetCode.setTextColor(Color.parseColor("#333333"));
				textGetCode.setClickable(true);
			}
		}
	}

	private void bindGetCodeListener(TextView textView, AutoHideSoftInputEditView telNumEdit) {
		// 60 000 ms in total with a tick every 1 000 ms; the timer is only created here and handed
		// to SendSmsClick.
		CountdownTimer timer = new CountdownTimer(60 * 1000, 1000);
		textView.setOnClickListener(new SendSmsClick(this, telNumEdit,  timer));
	}

	@Override
	public void onUserAction(Context context, User sessionData) {
	}

	/**
	 * Starts a new SendSmsTask for the number with no parameters; its result goes to an
	 * SmsResultCallback bound to this holder.
	 */
	final void runLoadTask(String phoneNum) {
		new SendSmsTask(this, phoneNum).setCallback(new SmsResultCallback(this)).execute(new Void[0]);
	}

	/**
	 * Starts one ApplyServiceTask per call with the form values; ApplyResultCallback gets the
	 * submit layout along with this holder.
	 */
	void submitExtensionApply(long serviceId, String name, String tel, String code, RelativeLayout submitLayout) {
		new ApplyServiceTask(this, serviceId, name, tel, code).setCallback(new ApplyResultCallback(this, submitLayout)).execute(new Void[0]);
	}

	/**
	 * Counts above 10000 are shown in units of 10000 with one decimal rounded half-up plus 万, e.g.
	 * 15000 gives "1.5万"; exactly 10000 stays "10000".
	 */
	private String formatCount(int i) {
		if(i > 10000) {
			BigDecimal b = new BigDecimal(i / 10000d);
			double ww = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
			return ww + "万";
		} else {
			return "" + i;
		}
	}
}
