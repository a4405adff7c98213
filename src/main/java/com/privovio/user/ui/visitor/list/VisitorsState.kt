/*
 * Immutable list state that starts loading with an update pending, no error, no end reached, no
 * visitors.
 */
package com.privovio.user.ui.visitor.list

import androidx.annotation.Keep
import com.privovio.data.models.visitor.Visitor

@Keep
data class VisitorsState(
    val showLoading: Boolean = true,
    val update: Boolean = true,
    val noMore: Boolean = false,
    val showError: Boolean = false,
    val visitors: List<Visitor> = emptyList()
)
