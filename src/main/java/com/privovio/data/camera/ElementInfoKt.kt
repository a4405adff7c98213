/*
 * Extension properties on catalog products that read the imported product lookup, falling back to
 * the product name or ElementInfo's unknown label.
 */
@file:JvmName("ElementInfoKt")

package com.privovio.data.camera

import com.ui.devicecatalog.UbiquitiProduct
import com.ui.devicecatalog.product

val UbiquitiProduct.type: String get() = product?.nameAbbrev ?: name

val UbiquitiProduct.displayName: String get() = product?.name ?: ElementInfo.unknownDeviceLabel

val UbiquitiProduct.abbrevText: String get() = product?.nameAbbrev ?: ElementInfo.unknownDeviceLabel
