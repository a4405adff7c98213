/*
 * Exposes a key and an untyped value, and either may be null.
 */
package com.privovio.data.models.device

interface ILocalCustomConfig {
    val key: String?
    val value: Any?
}
