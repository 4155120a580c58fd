package com.wellatro.adsdk;

/**
 * Holds the nested styleable constants that map to the matching resource
 * identifiers of another package.
 */
public final class R {

    public static final class styleable {
        public static final int Constraint_android_elevation = com.wellatro.ads.merge.R.styleable.Constraint_android_elevation;
        public static final int Constraint_android_id = com.wellatro.ads.merge.R.styleable.Constraint_android_id;
        public static final int Constraint_android_layout_height = com.wellatro.ads.merge.R.styleable.Constraint_android_layout_height;
        public static final int Constraint_android_layout_marginBottom = com.wellatro.ads.merge.R.styleable.Constraint_android_layout_marginBottom;
        public static final int Constraint_android_layout_marginEnd = com.wellatro.ads.merge.R.styleable.Constraint_android_layout_marginEnd;
        public static final int Constraint_android_layout_marginLeft = com.wellatro.ads.merge.R.styleable.Constraint_android_layout_marginLeft;
        public static final int Constraint_android_layout_marginRight = com.wellatro.ads.merge.R.styleable.Constraint_android_layout_marginRight;
        public static final int Constraint_android_layout_marginStart = com.wellatro.ads.merge.R.styleable.Constraint_android_layout_marginStart;
        public static final int Constraint_android_layout_marginTop = com.wellatro.ads.merge.R.styleable.Constraint_android_layout_marginTop;
        public static final int Constraint_android_layout_width = com.wellatro.ads.merge.R.styleable.Constraint_android_layout_width;
        public static final int Constraint_android_orientation = com.wellatro.ads.merge.R.styleable.Constraint_android_orientation;
        public static final int Constraint_barrierAllowsGoneWidgets = com.wellatro.ads.merge.R.styleable.Constraint_barrierAllowsGoneWidgets;
        public static final int Constraint_barrierDirection = com.wellatro.ads.merge.R.styleable.Constraint_barrierDirection;
        public static final int Constraint_barrierMargin = com.wellatro.ads.merge.R.styleable.Constraint_barrierMargin;
        public static final int Constraint_constraint_referenced_ids = com.wellatro.ads.merge.R.styleable.Constraint_constraint_referenced_ids;
        public static final int Constraint_flow_horizontalAlign = com.wellatro.ads.merge.R.styleable.Constraint_flow_horizontalAlign;
        public static final int Constraint_flow_horizontalBias = com.wellatro.ads.merge.R.styleable.Constraint_flow_horizontalBias;
        public static final int Constraint_flow_horizontalGap = com.wellatro.ads.merge.R.styleable.Constraint_flow_horizontalGap;
        public static final int Constraint_flow_horizontalStyle = com.wellatro.ads.merge.R.styleable.Constraint_flow_horizontalStyle;
        public static final int Constraint_flow_verticalAlign = com.wellatro.ads.merge.R.styleable.Constraint_flow_verticalAlign;
        public static final int Constraint_flow_verticalBias = com.wellatro.ads.merge.R.styleable.Constraint_flow_verticalBias;
        public static final int Constraint_flow_verticalGap = com.wellatro.ads.merge.R.styleable.Constraint_flow_verticalGap;
        public static final int Constraint_flow_verticalStyle = com.wellatro.ads.merge.R.styleable.Constraint_flow_verticalStyle;
        public static final int Constraint_flow_wrapMode = com.wellatro.ads.merge.R.styleable.Constraint_flow_wrapMode;
        public static final int AppCompatTheme_alertDialogCenterButtons = com.wellatro.ads.merge.R.styleable.AppCompatTheme_alertDialogCenterButtons;
        public static final int AppCompatTheme_alertDialogStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_alertDialogStyle;
        public static final int AppCompatTheme_alertDialogTheme = com.wellatro.ads.merge.R.styleable.AppCompatTheme_alertDialogTheme;
        public static final int AppCompatTheme_android_windowAnimationStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_android_windowAnimationStyle;
        public static final int AppCompatTheme_android_windowIsFloating = com.wellatro.ads.merge.R.styleable.AppCompatTheme_android_windowIsFloating;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_autoCompleteTextViewStyle;
        public static final int AppCompatTheme_borderlessButtonStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_borderlessButtonStyle;
        public static final int AppCompatTheme_buttonBarButtonStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_buttonBarButtonStyle;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_buttonBarNegativeButtonStyle;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_buttonBarNeutralButtonStyle;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_buttonBarPositiveButtonStyle;
        public static final int AppCompatTheme_buttonBarStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_buttonBarStyle;
        public static final int AppCompatTheme_buttonStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_buttonStyle;
        public static final int AppCompatTheme_buttonStyleSmall = com.wellatro.ads.merge.R.styleable.AppCompatTheme_buttonStyleSmall;
        public static final int AppCompatTheme_checkboxStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_checkboxStyle;
        public static final int AppCompatTheme_checkedTextViewStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_checkedTextViewStyle;
        public static final int AppCompatTheme_colorAccent = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorAccent;
        public static final int AppCompatTheme_colorBackgroundFloating = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorBackgroundFloating;
        public static final int AppCompatTheme_colorButtonNormal = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorButtonNormal;
        public static final int AppCompatTheme_colorControlActivated = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorControlActivated;
        public static final int AppCompatTheme_colorControlHighlight = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorControlHighlight;
        public static final int AppCompatTheme_colorControlNormal = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorControlNormal;
        public static final int AppCompatTheme_colorError = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorError;
        public static final int AppCompatTheme_colorPrimary = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorPrimary;
        public static final int AppCompatTheme_colorPrimaryDark = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorPrimaryDark;
        public static final int AppCompatTheme_colorSwitchThumbNormal = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorSwitchThumbNormal;
        public static final int AppCompatTheme_controlBackground = com.wellatro.ads.merge.R.styleable.AppCompatTheme_controlBackground;
        public static final int AppCompatTheme_dialogCornerRadius = com.wellatro.ads.merge.R.styleable.AppCompatTheme_dialogCornerRadius;
        public static final int AppCompatTheme_dialogPreferredPadding = com.wellatro.ads.merge.R.styleable.AppCompatTheme_dialogPreferredPadding;
        public static final int AppCompatTheme_dialogTheme = com.wellatro.ads.merge.R.styleable.AppCompatTheme_dialogTheme;
        public static final int AppCompatTheme_dividerHorizontal = com.wellatro.ads.merge.R.styleable.AppCompatTheme_dividerHorizontal;
        public static final int AppCompatTheme_dividerVertical = com.wellatro.ads.merge.R.styleable.AppCompatTheme_dividerVertical;
        public static final int AppCompatTheme_dropDownListViewStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_dropDownListViewStyle;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = com.wellatro.ads.merge.R.styleable.AppCompatTheme_dropdownListPreferredItemHeight;
        public static final int AppCompatTheme_editTextBackground = com.wellatro.ads.merge.R.styleable.AppCompatTheme_editTextBackground;
        public static final int AppCompatTheme_editTextColor = com.wellatro.ads.merge.R.styleable.AppCompatTheme_editTextColor;
        public static final int AppCompatTheme_editTextStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_editTextStyle;
        public static final int AppCompatTheme_homeAsUpIndicator = com.wellatro.ads.merge.R.styleable.AppCompatTheme_homeAsUpIndicator;
        public static final int AppCompatTheme_imageButtonStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_imageButtonStyle;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listChoiceBackgroundIndicator;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listChoiceIndicatorMultipleAnimated;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listChoiceIndicatorSingleAnimated;
        public static final int AppCompatTheme_listDividerAlertDialog = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listDividerAlertDialog;
        public static final int AppCompatTheme_listMenuViewStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listMenuViewStyle;
        public static final int AppCompatTheme_listPopupWindowStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listPopupWindowStyle;
        public static final int AppCompatTheme_listPreferredItemHeight = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listPreferredItemHeight;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listPreferredItemHeightLarge;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listPreferredItemHeightSmall;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listPreferredItemPaddingEnd;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listPreferredItemPaddingLeft;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listPreferredItemPaddingRight;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listPreferredItemPaddingStart;
        public static final int AppCompatTheme_panelBackground = com.wellatro.ads.merge.R.styleable.AppCompatTheme_panelBackground;
        public static final int AppCompatTheme_panelMenuListTheme = com.wellatro.ads.merge.R.styleable.AppCompatTheme_panelMenuListTheme;
        public static final int AppCompatTheme_panelMenuListWidth = com.wellatro.ads.merge.R.styleable.AppCompatTheme_panelMenuListWidth;
        public static final int AppCompatTheme_popupMenuStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_popupMenuStyle;
        public static final int AppCompatTheme_popupWindowStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_popupWindowStyle;
        public static final int AppCompatTheme_radioButtonStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_radioButtonStyle;
        public static final int AppCompatTheme_ratingBarStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_ratingBarStyle;
        public static final int AppCompatTheme_ratingBarStyleIndicator = com.wellatro.ads.merge.R.styleable.AppCompatTheme_ratingBarStyleIndicator;
        public static final int AppCompatTheme_ratingBarStyleSmall = com.wellatro.ads.merge.R.styleable.AppCompatTheme_ratingBarStyleSmall;
        public static final int AppCompatTheme_searchViewStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_searchViewStyle;
        public static final int AppCompatTheme_seekBarStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_seekBarStyle;
        public static final int AppCompatTheme_selectableItemBackground = com.wellatro.ads.merge.R.styleable.AppCompatTheme_selectableItemBackground;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = com.wellatro.ads.merge.R.styleable.AppCompatTheme_selectableItemBackgroundBorderless;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_spinnerDropDownItemStyle;
        public static final int AppCompatTheme_spinnerStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_spinnerStyle;
        public static final int AppCompatTheme_switchStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_switchStyle;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textAppearanceLargePopupMenu;
        public static final int AppCompatTheme_textAppearanceListItem = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textAppearanceListItem;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textAppearanceListItemSecondary;
        public static final int AppCompatTheme_textAppearanceListItemSmall = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textAppearanceListItemSmall;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textAppearancePopupMenuHeader;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textAppearanceSearchResultSubtitle;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textAppearanceSearchResultTitle;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textAppearanceSmallPopupMenu;
        public static final int AppCompatTheme_textColorAlertDialogListItem = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textColorAlertDialogListItem;
        public static final int AppCompatTheme_textColorSearchUrl = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textColorSearchUrl;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_toolbarNavigationButtonStyle;
        public static final int AppCompatTheme_toolbarStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_toolbarStyle;
        public static final int AppCompatTheme_tooltipForegroundColor = com.wellatro.ads.merge.R.styleable.AppCompatTheme_tooltipForegroundColor;
        public static final int AppCompatTheme_tooltipFrameBackground = com.wellatro.ads.merge.R.styleable.AppCompatTheme_tooltipFrameBackground;
        public static final int AppCompatTheme_viewInflaterClass = com.wellatro.ads.merge.R.styleable.AppCompatTheme_viewInflaterClass;
        public static final int AppCompatTheme_windowActionBar = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowActionBar;
        public static final int AppCompatTheme_windowActionBarOverlay = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowActionBarOverlay;
        public static final int AppCompatTheme_windowActionModeOverlay = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowActionModeOverlay;
        public static final int AppCompatTheme_windowFixedHeightMajor = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowFixedHeightMajor;
        public static final int AppCompatTheme_windowFixedHeightMinor = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowFixedHeightMinor;
        public static final int AppCompatTheme_windowFixedWidthMajor = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowFixedWidthMajor;
        public static final int AppCompatTheme_windowFixedWidthMinor = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowFixedWidthMinor;
        public static final int AppCompatTheme_windowMinWidthMajor = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowMinWidthMajor;
        public static final int AppCompatTheme_windowMinWidthMinor = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowMinWidthMinor;
        public static final int AppCompatTheme_windowNoTitle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowNoTitle;
        public static final int[] ButtonBarLayout = com.wellatro.ads.merge.R.styleable.ButtonBarLayout;
        public static final int ButtonBarLayout_allowStacking = com.wellatro.ads.merge.R.styleable.ButtonBarLayout_allowStacking;
        public static final int[] ColorStateListItem = com.wellatro.ads.merge.R.styleable.ColorStateListItem;
        public static final int ColorStateListItem_alpha = com.wellatro.ads.merge.R.styleable.ColorStateListItem_alpha;
        public static final int ColorStateListItem_android_alpha = com.wellatro.ads.merge.R.styleable.ColorStateListItem_android_alpha;
        public static final int ColorStateListItem_android_color = com.wellatro.ads.merge.R.styleable.ColorStateListItem_android_color;
        public static final int[] CompoundButton = com.wellatro.ads.merge.R.styleable.CompoundButton;
        public static final int CompoundButton_android_button = com.wellatro.ads.merge.R.styleable.CompoundButton_android_button;
        public static final int CompoundButton_buttonCompat = com.wellatro.ads.merge.R.styleable.CompoundButton_buttonCompat;
        public static final int CompoundButton_buttonTint = com.wellatro.ads.merge.R.styleable.CompoundButton_buttonTint;
        public static final int CompoundButton_buttonTintMode = com.wellatro.ads.merge.R.styleable.CompoundButton_buttonTintMode;
        public static final int[] Constraint = com.wellatro.ads.merge.R.styleable.Constraint;
        public static final int Constraint_android_alpha = com.wellatro.ads.merge.R.styleable.Constraint_android_alpha;
        public static final int Constraint_android_maxHeight = com.wellatro.ads.merge.R.styleable.Constraint_android_maxHeight;
        public static final int Constraint_android_maxWidth = com.wellatro.ads.merge.R.styleable.Constraint_android_maxWidth;
        public static final int Constraint_android_minHeight = com.wellatro.ads.merge.R.styleable.Constraint_android_minHeight;
        public static final int Constraint_android_minWidth = com.wellatro.ads.merge.R.styleable.Constraint_android_minWidth;
        public static final int Constraint_android_rotation = com.wellatro.ads.merge.R.styleable.Constraint_android_rotation;
        public static final int Constraint_android_rotationX = com.wellatro.ads.merge.R.styleable.Constraint_android_rotationX;
        public static final int Constraint_android_rotationY = com.wellatro.ads.merge.R.styleable.Constraint_android_rotationY;
        public static final int Constraint_android_scaleX = com.wellatro.ads.merge.R.styleable.Constraint_android_scaleX;
        public static final int Constraint_android_scaleY = com.wellatro.ads.merge.R.styleable.Constraint_android_scaleY;
        public static final int Constraint_android_transformPivotX = com.wellatro.ads.merge.R.styleable.Constraint_android_transformPivotX;
        public static final int Constraint_android_transformPivotY = com.wellatro.ads.merge.R.styleable.Constraint_android_transformPivotY;
        public static final int Constraint_android_translationX = com.wellatro.ads.merge.R.styleable.Constraint_android_translationX;
        public static final int Constraint_android_translationY = com.wellatro.ads.merge.R.styleable.Constraint_android_translationY;
        public static final int Constraint_android_translationZ = com.wellatro.ads.merge.R.styleable.Constraint_android_translationZ;
        public static final int Constraint_android_visibility = com.wellatro.ads.merge.R.styleable.Constraint_android_visibility;
        public static final int Constraint_animate_relativeTo = com.wellatro.ads.merge.R.styleable.Constraint_animate_relativeTo;
        public static final int Constraint_chainUseRtl = com.wellatro.ads.merge.R.styleable.Constraint_chainUseRtl;
        public static final int Constraint_constraint_referenced_tags = com.wellatro.ads.merge.R.styleable.Constraint_constraint_referenced_tags;
        public static final int Constraint_drawPath = com.wellatro.ads.merge.R.styleable.Constraint_drawPath;
        public static final int Constraint_flow_firstHorizontalBias = com.wellatro.ads.merge.R.styleable.Constraint_flow_firstHorizontalBias;
        public static final int Constraint_flow_firstHorizontalStyle = com.wellatro.ads.merge.R.styleable.Constraint_flow_firstHorizontalStyle;
        public static final int Constraint_flow_firstVerticalBias = com.wellatro.ads.merge.R.styleable.Constraint_flow_firstVerticalBias;
        public static final int Constraint_flow_firstVerticalStyle = com.wellatro.ads.merge.R.styleable.Constraint_flow_firstVerticalStyle;
        public static final int Constraint_flow_lastHorizontalBias = com.wellatro.ads.merge.R.styleable.Constraint_flow_lastHorizontalBias;
        public static final int Constraint_flow_lastHorizontalStyle = com.wellatro.ads.merge.R.styleable.Constraint_flow_lastHorizontalStyle;
        public static final int Constraint_flow_lastVerticalBias = com.wellatro.ads.merge.R.styleable.Constraint_flow_lastVerticalBias;
        public static final int Constraint_flow_lastVerticalStyle = com.wellatro.ads.merge.R.styleable.Constraint_flow_lastVerticalStyle;
        public static final int Constraint_flow_maxElementsWrap = com.wellatro.ads.merge.R.styleable.Constraint_flow_maxElementsWrap;
        public static final int Constraint_layout_constrainedHeight = com.wellatro.ads.merge.R.styleable.Constraint_layout_constrainedHeight;

