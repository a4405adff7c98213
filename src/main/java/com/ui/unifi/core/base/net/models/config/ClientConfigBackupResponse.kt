/*
 * Wraps the backup list; an absent data field decodes to null, not empty.
 */
package com.ui.unifi.core.base.net.models.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ClientConfigBackupResponse(
    val data: List<ClientConfigBackup>? = null,
)
