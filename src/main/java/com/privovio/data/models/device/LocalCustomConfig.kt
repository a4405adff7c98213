/*
 * Holds one key and an untyped value behind the ILocalCustomConfig interface.
 */
package com.privovio.data.models.device

import androidx.annotation.Keep

@Keep
data class LocalCustomConfig(
    override val key: String,
    override val value: Any
) : ILocalCustomConfig
