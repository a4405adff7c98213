/*
 * Parcelable arguments carrying a token and assignee id; @JvmOverloads lets Java callers omit the
 * trailing defaults (empty name and avatar, visitor true).
 */
package com.privovio.data.models.nfc

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AssignNfcCardArgs @JvmOverloads constructor(
    val token: String,
    val assignId: String,
    val assignName: String = "",
    val assignAvatar: String = "",
    val isVisitorType: Boolean = true
) : Parcelable
