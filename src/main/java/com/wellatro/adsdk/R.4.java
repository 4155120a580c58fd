package com.wellatro.adsdk;

/** @noinspection all */
public final class R {

  public static final class attr {

    public static final int actionBarDivider = com.wellatro.ads.merge.R.attr.actionBarDivider;

    public static final int actionBarItemBackground = com.wellatro.ads.merge.R.attr.actionBarItemBackground;

    public static final int actionBarPopupTheme = com.wellatro.ads.merge.R.attr.actionBarPopupTheme;

    public static final int actionBarSize = com.wellatro.ads.merge.R.attr.actionBarSize;

    public static final int actionBarSplitStyle = com.wellatro.ads.merge.R.attr.actionBarSplitStyle;

    public static final int actionBarStyle = com.wellatro.ads.merge.R.attr.actionBarStyle;

    public static final int actionBarTabBarStyle = com.wellatro.ads.merge.R.attr.actionBarTabBarStyle;

    public static final int actionBarTabStyle = com.wellatro.ads.merge.R.attr.actionBarTabStyle;

    public static final int actionBarTabTextStyle = com.wellatro.ads.merge.R.attr.actionBarTabTextStyle;

    public static final int actionBarTheme = com.wellatro.ads.merge.R.attr.actionBarTheme;

    public static final int actionBarWidgetTheme = com.wellatro.ads.merge.R.attr.actionBarWidgetTheme;

    public static final int actionButtonStyle = com.wellatro.ads.merge.R.attr.actionButtonStyle;

    public static final int actionDropDownStyle = com.wellatro.ads.merge.R.attr.actionDropDownStyle;

    public static final int actionLayout = com.wellatro.ads.merge.R.attr.actionLayout;

    public static final int actionMenuTextAppearance = com.wellatro.ads.merge.R.attr.actionMenuTextAppearance;

    public static final int actionMenuTextColor = com.wellatro.ads.merge.R.attr.actionMenuTextColor;

    public static final int actionModeBackground = com.wellatro.ads.merge.R.attr.actionModeBackground;

    public static final int actionModeCloseButtonStyle = com.wellatro.ads.merge.R.attr.actionModeCloseButtonStyle;

    public static final int actionModeCloseDrawable = com.wellatro.ads.merge.R.attr.actionModeCloseDrawable;

    public static final int actionModeCopyDrawable = com.wellatro.ads.merge.R.attr.actionModeCopyDrawable;

    public static final int actionModeCutDrawable = com.wellatro.ads.merge.R.attr.actionModeCutDrawable;

    public static final int actionModeFindDrawable = com.wellatro.ads.merge.R.attr.actionModeFindDrawable;

    public static final int actionModePasteDrawable = com.wellatro.ads.merge.R.attr.actionModePasteDrawable;

    public static final int actionModePopupWindowStyle = com.wellatro.ads.merge.R.attr.actionModePopupWindowStyle;

    public static final int actionModeSelectAllDrawable = com.wellatro.ads.merge.R.attr.actionModeSelectAllDrawable;

    public static final int actionModeShareDrawable = com.wellatro.ads.merge.R.attr.actionModeShareDrawable;

    public static final int actionModeSplitBackground = com.wellatro.ads.merge.R.attr.actionModeSplitBackground;

    public static final int actionModeStyle = com.wellatro.ads.merge.R.attr.actionModeStyle;
  }

  public static final class bool {

    public static final int abc_action_bar_embed_tabs = com.wellatro.ads.merge.R.bool.abc_action_bar_embed_tabs;

    public static final int abc_allow_stacked_button_bar = com.wellatro.ads.merge.R.bool.abc_allow_stacked_button_bar;

    public static final int abc_config_actionMenuItemAllCaps = com.wellatro.ads.merge.R.bool.abc_config_actionMenuItemAllCaps;
  }

  public static final class color {

    public static final int abc_background_cache_hint_selector_material_dark = com.wellatro.ads.merge.R.color.abc_background_cache_hint_selector_material_dark;

