/*
 * Holds the screen state for the visitor list. visitorCount stays -1 until a load or a removal
 * sets it, and update is flipped on each removal.
 */
package com.privovio.user.ui.main.fragments.visitor

import com.airbnb.mvrx.MvRxState
import com.privovio.base.func.other.DataHolder
import com.privovio.data.models.visitor.Visitor

data class VisitorListViewState(
    val visitorType: VisitorType = VisitorType.ALL,
    val visitorsHolder: DataHolder<Visitor> = DataHolder(),
    val visitorCount: Int = -1,
    val update: Boolean = true
) : MvRxState
