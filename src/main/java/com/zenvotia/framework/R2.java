/*
 * Holds compile-time int constants for resources, sorted into nested classes by kind: styleable,
 * style, drawable, dimen, attr, color, bool and id. Every field is public static final and set
 * from a literal, so javac copies the number into each class that reads it, and the name can stand
 * where Java needs a constant expression, such as an annotation argument or a case label. There
 * are no methods, no mutable state and no call order. Outside id the classes use separate ranges:
 * attr 23–332, bool 706–714, color 715–853, dimen 854–1091, drawable 1092–1224, style 1681–1915
 * and styleable 2213–3208.
 */
package com.zenvotia.framework;

/**
 * Declared final and holding only nested classes of static fields, so nothing here is instantiated
 * or changed at run time. Each nested class is its own namespace: styleable.ActionBar_background
 * (2213) and attr.background (93) share a suffix but are different fields with different values,
 * so a caller must name the class it means. Because the values are inlined, a class compiled
 * against an old value keeps that old number until it is compiled again.
 */
public final class R2 {
  
  /**
   * Has 672 fields whose values fill 2213–2827, 2834–2837 and 3156–3208 with none repeated, which
   * checks out as 615 + 4 + 53 = 672. A new field needs a value outside those runs and outside the
   * sibling classes' ranges. Two fields with one value would still compile, but javac rejects both
   * as case labels in the same switch because they are duplicate constants.
   */
  public static final class styleable {
    /**
     * Listed first but valued 2242, one above ActionBar_titleTextStyle (2241) further down. In
     * this class a field's place in the listing does not tell its value, so read the literal
     * rather than counting lines.
     */
    public static final int ActionBarLayout_android_layout_gravity = 2242;
    
    /**
     * Opens the ActionBar_ run: 29 fields, 2213 through 2241, each one more than the field above
     * it, in the order their names appear.
     */
    public static final int ActionBar_background = 2213;
    
    /**
     * Shares its suffix with ActionMode_backgroundSplit (2245) and attr.backgroundSplit (94); the
     * three are independent fields, so editing one value leaves the other two untouched.
     */
    public static final int ActionBar_backgroundSplit = 2214;
    
    public static final int ActionBar_backgroundStacked = 2215;
    
    /**
     * The six contentInset fields here take 2216–2221. Toolbar_ repeats the same six suffixes at
     * 3160–3165 and attr has them at 204–209, in the same order in all three, so the Nth of one
     * set lines up with the Nth of the others even though no value is shared.
     */
    public static final int ActionBar_contentInsetEnd = 2216;
    
    public static final int ActionBar_contentInsetEndWithActions = 2217;
    
    public static final int ActionBar_contentInsetLeft = 2218;
    
    public static final int ActionBar_contentInsetRight = 2219;
    
    public static final int ActionBar_contentInsetStart = 2220;
    
    public static final int ActionBar_contentInsetStartWithNavigation = 2221;
    
    public static final int ActionBar_customNavigationLayout = 2222;
    
    public static final int ActionBar_displayOptions = 2223;
    
    public static final int ActionBar_divider = 2224;
    
    /**
     * Four fields in this class end in _elevation: ActionBar 2225, AppBarLayout 2289,
     * BottomNavigationView 2454 and FloatingActionButton 2757, with
     * ConstraintSet_android_elevation at 2654 and attr.elevation at 242. Searching by suffix alone
     * finds all of them, so match on the full name.
     */
    public static final int ActionBar_elevation = 2225;
    
    /**
     * ActionBar_height (2226), ActionMode_height (2247) and attr.height (285) are three separate
     * values; code switching on one of them will not match the others.
     */
    public static final int ActionBar_height = 2226;
    
    public static final int ActionBar_hideOnContentScroll = 2227;
    
    public static final int ActionBar_homeAsUpIndicator = 2228;
    
    public static final int ActionBar_homeLayout = 2229;
    
    /**
     * ActionBar_icon (2230) and ActionBar_logo (2233) are three apart because homeLayout's
     * neighbours indeterminateProgressStyle and itemPadding sit between them in name order;
     * Toolbar_logo is a separate field at 3166.
     */
    public static final int ActionBar_icon = 2230;
    
    public static final int ActionBar_indeterminateProgressStyle = 2231;
    
    public static final int ActionBar_itemPadding = 2232;
    
    public static final int ActionBar_logo = 2233;
    
    public static final int ActionBar_navigationMode = 2234;
    
    /**
     * ActionBar_popupTheme (2235) and Toolbar_popupTheme (3171) differ by 936; attr.popupTheme is
     * not among the attr fields shown, so there is no attr value to compare them against.
     */
    public static final int ActionBar_popupTheme = 2235;
    
    public static final int ActionBar_progressBarPadding = 2236;
    
    public static final int ActionBar_progressBarStyle = 2237;
    
    public static final int ActionBar_subtitle = 2238;
    
    public static final int ActionBar_subtitleTextStyle = 2239;
    
    /**
     * Three title fields exist in this class: ActionBar_title 2240, CollapsingToolbarLayout_title
     * 2580 and Toolbar_title 3175, each a distinct number.
     */
    public static final int ActionBar_title = 2240;
    
    public static final int ActionBar_titleTextStyle = 2241;
    
    /**
     * ActionMenuItemView_ has just this one field, at 2243, between ActionBarLayout_ (2242) and
     * the first ActionMode_ field (2244).
     */
    public static final int ActionMenuItemView_android_minWidth = 2243;
    
    /**
     * ActionMode_ takes six values, 2244–2249. Its background, backgroundSplit, height,
     * subtitleTextStyle and titleTextStyle reuse ActionBar_ suffixes but sit 31, 31, 21, 9 and 8
     * above them (2213→2244, 2214→2245, 2226→2247, 2239→2248, 2241→2249), so no single offset
     * turns one set into the other.
     */
    public static final int ActionMode_background = 2244;
    
    public static final int ActionMode_backgroundSplit = 2245;
    
    public static final int ActionMode_closeItemLayout = 2246;
    
    public static final int ActionMode_height = 2247;
    
    public static final int ActionMode_subtitleTextStyle = 2248;
    
    public static final int ActionMode_titleTextStyle = 2249;
    
    /**
     * ActivityChooserView_ holds two fields at 2250 and 2251; their attr namesakes are 248 and
     * 309, far apart because attr orders all names together rather than by owner.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 2250;
    
    public static final int ActivityChooserView_initialActivityCount = 2251;
    
    /**
     * Opens the AdvancedPagerSlidingTabStrip_ run of fourteen fields, 2252–2265. attr carries the
     * same fourteen apTab suffixes at 71–84 in the same order, so apTabBackground is first in both
     * and apTabUnderlineHeight last in both.
     */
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
    
    /**
     * apTabTextAllCaps (2262) sits before apTabTextSelectColor (2263) because 'A' sorts before
     * 'S'; both runs follow that same character order.
     */
    public static final int AdvancedPagerSlidingTabStrip_apTabTextAllCaps = 2262;
    
    public static final int AdvancedPagerSlidingTabStrip_apTabTextSelectColor = 2263;
    
    public static final int AdvancedPagerSlidingTabStrip_apTabUnderlineColor = 2264;
    
    public static final int AdvancedPagerSlidingTabStrip_apTabUnderlineHeight = 2265;
    
    /**
     * AlertDialog_ covers 2266–2273, eight fields. style.AlertDialog_AppCompat (1681) lives in
     * another nested class, so the shared prefix does not place them in one numbering.
     */
    public static final int AlertDialog_android_layout = 2266;
    
    public static final int AlertDialog_buttonIconDimen = 2267;
    
    public static final int AlertDialog_buttonPanelSideLayout = 2268;
    
    public static final int AlertDialog_listItemLayout = 2269;
    
    public static final int AlertDialog_listLayout = 2270;
    
    public static final int AlertDialog_multiChoiceItemLayout = 2271;
    
    public static final int AlertDialog_showTitle = 2272;
    
    public static final int AlertDialog_singleChoiceItemLayout = 2273;
    
    /**
     * AnimatedStateListDrawableCompat_ takes 2274–2279, then Item_ 2280–2281 and Transition_
     * 2282–2285. Here listing order and value order agree, unlike the AppBarLayout family just
     * below.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 2274;
    
    public static final int AnimatedStateListDrawableCompat_android_dither = 2275;
    
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 2276;
    
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 2277;
    
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 2278;
    
    public static final int AnimatedStateListDrawableCompat_android_visible = 2279;
    
    public static final int AnimatedStateListDrawableItem_android_drawable = 2280;
    
    public static final int AnimatedStateListDrawableItem_android_id = 2281;
    
    /**
     * AnimatedStateListDrawableTransition_android_drawable (2282) and
     * AnimatedStateListDrawableItem_android_drawable (2280) share a suffix but are two apart, with
     * Item_android_id at 2281 between them.
     */
    public static final int AnimatedStateListDrawableTransition_android_drawable = 2282;
    
    public static final int AnimatedStateListDrawableTransition_android_fromId = 2283;
    
    public static final int AnimatedStateListDrawableTransition_android_reversible = 2284;
    
    public static final int AnimatedStateListDrawableTransition_android_toId = 2285;
    
    /**
     * AppBarLayoutStates_ holds four fields, 2292–2295. It is listed ahead of
     * AppBarLayout_android_background (2286) yet numbered after all six AppBarLayout_ fields
     * (2286–2291). By value the family runs AppBarLayout_, then AppBarLayoutStates_, then
     * AppBarLayout_Layout_.
     */
    public static final int AppBarLayoutStates_state_collapsed = 2292;
    
    public static final int AppBarLayoutStates_state_collapsible = 2293;
    
    public static final int AppBarLayoutStates_state_liftable = 2294;
    
    public static final int AppBarLayoutStates_state_lifted = 2295;
    
    /**
     * AppBarLayout_Layout_ is listed second in its family but holds its highest values, 2296 and
     * 2297.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 2296;
    
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 2297;
    
    /**
     * AppBarLayout_'s own six fields begin at 2286, directly after
     * AnimatedStateListDrawableTransition_android_toId (2285). The three android_ suffixes come
     * first by value because 'a' sorts before 'e' and 'l'.
     */
    public static final int AppBarLayout_android_background = 2286;
    
    public static final int AppBarLayout_android_keyboardNavigationCluster = 2287;
    
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 2288;
    
    public static final int AppBarLayout_elevation = 2289;
    
    public static final int AppBarLayout_expanded = 2290;
    
    public static final int AppBarLayout_liftOnScroll = 2291;
    
    /**
     * AppCompatImageView_ has four fields, 2298–2301; android_src comes first since 'a' sorts
     * before 's' and 't'.
     */
    public static final int AppCompatImageView_android_src = 2298;
    
    public static final int AppCompatImageView_srcCompat = 2299;
    
    public static final int AppCompatImageView_tint = 2300;
    
    public static final int AppCompatImageView_tintMode = 2301;
    
    /**
     * AppCompatSeekBar_ has four fields, 2302–2305, running android_thumb, tickMark, tickMarkTint,
     * tickMarkTintMode; each longer name follows the shorter one it starts with.
     */
    public static final int AppCompatSeekBar_android_thumb = 2302;
    
    public static final int AppCompatSeekBar_tickMark = 2303;
    
    public static final int AppCompatSeekBar_tickMarkTint = 2304;
    
    public static final int AppCompatSeekBar_tickMarkTintMode = 2305;
    
    /**
     * AppCompatTextHelper_ takes seven values, 2306–2312: six android_drawable suffixes sorted
     * Bottom, End, Left, Right, Start, Top, then android_textAppearance.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 2306;
    
    public static final int AppCompatTextHelper_android_drawableEnd = 2307;
    
    public static final int AppCompatTextHelper_android_drawableLeft = 2308;
    
    public static final int AppCompatTextHelper_android_drawableRight = 2309;
    
    public static final int AppCompatTextHelper_android_drawableStart = 2310;
    
    public static final int AppCompatTextHelper_android_drawableTop = 2311;
    
    /**
     * AppCompatTextHelper_android_textAppearance (2312) and
     * AppCompatTextView_android_textAppearance (2313) are adjacent values under nearly identical
     * names; mixing them up gives a number off by one with no compile error.
     */
    public static final int AppCompatTextHelper_android_textAppearance = 2312;
    
    /**
     * AppCompatTextView_ holds eleven fields, 2313–2323.
     */
    public static final int AppCompatTextView_android_textAppearance = 2313;
    
    /**
     * The five autoSize fields take 2314–2318; attr has the same five suffixes at 88–92 in the
     * same order, Max, Min, Preset, Step, Type.
     */
    public static final int AppCompatTextView_autoSizeMaxTextSize = 2314;
    
    public static final int AppCompatTextView_autoSizeMinTextSize = 2315;
    
    public static final int AppCompatTextView_autoSizePresetSizes = 2316;
    
    public static final int AppCompatTextView_autoSizeStepGranularity = 2317;
    
    public static final int AppCompatTextView_autoSizeTextType = 2318;
    
    /**
     * firstBaselineToTopHeight (2319) and lastBaselineToBottomHeight (2321) are split by
     * fontFamily (2320) because the three are sorted by name; their attr namesakes are 268 and
     * 326.
     */
    public static final int AppCompatTextView_firstBaselineToTopHeight = 2319;
    
    public static final int AppCompatTextView_fontFamily = 2320;
    
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 2321;
    
    public static final int AppCompatTextView_lineHeight = 2322;
    
    public static final int AppCompatTextView_textAllCaps = 2323;
    
    /**
     * Opens AppCompatTheme_, the longest run in the class: 121 fields from 2324 to 2444. Its first
     * eleven, the actionBar names at 2324–2334, match attr's actionBar names at 23–33 one for one
     * in the same order.
     */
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
    
    /**
     * actionButtonStyle (2335) and actionDropDownStyle (2336) match attr 34 and 35, the same 2301
     * apart as the actionBar names above.
     */
    public static final int AppCompatTheme_actionButtonStyle = 2335;
    
    public static final int AppCompatTheme_actionDropDownStyle = 2336;
    
    public static final int AppCompatTheme_actionMenuTextAppearance = 2337;
    
    public static final int AppCompatTheme_actionMenuTextColor = 2338;
    
    /**
     * The thirteen actionMode fields take 2339–2351, and attr's thirteen actionMode names take
     * 39–51 in the same order, so here the gap is 2300 rather than the 2301 seen just above.
     */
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
    
