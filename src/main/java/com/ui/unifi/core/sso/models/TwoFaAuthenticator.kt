package com.ui.unifi.core.sso.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * A second sign-in step the account has set up. Each kind is told apart by its "type"; a type this
 * version does not know is Unknown.
 */
sealed class TwoFaAuthenticator : Parcelable {
    abstract val id: String
    abstract val isDefault: Boolean

    @Parcelize
    data class Email(override val id: String, val email: String, override val isDefault: Boolean = false) : TwoFaAuthenticator()
    @Parcelize
    data class Sms(override val id: String, val phoneNumber: String, override val isDefault: Boolean = false) : TwoFaAuthenticator()
    @Parcelize
    data class Push(override val id: String, val name: String, override val isDefault: Boolean = false) : TwoFaAuthenticator()
    @Parcelize
    data class Totp(override val id: String, val name: String, override val isDefault: Boolean = false) : TwoFaAuthenticator()
    @Parcelize
    data class WebAuthn(override val id: String, override val isDefault: Boolean = false) : TwoFaAuthenticator()
    @Parcelize
    data class Backup(override val id: String, override val isDefault: Boolean = false) : TwoFaAuthenticator()
    @Parcelize
    data class Unknown(override val id: String, override val isDefault: Boolean = false) : TwoFaAuthenticator()

    companion object {
        fun fromJson(json: JsonObject): TwoFaAuthenticator {
            fun text(key: String) = json[key]?.jsonPrimitive?.contentOrNull.orEmpty()
            val id = text("id")
            val isDefault = json["default"]?.jsonPrimitive?.booleanOrNull ?: false
            return when (text("type")) {
                "email" -> Email(id, text("email"), isDefault)
                "sms" -> Sms(id, text("phone_number"), isDefault)
                "push" -> Push(id, text("name"), isDefault)
                "totp" -> Totp(id, text("name"), isDefault)
                "webauthn" -> WebAuthn(id, isDefault)
                "backup_codes" -> Backup(id, isDefault)
                else -> Unknown(id, isDefault)
            }
        }
    }
}
