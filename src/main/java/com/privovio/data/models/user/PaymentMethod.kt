package com.privovio.data.models.user

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A payment method on the site's billing account; the app only carries it along with the billing
 * setting and reads the default one by id.
 */
@Keep
@Parcelize
data class PaymentMethod(
    @SerializedName(value = "id") val id: String? = null,
) : Parcelable
