package com.wellatro.ads;

public final class R {

    public static final class styleable{
        public static final int ActionBar[] =  com.wellatro.ads.merge.R.styleable.ActionBar;
        public static final int ActionBar_background =  com.wellatro.ads.merge.R.styleable.ActionBar_background;

        public static final int ActionBar_backgroundSplit =  com.wellatro.ads.merge.R.styleable.ActionBar_backgroundSplit;

        public static final int ActionBar_backgroundStacked =  com.wellatro.ads.merge.R.styleable.ActionBar_backgroundStacked;

        public static final int ActionBar_contentInsetEnd =  com.wellatro.ads.merge.R.styleable.ActionBar_contentInsetEnd;

        public static final int ActionBar_contentInsetEndWithActions =  com.wellatro.ads.merge.R.styleable.ActionBar_contentInsetEndWithActions;

        public static final int ActionBar_contentInsetLeft =  com.wellatro.ads.merge.R.styleable.ActionBar_contentInsetLeft;

        public static final int ActionBar_contentInsetRight =  com.wellatro.ads.merge.R.styleable.ActionBar_contentInsetRight;

        public static final int ActionBar_contentInsetStart =  com.wellatro.ads.merge.R.styleable.ActionBar_contentInsetStart;

        public static final int ActionBar_contentInsetStartWithNavigation =  com.wellatro.ads.merge.R.styleable.ActionBar_contentInsetStartWithNavigation;

        public static final int ActionBar_customNavigationLayout =  com.wellatro.ads.merge.R.styleable.ActionBar_customNavigationLayout;

        public static final int ActionBar_displayOptions =  com.wellatro.ads.merge.R.styleable.ActionBar_displayOptions;

        public static final int ActionBar_divider =  com.wellatro.ads.merge.R.styleable.ActionBar_divider;

        public static final int ActionBar_elevation =  com.wellatro.ads.merge.R.styleable.ActionBar_elevation;

        public static final int ActionBar_height =  com.wellatro.ads.merge.R.styleable.ActionBar_height;

        public static final int ActionBar_hideOnContentScroll =  com.wellatro.ads.merge.R.styleable.ActionBar_hideOnContentScroll;

        public static final int ActionBar_homeAsUpIndicator =  com.wellatro.ads.merge.R.styleable.ActionBar_homeAsUpIndicator;

        public static final int ActionBar_homeLayout =  com.wellatro.ads.merge.R.styleable.ActionBar_homeLayout;

        public static final int ActionBar_icon =  com.wellatro.ads.merge.R.styleable.ActionBar_icon;

        public static final int ActionBar_indeterminateProgressStyle =  com.wellatro.ads.merge.R.styleable.ActionBar_indeterminateProgressStyle;

        public static final int ActionBar_itemPadding =  com.wellatro.ads.merge.R.styleable.ActionBar_itemPadding;

        public static final int ActionBar_logo =  com.wellatro.ads.merge.R.styleable.ActionBar_logo;

        public static final int ActionBar_navigationMode =  com.wellatro.ads.merge.R.styleable.ActionBar_navigationMode;

        public static final int ActionBar_popupTheme =  com.wellatro.ads.merge.R.styleable.ActionBar_popupTheme;

        public static final int ActionBar_progressBarPadding =  com.wellatro.ads.merge.R.styleable.ActionBar_progressBarPadding;

        public static final int ActionBar_progressBarStyle =  com.wellatro.ads.merge.R.styleable.ActionBar_progressBarStyle;

        public static final int ActionBar_subtitle =  com.wellatro.ads.merge.R.styleable.ActionBar_subtitle;

        public static final int ActionBar_subtitleTextStyle =  com.wellatro.ads.merge.R.styleable.ActionBar_subtitleTextStyle;

        public static final int ActionBar_title =  com.wellatro.ads.merge.R.styleable.ActionBar_title;

        public static final int ActionBar_titleTextStyle =  com.wellatro.ads.merge.R.styleable.ActionBar_titleTextStyle;

        public static final int ActionBarLayout[] =  com.wellatro.ads.merge.R.styleable.ActionBarLayout;
        public static final int ActionBarLayout_android_layout_gravity =  com.wellatro.ads.merge.R.styleable.ActionBarLayout_android_layout_gravity;

        public static final int ActionMenuItemView[] =  com.wellatro.ads.merge.R.styleable.ActionMenuItemView;
        public static final int ActionMenuItemView_android_minWidth =  com.wellatro.ads.merge.R.styleable.ActionMenuItemView_android_minWidth;

