/*
 * Holds drawable resource identifiers as public static final int constants, one per image, so code
 * can refer to an image by a name such as uvc_g4_pro_2a8_large instead of a raw number. The class
 * has no methods and no mutable state; callers only read fields. Each initializer is a constant
 * expression, so Java copies the value into every class compiled against it, and such a class
 * keeps the old number until it is recompiled. Because the values are compile-time constants they
 * can also serve as switch case labels.
 */
package com.privovio.base.devicecons;

/**
 * Final and with no declared constructor, so it cannot be subclassed, and no instance is ever
 * needed because every member is static.
 */
public final class R$drawable {
  /**
   * The smallest value in the table; the ids are not one dense range, so code must never derive
   * one drawable's id by adding an offset to another's, e.g. this 2131232268 is followed by
   * 2131232412, a step of 144.
   */
  public static final int aircam_mini_926_large = 2131232268;

  /**
   * Values rise strictly from top to bottom in the same order as the field names sort as text, so
   * these four camera_* names take the consecutive ids 2131232412 through 2131232415.
   */
  public static final int camera_black_mamba_large = 2131232412;

  public static final int camera_black_panther_large = 2131232413;

  public static final int camera_black_widow_large = 2131232414;

  public static final int camera_koknesis_large = 2131232415;

  public static final int console_batmobile_large = 2131232454;

  public static final int device_bonsai_large = 2131232471;

  public static final int eah_8_cc4_large = 2131232502;

  /**
   * The g6_* block runs without a step from 2131232524 to 2131232532, nine fields in name order,
   * with g6_ptz_b_2ed_large before g6_ptz_dc3_large because 'b' sorts before 'd'.
   */
  public static final int g6_bullet_443_large = 2131232524;

  public static final int g6_dome_126_large = 2131232525;

  public static final int g6_entry_lite_36f_large = 2131232526;

  public static final int g6_entry_lite_w_373_large = 2131232527;

  public static final int g6_instant_db2_large = 2131232528;

  public static final int g6_pro_dome_efa_large = 2131232529;

  public static final int g6_ptz_b_2ed_large = 2131232530;

  public static final int g6_ptz_dc3_large = 2131232531;

  public static final int g6_turret_3bd_large = 2131232532;

  /**
   * Unlike most fields here, the ic_camera_* names lack the _large ending; the 24 of them are
   * consecutive, from 2131232714 to 2131232737.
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

  /**
   * ic_da_agent_ck and ic_da_agent_ck_98dp differ by exactly 1 (2131232838 and 2131232839) because
   * one name is a prefix of the other; each size-suffixed variant is its own field, so choosing a
   * size means choosing the field.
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
   * Size suffixes sort as text, not as numbers: _128dp comes before _20dp and _40dp, so
   * ic_da_hub_128dp gets the smallest of the three ids, 2131232856, and ic_da_hub_40dp the
   * largest, 2131232858.
   */
  public static final int ic_da_hub_128dp = 2131232856;

  public static final int ic_da_hub_20dp = 2131232857;

  public static final int ic_da_hub_40dp = 2131232858;

  public static final int ic_da_lite_128dp = 2131232859;

  public static final int ic_da_lite_20dp = 2131232860;

  public static final int ic_da_lite_40dp = 2131232861;

  public static final int ic_da_mini_120dp = 2131232862;

  /**
   * ic_da_pro2_120dp (2131232863) sorts before ic_da_pro_128dp (2131232864) because the digit '2'
   * comes before '_' in character order.
   */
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

  public static final int ic_default_device = 2131232884;

  /**
   * The same text ordering puts ic_default_iot_device_100dp (2131232885) ahead of
   * ic_default_iot_device_50dp (2131232886), since '1' sorts before '5'.
   */
  public static final int ic_default_iot_device_100dp = 2131232885;

  public static final int ic_default_iot_device_50dp = 2131232886;

  /**
   * The _big and _small variants hold adjacent ids, 2131233405 and 2131233406; the caller picks
   * one by choosing the field.
   */
  public static final int ic_ua_intercom_big = 2131233405;

  public static final int ic_ua_intercom_small = 2131233406;

  public static final int nvr_f21_large = 2131234051;

  public static final int proc_shapeshifter_large = 2131234084;

  /**
   * Like the ic_* entries and uvc_g5_turret_ultra, this field lacks the _large ending that most
   * device-image fields here carry, so code that expects that ending will not match it.
   */
  public static final int rtc_unlock_lockdown = 2131234148;

  public static final int ua_card_f08_large = 2131234265;

  public static final int ua_elevator_d4e_large = 2131234266;

  public static final int ua_g2_7c0_large = 2131234267;

  public static final int ua_g2_black_14f_large = 2131234268;

  public static final int ua_g2_flex_e94_large = 2131234269;

  /**
   * This value is 5 above ua_g2_flex_e94_large (2131234269), and ua_g2_pro_black_961_large is 3
   * above this one, so names that sit next to each other here do not always have neighbouring ids.
   */
  public static final int ua_g2_pro_0b8_large = 2131234274;

