package net.renvonia.haoyixue.ecp.android;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Holds Android resource ids as compile-time constants, grouped by resource type in nested
 * classes. Every field is a static final int with a literal initializer, so each one is a constant
 * expression. That lets callers use these ids in annotation attributes and switch case labels. It
 * also means the compiler copies the value into every class that reads it. If a value here
 * changes, those callers keep the old number until they are recompiled.
 */
public final class R2 {

	/**
	 * Drawable ids. The 0x7f prefix is the application package id in Android's package/type/entry
	 * id layout, and 0x09 is the type byte shared by every field in this class. Each value must
	 * equal the id of the same-named drawable in the packaged resource table. If one drifts, a
	 * lookup returns a different drawable or throws Resources.NotFoundException at runtime, and
	 * the compiler cannot catch either case.
	 */
	public static final class drawable {
		@DrawableRes
		public static final int ss77 = 0x7f0902c8;
		@DrawableRes
		public static final int ss8 = 0x7f0902c9;
		@DrawableRes
		public static final int ss9 = 0x7f0902ca;
		@DrawableRes
		public static final int style_login_progress = 0x7f0902cb;
		@DrawableRes
		public static final int sub_menu = 0x7f0902cc;
		@DrawableRes
		public static final int take_photo_gray = 0x7f0902cd;
		@DrawableRes
		public static final int take_picture = 0x7f0902ce;
		@DrawableRes
		public static final int take_video = 0x7f0902cf;
		@DrawableRes
		public static final int test_doing = 0x7f0902d0;
		@DrawableRes
		public static final int test_done = 0x7f0902d1;
		@DrawableRes
		public static final int test_expired = 0x7f0902d2;
		@DrawableRes
		public static final int test_todo = 0x7f0902d3;
		/**
		 * The name is used exactly as the resource is named. Renaming the field alone breaks the
		 * link to the resource, because the id belongs to that resource name.
		 */
		@DrawableRes
		public static final int thubmup = 0x7f0902d4;
		@DrawableRes
		public static final int thumbsup_white_middle = 0x7f0902d5;
		@DrawableRes
		public static final int thumbsup_white_outline_middle = 0x7f0902d6;
		@DrawableRes
		public static final int time02 = 0x7f0902d7;
		@DrawableRes
		public static final int tooltip_frame_dark = 0x7f0902d8;
		@DrawableRes
		public static final int tooltip_frame_light = 0x7f0902d9;
		@DrawableRes
		public static final int touch_selector = 0x7f0902da;
		@DrawableRes
		public static final int tuding = 0x7f0902db;
		@DrawableRes
		public static final int tudings = 0x7f0902dc;
		@DrawableRes
		public static final int typehome = 0x7f0902dd;
		@DrawableRes
		public static final int username = 0x7f0902de;
		@DrawableRes
		public static final int video_app_video_center_bg = 0x7f0902df;
		@DrawableRes
		public static final int video_full_screen = 0x7f0902e0;
		@DrawableRes
		public static final int video_full_screen_exit = 0x7f0902e1;
		@DrawableRes
		public static final int video_play_seekbar_color_bg = 0x7f0902e2;
		@DrawableRes
		public static final int video_player_play_icon = 0x7f0902e3;
		@DrawableRes
		public static final int view_white_middle = 0x7f0902e4;
		@DrawableRes
		public static final int w_fuyun = 0x7f0902e5;
		@DrawableRes
		public static final int w_shachenbao = 0x7f0902e6;
		@DrawableRes
		public static final int w_taiyang = 0x7f0902e7;
		@DrawableRes
		public static final int w_weifeng = 0x7f0902e8;
		@DrawableRes
		public static final int w_xianhua = 0x7f0902e9;
		@DrawableRes
		public static final int w_xiayu = 0x7f0902ea;
		@DrawableRes
		public static final int w_yueliang = 0x7f0902eb;
		@DrawableRes
		public static final int white_radius = 0x7f0902ec;
		@DrawableRes
		public static final int workshop_middle = 0x7f0902ed;
		@DrawableRes
		public static final int yuandian = 0x7f0902ee;
	}

