/*
 * Maps resource names to int identifiers, with one nested class for each kind of resource: view
 * ids, drawables, dimensions, booleans, theme attributes, colors and arrays. Every field is a
 * static final int set from a literal. That makes it a compile-time constant, which javac copies
 * into each class that reads it, and which may appear where a constant expression is required,
 * such as an annotation argument or a switch case label. Each value packs three parts: the top
 * byte 0x7f, one type byte for each nested class, and a 16-bit entry index. Within each class the
 * values climb as the names climb in ASCII order. No field is mutable and no code runs here.
 */
package net.renvonia.haoyixue.ecp.android;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Because the values are inlined where they are read, changing a number here leaves callers that
 * are already compiled holding the old number until they are recompiled too. Fields are reached
 * through their nested class, as in R2.id.tv_title. The same name may live in several nested
 * classes with different values: zxing_possible_result_points is 0x7f0c057b in id, 0x7f040265 in
 * attr and 0x7f0600d8 in color. The type byte, the second byte from the top, differs between the
 * classes, and that is what keeps two kinds from colliding.
 */
public final class R2 {
  /**
   * Each field is an int id used to find a view, from 0x7f0c0263 to 0x7f0c0580. No two fields
   * share a value, so an id never points at two names.
   */
  public static final class id {
    /**
     * Reading 0x7f0c0263 from the top gives 0x7f for the package, 0x0c as the type byte every
     * field in id shares, and entry 0x0263, which is 611; the decimal value is 2131493475. Names
     * sort by character code: uppercase letters (65–90) come before '_' (95), which comes before
     * lowercase letters (97–122). That is why layoutMenu, layoutRootView and layoutTOC take the
     * entries just below layout_all, and why layoutpic comes after layout_variable_content.
     */
    @IdRes
    public static final int layoutMenu = 0x7f0c0263;
    @IdRes
    public static final int layoutRootView = 0x7f0c0264;
    @IdRes
    public static final int layoutTOC = 0x7f0c0265;
    /**
     * layout_all (0x7f0c0266) and layout_alls (0x7f0c0267) differ only by a trailing s, and the
     * shorter name sorts first because a prefix precedes any longer string that starts with it.
     * They are separate ids, so writing one where the other was meant looks up a different number.
     */
    @IdRes
    public static final int layout_all = 0x7f0c0266;
    @IdRes
    public static final int layout_alls = 0x7f0c0267;
    @IdRes
    public static final int layout_avg = 0x7f0c0268;
    @IdRes
    public static final int layout_evaluate = 0x7f0c0269;
    @IdRes
    public static final int layout_insert = 0x7f0c026a;
    @IdRes
    public static final int layout_myevaluate = 0x7f0c026b;
    @IdRes
    public static final int layout_variable_content = 0x7f0c026c;
    @IdRes
    public static final int layoutpic = 0x7f0c026d;
    /**
     * layouts is 0x026e and layoutss is 0x026f, and both are distinct from the layout_ family.
     * Each extra letter makes a new name with its own number, and nothing in the value links a
     * name to the names it resembles.
     */
    @IdRes
    public static final int layouts = 0x7f0c026e;
    @IdRes
    public static final int layoutss = 0x7f0c026f;
    /**
     * As an id, left is the int 0x7f0c0270. It cannot stand in for a platform gravity constant of
     * the same word, such as Gravity.LEFT, which is 3. The five left_ names after it take 0x0271
     * to 0x0276 because the bare word is a prefix of each of them.
     */
    @IdRes
    public static final int left = 0x7f0c0270;
    @IdRes
    public static final int left_address = 0x7f0c0271;
    @IdRes
    public static final int left_arrow = 0x7f0c0272;
    @IdRes
    public static final int left_bottom = 0x7f0c0273;
    @IdRes
    public static final int left_bottom_triangle = 0x7f0c0274;
    @IdRes
    public static final int left_phone = 0x7f0c0275;
    @IdRes
    public static final int left_triangle = 0x7f0c0276;
    /**
     * The four library_tree_item_ ids are adjacent, 0x0277 through 0x027a, because their common
     * prefix keeps them together in the sort. The suffix order (childrenlist, icon, name, status)
     * decides which name gets which entry.
     */
    @IdRes
    public static final int library_tree_item_childrenlist = 0x7f0c0277;
    @IdRes
    public static final int library_tree_item_icon = 0x7f0c0278;
    @IdRes
    public static final int library_tree_item_name = 0x7f0c0279;
    @IdRes
    public static final int library_tree_item_status = 0x7f0c027a;
    /**
     * liear_01 (0x027b) and linear_01 (0x0281) are different names with different numbers. The
     * spelling is the whole identity, so a search for one will not turn up the other. liear_tool
     * and liner_tools are likewise separate from each other and from the linear_ group.
     */
    @IdRes
    public static final int liear_01 = 0x7f0c027b;
    @IdRes
    public static final int liear_tool = 0x7f0c027c;
    /**
     * line, line1, line3 and line_certificate run from 0x027d to 0x0280. Digits (48–57) sort
     * before '_' (95), so line1 and line3 come ahead of line_certificate.
     */
    @IdRes
    public static final int line = 0x7f0c027d;
    @IdRes
    public static final int line1 = 0x7f0c027e;
    @IdRes
    public static final int line3 = 0x7f0c027f;
    @IdRes
    public static final int line_certificate = 0x7f0c0280;
    /**
     * The linear_ group spans thirty consecutive entries, from linear_01 at 0x0281 to linear_top
     * at 0x029e. linear_01 and linear_02 come first because digit characters sort below every
     * letter.
     */
    @IdRes
    public static final int linear_01 = 0x7f0c0281;
    @IdRes
    public static final int linear_02 = 0x7f0c0282;
    @IdRes
    public static final int linear_all = 0x7f0c0283;
    @IdRes
    public static final int linear_all_user = 0x7f0c0284;
    @IdRes
    public static final int linear_button = 0x7f0c0285;
    @IdRes
    public static final int linear_checkdomin = 0x7f0c0286;
    @IdRes
    public static final int linear_click = 0x7f0c0287;
    @IdRes
    public static final int linear_content = 0x7f0c0288;
    @IdRes
    public static final int linear_danmu = 0x7f0c0289;
    @IdRes
    public static final int linear_domin = 0x7f0c028a;
    @IdRes
    public static final int linear_endtime = 0x7f0c028b;
    /**
     * linear_exam01 and linear_exam02 sit at 0x028c and 0x028d. Their trailing digits stay in
     * numeric order here only because both suffixes have the same length.
     */
    @IdRes
    public static final int linear_exam01 = 0x7f0c028c;
    @IdRes
    public static final int linear_exam02 = 0x7f0c028d;
    @IdRes
    public static final int linear_explain = 0x7f0c028e;
    @IdRes
    public static final int linear_itemquestion = 0x7f0c028f;
    @IdRes
    public static final int linear_layout = 0x7f0c0290;
    @IdRes
    public static final int linear_notice = 0x7f0c0291;
    @IdRes
    public static final int linear_number = 0x7f0c0292;
    @IdRes
    public static final int linear_onclick = 0x7f0c0293;
    @IdRes
    public static final int linear_other = 0x7f0c0294;
    @IdRes
    public static final int linear_passscore = 0x7f0c0295;
    @IdRes
    public static final int linear_questions = 0x7f0c0296;
    @IdRes
    public static final int linear_reason = 0x7f0c0297;
    @IdRes
    public static final int linear_reg = 0x7f0c0298;
    @IdRes
    public static final int linear_show = 0x7f0c0299;
    @IdRes
    public static final int linear_survey = 0x7f0c029a;
    @IdRes
    public static final int linear_task = 0x7f0c029b;
    @IdRes
    public static final int linear_thump = 0x7f0c029c;
    @IdRes
    public static final int linear_times = 0x7f0c029d;
    @IdRes
    public static final int linear_top = 0x7f0c029e;
    /**
     * liner_tools (0x029f) sorts before lines (0x02a0) because at the fifth character 'r' (114) is
     * below 's' (115).
     */
    @IdRes
    public static final int liner_tools = 0x7f0c029f;
    @IdRes
    public static final int lines = 0x7f0c02a0;
    /**
     * listMode (0x02a1) precedes list_item (0x02a2) because 'M' (77) sorts below '_' (95), so case
     * alone decides the order here.
     */
    @IdRes
    public static final int listMode = 0x7f0c02a1;
    @IdRes
    public static final int list_item = 0x7f0c02a2;
    /**
     * llIndicator, llNewGroupDiscuss and the ll_ names run from 0x02a3 to 0x02ab. The two names
     * with capitals after ll come first by the rule that uppercase sorts before the underscore.
     */
    @IdRes
    public static final int llIndicator = 0x7f0c02a3;
    @IdRes
    public static final int llNewGroupDiscuss = 0x7f0c02a4;
    @IdRes
    public static final int ll_01 = 0x7f0c02a5;
    @IdRes
    public static final int ll_02 = 0x7f0c02a6;
    @IdRes
    public static final int ll_choose_college = 0x7f0c02a7;
    @IdRes
    public static final int ll_l01 = 0x7f0c02a8;
    @IdRes
    public static final int ll_l02 = 0x7f0c02a9;
    @IdRes
    public static final int ll_selsect = 0x7f0c02aa;
    @IdRes
    public static final int ll_tap = 0x7f0c02ab;
    /**
     * The seven load_more_ ids take 0x02ac through 0x02b2 in one unbroken run, ordered by suffix:
     * error_layout, load_end_view, load_fail_view, loading_layout, loading_view, reload,
     * start_layout. load_ sorts before loading because '_' is below 'i'.
     */
    @IdRes
    public static final int load_more_error_layout = 0x7f0c02ac;
    @IdRes
    public static final int load_more_load_end_view = 0x7f0c02ad;
    @IdRes
    public static final int load_more_load_fail_view = 0x7f0c02ae;
    @IdRes
    public static final int load_more_loading_layout = 0x7f0c02af;
    @IdRes
    public static final int load_more_loading_view = 0x7f0c02b0;
    @IdRes
    public static final int load_more_reload = 0x7f0c02b1;
    @IdRes
    public static final int load_more_start_layout = 0x7f0c02b2;
    /**
     * loading_progress, loading_text and loading_viewstub (0x02b3 to 0x02b5) follow the load_more_
     * run because "loadi" sorts after "load_".
     */
    @IdRes
    public static final int loading_progress = 0x7f0c02b3;
    @IdRes
    public static final int loading_text = 0x7f0c02b4;
    @IdRes
    public static final int loading_viewstub = 0x7f0c02b5;
    /**
     * login (0x02b6), login_image (0x02b7) and login_images (0x02b8) are three distinct ids. The
     * plural differs from the singular by one letter and by one in value, and logout follows at
     * 0x02b9.
     */
    @IdRes
    public static final int login = 0x7f0c02b6;
    @IdRes
    public static final int login_image = 0x7f0c02b7;
    @IdRes
    public static final int login_images = 0x7f0c02b8;
    @IdRes
    public static final int logout = 0x7f0c02b9;
    /**
     * The lr_auto_registration_ names fill six entries, 0x02ba to 0x02bf. The lr_email_ pair
     * follows at 0x02c0 and 0x02c1 because "lr_a" sorts before "lr_e".
     */
    @IdRes
    public static final int lr_auto_registration_action_change_email = 0x7f0c02ba;
    @IdRes
    public static final int lr_auto_registration_action_recover = 0x7f0c02bb;
    @IdRes
    public static final int lr_auto_registration_action_signin = 0x7f0c02bc;
    @IdRes
    public static final int lr_auto_registration_buttons = 0x7f0c02bd;
    @IdRes
    public static final int lr_auto_registration_email_control = 0x7f0c02be;
    @IdRes
    public static final int lr_auto_registration_text = 0x7f0c02bf;
    @IdRes
    public static final int lr_email_button = 0x7f0c02c0;
    @IdRes
    public static final int lr_email_edit = 0x7f0c02c1;
    /**
     * Eleven lr_user_registration_ ids run from 0x02c2 to 0x02cc. Several come in pairs, such as
     * password (0x02cb) and password_text (0x02cc). Each member of a pair is a separate id, so
     * reaching the _text form requires naming it exactly.
     */
    @IdRes
    public static final int lr_user_registration_buttons = 0x7f0c02c2;
    @IdRes
    public static final int lr_user_registration_confirm_password = 0x7f0c02c3;
    @IdRes
    public static final int lr_user_registration_confirm_password_text = 0x7f0c02c4;
    @IdRes
    public static final int lr_user_registration_dialog = 0x7f0c02c5;
    @IdRes
    public static final int lr_user_registration_email_control = 0x7f0c02c6;
    @IdRes
    public static final int lr_user_registration_email_text = 0x7f0c02c7;
    @IdRes
    public static final int lr_user_registration_error = 0x7f0c02c8;
    @IdRes
    public static final int lr_user_registration_login = 0x7f0c02c9;
    @IdRes
    public static final int lr_user_registration_login_text = 0x7f0c02ca;
    @IdRes
    public static final int lr_user_registration_password = 0x7f0c02cb;
    @IdRes
    public static final int lr_user_registration_password_text = 0x7f0c02cc;
    /**
     * lv_pop (0x02cd) through mainframe_error_viewsub_id (0x02d0) are separate ids. The trailing
     * _id in two of the names is part of the name only and adds nothing to the value.
     */
    @IdRes
    public static final int lv_pop = 0x7f0c02cd;
    @IdRes
    public static final int mainContainer = 0x7f0c02ce;
    @IdRes
    public static final int mainframe_error_container_id = 0x7f0c02cf;
    @IdRes
    public static final int mainframe_error_viewsub_id = 0x7f0c02d0;
    /**
     * major, maker, mapview, mark and mark_text take 0x02d1 to 0x02d5, and mark_text follows mark
     * as a longer string with the same prefix.
     */
    @IdRes
    public static final int major = 0x7f0c02d1;
    @IdRes
    public static final int maker = 0x7f0c02d2;
    @IdRes
    public static final int mapview = 0x7f0c02d3;
    @IdRes
    public static final int mark = 0x7f0c02d4;
    @IdRes
    public static final int mark_text = 0x7f0c02d5;
    @IdRes
    public static final int masked = 0x7f0c02d6;
    /**
     * matrix here is a view id with the value 0x7f0c02d7. parent_matrix is a separate entry at
     * 0x0340.
     */
    @IdRes
    public static final int matrix = 0x7f0c02d7;
    @IdRes
    public static final int media_actions = 0x7f0c02d8;
    @IdRes
    public static final int member = 0x7f0c02d9;
    @IdRes
    public static final int menu = 0x7f0c02da;
    @IdRes
    public static final int menu_item_title = 0x7f0c02db;
    /**
     * message, message_img, message_layout and message_textview run from 0x02dc to 0x02df, ordered
     * by the suffix letters i, l and t.
     */
    @IdRes
    public static final int message = 0x7f0c02dc;
    @IdRes
    public static final int message_img = 0x7f0c02dd;
    @IdRes
    public static final int message_layout = 0x7f0c02de;
    @IdRes
    public static final int message_textview = 0x7f0c02df;
    @IdRes
    public static final int mid_content_layout = 0x7f0c02e0;
    @IdRes
    public static final int middle = 0x7f0c02e1;
    @IdRes
    public static final int mine = 0x7f0c02e2;
    @IdRes
    public static final int mini = 0x7f0c02e3;
    /**
     * month, month_pager and month_wheel take 0x02e4 to 0x02e6. The year, year_text and year_wheel
     * ids near the end of the class repeat this pattern at 0x056f to 0x0571. next_month_text sits
     * apart at 0x031a because its first letter differs.
     */
    @IdRes
    public static final int month = 0x7f0c02e4;
    @IdRes
    public static final int month_pager = 0x7f0c02e5;
    @IdRes
    public static final int month_wheel = 0x7f0c02e6;
    @IdRes
    public static final int more_button_content = 0x7f0c02e7;
    @IdRes
    public static final int more_button_layout = 0x7f0c02e8;
    /**
     * more_content (0x02e9) and more_contentss (0x02ea) are neighbours that differ only in
     * trailing letters. more_button_content and more_button_layout precede them because 'b' sorts
     * before 'c'.
     */
    @IdRes
    public static final int more_content = 0x7f0c02e9;
    @IdRes
    public static final int more_contentss = 0x7f0c02ea;
    @IdRes
    public static final int multiply = 0x7f0c02eb;
    @IdRes
    public static final int my_score = 0x7f0c02ec;
    /**
     * name, name_person and name_studio take 0x02ed to 0x02ef. person_name, user_name and
     * type_name are unrelated entries, each sorted by its own first letter.
     */
    @IdRes
    public static final int name = 0x7f0c02ed;
    @IdRes
    public static final int name_person = 0x7f0c02ee;
    @IdRes
    public static final int name_studio = 0x7f0c02ef;
    /**
     * The eleven navigation ids run from navigation at 0x02f0 to navigation_text at 0x02fa. The
     * bare word comes first because a prefix sorts before its extensions.
     */
    @IdRes
    public static final int navigation = 0x7f0c02f0;
    @IdRes
    public static final int navigation_cancel = 0x7f0c02f1;
    @IdRes
    public static final int navigation_course = 0x7f0c02f2;
    @IdRes
    public static final int navigation_exam = 0x7f0c02f3;
    @IdRes
    public static final int navigation_header_container = 0x7f0c02f4;
    @IdRes
    public static final int navigation_home = 0x7f0c02f5;
    @IdRes
    public static final int navigation_ok = 0x7f0c02f6;
    @IdRes
    public static final int navigation_panel = 0x7f0c02f7;
    @IdRes
    public static final int navigation_setting = 0x7f0c02f8;
    @IdRes
    public static final int navigation_slider = 0x7f0c02f9;
    @IdRes
    public static final int navigation_text = 0x7f0c02fa;
    @IdRes
    public static final int need_edit_comment_layout = 0x7f0c02fb;
    /**
     * nessary (0x02fc) and notnessary (0x032a) are independent ints. Their values are related only
     * by the sort order of the names.
     */
    @IdRes
    public static final int nessary = 0x7f0c02fc;
    @IdRes
    public static final int nested_scrollview = 0x7f0c02fd;
    @IdRes
    public static final int network_authentication_error = 0x7f0c02fe;
    /**
     * The network_book_ run covers twenty-one consecutive entries, 0x02ff to 0x0313, right after
     * network_authentication_error at 0x02fe.
     */
    @IdRes
    public static final int network_book_authors = 0x7f0c02ff;
    /**
     * network_book_button0 to network_book_button3 land at 0x0300 to 0x0303, so within this table
     * button n has entry 0x0300 plus n; for example, button2 is 0x7f0c0302. button_panel0 and
     * button_panel1 follow at 0x0304 and 0x0305 because '_' sorts after every digit.
     */
    @IdRes
    public static final int network_book_button0 = 0x7f0c0300;
    @IdRes
    public static final int network_book_button1 = 0x7f0c0301;
    @IdRes
    public static final int network_book_button2 = 0x7f0c0302;
    @IdRes
    public static final int network_book_button3 = 0x7f0c0303;
    @IdRes
    public static final int network_book_button_panel0 = 0x7f0c0304;
    @IdRes
    public static final int network_book_button_panel1 = 0x7f0c0305;
    @IdRes
    public static final int network_book_catalog = 0x7f0c0306;
    @IdRes
    public static final int network_book_cover = 0x7f0c0307;
    /**
     * description (0x0308) is followed by description_title (0x0309), and extra_links by
     * extra_links_title. In both pairs the _title form is a separate id, and it is the next entry
     * only because no other name sorts between the two.
     */
    @IdRes
    public static final int network_book_description = 0x7f0c0308;
    @IdRes
    public static final int network_book_description_title = 0x7f0c0309;
    @IdRes
    public static final int network_book_extra_links = 0x7f0c030a;
    @IdRes
    public static final int network_book_extra_links_title = 0x7f0c030b;
    @IdRes
    public static final int network_book_info_title = 0x7f0c030c;
    @IdRes
    public static final int network_book_left_spacer = 0x7f0c030d;
    @IdRes
    public static final int network_book_right_spacer = 0x7f0c030e;
    @IdRes
    public static final int network_book_root = 0x7f0c030f;
    @IdRes
    public static final int network_book_series_index = 0x7f0c0310;
    @IdRes
    public static final int network_book_series_title = 0x7f0c0311;
    @IdRes
    public static final int network_book_tags = 0x7f0c0312;
    @IdRes
    public static final int network_book_title = 0x7f0c0313;
    /**
     * network_error_viewstub (0x0314) follows the network_book_ run because 'e' sorts after 'b'.
     * loading_viewstub at 0x02b5 is a separate id with the same ending.
     */
    @IdRes
    public static final int network_error_viewstub = 0x7f0c0314;
    @IdRes
    public static final int never = 0x7f0c0315;
    @IdRes
    public static final int new_password = 0x7f0c0316;
    @IdRes
    public static final int news_image = 0x7f0c0317;
    @IdRes
    public static final int news_title = 0x7f0c0318;
    @IdRes
    public static final int next = 0x7f0c0319;
    @IdRes
    public static final int next_month_text = 0x7f0c031a;
    @IdRes
    public static final int no_answer = 0x7f0c031b;
    @IdRes
    public static final int no_comment_tv_tip = 0x7f0c031c;
    /**
     * none (0x031d) and normal (0x031e) are view ids here, plain ints with no meaning as flags or
     * modes. normal_view follows at 0x031f.
     */
    @IdRes
    public static final int none = 0x7f0c031d;
    @IdRes
    public static final int normal = 0x7f0c031e;
    @IdRes
    public static final int normal_view = 0x7f0c031f;
    @IdRes
    public static final int not_sign_in = 0x7f0c0320;
    @IdRes
    public static final int note = 0x7f0c0321;
    /**
     * notice through notice_title take 0x0322 to 0x0326, ordered by their suffixes: content, read,
     * time, title. linear_notice and recycler_notice are unrelated entries elsewhere.
     */
    @IdRes
    public static final int notice = 0x7f0c0322;
    @IdRes
    public static final int notice_content = 0x7f0c0323;
    @IdRes
    public static final int notice_read = 0x7f0c0324;
    @IdRes
    public static final int notice_time = 0x7f0c0325;
    @IdRes
    public static final int notice_title = 0x7f0c0326;
    /**
     * notification_background, notification_main_column and notification_main_column_container run
     * from 0x0327 to 0x0329, each longer name following its prefix.
     */
    @IdRes
    public static final int notification_background = 0x7f0c0327;
    @IdRes
    public static final int notification_main_column = 0x7f0c0328;
    @IdRes
    public static final int notification_main_column_container = 0x7f0c0329;
    @IdRes
    public static final int notnessary = 0x7f0c032a;
    /**
     * numIndicator (0x032b) and numIndicatorInside (0x032c) differ by a suffix. number follows at
     * 0x032d because 'I' (73) sorts below 'b' (98).
     */
    @IdRes
    public static final int numIndicator = 0x7f0c032b;
    @IdRes
    public static final int numIndicatorInside = 0x7f0c032c;
    @IdRes
    public static final int number = 0x7f0c032d;
    @IdRes
    public static final int ok_button = 0x7f0c032e;
    @IdRes
    public static final int old_password = 0x7f0c032f;
    /**
     * onDown, onLongPress and onMove are view ids despite their method-like names. Their values,
     * 0x0330 to 0x0332, follow the letters D, L and M.
     */
    @IdRes
    public static final int onDown = 0x7f0c0330;
    @IdRes
    public static final int onLongPress = 0x7f0c0331;
    @IdRes
    public static final int onMove = 0x7f0c0332;
    @IdRes
    public static final int online_count = 0x7f0c0333;
    @IdRes
    public static final int online_percent = 0x7f0c0334;
    /**
     * The three opendictionary_ ids sit together at 0x0335 to 0x0337, ordered article_view,
     * open_button, title_label.
     */
    @IdRes
    public static final int opendictionary_article_view = 0x7f0c0335;
    @IdRes
    public static final int opendictionary_open_button = 0x7f0c0336;
    @IdRes
    public static final int opendictionary_title_label = 0x7f0c0337;
    @IdRes
    public static final int operation_bg = 0x7f0c0338;
    @IdRes
    public static final int option = 0x7f0c0339;
    /**
     * packed, pager, pager_container, parallax, parent, parentPanel and parent_matrix run from
     * 0x033a to 0x0340. parentPanel precedes parent_matrix because 'P' (80) sorts below '_' (95).
     */
    @IdRes
    public static final int packed = 0x7f0c033a;
    @IdRes
    public static final int pager = 0x7f0c033b;
    @IdRes
    public static final int pager_container = 0x7f0c033c;
    @IdRes
    public static final int parallax = 0x7f0c033d;
    @IdRes
    public static final int parent = 0x7f0c033e;
    @IdRes
    public static final int parentPanel = 0x7f0c033f;
    @IdRes
    public static final int parent_matrix = 0x7f0c0340;
    @IdRes
    public static final int party_branch_name = 0x7f0c0341;
    @IdRes
    public static final int pass_score = 0x7f0c0342;
    @IdRes
    public static final int pass_word = 0x7f0c0343;
    @IdRes
    public static final int path = 0x7f0c0344;
    @IdRes
    public static final int pb = 0x7f0c0345;
    @IdRes
    public static final int pdf_view = 0x7f0c0346;
    @IdRes
    public static final int percent = 0x7f0c0347;
    /**
     * person_image, person_name and person_pager take 0x0348 to 0x034a. psn_count, psn_image and
     * psn_name are separate ids at 0x035e to 0x0360.
     */
    @IdRes
    public static final int person_image = 0x7f0c0348;
    @IdRes
    public static final int person_name = 0x7f0c0349;
    @IdRes
    public static final int person_pager = 0x7f0c034a;
    @IdRes
    public static final int phone_layout = 0x7f0c034b;
    /**
     * photo, photo_view and photo_viewpager run from 0x034c to 0x034e. recycle_view_photo and
     * recycle_view_photo_cover are distinct ids further on.
     */
    @IdRes
    public static final int photo = 0x7f0c034c;
    @IdRes
    public static final int photo_view = 0x7f0c034d;
    @IdRes
    public static final int photo_viewpager = 0x7f0c034e;
    @IdRes
    public static final int pic_recycler = 0x7f0c034f;
    @IdRes
    public static final int pin = 0x7f0c0350;
    @IdRes
    public static final int placeholder_view = 0x7f0c0351;
    /**
     * plugin_dialog_checkbox and plugin_dialog_text (0x0352, 0x0353) precede the three
     * plugin_item_ ids (0x0354 to 0x0356) because 'd' sorts below 'i'.
     */
    @IdRes
    public static final int plugin_dialog_checkbox = 0x7f0c0352;
    @IdRes
    public static final int plugin_dialog_text = 0x7f0c0353;
    @IdRes
    public static final int plugin_item_icon = 0x7f0c0354;
    @IdRes
    public static final int plugin_item_summary = 0x7f0c0355;
    @IdRes
    public static final int plugin_item_title = 0x7f0c0356;
    /**
     * popLayoutId (0x0357) sorts before popuplayout (0x0358) because 'L' (76) is below 'u' (117).
     * The two names differ in more than case.
     */
    @IdRes
    public static final int popLayoutId = 0x7f0c0357;
    @IdRes
    public static final int popuplayout = 0x7f0c0358;
    @IdRes
    public static final int preserve = 0x7f0c0359;
    @IdRes
    public static final int previous = 0x7f0c035a;
    /**
     * progress_bar, progress_circular and progress_horizontal hold 0x035b to 0x035d.
     * pushPrograssBar at 0x0362 is a separate name, spelled differently.
     */
    @IdRes
    public static final int progress_bar = 0x7f0c035b;
    @IdRes
    public static final int progress_circular = 0x7f0c035c;
    @IdRes
    public static final int progress_horizontal = 0x7f0c035d;
    @IdRes
    public static final int psn_count = 0x7f0c035e;
    @IdRes
    public static final int psn_image = 0x7f0c035f;
    @IdRes
    public static final int psn_name = 0x7f0c0360;
    @IdRes
    public static final int publish = 0x7f0c0361;
    @IdRes
    public static final int pushPrograssBar = 0x7f0c0362;
    @IdRes
    public static final int quarter = 0x7f0c0363;
    /**
     * question (0x0364), questionContent (0x0365) and question_content (0x0366) are three distinct
     * ids. The last two differ only in case and an underscore, so the wrong spelling still
     * compiles but refers to a different number.
     */
    @IdRes
    public static final int question = 0x7f0c0364;
    @IdRes
    public static final int questionContent = 0x7f0c0365;
    @IdRes
    public static final int question_content = 0x7f0c0366;
    @IdRes
    public static final int question_description = 0x7f0c0367;
    @IdRes
    public static final int question_image = 0x7f0c0368;
    @IdRes
    public static final int question_list = 0x7f0c0369;
    @IdRes
    public static final int question_num = 0x7f0c036a;
    @IdRes
    public static final int question_score = 0x7f0c036b;
    @IdRes
    public static final int question_title = 0x7f0c036c;
    /**
     * questonweb (0x036d) follows question_title because "questi" and "questo" part at 'i' (105),
     * which is below 'o' (111).
     */
    @IdRes
    public static final int questonweb = 0x7f0c036d;
    /**
     * The radio names order by character code: the bare radio first at 0x036e, then the digit-led
     * suffixes radio294867, radio59473F and radio8AB990, then the uppercase-led radioBFA875,
     * radioC9BFAF and radioCFCFCF, and radioGroup last at 0x0375. radioC9BFAF sorts before
     * radioCFCFCF because '9' (57) is below 'F' (70).
     */
    @IdRes
    public static final int radio = 0x7f0c036e;
    @IdRes
    public static final int radio294867 = 0x7f0c036f;
    @IdRes
    public static final int radio59473F = 0x7f0c0370;
    @IdRes
    public static final int radio8AB990 = 0x7f0c0371;
    @IdRes
    public static final int radioBFA875 = 0x7f0c0372;
    @IdRes
    public static final int radioC9BFAF = 0x7f0c0373;
    @IdRes
    public static final int radioCFCFCF = 0x7f0c0374;
    @IdRes
    public static final int radioGroup = 0x7f0c0375;
    /**
     * range, rank, rank_recycle and ranking run from 0x0376 to 0x0379. rank_recycle precedes
     * ranking because '_' (95) sorts below 'i' (105). recycler_rank at 0x03a4 is a different id
     * with a similar name.
     */
    @IdRes
    public static final int range = 0x7f0c0376;
    @IdRes
    public static final int rank = 0x7f0c0377;
    @IdRes
    public static final int rank_recycle = 0x7f0c0378;
    @IdRes
    public static final int ranking = 0x7f0c0379;
    /**
     * reLoad (0x037a) comes before read_more_layout (0x037b) because uppercase 'L' (76) sorts
     * below lowercase 'a' (97).
     */
    @IdRes
    public static final int reLoad = 0x7f0c037a;
    @IdRes
    public static final int read_more_layout = 0x7f0c037b;
    @IdRes
    public static final int read_more_recycler_view = 0x7f0c037c;
    @IdRes
    public static final int readerView = 0x7f0c037d;
    @IdRes
    public static final int rectview = 0x7f0c037e;
    /**
     * recycle_group through recycle_view_photo_cover take 0x037f to 0x0384, followed by
     * recyclerView at 0x0385 and then the recycler_ run. recycle_view (0x0382) and recyclerView
     * (0x0385) are distinct ids one letter and one case change apart.
     */
    @IdRes
    public static final int recycle_group = 0x7f0c037f;
    @IdRes
    public static final int recycle_result_catalog = 0x7f0c0380;
    @IdRes
    public static final int recycle_result_detail = 0x7f0c0381;
    @IdRes
    public static final int recycle_view = 0x7f0c0382;
    @IdRes
    public static final int recycle_view_photo = 0x7f0c0383;
    @IdRes
    public static final int recycle_view_photo_cover = 0x7f0c0384;
    @IdRes
    public static final int recyclerView = 0x7f0c0385;
    /**
     * Forty recycler_ ids run unbroken from recycler_attend at 0x0386 to recycler_tag at 0x03ad.
     * recyclerView sorts ahead of them all because 'V' (86) is below '_' (95).
     */
    @IdRes
    public static final int recycler_attend = 0x7f0c0386;
    @IdRes
    public static final int recycler_banrecord = 0x7f0c0387;
    @IdRes
    public static final int recycler_bottom = 0x7f0c0388;
    @IdRes
    public static final int recycler_catalog = 0x7f0c0389;
    /**
     * recycler_certificate (0x038a), recycler_certificate1 (0x038b) and recycler_certificate2
     * (0x038c) follow the rule that a prefix sorts first. recycler_mycertificate at 0x039e is
     * another separate id.
     */
    @IdRes
    public static final int recycler_certificate = 0x7f0c038a;
    @IdRes
    public static final int recycler_certificate1 = 0x7f0c038b;
    @IdRes
    public static final int recycler_certificate2 = 0x7f0c038c;
    @IdRes
    public static final int recycler_choose_point = 0x7f0c038d;
    @IdRes
    public static final int recycler_choose_score = 0x7f0c038e;
    @IdRes
    public static final int recycler_classnames = 0x7f0c038f;
    @IdRes
    public static final int recycler_detail = 0x7f0c0390;
    @IdRes
    public static final int recycler_disscus = 0x7f0c0391;
    @IdRes
    public static final int recycler_exam = 0x7f0c0392;
    @IdRes
    public static final int recycler_exam_enter = 0x7f0c0393;
    @IdRes
    public static final int recycler_examlist = 0x7f0c0394;
    @IdRes
    public static final int recycler_exammanage = 0x7f0c0395;
    @IdRes
    public static final int recycler_files = 0x7f0c0396;
    @IdRes
    public static final int recycler_grouppointss = 0x7f0c0397;
    @IdRes
    public static final int recycler_insertuser = 0x7f0c0398;
    @IdRes
    public static final int recycler_job_information = 0x7f0c0399;
    @IdRes
    public static final int recycler_joblevel = 0x7f0c039a;
    @IdRes
    public static final int recycler_list = 0x7f0c039b;
    @IdRes
    public static final int recycler_live = 0x7f0c039c;
    @IdRes
    public static final int recycler_messge = 0x7f0c039d;
    @IdRes
    public static final int recycler_mycertificate = 0x7f0c039e;
    @IdRes
    public static final int recycler_news = 0x7f0c039f;
    @IdRes
    public static final int recycler_notice = 0x7f0c03a0;
    @IdRes
    public static final int recycler_person = 0x7f0c03a1;
    @IdRes
    public static final int recycler_point = 0x7f0c03a2;
    @IdRes
    public static final int recycler_questionlist = 0x7f0c03a3;
    @IdRes
    public static final int recycler_rank = 0x7f0c03a4;
    @IdRes
    public static final int recycler_reports = 0x7f0c03a5;
    @IdRes
    public static final int recycler_result = 0x7f0c03a6;
    @IdRes
    public static final int recycler_select = 0x7f0c03a7;
    @IdRes
    public static final int recycler_sign = 0x7f0c03a8;
    @IdRes
    public static final int recycler_small_icon = 0x7f0c03a9;
    /**
     * recycler_ss (0x03aa) sits between recycler_small_icon and recycler_student because "ss"
     * sorts after "sm" and before "st".
     */
    @IdRes
    public static final int recycler_ss = 0x7f0c03aa;
    @IdRes
    public static final int recycler_student = 0x7f0c03ab;
    @IdRes
    public static final int recycler_survey = 0x7f0c03ac;
    /**
     * recycler_tag (0x7f0c03ad) and tv_tag (0x7f0c0506) share their last word but are unrelated
     * values.
     */
    @IdRes
    public static final int recycler_tag = 0x7f0c03ad;
        /**
         * tv_starttime (0x04fb) comes before tv_state (0x04fc) because at the seventh character
         * 'r' (114) sorts below 't' (116). tv_status and tv_status_time follow it.
         */
        @IdRes public static final int tv_starttime = 0x7f0c04fb;
        @IdRes public static final int tv_state = 0x7f0c04fc;
        @IdRes public static final int tv_status = 0x7f0c04fd;
        @IdRes public static final int tv_status_time = 0x7f0c04fe;
        /**
         * tv_submitss and the three tv_supply ids take 0x04ff to 0x0502. tv_supplyquestion and
         * tv_supplywrongque follow tv_supply as longer strings with the same start.
         */
        @IdRes public static final int tv_submitss = 0x7f0c04ff;
        @IdRes public static final int tv_supply = 0x7f0c0500;
        @IdRes public static final int tv_supplyquestion = 0x7f0c0501;
        @IdRes public static final int tv_supplywrongque = 0x7f0c0502;
        /**
         * tv_surveyname and tv_surveytime (0x0503, 0x0504) are neighbours. linear_survey and
         * recycler_survey are separate ids elsewhere.
         */
        @IdRes public static final int tv_surveyname = 0x7f0c0503;
        @IdRes public static final int tv_surveytime = 0x7f0c0504;
        @IdRes public static final int tv_tab_title = 0x7f0c0505;
        @IdRes public static final int tv_tag = 0x7f0c0506;
        @IdRes public static final int tv_tag_name = 0x7f0c0507;
        @IdRes public static final int tv_taskcontent = 0x7f0c0508;
        @IdRes public static final int tv_thumb_count = 0x7f0c0509;
        @IdRes public static final int tv_thumb_countsss = 0x7f0c050a;
        /**
         * tv_time (0x050b), tv_times (0x050c), tv_timess (0x050d) and tv_timets (0x050e) are four
         * distinct ids a letter apart. tv_timess precedes tv_timets because at the eighth
         * character 's' (115) is below 't' (116).
         */
        @IdRes public static final int tv_time = 0x7f0c050b;
        @IdRes public static final int tv_times = 0x7f0c050c;
        @IdRes public static final int tv_timess = 0x7f0c050d;
        @IdRes public static final int tv_timets = 0x7f0c050e;
        @IdRes public static final int tv_tishi = 0x7f0c050f;
        @IdRes public static final int tv_title = 0x7f0c0510;
        @IdRes public static final int tv_traindate = 0x7f0c0511;
        /**
         * tv_type (0x0512), tv_type_checked (0x0513), tv_types (0x0514) and tv_typess (0x0515)
         * fall in this order because '_' (95) sorts below 's' (115). Each is its own id.
         */
        @IdRes public static final int tv_type = 0x7f0c0512;
        @IdRes public static final int tv_type_checked = 0x7f0c0513;
        @IdRes public static final int tv_types = 0x7f0c0514;
        @IdRes public static final int tv_typess = 0x7f0c0515;
        /**
         * tv_unanswer, tv_unreadcount, tv_unreg and tv_unregsum take 0x0516 to 0x0519. "tv_unrea"
         * sorts before "tv_unreg" because 'a' precedes 'g'.
         */
        @IdRes public static final int tv_unanswer = 0x7f0c0516;
        @IdRes public static final int tv_unreadcount = 0x7f0c0517;
        @IdRes public static final int tv_unreg = 0x7f0c0518;
        @IdRes public static final int tv_unregsum = 0x7f0c0519;
        @IdRes public static final int tv_updatedomain = 0x7f0c051a;
        @IdRes public static final int tv_usercount = 0x7f0c051b;
        @IdRes public static final int tv_userjob = 0x7f0c051c;
        /**
         * tv_username (0x051d), user_name (0x054c) and usernameTextView (0x054d) are three
         * different ids for similar words.
         */
        @IdRes public static final int tv_username = 0x7f0c051d;
        @IdRes public static final int tv_videoss = 0x7f0c051e;
        @IdRes public static final int tv_weiyuan = 0x7f0c051f;
        @IdRes public static final int tv_workadress = 0x7f0c0520;
        @IdRes public static final int tv_workitem = 0x7f0c0521;
        /**
         * tv_workname (0x0522) and tv_worknames (0x0523) differ by a trailing s. work_names and
         * works_name, at 0x0568 and 0x056b, are different ids again.
         */
        @IdRes public static final int tv_workname = 0x7f0c0522;
        @IdRes public static final int tv_worknames = 0x7f0c0523;
        @IdRes public static final int tv_worktarget = 0x7f0c0524;
        @IdRes public static final int tv_year = 0x7f0c0525;
        @IdRes public static final int tv_yincangjifen = 0x7f0c0526;
        /**
         * tvname_mes (0x0527) follows every tv_ name because at the third character 'n' (110)
         * sorts above '_' (95).
         */
        @IdRes public static final int tvname_mes = 0x7f0c0527;
        @IdRes public static final int tvtime_caledar = 0x7f0c0528;
        @IdRes public static final int tvtime_minute = 0x7f0c0529;
        /**
         * tvtitle (0x052a) is not tv_title (0x0510). Without the underscore it is a separate id,
         * twenty-six entries later.
         */
        @IdRes public static final int tvtitle = 0x7f0c052a;
        @IdRes public static final int twrefresh = 0x7f0c052b;
        /**
         * txt at 0x052c is a prefix of every txt name after it, so it sorts first. The four
         * txtAnim ids then take 0x052d to 0x0530, ordered Curl, None, Shift, SlideOldStyle.
         */
        @IdRes public static final int txt = 0x7f0c052c;
        @IdRes public static final int txtAnimCurl = 0x7f0c052d;
        @IdRes public static final int txtAnimNone = 0x7f0c052e;
        @IdRes public static final int txtAnimShift = 0x7f0c052f;
        @IdRes public static final int txtAnimSlideOldStyle = 0x7f0c0530;
        /**
         * txtBuildMarker (0x0531) and txtMarker (0x053c) are separate ids. The capitalised word
         * after txt sets the order, so B precedes C, D, F, G and M.
         */
        @IdRes public static final int txtBuildMarker = 0x7f0c0531;
        @IdRes public static final int txtCatalogs = 0x7f0c0532;
        @IdRes public static final int txtChange = 0x7f0c0533;
        @IdRes public static final int txtContent = 0x7f0c0534;
        @IdRes public static final int txtCopy = 0x7f0c0535;
        @IdRes public static final int txtCreatorName = 0x7f0c0536;
        @IdRes public static final int txtDel = 0x7f0c0537;
        /**
         * txtFontSize (0x0538), txtFontSizeBigger (0x0539) and txtFontSizeSmaller (0x053a) follow
         * the rule that a prefix sorts first, then B before S.
         */
        @IdRes public static final int txtFontSize = 0x7f0c0538;
        @IdRes public static final int txtFontSizeBigger = 0x7f0c0539;
        @IdRes public static final int txtFontSizeSmaller = 0x7f0c053a;
        @IdRes public static final int txtGroupDiscussTitle = 0x7f0c053b;
        @IdRes public static final int txtMarker = 0x7f0c053c;
        @IdRes public static final int txtOriginal = 0x7f0c053d;
        @IdRes public static final int txtSearch = 0x7f0c053e;
        /**
         * txtTitle (0x053f), txtToLibrary, txtToShare and txtTopTitle run to 0x0542. "txtTi" sorts
         * before "txtTo", and txtToShare precedes txtTopTitle because 'S' (83) is below 'p' (112).
         */
        @IdRes public static final int txtTitle = 0x7f0c053f;
        @IdRes public static final int txtToLibrary = 0x7f0c0540;
        @IdRes public static final int txtToShare = 0x7f0c0541;
        @IdRes public static final int txtTopTitle = 0x7f0c0542;
        /**
         * type_name (0x0543), types (0x0544) and typess (0x0545) are in this order because '_'
         * sorts below 's', so type_name comes first.
         */
        @IdRes public static final int type_name = 0x7f0c0543;
        @IdRes public static final int types = 0x7f0c0544;
        @IdRes public static final int typess = 0x7f0c0545;
        @IdRes public static final int uniform = 0x7f0c0546;
        @IdRes public static final int unit_name = 0x7f0c0547;
        @IdRes public static final int up = 0x7f0c0548;
        @IdRes public static final int updateloading_progress = 0x7f0c0549;
        /**
         * useLogo (0x054a) precedes useforislike (0x054b) because 'L' (76) is below 'f' (102).
         * user_name and usernameTextView follow because at the fourth character their 'r' sorts
         * above both.
         */
        @IdRes public static final int useLogo = 0x7f0c054a;
        @IdRes public static final int useforislike = 0x7f0c054b;
        @IdRes public static final int user_name = 0x7f0c054c;
        @IdRes public static final int usernameTextView = 0x7f0c054d;
        @IdRes public static final int value = 0x7f0c054e;
        @IdRes public static final int version = 0x7f0c054f;
        @IdRes public static final int vertical_tv = 0x7f0c0550;
        /**
         * The eight video_ ids run from 0x0551 to 0x0558. video_pager (0x0554) is distinct from
         * person_pager and month_pager, which share only its ending.
         */
        @IdRes public static final int video_icon = 0x7f0c0551;
        @IdRes public static final int video_mark = 0x7f0c0552;
        @IdRes public static final int video_message = 0x7f0c0553;
        @IdRes public static final int video_pager = 0x7f0c0554;
        @IdRes public static final int video_play = 0x7f0c0555;
        @IdRes public static final int video_preview = 0x7f0c0556;
        @IdRes public static final int video_scroll = 0x7f0c0557;
        @IdRes public static final int video_view = 0x7f0c0558;
        /**
         * viewPager (0x0559), view_pager (0x055e) and viewpager (0x055f) are three different ids
         * that differ only in case and an underscore, so the exact spelling decides which number
         * is used. pager at 0x033b is a fourth.
         */
        @IdRes public static final int viewPager = 0x7f0c0559;
        @IdRes public static final int viewSep = 0x7f0c055a;
        @IdRes public static final int view_line = 0x7f0c055b;
        @IdRes public static final int view_lines = 0x7f0c055c;
        /**
         * view_offset_helper (0x055d) sits between view_lines and view_pager because of the
         * letters 'l', 'o' and 'p'.
         */
        @IdRes public static final int view_offset_helper = 0x7f0c055d;
        @IdRes public static final int view_pager = 0x7f0c055e;
        @IdRes public static final int viewpager = 0x7f0c055f;
        /**
         * visible is a view id equal to 0x7f0c0560 (2131494240). It is not the platform visibility
         * value View.VISIBLE, which is 0.
         */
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
        /**
         * wrap (0x056c) and wrap_content (0x056d) are view ids and positive ints. Neither equals
         * the layout size constant ViewGroup.LayoutParams.WRAP_CONTENT, which is -2.
         */
        @IdRes public static final int wrap = 0x7f0c056c;
        @IdRes public static final int wrap_content = 0x7f0c056d;
        /**
         * wvPopwin (0x056e) sorts after wrap_content because 'v' (118) follows 'r' (114).
         */
        @IdRes public static final int wvPopwin = 0x7f0c056e;
        @IdRes public static final int year = 0x7f0c056f;
        @IdRes public static final int year_text = 0x7f0c0570;
        @IdRes public static final int year_wheel = 0x7f0c0571;
        @IdRes public static final int zoomView = 0x7f0c0572;
        /**
         * The thirteen zxing_ ids run from 0x0573 to 0x057f. The last, zxing_viewfinder_view, is
         * 0x7f0c057f, or 2131494271. That is below Integer.MAX_VALUE (2147483647), so every id in
         * this class is a positive int.
         */
        @IdRes public static final int zxing_back_button = 0x7f0c0573;
        @IdRes public static final int zxing_barcode_scanner = 0x7f0c0574;
        @IdRes public static final int zxing_barcode_surface = 0x7f0c0575;
        @IdRes public static final int zxing_camera_closed = 0x7f0c0576;
        @IdRes public static final int zxing_camera_error = 0x7f0c0577;
        /**
         * zxing_decode, zxing_decode_failed and zxing_decode_succeeded take 0x0578 to 0x057a.
         * failed precedes succeeded purely by spelling.
         */
        @IdRes public static final int zxing_decode = 0x7f0c0578;
        @IdRes public static final int zxing_decode_failed = 0x7f0c0579;
        @IdRes public static final int zxing_decode_succeeded = 0x7f0c057a;
        /**
         * zxing_possible_result_points here is 0x7f0c057b. The attr and color classes each hold a
         * field of the same name with a different value, so the nested class named in the
         * reference decides which value is read.
         */
        @IdRes public static final int zxing_possible_result_points = 0x7f0c057b;
        @IdRes public static final int zxing_preview_failed = 0x7f0c057c;
        /**
         * zxing_prewiew_size_ready (0x057d) sorts after zxing_preview_failed (0x057c) because the
         * two names part at 'v' (118) versus 'w' (119). A reference must use this exact spelling.
         */
        @IdRes public static final int zxing_prewiew_size_ready = 0x7f0c057d;
        @IdRes public static final int zxing_status_view = 0x7f0c057e;
        @IdRes public static final int zxing_viewfinder_view = 0x7f0c057f;
  }