  public static final int ua_g2_pro_black_961_large = 2131234277;

  public static final int ua_g3_2e4_large = 2131234282;

  public static final int ua_g3_b_9eb_large = 2131234283;

  public static final int ua_g3_fingerprint_b_6a4_large = 2131234284;

  public static final int ua_g3_fingerprint_w_190_large = 2131234285;

  public static final int ua_g3_flex_029_large = 2131234286;

  public static final int ua_g3_flex_b_29a_large = 2131234287;

  public static final int ua_g3_intercom_415_large = 2131234288;

  public static final int ua_g3_pro_042_large = 2131234289;

  public static final int ua_g3_pro_b_347_large = 2131234290;

  public static final int ua_hub_door_d4e_large = 2131234295;

  public static final int ua_hub_door_mini_13b_large = 2131234296;

  public static final int ua_hub_gate_201_large = 2131234297;

  public static final int ua_hub_retrofit_4_405_large = 2131234298;

  public static final int ua_intercom_ea7_large = 2131234301;

  public static final int ua_intercom_viewer_b_ea8_large = 2131234302;

  public static final int ua_intercom_viewer_ee9_large = 2131234303;

  public static final int ua_lite_0ad_large = 2131234304;

  public static final int ua_pocket_168_large = 2131234307;

  public static final int ua_reader_retrofit_b_0b3_large = 2131234310;

  public static final int ua_retrofit_reader_62b_large = 2131234311;

  public static final int ua_retrofit_reader_fingerprint_b_351_large = 2131234318;

  public static final int ua_retrofit_reader_fingerprint_w_02a_large = 2131234321;

  public static final int ua_ultra_99c_large = 2131234324;

  /**
   * ua_ultra_99c_large sorts before every uacc_* name because '_' comes before 'c', so the ua_
   * names end at 2131234324 and this name follows at 2131234329.
   */
  public static final int uacc_ai_pro_enhancer_eff_large = 2131234329;

  public static final int uah_83f_large = 2131234330;

  public static final int uck_v3_62e_large = 2131234331;

  public static final int uckent_260_large = 2131234332;

  public static final int uckg2_24f_large = 2131234333;

  public static final int uckp_ff1_large = 2131234334;

  public static final int ucp_50f_large = 2131234335;

  public static final int uda_4b8_large = 2131234355;

  /**
   * udm_393_large (2131234356) sorts before udma67a_ae6_large (2131234357) because '_' comes
   * before 'a' in character order.
   */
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

  public static final int unvr4_a6f_large = 2131234383;

  public static final int unvrins_846_large = 2131234384;

  public static final int unvrpro_9d6_large = 2131234385;

  public static final int up_ai_sg_c90_large = 2131234386;

  public static final int up_chime_9d3_large = 2131234387;

  public static final int up_chime_poe_4d3_large = 2131234388;

  public static final int up_horn_speaker_69f_large = 2131234389;

  public static final int up_horn_speaker_b_a4c_large = 2131234390;

  public static final int up_sense_b59_large = 2131234392;

  public static final int up_viewport_587_large = 2131234393;

  public static final int upsleu_314_large = 2131234394;

  public static final int upslus_022_large = 2131234395;

  /**
   * The usl_* entries come in _eu and _us pairs with _eu first, e.g. usl_entry_eu_ef5_large is
   * 2131234416 and usl_entry_us_6c5_large is 2131234417; the five pairs end at 2131234425.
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
   * From here to the end of the table the ids form one consecutive run of 61 fields, 2131234528 to
   * 2131234588, ending with ux_0e1_large.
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

  /**
   * uvc_g3_pro_0be_large and uvc_pro_0be_large share the 0be ending but hold different ids,
   * 2131234553 and 2131234587, so a matching ending does not make two fields the same resource.
   */
  public static final int uvc_g3_pro_0be_large = 2131234553;

  public static final int uvc_g4_bullet_498_large = 2131234554;

  public static final int uvc_g4_dome_bd8_large = 2131234555;

  /**
   * The five uvc_g4_doorbell* fields run from 2131234556 to 2131234560; the two _pro_poe names
   * sort before _pro_white because 'p' comes before 'w'.
   */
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
   * Has no _large ending and, as a prefix of the other two, sorts first among the turret_ultra
   * fields, taking 2131234571 just before the _b_6ea and _f40 variants.
   */
  public static final int uvc_g5_turret_ultra = 2131234571;

  public static final int uvc_g5_turret_ultra_b_6ea_large = 2131234572;

  public static final int uvc_g5_turret_ultra_f40_large = 2131234573;

  /**
   * Names are compared character by character, so every uvc_g6_180_* field comes before the
   * uvc_g6_360_* fields, since '1' sorts before '3'.
   */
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

  /**
   * The largest value in the table, 2131234588; it sorts after every uvc_* name because 'x' comes
   * after 'v'.
   */
  public static final int ux_0e1_large = 2131234588;
}
