/*
 * Manual control commands, each carrying its lowercase string in action.
 */
package com.privovio.data.models.device

enum class ManuallyControlValue(val action: String) {
    DEFAULT("default"),
    OPEN("open"),
    STOP("stop"),
    CLOSE("close")
}
