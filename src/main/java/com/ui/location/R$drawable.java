/*
 * Maps each drawable resource name to the int ID that Android resource calls accept, one public
 * static final int per drawable, with no methods and no state beyond these constants. A caller
 * passes a field such as ic_check_16 to a platform call that loads a drawable, like
 * setImageResource or ContextCompat.getDrawable, and the system resolves the image from that
 * number. Each field is a constant variable with a literal initializer, so Java copies its value
 * into every class that reads it when that class is built; an edited number here does not reach
 * code built earlier. The names are in alphabetical order and the values rise from each field to
 * the next, but the sequence has gaps, so no value can be worked out from its position.
 */
package com.ui.location;

/**
 * The class is final, so it cannot be subclassed, and with only static members an instance would
 * carry nothing; callers read the fields through the class name.
 */
public final class R$drawable {

    /**
     * Opens a run of 79 entries with no gap: the values climb by one per field down to
     * abc_vector_test, so 2131232145 + 78 gives 2131232223.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131232145;

    public static final int abc_action_bar_item_background_material = 2131232146;

    public static final int abc_btn_borderless_material = 2131232147;

    /**
     * The static check drawable (2131232148) and its _anim counterpart (2131232149) are separate
     * resources; switching between the still and animated form means passing the other constant,
     * and each is resolved on its own.
     */
    public static final int abc_btn_check_material = 2131232148;

    public static final int abc_btn_check_material_anim = 2131232149;

    /**
     * The frame markers 000 and 015 are only text: these two entries hold the consecutive values
     * 2131232150 and 2131232151, so no frame count can be read from the IDs.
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
     * Zero padding in 00001 and 00012 keeps name order and number order the same, which is why
     * 00001 holds the lower value of the pair, 2131232158 against 2131232159.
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

    /**
     * Dark and light forms sit side by side, 2131232179 then 2131232180; the same
     * dark-before-light order recurs for the pressed, transition, disabled and selector entries
     * below, because "dark" sorts before "light".
     */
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

    /**
     * Last entry of the opening unbroken run; the next field, access_device_live_device_selector,
     * is 15 higher at 2131232238, so values cannot be derived by counting fields.
     */
    public static final int abc_vector_test = 2131232223;

    public static final int access_device_live_device_selector = 2131232238;

    public static final int access_device_offline_tip_bg = 2131232239;

    public static final int access_device_tab_text_normal = 2131232240;

    public static final int access_ent_port_checked_bg = 2131232241;

    public static final int access_ent_port_connected_bg = 2131232242;

    public static final int access_ent_port_dis_connected_bg = 2131232243;

    public static final int access_ent_port_relay_checked_bg = 2131232244;

    /**
     * After access_ent_port_relay_checked_bg at 2131232244 the value jumps by 12 to 2131232256;
     * the table holds only the numbers written here, not every number in its range.
     */
    public static final int access_seekbar_progress = 2131232256;

    public static final int access_sound_bg = 2131232257;

    public static final int access_sound_level_bg = 2131232258;

    public static final int access_thumb_normal = 2131232259;

    public static final int access_thumb_style = 2131232260;

    public static final int ad = 2131232261;

    /**
     * add_normal and add_selected hold 2131232262 and 2131232263; code that shows one or the other
     * by state has to name both constants, since a drawable call takes a whole ID.
     */
    public static final int add_normal = 2131232262;

    public static final int add_selected = 2131232263;

    public static final int ae = 2131232264;

    public static final int af = 2131232265;

    public static final int ag = 2131232266;

    public static final int ai = 2131232267;

    public static final int aircam_mini_926_large = 2131232268;

    public static final int al = 2131232269;

    public static final int am = 2131232270;

    public static final int ao = 2131232271;

    /**
     * The suffix digits split this group: every mono_ name ends in 32 and every other name ends in
     * 40, so a caller picking an image by suffix has to use the names exactly as listed.
     */
    public static final int app_switcher_access_40 = 2131232272;

    public static final int app_switcher_admins_40 = 2131232273;

    public static final int app_switcher_connect_40 = 2131232274;

    public static final int app_switcher_mono_access_32 = 2131232275;

    public static final int app_switcher_mono_admins_32 = 2131232276;

    public static final int app_switcher_mono_connect_32 = 2131232277;

    public static final int app_switcher_mono_network_32 = 2131232278;

    public static final int app_switcher_mono_os_settings_32 = 2131232279;

    public static final int app_switcher_mono_protect_32 = 2131232280;

    public static final int app_switcher_mono_talk_32 = 2131232281;

    public static final int app_switcher_mono_ubiquiti_32 = 2131232282;

    public static final int app_switcher_mono_wifiman_32 = 2131232283;

    public static final int app_switcher_network_40 = 2131232284;

    public static final int app_switcher_os_protect_40 = 2131232285;

    public static final int app_switcher_os_settings_40 = 2131232286;

    public static final int app_switcher_os_talk_40 = 2131232287;

    public static final int app_switcher_protect_40 = 2131232288;

    public static final int app_switcher_talk_40 = 2131232289;

    public static final int app_switcher_wifiman_40 = 2131232290;

    public static final int apps_mobile_access_close = 2131232291;

    public static final int apps_mobile_access_tip = 2131232292;

    public static final int ar = 2131232293;

    public static final int as = 2131232294;

    public static final int at = 2131232295;

    public static final int au = 2131232296;

    /**
     * avd_hide_password and avd_show_password (2131232297, 2131232298) have near twins further
     * down, m3_avd_hide_password and m3_avd_show_password at 2131233927 and 2131233928; the prefix
     * decides which drawable loads.
     */
    public static final int avd_hide_password = 2131232297;

    public static final int avd_show_password = 2131232298;

    public static final int aw = 2131232299;

    public static final int ax = 2131232300;

    public static final int az = 2131232301;

    public static final int ba = 2131232302;

    public static final int bb = 2131232304;

    public static final int bd = 2131232305;

    public static final int be = 2131232306;

    public static final int bf = 2131232307;

    public static final int bg = 2131232308;

    /**
     * Nineteen read-card backgrounds run without a gap from 2131232309 here to 2131232327 at the
     * wiegand_reader entry, and each _black variant sits one above its plain form, as g2_mini
     * 2131232310 and g2_mini_black 2131232311 show.
     */
    public static final int bg_access_device_read_card_g2_flex = 2131232309;

    public static final int bg_access_device_read_card_g2_mini = 2131232310;

    public static final int bg_access_device_read_card_g2_mini_black = 2131232311;

    public static final int bg_access_device_read_card_g2_pro = 2131232312;

    public static final int bg_access_device_read_card_g2_pro_black = 2131232313;

    public static final int bg_access_device_read_card_g3_flex_black = 2131232314;

    public static final int bg_access_device_read_card_g4_doorbell_poe = 2131232315;

    public static final int bg_access_device_read_card_g6_entry = 2131232316;

    public static final int bg_access_device_read_card_g6_pro_entry = 2131232317;

    public static final int bg_access_device_read_card_intercom = 2131232318;

    public static final int bg_access_device_read_card_lite = 2131232319;

    public static final int bg_access_device_read_card_pro = 2131232320;

    /**
     * Plain plus one gives retrofit_reader_black (2131232322), yet plain plus two lands on the
     * fingerprint form (2131232323) rather than another black variant, so offsets beyond one carry
     * no meaning in this run.
     */
    public static final int bg_access_device_read_card_retrofit_reader = 2131232321;

    public static final int bg_access_device_read_card_retrofit_reader_black = 2131232322;

    public static final int bg_access_device_read_card_retrofit_reader_fingerprint = 2131232323;

    public static final int bg_access_device_read_card_retrofit_reader_fingerprint_black = 2131232324;

    public static final int bg_access_device_read_card_ultra = 2131232325;

    public static final int bg_access_device_read_card_unknow = 2131232326;

    public static final int bg_access_device_read_card_wiegand_reader = 2131232327;

    public static final int bg_access_unlock_loading = 2131232328;

    /**
     * bg_access_unlock_loading ends at 2131232328 and this entry starts at 2131232330, skipping
     * one value between them.
     */
    public static final int bg_big_blue_button = 2131232330;

    public static final int bg_blue_device_state = 2131232331;

    public static final int bg_blue_round = 2131232332;

    public static final int bg_blue_tab_text_select = 2131232333;

    public static final int bg_camera_drawer = 2131232334;

    public static final int bg_camera_drawer_device = 2131232335;

    public static final int bg_connect_progress_bar = 2131232336;

    public static final int bg_connecting_controller_retry = 2131232337;

    /**
     * The status drawable and its _connected form are adjacent, 2131232338 and 2131232339.
     */
    public static final int bg_connection_status = 2131232338;

    public static final int bg_connection_status_connected = 2131232339;

    public static final int bg_custom_toast = 2131232342;

    public static final int bg_device_action_state = 2131232347;

    /**
     * The four dialog item shapes follow name order, bottom (2131232348), plain, mid, then top
     * (2131232351), so their IDs do not run in top-to-bottom order.
     */
    public static final int bg_dialog_round_bottom_item = 2131232348;

    public static final int bg_dialog_round_item = 2131232349;

    public static final int bg_dialog_round_mid_item = 2131232350;

    public static final int bg_dialog_round_top_item = 2131232351;

    public static final int bg_door_leave_unlock_normal = 2131232352;

    public static final int bg_door_leave_unlock_rule_normal = 2131232353;

    public static final int bg_door_leave_unlock_rule_options = 2131232354;

    public static final int bg_log_dialog = 2131232359;

    public static final int bg_mfa_authenticator = 2131232360;

    public static final int bg_mfa_authenticator_icon = 2131232361;

    public static final int bg_orange_device_state = 2131232365;

    public static final int bg_progress_loading_rotate = 2131232366;

    public static final int bg_rectangle_white_item = 2131232367;

    public static final int bg_round_bottom_item = 2131232369;

    public static final int bg_round_bottom_item_selected = 2131232370;

    /**
     * Each bg_round_ shape is followed by its _selected form except this plain one: its next
     * value, 2131232372, belongs to bg_round_item_not_ripple, and the selected form sits two up at
     * 2131232373.
     */
    public static final int bg_round_item = 2131232371;

    public static final int bg_round_item_not_ripple = 2131232372;

    public static final int bg_round_item_selected = 2131232373;

    public static final int bg_round_mid_item = 2131232374;

    public static final int bg_round_mid_item_selected = 2131232375;

    public static final int bg_round_neutral2 = 2131232376;

    public static final int bg_round_top_default_color_item = 2131232377;

    public static final int bg_round_top_item = 2131232378;

    public static final int bg_round_top_item_selected = 2131232379;

    /**
     * bg_standard_round_item at 2131232382 is three above bg_round_top_item_selected (2131232379);
     * 2131232380 and 2131232381 are not in the table.
     */
    public static final int bg_standard_round_item = 2131232382;

    public static final int bg_tip_round_item_selected = 2131232383;

    public static final int bh = 2131232386;

    public static final int bi = 2131232387;

    public static final int bj = 2131232388;

    public static final int bl = 2131232389;

    public static final int bm = 2131232390;

    public static final int bn = 2131232391;

    public static final int bo = 2131232392;

    public static final int br = 2131232393;

    public static final int bs = 2131232394;

    public static final int bt = 2131232395;

    public static final int btn_blue = 2131232396;

    /**
     * Checked and unchecked checkbox images each take one value (2131232397, 2131232399), with the
     * animation away from each state placed straight after it; the radio entries below repeat this
     * shape from 2131232402 to 2131232405.
     */
    public static final int btn_checkbox_checked_mtrl = 2131232397;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232398;

    public static final int btn_checkbox_unchecked_mtrl = 2131232399;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232400;

    public static final int btn_gray = 2131232401;

    public static final int btn_radio_off_mtrl = 2131232402;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131232403;

    public static final int btn_radio_on_mtrl = 2131232404;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131232405;

    public static final int btn_round_gray = 2131232406;

    public static final int bv = 2131232407;

    public static final int bw = 2131232408;

    public static final int by = 2131232409;

    public static final int bz = 2131232410;

    public static final int ca = 2131232411;

    public static final int camera_black_mamba_large = 2131232412;

    public static final int camera_black_panther_large = 2131232413;

    public static final int camera_black_widow_large = 2131232414;

    public static final int camera_koknesis_large = 2131232415;

    public static final int camera_permission_dialog_content = 2131232416;

    public static final int cancel_medium_ff = 2131232417;

    public static final int cc = 2131232418;

    public static final int cd = 2131232419;

    public static final int cf = 2131232420;

    public static final int cg = 2131232421;

    public static final int ch = 2131232422;

    public static final int checkmark_medium_ff = 2131232424;

    public static final int ci = 2131232425;

    public static final int ck = 2131232426;

    public static final int cl = 2131232427;

    public static final int cm = 2131232428;

    public static final int cn = 2131232429;

    public static final int co = 2131232430;

    public static final int common_full_open_on_phone = 2131232431;

    /**
     * The sign-in button images come in icon and text families of nine each, 2131232432 to
     * 2131232440 and 2131232441 to 2131232449; within each family the disabled entry splits the
     * dark set from the light set.
     */
    public static final int common_google_signin_btn_icon_dark = 2131232432;

    public static final int common_google_signin_btn_icon_dark_focused = 2131232433;

    public static final int common_google_signin_btn_icon_dark_normal = 2131232434;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131232435;

    public static final int common_google_signin_btn_icon_disabled = 2131232436;

    public static final int common_google_signin_btn_icon_light = 2131232437;

    public static final int common_google_signin_btn_icon_light_focused = 2131232438;

    public static final int common_google_signin_btn_icon_light_normal = 2131232439;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131232440;

    public static final int common_google_signin_btn_text_dark = 2131232441;

    public static final int common_google_signin_btn_text_dark_focused = 2131232442;

    public static final int common_google_signin_btn_text_dark_normal = 2131232443;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131232444;

    public static final int common_google_signin_btn_text_disabled = 2131232445;

    public static final int common_google_signin_btn_text_light = 2131232446;

    public static final int common_google_signin_btn_text_light_focused = 2131232447;

    public static final int common_google_signin_btn_text_light_normal = 2131232448;

    public static final int common_google_signin_btn_text_light_normal_background = 2131232449;

    /**
     * connecting_dot and connecting_dot_error are neighbours at 2131232452 and 2131232453.
     */
    public static final int connecting_dot = 2131232452;

    public static final int connecting_dot_error = 2131232453;

    public static final int console_batmobile_large = 2131232454;

    public static final int cr = 2131232456;

    public static final int cu = 2131232457;

    public static final int cv = 2131232459;

    public static final int cw = 2131232460;

    public static final int cx = 2131232461;

    public static final int cy = 2131232462;

    public static final int cz = 2131232463;

    public static final int de = 2131232465;

    public static final int design_fab_background = 2131232466;

    public static final int design_ic_visibility = 2131232467;

    public static final int design_ic_visibility_off = 2131232468;

    /**
     * design_password_eye (2131232469) and m3_password_eye (2131233930) share a stem but are
     * separate resources; swapping the prefix changes which image loads.
     */
    public static final int design_password_eye = 2131232469;

    public static final int design_snackbar_background = 2131232470;

    public static final int device_bonsai_large = 2131232471;

    public static final int device_lock_toggle = 2131232472;

    public static final int dialog_gray_round_bg = 2131232473;

    public static final int dialog_ok_textcolor = 2131232474;

    public static final int dialog_round_bg = 2131232475;

    public static final int dj = 2131232476;

    public static final int dk = 2131232477;

    public static final int dm = 2131232478;

    public static final int do_ = 2131232479;

    /**
     * The drag_grey frames 00001 to 00021 are unbroken from 2131232480 to 2131232500, so within
     * this run frame n has the value 2131232479 + n; for 00005 that gives 2131232484, which
     * matches the field.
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

    /**
     * Last of the 21 frames, at 2131232480 + 20; the next field takes 2131232501, so the run ends
     * only because the names change, not at any boundary in the numbers.
     */
    public static final int drag_grey_00021 = 2131232500;

    public static final int dz = 2131232501;

    public static final int eah_8_cc4_large = 2131232502;

    public static final int ec = 2131232503;

    public static final int ee = 2131232504;

    public static final int eg = 2131232505;

    public static final int email_verify = 2131232506;

    public static final int er = 2131232507;

    public static final int es = 2131232508;

    public static final int et = 2131232509;

    public static final int eu = 2131232510;

    public static final int fi = 2131232512;

    public static final int fj = 2131232515;

    public static final int fk = 2131232516;

    public static final int fm = 2131232517;

    public static final int fo = 2131232518;

    public static final int fr = 2131232519;

    /**
     * The four fragmentation_ images take 2131232520 to 2131232523 in the order help,
     * ic_expandable, ic_right, ic_stack.
     */
    public static final int fragmentation_help = 2131232520;

    public static final int fragmentation_ic_expandable = 2131232521;

    public static final int fragmentation_ic_right = 2131232522;

    public static final int fragmentation_ic_stack = 2131232523;

    public static final int g6_bullet_443_large = 2131232524;

    public static final int g6_dome_126_large = 2131232525;

    public static final int g6_entry_lite_36f_large = 2131232526;

    public static final int g6_entry_lite_w_373_large = 2131232527;

    public static final int g6_instant_db2_large = 2131232528;

    public static final int g6_pro_dome_efa_large = 2131232529;

    public static final int g6_ptz_b_2ed_large = 2131232530;

    public static final int g6_ptz_dc3_large = 2131232531;

    public static final int g6_turret_3bd_large = 2131232532;

    public static final int ga = 2131232533;

    public static final int gb = 2131232534;

    public static final int gb_eng = 2131232535;

    public static final int gb_nir = 2131232536;

    public static final int gb_sct = 2131232537;

    public static final int gb_wls = 2131232538;

    public static final int gb_zet = 2131232539;

    public static final int gd = 2131232540;

