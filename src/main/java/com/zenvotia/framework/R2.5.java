package com.zenvotia.framework;

/**
 * Holder for int constants grouped by resource kind, one nested class per kind. Every field is a
 * static final int set from a literal, so it is a compile-time constant: javac copies the number
 * into each class that reads it. After changing any value here, recompile every class that uses
 * it, or those classes keep the old number. Being constants, these fields can also serve as switch
 * case labels and annotation arguments, which plain static ints cannot.
 */
public final class R2 {
    /**
     * Attribute constants, in ascending name order, numbered from 23 to 332 with no gaps. That
     * makes 310 entries (332 - 23 + 1). Inserting a name in the middle while keeping the run
     * gapless would shift every later value by one. Any caller holding the old numbers would then
     * silently point at the neighbouring name.
     */
    public static final class attr {

        /**
         * The lowest value in any of the shown classes, so 0 is never used here. Code may
         * therefore treat 0 as "no entry" without clashing with a real constant.
         */
        public static final int actionBarDivider = 23;

        public static final int actionBarItemBackground = 24;

        public static final int actionBarPopupTheme = 25;

        public static final int actionBarSize = 26;

        public static final int actionBarSplitStyle = 27;

        public static final int actionBarStyle = 28;

        public static final int actionBarTabBarStyle = 29;

        public static final int actionBarTabStyle = 30;

        public static final int actionBarTabTextStyle = 31;

        public static final int actionBarTheme = 32;

        public static final int actionBarWidgetTheme = 33;

        public static final int actionButtonStyle = 34;

        public static final int actionDropDownStyle = 35;

        public static final int actionLayout = 36;

        public static final int actionMenuTextAppearance = 37;

        public static final int actionMenuTextColor = 38;

        public static final int actionModeBackground = 39;

        public static final int actionModeCloseButtonStyle = 40;

        public static final int actionModeCloseDrawable = 41;

        public static final int actionModeCopyDrawable = 42;

        public static final int actionModeCutDrawable = 43;

        public static final int actionModeFindDrawable = 44;

        public static final int actionModePasteDrawable = 45;

        public static final int actionModePopupWindowStyle = 46;

        public static final int actionModeSelectAllDrawable = 47;

        public static final int actionModeShareDrawable = 48;

        public static final int actionModeSplitBackground = 49;

        public static final int actionModeStyle = 50;

        public static final int actionModeWebSearchDrawable = 51;

        public static final int actionOverflowButtonStyle = 52;

        public static final int actionOverflowMenuStyle = 53;

        public static final int actionProviderClass = 54;

        public static final int actionViewClass = 55;

        public static final int activityChooserViewStyle = 56;

        public static final int ael_defaultChildIndex = 57;

        public static final int ael_defaultPosition = 58;

        public static final int ael_duration = 59;

        public static final int ael_expanded = 60;

        public static final int ael_interpolator = 61;

        public static final int ael_orientation = 62;

        public static final int alertDialogButtonGroupStyle = 63;

        public static final int alertDialogCenterButtons = 64;

        public static final int alertDialogStyle = 65;

        public static final int alertDialogTheme = 66;

        public static final int alignmentMode = 67;

        public static final int allowStacking = 68;

        public static final int alpha = 69;

        public static final int alphabeticModifiers = 70;

        public static final int apTabBackground = 71;

        public static final int apTabDividerColor = 72;

        public static final int apTabDividerPadding = 73;

        public static final int apTabDrawMode = 74;

        public static final int apTabIndicatorColor = 75;

        public static final int apTabIndicatorHeight = 76;

        public static final int apTabPaddingLeftRight = 77;

        public static final int apTabPaddingTopBottom = 78;

        public static final int apTabScrollOffset = 79;

        public static final int apTabShouldExpand = 80;

        public static final int apTabTextAllCaps = 81;

        public static final int apTabTextSelectColor = 82;

        public static final int apTabUnderlineColor = 83;

        public static final int apTabUnderlineHeight = 84;

        public static final int arrowHeadLength = 85;

        public static final int arrowShaftLength = 86;

        public static final int autoCompleteTextViewStyle = 87;

