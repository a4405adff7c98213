package com.privovio.data.models.nfc

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The user a card is assigned to, as the console reports it with a card.
 */
@Keep
@Parcelize
data class NfcUser(
    val first_name: String? = null,
    val last_name: String? = null,
    val id: String? = null,
    val user_id: String? = null,
    val name: String? = null,
    val avatar: String? = null,
) : Parcelable {
    val userId: String? get() = user_id
}
