/*
 * Maps each layout resource name to the int ID under which the packaged resource table stores that
 * layout. Code that builds a screen, dialog, list row or notification passes one of these ints to
 * a platform call such as setContentView or LayoutInflater.inflate. That call looks the number up
 * in the resource table and inflates the matching layout. The class holds no state and runs no
 * code; every member is a literal compile-time constant. Every value shares the high half 0x7f0c
 * and differs only in its low 16 bits.
 */
package com.privovio.identification;

/**
 * Declares only static constants and no constructor, so Java supplies a default one, but an
 * instance would carry nothing and access goes through the class name. Each field is a static
 * final int with a literal initializer, so javac inlines the number into every class that reads
 * it. Changing a value here without recompiling those readers leaves them with the old number. The
 * same property lets these fields serve as case labels in a switch over a layout ID. Each value
 * must match the resource table packaged with the app; a wrong number inflates another layout or
 * throws Resources.NotFoundException.
 */
public final class R$layout {
    /**
     * Lowest ID in the class. Android packs a resource ID as 0xPPTTEEEE: PP is the package (0x7f
     * for the app's own resources), TT is the resource type and EEEE is the entry index within
     * that type. Here TT is 0x0c for every field and EEEE is 0x0000. Logs and debuggers show the
     * decimal form: 127·16777216 + 12·65536 = 2131492864. Any other entry is that number plus its
     * low 16 bits. No value here is 0, the platform's "no resource" ID, so code that uses 0 for
     * "no layout" cannot collide with an entry.
     */
    public static final int abc_action_bar_title_item = 0x7f0c0000;
    public static final int abc_action_bar_up_container = 0x7f0c0001;
    public static final int abc_action_menu_item_layout = 0x7f0c0002;
    public static final int abc_action_menu_layout = 0x7f0c0003;
    public static final int abc_action_mode_bar = 0x7f0c0004;
    public static final int abc_action_mode_close_item_material = 0x7f0c0005;
    public static final int abc_activity_chooser_view = 0x7f0c0006;
    public static final int abc_activity_chooser_view_list_item = 0x7f0c0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c0008;
    public static final int abc_alert_dialog_material = 0x7f0c0009;
    public static final int abc_alert_dialog_title_material = 0x7f0c000a;
    public static final int abc_cascading_menu_item_layout = 0x7f0c000b;
    public static final int abc_dialog_title_material = 0x7f0c000c;
    public static final int abc_expanded_menu_layout = 0x7f0c000d;
    public static final int abc_list_menu_item_checkbox = 0x7f0c000e;
    public static final int abc_list_menu_item_icon = 0x7f0c000f;
    public static final int abc_list_menu_item_layout = 0x7f0c0010;
    public static final int abc_list_menu_item_radio = 0x7f0c0011;
    public static final int abc_popup_menu_header_item_layout = 0x7f0c0012;
    public static final int abc_popup_menu_item_layout = 0x7f0c0013;
    public static final int abc_screen_content_include = 0x7f0c0014;
    public static final int abc_screen_simple = 0x7f0c0015;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0016;
    public static final int abc_screen_toolbar = 0x7f0c0017;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0018;
    public static final int abc_search_view = 0x7f0c0019;
    public static final int abc_select_dialog_material = 0x7f0c001a;
    /**
     * The run from 0x7f0c0000 to 0x7f0c001b has no gap: 28 values on 28 consecutive constants. The
     * next declared value is 0x7f0c0023, so the sequence jumps. IDs are not dense, and no entry
     * can be reached by adding an offset to a neighbour.
     */
    public static final int abc_tooltip = 0x7f0c001b;
    /**
     * Starts a stretch of scattered values, 0x23, 0x36, 0x4d, 0x4e and then 0x50 onward. Here, as
     * everywhere, only the exact literal is valid; numbers between two declared values have no
     * constant in this class.
     */
    public static final int access_activity_select_check = 0x7f0c0023;
    public static final int access_device_pending_item = 0x7f0c0036;
    public static final int access_load_error = 0x7f0c004d;
    public static final int access_lottie_animation_loading = 0x7f0c004e;
    public static final int access_relay_car_position_item = 0x7f0c0050;
    public static final int access_relay_car_position_item_layout = 0x7f0c0051;
    public static final int access_relay_no_nc_com_item = 0x7f0c0052;
    public static final int access_relay_no_nc_item = 0x7f0c0053;
    public static final int access_relay_no_nc_item_layout = 0x7f0c0054;
    public static final int access_relay_polarity_item = 0x7f0c0055;
    /**
     * The eight numbered skeleton layouts take consecutive indices 0x59 through 0x60. Code should
     * still name each constant rather than compute 0x7f0c0058 + n. The resource compiler assigns
     * indices at build time, so adding or removing any layout can shift them, and a computed ID
     * would then silently point at another layout.
     */
    public static final int access_skeleton_1_layout = 0x7f0c0059;
    public static final int access_skeleton_2_layout = 0x7f0c005a;
    public static final int access_skeleton_3_layout = 0x7f0c005b;
    public static final int access_skeleton_4_layout = 0x7f0c005c;
    public static final int access_skeleton_5_layout = 0x7f0c005d;
    public static final int access_skeleton_6_layout = 0x7f0c005e;
    public static final int access_skeleton_7_layout = 0x7f0c005f;
    public static final int access_skeleton_8_layout = 0x7f0c0060;
    /**
     * In decimal this is 2131492864 + 0x63 (99) = 2131492963, the form in which it appears in
     * stack traces or view dumps.
     */
    public static final int access_toast = 0x7f0c0063;
    /**
     * After 0x63 the sequence skips 0x64 and resumes at 0x65; the values 0x65, 0x66 and then 0x68
     * to 0x6a are again not contiguous.
     */
    public static final int activity_container_immersion_layout = 0x7f0c0065;
    public static final int activity_df_container = 0x7f0c0066;
    public static final int activity_mfa = 0x7f0c0068;
    public static final int activity_rtc_live_view = 0x7f0c0069;
    public static final int activity_rtc_ring = 0x7f0c006a;
    public static final int alert_dialog_input = 0x7f0c006c;
    public static final int app_rate_listview = 0x7f0c006e;
    public static final int app_rate_text_view = 0x7f0c006f;
    public static final int choose_bottom_dialog_fragment = 0x7f0c0071;
    /**
     * From 0x7f0c0080 through 0x7f0c00a6 the values run without a gap across 39 constants, each
     * one more than the one before.
     */
    public static final int custom_dialog = 0x7f0c0080;
    public static final int custom_edit_text_item = 0x7f0c0081;
    public static final int date_picker_header = 0x7f0c0082;
    public static final int date_picker_layout = 0x7f0c0083;
    public static final int date_picker_month_item = 0x7f0c0084;
    public static final int date_picker_view_animator = 0x7f0c0085;
    public static final int day_picker_content_redp = 0x7f0c0086;
    public static final int day_picker_content_sdp = 0x7f0c0087;
    public static final int decision_button_layout = 0x7f0c0088;
    public static final int default_add_layout = 0x7f0c0089;
    public static final int default_close_layout = 0x7f0c008a;
    /**
     * The fifteen design_ constants hold 0x8b through 0x99 in declaration order. A switch over
     * them can list cases in source order and still read in ascending ID order.
     */
    public static final int design_bottom_navigation_item = 0x7f0c008b;
    public static final int design_bottom_sheet_dialog = 0x7f0c008c;
    public static final int design_layout_snackbar = 0x7f0c008d;
    public static final int design_layout_snackbar_include = 0x7f0c008e;
    public static final int design_layout_tab_icon = 0x7f0c008f;
    public static final int design_layout_tab_text = 0x7f0c0090;
    public static final int design_menu_item_action_area = 0x7f0c0091;
    public static final int design_navigation_item = 0x7f0c0092;
    public static final int design_navigation_item_header = 0x7f0c0093;
    public static final int design_navigation_item_separator = 0x7f0c0094;
    public static final int design_navigation_item_subheader = 0x7f0c0095;
    public static final int design_navigation_menu = 0x7f0c0096;
    public static final int design_navigation_menu_item = 0x7f0c0097;
    public static final int design_text_input_end_icon = 0x7f0c0098;
    public static final int design_text_input_start_icon = 0x7f0c0099;
    public static final int dialog_bottom_choose = 0x7f0c009a;
    public static final int dialog_bottom_choose_item = 0x7f0c009b;
    public static final int dialog_bottom_confirm = 0x7f0c009c;
    public static final int dialog_bottom_content_ip_mismatch = 0x7f0c009d;
    public static final int dialog_bottom_content_migrate_user = 0x7f0c009e;
    public static final int dialog_bottom_content_token_expired = 0x7f0c009f;
    public static final int dialog_bottom_custom_compose_content_dialog = 0x7f0c00a0;
    public static final int dialog_bottom_custom_content_confirm = 0x7f0c00a1;
    public static final int dialog_bottom_tip = 0x7f0c00a2;
    public static final int dialog_controller_auth = 0x7f0c00a3;
    public static final int dialog_multi_factor_auth_token = 0x7f0c00a4;
    public static final int empty_view = 0x7f0c00a5;
    public static final int error_view = 0x7f0c00a6;
    /**
     * The sequence jumps from 0xa6 to 0xab here, and again from 0xae to 0xb0 on the next group.
     */
    public static final int fragment_nfc_card_list = 0x7f0c00ab;
    public static final int fragment_nfc_card_read = 0x7f0c00ac;
    public static final int fragment_nfc_card_read_single = 0x7f0c00ad;
    public static final int fragment_nfc_card_search_list = 0x7f0c00ae;
    /**
     * From here through item_bottom_bar the indices 0xb0 to 0xdc are consecutive, 45 values,
     * though not all in declaration order.
     */
    public static final int identication_dialog_nfc_registering_view = 0x7f0c00b0;
    public static final int identication_fragment_touch_pass_video = 0x7f0c00b1;
    public static final int identication_touch_pass_detail_header_item = 0x7f0c00b2;
    public static final int identification_activity_select_assign_layout = 0x7f0c00b3;
    public static final int identification_card_detail = 0x7f0c00b4;
    public static final int identification_card_log_time_item = 0x7f0c00b5;
    public static final int identification_card_log_time_see_more_item = 0x7f0c00b6;
    public static final int identification_card_option_item = 0x7f0c00b7;
    public static final int identification_choose_card_fragment = 0x7f0c00b8;
    public static final int identification_choose_card_item = 0x7f0c00b9;
    public static final int identification_choose_card_search_empty = 0x7f0c00ba;
    public static final int identification_choose_card_search_item = 0x7f0c00bb;
    public static final int identification_choose_nfc_card_empty_item = 0x7f0c00bc;
    public static final int identification_dialog_register_another_layout = 0x7f0c00bd;
    public static final int identification_fragment_card_transfer = 0x7f0c00be;
    public static final int identification_fragment_choose_nfc_card = 0x7f0c00bf;
    public static final int identification_fragment_nfc_card_list = 0x7f0c00c0;
    public static final int identification_fragment_nfc_permission = 0x7f0c00c1;
    public static final int identification_fragment_register_card = 0x7f0c00c2;
    public static final int identification_fragment_register_card_result = 0x7f0c00c3;
    public static final int identification_fragment_register_fingerprint = 0x7f0c00c4;
    public static final int identification_fragment_select_assign_layout = 0x7f0c00c5;
    public static final int identification_layout_nfc_loading = 0x7f0c00c6;
    public static final int identification_layout_nfc_loading_transfer = 0x7f0c00c7;
    /**
     * Declaration order and value order part here: this constant holds 0x7f0c00c9 yet is declared
     * before the one holding 0x7f0c00c8. Elsewhere in the class each declaration holds a higher
     * value than the one before it. Reordering this list must keep each name with its own literal,
     * and no table may index these IDs by their position in the source.
     */
    public static final int identification_layout_type_in_device_header = 0x7f0c00c9;
    public static final int identification_layout_type_in_deivce_item = 0x7f0c00c8;
    public static final int identification_nfc_card_item = 0x7f0c00ca;
    public static final int identification_nfc_card_type_item = 0x7f0c00cb;
    public static final int identification_nfc_log_item_layout = 0x7f0c00cc;
    public static final int identification_nfc_log_item_skeleton = 0x7f0c00cd;
    public static final int identification_nfc_log_item_skeleton_view = 0x7f0c00ce;
    public static final int identification_nfc_manager_activity_layout = 0x7f0c00cf;
    public static final int identification_pass_log_item_skeleton = 0x7f0c00d0;
    public static final int identification_pin_code_dialog = 0x7f0c00d1;
    public static final int identification_read_card_content_item = 0x7f0c00d2;
    public static final int identification_read_card_loading_item = 0x7f0c00d3;
    public static final int identification_search_item = 0x7f0c00d4;
    public static final int identification_tab_viewpage_layout = 0x7f0c00d5;
    public static final int identification_talk_read_card_info_item = 0x7f0c00d6;
    public static final int identification_talk_read_card_state_item = 0x7f0c00d7;
    public static final int identification_talk_read_card_tip_item = 0x7f0c00d8;
    public static final int identification_talk_select_assign_info_item = 0x7f0c00d9;
    /**
     * Continues the unbroken run at 0xda and 0xdb, so the ordering of values still matches source
     * order from here on.
     */
    public static final int ime_base_split_test_activity = 0x7f0c00da;
    public static final int ime_secondary_split_test_activity = 0x7f0c00db;
    public static final int item_bottom_bar = 0x7f0c00dc;
    /**
     * The sequence jumps from 0xdc to 0xe1, then from 0xe1 to 0xe4, and from 0xea to 0xff after
     * the next few constants.
     */
    public static final int layout_rtc_float_win = 0x7f0c00e1;
    public static final int libraries_social_licenses_license = 0x7f0c00e4;
    public static final int libraries_social_licenses_license_activity = 0x7f0c00e5;
    public static final int libraries_social_licenses_license_loading = 0x7f0c00e6;
    public static final int libraries_social_licenses_license_menu_activity = 0x7f0c00e7;
    public static final int license_menu_activity_loading = 0x7f0c00e8;
    public static final int license_menu_activity_no_licenses = 0x7f0c00e9;
    public static final int loading_view = 0x7f0c00ea;
    /**
     * From 0x7f0c00ff (decimal 2131493119) through permissionx_permission_item at 0x7f0c0156
     * (2131493206) the indices run without a gap across 88 constants. That is the longest unbroken
     * stretch in the class.
     */
    public static final int m3_alert_dialog = 0x7f0c00ff;
    public static final int m3_alert_dialog_actions = 0x7f0c0100;
    public static final int m3_alert_dialog_title = 0x7f0c0101;
    public static final int m3_auto_complete_simple_item = 0x7f0c0102;
    public static final int m3_side_sheet_dialog = 0x7f0c0103;
    public static final int material_chip_input_combo = 0x7f0c0104;
    public static final int material_clock_display = 0x7f0c0105;
    public static final int material_clock_display_divider = 0x7f0c0106;
    public static final int material_clock_period_toggle = 0x7f0c0107;
    public static final int material_clock_period_toggle_land = 0x7f0c0108;
    public static final int material_clockface_textview = 0x7f0c0109;
    public static final int material_clockface_view = 0x7f0c010a;
    public static final int material_radial_view_group = 0x7f0c010b;
    public static final int material_textinput_timepicker = 0x7f0c010c;
    public static final int material_time_chip = 0x7f0c010d;
    public static final int material_time_input = 0x7f0c010e;
    public static final int material_timepicker = 0x7f0c010f;
    public static final int material_timepicker_dialog = 0x7f0c0110;
    public static final int material_timepicker_textinput_display = 0x7f0c0111;
    /**
     * The md_ constants occupy 0x112 through 0x124, nineteen consecutive values inside that longer
     * unbroken stretch.
     */
    public static final int md_dialog_basic = 0x7f0c0112;
    public static final int md_dialog_basic_check = 0x7f0c0113;
    public static final int md_dialog_custom = 0x7f0c0114;
    public static final int md_dialog_input = 0x7f0c0115;
    public static final int md_dialog_input_check = 0x7f0c0116;
    public static final int md_dialog_list = 0x7f0c0117;
    public static final int md_dialog_list_check = 0x7f0c0118;
    public static final int md_dialog_progress = 0x7f0c0119;
    public static final int md_dialog_progress_indeterminate = 0x7f0c011a;
    public static final int md_dialog_progress_indeterminate_horizontal = 0x7f0c011b;
    public static final int md_listitem = 0x7f0c011c;
    public static final int md_listitem_multichoice = 0x7f0c011d;
    public static final int md_listitem_singlechoice = 0x7f0c011e;
    public static final int md_stub_actionbuttons = 0x7f0c011f;
    public static final int md_stub_progress = 0x7f0c0120;
    public static final int md_stub_progress_indeterminate = 0x7f0c0121;
    public static final int md_stub_progress_indeterminate_horizontal = 0x7f0c0122;
    public static final int md_stub_titleframe = 0x7f0c0123;
    public static final int md_stub_titleframe_lesspadding = 0x7f0c0124;
    public static final int mtrl_alert_dialog = 0x7f0c0125;
    public static final int mtrl_alert_dialog_actions = 0x7f0c0126;
    public static final int mtrl_alert_dialog_title = 0x7f0c0127;
    public static final int mtrl_alert_select_dialog_item = 0x7f0c0128;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c0129;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c012a;
    public static final int mtrl_auto_complete_simple_item = 0x7f0c012b;
    public static final int mtrl_calendar_day = 0x7f0c012c;
    public static final int mtrl_calendar_day_of_week = 0x7f0c012d;
    public static final int mtrl_calendar_days_of_week = 0x7f0c012e;
    public static final int mtrl_calendar_horizontal = 0x7f0c012f;
    public static final int mtrl_calendar_month = 0x7f0c0130;
    public static final int mtrl_calendar_month_labeled = 0x7f0c0131;
    public static final int mtrl_calendar_month_navigation = 0x7f0c0132;
    public static final int mtrl_calendar_months = 0x7f0c0133;
    public static final int mtrl_calendar_vertical = 0x7f0c0134;
    public static final int mtrl_calendar_year = 0x7f0c0135;
    public static final int mtrl_layout_snackbar = 0x7f0c0136;
    public static final int mtrl_layout_snackbar_include = 0x7f0c0137;
    public static final int mtrl_navigation_rail_item = 0x7f0c0138;
    public static final int mtrl_picker_actions = 0x7f0c0139;
    public static final int mtrl_picker_dialog = 0x7f0c013a;
    public static final int mtrl_picker_fullscreen = 0x7f0c013b;
    public static final int mtrl_picker_header_dialog = 0x7f0c013c;
    public static final int mtrl_picker_header_fullscreen = 0x7f0c013d;
    public static final int mtrl_picker_header_selection_text = 0x7f0c013e;
    public static final int mtrl_picker_header_title_text = 0x7f0c013f;
    public static final int mtrl_picker_header_toggle = 0x7f0c0140;
    public static final int mtrl_picker_text_input_date = 0x7f0c0141;
    public static final int mtrl_picker_text_input_date_range = 0x7f0c0142;
    public static final int mtrl_search_bar = 0x7f0c0143;
    public static final int mtrl_search_view = 0x7f0c0144;
    public static final int no_network_view = 0x7f0c0145;
    /**
     * The notification_ constants hold 0x146 through 0x154. As with every field here, a layout
     * referenced from another process by ID must use the same packaged table, or the number
     * resolves to nothing or to a different layout.
     */
    public static final int notification_action = 0x7f0c0146;
    public static final int notification_action_tombstone = 0x7f0c0147;
    public static final int notification_media_action = 0x7f0c0148;
    public static final int notification_media_cancel_action = 0x7f0c0149;
    public static final int notification_template_big_media = 0x7f0c014a;
    public static final int notification_template_big_media_custom = 0x7f0c014b;
    public static final int notification_template_big_media_narrow = 0x7f0c014c;
    public static final int notification_template_big_media_narrow_custom = 0x7f0c014d;
    public static final int notification_template_custom_big = 0x7f0c014e;
    public static final int notification_template_icon_group = 0x7f0c014f;
    public static final int notification_template_lines_media = 0x7f0c0150;
    public static final int notification_template_media = 0x7f0c0151;
    public static final int notification_template_media_custom = 0x7f0c0152;
    public static final int notification_template_part_chronometer = 0x7f0c0153;
    public static final int notification_template_part_time = 0x7f0c0154;
    public static final int permissionx_default_dialog_layout = 0x7f0c0155;
    public static final int permissionx_permission_item = 0x7f0c0156;
    /**
     * The sequence jumps from 0x156 to 0x179. From here to support_simple_spinner_dropdown_item
     * the values rise by one except at the next gap.
     */
    public static final int recurrence_end_date_picker = 0x7f0c0179;
    public static final int recurrence_options_menu = 0x7f0c017a;
    public static final int recurrence_picker = 0x7f0c017b;
    public static final int roc_end_spinner_item = 0x7f0c017c;
    public static final int roc_freq_spinner_item = 0x7f0c017d;
    public static final int roc_spinner_dropdown_item = 0x7f0c017e;
    public static final int select_dialog_item_material = 0x7f0c017f;
    public static final int select_dialog_multichoice_material = 0x7f0c0180;
    public static final int select_dialog_singlechoice_material = 0x7f0c0181;
    /**
     * This holds 0x183, skipping 0x182, which no constant in the class holds.
     */
    public static final int srl_classics_footer = 0x7f0c0183;
    public static final int sublime_button_panel_layout = 0x7f0c0184;
    public static final int sublime_date_picker = 0x7f0c0185;
    public static final int sublime_picker = 0x7f0c0186;
    public static final int sublime_picker_view_layout = 0x7f0c0187;
    public static final int sublime_recurrence_picker = 0x7f0c0188;
    public static final int sublime_time_picker = 0x7f0c0189;
    public static final int super_bottom_sheet_dialog = 0x7f0c018a;
    public static final int support_simple_spinner_dropdown_item = 0x7f0c018b;
    /**
     * The sequence jumps from 0x18b to 0x1b0; the next few constants run 0x1b0 to 0x1b9 without a
     * gap.
     */
    public static final int time_picker_header = 0x7f0c01b0;
    public static final int time_picker_layout = 0x7f0c01b1;
    public static final int toast_auto_verify = 0x7f0c01b2;
    public static final int ucrop_activity_photobox = 0x7f0c01b3;
    public static final int ucrop_aspect_ratio = 0x7f0c01b4;
    public static final int ucrop_controls = 0x7f0c01b5;
    public static final int ucrop_fragment_photobox = 0x7f0c01b6;
    public static final int ucrop_layout_rotate_wheel = 0x7f0c01b7;
    public static final int ucrop_layout_scale_wheel = 0x7f0c01b8;
    public static final int ucrop_view = 0x7f0c01b9;
    /**
     * The ulp_ constants are spread with many irregular gaps, beginning at 0x1bd after 0x1b9 and
     * ending at 0x23f. Their order still rises strictly with declaration order.
     */
    public static final int ulp_access_device_detail_up_time_item = 0x7f0c01bd;
    public static final int ulp_access_user_device_shimmer_item = 0x7f0c01c0;
    public static final int ulp_access_user_device_tab_shimmer = 0x7f0c01c1;
    public static final int ulp_activity_container_layout = 0x7f0c01c4;
    public static final int ulp_activity_container_no_divider_layout = 0x7f0c01c5;
    public static final int ulp_activity_container_with_action_layout = 0x7f0c01c6;
    public static final int ulp_activity_container_with_right_action_layout = 0x7f0c01c7;
    public static final int ulp_activity_container_with_right_action_search_layout = 0x7f0c01c8;
    public static final int ulp_activity_list_with_edit_layout = 0x7f0c01cb;
    public static final int ulp_activity_tab_multiple_viewpage_layout = 0x7f0c01cf;
    public static final int ulp_activity_tab_viewpage_layout = 0x7f0c01d0;
    public static final int ulp_activity_tab_viewpage_with_edit_layout = 0x7f0c01d1;
    public static final int ulp_activity_title_tab_multiple_viewpage_layout = 0x7f0c01d2;
    public static final int ulp_activity_webview = 0x7f0c01d3;
    public static final int ulp_controller_connect_tip = 0x7f0c01dd;
    public static final int ulp_controllers_loading_tip = 0x7f0c01df;
    public static final int ulp_device_adopt_progress = 0x7f0c01fb;
    public static final int ulp_device_direction_dialog = 0x7f0c01fc;
    public static final int ulp_df_fragment_layout = 0x7f0c01ff;
    public static final int ulp_dialog_fragment_sheet_mfa = 0x7f0c0200;
    public static final int ulp_dialog_tip_with_title_layout = 0x7f0c0202;
    public static final int ulp_dialog_tip_with_title_v2_layout = 0x7f0c0203;
    public static final int ulp_dialog_tip_without_title_layout = 0x7f0c0204;
    public static final int ulp_dialog_tip_without_title_v2_layout = 0x7f0c0205;
    public static final int ulp_ent_relay_layout = 0x7f0c0207;
    public static final int ulp_ent_relay_no_nc_com_item = 0x7f0c0208;
    public static final int ulp_ent_relay_polarity_item = 0x7f0c0209;
    /**
     * Jumps from 0x209 to 0x20f and then from 0x20f to 0x217, showing how uneven the spacing is
     * within one name prefix.
     */
    public static final int ulp_fragment_content_layout = 0x7f0c020f;
    public static final int ulp_fragment_list_with_edit_layout = 0x7f0c0217;
    public static final int ulp_fragment_list_with_edit_right_layout = 0x7f0c0218;
    public static final int ulp_fragment_mfa_detail = 0x7f0c021e;
    public static final int ulp_fragment_mfa_enter = 0x7f0c021f;
    public static final int ulp_fragment_mfa_list = 0x7f0c0220;
    public static final int ulp_fragment_pop_select_check = 0x7f0c0222;
    public static final int ulp_fragment_recycleview_list = 0x7f0c0223;
    public static final int ulp_fragment_tab_content_layout = 0x7f0c0224;
    public static final int ulp_fragment_tab_content_with_action_search_layout = 0x7f0c0225;
    public static final int ulp_fragment_tab_content_with_search_layout = 0x7f0c0226;
    public static final int ulp_fragment_tab_frame_with_search_layout = 0x7f0c0227;
    public static final int ulp_info_check_item = 0x7f0c022b;
    public static final int ulp_layout_mfa_actions = 0x7f0c022c;
    public static final int ulp_layout_mfa_input = 0x7f0c022d;
    public static final int ulp_local_controllers_loading_tip = 0x7f0c022e;
    public static final int ulp_refresh_list_with_edit_title_layout = 0x7f0c0234;
    public static final int ulp_row_mfa_authenticator = 0x7f0c0235;
    public static final int ulp_sheet_mfa = 0x7f0c0239;
    public static final int ulp_sheet_mfa_lost_access = 0x7f0c023a;
    public static final int ulp_tab_viewpage_layout = 0x7f0c023d;
    public static final int ulp_user_device_loading_view = 0x7f0c023f;
    /**
     * Holds 0x240, followed by a jump to 0x258 and then to 0x25f, where the uum_ constants begin.
     */
    public static final int up_list_load_more_model = 0x7f0c0240;
    public static final int user_main_pop_window = 0x7f0c0258;
    /**
     * The uum_ constants run 0x25f through 0x26e without a gap, then resume at 0x270, skipping
     * 0x26f.
     */
    public static final int uum_action_item = 0x7f0c025f;
    public static final int uum_activity_fragment_layout = 0x7f0c0260;
    public static final int uum_add_item = 0x7f0c0261;
    public static final int uum_add_item_new = 0x7f0c0262;
    public static final int uum_add_item_v3 = 0x7f0c0263;
    public static final int uum_add_title_item = 0x7f0c0264;
    public static final int uum_compose_content_layout = 0x7f0c0265;
    public static final int uum_compose_item = 0x7f0c0266;
    public static final int uum_credential_item = 0x7f0c0267;
    public static final int uum_credential_state_item = 0x7f0c0268;
    public static final int uum_credential_v2_item = 0x7f0c0269;
    public static final int uum_custom_point_tab_layout = 0x7f0c026a;
    public static final int uum_custom_title_image_layout = 0x7f0c026b;
    public static final int uum_custom_title_text_layout = 0x7f0c026c;
    public static final int uum_delete_item = 0x7f0c026d;
    public static final int uum_delete_item_info_round = 0x7f0c026e;
    /**
     * From 0x270 through 0x29f the values are consecutive across 48 constants.
     */
    public static final int uum_detail_main_fragment = 0x7f0c0270;
    public static final int uum_device_detail_seek_info_item = 0x7f0c0271;
    public static final int uum_df_refresh_list = 0x7f0c0272;
    public static final int uum_df_tab_group_refresh_list = 0x7f0c0273;
    public static final int uum_divider_margin_item = 0x7f0c0274;
    public static final int uum_divider_margin_start_item = 0x7f0c0275;
    public static final int uum_divider_no_margin_item = 0x7f0c0276;
    public static final int uum_door_emer_unlock_item = 0x7f0c0277;
    public static final int uum_door_leave_unlock_double_driveway_item = 0x7f0c0278;
    public static final int uum_door_leave_unlock_multi_btn_item = 0x7f0c0279;
    public static final int uum_door_leave_unlock_normal_item = 0x7f0c027a;
    public static final int uum_edit_item = 0x7f0c027b;
    public static final int uum_edit_long_text_item = 0x7f0c027c;
    public static final int uum_edit_text_cap_character_item = 0x7f0c027d;
    public static final int uum_edit_text_item = 0x7f0c027e;
    public static final int uum_empty_with_tip_layout = 0x7f0c027f;
    public static final int uum_fragment_default_tab_content_layout = 0x7f0c0280;
    public static final int uum_info_check = 0x7f0c0281;
    public static final int uum_info_choose_item = 0x7f0c0282;
    public static final int uum_info_item = 0x7f0c0283;
    public static final int uum_info_manage_item = 0x7f0c0284;
    public static final int uum_info_round_item = 0x7f0c0285;
    public static final int uum_info_select_item = 0x7f0c0286;
    public static final int uum_info_select_v2_item = 0x7f0c0287;
    public static final int uum_inner_tip_item = 0x7f0c0288;
    public static final int uum_list_layout = 0x7f0c0289;
    public static final int uum_progress_dialog = 0x7f0c028a;
    public static final int uum_refresh_list_layout = 0x7f0c028b;
    public static final int uum_refresh_list_padding_layout = 0x7f0c028c;
    public static final int uum_search_content_layout = 0x7f0c028d;
    public static final int uum_search_item_layout = 0x7f0c028e;
    public static final int uum_search_layout = 0x7f0c028f;
    public static final int uum_search_main_view_item = 0x7f0c0290;
    public static final int uum_search_rvlist_layout = 0x7f0c0291;
    public static final int uum_search_simple_item = 0x7f0c0292;
    public static final int uum_simple_description_item = 0x7f0c0293;
    public static final int uum_simple_item = 0x7f0c0294;
    public static final int uum_simple_tip_item = 0x7f0c0295;
    public static final int uum_simple_title_item = 0x7f0c0296;
    public static final int uum_simple_title_skeleton_item = 0x7f0c0297;
    public static final int uum_space = 0x7f0c0298;
    public static final int uum_status_empty = 0x7f0c0299;
    public static final int uum_status_error = 0x7f0c029a;
    public static final int uum_status_list_layout = 0x7f0c029b;
    public static final int uum_status_loading = 0x7f0c029c;
    public static final int uum_status_network_error = 0x7f0c029d;
    public static final int uum_status_refresh_list_layout = 0x7f0c029e;
    public static final int uum_swipe_info_round_item = 0x7f0c029f;
    /**
     * Holds 0x2a1, skipping 0x2a0; from here through view_lock_slider at 0x2b2 the values are
     * consecutive again.
     */
    public static final int uum_team_member = 0x7f0c02a1;
    public static final int uum_text_tip_item = 0x7f0c02a2;
    public static final int uum_time_date_from_to_dialog = 0x7f0c02a3;
    public static final int uum_time_range_dialog = 0x7f0c02a4;
    public static final int uum_tip_item = 0x7f0c02a5;
    public static final int uum_tip_spannable = 0x7f0c02a6;
    public static final int uum_title_center = 0x7f0c02a7;
    public static final int uum_title_default_bg_item = 0x7f0c02a8;
    public static final int uum_title_default_bg_item_v2 = 0x7f0c02a9;
    public static final int uum_title_expand_item = 0x7f0c02aa;
    public static final int uum_title_item_v2 = 0x7f0c02ab;
    public static final int uum_title_list_layout = 0x7f0c02ac;
    public static final int uum_title_no_padding_item = 0x7f0c02ad;
    public static final int uum_title_search_item = 0x7f0c02ae;
    public static final int uum_title_with_edit_item = 0x7f0c02af;
    public static final int view_connecting_controller = 0x7f0c02b0;
    public static final int view_holder_empty_view = 0x7f0c02b1;
    public static final int view_lock_slider = 0x7f0c02b2;
    /**
     * The sequence jumps from 0x2b2 to 0x2c0. The remaining fourteen constants hold 0x2c0 through
     * 0x2cd with no gap.
     */
    public static final int visitot_time_item = 0x7f0c02c0;
    public static final int week_buttons = 0x7f0c02c1;
    public static final int week_day_button = 0x7f0c02c2;
    /**
     * The widget_rtc_ constants hold 0x2c3 through 0x2cc in declaration order. Because each top
     * byte is 0x7f, below 0x80, every value is a positive signed int, and plain integer comparison
     * orders these IDs the same way as their hex forms.
     */
    public static final int widget_rtc_action = 0x7f0c02c3;
    public static final int widget_rtc_connecting = 0x7f0c02c4;
    public static final int widget_rtc_device = 0x7f0c02c5;
    public static final int widget_rtc_device_item = 0x7f0c02c6;
    public static final int widget_rtc_device_list = 0x7f0c02c7;
    public static final int widget_rtc_info = 0x7f0c02c8;
    public static final int widget_rtc_loading = 0x7f0c02c9;
    public static final int widget_rtc_unlock = 0x7f0c02ca;
    public static final int widget_rtc_unlock_layout = 0x7f0c02cb;
    public static final int widget_rtc_win = 0x7f0c02cc;
    /**
     * Highest ID in the class: low half 0x2cd is index 717, so the decimal form is 2131492864 +
     * 717 = 2131493581. The class declares 415 constants over indices 0 to 717, which leaves 303
     * indices in that span with no constant here.
     */
    public static final int year_label_text_view = 0x7f0c02cd;
}
