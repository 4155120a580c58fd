package com.wellatro.ads;

public final class R {

    public static final class styleable {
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

        // region Layout attrs
        public static final int Layout_layout_constraintBaseline_creator = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintBaseline_creator;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintBaseline_toBaselineOf;
        public static final int Layout_layout_constraintBottom_creator = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintBottom_creator;
        public static final int Layout_layout_constraintBottom_toBottomOf = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintBottom_toBottomOf;
        public static final int Layout_layout_constraintBottom_toTopOf = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintBottom_toTopOf;
        public static final int Layout_layout_constraintEnd_toEndOf = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintEnd_toEndOf;
        public static final int Layout_layout_constraintEnd_toStartOf = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintEnd_toStartOf;
        public static final int Layout_layout_constraintHeight_default = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintHeight_default;
        public static final int Layout_layout_constraintHeight_max = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintHeight_max;
        public static final int Layout_layout_constraintHeight_min = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintHeight_min;
        public static final int Layout_layout_constraintHeight_percent = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintHeight_percent;
        public static final int Layout_layout_constraintHorizontal_bias = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintHorizontal_bias;
        public static final int Layout_layout_constraintHorizontal_chainStyle = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintHorizontal_chainStyle;
        public static final int Layout_layout_constraintHorizontal_weight = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintHorizontal_weight;
        public static final int Layout_layout_constraintLeft_creator = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintLeft_creator;
        public static final int Layout_layout_constraintLeft_toLeftOf = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintLeft_toLeftOf;
        public static final int Layout_layout_constraintLeft_toRightOf = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintLeft_toRightOf;
        public static final int Layout_layout_constraintRight_creator = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintRight_creator;
        public static final int Layout_layout_constraintRight_toLeftOf = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintRight_toLeftOf;
        public static final int Layout_layout_constraintRight_toRightOf = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintRight_toRightOf;
        public static final int Layout_layout_constraintStart_toEndOf = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintStart_toEndOf;
        public static final int Layout_layout_constraintStart_toStartOf = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintStart_toStartOf;
        public static final int Layout_layout_constraintTop_creator = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintTop_creator;
        public static final int Layout_layout_constraintTop_toBottomOf = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintTop_toBottomOf;
        public static final int Layout_layout_constraintTop_toTopOf = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintTop_toTopOf;
        public static final int Layout_layout_constraintVertical_bias = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintVertical_bias;
        public static final int Layout_layout_constraintVertical_chainStyle = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintVertical_chainStyle;
        public static final int Layout_layout_constraintVertical_weight = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintVertical_weight;
        public static final int Layout_layout_constraintWidth_default = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintWidth_default;
        public static final int Layout_layout_constraintWidth_max = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintWidth_max;
        public static final int Layout_layout_constraintWidth_min = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintWidth_min;
        public static final int Layout_layout_constraintWidth_percent = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintWidth_percent;
        public static final int Layout_layout_editor_absoluteX = com.wellatro.ads.merge.R.styleable.Layout_layout_editor_absoluteX;
        public static final int Layout_layout_editor_absoluteY = com.wellatro.ads.merge.R.styleable.Layout_layout_editor_absoluteY;
        public static final int Layout_layout_goneMarginBottom = com.wellatro.ads.merge.R.styleable.Layout_layout_goneMarginBottom;
        public static final int Layout_layout_goneMarginEnd = com.wellatro.ads.merge.R.styleable.Layout_layout_goneMarginEnd;
        public static final int Layout_layout_goneMarginLeft = com.wellatro.ads.merge.R.styleable.Layout_layout_goneMarginLeft;
        public static final int Layout_layout_goneMarginRight = com.wellatro.ads.merge.R.styleable.Layout_layout_goneMarginRight;
        public static final int Layout_layout_goneMarginStart = com.wellatro.ads.merge.R.styleable.Layout_layout_goneMarginStart;
        public static final int Layout_layout_goneMarginTop = com.wellatro.ads.merge.R.styleable.Layout_layout_goneMarginTop;
        public static final int Layout_layout_constraintDimensionRatio = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintDimensionRatio;
        public static final int Layout_layout_constraintGuide_begin = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintGuide_begin;
        public static final int Layout_layout_constraintGuide_end = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintGuide_end;
        public static final int Layout_layout_constraintGuide_percent = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintGuide_percent;
        public static final int Layout_layout_constraintCircle = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintCircle;
        public static final int Layout_layout_constraintCircleRadius = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintCircleRadius;
        public static final int Layout_layout_constraintCircleAngle = com.wellatro.ads.merge.R.styleable.Layout_layout_constraintCircleAngle;
        public static final int Layout_minWidth = com.wellatro.ads.merge.R.styleable.Layout_minWidth;
        public static final int Layout_minHeight = com.wellatro.ads.merge.R.styleable.Layout_minHeight;
        public static final int Layout_maxWidth = com.wellatro.ads.merge.R.styleable.Layout_maxWidth;
        public static final int Layout_maxHeight = com.wellatro.ads.merge.R.styleable.Layout_maxHeight;