    public static final int ge = 2131232541;

    public static final int gf = 2131232542;

    public static final int gg = 2131232543;

    public static final int gh = 2131232544;

    public static final int gi = 2131232545;

    public static final int gl = 2131232546;

    public static final int gm = 2131232547;

    public static final int gn = 2131232548;

    /**
     * The disabled and standard forms hold 2131232549 and 2131232550; disabled sorts first.
     */
    public static final int googleg_disabled_color_18 = 2131232549;

    public static final int googleg_standard_color_18 = 2131232550;

    public static final int gp = 2131232551;

    public static final int gq = 2131232552;

    public static final int gr = 2131232553;

    public static final int gs = 2131232554;

    public static final int gt = 2131232555;

    public static final int gu = 2131232556;

    public static final int gw = 2131232557;

    public static final int gy = 2131232558;

    public static final int hk = 2131232559;

    public static final int hm = 2131232560;

    public static final int hn = 2131232561;

    public static final int hr = 2131232562;

    public static final int ht = 2131232563;

    public static final int hu = 2131232564;

    /**
     * The ic_ block begins here at 2131232571, seven above the field before it, and runs to
     * ic_wifiman_24_two_toned at 2131233472.
     */
    public static final int ic_account_24_outlined = 2131232571;

    /**
     * ic_account has only outlined and two-toned forms (2131232571, 2131232572), so the filled + 2
     * = two_toned relation of full triples such as ic_add_layouts does not hold here.
     */
    public static final int ic_account_24_two_toned = 2131232572;

    public static final int ic_account_background = 2131232573;

    public static final int ic_account_foreground = 2131232574;

    public static final int ic_activity_24_filled = 2131232575;

    public static final int ic_activity_24_outlined = 2131232576;

    public static final int ic_add_alarm_24_outlined = 2131232577;

    public static final int ic_add_floor = 2131232578;

    public static final int ic_add_group = 2131232579;

    /**
     * A full triple: filled 2131232580, outlined 2131232581, two_toned 2131232582; the order comes
     * from sorting the suffixes, filled before outlined before two_toned.
     */
    public static final int ic_add_layouts_24_filled = 2131232580;

    public static final int ic_add_layouts_24_outlined = 2131232581;

    public static final int ic_add_layouts_24_two_toned = 2131232582;

    public static final int ic_add_playlist_24_filled = 2131232583;

    public static final int ic_add_playlist_24_outlined = 2131232584;

    public static final int ic_add_playlist_24_two_toned = 2131232585;

    public static final int ic_add_primary_24_outlined = 2131232586;

    public static final int ic_add_slides_24_filled = 2131232587;

    public static final int ic_add_slides_24_outlined = 2131232588;

    public static final int ic_add_slides_24_two_toned = 2131232589;

    public static final int ic_add_thumbnail = 2131232590;

    /**
     * ic_add_user has an unsized entry plus 24 outlined and two-toned entries, 2131232591 to
     * 2131232593; the unsized one has its own value, so it is a separate drawable from the sized
     * ones.
     */
    public static final int ic_add_user = 2131232591;

    public static final int ic_add_user_24_outlined = 2131232592;

    public static final int ic_add_user_24_two_toned = 2131232593;

    public static final int ic_add_visitor = 2131232594;

    public static final int ic_add_with_circle_24_outlined = 2131232595;

    public static final int ic_add_with_circle_24_two_toned = 2131232596;

    public static final int ic_admin_24_outlined = 2131232597;

    public static final int ic_admin_24_two_toned = 2131232598;

    public static final int ic_align_bottom_24_filled = 2131232599;

    public static final int ic_align_bottom_24_outlined = 2131232600;

    public static final int ic_align_bottom_24_two_toned = 2131232601;

    public static final int ic_align_middle_24_filled = 2131232602;

    public static final int ic_align_middle_24_outlined = 2131232603;

    public static final int ic_align_middle_24_two_toned = 2131232604;

    public static final int ic_align_top_24_filled = 2131232605;

    public static final int ic_align_top_24_outlined = 2131232606;

    public static final int ic_align_top_24_two_toned = 2131232607;

    public static final int ic_app_switcher_24_outlined = 2131232609;

    public static final int ic_appearance_20_outlined = 2131232611;

    public static final int ic_apple_watch = 2131232612;

    public static final int ic_applications_24_filled = 2131232613;

    public static final int ic_applications_24_outlined = 2131232614;

    public static final int ic_applications_24_two_toned = 2131232615;

    public static final int ic_ar_24_filled = 2131232616;

    public static final int ic_ar_24_outlined = 2131232617;

    public static final int ic_ar_24_two_toned = 2131232618;

    public static final int ic_arrow_back_black_24 = 2131232619;

    /**
     * ic_arrow_back_black_24 and ic_arrow_back_settings hold 2131232619 and 2131232620; neither
     * belongs to the primary, secondary, tertiary arrow sets that follow.
     */
    public static final int ic_arrow_back_settings = 2131232620;

    public static final int ic_arrow_double_left_tertiary_24_filled = 2131232621;

    public static final int ic_arrow_double_left_tertiary_24_outlined = 2131232622;

    public static final int ic_arrow_double_right_tertiary_24_filled = 2131232623;

    public static final int ic_arrow_double_right_tertiary_24_outlined = 2131232624;

    public static final int ic_arrow_down_micro_12_filled = 2131232625;

    /**
     * Arrow directions come in primary, secondary and tertiary tones, each with filled then
     * outlined, so ic_arrow_down runs from 2131232626 to 2131232631 in that order.
     */
    public static final int ic_arrow_down_primary_24_filled = 2131232626;

    public static final int ic_arrow_down_primary_24_outlined = 2131232627;

    public static final int ic_arrow_down_secondary_24_filled = 2131232628;

    public static final int ic_arrow_down_secondary_24_outlined = 2131232629;

    public static final int ic_arrow_down_tertiary_24_filled = 2131232630;

    public static final int ic_arrow_down_tertiary_24_outlined = 2131232631;

    public static final int ic_arrow_left_primary_24_filled = 2131232632;

    /**
     * The _auto_mirrored name sorts between filled and outlined, taking 2131232633 and pushing
     * ic_arrow_left_primary_24_outlined to 2131232634, so for this arrow outlined is filled + 2,
     * not filled + 1.
     */
    public static final int ic_arrow_left_primary_24_filled_auto_mirrored = 2131232633;

    public static final int ic_arrow_left_primary_24_outlined = 2131232634;

    public static final int ic_arrow_left_secondary_24_filled = 2131232635;

    public static final int ic_arrow_left_secondary_24_outlined = 2131232636;

    public static final int ic_arrow_left_tertiary_24_filled = 2131232637;

    public static final int ic_arrow_left_tertiary_24_outlined = 2131232638;

    /**
     * The arrow_line group mixes sizes 20 and 24; 20 sorts first, so this 20 outlined entry
     * (2131232639) comes before both 24 forms at 2131232640 and 2131232641.
     */
    public static final int ic_arrow_line_down_primary_20_outlined = 2131232639;

    public static final int ic_arrow_line_down_primary_24_filled = 2131232640;

    public static final int ic_arrow_line_down_primary_24_outlined = 2131232641;

    public static final int ic_arrow_line_down_secondary_20_outlined = 2131232642;

    public static final int ic_arrow_line_left_primary_20_filled = 2131232643;

    public static final int ic_arrow_line_left_primary_20_outlined = 2131232644;

    public static final int ic_arrow_line_left_primary_24_filled = 2131232645;

    public static final int ic_arrow_line_left_primary_24_outlined = 2131232646;

    public static final int ic_arrow_line_right_primary_20_filled = 2131232647;

    public static final int ic_arrow_line_right_primary_20_outlined = 2131232648;

    public static final int ic_arrow_line_right_primary_24_filled = 2131232649;

    public static final int ic_arrow_line_right_primary_24_outlined = 2131232650;

    public static final int ic_arrow_line_up_primary_20_outlined = 2131232651;

    public static final int ic_arrow_line_up_primary_24_filled = 2131232652;

    public static final int ic_arrow_line_up_primary_24_outlined = 2131232653;

    public static final int ic_arrow_line_up_secondary_20_outlined = 2131232654;

    /**
     * 16 sorts before 24, which gives this 16-size entry, 2131232655, the lowest value of all the
     * ic_arrow_right entries.
     */
    public static final int ic_arrow_right_primary_16_filled_without_paddings_auto_mirrored = 2131232655;

    public static final int ic_arrow_right_primary_24_filled = 2131232656;

    public static final int ic_arrow_right_primary_24_filled_auto_mirrored = 2131232657;

    public static final int ic_arrow_right_primary_24_outlined = 2131232658;

    public static final int ic_arrow_right_secondary_24_filled = 2131232659;

    public static final int ic_arrow_right_secondary_24_outlined = 2131232660;

    public static final int ic_arrow_right_tertiary_24_filled = 2131232661;

    public static final int ic_arrow_right_tertiary_24_outlined = 2131232662;

    public static final int ic_arrow_up_primary_24_filled = 2131232663;

    public static final int ic_arrow_up_primary_24_outlined = 2131232664;

    public static final int ic_arrow_up_secondary_24_filled = 2131232665;

    public static final int ic_arrow_up_secondary_24_outlined = 2131232666;

    public static final int ic_arrow_up_tertiary_24_filled = 2131232667;

    public static final int ic_arrow_up_tertiary_24_outlined = 2131232668;

    public static final int ic_assign_media_24_filled = 2131232669;

    public static final int ic_assign_media_24_outlined = 2131232670;

    public static final int ic_assign_media_24_two_toned = 2131232671;

    public static final int ic_assign_to_device_24_filled = 2131232672;

    public static final int ic_assign_to_device_24_outlined = 2131232673;

    public static final int ic_assign_to_device_24_two_toned = 2131232674;

    public static final int ic_assign_web_url_24_filled = 2131232675;

    public static final int ic_assign_web_url_24_outlined = 2131232676;

    public static final int ic_assign_web_url_24_two_toned = 2131232677;

    public static final int ic_audio_playlist_24_filled = 2131232678;

    public static final int ic_audio_playlist_24_outlined = 2131232679;

    public static final int ic_audio_playlist_24_two_toned = 2131232680;

    /**
     * The three authenticator images take 2131232681 to 2131232683 in the order email, otp, sms;
     * the ic_mfa_ entries further down are a separate set with their own values.
     */
    public static final int ic_authenticator_email = 2131232681;

    public static final int ic_authenticator_otp = 2131232682;

    public static final int ic_authenticator_sms = 2131232683;

    public static final int ic_auto_verify = 2131232684;

    public static final int ic_automation_24_outlined = 2131232685;

    public static final int ic_automation_24_two_toned = 2131232686;

    public static final int ic_base_no_internet = 2131232687;

    public static final int ic_beta_badge = 2131232688;

    public static final int ic_blocked_24_filled = 2131232689;

    public static final int ic_blocked_24_outlined = 2131232690;

    public static final int ic_blocked_24_two_toned = 2131232691;

    public static final int ic_blue_warn = 2131232692;

    public static final int ic_bluetooth_24_outlined = 2131232693;

    public static final int ic_bold_24_filled = 2131232694;

    public static final int ic_bold_24_outlined = 2131232695;

    public static final int ic_bold_24_two_toned = 2131232696;

    public static final int ic_box_24_outlined = 2131232697;

    public static final int ic_box_24_two_toned = 2131232698;

    public static final int ic_bring_to_front_24_filled = 2131232699;

    public static final int ic_bring_to_front_24_outlined = 2131232700;

    public static final int ic_bring_to_front_24_two_toned = 2131232701;

    /**
     * ic_building_blue and ic_building_dark hold 2131232702 and 2131232703; uum_ic_building_dark
     * at 2131234481 is yet another entry with the dark stem.
     */
    public static final int ic_building_blue = 2131232702;

    public static final int ic_building_dark = 2131232703;

    public static final int ic_calendar_24_filled = 2131232704;

    public static final int ic_calendar_24_outlined = 2131232705;

    public static final int ic_calendar_24_two_toned = 2131232706;

    public static final int ic_call_active_20_two_toned = 2131232707;

    /**
     * Each call action has a _low form straight after it: answer 2131232708 then answer_low
     * 2131232709, and the same for answer_video and decline up to 2131232713.
     */
    public static final int ic_call_answer = 2131232708;

    public static final int ic_call_answer_low = 2131232709;

    public static final int ic_call_answer_video = 2131232710;

    public static final int ic_call_answer_video_low = 2131232711;

    public static final int ic_call_decline = 2131232712;

    public static final int ic_call_decline_low = 2131232713;

    /**
     * The camera icons run unbroken from 2131232714 to 2131232737; a name with an extra word, such
     * as _waterproof, sorts right after its shorter stem, here 2131232719 after 2131232718.
     */
    public static final int ic_camera_ai_360 = 2131232714;

    public static final int ic_camera_ai_bullet = 2131232715;

    public static final int ic_camera_g4_instant = 2131232716;

    public static final int ic_camera_uvc = 2131232717;

    public static final int ic_camera_uvc_ai_dslr = 2131232718;

    public static final int ic_camera_uvc_ai_dslr_waterproof = 2131232719;

    public static final int ic_camera_uvc_ai_theta = 2131232720;

    public static final int ic_camera_uvc_dome = 2131232721;

    public static final int ic_camera_uvc_g3_bullet = 2131232722;

    public static final int ic_camera_uvc_g3_dome = 2131232723;

    public static final int ic_camera_uvc_g3_flex = 2131232724;

    public static final int ic_camera_uvc_g3_instant = 2131232725;

    public static final int ic_camera_uvc_g3_micro = 2131232726;

    public static final int ic_camera_uvc_g3_pro = 2131232727;

    public static final int ic_camera_uvc_g4_bullet = 2131232728;

    public static final int ic_camera_uvc_g4_dome = 2131232729;

    public static final int ic_camera_uvc_g4_doorbell = 2131232730;

    public static final int ic_camera_uvc_g4_doorbell_pro = 2131232731;

    public static final int ic_camera_uvc_g4_pro = 2131232732;

    public static final int ic_camera_uvc_g4_ptz = 2131232733;

    public static final int ic_camera_uvc_g5_bullet = 2131232734;

    public static final int ic_camera_uvc_g5_dome = 2131232735;

    public static final int ic_camera_uvc_g5_flex = 2131232736;

    public static final int ic_camera_uvc_pro = 2131232737;

    public static final int ic_capture_empty = 2131232738;

    /**
     * ic_check_16 is ten above ic_capture_empty (2131232738 to 2131232748), another break in the
     * sequence.
     */
    public static final int ic_check_16 = 2131232748;

    public static final int ic_check_blue = 2131232749;

    /**
     * A _v2 entry sits right after its first version, 2131232749 and 2131232750 here;
     * icon_arrow_gray and icon_arrow_gray_v2 follow the same layout at 2131233490 and 2131233491.
     */
    public static final int ic_check_blue_v2 = 2131232750;

    public static final int ic_check_mark_green = 2131232751;

    public static final int ic_checkmark_24_filled = 2131232752;

    public static final int ic_checkmark_24_outlined = 2131232753;

    public static final int ic_clear_black_24 = 2131232754;

    public static final int ic_clients_24_filled = 2131232755;

    public static final int ic_clients_24_outlined = 2131232756;

    public static final int ic_clients_24_two_toned = 2131232757;

    public static final int ic_clock_black_24dp = 2131232758;

    public static final int ic_close_primary_24_filled = 2131232759;

    public static final int ic_close_primary_24_outlined = 2131232760;

    public static final int ic_close_secondary_24_filled = 2131232761;

    public static final int ic_close_secondary_24_outlined = 2131232762;

    public static final int ic_close_toolbar = 2131232763;

    public static final int ic_close_with_circle_24_filled = 2131232764;

    public static final int ic_close_with_circle_24_outlined = 2131232765;

    public static final int ic_close_with_circle_24_two_toned = 2131232766;

    public static final int ic_connect_automations_24_filled = 2131232767;

    public static final int ic_connect_automations_24_outlined = 2131232768;

    public static final int ic_connect_automations_24_two_toned = 2131232769;

    public static final int ic_connect_device_24_filled = 2131232770;

    public static final int ic_connect_device_24_outlined = 2131232771;

    public static final int ic_connect_device_24_two_toned = 2131232772;

    public static final int ic_connect_element_24_filled = 2131232773;

    public static final int ic_connect_element_24_outlined = 2131232774;

    public static final int ic_connect_element_24_two_toned = 2131232775;

    public static final int ic_connecting_cloud = 2131232777;

    public static final int ic_connecting_controller = 2131232778;

    public static final int ic_connecting_internet = 2131232779;

    public static final int ic_connecting_phone = 2131232780;

    public static final int ic_control_24_filled = 2131232781;

    public static final int ic_control_24_outlined = 2131232782;

    public static final int ic_control_24_two_toned = 2131232783;

    public static final int ic_copy = 2131232784;

    /**
     * These copy icons spell their size 24dp rather than the bare 24 most ic_ names use, so a
     * lookup by name has to use the 24dp form for them.
     */
    public static final int ic_copy_24dp_outlined = 2131232785;

    public static final int ic_copy_24dp_two_toned = 2131232786;

    public static final int ic_corner_radius_24_filled = 2131232787;

    public static final int ic_corner_radius_24_outlined = 2131232788;

    public static final int ic_corner_radius_24_two_toned = 2131232789;

    public static final int ic_create_moods_24_filled = 2131232790;

    public static final int ic_create_moods_24_outlined = 2131232791;

    public static final int ic_create_moods_24_two_toned = 2131232792;

    /**
     * Credential icons mostly come as a base, a _20dp form and a _fail form in that order, as
     * apple_pass at 2131232793, 2131232794 and 2131232795; the exceptions below change what base +
     * 2 points at.
     */
    public static final int ic_credential_apple_pass = 2131232793;

