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

/**
 * The object is private at top level, so only code in this file can reach it. The JVM runs its
 * initializer once, on first access.
 */
private object UiProductsHolder {

    /**
     * One UiDBProduct per UbiquitiProduct key. Assigning to a key that is already present replaces
     * the old value without warning. A copied block that keeps its old key therefore drops the
     * earlier product. HashMap is unsynchronized and iterates in hash order, not in the order the
     * blocks are written. Any caller that needs a stable order or concurrent access has to provide
     * it.
     */
    private val products = HashMap<UbiquitiProduct, UiDBProduct>()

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
                marketingName = "UCG-Fiber",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-UCGF",
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20)
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(B)/NMB-003(B)",
                    modelId = "6545A-UCGF",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20)
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
                ),
                brazil = ProductComplianceELabel.Brazil(
                    certificate = "04395-25-08356",
                ),
                japan = ProductComplianceELabel.Japan(
                    warningMark = listOf(
                        "020-250213",
                    ),
                    tassMark = listOf(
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
                marketingName = "UDR-5G-Max",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-UDR5GM",
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                        UnitedStates.Warning.WiFi_6,
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(B)/NMB-003(B)",
                    modelId = "6545A-UDR5GM",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                        Canada.Warning.Wifi_5,
                        Canada.Warning.WiFi_6,
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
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
                    marketingName = "EFG",
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        fccID = "SWX-EFG",
                        tested = 20,
                        warnings = listOf(
                            UnitedStates.Warning.FCC_A,
                            UnitedStates.Warning.RF(20),
                        ),
                    ),
                    canada = ProductComplianceELabel.Canada(
                        icesCertificate = "CAN ICES-003(A)/NMB-003(A)",
                        modelId = "6545A-EFG",
                        tested = 20,
                        warnings = listOf(
                            Canada.Warning.IC,
                            Canada.Warning.RF(20),
                        ),
                    ),
                    australia = ProductComplianceELabel.Australia(
                        warning = true,
                    ),
                    brazil = ProductComplianceELabel.Brazil(
                        certificate = "06375-24-08356",
                    ),
                    japan = ProductComplianceELabel.Japan(
                        warningMark = listOf(
                            "020-250215",
                        ),
                        tassMark = listOf(
                            "020-250215",
                        ),
                    ),
                    taiwan = ProductComplianceELabel.Taiwan(
                        certificate = "CCAH25LPA450T5",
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
                marketingName = "UDM-Pro-Max",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-UDMPM",
                    warnings = listOf(
                        UnitedStates.Warning.FCC_A,
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(A)/NMB-003(A)",
                    modelId = "6545A-UDMPM",
                    warnings = listOf(
                        Canada.Warning.IC,
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
                ),
                brazil = ProductComplianceELabel.Brazil(
                    certificate = "06369-24-08356",
                ),
                japan = ProductComplianceELabel.Japan(
                    warningMark = listOf(
                        "020-240368",
                    ),
                    tassMark = listOf(
                        "020-240368",
                    ),
                ),
                taiwan = ProductComplianceELabel.Taiwan(
                    certificate = "CCAH24LP3680T1",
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
                marketingName = "UDM-SE",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-UDMPROSE",
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_A,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(A)/NMB-003(A)",
                    modelId = "6545A-UDMPROSE",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
                ),
                brazil = ProductComplianceELabel.Brazil(
                    certificate = "07309-22-08356",
                ),
                japan = ProductComplianceELabel.Japan(
                    warningMark = listOf(
                        "201-220213 ",
                    ),
                    tassMark = listOf(
                        "201-220213 ",
                    ),
                ),
                taiwan = ProductComplianceELabel.Taiwan(
                    certificate = "CCAH21LP4441T0",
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
                marketingName = "UDM-Pro",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-UDMPRO",
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_A,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(A)/NMB-003(A)",
                    modelId = "6545A-UDMPRO",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
                ),
                brazil = ProductComplianceELabel.Brazil(
                    certificate = "01136-20-08356",
                ),
                japan = ProductComplianceELabel.Japan(
                    warningMark = listOf(
                        "209-J00427",
                    ),
                    tassMark = listOf(
                        "209-J00427",
                    ),
                ),
                taiwan = ProductComplianceELabel.Taiwan(
                    certificate = "CCAH19LP5840T9",
                ),
                southKorea = ProductComplianceELabel.SouthKorea(
                    certificate = "R-C-U8I-UDM-Pro",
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
                marketingName = "UDM",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-UDM",
                    warnings = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.WiFi_5,
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(B)/NMB-003(B)",
                    modelId = "6545A-UDM",
                    warnings = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.Wifi_5,
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
                ),
                japan = ProductComplianceELabel.Japan(
                    warningMark = listOf(
                        "201-190410",
                    ),
                    tassMark = listOf(
                        "201-190410",
                    ),
                    plug = "5e",
                ),
                taiwan = ProductComplianceELabel.Taiwan(
                    certificate = "CCAF19LP1980T1",
                ),
                southKorea = ProductComplianceELabel.SouthKorea(
                    certificate = "R-C-U8I-UDM",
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
                marketingName = "UCG-Ultra",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-UCGU",
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(B)/NMB-003(B)",
                    modelId = "6545A-UCGU",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
                ),
                brazil = ProductComplianceELabel.Brazil(
                    certificate = "04653-24-08356",
                ),
                japan = ProductComplianceELabel.Japan(
                    warningMark = listOf(
                        "020-240098",
                    ),
                    tassMark = listOf(
                        "020-240098",
                    ),
                ),
                taiwan = ProductComplianceELabel.Taiwan(
                    certificate = "CCAH24LP1810T1",
                ),
                southKorea = ProductComplianceELabel.SouthKorea(
                    certificate = "R-R-U8I-UCG-Ultra",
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
                marketingName = "UDR",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-UDR",
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(B)/NMB-003(B)",
                    modelId = "6545A-UDR",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                        Canada.Warning.Wifi_5,
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
                ),
                japan = ProductComplianceELabel.Japan(
                    warningMark = listOf(
                        "201-210928",
                    ),
                    tassMark = listOf(
                        "201-210928",
                    ),
                    plug = "5e",
                ),
                taiwan = ProductComplianceELabel.Taiwan(
                    certificate = "CCAF21LP1890T7",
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
                marketingName = "UDW",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-UDW",
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(B)/NMB-003(B)",
                    modelId = "6545A-UDW",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                        Canada.Warning.Wifi_5,
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
                ),
                brazil = ProductComplianceELabel.Brazil(
                    certificate = "18314-23-08356",
                ),
                japan = ProductComplianceELabel.Japan(
                    warningMark = listOf(
                        "201-230603",
                    ),
                    tassMark = listOf(
                        "201-230603",
                    ),
                    plug = "5e",
                ),
                taiwan = ProductComplianceELabel.Taiwan(
                    certificate = "CCAJ23LP0D20T8",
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
                marketingName = "UP-FloodLight",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-UFPSFL",
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(B)/NMB-003(B)",
                    modelId = "6545A-UFPSFL",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
                ),
                brazil = ProductComplianceELabel.Brazil(
                    certificate = "08447-22-08356",
                ),
                taiwan = ProductComplianceELabel.Taiwan(
                    certificate = "CCAH21LP5110T8",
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
                marketingName = "UNVR",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-UNVR",
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_A,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(A)/NMB-003(A)",
                    modelId = "6545A-UNVR",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
                ),
                brazil = ProductComplianceELabel.Brazil(
                    certificate = "01924-21-08356",
                ),
                japan = ProductComplianceELabel.Japan(
                    warningMark = listOf(
                        "201-210328",
                    ),
                    tassMark = listOf(
                        "201-210328",
                    ),
                ),
                taiwan = ProductComplianceELabel.Taiwan(
                    certificate = "CCAH20LPA210T0",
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
                marketingName = "UNVR-Instant",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-UNVRI",
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(B)/NMB-003(B)",
                    modelId = "6545A-UNVRI",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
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
                marketingName = "UNVR-Pro",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-UNVRPRO",
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_A,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(A)/NMB-003(A)",
                    modelId = "6545A-UNVRPRO",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
                ),
                brazil = ProductComplianceELabel.Brazil(
                    certificate = "06697-21-08356",
                ),
                japan = ProductComplianceELabel.Japan(
                    warningMark = listOf(
                        "201-210355",
                    ),
                    tassMark = listOf(
                        "201-210355",
                    ),
                ),
                taiwan = ProductComplianceELabel.Taiwan(
                    certificate = "CCAJ21LP0F40T6",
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
                marketingName = "UP-SuperLink",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-UPSL",
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(B)/NMB-003(B)",
                    modelId = "6545A-UPSL",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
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
                marketingName = "UP-SuperLink",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-UPSL",
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(B)/NMB-003(B)",
                    modelId = "6545A-UPSL",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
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
                marketingName = "AI-Key",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_A,
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(A)/NMB-003(A)",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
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
                marketingName = "UP-Chime",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-UPCME",
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(B)/NMB-003(B)",
                    modelId = "6545A-UPCME",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                japan = ProductComplianceELabel.Japan(
                    warningMark = listOf(
                        "020-220210",
                    ),
                    tassMark = listOf(
                        "020-220210",
                    ),
                ),
                taiwan = ProductComplianceELabel.Taiwan(
                    certificate = "CCAH22LP4720T2",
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
                marketingName = "UP-Sense",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-UFPSENSE",
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(B)/NMB-003(B)",
                    modelId = "6545A-UFPSENSE",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
                ),
                brazil = ProductComplianceELabel.Brazil(
                    certificate = "08492-22-08356",
                ),
                japan = ProductComplianceELabel.Japan(
                    warningMark = listOf(
                        "020-220248",
                    ),
                    tassMark = listOf(
                        "020-220248",
                    ),
                ),
                taiwan = ProductComplianceELabel.Taiwan(
                    certificate = "CCAF21LP0500T2",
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
                marketingName = "UP-Viewport",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-UFPVP",
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(B)/NMB-003(B)",
                    modelId = "6545A-UFPVP",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
                ),
                japan = ProductComplianceELabel.Japan(
                    warningMark = listOf(
                        "201-210326",
                    ),
                    tassMark = listOf(
                        "201-210326",
                    ),
                ),
                taiwan = ProductComplianceELabel.Taiwan(
                    certificate = "CCAJ21LP1F60T4",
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
                marketingName = "USL-Entry-US",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-USLET",
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(B)/NMB-003(B)",
                    modelId = "6545A-USLET",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                        Canada.Warning.Wifi_5,
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
                ),
                japan = ProductComplianceELabel.Japan(
                    plug = "5e",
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
                marketingName = "USL-Environmental-US",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    fccID = "SWX-USLE",
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_B,
                        UnitedStates.Warning.RF(20),
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(B)/NMB-003(B)",
                    modelId = "6545A-USLE",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                        Canada.Warning.RF(20),
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
                ),
                japan = ProductComplianceELabel.Japan(
                    plug = "5e",
                ),
                taiwan = ProductComplianceELabel.Taiwan(
                    certificate = "CCAH25LPD040T1",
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
                marketingName = "UVC-AI-360",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_A,
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(A)/NMB-003(A)",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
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
                marketingName = "UVC-AI-Bullet",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_A,
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(A)/NMB-003(A)",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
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
                marketingName = "UVC-AI-DSLR",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_A,
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(A)/NMB-003(A)",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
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
                marketingName = "UVC-AI-Pro",
                unitedStates = ProductComplianceELabel.UnitedStates(
                    tested = 20,
                    warnings = listOf(
                        UnitedStates.Warning.FCC_A,
                    ),
                ),
                canada = ProductComplianceELabel.Canada(
                    icesCertificate = "CAN ICES-003(A)/NMB-003(A)",
                    tested = 20,
                    warnings = listOf(
                        Canada.Warning.IC,
                    ),
                ),
                australia = ProductComplianceELabel.Australia(
                    warning = true,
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
}