        // endregion

        // region Other attrs

        public static final int[] LinearLayoutCompat = com.wellatro.ads.merge.R.styleable.LinearLayoutCompat;
        public static final int[] LinearLayoutCompat_Layout = com.wellatro.ads.merge.R.styleable.LinearLayoutCompat_Layout;
        public static final int LinearLayoutCompat_android_baselineAligned = com.wellatro.ads.merge.R.styleable.LinearLayoutCompat_android_baselineAligned;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = com.wellatro.ads.merge.R.styleable.LinearLayoutCompat_android_baselineAlignedChildIndex;
        public static final int LinearLayoutCompat_android_gravity = com.wellatro.ads.merge.R.styleable.LinearLayoutCompat_android_gravity;
        public static final int LinearLayoutCompat_android_orientation = com.wellatro.ads.merge.R.styleable.LinearLayoutCompat_android_orientation;
        public static final int LinearLayoutCompat_android_weightSum = com.wellatro.ads.merge.R.styleable.LinearLayoutCompat_android_weightSum;
        public static final int LinearLayoutCompat_divider = com.wellatro.ads.merge.R.styleable.LinearLayoutCompat_divider;
        public static final int LinearLayoutCompat_dividerPadding = com.wellatro.ads.merge.R.styleable.LinearLayoutCompat_dividerPadding;
        public static final int LinearLayoutCompat_measureWithLargestChild = com.wellatro.ads.merge.R.styleable.LinearLayoutCompat_measureWithLargestChild;
        public static final int LinearLayoutCompat_showDividers = com.wellatro.ads.merge.R.styleable.LinearLayoutCompat_showDividers;
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = com.wellatro.ads.merge.R.styleable.LinearLayoutCompat_Layout_android_layout_gravity;
        public static final int LinearLayoutCompat_Layout_android_layout_height = com.wellatro.ads.merge.R.styleable.LinearLayoutCompat_Layout_android_layout_height;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = com.wellatro.ads.merge.R.styleable.LinearLayoutCompat_Layout_android_layout_weight;
        public static final int LinearLayoutCompat_Layout_android_layout_width = com.wellatro.ads.merge.R.styleable.LinearLayoutCompat_Layout_android_layout_width;
        public static final int[] ListPopupWindow = com.wellatro.ads.merge.R.styleable.ListPopupWindow;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = com.wellatro.ads.merge.R.styleable.ListPopupWindow_android_dropDownHorizontalOffset;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = com.wellatro.ads.merge.R.styleable.ListPopupWindow_android_dropDownVerticalOffset;
        public static final int[] MenuGroup = com.wellatro.ads.merge.R.styleable.MenuGroup;
        public static final int MenuGroup_android_checkableBehavior = com.wellatro.ads.merge.R.styleable.MenuGroup_android_checkableBehavior;
        public static final int MenuGroup_android_enabled = com.wellatro.ads.merge.R.styleable.MenuGroup_android_enabled;
        public static final int MenuGroup_android_id = com.wellatro.ads.merge.R.styleable.MenuGroup_android_id;
        public static final int MenuGroup_android_menuCategory = com.wellatro.ads.merge.R.styleable.MenuGroup_android_menuCategory;
        public static final int MenuGroup_android_orderInCategory = com.wellatro.ads.merge.R.styleable.MenuGroup_android_orderInCategory;
        public static final int MenuGroup_android_visible = com.wellatro.ads.merge.R.styleable.MenuGroup_android_visible;
        public static final int[] MenuItem = com.wellatro.ads.merge.R.styleable.MenuItem;
        public static final int MenuItem_actionLayout = com.wellatro.ads.merge.R.styleable.MenuItem_actionLayout;
        public static final int MenuItem_actionProviderClass = com.wellatro.ads.merge.R.styleable.MenuItem_actionProviderClass;
        public static final int MenuItem_actionViewClass = com.wellatro.ads.merge.R.styleable.MenuItem_actionViewClass;
        public static final int MenuItem_alphabeticModifiers = com.wellatro.ads.merge.R.styleable.MenuItem_alphabeticModifiers;
        public static final int MenuItem_android_alphabeticShortcut = com.wellatro.ads.merge.R.styleable.MenuItem_android_alphabeticShortcut;
        public static final int MenuItem_android_checkable = com.wellatro.ads.merge.R.styleable.MenuItem_android_checkable;
        public static final int MenuItem_android_checked = com.wellatro.ads.merge.R.styleable.MenuItem_android_checked;
        public static final int MenuItem_android_enabled = com.wellatro.ads.merge.R.styleable.MenuItem_android_enabled;
        public static final int MenuItem_android_icon = com.wellatro.ads.merge.R.styleable.MenuItem_android_icon;
        public static final int MenuItem_android_id = com.wellatro.ads.merge.R.styleable.MenuItem_android_id;
        public static final int MenuItem_android_menuCategory = com.wellatro.ads.merge.R.styleable.MenuItem_android_menuCategory;
        public static final int MenuItem_android_numericShortcut = com.wellatro.ads.merge.R.styleable.MenuItem_android_numericShortcut;
        public static final int MenuItem_android_onClick = com.wellatro.ads.merge.R.styleable.MenuItem_android_onClick;
        public static final int MenuItem_android_orderInCategory = com.wellatro.ads.merge.R.styleable.MenuItem_android_orderInCategory;
        public static final int MenuItem_android_title = com.wellatro.ads.merge.R.styleable.MenuItem_android_title;
        public static final int MenuItem_android_titleCondensed = com.wellatro.ads.merge.R.styleable.MenuItem_android_titleCondensed;
        public static final int MenuItem_android_visible = com.wellatro.ads.merge.R.styleable.MenuItem_android_visible;
        public static final int MenuItem_contentDescription = com.wellatro.ads.merge.R.styleable.MenuItem_contentDescription;
        public static final int MenuItem_iconTint = com.wellatro.ads.merge.R.styleable.MenuItem_iconTint;
        public static final int MenuItem_iconTintMode = com.wellatro.ads.merge.R.styleable.MenuItem_iconTintMode;
        public static final int MenuItem_numericModifiers = com.wellatro.ads.merge.R.styleable.MenuItem_numericModifiers;
        public static final int MenuItem_showAsAction = com.wellatro.ads.merge.R.styleable.MenuItem_showAsAction;
        public static final int MenuItem_tooltipText = com.wellatro.ads.merge.R.styleable.MenuItem_tooltipText;
        public static final int[] MenuView = com.wellatro.ads.merge.R.styleable.MenuView;
        public static final int MenuView_android_headerBackground = com.wellatro.ads.merge.R.styleable.MenuView_android_headerBackground;
        public static final int MenuView_android_horizontalDivider = com.wellatro.ads.merge.R.styleable.MenuView_android_horizontalDivider;
        public static final int MenuView_android_itemBackground = com.wellatro.ads.merge.R.styleable.MenuView_android_itemBackground;
        public static final int MenuView_android_itemIconDisabledAlpha = com.wellatro.ads.merge.R.styleable.MenuView_android_itemIconDisabledAlpha;
        public static final int MenuView_android_itemTextAppearance = com.wellatro.ads.merge.R.styleable.MenuView_android_itemTextAppearance;
        public static final int MenuView_android_verticalDivider = com.wellatro.ads.merge.R.styleable.MenuView_android_verticalDivider;
        public static final int MenuView_android_windowAnimationStyle = com.wellatro.ads.merge.R.styleable.MenuView_android_windowAnimationStyle;
        public static final int MenuView_preserveIconSpacing = com.wellatro.ads.merge.R.styleable.MenuView_preserveIconSpacing;
        public static final int MenuView_subMenuArrow = com.wellatro.ads.merge.R.styleable.MenuView_subMenuArrow;
        public static final int[] MockView = com.wellatro.ads.merge.R.styleable.MockView;
        public static final int MockView_mock_diagonalsColor = com.wellatro.ads.merge.R.styleable.MockView_mock_diagonalsColor;
        public static final int MockView_mock_label = com.wellatro.ads.merge.R.styleable.MockView_mock_label;
        public static final int MockView_mock_labelBackgroundColor = com.wellatro.ads.merge.R.styleable.MockView_mock_labelBackgroundColor;
        public static final int MockView_mock_labelColor = com.wellatro.ads.merge.R.styleable.MockView_mock_labelColor;
        public static final int MockView_mock_showDiagonals = com.wellatro.ads.merge.R.styleable.MockView_mock_showDiagonals;
        public static final int MockView_mock_showLabel = com.wellatro.ads.merge.R.styleable.MockView_mock_showLabel;
        public static final int[] Motion = com.wellatro.ads.merge.R.styleable.Motion;
        public static final int Motion_animate_relativeTo = com.wellatro.ads.merge.R.styleable.Motion_animate_relativeTo;
        public static final int Motion_drawPath = com.wellatro.ads.merge.R.styleable.Motion_drawPath;
        public static final int Motion_motionPathRotate = com.wellatro.ads.merge.R.styleable.Motion_motionPathRotate;
        public static final int Motion_motionStagger = com.wellatro.ads.merge.R.styleable.Motion_motionStagger;
        public static final int Motion_pathMotionArc = com.wellatro.ads.merge.R.styleable.Motion_pathMotionArc;
        public static final int Motion_transitionEasing = com.wellatro.ads.merge.R.styleable.Motion_transitionEasing;
        public static final int[] MotionHelper = com.wellatro.ads.merge.R.styleable.MotionHelper;
        public static final int MotionHelper_onHide = com.wellatro.ads.merge.R.styleable.MotionHelper_onHide;
        public static final int MotionHelper_onShow = com.wellatro.ads.merge.R.styleable.MotionHelper_onShow;
        public static final int[] MotionLayout = com.wellatro.ads.merge.R.styleable.MotionLayout;
        public static final int MotionLayout_applyMotionScene = com.wellatro.ads.merge.R.styleable.MotionLayout_applyMotionScene;
        public static final int MotionLayout_currentState = com.wellatro.ads.merge.R.styleable.MotionLayout_currentState;
        public static final int MotionLayout_layoutDescription = com.wellatro.ads.merge.R.styleable.MotionLayout_layoutDescription;
        public static final int MotionLayout_motionDebug = com.wellatro.ads.merge.R.styleable.MotionLayout_motionDebug;
        public static final int MotionLayout_motionProgress = com.wellatro.ads.merge.R.styleable.MotionLayout_motionProgress;
        public static final int MotionLayout_showPaths = com.wellatro.ads.merge.R.styleable.MotionLayout_showPaths;
        public static final int[] MotionScene = com.wellatro.ads.merge.R.styleable.MotionScene;
        public static final int MotionScene_defaultDuration = com.wellatro.ads.merge.R.styleable.MotionScene_defaultDuration;
        public static final int MotionScene_layoutDuringTransition = com.wellatro.ads.merge.R.styleable.MotionScene_layoutDuringTransition;
        public static final int[] MotionTelltales = com.wellatro.ads.merge.R.styleable.MotionTelltales;
        public static final int MotionTelltales_telltales_tailColor = com.wellatro.ads.merge.R.styleable.MotionTelltales_telltales_tailColor;
        public static final int MotionTelltales_telltales_tailScale = com.wellatro.ads.merge.R.styleable.MotionTelltales_telltales_tailScale;
        public static final int MotionTelltales_telltales_velocityMode = com.wellatro.ads.merge.R.styleable.MotionTelltales_telltales_velocityMode;
        public static final int[] OnClick = com.wellatro.ads.merge.R.styleable.OnClick;
        public static final int OnClick_clickAction = com.wellatro.ads.merge.R.styleable.OnClick_clickAction;
        public static final int OnClick_targetId = com.wellatro.ads.merge.R.styleable.OnClick_targetId;
        public static final int[] OnSwipe = com.wellatro.ads.merge.R.styleable.OnSwipe;
        public static final int OnSwipe_dragDirection = com.wellatro.ads.merge.R.styleable.OnSwipe_dragDirection;
        public static final int OnSwipe_dragScale = com.wellatro.ads.merge.R.styleable.OnSwipe_dragScale;
        public static final int OnSwipe_dragThreshold = com.wellatro.ads.merge.R.styleable.OnSwipe_dragThreshold;
        public static final int OnSwipe_limitBoundsTo = com.wellatro.ads.merge.R.styleable.OnSwipe_limitBoundsTo;
        public static final int OnSwipe_maxAcceleration = com.wellatro.ads.merge.R.styleable.OnSwipe_maxAcceleration;
        public static final int OnSwipe_maxVelocity = com.wellatro.ads.merge.R.styleable.OnSwipe_maxVelocity;
        public static final int OnSwipe_moveWhenScrollAtTop = com.wellatro.ads.merge.R.styleable.OnSwipe_moveWhenScrollAtTop;
        public static final int OnSwipe_nestedScrollFlags = com.wellatro.ads.merge.R.styleable.OnSwipe_nestedScrollFlags;
        public static final int OnSwipe_onTouchUp = com.wellatro.ads.merge.R.styleable.OnSwipe_onTouchUp;
        public static final int OnSwipe_touchAnchorId = com.wellatro.ads.merge.R.styleable.OnSwipe_touchAnchorId;
        public static final int OnSwipe_touchAnchorSide = com.wellatro.ads.merge.R.styleable.OnSwipe_touchAnchorSide;
        public static final int OnSwipe_touchRegionId = com.wellatro.ads.merge.R.styleable.OnSwipe_touchRegionId;
        public static final int[] PopupWindow = com.wellatro.ads.merge.R.styleable.PopupWindow;
        public static final int PopupWindow_android_popupAnimationStyle = com.wellatro.ads.merge.R.styleable.PopupWindow_android_popupAnimationStyle;
        public static final int PopupWindow_android_popupBackground = com.wellatro.ads.merge.R.styleable.PopupWindow_android_popupBackground;
        public static final int PopupWindow_overlapAnchor = com.wellatro.ads.merge.R.styleable.PopupWindow_overlapAnchor;
        public static final int[] PopupWindowBackgroundState = com.wellatro.ads.merge.R.styleable.PopupWindowBackgroundState;
        // endregion
    }