        public static final int[] ConstraintLayout_Layout = com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout;
        public static final int ConstraintLayout_Layout_android_minWidth =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_android_minWidth;
        public static final int ConstraintLayout_Layout_android_minHeight =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_android_minHeight;
        public static final int ConstraintLayout_Layout_android_maxWidth =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_android_maxWidth;
        public static final int ConstraintLayout_Layout_android_maxHeight =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_android_maxHeight;
        public static final int ConstraintLayout_Layout_android_orientation =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_android_orientation;
        public static final int ConstraintLayout_Layout_android_padding =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_android_padding;
        public static final int ConstraintLayout_Layout_android_paddingStart =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_android_paddingStart;
        public static final int ConstraintLayout_Layout_android_paddingEnd =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_android_paddingEnd;
        public static final int ConstraintLayout_Layout_android_paddingLeft =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_android_paddingLeft;
        public static final int ConstraintLayout_Layout_android_paddingTop =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_android_paddingTop;
        public static final int ConstraintLayout_Layout_android_paddingRight =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_android_paddingRight;
        public static final int ConstraintLayout_Layout_android_paddingBottom =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_android_paddingBottom;
        public static final int ConstraintLayout_Layout_android_visibility =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_android_visibility;
        public static final int ConstraintLayout_Layout_android_elevation =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_android_elevation;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_default =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintWidth_default;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintHeight_default;
        public static final int ConstraintLayout_Layout_barrierDirection =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_barrierDirection;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_flow_firstVerticalStyle;
        public static final int ConstraintLayout_Layout_flow_verticalGap =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_flow_verticalGap;
        public static final int ConstraintLayout_Layout_constraintSet =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_constraintSet;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintRight_creator;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintLeft_creator;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintTop_creator;

