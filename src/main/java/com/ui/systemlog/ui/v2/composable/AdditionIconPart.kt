/*
 * Sealed model of icon parts; Clickable pairs an Int icon with a SystemLogAction output.
 */
package com.ui.systemlog.ui.v2.composable

import com.privovio.data.models.systemlog.SystemLogAction

sealed class AdditionIconPart {

    abstract val icon: Int
    data class Clickable(override val icon: Int, val output: SystemLogAction): AdditionIconPart()
}