    public static final int ic_credential_apple_pass_20dp = 2131232794;

    public static final int ic_credential_apple_pass_fail = 2131232795;

    public static final int ic_credential_call = 2131232796;

    public static final int ic_credential_call_20dp = 2131232797;

    public static final int ic_credential_call_fail = 2131232798;

    /**
     * face_id_warn (2131232799) comes before faceid (2131232800) because the underscore sorts
     * ahead of letters, so face_id_warn and the faceid triple differ by name as well as by value.
     */
    public static final int ic_credential_face_id_warn = 2131232799;

    public static final int ic_credential_faceid = 2131232800;

    public static final int ic_credential_faceid_20dp = 2131232801;

    public static final int ic_credential_faceid_fail = 2131232802;

    public static final int ic_credential_fingerprint = 2131232803;

    public static final int ic_credential_fingerprint_20dp = 2131232804;

    public static final int ic_credential_fingerprint_fail = 2131232805;

    /**
     * hand_wave has no _20dp form, so its _fail sits at base + 1, 2131232806 to 2131232807, rather
     * than base + 2.
     */
    public static final int ic_credential_hand_wave = 2131232806;

    public static final int ic_credential_hand_wave_fail = 2131232807;

    public static final int ic_credential_license_plate = 2131232808;

    public static final int ic_credential_license_plate_20dp = 2131232809;

    public static final int ic_credential_license_plate_fail = 2131232810;

    public static final int ic_credential_mobile_button = 2131232811;

    public static final int ic_credential_mobile_button_20dp = 2131232812;

    public static final int ic_credential_mobile_button_fail = 2131232813;

    public static final int ic_credential_mobile_shake = 2131232814;

    public static final int ic_credential_mobile_shake_20dp = 2131232815;

    public static final int ic_credential_mobile_shake_fail = 2131232816;

    public static final int ic_credential_mobile_tap = 2131232817;

    public static final int ic_credential_mobile_tap_20dp = 2131232818;

    public static final int ic_credential_mobile_tap_fail = 2131232819;

    /**
     * mobile_wave has only this _20dp entry (2131232820); there is no base or _fail drawable with
     * that stem in the table.
     */
    public static final int ic_credential_mobile_wave_20dp = 2131232820;

    public static final int ic_credential_nfc = 2131232821;

    public static final int ic_credential_nfc_20dp = 2131232822;

    public static final int ic_credential_nfc_fail = 2131232823;

    public static final int ic_credential_pin_code = 2131232824;

    public static final int ic_credential_pin_code_20dp = 2131232825;

    public static final int ic_credential_pin_code_fail = 2131232826;

    /**
     * pin_code adds a _warn form after _fail, making four entries from 2131232824 to 2131232827.
     */
    public static final int ic_credential_pin_code_warn = 2131232827;

    /**
     * qr_code has both _20dp and _24dp, so its _fail falls at base + 3: 2131232828 + 3 =
     * 2131232831.
     */
    public static final int ic_credential_qr_code = 2131232828;

    public static final int ic_credential_qr_code_20dp = 2131232829;

    public static final int ic_credential_qr_code_24dp = 2131232830;

    public static final int ic_credential_qr_code_fail = 2131232831;

    public static final int ic_credential_remote = 2131232832;

    public static final int ic_credential_remote_20dp = 2131232833;

    public static final int ic_credential_remote_fail = 2131232834;

    public static final int ic_crop_24_filled = 2131232835;

    public static final int ic_crop_24_outlined = 2131232836;

    public static final int ic_crop_24_two_toned = 2131232837;

    /**
     * The ic_da_agent entries pair an unsized image with a _98dp or _big form where one exists,
     * and the sized form follows its stem directly, as ic_da_agent_ck 2131232838 and
     * ic_da_agent_ck_98dp 2131232839.
     */
    public static final int ic_da_agent_ck = 2131232838;

    public static final int ic_da_agent_ck_98dp = 2131232839;

    public static final int ic_da_agent_ckp = 2131232840;

    public static final int ic_da_agent_ckp_98dp = 2131232841;

    public static final int ic_da_agent_uah_door_128dp = 2131232842;

    public static final int ic_da_agent_uck = 2131232843;

    public static final int ic_da_agent_uck_big = 2131232844;

    public static final int ic_da_agent_udm = 2131232845;

    public static final int ic_da_agent_udm_98dp = 2131232846;

    public static final int ic_da_agent_udm_ent = 2131232847;

    public static final int ic_da_agent_udm_se = 2131232848;

    public static final int ic_da_agent_udmpro = 2131232849;

    public static final int ic_da_agent_udmpro_98dp = 2131232850;

    public static final int ic_da_agent_udmpro_se = 2131232851;

    public static final int ic_da_agent_udw = 2131232852;

    public static final int ic_da_agent_uel = 2131232853;

    public static final int ic_da_agent_unasstu = 2131232854;

    public static final int ic_da_agent_usg = 2131232855;

    /**
     * Sizes sort as text, not as numbers: 128dp (2131232856) precedes 20dp (2131232857) and 40dp
     * (2131232858), and the lite and pro sets below repeat that order.
     */
    public static final int ic_da_hub_128dp = 2131232856;

    public static final int ic_da_hub_20dp = 2131232857;

    public static final int ic_da_hub_40dp = 2131232858;

    public static final int ic_da_lite_128dp = 2131232859;

    public static final int ic_da_lite_20dp = 2131232860;

    public static final int ic_da_lite_40dp = 2131232861;

    public static final int ic_da_mini_120dp = 2131232862;

    public static final int ic_da_pro2_120dp = 2131232863;

    public static final int ic_da_pro_128dp = 2131232864;

    public static final int ic_da_pro_20dp = 2131232865;

    public static final int ic_da_pro_40dp = 2131232866;

    public static final int ic_da_uck_g2 = 2131232867;

    public static final int ic_da_unaspro = 2131232868;

    public static final int ic_da_unaspro_big = 2131232869;

    public static final int ic_da_unknown = 2131232870;

    public static final int ic_da_unvr_4 = 2131232871;

    public static final int ic_da_unvr_pro = 2131232872;

    /**
     * After this filled, outlined, two_toned triple, three more ic_dashboard_ entries follow at
     * 2131232876 to 2131232878, because the digit 2 in 24 sorts ahead of the letters that start
     * their names.
     */
    public static final int ic_dashboard_24_filled = 2131232873;

    public static final int ic_dashboard_24_outlined = 2131232874;

    public static final int ic_dashboard_24_two_toned = 2131232875;

    public static final int ic_dashboard_access_policy = 2131232876;

    public static final int ic_dashboard_location = 2131232877;

    public static final int ic_dashboard_menu_systemlog = 2131232878;

    public static final int ic_day_24_filled = 2131232879;

    public static final int ic_day_24_outlined = 2131232880;

    public static final int ic_day_24_two_toned = 2131232881;

    /**
     * ic_default_avatar is two above ic_day_24_two_toned (2131232881 to 2131232883); the field is
     * the only source for the value, not a guess from its neighbours.
     */
    public static final int ic_default_avatar = 2131232883;

    public static final int ic_default_device = 2131232884;

    public static final int ic_default_iot_device_100dp = 2131232885;

    public static final int ic_default_iot_device_50dp = 2131232886;

    public static final int ic_detection_motion_24_filled = 2131232887;

    public static final int ic_detection_motion_24_outlined = 2131232888;

    public static final int ic_detection_motion_24_two_toned = 2131232889;

    /**
     * The six device icons take 2131232893 to 2131232898, four above the last detection entry at
     * 2131232889.
     */
    public static final int ic_device_android = 2131232893;

    public static final int ic_device_iphone = 2131232894;

    public static final int ic_device_locate = 2131232895;

    public static final int ic_device_macbook = 2131232896;

    public static final int ic_device_macmini = 2131232897;

    public static final int ic_device_windows = 2131232898;

    public static final int ic_discover_24_outlined = 2131232900;

    public static final int ic_discover_24_two_toned = 2131232901;

    public static final int ic_domain_name_24_filled = 2131232902;

    public static final int ic_domain_name_24_outlined = 2131232903;

    public static final int ic_domain_name_24_two_toned = 2131232904;

    public static final int ic_door_close = 2131232905;

    public static final int ic_door_group = 2131232906;

    public static final int ic_door_group_hotel = 2131232907;

    public static final int ic_door_open = 2131232908;

    /**
     * This entry at 2131232919 is eleven above ic_door_open, and the door status entries that
     * follow alternate plain and _24_outlined forms for locked and unlocked up to 2131232924.
     */
    public static final int ic_door_status_denial_24_outlined = 2131232919;

    public static final int ic_door_status_locked = 2131232920;

    public static final int ic_door_status_locked_24_outlined = 2131232921;

    public static final int ic_door_status_unlock_fail = 2131232922;

    public static final int ic_door_status_unlocked = 2131232923;

    public static final int ic_door_status_unlocked_24_outlined = 2131232924;

    public static final int ic_door_unlock = 2131232925;

    public static final int ic_doorbell_ring_24_outlined = 2131232926;

    public static final int ic_doors_24_outlined = 2131232927;

    public static final int ic_doors_arrow_down = 2131232928;

    public static final int ic_doors_building_check = 2131232929;

    /**
     * These door images come in 128dp, 26dp and 34dp in that text order; double_door spans
     * 2131232930 to 2131232932, and the firedoor, single_door and sliding_door stems use the same
     * three-entry layout.
     */
    public static final int ic_double_door_128dp = 2131232930;

    public static final int ic_double_door_26dp = 2131232931;

    public static final int ic_double_door_34dp = 2131232932;

    public static final int ic_duplicate_24_filled = 2131232933;

    public static final int ic_duplicate_24_outlined = 2131232934;

    public static final int ic_duplicate_24_two_toned = 2131232935;

    /**
     * ic_elevator has six sizes, 2131232936 to 2131232941, and the text sort puts 100dp and 128dp
     * ahead of 28dp, so the smallest size does not hold the lowest value.
     */
    public static final int ic_elevator_100dp = 2131232936;

    public static final int ic_elevator_128dp = 2131232937;

    public static final int ic_elevator_28dp = 2131232938;

    public static final int ic_elevator_34dp = 2131232939;

    public static final int ic_elevator_40dp = 2131232940;

    public static final int ic_elevator_48dp = 2131232941;

    /**
     * ic_empty_card at 2131232946 is five above the last elevator size, 2131232941.
     */
    public static final int ic_empty_card = 2131232946;

    public static final int ic_empty_device = 2131232947;

    public static final int ic_empty_door = 2131232948;

    public static final int ic_error = 2131232949;

    public static final int ic_ethernet_port_24_filled = 2131232950;

    public static final int ic_ethernet_port_24_outlined = 2131232951;

    public static final int ic_ethernet_port_24_two_toned = 2131232952;

    public static final int ic_ev_station_24_filled = 2131232953;

    public static final int ic_ev_station_24_outlined = 2131232954;

    public static final int ic_ev_station_24_two_toned = 2131232955;

    public static final int ic_ev_station_charging_24_filled = 2131232956;

    public static final int ic_ev_station_charging_24_outlined = 2131232957;

    public static final int ic_ev_station_charging_24_two_toned = 2131232958;

    public static final int ic_exclamation_mark_24_filled = 2131232959;

    public static final int ic_exclamation_mark_24_outlined = 2131232960;

    public static final int ic_exclamation_mark_24_two_toned = 2131232961;

    /**
     * off precedes on: ic_eye_off_24_outlined is 2131232962 and ic_eye_on_24_outlined 2131232964,
     * each followed by its two-toned form; neither stem has a filled form.
     */
    public static final int ic_eye_off_24_outlined = 2131232962;

    public static final int ic_eye_off_24_two_toned = 2131232963;

    public static final int ic_eye_on_24_outlined = 2131232964;

    public static final int ic_eye_on_24_two_toned = 2131232965;

    public static final int ic_face_24_outlined = 2131232966;

    public static final int ic_file_zip = 2131232967;

    /**
     * ic_firedoor_128dp at 2131232983 is 16 above ic_file_zip at 2131232967.
     */
    public static final int ic_firedoor_128dp = 2131232983;

    public static final int ic_firedoor_26dp = 2131232984;

    public static final int ic_firedoor_34dp = 2131232985;

    public static final int ic_floor_maps_24_filled = 2131232986;

    public static final int ic_floor_maps_24_outlined = 2131232987;

    public static final int ic_floor_maps_24_two_toned = 2131232988;

    /**
     * big sorts before small, so ic_g2flex_big holds the lower value, 2131232991, and
     * ic_g2flex_small 2131232992.
     */
    public static final int ic_g2flex_big = 2131232991;

    public static final int ic_g2flex_small = 2131232992;

    public static final int ic_globe_map_24_filled = 2131232993;

    public static final int ic_globe_map_24_outlined = 2131232994;

    public static final int ic_globe_map_24_two_toned = 2131232995;

    public static final int ic_gray_warn = 2131232996;

    public static final int ic_grid_view_24_filled = 2131232997;

    public static final int ic_grid_view_24_outlined = 2131232998;

    public static final int ic_grid_view_24_two_toned = 2131232999;

    /**
     * ic_group has filled and outlined forms only, 2131233000 and 2131233001, with no two-toned
     * entry.
     */
    public static final int ic_group_24_filled = 2131233000;

    public static final int ic_group_24_outlined = 2131233001;

    public static final int ic_hotel_door_128dp = 2131233002;

    /**
     * The three image-loading entries, load_error, loading and loading_bg, take 2131233003 to
     * 2131233005.
     */
    public static final int ic_img_load_error = 2131233003;

    public static final int ic_img_loading = 2131233004;

    public static final int ic_img_loading_bg = 2131233005;

    public static final int ic_in_place_24_filled = 2131233006;

    public static final int ic_in_place_24_outlined = 2131233007;

    public static final int ic_in_place_24_two_toned = 2131233008;

    public static final int ic_info_16 = 2131233009;

    public static final int ic_info_24_filled = 2131233010;

    public static final int ic_info_24_outlined = 2131233011;

    public static final int ic_info_24_two_toned = 2131233012;

    public static final int ic_internet_24_filled = 2131233013;

    public static final int ic_internet_24_outlined = 2131233014;

    public static final int ic_internet_24_two_toned = 2131233015;

    public static final int ic_internet_shield_24_outlined = 2131233016;

    public static final int ic_ip_address_24_filled = 2131233017;

    public static final int ic_ip_address_24_outlined = 2131233018;

    public static final int ic_ip_address_24_two_toned = 2131233019;

    public static final int ic_iphone = 2131233020;

    public static final int ic_italic_24_filled = 2131233021;

    public static final int ic_italic_24_outlined = 2131233022;

    public static final int ic_italic_24_two_toned = 2131233023;

    public static final int ic_keyboard_black_24dp = 2131233024;

    public static final int ic_lan_24_filled = 2131233025;

    public static final int ic_lan_24_outlined = 2131233026;

    public static final int ic_lan_24_two_toned = 2131233027;

    /**
     * The ic_layout triple starts at 2131233031, four above ic_lan_24_two_toned at 2131233027.
     */
    public static final int ic_layout_24_filled = 2131233031;

    public static final int ic_layout_24_outlined = 2131233032;

    public static final int ic_layout_24_two_toned = 2131233033;

    public static final int ic_leave_24_filled = 2131233034;

    public static final int ic_leave_24_outlined = 2131233035;

    public static final int ic_leave_24_two_toned = 2131233036;

    public static final int ic_license_plate_24_outlined = 2131233037;

    public static final int ic_light_bulb_24_filled = 2131233038;

    public static final int ic_light_bulb_24_outlined = 2131233039;

    public static final int ic_light_bulb_24_two_toned = 2131233040;

    /**
     * The _off forms take their own full triple, 2131233041 to 2131233043, straight after the
     * plain light bulb triple, since "24" sorts before "off".
     */
    public static final int ic_light_bulb_off_24_filled = 2131233041;

    public static final int ic_light_bulb_off_24_outlined = 2131233042;

    public static final int ic_light_bulb_off_24_two_toned = 2131233043;

    public static final int ic_lighting_circle_24_filled = 2131233044;

    public static final int ic_lighting_circle_24_outlined = 2131233045;

    public static final int ic_lighting_circle_24_two_toned = 2131233046;

    public static final int ic_list_bulleted_24_filled = 2131233047;

    public static final int ic_list_bulleted_24_outlined = 2131233048;

    public static final int ic_list_bulleted_24_two_toned = 2131233049;

    public static final int ic_list_numbered_24_filled = 2131233050;

    public static final int ic_list_numbered_24_outlined = 2131233051;

    public static final int ic_list_numbered_24_two_toned = 2131233052;

    public static final int ic_local_area_network_24_filled = 2131233053;

    public static final int ic_local_area_network_24_outlined = 2131233054;

    public static final int ic_local_area_network_24_two_toned = 2131233055;

    /**
     * ic_location_maps_normal at 2131233057 is two above the last local area network entry.
     */
    public static final int ic_location_maps_normal = 2131233057;

    /**
     * ic_lock sizes 100dp, 128dp, 40dp and 48dp take 2131233058 to 2131233061 in text order.
     */
    public static final int ic_lock_100dp = 2131233058;

    public static final int ic_lock_128dp = 2131233059;

    public static final int ic_lock_40dp = 2131233060;

    public static final int ic_lock_48dp = 2131233061;

    public static final int ic_lock_ble_connectting = 2131233062;

    public static final int ic_lock_ble_upgrade = 2131233063;

    public static final int ic_lock_connected = 2131233064;

    /**
     * ic_lock_connected and its _26dp form hold 2131233064 and 2131233065.
     */
    public static final int ic_lock_connected_26dp = 2131233065;

    public static final int ic_lock_define_gray = 2131233066;

    public static final int ic_lock_door_34dp = 2131233067;

    public static final int ic_locker_24_outlined = 2131233068;

    public static final int ic_log_24_filled = 2131233069;

