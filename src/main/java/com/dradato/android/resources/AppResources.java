/*
 * Groups int identifiers into nested holder classes by the kind each class name gives: drawables,
 * view ids, layouts, a menu and strings. Nothing is computed or instantiated, and callers read the
 * static fields directly. Each nested class draws its values from its own numeric band, and the
 * bands do not overlap, so every value in the file is distinct even where a name repeats across
 * classes, such as favorites in DrawableRes and IdRes. Most fields are initialized in place and
 * are compile-time constants. The rest are blank finals that a static block assigns once, which
 * changes how they compile and when they are read.
 */
package com.dradato.android.resources;

/**
 * Resource mapper
 */
public final class AppResources {

    /**
     * Drawable IDs, all between 2131230726 and 2131230877. Within the class the values rise in the
     * same order as the names sorted by character code, and this includes the fields set in the
     * static block. The sequence has holes: 2131230838, 2131230845 and 2131230869 match no field
     * here, so an ID cannot be derived from a neighbour by adding a fixed offset.
     */
    public static final class DrawableRes {
        /**
         * Initialized in place, so this field and every other field here with an initializer is a
         * constant expression. The compiler copies the value into each caller, and a caller
         * compiled against an older value keeps that value until it is rebuilt.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
        public static final int abc_action_bar_item_background_material = 2131230727;
        public static final int abc_btn_borderless_material = 2131230728;
        public static final int abc_btn_check_material = 2131230729;
        /**
         * abc_btn_check_to_on_mtrl_000 and _015 are consecutive, 2131230730 and 2131230731,
         * because 0 sorts before 1 in the name comparison.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
        public static final int abc_btn_colored_material = 2131230732;
        public static final int abc_btn_default_mtrl_shape = 2131230733;
        public static final int abc_btn_radio_material = 2131230734;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
        public static final int abc_cab_background_internal_bg = 2131230739;
        public static final int abc_cab_background_top_material = 2131230740;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
        public static final int abc_control_background_material = 2131230742;
        public static final int abc_dialog_material_background = 2131230743;
        public static final int abc_edit_text_material = 2131230744;
        public static final int abc_ic_ab_back_material = 2131230745;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
        public static final int abc_ic_clear_material = 2131230747;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
        public static final int abc_ic_go_search_api_material = 2131230749;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
        public static final int abc_ic_menu_overflow_material = 2131230752;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
        public static final int abc_ic_search_api_material = 2131230756;
        public static final int abc_ic_star_black_16dp = 2131230757;
        public static final int abc_ic_star_black_36dp = 2131230758;
        public static final int abc_ic_star_black_48dp = 2131230759;
        public static final int abc_ic_star_half_black_16dp = 2131230760;
        public static final int abc_ic_star_half_black_36dp = 2131230761;
        public static final int abc_ic_star_half_black_48dp = 2131230762;
        public static final int abc_ic_voice_search_api_material = 2131230763;
        public static final int abc_item_background_holo_dark = 2131230764;
        public static final int abc_item_background_holo_light = 2131230765;
        public static final int abc_list_divider_mtrl_alpha = 2131230766;
        public static final int abc_list_focused_holo = 2131230767;
        public static final int abc_list_longpressed_holo = 2131230768;
        public static final int abc_list_pressed_holo_dark = 2131230769;
        public static final int abc_list_pressed_holo_light = 2131230770;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
        public static final int abc_list_selector_background_transition_holo_light = 2131230772;
        public static final int abc_list_selector_disabled_holo_dark = 2131230773;
        public static final int abc_list_selector_disabled_holo_light = 2131230774;
        public static final int abc_list_selector_holo_dark = 2131230775;
        public static final int abc_list_selector_holo_light = 2131230776;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
        public static final int abc_popup_background_mtrl_mult = 2131230778;
        public static final int abc_ratingbar_indicator_material = 2131230779;
        public static final int abc_ratingbar_material = 2131230780;
        public static final int abc_ratingbar_small_material = 2131230781;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
        public static final int abc_seekbar_thumb_material = 2131230787;
        public static final int abc_seekbar_tick_mark_material = 2131230788;
        public static final int abc_seekbar_track_material = 2131230789;
        public static final int abc_spinner_mtrl_am_alpha = 2131230790;
        public static final int abc_spinner_textfield_background_material = 2131230791;
        public static final int abc_switch_thumb_material = 2131230792;
        public static final int abc_switch_track_mtrl_alpha = 2131230793;
        public static final int abc_tab_indicator_material = 2131230794;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
        public static final int abc_text_cursor_material = 2131230796;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
        public static final int abc_textfield_default_mtrl_alpha = 2131230804;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
        public static final int abc_textfield_search_material = 2131230807;
        public static final int abc_vector_test = 2131230808;
        public static final int avd_hide_password = 2131230809;
        public static final int avd_show_password = 2131230810;
        /**
         * Blank final with no initializer. The static block below must assign it exactly once or
         * compilation fails. Its value, 2131230811, sits between avd_show_password (2131230810)
         * and button_like (2131230812), so it keeps the sorted order.
         */
        public static final int back;
        public static final int button_like = 2131230812;
        public static final int common_full_open_on_phone = 2131230813;
        public static final int common_google_signin_btn_icon_dark = 2131230814;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230815;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230816;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230817;
        public static final int common_google_signin_btn_icon_disabled = 2131230818;
        public static final int common_google_signin_btn_icon_light = 2131230819;
        public static final int common_google_signin_btn_icon_light_focused = 2131230820;
        public static final int common_google_signin_btn_icon_light_normal = 2131230821;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230822;
        public static final int common_google_signin_btn_text_dark = 2131230823;
        public static final int common_google_signin_btn_text_dark_focused = 2131230824;
        public static final int common_google_signin_btn_text_dark_normal = 2131230825;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230826;
        public static final int common_google_signin_btn_text_disabled = 2131230827;
        public static final int common_google_signin_btn_text_light = 2131230828;
        public static final int common_google_signin_btn_text_light_focused = 2131230829;
        public static final int common_google_signin_btn_text_light_normal = 2131230830;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230831;
        public static final int design_bottom_navigation_item_background = 2131230832;
        public static final int design_fab_background = 2131230833;
        public static final int design_ic_visibility = 2131230834;
        public static final int design_ic_visibility_off = 2131230835;
        public static final int design_password_eye = 2131230836;
        public static final int design_snackbar_background = 2131230837;
        /**
         * error gets 2131230839 in the static block, two above design_snackbar_background
         * (2131230837), because 2131230838 matches no field.
         */
        public static final int error;
        /**
         * The name favorites also appears in IdRes with a different value (2131296332). Only the
         * enclosing class tells them apart, so reading the wrong holder yields a valid-looking int
         * of the wrong kind.
         */
        public static final int favorites = 2131230840;
        public static final int favorites_add;
        public static final int favorites_delete;
        public static final int googleg_disabled_color_18 = 2131230843;
        public static final int googleg_standard_color_18 = 2131230844;
        public static final int like_add;
        public static final int like_remove;
        public static final int loading;
        public static final int menu;
        public static final int nav_drawer_background = 2131230850;
        public static final int navigation_empty_icon = 2131230851;
        public static final int next;
        public static final int notification_action_background = 2131230853;
        public static final int notification_bg = 2131230854;
        public static final int notification_bg_low = 2131230855;
        public static final int notification_bg_low_normal = 2131230856;
        public static final int notification_bg_low_pressed = 2131230857;
        public static final int notification_bg_normal = 2131230858;
        public static final int notification_bg_normal_pressed = 2131230859;
        public static final int notification_icon_background = 2131230860;
        public static final int notification_template_icon_bg = 2131230861;
        public static final int notification_template_icon_low_bg = 2131230862;
        public static final int notification_tile_bg = 2131230863;
        public static final int notify_panel_notification_icon_bg = 2131230864;
        /**
         * rate and refresh are blank finals set to 2131230865 and 2131230866, and the constant
         * ripple_selector (2131230867) sits between refresh and save. Constant and static-block
         * fields are interleaved by name, not grouped.
         */
        public static final int rate;
        public static final int refresh;
        public static final int ripple_selector = 2131230867;
        public static final int save;
        /**
         * star1 through star5 take five consecutive values, 2131230870 to 2131230874, in name
         * order.
         */
        public static final int star1 = 2131230870;
        public static final int star2 = 2131230871;
        public static final int star3 = 2131230872;
        public static final int star4 = 2131230873;
        public static final int star5 = 2131230874;
        public static final int tooltip_frame_dark = 2131230875;
        public static final int tooltip_frame_light = 2131230876;
        /**
         * Last drawable field. The static block assigns it 2131230877, the highest value in this
         * class.
         */
        public static final int wallpaper;

