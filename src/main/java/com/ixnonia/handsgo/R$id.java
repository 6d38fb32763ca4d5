package com.ixnonia.handsgo;

/**
 * Resource IDs for views and menu items, in the packed Android form 0xPPTTEEEE: package byte, type
 * byte, then entry index. Every value here is 2131099648 (0x7F050000) plus an index, so this type
 * is 0x05 under package 0x7F. The values are looked up from code and layouts as constants, so edit
 * the resources, not these numbers.
 */
public final class R$id
{
    /**
     * The entries are sorted by name, not by value. about_app is 2131099789, index 141 in this
     * type, while wrap_content at 2131099648 is index 0. A new entry can shift indices.
     */
    public static final int about_app = 2131099789;
    /**
     * The abs__ entries are the IDs the bundled action bar library expects. Its code looks up
     * views by these names, so renaming or removing one breaks that library's layouts.
     */
    public static final int abs__action_bar = 2131099680;
    public static final int abs__action_bar_container = 2131099679;
    public static final int abs__action_bar_subtitle = 2131099665;
    public static final int abs__action_bar_title = 2131099664;
    public static final int abs__action_context_bar = 2131099681;
    public static final int abs__action_menu_divider = 2131099660;
    public static final int abs__action_menu_presenter = 2131099661;
    public static final int abs__action_mode_bar = 2131099685;
    public static final int abs__action_mode_bar_stub = 2131099684;
    public static final int abs__action_mode_close_button = 2131099668;
    public static final int abs__activity_chooser_view_content = 2131099669;
    public static final int abs__checkbox = 2131099676;
    public static final int abs__content = 2131099682;
    public static final int abs__default_activity_button = 2131099672;
    public static final int abs__expand_activities_button = 2131099670;
    public static final int abs__home = 2131099658;
    public static final int abs__icon = 2131099674;
    public static final int abs__image = 2131099671;
    public static final int abs__imageButton = 2131099666;
    public static final int abs__list_item = 2131099673;
    public static final int abs__progress_circular = 2131099662;
    public static final int abs__progress_horizontal = 2131099663;
    public static final int abs__radio = 2131099677;
    public static final int abs__search_badge = 2131099688;
    public static final int abs__search_bar = 2131099687;
    public static final int abs__search_button = 2131099689;
    public static final int abs__search_close_btn = 2131099694;
    public static final int abs__search_edit_frame = 2131099690;
    public static final int abs__search_go_btn = 2131099696;
    public static final int abs__search_mag_icon = 2131099691;
    public static final int abs__search_plate = 2131099692;
    public static final int abs__search_src_text = 2131099693;
    public static final int abs__search_voice_btn = 2131099697;
    public static final int abs__shortcut = 2131099678;
    public static final int abs__split_action_bar = 2131099683;
    public static final int abs__submit_area = 2131099695;
    public static final int abs__textButton = 2131099667;
    public static final int abs__title = 2131099675;
    public static final int abs__up = 2131099659;
    /**
     * The action_ IDs are menu item IDs. The highest, action_collect at 2131100004, is index 356,
     * so this type has at least 357 entries and the values stay within the 16-bit entry field.
     */
    public static final int action_collect = 2131100004;
    public static final int action_collect_create_group = 2131099996;
    public static final int action_create = 2131100007;
    public static final int action_create_save = 2131099999;
    public static final int action_feedback = 2131100009;
    public static final int action_history = 2131100005;
    public static final int action_live = 2131100001;
    public static final int action_local = 2131100006;
    public static final int action_manual_analyze = 2131100010;
    public static final int action_manual_match_info = 2131099997;
    public static final int action_manual_seminar = 2131100011;
    public static final int action_manual_settings = 2131100000;
    public static final int action_manual_share = 2131099998;
    public static final int action_match_info_save = 2131100012;
    public static final int action_search = 2131100002;
    public static final int action_settings = 2131100008;
    public static final int action_tv = 2131100003;
    public static final int add_black = 2131099703;
    public static final int add_black_or_white = 2131099704;
    public static final int add_var = 2131099702;
    public static final int add_white = 2131099705;
    public static final int app_logo = 2131099879;
    public static final int app_logo_province = 2131099880;
    public static final int app_name = 2131099881;
    public static final int app_name_title = 2131099878;
    public static final int app_need_size = 2131099883;
    public static final int app_progress = 2131099884;
    public static final int app_size = 2131099882;
    public static final int app_version = 2131099802;
    public static final int auto_start_play = 2131099780;
    public static final int blackName = 2131099762;
    public static final int blackNameEdt = 2131099763;
    public static final int blackRank = 2131099766;
    public static final int blackRankEdt = 2131099767;
    public static final int blackTeam = 2131099764;
    public static final int blackTeamEdt = 2131099765;
    public static final int black_icon = 2131099926;
    public static final int black_name = 2131099927;
    public static final int boardSize = 2131099740;
    public static final int boardSizeEdt = 2131099741;
    public static final int board_layout = 2131099700;
    public static final int btn_collect = 2131099813;
    public static final int btn_delete = 2131099814;
    public static final int btn_layout = 2131099812;
    public static final int btn_login = 2131099771;
    public static final int btn_password = 2131099774;
    public static final int btn_signin = 2131099773;
    public static final int button_layout = 2131099701;
    public static final int button_layout_2 = 2131099729;
    public static final int change_var = 2131099711;
    public static final int choose_auto_play_interval = 2131099786;
    public static final int choose_board_color = 2131099784;
    public static final int choose_manual_color = 2131099783;
    public static final int choose_number_show = 2131099782;
    public static final int choose_piece_style = 2131099785;
    public static final int click_down = 2131099896;
    public static final int click_down_img = 2131099897;
    public static final int click_upload = 2131099885;
    public static final int close = 2131099924;
    public static final int collect = 2131099733;
    public static final int collect_item_down = 2131099817;
    public static final int comment = 2131099730;
    public static final int comment_container = 2131099707;
    public static final int container = 2131099716;
    public static final int current_path_pane = 2131099853;
    public static final int current_path_scroller = 2131099854;
    public static final int current_path_view = 2131099855;
    public static final int date = 2131099746;
    public static final int dateEdt = 2131099747;
    public static final int delete = 2131099706;
    public static final int delete_group = 2131099875;
    /**
     * disableHome, homeAsUp, listMode, normal, showCustom, showHome, showTitle, tabMode, useLogo
     * and wrap_content hold the lowest indices, 0 through 10. They appear to be enum or flag
     * values declared as IDs rather than view IDs.
     */
    public static final int disableHome = 2131099657;
    public static final int divider = 2131099815;
    public static final int down_click_linearLayout = 2131099891;
    public static final int downlaod_progress_horizontal = 2131099953;
    public static final int download_app_name = 2131099951;
    public static final int download_app_version = 2131099952;
    public static final int download_layout = 2131099947;
    public static final int dropdown_navigation = 2131099860;
    public static final int dropdown_navigation_list = 2131099861;
    public static final int editText = 2131099834;
    public static final int edit_group = 2131099874;
    public static final int edit_query = 2131099686;
    public static final int edt_board_size = 2131099838;
    public static final int edt_chat = 2131099863;
    public static final int edt_email = 2131099791;
    public static final int edt_manual_name = 2131099836;
    public static final int edt_name = 2131099721;
    public static final int edt_new_password = 2131099840;
    public static final int edt_password = 2131099723;
    public static final int edt_re_enter_password = 2131099793;
    public static final int empty_view = 2131099859;
    public static final int engine_spinner = 2131099865;
    public static final int expandable = 2131099811;
    public static final int expandable_toggle_button = 2131099810;
    public static final int fast_next_step = 2131099713;
    public static final int fast_prev_step = 2131099709;
    public static final int female = 2131099796;
    public static final int file_browse_frame = 2131099851;
    public static final int file_count = 2131099848;
    public static final int file_image = 2131099845;
    public static final int file_image_frame = 2131099844;
    /**
     * In the file_ entries the layout position does not follow the index order. file_image_frame
     * is 2131099844 and file_name is 2131099847, so code must not assume a view order from these
     * numbers.
     */
    public static final int file_info_layout = 2131099846;
    public static final int file_name = 2131099847;
    public static final int file_path_list = 2131099858;
    public static final int file_size = 2131099850;
    public static final int first_step = 2131099708;
    public static final int footer_txt = 2131099809;
    public static final int gameComment = 2131099738;
    public static final int gameCommentEdt = 2131099739;
    public static final int gameName = 2131099736;
    public static final int gameNameEdt = 2131099737;
    public static final int gender_layout = 2131099794;
    public static final int group_name = 2131099873;
    public static final int handicap = 2131099744;
    public static final int handicapEdt = 2131099745;
    public static final int homeAsUp = 2131099654;
    public static final int item_icon = 2131099842;
    public static final int keyword = 2131099876;
    public static final int komi = 2131099742;
    public static final int komiEdt = 2131099743;
    public static final int last_step = 2131099714;
    /**
     * Generic names such as layout1, layout2 and layout3 are scoped to the whole app, not to one
     * screen. Two layouts that reuse the same name get the same ID.
     */
    public static final int layout1 = 2131099775;
    public static final int layout2 = 2131099781;
    public static final int layout3 = 2131099787;
    public static final int layout_manual_info = 2131099925;
    public static final int layout_match_info = 2131099816;
    public static final int layout_user_info = 2131099770;
    public static final int listMode = 2131099650;
    public static final int list_item = 2131099841;
    public static final int listview_collect = 2131099698;
    public static final int listview_comment = 2131099734;
    public static final int listview_game = 2131099871;
    public static final int listview_history = 2131099717;
    public static final int listview_hot_keywords = 2131099868;
    public static final int listview_keywords_result = 2131099718;
    public static final int listview_live = 2131099870;
    public static final int listview_search_result = 2131099797;
    public static final int listview_tv = 2131099872;
    public static final int load_status = 2131099727;
    public static final int loading_layout = 2131099804;
    public static final int loading_progressbar = 2131099805;
    public static final int loading_status = 2131099806;
    public static final int login_btn = 2131099725;
    public static final int m_background = 2131099877;
    public static final int male = 2131099795;
    public static final int manage_app = 2131099893;
    public static final int manual_layout = 2131099699;
    public static final int matchName = 2131099748;
    public static final int matchNameEdt = 2131099749;
    public static final int max = 2131099833;
    public static final int maybe = 2131099898;
    public static final int maybe_list = 2131099899;
    public static final int min = 2131099831;
    public static final int modified_time = 2131099849;
    public static final int navigation_bar = 2131099852;
    public static final int next_step = 2131099712;
    public static final int next_time = 2131099895;
    public static final int normal = 2131099649;
    public static final int notification_background = 2131099931;
    public static final int notification_diffsize = 2131099944;
    public static final int notification_fullsize = 2131099943;
    public static final int notification_icon = 2131099933;
    public static final int notification_layout = 2131099932;
    public static final int notification_name = 2131099935;
    public static final int notification_right = 2131099938;
    public static final int notification_right_left = 2131099939;
    public static final int notification_right_top_left = 2131099940;
    public static final int notification_right_under_left = 2131099942;
    public static final int notification_title = 2131099934;
    public static final int notification_update_icon = 2131099945;
    public static final int notification_update_text = 2131099946;
    public static final int notification_version = 2131099941;
    public static final int other_operation = 2131099892;
    public static final int pager = 2131099719;
    public static final int path_name = 2131099843;
    public static final int path_pane_arrow = 2131099856;
    public static final int path_pane_up_level = 2131099857;
    public static final int place = 2131099750;
    public static final int placeEdt = 2131099751;
    public static final int play = 2131099728;
    public static final int play_sound = 2131099779;
    public static final int prev_step = 2131099710;
    public static final int progress_bar_states = 2131099807;
    /**
     * qi, wei, zhang and zhong are consecutive IDs from 2131099798 to 2131099801. They are used as
     * they stand.
     */
    public static final int qi = 2131099801;
    /**
     * The four recommendation slots follow a stride of 6. For example, rec_install1 is 2131099902
     * and rec_install2 is 2131099908. That pattern comes from the resource order, not from a rule
     * anyone maintains.
     */
    public static final int rec_install1 = 2131099902;
    public static final int rec_install2 = 2131099908;
    public static final int rec_install3 = 2131099914;
    public static final int rec_install4 = 2131099920;
    public static final int recommend1 = 2131099905;
    public static final int recommend2 = 2131099911;
    public static final int recommend3 = 2131099917;
    public static final int recommend4 = 2131099923;
    public static final int recommend_lin1 = 2131099900;
    public static final int recommend_lin2 = 2131099906;
    public static final int recommend_lin3 = 2131099912;
    public static final int recommend_lin4 = 2131099918;
    public static final int recommend_logo1 = 2131099901;
    public static final int recommend_logo2 = 2131099907;
    public static final int recommend_logo3 = 2131099913;
    public static final int recommend_logo4 = 2131099919;
    public static final int recommend_pro1 = 2131099903;
    public static final int recommend_pro2 = 2131099909;
    public static final int recommend_pro3 = 2131099915;
    public static final int recommend_pro4 = 2131099921;
    public static final int refresh = 2131099732;
    public static final int register_btn = 2131099724;
    public static final int result = 2131099752;
    public static final int resultEdt = 2131099753;
    public static final int result_image = 2131099962;
    public static final int result_image_2 = 2131099965;
    public static final int result_layout = 2131099960;
    public static final int result_layout_2 = 2131099963;
    public static final int result_title = 2131099961;
    public static final int result_title_2 = 2131099964;
    public static final int scroll_manual = 2131099726;
    public static final int sd_not_available_page = 2131099862;
    public static final int search = 2131099731;
    public static final int search_edit = 2131099866;
    public static final int seekBar = 2131099830;
    public static final int send = 2131099864;
    public static final int setup_app_name = 2131099955;
    public static final int setup_app_version = 2131099956;
    public static final int setup_icon = 2131099958;
    public static final int setup_layout = 2131099954;
    public static final int setup_message = 2131099957;
    public static final int setup_text = 2131099959;
    public static final int showCustom = 2131099656;
    public static final int showHome = 2131099653;
    public static final int showTitle = 2131099655;
    public static final int show_location = 2131099778;
    public static final int show_manual_info = 2131099777;
    public static final int source = 2131099768;
    public static final int sourceEdt = 2131099769;
    public static final int status = 2131099948;
    public static final int status1 = 2131099904;
    public static final int status2 = 2131099910;
    public static final int status3 = 2131099916;
    public static final int status4 = 2131099922;
    public static final int status_img = 2131099949;
    public static final int status_txt = 2131099950;
    public static final int support_eweiqi = 2131099776;
    public static final int swipe_container = 2131099869;
    public static final int tabMode = 2131099651;
    public static final int text_black_name = 2131099820;
    public static final int text_comment = 2131099715;
    public static final int text_match_name = 2131099818;
    public static final int text_match_time = 2131099819;
    public static final int text_white_name = 2131099821;
    public static final int time = 2131099754;
    public static final int timeEdt = 2131099755;
    public static final int tip = 2131099735;
    public static final int title_hot_keywords = 2131099867;
    public static final int txt_board_size = 2131099837;
    public static final int txt_comment = 2131099828;
    public static final int txt_comment_time = 2131099829;
    public static final int txt_email = 2131099790;
    public static final int txt_manual_name = 2131099835;
    public static final int txt_name = 2131099720;
    public static final int txt_new_password = 2131099839;
    public static final int txt_password = 2131099722;
    public static final int txt_re_enter_password = 2131099792;
    public static final int txt_user_name = 2131099772;
    /**
     * The umeng_ IDs belong to the bundled analytics, feedback and update library, and that
     * library finds views by these names. They run from 2131099966 to 2131099995.
     */
    public static final int umeng_common_icon_view = 2131099966;
    public static final int umeng_common_notification = 2131099970;
    public static final int umeng_common_notification_controller = 2131099967;
    public static final int umeng_common_progress_bar = 2131099973;
    public static final int umeng_common_progress_text = 2131099972;
    public static final int umeng_common_rich_notification_cancel = 2131099969;
    public static final int umeng_common_rich_notification_continue = 2131099968;
    public static final int umeng_common_title = 2131099971;
    public static final int umeng_fb_back = 2131099975;
    public static final int umeng_fb_contact_header = 2131099974;
    public static final int umeng_fb_contact_info = 2131099977;
    public static final int umeng_fb_contact_update_at = 2131099978;
    public static final int umeng_fb_conversation_contact_entry = 2131099980;
    public static final int umeng_fb_conversation_header = 2131099979;
    public static final int umeng_fb_conversation_list_wrapper = 2131099981;
    public static final int umeng_fb_conversation_umeng_logo = 2131099986;
    public static final int umeng_fb_list_reply_header = 2131099987;
    public static final int umeng_fb_reply_content = 2131099985;
    public static final int umeng_fb_reply_content_wrapper = 2131099983;
    public static final int umeng_fb_reply_date = 2131099988;
    public static final int umeng_fb_reply_list = 2131099982;
    public static final int umeng_fb_save = 2131099976;
    public static final int umeng_fb_send = 2131099984;
    public static final int umeng_update_content = 2131099991;
    public static final int umeng_update_id_cancel = 2131099994;
    public static final int umeng_update_id_check = 2131099992;
    public static final int umeng_update_id_close = 2131099990;
    public static final int umeng_update_id_ignore = 2131099995;
    public static final int umeng_update_id_ok = 2131099993;
    public static final int umeng_update_wifi_indicator = 2131099989;
    public static final int update = 2131099887;
    public static final int update_msg = 2131099888;
    public static final int update_msg1 = 2131099889;
    public static final int update_msg2 = 2131099890;
    public static final int update_notification_progressbar = 2131099937;
    public static final int update_notification_progressblock = 2131099936;
    public static final int upload_status = 2131099886;
    public static final int useLogo = 2131099652;
    public static final int value = 2131099832;
    public static final int video = 2131099803;
    public static final int video_image = 2131099824;
    public static final int video_image_2 = 2131099827;
    public static final int video_layout = 2131099822;
    public static final int video_layout_2 = 2131099825;
    public static final int video_title = 2131099823;
    public static final int video_title_2 = 2131099826;
    public static final int vs_icon = 2131099928;
    public static final int web_view = 2131099788;
    /**
     * web_view (2131099788) and webview (2131099808) are separate IDs. Using one where the other
     * is inflated makes findViewById return null.
     */
    public static final int webview = 2131099808;
    public static final int wei = 2131099800;
    public static final int whiteName = 2131099756;
    public static final int whiteNameEdt = 2131099757;
    public static final int whiteRank = 2131099760;
    public static final int whiteRankEdt = 2131099761;
    public static final int whiteTeam = 2131099758;
    public static final int whiteTeamEdt = 2131099759;
    public static final int white_icon = 2131099930;
    public static final int white_name = 2131099929;
    public static final int wifi_download = 2131099894;
    public static final int wrap_content = 2131099648;
    public static final int zhang = 2131099798;
    public static final int zhong = 2131099799;
}
