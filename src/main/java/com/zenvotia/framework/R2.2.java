package com.zenvotia.framework;

/**
 * Integer attribute index constants for the styleables.
 */
public final class R2 {
  /**
   * Every constant in this class is a compile-time constant: a static final int set from a
   * literal. The Java compiler copies such values into each class that reads them, so a changed
   * number reaches those classes only after they are recompiled. These values may also be used as
   * case labels in a switch. In this class each number is held by exactly one constant, and all of
   * them fall between 2534 and 2837. Declaration order and numeric order do not always agree, so
   * do not assume that adjacent lines differ by one.
   */
  public static final class styleable {
    /**
     * The ClassicsFooter entries run from 2534 to 2544, 11 values. Several names repeat in
     * ClassicsHeader with different numbers. For example, srlDrawableSize is 2534 here and 2552 in
     * the header group. Pick the constant whose prefix matches the group being read.
     */
    public static final int ClassicsFooter_srlDrawableSize = 2534;

    public static final int ClassicsFooter_srlFinishDuration = 2535;

    public static final int ClassicsFooter_srlPrimaryColor = 2536;

    public static final int ClassicsFooter_srlTextFailed = 2537;

    public static final int ClassicsFooter_srlTextFinish = 2538;

    public static final int ClassicsFooter_srlTextLoading = 2539;

    public static final int ClassicsFooter_srlTextNothing = 2540;

    public static final int ClassicsFooter_srlTextPulling = 2541;

    public static final int ClassicsFooter_srlTextRefreshing = 2542;

    public static final int ClassicsFooter_srlTextRelease = 2543;

    public static final int ClassicsFooter_srlTextSizeTitle = 2544;

    /**
     * The ClassicsHeader entries run from 2545 to 2566, 22 values. They include every footer name
     * except srlTextNothing, plus header-only entries such as srlAccentColor and
     * srlEnableLastTime.
     */
    public static final int ClassicsHeader_srlAccentColor = 2545;

    public static final int ClassicsHeader_srlClassicsSpinnerStyle = 2546;

    public static final int ClassicsHeader_srlDrawableArrow = 2547;

    public static final int ClassicsHeader_srlDrawableArrowSize = 2548;

    public static final int ClassicsHeader_srlDrawableMarginRight = 2549;

    public static final int ClassicsHeader_srlDrawableProgress = 2550;

    public static final int ClassicsHeader_srlDrawableProgressSize = 2551;

    public static final int ClassicsHeader_srlDrawableSize = 2552;

    public static final int ClassicsHeader_srlEnableLastTime = 2553;

    public static final int ClassicsHeader_srlFinishDuration = 2554;

    public static final int ClassicsHeader_srlPrimaryColor = 2555;

    public static final int ClassicsHeader_srlTextFailed = 2556;

    public static final int ClassicsHeader_srlTextFinish = 2557;

    public static final int ClassicsHeader_srlTextLoading = 2558;

    public static final int ClassicsHeader_srlTextPulling = 2559;

    public static final int ClassicsHeader_srlTextRefreshing = 2560;

    public static final int ClassicsHeader_srlTextRelease = 2561;

    public static final int ClassicsHeader_srlTextSecondary = 2562;

    public static final int ClassicsHeader_srlTextSizeTime = 2563;

    public static final int ClassicsHeader_srlTextSizeTitle = 2564;

    public static final int ClassicsHeader_srlTextTimeMarginTop = 2565;

    public static final int ClassicsHeader_srlTextUpdate = 2566;

    /**
     * Names are declared in case-sensitive alphabetical order, so the "_Layout_" entries
     * (uppercase L) come before "collapsedTitleGravity". Their numbers, 2583 and 2584, come after
     * the parent group's last value, toolbarId at 2582. The line above holds 2566, so the step
     * here is 17, not 1.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 2583;

    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 2584;

    /**
     * The parent CollapsingToolbarLayout entries run from 2567 to 2582, which is 16 values. They
     * continue directly from ClassicsHeader's 2566.
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 2567;

    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 2568;

    public static final int CollapsingToolbarLayout_contentScrim = 2569;

    public static final int CollapsingToolbarLayout_expandedTitleGravity = 2570;

    public static final int CollapsingToolbarLayout_expandedTitleMargin = 2571;

    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 2572;

    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 2573;

    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 2574;

    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 2575;

    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 2576;

    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 2577;

    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 2578;

    public static final int CollapsingToolbarLayout_statusBarScrim = 2579;

    public static final int CollapsingToolbarLayout_title = 2580;

    public static final int CollapsingToolbarLayout_titleEnabled = 2581;

    public static final int CollapsingToolbarLayout_toolbarId = 2582;

    /**
     * alpha (2585) and android_alpha (2586) are two distinct constants. The android_ prefix marks
     * a separate entry, not an alias of the unprefixed one.
     */
    public static final int ColorStateListItem_alpha = 2585;

    public static final int ColorStateListItem_android_alpha = 2586;

    public static final int ColorStateListItem_android_color = 2587;