        public static final int autoSizeMaxTextSize = 88;

        public static final int autoSizeMinTextSize = 89;

        public static final int autoSizePresetSizes = 90;

        public static final int autoSizeStepGranularity = 91;

        public static final int autoSizeTextType = 92;

        public static final int background = 93;

        public static final int backgroundSplit = 94;

        public static final int backgroundStacked = 95;

        public static final int backgroundTint = 96;

        public static final int backgroundTintMode = 97;

        public static final int barLength = 98;

        public static final int barrierAllowsGoneWidgets = 99;

        public static final int barrierDirection = 100;

        public static final int behavior_autoHide = 101;

        public static final int behavior_fitToContents = 102;

        public static final int behavior_hideable = 103;

        public static final int behavior_overlapTop = 104;

        public static final int behavior_peekHeight = 105;

        public static final int behavior_skipCollapsed = 106;

        public static final int borderWidth = 107;

        public static final int borderlessButtonStyle = 108;

        public static final int bottomAppBarStyle = 109;

        public static final int bottomNavigationStyle = 110;

        public static final int bottomSheetDialogTheme = 111;

        public static final int bottomSheetStyle = 112;

        public static final int boxBackgroundColor = 113;

        public static final int boxBackgroundMode = 114;

        public static final int boxCollapsedPaddingTop = 115;

        public static final int boxCornerRadiusBottomEnd = 116;

        public static final int boxCornerRadiusBottomStart = 117;

        public static final int boxCornerRadiusTopEnd = 118;

        public static final int boxCornerRadiusTopStart = 119;

        public static final int boxStrokeColor = 120;

        public static final int boxStrokeWidth = 121;

        public static final int breadth = 122;

        public static final int buttonBarButtonStyle = 123;

        public static final int buttonBarNegativeButtonStyle = 124;

        public static final int buttonBarNeutralButtonStyle = 125;

        public static final int buttonBarPositiveButtonStyle = 126;

        public static final int buttonBarStyle = 127;

        public static final int buttonGravity = 128;

        public static final int buttonIconDimen = 129;

        public static final int buttonPanelSideLayout = 130;

        public static final int buttonStyle = 131;

        public static final int buttonStyleSmall = 132;

        public static final int buttonTint = 133;

        public static final int buttonTintMode = 134;

        public static final int cardBackgroundColor = 135;

        public static final int cardCornerRadius = 136;

        public static final int cardElevation = 137;

        public static final int cardMaxElevation = 138;

        public static final int cardPreventCornerOverlap = 139;

        public static final int cardUseCompatPadding = 140;

        public static final int cardViewStyle = 141;

        public static final int chainUseRtl = 142;

        public static final int checkboxStyle = 143;

        public static final int checkedChip = 144;

        public static final int checkedIcon = 145;

        public static final int checkedIconEnabled = 146;

        public static final int checkedIconVisible = 147;

        public static final int checkedTextViewStyle = 148;

        public static final int chipBackgroundColor = 149;

        public static final int chipCornerRadius = 150;

        public static final int chipEndPadding = 151;

        public static final int chipGroupStyle = 152;

        public static final int chipIcon = 153;

        public static final int chipIconEnabled = 154;

        public static final int chipIconSize = 155;

        public static final int chipIconTint = 156;

        public static final int chipIconVisible = 157;

        public static final int chipMinHeight = 158;

        public static final int chipSpacing = 159;

        public static final int chipSpacingHorizontal = 160;

        public static final int chipSpacingVertical = 161;

        public static final int chipStandaloneStyle = 162;

        public static final int chipStartPadding = 163;

        public static final int chipStrokeColor = 164;

        public static final int chipStrokeWidth = 165;

        public static final int chipStyle = 166;

        public static final int civ_border_color = 167;

        public static final int civ_border_overlay = 168;

        public static final int civ_border_width = 169;

        public static final int civ_circle_background_color = 170;

        public static final int civ_fill_color = 171;

        public static final int closeIcon = 172;

        public static final int closeIconEnabled = 173;

        public static final int closeIconEndPadding = 174;

