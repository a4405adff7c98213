package com.ui.unifi.core.base.net.client.http.models

import kotlinx.serialization.Serializable

@Serializable
data class Owner(
    val ssoUuid: String? = null,
    val uniqueId: String? = null
)
