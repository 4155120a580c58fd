/*
 * Edits a showcase page made of one shop slot and four numbered goods slots, each shown either as
 * an add placeholder or as a filled card. On creation the entries passed in the launching intent
 * go through bindShowCase, which fills the matching card and records the entry in the shared
 * showCases list, with bindGoods and bindTitleTag doing the per-slot rendering. Clicks on a slot
 * open a ShowCaseSelector for that slot's index and type, delete clicks drop the slot's entry from
 * showCases and restore the placeholder, and the save button starts a SaveShowCaseTask. showCases
 * is the state all of these read and change, keyed by positionType and position. The remaining
 * lifecycle overrides wrap the superclass calls with performance-tracing hooks.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ShowCase;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo.TitleTag;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;
import com.dormevio.zhiyue.android.view.widget.VImageView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks the activity for the performance-tracing library whose begin and end calls appear in the
 * lifecycle methods below.
 */
@NBSInstrumented
public class EditShowCaseInfoActivity extends FrameActivityBase {
    String TAG = "EditShowCaseInfoActivity";
    /**
     * Every view field is injected by ButterKnife.bind in onCreateContent and is null before that
     * call.
     */
    @BindView(R.id.header_finish)
    ImageView headerFinish;
    @BindView(R.id.text_save_showcase)
    TextView textSaveShowcase;
    @BindView(R.id.rela_to_add_shop)
    RelativeLayout relaToAddShop;
    @BindView(R.id.img_home_shop)
    RoundImageView imgHomeShop;
    @BindView(R.id.img_home_shop_v)
    VImageView imgHomeShopV;
    @BindView(R.id.text_shop_name)
    TextView textShopName;
    @BindView(R.id.text_shop_address)
    TextView textShopAddress;
    @BindView(R.id.text_update_shop_info)
    TextView textUpdateShopInfo;
    @BindView(R.id.lin_update_shop)
    LinearLayout linUpdateShop;
    @BindView(R.id.rela_delete_shop)
    RelativeLayout relaDeleteShop;
    @BindView(R.id.rela_shop_show)
    RelativeLayout relaShopShow;
    @BindView(R.id.tag_showcase)
    NormalListTagView tagShowcase;
    /**
     * The goods views repeat one set per slot: image, title, tag and price views have no suffix
     * for slot 0 and suffixes 2 to 4 for slots 1 to 3, while the add, card and delete containers
     * are numbered 1 to 4 for slots 0 to 3.
     */
    @BindView(R.id.img_goods)
    RoundImageView imgGoods;
    @BindView(R.id.goods_title_flag_left)
    TextView goodsTitleFlagLeft;
    @BindView(R.id.goods_iv_title_flag)
    ImageView goodsIvTitleFlag;
    @BindView(R.id.text_goods_title)
    TextView textGoodsTitle;
    @BindView(R.id.text_goods_present_price)
    TextView textGoodsPresentPrice;
    @BindView(R.id.text_goods_original_price)
    TextView textGoodsOriginalPrice;
    @BindView(R.id.lin_goods_price)
    LinearLayout linGoodsPrice;
    @BindView(R.id.rela_goods_title)
    RelativeLayout relaGoodsTitle;
    @BindView(R.id.lin_update_goods_1)
    LinearLayout linUpdateGoods1;
    @BindView(R.id.lin_update_goods_2)
    LinearLayout linUpdateGoods2;
    @BindView(R.id.rela_delete_goods_1)
    RelativeLayout relaDeleteGoods1;
    @BindView(R.id.rela_goods_1)
    RelativeLayout relaGoods1;
    @BindView(R.id.rela_add_goods_1)
    RelativeLayout relaAddGoods1;
    @BindView(R.id.img_add_goods_1)
    ImageView imgAddGoods1;
    @BindView(R.id.lin_first_line)
    LinearLayout linFirstLine;
    @BindView(R.id.lin_goods_price_2)
    LinearLayout linGoodsPrice2;
    @BindView(R.id.text_goods_present_price_2)
    TextView textGoodsPresentPrice2;
    @BindView(R.id.text_goods_original_price_2)
    TextView textGoodsOriginalPrice2;
    @BindView(R.id.rela_goods_title_2)
    RelativeLayout relaGoodsTitle2;
    @BindView(R.id.img_goods_2)
    RoundImageView imgGoods2;
    @BindView(R.id.goods_title_flag_left_2)
    TextView goodsTitleFlagLeft2;
    @BindView(R.id.goods_iv_title_flag_2)
    ImageView goodsIvTitleFlag2;
    @BindView(R.id.text_goods_title_2)
    TextView textGoodsTitle2;
    @BindView(R.id.lin_update_goods_3)
    LinearLayout linUpdateGoods3;
    @BindView(R.id.lin_update_goods_4)
    LinearLayout linUpdateGoods4;
    @BindView(R.id.rela_delete_goods_2)
    RelativeLayout relaDeleteGoods2;
    @BindView(R.id.rela_goods_2)
    RelativeLayout relaGoods2;
    @BindView(R.id.rela_add_goods_2)
    RelativeLayout relaAddGoods2;
    @BindView(R.id.img_add_goods_2)
    ImageView imgAddGoods2;
    @BindView(R.id.lin_second_line)
    LinearLayout linSecondLine;
    @BindView(R.id.lin_goods_price_3)
    LinearLayout linGoodsPrice3;
    @BindView(R.id.text_goods_present_price_3)
    TextView textGoodsPresentPrice3;
    @BindView(R.id.text_goods_original_price_3)
    TextView textGoodsOriginalPrice3;
    @BindView(R.id.rela_goods_title_3)
    RelativeLayout relaGoodsTitle3;
    @BindView(R.id.img_goods_3)
    RoundImageView imgGoods3;
    @BindView(R.id.goods_title_flag_left_3)
    TextView goodsTitleFlagLeft3;
    @BindView(R.id.goods_iv_title_flag_3)
    ImageView goodsIvTitleFlag3;
    @BindView(R.id.text_goods_title_3)
    TextView textGoodsTitle3;
    @BindView(R.id.rela_goods_3)
    RelativeLayout relaGoods3;
    @BindView(R.id.rela_add_goods_3)
    RelativeLayout relaAddGoods3;
    @BindView(R.id.img_add_goods_3)
    ImageView imgAddGoods3;
    @BindView(R.id.lin_goods_price_4)
    LinearLayout linGoodsPrice4;
    @BindView(R.id.text_goods_present_price_4)
    TextView textGoodsPresentPrice4;
    @BindView(R.id.text_goods_original_price_4)
    TextView textGoodsOriginalPrice4;
    @BindView(R.id.rela_goods_title_4)
    RelativeLayout relaGoodsTitle4;
    @BindView(R.id.img_goods_4)
    RoundImageView imgGoods4;
    @BindView(R.id.goods_title_flag_left_4)
    TextView goodsTitleFlagLeft4;
    @BindView(R.id.goods_iv_title_flag_4)
    ImageView goodsIvTitleFlag4;
    @BindView(R.id.text_goods_title_4)
    TextView textGoodsTitle4;
    @BindView(R.id.rela_delete_goods_4)
    RelativeLayout relaDeleteGoods4;
    @BindView(R.id.rela_goods_4)
    RelativeLayout relaGoods4;
    @BindView(R.id.rela_add_goods_4)
    RelativeLayout relaAddGoods4;
    @BindView(R.id.img_add_goods_4)
    ImageView imgAddGoods4;
    @BindView(R.id.rela_delete_goods_3)
    RelativeLayout relaDeleteGoods3;
    @BindView(R.id.img_add_shop)
    ImageView imgAddShop;
    @BindView(R.id.llShowcaseList)
    LinearLayout llShowcaseList;
    @BindView(R.id.homePageRoot)
    RelativeLayout homePageRoot;
    @BindView(R.id.framShopImage)
    FrameLayout framShopImage;
    @BindView(R.id.textNoData)
    TextView textNoData;
    @BindView(R.id.listShowCase)
    LoadMoreListView listShowCase;
    @BindView(R.id.textConfirm)
    TextView textConfirm;
    /**
     * Working set of chosen entries, keyed by positionType and position; the bind methods keep one
     * entry per slot by removing the old one before appending the new one.
     */
    List<ShowCase> showCases;
    /**
     * Taken from the application object in onCreateContent, which must be a ZhiyueApplication or
     * the cast throws.
     */
    ZhiyueModel zhiyueModel;
    /**
     * The selector from the latest openSelector call; each call replaces it.
     */
    ShowCaseSelector selector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the measured span covers the
        // superclass's creation work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setTheme(R.style.app_theme);
        setContentView(R.layout.activity_edit_shop_info);
        // ButterKnife.bind has to follow setContentView because it looks up the annotated views in
        // the inflated layout, and bindShowCase below writes to those views.
        ButterKnife.bind(this);
        initSlidingMenu();