    /**
     * AppCompatTheme_actionOverflowMenuStyle (2353) and activityChooserViewStyle (2354) are
     * adjacent, while their attr namesakes are 53 and 56 with actionProviderClass and
     * actionViewClass between. A fixed offset between the two classes holds only over short
     * stretches, so never compute one value from the other.
     */
    public static final int AppCompatTheme_activityChooserViewStyle = 2354;
    
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 2355;
    
    public static final int AppCompatTheme_alertDialogCenterButtons = 2356;
    
    public static final int AppCompatTheme_alertDialogStyle = 2357;
    
    public static final int AppCompatTheme_alertDialogTheme = 2358;
    
    /**
     * The two android_ fields sit at 2359 and 2360, between alertDialogTheme (2358) and
     * autoCompleteTextViewStyle (2361), because in this run android_ names are sorted with the
     * rest ("al" < "an" < "au") rather than grouped first.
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
    
    /**
     * Ten color fields run 2372–2381. AppCompatTheme_colorPrimaryDark (2380) and
     * colorSwitchThumbNormal (2381) are adjacent, but attr puts them at 193 and 195 because
     * attr.colorSecondary takes 194.
     */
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
    
    /**
     * controlBackground (2382) is followed by three dialog fields, 2383–2385, and two divider
     * fields, 2386–2387, all in name order.
     */
    public static final int AppCompatTheme_controlBackground = 2382;
    
    public static final int AppCompatTheme_dialogCornerRadius = 2383;
    
    public static final int AppCompatTheme_dialogPreferredPadding = 2384;
    
    public static final int AppCompatTheme_dialogTheme = 2385;
    
    public static final int AppCompatTheme_dividerHorizontal = 2386;
    
    public static final int AppCompatTheme_dividerVertical = 2387;
    
    /**
     * dropDownListViewStyle (2388) precedes dropdownListPreferredItemHeight (2389) because the
     * comparison is case-sensitive and 'D' sorts before 'd'; attr keeps the same pair in the same
     * order at 235 and 236.
     */
    public static final int AppCompatTheme_dropDownListViewStyle = 2388;
    
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 2389;
    
    /**
     * The three editText fields take 2390–2392: Background, Color, Style.
     */
    public static final int AppCompatTheme_editTextBackground = 2390;
    
    public static final int AppCompatTheme_editTextColor = 2391;
    
    public static final int AppCompatTheme_editTextStyle = 2392;
    
    /**
     * AppCompatTheme_homeAsUpIndicator (2393) and ActionBar_homeAsUpIndicator (2228) are separate
     * fields; attr.homeAsUpIndicator is 295.
     */
    public static final int AppCompatTheme_homeAsUpIndicator = 2393;
    
    public static final int AppCompatTheme_imageButtonStyle = 2394;
    
    /**
     * Nine list fields take 2395–2403; the three listPreferredItemHeight fields come before the
     * two padding ones, and the plain Height (2399) precedes Large (2400) and Small (2401).
     */
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 2395;
    
    public static final int AppCompatTheme_listDividerAlertDialog = 2396;
    
    public static final int AppCompatTheme_listMenuViewStyle = 2397;
    
    public static final int AppCompatTheme_listPopupWindowStyle = 2398;
    
    public static final int AppCompatTheme_listPreferredItemHeight = 2399;
    
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 2400;
    
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 2401;
    
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 2402;
    
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 2403;
    
    /**
     * panelBackground, panelMenuListTheme and panelMenuListWidth take 2404–2406, then the two
     * popup fields 2407–2408.
     */
    public static final int AppCompatTheme_panelBackground = 2404;
    
    public static final int AppCompatTheme_panelMenuListTheme = 2405;
    
    public static final int AppCompatTheme_panelMenuListWidth = 2406;
    
    public static final int AppCompatTheme_popupMenuStyle = 2407;
    
    public static final int AppCompatTheme_popupWindowStyle = 2408;
    
    /**
     * radioButtonStyle (2409) precedes the three ratingBar fields 2410–2412, with the bare
     * ratingBarStyle before its Indicator and Small variants.
     */
    public static final int AppCompatTheme_radioButtonStyle = 2409;
    
    public static final int AppCompatTheme_ratingBarStyle = 2410;
    
    public static final int AppCompatTheme_ratingBarStyleIndicator = 2411;
    
    public static final int AppCompatTheme_ratingBarStyleSmall = 2412;
    
    public static final int AppCompatTheme_searchViewStyle = 2413;
    
    public static final int AppCompatTheme_seekBarStyle = 2414;
    
    /**
     * selectableItemBackground (2415) precedes selectableItemBackgroundBorderless (2416) because
     * the shorter name is a prefix of the longer.
     */
    public static final int AppCompatTheme_selectableItemBackground = 2415;
    
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 2416;
    
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 2417;
    
    public static final int AppCompatTheme_spinnerStyle = 2418;
    
    public static final int AppCompatTheme_switchStyle = 2419;
    
    /**
     * Eight textAppearance fields run 2420–2427, followed by the two textColor fields at
     * 2428–2429.
     */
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
    
    /**
     * toolbarNavigationButtonStyle (2430) comes before toolbarStyle (2431) since 'N' sorts before
     * 'S'; the two tooltip fields follow at 2432–2433.
     */
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 2430;
    
    public static final int AppCompatTheme_toolbarStyle = 2431;
    
    public static final int AppCompatTheme_tooltipForegroundColor = 2432;
    
    public static final int AppCompatTheme_tooltipFrameBackground = 2433;
    
    public static final int AppCompatTheme_viewInflaterClass = 2434;
    
    /**
     * The ten window fields run 2435–2444 and close AppCompatTheme_, so windowNoTitle holds the
     * run's highest value.
     */
    public static final int AppCompatTheme_windowActionBar = 2435;
    
    public static final int AppCompatTheme_windowActionBarOverlay = 2436;
    
    public static final int AppCompatTheme_windowActionModeOverlay = 2437;
    
    /**
     * The four windowFixed fields take 2438–2441 in the order HeightMajor, HeightMinor,
     * WidthMajor, WidthMinor; the two windowMinWidth fields follow at 2442–2443.
     */
    public static final int AppCompatTheme_windowFixedHeightMajor = 2438;
    
    public static final int AppCompatTheme_windowFixedHeightMinor = 2439;
    
    public static final int AppCompatTheme_windowFixedWidthMajor = 2440;
    
    public static final int AppCompatTheme_windowFixedWidthMinor = 2441;
    
    public static final int AppCompatTheme_windowMinWidthMajor = 2442;
    
    public static final int AppCompatTheme_windowMinWidthMinor = 2443;
    
    public static final int AppCompatTheme_windowNoTitle = 2444;
    
    /**
     * AutofitTextView_ has three fields, 2445–2447, right after the last AppCompatTheme_ value.
     */
    public static final int AutofitTextView_minTextSize = 2445;
    
    public static final int AutofitTextView_precision = 2446;
    
    public static final int AutofitTextView_sizeToFit = 2447;
    
    /**
     * BottomAppBar_ takes six values, 2448–2453. Its backgroundTint is distinct from
     * FloatingActionButton_backgroundTint (2754), ViewBackgroundHelper_backgroundTint (3190) and
     * attr.backgroundTint (96).
     */
    public static final int BottomAppBar_backgroundTint = 2448;
    
    /**
     * The four fab fields take 2449–2452, and attr has the same four suffixes at 257–260 in the
     * same order.
     */
    public static final int BottomAppBar_fabAlignmentMode = 2449;
    
    public static final int BottomAppBar_fabCradleMargin = 2450;
    
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 2451;
    
    public static final int BottomAppBar_fabCradleVerticalOffset = 2452;
    
    /**
     * BottomAppBar_hideOnScroll (2453) and ActionBar_hideOnContentScroll (2227) are different
     * names with different values; attr.hideOnScroll is 291.
     */
    public static final int BottomAppBar_hideOnScroll = 2453;
    
    /**
     * BottomNavigationView_ holds ten fields, 2454–2463, ending with menu.
     */
    public static final int BottomNavigationView_elevation = 2454;
    
    public static final int BottomNavigationView_itemBackground = 2455;
    
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 2456;
    
    public static final int BottomNavigationView_itemIconSize = 2457;
    
    public static final int BottomNavigationView_itemIconTint = 2458;
    
    /**
     * The two itemTextAppearance fields take 2459–2460 and match attr 321–322 in the same
     * Active-then-Inactive order.
     */
    public static final int BottomNavigationView_itemTextAppearanceActive = 2459;
    
    public static final int BottomNavigationView_itemTextAppearanceInactive = 2460;
    
    public static final int BottomNavigationView_itemTextColor = 2461;
    
    public static final int BottomNavigationView_labelVisibilityMode = 2462;
    
    public static final int BottomNavigationView_menu = 2463;
    
    /**
     * BottomSheetBehavior_Layout_ has four fields, 2464–2467. Its hideable (2465) and peekHeight
     * (2466) are adjacent, while attr has them at 103 and 105 because attr.behavior_overlapTop
     * takes 104.
     */
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 2464;
    
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 2465;
    
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 2466;
    
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 2467;
    
    /**
     * ButtonBarLayout_ has this single field at 2468; attr.allowStacking is 68.
     */
    public static final int ButtonBarLayout_allowStacking = 2468;
    
    /**
     * CardView_ holds thirteen fields, 2469–2481. Its android_minHeight (2469) is distinct from
     * the ConstraintLayout_Layout_ (2593), ConstraintSet_ (2666) and Toolbar_ (3156) fields of the
     * same suffix.
     */
    public static final int CardView_android_minHeight = 2469;
    
    public static final int CardView_android_minWidth = 2470;
    
    public static final int CardView_cardBackgroundColor = 2471;
    
    public static final int CardView_cardCornerRadius = 2472;
    
    public static final int CardView_cardElevation = 2473;
    
    public static final int CardView_cardMaxElevation = 2474;
    
    public static final int CardView_cardPreventCornerOverlap = 2475;
    
    public static final int CardView_cardUseCompatPadding = 2476;
    
    /**
     * The five contentPadding fields take 2477–2481, and attr has the same five at 210–214 in the
     * same order.
     */
    public static final int CardView_contentPadding = 2477;
    
    public static final int CardView_contentPaddingBottom = 2478;
    
    public static final int CardView_contentPaddingLeft = 2479;
    
    public static final int CardView_contentPaddingRight = 2480;
    
    public static final int CardView_contentPaddingTop = 2481;
    
    /**
     * Chip_ holds 34 fields, 2482–2515. Here the field listed first also has the lower values,
     * ahead of ChipGroup_ at 2516–2521; that is the reverse of ActionBarLayout_ at the top of the
     * class.
     */
    public static final int Chip_android_checkable = 2482;
    
    public static final int Chip_android_ellipsize = 2483;
    
    public static final int Chip_android_maxWidth = 2484;
    
    public static final int Chip_android_text = 2485;
    
    public static final int Chip_android_textAppearance = 2486;
    
    /**
     * The three checkedIcon fields take 2487–2489, matching attr 145–147 in the same order.
     */
    public static final int Chip_checkedIcon = 2487;
    
    public static final int Chip_checkedIconEnabled = 2488;
    
    public static final int Chip_checkedIconVisible = 2489;
    
    /**
     * Twelve chip fields run 2490–2501. attr's chip run (149–166) also holds chipGroupStyle, the
     * three chipSpacing names and two style names, so Chip_chipMinHeight (2498) and
     * Chip_chipStartPadding (2499) are adjacent here but 158 and 163 in attr.
     */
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
    
    /**
     * The seven closeIcon fields take 2502–2508, matching attr 172–178 in the same order.
     */
    public static final int Chip_closeIcon = 2502;
    
    public static final int Chip_closeIconEnabled = 2503;
    
    public static final int Chip_closeIconEndPadding = 2504;
    
    public static final int Chip_closeIconSize = 2505;
    
    public static final int Chip_closeIconStartPadding = 2506;
    
    public static final int Chip_closeIconTint = 2507;
    
    public static final int Chip_closeIconVisible = 2508;
    
    /**
     * Chip_hideMotionSpec (2509) and Chip_showMotionSpec (2513) have counterparts in
     * FloatingActionButton_ at 2760 and 2765; they are four apart in Chip_ but five apart there.
     */
    public static final int Chip_hideMotionSpec = 2509;
    
    public static final int Chip_iconEndPadding = 2510;
    
    public static final int Chip_iconStartPadding = 2511;
    
    /**
     * Chip_rippleColor (2512) and FloatingActionButton_rippleColor (2764) are separate values
     * under one suffix.
     */
    public static final int Chip_rippleColor = 2512;
    
    public static final int Chip_showMotionSpec = 2513;
    
    /**
     * textEndPadding (2514) and textStartPadding (2515) close Chip_; the next value, 2516, belongs
     * to ChipGroup_checkedChip.
     */
    public static final int Chip_textEndPadding = 2514;
    
    public static final int Chip_textStartPadding = 2515;
    
    /**
     * ChipGroup_ has six fields, 2516–2521. Its three chipSpacing fields at 2517–2519 match attr
     * 159–161, and checkedChip matches attr.checkedChip at 144.
     */
    public static final int ChipGroup_checkedChip = 2516;
    
    public static final int ChipGroup_chipSpacing = 2517;
    
    public static final int ChipGroup_chipSpacingHorizontal = 2518;
    
    public static final int ChipGroup_chipSpacingVertical = 2519;
    
    public static final int ChipGroup_singleLine = 2520;
    
    public static final int ChipGroup_singleSelection = 2521;
    
    /**
     * CircleImageView_ takes five values, 2522–2526, and attr has the same five civ_ suffixes at
     * 167–171 in the same order.
     */
    public static final int CircleImageView_civ_border_color = 2522;
    
    public static final int CircleImageView_civ_border_overlay = 2523;
    
    public static final int CircleImageView_civ_border_width = 2524;
    
    public static final int CircleImageView_civ_circle_background_color = 2525;
    
    public static final int CircleImageView_civ_fill_color = 2526;
    
    /**
     * Opens ClassicsFooter_, eighteen fields at 2527–2544; ClassicsHeader_ follows with 22 at
     * 2545–2566. The gap between same-suffix fields in the two runs is 18 up to srlDrawableSize,
     * 19 after the header's srlEnableLastTime, back to 18 after the footer's srlTextNothing, and
     * 20 for srlTextSizeTitle (2544 against 2564).
     */
    public static final int ClassicsFooter_srlAccentColor = 2527;
    
    public static final int ClassicsFooter_srlClassicsSpinnerStyle = 2528;
    
    public static final int ClassicsFooter_srlDrawableArrow = 2529;
    
