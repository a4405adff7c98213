/*
 * Parcelable contract shared by CommonCredential and UserCredential, in which both user fields may
 * be null.
 */
package com.privovio.data.models.credential

import android.os.Parcelable

interface ICommonUserCredential : Parcelable {
    val credential: String
    val credentialType: String
    val userId: String?
    val userType: String?
}
