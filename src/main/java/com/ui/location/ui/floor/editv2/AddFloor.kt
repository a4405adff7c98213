/*
 * Holds one floor row's editable name, optional ids and per-row flags.
 */
package com.ui.location.ui.floor.editv2

import androidx.annotation.Keep

@Keep
data class AddFloor(
    var name: String,
    val id: String? = null,
    var hasFocus: Boolean = true,
    var is2Add: Boolean = true,
    val upId: String? = null
)
