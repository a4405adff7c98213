/*
 * Display styles a log key's text can carry; keys default to PLAIN.
 */
package com.privovio.data.models.systemlog

enum class SystemLogStyle {
    PLAIN, // default style
    LINK,
    BOLD,
    TIMESTAMP
}