    public static final int ic_log_24_outlined = 2131233070;

    public static final int ic_log_24_two_toned = 2131233071;

    public static final int ic_logs_timer_filter_arrow = 2131233075;

    /**
     * ic_loop and ic_loop_off each have outlined and two-toned forms, 2131233076 to 2131233079,
     * with the plain stem first.
     */
    public static final int ic_loop_24_outlined = 2131233076;

    public static final int ic_loop_24_two_toned = 2131233077;

    public static final int ic_loop_off_24_outlined = 2131233078;

    public static final int ic_loop_off_24_two_toned = 2131233079;

    /**
     * The ic_m3_chip_ set (2131233080 to 2131233082) and the ic_mtrl_ set (2131233118 to
     * 2131233121) are separate drawables despite similar endings.
     */
    public static final int ic_m3_chip_check = 2131233080;

    public static final int ic_m3_chip_checked_circle = 2131233081;

    public static final int ic_m3_chip_close = 2131233082;

    public static final int ic_mail_20_outlined = 2131233083;

    /**
     * This name ends in twotoned with no underscore, unlike the _two_toned suffix used across the
     * rest of the ic_ block; any lookup by name has to use this exact spelling to reach
     * 2131233084.
     */
    public static final int ic_mail_20_twotoned = 2131233084;

    public static final int ic_mail_open_24_filled = 2131233085;

    public static final int ic_mail_open_24_outlined = 2131233086;

    public static final int ic_mail_open_24_two_toned = 2131233087;

    public static final int ic_mails_close_20_two_toned = 2131233088;

    public static final int ic_maps_24_filled = 2131233089;

    public static final int ic_maps_24_outlined = 2131233090;

    public static final int ic_maps_24_two_toned = 2131233091;

    public static final int ic_market_place_24_filled = 2131233092;

    public static final int ic_market_place_24_outlined = 2131233093;

    public static final int ic_market_place_24_two_toned = 2131233094;

    public static final int ic_media_library_24_filled = 2131233095;

    public static final int ic_media_library_24_outlined = 2131233096;

    public static final int ic_media_library_24_two_toned = 2131233097;

    /**
     * ic_menu_add_door and ic_menu_add_door_group hold 2131233098 and 2131233099.
     */
    public static final int ic_menu_add_door = 2131233098;

    public static final int ic_menu_add_door_group = 2131233099;

    /**
     * The five ic_mfa_ images, authenticator, email, passkey, sheet_close and sms, take 2131233100
     * to 2131233104.
     */
    public static final int ic_mfa_authenticator = 2131233100;

    public static final int ic_mfa_email = 2131233101;

    public static final int ic_mfa_passkey = 2131233102;

    public static final int ic_mfa_sheet_close = 2131233103;

    public static final int ic_mfa_sms = 2131233104;

    public static final int ic_microphone_24_filled = 2131233105;

    public static final int ic_microphone_24_outlined = 2131233106;

    public static final int ic_microphone_24_two_toned = 2131233107;

    public static final int ic_minus_24_filled = 2131233108;

    public static final int ic_minus_24_outlined = 2131233109;

    public static final int ic_minus_24_two_toned = 2131233110;

    public static final int ic_moods_24_filled = 2131233111;

    public static final int ic_moods_24_outlined = 2131233112;

    public static final int ic_moods_24_two_toned = 2131233113;

    /**
     * The horizontal and vertical more icons hold 2131233114 and 2131233115.
     */
    public static final int ic_more_horizontal_24_outlined = 2131233114;

    public static final int ic_more_vertical_24_outlined = 2131233115;

    public static final int ic_motion_24_outlined = 2131233116;

    public static final int ic_motion_24_two_toned = 2131233117;

    public static final int ic_mtrl_checked_circle = 2131233118;

    public static final int ic_mtrl_chip_checked_black = 2131233119;

    public static final int ic_mtrl_chip_checked_circle = 2131233120;

    public static final int ic_mtrl_chip_close_circle = 2131233121;

    public static final int ic_multi_devices_24_filled = 2131233122;

    public static final int ic_multi_devices_24_outlined = 2131233123;

    public static final int ic_multi_devices_pro_24_outlined = 2131233124;

    /**
     * ic_mustard_progress_white (2131233125) and uum_ic_mustard_progress_white (2131234484) share
     * everything after their prefixes but are two separate IDs.
     */
    public static final int ic_mustard_progress_white = 2131233125;

    public static final int ic_network_elements_24_filled = 2131233126;

    public static final int ic_network_elements_24_outlined = 2131233127;

    public static final int ic_network_elements_24_two_toned = 2131233128;

    /**
     * ic_nfc_register_card_discovery at 2131233133 is five above the last network elements entry,
     * 2131233128.
     */
    public static final int ic_nfc_register_card_discovery = 2131233133;

    public static final int ic_night_24_filled = 2131233134;

    public static final int ic_night_24_outlined = 2131233135;

    public static final int ic_night_24_two_toned = 2131233136;

    public static final int ic_none_24_filled = 2131233137;

    public static final int ic_none_24_outlined = 2131233138;

    public static final int ic_none_24_two_toned = 2131233139;

    /**
     * The 20 two-toned notification entry (2131233140) sorts before the 24 triple at 2131233141 to
     * 2131233143, and ic_notification_logo follows at 2131233144.
     */
    public static final int ic_notification_20_two_toned = 2131233140;

    public static final int ic_notification_24_filled = 2131233141;

    public static final int ic_notification_24_outlined = 2131233142;

    public static final int ic_notification_24_two_toned = 2131233143;

    public static final int ic_notification_logo = 2131233144;

    public static final int ic_orientation_landscape_24_filled = 2131233145;

    public static final int ic_orientation_landscape_24_outlined = 2131233146;

    public static final int ic_orientation_landscape_24_two_toned = 2131233147;

    public static final int ic_orientation_portrait_24_filled = 2131233148;

    public static final int ic_orientation_portrait_24_outlined = 2131233149;

    public static final int ic_orientation_portrait_24_two_toned = 2131233150;

    public static final int ic_overview_24_filled = 2131233152;

    public static final int ic_overview_24_outlined = 2131233153;

    public static final int ic_overview_24_two_toned = 2131233154;

    public static final int ic_page_warning_24_filled = 2131233155;

    public static final int ic_page_warning_24_outlined = 2131233156;

    public static final int ic_page_warning_24_two_toned = 2131233157;

    /**
     * The password toggle pair holds off at 2131233161 and on at 2131233162, four above
     * ic_page_warning_24_two_toned; off sorts first by name.
     */
    public static final int ic_password_toggle_off = 2131233161;

    public static final int ic_password_toggle_on = 2131233162;

    public static final int ic_pencil_24_filled = 2131233163;

    public static final int ic_pencil_24_outlined = 2131233164;

    public static final int ic_pencil_24_two_toned = 2131233165;

    public static final int ic_person_24_outlined = 2131233166;

    public static final int ic_playback_24_outlined = 2131233167;

    /**
     * The ic_playlist triple starts at 2131233175, eight above ic_playback_24_outlined.
     */
    public static final int ic_playlist_24_filled = 2131233175;

    public static final int ic_playlist_24_outlined = 2131233176;

    public static final int ic_playlist_24_two_toned = 2131233177;

    public static final int ic_policy_default_schedule = 2131233178;

    /**
     * ic_power_24_outlined at 2131233191 is 13 above ic_policy_default_schedule at 2131233178.
     */
    public static final int ic_power_24_outlined = 2131233191;

    public static final int ic_power_cycle_24_filled = 2131233192;

    public static final int ic_power_cycle_24_outlined = 2131233193;

    public static final int ic_power_cycle_24_two_toned = 2131233194;

    public static final int ic_presentation_24_filled = 2131233195;

    public static final int ic_presentation_24_outlined = 2131233196;

    public static final int ic_presentation_24_two_toned = 2131233197;

    public static final int ic_protect_elements_24_filled = 2131233200;

    public static final int ic_protect_elements_24_outlined = 2131233201;

    public static final int ic_protect_elements_24_two_toned = 2131233202;

    public static final int ic_ptz_control_24_outlined = 2131233204;

    /**
     * The six push notification images run from 2131233205 to 2131233210; the email forms come
     * before the plain enable states because email sorts before enable, and un_enable sorts after
     * enable in both groups.
     */
    public static final int ic_push_notification = 2131233205;

    public static final int ic_push_notification_email = 2131233206;

    public static final int ic_push_notification_email_enable = 2131233207;

    public static final int ic_push_notification_email_un_enable = 2131233208;

    public static final int ic_push_notification_enable = 2131233209;

    public static final int ic_push_notification_un_enable = 2131233210;

    public static final int ic_question_mark_24_filled = 2131233212;

    public static final int ic_question_mark_24_outlined = 2131233213;

    public static final int ic_question_mark_24_two_toned = 2131233214;

    public static final int ic_quote_24_outlined = 2131233215;

    public static final int ic_quote_24_two_toned = 2131233216;

    /**
     * The unsized and 14dp forms sit side by side at 2131233217 and 2131233218; icon_red_warn at
     * 2131233782 is a third, separate entry with a red warn stem.
     */
    public static final int ic_red_warn = 2131233217;

    public static final int ic_red_warn_14dp = 2131233218;

    public static final int ic_reload_24_outlined = 2131233219;

    public static final int ic_replace_24_filled = 2131233220;

    public static final int ic_replace_24_outlined = 2131233221;

    public static final int ic_replace_24_two_toned = 2131233222;

    public static final int ic_scan_24_outlined = 2131233224;

    public static final int ic_scan_24_two_toned = 2131233225;

    public static final int ic_search_24_filled = 2131233230;

    public static final int ic_search_24_outlined = 2131233231;

    public static final int ic_search_24_two_toned = 2131233232;

    /**
     * ic_search_black_24 (2131233233) is separate from the ic_search triple before it and from
     * icon_search_black at 2131233804.
     */
    public static final int ic_search_black_24 = 2131233233;

    public static final int ic_send_backward_24_filled = 2131233234;

    public static final int ic_send_backward_24_outlined = 2131233235;

    public static final int ic_send_backward_24_two_toned = 2131233236;

    public static final int ic_send_to_back_24_filled = 2131233237;

    public static final int ic_send_to_back_24_outlined = 2131233238;

    public static final int ic_send_to_back_24_two_toned = 2131233239;

    public static final int ic_sensor_24_outlined = 2131233240;

    public static final int ic_sensor_alarm_24_outlined = 2131233241;

    public static final int ic_sensor_manager_24_outlined = 2131233242;

    public static final int ic_setting_site_24dp_two_toned = 2131233243;

    public static final int ic_settings_24_filled = 2131233244;

    public static final int ic_settings_24_outlined = 2131233245;

    public static final int ic_settings_24_two_toned = 2131233246;

    public static final int ic_shared_access_24_filled = 2131233247;

    public static final int ic_shared_access_24_outlined = 2131233248;

    public static final int ic_shared_access_24_two_toned = 2131233249;

    public static final int ic_signal_24_filled = 2131233250;

    public static final int ic_signal_24_outlined = 2131233251;

    /**
     * ic_signal_2 has filled and outlined forms at 2131233252 and 2131233253, right after the two
     * ic_signal forms.
     */
    public static final int ic_signal_2_24_filled = 2131233252;

    public static final int ic_signal_2_24_outlined = 2131233253;

    public static final int ic_single_door_128dp = 2131233254;

    public static final int ic_single_door_26dp = 2131233255;

    public static final int ic_single_door_34dp = 2131233256;

    public static final int ic_slides_24_filled = 2131233257;

    public static final int ic_slides_24_outlined = 2131233258;

    public static final int ic_slides_24_two_toned = 2131233259;

    public static final int ic_sliding_door_128dp = 2131233260;

    public static final int ic_sliding_door_26dp = 2131233261;

    public static final int ic_sliding_door_34dp = 2131233262;

    public static final int ic_smart_home_24_outlined = 2131233263;

    public static final int ic_smartphone_24_filled = 2131233264;

    public static final int ic_smartphone_24_outlined = 2131233265;

    public static final int ic_smartphone_24_two_toned = 2131233266;

    public static final int ic_speaker_24_filled = 2131233267;

    public static final int ic_speaker_24_outlined = 2131233268;

    public static final int ic_speaker_24_two_toned = 2131233269;

    public static final int ic_speed_test_24_filled = 2131233270;

    public static final int ic_speed_test_24_outlined = 2131233271;

    public static final int ic_speed_test_24_two_toned = 2131233272;

    public static final int ic_statistics_24_filled = 2131233273;

    public static final int ic_statistics_24_outlined = 2131233274;

    public static final int ic_statistics_24_two_toned = 2131233275;

    /**
     * The three storage icons, hdd, sd and ssd, take 2131233278 to 2131233280, three above the
     * last statistics entry.
     */
    public static final int ic_storage_hdd_20_outlined = 2131233278;

    public static final int ic_storage_sd_20_outlined = 2131233279;

    public static final int ic_storage_ssd_20_outlined = 2131233280;

    public static final int ic_success = 2131233281;

    public static final int ic_system_critical_24_outlined = 2131233282;

    public static final int ic_system_critical_24_two_toned = 2131233283;

    public static final int ic_system_log_24_outlined = 2131233284;

    public static final int ic_system_log_24_two_toned = 2131233285;

    /**
     * access_log has _v2 forms that interleave, giving blue 2131233315, blue_v2 2131233316, gray
     * 2131233317, gray_v2 2131233318; every later tab pair has its blue form directly before its
     * grey form.
     */
    public static final int ic_tab_access_log_blue = 2131233315;

    public static final int ic_tab_access_log_blue_v2 = 2131233316;

    public static final int ic_tab_access_log_gray = 2131233317;

    public static final int ic_tab_access_log_gray_v2 = 2131233318;

    public static final int ic_tab_activities_blue = 2131233319;

    /**
     * The grey half of a pair is spelled gray for some stems and grey for others, access_log_gray
     * above against activities_grey here, so names have to be matched stem by stem.
     */
    public static final int ic_tab_activities_grey = 2131233320;

    public static final int ic_tab_capture_blue = 2131233321;

    public static final int ic_tab_capture_gray = 2131233322;

    public static final int ic_tab_devices_blue = 2131233323;

    public static final int ic_tab_devices_gray = 2131233324;

    public static final int ic_tab_door_group_blue = 2131233325;

    public static final int ic_tab_door_group_gray = 2131233326;

    public static final int ic_tab_door_overview_blue = 2131233327;

    public static final int ic_tab_door_overview_grey = 2131233328;

    public static final int ic_tab_events_blue = 2131233329;

    public static final int ic_tab_events_gray = 2131233330;

    public static final int ic_tab_live_blue = 2131233331;

    public static final int ic_tab_live_gray = 2131233332;

    public static final int ic_tab_location_blue = 2131233333;

    public static final int ic_tab_location_gray = 2131233334;

    public static final int ic_tab_manage_blue = 2131233335;

    public static final int ic_tab_manage_grey = 2131233336;

    /**
     * ic_tab_overview_blue at 2131233338 skips 2131233337, so the tab icons are not one unbroken
     * run either.
     */
    public static final int ic_tab_overview_blue = 2131233338;

    public static final int ic_tab_overview_grey = 2131233339;

    public static final int ic_tab_policy_blue = 2131233340;

    public static final int ic_tab_policy_grey = 2131233341;

    public static final int ic_tab_port_wan_blue = 2131233342;

    public static final int ic_tab_port_wan_grey = 2131233343;

    /**
     * This extra 20dp grey form at 2131233344 belongs only to port_wan; no other tab stem has one.
     */
    public static final int ic_tab_port_wan_grey_20dp = 2131233344;

    /**
     * ic_tab_setting_blue (2131233346) pairs with ic_tab_settings_grey (2131233347) even though
     * one stem ends in setting and the other in settings.
     */
    public static final int ic_tab_setting_blue = 2131233346;

    public static final int ic_tab_settings_grey = 2131233347;

    public static final int ic_team_delete = 2131233351;

    public static final int ic_teleport_24_filled = 2131233352;

    public static final int ic_teleport_24_outlined = 2131233353;

    public static final int ic_teleport_24_two_toned = 2131233354;

    /**
     * Four text alignment stems, center, justified, left and right, each hold a full triple,
     * making twelve entries from 2131233355 to 2131233366.
     */
    public static final int ic_text_align_center_24_filled = 2131233355;

    public static final int ic_text_align_center_24_outlined = 2131233356;

    public static final int ic_text_align_center_24_two_toned = 2131233357;

    public static final int ic_text_align_justified_24_filled = 2131233358;

    public static final int ic_text_align_justified_24_outlined = 2131233359;

    public static final int ic_text_align_justified_24_two_toned = 2131233360;

    public static final int ic_text_align_left_24_filled = 2131233361;

    public static final int ic_text_align_left_24_outlined = 2131233362;

    public static final int ic_text_align_left_24_two_toned = 2131233363;

    public static final int ic_text_align_right_24_filled = 2131233364;

    public static final int ic_text_align_right_24_outlined = 2131233365;

    public static final int ic_text_align_right_24_two_toned = 2131233366;

    public static final int ic_thermostat_24_filled = 2131233367;

    public static final int ic_thermostat_24_outlined = 2131233368;

    public static final int ic_thermostat_24_two_toned = 2131233369;

    public static final int ic_threat_management_24_filled = 2131233370;

    public static final int ic_threat_management_24_outlined = 2131233371;

    public static final int ic_threat_management_24_two_toned = 2131233372;

    public static final int ic_ticker_24_filled = 2131233373;

    public static final int ic_ticker_24_outlined = 2131233374;

    public static final int ic_ticker_24_two_toned = 2131233375;

    public static final int ic_time_clock = 2131233376;

    public static final int ic_timelapse_24_filled = 2131233377;

    public static final int ic_timelapse_24_outlined = 2131233378;

