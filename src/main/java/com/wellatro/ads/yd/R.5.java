package com.wellatro.ads.yd;

public final class R {

    public static final class styleable {

        public static final int[] Spinner = com.wellatro.ads.merge.R.styleable.Spinner;
        public static final int Spinner_popupTheme = com.wellatro.ads.merge.R.styleable.Spinner_popupTheme;
        public static final int Spinner_android_popupBackground = com.wellatro.ads.merge.R.styleable.Spinner_android_popupBackground;
        public static final int Spinner_android_dropDownWidth = com.wellatro.ads.merge.R.styleable.Spinner_android_dropDownWidth;
        public static final int Spinner_android_entries = com.wellatro.ads.merge.R.styleable.Spinner_android_entries;
        public static final int Spinner_android_prompt = com.wellatro.ads.merge.R.styleable.Spinner_android_prompt;

        public static final int PopupWindow_overlapAnchor = com.wellatro.ads.merge.R.styleable.PopupWindow_overlapAnchor;

        public static final int[] State = com.wellatro.ads.merge.R.styleable.State;
        public static final int State_android_id = com.wellatro.ads.merge.R.styleable.State_android_id;
        public static final int State_constraints = com.wellatro.ads.merge.R.styleable.State_constraints;

        public static final int[] StateListDrawable = com.wellatro.ads.merge.R.styleable.StateListDrawable;
        public static final int StateListDrawable_android_constantSize = com.wellatro.ads.merge.R.styleable.StateListDrawable_android_constantSize;
        public static final int StateListDrawable_android_dither = com.wellatro.ads.merge.R.styleable.StateListDrawable_android_dither;
        public static final int StateListDrawable_android_enterFadeDuration = com.wellatro.ads.merge.R.styleable.StateListDrawable_android_enterFadeDuration;
        public static final int StateListDrawable_android_exitFadeDuration = com.wellatro.ads.merge.R.styleable.StateListDrawable_android_exitFadeDuration;
        public static final int StateListDrawable_android_variablePadding = com.wellatro.ads.merge.R.styleable.StateListDrawable_android_variablePadding;
        public static final int StateListDrawable_android_visible = com.wellatro.ads.merge.R.styleable.StateListDrawable_android_visible;

        public static final int View_android_theme = com.wellatro.ads.merge.R.styleable.View_android_theme;

        public static final int[] SwitchCompat = com.wellatro.ads.merge.R.styleable.SwitchCompat;
        public static final int SwitchCompat_android_textOff = com.wellatro.ads.merge.R.styleable.SwitchCompat_android_textOff;
        public static final int SwitchCompat_android_textOn = com.wellatro.ads.merge.R.styleable.SwitchCompat_android_textOn;
        public static final int SwitchCompat_android_thumb = com.wellatro.ads.merge.R.styleable.SwitchCompat_android_thumb;
        public static final int SwitchCompat_showText = com.wellatro.ads.merge.R.styleable.SwitchCompat_showText;
        public static final int SwitchCompat_splitTrack = com.wellatro.ads.merge.R.styleable.SwitchCompat_splitTrack;
        public static final int SwitchCompat_switchMinWidth = com.wellatro.ads.merge.R.styleable.SwitchCompat_switchMinWidth;
        public static final int SwitchCompat_switchPadding = com.wellatro.ads.merge.R.styleable.SwitchCompat_switchPadding;
        public static final int SwitchCompat_switchTextAppearance = com.wellatro.ads.merge.R.styleable.SwitchCompat_switchTextAppearance;
        public static final int SwitchCompat_thumbTextPadding = com.wellatro.ads.merge.R.styleable.SwitchCompat_thumbTextPadding;
        public static final int SwitchCompat_thumbTint = com.wellatro.ads.merge.R.styleable.SwitchCompat_thumbTint;
        public static final int SwitchCompat_thumbTintMode = com.wellatro.ads.merge.R.styleable.SwitchCompat_thumbTintMode;
        public static final int SwitchCompat_track = com.wellatro.ads.merge.R.styleable.SwitchCompat_track;
        public static final int SwitchCompat_trackTint = com.wellatro.ads.merge.R.styleable.SwitchCompat_trackTint;
        public static final int SwitchCompat_trackTintMode = com.wellatro.ads.merge.R.styleable.SwitchCompat_trackTintMode;

