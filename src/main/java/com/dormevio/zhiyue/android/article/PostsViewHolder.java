/*
 * Binds one mixed-feed article to a post row: the title with an optional image or text tag, one
 * preview image or video cover with an image-count badge, the address, the comment-box hint,
 * counters, admin controls, an optional vote web page and the creator header. The constructor
 * looks up the views once and fixes isCorporateHome from the hosting activity's class.
 * onFeedItemAction fills the views for each item, calls bindSummary, bindShareBar, bindCounters
 * and bindStats in that order, and installs a PostClickListener. That listener later reads
 * isCorporateHome, isMe, userid and currentUserId and calls back into reportClipClick.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.ClipInfo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.api.model.meta.VideoBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.CommentPlaceholder;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.ViewContexts;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.JsWebView;
import com.dormevio.zhiyue.android.view.widget.LinkBarController;

import java.math.BigDecimal;
import java.util.List;

public class PostsViewHolder extends BaseFeedViewHolder {
    protected View actionLayout2;//分割线下边的部分
    protected View newMsgLayout;//新消息栏
    protected View editLayout;
    protected TextView msgCountView;
    protected TextView agreeCountView;
    protected TextView shareCountView;
    protected ImageView shareIcon;//分享图标
    protected TextView editText;
    protected ImageView frontIcon;
    protected ImageView agreeIcon;
    //分享标签对应下的分割线、曝光数栏、曝光度标签view
    protected View newMsgBar;
    protected View exposeLine;
    protected TextView exposeNumView;
    protected ImageView adminIcon;
    private FrameLayout imagesLayout;//上面的图片布局
    private LinearLayout imageCountLayout;//右下角的标签
    private TextView imageCountText;//右下角的图片数量
    private ImageView firstImage;
    private ImageView videoIcon;//视频图标
    private ImageView titleFlagIcon;
    private TextView titleFlagText;//标题左面的文字栏


    /**
     * Application singleton, looked up again on every bind and used only to reach the ZhiyueModel.
     */
    private ZhiyueApplication application;
    /**
     * Both ids are read by PostClickListener for corporate clip reports; currentUserId is the
     * logged-in user's id and is set only when the model and the article's creator both exist.
     */
    String userid, currentUserId;
    ZhiyueModel zhiyueModel;


    /**
     * Fixed at construction and true only when both newMsgBar and the inherited actionLayout3 are
     * hosted by CorporateHomeActivity.
     */
    boolean isCorporateHome;
    /**
     * Whether the article's creator is the logged-in user; assigned only when the model and
     * creator exist, so otherwise it keeps the value from an earlier bind.
     */
    boolean isMe;

    public PostsViewHolder(View view) {
        super(view);
        //1、头部
        timeText = (TextView) view.findViewById(R.id.tv_lilp_posts_title);//头内容的标题
        summaryText = (TextView) view.findViewById(R.id.tv_lilp_posts_content);//头部摘要
        moreText = (TextView) view.findViewById(R.id.tv_lilp_posts_more);//全文的布局
        linkLayout = (RelativeLayout) view.findViewById(R.id.rl_lilp_link_bar);//带有图标的布局
        webView = (JsWebView) view.findViewById(R.id.vote_web);//投票webView:
        // The link bar controller wraps linkLayout and is created once per holder.
        linkView = new LinkBarController(view.getContext(), linkLayout);

        //2、中间内容部分
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_lilp_picslayout_parent);//图片父布局
        footerLayout = (LinearLayout) view.findViewById(R.id.lin_location);//最下面的标签
        titleText = (TextView) view.findViewById(R.id.text_location);//右面标签的标题


        //3、底部新消息栏
        actionLayout2 = view.findViewById(R.id.ll_lilff_action);//分割线以下的布局内容
        newMsgLayout = view.findViewById(R.id.ll_lils_new_msg);//消息栏部分
        editLayout = view.findViewById(R.id.fl_lils_edit);//消息部分的编辑框部分
        msgCountView = (TextView) view.findViewById(R.id.tv_lils_msg_count);//评论项
        agreeCountView = (TextView) view.findViewById(R.id.tv_lils_zan_count);//点赞数
        shareCountView = (TextView) view.findViewById(R.id.tv_lils_share_count);//分享数
        shareIcon = (ImageView) view.findViewById(R.id.tv_lils_share);//分享图标
        editText = (TextView) view.findViewById(R.id.tv_lils_edit);
        frontIcon = (ImageView) view.findViewById(R.id.iv_lils_frontIcon);
        agreeIcon = (ImageView) view.findViewById(R.id.tv_lils_zan);//点赞icon
        //分享标签对应下的分割线、曝光数栏、曝光度标签view
        newMsgBar = view.findViewById(R.id.ll_lils_newMsg);
        exposeLine = view.findViewById(R.id.line_lilhu_expose_num);
        exposeNumView = (TextView) view.findViewById(R.id.tv_lilhu_expose_num);
        adminIcon = (ImageView) view.findViewById(R.id.iv_my_feed_item_admin);

