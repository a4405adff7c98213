package com.ui.unifi.core.sso.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request for password reset.
 */
@Serializable
data class ForgotPasswordRequest(
    @SerialName("captcha")
    val captchaToken: String,
    
    @SerialName("site_key")
    val siteKey: String
)
