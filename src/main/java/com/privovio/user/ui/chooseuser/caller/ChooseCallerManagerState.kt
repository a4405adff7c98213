/*
 * Immutable MvRx screen state holding a door id, selected and unselected id lists, async request
 * results and four paged search holders for users, devices, phone numbers and SIP entries. The
 * secondary constructor builds the first state from ReceiverUserArgs, and every later state is a
 * copy of it with some fields replaced.
 */
package com.privovio.user.ui.chooseuser.caller

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.data.args.CallerSelectBundle
import com.privovio.data.args.ReceiverUserArgs
import com.privovio.data.models.device.CallerPhoneNumber
import com.privovio.data.models.device.Device
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.user.ui.chooseuser.doorguard.SelectUser

/**
 * Each Async field starts as Uninitialized, and showLoading and isInit start true. deviceMap is a
 * java LinkedHashMap, so its keys keep insertion order. Its values are List<Any>, so one list may
 * hold items of different types. Because data class copy() is shallow, every copied state shares
 * the same deviceMap instance unless a new map is passed in.
 */
data class ChooseCallerManagerState(val doorId: String = "",
                                    val isChange: Boolean = false,
                                    val isAdd: Boolean = false,
                                    val showLoading: Boolean = true,
                                    val isInit: Boolean = true,
                                    val isSupportSip:Boolean = false,
                                    val sipId:String? = null,
                                    val selectIds: List<String> = emptyList(),
                                    val unSelectIds: List<String> = emptyList(),
                                    val saveRequest: Async<CallerSelectBundle> = Uninitialized,
                                    val clickedAddRequest: Async<SelectUser> = Uninitialized,
                                    val deviceRequest: Async<Boolean> = Uninitialized,
                                    val groups: List<UserGroup> = emptyList(),
                                    val updateIndex: Int = 0,
                                    val deviceCurrentIndex: Int = 0,
                                    val deviceTitleTab: List<String> = emptyList(),
                                    val deviceMap: java.util.LinkedHashMap<String, List<Any>> = java.util.LinkedHashMap<String, List<Any>>(),
                                    val userCurrentIndex: Int = 0,
                                    val currentIsSip: Boolean = false,
                                    val userHolder: PageSearchHolder<User> = PageSearchHolder(),
                                    val deviceHolder: PageSearchHolder<Any> = PageSearchHolder(),
                                    val phoneNumberHolder: PageSearchHolder<CallerPhoneNumber> = PageSearchHolder(),
                                    val sipHolder: PageSearchHolder<CallerPhoneNumber> = PageSearchHolder(),
                                    val sipRequest: Async<Pair<Boolean, Boolean>> = Uninitialized,
                                    val groupRequest: Async<List<UserGroup>> = Uninitialized,
                                    val device: Device? = null) : MvRxState {
    // MvRx can build the initial state from the screen's argument object through a constructor
    // like this one. Only doorId, isAdd, selectIds, unSelectIds and device come from args;
    // isChange stays false and every other field keeps its default.
    constructor(args: ReceiverUserArgs) : this(
            doorId = args.doorId,
            isAdd = args.isAdd,
            selectIds = args.ids,
            unSelectIds = args.unSelectIds,
            device = args.device)

}