    /**
     * srlDrawableArrowSize (2530) follows srlDrawableArrow (2529) because the shorter name is a
     * prefix of the longer; the Progress pair below follows the same rule.
     */
    public static final int ClassicsFooter_srlDrawableArrowSize = 2530;
    
    public static final int ClassicsFooter_srlDrawableMarginRight = 2531;
    
    public static final int ClassicsFooter_srlDrawableProgress = 2532;
    
    public static final int ClassicsFooter_srlDrawableProgressSize = 2533;
    /**
     * ClassicsFooter_srlDrawableSize (2534) falls between srlDrawableProgressSize (2533) and
     * srlFinishDuration (2535); its header counterpart is 2552, exactly 18 higher.
     */
    public static final int ClassicsFooter_srlDrawableSize = 2534;

    public static final int ClassicsFooter_srlFinishDuration = 2535;

    public static final int ClassicsFooter_srlPrimaryColor = 2536;

    public static final int ClassicsFooter_srlTextFailed = 2537;

    public static final int ClassicsFooter_srlTextFinish = 2538;

    public static final int ClassicsFooter_srlTextLoading = 2539;

    /**
     * srlTextNothing (2540) has no same-suffix field in ClassicsHeader_, which is why the
     * footer-to-header gap drops from 19 back to 18 for the fields after it.
     */
    public static final int ClassicsFooter_srlTextNothing = 2540;

    public static final int ClassicsFooter_srlTextPulling = 2541;

    public static final int ClassicsFooter_srlTextRefreshing = 2542;

    public static final int ClassicsFooter_srlTextRelease = 2543;

    public static final int ClassicsFooter_srlTextSizeTitle = 2544;

    /**
     * Opens ClassicsHeader_, 22 fields from 2545 to 2566; its srlAccentColor sits 18 above the
     * footer's at 2527.
     */
    public static final int ClassicsHeader_srlAccentColor = 2545;

    public static final int ClassicsHeader_srlClassicsSpinnerStyle = 2546;

    public static final int ClassicsHeader_srlDrawableArrow = 2547;

    public static final int ClassicsHeader_srlDrawableArrowSize = 2548;

    public static final int ClassicsHeader_srlDrawableMarginRight = 2549;

    public static final int ClassicsHeader_srlDrawableProgress = 2550;

    public static final int ClassicsHeader_srlDrawableProgressSize = 2551;

    public static final int ClassicsHeader_srlDrawableSize = 2552;

    /**
     * srlEnableLastTime (2553) exists only in the header run, so every header field after it is
     * one further from its footer namesake: srlFinishDuration is 2554 here against 2535 there, 19
     * apart.
     */
    public static final int ClassicsHeader_srlEnableLastTime = 2553;

    public static final int ClassicsHeader_srlFinishDuration = 2554;

    public static final int ClassicsHeader_srlPrimaryColor = 2555;

    public static final int ClassicsHeader_srlTextFailed = 2556;

    public static final int ClassicsHeader_srlTextFinish = 2557;

    public static final int ClassicsHeader_srlTextLoading = 2558;

    public static final int ClassicsHeader_srlTextPulling = 2559;

    public static final int ClassicsHeader_srlTextRefreshing = 2560;

    public static final int ClassicsHeader_srlTextRelease = 2561;

    /**
     * srlTextSecondary (2562) and srlTextSizeTime (2563) are header-only, which pushes
     * srlTextSizeTitle to 2564, 20 above the footer's 2544.
     */
    public static final int ClassicsHeader_srlTextSecondary = 2562;

    public static final int ClassicsHeader_srlTextSizeTime = 2563;

    public static final int ClassicsHeader_srlTextSizeTitle = 2564;

    public static final int ClassicsHeader_srlTextTimeMarginTop = 2565;

    public static final int ClassicsHeader_srlTextUpdate = 2566;

    /**
     * CollapsingToolbarLayout_Layout_ is listed before its parent's own fields but holds the
     * higher values, 2583 and 2584.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 2583;

    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 2584;

    /**
     * CollapsingToolbarLayout_'s own sixteen fields run 2567–2582 in name order.
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 2567;

    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 2568;

    public static final int CollapsingToolbarLayout_contentScrim = 2569;

    public static final int CollapsingToolbarLayout_expandedTitleGravity = 2570;

    /**
     * The five expandedTitleMargin fields take 2571–2575, matching attr 251–255 in the same order.
     */
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 2571;

    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 2572;

    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 2573;

    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 2574;

    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 2575;

    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 2576;

    /**
     * scrimAnimationDuration (2577) and scrimVisibleHeightTrigger (2578) sit together because they
     * share the scrim prefix, while contentScrim (2569) and statusBarScrim (2579) sort by their
     * first letters.
     */
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 2577;

    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 2578;

    public static final int CollapsingToolbarLayout_statusBarScrim = 2579;

    public static final int CollapsingToolbarLayout_title = 2580;

    public static final int CollapsingToolbarLayout_titleEnabled = 2581;

    /**
     * toolbarId (2582) is the last of the family's own fields; the next value, 2583, goes to the
     * Layout_ field listed at the top.
     */
    public static final int CollapsingToolbarLayout_toolbarId = 2582;

    /**
     * ColorStateListItem_ has three fields, 2585–2587. Its alpha and android_alpha are different
     * fields one apart, and ConstraintSet_android_alpha (2653) and attr.alpha (69) are two more
     * distinct values.
     */
    public static final int ColorStateListItem_alpha = 2585;

    public static final int ColorStateListItem_android_alpha = 2586;

    public static final int ColorStateListItem_android_color = 2587;

    /**
     * CompoundButton_ has three fields, 2588–2590; buttonTint and buttonTintMode match attr 133
     * and 134.
     */
    public static final int CompoundButton_android_button = 2588;

    public static final int CompoundButton_buttonTint = 2589;

    public static final int CompoundButton_buttonTintMode = 2590;

    /**
     * Opens ConstraintLayout_Layout_, sixty fields from 2591 to 2650. ConstraintSet_ below repeats
     * most of its suffixes at a distance of 84 or 83, never a single fixed amount.
     */
    public static final int ConstraintLayout_Layout_android_maxHeight = 2591;

    public static final int ConstraintLayout_Layout_android_maxWidth = 2592;

    public static final int ConstraintLayout_Layout_android_minHeight = 2593;

    public static final int ConstraintLayout_Layout_android_minWidth = 2594;

    public static final int ConstraintLayout_Layout_android_orientation = 2595;

    /**
     * barrierAllowsGoneWidgets is 2596 here and 2680 in ConstraintSet_, 84 apart.
     */
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 2596;

    public static final int ConstraintLayout_Layout_barrierDirection = 2597;

    public static final int ConstraintLayout_Layout_chainUseRtl = 2598;

    /**
     * ConstraintLayout_Layout_constraintSet (2599) has no namesake in the ConstraintSet_ run, so
     * fields after it sit 83 rather than 84 below their ConstraintSet_ counterparts:
     * constraint_referenced_ids is 2600 here and 2683 there.
     */
    public static final int ConstraintLayout_Layout_constraintSet = 2599;

    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 2600;

    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 2601;

    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 2602;

    /**
     * The five creator fields (Baseline 2603, Bottom 2605, Left 2624, Right 2627, Top 2632) are
     * not grouped; each sits beside the other fields of its own edge because the names are sorted
     * whole.
     */
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 2603;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 2604;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 2605;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 2606;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 2607;

    /**
     * The three constraintCircle fields take 2608–2610, the bare name before Angle and Radius.
     */
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 2608;

    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 2609;

    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 2610;

    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 2611;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 2612;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 2613;

    /**
     * The three Guide fields take 2614–2616 in the order begin, end, percent.
     */
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 2614;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 2615;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 2616;

    /**
     * The four Height fields run 2617–2620 as default, max, min, percent; the four Width fields at
     * 2638–2641 use the same suffixes in the same order, 21 higher.
     */
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 2617;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 2618;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 2619;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 2620;

    /**
     * Horizontal bias, chainStyle and weight take 2621–2623; the Vertical trio mirrors them at
     * 2635–2637, 14 higher.
     */
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 2621;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 2622;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 2623;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 2624;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 2625;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 2626;

    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 2627;

    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 2628;

    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 2629;

    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 2630;

    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 2631;

    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 2632;

    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 2633;

    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 2634;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 2635;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 2636;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 2637;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 2638;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 2639;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 2640;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 2641;

    /**
     * editor_absoluteX (2642) and editor_absoluteY (2643) are 83 below their ConstraintSet_
     * namesakes at 2725 and 2726.
     */
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 2642;

    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 2643;

    /**
     * The six goneMargin fields take 2644–2649 as Bottom, End, Left, Right, Start, Top.
     */
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 2644;

    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 2645;

    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 2646;

    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 2647;

    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 2648;

    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 2649;

    /**
     * optimizationLevel (2650) is the last ConstraintLayout_Layout_ field; the next two values go
     * to the placeholder fields.
     */
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 2650;

    /**
     * The two placeholder fields take 2651–2652; attr.content is 202 and attr.emptyVisibility is
     * 243.
     */
    public static final int ConstraintLayout_placeholder_content = 2651;

    public static final int ConstraintLayout_placeholder_emptyVisibility = 2652;

    /**
     * Opens ConstraintSet_, eighty fields from 2653 to 2732. The first 27, through
     * android_visibility at 2679, carry the android_ prefix.
     */
    public static final int ConstraintSet_android_alpha = 2653;

    public static final int ConstraintSet_android_elevation = 2654;

    public static final int ConstraintSet_android_id = 2655;

    public static final int ConstraintSet_android_layout_height = 2656;

    public static final int ConstraintSet_android_layout_marginBottom = 2657;

    public static final int ConstraintSet_android_layout_marginEnd = 2658;

    public static final int ConstraintSet_android_layout_marginLeft = 2659;

    public static final int ConstraintSet_android_layout_marginRight = 2660;

    public static final int ConstraintSet_android_layout_marginStart = 2661;

    public static final int ConstraintSet_android_layout_marginTop = 2662;

    public static final int ConstraintSet_android_layout_width = 2663;

    public static final int ConstraintSet_android_maxHeight = 2664;

    public static final int ConstraintSet_android_maxWidth = 2665;

    public static final int ConstraintSet_android_minHeight = 2666;

    public static final int ConstraintSet_android_minWidth = 2667;

    public static final int ConstraintSet_android_orientation = 2668;

    public static final int ConstraintSet_android_rotation = 2669;

    public static final int ConstraintSet_android_rotationX = 2670;

    public static final int ConstraintSet_android_rotationY = 2671;

    public static final int ConstraintSet_android_scaleX = 2672;

    public static final int ConstraintSet_android_scaleY = 2673;

    public static final int ConstraintSet_android_transformPivotX = 2674;

    public static final int ConstraintSet_android_transformPivotY = 2675;

    public static final int ConstraintSet_android_translationX = 2676;

    public static final int ConstraintSet_android_translationY = 2677;

    public static final int ConstraintSet_android_translationZ = 2678;

    public static final int ConstraintSet_android_visibility = 2679;

    /**
     * barrierAllowsGoneWidgets (2680) starts the non-android_ part of ConstraintSet_, 84 above the
     * ConstraintLayout_Layout_ field of the same suffix.
     */
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 2680;

    public static final int ConstraintSet_barrierDirection = 2681;

    public static final int ConstraintSet_chainUseRtl = 2682;

    public static final int ConstraintSet_constraint_referenced_ids = 2683;

    /**
     * From layout_constrainedHeight (2684) on, each ConstraintSet_ field is 83 above its
     * ConstraintLayout_Layout_ namesake, for example 2601 → 2684.
     */
    public static final int ConstraintSet_layout_constrainedHeight = 2684;

    public static final int ConstraintSet_layout_constrainedWidth = 2685;

    public static final int ConstraintSet_layout_constraintBaseline_creator = 2686;

    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 2687;

    public static final int ConstraintSet_layout_constraintBottom_creator = 2688;

    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 2689;

    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 2690;

    public static final int ConstraintSet_layout_constraintCircle = 2691;

    public static final int ConstraintSet_layout_constraintCircleAngle = 2692;

    public static final int ConstraintSet_layout_constraintCircleRadius = 2693;

    public static final int ConstraintSet_layout_constraintDimensionRatio = 2694;

    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 2695;

    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 2696;

    public static final int ConstraintSet_layout_constraintGuide_begin = 2697;

    public static final int ConstraintSet_layout_constraintGuide_end = 2698;

    public static final int ConstraintSet_layout_constraintGuide_percent = 2699;

    public static final int ConstraintSet_layout_constraintHeight_default = 2700;

    public static final int ConstraintSet_layout_constraintHeight_max = 2701;

    public static final int ConstraintSet_layout_constraintHeight_min = 2702;

    public static final int ConstraintSet_layout_constraintHeight_percent = 2703;

    public static final int ConstraintSet_layout_constraintHorizontal_bias = 2704;

    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 2705;

    public static final int ConstraintSet_layout_constraintHorizontal_weight = 2706;

    public static final int ConstraintSet_layout_constraintLeft_creator = 2707;

    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 2708;

    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 2709;

    public static final int ConstraintSet_layout_constraintRight_creator = 2710;

    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 2711;

    public static final int ConstraintSet_layout_constraintRight_toRightOf = 2712;

    public static final int ConstraintSet_layout_constraintStart_toEndOf = 2713;

    public static final int ConstraintSet_layout_constraintStart_toStartOf = 2714;

    public static final int ConstraintSet_layout_constraintTop_creator = 2715;

    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 2716;

    public static final int ConstraintSet_layout_constraintTop_toTopOf = 2717;

    public static final int ConstraintSet_layout_constraintVertical_bias = 2718;

    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 2719;

    public static final int ConstraintSet_layout_constraintVertical_weight = 2720;

    public static final int ConstraintSet_layout_constraintWidth_default = 2721;

    public static final int ConstraintSet_layout_constraintWidth_max = 2722;

    public static final int ConstraintSet_layout_constraintWidth_min = 2723;

    public static final int ConstraintSet_layout_constraintWidth_percent = 2724;

    public static final int ConstraintSet_layout_editor_absoluteX = 2725;

    public static final int ConstraintSet_layout_editor_absoluteY = 2726;

    public static final int ConstraintSet_layout_goneMarginBottom = 2727;

    public static final int ConstraintSet_layout_goneMarginEnd = 2728;

    public static final int ConstraintSet_layout_goneMarginLeft = 2729;

    public static final int ConstraintSet_layout_goneMarginRight = 2730;

