package com.ui.product.catalog.uidb.storage

import com.ui.product.catalog.uidb.UiDBProductCatalog

/**
 * Keeps the last downloaded snapshot between runs.
 */
interface UiDBSnapshotStorage {
    /** The stored snapshot, or null when none was stored or it cannot be read back. */
    fun load(): UiDBProductCatalog.Data?

    fun save(data: UiDBProductCatalog.Data)
}
