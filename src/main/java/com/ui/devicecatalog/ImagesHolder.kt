/*
 * Builds a fixed lookup table from listed UbiquitiProduct constants to UiProductImageRes values,
 * each wrapping a large drawable resource id. The singleton's init block calls four private filler
 * methods in turn, and each one adds a batch of entries to the one shared images map through put.
 * Callers read the table through images, and get returns null for any product that no filler
 * method put. The object is initialized on its first access, so the map is already populated when
 * code outside the object first reads it.
 */
package com.ui.devicecatalog

import com.ui.devicecatalog.UbiquitiProduct.*

internal object ImagesHolder {
    // Starts empty and is filled only by the init block below. The reference is a val, but the
    // HashMap contents stay mutable, so a put or remove made elsewhere changes what every reader
    // sees. HashMap iteration order does not follow insertion order, so code that iterates over
    // images cannot rely on the order of the put calls.
    val images: HashMap<UbiquitiProduct, UiProductImageRes> = hashMapOf()

    // Relies on images being declared above it, because Kotlin runs property initializers and init
    // blocks in the order they appear; the map must exist before any filler method calls put on
    // it.
    init {
        // If a product were put in more than one batch, the later put would replace the earlier
        // value. Apart from that case, the order of these four calls has no effect on the finished
        // map.
        addImages0()
        addImages1()
        addImages2()
        addImages3()
    }