    public static final int ConstraintSet_layout_goneMarginStart = 2731;

    /**
     * goneMarginTop (2732) closes ConstraintSet_, 83 above
     * ConstraintLayout_Layout_layout_goneMarginTop at 2649.
     */
    public static final int ConstraintSet_layout_goneMarginTop = 2732;

    /**
     * CoordinatorLayout_Layout_ is listed first but holds 2735–2741, above
     * CoordinatorLayout_keylines (2733) and statusBarBackground (2734).
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 2735;

    public static final int CoordinatorLayout_Layout_layout_anchor = 2736;

    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2737;

    public static final int CoordinatorLayout_Layout_layout_behavior = 2738;

    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 2739;

    public static final int CoordinatorLayout_Layout_layout_insetEdge = 2740;

    /**
     * layout_keyline (2741) and CoordinatorLayout_keylines (2733) differ by one letter and eight
     * in value; attr.keylines is 324.
     */
    public static final int CoordinatorLayout_Layout_layout_keyline = 2741;

    public static final int CoordinatorLayout_keylines = 2733;

    public static final int CoordinatorLayout_statusBarBackground = 2734;

    /**
     * DesignTheme_ has two fields at 2742–2743, bottomSheetDialogTheme before bottomSheetStyle.
     */
    public static final int DesignTheme_bottomSheetDialogTheme = 2742;

    public static final int DesignTheme_bottomSheetStyle = 2743;

    /**
     * DrawerArrowToggle_ holds eight consecutive fields, 2744–2751, but their attr namesakes are
     * scattered: arrowHeadLength 85, barLength 98, color 184, drawableSize 233, gapBetweenBars
     * 282, since attr sorts every name together.
     */
    public static final int DrawerArrowToggle_arrowHeadLength = 2744;

    public static final int DrawerArrowToggle_arrowShaftLength = 2745;

    public static final int DrawerArrowToggle_barLength = 2746;

    public static final int DrawerArrowToggle_color = 2747;

    public static final int DrawerArrowToggle_drawableSize = 2748;

    public static final int DrawerArrowToggle_gapBetweenBars = 2749;

    public static final int DrawerArrowToggle_spinBars = 2750;

    public static final int DrawerArrowToggle_thickness = 2751;

    /**
     * ExtEditText_ has two fields, 2752–2753, matching attr eet_allow_break (240) and
     * eet_filter_emoji (241).
     */
    public static final int ExtEditText_eet_allow_break = 2752;

    public static final int ExtEditText_eet_filter_emoji = 2753;

    /**
     * FloatingActionButton_Behavior_Layout_ is listed first but valued 2767, above all thirteen
     * FloatingActionButton_ fields at 2754–2766; attr.behavior_autoHide is 101.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 2767;

    /**
     * FloatingActionButton_'s own thirteen fields run 2754–2766.
     */
    public static final int FloatingActionButton_backgroundTint = 2754;

    public static final int FloatingActionButton_backgroundTintMode = 2755;

    public static final int FloatingActionButton_borderWidth = 2756;

    public static final int FloatingActionButton_elevation = 2757;

    public static final int FloatingActionButton_fabCustomSize = 2758;

    /**
     * fabCustomSize (2758) precedes fabSize (2759) because 'C' sorts before 'S'; attr holds them
     * at 261 and 262.
     */
    public static final int FloatingActionButton_fabSize = 2759;

    public static final int FloatingActionButton_hideMotionSpec = 2760;

    /**
     * hoveredFocusedTranslationZ (2761) and pressedTranslationZ (2763) are split by maxImageSize
     * (2762) in name order.
     */
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 2761;

    public static final int FloatingActionButton_maxImageSize = 2762;

    public static final int FloatingActionButton_pressedTranslationZ = 2763;

    public static final int FloatingActionButton_rippleColor = 2764;

    public static final int FloatingActionButton_showMotionSpec = 2765;

    /**
     * FloatingActionButton_useCompatPadding (2766) and CardView_cardUseCompatPadding (2476) are
     * different names and different values.
     */
    public static final int FloatingActionButton_useCompatPadding = 2766;

    /**
     * FlowLayout_ has two fields, 2768–2769; its itemSpacing matches attr.itemSpacing at 319.
     */
    public static final int FlowLayout_itemSpacing = 2768;

    public static final int FlowLayout_lineSpacing = 2769;

    /**
     * FontFamily_ takes six values, 2770–2775, all with the fontProvider prefix; attr has the same
     * six at 272–277 in the same order.
     */
    public static final int FontFamily_fontProviderAuthority = 2770;

    public static final int FontFamily_fontProviderCerts = 2771;

    public static final int FontFamily_fontProviderFetchStrategy = 2772;

    public static final int FontFamily_fontProviderFetchTimeout = 2773;

    public static final int FontFamily_fontProviderPackage = 2774;

    public static final int FontFamily_fontProviderQuery = 2775;

    /**
     * FontFamilyFont_ holds ten fields, 2776–2785: five android_ ones, then five plain ones with
     * the same suffixes in the same order, so each plain field is 5 above its android_ partner,
     * for instance fontWeight 2784 against android_fontWeight 2779.
     */
    public static final int FontFamilyFont_android_font = 2776;

    public static final int FontFamilyFont_android_fontStyle = 2777;

    public static final int FontFamilyFont_android_fontVariationSettings = 2778;

    public static final int FontFamilyFont_android_fontWeight = 2779;

    public static final int FontFamilyFont_android_ttcIndex = 2780;

    /**
     * FontFamilyFont_font (2781) is five above FontFamilyFont_android_font (2776); attr.font is
     * 270.
     */
    public static final int FontFamilyFont_font = 2781;

    public static final int FontFamilyFont_fontStyle = 2782;

    public static final int FontFamilyFont_fontVariationSettings = 2783;

    public static final int FontFamilyFont_fontWeight = 2784;

    public static final int FontFamilyFont_ttcIndex = 2785;

    /**
     * ForegroundLinearLayout_ has three fields, 2786–2788; the two android_ ones come before
     * foregroundInsidePadding.
     */
    public static final int ForegroundLinearLayout_android_foreground = 2786;

    public static final int ForegroundLinearLayout_android_foregroundGravity = 2787;

    public static final int ForegroundLinearLayout_foregroundInsidePadding = 2788;

    /**
     * GradientColor_ holds twelve fields, 2789–2800, all android_ names; GradientColorItem_
     * follows with two at 2801–2802.
     */
    public static final int GradientColor_android_centerColor = 2789;

    public static final int GradientColor_android_centerX = 2790;

    public static final int GradientColor_android_centerY = 2791;

    public static final int GradientColor_android_endColor = 2792;

    public static final int GradientColor_android_endX = 2793;

    public static final int GradientColor_android_endY = 2794;

    public static final int GradientColor_android_gradientRadius = 2795;

    public static final int GradientColor_android_startColor = 2796;

    public static final int GradientColor_android_startX = 2797;

    public static final int GradientColor_android_startY = 2798;

    public static final int GradientColor_android_tileMode = 2799;

    public static final int GradientColor_android_type = 2800;

    /**
     * GradientColorItem_android_color (2801) and ColorStateListItem_android_color (2587) share a
     * suffix but not a value.
     */
    public static final int GradientColorItem_android_color = 2801;

    public static final int GradientColorItem_android_offset = 2802;

    /**
     * GridLayout_Layout_ holds fourteen fields, 2810–2823, listed before GridLayout_'s own seven
     * although numbered after them.
     */
    public static final int GridLayout_Layout_android_layout_height = 2810;

    public static final int GridLayout_Layout_android_layout_margin = 2811;

    public static final int GridLayout_Layout_android_layout_marginBottom = 2812;

    public static final int GridLayout_Layout_android_layout_marginLeft = 2813;

    public static final int GridLayout_Layout_android_layout_marginRight = 2814;

    public static final int GridLayout_Layout_android_layout_marginTop = 2815;

    public static final int GridLayout_Layout_android_layout_width = 2816;

    /**
     * The layout_column and layout_row trios (2817–2819 and 2821–2823) use matching suffixes, with
     * layout_gravity at 2820 between them in name order.
     */
    public static final int GridLayout_Layout_layout_column = 2817;

    public static final int GridLayout_Layout_layout_columnSpan = 2818;

    public static final int GridLayout_Layout_layout_columnWeight = 2819;

    public static final int GridLayout_Layout_layout_gravity = 2820;

    public static final int GridLayout_Layout_layout_row = 2821;

    public static final int GridLayout_Layout_layout_rowSpan = 2822;

    public static final int GridLayout_Layout_layout_rowWeight = 2823;

    /**
     * GridLayout_'s own seven fields take 2803–2809. Its orientation (2806) is distinct from
     * LinearConstraintLayout_android_orientation (2824) and the ConstraintLayout_Layout_ and
     * ConstraintSet_ orientation fields (2595 and 2668).
     */
    public static final int GridLayout_alignmentMode = 2803;

    public static final int GridLayout_columnCount = 2804;

    public static final int GridLayout_columnOrderPreserved = 2805;

    public static final int GridLayout_orientation = 2806;

    public static final int GridLayout_rowCount = 2807;

    public static final int GridLayout_rowOrderPreserved = 2808;

    public static final int GridLayout_useDefaultMargins = 2809;

    /**
     * LinearConstraintLayout_ has this single field at 2824, directly after
     * GridLayout_Layout_layout_rowWeight (2823).
     */
    public static final int LinearConstraintLayout_android_orientation = 2824;

    /**
     * LinearLayoutCompat_Layout_ is listed first but valued 2834–2837; no field in this class uses
     * 2828–2833, so the values between LinearLayoutCompat_android_gravity (2827) and these four
     * are free.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 2834;

    public static final int LinearLayoutCompat_Layout_android_layout_height = 2835;

    public static final int LinearLayoutCompat_Layout_android_layout_weight = 2836;

    public static final int LinearLayoutCompat_Layout_android_layout_width = 2837;

    /**
     * LinearLayoutCompat_'s own fields shown here take 2825–2827, baselineAligned before
     * baselineAlignedChildIndex because the shorter name is a prefix.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 2825;

    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 2826;

    public static final int LinearLayoutCompat_android_gravity = 2827;
		/**
		 * Toolbar_ holds 28 fields, 3156–3183. Its first value is 319 above the largest value
		 * before it (2837), and no field in this class takes 2838–3155.
		 */
		public static final int Toolbar_android_minHeight = 3156;
		public static final int Toolbar_buttonGravity = 3157;
		public static final int Toolbar_collapseContentDescription = 3158;
		public static final int Toolbar_collapseIcon = 3159;
		/**
		 * Toolbar_'s six contentInset fields (3160–3165) follow the same suffix order as
		 * ActionBar_'s (2216–2221), 944 higher.
		 */
		public static final int Toolbar_contentInsetEnd = 3160;
		public static final int Toolbar_contentInsetEndWithActions = 3161;
		public static final int Toolbar_contentInsetLeft = 3162;
		public static final int Toolbar_contentInsetRight = 3163;
		public static final int Toolbar_contentInsetStart = 3164;
		public static final int Toolbar_contentInsetStartWithNavigation = 3165;
		public static final int Toolbar_logo = 3166;
		public static final int Toolbar_logoDescription = 3167;
		public static final int Toolbar_maxButtonHeight = 3168;
		public static final int Toolbar_navigationContentDescription = 3169;
		public static final int Toolbar_navigationIcon = 3170;
		public static final int Toolbar_popupTheme = 3171;
		public static final int Toolbar_subtitle = 3172;
		public static final int Toolbar_subtitleTextAppearance = 3173;
		public static final int Toolbar_subtitleTextColor = 3174;
		public static final int Toolbar_title = 3175;
		/**
		 * The six titleMargin fields take 3176–3181: the bare titleMargin, then Bottom, End,
		 * Start, Top, and titleMargins last because 's' sorts after every uppercase letter.
		 */
		public static final int Toolbar_titleMargin = 3176;
		public static final int Toolbar_titleMarginBottom = 3177;
		public static final int Toolbar_titleMarginEnd = 3178;
		public static final int Toolbar_titleMarginStart = 3179;
		public static final int Toolbar_titleMarginTop = 3180;
		public static final int Toolbar_titleMargins = 3181;
		public static final int Toolbar_titleTextAppearance = 3182;
		public static final int Toolbar_titleTextColor = 3183;
		/**
		 * View_ has five fields, 3184–3188; android_theme (3185) and theme (3188) are separate
		 * values three apart.
		 */
		public static final int View_android_focusable = 3184;
		public static final int View_android_theme = 3185;
		public static final int View_paddingEnd = 3186;
		public static final int View_paddingStart = 3187;
		public static final int View_theme = 3188;
		/**
		 * ViewBackgroundHelper_ takes 3189–3191, android_background before backgroundTint and
		 * backgroundTintMode.
		 */
		public static final int ViewBackgroundHelper_android_background = 3189;
		public static final int ViewBackgroundHelper_backgroundTint = 3190;
		public static final int ViewBackgroundHelper_backgroundTintMode = 3191;
		/**
		 * ViewStubCompat_ holds three android_ fields, 3192–3194; its android_layout is distinct
		 * from AlertDialog_android_layout (2266).
		 */
		public static final int ViewStubCompat_android_id = 3192;
		public static final int ViewStubCompat_android_inflatedId = 3193;
		public static final int ViewStubCompat_android_layout = 3194;
		/**
		 * WaterMarkView_ takes six values, 3195–3200, all with lowercase suffixes sorted as
		 * written; its column_spacing matches attr.column_spacing at 198.
		 */
		public static final int WaterMarkView_column_spacing = 3195;
		public static final int WaterMarkView_row_spacing = 3196;
		public static final int WaterMarkView_text_alpha = 3197;
		public static final int WaterMarkView_text_color = 3198;
		public static final int WaterMarkView_text_degress = 3199;
		public static final int WaterMarkView_text_size = 3200;
		/**
		 * The two drib_search fields (3201–3202) come after every uppercase-initial group because
		 * lowercase letters sort after uppercase ones; drib_search_breadth matches attr.breadth at
		 * 122.
		 */
		public static final int drib_search_breadth = 3201;
		public static final int drib_search_search_color = 3202;
		/**
		 * expandableLayout_ holds six fields, 3203–3208, the highest values in the class. attr has
		 * the same six ael_ suffixes at 57–62 in the same order.
		 */
		public static final int expandableLayout_ael_defaultChildIndex = 3203;
		public static final int expandableLayout_ael_defaultPosition = 3204;
		public static final int expandableLayout_ael_duration = 3205;
		public static final int expandableLayout_ael_expanded = 3206;
		public static final int expandableLayout_ael_interpolator = 3207;
		public static final int expandableLayout_ael_orientation = 3208;
  }

