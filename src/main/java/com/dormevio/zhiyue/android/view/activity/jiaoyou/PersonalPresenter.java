/*
 * Drives the user's own dating profile screen. initialize reads clipId from the intent, fetches
 * the app counts manager, binds the views and badge buttons, then requests the profile through
 * datingMe with a PersonalResponseCallback. bindUserInfo fills the name, sex icon, age, area,
 * description, avatar, tags and like counts from a profile bean. onClick routes each row to the
 * edit screen, settings, like lists of types 1 to 4, the user's own detail page or the intro
 * screen, and the like-me and both-like rows also clear their stored counts and badges. A
 * RESULT_OK return for request code 10010 reloads the profile.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.manager.AppCountsManager;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouPersonalExtInfoBean;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouTagsBean;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.view.activity.creator.ActivityController;
import com.dormevio.zhiyue.android.view.badge.ClipStateHelper;
import com.dormevio.zhiyue.android.view.badge.TabBadgeHelper;
import com.dormevio.zhiyue.android.view.widget.LinkageButton;
import com.dormevio.zhiyue.android.view.widget.SingleLineLayout;
import com.dormevio.zhiyue.android.view.widget.UserDetailLauncher;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class PersonalPresenter extends ActivityController implements View.OnClickListener {

    //以下是交友接口返回的部分数据内容
    private TextView tvName;//姓名
    private TextView ageText;//年龄
    private TextView locationText;//地理
    private TextView descText;//简介，没有就拿加入APP的时间代替
    private SingleLineLayout tagsLayout;//标签
    private ImageView sexIcon;//性别
    private ImageView avatarImage;//头像
    private LinearLayout bothLikeLayout;//互相喜欢
    private LinearLayout likeMeLayout;//喜欢我的
    private LinearLayout iVeryLikeLayout;//我很喜欢
    private LinearLayout iLikeLayout;//我喜欢
    private LinearLayout settingLayout;//设置
    private TextView editInfoText;//编辑资料
    private LinearLayout leftLayout;
    private TextView likeNumText;//你的人气:收获的喜欢数量num
    private TextView likeMeNumText;//喜欢我:收获的详细
    private TextView likeSuperNumText;//我很喜欢:收获很喜欢详细
    private TextView likeEachNumText;//互相喜欢:互相喜欢详细
    private LinkageButton likeEachButton, likeMeButton;
    /**
     * Passed on to the edit screen. It stays empty when the context is not an Intent, and
     * getStringExtra yields null when the extra is absent.
     */
    private String clipId = "";
    /**
     * A static field shared by every instance. onClick hands it to the edit screen and the detail
     * launcher, and bindUserInfo's parameter of the same name shadows it.
     */
    public static JiaoyouItemsBean data;
    /**
     * The like-me and both-like click cases read and clear counts through this manager.
     */
    private AppCountsManager appCountsManager;

    public PersonalPresenter(Activity activity) {
        super(activity, null);
    }

    @Override
    public boolean initialize(Bundle savedInstanceState, Object context) {
        if (context != null && context instanceof Intent) {
            clipId = ((Intent) context).getStringExtra("clipId");
        }
        appCountsManager = ZhiyueApplication.getInstance().getZhiyueModel().getAppCountsManager();
        // initView runs before loadData because bindUserInfo writes into the views it looks up.
        initView();
        loadData();
        return true;
    }

    private void loadData() {
        ZhiyueApplication.getInstance().getZhiyueModel().datingMe(this, new PersonalResponseCallback(this));
    }

    /**
     * Null data leaves every view unchanged. Otherwise each part is written on its own: missing
     * values hide the sex icon, age, area and description, while an empty image id or absent
     * extInfo leaves the avatar or the count texts as they were.
     */
    public void bindUserInfo(JiaoyouItemsBean data) {
        if (data == null) {
            return;
        }
        String name = data.getName();
        tvName.setText(TextUtils.isEmpty(name) ? "" : name);
        int sex = data.getSex();
        // Sex 0 hides the icon; 1 loads the man drawable, and any other non-zero value loads the
        // woman drawable. Glide is skipped when the activity is null or finishing, and the icon
        // then stays as it was.
        if (sex == 0) {
            sexIcon.setVisibility(View.GONE);
        } else if (activity != null && !activity.isFinishing()) {
            Glide.with(activity).load(sex == 1 ? R.drawable
                    .icon_user_info_man : R.drawable.icon_user_info_woman).into(sexIcon);
            sexIcon.setVisibility(View.VISIBLE);
        }
        int age = data.getAge();
        // For example, age 25 shows "25岁"; 0 or a negative age clears and hides the text.
        if (age > 0) {
            ageText.setText(age + "岁");
            ageText.setVisibility(View.VISIBLE);
        } else {
            ageText.setText("");
            ageText.setVisibility(View.GONE);
        }
        String area = data.getArea();
        if (!TextUtils.isEmpty(area)) {
            locationText.setText(area);
            locationText.setVisibility(View.VISIBLE);
        } else {
            locationText.setVisibility(View.GONE);
        }
        String description = data.getDescription();
        if (!TextUtils.isEmpty(description)) {
            descText.setText(description);
            descText.setVisibility(View.VISIBLE);
        } else {
            // With no description, the join time stands in. Any exception from the getter or the
            // formatter leaves joinAppTime empty, and the text is then hidden.
            String joinAppTime = "";
            try {
                joinAppTime = DateUtils.formatDate(data.getJoinAppTime());
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(joinAppTime)) {
                descText.setText(String.format("已加入生活圈: %1$s", joinAppTime));
                descText.setVisibility(View.VISIBLE);
            } else {
                descText.setText("");
                descText.setVisibility(View.GONE);
            }
        }
        String imageId = data.getImageId();
        if (!TextUtils.isEmpty(imageId)) {
            // Only the first entry of a comma-separated id is shown; for example, "a,b" displays
            // "a", while an empty first entry, as in ",b", shows nothing.
            if (imageId.contains(",")) {
                String[] split = imageId.split(",");
                if (!TextUtils.isEmpty(split[0])) {
                    ImageLoader.getInstance().displayImageUrlAuto(split[0], avatarImage, null);
                }
            } else {
                ImageLoader.getInstance().displayImageUrlAuto(imageId, avatarImage, null);
            }
        }
        List<JiaoYouTagsBean> tags = data.getTags();
        // The tags are passed without a null check, so a null list reaches the layout as is.
        tagsLayout.setData(tags);
        JiaoYouPersonalExtInfoBean extInfo = data.getExtInfo();
        // Counts of 0 or less give empty text; for example, 3 shows "3人". Only the like and
        // super-like texts are also hidden, while the each-like and like-me texts stay visible but
        // empty.
        if (extInfo != null) {
            int likeEachNum = extInfo.getLikeEachNum();
            likeEachNumText.setText(likeEachNum > 0 ? likeEachNum + "人" : "");
            int likeMeNum = extInfo.getLikeMeNum();
            likeMeNumText.setText(likeMeNum > 0 ? likeMeNum + "人" : "");
            int likeNum = extInfo.getLikeNum();
            likeNumText.setText(likeNum > 0 ? likeNum + "人" : "");
            likeNumText.setVisibility(likeNum > 0 ? View.VISIBLE : View.GONE);
            int likeSuperNum = extInfo.getLikeSuperNum();
            likeSuperNumText.setText(likeSuperNum > 0 ? likeSuperNum + "人" : "");
            likeSuperNumText.setVisibility(likeSuperNum > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Looks up every view by id. The two LinkageButtons start hidden and linked to their count
     * texts before TabBadgeHelper is given them.
     */
    private void initView() {
        editInfoText = activity.findViewById(R.id.ajyp_tv_edit_info);
        settingLayout = activity.findViewById(R.id.ajyp_ll_setting);
        iLikeLayout = activity.findViewById(R.id.ajyp_ll_i_like);
        iVeryLikeLayout = activity.findViewById(R.id.ajyp_ll_i_very_like);
        likeMeLayout = activity.findViewById(R.id.ajyp_ll_like_me);
        bothLikeLayout = activity.findViewById(R.id.ajyp_ll_both_like);
        tagsLayout = activity.findViewById(R.id.ajyp_single_line_layout);
        descText = activity.findViewById(R.id.ajyp_tv_desc);
        tvName = activity.findViewById(R.id.ajyp_tv_name);
        ageText = activity.findViewById(R.id.ajyp_tv_age);
        locationText = activity.findViewById(R.id.ajyp_tv_location);
        sexIcon = activity.findViewById(R.id.ajyp_iv_sex);
        avatarImage = activity.findViewById(R.id.ajyp_iv_avatar);
        leftLayout = activity.findViewById(R.id.ajyp_ll_left);
        likeNumText = activity.findViewById(R.id.ajyp_tv_like_num);
        likeMeNumText = activity.findViewById(R.id.ajyp_tv_like_me_num);
        likeSuperNumText = activity.findViewById(R.id.ajyp_tv_like_super_num);
        likeEachNumText = activity.findViewById(R.id.ajyp_tv_like_each_num);
        likeEachButton = (LinkageButton) activity.findViewById(R.id.ajyp_btn_like_each_num_new);
        likeEachButton.setLinkage(likeEachNumText, false);
        likeEachButton.setVisibility(View.GONE);
        likeMeButton = (LinkageButton) activity.findViewById(R.id.ajyp_btn_like_me_num_new);
        likeMeButton.setLinkage(likeMeNumText, false);
        likeMeButton.setVisibility(View.GONE);
        // Only the how-to-play row gets its click listener here; initListener wires the other
        // rows.
        activity.findViewById(R.id.ajyp_ll_how_to_play).setOnClickListener(this);
        TabBadgeHelper.refreshButtonAlt(this.getActivity(), likeMeButton, 11);
        TabBadgeHelper.refreshButtonTyped(this.getActivity(), likeEachButton, 0);
    }

    /**
     * Registers this controller for clicks on the edit, settings, four like-list and left rows. It
     * reads fields that initView sets, so it must run after initialize.
     */
    final void initListener() {
        editInfoText.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        iLikeLayout.setOnClickListener(this);
        iVeryLikeLayout.setOnClickListener(this);
        likeMeLayout.setOnClickListener(this);
        bothLikeLayout.setOnClickListener(this);
        leftLayout.setOnClickListener(this);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void finish() {

    }

    @Override
    public void onUserChanged(Object user, boolean firstTime) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The four like-list rows open JiaoYouLikeListActivity with types 1, 3, 2 and 4, the same
        // types JiaoYouLikeListView switches on.
        switch (v.getId()) {
            case R.id.ajyp_tv_edit_info:
                //编辑资料
                JiaoYouInfoActivity.startEditForResult(activity, data, clipId, 10010);
                break;
            case R.id.ajyp_ll_setting:
                //设置
                JiaoYouSettingActivity.start(activity);
                break;
            case R.id.ajyp_ll_i_like:
                //我喜欢
                JiaoYouLikeListActivity.startWithType(activity, 1);
                break;
            case R.id.ajyp_ll_i_very_like:
                //我很喜欢
                JiaoYouLikeListActivity.startWithType(activity, 3);
                break;
            case R.id.ajyp_ll_like_me:
                //喜欢我的
                if (appCountsManager != null) {
                    appCountsManager.clearUserExtLikeMe(ZhiyueApplication.getInstance().getZhiyueModel()
                            .getUserId());
                }
                ClipStateHelper.setTotalLikeBadge(activity, appCountsManager.getUserExtLikeEach());
                ClipStateHelper.setLikeMeBadge(activity, 0);
                JiaoYouLikeListActivity.startWithType(activity, 2);
                break;
            case R.id.ajyp_ll_both_like:
                //互相喜欢
                JiaoYouLikeListActivity.startWithType(activity, 4);
                if (appCountsManager != null) {
                    appCountsManager.clearUserExtEachLike(ZhiyueApplication.getInstance()
                            .getZhiyueModel().getUserId());
                }
                ClipStateHelper.setTotalLikeBadge(activity, appCountsManager.getUserExtLikeMe());
                ClipStateHelper.setEachLikeBadge(activity, 0);
                break;
            case R.id.ajyp_ll_left:
                // The user's own detail page opens only when the static data is set.
                if (data != null)
                    new UserDetailLauncher(activity, data, true);
                break;
            case R.id.ajyp_ll_how_to_play:
                //玩法介绍
                JiaoYouMainActivity.start(activity);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the edit screen reloads; any other result keeps the profile
        // already shown.
        if (requestCode == 10010) {
            if (resultCode == Activity.RESULT_OK) {
                loadData();
            }
        }
    }
}
