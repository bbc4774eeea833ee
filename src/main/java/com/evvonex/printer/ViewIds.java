/*
 * Holds a fixed table of 549 named int constants and nothing else. There are no methods, no
 * mutable state and no way to look up a name from a value, so callers read a value by field name.
 * Each field is a constant variable, so Java folds its literal into any class that reads it when
 * that class is compiled. A changed number therefore reaches a reader only after the reader is
 * recompiled. The fields are listed in character-code order of their names, so uppercase letters
 * and digits sort before the underscore.
 */
package com.evvonex.printer;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing because every member is static. Read
 * values through the class name, as in ViewIds.title. Because each field is a compile-time
 * constant, any of them can serve as a case label in a switch.
 */
public final class ViewIds {
    /**
     * Every value in the table starts with 213155, so each is positive and lies between two
     * billion and Integer.MAX_VALUE (2147483647). No field is zero or negative, so 0 or -1 can
     * mark "no value" without clashing with any entry. Int arithmetic on these values overflows
     * fast. For example, action0 + action0 = 2131558915 + 2131558915 = 4263117830, which wraps to
     * 4263117830 - 4294967296 = -31849466.
     */
    public static final int action0 = 2131558915;
    public static final int action_bar = 2131558478;
    public static final int action_bar_activity_content = 2131558400;
    public static final int action_bar_container = 2131558477;
    public static final int action_bar_root = 2131558473;
    public static final int action_bar_spinner = 2131558401;
    public static final int action_bar_subtitle = 2131558450;
    public static final int action_bar_title = 2131558449;
    public static final int action_context_bar = 2131558479;
    public static final int action_divider = 2131558919;
    public static final int action_menu_divider = 2131558402;
    public static final int action_menu_presenter = 2131558403;
    public static final int action_mode_bar = 2131558475;
    public static final int action_mode_bar_stub = 2131558474;
    public static final int action_mode_close_button = 2131558451;
    public static final int actionbarLayout = 2131558928;
    public static final int activity_chooser_view_content = 2131558452;
    public static final int adjust_height = 2131558426;
    public static final int adjust_width = 2131558427;
    public static final int alertTitle = 2131558462;
    public static final int all = 2131558435;
    public static final int always = 2131558428;
    public static final int atDescTextView = 2131558940;
    public static final int atLayout = 2131558935;
    public static final int atTextView = 2131558939;
    public static final int backImageView = 2131558943;
    public static final int back_btn = 2131558680;
    public static final int bar_group = 2131558633;
    public static final int beginning = 2131558423;
    public static final int bottom = 2131558436;
    /**
     * These three values are consecutive, but their numeric order differs from their name order.
     * btn_debug_sub is 2131558841, btn_debug_add is 2131558842 and btn_debug_ok is 2131558843.
     * Sorting by name gives add, ok, sub, so neither order can be inferred from the other.
     */
    public static final int btn_debug_add = 2131558842;
    public static final int btn_debug_ok = 2131558843;
    public static final int btn_debug_sub = 2131558841;
    /**
     * btn_home, btn_local and btn_model take the consecutive values 2131558634, 2131558635 and
     * 2131558636, and here value order matches name order.
     */
    public static final int btn_home = 2131558634;
    public static final int btn_local = 2131558635;
    public static final int btn_model = 2131558636;
    public static final int buttonPanel = 2131558468;
    public static final int cancel_action = 2131558916;
    public static final int cancel_btn = 2131558704;
    public static final int center = 2131558439;
    public static final int checkbox = 2131558470;
    public static final int checkedImageView = 2131558948;
    public static final int chronometer = 2131558921;
    public static final int closeImageView = 2131558932;
    public static final int collapseActionView = 2131558429;
    public static final int confirm_btn = 2131558705;
    public static final int contentPanel = 2131558463;
    public static final int custom = 2131558467;
    public static final int customPanel = 2131558466;
    public static final int debug_setting_view = 2131558857;
    public static final int decor_content_parent = 2131558476;
    public static final int default_activity_button = 2131558455;
    public static final int dialog = 2131558433;
    public static final int disableHome = 2131558416;
    public static final int divider = 2131558933;
    public static final int downProgress = 2131558927;
    public static final int dropdown = 2131558434;
    public static final int edit_query = 2131558480;
    public static final int end = 2131558424;
    public static final int end_padder = 2131558925;
    /**
     * etBed, etNozzle1 and etNozzle2 each sit one above a Sub-named field and one below an
     * Add-named field. For example, ivBedSub is 2131558607, etBed is 2131558608 and ivBedAdd is
     * 2131558609. The nozzle names follow the same shape at 593/594/595 and 600/601/602.
     */
    public static final int etBed = 2131558608;
    public static final int etNozzle1 = 2131558594;
    public static final int etNozzle2 = 2131558601;
    public static final int et_account = 2131558623;
    public static final int et_address = 2131558674;
    public static final int et_input = 2131558619;
    public static final int et_invoice = 2131558622;
    public static final int et_item_print_et_value = 2131558845;
    public static final int et_new_pwd = 2131558685;
    public static final int et_number = 2131558824;
    public static final int et_old_pwd = 2131558683;
    public static final int et_password = 2131558626;
    public static final int et_person = 2131558672;
    public static final int et_telphone = 2131558673;
    public static final int expand_activities_button = 2131558453;
    public static final int expanded_menu = 2131558469;
    public static final int fl_content = 2131558494;
    public static final int fl_model_tab = 2131558664;
    public static final int flash_btn = 2131558681;
    public static final int flow_layout = 2131558848;
    /**
     * gridView (2131558945) and grid_view (2131558826) differ only by case and an underscore, yet
     * hold unrelated values. Picking the wrong one compiles without complaint.
     */
    public static final int gridView = 2131558945;
    public static final int grid_view = 2131558826;
    public static final int hScrollView = 2131558937;
    public static final int home = 2131558404;
    public static final int homeAsUp = 2131558417;
    public static final int icon = 2131558457;
    public static final int ifRoom = 2131558430;
    public static final int image = 2131558454;
    public static final int imageRemoveBtn = 2131558942;
    public static final int imageView = 2131558941;
    public static final int imagesLinearLayout = 2131558938;
    public static final int img_avatar = 2131558692;
    public static final int img_bg = 2131558700;
    public static final int img_bg_header = 2131558743;
    public static final int img_list_cate_logo = 2131558899;
    public static final int img_list_choice = 2131558911;
    public static final int img_list_guide = 2131558926;
    public static final int img_list_logo = 2131558816;
    public static final int img_list_selected = 2131558910;
    public static final int img_list_status = 2131558892;
    public static final int img_list_thumb = 2131558881;
    public static final int img_list_webtype = 2131558891;
    public static final int img_minus = 2131558823;
    public static final int img_monitor = 2131558721;
    /**
     * Each img_plain_code value is one above a password-named field. et_password is 2131558626 and
     * img_plain_code is 2131558627. et_old_pwd is 2131558683, img_plain_code1 is 2131558684,
     * et_new_pwd is 2131558685 and img_plain_code2 is 2131558686.
     */
    public static final int img_plain_code = 2131558627;
    public static final int img_plain_code1 = 2131558684;
    public static final int img_plain_code2 = 2131558686;
    public static final int img_plus = 2131558825;
    public static final int img_prompt = 2131558731;
    public static final int img_tencent = 2131558632;
    public static final int img_text_clear = 2131558624;
    public static final int img_thumb = 2131558784;
    public static final int img_thumbnail = 2131558611;
    public static final int img_top_print = 2131558871;
    public static final int img_top_setting = 2131558872;
    public static final int img_wechat = 2131558631;
    public static final int indicator = 2131558675;
    public static final int info = 2131558924;
    public static final int item_touch_helper_previous_elevation = 2131558405;
    public static final int ivBedAdd = 2131558609;
    public static final int ivBedSub = 2131558607;
    public static final int ivModelFlod = 2131558655;
    public static final int ivNozzle1Add = 2131558595;
    public static final int ivNozzle1Sub = 2131558593;
    public static final int ivNozzle2Add = 2131558602;
    public static final int ivNozzle2Sub = 2131558600;
    /**
     * The ivUnit and tvUnit fields pair up, with each iv value one below its tv partner: 858/859,
     * 860/861 and 862/863 (all prefixed 2131558).
     */
    public static final int ivUnit1 = 2131558858;
    public static final int ivUnit2 = 2131558860;
    public static final int ivUnit3 = 2131558862;
    /**
     * The ivXY and tvXY fields interleave: ivXYLeft 563, tvXYLeft 564, ivXYRight 565, tvXYRight
     * 566, ivXYTop 567, tvXYTop 568, ivXYBottom 569 and tvXYBottom 570. The run continues with
     * tvXYZero 571, tvSetxyUnit 572 and tvXYValue 573 (all prefixed 2131558).
     */
    public static final int ivXYBottom = 2131558569;
    public static final int ivXYLeft = 2131558563;
    public static final int ivXYRight = 2131558565;
    public static final int ivXYTop = 2131558567;
    public static final int iv_connecting = 2131558728;
    /**
     * The arrow values step by three. ll_print_debug1/tv_nozzle_left/iv_debug_arrow1 take
     * 712/713/714, ll_print_debug2/tv_hot_bed/iv_debug_arrow2 take 715/716/717, and
     * ll_print_debug3/tv_speed/iv_debug_arrow3 take 718/719/720 (prefix 2131558). Each arrow
     * therefore lies two above its ll_print_debug partner.
     */
    public static final int iv_debug_arrow1 = 2131558714;
    public static final int iv_debug_arrow2 = 2131558717;
    public static final int iv_debug_arrow3 = 2131558720;
    /**
     * Each view field here is followed directly by a v_model line field. iv_model_front_view is
     * 657 and v_model_front_line is 658. iv_model_side_view is 659 and v_model_side_line is 660.
     * iv_model_top_view is 661 and v_model_top_line is 662, then iv_model_reset takes 663 (prefix
     * 2131558).
     */
    public static final int iv_model_front_view = 2131558657;
    public static final int iv_model_reset = 2131558663;
    public static final int iv_model_side_view = 2131558659;
    public static final int iv_model_top_view = 2131558661;
    public static final int iv_result = 2131558797;
    public static final int iv_setting_wifi = 2131558732;
    public static final int layout = 2131558702;
    public static final int left = 2131558437;
    public static final int line = 2131558625;
    public static final int line1 = 2131558775;
    public static final int line2 = 2131558783;
    public static final int line3 = 2131558786;
    public static final int listMode = 2131558413;
    public static final int list_item = 2131558456;
    public static final int list_tv_header = 2131558813;
    public static final int listview = 2131558495;
    public static final int llBody = 2131558406;
    public static final int llNozzle1 = 2131558583;
    public static final int llTitle = 2131558407;
    public static final int ll_bg_popup = 2131558827;
    public static final int ll_clear_cache = 2131558644;
    public static final int ll_contrl = 2131558668;
    public static final int ll_hotbed = 2131558606;
    public static final int ll_list = 2131558726;
    public static final int ll_list_status = 2131558909;
    public static final int ll_list_title = 2131558908;
    public static final int ll_logout = 2131558650;
    public static final int ll_main = 2131558497;
    public static final int ll_model_cache = 2131558646;
    public static final int ll_model_tab = 2131558656;
    public static final int ll_more = 2131558543;
    public static final int ll_number = 2131558527;
    public static final int ll_plus_minus = 2131558822;
    public static final int ll_print_debug1 = 2131558712;
    public static final int ll_print_debug2 = 2131558715;
    public static final int ll_print_debug3 = 2131558718;
    public static final int ll_revise_pwd = 2131558640;
    public static final int ll_temp_nozzle1 = 2131558592;
    public static final int ll_temp_nozzle2 = 2131558599;
    public static final int ll_thumbnail = 2131558614;
    public static final int ll_toast = 2131558870;
    public static final int ll_toast1 = 2131558877;
    public static final int ll_username = 2131558638;
    public static final int loading_view = 2131558725;
    public static final int logoImageView = 2131558946;
    public static final int lv_select_data = 2131558856;
    public static final int mainRelLayout = 2131558929;
    public static final int media_actions = 2131558918;
    public static final int message = 2131558703;
    public static final int messageText = 2131558690;
    public static final int middle = 2131558425;
    public static final int multiply = 2131558444;
    public static final int mysurfaceview = 2131558651;
    public static final int nameTextView = 2131558947;
    public static final int never = 2131558431;
    public static final int none = 2131558418;
    public static final int normal = 2131558414;
    public static final int okImageView = 2131558944;
    public static final int parentPanel = 2131558459;
    public static final int pb_monitor = 2131558722;
    public static final int photoView = 2131558820;
    public static final int popup_view_cont = 2131558819;
    public static final int preview_view = 2131558678;
    public static final int progressWheel = 2131558821;
    public static final int progress_bar = 2131558698;
    public static final int progress_box = 2131558708;
    public static final int progress_circular = 2131558408;
    public static final int progress_horizontal = 2131558409;
    public static final int progress_view = 2131558796;
    public static final int radio = 2131558472;
    /**
     * The six values from rb_color11 to rb_color16 run from 2131558509 to 2131558514. They come
     * right after tv_color1 (507) and rg_color1 (508). The second set repeats the shape: tv_color2
     * is 515, rg_color2 is 516 and rb_color21 to rb_color26 run 517 to 522.
     */
    public static final int rb_color11 = 2131558509;
    public static final int rb_color12 = 2131558510;
    public static final int rb_color13 = 2131558511;
    public static final int rb_color14 = 2131558512;
    public static final int rb_color15 = 2131558513;
    public static final int rb_color16 = 2131558514;
    public static final int rb_color21 = 2131558517;
    public static final int rb_color22 = 2131558518;
    public static final int rb_color23 = 2131558519;
    public static final int rb_color24 = 2131558520;
    public static final int rb_color25 = 2131558521;
    public static final int rb_color26 = 2131558522;
    /**
     * rb_material1 to rb_material6 take 2131558500 to 2131558505, directly after tv_material (498)
     * and rg_material (499). This follows the same tv, rg, rb sequence as the color fields.
     */
    public static final int rb_material1 = 2131558500;
    public static final int rb_material2 = 2131558501;
    public static final int rb_material3 = 2131558502;
    public static final int rb_material4 = 2131558503;
    public static final int rb_material5 = 2131558504;
    public static final int rb_material6 = 2131558505;
    /**
     * rb_quality1 to rb_quality4 take 2131558804 to 2131558807 after rg_quality at 803. rg_support
     * (808) and rb_support1 to rb_support3 (809 to 811) follow immediately.
     */
    public static final int rb_quality1 = 2131558804;
    public static final int rb_quality2 = 2131558805;
    public static final int rb_quality3 = 2131558806;
    public static final int rb_quality4 = 2131558807;
    public static final int rb_solid1 = 2131558525;
    public static final int rb_solid2 = 2131558526;
    public static final int rb_support1 = 2131558809;
    public static final int rb_support2 = 2131558810;
    public static final int rb_support3 = 2131558811;
    /**
     * rb_top_left, rb_top_mid and rb_top_right take 874, 875 and 876 after rg_top_title at 873
     * (prefix 2131558). The nearby title_left_back, title_mid_layout and title_right_item use 867,
     * 868 and 869, one above rel_title at 866.
     */
    public static final int rb_top_left = 2131558874;
    public static final int rb_top_mid = 2131558875;
    public static final int rb_top_right = 2131558876;
    public static final int recycler_view = 2131558496;
    /**
     * The three refresh_load values run opposite to name order. refresh_load_text is 2131558853,
     * refresh_load_progress is 2131558854 and refresh_load_img is 2131558855.
     */
    public static final int refresh_load_img = 2131558855;
    public static final int refresh_load_progress = 2131558854;
    public static final int refresh_load_text = 2131558853;
    public static final int rel_address = 2131558539;
    public static final int rel_bottom = 2131558687;
    public static final int rel_category = 2131558898;
    public static final int rel_choose_main = 2131558699;
    public static final int rel_debug = 2131558837;
    public static final int rel_prompt = 2131558851;
    public static final int rel_recommend = 2131558815;
    public static final int rel_title = 2131558866;
    /**
     * Each of the seven rg_ fields is exactly one below the first rb_ field of its group. For
     * example, rg_color1 is 508 and rb_color11 is 509, rg_solid is 524 and rb_solid1 is 525, and
     * rg_top_title is 873 and rb_top_left is 874 (prefix 2131558). That adjacency comes from the
     * numbers as written, and nothing in this class enforces it.
     */
    public static final int rg_color1 = 2131558508;
    public static final int rg_color2 = 2131558516;
    public static final int rg_material = 2131558499;
    public static final int rg_quality = 2131558803;
    public static final int rg_solid = 2131558524;
    public static final int rg_support = 2131558808;
    public static final int rg_top_title = 2131558873;
    public static final int right = 2131558438;
    public static final int rlThumb = 2131558410;
    /**
     * The nine sb_model_tab values step by three, from 2131558747 for r_x to 2131558771 for t_z.
     * Each sits between a sub field one below and an add field one above. For r_x that is
     * v_model_tab_r_x_sub 746, sb 747 and v_model_tab_r_x_add 748. For t_z it is
     * tv_model_tab_t_z_sub 770, sb 771 and tv_model_tab_t_z_add 772.
     */
    public static final int sb_model_tab_r_x = 2131558747;
    public static final int sb_model_tab_r_y = 2131558750;
    public static final int sb_model_tab_r_z = 2131558753;
    public static final int sb_model_tab_s_x = 2131558756;
    public static final int sb_model_tab_s_y = 2131558759;
    public static final int sb_model_tab_s_z = 2131558762;
    public static final int sb_model_tab_t_x = 2131558765;
    public static final int sb_model_tab_t_y = 2131558768;
    public static final int sb_model_tab_t_z = 2131558771;
    public static final int screen = 2131558445;
    public static final int scrollView = 2131558464;
    /**
     * The search_ fields and submit_area fill one consecutive run from 2131558481 to 2131558491.
     * It starts with search_bar at 481, which is not the first search_ name alphabetically.
     * submit_area sits inside the run at 489, between search_close_btn (488) and search_go_btn
     * (490).
     */
    public static final int search_badge = 2131558482;
    public static final int search_bar = 2131558481;
    public static final int search_button = 2131558483;
    public static final int search_close_btn = 2131558488;
    public static final int search_edit_frame = 2131558484;
    public static final int search_go_btn = 2131558490;
    public static final int search_mag_icon = 2131558485;
    public static final int search_plate = 2131558486;
    public static final int search_src_text = 2131558487;
    public static final int search_voice_btn = 2131558491;
    public static final int seekbar = 2131558832;
    public static final int select_dialog_listview = 2131558492;
    public static final int shortcut = 2131558471;
    public static final int showCustom = 2131558419;
    public static final int showHome = 2131558420;
    public static final int showTitle = 2131558421;
    public static final int split_action_bar = 2131558411;
    public static final int src_atop = 2131558446;
    public static final int src_in = 2131558447;
    public static final int src_over = 2131558448;
    public static final int status_bar_latest_event_content = 2131558917;
    public static final int submit_area = 2131558489;
    public static final int swipe_refresh = 2131558537;
    public static final int switch_item_value = 2131558850;
    public static final int tabMode = 2131558415;
    /**
     * text (2131558923) is one above text2 (2131558922). Both belong to a run of time 920,
     * chronometer 921, text2 922, text 923, info 924 and end_padder 925.
     */
    public static final int text = 2131558923;
    public static final int text2 = 2131558922;
    public static final int textCounterTextView = 2131558936;
    public static final int textEditText = 2131558934;
    public static final int textSpacerNoButtons = 2131558465;
    public static final int time = 2131558920;
    public static final int title = 2131558458;
    public static final int titleEditText = 2131558931;
    public static final int titleLayout = 2131558930;
    public static final int title_left_back = 2131558867;
    public static final int title_mid_layout = 2131558868;
    public static final int title_right_item = 2131558869;
    public static final int title_template = 2131558461;
    public static final int top = 2131558443;
    public static final int topPanel = 2131558460;
    public static final int triangle = 2131558441;
    public static final int tvBedHeat = 2131558610;
    public static final int tvCancel = 2131558865;
    public static final int tvConfirm = 2131558864;
    /**
     * The E1 fields share one run with the nozzle names: tvE1Value 581, tvNozzle1 582, llNozzle1
     * 583, tvE1Sub 584, tvE1Add 585, tvNozzle2 586, tvE2Sub 587 and tvE2Add 588 (prefix 2131558).
     * In each of the XY, Z and E1 groups, the unit field is one below the value field: tvSetxyUnit
     * 572/tvXYValue 573, tvSetzUnit 577/tvZValue 578 and tvSete1Unit 580/tvE1Value 581.
     */
    public static final int tvE1Add = 2131558585;
    public static final int tvE1Sub = 2131558584;
    public static final int tvE1Value = 2131558581;
    public static final int tvE2Add = 2131558588;
    public static final int tvE2Sub = 2131558587;
    public static final int tvEscape = 2131558723;
    public static final int tvExtrudeTitle = 2131558579;
    public static final int tvFileName = 2131558893;
    public static final int tvNozzle1 = 2131558582;
    public static final int tvNozzle2 = 2131558586;
    public static final int tvNozzleHeat1 = 2131558596;
    public static final int tvNozzleHeat2 = 2131558603;
    public static final int tvProgress = 2131558709;
    public static final int tvRemain = 2131558724;
    public static final int tvSete1Unit = 2131558580;
    public static final int tvSetxyUnit = 2131558572;
    public static final int tvSetzUnit = 2131558577;
    public static final int tvSize = 2131558894;
    public static final int tvStatus = 2131558707;
    public static final int tvTemperatureTitle = 2131558589;
    public static final int tvTime = 2131558895;
    public static final int tvUnit1 = 2131558859;
    public static final int tvUnit2 = 2131558861;
    public static final int tvUnit3 = 2131558863;
    public static final int tvXYBottom = 2131558570;
    public static final int tvXYLeft = 2131558564;
    public static final int tvXYRight = 2131558566;
    public static final int tvXYTop = 2131558568;
    public static final int tvXYValue = 2131558573;
    public static final int tvXYZero = 2131558571;
    /**
     * tvZLeft, tvZMid and tvZRight take 574, 575 and 576. tvSetzUnit at 577 and tvZValue at 578
     * follow (prefix 2131558).
     */
    public static final int tvZLeft = 2131558574;
    public static final int tvZMid = 2131558575;
    public static final int tvZRight = 2131558576;
    public static final int tvZValue = 2131558578;
    public static final int tv_about = 2131558649;
    public static final int tv_add_shopcart = 2131558536;
    public static final int tv_address = 2131558542;
    public static final int tv_again_check = 2131558801;
    public static final int tv_alipay = 2131558617;
    public static final int tv_all_choose = 2131558688;
    public static final int tv_cache_size = 2131558645;
    public static final int tv_cancel = 2131558829;
    public static final int tv_cancel_order = 2131558793;
    public static final int tv_cate = 2131558742;
    public static final int tv_cloud = 2131558643;
    public static final int tv_color1 = 2131558507;
    public static final int tv_color2 = 2131558515;
    public static final int tv_commondity_price = 2131558552;
    public static final int tv_complete = 2131558560;
    public static final int tv_contact_us = 2131558648;
    public static final int tv_contact_us_title = 2131558550;
    public static final int tv_content = 2131558729;
    /**
     * The heater fields form three blocks of seven consecutive values in the same inner order. For
     * nozzle 1 the order is tv_temp_nozzle1 590, tv_cur_temp_nozzle1 591, ll_temp_nozzle1 592,
     * ivNozzle1Sub 593, etNozzle1 594, ivNozzle1Add 595 and tvNozzleHeat1 596. Nozzle 2 repeats
     * this at 597 to 603, and the hotbed block runs from tv_hotbed 604 to tvBedHeat 610.
     */
    public static final int tv_cur_temp_hotbed = 2131558605;
    public static final int tv_cur_temp_nozzle1 = 2131558591;
    public static final int tv_cur_temp_nozzle2 = 2131558598;
    public static final int tv_current = 2131558833;
    public static final int tv_debug = 2131558878;
    public static final int tv_debug_cur_value = 2131558839;
    public static final int tv_debug_title = 2131558838;
    public static final int tv_debug_unit = 2131558840;
    public static final int tv_description = 2131558506;
    public static final int tv_detail_title = 2131558612;
    public static final int tv_diff_price = 2131558558;
    public static final int tv_email = 2131558694;
    /**
     * Each title field here is one below its partner: tv_express_title 544/tv_express 545,
     * tv_invoice_title 546/tv_invoice 547 and tv_remark_title 548/tv_remark 549.
     * tv_contact_us_title follows at 550 (prefix 2131558).
     */
    public static final int tv_express = 2131558545;
    public static final int tv_express_price = 2131558554;
    public static final int tv_express_title = 2131558544;
    public static final int tv_fav = 2131558744;
    public static final int tv_favourite = 2131558613;
    public static final int tv_favtory = 2131558737;
    /**
     * tv_filename (2131558711) and tvFileName (2131558893) are distinct fields with unrelated
     * values. So are tv_list_header (2131558817) and list_tv_header (2131558813). Names that look
     * alike do not share a value.
     */
    public static final int tv_filename = 2131558711;
    public static final int tv_footer = 2131558812;
    public static final int tv_forgot = 2131558628;
    public static final int tv_goto_setting = 2131558800;
    public static final int tv_hot = 2131558740;
    public static final int tv_hot_bed = 2131558716;
    public static final int tv_hotbed = 2131558604;
    public static final int tv_install = 2131558641;
    public static final int tv_invoice = 2131558547;
    public static final int tv_invoice_title = 2131558546;
    public static final int tv_item_print_et_name = 2131558844;
    public static final int tv_item_print_et_unit = 2131558846;
    public static final int tv_item_print_select_name = 2131558847;
    public static final int tv_item_print_select_value = 2131558849;
    public static final int tv_item_select_data = 2131558795;
    public static final int tv_line = 2131558529;
    public static final int tv_list_address = 2131558885;
    public static final int tv_list_cate_title = 2131558900;
    public static final int tv_list_default = 2131558890;
    public static final int tv_list_delete = 2131558887;
    public static final int tv_list_desc = 2131558901;
    public static final int tv_list_description = 2131558912;
    public static final int tv_list_edit = 2131558886;
    public static final int tv_list_header = 2131558817;
    public static final int tv_list_left_btn = 2131558907;
    public static final int tv_list_name = 2131558888;
    public static final int tv_list_normal = 2131558884;
    public static final int tv_list_number = 2131558914;
    public static final int tv_list_order_id = 2131558903;
    public static final int tv_list_order_title = 2131558902;
    public static final int tv_list_pay = 2131558905;
    public static final int tv_list_person = 2131558882;
    public static final int tv_list_price = 2131558913;
    public static final int tv_list_right_btn = 2131558906;
    public static final int tv_list_size = 2131558896;
    public static final int tv_list_status = 2131558889;
    public static final int tv_list_telphone = 2131558883;
    public static final int tv_list_time = 2131558897;
    public static final int tv_list_title = 2131558782;
    public static final int tv_list_total = 2131558904;
    public static final int tv_loading = 2131558697;
    public static final int tv_loading_view = 2131558818;
    public static final int tv_local = 2131558745;
    public static final int tv_login = 2131558629;
    public static final int tv_logout = 2131558695;
    public static final int tv_material = 2131558498;
    public static final int tv_model = 2131558738;
    public static final int tv_model_size = 2131558647;
    public static final int tv_model_sx = 2131558652;
    public static final int tv_model_sy = 2131558653;
    public static final int tv_model_sz = 2131558654;
    /**
     * For the s and t axes, the sub field is one below the matching sb_model_tab value and the add
     * field one above it. For example, tv_model_tab_s_x_sub is 755, sb_model_tab_s_x is 756 and
     * tv_model_tab_s_x_add is 757 (prefix 2131558).
     */
    public static final int tv_model_tab_s_x_add = 2131558757;
    public static final int tv_model_tab_s_x_sub = 2131558755;
    public static final int tv_model_tab_s_y_add = 2131558760;
    public static final int tv_model_tab_s_y_sub = 2131558758;
    public static final int tv_model_tab_s_z_add = 2131558763;
    public static final int tv_model_tab_s_z_sub = 2131558761;
    public static final int tv_model_tab_t_x_add = 2131558766;
    public static final int tv_model_tab_t_x_sub = 2131558764;
    public static final int tv_model_tab_t_y_add = 2131558769;
    public static final int tv_model_tab_t_y_sub = 2131558767;
    public static final int tv_model_tab_t_z_add = 2131558772;
    public static final int tv_model_tab_t_z_sub = 2131558770;
    public static final int tv_new = 2131558741;
    public static final int tv_new_address = 2131558538;
    public static final int tv_next_step = 2131558727;
    public static final int tv_nickname = 2131558693;
    public static final int tv_no_invoice = 2131558620;
    public static final int tv_now_connect = 2131558852;
    public static final int tv_now_pay = 2131558794;
    public static final int tv_nozzle_left = 2131558713;
    public static final int tv_number = 2131558528;
    public static final int tv_ok = 2131558830;
    /**
     * Each tv_order title field is one below its partner: number 776/777, time 778/779, status
     * 780/781, express 787/788, invoice 789/790 and remark 791/792 (prefix 2131558). Between
     * status and express, other fields take 782 to 786.
     */
    public static final int tv_order_express = 2131558788;
    public static final int tv_order_express_title = 2131558787;
    public static final int tv_order_invoice = 2131558790;
    public static final int tv_order_invoice_title = 2131558789;
    public static final int tv_order_number = 2131558777;
    public static final int tv_order_number_title = 2131558776;
    public static final int tv_order_remark = 2131558792;
    public static final int tv_order_remark_title = 2131558791;
    public static final int tv_order_status = 2131558781;
    public static final int tv_order_status_title = 2131558780;
    public static final int tv_order_time = 2131558779;
    public static final int tv_order_time_title = 2131558778;
    public static final int tv_order_title = 2131558774;
    public static final int tv_other_title = 2131558785;
    public static final int tv_person = 2131558671;
    public static final int tv_phone = 2131558773;
    public static final int tv_price = 2131558531;
    /**
     * The numbered price fields alternate with named price fields: tv_price1 551,
     * tv_commondity_price 552, tv_price2 553, tv_express_price 554, tv_price3 555, tv_tax_price
     * 556, tv_price4 557 and tv_diff_price 558. tv_real_pay follows at 559 (prefix 2131558).
     */
    public static final int tv_price1 = 2131558551;
    public static final int tv_price2 = 2131558553;
    public static final int tv_price3 = 2131558555;
    public static final int tv_price4 = 2131558557;
    public static final int tv_price_title = 2131558530;
    public static final int tv_print = 2131558670;
    public static final int tv_print_more_setting = 2131558802;
    public static final int tv_print_title = 2131558706;
    public static final int tv_printer_name = 2131558739;
    public static final int tv_prompt = 2131558730;
    public static final int tv_protocol = 2131558682;
    public static final int tv_qq = 2131558561;
    public static final int tv_qr_code = 2131558642;
    public static final int tv_real_pay = 2131558559;
    public static final int tv_receive_name = 2131558540;
    public static final int tv_receive_pay = 2131558616;
    public static final int tv_register = 2131558630;
    public static final int tv_remark = 2131558549;
    public static final int tv_remark_title = 2131558548;
    public static final int tv_result_msg = 2131558799;
    public static final int tv_result_title = 2131558798;
    public static final int tv_setting = 2131558669;
    /**
     * tv_setting_wifi1 and tv_setting_wifi2 take 2131558733 and 2131558734, directly after
     * iv_setting_wifi at 2131558732.
     */
    public static final int tv_setting_wifi1 = 2131558733;
    public static final int tv_setting_wifi2 = 2131558734;
    public static final int tv_shopcart = 2131558535;
    public static final int tv_shunfeng = 2131558615;
    public static final int tv_size = 2131558534;
    public static final int tv_solid = 2131558523;
    public static final int tv_speed = 2131558719;
    public static final int tv_start = 2131558879;
    public static final int tv_stop = 2131558880;
    public static final int tv_tax_price = 2131558556;
    public static final int tv_telphone = 2131558541;
    public static final int tv_temp_nozzle1 = 2131558590;
    public static final int tv_temp_nozzle2 = 2131558597;
    public static final int tv_title = 2131558701;
    /**
     * tv_title1 (2131558834) and tv_title2 (2131558835) are consecutive, but tv_title has the
     * unrelated value 2131558701.
     */
    public static final int tv_title1 = 2131558834;
    public static final int tv_title2 = 2131558835;
    public static final int tv_total = 2131558533;
    public static final int tv_total_title = 2131558532;
    public static final int tv_unready = 2131558710;
    public static final int tv_use_invoice = 2131558621;
    public static final int tv_user_head = 2131558691;
    public static final int tv_username = 2131558639;
    public static final int tv_volume = 2131558836;
    public static final int tv_wechat = 2131558562;
    public static final int tv_wifi_name = 2131558736;
    public static final int tv_wired = 2131558735;
    public static final int txt_version = 2131558493;
    public static final int underline = 2131558442;
    public static final int up = 2131558412;
    public static final int uploadButton = 2131558689;
    public static final int useLogo = 2131558422;
    public static final int v_model_front_line = 2131558658;
    public static final int v_model_r = 2131558666;
    public static final int v_model_s = 2131558667;
    public static final int v_model_side_line = 2131558660;
    public static final int v_model_t = 2131558665;
    /**
     * For the r axes, the v_model_tab sub and add fields bracket the matching sb_model_tab value.
     * For example, v_model_tab_r_y_sub is 749, sb_model_tab_r_y is 750 and v_model_tab_r_y_add is
     * 751 (prefix 2131558).
     */
    public static final int v_model_tab_r_x_add = 2131558748;
    public static final int v_model_tab_r_x_sub = 2131558746;
    public static final int v_model_tab_r_y_add = 2131558751;
    public static final int v_model_tab_r_y_sub = 2131558749;
    public static final int v_model_tab_r_z_add = 2131558754;
    public static final int v_model_tab_r_z_sub = 2131558752;
    public static final int v_model_top_line = 2131558662;
    public static final int view_bg = 2131558828;
    public static final int view_guide = 2131558814;
    public static final int view_line = 2131558831;
    /**
     * view_pager (2131558677) and viewpager (2131558676) differ only by an underscore, yet are
     * separate fields one apart in value.
     */
    public static final int view_pager = 2131558677;
    public static final int view_stub = 2131558637;
    public static final int viewfinder_view = 2131558679;
    public static final int viewpager = 2131558676;
    public static final int vp_image = 2131558618;
    public static final int web_view = 2131558696;
    public static final int withText = 2131558432;
    /**
     * This last field holds the last name in character-code order, not the largest value.
     * wrap_content is 2131558440. A new field belongs at its name's sorted position, which need
     * not be the end.
     */
    public static final int wrap_content = 2131558440;
}
