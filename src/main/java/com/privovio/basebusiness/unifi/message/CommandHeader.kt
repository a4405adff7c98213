/*
 * Header carrying only a command name, with a log-friendly toString.
 */
package com.privovio.basebusiness.unifi.message

import androidx.annotation.Keep

@Keep
data class CommandHeader(
    val command: String
) : Header() {
    override fun toString(): String {
        return "command header: $command "
    }
}
