/*
 * Holds only public static final int constants, each pairing a name with a fixed number, and has
 * no methods or instance state. The values strictly ascend in the order the names are listed, and
 * that order is alphabetical, so every value is distinct and a name's position gives its rank
 * among the numbers. Each initializer is a constant expression, so Java copies the number into any
 * class that reads the field when that class is compiled. A reader compiled earlier keeps the old
 * number after a value here changes, until it is recompiled. Because they are compile-time
 * constants, the fields can also serve as case labels in a switch.
 */
package com.privovio.library;

/**
 * The class is final, so it cannot be subclassed, but it keeps the default public constructor; an
 * instance gives access to nothing beyond what the static fields already give.
 */
public final class R$drawable {
    /**
     * The 79 constants from here through abc_vector_test run from 2131232145 to 2131232223, each
     * value exactly one above the one before it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131232145;
    public static final int abc_action_bar_item_background_material = 2131232146;
    public static final int abc_btn_borderless_material = 2131232147;
    public static final int abc_btn_check_material = 2131232148;
    public static final int abc_btn_check_material_anim = 2131232149;
    /**
     * The numeric suffixes in these names do not feed into the values:
     * abc_btn_check_to_on_mtrl_000 is 2131232150, and the _015 entry is simply the next integer,
     * 2131232151.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131232150;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131232151;
    public static final int abc_btn_colored_material = 2131232152;
    public static final int abc_btn_default_mtrl_shape = 2131232153;
    public static final int abc_btn_radio_material = 2131232154;
    public static final int abc_btn_radio_material_anim = 2131232155;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131232156;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131232157;
    /**
     * The same holds here: the _00001 and _00012 entries sit one apart, at 2131232158 and
     * 2131232159, whatever their suffixes.
     */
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
     * Adjacent names are not always adjacent numbers: after abc_vector_test at 2131232223 the next
     * value is 2131232297, a step of 74.
     */
    public static final int avd_hide_password = 2131232297;
    public static final int avd_show_password = 2131232298;
    public static final int btn_checkbox_checked_mtrl = 2131232397;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232398;
    public static final int btn_checkbox_unchecked_mtrl = 2131232399;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232400;
    /**
     * btn_radio_off_mtrl is 2131232402, two above the entry before it at 2131232400, so code that
     * steps from one id to the next by adding one would skip past values here.
     */
    public static final int btn_radio_off_mtrl = 2131232402;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131232403;
    public static final int btn_radio_on_mtrl = 2131232404;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131232405;
    /**
     * The five design_ entries hold consecutive values from 2131232466 to 2131232470 in name
     * order.
     */
    public static final int design_fab_background = 2131232466;
    public static final int design_ic_visibility = 2131232467;
    public static final int design_ic_visibility_off = 2131232468;
    public static final int design_password_eye = 2131232469;
    public static final int design_snackbar_background = 2131232470;
    /**
     * For the drag_grey entries from 00001 to 00021, each value equals 2131232479 plus the number
     * in the name. For example, 00005 gives 2131232479 + 5 = 2131232484. That relation is true of
     * these listed values only, and nothing in the class enforces it.
     */
    public static final int drag_grey_00001 = 2131232480;
    public static final int drag_grey_00002 = 2131232481;
    public static final int drag_grey_00003 = 2131232482;
    public static final int drag_grey_00004 = 2131232483;
    public static final int drag_grey_00005 = 2131232484;
    public static final int drag_grey_00006 = 2131232485;
    public static final int drag_grey_00007 = 2131232486;
    public static final int drag_grey_00008 = 2131232487;
    public static final int drag_grey_00009 = 2131232488;
    public static final int drag_grey_00010 = 2131232489;
    public static final int drag_grey_00011 = 2131232490;
    public static final int drag_grey_00012 = 2131232491;
    public static final int drag_grey_00013 = 2131232492;
    public static final int drag_grey_00014 = 2131232493;
    public static final int drag_grey_00015 = 2131232494;
    public static final int drag_grey_00016 = 2131232495;
    public static final int drag_grey_00017 = 2131232496;
    public static final int drag_grey_00018 = 2131232497;
    public static final int drag_grey_00019 = 2131232498;
    public static final int drag_grey_00020 = 2131232499;
    public static final int drag_grey_00021 = 2131232500;
    /**
     * The four fragmentation_ entries take 2131232520 to 2131232523, ordered help, expandable,
     * right, stack by name.
     */
    public static final int fragmentation_help = 2131232520;
    public static final int fragmentation_ic_expandable = 2131232521;
    public static final int fragmentation_ic_right = 2131232522;
    public static final int fragmentation_ic_stack = 2131232523;
    /**
     * Entries sharing the ic_ prefix are sorted by the rest of the name, so arrow comes before
     * clear and clear before clock. Their values climb the same way, from 2131232619 to
     * 2131233233, with uneven steps such as 2131232754 to 2131232758.
     */
    public static final int ic_arrow_back_black_24 = 2131232619;
    public static final int ic_clear_black_24 = 2131232754;
    public static final int ic_clock_black_24dp = 2131232758;
    public static final int ic_keyboard_black_24dp = 2131233024;
    /**
     * The three ic_m3_chip entries take consecutive values, 2131233080 to 2131233082.
     */
    public static final int ic_m3_chip_check = 2131233080;
    public static final int ic_m3_chip_checked_circle = 2131233081;
    public static final int ic_m3_chip_close = 2131233082;
    public static final int ic_mtrl_checked_circle = 2131233118;
    public static final int ic_mtrl_chip_checked_black = 2131233119;
    public static final int ic_mtrl_chip_checked_circle = 2131233120;
    public static final int ic_mtrl_chip_close_circle = 2131233121;
    public static final int ic_mustard_progress_white = 2131233125;
    public static final int ic_search_black_24 = 2131233233;
    /**
     * m3_password_eye, two lines below, is 2131233930, while m3_avd_show_password just before it
     * is 2131233928, a step of two within the same prefix.
     */
    public static final int m3_avd_hide_password = 2131233927;
    public static final int m3_avd_show_password = 2131233928;
    public static final int m3_password_eye = 2131233930;
    public static final int m3_popupmenu_background_overlay = 2131233931;
    public static final int m3_radiobutton_ripple = 2131233932;
    public static final int m3_selection_control_ripple = 2131233933;
    public static final int m3_tabs_background = 2131233934;
    public static final int m3_tabs_line_indicator = 2131233935;
    public static final int m3_tabs_rounded_line_indicator = 2131233936;
    public static final int m3_tabs_transparent_background = 2131233937;
    /**
     * From material_cursor_drawable at 2131233939 to material_ic_menu_arrow_up_black_24dp at
     * 2131233948, the ten values step by one.
     */
    public static final int material_cursor_drawable = 2131233939;
    public static final int material_ic_calendar_black_24dp = 2131233940;
    public static final int material_ic_clear_black_24dp = 2131233941;
    public static final int material_ic_edit_black_24dp = 2131233942;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131233943;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131233944;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131233945;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131233946;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131233947;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131233948;
    public static final int mtrl_bottomsheet_drag_handle = 2131233979;
    /**
     * The ten mtrl_checkbox_button entries hold 2131233980 to 2131233989 in name order, so the
     * shorter name mtrl_checkbox_button ranks before every longer name that extends it.
     */
    public static final int mtrl_checkbox_button = 2131233980;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131233981;
    public static final int mtrl_checkbox_button_icon = 2131233982;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131233983;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131233984;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131233985;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131233986;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131233987;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131233988;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131233989;
    public static final int mtrl_dialog_background = 2131233990;
    public static final int mtrl_dropdown_arrow = 2131233991;
    public static final int mtrl_ic_arrow_drop_down = 2131233992;
    public static final int mtrl_ic_arrow_drop_up = 2131233993;
    public static final int mtrl_ic_cancel = 2131233994;
    public static final int mtrl_ic_check_mark = 2131233995;
    public static final int mtrl_ic_checkbox_checked = 2131233996;
    public static final int mtrl_ic_checkbox_unchecked = 2131233997;
    public static final int mtrl_ic_error = 2131233998;
    public static final int mtrl_ic_indeterminate = 2131233999;
    public static final int mtrl_navigation_bar_item_background = 2131234000;
    public static final int mtrl_popupmenu_background = 2131234001;
    public static final int mtrl_popupmenu_background_overlay = 2131234002;
    /**
     * The ten mtrl_switch_thumb entries hold 2131234003 to 2131234012 in name order. For example,
     * mtrl_switch_thumb_checked_pressed, the third, is 2131234003 + 2 = 2131234005.
     */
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
    public static final int navigation_empty_icon = 2131234026;
    /**
     * The notification_ and notify_ entries keep strict alphabetical order, but the steps vary:
     * notification_icon_background at 2131234042 and notification_template_icon_bg at 2131234044
     * differ by two.
     */
    public static final int notification_action_background = 2131234035;
    public static final int notification_bg = 2131234036;
    public static final int notification_bg_low = 2131234037;
    public static final int notification_bg_low_normal = 2131234038;
    public static final int notification_bg_low_pressed = 2131234039;
    public static final int notification_bg_normal = 2131234040;
    public static final int notification_bg_normal_pressed = 2131234041;
    public static final int notification_icon_background = 2131234042;
    public static final int notification_template_icon_bg = 2131234044;
    public static final int notification_template_icon_low_bg = 2131234045;
    public static final int notification_tile_bg = 2131234046;
    public static final int notify_panel_notification_icon_bg = 2131234047;
    /**
     * From here to the end, entries are grouped by leading word in alphabetical order (rounded,
     * shadow, test, tooltip, uum), and each group's values lie above the previous group's.
     */
    public static final int rounded_bottom_sheet_bg = 2131234097;
    public static final int shadow_bottom = 2131234161;
    public static final int shadow_left = 2131234162;
    public static final int shadow_right = 2131234163;
    public static final int test_level_drawable = 2131234231;
    public static final int tooltip_frame_dark = 2131234256;
    public static final int tooltip_frame_light = 2131234257;
    /**
     * The uum_ values are not consecutive: 2131234436 is followed by 2131234464, then 2131234490
     * and 2131234500.
     */
    public static final int uum_base_empty = 2131234434;
    public static final int uum_base_network_error = 2131234435;
    public static final int uum_base_retry_button_bg = 2131234436;
    public static final int uum_empty_extra_bg = 2131234464;
    public static final int uum_loading_bg = 2131234490;
    public static final int uum_progress_dialog_bg = 2131234500;
    /**
     * This is the largest value in the class. Since the values ascend throughout, the first and
     * last fields bound the whole set: 2131232145 to 2131234501.
     */
    public static final int uum_progress_drawable_white = 2131234501;
}
