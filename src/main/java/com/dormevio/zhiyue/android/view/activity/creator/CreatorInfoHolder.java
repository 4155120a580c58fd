/*
 * Fills an already-inflated creator card with one user's profile data and wires its buttons. The
 * constructors run initView once to cache every child view, and then bindCreatorInfo (for a
 * UserInfo) or bindUser (for a User) sets the avatar, name, role, VIP or talent badges, gender
 * icon, help or skill line, address and contact buttons. Fields set while binding (article, user,
 * cardAtom, creatorUserId) are read later by the click listeners and by the tracking and chat
 * methods, each of which is handed this holder. setContactState must run before startPrivateChat,
 * because it is what resolves creatorUserId from cardAtom. Background work goes through
 * InterestTask and RefreshTask, whose callbacks also receive this holder.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketData;
import com.dormevio.zhiyue.android.eventdata.ArticleSourceInfo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.article.ArticleCreatorInfo;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.model.meta.user.HelpUser;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumNewActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleSecondHandActivity;
import com.dormevio.zhiyue.android.view.activity.chatting.ChattingLauncher;
import com.dormevio.zhiyue.android.view.task.ActionLogTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.task.EventReporter.ActionExtra;
import com.dormevio.zhiyue.android.view.task.EventReporter.ActionPage;
import com.dormevio.zhiyue.android.view.task.EventReporter.ActionSource;
import com.dormevio.zhiyue.android.view.task.EventReporter.ActionTarget;
import com.dormevio.zhiyue.android.view.task.EventReporter.EventSource;
import com.dormevio.zhiyue.android.view.widget.FollowButton;
import com.dormevio.zhiyue.android.view.widget.HgImageView;
import com.dormevio.zhiyue.android.view.widget.VImageView;

import io.rong.eventbus.EventBus;

/**
 * Keeps no list of its own; all state lives in the cached views and the fields filled by the bind
 * methods.
 */
public class CreatorInfoHolder {

    /**
     * Root of the card; every child lookup in initView and setUserInfoVisibility is a findViewById
     * on it.
     */
    private final View itemView;
    Context context;
    private RelativeLayout userInfoLayout;
    private FrameLayout creatorAvatarLayout;
    private ImageView creatorAvatar;
    private ImageView aciCountIcon;
    private ImageView reporterTalentIcon;
    private ImageView shareTalentIcon;
    private ImageView interactTalentIcon;
    private LinearLayout creatorLabelLayout;
    private LinearLayout helpLayout;
    private TextView creatorName;
    private TextView roleText;
    private TextView addressText;
    LinearLayout contactCreatorLayout;
    private TextView helpCountText;
    private TextView ticketLabel;
    View callCreatorView;// 监听创建者view
    private TextView callCreatorButton;
    FollowButton followButton;
    TextView exposeText;
    TextView interestedText;
    TextView sendMessageText;
    LinearLayout buttonContainer;
    RelativeLayout interestedLayout;

    MixFeedItemBvo mixFeedItemBvo;
    Article article;
    /**
     * Stays "0" unless setContactState finds a creator on cardAtom; setContactState hides both
     * contact views for "0", and startPrivateChat passes it as the chat target.
     */
    String creatorUserId = "0";
    /**
     * Null when the single-argument constructor is used, so getClipId returns "0",
     * startPrivateChat returns early and setContactState keeps creatorUserId at "0".
     */
    CardMetaAtom cardAtom;
    private VImageView vipIcon;
    private HgImageView hgIcon;
    private View whiteForHg;
    /**
     * Set only by bindCreatorInfo; showMessageView reads its user id and falls back to "" if
     * nothing was bound.
     */
    private UserInfo user;
    ZhiyueModel zhiyueModel;
    Listener listener;
    RedPacketData redPacketData;
    String tip;
    String userName;

    String unusedStringOne;
    String unusedStringTwo;

    /**
     * Package-private variant with no card atom or listener; zhiyueModel is fetched before
     * initView so later bind calls can use it.
     */
    CreatorInfoHolder(View view) {
        itemView = view;
        context = itemView.getContext();
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        initView();
    }