    public static final int abc_background_cache_hint_selector_material_light = com.wellatro.ads.merge.R.color.abc_background_cache_hint_selector_material_light;

    public static final int abc_btn_colored_borderless_text_material = com.wellatro.ads.merge.R.color.abc_btn_colored_borderless_text_material;

    public static final int abc_btn_colored_text_material = com.wellatro.ads.merge.R.color.abc_btn_colored_text_material;

    public static final int abc_color_highlight_material = com.wellatro.ads.merge.R.color.abc_color_highlight_material;

    public static final int abc_decor_view_status_guard = com.wellatro.ads.merge.R.color.abc_decor_view_status_guard;

    public static final int abc_decor_view_status_guard_light = com.wellatro.ads.merge.R.color.abc_decor_view_status_guard_light;

    public static final int abc_hint_foreground_material_dark = com.wellatro.ads.merge.R.color.abc_hint_foreground_material_dark;

    public static final int abc_hint_foreground_material_light = com.wellatro.ads.merge.R.color.abc_hint_foreground_material_light;

    public static final int abc_primary_text_disable_only_material_dark = com.wellatro.ads.merge.R.color.abc_primary_text_disable_only_material_dark;

    public static final int abc_primary_text_disable_only_material_light = com.wellatro.ads.merge.R.color.abc_primary_text_disable_only_material_light;

    public static final int abc_primary_text_material_dark = com.wellatro.ads.merge.R.color.abc_primary_text_material_dark;

    public static final int abc_primary_text_material_light = com.wellatro.ads.merge.R.color.abc_primary_text_material_light;

    public static final int abc_search_url_text = com.wellatro.ads.merge.R.color.abc_search_url_text;

    public static final int abc_search_url_text_normal = com.wellatro.ads.merge.R.color.abc_search_url_text_normal;

    public static final int abc_search_url_text_pressed = com.wellatro.ads.merge.R.color.abc_search_url_text_pressed;

    public static final int abc_search_url_text_selected = com.wellatro.ads.merge.R.color.abc_search_url_text_selected;

    public static final int abc_secondary_text_material_dark = com.wellatro.ads.merge.R.color.abc_secondary_text_material_dark;

    public static final int abc_secondary_text_material_light = com.wellatro.ads.merge.R.color.abc_secondary_text_material_light;

    public static final int abc_tint_btn_checkable = com.wellatro.ads.merge.R.color.abc_tint_btn_checkable;

    public static final int abc_tint_default = com.wellatro.ads.merge.R.color.abc_tint_default;

    public static final int abc_tint_edittext = com.wellatro.ads.merge.R.color.abc_tint_edittext;

    public static final int abc_tint_seek_thumb = com.wellatro.ads.merge.R.color.abc_tint_seek_thumb;

    public static final int abc_tint_spinner = com.wellatro.ads.merge.R.color.abc_tint_spinner;

    public static final int abc_tint_switch_track = com.wellatro.ads.merge.R.color.abc_tint_switch_track;

    public static final int accent_material_dark = com.wellatro.ads.merge.R.color.accent_material_dark;

    public static final int accent_material_light = com.wellatro.ads.merge.R.color.accent_material_light;

    public static final int ad_116_input = com.wellatro.ads.merge.R.color.ad_116_input;

    public static final int ad_116_input_bg = com.wellatro.ads.merge.R.color.ad_116_input_bg;

    public static final int ad_116_input_error_divider = com.wellatro.ads.merge.R.color.ad_116_input_error_divider;

    public static final int ad_116_sign_up = com.wellatro.ads.merge.R.color.ad_116_sign_up;

    public static final int ad_116_sign_up_bg = com.wellatro.ads.merge.R.color.ad_116_sign_up_bg;

    public static final int ad_116_title = com.wellatro.ads.merge.R.color.ad_116_title;

    public static final int ad_17_input_suspend_divider = com.wellatro.ads.merge.R.color.ad_17_input_suspend_divider;

    public static final int ad_divider_wide_bg = com.wellatro.ads.merge.R.color.ad_divider_wide_bg;

