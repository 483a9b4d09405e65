/*
 * Supplies fixed int values under names and has no behavior beyond static initialization. Most
 * fields are compile-time constants set inline. iv_icon, rv_grid, tv_cancel and tv_title are blank
 * finals assigned in the static block instead. Across every field, including those four, values
 * rise strictly as names go in case-sensitive alphabetical order, so no two fields share a value.
 * There are gaps between many neighbours.
 */
package app.share3;

/**
 * With no constructor declared, Java supplies a public no-argument one, but all fields are static
 * and are read through the class name.
 */
public final class IdRes {

	/**
	 * Uppercase names sort before lowercase ones, so these four hold the lowest values in the
	 * class.
	 */
	public static final int BOTTOM_END = 2131296260;
	/**
	 * An inline constant like this is copied into each class that reads it at compile time, so a
	 * changed value only reaches those classes once they are recompiled.
	 */
	public static final int BOTTOM_START = 2131296261;
	public static final int TOP_END = 2131296289;
	public static final int TOP_START = 2131296290;
	public static final int accessibility_action_clickable_span = 2131296307;
	/**
	 * The suffix sorts as text, not as a number, so _10 (2131296310) lies below _2 (2131296320),
	 * and the value cannot be worked out from the suffix.
	 */
	public static final int accessibility_custom_action_0 = 2131296308;
	public static final int accessibility_custom_action_1 = 2131296309;
	public static final int accessibility_custom_action_10 = 2131296310;
	public static final int accessibility_custom_action_11 = 2131296311;
	public static final int accessibility_custom_action_12 = 2131296312;
	public static final int accessibility_custom_action_13 = 2131296313;
	public static final int accessibility_custom_action_14 = 2131296314;
	public static final int accessibility_custom_action_15 = 2131296315;
	public static final int accessibility_custom_action_16 = 2131296316;
	public static final int accessibility_custom_action_17 = 2131296317;
	public static final int accessibility_custom_action_18 = 2131296318;
	public static final int accessibility_custom_action_19 = 2131296319;
	public static final int accessibility_custom_action_2 = 2131296320;
	public static final int accessibility_custom_action_20 = 2131296321;
	public static final int accessibility_custom_action_21 = 2131296322;
	public static final int accessibility_custom_action_22 = 2131296323;
	public static final int accessibility_custom_action_23 = 2131296324;
	public static final int accessibility_custom_action_24 = 2131296325;
	public static final int accessibility_custom_action_25 = 2131296326;
	public static final int accessibility_custom_action_26 = 2131296327;
	public static final int accessibility_custom_action_27 = 2131296328;
	public static final int accessibility_custom_action_28 = 2131296329;
	public static final int accessibility_custom_action_29 = 2131296330;
	public static final int accessibility_custom_action_3 = 2131296331;
	public static final int accessibility_custom_action_30 = 2131296332;
	public static final int accessibility_custom_action_31 = 2131296333;
	public static final int accessibility_custom_action_4 = 2131296334;
	public static final int accessibility_custom_action_5 = 2131296335;
	public static final int accessibility_custom_action_6 = 2131296336;
	public static final int accessibility_custom_action_7 = 2131296337;
	public static final int accessibility_custom_action_8 = 2131296338;
	public static final int accessibility_custom_action_9 = 2131296339;
	public static final int action_bar = 2131296344;
	public static final int action_bar_activity_content = 2131296345;
	public static final int action_bar_container = 2131296346;
	public static final int action_bar_root = 2131296347;
	public static final int action_bar_spinner = 2131296348;
	public static final int action_bar_subtitle = 2131296349;
	public static final int action_bar_title = 2131296350;
	public static final int action_container = 2131296351;
	public static final int action_context_bar = 2131296352;
	public static final int action_divider = 2131296353;
	public static final int action_image = 2131296354;
	public static final int action_menu_divider = 2131296355;
	public static final int action_menu_presenter = 2131296356;
	public static final int action_mode_bar = 2131296357;
	public static final int action_mode_bar_stub = 2131296358;
	public static final int action_mode_close_button = 2131296359;
	public static final int action_text = 2131296360;
	public static final int actions = 2131296362;
	public static final int activity_chooser_view_content = 2131296363;
	public static final int add = 2131296364;
	public static final int alertTitle = 2131296367;
	public static final int async = 2131296382;
	public static final int auto = 2131296383;
	public static final int blocking = 2131296400;
	public static final int bottom = 2131296401;
	public static final int buttonPanel = 2131296417;
	public static final int cancel_button = 2131296422;
	public static final int center = 2131296425;
	public static final int checkbox = 2131296435;
	public static final int checked = 2131296436;
	public static final int chip = 2131296437;
	public static final int chip1 = 2131296438;
	public static final int chip2 = 2131296439;
	public static final int chip3 = 2131296440;
	public static final int chip_group = 2131296441;
	public static final int chronometer = 2131296442;
	public static final int clear_text = 2131296446;
	public static final int confirm_button = 2131296465;
	public static final int container = 2131296467;
	public static final int content = 2131296468;
	public static final int contentPanel = 2131296469;
	public static final int coordinator = 2131296474;
	public static final int custom = 2131296481;
	public static final int customPanel = 2131296482;
	public static final int cut = 2131296487;

