/*
 * A product set with a nullable lookup by product ID.
 */
package com.ui.product.catalog

import com.ui.product.UiProduct

interface UiProductCatalogBrowser<out Product : UiProduct> {
    fun find(productID: UiProduct.ID): Product?
    val products: Set<Product>
}
