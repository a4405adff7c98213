/*
 * Refreshes the device catalog and applies it to the supported controller list. Impl starts a
 * catalog from the products bundled in the UbiquitiProduct enum and keeps it in shared-preference
 * storage. update() then syncs the catalog on the IO scheduler and uses the first browser state to
 * rewrite Controller.supportedControllers. Nothing runs until the returned Completable is
 * subscribed.
 */
package com.privovio.basebusiness.unifi.uidb

import android.content.Context
import com.ui.devicecatalog.UbiquitiProduct
import com.ui.devicecatalog.LocalUiDBSnapshotMetadata
import com.ui.devicecatalog.product
import com.ui.product.UiProduct
import com.ui.product.catalog.UiProductCatalogBrowser
import com.ui.product.catalog.uidb.UiDBProductCatalog
import com.ui.product.catalog.uidb.UiDBProductCatalogRx3
import com.ui.product.catalog.uidb.storage.UiDBSnapshotSharedPrefStorage
import com.ui.uidb.http.HttpEtag
import com.ui.uidb.snapshot.UiDBSnapshot
import com.privovio.basebusiness.unifi.controller.Controller
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.Unit

internal interface UiDBUpdater {
    fun update(): Completable

    class Impl(
        private val context: Context,
    ) : UiDBUpdater {

        /**
         * Local data for the catalog: the bundled product records and a snapshot built from
         * LocalUiDBSnapshotMetadata. Both getters build new values on every read.
         */
        private val localDataProvider = object :
            UiDBProductCatalog.LocalDataProvider<UbiquitiProduct, Unit> {

            // Keys each enum entry by its product id and skips entries whose product is null. If
            // two entries share an id, toMap keeps the later one.
            override val localProductRecords: Map<UiProduct.ID, UbiquitiProduct> get() {
                return UbiquitiProduct.values().asSequence()
                    .mapNotNull { localProduct ->
                        localProduct.product
                            ?.let { it.id to localProduct }
                    }
                    .toMap()
            }

            // The snapshot lists the same non-null products as localProductRecords, with null as
            // its third argument. A missing version falls back to "no_version".
            override val snapshotData get() = UiDBProductCatalog.Data(
                metadata = LocalUiDBSnapshotMetadata.let {
                    // A missing timestamp becomes 0, and the etag string is parsed only when
                    // present, otherwise it stays null.
                    UiDBSnapshot.Metadata(
                        timestamp = it.timestamp ?: 0L,
                        etag = it.etag?.run(HttpEtag::parse),
                    )
                },
                snapshot = LocalUiDBSnapshotMetadata.let { metadata ->
                    UiDBSnapshot(
                        UiDBSnapshot.Version(metadata.version ?: "no_version"),
                        UbiquitiProduct.values().mapNotNull { it.product },
                        null,
                    )
                },
            )
        }

        override fun update(): Completable {
            return Single
                .fromCallable {
                    // Built inside fromCallable, so construction happens on the IO thread at
                    // subscription time and any exception becomes an error of the Completable.
                    UiDBProductCatalogRx3.newInstance(
                        storage = UiDBSnapshotSharedPrefStorage(context),
                        localDataProvider = localDataProvider,
                    )
                }
                .flatMapCompletable { rx ->
                    rx.sync().andThen(
                        rx.browser.firstOrError()
                            .map(::updateControllers)
                            .ignoreElement()
                    )
                }
                .subscribeOn(Schedulers.io())
        }

        private fun updateControllers(
            db: UiProductCatalogBrowser<UiDBProductCatalog.Product<UbiquitiProduct, Unit>>
        ) {
            // Each controller whose product id is found in the catalog is replaced with
            // copyWith(found). Controllers with no product or no match stay as they are, and the
            // whole list is reassigned at once.
            Controller.supportedControllers = Controller.supportedControllers.map {
                it.product?.let { product -> db.find(product.id) }
                    ?.let { found -> it.copyWith(found) } ?: it
            }
        }
    }
}