    public static final int ad_download_btn = com.wellatro.ads.merge.R.color.ad_download_btn;

    public static final int ad_half_alpha_black = com.wellatro.ads.merge.R.color.ad_half_alpha_black;

    public static final int ad_other_text = com.wellatro.ads.merge.R.color.ad_other_text;

    public static final int ad_slide_splash_icon_bg = com.wellatro.ads.merge.R.color.ad_slide_splash_icon_bg;

    public static final int ad_splash_skip_bg = com.wellatro.ads.merge.R.color.ad_splash_skip_bg;

    public static final int ad_splash_skip_border = com.wellatro.ads.merge.R.color.ad_splash_skip_border;

    public static final int ad_splash_skip_text = com.wellatro.ads.merge.R.color.ad_splash_skip_text;

    public static final int ad_summary = com.wellatro.ads.merge.R.color.ad_summary;

    public static final int ad_tag_text = com.wellatro.ads.merge.R.color.ad_tag_text;

    public static final int ad_tag_text_ns = com.wellatro.ads.merge.R.color.ad_tag_text_ns;

    public static final int ad_title = com.wellatro.ads.merge.R.color.ad_title;

    public static final int ad_white = com.wellatro.ads.merge.R.color.ad_white;

    public static final int androidx_core_ripple_material_light = com.wellatro.ads.merge.R.color.androidx_core_ripple_material_light;

    public static final int androidx_core_secondary_text_default_material_light = com.wellatro.ads.merge.R.color.androidx_core_secondary_text_default_material_light;

    public static final int background_floating_material_dark = com.wellatro.ads.merge.R.color.background_floating_material_dark;

    public static final int background_floating_material_light = com.wellatro.ads.merge.R.color.background_floating_material_light;

    public static final int background_material_dark = com.wellatro.ads.merge.R.color.background_material_dark;

    public static final int background_material_light = com.wellatro.ads.merge.R.color.background_material_light;

    public static final int bg = com.wellatro.ads.merge.R.color.bg;

    public static final int black_222222 = com.wellatro.ads.merge.R.color.black_222222;

    public static final int blank_error_view_text_color_alpha50 = com.wellatro.ads.merge.R.color.blank_error_view_text_color_alpha50;

    public static final int blue_in_news_list_card = com.wellatro.ads.merge.R.color.blue_in_news_list_card;

    public static final int bright_foreground_disabled_material_dark = com.wellatro.ads.merge.R.color.bright_foreground_disabled_material_dark;

    public static final int bright_foreground_disabled_material_light = com.wellatro.ads.merge.R.color.bright_foreground_disabled_material_light;

    public static final int bright_foreground_inverse_material_dark = com.wellatro.ads.merge.R.color.bright_foreground_inverse_material_dark;

    public static final int bright_foreground_inverse_material_light = com.wellatro.ads.merge.R.color.bright_foreground_inverse_material_light;

    public static final int bright_foreground_material_dark = com.wellatro.ads.merge.R.color.bright_foreground_material_dark;

    public static final int bright_foreground_material_light = com.wellatro.ads.merge.R.color.bright_foreground_material_light;

    public static final int button_material_dark = com.wellatro.ads.merge.R.color.button_material_dark;

    public static final int button_material_light = com.wellatro.ads.merge.R.color.button_material_light;

    public static final int card_bg_hl = com.wellatro.ads.merge.R.color.card_bg_hl;

    public static final int card_img_bg = com.wellatro.ads.merge.R.color.card_img_bg;

    public static final int card_img_bg_nt = com.wellatro.ads.merge.R.color.card_img_bg_nt;

    public static final int content_other_text = com.wellatro.ads.merge.R.color.content_other_text;

    public static final int content_other_text_nt = com.wellatro.ads.merge.R.color.content_other_text_nt;

    public static final int content_text_hl_nt = com.wellatro.ads.merge.R.color.content_text_hl_nt;

    public static final int content_text_readed = com.wellatro.ads.merge.R.color.content_text_readed;

    public static final int content_text_readed_nt = com.wellatro.ads.merge.R.color.content_text_readed_nt;

