/*
 * Fills a user header row with avatar, name, creator badge, comment number, post time and a
 * city/skill line, plus a role title and at most one of a verification icon, talent icons or level
 * text. The constructor looks up every view once from the item view, and bindUserInfo fills them
 * for each item it is called with. bindUserInfo hands the city/skill line to bindRegionAndSkill
 * and the talent icons to showTalents. showTalents then sizes each icon through the three update
 * methods, which convert dp using the activity field set in the constructor.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.utils.ActivityUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumNewActivity;
import com.dormevio.zhiyue.android.view.widget.VImageView;

public class UserInfoHolder {

	/**
	 * Resolved from the item view's context. The talent update methods use it for dp conversion,
	 * while bindUserInfo works with its own activity parameter, which shadows this field.
	 */
	Activity activity;
	private RelativeLayout layUserInfo;
	private final ImageView avatarView;
	private LinearLayout avatarAndCommentNoLayout;
	private final ImageView deityCommentImage;
	private final TextView commentNoText;
	private LinearLayout userInfoLayout;
	private final TextView tvName;
	/** 等级 **/
	private final TextView userLevelText;
	private final View talentLayout;
	private final ImageView reporterTalentIcon;
	private final ImageView shareTalentIcon;
	private final ImageView interactTalentIcon;
	private final TextView creatorFlagText;
	private final TextView addressAndTimeText;
	private final TextView locationText;
	private LinearLayout locationLayout;
	private final TextView postTimeText;
	private final View skillDivider;
	// 是否为vip以及其他图标
	private VImageView vipIcon;

	/**
	 * Each view is fetched once here so that binding does no lookups. An id missing from the item
	 * layout leaves its field null, and the first bind that touches that field then fails.
	 */
	public UserInfoHolder(View item) {
		activity = ActivityUtils.scanForActivity(item.getContext());
		layUserInfo = (RelativeLayout) item.findViewById(R.id.lay_user_info);
		avatarAndCommentNoLayout = (LinearLayout) item
				.findViewById(R.id.layout_avatar_and_comment_no);
		avatarView = (ImageView) item.findViewById(R.id.creatorAvatar);
		deityCommentImage = (ImageView) item
				.findViewById(R.id.img_deity_comment);
		commentNoText = (TextView) item.findViewById(R.id.text_comment_no);
		userInfoLayout = (LinearLayout) item.findViewById(R.id.user_info_layout);
		tvName = (TextView) item.findViewById(R.id.creatorName);
		userLevelText = (TextView) item
				.findViewById(R.id.owner_user_level);
		talentLayout = item.findViewById(R.id.ll_fh_talent);
		reporterTalentIcon = (ImageView) item.findViewById(R.id.reporter_talent);
		shareTalentIcon = (ImageView) item.findViewById(R.id.share_talent);
		interactTalentIcon = (ImageView) item
				.findViewById(R.id.interact_talent);
		creatorFlagText = (TextView) item.findViewById(R.id.creatorFlag);
		addressAndTimeText = (TextView) item
				.findViewById(R.id.tv_address_and_post_time);
		locationText = (TextView) item.findViewById(R.id.tv_location);
		locationLayout = (LinearLayout) item.findViewById(R.id.lin_location);
		postTimeText = (TextView) item.findViewById(R.id.tv_post_time);
		skillDivider = item.findViewById(R.id.view_4);
		vipIcon = (VImageView)item.findViewById(R.id.iv_acoi_vip_v);
	}
	
	/**
	 * userInfo is dereferenced at once, so it must be non-null. createId and cuserId decide the
	 * creator badge, and the activity type together with pos can suppress the whole badge area.
	 */
	public void bindUserInfo(Activity activity, String createId,
			String cuserId, String pubTime, String commentNo,
			final UserInfo userInfo, final int pos, String deityCommentUrl) {
		String name = userInfo.getName();
		String headportrait = userInfo.getAvatar();
		PortalRegion region = userInfo.getRegion();
		String addr = userInfo.getAddr();
		int userLevel = userInfo.getLevel();
		boolean talent = userInfo.isTalent();
		boolean reportTalent = userInfo.isBooleanBreakNewsTalent();
		boolean shareTalent = userInfo.isBooleanShareTalent();
		String roleTitle = userInfo.getRoleTitle();

		// The comment number is made visible on every bind, even when commentNo is empty.
		commentNoText.setVisibility(View.VISIBLE);

		// The badge shows only when createId is non-blank and equals cuserId. A blank createId
		// hides it, even if cuserId is blank too.
		if (!StringUtils.isBlank(createId)) {
			boolean equals = StringUtils.equals(createId, cuserId);
			if (equals) {
				creatorFlagText.setVisibility(View.VISIBLE);
			} else {
				creatorFlagText.setVisibility(View.GONE);
			}
		} else {
			creatorFlagText.setVisibility(View.GONE);
		}

		if (StringUtils.hasContent(headportrait)) {
			ImageLoader.getInstance().displayImageUrlSmallest(headportrait,
					avatarView, ImageLoader.getAvatarIos7Options());
		} else {
			ImageLoader.getInstance().displayImageUrlSmallest(
					"drawable://" + R.drawable.default_avatar, avatarView,
					ImageLoader.getAvatarIos7Options());
		}
		// The deity image is hidden when there is no URL, so an image set by an earlier bind does
		// not stay visible.
		if (!TextUtils.isEmpty(deityCommentUrl)) {
			deityCommentImage.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImageUrlRound(deityCommentUrl,
					deityCommentImage);
		} else {
			deityCommentImage.setVisibility(View.GONE);
		}

		// When the name is blank, tvName is not written and keeps whatever text it had before.
		if (StringUtils.hasContent(name)) {// 用户名
			// Names longer than 8 characters are cut to 7 plus "...". A 10-character name shows 7
			// characters and "...", while an 8-character name shows in full.
			if (name.length() > 8) {
				String sub = name.substring(0, 7);
				tvName.setText(sub + "...");
			} else {
				tvName.setText(name);
			}
		}

		commentNoText.setText(commentNo);

		// A null or empty pubTime is replaced by "" before it is set.
		String time = pubTime;
		if (TextUtils.isEmpty(time)) {
			time = "";
		}

		// 时间
		postTimeText.setText(time);
		bindRegionAndSkill(region, addr, userInfo, addressAndTimeText,
				locationText, locationLayout);

		// The level text, verification icon and all talent icons are hidden first, so only the
		// branch chosen below turns anything back on.
		userLevelText.setVisibility(View.GONE);
		vipIcon.setVisibility(View.GONE);
		showTalents(false, false, false);
		// In ArticleForumNewActivity at position 3, the role title, verification icon, talents and
		// level all stay hidden from the reset above.
		if (activity instanceof ArticleForumNewActivity && pos == 3) {
			userLevelText.setVisibility(View.GONE);
		} else {
			// The role title can show alongside a verification icon or talent icons. It does not
			// show alongside the level, which needs a blank role title.
			if(StringUtils.hasContent(roleTitle)){
				userLevelText.setVisibility(View.VISIBLE);
				userLevelText.setText(roleTitle);
			}
			// 优先显示v认证
			if (!TextUtils.isEmpty(userInfo.getvIcon())) {
				// A verification icon wins over talents and level, whether or not a role title is
				// shown.
				vipIcon.setData(userInfo.getvIcon(), userInfo.getvLink());
			} else if (talent || reportTalent || shareTalent) {
				// 优先显示达人图标
				showTalents(talent, reportTalent, shareTalent);

			} else if (StringUtils.isBlank(roleTitle) && userLevel != 0) {
				// 显示用户等级
				userLevelText.setVisibility(View.VISIBLE);
				// This branch is reached only with no verification icon, no talent flag, a blank
				// role title and a non-zero level. The level is formatted into the level_text
				// string resource.
				userLevelText.setText(String.format(activity.getString(R.string.level_text),
						String.valueOf(userLevel)));
			}
		}
	}
	
	/**
	 * Fills the city and skill line from userInfo alone. A city name longer than 5 characters
	 * becomes its first 4 plus "...", so a 6-character name shows 4 characters and "...", while a
	 * 5-character name stays whole.
	 */
	public void bindRegionAndSkill(PortalRegion region, String addr,UserInfo userInfo,
			TextView addressAndTimeText, TextView locationText,
			LinearLayout layoutLocation) {
		
		String skillDesc2 = userInfo.getSkillDesc();
		String cityName2 = userInfo.getBigcityAreaName();
		if (StringUtils.hasContent(cityName2) && cityName2.length() > 5) {
			cityName2 = cityName2.substring(0, 4) + "...";
		}
		
		// With both a city and a skill, the location block and the divider between the two are
		// shown.
		if (StringUtils.hasContent(cityName2) && StringUtils.hasContent(skillDesc2)) {
			layoutLocation.setVisibility(View.VISIBLE);
			skillDivider.setVisibility(View.VISIBLE);
			locationText.setText(cityName2);
			addressAndTimeText.setText(skillDesc2);
		}
		// With only a city, the divider is hidden and the skill text is cleared.
		if (StringUtils.hasContent(cityName2) && StringUtils.isBlank(skillDesc2)) {
			layoutLocation.setVisibility(View.VISIBLE);
			skillDivider.setVisibility(View.GONE);
			locationText.setText(cityName2);
			addressAndTimeText.setText("");
		}
		// With only a skill, the location block and divider are hidden, and the skill text takes
		// the row.
		if (StringUtils.isBlank(cityName2) && StringUtils.hasContent(skillDesc2)) {
			layoutLocation.setVisibility(View.GONE);
			skillDivider.setVisibility(View.GONE);
			locationText.setText("");
			addressAndTimeText.setText(skillDesc2);
		}
		// With neither present, both texts are cleared so that nothing left from a previous bind
		// stays on screen.
		if (StringUtils.isBlank(cityName2) && StringUtils.isBlank(skillDesc2)) {
			layoutLocation.setVisibility(View.GONE);
			skillDivider.setVisibility(View.GONE);
			locationText.setText("");
			addressAndTimeText.setText("");
		}
	}

	// 只有一种达人时显示带文字的宽图标，否则都显示窄图标
	private void showTalents(boolean interact, boolean reporter, boolean share) {
		if ((interact && !reporter && !share)
				|| (!interact && reporter && !share || !interact && !reporter
						&& share)) {
			if (interact) {
				updateInteractTalent(true, true);
			} else {
				updateInteractTalent(false, false);
			}
			if (reporter) {
				updateReporterTalent(true, true);
			} else {
				updateReporterTalent(false, false);
			}
			if (share) {
				updateShareTalent(true, true);
			} else {
				updateShareTalent(false, false);
			}
		} else {
			if (interact) {
				updateInteractTalent(true, false);
			} else {
				updateInteractTalent(false, false);
			}
			if (reporter) {
				updateReporterTalent(true, false);
			} else {
				updateReporterTalent(false, false);
			}
			if (share) {
				updateShareTalent(true, false);
			} else {
				updateShareTalent(false, false);
			}
		}
	}

	/**
	 * status false hides the icon. status true shows it with the same drawable either way, 14dp
	 * high with a 4dp left margin. Only the width differs: 38dp when it is the only talent, 14dp
	 * otherwise.
	 */
	private void updateShareTalent(boolean status, boolean isOnlytalent) {
		if (status) {
			shareTalentIcon.setVisibility(View.VISIBLE);
			if (isOnlytalent) {
				// 显示文字
				shareTalentIcon.setImageResource(R.drawable.ico_share_talent2);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						DisplayUtils.dp2px(activity, 38.0F),
						DisplayUtils.dp2px(activity, 14.0F));
				lp.setMargins(DisplayUtils.dp2px(activity, 4.0F), 0, 0, 0);
				shareTalentIcon.setLayoutParams(lp);
			} else {
				// 不显示文字
				shareTalentIcon.setImageResource(R.drawable.ico_share_talent2);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						DisplayUtils.dp2px(activity, 14.0F),
						DisplayUtils.dp2px(activity, 14.0F));
				lp.setMargins(DisplayUtils.dp2px(activity, 4.0F), 0, 0, 0);
				shareTalentIcon.setLayoutParams(lp);
			}
		} else {
			shareTalentIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Uses the same visibility and sizing rules as updateShareTalent, applied to the reporter icon
	 * and its drawable.
	 */
	private void updateReporterTalent(boolean status, boolean isOnlytalent) {
		if (status) {
			reporterTalentIcon.setVisibility(View.VISIBLE);
			if (isOnlytalent) {
				// 显示文字
				reporterTalentIcon
						.setImageResource(R.drawable.ico_reporter_talent2);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						DisplayUtils.dp2px(activity, 38.0F),
						DisplayUtils.dp2px(activity, 14.0F));
				lp.setMargins(DisplayUtils.dp2px(activity, 4.0F), 0, 0, 0);
				reporterTalentIcon.setLayoutParams(lp);
			} else {
				// 不显示文字
				reporterTalentIcon
						.setImageResource(R.drawable.ico_reporter_talent2);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						DisplayUtils.dp2px(activity, 14.0F),
						DisplayUtils.dp2px(activity, 14.0F));
				lp.setMargins(DisplayUtils.dp2px(activity, 4.0F), 0, 0, 0);
				reporterTalentIcon.setLayoutParams(lp);
			}
		} else {
			reporterTalentIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Uses the same visibility and sizing rules as updateShareTalent, applied to the interact
	 * icon, which bindUserInfo drives from its talent flag.
	 */
	private void updateInteractTalent(boolean status, boolean isOnlytalent) {
		if (status) {
			interactTalentIcon.setVisibility(View.VISIBLE);
			if (isOnlytalent) {
				// 显示文字
				interactTalentIcon
						.setImageResource(R.drawable.ico_interact_talent2);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						DisplayUtils.dp2px(activity, 38.0F),
						DisplayUtils.dp2px(activity, 14.0F));
				lp.setMargins(DisplayUtils.dp2px(activity, 4.0F), 0, 0, 0);
				interactTalentIcon.setLayoutParams(lp);
			} else {
				// 不显示文字
				interactTalentIcon
						.setImageResource(R.drawable.ico_interact_talent2);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						DisplayUtils.dp2px(activity, 14.0F),
						DisplayUtils.dp2px(activity, 14.0F));
				lp.setMargins(DisplayUtils.dp2px(activity, 4.0F), 0, 0, 0);
				interactTalentIcon.setLayoutParams(lp);
			}
		} else {
			interactTalentIcon.setVisibility(View.GONE);
		}
	}

}