	/**
	 * Holds 235 fields, 1681–1915, each one more than the field above it, so listing position and
	 * value agree throughout. Names sort by character code, which puts an uppercase letter or
	 * digit ahead of '_' at the first point where two names differ.
	 */
	public static final class style {
		/**
		 * AlertDialog_AppCompat (1681) and AlertDialog_AppCompat_Light (1682) open the class; the
		 * shorter name comes first because it is a prefix of the longer.
		 */
		public static final int AlertDialog_AppCompat = 1681;
		public static final int AlertDialog_AppCompat_Light = 1682;
		/**
		 * The four Animation_ fields take 1683–1686; Animation_Design_BottomSheetDialog comes last
		 * because 'D' of Design follows 'A' of AppCompat.
		 */
		public static final int Animation_AppCompat_Dialog = 1683;
		public static final int Animation_AppCompat_DropDownUp = 1684;
		public static final int Animation_AppCompat_Tooltip = 1685;
		public static final int Animation_Design_BottomSheetDialog = 1686;
		/**
		 * Base_ is the largest group, 193 fields from 1687 to 1879.
		 */
		public static final int Base_AlertDialog_AppCompat = 1687;
		public static final int Base_AlertDialog_AppCompat_Light = 1688;
		public static final int Base_Animation_AppCompat_Dialog = 1689;
		public static final int Base_Animation_AppCompat_DropDownUp = 1690;
		public static final int Base_Animation_AppCompat_Tooltip = 1691;
		public static final int Base_CardView = 1692;
		/**
		 * Base_DialogWindowTitleBackground_AppCompat (1693) precedes
		 * Base_DialogWindowTitle_AppCompat (1694) because 'B' (0x42) sorts before '_' (0x5F).
		 */
		public static final int Base_DialogWindowTitleBackground_AppCompat = 1693;
		public static final int Base_DialogWindowTitle_AppCompat = 1694;
		/**
		 * Base_TextAppearance_ holds 48 fields, 1695–1742; the AppCompat ones come first, then the
		 * three Widget_ ones at 1740–1742.
		 */
		public static final int Base_TextAppearance_AppCompat = 1695;
		public static final int Base_TextAppearance_AppCompat_Body1 = 1696;
		public static final int Base_TextAppearance_AppCompat_Body2 = 1697;
		public static final int Base_TextAppearance_AppCompat_Button = 1698;
		public static final int Base_TextAppearance_AppCompat_Caption = 1699;
		public static final int Base_TextAppearance_AppCompat_Display1 = 1700;
		public static final int Base_TextAppearance_AppCompat_Display2 = 1701;
		public static final int Base_TextAppearance_AppCompat_Display3 = 1702;
		public static final int Base_TextAppearance_AppCompat_Display4 = 1703;
		public static final int Base_TextAppearance_AppCompat_Headline = 1704;
		public static final int Base_TextAppearance_AppCompat_Inverse = 1705;
		public static final int Base_TextAppearance_AppCompat_Large = 1706;
		public static final int Base_TextAppearance_AppCompat_Large_Inverse = 1707;
		/**
		 * The Light_Widget_PopupMenu pair (1708–1709) sits between Large_Inverse (1707) and Medium
		 * (1710) because "Li" sorts after "La" and before "Me".
		 */
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1708;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1709;
		public static final int Base_TextAppearance_AppCompat_Medium = 1710;
		public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 1711;
		public static final int Base_TextAppearance_AppCompat_Menu = 1712;
		public static final int Base_TextAppearance_AppCompat_SearchResult = 1713;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 1714;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 1715;
		public static final int Base_TextAppearance_AppCompat_Small = 1716;
		public static final int Base_TextAppearance_AppCompat_Small_Inverse = 1717;
		public static final int Base_TextAppearance_AppCompat_Subhead = 1718;
		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 1719;
		public static final int Base_TextAppearance_AppCompat_Title = 1720;
		public static final int Base_TextAppearance_AppCompat_Title_Inverse = 1721;
		public static final int Base_TextAppearance_AppCompat_Tooltip = 1722;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 1723;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1724;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1725;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 1726;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1727;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1728;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 1729;
		public static final int Base_TextAppearance_AppCompat_Widget_Button = 1730;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1731;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 1732;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 1733;
		public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 1734;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 1735;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 1736;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 1737;
		public static final int Base_TextAppearance_AppCompat_Widget_Switch = 1738;
		public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1739;
		public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1740;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1741;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 1742;
		/**
		 * Base_ThemeOverlay_ (1743–1751) comes before Base_Theme_ (1752–1782) because 'O' (0x4F)
		 * sorts before '_' (0x5F), even though Theme_ reads as the shorter prefix.
		 */
		public static final int Base_ThemeOverlay_AppCompat = 1743;
		public static final int Base_ThemeOverlay_AppCompat_ActionBar = 1744;
		public static final int Base_ThemeOverlay_AppCompat_Dark = 1745;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 1746;
		public static final int Base_ThemeOverlay_AppCompat_Dialog = 1747;
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 1748;
		public static final int Base_ThemeOverlay_AppCompat_Light = 1749;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 1750;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 1751;
		/**
		 * Base_Theme_ holds 31 fields, 1752–1782.
		 */
		public static final int Base_Theme_AppCompat = 1752;
		public static final int Base_Theme_AppCompat_CompactMenu = 1753;
		public static final int Base_Theme_AppCompat_Dialog = 1754;
		/**
		 * Base_Theme_AppCompat_DialogWhenLarge (1755) sits between Dialog (1754) and Dialog_Alert
		 * (1756) because 'W' sorts before '_'.
		 */
		public static final int Base_Theme_AppCompat_DialogWhenLarge = 1755;
		public static final int Base_Theme_AppCompat_Dialog_Alert = 1756;
		public static final int Base_Theme_AppCompat_Dialog_FixedSize = 1757;
		public static final int Base_Theme_AppCompat_Dialog_MinWidth = 1758;
		public static final int Base_Theme_AppCompat_Light = 1759;
		public static final int Base_Theme_AppCompat_Light_DarkActionBar = 1760;
		public static final int Base_Theme_AppCompat_Light_Dialog = 1761;
		public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 1762;
		public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 1763;
		public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 1764;
		public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 1765;
		public static final int Base_Theme_MaterialComponents = 1766;
		public static final int Base_Theme_MaterialComponents_Bridge = 1767;
		public static final int Base_Theme_MaterialComponents_CompactMenu = 1768;
		public static final int Base_Theme_MaterialComponents_Dialog = 1769;
		public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 1770;
		public static final int Base_Theme_MaterialComponents_Dialog_Alert = 1771;
		public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 1772;
		public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 1773;
		public static final int Base_Theme_MaterialComponents_Light = 1774;
		public static final int Base_Theme_MaterialComponents_Light_Bridge = 1775;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 1776;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 1777;
		public static final int Base_Theme_MaterialComponents_Light_Dialog = 1778;
		public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 1779;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 1780;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 1781;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 1782;
		/**
		 * The Base_V groups hold 36 fields, 1783–1818, in the order V11, V12, V14, V21, V22, V23,
		 * V26, V28, V7.
		 */
		public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 1783;
		public static final int Base_V11_Theme_AppCompat_Dialog = 1784;
		public static final int Base_V11_Theme_AppCompat_Light_Dialog = 1785;
		public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 1786;
		public static final int Base_V12_Widget_AppCompat_EditText = 1787;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 1788;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 1789;
		public static final int Base_V14_Theme_MaterialComponents = 1790;
		public static final int Base_V14_Theme_MaterialComponents_Bridge = 1791;
		public static final int Base_V14_Theme_MaterialComponents_Dialog = 1792;
		public static final int Base_V14_Theme_MaterialComponents_Light = 1793;
		public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 1794;
		public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 1795;
		public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 1796;
		public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 1797;
		public static final int Base_V21_Theme_AppCompat = 1798;
		public static final int Base_V21_Theme_AppCompat_Dialog = 1799;
		public static final int Base_V21_Theme_AppCompat_Light = 1800;
		public static final int Base_V21_Theme_AppCompat_Light_Dialog = 1801;
		public static final int Base_V22_Theme_AppCompat = 1802;
		public static final int Base_V22_Theme_AppCompat_Light = 1803;
		public static final int Base_V23_Theme_AppCompat = 1804;
		public static final int Base_V23_Theme_AppCompat_Light = 1805;
		public static final int Base_V26_Theme_AppCompat = 1806;
		public static final int Base_V26_Theme_AppCompat_Light = 1807;
		public static final int Base_V26_Widget_AppCompat_Toolbar = 1808;
		public static final int Base_V28_Theme_AppCompat = 1809;
		public static final int Base_V28_Theme_AppCompat_Light = 1810;
		/**
		 * Base_V7_ (1811–1818) follows Base_V28_ (1809–1810) because names compare as text, not
		 * numbers, and '7' sorts after '2'.
		 */
		public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 1811;
		public static final int Base_V7_Theme_AppCompat = 1812;
		public static final int Base_V7_Theme_AppCompat_Dialog = 1813;
		public static final int Base_V7_Theme_AppCompat_Light = 1814;
		public static final int Base_V7_Theme_AppCompat_Light_Dialog = 1815;
		public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 1816;
		public static final int Base_V7_Widget_AppCompat_EditText = 1817;
		public static final int Base_V7_Widget_AppCompat_Toolbar = 1818;
		/**
		 * Base_Widget_AppCompat_ holds 57 fields, 1819–1875.
		 */
		public static final int Base_Widget_AppCompat_ActionBar = 1819;
		public static final int Base_Widget_AppCompat_ActionBar_Solid = 1820;
		public static final int Base_Widget_AppCompat_ActionBar_TabBar = 1821;
		public static final int Base_Widget_AppCompat_ActionBar_TabText = 1822;
		public static final int Base_Widget_AppCompat_ActionBar_TabView = 1823;
		public static final int Base_Widget_AppCompat_ActionButton = 1824;
		public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 1825;
		public static final int Base_Widget_AppCompat_ActionButton_Overflow = 1826;
		public static final int Base_Widget_AppCompat_ActionMode = 1827;
		public static final int Base_Widget_AppCompat_ActivityChooserView = 1828;
		public static final int Base_Widget_AppCompat_AutoCompleteTextView = 1829;
		public static final int Base_Widget_AppCompat_Button = 1830;
		/**
		 * Base_Widget_AppCompat_ButtonBar (1831) precedes Button_Borderless (1833) because 'B'
		 * sorts before '_'.
		 */
		public static final int Base_Widget_AppCompat_ButtonBar = 1831;
		public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 1832;
		public static final int Base_Widget_AppCompat_Button_Borderless = 1833;
		public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 1834;
		public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 1835;
		public static final int Base_Widget_AppCompat_Button_Colored = 1836;
		public static final int Base_Widget_AppCompat_Button_Small = 1837;
		public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 1838;
		public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 1839;
		public static final int Base_Widget_AppCompat_CompoundButton_Switch = 1840;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle = 1841;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 1842;
		public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 1843;
		public static final int Base_Widget_AppCompat_EditText = 1844;
		public static final int Base_Widget_AppCompat_ImageButton = 1845;
		public static final int Base_Widget_AppCompat_Light_ActionBar = 1846;
		public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 1847;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 1848;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 1849;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1850;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 1851;
		public static final int Base_Widget_AppCompat_Light_PopupMenu = 1852;
		public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 1853;
		public static final int Base_Widget_AppCompat_ListMenuView = 1854;
		public static final int Base_Widget_AppCompat_ListPopupWindow = 1855;
		public static final int Base_Widget_AppCompat_ListView = 1856;
		public static final int Base_Widget_AppCompat_ListView_DropDown = 1857;
		public static final int Base_Widget_AppCompat_ListView_Menu = 1858;
		public static final int Base_Widget_AppCompat_PopupMenu = 1859;
		public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 1860;
		public static final int Base_Widget_AppCompat_PopupWindow = 1861;
		public static final int Base_Widget_AppCompat_ProgressBar = 1862;
		public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 1863;
		public static final int Base_Widget_AppCompat_RatingBar = 1864;
		public static final int Base_Widget_AppCompat_RatingBar_Indicator = 1865;
		public static final int Base_Widget_AppCompat_RatingBar_Small = 1866;
		public static final int Base_Widget_AppCompat_SearchView = 1867;
		public static final int Base_Widget_AppCompat_SearchView_ActionBar = 1868;
		public static final int Base_Widget_AppCompat_SeekBar = 1869;
		public static final int Base_Widget_AppCompat_SeekBar_Discrete = 1870;
		public static final int Base_Widget_AppCompat_Spinner = 1871;
		public static final int Base_Widget_AppCompat_Spinner_Underlined = 1872;
		public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 1873;
		public static final int Base_Widget_AppCompat_Toolbar = 1874;
		public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 1875;
		/**
		 * Base_Widget_Design_TabLayout (1876) and the three Base_Widget_MaterialComponents_ fields
		 * (1877–1879) close the Base_ group.
		 */
		public static final int Base_Widget_Design_TabLayout = 1876;
		public static final int Base_Widget_MaterialComponents_Chip = 1877;
		public static final int Base_Widget_MaterialComponents_TextInputEditText = 1878;
		public static final int Base_Widget_MaterialComponents_TextInputLayout = 1879;
		/**
		 * The three CardView style fields take 1880–1882; styleable.CardView_ fields start at
		 * 2469, so equal prefixes across classes never mean equal numbers.
		 */
		public static final int CardView = 1880;
		public static final int CardView_Dark = 1881;
		public static final int CardView_Light = 1882;
		/**
		 * Platform_ holds 18 fields, 1883–1900.
		 */
		public static final int Platform_AppCompat = 1883;
		public static final int Platform_AppCompat_Light = 1884;
		public static final int Platform_MaterialComponents = 1885;
		public static final int Platform_MaterialComponents_Dialog = 1886;
		public static final int Platform_MaterialComponents_Light = 1887;
		public static final int Platform_MaterialComponents_Light_Dialog = 1888;
		public static final int Platform_ThemeOverlay_AppCompat = 1889;
		public static final int Platform_ThemeOverlay_AppCompat_Dark = 1890;
		public static final int Platform_ThemeOverlay_AppCompat_Light = 1891;
		/**
		 * Platform_V11 through Platform_V25 take 1892–1899, two fields each, plain before _Light.
		 */
		public static final int Platform_V11_AppCompat = 1892;
		public static final int Platform_V11_AppCompat_Light = 1893;
		public static final int Platform_V14_AppCompat = 1894;
		public static final int Platform_V14_AppCompat_Light = 1895;
		public static final int Platform_V21_AppCompat = 1896;
		public static final int Platform_V21_AppCompat_Light = 1897;
		public static final int Platform_V25_AppCompat = 1898;
		public static final int Platform_V25_AppCompat_Light = 1899;
		public static final int Platform_Widget_AppCompat_Spinner = 1900;
		/**
		 * RtlOverlay_ holds fifteen fields, 1901–1915.
		 */
		public static final int RtlOverlay_DialogWindowTitle_AppCompat = 1901;
		public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 1902;
		public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 1903;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 1904;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 1905;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 1906;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 1907;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 1908;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 1909;
		/**
		 * RtlOverlay_Widget_AppCompat_SearchView_MagIcon (1910) precedes the Search_DropDown
		 * fields (1911–1915) because 'V' sorts before '_'.
		 */
		public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 1910;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 1911;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 1912;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 1913;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 1914;
		/**
		 * RtlOverlay_Widget_AppCompat_Search_DropDown_Text holds 1915, the highest style value;
		 * styleable values start at 2213.
		 */
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 1915;
	}

