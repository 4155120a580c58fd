/*
 * Shows the job section's "my" page: a header card, three counters, link rows, optional banners, a
 * dismissible reminder bar, and a once-a-day completion dialog. Data comes from the host
 * activity's controller as a HomeBvo. onViewCreated fetches it, looks up the views, then binds
 * them. The user's occupation picks one of two header binders: value 2 uses the company layout and
 * any other value uses the resume layout. Both binders write into the same view fields, so each
 * must set every view it depends on. Clicks are reported through trackEvent.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainController;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 Fragment
 */
@NBSInstrumented
public class ZhipinMyFragment extends Fragment {
    private UserPreferences userSettings;
    ZhiyueApplication zhiyueApplication;
    private ZhiyueModel zhiyueModel;
    /**
     * Kept across onDestroyView, so a later onCreateView reuses the already inflated tree instead
     * of inflating again.
     */
    private View rootView;
    /**
     * Pixel height of the system status bar, read in onCreateView before initView uses it; zero or
     * less leaves the spacer at its layout height.
     */
    private int stateBarHeight;
    View stateBarView;
    View backButton;
    FrameLayout avatarLayout;
    RoundImageView avatarImage;
    TextView nameText;
    TextView detailsText;
    ImageView corporateAuthIcon;
    TextView num1Text;
    TextView num1NameText;
    TextView num2Text;
    TextView num2NameText;
    TextView num3Text;
    TextView num3NameText;
    ImageView num3ArrowIcon;
    RelativeLayout num1Layout;
    RelativeLayout num2Layout;
    RelativeLayout num3Layout;
    LinearLayout editDataLayout;
    TextView postJobText;
    ImageView num1RoundIcon;
    RelativeLayout remindLayout;
    TextView remindText;
    ImageView remindClearIcon;
    /**
     * Snapshot taken from the host's controller in loadHomeData; stays null if the host or its
     * presenter is not ready, and then initData binds nothing.
     */
    HomeBvo homeBvo;
    View divider;
    LinearLayout buttonContainer;
    LinearLayout bannerContainer;
    RelativeLayout banner1Layout;
    RelativeLayout banner2Layout;
    TextView banner1Title;
    TextView banner2Title;
    TextView banner1Desc;
    TextView banner2Desc;
    ImageView banner1Bg;
    ImageView banner2Bg;

    private int occupation = 0; // 用户身份

    private boolean loaded = false;

    /**
     * Filled by bindLinks with the links whose banner flag is "1"; initData reads only the first
     * two entries.
     */
    List<HomeBvo.Link> bannerLinks = new ArrayList<>();