  /**
   * Drawable references share type byte 0x09, so each value is 0x7f09 followed by a four-digit
   * entry, on a base of 0x7f090000, or 2131296256. The abc_ names hold entries 0x0001 to 0x005f,
   * ninety-five of them, and the afc_ names the next forty-three, up to 0x008a.
   */
  public static final class drawable {
        /**
         * abc_ab_share_pack_mtrl_alpha is 0x7f090001, or 2131296257: the drawable base plus entry
         * 1. "abc_ab" sorts before "abc_ac" because 'b' precedes 'c'.
         */
        @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 0x7f090001;
        @DrawableRes public static final int abc_action_bar_item_background_material = 0x7f090002;
        @DrawableRes public static final int abc_btn_borderless_material = 0x7f090003;
        @DrawableRes public static final int abc_btn_check_material = 0x7f090004;
        /**
         * abc_btn_check_to_on_mtrl_000 (0x0005) and abc_btn_check_to_on_mtrl_015 (0x0006) keep
         * numeric order only because their digit suffixes have equal length. Compared character by
         * character, "000" precedes "015" at the second digit.
         */
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 0x7f090005;
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 0x7f090006;
        @DrawableRes public static final int abc_btn_colored_material = 0x7f090007;
        @DrawableRes public static final int abc_btn_default_mtrl_shape = 0x7f090008;
        @DrawableRes public static final int abc_btn_radio_material = 0x7f090009;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f09000a;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f09000b;
        @DrawableRes public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f09000c;
        @DrawableRes public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f09000d;
        /**
         * abc_btn_switch_to_on_mtrl_00001 and abc_btn_switch_to_on_mtrl_00012 follow the same
         * rule. Both five-digit suffixes agree until the fourth character, where '0' sorts below
         * '1'.
         */
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f09000e;
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f09000f;
        @DrawableRes public static final int abc_cab_background_internal_bg = 0x7f090010;
        @DrawableRes public static final int abc_cab_background_top_material = 0x7f090011;
        @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 0x7f090012;
        @DrawableRes public static final int abc_control_background_material = 0x7f090013;
        /**
         * abc_dialog_material_background (0x0014), its _dark form (0x0015) and its _light form
         * (0x0016) run in that order. The bare name is a prefix of the others, and 'd' sorts
         * before 'l'.
         */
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
        /**
         * The full star icons at 16dp, 36dp and 48dp take 0x0029 to 0x002b, and the half-star set
         * takes 0x002c to 0x002e. The full set comes first because 'b' in "black" sorts below 'h'
         * in "half".
         */
        @DrawableRes public static final int abc_ic_star_black_16dp = 0x7f090029;
        @DrawableRes public static final int abc_ic_star_black_36dp = 0x7f09002a;
        @DrawableRes public static final int abc_ic_star_black_48dp = 0x7f09002b;
        @DrawableRes public static final int abc_ic_star_half_black_16dp = 0x7f09002c;
        @DrawableRes public static final int abc_ic_star_half_black_36dp = 0x7f09002d;
        @DrawableRes public static final int abc_ic_star_half_black_48dp = 0x7f09002e;
        @DrawableRes public static final int abc_ic_voice_search_api_material = 0x7f09002f;
        @DrawableRes public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f090030;
        /**
         * Every dark/light holo pair puts the dark variant one entry below the light one, because
         * 'd' (100) sorts below 'l' (108). For example, abc_item_background_holo_dark is 0x0031
         * and abc_item_background_holo_light is 0x0032.
         */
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
        /**
         * The text select handles come as dark/light pairs for left (0x0054, 0x0055), middle
         * (0x0056, 0x0057) and right (0x0058, 0x0059), sorted by l, m, r and then dark before
         * light.
         */
        @DrawableRes public static final int abc_text_select_handle_left_mtrl_dark = 0x7f090054;
        @DrawableRes public static final int abc_text_select_handle_left_mtrl_light = 0x7f090055;
        @DrawableRes public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f090056;
        @DrawableRes public static final int abc_text_select_handle_middle_mtrl_light = 0x7f090057;
        @DrawableRes public static final int abc_text_select_handle_right_mtrl_dark = 0x7f090058;
        @DrawableRes public static final int abc_text_select_handle_right_mtrl_light = 0x7f090059;
        /**
         * The abc_textfield_ ids take 0x005a to 0x005e. activated sorts before default, and the
         * search_ forms follow the plain ones because 's' is above 'a' and 'd'.
         */
        @DrawableRes public static final int abc_textfield_activated_mtrl_alpha = 0x7f09005a;
        @DrawableRes public static final int abc_textfield_default_mtrl_alpha = 0x7f09005b;
        @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f09005c;
        @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha = 0x7f09005d;
        @DrawableRes public static final int abc_textfield_search_material = 0x7f09005e;
        /**
         * abc_vector_test is the last abc_ drawable, at 0x005f. afc_button_create_folder follows
         * at 0x0060 because "abc" sorts below "afc".
         */
        @DrawableRes public static final int abc_vector_test = 0x7f09005f;
        /**
         * Each afc_button_ image that has _disabled and _pressed variants gets three consecutive
         * entries: base, then _disabled, then _pressed. create_folder takes 0x0060, 0x0061 and
         * 0x0062, because the bare name is a prefix of both variants and 'd' sorts below 'p'.
         */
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
        /**
         * afc_button_ok_saveas (0x0070) and its _pressed form (0x0071) have no _disabled form in
         * this table, so they take two entries, not three.
         */
        @DrawableRes public static final int afc_button_ok_saveas = 0x7f090070;
        @DrawableRes public static final int afc_button_ok_saveas_pressed = 0x7f090071;
        @DrawableRes public static final int afc_button_sort_as = 0x7f090072;
        @DrawableRes public static final int afc_button_sort_as_disabled = 0x7f090073;
        @DrawableRes public static final int afc_button_sort_as_pressed = 0x7f090074;
        @DrawableRes public static final int afc_button_sort_de = 0x7f090075;
        @DrawableRes public static final int afc_button_sort_de_disabled = 0x7f090076;
        @DrawableRes public static final int afc_button_sort_de_pressed = 0x7f090077;
        @DrawableRes public static final int afc_context_menu_item_divider = 0x7f090078;
        /**
         * afc_file (0x0079) precedes its six suffixed forms (audio, compressed, disabled, image,
         * plain_text and video), which run 0x007a to 0x007f. afc_folder and its two variants then
         * take 0x0080 to 0x0082 because "fi" sorts below "fo".
         */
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
        /**
         * The afc_ic_menu_ drawables run from 0x0083 to 0x008a. The four sort_by_ images put date
         * before name and asc before desc, both by spelling.
         */
        @DrawableRes public static final int afc_ic_menu_gridview = 0x7f090083;
        @DrawableRes public static final int afc_ic_menu_home = 0x7f090084;
        @DrawableRes public static final int afc_ic_menu_listview = 0x7f090085;
        @DrawableRes public static final int afc_ic_menu_reload = 0x7f090086;
        @DrawableRes public static final int afc_ic_menu_sort_by_date_asc = 0x7f090087;
        @DrawableRes public static final int afc_ic_menu_sort_by_date_desc = 0x7f090088;
        @DrawableRes public static final int afc_ic_menu_sort_by_name_asc = 0x7f090089;
        @DrawableRes public static final int afc_ic_menu_sort_by_name_desc = 0x7f09008a;
        /**
         * ss77 (0x7f0902c8) precedes ss8 (0x02c9) and ss9 (0x02ca) because characters are compared
         * before length matters, and '7' is below '8'. ss77's entry, 0x02c8, is 712.
         */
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
        /**
         * test_doing (0x02d0), test_done, test_expired and test_todo (0x02d3) are ordered only by
         * spelling: "doi" sorts below "don" because 'i' precedes 'n'. Comparing these ints
         * therefore reveals nothing beyond the alphabetical order of the names.
         */
        @DrawableRes
        public static final int test_doing = 0x7f0902d0;
        @DrawableRes
        public static final int test_done = 0x7f0902d1;
        @DrawableRes
        public static final int test_expired = 0x7f0902d2;
        @DrawableRes
        public static final int test_todo = 0x7f0902d3;
        /**
         * thubmup (0x02d4) is a different name from thumbsup_white_middle (0x02d5) and
         * thumbsup_white_outline_middle (0x02d6). "thub" sorts below "thum" because 'b' precedes
         * 'm'.
         */
        @DrawableRes
        public static final int thubmup = 0x7f0902d4;
        @DrawableRes
        public static final int thumbsup_white_middle = 0x7f0902d5;
        @DrawableRes
        public static final int thumbsup_white_outline_middle = 0x7f0902d6;
        @DrawableRes
        public static final int time02 = 0x7f0902d7;
        /**
         * tooltip_frame_dark and tooltip_frame_light (0x02d8, 0x02d9) follow the dark-before-light
         * order. The dimen and color classes hold other tooltip_ names under their own type bytes.
         */
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f0902d8;
        @DrawableRes
        public static final int tooltip_frame_light = 0x7f0902d9;
        @DrawableRes
        public static final int touch_selector = 0x7f0902da;
        /**
         * tuding (0x02db) and tudings (0x02dc) are separate ids one letter apart.
         */
        @DrawableRes
        public static final int tuding = 0x7f0902db;
        @DrawableRes
        public static final int tudings = 0x7f0902dc;
        @DrawableRes
        public static final int typehome = 0x7f0902dd;
        @DrawableRes
        public static final int username = 0x7f0902de;
        /**
         * The five video_ drawables run from 0x02df to 0x02e3, with video_full_screen and
         * video_full_screen_exit adjacent as prefix and extension. As drawable ids they never
         * equal the video_ view ids in id, whose type byte is 0x0c.
         */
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
        /**
         * The seven w_ drawables take 0x02e5 to 0x02eb, in spelling order.
         */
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
        /**
         * yuandian closes the drawable class at 0x7f0902ee, entry 750.
         */
        @DrawableRes
        public static final int yuandian = 0x7f0902ee;
  }

