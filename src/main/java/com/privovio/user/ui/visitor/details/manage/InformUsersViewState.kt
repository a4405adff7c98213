/*
 * Holds the screen state for informing users about a visitor: the launch arguments, the users to
 * inform, the visitor id and the async result of the visitor update request, which starts
 * uninitialized.
 */
package com.privovio.user.ui.visitor.details.manage

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.InformUserArgs
import com.privovio.data.models.JsonResult
import com.privovio.data.models.visitor.Visitor
import com.privovio.data.models.visitor.VisitorUserInfo

data class InformUsersViewState(val args: InformUserArgs? = null,
                                val informUsers:List<VisitorUserInfo> = emptyList(),
                                val visitorId:String? = null,
                                val updateVisitorInnerRequest:Async<JsonResult<Visitor>> =
                                    Uninitialized
) : MvRxState {
    /**
     * Builds the state from launch arguments alone. If args is null, informUsers is empty and
     * visitorId is an empty string, not the null the primary constructor defaults to.
     */
    constructor(args: InformUserArgs?) : this(args, args?.informUsers ?:
    emptyList(), args?.visitorId ?: "")
}