        public static final int ActionMenuView[] =  com.wellatro.ads.merge.R.styleable.ActionMenuView;
        public static final int ActionMode[] =  com.wellatro.ads.merge.R.styleable.ActionMode;
        public static final int ActionMode_background =  com.wellatro.ads.merge.R.styleable.ActionMode_background;

        public static final int ActionMode_backgroundSplit =  com.wellatro.ads.merge.R.styleable.ActionMode_backgroundSplit;

        public static final int ActionMode_closeItemLayout =  com.wellatro.ads.merge.R.styleable.ActionMode_closeItemLayout;

        public static final int ActionMode_height =  com.wellatro.ads.merge.R.styleable.ActionMode_height;

        public static final int ActionMode_subtitleTextStyle =  com.wellatro.ads.merge.R.styleable.ActionMode_subtitleTextStyle;

        public static final int ActionMode_titleTextStyle =  com.wellatro.ads.merge.R.styleable.ActionMode_titleTextStyle;

        public static final int ActivityChooserView[] =  com.wellatro.ads.merge.R.styleable.ActivityChooserView;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable =  com.wellatro.ads.merge.R.styleable.ActivityChooserView_expandActivityOverflowButtonDrawable;

        public static final int ActivityChooserView_initialActivityCount =  com.wellatro.ads.merge.R.styleable.ActivityChooserView_initialActivityCount;

        public static final int AlertDialog[] =  com.wellatro.ads.merge.R.styleable.AlertDialog;
        public static final int AlertDialog_android_layout =  com.wellatro.ads.merge.R.styleable.AlertDialog_android_layout;

        public static final int AlertDialog_buttonIconDimen =  com.wellatro.ads.merge.R.styleable.AlertDialog_buttonIconDimen;

        public static final int AlertDialog_buttonPanelSideLayout =  com.wellatro.ads.merge.R.styleable.AlertDialog_buttonPanelSideLayout;

        public static final int AlertDialog_listItemLayout =  com.wellatro.ads.merge.R.styleable.AlertDialog_listItemLayout;

        public static final int AlertDialog_listLayout =  com.wellatro.ads.merge.R.styleable.AlertDialog_listLayout;

        public static final int AlertDialog_multiChoiceItemLayout =  com.wellatro.ads.merge.R.styleable.AlertDialog_multiChoiceItemLayout;

        public static final int AlertDialog_showTitle =  com.wellatro.ads.merge.R.styleable.AlertDialog_showTitle;

        public static final int AlertDialog_singleChoiceItemLayout =  com.wellatro.ads.merge.R.styleable.AlertDialog_singleChoiceItemLayout;

        public static final int AnimatedStateListDrawableCompat[] =  com.wellatro.ads.merge.R.styleable.AnimatedStateListDrawableCompat;
        public static final int AnimatedStateListDrawableCompat_android_constantSize =  com.wellatro.ads.merge.R.styleable.AnimatedStateListDrawableCompat_android_constantSize;

        public static final int AnimatedStateListDrawableCompat_android_dither =  com.wellatro.ads.merge.R.styleable.AnimatedStateListDrawableCompat_android_dither;

        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration =  com.wellatro.ads.merge.R.styleable.AnimatedStateListDrawableCompat_android_enterFadeDuration;

        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration =  com.wellatro.ads.merge.R.styleable.AnimatedStateListDrawableCompat_android_exitFadeDuration;

        public static final int AnimatedStateListDrawableCompat_android_variablePadding =  com.wellatro.ads.merge.R.styleable.AnimatedStateListDrawableCompat_android_variablePadding;

        public static final int AnimatedStateListDrawableCompat_android_visible =  com.wellatro.ads.merge.R.styleable.AnimatedStateListDrawableCompat_android_visible;

        public static final int AnimatedStateListDrawableItem[] =  com.wellatro.ads.merge.R.styleable.AnimatedStateListDrawableItem;
        public static final int AnimatedStateListDrawableItem_android_drawable =  com.wellatro.ads.merge.R.styleable.AnimatedStateListDrawableItem_android_drawable;

        public static final int AnimatedStateListDrawableItem_android_id =  com.wellatro.ads.merge.R.styleable.AnimatedStateListDrawableItem_android_id;

        public static final int AnimatedStateListDrawableTransition[] =  com.wellatro.ads.merge.R.styleable.AnimatedStateListDrawableTransition;
        public static final int AnimatedStateListDrawableTransition_android_drawable =  com.wellatro.ads.merge.R.styleable.AnimatedStateListDrawableTransition_android_drawable;

        public static final int AnimatedStateListDrawableTransition_android_fromId =  com.wellatro.ads.merge.R.styleable.AnimatedStateListDrawableTransition_android_fromId;