    /**
     * The CompoundButton entries run from 2588 to 2590, with android_button first at 2588.
     */
    public static final int CompoundButton_android_button = 2588;

    public static final int CompoundButton_buttonTint = 2589;

    public static final int CompoundButton_buttonTintMode = 2590;

    /**
     * The ConstraintLayout_Layout entries run from 2591 to 2650, 60 values, with the five android_
     * entries first at 2591 to 2595.
     */
    public static final int ConstraintLayout_Layout_android_maxHeight = 2591;

    public static final int ConstraintLayout_Layout_android_maxWidth = 2592;

    public static final int ConstraintLayout_Layout_android_minHeight = 2593;

    public static final int ConstraintLayout_Layout_android_minWidth = 2594;

    public static final int ConstraintLayout_Layout_android_orientation = 2595;

    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 2596;

    public static final int ConstraintLayout_Layout_barrierDirection = 2597;

    public static final int ConstraintLayout_Layout_chainUseRtl = 2598;

    /**
     * This entry has no ConstraintSet_ twin, so the distance between matching names changes at
     * this point. barrierDirection is 2597 here and 2681 in ConstraintSet, a gap of 84.
     * constrainedHeight is 2601 here and 2684 there, a gap of 83. One group's value cannot be
     * computed from the other's by a fixed offset.
     */
    public static final int ConstraintLayout_Layout_constraintSet = 2599;

    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 2600;

    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 2601;

    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 2602;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 2603;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 2604;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 2605;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 2606;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 2607;

    public static final int ConstraintLayout_Layout_layout_constraintCircle = 2608;

    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 2609;

    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 2610;

    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 2611;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 2612;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 2613;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 2614;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 2615;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 2616;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 2617;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 2618;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 2619;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 2620;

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

    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 2642;

    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 2643;

    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 2644;

    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 2645;

    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 2646;

    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 2647;

    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 2648;

    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 2649;

    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 2650;

    /**
     * The two placeholder entries, 2651 and 2652, continue directly after
     * ConstraintLayout_Layout's last value, 2650.
     */
    public static final int ConstraintLayout_placeholder_content = 2651;

    public static final int ConstraintLayout_placeholder_emptyVisibility = 2652;

    /**
     * The ConstraintSet entries run from 2653 to 2732, 80 values. The 27 android_ entries take
     * 2653 to 2679. The unprefixed entries follow from 2680, which is where the name-for-name
     * counterparts of ConstraintLayout_Layout begin.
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

    public static final int ConstraintSet_barrierAllowsGoneWidgets = 2680;

    public static final int ConstraintSet_barrierDirection = 2681;

    public static final int ConstraintSet_chainUseRtl = 2682;

    public static final int ConstraintSet_constraint_referenced_ids = 2683;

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

    public static final int ConstraintSet_layout_goneMarginTop = 2732;

    /**
     * Same pattern as CollapsingToolbarLayout. These Layout entries are declared first but are
     * numbered 2735 to 2741, after keylines at 2733 and statusBarBackground at 2734 further down.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 2735;

    public static final int CoordinatorLayout_Layout_layout_anchor = 2736;

    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2737;

    public static final int CoordinatorLayout_Layout_layout_behavior = 2738;

    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 2739;

    public static final int CoordinatorLayout_Layout_layout_insetEdge = 2740;

    public static final int CoordinatorLayout_Layout_layout_keyline = 2741;

    public static final int CoordinatorLayout_keylines = 2733;

    public static final int CoordinatorLayout_statusBarBackground = 2734;

    /**
     * DesignTheme takes 2742 and 2743, immediately after CoordinatorLayout_Layout's last value,
     * 2741.
     */
    public static final int DesignTheme_bottomSheetDialogTheme = 2742;

    public static final int DesignTheme_bottomSheetStyle = 2743;

    /**
     * The DrawerArrowToggle entries run from 2744 to 2751, 8 values, in the same order as their
     * names.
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
     * The two ExtEditText entries are 2752 and 2753. The FloatingActionButton numbering starts
     * right after them at 2754.
     */
    public static final int ExtEditText_eet_allow_break = 2752;

    public static final int ExtEditText_eet_filter_emoji = 2753;

    /**
     * Declared first in the FloatingActionButton block but numbered 2767, one past
     * useCompatPadding at 2766. The unprefixed entries run from 2754 to 2766.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 2767;

    public static final int FloatingActionButton_backgroundTint = 2754;

    public static final int FloatingActionButton_backgroundTintMode = 2755;

    public static final int FloatingActionButton_borderWidth = 2756;

    public static final int FloatingActionButton_elevation = 2757;

    public static final int FloatingActionButton_fabCustomSize = 2758;

    public static final int FloatingActionButton_fabSize = 2759;

    public static final int FloatingActionButton_hideMotionSpec = 2760;

    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 2761;

    public static final int FloatingActionButton_maxImageSize = 2762;

    public static final int FloatingActionButton_pressedTranslationZ = 2763;

    public static final int FloatingActionButton_rippleColor = 2764;

    public static final int FloatingActionButton_showMotionSpec = 2765;

    public static final int FloatingActionButton_useCompatPadding = 2766;

    /**
     * FlowLayout takes 2768 and 2769, right after
     * FloatingActionButton_Behavior_Layout_behavior_autoHide at 2767.
     */
    public static final int FlowLayout_itemSpacing = 2768;