  /**
   * Dimension references use type byte 0x08, so the base is 0x7f080000, or 2131230720. The 230
   * fields run without a break from entry 0x0001 to 0x00e6, one field per entry. Each int is a
   * reference whose size is resolved from resources, so the number in a name such as dp_10 is not
   * the field's value.
   */
  public static final class dimen {
        /**
         * abc_action_bar_content_inset_material is 0x7f080001, or 2131230721: the dimen base plus
         * entry 1. Its _with_nav sibling follows at entry 2 because it extends the same string.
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
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f08001a;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f08001b;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f08001c;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f08001d;
        /**
         * abc_dialog_fixed_height_major (0x001e) comes before _minor (0x001f) because 'a' sorts
         * below 'i', and the width pair follows at 0x0020 and 0x0021. The dialog_fixed_ names
         * without the abc_ prefix, at 0x0092 to 0x0095, are different fields with different
         * values.
         */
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
        /**
         * abc_disabled_alpha_material_dark (0x002a) and disabled_alpha_material_dark (0x0096)
         * differ only by a prefix, yet their values are unrelated. The same holds for the light
         * pair.
         */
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
        /**
         * The abc_text_size_ names cover entries 0x003d to 0x004e. body_1 and body_2, and
         * display_1 to display_4, stay in numeric order only because each suffix is a single
         * digit.
         */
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
        /**
         * abc_text_size_subtitle_material_toolbar (0x004c) lands between subhead (0x004b) and
         * title (0x004d) because "subh" sorts below "subt", which sorts below "t".
         */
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
         * afc_10dp (0x0051), afc_30dp (0x0052) and afc_5dp (0x0053) are in character order, not
         * numeric order. The first digit decides ('1', then '3', then '5'), so 5 comes after 30.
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
        /**
         * The four ambilwarna_ dimensions take 0x005c to 0x005f. hsvHeight precedes hsvWidth
         * because 'H' (72) is below 'W' (87), and both precede hueWidth because 's' is below 'u'.
         */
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
        /**
         * The compat_button_ names repeat the endings of the abc_button_ names but are separate
         * entries: 0x0064 to 0x0067, against 0x0015 to 0x0018.
         */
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
        /**
         * The design_ dimensions run from design_appbar_elevation at 0x006c to
         * design_tab_text_size_2line at 0x0091, ordered by the word after design_.
         */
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
        /**
         * design_fab_size_mini (0x007b) precedes design_fab_size_normal (0x007c) because 'm' sorts
         * before 'n'.
         */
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
        /**
         * design_snackbar_padding_vertical_2lines (0x008c) comes right after
         * design_snackbar_padding_vertical (0x008b) as its extension.
         */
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
         * dp_10 (0x0098), dp_4 (0x0099), dp_40 (0x009a) and dp_72 (0x009b) sort by characters.
         * dp_4 comes after dp_10 because '1' precedes '4', and dp_40 comes after dp_4 as its
         * extension. dp_10 is 0x7f080098, or 2131230872.
         */
        @DimenRes
        public static final int dp_10 = 0x7f080098;
        @DimenRes
        public static final int dp_4 = 0x7f080099;
        @DimenRes
        public static final int dp_40 = 0x7f08009a;
        @DimenRes
        public static final int dp_72 = 0x7f08009b;
        /**
         * The three fastscroll_ dimensions take 0x009c to 0x009e, ordered default_thickness,
         * margin, minimum_range.
         */
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f08009c;
        @DimenRes
        public static final int fastscroll_margin = 0x7f08009d;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f08009e;
        /**
         * groupdiscuss_corner and groupdiscuss_padding (0x009f, 0x00a0) are neighbours.
         * llNewGroupDiscuss and txtGroupDiscussTitle in id are unrelated ints under type byte
         * 0x0c.
         */
        @DimenRes
        public static final int groupdiscuss_corner = 0x7f08009f;
        @DimenRes
        public static final int groupdiscuss_padding = 0x7f0800a0;
        @DimenRes
        public static final int header_height = 0x7f0800a1;
        /**
         * The highlight_alpha_ and hint_alpha_ names occupy 0x00a2 to 0x00a8. hint_alpha_ precedes
         * hint_pressed_alpha_ because 'a' sorts below 'p'.
         */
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
        /**
         * The three item_touch_helper_ dimensions take 0x00a9 to 0x00ab. swipe_escape_max_velocity
         * precedes swipe_escape_velocity because 'm' sorts below 'v'.
         */
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0800a9;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0800aa;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0800ab;
        @DimenRes
        public static final int left_right_padding = 0x7f0800ac;
        /**
         * Fifteen notification_ dimensions run from 0x00ad to 0x00bb. notification_top_pad and
         * notification_top_pad_large_text close the run as prefix and extension.
         */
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
        /**
         * sp_12, sp_14 and sp_16 take 0x00bc to 0x00be. Their suffixes have equal length, so
         * character order and numeric order agree.
         */
        @DimenRes
        public static final int sp_12 = 0x7f0800bc;
        @DimenRes
        public static final int sp_14 = 0x7f0800bd;
        @DimenRes
        public static final int sp_16 = 0x7f0800be;
        /**
         * Twenty-two t names run in character order from t0 at 0x00bf to t99_9 at 0x00d4: t0, t1,
         * t10, t149_9, t199_9, t2, t20, t249_9, t26, t3 and so on. For instance, t2 (0x00c4)
         * follows t199_9 (0x00c3) because the second character '1' sorts below '2', whatever
         * digits come after.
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
        /**
         * t249_9 (0x00c6) precedes t26 (0x00c7) because the third character '4' is below '6'. The
         * underscore matters only once the digits before it agree.
         */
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
        /**
         * t99_9 (0x00d4) extends t9 (0x00d3). tfive follows at 0x00d5 because the letter 'f' (102)
         * sorts above every digit (48–57).
         */
        @DimenRes
        public static final int t99_9 = 0x7f0800d4;
        @DimenRes
        public static final int tfive = 0x7f0800d5;
        /**
         * thumb_height (0x00d6) and thumb_width (0x00d7) are dimension entries. title_font_size at
         * 0x00d8 is separate from body_font_size at 0x0060.
         */
        @DimenRes
        public static final int thumb_height = 0x7f0800d6;
        @DimenRes
        public static final int thumb_width = 0x7f0800d7;
        @DimenRes
        public static final int title_font_size = 0x7f0800d8;
        @DimenRes
        public static final int toast_hover = 0x7f0800d9;
        /**
         * Eight tooltip_ dimensions run from 0x00da to 0x00e1. precise_anchor_extra_offset
         * precedes precise_anchor_threshold ('e' before 't'), and y_offset_non_touch precedes
         * y_offset_touch ('n' before 't').
         */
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
         * The four ttlm_default_ dimensions close the class, from corner_radius at 0x00e3 to
         * stroke_weight at 0x00e6. The attr class has ttlm_ entries too, under type byte 0x04.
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

