package com.ui.product.catalog.uidb

import com.ui.product.catalog.UiProductCatalogBrowser
import com.ui.product.catalog.uidb.storage.UiDBSnapshotStorage
import com.ui.uidb.UiDB
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.rxCompletable
import okhttp3.OkHttpClient

/**
 * The catalogue for RxJava 3 callers.
 */
class UiDBProductCatalogRx3<LocalProduct, LocalInfo> private constructor(
    private val catalog: UiDBProductCatalog<LocalProduct, LocalInfo>,
) {
    val browser: Observable<UiProductCatalogBrowser<UiDBProductCatalog.Product<LocalProduct, LocalInfo>>> =
        catalog.browser.asObservable()

    fun sync(): Completable = rxCompletable { catalog.sync() }

    companion object {
        fun <LocalProduct, LocalInfo> newInstance(
            storage: UiDBSnapshotStorage,
            localDataProvider: UiDBProductCatalog.LocalDataProvider<LocalProduct, LocalInfo>?,
            environment: UiDB.Environment = UiDB.Environment.PRODUCTION,
            sharedOkhttpClient: OkHttpClient = OkHttpClient(),
            externalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
        ): UiDBProductCatalogRx3<LocalProduct, LocalInfo> = UiDBProductCatalogRx3(
            UiDBProductCatalog.newInstance(
                externalScope = externalScope,
                environment = environment,
                sharedOkhttpClient = sharedOkhttpClient,
                storage = storage,
                localSnapshotProvider = localDataProvider,
            )
        )
    }
}