    public static final class string {
    public static final int abc_action_bar_home_description = com.wellatro.ads.merge.R.string.abc_action_bar_home_description;
    public static final int abc_action_bar_up_description = com.wellatro.ads.merge.R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = com.wellatro.ads.merge.R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = com.wellatro.ads.merge.R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = com.wellatro.ads.merge.R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = com.wellatro.ads.merge.R.string.abc_activitychooserview_choose_application;
    public static final int abc_capital_off = com.wellatro.ads.merge.R.string.abc_capital_off;
    public static final int abc_capital_on = com.wellatro.ads.merge.R.string.abc_capital_on;
    public static final int abc_menu_alt_shortcut_label = com.wellatro.ads.merge.R.string.abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label = com.wellatro.ads.merge.R.string.abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label = com.wellatro.ads.merge.R.string.abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label = com.wellatro.ads.merge.R.string.abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label = com.wellatro.ads.merge.R.string.abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label = com.wellatro.ads.merge.R.string.abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label = com.wellatro.ads.merge.R.string.abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label = com.wellatro.ads.merge.R.string.abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label = com.wellatro.ads.merge.R.string.abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label = com.wellatro.ads.merge.R.string.abc_prepend_shortcut_label;
    public static final int abc_search_hint = com.wellatro.ads.merge.R.string.abc_search_hint;
    public static final int abc_searchview_description_clear = com.wellatro.ads.merge.R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = com.wellatro.ads.merge.R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = com.wellatro.ads.merge.R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = com.wellatro.ads.merge.R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = com.wellatro.ads.merge.R.string.abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with = com.wellatro.ads.merge.R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = com.wellatro.ads.merge.R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = com.wellatro.ads.merge.R.string.abc_toolbar_collapse_description;
    public static final int ads_days_ago = com.wellatro.ads.merge.R.string.ads_days_ago;
    public static final int ads_hours_ago = com.wellatro.ads.merge.R.string.ads_hours_ago;
    public static final int ads_minutes_ago = com.wellatro.ads.merge.R.string.ads_minutes_ago;
    public static final int ads_months_ago = com.wellatro.ads.merge.R.string.ads_months_ago;
    public static final int ads_one_day_ago = com.wellatro.ads.merge.R.string.ads_one_day_ago;
    public static final int ads_one_hour_ago = com.wellatro.ads.merge.R.string.ads_one_hour_ago;
    public static final int ads_one_minute_ago = com.wellatro.ads.merge.R.string.ads_one_minute_ago;
    public static final int ads_one_month_ago = com.wellatro.ads.merge.R.string.ads_one_month_ago;
    public static final int ads_one_week_ago = com.wellatro.ads.merge.R.string.ads_one_week_ago;
    public static final int ads_one_year_ago = com.wellatro.ads.merge.R.string.ads_one_year_ago;
    public static final int ads_weeks_ago = com.wellatro.ads.merge.R.string.ads_weeks_ago;
    public static final int ads_years_ago = com.wellatro.ads.merge.R.string.ads_years_ago;
    public static final int search_menu_title = com.wellatro.ads.merge.R.string.search_menu_title;
    public static final int status_bar_notification_info_overflow = com.wellatro.ads.merge.R.string.status_bar_notification_info_overflow;
    }

