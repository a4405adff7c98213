/*
 * Models a product picture either as a bundled drawable resource or as a network URI with an
 * optional drawable fallback, and lets both kinds be written to and read from an Android Parcel.
 * The companion chooses the kind for a catalog product by comparing the default image of its local
 * catalog entry with the default image in its remote image list. toCommonImage maps either kind to
 * the shared UI image type.
 */
package com.privovio.basebusiness.unifi.controller.scanner

import android.os.Parcel
import android.os.Parcelable
import com.ui.core.ui.common.CommonImage
import com.ui.devicecatalog.UbiquitiProduct
import com.ui.devicecatalog.imgRes
import com.ui.devicecatalog.product
import com.ui.product.catalog.uidb.UiDBProductCatalog
import com.ui.uidb.product.UiDBProduct
import com.privovio.basebusiness.R
import java.io.UnsupportedEncodingException
import java.net.URI

sealed class Image : Parcelable {
    fun toCommonImage(): CommonImage = when (this) {
        is Res -> CommonImage.Res(resource)
        is Network -> CommonImage.Url(uri)
    }

    data class Res(val resource: Int) : Image() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resource)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Res> {
            override fun createFromParcel(parcel: Parcel): Res {
                return Res(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Res?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Network(val uri: URI, val fallback: Int? = null) : Image() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Parcel layout is the serialized URI, then a flag int (0 means no fallback, 1 means a
            // fallback int follows); createFromParcel must read in exactly this order.
            parcel.writeSerializable(uri)
            if (fallback == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(fallback)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Network> {
            override fun createFromParcel(parcel: Parcel): Network {
                // A 0 flag yields null without reading further, so a stored fallback of 0 is
                // written as 1 then 0 and still comes back as 0.
                return Network(
                    parcel.readSerializable() as URI,
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                )
            }

            override fun newArray(size: Int): Array<Network?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {

        fun fromProduct(platform: String): Image {
            return Res(R.drawable.icon_unifi_udmp)
        }

        @Throws(UnsupportedEncodingException::class)
        fun fromProduct(product: UiDBProductCatalog.Product<UbiquitiProduct, Unit>): Image {
            val ubntProduct = product.local?.product
            // Default variant of the locally catalogued product, or null when there is no local
            // entry.
            val ubntImage = ubntProduct?.getImageVariant(UiDBProduct.Image.Variant.Default)
            // First remote image with the Default variant; elements that are not UiDBProduct.Image
            // are skipped.
            val alchemyImage = product.images.asSequence()
                .mapNotNull { it as? UiDBProduct.Image }
                .firstOrNull { it.variant == UiDBProduct.Image.Variant.Default }
            // Same default image as the local catalog: use the bundled drawable
            return if (
                if (ubntImage?.id == null) {
                    // No local image id: the bundled drawable is used only when the remote list
                    // has no default id either.
                    alchemyImage?.id == null
                } else {
                    // A local id is present: the bundled drawable is used only when the remote
                    // default has the same id; equal ids give Res, while a different or missing
                    // remote id goes to the network branch.
                    alchemyImage?.id != null && alchemyImage.id == ubntImage.id
                }
            ) {
                // Resource 0 is used when there is no local entry or it has no large image.
                Res(product.local?.imgRes?.large ?: 0)
            } else {
                val link = alchemyImage?.link
                val fallback = product.local?.imgRes?.large
                // The images differ, so the remote link is preferred and the local drawable is
                // kept as its fallback; without a link, that drawable (or 0) is used.
                if (link != null) {
                    Network(link, fallback)
                } else {
                    Res(fallback ?: 0)
                }
            }
        }
    }
}
