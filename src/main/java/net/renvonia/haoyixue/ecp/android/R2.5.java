package net.renvonia.haoyixue.ecp.android;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Holds the resource ids as static final int constant expressions. Because of that they can be
 * used where Java demands a constant, such as annotation arguments and switch case labels. The
 * cost is that javac copies each value into every class that reads it. If a number here changes
 * and those classes are not rebuilt, they keep using the old number.
 */
public final class R2 {
    public static final class array {
        /**
         * Android ids pack three fields into one int as 0xPPTTEEEE: package, type and entry. For
         * example, 2130903041 is 0x7F030001, which is package 0x7F, type 0x03 and entry 0x0001.
         */
        @ArrayRes
        public static final int pref_entries_pixel_format = 2130903041;
        @ArrayRes
        public static final int pref_entries_player = 2130903042;
        @ArrayRes
        public static final int pref_entry_summaries_pixel_format = 2130903043;
        @ArrayRes
        public static final int pref_entry_summaries_player = 2130903044;
        @ArrayRes
        public static final int pref_entry_values_pixel_format = 2130903045;
        @ArrayRes
        public static final int pref_entry_values_player = 2130903046;
        /**
         * 2130903047 is 0x7F030007, the seventh entry of this type. The array entries here run
         * from 0x0001 to 0x0007 with no gaps, in the same order as the names.
         */
        @ArrayRes
        public static final int spinner_speed = 2130903047;
    }