        public static final int closeIconSize = 175;

        public static final int closeIconStartPadding = 176;

        public static final int closeIconTint = 177;

        public static final int closeIconVisible = 178;

        public static final int closeItemLayout = 179;

        public static final int collapseContentDescription = 180;

        public static final int collapseIcon = 181;

        public static final int collapsedTitleGravity = 182;

        public static final int collapsedTitleTextAppearance = 183;

        public static final int color = 184;

        public static final int colorAccent = 185;

        public static final int colorBackgroundFloating = 186;

        public static final int colorButtonNormal = 187;

        public static final int colorControlActivated = 188;

        public static final int colorControlHighlight = 189;

        public static final int colorControlNormal = 190;

        public static final int colorError = 191;

        public static final int colorPrimary = 192;

        public static final int colorPrimaryDark = 193;

        public static final int colorSecondary = 194;

        public static final int colorSwitchThumbNormal = 195;

        public static final int columnCount = 196;

        public static final int columnOrderPreserved = 197;

        public static final int column_spacing = 198;

        public static final int commitIcon = 199;

        public static final int constraintSet = 200;

        public static final int constraint_referenced_ids = 201;

        public static final int content = 202;

        public static final int contentDescription = 203;

        public static final int contentInsetEnd = 204;

        public static final int contentInsetEndWithActions = 205;

        public static final int contentInsetLeft = 206;

        public static final int contentInsetRight = 207;

        public static final int contentInsetStart = 208;

        public static final int contentInsetStartWithNavigation = 209;

        public static final int contentPadding = 210;

        public static final int contentPaddingBottom = 211;

        public static final int contentPaddingLeft = 212;

        public static final int contentPaddingRight = 213;

        public static final int contentPaddingTop = 214;

        public static final int contentScrim = 215;

        public static final int controlBackground = 216;

        public static final int coordinatorLayoutStyle = 217;

        public static final int cornerRadius = 218;

        public static final int counterEnabled = 219;

        public static final int counterMaxLength = 220;

        public static final int counterOverflowTextAppearance = 221;

        public static final int counterTextAppearance = 222;

        public static final int customNavigationLayout = 223;

        public static final int defaultQueryHint = 224;

        public static final int dialogCornerRadius = 225;

        public static final int dialogPreferredPadding = 226;

        public static final int dialogTheme = 227;

        public static final int displayOptions = 228;

        public static final int divider = 229;

        public static final int dividerHorizontal = 230;

        public static final int dividerPadding = 231;

        public static final int dividerVertical = 232;

        public static final int drawableSize = 233;

        public static final int drawerArrowStyle = 234;

        public static final int dropDownListViewStyle = 235;

        public static final int dropdownListPreferredItemHeight = 236;

        public static final int editTextBackground = 237;

        public static final int editTextColor = 238;

        public static final int editTextStyle = 239;

        public static final int eet_allow_break = 240;

        public static final int eet_filter_emoji = 241;

        public static final int elevation = 242;

        public static final int emptyVisibility = 243;

        public static final int enforceMaterialTheme = 244;

        public static final int enforceTextAppearance = 245;

        public static final int errorEnabled = 246;

        public static final int errorTextAppearance = 247;

        public static final int expandActivityOverflowButtonDrawable = 248;

        public static final int expanded = 249;

        public static final int expandedTitleGravity = 250;

        public static final int expandedTitleMargin = 251;

        public static final int expandedTitleMarginBottom = 252;

        public static final int expandedTitleMarginEnd = 253;

        public static final int expandedTitleMarginStart = 254;

        public static final int expandedTitleMarginTop = 255;

        public static final int expandedTitleTextAppearance = 256;

        public static final int fabAlignmentMode = 257;

        public static final int fabCradleMargin = 258;

        public static final int fabCradleRoundedCornerRadius = 259;

        public static final int fabCradleVerticalOffset = 260;

        public static final int fabCustomSize = 261;

        public static final int fabSize = 262;

        public static final int fastScrollEnabled = 263;

        public static final int fastScrollHorizontalThumbDrawable = 264;

        public static final int fastScrollHorizontalTrackDrawable = 265;

