/*
 * Serializable record of one backup file: its key, name, size and time.
 */
package com.ui.unifi.core.base.net.models.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BackupConfig(
    val fileKey: String,
    val filename: String,
    val size: Int,
    val time: Long,
)
