/*
 * Binds the child views of a personal home page header to fields on PersonalHomePageHeaderView,
 * and later releases them. The constructor searches the subtree of a given source view once for
 * each resource id, checks that the found view has the expected class, and stores it straight into
 * the matching field of the target. The binding keeps its own reference to the target so that
 * unbind can find it. Unbind nulls that reference first and then every field the constructor set.
 * The order of use is fixed: construct once, then call unbind at most once, because a second call
 * throws.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;
import com.dormevio.zhiyue.android.view.widget.HgImageView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;
import com.dormevio.zhiyue.android.view.widget.VImageView;

/**
 * Implements the ButterKnife Unbinder contract, so the owner can keep this object and call unbind
 * when the header's views should no longer be reachable through its fields.
 */
public class PersonalHomePageHeaderView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs, and null afterwards. unbind reads this field to
   * tell a first call from a repeated one.
   */
  private PersonalHomePageHeaderView target;

  /**
   * Every lookup here is required. If any id is missing under source, or resolves to a view of
   * another class, an exception stops the constructor partway. The fields bound before that point
   * stay set and the later ones do not, and no binding object is returned, so unbind cannot be
   * called. Fields are package-visible on the target because this class writes them directly.
   */
  public PersonalHomePageHeaderView_ViewBinding(PersonalHomePageHeaderView target, View source) {
    // Stored before any lookup so that the reference unbind relies on matches the object whose
    // fields are filled below.
    this.target = target;

    // findRequiredViewAsType searches source by id and casts the result to the given class. The
    // quoted field description goes only into the exception message when the view is absent or of
    // the wrong type, so that message names the field that failed.
    target.tvHomeUserName = Utils.findRequiredViewAsType(source, R.id.tv_home_user_name, "field 'tvHomeUserName'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.imgHomeLevel = Utils.findRequiredViewAsType(source, R.id.img_home_level, "field 'imgHomeLevel'", ImageView.class);
    // findRequiredView does the same search without a cast and returns a plain View. It suits
    // fields declared as View, which are only shown, hidden or measured and never used for a
    // subclass API.
    target.view5 = Utils.findRequiredView(source, R.id.view_5, "field 'view5'");
    target.textHomeJoinTime = Utils.findRequiredViewAsType(source, R.id.text_home_join_time, "field 'textHomeJoinTime'", TextView.class);
    target.textFans = Utils.findRequiredViewAsType(source, R.id.text_fans, "field 'textFans'", TextView.class);
    target.textHomeFansCount = Utils.findRequiredViewAsType(source, R.id.text_home_fans_count, "field 'textHomeFansCount'", TextView.class);
    target.textAttention = Utils.findRequiredViewAsType(source, R.id.text_attention, "field 'textAttention'", TextView.class);
    target.textHomeAttentionCount = Utils.findRequiredViewAsType(source, R.id.text_home_attention_count, "field 'textHomeAttentionCount'", TextView.class);
    target.textLike = Utils.findRequiredViewAsType(source, R.id.text_like, "field 'textLike'", TextView.class);
    target.textHomeLikeCount = Utils.findRequiredViewAsType(source, R.id.text_home_like_count, "field 'textHomeLikeCount'", TextView.class);
    target.textHomeExposureCount = Utils.findRequiredViewAsType(source, R.id.text_home_exposure_count, "field 'textHomeExposureCount'", TextView.class);
    target.linExposure = Utils.findRequiredViewAsType(source, R.id.lin_exposure, "field 'linExposure'", LinearLayout.class);
    // The class argument must match the field's declared widget type. If the layout declares a
    // plain ImageView under this id instead of RoundImageView, the cast check fails here rather
    // than later where the field is used.
    target.imgHomeAvatar = Utils.findRequiredViewAsType(source, R.id.img_home_avatar, "field 'imgHomeAvatar'", RoundImageView.class);
    target.imgHomeVipV = Utils.findRequiredViewAsType(source, R.id.img_home_vip_v, "field 'imgHomeVipV'", VImageView.class);
    target.imgHomeHg = Utils.findRequiredViewAsType(source, R.id.img_home_hg, "field 'imgHomeHg'", HgImageView.class);
    target.textExpert = Utils.findRequiredViewAsType(source, R.id.text_expert, "field 'textExpert'", TextView.class);
    target.imgAcceptBg = Utils.findRequiredViewAsType(source, R.id.img_accept_bg, "field 'imgAcceptBg'", ImageView.class);
    target.textClickAccept = Utils.findRequiredViewAsType(source, R.id.text_click_accept, "field 'textClickAccept'", TextView.class);
    target.textAcceptMeNum = Utils.findRequiredViewAsType(source, R.id.text_accept_me_num, "field 'textAcceptMeNum'", TextView.class);
    // Three separate containers follow: this one, relaOnlyPersonalDesc, and relaExpertBothShow.
    // Their children use the same kinds of widgets, and the ones ending in 2 sit under separate
    // ids, so each set has to be present in the layout even if only one container is ever visible.
    target.relaOnlyExpertDesc = Utils.findRequiredViewAsType(source, R.id.rela_only_expert_desc, "field 'relaOnlyExpertDesc'", RelativeLayout.class);
    target.imgPersonalShow = Utils.findRequiredViewAsType(source, R.id.img_personal_show, "field 'imgPersonalShow'", ImageView.class);
    target.textPersonalDescTitle = Utils.findRequiredViewAsType(source, R.id.text_personal_desc_title, "field 'textPersonalDescTitle'", TextView.class);
    target.textPersonalDescContent = Utils.findRequiredViewAsType(source, R.id.text_personal_desc_content, "field 'textPersonalDescContent'", TextView.class);
    target.relaOnlyPersonalDesc = Utils.findRequiredViewAsType(source, R.id.rela_only_personal_desc, "field 'relaOnlyPersonalDesc'", RelativeLayout.class);
    // Counterparts of the fields bound above, under ids ending in 2. They are kept as separate
    // views, so any update to the unsuffixed set has to be repeated here if both should show the
    // same data.
    target.textExpert2 = Utils.findRequiredViewAsType(source, R.id.text_expert2, "field 'textExpert2'", TextView.class);
    target.imgAcceptBg2 = Utils.findRequiredViewAsType(source, R.id.img_accept_bg2, "field 'imgAcceptBg2'", ImageView.class);
    target.textClickAccept2 = Utils.findRequiredViewAsType(source, R.id.text_click_accept2, "field 'textClickAccept2'", TextView.class);
    target.textAcceptMeNum2 = Utils.findRequiredViewAsType(source, R.id.text_accept_me_num2, "field 'textAcceptMeNum2'", TextView.class);
    target.relaAccept = Utils.findRequiredViewAsType(source, R.id.rela_accept, "field 'relaAccept'", RelativeLayout.class);
    target.view7 = Utils.findRequiredView(source, R.id.view_7, "field 'view7'");
    // Unlike imgPersonalShow, which is bound as an ImageView, this one is bound as a
    // RoundImageView, so the two ids may not carry the same widget class in the layout.
    target.imgPersonalShow2 = Utils.findRequiredViewAsType(source, R.id.img_personal_show2, "field 'imgPersonalShow2'", RoundImageView.class);
    target.textPersonalDescTitle2 = Utils.findRequiredViewAsType(source, R.id.text_personal_desc_title2, "field 'textPersonalDescTitle2'", TextView.class);
    target.textPersonalDescContent2 = Utils.findRequiredViewAsType(source, R.id.text_personal_desc_content2, "field 'textPersonalDescContent2'", TextView.class);
    target.relaPersonal = Utils.findRequiredViewAsType(source, R.id.rela_personal, "field 'relaPersonal'", RelativeLayout.class);
    target.relaExpertBothShow = Utils.findRequiredViewAsType(source, R.id.rela_expert_both_show, "field 'relaExpertBothShow'", RelativeLayout.class);
    // The containers from here to linShop cover a shop card and a grid of goods. Each goods slot
    // binds the same eight views: image, title, left flag text, flag image, title container,
    // present price, original price, price row, plus the slot's own container.
    target.linJobDesc = Utils.findRequiredViewAsType(source, R.id.lin_job_desc, "field 'linJobDesc'", LinearLayout.class);
    target.linRedactStore = Utils.findRequiredViewAsType(source, R.id.lin_redact_store, "field 'linRedactStore'", LinearLayout.class);
    target.imgHomeShop = Utils.findRequiredViewAsType(source, R.id.img_home_shop, "field 'imgHomeShop'", RoundImageView.class);
    target.imgHomeShopV = Utils.findRequiredViewAsType(source, R.id.img_home_shop_v, "field 'imgHomeShopV'", VImageView.class);
    target.framShopImage = Utils.findRequiredViewAsType(source, R.id.fram_shop_image, "field 'framShopImage'", FrameLayout.class);
    target.textShopName = Utils.findRequiredViewAsType(source, R.id.text_shop_name, "field 'textShopName'", TextView.class);
    target.textShopAddress = Utils.findRequiredViewAsType(source, R.id.text_shop_address, "field 'textShopAddress'", TextView.class);
    target.relaShop = Utils.findRequiredViewAsType(source, R.id.rela_shop, "field 'relaShop'", RelativeLayout.class);
    // Slot one uses ids without a numeric suffix, while slots two to four add _2, _3 and _4 to the
    // id and 2, 3 and 4 to the field name. A change to the shape of one slot has to be made to all
    // four id sets.
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", RoundImageView.class);
    target.textGoodsTitle = Utils.findRequiredViewAsType(source, R.id.text_goods_title, "field 'textGoodsTitle'", TextView.class);
    target.goodsTitleFlagLeft = Utils.findRequiredViewAsType(source, R.id.goods_title_flag_left, "field 'goodsTitleFlagLeft'", TextView.class);
    target.goodsIvTitleFlag = Utils.findRequiredViewAsType(source, R.id.goods_iv_title_flag, "field 'goodsIvTitleFlag'", ImageView.class);
    target.relaGoodsTitle = Utils.findRequiredViewAsType(source, R.id.rela_goods_title, "field 'relaGoodsTitle'", RelativeLayout.class);
    target.textGoodsPresentPrice = Utils.findRequiredViewAsType(source, R.id.text_goods_present_price, "field 'textGoodsPresentPrice'", TextView.class);
    target.textGoodsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.text_goods_original_price, "field 'textGoodsOriginalPrice'", TextView.class);
    target.linGoodsPrice = Utils.findRequiredViewAsType(source, R.id.lin_goods_price, "field 'linGoodsPrice'", LinearLayout.class);
    target.relaGoods1 = Utils.findRequiredViewAsType(source, R.id.rela_goods_1, "field 'relaGoods1'", RelativeLayout.class);
    // A plain View bound just before slot two. viewGoods4Placeholder sits in the same position
    // before slot four.
    target.viewGoods2Placeholder = Utils.findRequiredView(source, R.id.view_goods2_placeholder, "field 'viewGoods2Placeholder'");
    target.imgGoods2 = Utils.findRequiredViewAsType(source, R.id.img_goods_2, "field 'imgGoods2'", RoundImageView.class);
    target.textGoodsTitle2 = Utils.findRequiredViewAsType(source, R.id.text_goods_title_2, "field 'textGoodsTitle2'", TextView.class);
    target.goodsTitleFlagLeft2 = Utils.findRequiredViewAsType(source, R.id.goods_title_flag_left_2, "field 'goodsTitleFlagLeft2'", TextView.class);
    target.goodsIvTitleFlag2 = Utils.findRequiredViewAsType(source, R.id.goods_iv_title_flag_2, "field 'goodsIvTitleFlag2'", ImageView.class);
    target.relaGoodsTitle2 = Utils.findRequiredViewAsType(source, R.id.rela_goods_title_2, "field 'relaGoodsTitle2'", RelativeLayout.class);
    target.textGoodsPresentPrice2 = Utils.findRequiredViewAsType(source, R.id.text_goods_present_price_2, "field 'textGoodsPresentPrice2'", TextView.class);
    target.textGoodsOriginalPrice2 = Utils.findRequiredViewAsType(source, R.id.text_goods_original_price_2, "field 'textGoodsOriginalPrice2'", TextView.class);
    target.linGoodsPrice2 = Utils.findRequiredViewAsType(source, R.id.lin_goods_price_2, "field 'linGoodsPrice2'", LinearLayout.class);
    target.relaGoods2 = Utils.findRequiredViewAsType(source, R.id.rela_goods_2, "field 'relaGoods2'", RelativeLayout.class);
    // linFirstLine holds slots one and two, and linSecondLine further down holds slots three and
    // four, so the grid is two rows of two.
    target.linFirstLine = Utils.findRequiredViewAsType(source, R.id.lin_first_line, "field 'linFirstLine'", LinearLayout.class);
    target.imgGoods3 = Utils.findRequiredViewAsType(source, R.id.img_goods_3, "field 'imgGoods3'", RoundImageView.class);
    target.textGoodsTitle3 = Utils.findRequiredViewAsType(source, R.id.text_goods_title_3, "field 'textGoodsTitle3'", TextView.class);
    target.goodsTitleFlagLeft3 = Utils.findRequiredViewAsType(source, R.id.goods_title_flag_left_3, "field 'goodsTitleFlagLeft3'", TextView.class);
    target.goodsIvTitleFlag3 = Utils.findRequiredViewAsType(source, R.id.goods_iv_title_flag_3, "field 'goodsIvTitleFlag3'", ImageView.class);
    target.relaGoodsTitle3 = Utils.findRequiredViewAsType(source, R.id.rela_goods_title_3, "field 'relaGoodsTitle3'", RelativeLayout.class);
    target.textGoodsPresentPrice3 = Utils.findRequiredViewAsType(source, R.id.text_goods_present_price_3, "field 'textGoodsPresentPrice3'", TextView.class);
    target.textGoodsOriginalPrice3 = Utils.findRequiredViewAsType(source, R.id.text_goods_original_price_3, "field 'textGoodsOriginalPrice3'", TextView.class);
    target.linGoodsPrice3 = Utils.findRequiredViewAsType(source, R.id.lin_goods_price_3, "field 'linGoodsPrice3'", LinearLayout.class);
    target.relaGoods3 = Utils.findRequiredViewAsType(source, R.id.rela_goods_3, "field 'relaGoods3'", RelativeLayout.class);
    // Bound as an untyped View, like viewGoods2Placeholder, so any view class in the layout is
    // accepted under this id.
    target.viewGoods4Placeholder = Utils.findRequiredView(source, R.id.view_goods4_placeholder, "field 'viewGoods4Placeholder'");
    target.imgGoods4 = Utils.findRequiredViewAsType(source, R.id.img_goods_4, "field 'imgGoods4'", RoundImageView.class);
    target.textGoodsTitle4 = Utils.findRequiredViewAsType(source, R.id.text_goods_title_4, "field 'textGoodsTitle4'", TextView.class);
    target.goodsTitleFlagLeft4 = Utils.findRequiredViewAsType(source, R.id.goods_title_flag_left_4, "field 'goodsTitleFlagLeft4'", TextView.class);
    target.goodsIvTitleFlag4 = Utils.findRequiredViewAsType(source, R.id.goods_iv_title_flag_4, "field 'goodsIvTitleFlag4'", ImageView.class);
    target.relaGoodsTitle4 = Utils.findRequiredViewAsType(source, R.id.rela_goods_title_4, "field 'relaGoodsTitle4'", RelativeLayout.class);
    target.textGoodsPresentPrice4 = Utils.findRequiredViewAsType(source, R.id.text_goods_present_price_4, "field 'textGoodsPresentPrice4'", TextView.class);
    target.textGoodsOriginalPrice4 = Utils.findRequiredViewAsType(source, R.id.text_goods_original_price_4, "field 'textGoodsOriginalPrice4'", TextView.class);
    target.linGoodsPrice4 = Utils.findRequiredViewAsType(source, R.id.lin_goods_price_4, "field 'linGoodsPrice4'", LinearLayout.class);
    target.relaGoods4 = Utils.findRequiredViewAsType(source, R.id.rela_goods_4, "field 'relaGoods4'", RelativeLayout.class);
    target.linSecondLine = Utils.findRequiredViewAsType(source, R.id.lin_second_line, "field 'linSecondLine'", LinearLayout.class);
    // The list container and the add-shop entry are bound side by side. Both must exist in the
    // layout even when only one of them is shown.
    target.relaStoreList = Utils.findRequiredViewAsType(source, R.id.rela_store_list, "field 'relaStoreList'", RelativeLayout.class);
    target.imgAddShop = Utils.findRequiredViewAsType(source, R.id.img_add_shop, "field 'imgAddShop'", ImageView.class);
    target.relaToAddShop = Utils.findRequiredViewAsType(source, R.id.rela_to_add_shop, "field 'relaToAddShop'", RelativeLayout.class);
    target.linShop = Utils.findRequiredViewAsType(source, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
    // The tag list widget and the line under it are bound separately. Hiding the widget does not
    // hide lophNltvLine unless that view is changed too.
    target.lophNltv = Utils.findRequiredViewAsType(source, R.id.loph_nltv, "field 'lophNltv'", NormalListTagView.class);
    target.lophNltvLine = Utils.findRequiredView(source, R.id.loph_nltv_line, "field 'lophNltvLine'");
    // The field holds the ViewStub itself. After inflate(), the Android framework swaps the stub
    // out of the hierarchy for the inflated layout, so this reference never points to the inflated
    // content and cannot be inflated a second time.
    target.vsHomePageEmpty = Utils.findRequiredViewAsType(source, R.id.vs_home_page_empty, "field 'vsHomePageEmpty'", ViewStub.class);
    // Last lookup. If this id is absent, every field above is already set on the target when the
    // constructor throws.
    target.linHomeRoot = Utils.findRequiredViewAsType(source, R.id.lin_home_root, "field 'linHomeRoot'", LinearLayout.class);
  }

  /**
   * Drops the references from the target to its child views so that they are not reachable through
   * those fields after the owner is done with them. This does not remove views, listeners or data
   * from the hierarchy.
   */
  @Override
  public void unbind() {
    // A local copy lets the instance field be cleared before the fields are nulled while the
    // target stays reachable for the clearing below.
    PersonalHomePageHeaderView target = this.target;
    // A second call, or any call after this object's target has been cleared, throws
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means that if unbind is called again, even during the clearing
    // below, it hits the check above.
    this.target = null;

    // From here on, every field bound by the constructor is set back to null. Code in the target
    // that touches these fields after unbind gets a NullPointerException, so its own callbacks
    // must stop first.
    target.tvHomeUserName = null;
    target.lin = null;
    target.imgHomeLevel = null;
    target.view5 = null;
    target.textHomeJoinTime = null;
    target.textFans = null;
    target.textHomeFansCount = null;
    target.textAttention = null;
    target.textHomeAttentionCount = null;
    target.textLike = null;
    target.textHomeLikeCount = null;
    target.textHomeExposureCount = null;
    target.linExposure = null;
    target.imgHomeAvatar = null;
    target.imgHomeVipV = null;
    target.imgHomeHg = null;
    target.textExpert = null;
    target.imgAcceptBg = null;
    target.textClickAccept = null;
    target.textAcceptMeNum = null;
    target.relaOnlyExpertDesc = null;
    target.imgPersonalShow = null;
    target.textPersonalDescTitle = null;
    target.textPersonalDescContent = null;
    target.relaOnlyPersonalDesc = null;
    target.textExpert2 = null;
    target.imgAcceptBg2 = null;
    target.textClickAccept2 = null;
    target.textAcceptMeNum2 = null;
    target.relaAccept = null;
    target.view7 = null;
    target.imgPersonalShow2 = null;
    target.textPersonalDescTitle2 = null;
    target.textPersonalDescContent2 = null;
    target.relaPersonal = null;
    target.relaExpertBothShow = null;
    target.linJobDesc = null;
    target.linRedactStore = null;
    target.imgHomeShop = null;
    target.imgHomeShopV = null;
    target.framShopImage = null;
    target.textShopName = null;
    target.textShopAddress = null;
    target.relaShop = null;
    target.imgGoods = null;
    target.textGoodsTitle = null;
    target.goodsTitleFlagLeft = null;
    target.goodsIvTitleFlag = null;
    target.relaGoodsTitle = null;
    target.textGoodsPresentPrice = null;
    target.textGoodsOriginalPrice = null;
    target.linGoodsPrice = null;
    target.relaGoods1 = null;
    // Untyped placeholders are cleared along with the typed fields, so every field written by the
    // constructor has a matching null here. A field added to the constructor needs a line added
    // here too.
    target.viewGoods2Placeholder = null;
    target.imgGoods2 = null;
    target.textGoodsTitle2 = null;
    target.goodsTitleFlagLeft2 = null;
    target.goodsIvTitleFlag2 = null;
    target.relaGoodsTitle2 = null;
    target.textGoodsPresentPrice2 = null;
    target.textGoodsOriginalPrice2 = null;
    target.linGoodsPrice2 = null;
    target.relaGoods2 = null;
    target.linFirstLine = null;
    target.imgGoods3 = null;
    target.textGoodsTitle3 = null;
    target.goodsTitleFlagLeft3 = null;
    target.goodsIvTitleFlag3 = null;
    target.relaGoodsTitle3 = null;
    target.textGoodsPresentPrice3 = null;
    target.textGoodsOriginalPrice3 = null;
    target.linGoodsPrice3 = null;
    target.relaGoods3 = null;
    target.viewGoods4Placeholder = null;
    target.imgGoods4 = null;
    target.textGoodsTitle4 = null;
    target.goodsTitleFlagLeft4 = null;
    target.goodsIvTitleFlag4 = null;
    target.relaGoodsTitle4 = null;
    target.textGoodsPresentPrice4 = null;
    target.textGoodsOriginalPrice4 = null;
    target.linGoodsPrice4 = null;
    target.relaGoods4 = null;
    target.linSecondLine = null;
    target.relaStoreList = null;
    target.imgAddShop = null;
    target.relaToAddShop = null;
    target.linShop = null;
    // Clearing the field does not detach the tag widget from the layout. It only removes the
    // target's reference to it.
    target.lophNltv = null;
    target.lophNltvLine = null;
    // Only the field is cleared. If the stub was already inflated, the inflated content stays in
    // the hierarchy and is simply no longer reachable through this field.
    target.vsHomePageEmpty = null;
    target.linHomeRoot = null;
  }
}