  /**
   * Holds 133 fields written in hex from 0x444 to 0x4c8, that is 1092 to 1224, each one more than
   * the line above. 0x444 is one past dimen's last value 0x443, so the two classes touch without
   * overlapping; convert to decimal before comparing with classes written in decimal.
   */
  public static final class drawable {
    /**
     * The abc_ prefix covers 95 fields, 0x444 (1092) through 0x4a2 (1186).
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x00000444;
    public static final int abc_action_bar_item_background_material = 0x00000445;
    public static final int abc_btn_borderless_material = 0x00000446;
    public static final int abc_btn_check_material = 0x00000447;
    /**
     * The trailing digits in names such as _000 and _015 are part of the name and sort as text, so
     * _000 precedes _015.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x00000448;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x00000449;
    public static final int abc_btn_colored_material = 0x0000044a;
    public static final int abc_btn_default_mtrl_shape = 0x0000044b;
    public static final int abc_btn_radio_material = 0x0000044c;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x0000044d;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x0000044e;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x0000044f;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x00000450;
    /**
     * abc_btn_switch_to_on_mtrl_00001 (0x451) precedes _00012 (0x452) because '0' sorts before '1'
     * at the fourth digit.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x00000451;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x00000452;
    public static final int abc_cab_background_internal_bg = 0x00000453;
    public static final int abc_cab_background_top_material = 0x00000454;
    public static final int abc_cab_background_top_mtrl_alpha = 0x00000455;
    public static final int abc_control_background_material = 0x00000456;
    public static final int abc_dialog_material_background = 0x00000457;
    public static final int abc_dialog_material_background_dark = 0x00000458;
    public static final int abc_dialog_material_background_light = 0x00000459;
    public static final int abc_edit_text_material = 0x0000045a;
    public static final int abc_ic_ab_back_material = 0x0000045b;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x0000045c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x0000045d;
    public static final int abc_ic_clear_material = 0x0000045e;
    public static final int abc_ic_clear_mtrl_alpha = 0x0000045f;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x00000460;
    public static final int abc_ic_go_search_api_material = 0x00000461;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x00000462;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x00000463;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x00000464;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x00000465;
    public static final int abc_ic_menu_overflow_material = 0x00000466;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x00000467;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x00000468;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x00000469;
    public static final int abc_ic_search_api_material = 0x0000046a;
    public static final int abc_ic_search_api_mtrl_alpha = 0x0000046b;
    /**
     * The six star fields run 0x46c–0x471: full stars at 16dp, 36dp, 48dp, then half stars, since
     * "star_b" sorts before "star_h".
     */
    public static final int abc_ic_star_black_16dp = 0x0000046c;
    public static final int abc_ic_star_black_36dp = 0x0000046d;
    public static final int abc_ic_star_black_48dp = 0x0000046e;
    public static final int abc_ic_star_half_black_16dp = 0x0000046f;
    public static final int abc_ic_star_half_black_36dp = 0x00000470;
    public static final int abc_ic_star_half_black_48dp = 0x00000471;
    public static final int abc_ic_voice_search_api_material = 0x00000472;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x00000473;
    public static final int abc_item_background_holo_dark = 0x00000474;
    public static final int abc_item_background_holo_light = 0x00000475;
    public static final int abc_list_divider_material = 0x00000476;
    public static final int abc_list_divider_mtrl_alpha = 0x00000477;
    public static final int abc_list_focused_holo = 0x00000478;
    public static final int abc_list_longpressed_holo = 0x00000479;
    public static final int abc_list_pressed_holo_dark = 0x0000047a;
    public static final int abc_list_pressed_holo_light = 0x0000047b;
    public static final int abc_list_selector_background_transition_holo_dark = 0x0000047c;
    public static final int abc_list_selector_background_transition_holo_light = 0x0000047d;
    public static final int abc_list_selector_disabled_holo_dark = 0x0000047e;
    public static final int abc_list_selector_disabled_holo_light = 0x0000047f;
    public static final int abc_list_selector_holo_dark = 0x00000480;
    public static final int abc_list_selector_holo_light = 0x00000481;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x00000482;
    public static final int abc_popup_background_mtrl_mult = 0x00000483;
    public static final int abc_ratingbar_full_material = 0x00000484;
    public static final int abc_ratingbar_indicator_material = 0x00000485;
    public static final int abc_ratingbar_material = 0x00000486;
    public static final int abc_ratingbar_small_material = 0x00000487;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x00000488;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x00000489;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x0000048a;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x0000048b;
    public static final int abc_scrubber_track_mtrl_alpha = 0x0000048c;
    public static final int abc_seekbar_thumb_material = 0x0000048d;
    public static final int abc_seekbar_tick_mark_material = 0x0000048e;
    public static final int abc_seekbar_track_material = 0x0000048f;
    public static final int abc_spinner_mtrl_am_alpha = 0x00000490;
    public static final int abc_spinner_textfield_background_material = 0x00000491;
    public static final int abc_switch_thumb_material = 0x00000492;
    public static final int abc_switch_track_mtrl_alpha = 0x00000493;
    public static final int abc_tab_indicator_material = 0x00000494;
    public static final int abc_tab_indicator_mtrl_alpha = 0x00000495;
    public static final int abc_text_cursor_material = 0x00000496;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x00000497;
    public static final int abc_text_select_handle_left_mtrl_light = 0x00000498;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x00000499;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x0000049a;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x0000049b;
    public static final int abc_text_select_handle_right_mtrl_light = 0x0000049c;
    public static final int abc_textfield_activated_mtrl_alpha = 0x0000049d;
    public static final int abc_textfield_default_mtrl_alpha = 0x0000049e;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x0000049f;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x000004a0;
    public static final int abc_textfield_search_material = 0x000004a1;
    /**
     * abc_vector_test holds 0x4a2 (1186), the last abc_ value; avd_hide_password follows at 0x4a3
     * (1187).
     */
    public static final int abc_vector_test = 0x000004a2;
    public static final int avd_hide_password = 0x000004a3;
    public static final int avd_show_password = 0x000004a4;
    /**
     * The six base_ fields take 0x4a5–0x4aa (1189–1194).
     */
    public static final int base_apsts_tips = 0x000004a5;
    public static final int base_bg_sidebar = 0x000004a6;
    public static final int base_ext_tv_selector = 0x000004a7;
    public static final int base_psts_background_tab = 0x000004a8;
    public static final int base_refresh_loading = 0x000004a9;
    public static final int base_toast_bg = 0x000004aa;
    /**
     * corners (0x4ab, 1195) is a single name between the base_ and design_ groups.
     */
    public static final int corners = 0x000004ab;
    /**
     * The six design_ fields take 0x4ac–0x4b1 (1196–1201).
     */
    public static final int design_bottom_navigation_item_background = 0x000004ac;
    public static final int design_fab_background = 0x000004ad;
    public static final int design_ic_visibility = 0x000004ae;
    public static final int design_ic_visibility_off = 0x000004af;
    public static final int design_password_eye = 0x000004b0;
    public static final int design_snackbar_background = 0x000004b1;
    public static final int flower_icon_loading = 0x000004b2;
    /**
     * The three ic_mtrl_chip fields take 0x4b3–0x4b5, checked_black before checked_circle before
     * close_circle.
     */
    public static final int ic_mtrl_chip_checked_black = 0x000004b3;
    public static final int ic_mtrl_chip_checked_circle = 0x000004b4;
    public static final int ic_mtrl_chip_close_circle = 0x000004b5;
    public static final int mtrl_snackbar_background = 0x000004b6;
    public static final int mtrl_tabs_default_indicator = 0x000004b7;
    public static final int navigation_empty_icon = 0x000004b8;
    /**
     * The eleven notification_ fields take 0x4b9–0x4c3 (1209–1219);
     * notify_panel_notification_icon_bg follows at 0x4c4 because "notifi" sorts before "notify".
     */
    public static final int notification_action_background = 0x000004b9;
    public static final int notification_bg = 0x000004ba;
    public static final int notification_bg_low = 0x000004bb;
    public static final int notification_bg_low_normal = 0x000004bc;
    public static final int notification_bg_low_pressed = 0x000004bd;
    public static final int notification_bg_normal = 0x000004be;
    public static final int notification_bg_normal_pressed = 0x000004bf;
    public static final int notification_icon_background = 0x000004c0;
    public static final int notification_template_icon_bg = 0x000004c1;
    public static final int notification_template_icon_low_bg = 0x000004c2;
    public static final int notification_tile_bg = 0x000004c3;
    public static final int notify_panel_notification_icon_bg = 0x000004c4;
    public static final int ptr_rotate_arrow = 0x000004c5;
    public static final int sdcrm_dialog_gray_bg = 0x000004c6;
    /**
     * The two tooltip_frame fields close the class at 0x4c7 and 0x4c8 (1223 and 1224).
     */
    public static final int tooltip_frame_dark = 0x000004c7;
    public static final int tooltip_frame_light = 0x000004c8;
  }