  /**
   * Boolean resources use type byte 0x05, and the fourteen fields fill entries 0x0001 to 0x000e
   * with no break. Each int is nonzero and only names a boolean; the true or false value is read
   * from resources through it.
   */
  public static final class bool {
        /**
         * abc_action_bar_embed_tabs is 0x7f050001, or 2131034113. abc_action_bar_embed_tabs_pre_jb
         * follows at 0x0002 as the longer string with the same start.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs=0x7f050001;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb=0x7f050002;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive=0x7f050003;
        @BoolRes
        public static final int abc_allow_stacked_button_bar=0x7f050004;
        /**
         * The four abc_config_ booleans take 0x0005 to 0x0008, in the order actionMenuItemAllCaps,
         * allowActionMenuItemTextWithIcon, closeDialogWhenTouchOutside,
         * showMenuShortcutsWhenKeyboardPresent. "ac" sorts below "al" because 'c' precedes 'l'.
         */
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps=0x7f050005;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon=0x7f050006;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside=0x7f050007;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f050008;
        /**
         * The four afc_pkey_display_ booleans take 0x0009 to 0x000c. show_time_for_old_days_def
         * (0x000a) precedes show_time_for_old_days_this_year_def (0x000b) because at the point
         * where they part, 'd' in "_def" sorts below 't' in "_this".
         */
        @BoolRes
        public static final int afc_pkey_display_remember_last_location_def=0x7f050009;
        @BoolRes
        public static final int afc_pkey_display_show_time_for_old_days_def=0x7f05000a;
        @BoolRes
        public static final int afc_pkey_display_show_time_for_old_days_this_year_def=0x7f05000b;
        @BoolRes
        public static final int afc_pkey_display_sort_ascending_def=0x7f05000c;
        /**
         * cpv_default_anim_autostart (0x000d) and cpv_default_is_indeterminate (0x000e) end the
         * class. The dimen class holds cpv_default_thickness and the color class holds
         * cpv_default_color, each under its own type byte.
         */
        @BoolRes
        public static final int cpv_default_anim_autostart=0x7f05000d;
        @BoolRes
        public static final int cpv_default_is_indeterminate=0x7f05000e;
  }

