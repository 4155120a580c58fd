package com.wellatro.adsdk;

public final class R {

    public static final class styleable {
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
    }
}