    // First batch of entries. Each value is named after its key: the constant's name in lower case
    // followed by _large, so AIRCAM_MINI_926 maps to R.drawable.aircam_mini_926_large. Following
    // that pattern when adding a product keeps the pairing easy to check by eye.
    private fun addImages0() {
        // Inside with(images), put resolves to the map's own put, so each line inserts into the
        // shared table. The value put returns, which is the previous entry or null, is ignored
        // here.
        with(images) {
            put(AIRCAM_MINI_926, UiProductImageRes(R.drawable.aircam_mini_926_large))
            put(CAMERA_BLACK_MAMBA, UiProductImageRes(R.drawable.camera_black_mamba_large))
            put(CAMERA_BLACK_PANTHER, UiProductImageRes(R.drawable.camera_black_panther_large))
            put(CAMERA_KOKNESIS, UiProductImageRes(R.drawable.camera_koknesis_large))
            put(CONSOLE_BATMOBILE, UiProductImageRes(R.drawable.console_batmobile_large))
            put(DEVICE_BONSAI, UiProductImageRes(R.drawable.device_bonsai_large))
            // Constants with a lower-case tail, such as EAH_8_cc4, keep that tail unchanged in the
            // resource name, giving eah_8_cc4_large.
            put(EAH_8_cc4, UiProductImageRes(R.drawable.eah_8_cc4_large))
            put(G6_BULLET_443, UiProductImageRes(R.drawable.g6_bullet_443_large))
            put(G6_DOME_126, UiProductImageRes(R.drawable.g6_dome_126_large))
            put(G6_ENTRY_LITE_36f, UiProductImageRes(R.drawable.g6_entry_lite_36f_large))
            put(G6_ENTRY_LITE_W_373, UiProductImageRes(R.drawable.g6_entry_lite_w_373_large))
            put(G6_INSTANT_db2, UiProductImageRes(R.drawable.g6_instant_db2_large))
            put(G6_PRO_DOME_efa, UiProductImageRes(R.drawable.g6_pro_dome_efa_large))
            put(G6_PTZ_B_2ed, UiProductImageRes(R.drawable.g6_ptz_b_2ed_large))
            put(G6_PTZ_dc3, UiProductImageRes(R.drawable.g6_ptz_dc3_large))
            put(G6_TURRET_3bd, UiProductImageRes(R.drawable.g6_turret_3bd_large))
            put(NVR_f21, UiProductImageRes(R.drawable.nvr_f21_large))
            put(PROC_SHAPESHIFTER, UiProductImageRes(R.drawable.proc_shapeshifter_large))
            put(UACC_AI_PRO_ENHANCER_eff, UiProductImageRes(R.drawable.uacc_ai_pro_enhancer_eff_large))
            put(UAH_83f, UiProductImageRes(R.drawable.uah_83f_large))
            put(UA_CARD_f08, UiProductImageRes(R.drawable.ua_card_f08_large))
            put(UA_ELEVATOR_d4e, UiProductImageRes(R.drawable.ua_elevator_d4e_large))
            put(UA_G2_7c0, UiProductImageRes(R.drawable.ua_g2_7c0_large))
            put(UA_G2_BLACK_14f, UiProductImageRes(R.drawable.ua_g2_black_14f_large))
            put(UA_G2_PRO_0b8, UiProductImageRes(R.drawable.ua_g2_pro_0b8_large))
            put(UA_G2_PRO_BLACK_961, UiProductImageRes(R.drawable.ua_g2_pro_black_961_large))
            put(UA_G3_2e4, UiProductImageRes(R.drawable.ua_g3_2e4_large))
            put(UA_G3_B_9eb, UiProductImageRes(R.drawable.ua_g3_b_9eb_large))
            put(UA_G3_FLEX_029, UiProductImageRes(R.drawable.ua_g3_flex_029_large))
            put(UA_G3_FLEX_B_29a, UiProductImageRes(R.drawable.ua_g3_flex_b_29a_large))
            put(UA_G3_INTERCOM_415, UiProductImageRes(R.drawable.ua_g3_intercom_415_large))
            put(UA_G3_PRO_042, UiProductImageRes(R.drawable.ua_g3_pro_042_large))
            put(UA_G3_PRO_B_347, UiProductImageRes(R.drawable.ua_g3_pro_b_347_large))
            put(UA_HUB_DOOR_MINI_13b, UiProductImageRes(R.drawable.ua_hub_door_mini_13b_large))
            put(UA_HUB_DOOR_d4e, UiProductImageRes(R.drawable.ua_hub_door_d4e_large))
            put(UA_HUB_GATE_201, UiProductImageRes(R.drawable.ua_hub_gate_201_large))
            put(UA_HUB_RETROFIT_4_405, UiProductImageRes(R.drawable.ua_hub_retrofit_4_405_large))
            put(UA_INTERCOM_VIEWER_B_ea8, UiProductImageRes(R.drawable.ua_intercom_viewer_b_ea8_large))
            put(UA_INTERCOM_VIEWER_ee9, UiProductImageRes(R.drawable.ua_intercom_viewer_ee9_large))
            put(UA_INTERCOM_ea7, UiProductImageRes(R.drawable.ua_intercom_ea7_large))
            put(UA_LITE_0ad, UiProductImageRes(R.drawable.ua_lite_0ad_large))
            put(UA_POCKET_168, UiProductImageRes(R.drawable.ua_pocket_168_large))
            put(UA_ULTRA_99c, UiProductImageRes(R.drawable.ua_ultra_99c_large))
            put(UCKENT_260, UiProductImageRes(R.drawable.uckent_260_large))
            put(UCKG2_24f, UiProductImageRes(R.drawable.uckg2_24f_large))
            put(UCKP_ff1, UiProductImageRes(R.drawable.uckp_ff1_large))
            put(UCK_V3_62e, UiProductImageRes(R.drawable.uck_v3_62e_large))
            put(UDA_4b8, UiProductImageRes(R.drawable.uda_4b8_large))
            put(UDMA67A_ae6, UiProductImageRes(R.drawable.udma67a_ae6_large))
            put(UDMA69B_7c8, UiProductImageRes(R.drawable.udma69b_7c8_large))
        }
    }