    public static final int ic_timelapse_24_two_toned = 2131233379;

    /**
     * The two title arrows, down and right, hold 2131233380 and 2131233381.
     */
    public static final int ic_title_arrow_down = 2131233380;

    public static final int ic_title_arrow_right = 2131233381;

    public static final int ic_toolbar_add_blue = 2131233382;

    public static final int ic_topology_24_filled = 2131233385;

    public static final int ic_topology_24_outlined = 2131233386;

    public static final int ic_topology_24_two_toned = 2131233387;

    /**
     * traffic_management has a full triple (2131233389 to 2131233391), while traffic_route has
     * only filled and outlined at 2131233392 and 2131233393.
     */
    public static final int ic_traffic_management_24_filled = 2131233389;

    public static final int ic_traffic_management_24_outlined = 2131233390;

    public static final int ic_traffic_management_24_two_toned = 2131233391;

    public static final int ic_traffic_route_24_filled = 2131233392;

    public static final int ic_traffic_route_24_outlined = 2131233393;

    public static final int ic_transparency_24_filled = 2131233394;

    public static final int ic_transparency_24_outlined = 2131233395;

    public static final int ic_transparency_24_two_toned = 2131233396;

    public static final int ic_trash_24_filled = 2131233397;

    public static final int ic_trash_24_outlined = 2131233398;

    public static final int ic_trash_24_two_toned = 2131233399;

    public static final int ic_triggers_24_filled = 2131233400;

    public static final int ic_triggers_24_outlined = 2131233401;

    public static final int ic_triggers_24_two_toned = 2131233402;

    /**
     * big and small pair up in that order here, big first at 2131233403, and the intercom and
     * ultra stems below repeat the layout.
     */
    public static final int ic_ua_int_viewer_big = 2131233403;

    public static final int ic_ua_int_viewer_small = 2131233404;

    public static final int ic_ua_intercom_big = 2131233405;

    public static final int ic_ua_intercom_small = 2131233406;

    public static final int ic_ua_ultra_big = 2131233407;

    public static final int ic_ua_ultra_small = 2131233408;

    /**
     * ic_uag2mini and ic_uag2pro each have four sizes in text order, 100dp, 128dp, 40dp and 48dp,
     * at 2131233409 to 2131233412 and 2131233413 to 2131233416.
     */
    public static final int ic_uag2mini_100dp = 2131233409;

    public static final int ic_uag2mini_128dp = 2131233410;

    public static final int ic_uag2mini_40dp = 2131233411;

    public static final int ic_uag2mini_48dp = 2131233412;

    public static final int ic_uag2pro_100dp = 2131233413;

    public static final int ic_uag2pro_128dp = 2131233414;

    public static final int ic_uag2pro_40dp = 2131233415;

    public static final int ic_uag2pro_48dp = 2131233416;

    public static final int ic_uah_ent_big = 2131233417;

    public static final int ic_uah_ent_small = 2131233418;

    /**
     * ic_uahub_ has six sizes from 2131233419 to 2131233424, followed by a separate door set of
     * four, so ic_uahub_door_100dp (2131233425) is not one of the first set's sizes.
     */
    public static final int ic_uahub_100dp = 2131233419;

    public static final int ic_uahub_128dp = 2131233420;

    public static final int ic_uahub_28dp = 2131233421;

    public static final int ic_uahub_40dp = 2131233422;

    public static final int ic_uahub_48dp = 2131233423;

    public static final int ic_uahub_50dp = 2131233424;

    public static final int ic_uahub_door_100dp = 2131233425;

    public static final int ic_uahub_door_128dp = 2131233426;

    public static final int ic_uahub_door_40dp = 2131233427;

    public static final int ic_uahub_door_48dp = 2131233428;

    public static final int ic_ualite_100dp = 2131233429;

    public static final int ic_ualite_128dp = 2131233430;

    public static final int ic_ualite_40dp = 2131233431;

    public static final int ic_ualite_48dp = 2131233432;

    public static final int ic_uapro_100dp = 2131233433;

    public static final int ic_uapro_128dp = 2131233434;

    public static final int ic_uapro_40dp = 2131233435;

    public static final int ic_uapro_48dp = 2131233436;

    public static final int ic_uapro_50dp = 2131233437;

    public static final int ic_uaprolite_40dp = 2131233438;

    public static final int ic_ucd_24_outlined = 2131233439;

    public static final int ic_uisp_elements_24_outlined = 2131233440;

    public static final int ic_uisp_elements_24_two_toned = 2131233441;

    public static final int ic_underline_24_filled = 2131233442;

    public static final int ic_underline_24_outlined = 2131233443;

    public static final int ic_underline_24_two_toned = 2131233444;

    public static final int ic_unifi_logo_159dp = 2131233445;

    /**
     * ic_unlock_24_outlined at 2131233448 is three above the previous entry; 2131233446 and
     * 2131233447 are not in the table.
     */
    public static final int ic_unlock_24_outlined = 2131233448;

    public static final int ic_update_download_24_filled = 2131233449;

    public static final int ic_update_download_24_outlined = 2131233450;

    public static final int ic_update_download_24_two_toned = 2131233451;

    public static final int ic_upgrade_loading = 2131233452;

    public static final int ic_uptime_24_filled = 2131233453;

    public static final int ic_uptime_24_outlined = 2131233454;

    public static final int ic_uptime_24_two_toned = 2131233455;

    public static final int ic_user = 2131233456;

    public static final int ic_user_two_24_outlined = 2131233457;

    public static final int ic_verify_app = 2131233458;

    public static final int ic_video_24_filled = 2131233459;

    public static final int ic_video_24_outlined = 2131233460;

    public static final int ic_video_24_two_toned = 2131233461;

    public static final int ic_visitors_24_outlined = 2131233464;

    /**
     * ic_warn_16, ic_warning and ic_warning_yellow take 2131233465 to 2131233467.
     */
    public static final int ic_warn_16 = 2131233465;

    public static final int ic_warning = 2131233466;

    public static final int ic_warning_yellow = 2131233467;

    public static final int ic_webhook_24_outlined = 2131233468;

    public static final int ic_wifi_plain_24_filled = 2131233469;

    public static final int ic_wifi_plain_24_outlined = 2131233470;

    public static final int ic_wifiman_24_outlined = 2131233471;

    public static final int ic_wifiman_24_two_toned = 2131233472;

    /**
     * The icon_ prefix starts a second large block at 2131233475; several names here repeat an ic_
     * stem with another prefix, yet every icon_ value lies above the ic_ block's last value,
     * 2131233472.
     */
    public static final int icon_access_lock_provision = 2131233475;

    public static final int icon_access_pending = 2131233476;

    public static final int icon_access_remote_warn = 2131233477;

    public static final int icon_access_update = 2131233478;

    public static final int icon_account_24dp_two_tone = 2131233479;

    public static final int icon_account_export_log = 2131233480;

    /**
     * icon_add_black, its no_inner_margin form and icon_add_blue take 2131233481 to 2131233483.
     */
    public static final int icon_add_black = 2131233481;

    public static final int icon_add_black_no_inner_margin = 2131233482;

    public static final int icon_add_blue = 2131233483;

    public static final int icon_add_card = 2131233484;

    public static final int icon_ap_24dp_two_toned = 2131233485;

    public static final int icon_app_logo = 2131233486;

    public static final int icon_arrow_blue = 2131233488;

    public static final int icon_arrow_clickable_hint = 2131233489;

    public static final int icon_arrow_gray = 2131233490;

    public static final int icon_arrow_gray_v2 = 2131233491;

    public static final int icon_arrow_green_down = 2131233492;

    public static final int icon_arrow_white = 2131233493;

    public static final int icon_black_close = 2131233495;

    /**
     * Bridge and phone each have close, far and so_far forms, three consecutive values apiece,
     * starting at 2131233499 and 2131233502.
     */
    public static final int icon_ble_bridge_close = 2131233499;

    public static final int icon_ble_bridge_far = 2131233500;

    public static final int icon_ble_bridge_so_far = 2131233501;

    public static final int icon_ble_phone_close = 2131233502;

    public static final int icon_ble_phone_far = 2131233503;

    public static final int icon_ble_phone_so_far = 2131233504;

    public static final int icon_blue_console = 2131233505;

    public static final int icon_blue_policy = 2131233506;

    public static final int icon_blue_recordings = 2131233507;

    public static final int icon_blue_schedule = 2131233508;

    public static final int icon_blue_security = 2131233509;

    public static final int icon_blue_system = 2131233510;

    public static final int icon_blue_warn_v2 = 2131233511;

    public static final int icon_bluetooth_configure_failed = 2131233512;

    /**
     * The three call log icons, active, answered and canceled, take 2131233513 to 2131233515.
     */
    public static final int icon_call_active = 2131233513;

    public static final int icon_call_answered = 2131233514;

    public static final int icon_call_canceled = 2131233515;

    public static final int icon_camera_empty = 2131233516;

    public static final int icon_camera_green = 2131233519;

    public static final int icon_camera_view_protect = 2131233523;

    public static final int icon_camera_view_protect_gray = 2131233524;

    public static final int icon_capture_camera_default = 2131233525;

    public static final int icon_card_inventory = 2131233527;

    public static final int icon_card_read_successfully = 2131233528;

    public static final int icon_card_sensor_area = 2131233529;

    public static final int icon_check_gray = 2131233530;

    /**
     * The checked icons run from 2131233531 to 2131233536, while their unchecked partners start at
     * 2131233830; the offsets differ, 299 for point_round and 298 for rectangular, so no fixed
     * distance links the two sets.
     */
    public static final int icon_checked_point_round = 2131233531;

    public static final int icon_checked_rect_part = 2131233532;

    public static final int icon_checked_rectangular = 2131233533;

    /**
     * Sizes for the checked rectangle mix a bare 16 and a 20dp suffix, 2131233534 and 2131233535.
     */
    public static final int icon_checked_rectangular_16 = 2131233534;

    public static final int icon_checked_rectangular_20dp = 2131233535;

    public static final int icon_checked_rectangular_unable = 2131233536;

    public static final int icon_chime_empty = 2131233537;

    public static final int icon_close_full_v2 = 2131233538;

    /**
     * icon_close_gray here and icon_gray_close at 2131233653 differ only in word order and are
     * separate drawables.
     */
    public static final int icon_close_gray = 2131233539;

    public static final int icon_close_v2 = 2131233540;

    public static final int icon_close_white = 2131233541;

    public static final int icon_close_with_circle = 2131233542;

    public static final int icon_complete_green = 2131233543;

    public static final int icon_confirmation_complete = 2131233544;

    /**
     * The five icon_connect_ images, controller, error, mobile, network and wan, take 2131233545
     * to 2131233549.
     */
    public static final int icon_connect_controller = 2131233545;

    public static final int icon_connect_error = 2131233546;

    public static final int icon_connect_mobile = 2131233547;

    public static final int icon_connect_network = 2131233548;

    public static final int icon_connect_wan = 2131233549;

    public static final int icon_console_admins = 2131233550;

    public static final int icon_console_empty = 2131233551;

    public static final int icon_copy_v2 = 2131233552;

    public static final int icon_critical = 2131233553;

    public static final int icon_dashboard_device_empty = 2131233554;

    public static final int icon_dashboard_menu_add = 2131233556;

    public static final int icon_dashboard_menu_filter = 2131233557;

    public static final int icon_dashboard_menu_search = 2131233558;

    public static final int icon_dashboard_menu_with_filter = 2131233559;

    /**
     * push_off comes before push_on, 2131233564 and 2131233565, four above the last dashboard menu
     * entry at 2131233559.
     */
    public static final int icon_dashboard_push_off = 2131233564;

    public static final int icon_dashboard_push_on = 2131233565;

    /**
     * icon_default_reset at 2131233578 is 13 above icon_dashboard_push_on.
     */
    public static final int icon_default_reset = 2131233578;

    public static final int icon_default_some_avatar_square = 2131233579;

    public static final int icon_default_someone_avatar = 2131233580;

    /**
     * The four delete icons, normal, red, selected and white, take 2131233581 to 2131233584.
     */
    public static final int icon_delete_normal = 2131233581;

    public static final int icon_delete_red = 2131233582;

    public static final int icon_delete_selected = 2131233583;

    public static final int icon_delete_white = 2131233584;

    public static final int icon_detection_zone = 2131233585;

    public static final int icon_device_empty = 2131233586;

    /**
     * icon_device_gps and its gray form hold 2131233587 and 2131233588; 2131233589 is missing
     * before icon_device_locate.
     */
    public static final int icon_device_gps = 2131233587;

    public static final int icon_device_gps_gray = 2131233588;

    public static final int icon_device_locate = 2131233590;

    public static final int icon_device_lock = 2131233591;

    public static final int icon_device_port_complete = 2131233594;

    public static final int icon_device_port_eye = 2131233595;

    public static final int icon_device_restart = 2131233596;

    public static final int icon_device_unlock = 2131233597;

    public static final int icon_discover_loader = 2131233600;

    public static final int icon_door_24dp = 2131233601;

    public static final int icon_door_group_24dp = 2131233602;

    /**
     * These five door states, close to unlock at 2131233606 to 2131233610, share their suffixes
     * with the rtc_no_cam_door_state_ set; each pair here is exactly 523 apart (2131234129 -
     * 2131233606), but that spacing comes from this table alone.
     */
    public static final int icon_door_state_close = 2131233606;

    public static final int icon_door_state_elevator = 2131233607;

    public static final int icon_door_state_open = 2131233608;

    public static final int icon_door_state_unauthorized_opening = 2131233609;

    public static final int icon_door_state_unlock = 2131233610;

    public static final int icon_doors_empty = 2131233613;

    /**
     * icon_dps_closed and icon_dps_opened hold 2131233614 and 2131233615.
     */
    public static final int icon_dps_closed = 2131233614;

    public static final int icon_dps_opened = 2131233615;

    public static final int icon_early_access = 2131233616;

    public static final int icon_edit_avatar = 2131233617;

    public static final int icon_edit_black = 2131233618;

    public static final int icon_edit_white = 2131233619;

    public static final int icon_elevator_bg = 2131233620;

    public static final int icon_elevator_reset = 2131233621;

    public static final int icon_elevator_resource = 2131233622;

    /**
     * Four emergency images take 2131233623 to 2131233626; lockdown_white_black follows plain
     * lockdown.
     */
    public static final int icon_emergency = 2131233623;

    public static final int icon_emergency_evacuation = 2131233624;

    public static final int icon_emergency_lockdown = 2131233625;

    public static final int icon_emergency_lockdown_white_black = 2131233626;

    public static final int icon_empty_cards = 2131233627;

    public static final int icon_empty_touch_pass = 2131233628;

    public static final int icon_ent_port_arrows = 2131233629;

    public static final int icon_ent_port_connect_flag = 2131233630;

    public static final int icon_ent_port_poe = 2131233631;

    public static final int icon_ethernet_16dp = 2131233632;

    public static final int icon_expand = 2131233633;

    /**
     * Word order differs from the ic_eye entries: here the style word comes before 24dp, giving
     * names like icon_eye_off_outlined_24dp with their own values 2131233634 and 2131233635.
     */
    public static final int icon_eye_off_outlined_24dp = 2131233634;

    public static final int icon_eye_on_outlined_24dp = 2131233635;

    public static final int icon_feedback_email = 2131233636;

    public static final int icon_floor_24dp = 2131233637;

    public static final int icon_floor_plan_24dp_two_toned = 2131233638;

    /**
     * icon_g2_black_reset and icon_g2_reset are four apart, 2131233639 and 2131233643, so the
     * plain form is not black + 1 here.
     */
    public static final int icon_g2_black_reset = 2131233639;

    public static final int icon_g2_reset = 2131233643;

    public static final int icon_g2flex_reset = 2131233644;

    public static final int icon_g2pro_black_reset = 2131233645;

    public static final int icon_g2pro_reset = 2131233646;

    public static final int icon_g3flex_black_reset = 2131233647;

    /**
     * The entry close and open pairs hold 2131233648 and 2131233649, and the pro_entry pair
     * follows at 2131233650 and 2131233651.
     */
    public static final int icon_g6_entry_close = 2131233648;

    public static final int icon_g6_entry_open = 2131233649;

    public static final int icon_g6_pro_entry_close = 2131233650;

    public static final int icon_g6_pro_entry_open = 2131233651;

    public static final int icon_gate_door_24dp = 2131233652;

    public static final int icon_gray_close = 2131233653;

    public static final int icon_gray_neutral6_warn = 2131233654;

    public static final int icon_gray_warn = 2131233655;

    public static final int icon_guide_identity_standard = 2131233656;

    public static final int icon_hard_drive = 2131233657;

    public static final int icon_health_warn = 2131233658;

    /**
     * The five hub reset images take 2131233659 to 2131233663.
     */
    public static final int icon_hub_door_mini_reset = 2131233659;

    public static final int icon_hub_ent_reset = 2131233660;

    public static final int icon_hub_gate_reset = 2131233661;

    public static final int icon_hub_reset = 2131233662;

    public static final int icon_hubdoor_reset = 2131233663;

    public static final int icon_identity_standard_dashboard = 2131233664;

    public static final int icon_identity_standard_logo = 2131233665;

    public static final int icon_identity_standard_logo_blue = 2131233666;

    public static final int icon_identity_standard_phone = 2131233667;

    public static final int icon_info = 2131233668;

    public static final int icon_intercom_g3_reset = 2131233669;

    public static final int icon_intercom_reset = 2131233670;

    public static final int icon_intercom_viewer_reset = 2131233671;

    public static final int icon_invite_email = 2131233672;

    public static final int icon_item_delete = 2131233673;

    public static final int icon_leave_lock = 2131233674;

    public static final int icon_leave_unlock_normal = 2131233675;

    public static final int icon_light_alarm = 2131233676;

    public static final int icon_light_blue_warn = 2131233677;

    public static final int icon_light_blue_warn_not_padding = 2131233678;

