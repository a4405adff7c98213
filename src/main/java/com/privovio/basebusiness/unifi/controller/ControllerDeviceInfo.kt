/*
 * Describes one controller model, deriving its abbreviation, display name, image and core short
 * name from an optional catalog product. Without a product each field falls back to an empty
 * string, the unknown-name text or a default icon, as EMPTY shows.
 */
package com.privovio.basebusiness.unifi.controller

import com.ui.devicecatalog.UbiquitiProduct
import com.ui.devicecatalog.imgRes
import com.ui.devicecatalog.product
import com.ui.product.catalog.uidb.UiDBProductCatalog
import com.privovio.basebusiness.R
import com.privovio.basebusiness.unifi.controller.scanner.Image
import com.privovio.basebusiness.unifi.controller.scanner.Text
import com.privovio.basebusiness.unifi.controller.scanner.toText

data class ControllerDeviceInfo(
    val product: UbiquitiProduct? = null,
    val nameAbbrev: String = product?.product?.nameAbbrev ?: "",
    val name: Text = product?.product?.name?.toText() ?: R.string.uum_unknown.toText(),
    val image: Image = Image.Res(product?.imgRes?.large ?: R.drawable.icon_unifi_ckp),
    val ucoreShortName: String = product?.product?.shortName ?: ""
) {

    companion object {
        /**
         * Returned by lookups when nothing matches, so callers always get display values instead
         * of null.
         */
        val EMPTY = ControllerDeviceInfo()
    }

    /**
     * Replaces abbreviation, name and image from a catalog entry but keeps product and
     * ucoreShortName as they were.
     */
    fun copyWith(product: UiDBProductCatalog.Product<UbiquitiProduct, Unit>) = copy(
        nameAbbrev = product.nameAbbrev,
        name = product.name.toText(),
        image = Image.fromProduct(product)
    )
}