	public static final int date_picker_actions = 2131296488;

	public static final int decor_content_parent = 2131296491;
	public static final int default_activity_button = 2131296492;
	public static final int design_bottom_sheet = 2131296497;
	public static final int design_menu_item_action_area = 2131296498;
	public static final int design_menu_item_action_area_stub = 2131296499;
	public static final int design_menu_item_text = 2131296500;
	public static final int design_navigation_view = 2131296501;
	public static final int dialog_button = 2131296502;
	public static final int dropdown_menu = 2131296533;
	public static final int edit_query = 2131296538;
	public static final int end = 2131296547;
	public static final int expand_activities_button = 2131296556;
	public static final int expanded_menu = 2131296558;
	public static final int fade = 2131296559;
	public static final int fill = 2131296562;
	public static final int filled = 2131296565;
	public static final int fixed = 2131296569;
	public static final int floating = 2131296577;
	public static final int forever = 2131296579;
	public static final int ghost_view = 2131296594;
	public static final int ghost_view_holder = 2131296595;
	public static final int gone = 2131296597;
	public static final int group_divider = 2131296602;
	public static final int home = 2131296624;

	public static final int icon = 2131296629;

	public static final int icon_group = 2131296630;
	public static final int image = 2131296635;
	public static final int info = 2131296656;
	public static final int italic = 2131296659;
	public static final int item_touch_helper_previous_elevation = 2131296667;

	/**
	 * A blank final must be assigned exactly once in the static block or the class does not
	 * compile. Its value is read at run time, so it cannot serve as a switch case label or an
	 * annotation value.
	 */
	public static final int iv_icon;

	public static final int labeled = 2131296680;

	public static final int left = 2131296687;

	public static final int line1 = 2131296694;

	public static final int line3 = 2131296695;
	public static final int listMode = 2131296700;

	public static final int list_item = 2131296701;
	public static final int masked = 2131296717;
	public static final int message = 2131296741;
	public static final int mini = 2131296744;

	public static final int month_grid = 2131296745;
	public static final int month_navigation_bar = 2131296746;
	public static final int month_navigation_fragment_toggle = 2131296747;
	public static final int month_navigation_next = 2131296748;
	public static final int month_navigation_previous = 2131296749;
	public static final int month_title = 2131296750;
	public static final int mtrl_calendar_day_selector_frame = 2131296753;
	public static final int mtrl_calendar_days_of_week = 2131296754;

	public static final int mtrl_calendar_frame = 2131296755;
	public static final int mtrl_calendar_main_pane = 2131296756;
	public static final int mtrl_calendar_months = 2131296757;
	public static final int mtrl_calendar_selection_frame = 2131296758;
	public static final int mtrl_calendar_text_input_frame = 2131296759;
	public static final int mtrl_calendar_year_selector_frame = 2131296760;

	public static final int mtrl_card_checked_layer_id = 2131296761;
	public static final int mtrl_child_content_container = 2131296762;
	public static final int mtrl_internal_children_alpha_tag = 2131296763;
	public static final int mtrl_motion_snapshot_view = 2131296764;
	public static final int mtrl_picker_fullscreen = 2131296765;
	public static final int mtrl_picker_header = 2131296766;
	public static final int mtrl_picker_header_selection_text = 2131296767;
	public static final int mtrl_picker_header_title_and_selection = 2131296768;
	public static final int mtrl_picker_header_toggle = 2131296769;
	public static final int mtrl_picker_text_input_date = 2131296770;
	public static final int mtrl_picker_text_input_range_end = 2131296771;
	public static final int mtrl_picker_text_input_range_start = 2131296772;
	public static final int mtrl_picker_title_text = 2131296773;
	public static final int multiply = 2131296775;
	public static final int navigation_header_container = 2131296783;
	public static final int none = 2131296802;
	public static final int normal = 2131296803;
	public static final int notification_background = 2131296805;
	public static final int notification_main_column = 2131296806;
	public static final int notification_main_column_container = 2131296807;
	public static final int off = 2131296808;
	public static final int on = 2131296809;
	public static final int outline = 2131296811;
	public static final int parallax = 2131296816;

	public static final int parentPanel = 2131296818;
	public static final int parent_matrix = 2131296820;
	public static final int password_toggle = 2131296821;
	public static final int pin = 2131296826;

