/*
 * Builds and fills the header shown at the top of a user's home page from a User object. The
 * constructor inflates the layout, binds views, wires the counter clicks and builds a fixed
 * four-tag strip; bindUser then fills the avatar, name and counts and calls refreshExpertSection,
 * refreshShopSection and refreshTitleIcons, which all read the stored user. Clicks go to this
 * class's onClick or to small listener classes that get this header back and call its
 * package-private helpers (showDraftMenu, openUserAd, editUserAd, confirmDelete). isSelf, read
 * from the constructor, decides throughout whether editing controls or the viewer's like and
 * follow actions appear.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ShowCase;
import com.dormevio.zhiyue.android.api.model.meta.ShowCaseData;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo.TitleTag;
import com.dormevio.zhiyue.android.api.model.meta.UserAd;
import com.dormevio.zhiyue.android.api.model.meta.UserInfoExpert;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.NumberUtils;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;
import com.dormevio.zhiyue.android.view.activity.homepage.showcase.EditShowCaseInfoActivity;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.dormevio.zhiyue.android.view.activity.jump.InternalBrowserFactory;
import com.dormevio.zhiyue.android.view.activity.vip.ProfileADEditActivity;
import com.dormevio.zhiyue.android.view.activity.vip.ProfileFollowActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.WhatICanDoActivity;
import com.dormevio.zhiyue.android.view.commen.ParentCallback;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.widget.ActionSheetDialog;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.dormevio.zhiyue.android.view.widget.HgImageView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;
import com.dormevio.zhiyue.android.view.widget.VImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Not a View itself: it owns an inflated header tree, returned by getHeaderView, and is the click
 * listener for the follow and fan counters and the add-shop entry. Views are reachable twice,
 * through the ButterKnife fields and through the private fields that bindViews fills by id from
 * the same tree.
 */
@NBSInstrumented
public class PersonalHomePageHeaderView implements View.OnClickListener {

	/**
	 * Log tag for the join-date failure in bindUser.
	 */
	String TAG = PersonalHomePageHeaderView.class.getSimpleName();

	/**
	 * Read once in the constructor from the app config.
	 */
	private boolean hasHgFlag;
	/**
	 * Set in the constructor only when the model's app clips carry expert clip meta; it is never
	 * reset, and refreshExpertSection needs it to show the expert panel.
	 */
	private boolean hasExpertClip;
	private boolean hasExpertFlag;
	/**
	 * Recomputed at the start of each refreshExpertSection; true when the user has an ad whose
	 * getUserAdOut30 is non-zero.
	 */
	private boolean hasUserAdFlag;
	/**
	 * Both this and followFlag are set to false in bindUser's blacklist branch.
	 */
	private boolean blackListFlag;
	private boolean followFlag;
	/**
	 * Taken from the launching intent through ExpertNavigator.getSendAsFinish.
	 */
	private boolean fromIntentFlag;

	/**
	 * The goods fields come in four parallel sets (no suffix, 2, 3, 4), one per showcase ware
	 * slot; bindShowCaseWare receives one whole set per call.
	 */
	@BindView(R.id.goods_iv_title_flag)
	ImageView goodsIvTitleFlag;

	@BindView(R.id.goods_iv_title_flag2)
	ImageView goodsIvTitleFlag2;

	@BindView(R.id.goods_iv_title_flag3)
	ImageView goodsIvTitleFlag3;

	@BindView(R.id.goods_iv_title_flag4)
	ImageView goodsIvTitleFlag4;

	@BindView(R.id.goods_title_flag_left)
	TextView goodsTitleFlagLeft;

	@BindView(R.id.goods_title_flag_left2)
	TextView goodsTitleFlagLeft2;

	@BindView(R.id.goods_title_flag_left3)
	TextView goodsTitleFlagLeft3;

	@BindView(R.id.goods_title_flag_left4)
	TextView goodsTitleFlagLeft4;

	@BindView(R.id.lof_frame_image)
	FrameLayout framShopImage;

	@BindView(R.id.img_home_vip_v)
	VImageView imgHomeVipV;