    public ZhipinMyFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinMyFragment", container);
        // Inflates only on the first call; later calls return the cached tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_zhipin_my, container, false);
        }
        // The cached tree may still be attached to the container of an earlier view, and a View
        // can have only one parent, so it is detached before being returned.
        ViewGroup vg = (ViewGroup) rootView.getParent();
        if (vg != null) vg.removeView(rootView);

        stateBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
        zhiyueApplication = ZhiyueApplication.getInstance();
        zhiyueModel = zhiyueApplication.getZhiyueModel();
        userSettings = zhiyueApplication.getUserSettings();
        // Read here so occupation is set even when initData returns early on a null homeBvo;
        // showCompletionAlert relies on that value.
        occupation = zhiyueModel.getUser().getOccupation();
        View rootView1 = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinMyFragment");
        return rootView1;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: homeBvo must be loaded and the view fields looked up before initData and
        // showCompletionAlert read them.
        loadHomeData();
        initView(view);
        initData();
        showCompletionAlert();
    }

    private void initView(View rootView) {
        stateBarView = rootView.findViewById(R.id.v_state_bar);
        // Changes the existing LayoutParams object in place, so the spacer takes the status bar
        // height at the next layout pass.
        if (stateBarHeight > 0) {
            ViewGroup.LayoutParams layoutParams = stateBarView.getLayoutParams();
            layoutParams.height = stateBarHeight;
        }
        backButton = rootView.findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the whole host activity is what the back button does here; the null
                // check covers a click after the fragment has been detached.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        avatarLayout = rootView.findViewById(R.id.fzm_fl_avatar);
        avatarImage = rootView.findViewById(R.id.fzm_iv_avatar);
        nameText = rootView.findViewById(R.id.fzm_tv_name);
        detailsText = rootView.findViewById(R.id.fzm_tv_details);
        corporateAuthIcon = rootView.findViewById(R.id.fzm_iv_corporate_auth);
        num1Text = rootView.findViewById(R.id.fzm_tv_num_1);
        num1NameText = rootView.findViewById(R.id.fzm_tv_num_1_name);
        num2Text = rootView.findViewById(R.id.fzm_tv_num_2);
        num2NameText = rootView.findViewById(R.id.fzm_tv_num_2_name);
        num3Text = rootView.findViewById(R.id.fzm_tv_num_3);
        num3NameText = rootView.findViewById(R.id.fzm_tv_num_3_name);
        num3ArrowIcon = rootView.findViewById(R.id.fzm_iv_num_3_arrows);
        remindLayout = rootView.findViewById(R.id.fzm_rl_remind);
        remindText = rootView.findViewById(R.id.fzm_tv_remind);
        remindClearIcon = rootView.findViewById(R.id.fzm_iv_remind_clear);
        buttonContainer = rootView.findViewById(R.id.fzm_ll_btn_container);
        num1Layout = rootView.findViewById(R.id.fzm_rl_num_1);
        num2Layout = rootView.findViewById(R.id.fzm_rl_num_2);
        num3Layout = rootView.findViewById(R.id.fzm_rl_num_3);
        editDataLayout = rootView.findViewById(R.id.fzm_ll_edit_data);
        postJobText = rootView.findViewById(R.id.fzm_tv_post_jr);
        num1RoundIcon = rootView.findViewById(R.id.fzm_cue_round_num_1);
        divider = rootView.findViewById(R.id.fzm_v_lin);

        bannerContainer = rootView.findViewById(R.id.fzm_ll_banner_container);
        banner1Layout = rootView.findViewById(R.id.fzm_rl_banner_1);
        banner2Layout = rootView.findViewById(R.id.fzm_rl_banner_2);
        banner1Title = rootView.findViewById(R.id.fzm_tv_banner_1_title);
        banner2Title = rootView.findViewById(R.id.fzm_tv_banner_2_title);
        banner1Desc = rootView.findViewById(R.id.fzm_tv_banner_1_desc);
        banner2Desc = rootView.findViewById(R.id.fzm_tv_banner_2_desc);
        banner1Bg = rootView.findViewById(R.id.fzm_iv_banner_bg_1);
        banner2Bg = rootView.findViewById(R.id.fzm_iv_banner_bg_2);
    }

    /**
     * 主数据填充
     */
    private void initData() {
        try {
            // With no data, the views keep their layout defaults and no listeners are set.
            if (homeBvo == null) return;
            occupation = zhiyueModel.getUser().getOccupation();
            if (occupation == 2) {
                bindCorpView(homeBvo);
            } else {
                // Every occupation other than 2 lands here, including zero, the field's initial
                // value.
                bindResumeView(homeBvo);
            }
            //显示其他链接
            bindLinks(homeBvo);
            //显示提醒
            bindRemind(homeBvo);

            occupation = zhiyueModel.getUser().getOccupation();
            // Banners are shown only as a pair. With two or more banner links, only entries 0 and
            // 1 are used and the divider is hidden. With zero or one, the divider is shown and the
            // banner container is hidden.
            if (bannerLinks != null && bannerLinks.size() >= 2) {
                divider.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.VISIBLE);
                final HomeBvo.Link banner1 = bannerLinks.get(0);
                final HomeBvo.Link banner2 = bannerLinks.get(1);
                ImageLoader.getInstance().displayImageUrlAuto(banner1.getIcon(), banner1Bg, null);
                banner1Title.setText(banner1.getLabel());
                banner1Desc.setText(banner1.getValue());
                banner1Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                ImageLoader.getInstance().displayImageUrlAuto(banner2.getIcon(), banner2Bg, null);
                banner2Title.setText(banner2.getLabel());
                banner2Desc.setText(banner2.getValue());
                banner2Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                divider.setVisibility(View.VISIBLE);
                bannerContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinMyFragment", "initData error ", e);
        }
    }

    /**
     * Reads the homeBvo field rather than a parameter, so it may only be called after initData has
     * confirmed the field is non-null.
     */
    private void bindEditDataButton() {
        if (StringUtils.hasContent(homeBvo.getMyURL())) {
            editDataLayout.setVisibility(View.VISIBLE);
            editDataLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports a click with an empty event code.
                    trackEvent("");
                }
            });
        } else {
            editDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the header between a "post a job" prompt and the company profile. It resizes the
     * avatar and text, then fills the three counters. For example, a CorpStat with posts 0 (or no
     * CorpStat at all) gives the prompt with all counters at "0"; posts 3 gives the profile with
     * receive, contacts and calls.
     */
    private void bindCorpView(HomeBvo homeBvo) {
        //动态设置margin
        RelativeLayout.LayoutParams nameTextLayoutParams = (RelativeLayout.LayoutParams) nameText.getLayoutParams();
        RelativeLayout.LayoutParams detailsTextLayoutParams = (RelativeLayout.LayoutParams) detailsText.getLayoutParams();
        RelativeLayout.LayoutParams avatarLayoutParams = (RelativeLayout.LayoutParams) avatarLayout.getLayoutParams();
        FrameLayout.LayoutParams avatarImageParams = (FrameLayout.LayoutParams) avatarImage.getLayoutParams();
        // Called from initData only when occupation is 2 and homeBvo is non-null, so in practice
        // only the CorpStat part decides the branch.
        if (occupation == 2 && homeBvo != null && (homeBvo.getCorpStat() == null || homeBvo.getCorpStat().getPosts() < 1)) {//显示发布职位
            avatarImage.setVisibility(View.VISIBLE);
            avatarImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_zhipin_avatar_default));
            // The prompt uses a 46dp avatar frame with a 45dp image. The profile uses 56dp and
            // 55dp, so the image is always 1dp smaller than its frame.
            avatarLayoutParams.width = avatarLayoutParams.height = DisplayUtils.dp2px(getActivity(), 46);
            avatarLayoutParams.setMargins(DisplayUtils.dp2px(getActivity(), 26), DisplayUtils.dp2px(getActivity(), 20), 0, 0);
            avatarImageParams.width = avatarImageParams.height = DisplayUtils.dp2px(getActivity(), 45);

            // dp2px returns pixels, so the size is passed with COMPLEX_UNIT_PX; passing it as sp
            // would scale it a second time.
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dp2px(getActivity(), 14));
            nameTextLayoutParams.setMargins(DisplayUtils.dp2px(getActivity(), 10), DisplayUtils.dp2px(getActivity(), 14), DisplayUtils.dp2px(getActivity(), 80), 0);
            detailsText.setMaxLines(2);
            detailsTextLayoutParams.setMargins(DisplayUtils.dp2px(getActivity(), 10), DisplayUtils.dp2px(getActivity(), 2), 0, 0);
            editDataLayout.setVisibility(View.GONE);
            postJobText.setText("发布职位");
            postJobText.setVisibility(View.VISIBLE);
            postJobText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackEvent("cc_fb");
                }
            });
            num1Text.setText("0");
            num2Text.setText("0");
            num3Text.setText("0");
            nameText.setText("发布职位提醒");
            detailsText.setText("10秒快速发布职位，8小时为你招到最合适的牛人！");
        } else {//显示个人企业信息
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dp2px(getActivity(), 17));
            nameTextLayoutParams.setMargins(DisplayUtils.dp2px(getActivity(), 10), DisplayUtils.dp2px(getActivity(), 20), DisplayUtils.dp2px(getActivity(), 80), 0);
            detailsText.setMaxLines(1);
            detailsTextLayoutParams.setMargins(DisplayUtils.dp2px(getActivity(), 10), DisplayUtils.dp2px(getActivity(), 4), 0, 0);
            postJobText.setVisibility(View.GONE);

            bindEditDataButton();

            avatarLayoutParams.width = avatarLayoutParams.height = DisplayUtils.dp2px(getActivity(), 56);
            avatarLayoutParams.setMargins(DisplayUtils.dp2px(getActivity(), 26), DisplayUtils.dp2px(getActivity(), 16), 0, 0);
            avatarImageParams.width = avatarImageParams.height = DisplayUtils.dp2px(getActivity(), 55);

            // Reaching this branch from initData means CorpStat exists with at least one post;
            // getCorp() must also be non-null or the catch in initData takes over.
            if (StringUtils.hasContent(homeBvo.getCorp().getAvatar())) {
                avatarImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImageUrlExtraWide(homeBvo.getCorp().getAvatar(), avatarImage, ImageLoader.getAvatarIos7Options());
            } else {
                avatarImage.setVisibility(View.INVISIBLE);
            }
            // Falls back to the user name when no display name is set.
            if (StringUtils.hasContent(homeBvo.getCorp().getDisplayName())) {
                nameText.setText(homeBvo.getCorp().getDisplayName());
            } else {
                nameText.setText(homeBvo.getCorp().getUserName());
            }
            if (StringUtils.hasContent(homeBvo.getCorp().getWorkTitle())) {
                // The work title is shortened through StringUtils.ellipsize with limit 4 and an
                // empty suffix, then joined to the company name with a middle dot. Without a
                // title, only the company name is shown.
                detailsText.setText(StringUtils.ellipsize(homeBvo.getCorp().getWorkTitle(), 4, "") + "·" + homeBvo.getCorp().getName());
            } else {
                detailsText.setText(homeBvo.getCorp().getName());
            }
            // The verification badge is shown only for the exact value 1; any other value hides
            // it.
            corporateAuthIcon.setVisibility(homeBvo.getCorp().getCorporateAuth() == 1 ? View.VISIBLE : View.GONE);
            num1Text.setText("" + homeBvo.getCorpStat().getReceive());
            num2Text.setText("" + homeBvo.getCorpStat().getContacts());
            num3Text.setText("" + homeBvo.getCorpStat().getCalls());
        }
        // The labels, arrow and listeners below are set on every call because bindResumeView
        // writes different values into the same views.
        num1NameText.setText("收到的简历");
        num3NameText.setText("看过我的");
        num3ArrowIcon.setVisibility(View.GONE);
        // Each counter reports its own fixed event code through trackEvent, which adds the company
        // or resume channel from occupation.
        num1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //行为跟踪
                trackEvent("jc_sd");
            }
        });
        num2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //行为跟踪
                trackEvent("jc_zt");
            }
        });
        num3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //行为跟踪
                trackEvent("dh_r");
            }
        });
    }

    /**
     * Resume counterpart of bindCorpView. It shows the profile when the user has at least one
     * resume and the data carries one. Otherwise it shows a "complete your resume" prompt with
     * zeroed counters, using the same sizes as the company prompt.
     */
    private void bindResumeView(HomeBvo homeBvo) {
        //动态设置margin
        RelativeLayout.LayoutParams nameTextLayoutParams = (RelativeLayout.LayoutParams) nameText.getLayoutParams();
        RelativeLayout.LayoutParams detailsTextLayoutParams = (RelativeLayout.LayoutParams) detailsText.getLayoutParams();
        RelativeLayout.LayoutParams avatarLayoutParams = (RelativeLayout.LayoutParams) avatarLayout.getLayoutParams();
        FrameLayout.LayoutParams avatarImageParams = (FrameLayout.LayoutParams) avatarImage.getLayoutParams();
        // The profile needs both conditions. A user resume count of 1 with a null getResume()
        // falls to the prompt, and so does a count of 0 even when a resume object exists.
        if (zhiyueModel.getUser().getResume() >= 1 && (homeBvo == null || (homeBvo != null && homeBvo.getResume() != null))) {
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dp2px(getActivity(), 17));
            nameTextLayoutParams.setMargins(DisplayUtils.dp2px(getActivity(), 10), DisplayUtils.dp2px(getActivity(), 20), DisplayUtils.dp2px(getActivity(), 80), 0);
            detailsText.setMaxLines(1);
            detailsTextLayoutParams.setMargins(DisplayUtils.dp2px(getActivity(), 10), DisplayUtils.dp2px(getActivity(), 4), 0, 0);
            postJobText.setVisibility(View.GONE);

            bindEditDataButton();

            avatarLayoutParams.width = avatarLayoutParams.height = DisplayUtils.dp2px(getActivity(), 56);
            avatarLayoutParams.setMargins(DisplayUtils.dp2px(getActivity(), 26), DisplayUtils.dp2px(getActivity(), 16), 0, 0);
            avatarImageParams.width = avatarImageParams.height = DisplayUtils.dp2px(getActivity(), 55);
            // A missing avatar makes the image INVISIBLE rather than GONE, so the frame keeps its
            // size and the text does not shift.
            if (StringUtils.hasContent(homeBvo.getResume().getAvatar())) {
                avatarImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImageUrlExtraWide(homeBvo.getResume().getAvatar(), avatarImage, ImageLoader.getAvatarIos7Options());
            } else {
                avatarImage.setVisibility(View.INVISIBLE);
            }
            nameText.setText(homeBvo.getResume().getName());
            // Joins gender, age and status text with " | ". A null value is printed as the text
            // "null" by string concatenation.
            detailsText.setText(homeBvo.getResume().getGender() + " | " + homeBvo.getResume().getAge() + " | " + homeBvo.getResume().getStatusText());
            // getResumeStat() is not checked for null; a missing value throws here, and the catch
            // in initData handles it.
            num1Text.setText("" + homeBvo.getResumeStat().getPosts());
            num2Text.setText("" + homeBvo.getResumeStat().getContacts());
            num3Text.setText("" + homeBvo.getResumeStat().getCalls());
        } else {//显示完善简历
            avatarImage.setVisibility(View.VISIBLE);
            avatarImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_zhipin_avatar_default));
            avatarLayoutParams.width = avatarLayoutParams.height = DisplayUtils.dp2px(getActivity(), 46);
            avatarLayoutParams.setMargins(DisplayUtils.dp2px(getActivity(), 26), DisplayUtils.dp2px(getActivity(), 20), 0, 0);
            avatarImageParams.width = avatarImageParams.height = DisplayUtils.dp2px(getActivity(), 45);
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dp2px(getActivity(), 14));
            nameTextLayoutParams.setMargins(DisplayUtils.dp2px(getActivity(), 10), DisplayUtils.dp2px(getActivity(), 14), DisplayUtils.dp2px(getActivity(), 80), 0);
            detailsText.setMaxLines(2);
            detailsTextLayoutParams.setMargins(DisplayUtils.dp2px(getActivity(), 10), DisplayUtils.dp2px(getActivity(), 2), 0, 0);
            editDataLayout.setVisibility(View.GONE);
            postJobText.setText("完善简历");
            postJobText.setVisibility(View.VISIBLE);
            postJobText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackEvent("cc_ww");
                }
            });
            num1Text.setText("0");
            num2Text.setText("0");
            num3Text.setText("0");
            nameText.setText("暂未完善简历");
            detailsText.setText("快速完善简历，立即为你推荐最合适的职位");
        }
        // The resume layout never shows the company badge, while the arrow on the third counter is
        // shown only here.
        corporateAuthIcon.setVisibility(View.GONE);
        num1NameText.setText("已投职位");
        num3NameText.setText("电话人数");
        num3ArrowIcon.setVisibility(View.VISIBLE);

        num1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //行为跟踪
                trackEvent("jc_sd");
            }
        });
        num2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //行为跟踪
                trackEvent("jc_zt");
            }
        });
        num3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //行为跟踪
                trackEvent("dh_r");
            }
        });
    }

    /**
     * Checks the same conditions as the binders' prompt branches. Resume users with no resume may
     * get a tip dialog (type "1", at most 5 times). Company users with no posts may get a post-job
     * dialog (type "2", at most 3 times). shouldShowAlert applies the per-day and total limits.
     */
    private void showCompletionAlert() {
        try {
            //检查完整性
            if (!(occupation == 2) && (zhiyueModel.getUser().getResume() < 1 ||
                    (homeBvo != null && homeBvo.getResume() == null))) {
                if (shouldShowAlert("1", 5)) {
                    AlertDialogBuilder.showTipDialog(getActivity(), "你还没有完善简历，快去完善你的简历吧~");
                }
            } else if (occupation == 2 && (homeBvo != null && ((homeBvo.getCorpStat() == null || homeBvo.getCorpStat().getPosts() < 1)))) {
                if (shouldShowAlert("2", 3)) {
                    AlertDialogBuilder.showPostJobDialog(getActivity());
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinMyFragment", "showAlertDialog error ", e);
        }
    }

    /**
     * 判断是否显示弹框：每天最多显示一次，累计次数不超过 maxNumber
     */
    private boolean shouldShowAlert(String alertType, int maxNumber) {
        try {
            String nTime = userSettings.getZhipinAlertDialogShowTime(zhiyueModel.getUserId(), alertType);
            Logger.info("ZhipinMyFragment", "showAlertDialogTimeCheck  nTime : " + nTime);
            if (!StringUtils.hasContent(nTime)) {
                // First showing: records the current time with count 1.
                userSettings.setZhipinAlertDialogShowTime(zhiyueModel.getUserId(), alertType, (System.currentTimeMillis() + "") + "_1_1");
                return true;
            }
            String[] timeCheck = nTime.split("_");
            // Any value that does not split into exactly three parts counts as a first showing and
            // restarts the count at 1.
            if (timeCheck == null || timeCheck.length != 3) {
                userSettings.setZhipinAlertDialogShowTime(zhiyueModel.getUserId(), alertType, (System.currentTimeMillis() + "") + "_1_1");
                return true;
            }
            // Checked before the count, so at most one dialog per type per day, whatever the
            // count.
            if (DateUtils.isToday(Long.parseLong(timeCheck[0]))) {//是否是当天
                Logger.info("ZhipinMyFragment", "showAlertDialogTimeCheck  当日已弹出 ");
                return false;
            }
            // Example with maxNumber 3: "T_1_2" from yesterday passes and is rewritten as
            // "now_1_3". On a later day, "now_1_3" fails here because 3 >= 3.
            if (Integer.parseInt(timeCheck[2]) >= maxNumber) {//是否超过最大次数
                Logger.info("ZhipinMyFragment", "showAlertDialogTimeCheck  超过最大次数 ");
                return false;
            }
            String newNTime = (System.currentTimeMillis() + "") + "_1_" + (Integer.parseInt(timeCheck[2]) + 1);
            userSettings.setZhipinAlertDialogShowTime(zhiyueModel.getUserId(), alertType, newNTime);
            return true;
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinMyFragment", "showAlertDialogTimeCheck error ", e);
        }
        // Reached only when parsing throws, for example on a non-numeric field. The record is
        // reset to count 1 and the dialog is allowed.
        userSettings.setZhipinAlertDialogShowTime(zhiyueModel.getUserId(), alertType, (System.currentTimeMillis() + "") + "_1_1");
        return true;
    }

    /**
     * Splits the links by their banner flag. Banner links are collected for initData; every other
     * link becomes an inflated row in buttonContainer, in list order. A null link list leaves the
     * old rows and banner list as they were.
     */
    private void bindLinks(HomeBvo bvo) {
        if (bvo == null || bvo.getLinks() == null) return;
        // Both outputs are cleared first so that binding again does not duplicate banners or rows.
        bannerLinks.clear();
        buttonContainer.removeAllViews();
        for (int i = 0; i < bvo.getLinks().size(); i++) {
            final HomeBvo.Link link = bvo.getLinks().get(i);
            if ("1".equals(link.getBanner())) {
                bannerLinks.add(link);
            } else {//显示其他链接数据
                // Inflated with a null parent, so the row's layout params come from the params
                // passed to addView below.
                View button = getLayoutInflater().inflate(R.layout.fragment_zhipin_my_btn_item, null);
                ImageView iconView = button.findViewById(R.id.fzmbi_iv_icon);
                // This local shadows the header's nameText field; inside the loop it refers to the
                // row's label.
                TextView nameText = button.findViewById(R.id.fzmbi_tv_name);
                TextView explainText = button.findViewById(R.id.fzmbi_tv_explain);
                ImageLoader.getInstance().displayImageUrlRound(link.getIcon(), iconView);
                nameText.setText(link.getLabel());
                explainText.setText(link.getValue());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Width matches the parent; the MATCH_PARENT height is replaced by a fixed 60dp
                // row height.
                layoutParams.height = DisplayUtils.dp2px(getActivity(), 60);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                buttonContainer.addView(button, layoutParams);
            }
        }
    }

    private void bindRemind(HomeBvo bvo) {
        // Hidden first so every early return below leaves the bar hidden, including on repeated
        // binds.
        remindLayout.setVisibility(View.GONE);
        if (bvo == null || bvo.getMyTip() == null) return;
        // Once the user settings report the close button as clicked, the tip is not shown again.
        if (zhiyueApplication.getUserSettings().isZhipinMyRemindCloseClicked()) return;
        remindLayout.setVisibility(View.VISIBLE);
        remindText.setText(bvo.getMyTip().getText());
        remindClearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the bar at once and records the current time through
                // setZhipinMyRemindDate; later binds check isZhipinMyRemindCloseClicked.
                remindLayout.setVisibility(View.GONE);
                zhiyueApplication.getUserSettings().setZhipinMyRemindDate(System.currentTimeMillis() + "");
            }
        });
        remindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void loadHomeData() {
        // Skips loading while detached or while the host is closing, leaving homeBvo unchanged.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
            return;
        // The host must be a ZhipinMainActivity; any other activity makes this cast throw
        // ClassCastException.
        ZhipinMainController zhipinMainController = ((ZhipinMainActivity) getActivity()).getPresenter();
        if (zhipinMainController != null) {
            homeBvo = zhipinMainController.getHomeBvo();
        }  }

    /**
     * Sends one click event with the fixed source NEW_JOB and page code "c_j_me". Only the event
     * code uc varies between callers. Occupation 2 chooses the CORP network type and "c_me"
     * channel; any other value chooses RESUME and "r_me".
     */
    final void trackEvent(String uc) {
        String uid = "";
        String channel = "";
        if (occupation == 2) {
            uid = EventReporter.NetworkType.CORP;
            channel = "c_me";
        } else {
            uid = EventReporter.NetworkType.RESUME;
            channel = "r_me";
        }
        new EventReporter().logClickEvent(EventReporter.EventSource.NEW_JOB, uid, channel, "", "", "c_j_me", "", uc);
    }

    @Override
    public void onDestroyView() {
        // rootView is not cleared here, which is what lets onCreateView reuse the same tree.
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The tracing hook runs before super and the end hook after it, so the measured span
        // covers the framework's onCreate.
        NBSTraceEngine.startTracingInFragment(  this.getClass().getName() );
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd( this.getClass().getName()  );
    }

    @Override
    public void onPause() {
        // Passes isVisible() so the session records whether the fragment was on screen when
        // paused.
        NBSFragmentSession.getInstance().fragmentSessionPause( this.getClass().getName( ),isVisible( )) ;
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume and start are each bracketed by begin and end hooks around the super call, timing
        // the framework work in between.
        NBSFragmentSession.fragmentSessionResumeBegin( this.getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinMyFragment" );
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd( this.getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinMyFragment" );
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted( this.getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinMyFragment" );
        super.onStart();
        NBSFragmentSession.fragmentStartEnd( this.getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinMyFragment" );
    }

    @Override
    public  void setUserVisibleHint(  boolean isVisibleToUser  ) {
        // Forwards the visibility hint to the session before the framework handles it.
        NBSFragmentSession.setUserVisibleHint( isVisibleToUser , this.getClass().getName());
        super.setUserVisibleHint( isVisibleToUser );
    }
}
