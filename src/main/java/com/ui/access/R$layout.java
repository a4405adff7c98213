/*
 * Holds a table of named int constants, one per layout name, for other code to pass wherever a
 * layout ID is expected. The fields come in two kinds. Most are compile-time constants with the
 * value written on the declaration. A smaller set is declared blank and given its value in the
 * static initializer at the bottom. Both kinds draw their numbers from one rising sequence that
 * starts at 0x7f0e0000 (2131623936) and interleaves the two groups, so a number missing from the
 * first list often turns up in the static block. No field depends on another, and nothing here
 * changes after class initialization.
 */
package com.ui.access;

/**
 * The class keeps no instance state, and every member is a static final int. Callers read fields
 * straight off the class. The split between literal-initialized and static-block-initialized
 * fields decides whether a reader gets a copy fixed when that reader was compiled, or the value
 * held by this class at run time.
 */
public final class R$layout {
    /**
     * The first group is written in hex, while the rest of the file uses decimal, but both share
     * one sequence. 0x7f0e0000 equals 2131623936. Every later value in the file is that base plus
     * a small offset, so subtracting 2131623936 gives the position in the sequence.
     */
    public static final int abc_action_bar_title_item            = 0x7f0e0000;
    public static final int abc_action_bar_up_container          = 0x7f0e0001;
    public static final int abc_action_menu_item_layout          = 0x7f0e0002;
    public static final int abc_action_menu_layout               = 0x7f0e0003;
    public static final int abc_action_mode_bar                  = 0x7f0e0004;
    public static final int abc_action_mode_close_item_material  = 0x7f0e0005;
    public static final int abc_activity_chooser_view            = 0x7f0e0006;
    public static final int abc_activity_chooser_view_list_item  = 0x7f0e0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0e0008;
    public static final int abc_alert_dialog_material            = 0x7f0e0009;
    /**
     * The count carries on through the hex digits a to f. Here 0x7f0e000a is offset 10, and
     * abc_cascading_menu_item_layout at 0x7f0e000b is offset 11.
     */
    public static final int abc_alert_dialog_title_material      = 0x7f0e000a;
    public static final int abc_cascading_menu_item_layout       = 0x7f0e000b;
    public static final int abc_dialog_title_material            = 0x7f0e000c;
    public static final int abc_expanded_menu_layout             = 0x7f0e000d;
    public static final int abc_list_menu_item_checkbox          = 0x7f0e000e;
    /**
     * 0x7f0e000f is offset 15, and the next entry, 0x7f0e0010, is offset 16. The hex literals are
     * plain ints, so no digit boundary gives them special meaning.
     */
    public static final int abc_list_menu_item_icon              = 0x7f0e000f;
    public static final int abc_list_menu_item_layout            = 0x7f0e0010;
    public static final int abc_list_menu_item_radio             = 0x7f0e0011;
    public static final int abc_popup_menu_header_item_layout    = 0x7f0e0012;
    public static final int abc_popup_menu_item_layout           = 0x7f0e0013;
    public static final int abc_screen_content_include           = 0x7f0e0014;
    public static final int abc_screen_simple                    = 0x7f0e0015;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0e0016;
    public static final int abc_screen_toolbar                   = 0x7f0e0017;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0e0018;
    public static final int abc_search_view                      = 0x7f0e0019;
    public static final int abc_select_dialog_material           = 0x7f0e001a;
    /**
     * This is the last hex entry, at offset 27 (2131623963). Offset 28 (2131623964) is not in the
     * literal list. It belongs to access_activity_camera_zone_editor, which is set in the static
     * block.
     */
    public static final int abc_tooltip                          = 0x7f0e001b;