        public static final int[] TextAppearance = com.wellatro.ads.merge.R.styleable.TextAppearance;
        public static final int TextAppearance_android_textSize = com.wellatro.ads.merge.R.styleable.TextAppearance_android_textSize;
        public static final int TextAppearance_android_typeface = com.wellatro.ads.merge.R.styleable.TextAppearance_android_typeface;
        public static final int TextAppearance_fontVariationSettings = com.wellatro.ads.merge.R.styleable.TextAppearance_fontVariationSettings;
        public static final int TextAppearance_android_textColor = com.wellatro.ads.merge.R.styleable.TextAppearance_android_textColor;
        public static final int TextAppearance_android_fontFamily = com.wellatro.ads.merge.R.styleable.TextAppearance_android_fontFamily;
        public static final int TextAppearance_android_shadowColor = com.wellatro.ads.merge.R.styleable.TextAppearance_android_shadowColor;
        public static final int TextAppearance_android_shadowDx = com.wellatro.ads.merge.R.styleable.TextAppearance_android_shadowDx;
        public static final int TextAppearance_android_shadowDy = com.wellatro.ads.merge.R.styleable.TextAppearance_android_shadowDy;
        public static final int TextAppearance_android_shadowRadius = com.wellatro.ads.merge.R.styleable.TextAppearance_android_shadowRadius;
        public static final int TextAppearance_android_textColorHint = com.wellatro.ads.merge.R.styleable.TextAppearance_android_textColorHint;
        public static final int TextAppearance_android_textColorLink = com.wellatro.ads.merge.R.styleable.TextAppearance_android_textColorLink;
        public static final int TextAppearance_android_textFontWeight = com.wellatro.ads.merge.R.styleable.TextAppearance_android_textFontWeight;
        public static final int TextAppearance_android_textStyle = com.wellatro.ads.merge.R.styleable.TextAppearance_android_textStyle;
        public static final int TextAppearance_fontFamily = com.wellatro.ads.merge.R.styleable.TextAppearance_fontFamily;
        public static final int TextAppearance_textAllCaps = com.wellatro.ads.merge.R.styleable.TextAppearance_textAllCaps;
        public static final int TextAppearance_textLocale = com.wellatro.ads.merge.R.styleable.TextAppearance_textLocale;

        public static final int[] SearchView = com.wellatro.ads.merge.R.styleable.SearchView;
        public static final int SearchView_closeIcon = com.wellatro.ads.merge.R.styleable.SearchView_closeIcon;
        public static final int SearchView_commitIcon = com.wellatro.ads.merge.R.styleable.SearchView_commitIcon;
        public static final int SearchView_defaultQueryHint = com.wellatro.ads.merge.R.styleable.SearchView_defaultQueryHint;
        public static final int SearchView_goIcon = com.wellatro.ads.merge.R.styleable.SearchView_goIcon;
        public static final int SearchView_iconifiedByDefault = com.wellatro.ads.merge.R.styleable.SearchView_iconifiedByDefault;
        public static final int SearchView_layout = com.wellatro.ads.merge.R.styleable.SearchView_layout;
        public static final int SearchView_queryBackground = com.wellatro.ads.merge.R.styleable.SearchView_queryBackground;
        public static final int SearchView_queryHint = com.wellatro.ads.merge.R.styleable.SearchView_queryHint;
        public static final int SearchView_searchHintIcon = com.wellatro.ads.merge.R.styleable.SearchView_searchHintIcon;
        public static final int SearchView_searchIcon = com.wellatro.ads.merge.R.styleable.SearchView_searchIcon;
        public static final int SearchView_submitBackground = com.wellatro.ads.merge.R.styleable.SearchView_submitBackground;
        public static final int SearchView_suggestionRowLayout = com.wellatro.ads.merge.R.styleable.SearchView_suggestionRowLayout;
        public static final int SearchView_voiceIcon = com.wellatro.ads.merge.R.styleable.SearchView_voiceIcon;
        public static final int SearchView_android_maxWidth = com.wellatro.ads.merge.R.styleable.SearchView_android_maxWidth;
        public static final int SearchView_android_inputType = com.wellatro.ads.merge.R.styleable.SearchView_android_inputType;
        public static final int SearchView_android_imeOptions = com.wellatro.ads.merge.R.styleable.SearchView_android_imeOptions;
        public static final int SearchView_android_focusable = com.wellatro.ads.merge.R.styleable.SearchView_android_focusable;

