package com.wellatro.ads.csj;

public final class R {

    public static final class styleable {
        public static final int[] ColorStateListItem = com.wellatro.ads.merge.R.styleable.ColorStateListItem;
        public static final int ColorStateListItem_android_alpha = com.wellatro.ads.merge.R.styleable.ColorStateListItem_android_alpha;
        public static final int ColorStateListItem_android_color = com.wellatro.ads.merge.R.styleable.ColorStateListItem_android_color;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#alpha}
        attribute's value can be found in the {@link #ColorStateListItem} array.
        */
        public static final int ColorStateListItem_alpha = com.wellatro.ads.merge.R.styleable.ColorStateListItem_alpha;
        public static final int[] ButtonBarLayout = com.wellatro.ads.merge.R.styleable.ButtonBarLayout;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#allowStacking}
        attribute's value can be found in the {@link #ButtonBarLayout} array.
        */
        public static final int ButtonBarLayout_allowStacking = com.wellatro.ads.merge.R.styleable.ButtonBarLayout_allowStacking;
        public static final int[] CompoundButton = com.wellatro.ads.merge.R.styleable.CompoundButton;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_button}
       attribute's value can be found in the {@link #CompoundButton} array.
    */
        public static final int CompoundButton_android_button = com.wellatro.ads.merge.R.styleable.CompoundButton_android_button;

        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#buttonCompat}
       attribute's value can be found in the {@link #CompoundButton} array.
    */
        public static final int CompoundButton_buttonCompat = com.wellatro.ads.merge.R.styleable.CompoundButton_buttonCompat;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#buttonTint}
       attribute's value can be found in the {@link #CompoundButton} array.
    */
        public static final int CompoundButton_buttonTint = com.wellatro.ads.merge.R.styleable.CompoundButton_buttonTint;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#buttonTintMode}
       attribute's value can be found in the {@link #CompoundButton} array.
    */
        public static final int CompoundButton_buttonTintMode = com.wellatro.ads.merge.R.styleable.CompoundButton_buttonTintMode;
        public static final int[] Constraint = com.wellatro.ads.merge.R.styleable.Constraint;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_alpha}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_alpha = com.wellatro.ads.merge.R.styleable.Constraint_android_alpha;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_elevation}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_elevation = com.wellatro.ads.merge.R.styleable.Constraint_android_elevation;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_id}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_id = com.wellatro.ads.merge.R.styleable.Constraint_android_id;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_layout_height}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_layout_height = com.wellatro.ads.merge.R.styleable.Constraint_android_layout_height;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_layout_marginBottom}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_layout_marginBottom = com.wellatro.ads.merge.R.styleable.Constraint_android_layout_marginBottom;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_layout_marginEnd}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_layout_marginEnd = com.wellatro.ads.merge.R.styleable.Constraint_android_layout_marginEnd;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_layout_marginLeft}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_layout_marginLeft = com.wellatro.ads.merge.R.styleable.Constraint_android_layout_marginLeft;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_layout_marginRight}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_layout_marginRight = com.wellatro.ads.merge.R.styleable.Constraint_android_layout_marginRight;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_layout_marginStart}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_layout_marginStart = com.wellatro.ads.merge.R.styleable.Constraint_android_layout_marginStart;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_layout_marginTop}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_layout_marginTop = com.wellatro.ads.merge.R.styleable.Constraint_android_layout_marginTop;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_layout_width}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_layout_width = com.wellatro.ads.merge.R.styleable.Constraint_android_layout_width;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_maxHeight}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_maxHeight = com.wellatro.ads.merge.R.styleable.Constraint_android_maxHeight;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_maxWidth}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_maxWidth = com.wellatro.ads.merge.R.styleable.Constraint_android_maxWidth;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_minHeight}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_minHeight = com.wellatro.ads.merge.R.styleable.Constraint_android_minHeight;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_minWidth}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_minWidth = com.wellatro.ads.merge.R.styleable.Constraint_android_minWidth;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_orientation}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_orientation = com.wellatro.ads.merge.R.styleable.Constraint_android_orientation;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_rotation}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_rotation = com.wellatro.ads.merge.R.styleable.Constraint_android_rotation;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_rotationX}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_rotationX = com.wellatro.ads.merge.R.styleable.Constraint_android_rotationX;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_rotationY}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_rotationY = com.wellatro.ads.merge.R.styleable.Constraint_android_rotationY;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_scaleX}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_scaleX = com.wellatro.ads.merge.R.styleable.Constraint_android_scaleX;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_scaleY}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_scaleY = com.wellatro.ads.merge.R.styleable.Constraint_android_scaleY;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_transformPivotX}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_transformPivotX = com.wellatro.ads.merge.R.styleable.Constraint_android_transformPivotX;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_transformPivotY}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_transformPivotY = com.wellatro.ads.merge.R.styleable.Constraint_android_transformPivotY;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_translationX}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_translationX = com.wellatro.ads.merge.R.styleable.Constraint_android_translationX;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_translationY}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_translationY = com.wellatro.ads.merge.R.styleable.Constraint_android_translationY;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_translationZ}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_translationZ = com.wellatro.ads.merge.R.styleable.Constraint_android_translationZ;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#android_visibility}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_android_visibility = com.wellatro.ads.merge.R.styleable.Constraint_android_visibility;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#animate_relativeTo}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_animate_relativeTo = com.wellatro.ads.merge.R.styleable.Constraint_animate_relativeTo;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#barrierAllowsGoneWidgets}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_barrierAllowsGoneWidgets = com.wellatro.ads.merge.R.styleable.Constraint_barrierAllowsGoneWidgets;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#barrierDirection}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_barrierDirection = com.wellatro.ads.merge.R.styleable.Constraint_barrierDirection;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#barrierMargin}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_barrierMargin = com.wellatro.ads.merge.R.styleable.Constraint_barrierMargin;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#chainUseRtl}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_chainUseRtl = com.wellatro.ads.merge.R.styleable.Constraint_chainUseRtl;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#constraint_referenced_ids}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_constraint_referenced_ids = com.wellatro.ads.merge.R.styleable.Constraint_constraint_referenced_ids;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#constraint_referenced_tags}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_constraint_referenced_tags = com.wellatro.ads.merge.R.styleable.Constraint_constraint_referenced_tags;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#drawPath}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_drawPath = com.wellatro.ads.merge.R.styleable.Constraint_drawPath;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#flow_firstHorizontalBias}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_flow_firstHorizontalBias = com.wellatro.ads.merge.R.styleable.Constraint_flow_firstHorizontalBias;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#flow_firstHorizontalStyle}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_flow_firstHorizontalStyle = com.wellatro.ads.merge.R.styleable.Constraint_flow_firstHorizontalStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#flow_firstVerticalBias}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_flow_firstVerticalBias = com.wellatro.ads.merge.R.styleable.Constraint_flow_firstVerticalBias;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#flow_firstVerticalStyle}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_flow_firstVerticalStyle = com.wellatro.ads.merge.R.styleable.Constraint_flow_firstVerticalStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#flow_horizontalAlign}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_flow_horizontalAlign = com.wellatro.ads.merge.R.styleable.Constraint_flow_horizontalAlign;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#flow_horizontalBias}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_flow_horizontalBias = com.wellatro.ads.merge.R.styleable.Constraint_flow_horizontalBias;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#flow_horizontalGap}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_flow_horizontalGap = com.wellatro.ads.merge.R.styleable.Constraint_flow_horizontalGap;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#flow_horizontalStyle}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_flow_horizontalStyle = com.wellatro.ads.merge.R.styleable.Constraint_flow_horizontalStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#flow_lastHorizontalBias}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_flow_lastHorizontalBias = com.wellatro.ads.merge.R.styleable.Constraint_flow_lastHorizontalBias;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#flow_lastHorizontalStyle}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_flow_lastHorizontalStyle = com.wellatro.ads.merge.R.styleable.Constraint_flow_lastHorizontalStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#flow_lastVerticalBias}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_flow_lastVerticalBias = com.wellatro.ads.merge.R.styleable.Constraint_flow_lastVerticalBias;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#flow_lastVerticalStyle}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_flow_lastVerticalStyle = com.wellatro.ads.merge.R.styleable.Constraint_flow_lastVerticalStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#flow_maxElementsWrap}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_flow_maxElementsWrap = com.wellatro.ads.merge.R.styleable.Constraint_flow_maxElementsWrap;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#flow_verticalAlign}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_flow_verticalAlign = com.wellatro.ads.merge.R.styleable.Constraint_flow_verticalAlign;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#flow_verticalBias}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_flow_verticalBias = com.wellatro.ads.merge.R.styleable.Constraint_flow_verticalBias;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#flow_verticalGap}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_flow_verticalGap = com.wellatro.ads.merge.R.styleable.Constraint_flow_verticalGap;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#flow_verticalStyle}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_flow_verticalStyle = com.wellatro.ads.merge.R.styleable.Constraint_flow_verticalStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#flow_wrapMode}
       attribute's value can be found in the {@link #Constraint} array.
    */
        public static final int Constraint_flow_wrapMode = com.wellatro.ads.merge.R.styleable.Constraint_flow_wrapMode;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#buttonBarNegativeButtonStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_buttonBarNegativeButtonStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#buttonBarNeutralButtonStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_buttonBarNeutralButtonStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#buttonBarPositiveButtonStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_buttonBarPositiveButtonStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#buttonBarStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_buttonBarStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_buttonBarStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#buttonStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_buttonStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_buttonStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#buttonStyleSmall}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_buttonStyleSmall = com.wellatro.ads.merge.R.styleable.AppCompatTheme_buttonStyleSmall;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#checkboxStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_checkboxStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_checkboxStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#checkedTextViewStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_checkedTextViewStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_checkedTextViewStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#colorAccent}
        attribute's value can be found in the {@link #AppCompatTheme} array.
    */
        public static final int AppCompatTheme_colorAccent = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorAccent;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#colorBackgroundFloating}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_colorBackgroundFloating = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorBackgroundFloating;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#colorButtonNormal}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_colorButtonNormal = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorButtonNormal;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#colorControlActivated}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_colorControlActivated = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorControlActivated;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#colorControlHighlight}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_colorControlHighlight = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorControlHighlight;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#colorControlNormal}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_colorControlNormal = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorControlNormal;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#colorError}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_colorError = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorError;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#colorPrimary}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_colorPrimary = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorPrimary;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#colorPrimaryDark}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_colorPrimaryDark = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorPrimaryDark;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#colorSwitchThumbNormal}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_colorSwitchThumbNormal = com.wellatro.ads.merge.R.styleable.AppCompatTheme_colorSwitchThumbNormal;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#controlBackground}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_controlBackground = com.wellatro.ads.merge.R.styleable.AppCompatTheme_controlBackground;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#dialogCornerRadius}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_dialogCornerRadius = com.wellatro.ads.merge.R.styleable.AppCompatTheme_dialogCornerRadius;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#dialogPreferredPadding}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_dialogPreferredPadding = com.wellatro.ads.merge.R.styleable.AppCompatTheme_dialogPreferredPadding;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#dialogTheme}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_dialogTheme = com.wellatro.ads.merge.R.styleable.AppCompatTheme_dialogTheme;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#dividerHorizontal}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_dividerHorizontal = com.wellatro.ads.merge.R.styleable.AppCompatTheme_dividerHorizontal;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#dividerVertical}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_dividerVertical = com.wellatro.ads.merge.R.styleable.AppCompatTheme_dividerVertical;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#dropDownListViewStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_dropDownListViewStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_dropDownListViewStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#dropdownListPreferredItemHeight}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = com.wellatro.ads.merge.R.styleable.AppCompatTheme_dropdownListPreferredItemHeight;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#editTextBackground}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_editTextBackground = com.wellatro.ads.merge.R.styleable.AppCompatTheme_editTextBackground;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#editTextColor}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_editTextColor = com.wellatro.ads.merge.R.styleable.AppCompatTheme_editTextColor;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#editTextStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_editTextStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_editTextStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#homeAsUpIndicator}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_homeAsUpIndicator = com.wellatro.ads.merge.R.styleable.AppCompatTheme_homeAsUpIndicator;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#imageButtonStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_imageButtonStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_imageButtonStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#listChoiceBackgroundIndicator}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listChoiceBackgroundIndicator;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#listChoiceIndicatorMultipleAnimated}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listChoiceIndicatorMultipleAnimated;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#listChoiceIndicatorSingleAnimated}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listChoiceIndicatorSingleAnimated;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#listDividerAlertDialog}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_listDividerAlertDialog = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listDividerAlertDialog;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#listMenuViewStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_listMenuViewStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listMenuViewStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#listPopupWindowStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_listPopupWindowStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listPopupWindowStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#listPreferredItemHeight}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_listPreferredItemHeight = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listPreferredItemHeight;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#listPreferredItemHeightLarge}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_listPreferredItemHeightLarge = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listPreferredItemHeightLarge;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#listPreferredItemHeightSmall}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_listPreferredItemHeightSmall = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listPreferredItemHeightSmall;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#listPreferredItemPaddingEnd}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listPreferredItemPaddingEnd;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#listPreferredItemPaddingLeft}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listPreferredItemPaddingLeft;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#listPreferredItemPaddingRight}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_listPreferredItemPaddingRight = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listPreferredItemPaddingRight;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#listPreferredItemPaddingStart}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_listPreferredItemPaddingStart = com.wellatro.ads.merge.R.styleable.AppCompatTheme_listPreferredItemPaddingStart;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#panelBackground}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_panelBackground = com.wellatro.ads.merge.R.styleable.AppCompatTheme_panelBackground;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#panelMenuListTheme}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_panelMenuListTheme = com.wellatro.ads.merge.R.styleable.AppCompatTheme_panelMenuListTheme;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#panelMenuListWidth}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_panelMenuListWidth = com.wellatro.ads.merge.R.styleable.AppCompatTheme_panelMenuListWidth;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#popupMenuStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_popupMenuStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_popupMenuStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#popupWindowStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_popupWindowStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_popupWindowStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#radioButtonStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_radioButtonStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_radioButtonStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#ratingBarStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_ratingBarStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_ratingBarStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#ratingBarStyleIndicator}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_ratingBarStyleIndicator = com.wellatro.ads.merge.R.styleable.AppCompatTheme_ratingBarStyleIndicator;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#ratingBarStyleSmall}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_ratingBarStyleSmall = com.wellatro.ads.merge.R.styleable.AppCompatTheme_ratingBarStyleSmall;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#searchViewStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_searchViewStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_searchViewStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#seekBarStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_seekBarStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_seekBarStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#selectableItemBackground}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_selectableItemBackground = com.wellatro.ads.merge.R.styleable.AppCompatTheme_selectableItemBackground;

        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#selectableItemBackgroundBorderless}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = com.wellatro.ads.merge.R.styleable.AppCompatTheme_selectableItemBackgroundBorderless;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#spinnerDropDownItemStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_spinnerDropDownItemStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_spinnerDropDownItemStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#spinnerStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_spinnerStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_spinnerStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#switchStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_switchStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_switchStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#textAppearanceLargePopupMenu}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textAppearanceLargePopupMenu;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#textAppearanceListItem}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_textAppearanceListItem = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textAppearanceListItem;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#textAppearanceListItemSecondary}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_textAppearanceListItemSecondary = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textAppearanceListItemSecondary;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#textAppearanceListItemSmall}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_textAppearanceListItemSmall = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textAppearanceListItemSmall;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#textAppearancePopupMenuHeader}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textAppearancePopupMenuHeader;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#textAppearanceSearchResultSubtitle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textAppearanceSearchResultSubtitle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#textAppearanceSearchResultTitle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textAppearanceSearchResultTitle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#textAppearanceSmallPopupMenu}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textAppearanceSmallPopupMenu;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#textColorAlertDialogListItem}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_textColorAlertDialogListItem = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textColorAlertDialogListItem;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#textColorSearchUrl}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_textColorSearchUrl = com.wellatro.ads.merge.R.styleable.AppCompatTheme_textColorSearchUrl;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#toolbarNavigationButtonStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_toolbarNavigationButtonStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#toolbarStyle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_toolbarStyle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_toolbarStyle;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#tooltipForegroundColor}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_tooltipForegroundColor = com.wellatro.ads.merge.R.styleable.AppCompatTheme_tooltipForegroundColor;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#tooltipFrameBackground}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_tooltipFrameBackground = com.wellatro.ads.merge.R.styleable.AppCompatTheme_tooltipFrameBackground;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#viewInflaterClass}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_viewInflaterClass = com.wellatro.ads.merge.R.styleable.AppCompatTheme_viewInflaterClass;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#windowActionBar}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_windowActionBar = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowActionBar;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#windowActionBarOverlay}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_windowActionBarOverlay = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowActionBarOverlay;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#windowActionModeOverlay}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_windowActionModeOverlay = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowActionModeOverlay;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#windowFixedHeightMajor}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_windowFixedHeightMajor = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowFixedHeightMajor;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#windowFixedHeightMinor}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_windowFixedHeightMinor = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowFixedHeightMinor;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#windowFixedWidthMajor}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_windowFixedWidthMajor = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowFixedWidthMajor;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#windowFixedWidthMinor}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_windowFixedWidthMinor = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowFixedWidthMinor;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#windowMinWidthMajor}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_windowMinWidthMajor = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowMinWidthMajor;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#windowMinWidthMinor}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_windowMinWidthMinor = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowMinWidthMinor;
        /* <p>This symbol is the offset where the {@link com.wellatro.ads.merge.R.attr#windowNoTitle}
        attribute's value can be found in the {@link #AppCompatTheme} array.
        */
        public static final int AppCompatTheme_windowNoTitle = com.wellatro.ads.merge.R.styleable.AppCompatTheme_windowNoTitle;
    }
}
