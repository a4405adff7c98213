/*
 * Abstract parcelable base for callable entries: subclasses must supply id, display and real names
 * and the SIP flag, while area and country codes default to null.
 */
package com.privovio.data.models.device

import android.os.Parcelable

abstract class CallerPhoneNumber(
    open var isCheck: Boolean = true
) : Parcelable {
    abstract fun fetchId(): String
    abstract fun isSip(): Boolean
    abstract fun fetchName(): String
    open fun fetchAreaCode(): String? = null
    open fun fetchAreaCodeName(): String? = null
    open fun fetchCountryCode(): String? = null
    abstract fun fetchRealName(): String
}