        // Assigned at class initialization, so these are not compile-time constants
        static {
            // The first read of any field set here, for example DrawableRes.back, triggers
            // initialization of DrawableRes. A read of a constant field such as abc_vector_test is
            // replaced by its value at compile time and triggers nothing. Because these fields are
            // not constant expressions, they cannot be switch case labels or annotation element
            // values.
            back = 2131230811;
            error = 2131230839;
            favorites_add = 2131230841;
            favorites_delete = 2131230842;
            like_add = 2131230846;
            like_remove = 2131230847;
            loading = 2131230848;
            menu = 2131230849;
            next = 2131230852;
            rate = 2131230865;
            refresh = 2131230866;
            save = 2131230868;
            // The assignments follow field order. Each blank final gets exactly one, and the
            // compiler rejects a missing or repeated assignment.
            wallpaper = 2131230877;
        }
    }

    /**
     * View id values from 2131296262 to 2131296482, again rising in character-code name order.
     * Uppercase letters sort before the underscore, and the underscore sorts before lowercase.
     * That is why listMode (2131296365) precedes list_item (2131296366) and contentPanel
     * (2131296305) precedes content_main (2131296306).
     */
    public static final class IdRes {
        /**
         * action0 is the lowest value in this band and wrap_content (2131296482) the highest.
         * Within this file, a value outside 2131296262 to 2131296482 is not an IdRes field.
         */
        public static final int action0 = 2131296262;
        public static final int action_bar = 2131296263;
        public static final int action_bar_activity_content = 2131296264;
        public static final int action_bar_container = 2131296265;
        public static final int action_bar_root = 2131296266;
        public static final int action_bar_spinner = 2131296267;
        public static final int action_bar_subtitle = 2131296268;
        public static final int action_bar_title = 2131296269;
        public static final int action_container = 2131296270;
        public static final int action_context_bar = 2131296271;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296273;
        public static final int action_menu_divider = 2131296274;
        public static final int action_menu_presenter = 2131296275;
        public static final int action_mode_bar = 2131296276;
        public static final int action_mode_bar_stub = 2131296277;
        public static final int action_mode_close_button = 2131296278;
        public static final int action_text = 2131296279;
        public static final int actions = 2131296280;
        public static final int activity_chooser_view_content = 2131296281;
        public static final int add = 2131296282;
        public static final int adjust_height = 2131296283;
        public static final int adjust_width = 2131296284;
        public static final int adsLayout = 2131296285;
        public static final int alertTitle = 2131296286;
        /**
         * The sequence skips 2131296287 between alertTitle (2131296286) and always (2131296288).
         * Later skips include 2131296297 and 2131296298 before checkbox, 2131296301 and 2131296302
         * before collapseActionView, and 2131296327 to 2131296329 before expand_activities_button.
         * A position in the list therefore does not map to a fixed offset.
         */
        public static final int always = 2131296288;
        public static final int async = 2131296289;
        public static final int auto = 2131296290;
        public static final int beginning = 2131296291;
        public static final int blocking = 2131296292;
        public static final int bottom = 2131296293;
        public static final int buttonPanel = 2131296294;
        public static final int cancel_action = 2131296295;
        public static final int center = 2131296296;
        public static final int checkbox = 2131296299;
        public static final int chronometer = 2131296300;
        public static final int collapseActionView = 2131296303;
        public static final int container = 2131296304;
        public static final int contentPanel = 2131296305;
        public static final int content_main = 2131296306;
        public static final int coordinator = 2131296307;
        public static final int core_container = 2131296308;
        public static final int core_drawer_layout = 2131296309;
        public static final int core_drawer_navbar_view = 2131296310;
        public static final int core_progress_spinner = 2131296311;
        public static final int core_toolbar = 2131296312;
        public static final int custom = 2131296313;
        public static final int customPanel = 2131296314;
        public static final int dark = 2131296315;
        public static final int decor_content_parent = 2131296316;
        public static final int default_activity_button = 2131296317;
        public static final int design_bottom_sheet = 2131296318;
        public static final int design_menu_item_action_area = 2131296319;
        public static final int design_menu_item_action_area_stub = 2131296320;
        public static final int design_menu_item_text = 2131296321;
        public static final int design_navigation_view = 2131296322;
        public static final int disableHome = 2131296323;
        public static final int edit_query = 2131296324;
        public static final int end = 2131296325;
        public static final int end_padder = 2131296326;
        public static final int expand_activities_button = 2131296330;
        public static final int expanded_menu = 2131296331;
        /**
         * Blank final set to 2131296332 in the static block. DrawableRes.favorites is a different
         * value, 2131230840, so the two must not be swapped even though both are plain ints.
         */
        public static final int favorites;
        public static final int favorites_other;
        public static final int fill = 2131296334;
        public static final int fixed = 2131296337;
        public static final int forever = 2131296338;
        public static final int ghost_view = 2131296339;
        public static final int grid_item_data;
        public static final int home = 2131296341;
        public static final int homeAsUp = 2131296342;
        public static final int icon = 2131296343;
        public static final int icon_group = 2131296344;
        public static final int icon_only = 2131296345;
        public static final int ifRoom = 2131296346;
        public static final int image = 2131296347;
        public static final int imageView;
        /**
         * imageViewStar1 to imageViewStar5 are consecutive constants, 2131296349 to 2131296353.
         * They directly follow imageView (2131296348), which is assigned in the static block.
         */
        public static final int imageViewStar1 = 2131296349;
        public static final int imageViewStar2 = 2131296350;
        public static final int imageViewStar3 = 2131296351;
        public static final int imageViewStar4 = 2131296352;
        public static final int imageViewStar5 = 2131296353;
        public static final int info = 2131296354;
        public static final int italic = 2131296355;
        public static final int item_touch_helper_previous_elevation = 2131296356;
        public static final int largeLabel = 2131296357;
        public static final int left = 2131296358;
        public static final int light = 2131296359;
        /**
         * liked and likes are also StringRes names, with values 2131623998 and 2131623999 there.
         * The IdRes values are 2131296360 and 2131296362.
         */
        public static final int liked;
        public static final int liked_other;
        public static final int likes;
        public static final int line1 = 2131296363;
        public static final int line3 = 2131296364;
        public static final int listMode = 2131296365;
        public static final int list_item = 2131296366;
        public static final int main_container;
        public static final int masked = 2131296368;
        public static final int media_actions = 2131296369;
        public static final int message = 2131296370;
        public static final int middle = 2131296371;
        public static final int mini = 2131296372;
        public static final int multiply = 2131296373;
        public static final int navigation_header_container = 2131296374;
        public static final int never = 2131296375;
        public static final int none = 2131296376;
        public static final int normal = 2131296377;
        public static final int notification_background = 2131296378;
        public static final int notification_main_column = 2131296379;
        public static final int notification_main_column_container = 2131296380;
        public static final int parallax = 2131296381;
        public static final int parentPanel = 2131296382;
        public static final int parent_matrix = 2131296383;
        public static final int period;
        public static final int pin = 2131296385;
        public static final int progress_circular = 2131296386;
        public static final int progress_horizontal = 2131296387;
        public static final int progress_spinner = 2131296388;
        public static final int radio = 2131296389;
        public static final int random;
        /**
         * rank_dialog_button, ratingBar1, recycler_view and refreshButton are four consecutive
         * blank finals, 2131296391 to 2131296394. They follow random (2131296390) and precede the
         * constant right (2131296395).
         */
        public static final int rank_dialog_button;
        public static final int ratingBar1;
        public static final int recycler_view;
        public static final int refreshButton;
        public static final int right = 2131296395;
        public static final int right_icon = 2131296396;
        public static final int right_side = 2131296397;
        public static final int rl = 2131296398;
        public static final int save_image_matrix = 2131296399;
        public static final int save_non_transition_alpha = 2131296400;
        public static final int save_scale_type = 2131296401;
        public static final int screen = 2131296402;
        /**
         * The band also skips 2131296403 between screen (2131296402) and scrollIndicatorDown
         * (2131296404), and 2131296428 between snackbar_text and spacer further down.
         */
        public static final int scrollIndicatorDown = 2131296404;
        public static final int scrollIndicatorUp = 2131296405;
        public static final int scrollView = 2131296406;
        public static final int scrollView1 = 2131296407;
        public static final int scrollable = 2131296408;
        public static final int search_badge = 2131296409;
        public static final int search_bar = 2131296410;
        public static final int search_button = 2131296411;
        public static final int search_close_btn = 2131296412;
        public static final int search_edit_frame = 2131296413;
        public static final int search_go_btn = 2131296414;
        public static final int search_mag_icon = 2131296415;
        public static final int search_plate = 2131296416;
        public static final int search_src_text = 2131296417;
        public static final int search_voice_btn = 2131296418;
        public static final int select_dialog_listview = 2131296419;
        public static final int shortcut = 2131296420;
        public static final int showButton;
        public static final int showCustom = 2131296422;
        public static final int showHome = 2131296423;
        public static final int showTitle = 2131296424;
        public static final int smallLabel = 2131296425;
        public static final int snackbar_action = 2131296426;
        public static final int snackbar_text = 2131296427;
        public static final int spacer = 2131296429;
        public static final int split_action_bar = 2131296430;
        public static final int src_atop = 2131296431;
        public static final int src_in = 2131296432;
        public static final int src_over = 2131296433;
        public static final int standard = 2131296434;
        /**
         * star1Txt to star5Txt are blank finals that take 2131296435 to 2131296439 in the static
         * block. Unlike the constants imageViewStar1 to imageViewStar5, they cannot be switch case
         * labels.
         */
        public static final int star1Txt;
        public static final int star2Txt;
        public static final int star3Txt;
        public static final int star4Txt;
        public static final int star5Txt;
        public static final int start = 2131296440;
        public static final int status_bar_latest_event_content = 2131296441;
        public static final int submenuarrow = 2131296442;
        public static final int submit_area = 2131296443;
        public static final int tabMode = 2131296444;
        public static final int tableRow1 = 2131296445;
        public static final int tableRow2 = 2131296446;
        public static final int tableRow3 = 2131296447;
        public static final int tableRow4 = 2131296448;
        public static final int tableRow5 = 2131296449;
        public static final int tag_transition_group = 2131296450;
        /**
         * text is a blank final (2131296451), while its neighbour text2 is a constant
         * (2131296452). The two behave differently under inlining and in switch statements even
         * though they sit side by side.
         */
        public static final int text;
        public static final int text2 = 2131296452;
        public static final int textSpacerNoButtons = 2131296453;
        public static final int textSpacerNoTitle = 2131296454;
        public static final int textView = 2131296455;
        public static final int text_input_password_toggle = 2131296456;
        public static final int textinput_counter = 2131296457;
        public static final int textinput_error = 2131296458;
        public static final int time = 2131296459;
        public static final int title;
        public static final int titleDividerNoCustom = 2131296461;
        public static final int title_template = 2131296462;
        public static final int toolbar = 2131296463;
        public static final int top = 2131296464;
        public static final int topPanel = 2131296465;
        public static final int top_rated;
        public static final int totalVotes = 2131296467;
        public static final int touch_outside = 2131296468;
        public static final int transition_current_scene = 2131296469;
        public static final int transition_layout_save = 2131296470;
        public static final int transition_position = 2131296471;
        public static final int transition_scene_layoutid_cache = 2131296472;
        public static final int transition_transform = 2131296473;
        public static final int uniform = 2131296474;
        public static final int up = 2131296475;
        public static final int useLogo = 2131296476;
        public static final int view_offset_helper = 2131296477;
        public static final int visible = 2131296478;
        public static final int webView;
        public static final int wide = 2131296480;
        public static final int withText = 2131296481;
        /**
         * Highest value in IdRes. It is a constant, so callers hold a copied value.
         */
        public static final int wrap_content = 2131296482;

