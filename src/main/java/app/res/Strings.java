/*
 * Fixed integer ids for string resources, one public static final int per name, in alphabetical
 * order of name. These are compile-time constants, so any code that uses them has the number
 * copied in at build time. Changing a value here therefore needs those callers rebuilt. Every
 * value is below Integer.MAX_VALUE (2147483647), so all of them fit in an int.
 */
package app.res;

public final class Strings {
    /**
     * The abc_ entries take 27 consecutive values, from 2131755033 here to 2131755059 at
     * abc_toolbar_collapse_description. Within this run, each id is exactly one more than the one
     * above it.
     */
    public static final int abc_action_bar_home_description = 2131755033;
    public static final int abc_action_bar_up_description = 2131755034;
    public static final int abc_action_menu_overflow_description = 2131755035;
    public static final int abc_action_mode_done = 2131755036;
    public static final int abc_activity_chooser_view_see_all = 2131755037;
    public static final int abc_activitychooserview_choose_application = 2131755038;
    public static final int abc_capital_off = 2131755039;
    public static final int abc_capital_on = 2131755040;
    public static final int abc_menu_alt_shortcut_label = 2131755041;
    public static final int abc_menu_ctrl_shortcut_label = 2131755042;
    public static final int abc_menu_delete_shortcut_label = 2131755043;
    public static final int abc_menu_enter_shortcut_label = 2131755044;
    public static final int abc_menu_function_shortcut_label = 2131755045;
    public static final int abc_menu_meta_shortcut_label = 2131755046;
    public static final int abc_menu_shift_shortcut_label = 2131755047;
    public static final int abc_menu_space_shortcut_label = 2131755048;
    public static final int abc_menu_sym_shortcut_label = 2131755049;
    public static final int abc_prepend_shortcut_label = 2131755050;
    public static final int abc_search_hint = 2131755051;
    public static final int abc_searchview_description_clear = 2131755052;
    public static final int abc_searchview_description_query = 2131755053;
    public static final int abc_searchview_description_search = 2131755054;
    public static final int abc_searchview_description_submit = 2131755055;
    public static final int abc_searchview_description_voice = 2131755056;
    public static final int abc_shareactionprovider_share_with = 2131755057;
    public static final int abc_shareactionprovider_share_with_application = 2131755058;
    public static final int abc_toolbar_collapse_description = 2131755059;
    /**
     * Values jump from 2131755059 to 2131755179 here, so ids are not contiguous across the table,
     * and no entry's value can be derived from its position in the class.
     */
    public static final int app_name = 2131755179;
    public static final int appbar_scrolling_view_behavior = 2131755180;
    /**
     * The 18 base_ entries run without gaps from 2131755181 to 2131755198, continuing straight on
     * from app_name (2131755179) and appbar_scrolling_view_behavior (2131755180).
     */
    public static final int base_copy_toast = 2131755181;
    public static final int base_default_load_more_footer_done = 2131755182;
    public static final int base_default_load_more_footer_loading = 2131755183;
    public static final int base_list_update_error = 2131755184;
    public static final int base_network_not_available = 2131755185;
    public static final int base_none_item = 2131755186;
    public static final int base_price_format = 2131755187;
    public static final int base_price_minus_format = 2131755188;
    public static final int base_price_plus_format = 2131755189;
    public static final int base_refresh_loading_pull_down = 2131755190;
    public static final int base_refresh_loading_pull_down_to_refresh = 2131755191;
    public static final int base_refresh_loading_refresh_complete = 2131755192;
    public static final int base_refresh_loading_refreshing = 2131755193;
    public static final int base_refresh_loading_release_to_refresh = 2131755194;
    public static final int base_server_exception = 2131755195;
    public static final int base_top_activity_is_null = 2131755196;
    public static final int base_unknown_exception = 2131755197;
    public static final int base_wan_unit = 2131755198;
    public static final int bottom_sheet_behavior = 2131755199;
    /**
     * Gaps appear again: 2131755199 is followed by 2131755204, and 2131755205 is skipped before
     * character_counter_pattern.
     */
    public static final int character_counter_content_description = 2131755204;
    public static final int character_counter_pattern = 2131755206;
    /**
     * The 8 common_ entries are consecutive, 2131755209 through 2131755216, each one above the
     * last.
     */
    public static final int common_server_result_data_error = 2131755209;
    public static final int common_wxapi_share_error_code_cancel = 2131755210;
    public static final int common_wxapi_share_error_code_deny = 2131755211;
    public static final int common_wxapi_share_error_code_success = 2131755212;
    public static final int common_wxapi_share_error_code_unknown = 2131755213;
    public static final int common_wxapi_share_error_code_unsupported = 2131755214;
    public static final int common_wxapi_wx_uninstall = 2131755215;
    public static final int common_wxapi_wx_version_low_error = 2131755216;
    /**
     * The 9 cube_ptr_ entries run from 2131755222 to 2131755230 without a gap.
     */
    public static final int cube_ptr_hours_ago = 2131755222;
    public static final int cube_ptr_last_update = 2131755223;
    public static final int cube_ptr_minutes_ago = 2131755224;
    public static final int cube_ptr_pull_down = 2131755225;
    public static final int cube_ptr_pull_down_to_refresh = 2131755226;
    public static final int cube_ptr_refresh_complete = 2131755227;
    public static final int cube_ptr_refreshing = 2131755228;
    public static final int cube_ptr_release_to_refresh = 2131755229;
    public static final int cube_ptr_seconds_ago = 2131755230;
    public static final int fab_transformation_scrim_behavior = 2131755243;
    public static final int fab_transformation_sheet_behavior = 2131755244;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755258;
    public static final int mtrl_chip_close_icon_content_description = 2131755300;
    /**
     * These 5 entries are consecutive, 2131755336 through 2131755340, after a jump from 2131755300
     * on the line above.
     */
    public static final int password_toggle_content_description = 2131755336;
    public static final int path_password_eye = 2131755337;
    public static final int path_password_eye_mask_strike_through = 2131755338;
    public static final int path_password_eye_mask_visible = 2131755339;
    public static final int path_password_strike_through = 2131755340;
    public static final int search_menu_title = 2131755411;
    /**
     * The last entry, 2131755431, is the largest value in the class, 20 above search_menu_title
     * (2131755411).
     */
    public static final int status_bar_notification_info_overflow = 2131755431;
}