  /**
   * Holds 238 fields in hex from 0x356 to 0x443, that is 854 to 1091, one value apiece. 0x356
   * (854) is one past color's last value 853 and 0x443 is one below drawable's first value 0x444.
   */
  public static final class dimen {
    /**
     * The abc_ prefix covers 78 fields, 0x356 (854) through 0x3a3 (931).
     */
    public static final int abc_action_bar_content_inset_material = 0x00000356;
    public static final int abc_action_bar_content_inset_with_nav = 0x00000357;
    public static final int abc_action_bar_default_height_material = 0x00000358;
    public static final int abc_action_bar_default_padding_end_material = 0x00000359;
    public static final int abc_action_bar_default_padding_start_material = 0x0000035a;
    public static final int abc_action_bar_elevation_material = 0x0000035b;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x0000035c;
    public static final int abc_action_bar_overflow_padding_end_material = 0x0000035d;
    public static final int abc_action_bar_overflow_padding_start_material = 0x0000035e;
    public static final int abc_action_bar_progress_bar_size = 0x0000035f;
    public static final int abc_action_bar_stacked_max_height = 0x00000360;
    public static final int abc_action_bar_stacked_tab_max_width = 0x00000361;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x00000362;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x00000363;
    public static final int abc_action_button_min_height_material = 0x00000364;
    public static final int abc_action_button_min_width_material = 0x00000365;
    public static final int abc_action_button_min_width_overflow_material = 0x00000366;
    public static final int abc_alert_dialog_button_bar_height = 0x00000367;
    public static final int abc_alert_dialog_button_dimen = 0x00000368;
    public static final int abc_button_inset_horizontal_material = 0x00000369;
    public static final int abc_button_inset_vertical_material = 0x0000036a;
    public static final int abc_button_padding_horizontal_material = 0x0000036b;
    public static final int abc_button_padding_vertical_material = 0x0000036c;
    public static final int abc_cascading_menus_min_smallest_width = 0x0000036d;
    public static final int abc_config_prefDialogWidth = 0x0000036e;
    public static final int abc_control_corner_material = 0x0000036f;
    public static final int abc_control_inset_material = 0x00000370;
    public static final int abc_control_padding_material = 0x00000371;
    public static final int abc_dialog_corner_radius_material = 0x00000372;
    /**
     * The four abc_dialog_fixed fields take 0x373–0x376 as height_major, height_minor,
     * width_major, width_minor.
     */
    public static final int abc_dialog_fixed_height_major = 0x00000373;
    public static final int abc_dialog_fixed_height_minor = 0x00000374;
    public static final int abc_dialog_fixed_width_major = 0x00000375;
    public static final int abc_dialog_fixed_width_minor = 0x00000376;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x00000377;
    public static final int abc_dialog_list_padding_top_no_title = 0x00000378;
    public static final int abc_dialog_list_padding_vertical_material = 0x00000379;
    public static final int abc_dialog_min_width_major = 0x0000037a;
    public static final int abc_dialog_min_width_minor = 0x0000037b;
    public static final int abc_dialog_padding_material = 0x0000037c;
    public static final int abc_dialog_padding_top_material = 0x0000037d;
    public static final int abc_dialog_title_divider_material = 0x0000037e;
    /**
     * abc_disabled_alpha_material_dark and _light (0x37f–0x380) are separate from
     * disabled_alpha_material_dark and _light further down (0x3ea–0x3eb).
     */
    public static final int abc_disabled_alpha_material_dark = 0x0000037f;
    public static final int abc_disabled_alpha_material_light = 0x00000380;
    public static final int abc_dropdownitem_icon_width = 0x00000381;
    public static final int abc_dropdownitem_text_padding_left = 0x00000382;
    public static final int abc_dropdownitem_text_padding_right = 0x00000383;
    public static final int abc_edit_text_inset_bottom_material = 0x00000384;
    public static final int abc_edit_text_inset_horizontal_material = 0x00000385;
    public static final int abc_edit_text_inset_top_material = 0x00000386;
    public static final int abc_floating_window_z = 0x00000387;
    public static final int abc_list_item_padding_horizontal_material = 0x00000388;
    public static final int abc_panel_menu_list_width = 0x00000389;
    public static final int abc_progress_bar_height_material = 0x0000038a;
    public static final int abc_search_view_preferred_height = 0x0000038b;
    public static final int abc_search_view_preferred_width = 0x0000038c;
    public static final int abc_search_view_text_min_width = 0x0000038d;
    public static final int abc_seekbar_track_background_height_material = 0x0000038e;
    public static final int abc_seekbar_track_progress_height_material = 0x0000038f;
    public static final int abc_select_dialog_padding_start_material = 0x00000390;
    public static final int abc_switch_padding = 0x00000391;
    /**
     * The eighteen abc_text_size fields take 0x392–0x3a3 (914–931).
     */
    public static final int abc_text_size_body_1_material = 0x00000392;
    public static final int abc_text_size_body_2_material = 0x00000393;
    public static final int abc_text_size_button_material = 0x00000394;
    public static final int abc_text_size_caption_material = 0x00000395;
    public static final int abc_text_size_display_1_material = 0x00000396;
    public static final int abc_text_size_display_2_material = 0x00000397;
    public static final int abc_text_size_display_3_material = 0x00000398;
    public static final int abc_text_size_display_4_material = 0x00000399;
    public static final int abc_text_size_headline_material = 0x0000039a;
    public static final int abc_text_size_large_material = 0x0000039b;
    public static final int abc_text_size_medium_material = 0x0000039c;
    public static final int abc_text_size_menu_header_material = 0x0000039d;
    public static final int abc_text_size_menu_material = 0x0000039e;
    public static final int abc_text_size_small_material = 0x0000039f;
    public static final int abc_text_size_subhead_material = 0x000003a0;
    public static final int abc_text_size_subtitle_material_toolbar = 0x000003a1;
    public static final int abc_text_size_title_material = 0x000003a2;
    public static final int abc_text_size_title_material_toolbar = 0x000003a3;
    /**
     * The fifteen base_ fields take 0x3a4–0x3b2 (932–946).
     */
    public static final int base_default_load_more_margin_left = 0x000003a4;
    public static final int base_default_load_more_progress_wh = 0x000003a5;
    public static final int base_default_load_more_root_padding = 0x000003a6;
    public static final int base_default_load_more_text_size = 0x000003a7;
    public static final int base_page_tips_margin_top = 0x000003a8;
    public static final int base_psts_dot_linelayout_h = 0x000003a9;
    public static final int base_psts_dot_m_right = 0x000003aa;
    public static final int base_psts_dot_m_top = 0x000003ab;
    public static final int base_psts_dot_m_tv_right = 0x000003ac;
    public static final int base_psts_dot_txt_size = 0x000003ad;
    public static final int base_psts_dot_wh = 0x000003ae;
    public static final int base_psts_indicator_circle = 0x000003af;
    public static final int base_refresh_loading_height = 0x000003b0;
    public static final int base_refresh_loading_text_margin_left = 0x000003b1;
    public static final int base_refresh_loading_text_size = 0x000003b2;
    /**
     * The three cardview_ fields take 0x3b3–0x3b5; styleable.CardView_cardElevation (2473) is an
     * unrelated number.
     */
    public static final int cardview_compat_inset_shadow = 0x000003b3;
    public static final int cardview_default_elevation = 0x000003b4;
    public static final int cardview_default_radius = 0x000003b5;
    /**
     * The seven compat_ fields take 0x3b6–0x3bc.
     */
    public static final int compat_button_inset_horizontal_material = 0x000003b6;
    public static final int compat_button_inset_vertical_material = 0x000003b7;
    public static final int compat_button_padding_horizontal_material = 0x000003b8;
    public static final int compat_button_padding_vertical_material = 0x000003b9;
    public static final int compat_control_corner_material = 0x000003ba;
    public static final int compat_notification_large_icon_max_height = 0x000003bb;
    public static final int compat_notification_large_icon_max_width = 0x000003bc;
    /**
     * default_gap is 0x3bd (957), a lone name between compat_ and design_.
     */
    public static final int default_gap = 0x000003bd;
    /**
     * The design_ prefix covers 44 fields, 0x3be (958) through 0x3e9 (1001).
     */
    public static final int design_appbar_elevation = 0x000003be;
    public static final int design_bottom_navigation_active_item_max_width = 0x000003bf;
    public static final int design_bottom_navigation_active_item_min_width = 0x000003c0;
    public static final int design_bottom_navigation_active_text_size = 0x000003c1;
    public static final int design_bottom_navigation_elevation = 0x000003c2;
    public static final int design_bottom_navigation_height = 0x000003c3;
    public static final int design_bottom_navigation_icon_size = 0x000003c4;
    public static final int design_bottom_navigation_item_max_width = 0x000003c5;
    public static final int design_bottom_navigation_item_min_width = 0x000003c6;
    public static final int design_bottom_navigation_margin = 0x000003c7;
    public static final int design_bottom_navigation_shadow_height = 0x000003c8;
    public static final int design_bottom_navigation_text_size = 0x000003c9;
    public static final int design_bottom_sheet_modal_elevation = 0x000003ca;
    public static final int design_bottom_sheet_peek_height_min = 0x000003cb;
    public static final int design_fab_border_width = 0x000003cc;
    public static final int design_fab_elevation = 0x000003cd;
    public static final int design_fab_image_size = 0x000003ce;
    public static final int design_fab_size_mini = 0x000003cf;
    public static final int design_fab_size_normal = 0x000003d0;
    public static final int design_fab_translation_z_hovered_focused = 0x000003d1;
    public static final int design_fab_translation_z_pressed = 0x000003d2;
    public static final int design_navigation_elevation = 0x000003d3;
    public static final int design_navigation_icon_padding = 0x000003d4;
    public static final int design_navigation_icon_size = 0x000003d5;
    public static final int design_navigation_item_horizontal_padding = 0x000003d6;
    public static final int design_navigation_item_icon_padding = 0x000003d7;
    public static final int design_navigation_max_width = 0x000003d8;
    public static final int design_navigation_padding_bottom = 0x000003d9;
    public static final int design_navigation_separator_vertical_padding = 0x000003da;
    /**
     * The ten design_snackbar fields take 0x3db–0x3e4; padding_vertical (0x3e2) precedes
     * padding_vertical_2lines (0x3e3) because the shorter name is a prefix.
     */
    public static final int design_snackbar_action_inline_max_width = 0x000003db;
    public static final int design_snackbar_background_corner_radius = 0x000003dc;
    public static final int design_snackbar_elevation = 0x000003dd;
    public static final int design_snackbar_extra_spacing_horizontal = 0x000003de;
    public static final int design_snackbar_max_width = 0x000003df;
    public static final int design_snackbar_min_width = 0x000003e0;
    public static final int design_snackbar_padding_horizontal = 0x000003e1;
    public static final int design_snackbar_padding_vertical = 0x000003e2;
    public static final int design_snackbar_padding_vertical_2lines = 0x000003e3;
    public static final int design_snackbar_text_size = 0x000003e4;
    /**
     * The four design_tab fields take 0x3e5–0x3e8, closing with design_tab_text_size_2line at
     * 0x3e8 (1000).
     */
    public static final int design_tab_max_width = 0x000003e5;
    public static final int design_tab_scrollable_min_width = 0x000003e6;
    public static final int design_tab_text_size = 0x000003e7;
    public static final int design_tab_text_size_2line = 0x000003e8;
    public static final int design_textinput_caption_translate_y = 0x000003e9;
    public static final int disabled_alpha_material_dark = 0x000003ea;
    public static final int disabled_alpha_material_light = 0x000003eb;
    /**
     * fastscroll_ (0x3ec–0x3ee), highlight_ (0x3ef–0x3f1), hint_ (0x3f2–0x3f5) and
     * item_touch_helper_ (0x3f6–0x3f8) follow each other in name order.
     */
    public static final int fastscroll_default_thickness = 0x000003ec;
    public static final int fastscroll_margin = 0x000003ed;
    public static final int fastscroll_minimum_range = 0x000003ee;
    public static final int highlight_alpha_material_colored = 0x000003ef;
    public static final int highlight_alpha_material_dark = 0x000003f0;
    public static final int highlight_alpha_material_light = 0x000003f1;
    public static final int hint_alpha_material_dark = 0x000003f2;
    public static final int hint_alpha_material_light = 0x000003f3;
    public static final int hint_pressed_alpha_material_dark = 0x000003f4;
    public static final int hint_pressed_alpha_material_light = 0x000003f5;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x000003f6;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x000003f7;
    public static final int item_touch_helper_swipe_escape_velocity = 0x000003f8;
    /**
     * The mtrl_ prefix covers 48 fields, 0x3f9 (1017) through 0x428 (1064).
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x000003f9;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x000003fa;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x000003fb;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x000003fc;
    public static final int mtrl_bottomappbar_height = 0x000003fd;
    /**
     * The 22 mtrl_btn fields take 0x3fe–0x413 (1022–1043).
     */
    public static final int mtrl_btn_corner_radius = 0x000003fe;
    public static final int mtrl_btn_dialog_btn_min_width = 0x000003ff;
    public static final int mtrl_btn_disabled_elevation = 0x00000400;
    public static final int mtrl_btn_disabled_z = 0x00000401;
    public static final int mtrl_btn_elevation = 0x00000402;
    public static final int mtrl_btn_focused_z = 0x00000403;
    public static final int mtrl_btn_hovered_z = 0x00000404;
    public static final int mtrl_btn_icon_btn_padding_left = 0x00000405;
    public static final int mtrl_btn_icon_padding = 0x00000406;
    public static final int mtrl_btn_inset = 0x00000407;
    public static final int mtrl_btn_letter_spacing = 0x00000408;
    public static final int mtrl_btn_padding_bottom = 0x00000409;
    public static final int mtrl_btn_padding_left = 0x0000040a;
    public static final int mtrl_btn_padding_right = 0x0000040b;
    public static final int mtrl_btn_padding_top = 0x0000040c;
    public static final int mtrl_btn_pressed_z = 0x0000040d;
    public static final int mtrl_btn_stroke_size = 0x0000040e;
    public static final int mtrl_btn_text_btn_icon_padding = 0x0000040f;
    public static final int mtrl_btn_text_btn_padding_left = 0x00000410;
    public static final int mtrl_btn_text_btn_padding_right = 0x00000411;
    public static final int mtrl_btn_text_size = 0x00000412;
    public static final int mtrl_btn_z = 0x00000413;
    public static final int mtrl_card_elevation = 0x00000414;
    public static final int mtrl_card_spacing = 0x00000415;
    public static final int mtrl_chip_pressed_translation_z = 0x00000416;
    public static final int mtrl_chip_text_size = 0x00000417;
    public static final int mtrl_fab_elevation = 0x00000418;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x00000419;
    public static final int mtrl_fab_translation_z_pressed = 0x0000041a;
    public static final int mtrl_navigation_elevation = 0x0000041b;
    public static final int mtrl_navigation_item_horizontal_padding = 0x0000041c;
    public static final int mtrl_navigation_item_icon_padding = 0x0000041d;
    public static final int mtrl_snackbar_background_corner_radius = 0x0000041e;
    public static final int mtrl_snackbar_margin = 0x0000041f;
    /**
     * The eight mtrl_textinput fields take 0x420–0x427; box_corner_radius_medium (0x421) precedes
     * _small (0x422) because 'm' sorts before 's'.
     */
    public static final int mtrl_textinput_box_bottom_offset = 0x00000420;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x00000421;
    public static final int mtrl_textinput_box_corner_radius_small = 0x00000422;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x00000423;
    public static final int mtrl_textinput_box_padding_end = 0x00000424;
    public static final int mtrl_textinput_box_stroke_width_default = 0x00000425;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x00000426;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x00000427;
    public static final int mtrl_toolbar_default_height = 0x00000428;
    /**
     * The fifteen notification_ fields take 0x429–0x437 (1065–1079).
     */
    public static final int notification_action_icon_size = 0x00000429;
    public static final int notification_action_text_size = 0x0000042a;
    public static final int notification_big_circle_margin = 0x0000042b;
    public static final int notification_content_margin_start = 0x0000042c;
    public static final int notification_large_icon_height = 0x0000042d;
    public static final int notification_large_icon_width = 0x0000042e;
    public static final int notification_main_column_padding_top = 0x0000042f;
    public static final int notification_media_narrow_margin = 0x00000430;
    public static final int notification_right_icon_size = 0x00000431;
    public static final int notification_right_side_padding_top = 0x00000432;
    public static final int notification_small_icon_background_padding = 0x00000433;
    public static final int notification_small_icon_size_as_large = 0x00000434;
    public static final int notification_subtext_size = 0x00000435;
    public static final int notification_top_pad = 0x00000436;
    public static final int notification_top_pad_large_text = 0x00000437;
    /**
     * The four subtitle_ fields take 0x438–0x43b.
     */
    public static final int subtitle_corner_radius = 0x00000438;
    public static final int subtitle_outline_width = 0x00000439;
    public static final int subtitle_shadow_offset = 0x0000043a;
    public static final int subtitle_shadow_radius = 0x0000043b;
    /**
     * The eight tooltip_ fields take 0x43c–0x443 (1084–1091) and end the class.
     */
    public static final int tooltip_corner_radius = 0x0000043c;
    public static final int tooltip_horizontal_padding = 0x0000043d;
    public static final int tooltip_margin = 0x0000043e;
    public static final int tooltip_precise_anchor_extra_offset = 0x0000043f;
    public static final int tooltip_precise_anchor_threshold = 0x00000440;
    public static final int tooltip_vertical_padding = 0x00000441;
    public static final int tooltip_y_offset_non_touch = 0x00000442;
    public static final int tooltip_y_offset_touch = 0x00000443;
  }

    /**
     * Holds 310 fields, 23 through 332, written in decimal, one per entry and sorted by character
     * code, so the values rise by one down the list. This run is far below the styleable fields of
     * the same suffix, so attr.X and styleable.Owner_X are never equal.
     */
    public static final class attr {

        /**
         * actionBarDivider holds 23, the lowest value in any nested class here.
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

        /**
         * The six ael_ fields take 57–62, matching expandableLayout_ael_ in styleable (3203–3208)
         * in the same order.
         */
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

        /**
         * attr.alpha (69) is distinct from styleable.ColorStateListItem_alpha (2585).
         */
        public static final int alpha = 69;

        public static final int alphabeticModifiers = 70;

        /**
         * The fourteen apTab fields take 71–84, matching AdvancedPagerSlidingTabStrip_ (2252–2265)
         * name for name.
         */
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

        /**
         * background (93) starts a run of five: backgroundSplit, backgroundStacked, backgroundTint
         * and backgroundTintMode follow at 94–97 because each longer name extends the shorter.
         */
        public static final int background = 93;

        public static final int backgroundSplit = 94;