    /**
     * cardAtom and listener are assigned before initView, although initView itself only reads
     * itemView.
     */
    public CreatorInfoHolder(View view, CardMetaAtom curAtom, Listener listener) {
        itemView = view;
        context = itemView.getContext();
        cardAtom = curAtom;
        this.listener = listener;
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        initView();
    }

    public void setMixFeedItemBvo(MixFeedItemBvo item) {
        this.mixFeedItemBvo = item;
    }

    /**
     * Runs once per holder; a field stays null if the layout lacks that id, and only setHelpInfo
     * and clickCallButton null-check the views they touch.
     */
    private void initView() {
        userInfoLayout = itemView.findViewById(R.id.lay_user_info);
        creatorAvatarLayout = itemView.findViewById(R.id.lay_creatorAvatar);
        creatorAvatar = itemView.findViewById(R.id.creatorAvatar);
        aciCountIcon = itemView.findViewById(R.id.iv_aci_count);
        reporterTalentIcon = itemView.findViewById(R.id.reporter_talent);
        shareTalentIcon = itemView.findViewById(R.id.share_talent);
        interactTalentIcon = itemView.findViewById(R.id.interact_talent);
        creatorLabelLayout = itemView.findViewById(R.id.layout_label_of_creator);
        creatorName = itemView.findViewById(R.id.creatorName_and_gender);
        roleText = itemView.findViewById(R.id.tv_user_level_or_role);
        addressText = itemView.findViewById(R.id.address_creator_and_post_time);
        contactCreatorLayout = itemView.findViewById(R.id.layout_contact_creator);
        callCreatorView = itemView.findViewById(R.id.lay_call_creator);
        callCreatorButton = itemView.findViewById(R.id.btn_call_creator);
        followButton = itemView.findViewById(R.id.btn_follow_creator);
        helpCountText = itemView.findViewById(R.id.tv_aci_help_count);
        helpLayout = itemView.findViewById(R.id.ll_aci_help);
        ticketLabel = itemView.findViewById(R.id.tv_ticket_label);
        exposeText = itemView.findViewById(R.id.aci_tv_expose);
        buttonContainer = itemView.findViewById(R.id.aci_ll_btn_container);
        interestedLayout = itemView.findViewById(R.id.rela_interested);
        interestedText = itemView.findViewById(R.id.tv_interested);
        sendMessageText = itemView.findViewById(R.id.tv_send_message);
        vipIcon = itemView.findViewById(R.id.iv_aci_vip_v);
        hgIcon = itemView.findViewById(R.id.iv_aci_hg);
        whiteForHg = itemView.findViewById(R.id.white_for_hg);
    }

