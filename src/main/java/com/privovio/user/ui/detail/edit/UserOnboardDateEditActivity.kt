/*
 * Edits a user's start date, held in currentArgs.arg.onboardTimeSecond as seconds, where 0 means
 * no date is set. initArgs fills an unset date with the current time, so the picker has a day to
 * open on. The list shows a date row that opens a DatePickerDialog, and a remove row if a date
 * existed before editing. A picked date is stored as seconds, which triggers revalidation in save
 * mode and a rebuild. Saving calls updateOnBoardTime, and the result intent carries the seconds
 * under "EXTRA_DATA".
 */
package com.privovio.user.ui.detail.edit

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyController
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.extensions.addModelAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TimeItemModel_
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.data.args.UserOnboardTimeEditArg
import com.privovio.data.models.user.User
import com.privovio.user.R
import java.util.Calendar
import timber.log.Timber

class UserOnboardDateEditActivity : CommonUserEditActivity<UserOnboardTimeEditArg>() {

    override fun initArgs() {
        super.initArgs()
        // The check reads originArgs but writes currentArgs. originArgs therefore stays 0 when no
        // date existed, and the remove row below stays hidden for a date chosen in this session.
        if (originArgs.arg.onboardTimeSecond == 0L) {
            currentArgs.arg.onboardTimeSecond = ViewUtilsK.getToSecond(System.currentTimeMillis())
        }
    }

    override fun requestSave(user: User) {
        viewModel.updateOnBoardTime(user, currentArgs.arg.onboardTimeSecond)
    }

    override fun initController(): EpoxyController {
        return EditController()
    }

    override fun putResultExtra(result: Intent, saveResult: Parcelable?) {
        super.putResultExtra(result, saveResult)
        result.putExtra("EXTRA_DATA", currentArgs.arg.onboardTimeSecond)
    }

    override val showTitle: String get() {
        return getString(R.string.user_detail_attr_start_date)
    }

    private inner class EditController : CommonEditController() {
        override fun buildModels() {
            addModelAutoBgDivider(TimeItemModel_().apply {
                id("onboard_date")
                // Passes the raw seconds value as text, not a formatted date.
                dateValue(currentArgs.arg.onboardTimeSecond.toString())
                title(getString(R.string.user_detail_attr_start_date))
                editEnable(true)
                dateOnClicked {
                    val calendar = TimeZoneHelper.getAccessTimeZoneCalendar()
                    // Converts the stored seconds back to milliseconds, so the dialog opens on the
                    // stored day in the access time zone.
                    calendar.timeInMillis = with(ViewUtilsK) { currentArgs.arg.onboardTimeSecond.getToMillSecond() }
                    DatePickerDialog(this@UserOnboardDateEditActivity,
                            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                                Timber.i("$year-$month-$day")
                                val toCalendar = TimeZoneHelper.getAccessTimeZoneCalendar()
                                // DatePickerDialog gives a zero-based month, just like Calendar,
                                // so the values go straight into set. The hour and minute stay
                                // those of the current time until getDayStartOrEnd with isDayStart
                                // = true is applied.
                                toCalendar.set(year, month, day)
                                val newDate = toCalendar.timeInMillis
                                currentArgs.arg.onboardTimeSecond = ViewUtilsK.getToSecond(BusinessUtilsK.getDayStartOrEnd(newDate, isDayStart = true))
                                // Revalidation runs only in save mode. Otherwise the rebuild below
                                // just shows the new date.
                                if (currentArgs.saveMode) {
                                    handleOnTextChanges()
                                }
                                // Needed so the date row redraws with the new value, since
                                // changing the arg alone does not rebuild the list.
                                this@EditController.requestModelBuild()
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                            .show()
                }
            })
            if (originArgs.arg.onboardTimeSecond != 0L) {
                add(SpaceModel_().apply {
                    id("remove space")
                    height(getDp(16))
                })
                addModelAutoBgDivider(InfoRoundModel_().apply {
                    id("remove")
                    title(getString(R.string.uum_remove))
                    titleColor(R.color.uum_red_6)
                    // Removal stores 0, the unset value, and calls saveIgnoreCheck straight away
                    // instead of waiting for a separate save step.
                    clickListener { _ ->
                        currentArgs.arg.onboardTimeSecond = 0L
                        saveIgnoreCheck()
                    }
                })
            }
        }
    }
}
