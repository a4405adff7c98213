/*
 * Maps drawable names to fixed int constants and holds nothing else: there are no methods, no
 * instance fields and no mutable state, so there is no call order to respect. Each constant is a
 * compile-time constant, so Java copies its value into every class that reads it, and reading one
 * does not initialize this class. Fields are declared in ASCII order of their names, and in every
 * run traced below the values rise with that order, from 0x7f080591 up to 0x7f080f32. Some values
 * in that span belong to no field here. Adding to an id to reach a neighbour therefore works only
 * inside a run with no gap, and the comments below mark where such runs begin and break.
 */
package com.privovio.user;

/**
 * The class is final, so it cannot be extended. It declares no constructor, so Java supplies a
 * public no-argument one; an instance can be created but carries nothing, because every member is
 * static. Each field is public static final int with a literal initializer, which makes it a
 * constant expression: it can serve as a switch case label or an annotation value. Because such
 * constants are inlined where they are used, a changed value here reaches other classes only after
 * they are compiled again.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the class. In decimal, 0x7f080591 is 2130706432 + 524288 + 1425 =
   * 2131232145. Every literal here begins with 0x7f08, and 0x7f is below 0x80, so the sign bit is
   * clear and each id is a positive int. Comparing or sorting these ids as signed ints therefore
   * gives the same order as their hex values.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080591;

  /**
   * This value is one above the previous field (0x7f080592 = 0x7f080591 + 1). From here to
   * abc_vector_test the abc_ entries fill 0x7f080591 through 0x7f0805df with no gap: 79 names for
   * 79 values. Any abc_ id therefore equals the first one plus its position in this list, counting
   * from zero.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080592;

  public static final int abc_btn_borderless_material = 0x7f080593;

  public static final int abc_btn_check_material = 0x7f080594;

  public static final int abc_btn_check_material_anim = 0x7f080595;

  /**
   * The trailing digits in these names are not offsets. abc_btn_check_to_on_mtrl_000 holds
   * 0x7f080596 and abc_btn_check_to_on_mtrl_015 holds 0x7f080597, one apart, although the names
   * differ by 15. Building an id from the number inside a name would land on an unrelated entry.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080596;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080597;

  public static final int abc_btn_colored_material = 0x7f080598;

  public static final int abc_btn_default_mtrl_shape = 0x7f080599;

  /**
   * The radio group mirrors the check group. The check entries sit at 0x7f080594 to 0x7f080597 and
   * the radio entries at 0x7f08059a to 0x7f08059d, so each radio id is its check counterpart plus
   * 6. The offset holds only because both groups carry the same four suffixes and exactly two
   * entries, colored and default shape, sort between them.
   */
  public static final int abc_btn_radio_material = 0x7f08059a;

  public static final int abc_btn_radio_material_anim = 0x7f08059b;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08059c;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08059d;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08059e;

  /**
   * _00012 is again one above _00001 (0x7f08059f versus 0x7f08059e), even though the names differ
   * by 11. The same rule applies as for the check pair: name digits give no offset.
   */
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08059f;

  public static final int abc_cab_background_internal_bg = 0x7f0805a0;

  public static final int abc_cab_background_top_material = 0x7f0805a1;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f0805a2;

  public static final int abc_control_background_material = 0x7f0805a3;

  public static final int abc_dialog_material_background = 0x7f0805a4;

  public static final int abc_edit_text_material = 0x7f0805a5;

  public static final int abc_ic_ab_back_material = 0x7f0805a6;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0805a7;

  public static final int abc_ic_clear_material = 0x7f0805a8;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0805a9;

  public static final int abc_ic_go_search_api_material = 0x7f0805aa;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0805ab;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0805ac;

  public static final int abc_ic_menu_overflow_material = 0x7f0805ad;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0805ae;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0805af;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0805b0;

  public static final int abc_ic_search_api_material = 0x7f0805b1;

  public static final int abc_ic_voice_search_api_material = 0x7f0805b2;

  /**
   * Each holo pair here puts dark just below light, because "dark" sorts before "light".
   * item_background is 0x7f0805b3 and 0x7f0805b4, list_pressed is 0x7f0805b9 and 0x7f0805ba, and
   * the selector_disabled and selector pairs follow the same pattern further down. Within each
   * pair, light equals dark + 1.
   */
  public static final int abc_item_background_holo_dark = 0x7f0805b3;

  public static final int abc_item_background_holo_light = 0x7f0805b4;

  public static final int abc_list_divider_material = 0x7f0805b5;

  public static final int abc_list_divider_mtrl_alpha = 0x7f0805b6;

  public static final int abc_list_focused_holo = 0x7f0805b7;

  public static final int abc_list_longpressed_holo = 0x7f0805b8;

  public static final int abc_list_pressed_holo_dark = 0x7f0805b9;

  public static final int abc_list_pressed_holo_light = 0x7f0805ba;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f0805bb;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f0805bc;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f0805bd;

  public static final int abc_list_selector_disabled_holo_light = 0x7f0805be;

  public static final int abc_list_selector_holo_dark = 0x7f0805bf;

  public static final int abc_list_selector_holo_light = 0x7f0805c0;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0805c1;

  public static final int abc_popup_background_mtrl_mult = 0x7f0805c2;

  public static final int abc_ratingbar_indicator_material = 0x7f0805c3;

  public static final int abc_ratingbar_material = 0x7f0805c4;

  public static final int abc_ratingbar_small_material = 0x7f0805c5;

  /**
   * The scrubber entries run unbroken from 0x7f0805c6 to 0x7f0805ca. As with the check pair, the
   * two to_pressed frames numbered 000 and 005 sit at 0x7f0805c7 and 0x7f0805c8, one apart rather
   * than five.
   */
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0805c6;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0805c7;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0805c8;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0805c9;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0805ca;

  public static final int abc_seekbar_thumb_material = 0x7f0805cb;

  public static final int abc_seekbar_tick_mark_material = 0x7f0805cc;

  public static final int abc_seekbar_track_material = 0x7f0805cd;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f0805ce;

  public static final int abc_spinner_textfield_background_material = 0x7f0805cf;

  public static final int abc_star_black_48dp = 0x7f0805d0;

  public static final int abc_star_half_black_48dp = 0x7f0805d1;

  public static final int abc_switch_thumb_material = 0x7f0805d2;

  public static final int abc_switch_track_mtrl_alpha = 0x7f0805d3;

  public static final int abc_tab_indicator_material = 0x7f0805d4;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0805d5;

  public static final int abc_text_cursor_material = 0x7f0805d6;

  public static final int abc_text_select_handle_left_mtrl = 0x7f0805d7;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f0805d8;

  public static final int abc_text_select_handle_right_mtrl = 0x7f0805d9;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0805da;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f0805db;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0805dc;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0805dd;

  public static final int abc_textfield_search_material = 0x7f0805de;

  /**
   * This is the top of the abc_ run at 0x7f0805df. The next field starts at 0x7f0805ee, so the 14
   * values 0x7f0805e0 through 0x7f0805ed belong to no field in this class. Stepping by one past
   * this point produces ids that match nothing declared here.
   */
  public static final int abc_vector_test = 0x7f0805df;

  /**
   * The first block of access_ entries runs from 0x7f0805ee through 0x7f0805f4 with no break,
   * seven names for seven values, and then stops.
   */
  public static final int access_device_live_device_selector = 0x7f0805ee;

  public static final int access_device_offline_tip_bg = 0x7f0805ef;

  public static final int access_device_tab_text_normal = 0x7f0805f0;

  /**
   * The access_ent_port_ backgrounds follow the ASCII order of their names: checked at 0x7f0805f1,
   * connected at 0x7f0805f2, dis_connected at 0x7f0805f3 and relay_checked at 0x7f0805f4. Any
   * mapping from a port state to one of these has to name the field, since the state order is just
   * the alphabetical order.
   */
  public static final int access_ent_port_checked_bg = 0x7f0805f1;

  public static final int access_ent_port_connected_bg = 0x7f0805f2;

  public static final int access_ent_port_dis_connected_bg = 0x7f0805f3;

  public static final int access_ent_port_relay_checked_bg = 0x7f0805f4;

  /**
   * The access_ entries resume at 0x7f080600 after access_ent_port_relay_checked_bg at 0x7f0805f4.
   * That leaves the 11 values 0x7f0805f5 through 0x7f0805ff unheld, even though the neighbouring
   * names share the access_ prefix.
   */
  public static final int access_seekbar_progress = 0x7f080600;

  public static final int access_sound_bg = 0x7f080601;

  public static final int access_sound_level_bg = 0x7f080602;

  public static final int access_thumb_normal = 0x7f080603;

  public static final int access_thumb_style = 0x7f080604;

  public static final int ad = 0x7f080605;

  public static final int add_normal = 0x7f080606;

  public static final int add_selected = 0x7f080607;

  public static final int ae = 0x7f080608;

  public static final int af = 0x7f080609;

  public static final int ag = 0x7f08060a;

  public static final int ai = 0x7f08060b;

  public static final int aircam_mini_926_large = 0x7f08060c;

  public static final int al = 0x7f08060d;

  public static final int am = 0x7f08060e;

  public static final int ao = 0x7f08060f;

  /**
   * The app_switcher_ entries fill 0x7f080610 through 0x7f080622, 19 names for 19 values. The _40
   * and _32 sizes interleave in name order, because "mono" sorts between "connect" and "network".
   * As a result the _40 ids are not contiguous: access, admins and connect are 0x7f080610 to
   * 0x7f080612, but network_40 jumps to 0x7f08061c.
   */
  public static final int app_switcher_access_40 = 0x7f080610;

  public static final int app_switcher_admins_40 = 0x7f080611;

  public static final int app_switcher_connect_40 = 0x7f080612;

  public static final int app_switcher_mono_access_32 = 0x7f080613;

  public static final int app_switcher_mono_admins_32 = 0x7f080614;

  public static final int app_switcher_mono_connect_32 = 0x7f080615;

  public static final int app_switcher_mono_network_32 = 0x7f080616;

  public static final int app_switcher_mono_os_settings_32 = 0x7f080617;

  public static final int app_switcher_mono_protect_32 = 0x7f080618;

  public static final int app_switcher_mono_talk_32 = 0x7f080619;

  public static final int app_switcher_mono_ubiquiti_32 = 0x7f08061a;

  public static final int app_switcher_mono_wifiman_32 = 0x7f08061b;

  public static final int app_switcher_network_40 = 0x7f08061c;

  public static final int app_switcher_os_protect_40 = 0x7f08061d;

  public static final int app_switcher_os_settings_40 = 0x7f08061e;

  public static final int app_switcher_os_talk_40 = 0x7f08061f;

  public static final int app_switcher_protect_40 = 0x7f080620;

  public static final int app_switcher_talk_40 = 0x7f080621;

  /**
   * This is the top of the app_switcher_ run at 0x7f080622. The next field holds 0x7f080625, so
   * 0x7f080623 and 0x7f080624 belong to no field here.
   */
  public static final int app_switcher_wifiman_40 = 0x7f080622;

  public static final int ar = 0x7f080625;

  public static final int as = 0x7f080626;

  public static final int at = 0x7f080627;

  public static final int au = 0x7f080628;

  /**
   * avd_show_password is avd_hide_password + 1. The m3_avd_ pair lower in the class sits at
   * 0x7f080c87 and 0x7f080c88, so both m3 ids are exactly 1630 above their counterparts here. That
   * shared offset comes only from each pair being adjacent and is no rule for other prefixed
   * look-alikes.
   */
  public static final int avd_hide_password = 0x7f080629;

  public static final int avd_show_password = 0x7f08062a;

  public static final int aw = 0x7f08062b;

  public static final int ax = 0x7f08062c;

  public static final int az = 0x7f08062d;

  public static final int ba = 0x7f08062e;

  public static final int bb = 0x7f080630;

  public static final int bd = 0x7f080631;

  public static final int be = 0x7f080632;

  public static final int bf = 0x7f080633;

  public static final int bg = 0x7f080634;

  /**
   * The read_card backgrounds fill 0x7f080635 through 0x7f080647, 19 entries with no gap. The
   * _unknow entry at 0x7f080646 falls between _ultra and _wiegand_reader like any other name. It
   * is an ordinary id, not a sentinel such as zero or minus one, so a fallback that uses it still
   * gets a valid positive value.
   */
  public static final int bg_access_device_read_card_g2_flex = 0x7f080635;

  public static final int bg_access_device_read_card_g2_mini = 0x7f080636;

  public static final int bg_access_device_read_card_g2_mini_black = 0x7f080637;

  public static final int bg_access_device_read_card_g2_pro = 0x7f080638;

  public static final int bg_access_device_read_card_g2_pro_black = 0x7f080639;

  public static final int bg_access_device_read_card_g3_flex_black = 0x7f08063a;

  public static final int bg_access_device_read_card_g4_doorbell_poe = 0x7f08063b;

  public static final int bg_access_device_read_card_g6_entry = 0x7f08063c;

  public static final int bg_access_device_read_card_g6_pro_entry = 0x7f08063d;

  public static final int bg_access_device_read_card_intercom = 0x7f08063e;

  public static final int bg_access_device_read_card_lite = 0x7f08063f;

  public static final int bg_access_device_read_card_pro = 0x7f080640;

  public static final int bg_access_device_read_card_retrofit_reader = 0x7f080641;

  public static final int bg_access_device_read_card_retrofit_reader_black = 0x7f080642;

  public static final int bg_access_device_read_card_retrofit_reader_fingerprint = 0x7f080643;

  public static final int bg_access_device_read_card_retrofit_reader_fingerprint_black = 0x7f080644;

  public static final int bg_access_device_read_card_ultra = 0x7f080645;

  public static final int bg_access_device_read_card_unknow = 0x7f080646;

  public static final int bg_access_device_read_card_wiegand_reader = 0x7f080647;

  /**
   * This value is 0x7f080648, and bg_big_blue_button two lines below resumes at 0x7f08064a. The
   * single value 0x7f080649 belongs to no field here.
   */
  public static final int bg_access_unlock_loading = 0x7f080648;

  public static final int bg_big_blue_button = 0x7f08064a;

  /**
   * The blue and orange device_state backgrounds are 34 apart: 0x7f08066d − 0x7f08064b = 0x22.
   * Many bg_ names sort between them, so neither id can be derived from the other.
   */
  public static final int bg_blue_device_state = 0x7f08064b;

  public static final int bg_blue_round = 0x7f08064c;

  public static final int bg_blue_tab_text_select = 0x7f08064d;

  public static final int bg_camera_drawer = 0x7f08064e;

  public static final int bg_camera_drawer_device = 0x7f08064f;

  public static final int bg_connect_progress_bar = 0x7f080650;

  public static final int bg_connecting_controller_retry = 0x7f080651;

  public static final int bg_connection_status = 0x7f080652;

  public static final int bg_connection_status_connected = 0x7f080653;

  /**
   * Gaps surround this entry. bg_connection_status_connected ends at 0x7f080653, so 0x7f080654 and
   * 0x7f080655 are unheld. After this value, 0x7f080656, the next field is at 0x7f08065b, which
   * leaves the four values 0x7f080657 through 0x7f08065a empty.
   */
  public static final int bg_custom_toast = 0x7f080656;

  public static final int bg_device_action_state = 0x7f08065b;

  /**
   * The four dialog_round_ backgrounds follow name order, not on-screen position. bottom is
   * 0x7f08065c, the plain item is 0x7f08065d, mid is 0x7f08065e and top is 0x7f08065f. Code that
   * picks by position (top, mid, bottom) needs an explicit mapping, because top holds the highest
   * value rather than the lowest.
   */
  public static final int bg_dialog_round_bottom_item = 0x7f08065c;

  public static final int bg_dialog_round_item = 0x7f08065d;

  public static final int bg_dialog_round_mid_item = 0x7f08065e;

  public static final int bg_dialog_round_top_item = 0x7f08065f;

  public static final int bg_door_leave_unlock_normal = 0x7f080660;

  public static final int bg_door_leave_unlock_rule_normal = 0x7f080661;

  public static final int bg_door_leave_unlock_rule_options = 0x7f080662;

  /**
   * After bg_door_leave_unlock_rule_options at 0x7f080662, this entry resumes at 0x7f080667. The
   * four values 0x7f080663 through 0x7f080666 are unheld.
   */
  public static final int bg_log_dialog = 0x7f080667;

  public static final int bg_mfa_authenticator = 0x7f080668;

  public static final int bg_mfa_authenticator_icon = 0x7f080669;

  /**
   * This entry resumes at 0x7f08066d after bg_mfa_authenticator_icon at 0x7f080669, so 0x7f08066a,
   * 0x7f08066b and 0x7f08066c are unheld.
   */
  public static final int bg_orange_device_state = 0x7f08066d;

  public static final int bg_progress_loading_rotate = 0x7f08066e;

  public static final int bg_rectangle_white_item = 0x7f08066f;

  /**
   * This value, 0x7f080671, follows a one-value gap at 0x7f080670. In the bg_round_ run, the
   * bottom, mid and top pairs each put _selected at base + 1: 0x671 and 0x672, 0x676 and 0x677,
   * 0x67a and 0x67b. The plain item is the exception. bg_round_item is 0x7f080673, but its
   * _selected is 0x7f080675, base + 2, because item_not_ripple sorts between them.
   */
  public static final int bg_round_bottom_item = 0x7f080671;

  public static final int bg_round_bottom_item_selected = 0x7f080672;

  public static final int bg_round_item = 0x7f080673;

  public static final int bg_round_item_not_ripple = 0x7f080674;

  public static final int bg_round_item_selected = 0x7f080675;

  public static final int bg_round_mid_item = 0x7f080676;

  public static final int bg_round_mid_item_selected = 0x7f080677;

  public static final int bg_round_neutral2 = 0x7f080678;

  public static final int bg_round_top_default_color_item = 0x7f080679;

  public static final int bg_round_top_item = 0x7f08067a;

  public static final int bg_round_top_item_selected = 0x7f08067b;

  /**
   * The two values 0x7f08067c and 0x7f08067d, just above bg_round_top_item_selected, belong to no
   * field here. This entry resumes at 0x7f08067e.
   */
  public static final int bg_standard_round_item = 0x7f08067e;

  public static final int bg_tip_round_item_selected = 0x7f08067f;

  /**
   * This value is 0x7f080680, and the next field starts at 0x7f080682, leaving 0x7f080681 unheld.
   */
  public static final int bg_visitor_qr_code = 0x7f080680;

  public static final int bh = 0x7f080682;

  public static final int bi = 0x7f080683;

  public static final int bj = 0x7f080684;

  public static final int bl = 0x7f080685;

  public static final int bm = 0x7f080686;

  public static final int bn = 0x7f080687;

  public static final int bo = 0x7f080688;

  public static final int br = 0x7f080689;

  public static final int bs = 0x7f08068a;

  public static final int bt = 0x7f08068b;

  public static final int btn_blue = 0x7f08068c;

  /**
   * Each checkbox state sits just below the animation that leaves it. checked is 0x7f08068d and
   * checked_to_unchecked is 0x7f08068e; unchecked is 0x7f08068f and unchecked_to_checked is
   * 0x7f080690. In each case the animation id is the resting-state id + 1.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08068d;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08068e;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08068f;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080690;

  public static final int btn_gray = 0x7f080691;

  /**
   * The radio entries follow the same layout as the checkbox ones. off is 0x7f080692 and off_to_on
   * is 0x7f080693; on is 0x7f080694 and on_to_off is 0x7f080695.
   */
  public static final int btn_radio_off_mtrl = 0x7f080692;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080693;

  public static final int btn_radio_on_mtrl = 0x7f080694;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080695;

  public static final int btn_round_gray = 0x7f080696;

  public static final int bv = 0x7f080697;

  public static final int bw = 0x7f080698;

  public static final int by = 0x7f080699;

  public static final int bz = 0x7f08069a;

  public static final int ca = 0x7f08069b;

  public static final int camera_black_mamba_large = 0x7f08069c;

  public static final int camera_black_panther_large = 0x7f08069d;

  public static final int camera_black_widow_large = 0x7f08069e;

  public static final int camera_koknesis_large = 0x7f08069f;

  public static final int camera_permission_dialog_content = 0x7f0806a0;

  /**
   * cancel_medium_ff (0x7f0806a1) and checkmark_medium_ff (0x7f0806a8) share a suffix but are
   * seven apart. Five short-named fields fill 0x7f0806a2 through 0x7f0806a6, and 0x7f0806a7 is
   * unheld. reset_ff, much lower in the class at 0x7f080d2e, has no fixed distance to either.
   */
  public static final int cancel_medium_ff = 0x7f0806a1;

  public static final int cc = 0x7f0806a2;

  public static final int cd = 0x7f0806a3;

  public static final int cf = 0x7f0806a4;

  public static final int cg = 0x7f0806a5;

  public static final int ch = 0x7f0806a6;

  public static final int checkmark_medium_ff = 0x7f0806a8;

  public static final int ci = 0x7f0806a9;

  public static final int ck = 0x7f0806aa;

  public static final int cl = 0x7f0806ab;

  public static final int cm = 0x7f0806ac;

  public static final int cn = 0x7f0806ad;

  public static final int co = 0x7f0806ae;

  /**
   * The common_ run fills 0x7f0806af through 0x7f0806c1, 19 values with no gap. After this first
   * entry come two sets of nine entries with matching suffixes, an icon set and a text set. Each
   * text id is therefore its icon counterpart plus 9: for example, the icon dark entry is
   * 0x7f0806b0 and the text dark entry is 0x7f0806b9.
   */
  public static final int common_full_open_on_phone = 0x7f0806af;

  public static final int common_google_signin_btn_icon_dark = 0x7f0806b0;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0806b1;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0806b2;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0806b3;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0806b4;

  public static final int common_google_signin_btn_icon_light = 0x7f0806b5;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0806b6;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0806b7;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0806b8;

  public static final int common_google_signin_btn_text_dark = 0x7f0806b9;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0806ba;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0806bb;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0806bc;

  public static final int common_google_signin_btn_text_disabled = 0x7f0806bd;

  public static final int common_google_signin_btn_text_light = 0x7f0806be;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0806bf;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0806c0;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0806c1;

  /**
   * The ids 0x7f0806c2 and 0x7f0806c3 sit unheld between the end of the common_ run and this entry
   * at 0x7f0806c4. connecting_dot_error follows at + 1.
   */
  public static final int connecting_dot = 0x7f0806c4;

  public static final int connecting_dot_error = 0x7f0806c5;

  /**
   * This value is 0x7f0806c6, and the next field holds 0x7f0806c8, leaving 0x7f0806c7 unheld.
   */
  public static final int console_batmobile_large = 0x7f0806c6;

  public static final int cr = 0x7f0806c8;

  public static final int cu = 0x7f0806c9;

  /**
   * A name that extends a shorter one sorts straight after it. That is why this entry, at
   * 0x7f0806ca, lands between the two-letter fields at 0x7f0806c9 and 0x7f0806cb.
   */
  public static final int cu_selected_department_count_bg = 0x7f0806ca;

  public static final int cv = 0x7f0806cb;

  public static final int cw = 0x7f0806cc;

  public static final int cx = 0x7f0806cd;

  public static final int cy = 0x7f0806ce;

  public static final int cz = 0x7f0806cf;

  public static final int de = 0x7f0806d1;

  /**
   * The design_ entries fill 0x7f0806d2 through 0x7f0806d6 with no gap. design_ic_visibility and
   * its _off form an adjacent pair, 0x7f0806d3 and 0x7f0806d4.
   */
  public static final int design_fab_background = 0x7f0806d2;

  public static final int design_ic_visibility = 0x7f0806d3;

  public static final int design_ic_visibility_off = 0x7f0806d4;

  public static final int design_password_eye = 0x7f0806d5;

  public static final int design_snackbar_background = 0x7f0806d6;

  public static final int device_bonsai_large = 0x7f0806d7;

  public static final int device_lock_toggle = 0x7f0806d8;

  public static final int dialog_gray_round_bg = 0x7f0806d9;

  public static final int dialog_ok_textcolor = 0x7f0806da;

  public static final int dialog_round_bg = 0x7f0806db;

  public static final int dj = 0x7f0806dc;

  public static final int dk = 0x7f0806dd;

  public static final int dm = 0x7f0806de;

  public static final int do_ = 0x7f0806df;

  /**
   * The drag_grey_ frames are the one long numbered run here whose digits line up with the ids.
   * Frame k, from 1 to 21, holds 0x7f0806e0 + (k − 1). For example, k = 10 gives 0x7f0806e9, which
   * is the value of drag_grey_00010. The zero padding keeps ASCII order equal to numeric order;
   * without it, 00010 would sort before 00002.
   */
  public static final int drag_grey_00001 = 0x7f0806e0;

  public static final int drag_grey_00002 = 0x7f0806e1;

  public static final int drag_grey_00003 = 0x7f0806e2;

  public static final int drag_grey_00004 = 0x7f0806e3;

  public static final int drag_grey_00005 = 0x7f0806e4;

  public static final int drag_grey_00006 = 0x7f0806e5;

  public static final int drag_grey_00007 = 0x7f0806e6;

  public static final int drag_grey_00008 = 0x7f0806e7;

  public static final int drag_grey_00009 = 0x7f0806e8;

  public static final int drag_grey_00010 = 0x7f0806e9;

  public static final int drag_grey_00011 = 0x7f0806ea;

  public static final int drag_grey_00012 = 0x7f0806eb;

  public static final int drag_grey_00013 = 0x7f0806ec;

  public static final int drag_grey_00014 = 0x7f0806ed;

  public static final int drag_grey_00015 = 0x7f0806ee;

  public static final int drag_grey_00016 = 0x7f0806ef;

  public static final int drag_grey_00017 = 0x7f0806f0;

  public static final int drag_grey_00018 = 0x7f0806f1;

  public static final int drag_grey_00019 = 0x7f0806f2;

  public static final int drag_grey_00020 = 0x7f0806f3;

  /**
   * This is the last frame, at 0x7f0806f4. Stepping one past it reaches an unrelated two-letter
   * field at 0x7f0806f5, not a 22nd frame.
   */
  public static final int drag_grey_00021 = 0x7f0806f4;

  public static final int dz = 0x7f0806f5;

  public static final int eah_8_cc4_large = 0x7f0806f6;

  public static final int ec = 0x7f0806f7;

  public static final int ee = 0x7f0806f8;

  public static final int eg = 0x7f0806f9;

  public static final int email_verify = 0x7f0806fa;

  public static final int er = 0x7f0806fb;

  public static final int es = 0x7f0806fc;

  public static final int et = 0x7f0806fd;

  public static final int eu = 0x7f0806fe;

  public static final int fi = 0x7f080700;

  public static final int fj = 0x7f080703;

  public static final int fk = 0x7f080704;

  public static final int fm = 0x7f080705;

  public static final int fo = 0x7f080706;

  public static final int fr = 0x7f080707;

  /**
   * The fragmentation_ entries occupy four adjacent values, 0x7f080708 through 0x7f08070b.
   */
  public static final int fragmentation_help = 0x7f080708;

  public static final int fragmentation_ic_expandable = 0x7f080709;

  public static final int fragmentation_ic_right = 0x7f08070a;

  public static final int fragmentation_ic_stack = 0x7f08070b;

  /**
   * The g6_ large images fill 0x7f08070c through 0x7f080714, nine names for nine values. The
   * digit-and-letter groups inside the names play no part in the values.
   */
  public static final int g6_bullet_443_large = 0x7f08070c;

  public static final int g6_dome_126_large = 0x7f08070d;

  public static final int g6_entry_lite_36f_large = 0x7f08070e;

  public static final int g6_entry_lite_w_373_large = 0x7f08070f;

  public static final int g6_instant_db2_large = 0x7f080710;

  public static final int g6_pro_dome_efa_large = 0x7f080711;

  public static final int g6_ptz_b_2ed_large = 0x7f080712;

  public static final int g6_ptz_dc3_large = 0x7f080713;

  public static final int g6_turret_3bd_large = 0x7f080714;

  public static final int ga = 0x7f080715;

  public static final int gb = 0x7f080716;

  public static final int gb_eng = 0x7f080717;

  public static final int gb_nir = 0x7f080718;

  public static final int gb_sct = 0x7f080719;

  public static final int gb_wls = 0x7f08071a;

  public static final int gb_zet = 0x7f08071b;

  public static final int gd = 0x7f08071c;

  public static final int ge = 0x7f08071d;

  public static final int gf = 0x7f08071e;

  public static final int gg = 0x7f08071f;

  public static final int gh = 0x7f080720;

  public static final int gi = 0x7f080721;

  public static final int gl = 0x7f080722;

  public static final int gm = 0x7f080723;

  public static final int gn = 0x7f080724;

  public static final int googleg_disabled_color_18 = 0x7f080725;

  public static final int googleg_standard_color_18 = 0x7f080726;

  public static final int gp = 0x7f080727;

  public static final int gq = 0x7f080728;

  public static final int gr = 0x7f080729;

  public static final int gs = 0x7f08072a;

  public static final int gt = 0x7f08072b;

  public static final int gu = 0x7f08072c;

  public static final int gw = 0x7f08072d;

  public static final int gy = 0x7f08072e;

  public static final int hk = 0x7f08072f;

  public static final int hm = 0x7f080730;

  public static final int hn = 0x7f080731;

  public static final int hr = 0x7f080732;

  public static final int ht = 0x7f080733;

  public static final int hu = 0x7f080734;

  /**
   * The six values 0x7f080735 through 0x7f08073a belong to no field here. This entry resumes at
   * 0x7f08073b. ic_account has only outlined and two_toned, at 0x7f08073b and 0x7f08073c, so here
   * two_toned is base + 1. In full triplets it is base + 2.
   */
  public static final int ic_account_24_outlined = 0x7f08073b;

  public static final int ic_account_24_two_toned = 0x7f08073c;

  public static final int ic_account_background = 0x7f08073d;

  public static final int ic_account_foreground = 0x7f08073e;

  public static final int ic_activity_24_filled = 0x7f08073f;

  public static final int ic_activity_24_outlined = 0x7f080740;

  public static final int ic_add_alarm_24_outlined = 0x7f080741;

  public static final int ic_add_floor = 0x7f080742;

  public static final int ic_add_group = 0x7f080743;

  /**
   * In a full filled, outlined, two_toned triplet, the three styles sit at base, base + 1 and base
   * + 2, as ic_add_layouts does at 0x7f080744 to 0x7f080746. That holds only for names that carry
   * all three styles and nothing sorting between them.
   */
  public static final int ic_add_layouts_24_filled = 0x7f080744;

  public static final int ic_add_layouts_24_outlined = 0x7f080745;

  public static final int ic_add_layouts_24_two_toned = 0x7f080746;

  public static final int ic_add_playlist_24_filled = 0x7f080747;

  public static final int ic_add_playlist_24_outlined = 0x7f080748;

  public static final int ic_add_playlist_24_two_toned = 0x7f080749;

  public static final int ic_add_primary_24_outlined = 0x7f08074a;

  public static final int ic_add_slides_24_filled = 0x7f08074b;

  public static final int ic_add_slides_24_outlined = 0x7f08074c;

  public static final int ic_add_slides_24_two_toned = 0x7f08074d;

  public static final int ic_add_thumbnail = 0x7f08074e;

  /**
   * ic_add_user (0x7f08074f) is a separate entry sitting just below its _24_outlined and
   * _24_two_toned forms, at 0x7f080750 and 0x7f080751. The unsuffixed name sorts first because it
   * is a prefix of the others.
   */
  public static final int ic_add_user = 0x7f08074f;

  public static final int ic_add_user_24_outlined = 0x7f080750;

  public static final int ic_add_user_24_two_toned = 0x7f080751;

  public static final int ic_add_visitor = 0x7f080752;

  public static final int ic_add_with_circle_24_outlined = 0x7f080753;

  public static final int ic_add_with_circle_24_two_toned = 0x7f080754;

  public static final int ic_admin_24_outlined = 0x7f080755;

  public static final int ic_admin_24_two_toned = 0x7f080756;

  public static final int ic_align_bottom_24_filled = 0x7f080757;

  public static final int ic_align_bottom_24_outlined = 0x7f080758;

  public static final int ic_align_bottom_24_two_toned = 0x7f080759;

  public static final int ic_align_middle_24_filled = 0x7f08075a;

  public static final int ic_align_middle_24_outlined = 0x7f08075b;

  public static final int ic_align_middle_24_two_toned = 0x7f08075c;

  public static final int ic_align_top_24_filled = 0x7f08075d;

  public static final int ic_align_top_24_outlined = 0x7f08075e;

  public static final int ic_align_top_24_two_toned = 0x7f08075f;

  /**
   * Two one-value gaps sit here. 0x7f080760 falls between ic_align_top_24_two_toned and this entry
   * at 0x7f080761, and 0x7f080762 falls between this entry and ic_appearance_20_outlined at
   * 0x7f080763.
   */
  public static final int ic_app_switcher_24_outlined = 0x7f080761;

  public static final int ic_appearance_20_outlined = 0x7f080763;

  public static final int ic_apple_watch = 0x7f080764;

  public static final int ic_applications_24_filled = 0x7f080765;

  public static final int ic_applications_24_outlined = 0x7f080766;

  public static final int ic_applications_24_two_toned = 0x7f080767;

  public static final int ic_ar_24_filled = 0x7f080768;

  public static final int ic_ar_24_outlined = 0x7f080769;

  public static final int ic_ar_24_two_toned = 0x7f08076a;

  public static final int ic_arrow_back_black_24 = 0x7f08076b;

  public static final int ic_arrow_back_settings = 0x7f08076c;

  public static final int ic_arrow_double_left_tertiary_24_filled = 0x7f08076d;

  public static final int ic_arrow_double_left_tertiary_24_outlined = 0x7f08076e;

  public static final int ic_arrow_double_right_tertiary_24_filled = 0x7f08076f;

  public static final int ic_arrow_double_right_tertiary_24_outlined = 0x7f080770;

  /**
   * The micro_12 entry sorts ahead of the primary, secondary and tertiary pairs, because "micro"
   * sorts before "primary". The pairs then take filled and outlined at + 0 and + 1: 0x7f080772 and
   * 0x7f080773, 0x7f080774 and 0x7f080775, 0x7f080776 and 0x7f080777.
   */
  public static final int ic_arrow_down_micro_12_filled = 0x7f080771;

  public static final int ic_arrow_down_primary_24_filled = 0x7f080772;

  public static final int ic_arrow_down_primary_24_outlined = 0x7f080773;

  public static final int ic_arrow_down_secondary_24_filled = 0x7f080774;

  public static final int ic_arrow_down_secondary_24_outlined = 0x7f080775;

  public static final int ic_arrow_down_tertiary_24_filled = 0x7f080776;

  public static final int ic_arrow_down_tertiary_24_outlined = 0x7f080777;

  /**
   * _filled_auto_mirrored sorts between filled and outlined. For left primary, outlined is
   * therefore filled + 2 (0x7f080778 and 0x7f08077a), while for down primary it was filled + 1.
   * The same insertion recurs for right primary at 0x7f080790 to 0x7f080792.
   */
  public static final int ic_arrow_left_primary_24_filled = 0x7f080778;

  public static final int ic_arrow_left_primary_24_filled_auto_mirrored = 0x7f080779;

  public static final int ic_arrow_left_primary_24_outlined = 0x7f08077a;

  public static final int ic_arrow_left_secondary_24_filled = 0x7f08077b;

  public static final int ic_arrow_left_secondary_24_outlined = 0x7f08077c;

  public static final int ic_arrow_left_tertiary_24_filled = 0x7f08077d;

  public static final int ic_arrow_left_tertiary_24_outlined = 0x7f08077e;

  /**
   * Sizes compare as text. The _20_ entries sort before _24_ because "0" precedes "4", so this 20
   * outlined at 0x7f08077f sits just below the 24 filled at 0x7f080780.
   */
  public static final int ic_arrow_line_down_primary_20_outlined = 0x7f08077f;

  public static final int ic_arrow_line_down_primary_24_filled = 0x7f080780;

  public static final int ic_arrow_line_down_primary_24_outlined = 0x7f080781;

  public static final int ic_arrow_line_down_secondary_20_outlined = 0x7f080782;

  public static final int ic_arrow_line_left_primary_20_filled = 0x7f080783;

  public static final int ic_arrow_line_left_primary_20_outlined = 0x7f080784;

  public static final int ic_arrow_line_left_primary_24_filled = 0x7f080785;

  public static final int ic_arrow_line_left_primary_24_outlined = 0x7f080786;

  public static final int ic_arrow_line_right_primary_20_filled = 0x7f080787;

  public static final int ic_arrow_line_right_primary_20_outlined = 0x7f080788;

  public static final int ic_arrow_line_right_primary_24_filled = 0x7f080789;

  public static final int ic_arrow_line_right_primary_24_outlined = 0x7f08078a;

  public static final int ic_arrow_line_up_primary_20_outlined = 0x7f08078b;

  public static final int ic_arrow_line_up_primary_24_filled = 0x7f08078c;

  public static final int ic_arrow_line_up_primary_24_outlined = 0x7f08078d;

  public static final int ic_arrow_line_up_secondary_20_outlined = 0x7f08078e;

  /**
   * This _16_ entry at 0x7f08078f comes before every _24_ right-arrow entry, because "1" sorts
   * before "2". It breaks what would otherwise be a run of filled and outlined pairs.
   */
  public static final int ic_arrow_right_primary_16_filled_without_paddings_auto_mirrored = 0x7f08078f;

  public static final int ic_arrow_right_primary_24_filled = 0x7f080790;

  public static final int ic_arrow_right_primary_24_filled_auto_mirrored = 0x7f080791;

  public static final int ic_arrow_right_primary_24_outlined = 0x7f080792;

  public static final int ic_arrow_right_secondary_24_filled = 0x7f080793;

  public static final int ic_arrow_right_secondary_24_outlined = 0x7f080794;

  public static final int ic_arrow_right_tertiary_24_filled = 0x7f080795;

  public static final int ic_arrow_right_tertiary_24_outlined = 0x7f080796;

  public static final int ic_arrow_up_primary_24_filled = 0x7f080797;

  public static final int ic_arrow_up_primary_24_outlined = 0x7f080798;

  public static final int ic_arrow_up_secondary_24_filled = 0x7f080799;

  public static final int ic_arrow_up_secondary_24_outlined = 0x7f08079a;

  public static final int ic_arrow_up_tertiary_24_filled = 0x7f08079b;

  public static final int ic_arrow_up_tertiary_24_outlined = 0x7f08079c;

  public static final int ic_assign_media_24_filled = 0x7f08079d;

  public static final int ic_assign_media_24_outlined = 0x7f08079e;

  public static final int ic_assign_media_24_two_toned = 0x7f08079f;

  public static final int ic_assign_to_device_24_filled = 0x7f0807a0;

  public static final int ic_assign_to_device_24_outlined = 0x7f0807a1;

  public static final int ic_assign_to_device_24_two_toned = 0x7f0807a2;

  public static final int ic_assign_web_url_24_filled = 0x7f0807a3;

  public static final int ic_assign_web_url_24_outlined = 0x7f0807a4;

  public static final int ic_assign_web_url_24_two_toned = 0x7f0807a5;

  public static final int ic_audio_playlist_24_filled = 0x7f0807a6;

  public static final int ic_audio_playlist_24_outlined = 0x7f0807a7;

  public static final int ic_audio_playlist_24_two_toned = 0x7f0807a8;

  /**
   * The authenticator entries fill 0x7f0807a9 through 0x7f0807ab. The ic_mfa_ entries with
   * matching suffixes sit elsewhere at uneven offsets: email is 420 higher (0x7f08094d) and sms is
   * 421 higher (0x7f080950). No single offset converts one set into the other.
   */
  public static final int ic_authenticator_email = 0x7f0807a9;

  public static final int ic_authenticator_otp = 0x7f0807aa;

  public static final int ic_authenticator_sms = 0x7f0807ab;

  public static final int ic_auto_verify = 0x7f0807ac;

  public static final int ic_automation_24_outlined = 0x7f0807ad;

  public static final int ic_automation_24_two_toned = 0x7f0807ae;

  public static final int ic_base_no_internet = 0x7f0807af;

  public static final int ic_beta_badge = 0x7f0807b0;

  public static final int ic_blocked_24_filled = 0x7f0807b1;

  public static final int ic_blocked_24_outlined = 0x7f0807b2;

  public static final int ic_blocked_24_two_toned = 0x7f0807b3;

  public static final int ic_blue_warn = 0x7f0807b4;

  public static final int ic_bluetooth_24_outlined = 0x7f0807b5;

  public static final int ic_bold_24_filled = 0x7f0807b6;

  public static final int ic_bold_24_outlined = 0x7f0807b7;

  public static final int ic_bold_24_two_toned = 0x7f0807b8;

  public static final int ic_box_24_outlined = 0x7f0807b9;

  public static final int ic_box_24_two_toned = 0x7f0807ba;

  public static final int ic_bring_to_front_24_filled = 0x7f0807bb;

  public static final int ic_bring_to_front_24_outlined = 0x7f0807bc;

  public static final int ic_bring_to_front_24_two_toned = 0x7f0807bd;

  /**
   * The values 0x7f0807be and 0x7f0807bf are unheld. ic_calendar begins at 0x7f0807c0, right after
   * ic_bring_to_front_24_two_toned at 0x7f0807bd.
   */
  public static final int ic_calendar_24_filled = 0x7f0807c0;

  public static final int ic_calendar_24_outlined = 0x7f0807c1;

  public static final int ic_calendar_24_two_toned = 0x7f0807c2;

  public static final int ic_call_active_20_two_toned = 0x7f0807c3;

  /**
   * Each call icon is followed directly by its _low form. answer is 0x7f0807c4 and 0x7f0807c5,
   * answer_video is 0x7f0807c6 and 0x7f0807c7, and decline is 0x7f0807c8 and 0x7f0807c9. In every
   * case the _low id is the base id + 1.
   */
  public static final int ic_call_answer = 0x7f0807c4;

  public static final int ic_call_answer_low = 0x7f0807c5;

  public static final int ic_call_answer_video = 0x7f0807c6;

  public static final int ic_call_answer_video_low = 0x7f0807c7;

  public static final int ic_call_decline = 0x7f0807c8;

  public static final int ic_call_decline_low = 0x7f0807c9;

  /**
   * The ic_camera_ entries fill 0x7f0807ca through 0x7f0807e1, 24 names for 24 values with no gap.
   */
  public static final int ic_camera_ai_360 = 0x7f0807ca;

  public static final int ic_camera_ai_bullet = 0x7f0807cb;

  public static final int ic_camera_g4_instant = 0x7f0807cc;

  public static final int ic_camera_uvc = 0x7f0807cd;

  public static final int ic_camera_uvc_ai_dslr = 0x7f0807ce;

  public static final int ic_camera_uvc_ai_dslr_waterproof = 0x7f0807cf;

  public static final int ic_camera_uvc_ai_theta = 0x7f0807d0;

  public static final int ic_camera_uvc_dome = 0x7f0807d1;

  public static final int ic_camera_uvc_g3_bullet = 0x7f0807d2;

  public static final int ic_camera_uvc_g3_dome = 0x7f0807d3;

  public static final int ic_camera_uvc_g3_flex = 0x7f0807d4;

  public static final int ic_camera_uvc_g3_instant = 0x7f0807d5;

  public static final int ic_camera_uvc_g3_micro = 0x7f0807d6;

  public static final int ic_camera_uvc_g3_pro = 0x7f0807d7;

  public static final int ic_camera_uvc_g4_bullet = 0x7f0807d8;

  public static final int ic_camera_uvc_g4_dome = 0x7f0807d9;

  public static final int ic_camera_uvc_g4_doorbell = 0x7f0807da;

  public static final int ic_camera_uvc_g4_doorbell_pro = 0x7f0807db;

  public static final int ic_camera_uvc_g4_pro = 0x7f0807dc;

  public static final int ic_camera_uvc_g4_ptz = 0x7f0807dd;

  public static final int ic_camera_uvc_g5_bullet = 0x7f0807de;

  public static final int ic_camera_uvc_g5_dome = 0x7f0807df;

  public static final int ic_camera_uvc_g5_flex = 0x7f0807e0;

  public static final int ic_camera_uvc_pro = 0x7f0807e1;

  /**
   * This value is 0x7f0807e2, and ic_check_16 resumes at 0x7f0807ec. The nine values 0x7f0807e3
   * through 0x7f0807eb belong to no field here.
   */
  public static final int ic_capture_empty = 0x7f0807e2;

  public static final int ic_check_16 = 0x7f0807ec;

  public static final int ic_check_blue = 0x7f0807ed;

  public static final int ic_check_blue_v2 = 0x7f0807ee;

  public static final int ic_check_mark_green = 0x7f0807ef;

  public static final int ic_checkmark_24_filled = 0x7f0807f0;

  public static final int ic_checkmark_24_outlined = 0x7f0807f1;

  public static final int ic_clear_black_24 = 0x7f0807f2;

  public static final int ic_clients_24_filled = 0x7f0807f3;

  public static final int ic_clients_24_outlined = 0x7f0807f4;

  public static final int ic_clients_24_two_toned = 0x7f0807f5;

  public static final int ic_clock_black_24dp = 0x7f0807f6;

  public static final int ic_close_primary_24_filled = 0x7f0807f7;

  public static final int ic_close_primary_24_outlined = 0x7f0807f8;

  public static final int ic_close_secondary_24_filled = 0x7f0807f9;

  public static final int ic_close_secondary_24_outlined = 0x7f0807fa;

  public static final int ic_close_toolbar = 0x7f0807fb;

  public static final int ic_close_with_circle_24_filled = 0x7f0807fc;

  public static final int ic_close_with_circle_24_outlined = 0x7f0807fd;

  public static final int ic_close_with_circle_24_two_toned = 0x7f0807fe;

  public static final int ic_connect_automations_24_filled = 0x7f0807ff;

  public static final int ic_connect_automations_24_outlined = 0x7f080800;

  public static final int ic_connect_automations_24_two_toned = 0x7f080801;

  public static final int ic_connect_device_24_filled = 0x7f080802;

  public static final int ic_connect_device_24_outlined = 0x7f080803;

  public static final int ic_connect_device_24_two_toned = 0x7f080804;

  public static final int ic_connect_element_24_filled = 0x7f080805;

  public static final int ic_connect_element_24_outlined = 0x7f080806;

  public static final int ic_connect_element_24_two_toned = 0x7f080807;

  /**
   * The value 0x7f080808 is unheld. All ic_connect_ entries come before ic_connecting_ ones,
   * because after "ic_connect" the "_" (0x5f) sorts before "i" (0x69).
   */
  public static final int ic_connecting_cloud = 0x7f080809;

  public static final int ic_connecting_controller = 0x7f08080a;

  public static final int ic_connecting_internet = 0x7f08080b;

  public static final int ic_connecting_phone = 0x7f08080c;

  public static final int ic_control_24_filled = 0x7f08080d;

  public static final int ic_control_24_outlined = 0x7f08080e;

  public static final int ic_control_24_two_toned = 0x7f08080f;

  public static final int ic_copy = 0x7f080810;

  public static final int ic_copy_24dp_outlined = 0x7f080811;

  public static final int ic_copy_24dp_two_toned = 0x7f080812;

  public static final int ic_corner_radius_24_filled = 0x7f080813;

  public static final int ic_corner_radius_24_outlined = 0x7f080814;

  public static final int ic_corner_radius_24_two_toned = 0x7f080815;

  public static final int ic_create_moods_24_filled = 0x7f080816;

  public static final int ic_create_moods_24_outlined = 0x7f080817;

  public static final int ic_create_moods_24_two_toned = 0x7f080818;

  /**
   * Most credential icons form a base, _20dp, _fail triplet at + 0, + 1 and + 2; apple_pass, for
   * example, sits at 0x7f080819 to 0x7f08081b. ic_credential_face_id_warn, at 0x7f08081f, sorts
   * before faceid because "_" (0x5f) precedes "i" (0x69).
   */
  public static final int ic_credential_apple_pass = 0x7f080819;

  public static final int ic_credential_apple_pass_20dp = 0x7f08081a;

  public static final int ic_credential_apple_pass_fail = 0x7f08081b;

  public static final int ic_credential_call = 0x7f08081c;

  public static final int ic_credential_call_20dp = 0x7f08081d;

  public static final int ic_credential_call_fail = 0x7f08081e;

  public static final int ic_credential_face_id_warn = 0x7f08081f;

  public static final int ic_credential_faceid = 0x7f080820;

  public static final int ic_credential_faceid_20dp = 0x7f080821;

  public static final int ic_credential_faceid_fail = 0x7f080822;

  public static final int ic_credential_fingerprint = 0x7f080823;

  public static final int ic_credential_fingerprint_20dp = 0x7f080824;

  public static final int ic_credential_fingerprint_fail = 0x7f080825;

  /**
   * hand_wave has no _20dp entry, so its _fail is base + 1 (0x7f080826 and 0x7f080827) instead of
   * the usual base + 2.
   */
  public static final int ic_credential_hand_wave = 0x7f080826;

  public static final int ic_credential_hand_wave_fail = 0x7f080827;

  public static final int ic_credential_license_plate = 0x7f080828;

  public static final int ic_credential_license_plate_20dp = 0x7f080829;

  public static final int ic_credential_license_plate_fail = 0x7f08082a;

  public static final int ic_credential_mobile_button = 0x7f08082b;

  public static final int ic_credential_mobile_button_20dp = 0x7f08082c;

  public static final int ic_credential_mobile_button_fail = 0x7f08082d;

  public static final int ic_credential_mobile_shake = 0x7f08082e;

  public static final int ic_credential_mobile_shake_20dp = 0x7f08082f;

  public static final int ic_credential_mobile_shake_fail = 0x7f080830;

  public static final int ic_credential_mobile_tap = 0x7f080831;

  public static final int ic_credential_mobile_tap_20dp = 0x7f080832;

  public static final int ic_credential_mobile_tap_fail = 0x7f080833;

  /**
   * This _20dp entry has no base or _fail partner. Its value, 0x7f080834, sits directly between
   * the mobile_tap and nfc triplets.
   */
  public static final int ic_credential_mobile_wave_20dp = 0x7f080834;

  public static final int ic_credential_nfc = 0x7f080835;

  public static final int ic_credential_nfc_20dp = 0x7f080836;

  public static final int ic_credential_nfc_fail = 0x7f080837;

  public static final int ic_credential_pin_code = 0x7f080838;

  public static final int ic_credential_pin_code_20dp = 0x7f080839;

  public static final int ic_credential_pin_code_fail = 0x7f08083a;

  public static final int ic_credential_pin_code_warn = 0x7f08083b;

  /**
   * qr_code adds a _24dp entry, which pushes _fail to base + 3: 0x7f08083c versus 0x7f08083f.
   * pin_code keeps _fail at base + 2 (0x7f08083a), and its extra _warn follows at base + 3.
   */
  public static final int ic_credential_qr_code = 0x7f08083c;

  public static final int ic_credential_qr_code_20dp = 0x7f08083d;

  public static final int ic_credential_qr_code_24dp = 0x7f08083e;

  public static final int ic_credential_qr_code_fail = 0x7f08083f;

  public static final int ic_credential_remote = 0x7f080840;

  public static final int ic_credential_remote_20dp = 0x7f080841;

  public static final int ic_credential_remote_fail = 0x7f080842;

  public static final int ic_crop_24_filled = 0x7f080843;

  public static final int ic_crop_24_outlined = 0x7f080844;

  public static final int ic_crop_24_two_toned = 0x7f080845;

  public static final int ic_da_agent_ck = 0x7f080846;

  public static final int ic_da_agent_ck_98dp = 0x7f080847;

  public static final int ic_da_agent_ckp = 0x7f080848;

  public static final int ic_da_agent_ckp_98dp = 0x7f080849;

  public static final int ic_da_agent_uah_door_128dp = 0x7f08084a;

  public static final int ic_da_agent_uck = 0x7f08084b;

  public static final int ic_da_agent_uck_big = 0x7f08084c;

  /**
   * The udm_ variants at 0x7f08084e through 0x7f080850 come before udmpro at 0x7f080851, because
   * "_" (0x5f) sorts before "p" (0x70).
   */
  public static final int ic_da_agent_udm = 0x7f08084d;

  public static final int ic_da_agent_udm_98dp = 0x7f08084e;

  public static final int ic_da_agent_udm_ent = 0x7f08084f;

  public static final int ic_da_agent_udm_se = 0x7f080850;

  public static final int ic_da_agent_udmpro = 0x7f080851;

  public static final int ic_da_agent_udmpro_98dp = 0x7f080852;

  public static final int ic_da_agent_udmpro_se = 0x7f080853;

  public static final int ic_da_agent_udw = 0x7f080854;

  public static final int ic_da_agent_uel = 0x7f080855;

  public static final int ic_da_agent_unasstu = 0x7f080856;

  public static final int ic_da_agent_usg = 0x7f080857;

  /**
   * The sizes sort as text: 128dp at 0x7f080858 comes before 20dp at 0x7f080859, and 40dp follows
   * at 0x7f08085a. Picking by numeric size needs an explicit mapping.
   */
  public static final int ic_da_hub_128dp = 0x7f080858;

  public static final int ic_da_hub_20dp = 0x7f080859;

  public static final int ic_da_hub_40dp = 0x7f08085a;

  public static final int ic_da_lite_128dp = 0x7f08085b;

  public static final int ic_da_lite_20dp = 0x7f08085c;

  public static final int ic_da_lite_40dp = 0x7f08085d;

  /**
   * pro2 (0x7f08085f) sorts before pro_ (0x7f080860), because "2" (0x32) precedes "_" (0x5f). A
   * prefix such as ic_da_pro does not mark a contiguous block of pro_ sizes alone.
   */
  public static final int ic_da_mini_120dp = 0x7f08085e;

  public static final int ic_da_pro2_120dp = 0x7f08085f;

  public static final int ic_da_pro_128dp = 0x7f080860;

  public static final int ic_da_pro_20dp = 0x7f080861;

  public static final int ic_da_pro_40dp = 0x7f080862;

  public static final int ic_da_uck_g2 = 0x7f080863;

  public static final int ic_da_unaspro = 0x7f080864;

  public static final int ic_da_unaspro_big = 0x7f080865;

  public static final int ic_da_unknown = 0x7f080866;

  public static final int ic_da_unvr_4 = 0x7f080867;

  public static final int ic_da_unvr_pro = 0x7f080868;

  public static final int ic_dashboard_24_filled = 0x7f080869;

  public static final int ic_dashboard_24_outlined = 0x7f08086a;

  public static final int ic_dashboard_24_two_toned = 0x7f08086b;

  public static final int ic_dashboard_access_policy = 0x7f08086c;

  public static final int ic_dashboard_location = 0x7f08086d;

  public static final int ic_dashboard_menu_systemlog = 0x7f08086e;

  public static final int ic_day_24_filled = 0x7f08086f;

  public static final int ic_day_24_outlined = 0x7f080870;

  public static final int ic_day_24_two_toned = 0x7f080871;

  /**
   * The value 0x7f080872 is unheld between ic_day_24_two_toned at 0x7f080871 and this entry at
   * 0x7f080873.
   */
  public static final int ic_default_avatar = 0x7f080873;

  public static final int ic_default_device = 0x7f080874;

  public static final int ic_default_iot_device_100dp = 0x7f080875;

  public static final int ic_default_iot_device_50dp = 0x7f080876;

  public static final int ic_detection_motion_24_filled = 0x7f080877;

  public static final int ic_detection_motion_24_outlined = 0x7f080878;

  public static final int ic_detection_motion_24_two_toned = 0x7f080879;

  /**
   * This entry resumes at 0x7f08087d, leaving the three values 0x7f08087a through 0x7f08087c
   * unheld after the detection_motion triplet.
   */
  public static final int ic_device_android = 0x7f08087d;

  public static final int ic_device_iphone = 0x7f08087e;

  public static final int ic_device_locate = 0x7f08087f;

  public static final int ic_device_macbook = 0x7f080880;

  public static final int ic_device_macmini = 0x7f080881;

  public static final int ic_device_windows = 0x7f080882;

  /**
   * The value 0x7f080883 is unheld, between ic_device_windows at 0x7f080882 and this entry at
   * 0x7f080884.
   */
  public static final int ic_discover_24_outlined = 0x7f080884;

  public static final int ic_discover_24_two_toned = 0x7f080885;

  public static final int ic_domain_name_24_filled = 0x7f080886;

  public static final int ic_domain_name_24_outlined = 0x7f080887;

  public static final int ic_domain_name_24_two_toned = 0x7f080888;

  /**
   * The value 0x7f080889 is unheld before this entry. ic_door_group and ic_door_group_hotel are
   * then adjacent, at 0x7f08088a and 0x7f08088b.
   */
  public static final int ic_door_group = 0x7f08088a;

  public static final int ic_door_group_hotel = 0x7f08088b;

  /**
   * This entry resumes at 0x7f080897. The 11 values 0x7f08088c through 0x7f080896 belong to no
   * field here.
   */
  public static final int ic_door_status_denial_24_outlined = 0x7f080897;

  public static final int ic_door_status_locked = 0x7f080898;

  public static final int ic_door_status_locked_24_outlined = 0x7f080899;

  public static final int ic_door_status_unlock_fail = 0x7f08089a;

  public static final int ic_door_status_unlocked = 0x7f08089b;

  public static final int ic_door_status_unlocked_24_outlined = 0x7f08089c;

  public static final int ic_door_unlock = 0x7f08089d;

  public static final int ic_doorbell_ring_24_outlined = 0x7f08089e;

  public static final int ic_doors_24_outlined = 0x7f08089f;

  /**
   * The values 0x7f0808a0 and 0x7f0808a1 are unheld. Each door type here lists 128dp, 26dp and
   * 34dp in that order, so 34dp is always the 128dp id + 2. This holds for double_door (0x7f0808a2
   * to 0x7f0808a4), firedoor, single_door and sliding_door.
   */
  public static final int ic_double_door_128dp = 0x7f0808a2;

  public static final int ic_double_door_26dp = 0x7f0808a3;

  public static final int ic_double_door_34dp = 0x7f0808a4;

  public static final int ic_duplicate_24_filled = 0x7f0808a5;

  public static final int ic_duplicate_24_outlined = 0x7f0808a6;

  public static final int ic_duplicate_24_two_toned = 0x7f0808a7;

  /**
   * The elevator sizes run 100, 128, 28, 34, 40, 48 across 0x7f0808a8 to 0x7f0808ad. Under text
   * ordering 28 follows 128, so the values give no numeric size order.
   */
  public static final int ic_elevator_100dp = 0x7f0808a8;

  public static final int ic_elevator_128dp = 0x7f0808a9;

  public static final int ic_elevator_28dp = 0x7f0808aa;

  public static final int ic_elevator_34dp = 0x7f0808ab;

  public static final int ic_elevator_40dp = 0x7f0808ac;

  public static final int ic_elevator_48dp = 0x7f0808ad;

  /**
   * The four values 0x7f0808ae through 0x7f0808b1 are unheld between the last elevator size and
   * this entry at 0x7f0808b2.
   */
  public static final int ic_empty_card = 0x7f0808b2;

  public static final int ic_empty_device = 0x7f0808b3;

  public static final int ic_empty_door = 0x7f0808b4;

  public static final int ic_error = 0x7f0808b5;

  public static final int ic_ethernet_port_24_filled = 0x7f0808b6;

  public static final int ic_ethernet_port_24_outlined = 0x7f0808b7;

  public static final int ic_ethernet_port_24_two_toned = 0x7f0808b8;

  public static final int ic_ev_station_24_filled = 0x7f0808b9;

  public static final int ic_ev_station_24_outlined = 0x7f0808ba;

  public static final int ic_ev_station_24_two_toned = 0x7f0808bb;

  public static final int ic_ev_station_charging_24_filled = 0x7f0808bc;

  public static final int ic_ev_station_charging_24_outlined = 0x7f0808bd;

  public static final int ic_ev_station_charging_24_two_toned = 0x7f0808be;

  public static final int ic_exclamation_mark_24_filled = 0x7f0808bf;

  public static final int ic_exclamation_mark_24_outlined = 0x7f0808c0;

  public static final int ic_exclamation_mark_24_two_toned = 0x7f0808c1;

  public static final int ic_eye_off_24_outlined = 0x7f0808c2;

  public static final int ic_eye_off_24_two_toned = 0x7f0808c3;

  public static final int ic_eye_on_24_outlined = 0x7f0808c4;

  public static final int ic_eye_on_24_two_toned = 0x7f0808c5;

  public static final int ic_face_24_outlined = 0x7f0808c6;

  public static final int ic_file_zip = 0x7f0808c7;

  /**
   * This entry resumes at 0x7f0808d7, after ic_file_zip at 0x7f0808c7. The 15 values 0x7f0808c8
   * through 0x7f0808d6 are unheld.
   */
  public static final int ic_firedoor_128dp = 0x7f0808d7;

  public static final int ic_firedoor_26dp = 0x7f0808d8;

  public static final int ic_firedoor_34dp = 0x7f0808d9;

  public static final int ic_floor_maps_24_filled = 0x7f0808da;

  public static final int ic_floor_maps_24_outlined = 0x7f0808db;

  public static final int ic_floor_maps_24_two_toned = 0x7f0808dc;

  /**
   * The values 0x7f0808dd and 0x7f0808de are unheld. big sorts before small, so _small is _big + 1
   * (0x7f0808e0).
   */
  public static final int ic_g2flex_big = 0x7f0808df;

  public static final int ic_g2flex_small = 0x7f0808e0;

  public static final int ic_globe_map_24_filled = 0x7f0808e1;

  public static final int ic_globe_map_24_outlined = 0x7f0808e2;

  public static final int ic_globe_map_24_two_toned = 0x7f0808e3;

  public static final int ic_gray_warn = 0x7f0808e4;

  public static final int ic_grid_view_24_filled = 0x7f0808e5;

  public static final int ic_grid_view_24_outlined = 0x7f0808e6;

  public static final int ic_grid_view_24_two_toned = 0x7f0808e7;

  public static final int ic_group_24_filled = 0x7f0808e8;

  public static final int ic_group_24_outlined = 0x7f0808e9;

  public static final int ic_hotel_door_128dp = 0x7f0808ea;

  /**
   * The image state entries sit together: load_error at 0x7f0808eb, loading at 0x7f0808ec and
   * loading_bg at 0x7f0808ed.
   */
  public static final int ic_img_load_error = 0x7f0808eb;

  public static final int ic_img_loading = 0x7f0808ec;

  public static final int ic_img_loading_bg = 0x7f0808ed;

  public static final int ic_in_place_24_filled = 0x7f0808ee;

  public static final int ic_in_place_24_outlined = 0x7f0808ef;

  public static final int ic_in_place_24_two_toned = 0x7f0808f0;

  public static final int ic_info_16 = 0x7f0808f1;

  public static final int ic_info_24_filled = 0x7f0808f2;

  public static final int ic_info_24_outlined = 0x7f0808f3;

  public static final int ic_info_24_two_toned = 0x7f0808f4;

  public static final int ic_internet_24_filled = 0x7f0808f5;

  public static final int ic_internet_24_outlined = 0x7f0808f6;

  public static final int ic_internet_24_two_toned = 0x7f0808f7;

  public static final int ic_internet_shield_24_outlined = 0x7f0808f8;

  public static final int ic_ip_address_24_filled = 0x7f0808f9;

  public static final int ic_ip_address_24_outlined = 0x7f0808fa;

  public static final int ic_ip_address_24_two_toned = 0x7f0808fb;

  public static final int ic_iphone = 0x7f0808fc;

  public static final int ic_italic_24_filled = 0x7f0808fd;

  public static final int ic_italic_24_outlined = 0x7f0808fe;

  public static final int ic_italic_24_two_toned = 0x7f0808ff;

  public static final int ic_keyboard_black_24dp = 0x7f080900;

  public static final int ic_lan_24_filled = 0x7f080901;

  public static final int ic_lan_24_outlined = 0x7f080902;

  public static final int ic_lan_24_two_toned = 0x7f080903;

  /**
   * The three values 0x7f080904 through 0x7f080906 are unheld between the ic_lan triplet and this
   * entry at 0x7f080907.
   */
  public static final int ic_layout_24_filled = 0x7f080907;

  public static final int ic_layout_24_outlined = 0x7f080908;

  public static final int ic_layout_24_two_toned = 0x7f080909;

  public static final int ic_leave_24_filled = 0x7f08090a;

  public static final int ic_leave_24_outlined = 0x7f08090b;

  public static final int ic_leave_24_two_toned = 0x7f08090c;

  public static final int ic_license_plate_24_outlined = 0x7f08090d;

  public static final int ic_light_bulb_24_filled = 0x7f08090e;

  public static final int ic_light_bulb_24_outlined = 0x7f08090f;

  public static final int ic_light_bulb_24_two_toned = 0x7f080910;

  public static final int ic_light_bulb_off_24_filled = 0x7f080911;

  public static final int ic_light_bulb_off_24_outlined = 0x7f080912;

  public static final int ic_light_bulb_off_24_two_toned = 0x7f080913;

  public static final int ic_lighting_circle_24_filled = 0x7f080914;

  public static final int ic_lighting_circle_24_outlined = 0x7f080915;

  public static final int ic_lighting_circle_24_two_toned = 0x7f080916;

  public static final int ic_list_bulleted_24_filled = 0x7f080917;

  public static final int ic_list_bulleted_24_outlined = 0x7f080918;

  public static final int ic_list_bulleted_24_two_toned = 0x7f080919;

  public static final int ic_list_numbered_24_filled = 0x7f08091a;

  public static final int ic_list_numbered_24_outlined = 0x7f08091b;

  public static final int ic_list_numbered_24_two_toned = 0x7f08091c;

  public static final int ic_local_area_network_24_filled = 0x7f08091d;

  public static final int ic_local_area_network_24_outlined = 0x7f08091e;

  public static final int ic_local_area_network_24_two_toned = 0x7f08091f;

  /**
   * The value 0x7f080920 is unheld, just above the local_area_network triplet.
   */
  public static final int ic_location_maps_normal = 0x7f080921;

  /**
   * The lock sizes run 100dp, 128dp, 40dp, 48dp at 0x7f080922 to 0x7f080925. The same text
   * ordering appears for ic_elevator and ic_da_hub.
   */
  public static final int ic_lock_100dp = 0x7f080922;

  public static final int ic_lock_128dp = 0x7f080923;

  public static final int ic_lock_40dp = 0x7f080924;

  public static final int ic_lock_48dp = 0x7f080925;

  public static final int ic_lock_ble_connectting = 0x7f080926;

  public static final int ic_lock_ble_upgrade = 0x7f080927;

  public static final int ic_lock_connected = 0x7f080928;

  public static final int ic_lock_connected_26dp = 0x7f080929;

  public static final int ic_lock_define_gray = 0x7f08092a;

  public static final int ic_lock_door_34dp = 0x7f08092b;

  public static final int ic_locker_24_outlined = 0x7f08092c;

  public static final int ic_log_24_filled = 0x7f08092d;

  public static final int ic_log_24_outlined = 0x7f08092e;

  public static final int ic_log_24_two_toned = 0x7f08092f;

  /**
   * The three values 0x7f080930 through 0x7f080932 are unheld before this entry at 0x7f080933.
   */
  public static final int ic_logs_timer_filter_arrow = 0x7f080933;

  public static final int ic_loop_24_outlined = 0x7f080934;

  public static final int ic_loop_24_two_toned = 0x7f080935;

  public static final int ic_loop_off_24_outlined = 0x7f080936;

  public static final int ic_loop_off_24_two_toned = 0x7f080937;

  public static final int ic_m3_chip_check = 0x7f080938;

  public static final int ic_m3_chip_checked_circle = 0x7f080939;

  public static final int ic_m3_chip_close = 0x7f08093a;

  public static final int ic_mail_20_outlined = 0x7f08093b;

  public static final int ic_mail_20_twotoned = 0x7f08093c;

  public static final int ic_mail_open_24_filled = 0x7f08093d;

  public static final int ic_mail_open_24_outlined = 0x7f08093e;

  public static final int ic_mail_open_24_two_toned = 0x7f08093f;

  public static final int ic_mails_close_20_two_toned = 0x7f080940;

  public static final int ic_maps_24_filled = 0x7f080941;

  public static final int ic_maps_24_outlined = 0x7f080942;

  public static final int ic_maps_24_two_toned = 0x7f080943;

  public static final int ic_market_place_24_filled = 0x7f080944;

  public static final int ic_market_place_24_outlined = 0x7f080945;

  public static final int ic_market_place_24_two_toned = 0x7f080946;

  public static final int ic_media_library_24_filled = 0x7f080947;

  public static final int ic_media_library_24_outlined = 0x7f080948;

  public static final int ic_media_library_24_two_toned = 0x7f080949;

  public static final int ic_menu_add_door = 0x7f08094a;

  public static final int ic_menu_add_door_group = 0x7f08094b;

  public static final int ic_mfa_authenticator = 0x7f08094c;

  public static final int ic_mfa_email = 0x7f08094d;

  public static final int ic_mfa_passkey = 0x7f08094e;

  public static final int ic_mfa_sheet_close = 0x7f08094f;

  public static final int ic_mfa_sms = 0x7f080950;

  public static final int ic_microphone_24_filled = 0x7f080951;

  public static final int ic_microphone_24_outlined = 0x7f080952;

  public static final int ic_microphone_24_two_toned = 0x7f080953;

  public static final int ic_minus_24_filled = 0x7f080954;

  public static final int ic_minus_24_outlined = 0x7f080955;

  public static final int ic_minus_24_two_toned = 0x7f080956;

  public static final int ic_moods_24_filled = 0x7f080957;

  public static final int ic_moods_24_outlined = 0x7f080958;

  public static final int ic_moods_24_two_toned = 0x7f080959;

  public static final int ic_more_horizontal_24_outlined = 0x7f08095a;

  public static final int ic_more_vertical_24_outlined = 0x7f08095b;

  public static final int ic_motion_24_outlined = 0x7f08095c;

  public static final int ic_motion_24_two_toned = 0x7f08095d;

  public static final int ic_mtrl_checked_circle = 0x7f08095e;

  public static final int ic_mtrl_chip_checked_black = 0x7f08095f;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080960;

  public static final int ic_mtrl_chip_close_circle = 0x7f080961;

  public static final int ic_multi_devices_24_filled = 0x7f080962;

  public static final int ic_multi_devices_24_outlined = 0x7f080963;

  public static final int ic_multi_devices_pro_24_outlined = 0x7f080964;

  public static final int ic_mustard_progress_white = 0x7f080965;

  public static final int ic_network_elements_24_filled = 0x7f080966;

  public static final int ic_network_elements_24_outlined = 0x7f080967;

  public static final int ic_network_elements_24_two_toned = 0x7f080968;

  /**
   * This entry resumes at 0x7f08096d, leaving the four values 0x7f080969 through 0x7f08096c
   * unheld.
   */
  public static final int ic_nfc_register_card_discovery = 0x7f08096d;

  public static final int ic_night_24_filled = 0x7f08096e;

  public static final int ic_night_24_outlined = 0x7f08096f;

  public static final int ic_night_24_two_toned = 0x7f080970;

  public static final int ic_none_24_filled = 0x7f080971;

  public static final int ic_none_24_outlined = 0x7f080972;

  public static final int ic_none_24_two_toned = 0x7f080973;

  public static final int ic_notification_20_two_toned = 0x7f080974;

  public static final int ic_notification_24_filled = 0x7f080975;

  public static final int ic_notification_24_outlined = 0x7f080976;

  public static final int ic_notification_24_two_toned = 0x7f080977;

  public static final int ic_notification_logo = 0x7f080978;

  public static final int ic_orientation_landscape_24_filled = 0x7f080979;

  public static final int ic_orientation_landscape_24_outlined = 0x7f08097a;

  public static final int ic_orientation_landscape_24_two_toned = 0x7f08097b;

  public static final int ic_orientation_portrait_24_filled = 0x7f08097c;

  public static final int ic_orientation_portrait_24_outlined = 0x7f08097d;

  public static final int ic_orientation_portrait_24_two_toned = 0x7f08097e;

  /**
   * The value 0x7f08097f is unheld between the last orientation entry and this one.
   */
  public static final int ic_overview_24_filled = 0x7f080980;

  public static final int ic_overview_24_outlined = 0x7f080981;

  public static final int ic_overview_24_two_toned = 0x7f080982;

  public static final int ic_page_warning_24_filled = 0x7f080983;

  public static final int ic_page_warning_24_outlined = 0x7f080984;

  public static final int ic_page_warning_24_two_toned = 0x7f080985;

  /**
   * The three values 0x7f080986 through 0x7f080988 are unheld. Since "off" sorts before "on", _on
   * is _off + 1 (0x7f08098a).
   */
  public static final int ic_password_toggle_off = 0x7f080989;

  public static final int ic_password_toggle_on = 0x7f08098a;

  public static final int ic_pencil_24_filled = 0x7f08098b;

  public static final int ic_pencil_24_outlined = 0x7f08098c;

  public static final int ic_pencil_24_two_toned = 0x7f08098d;

  public static final int ic_person_24_outlined = 0x7f08098e;

  public static final int ic_playback_24_outlined = 0x7f08098f;

  /**
   * This entry resumes at 0x7f080997 after ic_playback_24_outlined at 0x7f08098f. The seven values
   * 0x7f080990 through 0x7f080996 are unheld.
   */
  public static final int ic_playlist_24_filled = 0x7f080997;

  public static final int ic_playlist_24_outlined = 0x7f080998;

  public static final int ic_playlist_24_two_toned = 0x7f080999;

  public static final int ic_policy_default_schedule = 0x7f08099a;

  /**
   * This entry resumes at 0x7f0809a7 after ic_policy_default_schedule at 0x7f08099a. The 12 values
   * 0x7f08099b through 0x7f0809a6 belong to no field here.
   */
  public static final int ic_power_24_outlined = 0x7f0809a7;

  public static final int ic_power_cycle_24_filled = 0x7f0809a8;

  public static final int ic_power_cycle_24_outlined = 0x7f0809a9;

  public static final int ic_power_cycle_24_two_toned = 0x7f0809aa;

  public static final int ic_presentation_24_filled = 0x7f0809ab;

  public static final int ic_presentation_24_outlined = 0x7f0809ac;

  public static final int ic_presentation_24_two_toned = 0x7f0809ad;

  /**
   * The values 0x7f0809ae and 0x7f0809af are unheld before this triplet, and 0x7f0809b3 is unheld
   * after it, before ic_ptz_control_24_outlined.
   */
  public static final int ic_protect_elements_24_filled = 0x7f0809b0;

  public static final int ic_protect_elements_24_outlined = 0x7f0809b1;

  public static final int ic_protect_elements_24_two_toned = 0x7f0809b2;

  public static final int ic_ptz_control_24_outlined = 0x7f0809b4;

  /**
   * The email variants sort between the base and _enable. As a result, ic_push_notification_enable
   * (0x7f0809b9) is the base (0x7f0809b5) + 4, not + 1.
   */
  public static final int ic_push_notification = 0x7f0809b5;

  public static final int ic_push_notification_email = 0x7f0809b6;

  public static final int ic_push_notification_email_enable = 0x7f0809b7;

  public static final int ic_push_notification_email_un_enable = 0x7f0809b8;

  public static final int ic_push_notification_enable = 0x7f0809b9;

  public static final int ic_push_notification_un_enable = 0x7f0809ba;

  /**
   * The value 0x7f0809bb is unheld, between the push-notification entries and this triplet.
   */
  public static final int ic_question_mark_24_filled = 0x7f0809bc;

  public static final int ic_question_mark_24_outlined = 0x7f0809bd;

  public static final int ic_question_mark_24_two_toned = 0x7f0809be;

  public static final int ic_quote_24_outlined = 0x7f0809bf;

  public static final int ic_quote_24_two_toned = 0x7f0809c0;

  public static final int ic_red_warn = 0x7f0809c1;

  public static final int ic_red_warn_14dp = 0x7f0809c2;

  public static final int ic_reload_24_outlined = 0x7f0809c3;

  public static final int ic_replace_24_filled = 0x7f0809c4;

  public static final int ic_replace_24_outlined = 0x7f0809c5;

  public static final int ic_replace_24_two_toned = 0x7f0809c6;

  /**
   * The value 0x7f0809c7 is unheld before this entry. After ic_scan_24_two_toned, the four values
   * 0x7f0809ca through 0x7f0809cd are also unheld before ic_search begins.
   */
  public static final int ic_scan_24_outlined = 0x7f0809c8;

  public static final int ic_scan_24_two_toned = 0x7f0809c9;

  public static final int ic_search_24_filled = 0x7f0809ce;

  public static final int ic_search_24_outlined = 0x7f0809cf;

  public static final int ic_search_24_two_toned = 0x7f0809d0;

  public static final int ic_search_black_24 = 0x7f0809d1;

  public static final int ic_send_backward_24_filled = 0x7f0809d2;

  public static final int ic_send_backward_24_outlined = 0x7f0809d3;

  public static final int ic_send_backward_24_two_toned = 0x7f0809d4;

  public static final int ic_send_to_back_24_filled = 0x7f0809d5;

  public static final int ic_send_to_back_24_outlined = 0x7f0809d6;

  public static final int ic_send_to_back_24_two_toned = 0x7f0809d7;

  public static final int ic_sensor_24_outlined = 0x7f0809d8;

  public static final int ic_sensor_alarm_24_outlined = 0x7f0809d9;

  public static final int ic_sensor_manager_24_outlined = 0x7f0809da;

  public static final int ic_setting_site_24dp_two_toned = 0x7f0809db;

  public static final int ic_settings_24_filled = 0x7f0809dc;

  public static final int ic_settings_24_outlined = 0x7f0809dd;

  public static final int ic_settings_24_two_toned = 0x7f0809de;

  public static final int ic_shared_access_24_filled = 0x7f0809df;

  public static final int ic_shared_access_24_outlined = 0x7f0809e0;

  public static final int ic_shared_access_24_two_toned = 0x7f0809e1;

  /**
   * ic_signal_24 sorts before ic_signal_2_24, because after "ic_signal_2" the "4" (0x34) precedes
   * "_" (0x5f). That gives 0x7f0809e2 and 0x7f0809e3 for the first pair, then 0x7f0809e4 and
   * 0x7f0809e5.
   */
  public static final int ic_signal_24_filled = 0x7f0809e2;

  public static final int ic_signal_24_outlined = 0x7f0809e3;

  public static final int ic_signal_2_24_filled = 0x7f0809e4;

  public static final int ic_signal_2_24_outlined = 0x7f0809e5;

  public static final int ic_single_door_128dp = 0x7f0809e6;

  public static final int ic_single_door_26dp = 0x7f0809e7;

  public static final int ic_single_door_34dp = 0x7f0809e8;

  public static final int ic_slides_24_filled = 0x7f0809e9;

  public static final int ic_slides_24_outlined = 0x7f0809ea;

  public static final int ic_slides_24_two_toned = 0x7f0809eb;

  public static final int ic_sliding_door_128dp = 0x7f0809ec;

  public static final int ic_sliding_door_26dp = 0x7f0809ed;

  public static final int ic_sliding_door_34dp = 0x7f0809ee;

  public static final int ic_smart_home_24_outlined = 0x7f0809ef;

  public static final int ic_smartphone_24_filled = 0x7f0809f0;

  public static final int ic_smartphone_24_outlined = 0x7f0809f1;

  public static final int ic_smartphone_24_two_toned = 0x7f0809f2;

  public static final int ic_speaker_24_filled = 0x7f0809f3;

  public static final int ic_speaker_24_outlined = 0x7f0809f4;

  public static final int ic_speaker_24_two_toned = 0x7f0809f5;

  public static final int ic_speed_test_24_filled = 0x7f0809f6;

  public static final int ic_speed_test_24_outlined = 0x7f0809f7;

  public static final int ic_speed_test_24_two_toned = 0x7f0809f8;

  public static final int ic_statistics_24_filled = 0x7f0809f9;

  public static final int ic_statistics_24_outlined = 0x7f0809fa;

  public static final int ic_statistics_24_two_toned = 0x7f0809fb;

  /**
   * The values 0x7f0809fc and 0x7f0809fd are unheld. The storage icons hdd, sd and ssd then sit at
   * 0x7f0809fe, 0x7f0809ff and 0x7f080a00.
   */
  public static final int ic_storage_hdd_20_outlined = 0x7f0809fe;

  public static final int ic_storage_sd_20_outlined = 0x7f0809ff;

  public static final int ic_storage_ssd_20_outlined = 0x7f080a00;

  public static final int ic_success = 0x7f080a01;

  public static final int ic_system_critical_24_outlined = 0x7f080a02;

  public static final int ic_system_critical_24_two_toned = 0x7f080a03;

  public static final int ic_system_log_24_outlined = 0x7f080a04;

  public static final int ic_system_log_24_two_toned = 0x7f080a05;

  /**
   * This entry resumes at 0x7f080a23 after ic_system_log_24_two_toned at 0x7f080a05. The 29 values
   * 0x7f080a06 through 0x7f080a22 are unheld. The _v2 entries sort right after their base: blue_v2
   * is blue + 1, and gray is blue + 2.
   */
  public static final int ic_tab_access_log_blue = 0x7f080a23;

  public static final int ic_tab_access_log_blue_v2 = 0x7f080a24;

  public static final int ic_tab_access_log_gray = 0x7f080a25;

  public static final int ic_tab_access_log_gray_v2 = 0x7f080a26;

  public static final int ic_tab_activities_blue = 0x7f080a27;

  public static final int ic_tab_activities_grey = 0x7f080a28;

  public static final int ic_tab_capture_blue = 0x7f080a29;

  public static final int ic_tab_capture_gray = 0x7f080a2a;

  public static final int ic_tab_devices_blue = 0x7f080a2b;

  public static final int ic_tab_devices_gray = 0x7f080a2c;

  public static final int ic_tab_door_group_blue = 0x7f080a2d;

  public static final int ic_tab_door_group_gray = 0x7f080a2e;

  public static final int ic_tab_door_overview_blue = 0x7f080a2f;

  public static final int ic_tab_door_overview_grey = 0x7f080a30;

  public static final int ic_tab_events_blue = 0x7f080a31;

  public static final int ic_tab_events_gray = 0x7f080a32;

  public static final int ic_tab_live_blue = 0x7f080a33;

  public static final int ic_tab_live_gray = 0x7f080a34;

  public static final int ic_tab_location_blue = 0x7f080a35;

  public static final int ic_tab_location_gray = 0x7f080a36;

  public static final int ic_tab_manage_blue = 0x7f080a37;

  public static final int ic_tab_manage_grey = 0x7f080a38;

  /**
   * The value 0x7f080a39 is unheld, between ic_tab_manage_grey and this entry.
   */
  public static final int ic_tab_overview_blue = 0x7f080a3a;

  public static final int ic_tab_overview_grey = 0x7f080a3b;

  public static final int ic_tab_policy_blue = 0x7f080a3c;

  public static final int ic_tab_policy_grey = 0x7f080a3d;

  public static final int ic_tab_port_wan_blue = 0x7f080a3e;

  public static final int ic_tab_port_wan_grey = 0x7f080a3f;

  public static final int ic_tab_port_wan_grey_20dp = 0x7f080a40;

  /**
   * The value 0x7f080a41 is unheld, after ic_tab_port_wan_grey_20dp at 0x7f080a40.
   */
  public static final int ic_tab_setting_blue = 0x7f080a42;

  public static final int ic_tab_settings_grey = 0x7f080a43;

  /**
   * The four values 0x7f080a44 through 0x7f080a47 are unheld before this triplet begins.
   */
  public static final int ic_teleport_24_filled = 0x7f080a48;

  public static final int ic_teleport_24_outlined = 0x7f080a49;

  public static final int ic_teleport_24_two_toned = 0x7f080a4a;

  public static final int ic_text_align_center_24_filled = 0x7f080a4b;

  public static final int ic_text_align_center_24_outlined = 0x7f080a4c;

  public static final int ic_text_align_center_24_two_toned = 0x7f080a4d;

  public static final int ic_text_align_justified_24_filled = 0x7f080a4e;

  public static final int ic_text_align_justified_24_outlined = 0x7f080a4f;

  public static final int ic_text_align_justified_24_two_toned = 0x7f080a50;

  public static final int ic_text_align_left_24_filled = 0x7f080a51;

  public static final int ic_text_align_left_24_outlined = 0x7f080a52;

  public static final int ic_text_align_left_24_two_toned = 0x7f080a53;

  public static final int ic_text_align_right_24_filled = 0x7f080a54;

  public static final int ic_text_align_right_24_outlined = 0x7f080a55;

  public static final int ic_text_align_right_24_two_toned = 0x7f080a56;

  public static final int ic_thermostat_24_filled = 0x7f080a57;

  public static final int ic_thermostat_24_outlined = 0x7f080a58;

  public static final int ic_thermostat_24_two_toned = 0x7f080a59;

  public static final int ic_threat_management_24_filled = 0x7f080a5a;

  public static final int ic_threat_management_24_outlined = 0x7f080a5b;

  public static final int ic_threat_management_24_two_toned = 0x7f080a5c;

  public static final int ic_ticker_24_filled = 0x7f080a5d;

  public static final int ic_ticker_24_outlined = 0x7f080a5e;

  public static final int ic_ticker_24_two_toned = 0x7f080a5f;

  public static final int ic_time_clock = 0x7f080a60;

  public static final int ic_timelapse_24_filled = 0x7f080a61;

  public static final int ic_timelapse_24_outlined = 0x7f080a62;

  public static final int ic_timelapse_24_two_toned = 0x7f080a63;

  public static final int ic_title_arrow_down = 0x7f080a64;

  public static final int ic_title_arrow_right = 0x7f080a65;

  public static final int ic_toolbar_add_blue = 0x7f080a66;

  /**
   * The values 0x7f080a67 and 0x7f080a68 are unheld before this triplet, and 0x7f080a6c is unheld
   * after it.
   */
  public static final int ic_topology_24_filled = 0x7f080a69;

  public static final int ic_topology_24_outlined = 0x7f080a6a;

  public static final int ic_topology_24_two_toned = 0x7f080a6b;

  public static final int ic_traffic_management_24_filled = 0x7f080a6d;

  public static final int ic_traffic_management_24_outlined = 0x7f080a6e;

  public static final int ic_traffic_management_24_two_toned = 0x7f080a6f;

  /**
   * ic_traffic_route has only filled and outlined, at 0x7f080a70 and 0x7f080a71. The next entry,
   * at + 2, is the first of the ic_transparency triplet, not a two_toned form.
   */
  public static final int ic_traffic_route_24_filled = 0x7f080a70;

  public static final int ic_traffic_route_24_outlined = 0x7f080a71;

  public static final int ic_transparency_24_filled = 0x7f080a72;

  public static final int ic_transparency_24_outlined = 0x7f080a73;

  public static final int ic_transparency_24_two_toned = 0x7f080a74;

  public static final int ic_trash_24_filled = 0x7f080a75;

  public static final int ic_trash_24_outlined = 0x7f080a76;

  public static final int ic_trash_24_two_toned = 0x7f080a77;

  public static final int ic_triggers_24_filled = 0x7f080a78;

  public static final int ic_triggers_24_outlined = 0x7f080a79;

  public static final int ic_triggers_24_two_toned = 0x7f080a7a;

  public static final int ic_ua_int_viewer_big = 0x7f080a7b;

  public static final int ic_ua_int_viewer_small = 0x7f080a7c;

  public static final int ic_ua_intercom_big = 0x7f080a7d;

  public static final int ic_ua_intercom_small = 0x7f080a7e;

  public static final int ic_ua_ultra_big = 0x7f080a7f;

  public static final int ic_ua_ultra_small = 0x7f080a80;

  /**
   * uag2mini sizes 100, 128, 40 and 48 occupy 0x7f080a81 to 0x7f080a84. The same four sizes for
   * uag2pro follow at 0x7f080a85 to 0x7f080a88, so each pro id is the matching mini id + 4.
   */
  public static final int ic_uag2mini_100dp = 0x7f080a81;

  public static final int ic_uag2mini_128dp = 0x7f080a82;

  public static final int ic_uag2mini_40dp = 0x7f080a83;

  public static final int ic_uag2mini_48dp = 0x7f080a84;

  public static final int ic_uag2pro_100dp = 0x7f080a85;

  public static final int ic_uag2pro_128dp = 0x7f080a86;

  public static final int ic_uag2pro_40dp = 0x7f080a87;

  public static final int ic_uag2pro_48dp = 0x7f080a88;

  public static final int ic_uah_ent_big = 0x7f080a89;

  public static final int ic_uah_ent_small = 0x7f080a8a;

  /**
   * The uahub sizes run 100, 128, 28, 40, 48, 50 over 0x7f080a8b to 0x7f080a90. Here 28 sorts
   * after 128 because "2" follows "1".
   */
  public static final int ic_uahub_100dp = 0x7f080a8b;

  public static final int ic_uahub_128dp = 0x7f080a8c;

  public static final int ic_uahub_28dp = 0x7f080a8d;

  public static final int ic_uahub_40dp = 0x7f080a8e;

  public static final int ic_uahub_48dp = 0x7f080a8f;

  public static final int ic_uahub_50dp = 0x7f080a90;

  /**
   * uahub_door has four sizes, 100, 128, 40 and 48, at 0x7f080a91 to 0x7f080a94. That is two fewer
   * than ic_uahub, so the offset between matching sizes of the two is not constant.
   */
  public static final int ic_uahub_door_100dp = 0x7f080a91;

  public static final int ic_uahub_door_128dp = 0x7f080a92;

  public static final int ic_uahub_door_40dp = 0x7f080a93;

  public static final int ic_uahub_door_48dp = 0x7f080a94;

  public static final int ic_ualite_100dp = 0x7f080a95;

  public static final int ic_ualite_128dp = 0x7f080a96;

  public static final int ic_ualite_40dp = 0x7f080a97;

  public static final int ic_ualite_48dp = 0x7f080a98;

  public static final int ic_uapro_100dp = 0x7f080a99;

  public static final int ic_uapro_128dp = 0x7f080a9a;

  public static final int ic_uapro_40dp = 0x7f080a9b;

  public static final int ic_uapro_48dp = 0x7f080a9c;

  public static final int ic_uapro_50dp = 0x7f080a9d;

  public static final int ic_uaprolite_40dp = 0x7f080a9e;

  public static final int ic_ucd_24_outlined = 0x7f080a9f;

  public static final int ic_uisp_elements_24_outlined = 0x7f080aa0;

  public static final int ic_uisp_elements_24_two_toned = 0x7f080aa1;

  public static final int ic_underline_24_filled = 0x7f080aa2;

  public static final int ic_underline_24_outlined = 0x7f080aa3;

  public static final int ic_underline_24_two_toned = 0x7f080aa4;

  public static final int ic_unifi_logo_159dp = 0x7f080aa5;

  /**
   * The values 0x7f080aa6 and 0x7f080aa7 are unheld before this entry at 0x7f080aa8.
   */
  public static final int ic_unlock_24_outlined = 0x7f080aa8;

  public static final int ic_update_download_24_filled = 0x7f080aa9;

  public static final int ic_update_download_24_outlined = 0x7f080aaa;

  public static final int ic_update_download_24_two_toned = 0x7f080aab;

  public static final int ic_upgrade_loading = 0x7f080aac;

  public static final int ic_uptime_24_filled = 0x7f080aad;

  public static final int ic_uptime_24_outlined = 0x7f080aae;

  public static final int ic_uptime_24_two_toned = 0x7f080aaf;

  public static final int ic_user = 0x7f080ab0;

  public static final int ic_user_two_24_outlined = 0x7f080ab1;

  public static final int ic_verify_app = 0x7f080ab2;

  public static final int ic_video_24_filled = 0x7f080ab3;

  public static final int ic_video_24_outlined = 0x7f080ab4;

  public static final int ic_video_24_two_toned = 0x7f080ab5;

  /**
   * The values 0x7f080ab6 and 0x7f080ab7 are unheld between the ic_video triplet and this entry.
   */
  public static final int ic_visitors_24_outlined = 0x7f080ab8;

  public static final int ic_warn_16 = 0x7f080ab9;

  public static final int ic_warning = 0x7f080aba;

  public static final int ic_warning_yellow = 0x7f080abb;

  public static final int ic_webhook_24_outlined = 0x7f080abc;

  public static final int ic_wifi_plain_24_filled = 0x7f080abd;

  public static final int ic_wifi_plain_24_outlined = 0x7f080abe;

  public static final int ic_wifiman_24_outlined = 0x7f080abf;

  public static final int ic_wifiman_24_two_toned = 0x7f080ac0;

  /**
   * Every ic_ entry comes before every icon_ entry. After "ic", "_" (0x5f) sorts before "o"
   * (0x6f). The values 0x7f080ac1 and 0x7f080ac2 are unheld at the boundary.
   */
  public static final int icon_access_lock_provision = 0x7f080ac3;

  public static final int icon_access_pending = 0x7f080ac4;

  public static final int icon_access_remote_warn = 0x7f080ac5;

  public static final int icon_access_update = 0x7f080ac6;

  public static final int icon_account_24dp_two_tone = 0x7f080ac7;

  public static final int icon_account_export_log = 0x7f080ac8;

  public static final int icon_add_black = 0x7f080ac9;

  public static final int icon_add_black_no_inner_margin = 0x7f080aca;

  public static final int icon_add_blue = 0x7f080acb;

  public static final int icon_add_card = 0x7f080acc;

  public static final int icon_ap_24dp_two_toned = 0x7f080acd;

  public static final int icon_app_logo = 0x7f080ace;

  /**
   * The value 0x7f080acf is unheld before this entry at 0x7f080ad0.
   */
  public static final int icon_arrow_blue = 0x7f080ad0;

  public static final int icon_arrow_clickable_hint = 0x7f080ad1;

  public static final int icon_arrow_gray = 0x7f080ad2;

  public static final int icon_arrow_gray_v2 = 0x7f080ad3;

  public static final int icon_arrow_green_down = 0x7f080ad4;

  public static final int icon_arrow_white = 0x7f080ad5;

  /**
   * The value 0x7f080ad6 is unheld before this entry. After it, the three values 0x7f080ad8
   * through 0x7f080ada are unheld before the ble_ icons begin.
   */
  public static final int icon_black_close = 0x7f080ad7;

  /**
   * The bridge set has close, far and so_far at 0x7f080adb to 0x7f080add, and the phone set
   * repeats them at 0x7f080ade to 0x7f080ae0. Each phone id is therefore its bridge counterpart +
   * 3.
   */
  public static final int icon_ble_bridge_close = 0x7f080adb;

  public static final int icon_ble_bridge_far = 0x7f080adc;

  public static final int icon_ble_bridge_so_far = 0x7f080add;

  public static final int icon_ble_phone_close = 0x7f080ade;

  public static final int icon_ble_phone_far = 0x7f080adf;

  public static final int icon_ble_phone_so_far = 0x7f080ae0;

  public static final int icon_blue_console = 0x7f080ae1;

  public static final int icon_blue_policy = 0x7f080ae2;

  public static final int icon_blue_recordings = 0x7f080ae3;

  public static final int icon_blue_schedule = 0x7f080ae4;

  public static final int icon_blue_security = 0x7f080ae5;

  public static final int icon_blue_system = 0x7f080ae6;

  public static final int icon_blue_warn_v2 = 0x7f080ae7;

  public static final int icon_bluetooth_configure_failed = 0x7f080ae8;

  public static final int icon_call_active = 0x7f080ae9;

  public static final int icon_call_answered = 0x7f080aea;

  public static final int icon_call_canceled = 0x7f080aeb;

  public static final int icon_camera_empty = 0x7f080aec;

  /**
   * The values 0x7f080aed and 0x7f080aee are unheld before this entry. After it, 0x7f080af0
   * through 0x7f080af2 are unheld before icon_camera_view_protect.
   */
  public static final int icon_camera_green = 0x7f080aef;

  public static final int icon_camera_view_protect = 0x7f080af3;

  public static final int icon_camera_view_protect_gray = 0x7f080af4;

  public static final int icon_capture_camera_default = 0x7f080af5;

  /**
   * The value 0x7f080af6 is unheld before this entry at 0x7f080af7.
   */
  public static final int icon_card_inventory = 0x7f080af7;

  public static final int icon_card_read_successfully = 0x7f080af8;

  public static final int icon_card_sensor_area = 0x7f080af9;

  public static final int icon_check_gray = 0x7f080afa;

  public static final int icon_checked_point_round = 0x7f080afb;

  public static final int icon_checked_rect_part = 0x7f080afc;

  /**
   * The checked and un_checked rectangle sets are not parallel. un_checked has an extra _16dp
   * entry, so the offset is 298 for the plain form (0x7f080afd to 0x7f080c27) but 299 for _20dp
   * (0x7f080aff to 0x7f080c2a).
   */
  public static final int icon_checked_rectangular = 0x7f080afd;

  public static final int icon_checked_rectangular_16 = 0x7f080afe;

  public static final int icon_checked_rectangular_20dp = 0x7f080aff;

  public static final int icon_checked_rectangular_unable = 0x7f080b00;

  public static final int icon_chime_empty = 0x7f080b01;

  public static final int icon_close_full_v2 = 0x7f080b02;

  public static final int icon_close_gray = 0x7f080b03;

  public static final int icon_close_v2 = 0x7f080b04;

  public static final int icon_close_white = 0x7f080b05;

  public static final int icon_close_with_circle = 0x7f080b06;

  public static final int icon_complete_green = 0x7f080b07;

  public static final int icon_confirmation_complete = 0x7f080b08;

  public static final int icon_connect_controller = 0x7f080b09;

  public static final int icon_connect_error = 0x7f080b0a;

  public static final int icon_connect_mobile = 0x7f080b0b;

  public static final int icon_connect_network = 0x7f080b0c;

  public static final int icon_connect_wan = 0x7f080b0d;

  public static final int icon_console_admins = 0x7f080b0e;

  public static final int icon_console_empty = 0x7f080b0f;

  public static final int icon_copy_v2 = 0x7f080b10;

  public static final int icon_critical = 0x7f080b11;

  public static final int icon_dashboard_device_empty = 0x7f080b12;

  /**
   * The value 0x7f080b13 is unheld before this entry.
   */
  public static final int icon_dashboard_menu_add = 0x7f080b14;

  public static final int icon_dashboard_menu_filter = 0x7f080b15;

  public static final int icon_dashboard_menu_search = 0x7f080b16;

  public static final int icon_dashboard_menu_with_filter = 0x7f080b17;

  /**
   * The four values 0x7f080b18 through 0x7f080b1b are unheld before push_off. push_on follows
   * directly at + 1.
   */
  public static final int icon_dashboard_push_off = 0x7f080b1c;

  public static final int icon_dashboard_push_on = 0x7f080b1d;

  /**
   * This entry resumes at 0x7f080b2a after icon_dashboard_push_on at 0x7f080b1d. The 12 values
   * 0x7f080b1e through 0x7f080b29 are unheld.
   */
  public static final int icon_default_reset = 0x7f080b2a;

  public static final int icon_default_some_avatar_square = 0x7f080b2b;

  public static final int icon_default_someone_avatar = 0x7f080b2c;

  public static final int icon_delete_normal = 0x7f080b2d;

  public static final int icon_delete_red = 0x7f080b2e;

  public static final int icon_delete_selected = 0x7f080b2f;

  public static final int icon_delete_white = 0x7f080b30;

  public static final int icon_detection_zone = 0x7f080b31;

  public static final int icon_device_empty = 0x7f080b32;

  public static final int icon_device_gps = 0x7f080b33;

  public static final int icon_device_gps_gray = 0x7f080b34;

  /**
   * The value 0x7f080b35 is unheld before this entry. After icon_device_lock, the values
   * 0x7f080b38 and 0x7f080b39 are also unheld.
   */
  public static final int icon_device_locate = 0x7f080b36;

  public static final int icon_device_lock = 0x7f080b37;

  public static final int icon_device_port_complete = 0x7f080b3a;

  public static final int icon_device_port_eye = 0x7f080b3b;

  public static final int icon_device_restart = 0x7f080b3c;

  public static final int icon_device_unlock = 0x7f080b3d;

  /**
   * The values 0x7f080b3e and 0x7f080b3f are unheld after icon_device_unlock.
   */
  public static final int icon_discover_loader = 0x7f080b40;

  public static final int icon_door_24dp = 0x7f080b41;

  public static final int icon_door_group_24dp = 0x7f080b42;

  /**
   * The three values 0x7f080b43 through 0x7f080b45 are unheld. The five door_state entries,
   * 0x7f080b46 to 0x7f080b4a, have the same suffixes in the same order as the
   * rtc_no_cam_door_state_ run. Each rtc_no_cam id is therefore 523 above its counterpart here.
   */
  public static final int icon_door_state_close = 0x7f080b46;

  public static final int icon_door_state_elevator = 0x7f080b47;

  public static final int icon_door_state_open = 0x7f080b48;

  public static final int icon_door_state_unauthorized_opening = 0x7f080b49;

  public static final int icon_door_state_unlock = 0x7f080b4a;

  /**
   * The values 0x7f080b4b and 0x7f080b4c are unheld after the door_state run.
   */
  public static final int icon_doors_empty = 0x7f080b4d;

  public static final int icon_dps_closed = 0x7f080b4e;

  public static final int icon_dps_opened = 0x7f080b4f;

  public static final int icon_early_access = 0x7f080b50;

  public static final int icon_edit_avatar = 0x7f080b51;

  public static final int icon_edit_black = 0x7f080b52;

  public static final int icon_edit_white = 0x7f080b53;

  public static final int icon_elevator_bg = 0x7f080b54;

  public static final int icon_elevator_reset = 0x7f080b55;

  public static final int icon_elevator_resource = 0x7f080b56;

  public static final int icon_emergency = 0x7f080b57;

  public static final int icon_emergency_evacuation = 0x7f080b58;

  public static final int icon_emergency_lockdown = 0x7f080b59;

  public static final int icon_emergency_lockdown_white_black = 0x7f080b5a;

  public static final int icon_empty_cards = 0x7f080b5b;

  public static final int icon_empty_touch_pass = 0x7f080b5c;

  public static final int icon_ent_port_arrows = 0x7f080b5d;

  public static final int icon_ent_port_connect_flag = 0x7f080b5e;

  public static final int icon_ent_port_poe = 0x7f080b5f;

  public static final int icon_ethernet_16dp = 0x7f080b60;

  public static final int icon_expand = 0x7f080b61;

  public static final int icon_eye_off_outlined_24dp = 0x7f080b62;

  public static final int icon_eye_on_outlined_24dp = 0x7f080b63;

  public static final int icon_feedback_email = 0x7f080b64;

  public static final int icon_floor_24dp = 0x7f080b65;

  public static final int icon_floor_plan_24dp_two_toned = 0x7f080b66;

  public static final int icon_g2_black_reset = 0x7f080b67;

  /**
   * The three values 0x7f080b68 through 0x7f080b6a are unheld between icon_g2_black_reset and this
   * entry.
   */
  public static final int icon_g2_reset = 0x7f080b6b;

  public static final int icon_g2flex_reset = 0x7f080b6c;

  public static final int icon_g2pro_black_reset = 0x7f080b6d;

  public static final int icon_g2pro_reset = 0x7f080b6e;

  public static final int icon_g3flex_black_reset = 0x7f080b6f;

  /**
   * Each close entry sorts just below its open entry: entry close and open are 0x7f080b70 and
   * 0x7f080b71, and pro_entry close and open are 0x7f080b72 and 0x7f080b73.
   */
  public static final int icon_g6_entry_close = 0x7f080b70;

  public static final int icon_g6_entry_open = 0x7f080b71;

  public static final int icon_g6_pro_entry_close = 0x7f080b72;

  public static final int icon_g6_pro_entry_open = 0x7f080b73;

  public static final int icon_gate_door_24dp = 0x7f080b74;

  public static final int icon_gray_close = 0x7f080b75;

  public static final int icon_gray_neutral6_warn = 0x7f080b76;

  public static final int icon_gray_warn = 0x7f080b77;

  public static final int icon_guide_identity_standard = 0x7f080b78;

  public static final int icon_hard_drive = 0x7f080b79;

  public static final int icon_health_warn = 0x7f080b7a;

  public static final int icon_hub_door_mini_reset = 0x7f080b7b;

  public static final int icon_hub_ent_reset = 0x7f080b7c;

  public static final int icon_hub_gate_reset = 0x7f080b7d;

  public static final int icon_hub_reset = 0x7f080b7e;

  public static final int icon_hubdoor_reset = 0x7f080b7f;

  public static final int icon_identity_standard_dashboard = 0x7f080b80;

  public static final int icon_identity_standard_logo = 0x7f080b81;

  public static final int icon_identity_standard_logo_blue = 0x7f080b82;

  public static final int icon_identity_standard_phone = 0x7f080b83;

  public static final int icon_info = 0x7f080b84;

  public static final int icon_intercom_g3_reset = 0x7f080b85;

  public static final int icon_intercom_reset = 0x7f080b86;

  public static final int icon_intercom_viewer_reset = 0x7f080b87;

  public static final int icon_invite_email = 0x7f080b88;

  public static final int icon_item_delete = 0x7f080b89;

  public static final int icon_leave_lock = 0x7f080b8a;

  public static final int icon_leave_unlock_normal = 0x7f080b8b;

  public static final int icon_light_alarm = 0x7f080b8c;

  public static final int icon_light_blue_warn = 0x7f080b8d;

  public static final int icon_light_blue_warn_not_padding = 0x7f080b8e;

  public static final int icon_light_bulb = 0x7f080b8f;

  public static final int icon_light_gray_close = 0x7f080b90;

  public static final int icon_lite_reset = 0x7f080b91;

  public static final int icon_live_play_bg = 0x7f080b92;

  public static final int icon_live_play_mid = 0x7f080b93;

  public static final int icon_live_play_mid_v2 = 0x7f080b94;

  public static final int icon_location_empty_32dp = 0x7f080b95;

  public static final int icon_location_empty_64dp = 0x7f080b96;

  public static final int icon_lock_adopt_fail = 0x7f080b97;

  /**
   * The battery levels sort as text: 0, 100, 20, 40, 60, 80 over 0x7f080b98 to 0x7f080b9d.
   * battery0 + 1 is battery100, not battery20, so a level must be mapped to its field by name
   * rather than by adding a step.
   */
  public static final int icon_lock_battery0 = 0x7f080b98;

  public static final int icon_lock_battery100 = 0x7f080b99;

  public static final int icon_lock_battery20 = 0x7f080b9a;

  public static final int icon_lock_battery40 = 0x7f080b9b;

  public static final int icon_lock_battery60 = 0x7f080b9c;

  public static final int icon_lock_battery80 = 0x7f080b9d;

  public static final int icon_lock_provision_fail = 0x7f080b9e;

  public static final int icon_lock_scanning_bg = 0x7f080b9f;

  /**
   * The log_call_cancel entry and its _fail are adjacent. The credential rel, rex and wave entries
   * then each form a base, _20dp, _fail triplet at + 0, + 1 and + 2 (for example, 0x7f080ba2 to
   * 0x7f080ba4).
   */
  public static final int icon_log_call_cancel = 0x7f080ba0;

  public static final int icon_log_call_cancel_fail = 0x7f080ba1;

  public static final int icon_log_credential_rel = 0x7f080ba2;

  public static final int icon_log_credential_rel_20dp = 0x7f080ba3;

  public static final int icon_log_credential_rel_fail = 0x7f080ba4;

  public static final int icon_log_credential_rex = 0x7f080ba5;

  public static final int icon_log_credential_rex_20dp = 0x7f080ba6;

  public static final int icon_log_credential_rex_fail = 0x7f080ba7;

  public static final int icon_log_credential_wave = 0x7f080ba8;

  public static final int icon_log_credential_wave_20dp = 0x7f080ba9;

  public static final int icon_log_credential_wave_fail = 0x7f080baa;

  public static final int icon_log_door_avatar = 0x7f080bab;

  public static final int icon_log_door_avatar_square = 0x7f080bac;

  public static final int icon_log_empty = 0x7f080bad;

  public static final int icon_log_end_call = 0x7f080bae;

  public static final int icon_log_end_call_fail = 0x7f080baf;

  public static final int icon_log_miss_call = 0x7f080bb0;

  public static final int icon_log_remote_call_unlock = 0x7f080bb1;

  public static final int icon_log_remote_call_unlock_20dp = 0x7f080bb2;

  public static final int icon_log_remote_call_unlock_fail = 0x7f080bb3;

  public static final int icon_log_talk = 0x7f080bb4;

  public static final int icon_log_talk_fail = 0x7f080bb5;

  public static final int icon_log_time_filter = 0x7f080bb6;

  /**
   * The direction variants sort as fail, fail_in, fail_out, in, out. From icon_log_unlock at
   * 0x7f080bb7, unlock_in is + 4 and unlock_fail_in is + 2.
   */
  public static final int icon_log_unlock = 0x7f080bb7;

  public static final int icon_log_unlock_fail = 0x7f080bb8;

  public static final int icon_log_unlock_fail_in = 0x7f080bb9;

  public static final int icon_log_unlock_fail_out = 0x7f080bba;

  public static final int icon_log_unlock_in = 0x7f080bbb;

  public static final int icon_log_unlock_out = 0x7f080bbc;

  public static final int icon_log_viewer_avatar = 0x7f080bbd;

  public static final int icon_log_viewer_avatar_square = 0x7f080bbe;

  public static final int icon_logs_filter = 0x7f080bbf;

  public static final int icon_mail_open_24dp_two_tone = 0x7f080bc0;

  /**
   * The values 0x7f080bc1 and 0x7f080bc2 are unheld before this entry.
   */
  public static final int icon_manage_blue = 0x7f080bc3;

  public static final int icon_manage_gray = 0x7f080bc4;

  public static final int icon_menu_add_policy = 0x7f080bc5;

  public static final int icon_menu_add_schedule = 0x7f080bc6;

  /**
   * The six values 0x7f080bc7 through 0x7f080bcc are unheld before this entry. After it,
   * 0x7f080bce and 0x7f080bcf are unheld before icon_orange_warn.
   */
  public static final int icon_notification_logo_27dp = 0x7f080bcd;

  public static final int icon_orange_warn = 0x7f080bd0;

  public static final int icon_orange_warn_v2 = 0x7f080bd1;

  public static final int icon_oval_gray = 0x7f080bd2;

  public static final int icon_oval_green = 0x7f080bd3;

  public static final int icon_pack_up = 0x7f080bd4;

  /**
   * The value 0x7f080bd5 is unheld before this entry, and 0x7f080bd7 is unheld after it.
   */
  public static final int icon_policy_normal = 0x7f080bd6;

  /**
   * Not every port type has all three states. camera, display and wan each have default, offline
   * and online at + 0, + 1 and + 2. lite and pro have only offline and online, and reader has only
   * default. Looking up a state for a given type therefore needs a check that the field exists.
   */
  public static final int icon_port_camera_default_v2 = 0x7f080bd8;

  public static final int icon_port_camera_offline_v2 = 0x7f080bd9;

  public static final int icon_port_camera_online_v2 = 0x7f080bda;

  public static final int icon_port_display_default_v2 = 0x7f080bdb;

  public static final int icon_port_display_offline_v2 = 0x7f080bdc;

  public static final int icon_port_display_online_v2 = 0x7f080bdd;

  public static final int icon_port_lite_offline_v2 = 0x7f080bde;

  public static final int icon_port_lite_online_v2 = 0x7f080bdf;

  public static final int icon_port_pro_offline_v2 = 0x7f080be0;

  public static final int icon_port_pro_online_v2 = 0x7f080be1;

  public static final int icon_port_reader_default_v2 = 0x7f080be2;

  public static final int icon_port_wan_default_v2 = 0x7f080be3;

  public static final int icon_port_wan_offline_v2 = 0x7f080be4;

  public static final int icon_port_wan_online_v2 = 0x7f080be5;

  /**
   * The off-call set comes before the on-call set, with the same three suffixes in the same order.
   * Each on_call id is therefore its off_call counterpart + 3 (0x7f080be6 to 0x7f080be9).
   */
  public static final int icon_pro_display_off_call_default = 0x7f080be6;

  public static final int icon_pro_display_off_call_quick = 0x7f080be7;

  public static final int icon_pro_display_off_call_swipe = 0x7f080be8;

  public static final int icon_pro_display_on_call_default = 0x7f080be9;

  public static final int icon_pro_display_on_call_quick = 0x7f080bea;

  public static final int icon_pro_display_on_call_swipe = 0x7f080beb;

  /**
   * The six values 0x7f080bec through 0x7f080bf1 are unheld before this entry.
   */
  public static final int icon_progress_loading = 0x7f080bf2;

  public static final int icon_protect_camera = 0x7f080bf3;

  public static final int icon_protect_chime = 0x7f080bf4;

  public static final int icon_protect_logo_24 = 0x7f080bf5;

  public static final int icon_red_warn = 0x7f080bf6;

  /**
   * The relay_car frames 0 to 4 are contiguous, so car_k is 0x7f080bf7 + k. The single digits keep
   * text order equal to numeric order.
   */
  public static final int icon_relay_car_0 = 0x7f080bf7;

  public static final int icon_relay_car_1 = 0x7f080bf8;

  public static final int icon_relay_car_2 = 0x7f080bf9;

  public static final int icon_relay_car_3 = 0x7f080bfa;

  public static final int icon_relay_car_4 = 0x7f080bfb;

  public static final int icon_relay_com = 0x7f080bfc;

  public static final int icon_relay_dry = 0x7f080bfd;

  public static final int icon_relay_line_black = 0x7f080bfe;

  public static final int icon_relay_line_red = 0x7f080bff;

  public static final int icon_relay_nc = 0x7f080c00;

  public static final int icon_relay_neg = 0x7f080c01;

  public static final int icon_relay_no = 0x7f080c02;

  public static final int icon_relay_pos = 0x7f080c03;

  /**
   * Following off-before-on ordering, relay_state_on is relay_state_off + 1 (0x7f080c05).
   */
  public static final int icon_relay_state_off = 0x7f080c04;

  public static final int icon_relay_state_on = 0x7f080c05;

  public static final int icon_relay_va = 0x7f080c06;

  public static final int icon_report = 0x7f080c07;

  public static final int icon_rings = 0x7f080c08;

  /**
   * The values 0x7f080c09 and 0x7f080c0a are unheld before this entry.
   */
  public static final int icon_scroll_bar_bg = 0x7f080c0b;

  public static final int icon_search_black = 0x7f080c0c;

  public static final int icon_search_black_no_inner_margin = 0x7f080c0d;

  public static final int icon_search_modern = 0x7f080c0e;

  public static final int icon_send_invite_email = 0x7f080c0f;

  public static final int icon_settings_20dp = 0x7f080c10;

  public static final int icon_settings_advance = 0x7f080c11;

  public static final int icon_settings_more = 0x7f080c12;

  /**
   * The values 0x7f080c13 and 0x7f080c14 are unheld before this entry.
   */
  public static final int icon_single_selected = 0x7f080c15;

  public static final int icon_tab_policy_schedule = 0x7f080c16;

  public static final int icon_test_wiring_door_unlocked = 0x7f080c17;

  public static final int icon_test_wiring_reader_blinking = 0x7f080c18;

  /**
   * The values 0x7f080c19 and 0x7f080c1a are unheld before this entry. The toast icons fail,
   * success and warn then sit at 0x7f080c1b to 0x7f080c1d.
   */
  public static final int icon_toast_fail = 0x7f080c1b;

  public static final int icon_toast_success = 0x7f080c1c;

  public static final int icon_toast_warn = 0x7f080c1d;

  public static final int icon_touch_pass = 0x7f080c1e;

  /**
   * The value 0x7f080c1f is unheld between icon_touch_pass and this entry.
   */
  public static final int icon_touch_pass_wallet = 0x7f080c20;

  public static final int icon_uah_door_power_off = 0x7f080c21;

  public static final int icon_uah_door_power_on = 0x7f080c22;

  public static final int icon_uapro_black_reset = 0x7f080c23;

  public static final int icon_uapro_reset = 0x7f080c24;

  public static final int icon_ultra_reset = 0x7f080c25;

  public static final int icon_un_checked_point_round = 0x7f080c26;

  public static final int icon_un_checked_rectangular = 0x7f080c27;

  public static final int icon_un_checked_rectangular_16 = 0x7f080c28;

  public static final int icon_un_checked_rectangular_16dp = 0x7f080c29;

  public static final int icon_un_checked_rectangular_20dp = 0x7f080c2a;

  public static final int icon_unifi_ck = 0x7f080c2b;

  public static final int icon_unifi_ckp = 0x7f080c2c;

  public static final int icon_unifi_default = 0x7f080c2d;

  public static final int icon_unifi_envr = 0x7f080c2e;

  public static final int icon_unifi_ucg_max = 0x7f080c2f;

  public static final int icon_unifi_udmbase = 0x7f080c30;

  public static final int icon_unifi_udmp = 0x7f080c31;

  public static final int icon_unifi_udmp_max = 0x7f080c32;

  public static final int icon_unifi_udr = 0x7f080c33;

  public static final int icon_unifi_udw = 0x7f080c34;

  public static final int icon_unifi_udw_pro = 0x7f080c35;

  public static final int icon_unifi_unvr = 0x7f080c36;

  public static final int icon_unifi_unvr_pro = 0x7f080c37;

  public static final int icon_unlock_fail = 0x7f080c38;

  public static final int icon_user_apple_pass_bg = 0x7f080c39;

  public static final int icon_user_common_group = 0x7f080c3a;

  public static final int icon_user_group = 0x7f080c3b;

  public static final int icon_user_group_simple = 0x7f080c3c;

  public static final int icon_user_group_smail_grey = 0x7f080c3d;

  public static final int icon_users_off = 0x7f080c3e;

  public static final int icon_users_on = 0x7f080c3f;

  /**
   * The value 0x7f080c40 is unheld before this entry.
   */
  public static final int icon_video_play_gray = 0x7f080c41;

  public static final int icon_visitor_qr_code_line = 0x7f080c42;

  public static final int icon_visitor_qr_code_logo = 0x7f080c43;

  public static final int icon_visitor_type = 0x7f080c44;

  public static final int icon_wrong = 0x7f080c45;

  public static final int id = 0x7f080c46;

  public static final int ie = 0x7f080c4d;

  public static final int il = 0x7f080c4e;

  public static final int im = 0x7f080c4f;

  /**
   * The img_ entries fill 0x7f080c50 through 0x7f080c5b. The passkey, push_denied and push_verify
   * images each have a _dark form at their own id + 1.
   */
  public static final int img_android_device = 0x7f080c50;

  public static final int img_app_icon_verify = 0x7f080c51;

  public static final int img_mfa_lost_access = 0x7f080c52;

  public static final int img_mfa_passkey = 0x7f080c53;

  public static final int img_mfa_passkey_dark = 0x7f080c54;

  public static final int img_mfa_push_denied = 0x7f080c55;

  public static final int img_mfa_push_denied_dark = 0x7f080c56;

  public static final int img_mfa_push_verify = 0x7f080c57;

  public static final int img_mfa_push_verify_dark = 0x7f080c58;

  public static final int img_mfa_verify = 0x7f080c59;

  public static final int img_mfa_verify_denied = 0x7f080c5a;

  public static final int img_ubiquiti_logo = 0x7f080c5b;

  public static final int in = 0x7f080c5c;

  public static final int indeterminate_static = 0x7f080c5d;

  public static final int input_edit_bg = 0x7f080c5e;

  public static final int io = 0x7f080c5f;

  public static final int iq = 0x7f080c60;

  public static final int ir = 0x7f080c61;

  public static final int is = 0x7f080c62;

  public static final int it = 0x7f080c63;

  public static final int je = 0x7f080c64;

  public static final int jm = 0x7f080c65;

  public static final int jo = 0x7f080c66;

  public static final int jp = 0x7f080c67;

  public static final int ke = 0x7f080c68;

  public static final int kg = 0x7f080c69;

  public static final int kh = 0x7f080c6a;

  public static final int ki = 0x7f080c6b;

  public static final int km = 0x7f080c6c;

  public static final int kn = 0x7f080c6d;

  public static final int kp = 0x7f080c6e;

  public static final int kr = 0x7f080c6f;

  public static final int kw = 0x7f080c70;

  public static final int ky = 0x7f080c71;

  public static final int kz = 0x7f080c72;

  public static final int la = 0x7f080c73;

  public static final int lb = 0x7f080c74;

  public static final int lc = 0x7f080c75;

  public static final int li = 0x7f080c76;

  public static final int lk = 0x7f080c77;

  /**
   * The value 0x7f080c78 is unheld before this entry.
   */
  public static final int loading_rotate_upgrade = 0x7f080c79;

  public static final int loading_white_dot = 0x7f080c7a;

  public static final int location_edit_floor = 0x7f080c7b;

  public static final int location_ic_layout = 0x7f080c7c;

  /**
   * The value 0x7f080c7d is unheld after location_ic_layout. The three logo_ entries then run from
   * 0x7f080c7e to 0x7f080c80.
   */
  public static final int logo_ubiquiti_64dp = 0x7f080c7e;

  public static final int logo_ubiquiti_72 = 0x7f080c7f;

  public static final int logo_unifi_rethinking_it = 0x7f080c80;

  public static final int lr = 0x7f080c81;

  public static final int ls = 0x7f080c82;

  public static final int lt = 0x7f080c83;

  public static final int lu = 0x7f080c84;

  public static final int lv = 0x7f080c85;

  public static final int ly = 0x7f080c86;

  /**
   * The m3_ entries fill 0x7f080c87 through 0x7f080c91, eleven names for eleven values.
   */
  public static final int m3_avd_hide_password = 0x7f080c87;

  public static final int m3_avd_show_password = 0x7f080c88;

  public static final int m3_bottom_sheet_drag_handle = 0x7f080c89;

  public static final int m3_password_eye = 0x7f080c8a;

  public static final int m3_popupmenu_background_overlay = 0x7f080c8b;

  public static final int m3_radiobutton_ripple = 0x7f080c8c;

  public static final int m3_selection_control_ripple = 0x7f080c8d;

  public static final int m3_tabs_background = 0x7f080c8e;

  public static final int m3_tabs_line_indicator = 0x7f080c8f;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080c90;

  public static final int m3_tabs_transparent_background = 0x7f080c91;

  public static final int ma = 0x7f080c92;

  /**
   * The material_ entries occupy ten adjacent values, 0x7f080c93 through 0x7f080c9c.
   */
  public static final int material_cursor_drawable = 0x7f080c93;

  public static final int material_ic_calendar_black_24dp = 0x7f080c94;

  public static final int material_ic_clear_black_24dp = 0x7f080c95;

  public static final int material_ic_edit_black_24dp = 0x7f080c96;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080c97;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080c98;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080c99;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080c9a;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080c9b;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080c9c;

  public static final int mc = 0x7f080c9d;

  public static final int md = 0x7f080c9e;

  /**
   * In the md_ selector and selected names, each _dark entry sits at its light counterpart + 1:
   * btn_selected at 0x7f080c9f and 0x7f080ca0, item_selected at 0x7f080ca6 and 0x7f080ca7.
   */
  public static final int md_btn_selected = 0x7f080c9f;

  public static final int md_btn_selected_dark = 0x7f080ca0;

  public static final int md_btn_selector = 0x7f080ca1;

  public static final int md_btn_selector_dark = 0x7f080ca2;

  public static final int md_btn_selector_ripple = 0x7f080ca3;

  public static final int md_btn_selector_ripple_dark = 0x7f080ca4;

  public static final int md_btn_shape = 0x7f080ca5;

  public static final int md_item_selected = 0x7f080ca6;

  public static final int md_item_selected_dark = 0x7f080ca7;

  public static final int md_nav_back = 0x7f080ca8;

  public static final int md_selector = 0x7f080ca9;

  public static final int md_selector_dark = 0x7f080caa;

  public static final int md_transparent = 0x7f080cab;

  public static final int me = 0x7f080cac;

  public static final int mf = 0x7f080cad;

  public static final int mfa_input_background = 0x7f080cae;

  public static final int mg = 0x7f080caf;

  public static final int mh = 0x7f080cb0;

  public static final int mk = 0x7f080cb1;

  public static final int ml = 0x7f080cb2;

  public static final int mm = 0x7f080cb3;

  public static final int mn = 0x7f080cb4;

  public static final int mo = 0x7f080cb5;

  public static final int mp = 0x7f080cb6;

  public static final int mq = 0x7f080cb7;

  public static final int mr = 0x7f080cb8;

  public static final int ms = 0x7f080cb9;

  public static final int mt = 0x7f080cba;

  /**
   * The mtrl_ entries fill 0x7f080cbb through 0x7f080cdf, 37 names for 37 values with no gap.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f080cbb;

  public static final int mtrl_checkbox_button = 0x7f080cbc;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080cbd;

  public static final int mtrl_checkbox_button_icon = 0x7f080cbe;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080cbf;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080cc0;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080cc1;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080cc2;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080cc3;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080cc4;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080cc5;

  public static final int mtrl_dialog_background = 0x7f080cc6;

  public static final int mtrl_dropdown_arrow = 0x7f080cc7;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080cc8;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080cc9;

  public static final int mtrl_ic_cancel = 0x7f080cca;

  public static final int mtrl_ic_check_mark = 0x7f080ccb;

  public static final int mtrl_ic_checkbox_checked = 0x7f080ccc;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f080ccd;

  public static final int mtrl_ic_error = 0x7f080cce;

  public static final int mtrl_ic_indeterminate = 0x7f080ccf;

  public static final int mtrl_navigation_bar_item_background = 0x7f080cd0;

  public static final int mtrl_popupmenu_background = 0x7f080cd1;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080cd2;

  /**
   * The switch thumb names order their states as they read. checked_pressed (0x7f080cd5) and
   * pressed_checked (0x7f080cd8) are separate entries with different ids, so swapping the words
   * selects a different field.
   */
  public static final int mtrl_switch_thumb = 0x7f080cd3;

  public static final int mtrl_switch_thumb_checked = 0x7f080cd4;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f080cd5;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080cd6;

  public static final int mtrl_switch_thumb_pressed = 0x7f080cd7;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080cd8;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080cd9;

  public static final int mtrl_switch_thumb_unchecked = 0x7f080cda;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080cdb;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080cdc;

  public static final int mtrl_switch_track = 0x7f080cdd;

  public static final int mtrl_switch_track_decoration = 0x7f080cde;

  public static final int mtrl_tabs_default_indicator = 0x7f080cdf;

  public static final int mu = 0x7f080ce0;

  /**
   * The mu_popup_ lock, unlock and unlock_error entries sit at 0x7f080ce1 to 0x7f080ce3.
   */
  public static final int mu_popup_lock = 0x7f080ce1;

  public static final int mu_popup_unlock = 0x7f080ce2;

  public static final int mu_popup_unlock_error = 0x7f080ce3;

  public static final int mv = 0x7f080ce4;

  public static final int mw = 0x7f080ce5;

  public static final int mx = 0x7f080ce6;

  public static final int my = 0x7f080ce7;

  public static final int mz = 0x7f080ce8;

  public static final int na = 0x7f080ce9;

  public static final int navigation_empty_icon = 0x7f080cea;

  public static final int nc = 0x7f080ceb;

  public static final int ne = 0x7f080cec;

  public static final int nf = 0x7f080ced;

  public static final int nfc_list_icon_26dp = 0x7f080cee;

  public static final int ng = 0x7f080cef;

  public static final int ni = 0x7f080cf0;

  public static final int nl = 0x7f080cf1;

  public static final int no = 0x7f080cf2;

  /**
   * The notification_ entries fill twelve adjacent values, 0x7f080cf3 through 0x7f080cfe, and
   * notify_panel_notification_icon_bg follows directly.
   */
  public static final int notification_action_background = 0x7f080cf3;

  public static final int notification_bg = 0x7f080cf4;

  public static final int notification_bg_low = 0x7f080cf5;

  public static final int notification_bg_low_normal = 0x7f080cf6;

  public static final int notification_bg_low_pressed = 0x7f080cf7;

  public static final int notification_bg_normal = 0x7f080cf8;

  public static final int notification_bg_normal_pressed = 0x7f080cf9;

  public static final int notification_icon_background = 0x7f080cfa;

  public static final int notification_oversize_large_icon_bg = 0x7f080cfb;

  public static final int notification_template_icon_bg = 0x7f080cfc;

  public static final int notification_template_icon_low_bg = 0x7f080cfd;

  public static final int notification_tile_bg = 0x7f080cfe;

  public static final int notify_panel_notification_icon_bg = 0x7f080cff;

  public static final int np = 0x7f080d00;

  public static final int nr = 0x7f080d01;

  public static final int nu = 0x7f080d02;

  public static final int nvr_f21_large = 0x7f080d03;

  public static final int nz = 0x7f080d04;

  public static final int om = 0x7f080d05;

  public static final int pa = 0x7f080d06;

  public static final int pe = 0x7f080d07;

  /**
   * These five entries occupy 0x7f080d08 through 0x7f080d0c with no gap.
   */
  public static final int permissionx_default_dialog_bg = 0x7f080d08;

  public static final int permissionx_ic_alert = 0x7f080d09;

  public static final int permissionx_ic_install = 0x7f080d0a;

  public static final int permissionx_ic_notification = 0x7f080d0b;

  public static final int permissionx_ic_setting = 0x7f080d0c;

  public static final int pf = 0x7f080d0d;

  public static final int pg = 0x7f080d0e;

  public static final int ph = 0x7f080d0f;

  public static final int pk = 0x7f080d10;

  public static final int pl = 0x7f080d11;

  public static final int pm = 0x7f080d12;

  public static final int pn = 0x7f080d13;

  /**
   * The value 0x7f080d14 is unheld before this entry. The three policy_icon_ entries then fill
   * 0x7f080d15 to 0x7f080d17.
   */
  public static final int policy_icon_add_holiday_group = 0x7f080d15;

  public static final int policy_icon_add_policy = 0x7f080d16;

  public static final int policy_icon_add_schedule = 0x7f080d17;

  /**
   * The six values 0x7f080d18 through 0x7f080d1d are unheld before this entry. After it,
   * 0x7f080d1f through 0x7f080d21 are also unheld, up to the next field at 0x7f080d22.
   */
  public static final int policy_schedule_tab_text_bg = 0x7f080d1e;

  public static final int pr = 0x7f080d22;

  public static final int proc_shapeshifter_large = 0x7f080d24;

  /**
   * The blue and purple progress backgrounds are adjacent, at 0x7f080d25 and 0x7f080d26.
   */
  public static final int progress_background_blue = 0x7f080d25;

  public static final int progress_background_purple = 0x7f080d26;

  public static final int ps = 0x7f080d27;

  public static final int pt = 0x7f080d28;

  public static final int pw = 0x7f080d29;

  public static final int py = 0x7f080d2a;

  public static final int qa = 0x7f080d2b;

  public static final int re = 0x7f080d2c;

  public static final int recurrence_menu_divider = 0x7f080d2d;

  public static final int reset_ff = 0x7f080d2e;

  public static final int ro = 0x7f080d2f;

  public static final int round = 0x7f080d30;

  /**
   * The plain _bg sorts first because it is a prefix of the others, and bg2 follows it. The four
   * rounded_bottom_sheet_ entries fill 0x7f080d31 to 0x7f080d34.
   */
  public static final int rounded_bottom_sheet_bg = 0x7f080d31;

  public static final int rounded_bottom_sheet_bg2 = 0x7f080d32;

  public static final int rounded_bottom_sheet_content_page_bg = 0x7f080d33;

  public static final int rounded_bottom_sheet_default_bg = 0x7f080d34;

  public static final int rs = 0x7f080d35;

  /**
   * The rtc_action_ entries fill 0x7f080d36 through 0x7f080d49, 20 names for 20 values. Each
   * off/on pair has on at off + 1: light, mic, pin and speaker. mic_on_black comes right after
   * mic_on.
   */
  public static final int rtc_action_answer = 0x7f080d36;

  public static final int rtc_action_bg = 0x7f080d37;

  public static final int rtc_action_close = 0x7f080d38;

  public static final int rtc_action_end_call = 0x7f080d39;

  public static final int rtc_action_end_call_black = 0x7f080d3a;

  public static final int rtc_action_lens_both = 0x7f080d3b;

  public static final int rtc_action_lens_main = 0x7f080d3c;

  public static final int rtc_action_lens_packadge = 0x7f080d3d;

  public static final int rtc_action_light_off = 0x7f080d3e;

  public static final int rtc_action_light_on = 0x7f080d3f;

  public static final int rtc_action_mic_off = 0x7f080d40;

  public static final int rtc_action_mic_on = 0x7f080d41;

  public static final int rtc_action_mic_on_black = 0x7f080d42;

  public static final int rtc_action_pin_off = 0x7f080d43;

  public static final int rtc_action_pin_on = 0x7f080d44;

  public static final int rtc_action_select = 0x7f080d45;

  public static final int rtc_action_speaker_off = 0x7f080d46;

  public static final int rtc_action_speaker_on = 0x7f080d47;

  public static final int rtc_action_zoom_in = 0x7f080d48;

  public static final int rtc_action_zoom_out = 0x7f080d49;

  /**
   * Single unheld values surround these entries: 0x7f080d4a before rtc_close, 0x7f080d4c before
   * rtc_ic_offline, and 0x7f080d4f before the live-view gradient.
   */
  public static final int rtc_close = 0x7f080d4b;

  public static final int rtc_ic_offline = 0x7f080d4d;

  public static final int rtc_ic_ringing = 0x7f080d4e;

  public static final int rtc_live_view_gradient_land_bg = 0x7f080d50;

  public static final int rtc_no_cam_door_state_close = 0x7f080d51;

  public static final int rtc_no_cam_door_state_elevator = 0x7f080d52;

  public static final int rtc_no_cam_door_state_open = 0x7f080d53;

  public static final int rtc_no_cam_door_state_unauthorized_opening = 0x7f080d54;

  public static final int rtc_no_cam_door_state_unlock = 0x7f080d55;

  /**
   * The value 0x7f080d56 is unheld before this entry. The action icons repeat the background
   * suffixes, but bg_normal sits between the two sets. So for close, open and stop each icon id is
   * its background id + 4, while icon_normal is bg_normal + 8.
   */
  public static final int rtc_unlock_bg_action_close = 0x7f080d57;

  public static final int rtc_unlock_bg_action_open = 0x7f080d58;

  public static final int rtc_unlock_bg_action_stop = 0x7f080d59;

  public static final int rtc_unlock_bg_normal = 0x7f080d5a;

  public static final int rtc_unlock_icon_action_close = 0x7f080d5b;

  public static final int rtc_unlock_icon_action_open = 0x7f080d5c;

  public static final int rtc_unlock_icon_action_stop = 0x7f080d5d;

  public static final int rtc_unlock_icon_entry = 0x7f080d5e;

  public static final int rtc_unlock_icon_exit = 0x7f080d5f;

  public static final int rtc_unlock_icon_fail = 0x7f080d60;

  public static final int rtc_unlock_icon_more = 0x7f080d61;

  public static final int rtc_unlock_icon_normal = 0x7f080d62;

  public static final int rtc_unlock_icon_succeed = 0x7f080d63;

  public static final int rtc_unlock_lockdown = 0x7f080d64;

  public static final int rtc_win_bg = 0x7f080d65;

  public static final int ru = 0x7f080d66;

  public static final int rw = 0x7f080d67;

  public static final int sa = 0x7f080d68;

  public static final int sb = 0x7f080d69;

  public static final int sc = 0x7f080d6a;

  public static final int sd = 0x7f080d6b;

  public static final int se = 0x7f080d6c;

  /**
   * Here dark sorts before light, so light is dark + 1. This is the opposite of the md_ pairs,
   * where the _dark suffix follows the light name.
   */
  public static final int selectable_dark = 0x7f080d6d;

  public static final int selectable_light = 0x7f080d6e;

  public static final int sg = 0x7f080d6f;

  public static final int sh = 0x7f080d70;

  public static final int shadow_bottom = 0x7f080d71;

  public static final int shadow_left = 0x7f080d72;

  public static final int shadow_right = 0x7f080d73;

  /**
   * The value 0x7f080d76 is unheld, between shape_blue_point and shape_green_point.
   */
  public static final int shape_blue_button_bg = 0x7f080d74;

  public static final int shape_blue_point = 0x7f080d75;

  public static final int shape_green_point = 0x7f080d77;

  public static final int shape_grey_point = 0x7f080d78;

  public static final int shape_indicator_point_selected = 0x7f080d79;

  public static final int shape_indicator_point_unselected = 0x7f080d7a;

  public static final int shape_msg = 0x7f080d7b;

  public static final int shape_notify_point = 0x7f080d7c;

  public static final int shape_orange_point = 0x7f080d7d;

  public static final int shape_point_neutral_05 = 0x7f080d7e;

  public static final int shape_red_button_bg = 0x7f080d7f;

  public static final int shape_red_point = 0x7f080d80;

  public static final int shape_unread = 0x7f080d81;

  /**
   * The value 0x7f080d83 is unheld after this entry, and 0x7f080d86 is unheld after
   * shimmer_rectangle.
   */
  public static final int sheet_shadow = 0x7f080d82;

  public static final int shimmer_rect = 0x7f080d84;

  public static final int shimmer_rectangle = 0x7f080d85;

  public static final int si = 0x7f080d87;

  public static final int sj = 0x7f080d89;

  public static final int sk = 0x7f080d8a;

  public static final int sl = 0x7f080d8b;

  public static final int sm = 0x7f080d8c;

  public static final int sn = 0x7f080d8d;

  public static final int so = 0x7f080d8e;

  public static final int software_controller = 0x7f080d8f;

  /**
   * end sorts before start, so sp_chevron_start is sp_chevron_end + 1. The value 0x7f080d92 is
   * unheld before the splash entry.
   */
  public static final int sp_chevron_end = 0x7f080d90;

  public static final int sp_chevron_start = 0x7f080d91;

  public static final int splash_loop_sky_snapshot = 0x7f080d93;

  public static final int sr = 0x7f080d94;

  public static final int ss = 0x7f080d95;

  public static final int st = 0x7f080d98;

  public static final int sv = 0x7f080d99;

  public static final int sx = 0x7f080d9a;

  public static final int sy = 0x7f080d9b;

  public static final int sz = 0x7f080d9f;

  /**
   * The tab_ and tabs_ entries fill 0x7f080da0 through 0x7f080db4, 21 values with no gap.
   */
  public static final int tab_custom_color = 0x7f080da0;

  public static final int tab_custom_selector_white_blue_bg = 0x7f080da1;

  public static final int tab_custom_text_blue_bg = 0x7f080da2;

  public static final int tab_custom_text_trans_bg = 0x7f080da3;

  public static final int tab_custom_white_blue_color = 0x7f080da4;

  public static final int tab_devices_bg = 0x7f080da5;

  public static final int tab_door_policy_bg = 0x7f080da6;

  public static final int tab_general_bg = 0x7f080da7;

  public static final int tab_indicator_bg = 0x7f080da8;

  public static final int tab_live_bg = 0x7f080da9;

  public static final int tab_location_bg = 0x7f080daa;

  public static final int tab_manage_bg = 0x7f080dab;

  public static final int tab_overview_bg = 0x7f080dac;

  public static final int tab_port_wan_bg = 0x7f080dad;

  public static final int tab_settings_bg = 0x7f080dae;

  public static final int tab_systemlog_bg = 0x7f080daf;

  public static final int tab_systemlog_events_bg = 0x7f080db0;

  public static final int tab_systemlog_v2_bg = 0x7f080db1;

  public static final int tab_user_bg = 0x7f080db2;

  public static final int tabs_background = 0x7f080db3;

  public static final int tabs_item_background = 0x7f080db4;

  public static final int tc = 0x7f080db5;

  public static final int td = 0x7f080db6;

  public static final int test_level_drawable = 0x7f080db7;

  public static final int text_blue_bg = 0x7f080db8;

  public static final int text_blue_stroke_bg = 0x7f080db9;

  public static final int text_dark_blue_6_bg = 0x7f080dba;

  public static final int text_dark_blue_bg = 0x7f080dbb;

  public static final int text_gray_bg = 0x7f080dbc;

  /**
   * The value 0x7f080dbd is unheld, between text_gray_bg and this entry.
   */
  public static final int text_gray_stroke_4dp_bg = 0x7f080dbe;

  public static final int text_gray_stroke_bg = 0x7f080dbf;

  public static final int text_green_bg = 0x7f080dc0;

  public static final int text_oval_blue_bg = 0x7f080dc1;

  public static final int text_oval_red_bg = 0x7f080dc2;

  public static final int text_red_bg = 0x7f080dc3;

  public static final int text_white_black_bg = 0x7f080dc4;

  public static final int tf = 0x7f080dc5;

  public static final int tg = 0x7f080dc6;

  public static final int th = 0x7f080dc7;

  public static final int tj = 0x7f080dc8;

  public static final int tk = 0x7f080dc9;

  public static final int tl = 0x7f080dca;

  public static final int tm = 0x7f080dcb;

  public static final int tn = 0x7f080dcc;

  public static final int to = 0x7f080dcd;

  public static final int toast_background = 0x7f080dce;

  public static final int toolitp_pointer = 0x7f080dcf;

  /**
   * The tooltip frames put dark just below light, at 0x7f080dd0 and 0x7f080dd1.
   */
  public static final int tooltip_frame_dark = 0x7f080dd0;

  public static final int tooltip_frame_light = 0x7f080dd1;

  public static final int tr = 0x7f080dd2;

  /**
   * This entry is separate from md_transparent and sits 296 above it (0x7f080dd3 − 0x7f080cab).
   */
  public static final int transparent = 0x7f080dd3;

  public static final int tt = 0x7f080dd4;

  public static final int tv = 0x7f080dd5;

  public static final int tw = 0x7f080dd6;

  public static final int tz = 0x7f080dd7;

  public static final int ua = 0x7f080dd8;

  public static final int ua_card_f08_large = 0x7f080dd9;

  public static final int ua_elevator_d4e_large = 0x7f080dda;

  public static final int ua_g2_7c0_large = 0x7f080ddb;

  public static final int ua_g2_black_14f_large = 0x7f080ddc;

  public static final int ua_g2_flex_e94_large = 0x7f080ddd;

  /**
   * The numbered ua_ animation frames come in pairs, with _2 at _1 + 1. The whole ua_ run,
   * 0x7f080dd9 through 0x7f080e18, has no gap: 64 names for 64 values.
   */
  public static final int ua_g2_lite_animation_1 = 0x7f080dde;

  public static final int ua_g2_lite_animation_2 = 0x7f080ddf;

  public static final int ua_g2_lite_black_animation_1 = 0x7f080de0;

  public static final int ua_g2_lite_black_animation_2 = 0x7f080de1;

  public static final int ua_g2_pro_0b8_large = 0x7f080de2;

  public static final int ua_g2_pro_animation_1 = 0x7f080de3;

  public static final int ua_g2_pro_animation_2 = 0x7f080de4;

  public static final int ua_g2_pro_black_961_large = 0x7f080de5;

  public static final int ua_g2_pro_black_animation_1 = 0x7f080de6;

  public static final int ua_g2_pro_black_animation_2 = 0x7f080de7;

  public static final int ua_g2flex_animation_1 = 0x7f080de8;

  public static final int ua_g2flex_animation_2 = 0x7f080de9;

  public static final int ua_g3_2e4_large = 0x7f080dea;

  public static final int ua_g3_b_9eb_large = 0x7f080deb;

  public static final int ua_g3_fingerprint_b_6a4_large = 0x7f080dec;

  public static final int ua_g3_fingerprint_w_190_large = 0x7f080ded;

  public static final int ua_g3_flex_029_large = 0x7f080dee;

  public static final int ua_g3_flex_b_29a_large = 0x7f080def;

  public static final int ua_g3_intercom_415_large = 0x7f080df0;

  public static final int ua_g3_pro_042_large = 0x7f080df1;

  public static final int ua_g3_pro_b_347_large = 0x7f080df2;

  public static final int ua_g3flex_black_animation_1 = 0x7f080df3;

  public static final int ua_g3flex_black_animation_2 = 0x7f080df4;

  public static final int ua_g4_doorbell_animation_1 = 0x7f080df5;

  public static final int ua_g4_doorbell_animation_2 = 0x7f080df6;

  public static final int ua_hub_door_d4e_large = 0x7f080df7;

  public static final int ua_hub_door_mini_13b_large = 0x7f080df8;

  public static final int ua_hub_gate_201_large = 0x7f080df9;

  public static final int ua_hub_retrofit_4_405_large = 0x7f080dfa;

  public static final int ua_intercom_animation_1 = 0x7f080dfb;

  public static final int ua_intercom_animation_2 = 0x7f080dfc;

  public static final int ua_intercom_ea7_large = 0x7f080dfd;

  public static final int ua_intercom_viewer_b_ea8_large = 0x7f080dfe;

  public static final int ua_intercom_viewer_ee9_large = 0x7f080dff;

  public static final int ua_lite_0ad_large = 0x7f080e00;

  public static final int ua_lite_animation_1 = 0x7f080e01;

  public static final int ua_lite_animation_2 = 0x7f080e02;

  public static final int ua_pocket_168_large = 0x7f080e03;

  public static final int ua_pro_animation_1 = 0x7f080e04;

  public static final int ua_pro_animation_2 = 0x7f080e05;

  public static final int ua_reader_retrofit_b_0b3_large = 0x7f080e06;

  public static final int ua_retrofit_reader_62b_large = 0x7f080e07;

  public static final int ua_retrofit_reader_animation_1 = 0x7f080e08;

  public static final int ua_retrofit_reader_animation_2 = 0x7f080e09;

  public static final int ua_retrofit_reader_black_animation_1 = 0x7f080e0a;

  public static final int ua_retrofit_reader_black_animation_2 = 0x7f080e0b;

  public static final int ua_retrofit_reader_fingerprint_animation_1 = 0x7f080e0c;

  public static final int ua_retrofit_reader_fingerprint_animation_2 = 0x7f080e0d;

  public static final int ua_retrofit_reader_fingerprint_b_351_large = 0x7f080e0e;

  public static final int ua_retrofit_reader_fingerprint_black_animation_1 = 0x7f080e0f;

  public static final int ua_retrofit_reader_fingerprint_black_animation_2 = 0x7f080e10;

  public static final int ua_retrofit_reader_fingerprint_w_02a_large = 0x7f080e11;

  public static final int ua_uitra_animation_1 = 0x7f080e12;

  public static final int ua_uitra_animation_2 = 0x7f080e13;

  public static final int ua_ultra_99c_large = 0x7f080e14;

  public static final int ua_ultra_animation_1 = 0x7f080e15;

  public static final int ua_ultra_animation_2 = 0x7f080e16;

  /**
   * This entry and the next each have only an _1 frame, so _1 + 1 does not reach a second frame.
   * From this entry it lands on ua_wiegand_reader_animation_1.
   */
  public static final int ua_unknow_animation_1 = 0x7f080e17;

  public static final int ua_wiegand_reader_animation_1 = 0x7f080e18;

  public static final int uacc_ai_pro_enhancer_eff_large = 0x7f080e19;

  public static final int uah_83f_large = 0x7f080e1a;

  public static final int uck_v3_62e_large = 0x7f080e1b;

  public static final int uckent_260_large = 0x7f080e1c;

  public static final int uckg2_24f_large = 0x7f080e1d;

  public static final int uckp_ff1_large = 0x7f080e1e;

  public static final int ucp_50f_large = 0x7f080e1f;

  /**
   * The ucrop_ entries fill 0x7f080e20 through 0x7f080e32, 19 values. Each selected icon sits just
   * below its _unselected form: crop, rotate and scale.
   */
  public static final int ucrop_crop = 0x7f080e20;

  public static final int ucrop_ic_angle = 0x7f080e21;

  public static final int ucrop_ic_crop = 0x7f080e22;

  public static final int ucrop_ic_crop_unselected = 0x7f080e23;

  public static final int ucrop_ic_cross = 0x7f080e24;

  public static final int ucrop_ic_done = 0x7f080e25;

  public static final int ucrop_ic_next = 0x7f080e26;

  public static final int ucrop_ic_reset = 0x7f080e27;

  public static final int ucrop_ic_rotate = 0x7f080e28;

  public static final int ucrop_ic_rotate_unselected = 0x7f080e29;

  public static final int ucrop_ic_scale = 0x7f080e2a;

  public static final int ucrop_ic_scale_unselected = 0x7f080e2b;

  public static final int ucrop_rotate = 0x7f080e2c;

  public static final int ucrop_scale = 0x7f080e2d;

  public static final int ucrop_shadow_upside = 0x7f080e2e;

  public static final int ucrop_vector_ic_crop = 0x7f080e2f;

  public static final int ucrop_vector_loader = 0x7f080e30;

  public static final int ucrop_vector_loader_animated = 0x7f080e31;

  public static final int ucrop_wrapper_controls_shape = 0x7f080e32;

  public static final int uda_4b8_large = 0x7f080e33;

  public static final int udm_393_large = 0x7f080e34;

  public static final int udma67a_ae6_large = 0x7f080e35;

  public static final int udma69b_7c8_large = 0x7f080e36;

  public static final int udma6a8_cb7_large = 0x7f080e37;

  public static final int udma6b9_e8d_large = 0x7f080e38;

  public static final int udment_dd2_large = 0x7f080e39;

  public static final int udmpro_d87_large = 0x7f080e3a;

  public static final int udmpromax_055_large = 0x7f080e3b;

  public static final int udmprose_f02_large = 0x7f080e3c;

  public static final int udr_f36_large = 0x7f080e3d;

  public static final int udrult_556_large = 0x7f080e3e;

  public static final int udw_1df_large = 0x7f080e3f;

  public static final int ufp_lock_cfe_large = 0x7f080e40;

  public static final int ufp_sfl_9cd_large = 0x7f080e41;

  public static final int ug = 0x7f080e42;

  public static final int um = 0x7f080e47;

  /**
   * The four values 0x7f080e43 through 0x7f080e46 are unheld between the two preceding fields. In
   * the connecting entries below, each _black_bg is its base + 1.
   */
  public static final int unifi_ap = 0x7f080e48;

  public static final int unifi_connecting_cloud = 0x7f080e49;

  public static final int unifi_connecting_cloud_black_bg = 0x7f080e4a;

  public static final int unifi_connecting_phone = 0x7f080e4b;

  public static final int unifi_connecting_phone_black_bg = 0x7f080e4c;

  /**
   * The values 0x7f080e4d and 0x7f080e4e are unheld before this entry.
   */
  public static final int unvr4_a6f_large = 0x7f080e4f;

  public static final int unvrins_846_large = 0x7f080e50;

  public static final int unvrpro_9d6_large = 0x7f080e51;

  public static final int up_ai_sg_c90_large = 0x7f080e52;

  public static final int up_chime_9d3_large = 0x7f080e53;

  public static final int up_chime_poe_4d3_large = 0x7f080e54;

  public static final int up_horn_speaker_69f_large = 0x7f080e55;

  public static final int up_horn_speaker_b_a4c_large = 0x7f080e56;

  /**
   * This entry is distinct from ic_default_avatar, sitting 1508 above it (0x7f080e57 −
   * 0x7f080873).
   */
  public static final int up_ic_default_avatar = 0x7f080e57;

  public static final int up_sense_b59_large = 0x7f080e58;

  public static final int up_viewport_587_large = 0x7f080e59;

  public static final int upsleu_314_large = 0x7f080e5a;

  public static final int upslus_022_large = 0x7f080e5b;

  public static final int us = 0x7f080e5c;

  public static final int us_ca = 0x7f080e5d;

  /**
   * The user_face_camera_ entries fill 0x7f080e5e to 0x7f080e63, and user_face_photos follows at
   * 0x7f080e64.
   */
  public static final int user_face_camera_flip = 0x7f080e5e;

  public static final int user_face_camera_preview_bg = 0x7f080e5f;

  public static final int user_face_camera_preview_error_bg = 0x7f080e60;

  public static final int user_face_camera_retake = 0x7f080e61;

  public static final int user_face_camera_take_action = 0x7f080e62;

  public static final int user_face_camera_use = 0x7f080e63;

  public static final int user_face_photos = 0x7f080e64;

  public static final int user_icon_resources = 0x7f080e65;

  /**
   * user_pin_bg_round_item sorts between the end and start groups. So end_no_select is
   * def_no_select + 3 (0x7f080e69), but start_no_select is + 7 (0x7f080e6d) rather than + 6.
   */
  public static final int user_pin_bg_def_no_select_item = 0x7f080e66;

  public static final int user_pin_bg_def_round_item = 0x7f080e67;

  public static final int user_pin_bg_def_round_select_item = 0x7f080e68;

  public static final int user_pin_bg_end_no_select_item = 0x7f080e69;

  public static final int user_pin_bg_end_round_item = 0x7f080e6a;

  public static final int user_pin_bg_end_round_select_item = 0x7f080e6b;

  public static final int user_pin_bg_round_item = 0x7f080e6c;

  public static final int user_pin_bg_start_no_select_item = 0x7f080e6d;

  public static final int user_pin_bg_start_round_item = 0x7f080e6e;

  public static final int user_pin_bg_start_round_select_item = 0x7f080e6f;

  /**
   * In each usl_ pair, eu sorts before us, so the us id is the eu id + 1. This holds for the
   * entry, environmental, glassbreak, motion and siren pairs.
   */
  public static final int usl_entry_eu_ef5_large = 0x7f080e70;

  public static final int usl_entry_us_6c5_large = 0x7f080e71;

  public static final int usl_environmental_eu_676_large = 0x7f080e72;

  public static final int usl_environmental_us_74c_large = 0x7f080e73;

  public static final int usl_glassbreak_eu_dbf_large = 0x7f080e74;

  public static final int usl_glassbreak_us_036_large = 0x7f080e75;

  public static final int usl_motion_eu_e6b_large = 0x7f080e76;

  public static final int usl_motion_us_4f8_large = 0x7f080e77;

  public static final int usl_siren_eu_7d0_large = 0x7f080e78;

  public static final int usl_siren_us_426_large = 0x7f080e79;

  public static final int uslsp_2bd_large = 0x7f080e7a;

  /**
   * The uum_ entries span 0x7f080e7b to 0x7f080edf, but with gaps. The first break is 0x7f080e94,
   * after uum_dialog_close.
   */
  public static final int uum_add = 0x7f080e7b;

  public static final int uum_all_checked_round = 0x7f080e7c;

  public static final int uum_arrow = 0x7f080e7d;

  public static final int uum_arrow_expand = 0x7f080e7e;

  public static final int uum_arrow_expand_12dp = 0x7f080e7f;

  public static final int uum_arrow_left = 0x7f080e80;

  public static final int uum_arrow_right = 0x7f080e81;

  public static final int uum_base_empty = 0x7f080e82;

  public static final int uum_base_network_error = 0x7f080e83;

  public static final int uum_base_retry_button_bg = 0x7f080e84;

  public static final int uum_bt_white_radius_bg = 0x7f080e85;

  /**
   * The check_bg sizes sort as plain, 16dp, 20dp, at 0x7f080e86 to 0x7f080e88.
   */
  public static final int uum_check_bg = 0x7f080e86;

  public static final int uum_check_bg_16dp = 0x7f080e87;

  public static final int uum_check_bg_20dp = 0x7f080e88;

  public static final int uum_check_blue = 0x7f080e89;

  public static final int uum_check_part_bg = 0x7f080e8a;

  public static final int uum_check_point_round_bg = 0x7f080e8b;

  public static final int uum_check_round_bg = 0x7f080e8c;

  public static final int uum_check_unable = 0x7f080e8d;

  public static final int uum_check_unable_round = 0x7f080e8e;

  public static final int uum_date_time_bg = 0x7f080e8f;

  public static final int uum_device_live_bg = 0x7f080e90;

  public static final int uum_device_thumbnail_bg = 0x7f080e91;

  public static final int uum_device_thumbnail_no_add_bg = 0x7f080e92;

  public static final int uum_dialog_close = 0x7f080e93;

  /**
   * The four values 0x7f080e96 through 0x7f080e99 are unheld between this entry and
   * uum_edit_bg_selector.
   */
  public static final int uum_door_live_bg = 0x7f080e95;

  public static final int uum_edit_bg_selector = 0x7f080e9a;

  public static final int uum_edit_gray_bg_selector = 0x7f080e9b;

  public static final int uum_empty_cameras = 0x7f080e9c;

  public static final int uum_empty_data = 0x7f080e9d;

  public static final int uum_empty_device = 0x7f080e9e;

  public static final int uum_empty_device_group = 0x7f080e9f;

  public static final int uum_empty_extra_bg = 0x7f080ea0;

  public static final int uum_empty_hub = 0x7f080ea1;

  public static final int uum_empty_log = 0x7f080ea2;

  public static final int uum_empty_nfc = 0x7f080ea3;

  public static final int uum_empty_nfc_log = 0x7f080ea4;

  public static final int uum_empty_phone = 0x7f080ea5;

  public static final int uum_empty_policy = 0x7f080ea6;

  public static final int uum_empty_readers = 0x7f080ea7;

  public static final int uum_empty_schedule = 0x7f080ea8;

  public static final int uum_empty_user = 0x7f080ea9;

  public static final int uum_empty_user_group = 0x7f080eaa;

  public static final int uum_empty_viewers = 0x7f080eab;

  public static final int uum_empty_visitor = 0x7f080eac;

  public static final int uum_group = 0x7f080ead;

  public static final int uum_group_42dp = 0x7f080eae;

  public static final int uum_group_tab_selector = 0x7f080eaf;

  public static final int uum_group_unassigned = 0x7f080eb0;

  /**
   * The three values 0x7f080eb1 through 0x7f080eb3 are unheld before this entry. After it,
   * 0x7f080eb5 and 0x7f080eb6 are also unheld.
   */
  public static final int uum_ic_mustard_progress_white = 0x7f080eb4;

  public static final int uum_item_delete = 0x7f080eb7;

  public static final int uum_light_blue_radius_button_bg = 0x7f080eb8;

  public static final int uum_list_selector = 0x7f080eb9;

  public static final int uum_loading_bg = 0x7f080eba;

  public static final int uum_locate_blue = 0x7f080ebb;

  /**
   * The values 0x7f080ebc and 0x7f080ebd are unheld before this entry. In the big/small card pairs
   * that follow, _small is _big + 1.
   */
  public static final int uum_nfc_card_pocket = 0x7f080ebe;

  public static final int uum_nfc_card_pocket_normal = 0x7f080ebf;

  public static final int uum_nfc_card_third_big = 0x7f080ec0;

  public static final int uum_nfc_card_third_small = 0x7f080ec1;

  public static final int uum_nfc_card_ua_big = 0x7f080ec2;

  public static final int uum_nfc_card_ua_small = 0x7f080ec3;

  public static final int uum_progress_dialog_bg = 0x7f080ec4;

  public static final int uum_progress_drawable_white = 0x7f080ec5;

  public static final int uum_search = 0x7f080ec6;

  public static final int uum_search_bg = 0x7f080ec7;

  public static final int uum_seekbar_thumb_material = 0x7f080ec8;

  public static final int uum_seekbar_thumb_unpress_to_pressed = 0x7f080ec9;

  public static final int uum_select_bg = 0x7f080eca;

  public static final int uum_semi_checked = 0x7f080ecb;

  /**
   * The values 0x7f080ecc and 0x7f080ecd are unheld before this entry.
   */
  public static final int uum_space_floor = 0x7f080ece;

  public static final int uum_team_lead = 0x7f080ecf;

  public static final int uum_text_cursor = 0x7f080ed0;

  public static final int uum_text_cursor_bright_blue = 0x7f080ed1;

  public static final int uum_time_range_bg = 0x7f080ed2;

  public static final int uum_tips_close = 0x7f080ed3;

  /**
   * The white toolbar icons sit at uneven distances from their plain forms: add + 7, back + 6,
   * check + 4, close + 4. This is because add_black and the blue_ entries sort among the plain
   * names.
   */
  public static final int uum_toolbar_add = 0x7f080ed4;

  public static final int uum_toolbar_add_black = 0x7f080ed5;

  public static final int uum_toolbar_back = 0x7f080ed6;

  public static final int uum_toolbar_blue_back = 0x7f080ed7;

  public static final int uum_toolbar_blue_close = 0x7f080ed8;

  public static final int uum_toolbar_check = 0x7f080ed9;

  public static final int uum_toolbar_close = 0x7f080eda;

  public static final int uum_toolbar_white_add = 0x7f080edb;

  public static final int uum_toolbar_white_back = 0x7f080edc;

  public static final int uum_toolbar_white_check = 0x7f080edd;

  public static final int uum_toolbar_white_close = 0x7f080ede;

  public static final int uum_un_checked_round = 0x7f080edf;

  /**
   * The uvc_ entries fill 0x7f080ee0 through 0x7f080f1b, 60 names for 60 values with no gap.
   */
  public static final int uvc_6b6_large = 0x7f080ee0;

  public static final int uvc_ai_360_1fe_large = 0x7f080ee1;

  public static final int uvc_ai_360_white_d65_large = 0x7f080ee2;

  public static final int uvc_ai_bullet_ed9_large = 0x7f080ee3;

  public static final int uvc_ai_dome_19a_large = 0x7f080ee4;

  public static final int uvc_ai_dslr_9e1_large = 0x7f080ee5;

  public static final int uvc_ai_lpr_488_large = 0x7f080ee6;

  public static final int uvc_ai_ms_4_b_939_large = 0x7f080ee7;

  public static final int uvc_ai_ms_4_w_bae_large = 0x7f080ee8;

  public static final int uvc_ai_pro_ece_large = 0x7f080ee9;

  public static final int uvc_ai_pro_white_47f_large = 0x7f080eea;

  public static final int uvc_ai_ptz_083_large = 0x7f080eeb;

  public static final int uvc_ai_ptz_black_92b_large = 0x7f080eec;

  public static final int uvc_ai_ptz_precision_b_5c9_large = 0x7f080eed;

  public static final int uvc_ai_ptz_precision_w_a43_large = 0x7f080eee;

  public static final int uvc_ai_theta_d1b_large = 0x7f080eef;

  public static final int uvc_ai_turret_c7b_large = 0x7f080ef0;

  public static final int uvc_dome_97f_large = 0x7f080ef1;

  public static final int uvc_g3_587_large = 0x7f080ef2;

  public static final int uvc_g3_af_157_large = 0x7f080ef3;

  public static final int uvc_g3_dome_ec2_large = 0x7f080ef4;

  public static final int uvc_g3_flex_719_large = 0x7f080ef5;

  public static final int uvc_g3_ins_b8c_large = 0x7f080ef6;

  public static final int uvc_g3_micro_d42_large = 0x7f080ef7;

  public static final int uvc_g3_mini_51f_large = 0x7f080ef8;

  public static final int uvc_g3_pro_0be_large = 0x7f080ef9;

  public static final int uvc_g4_bullet_498_large = 0x7f080efa;

  public static final int uvc_g4_dome_bd8_large = 0x7f080efb;

  public static final int uvc_g4_doorbell_025_large = 0x7f080efc;

  public static final int uvc_g4_doorbell_pro_087_large = 0x7f080efd;

  public static final int uvc_g4_doorbell_pro_poe_6b1_large = 0x7f080efe;

  public static final int uvc_g4_doorbell_pro_poe_white_ebf_large = 0x7f080eff;

  public static final int uvc_g4_doorbell_pro_white_961_large = 0x7f080f00;

  public static final int uvc_g4_ins_889_large = 0x7f080f01;

  public static final int uvc_g4_pro_2a8_large = 0x7f080f02;

  public static final int uvc_g4_ptz_48a_large = 0x7f080f03;

  public static final int uvc_g5_bullet_497_large = 0x7f080f04;

  public static final int uvc_g5_dome_494_large = 0x7f080f05;

  public static final int uvc_g5_dome_ultra_64e_large = 0x7f080f06;

  public static final int uvc_g5_dome_ultra_b_214_large = 0x7f080f07;

  public static final int uvc_g5_flex_a9c_large = 0x7f080f08;

  public static final int uvc_g5_pro_20e_large = 0x7f080f09;

  public static final int uvc_g5_ptz_f08_large = 0x7f080f0a;

  /**
   * The unsuffixed name sorts before its two suffixed variants, which follow at + 1 and + 2.
   */
  public static final int uvc_g5_turret_ultra = 0x7f080f0b;

  public static final int uvc_g5_turret_ultra_b_6ea_large = 0x7f080f0c;

  public static final int uvc_g5_turret_ultra_f40_large = 0x7f080f0d;

  public static final int uvc_g6_180_700_large = 0x7f080f0e;

  public static final int uvc_g6_180_b_b5a_large = 0x7f080f0f;

  public static final int uvc_g6_360_517_large = 0x7f080f10;

  public static final int uvc_g6_360_b_7d0_large = 0x7f080f11;

  public static final int uvc_g6_dome_b_b30_large = 0x7f080f12;

  public static final int uvc_g6_entry_089_large = 0x7f080f13;

  public static final int uvc_g6_entry_pro_684_large = 0x7f080f14;

  public static final int uvc_g6_pro_bullet_fd2_large = 0x7f080f15;

  public static final int uvc_g6_pro_dome_b_cc6_large = 0x7f080f16;

  public static final int uvc_g6_pro_turret_b_84f_large = 0x7f080f17;

  public static final int uvc_g6_pro_turret_d03_large = 0x7f080f18;

  public static final int uvc_g6_turret_b_59d_large = 0x7f080f19;

  public static final int uvc_micro_b96_large = 0x7f080f1a;

  public static final int uvc_pro_0be_large = 0x7f080f1b;

  public static final int ux_0e1_large = 0x7f080f1c;

  public static final int uy = 0x7f080f1d;

  public static final int uz = 0x7f080f1e;

  public static final int va = 0x7f080f1f;

  public static final int vc = 0x7f080f20;

  public static final int ve = 0x7f080f21;

  /**
   * The verification_et_ default background, default cursor and error background sit at 0x7f080f22
   * to 0x7f080f24.
   */
  public static final int verification_et_default_bg = 0x7f080f22;

  public static final int verification_et_default_cursor = 0x7f080f23;

  public static final int verification_et_error_bg = 0x7f080f24;

  public static final int vg = 0x7f080f25;

  public static final int vi = 0x7f080f26;

  public static final int view_lock_slider_background = 0x7f080f27;

  /**
   * After this entry only short-named fields remain, ending at 0x7f080f32 = 2131234610. That is
   * 16249037 below Integer.MAX_VALUE, so adding small offsets to any id here cannot overflow. The
   * class has 2142 fields across a span of 2466 values (0x7f080591 to 0x7f080f32), so at least 324
   * values in that span match no field here.
   */
  public static final int visitor_schedule_holiday_bg = 0x7f080f28;

  public static final int vn = 0x7f080f29;

  public static final int vu = 0x7f080f2a;

  public static final int wf = 0x7f080f2b;

  public static final int ws = 0x7f080f2c;

  public static final int xk = 0x7f080f2d;

  public static final int ye = 0x7f080f2e;

  public static final int yt = 0x7f080f2f;

  public static final int za = 0x7f080f30;

  public static final int zm = 0x7f080f31;

  public static final int zw = 0x7f080f32;

}
