package net.renvonia.haoyixue.ecp.android;
import android.support.annotation.IdRes;

/**
 * Holds view ids as compile-time constants. Because every field is static final and set from a
 * literal, any class that reads one gets the number copied into its own compiled code. A changed
 * value here reaches those classes only after they are compiled again. Until then they keep the
 * old number and will look up a different view or none.
 */
public final class R2 {
  /**
   * Each field is an int id used to find a view. The values run in one unbroken block: each field
   * is exactly one above the field before it. The first is layoutMenu at 0x7f0c0263 and the last
   * is recycler_tag at 0x7f0c03ad. That gives 0x3ad - 0x263 + 1 = 941 - 611 + 1 = 331 fields. No
   * two fields share a value, so an id never points at two names.
   */
  public static final class id {
    /**
     * The IdRes annotation lets lint warn when one of these ints is passed where another kind of
     * resource is expected, or when a plain number is passed where a view id is expected. Keep it
     * on every field so those checks still cover new entries.
     */
    @IdRes
    public static final int layoutMenu = 0x7f0c0263;
    @IdRes
    public static final int layoutRootView = 0x7f0c0264;
    @IdRes
    public static final int layoutTOC = 0x7f0c0265;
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
    @IdRes
    public static final int layouts = 0x7f0c026e;
    @IdRes
    public static final int layoutss = 0x7f0c026f;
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
    @IdRes
    public static final int library_tree_item_childrenlist = 0x7f0c0277;
    @IdRes
    public static final int library_tree_item_icon = 0x7f0c0278;
    @IdRes
    public static final int library_tree_item_name = 0x7f0c0279;
    @IdRes
    public static final int library_tree_item_status = 0x7f0c027a;
    @IdRes
    public static final int liear_01 = 0x7f0c027b;
    @IdRes
    public static final int liear_tool = 0x7f0c027c;
    @IdRes
    public static final int line = 0x7f0c027d;
    @IdRes
    public static final int line1 = 0x7f0c027e;
    @IdRes
    public static final int line3 = 0x7f0c027f;
    @IdRes
    public static final int line_certificate = 0x7f0c0280;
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
    @IdRes
    public static final int liner_tools = 0x7f0c029f;
    @IdRes
    public static final int lines = 0x7f0c02a0;
    @IdRes
    public static final int listMode = 0x7f0c02a1;
    @IdRes
    public static final int list_item = 0x7f0c02a2;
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
    @IdRes
    public static final int loading_progress = 0x7f0c02b3;
    @IdRes
    public static final int loading_text = 0x7f0c02b4;
    @IdRes
    public static final int loading_viewstub = 0x7f0c02b5;
    @IdRes
    public static final int login = 0x7f0c02b6;
    @IdRes
    public static final int login_image = 0x7f0c02b7;
    @IdRes
    public static final int login_images = 0x7f0c02b8;
    @IdRes
    public static final int logout = 0x7f0c02b9;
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
    @IdRes
    public static final int lv_pop = 0x7f0c02cd;
    @IdRes
    public static final int mainContainer = 0x7f0c02ce;
    @IdRes
    public static final int mainframe_error_container_id = 0x7f0c02cf;
    @IdRes
    public static final int mainframe_error_viewsub_id = 0x7f0c02d0;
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
    @IdRes
    public static final int more_content = 0x7f0c02e9;
    @IdRes
    public static final int more_contentss = 0x7f0c02ea;
    @IdRes
    public static final int multiply = 0x7f0c02eb;
    @IdRes
    public static final int my_score = 0x7f0c02ec;
    @IdRes
    public static final int name = 0x7f0c02ed;
    @IdRes
    public static final int name_person = 0x7f0c02ee;
    @IdRes
    public static final int name_studio = 0x7f0c02ef;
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
    @IdRes
    public static final int nessary = 0x7f0c02fc;
    @IdRes
    public static final int nested_scrollview = 0x7f0c02fd;
    @IdRes
    public static final int network_authentication_error = 0x7f0c02fe;
    @IdRes
    public static final int network_book_authors = 0x7f0c02ff;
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
    @IdRes
    public static final int notification_background = 0x7f0c0327;
    @IdRes
    public static final int notification_main_column = 0x7f0c0328;
    @IdRes
    public static final int notification_main_column_container = 0x7f0c0329;
    @IdRes
    public static final int notnessary = 0x7f0c032a;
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
    @IdRes
    public static final int person_image = 0x7f0c0348;
    @IdRes
    public static final int person_name = 0x7f0c0349;
    @IdRes
    public static final int person_pager = 0x7f0c034a;
    @IdRes
    public static final int phone_layout = 0x7f0c034b;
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
    @IdRes
    public static final int popLayoutId = 0x7f0c0357;
    @IdRes
    public static final int popuplayout = 0x7f0c0358;
    @IdRes
    public static final int preserve = 0x7f0c0359;
    @IdRes
    public static final int previous = 0x7f0c035a;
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
    @IdRes
    public static final int questonweb = 0x7f0c036d;
    @IdRes
    public static final int radio = 0x7f0c036e;
    /**
     * Names are used exactly as written, including digit and letter suffixes. Each of these radio
     * fields is a separate id with its own value, and they stay distinct as long as the one-step
     * increase holds.
     */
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
    @IdRes
    public static final int range = 0x7f0c0376;
    @IdRes
    public static final int rank = 0x7f0c0377;
    @IdRes
    public static final int rank_recycle = 0x7f0c0378;
    @IdRes
    public static final int ranking = 0x7f0c0379;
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
    @IdRes
    public static final int recycler_attend = 0x7f0c0386;
    @IdRes
    public static final int recycler_banrecord = 0x7f0c0387;
    @IdRes
    public static final int recycler_bottom = 0x7f0c0388;
    @IdRes
    public static final int recycler_catalog = 0x7f0c0389;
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
    @IdRes
    public static final int recycler_ss = 0x7f0c03aa;
    @IdRes
    public static final int recycler_student = 0x7f0c03ab;
    @IdRes
    public static final int recycler_survey = 0x7f0c03ac;
    /**
     * This is the highest value in the block, 0x7f0c03ad. A field appended after it in name order
     * would take 0x7f0c03ae, keeping the one-step increase unbroken.
     */
    @IdRes
    public static final int recycler_tag = 0x7f0c03ad;
  }
}
