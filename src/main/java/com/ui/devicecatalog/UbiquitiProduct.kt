/*
 * Binds a fixed set of named constants to product identifiers, each built once, when the enum
 * class is initialized, by passing a UUID-shaped string to UiProduct.ID. Callers reach an
 * identifier through a constant's id property, and the enum declares no reverse lookup, so turning
 * an ID back into a constant means scanning entries. Declaration order fixes each constant's
 * ordinal and the order of entries and values(). The enum does not check that IDs are distinct, so
 * whoever adds an entry must keep them unique.
 */
package com.ui.devicecatalog

import com.ui.product.UiProduct

/**
 * Each constant holds one read-only id, set when the enum class initializes and never reassigned.
 * The constant's identifier, not its id, is what name returns and what valueOf matches, and
 * valueOf throws IllegalArgumentException for a string that names no constant. Renaming an entry
 * therefore breaks lookups by name, while its id stays the same.
 */
enum class UbiquitiProduct(val id: UiProduct.ID) {
	/**
	 * Most names end with the last three characters of their ID string: here 926 matches the ID
	 * ending ...65aebb5b6926. The suffix only hints at the ID, and the full string passed to
	 * UiProduct.ID is what identifies the entry.
	 */
	AIRCAM_MINI_926(id = UiProduct.ID("5b5059ce-850e-41c5-8727-65aebb5b6926")),
	/**
	 * This name, like CONSOLE_BATMOBILE, DEVICE_BONSAI, PROC_SHAPESHIFTER and CAMERA_BLACK_WIDOW,
	 * has no trailing ID fragment, so nothing in the name can be checked against its ID when
	 * editing.
	 */
	CAMERA_BLACK_MAMBA(id = UiProduct.ID("de44adc8-12f6-6a94-c70b-bbdf791985c3")),
	CAMERA_BLACK_PANTHER(id = UiProduct.ID("13e54a7f-5015-4bb4-7df3-daff89f7baea")),
	CAMERA_KOKNESIS(id = UiProduct.ID("86126ae2-00c0-4e14-1243-f653df1c2181")),
	CONSOLE_BATMOBILE(id = UiProduct.ID("e97640c1-e4fc-49cf-a537-682843ce96e9")),
	DEVICE_BONSAI(id = UiProduct.ID("132de1c1-3920-af04-8f53-9d0feb8b3934")),
	/**
	 * Mixed case is part of the identifier: valueOf("EAH_8_cc4") finds this constant, but
	 * valueOf("EAH_8_CC4") throws, because enum name matching is case-sensitive.
	 */
	EAH_8_cc4(id = UiProduct.ID("25c5e4f8-c354-4c2b-8866-ab6e87b40cc4")),
	G6_BULLET_443(id = UiProduct.ID("225a9089-f338-bb84-bad3-46f03f3f4443")),
	G6_DOME_126(id = UiProduct.ID("bc28bf57-61da-77a4-6c13-ebcb31954126")),
	G6_ENTRY_LITE_36f(id = UiProduct.ID("f6f2ffc6-e43b-4a8a-8d4a-97dccdd8f36f")),
	G6_ENTRY_LITE_W_373(id = UiProduct.ID("7934f9c8-6fe5-4a50-9a7b-18cc6db3f373")),
	G6_INSTANT_db2(id = UiProduct.ID("88d3958f-d5a7-4744-b533-07a4381e9db2")),
	G6_PRO_DOME_efa(id = UiProduct.ID("82b19a48-7a0e-41db-a962-2223d5fc7efa")),
	G6_PTZ_B_2ed(id = UiProduct.ID("09d606c8-a329-4a05-b11e-9a289732d2ed")),
	G6_PTZ_dc3(id = UiProduct.ID("ddc15491-195e-4d65-9a40-694f0df30dc3")),
	G6_TURRET_3bd(id = UiProduct.ID("ac425d6d-a744-daa4-6413-a3d9050463bd")),
	NVR_f21(id = UiProduct.ID("7983cd58-b97a-489c-91b8-7a2265d7ff21")),
	PROC_SHAPESHIFTER(id = UiProduct.ID("1801931d-1cb0-499c-9333-525d4986f596")),
	UACC_AI_PRO_ENHANCER_eff(id = UiProduct.ID("746f33f5-7462-46ee-a824-b0fc08515eff")),
	UAH_83f(id = UiProduct.ID("0d61e9d3-2009-45ac-b695-08605f3a883f")),
	/**
	 * The f08 suffix also ends UVC_G5_PTZ_f08, but the IDs differ (...aa75320aff08 here against
	 * ...a42a59a0ef08 there), so a three-character suffix cannot serve as a key.
	 */
	UA_CARD_f08(id = UiProduct.ID("3382527b-3487-43b4-864a-aa75320aff08")),
	/**
	 * Shares the d4e suffix with UA_HUB_DOOR_d4e below, whose IDs end ...f8dabcd68d4e and
	 * ...5420f636ed4e respectively, which is another case where only the full ID tells two entries
	 * apart.
	 */
	UA_ELEVATOR_d4e(id = UiProduct.ID("c10ad8b6-e898-4c97-80e6-f8dabcd68d4e")),
	UA_G2_7c0(id = UiProduct.ID("ec46ada5-d87d-419b-abed-7ebc83aac7c0")),
	UA_G2_BLACK_14f(id = UiProduct.ID("6b92c854-b0a3-4cf1-8f74-82fcf091214f")),
	UA_G2_PRO_0b8(id = UiProduct.ID("d971fee4-ed77-4900-bcdd-231dd29da0b8")),
	/**
	 * Its 961 suffix recurs on UVC_G4_DOORBELL_PRO_WHITE_961 further down with a different ID, so
	 * searching the file by suffix returns both.
	 */
	UA_G2_PRO_BLACK_961(id = UiProduct.ID("002d9f59-1269-4693-9f15-44a0a92d4961")),
	UA_G3_2e4(id = UiProduct.ID("9c016e33-4c18-2674-60db-51005817f2e4")),
	UA_G3_B_9eb(id = UiProduct.ID("ac46159c-df13-7f94-327b-691eeb3869eb")),
	UA_G3_FLEX_029(id = UiProduct.ID("ce188433-a77e-6354-cb63-a9a9c127e029")),
	UA_G3_FLEX_B_29a(id = UiProduct.ID("a2eefaa1-196e-c3f4-01bb-7db500a4d29a")),
	UA_G3_INTERCOM_415(id = UiProduct.ID("c175b3b4-6f20-4667-ad77-84505d833415")),
	UA_G3_PRO_042(id = UiProduct.ID("6e1f6943-5616-0194-ce43-367d33212042")),
	UA_G3_PRO_B_347(id = UiProduct.ID("9a6fb05e-e3da-8404-ed03-8c84879d0347")),
	UA_HUB_DOOR_MINI_13b(id = UiProduct.ID("4ae14b68-eec8-40f4-8e74-81711b03413b")),
	UA_HUB_DOOR_d4e(id = UiProduct.ID("d10c347c-e037-423b-a8d8-5420f636ed4e")),
	UA_HUB_GATE_201(id = UiProduct.ID("6658a780-34ac-415e-8291-08c2962b1201")),
	UA_HUB_RETROFIT_4_405(id = UiProduct.ID("756721a7-29ca-4bf8-bd5f-324da8e30405")),
	UA_INTERCOM_VIEWER_B_ea8(id = UiProduct.ID("c90e226d-2a4b-4660-8122-df65cfbd3ea8")),
	UA_INTERCOM_VIEWER_ee9(id = UiProduct.ID("b4b0c86c-4a7d-4ba5-bbe1-51b17fa6dee9")),
	UA_INTERCOM_ea7(id = UiProduct.ID("3db5fcdb-d4e7-4b29-9ed8-322b80749ea7")),
	UA_LITE_0ad(id = UiProduct.ID("c7b9837d-00e9-498b-bdfa-6afcfa1b30ad")),
	UA_POCKET_168(id = UiProduct.ID("8c9f5e52-b3a5-471c-99e0-b28a477f7168")),
	UA_ULTRA_99c(id = UiProduct.ID("27678d89-ab5c-4332-ab54-8281e9d8799c")),
	UCKENT_260(id = UiProduct.ID("8dc148ad-2825-450c-af1b-b10888bc1260")),
	UCKG2_24f(id = UiProduct.ID("180a4f60-1030-4935-b2df-6499e308524f")),
	UCKP_ff1(id = UiProduct.ID("ed67d43e-2d5c-4928-ace8-edf984baeff1")),
	UCK_V3_62e(id = UiProduct.ID("3fadd594-e932-43f6-9f85-37fa624c262e")),
	UDA_4b8(id = UiProduct.ID("ac32b5ba-bda4-420f-ab8f-a6659ba984b8")),
	/**
	 * The UDMA entries differ only in the characters after UDMA and in their suffixes, and each
	 * maps to its own ID, so making a new entry by copying one of these lines requires replacing
	 * the whole ID string.
	 */
	UDMA67A_ae6(id = UiProduct.ID("e06fdc4f-c73f-2124-775b-6ab68813fae6")),
	UDMA69B_7c8(id = UiProduct.ID("642916c5-9089-4c8d-b108-28216594d7c8")),
	UDMA6A8_cb7(id = UiProduct.ID("12f7ca2c-dd71-f9f4-929b-293d5fb35cb7")),
	UDMA6B9_e8d(id = UiProduct.ID("af587f48-a53c-4a39-8eec-1ef3cc840e8d")),
	UDMENT_dd2(id = UiProduct.ID("8c4c9229-c7d3-43ba-bd41-2b6061e8add2")),
	UDMPROMAX_055(id = UiProduct.ID("40ae7055-11f8-4c8e-9a58-a4c6eead2055")),
	UDMPROSE_f02(id = UiProduct.ID("e85485da-54c3-4906-8f19-3cef4116ff02")),
	UDMPRO_d87(id = UiProduct.ID("1812513c-f8a1-41c1-a698-86ac70b8bd87")),
	UDM_393(id = UiProduct.ID("142cd194-8164-46a1-ba48-bef078757393")),
	UDRULT_556(id = UiProduct.ID("d15a9f5a-ed82-4124-a603-a4be273c5556")),
	UDR_f36(id = UiProduct.ID("93503494-17ff-4738-a820-312ad9911f36")),
	UDW_1df(id = UiProduct.ID("3904d899-2536-40db-b437-055eb0bd61df")),
	UFP_LOCK_cfe(id = UiProduct.ID("f9405710-d23e-4a35-8207-f9007a586cfe")),
	UFP_SFL_9cd(id = UiProduct.ID("2661e603-6e20-479d-982d-6cb3dcd159cd")),
	UNVR4_a6f(id = UiProduct.ID("f0eeb243-1e33-435d-9c83-0ab0e856aa6f")),
	UNVRINS_846(id = UiProduct.ID("832c8ef2-1936-4ac9-a776-3e3ca1dfd846")),
	UNVRPRO_9d6(id = UiProduct.ID("73a1d73d-f16f-4c19-9c13-8a62bb2da9d6")),
	UPSLEU_314(id = UiProduct.ID("56bb6ccf-3507-5c94-f3a3-4d79b483e314")),
	UPSLUS_022(id = UiProduct.ID("3a954d4c-c447-c184-30eb-ed5c0450c022")),
	UP_AI_SG_c90(id = UiProduct.ID("31c6af21-a16b-4deb-8d1f-c8c98403bc90")),
	UP_CHIME_9d3(id = UiProduct.ID("a7d619f8-6c63-4b12-b8a0-2db2fad8e9d3")),
	UP_CHIME_POE_4d3(id = UiProduct.ID("20c4be2f-8b47-4484-868c-b14f50eb04d3")),
	UP_HORN_SPEAKER_69f(id = UiProduct.ID("cdb9f66a-c42d-4d25-bc3f-2c26e96a369f")),
	UP_HORN_SPEAKER_B_a4c(id = UiProduct.ID("1e7bb998-d24d-4d87-bcf2-60fec0d25a4c")),
	UP_SENSE_b59(id = UiProduct.ID("67a5915a-57f6-4765-b289-8c81853cbb59")),
	/**
	 * Its 587 suffix is shared with UVC_G3_587, and as with the other repeated suffixes, the two
	 * IDs are distinct.
	 */
	UP_VIEWPORT_587(id = UiProduct.ID("19ccb734-dd21-4d93-bfdf-02bca31d8587")),
	USLSP_2bd(id = UiProduct.ID("728df861-0456-4c67-881a-af64e331f2bd")),
	/**
	 * The _EU and _US variants of each USL_ group are separate constants with separate IDs, so any
	 * code that must handle both variants has to name each one.
	 */
	USL_ENTRY_EU_ef5(id = UiProduct.ID("ff2578ff-04c9-446b-a26b-be64cd4d6ef5")),
	USL_ENTRY_US_6c5(id = UiProduct.ID("8ca50236-d143-4443-8066-8f7608fda6c5")),
	USL_ENVIRONMENTAL_EU_676(id = UiProduct.ID("f11f9842-e2ce-4e96-af4c-9c3adad8a676")),
	USL_ENVIRONMENTAL_US_74c(id = UiProduct.ID("4521bf62-fd23-44b1-88e1-6307f4df674c")),
	USL_GLASSBREAK_EU_dbf(id = UiProduct.ID("5e96c47c-f810-4693-803d-7442dc90ddbf")),
	USL_GLASSBREAK_US_036(id = UiProduct.ID("51dc1e7c-3887-41ff-8504-f95fa81b7036")),
	USL_MOTION_EU_e6b(id = UiProduct.ID("831cf51e-f02c-45a1-8857-fdf8565a1e6b")),
	USL_MOTION_US_4f8(id = UiProduct.ID("b4303556-8e2f-4990-95c2-9b6f2d34b4f8")),
	USL_SIREN_EU_7d0(id = UiProduct.ID("2dd5e013-6a6f-4e81-b9e2-b2ac7ff107d0")),
	USL_SIREN_US_426(id = UiProduct.ID("13b744d3-9c8f-4c29-8921-3b5a4126a426")),
	UVC_6b6(id = UiProduct.ID("9d40ad12-aee0-4517-8af4-75bc003656b6")),
	UVC_AI_360_1fe(id = UiProduct.ID("14612913-3fb1-4524-97f9-edc40085d1fe")),
	UVC_AI_360_WHITE_d65(id = UiProduct.ID("0dd94069-1ce5-c744-7d5b-3e33d8754d65")),
	UVC_AI_BULLET_ed9(id = UiProduct.ID("714844ad-1fa5-458b-9cbd-c838a8e94ed9")),
	UVC_AI_DOME_19a(id = UiProduct.ID("7f80dcbe-8680-2854-98fb-7b0136b0c19a")),
	UVC_AI_DSLR_9e1(id = UiProduct.ID("ae4194d1-451c-427c-9946-a390c19e09e1")),
	UVC_AI_LPR_488(id = UiProduct.ID("b39d2b64-9d73-67c4-574b-47cb7ce11488")),
	UVC_AI_MS_4_B_939(id = UiProduct.ID("f6fd0136-fffa-462c-bd96-7ccd72c65939")),
	UVC_AI_MS_4_W_bae(id = UiProduct.ID("c8b57f7d-52cb-49e2-9cb4-1a97cbe25bae")),
	/**
	 * Entries up to UX_0e1 follow the character-code order of their names, where uppercase letters
	 * sort before lowercase ones. That is why UVC_AI_PRO_WHITE_47f, with W, comes before
	 * UVC_AI_PRO_ece, with e.
	 */
	UVC_AI_PRO_WHITE_47f(id = UiProduct.ID("67e6e8bd-2b85-4b11-a4b2-d8327961547f")),
	UVC_AI_PRO_ece(id = UiProduct.ID("7a81cc83-a481-4bb0-b564-f623cdb9aece")),
	UVC_AI_PTZ_083(id = UiProduct.ID("c372be87-0144-c514-c873-f0ab56208083")),
	UVC_AI_PTZ_BLACK_92b(id = UiProduct.ID("11c83b11-2e63-4d63-a53b-b99c09bc292b")),
	UVC_AI_PTZ_PRECISION_B_5c9(id = UiProduct.ID("0f6888fc-ead9-4bf6-a9d1-e4847452e5c9")),
	UVC_AI_PTZ_PRECISION_W_a43(id = UiProduct.ID("6e3df585-fe6f-4e25-a66c-cf0ef6a0fa43")),
	UVC_AI_THETA_d1b(id = UiProduct.ID("e20e3e46-8f07-42b4-88b7-e5a890578d1b")),
	UVC_AI_TURRET_c7b(id = UiProduct.ID("a2c5915b-33fc-a164-10d3-43e9f27a0c7b")),
	UVC_DOME_97f(id = UiProduct.ID("4803f566-2814-4abf-b6dc-296a4350897f")),
	UVC_G3_587(id = UiProduct.ID("1ebed7f4-dd78-4d2c-b5d0-6adfaa2a4587")),
	UVC_G3_AF_157(id = UiProduct.ID("38d3fc52-7bfb-4386-bde6-fc0f4c55b157")),
	UVC_G3_DOME_ec2(id = UiProduct.ID("e8006f66-1914-4159-b01d-a9a2fa8a4ec2")),
	UVC_G3_FLEX_719(id = UiProduct.ID("2e6d8087-3f80-482e-b690-cce969fc2719")),
	UVC_G3_INS_b8c(id = UiProduct.ID("588282eb-0b6e-4809-9e2f-329c2a536b8c")),
	UVC_G3_MICRO_d42(id = UiProduct.ID("921e4d7c-e479-4d44-8ddc-3b375fee1d42")),
	UVC_G3_MINI_51f(id = UiProduct.ID("37bb2286-7272-470d-ae5a-8bad2b58551f")),
	/**
	 * UVC_PRO_0be further down carries the same 0be suffix, but its ID ends ...e0d0fba5b0be while
	 * this one ends ...5505435370be.
	 */
	UVC_G3_PRO_0be(id = UiProduct.ID("37b78600-c4ed-444a-af4e-5505435370be")),
	UVC_G4_BULLET_498(id = UiProduct.ID("137d6537-f2d8-413b-8eb7-565abbb69498")),
	UVC_G4_DOME_bd8(id = UiProduct.ID("3e98a520-7ab4-4c22-b3f0-3eeca3449bd8")),
	UVC_G4_DOORBELL_025(id = UiProduct.ID("f56733df-4553-48ed-83bc-74abcaebd025")),
	UVC_G4_DOORBELL_PRO_087(id = UiProduct.ID("ae230ee8-d503-418b-b6cc-93c8ee6dc087")),
	UVC_G4_DOORBELL_PRO_POE_6b1(id = UiProduct.ID("ea1ad15d-c3eb-45c2-8a0d-ee63d17ba6b1")),
	UVC_G4_DOORBELL_PRO_POE_WHITE_ebf(id = UiProduct.ID("56f0bda0-de83-4b93-a36c-2d62de443ebf")),
	UVC_G4_DOORBELL_PRO_WHITE_961(id = UiProduct.ID("735b0130-c17e-4cbf-9261-c2293516a961")),
	UVC_G4_INS_889(id = UiProduct.ID("81bddd15-fe58-495c-b9c5-fd592c154889")),
	UVC_G4_PRO_2a8(id = UiProduct.ID("fc65bd1c-f4d3-4c81-a29e-708e184cf2a8")),
	UVC_G4_PTZ_48a(id = UiProduct.ID("e7365bb1-8bb9-4749-87d2-e842c992948a")),
	UVC_G5_BULLET_497(id = UiProduct.ID("65ea9a34-0f7d-41fd-ba66-d440716e6497")),
	UVC_G5_DOME_494(id = UiProduct.ID("9185f35a-f2c5-4ad4-987e-a9528ddb3494")),
	UVC_G5_DOME_ULTRA_64e(id = UiProduct.ID("2417e07f-c992-44ce-9fa0-4935a346a64e")),
	UVC_G5_DOME_ULTRA_B_214(id = UiProduct.ID("55bb4883-bd13-b3f4-525b-9ea01698b214")),
	UVC_G5_FLEX_a9c(id = UiProduct.ID("b1f6f1bb-4a40-4e0e-ad3f-c5fea0da2a9c")),
	UVC_G5_PRO_20e(id = UiProduct.ID("878073eb-6a16-48f9-be14-f32f0cbf320e")),
	UVC_G5_PTZ_f08(id = UiProduct.ID("670b4c22-d92e-4577-a582-f42a59a0ef08")),
	UVC_G5_TURRET_ULTRA_B_6ea(id = UiProduct.ID("0b84c85c-b44c-f584-d38b-6a078efe66ea")),
	UVC_G5_TURRET_ULTRA_f40(id = UiProduct.ID("127e181e-8e08-4f85-9f9c-84d2c7285f40")),
	UVC_G6_180_700(id = UiProduct.ID("c4795989-4137-4e5b-ba04-b01085ec3700")),
	UVC_G6_180_B_b5a(id = UiProduct.ID("14db3f40-71fa-4429-8dee-0aa3056eab5a")),
	UVC_G6_360_517(id = UiProduct.ID("369bf92d-12a4-4612-9e24-d72ee142a517")),
	UVC_G6_360_B_7d0(id = UiProduct.ID("c200a04b-3a11-4e7a-b5cd-0d52e531e7d0")),
	UVC_G6_DOME_B_b30(id = UiProduct.ID("8410ed38-8178-4dca-9c8e-22f6ad5b5b30")),
	UVC_G6_ENTRY_089(id = UiProduct.ID("6a2cdf63-3da0-41e1-919a-89539209a089")),
	UVC_G6_ENTRY_PRO_684(id = UiProduct.ID("b7f6ee15-bdc0-440a-b080-569db2a8e684")),
	UVC_G6_PRO_BULLET_fd2(id = UiProduct.ID("d7f73f73-ab4f-42f6-bc2b-fd538feaffd2")),
	UVC_G6_PRO_DOME_B_cc6(id = UiProduct.ID("8f293f1d-d6ec-4f0c-93b8-a8b559647cc6")),
	UVC_G6_PRO_TURRET_B_84f(id = UiProduct.ID("b0c268c5-8137-415f-9c24-574002f5284f")),
	UVC_G6_PRO_TURRET_d03(id = UiProduct.ID("b1836d1f-9d87-4f71-93d0-605d1880cd03")),
	UVC_G6_TURRET_B_59d(id = UiProduct.ID("8b3d4a25-1e6b-4ff1-8a76-e467d144e59d")),
	UVC_MICRO_b96(id = UiProduct.ID("85035bdb-bf41-499f-ad8c-a7256fbb3b96")),
	UVC_PRO_0be(id = UiProduct.ID("8e5283fa-55ed-4040-9835-e0d0fba5b0be")),
	UX_0e1(id = UiProduct.ID("30140cf8-0af4-4e3d-be26-87e41b8090e1")),
	/**
	 * From here the entries sit after UX_0e1 instead of at their place in name order. Declaration
	 * order sets ordinal and the order of entries and values(), so appending like this leaves the
	 * ordinal of every earlier constant unchanged. Inserting a new constant higher up would shift
	 * the ordinal of each one below it.
	 */
	CAMERA_BLACK_WIDOW(id = UiProduct.ID("eb8056cb-f5f1-488b-aacf-5232d77bc13a")),
	UA_G2_FLEX_e94(id = UiProduct.ID("985ed089-8e38-4aa6-9e5a-00b770fe3e94")),
	UA_G3_FINGERPRINT_B_6a4(id = UiProduct.ID("6b1383a8-7588-444d-862a-315b65e5d6a4")),
	UA_G3_FINGERPRINT_W_190(id = UiProduct.ID("ca9a3d45-85ee-4c17-b18e-e6787cfb2190")),
	UA_READER_RETROFIT_B_0b3(id = UiProduct.ID("eda94e95-3cbd-4438-9bc6-d469542950b3")),
	UA_RETROFIT_READER_62b(id = UiProduct.ID("d314239c-c638-46d7-b7fa-16e3175e862b")),
	UA_RETROFIT_READER_FINGERPRINT_B_351(id = UiProduct.ID("39319998-46ec-4838-8881-d20172d91351")),
	UA_RETROFIT_READER_FINGERPRINT_W_02a(id = UiProduct.ID("26485ca1-2976-476a-9658-3b93fb92602a")),
	/**
	 * Final constant: the enum has no body, so no semicolon follows, and a new constant added
	 * after this one needs a comma placed here first.
	 */
	UCP_50f(id = UiProduct.ID("f732f271-b456-21b4-a27b-96c685dd450f"))
}