        public static final int ConstraintLayout_Layout_layout_constrainedWidth =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constrainedWidth;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constrainedHeight;

        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_barrierAllowsGoneWidgets;
        public static final int ConstraintLayout_Layout_barrierMargin =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_barrierMargin;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_constraint_referenced_ids;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_constraint_referenced_tags;
        public static final int ConstraintLayout_Layout_layoutDescription =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layoutDescription;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_creator;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintBottom_creator;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toBottomOf;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toTopOf;
        public static final int ConstraintLayout_Layout_layout_constraintCircle =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintCircle;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintCircleAngle;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintCircleRadius;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintDimensionRatio;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintEnd_toEndOf;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintEnd_toStartOf;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintGuide_begin;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintGuide_end;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintGuide_percent;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintHeight_max;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintHeight_min;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintHeight_percent;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_bias;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_weight;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintLeft_toLeftOf;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintLeft_toRightOf;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintRight_toLeftOf;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintRight_toRightOf;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintStart_toEndOf;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintStart_toStartOf;
        public static final int ConstraintLayout_Layout_layout_constraintTag =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintTag;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintTop_toBottomOf;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintTop_toTopOf;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintVertical_bias;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintVertical_chainStyle;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintVertical_weight;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintWidth_max;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_layout_constraintWidth_min;