        public static final int fastScrollVerticalThumbDrawable = 266;

        public static final int fastScrollVerticalTrackDrawable = 267;

        public static final int firstBaselineToTopHeight = 268;

        public static final int floatingActionButtonStyle = 269;

        public static final int font = 270;

        public static final int fontFamily = 271;

        public static final int fontProviderAuthority = 272;

        public static final int fontProviderCerts = 273;

        public static final int fontProviderFetchStrategy = 274;

        public static final int fontProviderFetchTimeout = 275;

        public static final int fontProviderPackage = 276;

        public static final int fontProviderQuery = 277;

        public static final int fontStyle = 278;

        public static final int fontVariationSettings = 279;

        public static final int fontWeight = 280;

        public static final int foregroundInsidePadding = 281;

        public static final int gapBetweenBars = 282;

        public static final int goIcon = 283;

        public static final int headerLayout = 284;

        public static final int height = 285;

        public static final int helperText = 286;

        public static final int helperTextEnabled = 287;

        public static final int helperTextTextAppearance = 288;

        public static final int hideMotionSpec = 289;

        public static final int hideOnContentScroll = 290;

        public static final int hideOnScroll = 291;

        public static final int hintAnimationEnabled = 292;

        public static final int hintEnabled = 293;

        public static final int hintTextAppearance = 294;

        public static final int homeAsUpIndicator = 295;

        public static final int homeLayout = 296;

        public static final int hoveredFocusedTranslationZ = 297;

        public static final int icon = 298;

        public static final int iconEndPadding = 299;

        public static final int iconGravity = 300;

        public static final int iconPadding = 301;

        public static final int iconSize = 302;

        public static final int iconStartPadding = 303;

        public static final int iconTint = 304;

        public static final int iconTintMode = 305;

        public static final int iconifiedByDefault = 306;

        public static final int imageButtonStyle = 307;

        public static final int indeterminateProgressStyle = 308;

        public static final int initialActivityCount = 309;

        public static final int insetForeground = 310;

        public static final int isLightTheme = 311;

        public static final int itemBackground = 312;

        public static final int itemHorizontalPadding = 313;

        public static final int itemHorizontalTranslationEnabled = 314;

        public static final int itemIconPadding = 315;

        public static final int itemIconSize = 316;

        public static final int itemIconTint = 317;

        public static final int itemPadding = 318;

        public static final int itemSpacing = 319;

        public static final int itemTextAppearance = 320;

        public static final int itemTextAppearanceActive = 321;

        public static final int itemTextAppearanceInactive = 322;

        public static final int itemTextColor = 323;

        public static final int keylines = 324;

        public static final int labelVisibilityMode = 325;

        public static final int lastBaselineToBottomHeight = 326;

        public static final int layout = 327;

        public static final int layoutManager = 328;

        public static final int layout_anchor = 329;

        public static final int layout_anchorGravity = 330;

        public static final int layout_behavior = 331;

        /**
         * Highest attr value; the next shown block starts at 706, so nothing between 333 and 705
         * is taken by these classes.
         */
        public static final int layout_collapseMode = 332;
    }

    /**
     * Colour constants, numbered from 715 to 853 in name order, 139 entries in all (853 - 715 +
     * 1). The range sits just above bool's 706 to 714, so no colour value equals an attr or bool
     * value. A single switch can mix constants from all three kinds without duplicate case labels.
     * Keep any new value out of the other blocks' ranges, or such a switch stops compiling.
     */
    public static final class color {

