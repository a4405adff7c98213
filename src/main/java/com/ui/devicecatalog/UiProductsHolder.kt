package com.ui.devicecatalog

import com.ui.product.UiProduct
import com.ui.product.UiProductLine
import com.ui.product.btle.DefaultUiProductBtleService
import com.ui.product.btle.UiProductBtleService
import com.ui.product.compliance.ProductComplianceELabel
import com.ui.product.unifi.UnifiProductBtleService
import com.ui.uidb.UiDB
import com.ui.uidb.product.UiDBProduct
import java.util.UUID

// Static device catalogue, keyed by product, filled once when the object is first used.
private object UiProductsHolder {

    /**
     * Keyed by the enum constant, so each constant holds at most one entry. put() on a key that is
     * already present replaces the old value and returns it, and nothing here reads that return
     * value, so a second entry for the same constant silently wins instead of failing. This is a
     * plain HashMap with no locking of its own; only the fills done during init are covered by the
     * class-initialization lock.
     */
    val products = HashMap<UbiquitiProduct, UiDBProduct>()

    /**
     * Runs once, on first access to the object, under the JVM class-initialization lock, so any
     * thread that reaches the map sees every entry added here. If building any entry throws, for
     * example UUID.fromString on a malformed literal, init fails with ExceptionInInitializerError.
     * Every later access to the object then fails with NoClassDefFoundError, so one bad literal
     * breaks the whole catalogue, not just its own entry.
     */
    init {
        // The call order matters only when a constant is added twice: a put in a later call
        // replaces the value from an earlier one, because put overwrites rather than merges.
        addProducts0()
        addProducts1()
        addProducts2()
        addProducts3()
    }

