/*
 * Holds integer IDs for layouts, one public static final int per name, with no methods and no
 * state beyond these constants. Read in listing order, the values rise strictly from 0x7f0e0000 to
 * 0x7f0e02cd. So no two names share a value, and a lookup from a value back to a name finds at
 * most one match. Every field is a compile-time constant, so Java copies its number into each
 * class that reads it when that class is compiled.
 */
package com.ui.policy;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one. An instance would carry no data of its own, because every member is
 * static and callers read the fields through the class name.
 */
public final class R$layout {
  /**
   * This is the smallest value in the class, and the run that follows it steps by exactly one up
   * to 0x7f0e001b. Because these are constant expressions, they can serve directly as case labels
   * in a switch on a layout ID. A repeated value would break that switch at compile time, and the
   * strict ordering here rules that out.
   */
  public static final int abc_action_bar_title_item = 0x7f0e0000;

  public static final int abc_action_bar_up_container = 0x7f0e0001;

  public static final int abc_action_menu_item_layout = 0x7f0e0002;

  public static final int abc_action_menu_layout = 0x7f0e0003;

  public static final int abc_action_mode_bar = 0x7f0e0004;

  public static final int abc_action_mode_close_item_material = 0x7f0e0005;

  public static final int abc_activity_chooser_view = 0x7f0e0006;

  public static final int abc_activity_chooser_view_list_item = 0x7f0e0007;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0e0008;

  public static final int abc_alert_dialog_material = 0x7f0e0009;

  public static final int abc_alert_dialog_title_material = 0x7f0e000a;

  public static final int abc_cascading_menu_item_layout = 0x7f0e000b;

  public static final int abc_dialog_title_material = 0x7f0e000c;

  public static final int abc_expanded_menu_layout = 0x7f0e000d;

  public static final int abc_list_menu_item_checkbox = 0x7f0e000e;

  public static final int abc_list_menu_item_icon = 0x7f0e000f;

  public static final int abc_list_menu_item_layout = 0x7f0e0010;

  public static final int abc_list_menu_item_radio = 0x7f0e0011;

  public static final int abc_popup_menu_header_item_layout = 0x7f0e0012;

  public static final int abc_popup_menu_item_layout = 0x7f0e0013;

  public static final int abc_screen_content_include = 0x7f0e0014;

  public static final int abc_screen_simple = 0x7f0e0015;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0e0016;

  public static final int abc_screen_toolbar = 0x7f0e0017;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0e0018;

  public static final int abc_search_view = 0x7f0e0019;

  public static final int abc_select_dialog_material = 0x7f0e001a;

  public static final int abc_tooltip = 0x7f0e001b;

  /**
   * The values jump from 0x7f0e001b to 0x7f0e0023, so the seven numbers 0x7f0e001c through
   * 0x7f0e0022 belong to no name here. Code that steps through this table by adding one to an ID
   * cannot rely on landing on a declared name.
   */
  public static final int access_activity_select_check = 0x7f0e0023;

  public static final int access_device_pending_item = 0x7f0e0036;

  public static final int access_load_error = 0x7f0e004d;

  public static final int access_lottie_animation_loading = 0x7f0e004e;

  public static final int access_relay_car_position_item = 0x7f0e0050;

  public static final int access_relay_car_position_item_layout = 0x7f0e0051;

  public static final int access_relay_no_nc_com_item = 0x7f0e0052;

  public static final int access_relay_no_nc_item = 0x7f0e0053;

  public static final int access_relay_no_nc_item_layout = 0x7f0e0054;

  public static final int access_relay_polarity_item = 0x7f0e0055;

  /**
   * The eight numbered skeleton layouts happen to be consecutive, with 1 at 0x7f0e0059 and 8 at
   * 0x7f0e0060. An index n in 1..8 therefore maps to 0x7f0e0059 + n - 1, for example n = 5 gives
   * 0x7f0e005d. Nothing in this class enforces that spacing, though, so such arithmetic holds only
   * while these exact values stay.
   */
  public static final int access_skeleton_1_layout = 0x7f0e0059;