        public static final int backgroundStacked = 95;

        public static final int backgroundTint = 96;

        public static final int backgroundTintMode = 97;

        /**
         * barLength (98) precedes barrierAllowsGoneWidgets (99) because 'L' sorts before 'r'.
         */
        public static final int barLength = 98;

        public static final int barrierAllowsGoneWidgets = 99;

        public static final int barrierDirection = 100;

        /**
         * The six behavior_ fields take 101–106; behavior_overlapTop at 104 has no
         * BottomSheetBehavior_Layout_ namesake, which is why hideable and peekHeight are 103 and
         * 105 here but adjacent there.
         */
        public static final int behavior_autoHide = 101;

        public static final int behavior_fitToContents = 102;

        public static final int behavior_hideable = 103;

        public static final int behavior_overlapTop = 104;

        public static final int behavior_peekHeight = 105;

        public static final int behavior_skipCollapsed = 106;

        /**
         * borderWidth (107) precedes borderlessButtonStyle (108) because 'W' sorts before 'l'.
         */
        public static final int borderWidth = 107;

        public static final int borderlessButtonStyle = 108;

        public static final int bottomAppBarStyle = 109;

        public static final int bottomNavigationStyle = 110;

        public static final int bottomSheetDialogTheme = 111;

        public static final int bottomSheetStyle = 112;

        /**
         * The nine box fields take 113–121, in name order from boxBackgroundColor to
         * boxStrokeWidth.
         */
        public static final int boxBackgroundColor = 113;

        public static final int boxBackgroundMode = 114;

        public static final int boxCollapsedPaddingTop = 115;

        public static final int boxCornerRadiusBottomEnd = 116;

        public static final int boxCornerRadiusBottomStart = 117;

        public static final int boxCornerRadiusTopEnd = 118;

        public static final int boxCornerRadiusTopStart = 119;

        public static final int boxStrokeColor = 120;

        public static final int boxStrokeWidth = 121;

        /**
         * breadth (122) is the attr matching styleable.drib_search_breadth (3201).
         */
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

        /**
         * The seven card fields take 135–141; the first six match CardView_'s card suffixes in
         * order, and cardViewStyle closes the run.
         */
        public static final int cardBackgroundColor = 135;

        public static final int cardCornerRadius = 136;

        public static final int cardElevation = 137;

        public static final int cardMaxElevation = 138;

        public static final int cardPreventCornerOverlap = 139;

        public static final int cardUseCompatPadding = 140;

        public static final int cardViewStyle = 141;

        public static final int chainUseRtl = 142;

        public static final int checkboxStyle = 143;

        /**
         * checkedChip (144) matches styleable.ChipGroup_checkedChip (2516).
         */
        public static final int checkedChip = 144;

        public static final int checkedIcon = 145;

        public static final int checkedIconEnabled = 146;

        public static final int checkedIconVisible = 147;

        public static final int checkedTextViewStyle = 148;

        /**
         * The chip names run 149–166 and mix Chip_ suffixes with ChipGroup_ spacing names and
         * style names, so their order here differs from styleable.Chip_'s.
         */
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

        /**
         * The five civ_ fields take 167–171, matching CircleImageView_ (2522–2526) in order.
         */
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

        /**
         * color (184) is the attr for styleable.DrawerArrowToggle_color (2747); it sorts before
         * colorAccent because it is a prefix of it.
         */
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

        /**
         * colorSecondary (194) sits between colorPrimaryDark (193) and colorSwitchThumbNormal
         * (195), breaking the one-to-one step with AppCompatTheme_'s color fields.
         */
        public static final int colorSecondary = 194;

        public static final int colorSwitchThumbNormal = 195;

        /**
         * columnCount (196), columnOrderPreserved (197) and column_spacing (198) sort by the
         * character after "column": 'C' (0x43), 'O' (0x4F), '_' (0x5F).
         */
        public static final int columnCount = 196;

        public static final int columnOrderPreserved = 197;

        public static final int column_spacing = 198;

        public static final int commitIcon = 199;

        /**
         * constraintSet (200) precedes constraint_referenced_ids (201) because 'S' sorts before
         * '_'.
         */
        public static final int constraintSet = 200;

        public static final int constraint_referenced_ids = 201;

        /**
         * content (202) precedes contentDescription (203) and the contentInset names (204–209),
         * since a name sorts before any longer name it begins.
         */
        public static final int content = 202;

        public static final int contentDescription = 203;

        public static final int contentInsetEnd = 204;

        public static final int contentInsetEndWithActions = 205;

        public static final int contentInsetLeft = 206;

        public static final int contentInsetRight = 207;

        public static final int contentInsetStart = 208;

        public static final int contentInsetStartWithNavigation = 209;

        /**
         * The five contentPadding fields take 210–214, matching CardView_ at 2477–2481.
         */
        public static final int contentPadding = 210;

        public static final int contentPaddingBottom = 211;

        public static final int contentPaddingLeft = 212;

        public static final int contentPaddingRight = 213;

        public static final int contentPaddingTop = 214;

        public static final int contentScrim = 215;

        public static final int controlBackground = 216;

        public static final int coordinatorLayoutStyle = 217;

        public static final int cornerRadius = 218;

        /**
         * The four counter fields take 219–222.
         */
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

        /**
         * dropdownListPreferredItemHeight (236) follows dropDownListViewStyle (235) because
         * lowercase 'd' sorts after uppercase 'D'.
         */
        public static final int dropdownListPreferredItemHeight = 236;

        public static final int editTextBackground = 237;

        public static final int editTextColor = 238;

        public static final int editTextStyle = 239;

        /**
         * eet_allow_break (240) and eet_filter_emoji (241) match ExtEditText_ at 2752–2753.
         */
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

        /**
         * The four fabCradle-family names take 257–260, then fabCustomSize and fabSize 261–262.
         */
        public static final int fabAlignmentMode = 257;

        public static final int fabCradleMargin = 258;

        public static final int fabCradleRoundedCornerRadius = 259;

        public static final int fabCradleVerticalOffset = 260;

        public static final int fabCustomSize = 261;

        public static final int fabSize = 262;

        /**
         * The five fastScroll fields take 263–267, fastScrollEnabled before the four drawables.
         */
        public static final int fastScrollEnabled = 263;

        public static final int fastScrollHorizontalThumbDrawable = 264;

        public static final int fastScrollHorizontalTrackDrawable = 265;

        public static final int fastScrollVerticalThumbDrawable = 266;

        public static final int fastScrollVerticalTrackDrawable = 267;

        public static final int firstBaselineToTopHeight = 268;

        public static final int floatingActionButtonStyle = 269;

        public static final int font = 270;

        public static final int fontFamily = 271;

        /**
         * The six fontProvider fields take 272–277, matching FontFamily_ at 2770–2775.
         */
        public static final int fontProviderAuthority = 272;

        public static final int fontProviderCerts = 273;

        public static final int fontProviderFetchStrategy = 274;

        public static final int fontProviderFetchTimeout = 275;

        public static final int fontProviderPackage = 276;

        public static final int fontProviderQuery = 277;

        /**
         * fontStyle (278), fontVariationSettings (279) and fontWeight (280) match the plain
         * FontFamilyFont_ suffixes at 2782–2784.
         */
        public static final int fontStyle = 278;

        public static final int fontVariationSettings = 279;

        public static final int fontWeight = 280;

        public static final int foregroundInsidePadding = 281;

        public static final int gapBetweenBars = 282;

        public static final int goIcon = 283;

        public static final int headerLayout = 284;

        /**
         * height (285) is one attr value for three differently valued styleable fields:
         * ActionBar_height 2226, ActionMode_height 2247 and none else shown.
         */
        public static final int height = 285;

        public static final int helperText = 286;

        public static final int helperTextEnabled = 287;

        public static final int helperTextTextAppearance = 288;

        public static final int hideMotionSpec = 289;

        public static final int hideOnContentScroll = 290;

        public static final int hideOnScroll = 291;

        /**
         * The three hint fields take 292–294, hintAnimationEnabled, hintEnabled,
         * hintTextAppearance.
         */
        public static final int hintAnimationEnabled = 292;

        public static final int hintEnabled = 293;

        public static final int hintTextAppearance = 294;

        public static final int homeAsUpIndicator = 295;

        public static final int homeLayout = 296;

        public static final int hoveredFocusedTranslationZ = 297;

        /**
         * icon (298) precedes the six icon-prefixed names at 299–305, then iconifiedByDefault at
         * 306 because lowercase 'i' sorts after uppercase letters.
         */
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

        /**
         * The twelve item names take 312–323, itemBackground through itemTextColor.
         */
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

        /**
         * keylines (324) matches styleable.CoordinatorLayout_keylines (2733).
         */
        public static final int keylines = 324;

        public static final int labelVisibilityMode = 325;

        public static final int lastBaselineToBottomHeight = 326;

        /**
         * layout (327), layoutManager (328) and layout_anchor (329) follow the prefix rule and
         * then 'M' before '_'.
         */
        public static final int layout = 327;

        public static final int layoutManager = 328;

        public static final int layout_anchor = 329;

        public static final int layout_anchorGravity = 330;

        public static final int layout_behavior = 331;

        /**
         * layout_collapseMode holds 332, the highest attr value; its styleable namesake is
         * CollapsingToolbarLayout_Layout_layout_collapseMode at 2583.
         */
        public static final int layout_collapseMode = 332;
    }

    /**
     * Holds 139 fields, 715 through 853, one per entry in name order; 715 is one above bool's last
     * value 714 and 853 is one below dimen's first value 854.
     */
    public static final class color {

        /**
         * The abc_ prefix covers 24 fields, 715–738.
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

        /**
         * abc_search_url_text (727) precedes its _normal, _pressed and _selected variants
         * (728–730) because it is a prefix of each.
         */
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

        /**
         * accent_material_dark (739) follows every abc_ name because "ac" sorts after "ab".
         */
        public static final int accent_material_dark = 739;

        public static final int accent_material_light = 740;

        public static final int background_floating_material_dark = 741;

        public static final int background_floating_material_light = 742;

        public static final int background_material_dark = 743;

        public static final int background_material_light = 744;

        /**
         * The seven base_ fields take 745–751.
         */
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
         * Sorted by its full name, color_80000000 lands at 764, between
         * cardview_shadow_start_color (763) and the first design_ field (765).
         */
        public static final int color_80000000 = 764;

        /**
         * The thirteen design_ fields take 765–777.
         */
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

        /**
         * The twelve material_ fields take 791–802.
         */
        public static final int material_blue_grey_800 = 791;

        public static final int material_blue_grey_900 = 792;

        public static final int material_blue_grey_950 = 793;

        public static final int material_deep_teal_200 = 794;

        public static final int material_deep_teal_500 = 795;

        public static final int material_grey_100 = 796;

        public static final int material_grey_300 = 797;

        /**
         * material_grey_50 (798) follows material_grey_300 (797) and precedes material_grey_600
         * (799) because the suffixes compare as text: '5' sorts after '3' and before '6'.
         */
        public static final int material_grey_50 = 798;

        public static final int material_grey_600 = 799;

        public static final int material_grey_800 = 800;

        public static final int material_grey_850 = 801;

        public static final int material_grey_900 = 802;

        /**
         * The mtrl_ prefix covers 26 fields, 803–828.
         */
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

        /**
         * The three notification_ fields take 829–831.
         */
        public static final int notification_action_color_filter = 829;

        public static final int notification_icon_bg_color = 830;

        public static final int notification_material_background_media_default_color = 831;

        /**
         * primary_dark_material_dark and _light (832–833) precede primary_material_* (834–835)
         * because 'd' sorts before 'm'.
         */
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

        /**
         * tooltip_background_dark (852) and tooltip_background_light (853) close the class.
         */
        public static final int tooltip_background_dark = 852;

        public static final int tooltip_background_light = 853;
    }

    /**
     * Holds nine fields, 706 through 714, one per entry; 714 sits directly below color's first
     * value 715.
     */
    public static final class bool {

        /**
         * abc_action_bar_embed_tabs (706) precedes abc_action_bar_embed_tabs_pre_jb (707) because
         * the shorter name is a prefix of the longer.
         */
        public static final int abc_action_bar_embed_tabs = 706;

        public static final int abc_action_bar_embed_tabs_pre_jb = 707;

        public static final int abc_action_bar_expanded_action_views_exclusive = 708;

        public static final int abc_allow_stacked_button_bar = 709;

        /**
         * The four abc_config_ fields take 710–713.
         */
        public static final int abc_config_actionMenuItemAllCaps = 710;

        public static final int abc_config_allowActionMenuItemTextWithIcon = 711;

        public static final int abc_config_closeDialogWhenTouchOutside = 712;

        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 713;

        /**
         * mtrl_btn_textappearance_all_caps holds 714, the highest bool value.
         */
        public static final int mtrl_btn_textappearance_all_caps = 714;
    }

  /**
   * View ids that @BindView names; each equals the id that aapt gives the view (res/values/public.xml
   * pins them).
   */
  public static final class id {
    /**
     * Unlike the other nested classes, id values are not consecutive: names are sorted but values
     * jump, so a new id cannot be derived from its neighbours and has to be copied in. A stale
     * literal still compiles, so a mismatch shows up only when a lookup returns the wrong view or
     * none.
     */
    public static final int display_tv = 2131296520;
    public static final int empty_group = 2131296540;
    public static final int error_group = 2131296553;
    /**
     * fl_content (2131297248) starts a set of six values that rise by one in listing order, ending
     * with tv_pmc_goback (2131297253); the set is interleaved with ids whose values are lower.
     */
    public static final int fl_content = 2131297248;
    public static final int iv_share_icon = 2131297249;
    public static final int ll_root = 2131297250;
    /**
     * load_done_tv (2131296709) and loading_group (2131296710) are adjacent values as well as
     * adjacent names.
     */
    public static final int load_done_tv = 2131296709;
    public static final int loading_group = 2131296710;
    public static final int progressbar = 2131296855;
    /**
     * recycler_view (2131296889) and refresh_view (2131296890) are one apart.
     */
    public static final int recycler_view = 2131296889;
    public static final int refresh_view = 2131296890;
    public static final int rl_exception_contain = 2131297251;
    public static final int sticky_header_group = 2131297090;
    public static final int tv_exception_retry = 2131297252;
    /**
     * tv_pmc_goback holds 2131297253, the largest value in the class and still below
     * Integer.MAX_VALUE (2147483647), so every literal here fits an int without an L suffix.
     */
    public static final int tv_pmc_goback = 2131297253;
  }
}