    /**
     * Adds one batch of entries. Every UiDBProduct here is built with positional arguments, so the
     * order must follow its constructor: the id, the UUID set, three name strings, the product
     * line, the system-ID set and the image set, then four nullable slots, then the Lookup. In
     * this method the first nullable slot is always null. The second takes UiDBProduct.Unifi, the
     * third the map of DefaultUiProductBtleService and the fourth ProductComplianceELabel; each is
     * null when the entry has no such data. Every Image repeats its entry's own UiProduct.ID as
     * productId and uses the PRODUCTION environment; new entries should keep both.
     */
    private fun addProducts0() {
        // Both the UUID set and the system-ID set are empty, and all four nullable slots are null.
        // Apart from the enum key, this entry carries only its names, its images and two lookup
        // names, with no discovery triplets.
        products.put(
            UbiquitiProduct.AIRCAM_MINI_926,
            UiDBProduct(
                UiProduct.ID("5b5059ce-850e-41c5-8727-65aebb5b6926"),
                emptySet(),
                "airCam Mini",
                "AirCam Mini",
                "AirCam-Mini",
                UiProductLine.UnifiProtect.Camera,
                emptySet(),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("857f34233a06a80f0ec785b1f8e9e1be"), productId = UiProduct.ID("5b5059ce-850e-41c5-8727-65aebb5b6926"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("da332acdf1bc7e9cb30446bea71f0835"), productId = UiProduct.ID("5b5059ce-850e-41c5-8727-65aebb5b6926"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("143d947243b394ab4195cdbbf0b9c4f8"), productId = UiProduct.ID("5b5059ce-850e-41c5-8727-65aebb5b6926"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("AirCam-Mini", "Ubiquiti AirCam Mini")
                )
            )
        )

        // The two UUIDs and the single system ID must not be reused by another entry if they are
        // meant to identify this product. The lookup set holds the hyphenated model string, a
        // second hyphenated spelling and a spaced form. A Set<String> compares exactly, so each
        // spelling counts only if it is listed itself; hyphen and space forms are not folded
        // together here.
        products.put(
            UbiquitiProduct.CAMERA_BLACK_MAMBA,
            UiDBProduct(
                UiProduct.ID("de44adc8-12f6-6a94-c70b-bbdf791985c3"),
                setOf(
                    UUID.fromString("013d17c4-07e0-8874-67ab-359c90fcaae3"),
                    UUID.fromString("e0d117e5-720c-1404-e993-07c05696eb73")
                ),
                "Camera AI Dome",
                "AI Dome",
                "UVC-AI-Dome-Black",
                UiProductLine.UnifiProtect.Camera,
                setOf(UiProduct.SystemID("a5a5")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("23420b8c1347fc665ff09633462c3566"), productId = UiProduct.ID("de44adc8-12f6-6a94-c70b-bbdf791985c3"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("c248bc10dd1bdc8e2a3d2ee8716957e3"), productId = UiProduct.ID("de44adc8-12f6-6a94-c70b-bbdf791985c3"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("2245bec03a0cb125a4c48985bb26eb8f"), productId = UiProduct.ID("de44adc8-12f6-6a94-c70b-bbdf791985c3"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf(
                        "UVC-AI-Dome-Black",
                        "UVC-AI-Pro-Dome-Black",
                        "UVC AI Dome Black"
                    )
                )
            )
        )

        // Same shape as the previous entry, with its own two UUIDs and a system ID that differs
        // from the previous one. The lookup set again lists the model string, a second hyphenated
        // spelling and a spaced form as separate exact strings.
        products.put(
            UbiquitiProduct.CAMERA_BLACK_PANTHER,
            UiDBProduct(
                UiProduct.ID("13e54a7f-5015-4bb4-7df3-daff89f7baea"),
                setOf(
                    UUID.fromString("120680bc-5464-1714-936b-f3a3da227c42"),
                    UUID.fromString("9b684ac5-60f6-ee64-281b-269f66311c8d")
                ),
                "Camera AI Turret",
                "AI Turret",
                "UVC-AI-Turret-Black",
                UiProductLine.UnifiProtect.Camera,
                setOf(UiProduct.SystemID("a5a6")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("476a64b9ca7a4a2e53fade66350b5949"), productId = UiProduct.ID("13e54a7f-5015-4bb4-7df3-daff89f7baea"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("5197e803fea7e9b95adaed758825195d"), productId = UiProduct.ID("13e54a7f-5015-4bb4-7df3-daff89f7baea"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("16eed631b3ec96aa1c09e570a0907836"), productId = UiProduct.ID("13e54a7f-5015-4bb4-7df3-daff89f7baea"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf(
                        "UVC-AI-Turret-Black",
                        "UVC-AI-Pro-Turret-Black",
                        "UVC AI Turret Black"
                    )
                )
            )
        )

        // Only one UUID and one system ID. The lookup set has two forms, hyphenated and spaced;
        // the trailing comma in setOf is allowed in Kotlin and adds no element.
        products.put(
            UbiquitiProduct.CAMERA_KOKNESIS,
            UiDBProduct(
                UiProduct.ID("86126ae2-00c0-4e14-1243-f653df1c2181"),
                setOf(UUID.fromString("94778c52-7acd-edb4-2f93-7f8989f48ca2")),
                "Camera G5 PTZ",
                "G5 PTZ",
                "UVC-G5-PTZ-Black",
                UiProductLine.UnifiProtect.Camera,
                setOf(UiProduct.SystemID("a59b")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("9a677c9125b3dbfa9141617733b6b933"), productId = UiProduct.ID("86126ae2-00c0-4e14-1243-f653df1c2181"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("4d4d8d3d71dbe3a1842c04ceb558a4b9"), productId = UiProduct.ID("86126ae2-00c0-4e14-1243-f653df1c2181"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("09e823669d0e2b2767d899109e296338"), productId = UiProduct.ID("86126ae2-00c0-4e14-1243-f653df1c2181"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf(
                        "UVC-G5-PTZ-Black",
                        "UVC G5 PTZ Black",
                    )
                )
            )
        )

        // This is the only entry in this method whose Unifi block carries its own BTLE service map
        // while the third nullable slot, the default service map, is null. The Unifi service map
        // is built with associateBy { it.id }, which keys each service by its id and keeps the
        // last one when two ids repeat. With the two distinct ids here the map has 2 entries, one
        // CONFIGURED and one FACTORY, both with changesTrigger = true. The image set includes a
        // variant outside the named ones, which is carried as Unknown with its raw string. In the
        // label, RF(20) in both regions matches maxPower = 20. The class letter A in FCC_A matches
        // the "(A)" in the Canada model string. The US model and the Canada IC declaration share
        // the same suffix after their prefixes.
        products.put(
            UbiquitiProduct.CONSOLE_BATMOBILE,
            UiDBProduct(
                UiProduct.ID("e97640c1-e4fc-49cf-a537-682843ce96e9"),
                setOf(UUID.fromString("20bdb8ef-109f-4945-a335-cb92b6ae29e2")),
                "Enterprise Network Video Recorder",
                "ENVR",
                "ENVR",
                UiProductLine.UnifiProtect.General,
                setOf(UiProduct.SystemID("ea3f")),
                setOf(
                    UiDBProduct.Image(
                        UiDBProduct.Image.ID("45c4d5f2b39a589ab122015ad510e5b7"),
                        productId = UiProduct.ID("e97640c1-e4fc-49cf-a537-682843ce96e9"),
                        variant = UiDBProduct.Image.Variant.Topology,
                        environment = UiDB.Environment.PRODUCTION
                    ),
                    UiDBProduct.Image(
                        UiDBProduct.Image.ID("0433b36a5106cf264ef91b15ddc0b798"),
                        productId = UiProduct.ID("e97640c1-e4fc-49cf-a537-682843ce96e9"),
                        variant = UiDBProduct.Image.Variant.Unknown("rack"),
                        environment = UiDB.Environment.PRODUCTION
                    ),
                    UiDBProduct.Image(
                        UiDBProduct.Image.ID("1b4cc56dda2c98bd71586ed5cc821d5a"),
                        productId = UiProduct.ID("e97640c1-e4fc-49cf-a537-682843ce96e9"),
                        variant = UiDBProduct.Image.Variant.Default,
                        environment = UiDB.Environment.PRODUCTION
                    ),
                    UiDBProduct.Image(
                        UiDBProduct.Image.ID("e30506e555aaac0cb03f03c0d9af3684"),
                        productId = UiProduct.ID("e97640c1-e4fc-49cf-a537-682843ce96e9"),
                        variant = UiDBProduct.Image.Variant.NoPadding,
                        environment = UiDB.Environment.PRODUCTION
                    )
                ),
                null,
                UiDBProduct.Unifi(
                    listOf(
                        UnifiProductBtleService(
                            id = UiProductBtleService.ID(UUID.fromString("70154cb6-565a-48e4-a168-6706c71d81cf")),
                            state = UiProductBtleService.State.CONFIGURED,
                            changesTrigger = true
                        ),
                        UnifiProductBtleService(
                            id = UiProductBtleService.ID(UUID.fromString("375671fb-9551-4848-817c-8269eeb651b3")),
                            state = UiProductBtleService.State.FACTORY,
                            changesTrigger = true
                        )
                    ).associateBy { it.id },
                    UiDBProduct.Unifi.Network(
                        shortname = "ENVR"
                    )
                ),
                null,
                ProductComplianceELabel(
                    modelName = "ENVR",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-ENVR",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20)
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(A)/NMB-003(A)",
                        icDeclaration = "6545A-ENVR",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20)
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                ),
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("ENVR"),
                )
            )
        )

        // This entry has one UUID but an empty system-ID set. No Unifi data, service map or
        // compliance label is present, and the lookup set holds only the model string.
        products.put(
            UbiquitiProduct.DEVICE_BONSAI,
            UiDBProduct(
                UiProduct.ID("132de1c1-3920-af04-8f53-9d0feb8b3934"),
                setOf(UUID.fromString("5c2659d4-48f3-16c4-ed83-2fefbad37066")),
                "AI Port",
                "AI Port",
                "UP-AI-Port",
                UiProductLine.UnifiProtect.General,
                emptySet(),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("f4a3a5a46de0c64c24af27fce372f695"), productId = UiProduct.ID("132de1c1-3920-af04-8f53-9d0feb8b3934"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("be897636b8b5f0fdfee6b36679cb43fc"), productId = UiProduct.ID("132de1c1-3920-af04-8f53-9d0feb8b3934"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("4304571e5725c9a4bb08fa88566ab5e0"), productId = UiProduct.ID("132de1c1-3920-af04-8f53-9d0feb8b3934"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("UP-AI-Port")
                )
            )
        )

        // The US label has maxPower = 20 but no model and no RF warning. The Canada label likewise
        // has no icDeclaration. Across this method, icDeclaration is present exactly where the US
        // model is present, so add or drop the two together. The class letter A matches on both
        // sides. The single discovery triplet leaves its third field null. Its first field also
        // appears in the lookup-name set; its second field does not.
        products.put(
            UbiquitiProduct.EAH_8_cc4,
            UiDBProduct(
                UiProduct.ID("25c5e4f8-c354-4c2b-8866-ab6e87b40cc4"),
                setOf(
                    UUID.fromString("63ff0828-8a02-4625-85bb-b6cae8c89018")
                ),
                "Enterprise Access Hub",
                "EAH 8",
                "EAH-8",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec55")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("c02c33803066d34b9516e5f5994b0c88"), productId = UiProduct.ID("25c5e4f8-c354-4c2b-8866-ab6e87b40cc4"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("36b00339ae42e9c79f114afbae0857ff"), productId = UiProduct.ID("25c5e4f8-c354-4c2b-8866-ab6e87b40cc4"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("ee6ddb2c0766c16cf6e4017e7e4e2f9c"), productId = UiProduct.ID("25c5e4f8-c354-4c2b-8866-ab6e87b40cc4"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                ProductComplianceELabel(
                    modelName = "EAH-8",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_A
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(A)/NMB-003(A)",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                ),
                UiDBProduct.Lookup(
                    listOf(UiDBProduct.Lookup.DiscoveryTriplet("UA-Enterprise", "UAH-Ent", null)),
                    setOf("EAH-8", "UA-Enterprise", "UA-Hub-Enterprise")
                )
            )
        )

        // The lookup set lists the model string with and without a prefix, plus a spaced form, as
        // separate exact strings. The system ID must stay distinct from those of the other camera
        // entries in this run.
        products.put(
            UbiquitiProduct.G6_BULLET_443,
            UiDBProduct(
                UiProduct.ID("225a9089-f338-bb84-bad3-46f03f3f4443"),
                setOf(UUID.fromString("1f82be9f-e393-7d64-632b-98bd2d4ad552")),
                "Camera G6 Bullet",
                "G6 Bullet",
                "G6-Bullet",
                UiProductLine.UnifiProtect.Camera,
                setOf(UiProduct.SystemID("a600")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("fb16af74a33d8675a9ece20451878a16"), productId = UiProduct.ID("225a9089-f338-bb84-bad3-46f03f3f4443"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("9e9619518a4d6b8dd8c779ccab8b3eb1"), productId = UiProduct.ID("225a9089-f338-bb84-bad3-46f03f3f4443"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("30a14ce7051e1734c2a64bd106944a6b"), productId = UiProduct.ID("225a9089-f338-bb84-bad3-46f03f3f4443"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf(
                        "UVC-G6-Bullet",
                        "G6-Bullet",
                        "UVC G6 Bullet"
                    )
                )
            )
        )

        // Same pattern as the previous entry: one UUID, one system ID, and three lookup spellings
        // that differ only by prefix, hyphens or spaces.
        products.put(
            UbiquitiProduct.G6_DOME_126,
            UiDBProduct(
                UiProduct.ID("bc28bf57-61da-77a4-6c13-ebcb31954126"),
                setOf(UUID.fromString("a375d5eb-b6b5-12e4-4573-ecd6e2dd6ce8")),
                "Camera G6 Dome",
                "G6 Dome",
                "G6-Dome",
                UiProductLine.UnifiProtect.Camera,
                setOf(UiProduct.SystemID("a602")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("436d748f71ae439c96ba680f621ab032"), productId = UiProduct.ID("bc28bf57-61da-77a4-6c13-ebcb31954126"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("011cc064f9bbafbcf98a1f235d09cddd"), productId = UiProduct.ID("bc28bf57-61da-77a4-6c13-ebcb31954126"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("626cfffcdb84ca2afa8584a555334377"), productId = UiProduct.ID("bc28bf57-61da-77a4-6c13-ebcb31954126"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf(
                        "UVC-G6-Dome",
                        "G6-Dome",
                        "UVC G6 Dome",
                    )
                )
            )
        )

        // This entry shares its long and short display names with the next entry, so neither
        // display name can serve as a key. The two are told apart by the model string, the UUID
        // and the system ID. The lookup set includes a second spelling of the model besides the
        // model string itself.
        products.put(
            UbiquitiProduct.G6_ENTRY_LITE_36f,
            UiDBProduct(
                UiProduct.ID("f6f2ffc6-e43b-4a8a-8d4a-97dccdd8f36f"),
                setOf(UUID.fromString("faeb2edd-6165-453c-bceb-0470469f3919")),
                "Camera Doorbell Lite",
                "Doorbell Lite",
                "G6-Entry-Lite",
                UiProductLine.UnifiProtect.Camera,
                setOf(UiProduct.SystemID("a061")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("d742e636c7376c26d0cb80ceb8dc1c81"), productId = UiProduct.ID("f6f2ffc6-e43b-4a8a-8d4a-97dccdd8f36f"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("0437edfdf8674559768b3509ca15b71d"), productId = UiProduct.ID("f6f2ffc6-e43b-4a8a-8d4a-97dccdd8f36f"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("bd9c05a47fe4fbf04a8e3e6e517b4161"), productId = UiProduct.ID("f6f2ffc6-e43b-4a8a-8d4a-97dccdd8f36f"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf(
                        "UVC-G6-Entry-Lite",
                        "G6-Entry-Lite",
                        "UVC-Doorbell-Lite",
                    )
                )
            )
        )

        // This entry has the same display names as the previous entry; it differs only by the -W
        // model suffix, its own UUID, its own system ID and lookup names. Renaming one of the pair
        // without the other leaves their display names out of step.
        products.put(
            UbiquitiProduct.G6_ENTRY_LITE_W_373,
            UiDBProduct(
                UiProduct.ID("7934f9c8-6fe5-4a50-9a7b-18cc6db3f373"),
                setOf(UUID.fromString("c58a9e22-4740-4e33-958e-dbecd460bf6e")),
                "Camera Doorbell Lite",
                "Doorbell Lite",
                "G6-Entry-Lite-W",
                UiProductLine.UnifiProtect.Camera,
                setOf(UiProduct.SystemID("a062")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("29875b3f711b6bc74e7d234defbc11ef"), productId = UiProduct.ID("7934f9c8-6fe5-4a50-9a7b-18cc6db3f373"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("ea2787305a9bf7886f8d0cbf8a1fbe92"), productId = UiProduct.ID("7934f9c8-6fe5-4a50-9a7b-18cc6db3f373"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("8b8f1c3221f815dd96160b71d3004ede"), productId = UiProduct.ID("7934f9c8-6fe5-4a50-9a7b-18cc6db3f373"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf(
                        "UVC-G6-Entry-Lite-W",
                        "G6-Entry-Lite-W",
                        "UVC-Doorbell-Lite-W"
                    )
                )
            )
        )

        // One UUID, one system ID, and three lookup spellings of the model: prefixed, bare and
        // spaced.
        products.put(
            UbiquitiProduct.G6_INSTANT_db2,
            UiDBProduct(
                UiProduct.ID("88d3958f-d5a7-4744-b533-07a4381e9db2"),
                setOf(UUID.fromString("b64f2ca8-00a1-d814-36cb-52e878d1fd27")),
                "Camera G6 Instant",
                "G6 Instant",
                "G6-Instant",
                UiProductLine.UnifiProtect.Camera,
                setOf(UiProduct.SystemID("a603")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("a53a56d9e47fee640d781f3fbc770565"), productId = UiProduct.ID("88d3958f-d5a7-4744-b533-07a4381e9db2"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("51dc1b367ca260e9bf5662f0c5894f53"), productId = UiProduct.ID("88d3958f-d5a7-4744-b533-07a4381e9db2"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("83f3c6b15f3f07d12a71b8d21aa189b9"), productId = UiProduct.ID("88d3958f-d5a7-4744-b533-07a4381e9db2"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf(
                        "UVC-G6-Instant",
                        "G6-Instant",
                        "UVC G6 Instant",
                    )
                )
            )
        )

        // The model string is used verbatim in the lookup set, so any change to one should be
        // mirrored in the other, or the exact-match set loses the model's own spelling.
        products.put(
            UbiquitiProduct.G6_PRO_DOME_efa,
            UiDBProduct(
                UiProduct.ID("82b19a48-7a0e-41db-a962-2223d5fc7efa"),
                setOf(UUID.fromString("a4664f69-f9b8-4744-9f18-04f81cd484e0")),
                "Camera G6 Pro Dome",
                "G6 Pro Dome",
                "G6-Pro Dome",
                UiProductLine.UnifiProtect.Camera,
                setOf(UiProduct.SystemID("a60b")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("2fdc4394d7beeea2d06f4102f9a64a3e"), productId = UiProduct.ID("82b19a48-7a0e-41db-a962-2223d5fc7efa"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("514f5f448e677060e49a1f404ae6a191"), productId = UiProduct.ID("82b19a48-7a0e-41db-a962-2223d5fc7efa"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("324eda1d6ab5c7ef8a8285af6a35a174"), productId = UiProduct.ID("82b19a48-7a0e-41db-a962-2223d5fc7efa"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf(
                        "UVC-G6-Pro-Dome",
                        "G6-Pro Dome",
                        "UVC G6 Pro Dome",
                    )
                )
            )
        )

        // This entry shares both display names with the next entry. The two are distinguished only
        // by the -B model suffix, their UUIDs, their system IDs and their lookup strings.
        products.put(
            UbiquitiProduct.G6_PTZ_B_2ed,
            UiDBProduct(
                UiProduct.ID("09d606c8-a329-4a05-b11e-9a289732d2ed"),
                setOf(UUID.fromString("32b0634b-eedd-47a2-9d82-963cd04ff763")),
                "Camera G6 PTZ",
                "G6 PTZ",
                "G6-PTZ-B",
                UiProductLine.UnifiProtect.Camera,
                setOf(UiProduct.SystemID("a606")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("f658276501d7507c5d766d464340934e"), productId = UiProduct.ID("09d606c8-a329-4a05-b11e-9a289732d2ed"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("0532a00771e8620a89255162578b2aa0"), productId = UiProduct.ID("09d606c8-a329-4a05-b11e-9a289732d2ed"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("4b0538a502c2e883ee03bb32ed9808c3"), productId = UiProduct.ID("09d606c8-a329-4a05-b11e-9a289732d2ed"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf(
                        "UVC-G6-PTZ-B",
                        "G6-PTZ-B",
                        "UVC G6 PTZ-B",
                    )
                )
            )
        )

        // This entry has the same display names as the previous entry. Its system ID and every
        // lookup string are distinct from that entry's, and exact set matching keeps the -B forms
        // from colliding with these.
        products.put(
            UbiquitiProduct.G6_PTZ_dc3,
            UiDBProduct(
                UiProduct.ID("ddc15491-195e-4d65-9a40-694f0df30dc3"),
                setOf(UUID.fromString("004430f2-785d-459d-b85f-06075991d34f")),
                "Camera G6 PTZ",
                "G6 PTZ",
                "G6-PTZ",
                UiProductLine.UnifiProtect.Camera,
                setOf(UiProduct.SystemID("a605")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("525a6cace55ff05eb8bd057323775372"), productId = UiProduct.ID("ddc15491-195e-4d65-9a40-694f0df30dc3"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("ed813eebd1898bc94f30ebca51b1bbd4"), productId = UiProduct.ID("ddc15491-195e-4d65-9a40-694f0df30dc3"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("95768e895719e028fa83b5995b7434de"), productId = UiProduct.ID("ddc15491-195e-4d65-9a40-694f0df30dc3"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf(
                        "UVC-G6-PTZ",
                        "G6-PTZ",
                        "UVC G6 PTZ",
                    )
                )
            )
        )

        // One UUID and one system ID. The lookup set carries the usual three spellings: prefixed,
        // bare and spaced.
        products.put(
            UbiquitiProduct.G6_TURRET_3bd,
            UiDBProduct(
                UiProduct.ID("ac425d6d-a744-daa4-6413-a3d9050463bd"),
                setOf(UUID.fromString("be9d8e45-62a8-ae84-8b23-71723c7decaf")),
                "Camera G6 Turret",
                "G6 Turret",
                "G6-Turret",
                UiProductLine.UnifiProtect.Camera,
                setOf(UiProduct.SystemID("a601")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("f4ee868282e91bd43bcfd8157123439a"), productId = UiProduct.ID("ac425d6d-a744-daa4-6413-a3d9050463bd"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("860be8af90d557a657f6244940c13f55"), productId = UiProduct.ID("ac425d6d-a744-daa4-6413-a3d9050463bd"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("5830f206f9e965aaa99db27531c0594b"), productId = UiProduct.ID("ac425d6d-a744-daa4-6413-a3d9050463bd"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf(
                        "UVC-G6-Turret",
                        "G6-Turret",
                        "UVC G6 Turret",
                    )
                )
            )
        )

        // The UUID set is empty, so nothing here ties this entry to a UUID. The short display name
        // differs from the model string, and only the model string is in the lookup set. Both
        // discovery triplets share the same first field. One has its third field set and the other
        // leaves it null, so each can match independently when the third field is or is not
        // available.
        products.put(
            UbiquitiProduct.NVR_f21,
            UiDBProduct(
                UiProduct.ID("7983cd58-b97a-489c-91b8-7a2265d7ff21"),
                emptySet(),
                "Network Video Recorder",
                "UNVR",
                "NVR",
                UiProductLine.UnifiProtect.General,
                setOf(UiProduct.SystemID("ea1a")),
                setOf(
                    UiDBProduct.Image(
                        UiDBProduct.Image.ID("eebdbea1436dda66bb95658783ae5133"),
                        productId = UiProduct.ID("7983cd58-b97a-489c-91b8-7a2265d7ff21"),
                        variant = UiDBProduct.Image.Variant.Default,
                        environment = UiDB.Environment.PRODUCTION
                    ),
                    UiDBProduct.Image(
                        UiDBProduct.Image.ID("b6577140159ea7940ff7fcb8d4f52743"),
                        productId = UiProduct.ID("7983cd58-b97a-489c-91b8-7a2265d7ff21"),
                        variant = UiDBProduct.Image.Variant.Topology,
                        environment = UiDB.Environment.PRODUCTION
                    ),
                    UiDBProduct.Image(
                        UiDBProduct.Image.ID("45be56a2032b4181a37cc878e3b462f5"),
                        productId = UiProduct.ID("7983cd58-b97a-489c-91b8-7a2265d7ff21"),
                        variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION
                    )
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    listOf(
                        UiDBProduct.Lookup.DiscoveryTriplet("NVR", null, "UniFi NVR"),
                        UiDBProduct.Lookup.DiscoveryTriplet("NVR", null, null)
                    ),
                    setOf("NVR")
                )
            )
        )

        // Three UUIDs are listed. The default service map uses two of them: one as FACTORY and one
        // as CONFIGURED. The third UUID has no service here. Image construction passes productId
        // positionally instead of by name, so its order must follow Image's constructor. Five of
        // the eight images use Unknown variants with raw strings, and those strings must be
        // spelled exactly as written to match. The label has no maxPower and no RF warning, only
        // FCC_B, which matches "(B)" in the Canada string. The lookup set includes the label's
        // modelName besides the model string. Both discovery triplets share the first field: one
        // sets the second field and the other sets the third.
        products.put(
            UbiquitiProduct.PROC_SHAPESHIFTER,
            UiDBProduct(
                UiProduct.ID("1801931d-1cb0-499c-9333-525d4986f596"),
                setOf(
                    UUID.fromString("b243c5fd-a23d-4ce2-9b3a-1529329e1590"),
                    UUID.fromString("82acc782-9c97-4e87-b1f9-a3c5be3ad9e9"),
                    UUID.fromString("a0da46f5-242c-42d2-ad18-44e5abe118c3")
                ),
                "Cloud Gateway Max",
                "UCG Max",
                "UCGMAX",
                UiProductLine.UnifiNetwork.UDM,
                setOf(UiProduct.SystemID("a69a")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("fa3124c180a2770e7e177956dd79673b"), UiProduct.ID("1801931d-1cb0-499c-9333-525d4986f596"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("ae9f7fbd091d73bdcb55fcc357c51b85"), UiProduct.ID("1801931d-1cb0-499c-9333-525d4986f596"), variant = UiDBProduct.Image.Variant.Unknown("blueprint"), environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("a18dd3adae31863b40625f9e86ff784d"), UiProduct.ID("1801931d-1cb0-499c-9333-525d4986f596"), variant = UiDBProduct.Image.Variant.Unknown("mobile-no-internet"), environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("59593adaffca0b519b4ec5ca1a4f3d68"), UiProduct.ID("1801931d-1cb0-499c-9333-525d4986f596"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("d59282f630990663eccc525cf6d0fd2c"), UiProduct.ID("1801931d-1cb0-499c-9333-525d4986f596"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("c9d0bf0e50cc1ccaa65448dd77800d32"), UiProduct.ID("1801931d-1cb0-499c-9333-525d4986f596"), variant = UiDBProduct.Image.Variant.Unknown("mobile-internet-connected"), environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("1b42013c4bed8018b4e46426d87bc447"), UiProduct.ID("1801931d-1cb0-499c-9333-525d4986f596"), variant = UiDBProduct.Image.Variant.Unknown("blueprint-dark"), environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("d2f8e8e9fa3cb6d6e52499838ad28134"), UiProduct.ID("1801931d-1cb0-499c-9333-525d4986f596"), variant = UiDBProduct.Image.Variant.Unknown("mobile-connection"), environment = UiDB.Environment.PRODUCTION),
                ),
                null,
                UiDBProduct.Unifi(
                    network = UiDBProduct.Unifi.Network(shortname = "UCGMAX")
                ),
                listOf(
                    DefaultUiProductBtleService(
                        id = UiProductBtleService.ID(UUID.fromString("82acc782-9c97-4e87-b1f9-a3c5be3ad9e9")),
                        state = UiProductBtleService.State.FACTORY
                    ),
                    DefaultUiProductBtleService(
                        id = UiProductBtleService.ID(UUID.fromString("b243c5fd-a23d-4ce2-9b3a-1529329e1590")),
                        state = UiProductBtleService.State.CONFIGURED
                    )
                ).associateBy { it.id },
                ProductComplianceELabel(
                    modelName = "UCG-Max",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-UCGM",
                        warnings = listOf(ProductComplianceELabel.UnitedStates.Warning.FCC_B)
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        icDeclaration = "6545A-UCGM",
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                    brazil = ProductComplianceELabel.Brazil("09004-24-08356"),
                    japan = ProductComplianceELabel.Japan(
                        mlit = listOf("020-240313"),
                        telec = listOf("020-240313")
                    ),
                    taiwan = ProductComplianceELabel.Taiwan("CCAH24LPD130T7"),
                ),
                UiDBProduct.Lookup(
                    listOf(
                        UiDBProduct.Lookup.DiscoveryTriplet("UCGMAX", "UCGMAX", null),
                        UiDBProduct.Lookup.DiscoveryTriplet("UCGMAX", null, "UniFi Cloud Gateway Max")
                    ),
                    setOf("UCG-Max", "UCGMAX")
                )
            )
        )

        // The system-ID set is empty. The label's modelName equals the model string, and the US
        // model and the Canada IC declaration share one suffix. There is no maxPower or RF warning
        // on either side, and the class letter A matches on both.
        products.put(
            UbiquitiProduct.UACC_AI_PRO_ENHANCER_eff,
            UiDBProduct(
                UiProduct.ID("746f33f5-7462-46ee-a824-b0fc08515eff"),
                setOf(UUID.fromString("274a158c-76a8-d044-05eb-0ed23f8d4625")),
                "AI Pro Enhancer",
                "AI Pro Enhancer",
                "UACC-AI-Pro-Enhancer",
                UiProductLine.UnifiProtect.General,
                emptySet(),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("7d80cf8e81b2bb92d2708985e1dca0f0"), productId = UiProduct.ID("746f33f5-7462-46ee-a824-b0fc08515eff"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("c53a10c83581823ce2439c5f0a959f4f"), productId = UiProduct.ID("746f33f5-7462-46ee-a824-b0fc08515eff"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("f03ae490784a9b90f390c2eb34dcd7c6"), productId = UiProduct.ID("746f33f5-7462-46ee-a824-b0fc08515eff"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                ProductComplianceELabel(
                    modelName = "UACC-AI-Pro-Enhancer",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-UAPE",
                        warnings = listOf(ProductComplianceELabel.UnitedStates.Warning.FCC_A)
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(A)/NMB-003(A)",
                        icDeclaration = "6545A-UAPE",
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                ),
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("UACC-AI-Pro-Enhancer")
                )
            )
        )

        // The lookup set lists two spellings that differ only in letter case. They are distinct
        // elements of a Set<String>, so removing either one drops that exact spelling. The
        // discovery triplet's first and second fields both also appear in the lookup set.
        products.put(
            UbiquitiProduct.UAH_83f,
            UiDBProduct(
                UiProduct.ID("0d61e9d3-2009-45ac-b695-08605f3a883f"),
                setOf(UUID.fromString("4a5e238f-4bae-48d5-84d7-dd2b0e919ab5")),
                "Access Hub",
                "UA Hub",
                "UAH",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec36")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("8109d7b2862ebe00fdd6580b124d5d44"), productId = UiProduct.ID("0d61e9d3-2009-45ac-b695-08605f3a883f"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("f83d59c050787cf953addce7dc34eaff"), productId = UiProduct.ID("0d61e9d3-2009-45ac-b695-08605f3a883f"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("f83d59c050787cf953addce7dc34eaff"), productId = UiProduct.ID("0d61e9d3-2009-45ac-b695-08605f3a883f"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    listOf(UiDBProduct.Lookup.DiscoveryTriplet("UA-HUB", "UAH", null)),
                    setOf("UA-HUB", "UA-Hub", "UAH", "UDA-HUB")
                )
            )
        )

        // Minimal entry: one UUID and one system ID, with all four nullable slots null and a
        // single lookup name equal to the model string.
        products.put(
            UbiquitiProduct.UA_CARD_f08,
            UiDBProduct(
                UiProduct.ID("3382527b-3487-43b4-864a-aa75320aff08"),
                setOf(UUID.fromString("8bc942cf-a66c-4967-bac4-e390e3d5ad88")),
                "Access Card",
                "UA Card",
                "UA-Card",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec38")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("c3234a9497adfc8d91cd7d903c163244"), productId = UiProduct.ID("3382527b-3487-43b4-864a-aa75320aff08"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("fb398335f015a02e4eaba7a268558888"), productId = UiProduct.ID("3382527b-3487-43b4-864a-aa75320aff08"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("c66d5a2ec4c57a814cf381abe89a4f60"), productId = UiProduct.ID("3382527b-3487-43b4-864a-aa75320aff08"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("UA-Card")
                )
            )
        )

        // The discovery triplet's first field equals the model string, and the second field is a
        // separate short code that does not appear in the lookup set. The third field is null.
        products.put(
            UbiquitiProduct.UA_ELEVATOR_d4e,
            UiDBProduct(
                UiProduct.ID("c10ad8b6-e898-4c97-80e6-f8dabcd68d4e"),
                setOf(UUID.fromString("72326291-ee48-4b23-a890-cd1a123bb70b")),
                "Elevator Hub",
                "UA Hub Elevator",
                "UA-Elevator",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec3b")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("ec36967d7df67062424ce529e917f58e"), productId = UiProduct.ID("c10ad8b6-e898-4c97-80e6-f8dabcd68d4e"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("4e65adeb8286ae6fe07a9507ddf4b9c6"), productId = UiProduct.ID("c10ad8b6-e898-4c97-80e6-f8dabcd68d4e"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("4e65adeb8286ae6fe07a9507ddf4b9c6"), productId = UiProduct.ID("c10ad8b6-e898-4c97-80e6-f8dabcd68d4e"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    listOf(UiDBProduct.Lookup.DiscoveryTriplet("UA-Elevator", "UEL", null)),
                    setOf("UA-Elevator")
                )
            )
        )

        // This entry shares its system ID with the next entry, so that ID alone does not pick one
        // of the two. The model string, the UUID and the lookup names differ. All three
        // discovery-triplet fields are set, and the triplet's first field is not the model string;
        // both the triplet's first field and a mixed-case form of its other field appear in the
        // lookup set.
        products.put(
            UbiquitiProduct.UA_G2_7c0,
            UiDBProduct(
                UiProduct.ID("ec46ada5-d87d-419b-abed-7ebc83aac7c0"),
                setOf(UUID.fromString("e495f881-bf4e-42c7-98b1-c95793c5ba92")),
                "G2 Reader",
                "UA G2",
                "UA-G2",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec4d")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("dc06ba479b5267dceb11b2fd7ab6cf94"), productId = UiProduct.ID("ec46ada5-d87d-419b-abed-7ebc83aac7c0"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("90d5ee480cba663cff534f6a10268710"), productId = UiProduct.ID("ec46ada5-d87d-419b-abed-7ebc83aac7c0"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("902811bb713ab57ca7f8060cccdfe73c"), productId = UiProduct.ID("ec46ada5-d87d-419b-abed-7ebc83aac7c0"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    listOf(UiDBProduct.Lookup.DiscoveryTriplet("G2-MINI", "UA-G2-MINI", "UA-G2-MINI")),
                    setOf("G2-MINI", "UA-G2", "UA-G2-Mini")
                )
            )
        )

        // This entry shares its system ID with the previous entry, so the UUID, the model string
        // or the lookup name must separate them. The label's Japan mlit and telec lists hold the
        // same single number. RF(20) matches maxPower = 20 in both regions, and the class letter B
        // matches on both sides.
        products.put(
            UbiquitiProduct.UA_G2_BLACK_14f,
            UiDBProduct(
                UiProduct.ID("6b92c854-b0a3-4cf1-8f74-82fcf091214f"),
                setOf(UUID.fromString("243ce5b6-b29d-4911-a2ea-14aa129be00a")),
                "G2 Reader",
                "UA G2 Black",
                "UA-G2-Black",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec4d")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("e82a5afdcda418ee7749abdc94b7efdc"), productId = UiProduct.ID("6b92c854-b0a3-4cf1-8f74-82fcf091214f"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("2667d1e0772d4e7c7084476ace31cfd9"), productId = UiProduct.ID("6b92c854-b0a3-4cf1-8f74-82fcf091214f"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("0261074ef00677dfd321bd39be99e3f4"), productId = UiProduct.ID("6b92c854-b0a3-4cf1-8f74-82fcf091214f"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                ProductComplianceELabel(
                    modelName = "UA-G2-Black",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-UAG2M",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        icDeclaration = "6545A-UAG2M",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                    japan = ProductComplianceELabel.Japan(
                        mlit = listOf("020-230121"),
                        telec = listOf("020-230121")
                    ),
                    taiwan = ProductComplianceELabel.Taiwan("CCAH23LP3360T1"),
                ),
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("UA-G2-Black")
                )
            )
        )

        // This entry shares its system ID with the next entry. The label's modelName differs in
        // letter case from the model string, and both spellings are listed in the lookup set as
        // separate exact strings. The discovery triplet's first two fields are the same string.
        products.put(
            UbiquitiProduct.UA_G2_PRO_0b8,
            UiDBProduct(
                UiProduct.ID("d971fee4-ed77-4900-bcdd-231dd29da0b8"),
                setOf(UUID.fromString("06d4277c-3dd3-4691-8aac-3e140abb8699")),
                "G2 Reader Pro",
                "UA G2 Pro",
                "UA-G2-PRO",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec5e")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("da035486db686a8acb316fd304db60f6"), productId = UiProduct.ID("d971fee4-ed77-4900-bcdd-231dd29da0b8"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("51cc7bbebba8e649aed65306a210a3b9"), productId = UiProduct.ID("d971fee4-ed77-4900-bcdd-231dd29da0b8"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("68c26d3b029969344bfadef36c414554"), productId = UiProduct.ID("d971fee4-ed77-4900-bcdd-231dd29da0b8"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                ProductComplianceELabel(
                    modelName = "UA-G2-Pro",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-UAG2P",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        icDeclaration = "6545A-UAG2P",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                    japan = ProductComplianceELabel.Japan(
                        mlit = listOf("020-230133"),
                        telec = listOf("020-230133")
                    ),
                    taiwan = ProductComplianceELabel.Taiwan("CCAH23LP3310T9"),
                ),
                UiDBProduct.Lookup(
                    listOf(UiDBProduct.Lookup.DiscoveryTriplet("UA-G2-PRO", "UA-G2-PRO", null)),
                    setOf("UA-G2-PRO", "UA-G2-Pro")
                )
            )
        )

        // This entry shares its system ID, its short display name, its US model, its Canada IC
        // declaration and its Japan numbers with the previous entry. Only the model string, the
        // UUID, the label modelName, the Taiwan string and the lookup name set them apart, so none
        // of the shared values can serve as a key.
        products.put(
            UbiquitiProduct.UA_G2_PRO_BLACK_961,
            UiDBProduct(
                UiProduct.ID("002d9f59-1269-4693-9f15-44a0a92d4961"),
                setOf(UUID.fromString("2f41f611-ae06-4e33-b0b3-76d5bb269984")),
                "G2 Reader Pro",
                "UA G2 Pro",
                "UA-G2-Pro-Black",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec5e")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("0f37aace835f686b3ecbeb682f5aa3ad"), productId = UiProduct.ID("002d9f59-1269-4693-9f15-44a0a92d4961"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("e2c634cc2e7e64fd43de0311deaa0ba5"), productId = UiProduct.ID("002d9f59-1269-4693-9f15-44a0a92d4961"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("083a04a28065f7868b0a73609d778230"), productId = UiProduct.ID("002d9f59-1269-4693-9f15-44a0a92d4961"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                ProductComplianceELabel(
                    modelName = "UA-G2-Pro-Black",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-UAG2P",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        icDeclaration = "6545A-UAG2P",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    japan = ProductComplianceELabel.Japan(
                        mlit = listOf("020-230133"),
                        telec = listOf("020-230133")
                    ),
                    taiwan = ProductComplianceELabel.Taiwan("CCAH23LP3311T1"),
                ),
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("UA-G2-Pro-Black")
                )
            )
        )

        // This entry shares its system ID with the next entry, along with the US model, the IC
        // declaration and the Brazil and Japan strings. The label modelName carries the -W suffix
        // from the short display name, while the model string and the lookup name do not.
        products.put(
            UbiquitiProduct.UA_G3_2e4,
            UiDBProduct(
                UiProduct.ID("9c016e33-4c18-2674-60db-51005817f2e4"),
                setOf(UUID.fromString("4ac3ba3d-5c09-1e64-1813-375cd2242f65")),
                "G3 Reader",
                "UA G3 W",
                "UA-G3",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec8a")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("90d5ee480cba663cff534f6a10268710"), productId = UiProduct.ID("9c016e33-4c18-2674-60db-51005817f2e4"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("902811bb713ab57ca7f8060cccdfe73c"), productId = UiProduct.ID("9c016e33-4c18-2674-60db-51005817f2e4"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("dc06ba479b5267dceb11b2fd7ab6cf94"), productId = UiProduct.ID("9c016e33-4c18-2674-60db-51005817f2e4"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                ProductComplianceELabel(
                    modelName = "UA-G3-W",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-UAG3",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        icDeclaration = "6545A-UAG3",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                    brazil = ProductComplianceELabel.Brazil("05599-25-08356"),
                    japan = ProductComplianceELabel.Japan(
                        mlit = listOf("020-250216"),
                        telec = listOf("020-250216")
                    ),
                    taiwan = ProductComplianceELabel.Taiwan("CCAH25LPD520T2"),
                ),
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("UA-G3")
                )
            )
        )

        // This entry shares its system ID and most label values with the previous entry. It has no
        // Taiwan string, and its lookup set holds only its own model string, which keeps the two
        // apart in exact matching.
        products.put(
            UbiquitiProduct.UA_G3_B_9eb,
            UiDBProduct(
                UiProduct.ID("ac46159c-df13-7f94-327b-691eeb3869eb"),
                setOf(UUID.fromString("87fc1dd1-c172-a234-633b-f47f380c2253")),
                "G3 Reader",
                "UA G3 B",
                "UA-G3-B",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec8a")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("2667d1e0772d4e7c7084476ace31cfd9"), productId = UiProduct.ID("ac46159c-df13-7f94-327b-691eeb3869eb"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("e82a5afdcda418ee7749abdc94b7efdc"), productId = UiProduct.ID("ac46159c-df13-7f94-327b-691eeb3869eb"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("0261074ef00677dfd321bd39be99e3f4"), productId = UiProduct.ID("ac46159c-df13-7f94-327b-691eeb3869eb"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                ProductComplianceELabel(
                    modelName = "UA-G3-B",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-UAG3",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        icDeclaration = "6545A-UAG3",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                    brazil = ProductComplianceELabel.Brazil("05599-25-08356"),
                    japan = ProductComplianceELabel.Japan(
                        mlit = listOf("020-250216"),
                        telec = listOf("020-250216")
                    ),
                ),
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("UA-G3-B")
                )
            )
        )

        // This entry shares its system ID with the next entry, and the two also share the US model
        // and the IC declaration. As with the previous pair, the -W suffix appears in the label
        // modelName and the short display name but not in the model string.
        products.put(
            UbiquitiProduct.UA_G3_FLEX_029,
            UiDBProduct(
                UiProduct.ID("ce188433-a77e-6354-cb63-a9a9c127e029"),
                setOf(UUID.fromString("151813f5-4cd2-e834-411b-fb5a48df1fb1")),
                "G3 Reader Flex",
                "UA G3 Flex W",
                "UA-G3-Flex",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec8b")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("7b5cb42d1d89b35230f31888cab9e751"), productId = UiProduct.ID("ce188433-a77e-6354-cb63-a9a9c127e029"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("f060f41b47119804d8fda93d8d4c447a"), productId = UiProduct.ID("ce188433-a77e-6354-cb63-a9a9c127e029"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("5b69b9a0fa442bf54ce75e8789a72323"), productId = UiProduct.ID("ce188433-a77e-6354-cb63-a9a9c127e029"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                ProductComplianceELabel(
                    modelName = "UA-G3-Flex-W",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-UAG3F",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        icDeclaration = "6545A-UAG3F",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                    brazil = ProductComplianceELabel.Brazil("CCAH25LP1800T6"),
                    japan = ProductComplianceELabel.Japan(
                        mlit = listOf("020-250211"),
                        telec = listOf("020-250211")
                    ),
                    taiwan = ProductComplianceELabel.Taiwan("CCAH25LP1800T6"),
                ),
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("UA-G3-Flex")
                )
            )
        )

        // This entry has the same system ID, US model and IC declaration as the previous entry.
        // Its own UUID, model string and lookup name distinguish it. It has no Japan entry in its
        // label.
        products.put(
            UbiquitiProduct.UA_G3_FLEX_B_29a,
            UiDBProduct(
                UiProduct.ID("a2eefaa1-196e-c3f4-01bb-7db500a4d29a"),
                setOf(UUID.fromString("da12ebc2-1ec0-4a04-f35b-7f72da156d86")),
                "G3 Reader Flex",
                "UA G3 Flex B",
                "UA-G3-Flex-B",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec8b")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("59f7a053a9403a9f4e364c5be5b144fe"), productId = UiProduct.ID("a2eefaa1-196e-c3f4-01bb-7db500a4d29a"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("200c4b26fb31cd4904956d6ca96fddd5"), productId = UiProduct.ID("a2eefaa1-196e-c3f4-01bb-7db500a4d29a"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("7dd6dfd81982cc7440c06640c8e66ecd"), productId = UiProduct.ID("a2eefaa1-196e-c3f4-01bb-7db500a4d29a"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                ProductComplianceELabel(
                    modelName = "UA-G3-Flex-B",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-UAG3F",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        icDeclaration = "6545A-UAG3F",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                    brazil = ProductComplianceELabel.Brazil("CCAH25LP1801T8"),
                    taiwan = ProductComplianceELabel.Taiwan("CCAH25LP1801T8"),
                ),
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("UA-G3-Flex-B")
                )
            )
        )

        // One UUID and one system ID, with no compliance label, so the fourth nullable slot is
        // null. The lookup set holds only the model string.
        products.put(
            UbiquitiProduct.UA_G3_INTERCOM_415,
            UiDBProduct(
                UiProduct.ID("c175b3b4-6f20-4667-ad77-84505d833415"),
                setOf(UUID.fromString("3a0bc509-870e-4508-889f-34e5f62e9b2b")),
                "G3 Intercom",
                "UA G3 Intercom",
                "UA-G3-Intercom",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec68")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("ef9e0cf4c75839b697ec17ae571562c3"), productId = UiProduct.ID("c175b3b4-6f20-4667-ad77-84505d833415"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("f0b695bb9560f47f5e579b0ab4c54d3f"), productId = UiProduct.ID("c175b3b4-6f20-4667-ad77-84505d833415"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("4f41f6bd08b141cb45fad4c2e459f78a"), productId = UiProduct.ID("c175b3b4-6f20-4667-ad77-84505d833415"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("UA-G3-Intercom")
                )
            )
        )

        // Unlike the other W/B pairs in this method, this entry and the next have different system
        // IDs. They still share the US model, the IC declaration and the Japan number.
        products.put(
            UbiquitiProduct.UA_G3_PRO_042,
            UiDBProduct(
                UiProduct.ID("6e1f6943-5616-0194-ce43-367d33212042"),
                setOf(UUID.fromString("3ea175ec-b901-25d4-c0c3-e21573850acd")),
                "G3 Reader Pro",
                "UA G3 Pro W",
                "UA-G3-Pro",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec66")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("6d29945526ad7239eb935e4a6b9a0563"), productId = UiProduct.ID("6e1f6943-5616-0194-ce43-367d33212042"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("85cc6421fbd5e471e8e045cbea8ad8e8"), productId = UiProduct.ID("6e1f6943-5616-0194-ce43-367d33212042"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("027b512138f9d75f7c4c7514655000d1"), productId = UiProduct.ID("6e1f6943-5616-0194-ce43-367d33212042"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                ProductComplianceELabel(
                    modelName = "UA-G3-Pro-W",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-UAG3P",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        icDeclaration = "6545A-UAG3P",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                    japan = ProductComplianceELabel.Japan(
                        mlit = listOf("020-250214"),
                        telec = listOf("020-250214")
                    ),
                ),
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("UA-G3-Pro")
                )
            )
        )

        // This entry's system ID is distinct from the previous entry's, so either ID alone picks
        // one product. The label adds Brazil and Taiwan strings that the previous entry lacks.
        // RF(20) matches maxPower = 20 in both regions.
        products.put(
            UbiquitiProduct.UA_G3_PRO_B_347,
            UiDBProduct(
                UiProduct.ID("9a6fb05e-e3da-8404-ed03-8c84879d0347"),
                setOf(UUID.fromString("70da7cc6-e3f6-2e14-ceeb-b68e2e74bf77")),
                "G3 Reader Pro",
                "UA G3 Pro B",
                "UA-G3-Pro-B",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec67")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("7a9d28862f6f77f2e2b5ba1a7671d959"), productId = UiProduct.ID("9a6fb05e-e3da-8404-ed03-8c84879d0347"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("53f97d5f0b56ceff5f7b9e595ddeac4e"), productId = UiProduct.ID("9a6fb05e-e3da-8404-ed03-8c84879d0347"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("ad72c5046ac24ab04321554a16f2cf3c"), productId = UiProduct.ID("9a6fb05e-e3da-8404-ed03-8c84879d0347"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                ProductComplianceELabel(
                    modelName = "UA-G3-Pro-B",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-UAG3P",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        icDeclaration = "6545A-UAG3P",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                    brazil = ProductComplianceELabel.Brazil("06432-25-08356"),
                    japan = ProductComplianceELabel.Japan(
                        mlit = listOf("020-250214"),
                        telec = listOf("020-250214")
                    ),
                    taiwan = ProductComplianceELabel.Taiwan("CCAH25LPD801T0"),
                ),
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("UA-G3-Pro-B")
                )
            )
        )

        // The label gives maxPower = 20 but no US model, no IC declaration and no RF warning. The
        // lookup set lists two spellings that differ only in case, and both must stay if both are
        // to match exactly.
        products.put(
            UbiquitiProduct.UA_HUB_DOOR_MINI_13b,
            UiDBProduct(
                UiProduct.ID("4ae14b68-eec8-40f4-8e74-81711b03413b"),
                setOf(UUID.fromString("e4b4f8e9-354b-495c-93b6-2f7694133b61")),
                "Door Hub Mini",
                "UA Hub Door Mini",
                "UA-HUB-Door-Mini",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec89")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("9ebd57cf0d277493b6a4266658f257ac"), productId = UiProduct.ID("4ae14b68-eec8-40f4-8e74-81711b03413b"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("d49d72af4f0e86ca3ae43894f342b315"), productId = UiProduct.ID("4ae14b68-eec8-40f4-8e74-81711b03413b"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("a1213fc41c1494c6b09adde6e5f834ee"), productId = UiProduct.ID("4ae14b68-eec8-40f4-8e74-81711b03413b"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                ProductComplianceELabel(
                    modelName = "UA-Hub-Door-Mini",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                ),
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("UA-HUB-Door-Mini", "UA-Hub-Door-Mini")
                )
            )
        )

        // The discovery triplet's first field equals the model string, and its second field is a
        // short code that is not in the lookup set. The lookup set adds a mixed-case form of the
        // model.
        products.put(
            UbiquitiProduct.UA_HUB_DOOR_d4e,
            UiDBProduct(
                UiProduct.ID("d10c347c-e037-423b-a8d8-5420f636ed4e"),
                setOf(UUID.fromString("9af69ede-feaa-40c1-abe5-e85bed8afcd1")),
                "Door Hub",
                "UA Hub Door",
                "UA-HUB-Door",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec42")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("3b8e29b11541c36f3c7800379b09024c"), productId = UiProduct.ID("d10c347c-e037-423b-a8d8-5420f636ed4e"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("25058961b8ffdc24ebc96054ef25b08a"), productId = UiProduct.ID("d10c347c-e037-423b-a8d8-5420f636ed4e"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("d0e7efa8a02dd6f67564983440a8b3f6"), productId = UiProduct.ID("d10c347c-e037-423b-a8d8-5420f636ed4e"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    listOf(UiDBProduct.Lookup.DiscoveryTriplet("UA-HUB-Door", "UAH-DOOR", null)),
                    setOf("UA-HUB-Door", "UA-Hub-Door")
                )
            )
        )

        // Minimal entry: one UUID and one system ID, with all four nullable slots null and a
        // single lookup name equal to the model string.
        products.put(
            UbiquitiProduct.UA_HUB_GATE_201,
            UiDBProduct(
                UiProduct.ID("6658a780-34ac-415e-8291-08c2962b1201"),
                setOf(UUID.fromString("2fe09035-e671-4804-aa44-575d1cd6f0c6")),
                "Gate Hub",
                "UA Hub Gate",
                "UA-Hub-Gate",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec46")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("2fa12b17840da5584cb7b1ba1f99d5c5"), productId = UiProduct.ID("6658a780-34ac-415e-8291-08c2962b1201"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("38a1dc414dcb1a37b644e600e68a5f6f"), productId = UiProduct.ID("6658a780-34ac-415e-8291-08c2962b1201"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("fab9a193980318f36abeaec3c3f11edc"), productId = UiProduct.ID("6658a780-34ac-415e-8291-08c2962b1201"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("UA-Hub-Gate")
                )
            )
        )

        // The single-element UUID set ends with a trailing comma, which Kotlin allows and which
        // adds no element. The label has neither maxPower nor a US model; only the class-A
        // warnings are present, matched by "(A)" in the Canada string. The lookup set includes the
        // label's modelName besides the model string, so either spelling matches exactly.
        products.put(
            UbiquitiProduct.UA_HUB_RETROFIT_4_405,
            UiDBProduct(
                UiProduct.ID("756721a7-29ca-4bf8-bd5f-324da8e30405"),
                setOf(
                    UUID.fromString("38681f61-35bc-4113-8288-96d54f434800"),
                ),
                "Retrofit Hub 2",
                "UA Retrofit Hub 2",
                "UA-Hub-Retrofit-4",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec8c")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("dff439937ca7c173771c38ee0537cf81"), productId = UiProduct.ID("756721a7-29ca-4bf8-bd5f-324da8e30405"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("bc71bf5282f454adb452621c05aefcdc"), productId = UiProduct.ID("756721a7-29ca-4bf8-bd5f-324da8e30405"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("3c75f3149017a7608d819a15a5600684"), productId = UiProduct.ID("756721a7-29ca-4bf8-bd5f-324da8e30405"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                ProductComplianceELabel(
                    modelName = "UA-Retrofit-Hub-2",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        warnings = listOf(ProductComplianceELabel.UnitedStates.Warning.FCC_A)
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(A)/NMB-003(A)",
                        warnings = listOf(ProductComplianceELabel.Canada.Warning.IC)
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                ),
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf(
                        "UA-Hub-Retrofit-4",
                        "UA-Retrofit-Hub-2",
                    )
                )
            )
        )

        // The system-ID set is empty and there is no compliance label. This entry shares its long
        // display name with the next entry and differs from it by the -B suffix in the model
        // string, the short name and the lookup name.
        products.put(
            UbiquitiProduct.UA_INTERCOM_VIEWER_B_ea8,
            UiDBProduct(
                UiProduct.ID("c90e226d-2a4b-4660-8122-df65cfbd3ea8"),
                setOf(UUID.fromString("d94db3cd-eb2d-4053-b0ae-bf19cc5a4675")),
                "Intercom Viewer",
                "UA Intercom Viewer B",
                "UA-Intercom-Viewer-B",
                UiProductLine.UnifiAccess,
                emptySet(),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("1b2e0de7c255b31cee9cf12101188f8a"), productId = UiProduct.ID("c90e226d-2a4b-4660-8122-df65cfbd3ea8"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("ddc73cbb3ee3346550f5a7f2e0285f04"), productId = UiProduct.ID("c90e226d-2a4b-4660-8122-df65cfbd3ea8"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("2c64f85466b9ab3e62107244a1f499d8"), productId = UiProduct.ID("c90e226d-2a4b-4660-8122-df65cfbd3ea8"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("UA-Intercom-Viewer-B")
                )
            )
        )

        // This entry has a system ID that the previous entry lacks. The label has maxPower = 20
        // without a US model, an IC declaration or an RF warning, following the rule that
        // icDeclaration appears only alongside a US model.
        products.put(
            UbiquitiProduct.UA_INTERCOM_VIEWER_ee9,
            UiDBProduct(
                UiProduct.ID("b4b0c86c-4a7d-4ba5-bbe1-51b17fa6dee9"),
                setOf(UUID.fromString("0a292e1a-173b-456a-8da5-6dc02787ca64")),
                "Intercom Viewer",
                "UA Intercom Viewer",
                "UA-Intercom-Viewer",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec65")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("7477b527491361e294cbe7312d79e89f"), productId = UiProduct.ID("b4b0c86c-4a7d-4ba5-bbe1-51b17fa6dee9"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("3213bf2c618b28eb8eecffc09f4b06e9"), productId = UiProduct.ID("b4b0c86c-4a7d-4ba5-bbe1-51b17fa6dee9"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("582033b28edfa068dd81423900fd0fc9"), productId = UiProduct.ID("b4b0c86c-4a7d-4ba5-bbe1-51b17fa6dee9"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                ProductComplianceELabel(
                    modelName = "UA-Intercom-Viewer",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                ),
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("UA-Intercom-Viewer")
                )
            )
        )

        // Here the label carries a US model and an IC declaration with the same suffix. RF(20)
        // matches maxPower = 20 on both sides. Apart from the US, Canada and Australia fields,
        // only Taiwan is set.
        products.put(
            UbiquitiProduct.UA_INTERCOM_ea7,
            UiDBProduct(
                UiProduct.ID("3db5fcdb-d4e7-4b29-9ed8-322b80749ea7"),
                setOf(UUID.fromString("2cd341d7-1c8d-4592-8e44-9a44f106aae7")),
                "Intercom",
                "UA Intercom",
                "UA-Intercom",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec64")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("4f41f6bd08b141cb45fad4c2e459f78a"), productId = UiProduct.ID("3db5fcdb-d4e7-4b29-9ed8-322b80749ea7"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("f0b695bb9560f47f5e579b0ab4c54d3f"), productId = UiProduct.ID("3db5fcdb-d4e7-4b29-9ed8-322b80749ea7"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("ef9e0cf4c75839b697ec17ae571562c3"), productId = UiProduct.ID("3db5fcdb-d4e7-4b29-9ed8-322b80749ea7"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                ProductComplianceELabel(
                    modelName = "UA-Intercom",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-UAINT",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        icDeclaration = "6545A-UAINT",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                    taiwan = ProductComplianceELabel.Taiwan("CCAH24LP2580T2"),
                ),
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("UA-Intercom")
                )
            )
        )

        // All three discovery-triplet fields are set. The triplet's first and third fields equal
        // the model string, and its second field also appears in the lookup set. The lookup set
        // also carries a hyphenated form of the short display name.
        products.put(
            UbiquitiProduct.UA_LITE_0ad,
            UiDBProduct(
                UiProduct.ID("c7b9837d-00e9-498b-bdfa-6afcfa1b30ad"),
                setOf(UUID.fromString("94a8c213-e611-421c-b44b-b8b65fbdb278")),
                "Reader Lite",
                "UA Reader Lite",
                "UA-LITE",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec31")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("60fb583d8d97ee0b518651a0a0ca9702"), productId = UiProduct.ID("c7b9837d-00e9-498b-bdfa-6afcfa1b30ad"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("cfd458c54518f469e93383e525e78e43"), productId = UiProduct.ID("c7b9837d-00e9-498b-bdfa-6afcfa1b30ad"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("a2c5a024a9b67ada309b862fb3120992"), productId = UiProduct.ID("c7b9837d-00e9-498b-bdfa-6afcfa1b30ad"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                ProductComplianceELabel(
                    modelName = "UA-Reader Lite",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-UALITE",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        icDeclaration = "6545A-UALITE",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                    brazil = ProductComplianceELabel.Brazil("14968-22-08356"),
                    japan = ProductComplianceELabel.Japan(
                        mlit = listOf("020-210090"),
                        telec = listOf("020-210090")
                    ),
                    taiwan = ProductComplianceELabel.Taiwan("CCAF19LP299AT8"),
                ),
                UiDBProduct.Lookup(
                    listOf(UiDBProduct.Lookup.DiscoveryTriplet("UA-LITE", "UDA-LITE", "UA-LITE")),
                    setOf("UA-LITE", "UA-Reader-Lite", "UDA-LITE")
                )
            )
        )

        // The system-ID set is empty and all four nullable slots are null. This entry matches only
        // through its single lookup name and its one UUID.
        products.put(
            UbiquitiProduct.UA_POCKET_168,
            UiDBProduct(
                UiProduct.ID("8c9f5e52-b3a5-471c-99e0-b28a477f7168"),
                setOf(UUID.fromString("b27bcfd2-d56e-46c5-a367-c854925c9655")),
                "Pocket Keyfob",
                "UA Pocket",
                "UA-Pocket",
                UiProductLine.UnifiAccess,
                emptySet(),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("7f9cace07a272ec95047e4ce1fe6a16e"), productId = UiProduct.ID("8c9f5e52-b3a5-471c-99e0-b28a477f7168"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("05675809b3dd2f88a8bdf976cf814661"), productId = UiProduct.ID("8c9f5e52-b3a5-471c-99e0-b28a477f7168"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("ddedd2d15a5d28b0865f80e710ad59d9"), productId = UiProduct.ID("8c9f5e52-b3a5-471c-99e0-b28a477f7168"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                null,
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("UA-Pocket")
                )
            )
        )

        // The lookup set holds the model string in two letter cases as separate exact elements.
        // The label uses matching suffixes for the US model and the IC declaration, and RF(20)
        // matches maxPower = 20.
        products.put(
            UbiquitiProduct.UA_ULTRA_99c,
            UiDBProduct(
                UiProduct.ID("27678d89-ab5c-4332-ab54-8281e9d8799c"),
                setOf(UUID.fromString("2140b073-c029-40be-a87d-e9b563e44717")),
                "Access Ultra",
                "UA Ultra",
                "UA-Ultra",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec84")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("e9f9100ebab812c607cc6f6548ea4e0a"), productId = UiProduct.ID("27678d89-ab5c-4332-ab54-8281e9d8799c"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("dd3b76a085d97a5064b4102e9b62c4c3"), productId = UiProduct.ID("27678d89-ab5c-4332-ab54-8281e9d8799c"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("6496ded8dde74529adb60f48c561b171"), productId = UiProduct.ID("27678d89-ab5c-4332-ab54-8281e9d8799c"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                ProductComplianceELabel(
                    modelName = "UA-Ultra",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-UAU",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        icDeclaration = "6545A-UAU",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                    brazil = ProductComplianceELabel.Brazil("06371-24-08356"),
                    japan = ProductComplianceELabel.Japan(
                        mlit = listOf("020-240359"),
                        telec = listOf("020-240359")
                    ),
                    taiwan = ProductComplianceELabel.Taiwan("CCAH24LP6100T8"),
                ),
                UiDBProduct.Lookup(
                    emptyList(),
                    setOf("UA-Ultra", "UA-ULTRA")
                )
            )
        )

        // Three UUIDs. The Unifi service map and the default service map use the same two of them
        // with the same states: one CONFIGURED and one FACTORY. The middle UUID has no service.
        // Network is built with two positional strings, so their order must follow Network's
        // constructor; other entries pass only shortname by name. The discovery triplet sets only
        // its first field, and the lookup set adds the label's modelName.
        products.put(
            UbiquitiProduct.UCKENT_260,
            UiDBProduct(
                UiProduct.ID("8dc148ad-2825-450c-af1b-b10888bc1260"),
                setOf(
                    UUID.fromString("add7492c-e71c-420f-9f02-881f068e955f"),
                    UUID.fromString("26b79f30-37f1-445b-9d17-688c5c531448"),
                    UUID.fromString("4c96be8e-9a26-40a7-8dbb-00f59314e7de")
                ),
                "CloudKey Enterprise",
                "UCK Enterprise",
                "UCKENT",
                UiProductLine.UnifiNetwork.CloudKey,
                setOf(UiProduct.SystemID("e990")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("0d12f8ebb73a9a7fcc38cf6654a0868a"), productId = UiProduct.ID("8dc148ad-2825-450c-af1b-b10888bc1260"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("35becbc9f54e9276c6c7b069bd8aa419"), productId = UiProduct.ID("8dc148ad-2825-450c-af1b-b10888bc1260"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("b84439f413b3ed0b84073444f7b7479a"), productId = UiProduct.ID("8dc148ad-2825-450c-af1b-b10888bc1260"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                UiDBProduct.Unifi(
                    listOf(
                        UnifiProductBtleService(
                            id = UiProductBtleService.ID(UUID.fromString("add7492c-e71c-420f-9f02-881f068e955f")),
                            state = UiProductBtleService.State.CONFIGURED,
                            changesTrigger = true
                        ),
                        UnifiProductBtleService(
                            id = UiProductBtleService.ID(UUID.fromString("4c96be8e-9a26-40a7-8dbb-00f59314e7de")),
                            state = UiProductBtleService.State.FACTORY,
                            changesTrigger = true
                        )
                    ).associateBy { it.id },
                    UiDBProduct.Unifi.Network(
                        "7.3.83",
                        "UCKENT"
                    )
                ),
                listOf(
                    DefaultUiProductBtleService(
                        id = UiProductBtleService.ID(UUID.fromString("4c96be8e-9a26-40a7-8dbb-00f59314e7de")),
                        state = UiProductBtleService.State.FACTORY
                    ),
                    DefaultUiProductBtleService(
                        id = UiProductBtleService.ID(UUID.fromString("add7492c-e71c-420f-9f02-881f068e955f")),
                        state = UiProductBtleService.State.CONFIGURED
                    )
                ).associateBy { it.id },
                ProductComplianceELabel(
                    modelName = "CK-Enterprise",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-CKEP",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20)
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(A)/NMB-003(A)",
                        icDeclaration = "6545A-CKEP",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20)
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                ),
                UiDBProduct.Lookup(
                    listOf(UiDBProduct.Lookup.DiscoveryTriplet("UCKENT", null, null)),
                    setOf("CK-Enterprise", "UCKENT")
                )
            )
        )

        // Four UUIDs, each used exactly once. The Unifi map uses one as CONFIGURED and one as
        // FACTORY, and the default map uses the other two, one FACTORY and one CONFIGURED. Unlike
        // the previous entry, the two maps share no id. The two discovery triplets share their
        // first field: one sets the second field and the other sets the third.
        products.put(
            UbiquitiProduct.UCKG2_24f,
            UiDBProduct(
                UiProduct.ID("180a4f60-1030-4935-b2df-6499e308524f"),
                setOf(
                    UUID.fromString("c6c75474-090d-4ed0-813e-c77d3dae9e33"),
                    UUID.fromString("45caadb4-6de8-4466-9680-313f1a692594"),
                    UUID.fromString("78c68045-eba1-40f3-bf5e-52bc7f9ed797"),
                    UUID.fromString("f6ac3f8a-6c0b-4403-a1bc-8bf4b5d13dd8")
                ),
                "CloudKey",
                "UCK G2",
                "UCKG2",
                UiProductLine.UnifiNetwork.CloudKey,
                setOf(UiProduct.SystemID("e960")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("b129f4923e8439a7a3c5e75a69d2a780"), productId = UiProduct.ID("180a4f60-1030-4935-b2df-6499e308524f"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("32b620085c874670bb3ad5b9da189b99"), productId = UiProduct.ID("180a4f60-1030-4935-b2df-6499e308524f"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("121c4c4f109572a95a8d42cd834bcefd"), productId = UiProduct.ID("180a4f60-1030-4935-b2df-6499e308524f"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                UiDBProduct.Unifi(
                    listOf(
                        UnifiProductBtleService(
                            id = UiProductBtleService.ID(UUID.fromString("f6ac3f8a-6c0b-4403-a1bc-8bf4b5d13dd8")),
                            state = UiProductBtleService.State.CONFIGURED,
                            changesTrigger = true
                        ),
                        UnifiProductBtleService(
                            id = UiProductBtleService.ID(UUID.fromString("c6c75474-090d-4ed0-813e-c77d3dae9e33")),
                            state = UiProductBtleService.State.FACTORY,
                            changesTrigger = true
                        )
                    ).associateBy { it.id },
                    UiDBProduct.Unifi.Network(shortname = "UCKG2")
                ),
                listOf(
                    DefaultUiProductBtleService(
                        id = UiProductBtleService.ID(UUID.fromString("78c68045-eba1-40f3-bf5e-52bc7f9ed797")),
                        state = UiProductBtleService.State.FACTORY
                    ),
                    DefaultUiProductBtleService(
                        id = UiProductBtleService.ID(UUID.fromString("45caadb4-6de8-4466-9680-313f1a692594")),
                        state = UiProductBtleService.State.CONFIGURED
                    )
                ).associateBy { it.id },
                ProductComplianceELabel(
                    modelName = "UCK-G2",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-UCKG2",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20)
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        icDeclaration = "6545A-UCKG2",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20)
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                    japan = ProductComplianceELabel.Japan(
                        mlit = listOf("201-180679"),
                        telec = listOf("201-180679")
                    ),
                    taiwan = ProductComplianceELabel.Taiwan("CCAF19LP0260T1"),
                ),
                UiDBProduct.Lookup(
                    listOf(
                        UiDBProduct.Lookup.DiscoveryTriplet("UCKG2", "UCKG2", null),
                        UiDBProduct.Lookup.DiscoveryTriplet("UCKG2", null, "UniFi CloudKey Gen2")
                    ),
                    setOf("UCK-G2", "UCKG2")
                )
            )
        )

        // Same layout as the previous entry. Four UUIDs, each used exactly once across the two
        // service maps, with each map holding one CONFIGURED and one FACTORY service. There are
        // three discovery triplets: one keyed by the label's modelName with the other fields null,
        // and two sharing the model string as their first field.
        products.put(
            UbiquitiProduct.UCKP_ff1,
            UiDBProduct(
                UiProduct.ID("ed67d43e-2d5c-4928-ace8-edf984baeff1"),
                setOf(
                    UUID.fromString("9287211b-af83-4542-97fb-f9a845475309"),
                    UUID.fromString("d5f28bcd-c761-4ae0-a8f2-dfaa7e8bf1c5"),
                    UUID.fromString("59352787-2e1d-4dcd-874d-d351b6a8938d"),
                    UUID.fromString("e756dc71-b12c-442c-9c43-efa65ec5fdd8")
                ),
                "CloudKey+",
                "UCK G2 Plus",
                "UCKP",
                UiProductLine.UnifiNetwork.CloudKey,
                setOf(UiProduct.SystemID("e970")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("977c1f8c477549aeb7238727fd4ecc62"), productId = UiProduct.ID("ed67d43e-2d5c-4928-ace8-edf984baeff1"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("d0b5440d23604ed09951f0ced79d1252"), productId = UiProduct.ID("ed67d43e-2d5c-4928-ace8-edf984baeff1"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("67874771eebf93ebe382b418c4cd33c9"), productId = UiProduct.ID("ed67d43e-2d5c-4928-ace8-edf984baeff1"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                UiDBProduct.Unifi(
                    listOf(
                        UnifiProductBtleService(
                            id = UiProductBtleService.ID(UUID.fromString("e756dc71-b12c-442c-9c43-efa65ec5fdd8")),
                            state = UiProductBtleService.State.CONFIGURED,
                            changesTrigger = true
                        ),
                        UnifiProductBtleService(
                            id = UiProductBtleService.ID(UUID.fromString("d5f28bcd-c761-4ae0-a8f2-dfaa7e8bf1c5")),
                            state = UiProductBtleService.State.FACTORY,
                            changesTrigger = true
                        )
                    ).associateBy { it.id },
                    UiDBProduct.Unifi.Network(shortname = "UCKP")
                ),
                listOf(
                    DefaultUiProductBtleService(
                        id = UiProductBtleService.ID(UUID.fromString("59352787-2e1d-4dcd-874d-d351b6a8938d")),
                        state = UiProductBtleService.State.FACTORY
                    ),
                    DefaultUiProductBtleService(
                        id = UiProductBtleService.ID(UUID.fromString("9287211b-af83-4542-97fb-f9a845475309")),
                        state = UiProductBtleService.State.CONFIGURED
                    )
                ).associateBy { it.id },
                ProductComplianceELabel(
                    modelName = "UCK-G2-PLUS",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-UCKG2P",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20)
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        icDeclaration = "6545A-UCKG2P",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20)
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                    brazil = ProductComplianceELabel.Brazil("07458-19-08356"),
                    japan = ProductComplianceELabel.Japan(
                        mlit = listOf("201-190047"),
                        telec = listOf("201-190047")
                    ),
                    taiwan = ProductComplianceELabel.Taiwan("CCAF19LP0250T8"),
                ),
                UiDBProduct.Lookup(
                    listOf(
                        UiDBProduct.Lookup.DiscoveryTriplet("UCK-G2-PLUS", null, null),
                        UiDBProduct.Lookup.DiscoveryTriplet("UCKP", null, "UniFi Cloudkey Plus"),
                        UiDBProduct.Lookup.DiscoveryTriplet("UCKP", "UCKP", null)
                    ),
                    setOf("UCK-G2-PLUS", "UCKP")
                )
            )
        )

        // The system-ID set is empty and the compliance slot is null. Both UUIDs are used in the
        // default service map: one FACTORY and one CONFIGURED. The Network shortname differs from
        // the model string. The lookup set lists the bare model and two further names, each in two
        // letter cases, as separate exact strings. Each discovery triplet matches one of those
        // names and sets its third field.
        products.put(
            UbiquitiProduct.UCK_V3_62e,
            UiDBProduct(
                UiProduct.ID("3fadd594-e932-43f6-9f85-37fa624c262e"),
                setOf(
                    UUID.fromString("054e1ac8-1ad8-4c10-a0de-e55fc4f268e5"),
                    UUID.fromString("bc3caa52-e57c-4eb3-a609-ed7310564517")
                ),
                "CloudKey",
                "UCK",
                "UCK",
                UiProductLine.UnifiNetwork.CloudKey,
                emptySet(),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("cb52d99d50f3a1aad1554c0d4807e10d"), productId = UiProduct.ID("3fadd594-e932-43f6-9f85-37fa624c262e"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("dbe8cf1a2ab931362b9d189f9257e201"), productId = UiProduct.ID("3fadd594-e932-43f6-9f85-37fa624c262e"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("c9fbe3937dfbc815d312510dd0e35018"), productId = UiProduct.ID("3fadd594-e932-43f6-9f85-37fa624c262e"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                UiDBProduct.Unifi(
                    network = UiDBProduct.Unifi.Network(shortname = "UCK-v3")
                ),
                listOf(
                    DefaultUiProductBtleService(
                        id = UiProductBtleService.ID(UUID.fromString("bc3caa52-e57c-4eb3-a609-ed7310564517")),
                        state = UiProductBtleService.State.FACTORY
                    ),
                    DefaultUiProductBtleService(
                        id = UiProductBtleService.ID(UUID.fromString("054e1ac8-1ad8-4c10-a0de-e55fc4f268e5")),
                        state = UiProductBtleService.State.CONFIGURED
                    )
                ).associateBy { it.id },
                null,
                UiDBProduct.Lookup(
                    listOf(
                        UiDBProduct.Lookup.DiscoveryTriplet("UCK-v2", null, "UniFi CloudKey v2"),
                        UiDBProduct.Lookup.DiscoveryTriplet("UCK-v3", null, "UniFi CloudKey v3")
                    ),
                    setOf("UCK", "UCK-V2", "UCK-v2", "UCK-V3", "UCK-v3")
                )
            )
        )

        // The Canada warnings add Wifi_5 after IC and RF(20), and the US side has no counterpart.
        // RF(20) matches maxPower = 20 in both regions. The discovery triplet's second field is
        // the model string, and the lookup set holds four spellings, two of which differ only in
        // case.
        products.put(
            UbiquitiProduct.UDA_4b8,
            UiDBProduct(
                UiProduct.ID("ac32b5ba-bda4-420f-ab8f-a6659ba984b8"),
                setOf(UUID.fromString("a5262f05-9658-4a36-8a69-fb821872cca0")),
                "Reader Pro",
                "UA Pro",
                "UDA",
                UiProductLine.UnifiAccess,
                setOf(UiProduct.SystemID("ec5f")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("f236913873b3ab645ef5ce0a2a57e9de"), productId = UiProduct.ID("ac32b5ba-bda4-420f-ab8f-a6659ba984b8"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("4d26241c360f64392ee118429deaf3ab"), productId = UiProduct.ID("ac32b5ba-bda4-420f-ab8f-a6659ba984b8"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("147b33e943f0554de8319249584f9449"), productId = UiProduct.ID("ac32b5ba-bda4-420f-ab8f-a6659ba984b8"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                null,
                null,
                ProductComplianceELabel(
                    modelName = "UA-Pro",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-UAPROE",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20)
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        icDeclaration = "6545A-UAPROE",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                            ProductComplianceELabel.Canada.Warning.Wifi_5
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                    brazil = ProductComplianceELabel.Brazil("05302-23-08356"),
                    japan = ProductComplianceELabel.Japan(
                        mlit = listOf("020-210123"),
                        telec = listOf("020-210123")
                    ),
                    taiwan = ProductComplianceELabel.Taiwan("CCAH19LP9290T7"),
                ),
                UiDBProduct.Lookup(
                    listOf(UiDBProduct.Lookup.DiscoveryTriplet("UA-PRO", "UDA", null)),
                    setOf("UA-PRO", "UA-Pro", "UDA", "UDA-PRO")
                )
            )
        )

        // Four UUIDs; the default service map uses two of them, one FACTORY and one CONFIGURED,
        // and the other two have no service. The Network shortname differs from the model string.
        // Japan is built positionally, with mlit and telec each holding the same number and a
        // third string argument, so the order must follow Japan's constructor. Wifi_5 and WiFi_6
        // are distinct constants despite their similar names. WiFi_6 appears in both regions and
        // Wifi_5 only in Canada. europe = true is set only here and in the next entry.
        products.put(
            UbiquitiProduct.UDMA67A_ae6,
            UiDBProduct(
                UiProduct.ID("e06fdc4f-c73f-2124-775b-6ab68813fae6"),
                setOf(
                    UUID.fromString("b1d99fca-9a07-45bb-8aba-c09685b10e8b"),
                    UUID.fromString("35343136-3731-3234-2d63-3637652d3162"),
                    UUID.fromString("ed363c4b-f06e-4579-a977-90f31f590bfb"),
                    UUID.fromString("54167124-c67e-1b94-7b83-d6cf5607422e")
                ),
                "Dream Router 7",
                "UDR7",
                "UDR7",
                UiProductLine.UnifiNetwork.UDM,
                setOf(UiProduct.SystemID("a67a")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("4624d310aeccd49fd1789b00a4a3496d"), productId = UiProduct.ID("e06fdc4f-c73f-2124-775b-6ab68813fae6"), variant = UiDBProduct.Image.Variant.Unknown("mobile-no-internet"), environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("88cb62422549d0014c077c510ae98b19"), productId = UiProduct.ID("e06fdc4f-c73f-2124-775b-6ab68813fae6"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("a11d0f6ce02119c83f9cca6e2fe361aa"), productId = UiProduct.ID("e06fdc4f-c73f-2124-775b-6ab68813fae6"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("c66f2ba2483af73b0c92c48e4158321b"), productId = UiProduct.ID("e06fdc4f-c73f-2124-775b-6ab68813fae6"), variant = UiDBProduct.Image.Variant.Unknown("mobile-internet-connected"), environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("3288444f002474b27c076cfc801d3d0c"), productId = UiProduct.ID("e06fdc4f-c73f-2124-775b-6ab68813fae6"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("9f413c5a85aa1d610035473368ce2bb4"), productId = UiProduct.ID("e06fdc4f-c73f-2124-775b-6ab68813fae6"), variant = UiDBProduct.Image.Variant.Unknown("mobile-connection"), environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                UiDBProduct.Unifi(
                    network = UiDBProduct.Unifi.Network(shortname = "UDMA67A")
                ),
                listOf(
                    DefaultUiProductBtleService(
                        id = UiProductBtleService.ID(UUID.fromString("b1d99fca-9a07-45bb-8aba-c09685b10e8b")),
                        state = UiProductBtleService.State.FACTORY
                    ),
                    DefaultUiProductBtleService(
                        id = UiProductBtleService.ID(UUID.fromString("ed363c4b-f06e-4579-a977-90f31f590bfb")),
                        state = UiProductBtleService.State.CONFIGURED
                    )
                ).associateBy { it.id },
                ProductComplianceELabel(
                    modelName = "UDR7",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-UDR7",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                            ProductComplianceELabel.UnitedStates.Warning.WiFi_6
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        icDeclaration = "6545A-UDR7",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                            ProductComplianceELabel.Canada.Warning.Wifi_5,
                            ProductComplianceELabel.Canada.Warning.WiFi_6
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                    brazil = ProductComplianceELabel.Brazil("05650-25-08356"),
                    japan = ProductComplianceELabel.Japan(
                        listOf("020-250102"),
                        listOf("020-250102"),
                        "6e"
                    ),
                    taiwan = ProductComplianceELabel.Taiwan("CCAH25LP2880T9"),
                    europe = true,
                ),
                UiDBProduct.Lookup(
                    listOf(UiDBProduct.Lookup.DiscoveryTriplet("UDR7", null, null)),
                    setOf("UDR7")
                )
            )
        )

        // Three UUIDs; the default service map uses the second as FACTORY and the third as
        // CONFIGURED, and the first has no service. As in the previous entry, the Network
        // shortname differs from the model string and Japan takes a third positional string. The
        // discovery triplet's first two fields are the same string, which is also in the lookup
        // set. The lookup set also holds the model string and a hyphenated variant.
        products.put(
            UbiquitiProduct.UDMA69B_7c8,
            UiDBProduct(
                UiProduct.ID("642916c5-9089-4c8d-b108-28216594d7c8"),
                setOf(
                    UUID.fromString("0e0b8c53-a4a1-48bf-9f5f-7324b93e388f"),
                    UUID.fromString("eae65307-0f03-4a8e-816f-071b8d65fc83"),
                    UUID.fromString("84edc8a6-a5a1-4d09-8cf9-21fd6cdcd20c")
                ),
                "Express 7",
                "Express 7",
                "UX7",
                UiProductLine.UnifiNetwork.UDM,
                setOf(UiProduct.SystemID("a69b")),
                setOf(
                    UiDBProduct.Image(UiDBProduct.Image.ID("bb27d78477c9581359428ed34fe29893"), productId = UiProduct.ID("642916c5-9089-4c8d-b108-28216594d7c8"), variant = UiDBProduct.Image.Variant.Unknown("mobile-internet-connected"), environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("fc16ab538caecb60ed7a96267b64f9e2"), productId = UiProduct.ID("642916c5-9089-4c8d-b108-28216594d7c8"), variant = UiDBProduct.Image.Variant.Default, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("64b7bec8c8b187d55129070794aec073"), productId = UiProduct.ID("642916c5-9089-4c8d-b108-28216594d7c8"), variant = UiDBProduct.Image.Variant.Unknown("mobile-connection"), environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("a74c2a952482e4bf2a79c690e6a50fa0"), productId = UiProduct.ID("642916c5-9089-4c8d-b108-28216594d7c8"), variant = UiDBProduct.Image.Variant.Unknown("mobile-no-internet"), environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("8458e245da56a4cbdd8ff7610d4f9e52"), productId = UiProduct.ID("642916c5-9089-4c8d-b108-28216594d7c8"), variant = UiDBProduct.Image.Variant.NoPadding, environment = UiDB.Environment.PRODUCTION),
                    UiDBProduct.Image(UiDBProduct.Image.ID("7ebb4ea55eb79b8ad1e0b89c845de748"), productId = UiProduct.ID("642916c5-9089-4c8d-b108-28216594d7c8"), variant = UiDBProduct.Image.Variant.Topology, environment = UiDB.Environment.PRODUCTION)
                ),
                null,
                UiDBProduct.Unifi(
                    network = UiDBProduct.Unifi.Network(shortname = "UDMA69B")
                ),
                listOf(
                    DefaultUiProductBtleService(
                        id = UiProductBtleService.ID(UUID.fromString("eae65307-0f03-4a8e-816f-071b8d65fc83")),
                        state = UiProductBtleService.State.FACTORY
                    ),
                    DefaultUiProductBtleService(
                        id = UiProductBtleService.ID(UUID.fromString("84edc8a6-a5a1-4d09-8cf9-21fd6cdcd20c")),
                        state = UiProductBtleService.State.CONFIGURED
                    )
                ).associateBy { it.id },
                ProductComplianceELabel(
                    modelName = "UX7",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        model = "SWX-UX7",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                            ProductComplianceELabel.UnitedStates.Warning.WiFi_6
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        model = "CAN ICES-003(B)/NMB-003(B)",
                        icDeclaration = "6545A-UX7",
                        maxPower = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                            ProductComplianceELabel.Canada.Warning.Wifi_5,
                            ProductComplianceELabel.Canada.Warning.WiFi_6
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(true),
                    japan = ProductComplianceELabel.Japan(
                        listOf("020-250089"),
                        listOf("020-250089"),
                        "6e"
                    ),
                    taiwan = ProductComplianceELabel.Taiwan("CCAH25LP4290T1"),
                    europe = true,
                ),
                UiDBProduct.Lookup(
                    listOf(UiDBProduct.Lookup.DiscoveryTriplet("UXMAX", "UXMAX", null)),
                    setOf("UX7", "UX-Max", "UXMAX")
                )
            )
        )
    }
}
