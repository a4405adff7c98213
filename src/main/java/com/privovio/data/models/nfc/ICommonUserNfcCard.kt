/*
 * Open, Parcelable base holding nullable NFC card and user fields, all defaulting to null so
 * subclasses can override any subset. Its avatarUrl getter derives a display path from
 * nfcUserAvatar using the AVATAR_REPLACE marker.
 */
package com.privovio.data.models.nfc

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
open class ICommonUserNfcCard(

    open val nfcCardStatus: String? = null,

    open val nfcCardSysId: String? = null,

    open val nfcCardType: String? = null,

    open val nfcDisplayId: String? = null,

    open val nfcToken: String? = null,

    open val nfcAlias: String? = null,

    open val nfcUserId: String? = null,

    open val nfcUserName: String? = null,

    open val nfcUserAvatar: String? = null
) : Parcelable {

    // Rewrites public user avatar paths to go through the access proxy
    val avatarUrl: String?
        get() {
            return if (nfcUserAvatar?.contains(AVATAR_REPLACE) == true) {
                "/proxy/access" + nfcUserAvatar?.substringAfter(AVATAR_REPLACE)
            } else {
                nfcUserAvatar
            }
        }

    companion object {
        const val AVATAR_REPLACE = "proxy/users/public"
    }
}