        // Assigned at class initialization, so these are not compile-time constants
        static {
            // The first access to any field in this block, such as IdRes.favorites, runs the whole
            // initializer. That single run fills all 24 blank finals.
            favorites = 2131296332;
            favorites_other = 2131296333;
            grid_item_data = 2131296340;
            imageView = 2131296348;
            liked = 2131296360;
            liked_other = 2131296361;
            likes = 2131296362;
            main_container = 2131296367;
            period = 2131296384;
            random = 2131296390;
            rank_dialog_button = 2131296391;
            ratingBar1 = 2131296392;
            recycler_view = 2131296393;
            refreshButton = 2131296394;
            showButton = 2131296421;
            star1Txt = 2131296435;
            star2Txt = 2131296436;
            star3Txt = 2131296437;
            star4Txt = 2131296438;
            star5Txt = 2131296439;
            text = 2131296451;
            title = 2131296460;
            top_rated = 2131296466;
            // webView gets 2131296479, between visible (2131296478) and wide (2131296480), which
            // keeps the name order.
            webView = 2131296479;
        }
    }

    /**
     * Layout IDs. Unlike the drawable, id and string bands, this one has no holes: the 72 values
     * run from 2131427328 to 2131427399 in name order, one per field. Here a field's value equals
     * 2131427328 plus its position counted from zero.
     */
    public static final class LayoutRes {
        /**
         * Position zero of the sequence. For example, abc_action_bar_up_container at position 1 is
         * 2131427329, and view_toolbar at position 71 is 2131427399.
         */
        public static final int abc_action_bar_title_item = 2131427328;
        public static final int abc_action_bar_up_container = 2131427329;
        public static final int abc_action_menu_item_layout = 2131427330;
        public static final int abc_action_menu_layout = 2131427331;
        public static final int abc_action_mode_bar = 2131427332;
        public static final int abc_action_mode_close_item_material = 2131427333;
        public static final int abc_activity_chooser_view = 2131427334;
        public static final int abc_activity_chooser_view_list_item = 2131427335;
        public static final int abc_alert_dialog_button_bar_material = 2131427336;
        public static final int abc_alert_dialog_material = 2131427337;
        public static final int abc_alert_dialog_title_material = 2131427338;
        public static final int abc_dialog_title_material = 2131427339;
        public static final int abc_expanded_menu_layout = 2131427340;
        public static final int abc_list_menu_item_checkbox = 2131427341;
        public static final int abc_list_menu_item_icon = 2131427342;
        public static final int abc_list_menu_item_layout = 2131427343;
        public static final int abc_list_menu_item_radio = 2131427344;
        public static final int abc_popup_menu_header_item_layout = 2131427345;
        public static final int abc_popup_menu_item_layout = 2131427346;
        public static final int abc_screen_content_include = 2131427347;
        public static final int abc_screen_simple = 2131427348;
        public static final int abc_screen_simple_overlay_action_mode = 2131427349;
        public static final int abc_screen_toolbar = 2131427350;
        public static final int abc_search_dropdown_item_icons_2line = 2131427351;
        public static final int abc_search_view = 2131427352;
        public static final int abc_select_dialog_material = 2131427353;
        /**
         * center_text is a blank final with value 2131427354, immediately after
         * abc_select_dialog_material (2131427353).
         */
        public static final int center_text;
        /**
         * core_container also names an IdRes field, with value 2131296308. This LayoutRes value is
         * 2131427355.
         */
        public static final int core_container = 2131427355;
        public static final int core_drawer_container = 2131427356;
        public static final int design_bottom_navigation_item = 2131427357;
        public static final int design_bottom_sheet_dialog = 2131427358;
        public static final int design_layout_snackbar = 2131427359;
        public static final int design_layout_snackbar_include = 2131427360;
        public static final int design_layout_tab_icon = 2131427361;
        public static final int design_layout_tab_text = 2131427362;
        public static final int design_menu_item_action_area = 2131427363;
        public static final int design_navigation_item = 2131427364;
        public static final int design_navigation_item_header = 2131427365;
        public static final int design_navigation_item_separator = 2131427366;
        public static final int design_navigation_item_subheader = 2131427367;
        public static final int design_navigation_menu = 2131427368;
        public static final int design_navigation_menu_item = 2131427369;
        public static final int design_text_input_password_icon = 2131427370;
        /**
         * frame_container through nav_drawer_header are five consecutive blank finals, 2131427371
         * to 2131427375.
         */
        public static final int frame_container;
        public static final int grid;
        public static final int grid_item;
        public static final int insights_toolbar;
        public static final int nav_drawer_header;
        public static final int notification_action = 2131427376;
        public static final int notification_action_tombstone = 2131427377;
        public static final int notification_media_action = 2131427378;
        public static final int notification_media_cancel_action = 2131427379;
        public static final int notification_template_big_media = 2131427380;
        public static final int notification_template_big_media_custom = 2131427381;
        public static final int notification_template_big_media_narrow = 2131427382;
        public static final int notification_template_big_media_narrow_custom = 2131427383;
        public static final int notification_template_custom_big = 2131427384;
        public static final int notification_template_icon_group = 2131427385;
        public static final int notification_template_lines_media = 2131427386;
        public static final int notification_template_media = 2131427387;
        public static final int notification_template_media_custom = 2131427388;
        public static final int notification_template_part_chronometer = 2131427389;
        public static final int notification_template_part_time = 2131427390;
        public static final int random_toolbar;
        public static final int rate_dialog;
        public static final int select_dialog_item_material = 2131427393;
        public static final int select_dialog_multichoice_material = 2131427394;
        public static final int select_dialog_singlechoice_material = 2131427395;
        public static final int support_simple_spinner_dropdown_item = 2131427396;
        public static final int tooltip = 2131427397;
        public static final int view;
        /**
         * Last layout entry and highest value in the band.
         */
        public static final int view_toolbar = 2131427399;