    /**
     * Ids of attributes, which are looked up in styles, themes and layout XML rather than loaded
     * directly. Every value carries the upper half 0x7F04, because 0x7F040000 is 2130968576.
     */
    public static final class attr {
        /**
         * 2130968915 minus 2130968576 is 339, which is 0x153. So this id is 0x7F040153: entry
         * 0x0153 of the attribute type.
         */
        @AttrRes
        public static final int mv_cornerRadius = 2130968915;
        @AttrRes
        public static final int mv_isRadiusHalfHeight = 2130968916;
        @AttrRes
        public static final int mv_isWidthHeightEqual = 2130968917;
        @AttrRes
        public static final int mv_strokeColor = 2130968918;
        @AttrRes
        public static final int mv_strokeWidth = 2130968919;
        /**
         * Unprefixed names share one number sequence with prefixed ones such as mv_ and nrb_.
         * Nothing in the value shows which view or library reads the attribute. Only the name
         * hints at that.
         */
        @AttrRes
        public static final int navigationContentDescription = 2130968920;
        @AttrRes
        public static final int navigationIcon = 2130968921;
        @AttrRes
        public static final int navigationMode = 2130968922;
        @AttrRes
        public static final int nrb_rating = 2130968923;
        @AttrRes
        public static final int nrb_ratingStatus = 2130968924;
        @AttrRes
        public static final int nrb_starEmptyResource = 2130968925;
        @AttrRes
        public static final int nrb_starFullResource = 2130968926;
        @AttrRes
        public static final int nrb_starHalfResource = 2130968927;
        @AttrRes
        public static final int nrb_starImageHeight = 2130968928;
        @AttrRes
        public static final int nrb_starImagePadding = 2130968929;
        @AttrRes
        public static final int nrb_starImageWidth = 2130968930;
        @AttrRes
        public static final int nrb_starTotal = 2130968931;
        @AttrRes
        public static final int numericModifiers = 2130968932;
        @AttrRes
        public static final int overlapAnchor = 2130968933;
        @AttrRes
        public static final int paddingBottomNoButtons = 2130968934;
        @AttrRes
        public static final int paddingEnd = 2130968935;
        @AttrRes
        public static final int paddingStart = 2130968936;
        @AttrRes
        public static final int paddingTopNoTitle = 2130968937;
        @AttrRes
        public static final int panelBackground = 2130968938;
        @AttrRes
        public static final int panelMenuListTheme = 2130968939;
        @AttrRes
        public static final int panelMenuListWidth = 2130968940;
        @AttrRes
        public static final int passiveName = 2130968941;
        @AttrRes
        public static final int passwordToggleContentDescription = 2130968942;
        @AttrRes
        public static final int passwordToggleDrawable = 2130968943;
        @AttrRes
        public static final int passwordToggleEnabled = 2130968944;
        @AttrRes
        public static final int passwordToggleTint = 2130968945;
        @AttrRes
        public static final int passwordToggleTintMode = 2130968946;
        @AttrRes
        public static final int popupMenuStyle = 2130968947;
        @AttrRes
        public static final int popupPromptView = 2130968948;
        @AttrRes
        public static final int popupTheme = 2130968949;
        @AttrRes
        public static final int popupWindowStyle = 2130968950;
        @AttrRes
        public static final int preserveIconSpacing = 2130968951;
        @AttrRes
        public static final int pressedTranslationZ = 2130968952;
        @AttrRes
        public static final int progress = 2130968953;
        @AttrRes
        public static final int progressBarPadding = 2130968954;
        @AttrRes
        public static final int progressBarStyle = 2130968955;
        @AttrRes
        public static final int prompt = 2130968956;
        @AttrRes
        public static final int queryBackground = 2130968957;
        @AttrRes
        public static final int queryHint = 2130968958;
        @AttrRes
        public static final int radioButtonStyle = 2130968959;
        @AttrRes
        public static final int ratingBarStyle = 2130968960;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130968961;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130968962;
        @AttrRes
        public static final int remove_animation_duration = 2130968963;
        @AttrRes
        public static final int remove_enabled = 2130968964;
        @AttrRes
        public static final int remove_mode = 2130968965;
        @AttrRes
        public static final int reverseLayout = 2130968966;
        @AttrRes
        public static final int rippleColor = 2130968967;
        @AttrRes
        public static final int riv_border_color = 2130968968;
        @AttrRes
        public static final int riv_border_width = 2130968969;
        @AttrRes
        public static final int riv_bottom_no_corner = 2130968970;
        @AttrRes
        public static final int riv_corner_radius = 2130968971;
        @AttrRes
        public static final int riv_mutate_background = 2130968972;
        @AttrRes
        public static final int riv_oval = 2130968973;
        @AttrRes
        public static final int riv_top_no_corner = 2130968974;
        @AttrRes
        public static final int roundColor = 2130968975;
        @AttrRes
        public static final int roundProgressColor = 2130968976;
        @AttrRes
        public static final int roundWidth = 2130968977;
        @AttrRes
        public static final int sb_handlerColor = 2130968978;
        @AttrRes
        public static final int sb_horizontal = 2130968979;
        @AttrRes
        public static final int sb_indicatorColor = 2130968980;
        @AttrRes
        public static final int sb_indicatorTextColor = 2130968981;
        @AttrRes
        public static final int scrimAnimationDuration = 2130968982;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 2130968983;
        @AttrRes
        public static final int scrollToWhenKeyboard = 2130968984;
        @AttrRes
        public static final int scroll_time = 2130968985;
        @AttrRes
        public static final int searchHintIcon = 2130968986;
        @AttrRes
        public static final int searchIcon = 2130968987;
        @AttrRes
        public static final int searchViewStyle = 2130968988;
        @AttrRes
        public static final int seekBarStyle = 2130968989;
        @AttrRes
        public static final int selectableItemBackground = 2130968990;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130968991;
        @AttrRes
        public static final int selectedColor = 2130968992;
        @AttrRes
        public static final int showAsAction = 2130968993;
        @AttrRes
        public static final int showDividers = 2130968994;
        @AttrRes
        public static final int showText = 2130968995;
        @AttrRes
        public static final int showTitle = 2130968996;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130968997;
        @AttrRes
        public static final int slantedBackgroundColor = 2130968998;
        @AttrRes
        public static final int slantedLength = 2130968999;
        @AttrRes
        public static final int slantedMode = 2130969000;
        @AttrRes
        public static final int slantedText = 2130969001;
        @AttrRes
        public static final int slantedTextColor = 2130969002;
        @AttrRes
        public static final int slantedTextSize = 2130969003;
        @AttrRes
        public static final int slide_shuffle_speed = 2130969004;
        @AttrRes
        public static final int smoothZoom = 2130969005;
        @AttrRes
        public static final int sort_enabled = 2130969006;
        @AttrRes
        public static final int spanCount = 2130969007;
        @AttrRes
        public static final int spinBars = 2130969008;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130969009;
        @AttrRes
        public static final int spinnerMode = 2130969010;
        @AttrRes
        public static final int spinnerStyle = 2130969011;
        @AttrRes
        public static final int splitTrack = 2130969012;
        @AttrRes
        public static final int srcCompat = 2130969013;
        @AttrRes
        public static final int stackFromEnd = 2130969014;
        @AttrRes
        public static final int state_above_anchor = 2130969015;
        @AttrRes
        public static final int state_collapsed = 2130969016;
        @AttrRes
        public static final int state_collapsible = 2130969017;
        @AttrRes
        public static final int statusBarBackground = 2130969018;
        @AttrRes
        public static final int statusBarScrim = 2130969019;
        @AttrRes
        public static final int strokeColor = 2130969020;
        @AttrRes
        public static final int style = 2130969021;
        @AttrRes
        public static final int subMenuArrow = 2130969022;
        @AttrRes
        public static final int submitBackground = 2130969023;
        @AttrRes
        public static final int subtitle = 2130969024;
        @AttrRes
        public static final int subtitleTextAppearance = 2130969025;
        @AttrRes
        public static final int subtitleTextColor = 2130969026;
        @AttrRes
        public static final int subtitleTextStyle = 2130969027;
        @AttrRes
        public static final int suggestionRowLayout = 2130969028;
        @AttrRes
        public static final int switchMinWidth = 2130969029;
        @AttrRes
        public static final int switchPadding = 2130969030;
        @AttrRes
        public static final int switchStyle = 2130969031;
        @AttrRes
        public static final int switchTextAppearance = 2130969032;
        @AttrRes
        public static final int tabBackground = 2130969033;
        @AttrRes
        public static final int tabContentStart = 2130969034;
        @AttrRes
        public static final int tabGravity = 2130969035;
        @AttrRes
        public static final int tabIndicatorColor = 2130969036;
        @AttrRes
        public static final int tabIndicatorHeight = 2130969037;
        @AttrRes
        public static final int tabMaxWidth = 2130969038;
        @AttrRes
        public static final int tabMinWidth = 2130969039;
        @AttrRes
        public static final int tabMode = 2130969040;
        @AttrRes
        public static final int tabPadding = 2130969041;
        @AttrRes
        public static final int tabPaddingBottom = 2130969042;
        @AttrRes
        public static final int tabPaddingEnd = 2130969043;
        @AttrRes
        public static final int tabPaddingStart = 2130969044;
        @AttrRes
        public static final int tabPaddingTop = 2130969045;
        @AttrRes
        public static final int tabSelectedTextColor = 2130969046;
        @AttrRes
        public static final int tabTextAppearance = 2130969047;
        @AttrRes
        public static final int tabTextColor = 2130969048;
        @AttrRes
        public static final int textAllCaps = 2130969049;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130969050;
        @AttrRes
        public static final int textAppearanceListItem = 2130969051;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130969052;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130969053;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130969054;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130969055;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130969056;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130969057;
        @AttrRes
        public static final int textColor = 2130969058;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130969059;
        @AttrRes
        public static final int textColorError = 2130969060;
        @AttrRes
        public static final int textColorSearchUrl = 2130969061;
        @AttrRes
        public static final int textCursorDrawable = 2130969062;
        @AttrRes
        public static final int textIsDisplayable = 2130969063;
        @AttrRes
        public static final int textSize = 2130969064;
        @AttrRes
        public static final int theme = 2130969065;
        @AttrRes
        public static final int thickness = 2130969066;
        @AttrRes
        public static final int thumbTextPadding = 2130969067;
        @AttrRes
        public static final int thumbTint = 2130969068;
        @AttrRes
        public static final int thumbTintMode = 2130969069;
        @AttrRes
        public static final int tickMark = 2130969070;
        @AttrRes
        public static final int tickMarkTint = 2130969071;
        @AttrRes
        public static final int tickMarkTintMode = 2130969072;
        @AttrRes
        public static final int tint = 2130969073;
        @AttrRes
        public static final int tintMode = 2130969074;
        /**
         * title through title_textsize are separate attributes with separate ids. Case and
         * underscores are part of the name, so titleTextColor and title_textcolor must never be
         * merged into one.
         */
        @AttrRes
        public static final int title = 2130969075;
        @AttrRes
        public static final int titleEnabled = 2130969076;
        @AttrRes
        public static final int titleMargin = 2130969077;
        @AttrRes
        public static final int titleMarginBottom = 2130969078;
        @AttrRes
        public static final int titleMarginEnd = 2130969079;
        @AttrRes
        public static final int titleMarginStart = 2130969080;
        @AttrRes
        public static final int titleMarginTop = 2130969081;
        @AttrRes
        public static final int titleMargins = 2130969082;
        @AttrRes
        public static final int titleTextAppearance = 2130969083;
        @AttrRes
        public static final int titleTextColor = 2130969084;
        @AttrRes
        public static final int titleTextStyle = 2130969085;
        /**
         * The order follows raw character codes. 'T' is 0x54 and '_' is 0x5F, so titleTextStyle at
         * 2130969085 comes just before title_background at 2130969086.
         */
        @AttrRes
        public static final int title_background = 2130969086;
        @AttrRes
        public static final int title_height = 2130969087;
        @AttrRes
        public static final int title_textcolor = 2130969088;
        @AttrRes
        public static final int title_textsize = 2130969089;
        @AttrRes
        public static final int tl_bar_color = 2130969090;
        @AttrRes
        public static final int tl_bar_stroke_color = 2130969091;
        @AttrRes
        public static final int tl_bar_stroke_width = 2130969092;
        @AttrRes
        public static final int tl_divider_color = 2130969093;
        @AttrRes
        public static final int tl_divider_padding = 2130969094;
        @AttrRes
        public static final int tl_divider_width = 2130969095;
        @AttrRes
        public static final int tl_iconGravity = 2130969096;
        @AttrRes
        public static final int tl_iconHeight = 2130969097;
        @AttrRes
        public static final int tl_iconMargin = 2130969098;
        @AttrRes
        public static final int tl_iconVisible = 2130969099;
        @AttrRes
        public static final int tl_iconWidth = 2130969100;
        @AttrRes
        public static final int tl_indicator_anim_duration = 2130969101;
        @AttrRes
        public static final int tl_indicator_anim_enable = 2130969102;
        @AttrRes
        public static final int tl_indicator_bounce_enable = 2130969103;
        @AttrRes
        public static final int tl_indicator_color = 2130969104;
        @AttrRes
        public static final int tl_indicator_corner_radius = 2130969105;
        @AttrRes
        public static final int tl_indicator_gravity = 2130969106;
        @AttrRes
        public static final int tl_indicator_height = 2130969107;
        @AttrRes
        public static final int tl_indicator_margin_bottom = 2130969108;
        @AttrRes
        public static final int tl_indicator_margin_left = 2130969109;
        @AttrRes
        public static final int tl_indicator_margin_right = 2130969110;
        @AttrRes
        public static final int tl_indicator_margin_top = 2130969111;
        @AttrRes
        public static final int tl_indicator_style = 2130969112;
        @AttrRes
        public static final int tl_indicator_width = 2130969113;
        @AttrRes
        public static final int tl_indicator_width_equal_title = 2130969114;
        @AttrRes
        public static final int tl_tab_padding = 2130969115;
        @AttrRes
        public static final int tl_tab_space_equal = 2130969116;
        @AttrRes
        public static final int tl_tab_width = 2130969117;
        @AttrRes
        public static final int tl_textAllCaps = 2130969118;
        @AttrRes
        public static final int tl_textBold = 2130969119;
        @AttrRes
        public static final int tl_textSelectColor = 2130969120;
        @AttrRes
        public static final int tl_textUnselectColor = 2130969121;
        @AttrRes
        public static final int tl_textsize = 2130969122;
        @AttrRes
        public static final int tl_underline_color = 2130969123;
        @AttrRes
        public static final int tl_underline_gravity = 2130969124;
        @AttrRes
        public static final int tl_underline_height = 2130969125;
        @AttrRes
        public static final int toolbarId = 2130969126;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130969127;
        @AttrRes
        public static final int toolbarStyle = 2130969128;
        @AttrRes
        public static final int tooltipForegroundColor = 2130969129;
        @AttrRes
        public static final int tooltipFrameBackground = 2130969130;
        @AttrRes
        public static final int tooltipText = 2130969131;
        @AttrRes
        public static final int topBottomBarArrowSize = 2130969132;
        /**
         * toward, at 0x7F0402CD, comes before tr_autoLoadMore because 'o' sorts below 'r'. All tr_
         * names then come before track, because '_' (0x5F) sorts below 'a' (0x61).
         */
        @AttrRes
        public static final int toward = 2130969133;
        @AttrRes
        public static final int tr_autoLoadMore = 2130969134;
        @AttrRes
        public static final int tr_bottomView = 2130969135;
        @AttrRes
        public static final int tr_bottom_height = 2130969136;
        @AttrRes
        public static final int tr_enable_keepIView = 2130969137;
        @AttrRes
        public static final int tr_enable_loadmore = 2130969138;
        @AttrRes
        public static final int tr_enable_overscroll = 2130969139;
        @AttrRes
        public static final int tr_enable_refresh = 2130969140;
        @AttrRes
        public static final int tr_floatRefresh = 2130969141;
        @AttrRes
        public static final int tr_head_height = 2130969142;
        @AttrRes
        public static final int tr_headerView = 2130969143;
        @AttrRes
        public static final int tr_max_bottom_height = 2130969144;
        @AttrRes
        public static final int tr_max_head_height = 2130969145;
        @AttrRes
        public static final int tr_overscroll_bottom_show = 2130969146;
        @AttrRes
        public static final int tr_overscroll_height = 2130969147;
        @AttrRes
        public static final int tr_overscroll_top_show = 2130969148;
        @AttrRes
        public static final int tr_pureScrollMode_on = 2130969149;
        @AttrRes
        public static final int tr_showLoadingWhenOverScroll = 2130969150;
        @AttrRes
        public static final int tr_showRefreshingWhenOverScroll = 2130969151;
        /**
         * 2130969152 is 0x7F040340, the entry straight after tr_showRefreshingWhenOverScroll.
         * Sorting the names another way, such as case-insensitively, would renumber this block.
         */
        @AttrRes
        public static final int track = 2130969152;
        @AttrRes
        public static final int trackTint = 2130969153;
        @AttrRes
        public static final int trackTintMode = 2130969154;
        @AttrRes
        public static final int track_drag_sort = 2130969155;
        @AttrRes
        public static final int triangle_height = 2130969156;
        @AttrRes
        public static final int ttlm_arrowRatio = 2130969157;
        @AttrRes
        public static final int ttlm_backgroundColor = 2130969158;
        @AttrRes
        public static final int ttlm_cornerRadius = 2130969159;
        @AttrRes
        public static final int ttlm_defaultStyle = 2130969160;
        @AttrRes
        public static final int ttlm_duration = 2130969161;
        @AttrRes
        public static final int ttlm_elevation = 2130969162;
        @AttrRes
        public static final int ttlm_font = 2130969163;
        @AttrRes
        public static final int ttlm_overlayStyle = 2130969164;
        @AttrRes
        public static final int ttlm_padding = 2130969165;
        @AttrRes
        public static final int ttlm_repeatCount = 2130969166;
        @AttrRes
        public static final int ttlm_strokeColor = 2130969167;
        @AttrRes
        public static final int ttlm_strokeWeight = 2130969168;
        @AttrRes
        public static final int unselectedColor = 2130969169;
        @AttrRes
        public static final int useCompatPadding = 2130969170;
        @AttrRes
        public static final int use_default_controller = 2130969171;
        @AttrRes
        public static final int vertical_spacing = 2130969172;
        @AttrRes
        public static final int visibleItems = 2130969173;
        @AttrRes
        public static final int voiceIcon = 2130969174;
        @AttrRes
        public static final int windowActionBar = 2130969175;
        @AttrRes
        public static final int windowActionBarOverlay = 2130969176;
        @AttrRes
        public static final int windowActionModeOverlay = 2130969177;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130969178;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130969179;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130969180;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130969181;
        @AttrRes
        public static final int windowMinWidthMajor = 2130969182;
        @AttrRes
        public static final int windowMinWidthMinor = 2130969183;
        @AttrRes
        public static final int windowNoTitle = 2130969184;
        /**
         * Uppercase sorts before lowercase, so zoom comes before zoomAble and both come before the
         * zxing_ names. Each step is plus one.
         */
        @AttrRes
        public static final int zoom = 2130969185;
        @AttrRes
        public static final int zoomAble = 2130969186;
        @AttrRes
        public static final int zxing_framing_rect_height = 2130969187;
        @AttrRes
        public static final int zxing_framing_rect_width = 2130969188;
        @AttrRes
        public static final int zxing_possible_result_points = 2130969189;
        @AttrRes
        public static final int zxing_preview_scaling_strategy = 2130969190;
        @AttrRes
        public static final int zxing_result_view = 2130969191;
        @AttrRes
        public static final int zxing_scanner_layout = 2130969192;
        @AttrRes
        public static final int zxing_use_texture_view = 2130969193;
        @AttrRes
        public static final int zxing_viewfinder_laser = 2130969194;
        /**
         * 2130969195 minus 2130968576 is 619, which is 0x26B. So this last id is 0x7F04026B, and
         * the run from 0x153 covers 281 consecutive attributes.
         */
        @AttrRes
        public static final int zxing_viewfinder_mask = 2130969195;
    }
}