        public static final int Constraint_pathMotionArc =
                com.wellatro.ads.merge.R.styleable.Constraint_pathMotionArc;

        public static final int Constraint_layout_goneMarginLeft =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_goneMarginLeft;
        public static final int Constraint_layout_goneMarginTop =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_goneMarginTop;
        public static final int Constraint_layout_goneMarginRight =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_goneMarginRight;
        public static final int Constraint_layout_goneMarginBottom =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_goneMarginBottom;
        public static final int Constraint_layout_goneMarginStart =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_goneMarginStart;
        public static final int Constraint_layout_goneMarginEnd =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_goneMarginEnd;

        public static final int Constraint_layout_constrainedWidth =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constrainedWidth;

        public static final int Constraint_layout_constraintGuide_percent =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintGuide_percent;
        public static final int Constraint_layout_constraintGuide_begin =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintGuide_begin;
        public static final int Constraint_layout_constraintGuide_end =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintGuide_end;

        public static final int Constraint_layout_constraintWidth_percent =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintWidth_percent;
        public static final int Constraint_layout_constraintHeight_percent =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintHeight_percent;

        public static final int Constraint_layout_constraintLeft_toLeftOf =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintLeft_toLeftOf;
        public static final int Constraint_layout_constraintLeft_toRightOf =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintLeft_toRightOf;
        public static final int Constraint_layout_constraintRight_toLeftOf =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintRight_toLeftOf;
        public static final int Constraint_layout_constraintRight_toRightOf =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintRight_toRightOf;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintBaseline_toBaselineOf;
        public static final int Constraint_layout_constraintBottom_toTopOf =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintBottom_toTopOf;
        public static final int Constraint_layout_constraintBottom_toBottomOf =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintBottom_toBottomOf;
        public static final int Constraint_layout_constraintTop_toTopOf =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintTop_toTopOf;
        public static final int Constraint_layout_constraintTop_toBottomOf =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintTop_toBottomOf;
        public static final int Constraint_layout_constraintStart_toEndOf =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintStart_toEndOf;
        public static final int Constraint_layout_constraintStart_toStartOf =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintStart_toStartOf;
        public static final int Constraint_layout_constraintEnd_toStartOf =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintEnd_toStartOf;
        public static final int Constraint_layout_constraintEnd_toEndOf =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintEnd_toEndOf;

        public static final int Constraint_layout_constraintHorizontal_bias =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintHorizontal_bias;
        public static final int Constraint_layout_constraintVertical_bias =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintVertical_bias;

        public static final int Constraint_layout_constraintBaseline_creator =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintBaseline_creator;
        public static final int Constraint_layout_constraintTop_creator =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintTop_creator;
        public static final int Constraint_layout_constraintRight_creator =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintRight_creator;
        public static final int Constraint_layout_constraintLeft_creator =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintLeft_creator;
        public static final int Constraint_layout_constraintBottom_creator =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintBottom_creator;
        public static final int Constraint_layout_constraintDimensionRatio =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintDimensionRatio;

        public static final int Constraint_pivotAnchor =
                com.wellatro.ads.merge.R.styleable.Constraint_pivotAnchor;

        public static final int Constraint_layout_constraintCircle =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintCircle;
        public static final int Constraint_layout_constraintCircleRadius =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintCircleRadius;
        public static final int Constraint_layout_constraintCircleAngle =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintCircleAngle;

        public static final int Constraint_visibilityMode =
                com.wellatro.ads.merge.R.styleable.Constraint_visibilityMode;

        public static final int Constraint_motionStagger =
                com.wellatro.ads.merge.R.styleable.Constraint_motionStagger;

        public static final int Constraint_layout_constraintTag =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintTag;

        public static final int Constraint_layout_constraintHorizontal_chainStyle =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintHorizontal_chainStyle;
        public static final int Constraint_layout_constraintVertical_chainStyle =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintVertical_chainStyle;

        public static final int Constraint_layout_constraintHorizontal_weight =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintHorizontal_weight;
        public static final int Constraint_layout_constraintVertical_weight =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintVertical_weight;

        public static final int Constraint_layout_constraintWidth_default =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintWidth_default;
        public static final int Constraint_layout_constraintHeight_default =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintHeight_default;
        public static final int Constraint_layout_constraintWidth_max =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintWidth_max;
        public static final int Constraint_layout_constraintHeight_max =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintHeight_max;
        public static final int Constraint_layout_constraintWidth_min =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintWidth_min;
        public static final int Constraint_layout_constraintHeight_min =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_constraintHeight_min;

