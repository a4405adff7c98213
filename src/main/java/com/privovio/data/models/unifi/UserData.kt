/*
 * Subclasses supply email, name and image; isUiAccount is true only when the email is non-null and
 * ends with the vendor domain.
 */
package com.privovio.data.models.unifi

abstract class UserData {
  abstract fun fetchEmail(): String?

  abstract fun fetchName(): String?

  abstract fun fetchProfileImg(): String?

  val isUiAccount: Boolean
    get() = fetchEmail()?.endsWith("@vendor.example") == true
}
