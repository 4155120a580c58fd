/*
 * Turns a list of LocalServiceResultBean entries into rows and hosts the owner actions for each
 * service. getView inflates a fresh row and stores its widgets in shared fields, then fills it in
 * one of two ways chosen by statsMode. Stats mode shows exposure, browse and call counts with an
 * edit button; shop mode shows address, distance, hours and a call button. The other methods open
 * option menus, confirm dialogs and an application form, and start background tasks whose
 * callbacks handle the results. OnServiceChangedListener is how a finished change asks the host
 * screen to reload.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.LocalServiceResultBean;
import com.dormevio.zhiyue.android.api.model.meta.LocalServiceResultBean.LocalServiceBean;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo.TitleTag;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;
import com.dormevio.zhiyue.android.view.activity.creator.OptionItem;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.dormevio.zhiyue.android.view.widget.AutoHideSoftInputEditView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ServiceListAdapter extends BaseAdapter {
    /**
     * Log tag used when showAdminMenu fails.
     */
    String TAG = "HomePageServiceAdapter";
    private List<LocalServiceResultBean> data;
    /**
     * These widget fields belong to the row most recently built by getView. Each call overwrites
     * them, so showStatsLayout and showShopLayout act only on the row being built.
     */
    private TextView exposureText;
    private TextView browseText;
    private TextView callText;
    private TextView compileText;
    private TextView titleFlagLeftText;
    private LinearLayout serviceNumLayout;
    private LinearLayout buttonsLayout;
    private RelativeLayout itemLayout;
    private TextView titleText;
    private TextView distanceText;
    private TextView addressText;
    private RoundImageView avatarImage;
    private ImageView authenticationImage;
    private LinearLayout timeLayout;
    private LinearLayout callLayout;
    private TextView callTimesText;
    private TextView validTimeText;
    private ImageView titleFlagImage;
    Context context;
    /**
     * Fixed in the constructor. True shows counts and the edit button; false shows address,
     * distance, hours and the call button.
     */
    private boolean statsMode;
    /**
     * Receives reload requests after a change. It stays null until setListener is called.
     */
    OnServiceChangedListener listener;
    /**
     * The send-code button of the most recently opened extension dialog. Every showExtensionDialog
     * call replaces it, and CodeCountDownTimer updates it.
     */
    private TextView getCodeText;
    /**
     * Fetched from the application inside getView, so it stays null until a row with data has been
     * bound.
     */
    ZhiyueModel zhiyueModel;
    /**
     * Created on first use and then reused; only its content view changes between openings.
     */
    Dialog extensionDialog;

    /**
     * The list is stored by reference, not copied. setData and clearData change it in place, so it
     * must not be null for them, although getCount and getItem accept null.
     */
    public ServiceListAdapter(Context context, List<LocalServiceResultBean> data, boolean statsMode) {
        this.context = context;
        this.statsMode = statsMode;
        this.data = data;
    }

    public void setListener(OnServiceChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data != null ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on every call, so no visibility or
        // listener from an earlier row carries over.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_multi_local_service_list_item, null);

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
        serviceNumLayout = (LinearLayout) view.findViewById(R.id.lin_service_num);
        exposureText = (TextView) view.findViewById(R.id.text_service_exposure);
        browseText = (TextView) view.findViewById(R.id.text_service_browse);
        callText = (TextView) view.findViewById(R.id.text_service_call);
        buttonsLayout = (LinearLayout) view.findViewById(R.id.lin_btns);
        compileText = (TextView) view.findViewById(R.id.text_service_compile);
        titleFlagLeftText = view.findViewById(R.id.service_title_flag_left);
        titleFlagImage = view.findViewById(R.id.service_title_flag);

        // If the list is null or empty, the bare inflated row is returned without any data.
        if (data != null && data.size() > 0) {

            final LocalServiceBean localService = data.get(position).getLocalService();
            zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
            ImageLoader.getInstance().displayImageUrlXLarge(localService.getImage(), avatarImage, ImageLoader.getAvatarOptions());
            // Type 3 shows the authentication badge; every other type hides it.
            if (localService.getType() == 3) {
                authenticationImage.setVisibility(View.VISIBLE);
            } else {
                authenticationImage.setVisibility(View.GONE);
            }
            // Only the first title tag is used. A null list, an empty list or a null first element
            // shows the plain title with no flag.
            if (localService.getTitleTags() == null || localService.getTitleTags().isEmpty() || localService.getTitleTags().get(0) == null) {
                titleFlagImage.setVisibility(View.GONE);
                titleFlagLeftText.setVisibility(View.GONE);
                titleText.setText(localService.getTitle());
            } else {
                final TitleTag titleTag = localService.getTitleTags().get(0);
                // When both are present, an image id takes precedence over a text name.
                if (!TextUtils.isEmpty(titleTag.getImageId())) {
                    titleFlagLeftText.setVisibility(View.GONE);
                    titleFlagImage.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImageSized(titleFlagImage, titleTag.getImageId(), DisplayUtils.dp2px(context, titleTag.getImageWidth()), DisplayUtils.dp2px(context, titleTag.getImageHeight()));
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleFlagImage.getLayoutParams();
                    // Keeps the tag's aspect ratio at the slot's fixed height. For example, a
                    // 40x20 tag in a 30px-high slot gets width 60px, and the title is indented by
                    // that width plus 2dp.
                    int width = (int) (Float.valueOf(titleTag.getImageWidth()) / Float.valueOf(titleTag.getImageHeight()) * layoutParams.height);
                    layoutParams.width = width;
                    ViewUtils.setTextIndentPx(titleText, localService.getTitle(), width + DisplayUtils.dp2px(context, 2));
                } else if (StringUtils.hasContent(titleTag.getName())) {
                    String titleFlagColor = titleTag.getColor();
                    String titleFlagBgColor = titleTag.getBgcolor();
                    String titleFlag = titleTag.getName();
                    // Colors arrive as hex text that may carry a 0x prefix, which is stripped
                    // before parsing.
                    String newColor = titleFlagColor.replace("0x", "");
                    if (StringUtils.hasContent(titleFlagBgColor)) {
                        titleFlagBgColor = titleFlagBgColor.replace("0x", "");
                    }
                    titleFlagLeftText.setVisibility(View.INVISIBLE);
                    titleFlagLeftText.setText(titleFlag);
                    // Indents the title by the tag's length in characters, the text counterpart of
                    // the pixel indent used for image tags.
                    ViewUtils.setIndentedText(titleText, localService.getTitle(), titleFlag.length());
                    // Forces full opacity: FF0000 becomes 0xFFFF0000. Text that is not hex throws
                    // NumberFormatException out of getView.
                    int color = 0xFF000000 | Integer.parseInt(newColor, 16);
                    titleFlagLeftText.setTextColor(color);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    if (StringUtils.hasContent(titleFlagBgColor)) {
                        // Parsed as a long and narrowed to int, so an eight-digit value such as
                        // 80FFFFFF keeps its leading byte as alpha. A six-digit value ends up with
                        // alpha 0.
                        gradientDrawable.setColor((int) Long.parseLong(titleFlagBgColor, 16));
                    } else {
                        gradientDrawable.setColor(Color.WHITE);
                    }
                    gradientDrawable.setCornerRadius(DisplayUtils.dp2px(context, 1));
                    gradientDrawable.setStroke(DisplayUtils.dp2px(context, 1), color);
                    // An alpha of 153 out of 255 makes the whole badge background 60% opaque.
                    gradientDrawable.setAlpha(153);
                    titleFlagLeftText.setBackground(gradientDrawable);
                    titleFlagLeftText.setVisibility(View.VISIBLE);
                    titleFlagImage.setVisibility(View.GONE);
                } else {
                    titleFlagImage.setVisibility(View.GONE);
                    titleFlagLeftText.setVisibility(View.GONE);
                    titleText.setText(localService.getTitle());
                }

            }
            if (statsMode) {
                showStatsLayout();
                exposureText.setText("曝光" + localService.getExposureCnt());
                browseText.setText("浏览" + localService.getBrowserCnt());
                callText.setText("致电" + localService.getCallCnt());
                // Only stats mode wires the edit button, because shop mode hides the buttons row.
                compileText.setOnClickListener(new LocalServiceClickListener(this, localService));
            } else {
                showShopLayout();
                // Hours appear only when both the open and close times are present, shown as
                // open-close.
                if (localService.getShopInfo() == null || TextUtils.isEmpty(localService.getShopInfo().getOpenTime()) || TextUtils.isEmpty(localService.getShopInfo().getCloseTime())) {
                    timeLayout.setVisibility(View.GONE);
                } else {
                    validTimeText.setText(localService.getShopInfo().getOpenTime() + "-" + localService.getShopInfo().getCloseTime());
                }
                if (localService.getShopInfo() == null || localService.getShopInfo().getOwner() == null || TextUtils.isEmpty(localService.getShopInfo().getOwner().getAddress())) {
                    addressText.setVisibility(View.GONE);
                } else {
                    addressText.setVisibility(View.VISIBLE);
                    addressText.setText(localService.getShopInfo().getOwner().getAddress());
                }
                // The distance is a whole number of metres in text form, and "0" hides it.
                if (!localService.getDistance().equals("0")) {
                    distanceText.setVisibility(View.VISIBLE);
                    // Values strictly above 1000 switch to km with one decimal, rounded half up.
                    // "1250" gives 1.25 and shows 1.3km, while "1000" still shows 1000m.
                    if (Integer.parseInt(localService.getDistance()) > 1000) {
                        double dd = (Integer.parseInt(localService.getDistance())) / 1000d;
                        BigDecimal bigDecimal = new BigDecimal(dd);
                        double value = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                        distanceText.setText(value + "km");
                    } else {
                        distanceText.setText(localService.getDistance() + "m");
                    }
                } else {
                    distanceText.setVisibility(View.GONE);
                }

                // Zero calls shows the generic call label; otherwise the count goes through
                // formatCount.
                if (localService.getCallCnt() != 0) {
                    callTimesText.setText("拨打" + formatCount(localService.getCallCnt()) + "次");
                } else {
                    callTimesText.setText("拨打电话");
                }
                // showShopLayout made the call button visible first, so this hides it again when
                // the owner has no phone number.
                if (localService == null || localService.getShopInfo() == null || localService.getShopInfo().getOwner() == null || TextUtils.isEmpty(localService.getShopInfo().getOwner().getTel())) {
                    callLayout.setVisibility(View.GONE);
                } else {
                    callLayout.setVisibility(View.VISIBLE);
                    callLayout.setOnClickListener(new ContactOwnerClickListener(this, localService));
                }
            }
            // In both modes, tapping the whole row goes to OpenUrlClickListener.
            view.setOnClickListener(new OpenUrlClickListener(this, localService));
        }

        return view;
    }


    /**
     * Builds the owner's option list for one service, passing each option's id to
     * ServiceActionListener.
     */
    final void showAdminMenu(final LocalServiceBean localService) {
        try {
            List<OptionItem> items = new ArrayList<>();

            // option ids shift down by one when the edit entry is hidden
            int index = 0;
            // Edit is left out only when the first tag is named 审核中 (under review) and the status
            // is 3; otherwise edit takes id 0. A null first tag makes getName throw, which the
            // catch logs, and no menu appears.
            if (localService.getTitleTags() == null || localService.getTitleTags().isEmpty() || !"审核中".equals(localService.getTitleTags().get(0).getName()) || localService.getStatus() != 3) {
                items.add(new OptionItem("编辑", index));
                index = 1;
            }
            items.add(new OptionItem("推广", index));
            // Status 2 offers 上架 (put on shelf), while 1 and 3 offer 下架 (take off). Any other
            // status adds no shelf option, yet delete still takes index + 2. Example: status 1
            // with edit shown gives 编辑 0, 推广 1, 下架 2, 删除 3.
            if (localService.getStatus() != 0 && localService.getStatus() == 2) {//上架
                items.add(new OptionItem("上架", index + 1));
            } else if (localService.getStatus() != 0 && localService.getStatus() == 1) {//下架
                items.add(new OptionItem("下架", index + 1));
            } else if (localService.getStatus() != 0 && localService.getStatus() == 3) {//审核中
                items.add(new OptionItem("下架", index + 1));
            }
            items.add(new OptionItem("删除", index + 2));
            OptionDialogHelper.showOptionsDialog(context, items, new ServiceActionListener(this, localService));
        } catch (Exception e) {
            Log.e(TAG, "adminBtnClick error ", e);
        }
    }

    /**
     * Asks for confirmation before taking a service off. Confirm goes to
     * OfflineServiceClickListener with the id, and cancel goes to OfflineCancelClickListener.
     */
    final void confirmOffShelf(final int serviceId) {
        AlertDialogBuilder.showConfirmDialog(context, LayoutInflater.from(context), "是否要下架该服务？", "", "确定", "取消", false, new OfflineServiceClickListener(this, serviceId), new OfflineCancelClickListener(this));

    }

    /**
     * Runs OnlineServiceTask for the id in the background; OnlineResultCallback receives the
     * result.
     */
    final void setServiceStatus(final int serviceId) {
        OnlineServiceTask task = new OnlineServiceTask(this, serviceId);
        task.setCallback(new OnlineResultCallback(this)).execute();
    }

    /**
     * Confirm goes to OnlineServiceClickListener, the object that ChangeServiceTask and
     * DeleteServiceCallback take as parent to read the service id.
     */
    final void confirmDelete(final int serviceId) {
        AlertDialogBuilder.showConfirmDialog(context, LayoutInflater.from(context), "是否要删除该条内容？", "", "确定", "取消", false, new OnlineServiceClickListener(this, serviceId), new EmptyClickListener(this));
    }

    /**
     * DeleteServiceCallback calls this after a successful delete. ServiceListItemClickListener
     * implements it by reloading from the first page.
     */
    public interface OnServiceChangedListener {
        void onServiceChanged();
    }

    /**
     * Counts above 10000 are shown in units of ten thousand with one decimal, rounded half up,
     * plus 万. 12345 gives 1.2345, shown as 1.2万; exactly 10000 stays 10000.
     */
    private String formatCount(int count) {
        if (count > 10000) {
            BigDecimal bigDecimal = new BigDecimal(count / 10000d);
            double value = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            return value + "万";
        }
        return "" + count;
    }


    /**
     * Countdown for the send-code button. It reads the getCodeText field on every tick, so it
     * updates whichever extension dialog was opened last.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (getCodeText != null) {
                getCodeText.setClickable(false);
                getCodeText.setTextColor(Color.parseColor("#999999"));
                // Shows whole seconds left, truncated, so 59500 ms shows 59s. The button stays
                // unclickable until onFinish.
                getCodeText.setText((millisUntilFinished / 1000) + "s后重新发送");
            }
        }

        @Override
        public void onFinish() {
            if (getCodeText != null) {
                getCodeText.setText("重新获取");
                getCodeText.setTextColor(Color.parseColor("#333333"));
                getCodeText.setClickable(true);
            }
        }
    }

    /**
     * Runs before the count texts are filled. It hides the shop-only views of the current row and
     * shows its counts row and buttons row.
     */
    private void showStatsLayout() {
        addressText.setVisibility(View.GONE);
        distanceText.setVisibility(View.GONE);
        timeLayout.setVisibility(View.GONE);
        callLayout.setVisibility(View.GONE);
        serviceNumLayout.setVisibility(View.VISIBLE);
        buttonsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a form that collects a name, a phone number and an SMS code for one service. A new
     * form is inflated on every call, so no text or listener from an earlier opening remains in
     * the reused dialog.
     */
    public void showExtensionDialog(LocalServiceBean bean) {

        if (extensionDialog == null) {
            extensionDialog = new Dialog(context, R.style.dialog2);
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_extension_service_dialog, null);
        TextView cancelText = dialogView.findViewById(R.id.txt_cancel);
        getCodeText = dialogView.findViewById(R.id.text_get_code);
        RelativeLayout submitLayout = dialogView.findViewById(R.id.rela_submit);
        AutoHideSoftInputEditView nameEdit = dialogView.findViewById(R.id.edit_name);
        AutoHideSoftInputEditView telNumEdit = dialogView.findViewById(R.id.edit_tel_num);
        AutoHideSoftInputEditView codeEdit = dialogView.findViewById(R.id.edit_code);
        ImageView nameDelete = dialogView.findViewById(R.id.name_delete);
        ImageView phoneDelete = dialogView.findViewById(R.id.phone_delete);
        ImageView codeDelete = dialogView.findViewById(R.id.code_delete);
        // Prefills the name from applyName and places the cursor at its end. The delete icon shows
        // only when there is text to clear.
        if (!TextUtils.isEmpty(bean.getApplyName())) {
            nameEdit.setText(bean.getApplyName());
            nameEdit.setSelection(StringUtils.hasContent(bean.getApplyName()) ? bean.getApplyName().length() : 0);
            nameDelete.setVisibility(View.VISIBLE);
        } else {
            nameDelete.setVisibility(View.GONE);
        }
        // The phone field is prefilled from the shop owner's number when one exists.
        if (bean == null || bean.getShopInfo() == null || bean.getShopInfo().getOwner() == null || TextUtils.isEmpty(bean.getShopInfo().getOwner().getTel())) {
            phoneDelete.setVisibility(View.GONE);
        } else {
            telNumEdit.setText(bean.getShopInfo().getOwner().getTel());
            telNumEdit.setSelection(StringUtils.hasContent(bean.getShopInfo().getOwner().getTel()) ? bean.getShopInfo().getOwner().getTel().length() : 0);
            phoneDelete.setVisibility(View.VISIBLE);
        }
        // Pairs each field with its delete icon: a text watcher receives the icon, and a click
        // listener receives the field.
        bindClearButtons(nameEdit, telNumEdit, codeEdit, nameDelete, phoneDelete, codeDelete);
        cancelText.setOnClickListener(new HideKeyboardDismissListener(this, cancelText));
        // Each opening gets its own countdown timer, tied to the newly inflated send-code button.
        bindGetCode(getCodeText, telNumEdit);
        bindSubmit(submitLayout, nameEdit, telNumEdit, codeEdit, bean.getServiceId());
        // Makes the form root's background fully transparent.
        dialogView.getBackground().setAlpha(0);
        extensionDialog.setContentView(dialogView);
        // Touches outside the form do not dismiss it.
        extensionDialog.setCanceledOnTouchOutside(false);
        extensionDialog.show();
    }

    private void bindClearButtons(final AutoHideSoftInputEditView nameEdit, AutoHideSoftInputEditView telNumEdit, AutoHideSoftInputEditView codeEdit, ImageView nameDelete, ImageView phoneDelete, ImageView codeDelete) {
        nameEdit.addTextChangedListener(new ClearNameWatcher(this, nameDelete));
        nameDelete.setOnClickListener(new ClearNameListener(this, nameEdit));
        telNumEdit.addTextChangedListener(new ClearPhoneWatcher(this, phoneDelete));
        phoneDelete.setOnClickListener(new ClearPhoneListener(this, telNumEdit));
        codeEdit.addTextChangedListener(new ClearCodeWatcher(this, codeDelete));
        codeDelete.setOnClickListener(new ClearCodeListener(this, codeEdit));
    }

    private void bindSubmit(RelativeLayout submitLayout, final AutoHideSoftInputEditView nameEdit, final AutoHideSoftInputEditView telNumEdit, final AutoHideSoftInputEditView codeEdit, final long serviceId) {
        // SubmitServiceListener receives the three fields, the service id and the button itself.
        submitLayout.setOnClickListener(new SubmitServiceListener(this, nameEdit, telNumEdit, codeEdit, serviceId, submitLayout));
    }

    /**
     * Sends the application in the background through ApplyServiceTask. submitLayout is passed on
     * to ApplyResultCallback.
     */
    void submitExtension(long serviceId, String applyName, String telNum, String code, final RelativeLayout submitLayout) {
        ApplyServiceTask task = new ApplyServiceTask(this, serviceId, applyName, telNum, code);
        task.setCallback(new ApplyResultCallback(this, submitLayout)).execute();
    }

    /**
     * Resets the shop-only views to visible; getView then hides each one that lacks data for this
     * service.
     */
    private void showShopLayout() {
        serviceNumLayout.setVisibility(View.GONE);
        buttonsLayout.setVisibility(View.GONE);
        addressText.setVisibility(View.VISIBLE);
        distanceText.setVisibility(View.VISIBLE);
        timeLayout.setVisibility(View.VISIBLE);
        callLayout.setVisibility(View.VISIBLE);
    }

    private void bindGetCode(TextView getCodeText, AutoHideSoftInputEditView telNumEdit) {
        // Runs for 60 seconds and ticks once per second.
        CodeCountDownTimer codeCountDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
        getCodeText.setOnClickListener(new SendSmsClickListener(this, telNumEdit, codeCountDownTimer));
    }

    /**
     * Sends an SMS code to the given phone through SendSmsTask; SmsSentCallback handles the
     * result.
     */
    final void fetchServiceDetail(String shopPhone) {
        SendSmsTask task = new SendSmsTask(this, shopPhone);
        task.setCallback(new SmsSentCallback(this)).execute();
    }

    /**
     * A null argument is ignored and the list is left as it was. Because the adapter's own list is
     * cleared before copying, passing that same list object would leave it empty.
     */
    public void setData(List<LocalServiceResultBean> dataSources) {
        if (dataSources != null) {
            this.data.clear();
            this.data.addAll(dataSources);
            this.notifyDataSetChanged();

        }
    }

    public void clearData() {
        this.data.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Every data change stops all Jzvd video playback before the rows are redrawn, and both
        // setData and clearData pass through here.
        Jzvd.releaseAllVideos();
        super.notifyDataSetChanged();
    }
}
