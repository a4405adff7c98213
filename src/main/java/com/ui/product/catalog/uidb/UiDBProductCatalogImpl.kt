package com.ui.product.catalog.uidb

import com.ui.product.catalog.UiProductCatalogBrowser
import com.ui.product.catalog.uidb.source.LocalUiDBSnapshotSource
import com.ui.product.catalog.uidb.source.RemoteUiDBSnapshotSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

/**
 * Serves a browser over the newer of the bundled and the stored snapshot, and a new one after
 * each sync.
 */
internal class UiDBProductCatalogImpl<LocalProduct, LocalInfo>(
    externalScope: CoroutineScope,
    private val localUiDBSnapshotSource: LocalUiDBSnapshotSource?,
    private val remoteUiDBSnapshotSource: RemoteUiDBSnapshotSource,
    private val localSnapshotProvider: UiDBProductCatalog.LocalDataProvider<LocalProduct, LocalInfo>?,
) : UiDBProductCatalog<LocalProduct, LocalInfo> {

    private val syncCount = MutableStateFlow(0)

    override val browser: Flow<UiProductCatalogBrowser<UiDBProductCatalog.Product<LocalProduct, LocalInfo>>> =
        syncCount.map {
            UiDBProductCatalogBrowserImpl(
                localData = localUiDBSnapshotSource?.data,
                remoteData = remoteUiDBSnapshotSource.data,
                localSnapshotProvider = localSnapshotProvider,
            )
        }.shareIn(externalScope, SharingStarted.Lazily, replay = 1)

    override suspend fun sync() {
        remoteUiDBSnapshotSource.sync()
        syncCount.value = syncCount.value + 1
    }
}
