/*
 * Pairs one backup record with a URL string for serialization.
 */
package com.ui.unifi.core.base.net.models.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ClientConfigBackup(
    val backup: BackupConfig,
    val url: String,
)
