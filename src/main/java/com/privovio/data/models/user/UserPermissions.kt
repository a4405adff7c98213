/*
 * Wraps the list of feature flags a user supports, parsed from JSON and Parcelable.
 */
package com.privovio.data.models.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPermissions constructor(
    @SerializedName("support_feature")
    val supportFeature: List<String>? = null
): Parcelable {

    /**
     * Returns false when supportFeature is null, and otherwise whether it holds the exact string
     * wallet_nfc_apple.
     */
    fun supportApplePass(): Boolean {
        return supportFeature?.contains("wallet_nfc_apple") ?: false
    }
}