  public static final int access_skeleton_2_layout = 0x7f0e005a;

  public static final int access_skeleton_3_layout = 0x7f0e005b;

  public static final int access_skeleton_4_layout = 0x7f0e005c;

  public static final int access_skeleton_5_layout = 0x7f0e005d;

  public static final int access_skeleton_6_layout = 0x7f0e005e;

  public static final int access_skeleton_7_layout = 0x7f0e005f;

  public static final int access_skeleton_8_layout = 0x7f0e0060;

  /**
   * Two unused numbers, 0x7f0e0061 and 0x7f0e0062, sit just before this value. Smaller gaps of one
   * or two numbers recur through the next several entries, up to 0x7f0e0071.
   */
  public static final int access_toast = 0x7f0e0063;

  public static final int activity_container_immersion_layout = 0x7f0e0065;

  public static final int activity_df_container = 0x7f0e0066;

  public static final int activity_mfa = 0x7f0e0068;

  public static final int activity_rtc_live_view = 0x7f0e0069;

  public static final int activity_rtc_ring = 0x7f0e006a;

  public static final int alert_dialog_input = 0x7f0e006c;

  public static final int app_rate_listview = 0x7f0e006e;

  public static final int app_rate_text_view = 0x7f0e006f;

  public static final int choose_bottom_dialog_fragment = 0x7f0e0071;

  public static final int custom_dialog = 0x7f0e0080;

  public static final int custom_edit_text_item = 0x7f0e0081;

  public static final int date_picker_header = 0x7f0e0082;

  public static final int date_picker_layout = 0x7f0e0083;

  public static final int date_picker_month_item = 0x7f0e0084;

  public static final int date_picker_view_animator = 0x7f0e0085;

  public static final int day_picker_content_redp = 0x7f0e0086;

  public static final int day_picker_content_sdp = 0x7f0e0087;

  public static final int decision_button_layout = 0x7f0e0088;

  public static final int default_add_layout = 0x7f0e0089;

  public static final int default_close_layout = 0x7f0e008a;

  public static final int design_bottom_navigation_item = 0x7f0e008b;

  public static final int design_bottom_sheet_dialog = 0x7f0e008c;

  public static final int design_layout_snackbar = 0x7f0e008d;

  public static final int design_layout_snackbar_include = 0x7f0e008e;

  public static final int design_layout_tab_icon = 0x7f0e008f;

  public static final int design_layout_tab_text = 0x7f0e0090;

  public static final int design_menu_item_action_area = 0x7f0e0091;

  public static final int design_navigation_item = 0x7f0e0092;

  public static final int design_navigation_item_header = 0x7f0e0093;

  public static final int design_navigation_item_separator = 0x7f0e0094;

  public static final int design_navigation_item_subheader = 0x7f0e0095;

  public static final int design_navigation_menu = 0x7f0e0096;

  public static final int design_navigation_menu_item = 0x7f0e0097;

  public static final int design_text_input_end_icon = 0x7f0e0098;

  public static final int design_text_input_start_icon = 0x7f0e0099;

  public static final int dialog_bottom_choose = 0x7f0e009a;

  public static final int dialog_bottom_choose_item = 0x7f0e009b;

  public static final int dialog_bottom_confirm = 0x7f0e009c;

  public static final int dialog_bottom_content_ip_mismatch = 0x7f0e009d;

  public static final int dialog_bottom_content_migrate_user = 0x7f0e009e;

  public static final int dialog_bottom_content_token_expired = 0x7f0e009f;

  public static final int dialog_bottom_custom_compose_content_dialog = 0x7f0e00a0;

  public static final int dialog_bottom_custom_content_confirm = 0x7f0e00a1;

  public static final int dialog_bottom_tip = 0x7f0e00a2;

  public static final int dialog_controller_auth = 0x7f0e00a3;

  public static final int dialog_multi_factor_auth_token = 0x7f0e00a4;

  public static final int empty_view = 0x7f0e00a5;