        // Either way the list starts empty here, so entries from an earlier pass do not carry over
        // into this one.
        if (showCases == null) {
            showCases = new ArrayList<>();
        } else {
            showCases.clear();
        }
        zhiyueModel = ((ZhiyueApplication) getActivity().getApplication()).getZhiyueModel();
        // The extra is read as a serialized list through an unchecked cast; a missing, null or
        // empty list binds nothing and leaves the views as the layout declares them.
        List<ShowCase> myShopList = (List<ShowCase>) getIntent().getSerializableExtra("myShopList");
        if (null != myShopList && myShopList.size() > 0) {
            for (ShowCase item : myShopList) {
                bindShowCase(item);
            }
        }
        initLists();

    }

    // positionType 1 is the shop slot, 2 the goods slots
    final void bindShowCase(ShowCase showCase) {
        // A null entry is ignored and adds nothing to showCases.
        if (showCase == null) {
            return;
        }
        if ((null != showCase) && (1 == showCase.getPositionType())) {
            // Removes the first entry already held for the same positionType and position, so
            // rebinding the shop does not leave two shop entries in the list.
            if (null != showCases && showCases.size() > 0) {
                for (int i = 0; i < showCases.size(); i++) {
                    if ((showCases.get(i).getPositionType()) == (showCase.getPositionType())
                            && (showCases.get(i).getPosition() == showCase.getPosition())) {
                        showCases.remove(i);
                        break;
                    }
                }
            }
            // Shows the filled shop card in place of the add-shop placeholder.
            relaShopShow.setVisibility(View.VISIBLE);
            relaToAddShop.setVisibility(View.GONE);
            // Title, image and address are each applied only when non-empty, so an empty field
            // keeps whatever that view already showed.
            if (null != showCase.getTitle() && !TextUtils.isEmpty(showCase.getTitle())) {
                textShopName.setText(showCase.getTitle());
            }
            if (null != showCase.getImage() && !TextUtils.isEmpty(showCase.getImage())) {
                com.dormevio.zhiyue.android.image.ImageLoader
                        .getInstance()
                        .displayImageUrlAvatarMedium(
                                showCase.getImage(), imgHomeShop);
            }
            if (null != showCase.getAddress() && !TextUtils.isEmpty(showCase.getAddress())) {
                // The address is shown after a fixed Chinese label that reads "Address:".
                textShopAddress.setText("地址：" + showCase.getAddress());
            }
            // Only a corporateAuth value of exactly 1 shows the verified badge; any other value
            // hides it.
            if (showCase.getCorporateAuth() == 1) {
                imgHomeShopV.setVisibility(View.VISIBLE);
            } else {
                imgHomeShopV.setVisibility(View.GONE);
            }
            showCases.add(showCase);
        } else if ((null != showCase) && (2 == showCase.getPositionType())) {
            // Positions 0 to 3 select the four goods view sets; any other position binds nothing
            // and adds nothing to showCases.
            if (0 == showCase.getPosition()) {
                bindGoods(showCase, relaAddGoods1, relaGoods1, imgGoods,
                        goodsTitleFlagLeft, goodsIvTitleFlag,
                        textGoodsTitle, linGoodsPrice, textGoodsPresentPrice,
                        textGoodsOriginalPrice);
            } else if (1 == showCase.getPosition()) {
                bindGoods(showCase, relaAddGoods2, relaGoods2, imgGoods2,
                        goodsTitleFlagLeft2, goodsIvTitleFlag2,
                        textGoodsTitle2, linGoodsPrice2, textGoodsPresentPrice2,
                        textGoodsOriginalPrice2);
            } else if (2 == showCase.getPosition()) {
                bindGoods(showCase, relaAddGoods3, relaGoods3, imgGoods3,
                        goodsTitleFlagLeft3, goodsIvTitleFlag3,
                        textGoodsTitle3, linGoodsPrice3, textGoodsPresentPrice3,
                        textGoodsOriginalPrice3);
            } else if (3 == showCase.getPosition()) {
                bindGoods(showCase, relaAddGoods4, relaGoods4, imgGoods4,
                        goodsTitleFlagLeft4, goodsIvTitleFlag4,
                        textGoodsTitle4, linGoodsPrice4, textGoodsPresentPrice4,
                        textGoodsOriginalPrice4);
            }
        }
    }

    /**
     * Fills one goods card from the view set passed in: drops the slot's old entry, swaps the
     * placeholder for the card, loads the image, renders the title tag and both prices, then
     * appends the entry to showCases.
     */
    private void bindGoods(ShowCase showCase, RelativeLayout relaAddGoods,
                           RelativeLayout relaGoods, RoundImageView imgGoods,
                           TextView goodsTitleFlagLeft, ImageView goodsIvTitleFlag,
                           TextView textGoodsTitle, LinearLayout linGoodsPrice,
                           TextView textGoodsPresentPrice, TextView textGoodsOriginalPrice) {
        if (null != showCases && showCases.size() > 0) {
            for (int i = 0; i < showCases.size(); i++) {
                // Null elements are skipped in this search, and only the first goods entry at the
                // same position is removed.
                if (null != showCases.get(i) && (2 == showCases.get(i).getPositionType())
                        && (showCases.get(i).getPosition() == showCase.getPosition())) {
                    showCases.remove(i);
                    break;
                }
            }
        }
        relaAddGoods.setVisibility(View.GONE);
        relaGoods.setVisibility(View.VISIBLE);
        // The image is loaded only for a non-empty URL; otherwise the card keeps its previous
        // image.
        if (null != showCase.getImage() && !TextUtils.isEmpty(showCase.getImage())) {
            com.dormevio.zhiyue.android.image.ImageLoader.getInstance().displayImageUrlAvatarMedium(showCase.getImage(), imgGoods);
        }
        bindTitleTag(showCase, textGoodsTitle, goodsTitleFlagLeft, goodsIvTitleFlag);
        if (null != showCase.getPrice() && !TextUtils.isEmpty(showCase.getPrice())) {
            linGoodsPrice.setVisibility(View.VISIBLE);
            // For a price of "19.9" the text becomes "￥19.9", and the span over index 0 to 1 draws
            // only the currency sign at 11dp (true selects dip units) while the digits keep the
            // view's size.
            String str_money = "￥" + showCase.getPrice();
            SpannableStringBuilder ssb_money = new SpannableStringBuilder(str_money);
            ssb_money.setSpan(new AbsoluteSizeSpan(11, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textGoodsPresentPrice.setText(ssb_money);
            // The title gets two lines while the price row shows, and three lines when the row is
            // hidden.
            textGoodsTitle.setMaxLines(2);
        } else {
            linGoodsPrice.setVisibility(View.GONE);
            textGoodsTitle.setMaxLines(3);
        }
        // The original price is prefixed the same way and drawn with a strike-through; an empty
        // raw price leaves that view's text unchanged.
        if (null != showCase.getRawPrice() && !TextUtils.isEmpty(showCase.getRawPrice())) {
            String str_raw_money = "￥" + showCase.getRawPrice();
            textGoodsOriginalPrice.setText(str_raw_money);
            textGoodsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        showCases.add(showCase);
    }

    /**
     * Renders the title using only the first title tag: an image tag when it has an image id, else
     * a coloured text label when it has a name, else the plain title; in the first two cases the
     * title is indented to make room for the tag.
     */
    private void bindTitleTag(ShowCase showCase, TextView textGoodsTitle, TextView titleFlagLeft, ImageView titleFlagImage) {
        if (null != showCase.getTitleTags() && !showCase.getTitleTags().isEmpty() && null != showCase.getTitleTags().get(0)) {
            TitleTag titleTag = showCase.getTitleTags().get(0);
            if (!TextUtils.isEmpty(titleTag.getImageId())) {
                titleFlagLeft.setVisibility(View.GONE);
                titleFlagImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImageSized(titleFlagImage, titleTag.getImageId(),
                        DisplayUtils.dp2px(getActivity(), titleTag.getImageWidth()),
                        DisplayUtils.dp2px(getActivity(), titleTag.getImageHeight()));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleFlagImage.getLayoutParams();
                // Keeps the tag's aspect ratio at the view's fixed height: a 30 by 15 tag with a
                // layout height of 40px gives a width of 30 / 15 * 40 = 80px.
                layoutParams.width = (int) (Float.valueOf(titleTag.getImageWidth()) / Float.valueOf(titleTag.getImageHeight()) * layoutParams.height);
                // The title indent is the tag width plus a 2dp gap, so 80px plus 2dp.
                int indent = layoutParams.width + DisplayUtils.dp2px(getActivity(), 2);
                ViewUtils.setTextIndentPx(textGoodsTitle, showCase.getTitle(), indent);
            } else if (StringUtils.hasContent(titleTag.getName())) {
                String text_color = titleTag.getColor();
                String bg_color = titleTag.getBgcolor();
                String tag_name = titleTag.getName();

                // Colours may arrive with a "0x" prefix, which the hex parsing below would reject,
                // so it is stripped: "0x3F7FE0" becomes "3F7FE0".
                text_color = text_color.replace("0x", "");
                bg_color = StringUtils.hasContent(bg_color) ? bg_color.replace("0x", "") : bg_color;

                titleFlagLeft.setVisibility(View.INVISIBLE);
                titleFlagLeft.setText(tag_name);
                // The indent is given as the tag name's character count rather than in pixels.
                ViewUtils.setIndentedText(textGoodsTitle, showCase.getTitle(), tag_name.length());
                // The OR forces full opacity, so "3F7FE0" parses to 0x3F7FE0 and becomes
                // 0xFF3F7FE0; the same colour is used for the border below.
                int blue = Integer.parseInt(text_color, 16) | 0xFF000000;
                titleFlagLeft.setTextColor(blue);

                GradientDrawable mGradientDrawable = new GradientDrawable();
                if (StringUtils.hasContent(bg_color)) {
                    // Long.parseLong accepts eight-digit ARGB values above 0x7FFFFFFF, such as
                    // "FFEEF5FF", which Integer.parseInt would reject; the int cast keeps the low
                    // 32 bits, 0xFFEEF5FF.
                    mGradientDrawable.setColor((int) Long.parseLong(bg_color, 16));
                } else {
                    // A missing background colour falls back to a white fill.
                    mGradientDrawable.setColor(Color.WHITE);
                }
                mGradientDrawable.setCornerRadius(DisplayUtils.dp2px(getActivity(), 1));
                // A 1dp border in the text colour with 1dp rounded corners frames the label.
                mGradientDrawable.setStroke(DisplayUtils.dp2px(getActivity(), 1), blue);
                // 153 of 255 makes the whole label drawable about 60 percent opaque.
                mGradientDrawable.setAlpha(153);//0~255透明度值
                titleFlagLeft.setBackground(mGradientDrawable);
                titleFlagLeft.setVisibility(View.VISIBLE);
                titleFlagImage.setVisibility(View.GONE);
            } else {
                // A tag with neither an image id nor a name shows the plain title with both tag
                // views hidden.
                titleFlagImage.setVisibility(View.GONE);
                titleFlagLeft.setVisibility(View.GONE);
                textGoodsTitle.setText(showCase.getTitle());
            }
        } else {
            // Same plain rendering when there are no tags or the first tag is null.
            titleFlagImage.setVisibility(View.GONE);
            titleFlagLeft.setVisibility(View.GONE);
            textGoodsTitle.setText(showCase.getTitle());
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        // Resume tracing brackets the superclass call, as onCreate does.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initStatusBar() {
        // Returns early when the device cannot show dark status-bar text, leaving the status bar
        // untouched here.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }

        // Stored in the inherited immersionBar field.
        immersionBar = ImmersionBar.with(this);


        immersionBar.statusBarColor("#FFFFFFFF")
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
    }

    /**
     * Each goods slot has an add placeholder and an update area that both open the selector for
     * that slot's index, plus a delete area that removes the slot's entry and shows the
     * placeholder again; the shop slot follows the same pattern with index 0 and type "shop".
     */
    @OnClick({R.id.header_finish, R.id.text_save_showcase, R.id.rela_to_add_shop, R.id.lin_update_shop,
            R.id.rela_add_goods_1, R.id.lin_update_goods_1, R.id.rela_delete_goods_1,
            R.id.rela_add_goods_2, R.id.lin_update_goods_2, R.id.rela_delete_goods_2,
            R.id.rela_add_goods_3, R.id.lin_update_goods_3, R.id.rela_delete_goods_3,
            R.id.rela_add_goods_4, R.id.lin_update_goods_4, R.id.rela_delete_goods_4,
            R.id.rela_delete_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_finish:
                finish();
                break;
            case R.id.text_save_showcase:
                saveShowcase();
                break;
            case R.id.rela_add_goods_1:
            case R.id.lin_update_goods_1:
                openSelector(0, "goods");
                break;
            case R.id.rela_delete_goods_1:
                // Only the first entry with position 0 and positionType 2 is removed; the views
                // switch back to the placeholder even when nothing matched.
                for (int i = 0; i < showCases.size(); i++) {
                    if (0 == showCases.get(i).getPosition() && 2 == showCases.get(i).getPositionType()) {
                        showCases.remove(i);
                        break;
                    }
                }
                relaAddGoods1.setVisibility(View.VISIBLE);
                relaGoods1.setVisibility(View.GONE);
                break;
            case R.id.rela_add_goods_2:
            case R.id.lin_update_goods_2:
                openSelector(1, "goods");
                break;
            case R.id.rela_delete_goods_2:
                // Same as slot 0, for position 1.
                for (int i = 0; i < showCases.size(); i++) {
                    if ((1 == showCases.get(i).getPosition()) && (2 == showCases.get(i).getPositionType())) {
                        showCases.remove(i);
                        break;
                    }
                }
                relaAddGoods2.setVisibility(View.VISIBLE);
                relaGoods2.setVisibility(View.GONE);
                break;
            case R.id.rela_add_goods_3:
            case R.id.lin_update_goods_3:
                openSelector(2, "goods");
                break;
            case R.id.rela_delete_goods_3:
                // Same as slot 0, for position 2.
                for (int i = 0; i < showCases.size(); i++) {
                    if ((2 == showCases.get(i).getPosition()) && (2 == showCases.get(i).getPositionType())) {
                        showCases.remove(i);
                        break;
                    }
                }
                relaAddGoods3.setVisibility(View.VISIBLE);
                relaGoods3.setVisibility(View.GONE);
                break;
            case R.id.rela_add_goods_4:
            case R.id.lin_update_goods_4:
                openSelector(3, "goods");
                break;
            case R.id.rela_delete_goods_4:
                // Same as slot 0, for position 3.
                for (int i = 0; i < showCases.size(); i++) {
                    if ((3 == showCases.get(i).getPosition()) && (2 == showCases.get(i).getPositionType())) {
                        showCases.remove(i);
                        break;
                    }
                }
                relaAddGoods4.setVisibility(View.VISIBLE);
                relaGoods4.setVisibility(View.GONE);
                break;
            case R.id.rela_to_add_shop:
            case R.id.lin_update_shop:
                openSelector(0, "shop");
                break;
            case R.id.rela_delete_shop:
                // The shop entry is matched by position 0 and positionType 1, the values
                // openSelector uses for the shop.
                for (int i = 0; i < showCases.size(); i++) {
                    if ((0 == showCases.get(i).getPosition()) && (1 == showCases.get(i).getPositionType())) {
                        showCases.remove(i);
                        break;
                    }
                }
                relaToAddShop.setVisibility(View.VISIBLE);
                relaShopShow.setVisibility(View.GONE);
                break;
        }
    }

    private void saveShowcase() {
        // Builds a SaveShowCaseTask and a ShowCaseSaveCallback, both given this activity, and
        // calls execute on the task.
        new SaveShowCaseTask(this).setCallback(new ShowCaseSaveCallback(this)).execute();
    }

    private void openSelector(int position, String type) {
        // The selector is given the live showCases list, not a copy, together with a handler built
        // from this activity, the type and the slot index.
        selector = new ShowCaseSelector(getActivity(), llShowcaseList, type, showCases, new ShowCaseSelectHandler(this, type, position));
        // Shows the selector and starts loading, with true passed as the flag.
        selector.showAndLoad(true);
    }

    private void initLists() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart tracing brackets the superclass call, as onCreate does.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The tracing library is told the activity started before the superclass runs, and is told
        // when it ends after.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The tracing library is told the activity stopped before the superclass handles onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