    /**
     * user is dereferenced at once, so it must be non-null; bigIcon picks a full-size avatar load
     * over a thumbnail.
     */
    public void bindCreatorInfo(Activity activity, boolean bigIcon, String sourceParams, UserInfo user, final ArticleCreatorInfo creatorInfo, final Article article) {

        this.article = article;
        this.user = user;
        String name = user.getName();
        String avatar = user.getAvatar();
        PortalRegion region = user.getRegion();
        String addr = user.getAddr();
        int level = user.getLevel();
        boolean isTalent = user.isTalent();
        boolean isReporter = user.isBooleanBreakNewsTalent();
        boolean isShare = user.isBooleanShareTalent();
        String roleName = user.getRoleTitle();
        int role = user.getRole();
        String gender = user.getGender();
        final int isFollowed = user.getFollowing();
        boolean isCorporate = user.getIsCorporate();

        // Picks one of three button states: the viewer's own post hides both button areas, a post
        // whose romeo flag is 1 shows the interested area, and anything else shows the normal
        // button container.
        if (zhiyueModel != null && user != null && !TextUtils.isEmpty(user.getUserId()) && zhiyueModel.isMe(user.getUserId())) {
            buttonContainer.setVisibility(View.GONE);
            interestedLayout.setVisibility(View.GONE);
        } else if (article != null && article.getRomeo() != null && article.getRomeo().getRomeoFlag() == 1) {
            // Worked values: a romeoInterested count of 0 or 1 shows "interested", 2 or 3 shows
            // "send message", and 4 or more falls back to the normal button container.
            if (article.getRomeo().getRomeoInterested() <= 1) {//感兴趣按钮
                buttonContainer.setVisibility(View.GONE);
                interestedLayout.setVisibility(View.VISIBLE);
                interestedText.setVisibility(View.VISIBLE);
                sendMessageText.setVisibility(View.GONE);
            } else if (article.getRomeo().getRomeoInterested() >= 2 && article.getRomeo().getRomeoInterested() <= 3) {//发消息按钮
                buttonContainer.setVisibility(View.GONE);
                interestedLayout.setVisibility(View.VISIBLE);
                interestedText.setVisibility(View.GONE);
                sendMessageText.setVisibility(View.VISIBLE);
            } else {
                buttonContainer.setVisibility(View.VISIBLE);
                interestedLayout.setVisibility(View.GONE);
            }
            // Both listeners are attached whenever the romeo flag is 1, even when neither text is
            // visible.
            interestedText.setOnClickListener(new UserInfoClickListener(this, activity, user));
            sendMessageText.setOnClickListener(new ClickDelegateListener(this, activity));
        } else {
            buttonContainer.setVisibility(View.VISIBLE);
            interestedLayout.setVisibility(View.GONE);
        }

        if (StringUtils.hasContent(avatar)) {
            if (bigIcon) {
                ImageLoader.getInstance().displayImageWithOptions(avatar, creatorAvatar, ImageLoader.getAvatarIos7Options());
            } else {
                ImageLoader.getInstance().displayThumbnailUrl(avatar, creatorAvatar, ImageLoader.getAvatarIos7Options());
            }
        } else {
            // An empty avatar loads a fixed drawable URI through the same loader, so the circular
            // avatar options still apply.
            ImageLoader.getInstance().displayThumbnailUrl("drawable://2131165937", creatorAvatar, ImageLoader.getAvatarIos7Options());
        }
        // An empty name leaves the TextView with whatever text it already held.
        if (StringUtils.hasContent(name)) {
            creatorName.setText(name);
        }
        // Both views are reset to GONE first, so only the branch chosen below can make the role
        // text visible.
        roleText.setVisibility(View.GONE);
        vipIcon.setVisibility(View.GONE);
        // Priority order is role title, then VIP icon, then (for non-corporate users only) talent
        // icons, then the level text. A corporate user with a role title shows the text only when
        // role is 1; for role 2 only the VIP data is set.
        if (StringUtils.hasContent(roleName)) {
            vipIcon.setData(user.getvIcon(), user.getvLink());
            if (!isCorporate || role == 1) {
                roleText.setVisibility(View.VISIBLE);
                roleText.setText(roleName);
            }
        } else if (!TextUtils.isEmpty(user.getvIcon())) {
            vipIcon.setData(user.getvIcon(), user.getvLink());
        } else if (!isCorporate) {
            if (isTalent || isReporter || isShare) {
                setTalentIcons(isTalent, isReporter, isShare);
            } else if (StringUtils.isBlank(roleName) && level != 0) {
                roleText.setVisibility(View.VISIBLE);
                roleText.setText(
                        StringUtils.hasContent(roleName) ? roleName
                                : String.format(itemView.getContext().getString(R.string.level_text), String.valueOf(level)));
            } else {
                roleText.setVisibility(View.GONE);
            }
        }
        // Resolves creatorUserId and attaches the contact, call and follow listeners before the
        // remaining labels are set.
        setContactState(activity, creatorInfo, isFollowed);
        setSex(gender);

        // Only a ticket status of exactly 1 shows the ticket label.
        if (user.getTicketStatus() == 1) {
            ticketLabel.setVisibility(View.VISIBLE);
        } else {
            ticketLabel.setVisibility(View.GONE);
        }

        setHelpInfo(user, user.getSkillDesc());
        // The address line is set only when there is no skill description and no help count
        // (helpUser missing or its count 0), so the help line and the address do not both get
        // filled.
        if (TextUtils.isEmpty(user.getSkillDesc()) && (user.getHelpUser() == null || user.getHelpUser().getHelpCnt() == 0)) {
            setAddress(region, addr, user.getCreateTime(), user.getBigcityAreaName());
        }
        hgIcon.setImage(user.getHgIcon());
        // The white spacer behind the hg icon is shown exactly when the icon string is non-empty.
        whiteForHg.setVisibility(TextUtils.isEmpty(user.getHgIcon()) ? View.GONE : View.VISIBLE);

    }

