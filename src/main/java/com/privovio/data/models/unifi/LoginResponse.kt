/*
 * Describes one user account returned by a login call, parsed from JSON with Gson, where each
 * @SerializedName ties a property to its snake_case key. The nested group, role and permission
 * values come from their own model classes.
 */
package com.privovio.data.models.unifi

import com.google.gson.annotations.SerializedName
import com.privovio.data.models.user.Permissions

/**
 * Because every parameter has a default, Kotlin also gives the class a no-argument constructor, so
 * a key missing from the JSON keeps its empty string, false, zero or empty list. A create_time or
 * update_time value outside the Int range makes parsing fail. extras is left untyped, so Gson
 * fills it with generic maps, lists, strings, numbers or booleans.
 */
data class LoginResponse(
    @SerializedName("avatar")
    val avatar: String = "",

    @SerializedName("avatar_relative_path")
    val avatarRelativePath: String = "",

    @SerializedName("cloud_access_granted")
    val cloudAccessGranted: Boolean = false,

    @SerializedName("create_time")
    val createTime: Int = 0,

    @SerializedName("email")
    val email: String = "",

    @SerializedName("email_status")
    val emailStatus: String = "",

    @SerializedName("extras")
    val extras: Any? = null,

    @SerializedName("first_name")
    val firstName: String = "",

    @SerializedName("full_name")
    val fullName: String = "",

    @SerializedName("groups")
    val groups: List<Group> = emptyList(),

    @SerializedName("id")
    val id: String = "",

    @SerializedName("last_name")
    val lastName: String = "",

    @SerializedName("local_account_exist")
    val localAccountExist: Boolean = false,

    @SerializedName("nfc_display_id")
    val nfcDisplayId: String = "",

    @SerializedName("nfc_token")
    val nfcToken: String = "",

    @SerializedName("password_revision")
    val passwordRevision: Int = 0,

    @SerializedName("permissions")
    val permissions: Permissions = Permissions(),

    @SerializedName("phone")
    val phone: String = "",

    @SerializedName("roles")
    val roles: List<Role> = emptyList(),

    @SerializedName("scopes")
    val scopes: List<String> = emptyList(),

    @SerializedName("sso_account")
    val ssoAccount: String = "",

    @SerializedName("sso_uuid")
    val ssoUuid: String = "",

    @SerializedName("status")
    val status: String = "",

    @SerializedName("uid_sso_account")
    val uidSsoAccount: String = "",

    @SerializedName("uid_sso_id")
    val uidSsoId: String = "",

    @SerializedName("unique_id")
    val uniqueId: String = "",

    @SerializedName("update_time")
    val updateTime: Int = 0,

    @SerializedName("username")
    val username: String = ""
)
