/*
 * Binds the header of a feed item: the "来自" source line from the item's clip, and the author's
 * avatar, name, gender icon, V badge, talent icons, ticket label and hg icon. onFeedItemAction and
 * onUserAction run independently. Each sets visibility for both the present and the absent case,
 * so a recycled row does not keep another item's badges. updateTalentIcons turns the three talent
 * flags into calls to the three private setters, which show or hide one icon each.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ClipInfo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.homepage.PersonalHomePageActivity;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport.BaseViewHolder;
import com.dormevio.zhiyue.android.view.widget.HgImageView;
import com.dormevio.zhiyue.android.view.widget.VImageView;

public class FeedUserHolder extends BaseViewHolder implements ItemHolder {

    /**
     * Read once, when the class is initialised, from the application singleton, so the application
     * must exist before this class is first used.
     */
    protected static ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    ImageView avatarView;
    TextView nameView;
    TextView fromView2, createTimeView;
    View lineView;
    ImageView shareView, reporterView, interactView;
    VImageView vipView;
    HgImageView hgView;
    View whiteForHg;
    TextView ticketLabelView;

    /**
     * Child views are looked up once here and reused on every bind. An id missing from the
     * inflated layout leaves that field null.
     */
    public FeedUserHolder(View view) {
        this.avatarView = (ImageView) view.findViewById(R.id.iv_lilhu_avatar);
        this.nameView = (TextView) view.findViewById(R.id.tv_lilhu_name);
        this.fromView2 = (TextView) view.findViewById(R.id.tv_lilhu_from);
        this.createTimeView = (TextView) view.findViewById(R.id.tv_lilhu_createTime);
        this.lineView = view.findViewById(R.id.line_lilhu);
        this.shareView = (ImageView) view.findViewById(R.id.share);
        this.reporterView = (ImageView) view.findViewById(R.id.bread_man);
        this.interactView = (ImageView) view.findViewById(R.id.interect);
        this.vipView = (VImageView) view.findViewById(R.id.iv_lilhu_vip_v);
        this.hgView = (HgImageView) view.findViewById(R.id.iv_lilhu_hg);
        this.whiteForHg = view.findViewById(R.id.white_for_hg);
        this.ticketLabelView = (TextView) view.findViewById(R.id.tv_ticket_label);
    }

    @Override
    public void onFeedItemAction(Context context, MixFeedItemBvo mixFeedItemBvo, User user) {
        ClipInfo clipInfo;
        // With no clip on the item, both the source line and its divider are hidden.
        if ((clipInfo = mixFeedItemBvo.getClip()) != null) {
            String name = clipInfo.getName();

            String fullName = String.format("来自 %1$s", name);
            String clipId;

            if (StringUtils.hasContent(name)) {
                SpannableString ss = new SpannableString(fullName);
                // The colour span starts at index 2, the space after "来自", and runs to the end.
                // For "来自 abc" (length 6) it covers 2..6, colouring the clip name.
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.iOS7_h0__district)), 2, fullName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                fromView2.setText(ss);
                fromView2.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
            } else {
                fromView2.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            }

            // The source line gets a navigating listener only when the clip has a non-empty id;
            // otherwise it is made non-clickable.
            if (StringUtils.hasContent(clipId = clipInfo.getClipId())) {
				fromView2.setOnClickListener(new ClipNavigateClickListener(this, clipId, context));
            } else {
                fromView2.setClickable(false);
            }
        } else {
            fromView2.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserAction(Context context, User user) {
        // A null user takes the else branch, which hides the gender icon, V badge, ticket label,
        // hg views and every talent icon.
        if (user != null) {
            String url = user.getAvatar();
            String userName = user.getName();
            String gender = user.getGender();
            user.getLevel();
            // On the personal home page, and for corporate users, the gender icon is cleared
            // regardless of gender.
            boolean isPersonalHomePage = context instanceof PersonalHomePageActivity;

            if (user.getIsCorporate() || isPersonalHomePage) {
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                // Gender "1" shows the man icon and "2" the woman icon. Any other value clears the
                // icon.
                if (StringUtils.equals(gender, "1")) {
                    nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_user_info_man, 0);
                } else if (StringUtils.equals(gender, "2")) {
                    nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_user_info_woman, 0);
                } else {
                    nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }

            ImageLoader.getInstance().displayImageUrlWithOptions(url, avatarView, ImageLoader.getAvatarOptions());
            nameView.setText(userName);

            // The V badge shows only when the user has a non-empty vIcon, and it is handed both
            // the icon and its link.
            if (!TextUtils.isEmpty(user.getvIcon())) {
                vipView.setVisibility(View.VISIBLE);
                vipView.setData(user.getvIcon(), user.getvLink());
            } else {
                vipView.setVisibility(View.GONE);
            }

            // The three talent flags are gathered first because the icon styling depends on how
            // many of them are set together.
            boolean isInteractTalent = user.isTalent();
            boolean isReporter = user.isBooleanBreakNewsTalent();
            boolean isShareTalent = user.isBooleanShareTalent();

            // Only non-corporate users with at least one talent flag reach this call. In every
            // other case the talent icons are hidden.
            if ((isInteractTalent || isReporter || isShareTalent) && !user.getIsCorporate()) {
                //任一达人标签满足时非企业用户显示，企业用户不显示
                //然后根据各种情况设置图标
                updateTalentIcons(isInteractTalent, isReporter, isShareTalent);
            } else {
                updateTalentIcons(false, false, false);
            }

            // The ticket label appears only for status exactly 1; every other status hides it.
            if (user.getTicketStatus() == 1) {
                ticketLabelView.setVisibility(View.VISIBLE);
            } else {
                ticketLabelView.setVisibility(View.GONE);
            }

            // The hg image is always handed the icon value, but the spacer beside it shows only
            // when that value is non-empty.
            hgView.setImage(user.getHgIcon());
            whiteForHg.setVisibility(!TextUtils.isEmpty(user.getHgIcon())? View.VISIBLE : View.GONE);
        } else {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            vipView.setVisibility(View.GONE);
            ticketLabelView.setVisibility(View.GONE);
            hgView.setVisibility(View.GONE);
            whiteForHg.setVisibility(View.GONE);
            updateTalentIcons(false, false, false);
        }
    }

    /**
     * Each icon's visibility follows its own flag. The hover argument is true only when exactly
     * one flag is set; when none or several are set, every visible icon gets hover false. Example:
     * (true, false, true) shows interact and share with hover false and removes the reporter icon.
     */
    protected void updateTalentIcons(boolean isInteractTalent, boolean isReporter, boolean isShareTalent) {
        if ((isInteractTalent && !isReporter && !isShareTalent)
                || (!isInteractTalent && isReporter && !isShareTalent)
                || (!isInteractTalent && !isReporter && isShareTalent)
                ) {
            //仅一个满足
            if (isInteractTalent) {
                setInteractTalentVisible(true, true);
            } else {
                setInteractTalentVisible(false, false);
            }

            if (isReporter) {
                setReporterTalentVisible(true, true);
            } else {
                setReporterTalentVisible(false, false);
            }

            if (isShareTalent) {
                setShareTalentVisible(true, true);
            } else {
                setShareTalentVisible(false, false);
            }
        } else {
            //多于一个或都不满足
            if (isInteractTalent) {
                setInteractTalentVisible(true, false);
            } else {
                setInteractTalentVisible(false, false);
            }

            if (isReporter) {
                setReporterTalentVisible(true, false);
            } else {
                setReporterTalentVisible(false, false);
            }

            if (isShareTalent) {
                setShareTalentVisible(true, false);
            } else {
                setShareTalentVisible(false, false);
            }
        }
    }

    /**
     * Visible sets VISIBLE and loads the share drawable; not visible uses GONE so the icon takes
     * no space in the row.
     */
    private void setShareTalentVisible(boolean visible, boolean hover) {
        if (visible) {
            reporterView.getContext();
            shareView.setVisibility(View.VISIBLE);
            if (hover) {
                shareView.setImageResource(R.drawable.ico_share_talent2);
            } else {
                shareView.setImageResource(R.drawable.ico_share_talent2);
            }
        } else {
            shareView.setVisibility(View.GONE);
        }
    }

    /**
     * Same show-or-remove rule as the share icon, applied to the reporter icon.
     */
    private void setReporterTalentVisible(boolean visible, boolean hover) {
        if (visible) {
            reporterView.getContext();
            reporterView.setVisibility(View.VISIBLE);
            if (hover) {
                reporterView.setImageResource(R.drawable.ico_reporter_talent2);
            } else {
                reporterView.setImageResource(R.drawable.ico_reporter_talent2);
            }
        } else {
            reporterView.setVisibility(View.GONE);
        }
    }

    /**
     * Same show-or-remove rule, applied to the interact icon.
     */
    private void setInteractTalentVisible(boolean visible, boolean hover) {
        if (visible) {
            interactView.getContext();
            interactView.setVisibility(View.VISIBLE);
            if (hover) {
                interactView.setImageResource(R.drawable.ico_interact_talent2);
            } else {
                interactView.setImageResource(R.drawable.ico_interact_talent2);
            }
        } else {
            interactView.setVisibility(View.GONE);
        }
    }

}
