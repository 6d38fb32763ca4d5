package com.ixnonia.handsgo;

/**
 * Layout resource IDs use type 0x03, starting at 2130903040 (0x7F030000) for index 0. Indices
 * follow the alphabetical file name order: abs__action_bar_home is 0 and umeng_update_dialog is
 * 78.
 */
public final class R$layout
{
    /**
     * The abs__ layouts are inflated by the bundled action bar library under these exact names.
     */
    public static final int abs__action_bar_home = 2130903040;
    public static final int abs__action_bar_tab = 2130903041;
    public static final int abs__action_bar_tab_bar_view = 2130903042;
    public static final int abs__action_bar_title_item = 2130903043;
    public static final int abs__action_menu_item_layout = 2130903044;
    public static final int abs__action_menu_layout = 2130903045;
    public static final int abs__action_mode_bar = 2130903046;
    public static final int abs__action_mode_close_item = 2130903047;
    public static final int abs__activity_chooser_view = 2130903048;
    public static final int abs__activity_chooser_view_list_item = 2130903049;
    public static final int abs__list_menu_item_checkbox = 2130903050;
    public static final int abs__list_menu_item_icon = 2130903051;
    public static final int abs__list_menu_item_radio = 2130903052;
    public static final int abs__popup_menu_item_layout = 2130903053;
    public static final int abs__screen_action_bar = 2130903054;
    public static final int abs__screen_action_bar_overlay = 2130903055;
    public static final int abs__screen_simple = 2130903056;
    public static final int abs__screen_simple_overlay_action_mode = 2130903057;
    public static final int abs__search_dropdown_item_icons_2line = 2130903058;
    public static final int abs__search_view = 2130903059;
    public static final int abs__simple_dropdown_hint = 2130903060;
    /**
     * The activity_ layouts run from index 21 to 41. Adding a layout file whose name sorts between
     * existing ones shifts every later value, so persisted IDs are not stable across builds.
     */
    public static final int activity_about = 2130903061;
    public static final int activity_collect = 2130903062;
    public static final int activity_create = 2130903063;
    public static final int activity_file_explorer = 2130903064;
    public static final int activity_history = 2130903065;
    public static final int activity_keywords_result = 2130903066;
    public static final int activity_live = 2130903067;
    public static final int activity_login = 2130903068;
    public static final int activity_main = 2130903069;
    public static final int activity_manual = 2130903070;
    public static final int activity_manual_info = 2130903071;
    public static final int activity_online_fight = 2130903072;
    public static final int activity_options = 2130903073;
    public static final int activity_register = 2130903074;
    public static final int activity_search = 2130903075;
    public static final int activity_seminar = 2130903076;
    public static final int activity_shape_result = 2130903077;
    public static final int activity_splash = 2130903078;
    public static final int activity_tv = 2130903079;
    public static final int activity_video = 2130903080;
    public static final int activity_webview = 2130903081;
    public static final int chessmanual_list_footer = 2130903082;
    public static final int chessmanual_list_item = 2130903083;
    public static final int chessvideo_grid_item = 2130903084;
    public static final int comment_list_item = 2130903085;
    public static final int dialog_auto_next_interval_seekbar = 2130903086;
    public static final int dialog_comment_edt = 2130903087;
    public static final int dialog_create_group_edt = 2130903088;
    public static final int dialog_edit_group_edt = 2130903089;
    public static final int dialog_new_manual_edt = 2130903090;
    public static final int dialog_reset_password_edt = 2130903091;
    public static final int dropdown_item = 2130903092;
    public static final int file_browser_item = 2130903093;
    public static final int file_explorer_list = 2130903094;
    public static final int fragment_game_chat = 2130903095;
    public static final int fragment_game_hall = 2130903096;
    public static final int fragment_game_users = 2130903097;
    public static final int fragment_keywords_search = 2130903098;
    public static final int fragment_live = 2130903099;
    public static final int fragment_main_game = 2130903100;
    public static final int fragment_shape_search = 2130903101;
    public static final int fragment_tv = 2130903102;
    public static final int group_item = 2130903103;
	/**
	 * Tab indentation here has no effect on the value. This entry is index 64 like any other.
	 */
	public static final int hot_keywords_list_item = 2130903104;
    public static final int increment_popup_dialog = 2130903105;
    public static final int layout_board = 2130903106;
    public static final int notification = 2130903107;
	public static final int notification_inc = 2130903108;
    public static final int search_result_grid_item = 2130903109;
    public static final int sherlock_spinner_dropdown_item = 2130903110;
    public static final int sherlock_spinner_item = 2130903111;
    /**
     * The umeng_ layouts are inflated by the bundled library under these names.
     */
    public static final int umeng_common_download_notification = 2130903112;
    public static final int umeng_fb_activity_contact = 2130903113;
    public static final int umeng_fb_activity_conversation = 2130903114;
    public static final int umeng_fb_list_header = 2130903115;
    public static final int umeng_fb_list_item = 2130903116;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903117;
    public static final int umeng_update_dialog = 2130903118;
}