  public static final int error_view = 0x7f0e00a6;

  /**
   * After 0x7f0e00a6 the next value is 0x7f0e00da. That leaves 51 numbers, 0x7f0e00a7 through
   * 0x7f0e00d9, without a name in this class.
   */
  public static final int ime_base_split_test_activity = 0x7f0e00da;

  public static final int ime_secondary_split_test_activity = 0x7f0e00db;

  public static final int item_bottom_bar = 0x7f0e00dc;

  public static final int layout_rtc_float_win = 0x7f0e00e1;

  public static final int libraries_social_licenses_license = 0x7f0e00e4;

  public static final int libraries_social_licenses_license_activity = 0x7f0e00e5;

  public static final int libraries_social_licenses_license_loading = 0x7f0e00e6;

  public static final int libraries_social_licenses_license_menu_activity = 0x7f0e00e7;

  public static final int license_menu_activity_loading = 0x7f0e00e8;

  public static final int license_menu_activity_no_licenses = 0x7f0e00e9;

  public static final int loading_view = 0x7f0e00ea;

  /**
   * This value follows 0x7f0e00ea and skips 20 numbers, 0x7f0e00eb through 0x7f0e00fe. From here
   * the values run without a break through 0x7f0e0155.
   */
  public static final int m3_alert_dialog = 0x7f0e00ff;

  public static final int m3_alert_dialog_actions = 0x7f0e0100;

  public static final int m3_alert_dialog_title = 0x7f0e0101;

  public static final int m3_auto_complete_simple_item = 0x7f0e0102;

  public static final int m3_side_sheet_dialog = 0x7f0e0103;

  public static final int material_chip_input_combo = 0x7f0e0104;

  public static final int material_clock_display = 0x7f0e0105;

  public static final int material_clock_display_divider = 0x7f0e0106;

  public static final int material_clock_period_toggle = 0x7f0e0107;

  public static final int material_clock_period_toggle_land = 0x7f0e0108;

  public static final int material_clockface_textview = 0x7f0e0109;

  public static final int material_clockface_view = 0x7f0e010a;

  public static final int material_radial_view_group = 0x7f0e010b;

  public static final int material_textinput_timepicker = 0x7f0e010c;

  public static final int material_time_chip = 0x7f0e010d;

  public static final int material_time_input = 0x7f0e010e;

  public static final int material_timepicker = 0x7f0e010f;

  public static final int material_timepicker_dialog = 0x7f0e0110;

  public static final int material_timepicker_textinput_display = 0x7f0e0111;

  public static final int md_dialog_basic = 0x7f0e0112;

  public static final int md_dialog_basic_check = 0x7f0e0113;

  public static final int md_dialog_custom = 0x7f0e0114;

  public static final int md_dialog_input = 0x7f0e0115;

  public static final int md_dialog_input_check = 0x7f0e0116;

  public static final int md_dialog_list = 0x7f0e0117;

  public static final int md_dialog_list_check = 0x7f0e0118;

  public static final int md_dialog_progress = 0x7f0e0119;

  public static final int md_dialog_progress_indeterminate = 0x7f0e011a;

  public static final int md_dialog_progress_indeterminate_horizontal = 0x7f0e011b;

  public static final int md_listitem = 0x7f0e011c;

  public static final int md_listitem_multichoice = 0x7f0e011d;

  public static final int md_listitem_singlechoice = 0x7f0e011e;

  public static final int md_stub_actionbuttons = 0x7f0e011f;

  public static final int md_stub_progress = 0x7f0e0120;

  public static final int md_stub_progress_indeterminate = 0x7f0e0121;

  public static final int md_stub_progress_indeterminate_horizontal = 0x7f0e0122;

  public static final int md_stub_titleframe = 0x7f0e0123;

  public static final int md_stub_titleframe_lesspadding = 0x7f0e0124;

  /**
   * This value, 0x7f0e0125, differs from m3_alert_dialog at 0x7f0e00ff. An equality test against
   * one of these IDs never matches the other, even though the names are similar.
   */
  public static final int mtrl_alert_dialog = 0x7f0e0125;

