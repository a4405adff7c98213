/*
 * Declares integer IDs for layout resources so code can refer to each layout by a named constant
 * instead of a raw number. Every value follows the Android resource ID layout of package byte,
 * type byte and 16-bit entry index. All fields here share the prefix 0x7f0e, so the top two bytes
 * are the same for each and only the low 16 bits differ. The class has no methods or state;
 * callers just read the constants.
 */
package com.privovio.library;

/**
 * Each field is a static final int with a constant initializer, so javac inlines the value into
 * any class that reads it. Changing a value here has no effect on callers that were compiled
 * earlier until they are rebuilt.
 */
public final class R$layout {
  /**
   * Worked split of this value: 0x7f0e0000 has top byte 0x7f, next byte 0x0e and entry index
   * 0x0000. Every other field changes only the entry index.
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
   * The entry index jumps from 0x001b on the line above to 0x0080 here. The values are not
   * consecutive, so an ID must never be computed by adding an offset to a neighbouring field; use
   * the named constant.
   */
  public static final int custom_dialog = 0x7f0e0080;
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
  /**
   * Another jump, from 0x0099 to 0x00a5. Names are in alphabetical order, and the values rise with
   * them throughout the class, but the spacing between neighbours varies.
   */
  public static final int empty_view = 0x7f0e00a5;
  public static final int error_view = 0x7f0e00a6;
  public static final int loading_view = 0x7f0e00ea;
  /**
   * The entries from here to material_timepicker_textinput_display run without a gap, from 0x00ff
   * to 0x0111. The next entry, on the mtrl_alert_dialog line, jumps to 0x0125.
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
  /**
   * The index goes from 0x0147 to 0x014e. Notification entries are therefore not contiguous
   * either.
   */
  public static final int notification_template_custom_big = 0x7f0e014e;
  public static final int notification_template_icon_group = 0x7f0e014f;
  public static final int notification_template_part_chronometer = 0x7f0e0153;
  public static final int notification_template_part_time = 0x7f0e0154;
  public static final int select_dialog_item_material = 0x7f0e017f;
  public static final int select_dialog_multichoice_material = 0x7f0e0180;
  public static final int select_dialog_singlechoice_material = 0x7f0e0181;
  public static final int srl_classics_footer = 0x7f0e0183;
  public static final int support_simple_spinner_dropdown_item = 0x7f0e018b;
  /**
   * The entry index jumps to 0x0289 here, the largest gap in the class. It comes after 0x018b on
   * the line above.
   */
  public static final int uum_list_layout = 0x7f0e0289;
  public static final int uum_progress_dialog = 0x7f0e028a;
  public static final int uum_status_empty = 0x7f0e0299;
  public static final int uum_status_error = 0x7f0e029a;
  /**
   * 0x029c follows 0x029a, with 0x029b not assigned to any field here.
   */
  public static final int uum_status_loading = 0x7f0e029c;
  public static final int uum_status_network_error = 0x7f0e029d;
  /**
   * This is the highest value in the class, at entry index 0x02b1. Any range check over these IDs
   * would span 0x7f0e0000 to 0x7f0e02b1, but a value inside that range is not guaranteed to match
   * a field.
   */
  public static final int view_holder_empty_view = 0x7f0e02b1;
}