  /**
   * Attribute references use type byte 0x04, on a base of 0x7f040000, or 2130968576. The first
   * fields are written in hex and the later ones in decimal, but both follow the same scheme. A
   * decimal value converts by subtracting the base: mv_cornerRadius is 2130968915, the base plus
   * 339, which is 0x7f040153.
   */
  public static final class attr {
        /**
         * actionBarDivider is 0x7f040001, the attr base plus 1, or 2130968577 in the decimal form
         * used further down.
         */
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
        /**
         * actionLayout (0x000e) falls after actionDropDownStyle and before
         * actionMenuTextAppearance because 'L' (76) sorts between 'D' (68) and 'M' (77).
         */
        @AttrRes
        public static final int actionLayout=0x7f04000e;
        @AttrRes
        public static final int actionMenuTextAppearance=0x7f04000f;
        @AttrRes
        public static final int actionMenuTextColor=0x7f040010;
        /**
         * The actionMode names take 0x0011 to 0x001d, ordered by the capitalised word after
         * actionMode.
         */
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
         * activeName (0x7f040022) and passiveName (2130968941, which is 0x7f04016d) are unrelated
         * entries far apart despite their shared ending.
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
        /**
         * allowStacking (0x0028), alpha (0x0029) and alphabeticModifiers (0x002a) sort this way
         * because "all" is below "alp", and alpha is a prefix of alphabeticModifiers.
         */
        @AttrRes
        public static final int allowStacking=0x7f040028;
        @AttrRes
        public static final int alpha=0x7f040029;
        @AttrRes
        public static final int alphabeticModifiers=0x7f04002a;
        /**
         * animation_duration and animation_require (0x002b, 0x002c) are separate attrs.
         * remove_animation_duration is another attr, at 2130968963.
         */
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
         * autoSizeMinTextSize is 0x7f040031, entry 49. The next field, mv_cornerRadius, is written
         * in decimal as entry 339, so the values keep rising with the names even where the
         * notation changes.
         */
        @AttrRes
        public static final int autoSizeMinTextSize=0x7f040031;
        /**
         * The five mv_ attrs take entries 339 to 343, 0x0153 to 0x0157. isRadiusHalfHeight
         * precedes isWidthHeightEqual because 'R' (82) is below 'W' (87).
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
        @AttrRes
        public static final int navigationContentDescription = 2130968920;
        @AttrRes
        public static final int navigationIcon = 2130968921;
        @AttrRes
        public static final int navigationMode = 2130968922;
        /**
         * The nine nrb_ attrs run from 2130968923 to 2130968931. nrb_rating precedes
         * nrb_ratingStatus as its prefix, and the star names order Empty, Full, Half, then
         * ImageHeight, ImagePadding, ImageWidth, then Total.
         */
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
        /**
         * numericModifiers (2130968932) is a separate attr from alphabeticModifiers (0x7f04002a);
         * only spelling places them.
         */
        @AttrRes
        public static final int numericModifiers = 2130968932;
        @AttrRes
        public static final int overlapAnchor = 2130968933;
        @AttrRes
        public static final int paddingBottomNoButtons = 2130968934;
        /**
         * paddingEnd (2130968935) and paddingStart (2130968936) sit between paddingBottomNoButtons
         * and paddingTopNoTitle, ordered by the capitalised second words B, E, S and T.
         */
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
        /**
         * The five passwordToggle attrs take 2130968942 to 2130968946, with passwordToggleTint
         * preceding passwordToggleTintMode as its prefix.
         */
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
        /**
         * popupMenuStyle through popupWindowStyle run from 2130968947 to 2130968950, ordered M, P,
         * T, W.
         */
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
        /**
         * progress (2130968953) is an attr, apart from the id entries progress_bar and
         * progress_circular. progressBarPadding and progressBarStyle follow it as extensions.
         */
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
        /**
         * The three remove_ attrs take 2130968963 to 2130968965. remove_animation_duration is
         * distinct from animation_duration at 0x7f04002b.
         */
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
        /**
         * The seven riv_ attrs run from 2130968968 to 2130968974. riv_bottom_no_corner and
         * riv_top_no_corner share an ending but sit apart because they start with 'b' and 't'.
         */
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
        /**
         * roundColor (2130968975) precedes roundProgressColor and roundWidth because 'C' (67) is
         * below 'P' (80) and 'W' (87).
         */
        @AttrRes
        public static final int roundColor = 2130968975;
        @AttrRes
        public static final int roundProgressColor = 2130968976;
        @AttrRes
        public static final int roundWidth = 2130968977;
        /**
         * The four sb_ attrs take 2130968978 to 2130968981. sb_indicatorColor precedes
         * sb_indicatorTextColor because 'C' sorts below 'T'.
         */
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
        /**
         * scroll_time (2130968985) follows scrollToWhenKeyboard because 'T' (84) sorts below '_'
         * (95).
         */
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
        /**
         * selectableItemBackground (2130968990) and selectableItemBackgroundBorderless
         * (2130968991) are prefix and extension. selectedColor follows because "selecta" sorts
         * below "selecte".
         */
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
        /**
         * The six slanted attrs take 2130968998 to 2130969003. slantedText precedes
         * slantedTextColor and slantedTextSize as their common prefix.
         */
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
        /**
         * state_above_anchor, state_collapsed and state_collapsible take 2130969015 to 2130969017.
         * collapsed precedes collapsible because 'e' sorts below 'i'.
         */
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
        /**
         * strokeColor (2130969020) is a separate attr from mv_strokeColor (2130968918) and
         * ttlm_strokeColor (2130969167). Each prefix makes a different name and a different
         * number.
         */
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
        /**
         * The tab attrs run from tabBackground at 2130969033 to tabTextColor at 2130969048.
         * tabPadding precedes tabPaddingBottom, tabPaddingEnd, tabPaddingStart and tabPaddingTop
         * as their prefix.
         */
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
        /**
         * textAllCaps (2130969049) and tl_textAllCaps (2130969118) are distinct attrs linked only
         * by spelling.
         */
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
        /**
         * textColor (2130969058) precedes textColorAlertDialogListItem, textColorError and
         * textColorSearchUrl as their prefix. textSize at 2130969064 is a different attr from
         * tl_textsize at 2130969122, which also differs in case.
         */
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
         * title (2130969075), titleEnabled and the titleMargin names follow the rule that a prefix
         * sorts first. titleMargins comes after titleMarginTop because 's' (115) is above 'T'
         * (84).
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
         * title_background here is 2130969086, which is 0x7f0401fe. The color class also has a
         * title_background, 0x7f0600c6, a different value under type byte 0x06. The title_ attrs
         * follow every titleX name because '_' (95) sorts above the uppercase letters.
         */
        @AttrRes
        public static final int title_background = 2130969086;
        @AttrRes
        public static final int title_height = 2130969087;
        @AttrRes
        public static final int title_textcolor = 2130969088;
        @AttrRes
        public static final int title_textsize = 2130969089;
        /**
         * Thirty-six tl_ attrs run unbroken from 2130969090 to 2130969125. tl_iconGravity,
         * tl_iconHeight, tl_iconMargin, tl_iconVisible and tl_iconWidth are ordered G, H, M, V, W.
         */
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
        /**
         * The tl_indicator_ attrs take 2130969101 to 2130969114, with tl_indicator_width preceding
         * tl_indicator_width_equal_title as its prefix.
         */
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
        /**
         * tl_tab_padding, tl_tab_space_equal and tl_tab_width (2130969115 to 2130969117) are
         * ordered p, s, w. The tab attrs without the tl_ prefix are separate entries.
         */
        @AttrRes
        public static final int tl_tab_padding = 2130969115;
        @AttrRes
        public static final int tl_tab_space_equal = 2130969116;
        @AttrRes
        public static final int tl_tab_width = 2130969117;
        /**
         * tl_textAllCaps through tl_textsize run from 2130969118 to 2130969122. tl_textsize comes
         * last because lowercase 's' (115) sorts above the uppercase 'A', 'B', 'S' and 'U' that
         * start the others' second words.
         */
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
        /**
         * toolbarId, toolbarNavigationButtonStyle and toolbarStyle take 2130969126 to 2130969128,
         * ordered I, N, S.
         */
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
        @AttrRes
        public static final int toward = 2130969133;
        /**
         * The eighteen tr_ attrs run from 2130969134 to 2130969151. Camel-case and underscore
         * names mix only by character code: tr_bottomView precedes tr_bottom_height because 'V'
         * (86) is below '_' (95).
         */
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
         * track (2130969152), trackTint and trackTintMode come before track_drag_sort (2130969155)
         * because 'T' sorts below '_'.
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
        /**
         * The twelve ttlm_ attrs run from 2130969157 to 2130969168. ttlm_cornerRadius here and
         * ttlm_default_corner_radius in dimen are different fields with different type bytes.
         */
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
        /**
         * unselectedColor (2130969169) and selectedColor (2130968992) are separate attrs, far
         * apart because one starts with 'u' and the other with 's'.
         */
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
        /**
         * The window attrs run from 2130969175 to 2130969184. windowFixedHeightMajor precedes
         * windowFixedHeightMinor because 'a' is below 'i'.
         */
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
         * zoom (2130969185) and zoomAble (2130969186) are attrs. zoomView in id is a separate
         * entry, 0x7f0c0572.
         */
        @AttrRes
        public static final int zoom = 2130969185;
        @AttrRes
        public static final int zoomAble = 2130969186;
        /**
         * The nine zxing_ attrs run from 2130969187 to 2130969195. The last,
         * zxing_viewfinder_mask, is 0x7f04026b, entry 619. Several of these names recur in id and
         * color with other values.
         */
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
        @AttrRes
        public static final int zxing_viewfinder_mask = 2130969195;
  }