        public static final int ConstraintLayout_Layout_flow_maxElementsWrap =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_flow_maxElementsWrap;
        public static final int ConstraintLayout_Layout_chainUseRtl =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_chainUseRtl;
        public static final int ConstraintLayout_Layout_flow_wrapMode =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_flow_wrapMode;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_flow_firstHorizontalBias;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_flow_firstVerticalBias;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_flow_lastVerticalBias;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_flow_firstHorizontalStyle;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_flow_lastHorizontalBias;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_flow_lastHorizontalStyle;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_flow_horizontalAlign;
        public static final int ConstraintLayout_Layout_flow_verticalBias =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_flow_verticalBias;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_flow_lastVerticalStyle;
        public static final int ConstraintLayout_Layout_flow_verticalStyle =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_flow_verticalStyle;
        public static final int ConstraintLayout_Layout_flow_verticalAlign =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_flow_verticalAlign;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_flow_horizontalStyle;
        public static final int ConstraintLayout_Layout_flow_horizontalBias =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_flow_horizontalBias;

        public static final int ConstraintLayout_Layout_flow_horizontalGap =
                com.wellatro.ads.merge.R.styleable.ConstraintLayout_Layout_flow_horizontalGap;

        public static final int Constraint_transitionEasing =
                com.wellatro.ads.merge.R.styleable.Constraint_transitionEasing;
        public static final int Constraint_motionProgress =
                com.wellatro.ads.merge.R.styleable.Constraint_motionProgress;
        public static final int Constraint_transitionPathRotate =
                com.wellatro.ads.merge.R.styleable.Constraint_transitionPathRotate;

        public static final int Constraint_layout_editor_absoluteX =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_editor_absoluteX;
        public static final int Constraint_layout_editor_absoluteY =
                com.wellatro.ads.merge.R.styleable.Constraint_layout_editor_absoluteY;

        public static final int[] AdSkipButton = com.wellatro.ads.merge.R.styleable.AdSkipButton;
        public static final int AdSkipButton_ad_border_color = com.wellatro.ads.merge.R.styleable.AdSkipButton_ad_border_color;
        public static final int AdSkipButton_ad_border_width = com.wellatro.ads.merge.R.styleable.AdSkipButton_ad_border_width;
        public static final int AdSkipButton_ad_button_bg = com.wellatro.ads.merge.R.styleable.AdSkipButton_ad_button_bg;
        public static final int AdSkipButton_ad_button_radius = com.wellatro.ads.merge.R.styleable.AdSkipButton_ad_button_radius;
        public static final int AdSkipButton_ad_rotate_direction = com.wellatro.ads.merge.R.styleable.AdSkipButton_ad_rotate_direction;
        public static final int AdSkipButton_ad_stroke_color = com.wellatro.ads.merge.R.styleable.AdSkipButton_ad_stroke_color;
        public static final int AdSkipButton_ad_stroke_gap = com.wellatro.ads.merge.R.styleable.AdSkipButton_ad_stroke_gap;
        public static final int AdSkipButton_ad_stroke_width = com.wellatro.ads.merge.R.styleable.AdSkipButton_ad_stroke_width;
        public static final int AdSkipButton_ad_text = com.wellatro.ads.merge.R.styleable.AdSkipButton_ad_text;
        public static final int AdSkipButton_ad_text_color = com.wellatro.ads.merge.R.styleable.AdSkipButton_ad_text_color;
        public static final int AdSkipButton_ad_text_size = com.wellatro.ads.merge.R.styleable.AdSkipButton_ad_text_size;
        public static final int[] VideoPlayerView = com.wellatro.ads.merge.R.styleable.VideoPlayerView;
        public static final int VideoPlayerView_video_scaleType = com.wellatro.ads.merge.R.styleable.VideoPlayerView_video_scaleType;
        public static final int[] YdRatioImageView = com.wellatro.ads.merge.R.styleable.YdRatioImageView;
        public static final int YdRatioImageView_length_width_ratio = com.wellatro.ads.merge.R.styleable.YdRatioImageView_length_width_ratio;
    }