        public static final int[] ViewBackgroundHelper = com.wellatro.ads.merge.R.styleable.ViewBackgroundHelper;
        public static final int ViewBackgroundHelper_android_background = com.wellatro.ads.merge.R.styleable.ViewBackgroundHelper_android_background;
        public static final int ViewBackgroundHelper_backgroundTint = com.wellatro.ads.merge.R.styleable.ViewBackgroundHelper_backgroundTint;
        public static final int ViewBackgroundHelper_backgroundTintMode = com.wellatro.ads.merge.R.styleable.ViewBackgroundHelper_backgroundTintMode;

        public static final int[] StateSet = com.wellatro.ads.merge.R.styleable.StateSet;
        public static final int StateSet_defaultState = com.wellatro.ads.merge.R.styleable.StateSet_defaultState;

        public static final int[]  Variant = com.wellatro.ads.merge.R.styleable.Variant;
        public static final int Variant_region_heightLessThan = com.wellatro.ads.merge.R.styleable.Variant_region_heightLessThan;
        public static final int Variant_region_heightMoreThan = com.wellatro.ads.merge.R.styleable.Variant_region_heightMoreThan;
        public static final int Variant_region_widthLessThan = com.wellatro.ads.merge.R.styleable.Variant_region_widthLessThan;
        public static final int Variant_region_widthMoreThan = com.wellatro.ads.merge.R.styleable.Variant_region_widthMoreThan;
        public static final int Variant_constraints = com.wellatro.ads.merge.R.styleable.Variant_constraints;

        public static final int[] View = com.wellatro.ads.merge.R.styleable.View;
        public static final int View_android_focusable = com.wellatro.ads.merge.R.styleable.View_android_focusable;
        public static final int View_paddingEnd = com.wellatro.ads.merge.R.styleable.View_paddingEnd;
        public static final int View_paddingStart = com.wellatro.ads.merge.R.styleable.View_paddingStart;
        public static final int View_theme = com.wellatro.ads.merge.R.styleable.View_theme;

        public static final int[]  PropertySet = com.wellatro.ads.merge.R.styleable.PropertySet;
        public static final int PropertySet_android_alpha = com.wellatro.ads.merge.R.styleable.PropertySet_android_alpha;
        public static final int PropertySet_android_visibility = com.wellatro.ads.merge.R.styleable.PropertySet_android_visibility;
        public static final int PropertySet_layout_constraintTag = com.wellatro.ads.merge.R.styleable.PropertySet_layout_constraintTag;
        public static final int PropertySet_motionProgress = com.wellatro.ads.merge.R.styleable.PropertySet_motionProgress;
        public static final int PropertySet_visibilityMode = com.wellatro.ads.merge.R.styleable.PropertySet_visibilityMode;

        public static final int[] Transform = com.wellatro.ads.merge.R.styleable.Transform;
        public static final int Transform_android_rotation = com.wellatro.ads.merge.R.styleable.Transform_android_rotation;
        public static final int Transform_android_rotationX = com.wellatro.ads.merge.R.styleable.Transform_android_rotationX;
        public static final int Transform_android_rotationY = com.wellatro.ads.merge.R.styleable.Transform_android_rotationY;
        public static final int Transform_android_scaleX = com.wellatro.ads.merge.R.styleable.Transform_android_scaleX;
        public static final int Transform_android_scaleY = com.wellatro.ads.merge.R.styleable.Transform_android_scaleY;
        public static final int Transform_android_transformPivotX = com.wellatro.ads.merge.R.styleable.Transform_android_transformPivotX;
        public static final int Transform_android_transformPivotY = com.wellatro.ads.merge.R.styleable.Transform_android_transformPivotY;
        public static final int Transform_android_translationX = com.wellatro.ads.merge.R.styleable.Transform_android_translationX;
        public static final int Transform_android_translationY = com.wellatro.ads.merge.R.styleable.Transform_android_translationY;
        public static final int Transform_android_translationZ = com.wellatro.ads.merge.R.styleable.Transform_android_translationZ;
        public static final int Transform_android_elevation = com.wellatro.ads.merge.R.styleable.Transform_android_elevation;

