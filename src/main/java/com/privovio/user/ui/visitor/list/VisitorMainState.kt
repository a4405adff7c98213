/*
 * Immutable screen state holding one loading flag, false by default.
 */
package com.privovio.user.ui.visitor.list

import androidx.annotation.Keep

@Keep
data class VisitorMainState(
    val loading: Boolean = false
)