    public static final class style {
        public static final int TextAppearance_AppCompat_Widget_Switch = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Widget_Switch;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
        public static final int Theme_AppCompat = com.wellatro.ads.merge.R.style.Theme_AppCompat;
        public static final int Theme_AppCompat_CompactMenu = com.wellatro.ads.merge.R.style.Theme_AppCompat_CompactMenu;
        public static final int Theme_AppCompat_DayNight = com.wellatro.ads.merge.R.style.Theme_AppCompat_DayNight;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = com.wellatro.ads.merge.R.style.Theme_AppCompat_DayNight_DarkActionBar;
        public static final int Theme_AppCompat_DayNight_Dialog = com.wellatro.ads.merge.R.style.Theme_AppCompat_DayNight_Dialog;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = com.wellatro.ads.merge.R.style.Theme_AppCompat_DayNight_DialogWhenLarge;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = com.wellatro.ads.merge.R.style.Theme_AppCompat_DayNight_Dialog_Alert;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = com.wellatro.ads.merge.R.style.Theme_AppCompat_DayNight_Dialog_MinWidth;
        public static final int Theme_AppCompat_DayNight_NoActionBar = com.wellatro.ads.merge.R.style.Theme_AppCompat_DayNight_NoActionBar;
        public static final int Theme_AppCompat_Dialog = com.wellatro.ads.merge.R.style.Theme_AppCompat_Dialog;
        public static final int Theme_AppCompat_DialogWhenLarge = com.wellatro.ads.merge.R.style.Theme_AppCompat_DialogWhenLarge;
        public static final int Theme_AppCompat_Dialog_Alert = com.wellatro.ads.merge.R.style.Theme_AppCompat_Dialog_Alert;
        public static final int Theme_AppCompat_Dialog_MinWidth = com.wellatro.ads.merge.R.style.Theme_AppCompat_Dialog_MinWidth;
        public static final int Theme_AppCompat_Empty = com.wellatro.ads.merge.R.style.Theme_AppCompat_Empty;
        public static final int Theme_AppCompat_Light = com.wellatro.ads.merge.R.style.Theme_AppCompat_Light;
        public static final int Theme_AppCompat_Light_DarkActionBar = com.wellatro.ads.merge.R.style.Theme_AppCompat_Light_DarkActionBar;
        public static final int Theme_AppCompat_Light_Dialog = com.wellatro.ads.merge.R.style.Theme_AppCompat_Light_Dialog;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = com.wellatro.ads.merge.R.style.Theme_AppCompat_Light_DialogWhenLarge;
        public static final int Theme_AppCompat_Light_Dialog_Alert = com.wellatro.ads.merge.R.style.Theme_AppCompat_Light_Dialog_Alert;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = com.wellatro.ads.merge.R.style.Theme_AppCompat_Light_Dialog_MinWidth;
        public static final int Theme_AppCompat_Light_NoActionBar = com.wellatro.ads.merge.R.style.Theme_AppCompat_Light_NoActionBar;
        public static final int Theme_AppCompat_NoActionBar = com.wellatro.ads.merge.R.style.Theme_AppCompat_NoActionBar;
        public static final int ThemeOverlay_AppCompat = com.wellatro.ads.merge.R.style.ThemeOverlay_AppCompat;
        public static final int ThemeOverlay_AppCompat_ActionBar = com.wellatro.ads.merge.R.style.ThemeOverlay_AppCompat_ActionBar;
        public static final int ThemeOverlay_AppCompat_Dark = com.wellatro.ads.merge.R.style.ThemeOverlay_AppCompat_Dark;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = com.wellatro.ads.merge.R.style.ThemeOverlay_AppCompat_Dark_ActionBar;
        public static final int ThemeOverlay_AppCompat_DayNight = com.wellatro.ads.merge.R.style.ThemeOverlay_AppCompat_DayNight;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = com.wellatro.ads.merge.R.style.ThemeOverlay_AppCompat_DayNight_ActionBar;
        public static final int ThemeOverlay_AppCompat_Dialog = com.wellatro.ads.merge.R.style.ThemeOverlay_AppCompat_Dialog;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = com.wellatro.ads.merge.R.style.ThemeOverlay_AppCompat_Dialog_Alert;
        public static final int ThemeOverlay_AppCompat_Light = com.wellatro.ads.merge.R.style.ThemeOverlay_AppCompat_Light;
        public static final int TextAppearance_AppCompat_Display2 = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Display2;
        public static final int TextAppearance_AppCompat_Display3 = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Display3;
        public static final int TextAppearance_AppCompat_Display4 = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Display4;
        public static final int TextAppearance_AppCompat_Headline = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Headline;
        public static final int TextAppearance_AppCompat_Inverse = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Inverse;
        public static final int TextAppearance_AppCompat_Large = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Large;
        public static final int TextAppearance_AppCompat_Large_Inverse = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Large_Inverse;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Light_SearchResult_Subtitle;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Light_SearchResult_Title;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static final int TextAppearance_AppCompat_Medium = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Medium;
        public static final int TextAppearance_AppCompat_Medium_Inverse = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Medium_Inverse;
        public static final int TextAppearance_AppCompat_Menu = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Menu;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_SearchResult_Subtitle;
        public static final int TextAppearance_AppCompat_SearchResult_Title = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_SearchResult_Title;
        public static final int TextAppearance_AppCompat_Small = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Small;
        public static final int TextAppearance_AppCompat_Small_Inverse = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Small_Inverse;
        public static final int TextAppearance_AppCompat_Subhead = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Subhead;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Subhead_Inverse;
        public static final int TextAppearance_AppCompat_Title = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Title;
        public static final int TextAppearance_AppCompat_Title_Inverse = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Title_Inverse;
        public static final int TextAppearance_AppCompat_Tooltip = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Tooltip;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Widget_ActionBar_Menu;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Widget_ActionMode_Title;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse;
        public static final int TextAppearance_AppCompat_Widget_Button = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Widget_Button;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Widget_Button_Colored;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Widget_Button_Inverse;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Widget_DropDownItem;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Header;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Large;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = com.wellatro.ads.merge.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Small;
        public static final int TextAppearance_Compat_Notification = com.wellatro.ads.merge.R.style.TextAppearance_Compat_Notification;
        public static final int TextAppearance_Compat_Notification_Info = com.wellatro.ads.merge.R.style.TextAppearance_Compat_Notification_Info;
        public static final int TextAppearance_Compat_Notification_Line2 = com.wellatro.ads.merge.R.style.TextAppearance_Compat_Notification_Line2;
        public static final int TextAppearance_Compat_Notification_Time = com.wellatro.ads.merge.R.style.TextAppearance_Compat_Notification_Time;
        public static final int TextAppearance_Compat_Notification_Title = com.wellatro.ads.merge.R.style.TextAppearance_Compat_Notification_Title;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = com.wellatro.ads.merge.R.style.TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = com.wellatro.ads.merge.R.style.TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = com.wellatro.ads.merge.R.style.TextAppearance_Widget_AppCompat_Toolbar_Title;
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
    }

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

    public static final class anim {
        public static final int btn_reward_open = com.wellatro.ads.merge.R.anim.btn_reward_open;
        public static final int fade_in = com.wellatro.ads.merge.R.anim.fade_in;
        public static final int fade_out = com.wellatro.ads.merge.R.anim.fade_out;
        public static final int rotate_cw_360 = com.wellatro.ads.merge.R.anim.rotate_cw_360;
        public static final int slide_in_from_bot = com.wellatro.ads.merge.R.anim.slide_in_from_bot;
        public static final int slide_in_right = com.wellatro.ads.merge.R.anim.slide_in_right;
        public static final int slide_out_right = com.wellatro.ads.merge.R.anim.slide_out_right;
        public static final int slide_out_to_bot = com.wellatro.ads.merge.R.anim.slide_out_to_bot;
    }

