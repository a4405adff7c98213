/*
 * Lets a UbiquitiProduct look up its UiDBProduct in UiProductsHolder; returns null for unmapped
 * products.
 */
package com.ui.devicecatalog

import com.ui.uidb.product.UiDBProduct

val UbiquitiProduct.product: UiDBProduct?
    get() {
        return UiProductsHolder.products[this]
    }