    public static final class style {
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = com.wellatro.ads.merge.R.style.Theme_AppCompat_Light_Dialog_MinWidth;
    public static final int Theme_AppCompat_Light_NoActionBar = com.wellatro.ads.merge.R.style.Theme_AppCompat_Light_NoActionBar;
    public static final int Theme_AppCompat_NoActionBar = com.wellatro.ads.merge.R.style.Theme_AppCompat_NoActionBar;
    public static final int Widget_AppCompat_ActionBar = com.wellatro.ads.merge.R.style.Widget_AppCompat_ActionBar;
    public static final int Widget_AppCompat_ActionBar_Solid = com.wellatro.ads.merge.R.style.Widget_AppCompat_ActionBar_Solid;
    public static final int Widget_AppCompat_ActionBar_TabBar = com.wellatro.ads.merge.R.style.Widget_AppCompat_ActionBar_TabBar;
    public static final int Widget_AppCompat_ActionBar_TabText = com.wellatro.ads.merge.R.style.Widget_AppCompat_ActionBar_TabText;
    public static final int Widget_AppCompat_ActionBar_TabView = com.wellatro.ads.merge.R.style.Widget_AppCompat_ActionBar_TabView;
    public static final int Widget_AppCompat_ActionButton = com.wellatro.ads.merge.R.style.Widget_AppCompat_ActionButton;
    public static final int Widget_AppCompat_ActionButton_CloseMode = com.wellatro.ads.merge.R.style.Widget_AppCompat_ActionButton_CloseMode;
    public static final int Widget_AppCompat_ActionButton_Overflow = com.wellatro.ads.merge.R.style.Widget_AppCompat_ActionButton_Overflow;
    public static final int Widget_AppCompat_ActionMode = com.wellatro.ads.merge.R.style.Widget_AppCompat_ActionMode;
    public static final int Widget_AppCompat_ActivityChooserView = com.wellatro.ads.merge.R.style.Widget_AppCompat_ActivityChooserView;
    public static final int Widget_AppCompat_AutoCompleteTextView = com.wellatro.ads.merge.R.style.Widget_AppCompat_AutoCompleteTextView;
    public static final int Widget_AppCompat_Button = com.wellatro.ads.merge.R.style.Widget_AppCompat_Button;
    public static final int Widget_AppCompat_ButtonBar = com.wellatro.ads.merge.R.style.Widget_AppCompat_ButtonBar;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = com.wellatro.ads.merge.R.style.Widget_AppCompat_ButtonBar_AlertDialog;
    public static final int Widget_AppCompat_Button_Borderless = com.wellatro.ads.merge.R.style.Widget_AppCompat_Button_Borderless;
    public static final int Widget_AppCompat_Button_Borderless_Colored = com.wellatro.ads.merge.R.style.Widget_AppCompat_Button_Borderless_Colored;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = com.wellatro.ads.merge.R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog;
    public static final int Widget_AppCompat_Button_Colored = com.wellatro.ads.merge.R.style.Widget_AppCompat_Button_Colored;
    public static final int Widget_AppCompat_Button_Small = com.wellatro.ads.merge.R.style.Widget_AppCompat_Button_Small;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = com.wellatro.ads.merge.R.style.Widget_AppCompat_CompoundButton_CheckBox;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = com.wellatro.ads.merge.R.style.Widget_AppCompat_CompoundButton_RadioButton;
    public static final int Widget_AppCompat_CompoundButton_Switch = com.wellatro.ads.merge.R.style.Widget_AppCompat_CompoundButton_Switch;
    public static final int Widget_AppCompat_DrawerArrowToggle = com.wellatro.ads.merge.R.style.Widget_AppCompat_DrawerArrowToggle;
    public static final int Widget_AppCompat_DropDownItem_Spinner = com.wellatro.ads.merge.R.style.Widget_AppCompat_DropDownItem_Spinner;
    public static final int Widget_AppCompat_EditText = com.wellatro.ads.merge.R.style.Widget_AppCompat_EditText;
    public static final int Widget_AppCompat_ImageButton = com.wellatro.ads.merge.R.style.Widget_AppCompat_ImageButton;
    public static final int Widget_AppCompat_Light_ActionBar = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_ActionBar;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_ActionBar_Solid;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_ActionBar_Solid_Inverse;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_ActionBar_TabBar;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_ActionBar_TabBar_Inverse;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_ActionBar_TabText;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_ActionBar_TabText_Inverse;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_ActionBar_TabView;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_ActionBar_TabView_Inverse;
    public static final int Widget_AppCompat_Light_ActionButton = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_ActionButton;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_ActionButton_CloseMode;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_ActionButton_Overflow;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_ActionMode_Inverse;
    public static final int Widget_AppCompat_Light_ActivityChooserView = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_ActivityChooserView;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_AutoCompleteTextView;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_DropDownItem_Spinner;
    public static final int Widget_AppCompat_Light_ListPopupWindow = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_ListPopupWindow;
    public static final int Widget_AppCompat_Light_ListView_DropDown = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_ListView_DropDown;
    public static final int Widget_AppCompat_Light_PopupMenu = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_PopupMenu;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_PopupMenu_Overflow;
    public static final int Widget_AppCompat_Light_SearchView = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_SearchView;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = com.wellatro.ads.merge.R.style.Widget_AppCompat_Light_Spinner_DropDown_ActionBar;
    public static final int Widget_AppCompat_ListMenuView = com.wellatro.ads.merge.R.style.Widget_AppCompat_ListMenuView;
    public static final int Widget_AppCompat_ListPopupWindow = com.wellatro.ads.merge.R.style.Widget_AppCompat_ListPopupWindow;
    public static final int Widget_AppCompat_ListView = com.wellatro.ads.merge.R.style.Widget_AppCompat_ListView;
    public static final int Widget_AppCompat_ListView_DropDown = com.wellatro.ads.merge.R.style.Widget_AppCompat_ListView_DropDown;
    public static final int Widget_AppCompat_ListView_Menu = com.wellatro.ads.merge.R.style.Widget_AppCompat_ListView_Menu;
    public static final int Widget_AppCompat_PopupMenu = com.wellatro.ads.merge.R.style.Widget_AppCompat_PopupMenu;
    public static final int Widget_AppCompat_PopupMenu_Overflow = com.wellatro.ads.merge.R.style.Widget_AppCompat_PopupMenu_Overflow;
    public static final int Widget_AppCompat_PopupWindow = com.wellatro.ads.merge.R.style.Widget_AppCompat_PopupWindow;
    public static final int Widget_AppCompat_ProgressBar = com.wellatro.ads.merge.R.style.Widget_AppCompat_ProgressBar;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = com.wellatro.ads.merge.R.style.Widget_AppCompat_ProgressBar_Horizontal;
    public static final int Widget_AppCompat_RatingBar = com.wellatro.ads.merge.R.style.Widget_AppCompat_RatingBar;
    public static final int Widget_AppCompat_RatingBar_Indicator = com.wellatro.ads.merge.R.style.Widget_AppCompat_RatingBar_Indicator;
    public static final int Widget_AppCompat_RatingBar_Small = com.wellatro.ads.merge.R.style.Widget_AppCompat_RatingBar_Small;
    public static final int Widget_AppCompat_SearchView = com.wellatro.ads.merge.R.style.Widget_AppCompat_SearchView;
    public static final int Widget_AppCompat_SearchView_ActionBar = com.wellatro.ads.merge.R.style.Widget_AppCompat_SearchView_ActionBar;
    public static final int Widget_AppCompat_SeekBar = com.wellatro.ads.merge.R.style.Widget_AppCompat_SeekBar;
    public static final int Widget_AppCompat_SeekBar_Discrete = com.wellatro.ads.merge.R.style.Widget_AppCompat_SeekBar_Discrete;
    public static final int Widget_AppCompat_Spinner = com.wellatro.ads.merge.R.style.Widget_AppCompat_Spinner;
    public static final int Widget_AppCompat_Spinner_DropDown = com.wellatro.ads.merge.R.style.Widget_AppCompat_Spinner_DropDown;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = com.wellatro.ads.merge.R.style.Widget_AppCompat_Spinner_DropDown_ActionBar;
    public static final int Widget_AppCompat_Spinner_Underlined = com.wellatro.ads.merge.R.style.Widget_AppCompat_Spinner_Underlined;
    public static final int Widget_AppCompat_TextView = com.wellatro.ads.merge.R.style.Widget_AppCompat_TextView;
    public static final int Widget_AppCompat_TextView_SpinnerItem = com.wellatro.ads.merge.R.style.Widget_AppCompat_TextView_SpinnerItem;
    public static final int Widget_AppCompat_Toolbar = com.wellatro.ads.merge.R.style.Widget_AppCompat_Toolbar;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = com.wellatro.ads.merge.R.style.Widget_AppCompat_Toolbar_Button_Navigation;
    public static final int Widget_Compat_NotificationActionContainer = com.wellatro.ads.merge.R.style.Widget_Compat_NotificationActionContainer;
    public static final int Widget_Compat_NotificationActionText = com.wellatro.ads.merge.R.style.Widget_Compat_NotificationActionText;
    }