    public static final class drawable {
        public static final int mute = com.wellatro.ads.merge.R.drawable.mute;
        public static final int unmute = com.wellatro.ads.merge.R.drawable.unmute;
        public static final int video_backward_big = com.wellatro.ads.merge.R.drawable.video_backward_big;
        public static final int video_backward_normal = com.wellatro.ads.merge.R.drawable.video_backward_normal;
        public static final int video_base_controller_bg = com.wellatro.ads.merge.R.drawable.video_base_controller_bg;
        public static final int video_bright_normal = com.wellatro.ads.merge.R.drawable.video_bright_normal;
        public static final int video_brightness = com.wellatro.ads.merge.R.drawable.video_brightness;
        public static final int video_control_max2 = com.wellatro.ads.merge.R.drawable.video_control_max2;
        public static final int video_control_min2 = com.wellatro.ads.merge.R.drawable.video_control_min2;
        public static final int video_control_pause = com.wellatro.ads.merge.R.drawable.video_control_pause;
        public static final int video_control_play = com.wellatro.ads.merge.R.drawable.video_control_play;
        public static final int video_forward_big = com.wellatro.ads.merge.R.drawable.video_forward_big;
        public static final int video_forward_normal = com.wellatro.ads.merge.R.drawable.video_forward_normal;
        public static final int video_icon_mute = com.wellatro.ads.merge.R.drawable.video_icon_mute;
        public static final int video_icon_unmute = com.wellatro.ads.merge.R.drawable.video_icon_unmute;
        public static final int video_pause_icon2 = com.wellatro.ads.merge.R.drawable.video_pause_icon2;
        public static final int video_play_icon2 = com.wellatro.ads.merge.R.drawable.video_play_icon2;
        public static final int video_voice_big = com.wellatro.ads.merge.R.drawable.video_voice_big;
        public static final int video_volum_normal = com.wellatro.ads.merge.R.drawable.video_volum_normal;
    }

    public static final class id {
        public static final int CurrentMonthNoWifiAlert = com.wellatro.ads.merge.R.id.CurrentMonthNoWifiAlert;
        public static final int ad_tencent_logo = com.wellatro.ads.merge.R.id.ad_tencent_logo;
        public static final int ad_view_report = com.wellatro.ads.merge.R.id.ad_view_report;
        public static final int adsdkFeedsBg = com.wellatro.ads.merge.R.id.adsdkFeedsBg;
        public static final int adsdkFeedsFiveStarContainer = com.wellatro.ads.merge.R.id.adsdkFeedsFiveStarContainer;
        public static final int adsdkFeedsImage = com.wellatro.ads.merge.R.id.adsdkFeedsImage;
        public static final int adsdkFeedsTitle = com.wellatro.ads.merge.R.id.adsdkFeedsTitle;
        public static final int backBtn = com.wellatro.ads.merge.R.id.backBtn;
        public static final int bottomProgressBar = com.wellatro.ads.merge.R.id.bottomProgressBar;
        public static final int bottom_ad_panel = com.wellatro.ads.merge.R.id.bottom_ad_panel;
        public static final int btnClose = com.wellatro.ads.merge.R.id.btnClose;
        public static final int btnOperation = com.wellatro.ads.merge.R.id.btnOperation;
        public static final int btnPopupOpera = com.wellatro.ads.merge.R.id.btnPopupOpera;
        public static final int btnReplay = com.wellatro.ads.merge.R.id.btnReplay;
        public static final int btnToggle = com.wellatro.ads.merge.R.id.btnToggle;
        public static final int centerPlayPauseBtn = com.wellatro.ads.merge.R.id.centerPlayPauseBtn;
        public static final int controller_progress = com.wellatro.ads.merge.R.id.controller_progress;
        public static final int fl_item_video = com.wellatro.ads.merge.R.id.fl_item_video;
        public static final int flowMessage = com.wellatro.ads.merge.R.id.flowMessage;
        public static final int imgAd = com.wellatro.ads.merge.R.id.imgAd;
        public static final int imgPopup = com.wellatro.ads.merge.R.id.imgPopup;
        public static final int jcps_video = com.wellatro.ads.merge.R.id.jcps_video;
        public static final int llAlwaysAllow = com.wellatro.ads.merge.R.id.llAlwaysAllow;
        public static final int logoImage = com.wellatro.ads.merge.R.id.logoImage;
        public static final int maxBtn = com.wellatro.ads.merge.R.id.maxBtn;
        public static final int mediaControllerBar = com.wellatro.ads.merge.R.id.mediaControllerBar;
        public static final int normal_splash_header = com.wellatro.ads.merge.R.id.normal_splash_header;
        public static final int playPauseBtn = com.wellatro.ads.merge.R.id.playPauseBtn;
        public static final int popUp = com.wellatro.ads.merge.R.id.popUp;
        public static final int popupDesc = com.wellatro.ads.merge.R.id.popupDesc;
        public static final int popupTitle = com.wellatro.ads.merge.R.id.popupTitle;
        public static final int progressBar = com.wellatro.ads.merge.R.id.progressBar;
        public static final int reward_video = com.wellatro.ads.merge.R.id.reward_video;
        public static final int showAdDetailBtn = com.wellatro.ads.merge.R.id.showAdDetailBtn;
        public static final int skipBtn = com.wellatro.ads.merge.R.id.skipBtn;
        public static final int skipBtn_text = com.wellatro.ads.merge.R.id.skipBtn_text;
        public static final int source = com.wellatro.ads.merge.R.id.source;
        public static final int spalshFeedsContainer = com.wellatro.ads.merge.R.id.spalshFeedsContainer;
        public static final int splashScreenGif = com.wellatro.ads.merge.R.id.splashScreenGif;
        public static final int splashScreenImageView = com.wellatro.ads.merge.R.id.splashScreenImageView;
        public static final int splashVideoView = com.wellatro.ads.merge.R.id.splashVideoView;
        public static final int splash_logo_image = com.wellatro.ads.merge.R.id.splash_logo_image;
        public static final int tag = com.wellatro.ads.merge.R.id.tag;
        public static final int textCountDown = com.wellatro.ads.merge.R.id.textCountDown;
        public static final int textCountDownWrap = com.wellatro.ads.merge.R.id.textCountDownWrap;
        public static final int textDesc = com.wellatro.ads.merge.R.id.textDesc;
        public static final int textSource = com.wellatro.ads.merge.R.id.textSource;
        public static final int textTitle = com.wellatro.ads.merge.R.id.textTitle;
        public static final int time_current = com.wellatro.ads.merge.R.id.time_current;
        public static final int time_total = com.wellatro.ads.merge.R.id.time_total;
        public static final int title = com.wellatro.ads.merge.R.id.title;
        public static final int titleBarContainer = com.wellatro.ads.merge.R.id.titleBarContainer;
        public static final int title_background = com.wellatro.ads.merge.R.id.title_background;
        public static final int tvTitle = com.wellatro.ads.merge.R.id.tvTitle;
        public static final int txtCount = com.wellatro.ads.merge.R.id.txtCount;
        public static final int videoAdLogo = com.wellatro.ads.merge.R.id.videoAdLogo;
        public static final int videoLoading = com.wellatro.ads.merge.R.id.videoLoading;
        public static final int videoWifiLoadedHint = com.wellatro.ads.merge.R.id.videoWifiLoadedHint;
        public static final int video_bright_container = com.wellatro.ads.merge.R.id.video_bright_container;
        public static final int video_bright_image = com.wellatro.ads.merge.R.id.video_bright_image;
        public static final int video_bright_seek_bar = com.wellatro.ads.merge.R.id.video_bright_seek_bar;
        public static final int video_forward_container = com.wellatro.ads.merge.R.id.video_forward_container;
        public static final int video_forward_divider = com.wellatro.ads.merge.R.id.video_forward_divider;
        public static final int video_forward_duration = com.wellatro.ads.merge.R.id.video_forward_duration;
        public static final int video_forward_image = com.wellatro.ads.merge.R.id.video_forward_image;
        public static final int video_forward_layout = com.wellatro.ads.merge.R.id.video_forward_layout;
        public static final int video_forward_seek_bar = com.wellatro.ads.merge.R.id.video_forward_seek_bar;
        public static final int video_forward_time = com.wellatro.ads.merge.R.id.video_forward_time;
        public static final int video_live_large_mask = com.wellatro.ads.merge.R.id.video_live_large_mask;
        public static final int video_view_container = com.wellatro.ads.merge.R.id.video_view_container;
        public static final int video_volume_container = com.wellatro.ads.merge.R.id.video_volume_container;
        public static final int video_volume_image = com.wellatro.ads.merge.R.id.video_volume_image;
        public static final int video_volume_seek_bar = com.wellatro.ads.merge.R.id.video_volume_seek_bar;
        public static final int volumeMuteBtn = com.wellatro.ads.merge.R.id.volumeMuteBtn;
        public static final int volumeMuteBtnWrap = com.wellatro.ads.merge.R.id.volumeMuteBtnWrap;
        public static final int wrapBottomBar = com.wellatro.ads.merge.R.id.wrapBottomBar;
    }

