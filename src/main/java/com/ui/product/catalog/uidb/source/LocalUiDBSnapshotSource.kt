package com.ui.product.catalog.uidb.source

import com.ui.product.catalog.uidb.UiDBProductCatalog

/**
 * The snapshot bundled with the app, as its provider gives it.
 */
internal class LocalUiDBSnapshotSource(
    private val provider: UiDBProductCatalog.LocalDataProvider<*, *>,
) {
    val data: UiDBProductCatalog.Data get() = provider.snapshotData
}
