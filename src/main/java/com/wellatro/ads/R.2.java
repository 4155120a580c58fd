package com.wellatro.ads;

/**
 * Style-attribute index constants of the nested styleable class for constraint-layout, menu,
 * motion and popup attributes. Each constant forwards to the matching constant in the merged
 * resource class.
 */
public final class R {

    public static final class styleable {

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

}