    // Second batch. It runs only after addImages0 has finished, so any key repeated from the first
    // batch would take this batch's value.
    private fun addImages1() {
        with(images) {
            put(UDMA6A8_cb7, UiProductImageRes(R.drawable.udma6a8_cb7_large))
            put(UDMA6B9_e8d, UiProductImageRes(R.drawable.udma6b9_e8d_large))
            put(UDMENT_dd2, UiProductImageRes(R.drawable.udment_dd2_large))
            put(UDMPROMAX_055, UiProductImageRes(R.drawable.udmpromax_055_large))
            put(UDMPROSE_f02, UiProductImageRes(R.drawable.udmprose_f02_large))
            put(UDMPRO_d87, UiProductImageRes(R.drawable.udmpro_d87_large))
            put(UDM_393, UiProductImageRes(R.drawable.udm_393_large))
            put(UDRULT_556, UiProductImageRes(R.drawable.udrult_556_large))
            put(UDR_f36, UiProductImageRes(R.drawable.udr_f36_large))
            put(UDW_1df, UiProductImageRes(R.drawable.udw_1df_large))
            put(UFP_LOCK_cfe, UiProductImageRes(R.drawable.ufp_lock_cfe_large))
            put(UFP_SFL_9cd, UiProductImageRes(R.drawable.ufp_sfl_9cd_large))
            put(UNVR4_a6f, UiProductImageRes(R.drawable.unvr4_a6f_large))
            put(UNVRINS_846, UiProductImageRes(R.drawable.unvrins_846_large))
            put(UNVRPRO_9d6, UiProductImageRes(R.drawable.unvrpro_9d6_large))
            put(UPSLEU_314, UiProductImageRes(R.drawable.upsleu_314_large))
            put(UPSLUS_022, UiProductImageRes(R.drawable.upslus_022_large))
            put(UP_AI_SG_c90, UiProductImageRes(R.drawable.up_ai_sg_c90_large))
            put(UP_CHIME_9d3, UiProductImageRes(R.drawable.up_chime_9d3_large))
            put(UP_CHIME_POE_4d3, UiProductImageRes(R.drawable.up_chime_poe_4d3_large))
            put(UP_HORN_SPEAKER_69f, UiProductImageRes(R.drawable.up_horn_speaker_69f_large))
            put(UP_HORN_SPEAKER_B_a4c, UiProductImageRes(R.drawable.up_horn_speaker_b_a4c_large))
            put(UP_SENSE_b59, UiProductImageRes(R.drawable.up_sense_b59_large))
            put(UP_VIEWPORT_587, UiProductImageRes(R.drawable.up_viewport_587_large))
            put(USLSP_2bd, UiProductImageRes(R.drawable.uslsp_2bd_large))
            put(USL_ENTRY_EU_ef5, UiProductImageRes(R.drawable.usl_entry_eu_ef5_large))
            put(USL_ENTRY_US_6c5, UiProductImageRes(R.drawable.usl_entry_us_6c5_large))
            put(USL_ENVIRONMENTAL_EU_676, UiProductImageRes(R.drawable.usl_environmental_eu_676_large))
            put(USL_ENVIRONMENTAL_US_74c, UiProductImageRes(R.drawable.usl_environmental_us_74c_large))
            put(USL_GLASSBREAK_EU_dbf, UiProductImageRes(R.drawable.usl_glassbreak_eu_dbf_large))
            put(USL_GLASSBREAK_US_036, UiProductImageRes(R.drawable.usl_glassbreak_us_036_large))
            // Regional variants are separate enum keys with their own drawables. For example,
            // USL_MOTION_EU_e6b and USL_MOTION_US_4f8 each map to their own image, and neither
            // falls back to the other.
            put(USL_MOTION_EU_e6b, UiProductImageRes(R.drawable.usl_motion_eu_e6b_large))
            put(USL_MOTION_US_4f8, UiProductImageRes(R.drawable.usl_motion_us_4f8_large))
            put(USL_SIREN_EU_7d0, UiProductImageRes(R.drawable.usl_siren_eu_7d0_large))
            put(USL_SIREN_US_426, UiProductImageRes(R.drawable.usl_siren_us_426_large))
            put(UVC_6b6, UiProductImageRes(R.drawable.uvc_6b6_large))
            put(UVC_AI_360_1fe, UiProductImageRes(R.drawable.uvc_ai_360_1fe_large))
            put(UVC_AI_360_WHITE_d65, UiProductImageRes(R.drawable.uvc_ai_360_white_d65_large))
            put(UVC_AI_BULLET_ed9, UiProductImageRes(R.drawable.uvc_ai_bullet_ed9_large))
            put(UVC_AI_DOME_19a, UiProductImageRes(R.drawable.uvc_ai_dome_19a_large))
            put(UVC_AI_DSLR_9e1, UiProductImageRes(R.drawable.uvc_ai_dslr_9e1_large))
            put(UVC_AI_LPR_488, UiProductImageRes(R.drawable.uvc_ai_lpr_488_large))
            put(UVC_AI_MS_4_B_939, UiProductImageRes(R.drawable.uvc_ai_ms_4_b_939_large))
            put(UVC_AI_MS_4_W_bae, UiProductImageRes(R.drawable.uvc_ai_ms_4_w_bae_large))
            put(UVC_AI_PRO_WHITE_47f, UiProductImageRes(R.drawable.uvc_ai_pro_white_47f_large))
            put(UVC_AI_PRO_ece, UiProductImageRes(R.drawable.uvc_ai_pro_ece_large))
            put(UVC_AI_PTZ_083, UiProductImageRes(R.drawable.uvc_ai_ptz_083_large))
            put(UVC_AI_PTZ_BLACK_92b, UiProductImageRes(R.drawable.uvc_ai_ptz_black_92b_large))
            put(UVC_AI_PTZ_PRECISION_B_5c9, UiProductImageRes(R.drawable.uvc_ai_ptz_precision_b_5c9_large))
            put(UVC_AI_PTZ_PRECISION_W_a43, UiProductImageRes(R.drawable.uvc_ai_ptz_precision_w_a43_large))
        }
    }

