/*
 * Holds the form state collected while adding a user. @Keep stops code shrinking from removing or
 * renaming its members.
 */
package com.privovio.user.ui.add

import androidx.annotation.Keep

import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.policy.Policy
import com.privovio.data.models.user.ApplePass
import com.privovio.data.models.user.UserGroup

import java.io.File

/**
 * Every field has a default, so AddUser() is an empty form with role 2 and startDateSecond 0.
 * pinCode, applePass, faceUnlockImageFilePath and faceId are var, so they can change after
 * construction.
 */
@Keep
data class AddUser(
    val firstName: String = "",
    val lastName: String = "",
    val role: Int = 2,
    val userGroups: List<UserGroup> = listOf(),
    val polices: List<Policy> = listOf(),
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val avatarUrl: String? = null,
    val startDateSecond: Long = 0,
    val password: String? = null,
    val avatarFile: File? = null,
    val cards: List<ICommonUserNfcCard> = emptyList(),
    var pinCode: String? = null,
    var applePass: ApplePass? = null,
    var faceUnlockImageFilePath: String? = null,
    var faceId: String? = null,
    val employeeNumber:String? = null,
    val credentials:List<AddUserCredential> = emptyList(),
    val fingerprintIds:List<String> ? = null
)
