/*
 * Defines a serializable product with a name, an abbreviated name, a set of images and
 * string-wrapping identifier types.
 */
package com.ui.product

import java.io.Serializable

interface UiProduct: Serializable {
    @JvmInline
    value class ID(val value: String): Serializable

    val name: String
    val nameAbbrev: String
    val images: Set<Image>

    @JvmInline
    value class NetworkModel(val value: String): Serializable

    @JvmInline
    value class SystemID(val value: String): Serializable

    interface Image: Serializable
}
