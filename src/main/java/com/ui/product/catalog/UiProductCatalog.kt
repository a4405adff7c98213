/*
 * Exposes products as a flow of browsers and refreshes them through the suspending sync. Its
 * errors form a sealed RuntimeException hierarchy.
 */
package com.ui.product.catalog

import com.ui.product.UiProduct
import kotlinx.coroutines.flow.Flow

interface UiProductCatalog<T : UiProduct> {
    val browser: Flow<UiProductCatalogBrowser<T>>
    suspend fun sync()

    sealed class Error : RuntimeException() {
        class SyncError protected constructor() : Error() {
            override lateinit var cause: Throwable
                private set
            override var message: String? = null
                private set
        }
    }
}
