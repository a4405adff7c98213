/*
 * Holds an optional avatar URL, null by default.
 */
package com.privovio.data.models.user

data class AccountAvatarInfo(val url:String? = null) {
}