    public static final class layout {
        public static final int activity_yd_reward_video = com.wellatro.ads.merge.R.layout.activity_yd_reward_video;
        public static final int ad_guide_splash_screen_fragment = com.wellatro.ads.merge.R.layout.ad_guide_splash_screen_fragment;
        public static final int ad_panel = com.wellatro.ads.merge.R.layout.ad_panel;
        public static final int ad_panel_video_btn = com.wellatro.ads.merge.R.layout.ad_panel_video_btn;
        public static final int video_confirm_controller_view = com.wellatro.ads.merge.R.layout.video_confirm_controller_view;
        public static final int video_float_view = com.wellatro.ads.merge.R.layout.video_float_view;
        public static final int video_gesture_controller_view = com.wellatro.ads.merge.R.layout.video_gesture_controller_view;
        public static final int video_large_controller_view = com.wellatro.ads.merge.R.layout.video_large_controller_view;
        public static final int video_normal_controller_view = com.wellatro.ads.merge.R.layout.video_normal_controller_view;
        public static final int video_simple_controller_view = com.wellatro.ads.merge.R.layout.video_simple_controller_view;
        public static final int yd_ad_item_video = com.wellatro.ads.merge.R.layout.yd_ad_item_video;
        public static final int yd_ad_card = com.wellatro.ads.merge.R.layout.yd_ad_card;
    }

    public static final class string {
        public static final int ad_begin_download = com.wellatro.ads.merge.R.string.ad_begin_download;
        public static final int ad_cancel = com.wellatro.ads.merge.R.string.ad_cancel;
        public static final int ad_debug_msg_download_splash_complete = com.wellatro.ads.merge.R.string.ad_debug_msg_download_splash_complete;
        public static final int ad_debug_msg_splash_fetch_error_message = com.wellatro.ads.merge.R.string.ad_debug_msg_splash_fetch_error_message;
        public static final int ad_debug_msg_splash_fetch_time_exceed_message = com.wellatro.ads.merge.R.string.ad_debug_msg_splash_fetch_time_exceed_message;
        public static final int ad_debug_msg_splash_image_download_message = com.wellatro.ads.merge.R.string.ad_debug_msg_splash_image_download_message;
        public static final int ad_debug_msg_splash_show_debug_message = com.wellatro.ads.merge.R.string.ad_debug_msg_splash_show_debug_message;
        public static final int ad_debug_msg_splash_waiting_time_exceed_message = com.wellatro.ads.merge.R.string.ad_debug_msg_splash_waiting_time_exceed_message;
        public static final int ad_default_tag = com.wellatro.ads.merge.R.string.ad_default_tag;
        public static final int ad_ok = com.wellatro.ads.merge.R.string.ad_ok;
        public static final int ad_skip_no_ad_text = com.wellatro.ads.merge.R.string.ad_skip_no_ad_text;
        public static final int ad_skip_with_ad_text = com.wellatro.ads.merge.R.string.ad_skip_with_ad_text;
        public static final int ad_tip_download_auto = com.wellatro.ads.merge.R.string.ad_tip_download_auto;
        public static final int clickDownload = com.wellatro.ads.merge.R.string.clickDownload;
        public static final int downloading = com.wellatro.ads.merge.R.string.downloading;
        public static final int install = com.wellatro.ads.merge.R.string.install;
        public static final int open = com.wellatro.ads.merge.R.string.open;
        public static final int video_network_error = com.wellatro.ads.merge.R.string.video_network_error;
    }
}