  public static final int mtrl_alert_dialog_actions = 0x7f0e0126;

  public static final int mtrl_alert_dialog_title = 0x7f0e0127;

  public static final int mtrl_alert_select_dialog_item = 0x7f0e0128;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0e0129;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0e012a;

  public static final int mtrl_auto_complete_simple_item = 0x7f0e012b;

  public static final int mtrl_calendar_day = 0x7f0e012c;

  public static final int mtrl_calendar_day_of_week = 0x7f0e012d;

  public static final int mtrl_calendar_days_of_week = 0x7f0e012e;

  public static final int mtrl_calendar_horizontal = 0x7f0e012f;

  public static final int mtrl_calendar_month = 0x7f0e0130;

  public static final int mtrl_calendar_month_labeled = 0x7f0e0131;

  public static final int mtrl_calendar_month_navigation = 0x7f0e0132;

  public static final int mtrl_calendar_months = 0x7f0e0133;

  public static final int mtrl_calendar_vertical = 0x7f0e0134;

  public static final int mtrl_calendar_year = 0x7f0e0135;

  public static final int mtrl_layout_snackbar = 0x7f0e0136;

  public static final int mtrl_layout_snackbar_include = 0x7f0e0137;

  public static final int mtrl_navigation_rail_item = 0x7f0e0138;

  public static final int mtrl_picker_actions = 0x7f0e0139;

  public static final int mtrl_picker_dialog = 0x7f0e013a;

  public static final int mtrl_picker_fullscreen = 0x7f0e013b;

  public static final int mtrl_picker_header_dialog = 0x7f0e013c;

  public static final int mtrl_picker_header_fullscreen = 0x7f0e013d;

  public static final int mtrl_picker_header_selection_text = 0x7f0e013e;

  public static final int mtrl_picker_header_title_text = 0x7f0e013f;

  public static final int mtrl_picker_header_toggle = 0x7f0e0140;

  public static final int mtrl_picker_text_input_date = 0x7f0e0141;

  public static final int mtrl_picker_text_input_date_range = 0x7f0e0142;

  public static final int mtrl_search_bar = 0x7f0e0143;

  public static final int mtrl_search_view = 0x7f0e0144;

  public static final int no_network_view = 0x7f0e0145;

  public static final int notification_action = 0x7f0e0146;

  public static final int notification_action_tombstone = 0x7f0e0147;

  public static final int notification_media_action = 0x7f0e0148;

  public static final int notification_media_cancel_action = 0x7f0e0149;

  public static final int notification_template_big_media = 0x7f0e014a;

  public static final int notification_template_big_media_custom = 0x7f0e014b;

  public static final int notification_template_big_media_narrow = 0x7f0e014c;

  public static final int notification_template_big_media_narrow_custom = 0x7f0e014d;

  public static final int notification_template_custom_big = 0x7f0e014e;

  public static final int notification_template_icon_group = 0x7f0e014f;

  public static final int notification_template_lines_media = 0x7f0e0150;

  public static final int notification_template_media = 0x7f0e0151;

  public static final int notification_template_media_custom = 0x7f0e0152;

  public static final int notification_template_part_chronometer = 0x7f0e0153;

  public static final int notification_template_part_time = 0x7f0e0154;

  public static final int permissionx_default_dialog_layout = 0x7f0e0155;

  public static final int permissionx_permission_item = 0x7f0e0156;

  /**
   * The names that share the package's last segment form one unbroken run of 33 values, from
   * 0x7f0e0157 here to 0x7f0e0177 for policy_visitor_schedule_type_item. A single unused number,
   * 0x7f0e0178, follows that run.
   */
  public static final int policy_activity_create_v2 = 0x7f0e0157;

  public static final int policy_activity_details = 0x7f0e0158;

  public static final int policy_activity_first_person_in = 0x7f0e0159;

  public static final int policy_activity_policy_list = 0x7f0e015a;

  public static final int policy_custom_schedule = 0x7f0e015b;

