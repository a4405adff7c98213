/*
 * Defines the two call method constants used in caller details.
 */
package com.ui.access.ui.device.details.caller

enum class CallMethodType {
    DIRECTORY,
    DIRECT_CALL
}
