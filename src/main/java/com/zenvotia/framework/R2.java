package com.zenvotia.framework;

/**
 * Holds only int constants, grouped in the nested class below. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it. Changing a number here does
 * not reach callers that are already compiled until they are rebuilt as well.
 */
public final class R2 {
  
  /**
   * Because the fields are constant variables, they can serve as annotation element values and as
   * switch case labels. All 321 values in this class are distinct and together run without a gap
   * from 2213 to 2533. A repeated number would break any switch that lists both fields, since Java
   * rejects duplicate case labels. Each name is a group, an underscore and an attribute. A group
   * may itself contain an underscore, as AppBarLayout_Layout does, so split a name on the known
   * group, not on its first underscore.
   */
  public static final class styleable {
    /**
     * This line sits above the ActionBar_ fields, but its value, 2242, follows theirs (2213 to
     * 2241). Numbers go by group name, then by attribute name. A group whose name is a prefix of
     * another is numbered first, so ActionBar comes before ActionBarLayout. The order of the lines
     * here is therefore not the order of the numbers.
     */
    public static final int ActionBarLayout_android_layout_gravity = 2242;
    
    /**
     * Lowest value in the class. Every other field is numbered above it.
     */
    public static final int ActionBar_background = 2213;
    
    public static final int ActionBar_backgroundSplit = 2214;
    
    public static final int ActionBar_backgroundStacked = 2215;
    
    public static final int ActionBar_contentInsetEnd = 2216;
    
    public static final int ActionBar_contentInsetEndWithActions = 2217;
    
    public static final int ActionBar_contentInsetLeft = 2218;
    
    public static final int ActionBar_contentInsetRight = 2219;
    
    public static final int ActionBar_contentInsetStart = 2220;
    
    public static final int ActionBar_contentInsetStartWithNavigation = 2221;
    
    public static final int ActionBar_customNavigationLayout = 2222;
    
    public static final int ActionBar_displayOptions = 2223;
    
    public static final int ActionBar_divider = 2224;
    
    public static final int ActionBar_elevation = 2225;
    
    public static final int ActionBar_height = 2226;
    
    public static final int ActionBar_hideOnContentScroll = 2227;
    
    public static final int ActionBar_homeAsUpIndicator = 2228;
    
    public static final int ActionBar_homeLayout = 2229;
    
    public static final int ActionBar_icon = 2230;
    
    public static final int ActionBar_indeterminateProgressStyle = 2231;
    
    public static final int ActionBar_itemPadding = 2232;
    
    public static final int ActionBar_logo = 2233;
    
    public static final int ActionBar_navigationMode = 2234;
    
    public static final int ActionBar_popupTheme = 2235;
    
    public static final int ActionBar_progressBarPadding = 2236;
    
    public static final int ActionBar_progressBarStyle = 2237;
    
    public static final int ActionBar_subtitle = 2238;
    
    public static final int ActionBar_subtitleTextStyle = 2239;
    
    public static final int ActionBar_title = 2240;
    
    public static final int ActionBar_titleTextStyle = 2241;
    
    public static final int ActionMenuItemView_android_minWidth = 2243;
    
    public static final int ActionMode_background = 2244;
    
    public static final int ActionMode_backgroundSplit = 2245;
    
    public static final int ActionMode_closeItemLayout = 2246;
    
    public static final int ActionMode_height = 2247;
    
    public static final int ActionMode_subtitleTextStyle = 2248;
    
    public static final int ActionMode_titleTextStyle = 2249;
    
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 2250;
    
    public static final int ActivityChooserView_initialActivityCount = 2251;
    
    public static final int AdvancedPagerSlidingTabStrip_apTabBackground = 2252;
    
    public static final int AdvancedPagerSlidingTabStrip_apTabDividerColor = 2253;
    
    public static final int AdvancedPagerSlidingTabStrip_apTabDividerPadding = 2254;
    
    public static final int AdvancedPagerSlidingTabStrip_apTabDrawMode = 2255;
    
