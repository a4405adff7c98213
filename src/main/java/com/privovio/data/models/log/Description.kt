package com.privovio.data.models.log

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A log template's text: the raw message with {key} placeholders and the keys that fill them.
 */
@Keep
@Parcelize
data class Description(
    @SerializedName("message_raw")
    val messageRaw: String? = null,
    @SerializedName("message_keys")
    val messageKeys: List<MessageKey>? = null
) : Parcelable