    public static final class layout {
    public static final int abc_action_bar_title_item = com.wellatro.ads.merge.R.layout.abc_action_bar_title_item;
    public static final int abc_action_bar_up_container = com.wellatro.ads.merge.R.layout.abc_action_bar_up_container;
    public static final int abc_action_menu_item_layout = com.wellatro.ads.merge.R.layout.abc_action_menu_item_layout;
    public static final int abc_action_menu_layout = com.wellatro.ads.merge.R.layout.abc_action_menu_layout;
    public static final int abc_action_mode_bar = com.wellatro.ads.merge.R.layout.abc_action_mode_bar;
    public static final int abc_action_mode_close_item_material = com.wellatro.ads.merge.R.layout.abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = com.wellatro.ads.merge.R.layout.abc_activity_chooser_view;
    public static final int abc_activity_chooser_view_list_item = com.wellatro.ads.merge.R.layout.abc_activity_chooser_view_list_item;
    public static final int abc_alert_dialog_button_bar_material = com.wellatro.ads.merge.R.layout.abc_alert_dialog_button_bar_material;
    public static final int abc_alert_dialog_material = com.wellatro.ads.merge.R.layout.abc_alert_dialog_material;
    public static final int abc_alert_dialog_title_material = com.wellatro.ads.merge.R.layout.abc_alert_dialog_title_material;
    public static final int abc_cascading_menu_item_layout = com.wellatro.ads.merge.R.layout.abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material = com.wellatro.ads.merge.R.layout.abc_dialog_title_material;
    public static final int abc_expanded_menu_layout = com.wellatro.ads.merge.R.layout.abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox = com.wellatro.ads.merge.R.layout.abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon = com.wellatro.ads.merge.R.layout.abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout = com.wellatro.ads.merge.R.layout.abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio = com.wellatro.ads.merge.R.layout.abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout = com.wellatro.ads.merge.R.layout.abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout = com.wellatro.ads.merge.R.layout.abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = com.wellatro.ads.merge.R.layout.abc_screen_content_include;
    public static final int abc_screen_simple = com.wellatro.ads.merge.R.layout.abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode = com.wellatro.ads.merge.R.layout.abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar = com.wellatro.ads.merge.R.layout.abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line = com.wellatro.ads.merge.R.layout.abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view = com.wellatro.ads.merge.R.layout.abc_search_view;
    public static final int abc_select_dialog_material = com.wellatro.ads.merge.R.layout.abc_select_dialog_material;
    public static final int abc_tooltip = com.wellatro.ads.merge.R.layout.abc_tooltip;
    public static final int custom_dialog = com.wellatro.ads.merge.R.layout.custom_dialog;
    public static final int notification_action = com.wellatro.ads.merge.R.layout.notification_action;
    public static final int notification_action_tombstone = com.wellatro.ads.merge.R.layout.notification_action_tombstone;
    public static final int notification_template_custom_big = com.wellatro.ads.merge.R.layout.notification_template_custom_big;
    public static final int notification_template_icon_group = com.wellatro.ads.merge.R.layout.notification_template_icon_group;
    public static final int notification_template_part_chronometer = com.wellatro.ads.merge.R.layout.notification_template_part_chronometer;
    public static final int notification_template_part_time = com.wellatro.ads.merge.R.layout.notification_template_part_time;
    public static final int select_dialog_item_material = com.wellatro.ads.merge.R.layout.select_dialog_item_material;
    public static final int select_dialog_multichoice_material = com.wellatro.ads.merge.R.layout.select_dialog_multichoice_material;
    public static final int select_dialog_singlechoice_material = com.wellatro.ads.merge.R.layout.select_dialog_singlechoice_material;
    public static final int support_simple_spinner_dropdown_item = com.wellatro.ads.merge.R.layout.support_simple_spinner_dropdown_item;
    }
}
