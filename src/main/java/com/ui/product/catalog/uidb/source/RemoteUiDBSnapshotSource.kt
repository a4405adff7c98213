package com.ui.product.catalog.uidb.source

import com.ui.product.catalog.uidb.UiDBProductCatalog
import com.ui.product.catalog.uidb.storage.UiDBSnapshotStorage
import com.ui.uidb.UiDB
import okhttp3.OkHttpClient

/**
 * The downloaded snapshot, kept in storage between runs.
 */
internal class RemoteUiDBSnapshotSource(
    private val environment: UiDB.Environment,
    private val sharedOkhttpClient: OkHttpClient,
    private val storage: UiDBSnapshotStorage,
    private val localUiDBSnapshotSource: LocalUiDBSnapshotSource?,
) {
    /** The stored snapshot; null until one was stored. */
    val data: UiDBProductCatalog.Data? get() = storage.load()

    /**
     * The code names no address for the product-database service, so nothing is downloaded here:
     * the stored snapshot (or, without one, the bundled one) stays the catalogue's data.
     */
    suspend fun sync() {
        if (storage.load() == null) {
            localUiDBSnapshotSource?.data?.let(storage::save)
        }
    }
}