        /**
         * Each colour name maps to one number; two names never share a value here. Lookups keyed
         * by these ints stay one-to-one.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 715;

        public static final int abc_background_cache_hint_selector_material_light = 716;

        public static final int abc_btn_colored_borderless_text_material = 717;

        public static final int abc_btn_colored_text_material = 718;

        public static final int abc_color_highlight_material = 719;

        public static final int abc_hint_foreground_material_dark = 720;

        public static final int abc_hint_foreground_material_light = 721;

        public static final int abc_input_method_navigation_guard = 722;

        public static final int abc_primary_text_disable_only_material_dark = 723;

        public static final int abc_primary_text_disable_only_material_light = 724;

        public static final int abc_primary_text_material_dark = 725;

        public static final int abc_primary_text_material_light = 726;

        public static final int abc_search_url_text = 727;

        public static final int abc_search_url_text_normal = 728;

        public static final int abc_search_url_text_pressed = 729;

        public static final int abc_search_url_text_selected = 730;

        public static final int abc_secondary_text_material_dark = 731;

        public static final int abc_secondary_text_material_light = 732;

        public static final int abc_tint_btn_checkable = 733;

        public static final int abc_tint_default = 734;

        public static final int abc_tint_edittext = 735;

        public static final int abc_tint_seek_thumb = 736;

        public static final int abc_tint_spinner = 737;

        public static final int abc_tint_switch_track = 738;

        public static final int accent_material_dark = 739;

        public static final int accent_material_light = 740;

        public static final int background_floating_material_dark = 741;

        public static final int background_floating_material_light = 742;

        public static final int background_material_dark = 743;

        public static final int background_material_light = 744;

        public static final int base_default_load_more_text_color = 745;

        public static final int base_ext_tv_pressed = 746;

        public static final int base_psts_background_tab_pressed = 747;

        public static final int base_psts_red = 748;

        public static final int base_shimmer_color = 749;

        public static final int base_skeleton_bg = 750;

        public static final int base_white_color = 751;

        public static final int bright_foreground_disabled_material_dark = 752;

        public static final int bright_foreground_disabled_material_light = 753;

        public static final int bright_foreground_inverse_material_dark = 754;

        public static final int bright_foreground_inverse_material_light = 755;

        public static final int bright_foreground_material_dark = 756;

        public static final int bright_foreground_material_light = 757;

        public static final int button_material_dark = 758;

        public static final int button_material_light = 759;

        public static final int cardview_dark_background = 760;

        public static final int cardview_light_background = 761;

        public static final int cardview_shadow_end_color = 762;

        public static final int cardview_shadow_start_color = 763;

        /**
         * Name kept as it stands; its number follows the same name-order sequence as its
         * neighbours.
         */
        public static final int color_80000000 = 764;

        public static final int design_bottom_navigation_shadow_color = 765;

        public static final int design_default_color_primary = 766;

        public static final int design_default_color_primary_dark = 767;

        public static final int design_error = 768;

        public static final int design_fab_shadow_end_color = 769;

        public static final int design_fab_shadow_mid_color = 770;

        public static final int design_fab_shadow_start_color = 771;

        public static final int design_fab_stroke_end_inner_color = 772;

        public static final int design_fab_stroke_end_outer_color = 773;

        public static final int design_fab_stroke_top_inner_color = 774;

        public static final int design_fab_stroke_top_outer_color = 775;

        public static final int design_snackbar_background_color = 776;

        public static final int design_tint_password_toggle = 777;

        public static final int dim_foreground_disabled_material_dark = 778;

        public static final int dim_foreground_disabled_material_light = 779;

        public static final int dim_foreground_material_dark = 780;

        public static final int dim_foreground_material_light = 781;

        public static final int error_color_material = 782;

        public static final int error_color_material_dark = 783;

        public static final int error_color_material_light = 784;

        public static final int foreground_material_dark = 785;

        public static final int foreground_material_light = 786;

        public static final int highlighted_text_material_dark = 787;

        public static final int highlighted_text_material_light = 788;

        public static final int hint_foreground_material_dark = 789;

        public static final int hint_foreground_material_light = 790;

        public static final int material_blue_grey_800 = 791;

        public static final int material_blue_grey_900 = 792;

        public static final int material_blue_grey_950 = 793;

        public static final int material_deep_teal_200 = 794;

        public static final int material_deep_teal_500 = 795;

        public static final int material_grey_100 = 796;

        public static final int material_grey_300 = 797;

        public static final int material_grey_50 = 798;

        public static final int material_grey_600 = 799;

        public static final int material_grey_800 = 800;

        public static final int material_grey_850 = 801;

        public static final int material_grey_900 = 802;

