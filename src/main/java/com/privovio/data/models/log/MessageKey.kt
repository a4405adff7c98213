/*
 * Holds one log message description that Gson reads from JSON fields; Parcelize lets it travel
 * between Android components.
 */
package com.privovio.data.models.log

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Fields missing from the JSON stay null.
 */
@Keep
@Parcelize
data class MessageKey(
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("i18n")
    val i18n: String? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("params")
    val params: Params? = null,
    @SerializedName("text")
    val text: String? = null
) : Parcelable