        public static final int[] Transition=com.wellatro.ads.merge.R.styleable.Transition;
        public static final int Transition_android_id=com.wellatro.ads.merge.R.styleable.Transition_android_id;
        public static final int Transition_constraintSetStart=com.wellatro.ads.merge.R.styleable.Transition_constraintSetStart;
        public static final int Transition_constraintSetEnd=com.wellatro.ads.merge.R.styleable.Transition_constraintSetEnd;
        public static final int Transition_motionInterpolator=com.wellatro.ads.merge.R.styleable.Transition_motionInterpolator;
        public static final int Transition_duration=com.wellatro.ads.merge.R.styleable.Transition_duration;
        public static final int Transition_layoutDuringTransition=com.wellatro.ads.merge.R.styleable.Transition_layoutDuringTransition;
        public static final int Transition_transitionDisable=com.wellatro.ads.merge.R.styleable.Transition_transitionDisable;
        public static final int Transition_staggered=com.wellatro.ads.merge.R.styleable.Transition_staggered;
        public static final int Transition_pathMotionArc=com.wellatro.ads.merge.R.styleable.Transition_pathMotionArc;
        public static final int Transition_autoTransition=com.wellatro.ads.merge.R.styleable.Transition_autoTransition;
        public static final int Transition_transitionFlags=com.wellatro.ads.merge.R.styleable.Transition_transitionFlags;

        public static final int Toolbar_android_gravity = com.wellatro.ads.merge.R.styleable.Toolbar_android_gravity;
        public static final int Toolbar_android_minHeight = com.wellatro.ads.merge.R.styleable.Toolbar_android_minHeight;
        public static final int Toolbar_buttonGravity = com.wellatro.ads.merge.R.styleable.Toolbar_buttonGravity;
        public static final int Toolbar_collapseContentDescription = com.wellatro.ads.merge.R.styleable.Toolbar_collapseContentDescription;
        public static final int Toolbar_collapseIcon = com.wellatro.ads.merge.R.styleable.Toolbar_collapseIcon;
        public static final int Toolbar_contentInsetEnd = com.wellatro.ads.merge.R.styleable.Toolbar_contentInsetEnd;
        public static final int Toolbar_contentInsetEndWithActions = com.wellatro.ads.merge.R.styleable.Toolbar_contentInsetEndWithActions;
        public static final int Toolbar_contentInsetLeft = com.wellatro.ads.merge.R.styleable.Toolbar_contentInsetLeft;
        public static final int Toolbar_contentInsetRight = com.wellatro.ads.merge.R.styleable.Toolbar_contentInsetRight;
        public static final int Toolbar_contentInsetStart = com.wellatro.ads.merge.R.styleable.Toolbar_contentInsetStart;
        public static final int Toolbar_contentInsetStartWithNavigation = com.wellatro.ads.merge.R.styleable.Toolbar_contentInsetStartWithNavigation;
        public static final int Toolbar_logo = com.wellatro.ads.merge.R.styleable.Toolbar_logo;
        public static final int Toolbar_logoDescription = com.wellatro.ads.merge.R.styleable.Toolbar_logoDescription;
        public static final int Toolbar_maxButtonHeight = com.wellatro.ads.merge.R.styleable.Toolbar_maxButtonHeight;
        public static final int Toolbar_menu = com.wellatro.ads.merge.R.styleable.Toolbar_menu;
        public static final int Toolbar_navigationContentDescription = com.wellatro.ads.merge.R.styleable.Toolbar_navigationContentDescription;
        public static final int Toolbar_navigationIcon = com.wellatro.ads.merge.R.styleable.Toolbar_navigationIcon;
        public static final int Toolbar_popupTheme = com.wellatro.ads.merge.R.styleable.Toolbar_popupTheme;
        public static final int Toolbar_subtitle = com.wellatro.ads.merge.R.styleable.Toolbar_subtitle;
        public static final int Toolbar_subtitleTextAppearance = com.wellatro.ads.merge.R.styleable.Toolbar_subtitleTextAppearance;
        public static final int Toolbar_subtitleTextColor = com.wellatro.ads.merge.R.styleable.Toolbar_subtitleTextColor;
        public static final int Toolbar_title = com.wellatro.ads.merge.R.styleable.Toolbar_title;
        public static final int Toolbar_titleMargin = com.wellatro.ads.merge.R.styleable.Toolbar_titleMargin;
        public static final int Toolbar_titleMarginBottom = com.wellatro.ads.merge.R.styleable.Toolbar_titleMarginBottom;
        public static final int Toolbar_titleMarginEnd = com.wellatro.ads.merge.R.styleable.Toolbar_titleMarginEnd;
        public static final int Toolbar_titleMarginStart = com.wellatro.ads.merge.R.styleable.Toolbar_titleMarginStart;
        public static final int Toolbar_titleMarginTop = com.wellatro.ads.merge.R.styleable.Toolbar_titleMarginTop;
        public static final int Toolbar_titleMargins = com.wellatro.ads.merge.R.styleable.Toolbar_titleMargins;
        public static final int Toolbar_titleTextAppearance = com.wellatro.ads.merge.R.styleable.Toolbar_titleTextAppearance;
        public static final int Toolbar_titleTextColor = com.wellatro.ads.merge.R.styleable.Toolbar_titleTextColor;
        public static final int[] Toolbar = com.wellatro.ads.merge.R.styleable.Toolbar;

