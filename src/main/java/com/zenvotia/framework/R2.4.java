package com.zenvotia.framework;

/**
 * Resource identifier constants for drawables and dimensions.
 */
public final class R2 {

  /**
   * Every constant here is a compile-time constant, so Java copies its value into each class that
   * reads it instead of looking it up at run time. A changed value reaches only callers that are
   * recompiled, and a caller built against the old number keeps using the old number. For the same
   * reason these names can be used as switch case labels and annotation arguments, where Java
   * allows only constants.
   */
  public static final class drawable {
    /**
     * Drawable values run from 0x444 here to 0x4c8 on the last entry, one step per line in the
     * listed order. That gives 0x4c8 - 0x444 + 1 = 0x85, or 133 constants, which matches the 133
     * entries. The sequence continues directly from the last dimension value, 0x443.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x00000444;
    public static final int abc_action_bar_item_background_material = 0x00000445;
    public static final int abc_btn_borderless_material = 0x00000446;
    public static final int abc_btn_check_material = 0x00000447;
    /**
     * The numeric suffixes 000 and 015 sort as text, which here matches their numeric order. The
     * pairs 000 and 005, and 00001 and 00012, further down follow the same pattern.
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
    public static final int abc_vector_test = 0x000004a2;
    public static final int avd_hide_password = 0x000004a3;
    public static final int avd_show_password = 0x000004a4;
    public static final int base_apsts_tips = 0x000004a5;
    public static final int base_bg_sidebar = 0x000004a6;
    public static final int base_ext_tv_selector = 0x000004a7;
    public static final int base_psts_background_tab = 0x000004a8;
    public static final int base_refresh_loading = 0x000004a9;
    public static final int base_toast_bg = 0x000004aa;
    public static final int corners = 0x000004ab;
    public static final int design_bottom_navigation_item_background = 0x000004ac;
    public static final int design_fab_background = 0x000004ad;
    public static final int design_ic_visibility = 0x000004ae;
    public static final int design_ic_visibility_off = 0x000004af;
    public static final int design_password_eye = 0x000004b0;
    public static final int design_snackbar_background = 0x000004b1;
    public static final int flower_icon_loading = 0x000004b2;
    public static final int ic_mtrl_chip_checked_black = 0x000004b3;
    public static final int ic_mtrl_chip_checked_circle = 0x000004b4;
    public static final int ic_mtrl_chip_close_circle = 0x000004b5;
    public static final int mtrl_snackbar_background = 0x000004b6;
    public static final int mtrl_tabs_default_indicator = 0x000004b7;
    public static final int navigation_empty_icon = 0x000004b8;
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
    public static final int tooltip_frame_dark = 0x000004c7;
    /**
     * This is the highest value in either group, 0x4c8. A drawable added after it would take 0x4c9
     * to keep the one-step run, and no constant in either class uses a value above 0x4c8.
     */
    public static final int tooltip_frame_light = 0x000004c8;
  }

  /**
   * Entries are listed in name order and each value is one more than the one before it, so the
   * order of names and the order of values agree. Inserting a new name in its sorted place while
   * keeping that agreement means renumbering every later constant in this block. Because drawables
   * continue from this block's last value, it also means renumbering every drawable, and each of
   * those changes must be recompiled into every caller.
   */
  public static final class dimen {
    /**
     * Dimension values run from 0x356 here to 0x443 on the last entry, which is one below the
     * first drawable value, 0x444. The two groups share no number, and together they cover 0x356
     * through 0x4c8 with no gap. So a value in that span matches exactly one constant: below 0x444
     * it is a dimension, and from 0x444 up it is a drawable.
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
    public static final int cardview_compat_inset_shadow = 0x000003b3;
    public static final int cardview_default_elevation = 0x000003b4;
    public static final int cardview_default_radius = 0x000003b5;
    public static final int compat_button_inset_horizontal_material = 0x000003b6;
    public static final int compat_button_inset_vertical_material = 0x000003b7;
    public static final int compat_button_padding_horizontal_material = 0x000003b8;
    public static final int compat_button_padding_vertical_material = 0x000003b9;
    public static final int compat_control_corner_material = 0x000003ba;
    public static final int compat_notification_large_icon_max_height = 0x000003bb;
    public static final int compat_notification_large_icon_max_width = 0x000003bc;
    public static final int default_gap = 0x000003bd;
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
    public static final int design_tab_max_width = 0x000003e5;
    public static final int design_tab_scrollable_min_width = 0x000003e6;
    public static final int design_tab_text_size = 0x000003e7;
    public static final int design_tab_text_size_2line = 0x000003e8;
    public static final int design_textinput_caption_translate_y = 0x000003e9;
    public static final int disabled_alpha_material_dark = 0x000003ea;
    public static final int disabled_alpha_material_light = 0x000003eb;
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
     * Names are ordered by character code, not by letter alone. The capital O sorts ahead of the
     * underscore, so fabOffsetEndMode comes before fab_cradle_margin here. A new name has to be
     * placed by the same rule, or the name order and value order stop agreeing.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x000003f9;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x000003fa;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x000003fb;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x000003fc;
    public static final int mtrl_bottomappbar_height = 0x000003fd;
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
    public static final int mtrl_textinput_box_bottom_offset = 0x00000420;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x00000421;
    public static final int mtrl_textinput_box_corner_radius_small = 0x00000422;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x00000423;
    public static final int mtrl_textinput_box_padding_end = 0x00000424;
    public static final int mtrl_textinput_box_stroke_width_default = 0x00000425;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x00000426;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x00000427;
    public static final int mtrl_toolbar_default_height = 0x00000428;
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
    public static final int subtitle_corner_radius = 0x00000438;
    public static final int subtitle_outline_width = 0x00000439;
    public static final int subtitle_shadow_offset = 0x0000043a;
    public static final int subtitle_shadow_radius = 0x0000043b;
    public static final int tooltip_corner_radius = 0x0000043c;
    public static final int tooltip_horizontal_padding = 0x0000043d;
    public static final int tooltip_margin = 0x0000043e;
    public static final int tooltip_precise_anchor_extra_offset = 0x0000043f;
    public static final int tooltip_precise_anchor_threshold = 0x00000440;
    public static final int tooltip_vertical_padding = 0x00000441;
    public static final int tooltip_y_offset_non_touch = 0x00000442;
    /**
     * This is the last dimension value, 0x443. 0x443 - 0x356 + 1 = 0xEE, or 238 constants, which
     * matches the entries above. Adding one more dimension at 0x444 would collide with the first
     * drawable, abc_ab_share_pack_mtrl_alpha.
     */
    public static final int tooltip_y_offset_touch = 0x00000443;
  }
}
