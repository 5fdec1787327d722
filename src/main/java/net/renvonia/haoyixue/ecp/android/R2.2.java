package net.renvonia.haoyixue.ecp.android;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

// Nested id and drawable resource-constant classes, which map resource names to their numeric identifiers.
public final class R2 {
    /**
     * Every drawable constant here shares the type byte 0x09 and differs only in its low 16 bits.
     * For example, 0x7f090001 reads as package 0x7f, type 0x09, entry 0x0001. Entries run in name
     * order with no gaps, one index per name, up to 0x7f09008a for the last one. So inserting or
     * removing a name in the middle shifts the value of every name after it, and any stored or
     * hard-coded number then points at a different drawable.
     */
    public static final class drawable {
        /**
         * Each field is static final with a constant initializer, which makes it a compile-time
         * constant. javac copies the number into any annotation, switch label or constant
         * expression that names it. A value changed here reaches only code that is recompiled
         * against this class; older compiled users keep the old number.
         */
        @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 0x7f090001;
        @DrawableRes public static final int abc_action_bar_item_background_material = 0x7f090002;
        @DrawableRes public static final int abc_btn_borderless_material = 0x7f090003;
        @DrawableRes public static final int abc_btn_check_material = 0x7f090004;
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 0x7f090005;
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 0x7f090006;
        @DrawableRes public static final int abc_btn_colored_material = 0x7f090007;
        @DrawableRes public static final int abc_btn_default_mtrl_shape = 0x7f090008;
        @DrawableRes public static final int abc_btn_radio_material = 0x7f090009;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f09000a;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f09000b;
        @DrawableRes public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f09000c;
        @DrawableRes public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f09000d;
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f09000e;
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f09000f;
        @DrawableRes public static final int abc_cab_background_internal_bg = 0x7f090010;
        @DrawableRes public static final int abc_cab_background_top_material = 0x7f090011;
        @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 0x7f090012;
        @DrawableRes public static final int abc_control_background_material = 0x7f090013;
        @DrawableRes public static final int abc_dialog_material_background = 0x7f090014;
        @DrawableRes public static final int abc_dialog_material_background_dark = 0x7f090015;
        @DrawableRes public static final int abc_dialog_material_background_light = 0x7f090016;
        @DrawableRes public static final int abc_edit_text_material = 0x7f090017;
        @DrawableRes public static final int abc_ic_ab_back_material = 0x7f090018;
        @DrawableRes public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f090019;
        @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f09001a;
        @DrawableRes public static final int abc_ic_clear_material = 0x7f09001b;
        @DrawableRes public static final int abc_ic_clear_mtrl_alpha = 0x7f09001c;
        @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f09001d;
        @DrawableRes public static final int abc_ic_go_search_api_material = 0x7f09001e;
        @DrawableRes public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f09001f;
        @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f090020;
        @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f090021;
        @DrawableRes public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f090022;
        @DrawableRes public static final int abc_ic_menu_overflow_material = 0x7f090023;
        @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f090024;
        @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f090025;
        @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha = 0x7f090026;
        @DrawableRes public static final int abc_ic_search_api_material = 0x7f090027;
        @DrawableRes public static final int abc_ic_search_api_mtrl_alpha = 0x7f090028;
        @DrawableRes public static final int abc_ic_star_black_16dp = 0x7f090029;
        @DrawableRes public static final int abc_ic_star_black_36dp = 0x7f09002a;
        @DrawableRes public static final int abc_ic_star_black_48dp = 0x7f09002b;
        @DrawableRes public static final int abc_ic_star_half_black_16dp = 0x7f09002c;
        @DrawableRes public static final int abc_ic_star_half_black_36dp = 0x7f09002d;
        @DrawableRes public static final int abc_ic_star_half_black_48dp = 0x7f09002e;
        @DrawableRes public static final int abc_ic_voice_search_api_material = 0x7f09002f;
        @DrawableRes public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f090030;
        @DrawableRes public static final int abc_item_background_holo_dark = 0x7f090031;
        @DrawableRes public static final int abc_item_background_holo_light = 0x7f090032;
        @DrawableRes public static final int abc_list_divider_mtrl_alpha = 0x7f090033;
        @DrawableRes public static final int abc_list_focused_holo = 0x7f090034;
        @DrawableRes public static final int abc_list_longpressed_holo = 0x7f090035;
        @DrawableRes public static final int abc_list_pressed_holo_dark = 0x7f090036;
        @DrawableRes public static final int abc_list_pressed_holo_light = 0x7f090037;
        @DrawableRes public static final int abc_list_selector_background_transition_holo_dark = 0x7f090038;
        @DrawableRes public static final int abc_list_selector_background_transition_holo_light = 0x7f090039;
        @DrawableRes public static final int abc_list_selector_disabled_holo_dark = 0x7f09003a;
        @DrawableRes public static final int abc_list_selector_disabled_holo_light = 0x7f09003b;
        @DrawableRes public static final int abc_list_selector_holo_dark = 0x7f09003c;
        @DrawableRes public static final int abc_list_selector_holo_light = 0x7f09003d;
        @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f09003e;
        @DrawableRes public static final int abc_popup_background_mtrl_mult = 0x7f09003f;
        @DrawableRes public static final int abc_ratingbar_full_material = 0x7f090040;
        @DrawableRes public static final int abc_ratingbar_indicator_material = 0x7f090041;
        @DrawableRes public static final int abc_ratingbar_material = 0x7f090042;
        @DrawableRes public static final int abc_ratingbar_small_material = 0x7f090043;
        @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f090044;
        @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f090045;
        @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f090046;
        @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha = 0x7f090047;
        @DrawableRes public static final int abc_scrubber_track_mtrl_alpha = 0x7f090048;
        @DrawableRes public static final int abc_seekbar_thumb_material = 0x7f090049;
        @DrawableRes public static final int abc_seekbar_tick_mark_material = 0x7f09004a;
        @DrawableRes public static final int abc_seekbar_track_material = 0x7f09004b;
        @DrawableRes public static final int abc_spinner_mtrl_am_alpha = 0x7f09004c;
        @DrawableRes public static final int abc_spinner_textfield_background_material = 0x7f09004d;
        @DrawableRes public static final int abc_switch_thumb_material = 0x7f09004e;
        @DrawableRes public static final int abc_switch_track_mtrl_alpha = 0x7f09004f;
        @DrawableRes public static final int abc_tab_indicator_material = 0x7f090050;
        @DrawableRes public static final int abc_tab_indicator_mtrl_alpha = 0x7f090051;
        @DrawableRes public static final int abc_text_cursor_material = 0x7f090052;
        @DrawableRes public static final int abc_text_cursor_mtrl_alpha = 0x7f090053;
        @DrawableRes public static final int abc_text_select_handle_left_mtrl_dark = 0x7f090054;
        @DrawableRes public static final int abc_text_select_handle_left_mtrl_light = 0x7f090055;
        @DrawableRes public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f090056;
        @DrawableRes public static final int abc_text_select_handle_middle_mtrl_light = 0x7f090057;
        @DrawableRes public static final int abc_text_select_handle_right_mtrl_dark = 0x7f090058;
        @DrawableRes public static final int abc_text_select_handle_right_mtrl_light = 0x7f090059;
        @DrawableRes public static final int abc_textfield_activated_mtrl_alpha = 0x7f09005a;
        @DrawableRes public static final int abc_textfield_default_mtrl_alpha = 0x7f09005b;
        @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f09005c;
        @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha = 0x7f09005d;
        @DrawableRes public static final int abc_textfield_search_material = 0x7f09005e;
        @DrawableRes public static final int abc_vector_test = 0x7f09005f;
        @DrawableRes public static final int afc_button_create_folder = 0x7f090060;
        @DrawableRes public static final int afc_button_create_folder_disabled = 0x7f090061;
        @DrawableRes public static final int afc_button_create_folder_pressed = 0x7f090062;
        @DrawableRes public static final int afc_button_folders_view_grid = 0x7f090063;
        @DrawableRes public static final int afc_button_folders_view_grid_disabled = 0x7f090064;
        @DrawableRes public static final int afc_button_folders_view_grid_pressed = 0x7f090065;
        @DrawableRes public static final int afc_button_folders_view_list = 0x7f090066;
        @DrawableRes public static final int afc_button_folders_view_list_disabled = 0x7f090067;
        @DrawableRes public static final int afc_button_folders_view_list_pressed = 0x7f090068;
        @DrawableRes public static final int afc_button_location_dark_pressed = 0x7f090069;
        @DrawableRes public static final int afc_button_navi_left = 0x7f09006a;
        @DrawableRes public static final int afc_button_navi_left_disabled = 0x7f09006b;
        @DrawableRes public static final int afc_button_navi_left_pressed = 0x7f09006c;
        @DrawableRes public static final int afc_button_navi_right = 0x7f09006d;
        @DrawableRes public static final int afc_button_navi_right_disabled = 0x7f09006e;
        @DrawableRes public static final int afc_button_navi_right_pressed = 0x7f09006f;
        @DrawableRes public static final int afc_button_ok_saveas = 0x7f090070;
        @DrawableRes public static final int afc_button_ok_saveas_pressed = 0x7f090071;
        @DrawableRes public static final int afc_button_sort_as = 0x7f090072;
        @DrawableRes public static final int afc_button_sort_as_disabled = 0x7f090073;
        @DrawableRes public static final int afc_button_sort_as_pressed = 0x7f090074;
        @DrawableRes public static final int afc_button_sort_de = 0x7f090075;
        @DrawableRes public static final int afc_button_sort_de_disabled = 0x7f090076;
        @DrawableRes public static final int afc_button_sort_de_pressed = 0x7f090077;
        @DrawableRes public static final int afc_context_menu_item_divider = 0x7f090078;
        @DrawableRes public static final int afc_file = 0x7f090079;
        @DrawableRes public static final int afc_file_audio = 0x7f09007a;
        @DrawableRes public static final int afc_file_compressed = 0x7f09007b;
        @DrawableRes public static final int afc_file_disabled = 0x7f09007c;
        @DrawableRes public static final int afc_file_image = 0x7f09007d;
        @DrawableRes public static final int afc_file_plain_text = 0x7f09007e;
        @DrawableRes public static final int afc_file_video = 0x7f09007f;
        @DrawableRes public static final int afc_folder = 0x7f090080;
        @DrawableRes public static final int afc_folder_disabled = 0x7f090081;
        @DrawableRes public static final int afc_folder_locked = 0x7f090082;
        @DrawableRes public static final int afc_ic_menu_gridview = 0x7f090083;
        @DrawableRes public static final int afc_ic_menu_home = 0x7f090084;
        @DrawableRes public static final int afc_ic_menu_listview = 0x7f090085;
        @DrawableRes public static final int afc_ic_menu_reload = 0x7f090086;
        @DrawableRes public static final int afc_ic_menu_sort_by_date_asc = 0x7f090087;
        @DrawableRes public static final int afc_ic_menu_sort_by_date_desc = 0x7f090088;
        @DrawableRes public static final int afc_ic_menu_sort_by_name_asc = 0x7f090089;
        @DrawableRes public static final int afc_ic_menu_sort_by_name_desc = 0x7f09008a;
    }
    /**
     * Id constants use type byte 0x0c, so none of them can equal a drawable constant above, even
     * where the low 16 bits match. For example, 0x7f0c04fb is package 0x7f, type 0x0c, entry
     * 0x04fb. From there the entries count up by exactly one per name to 0x7f0c057f, which gives
     * 0x57f - 0x4fb + 1 = 133 values for the 133 names in this class.
     */
    public static final class id {
        /**
         * An id identifies a view by number only, and finding a view by it needs the same value
         * that its layout was built with. Renumbering one name here without matching the layout
         * side makes lookups fail or find a different view.
         */
        @IdRes public static final int tv_starttime = 0x7f0c04fb;
        @IdRes public static final int tv_state = 0x7f0c04fc;
        @IdRes public static final int tv_status = 0x7f0c04fd;
        @IdRes public static final int tv_status_time = 0x7f0c04fe;
        @IdRes public static final int tv_submitss = 0x7f0c04ff;
        @IdRes public static final int tv_supply = 0x7f0c0500;
        @IdRes public static final int tv_supplyquestion = 0x7f0c0501;
        @IdRes public static final int tv_supplywrongque = 0x7f0c0502;
        @IdRes public static final int tv_surveyname = 0x7f0c0503;
        @IdRes public static final int tv_surveytime = 0x7f0c0504;
        @IdRes public static final int tv_tab_title = 0x7f0c0505;
        @IdRes public static final int tv_tag = 0x7f0c0506;
        @IdRes public static final int tv_tag_name = 0x7f0c0507;
        @IdRes public static final int tv_taskcontent = 0x7f0c0508;
        @IdRes public static final int tv_thumb_count = 0x7f0c0509;
        @IdRes public static final int tv_thumb_countsss = 0x7f0c050a;
        @IdRes public static final int tv_time = 0x7f0c050b;
        @IdRes public static final int tv_times = 0x7f0c050c;
        @IdRes public static final int tv_timess = 0x7f0c050d;
        @IdRes public static final int tv_timets = 0x7f0c050e;
        @IdRes public static final int tv_tishi = 0x7f0c050f;
        @IdRes public static final int tv_title = 0x7f0c0510;
        @IdRes public static final int tv_traindate = 0x7f0c0511;
        @IdRes public static final int tv_type = 0x7f0c0512;
        @IdRes public static final int tv_type_checked = 0x7f0c0513;
        @IdRes public static final int tv_types = 0x7f0c0514;
        @IdRes public static final int tv_typess = 0x7f0c0515;
        @IdRes public static final int tv_unanswer = 0x7f0c0516;
        @IdRes public static final int tv_unreadcount = 0x7f0c0517;
        @IdRes public static final int tv_unreg = 0x7f0c0518;
        @IdRes public static final int tv_unregsum = 0x7f0c0519;
        @IdRes public static final int tv_updatedomain = 0x7f0c051a;
        @IdRes public static final int tv_usercount = 0x7f0c051b;
        @IdRes public static final int tv_userjob = 0x7f0c051c;
        @IdRes public static final int tv_username = 0x7f0c051d;
        @IdRes public static final int tv_videoss = 0x7f0c051e;
        @IdRes public static final int tv_weiyuan = 0x7f0c051f;
        @IdRes public static final int tv_workadress = 0x7f0c0520;
        @IdRes public static final int tv_workitem = 0x7f0c0521;
        @IdRes public static final int tv_workname = 0x7f0c0522;
        @IdRes public static final int tv_worknames = 0x7f0c0523;
        @IdRes public static final int tv_worktarget = 0x7f0c0524;
        @IdRes public static final int tv_year = 0x7f0c0525;
        @IdRes public static final int tv_yincangjifen = 0x7f0c0526;
        /**
         * The order is by raw character code, not dictionary order. '_' is 0x5f and sorts before
         * every lowercase letter, so all tv_ names come before tvname_mes, and tv_yincangjifen is
         * the last of them.
         */
        @IdRes public static final int tvname_mes = 0x7f0c0527;
        @IdRes public static final int tvtime_caledar = 0x7f0c0528;
        @IdRes public static final int tvtime_minute = 0x7f0c0529;
        @IdRes public static final int tvtitle = 0x7f0c052a;
        @IdRes public static final int twrefresh = 0x7f0c052b;
        @IdRes public static final int txt = 0x7f0c052c;
        /**
         * A name that is a prefix of another sorts first, so txt takes the entry just before
         * txtAnimCurl and all the other txt names that follow.
         */
        @IdRes public static final int txtAnimCurl = 0x7f0c052d;
        @IdRes public static final int txtAnimNone = 0x7f0c052e;
        @IdRes public static final int txtAnimShift = 0x7f0c052f;
        @IdRes public static final int txtAnimSlideOldStyle = 0x7f0c0530;
        @IdRes public static final int txtBuildMarker = 0x7f0c0531;
        @IdRes public static final int txtCatalogs = 0x7f0c0532;
        @IdRes public static final int txtChange = 0x7f0c0533;
        @IdRes public static final int txtContent = 0x7f0c0534;
        @IdRes public static final int txtCopy = 0x7f0c0535;
        @IdRes public static final int txtCreatorName = 0x7f0c0536;
        @IdRes public static final int txtDel = 0x7f0c0537;
        @IdRes public static final int txtFontSize = 0x7f0c0538;
        @IdRes public static final int txtFontSizeBigger = 0x7f0c0539;
        @IdRes public static final int txtFontSizeSmaller = 0x7f0c053a;
        @IdRes public static final int txtGroupDiscussTitle = 0x7f0c053b;
        @IdRes public static final int txtMarker = 0x7f0c053c;
        @IdRes public static final int txtOriginal = 0x7f0c053d;
        @IdRes public static final int txtSearch = 0x7f0c053e;
        @IdRes public static final int txtTitle = 0x7f0c053f;
        @IdRes public static final int txtToLibrary = 0x7f0c0540;
        @IdRes public static final int txtToShare = 0x7f0c0541;
        @IdRes public static final int txtTopTitle = 0x7f0c0542;
        /**
         * After the txt names, entries continue with ty, as 'x' sorts before 'y'. Then come the u,
         * v, w, y and z groups, each kept in the same character-code order.
         */
        @IdRes public static final int type_name = 0x7f0c0543;
        @IdRes public static final int types = 0x7f0c0544;
        @IdRes public static final int typess = 0x7f0c0545;
        @IdRes public static final int uniform = 0x7f0c0546;
        @IdRes public static final int unit_name = 0x7f0c0547;
        @IdRes public static final int up = 0x7f0c0548;
        @IdRes public static final int updateloading_progress = 0x7f0c0549;
        /**
         * Uppercase letters sort before lowercase ones, which is why useLogo, with a capital L,
         * sits ahead of useforislike. A case-insensitive sort would reverse the two and move both
         * values.
         */
        @IdRes public static final int useLogo = 0x7f0c054a;
        @IdRes public static final int useforislike = 0x7f0c054b;
        @IdRes public static final int user_name = 0x7f0c054c;
        @IdRes public static final int usernameTextView = 0x7f0c054d;
        @IdRes public static final int value = 0x7f0c054e;
        @IdRes public static final int version = 0x7f0c054f;
        @IdRes public static final int vertical_tv = 0x7f0c0550;
        @IdRes public static final int video_icon = 0x7f0c0551;
        @IdRes public static final int video_mark = 0x7f0c0552;
        @IdRes public static final int video_message = 0x7f0c0553;
        @IdRes public static final int video_pager = 0x7f0c0554;
        @IdRes public static final int video_play = 0x7f0c0555;
        @IdRes public static final int video_preview = 0x7f0c0556;
        @IdRes public static final int video_scroll = 0x7f0c0557;
        @IdRes public static final int video_view = 0x7f0c0558;
        /**
         * viewPager, view_pager and viewpager are three distinct names with three distinct values.
         * Case and underscores are part of the name, so code that uses one of them does not find a
         * view declared under another. The same holds for view_line against view_lines and wrap
         * against wrap_content.
         */
        @IdRes public static final int viewPager = 0x7f0c0559;
        @IdRes public static final int viewSep = 0x7f0c055a;
        /**
         * view_line follows viewSep because '_' (0x5f) sorts after uppercase 'S' (0x53).
         * view_pager then comes before viewpager because '_' sorts before lowercase 'p'.
         */
        @IdRes public static final int view_line = 0x7f0c055b;
        @IdRes public static final int view_lines = 0x7f0c055c;
        @IdRes public static final int view_offset_helper = 0x7f0c055d;
        @IdRes public static final int view_pager = 0x7f0c055e;
        @IdRes public static final int viewpager = 0x7f0c055f;
        @IdRes public static final int visible = 0x7f0c0560;
        @IdRes public static final int wanna_comment = 0x7f0c0561;
        @IdRes public static final int webView = 0x7f0c0562;
        @IdRes public static final int web_container = 0x7f0c0563;
        @IdRes public static final int web_parent_layout_id = 0x7f0c0564;
        @IdRes public static final int webview_content = 0x7f0c0565;
        @IdRes public static final int webview_epub = 0x7f0c0566;
        @IdRes public static final int withText = 0x7f0c0567;
        @IdRes public static final int work_names = 0x7f0c0568;
        @IdRes public static final int work_recycler = 0x7f0c0569;
        @IdRes public static final int work_time = 0x7f0c056a;
        @IdRes public static final int works_name = 0x7f0c056b;
        @IdRes public static final int wrap = 0x7f0c056c;
        /**
         * wrap_content is an id constant like any other here; as an int it has no link to a layout
         * size. It is found by name only where a caller passes R2.id.wrap_content.
         */
        @IdRes public static final int wrap_content = 0x7f0c056d;
        @IdRes public static final int wvPopwin = 0x7f0c056e;
        @IdRes public static final int year = 0x7f0c056f;
        @IdRes public static final int year_text = 0x7f0c0570;
        @IdRes public static final int year_wheel = 0x7f0c0571;
        @IdRes public static final int zoomView = 0x7f0c0572;
        /**
         * The zxing_ names sort last because 'z' is the highest lowercase letter. A name added
         * after them in order takes 0x7f0c0580, and none of the values above change.
         */
        @IdRes public static final int zxing_back_button = 0x7f0c0573;
        @IdRes public static final int zxing_barcode_scanner = 0x7f0c0574;
        @IdRes public static final int zxing_barcode_surface = 0x7f0c0575;
        @IdRes public static final int zxing_camera_closed = 0x7f0c0576;
        @IdRes public static final int zxing_camera_error = 0x7f0c0577;
        @IdRes public static final int zxing_decode = 0x7f0c0578;
        @IdRes public static final int zxing_decode_failed = 0x7f0c0579;
        @IdRes public static final int zxing_decode_succeeded = 0x7f0c057a;
        @IdRes public static final int zxing_possible_result_points = 0x7f0c057b;
        @IdRes public static final int zxing_preview_failed = 0x7f0c057c;
        @IdRes public static final int zxing_prewiew_size_ready = 0x7f0c057d;
        @IdRes public static final int zxing_status_view = 0x7f0c057e;
        @IdRes public static final int zxing_viewfinder_view = 0x7f0c057f;
    }
}