        public static final int AnimatedStateListDrawableTransition_android_reversible =  com.wellatro.ads.merge.R.styleable.AnimatedStateListDrawableTransition_android_reversible;

        public static final int AnimatedStateListDrawableTransition_android_toId =  com.wellatro.ads.merge.R.styleable.AnimatedStateListDrawableTransition_android_toId;

        public static final int AppCompatImageView[] =  com.wellatro.ads.merge.R.styleable.AppCompatImageView;
        public static final int AppCompatImageView_android_src =  com.wellatro.ads.merge.R.styleable.AppCompatImageView_android_src;

        public static final int AppCompatImageView_srcCompat =  com.wellatro.ads.merge.R.styleable.AppCompatImageView_srcCompat;

        public static final int AppCompatImageView_tint =  com.wellatro.ads.merge.R.styleable.AppCompatImageView_tint;

        public static final int AppCompatImageView_tintMode =  com.wellatro.ads.merge.R.styleable.AppCompatImageView_tintMode;

        public static final int AppCompatSeekBar[] =  com.wellatro.ads.merge.R.styleable.AppCompatSeekBar;
        public static final int AppCompatSeekBar_android_thumb =  com.wellatro.ads.merge.R.styleable.AppCompatSeekBar_android_thumb;

        public static final int AppCompatSeekBar_tickMark =  com.wellatro.ads.merge.R.styleable.AppCompatSeekBar_tickMark;

        public static final int AppCompatSeekBar_tickMarkTint =  com.wellatro.ads.merge.R.styleable.AppCompatSeekBar_tickMarkTint;

        public static final int AppCompatSeekBar_tickMarkTintMode =  com.wellatro.ads.merge.R.styleable.AppCompatSeekBar_tickMarkTintMode;

        public static final int AppCompatTextHelper[] =  com.wellatro.ads.merge.R.styleable.AppCompatTextHelper;
        public static final int AppCompatTextHelper_android_drawableBottom =  com.wellatro.ads.merge.R.styleable.AppCompatTextHelper_android_drawableBottom;

        public static final int AppCompatTextHelper_android_drawableEnd =  com.wellatro.ads.merge.R.styleable.AppCompatTextHelper_android_drawableEnd;

        public static final int AppCompatTextHelper_android_drawableLeft =  com.wellatro.ads.merge.R.styleable.AppCompatTextHelper_android_drawableLeft;

        public static final int AppCompatTextHelper_android_drawableRight =  com.wellatro.ads.merge.R.styleable.AppCompatTextHelper_android_drawableRight;

        public static final int AppCompatTextHelper_android_drawableStart =  com.wellatro.ads.merge.R.styleable.AppCompatTextHelper_android_drawableStart;

        public static final int AppCompatTextHelper_android_drawableTop =  com.wellatro.ads.merge.R.styleable.AppCompatTextHelper_android_drawableTop;

        public static final int AppCompatTextHelper_android_textAppearance =  com.wellatro.ads.merge.R.styleable.AppCompatTextHelper_android_textAppearance;

        public static final int AppCompatTextView[] =  com.wellatro.ads.merge.R.styleable.AppCompatTextView;
        public static final int AppCompatTextView_android_textAppearance =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_android_textAppearance;

        public static final int AppCompatTextView_autoSizeMaxTextSize =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_autoSizeMaxTextSize;

        public static final int AppCompatTextView_autoSizeMinTextSize =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_autoSizeMinTextSize;

        public static final int AppCompatTextView_autoSizePresetSizes =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_autoSizePresetSizes;

        public static final int AppCompatTextView_autoSizeStepGranularity =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_autoSizeStepGranularity;

        public static final int AppCompatTextView_autoSizeTextType =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_autoSizeTextType;

        public static final int AppCompatTextView_drawableBottomCompat =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_drawableBottomCompat;

        public static final int AppCompatTextView_drawableEndCompat =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_drawableEndCompat;

        public static final int AppCompatTextView_drawableLeftCompat =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_drawableLeftCompat;

        public static final int AppCompatTextView_drawableRightCompat =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_drawableRightCompat;

        public static final int AppCompatTextView_drawableStartCompat =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_drawableStartCompat;

        public static final int AppCompatTextView_drawableTint =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_drawableTint;

        public static final int AppCompatTextView_drawableTintMode =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_drawableTintMode;

        public static final int AppCompatTextView_drawableTopCompat =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_drawableTopCompat;

        public static final int AppCompatTextView_firstBaselineToTopHeight =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_firstBaselineToTopHeight;

