/*
 * Defines a flat table of named int identifiers, all public static final, with no methods and no
 * mutable state. Most fields get their number in the declaration, which makes them constant
 * variables that javac copies straight into any class that reads them. Fourteen fields are blank
 * finals that get their number only in the static initializer at the end. Reading one of those is
 * a real field access at run time, and it forces this class to be initialized first.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed. With no explicit constructor, Java supplies a public
 * no-argument one, but every field is static, so callers go through the class name, as in
 * IdResources.title.
 */
public final class IdResources {
    /**
     * The initializer is a constant expression, so a caller writing int k = IdResources.ALT
     * compiles to the literal 2131296256. If this number is edited, callers that are already
     * compiled keep the old value until they are rebuilt.
     */
    public static final int ALT = 2131296256;
    public static final int CTRL = 2131296265;
    public static final int FUNCTION = 2131296268;
    public static final int META = 2131296271;
    public static final int SHIFT = 2131296280;
    public static final int SYM = 2131296284;
    /**
     * Fields initialized in place like this one are compile-time constants. They can be case
     * labels in a switch on an int, and they can be annotation values. The blank finals further
     * down can be neither.
     */
    public static final int accelerate = 2131296305;
    public static final int accelerateDecelerate = 2131296306;
    public static final int action0 = 2131296340;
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
    public static final int alignBounds = 2131296368;
    public static final int alignMargins = 2131296369;
    public static final int always = 2131296373;
    public static final int anticipate = 2131296378;
    public static final int anticipateOvershoot = 2131296379;
    public static final int async = 2131296382;
    public static final int auto = 2131296383;
    public static final int base_nested_root = 2131296390;
    public static final int base_recycler_view = 2131296391;
    public static final int beginning = 2131296394;
    public static final int blocking = 2131296400;
    public static final int bottom = 2131296401;
    public static final int bounce = 2131296402;
    public static final int buttonPanel = 2131296417;
    public static final int cancel_action = 2131296421;
    public static final int center = 2131296425;
    public static final int checkbox = 2131296435;
    public static final int chronometer = 2131296442;
    public static final int circle = 2131296443;
    public static final int collapseActionView = 2131296455;
    public static final int container = 2131296467;
    public static final int content = 2131296468;
    public static final int contentPanel = 2131296469;
    public static final int coordinator = 2131296474;
    public static final int custom = 2131296481;
    public static final int customPanel = 2131296482;
    public static final int decelerate = 2131296489;
    public static final int decor_content_parent = 2131296491;
    public static final int default_activity_button = 2131296492;
    public static final int design_bottom_sheet = 2131296497;
    public static final int design_menu_item_action_area = 2131296498;
    public static final int design_menu_item_action_area_stub = 2131296499;
    public static final int design_menu_item_text = 2131296500;
    public static final int design_navigation_view = 2131296501;
    public static final int disableHome = 2131296515;
    /**
     * Blank final: it has no value here, and the static block at the bottom must assign it exactly
     * once. Other classes read it at run time instead of inlining it, so changing its number there
     * takes effect without recompiling those readers.
     */
    public static final int display_tv;
    public static final int edit_query = 2131296538;
    /**
     * Gets 2131296540 in the static block, which puts it between disableHome at 2131296515 and
     * edit_query at 2131296538 on one side and end at 2131296547 on the other. The values around
     * it keep rising in declaration order.
     */
    public static final int empty_group;
    public static final int end = 2131296547;
    public static final int end_padder = 2131296549;
    /**
     * Assigned 2131296553 in the static block. Like every blank final here, it cannot be used as a
     * switch case label, because its value is unknown at compile time.
     */
    public static final int error_group;
    public static final int expand_activities_button = 2131296556;
    public static final int expanded_menu = 2131296558;
    public static final int fastOutLinearIn = 2131296560;
    public static final int fastOutSlowIn = 2131296561;
    public static final int fill = 2131296562;
    public static final int filled = 2131296565;
    public static final int fixed = 2131296569;
    public static final int forever = 2131296579;
    public static final int frag_content = 2131296580;
    public static final int ghost_view = 2131296594;
    public static final int gone = 2131296597;
    public static final int group_divider = 2131296602;
    public static final int home = 2131296624;
    public static final int homeAsUp = 2131296625;
    public static final int horizontal = 2131296627;
    public static final int icon = 2131296629;
    public static final int icon_group = 2131296630;
    /**
     * Gets 2131296631 later, which sits between icon_group at 2131296630 and ifRoom at 2131296632.
     * Any new number given to it must not collide with a neighbouring field, because nothing in
     * this class checks for duplicates.
     */
    public static final int id_tab_txt;
    public static final int ifRoom = 2131296632;
    public static final int image = 2131296635;
    public static final int info = 2131296656;
    public static final int invisible = 2131296657;
    public static final int italic = 2131296659;
    public static final int item_touch_helper_previous_elevation = 2131296667;
    /**
     * Gets 2131296672 in the static block, between item_touch_helper_previous_elevation at
     * 2131296667 and labeled at 2131296680.
     */
    public static final int iv_head;
    public static final int labeled = 2131296680;
    public static final int left = 2131296687;
    public static final int line1 = 2131296694;
    public static final int line3 = 2131296695;
    public static final int linear = 2131296696;
    public static final int linearOutSlowIn = 2131296697;
    public static final int listMode = 2131296700;
    public static final int list_item = 2131296701;
    /**
     * Assigned 2131296709 in the static block, and loading_group below it gets the next value,
     * 2131296710. Reading either one from another class triggers the static initializer if it has
     * not yet run.
     */
    public static final int load_done_tv;
    public static final int loading_group;
    public static final int lottie_layer_name = 2131296714;
    public static final int masked = 2131296717;
    public static final int media_actions = 2131296739;
    public static final int message = 2131296741;
    public static final int middle = 2131296743;
    public static final int mini = 2131296744;
    public static final int mtrl_child_content_container = 2131296762;
    public static final int mtrl_internal_children_alpha_tag = 2131296763;
    public static final int multiply = 2131296775;
    public static final int navigation_header_container = 2131296783;
    public static final int never = 2131296797;
    public static final int none = 2131296802;
    public static final int normal = 2131296803;
    public static final int notification_background = 2131296805;
    public static final int notification_main_column = 2131296806;
    public static final int notification_main_column_container = 2131296807;
    public static final int outline = 2131296811;
    public static final int overshoot = 2131296814;
    public static final int packed = 2131296815;
    public static final int parallax = 2131296816;
    public static final int parent = 2131296817;
    public static final int parentPanel = 2131296818;
    public static final int parent_matrix = 2131296820;
    public static final int percent = 2131296825;
    public static final int pin = 2131296826;
    public static final int progress_circular = 2131296853;
    public static final int progress_horizontal = 2131296854;
    /**
     * Gets 2131296855, which falls between its neighbours progress_horizontal at 2131296854 and
     * ptr_classic_header_rotate_view at 2131296856.
     */
    public static final int progressbar;
    public static final int ptr_classic_header_rotate_view = 2131296856;
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131296857;
    public static final int ptr_classic_header_rotate_view_header_text = 2131296858;
    public static final int ptr_classic_header_rotate_view_header_title = 2131296859;
    public static final int ptr_classic_header_rotate_view_progressbar = 2131296860;
    public static final int radio = 2131296865;
    /**
     * recycler_view and refresh_view take the consecutive values 2131296889 and 2131296890 in the
     * static block. That leaves a gap below radio at 2131296865 and right at 2131296895.
     */
    public static final int recycler_view;
    public static final int refresh_view;
    public static final int right = 2131296895;
    public static final int right_icon = 2131296898;
    public static final int right_side = 2131296899;
    public static final int ring = 2131296902;
    public static final int save_non_transition_alpha = 2131296912;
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
    public static final int showCustom = 2131297047;
    public static final int showHome = 2131297048;
    public static final int showTitle = 2131297049;
    public static final int skeleton_layout = 2131297051;
    public static final int snackbar_action = 2131297055;
    public static final int snackbar_text = 2131297056;
    public static final int spacer = 2131297060;
    public static final int split_action_bar = 2131297066;
    public static final int spread = 2131297067;
    public static final int spread_inside = 2131297068;
    public static final int src_atop = 2131297071;
    public static final int src_in = 2131297072;
    public static final int src_over = 2131297073;
    public static final int start = 2131297081;
    public static final int status_bar_latest_event_content = 2131297087;
    /**
     * Assigned 2131297088, between status_bar_latest_event_content at 2131297087 and
     * statusbarutil_translucent_view at 2131297089.
     */
    public static final int statusbarutil_fake_status_bar_view;
    public static final int statusbarutil_translucent_view = 2131297089;
    /**
     * Gets 2131297090 in the static block, just below stretch at 2131297092.
     */
    public static final int sticky_header_group;
    public static final int stretch = 2131297092;
    public static final int strong = 2131297093;
    public static final int submenuarrow = 2131297094;
    public static final int submit_area = 2131297095;
    public static final int tabMode = 2131297098;
    /**
     * Gets 2131297106, below tag_transition_group at 2131297109, in the static block.
     */
    public static final int tag_position;
    public static final int tag_transition_group = 2131297109;
    public static final int tag_unhandled_key_event_manager = 2131297110;
    public static final int tag_unhandled_key_listeners = 2131297111;
    public static final int text = 2131297118;
    public static final int text2 = 2131297119;
    public static final int textSpacerNoButtons = 2131297121;
    public static final int textSpacerNoTitle = 2131297122;
    public static final int textinput_counter = 2131297132;
    public static final int textinput_error = 2131297133;
    public static final int textinput_helper_text = 2131297134;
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
    public static final int tv_content_default = 2131297162;
    /**
     * The last blank final. It gets 2131297164, after tv_content_default at 2131297162 and before
     * uniform at 2131297184.
     */
    public static final int tv_head;
    public static final int uniform = 2131297184;
    public static final int unlabeled = 2131297186;
    public static final int up = 2131297187;
    public static final int useLogo = 2131297192;
    public static final int vertical = 2131297194;
    public static final int view_offset_helper = 2131297202;
    public static final int visible = 2131297207;
    public static final int weak = 2131297209;
    public static final int withText = 2131297215;
    public static final int wrap = 2131297217;
    public static final int wrap_content = 2131297218;

    static {
        // Runs once, on the first access that initializes this class, such as reading iv_head.
        // Reading only constant fields like ALT or wrap_content does not run it, because those
        // reads are compiled to literals. Each of the fourteen blank finals above is assigned here
        // exactly once. Deleting one of these lines, or adding a second assignment to the same
        // field, is a compile error.
        display_tv=2131296520;
        empty_group=2131296540;
        error_group=2131296553;
        id_tab_txt=2131296631;
        iv_head=2131296672;
        load_done_tv=2131296709;
        loading_group=2131296710;
        progressbar=2131296855;
        recycler_view=2131296889;
        refresh_view=2131296890;
        statusbarutil_fake_status_bar_view=2131297088;
        sticky_header_group=2131297090;
        tag_position=2131297106;
        tv_head=2131297164;
    }
}