	/**
	 * Same view as tagListView, which bindViews looks up again by id and initTagList configures.
	 */
	@BindView(R.id.loph_nltv)
	NormalListTagView lophNltv;
	@BindView(R.id.loph_nltv_line)
	View lophNltvLine;
	@BindView(R.id.lin_home_root)
	LinearLayout linHomeRoot;
	@BindView(R.id.lin_job_desc)
	LinearLayout linJobDesc;
	@BindView(R.id.rela_only_personal_desc)
	RelativeLayout relaOnlyPersonalDesc;
	@BindView(R.id.rela_personal)
	RelativeLayout relaPersonal;
	@BindView(R.id.img_personal_show)
	ImageView imgPersonalShow;
	@BindView(R.id.text_personal_desc_title)
	TextView textPersonalDescTitle;
	@BindView(R.id.text_personal_desc_content)
	TextView textPersonalDescContent;
	@BindView(R.id.rela_expert_both_show)
	RelativeLayout relaExpertBothShow;
	@BindView(R.id.rela_accept)
	RelativeLayout relaAccept;
	@BindView(R.id.img_accept_bg)
	ImageView imgAcceptBg;
	@BindView(R.id.text_click_accept)
	TextView textClickAccept;
	@BindView(R.id.text_accept_me_num)
	TextView textAcceptMeNum;
	@BindView(R.id.text_expert)
	TextView textExpert;
	@BindView(R.id.text_expert2)
	TextView textExpert2;
	@BindView(R.id.img_personal_show2)
	RoundImageView imgPersonalShow2;
	@BindView(R.id.text_personal_desc_title2)
	TextView textPersonalDescTitle2;
	@BindView(R.id.text_personal_desc_content2)
	TextView textPersonalDescContent2;
	@BindView(R.id.img_accept_bg2)
	ImageView imgAcceptBg2;
	@BindView(R.id.text_accept_me_num2)
	TextView textAcceptMeNum2;
	@BindView(R.id.text_click_accept2)
	TextView textClickAccept2;
	@BindView(R.id.rela_only_expert_desc)
	RelativeLayout relaOnlyExpertDesc;
	@BindView(R.id.rela_to_add_shop)
	RelativeLayout relaToAddShop;
	@BindView(R.id.img_add_shop)
	ImageView imgAddShop;
	@BindView(R.id.lin_shop)
	LinearLayout linShop;
	@BindView(R.id.lin_redact_store)
	LinearLayout linRedactStore;
	@BindView(R.id.rela_store_list)
	RelativeLayout relaStoreList;
	@BindView(R.id.rela_shop)
	RelativeLayout relaShop;
	@BindView(R.id.text_shop_name)
	TextView textShopName;
	@BindView(R.id.text_shop_address)
	TextView textShopAddress;
	@BindView(R.id.view1)
	LinearLayout linFirstLine;
	@BindView(R.id.lin_goods1)
	LinearLayout linSecondLine;
	@BindView(R.id.rela_goods1)
	RelativeLayout relaGoods1;
	@BindView(R.id.text_home_join_time)
	TextView textHomeJoinTime;
	@BindView(R.id.text_fans)
	TextView textFans;
	@BindView(R.id.text_attention)
	TextView textAttention;
	@BindView(R.id.lin)
	LinearLayout lin;
	@BindView(R.id.text_like)
	TextView textLike;
	@BindView(R.id.text_home_fans_count)
	TextView textHomeFansCount;
	@BindView(R.id.text_home_attention_count)
	TextView textHomeAttentionCount;
	@BindView(R.id.text_home_like_count)
	TextView textHomeLikeCount;
	@BindView(R.id.text_home_exposure_count)
	TextView textHomeExposureCount;
	@BindView(R.id.lin_exposure)
	LinearLayout linExposure;
	@BindView(R.id.rela_goods_title)
	RelativeLayout relaGoodsTitle;
	/**
	 * Shown in place of slot 2 when exactly one ware is bound.
	 */
	@BindView(R.id.view8)
	View viewGoods2Placeholder;
	@BindView(R.id.rela_goods_title2)
	RelativeLayout relaGoodsTitle2;
	@BindView(R.id.rela_goods_title3)
	RelativeLayout relaGoodsTitle3;
	/**
	 * Shown in place of slot 4 when exactly three wares are bound.
	 */
	@BindView(R.id.view9)
	View viewGoods4Placeholder;
	@BindView(R.id.rela_goods_title4)
	RelativeLayout relaGoodsTitle4;
	@BindView(R.id.text_goods_title)
	TextView textGoodsTitle;
	@BindView(R.id.text_goods_title2)
	TextView textGoodsTitle2;
	@BindView(R.id.text_goods_title3)
	TextView textGoodsTitle3;
	@BindView(R.id.text_goods_title4)
	TextView textGoodsTitle4;
	@BindView(R.id.lin_goods_price)
	LinearLayout linGoodsPrice;
	@BindView(R.id.lin_goods_price2)
	LinearLayout linGoodsPrice2;
	@BindView(R.id.lin_goods_price3)
	LinearLayout linGoodsPrice3;
	@BindView(R.id.lin_goods_price4)
	LinearLayout linGoodsPrice4;
	@BindView(R.id.text_goods_present_price)
	TextView textGoodsPresentPrice;
	@BindView(R.id.text_goods_present_price2)
	TextView textGoodsPresentPrice2;
	@BindView(R.id.text_goods_present_price3)
	TextView textGoodsPresentPrice3;
	@BindView(R.id.text_goods_present_price4)
	TextView textGoodsPresentPrice4;
	@BindView(R.id.text_goods_original_price)
	TextView textGoodsOriginalPrice;
	@BindView(R.id.text_goods_original_price2)
	TextView textGoodsOriginalPrice2;
	@BindView(R.id.text_goods_original_price3)
	TextView textGoodsOriginalPrice3;
	@BindView(R.id.text_goods_original_price4)
	TextView textGoodsOriginalPrice4;
	@BindView(R.id.img_goods)
	RoundImageView imgGoods;
	@BindView(R.id.rela_goods2)
	RelativeLayout relaGoods2;
	@BindView(R.id.img_goods2)
	RoundImageView imgGoods2;
	@BindView(R.id.rela_goods3)
	RelativeLayout relaGoods3;
	@BindView(R.id.img_goods3)
	RoundImageView imgGoods3;
	@BindView(R.id.rela_goods4)
	RelativeLayout relaGoods4;
	@BindView(R.id.img_goods4)
	RoundImageView imgGoods4;
	@BindView(R.id.tv_home_user_name)
	TextView tvHomeUserName;
	@BindView(R.id.img_home_hg)
	HgImageView imgHomeHg;
	@BindView(R.id.img_home_avatar)
	RoundImageView imgHomeAvatar;

	@BindView(R.id.img_home_shop)
	RoundImageView imgHomeShop;
	@BindView(R.id.img_home_shop_v)
	VImageView imgHomeShopV;

	@BindView(R.id.img_home_level)
	ImageView imgHomeLevel;

	@BindView(R.id.view_7)
	View view7;
	@BindView(R.id.view_5)
	View view5;
	/**
	 * Same stub as emptyViewStub; setEmptyVisibility inflates it lazily.
	 */
	@BindView(R.id.vs_home_page_empty)
	ViewStub vsHomePageEmpty;

	/**
	 * Filled by bindViews through findViewById; several of these point at the same views as the
	 * ButterKnife fields above.
	 */
	private LinearLayout homeRootLayout;
	private LinearLayout exposureLayout;
	private TextView userNameView;
	private TextView joinTimeView;
	private TextView fansCountView;
	private TextView attentionCountView;
	private TextView likeCountView;
	private TextView exposureCountView;
	private LinearLayout titleIconsLayout;
	private TextView fansTextView;
	private TextView attentionTextView;
	private TextView likeTextView;
	private HgImageView hgImage;
	private RoundImageView avatarImage;
	private VImageView vipImage;
	/**
	 * levelImage and levelDivider are shown and hidden together in bindUser.
	 */
	ImageView levelImage;
	View levelDivider;
	private RelativeLayout personalDescLayout;
	private RelativeLayout expertDescLayout;
	private RelativeLayout personalLayout;
	private RelativeLayout expertBothShowLayout;
	private TextView expertText;
	private TextView expertText2;
	private TextView acceptMeNumText;
	private ImageView personalShowImage;
	private TextView personalDescTitleText;
	private TextView personalDescContentText;
	private ImageView acceptBgImage;
	private TextView clickAcceptText;
	private TextView acceptMeNumText2;
	private TextView clickAcceptText2;
	private TextView personalDescTitleText2;
	private TextView personalDescContentText2;
	private ImageView acceptBgImage2;
	private ImageView personalShowImage2;
	private RelativeLayout addShopLayout;
	private LinearLayout jobDescLayout;
	private LinearLayout shopLayout;
	private TextView myShopText;
	private LinearLayout redactStoreLayout;
	private LinearLayout lookAllLayout;
	private RelativeLayout storeListLayout;
	private ViewStub emptyViewStub;
	private LinearLayout emptyLayout;
	private ImageButton shareButton;
	private ImageButton settingButton;
	private ImageButton moreButton;
	private View headerView;
	private NormalListTagView tagListView;
	private View sevenDivider;
	/**
	 * Rebuilt when the show option is 1: the first shop if present, then each bound ware in slot
	 * order, so after a refresh with a shop and three wares it holds four entries.
	 */
	List<ShowCase> showCaseList;
	Activity activity;
	/**
	 * Filled once by initTagList with four tags whose ids 0–3 match their positions.
	 */
	public ArrayList<NormalListTagView.TagItem> tagItems = new ArrayList<>();
	/**
	 * Mirrors the tag selection pushed through setSelectedIndex.
	 */
	int selectedIndex;
	private boolean showExpertFlag;
	/**
	 * Set only by bindExpert: true when the user has an expert record and a non-empty skill
	 * description. editUserAd uses it to choose between editing the ad and opening the skill
	 * screen.
	 */
	private boolean expertDraftFlag;
	private boolean isAdmin = false;
	ZhiyueApplication app;
	ZhiyueModel zhiyueModel;
	/**
	 * Taken from the launching intent, not from user; onClick passes it to the follow list
	 * screens.
	 */
	String userId;
	User user;
	private UserPreferences userSettings;
	private String itemId;
	boolean isSelf;
	private ParentCallback parentCallback;
	/**
	 * Created on the first showDialog call and reused afterwards.
	 */
	Dialog exposureDialog;
	HeaderTagCallback callback;
	