//中间右面图片显示部分
        imagesLayout = (FrameLayout) view.findViewById(R.id.mpv_ll_images);//父容器
        imageCountLayout = (LinearLayout) view.findViewById(R.id.mpv_ll_image_count);//图片张数标签
        imageCountText = (TextView) view.findViewById(R.id.mpv_tv_images_count);//右面的图片张数
        firstImage = (ImageView) view.findViewById(R.id.mpv_riv_1);//显示图片的部分
        videoIcon = (ImageView) view.findViewById(R.id.iv_mpv_video);//视频图标
        titleFlagIcon = (ImageView) view.findViewById(R.id.mpv_iv_title_flag);
        titleFlagText = (TextView) view.findViewById(R.id.mpv_tv_title_flag_left);//标题左面的文字栏

        //判断两个view是否都位于企业主页
        Activity context_newMsBar = ViewContexts.findActivity(newMsgBar);
        Activity context_actionLayout3 = ViewContexts.findActivity(actionLayout3);
        String contextName_newMsBar = context_newMsBar.toString();
        // Relies on toString having Object's default form "className@hash", so the text before "@"
        // is the fully qualified class name; without an "@" indexOf gives -1 and substring throws.
        String activityName_newMsBar = contextName_newMsBar.substring(0, contextName_newMsBar.indexOf("@"));
        String contextName_actionLayout3 = context_actionLayout3.toString();
        String activityName_actionLayout3 = contextName_actionLayout3.substring(0, contextName_actionLayout3.indexOf("@"));
        // Matching is by exact fully qualified class name, so a subclass of the corporate activity
        // would not count.
        if ( activityName_newMsBar.equals("com.dormevio.zhiyue.android.view.activity.corporate.CorporateHomeActivity")
                && activityName_actionLayout3.equals("com.dormevio.zhiyue.android.view.activity.corporate.CorporateHomeActivity")) {
            isCorporateHome = true;
        } else {
            isCorporateHome = false;
        }
    }

    @Override
    public void onFeedItemAction(Context context, MixFeedItemBvo bvo, User user) {
        Logger.debug("PostsViewHolder","setData is called");
        super.onFeedItemAction(context, bvo, user);

        article = bvo.getArticle();
        if (article == null) {
            return;
        }
        //关于自己的处理
        application = ZhiyueApplication.getInstance();
        if (application != null) {
            zhiyueModel = application.getZhiyueModel();
        }
        // With a model and a creator present, the new-message bar is shown and the lower action
        // layout hidden; without them both keep their previous visibility.
        if (zhiyueModel != null) {
            if (article.getCreator() != null) {
                currentUserId = zhiyueModel.getUserId();
                isMe = zhiyueModel.isMe(article.getCreator().getUserId());
                newMsgBar.setVisibility(View.VISIBLE);
                actionLayout2.setVisibility(View.GONE);
            }
        }

        List<ArticleBvo.TitleTag> titleTags = article.getTitleTags();
        // Only the first tag is used, and a tag whose at value is 2 is handled like no tag. An
        // image tag takes priority over a named tag.
        if (titleTags != null && titleTags.size() > 0 && titleTags.get(0) != null && titleTags.get(0).getAt() != 2) {
            ArticleBvo.TitleTag titleTag = titleTags.get(0);
            if (StringUtils.hasContent(titleTag.getImageId())) {
                titleFlagText.setVisibility(View.GONE);
                titleFlagIcon.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImageSized(titleFlagIcon, titleTag.getImageId(), DisplayUtils.dp2px(context, titleTag.getImageWidth()), DisplayUtils.dp2px(context, titleTag.getImageHeight()));

                RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) titleFlagIcon.getLayoutParams();
                // The icon width follows the tag's aspect ratio at the layout height; a 40x20 tag
                // in a 30 px high slot becomes 60 px wide, and the title is indented by that width
                // plus 2 dp so its text starts after the icon.
                float imageWidth = Float.valueOf(titleTag.getImageWidth());
                float imageHeight = Float.valueOf(titleTag.getImageHeight());
                imageParams.width = (int) (imageWidth/imageHeight * imageParams.height);

                final float paddingJgan = 2.0F;
                ViewUtils.setTextIndentPx(timeText, article.getTitle(), imageParams.width + DisplayUtils.dp2px(context, paddingJgan));
            } else if (StringUtils.hasContent(titleTag.getName())){
                String color = titleTag.getColor();
                String backgroundColor = titleTag.getBgcolor();
                String titleTagName = titleTag.getName();
                // The "0x" prefix is stripped so the hex parses; "0xff3300" becomes "ff3300", and
                // the OR below forces full opacity, giving 0xffff3300.
                color = color.replace("0x", "");
                if (StringUtils.hasContent(backgroundColor)) {
                    backgroundColor = backgroundColor.replace("0x", "");
                }
                titleFlagText.setVisibility(View.INVISIBLE);
                titleFlagText.setText(titleTagName);
                // The title is indented by the tag name's length in characters, leaving room for
                // the overlaid label.
                ViewUtils.setIndentedText(timeText, article.getTitle(), titleTagName.length());

                int colorInt = Integer.parseInt(color, 16) | 0xff000000;
                titleFlagText.setTextColor(colorInt);
                GradientDrawable bg = new GradientDrawable();
                if (StringUtils.hasContent(backgroundColor)) {
                    // Parsed as a long and then narrowed, so an eight-digit value such as
                    // "ffeeeeee" keeps its alpha byte instead of overflowing Integer.parseInt.
                    int bgColor = (int) Long.parseLong(backgroundColor, 16);
                    bg.setColor(bgColor);
                } else {
                    bg.setColor(0xffffffff);
                }
                bg.setCornerRadius(DisplayUtils.dp2px(context, 1.0F));
                bg.setStroke(DisplayUtils.dp2px(context, 1.0F), colorInt);
                // The whole label background, fill and stroke, is drawn at alpha 0x99 out of 255,
                // about 60 percent.
                bg.setAlpha(0x99);

                titleFlagText.setBackground(bg);
                titleFlagText.setVisibility(View.VISIBLE);
                titleFlagIcon.setVisibility(View.GONE);
            } else {
                titleFlagIcon.setVisibility(View.GONE);
                titleFlagText.setVisibility(View.GONE);
                timeText.setText(article.getTitle());
            }
        } else {
            titleFlagIcon.setVisibility(View.GONE);
            titleFlagText.setVisibility(View.GONE);
            timeText.setText(article.getTitle());
        }

        // Only the first video counts, so videoCount is 0 or 1 and its cover becomes the preview.
        String videoImage = null;
        int videoCount = 0;
        List<VideoBvo> videos = article.getVideos();
        if (videos != null && videos.size() > 0 && null != videos.get(0)) {
            videoImage = videos.get(0).getImage();
            videoCount = 1;
        }

        // The preview area is hidden only when the article has no imageId, no imageIds, no link
        // image and no video.
        if (!StringUtils.hasContent(article.getImageId())&& (article.getImageIds() == null || article.getImageIds().size()<=0)&&(article.getItemLink()==null||!StringUtils.hasContent(article.getItemLink().getLinkImg()))&&videoCount==0) {
            imagesLayout.setVisibility(View.GONE);
        } else {
            imagesLayout.setVisibility(View.VISIBLE);
            // With a video, firstImage is left for the video cover loaded further down.
            if (videoCount == 0) {
                // Image source priority: imageId, then the first of imageIds, then the link bar's
                // image.
                if (StringUtils.hasContent(article.getImageId())) {
                    ImageLoader.getInstance().displayImageUrlLarge(article.getImageId(), firstImage, ImageLoader.getSquareOptions());
                } else if (article.getImageIds() != null && article.getImageIds().size() > 0) {
                    ImageLoader.getInstance().displayImageUrlLarge(article.getImageIds().get(0), firstImage, ImageLoader.getSquareOptions());
                } else {
                    ImageLoader.getInstance().displayImageWithOptions(article.getItemLink().getLinkImg(), firstImage, ImageLoader.getSquareOptions());
                }
            }
            // The count comes from imageIds alone. The badge shows only for more than one image
            // and no video; three images give "3" visibly, while one image leaves it INVISIBLE, so
            // it keeps its space.
            int imageCount = article.getImageIds() == null ? 0 : article.getImageIds().size();
            imageCountText.setText(String.valueOf(imageCount));
            if (imageCount > 1) {
                imageCountLayout.setVisibility(videoCount == 0 ? View.VISIBLE : View.GONE);
            } else {
                imageCountLayout.setVisibility(View.INVISIBLE);
            }
            imagesLayout.setVisibility(View.VISIBLE);
            summaryText.setMinLines(2);
            // measure(0, 0) passes UNSPECIFIED specs, so the layout computes its wrap-content size
            // for the new content.
            imagesLayout.measure(0, 0);//重新测量imagesLayout的宽和高
        }

        // The video cover is requested at 85x85 dp and replaces whatever firstImage showed.
        if (StringUtils.hasContent(videoImage)) {
            videoIcon.setVisibility(View.VISIBLE);//判断有无video图片展示了
            ImageLoader.getInstance().displayImageSizedCore(firstImage, videoImage, DisplayUtils.dp2px(context, 85.0F), DisplayUtils.dp2px(context, 85.0F), null, ImageLoader.getSquareOptions());
        } else {
            videoIcon.setVisibility(View.GONE);
        }
        frontIcon.setVisibility(View.VISIBLE);
        frontIcon.setImageResource(R.drawable.icon_input_place);
        editText.setText("写评论...");
        moreText.setVisibility(View.GONE);

        //取得地址
        Logger.debug("获取到的定位",article.getAddress()+"");
        // TextUtils.isEmpty also treats null as empty, so the footer is hidden for a null or empty
        // address.
        if (article.getAddress() == null || TextUtils.isEmpty(article.getAddress())) {
            footerLayout.setVisibility(View.GONE);
        } else {
            footerLayout.setVisibility(View.VISIBLE);
            titleText.setText(article.getAddress());
        }

        // Order matters. bindCounters overrides the comment-box defaults above.
        bindSummary(article, context);
        bindShareBar(context);
        bindCounters(context);
        bindStats(context, bvo);
        Logger.debug("SubjectArticleMyViewHolder:", "获取的VoteUrl:" + article.getVoteUrl() + "  所在文章是：" + article.getTitle());
        //管理员设置
        if (isMe && bvo.isFromProfile) {
            if (article.getStat() != null) {
                exposeLine.setVisibility(View.VISIBLE);
                exposeNumView.setVisibility(View.VISIBLE);
                exposeNumView.setText("曝光度" + String.valueOf(article.getStat().getExposes()));
            }
            adminIcon.setVisibility(View.VISIBLE);
            bindAdminButton(context, adminIcon, article.getRefreshStatus(), article);
            fromView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            createTimeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            exposeNumView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);

        } else {
            exposeLine.setVisibility(View.GONE);
            exposeNumView.setVisibility(View.GONE);
            adminIcon.setVisibility(View.GONE);
        }
        //webView绑定投票
        if (TextUtils.isEmpty(article.getVoteUrl())) {
            webView.setVisibility(View.GONE);
            Logger.debug("SubjectArticleMyViewHolder:", "获取的VoteUrl为空");
        } else {
            Logger.debug("SubjectArticleMyViewHolder:", "获取的VoteUrl不为空:" + article.getVoteUrl() + "  所在文章是：" + article.getTitle());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setVisibility(View.VISIBLE);
            webView.initSettings();
            webView.setWebViewClient(new VoteWebViewClient(this));
            webView.loadUrl(article.getVoteUrl(), ZhiyueApplication.getInstance().getZhiyueModel().getAuthHandler().getHeaders());
        }
        //点击项跳转
        view.setOnClickListener(new PostClickListener(this, context, bvo));

        // The creator header is filled only when the bind is not given a user.
        if (user == null) {
            UserInfo creator = article.getCreator();

            if (creator != null) {
                ImageLoader.getInstance().displayImageUrl(creator.getAvatar(), avatarView);
                nameView.setText(creator.getName());

                avatarView.setOnClickListener(new PostsUserClickListener(this, creator, context));
                String gender = creator.getGender();
                creator.getLevel();
                // Name decoration: none for corporate accounts, a man icon for gender "1", a woman
                // icon for "2", none otherwise.
                if (creator.getIsCorporate()) {
                    nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else if (StringUtils.equals(gender, "1")) {
                    nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_article_user_man, 0);
                } else if (StringUtils.equals(gender, "2")) {
                    nameView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ico_article_user_woman, 0);
                } else {
                    nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                if (!TextUtils.isEmpty(creator.getvIcon())) {
                    vipView.setData(creator.getvIcon(), creator.getvLink());
                }

                boolean talent = creator.isTalent();
                boolean details = creator.isBooleanBreakNewsTalent();
                boolean share = creator.isBooleanShareTalent();
                // Talent icons are only shown when a flag is set on a non-corporate creator;
                // otherwise they are cleared.
                if ((talent || details || share) && !creator.getIsCorporate()) {
                    updateTalentIcons(talent, details, share);
                } else {
                    updateTalentIcons(false, false, false);
                }
                // The ticket label is shown only when the creator's ticket status equals 1.
                if(creator.getTicketStatus() == 1) {
                    ticketLabelView.setVisibility(View.VISIBLE);
                } else {
                    ticketLabelView.setVisibility(View.GONE);
                }
                // The source label is hidden when both clip name and clip id are empty. For clip
                // name "X" the text is "来自 X", and the color span runs from index 2 to the end,
                // covering the space and the name.
                if (TextUtils.isEmpty(article.getClipName()) && TextUtils.isEmpty(article.getClipId())) {
                    fromView2.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                } else {
                    String clipName = article.getClipName();
                    String clip = String.format("来自 %1$s", clipName);
                    String clipId = article.getClipId();
                    if (StringUtils.hasContent(clipName)) {
                        SpannableString spannableString = new
                                SpannableString(clip);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.iOS7_b__district));
                        spannableString.setSpan(colorSpan, 2, clip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        fromView2.setText(spannableString);
                        fromView2.setVisibility(View.VISIBLE);
                        lineView.setVisibility(View.VISIBLE);
                    } else {
                        fromView2.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                    }

                    // The label only navigates when a clip id exists; the click listener receives
                    // that id.
                    if (StringUtils.hasContent(clipId)) {
                        fromView2.setOnClickListener(new PostsClipClickListener(this, clipId, context));
                    } else {
                        fromView2.setClickable(false);
                    }
                }

                vipView.setData(creator.getvIcon(), creator.getvLink());
                hgView.setImage(creator.getHgIcon());
                whiteForHg.setVisibility(TextUtils.isEmpty(creator.getHgIcon()) ? View.GONE : View.VISIBLE);

            } else if (user == null) {
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                updateTalentIcons(false, false, false);
            }
        }

        // Profile items show the article time, converted from seconds to milliseconds, and hide
        // the gender icon, VIP badge and ticket label, overriding the creator block above.
        if (bvo.isFromProfile) {
            createTimeView.setText(DateUtils.formatTime(article.getArticleTime() * 1000L));
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            vipView.setVisibility(View.GONE);
            ticketLabelView.setVisibility(View.GONE);
        }
    }

    /**
     * Without a stat the agree count passed on is 0.
     */
    @Override
    protected void bindStats(Context context, MixFeedItemBvo bvo) {
        // 点赞按钮,
        super.bindAgreeView(context, bvo, agreeIcon, agreeCountView,
                article.getStat() != null ? article.getStat().getAgrees() : 0, "点赞");

    }
    @Override
    protected void bindShareBar(Context context) {
        super.bindDetailButton(shareIcon, context);
    }

    @Override
    protected void bindCounters(Context context) {

        if (article != null && article.getStat() != null) {
            if (article.getStat().getComments() > 0) {
                msgCountView.setVisibility(View.VISIBLE);
                msgCountView.setText(formatCount(article.getStat().getComments()));

            } else {
                msgCountView.setVisibility(View.VISIBLE);
                msgCountView.setText("评论");
            }
            if (article.getStat().getAgrees() > 0) {
                agreeCountView.setVisibility(View.VISIBLE);
                agreeCountView.setText(formatCount(article.getStat().getAgrees()));
            } else {
                agreeCountView.setVisibility(View.VISIBLE);
                agreeCountView.setText("点赞");
            }
            if (article.getStat().getShares() > 0) {
                shareCountView.setVisibility(View.VISIBLE);
                shareCountView.setText(formatCount(article.getStat().getShares()));
            } else {
                shareCountView.setVisibility(View.VISIBLE);
                shareCountView.setText("分享");
            }
        }

        if (article != null && editText != null) {
            UserInfo creator = article.getCreator();
            CommentPlaceholder commentPlaceholder = article.getCommentPlaceholder();
            if (commentPlaceholder != null && StringUtils.hasContent(commentPlaceholder.getText())) {
                frontIcon.setVisibility(View.VISIBLE);
                if (StringUtils.hasContent(article.getCommentPlaceholder().getFrontIcon())) {
                    ImageLoader.getInstance().displayImageUrlRound(article.getCommentPlaceholder().getFrontIcon(), frontIcon);
                } else {
                    frontIcon.setImageResource(R.drawable.icon_article_comment);
                }
                editText.setText(commentPlaceholder.getText());
                // The placeholder is capped at 8 ems and ellipsized at the end.
                editText.setMaxEms(8);
                editText.setEllipsize(TextUtils.TruncateAt.END);
            } else if (creator != null && StringUtils.hasContent(creator.getName())) {
                String name = creator.getName();
                if (name.length() > 4) {
                    // A name longer than four characters is cut; "abcdef" becomes "回复abcd...".
                    editText.setText("回复" + name.substring(0, 4) + "...");
                } else {
                    editText.setText("回复" + name);
                }
                frontIcon.setVisibility(View.VISIBLE);
                frontIcon.setImageResource(R.drawable.icon_article_comment);
            } else {
                frontIcon.setVisibility(View.GONE);
                editText.setText("写评论...");
            }

        }

        // Reply and comment listeners are attached on every call, even when the article has no
        // stat or creator.
        newMsgLayout.setOnClickListener(new PostsReplyClickListener(this, context));//消息留言
        editLayout.setOnClickListener(new PostsCommentClickListener(this, context));//点击编辑项
        newMsgLayout.setOnTouchListener(new PostsNavTouchListener(this, context));
    }

    /**
     * Counts above 10000 are divided by 10000 and rounded half up to one decimal: 12345 gives
     * 1.2345, then "1.2万", and 20001 gives "2.0万". Exactly 10000 stays "10000".
     */
    private String formatCount(int count) {
        if (count > 10000) {
            // 超过一万，以万为单位保留1位小数，如1.1，1.2
            String string = new BigDecimal(count / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "万";
            return string;
        }
        return "" + count;
    }

    /**
     * Logs a corporate-home content click whose label is clipId, item id and user id joined by
     * "_"; when the clip is null the first segment is empty, giving a label such as "_123_456".
     */
    void reportClipClick(ClipInfo clip, String itemid, String userId) {
        EventReporter eR = new EventReporter();
        if (clip != null) {
            eR.logViewEvent(EventReporter.EventSource.ME, EventReporter.NetworkType.UNKNOWN, EventReporter.ActionPage.CORPORATE_HOME, EventReporter.ActionTarget.CONTENT, EventReporter.CollectActions.DYNAMIC, EventReporter.ActionSource.CLICK, "", clip.getClipId() + "_" + itemid + "_" + userId);
        } else {
            eR.logViewEvent(EventReporter.EventSource.ME, EventReporter.NetworkType.UNKNOWN, EventReporter.ActionPage.CORPORATE_HOME, EventReporter.ActionTarget.CONTENT, EventReporter.CollectActions.DYNAMIC, EventReporter.ActionSource.CLICK, "", "" + "_" + itemid + "_" + userId);
        }
    }
}