    /**
     * The first decimal literal is 2131623971, which is base plus 35 (0x7f0e0023). Offsets 28 to
     * 34 lie between this entry and abc_tooltip. All seven go to static-block fields, from
     * access_activity_camera_zone_editor through access_activity_doorbell_trigger.
     */
    public static final int access_activity_select_check          = 2131623971;
    /**
     * 2131623990 is base plus 54. Its neighbours on both sides, 2131623989 and 2131623991, belong
     * to the blank finals access_device_live_item and access_device_recording_in_protect_item. The
     * two declaration groups therefore alternate value by value here.
     */
    public static final int access_device_pending_item            = 2131623990;
    public static final int access_dialog_leave_unlock            = 2131623997;
    public static final int access_dialog_lock_rule               = 2131623998;
    /**
     * 2131624000 and 2131624001 are literal constants, 2131624002 goes to the static-block
     * access_doorbell_preview_item, and 2131624003 returns to this list on the next-but-one line.
     * A new value must be checked against both groups to avoid reusing a number.
     */
    public static final int access_door_relay_item                = 2131624000;
    public static final int access_door_relay_title_item          = 2131624001;
    public static final int access_ent_port_relay_layout          = 2131624003;
    /**
     * The literal list jumps from 2131624003 to 2131624013. Of the numbers in between, 2131624004
     * to 2131624012 are assigned in the static block, from access_ent_relay_select_item_layout
     * through access_hub_terminal_item_layout.
     */
    public static final int access_load_error                     = 2131624013;
    public static final int access_lottie_animation_loading       = 2131624014;
    public static final int access_relay_car_position_item        = 2131624016;
    public static final int access_relay_car_position_item_layout = 2131624017;
    public static final int access_relay_no_nc_com_item           = 2131624018;
    public static final int access_relay_no_nc_item               = 2131624019;
    public static final int access_relay_no_nc_item_layout        = 2131624020;
    public static final int access_relay_polarity_item            = 2131624021;
    public static final int access_selected_item                  = 2131624024;
    public static final int access_skeleton_1_layout              = 2131624025;
    public static final int access_skeleton_2_layout              = 2131624026;
    public static final int access_skeleton_3_layout              = 2131624027;
    public static final int access_skeleton_4_layout              = 2131624028;
    public static final int access_skeleton_5_layout              = 2131624029;
    public static final int access_skeleton_6_layout              = 2131624030;
    public static final int access_skeleton_7_layout              = 2131624031;
    public static final int access_skeleton_8_layout              = 2131624032;
    /**
     * 2131624034 is a literal here, while 2131624033 (access_tab_viewpage_layout) and 2131624036
     * (access_uel_terminal_layout) come from the static block. 2131624035 is access_toast on the
     * next line.
     */
    public static final int access_terminal_text                  = 2131624034;
    public static final int access_toast                          = 2131624035;
    /**
     * After the access_ prefix ends, the decimal list keeps rising in step with the alphabetical
     * order of names. 2131624037 directly follows the static-block value 2131624036.
     */
    public static final int activity_container_immersion_layout   = 2131624037;
    public static final int activity_df_container                 = 2131624038;
    public static final int activity_mfa                          = 2131624040;
    public static final int activity_rtc_live_view                = 2131624041;
    public static final int activity_rtc_ring                     = 2131624042;
    public static final int alert_dialog_input                    = 2131624044;
    public static final int app_rate_listview                     = 2131624046;
    public static final int app_rate_text_view                    = 2131624047;
    /**
     * The next value, 2131624064, skips offsets 114 to 127 after this entry's 2131624049. The
     * table is not dense, so an ID cannot be computed by adding a count to another field.
     */
    public static final int choose_bottom_dialog_fragment         = 2131624049;
    public static final int custom_dialog                         = 2131624064;
    public static final int custom_edit_text_item                 = 2131624065;
    public static final int date_picker_header                    = 2131624066;
    public static final int date_picker_layout                    = 2131624067;
    public static final int date_picker_month_item                = 2131624068;
    public static final int date_picker_view_animator             = 2131624069;
    public static final int day_picker_content_redp               = 2131624070;
    public static final int day_picker_content_sdp                = 2131624071;
    public static final int decision_button_layout                = 2131624072;
    public static final int default_add_layout                    = 2131624073;
    public static final int default_close_layout                  = 2131624074;
    public static final int design_bottom_navigation_item         = 2131624075;
    public static final int design_bottom_sheet_dialog            = 2131624076;
    public static final int design_layout_snackbar                = 2131624077;
    public static final int design_layout_snackbar_include        = 2131624078;
    public static final int design_layout_tab_icon                = 2131624079;
    public static final int design_layout_tab_text                = 2131624080;
    public static final int design_menu_item_action_area          = 2131624081;
    public static final int design_navigation_item                = 2131624082;
    public static final int design_navigation_item_header         = 2131624083;
    public static final int design_navigation_item_separator      = 2131624084;
    public static final int design_navigation_item_subheader      = 2131624085;
    public static final int design_navigation_menu                = 2131624086;
    public static final int design_navigation_menu_item           = 2131624087;
    public static final int design_text_input_end_icon            = 2131624088;
    public static final int design_text_input_start_icon          = 2131624089;
    public static final int dialog_bottom_choose                  = 2131624090;
    public static final int dialog_bottom_choose_item             = 2131624091;
    public static final int dialog_bottom_confirm                 = 2131624092;
    public static final int dialog_bottom_content_ip_mismatch     = 2131624093;
    public static final int dialog_bottom_content_migrate_user    = 2131624094;
    public static final int dialog_bottom_content_token_expired   = 2131624095;
    public static final int dialog_bottom_custom_compose_content_dialog = 2131624096;
    public static final int dialog_bottom_custom_content_confirm  = 2131624097;
    public static final int dialog_bottom_tip                     = 2131624098;
    public static final int dialog_controller_auth                = 2131624099;
    public static final int dialog_multi_factor_auth_token        = 2131624100;
    public static final int empty_view                            = 2131624101;
    /**
     * The next entry, at 2131624154, skips offsets 103 to 153 after error_view's 2131624102. This
     * is a gap of 51 numbers that appear in neither declaration group.
     */
    public static final int error_view                            = 2131624102;
    public static final int ime_base_split_test_activity          = 2131624154;
    public static final int ime_secondary_split_test_activity     = 2131624155;
    public static final int item_bottom_bar                       = 2131624156;
    /**
     * 2131624161 is a literal, and the next number, 2131624162, belongs to layout_rtc_hw_float_win
     * in the static block. The two similarly named fields therefore differ in whether readers hold
     * a compiled-in copy.
     */
    public static final int layout_rtc_float_win                  = 2131624161;
    public static final int libraries_social_licenses_license                = 2131624164;
    public static final int libraries_social_licenses_license_activity       = 2131624165;
    public static final int libraries_social_licenses_license_loading        = 2131624166;
    public static final int libraries_social_licenses_license_menu_activity  = 2131624167;
    public static final int license_menu_activity_loading                    = 2131624168;
    public static final int license_menu_activity_no_licenses                = 2131624169;
    /**
     * loading_view is 2131624170, and the static-block location_door_connect_device_item takes
     * 2131624173. The m3_ entries that follow resume at 2131624191, skipping offsets 235 to 254.
     */
    public static final int loading_view                          = 2131624170;
    public static final int m3_alert_dialog                       = 2131624191;
    public static final int m3_alert_dialog_actions               = 2131624192;
    public static final int m3_alert_dialog_title                 = 2131624193;
    public static final int m3_auto_complete_simple_item          = 2131624194;
    public static final int m3_side_sheet_dialog                  = 2131624195;
    public static final int material_chip_input_combo             = 2131624196;
    public static final int material_clock_display                = 2131624197;
    public static final int material_clock_display_divider        = 2131624198;
    public static final int material_clock_period_toggle          = 2131624199;
    public static final int material_clock_period_toggle_land     = 2131624200;
    public static final int material_clockface_textview           = 2131624201;
    public static final int material_clockface_view               = 2131624202;
    public static final int material_radial_view_group            = 2131624203;
    public static final int material_textinput_timepicker         = 2131624204;
    public static final int material_time_chip                    = 2131624205;
    public static final int material_time_input                   = 2131624206;
    public static final int material_timepicker                   = 2131624207;
    public static final int material_timepicker_dialog            = 2131624208;
    public static final int material_timepicker_textinput_display = 2131624209;
    public static final int md_dialog_basic                       = 2131624210;
    public static final int md_dialog_basic_check                 = 2131624211;
    public static final int md_dialog_custom                      = 2131624212;
    public static final int md_dialog_input                       = 2131624213;
    public static final int md_dialog_input_check                 = 2131624214;
    public static final int md_dialog_list                        = 2131624215;
    public static final int md_dialog_list_check                  = 2131624216;
    public static final int md_dialog_progress                    = 2131624217;
    public static final int md_dialog_progress_indeterminate      = 2131624218;
    public static final int md_dialog_progress_indeterminate_horizontal = 2131624219;
    public static final int md_listitem                           = 2131624220;
    public static final int md_listitem_multichoice               = 2131624221;
    public static final int md_listitem_singlechoice              = 2131624222;
    public static final int md_stub_actionbuttons                 = 2131624223;
    public static final int md_stub_progress                      = 2131624224;
    public static final int md_stub_progress_indeterminate        = 2131624225;
    public static final int md_stub_progress_indeterminate_horizontal = 2131624226;
    public static final int md_stub_titleframe                    = 2131624227;
    public static final int md_stub_titleframe_lesspadding         = 2131624228;
    /**
     * The mtrl_ run starts at 2131624229, right after md_stub_titleframe_lesspadding at
     * 2131624228. It continues without gaps through mtrl_search_view at 2131624260.
     */
    public static final int mtrl_alert_dialog                     = 2131624229;
    public static final int mtrl_alert_dialog_actions             = 2131624230;
    public static final int mtrl_alert_dialog_title               = 2131624231;
    public static final int mtrl_alert_select_dialog_item         = 2131624232;
    public static final int mtrl_alert_select_dialog_multichoice  = 2131624233;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131624234;
    public static final int mtrl_auto_complete_simple_item        = 2131624235;
    public static final int mtrl_calendar_day                     = 2131624236;
    public static final int mtrl_calendar_day_of_week             = 2131624237;
    public static final int mtrl_calendar_days_of_week            = 2131624238;
    public static final int mtrl_calendar_horizontal              = 2131624239;
    public static final int mtrl_calendar_month                   = 2131624240;
    public static final int mtrl_calendar_month_labeled           = 2131624241;
    public static final int mtrl_calendar_month_navigation        = 2131624242;
    public static final int mtrl_calendar_months                  = 2131624243;
    public static final int mtrl_calendar_vertical                = 2131624244;
    public static final int mtrl_calendar_year                    = 2131624245;
    public static final int mtrl_layout_snackbar                  = 2131624246;
    public static final int mtrl_layout_snackbar_include         = 2131624247;
    public static final int mtrl_navigation_rail_item             = 2131624248;
    public static final int mtrl_picker_actions                   = 2131624249;
    public static final int mtrl_picker_dialog                   = 2131624250;
    public static final int mtrl_picker_fullscreen               = 2131624251;
    public static final int mtrl_picker_header_dialog            = 2131624252;
    public static final int mtrl_picker_header_fullscreen        = 2131624253;
    public static final int mtrl_picker_header_selection_text    = 2131624254;
    public static final int mtrl_picker_header_title_text        = 2131624255;
    public static final int mtrl_picker_header_toggle            = 2131624256;
    public static final int mtrl_picker_text_input_date         = 2131624257;
    public static final int mtrl_picker_text_input_date_range   = 2131624258;
    public static final int mtrl_search_bar                     = 2131624259;
    public static final int mtrl_search_view                    = 2131624260;
    /**
     * no_network_view at 2131624261 directly follows mtrl_search_view. It is a compile-time
     * constant like the rest of this list, so renaming or renumbering it requires recompiling each
     * class that uses it.
     */
    public static final int no_network_view                      = 2131624261;
    public static final int notification_action                  = 2131624262;
    public static final int notification_action_tombstone        = 2131624263;
    public static final int notification_media_action            = 2131624264;
    public static final int notification_media_cancel_action     = 2131624265;
    public static final int notification_template_big_media      = 2131624266;
    public static final int notification_template_big_media_custom = 2131624267;
    public static final int notification_template_big_media_narrow = 2131624268;
    public static final int notification_template_big_media_narrow_custom = 2131624269;
    public static final int notification_template_custom_big     = 2131624270;
    public static final int notification_template_icon_group     = 2131624271;
    public static final int notification_template_lines_media    = 2131624272;
    public static final int notification_template_media         = 2131624273;
    public static final int notification_template_media_custom   = 2131624274;
    public static final int notification_template_part_chronometer = 2131624275;
    public static final int notification_template_part_time      = 2131624276;
    /**
     * The permissionx_ pair ends at 2131624278. The next literal, recurrence_end_date_picker,
     * jumps to 2131624313, and nothing in the shown static block fills offsets 343 to 376.
     */
    public static final int permissionx_default_dialog_layout    = 2131624277;
    public static final int permissionx_permission_item          = 2131624278;
    public static final int recurrence_end_date_picker           = 2131624313;
    public static final int recurrence_options_menu              = 2131624314;
    public static final int recurrence_picker                    = 2131624315;
    public static final int roc_end_spinner_item                 = 2131624316;
    public static final int roc_freq_spinner_item                = 2131624317;
    public static final int roc_spinner_dropdown_item            = 2131624318;
    public static final int select_dialog_item_material          = 2131624319;
    public static final int select_dialog_multichoice_material    = 2131624320;
    public static final int select_dialog_singlechoice_material   = 2131624321;
    public static final int srl_classics_footer                  = 2131624323;
    public static final int sublime_button_panel_layout          = 2131624324;
    public static final int sublime_date_picker                  = 2131624325;
    public static final int sublime_picker                       = 2131624326;
    public static final int sublime_picker_view_layout           = 2131624327;
    public static final int sublime_recurrence_picker            = 2131624328;
    public static final int sublime_time_picker                  = 2131624329;
    public static final int super_bottom_sheet_dialog             = 2131624330;
    public static final int support_simple_spinner_dropdown_item = 2131624331;
    /**
     * Values rise again after support_simple_spinner_dropdown_item at 2131624331, skipping to
     * 2131624368. The section from here to the end has many such jumps, for example 2131624377 to
     * 2131624381 and 2131624511 to 2131624512 then 2131624536.
     */
    public static final int time_picker_header                   = 2131624368;
    public static final int time_picker_layout                   = 2131624369;
    public static final int toast_auto_verify                    = 2131624370;
    public static final int ucrop_activity_photobox              = 2131624371;
    public static final int ucrop_aspect_ratio                   = 2131624372;
    public static final int ucrop_controls                       = 2131624373;
    public static final int ucrop_fragment_photobox              = 2131624374;
    public static final int ucrop_layout_rotate_wheel            = 2131624375;
    public static final int ucrop_layout_scale_wheel             = 2131624376;
    public static final int ucrop_view                           = 2131624377;
    /**
     * The ulp_ entries are sparse. 2131624381 is followed by 2131624384, then 2131624388. Code
     * that iterates ID ranges or assumes neighbouring names hold neighbouring numbers would break
     * on these gaps.
     */
    public static final int ulp_access_device_detail_up_time_item = 2131624381;
    public static final int ulp_access_user_device_shimmer_item  = 2131624384;
    public static final int ulp_access_user_device_tab_shimmer   = 2131624385;
    public static final int ulp_activity_container_layout         = 2131624388;
    public static final int ulp_activity_container_no_divider_layout = 2131624389;
    public static final int ulp_activity_container_with_action_layout = 2131624390;
    public static final int ulp_activity_container_with_right_action_layout = 2131624391;
    public static final int ulp_activity_container_with_right_action_search_layout = 2131624392;
    public static final int ulp_activity_list_with_edit_layout    = 2131624395;
    public static final int ulp_activity_tab_multiple_viewpage_layout = 2131624399;
    public static final int ulp_activity_tab_viewpage_layout      = 2131624400;
    public static final int ulp_activity_tab_viewpage_with_edit_layout = 2131624401;
    public static final int ulp_activity_title_tab_multiple_viewpage_layout = 2131624402;
    public static final int ulp_activity_webview                  = 2131624403;
    public static final int ulp_controller_connect_tip            = 2131624413;
    public static final int ulp_controllers_loading_tip           = 2131624415;
    public static final int ulp_device_adopt_progress             = 2131624443;
    public static final int ulp_device_direction_dialog           = 2131624444;
    public static final int ulp_df_fragment_layout                = 2131624447;
    public static final int ulp_dialog_fragment_sheet_mfa         = 2131624448;
    public static final int ulp_dialog_tip_with_title_layout      = 2131624450;
    public static final int ulp_dialog_tip_with_title_v2_layout   = 2131624451;
    public static final int ulp_dialog_tip_without_title_layout   = 2131624452;
    public static final int ulp_dialog_tip_without_title_v2_layout = 2131624453;
    public static final int ulp_ent_relay_layout                  = 2131624455;
    public static final int ulp_ent_relay_no_nc_com_item          = 2131624456;
    public static final int ulp_ent_relay_polarity_item           = 2131624457;
    public static final int ulp_fragment_content_layout           = 2131624463;
    public static final int ulp_fragment_list_with_edit_layout    = 2131624471;
    public static final int ulp_fragment_list_with_edit_right_layout = 2131624472;
    public static final int ulp_fragment_mfa_detail               = 2131624478;
    public static final int ulp_fragment_mfa_enter                = 2131624479;
    public static final int ulp_fragment_mfa_list                 = 2131624480;
    public static final int ulp_fragment_pop_select_check         = 2131624482;
    public static final int ulp_fragment_recycleview_list         = 2131624483;
    public static final int ulp_fragment_tab_content_layout       = 2131624484;
    public static final int ulp_fragment_tab_content_with_action_search_layout = 2131624485;
    public static final int ulp_fragment_tab_content_with_search_layout = 2131624486;
    public static final int ulp_fragment_tab_frame_with_search_layout = 2131624487;
    public static final int ulp_info_check_item                   = 2131624491;
    public static final int ulp_layout_mfa_actions                = 2131624492;
    public static final int ulp_layout_mfa_input                  = 2131624493;
    public static final int ulp_local_controllers_loading_tip     = 2131624494;
    public static final int ulp_refresh_list_with_edit_title_layout = 2131624500;
    public static final int ulp_row_mfa_authenticator             = 2131624501;
    public static final int ulp_sheet_mfa                         = 2131624505;
    public static final int ulp_sheet_mfa_lost_access             = 2131624506;
    public static final int ulp_tab_viewpage_layout               = 2131624509;
    public static final int ulp_user_device_loading_view           = 2131624511;
    public static final int up_list_load_more_model                = 2131624512;
    public static final int user_main_pop_window                   = 2131624536;
    /**
     * The uum_ run starts at 2131624543 and is mostly consecutive. It breaks once at 2131624559,
     * which is held by uum_desc_info_item in the static block, and again at 2131624608, which
     * neither list assigns.
     */
    public static final int uum_action_item                        = 2131624543;
    public static final int uum_activity_fragment_layout           = 2131624544;
    public static final int uum_add_item                           = 2131624545;
    public static final int uum_add_item_new                       = 2131624546;
    public static final int uum_add_item_v3                        = 2131624547;
    public static final int uum_add_title_item                     = 2131624548;
    public static final int uum_compose_content_layout             = 2131624549;
    public static final int uum_compose_item                       = 2131624550;
    public static final int uum_credential_item                    = 2131624551;
    public static final int uum_credential_state_item              = 2131624552;
    public static final int uum_credential_v2_item                 = 2131624553;
    public static final int uum_custom_point_tab_layout            = 2131624554;
    public static final int uum_custom_title_image_layout          = 2131624555;
    public static final int uum_custom_title_text_layout           = 2131624556;
    public static final int uum_delete_item                        = 2131624557;
    public static final int uum_delete_item_info_round             = 2131624558;
    /**
     * uum_delete_item_info_round is 2131624558 and this entry is 2131624560. The value in between,
     * 2131624559 (offset 623, 0x7f0e026f), belongs to uum_desc_info_item, which is declared
     * further down without a value.
     */
    public static final int uum_detail_main_fragment               = 2131624560;
    public static final int uum_device_detail_seek_info_item       = 2131624561;
    public static final int uum_df_refresh_list                    = 2131624562;
    public static final int uum_df_tab_group_refresh_list          = 2131624563;
    public static final int uum_divider_margin_item                = 2131624564;
    public static final int uum_divider_margin_start_item          = 2131624565;
    public static final int uum_divider_no_margin_item             = 2131624566;
    public static final int uum_door_emer_unlock_item              = 2131624567;
    public static final int uum_door_leave_unlock_double_driveway_item = 2131624568;
    public static final int uum_door_leave_unlock_multi_btn_item   = 2131624569;
    public static final int uum_door_leave_unlock_normal_item      = 2131624570;
    public static final int uum_edit_item                          = 2131624571;
    public static final int uum_edit_long_text_item                = 2131624572;
    public static final int uum_edit_text_cap_character_item       = 2131624573;
    public static final int uum_edit_text_item                     = 2131624574;
    public static final int uum_empty_with_tip_layout              = 2131624575;
    public static final int uum_fragment_default_tab_content_layout = 2131624576;
    public static final int uum_info_check                         = 2131624577;
    public static final int uum_info_choose_item                   = 2131624578;
    public static final int uum_info_item                          = 2131624579;
    public static final int uum_info_manage_item                   = 2131624580;
    public static final int uum_info_round_item                    = 2131624581;
    public static final int uum_info_select_item                   = 2131624582;
    public static final int uum_info_select_v2_item                = 2131624583;
    public static final int uum_inner_tip_item                     = 2131624584;
    public static final int uum_list_layout                        = 2131624585;
    public static final int uum_progress_dialog                    = 2131624586;
    public static final int uum_refresh_list_layout                = 2131624587;
    public static final int uum_refresh_list_padding_layout        = 2131624588;
    public static final int uum_search_content_layout              = 2131624589;
    public static final int uum_search_item_layout                 = 2131624590;
    public static final int uum_search_layout                      = 2131624591;
    public static final int uum_search_main_view_item              = 2131624592;
    public static final int uum_search_rvlist_layout               = 2131624593;
    public static final int uum_search_simple_item                 = 2131624594;
    public static final int uum_simple_description_item            = 2131624595;
    public static final int uum_simple_item                        = 2131624596;
    public static final int uum_simple_tip_item                    = 2131624597;
    public static final int uum_simple_title_item                  = 2131624598;
    public static final int uum_simple_title_skeleton_item         = 2131624599;
    public static final int uum_space                              = 2131624600;
    public static final int uum_status_empty                       = 2131624601;
    public static final int uum_status_error                       = 2131624602;
    public static final int uum_status_list_layout                 = 2131624603;
    public static final int uum_status_loading                     = 2131624604;
    public static final int uum_status_network_error               = 2131624605;
    public static final int uum_status_refresh_list_layout         = 2131624606;
    public static final int uum_swipe_info_round_item              = 2131624607;
    /**
     * 2131624609 follows uum_swipe_info_round_item's 2131624607, skipping one number.
     */
    public static final int uum_team_member                        = 2131624609;
    public static final int uum_text_tip_item                      = 2131624610;
    public static final int uum_time_date_from_to_dialog           = 2131624611;
    public static final int uum_time_range_dialog                  = 2131624612;
    public static final int uum_tip_item                           = 2131624613;
    public static final int uum_tip_spannable                      = 2131624614;
    public static final int uum_title_center                       = 2131624615;
    public static final int uum_title_default_bg_item              = 2131624616;
    public static final int uum_title_default_bg_item_v2           = 2131624617;
    public static final int uum_title_expand_item                  = 2131624618;
    public static final int uum_title_item_v2                      = 2131624619;
    public static final int uum_title_list_layout                  = 2131624620;
    public static final int uum_title_no_padding_item              = 2131624621;
    public static final int uum_title_search_item                  = 2131624622;
    public static final int uum_title_with_edit_item               = 2131624623;
    /**
     * The view_ and widget_rtc_ entries run consecutively from 2131624624 to 2131624626, then
     * resume at 2131624640 and continue to 2131624652.
     */
    public static final int view_connecting_controller             = 2131624624;
    public static final int view_holder_empty_view                 = 2131624625;
    public static final int view_lock_slider                       = 2131624626;
    public static final int visitot_time_item                      = 2131624640;
    public static final int week_buttons                           = 2131624641;
    public static final int week_day_button                        = 2131624642;
    public static final int widget_rtc_action                      = 2131624643;
    public static final int widget_rtc_connecting                  = 2131624644;
    public static final int widget_rtc_device                      = 2131624645;
    public static final int widget_rtc_device_item                 = 2131624646;
    public static final int widget_rtc_device_list                 = 2131624647;
    public static final int widget_rtc_info                        = 2131624648;
    public static final int widget_rtc_loading                     = 2131624649;
    public static final int widget_rtc_unlock                      = 2131624650;
    public static final int widget_rtc_unlock_layout               = 2131624651;
    public static final int widget_rtc_win                         = 2131624652;
    /**
     * This is the largest value in the file: 2131624653, base plus 717 (0x7f0e02cd). It is only
     * 15,858,994 below Integer.MAX_VALUE (2147483647), so adding a large offset to any of these
     * IDs overflows to a negative int.
     */
    public static final int year_label_text_view                   = 2131624653;
    /**
     * This field is declared among the literal constants but, like the fields after the next
     * comment, has no initializer, so it is a blank final. Its value 2131624559 is set as the
     * first statement of the static block. That step must stay, or the class fails to compile.
     */
    public static final int uum_desc_info_item;
    // Assigned in the static initializer, so these are not compile-time constants
    public static final int access_activity_camera_zone_editor;
    /**
     * Reading a constant variable does not initialize this class. Reading any of these blank
     * finals does, and that runs the static block first, so a reader always sees the assigned
     * value rather than the default zero.
     */
    public static final int access_activity_custom_input;
    public static final int access_activity_device_detail_v2_dropdown_item_view;
    public static final int access_activity_device_details_v2;
    public static final int access_activity_device_details_v2_title_dropdown_view;
    public static final int access_activity_door_guard_layout;
    public static final int access_activity_doorbell_trigger;
    public static final int access_call_group_line_item;
    public static final int access_detection_zone_item;
    public static final int access_device_caller_item;
    public static final int access_device_detail_another_reset_item;
    public static final int access_device_detail_header_connected_item;
    public static final int access_device_detail_header_v2_item;
    public static final int access_device_detail_int_viewer_display;
    public static final int access_device_detail_intercom_display;
    public static final int access_device_detail_locations;
    public static final int access_device_detail_locations_item;
    public static final int access_device_detail_manage_title_item;
    public static final int access_device_detail_methods_item;
    public static final int access_device_detail_paired_device_item;
    /**
     * Every declaration from here down uses the same pattern: the type and name only, with the
     * number kept in the static block. Adding a field to this group without a matching assignment
     * below, or assigning it twice, is a compile error.
     */
    public static final int access_device_details_root_fragment;
    public static final int access_device_face_unlock_term;
    public static final int access_device_hub_head_item;
    public static final int access_device_live_device_selector_view;
    public static final int access_device_live_item;
    public static final int access_device_recording_in_protect_item;
    public static final int access_device_sf_task_item;
    public static final int access_device_ultra_mode_item;
    public static final int access_device_wiring_item_view;
    public static final int access_device_wiring_layout;
    public static final int access_dialog_device_sf_confirm;
    public static final int access_door_guard_item;
    public static final int access_doorbell_preview_item;
    public static final int access_ent_relay_select_item_layout;
    public static final int access_fragemnt_select_device_shimmer;
    public static final int access_fragment_camera_detail;
    public static final int access_fragment_device_detail_v2;
    public static final int access_fragment_pengding_device;
    public static final int access_fragment_select_device;
    public static final int access_fragment_unlock_fail;
    public static final int access_gate_closing_action_tip_item;
    public static final int access_hub_terminal_item_layout;
    public static final int access_pair_device_loading;
    public static final int access_rtc_float_notify_item;
    public static final int access_select_pair_device_item;
    public static final int access_tab_viewpage_layout;
    public static final int access_uel_terminal_layout;
    /**
     * This field is not access_-prefixed but shares the blank-final treatment. Its value,
     * 2131624162, is one above the literal layout_rtc_float_win, which is 2131624161.
     */
    public static final int layout_rtc_hw_float_win;
    /**
     * This is the last blank final. Its value, 2131624173, falls between loading_view (2131624170)
     * and m3_alert_dialog (2131624191), inside the gap the literal list leaves there.
     */
    public static final int location_door_connect_device_item;