	/**
	 * Order matters: the intent extras and model are read first, then the layout is inflated, then
	 * both binding passes run, and only after bindViews are the private fields such as
	 * exposureLayout usable. No user data is shown until bindUser is called.
	 */
	public PersonalHomePageHeaderView(Activity activity, ParentCallback parentCallback, User user, boolean isSelf) {
		this.activity = activity;
		app = (ZhiyueApplication) activity.getApplication();
		hasHgFlag = app.getAppConfig().hasHg();
		zhiyueModel = app.getZhiyueModel();
		userId = ExpertNavigator.getUserId(activity.getIntent());
		this.user = user;
		userSettings = ZhiyueApplication.getInstance().getUserSettings();
		itemId = ExpertNavigator.getItemId(activity.getIntent());
		fromIntentFlag = ExpertNavigator.getSendAsFinish(activity.getIntent());
		this.isSelf = isSelf;
		// Inflated with a null parent, so the root's XML layout params are not applied here; the
		// host attaches the view later.
		headerView = activity.getLayoutInflater().inflate(R.layout.layout_personal_home_page_headerview, null);
		ButterKnife.bind(this, headerView);
		this.parentCallback = parentCallback;
		// bindViews ends by calling initTagList, so the tag strip is ready when the constructor
		// returns.
		bindViews(headerView);

		// The exposure counter is only shown on one's own page, and its click is routed to
		// HeaderShowDialogListener with this header.
		if(isSelf){
			exposureLayout.setVisibility(View.VISIBLE);
			exposureLayout.setOnClickListener(new HeaderShowDialogListener(this));
		}else{
			exposureLayout.setVisibility(View.GONE);
		}

		// Labels and numbers share this class as listener; onClick has cases for the fan and
		// attention ids but none for the like ids, so taps on the like row do nothing there.
		fansTextView.setOnClickListener(this);
		fansCountView.setOnClickListener(this);
		attentionTextView.setOnClickListener(this);
		attentionCountView.setOnClickListener(this);
		likeTextView.setOnClickListener(this);
		likeCountView.setOnClickListener(this);
		addShopLayout.setOnClickListener(this);
		
		// Computed once; later changes to the app clips are not picked up by this header.
		ClipMetaList appClips = zhiyueModel.getAppClips();
		if (appClips != null && (appClips.getExpertClipMeta() != null)) {
			hasExpertClip = true;
		}

	}

	/**
	 * The inflated root for the host to attach.
	 */
	public View getHeaderView() {
		return headerView;
	}
	
	/**
	 * Stores the user first because every refresh method reads this.user. Another user who is on
	 * the blacklist gets a default avatar, hidden level and join time and zero counts, and the
	 * method returns before the expert, shop and title sections refresh, so those keep whatever an
	 * earlier bind left. Your own page never takes that branch because isMe is checked first.
	 */
	public void bindUser(final User user) {
		this.user = user;
		if(!zhiyueModel.isMe(user.getId()) && user.getCodeBlackList()) {	
			avatarImage.setImageResource(R.drawable.default_avatar_man);
			levelImage.setVisibility(View.GONE);
			levelDivider.setVisibility(View.GONE);
			joinTimeView.setVisibility(View.GONE);
			fansCountView.setText("0");
			attentionCountView.setText("0");
			likeCountView.setText("0");
			exposureCountView.setText("0");
			followFlag = false;
			// Both flags end up false.
			blackListFlag = followFlag;
			hasExpertFlag = false;
			return;
		}
		
		isAdmin = user.isAdmin();
		// The same avatar URL is loaded into the view and given to the preview listener.
		final String avatar = user.getAvatar();
		ImageLoader.getInstance().displayImageUrlWithOptions(avatar, avatarImage, ImageLoader.getAvatarOptions());
		userNameView.setText(user.getName());
		
		avatarImage.setOnClickListener(new ImagePreviewClickListener(this, avatar));

		// When the user has no icon the view keeps its previous image.
		if(user.getHgIcon()!=null&&!TextUtils.isEmpty(user.getHgIcon())){
			hgImage.setImage(user.getHgIcon());
		}
		
		if (!TextUtils.isEmpty(user.getvIcon())) {
			vipImage.setData(user.getvIcon(), user.getvLink());
		}

		// The level image and its divider are shown only when the ext info has a non-empty level
		// image URL; loading reports to HeaderAvatarLoadListener.
		if(user != null && user.getExtInfo() != null &&
				user.getExtInfo().getLevelImg() != null && !TextUtils.isEmpty(user.getExtInfo().getLevelImg())) {
			levelImage.setVisibility(View.VISIBLE);
			levelDivider.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImageUrlAutoWithListener(
					user.getExtInfo().getLevelImg(), levelImage, null, new HeaderAvatarLoadListener(this));
		} else {
			levelImage.setVisibility(View.GONE);
			levelDivider.setVisibility(View.GONE);
		}
		 
		// getDaysSince may throw; the failure is only logged, and an empty result becomes "0天".
		// For example, a failing create time shows "已加入生活圈:0天".
		String joinDate = "";
		try {
			joinDate = DateUtils.getDaysSince(user.getCreateTime());
		} catch (Exception e) {
			Logger.debug(TAG, "常驻此地天数获取失败");
		}
		if(!StringUtils.hasContent(joinDate)){
			joinDate = "0天";
		}
		// The text is cleared before the formatted label is set.
		joinTimeView.setText("");
		joinTimeView.setText(String.format("已加入生活圈:%1$s", joinDate));
		
		// Missing ext info or empty text gives 0; otherwise Integer.valueOf parses it and throws
		// NumberFormatException on non-numeric text, which is not caught here. The follows count
		// below works the same way.
		int followed = (user.getExtInfo()!=null && StringUtils.hasContent(user.getExtInfo().getFollowed()))? Integer.valueOf(user.getExtInfo().getFollowed()):0;
		fansCountView.setText(StringUtils.formatCount(followed ));

		int follows = (user.getExtInfo()!=null && StringUtils.hasContent(user.getExtInfo().getFollows()))? Integer.valueOf(user.getExtInfo().getFollows()):0;
		attentionCountView.setText(StringUtils.formatCount(follows ));
		
		// Likes go through NumberUtils.parseInt instead, and missing ext info counts as "0".
		String likesText = (user.getExtInfo()!=null)? user.getExtInfo().getContentAgreed(): "0";
		int likesCount = NumberUtils.parseInt(likesText);
		likeCountView.setText(StringUtils.formatCount(likesCount));		
		
		// The exposes value is turned into a string with "" + and parsed back, defaulting to "0"
		// when there is no ext info.
		String exposureText = "0";
		if ( (user!=null) && (user.getExtInfo()!=null)) {
			exposureText = "" + user.getExtInfo().getExposes() ;
		}		
		exposureCountView.setText(StringUtils.formatCount(NumberUtils.parseInt(exposureText)));
		
		// All three refreshes read this.user, so they must run after it is assigned at the top.
		refreshExpertSection();
		refreshShopSection();
		refreshTitleIcons();
	}

	

