/*
 * Holds and edits the list of holidays shown in a holiday group edit dialog, keeping it in an MvRx
 * state object. On creation, the holidays passed in are sorted once by start and end time. After
 * that, callers can remove entries, or add and replace them using a key made from id plus name.
 * Each change reads the current state with withState and writes a modified copy with setState.
 */
package com.ui.policy.ui.holidaygroup.edit

import android.content.Context
import com.ui.policy.api.PolicyRepository
import com.ui.policy.inject.PolicyComponent
import com.ui.policy.inject.PolicyInjector
import com.privovio.basebusiness.extensions.replace
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.PolicyUtils
import com.privovio.data.models.permission.Holiday
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

class EditHolidayGroupDialogViewModel(
        state: EditHolidayGroupDialogViewState,
        private val context: Context,
        private val accessPolicyRepository: PolicyRepository
) : MvRxViewModel<EditHolidayGroupDialogViewState>(state) {

    /**
     * Builds instances through the view model factories exposed by the PolicyComponent that
     * PolicyInjector returns.
     */
    companion object : DaggerMvRxViewModelFactory<EditHolidayGroupDialogViewModel, EditHolidayGroupDialogViewState>(
            EditHolidayGroupDialogViewModel::class.java,
            { (PolicyInjector.getComponent(it) as PolicyComponent).viewModelFactories() }
    )

    init {
        logStateChanges()

        sortHolidays()
    }

    /**
     * Times come from PolicyUtils.parseHolidayTime. A null holiday list stays null, and flipping
     * update makes the new state unequal to the old one.
     */
    private fun sortHolidays() {
        withState {
            val unsortedHolidays = it.detail.holidays
            // Earlier start first; on equal start, earlier end first
            val comparator = Comparator<Holiday> { o1, o2 ->
                val (s1, e1) = PolicyUtils.parseHolidayTime(context, o1)
                val (s2, e2) = PolicyUtils.parseHolidayTime(context, o2)
                // Example: starts 5 and 9 give a result of 4, so o1 is placed first.
                val result = if (s1 == s2) {
                    e2 - e1
                } else {
                    s2 - s1
                }
                when {
                    // Returns -1 or 1; equal start and end give 0.
                    result > 0 -> {
                        -1
                    }
                    result < 0 -> {
                        1
                    }
                    else -> {
                        0
                    }
                }
            }
            setState {
                copy(
                        detail = detail.copy(holidays = unsortedHolidays?.sortedWith(comparator)?.let { sorted -> ArrayList(sorted) }),
                        update = !update
                )
            }
        }
    }

    /**
     * Kotlin's minus drops only the first equal holiday, and the list is not re-sorted afterwards.
     */
    fun remoteHoliday(holiday: Holiday) {
        setState {
            copy(detail = detail.copy(holidays = this.detail.holidays?.minus(holiday)), update = !update)
        }
    }

    /**
     * A holiday whose id-plus-name key is new goes to the front, after the entry keyed like
     * toEditHoliday is removed. A known key is replaced in place through replace. Unlike the other
     * updates, this one does not flip update.
     */
    fun updateHoliday(holiday: Holiday, toEditHoliday: Holiday? = null) {
        withState {
            val holidays: List<Holiday> = it.detail.holidays ?: emptyList()
            if (holidays.firstOrNull { (it.id + it.name) == (holiday.id + holiday.name) } == null) {
                val copyList = holidays.filterNotTo(ArrayList()) { item ->
                    (item.id + item.name) == ((toEditHoliday?.id)+(toEditHoliday?.name))
                }

                copyList.add(0, holiday)
                setState {
                    copy(detail = detail.copy(holidays = copyList))
                }
            } else {
                setState {
                    copy(detail = detail.copy(holidays = replace(holidays, holiday) {
                        it.id + it.name == holiday.id + holiday.name
                    }))
                }
            }
        }
    }
}
