package com.ui.devicecatalog

import com.ui.product.UiProduct
import com.ui.product.UiProductLine
import com.ui.product.btle.DefaultUiProductBtleService
import com.ui.product.btle.UiProductBtleService
import com.ui.product.btle.UiProductBtleService.State
import com.ui.product.compliance.ProductComplianceELabel
import com.ui.product.compliance.ProductComplianceELabel.Canada
import com.ui.product.compliance.ProductComplianceELabel.UnitedStates
import com.ui.product.unifi.UnifiProductBtleService
import com.ui.product.unifi.network.UnifiNetworkProductShadowMode
import com.ui.uidb.UiDB
import com.ui.uidb.UiDB.Environment
import com.ui.uidb.product.UiDBProduct
import java.util.UUID

// Static device catalogue, keyed by product, filled once when the object is first used.
internal object UiProductsHolder {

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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-ENVR",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20)
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(A)/NMB-003(A)",
                        ic = "6545A-ENVR",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20)
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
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
                    us = ProductComplianceELabel.UnitedStates(
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_A
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(A)/NMB-003(A)",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UCGM",
                        warning = listOf(ProductComplianceELabel.UnitedStates.Warning.FCC_B)
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UCGM",
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
                    br = ProductComplianceELabel.Brazil("09004-24-08356"),
                    jp = ProductComplianceELabel.Japan(
                        jpa = listOf("020-240313"),
                        jrf = listOf("020-240313")
                    ),
                    tw = ProductComplianceELabel.Taiwan("CCAH24LPD130T7"),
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UAPE",
                        warning = listOf(ProductComplianceELabel.UnitedStates.Warning.FCC_A)
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(A)/NMB-003(A)",
                        ic = "6545A-UAPE",
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UAG2M",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UAG2M",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
                    jp = ProductComplianceELabel.Japan(
                        jpa = listOf("020-230121"),
                        jrf = listOf("020-230121")
                    ),
                    tw = ProductComplianceELabel.Taiwan("CCAH23LP3360T1"),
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UAG2P",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UAG2P",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
                    jp = ProductComplianceELabel.Japan(
                        jpa = listOf("020-230133"),
                        jrf = listOf("020-230133")
                    ),
                    tw = ProductComplianceELabel.Taiwan("CCAH23LP3310T9"),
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UAG2P",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UAG2P",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    jp = ProductComplianceELabel.Japan(
                        jpa = listOf("020-230133"),
                        jrf = listOf("020-230133")
                    ),
                    tw = ProductComplianceELabel.Taiwan("CCAH23LP3311T1"),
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UAG3",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UAG3",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
                    br = ProductComplianceELabel.Brazil("05599-25-08356"),
                    jp = ProductComplianceELabel.Japan(
                        jpa = listOf("020-250216"),
                        jrf = listOf("020-250216")
                    ),
                    tw = ProductComplianceELabel.Taiwan("CCAH25LPD520T2"),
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UAG3",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UAG3",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
                    br = ProductComplianceELabel.Brazil("05599-25-08356"),
                    jp = ProductComplianceELabel.Japan(
                        jpa = listOf("020-250216"),
                        jrf = listOf("020-250216")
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UAG3F",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UAG3F",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
                    br = ProductComplianceELabel.Brazil("CCAH25LP1800T6"),
                    jp = ProductComplianceELabel.Japan(
                        jpa = listOf("020-250211"),
                        jrf = listOf("020-250211")
                    ),
                    tw = ProductComplianceELabel.Taiwan("CCAH25LP1800T6"),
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UAG3F",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UAG3F",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
                    br = ProductComplianceELabel.Brazil("CCAH25LP1801T8"),
                    tw = ProductComplianceELabel.Taiwan("CCAH25LP1801T8"),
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UAG3P",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UAG3P",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
                    jp = ProductComplianceELabel.Japan(
                        jpa = listOf("020-250214"),
                        jrf = listOf("020-250214")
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UAG3P",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UAG3P",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
                    br = ProductComplianceELabel.Brazil("06432-25-08356"),
                    jp = ProductComplianceELabel.Japan(
                        jpa = listOf("020-250214"),
                        jrf = listOf("020-250214")
                    ),
                    tw = ProductComplianceELabel.Taiwan("CCAH25LPD801T0"),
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
                    us = ProductComplianceELabel.UnitedStates(
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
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
                    us = ProductComplianceELabel.UnitedStates(
                        warning = listOf(ProductComplianceELabel.UnitedStates.Warning.FCC_A)
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(A)/NMB-003(A)",
                        warning = listOf(ProductComplianceELabel.Canada.Warning.IC)
                    ),
                    au = ProductComplianceELabel.Australia(true),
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
                    us = ProductComplianceELabel.UnitedStates(
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UAINT",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UAINT",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
                    tw = ProductComplianceELabel.Taiwan("CCAH24LP2580T2"),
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UALITE",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UALITE",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
                    br = ProductComplianceELabel.Brazil("14968-22-08356"),
                    jp = ProductComplianceELabel.Japan(
                        jpa = listOf("020-210090"),
                        jrf = listOf("020-210090")
                    ),
                    tw = ProductComplianceELabel.Taiwan("CCAF19LP299AT8"),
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UAU",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UAU",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
                    br = ProductComplianceELabel.Brazil("06371-24-08356"),
                    jp = ProductComplianceELabel.Japan(
                        jpa = listOf("020-240359"),
                        jrf = listOf("020-240359")
                    ),
                    tw = ProductComplianceELabel.Taiwan("CCAH24LP6100T8"),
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-CKEP",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20)
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(A)/NMB-003(A)",
                        ic = "6545A-CKEP",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20)
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UCKG2",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20)
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UCKG2",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20)
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
                    jp = ProductComplianceELabel.Japan(
                        jpa = listOf("201-180679"),
                        jrf = listOf("201-180679")
                    ),
                    tw = ProductComplianceELabel.Taiwan("CCAF19LP0260T1"),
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UCKG2P",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20)
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UCKG2P",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20)
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
                    br = ProductComplianceELabel.Brazil("07458-19-08356"),
                    jp = ProductComplianceELabel.Japan(
                        jpa = listOf("201-190047"),
                        jrf = listOf("201-190047")
                    ),
                    tw = ProductComplianceELabel.Taiwan("CCAF19LP0250T8"),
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UAPROE",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20)
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UAPROE",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                            ProductComplianceELabel.Canada.Warning.Wifi_5
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
                    br = ProductComplianceELabel.Brazil("05302-23-08356"),
                    jp = ProductComplianceELabel.Japan(
                        jpa = listOf("020-210123"),
                        jrf = listOf("020-210123")
                    ),
                    tw = ProductComplianceELabel.Taiwan("CCAH19LP9290T7"),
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UDR7",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                            ProductComplianceELabel.UnitedStates.Warning.WiFi_6
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UDR7",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                            ProductComplianceELabel.Canada.Warning.Wifi_5,
                            ProductComplianceELabel.Canada.Warning.WiFi_6
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
                    br = ProductComplianceELabel.Brazil("05650-25-08356"),
                    jp = ProductComplianceELabel.Japan(
                        listOf("020-250102"),
                        listOf("020-250102"),
                        "6e"
                    ),
                    tw = ProductComplianceELabel.Taiwan("CCAH25LP2880T9"),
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
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UX7",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                            ProductComplianceELabel.UnitedStates.Warning.WiFi_6
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UX7",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                            ProductComplianceELabel.Canada.Warning.Wifi_5,
                            ProductComplianceELabel.Canada.Warning.WiFi_6
                        )
                    ),
                    au = ProductComplianceELabel.Australia(true),
                    jp = ProductComplianceELabel.Japan(
                        listOf("020-250089"),
                        listOf("020-250089"),
                        "6e"
                    ),
                    tw = ProductComplianceELabel.Taiwan("CCAH25LP4290T1"),
                    europe = true,
                ),
                UiDBProduct.Lookup(
                    listOf(UiDBProduct.Lookup.DiscoveryTriplet("UXMAX", "UXMAX", null)),
                    setOf("UX7", "UX-Max", "UXMAX")
                )
            )
        )
    }

    /**
     * Builds each UiDBProduct literally and stores it under its key. Running it again writes the
     * same keys and replaces each value with a newly built one. The blocks run top to bottom. If
     * one throws partway, for example UUID.fromString rejecting a malformed string with
     * IllegalArgumentException, the keys written so far stay and the rest are never added. In
     * every image, modelId repeats the product's own id. Nothing checks that, so a copied block
     * needs both updated together.
     */
    private fun addProducts1() {
        // Every entry below follows this layout. The key's suffix is the last three characters of
        // id: here cb7, from ...5cb7. The null on its own line is a positional argument. Kotlin
        // accepts a positional argument after named ones only while each earlier argument is in
        // its declared position, so this null binds to the parameter declared right after images.
        // Moving or dropping a named argument above it either fails to compile or binds the null
        // to a different parameter. associateBy keys the BLE services by id and keeps list order,
        // FACTORY then CONFIGURED. If an id repeats, the last one wins. uuids is not derived from
        // btService: the first uuid, 03be8e6b..., has no service entry here. The product model is
        // UCGF, but the key prefix matches the network model, UDMA6A8. The same holds for every
        // key whose block has a network model.
        products[UbiquitiProduct.UDMA6A8_cb7] = UiDBProduct(
            id = UiProduct.ID("12f7ca2c-dd71-f9f4-929b-293d5fb35cb7"),
            uuids = setOf(
                UUID.fromString("03be8e6b-e8e0-2304-ff03-1f4baf6023d9"),
                UUID.fromString("4864277a-ad9e-4aed-97ab-8be24aa8798c"),
                UUID.fromString("d809a963-062e-4cd8-907c-b690a6d6ace4"),
            ),
            title = "Cloud Gateway Fiber",
            shortTitle = "UCG Fiber",
            model = "UCGF",
            type = UiProductLine.UnifiNetwork.UDM,
            systemIds = setOf(UiProduct.SystemID("a6a8")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("c3130aa4853ecaec70f1f5d6073432d7"),
                    modelId = UiProduct.ID("12f7ca2c-dd71-f9f4-929b-293d5fb35cb7"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("d9715fb8bbcb32ae72b1305e8f8c2915"),
                    modelId = UiProduct.ID("12f7ca2c-dd71-f9f4-929b-293d5fb35cb7"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("aba842c4063057fd0d20872f292a5dd0"),
                    modelId = UiProduct.ID("12f7ca2c-dd71-f9f4-929b-293d5fb35cb7"),
                    variant = UiDBProduct.Image.Variant.Unknown("blueprint-dark"),
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("885e6f062ffd8da0ee538411a0bc10d8"),
                    modelId = UiProduct.ID("12f7ca2c-dd71-f9f4-929b-293d5fb35cb7"),
                    variant = UiDBProduct.Image.Variant.Unknown("blueprint"),
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("35562d81f230b62b8bc2d9b223509331"),
                    modelId = UiProduct.ID("12f7ca2c-dd71-f9f4-929b-293d5fb35cb7"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("919f8e7644f01e209c246a5969aeffb7"),
                    modelId = UiProduct.ID("12f7ca2c-dd71-f9f4-929b-293d5fb35cb7"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-no-internet"),
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("85316e5c1b4d1ac37f6794582b2f49dd"),
                    modelId = UiProduct.ID("12f7ca2c-dd71-f9f4-929b-293d5fb35cb7"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-connection"),
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("07e24f20978ed99af53f038b00aedc35"),
                    modelId = UiProduct.ID("12f7ca2c-dd71-f9f4-929b-293d5fb35cb7"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-internet-connected"),
                    environment = UiDB.Environment.PRODUCTION,
                ),
            ),
            null,
            btService = listOf(
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("4864277a-ad9e-4aed-97ab-8be24aa8798c")),
                    State.FACTORY
                ),
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("d809a963-062e-4cd8-907c-b690a6d6ace4")),
                    State.CONFIGURED
                ),
            ).associateBy { it.id },
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = emptyList(),
                aliases = setOf(
                    "UCG-Fiber",
                    "UCGF",
                    "UCGFIBER",
                ),
            ),
            unifi = UiDBProduct.Unifi(
                network = UiDBProduct.Unifi.Network(
                    model = "UDMA6A8"
                ),
            ),
            compliance = ProductComplianceELabel(
                modelName = "UCG-Fiber",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UCGF",
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20)
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    ic = "6545A-UCGF",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20)
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                br = ProductComplianceELabel.Brazil(
                    anatel = "04395-25-08356",
                ),
                jp = ProductComplianceELabel.Japan(
                    jpa = listOf(
                        "020-250213",
                    ),
                    jrf = listOf(
                        "020-250213",
                    ),
                ),
            ),
        )

        // btService uses the second uuid as FACTORY and the first as CONFIGURED. The third uuid
        // has no service. Compliance lists are kept per country and need not match: Canada carries
        // Wifi_5 and WiFi_6, while the US list has only WiFi_6. Copying one list into the other
        // changes the label. The enum spellings differ (Canada.Warning.Wifi_5 versus
        // UnitedStates.Warning.WiFi_5) and must be used as they stand. The brazil and japan blocks
        // are left out, so they take the constructor's defaults.
        products[UbiquitiProduct.UDMA6B9_e8d] = UiDBProduct(
            id = UiProduct.ID("af587f48-a53c-4a39-8eec-1ef3cc840e8d"),
            uuids = setOf(
                UUID.fromString("59fc2d05-bad4-45b1-a67e-065f8abc08d9"),
                UUID.fromString("6a66d334-4306-4de4-9d8f-564a33b2c57b"),
                UUID.fromString("08919539-a91d-4598-ac20-5d90bbfda75a"),
            ),
            title = "Dream Router 5G Max",
            shortTitle = "UDR-5G-Max",
            model = "UDR-5G-Max",
            type = UiProductLine.UnifiNetwork.UDM,
            systemIds = setOf(UiProduct.SystemID("a6b9")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("b3a02ca6e172b4e09bfb6b31d376f0b4"),
                    modelId = UiProduct.ID("af587f48-a53c-4a39-8eec-1ef3cc840e8d"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("f86cd2dcd126b9cc37b64d82173fc472"),
                    modelId = UiProduct.ID("af587f48-a53c-4a39-8eec-1ef3cc840e8d"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("7f1603adace8754d4bcbda79f159d269"),
                    modelId = UiProduct.ID("af587f48-a53c-4a39-8eec-1ef3cc840e8d"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = UiDB.Environment.PRODUCTION,
                ),
            ),
            null,
            btService = listOf(
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("6a66d334-4306-4de4-9d8f-564a33b2c57b")),
                    State.FACTORY
                ),
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("59fc2d05-bad4-45b1-a67e-065f8abc08d9")),
                    State.CONFIGURED
                ),
            ).associateBy { it.id },
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = emptyList(),
                aliases = setOf(
                    "UDR-5G-Max",
                ),
            ),
            unifi = UiDBProduct.Unifi(
                network = UiDBProduct.Unifi.Network(
                    model = "UDMA6B9",
                ),
            ),
            compliance = ProductComplianceELabel(
                modelName = "UDR-5G-Max",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UDR5GM",
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                        UnitedStates.Warning.WiFi_6,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    ic = "6545A-UDR5GM",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                        Canada.Warning.Wifi_5,
                        Canada.Warning.WiFi_6,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            ),
        )

        // EFG is the only entry that sets isRebooting on its compliance label as well as rebooting
        // on its network block. The two flags live in different objects, so changing one leaves
        // the other as it is. Its shadow mode is (2, "eth1"), while UDMPROMAX, UDMPROSE and UDMPRO
        // use (7, "eth6"). Copy the pair as a unit. The triplet repeats UDMENT in its first two
        // slots, and the alias UDMENT sits next to EFG. The FCC_A warning goes with the (A) class
        // letter in the Canadian ICES-003 string, as in every block: FCC_B always comes with (B).
        products[UbiquitiProduct.UDMENT_dd2] =
            UiDBProduct(
                id = UiProduct.ID("8c4c9229-c7d3-43ba-bd41-2b6061e8add2"),
                uuids = setOf(
                    UUID.fromString("6809aea9-50d2-4e40-8f5b-400bb0b8a45f"),
                    UUID.fromString("158a3b2d-0bab-45c0-97f1-1625955f2031"),
                    UUID.fromString("7538c680-8441-47b4-ab44-2eb926fe11bd"),
                ),
                title = "Enterprise Fortress Gateway",
                shortTitle = "EFG",
                model = "EFG",
                type = UiProductLine.UnifiNetwork.UDM,
                systemIds = setOf(UiProduct.SystemID("ea3d")),
                images = setOf(
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("233bef689135dca0653413d8225c641e"),
                        modelId = UiProduct.ID("8c4c9229-c7d3-43ba-bd41-2b6061e8add2"),
                        variant = UiDBProduct.Image.Variant.Unknown("rack"),
                        environment = UiDB.Environment.PRODUCTION,
                    ),
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("ce65fe98a559b211ddcab88a351d7a75"),
                        modelId = UiProduct.ID("8c4c9229-c7d3-43ba-bd41-2b6061e8add2"),
                        variant = UiDBProduct.Image.Variant.Unknown("blueprint"),
                        environment = UiDB.Environment.PRODUCTION,
                    ),
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("a628521a531747f3f02b1f292a2fad14"),
                        modelId = UiProduct.ID("8c4c9229-c7d3-43ba-bd41-2b6061e8add2"),
                        variant = UiDBProduct.Image.Variant.Unknown("mobile-connection"),
                        environment = UiDB.Environment.PRODUCTION,
                    ),
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("8e1fd940843d0f8ffc52ea446a046ca4"),
                        modelId = UiProduct.ID("8c4c9229-c7d3-43ba-bd41-2b6061e8add2"),
                        variant = UiDBProduct.Image.Variant.Default,
                        environment = UiDB.Environment.PRODUCTION,
                    ),
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("d5dd90c5d418c30207e8cb5624fe7447"),
                        modelId = UiProduct.ID("8c4c9229-c7d3-43ba-bd41-2b6061e8add2"),
                        variant = UiDBProduct.Image.Variant.NoPadding,
                        environment = UiDB.Environment.PRODUCTION,
                    ),
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("88d177f9f6356a62b3105ed704fc952e"),
                        modelId = UiProduct.ID("8c4c9229-c7d3-43ba-bd41-2b6061e8add2"),
                        variant = UiDBProduct.Image.Variant.Unknown("mobile-no-internet"),
                        environment = UiDB.Environment.PRODUCTION,
                    ),
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("40dd466e50ebad33e5e2f81a6258a3e3"),
                        modelId = UiProduct.ID("8c4c9229-c7d3-43ba-bd41-2b6061e8add2"),
                        variant = UiDBProduct.Image.Variant.Topology,
                        environment = UiDB.Environment.PRODUCTION,
                    ),
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("05bd8f458e3a54755a158b935aeba63f"),
                        modelId = UiProduct.ID("8c4c9229-c7d3-43ba-bd41-2b6061e8add2"),
                        variant = UiDBProduct.Image.Variant.Unknown("blueprint-dark"),
                        environment = UiDB.Environment.PRODUCTION,
                    ),
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("8e9951b6d0d2e75b63ab0e40e026e69f"),
                        modelId = UiProduct.ID("8c4c9229-c7d3-43ba-bd41-2b6061e8add2"),
                        variant = UiDBProduct.Image.Variant.Unknown("mobile-internet-connected"),
                        environment = UiDB.Environment.PRODUCTION,
                    ),
                ),
                null,
                btService = listOf(
                    DefaultUiProductBtleService(
                        UiProductBtleService.ID(UUID.fromString("7538c680-8441-47b4-ab44-2eb926fe11bd")),
                        State.FACTORY
                    ),
                    DefaultUiProductBtleService(
                        UiProductBtleService.ID(UUID.fromString("158a3b2d-0bab-45c0-97f1-1625955f2031")),
                        State.CONFIGURED
                    ),
                ).associateBy { it.id },
                lookup = UiDBProduct.Lookup(
                    discoveryTriplets = listOf(
                        UiDBProduct.Lookup.DiscoveryTriplet(
                            "UDMENT",
                            "UDMENT",
                            null
                        )
                    ),
                    aliases = setOf(
                        "EFG",
                        "UDMENT",
                    ),
                ),
                unifi = UiDBProduct.Unifi(
                    network = UiDBProduct.Unifi.Network(
                        model = "UDMENT",
                        rebooting = true,
                        shadow = UnifiNetworkProductShadowMode(
                            2,
                            "eth1",
                        ),
                    ),
                ),
                compliance = ProductComplianceELabel(
                    modelName = "EFG",
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-EFG",
                        rfCm = 20,
                        warning = listOf(
                            UnitedStates.Warning.FCC_A,
                            UnitedStates.Warning.RF(20),
                        ),
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(A)/NMB-003(A)",
                        ic = "6545A-EFG",
                        rfCm = 20,
                        warning = listOf(
                            Canada.Warning.IC,
                            Canada.Warning.RF(20),
                        ),
                    ),
                    au = ProductComplianceELabel.Australia(
                        rcm = true,
                    ),
                    br = ProductComplianceELabel.Brazil(
                        anatel = "06375-24-08356",
                    ),
                    jp = ProductComplianceELabel.Japan(
                        jpa = listOf(
                            "020-250215",
                        ),
                        jrf = listOf(
                            "020-250215",
                        ),
                    ),
                    tw = ProductComplianceELabel.Taiwan(
                        ncc = "CCAH25LPA450T5",
                    ),
                    isRebooting = true,
                ),
            )

        // No tested value and no RF warning in either country. In this file RF(n) always appears
        // together with tested = n, so adding one means adding the other. The reverse does not
        // hold: the AI cameras set tested = 20 without RF. The third uuid, 6b7e871c..., has no
        // btService entry. Shadow (7, "eth6") and rebooting = true match UDMPROSE and UDMPRO.
        products[UbiquitiProduct.UDMPROMAX_055] = UiDBProduct(
            id = UiProduct.ID("40ae7055-11f8-4c8e-9a58-a4c6eead2055"),
            uuids = setOf(
                UUID.fromString("1c251e8b-eeb4-4283-b8cd-644c1dba1bb0"),
                UUID.fromString("81db6f9b-716f-4eda-98cc-db2f38963d26"),
                UUID.fromString("6b7e871c-c911-4e5a-a8ea-0d886a88e4c9"),
            ),
            title = "Dream Machine Pro Max",
            shortTitle = "UDM Pro Max",
            model = "UDMPROMAX",
            type = UiProductLine.UnifiNetwork.UDM,
            systemIds = setOf(UiProduct.SystemID("ea32")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("6cb0066cc395343614d2f5fa3611b4f1"),
                    modelId = UiProduct.ID("40ae7055-11f8-4c8e-9a58-a4c6eead2055"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-no-internet"),
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("70904ddb99b8b68ddfc3856c98962695"),
                    modelId = UiProduct.ID("40ae7055-11f8-4c8e-9a58-a4c6eead2055"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("4a4722f355074f13d9a4ea8e3dbca7be"),
                    modelId = UiProduct.ID("40ae7055-11f8-4c8e-9a58-a4c6eead2055"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("99a37f041e777464355ddea7f227c44f"),
                    modelId = UiProduct.ID("40ae7055-11f8-4c8e-9a58-a4c6eead2055"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-connection"),
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("6529193f0ee3bb1f70e7c131c16c4438"),
                    modelId = UiProduct.ID("40ae7055-11f8-4c8e-9a58-a4c6eead2055"),
                    variant = UiDBProduct.Image.Variant.Unknown("blueprint"),
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("68669f9e58e13b0c8e637fdd4191a6b5"),
                    modelId = UiProduct.ID("40ae7055-11f8-4c8e-9a58-a4c6eead2055"),
                    variant = UiDBProduct.Image.Variant.Unknown("blueprint-dark"),
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("c1dde79fe5ddc3f6510492713022f0bf"),
                    modelId = UiProduct.ID("40ae7055-11f8-4c8e-9a58-a4c6eead2055"),
                    variant = UiDBProduct.Image.Variant.Unknown("rack"),
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("5e6416b3bdb6b6891ba500ce265672b5"),
                    modelId = UiProduct.ID("40ae7055-11f8-4c8e-9a58-a4c6eead2055"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("c55008ce93b5f52c44d4df9c364685d0"),
                    modelId = UiProduct.ID("40ae7055-11f8-4c8e-9a58-a4c6eead2055"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-internet-connected"),
                    environment = UiDB.Environment.PRODUCTION,
                ),
            ),
            null,
            btService = listOf(
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("1c251e8b-eeb4-4283-b8cd-644c1dba1bb0")),
                    State.FACTORY
                ),
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("81db6f9b-716f-4eda-98cc-db2f38963d26")),
                    State.CONFIGURED
                ),
            ).associateBy { it.id },
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UDMPROMAX",
                        "UDMPROMAX",
                        null,
                    )
                ),
                aliases = setOf(
                    "UDM-Pro-Max",
                    "UDMPROMAX",
                ),
            ),
            unifi = UiDBProduct.Unifi(
                network = UiDBProduct.Unifi.Network(
                    model = "UDMPROMAX",
                    rebooting = true,
                    shadow = UnifiNetworkProductShadowMode(
                        7,
                        "eth6",
                    ),
                ),
            ),
            compliance = ProductComplianceELabel(
                modelName = "UDM-Pro-Max",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UDMPM",
                    warning = listOf(
                        UnitedStates.Warning.FCC_A,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(A)/NMB-003(A)",
                    ic = "6545A-UDMPM",
                    warning = listOf(
                        Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                br = ProductComplianceELabel.Brazil(
                    anatel = "06369-24-08356",
                ),
                jp = ProductComplianceELabel.Japan(
                    jpa = listOf(
                        "020-240368",
                    ),
                    jrf = listOf(
                        "020-240368",
                    ),
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAH24LP3680T1",
                ),
            ),
        )

        // Four uuids. The second (FACTORY) and the fourth (CONFIGURED) back btService. The image
        // ids 26109bc1..., 3e158fb2... and 7ff76992... are used again by UDMPRO for the same
        // variants. An Image.ID alone therefore does not identify one product; modelId tells the
        // copies apart. There are two triplets: UDM-PRO-SE with only its first slot set, and
        // UDMPROSE repeated in the first two slots. The aliases cover the hyphenated and compact
        // forms of both the long and short names.
        products[UbiquitiProduct.UDMPROSE_f02] = UiDBProduct(
            id = UiProduct.ID("e85485da-54c3-4906-8f19-3cef4116ff02"),
            uuids = setOf(
                UUID.fromString("04a8878e-c929-4519-82e2-566e5d44bd57"),
                UUID.fromString("5b3d311d-d2b0-4091-af46-6de7a90bacf8"),
                UUID.fromString("f5a8e9b9-3e75-44e2-9126-c5b33d2578aa"),
                UUID.fromString("0fd8c390-a0e8-4cb2-b93a-7b3051c83c46"),
            ),
            title = "Dream Machine Special Edition",
            shortTitle = "UDM SE",
            model = "UDMSE",
            type = UiProductLine.UnifiNetwork.UDM,
            systemIds = setOf(UiProduct.SystemID("ea2c")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("8371ecdda1f00f1636a2eefadf0d7d47"),
                    modelId = UiProduct.ID("e85485da-54c3-4906-8f19-3cef4116ff02"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("564eb2f5822f5bac646e88d2404be9e1"),
                    modelId = UiProduct.ID("e85485da-54c3-4906-8f19-3cef4116ff02"),
                    variant = UiDBProduct.Image.Variant.Unknown("blueprint"),
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("3008400039c483c496f4ad820242c447"),
                    modelId = UiProduct.ID("e85485da-54c3-4906-8f19-3cef4116ff02"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("26109bc1c764cda75815ba385c1a3ab1"),
                    modelId = UiProduct.ID("e85485da-54c3-4906-8f19-3cef4116ff02"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-no-internet"),
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("836ffbd316fb74f772ba21564dbffa84"),
                    modelId = UiProduct.ID("e85485da-54c3-4906-8f19-3cef4116ff02"),
                    variant = UiDBProduct.Image.Variant.Unknown("blueprint-dark"),
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("3e158fb281b6f2cbf3f830e53d97b589"),
                    modelId = UiProduct.ID("e85485da-54c3-4906-8f19-3cef4116ff02"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-internet-connected"),
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("0c696017da6b67eba473dce3e849d13b"),
                    modelId = UiProduct.ID("e85485da-54c3-4906-8f19-3cef4116ff02"),
                    variant = UiDBProduct.Image.Variant.Unknown("rack"),
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("7ff76992a2501b506330a722ab470fcb"),
                    modelId = UiProduct.ID("e85485da-54c3-4906-8f19-3cef4116ff02"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-connection"),
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("67b553529d0e523ca9dd4826076c5f3f"),
                    modelId = UiProduct.ID("e85485da-54c3-4906-8f19-3cef4116ff02"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = UiDB.Environment.PRODUCTION,
                ),
            ),
            null,
            btService = listOf(
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("5b3d311d-d2b0-4091-af46-6de7a90bacf8")),
                    State.FACTORY
                ),
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("0fd8c390-a0e8-4cb2-b93a-7b3051c83c46")),
                    State.CONFIGURED
                ),
            ).associateBy { it.id },
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UDM-PRO-SE",
                        null,
                        null,
                    ),
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UDMPROSE",
                        "UDMPROSE",
                        null,
                    ),
                ),
                aliases = setOf(
                    "UDM-PRO-SE",
                    "UDM-SE",
                    "UDMPROSE",
                    "UDMSE",
                ),
            ),
            unifi = UiDBProduct.Unifi(
                network = UiDBProduct.Unifi.Network(
                    model = "UDMPROSE",
                    rebooting = true,
                    shadow = UnifiNetworkProductShadowMode(
                        7,
                        "eth6",
                    ),
                ),
            ),
            compliance = ProductComplianceELabel(
                modelName = "UDM-SE",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UDMPROSE",
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_A,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(A)/NMB-003(A)",
                    ic = "6545A-UDMPROSE",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                br = ProductComplianceELabel.Brazil(
                    anatel = "07309-22-08356",
                ),
                jp = ProductComplianceELabel.Japan(
                    jpa = listOf(
                        "201-220213 ",
                    ),
                    jrf = listOf(
                        "201-220213 ",
                    ),
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAH21LP4441T0",
                ),
            ),
        )

        // The aliases hold both UDM-PRO and UDM-Pro. String set membership is case-sensitive, so
        // each spelling is a separate member. Three triplets share the first slot (UDM-PRO or
        // UDMPRO) and differ in which other slot is filled, so several triplets of this one
        // product can match the same first value. Environment.PRODUCTION is the imported alias of
        // UiDB.Environment.PRODUCTION used in the blocks above. Only two uuids, both used by
        // btService. This block, UDM and UDRULT are the ones that carry a southKorea certificate.
        products[UbiquitiProduct.UDMPRO_d87] = UiDBProduct(
            id = UiProduct.ID("1812513c-f8a1-41c1-a698-86ac70b8bd87"),
            uuids = setOf(
                UUID.fromString("afcad778-a44c-48d2-9b50-dbbaeff1e77a"),
                UUID.fromString("26816cf6-334b-4580-bc3f-f1b72ef5d93e"),
            ),
            title = "Dream Machine Pro",
            shortTitle = "UDM Pro",
            model = "UDMPRO",
            type = UiProductLine.UnifiNetwork.UDM,
            systemIds = setOf(UiProduct.SystemID("ea15")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("36557c22784eab779b3415e2d52a51c9"),
                    modelId = UiProduct.ID("1812513c-f8a1-41c1-a698-86ac70b8bd87"),
                    variant = UiDBProduct.Image.Variant.Unknown("blueprint"),
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ecf578665ded4f14cf739c792bcbfd8f"),
                    modelId = UiProduct.ID("1812513c-f8a1-41c1-a698-86ac70b8bd87"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ddc77a9794b1036642d376c419f70853"),
                    modelId = UiProduct.ID("1812513c-f8a1-41c1-a698-86ac70b8bd87"),
                    variant = UiDBProduct.Image.Variant.Unknown("rack"),
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("a765aa2c721e3845a5d30a58ece74f3a"),
                    modelId = UiProduct.ID("1812513c-f8a1-41c1-a698-86ac70b8bd87"),
                    variant = UiDBProduct.Image.Variant.Unknown("blueprint-dark"),
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("26109bc1c764cda75815ba385c1a3ab1"),
                    modelId = UiProduct.ID("1812513c-f8a1-41c1-a698-86ac70b8bd87"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-no-internet"),
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("3e158fb281b6f2cbf3f830e53d97b589"),
                    modelId = UiProduct.ID("1812513c-f8a1-41c1-a698-86ac70b8bd87"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-internet-connected"),
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("52bd54e97d8b7985b262a94814f26d90"),
                    modelId = UiProduct.ID("1812513c-f8a1-41c1-a698-86ac70b8bd87"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("7ff76992a2501b506330a722ab470fcb"),
                    modelId = UiProduct.ID("1812513c-f8a1-41c1-a698-86ac70b8bd87"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-connection"),
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("57ad929bdc48df6a5a6855fbb7cd8d18"),
                    modelId = UiProduct.ID("1812513c-f8a1-41c1-a698-86ac70b8bd87"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = listOf(
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("afcad778-a44c-48d2-9b50-dbbaeff1e77a")),
                    State.FACTORY
                ),
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("26816cf6-334b-4580-bc3f-f1b72ef5d93e")),
                    State.CONFIGURED
                ),
            ).associateBy { it.id },
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UDM-PRO",
                        null,
                        null,
                    ),
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UDMPRO",
                        "UDMPRO",
                        null,
                    ),
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UDMPRO",
                        null,
                        "UniFi Dream Machine Pro",
                    ),
                ),
                aliases = setOf(
                    "UDM-PRO",
                    "UDM-Pro",
                    "UDMPRO",
                ),
            ),
            unifi = UiDBProduct.Unifi(
                network = UiDBProduct.Unifi.Network(
                    model = "UDMPRO",
                    rebooting = true,
                    shadow = UnifiNetworkProductShadowMode(
                        7,
                        "eth6",
                    ),
                ),
            ),
            compliance = ProductComplianceELabel(
                modelName = "UDM-Pro",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UDMPRO",
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_A,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(A)/NMB-003(A)",
                    ic = "6545A-UDMPRO",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                br = ProductComplianceELabel.Brazil(
                    anatel = "01136-20-08356",
                ),
                jp = ProductComplianceELabel.Japan(
                    jpa = listOf(
                        "209-J00427",
                    ),
                    jrf = listOf(
                        "209-J00427",
                    ),
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAH19LP5840T9",
                ),
                ko = ProductComplianceELabel.SouthKorea(
                    kc = "R-C-U8I-UDM-Pro",
                ),
            ),
        )

        // No tested value and no RF warning, like UDMPROMAX. The Wi-Fi warning is WiFi_5 on the US
        // side and Wifi_5 on the Canadian side. Japan adds plug "5e" beside warning and TASS marks
        // that hold the same value. The two mark lists are equal in every block that sets both.
        // There are two triplets: (UDM, UDM, null) and (UDM, null, display name). The network
        // block has no rebooting or shadow, unlike the Pro family.
        products[UbiquitiProduct.UDM_393] = UiDBProduct(
            id = UiProduct.ID("142cd194-8164-46a1-ba48-bef078757393"),
            uuids = setOf(
                UUID.fromString("59a52bba-e33b-4739-a82d-7e875c8ded0e"),
                UUID.fromString("d83b80e3-e81f-4f66-879b-779be5f6a693"),
            ),
            title = "Dream Machine",
            shortTitle = "UDM",
            model = "UDM",
            type = UiProductLine.UnifiNetwork.UDM,
            systemIds = setOf(UiProduct.SystemID("ea11")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("e35a45247f382d2f952ffb1d7f3450f2"),
                    modelId = UiProduct.ID("142cd194-8164-46a1-ba48-bef078757393"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-connection"),
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("8c5965a0983cadd2eec4679def0aa016"),
                    modelId = UiProduct.ID("142cd194-8164-46a1-ba48-bef078757393"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-internet-connected"),
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("717d100bc54c02f91dfdb70555e14f02"),
                    modelId = UiProduct.ID("142cd194-8164-46a1-ba48-bef078757393"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("015d558b57f631225c3ba6a73660d4df"),
                    modelId = UiProduct.ID("142cd194-8164-46a1-ba48-bef078757393"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("4f71689cbabedbcc27b49edce2b9b637"),
                    modelId = UiProduct.ID("142cd194-8164-46a1-ba48-bef078757393"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-no-internet"),
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("74fa25dd073f2f833e72acd2436d2ec0"),
                    modelId = UiProduct.ID("142cd194-8164-46a1-ba48-bef078757393"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = listOf(
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("59a52bba-e33b-4739-a82d-7e875c8ded0e")),
                    State.FACTORY
                ),
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("d83b80e3-e81f-4f66-879b-779be5f6a693")),
                    State.CONFIGURED
                ),
            ).associateBy { it.id },
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UDM",
                        "UDM",
                        null,
                    ),
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UDM",
                        null,
                        "UniFi Dream Machine",
                    ),
                ),
                aliases = setOf(
                    "UDM",
                ),
            ),
            unifi = UiDBProduct.Unifi(
                network = UiDBProduct.Unifi.Network(
                    model = "UDM"
                ),
            ),
            compliance = ProductComplianceELabel(
                modelName = "UDM",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UDM",
                    warning = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.WiFi_5,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    ic = "6545A-UDM",
                    warning = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.Wifi_5,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                jp = ProductComplianceELabel.Japan(
                    jpa = listOf(
                        "201-190410",
                    ),
                    jrf = listOf(
                        "201-190410",
                    ),
                    wifi = "5e",
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAF19LP1980T1",
                ),
                ko = ProductComplianceELabel.SouthKorea(
                    kc = "R-C-U8I-UDM",
                ),
            ),
        )

        // Every block that has both an fccID and a Canadian modelId uses the same suffix for them.
        // For example, SWX-UCGU goes with 6545A-UCGU. discoveryTriplets is empty, so the aliases
        // are this entry's only string list. UDR-Pro is one of them and appears under no other key
        // here. The product model and the network model are both UDRULT, while the shown names say
        // UCG Ultra.
        products[UbiquitiProduct.UDRULT_556] = UiDBProduct(
            id = UiProduct.ID("d15a9f5a-ed82-4124-a603-a4be273c5556"),
            uuids = setOf(
                UUID.fromString("af0f4041-c677-442d-b5ea-47ad5554048e"),
                UUID.fromString("7f099d32-5268-471d-beba-00a7c1f4bf6e"),
                UUID.fromString("0e17a4b9-e658-4b70-809b-0554eb17794c"),
            ),
            title = "Cloud Gateway Ultra",
            shortTitle = "UCG Ultra",
            model = "UDRULT",
            type = UiProductLine.UnifiNetwork.UDM,
            systemIds = setOf(UiProduct.SystemID("a678")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("deba1d58ee3b3b3d69cbe23f0afc75c2"),
                    modelId = UiProduct.ID("d15a9f5a-ed82-4124-a603-a4be273c5556"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("3b007904ec2ddfd71e05bcaf40dce046"),
                    modelId = UiProduct.ID("d15a9f5a-ed82-4124-a603-a4be273c5556"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-internet-connected"),
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("fc746504c36683352aaa0e7d80eeeae6"),
                    modelId = UiProduct.ID("d15a9f5a-ed82-4124-a603-a4be273c5556"),
                    variant = UiDBProduct.Image.Variant.Unknown("blueprint"),
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ff6fb8d354ac31f135a6bb5142ec8b37"),
                    modelId = UiProduct.ID("d15a9f5a-ed82-4124-a603-a4be273c5556"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-connection"),
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("50ea0d6f3c68f6d2a18cf8ebbcf976f1"),
                    modelId = UiProduct.ID("d15a9f5a-ed82-4124-a603-a4be273c5556"),
                    variant = UiDBProduct.Image.Variant.Unknown("blueprint-dark"),
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("bb72967cf14882bac738bf33636f44be"),
                    modelId = UiProduct.ID("d15a9f5a-ed82-4124-a603-a4be273c5556"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("798c84608c785198bf6de1d4d0644167"),
                    modelId = UiProduct.ID("d15a9f5a-ed82-4124-a603-a4be273c5556"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("b344d4550f0aa10e53aad419f0fb8cca"),
                    modelId = UiProduct.ID("d15a9f5a-ed82-4124-a603-a4be273c5556"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-no-internet"),
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = listOf(
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("7f099d32-5268-471d-beba-00a7c1f4bf6e")),
                    State.FACTORY
                ),
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("0e17a4b9-e658-4b70-809b-0554eb17794c")),
                    State.CONFIGURED
                ),
            ).associateBy { it.id },
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = emptyList(),
                aliases = setOf(
                    "UCG-Ultra",
                    "UDR-Pro",
                    "UDR-Ultra",
                    "UDRULT",
                ),
            ),
            unifi = UiDBProduct.Unifi(
                network = UiDBProduct.Unifi.Network(
                    model = "UDRULT"
                ),
            ),
            compliance = ProductComplianceELabel(
                modelName = "UCG-Ultra",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UCGU",
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    ic = "6545A-UCGU",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                br = ProductComplianceELabel.Brazil(
                    anatel = "04653-24-08356",
                ),
                jp = ProductComplianceELabel.Japan(
                    jpa = listOf(
                        "020-240098",
                    ),
                    jrf = listOf(
                        "020-240098",
                    ),
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAH24LP1810T1",
                ),
                ko = ProductComplianceELabel.SouthKorea(
                    kc = "R-R-U8I-UCG-Ultra",
                ),
            ),
        )

        // Canada adds Wifi_5, which the US list does not carry. Japan has plug "5e" next to equal
        // mark lists. There are two triplets for UDR, one with only the first slot and one with
        // the first two. No brazil block is given, so it takes the constructor default.
        products[UbiquitiProduct.UDR_f36] = UiDBProduct(
            id = UiProduct.ID("93503494-17ff-4738-a820-312ad9911f36"),
            uuids = setOf(
                UUID.fromString("ff3d0b52-98ac-4590-b991-c9f90324df9c"),
                UUID.fromString("fe33e6b5-25c7-4bba-a6d2-41761765a961"),
            ),
            title = "Dream Router",
            shortTitle = "UDR",
            model = "UDR",
            type = UiProductLine.UnifiNetwork.UDM,
            systemIds = setOf(UiProduct.SystemID("eccc")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("2b1428e9062934a388132007a5132f94"),
                    modelId = UiProduct.ID("93503494-17ff-4738-a820-312ad9911f36"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-no-internet"),
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("20006e476a3471febc08a7a2f281b7ac"),
                    modelId = UiProduct.ID("93503494-17ff-4738-a820-312ad9911f36"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("5474aed406689785ca23a33b1c4a8abf"),
                    modelId = UiProduct.ID("93503494-17ff-4738-a820-312ad9911f36"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-internet-connected"),
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("d6fa30e8a0bce387cbcf835db9c222e5"),
                    modelId = UiProduct.ID("93503494-17ff-4738-a820-312ad9911f36"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("4f003e117ef2d78df734c3fff0792015"),
                    modelId = UiProduct.ID("93503494-17ff-4738-a820-312ad9911f36"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-connection"),
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("d712837a4ce5d715a565912862c17bd2"),
                    modelId = UiProduct.ID("93503494-17ff-4738-a820-312ad9911f36"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = listOf(
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("ff3d0b52-98ac-4590-b991-c9f90324df9c")),
                    State.FACTORY
                ),
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("fe33e6b5-25c7-4bba-a6d2-41761765a961")),
                    State.CONFIGURED
                ),
            ).associateBy { it.id },
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UDR",
                        null,
                        null,
                    ),
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UDR",
                        "UDR",
                        null,
                    ),
                ),
                aliases = setOf(
                    "UDR",
                ),
            ),
            unifi = UiDBProduct.Unifi(
                network = UiDBProduct.Unifi.Network(
                    model = "UDR",
                ),
            ),
            compliance = ProductComplianceELabel(
                modelName = "UDR",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UDR",
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    ic = "6545A-UDR",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                        Canada.Warning.Wifi_5,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                jp = ProductComplianceELabel.Japan(
                    jpa = listOf(
                        "201-210928",
                    ),
                    jrf = listOf(
                        "201-210928",
                    ),
                    wifi = "5e",
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAF21LP1890T7",
                ),
            ),
        )

        // This is the only network block in the file with minimumVersion ("7.0.23"). It is a plain
        // string, and nothing here parses or orders it. rebooting = true is set without a shadow
        // mode, so the two fields are independent. The triplet list keeps (UDW, UDW, null) ahead
        // of (UDW, null, null).
        products[UbiquitiProduct.UDW_1df] = UiDBProduct(
            id = UiProduct.ID("3904d899-2536-40db-b437-055eb0bd61df"),
            uuids = setOf(
                UUID.fromString("da72108e-5d14-4cf7-8ee4-24f386b2548a"),
                UUID.fromString("1ccfb2de-23cd-4966-802d-2b7237980910"),
                UUID.fromString("27f442d2-e082-4548-917c-46ed072babf5"),
            ),
            title = "Dream Wall",
            shortTitle = "UDW",
            model = "UDW",
            type = UiProductLine.UnifiNetwork.UDM,
            systemIds = setOf(UiProduct.SystemID("ea2a")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("d84c6f7bbac3e117b8e2cfe7984566ee"),
                    modelId = UiProduct.ID("3904d899-2536-40db-b437-055eb0bd61df"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("05b7c28a747dffc2390f2e27930a778a"),
                    modelId = UiProduct.ID("3904d899-2536-40db-b437-055eb0bd61df"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("aa3b5ef4c378bd411ac45260b1e98506"),
                    modelId = UiProduct.ID("3904d899-2536-40db-b437-055eb0bd61df"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-internet-connected"),
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("d0baa2387dd3a61cd577761516e8dfe6"),
                    modelId = UiProduct.ID("3904d899-2536-40db-b437-055eb0bd61df"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-no-internet"),
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("f9624e7a5e648c6d84f9ebf48e8ae0c3"),
                    modelId = UiProduct.ID("3904d899-2536-40db-b437-055eb0bd61df"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("f84256a59d5ec75bb25358d88caf358b"),
                    modelId = UiProduct.ID("3904d899-2536-40db-b437-055eb0bd61df"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-connection"),
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = listOf(
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("1ccfb2de-23cd-4966-802d-2b7237980910")),
                    State.FACTORY
                ),
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("27f442d2-e082-4548-917c-46ed072babf5")),
                    State.CONFIGURED
                ),
            ).associateBy { it.id },
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UDW",
                        "UDW",
                        null,
                    ),
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UDW",
                        null,
                        null,
                    ),
                ),
                aliases = setOf(
                    "UDW",
                ),
            ),
            unifi = UiDBProduct.Unifi(
                network = UiDBProduct.Unifi.Network(
                    minimumVersion = "7.0.23",
                    model = "UDW",
                    rebooting = true,
                ),
            ),
            compliance = ProductComplianceELabel(
                modelName = "UDW",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UDW",
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    ic = "6545A-UDW",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                        Canada.Warning.Wifi_5,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                br = ProductComplianceELabel.Brazil(
                    anatel = "18314-23-08356",
                ),
                jp = ProductComplianceELabel.Japan(
                    jpa = listOf(
                        "201-230603",
                    ),
                    jrf = listOf(
                        "201-230603",
                    ),
                    wifi = "5e",
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAJ23LP0D20T8",
                ),
            ),
        )

        // Two system ids, a941 and a911, both point to this product, and as a set they have no
        // order. unifi and compliance are null rather than empty objects, so readers have to
        // handle absence. There are no triplets. The four aliases include the spaced display name
        // "UniFi Protect Lock".
        products[UbiquitiProduct.UFP_LOCK_cfe] = UiDBProduct(
            id = UiProduct.ID("f9405710-d23e-4a35-8207-f9007a586cfe"),
            uuids = setOf(
                UUID.fromString("086c4441-b0e1-4f4f-a31d-138f58174fe6"),
                UUID.fromString("1e98e827-dafa-426d-8f25-bfc0ed9b24a7"),
            ),
            title = "Protect Door Lock",
            shortTitle = "Door Lock",
            model = "UFP-Lock",
            type = UiProductLine.UnifiProtect.DoorLock,
            systemIds = setOf(UiProduct.SystemID("a941"), UiProduct.SystemID("a911")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("2e42feb9299e0859e3bdc9e5049bdb6e"),
                    modelId = UiProduct.ID("f9405710-d23e-4a35-8207-f9007a586cfe"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("98e36b9bc2d45ba50bc26f7edcf06247"),
                    modelId = UiProduct.ID("f9405710-d23e-4a35-8207-f9007a586cfe"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = UiDB.Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("cdf47ea27c67fb701a76e5c7466e8ed6"),
                    modelId = UiProduct.ID("f9405710-d23e-4a35-8207-f9007a586cfe"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = UiDB.Environment.PRODUCTION,
                ),
            ),
            null,
            btService = listOf(
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("086c4441-b0e1-4f4f-a31d-138f58174fe6")),
                    State.FACTORY
                ),
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("1e98e827-dafa-426d-8f25-bfc0ed9b24a7")),
                    State.CONFIGURED
                ),
            ).associateBy { it.id },
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = emptyList(),
                aliases = setOf(
                    "UFP-LOCK-R",
                    "UP-DoorLock",
                    "UFP-Lock",
                    "UniFi Protect Lock",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // uuids and systemIds are empty and btService is null. Only the aliases and the single
        // triplet (first and third slots set, second null) are left to identify it. The compliance
        // label is present even though unifi is null, so the two are independent. UP-FloodLight
        // and UP FloodLight are distinct alias strings.
        products[UbiquitiProduct.UFP_SFL_9cd] = UiDBProduct(
            id = UiProduct.ID("2661e603-6e20-479d-982d-6cb3dcd159cd"),
            uuids = emptySet(),
            title = "Protect Floodlight",
            shortTitle = "Floodlight",
            model = "UFP-SFL",
            type = UiProductLine.UnifiProtect.Light,
            systemIds = emptySet(),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("bcf11ecb064d7bef61ca006f5c92e107"),
                    modelId = UiProduct.ID("2661e603-6e20-479d-982d-6cb3dcd159cd"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("a8249c255faca77dbdb21867ae821823"),
                    modelId = UiProduct.ID("2661e603-6e20-479d-982d-6cb3dcd159cd"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("932ddc31f7d0ab2a66531ee6c36b4a93"),
                    modelId = UiProduct.ID("2661e603-6e20-479d-982d-6cb3dcd159cd"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UP FloodLight",
                        null,
                        "UniFi-Protect-Smart-FloodLight",
                    )
                ),
                aliases = setOf(
                    "UFP-SFL",
                    "UP-FloodLight",
                    "UP FloodLight",
                ),
            ),
            unifi = null,
            compliance = ProductComplianceELabel(
                modelName = "UP-FloodLight",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UFPSFL",
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    ic = "6545A-UFPSFL",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                br = ProductComplianceELabel.Brazil(
                    anatel = "08447-22-08356",
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAH21LP5110T8",
                ),
            ),
        )

        // The type is UnifiProtect.General, yet a network block with model UNVR4 is set, so the
        // type does not decide whether unifi is present. The product model is UNVR, while the key
        // and the network model use UNVR4. Five triplets cover UNVR and UNVR4, each with and
        // without a third-slot name.
        products[UbiquitiProduct.UNVR4_a6f] = UiDBProduct(
            id = UiProduct.ID("f0eeb243-1e33-435d-9c83-0ab0e856aa6f"),
            uuids = setOf(
                UUID.fromString("049df97a-5894-408c-bc87-b4872b2a6346"),
                UUID.fromString("9fb9ae81-e7fb-49b2-b7f8-dfef4e09e3f4"),
            ),
            title = "Network Video Recorder",
            shortTitle = "UNVR",
            model = "UNVR",
            type = UiProductLine.UnifiProtect.General,
            systemIds = setOf(UiProduct.SystemID("ea16")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("e6c444a789e3108caa51da9dc4897ba6"),
                    modelId = UiProduct.ID("f0eeb243-1e33-435d-9c83-0ab0e856aa6f"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("525b4c724de38b3bcb6ecf1bd30b651d"),
                    modelId = UiProduct.ID("f0eeb243-1e33-435d-9c83-0ab0e856aa6f"),
                    variant = UiDBProduct.Image.Variant.Unknown("rack"),
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("32a3970b8f70210d3678dcfaecf56dff"),
                    modelId = UiProduct.ID("f0eeb243-1e33-435d-9c83-0ab0e856aa6f"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("eebdbea1436dda66bb95658783ae5133"),
                    modelId = UiProduct.ID("f0eeb243-1e33-435d-9c83-0ab0e856aa6f"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = listOf(
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("049df97a-5894-408c-bc87-b4872b2a6346")),
                    State.FACTORY
                ),
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("9fb9ae81-e7fb-49b2-b7f8-dfef4e09e3f4")),
                    State.CONFIGURED
                ),
            ).associateBy { it.id },
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UNVR",
                        null,
                        "Protect Network Video Recorder",
                    ),
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UNVR4",
                        null,
                        "Unifi NVR 4bays",
                    ),
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UNVR4",
                        null,
                        null,
                    ),
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UNVR",
                        null,
                        null,
                    ),
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UNVR",
                        null,
                        "UniFi Network Video Recorder",
                    ),
                ),
                aliases = setOf(
                    "UNVR",
                    "UNVR-4",
                    "UNVR4",
                    "UniFi Video NVR",
                    "UniFi Video NVR 2TB",
                ),
            ),
            unifi = UiDBProduct.Unifi(
                network = UiDBProduct.Unifi.Network(
                    model = "UNVR4"
                ),
            ),
            compliance = ProductComplianceELabel(
                modelName = "UNVR",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UNVR",
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_A,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(A)/NMB-003(A)",
                    ic = "6545A-UNVR",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                br = ProductComplianceELabel.Brazil(
                    anatel = "01924-21-08356",
                ),
                jp = ProductComplianceELabel.Japan(
                    jpa = listOf(
                        "201-210328",
                    ),
                    jrf = listOf(
                        "201-210328",
                    ),
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAH20LPA210T0",
                ),
            ),
        )

        // The Unifi block takes its BLE service map as a positional first argument, before
        // network. That map repeats both btService ids with the same states: 1a1ac5e5...
        // CONFIGURED and d068e53a... FACTORY. Nothing links the two maps, so a change of id or
        // state in one must be made in the other by hand. The insertion order differs, CONFIGURED
        // first here and FACTORY first in btService, and associateBy keeps each list's own order.
        // The third uuid, b997b567..., appears in neither map. The single triplet sets only its
        // second slot.
        products[UbiquitiProduct.UNVRINS_846] = UiDBProduct(
            id = UiProduct.ID("832c8ef2-1936-4ac9-a776-3e3ca1dfd846"),
            uuids = setOf(
                UUID.fromString("1a1ac5e5-1188-4a64-b162-9be2da2af869"),
                UUID.fromString("d068e53a-bd4d-4339-b474-b2b863bd6a7d"),
                UUID.fromString("b997b567-8627-4665-abc4-f134f711011c"),
            ),
            title = "Network Video Recorder Instant",
            shortTitle = "UNVR Instant",
            model = "UNVRINS",
            type = UiProductLine.UnifiProtect.General,
            systemIds = setOf(UiProduct.SystemID("ea61")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("4aaffeed1569207d356513f2e6b5c19d"),
                    modelId = UiProduct.ID("832c8ef2-1936-4ac9-a776-3e3ca1dfd846"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("120e7d6ca43621c74cf9e6fe53bd4908"),
                    modelId = UiProduct.ID("832c8ef2-1936-4ac9-a776-3e3ca1dfd846"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("14f00bd416d91669c0810e799d6fe1e6"),
                    modelId = UiProduct.ID("832c8ef2-1936-4ac9-a776-3e3ca1dfd846"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = listOf(
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("d068e53a-bd4d-4339-b474-b2b863bd6a7d")),
                    State.FACTORY
                ),
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("1a1ac5e5-1188-4a64-b162-9be2da2af869")),
                    State.CONFIGURED
                ),
            ).associateBy { it.id },
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        null,
                        "UNVRINS",
                        null,
                    ),
                ),
                aliases = setOf(
                    "UNVR-Instant",
                    "UNVRINS",
                    "UNVRINSTANT",
                ),
            ),
            unifi = UiDBProduct.Unifi(
                listOf(
                    UnifiProductBtleService(
                        UiProductBtleService.ID(UUID.fromString("1a1ac5e5-1188-4a64-b162-9be2da2af869")),
                        State.CONFIGURED,
                        true
                    ),
                    UnifiProductBtleService(
                        UiProductBtleService.ID(UUID.fromString("d068e53a-bd4d-4339-b474-b2b863bd6a7d")),
                        State.FACTORY,
                        true
                    ),
                ).associateBy { it.id },
                network = UiDBProduct.Unifi.Network(
                    model = "UNVRINS",
                ),
            ),
            compliance = ProductComplianceELabel(
                modelName = "UNVR-Instant",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UNVRI",
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    ic = "6545A-UNVRI",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            ),
        )

        // The same mirroring as UNVRINS applies. 10b3fc63... CONFIGURED and 575ef462... FACTORY
        // appear both in btService and in the Unifi service map, and the two must stay alike. All
        // four triplets start with UNVR-PRO or UNVRPRO and differ in the other slots. The list
        // keeps repeated first slots, while the alias set collapses equal strings. UNVR-PRO and
        // UNVR-Pro stay as two aliases because string comparison is case-sensitive.
        products[UbiquitiProduct.UNVRPRO_9d6] = UiDBProduct(
            id = UiProduct.ID("73a1d73d-f16f-4c19-9c13-8a62bb2da9d6"),
            uuids = setOf(
                UUID.fromString("575ef462-1589-42ec-941a-3002313393f2"),
                UUID.fromString("10b3fc63-28eb-4f7e-b8de-7579cd609cf5"),
            ),
            title = "Network Video Recorder Pro",
            shortTitle = "UNVR Pro",
            model = "UNVRPRO",
            type = UiProductLine.UnifiProtect.General,
            systemIds = setOf(UiProduct.SystemID("ea20")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("1b2f455e430a6cdcabd35600978b9644"),
                    modelId = UiProduct.ID("73a1d73d-f16f-4c19-9c13-8a62bb2da9d6"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("7478abf0ea9850c0100338b0cd59fc80"),
                    modelId = UiProduct.ID("73a1d73d-f16f-4c19-9c13-8a62bb2da9d6"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("f34deae78967532c788e68ba4f7782b7"),
                    modelId = UiProduct.ID("73a1d73d-f16f-4c19-9c13-8a62bb2da9d6"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("10dcac2413d8eafb7df05feff67b8898"),
                    modelId = UiProduct.ID("73a1d73d-f16f-4c19-9c13-8a62bb2da9d6"),
                    variant = UiDBProduct.Image.Variant.Unknown("rack"),
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = listOf(
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("575ef462-1589-42ec-941a-3002313393f2")),
                    State.FACTORY
                ),
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("10b3fc63-28eb-4f7e-b8de-7579cd609cf5")),
                    State.CONFIGURED
                ),
            ).associateBy { it.id },
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UNVR-PRO",
                        null,
                        null,
                    ),
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UNVRPRO",
                        null,
                        "Unifi NVR PRO",
                    ),
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UNVRPRO",
                        null,
                        null,
                    ),
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UNVRPRO",
                        null,
                        "UniFi Network Video Recorder Pro",
                    ),
                ),
                aliases = setOf(
                    "UNVR-PRO",
                    "UNVR-Pro",
                    "UNVRPRO",
                ),
            ),
            unifi = UiDBProduct.Unifi(
                listOf(
                    UnifiProductBtleService(
                        UiProductBtleService.ID(UUID.fromString("10b3fc63-28eb-4f7e-b8de-7579cd609cf5")),
                        State.CONFIGURED,
                        true
                    ),
                    UnifiProductBtleService(
                        UiProductBtleService.ID(UUID.fromString("575ef462-1589-42ec-941a-3002313393f2")),
                        State.FACTORY,
                        true
                    ),
                ).associateBy { it.id },
                network = UiDBProduct.Unifi.Network(
                    model = "UNVRPRO"
                ),
            ),
            compliance = ProductComplianceELabel(
                modelName = "UNVR-Pro",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UNVRPRO",
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_A,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(A)/NMB-003(A)",
                    ic = "6545A-UNVRPRO",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                br = ProductComplianceELabel.Brazil(
                    anatel = "06697-21-08356",
                ),
                jp = ProductComplianceELabel.Japan(
                    jpa = listOf(
                        "201-210355",
                    ),
                    jrf = listOf(
                        "201-210355",
                    ),
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAJ21LP0F40T6",
                ),
            ),
        )

        // One uuid, but btService is null, so uuids is filled independently of BLE services.
        // UUID.fromString reads the hex groups and does not check version or variant bits, so
        // 2f98eb2d-7292-b5e4-... parses like the others. The label is identical to UPSLUS's:
        // marketing name UP-SuperLink, SWX-UPSL, 6545A-UPSL.
        products[UbiquitiProduct.UPSLEU_314] = UiDBProduct(
            id = UiProduct.ID("56bb6ccf-3507-5c94-f3a3-4d79b483e314"),
            uuids = setOf(
                UUID.fromString("2f98eb2d-7292-b5e4-abf3-427379d01cc5"),
            ),
            title = "SuperLink Gateway",
            shortTitle = "SuperLink Gateway",
            model = "UPSLEU",
            type = UiProductLine.UnifiProtect.General,
            systemIds = setOf(UiProduct.SystemID("ae91")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("bea536d186cfaf72895ec86de6268499"),
                    modelId = UiProduct.ID("56bb6ccf-3507-5c94-f3a3-4d79b483e314"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("8e6030bfa89c1dfa9f6831ca09d1128b"),
                    modelId = UiProduct.ID("56bb6ccf-3507-5c94-f3a3-4d79b483e314"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("e72a3c5a54b547fc5c8c4ab29043e94e"),
                    modelId = UiProduct.ID("56bb6ccf-3507-5c94-f3a3-4d79b483e314"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UP SuperLink EU",
                        null,
                        null,
                    ),
                ),
                aliases = setOf(
                    "UP-SuperLink-EU",
                    "UP SuperLink EU",
                    "UPSLEU",
                ),
            ),
            unifi = null,
            compliance = ProductComplianceELabel(
                modelName = "UP-SuperLink",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UPSL",
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    ic = "6545A-UPSL",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            ),
        )

        // Shares title, short title, the whole compliance label and the default image id
        // e72a3c5a... with UPSLEU. The two differ only in key, id, uuid, model, system id (ae90
        // here, ae91 there), two image ids, and the region word in the triplet and aliases.
        // Editing either label means deciding whether the other should change too.
        products[UbiquitiProduct.UPSLUS_022] = UiDBProduct(
            id = UiProduct.ID("3a954d4c-c447-c184-30eb-ed5c0450c022"),
            uuids = setOf(
                UUID.fromString("67817410-83d7-9fb4-40a3-b17ba899dda9"),
            ),
            title = "SuperLink Gateway",
            shortTitle = "SuperLink Gateway",
            model = "UPSLUS",
            type = UiProductLine.UnifiProtect.General,
            systemIds = setOf(UiProduct.SystemID("ae90")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("2ebc1024e87e04351eff47b7ffba72a1"),
                    modelId = UiProduct.ID("3a954d4c-c447-c184-30eb-ed5c0450c022"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("7e90b511a112161dc02f30f8a9645f03"),
                    modelId = UiProduct.ID("3a954d4c-c447-c184-30eb-ed5c0450c022"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("e72a3c5a54b547fc5c8c4ab29043e94e"),
                    modelId = UiProduct.ID("3a954d4c-c447-c184-30eb-ed5c0450c022"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UP SuperLink US",
                        null,
                        null,
                    ),
                ),
                aliases = setOf(
                    "UP-SuperLink-US",
                    "UP SuperLink US",
                    "UPSLUS",
                ),
            ),
            unifi = null,
            compliance = ProductComplianceELabel(
                modelName = "UP-SuperLink",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UPSL",
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    ic = "6545A-UPSL",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            ),
        )

        // The label has no fccID and no Canadian modelId: only class A marks, tested = 20 and no
        // RF warning. The AI camera labels below use the same form. UP-AI-Key and UP-AI-KEY differ
        // only in case and are both kept.
        products[UbiquitiProduct.UP_AI_SG_c90] = UiDBProduct(
            id = UiProduct.ID("31c6af21-a16b-4deb-8d1f-c8c98403bc90"),
            uuids = setOf(
                UUID.fromString("ce6ffdc4-1c92-45f6-adcf-6beae9e1bb95"),
            ),
            title = "AI Key",
            shortTitle = "AI Key",
            model = "UP-AI-SG",
            type = UiProductLine.UnifiProtect.General,
            systemIds = setOf(UiProduct.SystemID("a5f0")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("db2ba3ab93d52c5583c3560a8ac41f6d"),
                    modelId = UiProduct.ID("31c6af21-a16b-4deb-8d1f-c8c98403bc90"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("5c4c5b94fe4c40896443ccaf719793f3"),
                    modelId = UiProduct.ID("31c6af21-a16b-4deb-8d1f-c8c98403bc90"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("5eb9576032605f6f29925fc4304d949b"),
                    modelId = UiProduct.ID("31c6af21-a16b-4deb-8d1f-c8c98403bc90"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = emptyList(),
                aliases = setOf(
                    "UP-AI-SG",
                    "UP-AI-Key",
                    "UP-AI-KEY",
                ),
            ),
            unifi = null,
            compliance = ProductComplianceELabel(
                modelName = "AI-Key",
                us = ProductComplianceELabel.UnitedStates(
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_A,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(A)/NMB-003(A)",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            ),
        )

        // The label has japan and taiwan blocks but no australia block. btService uses d085c321...
        // as FACTORY and 8d391a83... as CONFIGURED. The model string contains a space ("UP
        // Chime"), and the aliases add the hyphenated form.
        products[UbiquitiProduct.UP_CHIME_9d3] = UiDBProduct(
            id = UiProduct.ID("a7d619f8-6c63-4b12-b8a0-2db2fad8e9d3"),
            uuids = setOf(
                UUID.fromString("d085c321-807b-4aa7-be9e-4ada10fa5b1b"),
                UUID.fromString("8d391a83-3158-4de5-8f9c-7346e35fbda5"),
            ),
            title = "Protect WiFi Chime",
            shortTitle = "Chime",
            model = "UP Chime",
            type = UiProductLine.UnifiProtect.Chime,
            systemIds = setOf(UiProduct.SystemID("ab12")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("287a7892eba4fed0b7d8e91d9cf4d6e0"),
                    modelId = UiProduct.ID("a7d619f8-6c63-4b12-b8a0-2db2fad8e9d3"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ff1ab22bf825daaac048769bc374478a"),
                    modelId = UiProduct.ID("a7d619f8-6c63-4b12-b8a0-2db2fad8e9d3"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("698fd2302293a5d82bb51eaf67262ced"),
                    modelId = UiProduct.ID("a7d619f8-6c63-4b12-b8a0-2db2fad8e9d3"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = listOf(
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("d085c321-807b-4aa7-be9e-4ada10fa5b1b")),
                    State.FACTORY
                ),
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("8d391a83-3158-4de5-8f9c-7346e35fbda5")),
                    State.CONFIGURED
                ),
            ).associateBy { it.id },
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UP Chime",
                        null,
                        null,
                    ),
                ),
                aliases = setOf(
                    "UP Chime",
                    "UP-Chime",
                ),
            ),
            unifi = null,
            compliance = ProductComplianceELabel(
                modelName = "UP-Chime",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UPCME",
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    ic = "6545A-UPCME",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                jp = ProductComplianceELabel.Japan(
                    jpa = listOf(
                        "020-220210",
                    ),
                    jrf = listOf(
                        "020-220210",
                    ),
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAH22LP4720T2",
                ),
            ),
        )

        // All three image ids and variants are the same as UP_CHIME's, and only modelId differs.
        // The single uuid has no BLE service, and the label is null. The first triplet puts the
        // same string, UP-Chime-PoE, in its first and third slots. The second triplet uses the
        // spaced model name.
        products[UbiquitiProduct.UP_CHIME_POE_4d3] = UiDBProduct(
            id = UiProduct.ID("20c4be2f-8b47-4484-868c-b14f50eb04d3"),
            uuids = setOf(
                UUID.fromString("caf4395d-53d6-4a67-93fb-69c7dd879c93"),
            ),
            title = "Protect Chime PoE",
            shortTitle = "Chime PoE",
            model = "UP Chime PoE",
            type = UiProductLine.UnifiProtect.Chime,
            systemIds = setOf(UiProduct.SystemID("ab14")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ff1ab22bf825daaac048769bc374478a"),
                    modelId = UiProduct.ID("20c4be2f-8b47-4484-868c-b14f50eb04d3"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("698fd2302293a5d82bb51eaf67262ced"),
                    modelId = UiProduct.ID("20c4be2f-8b47-4484-868c-b14f50eb04d3"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("287a7892eba4fed0b7d8e91d9cf4d6e0"),
                    modelId = UiProduct.ID("20c4be2f-8b47-4484-868c-b14f50eb04d3"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UP-Chime-PoE",
                        null,
                        "UP-Chime-PoE",
                    ),
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UP Chime PoE",
                        null,
                        null,
                    ),
                ),
                aliases = setOf(
                    "UP Chime PoE",
                    "UP-Chime-PoE",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // No triplets, BLE services, unifi or compliance. It is identified only by id, uuid,
        // system id da22 and four aliases, which cover hyphen and space forms with and without
        // "AI". Its title and short title are the same as UP_HORN_SPEAKER_B's.
        products[UbiquitiProduct.UP_HORN_SPEAKER_69f] = UiDBProduct(
            id = UiProduct.ID("cdb9f66a-c42d-4d25-bc3f-2c26e96a369f"),
            uuids = setOf(
                UUID.fromString("a24b9580-9634-4f82-b512-68aebdb38ea2"),
            ),
            title = "Protect AI Horn Speaker",
            shortTitle = "AI Horn Speaker",
            model = "UP-Horn-Speaker",
            type = UiProductLine.UnifiProtect.General,
            systemIds = setOf(UiProduct.SystemID("da22")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("32eb60beaad07dacb95b7c6b7c2203bb"),
                    modelId = UiProduct.ID("cdb9f66a-c42d-4d25-bc3f-2c26e96a369f"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("c7ca0a038b4166cb53cb948a53563f36"),
                    modelId = UiProduct.ID("cdb9f66a-c42d-4d25-bc3f-2c26e96a369f"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("07d94c6d38ac319b116b377da590c8fd"),
                    modelId = UiProduct.ID("cdb9f66a-c42d-4d25-bc3f-2c26e96a369f"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = emptyList(),
                aliases = setOf(
                    "UP-Horn-Speaker",
                    "UP Horn Speaker",
                    "UP-AI-Horn-Speaker",
                    "UP AI Horn Speaker",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // Same titles as UP_HORN_SPEAKER, but its own id, uuid, system id (da30) and image ids.
        // Every alias ends in B, so none overlap with the other speaker's aliases.
        products[UbiquitiProduct.UP_HORN_SPEAKER_B_a4c] = UiDBProduct(
            id = UiProduct.ID("1e7bb998-d24d-4d87-bcf2-60fec0d25a4c"),
            uuids = setOf(
                UUID.fromString("a097aff1-ea0b-4478-99dc-ff28ad8a5ab4"),
            ),
            title = "Protect AI Horn Speaker",
            shortTitle = "AI Horn Speaker",
            model = "UP-Horn-Speaker-B",
            type = UiProductLine.UnifiProtect.General,
            systemIds = setOf(UiProduct.SystemID("da30")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("cb8b02dc85d1a48b388e476c2cc20c87"),
                    modelId = UiProduct.ID("1e7bb998-d24d-4d87-bcf2-60fec0d25a4c"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("fd8bf3fddcd2cafffce0d55afa68dfe1"),
                    modelId = UiProduct.ID("1e7bb998-d24d-4d87-bcf2-60fec0d25a4c"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("b1fcd61a55ff55dac73ee813d82c35ab"),
                    modelId = UiProduct.ID("1e7bb998-d24d-4d87-bcf2-60fec0d25a4c"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = emptyList(),
                aliases = setOf(
                    "UP-Horn-Speaker-B",
                    "UP Horn Speaker B",
                    "UP-AI-Horn-Speaker-B",
                    "UP AI Horn Speaker B",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // btService makes the second uuid, d3331f5c..., FACTORY and the first CONFIGURED. The
        // model is UP-Sense, while the FCC and Canadian ids use the UFPSENSE stem, and the alias
        // UFP-SENSE matches that stem.
        products[UbiquitiProduct.UP_SENSE_b59] = UiDBProduct(
            id = UiProduct.ID("67a5915a-57f6-4765-b289-8c81853cbb59"),
            uuids = setOf(
                UUID.fromString("4be1d028-966d-4e40-9074-c783889e908c"),
                UUID.fromString("d3331f5c-b661-4790-8257-0583af660553"),
            ),
            title = "Protect Sensor",
            shortTitle = "Sense",
            model = "UP-Sense",
            type = UiProductLine.UnifiProtect.Sensor,
            systemIds = setOf(UiProduct.SystemID("a912")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("e2a14de26b322a2df3fb7453d418a01a"),
                    modelId = UiProduct.ID("67a5915a-57f6-4765-b289-8c81853cbb59"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("8746c13b0aa33e7d77f1a84665f6bf50"),
                    modelId = UiProduct.ID("67a5915a-57f6-4765-b289-8c81853cbb59"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("24e368e1dc1e9f3b20ac81ba775bcb86"),
                    modelId = UiProduct.ID("67a5915a-57f6-4765-b289-8c81853cbb59"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = listOf(
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("d3331f5c-b661-4790-8257-0583af660553")),
                    State.FACTORY
                ),
                DefaultUiProductBtleService(
                    UiProductBtleService.ID(UUID.fromString("4be1d028-966d-4e40-9074-c783889e908c")),
                    State.CONFIGURED
                ),
            ).associateBy { it.id },
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = emptyList(),
                aliases = setOf(
                    "UFP-SENSE",
                    "UP-Sense",
                    "UP-SENSE",
                ),
            ),
            unifi = null,
            compliance = ProductComplianceELabel(
                modelName = "UP-Sense",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UFPSENSE",
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    ic = "6545A-UFPSENSE",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                br = ProductComplianceELabel.Brazil(
                    anatel = "08492-22-08356",
                ),
                jp = ProductComplianceELabel.Japan(
                    jpa = listOf(
                        "020-220248",
                    ),
                    jrf = listOf(
                        "020-220248",
                    ),
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAF21LP0500T2",
                ),
            ),
        )

        // Triplets and aliases list both the UFP and the UP prefixed names, and the compliance ids
        // use the suffix UFPVP. A uuid is listed even though btService is null.
        products[UbiquitiProduct.UP_VIEWPORT_587] = UiDBProduct(
            id = UiProduct.ID("19ccb734-dd21-4d93-bfdf-02bca31d8587"),
            uuids = setOf(
                UUID.fromString("1385fe74-06ad-496f-933e-c1785e3d7947"),
            ),
            title = "Protect Viewport",
            shortTitle = "Viewport",
            model = "UP Viewport",
            type = UiProductLine.UnifiProtect.Viewer,
            systemIds = setOf(UiProduct.SystemID("e980")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("a315debdfc0fc6db5d1344032138de2f"),
                    modelId = UiProduct.ID("19ccb734-dd21-4d93-bfdf-02bca31d8587"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("0c706461f4a616462fee0db920764aef"),
                    modelId = UiProduct.ID("19ccb734-dd21-4d93-bfdf-02bca31d8587"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("9e151adcddff6f74796718ed9b1a7e02"),
                    modelId = UiProduct.ID("19ccb734-dd21-4d93-bfdf-02bca31d8587"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UFP Viewport",
                        null,
                        null,
                    ),
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UP Viewport",
                        null,
                        null,
                    ),
                ),
                aliases = setOf(
                    "UFP Viewport",
                    "UFP-VIEWPORT",
                    "UP Viewport",
                ),
            ),
            unifi = null,
            compliance = ProductComplianceELabel(
                modelName = "UP-Viewport",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UFPVP",
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    ic = "6545A-UFPVP",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                jp = ProductComplianceELabel.Japan(
                    jpa = listOf(
                        "201-210326",
                    ),
                    jrf = listOf(
                        "201-210326",
                    ),
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAJ21LP1F60T4",
                ),
            ),
        )

        // Five aliases, including ESP32 and the UP-Siren forms. With no triplets, services or
        // compliance, the aliases, uuid and system id ae9c are all there is to match on.
        products[UbiquitiProduct.USLSP_2bd] = UiDBProduct(
            id = UiProduct.ID("728df861-0456-4c67-881a-af64e331f2bd"),
            uuids = setOf(
                UUID.fromString("7b54a6cd-9031-407c-8dbf-f94e1472ed00"),
            ),
            title = "Protect Siren PoE",
            shortTitle = "Siren PoE",
            model = "USLSP",
            type = UiProductLine.UnifiProtect.General,
            systemIds = setOf(UiProduct.SystemID("ae9c")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("bc30c176610a0741692db056148eecf6"),
                    modelId = UiProduct.ID("728df861-0456-4c67-881a-af64e331f2bd"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("02908c93360b4d2d8298296a8b39f085"),
                    modelId = UiProduct.ID("728df861-0456-4c67-881a-af64e331f2bd"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("d95df78110aa201c9c6d6f02acee35ba"),
                    modelId = UiProduct.ID("728df861-0456-4c67-881a-af64e331f2bd"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = emptyList(),
                aliases = setOf(
                    "USLSP",
                    "USL-Siren-PoE",
                    "ESP32",
                    "UP-Siren",
                    "UP-Siren-PoE",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // All ten USL sensors and sirens put ST50H in the first triplet slot. Only the second
        // slot, here USL-Entry-EU, tells them apart, so a match on the first slot alone hits every
        // one of them. The three image ids are the same as USL_ENTRY_US's, and only modelId
        // differs. This EU variant has a null label, while the US one has a full label.
        products[UbiquitiProduct.USL_ENTRY_EU_ef5] = UiDBProduct(
            id = UiProduct.ID("ff2578ff-04c9-446b-a26b-be64cd4d6ef5"),
            uuids = setOf(
                UUID.fromString("7b47d1de-082c-46ad-bed3-7f86223c7278"),
            ),
            title = "SuperLink Entry Sensor",
            shortTitle = "USL Entry",
            model = "USL-Entry-EU",
            type = UiProductLine.UnifiProtect.Sensor,
            systemIds = setOf(UiProduct.SystemID("ae95")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("90f243a54124a4575e2c3f774272c5ba"),
                    modelId = UiProduct.ID("ff2578ff-04c9-446b-a26b-be64cd4d6ef5"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("1e4848d5f3509d71d6bad47025df2b82"),
                    modelId = UiProduct.ID("ff2578ff-04c9-446b-a26b-be64cd4d6ef5"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("2df55b8123884eecf5816e6ff2106d26"),
                    modelId = UiProduct.ID("ff2578ff-04c9-446b-a26b-be64cd4d6ef5"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "ST50H",
                        "USL-Entry-EU",
                        null,
                    ),
                ),
                aliases = setOf(
                    "USL-Entry-EU",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // The japan block has only plug "5e" and no marks, so warningMark and tassMark fall back
        // to their constructor defaults. Canada adds Wifi_5, which the US list lacks. The
        // compliance id suffix is USLET on both sides.
        products[UbiquitiProduct.USL_ENTRY_US_6c5] = UiDBProduct(
            id = UiProduct.ID("8ca50236-d143-4443-8066-8f7608fda6c5"),
            uuids = setOf(
                UUID.fromString("5bbbe941-d05f-4624-b359-69073405f119"),
            ),
            title = "SuperLink Entry Sensor",
            shortTitle = "USL Entry",
            model = "USL-Entry-US",
            type = UiProductLine.UnifiProtect.Sensor,
            systemIds = setOf(UiProduct.SystemID("ae94")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("2df55b8123884eecf5816e6ff2106d26"),
                    modelId = UiProduct.ID("8ca50236-d143-4443-8066-8f7608fda6c5"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("1e4848d5f3509d71d6bad47025df2b82"),
                    modelId = UiProduct.ID("8ca50236-d143-4443-8066-8f7608fda6c5"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("90f243a54124a4575e2c3f774272c5ba"),
                    modelId = UiProduct.ID("8ca50236-d143-4443-8066-8f7608fda6c5"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "ST50H",
                        "USL-Entry-US",
                        null,
                    ),
                ),
                aliases = setOf(
                    "USL-Entry-US",
                ),
            ),
            unifi = null,
            compliance = ProductComplianceELabel(
                modelName = "USL-Entry-US",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-USLET",
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    ic = "6545A-USLET",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                        Canada.Warning.Wifi_5,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                jp = ProductComplianceELabel.Japan(
                    wifi = "5e",
                ),
            ),
        )

        // System id ae93 here, ae92 on the US model. The image ids are shared with
        // USL_ENVIRONMENTAL_US, and the triplet follows the ST50H form. The label is null.
        products[UbiquitiProduct.USL_ENVIRONMENTAL_EU_676] = UiDBProduct(
            id = UiProduct.ID("f11f9842-e2ce-4e96-af4c-9c3adad8a676"),
            uuids = setOf(
                UUID.fromString("803280f6-097b-40a2-ab68-030231a766c9"),
            ),
            title = "SuperLink Environmental Sensor",
            shortTitle = "USL Environmental",
            model = "USL-Environmental-EU",
            type = UiProductLine.UnifiProtect.Sensor,
            systemIds = setOf(UiProduct.SystemID("ae93")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("cc86b5f7abef23818cb46642252b4caf"),
                    modelId = UiProduct.ID("f11f9842-e2ce-4e96-af4c-9c3adad8a676"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("00672bb62577399beaa642f4bacf5905"),
                    modelId = UiProduct.ID("f11f9842-e2ce-4e96-af4c-9c3adad8a676"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ede87db5a145f90a29aa38f984d06c5f"),
                    modelId = UiProduct.ID("f11f9842-e2ce-4e96-af4c-9c3adad8a676"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "ST50H",
                        "USL-Environmental-EU",
                        null,
                    ),
                ),
                aliases = setOf(
                    "USL-Environmental-EU",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // The label includes taiwan and a japan block that has only a plug. The EU twin has no
        // label at all. The compliance id suffix is USLE on both the FCC and the Canadian side.
        products[UbiquitiProduct.USL_ENVIRONMENTAL_US_74c] = UiDBProduct(
            id = UiProduct.ID("4521bf62-fd23-44b1-88e1-6307f4df674c"),
            uuids = setOf(
                UUID.fromString("c6f6361c-caf7-4f28-888d-d8febdd10c8f"),
            ),
            title = "SuperLink Environmental Sensor",
            shortTitle = "USL Environmental",
            model = "USL-Environmental-US",
            type = UiProductLine.UnifiProtect.Sensor,
            systemIds = setOf(UiProduct.SystemID("ae92")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("cc86b5f7abef23818cb46642252b4caf"),
                    modelId = UiProduct.ID("4521bf62-fd23-44b1-88e1-6307f4df674c"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ede87db5a145f90a29aa38f984d06c5f"),
                    modelId = UiProduct.ID("4521bf62-fd23-44b1-88e1-6307f4df674c"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("00672bb62577399beaa642f4bacf5905"),
                    modelId = UiProduct.ID("4521bf62-fd23-44b1-88e1-6307f4df674c"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "ST50H",
                        "USL-Environmental-US",
                        null,
                    ),
                ),
                aliases = setOf(
                    "USL-Environmental-US",
                ),
            ),
            unifi = null,
            compliance = ProductComplianceELabel(
                modelName = "USL-Environmental-US",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-USLE",
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    ic = "6545A-USLE",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                jp = ProductComplianceELabel.Japan(
                    wifi = "5e",
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAH25LPD040T1",
                ),
            ),
        )

        // The triplet's second slot is spelled USL-Glass-Break-EU, with a hyphen that the model
        // and the alias do not have. Each string is used exactly as written, so changing one
        // leaves the others unchanged.
        products[UbiquitiProduct.USL_GLASSBREAK_EU_dbf] = UiDBProduct(
            id = UiProduct.ID("5e96c47c-f810-4693-803d-7442dc90ddbf"),
            uuids = setOf(
                UUID.fromString("45249f89-f43b-434d-8c54-c29d0b38a5bc"),
            ),
            title = "SuperLink GlassBreak Sensor",
            shortTitle = "USL GlassBreak",
            model = "USL-GlassBreak-EU",
            type = UiProductLine.UnifiProtect.Sensor,
            systemIds = setOf(UiProduct.SystemID("aea9")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("6684ffd6a5ab70cfaf04b0168c9dc5df"),
                    modelId = UiProduct.ID("5e96c47c-f810-4693-803d-7442dc90ddbf"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ad7030d4547d9dd132acf677ccb1adad"),
                    modelId = UiProduct.ID("5e96c47c-f810-4693-803d-7442dc90ddbf"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("b0691d7faeb503ceb0550f4a0dd178ff"),
                    modelId = UiProduct.ID("5e96c47c-f810-4693-803d-7442dc90ddbf"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "ST50H",
                        "USL-Glass-Break-EU",
                        null,
                    ),
                ),
                aliases = setOf(
                    "USL-GlassBreak-EU",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // Same hyphenated triplet spelling as the EU variant, and the same image ids. System id
        // aea8 here, aea9 on the EU model.
        products[UbiquitiProduct.USL_GLASSBREAK_US_036] = UiDBProduct(
            id = UiProduct.ID("51dc1e7c-3887-41ff-8504-f95fa81b7036"),
            uuids = setOf(
                UUID.fromString("e00932dc-4fa6-4db2-b6bf-e81c72877c2d"),
            ),
            title = "SuperLink GlassBreak Sensor",
            shortTitle = "USL GlassBreak",
            model = "USL-GlassBreak-US",
            type = UiProductLine.UnifiProtect.Sensor,
            systemIds = setOf(UiProduct.SystemID("aea8")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ad7030d4547d9dd132acf677ccb1adad"),
                    modelId = UiProduct.ID("51dc1e7c-3887-41ff-8504-f95fa81b7036"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("b0691d7faeb503ceb0550f4a0dd178ff"),
                    modelId = UiProduct.ID("51dc1e7c-3887-41ff-8504-f95fa81b7036"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("6684ffd6a5ab70cfaf04b0168c9dc5df"),
                    modelId = UiProduct.ID("51dc1e7c-3887-41ff-8504-f95fa81b7036"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "ST50H",
                        "USL-Glass-Break-US",
                        null,
                    ),
                ),
                aliases = setOf(
                    "USL-GlassBreak-US",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // System id aea4 here, aea3 on the US model. Image ids are shared with USL_MOTION_US, and
        // the label is null.
        products[UbiquitiProduct.USL_MOTION_EU_e6b] = UiDBProduct(
            id = UiProduct.ID("831cf51e-f02c-45a1-8857-fdf8565a1e6b"),
            uuids = setOf(
                UUID.fromString("a9a2c1e4-e86b-4cb2-ab64-adf159e0c900"),
            ),
            title = "SuperLink Motion Sensor",
            shortTitle = "USL Motion",
            model = "USL-Motion-EU",
            type = UiProductLine.UnifiProtect.Sensor,
            systemIds = setOf(UiProduct.SystemID("aea4")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("d6a353e1f5baace9361effe534c300e8"),
                    modelId = UiProduct.ID("831cf51e-f02c-45a1-8857-fdf8565a1e6b"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("a3b6080ce7e5ef4baa61c57ee52b2f19"),
                    modelId = UiProduct.ID("831cf51e-f02c-45a1-8857-fdf8565a1e6b"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ce3e3aea48b25791c922ebcc5c9bae3a"),
                    modelId = UiProduct.ID("831cf51e-f02c-45a1-8857-fdf8565a1e6b"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "ST50H",
                        "USL-Motion-EU",
                        null,
                    ),
                ),
                aliases = setOf(
                    "USL-Motion-EU",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // This US variant has a null label, unlike the US entry and environmental sensors. Its
        // image ids are the same as the EU model's.
        products[UbiquitiProduct.USL_MOTION_US_4f8] = UiDBProduct(
            id = UiProduct.ID("b4303556-8e2f-4990-95c2-9b6f2d34b4f8"),
            uuids = setOf(
                UUID.fromString("fa4bb7d3-99a1-4696-8464-2f8edc96a55d"),
            ),
            title = "SuperLink Motion Sensor",
            shortTitle = "USL Motion",
            model = "USL-Motion-US",
            type = UiProductLine.UnifiProtect.Sensor,
            systemIds = setOf(UiProduct.SystemID("aea3")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("a3b6080ce7e5ef4baa61c57ee52b2f19"),
                    modelId = UiProduct.ID("b4303556-8e2f-4990-95c2-9b6f2d34b4f8"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("d6a353e1f5baace9361effe534c300e8"),
                    modelId = UiProduct.ID("b4303556-8e2f-4990-95c2-9b6f2d34b4f8"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ce3e3aea48b25791c922ebcc5c9bae3a"),
                    modelId = UiProduct.ID("b4303556-8e2f-4990-95c2-9b6f2d34b4f8"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "ST50H",
                        "USL-Motion-US",
                        null,
                    ),
                ),
                aliases = setOf(
                    "USL-Motion-US",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // Typed UnifiProtect.General, where the other USL devices are Sensor. It still uses the
        // ST50H triplet form.
        products[UbiquitiProduct.USL_SIREN_EU_7d0] = UiDBProduct(
            id = UiProduct.ID("2dd5e013-6a6f-4e81-b9e2-b2ac7ff107d0"),
            uuids = setOf(
                UUID.fromString("a1b1b4de-16b9-410e-bf85-c818c05770f4"),
            ),
            title = "SuperLink Siren",
            shortTitle = "USL Siren",
            model = "USL-Siren-EU",
            type = UiProductLine.UnifiProtect.General,
            systemIds = setOf(UiProduct.SystemID("ae9b")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("3ac9f6b45dea2eedce0ff497e3113d55"),
                    modelId = UiProduct.ID("2dd5e013-6a6f-4e81-b9e2-b2ac7ff107d0"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("3bde97c474e8fe0ce2f0e292f9ae1f0e"),
                    modelId = UiProduct.ID("2dd5e013-6a6f-4e81-b9e2-b2ac7ff107d0"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("e3ca87c37e3fc71ee9408e6d7c84d236"),
                    modelId = UiProduct.ID("2dd5e013-6a6f-4e81-b9e2-b2ac7ff107d0"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "ST50H",
                        "USL-Siren-EU",
                        null,
                    ),
                ),
                aliases = setOf(
                    "USL-Siren-EU",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // Image ids are shared with USL_SIREN_EU. System id ae9a here, ae9b there.
        products[UbiquitiProduct.USL_SIREN_US_426] = UiDBProduct(
            id = UiProduct.ID("13b744d3-9c8f-4c29-8921-3b5a4126a426"),
            uuids = setOf(
                UUID.fromString("2540e1b5-c4d0-437c-bae3-ae561680cb33"),
            ),
            title = "SuperLink Siren",
            shortTitle = "USL Siren",
            model = "USL-Siren-US",
            type = UiProductLine.UnifiProtect.General,
            systemIds = setOf(UiProduct.SystemID("ae9a")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("e3ca87c37e3fc71ee9408e6d7c84d236"),
                    modelId = UiProduct.ID("13b744d3-9c8f-4c29-8921-3b5a4126a426"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("3bde97c474e8fe0ce2f0e292f9ae1f0e"),
                    modelId = UiProduct.ID("13b744d3-9c8f-4c29-8921-3b5a4126a426"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("3ac9f6b45dea2eedce0ff497e3113d55"),
                    modelId = UiProduct.ID("13b744d3-9c8f-4c29-8921-3b5a4126a426"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "ST50H",
                        "USL-Siren-US",
                        null,
                    ),
                ),
                aliases = setOf(
                    "USL-Siren-US",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // The model is UVC, while the shown name is G2 Bullet. There are no triplets, so the four
        // aliases (including a5s-55), the uuid and system id a524 are what identify it.
        products[UbiquitiProduct.UVC_6b6] = UiDBProduct(
            id = UiProduct.ID("9d40ad12-aee0-4517-8af4-75bc003656b6"),
            uuids = setOf(
                UUID.fromString("2d6823f4-f2a9-4ee1-80df-57d14cd6644c"),
            ),
            title = "Camera G2 Bullet",
            shortTitle = "G2 Bullet",
            model = "UVC",
            type = UiProductLine.UnifiProtect.Camera,
            systemIds = setOf(UiProduct.SystemID("a524")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("93737102a743ce8528f366058e0a1e95"),
                    modelId = UiProduct.ID("9d40ad12-aee0-4517-8af4-75bc003656b6"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("dc5fcf46a00af17e3353688a93d6eb87"),
                    modelId = UiProduct.ID("9d40ad12-aee0-4517-8af4-75bc003656b6"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("fb81eeab3f495548df64ff333eda32fe"),
                    modelId = UiProduct.ID("9d40ad12-aee0-4517-8af4-75bc003656b6"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = emptyList(),
                aliases = setOf(
                    "UVC",
                    "UVC-G2-Bullet",
                    "UVC G2 Bullet",
                    "a5s-55",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // uuids is empty, so this product has no UUID to match on. System id a5a0 is also given to
        // UVC_AI_360_WHITE, so a lookup by system id returns both, and model or id must choose
        // between them. The label has no fccID and no Canadian modelId. It carries only class A
        // marks with tested = 20 and no RF warning.
        products[UbiquitiProduct.UVC_AI_360_1fe] = UiDBProduct(
            id = UiProduct.ID("14612913-3fb1-4524-97f9-edc40085d1fe"),
            uuids = emptySet(),
            title = "Camera AI 360",
            shortTitle = "AI 360",
            model = "UVC AI 360",
            type = UiProductLine.UnifiProtect.Camera,
            systemIds = setOf(UiProduct.SystemID("a5a0")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("28ca921e3d1ea43b9d6bf8fa825c6ab6"),
                    modelId = UiProduct.ID("14612913-3fb1-4524-97f9-edc40085d1fe"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("4a44ede88c72506cbd8c518cd49825be"),
                    modelId = UiProduct.ID("14612913-3fb1-4524-97f9-edc40085d1fe"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ae619f12d7a41268db572298cc52d61e"),
                    modelId = UiProduct.ID("14612913-3fb1-4524-97f9-edc40085d1fe"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UVC AI 360",
                        null,
                        null,
                    ),
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UVC G4 AI360",
                        null,
                        null,
                    ),
                ),
                aliases = setOf(
                    "UVC AI 360",
                    "UVC-AI-360",
                    "UVC G4 AI360",
                ),
            ),
            unifi = null,
            compliance = ProductComplianceELabel(
                modelName = "UVC-AI-360",
                us = ProductComplianceELabel.UnitedStates(
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_A,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(A)/NMB-003(A)",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            ),
        )

        // Shares system id a5a0 and both titles with UVC_AI_360. It has two uuids where that one
        // has none, and it has no triplets or label.
        products[UbiquitiProduct.UVC_AI_360_WHITE_d65] = UiDBProduct(
            id = UiProduct.ID("0dd94069-1ce5-c744-7d5b-3e33d8754d65"),
            uuids = setOf(
                UUID.fromString("93cc9bab-12a9-98b4-488b-ba93a26eddba"),
                UUID.fromString("a04de54c-2bbc-0ff4-5a73-fac26b7065d2"),
            ),
            title = "Camera AI 360",
            shortTitle = "AI 360",
            model = "UVC AI 360 White",
            type = UiProductLine.UnifiProtect.Camera,
            systemIds = setOf(UiProduct.SystemID("a5a0")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("c7413e9a50eb9cd288df4a90153c563a"),
                    modelId = UiProduct.ID("0dd94069-1ce5-c744-7d5b-3e33d8754d65"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("a3e3daf2967160f54d632b322e42c66a"),
                    modelId = UiProduct.ID("0dd94069-1ce5-c744-7d5b-3e33d8754d65"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("56ad1d970c396129621c30a0b8754762"),
                    modelId = UiProduct.ID("0dd94069-1ce5-c744-7d5b-3e33d8754d65"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = emptyList(),
                aliases = setOf(
                    "UVC AI 360 White",
                    "UVC-AI-360-White",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // The label follows the AI camera form: class A, tested = 20, no RF warning, no fccID.
        products[UbiquitiProduct.UVC_AI_BULLET_ed9] = UiDBProduct(
            id = UiProduct.ID("714844ad-1fa5-458b-9cbd-c838a8e94ed9"),
            uuids = setOf(
                UUID.fromString("e6fe8013-42fc-41c2-b254-577e88db0c06"),
            ),
            title = "Camera AI Bullet",
            shortTitle = "AI Bullet",
            model = "UVC AI Bullet",
            type = UiProductLine.UnifiProtect.Camera,
            systemIds = setOf(UiProduct.SystemID("a5a2")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ded41bb2553b218da786e9321ba32adb"),
                    modelId = UiProduct.ID("714844ad-1fa5-458b-9cbd-c838a8e94ed9"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("76acd9d6aaf0e6ea3d8014344daf115c"),
                    modelId = UiProduct.ID("714844ad-1fa5-458b-9cbd-c838a8e94ed9"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("d57823ae0bc7329710e68946d5504a96"),
                    modelId = UiProduct.ID("714844ad-1fa5-458b-9cbd-c838a8e94ed9"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UVC AI Bullet",
                        null,
                        null,
                    ),
                ),
                aliases = setOf(
                    "UVC AI Bullet",
                    "UVC-AI-Bullet",
                ),
            ),
            unifi = null,
            compliance = ProductComplianceELabel(
                modelName = "UVC-AI-Bullet",
                us = ProductComplianceELabel.UnitedStates(
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_A,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(A)/NMB-003(A)",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            ),
        )

        // The aliases include UVC-AI-Pro-Dome, which neither AI Pro entry lists. There are no
        // triplets and no label.
        products[UbiquitiProduct.UVC_AI_DOME_19a] = UiDBProduct(
            id = UiProduct.ID("7f80dcbe-8680-2854-98fb-7b0136b0c19a"),
            uuids = setOf(
                UUID.fromString("1ea5a09b-8634-7df4-b313-7f9a29cd8c4d"),
            ),
            title = "Camera AI Dome",
            shortTitle = "AI Dome",
            model = "UVC-AI-Dome",
            type = UiProductLine.UnifiProtect.Camera,
            systemIds = setOf(UiProduct.SystemID("a5a5")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("021ab6e3997c2921b02429ac933407e6"),
                    modelId = UiProduct.ID("7f80dcbe-8680-2854-98fb-7b0136b0c19a"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("d13d64fa03d49aa24c9a9745dd1da09e"),
                    modelId = UiProduct.ID("7f80dcbe-8680-2854-98fb-7b0136b0c19a"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("344193c12917b32818184ef367eaedc5"),
                    modelId = UiProduct.ID("7f80dcbe-8680-2854-98fb-7b0136b0c19a"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = emptyList(),
                aliases = setOf(
                    "UVC-AI-Dome",
                    "UVC-AI-Pro-Dome",
                    "UVC AI Dome",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // This is the only entry with a Protect block. Its minimumVersion "2.7.18" is stored as a
        // string, and the network block is left out. Three triplets cover the spaced, hyphenated
        // and upper-case spellings, and the aliases repeat them.
        products[UbiquitiProduct.UVC_AI_DSLR_9e1] = UiDBProduct(
            id = UiProduct.ID("ae4194d1-451c-427c-9946-a390c19e09e1"),
            uuids = setOf(
                UUID.fromString("c1163ed7-3ce0-442b-9a6b-77a85bd88944"),
            ),
            title = "Camera AI DSLR",
            shortTitle = "AI DSLR",
            model = "UVC AI DSLR",
            type = UiProductLine.UnifiProtect.Camera,
            systemIds = setOf(UiProduct.SystemID("a5b0")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("e22d34dd812e9a689e27939d9d7d91d9"),
                    modelId = UiProduct.ID("ae4194d1-451c-427c-9946-a390c19e09e1"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ae2c62bc4c16a57719d0939110c26ee8"),
                    modelId = UiProduct.ID("ae4194d1-451c-427c-9946-a390c19e09e1"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("7f8b8d33edad5310dfe9bc2db44603d5"),
                    modelId = UiProduct.ID("ae4194d1-451c-427c-9946-a390c19e09e1"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UVC AI DSLR",
                        null,
                        null,
                    ),
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UVC-DSLR-Bullet",
                        null,
                        null,
                    ),
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UVC DSLR BULLET",
                        null,
                        null,
                    ),
                ),
                aliases = setOf(
                    "UVC AI DSLR",
                    "UVC-AI-DSLR",
                    "UVC DSLR BULLET",
                    "UVC-DSLR-Bullet",
                ),
            ),
            unifi = UiDBProduct.Unifi(
                protect = UiDBProduct.Unifi.Protect(
                    minimumVersion = "2.7.18",
                ),
            ),
            compliance = ProductComplianceELabel(
                modelName = "UVC-AI-DSLR",
                us = ProductComplianceELabel.UnitedStates(
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_A,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(A)/NMB-003(A)",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            ),
        )

        // The aliases include UVC-AI-Pro-LPR forms alongside UVC-AI-LPR, and no other entry lists
        // these strings. There are no triplets and no label.
        products[UbiquitiProduct.UVC_AI_LPR_488] = UiDBProduct(
            id = UiProduct.ID("b39d2b64-9d73-67c4-574b-47cb7ce11488"),
            uuids = setOf(
                UUID.fromString("4aa118a1-f512-a634-728b-effe7c6580d1"),
            ),
            title = "Camera AI LPR",
            shortTitle = "AI LPR",
            model = "UVC-AI-LPR",
            type = UiProductLine.UnifiProtect.Camera,
            systemIds = setOf(UiProduct.SystemID("a5a7")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("e0368b06c1b62d66a199cba6c1b31896"),
                    modelId = UiProduct.ID("b39d2b64-9d73-67c4-574b-47cb7ce11488"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("4aa6a764a6c4071bb217c658c33b058c"),
                    modelId = UiProduct.ID("b39d2b64-9d73-67c4-574b-47cb7ce11488"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("b0da7921971a4018c2cc69b9ca7bd87b"),
                    modelId = UiProduct.ID("b39d2b64-9d73-67c4-574b-47cb7ce11488"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = emptyList(),
                aliases = setOf(
                    "UVC-AI-Pro-LPR",
                    "UVC AI Pro LPR",
                    "UVC-AI-LPR",
                    "UVC AI LPR",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // System id b001 here, b000 on the W variant. The triplet repeats the model in its first
        // two slots.
        products[UbiquitiProduct.UVC_AI_MS_4_B_939] = UiDBProduct(
            id = UiProduct.ID("f6fd0136-fffa-462c-bd96-7ccd72c65939"),
            uuids = setOf(
                UUID.fromString("732b9123-3664-48e8-a015-dc40830a717a"),
            ),
            title = "Camera AI MS 4",
            shortTitle = "AI MS 4",
            model = "UVC-AI-MS-4-B",
            type = UiProductLine.UnifiProtect.Camera,
            systemIds = setOf(UiProduct.SystemID("b001")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("c64056b9d273f924bacec508120baa8d"),
                    modelId = UiProduct.ID("f6fd0136-fffa-462c-bd96-7ccd72c65939"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("23433403f620902930c37fe6b252699a"),
                    modelId = UiProduct.ID("f6fd0136-fffa-462c-bd96-7ccd72c65939"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("1bddef170e0676b4e799adca9c4fec09"),
                    modelId = UiProduct.ID("f6fd0136-fffa-462c-bd96-7ccd72c65939"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UVC-AI-MS-4-B",
                        "UVC-AI-MS-4-B",
                        null,
                    ),
                ),
                aliases = setOf(
                    "UVC-AI-MS-4-B",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // The two uuids differ only in the fourth group, ae5c and aedc, and both are kept as
        // separate set members.
        products[UbiquitiProduct.UVC_AI_MS_4_W_bae] = UiDBProduct(
            id = UiProduct.ID("c8b57f7d-52cb-49e2-9cb4-1a97cbe25bae"),
            uuids = setOf(
                UUID.fromString("4d5aacf1-50b2-4a9e-ae5c-22817408ea63"),
                UUID.fromString("4d5aacf1-50b2-4a9e-aedc-22817408ea63"),
            ),
            title = "Camera AI MS 4",
            shortTitle = "AI MS 4",
            model = "UVC-AI-MS-4-W",
            type = UiProductLine.UnifiProtect.Camera,
            systemIds = setOf(UiProduct.SystemID("b000")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("aafd58cef677035949cf9c89e266b4a1"),
                    modelId = UiProduct.ID("c8b57f7d-52cb-49e2-9cb4-1a97cbe25bae"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("dfc99bf59a7db452ed69dc0ae21fed62"),
                    modelId = UiProduct.ID("c8b57f7d-52cb-49e2-9cb4-1a97cbe25bae"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("8d388f9185b2bf6ba8850f4fd1b3db5c"),
                    modelId = UiProduct.ID("c8b57f7d-52cb-49e2-9cb4-1a97cbe25bae"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UVC-AI-MS-4-W",
                        "UVC-AI-MS-4-W",
                        null,
                    ),
                ),
                aliases = setOf(
                    "UVC-AI-MS-4-W",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // systemIds is empty, unlike UVC_AI_PRO's a5a4, so this variant offers no system id to
        // match on. It shares both titles with UVC_AI_PRO.
        products[UbiquitiProduct.UVC_AI_PRO_WHITE_47f] = UiDBProduct(
            id = UiProduct.ID("67e6e8bd-2b85-4b11-a4b2-d8327961547f"),
            uuids = setOf(
                UUID.fromString("3cc11bba-9606-431d-ac10-970dd61acada"),
            ),
            title = "Camera AI Pro",
            shortTitle = "AI Pro",
            model = "UVC-AI-Pro-White",
            type = UiProductLine.UnifiProtect.Camera,
            systemIds = emptySet(),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("b928cfb6de452732bce7a5753f68fbae"),
                    modelId = UiProduct.ID("67e6e8bd-2b85-4b11-a4b2-d8327961547f"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("96097ebc52c216556acfacc298101e69"),
                    modelId = UiProduct.ID("67e6e8bd-2b85-4b11-a4b2-d8327961547f"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("2ea6ed248176e525880d577f10ea8f41"),
                    modelId = UiProduct.ID("67e6e8bd-2b85-4b11-a4b2-d8327961547f"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = emptyList(),
                aliases = setOf(
                    "UVC-AI-Pro-White",
                    "UVC AI Pro White",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // UVC AI PRO and UVC AI Pro are kept as separate case variants, and the triplet uses the
        // upper-case form. The label follows the AI camera form.
        products[UbiquitiProduct.UVC_AI_PRO_ece] = UiDBProduct(
            id = UiProduct.ID("7a81cc83-a481-4bb0-b564-f623cdb9aece"),
            uuids = setOf(
                UUID.fromString("b1dc5ee2-b486-41ac-851e-890b12c2b577"),
            ),
            title = "Camera AI Pro",
            shortTitle = "AI Pro",
            model = "UVC AI PRO",
            type = UiProductLine.UnifiProtect.Camera,
            systemIds = setOf(UiProduct.SystemID("a5a4")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("26532f3eaaec9a055d6306b255f4fb17"),
                    modelId = UiProduct.ID("7a81cc83-a481-4bb0-b564-f623cdb9aece"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("a5b7d4de5b523b143dc452742fbf2660"),
                    modelId = UiProduct.ID("7a81cc83-a481-4bb0-b564-f623cdb9aece"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("344a79faaee23eea423e449f927bd5de"),
                    modelId = UiProduct.ID("7a81cc83-a481-4bb0-b564-f623cdb9aece"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet(
                        "UVC AI PRO",
                        null,
                        null,
                    ),
                ),
                aliases = setOf(
                    "UVC AI PRO",
                    "UVC AI Pro",
                    "UVC-AI-Pro",
                ),
            ),
            unifi = null,
            compliance = ProductComplianceELabel(
                modelName = "UVC-AI-Pro",
                us = ProductComplianceELabel.UnitedStates(
                    rfCm = 20,
                    warning = listOf(
                        UnitedStates.Warning.FCC_A,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(A)/NMB-003(A)",
                    rfCm = 20,
                    warning = listOf(
                        Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            ),
        )

        // The aliases include the G6-PTZ-Industrial names as well as UVC-AI-PTZ. Its titles are
        // the same as UVC_AI_PTZ_BLACK's, so only key, id, uuid, system id a065 and image ids
        // separate them.
        products[UbiquitiProduct.UVC_AI_PTZ_083] = UiDBProduct(
            id = UiProduct.ID("c372be87-0144-c514-c873-f0ab56208083"),
            uuids = setOf(
                UUID.fromString("ca6a3315-f26b-a4b4-f1fb-63c41cffaede"),
            ),
            title = "Camera AI PTZ Industrial",
            shortTitle = "AI PTZ",
            model = "UVC-AI-PTZ",
            type = UiProductLine.UnifiProtect.Camera,
            systemIds = setOf(UiProduct.SystemID("a065")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("4b6084f2ab6380da6af43689e80559dd"),
                    modelId = UiProduct.ID("c372be87-0144-c514-c873-f0ab56208083"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("bf4249f880834b8f4eb7f2bed6541c94"),
                    modelId = UiProduct.ID("c372be87-0144-c514-c873-f0ab56208083"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("4d14d3b6134ea7bafb8d05175c43bc17"),
                    modelId = UiProduct.ID("c372be87-0144-c514-c873-f0ab56208083"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = emptyList(),
                aliases = setOf(
                    "G6-PTZ-Industrial",
                    "UVC-G6-PTZ-Industrial",
                    "UVC-AI-PTZ",
                    "UVC AI PTZ",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // Same titles as UVC_AI_PTZ, with system id a604. Its two aliases differ only in hyphen
        // versus space.
        products[UbiquitiProduct.UVC_AI_PTZ_BLACK_92b] = UiDBProduct(
            id = UiProduct.ID("11c83b11-2e63-4d63-a53b-b99c09bc292b"),
            uuids = setOf(
                UUID.fromString("8ed6688b-85f4-4498-8337-76ea73ea0ef8"),
            ),
            title = "Camera AI PTZ Industrial",
            shortTitle = "AI PTZ",
            model = "UVC-AI-PTZ-Black",
            type = UiProductLine.UnifiProtect.Camera,
            systemIds = setOf(UiProduct.SystemID("a604")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ab250bc01ede7631491bf3e2cd0d0f0a"),
                    modelId = UiProduct.ID("11c83b11-2e63-4d63-a53b-b99c09bc292b"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("351d6a6eca8ce20fb98b181e235994b8"),
                    modelId = UiProduct.ID("11c83b11-2e63-4d63-a53b-b99c09bc292b"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("c43d9e445312cbb4c2d808af17cb9368"),
                    modelId = UiProduct.ID("11c83b11-2e63-4d63-a53b-b99c09bc292b"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = emptyList(),
                aliases = setOf(
                    "UVC-AI-PTZ-Black",
                    "UVC AI PTZ Black",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // System id a067 here, a066 on the W variant. The single alias equals the model, and there
        // are no triplets.
        products[UbiquitiProduct.UVC_AI_PTZ_PRECISION_B_5c9] = UiDBProduct(
            id = UiProduct.ID("0f6888fc-ead9-4bf6-a9d1-e4847452e5c9"),
            uuids = setOf(
                UUID.fromString("7cccc99b-78c1-4c5c-ab4d-ceea61e39a30"),
            ),
            title = "Camera AI PTZ Precision",
            shortTitle = "AI PTZ Precision",
            model = "UVC-AI-PTZ-Precision-B",
            type = UiProductLine.UnifiProtect.Camera,
            systemIds = setOf(UiProduct.SystemID("a067")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("5840f5fbe98bc10a13e7d9cc4fab406c"),
                    modelId = UiProduct.ID("0f6888fc-ead9-4bf6-a9d1-e4847452e5c9"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("2b81746036356c1ca94dd9daa4d25198"),
                    modelId = UiProduct.ID("0f6888fc-ead9-4bf6-a9d1-e4847452e5c9"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("d3a90743213ac0c003a8a0251acf5979"),
                    modelId = UiProduct.ID("0f6888fc-ead9-4bf6-a9d1-e4847452e5c9"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = emptyList(),
                aliases = setOf(
                    "UVC-AI-PTZ-Precision-B",
                ),
            ),
            unifi = null,
            compliance = null,
        )

        // Shares both titles with PRECISION_B. Only key, id, uuid, system id and image ids tell
        // the two apart.
        products[UbiquitiProduct.UVC_AI_PTZ_PRECISION_W_a43] = UiDBProduct(
            id = UiProduct.ID("6e3df585-fe6f-4e25-a66c-cf0ef6a0fa43"),
            uuids = setOf(
                UUID.fromString("afc0bb2b-5832-4ecc-8da8-6de9421f0a3b"),
            ),
            title = "Camera AI PTZ Precision",
            shortTitle = "AI PTZ Precision",
            model = "UVC-AI-PTZ-Precision-W",
            type = UiProductLine.UnifiProtect.Camera,
            systemIds = setOf(UiProduct.SystemID("a066")),
            images = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ce6f809f9413d4d64d049c09a866e962"),
                    modelId = UiProduct.ID("6e3df585-fe6f-4e25-a66c-cf0ef6a0fa43"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("f3f4a6ff1e70b71f16a5e2ba5032d241"),
                    modelId = UiProduct.ID("6e3df585-fe6f-4e25-a66c-cf0ef6a0fa43"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = Environment.PRODUCTION,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("3eef8ff751313d8c92f91dcba611ca25"),
                    modelId = UiProduct.ID("6e3df585-fe6f-4e25-a66c-cf0ef6a0fa43"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = Environment.PRODUCTION,
                ),
            ),
            null,
            btService = null,
            lookup = UiDBProduct.Lookup(
                discoveryTriplets = emptyList(),
                aliases = setOf(
                    "UVC-AI-PTZ-Precision-W",
                ),
            ),
            unifi = null,
            compliance = null,
        )
    }

    // Fills the products map with cameras, doorbells, access readers and a gateway,
    // each with its images, lookup data, BLE services and compliance labels.
    private fun addProducts2() {
        // Each entry sits in its own run block so the same local names can be declared again in
        // the next block without a clash, and no value carries over from one entry to the next.
        // The block's result is discarded. Only the put at its end has an effect. This entry has
        // two spelling variants that differ only in case ("UVC AI THETA" and "UVC AI Theta"), both
        // kept in models and both used as triplet first fields.
        run {
            // In these entries the enum constant ends with the last three hex digits of its
            // productId. Here d1b comes from ...8d1b. The suffix alone does not identify an entry:
            // UVC_G3_PRO_0be and UVC_PRO_0be both end in 0be.
            val product: UbiquitiProduct = UbiquitiProduct.UVC_AI_THETA_d1b
            val productId: UiProduct.ID = UiProduct.ID("e20e3e46-8f07-42b4-88b7-e5a890578d1b")
            // This value is stamped onto every image of the entry. Changing it here changes all
            // three images at once and no other field.
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a5a3"))
            // Every image repeats the entry's product ID as a string literal rather than reading
            // productId. If productId is edited, these copies must be edited with it to keep
            // matching. setOf keeps insertion order, so anything iterating images sees them in the
            // order written, and that order differs from entry to entry.
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("f7b64fff7075f8b6a0b8be794fa28432"),
                    productId = UiProduct.ID("e20e3e46-8f07-42b4-88b7-e5a890578d1b"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("d7cd63613b3baf0b239f0bf05aca161c"),
                    productId = UiProduct.ID("e20e3e46-8f07-42b4-88b7-e5a890578d1b"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("c83975c398627019e525226f3d9011c9"),
                    productId = UiProduct.ID("e20e3e46-8f07-42b4-88b7-e5a890578d1b"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            // models is a set of exact strings. Case and punctuation variants such as "UVC AI
            // THETA", "UVC AI Theta" and "UVC-AI-Theta" are three distinct members, so a new
            // spelling needs its own line. The entry's model value also appears in this set.
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC AI THETA",
                    "UVC AI Theta",
                    "UVC-AI-Theta",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC AI Theta", null, null),
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC AI THETA", null, null),
                ),
            )
            // null here means no BLE service map at all, which is distinct from an empty map.
            // Entries with services build the map with associateBy instead.
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            // UUID.fromString throws IllegalArgumentException on malformed text. That throw ends
            // the whole fill at this point, and entries put by earlier blocks stay in the map. The
            // literal is not checked for a particular UUID version, so hex in any position is
            // accepted.
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("46fc4ed2-592f-45d7-8644-760b22d61da0"))
            val name: String = "Camera AI Theta"
            val shortName: String = "AI Theta"
            val model: String = "UVC AI THETA"
            val unifi: UiDBProduct.Unifi? = null
            // Parameters left out of a named-argument constructor take their defaults. Regions not
            // listed here (Brazil, Japan, Taiwan) and fields such as FCCID and ICID therefore fall
            // back to whatever the constructor declares.
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-AI-Theta",
                us = ProductComplianceELabel.UnitedStates(
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            )
            // Arguments are positional. Reordering the locals above is harmless, but reordering
            // these arguments is not. name, shortName and model are all String, so swapping two of
            // them still compiles and silently stores the wrong text. The ninth argument is a
            // literal null in every entry of this method.
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            // The only write for this entry. An entry whose block is removed simply disappears
            // from the map; nothing else refers to it here.
            products[product] = dbProduct
        }
        // The lookup adds "UVC-AI-Pro-Turret" to models, so that model string resolves to this
        // same entry. There is no separate entry for it. Triplets are emptyList() and compliance
        // is null, so no label data exists for this entry.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_AI_TURRET_c7b
            // This ID has non-standard version and variant nibbles. It is still used as written
            // because it is only wrapped in UiProduct.ID and compared as a value.
            val productId: UiProduct.ID = UiProduct.ID("a2c5915b-33fc-a164-10d3-43e9f27a0c7b")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a5a6"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("f8ebaaa03398d5ca51c0d8b7408fc41e"),
                    productId = UiProduct.ID("a2c5915b-33fc-a164-10d3-43e9f27a0c7b"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("10b506c313309ee149a883217505944b"),
                    productId = UiProduct.ID("a2c5915b-33fc-a164-10d3-43e9f27a0c7b"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ed03c0ea3ea2031a9d397f1e2b6fdfb6"),
                    productId = UiProduct.ID("a2c5915b-33fc-a164-10d3-43e9f27a0c7b"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-AI-Turret",
                    "UVC-AI-Pro-Turret",
                    "UVC AI Turret",
                ),
                discoveryTriplets = emptyList(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            // Passed to UUID.fromString, which accepts these hex groups even though the version
            // nibble is not 4.
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("10ee0377-c62a-4744-543b-fe77294277e5"))
            val name: String = "Camera AI Turret"
            val shortName: String = "AI Turret"
            val model: String = "UVC-AI-Turret"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // No UDAPI UUIDs (empty set) and no compliance label. The lookup still matches by model
        // and by a single triplet.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_DOME_97f
            val productId: UiProduct.ID = UiProduct.ID("4803f566-2814-4abf-b6dc-296a4350897f")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a525"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("5cca18ab4d89c970c48bdbfeb6c0793c"),
                    productId = UiProduct.ID("4803f566-2814-4abf-b6dc-296a4350897f"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ee5b396c314d52376001870f5df326c0"),
                    productId = UiProduct.ID("4803f566-2814-4abf-b6dc-296a4350897f"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("63580f03a1f9bba1dc15d9de8768ab99"),
                    productId = UiProduct.ID("4803f566-2814-4abf-b6dc-296a4350897f"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC Dome",
                    "UVC-Dome",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC Dome", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf()
            val name: String = "Camera G2 Dome"
            val shortName: String = "G2 Dome"
            val model: String = "UVC Dome"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // systemIds is empty, so this entry cannot be reached by system ID, only through the
        // lookup. One triplet uses the bare "UVC", the shortest first field of any triplet in the
        // method. The set of five models mixes short and long forms of the same device name.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G3_587
            val productId: UiProduct.ID = UiProduct.ID("1ebed7f4-dd78-4d2c-b5d0-6adfaa2a4587")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf()
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("5ea3f4926947e01a47083d1299cb8a99"),
                    productId = UiProduct.ID("1ebed7f4-dd78-4d2c-b5d0-6adfaa2a4587"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("149a37cb776b6be167741e818c5ff799"),
                    productId = UiProduct.ID("1ebed7f4-dd78-4d2c-b5d0-6adfaa2a4587"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("3e525dc73a7ab869541ccffea6aad4b8"),
                    productId = UiProduct.ID("1ebed7f4-dd78-4d2c-b5d0-6adfaa2a4587"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G3-Bullet",
                    "UVC G3",
                    "UniFi Protect G3",
                    "UniFi Protect G3 Bullet",
                    "UVC G3 Bullet",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC", null, null),
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G3", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf()
            val name: String = "Camera G3 Bullet"
            val shortName: String = "G3 Bullet"
            val model: String = "UVC G3"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // No system ID, no triplets (listOf()), no UDAPI UUIDs and no compliance label. models is
        // the only lookup data this entry carries.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G3_AF_157
            val productId: UiProduct.ID = UiProduct.ID("38d3fc52-7bfb-4386-bde6-fc0f4c55b157")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf()
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("be181b8d0333db64096014d4dfc191ff"),
                    productId = UiProduct.ID("38d3fc52-7bfb-4386-bde6-fc0f4c55b157"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("f9d11a89c3bbdb1b8510d5989ebaed78"),
                    productId = UiProduct.ID("38d3fc52-7bfb-4386-bde6-fc0f4c55b157"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("9ba9e16e63358d0f901963facc0f3598"),
                    productId = UiProduct.ID("38d3fc52-7bfb-4386-bde6-fc0f4c55b157"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G3-AF",
                    "UniFi Video Camera G3 AF",
                    "UVC G3 AF",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf()
            val name: String = "Camera G3 AF"
            val shortName: String = "G3 AF"
            val model: String = "UVC-G3-AF"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // No system ID and no UDAPI UUIDs. The compliance block below is the one that omits
        // logicalIdentity and Class.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G3_DOME_ec2
            val productId: UiProduct.ID = UiProduct.ID("e8006f66-1914-4159-b01d-a9a2fa8a4ec2")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf()
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("b5fd4a541f4c6705dfcee6eaddb62a53"),
                    productId = UiProduct.ID("e8006f66-1914-4159-b01d-a9a2fa8a4ec2"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("f332b99bb57c40ace2c13365d72a6e9a"),
                    productId = UiProduct.ID("e8006f66-1914-4159-b01d-a9a2fa8a4ec2"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("d8594ad6c9cf32910b210da58ace5d25"),
                    productId = UiProduct.ID("e8006f66-1914-4159-b01d-a9a2fa8a4ec2"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC G3 Dome",
                    "UVC-G3-Dome",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G3 Dome", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf()
            val name: String = "Camera G3 Dome"
            val shortName: String = "G3 Dome"
            val model: String = "UVC G3 Dome"
            val unifi: UiDBProduct.Unifi? = null
            // logicalIdentity and Canada's Class are left out here, unlike the neighbouring
            // compliance blocks, so both take the constructor defaults instead of 20.
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G3-DOME",
                us = ProductComplianceELabel.UnitedStates(
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(A)/NMB-003(A)",
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // One system ID ("a534"). Compliance uses the Class A pair for US and Canada, with
        // logicalIdentity and Class both 20.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G3_FLEX_719
            val productId: UiProduct.ID = UiProduct.ID("2e6d8087-3f80-482e-b690-cce969fc2719")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a534"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("f90ebcab6ef4d9b893e80237c77b4db1"),
                    productId = UiProduct.ID("2e6d8087-3f80-482e-b690-cce969fc2719"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("50ead37e82f2abbf5dbddd6c210eb1b5"),
                    productId = UiProduct.ID("2e6d8087-3f80-482e-b690-cce969fc2719"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("98fdeb969892cd4d0b78bfbdbfcd361e"),
                    productId = UiProduct.ID("2e6d8087-3f80-482e-b690-cce969fc2719"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC G3 Flex",
                    "UVC-G3-FLEX",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G3 Flex", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf()
            val name: String = "Camera G3 Flex"
            val shortName: String = "G3 Flex"
            val model: String = "UVC G3 Flex"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G3-FLEX",
                us = ProductComplianceELabel.UnitedStates(
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(A)/NMB-003(A)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // This entry has BLE services, and its UDAPI set is exactly those two service UUIDs.
        // Compliance lists Brazil, Japan and Taiwan but no Australia block, so Australia takes its
        // default.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G3_INS_b8c
            val productId: UiProduct.ID = UiProduct.ID("588282eb-0b6e-4809-9e2f-329c2a536b8c")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a590"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("771e6fab241349b754cef3219705da6a"),
                    productId = UiProduct.ID("588282eb-0b6e-4809-9e2f-329c2a536b8c"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("7cd020bb420eee4de12a607c373ecf59"),
                    productId = UiProduct.ID("588282eb-0b6e-4809-9e2f-329c2a536b8c"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("66e681215a9761f657e8a45cce68c26e"),
                    productId = UiProduct.ID("588282eb-0b6e-4809-9e2f-329c2a536b8c"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC G3 Instant",
                    "UVC-G3-INS",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G3 Instant", null, null),
                ),
            )
            // associateBy keys each service by its own id. If two services here were built from
            // the same UUID, the later one would replace the earlier and the map would hold one
            // entry instead of two. Each of these maps holds one FACTORY service and one
            // CONFIGURED service. The third constructor argument is null for both.
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = listOf(
                DefaultUiProductBtleService(UiProductBtleService.ID(UUID.fromString("0c430d0c-00ef-4367-bc6f-ca7c51e6b61f")), UiProductBtleService.State.FACTORY, null),
                DefaultUiProductBtleService(UiProductBtleService.ID(UUID.fromString("7fd44273-4eb5-4724-8c61-ecea476f172a")), UiProductBtleService.State.CONFIGURED, null)
            ).associateBy { it.id }
            // Both BLE service UUIDs from the map above appear again here, in the opposite order.
            // When a service UUID changes, this set needs the same edit. Because this is a set,
            // listing one UUID twice would leave a single element.
            val udapiUuids: Set<UUID> = setOf(
                UUID.fromString("7fd44273-4eb5-4724-8c61-ecea476f172a"),
                UUID.fromString("0c430d0c-00ef-4367-bc6f-ca7c51e6b61f"),
            )
            val name: String = "Camera G3 Instant"
            val shortName: String = "G3 Instant"
            val model: String = "UVC-G3-INS"
            val unifi: UiDBProduct.Unifi? = null
            // Compared with the camera labels above, this one adds an FCCID, an ICID, an RF(20)
            // warning in both US and Canada, and Wifi_5 in Canada.
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G3-INS",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UVCG3INS",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    ic = "6545A-UVCG3INS",
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                        ProductComplianceELabel.Canada.Warning.Wifi_5,
                    ),
                ),
                br = ProductComplianceELabel.Brazil(
                    anatel = "13322-21-08356",
                ),
                jp = ProductComplianceELabel.Japan(
                    jrf = listOf(
                        "201-210315",
                    ),
                    jpa = listOf(
                        "201-210315",
                    ),
                    wifi = "5e",
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAH20LPB300T3",
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // This entry has BLE services and a matching two-UUID UDAPI set, but no compliance label.
        // Its three image IDs also appear in the UVC_MICRO_b96 entry, where each is paired with
        // that entry's own productId.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G3_MICRO_d42
            val productId: UiProduct.ID = UiProduct.ID("921e4d7c-e479-4d44-8ddc-3b375fee1d42")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a552"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("cc483a02974d1f28b8ac74a1e69551a4"),
                    productId = UiProduct.ID("921e4d7c-e479-4d44-8ddc-3b375fee1d42"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("aa2e3e317050e98db002528037148319"),
                    productId = UiProduct.ID("921e4d7c-e479-4d44-8ddc-3b375fee1d42"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("1c28312dea6d300b556643de73d8f718"),
                    productId = UiProduct.ID("921e4d7c-e479-4d44-8ddc-3b375fee1d42"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC G3 Micro",
                    "UVC-G3-Micro",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G3 Micro", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = listOf(
                DefaultUiProductBtleService(UiProductBtleService.ID(UUID.fromString("021470b2-cf86-40c7-9267-f1c16a1f23dc")), UiProductBtleService.State.FACTORY, null),
                DefaultUiProductBtleService(UiProductBtleService.ID(UUID.fromString("79325618-9184-4039-a4f2-af8c202dd60d")), UiProductBtleService.State.CONFIGURED, null)
            ).associateBy { it.id }
            val udapiUuids: Set<UUID> = setOf(
                UUID.fromString("79325618-9184-4039-a4f2-af8c202dd60d"),
                UUID.fromString("021470b2-cf86-40c7-9267-f1c16a1f23dc"),
            )
            val name: String = "Camera G3 Micro"
            val shortName: String = "G3 Micro"
            val model: String = "UVC G3 Micro"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // No system ID, no UDAPI UUIDs and no compliance label. Images are listed Default-first
        // here, and setOf keeps that order.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G3_MINI_51f
            val productId: UiProduct.ID = UiProduct.ID("37bb2286-7272-470d-ae5a-8bad2b58551f")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf()
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("0bc92405450b67866605799061633064"),
                    productId = UiProduct.ID("37bb2286-7272-470d-ae5a-8bad2b58551f"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("22d9c2f4c9c54cf6762358c289b5206d"),
                    productId = UiProduct.ID("37bb2286-7272-470d-ae5a-8bad2b58551f"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("39465eabf0136c244d2b74c98259ec1a"),
                    productId = UiProduct.ID("37bb2286-7272-470d-ae5a-8bad2b58551f"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC G3 Mini",
                    "UVC-G3-Mini",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G3 Mini", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf()
            val name: String = "Camera G3 Mini"
            val shortName: String = "G3 Mini"
            val model: String = "UVC G3 Mini"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // System ID "a532". The enum suffix 0be is shared with UVC_PRO_0be, so the full constant
        // name must be used when referring to either entry.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G3_PRO_0be
            val productId: UiProduct.ID = UiProduct.ID("37b78600-c4ed-444a-af4e-5505435370be")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a532"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("988e5652c01bdc93afe08c3ac6a4d3fe"),
                    productId = UiProduct.ID("37b78600-c4ed-444a-af4e-5505435370be"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("5271c2aea09262280ce232bf4ea43c2d"),
                    productId = UiProduct.ID("37b78600-c4ed-444a-af4e-5505435370be"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("e3d2d8d483fd447764db0865ce09cea9"),
                    productId = UiProduct.ID("37b78600-c4ed-444a-af4e-5505435370be"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC G3 Pro",
                    "UVC-G3-PRO",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G3 Pro", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf()
            val name: String = "Camera G3 Pro"
            val shortName: String = "G3 Pro"
            val model: String = "UVC G3 Pro"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // A Class A compliance pair with logicalIdentity and Class set to 20. There are three
        // model spellings, including both "UVC-G4-BULLET" and "UVC-G4-Bullet".
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G4_BULLET_498
            val productId: UiProduct.ID = UiProduct.ID("137d6537-f2d8-413b-8eb7-565abbb69498")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a572"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("11155838b1baa04f3aa2864613795dca"),
                    productId = UiProduct.ID("137d6537-f2d8-413b-8eb7-565abbb69498"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("9ccac6e35c09355b0675eb7dfbb48775"),
                    productId = UiProduct.ID("137d6537-f2d8-413b-8eb7-565abbb69498"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("3cbbecec6b719a2664ee7689946d4af5"),
                    productId = UiProduct.ID("137d6537-f2d8-413b-8eb7-565abbb69498"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC G4 Bullet",
                    "UVC-G4-BULLET",
                    "UVC-G4-Bullet",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G4 Bullet", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf()
            val name: String = "Camera G4 Bullet"
            val shortName: String = "G4 Bullet"
            val model: String = "UVC G4 Bullet"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G4-Bullet",
                us = ProductComplianceELabel.UnitedStates(
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(A)/NMB-003(A)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // The same shape as the bullet entry above: one system ID, three model spellings differing
        // in case, one triplet and a Class A label.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G4_DOME_bd8
            val productId: UiProduct.ID = UiProduct.ID("3e98a520-7ab4-4c22-b3f0-3eeca3449bd8")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a573"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("96ac4afb124edb9e76e67650191dec9f"),
                    productId = UiProduct.ID("3e98a520-7ab4-4c22-b3f0-3eeca3449bd8"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("3f93b6df487d1596c449cf6ab0366c81"),
                    productId = UiProduct.ID("3e98a520-7ab4-4c22-b3f0-3eeca3449bd8"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("1a22bf823c2ee77951b21b88a14c39d5"),
                    productId = UiProduct.ID("3e98a520-7ab4-4c22-b3f0-3eeca3449bd8"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC G4 Dome",
                    "UVC-G4-DOME",
                    "UVC-G4-Dome",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G4 Dome", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf()
            val name: String = "Camera G4 Dome"
            val shortName: String = "G4 Dome"
            val model: String = "UVC G4 Dome"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G4-Dome",
                us = ProductComplianceELabel.UnitedStates(
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(A)/NMB-003(A)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // name and shortName are the same string here. BLE services and UDAPI UUIDs form the same
        // two-UUID pair. The label carries Australia, Japan and Taiwan but no Brazil block.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G4_DOORBELL_025
            val productId: UiProduct.ID = UiProduct.ID("f56733df-4553-48ed-83bc-74abcaebd025")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a571"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("b091caf6411b40d0e22ab0100a547716"),
                    productId = UiProduct.ID("f56733df-4553-48ed-83bc-74abcaebd025"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("99bdd541b6c2e363f89a349164c41760"),
                    productId = UiProduct.ID("f56733df-4553-48ed-83bc-74abcaebd025"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("100e702e209a9721d0937cabc1bf6461"),
                    productId = UiProduct.ID("f56733df-4553-48ed-83bc-74abcaebd025"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC G4 Doorbell",
                    "UVC-G4-DoorBell",
                    "UVC-G4-Doorbell",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G4 Doorbell", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = listOf(
                DefaultUiProductBtleService(UiProductBtleService.ID(UUID.fromString("0f83bda7-0dd3-4448-a332-b7c37ad175be")), UiProductBtleService.State.FACTORY, null),
                DefaultUiProductBtleService(UiProductBtleService.ID(UUID.fromString("738d9bad-9477-41c4-8d8d-60a40df0d302")), UiProductBtleService.State.CONFIGURED, null)
            ).associateBy { it.id }
            val udapiUuids: Set<UUID> = setOf(
                UUID.fromString("738d9bad-9477-41c4-8d8d-60a40df0d302"),
                UUID.fromString("0f83bda7-0dd3-4448-a332-b7c37ad175be"),
            )
            val name: String = "G4 Doorbell"
            val shortName: String = "G4 Doorbell"
            val model: String = "UVC G4 Doorbell"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G4-Doorbell",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UVCG4DB",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    ic = "6545A-UVCG4DB",
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                        ProductComplianceELabel.Canada.Warning.Wifi_5,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                jp = ProductComplianceELabel.Japan(
                    jrf = listOf(
                        "201-210356",
                    ),
                    jpa = listOf(
                        "201-210356",
                    ),
                    wifi = "5e",
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAJ20LP2EB0T1",
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // BLE services plus an extra UDAPI UUID. The label lists Japan and Taiwan but no Australia
        // block, so Australia takes its default.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G4_DOORBELL_PRO_087
            val productId: UiProduct.ID = UiProduct.ID("ae230ee8-d503-418b-b6cc-93c8ee6dc087")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a574"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("538d7c59add62cc88c4dd0409c56eeec"),
                    productId = UiProduct.ID("ae230ee8-d503-418b-b6cc-93c8ee6dc087"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("7de6015c45da0bd41802e5ae8cd81a16"),
                    productId = UiProduct.ID("ae230ee8-d503-418b-b6cc-93c8ee6dc087"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("0638cb1f0d7890c9d6c906a76d98419f"),
                    productId = UiProduct.ID("ae230ee8-d503-418b-b6cc-93c8ee6dc087"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC G4 Doorbell Pro",
                    "UVC-G4-Doorbell-PRO",
                    "UVC-G4-Doorbell-Pro",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G4 Doorbell Pro", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = listOf(
                DefaultUiProductBtleService(UiProductBtleService.ID(UUID.fromString("0b478f1a-7b25-4557-a692-2b25488f1985")), UiProductBtleService.State.FACTORY, null),
                DefaultUiProductBtleService(UiProductBtleService.ID(UUID.fromString("772479ec-60f4-4996-8860-48165e18ea55")), UiProductBtleService.State.CONFIGURED, null)
            ).associateBy { it.id }
            // Three UUIDs. The last two equal the two BLE service IDs above, and the first
            // ("048c75b4…") is not among the services.
            val udapiUuids: Set<UUID> = setOf(
                UUID.fromString("048c75b4-af8a-4991-84b6-dc7fc3858d3f"),
                UUID.fromString("772479ec-60f4-4996-8860-48165e18ea55"),
                UUID.fromString("0b478f1a-7b25-4557-a692-2b25488f1985"),
            )
            val name: String = "G4 Doorbell Pro"
            val shortName: String = "G4 Doorbell Pro"
            val model: String = "UVC G4 Doorbell Pro"
            val unifi: UiDBProduct.Unifi? = null
            // The SKU string is stored exactly as written, with a space after "UVC-G4". It is a
            // separate literal from model and from the lookup models.
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G4 Doorbell Pro",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UVCG4DP",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    ic = "6545A-UVCG4DP",
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                        ProductComplianceELabel.Canada.Warning.Wifi_5,
                    ),
                ),
                jp = ProductComplianceELabel.Japan(
                    jrf = listOf(
                        "201-220245",
                    ),
                    jpa = listOf(
                        "201-220245",
                    ),
                    wifi = "5e",
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAH22LP2840T2",
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // No BLE services, and one UDAPI UUID. Canada's warnings stop at RF(20) without Wifi_5.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G4_DOORBELL_PRO_POE_6b1
            val productId: UiProduct.ID = UiProduct.ID("ea1ad15d-c3eb-45c2-8a0d-ee63d17ba6b1")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a575"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("cc1bff192a06a7484249ff12956a5377"),
                    productId = UiProduct.ID("ea1ad15d-c3eb-45c2-8a0d-ee63d17ba6b1"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("0039a7bb182a437b58e35ad209b3e0c5"),
                    productId = UiProduct.ID("ea1ad15d-c3eb-45c2-8a0d-ee63d17ba6b1"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("298d093c5dfc47b9831a21cbb7e95678"),
                    productId = UiProduct.ID("ea1ad15d-c3eb-45c2-8a0d-ee63d17ba6b1"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC G4 Doorbell Pro PoE",
                    "UVC-G4-Doorbell-Pro-PoE",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G4 Doorbell Pro PoE", null, null),
                ),
            )
            // No BLE services here, even though the doorbell-pro entry above has them.
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("3608354e-bf8b-4624-ba94-76197c144ae4"))
            val name: String = "G4 Doorbell Pro PoE"
            val shortName: String = "G4 Doorbell Pro PoE"
            val model: String = "UVC G4 Doorbell Pro PoE"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G4 Doorbell Pro PoE",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UVCG4DPP",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    ic = "6545A-UVCG4DPP",
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAH23LPC630T1",
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // No system ID and no triplets, so only the two model strings reach this entry. name,
        // shortName and every compliance value are the same as in the entry above. Only model,
        // productId, images and the UDAPI UUID tell the two apart.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G4_DOORBELL_PRO_POE_WHITE_ebf
            val productId: UiProduct.ID = UiProduct.ID("56f0bda0-de83-4b93-a36c-2d62de443ebf")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf()
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("5bfd75c351398353ddc12160f27daf54"),
                    productId = UiProduct.ID("56f0bda0-de83-4b93-a36c-2d62de443ebf"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("89bc462266d4ba7b5478ee1cdc31c03c"),
                    productId = UiProduct.ID("56f0bda0-de83-4b93-a36c-2d62de443ebf"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("1f9847ce927145353344c5a47e04fc55"),
                    productId = UiProduct.ID("56f0bda0-de83-4b93-a36c-2d62de443ebf"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G4-Doorbell-Pro-PoE-White",
                    "UVC G4 Doorbell Pro PoE White",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("b61c595f-60fa-43ec-8abe-7a4e281dc0e3"))
            val name: String = "G4 Doorbell Pro PoE"
            val shortName: String = "G4 Doorbell Pro PoE"
            val model: String = "UVC-G4-Doorbell-Pro-PoE-White"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G4 Doorbell Pro PoE",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UVCG4DPP",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    ic = "6545A-UVCG4DPP",
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAH23LPC630T1",
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // name and shortName equal those of the doorbell-pro entry. model and productId differ.
        // This entry has BLE services, but its compliance is null.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G4_DOORBELL_PRO_WHITE_961
            val productId: UiProduct.ID = UiProduct.ID("735b0130-c17e-4cbf-9261-c2293516a961")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf()
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("7adeaa103347e15187c0b6945b6e443a"),
                    productId = UiProduct.ID("735b0130-c17e-4cbf-9261-c2293516a961"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("a48ccc8a51988a6f12a32d49202ed1b7"),
                    productId = UiProduct.ID("735b0130-c17e-4cbf-9261-c2293516a961"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("08930b423b99af4bd89538089a0c4cf9"),
                    productId = UiProduct.ID("735b0130-c17e-4cbf-9261-c2293516a961"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G4-Doorbell-Pro-White",
                    "UVC G4 Doorbell Pro White",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = listOf(
                DefaultUiProductBtleService(UiProductBtleService.ID(UUID.fromString("cbb4914d-c748-47e6-bae2-dc2e847443fd")), UiProductBtleService.State.FACTORY, null),
                DefaultUiProductBtleService(UiProductBtleService.ID(UUID.fromString("79fdd0a1-30a4-48f3-9ad2-3fc155e2ba15")), UiProductBtleService.State.CONFIGURED, null)
            ).associateBy { it.id }
            // Here the UDAPI set is exactly the two BLE service UUIDs, listed FACTORY first.
            val udapiUuids: Set<UUID> = setOf(
                UUID.fromString("cbb4914d-c748-47e6-bae2-dc2e847443fd"),
                UUID.fromString("79fdd0a1-30a4-48f3-9ad2-3fc155e2ba15"),
            )
            val name: String = "G4 Doorbell Pro"
            val shortName: String = "G4 Doorbell Pro"
            val model: String = "UVC-G4-Doorbell-Pro-White"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // BLE services plus one extra UDAPI UUID. The label covers US, Canada, Australia, Brazil,
        // Japan and Taiwan.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G4_INS_889
            val productId: UiProduct.ID = UiProduct.ID("81bddd15-fe58-495c-b9c5-fd592c154889")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a595"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("bc53e18534385a6825830fdc29d66100"),
                    productId = UiProduct.ID("81bddd15-fe58-495c-b9c5-fd592c154889"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("b7cdef30eb6b3592da0c2d910160854a"),
                    productId = UiProduct.ID("81bddd15-fe58-495c-b9c5-fd592c154889"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("5a85f9dc82eb8fa4eed9d46e35b1bdb4"),
                    productId = UiProduct.ID("81bddd15-fe58-495c-b9c5-fd592c154889"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC G4 Instant",
                    "UVC-G4-INS",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G4 Instant", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = listOf(
                DefaultUiProductBtleService(UiProductBtleService.ID(UUID.fromString("04313ed3-8c7e-4e2e-9771-a415cd2b4623")), UiProductBtleService.State.FACTORY, null),
                DefaultUiProductBtleService(UiProductBtleService.ID(UUID.fromString("799b84eb-1fa5-4f80-bb69-11d5acbf6f7c")), UiProductBtleService.State.CONFIGURED, null)
            ).associateBy { it.id }
            // As in the doorbell-pro entry, the set holds the two BLE service UUIDs plus one more
            // ("d3cb945e…") that has no service entry.
            val udapiUuids: Set<UUID> = setOf(
                UUID.fromString("d3cb945e-60aa-4498-af28-f630263611b1"),
                UUID.fromString("799b84eb-1fa5-4f80-bb69-11d5acbf6f7c"),
                UUID.fromString("04313ed3-8c7e-4e2e-9771-a415cd2b4623"),
            )
            val name: String = "Camera G4 Instant"
            val shortName: String = "G4 Instant"
            val model: String = "UVC-G4-INS"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G4-INS",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UVCG4INS",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    ic = "6545A-UVCG4INS",
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                        ProductComplianceELabel.Canada.Warning.Wifi_5,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                br = ProductComplianceELabel.Brazil(
                    anatel = "10585-22-08356",
                ),
                jp = ProductComplianceELabel.Japan(
                    jrf = listOf(
                        "201-220254",
                    ),
                    jpa = listOf(
                        "201-220254",
                    ),
                    wifi = "5e",
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAH22LP2810T3",
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // One system ID ("a563"), no UDAPI UUIDs, and a Class A label with logicalIdentity and
        // Class set to 20.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G4_PRO_2a8
            val productId: UiProduct.ID = UiProduct.ID("fc65bd1c-f4d3-4c81-a29e-708e184cf2a8")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a563"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("fb701075b3df41f1ee0d20b1e97ff554"),
                    productId = UiProduct.ID("fc65bd1c-f4d3-4c81-a29e-708e184cf2a8"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("cd661048a838bc1ff60222a6a68cdb3f"),
                    productId = UiProduct.ID("fc65bd1c-f4d3-4c81-a29e-708e184cf2a8"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("89a4a559e7cb92a9906023f8d78e519f"),
                    productId = UiProduct.ID("fc65bd1c-f4d3-4c81-a29e-708e184cf2a8"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC G4 Pro",
                    "UVC-G4-PRO",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G4 Pro", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf()
            val name: String = "Camera G4 Pro"
            val shortName: String = "G4 Pro"
            val model: String = "UVC G4 Pro"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G4-PRO",
                us = ProductComplianceELabel.UnitedStates(
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(A)/NMB-003(A)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // The same shape as the G4 Pro entry: one system ID, two model spellings, one triplet, no
        // UDAPI UUIDs and a Class A label.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G4_PTZ_48a
            val productId: UiProduct.ID = UiProduct.ID("e7365bb1-8bb9-4749-87d2-e842c992948a")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a564"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("9f313e678c92ba3d3c265d762d799855"),
                    productId = UiProduct.ID("e7365bb1-8bb9-4749-87d2-e842c992948a"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("01731c4b6c0460fc48a8fdb68166b4a3"),
                    productId = UiProduct.ID("e7365bb1-8bb9-4749-87d2-e842c992948a"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("e761c5081647ff9049fd33542ebcffb0"),
                    productId = UiProduct.ID("e7365bb1-8bb9-4749-87d2-e842c992948a"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC G4 PTZ",
                    "UVC-G4-PTZ",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G4 PTZ", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf()
            val name: String = "Camera G4 PTZ"
            val shortName: String = "G4 PTZ"
            val model: String = "UVC G4 PTZ"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G4-PTZ",
                us = ProductComplianceELabel.UnitedStates(
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(A)/NMB-003(A)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // The G5 entries start carrying one UDAPI UUID each. This one uses the Class B pair (FCC_B
        // and the "(B)" Canada string).
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G5_BULLET_497
            val productId: UiProduct.ID = UiProduct.ID("65ea9a34-0f7d-41fd-ba66-d440716e6497")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a591"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("c79d3316149464b441d337d2c576d249"),
                    productId = UiProduct.ID("65ea9a34-0f7d-41fd-ba66-d440716e6497"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("5d52e123c1d67c374565da4647fada1a"),
                    productId = UiProduct.ID("65ea9a34-0f7d-41fd-ba66-d440716e6497"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("3d6a6c6e27eb961a12b6a685f789954b"),
                    productId = UiProduct.ID("65ea9a34-0f7d-41fd-ba66-d440716e6497"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC G5 Bullet",
                    "UVC-G5-Bullet",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G5 Bullet", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("afabdce0-f8eb-42d2-85fe-fc77f2c37bf6"))
            val name: String = "Camera G5 Bullet"
            val shortName: String = "G5 Bullet"
            val model: String = "UVC G5 Bullet"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G5-Bullet",
                us = ProductComplianceELabel.UnitedStates(
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // One system ID, one UDAPI UUID and a Class B label with 20 for logicalIdentity and Class.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G5_DOME_494
            val productId: UiProduct.ID = UiProduct.ID("9185f35a-f2c5-4ad4-987e-a9528ddb3494")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a592"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("1d0ae2b338a82f05c4fcabbe60b93eed"),
                    productId = UiProduct.ID("9185f35a-f2c5-4ad4-987e-a9528ddb3494"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("c969ca263d414ea10207b70f875a1353"),
                    productId = UiProduct.ID("9185f35a-f2c5-4ad4-987e-a9528ddb3494"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("73031b2b0f8215524fbf8a67869cd086"),
                    productId = UiProduct.ID("9185f35a-f2c5-4ad4-987e-a9528ddb3494"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC G5 Dome",
                    "UVC-G5-Dome",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G5 Dome", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("982a69fe-5163-408d-8285-5d13a302b1c1"))
            val name: String = "Camera G5 Dome"
            val shortName: String = "G5 Dome"
            val model: String = "UVC G5 Dome"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G5-Dome",
                us = ProductComplianceELabel.UnitedStates(
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // No system ID and no triplets, so this entry is found only by its two model strings or
        // its UDAPI UUID.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G5_DOME_ULTRA_64e
            val productId: UiProduct.ID = UiProduct.ID("2417e07f-c992-44ce-9fa0-4935a346a64e")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf()
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("19e7acfdf8dba28faebc5fc80c4ff64e"),
                    productId = UiProduct.ID("2417e07f-c992-44ce-9fa0-4935a346a64e"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("6c77e6f224ec22e373b1b572e53e0fc1"),
                    productId = UiProduct.ID("2417e07f-c992-44ce-9fa0-4935a346a64e"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("0eae5b7ed04390f41d36895010f1a51b"),
                    productId = UiProduct.ID("2417e07f-c992-44ce-9fa0-4935a346a64e"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G5-Dome-Ultra",
                    "UVC G5 Dome Ultra",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("976f1978-61d5-4f05-b6df-d763417023cc"))
            val name: String = "Camera G5 Dome Ultra"
            val shortName: String = "G5 Dome Ultra"
            val model: String = "UVC-G5-Dome-Ultra"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G5-Dome-Ultra",
                us = ProductComplianceELabel.UnitedStates(
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // productId and the UDAPI UUID both have non-standard version nibbles. The UUID still
        // parses with UUID.fromString. name and shortName are the same as in the non-B entry
        // above, so only model, productId and the lookup tell them apart. compliance is null.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G5_DOME_ULTRA_B_214
            val productId: UiProduct.ID = UiProduct.ID("55bb4883-bd13-b3f4-525b-9ea01698b214")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a59d"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("7a795c51348e288fd9ff0fed4abc1add"),
                    productId = UiProduct.ID("55bb4883-bd13-b3f4-525b-9ea01698b214"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("5f09381ae2b006640acf0ea2d80e54e0"),
                    productId = UiProduct.ID("55bb4883-bd13-b3f4-525b-9ea01698b214"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("04f78d3a6f925890a943e40390e4f9dd"),
                    productId = UiProduct.ID("55bb4883-bd13-b3f4-525b-9ea01698b214"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            // Three spellings map here: the "-Black" long form, its spaced form, and the "-B" form
            // that equals model.
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G5-Dome-Ultra-Black",
                    "UVC G5 Dome Ultra Black",
                    "UVC-G5-Dome-Ultra-B",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("95e21b3b-9804-c9c4-93c3-77f50834d994"))
            val name: String = "Camera G5 Dome Ultra"
            val shortName: String = "G5 Dome Ultra"
            val model: String = "UVC-G5-Dome-Ultra-B"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // One system ID ("a593"), one UDAPI UUID and a Class B label.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G5_FLEX_a9c
            val productId: UiProduct.ID = UiProduct.ID("b1f6f1bb-4a40-4e0e-ad3f-c5fea0da2a9c")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a593"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ac8e919ac27799882e691ab4d746b1f7"),
                    productId = UiProduct.ID("b1f6f1bb-4a40-4e0e-ad3f-c5fea0da2a9c"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("31a256b2acdff02a3267aac40ec20e24"),
                    productId = UiProduct.ID("b1f6f1bb-4a40-4e0e-ad3f-c5fea0da2a9c"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("35603df39ba58142416fe2712ab72d59"),
                    productId = UiProduct.ID("b1f6f1bb-4a40-4e0e-ad3f-c5fea0da2a9c"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC G5 Flex",
                    "UVC-G5-Flex",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G5 Flex", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("27e00887-3892-461f-aab8-f93b668ae5f8"))
            val name: String = "Camera G5 Flex"
            val shortName: String = "G5 Flex"
            val model: String = "UVC G5 Flex"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G5-Flex",
                us = ProductComplianceELabel.UnitedStates(
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // One system ID and one UDAPI UUID. unifi is not null here, unlike the other camera
        // entries.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G5_PRO_20e
            val productId: UiProduct.ID = UiProduct.ID("878073eb-6a16-48f9-be14-f32f0cbf320e")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a598"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("55c6c9b365b9a49e9d33917405a3090b"),
                    productId = UiProduct.ID("878073eb-6a16-48f9-be14-f32f0cbf320e"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("b4b3f031939b44f21c175bb316a7bd52"),
                    productId = UiProduct.ID("878073eb-6a16-48f9-be14-f32f0cbf320e"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("5c204d5db6ea1ac770b8cf51d4f1d862"),
                    productId = UiProduct.ID("878073eb-6a16-48f9-be14-f32f0cbf320e"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC G5 Pro",
                    "UVC-G5-Pro",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G5 Pro", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("929d92b5-c2c9-435e-be50-a6d6eea160ec"))
            val name: String = "Camera G5 Pro"
            val shortName: String = "G5 Pro"
            val model: String = "UVC G5 Pro"
            // Only this entry carries a protect value in unifi. Every other camera entry passes
            // null.
            val unifi: UiDBProduct.Unifi? = UiDBProduct.Unifi(
                protect = UiDBProduct.Unifi.Protect("2.7.34"),
            )
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G5-Pro",
                us = ProductComplianceELabel.UnitedStates(
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(A)/NMB-003(A)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // No system ID. models also lists "UVC-G5-PTZ-Flex", so that string resolves to this
        // entry. model is the hyphenated form while the triplet uses the spaced form.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G5_PTZ_f08
            val productId: UiProduct.ID = UiProduct.ID("670b4c22-d92e-4577-a582-f42a59a0ef08")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf()
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("219f5b9ab3cf4b3a973e7fd4a3a2a407"),
                    productId = UiProduct.ID("670b4c22-d92e-4577-a582-f42a59a0ef08"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("5d4011429fb55b2e8d83d294b38c6a30"),
                    productId = UiProduct.ID("670b4c22-d92e-4577-a582-f42a59a0ef08"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("b5aa29bd77f2df213c1305e92f52ef45"),
                    productId = UiProduct.ID("670b4c22-d92e-4577-a582-f42a59a0ef08"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G5-PTZ",
                    "UVC-G5-PTZ-Flex",
                    "UVC G5 PTZ",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC G5 PTZ", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("9b4f82a1-527b-4b52-b5dd-e0ac27577bd2"))
            val name: String = "Camera G5 PTZ"
            val shortName: String = "G5 PTZ"
            val model: String = "UVC-G5-PTZ"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G5-PTZ",
                us = ProductComplianceELabel.UnitedStates(
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // productId and the UDAPI UUID have non-standard version nibbles, and both still parse or
        // wrap as written. name and shortName equal those of the next entry, and compliance is
        // null.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G5_TURRET_ULTRA_B_6ea
            val productId: UiProduct.ID = UiProduct.ID("0b84c85c-b44c-f584-d38b-6a078efe66ea")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a59c"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("5843698651982aea4399769e465a0b2f"),
                    productId = UiProduct.ID("0b84c85c-b44c-f584-d38b-6a078efe66ea"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("74507e2dcdce07e532be5ae88b34c142"),
                    productId = UiProduct.ID("0b84c85c-b44c-f584-d38b-6a078efe66ea"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("e90951ef0488043e9dd11af371c2b35a"),
                    productId = UiProduct.ID("0b84c85c-b44c-f584-d38b-6a078efe66ea"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G5-Turret-Ultra-Black",
                    "UVC G5 Turret Ultra Black",
                    "UVC-G5-Turret-Ultra-B",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("343b7890-9b38-21f4-007b-b1fc76d8fbe3"))
            val name: String = "Camera G5 Turret Ultra"
            val shortName: String = "G5 Turret Ultra"
            val model: String = "UVC-G5-Turret-Ultra-B"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // No system ID and no triplets. This entry has a Class B label, while its "-B" counterpart
        // above has none.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G5_TURRET_ULTRA_f40
            val productId: UiProduct.ID = UiProduct.ID("127e181e-8e08-4f85-9f9c-84d2c7285f40")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf()
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("77147d037bd99fe3ab35265aeb7a4512"),
                    productId = UiProduct.ID("127e181e-8e08-4f85-9f9c-84d2c7285f40"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("aa26f84044f300f3a0ace571d4d81639"),
                    productId = UiProduct.ID("127e181e-8e08-4f85-9f9c-84d2c7285f40"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("86e181a61833e6bafbc09d020eea84ab"),
                    productId = UiProduct.ID("127e181e-8e08-4f85-9f9c-84d2c7285f40"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC G5 Turret Ultra",
                    "UVC-G5-Turret-Ultra",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("d3784320-1c25-43d1-b7a0-5b640bf2adff"))
            val name: String = "Camera G5 Turret Ultra"
            val shortName: String = "G5 Turret Ultra"
            val model: String = "UVC G5 Turret Ultra"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G5-Turret-Ultra",
                us = ProductComplianceELabel.UnitedStates(
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // The lookup also accepts the "Pro 180" spellings, which resolve to this entry. There is
        // no separate entry for them. compliance is null.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G6_180_700
            val productId: UiProduct.ID = UiProduct.ID("c4795989-4137-4e5b-ba04-b01085ec3700")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a60d"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("0e9450a484f0ea12dbc3c7fa140fe142"),
                    productId = UiProduct.ID("c4795989-4137-4e5b-ba04-b01085ec3700"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("dd4c412c00494406e73290711e58749f"),
                    productId = UiProduct.ID("c4795989-4137-4e5b-ba04-b01085ec3700"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("63959bc7472b341de3fdebf9d9e64633"),
                    productId = UiProduct.ID("c4795989-4137-4e5b-ba04-b01085ec3700"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G6-180",
                    "UVC G6 180",
                    "UVC-G6-Pro-180",
                    "UVC G6 Pro 180",
                ),
                discoveryTriplets = listOf(),
            )
            // No BLE services and one UDAPI UUID. The G6 entries all follow this pattern.
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("390a6874-79ad-47d2-83f3-1c9f483c542d"))
            val name: String = "Camera G6 180"
            val shortName: String = "G6 180"
            val model: String = "UVC-G6-180"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // name and shortName equal those of the entry above. model, productId, system ID "a60e"
        // and the UDAPI UUID distinguish them.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G6_180_B_b5a
            val productId: UiProduct.ID = UiProduct.ID("14db3f40-71fa-4429-8dee-0aa3056eab5a")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a60e"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("4c152d7f4f6e2b02c7d0e19477d516e1"),
                    productId = UiProduct.ID("14db3f40-71fa-4429-8dee-0aa3056eab5a"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("1bf72978e63e7e880dd245ae52b51425"),
                    productId = UiProduct.ID("14db3f40-71fa-4429-8dee-0aa3056eab5a"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("3418ffef49d18b0e1c433add7779dad0"),
                    productId = UiProduct.ID("14db3f40-71fa-4429-8dee-0aa3056eab5a"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G6-180-B",
                    "UVC G6 180 B",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("b05619a6-87b5-467b-9582-0e224a97f90b"))
            val name: String = "Camera G6 180"
            val shortName: String = "G6 180"
            val model: String = "UVC-G6-180-B"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // name and shortName include "Pro" while model ("UVC-G6-360") does not. The lookup accepts
        // both the plain and the "Pro" spellings.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G6_360_517
            val productId: UiProduct.ID = UiProduct.ID("369bf92d-12a4-4612-9e24-d72ee142a517")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a60f"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("3ee66f771068724c1e92b6c77f71054a"),
                    productId = UiProduct.ID("369bf92d-12a4-4612-9e24-d72ee142a517"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("712aa94d4011237373534cdca1dc95cb"),
                    productId = UiProduct.ID("369bf92d-12a4-4612-9e24-d72ee142a517"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("e863b24ccda8f04a20807b63804c8592"),
                    productId = UiProduct.ID("369bf92d-12a4-4612-9e24-d72ee142a517"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G6-360",
                    "UVC G6 360",
                    "UVC-G6-Pro-360",
                    "UVC G6 Pro 360",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("c66b882b-c20b-4e13-8891-8faf1b80021d"))
            val name: String = "Camera G6 Pro 360"
            val shortName: String = "G6 Pro 360"
            val model: String = "UVC-G6-360"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // name and shortName equal those of the entry above. This entry's system ID is "a060", and
        // compliance is null.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G6_360_B_7d0
            val productId: UiProduct.ID = UiProduct.ID("c200a04b-3a11-4e7a-b5cd-0d52e531e7d0")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a060"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("9c10f6229d8294360c467ee387d6b43c"),
                    productId = UiProduct.ID("c200a04b-3a11-4e7a-b5cd-0d52e531e7d0"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ad119a2639faeebd3d16860f313ab214"),
                    productId = UiProduct.ID("c200a04b-3a11-4e7a-b5cd-0d52e531e7d0"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("d8cf0fdc0bbfbc994184e783a237d1dd"),
                    productId = UiProduct.ID("c200a04b-3a11-4e7a-b5cd-0d52e531e7d0"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G6-360-B",
                    "UVC G6 360 B",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("9c88716d-6e4e-4c67-bdaa-c434ed80dd53"))
            val name: String = "Camera G6 Pro 360"
            val shortName: String = "G6 Pro 360"
            val model: String = "UVC-G6-360-B"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // A single model string and no triplets, so a lookup by text matches only "UVC-G6-Dome-B"
        // exactly.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G6_DOME_B_b30
            val productId: UiProduct.ID = UiProduct.ID("8410ed38-8178-4dca-9c8e-22f6ad5b5b30")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a06c"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("0ca858668c92a04e9a7926c3980a0a8a"),
                    productId = UiProduct.ID("8410ed38-8178-4dca-9c8e-22f6ad5b5b30"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("ca92bae9373977f15ada63ec87b534c2"),
                    productId = UiProduct.ID("8410ed38-8178-4dca-9c8e-22f6ad5b5b30"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("358e5590fca04635db42e8118622f56b"),
                    productId = UiProduct.ID("8410ed38-8178-4dca-9c8e-22f6ad5b5b30"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G6-Dome-B",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("2b2108a2-5314-404f-88f2-dbcf8fd9a1ba"))
            val name: String = "Camera G6 Dome"
            val shortName: String = "G6 Dome"
            val model: String = "UVC-G6-Dome-B"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // The Japan block has no PSELevel, so it takes the constructor default. Every other region
        // block is filled in.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G6_ENTRY_089
            val productId: UiProduct.ID = UiProduct.ID("6a2cdf63-3da0-41e1-919a-89539209a089")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a063"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("7d1aaa5202f0e455cf9a40a96627a031"),
                    productId = UiProduct.ID("6a2cdf63-3da0-41e1-919a-89539209a089"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("84d855c92ff0d8f461c6da70394565e6"),
                    productId = UiProduct.ID("6a2cdf63-3da0-41e1-919a-89539209a089"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("de9a3f502e3c54a1306c3b684e7075d7"),
                    productId = UiProduct.ID("6a2cdf63-3da0-41e1-919a-89539209a089"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G6-Entry",
                    "UVC G6 Entry",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("1a0d5bff-b431-4083-bdec-e982b1e03df1"))
            val name: String = "Camera G6 Entry"
            val shortName: String = "G6 Entry"
            val model: String = "UVC-G6-Entry"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G6-Entry",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UVCG6PE",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    ic = "6545A-UVCG6E",
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                jp = ProductComplianceELabel.Japan(
                    jrf = listOf(
                        "020-250423",
                    ),
                    jpa = listOf(
                        "020-250423",
                    ),
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAH25LPD470T0",
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // The SKU ("UVC-G6-Pro-Entry") and model ("UVC-G6-Entry-Pro") differ in word order. Both
        // appear in models, so either text resolves here.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G6_ENTRY_PRO_684
            val productId: UiProduct.ID = UiProduct.ID("b7f6ee15-bdc0-440a-b080-569db2a8e684")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a06d"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("821f4668d1b8e602e0fe577aa433ee3a"),
                    productId = UiProduct.ID("b7f6ee15-bdc0-440a-b080-569db2a8e684"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("bb319a42496b5e018e85df8888936b4a"),
                    productId = UiProduct.ID("b7f6ee15-bdc0-440a-b080-569db2a8e684"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("a840862684906972b2b3d526c2fa0a14"),
                    productId = UiProduct.ID("b7f6ee15-bdc0-440a-b080-569db2a8e684"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G6-Entry-Pro",
                    "UVC-G6-Pro-Entry",
                    "UVC G6 Pro Entry",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("84e5c833-110c-44fa-9d5b-83af4a049d63"))
            val name: String = "Camera G6 Pro Entry"
            val shortName: String = "G6 Pro Entry"
            val model: String = "UVC-G6-Entry-Pro"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UVC-G6-Pro-Entry",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UVCG6PE",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    ic = "6545A-UVCG6PE",
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // One system ID and one UDAPI UUID. compliance is null and there are no triplets.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G6_PRO_BULLET_fd2
            val productId: UiProduct.ID = UiProduct.ID("d7f73f73-ab4f-42f6-bc2b-fd538feaffd2")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a607"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("4fe1ae0d010a5e6ec5964cee9661b240"),
                    productId = UiProduct.ID("d7f73f73-ab4f-42f6-bc2b-fd538feaffd2"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("3d09bbe074cefe125244337a4fe1165c"),
                    productId = UiProduct.ID("d7f73f73-ab4f-42f6-bc2b-fd538feaffd2"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("25f9dbc273b42c4933e40a0b3a411c8d"),
                    productId = UiProduct.ID("d7f73f73-ab4f-42f6-bc2b-fd538feaffd2"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G6-Pro-Bullet",
                    "UVC G6 Pro Bullet",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("0079d5da-4540-4ee4-b88c-cc0833522ad9"))
            val name: String = "Camera G6 Pro Bullet"
            val shortName: String = "G6 Pro Bullet"
            val model: String = "UVC-G6-Pro-Bullet"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // A single model string, no triplets and no compliance label.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G6_PRO_DOME_B_cc6
            val productId: UiProduct.ID = UiProduct.ID("8f293f1d-d6ec-4f0c-93b8-a8b559647cc6")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a60c"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("2a3a2a20450dc92ab2d87c7a6c9355d2"),
                    productId = UiProduct.ID("8f293f1d-d6ec-4f0c-93b8-a8b559647cc6"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("eed21efd5aad9b80bab0f14ae16e6f5c"),
                    productId = UiProduct.ID("8f293f1d-d6ec-4f0c-93b8-a8b559647cc6"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("1ba76748b0abd96b8065d3be48bd0b7d"),
                    productId = UiProduct.ID("8f293f1d-d6ec-4f0c-93b8-a8b559647cc6"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G6-Pro-Dome-B",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("4524f806-deea-418b-97fb-bdc1c4dc807c"))
            val name: String = "Camera G6 Pro Dome"
            val shortName: String = "G6 Pro Dome"
            val model: String = "UVC-G6-Pro-Dome-B"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // A single model string. name and shortName equal those of the entry below, and model is
        // what tells them apart.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G6_PRO_TURRET_B_84f
            val productId: UiProduct.ID = UiProduct.ID("b0c268c5-8137-415f-9c24-574002f5284f")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a60a"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("3cc2e343a717863080fabd7c67ccdee4"),
                    productId = UiProduct.ID("b0c268c5-8137-415f-9c24-574002f5284f"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("240827aa274d115ac939b5c4beced3ee"),
                    productId = UiProduct.ID("b0c268c5-8137-415f-9c24-574002f5284f"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("1441ec8a636d08a80e0a39f254158ba6"),
                    productId = UiProduct.ID("b0c268c5-8137-415f-9c24-574002f5284f"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G6-Pro-Turret-B",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("9cc5dd63-3b0c-4c8f-8594-13695939a126"))
            val name: String = "Camera G6 Pro Turret"
            val shortName: String = "G6 Pro Turret"
            val model: String = "UVC-G6-Pro-Turret-B"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // Images are listed Default-first, and setOf keeps that order. compliance is null.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G6_PRO_TURRET_d03
            val productId: UiProduct.ID = UiProduct.ID("b1836d1f-9d87-4f71-93d0-605d1880cd03")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a609"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("0bb9fe35b21ea4650ffb44887370a24d"),
                    productId = UiProduct.ID("b1836d1f-9d87-4f71-93d0-605d1880cd03"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("312938adf36cf8ce6e22f059a0001103"),
                    productId = UiProduct.ID("b1836d1f-9d87-4f71-93d0-605d1880cd03"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("c2878a01f6dfd846bb129ca685eb5fb8"),
                    productId = UiProduct.ID("b1836d1f-9d87-4f71-93d0-605d1880cd03"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G6-Pro-Turret",
                    "UVC G6 Pro Turret",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("294881c4-fc93-4b15-8415-590cca87fcf9"))
            val name: String = "Camera G6 Pro Turret"
            val shortName: String = "G6 Pro Turret"
            val model: String = "UVC-G6-Pro-Turret"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // A single model string and no triplets. System ID "a06b".
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_G6_TURRET_B_59d
            val productId: UiProduct.ID = UiProduct.ID("8b3d4a25-1e6b-4ff1-8a76-e467d144e59d")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a06b"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("16066b354155c604974b313a2e019266"),
                    productId = UiProduct.ID("8b3d4a25-1e6b-4ff1-8a76-e467d144e59d"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("c325d93770e5e1e6c13d65b05e0e4113"),
                    productId = UiProduct.ID("8b3d4a25-1e6b-4ff1-8a76-e467d144e59d"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("42cf76cb445cc2aad28c213aadf972fa"),
                    productId = UiProduct.ID("8b3d4a25-1e6b-4ff1-8a76-e467d144e59d"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G6-Turret-B",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("2858402b-ecf3-4c00-8319-e442edc8515d"))
            val name: String = "Camera G6 Turret"
            val shortName: String = "G6 Turret"
            val model: String = "UVC-G6-Turret-B"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // shortName reads "G2 Micro" while name reads "Camera Micro". Both are stored as written.
        // The three image IDs are the same values used by the UVC_G3_MICRO_d42 entry.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_MICRO_b96
            val productId: UiProduct.ID = UiProduct.ID("85035bdb-bf41-499f-ad8c-a7256fbb3b96")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a526"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("cc483a02974d1f28b8ac74a1e69551a4"),
                    productId = UiProduct.ID("85035bdb-bf41-499f-ad8c-a7256fbb3b96"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("aa2e3e317050e98db002528037148319"),
                    productId = UiProduct.ID("85035bdb-bf41-499f-ad8c-a7256fbb3b96"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("1c28312dea6d300b556643de73d8f718"),
                    productId = UiProduct.ID("85035bdb-bf41-499f-ad8c-a7256fbb3b96"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC Micro",
                    "UVC-Micro",
                    "UniFi Video Camera Micro",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC Micro", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf()
            val name: String = "Camera Micro"
            val shortName: String = "G2 Micro"
            val model: String = "UVC Micro"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // One system ID ("a521"), no UDAPI UUIDs and no compliance label.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UVC_PRO_0be
            val productId: UiProduct.ID = UiProduct.ID("8e5283fa-55ed-4040-9835-e0d0fba5b0be")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a521"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("d54025d62b6f5cffd2b306d7e7fdf21e"),
                    productId = UiProduct.ID("8e5283fa-55ed-4040-9835-e0d0fba5b0be"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("d299b246cfaef67237dd0422cb64ab9d"),
                    productId = UiProduct.ID("8e5283fa-55ed-4040-9835-e0d0fba5b0be"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("d5a68b5b5bb2e2c643b951ea64f1fe11"),
                    productId = UiProduct.ID("8e5283fa-55ed-4040-9835-e0d0fba5b0be"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC Pro",
                    "UVC-Pro",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UVC Pro", null, null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf()
            val name: String = "Camera G2 Pro"
            val shortName: String = "G2 Pro"
            val model: String = "UVC Pro"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // This is the only entry in the UnifiNetwork.UDM line in this method. It carries more
        // images, UDAPI UUIDs and label regions than any camera entry.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UX_0e1
            val productId: UiProduct.ID = UiProduct.ID("30140cf8-0af4-4e3d-be26-87e41b8090e1")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiNetwork.UDM
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("a667"))
            // This entry carries six images instead of three. Variants without a named case are
            // passed as Unknown with their raw key text, so the strings "mobile-no-internet",
            // "mobile-connection" and "mobile-internet-connected" must be spelled exactly as the
            // consumer expects them.
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("dc486900b771c8399b258ad16736689a"),
                    productId = UiProduct.ID("30140cf8-0af4-4e3d-be26-87e41b8090e1"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("951d78505cf207fd3c8f68543777b00a"),
                    productId = UiProduct.ID("30140cf8-0af4-4e3d-be26-87e41b8090e1"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("b297dc93d0092c8891fcc9dcbddff424"),
                    productId = UiProduct.ID("30140cf8-0af4-4e3d-be26-87e41b8090e1"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-no-internet"),
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("3b06f348eeea65f3f91dd707dad09e33"),
                    productId = UiProduct.ID("30140cf8-0af4-4e3d-be26-87e41b8090e1"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-connection"),
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("adabbe78a22c7660d3f9d44052aab4e9"),
                    productId = UiProduct.ID("30140cf8-0af4-4e3d-be26-87e41b8090e1"),
                    variant = UiDBProduct.Image.Variant.Unknown("mobile-internet-connected"),
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("7a83d67835b486e3ac1820fc457c8e8a"),
                    productId = UiProduct.ID("30140cf8-0af4-4e3d-be26-87e41b8090e1"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
            )
            // This is the only triplet in the method whose second field is not null. Here the
            // first two fields are both "UX".
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UEX",
                    "UX",
                ),
                discoveryTriplets = listOf(
                    UiDBProduct.Lookup.DiscoveryTriplet("UX", "UX", null),
                ),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = listOf(
                DefaultUiProductBtleService(UiProductBtleService.ID(UUID.fromString("3243e044-ad0b-4872-a6d4-ab457f1afdcf")), UiProductBtleService.State.FACTORY, null),
                DefaultUiProductBtleService(UiProductBtleService.ID(UUID.fromString("73fff104-20bd-40a7-b1ad-0a67d332a37b")), UiProductBtleService.State.CONFIGURED, null)
            ).associateBy { it.id }
            // Four UUIDs. Two match the BLE services above ("3243e044…" and "73fff104…"), and the
            // other two are not BLE services.
            val udapiUuids: Set<UUID> = setOf(
                UUID.fromString("9c2d4868-497f-4758-a5d5-d87a5b35b091"),
                UUID.fromString("73fff104-20bd-40a7-b1ad-0a67d332a37b"),
                UUID.fromString("3243e044-ad0b-4872-a6d4-ab457f1afdcf"),
                UUID.fromString("a63895cb-5406-4d81-b9b8-a220e61e017f"),
            )
            val name: String = "Express"
            val shortName: String = "Express"
            val model: String = "UX"
            // Only this entry and the UVC_G5_PRO_20e entry set unifi. Here the network version
            // string equals the model, "UX".
            val unifi: UiDBProduct.Unifi? = UiDBProduct.Unifi(
                network = UiDBProduct.Unifi.Network(
                    version = "UX",
                ),
            )
            // This label has every region block filled: US, Canada, Australia, Brazil, Japan and
            // Taiwan.
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UX",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UX",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    ic = "6545A-UX",
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                        ProductComplianceELabel.Canada.Warning.Wifi_5,
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                br = ProductComplianceELabel.Brazil(
                    anatel = "21391-23-08356",
                ),
                jp = ProductComplianceELabel.Japan(
                    jrf = listOf(
                        "201-230758",
                    ),
                    jpa = listOf(
                        "201-230758",
                    ),
                    wifi = "5e",
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAH23LPC420T3",
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // This constant has no hex suffix, unlike the others. name and shortName equal those of
        // UVC_G4_PTZ_48a, and the two are told apart by model, productId and the lookup strings.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.CAMERA_BLACK_WIDOW
            val productId: UiProduct.ID = UiProduct.ID("eb8056cb-f5f1-488b-aacf-5232d77bc13a")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiProtect.Camera
            val systemIds: Set<UiProduct.SystemID> = setOf()
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("f5a97f1a4baf5926879fc041699d20a8"),
                    productId = UiProduct.ID("eb8056cb-f5f1-488b-aacf-5232d77bc13a"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("5683914e2cfb6fb1a0567d8588f1b365"),
                    productId = UiProduct.ID("eb8056cb-f5f1-488b-aacf-5232d77bc13a"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("01f0d4b631aac0bfaf9d380e549f9770"),
                    productId = UiProduct.ID("eb8056cb-f5f1-488b-aacf-5232d77bc13a"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UVC-G4-PTZ-White",
                    "UVC G4 PTZ White",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("643f26e3-a300-4088-b0cb-5af37d91a5d2"))
            val name: String = "Camera G4 PTZ"
            val shortName: String = "G4 PTZ"
            val model: String = "UVC-G4-PTZ-White"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // This is the first UnifiAccess entry. Here shortName keeps a "UA" prefix, while camera
        // shortNames drop theirs. systemIds is empty.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UA_G2_FLEX_e94
            val productId: UiProduct.ID = UiProduct.ID("985ed089-8e38-4aa6-9e5a-00b770fe3e94")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiAccess
            val systemIds: Set<UiProduct.SystemID> = setOf()
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("f060f41b47119804d8fda93d8d4c447a"),
                    productId = UiProduct.ID("985ed089-8e38-4aa6-9e5a-00b770fe3e94"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("7b5cb42d1d89b35230f31888cab9e751"),
                    productId = UiProduct.ID("985ed089-8e38-4aa6-9e5a-00b770fe3e94"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("5b69b9a0fa442bf54ce75e8789a72323"),
                    productId = UiProduct.ID("985ed089-8e38-4aa6-9e5a-00b770fe3e94"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UA-G2-Flex",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            // The access reader entries each carry one UDAPI UUID and no BLE services.
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("3d6e6846-3f61-486e-a87d-fa70b6728915"))
            val name: String = "G2 Reader Flex"
            val shortName: String = "UA G2 Flex"
            val model: String = "UA-G2-Flex"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // System ID "ec92". name and shortName equal those of the "-W" entry below, and only
        // model, productId, system ID and lookup differ.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UA_G3_FINGERPRINT_B_6a4
            val productId: UiProduct.ID = UiProduct.ID("6b1383a8-7588-444d-862a-315b65e5d6a4")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiAccess
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("ec92"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("4f912bb1b379cd28c36c7f4a80655b07"),
                    productId = UiProduct.ID("6b1383a8-7588-444d-862a-315b65e5d6a4"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("8698b34b77b29d77ec15cdf13a8f2ace"),
                    productId = UiProduct.ID("6b1383a8-7588-444d-862a-315b65e5d6a4"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("7c5dcaa05abba6691eff21d609dff177"),
                    productId = UiProduct.ID("6b1383a8-7588-444d-862a-315b65e5d6a4"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UA-G3-Fingerprint-B",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("fdf80ee0-739a-41f7-aaa7-8509d33f6c7b"))
            val name: String = "G3 Fingerprint"
            val shortName: String = "UA G3 Fingerprint"
            val model: String = "UA-G3-Fingerprint-B"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // System ID "ec91". Apart from IDs, images and the model suffix, this entry matches the
        // "-B" entry above.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UA_G3_FINGERPRINT_W_190
            val productId: UiProduct.ID = UiProduct.ID("ca9a3d45-85ee-4c17-b18e-e6787cfb2190")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiAccess
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("ec91"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("b3423cd2d435ae6e577958c710cefe94"),
                    productId = UiProduct.ID("ca9a3d45-85ee-4c17-b18e-e6787cfb2190"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("a8ba5d031b7b197fcb85cec05ceee090"),
                    productId = UiProduct.ID("ca9a3d45-85ee-4c17-b18e-e6787cfb2190"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("b8613a786d81a9b7922efd2fe9499aa6"),
                    productId = UiProduct.ID("ca9a3d45-85ee-4c17-b18e-e6787cfb2190"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UA-G3-Fingerprint-W",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("aa3ea9cf-a7eb-485d-ada8-6aa2c86a409a"))
            val name: String = "G3 Fingerprint"
            val shortName: String = "UA G3 Fingerprint"
            val model: String = "UA-G3-Fingerprint-W"
            val unifi: UiDBProduct.Unifi? = null
            val compliance: ProductComplianceELabel? = null
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
        // The SKU ("UA-Retrofit-Reader-B") and model ("UA-Reader-Retrofit-B") use different word
        // orders. Both appear in models. The Japan block has no PSELevel, so that field takes its
        // default.
        run {
            val product: UbiquitiProduct = UbiquitiProduct.UA_READER_RETROFIT_B_0b3
            val productId: UiProduct.ID = UiProduct.ID("eda94e95-3cbd-4438-9bc6-d469542950b3")
            val environment: UiDB.Environment = UiDB.Environment.PRODUCTION
            val line: UiProductLine = UiProductLine.UnifiAccess
            val systemIds: Set<UiProduct.SystemID> = setOf(UiProduct.SystemID("ec8e"))
            val images: Set<UiDBProduct.Image> = setOf(
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("60d4d28cf50f87683eaa8ec4b77fcb8d"),
                    productId = UiProduct.ID("eda94e95-3cbd-4438-9bc6-d469542950b3"),
                    variant = UiDBProduct.Image.Variant.Default,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("58e227d62ff0ec12744ec419742f2b6b"),
                    productId = UiProduct.ID("eda94e95-3cbd-4438-9bc6-d469542950b3"),
                    variant = UiDBProduct.Image.Variant.NoPadding,
                    environment = environment,
                ),
                UiDBProduct.Image(
                    id = UiDBProduct.Image.ID("216de83e5565ccb176f877c93857dde8"),
                    productId = UiProduct.ID("eda94e95-3cbd-4438-9bc6-d469542950b3"),
                    variant = UiDBProduct.Image.Variant.Topology,
                    environment = environment,
                ),
            )
            val lookup: UiDBProduct.Lookup = UiDBProduct.Lookup(
                models = setOf(
                    "UA-Reader-Retrofit-B",
                    "UA-Retrofit-Reader-B",
                ),
                discoveryTriplets = listOf(),
            )
            val btleServices: Map<UiProductBtleService.ID, DefaultUiProductBtleService>? = null
            val udapiUuids: Set<UUID> = setOf(UUID.fromString("e676d4e0-df05-4828-b300-368395e7e25b"))
            val name: String = "Retrofit Reader"
            val shortName: String = "UA Retrofit Reader B"
            val model: String = "UA-Reader-Retrofit-B"
            val unifi: UiDBProduct.Unifi? = null
            // This label has FCCID and ICID set, and Australia, Japan and Taiwan blocks. Brazil is
            // left out, so it takes its default.
            val compliance: ProductComplianceELabel = ProductComplianceELabel(
                modelName = "UA-Retrofit-Reader-B",
                us = ProductComplianceELabel.UnitedStates(
                    fcc = "SWX-UARR",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                ca = ProductComplianceELabel.Canada(
                    ic = "6545A-UARR",
                    icEmi = "CAN ICES-003(B)/NMB-003(B)",
                    rfCm = 20,
                    warning = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                    ),
                ),
                au = ProductComplianceELabel.Australia(
                    rcm = true,
                ),
                jp = ProductComplianceELabel.Japan(
                    jrf = listOf(
                        "020-250385",
                    ),
                    jpa = listOf(
                        "020-250385",
                    ),
                ),
                tw = ProductComplianceELabel.Taiwan(
                    ncc = "CCAH25LPC471T0",
                ),
            )
            val dbProduct = UiDBProduct(
                productId,
                udapiUuids,
                name,
                shortName,
                model,
                line,
                systemIds,
                images,
                null,
                unifi,
                btleServices,
                compliance,
                lookup,
            )
            products[product] = dbProduct
        }
    }

    private fun addProducts3() = products.putAll(
        listOf(
            UbiquitiProduct.UA_RETROFIT_READER_62b to UiDBProduct(
                id = UiProduct.ID("d314239c-c638-46d7-b7fa-16e3175e862b"),
                uuid = setOf(UUID.fromString("90ac1ce6-41ec-47b6-a9a5-95e3775ba187")),
                displayName = "Retrofit Reader",
                displaySubname = "UA Retrofit Reader W",
                NSID = "UA-Retrofit-Reader",
                productLine = UiProductLine.UnifiAccess,
                systemIds = setOf(UiProduct.SystemID("ec8d")),
                images = setOf(
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("401646c8fd6dc5b25b33687273a9fc58"),
                        productId = UiProduct.ID("d314239c-c638-46d7-b7fa-16e3175e862b"),
                        variant = UiDBProduct.Image.Variant.Default,
                        environment = UiDB.Environment.PRODUCTION,
                        constraints = null
                    ),
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("1384f25cf426ef492397ad52724a5d9a"),
                        productId = UiProduct.ID("d314239c-c638-46d7-b7fa-16e3175e862b"),
                        variant = UiDBProduct.Image.Variant.Topology,
                        environment = UiDB.Environment.PRODUCTION,
                        constraints = null
                    ),
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("d868d53ff7b397049082d403013c5f04"),
                        productId = UiProduct.ID("d314239c-c638-46d7-b7fa-16e3175e862b"),
                        variant = UiDBProduct.Image.Variant.NoPadding,
                        environment = UiDB.Environment.PRODUCTION,
                        constraints = null
                    )
                ),
                controls = null,
                settings = null,
                downloads = null,
                compliance = ProductComplianceELabel(
                    modelName = "UA-Retrofit-Reader-W",
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UARR",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20)
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UARR",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20)
                        )
                    ),
                    au = ProductComplianceELabel.Australia(rcm = true),
                    jp = ProductComplianceELabel.Japan(
                        jrf = listOf("020-250385"),
                        jpa = listOf("020-250385")
                    ),
                    tw = ProductComplianceELabel.Taiwan("CCAH25LPC470T8")
                ),
                lookup = UiDBProduct.Lookup(
                    discoveryTriplets = emptyList(),
                    aliases = setOf("UA-Retrofit-Reader", "UA-Retrofit-Reader-W")
                ),
                productKitIdentifier = null
            ),
            UbiquitiProduct.UA_RETROFIT_READER_FINGERPRINT_B_351 to UiDBProduct(
                id = UiProduct.ID("39319998-46ec-4838-8881-d20172d91351"),
                uuid = setOf(UUID.fromString("6f272da1-4092-4b37-ab92-9af999374a68")),
                displayName = "Retrofit Reader Fingerprint",
                displaySubname = "UA Retrofit Reader Fingerprint B",
                NSID = "UA-Retrofit-Reader-Fingerprint-B",
                productLine = UiProductLine.UnifiAccess,
                systemIds = setOf(UiProduct.SystemID("ec94")),
                images = setOf(
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("330c6c577fe0b2b17ac0054bdedd0bae"),
                        productId = UiProduct.ID("39319998-46ec-4838-8881-d20172d91351"),
                        variant = UiDBProduct.Image.Variant.NoPadding,
                        environment = UiDB.Environment.PRODUCTION,
                        constraints = null
                    ),
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("2711fc32f3bc5a1cec1ba9fd92f97af4"),
                        productId = UiProduct.ID("39319998-46ec-4838-8881-d20172d91351"),
                        variant = UiDBProduct.Image.Variant.Topology,
                        environment = UiDB.Environment.PRODUCTION,
                        constraints = null
                    ),
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("9495cb83882b8e761ef342b711921402"),
                        productId = UiProduct.ID("39319998-46ec-4838-8881-d20172d91351"),
                        variant = UiDBProduct.Image.Variant.Default,
                        environment = UiDB.Environment.PRODUCTION,
                        constraints = null
                    )
                ),
                controls = null,
                settings = null,
                downloads = null,
                compliance = ProductComplianceELabel(
                    modelName = "UA-Retrofit-Reader Fingerprint-B",
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UARRF",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UARRF",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    au = ProductComplianceELabel.Australia(rcm = true)
                ),
                lookup = UiDBProduct.Lookup(
                    discoveryTriplets = listOf(
                        UiDBProduct.Lookup.DiscoveryTriplet(
                            modelV1 = "UA-Retrofit-Reader-Fingerprint-B",
                            productName = "UA-Retrofit-Reader-Fingerprint-B",
                            modelV2 = null
                        )
                    ),
                    aliases = setOf("UA-Retrofit-Reader-Fingerprint-B")
                ),
                productKitIdentifier = null
            ),
            UbiquitiProduct.UA_RETROFIT_READER_FINGERPRINT_W_02a to UiDBProduct(
                id = UiProduct.ID("26485ca1-2976-476a-9658-3b93fb92602a"),
                uuid = setOf(UUID.fromString("1ca06a22-7146-46e4-aebc-9e0260331ce8")),
                displayName = "Retrofit Reader Fingerprint",
                displaySubname = "UA Retrofit Reader Fingerprint W",
                NSID = "UA-Retrofit-Reader-Fingerprint-W",
                productLine = UiProductLine.UnifiAccess,
                systemIds = setOf(UiProduct.SystemID("ec93")),
                images = setOf(
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("78836612d50e61f57e60a9b9fbc92c08"),
                        productId = UiProduct.ID("26485ca1-2976-476a-9658-3b93fb92602a"),
                        variant = UiDBProduct.Image.Variant.NoPadding,
                        environment = UiDB.Environment.PRODUCTION,
                        constraints = null
                    ),
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("033774d3581806e5a76d838d13aaeb66"),
                        productId = UiProduct.ID("26485ca1-2976-476a-9658-3b93fb92602a"),
                        variant = UiDBProduct.Image.Variant.Default,
                        environment = UiDB.Environment.PRODUCTION,
                        constraints = null
                    ),
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("3121d5a67546cca9265c489e0bc5de87"),
                        productId = UiProduct.ID("26485ca1-2976-476a-9658-3b93fb92602a"),
                        variant = UiDBProduct.Image.Variant.Topology,
                        environment = UiDB.Environment.PRODUCTION,
                        constraints = null
                    )
                ),
                controls = null,
                settings = null,
                downloads = null,
                compliance = ProductComplianceELabel(
                    modelName = "UA-Retrofit-Reader Fingerprint-W",
                    us = ProductComplianceELabel.UnitedStates(
                        fcc = "SWX-UARRF",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    ca = ProductComplianceELabel.Canada(
                        icEmi = "CAN ICES-003(B)/NMB-003(B)",
                        ic = "6545A-UARRF",
                        rfCm = 20,
                        warning = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    au = ProductComplianceELabel.Australia(rcm = true)
                ),
                lookup = UiDBProduct.Lookup(
                    discoveryTriplets = listOf(
                        UiDBProduct.Lookup.DiscoveryTriplet(
                            modelV1 = "UA-Retrofit-Reader-Fingerprint-W",
                            productName = "UA-Retrofit-Reader-Fingerprint-W",
                            modelV2 = null
                        )
                    ),
                    aliases = setOf("UA-Retrofit-Reader-Fingerprint-W")
                ),
                productKitIdentifier = null
            ),
            UbiquitiProduct.UCP_50f to UiDBProduct(
                id = UiProduct.ID("f732f271-b456-21b4-a27b-96c685dd450f"),
                uuid = setOf(UUID.fromString("554d6329-db8e-3e34-8c8b-be4fe673087d")),
                displayName = "Connect Control Pad",
                displaySubname = "UC Control Pad",
                NSID = "UCP",
                productLine = UiProductLine.UnifiConnect,
                systemIds = setOf(UiProduct.SystemID("efd0")),
                images = setOf(
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("72d534d908ccc9d41a19ff91884ec43b"),
                        productId = UiProduct.ID("f732f271-b456-21b4-a27b-96c685dd450f"),
                        variant = UiDBProduct.Image.Variant.Topology,
                        environment = UiDB.Environment.PRODUCTION,
                        constraints = null
                    ),
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("51882e3e00a96a4ec14fa346351a18f9"),
                        productId = UiProduct.ID("f732f271-b456-21b4-a27b-96c685dd450f"),
                        variant = UiDBProduct.Image.Variant.Default,
                        environment = UiDB.Environment.PRODUCTION,
                        constraints = null
                    ),
                    UiDBProduct.Image(
                        id = UiDBProduct.Image.ID("1abc8354e52ac7e2bf4af12a9d60f210"),
                        productId = UiProduct.ID("f732f271-b456-21b4-a27b-96c685dd450f"),
                        variant = UiDBProduct.Image.Variant.NoPadding,
                        environment = UiDB.Environment.PRODUCTION,
                        constraints = null
                    )
                ),
                controls = null,
                settings = null,
                downloads = null,
                compliance = null,
                lookup = UiDBProduct.Lookup(
                    discoveryTriplets = emptyList(),
                    aliases = setOf("UC-ControlPad", "UCP")
                ),
                productKitIdentifier = null
            )
        )
    )
}