	/**
	 * Clears previous icons first so repeated binds do not pile up, then adds one ImageView per
	 * title icon: wrap-content width, 18 dp high, bottom gravity, 2 dp left margin, loaded from
	 * ApiUrls.originalImageUrl. Three icons give three views in list order; a null or empty list
	 * hides the row.
	 */
	private void refreshTitleIcons() {
		titleIconsLayout.removeAllViews();
		if (user != null && user.getTitleIcons() != null && user.getTitleIcons().size() > 0) {
			titleIconsLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < user.getTitleIcons().size(); i++) {
				ImageView imageView = new ImageView(activity);
				LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						DisplayUtils.dp2px(activity, 18));
				layoutParam.gravity = Gravity.BOTTOM;
				layoutParam.setMargins(DisplayUtils.dp2px(activity, 2),0,0,0);
				imageView.setLayoutParams(layoutParam);
				String imageUrl = ApiUrls.originalImageUrl(user.getTitleIcons().get(i));
				ImageLoader.getInstance().displayImage(imageUrl,imageView);
				titleIconsLayout.addView(imageView);
			}
		} else {
			titleIconsLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The label and edit button depend only on isSelf. The show option picks the layout: 0 hides
	 * the shop block, 2 shows the add-shop prompt only on one's own page, 1 shows the shop and
	 * ware grid. Any other value, or a null show case, leaves the block's visibility as it was.
	 * The click listeners at the end are reattached on every call.
	 */
	private void refreshShopSection() {
		if (isSelf) {
			redactStoreLayout.setVisibility(View.VISIBLE);
			myShopText.setText("我的店铺");
		}else{
			redactStoreLayout.setVisibility(View.GONE);
			myShopText.setText("TA的店铺");
		}
		if (user!=null&&user.getShowCase()!=null){
			ShowCaseData showCase = user.getShowCase();
			if (showCase.getShowOption() == 0){
				shopLayout.setVisibility(View.GONE);
			}else if (showCase.getShowOption() == 2){
				if (isSelf){
					shopLayout.setVisibility(View.VISIBLE);
					addShopLayout.setVisibility(View.VISIBLE);
					storeListLayout.setVisibility(View.GONE);
					lookAllLayout.setVisibility(View.GONE);
				}else{
					shopLayout.setVisibility(View.GONE);
				}
			}else if (showCase.getShowOption() == 1){
				shopLayout.setVisibility(View.VISIBLE);
				storeListLayout.setVisibility(View.VISIBLE);
				addShopLayout.setVisibility(View.GONE);
				lookAllLayout.setVisibility(View.VISIBLE);

				// Reused and cleared so repeated binds do not accumulate; it must exist before
				// bindShowCaseWare appends to it.
				if (showCaseList == null) {
					showCaseList = new ArrayList<>();
				} else {
					showCaseList.clear();
				}

				// Only the first shop is shown. The add-shop prompt is shown when there is no
				// shop, then hidden again below if any ware exists, so it stays visible only when
				// both lists are empty.
				if (showCase.getShowCaseShops()!=null&&showCase.getShowCaseShops().size()>0){
					addShopLayout.setVisibility(View.GONE);
					relaShop.setVisibility(View.VISIBLE);
					ShowCase shop = showCase.getShowCaseShops().get(0);
					if (shop!=null&&shop.getImage()!=null&&!TextUtils.isEmpty(shop.getImage())){
						ImageLoader.getInstance().displayImageUrlAvatarMedium(shop.getImage(), imgHomeShop);
					}
					// The certification badge shows only for a corporate-auth value of 1.
					if (shop.getCorporateAuth() == 1){
						imgHomeShopV.setVisibility(View.VISIBLE);
					}else{
						imgHomeShopV.setVisibility(View.GONE);
					}
					if (shop.getTitle()!=null&&!TextUtils.isEmpty(shop.getTitle())){
						textShopName.setText(shop.getTitle());
					}
					if (shop.getAddress()!=null&&!TextUtils.isEmpty(shop.getAddress())){
						// The address is prefixed with "地址：".
						textShopAddress.setText("地址：" + shop.getAddress());
					}
					showCaseList.add(shop);
				}else{
					relaShop.setVisibility(View.GONE);
					addShopLayout.setVisibility(View.VISIBLE);
				}
				
				// The ware count picks the grid: 1 fills slot 1 with a placeholder beside it; 2
				// fills the first row; 3 fills both rows with a placeholder in slot 4; 4 or more
				// fill all four slots. For example, six wares bind only the first four.
				if (showCase.getShowCaseWares()!=null&&showCase.getShowCaseWares().size()>0){
					addShopLayout.setVisibility(View.GONE);
					if (showCase.getShowCaseWares().size() == 1){
						linFirstLine.setVisibility(View.VISIBLE);
						linSecondLine.setVisibility(View.GONE);
						relaGoods1.setVisibility(View.VISIBLE);
						viewGoods2Placeholder.setVisibility(View.VISIBLE);
						relaGoods2.setVisibility(View.GONE);
						bindShowCaseWare(showCase.getShowCaseWares().get(0),relaGoods1,imgGoods,goodsTitleFlagLeft,goodsIvTitleFlag,
								textGoodsTitle,linGoodsPrice,textGoodsPresentPrice,textGoodsOriginalPrice);
					}else if(showCase.getShowCaseWares().size() == 2){
						linFirstLine.setVisibility(View.VISIBLE);
						linSecondLine.setVisibility(View.GONE);
						relaGoods1.setVisibility(View.VISIBLE);
						viewGoods2Placeholder.setVisibility(View.GONE);
						relaGoods2.setVisibility(View.VISIBLE);
						bindShowCaseWare(showCase.getShowCaseWares().get(0),relaGoods1,imgGoods,goodsTitleFlagLeft,goodsIvTitleFlag,
								textGoodsTitle,linGoodsPrice,textGoodsPresentPrice,textGoodsOriginalPrice);
						bindShowCaseWare(showCase.getShowCaseWares().get(1),relaGoods2,imgGoods2,goodsTitleFlagLeft2,goodsIvTitleFlag2,
								textGoodsTitle2,linGoodsPrice2,textGoodsPresentPrice2,textGoodsOriginalPrice2);
					}else if (showCase.getShowCaseWares().size() == 3){
						linFirstLine.setVisibility(View.VISIBLE);
						linSecondLine.setVisibility(View.VISIBLE);
						relaGoods1.setVisibility(View.VISIBLE);
						relaGoods3.setVisibility(View.VISIBLE);
						relaGoods2.setVisibility(View.VISIBLE);
						relaGoods4.setVisibility(View.GONE);
						viewGoods2Placeholder.setVisibility(View.GONE);
						viewGoods4Placeholder.setVisibility(View.VISIBLE);

						bindShowCaseWare(showCase.getShowCaseWares().get(0),relaGoods1,imgGoods,goodsTitleFlagLeft,goodsIvTitleFlag,
								textGoodsTitle,linGoodsPrice,textGoodsPresentPrice,textGoodsOriginalPrice);
						bindShowCaseWare(showCase.getShowCaseWares().get(1),relaGoods2,imgGoods2,goodsTitleFlagLeft2,goodsIvTitleFlag2,
								textGoodsTitle2,linGoodsPrice2,textGoodsPresentPrice2,textGoodsOriginalPrice2);
						bindShowCaseWare(showCase.getShowCaseWares().get(2),relaGoods3,imgGoods3,goodsTitleFlagLeft3,goodsIvTitleFlag3,
								textGoodsTitle3,linGoodsPrice3,textGoodsPresentPrice3,textGoodsOriginalPrice3);

					}else if(showCase.getShowCaseWares().size() == 4 || showCase.getShowCaseWares().size() >4){
						linFirstLine.setVisibility(View.VISIBLE);
						linSecondLine.setVisibility(View.VISIBLE);
						relaGoods1.setVisibility(View.VISIBLE);
						relaGoods2.setVisibility(View.VISIBLE);
						viewGoods2Placeholder.setVisibility(View.GONE);
						viewGoods4Placeholder.setVisibility(View.GONE);
						relaGoods3.setVisibility(View.VISIBLE);
						relaGoods4.setVisibility(View.VISIBLE);
						bindShowCaseWare(showCase.getShowCaseWares().get(0),relaGoods1,imgGoods,goodsTitleFlagLeft,goodsIvTitleFlag,
								textGoodsTitle,linGoodsPrice,textGoodsPresentPrice,textGoodsOriginalPrice);
						bindShowCaseWare(showCase.getShowCaseWares().get(1),relaGoods2,imgGoods2,goodsTitleFlagLeft2,goodsIvTitleFlag2,
								textGoodsTitle2,linGoodsPrice2,textGoodsPresentPrice2,textGoodsOriginalPrice2);
						bindShowCaseWare(showCase.getShowCaseWares().get(2),relaGoods3,imgGoods3,goodsTitleFlagLeft3,goodsIvTitleFlag3,
								textGoodsTitle3,linGoodsPrice3,textGoodsPresentPrice3,textGoodsOriginalPrice3);
						bindShowCaseWare(showCase.getShowCaseWares().get(3),relaGoods4,imgGoods4,goodsTitleFlagLeft4,goodsIvTitleFlag4,
								textGoodsTitle4,linGoodsPrice4,textGoodsPresentPrice4,textGoodsOriginalPrice4);
					}
				}else{
					// No wares hides both grid rows.
					linFirstLine.setVisibility(View.GONE);
					linSecondLine.setVisibility(View.GONE);
				}
			}
		}

		redactStoreLayout.setOnClickListener(new ShopTabClickListener(this));
		lookAllLayout.setOnClickListener(new LookAllClickListener(this));

	}

	/**
	 * Loads the image, delegates the title and tag to bindShowCaseTitle, then formats the prices.
	 * A price of "19.9" becomes "￥19.9" with only the first character, the currency sign, sized to
	 * 11 dp; the title then gets 2 lines, and without a price the price row is hidden and the
	 * title gets 3. A raw price is shown with a strike-through paint flag. The card's click gets
	 * its own ShowCaseClickListener.
	 */
	private void bindShowCaseWare(ShowCase showCaseWare,RelativeLayout linGoods,RoundImageView imgGoods,
			TextView textTitleFlagLeft,ImageView imgTitleFlag,TextView textTitle,LinearLayout linPrice,
			TextView textPrice,TextView textPriceBefore) {

		if (showCaseWare.getImage()!=null&&!TextUtils.isEmpty(showCaseWare.getImage())){
			ImageLoader.getInstance().displayImageUrlAvatarMedium(showCaseWare.getImage(), imgGoods);
		}
		bindShowCaseTitle(showCaseWare,textTitle,textTitleFlagLeft,imgTitleFlag);
		if (showCaseWare.getPrice()!=null&&!TextUtils.isEmpty(showCaseWare.getPrice())){
			linPrice.setVisibility(View.VISIBLE);
			SpannableStringBuilder currentSpan  = new SpannableStringBuilder("￥" + showCaseWare.getPrice());
			currentSpan.setSpan(new AbsoluteSizeSpan(11, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			textPrice.setText(currentSpan );
			textTitle.setMaxLines(2);
		}else{
			linPrice.setVisibility(View.GONE);
			textTitle.setMaxLines(3);
		}
		if (showCaseWare.getRawPrice()!=null&&!TextUtils.isEmpty(showCaseWare.getRawPrice())){
			textPriceBefore.setText("￥" + showCaseWare.getRawPrice());
			textPriceBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}
		linGoods.setOnClickListener(new ShowCaseClickListener(this,showCaseWare));
		// Appended after the shop, so list order follows the slot order.
		showCaseList.add(showCaseWare);
	}

	/**
	 * Draws at most one flag before the title and indents the title text so it starts after the
	 * flag. An image tag takes precedence over a text tag; with neither, the plain title is set.
	 */
	private void bindShowCaseTitle(ShowCase showCaseWare,TextView textTitle,TextView textTitleFlagLeft,
			ImageView imgTitleFlag) {
		// Only the first title tag is used. An empty tag list is treated like a missing one.
		if (showCaseWare.getTitleTags()!=null&&!showCaseWare.getTitleTags().isEmpty()&&showCaseWare.getTitleTags().get(0) !=null){
			TitleTag titleTag = showCaseWare.getTitleTags().get(0);
			if (!TextUtils.isEmpty(titleTag.getImageId())){
				textTitleFlagLeft.setVisibility(View.GONE);
				imgTitleFlag.setVisibility(View.VISIBLE);
				int width = 0;
				ImageLoader.getInstance().displayImageSized(imgTitleFlag, titleTag.getImageId(),DisplayUtils.dp2px(activity, titleTag.getImageWidth()),
						DisplayUtils.dp2px(activity, titleTag.getImageHeight()));
				RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams)imgTitleFlag.getLayoutParams();
				// The flag's width keeps the tag's aspect ratio at the layout height: a 40×16 tag
				// in a 32 px high view gets 40/16×32 = 80 px, and the title is indented by 80 px
				// plus 2 dp.
				width = (int) (Float.valueOf(titleTag.getImageWidth())/Float.valueOf(titleTag.getImageHeight())
						*layoutParam.height);
				layoutParam.width = width;

				int indent = width + DisplayUtils.dp2px(activity, 2);
				ViewUtils.setTextIndentPx(textTitle, showCaseWare.getTitle(), indent);
			}else{
				if (StringUtils.hasContent(titleTag.getName())) {
					String color = titleTag.getColor();
					String bgcolor = titleTag.getBgcolor();
					String content = titleTag.getName();
					// The "0x" prefix is stripped before parsing as hex.
					color = color.replace("0x", "");
					bgcolor = StringUtils.hasContent(bgcolor) ? bgcolor.replace("0x", "") : bgcolor;
					textTitleFlagLeft.setVisibility(View.INVISIBLE);
					textTitleFlagLeft.setText(content);
					ViewUtils.setIndentedText(textTitle, showCaseWare.getTitle(), content.length());
					// Forced fully opaque: "0xFF6600" parses to 0xFF6600 and becomes 0xFFFF6600.
					int col = Integer.parseInt(color, 16) | 0xff000000;
					textTitleFlagLeft.setTextColor(col);
					GradientDrawable bg = new GradientDrawable();
					if (StringUtils.hasContent(bgcolor)) {
						// Long.parseLong lets 8-digit ARGB values such as "80FFFFFF" parse before
						// the cast to int, which Integer.parseInt would reject as too large.
						bg.setColor((int) Long.parseLong(bgcolor, 16));
					} else {
						bg.setColor(Color.WHITE);
					}
					bg.setCornerRadius(DisplayUtils.dp2px(activity, 1));
					bg.setStroke(DisplayUtils.dp2px(activity, 1), col);
					// 153 of 255 alpha, about 60% opacity, applied to the whole background
					// drawable.
					bg.setAlpha(153);
					textTitleFlagLeft.setBackground(bg);
					textTitleFlagLeft.setVisibility(View.VISIBLE);
					imgTitleFlag.setVisibility(View.GONE);
				} else {
					imgTitleFlag.setVisibility(View.GONE);
					textTitleFlagLeft.setVisibility(View.GONE);
					textTitle.setText(showCaseWare.getTitle());
				}
			}
		}else{
			imgTitleFlag.setVisibility(View.GONE);
			textTitleFlagLeft.setVisibility(View.GONE);
			textTitle.setText(showCaseWare.getTitle());
		}
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}
	
	/**
	 * Also pushes the selection to the tag strip.
	 */
	public void setSelectedIndex(int selectedIndex){
		this.selectedIndex = selectedIndex;
		tagListView.setSelect(selectedIndex);
	}

	/**
	 * Add-shop opens the showcase editor; attention opens ProfileFollowActivity with "0" and fans
	 * with "1", both for the intent's userId. Viewing another user who is on the blacklist blocks
	 * both lists. The instrumentation enter and exit calls bracket the whole switch.
	 */
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.rela_to_add_shop:
			Intent intent = new Intent(activity, EditShowCaseInfoActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.text_home_attention_count:
		case R.id.text_attention:
			if (!isSelf && user.getCodeBlackList()) {
				break;
			}
			ProfileFollowActivity.open(activity, userId, "0");
			break;
		case R.id.text_home_fans_count:
		case R.id.text_fans:
			if (!isSelf && user.getCodeBlackList()) {
				break;
			}
			ProfileFollowActivity.open(activity, userId, "1");
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Re-renders only the expert and ad panel, not the counts or shop.
	 */
	public void refresh() {
		refreshExpertSection();
	}

	public void setCallback(HeaderTagCallback callback) {
		this.callback = callback;
	}

	/**
	 * The casts assume the layout's view types. initTagList runs last because it needs
	 * tagListView.
	 */
	private void bindViews(View view) {
		homeRootLayout = (LinearLayout) view.findViewById(R.id.lin_home_root);
		exposureLayout = (LinearLayout)view.findViewById(R.id.lin_exposure);
		userNameView = (TextView) view.findViewById(R.id.tv_home_user_name);
		hgImage = (HgImageView) view.findViewById(R.id.img_home_hg);
		avatarImage = (RoundImageView) view.findViewById(R.id.img_home_avatar);
		vipImage = (VImageView) view.findViewById(R.id.img_home_vip_v);
		levelImage = (ImageView) view.findViewById(R.id.img_home_level);

		levelDivider = view.findViewById(R.id.view_5);

		joinTimeView = (TextView) view.findViewById(R.id.text_home_join_time);
		fansCountView = (TextView) view.findViewById(R.id.text_home_fans_count);
		attentionCountView = (TextView) view.findViewById(R.id.text_home_attention_count);
		likeCountView = (TextView) view.findViewById(R.id.text_home_like_count);
		exposureCountView = (TextView) view.findViewById(R.id.text_home_exposure_count);
		titleIconsLayout = (LinearLayout) view.findViewById(R.id.lin_title_icons);
		fansTextView = (TextView) view.findViewById(R.id.text_fans);
		attentionTextView = (TextView) view.findViewById(R.id.text_attention);
		likeTextView = (TextView) view.findViewById(R.id.text_like);
		jobDescLayout = (LinearLayout) view.findViewById(R.id.lin_job_desc);
		shopLayout = (LinearLayout) view.findViewById(R.id.lin_shop);
		tagListView = (NormalListTagView) view.findViewById(R.id.loph_nltv);
		emptyViewStub = (ViewStub) view.findViewById(R.id.vs_home_page_empty);
		expertText = (TextView) view.findViewById(R.id.text_expert);
		expertText2 = (TextView) view.findViewById(R.id.text_expert2);
		acceptMeNumText = (TextView) view.findViewById(R.id.text_accept_me_num);
		personalDescLayout = (RelativeLayout) view.findViewById(R.id.rela_only_personal_desc);
		personalLayout = (RelativeLayout) view.findViewById(R.id.rela_personal);
		expertBothShowLayout = (RelativeLayout) view.findViewById(R.id.rela_expert_both_show);
		personalShowImage = (ImageView) view.findViewById(R.id.img_personal_show);
		personalDescTitleText = (TextView) view.findViewById(R.id.text_personal_desc_title);
		personalDescContentText = (TextView) view.findViewById(R.id.text_personal_desc_content);
		acceptBgImage = (ImageView) view.findViewById(R.id.img_accept_bg);
		acceptBgImage2 = (ImageView) view.findViewById(R.id.img_accept_bg2);
		clickAcceptText2 = (TextView) view.findViewById(R.id.text_click_accept2);
		acceptMeNumText2 = (TextView) view.findViewById(R.id.text_accept_me_num2);

		sevenDivider = view.findViewById(R.id.view_7);

		expertDescLayout = (RelativeLayout) view.findViewById(R.id.rela_only_expert_desc);
		clickAcceptText = (TextView) view.findViewById(R.id.text_click_accept);
		personalShowImage2 = (ImageView) view.findViewById(R.id.img_personal_show2);
		personalDescTitleText2 = (TextView) view.findViewById(R.id.text_personal_desc_title2);
		personalDescContentText2 = (TextView) view.findViewById(R.id.text_personal_desc_content2);
		addShopLayout = (RelativeLayout) view.findViewById(R.id.rela_to_add_shop);
		redactStoreLayout = (LinearLayout) view.findViewById(R.id.lin_redact_store);
		myShopText = (TextView) view.findViewById(R.id.text_my_shop);
		storeListLayout = (RelativeLayout) view.findViewById(R.id.rela_store_list);
		lookAllLayout = (LinearLayout) view.findViewById(R.id.lin_Look_all);
		shareButton = (ImageButton) view.findViewById(R.id.imgbtn_header_share);
		settingButton = (ImageButton) view.findViewById(R.id.imgbtn_setting);
		moreButton = (ImageButton) view.findViewById(R.id.imgbtn_more);
		initTagList();
	}

	/**
	 * Four fixed tags: "发布", "参与", "推荐" and "店铺", ids 0 to 3, with id 0 selected initially, 15
	 * text size and a 44 dp strip. Selection changes go to HeaderTagSelectListener.
	 */
	private void initTagList() {
		tagItems.add(new NormalListTagView.TagItem(0, "发布"));
		tagItems.add(new NormalListTagView.TagItem(1, "参与"));
		tagItems.add(new NormalListTagView.TagItem(2, "推荐"));
		tagItems.add(new NormalListTagView.TagItem(3, "店铺"));
		tagListView.setVisibility(View.VISIBLE);
		tagListView.setTextSize(15);
		tagListView.setHeight(DisplayUtils.dp2px(activity, 44));
		tagListView.setTags(tagItems,0);
		tagListView.setCallback(new HeaderTagSelectListener(this));
	}

	/**
	 * Receives the selected tag's position and text.
	 */
	public interface HeaderTagCallback {
		void onTagSelected(int position, String tag);
	}

	/**
	 * The dialog object is reused, but its content is inflated again on each call, so the button
	 * gets a fresh DismissClickListener every time. The content's background is made fully
	 * transparent, and a touch outside cancels the dialog.
	 */
	public void showDialog() {
		if(exposureDialog == null){
			exposureDialog = new Dialog(activity,R.style.dialog);
		}
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exporse_meaning,null);
		Button knewBtn = (Button) view.findViewById(R.id.bt_knew);
		knewBtn.setOnClickListener(new DismissClickListener(this));
		if(view.getBackground()!= null){
			view.getBackground().setAlpha(0);
		}
		exposureDialog.setContentView(view);
		exposureDialog.setCanceledOnTouchOutside(true);
		exposureDialog.show();
	}

	/**
	 * Showing inflates the stub the first time, since ViewStub.inflate can only run once, and
	 * afterwards toggles the inflated layout; the empty text is set each time it is shown. Hiding
	 * goes through the stub while the reference is held: ViewStub.setVisibility forwards to the
	 * inflated layout once inflated, and with GONE an uninflated stub stays uninflated.
	 */
	public void setEmptyVisibility(int visibility) {
		if (visibility == View.VISIBLE) {
			if(emptyViewStub != null && emptyLayout == null){
				emptyLayout = (LinearLayout) emptyViewStub.inflate();
					emptyLayout.setVisibility(visibility);
			}else if(emptyLayout != null){
				emptyLayout.setVisibility(visibility);
			}
			if(emptyLayout != null){
				TextView emptyText = (TextView) emptyLayout.findViewById(R.id.tv_le_empty);
				emptyText.setText("这里什么也没有");
			}
		} else {
			if (emptyViewStub != null) {
				emptyViewStub.setVisibility(visibility);
			} else if (emptyLayout != null) {
				emptyLayout.setVisibility(visibility);
			}
		}
	}

	/**
	 * The expert panel is shown only when hasExpertClip holds, the user has an expert record and a
	 * non-empty skill description, and the audit state is 0, or 1 on one's own page. Expert alone
	 * uses the expert-only panel, ad alone the ad-only panel, and both the combined panel with the
	 * second set of views. For example, your own page with audit 1, a skill description and no ad
	 * shows the expert panel with a review prefix.
	 */
	public void refreshExpertSection() {
		// hasUserAdFlag is worked out again on every refresh from the current user's ad and its
		// getUserAdOut30 value.
		hasUserAdFlag = user!=null&&user.getUserAd()!=null&&user.getUserAd().getUserAdOut30()!=0;
		if (!hasExpertClip && !hasUserAdFlag){
			jobDescLayout.setVisibility(View.GONE);
			return;
		}
		UserInfoExpert expert = user.getExpert();
		String skillDesc = user.getSkillDesc();
		// Checked case by case this yields false for a null expert, for audit 1 on another user's
		// page, and for any audit other than 0 or 1.
		if (expert==null||(expert!=null&&expert.getAudit()==1||expert.getAudit()==0)){
			if (expert!=null&&expert.getAudit()==1&&!isSelf){
				showExpertFlag = false;
			}else if (hasExpertClip && (expert!=null && StringUtils.hasContent(skillDesc))){
				showExpertFlag = true;
			}else{
				showExpertFlag = false;
			}
		}else{
			showExpertFlag = false;
		}
		if (showExpertFlag && !hasUserAdFlag){
			jobDescLayout.setVisibility(View.VISIBLE);
			expertDescLayout.setVisibility(View.VISIBLE);
			personalDescLayout.setVisibility(View.GONE);
			expertBothShowLayout.setVisibility(View.GONE);
			bindExpert(expert,skillDesc,acceptMeNumText,expertText,acceptBgImage,clickAcceptText);
		}else if(hasUserAdFlag && !showExpertFlag){
			jobDescLayout.setVisibility(View.VISIBLE);
			expertDescLayout.setVisibility(View.GONE);
			personalDescLayout.setVisibility(View.VISIBLE);
			expertBothShowLayout.setVisibility(View.GONE);
			bindUserAd(personalDescLayout,personalShowImage,personalDescTitleText,personalDescContentText);
		}else if (showExpertFlag && hasUserAdFlag){
			jobDescLayout.setVisibility(View.VISIBLE);
			expertDescLayout.setVisibility(View.GONE);
			personalDescLayout.setVisibility(View.GONE);
			expertBothShowLayout.setVisibility(View.VISIBLE);
			bindExpert(expert,skillDesc,acceptMeNumText2,expertText2,acceptBgImage2,clickAcceptText2);
			bindUserAd(personalLayout,personalShowImage2,personalDescTitleText2,personalDescContentText2);
		}else if (!showExpertFlag && !hasUserAdFlag){
			jobDescLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Used for both the ad-only panel and the combined panel, whose views are passed in; does
	 * nothing without a user ad.
	 */
	private void bindUserAd(RelativeLayout layout,ImageView imgPersonalShow,TextView textPersonalTitle, TextView textPersonalContent) {
		if (user!=null && user.getUserAd()!=null){
			ImageLoader.getInstance().displayImageUrlAvatarMedium(user.getUserAd().getImage(),imgPersonalShow );
			textPersonalTitle.setText(user.getUserAd().getTitle());
			textPersonalContent.setText(user.getUserAd().getContent());
			layout.setOnClickListener(new ProfileActionClickListener(this));
		}
	}

	/**
	 * Fills one of the two expert view sets and records expertDraftFlag. The count line reads, for
	 * example, "3位圈友认可我的标签" for three likes, otherwise an invitation to others or a hint to
	 * oneself. Your own page hides the like button and centers the count.
	 */
	private void bindExpert(UserInfoExpert expert, String skillDesc,TextView acceptMeNum,TextView textExpert, ImageView bgAccept,
			TextView textClickAccept) {
		if (expert!=null){
			 if (StringUtils.hasContent(skillDesc)) {
				expertDraftFlag = true;
				textExpert.setOnClickListener(new ExpertClickListener(this,skillDesc));

				if (expert.getLikeCount() > 0) {
					 acceptMeNum.setText(expert.getLikeCount()+ "位圈友认可我的标签");
				} else if (!isSelf){
					acceptMeNum.setText("来做第一个认可Ta的圈友吧～");
				}else{
					acceptMeNum.setText("帮助更多的圈友可以获得认可哦～");
				}
				if (isSelf){
					bgAccept.setVisibility(View.GONE);
					textClickAccept.setVisibility(View.GONE);
					// New params replace any rules from XML so the count sits centered once the
					// button is hidden.
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.CENTER_IN_PARENT);
					acceptMeNum.setLayoutParams(params);
				}else{
					bgAccept.setVisibility(View.VISIBLE);
					textClickAccept.setVisibility(View.VISIBLE);
				}

				// Audit 0 shows the skill as is: an existing like shows the gray "已认可" state with
				// no listener added here, otherwise the red "点击认可" button gets an
				// ExpertLikeClickListener holding the views it updates.
				if (expert.getAudit() == 0) {
					textExpert.setText(skillDesc);
					acceptMeNum.setVisibility(View.VISIBLE);
					if (expert.getLike() == 1) {
						bgAccept.setBackgroundResource(R.drawable.click_accept_gray);
						textClickAccept.setText("已认可");

					} else {
						// not liked yet
						textClickAccept.setText("点击认可");
						bgAccept.setBackgroundResource(R.drawable.click_accept_red);
						textClickAccept.setOnClickListener(new ExpertLikeClickListener(this,bgAccept,textClickAccept,expert,acceptMeNum));
					}
				}else if (expert.getAudit() == 1 && isSelf){
					// "【审核中】" is exactly 5 characters, so the 0–5 span colors only the prefix red.
					String auditText = "【审核中】" + skillDesc;
					SpannableStringBuilder style = new SpannableStringBuilder(auditText);
					style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3E3E")), 0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					textExpert.setText(style);
				}
			} else {
				expertDraftFlag = false;
			}
		} else {
			expertDraftFlag = false;
		}
	}

	/**
	 * An ad with a link (URL type other than NOURL) gets a menu with preview first; otherwise
	 * preview is left out. Each menu has its own listener because the item positions differ
	 * between the two.
	 */
	final void showDraftMenu(final User user) {

		if(user == null){
			return;
		}

		boolean hasDesc = (user.getUserAd() != null && (user.getUserAd().getUrlType() != UserAd.URLType.NOURL
				.ordinal()));

		boolean hasUserContent = hasDesc;

		if (hasUserContent) {

			CharSequence[] menuItems = { "预览", "编辑", "删除", "取消" };
			ActionSheetDialog.create(activity, activity.getLayoutInflater(),
					activity.getString(R.string.btn_draft_next), menuItems,
					new HeaderUserMenuListener(this,user)).show();
		}

		else {
			CharSequence[] menuItems = { "编辑", "删除", "取消" };

			ActionSheetDialog.create(activity, activity.getLayoutInflater(),
					activity.getString(R.string.btn_draft_next), menuItems,
					new HeaderUserOptionsListener(this,user)).show();
		}
	}

	/**
	 * The ad's URL type decides how its url is used: ARTICLEID treats it as an article id, opens
	 * it through the cache and records a PROFILEAD view; URL opens the internal browser. A blank
	 * url or any other type does nothing.
	 */
	final void openUserAd(UserAd userAd) {
		if (userAd != null) {
			int kind = userAd.getUrlType();
			String url = userAd.getUrl();
			if (StringUtils.isBlank(url)) {
				return;
			}

			if (kind == UserAd.URLType.ARTICLEID.ordinal()) {
				ArticleOpener opener = new ArticleOpener(activity);
				opener.gotoArticleIdWithCache(url, true, 0, 0, false);

				StatisticalUtil.runArticleViewTask(ArticleViewTask.forOtherShort(
						ArticleViewTask.ViewPageType.PROFILEAD,
						url, ArticleViewTask.ArticleKind.UNKNOW));
			} else if (kind == UserAd.URLType.URL.ordinal()) {
				InternalBrowserFactory.openInternal(activity, url, false,
						false);
			}
		}
	}

	/**
	 * Depends on expertDraftFlag from the last bindExpert call. When set, the ad is copied into a
	 * draft with its title, content, a single image, url, URL type and phone, and the editor opens
	 * in mode 1 for article links and 2 otherwise; without it, the skill screen opens from the
	 * profile.
	 */
	final void editUserAd(UserAd userAd) {

		if (expertDraftFlag) {
			if (userAd != null) {
				TougaoDraft draft = new TougaoDraft();
				draft.setTitle(userAd.getTitle());
				draft.setPostText(userAd.getContent());

				String image = userAd.getImage();
				List<ImageDraftImpl> images = new ArrayList<ImageDraftImpl>();
				images.add(new ImageDraftImpl(image, false));

				draft.setImages(images);
				draft.setUrl(userAd.getUrl());
				draft.setUrlType(userAd.getUrlType());

				Contact contact = new Contact();
				contact.setPhone(userAd.getPhone());
				draft.setContact(contact);

				if (userAd.getUrlType() == UserAd.URLType.ARTICLEID
						.ordinal()) {
					ProfileADEditActivity.start(activity, draft, 1);

				} else {
					ProfileADEditActivity.start(activity, draft, 2);
				}
			}
		} else {
			WhatICanDoActivity.launchFromProfile(activity, 4, "", true);
		}

	}

	/**
	 * The listener receives only this header, not userAd.
	 */
	final void confirmDelete(final UserAd userAd) {
		AlertDialogBuilder.showConfirmDialog(activity, activity.getLayoutInflater(),
				"是否确定删除个人展板？", null, activity.getString(R.string.btn_ok),
				true, new DeleteUserAdClickListener(this));
	}

	public void setHeaderListener(PersonalHomePageController homePageController) {
	}

}
