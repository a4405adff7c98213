/*
 * Maps each name to a fixed int resource identifier for a drawable, so Java code can pass the
 * constant to Android resource lookups instead of a raw number. The class holds only data: every
 * member is a public static final int with a constant value, and there are no methods, no
 * constructor logic and no mutable state. Each value is a compile-time constant, so javac copies
 * it into any class that reads it, and a class compiled against an older value keeps that older
 * number until it is recompiled. Most of the fields run in ascending numeric order, and a short
 * tail block at the end fills the gaps left in that run.
 */
package com.google.android.material;

/**
 * Final and never instantiated by the shown code; its name contains '$', which Java allows in an
 * identifier, so references must spell it exactly as R$drawable.
 */
public final class R$drawable {
    /**
     * The abc_ entries from here through abc_vector_test take 79 back-to-back values, 2131232145
     * to 2131232223, with no gaps, which is the only long unbroken run in the class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131232145;
    public static final int abc_action_bar_item_background_material = 2131232146;
    public static final int abc_btn_borderless_material = 2131232147;
    public static final int abc_btn_check_material = 2131232148;
    public static final int abc_btn_check_material_anim = 2131232149;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131232150;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131232151;
    public static final int abc_btn_colored_material = 2131232152;
    public static final int abc_btn_default_mtrl_shape = 2131232153;
    public static final int abc_btn_radio_material = 2131232154;
    public static final int abc_btn_radio_material_anim = 2131232155;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131232156;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131232157;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131232158;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131232159;
    public static final int abc_cab_background_internal_bg = 2131232160;
    public static final int abc_cab_background_top_material = 2131232161;
    public static final int abc_cab_background_top_mtrl_alpha = 2131232162;
    public static final int abc_control_background_material = 2131232163;
    public static final int abc_dialog_material_background = 2131232164;
    public static final int abc_edit_text_material = 2131232165;
    public static final int abc_ic_ab_back_material = 2131232166;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131232167;
    public static final int abc_ic_clear_material = 2131232168;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131232169;
    public static final int abc_ic_go_search_api_material = 2131232170;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131232171;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131232172;
    public static final int abc_ic_menu_overflow_material = 2131232173;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131232174;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131232175;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131232176;
    public static final int abc_ic_search_api_material = 2131232177;
    public static final int abc_ic_voice_search_api_material = 2131232178;
    public static final int abc_item_background_holo_dark = 2131232179;
    public static final int abc_item_background_holo_light = 2131232180;
    public static final int abc_list_divider_material = 2131232181;
    public static final int abc_list_divider_mtrl_alpha = 2131232182;
    public static final int abc_list_focused_holo = 2131232183;
    public static final int abc_list_longpressed_holo = 2131232184;
    public static final int abc_list_pressed_holo_dark = 2131232185;
    public static final int abc_list_pressed_holo_light = 2131232186;
    public static final int abc_list_selector_background_transition_holo_dark = 2131232187;
    public static final int abc_list_selector_background_transition_holo_light = 2131232188;
    public static final int abc_list_selector_disabled_holo_dark = 2131232189;
    public static final int abc_list_selector_disabled_holo_light = 2131232190;
    public static final int abc_list_selector_holo_dark = 2131232191;
    public static final int abc_list_selector_holo_light = 2131232192;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131232193;
    public static final int abc_popup_background_mtrl_mult = 2131232194;
    public static final int abc_ratingbar_indicator_material = 2131232195;
    public static final int abc_ratingbar_material = 2131232196;
    public static final int abc_ratingbar_small_material = 2131232197;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131232198;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131232199;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131232200;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131232201;
    public static final int abc_scrubber_track_mtrl_alpha = 2131232202;
    public static final int abc_seekbar_thumb_material = 2131232203;
    public static final int abc_seekbar_tick_mark_material = 2131232204;
    public static final int abc_seekbar_track_material = 2131232205;
    public static final int abc_spinner_mtrl_am_alpha = 2131232206;
    public static final int abc_spinner_textfield_background_material = 2131232207;
    public static final int abc_star_black_48dp = 2131232208;
    public static final int abc_star_half_black_48dp = 2131232209;
    public static final int abc_switch_thumb_material = 2131232210;
    public static final int abc_switch_track_mtrl_alpha = 2131232211;
    public static final int abc_tab_indicator_material = 2131232212;
    public static final int abc_tab_indicator_mtrl_alpha = 2131232213;
    public static final int abc_text_cursor_material = 2131232214;
    public static final int abc_text_select_handle_left_mtrl = 2131232215;
    public static final int abc_text_select_handle_middle_mtrl = 2131232216;
    public static final int abc_text_select_handle_right_mtrl = 2131232217;
    public static final int abc_textfield_activated_mtrl_alpha = 2131232218;
    public static final int abc_textfield_default_mtrl_alpha = 2131232219;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131232220;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131232221;
    public static final int abc_textfield_search_material = 2131232222;
    public static final int abc_vector_test = 2131232223;
    /**
     * After abc_vector_test (2131232223) the numbering jumps to 2131232297, so the values are not
     * contiguous. Never derive one identifier by adding an offset to another, and always refer to
     * the named field.
     */
    public static final int avd_hide_password = 2131232297;
    public static final int avd_show_password = 2131232298;
    /**
     * The checkbox and radio entries sit at 2131232397 to 2131232400 and 2131232402 to 2131232405;
     * no field in this class uses 2131232401, so a loop over this range would hit a number with no
     * name here.
     */
    public static final int btn_checkbox_checked_mtrl = 2131232397;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232398;
    public static final int btn_checkbox_unchecked_mtrl = 2131232399;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232400;
    public static final int btn_radio_off_mtrl = 2131232402;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131232403;
    public static final int btn_radio_on_mtrl = 2131232404;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131232405;
    /**
     * Here the design_ entries cover 2131232466 to 2131232468 and jump to 2131232470; the value in
     * between belongs to design_password_eye, which is declared at the very end of the class
     * rather than here.
     */
    public static final int design_fab_background = 2131232466;
    public static final int design_ic_visibility = 2131232467;
    public static final int design_ic_visibility_off = 2131232468;
    public static final int design_snackbar_background = 2131232470;
    /**
     * The call answer and decline icons take six consecutive values, 2131232708 to 2131232713,
     * while the ic_ entries that follow are spread out (2131232754, 2131232758, 2131233024) rather
     * than packed together.
     */
    public static final int ic_call_answer = 2131232708;
    public static final int ic_call_answer_low = 2131232709;
    public static final int ic_call_answer_video = 2131232710;
    public static final int ic_call_answer_video_low = 2131232711;
    public static final int ic_call_decline = 2131232712;
    public static final int ic_call_decline_low = 2131232713;
    public static final int ic_clear_black_24 = 2131232754;
    public static final int ic_clock_black_24dp = 2131232758;
    public static final int ic_keyboard_black_24dp = 2131233024;
    /**
     * Both the ic_m3_ chip icons (2131233080 to 2131233082) and the ic_mtrl_ icons (2131233118 to
     * 2131233121) form small consecutive groups separated by a wide numeric gap.
     */
    public static final int ic_m3_chip_check = 2131233080;
    public static final int ic_m3_chip_checked_circle = 2131233081;
    public static final int ic_m3_chip_close = 2131233082;
    public static final int ic_mtrl_checked_circle = 2131233118;
    public static final int ic_mtrl_chip_checked_black = 2131233119;
    public static final int ic_mtrl_chip_checked_circle = 2131233120;
    public static final int ic_mtrl_chip_close_circle = 2131233121;
    /**
     * The m3_ entries run from 2131233927 to 2131233937 without a break, and the next value in
     * this run, material_cursor_drawable at 2131233939, skips 2131233938.
     */
    public static final int m3_avd_hide_password = 2131233927;
    public static final int m3_avd_show_password = 2131233928;
    public static final int m3_bottom_sheet_drag_handle = 2131233929;
    public static final int m3_password_eye = 2131233930;
    public static final int m3_popupmenu_background_overlay = 2131233931;
    public static final int m3_radiobutton_ripple = 2131233932;
    public static final int m3_selection_control_ripple = 2131233933;
    public static final int m3_tabs_background = 2131233934;
    public static final int m3_tabs_line_indicator = 2131233935;
    public static final int m3_tabs_rounded_line_indicator = 2131233936;
    public static final int m3_tabs_transparent_background = 2131233937;
    public static final int material_cursor_drawable = 2131233939;
    /**
     * The material_ic_ arrows skip 2131233942 between material_ic_clear_black_24dp (2131233941)
     * and the left arrow (2131233943); that value is held by material_ic_edit_black_24dp in the
     * tail block, and 2131233940 is likewise held there by the calendar icon.
     */
    public static final int material_ic_clear_black_24dp = 2131233941;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131233943;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131233944;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131233945;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131233946;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131233947;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131233948;
    /**
     * Following mtrl_bottomsheet_drag_handle at 2131233979 the run resumes at 2131233983. Values
     * 2131233980 to 2131233982 belong to the three mtrl_checkbox_button entries declared near the
     * end.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131233979;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131233983;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131233984;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131233985;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131233986;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131233987;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131233988;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131233989;
    public static final int mtrl_dialog_background = 2131233990;
    /**
     * This stretch skips 2131233991, 2131233992 and 2131233994, all assigned in the tail to the
     * dropdown arrow, the drop-down icon and the cancel icon, so the mtrl_ic_ set is split across
     * two places in the file.
     */
    public static final int mtrl_ic_arrow_drop_up = 2131233993;
    public static final int mtrl_ic_check_mark = 2131233995;
    public static final int mtrl_ic_checkbox_checked = 2131233996;
    public static final int mtrl_ic_checkbox_unchecked = 2131233997;
    public static final int mtrl_ic_error = 2131233998;
    public static final int mtrl_ic_indeterminate = 2131233999;
    /**
     * mtrl_popupmenu_background starts at 2131234001 because 2131234000 is taken by
     * mtrl_navigation_bar_item_background in the tail; from here the switch and tab entries run
     * unbroken to 2131234015.
     */
    public static final int mtrl_popupmenu_background = 2131234001;
    public static final int mtrl_popupmenu_background_overlay = 2131234002;
    public static final int mtrl_switch_thumb = 2131234003;
    public static final int mtrl_switch_thumb_checked = 2131234004;
    public static final int mtrl_switch_thumb_checked_pressed = 2131234005;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131234006;
    public static final int mtrl_switch_thumb_pressed = 2131234007;
    public static final int mtrl_switch_thumb_pressed_checked = 2131234008;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131234009;
    public static final int mtrl_switch_thumb_unchecked = 2131234010;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131234011;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131234012;
    public static final int mtrl_switch_track = 2131234013;
    public static final int mtrl_switch_track_decoration = 2131234014;
    public static final int mtrl_tabs_default_indicator = 2131234015;
    /**
     * The notification entries take 13 consecutive values, 2131234035 to 2131234047, and the value
     * 2131234026 that falls just before them is used by navigation_empty_icon at the end of the
     * class.
     */
    public static final int notification_action_background = 2131234035;
    public static final int notification_bg = 2131234036;
    public static final int notification_bg_low = 2131234037;
    public static final int notification_bg_low_normal = 2131234038;
    public static final int notification_bg_low_pressed = 2131234039;
    public static final int notification_bg_normal = 2131234040;
    public static final int notification_bg_normal_pressed = 2131234041;
    public static final int notification_icon_background = 2131234042;
    public static final int notification_oversize_large_icon_bg = 2131234043;
    public static final int notification_template_icon_bg = 2131234044;
    public static final int notification_template_icon_low_bg = 2131234045;
    public static final int notification_tile_bg = 2131234046;
    public static final int notify_panel_notification_icon_bg = 2131234047;
    /**
     * The last three fields in ascending order are 2131234231, 2131234256 and 2131234257, the
     * highest values in the class; everything declared after them has a lower number.
     */
    public static final int test_level_drawable = 2131234231;
    public static final int tooltip_frame_dark = 2131234256;
    public static final int tooltip_frame_light = 2131234257;
    /**
     * From here to the end the fields are out of both name order and numeric order. Example:
     * ic_search_black_24 is 2131233233 although it follows tooltip_frame_light at 2131234257. Each
     * of these values falls into a hole in the run above, so across the whole class no two fields
     * share a value; keep that rule when adding an entry.
     */
    public static final int ic_search_black_24 = 2131233233;
    public static final int ic_arrow_back_black_24 = 2131232619;
    /**
     * indeterminate_static (2131233885) lands in the long gap between ic_keyboard_black_24dp at
     * 2131233024 and the m3_ group at 2131233927, and ic_arrow_back_black_24 above it lands
     * between ic_clock_black_24dp and ic_keyboard_black_24dp.
     */
    public static final int indeterminate_static = 2131233885;
    public static final int material_ic_calendar_black_24dp = 2131233940;
    public static final int material_ic_edit_black_24dp = 2131233942;
    /**
     * These three values, 2131233980 to 2131233982, fill exactly the gap after
     * mtrl_bottomsheet_drag_handle, so in numeric order mtrl_checkbox_button_icon sits directly
     * before mtrl_checkbox_button_icon_checked_indeterminate at 2131233983.
     */
    public static final int mtrl_checkbox_button = 2131233980;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131233981;
    public static final int mtrl_checkbox_button_icon = 2131233982;
    public static final int mtrl_dropdown_arrow = 2131233991;
    public static final int mtrl_ic_arrow_drop_down = 2131233992;
    public static final int mtrl_ic_cancel = 2131233994;
    public static final int mtrl_navigation_bar_item_background = 2131234000;
    public static final int navigation_empty_icon = 2131234026;
    /**
     * 2131232469 sits between design_ic_visibility_off (2131232468) and design_snackbar_background
     * (2131232470), the only gap in the design_ group, so sorting by value puts this entry among
     * the other design_ fields even though it is declared last.
     */
    public static final int design_password_eye = 2131232469;
}
