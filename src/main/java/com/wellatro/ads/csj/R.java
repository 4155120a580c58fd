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

        public static final int[] SearchView = com.wellatro.ads.merge.R.styleable.SearchView;
        public static final int[] Spinner = com.wellatro.ads.merge.R.styleable.Spinner;
        public static final int[] State = com.wellatro.ads.merge.R.styleable.State;
        public static final int[] StateListDrawable = com.wellatro.ads.merge.R.styleable.StateListDrawable;
        public static final int[] StateListDrawableItem = com.wellatro.ads.merge.R.styleable.StateListDrawableItem;
        public static final int[] StateSet = com.wellatro.ads.merge.R.styleable.StateSet;
        public static final int[] SwitchCompat = com.wellatro.ads.merge.R.styleable.SwitchCompat;
        public static final int[] TextAppearance = com.wellatro.ads.merge.R.styleable.TextAppearance;
        public static final int[] Toolbar = com.wellatro.ads.merge.R.styleable.Toolbar;
        public static final int[] Transform = com.wellatro.ads.merge.R.styleable.Transform;
        public static final int[] Transition = com.wellatro.ads.merge.R.styleable.Transition;
        public static final int[] Variant = com.wellatro.ads.merge.R.styleable.Variant;
        public static final int[] View = com.wellatro.ads.merge.R.styleable.View;
        public static final int[] ViewBackgroundHelper = com.wellatro.ads.merge.R.styleable.ViewBackgroundHelper;
        public static final int[] ViewStubCompat = com.wellatro.ads.merge.R.styleable.ViewStubCompat;

        public static final int SearchView_android_focusable = com.wellatro.ads.merge.R.styleable.SearchView_android_focusable;
        public static final int SearchView_android_imeOptions = com.wellatro.ads.merge.R.styleable.SearchView_android_imeOptions;
        public static final int SearchView_android_inputType = com.wellatro.ads.merge.R.styleable.SearchView_android_inputType;
        public static final int SearchView_android_maxWidth = com.wellatro.ads.merge.R.styleable.SearchView_android_maxWidth;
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
        public static final int Spinner_android_dropDownWidth = com.wellatro.ads.merge.R.styleable.Spinner_android_dropDownWidth;
        public static final int Spinner_android_entries = com.wellatro.ads.merge.R.styleable.Spinner_android_entries;
        public static final int Spinner_android_popupBackground = com.wellatro.ads.merge.R.styleable.Spinner_android_popupBackground;
        public static final int Spinner_android_prompt = com.wellatro.ads.merge.R.styleable.Spinner_android_prompt;
        public static final int Spinner_popupTheme = com.wellatro.ads.merge.R.styleable.Spinner_popupTheme;
        public static final int State_android_id = com.wellatro.ads.merge.R.styleable.State_android_id;
        public static final int State_constraints = com.wellatro.ads.merge.R.styleable.State_constraints;
        public static final int StateListDrawable_android_constantSize = com.wellatro.ads.merge.R.styleable.StateListDrawable_android_constantSize;
        public static final int StateListDrawable_android_dither = com.wellatro.ads.merge.R.styleable.StateListDrawable_android_dither;
        public static final int StateListDrawable_android_enterFadeDuration = com.wellatro.ads.merge.R.styleable.StateListDrawable_android_enterFadeDuration;
        public static final int StateListDrawable_android_exitFadeDuration = com.wellatro.ads.merge.R.styleable.StateListDrawable_android_exitFadeDuration;
        public static final int StateListDrawable_android_variablePadding = com.wellatro.ads.merge.R.styleable.StateListDrawable_android_variablePadding;
        public static final int StateListDrawable_android_visible = com.wellatro.ads.merge.R.styleable.StateListDrawable_android_visible;
        public static final int StateListDrawableItem_android_drawable = com.wellatro.ads.merge.R.styleable.StateListDrawableItem_android_drawable;
        public static final int StateSet_defaultState = com.wellatro.ads.merge.R.styleable.StateSet_defaultState;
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
        public static final int TextAppearance_android_fontFamily = com.wellatro.ads.merge.R.styleable.TextAppearance_android_fontFamily;
        public static final int TextAppearance_android_shadowColor = com.wellatro.ads.merge.R.styleable.TextAppearance_android_shadowColor;
        public static final int TextAppearance_android_shadowDx = com.wellatro.ads.merge.R.styleable.TextAppearance_android_shadowDx;
        public static final int TextAppearance_android_shadowDy = com.wellatro.ads.merge.R.styleable.TextAppearance_android_shadowDy;
        public static final int TextAppearance_android_shadowRadius = com.wellatro.ads.merge.R.styleable.TextAppearance_android_shadowRadius;
        public static final int TextAppearance_android_textColor = com.wellatro.ads.merge.R.styleable.TextAppearance_android_textColor;
        public static final int TextAppearance_android_textColorHint = com.wellatro.ads.merge.R.styleable.TextAppearance_android_textColorHint;
        public static final int TextAppearance_android_textColorLink = com.wellatro.ads.merge.R.styleable.TextAppearance_android_textColorLink;
        public static final int TextAppearance_android_textFontWeight = com.wellatro.ads.merge.R.styleable.TextAppearance_android_textFontWeight;
        public static final int TextAppearance_android_textSize = com.wellatro.ads.merge.R.styleable.TextAppearance_android_textSize;
        public static final int TextAppearance_android_textStyle = com.wellatro.ads.merge.R.styleable.TextAppearance_android_textStyle;
        public static final int TextAppearance_android_typeface = com.wellatro.ads.merge.R.styleable.TextAppearance_android_typeface;
        public static final int TextAppearance_fontFamily = com.wellatro.ads.merge.R.styleable.TextAppearance_fontFamily;
        public static final int TextAppearance_fontVariationSettings = com.wellatro.ads.merge.R.styleable.TextAppearance_fontVariationSettings;
        public static final int TextAppearance_textAllCaps = com.wellatro.ads.merge.R.styleable.TextAppearance_textAllCaps;
        public static final int TextAppearance_textLocale = com.wellatro.ads.merge.R.styleable.TextAppearance_textLocale;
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
        public static final int Transform_android_elevation = com.wellatro.ads.merge.R.styleable.Transform_android_elevation;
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
        public static final int Transition_android_id = com.wellatro.ads.merge.R.styleable.Transition_android_id;
        public static final int Transition_autoTransition = com.wellatro.ads.merge.R.styleable.Transition_autoTransition;
        public static final int Transition_constraintSetEnd = com.wellatro.ads.merge.R.styleable.Transition_constraintSetEnd;
        public static final int Transition_constraintSetStart = com.wellatro.ads.merge.R.styleable.Transition_constraintSetStart;
        public static final int Transition_duration = com.wellatro.ads.merge.R.styleable.Transition_duration;
        public static final int Transition_layoutDuringTransition = com.wellatro.ads.merge.R.styleable.Transition_layoutDuringTransition;
        public static final int Transition_motionInterpolator = com.wellatro.ads.merge.R.styleable.Transition_motionInterpolator;
        public static final int Transition_pathMotionArc = com.wellatro.ads.merge.R.styleable.Transition_pathMotionArc;
        public static final int Transition_staggered = com.wellatro.ads.merge.R.styleable.Transition_staggered;
        public static final int Transition_transitionDisable = com.wellatro.ads.merge.R.styleable.Transition_transitionDisable;
        public static final int Transition_transitionFlags = com.wellatro.ads.merge.R.styleable.Transition_transitionFlags;
        public static final int Variant_constraints = com.wellatro.ads.merge.R.styleable.Variant_constraints;
        public static final int Variant_region_heightLessThan = com.wellatro.ads.merge.R.styleable.Variant_region_heightLessThan;
        public static final int Variant_region_heightMoreThan = com.wellatro.ads.merge.R.styleable.Variant_region_heightMoreThan;
        public static final int Variant_region_widthLessThan = com.wellatro.ads.merge.R.styleable.Variant_region_widthLessThan;
        public static final int Variant_region_widthMoreThan = com.wellatro.ads.merge.R.styleable.Variant_region_widthMoreThan;
        public static final int View_android_focusable = com.wellatro.ads.merge.R.styleable.View_android_focusable;
        public static final int View_android_theme = com.wellatro.ads.merge.R.styleable.View_android_theme;
        public static final int View_paddingEnd = com.wellatro.ads.merge.R.styleable.View_paddingEnd;
        public static final int View_paddingStart = com.wellatro.ads.merge.R.styleable.View_paddingStart;
        public static final int View_theme = com.wellatro.ads.merge.R.styleable.View_theme;
        public static final int ViewBackgroundHelper_android_background = com.wellatro.ads.merge.R.styleable.ViewBackgroundHelper_android_background;
        public static final int ViewBackgroundHelper_backgroundTint = com.wellatro.ads.merge.R.styleable.ViewBackgroundHelper_backgroundTint;
        public static final int ViewBackgroundHelper_backgroundTintMode = com.wellatro.ads.merge.R.styleable.ViewBackgroundHelper_backgroundTintMode;
        public static final int ViewStubCompat_android_id = com.wellatro.ads.merge.R.styleable.ViewStubCompat_android_id;
        public static final int ViewStubCompat_android_inflatedId = com.wellatro.ads.merge.R.styleable.ViewStubCompat_android_inflatedId;
        public static final int ViewStubCompat_android_layout = com.wellatro.ads.merge.R.styleable.ViewStubCompat_android_layout;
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
        public static final int Base_TextAppearance_AppCompat_Display1 = com.wellatro.ads.merge.R.style.Base_TextAppearance_AppCompat_Display1;
        public static final int Base_TextAppearance_AppCompat_Display2 = com.wellatro.ads.merge.R.style.Base_TextAppearance_AppCompat_Display2;
        public static final int Base_TextAppearance_AppCompat_Display3 = com.wellatro.ads.merge.R.style.Base_TextAppearance_AppCompat_Display3;
        public static final int Base_TextAppearance_AppCompat_Display4 = com.wellatro.ads.merge.R.style.Base_TextAppearance_AppCompat_Display4;
        public static final int Base_TextAppearance_AppCompat_Headline = com.wellatro.ads.merge.R.style.Base_TextAppearance_AppCompat_Headline;
        public static final int Base_TextAppearance_AppCompat_Inverse = com.wellatro.ads.merge.R.style.Base_TextAppearance_AppCompat_Inverse;
        public static final int Base_TextAppearance_AppCompat_Large = com.wellatro.ads.merge.R.style.Base_TextAppearance_AppCompat_Large;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = com.wellatro.ads.merge.R.style.Base_TextAppearance_AppCompat_Large_Inverse;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = com.wellatro.ads.merge.R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = com.wellatro.ads.merge.R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
    }

    public static final class anim {
    public static final int abc_fade_in = com.wellatro.ads.merge.R.anim.abc_fade_in;
    public static final int abc_fade_out = com.wellatro.ads.merge.R.anim.abc_fade_out;
    public static final int abc_grow_fade_in_from_bottom = com.wellatro.ads.merge.R.anim.abc_grow_fade_in_from_bottom;
    public static final int abc_popup_enter = com.wellatro.ads.merge.R.anim.abc_popup_enter;
    public static final int abc_popup_exit = com.wellatro.ads.merge.R.anim.abc_popup_exit;
    public static final int abc_shrink_fade_out_from_bottom = com.wellatro.ads.merge.R.anim.abc_shrink_fade_out_from_bottom;
    public static final int abc_slide_in_bottom = com.wellatro.ads.merge.R.anim.abc_slide_in_bottom;
    public static final int abc_slide_in_top = com.wellatro.ads.merge.R.anim.abc_slide_in_top;
    public static final int abc_slide_out_bottom = com.wellatro.ads.merge.R.anim.abc_slide_out_bottom;
    public static final int abc_slide_out_top = com.wellatro.ads.merge.R.anim.abc_slide_out_top;
    public static final int abc_tooltip_enter = com.wellatro.ads.merge.R.anim.abc_tooltip_enter;
    public static final int abc_tooltip_exit = com.wellatro.ads.merge.R.anim.abc_tooltip_exit;
    public static final int ads_slide_in_right = com.wellatro.ads.merge.R.anim.ads_slide_in_right;
    public static final int ads_slide_out_right = com.wellatro.ads.merge.R.anim.ads_slide_out_right;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = com.wellatro.ads.merge.R.anim.btn_checkbox_to_checked_box_inner_merged_animation;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = com.wellatro.ads.merge.R.anim.btn_checkbox_to_checked_box_outer_merged_animation;
    public static final int btn_checkbox_to_checked_icon_null_animation = com.wellatro.ads.merge.R.anim.btn_checkbox_to_checked_icon_null_animation;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = com.wellatro.ads.merge.R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = com.wellatro.ads.merge.R.anim.btn_checkbox_to_unchecked_check_path_merged_animation;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = com.wellatro.ads.merge.R.anim.btn_checkbox_to_unchecked_icon_null_animation;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = com.wellatro.ads.merge.R.anim.btn_radio_to_off_mtrl_dot_group_animation;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = com.wellatro.ads.merge.R.anim.btn_radio_to_off_mtrl_ring_outer_animation;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = com.wellatro.ads.merge.R.anim.btn_radio_to_off_mtrl_ring_outer_path_animation;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = com.wellatro.ads.merge.R.anim.btn_radio_to_on_mtrl_dot_group_animation;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = com.wellatro.ads.merge.R.anim.btn_radio_to_on_mtrl_ring_outer_animation;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = com.wellatro.ads.merge.R.anim.btn_radio_to_on_mtrl_ring_outer_path_animation;
    }

    public static final class attr {
    public static final int onPositiveCross = com.wellatro.ads.merge.R.attr.onPositiveCross;
    public static final int onShow = com.wellatro.ads.merge.R.attr.onShow;
    public static final int onTouchUp = com.wellatro.ads.merge.R.attr.onTouchUp;
    public static final int overlapAnchor = com.wellatro.ads.merge.R.attr.overlapAnchor;
    public static final int overlay = com.wellatro.ads.merge.R.attr.overlay;
    public static final int paddingBottomNoButtons = com.wellatro.ads.merge.R.attr.paddingBottomNoButtons;
    public static final int paddingEnd = com.wellatro.ads.merge.R.attr.paddingEnd;
    public static final int paddingStart = com.wellatro.ads.merge.R.attr.paddingStart;
    public static final int paddingTopNoTitle = com.wellatro.ads.merge.R.attr.paddingTopNoTitle;
    public static final int panelBackground = com.wellatro.ads.merge.R.attr.panelBackground;
    public static final int panelMenuListTheme = com.wellatro.ads.merge.R.attr.panelMenuListTheme;
    public static final int panelMenuListWidth = com.wellatro.ads.merge.R.attr.panelMenuListWidth;
    public static final int pathMotionArc = com.wellatro.ads.merge.R.attr.pathMotionArc;
    public static final int path_percent = com.wellatro.ads.merge.R.attr.path_percent;
    public static final int percentHeight = com.wellatro.ads.merge.R.attr.percentHeight;
    public static final int percentWidth = com.wellatro.ads.merge.R.attr.percentWidth;
    public static final int percentX = com.wellatro.ads.merge.R.attr.percentX;
    public static final int percentY = com.wellatro.ads.merge.R.attr.percentY;
    public static final int perpendicularPath_percent = com.wellatro.ads.merge.R.attr.perpendicularPath_percent;
    public static final int pivotAnchor = com.wellatro.ads.merge.R.attr.pivotAnchor;
    public static final int placeholder_emptyVisibility = com.wellatro.ads.merge.R.attr.placeholder_emptyVisibility;
    public static final int popupMenuStyle = com.wellatro.ads.merge.R.attr.popupMenuStyle;
    public static final int popupTheme = com.wellatro.ads.merge.R.attr.popupTheme;
    public static final int popupWindowStyle = com.wellatro.ads.merge.R.attr.popupWindowStyle;
    public static final int preserveIconSpacing = com.wellatro.ads.merge.R.attr.preserveIconSpacing;
    public static final int progressBarPadding = com.wellatro.ads.merge.R.attr.progressBarPadding;
    public static final int progressBarStyle = com.wellatro.ads.merge.R.attr.progressBarStyle;
    public static final int queryBackground = com.wellatro.ads.merge.R.attr.queryBackground;
    public static final int queryHint = com.wellatro.ads.merge.R.attr.queryHint;
    public static final int radioButtonStyle = com.wellatro.ads.merge.R.attr.radioButtonStyle;
    public static final int ratingBarStyle = com.wellatro.ads.merge.R.attr.ratingBarStyle;
    public static final int ratingBarStyleIndicator = com.wellatro.ads.merge.R.attr.ratingBarStyleIndicator;
    public static final int ratingBarStyleSmall = com.wellatro.ads.merge.R.attr.ratingBarStyleSmall;
    public static final int region_heightLessThan = com.wellatro.ads.merge.R.attr.region_heightLessThan;
    public static final int region_heightMoreThan = com.wellatro.ads.merge.R.attr.region_heightMoreThan;
    public static final int region_widthLessThan = com.wellatro.ads.merge.R.attr.region_widthLessThan;
    public static final int region_widthMoreThan = com.wellatro.ads.merge.R.attr.region_widthMoreThan;
    public static final int round = com.wellatro.ads.merge.R.attr.round;
    public static final int roundPercent = com.wellatro.ads.merge.R.attr.roundPercent;
    public static final int saturation = com.wellatro.ads.merge.R.attr.saturation;
    public static final int searchHintIcon = com.wellatro.ads.merge.R.attr.searchHintIcon;
    public static final int searchIcon = com.wellatro.ads.merge.R.attr.searchIcon;
    public static final int searchViewStyle = com.wellatro.ads.merge.R.attr.searchViewStyle;
    public static final int seekBarStyle = com.wellatro.ads.merge.R.attr.seekBarStyle;
    public static final int selectableItemBackground = com.wellatro.ads.merge.R.attr.selectableItemBackground;
    public static final int selectableItemBackgroundBorderless = com.wellatro.ads.merge.R.attr.selectableItemBackgroundBorderless;
    public static final int showAsAction = com.wellatro.ads.merge.R.attr.showAsAction;
    public static final int showDividers = com.wellatro.ads.merge.R.attr.showDividers;
    public static final int showPaths = com.wellatro.ads.merge.R.attr.showPaths;
    public static final int showText = com.wellatro.ads.merge.R.attr.showText;
    public static final int showTitle = com.wellatro.ads.merge.R.attr.showTitle;
    public static final int singleChoiceItemLayout = com.wellatro.ads.merge.R.attr.singleChoiceItemLayout;
    public static final int sizePercent = com.wellatro.ads.merge.R.attr.sizePercent;
    public static final int spinBars = com.wellatro.ads.merge.R.attr.spinBars;
    public static final int spinnerDropDownItemStyle = com.wellatro.ads.merge.R.attr.spinnerDropDownItemStyle;
    public static final int spinnerStyle = com.wellatro.ads.merge.R.attr.spinnerStyle;
    public static final int splitTrack = com.wellatro.ads.merge.R.attr.splitTrack;
    public static final int srcCompat = com.wellatro.ads.merge.R.attr.srcCompat;
    public static final int staggered = com.wellatro.ads.merge.R.attr.staggered;
    public static final int state_above_anchor = com.wellatro.ads.merge.R.attr.state_above_anchor;
    public static final int subMenuArrow = com.wellatro.ads.merge.R.attr.subMenuArrow;
    public static final int submitBackground = com.wellatro.ads.merge.R.attr.submitBackground;
    public static final int subtitle = com.wellatro.ads.merge.R.attr.subtitle;
    public static final int subtitleTextAppearance = com.wellatro.ads.merge.R.attr.subtitleTextAppearance;
    public static final int subtitleTextColor = com.wellatro.ads.merge.R.attr.subtitleTextColor;
    public static final int subtitleTextStyle = com.wellatro.ads.merge.R.attr.subtitleTextStyle;
    public static final int suggestionRowLayout = com.wellatro.ads.merge.R.attr.suggestionRowLayout;
    public static final int switchMinWidth = com.wellatro.ads.merge.R.attr.switchMinWidth;
    public static final int switchPadding = com.wellatro.ads.merge.R.attr.switchPadding;
    public static final int switchStyle = com.wellatro.ads.merge.R.attr.switchStyle;
    public static final int switchTextAppearance = com.wellatro.ads.merge.R.attr.switchTextAppearance;
    public static final int targetId = com.wellatro.ads.merge.R.attr.targetId;
    public static final int telltales_tailColor = com.wellatro.ads.merge.R.attr.telltales_tailColor;
    public static final int telltales_tailScale = com.wellatro.ads.merge.R.attr.telltales_tailScale;
    public static final int telltales_velocityMode = com.wellatro.ads.merge.R.attr.telltales_velocityMode;
    public static final int textAllCaps = com.wellatro.ads.merge.R.attr.textAllCaps;
    public static final int textAppearanceLargePopupMenu = com.wellatro.ads.merge.R.attr.textAppearanceLargePopupMenu;
    public static final int textAppearanceListItem = com.wellatro.ads.merge.R.attr.textAppearanceListItem;
    public static final int textAppearanceListItemSecondary = com.wellatro.ads.merge.R.attr.textAppearanceListItemSecondary;
    public static final int textAppearanceListItemSmall = com.wellatro.ads.merge.R.attr.textAppearanceListItemSmall;
    public static final int textAppearancePopupMenuHeader = com.wellatro.ads.merge.R.attr.textAppearancePopupMenuHeader;
    public static final int textAppearanceSearchResultSubtitle = com.wellatro.ads.merge.R.attr.textAppearanceSearchResultSubtitle;
    public static final int textAppearanceSearchResultTitle = com.wellatro.ads.merge.R.attr.textAppearanceSearchResultTitle;
    public static final int textAppearanceSmallPopupMenu = com.wellatro.ads.merge.R.attr.textAppearanceSmallPopupMenu;
    public static final int textColorAlertDialogListItem = com.wellatro.ads.merge.R.attr.textColorAlertDialogListItem;
    public static final int textColorSearchUrl = com.wellatro.ads.merge.R.attr.textColorSearchUrl;
    public static final int textLocale = com.wellatro.ads.merge.R.attr.textLocale;
    public static final int theme = com.wellatro.ads.merge.R.attr.theme;
    public static final int thickness = com.wellatro.ads.merge.R.attr.thickness;
    public static final int thumbTextPadding = com.wellatro.ads.merge.R.attr.thumbTextPadding;
    public static final int thumbTint = com.wellatro.ads.merge.R.attr.thumbTint;
    public static final int thumbTintMode = com.wellatro.ads.merge.R.attr.thumbTintMode;
    public static final int tickMark = com.wellatro.ads.merge.R.attr.tickMark;
    public static final int tickMarkTint = com.wellatro.ads.merge.R.attr.tickMarkTint;
    public static final int tickMarkTintMode = com.wellatro.ads.merge.R.attr.tickMarkTintMode;
    public static final int tint = com.wellatro.ads.merge.R.attr.tint;
    public static final int tintMode = com.wellatro.ads.merge.R.attr.tintMode;
    public static final int title = com.wellatro.ads.merge.R.attr.title;
    public static final int titleMargin = com.wellatro.ads.merge.R.attr.titleMargin;
    public static final int titleMarginBottom = com.wellatro.ads.merge.R.attr.titleMarginBottom;
    public static final int titleMarginEnd = com.wellatro.ads.merge.R.attr.titleMarginEnd;
    public static final int titleMarginStart = com.wellatro.ads.merge.R.attr.titleMarginStart;
    public static final int titleMarginTop = com.wellatro.ads.merge.R.attr.titleMarginTop;
    public static final int titleMargins = com.wellatro.ads.merge.R.attr.titleMargins;
    public static final int titleTextAppearance = com.wellatro.ads.merge.R.attr.titleTextAppearance;
    public static final int titleTextColor = com.wellatro.ads.merge.R.attr.titleTextColor;
    public static final int titleTextStyle = com.wellatro.ads.merge.R.attr.titleTextStyle;
    public static final int toolbarNavigationButtonStyle = com.wellatro.ads.merge.R.attr.toolbarNavigationButtonStyle;
    public static final int toolbarStyle = com.wellatro.ads.merge.R.attr.toolbarStyle;
    public static final int tooltipForegroundColor = com.wellatro.ads.merge.R.attr.tooltipForegroundColor;
    public static final int tooltipFrameBackground = com.wellatro.ads.merge.R.attr.tooltipFrameBackground;
    public static final int tooltipText = com.wellatro.ads.merge.R.attr.tooltipText;
    public static final int touchAnchorId = com.wellatro.ads.merge.R.attr.touchAnchorId;
    public static final int touchAnchorSide = com.wellatro.ads.merge.R.attr.touchAnchorSide;
    public static final int touchRegionId = com.wellatro.ads.merge.R.attr.touchRegionId;
    public static final int track = com.wellatro.ads.merge.R.attr.track;
    public static final int trackTint = com.wellatro.ads.merge.R.attr.trackTint;
    public static final int trackTintMode = com.wellatro.ads.merge.R.attr.trackTintMode;
    public static final int transitionDisable = com.wellatro.ads.merge.R.attr.transitionDisable;
    public static final int transitionEasing = com.wellatro.ads.merge.R.attr.transitionEasing;
    public static final int transitionFlags = com.wellatro.ads.merge.R.attr.transitionFlags;
    public static final int transitionPathRotate = com.wellatro.ads.merge.R.attr.transitionPathRotate;
    public static final int triggerId = com.wellatro.ads.merge.R.attr.triggerId;
    public static final int triggerReceiver = com.wellatro.ads.merge.R.attr.triggerReceiver;
    public static final int triggerSlack = com.wellatro.ads.merge.R.attr.triggerSlack;
    public static final int ttcIndex = com.wellatro.ads.merge.R.attr.ttcIndex;
    public static final int viewInflaterClass = com.wellatro.ads.merge.R.attr.viewInflaterClass;
    public static final int visibilityMode = com.wellatro.ads.merge.R.attr.visibilityMode;
    public static final int voiceIcon = com.wellatro.ads.merge.R.attr.voiceIcon;
    public static final int warmth = com.wellatro.ads.merge.R.attr.warmth;
    public static final int waveDecay = com.wellatro.ads.merge.R.attr.waveDecay;
    public static final int waveOffset = com.wellatro.ads.merge.R.attr.waveOffset;
    public static final int wavePeriod = com.wellatro.ads.merge.R.attr.wavePeriod;
    public static final int waveShape = com.wellatro.ads.merge.R.attr.waveShape;
    public static final int waveVariesBy = com.wellatro.ads.merge.R.attr.waveVariesBy;
    public static final int windowActionBar = com.wellatro.ads.merge.R.attr.windowActionBar;
    public static final int windowActionBarOverlay = com.wellatro.ads.merge.R.attr.windowActionBarOverlay;
    public static final int windowActionModeOverlay = com.wellatro.ads.merge.R.attr.windowActionModeOverlay;
    public static final int windowFixedHeightMajor = com.wellatro.ads.merge.R.attr.windowFixedHeightMajor;
    public static final int windowFixedHeightMinor = com.wellatro.ads.merge.R.attr.windowFixedHeightMinor;
    public static final int windowFixedWidthMajor = com.wellatro.ads.merge.R.attr.windowFixedWidthMajor;
    public static final int windowFixedWidthMinor = com.wellatro.ads.merge.R.attr.windowFixedWidthMinor;
    public static final int windowMinWidthMajor = com.wellatro.ads.merge.R.attr.windowMinWidthMajor;
    public static final int windowMinWidthMinor = com.wellatro.ads.merge.R.attr.windowMinWidthMinor;
    public static final int windowNoTitle = com.wellatro.ads.merge.R.attr.windowNoTitle;
    }
}