	public static final class dimen {
		/**
		 * Entry indices in this class start at 1 (0x7f080001) and rise by exactly one per field
		 * through 0x7f0800e6. A gap or a repeated value here means this class no longer matches
		 * the resource table it was built against.
		 */
		@DimenRes
		public static final int abc_action_bar_content_inset_material = 0x7f080001;
		@DimenRes
		public static final int abc_action_bar_content_inset_with_nav = 0x7f080002;
		@DimenRes
		public static final int abc_action_bar_default_height_material = 0x7f080003;
		@DimenRes
		public static final int abc_action_bar_default_padding_end_material = 0x7f080004;
		@DimenRes
		public static final int abc_action_bar_default_padding_material = 0x7f080005;
		@DimenRes
		public static final int abc_action_bar_default_padding_start_material = 0x7f080006;
		@DimenRes
		public static final int abc_action_bar_elevation_material = 0x7f080007;
		@DimenRes
		public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080008;
		@DimenRes
		public static final int abc_action_bar_navigation_padding_start_material = 0x7f080009;
		@DimenRes
		public static final int abc_action_bar_overflow_padding_end_material = 0x7f08000a;
		@DimenRes
		public static final int abc_action_bar_overflow_padding_start_material = 0x7f08000b;
		@DimenRes
		public static final int abc_action_bar_progress_bar_size = 0x7f08000c;
		@DimenRes
		public static final int abc_action_bar_stacked_max_height = 0x7f08000d;
		@DimenRes
		public static final int abc_action_bar_stacked_tab_max_width = 0x7f08000e;
		@DimenRes
		public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08000f;
		@DimenRes
		public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080010;
		@DimenRes
		public static final int abc_action_button_min_height_material = 0x7f080011;
		@DimenRes
		public static final int abc_action_button_min_width_material = 0x7f080012;
		@DimenRes
		public static final int abc_action_button_min_width_overflow_material = 0x7f080013;
		@DimenRes
		public static final int abc_alert_dialog_button_bar_height = 0x7f080014;
		@DimenRes
		public static final int abc_button_inset_horizontal_material = 0x7f080015;
		@DimenRes
		public static final int abc_button_inset_vertical_material = 0x7f080016;
		@DimenRes
		public static final int abc_button_padding_horizontal_material = 0x7f080017;
		@DimenRes
		public static final int abc_button_padding_vertical_material = 0x7f080018;
		@DimenRes
		public static final int abc_cascading_menus_min_smallest_width = 0x7f080019;
		/**
		 * Mixed-case names still sort as strings, so abc_config_prefDialogWidth falls between
		 * abc_cascading_menus_min_smallest_width and abc_control_corner_material. The ids stay in
		 * that same order.
		 */
		@DimenRes
		public static final int abc_config_prefDialogWidth = 0x7f08001a;
		@DimenRes
		public static final int abc_control_corner_material = 0x7f08001b;
		@DimenRes
		public static final int abc_control_inset_material = 0x7f08001c;
		@DimenRes
		public static final int abc_control_padding_material = 0x7f08001d;
		@DimenRes
		public static final int abc_dialog_fixed_height_major = 0x7f08001e;
		@DimenRes
		public static final int abc_dialog_fixed_height_minor = 0x7f08001f;
		@DimenRes
		public static final int abc_dialog_fixed_width_major = 0x7f080020;
		@DimenRes
		public static final int abc_dialog_fixed_width_minor = 0x7f080021;
		@DimenRes
		public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f080022;
		@DimenRes
		public static final int abc_dialog_list_padding_top_no_title = 0x7f080023;
		@DimenRes
		public static final int abc_dialog_list_padding_vertical_material = 0x7f080024;
		@DimenRes
		public static final int abc_dialog_min_width_major = 0x7f080025;
		@DimenRes
		public static final int abc_dialog_min_width_minor = 0x7f080026;
		@DimenRes
		public static final int abc_dialog_padding_material = 0x7f080027;
		@DimenRes
		public static final int abc_dialog_padding_top_material = 0x7f080028;
		@DimenRes
		public static final int abc_dialog_title_divider_material = 0x7f080029;
		@DimenRes
		public static final int abc_disabled_alpha_material_dark = 0x7f08002a;
		@DimenRes
		public static final int abc_disabled_alpha_material_light = 0x7f08002b;
		@DimenRes
		public static final int abc_dropdownitem_icon_width = 0x7f08002c;
		@DimenRes
		public static final int abc_dropdownitem_text_padding_left = 0x7f08002d;
		@DimenRes
		public static final int abc_dropdownitem_text_padding_right = 0x7f08002e;
		@DimenRes
		public static final int abc_edit_text_inset_bottom_material = 0x7f08002f;
		@DimenRes
		public static final int abc_edit_text_inset_horizontal_material = 0x7f080030;
		@DimenRes
		public static final int abc_edit_text_inset_top_material = 0x7f080031;
		@DimenRes
		public static final int abc_floating_window_z = 0x7f080032;
		@DimenRes
		public static final int abc_list_item_padding_horizontal_material = 0x7f080033;
		@DimenRes
		public static final int abc_panel_menu_list_width = 0x7f080034;
		@DimenRes
		public static final int abc_progress_bar_height_material = 0x7f080035;
		@DimenRes
		public static final int abc_search_view_preferred_height = 0x7f080036;
		@DimenRes
		public static final int abc_search_view_preferred_width = 0x7f080037;
		@DimenRes
		public static final int abc_search_view_text_min_width = 0x7f080038;
		@DimenRes
		public static final int abc_seekbar_track_background_height_material = 0x7f080039;
		@DimenRes
		public static final int abc_seekbar_track_progress_height_material = 0x7f08003a;
		@DimenRes
		public static final int abc_select_dialog_padding_start_material = 0x7f08003b;
		@DimenRes
		public static final int abc_switch_padding = 0x7f08003c;
		@DimenRes
		public static final int abc_text_size_body_1_material = 0x7f08003d;
		@DimenRes
		public static final int abc_text_size_body_2_material = 0x7f08003e;
		@DimenRes
		public static final int abc_text_size_button_material = 0x7f08003f;
		@DimenRes
		public static final int abc_text_size_caption_material = 0x7f080040;
		@DimenRes
		public static final int abc_text_size_display_1_material = 0x7f080041;
		@DimenRes
		public static final int abc_text_size_display_2_material = 0x7f080042;
		@DimenRes
		public static final int abc_text_size_display_3_material = 0x7f080043;
		@DimenRes
		public static final int abc_text_size_display_4_material = 0x7f080044;
		@DimenRes
		public static final int abc_text_size_headline_material = 0x7f080045;
		@DimenRes
		public static final int abc_text_size_large_material = 0x7f080046;
		@DimenRes
		public static final int abc_text_size_medium_material = 0x7f080047;
		@DimenRes
		public static final int abc_text_size_menu_header_material = 0x7f080048;
		@DimenRes
		public static final int abc_text_size_menu_material = 0x7f080049;
		@DimenRes
		public static final int abc_text_size_small_material = 0x7f08004a;
		@DimenRes
		public static final int abc_text_size_subhead_material = 0x7f08004b;
		@DimenRes
		public static final int abc_text_size_subtitle_material_toolbar = 0x7f08004c;
		@DimenRes
		public static final int abc_text_size_title_material = 0x7f08004d;
		@DimenRes
		public static final int abc_text_size_title_material_toolbar = 0x7f08004e;
		@DimenRes
		public static final int activity_horizontal_margin = 0x7f08004f;
		@DimenRes
		public static final int activity_vertical_margin = 0x7f080050;
		/**
		 * The numeric parts of these names do not sort numerically. afc_10dp and afc_30dp come
		 * before afc_5dp, and the ids follow the string order. A name is no guide to the stored
		 * dimension; only the resource file defines that value.
		 */
		@DimenRes
		public static final int afc_10dp = 0x7f080051;
		@DimenRes
		public static final int afc_30dp = 0x7f080052;
		@DimenRes
		public static final int afc_5dp = 0x7f080053;
		@DimenRes
		public static final int afc_button_location_max_width = 0x7f080054;
		@DimenRes
		public static final int afc_button_location_min_width = 0x7f080055;
		@DimenRes
		public static final int afc_button_navigators_min_height = 0x7f080056;
		@DimenRes
		public static final int afc_button_ok_saveas_size = 0x7f080057;
		@DimenRes
		public static final int afc_context_menu_item_padding_left = 0x7f080058;
		@DimenRes
		public static final int afc_single_button_min_width = 0x7f080059;
		@DimenRes
		public static final int afc_thumbnail_size = 0x7f08005a;
		@DimenRes
		public static final int afc_viewgroup_button_locations_bottom_divider_height = 0x7f08005b;
		@DimenRes
		public static final int ambilwarna_hsvHeight = 0x7f08005c;
		@DimenRes
		public static final int ambilwarna_hsvWidth = 0x7f08005d;
		@DimenRes
		public static final int ambilwarna_hueWidth = 0x7f08005e;
		@DimenRes
		public static final int ambilwarna_spacer = 0x7f08005f;
		@DimenRes
		public static final int body_font_size = 0x7f080060;
		@DimenRes
		public static final int buttontoast_hover = 0x7f080061;
		@DimenRes
		public static final int buttontoast_x_padding = 0x7f080062;
		@DimenRes
		public static final int cardtoast_margin = 0x7f080063;
		@DimenRes
		public static final int compat_button_inset_horizontal_material = 0x7f080064;
		@DimenRes
		public static final int compat_button_inset_vertical_material = 0x7f080065;
		@DimenRes
		public static final int compat_button_padding_horizontal_material = 0x7f080066;
		@DimenRes
		public static final int compat_button_padding_vertical_material = 0x7f080067;
		@DimenRes
		public static final int compat_control_corner_material = 0x7f080068;
		@DimenRes
		public static final int cpv_default_thickness = 0x7f080069;
		@DimenRes
		public static final int def_height = 0x7f08006a;
		@DimenRes
		public static final int defauld_padding = 0x7f08006b;
		@DimenRes
		public static final int design_appbar_elevation = 0x7f08006c;
		@DimenRes
		public static final int design_bottom_navigation_active_item_max_width = 0x7f08006d;
		@DimenRes
		public static final int design_bottom_navigation_active_text_size = 0x7f08006e;
		@DimenRes
		public static final int design_bottom_navigation_elevation = 0x7f08006f;
		@DimenRes
		public static final int design_bottom_navigation_height = 0x7f080070;
		@DimenRes
		public static final int design_bottom_navigation_item_max_width = 0x7f080071;
		@DimenRes
		public static final int design_bottom_navigation_item_min_width = 0x7f080072;
		@DimenRes
		public static final int design_bottom_navigation_margin = 0x7f080073;
		@DimenRes
		public static final int design_bottom_navigation_shadow_height = 0x7f080074;
		@DimenRes
		public static final int design_bottom_navigation_text_size = 0x7f080075;
		@DimenRes
		public static final int design_bottom_sheet_modal_elevation = 0x7f080076;
		@DimenRes
		public static final int design_bottom_sheet_peek_height_min = 0x7f080077;
		@DimenRes
		public static final int design_fab_border_width = 0x7f080078;
		@DimenRes
		public static final int design_fab_elevation = 0x7f080079;
		@DimenRes
		public static final int design_fab_image_size = 0x7f08007a;
		@DimenRes
		public static final int design_fab_size_mini = 0x7f08007b;
		@DimenRes
		public static final int design_fab_size_normal = 0x7f08007c;
		@DimenRes
		public static final int design_fab_translation_z_pressed = 0x7f08007d;
		@DimenRes
		public static final int design_navigation_elevation = 0x7f08007e;
		@DimenRes
		public static final int design_navigation_icon_padding = 0x7f08007f;
		@DimenRes
		public static final int design_navigation_icon_size = 0x7f080080;
		@DimenRes
		public static final int design_navigation_max_width = 0x7f080081;
		@DimenRes
		public static final int design_navigation_padding_bottom = 0x7f080082;
		@DimenRes
		public static final int design_navigation_separator_vertical_padding = 0x7f080083;
		@DimenRes
		public static final int design_snackbar_action_inline_max_width = 0x7f080084;
		@DimenRes
		public static final int design_snackbar_background_corner_radius = 0x7f080085;
		@DimenRes
		public static final int design_snackbar_elevation = 0x7f080086;
		@DimenRes
		public static final int design_snackbar_extra_spacing_horizontal = 0x7f080087;
		@DimenRes
		public static final int design_snackbar_max_width = 0x7f080088;
		@DimenRes
		public static final int design_snackbar_min_width = 0x7f080089;
		@DimenRes
		public static final int design_snackbar_padding_horizontal = 0x7f08008a;
		@DimenRes
		public static final int design_snackbar_padding_vertical = 0x7f08008b;
		@DimenRes
		public static final int design_snackbar_padding_vertical_2lines = 0x7f08008c;
		@DimenRes
		public static final int design_snackbar_text_size = 0x7f08008d;
		@DimenRes
		public static final int design_tab_max_width = 0x7f08008e;
		@DimenRes
		public static final int design_tab_scrollable_min_width = 0x7f08008f;
		@DimenRes
		public static final int design_tab_text_size = 0x7f080090;
		@DimenRes
		public static final int design_tab_text_size_2line = 0x7f080091;
		@DimenRes
		public static final int dialog_fixed_height_major = 0x7f080092;
		@DimenRes
		public static final int dialog_fixed_height_minor = 0x7f080093;
		@DimenRes
		public static final int dialog_fixed_width_major = 0x7f080094;
		@DimenRes
		public static final int dialog_fixed_width_minor = 0x7f080095;
		@DimenRes
		public static final int disabled_alpha_material_dark = 0x7f080096;
		@DimenRes
		public static final int disabled_alpha_material_light = 0x7f080097;
		/**
		 * Again string order: dp_10 precedes dp_4, and dp_40 precedes dp_72. Code that needs a
		 * particular size must refer to it by name. Ids in this class do not increase with the
		 * size a name suggests.
		 */
		@DimenRes
		public static final int dp_10 = 0x7f080098;
		@DimenRes
		public static final int dp_4 = 0x7f080099;
		@DimenRes
		public static final int dp_40 = 0x7f08009a;
		@DimenRes
		public static final int dp_72 = 0x7f08009b;
		@DimenRes
		public static final int fastscroll_default_thickness = 0x7f08009c;
		@DimenRes
		public static final int fastscroll_margin = 0x7f08009d;
		@DimenRes
		public static final int fastscroll_minimum_range = 0x7f08009e;
		@DimenRes
		public static final int groupdiscuss_corner = 0x7f08009f;
		@DimenRes
		public static final int groupdiscuss_padding = 0x7f0800a0;
		@DimenRes
		public static final int header_height = 0x7f0800a1;
		@DimenRes
		public static final int highlight_alpha_material_colored = 0x7f0800a2;
		@DimenRes
		public static final int highlight_alpha_material_dark = 0x7f0800a3;
		@DimenRes
		public static final int highlight_alpha_material_light = 0x7f0800a4;
		@DimenRes
		public static final int hint_alpha_material_dark = 0x7f0800a5;
		@DimenRes
		public static final int hint_alpha_material_light = 0x7f0800a6;
		@DimenRes
		public static final int hint_pressed_alpha_material_dark = 0x7f0800a7;
		@DimenRes
		public static final int hint_pressed_alpha_material_light = 0x7f0800a8;
		@DimenRes
		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0800a9;
		@DimenRes
		public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0800aa;
		@DimenRes
		public static final int item_touch_helper_swipe_escape_velocity = 0x7f0800ab;
		@DimenRes
		public static final int left_right_padding = 0x7f0800ac;
		@DimenRes
		public static final int notification_action_icon_size = 0x7f0800ad;
		@DimenRes
		public static final int notification_action_text_size = 0x7f0800ae;
		@DimenRes
		public static final int notification_big_circle_margin = 0x7f0800af;
		@DimenRes
		public static final int notification_content_margin_start = 0x7f0800b0;
		@DimenRes
		public static final int notification_large_icon_height = 0x7f0800b1;
		@DimenRes
		public static final int notification_large_icon_width = 0x7f0800b2;
		@DimenRes
		public static final int notification_main_column_padding_top = 0x7f0800b3;
		@DimenRes
		public static final int notification_media_narrow_margin = 0x7f0800b4;
		@DimenRes
		public static final int notification_right_icon_size = 0x7f0800b5;
		@DimenRes
		public static final int notification_right_side_padding_top = 0x7f0800b6;
		@DimenRes
		public static final int notification_small_icon_background_padding = 0x7f0800b7;
		@DimenRes
		public static final int notification_small_icon_size_as_large = 0x7f0800b8;
		@DimenRes
		public static final int notification_subtext_size = 0x7f0800b9;
		@DimenRes
		public static final int notification_top_pad = 0x7f0800ba;
		@DimenRes
		public static final int notification_top_pad_large_text = 0x7f0800bb;
		@DimenRes
		public static final int sp_12 = 0x7f0800bc;
		@DimenRes
		public static final int sp_14 = 0x7f0800bd;
		@DimenRes
		public static final int sp_16 = 0x7f0800be;
		/**
		 * These short names sort as strings: t1, t10, t149_9, t199_9, t2, and so on. The ids
		 * increase in that order, from 0x7f0800bf for t0 to 0x7f0800d4 for t99_9. For example, t10
		 * (0x7f0800c1) is numerically lower than t2 (0x7f0800c4).
		 */
		@DimenRes
		public static final int t0 = 0x7f0800bf;
		@DimenRes
		public static final int t1 = 0x7f0800c0;
		@DimenRes
		public static final int t10 = 0x7f0800c1;
		@DimenRes
		public static final int t149_9 = 0x7f0800c2;
		@DimenRes
		public static final int t199_9 = 0x7f0800c3;
		@DimenRes
		public static final int t2 = 0x7f0800c4;
		@DimenRes
		public static final int t20 = 0x7f0800c5;
		@DimenRes
		public static final int t249_9 = 0x7f0800c6;
		@DimenRes
		public static final int t26 = 0x7f0800c7;
		@DimenRes
		public static final int t3 = 0x7f0800c8;
		@DimenRes
		public static final int t300 = 0x7f0800c9;
		@DimenRes
		public static final int t33 = 0x7f0800ca;
		@DimenRes
		public static final int t4 = 0x7f0800cb;
		@DimenRes
		public static final int t45_7 = 0x7f0800cc;
		@DimenRes
		public static final int t49_9 = 0x7f0800cd;
		@DimenRes
		public static final int t5 = 0x7f0800ce;
		@DimenRes
		public static final int t50 = 0x7f0800cf;
		@DimenRes
		public static final int t6 = 0x7f0800d0;
		@DimenRes
		public static final int t7 = 0x7f0800d1;
		@DimenRes
		public static final int t8 = 0x7f0800d2;
		@DimenRes
		public static final int t9 = 0x7f0800d3;
		@DimenRes
		public static final int t99_9 = 0x7f0800d4;
		/**
		 * tfive sorts after every t-digit name because letters order after digits in string
		 * comparison. Its id, 0x7f0800d5, follows t99_9 directly.
		 */
		@DimenRes
		public static final int tfive = 0x7f0800d5;
		@DimenRes
		public static final int thumb_height = 0x7f0800d6;
		@DimenRes
		public static final int thumb_width = 0x7f0800d7;
		@DimenRes
		public static final int title_font_size = 0x7f0800d8;
		@DimenRes
		public static final int toast_hover = 0x7f0800d9;
		@DimenRes
		public static final int tooltip_corner_radius = 0x7f0800da;
		@DimenRes
		public static final int tooltip_horizontal_padding = 0x7f0800db;
		@DimenRes
		public static final int tooltip_margin = 0x7f0800dc;
		@DimenRes
		public static final int tooltip_precise_anchor_extra_offset = 0x7f0800dd;
		@DimenRes
		public static final int tooltip_precise_anchor_threshold = 0x7f0800de;
		@DimenRes
		public static final int tooltip_vertical_padding = 0x7f0800df;
		@DimenRes
		public static final int tooltip_y_offset_non_touch = 0x7f0800e0;
		@DimenRes
		public static final int tooltip_y_offset_touch = 0x7f0800e1;
		@DimenRes
		public static final int top_padding = 0x7f0800e2;
		/**
		 * The last dimen entry, ttlm_default_stroke_weight, is 0x7f0800e6, which is entry 230. Any
		 * dimension resource added later in name order takes the next index and pushes later names
		 * up. Any added earlier renumbers everything after it in this class.
		 */
		@DimenRes
		public static final int ttlm_default_corner_radius = 0x7f0800e3;
		@DimenRes
		public static final int ttlm_default_elevation = 0x7f0800e4;
		@DimenRes
		public static final int ttlm_default_padding = 0x7f0800e5;
		@DimenRes
		public static final int ttlm_default_stroke_weight = 0x7f0800e6;
	}
}
