/*
 * Holds the screen state for picking the users assigned to a door: the door id, preselected user
 * ids, loaded users, edit permission, save request progress, edit mode and a paged search holder.
 * The secondary constructor fills the first four from DoorGuardArgs and leaves every other field
 * at its default.
 */
package com.ui.access.ui.device.details.uah.doorguard

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.data.args.DoorGuardArgs
import com.privovio.data.models.user.User

data class AccessDoorGuardViewState constructor(
    val doorId: String = "",
    private val userSelectIds: List<String> = emptyList(),
    val users: List<User> = emptyList(),
    val canEditDoorAttendant: Boolean = false,
    val saveRequest: Async<Any> = Uninitialized,
    val updateIndex: Int = 0,
    private val showLoading: Boolean = true,
    val isEditMode: Boolean = false,

    val userHolder: PageSearchHolder<User> = PageSearchHolder()

) : MvRxState {

    /**
     * MvRx can build the initial state from the screen's arguments through this constructor, so
     * saveRequest starts Uninitialized and showLoading starts true.
     */
    constructor(
        args: DoorGuardArgs
    ) : this(
        doorId = args.doorId,
        userSelectIds = args.ids,
        users = args.users,
        canEditDoorAttendant = args.canEditDoorAttendant
    )

}
