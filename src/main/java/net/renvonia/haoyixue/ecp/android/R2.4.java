package net.renvonia.haoyixue.ecp.android;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Every member is a static final int set from a literal, so each is a compile-time constant. It
 * can be used where Java demands constants, such as annotation values and switch case labels.
 * Callers copy the value in at compile time, so changing a number here has no effect on
 * already-built classes that use it until they are recompiled.
 */
public final class R2 {

    /**
     * Boolean resource ids. Each value follows the Android resource id layout 0xPPTTEEEE: package
     * byte, type byte, then a 16-bit entry index. Here the package byte is 0x7f and the type byte
     * is 0x05 for every entry. For example, 0x7f050001 splits into package 0x7f, type 0x05 and
     * entry 0x0001.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs=0x7f050001;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb=0x7f050002;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive=0x7f050003;
        @BoolRes
        public static final int abc_allow_stacked_button_bar=0x7f050004;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps=0x7f050005;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon=0x7f050006;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside=0x7f050007;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f050008;
        @BoolRes
        public static final int afc_pkey_display_remember_last_location_def=0x7f050009;
        @BoolRes
        public static final int afc_pkey_display_show_time_for_old_days_def=0x7f05000a;
        @BoolRes
        public static final int afc_pkey_display_show_time_for_old_days_this_year_def=0x7f05000b;
        @BoolRes
        public static final int afc_pkey_display_sort_ascending_def=0x7f05000c;
        @BoolRes
        public static final int cpv_default_anim_autostart=0x7f05000d;
        /**
         * This is the last bool entry. Index 0x000e means fourteen bool ids, and the fourteen
         * fields above match that count.
         */
        @BoolRes
        public static final int cpv_default_is_indeterminate=0x7f05000e;
    }

    /**
     * Attribute ids use type byte 0x04 under the same 0x7f package byte. Each id must stay unique.
     * Two fields with the same value would make any lookup or switch on them ambiguous.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider=0x7f040001;
        @AttrRes
        public static final int actionBarItemBackground=0x7f040002;
        @AttrRes
        public static final int actionBarPopupTheme=0x7f040003;
        @AttrRes
        public static final int actionBarSize=0x7f040004;
        @AttrRes
        public static final int actionBarSplitStyle=0x7f040005;
        @AttrRes
        public static final int actionBarStyle=0x7f040006;
        @AttrRes
        public static final int actionBarTabBarStyle=0x7f040007;
        @AttrRes
        public static final int actionBarTabStyle=0x7f040008;
        @AttrRes
        public static final int actionBarTabTextStyle=0x7f040009;
        @AttrRes
        public static final int actionBarTheme=0x7f04000a;
        @AttrRes
        public static final int actionBarWidgetTheme=0x7f04000b;
        @AttrRes
        public static final int actionButtonStyle=0x7f04000c;
        @AttrRes
        public static final int actionDropDownStyle=0x7f04000d;
        @AttrRes
        public static final int actionLayout=0x7f04000e;
        @AttrRes
        public static final int actionMenuTextAppearance=0x7f04000f;
        @AttrRes
        public static final int actionMenuTextColor=0x7f040010;
        @AttrRes
        public static final int actionModeBackground=0x7f040011;
        @AttrRes
        public static final int actionModeCloseButtonStyle=0x7f040012;
        @AttrRes
        public static final int actionModeCloseDrawable=0x7f040013;
        @AttrRes
        public static final int actionModeCopyDrawable=0x7f040014;
        @AttrRes
        public static final int actionModeCutDrawable=0x7f040015;
        @AttrRes
        public static final int actionModeFindDrawable=0x7f040016;
        @AttrRes
        public static final int actionModePasteDrawable=0x7f040017;
        @AttrRes
        public static final int actionModePopupWindowStyle=0x7f040018;
        @AttrRes
        public static final int actionModeSelectAllDrawable=0x7f040019;
        @AttrRes
        public static final int actionModeShareDrawable=0x7f04001a;
        @AttrRes
        public static final int actionModeSplitBackground=0x7f04001b;
        @AttrRes
        public static final int actionModeStyle=0x7f04001c;
        @AttrRes
        public static final int actionModeWebSearchDrawable=0x7f04001d;
        @AttrRes
        public static final int actionOverflowButtonStyle=0x7f04001e;
        @AttrRes
        public static final int actionOverflowMenuStyle=0x7f04001f;
        @AttrRes
        public static final int actionProviderClass=0x7f040020;
        @AttrRes
        public static final int actionViewClass=0x7f040021;
        /**
         * activeName comes after actionViewClass because names are ordered character by character,
         * and 'v' sorts above 'o' at the fifth position. If a new name is inserted between
         * existing ones, every later entry index shifts by one.
         */
        @AttrRes
        public static final int activeName=0x7f040022;
        @AttrRes
        public static final int activityChooserViewStyle=0x7f040023;
        @AttrRes
        public static final int alertDialogButtonGroupStyle=0x7f040024;
        @AttrRes
        public static final int alertDialogCenterButtons=0x7f040025;
        @AttrRes
        public static final int alertDialogStyle=0x7f040026;
        @AttrRes
        public static final int alertDialogTheme=0x7f040027;
        @AttrRes
        public static final int allowStacking=0x7f040028;
        /**
         * alpha comes before alphabeticModifiers because a name that is a prefix of another sorts
         * first.
         */
        @AttrRes
        public static final int alpha=0x7f040029;
        @AttrRes
        public static final int alphabeticModifiers=0x7f04002a;
        @AttrRes
        public static final int animation_duration=0x7f04002b;
        @AttrRes
        public static final int animation_require=0x7f04002c;
        @AttrRes
        public static final int arrowHeadLength=0x7f04002d;
        @AttrRes
        public static final int arrowShaftLength=0x7f04002e;
        @AttrRes
        public static final int autoCompleteTextViewStyle=0x7f04002f;
        @AttrRes
        public static final int autoSizeMaxTextSize=0x7f040030;
        /**
         * This is the last attr entry. Index 0x0031 is 49, which matches the forty-nine fields in
         * this class.
         */
        @AttrRes
        public static final int autoSizeMinTextSize=0x7f040031;
    }

    /**
     * Color ids use type byte 0x06. Entries are numbered from 0x0001 in plain character-code order
     * of the names, not in dictionary or numeric order. Because of this, uppercase names come
     * before all lowercase ones.
     */
    public static final class color {
        @ColorRes
        public static final int Blue=0x7f060001;
        @ColorRes
        public static final int Green=0x7f060002;
        @ColorRes
        public static final int Grey_100=0x7f060003;
        @ColorRes
        public static final int Grey_200=0x7f060004;
        @ColorRes
        public static final int Grey_300=0x7f060005;
        @ColorRes
        public static final int Grey_400=0x7f060006;
        /**
         * Grey_50 comes after Grey_400 and before Grey_500. Digits are compared as characters, and
         * '5' sorts above '4'. The numeric value of the suffix plays no part.
         */
        @ColorRes
        public static final int Grey_50=0x7f060007;
        @ColorRes
        public static final int Grey_500=0x7f060008;
        @ColorRes
        public static final int Grey_600=0x7f060009;
        @ColorRes
        public static final int Grey_700=0x7f06000a;
        @ColorRes
        public static final int Grey_800=0x7f06000b;
        @ColorRes
        public static final int Grey_900=0x7f06000c;
        @ColorRes
        public static final int Orange=0x7f06000d;
        /**
         * Yellow is the last uppercase name. It gets entry 0x000e, and the first lowercase name
         * takes the next index.
         */
        @ColorRes
        public static final int Yellow=0x7f06000e;
        /**
         * This is the first lowercase name. It follows Yellow because every uppercase letter has a
         * lower character code than 'a'.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark=0x7f06000f;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light=0x7f060010;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material=0x7f060011;
        @ColorRes
        public static final int abc_btn_colored_text_material=0x7f060012;
        @ColorRes
        public static final int abc_color_highlight_material=0x7f060013;
        @ColorRes
        public static final int abc_hint_foreground_material_dark=0x7f060014;
        @ColorRes
        public static final int abc_hint_foreground_material_light=0x7f060015;
        @ColorRes
        public static final int abc_input_method_navigation_guard=0x7f060016;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark=0x7f060017;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light=0x7f060018;
        @ColorRes
        public static final int abc_primary_text_material_dark=0x7f060019;
        @ColorRes
        public static final int abc_primary_text_material_light=0x7f06001a;
        @ColorRes
        public static final int abc_search_url_text=0x7f06001b;
        @ColorRes
        public static final int abc_search_url_text_normal=0x7f06001c;
        @ColorRes
        public static final int abc_search_url_text_pressed=0x7f06001d;
        @ColorRes
        public static final int abc_search_url_text_selected=0x7f06001e;
        @ColorRes
        public static final int abc_secondary_text_material_dark=0x7f06001f;
        @ColorRes
        public static final int abc_secondary_text_material_light=0x7f060020;
        @ColorRes
        public static final int abc_tint_btn_checkable=0x7f060021;
        @ColorRes
        public static final int abc_tint_default=0x7f060022;
        @ColorRes
        public static final int abc_tint_edittext=0x7f060023;
        @ColorRes
        public static final int abc_tint_seek_thumb=0x7f060024;
        @ColorRes
        public static final int abc_tint_spinner=0x7f060025;
        @ColorRes
        public static final int abc_tint_switch_thumb=0x7f060026;
        @ColorRes
        public static final int abc_tint_switch_track=0x7f060027;
        @ColorRes
        public static final int accent_material_dark=0x7f060028;
        @ColorRes
        public static final int accent_material_light=0x7f060029;
        @ColorRes
        public static final int afc_border_line_dark=0x7f06002a;
        @ColorRes
        public static final int background_floating_material_dark=0x7f06002b;
        @ColorRes
        public static final int background_floating_material_light=0x7f06002c;
        @ColorRes
        public static final int background_material_dark=0x7f06002d;
        @ColorRes
        public static final int background_material_light=0x7f06002e;
        @ColorRes
        public static final int black=0x7f06002f;
        /**
         * blacks directly follows black as the longer name with the same prefix, so the two ids
         * differ by one.
         */
        @ColorRes
        public static final int blacks=0x7f060030;
        @ColorRes
        public static final int blue=0x7f060031;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark=0x7f060032;
        @ColorRes
        public static final int bright_foreground_disabled_material_light=0x7f060033;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark=0x7f060034;
        @ColorRes
        public static final int bright_foreground_inverse_material_light=0x7f060035;
        @ColorRes
        public static final int bright_foreground_material_dark=0x7f060036;
        @ColorRes
        public static final int bright_foreground_material_light=0x7f060037;
        @ColorRes
        public static final int button_material_dark=0x7f060038;
        @ColorRes
        public static final int button_material_light=0x7f060039;
        @ColorRes
        public static final int c1_1=0x7f06003a;
        @ColorRes
        public static final int c1_2=0x7f06003b;
        @ColorRes
        public static final int c1_3=0x7f06003c;
        @ColorRes
        public static final int c1_4=0x7f06003d;
        @ColorRes
        public static final int c2_1=0x7f06003e;
        /**
         * A name that is a prefix of another sorts first. So c2_1 gets 0x003e and c2_1_p gets
         * 0x003f.
         */
        @ColorRes
        public static final int c2_1_p=0x7f06003f;
        @ColorRes
        public static final int c2_2=0x7f060040;
        @ColorRes
        public static final int c2_2_p=0x7f060041;
        @ColorRes
        public static final int c2_3=0x7f060042;
        /**
         * The suffixes after c2_3 sort as '1', then '3', then 'p'. That gives c2_3_15, c2_3_30 and
         * c2_3_p the consecutive entries 0x0043 to 0x0045.
         */
        @ColorRes
        public static final int c2_3_15=0x7f060043;
        @ColorRes
        public static final int c2_3_30=0x7f060044;
        @ColorRes
        public static final int c2_3_p=0x7f060045;
        @ColorRes
        public static final int c2_4=0x7f060046;
        @ColorRes
        public static final int c2_4_50=0x7f060047;
        @ColorRes
        public static final int c2_4_p=0x7f060048;
        @ColorRes
        public static final int c2_5=0x7f060049;
        @ColorRes
        public static final int c2_5_p=0x7f06004a;
        @ColorRes
        public static final int c2_5_r=0x7f06004b;
        @ColorRes
        public static final int c2_6=0x7f06004c;
        @ColorRes
        public static final int c2_7=0x7f06004d;
        @ColorRes
        public static final int c2_8=0x7f06004e;
        @ColorRes
        public static final int c3_1=0x7f06004f;
        @ColorRes
        public static final int c3_2=0x7f060050;
        @ColorRes
        public static final int c3_3=0x7f060051;
        @ColorRes
        public static final int c3_4=0x7f060052;
        @ColorRes
        public static final int c4_1=0x7f060053;
        @ColorRes
        public static final int c4_1_p=0x7f060054;
        @ColorRes
        public static final int c4_2=0x7f060055;
        @ColorRes
        public static final int c4_2_p=0x7f060056;
        @ColorRes
        public static final int c4_3=0x7f060057;
        @ColorRes
        public static final int c4_3_p=0x7f060058;
        @ColorRes
        public static final int c4_4=0x7f060059;
        @ColorRes
        public static final int c4_4_p=0x7f06005a;
        @ColorRes
        public static final int c4_5=0x7f06005b;
        @ColorRes
        public static final int c4_5_p=0x7f06005c;
        @ColorRes
        public static final int c4_6=0x7f06005d;
        @ColorRes
        public static final int c4_6_p=0x7f06005e;
        @ColorRes
        public static final int c4_7=0x7f06005f;
        @ColorRes
        public static final int c4_7_p=0x7f060060;
        @ColorRes
        public static final int c4_8=0x7f060061;
        @ColorRes
        public static final int c4_9=0x7f060062;
        @ColorRes
        public static final int c4_9_5=0x7f060063;
        @ColorRes
        public static final int c5_1=0x7f060064;
        @ColorRes
        public static final int c5_2=0x7f060065;
        @ColorRes
        public static final int c9_1=0x7f060066;
        @ColorRes
        public static final int c9_2=0x7f060067;
        @ColorRes
        public static final int c9_3=0x7f060068;
        /**
         * c_huise follows c9_3 because '_' has a higher character code than any digit. c_week then
         * follows c_huise because 'h' sorts below 'w'.
         */
        @ColorRes
        public static final int c_huise=0x7f060069;
        @ColorRes
        public static final int c_week=0x7f06006a;
        /**
         * chat_type_blue comes after c_week because '_' sorts below 'h' at the second position.
         */
        @ColorRes
        public static final int chat_type_blue=0x7f06006b;
        @ColorRes
        public static final int chat_type_green=0x7f06006c;
        @ColorRes
        public static final int chat_type_greens=0x7f06006d;
        @ColorRes
        public static final int checkedColor=0x7f06006e;
        @ColorRes
        public static final int clickable_text_color=0x7f06006f;
        @ColorRes
        public static final int colorAccent=0x7f060070;
        @ColorRes
        public static final int colorPrimary=0x7f060071;
        @ColorRes
        public static final int colorPrimaryDark=0x7f060072;
        @ColorRes
        public static final int content_background=0x7f060073;
        @ColorRes
        public static final int content_bg_color=0x7f060074;
        @ColorRes
        public static final int content_font_color=0x7f060075;
        @ColorRes
        public static final int cpv_default_color=0x7f060076;
        @ColorRes
        public static final int dark_gray=0x7f060077;
        @ColorRes
        public static final int default_text_color=0x7f060078;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color=0x7f060079;
        @ColorRes
        public static final int design_error=0x7f06007a;
        @ColorRes
        public static final int design_fab_shadow_end_color=0x7f06007b;
        @ColorRes
        public static final int design_fab_shadow_mid_color=0x7f06007c;
        @ColorRes
        public static final int design_fab_shadow_start_color=0x7f06007d;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color=0x7f06007e;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color=0x7f06007f;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color=0x7f060080;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color=0x7f060081;
        @ColorRes
        public static final int design_snackbar_background_color=0x7f060082;
        @ColorRes
        public static final int design_textinput_error_color_dark=0x7f060083;
        @ColorRes
        public static final int design_textinput_error_color_light=0x7f060084;
        @ColorRes
        public static final int design_tint_password_toggle=0x7f060085;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark=0x7f060086;
        @ColorRes
        public static final int dim_foreground_disabled_material_light=0x7f060087;
        @ColorRes
        public static final int dim_foreground_material_dark=0x7f060088;
        @ColorRes
        public static final int dim_foreground_material_light=0x7f060089;
        @ColorRes
        public static final int divider_color=0x7f06008a;
        @ColorRes
        public static final int error_color_material=0x7f06008b;
        @ColorRes
        public static final int foreground_material_dark=0x7f06008c;
        @ColorRes
        public static final int foreground_material_light=0x7f06008d;
        @ColorRes
        public static final int green_dark=0x7f06008e;
        @ColorRes
        public static final int green_finish=0x7f06008f;
        @ColorRes
        public static final int green_light=0x7f060090;
        @ColorRes
        public static final int header_bg_color=0x7f060091;
        @ColorRes
        public static final int header_title_color=0x7f060092;
        @ColorRes
        public static final int highlighted_text_material_dark=0x7f060093;
        @ColorRes
        public static final int highlighted_text_material_light=0x7f060094;
        @ColorRes
        public static final int hint_foreground_material_dark=0x7f060095;
        @ColorRes
        public static final int hint_foreground_material_light=0x7f060096;
        @ColorRes
        public static final int labelBgColor=0x7f060097;
        @ColorRes
        public static final int light_gray=0x7f060098;
        @ColorRes
        public static final int light_text_color=0x7f060099;
        @ColorRes
        public static final int link_text_material_dark=0x7f06009a;
        @ColorRes
        public static final int link_text_material_light=0x7f06009b;
        @ColorRes
        public static final int material_blue_grey_800=0x7f06009c;
        @ColorRes
        public static final int material_blue_grey_900=0x7f06009d;
        @ColorRes
        public static final int material_blue_grey_950=0x7f06009e;
        @ColorRes
        public static final int material_deep_teal_200=0x7f06009f;
        @ColorRes
        public static final int material_deep_teal_500=0x7f0600a0;
        @ColorRes
        public static final int material_grey_100=0x7f0600a1;
        @ColorRes
        public static final int material_grey_300=0x7f0600a2;
        @ColorRes
        public static final int material_grey_50=0x7f0600a3;
        @ColorRes
        public static final int material_grey_600=0x7f0600a4;
        @ColorRes
        public static final int material_grey_800=0x7f0600a5;
        @ColorRes
        public static final int material_grey_850=0x7f0600a6;
        @ColorRes
        public static final int material_grey_900=0x7f0600a7;
        @ColorRes
        public static final int no_color=0x7f0600a8;
        @ColorRes
        public static final int notification_action_color_filter=0x7f0600a9;
        @ColorRes
        public static final int notification_icon_bg_color=0x7f0600aa;
        @ColorRes
        public static final int notification_material_background_media_default_color=0x7f0600ab;
        @ColorRes
        public static final int primary=0x7f0600ac;
        @ColorRes
        public static final int primary_dark=0x7f0600ad;
        @ColorRes
        public static final int primary_dark_material_dark=0x7f0600ae;
        @ColorRes
        public static final int primary_dark_material_light=0x7f0600af;
        @ColorRes
        public static final int primary_material_dark=0x7f0600b0;
        @ColorRes
        public static final int primary_material_light=0x7f0600b1;
        @ColorRes
        public static final int primary_text_default_material_dark=0x7f0600b2;
        @ColorRes
        public static final int primary_text_default_material_light=0x7f0600b3;
        @ColorRes
        public static final int primary_text_disabled_material_dark=0x7f0600b4;
        @ColorRes
        public static final int primary_text_disabled_material_light=0x7f0600b5;
        @ColorRes
        public static final int red_light=0x7f0600b6;
        @ColorRes
        public static final int ripple_material_dark=0x7f0600b7;
        @ColorRes
        public static final int ripple_material_light=0x7f0600b8;
        @ColorRes
        public static final int secondary_text_default_material_dark=0x7f0600b9;
        @ColorRes
        public static final int secondary_text_default_material_light=0x7f0600ba;
        @ColorRes
        public static final int secondary_text_disabled_material_dark=0x7f0600bb;
        @ColorRes
        public static final int secondary_text_disabled_material_light=0x7f0600bc;
        @ColorRes
        public static final int select_color=0x7f0600bd;
        @ColorRes
        public static final int selected_text_color=0x7f0600be;
        @ColorRes
        public static final int setting_title_color=0x7f0600bf;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark=0x7f0600c0;
        @ColorRes
        public static final int switch_thumb_disabled_material_light=0x7f0600c1;
        @ColorRes
        public static final int switch_thumb_material_dark=0x7f0600c2;
        @ColorRes
        public static final int switch_thumb_material_light=0x7f0600c3;
        @ColorRes
        public static final int switch_thumb_normal_material_dark=0x7f0600c4;
        @ColorRes
        public static final int switch_thumb_normal_material_light=0x7f0600c5;
        @ColorRes
        public static final int title_background=0x7f0600c6;
        @ColorRes
        public static final int tooltip_background_dark=0x7f0600c7;
        @ColorRes
        public static final int tooltip_background_light=0x7f0600c8;
        @ColorRes
        public static final int touch_event=0x7f0600c9;
        /**
         * transparent, transparent_black and similar names are only ids. Nothing in this class
         * says what color value they resolve to.
         */
        @ColorRes
        public static final int transparent=0x7f0600ca;
        @ColorRes
        public static final int transparent_black=0x7f0600cb;
        @ColorRes
        public static final int uncheckedColor=0x7f0600cc;
        @ColorRes
        public static final int unselected_text_color=0x7f0600cd;
        @ColorRes
        public static final int white=0x7f0600ce;
        @ColorRes
        public static final int white_half=0x7f0600cf;
        @ColorRes
        public static final int white_thirty_percent=0x7f0600d0;
        @ColorRes
        public static final int white_towf=0x7f0600d1;
        @ColorRes
        public static final int white_towh=0x7f0600d2;
        @ColorRes
        public static final int yellow_light=0x7f0600d3;
        @ColorRes
        public static final int zxing_custom_possible_result_points=0x7f0600d4;
        @ColorRes
        public static final int zxing_custom_result_view=0x7f0600d5;
        @ColorRes
        public static final int zxing_custom_viewfinder_laser=0x7f0600d6;
        @ColorRes
        public static final int zxing_custom_viewfinder_mask=0x7f0600d7;
        @ColorRes
        public static final int zxing_possible_result_points=0x7f0600d8;
        @ColorRes
        public static final int zxing_result_view=0x7f0600d9;
        @ColorRes
        public static final int zxing_status_text=0x7f0600da;
        @ColorRes
        public static final int zxing_transparent=0x7f0600db;
        @ColorRes
        public static final int zxing_viewfinder_laser=0x7f0600dc;
        /**
         * This is the last color entry. Index 0x00dd is 221, which matches the two hundred
         * twenty-one color fields in this class. A new color whose name sorts last would take
         * 0x00de. One that sorts earlier moves every id after it.
         */
        @ColorRes
        public static final int zxing_viewfinder_mask=0x7f0600dd;
    }

}