    /**
     * Starts an InterestTask for the given user; InterestCallback receives this holder so it can
     * update these views when the task returns.
     */
    final void requestUserState(String userId, int type) {
        InterestTask interestTask = new InterestTask(this, userId, type);
        interestTask.setCallback(new InterestCallback(this)).execute();
    }


    /**
     * Hides the contact layout first so the expose button takes its place in the card.
     */
    public void showExposeButton(int refreshState, String itemId) {
        contactCreatorLayout.setVisibility(View.GONE);
        setExposeState(exposeText, refreshState, itemId);

    }

    /**
     * State 1 gives a blue, clickable "点我曝光" button; state 2 gives a grey "已曝光" with its listener
     * cleared so taps do nothing; any other value hides the button.
     */
    void setExposeState(TextView exposeText, int refreshState, String itemId) {

        if (refreshState == 1) {
            exposeText.setVisibility(View.VISIBLE);
            exposeText.setText("点我曝光");
            exposeText.setTextColor(Color.parseColor("#1283FF"));
            exposeText.setBackgroundResource(R.drawable.shape_ticket_btn_expose_blue);
            exposeText.setOnClickListener(new StatClickListener(this, itemId, exposeText));


        } else if (refreshState == 2) {
            exposeText.setVisibility(View.VISIBLE);
            exposeText.setText("已曝光");
            exposeText.setTextColor(Color.parseColor("#999999"));
            exposeText.setBackgroundResource(R.drawable.shape_ticket_btn_expose_gray);
            exposeText.setOnClickListener(null);
        } else {
            exposeText.setVisibility(View.GONE);
        }
    }

    /**
     * Runs a RefreshTask for the item; ExposeCallback receives this holder and the TextView so the
     * result can be shown on that button.
     */
    protected void refreshBizInfo(String itemId, final TextView textView) {

        Logger.debug("ArticleCreatorInfoView", " bizRefresh  itemId : " + itemId);

        new RefreshTask(this, itemId)
                .setCallback(new ExposeCallback(this, textView))
                .execute();
    }

    /**
     * The first condition is true when exactly one flag is set, and that icon is then shown with
     * isSolo true. With two or three flags set, each one is shown with isSolo false; for example
     * isTalent and isShare show the interact and share icons and hide the reporter icon.
     */
    private void setTalentIcons(boolean isTalent, boolean isReporter, boolean isShare) {

        if ((isTalent && !isReporter && !isShare)
                || (!isTalent && isReporter && !isShare)
                || (!isTalent && !isReporter && isShare)) {
            if (isTalent) {
                setInteractTalent(true, true);
            } else {
                setInteractTalent(false, false);
            }
            if (isReporter) {
                setReporterTalent(true, true);
            } else {
                setReporterTalent(false, false);
            }
            if (isShare) {
                setShareTalent(true, true);
            } else {
                setShareTalent(false, false);
            }
        } else {
            if (isTalent) {
                setInteractTalent(true, false);
            } else {
                setInteractTalent(false, false);
            }
            if (isReporter) {
                setReporterTalent(true, false);
            } else {
                setReporterTalent(false, false);
            }
            if (isShare) {
                setShareTalent(true, false);
            } else {
                setShareTalent(false, false);
            }
        }

    }

