/*
 * Maps names to fixed int identifiers, grouped into three nested holder classes by kind: layouts,
 * views and strings. Each holder contains only public static final int fields initialized from
 * literals, so every field is a compile-time constant. It has no methods, no mutable state and no
 * required call order. Callers read a value by qualifying it with its group, for example
 * ResourceIds.LayoutIds.tooltip.
 */
package com.dradato.uiutils;

/**
 * Only a namespace for the nested holders. Because every constant below is a compile-time
 * constant, the Java compiler copies its value into each class that reads it. Changing a number
 * here therefore has no effect on already compiled callers until they are recompiled too.
 */
public final class ResourceIds {

    /**
     * Layout identifiers run from 2131427328 to 2131427397 in declaration order, strictly
     * ascending and without repeats. This range does not overlap the ViewIds or StringIds ranges,
     * so a layout value never equals a view or string value.
     */
    public static final class LayoutIds {


        /**
         * The values are not consecutive everywhere: abc_select_dialog_material is 2131427353 and
         * the next field, core_container, is 2131427355. Code must not compute one identifier from
         * another by adding an offset; it should refer to each field by name.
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
         * The name core_container also exists in ViewIds with the different value 2131296308, so
         * the enclosing class must be written out to pick the right one. An unqualified static
         * import of both holders would make the simple name ambiguous.
         */
        public static final int core_container = 2131427355;
        public static final int core_drawer_container = 2131427356;
        public static final int design_bottom_navigation_item = 2131427357;
        public static final int design_bottom_sheet_dialog = 2131427358;
        public static final int design_layout_snackbar = 2131427359;
        public static final int design_layout_snackbar_include = 2131427360;
        public static final int design_layout_tab_icon = 2131427361;
        public static final int design_layout_tab_text = 2131427362;
        /**
         * Another name shared with ViewIds, where design_menu_item_action_area is 2131296319
         * instead of 2131427363, so it must be qualified as well.
         */
        public static final int design_menu_item_action_area = 2131427363;
        public static final int design_navigation_item = 2131427364;
        public static final int design_navigation_item_header = 2131427365;
        public static final int design_navigation_item_separator = 2131427366;
        public static final int design_navigation_item_subheader = 2131427367;
        public static final int design_navigation_menu = 2131427368;
        public static final int design_navigation_menu_item = 2131427369;
        public static final int design_text_input_password_icon = 2131427370;
        /**
         * The sequence jumps here from 2131427370 to 2131427376; any lookup or range check that
         * assumes an unbroken run of values would misclassify the numbers in between.
         */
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
        public static final int select_dialog_item_material = 2131427393;
        public static final int select_dialog_multichoice_material = 2131427394;
        public static final int select_dialog_singlechoice_material = 2131427395;
        public static final int support_simple_spinner_dropdown_item = 2131427396;
        public static final int tooltip = 2131427397;
    }

    /**
     * View identifiers run from 2131296262 to 2131296482, strictly ascending and unique within the
     * class. Being constant expressions, they can serve as case labels in a switch statement, and
     * no two of them would collide as duplicate labels.
     */
    public static final class ViewIds {

        /**
         * Every value below starts with the same leading digits as this first one; only the last
         * few digits distinguish entries, so copy values exactly when editing.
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
        /**
         * Same name as LayoutIds.core_container but a different number; the two are not
         * interchangeable, and passing one where the other is expected compiles without error
         * because both are plain ints.
         */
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
        /**
         * Also duplicated by name in LayoutIds with a different value; the same qualification rule
         * applies as for core_container.
         */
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
         * Between neighbouring fields the step is sometimes larger than one, here from 2131296331
         * to 2131296334, so position in this list says nothing reliable about the numeric value.
         */
        public static final int fill = 2131296334;

        public static final int fixed = 2131296337;
        public static final int forever = 2131296338;
        public static final int ghost_view = 2131296339;