    public static final int AdvancedPagerSlidingTabStrip_apTabIndicatorColor = 2256;
    
    public static final int AdvancedPagerSlidingTabStrip_apTabIndicatorHeight = 2257;
    
    public static final int AdvancedPagerSlidingTabStrip_apTabPaddingLeftRight = 2258;
    
    public static final int AdvancedPagerSlidingTabStrip_apTabPaddingTopBottom = 2259;
    
    public static final int AdvancedPagerSlidingTabStrip_apTabScrollOffset = 2260;
    
    public static final int AdvancedPagerSlidingTabStrip_apTabShouldExpand = 2261;
    
    public static final int AdvancedPagerSlidingTabStrip_apTabTextAllCaps = 2262;
    
    public static final int AdvancedPagerSlidingTabStrip_apTabTextSelectColor = 2263;
    
    public static final int AdvancedPagerSlidingTabStrip_apTabUnderlineColor = 2264;
    
    public static final int AdvancedPagerSlidingTabStrip_apTabUnderlineHeight = 2265;
    
    public static final int AlertDialog_android_layout = 2266;
    
    public static final int AlertDialog_buttonIconDimen = 2267;
    
    public static final int AlertDialog_buttonPanelSideLayout = 2268;
    
    public static final int AlertDialog_listItemLayout = 2269;
    
    public static final int AlertDialog_listLayout = 2270;
    
    public static final int AlertDialog_multiChoiceItemLayout = 2271;
    
    public static final int AlertDialog_showTitle = 2272;
    
    public static final int AlertDialog_singleChoiceItemLayout = 2273;
    
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 2274;
    
    public static final int AnimatedStateListDrawableCompat_android_dither = 2275;
    
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 2276;
    
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 2277;
    
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 2278;
    
    public static final int AnimatedStateListDrawableCompat_android_visible = 2279;
    
    public static final int AnimatedStateListDrawableItem_android_drawable = 2280;
    
    public static final int AnimatedStateListDrawableItem_android_id = 2281;
    
    public static final int AnimatedStateListDrawableTransition_android_drawable = 2282;
    
    public static final int AnimatedStateListDrawableTransition_android_fromId = 2283;
    
    public static final int AnimatedStateListDrawableTransition_android_reversible = 2284;
    
    public static final int AnimatedStateListDrawableTransition_android_toId = 2285;
    
    /**
     * The same split applies here. AppBarLayoutStates_ (2292 to 2295) and AppBarLayout_Layout_
     * (2296 to 2297) are listed above the plain AppBarLayout_ fields, yet they are numbered after
     * them (2286 to 2291). Read neighbouring lines for their values, not their positions, before
     * picking a number.
     */
    public static final int AppBarLayoutStates_state_collapsed = 2292;
    
    public static final int AppBarLayoutStates_state_collapsible = 2293;
    
    public static final int AppBarLayoutStates_state_liftable = 2294;
    
    public static final int AppBarLayoutStates_state_lifted = 2295;
    
    public static final int AppBarLayout_Layout_layout_scrollFlags = 2296;
    
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 2297;
    
    /**
     * Attributes prefixed android_ are numbered in name order among the group's own attributes,
     * not set apart. Here android_background (2286) precedes elevation (2289).
     */
    public static final int AppBarLayout_android_background = 2286;
    
    public static final int AppBarLayout_android_keyboardNavigationCluster = 2287;
    
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 2288;
    
    /**
     * The same attribute name gets a separate number in each group. Elevation is 2225 under
     * ActionBar, 2289 here and 2454 under BottomNavigationView. So a value fixes both the group
     * and the attribute, and one group's number cannot stand in for another's.
     */
    public static final int AppBarLayout_elevation = 2289;
    
    public static final int AppBarLayout_expanded = 2290;
    
    public static final int AppBarLayout_liftOnScroll = 2291;
    
    public static final int AppCompatImageView_android_src = 2298;
    
    public static final int AppCompatImageView_srcCompat = 2299;
    
    public static final int AppCompatImageView_tint = 2300;
    
    public static final int AppCompatImageView_tintMode = 2301;
    