    /**
     * A false isTalent hides the share icon; otherwise it is shown with ico_share_talent2 whatever
     * isSolo is.
     */
    private void setShareTalent(boolean isTalent, boolean isSolo) {
        if (isTalent) {
            shareTalentIcon.setVisibility(View.VISIBLE);
            if (isSolo) {
                shareTalentIcon.setImageResource(R.drawable.ico_share_talent2);
            } else {
                shareTalentIcon.setImageResource(R.drawable.ico_share_talent2);
            }
        } else {
            shareTalentIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as setShareTalent for the reporter icon, using ico_reporter_talent2.
     */
    private void setReporterTalent(boolean isTalent, boolean isSolo) {
        if (isTalent) {
            reporterTalentIcon.setVisibility(View.VISIBLE);
            if (isSolo) {
                reporterTalentIcon.setImageResource(R.drawable.ico_reporter_talent2);
            } else {
                reporterTalentIcon.setImageResource(R.drawable.ico_reporter_talent2);
            }
        } else {
            reporterTalentIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern for the interact icon, using ico_interact_talent2.
     */
    private void setInteractTalent(boolean isTalent, boolean isSolo) {
        if (isTalent) {
            interactTalentIcon.setVisibility(View.VISIBLE);
            if (isSolo) {
                interactTalentIcon.setImageResource(R.drawable.ico_interact_talent2);
            } else {
                interactTalentIcon.setImageResource(R.drawable.ico_interact_talent2);
            }
        } else {
            interactTalentIcon.setVisibility(View.GONE);
        }
    }

    /**
     * "1" puts the male icon right of the name and "2" the female icon, while an empty value
     * clears all drawables; any other non-empty value leaves the previous drawable in place.
     */
    private void setSex(String sex) {
        if (StringUtils.hasContent(sex)) {
            if (StringUtils.equals(sex, "1")) {
                creatorName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_male, 0);
            } else if (StringUtils.equals(sex, "2")) {
                creatorName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_female, 0);
            }
        } else {
            creatorName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public void setAddress(PortalRegion region, String address, long createTime, String bigcityArea) {
        String time = "";
        // A failed date format is swallowed and leaves time as "", so the joined text then shows
        // no date.
        try {
            time = DateUtils.formatDate(createTime);
        } catch (Exception ex) {
        }

        // In city mode the big-city area name is shown; without it, a non-zero createTime shows
        // the joined-circle text with the date, and createTime 0 hides the line.
        if (zhiyueModel.isCity()) {
            if (TextUtils.isEmpty(bigcityArea)) {
                if (createTime == 0) {
                    addressText.setVisibility(View.GONE);
                } else {
                    addressText.setText("已加入生活圈" + time);
                    addressText.setVisibility(View.VISIBLE);
                }
            } else {
                // Texts longer than five characters become four characters plus "... ", so
                // "ABCDEF" shows "ABCD... " while a five-character "ABCDE" is shown whole.
                if (bigcityArea.length() > 5) {
                    addressText.setText(bigcityArea.substring(0, 4) + "... ");
                    addressText.setVisibility(View.VISIBLE);
                } else {
                    addressText.setText(bigcityArea);
                    addressText.setVisibility(View.VISIBLE);
                }
            }

        } else {

            if (region != null && StringUtils.hasContent(region.getName())) {
                String regionname = "";
                regionname += region.getName();
                // A real region name is joined to the address with "-", while the two placeholder
                // names ("未选地区", "未选小区") are replaced by the address alone.
                if (!"未选地区".equals(regionname) && !"未选小区".equals(regionname)) {
                    regionname += "-" + address;
                } else {
                    regionname = address;
                }
                // If the placeholder branch copied a null address, this turns it into "" so the
                // length() check below cannot throw.
                regionname = TextUtils.isEmpty(regionname) ? "" : regionname;
                if (regionname.length() > 5) {
                    String text = regionname.substring(0, 4);
                    addressText.setText(text + "... ");
                    addressText.setVisibility(View.VISIBLE);
                } else {
                    addressText.setText(regionname);
                    addressText.setVisibility(View.VISIBLE);
                }
            } else {
                // With no usable region, the same joined-circle date text as city mode is shown,
                // or the line is hidden when createTime is 0.
                if (createTime == 0) {
                    addressText.setVisibility(View.GONE);
                } else {
                    addressText.setText("已加入生活圈" + time);
                    addressText.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    /**
     * Contact buttons are hidden in the forum and second-hand detail activities, for the viewer's
     * own posts and when no creator id was found ("0"). Otherwise isFollowed 0 shows the contact
     * (follow) layout and any other value shows the call view.
     */
    public void setContactState(Activity activity, ArticleCreatorInfo creatorInfo, int isFollowed) {
        if (cardAtom != null && cardAtom.getArticle() != null && cardAtom.getArticle().getCreator() != null) {
            creatorUserId = cardAtom.getArticle().getCreator().getUserId();
        }
        if (activity instanceof ArticleForumNewActivity
                || activity instanceof ArticleSecondHandActivity
                || StringUtils.equals(creatorUserId, zhiyueModel.getUserId())
                || StringUtils.equals(creatorUserId, "0")) { // 自己的帖子或者游客不显示联系按钮
            callCreatorView.setVisibility(View.GONE);
            contactCreatorLayout.setVisibility(View.GONE);
        } else {
            if (isFollowed == 0) {
                // 未关注者
                contactCreatorLayout.setVisibility(View.VISIBLE);
                callCreatorView.setVisibility(View.GONE);
            } else {
                // 已关注
                callCreatorView.setVisibility(View.VISIBLE);
                contactCreatorLayout.setVisibility(View.GONE);
            }
        }
        // enrollUrl stays null when cardAtom or its article is missing.
        String enrollUrl = (cardAtom != null && cardAtom.getArticle() != null) ? cardAtom.getArticle().getEnrollUrl() : null;
        // All three listeners are attached on every call, even when their views were just hidden;
        // enrollUrl may be null here.
        callCreatorView.setOnClickListener(new MessageClickListener(this, activity, enrollUrl, creatorInfo));

        callCreatorButton.setOnClickListener(new DelegateClickListener(this));
        followButton.setOnClickListener(new FollowClickListener(this, activity));
    }

    /**
     * Logs a click from the detail page with source CLICK_FOLLOW, using getClipId so the clip id
     * is never null or empty.
     */
    final void trackClipClick(String creatorId) {
        // 发送clip相关log
        new EventReporter().logClickEvent(EventSource.ITEM, "", ActionPage.DETAIL, "", getClipId(), ActionSource.CLICK_FOLLOW, "", creatorId);
    }

    /**
     * Reads this.article, which is set by bindCreatorInfo, not the card's article. It logs only
     * when the article has job info, with page CORP when the current user's occupation is 2 and
     * RESUME otherwise, and an item id of the job id plus "_top".
     */
    private void trackJobClick(String creatorId) {
        if (article != null && article.getJobInfo() != null) {
            String curType = (ZhiyueApplication.getInstance().getZhiyueModel().getUser().getOccupation() == 2 ? ActionPage.CORP : ActionPage.RESUME);
            // 招聘
            new EventReporter().logClickEvent(EventSource.NEW_JOB, "", curType, ActionTarget.CHAT, article.getJobInfo().getJobId() + "_top",
                    ActionSource.CLICK_MSG, ActionExtra.DETAIL, creatorId);
        }

    }

    /**
     * Needs a card article with a creator; it sends creatorUserId as the chat target, so
     * setContactState must have filled it first or the chat opens for "0".
     */
    final void startPrivateChat(Activity activity) {
        if (cardAtom == null || cardAtom.getArticle() == null || cardAtom.getArticle().getCreator() == null) {
            return;
        }

        // The clip id comes from the clip meta when present, else "0"; a romeo-flagged article
        // overrides it with "19".
        String clipIds = "0";
        if (cardAtom.getClip() != null && cardAtom.getClip().getMeta() != null) {
            clipIds = String.valueOf(cardAtom.getClip().getMeta());
        }

        if (cardAtom.getArticle().getRomeo() != null && cardAtom.getArticle().getRomeo().getRomeoFlag() == 1) {
            clipIds = "19";
        }
        // After the job-click log it records stats, opens the private chat, logs the action for
        // the creator and then reports the CPC state, in that order.
        trackJobClick(creatorUserId);
        StatisticalUtil.openTalkWithTarget(creatorUserId, "article", cardAtom.getArticle().getItemId());
        ChattingLauncher.startPrivateChatting(activity, creatorUserId, cardAtom.getArticle().getCreator().getName(), cardAtom.getArticle().getItemId(), clipIds);
        new ActionLogTask(ZhiyueApplication.getInstance()).logAction(cardAtom.getArticle().getCreater(), null);
        postCpcState(activity);

    }

    //cpc曝光
    public void postCpcState(Activity context) {
        try {
            // Reads the sticky ArticleSourceInfo from EventBus; any exception in this method is
            // logged and not rethrown.
            ArticleSourceInfo cpcParameters = EventBus.getDefault().getStickyEvent(ArticleSourceInfo.class);
            if (cpcParameters != null) {
                Logger.debug("ArticleCreatorInfoView", "postCpcState cpcParameters  AdId : " + cpcParameters.getAdId() + "   ArticleId: " + cpcParameters.getArticleId() + "    ItemId: " + cpcParameters.getItemId());
            } else {
                Logger.debug("ArticleCreatorInfoView", "postCpcState cpcParameters is null");
            }

            if (cpcParameters == null || cardAtom.getArticle() == null) {
                Logger.debug("ArticleCreatorInfoView", "postCpcState cpcParameters or replyMeta is null ");
                return;
            }
            Logger.debug("ArticleCreatorInfoView", "postCpcState curAtom  ArticleId: " + cardAtom.getArticle().getId() + "    ItemId: " + cardAtom.getArticle().getItemId());
            // Reports only when the sticky event belongs to this card's item, passing "2" and
            // "article" to dataCpcState with a new CallbackOk.
            if (cardAtom.getArticle().getItemId().equals(cpcParameters.getItemId())) {
                zhiyueModel.dataCpcState(context, cpcParameters.getAdId(), cpcParameters.getClipId(), "2", "article", new com.okhttplib.callback.CallbackOk<>());
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ArticleCreatorInfoView", "postCpcState error ", e);
        }
    }

    /**
     * Returns "0" when cardAtom, its article or the clip id is missing or empty, so callers always
     * get a non-empty id.
     */
    public String getClipId() {
        if (cardAtom == null) {
            return "0";
        }

        Article article = cardAtom.getArticle();
        if (article == null) {
            return "0";
        }

        String clipId = article.getClipId();
        if (TextUtils.isEmpty(clipId)) {
            return "0";
        }

        return clipId;
    }

    /**
     * Switches the card to its followed state and ends the follow button's loading indicator.
     */
    public void showCallView() {
        callCreatorView.setVisibility(View.VISIBLE);
        contactCreatorLayout.setVisibility(View.GONE);
        followButton.setLoading(false);
    }

    /**
     * Swaps "interested" for "send message" and then asks for the user state with type 0; an
     * unbound holder sends an empty user id.
     */
    public void showMessageView() {

        interestedText.setVisibility(View.GONE);
        sendMessageText.setVisibility(View.VISIBLE);
        String userId = (user != null ? user.getUserId() : "");
        requestUserState(userId, 0);
    }

    /**
     * A lighter variant of bindCreatorInfo for a User. It returns at once on null and always loads
     * a thumbnail. It shows the role title whenever it has content, applies the VIP, talent and
     * level chain without a corporate check, and leaves the contact buttons, ticket label and hg
     * icon as they were.
     */
    void bindUser(Activity activity, User user, final String mid) {
        if (user == null) {
            return;
        }
        String name = user.getName();
        String avatar = user.getAvatar();
        PortalRegion region = user.getRegion();
        String addr = user.getAddr();
        int level = user.getLevel();
        boolean isTalent = user.isTalent();
        boolean isReporter = user.isBooleanBreakNewsTalent();
        boolean isShare = user.isBooleanShareTalent();
        String roleName = user.getRoleTitle();
        String gender = user.getGender();

        if (StringUtils.hasContent(avatar)) {
            ImageLoader.getInstance().displayThumbnailUrl(avatar, creatorAvatar, ImageLoader.getAvatarIos7Options());
        } else {
            ImageLoader.getInstance().displayThumbnailUrl("drawable://2131165937", creatorAvatar, ImageLoader.getAvatarIos7Options());
        }
        // Unlike bindCreatorInfo, the name is set even when empty.
        creatorName.setText(name);
        roleText.setVisibility(View.GONE);
        vipIcon.setVisibility(View.GONE);
        if (StringUtils.hasContent(roleName)) {
            roleText.setVisibility(View.VISIBLE);
            roleText.setText(roleName);
        }
        if (!TextUtils.isEmpty(user.getvIcon())) {
            vipIcon.setData(user.getvIcon(), user.getvLink());
        } else if (isTalent || isReporter || isShare) {
            setTalentIcons(isTalent, isReporter, isShare);
        } else if (StringUtils.isBlank(roleName) && level != 0) {
            roleText.setVisibility(View.VISIBLE);
            roleText.setText(
                    StringUtils.hasContent(roleName) ? roleName
                            : String.format(itemView.getContext().getString(R.string.level_text), String.valueOf(level)));
        }

        setSex(gender);
        // setHelpInfo takes a UserInfo, so the User is wrapped in a new one.
        setHelpInfo(new UserInfo(user), user.getSkillDesc());
        if (TextUtils.isEmpty(user.getSkillDesc()) && (user.getHelpUser() == null || user.getHelpUser().getHelpCnt() == 0)) {
            setAddress(region, addr, user.getCreateTime(), user.getBigcityAreaName());
        }
    }


    /**
     * Stores the red-packet data and sets the follow button to type 1.
     */
    public void setRedPacketData(RedPacketData redPacketData) {
        this.redPacketData = redPacketData;
        followButton.setType(1);
    }

    /**
     * A non-empty vContent wins: it is shown with the "认证身份：" prefix in the district colour, the
     * help icon is hidden and the method returns. Otherwise the help layout is hidden when there
     * is no skill description and the help count is missing or not above zero.
     */
    private void setHelpInfo(UserInfo user, final String skillDesc) {

        String helpContent = user.getvContent();
        if (!TextUtils.isEmpty(helpContent)) {
            helpCountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            helpCountText.setTextColor(context.getResources().getColor(com.dormevio.zhiyue.android.R.color.iOS7_h0__district));
            helpCountText.setText("认证身份：" + helpContent);
            helpCountText.setVisibility(View.VISIBLE);
            aciCountIcon.setVisibility(View.GONE);
            helpLayout.setVisibility(View.VISIBLE);
            return;
        }

        HelpUser helpUser = user.getHelpUser();

        if (!StringUtils.hasContent(skillDesc) && (helpUser == null || helpUser.getHelpCnt() <= 0)) {
            if (helpLayout != null) {
                helpLayout.setVisibility(View.GONE);
            }
        } else {
            if (helpLayout != null) {
                helpLayout.setVisibility(View.VISIBLE);
            }
            if (helpCountText != null) {
                if (StringUtils.hasContent(skillDesc)) {
                    helpCountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    helpCountText.setTextColor(context.getResources().getColor(com.dormevio.zhiyue.android.R.color.iOS7_a));
                    // Descriptions longer than 12 characters are cut to 9 plus "...", so a
                    // 15-character text shows as 12 characters; lengths up to 12 show whole.
                    if (skillDesc.length() > 12) {
                        helpCountText.setText(skillDesc.substring(0, 9) + "...");
                    } else {
                        helpCountText.setText(skillDesc);
                    }
                    aciCountIcon.setVisibility(View.GONE);
                } else {
                    // Reaching this branch means skillDesc is empty, so helpUser is non-null with
                    // a count above zero and it is safe to read here.
                    aciCountIcon.setVisibility(View.VISIBLE);
                    helpCountText.setTextColor(context.getResources().getColor(com.dormevio.zhiyue.android.R.color.iOS7_h0__district));
                    helpCountText.setText(String.format(context
                            .getString(R.string.article_owner_help_count), "" + helpUser.getHelpCnt()));
                }


            }
        }
    }

    /**
     * Fires the call button's DelegateClickListener from code, just as a tap would.
     */
    public void clickCallButton() {
        if (callCreatorButton != null) {
            callCreatorButton.performClick();
        }
    }

    /**
     * type must be a View visibility constant; the view is looked up again by id here instead of
     * using userInfoLayout.
     */
    public void setUserInfoVisibility(int type) {
        if (itemView != null && itemView.findViewById(R.id.lay_user_info) != null) {
            itemView.findViewById(R.id.lay_user_info).setVisibility(type);
        }
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * Callback supplied through the three-argument constructor and kept in listener.
     */
    public interface Listener {
        void onAction();
    }
}
