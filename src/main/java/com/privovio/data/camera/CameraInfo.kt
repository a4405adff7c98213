/*
 * Describes one camera model on top of ElementInfo: its catalog identity, image, generation
 * number, Bluetooth state UUID lists and capability flags. fromProduct builds an instance from a
 * catalog product by splitting the product's BLE services into FACTORY and CONFIGURED lists and
 * putting caller-supplied open-port UUIDs ahead of them. Most flags are private, and callers query
 * them through supportsFeature and supportsAdaptiveLiveStream. EMPTY is the fallback entry for an
 * unrecognised device.
 */
package com.privovio.data.camera

import com.ui.devicecatalog.UbiquitiProduct
import com.ui.devicecatalog.imgRes
import com.ui.devicecatalog.product
import com.ui.product.btle.UiProductBtleService
import com.privovio.base.devicecons.R
import java.util.UUID

/**
 * Data class containing basic camera data.
 */
data class CameraInfo(
    override val guid: Set<UUID>? = null,
    override val type: String,
    val displayName: String,
    val abbreviation: String,
    private val image: Int = R.drawable.ic_default_device,
    private val generation: Int = 0,
    private val isAiCamera: Boolean = false,
    private val supportsMultipleLens: Boolean = false,
    private val btFactoryState: List<UUID> = listOf(),
    private val btConfiguredState: List<UUID> = listOf(),
    private val btSupportsWriteSplit: Boolean = false,
    private val supportsMessages: Boolean = false,
    private val isDoorbell: Boolean = false,
    private val hasChimeSettings: Boolean = false,
    private val requiresRecordingModeSetup:Boolean = false,
    private val supportsZones: Boolean = true,
    private val rectangularPrivacyZone: Boolean = false,
    private val supportedFeatures: List<CameraFeature> = listOf(),
    override val product: UbiquitiProduct? = null,
    private val maxOpticalZoom: Int? = null
) : ElementInfo() {

    /**
     * Linear membership check on the features list; with features [WIFI, PTZ], PTZ gives true and
     * BATTERY gives false.
     */
    fun supportsFeature(feature: CameraFeature): Boolean {
        return supportedFeatures.contains(feature)
    }

    /**
     * Generation comes from the priority passed to fromProduct, so priority 2 gives false and
     * priority 3 or higher gives true.
     */
    fun supportsAdaptiveLiveStream(): Boolean {
        return generation >= 3
    }

    companion object {
        /**
         * priority becomes generation, features becomes supportedFeatures, and the returned
         * instance is bound to the given product.
         */
        fun fromProduct(
            product: UbiquitiProduct,
            priority: Int = 0,
            isAi: Boolean = false,
            features: List<CameraFeature> = emptyList(),
            rectangularPrivacyZone: Boolean = false,
            supportsMessages: Boolean = false,
            supportsZones: Boolean = true,
            isDoorbell: Boolean = false,
            hasChimeSettings: Boolean = false,
            supportsMultipleLens: Boolean = false,
            bleOpenPortUUID: UUID? = null,
            wifiOpenPortUUID: UUID? = null,
            maxOpticalZoom: Int? = null,
            isInstant: Boolean = false,
            hasSpeaker: Boolean = false,
            hasDisplay: Boolean = false,
            battery: Boolean = false,
            zoomFactorTimesTen: Int? = null,
            seeAllMode: Boolean = false
        ): CameraInfo {

            // Given BT state ids come first, followed by the ones from the product catalog
            val factoryStateGuids = product.product
                ?.btleService
                ?.values
                ?.filter { service -> service.state == UiProductBtleService.State.FACTORY }
                ?.map { serv -> serv.id.uuid }
            // factoryStateGuids is null when the product has no catalog entry or no BLE services,
            // and an empty list is used in that case.
            val defaultFactoryStateGuids = factoryStateGuids ?: listOf()

             val configuredStateGUids = product.product
                 ?.btleService
                 ?.values
                 ?.filter { service -> service.state == UiProductBtleService.State.CONFIGURED }
                 ?.map { serv -> serv.id.uuid }

            // The CONFIGURED services get the same empty-list fallback.
            val defaultConfiguredGuids = configuredStateGUids ?: listOf()

            // Both values resolve to the catalog list, or to the empty list when the catalog list
            // was null.
            val additionalFactoryStateBtGuids = factoryStateGuids ?: defaultFactoryStateGuids
            val additionalConfiguredBtGuids = configuredStateGUids ?: defaultConfiguredGuids

            // A non-null open-port UUID is prepended, and distinct later drops duplicates while
            // keeping the first occurrence, so UUID A with catalog list [B, A] ends as [A, B].
            val adjustedBtFactoryState = listOfNotNull(bleOpenPortUUID) + additionalFactoryStateBtGuids
            val adjustedBtConfiguredState = listOfNotNull(wifiOpenPortUUID) + additionalConfiguredBtGuids

            // guid is null when the product lacks a catalog entry, and image falls back to the
            // default drawable when the product has no image resource.
            return CameraInfo(
                guid = product.product?.guid,
                type = product.type,
                displayName = product.displayName,
                abbreviation = product.abbrevText,
                image = product.imgRes?.large ?: R.drawable.ic_default_device,
                generation = priority,
                isAiCamera = isAi,
                supportsMultipleLens = supportsMultipleLens,
                btFactoryState = adjustedBtFactoryState.distinct(),
                btConfiguredState = adjustedBtConfiguredState.distinct(),
                supportsMessages = supportsMessages,
                supportsZones = supportsZones,
                isDoorbell = isDoorbell,
                hasChimeSettings = hasChimeSettings,
                rectangularPrivacyZone = rectangularPrivacyZone,
                supportedFeatures = features,
                product = product,
                maxOpticalZoom = maxOpticalZoom
            )
        }

        /**
         * With generation 4, EMPTY reports adaptive live stream support, while its empty feature
         * list makes every supportsFeature call return false.
         */
        val EMPTY = CameraInfo(
            guid = null,
            type = "Unknown",
            displayName = ElementInfo.unknownDeviceLabel,
            abbreviation = ElementInfo.unknownDeviceLabel,
            image = R.drawable.ic_default_device,
            generation = 4
        )
    }
}