    public static final int dim_foreground_disabled_material_dark = com.wellatro.ads.merge.R.color.dim_foreground_disabled_material_dark;

    public static final int dim_foreground_disabled_material_light = com.wellatro.ads.merge.R.color.dim_foreground_disabled_material_light;

    public static final int dim_foreground_material_dark = com.wellatro.ads.merge.R.color.dim_foreground_material_dark;

    public static final int dim_foreground_material_light = com.wellatro.ads.merge.R.color.dim_foreground_material_light;

    public static final int divider_bg = com.wellatro.ads.merge.R.color.divider_bg;

    public static final int empty_tip = com.wellatro.ads.merge.R.color.empty_tip;

    public static final int error_color_material_dark = com.wellatro.ads.merge.R.color.error_color_material_dark;

    public static final int error_color_material_light = com.wellatro.ads.merge.R.color.error_color_material_light;

    public static final int fake_status_bar_cover = com.wellatro.ads.merge.R.color.fake_status_bar_cover;

    public static final int foreground_material_dark = com.wellatro.ads.merge.R.color.foreground_material_dark;

    public static final int foreground_material_light = com.wellatro.ads.merge.R.color.foreground_material_light;

    public static final int gray_999999 = com.wellatro.ads.merge.R.color.gray_999999;

    public static final int highlighted_text_material_dark = com.wellatro.ads.merge.R.color.highlighted_text_material_dark;

    public static final int highlighted_text_material_light = com.wellatro.ads.merge.R.color.highlighted_text_material_light;

    public static final int list_item_other_text = com.wellatro.ads.merge.R.color.list_item_other_text;

    public static final int live_panel_bg = com.wellatro.ads.merge.R.color.live_panel_bg;

    public static final int material_blue_500 = com.wellatro.ads.merge.R.color.material_blue_500;

    public static final int material_blue_grey_800 = com.wellatro.ads.merge.R.color.material_blue_grey_800;

    public static final int material_blue_grey_900 = com.wellatro.ads.merge.R.color.material_blue_grey_900;

    public static final int material_blue_grey_950 = com.wellatro.ads.merge.R.color.material_blue_grey_950;

    public static final int material_deep_teal_200 = com.wellatro.ads.merge.R.color.material_deep_teal_200;

    public static final int material_deep_teal_500 = com.wellatro.ads.merge.R.color.material_deep_teal_500;

    public static final int material_grey_100 = com.wellatro.ads.merge.R.color.material_grey_100;

    public static final int material_grey_300 = com.wellatro.ads.merge.R.color.material_grey_300;

    public static final int material_grey_50 = com.wellatro.ads.merge.R.color.material_grey_50;

    public static final int material_grey_600 = com.wellatro.ads.merge.R.color.material_grey_600;

    public static final int material_grey_800 = com.wellatro.ads.merge.R.color.material_grey_800;

    public static final int material_grey_850 = com.wellatro.ads.merge.R.color.material_grey_850;

    public static final int material_grey_900 = com.wellatro.ads.merge.R.color.material_grey_900;

    public static final int navi_channel_bg = com.wellatro.ads.merge.R.color.navi_channel_bg;

    public static final int navi_tab_color = com.wellatro.ads.merge.R.color.navi_tab_color;

    public static final int navi_tab_color_h = com.wellatro.ads.merge.R.color.navi_tab_color_h;

    public static final int news_list_line_under_indicator = com.wellatro.ads.merge.R.color.news_list_line_under_indicator;

    public static final int notice_bg = com.wellatro.ads.merge.R.color.notice_bg;

    public static final int notification_action_color_filter = com.wellatro.ads.merge.R.color.notification_action_color_filter;

    public static final int notification_icon_bg_color = com.wellatro.ads.merge.R.color.notification_icon_bg_color;

    public static final int package_choose_selected = com.wellatro.ads.merge.R.color.package_choose_selected;

    public static final int panel_bg = com.wellatro.ads.merge.R.color.panel_bg;

    public static final int picture_gallery_background = com.wellatro.ads.merge.R.color.picture_gallery_background;