  public static final int policy_custom_schedule_edit_item = 0x7f0e015c;

  public static final int policy_custom_schedule_model = 0x7f0e015d;

  public static final int policy_delete_tip_item = 0x7f0e015e;

  public static final int policy_detail_loading = 0x7f0e015f;

  public static final int policy_detail_loading_skeleton_layout = 0x7f0e0160;

  public static final int policy_divider = 0x7f0e0161;

  public static final int policy_first_person_in_desc_item = 0x7f0e0162;

  public static final int policy_first_person_list_add_item = 0x7f0e0163;

  public static final int policy_fragment_add_holiday = 0x7f0e0164;

  public static final int policy_fragment_create_content = 0x7f0e0165;

  public static final int policy_fragment_door_permission = 0x7f0e0166;

  public static final int policy_fragment_edit_holidays = 0x7f0e0167;

  public static final int policy_fragment_schedule_edit_time = 0x7f0e0168;

  public static final int policy_holiday_group_detail_holiday_item = 0x7f0e0169;

  public static final int policy_holidays_dialog_fragment = 0x7f0e016a;

  public static final int policy_item = 0x7f0e016b;

  public static final int policy_leave_unlock_person_item = 0x7f0e016c;

  public static final int policy_location_item = 0x7f0e016d;

  public static final int policy_main_pop_window = 0x7f0e016e;

  public static final int policy_schedule_edit_item = 0x7f0e016f;

  public static final int policy_schedule_edit_panel = 0x7f0e0170;

  public static final int policy_schedule_holiday_item = 0x7f0e0171;

  public static final int policy_schedule_type_item = 0x7f0e0172;

  public static final int policy_select_policy_item = 0x7f0e0173;

  public static final int policy_select_schedule_item = 0x7f0e0174;

  public static final int policy_set_schedule_item = 0x7f0e0175;

  public static final int policy_user_item = 0x7f0e0176;

  public static final int policy_visitor_schedule_type_item = 0x7f0e0177;

  public static final int recurrence_end_date_picker = 0x7f0e0179;

  public static final int recurrence_options_menu = 0x7f0e017a;

  public static final int recurrence_picker = 0x7f0e017b;

  public static final int roc_end_spinner_item = 0x7f0e017c;

  public static final int roc_freq_spinner_item = 0x7f0e017d;

  public static final int roc_spinner_dropdown_item = 0x7f0e017e;

  public static final int select_dialog_item_material = 0x7f0e017f;

  public static final int select_dialog_multichoice_material = 0x7f0e0180;

  public static final int select_dialog_singlechoice_material = 0x7f0e0181;

  public static final int srl_classics_footer = 0x7f0e0183;

  public static final int sublime_button_panel_layout = 0x7f0e0184;

  public static final int sublime_date_picker = 0x7f0e0185;

  public static final int sublime_picker = 0x7f0e0186;

  public static final int sublime_picker_view_layout = 0x7f0e0187;

  public static final int sublime_recurrence_picker = 0x7f0e0188;

  public static final int sublime_time_picker = 0x7f0e0189;

  public static final int super_bottom_sheet_dialog = 0x7f0e018a;

  public static final int support_simple_spinner_dropdown_item = 0x7f0e018b;

  /**
   * The values jump from 0x7f0e018b to 0x7f0e01b0, leaving 36 unnamed numbers, 0x7f0e018c through
   * 0x7f0e01af. Code that checks whether an ID lies within a numeric range must therefore allow
   * for IDs that this class does not declare.
   */
  public static final int time_picker_header = 0x7f0e01b0;

  public static final int time_picker_layout = 0x7f0e01b1;

  public static final int toast_auto_verify = 0x7f0e01b2;

  public static final int ucrop_activity_photobox = 0x7f0e01b3;

  public static final int ucrop_aspect_ratio = 0x7f0e01b4;

  public static final int ucrop_controls = 0x7f0e01b5;

  public static final int ucrop_fragment_photobox = 0x7f0e01b6;

  public static final int ucrop_layout_rotate_wheel = 0x7f0e01b7;