  /**
   * Color references use type byte 0x06, on a base of 0x7f060000, or 2131099648. The 221 fields
   * fill entries 0x0001 to 0x00dd without a break. Each int names a color resource rather than
   * being a color value, so it has to be resolved through resources before it is used as a color.
   */
  public static final class color {
        /**
         * Blue (0x7f060001) and blue (0x7f060031) are different fields because Java names are
         * case-sensitive. The capitalised names Blue, Green, the Grey_ set, Orange and Yellow all
         * come first, because uppercase letters sort below lowercase.
         */
        @ColorRes
        public static final int Blue=0x7f060001;
        @ColorRes
        public static final int Green=0x7f060002;
        /**
         * The Grey_ names sort by characters. Grey_100 through Grey_400 take 0x0003 to 0x0006,
         * then Grey_50 takes 0x0007 and Grey_500 takes 0x0008: "Grey_50" comes after "Grey_400"
         * because '5' follows '4', and before "Grey_500" because it is a prefix of it.
         */
        @ColorRes
        public static final int Grey_100=0x7f060003;
        @ColorRes
        public static final int Grey_200=0x7f060004;
        @ColorRes
        public static final int Grey_300=0x7f060005;
        @ColorRes
        public static final int Grey_400=0x7f060006;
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
        @ColorRes
        public static final int Yellow=0x7f06000e;
        /**
         * The abc_ colors run from 0x000f to 0x0027. Pairs ending _dark and _light put dark first,
         * as with abc_hint_foreground_material_dark at 0x0014 and its _light form at 0x0015.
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
        /**
         * abc_search_url_text (0x001b) precedes its _normal, _pressed and _selected forms, which
         * are ordered n, p, s.
         */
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
        /**
         * The seven abc_tint_ colors take 0x0021 to 0x0027. abc_tint_switch_thumb precedes
         * abc_tint_switch_track because 'h' sorts below 'r'.
         */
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
        /**
         * black (0x002f) and blacks (0x0030) are separate colors one letter apart.
         * transparent_black, at 0x00cb, is a third.
         */
        @ColorRes
        public static final int black=0x7f06002f;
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
        /**
         * The c-numbered colors run in character order from c1_1 at 0x003a to c9_3 at 0x0068.
         * Suffixed forms follow their base: c2_3 (0x0042) is followed by c2_3_15, c2_3_30 and
         * c2_3_p, ordered 1, 3, p.
         */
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
        @ColorRes
        public static final int c2_1_p=0x7f06003f;
        @ColorRes
        public static final int c2_2=0x7f060040;
        @ColorRes
        public static final int c2_2_p=0x7f060041;
        @ColorRes
        public static final int c2_3=0x7f060042;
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
        /**
         * c2_5 (0x0049), c2_5_p (0x004a) and c2_5_r (0x004b) keep the prefix first, then 'p'
         * before 'r'.
         */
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
        /**
         * c4_9_5 (0x0063) extends c4_9 (0x0062), and c5_1 follows at 0x0064.
         */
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
         * c_huise (0x0069) and c_week (0x006a) come after c9_3 because '_' (95) sorts above every
         * digit. They come before chat_type_blue because '_' is below 'h'.
         */
        @ColorRes
        public static final int c_huise=0x7f060069;
        @ColorRes
        public static final int c_week=0x7f06006a;
        /**
         * chat_type_green (0x006c) and chat_type_greens (0x006d) differ by one letter and by one
         * in value.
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
        /**
         * colorAccent, colorPrimary and colorPrimaryDark take 0x0070 to 0x0072. primary and
         * primary_dark, at 0x00ac and 0x00ad, are different colors.
         */
        @ColorRes
        public static final int colorAccent=0x7f060070;
        @ColorRes
        public static final int colorPrimary=0x7f060071;
        @ColorRes
        public static final int colorPrimaryDark=0x7f060072;
        /**
         * content_background, content_bg_color and content_font_color run from 0x0073 to 0x0075.
         * "content_ba" sorts below "content_bg" because 'a' precedes 'g'.
         */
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
        /**
         * The design_ colors take 0x0079 to 0x0085. Within them, the design_fab_ shadow names
         * order end, mid, start, and the stroke names order end_inner, end_outer, top_inner,
         * top_outer, all by spelling.
         */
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
        /**
         * green_dark, green_finish and green_light (0x008e to 0x0090) are lowercase names,
         * distinct from Green at 0x0002.
         */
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
        /**
         * The material_blue_grey_ and material_grey_ colors take 0x009c to 0x00a7.
         * material_grey_50 (0x00a3) falls after material_grey_300 (0x00a2) and before
         * material_grey_600, because the first digit is compared first: '5' against '3', then
         * against '6'.
         */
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
        /**
         * no_color (0x00a8), transparent (0x00ca) and zxing_transparent (0x00db) are three
         * separate entries. Each int is a nonzero reference, not an alpha value.
         */
        @ColorRes
        public static final int no_color=0x7f0600a8;
        @ColorRes
        public static final int notification_action_color_filter=0x7f0600a9;
        @ColorRes
        public static final int notification_icon_bg_color=0x7f0600aa;
        @ColorRes
        public static final int notification_material_background_media_default_color=0x7f0600ab;
        /**
         * primary (0x00ac) and primary_dark (0x00ad) precede primary_dark_material_dark (0x00ae)
         * and the other primary_ names, by the rule that a prefix sorts first.
         */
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
        /**
         * select_color (0x00bd) comes before selected_text_color (0x00be) because '_' sorts below
         * 'e'. unselected_text_color is at 0x00cd.
         */
        @ColorRes
        public static final int select_color=0x7f0600bd;
        @ColorRes
        public static final int selected_text_color=0x7f0600be;
        @ColorRes
        public static final int setting_title_color=0x7f0600bf;
        /**
         * The six switch_thumb_ colors take 0x00c0 to 0x00c5 in the order disabled, material,
         * normal, each with dark before light.
         */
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
        /**
         * title_background here is 0x7f0600c6, or 2131099846. The attr of the same name is
         * 2130969086, so writing the class name decides which value is read.
         */
        @ColorRes
        public static final int title_background=0x7f0600c6;
        @ColorRes
        public static final int tooltip_background_dark=0x7f0600c7;
        @ColorRes
        public static final int tooltip_background_light=0x7f0600c8;
        @ColorRes
        public static final int touch_event=0x7f0600c9;
        @ColorRes
        public static final int transparent=0x7f0600ca;
        @ColorRes
        public static final int transparent_black=0x7f0600cb;
        @ColorRes
        public static final int uncheckedColor=0x7f0600cc;
        @ColorRes
        public static final int unselected_text_color=0x7f0600cd;
        /**
         * white (0x00ce), white_half, white_thirty_percent, white_towf and white_towh run to
         * 0x00d2. "white_th" sorts below "white_to" because 'h' precedes 'o', and white_towf sorts
         * below white_towh because 'f' precedes 'h'.
         */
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
        /**
         * The four zxing_custom_ colors (0x00d4 to 0x00d7) precede the plain zxing_ colors because
         * 'c' sorts below 'p', 'r', 's', 't' and 'v'. zxing_custom_viewfinder_laser and
         * zxing_viewfinder_laser (0x00dc) are distinct.
         */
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
         * zxing_viewfinder_mask closes the color class at 0x7f0600dd, entry 221, which equals the
         * number of fields in the class.
         */
        @ColorRes
        public static final int zxing_viewfinder_mask=0x7f0600dd;
  }