        // Assigned at class initialization, so these are not compile-time constants
        static {
            // This block runs once, when LayoutRes is first initialized. It is the only place
            // these nine fields receive values.
            center_text = 2131427354;
            frame_container = 2131427371;
            grid = 2131427372;
            grid_item = 2131427373;
            insights_toolbar = 2131427374;
            nav_drawer_header = 2131427375;
            random_toolbar = 2131427391;
            rate_dialog = 2131427392;
            view = 2131427398;
        }
    }

    /**
     * Holds a single menu ID. Its value, 2131492864, lies above every layout value and below every
     * string value, so the bands stay disjoint.
     */
    public static final class MenuRes {
        /**
         * Blank final, so even this lone field is read from the class at run time rather than
         * copied into callers. It cannot be a switch case label.
         */
        public static final int navigation_drawer_menu;

        // Assigned at class initialization, so this is not a compile-time constant
        static {
            // The only assignment. The first reference to MenuRes.navigation_drawer_menu causes
            // this block to run before the value is read.
            navigation_drawer_menu = 2131492864;
        }
    }

    /**
     * String IDs from 2131623936 to 2131624021, the highest band in the file, in the same
     * character-code name order. add_to_favorites (2131623965) precedes added_to_favorites
     * (2131623966) because the underscore sorts before e.
     */
    public static final class StringRes {
        /**
         * Lowest string value in the band.
         */
        public static final int abc_action_bar_home_description = 2131623936;
        public static final int abc_action_bar_up_description = 2131623937;
        public static final int abc_action_menu_overflow_description = 2131623938;
        public static final int abc_action_mode_done = 2131623939;
        public static final int abc_activity_chooser_view_see_all = 2131623940;
        public static final int abc_activitychooserview_choose_application = 2131623941;
        public static final int abc_capital_off = 2131623942;
        public static final int abc_capital_on = 2131623943;
        public static final int abc_font_family_body_1_material = 2131623944;
        public static final int abc_font_family_body_2_material = 2131623945;
        public static final int abc_font_family_button_material = 2131623946;
        public static final int abc_font_family_caption_material = 2131623947;
        public static final int abc_font_family_display_1_material = 2131623948;
        public static final int abc_font_family_display_2_material = 2131623949;
        public static final int abc_font_family_display_3_material = 2131623950;
        public static final int abc_font_family_display_4_material = 2131623951;
        public static final int abc_font_family_headline_material = 2131623952;
        public static final int abc_font_family_menu_material = 2131623953;
        public static final int abc_font_family_subhead_material = 2131623954;
        public static final int abc_font_family_title_material = 2131623955;
        public static final int abc_search_hint = 2131623956;
        public static final int abc_searchview_description_clear = 2131623957;
        public static final int abc_searchview_description_query = 2131623958;
        public static final int abc_searchview_description_search = 2131623959;
        public static final int abc_searchview_description_submit = 2131623960;
        public static final int abc_searchview_description_voice = 2131623961;
        public static final int abc_shareactionprovider_share_with = 2131623962;
        public static final int abc_shareactionprovider_share_with_application = 2131623963;
        public static final int abc_toolbar_collapse_description = 2131623964;
        public static final int add_to_favorites;
        public static final int added_to_favorites;
        public static final int app_name = 2131623967;
        public static final int appbar_scrolling_view_behavior = 2131623968;
        public static final int bottom_sheet_behavior = 2131623969;
        public static final int character_counter_pattern = 2131623970;
        public static final int close_drawer = 2131623971;
        /**
         * 2131623972, between close_drawer (2131623971) and this field (2131623973), is the only
         * value in the band with no field. The 85 fields therefore cover 86 numbers.
         */
        public static final int common_google_play_services_enable_button = 2131623973;
        public static final int common_google_play_services_enable_text = 2131623974;
        public static final int common_google_play_services_enable_title = 2131623975;
        public static final int common_google_play_services_install_button = 2131623976;
        public static final int common_google_play_services_install_text = 2131623977;
        public static final int common_google_play_services_install_title = 2131623978;
        public static final int common_google_play_services_notification_ticker = 2131623979;
        public static final int common_google_play_services_unknown_issue = 2131623980;
        public static final int common_google_play_services_unsupported_text = 2131623981;
        public static final int common_google_play_services_update_button = 2131623982;
        public static final int common_google_play_services_update_text = 2131623983;
        public static final int common_google_play_services_update_title = 2131623984;
        public static final int common_google_play_services_updating_text = 2131623985;
        public static final int common_google_play_services_wear_update_text = 2131623986;
        public static final int common_open_on_phone = 2131623987;
        public static final int common_signin_button_text = 2131623988;
        public static final int common_signin_button_text_long = 2131623989;
        /**
         * download through loading are eleven consecutive blank finals, 2131623990 to 2131624000.
         * The constant more (2131624001) follows them.
         */
        public static final int download;
        public static final int download_image;
        public static final int downloading;
        public static final int failed_to_fetch_image;
        public static final int failed_to_load_content;
        public static final int favorite;
        public static final int internet_connection_required;
        public static final int like;
        public static final int liked;
        public static final int likes;
        /**
         * loading also names DrawableRes.loading (2131230848). This one is 2131624000.
         */
        public static final int loading;
        public static final int more = 2131624001;
        public static final int no_more_results;
        public static final int open_drawer = 2131624003;
        public static final int password_toggle_content_description = 2131624004;
        public static final int path_password_eye = 2131624005;
        public static final int path_password_eye_mask_strike_through = 2131624006;
        public static final int path_password_eye_mask_visible = 2131624007;
        public static final int path_password_strike_through = 2131624008;
        public static final int random = 2131624009;
        public static final int rate;
        public static final int refresh;
        public static final int refresh_button = 2131624012;
        /**
         * remove_from_favorites and removed_from_favorites take 2131624013 and 2131624014. The
         * underscore sorts before d, which puts the shorter name first.
         */
        public static final int remove_from_favorites;
        public static final int removed_from_favorites;
        public static final int search_menu_title = 2131624015;
        public static final int set_wallpaper;
        public static final int setting_wallpaper;
        public static final int show = 2131624018;
        public static final int status_bar_notification_info_overflow = 2131624019;
        public static final int unlike;
        /**
         * Highest value in StringRes, assigned in the static block.
         */
        public static final int unliked;

        // Assigned at class initialization, so these are not compile-time constants
        static {
            // The first reference to any of these fields, such as StringRes.like, initializes
            // StringRes and runs all 22 assignments together.
            add_to_favorites = 2131623965;
            added_to_favorites = 2131623966;
            download = 2131623990;
            download_image = 2131623991;
            downloading = 2131623992;
            failed_to_fetch_image = 2131623993;
            failed_to_load_content = 2131623994;
            favorite = 2131623995;
            internet_connection_required = 2131623996;
            like = 2131623997;
            liked = 2131623998;
            likes = 2131623999;
            loading = 2131624000;
            no_more_results = 2131624002;
            rate = 2131624010;
            refresh = 2131624011;
            remove_from_favorites = 2131624013;
            removed_from_favorites = 2131624014;
            set_wallpaper = 2131624016;
            setting_wallpaper = 2131624017;
            unlike = 2131624020;
            // Last assignment. By this point every blank final in StringRes has its value, and no
            // field has been assigned twice.
            unliked = 2131624021;
        }
    }
}
