package com.wellatro.ads.yd;

/**
 * yd R
 */
public final class R {

    /**
     * styleable
     */
    public static final class styleable {

        /**
         * CustomAttribute
         */
        public static final int[] CustomAttribute = com.wellatro.ads.merge.R.styleable.CustomAttribute;
        public static final int CustomAttribute_attributeName = com.wellatro.ads.merge.R.styleable.CustomAttribute_attributeName;
        public static final int CustomAttribute_customBoolean = com.wellatro.ads.merge.R.styleable.CustomAttribute_customBoolean;
        public static final int CustomAttribute_customColorDrawableValue = com.wellatro.ads.merge.R.styleable.CustomAttribute_customColorDrawableValue;
        public static final int CustomAttribute_customColorValue = com.wellatro.ads.merge.R.styleable.CustomAttribute_customColorValue;
        public static final int CustomAttribute_customDimension = com.wellatro.ads.merge.R.styleable.CustomAttribute_customDimension;
        public static final int CustomAttribute_customFloatValue = com.wellatro.ads.merge.R.styleable.CustomAttribute_customFloatValue;
        public static final int CustomAttribute_customIntegerValue = com.wellatro.ads.merge.R.styleable.CustomAttribute_customIntegerValue;
        public static final int CustomAttribute_customPixelDimension = com.wellatro.ads.merge.R.styleable.CustomAttribute_customPixelDimension;
        public static final int CustomAttribute_customStringValue = com.wellatro.ads.merge.R.styleable.CustomAttribute_customStringValue;
        /**
         * DrawerArrowToggle
         */
        public static final int[] DrawerArrowToggle = com.wellatro.ads.merge.R.styleable.DrawerArrowToggle;
        public static final int DrawerArrowToggle_arrowHeadLength = com.wellatro.ads.merge.R.styleable.DrawerArrowToggle_arrowHeadLength;
        public static final int DrawerArrowToggle_arrowShaftLength = com.wellatro.ads.merge.R.styleable.DrawerArrowToggle_arrowShaftLength;
        public static final int DrawerArrowToggle_barLength = com.wellatro.ads.merge.R.styleable.DrawerArrowToggle_barLength;
        public static final int DrawerArrowToggle_color = com.wellatro.ads.merge.R.styleable.DrawerArrowToggle_color;
        public static final int DrawerArrowToggle_drawableSize = com.wellatro.ads.merge.R.styleable.DrawerArrowToggle_drawableSize;
        public static final int DrawerArrowToggle_gapBetweenBars = com.wellatro.ads.merge.R.styleable.DrawerArrowToggle_gapBetweenBars;
        public static final int DrawerArrowToggle_spinBars = com.wellatro.ads.merge.R.styleable.DrawerArrowToggle_spinBars;
        public static final int DrawerArrowToggle_thickness = com.wellatro.ads.merge.R.styleable.DrawerArrowToggle_thickness;
        /**
         * FontFamily
         */
        public static final int[] FontFamily = com.wellatro.ads.merge.R.styleable.FontFamily;
        public static final int FontFamily_fontProviderAuthority = com.wellatro.ads.merge.R.styleable.FontFamily_fontProviderAuthority;
        public static final int FontFamily_fontProviderCerts = com.wellatro.ads.merge.R.styleable.FontFamily_fontProviderCerts;
        public static final int FontFamily_fontProviderFetchStrategy = com.wellatro.ads.merge.R.styleable.FontFamily_fontProviderFetchStrategy;
        public static final int FontFamily_fontProviderFetchTimeout = com.wellatro.ads.merge.R.styleable.FontFamily_fontProviderFetchTimeout;
        public static final int FontFamily_fontProviderPackage = com.wellatro.ads.merge.R.styleable.FontFamily_fontProviderPackage;
        public static final int FontFamily_fontProviderQuery = com.wellatro.ads.merge.R.styleable.FontFamily_fontProviderQuery;
        /**
         * FontFamilyFont
         */
        public static final int[] FontFamilyFont = com.wellatro.ads.merge.R.styleable.FontFamilyFont;
        public static final int FontFamilyFont_android_font = com.wellatro.ads.merge.R.styleable.FontFamilyFont_android_font;
        public static final int FontFamilyFont_android_fontStyle = com.wellatro.ads.merge.R.styleable.FontFamilyFont_android_fontStyle;
        public static final int FontFamilyFont_android_fontVariationSettings = com.wellatro.ads.merge.R.styleable.FontFamilyFont_android_fontVariationSettings;
        public static final int FontFamilyFont_android_fontWeight = com.wellatro.ads.merge.R.styleable.FontFamilyFont_android_fontWeight;
        public static final int FontFamilyFont_android_ttcIndex = com.wellatro.ads.merge.R.styleable.FontFamilyFont_android_ttcIndex;
        public static final int FontFamilyFont_font = com.wellatro.ads.merge.R.styleable.FontFamilyFont_font;
        public static final int FontFamilyFont_fontStyle = com.wellatro.ads.merge.R.styleable.FontFamilyFont_fontStyle;
        public static final int FontFamilyFont_fontVariationSettings = com.wellatro.ads.merge.R.styleable.FontFamilyFont_fontVariationSettings;
        public static final int FontFamilyFont_fontWeight = com.wellatro.ads.merge.R.styleable.FontFamilyFont_fontWeight;
        public static final int FontFamilyFont_ttcIndex = com.wellatro.ads.merge.R.styleable.FontFamilyFont_ttcIndex;
        /**
         * GradientColor
         */
        public static final int[] GradientColor = com.wellatro.ads.merge.R.styleable.GradientColor;
        public static final int GradientColor_android_centerColor = com.wellatro.ads.merge.R.styleable.GradientColor_android_centerColor;
        public static final int GradientColor_android_centerX = com.wellatro.ads.merge.R.styleable.GradientColor_android_centerX;
        public static final int GradientColor_android_centerY = com.wellatro.ads.merge.R.styleable.GradientColor_android_centerY;
        public static final int GradientColor_android_endColor = com.wellatro.ads.merge.R.styleable.GradientColor_android_endColor;
        public static final int GradientColor_android_endX = com.wellatro.ads.merge.R.styleable.GradientColor_android_endX;
        public static final int GradientColor_android_endY = com.wellatro.ads.merge.R.styleable.GradientColor_android_endY;
        public static final int GradientColor_android_gradientRadius = com.wellatro.ads.merge.R.styleable.GradientColor_android_gradientRadius;
        public static final int GradientColor_android_startColor = com.wellatro.ads.merge.R.styleable.GradientColor_android_startColor;
        public static final int GradientColor_android_startX = com.wellatro.ads.merge.R.styleable.GradientColor_android_startX;
        public static final int GradientColor_android_startY = com.wellatro.ads.merge.R.styleable.GradientColor_android_startY;
        public static final int GradientColor_android_tileMode = com.wellatro.ads.merge.R.styleable.GradientColor_android_tileMode;
        public static final int GradientColor_android_type = com.wellatro.ads.merge.R.styleable.GradientColor_android_type;
        /**
         * GradientColorItem
         */
        public static final int[] GradientColorItem = com.wellatro.ads.merge.R.styleable.GradientColorItem;
        public static final int GradientColorItem_android_color = com.wellatro.ads.merge.R.styleable.GradientColorItem_android_color;
        public static final int GradientColorItem_android_offset = com.wellatro.ads.merge.R.styleable.GradientColorItem_android_offset;
        /**
         * ImageFilterView
         */
        public static final int[] ImageFilterView = com.wellatro.ads.merge.R.styleable.ImageFilterView;
        public static final int ImageFilterView_altSrc = com.wellatro.ads.merge.R.styleable.ImageFilterView_altSrc;
        public static final int ImageFilterView_brightness = com.wellatro.ads.merge.R.styleable.ImageFilterView_brightness;
        public static final int ImageFilterView_contrast = com.wellatro.ads.merge.R.styleable.ImageFilterView_contrast;
        public static final int ImageFilterView_crossfade = com.wellatro.ads.merge.R.styleable.ImageFilterView_crossfade;
        public static final int ImageFilterView_overlay = com.wellatro.ads.merge.R.styleable.ImageFilterView_overlay;
        public static final int ImageFilterView_round = com.wellatro.ads.merge.R.styleable.ImageFilterView_round;
        public static final int ImageFilterView_roundPercent = com.wellatro.ads.merge.R.styleable.ImageFilterView_roundPercent;
        public static final int ImageFilterView_saturation = com.wellatro.ads.merge.R.styleable.ImageFilterView_saturation;
        public static final int ImageFilterView_warmth = com.wellatro.ads.merge.R.styleable.ImageFilterView_warmth;
        /**
         * KeyAttribute
         */
        public static final int[] KeyAttribute = com.wellatro.ads.merge.R.styleable.KeyAttribute;
        public static final int KeyAttribute_android_alpha = com.wellatro.ads.merge.R.styleable.KeyAttribute_android_alpha;
        public static final int KeyAttribute_android_elevation = com.wellatro.ads.merge.R.styleable.KeyAttribute_android_elevation;
        public static final int KeyAttribute_android_rotation = com.wellatro.ads.merge.R.styleable.KeyAttribute_android_rotation;
        public static final int KeyAttribute_android_rotationX = com.wellatro.ads.merge.R.styleable.KeyAttribute_android_rotationX;
        public static final int KeyAttribute_android_rotationY = com.wellatro.ads.merge.R.styleable.KeyAttribute_android_rotationY;
        public static final int KeyAttribute_android_scaleX = com.wellatro.ads.merge.R.styleable.KeyAttribute_android_scaleX;
        public static final int KeyAttribute_android_scaleY = com.wellatro.ads.merge.R.styleable.KeyAttribute_android_scaleY;
        public static final int KeyAttribute_android_transformPivotX = com.wellatro.ads.merge.R.styleable.KeyAttribute_android_transformPivotX;
        public static final int KeyAttribute_android_transformPivotY = com.wellatro.ads.merge.R.styleable.KeyAttribute_android_transformPivotY;
        public static final int KeyAttribute_android_translationX = com.wellatro.ads.merge.R.styleable.KeyAttribute_android_translationX;
        public static final int KeyAttribute_android_translationY = com.wellatro.ads.merge.R.styleable.KeyAttribute_android_translationY;
        public static final int KeyAttribute_android_translationZ = com.wellatro.ads.merge.R.styleable.KeyAttribute_android_translationZ;
        public static final int KeyAttribute_curveFit = com.wellatro.ads.merge.R.styleable.KeyAttribute_curveFit;
        public static final int KeyAttribute_framePosition = com.wellatro.ads.merge.R.styleable.KeyAttribute_framePosition;
        public static final int KeyAttribute_motionProgress = com.wellatro.ads.merge.R.styleable.KeyAttribute_motionProgress;
        public static final int KeyAttribute_motionTarget = com.wellatro.ads.merge.R.styleable.KeyAttribute_motionTarget;
        public static final int KeyAttribute_transitionEasing = com.wellatro.ads.merge.R.styleable.KeyAttribute_transitionEasing;
        public static final int KeyAttribute_transitionPathRotate = com.wellatro.ads.merge.R.styleable.KeyAttribute_transitionPathRotate;
        /**
         * KeyCycle
         */
        public static final int[] KeyCycle = com.wellatro.ads.merge.R.styleable.KeyCycle;
        public static final int KeyCycle_android_alpha = com.wellatro.ads.merge.R.styleable.KeyCycle_android_alpha;
        public static final int KeyCycle_android_elevation = com.wellatro.ads.merge.R.styleable.KeyCycle_android_elevation;
        public static final int KeyCycle_android_rotation = com.wellatro.ads.merge.R.styleable.KeyCycle_android_rotation;
        public static final int KeyCycle_android_rotationX = com.wellatro.ads.merge.R.styleable.KeyCycle_android_rotationX;
        public static final int KeyCycle_android_rotationY = com.wellatro.ads.merge.R.styleable.KeyCycle_android_rotationY;
        public static final int KeyCycle_android_scaleX = com.wellatro.ads.merge.R.styleable.KeyCycle_android_scaleX;
        public static final int KeyCycle_android_scaleY = com.wellatro.ads.merge.R.styleable.KeyCycle_android_scaleY;
        public static final int KeyCycle_android_translationX = com.wellatro.ads.merge.R.styleable.KeyCycle_android_translationX;
        public static final int KeyCycle_android_translationY = com.wellatro.ads.merge.R.styleable.KeyCycle_android_translationY;
        public static final int KeyCycle_android_translationZ = com.wellatro.ads.merge.R.styleable.KeyCycle_android_translationZ;
        public static final int KeyCycle_curveFit = com.wellatro.ads.merge.R.styleable.KeyCycle_curveFit;
        public static final int KeyCycle_framePosition = com.wellatro.ads.merge.R.styleable.KeyCycle_framePosition;
        public static final int KeyCycle_motionProgress = com.wellatro.ads.merge.R.styleable.KeyCycle_motionProgress;
        public static final int KeyCycle_motionTarget = com.wellatro.ads.merge.R.styleable.KeyCycle_motionTarget;
        public static final int KeyCycle_transitionEasing = com.wellatro.ads.merge.R.styleable.KeyCycle_transitionEasing;
        public static final int KeyCycle_transitionPathRotate = com.wellatro.ads.merge.R.styleable.KeyCycle_transitionPathRotate;
        public static final int KeyCycle_waveOffset = com.wellatro.ads.merge.R.styleable.KeyCycle_waveOffset;
        public static final int KeyCycle_wavePeriod = com.wellatro.ads.merge.R.styleable.KeyCycle_wavePeriod;
        public static final int KeyCycle_waveShape = com.wellatro.ads.merge.R.styleable.KeyCycle_waveShape;
        public static final int KeyCycle_waveVariesBy = com.wellatro.ads.merge.R.styleable.KeyCycle_waveVariesBy;
        /**
         * KeyPosition
         */
        public static final int[] KeyPosition = com.wellatro.ads.merge.R.styleable.KeyPosition;
        public static final int KeyPosition_curveFit = com.wellatro.ads.merge.R.styleable.KeyPosition_curveFit;
        public static final int KeyPosition_drawPath = com.wellatro.ads.merge.R.styleable.KeyPosition_drawPath;
        public static final int KeyPosition_framePosition = com.wellatro.ads.merge.R.styleable.KeyPosition_framePosition;
        public static final int KeyPosition_keyPositionType = com.wellatro.ads.merge.R.styleable.KeyPosition_keyPositionType;
        public static final int KeyPosition_motionTarget = com.wellatro.ads.merge.R.styleable.KeyPosition_motionTarget;
        public static final int KeyPosition_pathMotionArc = com.wellatro.ads.merge.R.styleable.KeyPosition_pathMotionArc;
        public static final int KeyPosition_percentHeight = com.wellatro.ads.merge.R.styleable.KeyPosition_percentHeight;
        public static final int KeyPosition_percentWidth = com.wellatro.ads.merge.R.styleable.KeyPosition_percentWidth;
        public static final int KeyPosition_percentX = com.wellatro.ads.merge.R.styleable.KeyPosition_percentX;
        public static final int KeyPosition_percentY = com.wellatro.ads.merge.R.styleable.KeyPosition_percentY;
        public static final int KeyPosition_sizePercent = com.wellatro.ads.merge.R.styleable.KeyPosition_sizePercent;
        public static final int KeyPosition_transitionEasing = com.wellatro.ads.merge.R.styleable.KeyPosition_transitionEasing;
        /**
         * KeyTimeCycle
         */
        public static final int[] KeyTimeCycle = com.wellatro.ads.merge.R.styleable.KeyTimeCycle;
        public static final int KeyTimeCycle_android_alpha = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_android_alpha;
        public static final int KeyTimeCycle_android_elevation = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_android_elevation;
        public static final int KeyTimeCycle_android_rotation = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_android_rotation;
        public static final int KeyTimeCycle_android_rotationX = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_android_rotationX;
        public static final int KeyTimeCycle_android_rotationY = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_android_rotationY;
        public static final int KeyTimeCycle_android_scaleX = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_android_scaleX;
        public static final int KeyTimeCycle_android_scaleY = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_android_scaleY;
        public static final int KeyTimeCycle_android_translationX = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_android_translationX;
        public static final int KeyTimeCycle_android_translationY = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_android_translationY;
        public static final int KeyTimeCycle_android_translationZ = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_android_translationZ;
        public static final int KeyTimeCycle_curveFit = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_curveFit;
        public static final int KeyTimeCycle_framePosition = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_framePosition;
        public static final int KeyTimeCycle_motionProgress = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_motionProgress;
        public static final int KeyTimeCycle_motionTarget = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_motionTarget;
        public static final int KeyTimeCycle_transitionEasing = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_transitionEasing;
        public static final int KeyTimeCycle_transitionPathRotate = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_transitionPathRotate;
        public static final int KeyTimeCycle_waveDecay = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_waveDecay;
        public static final int KeyTimeCycle_waveOffset = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_waveOffset;
        public static final int KeyTimeCycle_wavePeriod = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_wavePeriod;
        public static final int KeyTimeCycle_waveShape = com.wellatro.ads.merge.R.styleable.KeyTimeCycle_waveShape;
        /**
         * KeyTrigger
         */
        public static final int[] KeyTrigger = com.wellatro.ads.merge.R.styleable.KeyTrigger;
        public static final int KeyTrigger_framePosition = com.wellatro.ads.merge.R.styleable.KeyTrigger_framePosition;
        public static final int KeyTrigger_motionTarget = com.wellatro.ads.merge.R.styleable.KeyTrigger_motionTarget;
        public static final int KeyTrigger_motion_postLayoutCollision = com.wellatro.ads.merge.R.styleable.KeyTrigger_motion_postLayoutCollision;
        public static final int KeyTrigger_motion_triggerOnCollision = com.wellatro.ads.merge.R.styleable.KeyTrigger_motion_triggerOnCollision;
        public static final int KeyTrigger_onCross = com.wellatro.ads.merge.R.styleable.KeyTrigger_onCross;
        public static final int KeyTrigger_onNegativeCross = com.wellatro.ads.merge.R.styleable.KeyTrigger_onNegativeCross;
        public static final int KeyTrigger_onPositiveCross = com.wellatro.ads.merge.R.styleable.KeyTrigger_onPositiveCross;
        public static final int KeyTrigger_triggerId = com.wellatro.ads.merge.R.styleable.KeyTrigger_triggerId;
        public static final int KeyTrigger_triggerReceiver = com.wellatro.ads.merge.R.styleable.KeyTrigger_triggerReceiver;
        public static final int KeyTrigger_triggerSlack = com.wellatro.ads.merge.R.styleable.KeyTrigger_triggerSlack;
        /**
         * Layout
         */
        public static final int[] Layout = com.wellatro.ads.merge.R.styleable.Layout;
        public static final int Layout_android_layout_height = com.wellatro.ads.merge.R.styleable.Layout_android_layout_height;
        public static final int Layout_android_layout_marginBottom = com.wellatro.ads.merge.R.styleable.Layout_android_layout_marginBottom;
        public static final int Layout_android_layout_marginEnd = com.wellatro.ads.merge.R.styleable.Layout_android_layout_marginEnd;
        public static final int Layout_android_layout_marginLeft = com.wellatro.ads.merge.R.styleable.Layout_android_layout_marginLeft;
        public static final int Layout_android_layout_marginRight = com.wellatro.ads.merge.R.styleable.Layout_android_layout_marginRight;
        public static final int Layout_android_layout_marginStart = com.wellatro.ads.merge.R.styleable.Layout_android_layout_marginStart;
        public static final int Layout_android_layout_marginTop = com.wellatro.ads.merge.R.styleable.Layout_android_layout_marginTop;
        public static final int Layout_android_layout_width = com.wellatro.ads.merge.R.styleable.Layout_android_layout_width;
        public static final int Layout_android_orientation = com.wellatro.ads.merge.R.styleable.Layout_android_orientation;
        public static final int Layout_barrierAllowsGoneWidgets = com.wellatro.ads.merge.R.styleable.Layout_barrierAllowsGoneWidgets;
        public static final int Layout_barrierDirection = com.wellatro.ads.merge.R.styleable.Layout_barrierDirection;
        public static final int Layout_barrierMargin = com.wellatro.ads.merge.R.styleable.Layout_barrierMargin;
        public static final int Layout_chainUseRtl = com.wellatro.ads.merge.R.styleable.Layout_chainUseRtl;
        public static final int Layout_constraint_referenced_ids = com.wellatro.ads.merge.R.styleable.Layout_constraint_referenced_ids;
        public static final int Layout_constraint_referenced_tags = com.wellatro.ads.merge.R.styleable.Layout_constraint_referenced_tags;
        public static final int ConstraintSet_transitionEasing = com.wellatro.ads.merge.R.styleable.ConstraintSet_transitionEasing;
        public static final int ConstraintSet_pivotAnchor = com.wellatro.ads.merge.R.styleable.ConstraintSet_pivotAnchor;
        public static final int ConstraintSet_transitionPathRotate = com.wellatro.ads.merge.R.styleable.ConstraintSet_transitionPathRotate;

    }
}