  public static final int ucrop_layout_scale_wheel = 0x7f0e01b8;

  public static final int ucrop_view = 0x7f0e01b9;

  public static final int ulp_access_device_detail_up_time_item = 0x7f0e01bd;

  public static final int ulp_access_user_device_shimmer_item = 0x7f0e01c0;

  public static final int ulp_access_user_device_tab_shimmer = 0x7f0e01c1;

  public static final int ulp_activity_container_layout = 0x7f0e01c4;

  public static final int ulp_activity_container_no_divider_layout = 0x7f0e01c5;

  public static final int ulp_activity_container_with_action_layout = 0x7f0e01c6;

  public static final int ulp_activity_container_with_right_action_layout = 0x7f0e01c7;

  public static final int ulp_activity_container_with_right_action_search_layout = 0x7f0e01c8;

  public static final int ulp_activity_list_with_edit_layout = 0x7f0e01cb;

  public static final int ulp_activity_tab_multiple_viewpage_layout = 0x7f0e01cf;

  public static final int ulp_activity_tab_viewpage_layout = 0x7f0e01d0;

  public static final int ulp_activity_tab_viewpage_with_edit_layout = 0x7f0e01d1;

  public static final int ulp_activity_title_tab_multiple_viewpage_layout = 0x7f0e01d2;

  public static final int ulp_activity_webview = 0x7f0e01d3;

  public static final int ulp_controller_connect_tip = 0x7f0e01dd;

  public static final int ulp_controllers_loading_tip = 0x7f0e01df;

  /**
   * The values jump from 0x7f0e01df to 0x7f0e01fb, leaving 27 unnamed numbers. Below this point,
   * single and small gaps of one to seven numbers recur between neighbours, such as the missing
   * 0x7f0e01fd, 0x7f0e01fe and 0x7f0e0201.
   */
  public static final int ulp_device_adopt_progress = 0x7f0e01fb;

  public static final int ulp_device_direction_dialog = 0x7f0e01fc;

  public static final int ulp_df_fragment_layout = 0x7f0e01ff;

  public static final int ulp_dialog_fragment_sheet_mfa = 0x7f0e0200;

  public static final int ulp_dialog_tip_with_title_layout = 0x7f0e0202;

  public static final int ulp_dialog_tip_with_title_v2_layout = 0x7f0e0203;

  public static final int ulp_dialog_tip_without_title_layout = 0x7f0e0204;

  public static final int ulp_dialog_tip_without_title_v2_layout = 0x7f0e0205;

  public static final int ulp_ent_relay_layout = 0x7f0e0207;

  public static final int ulp_ent_relay_no_nc_com_item = 0x7f0e0208;

  public static final int ulp_ent_relay_polarity_item = 0x7f0e0209;

  public static final int ulp_fragment_content_layout = 0x7f0e020f;

  public static final int ulp_fragment_list_with_edit_layout = 0x7f0e0217;

  public static final int ulp_fragment_list_with_edit_right_layout = 0x7f0e0218;

  public static final int ulp_fragment_mfa_detail = 0x7f0e021e;

  public static final int ulp_fragment_mfa_enter = 0x7f0e021f;

  public static final int ulp_fragment_mfa_list = 0x7f0e0220;

  public static final int ulp_fragment_pop_select_check = 0x7f0e0222;

  public static final int ulp_fragment_recycleview_list = 0x7f0e0223;

  public static final int ulp_fragment_tab_content_layout = 0x7f0e0224;

  public static final int ulp_fragment_tab_content_with_action_search_layout = 0x7f0e0225;

  public static final int ulp_fragment_tab_content_with_search_layout = 0x7f0e0226;

  public static final int ulp_fragment_tab_frame_with_search_layout = 0x7f0e0227;

  public static final int ulp_info_check_item = 0x7f0e022b;

  public static final int ulp_layout_mfa_actions = 0x7f0e022c;

  public static final int ulp_layout_mfa_input = 0x7f0e022d;