    public static final int AppCompatSeekBar_android_thumb = 2302;
    
    public static final int AppCompatSeekBar_tickMark = 2303;
    
    public static final int AppCompatSeekBar_tickMarkTint = 2304;
    
    public static final int AppCompatSeekBar_tickMarkTintMode = 2305;
    
    public static final int AppCompatTextHelper_android_drawableBottom = 2306;
    
    public static final int AppCompatTextHelper_android_drawableEnd = 2307;
    
    public static final int AppCompatTextHelper_android_drawableLeft = 2308;
    
    public static final int AppCompatTextHelper_android_drawableRight = 2309;
    
    public static final int AppCompatTextHelper_android_drawableStart = 2310;
    
    public static final int AppCompatTextHelper_android_drawableTop = 2311;
    
    public static final int AppCompatTextHelper_android_textAppearance = 2312;
    
    public static final int AppCompatTextView_android_textAppearance = 2313;
    
    public static final int AppCompatTextView_autoSizeMaxTextSize = 2314;
    
    public static final int AppCompatTextView_autoSizeMinTextSize = 2315;
    
    public static final int AppCompatTextView_autoSizePresetSizes = 2316;
    
    public static final int AppCompatTextView_autoSizeStepGranularity = 2317;
    
    public static final int AppCompatTextView_autoSizeTextType = 2318;
    
    public static final int AppCompatTextView_firstBaselineToTopHeight = 2319;
    
    public static final int AppCompatTextView_fontFamily = 2320;
    
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 2321;
    
    public static final int AppCompatTextView_lineHeight = 2322;
    
    public static final int AppCompatTextView_textAllCaps = 2323;
    
    public static final int AppCompatTheme_actionBarDivider = 2324;
    
    public static final int AppCompatTheme_actionBarItemBackground = 2325;
    
    public static final int AppCompatTheme_actionBarPopupTheme = 2326;
    
    public static final int AppCompatTheme_actionBarSize = 2327;
    
    public static final int AppCompatTheme_actionBarSplitStyle = 2328;
    
    public static final int AppCompatTheme_actionBarStyle = 2329;
    
    public static final int AppCompatTheme_actionBarTabBarStyle = 2330;
    
    public static final int AppCompatTheme_actionBarTabStyle = 2331;
    
    public static final int AppCompatTheme_actionBarTabTextStyle = 2332;
    
    public static final int AppCompatTheme_actionBarTheme = 2333;
    
    public static final int AppCompatTheme_actionBarWidgetTheme = 2334;
    
    public static final int AppCompatTheme_actionButtonStyle = 2335;
    
    public static final int AppCompatTheme_actionDropDownStyle = 2336;
    
    public static final int AppCompatTheme_actionMenuTextAppearance = 2337;
    
    public static final int AppCompatTheme_actionMenuTextColor = 2338;
    
    public static final int AppCompatTheme_actionModeBackground = 2339;
    
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 2340;
    
    public static final int AppCompatTheme_actionModeCloseDrawable = 2341;
    
    public static final int AppCompatTheme_actionModeCopyDrawable = 2342;
    
    public static final int AppCompatTheme_actionModeCutDrawable = 2343;
    
    public static final int AppCompatTheme_actionModeFindDrawable = 2344;
    
    public static final int AppCompatTheme_actionModePasteDrawable = 2345;
    
    public static final int AppCompatTheme_actionModePopupWindowStyle = 2346;
    
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 2347;
    
    public static final int AppCompatTheme_actionModeShareDrawable = 2348;
    
    public static final int AppCompatTheme_actionModeSplitBackground = 2349;
    
    public static final int AppCompatTheme_actionModeStyle = 2350;
    
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 2351;
    
    public static final int AppCompatTheme_actionOverflowButtonStyle = 2352;
    
    public static final int AppCompatTheme_actionOverflowMenuStyle = 2353;
    
    public static final int AppCompatTheme_activityChooserViewStyle = 2354;
    
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 2355;
    
    public static final int AppCompatTheme_alertDialogCenterButtons = 2356;
    