    public static final int FlowLayout_lineSpacing = 2769;

    /**
     * FontFamily takes 2770 to 2775. FontFamilyFont continues at 2776.
     */
    public static final int FontFamily_fontProviderAuthority = 2770;

    public static final int FontFamily_fontProviderCerts = 2771;

    public static final int FontFamily_fontProviderFetchStrategy = 2772;

    public static final int FontFamily_fontProviderFetchTimeout = 2773;

    public static final int FontFamily_fontProviderPackage = 2774;

    public static final int FontFamily_fontProviderQuery = 2775;

    /**
     * Each of the five android_ entries, 2776 to 2780, sits exactly five below its unprefixed
     * twin, 2781 to 2785. For example, android_fontWeight is 2779 and fontWeight is 2784. The two
     * members of each pair are separate constants and are not interchangeable.
     */
    public static final int FontFamilyFont_android_font = 2776;

    public static final int FontFamilyFont_android_fontStyle = 2777;

    public static final int FontFamilyFont_android_fontVariationSettings = 2778;

    public static final int FontFamilyFont_android_fontWeight = 2779;

    public static final int FontFamilyFont_android_ttcIndex = 2780;

    public static final int FontFamilyFont_font = 2781;

    public static final int FontFamilyFont_fontStyle = 2782;

    public static final int FontFamilyFont_fontVariationSettings = 2783;

    public static final int FontFamilyFont_fontWeight = 2784;

    public static final int FontFamilyFont_ttcIndex = 2785;

    /**
     * The ForegroundLinearLayout entries run from 2786 to 2788. android_foreground and
     * android_foregroundGravity come before the unprefixed foregroundInsidePadding.
     */
    public static final int ForegroundLinearLayout_android_foreground = 2786;

    public static final int ForegroundLinearLayout_android_foregroundGravity = 2787;

    public static final int ForegroundLinearLayout_foregroundInsidePadding = 2788;

    /**
     * The GradientColor entries run from 2789 to 2800, 12 values. GradientColorItem follows at
     * 2801 and 2802.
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

    public static final int GradientColorItem_android_color = 2801;

    public static final int GradientColorItem_android_offset = 2802;

    /**
     * The GridLayout_Layout entries run from 2810 to 2823, 14 values, and come numerically after
     * the GridLayout entries, which run from 2803 to 2809 and are declared below them.
     */
    public static final int GridLayout_Layout_android_layout_height = 2810;

    public static final int GridLayout_Layout_android_layout_margin = 2811;

    public static final int GridLayout_Layout_android_layout_marginBottom = 2812;

    public static final int GridLayout_Layout_android_layout_marginLeft = 2813;

    public static final int GridLayout_Layout_android_layout_marginRight = 2814;

    public static final int GridLayout_Layout_android_layout_marginTop = 2815;

    public static final int GridLayout_Layout_android_layout_width = 2816;

    public static final int GridLayout_Layout_layout_column = 2817;

    public static final int GridLayout_Layout_layout_columnSpan = 2818;

    public static final int GridLayout_Layout_layout_columnWeight = 2819;

    public static final int GridLayout_Layout_layout_gravity = 2820;

    public static final int GridLayout_Layout_layout_row = 2821;

    public static final int GridLayout_Layout_layout_rowSpan = 2822;

    public static final int GridLayout_Layout_layout_rowWeight = 2823;

    public static final int GridLayout_alignmentMode = 2803;

    public static final int GridLayout_columnCount = 2804;

    public static final int GridLayout_columnOrderPreserved = 2805;

    public static final int GridLayout_orientation = 2806;

    public static final int GridLayout_rowCount = 2807;

    public static final int GridLayout_rowOrderPreserved = 2808;

    public static final int GridLayout_useDefaultMargins = 2809;

    /**
     * This is the only LinearConstraintLayout entry, 2824. It sits between
     * GridLayout_Layout_layout_rowWeight at 2823 and the first LinearLayoutCompat value at 2825.
     */
    public static final int LinearConstraintLayout_android_orientation = 2824;

    /**
     * The numbers jump here. LinearLayoutCompat_android_gravity, declared below, is 2827, and this
     * group starts at 2834. No constant in this class holds 2828 through 2833. This group runs
     * from 2834 to 2837.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 2834;

    public static final int LinearLayoutCompat_Layout_android_layout_height = 2835;

    public static final int LinearLayoutCompat_Layout_android_layout_weight = 2836;

    public static final int LinearLayoutCompat_Layout_android_layout_width = 2837;

    /**
     * These three unprefixed LinearLayoutCompat entries are numbered 2825 to 2827, below the
     * _Layout_ entries declared above them.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 2825;

    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 2826;

    public static final int LinearLayoutCompat_android_gravity = 2827;
  }
}