  public static final int ulp_local_controllers_loading_tip = 0x7f0e022e;

  public static final int ulp_refresh_list_with_edit_title_layout = 0x7f0e0234;

  public static final int ulp_row_mfa_authenticator = 0x7f0e0235;

  public static final int ulp_sheet_mfa = 0x7f0e0239;

  public static final int ulp_sheet_mfa_lost_access = 0x7f0e023a;

  public static final int ulp_tab_viewpage_layout = 0x7f0e023d;

  public static final int ulp_user_device_loading_view = 0x7f0e023f;

  public static final int up_list_load_more_model = 0x7f0e0240;

  /**
   * This value follows up_list_load_more_model at 0x7f0e0240 and skips 23 numbers, 0x7f0e0241
   * through 0x7f0e0257. Any sorted table or binary search built over these IDs must use the
   * declared values, not positions counted from 0x7f0e0000.
   */
  public static final int user_main_pop_window = 0x7f0e0258;

  public static final int uum_action_item = 0x7f0e025f;

  public static final int uum_activity_fragment_layout = 0x7f0e0260;

  public static final int uum_add_item = 0x7f0e0261;

  public static final int uum_add_item_new = 0x7f0e0262;

  public static final int uum_add_item_v3 = 0x7f0e0263;

  public static final int uum_add_title_item = 0x7f0e0264;

  public static final int uum_compose_content_layout = 0x7f0e0265;

  public static final int uum_compose_item = 0x7f0e0266;

  public static final int uum_credential_item = 0x7f0e0267;

  public static final int uum_credential_state_item = 0x7f0e0268;

  public static final int uum_credential_v2_item = 0x7f0e0269;

  public static final int uum_custom_point_tab_layout = 0x7f0e026a;

  public static final int uum_custom_title_image_layout = 0x7f0e026b;

  public static final int uum_custom_title_text_layout = 0x7f0e026c;

  public static final int uum_delete_item = 0x7f0e026d;

  public static final int uum_delete_item_info_round = 0x7f0e026e;

  /**
   * The number 0x7f0e026f, between uum_delete_item_info_round and this entry, has no name here.
   * Likewise 0x7f0e02a0 is missing just before uum_team_member.
   */
  public static final int uum_detail_main_fragment = 0x7f0e0270;

  public static final int uum_device_detail_seek_info_item = 0x7f0e0271;

  public static final int uum_df_refresh_list = 0x7f0e0272;

  public static final int uum_df_tab_group_refresh_list = 0x7f0e0273;

  public static final int uum_divider_margin_item = 0x7f0e0274;

  public static final int uum_divider_margin_start_item = 0x7f0e0275;

  public static final int uum_divider_no_margin_item = 0x7f0e0276;

  public static final int uum_door_emer_unlock_item = 0x7f0e0277;

  public static final int uum_door_leave_unlock_double_driveway_item = 0x7f0e0278;

  public static final int uum_door_leave_unlock_multi_btn_item = 0x7f0e0279;

  public static final int uum_door_leave_unlock_normal_item = 0x7f0e027a;

  public static final int uum_edit_item = 0x7f0e027b;

  public static final int uum_edit_long_text_item = 0x7f0e027c;

  public static final int uum_edit_text_cap_character_item = 0x7f0e027d;

  public static final int uum_edit_text_item = 0x7f0e027e;

  public static final int uum_empty_with_tip_layout = 0x7f0e027f;

  public static final int uum_fragment_default_tab_content_layout = 0x7f0e0280;

  public static final int uum_info_check = 0x7f0e0281;

  public static final int uum_info_choose_item = 0x7f0e0282;

  public static final int uum_info_item = 0x7f0e0283;

  public static final int uum_info_manage_item = 0x7f0e0284;

  public static final int uum_info_round_item = 0x7f0e0285;

  public static final int uum_info_select_item = 0x7f0e0286;

  public static final int uum_info_select_v2_item = 0x7f0e0287;

  public static final int uum_inner_tip_item = 0x7f0e0288;

  public static final int uum_list_layout = 0x7f0e0289;

