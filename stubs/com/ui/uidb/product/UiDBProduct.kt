// Stand-in for the product-database library's product record (com.ui.uidb.product.UiDBProduct),
// written from the app's callers: the device catalogue builds these by hand (UiProductsHolder)
// and the catalogue browser, camera table and device lookup read them.
package com.ui.uidb.product

import com.ui.product.UiProduct
import com.ui.product.UiProductLine
import com.ui.product.btle.UiProductBtleService
import com.ui.product.compliance.ProductComplianceELabel
import com.ui.product.unifi.UnifiProductBtleService
import com.ui.product.unifi.UnifiProductProperties
import com.ui.product.unifi.network.UnifiNetworkProductShadowMode
import com.ui.uidb.UiDB
import java.io.Serializable
import java.util.UUID

class UiDBProduct(
    val id: UiProduct.ID,
    uuids: Set<UUID>,
    title: String,
    shortTitle: String,
    model: String,
    type: UiProductLine,
    systemIds: Set<UiProduct.SystemID>,
    override val images: Set<Image>,
    val uisp: Uisp?,
    val unifi: Unifi?,
    btService: Map<UiProductBtleService.ID, UiProductBtleService>?,
    val compliance: ProductComplianceELabel?,
    val lookup: Lookup,
) : UiProduct {

    /** The form some catalogue entries are written in (name, NSID, controls, downloads …). */
    constructor(
        id: UiProduct.ID,
        uuid: Set<UUID>,
        displayName: String,
        displaySubname: String,
        NSID: String,
        productLine: UiProductLine,
        systemIds: Set<UiProduct.SystemID>,
        images: Set<Image>,
        controls: Any?,
        settings: Any?,
        downloads: Any?,
        compliance: ProductComplianceELabel?,
        lookup: Lookup,
        productKitIdentifier: String?,
    ) : this(id, uuid, displayName, displaySubname, NSID, productLine, systemIds, images, null, null, null, compliance, lookup)

    /** Bluetooth LE UUIDs the product advertises. */
    val guid: Set<UUID> = uuids
    override val name: String = title
    val shortName: String = shortTitle
    override val nameAbbrev: String = model
    val productLine: UiProductLine = type
    val systemID: Set<UiProduct.SystemID> = systemIds
    val btleService: Map<UiProductBtleService.ID, UiProductBtleService>? = btService

    /** The first image of the given variant, if the product has one. */
    fun getImageVariant(variant: Image.Variant): Image? = images.firstOrNull { it.variant == variant }

    override fun equals(other: Any?): Boolean = other is UiDBProduct && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "UiDBProduct(id=${id.value}, name=$name, nameAbbrev=$nameAbbrev)"

    class Image(
        val id: ID,
        val productId: UiProduct.ID,
        val variant: Variant,
        val environment: UiDB.Environment,
        val constraints: Any? = null,
        /** Where the image can be fetched from; none for the records the app builds itself. */
        val link: java.net.URI? = null,
    ) : UiProduct.Image {

        constructor(
            id: ID,
            modelId: UiProduct.ID,
            variant: Variant,
            environment: UiDB.Environment,
        ) : this(id, modelId, variant, environment, null)

        @JvmInline
        value class ID(val value: String) : Serializable

        sealed class Variant : Serializable {
            data object Default : Variant()
            data object NoPadding : Variant()
            data object Topology : Variant()
            data class Unknown(val name: String) : Variant()
        }

        override fun equals(other: Any?): Boolean =
            other is Image && other.id == id && other.variant == variant && other.environment == environment

        override fun hashCode(): Int = id.hashCode()
    }

    class Lookup(
        discoveryTriplets: List<DiscoveryTriplet>,
        aliases: Set<String>,
    ) : Serializable {

        /** The form other entries are written in: model names first, then the triplets. */
        constructor(models: Set<String>, discoveryTriplets: List<DiscoveryTriplet>) :
            this(discoveryTriplets, models)

        /** (model, product name, model v2) as network discovery reports them. */
        val networkDiscoveryTriplets: List<DiscoveryTriplet> = discoveryTriplets

        /** Other names the product is known by, matched exactly. */
        val fallbacks: Set<String> = aliases

        data class DiscoveryTriplet(
            val modelV1: String?,
            val productName: String?,
            val modelV2: String?,
        ) : Serializable
    }

    class Uisp(
        val btleService: Map<UiProductBtleService.ID, UiProductBtleService>? = null,
    ) : Serializable

    class Unifi(
        override val btleService: Map<UiProductBtleService.ID, UnifiProductBtleService>? = null,
        override val network: Network? = null,
        val protect: Protect? = null,
    ) : UnifiProductProperties {

        class Network(
            override val model: String? = null,
            val shortname: String? = null,
            val rebooting: Boolean? = null,
            val shadow: UnifiNetworkProductShadowMode? = null,
            val minimumVersion: String? = null,
            val version: String? = null,
        ) : UnifiProductProperties.Network

        class Protect(
            val minimumVersion: String? = null,
        ) : Serializable
    }
}