    public static final int icon_light_bulb = 2131233679;

    public static final int icon_light_gray_close = 2131233680;

    public static final int icon_lite_reset = 2131233681;

    /**
     * icon_live_play_bg, mid and mid_v2 take 2131233682 to 2131233684.
     */
    public static final int icon_live_play_bg = 2131233682;

    public static final int icon_live_play_mid = 2131233683;

    public static final int icon_live_play_mid_v2 = 2131233684;

    /**
     * 32dp sorts before 64dp here, giving 2131233685 and 2131233686; text order and number order
     * agree only because both sizes have two digits.
     */
    public static final int icon_location_empty_32dp = 2131233685;

    public static final int icon_location_empty_64dp = 2131233686;

    public static final int icon_lock_adopt_fail = 2131233687;

    /**
     * Battery levels sort as text: 0 at 2131233688, then 100 at 2131233689, then 20, 40, 60 and 80
     * up to 2131233693, so level / 20 cannot index from battery0; 100 is one above 0, not five.
     */
    public static final int icon_lock_battery0 = 2131233688;

    public static final int icon_lock_battery100 = 2131233689;

    public static final int icon_lock_battery20 = 2131233690;

    public static final int icon_lock_battery40 = 2131233691;

    public static final int icon_lock_battery60 = 2131233692;

    public static final int icon_lock_battery80 = 2131233693;

    public static final int icon_lock_provision_fail = 2131233694;

    public static final int icon_lock_scanning_bg = 2131233695;

    /**
     * icon_log_call_cancel and its _fail form hold 2131233696 and 2131233697.
     */
    public static final int icon_log_call_cancel = 2131233696;

    public static final int icon_log_call_cancel_fail = 2131233697;

    /**
     * icon_log_credential_rel, rex and wave repeat the base, _20dp, _fail triple of the
     * ic_credential_ entries, starting at 2131233698, 2131233701 and 2131233704.
     */
    public static final int icon_log_credential_rel = 2131233698;

    public static final int icon_log_credential_rel_20dp = 2131233699;

    public static final int icon_log_credential_rel_fail = 2131233700;

    public static final int icon_log_credential_rex = 2131233701;

    public static final int icon_log_credential_rex_20dp = 2131233702;

    public static final int icon_log_credential_rex_fail = 2131233703;

    public static final int icon_log_credential_wave = 2131233704;

    public static final int icon_log_credential_wave_20dp = 2131233705;

    public static final int icon_log_credential_wave_fail = 2131233706;

    public static final int icon_log_door_avatar = 2131233707;

    public static final int icon_log_door_avatar_square = 2131233708;

    public static final int icon_log_empty = 2131233709;

    public static final int icon_log_end_call = 2131233710;

    public static final int icon_log_end_call_fail = 2131233711;

    /**
     * icon_log_miss_call (2131233712) has no _fail form, unlike the call and talk entries around
     * it.
     */
    public static final int icon_log_miss_call = 2131233712;

    public static final int icon_log_remote_call_unlock = 2131233713;

    public static final int icon_log_remote_call_unlock_20dp = 2131233714;

    public static final int icon_log_remote_call_unlock_fail = 2131233715;

    public static final int icon_log_talk = 2131233716;

    public static final int icon_log_talk_fail = 2131233717;

    public static final int icon_log_time_filter = 2131233718;

    /**
     * The unlock log icons sort fail first: unlock (2131233719), unlock_fail, unlock_fail_in,
     * unlock_fail_out, then unlock_in and unlock_out at 2131233724.
     */
    public static final int icon_log_unlock = 2131233719;

    public static final int icon_log_unlock_fail = 2131233720;

    public static final int icon_log_unlock_fail_in = 2131233721;

    public static final int icon_log_unlock_fail_out = 2131233722;

    public static final int icon_log_unlock_in = 2131233723;

    public static final int icon_log_unlock_out = 2131233724;

    /**
     * The viewer avatar and its square form hold 2131233725 and 2131233726, like the door avatar
     * pair at 2131233707 and 2131233708.
     */
    public static final int icon_log_viewer_avatar = 2131233725;

    public static final int icon_log_viewer_avatar_square = 2131233726;

    public static final int icon_logs_filter = 2131233727;

    public static final int icon_mail_open_24dp_two_tone = 2131233728;

    /**
     * icon_manage_blue and icon_manage_gray hold 2131233731 and 2131233732.
     */
    public static final int icon_manage_blue = 2131233731;

    public static final int icon_manage_gray = 2131233732;

    /**
     * The two add menu icons take 2131233733 and 2131233734; the next field is six higher at
     * 2131233741.
     */
    public static final int icon_menu_add_policy = 2131233733;

    public static final int icon_menu_add_schedule = 2131233734;

    public static final int icon_notification_logo_27dp = 2131233741;

    public static final int icon_orange_warn = 2131233744;

    public static final int icon_orange_warn_v2 = 2131233745;

    /**
     * icon_oval_gray and icon_oval_green hold 2131233746 and 2131233747.
     */
    public static final int icon_oval_gray = 2131233746;

    public static final int icon_oval_green = 2131233747;

    public static final int icon_pack_up = 2131233748;

    public static final int icon_policy_normal = 2131233750;

    /**
     * Port icons for camera and display each have default, offline and online forms, three apiece
     * from 2131233752 and 2131233755; lite and pro have only offline and online.
     */
    public static final int icon_port_camera_default_v2 = 2131233752;

    public static final int icon_port_camera_offline_v2 = 2131233753;

    public static final int icon_port_camera_online_v2 = 2131233754;

    public static final int icon_port_display_default_v2 = 2131233755;

    public static final int icon_port_display_offline_v2 = 2131233756;

    public static final int icon_port_display_online_v2 = 2131233757;

    public static final int icon_port_lite_offline_v2 = 2131233758;

    public static final int icon_port_lite_online_v2 = 2131233759;

    public static final int icon_port_pro_offline_v2 = 2131233760;

    public static final int icon_port_pro_online_v2 = 2131233761;

    public static final int icon_port_reader_default_v2 = 2131233762;

    /**
     * The wan port has default, offline and online forms at 2131233763 to 2131233765, while the
     * reader port just before it has only a default form.
     */
    public static final int icon_port_wan_default_v2 = 2131233763;

    public static final int icon_port_wan_offline_v2 = 2131233764;

    public static final int icon_port_wan_online_v2 = 2131233765;

    /**
     * off_call and on_call each have default, quick and swipe forms, six entries from 2131233766
     * to 2131233771.
     */
    public static final int icon_pro_display_off_call_default = 2131233766;

    public static final int icon_pro_display_off_call_quick = 2131233767;

    public static final int icon_pro_display_off_call_swipe = 2131233768;

    public static final int icon_pro_display_on_call_default = 2131233769;

    public static final int icon_pro_display_on_call_quick = 2131233770;

    public static final int icon_pro_display_on_call_swipe = 2131233771;

    /**
     * icon_progress_loading at 2131233778 is seven above the last display entry.
     */
    public static final int icon_progress_loading = 2131233778;

    public static final int icon_protect_camera = 2131233779;

    public static final int icon_protect_chime = 2131233780;

    public static final int icon_protect_logo_24 = 2131233781;

    public static final int icon_red_warn = 2131233782;

    /**
     * Single-digit suffixes keep text order and number order equal, so icon_relay_car_n is
     * 2131233783 + n for n from 0 to 4; car_3 is 2131233786.
     */
    public static final int icon_relay_car_0 = 2131233783;

    public static final int icon_relay_car_1 = 2131233784;

    public static final int icon_relay_car_2 = 2131233785;

    public static final int icon_relay_car_3 = 2131233786;

    public static final int icon_relay_car_4 = 2131233787;

    public static final int icon_relay_com = 2131233788;

    public static final int icon_relay_dry = 2131233789;

    public static final int icon_relay_line_black = 2131233790;

    public static final int icon_relay_line_red = 2131233791;

    public static final int icon_relay_nc = 2131233792;

    public static final int icon_relay_neg = 2131233793;

    public static final int icon_relay_no = 2131233794;

    public static final int icon_relay_pos = 2131233795;

    /**
     * state_off and state_on hold 2131233796 and 2131233797.
     */
    public static final int icon_relay_state_off = 2131233796;

    public static final int icon_relay_state_on = 2131233797;

    public static final int icon_relay_va = 2131233798;

    public static final int icon_report = 2131233799;

    public static final int icon_rings = 2131233800;

    public static final int icon_scroll_bar_bg = 2131233803;

    /**
     * icon_search_black, its no_inner_margin form and icon_search_modern take 2131233804 to
     * 2131233806.
     */
    public static final int icon_search_black = 2131233804;

    public static final int icon_search_black_no_inner_margin = 2131233805;

    public static final int icon_search_modern = 2131233806;

    public static final int icon_send_invite_email = 2131233807;

    /**
     * The three settings icons, 20dp, advance and more, take 2131233808 to 2131233810.
     */
    public static final int icon_settings_20dp = 2131233808;

    public static final int icon_settings_advance = 2131233809;

    public static final int icon_settings_more = 2131233810;

    public static final int icon_tab_policy_schedule = 2131233814;

    public static final int icon_test_wiring_door_unlocked = 2131233815;

    public static final int icon_test_wiring_reader_blinking = 2131233816;

    /**
     * The three toast icons, fail, success and warn, take 2131233819 to 2131233821;
     * toast_background at 2131234254 is a separate entry.
     */
    public static final int icon_toast_fail = 2131233819;

    public static final int icon_toast_success = 2131233820;

    public static final int icon_toast_warn = 2131233821;

    /**
     * icon_touch_pass and icon_touch_pass_wallet are two apart, 2131233822 and 2131233824.
     */
    public static final int icon_touch_pass = 2131233822;

    public static final int icon_touch_pass_wallet = 2131233824;

    /**
     * The door power off and on images hold 2131233825 and 2131233826.
     */
    public static final int icon_uah_door_power_off = 2131233825;

    public static final int icon_uah_door_power_on = 2131233826;

    public static final int icon_uapro_black_reset = 2131233827;

    public static final int icon_uapro_reset = 2131233828;

    public static final int icon_ultra_reset = 2131233829;

    public static final int icon_un_checked_point_round = 2131233830;

    public static final int icon_un_checked_rectangular = 2131233831;

    public static final int icon_un_checked_rectangular_16 = 2131233832;

    /**
     * icon_un_checked_rectangular_16 (2131233832) and this _16dp entry (2131233833) are both
     * present and distinct; only the unchecked set carries both spellings, while the checked set
     * has just _16.
     */
    public static final int icon_un_checked_rectangular_16dp = 2131233833;

    public static final int icon_un_checked_rectangular_20dp = 2131233834;

    public static final int icon_unifi_ck = 2131233835;

    public static final int icon_unifi_ckp = 2131233836;

    public static final int icon_unifi_default = 2131233837;

    public static final int icon_unifi_envr = 2131233838;

    public static final int icon_unifi_ucg_max = 2131233839;

    public static final int icon_unifi_udmbase = 2131233840;

    public static final int icon_unifi_udmp = 2131233841;

    public static final int icon_unifi_udmp_max = 2131233842;

    public static final int icon_unifi_udr = 2131233843;

    public static final int icon_unifi_udw = 2131233844;

    public static final int icon_unifi_udw_pro = 2131233845;

    public static final int icon_unifi_unvr = 2131233846;

    public static final int icon_unifi_unvr_pro = 2131233847;

    public static final int icon_unlock_fail = 2131233848;

    public static final int icon_user_apple_pass_bg = 2131233849;

    public static final int icon_user_common_group = 2131233850;

    public static final int icon_user_group = 2131233851;

    public static final int icon_user_group_simple = 2131233852;

    public static final int icon_user_group_smail_grey = 2131233853;

    /**
     * icon_users_off and icon_users_on hold 2131233854 and 2131233855, off first.
     */
    public static final int icon_users_off = 2131233854;

    public static final int icon_users_on = 2131233855;

    public static final int icon_video_play_gray = 2131233857;

    public static final int icon_visitor_type = 2131233860;

    public static final int icon_wrong = 2131233861;

    public static final int id = 2131233862;

    public static final int ie = 2131233869;

    public static final int il = 2131233870;

    public static final int im = 2131233871;

    /**
     * img_ entries start at 2131233872; the mfa images mostly pair a plain form with a _dark form
     * one above it, as img_mfa_passkey 2131233875 and img_mfa_passkey_dark 2131233876.
     */
    public static final int img_android_device = 2131233872;

    public static final int img_app_icon_verify = 2131233873;

    public static final int img_mfa_lost_access = 2131233874;

    public static final int img_mfa_passkey = 2131233875;

    public static final int img_mfa_passkey_dark = 2131233876;

    public static final int img_mfa_push_denied = 2131233877;

    public static final int img_mfa_push_denied_dark = 2131233878;

    public static final int img_mfa_push_verify = 2131233879;

    public static final int img_mfa_push_verify_dark = 2131233880;

    /**
     * img_mfa_verify (2131233881) has no _dark partner, so the value after it belongs to
     * img_mfa_verify_denied at 2131233882.
     */
    public static final int img_mfa_verify = 2131233881;

    public static final int img_mfa_verify_denied = 2131233882;

    public static final int img_ubiquiti_logo = 2131233883;

    public static final int in = 2131233884;

    /**
     * indeterminate_static and input_edit_bg hold 2131233885 and 2131233886.
     */
    public static final int indeterminate_static = 2131233885;

    public static final int input_edit_bg = 2131233886;

    public static final int io = 2131233887;

    public static final int iq = 2131233888;

    public static final int ir = 2131233889;

    public static final int is = 2131233890;

    public static final int it = 2131233891;

    public static final int je = 2131233892;

    public static final int jm = 2131233893;

    public static final int jo = 2131233894;

    public static final int jp = 2131233895;

    public static final int ke = 2131233896;

    public static final int kg = 2131233897;

    public static final int kh = 2131233898;

    public static final int ki = 2131233899;

    public static final int km = 2131233900;

    public static final int kn = 2131233901;

    public static final int kp = 2131233902;

    public static final int kr = 2131233903;

    public static final int kw = 2131233904;

    public static final int ky = 2131233905;

    public static final int kz = 2131233906;

    public static final int la = 2131233907;

    public static final int lb = 2131233908;

    public static final int lc = 2131233909;

    public static final int li = 2131233910;

    public static final int lk = 2131233911;

    /**
     * loading_rotate_upgrade and loading_white_dot hold 2131233913 and 2131233914.
     */
    public static final int loading_rotate_upgrade = 2131233913;

    public static final int loading_white_dot = 2131233914;

    /**
     * The two location_ entries, edit_floor and ic_layout, take 2131233915 and 2131233916.
     */
    public static final int location_edit_floor = 2131233915;

    public static final int location_ic_layout = 2131233916;

    public static final int logo_ubiquiti_64dp = 2131233918;

    public static final int logo_ubiquiti_72 = 2131233919;

    public static final int logo_unifi_rethinking_it = 2131233920;

    public static final int lr = 2131233921;

    public static final int ls = 2131233922;

    public static final int lt = 2131233923;

    public static final int lu = 2131233924;

    public static final int lv = 2131233925;

    public static final int ly = 2131233926;

    /**
     * m3_ entries hold 2131233927 to 2131233937 without a gap; the tabs line and rounded_line
     * indicators are two different drawables at 2131233935 and 2131233936.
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

    public static final int ma = 2131233938;

    /**
     * material_cursor_drawable at 2131233939 precedes the material_ic_ entries, whose keyboard
     * arrows left, next, previous and right take 2131233943 to 2131233946 in text order.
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

    public static final int mc = 2131233949;

    public static final int md = 2131233950;

    /**
     * Each md_ selected or selector drawable is followed by its _dark form, from md_btn_selected
     * at 2131233951 through md_selector_dark at 2131233962; md_btn_shape, md_nav_back and
     * md_transparent have no dark form.
     */
    public static final int md_btn_selected = 2131233951;

    public static final int md_btn_selected_dark = 2131233952;

    public static final int md_btn_selector = 2131233953;

    public static final int md_btn_selector_dark = 2131233954;

    public static final int md_btn_selector_ripple = 2131233955;

    public static final int md_btn_selector_ripple_dark = 2131233956;

    public static final int md_btn_shape = 2131233957;

    public static final int md_item_selected = 2131233958;

    public static final int md_item_selected_dark = 2131233959;

    public static final int md_nav_back = 2131233960;

    public static final int md_selector = 2131233961;

    public static final int md_selector_dark = 2131233962;

    /**
     * md_transparent and the bare transparent entry further down, 2131233963 and 2131234259, are
     * separate drawables.
     */
    public static final int md_transparent = 2131233963;

    public static final int me = 2131233964;

    public static final int mf = 2131233965;

    public static final int mfa_input_background = 2131233966;

    public static final int mg = 2131233967;

    public static final int mh = 2131233968;

    public static final int mk = 2131233969;

    public static final int ml = 2131233970;

    public static final int mm = 2131233971;

    public static final int mn = 2131233972;

    public static final int mo = 2131233973;

    public static final int mp = 2131233974;

    public static final int mq = 2131233975;

    public static final int mr = 2131233976;

    public static final int ms = 2131233977;

    public static final int mt = 2131233978;

    /**
     * mtrl_bottomsheet_drag_handle (2131233979) and m3_bottom_sheet_drag_handle (2131233929) spell
     * the stem differently and hold different values.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131233979;

    /**
     * Ten checkbox entries run from 2131233980 to 2131233989; transitions are named for start and
     * end states, so checked_unchecked and unchecked_checked are two entries, one for each
     * direction.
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
     * mtrl_switch_thumb and its state forms fill 2131234003 to 2131234012; pressed_checked
     * (2131234008) and checked_pressed (2131234005) are separate entries, as are unchecked_pressed
     * and pressed_unchecked.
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

    /**
     * The switch track and its decoration hold 2131234013 and 2131234014.
     */
    public static final int mtrl_switch_track = 2131234013;