        public static final int AppCompatTextView_fontFamily =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_fontFamily;

        public static final int AppCompatTextView_fontVariationSettings =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_fontVariationSettings;

        public static final int AppCompatTextView_lastBaselineToBottomHeight =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_lastBaselineToBottomHeight;

        public static final int AppCompatTextView_lineHeight =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_lineHeight;

        public static final int AppCompatTextView_textAllCaps =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_textAllCaps;

        public static final int AppCompatTextView_textLocale =  com.wellatro.ads.merge.R.styleable.AppCompatTextView_textLocale;

        public static final int AppCompatTheme[] =  com.wellatro.ads.merge.R.styleable.AppCompatTheme;
        public static final int AppCompatTheme_actionBarDivider =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionBarDivider;

        public static final int AppCompatTheme_actionBarItemBackground =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionBarItemBackground;

        public static final int AppCompatTheme_actionBarPopupTheme =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionBarPopupTheme;

        public static final int AppCompatTheme_actionBarSize =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionBarSize;

        public static final int AppCompatTheme_actionBarSplitStyle =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionBarSplitStyle;

        public static final int AppCompatTheme_actionBarStyle =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionBarStyle;

        public static final int AppCompatTheme_actionBarTabBarStyle =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionBarTabBarStyle;

        public static final int AppCompatTheme_actionBarTabStyle =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionBarTabStyle;

        public static final int AppCompatTheme_actionBarTabTextStyle =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionBarTabTextStyle;

        public static final int AppCompatTheme_actionBarTheme =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionBarTheme;

        public static final int AppCompatTheme_actionBarWidgetTheme =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionBarWidgetTheme;

        public static final int AppCompatTheme_actionButtonStyle =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionButtonStyle;

        public static final int AppCompatTheme_actionDropDownStyle =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionDropDownStyle;

        public static final int AppCompatTheme_actionMenuTextAppearance =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionMenuTextAppearance;

        public static final int AppCompatTheme_actionMenuTextColor =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionMenuTextColor;

        public static final int AppCompatTheme_actionModeBackground =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionModeBackground;

        public static final int AppCompatTheme_actionModeCloseButtonStyle =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionModeCloseButtonStyle;

        public static final int AppCompatTheme_actionModeCloseDrawable =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionModeCloseDrawable;

        public static final int AppCompatTheme_actionModeCopyDrawable =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionModeCopyDrawable;

        public static final int AppCompatTheme_actionModeCutDrawable =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionModeCutDrawable;

        public static final int AppCompatTheme_actionModeFindDrawable =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionModeFindDrawable;

        public static final int AppCompatTheme_actionModePasteDrawable =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionModePasteDrawable;

        public static final int AppCompatTheme_actionModePopupWindowStyle =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionModePopupWindowStyle;

        public static final int AppCompatTheme_actionModeSelectAllDrawable =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionModeSelectAllDrawable;

        public static final int AppCompatTheme_actionModeShareDrawable =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionModeShareDrawable;

        public static final int AppCompatTheme_actionModeSplitBackground =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionModeSplitBackground;

        public static final int AppCompatTheme_actionModeStyle =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionModeStyle;

        public static final int AppCompatTheme_actionModeWebSearchDrawable =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionModeWebSearchDrawable;

        public static final int AppCompatTheme_actionOverflowButtonStyle =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionOverflowButtonStyle;

        public static final int AppCompatTheme_actionOverflowMenuStyle =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_actionOverflowMenuStyle;

        public static final int AppCompatTheme_activityChooserViewStyle =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_activityChooserViewStyle;

        public static final int AppCompatTheme_alertDialogButtonGroupStyle =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_alertDialogButtonGroupStyle;

        public static final int AppCompatTheme_alertDialogCenterButtons =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_alertDialogCenterButtons;

        public static final int AppCompatTheme_alertDialogStyle =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_alertDialogStyle;

        public static final int AppCompatTheme_alertDialogTheme =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_alertDialogTheme;

        public static final int AppCompatTheme_android_windowAnimationStyle =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_android_windowAnimationStyle;

        public static final int AppCompatTheme_android_windowIsFloating =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_android_windowIsFloating;

        public static final int AppCompatTheme_autoCompleteTextViewStyle =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_autoCompleteTextViewStyle;

        public static final int AppCompatTheme_borderlessButtonStyle =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_borderlessButtonStyle;

        public static final int AppCompatTheme_buttonBarButtonStyle =  com.wellatro.ads.merge.R.styleable.AppCompatTheme_buttonBarButtonStyle;

    }
}