        public static final int home = 2131296341;
        public static final int homeAsUp = 2131296342;
        public static final int icon = 2131296343;
        public static final int icon_group = 2131296344;
        public static final int icon_only = 2131296345;
        public static final int ifRoom = 2131296346;
        public static final int image = 2131296347;

        public static final int info = 2131296354;
        public static final int italic = 2131296355;
        public static final int item_touch_helper_previous_elevation = 2131296356;
        public static final int largeLabel = 2131296357;
        public static final int left = 2131296358;
        public static final int light = 2131296359;

        public static final int line1 = 2131296363;
        public static final int line3 = 2131296364;
        public static final int listMode = 2131296365;
        public static final int list_item = 2131296366;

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

        public static final int pin = 2131296385;
        public static final int progress_circular = 2131296386;
        public static final int progress_horizontal = 2131296387;

        public static final int radio = 2131296389;

        public static final int right = 2131296395;
        public static final int right_icon = 2131296396;
        public static final int right_side = 2131296397;

        public static final int save_image_matrix = 2131296399;
        public static final int save_non_transition_alpha = 2131296400;
        public static final int save_scale_type = 2131296401;
        public static final int screen = 2131296402;

        public static final int scrollIndicatorDown = 2131296404;
        public static final int scrollIndicatorUp = 2131296405;
        public static final int scrollView = 2131296406;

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
         * The gap from standard at 2131296434 to start at 2131296440 is one of the larger jumps;
         * ordering by value still matches declaration order.
         */
        public static final int start = 2131296440;
        public static final int status_bar_latest_event_content = 2131296441;
        public static final int submenuarrow = 2131296442;
        public static final int submit_area = 2131296443;
        public static final int tabMode = 2131296444;

        public static final int tag_transition_group = 2131296450;
        public static final int text = 2131296451;
        public static final int text2 = 2131296452;
        public static final int textSpacerNoButtons = 2131296453;
        public static final int textSpacerNoTitle = 2131296454;

        public static final int text_input_password_toggle = 2131296456;
        public static final int textinput_counter = 2131296457;
        public static final int textinput_error = 2131296458;
        public static final int time = 2131296459;
        public static final int title = 2131296460;
        public static final int titleDividerNoCustom = 2131296461;
        public static final int title_template = 2131296462;
        public static final int toolbar = 2131296463;
        public static final int top = 2131296464;
        public static final int topPanel = 2131296465;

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

        public static final int wide = 2131296480;
        public static final int withText = 2131296481;
        public static final int wrap_content = 2131296482;
    }

    /**
     * String identifiers run from 2131623936 to 2131624019, strictly ascending and unique, and sit
     * above both the layout and view ranges. All three holders hold plain ints, so the type system
     * does not stop a string identifier being passed where a layout or view identifier is
     * expected; only the qualifying class name at the call site shows the intent.
     */
    public static final class StringIds {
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

        /**
         * After abc_toolbar_collapse_description at 2131623964 the value skips to 2131623967,
         * another place where consecutive fields are not consecutive numbers.
         */
        public static final int app_name = 2131623967;
        public static final int appbar_scrolling_view_behavior = 2131623968;
        public static final int bottom_sheet_behavior = 2131623969;
        public static final int character_counter_pattern = 2131623970;
        public static final int close_drawer = 2131623971;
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
         * The jump from common_signin_button_text_long at 2131623989 to open_drawer at 2131624003
         * is the widest gap in this holder; new entries placed here must still keep each value
         * distinct from every other field in the class.
         */
        public static final int open_drawer = 2131624003;
        public static final int password_toggle_content_description = 2131624004;
        public static final int path_password_eye = 2131624005;
        public static final int path_password_eye_mask_strike_through = 2131624006;
        public static final int path_password_eye_mask_visible = 2131624007;
        public static final int path_password_strike_through = 2131624008;
        public static final int search_menu_title = 2131624015;
        public static final int status_bar_notification_info_overflow = 2131624019;
    }
}
