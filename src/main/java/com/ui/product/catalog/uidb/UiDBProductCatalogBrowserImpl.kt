/*
 * Builds a read-only product catalog from whichever of two catalog data sets was created later,
 * pairing each product with an optional local record and its local info. All indexing happens once
 * in the constructor, where the products are filed into several hash maps keyed by ID, system ID,
 * UUID, name, network model and discovery key. A later write to a key replaces an earlier one, so
 * the order of the passes decides which product owns a shared key.
 */
package com.ui.product.catalog.uidb

import com.ui.product.UiProduct
import com.ui.product.catalog.UiProductCatalogBrowser
import com.ui.product.catalog.uidb.util.logVerbose
import java.util.UUID

internal class UiDBProductCatalogBrowserImpl<LocalProduct, LocalInfo>(
    localData: UiDBProductCatalog.Data?,
    remoteData: UiDBProductCatalog.Data?,
    localSnapshotProvider: UiDBProductCatalog.LocalDataProvider<LocalProduct, LocalInfo>?
) : UiProductCatalogBrowser<UiDBProductCatalogProduct<LocalProduct, LocalInfo>> {

    private val idMap =
        HashMap<UiProduct.ID, UiDBProductCatalogProduct<LocalProduct, LocalInfo>>()
    private val systemIDMap =
        HashMap<UiProduct.SystemID, UiDBProductCatalogProduct<LocalProduct, LocalInfo>>()
    private val uuidMap =
        HashMap<UUID, UiDBProductCatalogProduct<LocalProduct, LocalInfo>>()
    private val nameMap =
        HashMap<String, UiDBProductCatalogProduct<LocalProduct, LocalInfo>>()
    private val networkModelMap =
        HashMap<UiProduct.NetworkModel, UiDBProductCatalogProduct<LocalProduct, LocalInfo>>()
    private val ubntDiscoveryMap =
        HashMap<UbntDiscoveryLookupKey, UiDBProductCatalogProduct<LocalProduct, LocalInfo>>()

    override val products: Set<UiDBProductCatalogProduct<LocalProduct, LocalInfo>>

    init {
        logVerbose { "UIDB Catalog Browser - initialization started ..." }
        val start = System.currentTimeMillis()

        // The remote data is chosen only when its created timestamp is strictly newer, so on a tie
        // the local data wins; if both are null, products ends up empty.
        val latestData: UiDBProductCatalog.Data? =
            if (localData == null) remoteData
            else if (remoteData == null) localData
            else if (localData.metadata.created < remoteData.metadata.created) remoteData
            else localData

        val localSnapshot = localSnapshotProvider?.localProductRecords

        // The local record is looked up by product ID, and local info is requested only when such
        // a record exists; otherwise both stay null.
        products = latestData?.snapshot?.products?.asSequence()?.map { product ->
            UiDBProductCatalogProduct(
                dbProduct = product,
                localData = localSnapshot?.get(product.id),
                localInfo = localSnapshot?.get(product.id)?.let { local ->
                    localSnapshotProvider?.getLocalInfo(local)
                }
            )
        }?.toSet() ?: emptySet()

        logVerbose { "UIDB Catalog Browser - latest products set LOADED. Contains ${products.size} products" }

        logVerbose { "UIDB Catalog Browser - preparing lookup maps ..." }
        // For any duplicate key, the product iterated last wins. The UUID map collects GUIDs plus
        // the BLE service UUIDs from the top level, uisp and unifi.
        products.forEach { p ->
            idMap[p.id] = p
            p.systemID.forEach { sid -> systemIDMap[sid] = p }
            p.guid.forEach { guid -> uuidMap[guid] = p }
            p.btleService?.forEach { (guid, _) -> uuidMap[guid.uuid] = p }
            p.uisp?.btleService?.forEach { (guid, _) -> uuidMap[guid.uuid] = p }
            p.unifi?.btleService?.forEach { (guid, _) -> uuidMap[guid.uuid] = p }
            p.latestRecord.lookup.networkDiscoveryTriplets.forEach { triplet ->
                val model = triplet.modelV2 ?: triplet.modelV1
                UbntDiscoveryLookupKey.of(model, triplet.productName)?.let { key ->
                    ubntDiscoveryMap[key] = p
                }
            }
            p.unifi?.network?.model?.let { model ->
                networkModelMap[UiProduct.NetworkModel(model)] = p
            }
        }

        // Fallback names are written before every other name pass, so any triplet name,
        // abbreviation or full name can replace them.
        products.forEach { p ->
            p.latestRecord.lookup.fallbacks.forEach { nameMap[it] = p }
        }

        // Lower triplet indexes and product IDs are applied last, so they take precedence
        products.asSequence()
            .flatMap { record ->
                record.latestRecord.lookup.networkDiscoveryTriplets.indices.asSequence()
                    .map { it to record.id }
            }
            .toSortedSet(compareByDescending<Pair<Int, UiProduct.ID>> { it.first }
                .thenByDescending { it.second.value })
            .forEach { (i, p) ->
                idMap[p]?.let { product ->
                    product.latestRecord.lookup.networkDiscoveryTriplets[i].also { id ->
                        id.modelV1?.let { nameMap[it] = product }
                        id.modelV2?.let { nameMap[it] = product }
                        id.productName?.let { nameMap[it] = product }
                    }
                }
            }

        // Abbreviations are written next, and full names last, so a full name overrides every
        // other entry under the same string.
        products.forEach { p -> nameMap[p.nameAbbrev] = p }
        products.forEach { p -> nameMap[p.name] = p }

        logVerbose {
            "UIDB Catalog Browser - initialization finished in ${
                System.currentTimeMillis() - start
            } ms"
        }
    }

    /**
     * Returns null when no product has this ID.
     */
    override fun find(productID: UiProduct.ID): UiDBProductCatalogProduct<LocalProduct, LocalInfo>? =
        idMap[productID]

    companion object

    /**
     * Two keys are equal when both model and name match, with null matching only null; this lets
     * the discovery map use the key.
     */
    private class UbntDiscoveryLookupKey private constructor(
        private val model: String?,
        private val name: String?
    ) {
        companion object {
            fun of(model: String?, name: String?): UbntDiscoveryLookupKey? =
                if (model == null && name == null) null
                else UbntDiscoveryLookupKey(model, name)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UbntDiscoveryLookupKey) return false

            if (model != other.model) return false
            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            // Null parts hash as 0, combined with multiplier 31, so equal keys always hash alike.
            var result = model?.hashCode() ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "UbntDiscoveryLookupKey(model=$model, name=$name)"
    }
}
