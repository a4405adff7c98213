/*
 * Carries the dialog's holiday group detail and the request states for loading the detail, loading
 * holidays and saving. It also holds an update flag that the view model flips to force a distinct
 * state.
 */
package com.ui.policy.ui.holidaygroup.edit

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.permission.Holiday
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.data.models.policy.EditHolidayGroupArg

data class EditHolidayGroupDialogViewState(
    val detail: HolidayGroupDetail = HolidayGroupDetail(),
    val detailRequest: Async<HolidayGroupDetail> = Uninitialized,
    val holidayRequest: Async<List<Holiday>> = Uninitialized,
    val saveRequest: Async<JsonResult<HolidayGroupDetail>> = Uninitialized,
    val update: Boolean = false
):MvRxState {
    /**
     * Starts from the detail passed in the arguments.
     */
    constructor(args: EditHolidayGroupArg): this(
        detail = args.detail
    )
}