  /**
   * Array references use type byte 0x03, on a base of 0x7f030000, or 2130903040. The seven fields,
   * written in decimal, take entries 1 to 7. For example, pref_entries_pixel_format is 2130903041,
   * the base plus 1, or 0x7f030001.
   */
  public static final class array {
        /**
         * The two pref_entries_ names (entries 1 and 2) precede the pref_entry_ names because
         * "entri" and "entry" part at 'i' (105), which is below 'y' (121). Within each group
         * pixel_format precedes player because "pi" sorts below "pl".
         */
        @ArrayRes
        public static final int pref_entries_pixel_format = 2130903041;
        @ArrayRes
        public static final int pref_entries_player = 2130903042;
        /**
         * The pref_entry_summaries_ names (entries 3 and 4) come before the pref_entry_values_
         * names (entries 5 and 6) because 's' sorts below 'v'.
         */
        @ArrayRes
        public static final int pref_entry_summaries_pixel_format = 2130903043;
        @ArrayRes
        public static final int pref_entry_summaries_player = 2130903044;
        @ArrayRes
        public static final int pref_entry_values_pixel_format = 2130903045;
        @ArrayRes
        public static final int pref_entry_values_player = 2130903046;
        /**
         * spinner_speed ends the class at 2130903047, which is 0x7f030007. Subtracting the base
         * leaves 7, so it is the seventh array entry.
         */
        @ArrayRes
        public static final int spinner_speed = 2130903047;
  }
}