    static {
        // Each assignment in this block sets one blank final exactly once. No assignment reads
        // another field, so their order carries no meaning, and it need not match the declaration
        // order.
        uum_desc_info_item                     = 2131624559;
        // 2131623964 is base plus 28, which is one past abc_tooltip's 0x7f0e001b (2131623963).
        // Numbering in this block continues from where the hex group stops.
        access_activity_camera_zone_editor     = 2131623964;
        access_activity_custom_input           = 2131623965;
        access_activity_device_detail_v2_dropdown_item_view = 2131623966;
        access_activity_device_details_v2      = 2131623967;
        access_activity_device_details_v2_title_dropdown_view = 2131623968;
        access_activity_door_guard_layout      = 2131623969;
        // 2131623970 is offset 34. The literal access_activity_select_check takes offset 35
        // (2131623971), and the next assignment resumes at 2131623972.
        access_activity_doorbell_trigger       = 2131623970;
        access_call_group_line_item            = 2131623972;
        access_detection_zone_item             = 2131623973;
        access_device_caller_item              = 2131623974;
        access_device_detail_another_reset_item = 2131623975;
        access_device_detail_header_connected_item = 2131623976;
        access_device_detail_header_v2_item    = 2131623977;
        access_device_detail_int_viewer_display = 2131623978;
        access_device_detail_intercom_display  = 2131623979;
        access_device_detail_locations         = 2131623980;
        access_device_detail_locations_item    = 2131623981;
        access_device_detail_manage_title_item = 2131623982;
        access_device_detail_methods_item      = 2131623983;
        access_device_detail_paired_device_item = 2131623984;
        access_device_details_root_fragment    = 2131623985;
        access_device_face_unlock_term         = 2131623986;
        access_device_hub_head_item            = 2131623987;
        access_device_live_device_selector_view = 2131623988;
        access_device_live_item                = 2131623989;
        // The block skips 2131623990 here because that number is the literal
        // access_device_pending_item. The two groups must be read together to see which numbers
        // are taken.
        access_device_recording_in_protect_item = 2131623991;
        access_device_sf_task_item             = 2131623992;
        access_device_ultra_mode_item          = 2131623993;
        access_device_wiring_item_view         = 2131623994;
        access_device_wiring_layout            = 2131623995;
        // 2131623996 is followed in this block by 2131623999. The two numbers between are the
        // literal constants access_dialog_leave_unlock and access_dialog_lock_rule.
        access_dialog_device_sf_confirm        = 2131623996;
        access_door_guard_item                 = 2131623999;
        // 2131624002 sits between the literal door-relay entries at 2131624000 and 2131624001 and
        // access_ent_port_relay_layout at 2131624003.
        access_doorbell_preview_item           = 2131624002;
        access_ent_relay_select_item_layout    = 2131624004;
        access_fragemnt_select_device_shimmer  = 2131624005;
        access_fragment_camera_detail          = 2131624006;
        access_fragment_device_detail_v2       = 2131624007;
        access_fragment_pengding_device        = 2131624008;
        access_fragment_select_device          = 2131624009;
        access_fragment_unlock_fail            = 2131624010;
        access_gate_closing_action_tip_item    = 2131624011;
        access_hub_terminal_item_layout        = 2131624012;
        // 2131624015 follows the literal access_load_error (2131624013) and
        // access_lottie_animation_loading (2131624014). The block then resumes at 2131624022,
        // after the literal relay entries 2131624016 to 2131624021.
        access_pair_device_loading             = 2131624015;
        access_rtc_float_notify_item           = 2131624022;
        access_select_pair_device_item         = 2131624023;
        // 2131624033 and 2131624036 bracket the literals access_terminal_text (2131624034) and
        // access_toast (2131624035).
        access_tab_viewpage_layout             = 2131624033;
        access_uel_terminal_layout             = 2131624036;
        layout_rtc_hw_float_win                = 2131624162;
        // This is the final assignment. After the block finishes, class initialization is
        // complete, and from then on every field, blank final or literal, holds a fixed value for
        // the rest of the run.
        location_door_connect_device_item       = 2131624173;
    }
}