    public static final int AppCompatTheme_alertDialogStyle = 2357;
    
    public static final int AppCompatTheme_alertDialogTheme = 2358;
    
    /**
     * This fits the name order inside the group: 2359 falls between alertDialogTheme (2358) and
     * autoCompleteTextViewStyle (2361).
     */
    public static final int AppCompatTheme_android_windowAnimationStyle = 2359;
    
    public static final int AppCompatTheme_android_windowIsFloating = 2360;
    
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 2361;
    
    public static final int AppCompatTheme_borderlessButtonStyle = 2362;
    
    public static final int AppCompatTheme_buttonBarButtonStyle = 2363;
    
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 2364;
    
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 2365;
    
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 2366;
    
    public static final int AppCompatTheme_buttonBarStyle = 2367;
    
    public static final int AppCompatTheme_buttonStyle = 2368;
    
    public static final int AppCompatTheme_buttonStyleSmall = 2369;
    
    public static final int AppCompatTheme_checkboxStyle = 2370;
    
    public static final int AppCompatTheme_checkedTextViewStyle = 2371;
    
    public static final int AppCompatTheme_colorAccent = 2372;
    
    public static final int AppCompatTheme_colorBackgroundFloating = 2373;
    
    public static final int AppCompatTheme_colorButtonNormal = 2374;
    
    public static final int AppCompatTheme_colorControlActivated = 2375;
    
    public static final int AppCompatTheme_colorControlHighlight = 2376;
    
    public static final int AppCompatTheme_colorControlNormal = 2377;
    
    public static final int AppCompatTheme_colorError = 2378;
    
    public static final int AppCompatTheme_colorPrimary = 2379;
    
    public static final int AppCompatTheme_colorPrimaryDark = 2380;
    
    public static final int AppCompatTheme_colorSwitchThumbNormal = 2381;
    
    public static final int AppCompatTheme_controlBackground = 2382;
    
    public static final int AppCompatTheme_dialogCornerRadius = 2383;
    
    public static final int AppCompatTheme_dialogPreferredPadding = 2384;
    
    public static final int AppCompatTheme_dialogTheme = 2385;
    
    public static final int AppCompatTheme_dividerHorizontal = 2386;
    
    public static final int AppCompatTheme_dividerVertical = 2387;
    
    public static final int AppCompatTheme_dropDownListViewStyle = 2388;
    
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 2389;
    
    public static final int AppCompatTheme_editTextBackground = 2390;
    
    public static final int AppCompatTheme_editTextColor = 2391;
    
    public static final int AppCompatTheme_editTextStyle = 2392;
    
    public static final int AppCompatTheme_homeAsUpIndicator = 2393;
    
    public static final int AppCompatTheme_imageButtonStyle = 2394;
    
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 2395;
    
    public static final int AppCompatTheme_listDividerAlertDialog = 2396;
    
    public static final int AppCompatTheme_listMenuViewStyle = 2397;
    
    public static final int AppCompatTheme_listPopupWindowStyle = 2398;
    
    public static final int AppCompatTheme_listPreferredItemHeight = 2399;
    
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 2400;
    
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 2401;
    
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 2402;
    
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 2403;
    
    public static final int AppCompatTheme_panelBackground = 2404;
    
    public static final int AppCompatTheme_panelMenuListTheme = 2405;
    
    public static final int AppCompatTheme_panelMenuListWidth = 2406;
    
    public static final int AppCompatTheme_popupMenuStyle = 2407;
    
    public static final int AppCompatTheme_popupWindowStyle = 2408;
    
    public static final int AppCompatTheme_radioButtonStyle = 2409;
    
    public static final int AppCompatTheme_ratingBarStyle = 2410;
    
    public static final int AppCompatTheme_ratingBarStyleIndicator = 2411;
    
    public static final int AppCompatTheme_ratingBarStyleSmall = 2412;
    
    public static final int AppCompatTheme_searchViewStyle = 2413;
    
    public static final int AppCompatTheme_seekBarStyle = 2414;
    