        public static final int ViewStubCompat_android_id = com.wellatro.ads.merge.R.styleable.ViewStubCompat_android_id;
        public static final int ViewStubCompat_android_layout = com.wellatro.ads.merge.R.styleable.ViewStubCompat_android_layout;
        public static final int ViewStubCompat_android_inflatedId = com.wellatro.ads.merge.R.styleable.ViewStubCompat_android_inflatedId;
        public static final int[] ViewStubCompat = com.wellatro.ads.merge.R.styleable.ViewStubCompat;

        public static final int RecycleListView_paddingBottomNoButtons = com.wellatro.ads.merge.R.styleable.RecycleListView_paddingBottomNoButtons;
        public static final int RecycleListView_paddingTopNoTitle = com.wellatro.ads.merge.R.styleable.RecycleListView_paddingTopNoTitle;
        public static final int[] RecycleListView = com.wellatro.ads.merge.R.styleable.RecycleListView;

        public static final int PopupWindowBackgroundState_state_above_anchor = com.wellatro.ads.merge.R.styleable.PopupWindowBackgroundState_state_above_anchor;
        public static final int[] PopupWindowBackgroundState = com.wellatro.ads.merge.R.styleable.PopupWindowBackgroundState;

        public static final int[] StateListDrawableItem = com.wellatro.ads.merge.R.styleable.StateListDrawableItem;
        public static final int StateListDrawableItem_android_drawable = com.wellatro.ads.merge.R.styleable.StateListDrawableItem_android_drawable;

    }

    public static final class style {

        public static final int AlertDialog_AppCompat = com.wellatro.ads.merge.R.style.AlertDialog_AppCompat;
        public static final int AlertDialog_AppCompat_Light = com.wellatro.ads.merge.R.style.AlertDialog_AppCompat_Light;
        public static final int AnimationActivity = com.wellatro.ads.merge.R.style.AnimationActivity;
        public static final int Animation_AppCompat_Dialog = com.wellatro.ads.merge.R.style.Animation_AppCompat_Dialog;
        public static final int Animation_AppCompat_DropDownUp = com.wellatro.ads.merge.R.style.Animation_AppCompat_DropDownUp;
        public static final int Animation_AppCompat_Tooltip = com.wellatro.ads.merge.R.style.Animation_AppCompat_Tooltip;
        public static final int Base_AlertDialog_AppCompat = com.wellatro.ads.merge.R.style.Base_AlertDialog_AppCompat;
        public static final int Base_AlertDialog_AppCompat_Light = com.wellatro.ads.merge.R.style.Base_AlertDialog_AppCompat_Light;
        public static final int Base_Animation_AppCompat_Dialog = com.wellatro.ads.merge.R.style.Base_Animation_AppCompat_Dialog;
        public static final int Base_Animation_AppCompat_DropDownUp = com.wellatro.ads.merge.R.style.Base_Animation_AppCompat_DropDownUp;
        public static final int Base_Animation_AppCompat_Tooltip = com.wellatro.ads.merge.R.style.Base_Animation_AppCompat_Tooltip;
        public static final int Base_DialogWindowTitleBackground_AppCompat = com.wellatro.ads.merge.R.style.Base_DialogWindowTitleBackground_AppCompat;
        public static final int Base_DialogWindowTitle_AppCompat = com.wellatro.ads.merge.R.style.Base_DialogWindowTitle_AppCompat;
        public static final int Base_TextAppearance_AppCompat = com.wellatro.ads.merge.R.style.Base_TextAppearance_AppCompat;
        public static final int Base_TextAppearance_AppCompat_Body1 = com.wellatro.ads.merge.R.style.Base_TextAppearance_AppCompat_Body1;
        public static final int Base_TextAppearance_AppCompat_Body2 = com.wellatro.ads.merge.R.style.Base_TextAppearance_AppCompat_Body2;
        public static final int Base_TextAppearance_AppCompat_Button = com.wellatro.ads.merge.R.style.Base_TextAppearance_AppCompat_Button;
        public static final int Base_TextAppearance_AppCompat_Caption = com.wellatro.ads.merge.R.style.Base_TextAppearance_AppCompat_Caption;

    }
}