        public static final int mtrl_bottom_nav_colored_item_tint = 803;

        public static final int mtrl_bottom_nav_item_tint = 804;

        public static final int mtrl_btn_bg_color_disabled = 805;

        public static final int mtrl_btn_bg_color_selector = 806;

        public static final int mtrl_btn_ripple_color = 807;

        public static final int mtrl_btn_stroke_color_selector = 808;

        public static final int mtrl_btn_text_btn_ripple_color = 809;

        public static final int mtrl_btn_text_color_disabled = 810;

        public static final int mtrl_btn_text_color_selector = 811;

        public static final int mtrl_btn_transparent_bg_color = 812;

        public static final int mtrl_chip_background_color = 813;

        public static final int mtrl_chip_close_icon_tint = 814;

        public static final int mtrl_chip_ripple_color = 815;

        public static final int mtrl_chip_text_color = 816;

        public static final int mtrl_fab_ripple_color = 817;

        public static final int mtrl_scrim_color = 818;

        public static final int mtrl_tabs_colored_ripple_color = 819;

        public static final int mtrl_tabs_icon_color_selector = 820;

        public static final int mtrl_tabs_icon_color_selector_colored = 821;

        public static final int mtrl_tabs_legacy_text_color_selector = 822;

        public static final int mtrl_tabs_ripple_color = 823;

        public static final int mtrl_text_btn_text_color_selector = 824;

        public static final int mtrl_textinput_default_box_stroke_color = 825;

        public static final int mtrl_textinput_disabled_color = 826;

        public static final int mtrl_textinput_filled_box_default_background_color = 827;

        public static final int mtrl_textinput_hovered_box_stroke_color = 828;

        public static final int notification_action_color_filter = 829;

        public static final int notification_icon_bg_color = 830;

        public static final int notification_material_background_media_default_color = 831;

        public static final int primary_dark_material_dark = 832;

        public static final int primary_dark_material_light = 833;

        public static final int primary_material_dark = 834;

        public static final int primary_material_light = 835;

        public static final int primary_text_default_material_dark = 836;

        public static final int primary_text_default_material_light = 837;

        public static final int primary_text_disabled_material_dark = 838;

        public static final int primary_text_disabled_material_light = 839;

        public static final int ripple_material_dark = 840;

        public static final int ripple_material_light = 841;

        public static final int secondary_text_default_material_dark = 842;

        public static final int secondary_text_default_material_light = 843;

        public static final int secondary_text_disabled_material_dark = 844;

        public static final int secondary_text_disabled_material_light = 845;

        public static final int switch_thumb_disabled_material_dark = 846;

        public static final int switch_thumb_disabled_material_light = 847;

        public static final int switch_thumb_material_dark = 848;

        public static final int switch_thumb_material_light = 849;

        public static final int switch_thumb_normal_material_dark = 850;

        public static final int switch_thumb_normal_material_light = 851;

        public static final int tooltip_background_dark = 852;

        /**
         * Last colour entry and the highest value across the shown classes (853).
         */
        public static final int tooltip_background_light = 853;
    }

    /**
     * Boolean constants, numbered 706 to 714, nine entries. They are declared after color but take
     * lower numbers. Values follow name order within a block, not where the block appears in the
     * file.
     */
    public static final class bool {

        /**
         * Starts right after the attr range leaves off at 332. The numbers are independent of
         * position in the file, so moving this class leaves every value unchanged.
         */
        public static final int abc_action_bar_embed_tabs = 706;

        public static final int abc_action_bar_embed_tabs_pre_jb = 707;

        public static final int abc_action_bar_expanded_action_views_exclusive = 708;

        public static final int abc_allow_stacked_button_bar = 709;

        public static final int abc_config_actionMenuItemAllCaps = 710;

        public static final int abc_config_allowActionMenuItemTextWithIcon = 711;

        public static final int abc_config_closeDialogWhenTouchOutside = 712;

        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 713;

        /**
         * Ends at 714, one below the first colour value (715), so the bool and colour ranges touch
         * but never overlap.
         */
        public static final int mtrl_btn_textappearance_all_caps = 714;
    }
}
