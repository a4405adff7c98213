/*
 * Specializes the product catalog for UiDB snapshots, so that each product can carry an optional
 * locally supplied record. newInstance builds the implementation, and the same local snapshot
 * source instance goes to both the remote source and the implementation, which also receives the
 * provider itself. The remote source additionally gets the environment, the shared OkHttp client
 * and the snapshot storage.
 */
package com.ui.product.catalog.uidb

import com.ui.common.logger.Logger
import com.ui.product.UiProduct
import com.ui.product.catalog.UiProductCatalog
import com.ui.product.catalog.uidb.source.LocalUiDBSnapshotSource
import com.ui.product.catalog.uidb.source.RemoteUiDBSnapshotSource
import com.ui.product.catalog.uidb.storage.UiDBSnapshotStorage
import com.ui.uidb.UiDB
import com.ui.uidb.snapshot.UiDBSnapshot
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

interface UiDBProductCatalog<LocalProduct, LocalInfo>
    : UiProductCatalog<UiDBProductCatalog.Product<LocalProduct, LocalInfo>> {

        interface Product<LocalProduct, LocalInfo>: UiProduct {
            val local: LocalProduct?
        }

        interface LocalDataProvider<LocalProduct, LocalInfo> {
            val localProductRecords: Map<UiProduct.ID, LocalProduct>
            /**
             * Defaults to null, so a provider does not have to override it to supply extra local
             * info.
             */
            fun getLocalInfo(product: LocalProduct): LocalInfo? = null
            val snapshotData: Data
        }

        data class Data(val metadata: UiDBSnapshot.Metadata, val snapshot: UiDBSnapshot)

        companion object {
            /**
             * Readable from outside, but it can only be assigned from inside this companion
             * object.
             */
            var logger: Logger? = null
                private set

            fun <LocalProduct, LocalInfo> newInstance(
                externalScope: CoroutineScope,
                environment: UiDB.Environment,
                sharedOkhttpClient: OkHttpClient,
                storage: UiDBSnapshotStorage,
                localSnapshotProvider: LocalDataProvider<LocalProduct, LocalInfo>?,
            ): UiDBProductCatalog<LocalProduct, LocalInfo> {
                // Built only when a provider is passed. Otherwise both the remote source and the
                // implementation receive null.
                val localSnapshot: LocalUiDBSnapshotSource? =
                    localSnapshotProvider?.let { LocalUiDBSnapshotSource(it) }
                return UiDBProductCatalogImpl(
                    externalScope = externalScope,
                    localUiDBSnapshotSource = localSnapshot,
                    remoteUiDBSnapshotSource = RemoteUiDBSnapshotSource(
                        environment = environment,
                        sharedOkhttpClient = sharedOkhttpClient,
                        storage = storage,
                        localUiDBSnapshotSource = localSnapshot
                    ),
                    localSnapshotProvider = localSnapshotProvider
                )
            }
        }
}