    public static final int primary_dark_material_dark = com.wellatro.ads.merge.R.color.primary_dark_material_dark;

    public static final int primary_dark_material_light = com.wellatro.ads.merge.R.color.primary_dark_material_light;

    public static final int primary_material_dark = com.wellatro.ads.merge.R.color.primary_material_dark;

    public static final int primary_material_light = com.wellatro.ads.merge.R.color.primary_material_light;

    public static final int primary_text_default_material_dark = com.wellatro.ads.merge.R.color.primary_text_default_material_dark;

    public static final int primary_text_default_material_light = com.wellatro.ads.merge.R.color.primary_text_default_material_light;

    public static final int primary_text_disabled_material_dark = com.wellatro.ads.merge.R.color.primary_text_disabled_material_dark;

    public static final int primary_text_disabled_material_light = com.wellatro.ads.merge.R.color.primary_text_disabled_material_light;

    public static final int red_a400 = com.wellatro.ads.merge.R.color.red_a400;

    public static final int red_da3838 = com.wellatro.ads.merge.R.color.red_da3838;

    public static final int ripple_material_dark = com.wellatro.ads.merge.R.color.ripple_material_dark;

    public static final int ripple_material_light = com.wellatro.ads.merge.R.color.ripple_material_light;

    public static final int search_box_font = com.wellatro.ads.merge.R.color.search_box_font;

    public static final int secondary_text_default_material_dark = com.wellatro.ads.merge.R.color.secondary_text_default_material_dark;

    public static final int secondary_text_default_material_light = com.wellatro.ads.merge.R.color.secondary_text_default_material_light;

    public static final int secondary_text_disabled_material_dark = com.wellatro.ads.merge.R.color.secondary_text_disabled_material_dark;

    public static final int secondary_text_disabled_material_light = com.wellatro.ads.merge.R.color.secondary_text_disabled_material_light;

    public static final int skin_primary_red = com.wellatro.ads.merge.R.color.skin_primary_red;

    public static final int switch_thumb_disabled_material_dark = com.wellatro.ads.merge.R.color.switch_thumb_disabled_material_dark;

    public static final int switch_thumb_disabled_material_light = com.wellatro.ads.merge.R.color.switch_thumb_disabled_material_light;

    public static final int switch_thumb_material_dark = com.wellatro.ads.merge.R.color.switch_thumb_material_dark;

    public static final int switch_thumb_material_light = com.wellatro.ads.merge.R.color.switch_thumb_material_light;

    public static final int switch_thumb_normal_material_dark = com.wellatro.ads.merge.R.color.switch_thumb_normal_material_dark;

    public static final int switch_thumb_normal_material_light = com.wellatro.ads.merge.R.color.switch_thumb_normal_material_light;

    public static final int text_black = com.wellatro.ads.merge.R.color.text_black;

    public static final int text_blue = com.wellatro.ads.merge.R.color.text_blue;

    public static final int text_gray = com.wellatro.ads.merge.R.color.text_gray;

    public static final int text_grey = com.wellatro.ads.merge.R.color.text_grey;

    public static final int text_white = com.wellatro.ads.merge.R.color.text_white;

    public static final int title_text = com.wellatro.ads.merge.R.color.title_text;

    public static final int title_text_nt = com.wellatro.ads.merge.R.color.title_text_nt;

    public static final int tooltip_background_dark = com.wellatro.ads.merge.R.color.tooltip_background_dark;

    public static final int tooltip_background_light = com.wellatro.ads.merge.R.color.tooltip_background_light;

    public static final int topbar_bg = com.wellatro.ads.merge.R.color.topbar_bg;

    public static final int transparent = com.wellatro.ads.merge.R.color.transparent;

    public static final int txt_color = com.wellatro.ads.merge.R.color.txt_color;

    public static final int video_ad_19_bottom_bg = com.wellatro.ads.merge.R.color.video_ad_19_bottom_bg;

    public static final int video_ad_detail = com.wellatro.ads.merge.R.color.video_ad_detail;