    public static final int AppCompatTheme_selectableItemBackground = 2415;
    
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 2416;
    
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 2417;
    
    public static final int AppCompatTheme_spinnerStyle = 2418;
    
    public static final int AppCompatTheme_switchStyle = 2419;
    
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 2420;
    
    public static final int AppCompatTheme_textAppearanceListItem = 2421;
    
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 2422;
    
    public static final int AppCompatTheme_textAppearanceListItemSmall = 2423;
    
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 2424;
    
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 2425;
    
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 2426;
    
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 2427;
    
    public static final int AppCompatTheme_textColorAlertDialogListItem = 2428;
    
    public static final int AppCompatTheme_textColorSearchUrl = 2429;
    
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 2430;
    
    public static final int AppCompatTheme_toolbarStyle = 2431;
    
    public static final int AppCompatTheme_tooltipForegroundColor = 2432;
    
    public static final int AppCompatTheme_tooltipFrameBackground = 2433;
    
    public static final int AppCompatTheme_viewInflaterClass = 2434;
    
    public static final int AppCompatTheme_windowActionBar = 2435;
    
    public static final int AppCompatTheme_windowActionBarOverlay = 2436;
    
    public static final int AppCompatTheme_windowActionModeOverlay = 2437;
    
    public static final int AppCompatTheme_windowFixedHeightMajor = 2438;
    
    public static final int AppCompatTheme_windowFixedHeightMinor = 2439;
    
    public static final int AppCompatTheme_windowFixedWidthMajor = 2440;
    
    public static final int AppCompatTheme_windowFixedWidthMinor = 2441;
    
    public static final int AppCompatTheme_windowMinWidthMajor = 2442;
    
    public static final int AppCompatTheme_windowMinWidthMinor = 2443;
    
    public static final int AppCompatTheme_windowNoTitle = 2444;
    
    public static final int AutofitTextView_minTextSize = 2445;
    
    public static final int AutofitTextView_precision = 2446;
    
    public static final int AutofitTextView_sizeToFit = 2447;
    
    public static final int BottomAppBar_backgroundTint = 2448;
    
    public static final int BottomAppBar_fabAlignmentMode = 2449;
    
    public static final int BottomAppBar_fabCradleMargin = 2450;
    
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 2451;
    
    public static final int BottomAppBar_fabCradleVerticalOffset = 2452;
    
    public static final int BottomAppBar_hideOnScroll = 2453;
    
    public static final int BottomNavigationView_elevation = 2454;
    
    public static final int BottomNavigationView_itemBackground = 2455;
    
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 2456;
    
    public static final int BottomNavigationView_itemIconSize = 2457;
    
    public static final int BottomNavigationView_itemIconTint = 2458;
    
    public static final int BottomNavigationView_itemTextAppearanceActive = 2459;
    
    public static final int BottomNavigationView_itemTextAppearanceInactive = 2460;
    
    public static final int BottomNavigationView_itemTextColor = 2461;
    
    public static final int BottomNavigationView_labelVisibilityMode = 2462;
    
    public static final int BottomNavigationView_menu = 2463;
    
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 2464;
    
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 2465;
    
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 2466;
    
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 2467;
    
    public static final int ButtonBarLayout_allowStacking = 2468;
    
    public static final int CardView_android_minHeight = 2469;
    
    public static final int CardView_android_minWidth = 2470;
    
    public static final int CardView_cardBackgroundColor = 2471;
    
    public static final int CardView_cardCornerRadius = 2472;
    
    public static final int CardView_cardElevation = 2473;
    
    public static final int CardView_cardMaxElevation = 2474;
    
    public static final int CardView_cardPreventCornerOverlap = 2475;
    
    public static final int CardView_cardUseCompatPadding = 2476;
    
    public static final int CardView_contentPadding = 2477;
    
    public static final int CardView_contentPaddingBottom = 2478;
    
    public static final int CardView_contentPaddingLeft = 2479;
    
    public static final int CardView_contentPaddingRight = 2480;
    
