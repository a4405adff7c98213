package com.ui.product.catalog.uidb

import com.ui.product.UiProduct
import com.ui.uidb.product.UiDBProduct

/**
 * A catalogue product: the product-database record, with the app's own record and info for the
 * same product id when it has them.
 */
class UiDBProductCatalogProduct<LocalProduct, LocalInfo>(
    val dbProduct: UiDBProduct,
    localData: LocalProduct?,
    val localInfo: LocalInfo?,
) : UiDBProductCatalog.Product<LocalProduct, LocalInfo> {

    override val local: LocalProduct? = localData

    /** The record the lookups read (the one from the newest snapshot). */
    val latestRecord: UiDBProduct get() = dbProduct

    val id: UiProduct.ID get() = dbProduct.id
    val systemID get() = dbProduct.systemID
    val guid get() = dbProduct.guid
    val btleService get() = dbProduct.btleService
    val uisp get() = dbProduct.uisp
    val unifi get() = dbProduct.unifi

    override val name: String get() = dbProduct.name
    override val nameAbbrev: String get() = dbProduct.nameAbbrev
    override val images: Set<UiProduct.Image> get() = dbProduct.images

    override fun equals(other: Any?): Boolean =
        other is UiDBProductCatalogProduct<*, *> && other.dbProduct == dbProduct && other.local == local

    override fun hashCode(): Int = dbProduct.hashCode()
}
