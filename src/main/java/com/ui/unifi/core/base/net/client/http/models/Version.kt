package com.ui.unifi.core.base.net.client.http.models

import kotlinx.serialization.Serializable

@Serializable
data class Version(
    val versionMajor: Int = 0,
    val versionMinor: Int = 0,
    val versionPatch: Int = 0
)
