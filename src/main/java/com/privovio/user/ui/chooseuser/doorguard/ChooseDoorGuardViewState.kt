/*
 * Holds the immutable state of the screen that picks users for a door: the door id, the
 * preselected user ids, a paged user search holder, an optional device and the progress of two
 * async requests.
 */
package com.privovio.user.ui.chooseuser.doorguard

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.data.args.DoorGuardArgs
import com.privovio.data.models.device.Device
import com.privovio.data.models.user.User

data class ChooseDoorGuardViewState constructor(
    val doorId: String = "",
    val isFromHubPage: Boolean = false,
    val userSelectIds: List<String> = listOf(),
    val saveRequest: Async<Any> = Uninitialized,
    val clickedAddRequest: Async<SelectUser> = Uninitialized,
    val updateIndex: Int = 0,
    val userHolder: PageSearchHolder<User> = PageSearchHolder(),
    val device: Device? = null,
) : MvRxState {
    /**
     * Builds the initial state from DoorGuardArgs; every field not copied from the args keeps its
     * default, so both requests start Uninitialized and updateIndex starts at 0.
     */
    constructor(args: DoorGuardArgs) : this(
        doorId = args.doorId,
        isFromHubPage = args.isFromHubPage,
        userSelectIds = args.ids,
        device = args.device
    )
}
