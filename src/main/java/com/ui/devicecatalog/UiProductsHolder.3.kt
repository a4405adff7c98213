package com.ui.devicecatalog

import com.ui.product.UiProduct
import com.ui.product.UiProductLine
import com.ui.product.btle.DefaultUiProductBtleService
import com.ui.product.btle.UiProductBtleService
import com.ui.product.compliance.ProductComplianceELabel
import com.ui.uidb.UiDB
import com.ui.uidb.product.UiDBProduct
import java.util.UUID

private object UiProductsHolder {

    /**
     * Keyed by the enum constant. A second put with a key already present replaces the earlier
     * value without any error, so each constant should be written by exactly one block. HashMap
     * keeps no insertion order, so the order of the blocks below does not decide the order anyone
     * iterating the map will see.
     */
    private val products: HashMap<UbiquitiProduct, UiDBProduct> = HashMap()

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
                UBNT_ELab_SKU = "UVC-AI-Theta",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ModelNumber = "CAN ICES-003(B)/NMB-003(B)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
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
                UBNT_ELab_SKU = "UVC-G3-DOME",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ModelNumber = "CAN ICES-003(A)/NMB-003(A)",
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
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
                UBNT_ELab_SKU = "UVC-G3-FLEX",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ModelNumber = "CAN ICES-003(A)/NMB-003(A)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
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
                UBNT_ELab_SKU = "UVC-G3-INS",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    FCCID = "SWX-UVCG3INS",
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ICID = "6545A-UVCG3INS",
                    ModelNumber = "CAN ICES-003(B)/NMB-003(B)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                        ProductComplianceELabel.Canada.Warning.Wifi_5,
                    ),
                ),
                Brazil = ProductComplianceELabel.Brazil(
                    ANTEL = "13322-21-08356",
                ),
                Japan = ProductComplianceELabel.Japan(
                    TELEC = listOf(
                        "201-210315",
                    ),
                    technicalStandard = listOf(
                        "201-210315",
                    ),
                    PSELevel = "5e",
                ),
                Taiwan = ProductComplianceELabel.Taiwan(
                    NCC = "CCAH20LPB300T3",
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
                UBNT_ELab_SKU = "UVC-G4-Bullet",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ModelNumber = "CAN ICES-003(A)/NMB-003(A)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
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
                UBNT_ELab_SKU = "UVC-G4-Dome",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ModelNumber = "CAN ICES-003(A)/NMB-003(A)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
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
                UBNT_ELab_SKU = "UVC-G4-Doorbell",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    FCCID = "SWX-UVCG4DB",
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ICID = "6545A-UVCG4DB",
                    ModelNumber = "CAN ICES-003(B)/NMB-003(B)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                        ProductComplianceELabel.Canada.Warning.Wifi_5,
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
                ),
                Japan = ProductComplianceELabel.Japan(
                    TELEC = listOf(
                        "201-210356",
                    ),
                    technicalStandard = listOf(
                        "201-210356",
                    ),
                    PSELevel = "5e",
                ),
                Taiwan = ProductComplianceELabel.Taiwan(
                    NCC = "CCAJ20LP2EB0T1",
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
                UBNT_ELab_SKU = "UVC-G4 Doorbell Pro",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    FCCID = "SWX-UVCG4DP",
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ICID = "6545A-UVCG4DP",
                    ModelNumber = "CAN ICES-003(B)/NMB-003(B)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                        ProductComplianceELabel.Canada.Warning.Wifi_5,
                    ),
                ),
                Japan = ProductComplianceELabel.Japan(
                    TELEC = listOf(
                        "201-220245",
                    ),
                    technicalStandard = listOf(
                        "201-220245",
                    ),
                    PSELevel = "5e",
                ),
                Taiwan = ProductComplianceELabel.Taiwan(
                    NCC = "CCAH22LP2840T2",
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
                UBNT_ELab_SKU = "UVC-G4 Doorbell Pro PoE",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    FCCID = "SWX-UVCG4DPP",
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ICID = "6545A-UVCG4DPP",
                    ModelNumber = "CAN ICES-003(B)/NMB-003(B)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
                ),
                Taiwan = ProductComplianceELabel.Taiwan(
                    NCC = "CCAH23LPC630T1",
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
                UBNT_ELab_SKU = "UVC-G4 Doorbell Pro PoE",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    FCCID = "SWX-UVCG4DPP",
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ICID = "6545A-UVCG4DPP",
                    ModelNumber = "CAN ICES-003(B)/NMB-003(B)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
                ),
                Taiwan = ProductComplianceELabel.Taiwan(
                    NCC = "CCAH23LPC630T1",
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
                UBNT_ELab_SKU = "UVC-G4-INS",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    FCCID = "SWX-UVCG4INS",
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ICID = "6545A-UVCG4INS",
                    ModelNumber = "CAN ICES-003(B)/NMB-003(B)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                        ProductComplianceELabel.Canada.Warning.Wifi_5,
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
                ),
                Brazil = ProductComplianceELabel.Brazil(
                    ANTEL = "10585-22-08356",
                ),
                Japan = ProductComplianceELabel.Japan(
                    TELEC = listOf(
                        "201-220254",
                    ),
                    technicalStandard = listOf(
                        "201-220254",
                    ),
                    PSELevel = "5e",
                ),
                Taiwan = ProductComplianceELabel.Taiwan(
                    NCC = "CCAH22LP2810T3",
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
                UBNT_ELab_SKU = "UVC-G4-PRO",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ModelNumber = "CAN ICES-003(A)/NMB-003(A)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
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
                UBNT_ELab_SKU = "UVC-G4-PTZ",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ModelNumber = "CAN ICES-003(A)/NMB-003(A)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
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
                UBNT_ELab_SKU = "UVC-G5-Bullet",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ModelNumber = "CAN ICES-003(B)/NMB-003(B)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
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
                UBNT_ELab_SKU = "UVC-G5-Dome",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ModelNumber = "CAN ICES-003(B)/NMB-003(B)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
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
                UBNT_ELab_SKU = "UVC-G5-Dome-Ultra",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ModelNumber = "CAN ICES-003(B)/NMB-003(B)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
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
                UBNT_ELab_SKU = "UVC-G5-Flex",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ModelNumber = "CAN ICES-003(B)/NMB-003(B)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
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
                UBNT_ELab_SKU = "UVC-G5-Pro",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ModelNumber = "CAN ICES-003(A)/NMB-003(A)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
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
                UBNT_ELab_SKU = "UVC-G5-PTZ",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ModelNumber = "CAN ICES-003(B)/NMB-003(B)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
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
                UBNT_ELab_SKU = "UVC-G5-Turret-Ultra",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ModelNumber = "CAN ICES-003(B)/NMB-003(B)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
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
                UBNT_ELab_SKU = "UVC-G6-Entry",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    FCCID = "SWX-UVCG6PE",
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ICID = "6545A-UVCG6E",
                    ModelNumber = "CAN ICES-003(B)/NMB-003(B)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
                ),
                Japan = ProductComplianceELabel.Japan(
                    TELEC = listOf(
                        "020-250423",
                    ),
                    technicalStandard = listOf(
                        "020-250423",
                    ),
                ),
                Taiwan = ProductComplianceELabel.Taiwan(
                    NCC = "CCAH25LPD470T0",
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
                UBNT_ELab_SKU = "UVC-G6-Pro-Entry",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    FCCID = "SWX-UVCG6PE",
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ICID = "6545A-UVCG6PE",
                    ModelNumber = "CAN ICES-003(B)/NMB-003(B)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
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
                UBNT_ELab_SKU = "UX",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    FCCID = "SWX-UX",
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_B,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ICID = "6545A-UX",
                    ModelNumber = "CAN ICES-003(B)/NMB-003(B)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                        ProductComplianceELabel.Canada.Warning.Wifi_5,
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
                ),
                Brazil = ProductComplianceELabel.Brazil(
                    ANTEL = "21391-23-08356",
                ),
                Japan = ProductComplianceELabel.Japan(
                    TELEC = listOf(
                        "201-230758",
                    ),
                    technicalStandard = listOf(
                        "201-230758",
                    ),
                    PSELevel = "5e",
                ),
                Taiwan = ProductComplianceELabel.Taiwan(
                    NCC = "CCAH23LPC420T3",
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
                UBNT_ELab_SKU = "UA-Retrofit-Reader-B",
                UnitedStates = ProductComplianceELabel.UnitedStates(
                    FCCID = "SWX-UARR",
                    logicalIdentity = 20,
                    warnings = listOf(
                        ProductComplianceELabel.UnitedStates.Warning.FCC_A,
                        ProductComplianceELabel.UnitedStates.Warning.RF(20),
                    ),
                ),
                Canada = ProductComplianceELabel.Canada(
                    ICID = "6545A-UARR",
                    ModelNumber = "CAN ICES-003(B)/NMB-003(B)",
                    Class = 20,
                    warnings = listOf(
                        ProductComplianceELabel.Canada.Warning.IC,
                        ProductComplianceELabel.Canada.Warning.RF(20),
                    ),
                ),
                Australia = ProductComplianceELabel.Australia(
                    hasMegaNote = true,
                ),
                Japan = ProductComplianceELabel.Japan(
                    TELEC = listOf(
                        "020-250385",
                    ),
                    technicalStandard = listOf(
                        "020-250385",
                    ),
                ),
                Taiwan = ProductComplianceELabel.Taiwan(
                    NCC = "CCAH25LPC471T0",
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

}
