/*
 * Builds the fixed catalogue of camera models that a camera info provider works from. Each device
 * catalog product is turned into a CameraInfo through CameraInfo.fromProduct. Each entry carries a
 * priority number and feature flags such as aspect ratio, Wi-Fi, PTZ or 360 lens, and Wi-Fi models
 * also carry two UUIDs for BLE and Wi-Fi ports. DefaultCameraInfoFactory assigns every entry once
 * in its init block and hands them out as a list from createElementInfos, and a concrete subclass
 * of CameraInfoProviderBase passes such a factory up to ElementInfoProvider. The list ends with
 * CameraInfo.EMPTY, the same value getEmpty returns, so the empty value is part of the catalogue
 * as well as the provider's empty result.
 */
package com.privovio.data.camera

import com.ui.devicecatalog.UbiquitiProduct
import java.util.UUID

/**
 * The protected constructor on an abstract class means it is only reached through a subclass,
 * which chooses the factory. The factory is handed unchanged to ElementInfoProvider, and this
 * class adds only the CameraInfo-specific empty value.
 */
abstract class CameraInfoProviderBase protected constructor(
    factory: ElementInfoProvider.ElementInfoFactory<CameraInfo>
) : ElementInfoProvider<CameraInfo>(factory) {
    /**
     * Returns the shared CameraInfo.EMPTY constant rather than building a new object, so the
     * result is the same instance that DefaultCameraInfoFactory appends at the end of its list.
     */
    override fun getEmpty(): CameraInfo = CameraInfo.EMPTY

    /**
     * Open, and createElementInfos is not marked final, so a subclass can override it to drop, add
     * or reorder entries while still relying on the fields built here. The supertype is an
     * interface with no constructor, so no supertype code runs before the init block below has
     * assigned every field.
     */
    open class DefaultCameraInfoFactory : ElementInfoProvider.ElementInfoFactory<CameraInfo> {
        /**
         * Each field is a val with no initializer, so Kotlin requires the init block to assign it
         * exactly once. Adding a model means declaring a field here, assigning it in init and
         * listing it in createElementInfos; a field left out of that list is built but never
         * returned.
         */
        private val uvcDome: CameraInfo
        private val uvcPro: CameraInfo
        private val g3Bullet: CameraInfo
        private val g3: CameraInfo
        private val g3Dome: CameraInfo
        private val g3Pro: CameraInfo
        private val g3Flex: CameraInfo
        private val g3Micro: CameraInfo
        private val g3Instant: CameraInfo
        private val g4Pro: CameraInfo
        private val g4Bullet: CameraInfo
        private val g4Doorbell: CameraInfo
        private val g4DoorbellPro: CameraInfo
        private val g4DoorbellProWhite: CameraInfo
        private val g4DoorbellProPoe: CameraInfo
        private val g4DoorbellProPoeWhite: CameraInfo
        private val g4Dome: CameraInfo
        private val g4Ptz: CameraInfo
        private val blackWidow: CameraInfo
        private val ai360: CameraInfo
        private val g6360Pro: CameraInfo
        private val g6360ProBlack: CameraInfo
        private val aiBullet: CameraInfo
        private val g4Instant: CameraInfo
        private val aiTheta: CameraInfo
        private val aiPro: CameraInfo
        private val aiProWhite: CameraInfo
        private val aiDslr: CameraInfo
        private val g5Dome: CameraInfo
        private val g6Dome: CameraInfo
        private val g6DomeBlack: CameraInfo
        private val g5Bullet: CameraInfo
        private val g5Pro: CameraInfo
        private val g5Flex: CameraInfo
        private val g5TurretUltra: CameraInfo
        private val g5DomeUltra: CameraInfo
        private val g5Ptz: CameraInfo
        private val g6Ptz: CameraInfo
        private val g6PtzBlack: CameraInfo
        private val g5TurretUltraBlack: CameraInfo
        private val g5DomeUltraBlack: CameraInfo
        private val aiLpr: CameraInfo
        private val aiDome: CameraInfo
        private val aiTurret: CameraInfo
        private val aiPtz: CameraInfo
        private val aiPtzBlack: CameraInfo
        private val uaG2Pro: CameraInfo
        private val uaG2ProBlack: CameraInfo
        private val uaG2Black: CameraInfo
        private val uaG2: CameraInfo
        private val uaIntercom: CameraInfo
        private val g6Turret: CameraInfo
        private val g6Bullet: CameraInfo
        private val g6Instant: CameraInfo

        /**
         * Builds a new read-only list on each call from the already built fields, so callers get
         * the same CameraInfo instances every time in a fresh list. Order follows this listing,
         * not the field declarations: g3Bullet comes before uvcDome, and aiTurret precedes aiDome
         * and aiLpr. The result has 55 elements: all 54 model fields plus the trailing
         * CameraInfo.EMPTY.
         */
        override fun createElementInfos(): List<CameraInfo> {
            return listOf(
                g3Bullet,
                uvcDome,
                uvcPro,
                g3,
                g3Dome,
                g3Pro,
                g3Flex,
                g3Micro,
                g3Instant,
                g4Pro,
                g4Bullet,
                g4Doorbell,
                g4DoorbellPro,
                g4DoorbellProWhite,
                g4DoorbellProPoe,
                g4DoorbellProPoeWhite,
                g4Dome,
                g4Ptz,
                blackWidow,
                g4Instant,
                ai360,
                g6360Pro,
                g6360ProBlack,
                aiBullet,
                aiTheta,
                aiDslr,
                aiPro,
                aiProWhite,
                g5Dome,
                g5Bullet,
                g5Pro,
                g5Flex,
                g5TurretUltra,
                g5DomeUltra,
                g5Ptz,
                g6Ptz,
                g6PtzBlack,
                g5TurretUltraBlack,
                g5DomeUltraBlack,
                aiTurret,
                aiDome,
                aiLpr,
                aiPtz,
                aiPtzBlack,
                g6Bullet,
                g6Turret,
                g6Instant,
                g6Dome,
                g6DomeBlack,
                uaG2,
                uaG2Black,
                uaG2Pro,
                uaG2ProBlack,
                uaIntercom,
                CameraInfo.EMPTY,
            )
        }

        /**
         * Runs once per factory instance, so each DefaultCameraInfoFactory holds its own
         * CameraInfo objects. UUID.fromString throws IllegalArgumentException on a string not in
         * the standard hyphenated form, and any exception here, from it or from fromProduct,
         * aborts construction of the factory.
         */
        init {
            // uvcDome and uvcPro are the only entries that pass no priority, so they take whatever
            // value fromProduct uses when that argument is left out. Every other entry sets
            // priority explicitly.
            uvcDome = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_DOME_97f,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            uvcPro = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_PRO_0be,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            // The G3 entries all use priority 3, and later groups follow the same pattern with 4
            // for G4, 5 for G5 and 6 for G6. The AI entries use 4 or 5, and the UA entries use 0
            // or 2.
            g3Bullet = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G3_587,
                priority = 3,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            g3 = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G3_AF_157,
                priority = 3,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            g3Dome = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G3_DOME_ec2,
                priority = 3,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            g3Pro = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G3_PRO_0be,
                priority = 3,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            g3Flex = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G3_FLEX_719,
                priority = 3,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            // g3Micro is the first entry with WIFI. Throughout this table, each entry that lists
            // WIFI also lists RECONNECT and sets both bleOpenPortUUID and wifiOpenPortUUID, and no
            // entry without WIFI sets either UUID.
            g3Micro = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G3_MICRO_d42,
                priority = 3,
                features = listOf(
                    CameraFeature.ASPECT_RATIO_16_9,
                    CameraFeature.WIFI,
                    CameraFeature.RECONNECT
                ),
                bleOpenPortUUID = UUID.fromString("021470b2-cf86-40c7-9267-f1c16a1f23dc"),
                wifiOpenPortUUID = UUID.fromString("79325618-9184-4039-a4f2-af8c202dd60d")
            )
            // The entries with isInstant = true (g3Instant, g4Instant and g6Instant) are exactly
            // the ones that add BT_FAST_BOOT on top of the Wi-Fi feature set.
            g3Instant = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G3_INS_b8c,
                priority = 3,
                features = listOf(
                    CameraFeature.ASPECT_RATIO_16_9,
                    CameraFeature.WIFI,
                    CameraFeature.BT_FAST_BOOT,
                    CameraFeature.RECONNECT
                ),
                isInstant = true,
                bleOpenPortUUID = UUID.fromString("0c430d0c-00ef-4367-bc6f-ca7c51e6b61f"),
                wifiOpenPortUUID = UUID.fromString("7fd44273-4eb5-4724-8c61-ecea476f172a")
            )
            g4Pro = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G4_PRO_2a8,
                priority = 4,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            g4Bullet = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G4_BULLET_498,
                priority = 4,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            // Doorbell entries switch to ASPECT_RATIO_4_3 and set isDoorbell, hasSpeaker and
            // hasDisplay together. All five doorbell entries set these three flags, while only the
            // three Wi-Fi doorbells add MECHANICAL_CHIME.
            g4Doorbell = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G4_DOORBELL_025,
                priority = 4,
                features = listOf(
                    CameraFeature.ASPECT_RATIO_4_3,
                    CameraFeature.WIFI,
                    CameraFeature.RECONNECT,
                    CameraFeature.MECHANICAL_CHIME
                ),
                isDoorbell = true,
                hasSpeaker = true,
                hasDisplay = true,
                bleOpenPortUUID = UUID.fromString("0f83bda7-0dd3-4448-a332-b7c37ad175be"),
                wifiOpenPortUUID = UUID.fromString("738d9bad-9477-41c4-8d8d-60a40df0d302")
            )
            g4DoorbellPro = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G4_DOORBELL_PRO_087,
                priority = 4,
                features = listOf(
                    CameraFeature.ASPECT_RATIO_4_3,
                    CameraFeature.WIFI,
                    CameraFeature.RECONNECT,
                    CameraFeature.MECHANICAL_CHIME
                ),
                isDoorbell = true,
                hasSpeaker = true,
                hasDisplay = true,
                bleOpenPortUUID = UUID.fromString("0b478f1a-7b25-4557-a692-2b25488f1985"),
                wifiOpenPortUUID = UUID.fromString("772479ec-60f4-4996-8860-48165e18ea55")
            )
            g4DoorbellProWhite = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G4_DOORBELL_PRO_WHITE_961,
                priority = 4,
                features = listOf(
                    CameraFeature.ASPECT_RATIO_4_3,
                    CameraFeature.WIFI,
                    CameraFeature.RECONNECT,
                    CameraFeature.MECHANICAL_CHIME
                ),
                isDoorbell = true,
                hasSpeaker = true,
                hasDisplay = true,
                bleOpenPortUUID = UUID.fromString("cbb4914d-c748-47e6-bae2-dc2e847443fd"),
                wifiOpenPortUUID = UUID.fromString("79fdd0a1-30a4-48f3-9ad2-3fc155e2ba15")
            )
            // The PoE doorbell variants keep the doorbell flags and the 4:3 ratio but list no
            // WIFI, RECONNECT or MECHANICAL_CHIME and pass no port UUIDs.
            g4DoorbellProPoe = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G4_DOORBELL_PRO_POE_6b1,
                priority = 4,
                features = listOf(CameraFeature.ASPECT_RATIO_4_3),
                isDoorbell = true,
                hasSpeaker = true,
                hasDisplay = true
            )
            g4DoorbellProPoeWhite = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G4_DOORBELL_PRO_POE_WHITE_ebf,
                priority = 4,
                features = listOf(CameraFeature.ASPECT_RATIO_4_3),
                isDoorbell = true,
                hasSpeaker = true,
                hasDisplay = true
            )
            g4Dome = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G4_DOME_bd8,
                priority = 4,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            // Each PTZ entry passes battery = false and a zoomFactorTimesTen value, while entries
            // without PTZ pass neither and so get fromProduct's defaults. The values differ by
            // model: 22 here, on blackWidow and on both aiPtz entries, 2 on g5Ptz, and 10 on the
            // G6 PTZ pair.
            g4Ptz = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G4_PTZ_48a,
                priority = 4,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9, CameraFeature.PTZ),
                battery = false,
                zoomFactorTimesTen = 22
            )
            // CAMERA_BLACK_WIDOW is the only product constant without a trailing suffix. Apart
            // from the product, this entry matches g4Ptz argument for argument.
            blackWidow = CameraInfo.fromProduct(
                product = UbiquitiProduct.CAMERA_BLACK_WIDOW,
                priority = 4,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9, CameraFeature.PTZ),
                battery = false,
                zoomFactorTimesTen = 22
            )
            // The 360-lens entries pair ASPECT_RATIO_1_1 with LENS_360. ai360 sets isAi = true at
            // priority 4, while the two G6 360 entries pass isAi = false explicitly at priority 6.
            ai360 = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_AI_360_1fe,
                priority = 4,
                isAi = true,
                features = listOf(CameraFeature.ASPECT_RATIO_1_1, CameraFeature.LENS_360)
            )
            g6360Pro = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G6_360_517,
                priority = 6,
                isAi = false,
                features = listOf(CameraFeature.ASPECT_RATIO_1_1, CameraFeature.LENS_360)
            )
            g6360ProBlack = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G6_360_B_7d0,
                priority = 6,
                isAi = false,
                features = listOf(CameraFeature.ASPECT_RATIO_1_1, CameraFeature.LENS_360)
            )
            aiBullet = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_AI_BULLET_ed9,
                priority = 4,
                isAi = true,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            g4Instant = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G4_INS_889,
                priority = 4,
                features = listOf(
                    CameraFeature.ASPECT_RATIO_16_9,
                    CameraFeature.WIFI,
                    CameraFeature.BT_FAST_BOOT,
                    CameraFeature.RECONNECT
                ),
                isInstant = true,
                bleOpenPortUUID = UUID.fromString("04313ed3-8c7e-4e2e-9771-a415cd2b4623"),
                wifiOpenPortUUID = UUID.fromString("799b84eb-1fa5-4f80-bb69-11d5acbf6f7c")
            )
            // aiTheta is the only entry passing seeAllMode = true, and the only AI entry with a
            // 4:3 ratio; every other AI entry uses 16:9 except ai360.
            aiTheta = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_AI_THETA_d1b,
                priority = 4,
                isAi = true,
                features = listOf(CameraFeature.ASPECT_RATIO_4_3),
                seeAllMode = true
            )
            aiPro = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_AI_PRO_ece,
                priority = 4,
                isAi = true,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            aiProWhite = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_AI_PRO_WHITE_47f,
                priority = 4,
                isAi = true,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            aiDslr = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_AI_DSLR_9e1,
                priority = 4,
                isAi = true,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            g5Dome = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G5_DOME_494,
                priority = 5,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            g6Dome = CameraInfo.fromProduct(
                product = UbiquitiProduct.G6_DOME_126,
                priority = 6,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            g6DomeBlack = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G6_DOME_B_b30,
                priority = 6,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            g5Bullet = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G5_BULLET_497,
                priority = 5,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            g5Pro = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G5_PRO_20e,
                priority = 5,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            g5Flex = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G5_FLEX_a9c,
                priority = 5,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            g5TurretUltra = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G5_TURRET_ULTRA_f40,
                priority = 5,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            g5DomeUltra = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G5_DOME_ULTRA_64e,
                priority = 5,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            // The zoom value is handed to fromProduct unchanged; nothing in this factory scales,
            // clamps or checks it.
            g5Ptz = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G5_PTZ_f08,
                priority = 5,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9, CameraFeature.PTZ),
                battery = false,
                zoomFactorTimesTen = 2
            )
            g6Ptz = CameraInfo.fromProduct(
                product = UbiquitiProduct.G6_PTZ_dc3,
                priority = 6,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9, CameraFeature.PTZ),
                battery = false,
                zoomFactorTimesTen = 10
            )
            g6PtzBlack = CameraInfo.fromProduct(
                product = UbiquitiProduct.G6_PTZ_B_2ed,
                priority = 6,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9, CameraFeature.PTZ),
                battery = false,
                zoomFactorTimesTen = 10
            )
            g5TurretUltraBlack = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G5_TURRET_ULTRA_B_6ea,
                priority = 5,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            g5DomeUltraBlack = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_G5_DOME_ULTRA_B_214,
                priority = 5,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            // Every field whose name starts with ai passes isAi = true. Entries that omit isAi
            // take fromProduct's default, and the G6 360 and UA entries pass false explicitly.
            aiLpr = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_AI_LPR_488,
                priority = 5,
                isAi = true,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            aiDome = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_AI_DOME_19a,
                priority = 5,
                isAi = true,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            aiTurret = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_AI_TURRET_c7b,
                priority = 5,
                isAi = true,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            aiPtz = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_AI_PTZ_083,
                priority = 5,
                isAi = true,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9, CameraFeature.PTZ),
                battery = false,
                zoomFactorTimesTen = 22
            )
            aiPtzBlack = CameraInfo.fromProduct(
                product = UbiquitiProduct.UVC_AI_PTZ_BLACK_92b,
                priority = 5,
                isAi = true,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9, CameraFeature.PTZ),
                battery = false,
                zoomFactorTimesTen = 22
            )
            // The UA entries are the only ones with ASPECT_RATIO_3_4, and all pass isAi = false.
            // uaG2Pro uses priority 2, while the other four UA entries use 0, the lowest value in
            // the table.
            uaG2Pro = CameraInfo.fromProduct(
                product = UbiquitiProduct.UA_G2_PRO_0b8,
                priority = 2,
                isAi = false,
                features = listOf(CameraFeature.ASPECT_RATIO_3_4)
            )
            uaG2ProBlack = CameraInfo.fromProduct(
                product = UbiquitiProduct.UA_G2_PRO_BLACK_961,
                priority = 0,
                isAi = false,
                features = listOf(CameraFeature.ASPECT_RATIO_3_4)
            )
            uaG2Black = CameraInfo.fromProduct(
                product = UbiquitiProduct.UA_G2_BLACK_14f,
                priority = 0,
                isAi = false,
                features = listOf(CameraFeature.ASPECT_RATIO_3_4)
            )
            uaG2 = CameraInfo.fromProduct(
                product = UbiquitiProduct.UA_G2_7c0,
                priority = 0,
                isAi = false,
                features = listOf(CameraFeature.ASPECT_RATIO_3_4)
            )
            uaIntercom = CameraInfo.fromProduct(
                product = UbiquitiProduct.UA_INTERCOM_ea7,
                priority = 0,
                isAi = false,
                features = listOf(CameraFeature.ASPECT_RATIO_3_4)
            )
            g6Turret = CameraInfo.fromProduct(
                product = UbiquitiProduct.G6_TURRET_3bd,
                priority = 6,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            g6Bullet = CameraInfo.fromProduct(
                product = UbiquitiProduct.G6_BULLET_443,
                priority = 6,
                features = listOf(CameraFeature.ASPECT_RATIO_16_9)
            )
            // g6Instant repeats the g3Instant and g4Instant pattern with priority 6 and its own
            // UUID pair. As the last assignment, it completes the init block, after which every
            // field read by createElementInfos is set.
            g6Instant = CameraInfo.fromProduct(
                product = UbiquitiProduct.G6_INSTANT_db2,
                priority = 6,
                features = listOf(
                    CameraFeature.ASPECT_RATIO_16_9,
                    CameraFeature.WIFI,
                    CameraFeature.BT_FAST_BOOT,
                    CameraFeature.RECONNECT
                ),
                isInstant = true,
                bleOpenPortUUID = UUID.fromString("035dc230-befb-4ca1-9d45-d9f68159104d"),
                wifiOpenPortUUID = UUID.fromString("75a89114-9202-4d69-aa7d-2f3607e60f42")
            )
        }
    }
}
