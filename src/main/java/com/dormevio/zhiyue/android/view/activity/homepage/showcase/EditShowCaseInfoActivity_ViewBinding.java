/*
 * Connects an EditShowCaseInfoActivity to the views of its layout through ButterKnife. The
 * constructor looks up each required view under source by resource id, casts it to the declared
 * widget type and assigns it to the matching activity field. It also attaches a click listener to
 * twenty of those views and caches each of them in this object, and unbind needs that cache to
 * detach the listeners later. The constructor must finish before the activity uses any bound
 * field, and unbind may run only once. A missing or mistyped view stops construction with an
 * exception rather than leaving a field null.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;
import com.dormevio.zhiyue.android.view.widget.VImageView;

public class EditShowCaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set only by the constructor and cleared first thing in unbind; a null value here is the marker
   * that unbinding has already happened.
   */
  private EditShowCaseInfoActivity target;

  /**
   * Views that receive a click listener are cached here, apart from the activity's fields, because
   * unbind nulls the activity's fields before it detaches the listeners and would otherwise lose
   * its way to these views.
   */
  private View viewHeaderFinish;

  /**
   * Shop card controls come as delete, update and add, each with its own cached view and listener.
   */
  private View viewRelaDeleteShop;

  private View viewLinUpdateShop;

  private View viewRelaToAddShop;

  /**
   * Goods slots 1 to 3 each cache four clickable views: delete, update, the whole item container
   * and add.
   */
  private View viewRelaDeleteGoods1;

  private View viewLinUpdateGoods1;

  /**
   * The item container is clickable as a whole, separately from the delete and update controls
   * nested by name inside it.
   */
  private View viewRelaGoods1;

  private View viewRelaAddGoods1;

  private View viewRelaDeleteGoods2;

  private View viewLinUpdateGoods2;

  private View viewRelaGoods2;

  private View viewRelaAddGoods2;

  private View viewRelaDeleteGoods3;

  private View viewLinUpdateGoods3;

  private View viewRelaGoods3;

  private View viewRelaAddGoods3;

  /**
   * Slot 4 caches only delete, update and add; its item container is bound without a listener, so
   * it has no field here.
   */
  private View viewRelaDeleteGoods4;

  private View viewLinUpdateGoods4;

  private View viewRelaAddGoods4;

  /**
   * The save action is the last clickable view bound and the last listener detached.
   */
  private View viewTextSaveShowcase;

  /**
   * Binding follows one fixed order. For each id the lookup, the cast, the assignment to the
   * activity and, where present, the listener happen together before the next id is processed.
   */
  public EditShowCaseInfoActivity_ViewBinding(EditShowCaseInfoActivity target, View source) {
    this.target = target;

    // Reused for every clickable id: it carries the raw View from findRequiredView through
    // castView, into the cache field and onto setOnClickListener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, so binding
    // stops at the first missing view and every later field stays unassigned. The description
    // string only shows up in that exception's message.
    view = Utils.findRequiredView(source, R.id.header_finish, "field 'headerFinish' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView; the uncast View is what gets cached
    // and receives the listener.
    target.headerFinish = Utils.castView(view, R.id.header_finish, "field 'headerFinish'", ImageView.class);
    viewHeaderFinish = view;
    // Each listener is built with this binding and the target.
    view.setOnClickListener(new HeaderFinishClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rela_delete_shop, "field 'relaDeleteShop' and method 'onViewClicked'");
    target.relaDeleteShop = Utils.castView(view, R.id.rela_delete_shop, "field 'relaDeleteShop'", RelativeLayout.class);
    viewRelaDeleteShop = view;
    view.setOnClickListener(new DeleteShopClickListener(this, target));
    // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
    // call and leaves no View reference in this binding, so unbind only has to null them on the
    // activity.
    target.imgHomeShop = Utils.findRequiredViewAsType(source, R.id.img_home_shop, "field 'imgHomeShop'", RoundImageView.class);
    target.imgHomeShopV = Utils.findRequiredViewAsType(source, R.id.img_home_shop_v, "field 'imgHomeShopV'", VImageView.class);
    target.framShopImage = Utils.findRequiredViewAsType(source, R.id.fram_shop_image, "field 'framShopImage'", FrameLayout.class);
    target.textShopName = Utils.findRequiredViewAsType(source, R.id.text_shop_name, "field 'textShopName'", TextView.class);
    target.textShopAddress = Utils.findRequiredViewAsType(source, R.id.text_shop_address, "field 'textShopAddress'", TextView.class);
    // The shop update control sits after the shop name and address in binding order, and its
    // listener is the third attached.
    view = Utils.findRequiredView(source, R.id.lin_update_shop, "field 'linUpdateShop' and method 'onViewClicked'");
    target.linUpdateShop = Utils.castView(view, R.id.lin_update_shop, "field 'linUpdateShop'", LinearLayout.class);
    viewLinUpdateShop = view;
    view.setOnClickListener(new UpdateShopClickListener(this, target));
    target.relaShopShow = Utils.findRequiredViewAsType(source, R.id.rela_shop_show, "field 'relaShopShow'", RelativeLayout.class);
    target.imgAddShop = Utils.findRequiredViewAsType(source, R.id.img_add_shop, "field 'imgAddShop'", ImageView.class);
    // The add-shop container is bound after imgAddShop, and the four shop listeners are delete,
    // update and add in that order with the header listener before them.
    view = Utils.findRequiredView(source, R.id.rela_to_add_shop, "field 'relaToAddShop' and method 'onViewClicked'");
    target.relaToAddShop = Utils.castView(view, R.id.rela_to_add_shop, "field 'relaToAddShop'", RelativeLayout.class);
    viewRelaToAddShop = view;
    view.setOnClickListener(new AddShopClickListener(this, target));
    // Slot 1's display fields carry no numeric suffix, while slots 2, 3 and 4 end in 2, 3 and 4. A
    // new per-slot field must follow that naming to line up with its resource ids.
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", RoundImageView.class);
    target.textGoodsTitle = Utils.findRequiredViewAsType(source, R.id.text_goods_title, "field 'textGoodsTitle'", TextView.class);
    target.goodsTitleFlagLeft = Utils.findRequiredViewAsType(source, R.id.goods_title_flag_left, "field 'goodsTitleFlagLeft'", TextView.class);
    target.goodsIvTitleFlag = Utils.findRequiredViewAsType(source, R.id.goods_iv_title_flag, "field 'goodsIvTitleFlag'", ImageView.class);
    target.relaGoodsTitle = Utils.findRequiredViewAsType(source, R.id.rela_goods_title, "field 'relaGoodsTitle'", RelativeLayout.class);
    target.textGoodsPresentPrice = Utils.findRequiredViewAsType(source, R.id.text_goods_present_price, "field 'textGoodsPresentPrice'", TextView.class);
    target.textGoodsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.text_goods_original_price, "field 'textGoodsOriginalPrice'", TextView.class);
    target.linGoodsPrice = Utils.findRequiredViewAsType(source, R.id.lin_goods_price, "field 'linGoodsPrice'", LinearLayout.class);
    // Each goods slot is bound as display views first (image, title, flags, prices) and then its
    // clickable views, so a missing display view in a slot prevents that slot's listeners from
    // being set.
    view = Utils.findRequiredView(source, R.id.rela_delete_goods_1, "field 'relaDeleteGoods1' and method 'onViewClicked'");
    target.relaDeleteGoods1 = Utils.castView(view, R.id.rela_delete_goods_1, "field 'relaDeleteGoods1'", RelativeLayout.class);
    viewRelaDeleteGoods1 = view;
    view.setOnClickListener(new DeleteGoods1ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lin_update_goods_1, "field 'linUpdateGoods1' and method 'onViewClicked'");
    target.linUpdateGoods1 = Utils.castView(view, R.id.lin_update_goods_1, "field 'linUpdateGoods1'", LinearLayout.class);
    viewLinUpdateGoods1 = view;
    view.setOnClickListener(new UpdateGoods1ClickListener(this, target));
    // Clicking the whole slot-1 container has its own listener, distinct from the delete and
    // update listeners above.
    view = Utils.findRequiredView(source, R.id.rela_goods_1, "field 'relaGoods1' and method 'onViewClicked'");
    target.relaGoods1 = Utils.castView(view, R.id.rela_goods_1, "field 'relaGoods1'", RelativeLayout.class);
    viewRelaGoods1 = view;
    view.setOnClickListener(new Goods1ItemClickListener(this, target));
    target.imgAddGoods1 = Utils.findRequiredViewAsType(source, R.id.img_add_goods_1, "field 'imgAddGoods1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_add_goods_1, "field 'relaAddGoods1' and method 'onViewClicked'");
    target.relaAddGoods1 = Utils.castView(view, R.id.rela_add_goods_1, "field 'relaAddGoods1'", RelativeLayout.class);
    viewRelaAddGoods1 = view;
    view.setOnClickListener(new AddGoods1ClickListener(this, target));
    // Slot 2 repeats slot 1's pattern exactly, with _2 ids and 2-suffixed fields.
    target.imgGoods2 = Utils.findRequiredViewAsType(source, R.id.img_goods_2, "field 'imgGoods2'", RoundImageView.class);
    target.textGoodsTitle2 = Utils.findRequiredViewAsType(source, R.id.text_goods_title_2, "field 'textGoodsTitle2'", TextView.class);
    target.goodsTitleFlagLeft2 = Utils.findRequiredViewAsType(source, R.id.goods_title_flag_left_2, "field 'goodsTitleFlagLeft2'", TextView.class);
    target.goodsIvTitleFlag2 = Utils.findRequiredViewAsType(source, R.id.goods_iv_title_flag_2, "field 'goodsIvTitleFlag2'", ImageView.class);
    target.relaGoodsTitle2 = Utils.findRequiredViewAsType(source, R.id.rela_goods_title_2, "field 'relaGoodsTitle2'", RelativeLayout.class);
    target.textGoodsPresentPrice2 = Utils.findRequiredViewAsType(source, R.id.text_goods_present_price_2, "field 'textGoodsPresentPrice2'", TextView.class);
    target.textGoodsOriginalPrice2 = Utils.findRequiredViewAsType(source, R.id.text_goods_original_price_2, "field 'textGoodsOriginalPrice2'", TextView.class);
    target.linGoodsPrice2 = Utils.findRequiredViewAsType(source, R.id.lin_goods_price_2, "field 'linGoodsPrice2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rela_delete_goods_2, "field 'relaDeleteGoods2' and method 'onViewClicked'");
    target.relaDeleteGoods2 = Utils.castView(view, R.id.rela_delete_goods_2, "field 'relaDeleteGoods2'", RelativeLayout.class);
    viewRelaDeleteGoods2 = view;
    view.setOnClickListener(new DeleteGoods2ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lin_update_goods_2, "field 'linUpdateGoods2' and method 'onViewClicked'");
    target.linUpdateGoods2 = Utils.castView(view, R.id.lin_update_goods_2, "field 'linUpdateGoods2'", LinearLayout.class);
    viewLinUpdateGoods2 = view;
    view.setOnClickListener(new UpdateGoods2ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rela_goods_2, "field 'relaGoods2' and method 'onViewClicked'");
    target.relaGoods2 = Utils.castView(view, R.id.rela_goods_2, "field 'relaGoods2'", RelativeLayout.class);
    viewRelaGoods2 = view;
    view.setOnClickListener(new Goods2ItemClickListener(this, target));
    target.imgAddGoods2 = Utils.findRequiredViewAsType(source, R.id.img_add_goods_2, "field 'imgAddGoods2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_add_goods_2, "field 'relaAddGoods2' and method 'onViewClicked'");
    target.relaAddGoods2 = Utils.castView(view, R.id.rela_add_goods_2, "field 'relaAddGoods2'", RelativeLayout.class);
    viewRelaAddGoods2 = view;
    view.setOnClickListener(new AddGoods2ClickListener(this, target));
    // linFirstLine is bound after slots 1 and 2 and before slot 3; linSecondLine is bound after
    // slot 4.
    target.linFirstLine = Utils.findRequiredViewAsType(source, R.id.lin_first_line, "field 'linFirstLine'", LinearLayout.class);
    // Slot 3 repeats the same pattern with _3 ids and 3-suffixed fields.
    target.imgGoods3 = Utils.findRequiredViewAsType(source, R.id.img_goods_3, "field 'imgGoods3'", RoundImageView.class);
    target.textGoodsTitle3 = Utils.findRequiredViewAsType(source, R.id.text_goods_title_3, "field 'textGoodsTitle3'", TextView.class);
    target.goodsTitleFlagLeft3 = Utils.findRequiredViewAsType(source, R.id.goods_title_flag_left_3, "field 'goodsTitleFlagLeft3'", TextView.class);
    target.goodsIvTitleFlag3 = Utils.findRequiredViewAsType(source, R.id.goods_iv_title_flag_3, "field 'goodsIvTitleFlag3'", ImageView.class);
    target.relaGoodsTitle3 = Utils.findRequiredViewAsType(source, R.id.rela_goods_title_3, "field 'relaGoodsTitle3'", RelativeLayout.class);
    target.textGoodsPresentPrice3 = Utils.findRequiredViewAsType(source, R.id.text_goods_present_price_3, "field 'textGoodsPresentPrice3'", TextView.class);
    target.textGoodsOriginalPrice3 = Utils.findRequiredViewAsType(source, R.id.text_goods_original_price_3, "field 'textGoodsOriginalPrice3'", TextView.class);
    target.linGoodsPrice3 = Utils.findRequiredViewAsType(source, R.id.lin_goods_price_3, "field 'linGoodsPrice3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rela_delete_goods_3, "field 'relaDeleteGoods3' and method 'onViewClicked'");
    target.relaDeleteGoods3 = Utils.castView(view, R.id.rela_delete_goods_3, "field 'relaDeleteGoods3'", RelativeLayout.class);
    viewRelaDeleteGoods3 = view;
    view.setOnClickListener(new DeleteGoods3ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lin_update_goods_3, "field 'linUpdateGoods3' and method 'onViewClicked'");
    target.linUpdateGoods3 = Utils.castView(view, R.id.lin_update_goods_3, "field 'linUpdateGoods3'", LinearLayout.class);
    viewLinUpdateGoods3 = view;
    view.setOnClickListener(new UpdateGoods3ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rela_goods_3, "field 'relaGoods3' and method 'onViewClicked'");
    target.relaGoods3 = Utils.castView(view, R.id.rela_goods_3, "field 'relaGoods3'", RelativeLayout.class);
    viewRelaGoods3 = view;
    view.setOnClickListener(new Goods3ItemClickListener(this, target));
    target.imgAddGoods3 = Utils.findRequiredViewAsType(source, R.id.img_add_goods_3, "field 'imgAddGoods3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_add_goods_3, "field 'relaAddGoods3' and method 'onViewClicked'");
    target.relaAddGoods3 = Utils.castView(view, R.id.rela_add_goods_3, "field 'relaAddGoods3'", RelativeLayout.class);
    viewRelaAddGoods3 = view;
    view.setOnClickListener(new AddGoods3ClickListener(this, target));
    // Slot 4 repeats the pattern except for its item container, handled below.
    target.imgGoods4 = Utils.findRequiredViewAsType(source, R.id.img_goods_4, "field 'imgGoods4'", RoundImageView.class);
    target.textGoodsTitle4 = Utils.findRequiredViewAsType(source, R.id.text_goods_title_4, "field 'textGoodsTitle4'", TextView.class);
    target.goodsTitleFlagLeft4 = Utils.findRequiredViewAsType(source, R.id.goods_title_flag_left_4, "field 'goodsTitleFlagLeft4'", TextView.class);
    target.goodsIvTitleFlag4 = Utils.findRequiredViewAsType(source, R.id.goods_iv_title_flag_4, "field 'goodsIvTitleFlag4'", ImageView.class);
    target.relaGoodsTitle4 = Utils.findRequiredViewAsType(source, R.id.rela_goods_title_4, "field 'relaGoodsTitle4'", RelativeLayout.class);
    target.textGoodsPresentPrice4 = Utils.findRequiredViewAsType(source, R.id.text_goods_present_price_4, "field 'textGoodsPresentPrice4'", TextView.class);
    target.textGoodsOriginalPrice4 = Utils.findRequiredViewAsType(source, R.id.text_goods_original_price_4, "field 'textGoodsOriginalPrice4'", TextView.class);
    target.linGoodsPrice4 = Utils.findRequiredViewAsType(source, R.id.lin_goods_price_4, "field 'linGoodsPrice4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rela_delete_goods_4, "field 'relaDeleteGoods4' and method 'onViewClicked'");
    target.relaDeleteGoods4 = Utils.castView(view, R.id.rela_delete_goods_4, "field 'relaDeleteGoods4'", RelativeLayout.class);
    viewRelaDeleteGoods4 = view;
    view.setOnClickListener(new DeleteGoods4ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lin_update_goods_4, "field 'linUpdateGoods4' and method 'onViewClicked'");
    target.linUpdateGoods4 = Utils.castView(view, R.id.lin_update_goods_4, "field 'linUpdateGoods4'", LinearLayout.class);
    viewLinUpdateGoods4 = view;
    view.setOnClickListener(new UpdateGoods4ClickListener(this, target));
    // Unlike rela_goods_1 to 3, rela_goods_4 is bound as a display view, with no listener and no
    // cached View, so unbind has nothing to detach for it.
    target.relaGoods4 = Utils.findRequiredViewAsType(source, R.id.rela_goods_4, "field 'relaGoods4'", RelativeLayout.class);
    target.imgAddGoods4 = Utils.findRequiredViewAsType(source, R.id.img_add_goods_4, "field 'imgAddGoods4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_add_goods_4, "field 'relaAddGoods4' and method 'onViewClicked'");
    target.relaAddGoods4 = Utils.castView(view, R.id.rela_add_goods_4, "field 'relaAddGoods4'", RelativeLayout.class);
    viewRelaAddGoods4 = view;
    view.setOnClickListener(new AddGoods4ClickListener(this, target));
    target.linSecondLine = Utils.findRequiredViewAsType(source, R.id.lin_second_line, "field 'linSecondLine'", LinearLayout.class);
    target.llShowcaseList = Utils.findRequiredViewAsType(source, R.id.ll_showcase_list, "field 'llShowcaseList'", LinearLayout.class);
    target.homePageRoot = Utils.findRequiredViewAsType(source, R.id.home_page_root, "field 'homePageRoot'", RelativeLayout.class);
    // The save control is the twentieth and final view given a listener.
    view = Utils.findRequiredView(source, R.id.text_save_showcase, "field 'textSaveShowcase' and method 'onViewClicked'");
    target.textSaveShowcase = Utils.castView(view, R.id.text_save_showcase, "field 'textSaveShowcase'", TextView.class);
    viewTextSaveShowcase = view;
    view.setOnClickListener(new SaveShowcaseClickListener(this, target));
    // The remaining views are display-only and end with listShowCase; castView's type check
    // applies to these app-specific widget types the same way as to framework widgets.
    target.tagShowcase = Utils.findRequiredViewAsType(source, R.id.tag_showcase, "field 'tagShowcase'", NormalListTagView.class);
    target.textUpdateShopInfo = Utils.findRequiredViewAsType(source, R.id.text_update_shop_info, "field 'textUpdateShopInfo'", TextView.class);
    target.textConfirm = Utils.findRequiredViewAsType(source, R.id.text_confirm, "field 'textConfirm'", TextView.class);
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'textNoData'", TextView.class);
    target.listShowCase = Utils.findRequiredViewAsType(source, R.id.list_show_case, "field 'listShowCase'", LoadMoreListView.class);
  }

  /**
   * Meets the Unbinder contract by clearing every activity field set in the constructor and
   * detaching every listener it attached, so that neither the activity nor the views keep
   * references through this binding afterwards.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, because the nulling steps below still need
    // the activity.
    EditShowCaseInfoActivity target = this.target;
    // A null target means unbind already ran. The explicit throw gives a clear message instead of
    // a NullPointerException on the already-nulled cached views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps means a later call hits the check above even if one
    // of the steps below throws partway.
    this.target = null;

    // Every field assigned in the constructor is reset here, display-only and clickable alike, in
    // the same order they were bound.
    target.headerFinish = null;
    target.relaDeleteShop = null;
    target.imgHomeShop = null;
    target.imgHomeShopV = null;
    target.framShopImage = null;
    target.textShopName = null;
    target.textShopAddress = null;
    target.linUpdateShop = null;
    target.relaShopShow = null;
    target.imgAddShop = null;
    target.relaToAddShop = null;
    target.imgGoods = null;
    target.textGoodsTitle = null;
    target.goodsTitleFlagLeft = null;
    target.goodsIvTitleFlag = null;
    target.relaGoodsTitle = null;
    target.textGoodsPresentPrice = null;
    target.textGoodsOriginalPrice = null;
    target.linGoodsPrice = null;
    target.relaDeleteGoods1 = null;
    target.linUpdateGoods1 = null;
    target.relaGoods1 = null;
    target.imgAddGoods1 = null;
    target.relaAddGoods1 = null;
    target.imgGoods2 = null;
    target.textGoodsTitle2 = null;
    target.goodsTitleFlagLeft2 = null;
    target.goodsIvTitleFlag2 = null;
    target.relaGoodsTitle2 = null;
    target.textGoodsPresentPrice2 = null;
    target.textGoodsOriginalPrice2 = null;
    target.linGoodsPrice2 = null;
    target.relaDeleteGoods2 = null;
    target.linUpdateGoods2 = null;
    target.relaGoods2 = null;
    target.imgAddGoods2 = null;
    target.relaAddGoods2 = null;
    target.linFirstLine = null;
    target.imgGoods3 = null;
    target.textGoodsTitle3 = null;
    target.goodsTitleFlagLeft3 = null;
    target.goodsIvTitleFlag3 = null;
    target.relaGoodsTitle3 = null;
    target.textGoodsPresentPrice3 = null;
    target.textGoodsOriginalPrice3 = null;
    target.linGoodsPrice3 = null;
    target.relaDeleteGoods3 = null;
    target.linUpdateGoods3 = null;
    target.relaGoods3 = null;
    target.imgAddGoods3 = null;
    target.relaAddGoods3 = null;
    target.imgGoods4 = null;
    target.textGoodsTitle4 = null;
    target.goodsTitleFlagLeft4 = null;
    target.goodsIvTitleFlag4 = null;
    target.relaGoodsTitle4 = null;
    target.textGoodsPresentPrice4 = null;
    target.textGoodsOriginalPrice4 = null;
    target.linGoodsPrice4 = null;
    target.relaDeleteGoods4 = null;
    target.linUpdateGoods4 = null;
    target.relaGoods4 = null;
    target.imgAddGoods4 = null;
    target.relaAddGoods4 = null;
    target.linSecondLine = null;
    target.llShowcaseList = null;
    target.homePageRoot = null;
    target.textSaveShowcase = null;
    target.tagShowcase = null;
    target.textUpdateShopInfo = null;
    target.textConfirm = null;
    target.textNoData = null;
    target.listShowCase = null;

    // Listeners are removed through the cached Views, since the activity's own fields were just
    // nulled. Each removal is paired with dropping that cache entry, so the binding holds no views
    // once unbind finishes.
    viewHeaderFinish.setOnClickListener(null);
    viewHeaderFinish = null;
    viewRelaDeleteShop.setOnClickListener(null);
    viewRelaDeleteShop = null;
    viewLinUpdateShop.setOnClickListener(null);
    viewLinUpdateShop = null;
    viewRelaToAddShop.setOnClickListener(null);
    viewRelaToAddShop = null;
    viewRelaDeleteGoods1.setOnClickListener(null);
    viewRelaDeleteGoods1 = null;
    viewLinUpdateGoods1.setOnClickListener(null);
    viewLinUpdateGoods1 = null;
    viewRelaGoods1.setOnClickListener(null);
    viewRelaGoods1 = null;
    viewRelaAddGoods1.setOnClickListener(null);
    viewRelaAddGoods1 = null;
    viewRelaDeleteGoods2.setOnClickListener(null);
    viewRelaDeleteGoods2 = null;
    viewLinUpdateGoods2.setOnClickListener(null);
    viewLinUpdateGoods2 = null;
    viewRelaGoods2.setOnClickListener(null);
    viewRelaGoods2 = null;
    viewRelaAddGoods2.setOnClickListener(null);
    viewRelaAddGoods2 = null;
    viewRelaDeleteGoods3.setOnClickListener(null);
    viewRelaDeleteGoods3 = null;
    viewLinUpdateGoods3.setOnClickListener(null);
    viewLinUpdateGoods3 = null;
    viewRelaGoods3.setOnClickListener(null);
    viewRelaGoods3 = null;
    viewRelaAddGoods3.setOnClickListener(null);
    viewRelaAddGoods3 = null;
    viewRelaDeleteGoods4.setOnClickListener(null);
    viewRelaDeleteGoods4 = null;
    viewLinUpdateGoods4.setOnClickListener(null);
    viewLinUpdateGoods4 = null;
    // The order skips from slot 4's update control to its add control because its item container
    // never received a listener.
    viewRelaAddGoods4.setOnClickListener(null);
    viewRelaAddGoods4 = null;
    // The save control is detached last, matching the order in which listeners were attached.
    viewTextSaveShowcase.setOnClickListener(null);
    viewTextSaveShowcase = null;
  }
}