    // Third batch, called after the first two. It follows the same lower-case-plus-_large naming
    // as the other batches.
    private fun addImages2() {
        with(images) {
            put(UVC_AI_THETA_d1b, UiProductImageRes(R.drawable.uvc_ai_theta_d1b_large))
            put(UVC_AI_TURRET_c7b, UiProductImageRes(R.drawable.uvc_ai_turret_c7b_large))
            put(UVC_DOME_97f, UiProductImageRes(R.drawable.uvc_dome_97f_large))
            put(UVC_G3_587, UiProductImageRes(R.drawable.uvc_g3_587_large))
            put(UVC_G3_AF_157, UiProductImageRes(R.drawable.uvc_g3_af_157_large))
            put(UVC_G3_DOME_ec2, UiProductImageRes(R.drawable.uvc_g3_dome_ec2_large))
            put(UVC_G3_FLEX_719, UiProductImageRes(R.drawable.uvc_g3_flex_719_large))
            put(UVC_G3_INS_b8c, UiProductImageRes(R.drawable.uvc_g3_ins_b8c_large))
            put(UVC_G3_MICRO_d42, UiProductImageRes(R.drawable.uvc_g3_micro_d42_large))
            put(UVC_G3_MINI_51f, UiProductImageRes(R.drawable.uvc_g3_mini_51f_large))
            put(UVC_G3_PRO_0be, UiProductImageRes(R.drawable.uvc_g3_pro_0be_large))
            put(UVC_G4_BULLET_498, UiProductImageRes(R.drawable.uvc_g4_bullet_498_large))
            put(UVC_G4_DOME_bd8, UiProductImageRes(R.drawable.uvc_g4_dome_bd8_large))
            put(UVC_G4_DOORBELL_025, UiProductImageRes(R.drawable.uvc_g4_doorbell_025_large))
            put(UVC_G4_DOORBELL_PRO_087, UiProductImageRes(R.drawable.uvc_g4_doorbell_pro_087_large))
            // Spread over several lines only because of its length; it is the same single put as
            // on the other lines.
            put(
                UVC_G4_DOORBELL_PRO_POE_6b1,
                UiProductImageRes(R.drawable.uvc_g4_doorbell_pro_poe_6b1_large)
            )
            put(
                UVC_G4_DOORBELL_PRO_POE_WHITE_ebf,
                UiProductImageRes(R.drawable.uvc_g4_doorbell_pro_poe_white_ebf_large)
            )
            // The PRO_WHITE and PRO_POE_WHITE constants are separate keys with separate drawables.
            // Renaming one resource does not affect the other entry.
            put(UVC_G4_DOORBELL_PRO_WHITE_961, UiProductImageRes(R.drawable.uvc_g4_doorbell_pro_white_961_large))
            put(UVC_G4_INS_889, UiProductImageRes(R.drawable.uvc_g4_ins_889_large))
            put(UVC_G4_PRO_2a8, UiProductImageRes(R.drawable.uvc_g4_pro_2a8_large))
            put(UVC_G4_PTZ_48a, UiProductImageRes(R.drawable.uvc_g4_ptz_48a_large))
            put(UVC_G5_BULLET_497, UiProductImageRes(R.drawable.uvc_g5_bullet_497_large))
            put(UVC_G5_DOME_494, UiProductImageRes(R.drawable.uvc_g5_dome_494_large))
            put(UVC_G5_DOME_ULTRA_64e, UiProductImageRes(R.drawable.uvc_g5_dome_ultra_64e_large))
            put(UVC_G5_DOME_ULTRA_B_214, UiProductImageRes(R.drawable.uvc_g5_dome_ultra_b_214_large))
            put(UVC_G5_FLEX_a9c, UiProductImageRes(R.drawable.uvc_g5_flex_a9c_large))
            put(UVC_G5_PRO_20e, UiProductImageRes(R.drawable.uvc_g5_pro_20e_large))
            put(UVC_G5_PTZ_f08, UiProductImageRes(R.drawable.uvc_g5_ptz_f08_large))
            put(UVC_G5_TURRET_ULTRA_B_6ea, UiProductImageRes(R.drawable.uvc_g5_turret_ultra_b_6ea_large))
            put(UVC_G5_TURRET_ULTRA_f40, UiProductImageRes(R.drawable.uvc_g5_turret_ultra_f40_large))
            put(UVC_G6_180_700, UiProductImageRes(R.drawable.uvc_g6_180_700_large))
            put(UVC_G6_180_B_b5a, UiProductImageRes(R.drawable.uvc_g6_180_b_b5a_large))
            put(UVC_G6_360_517, UiProductImageRes(R.drawable.uvc_g6_360_517_large))
            put(UVC_G6_360_B_7d0, UiProductImageRes(R.drawable.uvc_g6_360_b_7d0_large))
            put(UVC_G6_DOME_B_b30, UiProductImageRes(R.drawable.uvc_g6_dome_b_b30_large))
            put(UVC_G6_ENTRY_089, UiProductImageRes(R.drawable.uvc_g6_entry_089_large))
            put(UVC_G6_ENTRY_PRO_684, UiProductImageRes(R.drawable.uvc_g6_entry_pro_684_large))
            put(UVC_G6_PRO_BULLET_fd2, UiProductImageRes(R.drawable.uvc_g6_pro_bullet_fd2_large))
            put(UVC_G6_PRO_DOME_B_cc6, UiProductImageRes(R.drawable.uvc_g6_pro_dome_b_cc6_large))
            put(UVC_G6_PRO_TURRET_B_84f, UiProductImageRes(R.drawable.uvc_g6_pro_turret_b_84f_large))
            put(UVC_G6_PRO_TURRET_d03, UiProductImageRes(R.drawable.uvc_g6_pro_turret_d03_large))
            put(UVC_G6_TURRET_B_59d, UiProductImageRes(R.drawable.uvc_g6_turret_b_59d_large))
            put(UVC_MICRO_b96, UiProductImageRes(R.drawable.uvc_micro_b96_large))
            put(UVC_PRO_0be, UiProductImageRes(R.drawable.uvc_pro_0be_large))
            put(UX_0e1, UiProductImageRes(R.drawable.ux_0e1_large))
            // These trailing entries break the batch's alphabetical run. HashMap lookup does not
            // depend on insertion order, so where a put sits only matters when two puts share a
            // key.
            put(CAMERA_BLACK_WIDOW, UiProductImageRes(R.drawable.camera_black_widow_large))
            put(UA_G2_FLEX_e94, UiProductImageRes(R.drawable.ua_g2_flex_e94_large))
            put(UA_G3_FINGERPRINT_B_6a4, UiProductImageRes(R.drawable.ua_g3_fingerprint_b_6a4_large))
            put(UA_G3_FINGERPRINT_W_190, UiProductImageRes(R.drawable.ua_g3_fingerprint_w_190_large))
            put(UA_READER_RETROFIT_B_0b3, UiProductImageRes(R.drawable.ua_reader_retrofit_b_0b3_large))
        }
    }

    // Last and smallest batch. A new product can go here or in any batch, provided both its enum
    // constant and its drawable exist; a misspelled R.drawable name fails at compile time rather
    // than at lookup.
    private fun addImages3() {
        with(images) {
            put(UA_RETROFIT_READER_62b, UiProductImageRes(R.drawable.ua_retrofit_reader_62b_large))
            put(
                UA_RETROFIT_READER_FINGERPRINT_B_351,
                UiProductImageRes(R.drawable.ua_retrofit_reader_fingerprint_b_351_large)
            )
            put(
                UA_RETROFIT_READER_FINGERPRINT_W_02a,
                UiProductImageRes(R.drawable.ua_retrofit_reader_fingerprint_w_02a_large)
            )
            // Final put. After it the init block returns, and every entry listed in the four
            // batches is present in images.
            put(UCP_50f, UiProductImageRes(R.drawable.ucp_50f_large))
        }
    }
}