    public static final int video_black_30000000 = com.wellatro.ads.merge.R.color.video_black_30000000;

    public static final int video_black_4d000000 = com.wellatro.ads.merge.R.color.video_black_4d000000;

    public static final int video_black_66000000 = com.wellatro.ads.merge.R.color.video_black_66000000;

    public static final int video_black_80000000 = com.wellatro.ads.merge.R.color.video_black_80000000;

    public static final int video_black_99000000 = com.wellatro.ads.merge.R.color.video_black_99000000;

    public static final int video_black_cc000000 = com.wellatro.ads.merge.R.color.video_black_cc000000;

    public static final int video_blue_cc5b6a96 = com.wellatro.ads.merge.R.color.video_blue_cc5b6a96;

    public static final int video_collection_title = com.wellatro.ads.merge.R.color.video_collection_title;

    public static final int video_confirm_controller_alert_text_color = com.wellatro.ads.merge.R.color.video_confirm_controller_alert_text_color;

    public static final int video_continue_button_stroke = com.wellatro.ads.merge.R.color.video_continue_button_stroke;

    public static final int video_continue_recommend_bg = com.wellatro.ads.merge.R.color.video_continue_recommend_bg;

    public static final int video_continue_recommend_divider = com.wellatro.ads.merge.R.color.video_continue_recommend_divider;

    public static final int video_duration_background = com.wellatro.ads.merge.R.color.video_duration_background;

    public static final int video_gray_5a5a5a = com.wellatro.ads.merge.R.color.video_gray_5a5a5a;

    public static final int video_large_title_text = com.wellatro.ads.merge.R.color.video_large_title_text;

    public static final int video_red_ff5b5f = com.wellatro.ads.merge.R.color.video_red_ff5b5f;

    public static final int video_tag_background = com.wellatro.ads.merge.R.color.video_tag_background;

    public static final int video_tag_background_nt = com.wellatro.ads.merge.R.color.video_tag_background_nt;

    public static final int video_tag_background_pressed = com.wellatro.ads.merge.R.color.video_tag_background_pressed;

    public static final int video_tag_background_pressed_nt = com.wellatro.ads.merge.R.color.video_tag_background_pressed_nt;

    public static final int video_tag_text = com.wellatro.ads.merge.R.color.video_tag_text;

    public static final int video_tag_text_nt = com.wellatro.ads.merge.R.color.video_tag_text_nt;

    public static final int video_text_white = com.wellatro.ads.merge.R.color.video_text_white;

    public static final int video_wemedia_channel_bottom_bar_bg = com.wellatro.ads.merge.R.color.video_wemedia_channel_bottom_bar_bg;

    public static final int video_white_bfbfbf = com.wellatro.ads.merge.R.color.video_white_bfbfbf;

    public static final int video_white_d9d9d9 = com.wellatro.ads.merge.R.color.video_white_d9d9d9;

    public static final int video_white_fafafa = com.wellatro.ads.merge.R.color.video_white_fafafa;

    public static final int video_white_fefefe = com.wellatro.ads.merge.R.color.video_white_fefefe;

    public static final int video_white_ffffff = com.wellatro.ads.merge.R.color.video_white_ffffff;

    public static final int white = com.wellatro.ads.merge.R.color.white;

    public static final int white_ffffff = com.wellatro.ads.merge.R.color.white_ffffff;

    public static final int ydsdk_black_222222 = com.wellatro.ads.merge.R.color.ydsdk_black_222222;

    public static final int ydsdk_navi_tab_color_h = com.wellatro.ads.merge.R.color.ydsdk_navi_tab_color_h;

    public static final int ydsdk_package_choose_selected = com.wellatro.ads.merge.R.color.ydsdk_package_choose_selected;

    public static final int ydsdk_panel_bg = com.wellatro.ads.merge.R.color.ydsdk_panel_bg;

    public static final int ydsdk_topbar_bg = com.wellatro.ads.merge.R.color.ydsdk_topbar_bg;

    public static final int ydsdk_white = com.wellatro.ads.merge.R.color.ydsdk_white;
  }
}