    public static final int mtrl_switch_track_decoration = 2131234014;

    public static final int mtrl_tabs_default_indicator = 2131234015;

    public static final int mu = 2131234016;

    /**
     * The three popup images, lock, unlock and unlock_error, take consecutive values from
     * 2131234017 to 2131234019.
     */
    public static final int mu_popup_lock = 2131234017;

    public static final int mu_popup_unlock = 2131234018;

    public static final int mu_popup_unlock_error = 2131234019;

    public static final int mv = 2131234020;

    public static final int mw = 2131234021;

    public static final int mx = 2131234022;

    public static final int my = 2131234023;

    public static final int mz = 2131234024;

    public static final int na = 2131234025;

    public static final int navigation_empty_icon = 2131234026;

    public static final int nc = 2131234027;

    public static final int ne = 2131234028;

    public static final int nf = 2131234029;

    public static final int nfc_list_icon_26dp = 2131234030;

    public static final int ng = 2131234031;

    public static final int ni = 2131234032;

    public static final int nl = 2131234033;

    public static final int no = 2131234034;

    /**
     * Thirteen notification_ and notify_ backgrounds run from 2131234035 to 2131234047;
     * notification_bg_low comes before its _normal and _pressed forms, and notification_bg_normal
     * before notification_bg_normal_pressed.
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

    public static final int np = 2131234048;

    public static final int nr = 2131234049;

    public static final int nu = 2131234050;

    public static final int nvr_f21_large = 2131234051;

    public static final int nz = 2131234052;

    public static final int om = 2131234053;

    public static final int pa = 2131234054;

    public static final int pe = 2131234055;

    /**
     * The five permissionx_ entries take 2131234056 to 2131234060.
     */
    public static final int permissionx_default_dialog_bg = 2131234056;

    public static final int permissionx_ic_alert = 2131234057;

    public static final int permissionx_ic_install = 2131234058;

    public static final int permissionx_ic_notification = 2131234059;

    public static final int permissionx_ic_setting = 2131234060;

    public static final int pf = 2131234061;

    public static final int pg = 2131234062;

    public static final int ph = 2131234063;

    public static final int pk = 2131234064;

    public static final int pl = 2131234065;

    public static final int pm = 2131234066;

    public static final int pn = 2131234067;

    /**
     * Three policy_icon_add_ images take 2131234069 to 2131234071; policy_schedule_tab_text_bg
     * follows seven higher at 2131234078.
     */
    public static final int policy_icon_add_holiday_group = 2131234069;

    public static final int policy_icon_add_policy = 2131234070;

    public static final int policy_icon_add_schedule = 2131234071;

    public static final int policy_schedule_tab_text_bg = 2131234078;

    public static final int pr = 2131234082;

    public static final int proc_shapeshifter_large = 2131234084;

    /**
     * The blue and purple progress backgrounds hold 2131234085 and 2131234086.
     */
    public static final int progress_background_blue = 2131234085;

    public static final int progress_background_purple = 2131234086;

    public static final int ps = 2131234087;

    public static final int pt = 2131234088;

    public static final int pw = 2131234089;

    public static final int py = 2131234090;

    public static final int qa = 2131234091;

    public static final int re = 2131234092;

    public static final int recurrence_menu_divider = 2131234093;

    public static final int reset_ff = 2131234094;

    public static final int ro = 2131234095;

    public static final int round = 2131234096;

    /**
     * rounded_bottom_sheet_bg and rounded_bottom_sheet_bg2 hold 2131234097 and 2131234098, and the
     * content_page and default forms follow at 2131234099 and 2131234100.
     */
    public static final int rounded_bottom_sheet_bg = 2131234097;

    public static final int rounded_bottom_sheet_bg2 = 2131234098;

    public static final int rounded_bottom_sheet_content_page_bg = 2131234099;

    public static final int rounded_bottom_sheet_default_bg = 2131234100;

    public static final int rs = 2131234101;

    /**
     * rtc_action_ entries run unbroken from 2131234102 to 2131234121; on/off pairs list off first,
     * as light_off at 2131234110 and light_on at 2131234111.
     */
    public static final int rtc_action_answer = 2131234102;

    public static final int rtc_action_bg = 2131234103;

    public static final int rtc_action_close = 2131234104;

    public static final int rtc_action_end_call = 2131234105;

    public static final int rtc_action_end_call_black = 2131234106;

    public static final int rtc_action_lens_both = 2131234107;

    public static final int rtc_action_lens_main = 2131234108;

    public static final int rtc_action_lens_packadge = 2131234109;

    public static final int rtc_action_light_off = 2131234110;

    public static final int rtc_action_light_on = 2131234111;

    public static final int rtc_action_mic_off = 2131234112;

    public static final int rtc_action_mic_on = 2131234113;

    /**
     * The _black form follows mic_on, so the microphone uses three values, off, on and on_black,
     * which moves pin_off up to 2131234115.
     */
    public static final int rtc_action_mic_on_black = 2131234114;

    public static final int rtc_action_pin_off = 2131234115;

    public static final int rtc_action_pin_on = 2131234116;

    public static final int rtc_action_select = 2131234117;

    public static final int rtc_action_speaker_off = 2131234118;

    public static final int rtc_action_speaker_on = 2131234119;

    public static final int rtc_action_zoom_in = 2131234120;

    public static final int rtc_action_zoom_out = 2131234121;

    /**
     * rtc_close at 2131234123 is two above rtc_action_zoom_out; 2131234122 is not in the table.
     */
    public static final int rtc_close = 2131234123;

    public static final int rtc_ic_offline = 2131234125;

    public static final int rtc_ic_ringing = 2131234126;

    public static final int rtc_live_view_gradient_land_bg = 2131234128;

    /**
     * The suffix order close, elevator, open, unauthorized_opening, unlock matches the
     * icon_door_state_ set exactly, so a table indexed by that order lines up with both sets.
     */
    public static final int rtc_no_cam_door_state_close = 2131234129;

    public static final int rtc_no_cam_door_state_elevator = 2131234130;

    public static final int rtc_no_cam_door_state_open = 2131234131;

    public static final int rtc_no_cam_door_state_unauthorized_opening = 2131234132;

    public static final int rtc_no_cam_door_state_unlock = 2131234133;

    /**
     * Backgrounds for close, open and stop (2131234135 to 2131234137) and icons for the same three
     * actions (2131234139 to 2131234141) are split by rtc_unlock_bg_normal, so bg + 4 reaches the
     * matching icon for each of the three.
     */
    public static final int rtc_unlock_bg_action_close = 2131234135;

    public static final int rtc_unlock_bg_action_open = 2131234136;

    public static final int rtc_unlock_bg_action_stop = 2131234137;

    public static final int rtc_unlock_bg_normal = 2131234138;

    public static final int rtc_unlock_icon_action_close = 2131234139;

    public static final int rtc_unlock_icon_action_open = 2131234140;

    public static final int rtc_unlock_icon_action_stop = 2131234141;

    /**
     * The state icons entry, exit, fail, more, normal and succeed take 2131234142 to 2131234147,
     * with rtc_unlock_lockdown next at 2131234148.
     */
    public static final int rtc_unlock_icon_entry = 2131234142;

    public static final int rtc_unlock_icon_exit = 2131234143;

    public static final int rtc_unlock_icon_fail = 2131234144;

    public static final int rtc_unlock_icon_more = 2131234145;

    public static final int rtc_unlock_icon_normal = 2131234146;

    public static final int rtc_unlock_icon_succeed = 2131234147;

    public static final int rtc_unlock_lockdown = 2131234148;

    public static final int rtc_win_bg = 2131234149;

    public static final int ru = 2131234150;

    public static final int rw = 2131234151;

    public static final int sa = 2131234152;

    public static final int sb = 2131234153;

    public static final int sc = 2131234154;

    public static final int sd = 2131234155;

    public static final int se = 2131234156;

    /**
     * selectable_dark and selectable_light hold 2131234157 and 2131234158.
     */
    public static final int selectable_dark = 2131234157;

    public static final int selectable_light = 2131234158;

    public static final int sg = 2131234159;

    public static final int sh = 2131234160;

    /**
     * The three shadow edges, bottom, left and right, take 2131234161 to 2131234163.
     */
    public static final int shadow_bottom = 2131234161;

    public static final int shadow_left = 2131234162;

    public static final int shadow_right = 2131234163;

    /**
     * shape_ points and buttons span 2131234164 to 2131234177, with 2131234166 absent between the
     * blue and green points.
     */
    public static final int shape_blue_button_bg = 2131234164;

    public static final int shape_blue_point = 2131234165;

    public static final int shape_green_point = 2131234167;

    public static final int shape_grey_point = 2131234168;

    public static final int shape_indicator_point_selected = 2131234169;

    public static final int shape_indicator_point_unselected = 2131234170;

    public static final int shape_msg = 2131234171;

    public static final int shape_notify_point = 2131234172;

    public static final int shape_orange_point = 2131234173;

    public static final int shape_point_neutral_05 = 2131234174;

    public static final int shape_red_button_bg = 2131234175;

    public static final int shape_red_point = 2131234176;

    public static final int shape_unread = 2131234177;

    public static final int sheet_shadow = 2131234178;

    /**
     * shimmer_rect and shimmer_rectangle are two separate drawables, 2131234180 and 2131234181.
     */
    public static final int shimmer_rect = 2131234180;

    public static final int shimmer_rectangle = 2131234181;

    public static final int si = 2131234183;

    public static final int sj = 2131234185;

    public static final int sk = 2131234186;

    public static final int sl = 2131234187;

    public static final int sm = 2131234188;

    public static final int sn = 2131234189;

    public static final int so = 2131234190;

    public static final int software_controller = 2131234191;

    /**
     * end sorts before start, so sp_chevron_end holds the lower value, 2131234192.
     */
    public static final int sp_chevron_end = 2131234192;

    public static final int sp_chevron_start = 2131234193;

    public static final int splash_loop_sky_snapshot = 2131234195;

    public static final int sr = 2131234196;

    public static final int ss = 2131234197;

    public static final int st = 2131234200;

    public static final int sv = 2131234201;

    public static final int sx = 2131234202;

    public static final int sy = 2131234203;

    public static final int sz = 2131234207;

    /**
     * tab_ and tabs_ drawables fill 2131234208 to 2131234228 without a gap; the tabs_ entries come
     * last because the underscore in tab_ sorts before the letter s.
     */
    public static final int tab_custom_color = 2131234208;

    public static final int tab_custom_selector_white_blue_bg = 2131234209;

    public static final int tab_custom_text_blue_bg = 2131234210;

    public static final int tab_custom_text_trans_bg = 2131234211;

    public static final int tab_custom_white_blue_color = 2131234212;

    public static final int tab_devices_bg = 2131234213;

    public static final int tab_door_policy_bg = 2131234214;

    public static final int tab_general_bg = 2131234215;

    public static final int tab_indicator_bg = 2131234216;

    public static final int tab_live_bg = 2131234217;

    public static final int tab_location_bg = 2131234218;

    public static final int tab_manage_bg = 2131234219;

    public static final int tab_overview_bg = 2131234220;

    public static final int tab_port_wan_bg = 2131234221;

    public static final int tab_settings_bg = 2131234222;

    /**
     * The three systemlog tab backgrounds, plain, events and v2, take 2131234223 to 2131234225.
     */
    public static final int tab_systemlog_bg = 2131234223;

    public static final int tab_systemlog_events_bg = 2131234224;

    public static final int tab_systemlog_v2_bg = 2131234225;

    public static final int tab_user_bg = 2131234226;

    public static final int tabs_background = 2131234227;

    public static final int tabs_item_background = 2131234228;

    public static final int tc = 2131234229;

    public static final int td = 2131234230;

    public static final int test_level_drawable = 2131234231;

    /**
     * text_ backgrounds run from 2131234232 to 2131234244 except 2131234237, which falls between
     * text_gray_bg and text_gray_stroke_4dp_bg.
     */
    public static final int text_blue_bg = 2131234232;

    public static final int text_blue_stroke_bg = 2131234233;

    public static final int text_dark_blue_6_bg = 2131234234;

    public static final int text_dark_blue_bg = 2131234235;

    public static final int text_gray_bg = 2131234236;

    public static final int text_gray_stroke_4dp_bg = 2131234238;

    public static final int text_gray_stroke_bg = 2131234239;

    public static final int text_green_bg = 2131234240;

    /**
     * The blue and red oval backgrounds hold 2131234241 and 2131234242.
     */
    public static final int text_oval_blue_bg = 2131234241;

    public static final int text_oval_red_bg = 2131234242;

    public static final int text_red_bg = 2131234243;

    public static final int text_white_black_bg = 2131234244;

    public static final int tf = 2131234245;

    public static final int tg = 2131234246;

    public static final int th = 2131234247;

    public static final int tj = 2131234248;

    public static final int tk = 2131234249;

    public static final int tl = 2131234250;

    public static final int tm = 2131234251;

    public static final int tn = 2131234252;

    public static final int to = 2131234253;

    public static final int toast_background = 2131234254;

    public static final int toolitp_pointer = 2131234255;

    /**
     * tooltip_frame_dark and tooltip_frame_light hold 2131234256 and 2131234257.
     */
    public static final int tooltip_frame_dark = 2131234256;

    public static final int tooltip_frame_light = 2131234257;

    public static final int tr = 2131234258;

    public static final int transparent = 2131234259;

    public static final int tt = 2131234260;

    public static final int tv = 2131234261;

    public static final int tw = 2131234262;

    public static final int tz = 2131234263;

    public static final int ua = 2131234264;

    /**
     * ua_ device images and animations run unbroken from 2131234265 to 2131234328; animation
     * frames come in _1 and _2 pairs one apart, such as ua_g2_lite_animation_1 at 2131234270 and
     * _2 at 2131234271.
     */
    public static final int ua_card_f08_large = 2131234265;

    public static final int ua_elevator_d4e_large = 2131234266;

    public static final int ua_g2_7c0_large = 2131234267;

    public static final int ua_g2_black_14f_large = 2131234268;

    public static final int ua_g2_flex_e94_large = 2131234269;

    public static final int ua_g2_lite_animation_1 = 2131234270;

    public static final int ua_g2_lite_animation_2 = 2131234271;

    public static final int ua_g2_lite_black_animation_1 = 2131234272;

    public static final int ua_g2_lite_black_animation_2 = 2131234273;

    public static final int ua_g2_pro_0b8_large = 2131234274;

    public static final int ua_g2_pro_animation_1 = 2131234275;

    public static final int ua_g2_pro_animation_2 = 2131234276;

    public static final int ua_g2_pro_black_961_large = 2131234277;

    public static final int ua_g2_pro_black_animation_1 = 2131234278;

    public static final int ua_g2_pro_black_animation_2 = 2131234279;

    public static final int ua_g2flex_animation_1 = 2131234280;

    public static final int ua_g2flex_animation_2 = 2131234281;

    public static final int ua_g3_2e4_large = 2131234282;

    public static final int ua_g3_b_9eb_large = 2131234283;

    public static final int ua_g3_fingerprint_b_6a4_large = 2131234284;

    public static final int ua_g3_fingerprint_w_190_large = 2131234285;

    public static final int ua_g3_flex_029_large = 2131234286;

    public static final int ua_g3_flex_b_29a_large = 2131234287;

    public static final int ua_g3_intercom_415_large = 2131234288;

    public static final int ua_g3_pro_042_large = 2131234289;

    public static final int ua_g3_pro_b_347_large = 2131234290;

    public static final int ua_g3flex_black_animation_1 = 2131234291;

    public static final int ua_g3flex_black_animation_2 = 2131234292;

    public static final int ua_g4_doorbell_animation_1 = 2131234293;

    public static final int ua_g4_doorbell_animation_2 = 2131234294;

    public static final int ua_hub_door_d4e_large = 2131234295;

    public static final int ua_hub_door_mini_13b_large = 2131234296;

    public static final int ua_hub_gate_201_large = 2131234297;

    public static final int ua_hub_retrofit_4_405_large = 2131234298;

    public static final int ua_intercom_animation_1 = 2131234299;

    public static final int ua_intercom_animation_2 = 2131234300;

    public static final int ua_intercom_ea7_large = 2131234301;

    public static final int ua_intercom_viewer_b_ea8_large = 2131234302;

    public static final int ua_intercom_viewer_ee9_large = 2131234303;

    public static final int ua_lite_0ad_large = 2131234304;

    public static final int ua_lite_animation_1 = 2131234305;

    public static final int ua_lite_animation_2 = 2131234306;

    public static final int ua_pocket_168_large = 2131234307;

    public static final int ua_pro_animation_1 = 2131234308;

    public static final int ua_pro_animation_2 = 2131234309;

    public static final int ua_reader_retrofit_b_0b3_large = 2131234310;

    public static final int ua_retrofit_reader_62b_large = 2131234311;

    public static final int ua_retrofit_reader_animation_1 = 2131234312;

    public static final int ua_retrofit_reader_animation_2 = 2131234313;

    public static final int ua_retrofit_reader_black_animation_1 = 2131234314;

    public static final int ua_retrofit_reader_black_animation_2 = 2131234315;

    public static final int ua_retrofit_reader_fingerprint_animation_1 = 2131234316;

    public static final int ua_retrofit_reader_fingerprint_animation_2 = 2131234317;

    public static final int ua_retrofit_reader_fingerprint_b_351_large = 2131234318;

    public static final int ua_retrofit_reader_fingerprint_black_animation_1 = 2131234319;

    public static final int ua_retrofit_reader_fingerprint_black_animation_2 = 2131234320;

    public static final int ua_retrofit_reader_fingerprint_w_02a_large = 2131234321;

