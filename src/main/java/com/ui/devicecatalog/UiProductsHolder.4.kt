package com.ui.devicecatalog

import com.ui.product.UiProduct
import com.ui.product.UiProductLine
import com.ui.product.compliance.ProductComplianceELabel
import com.ui.uidb.UiDB
import com.ui.uidb.product.UiDBProduct
import java.util.UUID

// This file shows part 4 of 4 of the class UiProductsHolder. The other parts hold its other members.
// This part deals with adding the product entries for the Retrofit Reader, Retrofit Reader Fingerprint
// and Control Pad devices into the products map.
internal object UiProductsHolder {
    /**
     * Keyed by the UbiquitiProduct constant, so each constant maps to at most one UiDBProduct.
     * Adding a pair whose key is already present replaces the earlier entry rather than keeping
     * both. HashMap gives no iteration order, so code reading this map cannot depend on the order
     * in which entries were added.
     */
    private val products = HashMap<UbiquitiProduct, UiDBProduct>()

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
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        id = "SWX-UARR",
                        maximumRadioPowerDbm = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20)
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        icesNmbText = "CAN ICES-003(B)/NMB-003(B)",
                        icId = "6545A-UARR",
                        maximumRadioPowerDbm = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20)
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(isDeviceATestItem = true),
                    japan = ProductComplianceELabel.Japan(
                        approvalNumbers = listOf("020-250385"),
                        labels = listOf("020-250385")
                    ),
                    taiwan = ProductComplianceELabel.Taiwan("CCAH25LPC470T8")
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
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        id = "SWX-UARRF",
                        maximumRadioPowerDbm = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        icesNmbText = "CAN ICES-003(B)/NMB-003(B)",
                        icId = "6545A-UARRF",
                        maximumRadioPowerDbm = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(isDeviceATestItem = true)
                ),
                lookup = UiDBProduct.Lookup(
                    discoveryTriplets = listOf(
                        UiDBProduct.Lookup.DiscoveryTriplet(
                            hardwareVersion = "UA-Retrofit-Reader-Fingerprint-B",
                            model = "UA-Retrofit-Reader-Fingerprint-B",
                            firmwareVersion = null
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
                    unitedStates = ProductComplianceELabel.UnitedStates(
                        id = "SWX-UARRF",
                        maximumRadioPowerDbm = 20,
                        warnings = listOf(
                            ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                            ProductComplianceELabel.UnitedStates.Warning.RF(20),
                        )
                    ),
                    canada = ProductComplianceELabel.Canada(
                        icesNmbText = "CAN ICES-003(B)/NMB-003(B)",
                        icId = "6545A-UARRF",
                        maximumRadioPowerDbm = 20,
                        warnings = listOf(
                            ProductComplianceELabel.Canada.Warning.IC,
                            ProductComplianceELabel.Canada.Warning.RF(20),
                        )
                    ),
                    australia = ProductComplianceELabel.Australia(isDeviceATestItem = true)
                ),
                lookup = UiDBProduct.Lookup(
                    discoveryTriplets = listOf(
                        UiDBProduct.Lookup.DiscoveryTriplet(
                            hardwareVersion = "UA-Retrofit-Reader-Fingerprint-W",
                            model = "UA-Retrofit-Reader-Fingerprint-W",
                            firmwareVersion = null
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