    public static final int CardView_contentPaddingTop = 2481;
    
    /**
     * The Chip group spans 2482 to 2515, 34 fields with no gap.
     */
    public static final int Chip_android_checkable = 2482;
    
    public static final int Chip_android_ellipsize = 2483;
    
    public static final int Chip_android_maxWidth = 2484;
    
    public static final int Chip_android_text = 2485;
    
    public static final int Chip_android_textAppearance = 2486;
    
    public static final int Chip_checkedIcon = 2487;
    
    public static final int Chip_checkedIconEnabled = 2488;
    
    public static final int Chip_checkedIconVisible = 2489;
    
    public static final int Chip_chipBackgroundColor = 2490;
    
    public static final int Chip_chipCornerRadius = 2491;
    
    public static final int Chip_chipEndPadding = 2492;
    
    public static final int Chip_chipIcon = 2493;
    
    public static final int Chip_chipIconEnabled = 2494;
    
    public static final int Chip_chipIconSize = 2495;
    
    public static final int Chip_chipIconTint = 2496;
    
    public static final int Chip_chipIconVisible = 2497;
    
    public static final int Chip_chipMinHeight = 2498;
    
    public static final int Chip_chipStartPadding = 2499;
    
    public static final int Chip_chipStrokeColor = 2500;
    
    public static final int Chip_chipStrokeWidth = 2501;
    
    public static final int Chip_closeIcon = 2502;
    
    public static final int Chip_closeIconEnabled = 2503;
    
    public static final int Chip_closeIconEndPadding = 2504;
    
    public static final int Chip_closeIconSize = 2505;
    
    public static final int Chip_closeIconStartPadding = 2506;
    
    public static final int Chip_closeIconTint = 2507;
    
    public static final int Chip_closeIconVisible = 2508;
    
    public static final int Chip_hideMotionSpec = 2509;
    
    public static final int Chip_iconEndPadding = 2510;
    
    public static final int Chip_iconStartPadding = 2511;
    
    public static final int Chip_rippleColor = 2512;
    
    public static final int Chip_showMotionSpec = 2513;
    
    public static final int Chip_textEndPadding = 2514;
    
    public static final int Chip_textStartPadding = 2515;
    
    /**
     * ChipGroup starts right after the last Chip field (2515), because Chip is a prefix of
     * ChipGroup, as with ActionBar and ActionBarLayout.
     */
    public static final int ChipGroup_checkedChip = 2516;
    
    public static final int ChipGroup_chipSpacing = 2517;
    
    public static final int ChipGroup_chipSpacingHorizontal = 2518;
    
    public static final int ChipGroup_chipSpacingVertical = 2519;
    
    public static final int ChipGroup_singleLine = 2520;
    
    public static final int ChipGroup_singleSelection = 2521;
    
    /**
     * The civ_ part belongs to the attribute names as they stand. The group is still
     * CircleImageView, numbered 2522 to 2526.
     */
    public static final int CircleImageView_civ_border_color = 2522;
    
    public static final int CircleImageView_civ_border_overlay = 2523;
    
    public static final int CircleImageView_civ_border_width = 2524;
    
    public static final int CircleImageView_civ_circle_background_color = 2525;
    
    public static final int CircleImageView_civ_fill_color = 2526;
    
    /**
     * The srl part belongs to the attribute names as they stand. The group is still
     * ClassicsFooter, numbered 2527 to 2533.
     */
    public static final int ClassicsFooter_srlAccentColor = 2527;
    
    public static final int ClassicsFooter_srlClassicsSpinnerStyle = 2528;
    
    public static final int ClassicsFooter_srlDrawableArrow = 2529;
    
    public static final int ClassicsFooter_srlDrawableArrowSize = 2530;
    
    public static final int ClassicsFooter_srlDrawableMarginRight = 2531;
    
    public static final int ClassicsFooter_srlDrawableProgress = 2532;
    
    /**
     * Highest value in the class. No field here uses a number above 2533.
     */
    public static final int ClassicsFooter_srlDrawableProgressSize = 2533;
  }
}