    /**
     * Two animation pairs with near-identical stems exist, ua_uitra_animation at 2131234322 and
     * ua_ultra_animation at 2131234325; ua_ultra_99c_large sits between them at 2131234324.
     */
    public static final int ua_uitra_animation_1 = 2131234322;

    public static final int ua_uitra_animation_2 = 2131234323;

    public static final int ua_ultra_99c_large = 2131234324;

    public static final int ua_ultra_animation_1 = 2131234325;

    public static final int ua_ultra_animation_2 = 2131234326;

    /**
     * This entry and ua_wiegand_reader_animation_1 (2131234327, 2131234328) have no _2 partner, so
     * a loader that expects pairs finds only one frame for each.
     */
    public static final int ua_unknow_animation_1 = 2131234327;

    public static final int ua_wiegand_reader_animation_1 = 2131234328;

    public static final int uacc_ai_pro_enhancer_eff_large = 2131234329;

    public static final int uah_83f_large = 2131234330;

    public static final int uck_v3_62e_large = 2131234331;

    public static final int uckent_260_large = 2131234332;

    public static final int uckg2_24f_large = 2131234333;

    public static final int uckp_ff1_large = 2131234334;

    public static final int ucp_50f_large = 2131234335;

    /**
     * ucrop_ drawables run from 2131234336 to 2131234354; where an _unselected form exists it
     * follows its stem directly, as ucrop_ic_crop 2131234338 and ucrop_ic_crop_unselected
     * 2131234339.
     */
    public static final int ucrop_crop = 2131234336;

    public static final int ucrop_ic_angle = 2131234337;

    public static final int ucrop_ic_crop = 2131234338;

    public static final int ucrop_ic_crop_unselected = 2131234339;

    public static final int ucrop_ic_cross = 2131234340;

    public static final int ucrop_ic_done = 2131234341;

    public static final int ucrop_ic_next = 2131234342;

    public static final int ucrop_ic_reset = 2131234343;

    public static final int ucrop_ic_rotate = 2131234344;

    public static final int ucrop_ic_rotate_unselected = 2131234345;

    public static final int ucrop_ic_scale = 2131234346;

    public static final int ucrop_ic_scale_unselected = 2131234347;

    /**
     * ucrop_rotate (2131234348) is a separate entry from ucrop_ic_rotate (2131234344), and
     * ucrop_scale likewise from ucrop_ic_scale.
     */
    public static final int ucrop_rotate = 2131234348;

    public static final int ucrop_scale = 2131234349;

    public static final int ucrop_shadow_upside = 2131234350;

    public static final int ucrop_vector_ic_crop = 2131234351;

    /**
     * The loader and its animated form hold 2131234352 and 2131234353.
     */
    public static final int ucrop_vector_loader = 2131234352;

    public static final int ucrop_vector_loader_animated = 2131234353;

    public static final int ucrop_wrapper_controls_shape = 2131234354;

    public static final int uda_4b8_large = 2131234355;

    public static final int udm_393_large = 2131234356;

    public static final int udma67a_ae6_large = 2131234357;

    public static final int udma69b_7c8_large = 2131234358;

    public static final int udma6a8_cb7_large = 2131234359;

    public static final int udma6b9_e8d_large = 2131234360;

    public static final int udment_dd2_large = 2131234361;

    public static final int udmpro_d87_large = 2131234362;

    public static final int udmpromax_055_large = 2131234363;

    public static final int udmprose_f02_large = 2131234364;

    public static final int udr_f36_large = 2131234365;

    public static final int udrult_556_large = 2131234366;

    public static final int udw_1df_large = 2131234367;

    public static final int ufp_lock_cfe_large = 2131234368;

    public static final int ufp_sfl_9cd_large = 2131234369;

    public static final int ug = 2131234370;

    public static final int um = 2131234375;

    public static final int unifi_ap = 2131234376;

    public static final int unifi_connecting_cloud = 2131234377;

    public static final int unifi_connecting_cloud_black_bg = 2131234378;

    public static final int unifi_connecting_phone = 2131234379;

    public static final int unifi_connecting_phone_black_bg = 2131234380;

    public static final int unvr4_a6f_large = 2131234383;

    public static final int unvrins_846_large = 2131234384;

    public static final int unvrpro_9d6_large = 2131234385;

    public static final int up_ai_sg_c90_large = 2131234386;

    public static final int up_chime_9d3_large = 2131234387;

    public static final int up_chime_poe_4d3_large = 2131234388;

    public static final int up_horn_speaker_69f_large = 2131234389;

    public static final int up_horn_speaker_b_a4c_large = 2131234390;

    /**
     * up_ic_default_avatar at 2131234391 is a separate entry from ic_default_avatar at 2131232883
     * and the icon_default_ avatars, each with its own value.
     */
    public static final int up_ic_default_avatar = 2131234391;

    public static final int up_sense_b59_large = 2131234392;

    public static final int up_viewport_587_large = 2131234393;

    public static final int upsleu_314_large = 2131234394;

    public static final int upslus_022_large = 2131234395;

    public static final int us = 2131234396;

    public static final int us_ca = 2131234397;

    /**
     * Each usl_ sensor image has eu and us forms with eu first, ten entries from 2131234416 to
     * 2131234425.
     */
    public static final int usl_entry_eu_ef5_large = 2131234416;

    public static final int usl_entry_us_6c5_large = 2131234417;

    public static final int usl_environmental_eu_676_large = 2131234418;

    public static final int usl_environmental_us_74c_large = 2131234419;

    public static final int usl_glassbreak_eu_dbf_large = 2131234420;

    public static final int usl_glassbreak_us_036_large = 2131234421;

    public static final int usl_motion_eu_e6b_large = 2131234422;

    public static final int usl_motion_us_4f8_large = 2131234423;

    public static final int usl_siren_eu_7d0_large = 2131234424;

    public static final int usl_siren_us_426_large = 2131234425;

    public static final int uslsp_2bd_large = 2131234426;

    /**
     * The uum_ block runs from 2131234427 to 2131234527 with one gap, 2131234493, between
     * uum_main_dropdown and uum_nfc_card_pocket.
     */
    public static final int uum_add = 2131234427;

    public static final int uum_all_checked_round = 2131234428;

    public static final int uum_arrow = 2131234429;

    public static final int uum_arrow_expand = 2131234430;

    public static final int uum_arrow_expand_12dp = 2131234431;

    public static final int uum_arrow_left = 2131234432;

    public static final int uum_arrow_right = 2131234433;

    public static final int uum_base_empty = 2131234434;

    public static final int uum_base_network_error = 2131234435;

    public static final int uum_base_retry_button_bg = 2131234436;

    public static final int uum_bt_white_radius_bg = 2131234437;

    /**
     * uum_check_bg and its 16dp and 20dp forms take 2131234438 to 2131234440, with the unsized
     * form first.
     */
    public static final int uum_check_bg = 2131234438;

    public static final int uum_check_bg_16dp = 2131234439;

    public static final int uum_check_bg_20dp = 2131234440;

    public static final int uum_check_blue = 2131234441;

    public static final int uum_check_part_bg = 2131234442;

    public static final int uum_check_point_round_bg = 2131234443;

    public static final int uum_check_round_bg = 2131234444;

    public static final int uum_check_unable = 2131234445;

    public static final int uum_check_unable_round = 2131234446;

    public static final int uum_date_time_bg = 2131234447;

    public static final int uum_device_live_bg = 2131234448;

    public static final int uum_device_thumbnail_bg = 2131234449;

    public static final int uum_device_thumbnail_no_add_bg = 2131234450;

    public static final int uum_dialog_close = 2131234451;

    public static final int uum_door_device_add = 2131234452;

    public static final int uum_door_live_bg = 2131234453;

    public static final int uum_door_live_offline = 2131234454;

    public static final int uum_door_live_online = 2131234455;

    public static final int uum_door_live_view_play = 2131234456;

    public static final int uum_door_live_view_play_disable = 2131234457;

    public static final int uum_edit_bg_selector = 2131234458;

    public static final int uum_edit_gray_bg_selector = 2131234459;

    /**
     * Seventeen uum_empty_ images run without a gap from 2131234460 here to 2131234476 at
     * uum_empty_visitor.
     */
    public static final int uum_empty_cameras = 2131234460;

    public static final int uum_empty_data = 2131234461;

    public static final int uum_empty_device = 2131234462;

    public static final int uum_empty_device_group = 2131234463;

    public static final int uum_empty_extra_bg = 2131234464;

    public static final int uum_empty_hub = 2131234465;

    public static final int uum_empty_log = 2131234466;

    public static final int uum_empty_nfc = 2131234467;

    public static final int uum_empty_nfc_log = 2131234468;

    public static final int uum_empty_phone = 2131234469;

    public static final int uum_empty_policy = 2131234470;

    public static final int uum_empty_readers = 2131234471;

    public static final int uum_empty_schedule = 2131234472;

    public static final int uum_empty_user = 2131234473;

    public static final int uum_empty_user_group = 2131234474;

    public static final int uum_empty_viewers = 2131234475;

    public static final int uum_empty_visitor = 2131234476;

    public static final int uum_group = 2131234477;

    public static final int uum_group_42dp = 2131234478;

    public static final int uum_group_tab_selector = 2131234479;

    public static final int uum_group_unassigned = 2131234480;

    public static final int uum_ic_building_dark = 2131234481;

    public static final int uum_ic_building_more = 2131234482;

    public static final int uum_ic_located_at = 2131234483;

    public static final int uum_ic_mustard_progress_white = 2131234484;

    public static final int uum_ic_remove = 2131234485;

    public static final int uum_ic_timezone = 2131234486;

    public static final int uum_item_delete = 2131234487;

    public static final int uum_light_blue_radius_button_bg = 2131234488;

    public static final int uum_list_selector = 2131234489;

    public static final int uum_loading_bg = 2131234490;

    public static final int uum_locate_blue = 2131234491;

    public static final int uum_main_dropdown = 2131234492;

    /**
     * The nfc card images pair big and small forms, third at 2131234496 and 2131234497 and ua at
     * 2131234498 and 2131234499, after the two pocket entries.
     */
    public static final int uum_nfc_card_pocket = 2131234494;

    public static final int uum_nfc_card_pocket_normal = 2131234495;

    public static final int uum_nfc_card_third_big = 2131234496;

    public static final int uum_nfc_card_third_small = 2131234497;

    public static final int uum_nfc_card_ua_big = 2131234498;

    public static final int uum_nfc_card_ua_small = 2131234499;

    public static final int uum_progress_dialog_bg = 2131234500;

    public static final int uum_progress_drawable_white = 2131234501;

    public static final int uum_search = 2131234502;

    public static final int uum_search_bg = 2131234503;

    public static final int uum_seekbar_thumb_material = 2131234504;

    public static final int uum_seekbar_thumb_unpress_to_pressed = 2131234505;

    public static final int uum_select_bg = 2131234506;

    public static final int uum_semi_checked = 2131234507;

    public static final int uum_space_check = 2131234508;

    public static final int uum_space_edit = 2131234509;

    public static final int uum_space_floor = 2131234510;

    public static final int uum_team_lead = 2131234511;

    public static final int uum_text_cursor = 2131234512;

    public static final int uum_text_cursor_bright_blue = 2131234513;

    public static final int uum_time_range_bg = 2131234514;

    public static final int uum_tips_close = 2131234515;

    /**
     * uum_toolbar_ entries span 2131234516 to 2131234526; colour words come before the action, so
     * uum_toolbar_back (2131234518) and uum_toolbar_white_back (2131234524) are six apart, while
     * uum_toolbar_blue_back sits directly after the plain back.
     */
    public static final int uum_toolbar_add = 2131234516;

    public static final int uum_toolbar_add_black = 2131234517;

    public static final int uum_toolbar_back = 2131234518;

    public static final int uum_toolbar_blue_back = 2131234519;

    public static final int uum_toolbar_blue_close = 2131234520;

    public static final int uum_toolbar_check = 2131234521;

    public static final int uum_toolbar_close = 2131234522;

    public static final int uum_toolbar_white_add = 2131234523;

    public static final int uum_toolbar_white_back = 2131234524;

    public static final int uum_toolbar_white_check = 2131234525;

    public static final int uum_toolbar_white_close = 2131234526;

    /**
     * uum_un_checked_round (2131234527) is the last uum_ entry, far from uum_all_checked_round at
     * 2131234428.
     */
    public static final int uum_un_checked_round = 2131234527;

    /**
     * uvc_ device images run unbroken from 2131234528 to 2131234587; the digits and letters after
     * each model word are part of the name and have to be matched exactly.
     */
    public static final int uvc_6b6_large = 2131234528;

    public static final int uvc_ai_360_1fe_large = 2131234529;

    public static final int uvc_ai_360_white_d65_large = 2131234530;

    public static final int uvc_ai_bullet_ed9_large = 2131234531;

    public static final int uvc_ai_dome_19a_large = 2131234532;

    public static final int uvc_ai_dslr_9e1_large = 2131234533;

    public static final int uvc_ai_lpr_488_large = 2131234534;

    public static final int uvc_ai_ms_4_b_939_large = 2131234535;

    public static final int uvc_ai_ms_4_w_bae_large = 2131234536;

    public static final int uvc_ai_pro_ece_large = 2131234537;

    public static final int uvc_ai_pro_white_47f_large = 2131234538;

    public static final int uvc_ai_ptz_083_large = 2131234539;

    public static final int uvc_ai_ptz_black_92b_large = 2131234540;

    public static final int uvc_ai_ptz_precision_b_5c9_large = 2131234541;

    public static final int uvc_ai_ptz_precision_w_a43_large = 2131234542;

    public static final int uvc_ai_theta_d1b_large = 2131234543;

    public static final int uvc_ai_turret_c7b_large = 2131234544;

    public static final int uvc_dome_97f_large = 2131234545;

    public static final int uvc_g3_587_large = 2131234546;

    public static final int uvc_g3_af_157_large = 2131234547;

    public static final int uvc_g3_dome_ec2_large = 2131234548;

    public static final int uvc_g3_flex_719_large = 2131234549;

    public static final int uvc_g3_ins_b8c_large = 2131234550;

    public static final int uvc_g3_micro_d42_large = 2131234551;

    public static final int uvc_g3_mini_51f_large = 2131234552;

    public static final int uvc_g3_pro_0be_large = 2131234553;

    public static final int uvc_g4_bullet_498_large = 2131234554;

    public static final int uvc_g4_dome_bd8_large = 2131234555;

    public static final int uvc_g4_doorbell_025_large = 2131234556;

    public static final int uvc_g4_doorbell_pro_087_large = 2131234557;

    public static final int uvc_g4_doorbell_pro_poe_6b1_large = 2131234558;

    public static final int uvc_g4_doorbell_pro_poe_white_ebf_large = 2131234559;

    public static final int uvc_g4_doorbell_pro_white_961_large = 2131234560;

    public static final int uvc_g4_ins_889_large = 2131234561;

    public static final int uvc_g4_pro_2a8_large = 2131234562;

    public static final int uvc_g4_ptz_48a_large = 2131234563;

    public static final int uvc_g5_bullet_497_large = 2131234564;

    public static final int uvc_g5_dome_494_large = 2131234565;

    public static final int uvc_g5_dome_ultra_64e_large = 2131234566;

    public static final int uvc_g5_dome_ultra_b_214_large = 2131234567;

    public static final int uvc_g5_flex_a9c_large = 2131234568;

    public static final int uvc_g5_pro_20e_large = 2131234569;

    public static final int uvc_g5_ptz_f08_large = 2131234570;

    /**
     * Alone in the uvc_ run, this name has no _large ending, so code that forms names by appending
     * _large cannot reach 2131234571.
     */
    public static final int uvc_g5_turret_ultra = 2131234571;

    public static final int uvc_g5_turret_ultra_b_6ea_large = 2131234572;

    public static final int uvc_g5_turret_ultra_f40_large = 2131234573;

    public static final int uvc_g6_180_700_large = 2131234574;

    public static final int uvc_g6_180_b_b5a_large = 2131234575;

    public static final int uvc_g6_360_517_large = 2131234576;

    public static final int uvc_g6_360_b_7d0_large = 2131234577;

    public static final int uvc_g6_dome_b_b30_large = 2131234578;

    public static final int uvc_g6_entry_089_large = 2131234579;

    public static final int uvc_g6_entry_pro_684_large = 2131234580;

    public static final int uvc_g6_pro_bullet_fd2_large = 2131234581;

    public static final int uvc_g6_pro_dome_b_cc6_large = 2131234582;

    public static final int uvc_g6_pro_turret_b_84f_large = 2131234583;

    public static final int uvc_g6_pro_turret_d03_large = 2131234584;

    public static final int uvc_g6_turret_b_59d_large = 2131234585;

    public static final int uvc_micro_b96_large = 2131234586;

    public static final int uvc_pro_0be_large = 2131234587;

    public static final int ux_0e1_large = 2131234588;

    public static final int uy = 2131234589;

    public static final int uz = 2131234590;

    public static final int va = 2131234591;

    public static final int vc = 2131234592;

    public static final int ve = 2131234593;

    /**
     * The verification input entries, default_bg, default_cursor and error_bg, take 2131234594 to
     * 2131234596.
     */
    public static final int verification_et_default_bg = 2131234594;

    public static final int verification_et_default_cursor = 2131234595;

    public static final int verification_et_error_bg = 2131234596;

    public static final int vg = 2131234597;

    public static final int vi = 2131234598;

    /**
     * view_lock_slider_background holds 2131234599; 2131234600 is not in the table before the next
     * field.
     */
    public static final int view_lock_slider_background = 2131234599;

    public static final int vn = 2131234601;

    public static final int vu = 2131234602;

    public static final int wf = 2131234603;

    public static final int ws = 2131234604;

    public static final int xk = 2131234605;

    public static final int ye = 2131234606;

    public static final int yt = 2131234607;

    public static final int za = 2131234608;

    public static final int zm = 2131234609;

    public static final int zw = 2131234610;
}