  public static final int uum_progress_dialog = 0x7f0e028a;

  public static final int uum_refresh_list_layout = 0x7f0e028b;

  public static final int uum_refresh_list_padding_layout = 0x7f0e028c;

  public static final int uum_search_content_layout = 0x7f0e028d;

  public static final int uum_search_item_layout = 0x7f0e028e;

  public static final int uum_search_layout = 0x7f0e028f;

  public static final int uum_search_main_view_item = 0x7f0e0290;

  public static final int uum_search_rvlist_layout = 0x7f0e0291;

  public static final int uum_search_simple_item = 0x7f0e0292;

  public static final int uum_simple_description_item = 0x7f0e0293;

  public static final int uum_simple_item = 0x7f0e0294;

  public static final int uum_simple_tip_item = 0x7f0e0295;

  public static final int uum_simple_title_item = 0x7f0e0296;

  public static final int uum_simple_title_skeleton_item = 0x7f0e0297;

  public static final int uum_space = 0x7f0e0298;

  public static final int uum_status_empty = 0x7f0e0299;

  public static final int uum_status_error = 0x7f0e029a;

  public static final int uum_status_list_layout = 0x7f0e029b;

  public static final int uum_status_loading = 0x7f0e029c;

  public static final int uum_status_network_error = 0x7f0e029d;

  public static final int uum_status_refresh_list_layout = 0x7f0e029e;

  public static final int uum_swipe_info_round_item = 0x7f0e029f;

  public static final int uum_team_member = 0x7f0e02a1;

  public static final int uum_text_tip_item = 0x7f0e02a2;

  public static final int uum_time_date_from_to_dialog = 0x7f0e02a3;

  public static final int uum_time_range_dialog = 0x7f0e02a4;

  public static final int uum_tip_item = 0x7f0e02a5;

  public static final int uum_tip_spannable = 0x7f0e02a6;

  public static final int uum_title_center = 0x7f0e02a7;

  public static final int uum_title_default_bg_item = 0x7f0e02a8;

  public static final int uum_title_default_bg_item_v2 = 0x7f0e02a9;

  public static final int uum_title_expand_item = 0x7f0e02aa;

  public static final int uum_title_item_v2 = 0x7f0e02ab;

  public static final int uum_title_list_layout = 0x7f0e02ac;

  public static final int uum_title_no_padding_item = 0x7f0e02ad;

  public static final int uum_title_search_item = 0x7f0e02ae;

  public static final int uum_title_with_edit_item = 0x7f0e02af;

  public static final int view_connecting_controller = 0x7f0e02b0;

  public static final int view_holder_empty_view = 0x7f0e02b1;

  public static final int view_lock_slider = 0x7f0e02b2;

  /**
   * The values jump from 0x7f0e02b2 to 0x7f0e02c0, leaving 13 unnamed numbers. The run from here
   * to the end is consecutive again.
   */
  public static final int visitot_time_item = 0x7f0e02c0;

  public static final int week_buttons = 0x7f0e02c1;

  public static final int week_day_button = 0x7f0e02c2;

  public static final int widget_rtc_action = 0x7f0e02c3;

  public static final int widget_rtc_connecting = 0x7f0e02c4;

  public static final int widget_rtc_device = 0x7f0e02c5;

  public static final int widget_rtc_device_item = 0x7f0e02c6;

  public static final int widget_rtc_device_list = 0x7f0e02c7;

  public static final int widget_rtc_info = 0x7f0e02c8;

  public static final int widget_rtc_loading = 0x7f0e02c9;

  public static final int widget_rtc_unlock = 0x7f0e02ca;

  public static final int widget_rtc_unlock_layout = 0x7f0e02cb;

  public static final int widget_rtc_win = 0x7f0e02cc;

  /**
   * This is the largest value in the class, 0x7f0e02cd. With the smallest at 0x7f0e0000, every ID
   * declared here lies within that closed range, but not every number in the range is declared.
   */
  public static final int year_label_text_view = 0x7f0e02cd;
}