	public static final int progress_circular = 2131296853;
	public static final int progress_horizontal = 2131296854;
	public static final int radio = 2131296865;
	public static final int right = 2131296895;
	public static final int right_icon = 2131296898;

	public static final int right_side = 2131296899;
	public static final int rounded = 2131296907;
	public static final int row_index_key = 2131296908;

	/**
	 * Like iv_icon, set only in the static block; its value 2131296911 still falls between
	 * row_index_key and save_non_transition_alpha in the sorted order.
	 */
	public static final int rv_grid;

	public static final int save_non_transition_alpha = 2131296912;
	public static final int save_overlay_view = 2131296913;
	public static final int scale = 2131296915;
	public static final int screen = 2131296916;
	public static final int scrollIndicatorDown = 2131296918;
	public static final int scrollIndicatorUp = 2131296919;
	public static final int scrollView = 2131296920;
	public static final int scrollable = 2131296922;
	public static final int search_badge = 2131296985;
	public static final int search_bar = 2131296986;
	public static final int search_button = 2131296987;
	public static final int search_close_btn = 2131296988;
	public static final int search_edit_frame = 2131296989;
	public static final int search_go_btn = 2131296990;
	public static final int search_mag_icon = 2131296991;
	public static final int search_plate = 2131296992;
	public static final int search_src_text = 2131296993;
	public static final int search_voice_btn = 2131296994;
	public static final int select_dialog_listview = 2131296995;
	public static final int selected = 2131296996;
	public static final int shortcut = 2131297046;
	public static final int slide = 2131297054;
	public static final int snackbar_action = 2131297055;
	public static final int snackbar_text = 2131297056;
	public static final int spacer = 2131297060;
	public static final int split_action_bar = 2131297066;
	public static final int src_atop = 2131297071;
	public static final int src_in = 2131297072;
	public static final int src_over = 2131297073;
	public static final int start = 2131297081;
	public static final int stretch = 2131297092;
	public static final int submenuarrow = 2131297094;
	public static final int submit_area = 2131297095;
	public static final int tabMode = 2131297098;
	public static final int tag_accessibility_actions = 2131297099;
	public static final int tag_accessibility_clickable_spans = 2131297100;
	public static final int tag_accessibility_heading = 2131297101;
	public static final int tag_accessibility_pane_title = 2131297102;
	public static final int tag_screen_reader_focusable = 2131297107;
	public static final int tag_transition_group = 2131297109;
	public static final int tag_unhandled_key_event_manager = 2131297110;
	public static final int tag_unhandled_key_listeners = 2131297111;
	public static final int test_checkbox_android_button_tint = 2131297114;
	public static final int test_checkbox_app_button_tint = 2131297115;
	public static final int test_radiobutton_android_button_tint = 2131297116;
	public static final int test_radiobutton_app_button_tint = 2131297117;
	public static final int text = 2131297118;
	public static final int text2 = 2131297119;
	public static final int textSpacerNoButtons = 2131297121;
	public static final int textSpacerNoTitle = 2131297122;
	public static final int text_input_end_icon = 2131297126;
	public static final int text_input_start_icon = 2131297128;
	public static final int textinput_counter = 2131297132;
	public static final int textinput_error = 2131297133;
	public static final int textinput_helper_text = 2131297134;
	public static final int textinput_placeholder = 2131297135;
	public static final int textinput_prefix_text = 2131297136;
	public static final int textinput_suffix_text = 2131297137;
	public static final int time = 2131297138;
	public static final int title = 2131297139;
	public static final int titleDividerNoCustom = 2131297140;
	public static final int title_template = 2131297143;
	public static final int top = 2131297148;
	public static final int topPanel = 2131297149;
	public static final int touch_outside = 2131297150;
	public static final int transition_current_scene = 2131297153;
	public static final int transition_layout_save = 2131297154;
	public static final int transition_position = 2131297155;
	public static final int transition_scene_layoutid_cache = 2131297156;
	public static final int transition_transform = 2131297157;
	public static final int unchecked = 2131297183;
	public static final int uniform = 2131297184;
	public static final int unlabeled = 2131297186;
	public static final int up = 2131297187;
	public static final int view_offset_helper = 2131297202;
	public static final int visible = 2131297207;
	public static final int withinBounds = 2131297216;
	public static final int wrap_content = 2131297218;
	public static final int zero_corner_chip = 2131297239;

	/**
	 * Assigned in the static block, with 2131297161 placing it after transition_transform.
	 */
	public static final int tv_cancel;

	public static final int tv_title;

	// 这几个值在类初始化时赋值, 不作为编译期常量
	static {
		// None of these four assignments reads another, so their order here does not change any
		// value.
		iv_icon = 2131296673;
		rv_grid = 2131296911;
		tv_cancel = 2131297161;
		tv_title = 2131297180;
	}

}
