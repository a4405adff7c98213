/*
 * Lets the user choose how long push notifications stay muted, on a list screen that shares
 * NotificationViewModel with its host activity. Each state change reaches invalidate, which hands
 * the state to Controller, and Controller builds the rows from it. A row for any mute option other
 * than custom saves that option at once. The custom option instead shows an "until" row whose
 * pickers write a time in seconds into the view model and switch the toolbar to edit mode. The
 * toolbar's Save then stores MUTE_CUSTOM.
 */
package com.ui.app.ui.main.dashboard.notification.mute

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.main.dashboard.notification.NotificationUtils.NotificationMute
import com.ui.app.ui.main.dashboard.notification.NotificationViewModel
import com.ui.app.ui.main.dashboard.notification.NotificationViewState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UumTitleListLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.base.SublimePickerFragment
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.TimeItemModel_
import com.privovio.basebusiness.ui.model.TitleNoPaddingModel_
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import java.util.Calendar
import java.util.concurrent.TimeUnit

class NotificationMuteFragment : MvRxFragmentWithBinding<UumTitleListLayoutBinding>() {

    /**
     * The view model is scoped to the activity, so its mute state outlives this fragment's view.
     */
    internal val viewModel: NotificationViewModel by activityViewModel()
    /**
     * This is lazy because requireContext only works once the fragment is attached; the first use
     * is in onViewCreated.
     */
    private val controller by lazy { Controller(requireContext()) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): UumTitleListLayoutBinding {
        return UumTitleListLayoutBinding.inflate(inflater, container, false)
    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun onViewCreated(binding: UumTitleListLayoutBinding, savedInstanceState: Bundle?) {
        // Cancel and back close the activity without saving. Save sends MUTE_CUSTOM, which relies
        // on the until time the picker already stored in the view model.
        binding.uiToolbarView.init(
            title = getString(R.string.uum_notification_mute),
            onCancelBtnClick = { baseActivity.finish() },
            onBackClick = { baseActivity.finish() },
            onSaveBtnClick = {
                viewModel.savePushNotificationMute(NotificationMute.MUTE_CUSTOM)
            }
        )
        val rvList = binding.rvList
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = controller.adapter
        with(ViewUtilsK) {
            rvList.withOuterPadding(top = R.dimen.zero_space)
        }
    }

    override fun invalidate(binding: UumTitleListLayoutBinding) {
        // This runs again after each state change, so the controller always builds its rows from
        // the newest state.
        withState(viewModel) {
            controller.state = it
            controller.showContent(true)
        }
    }

    /**
     * @param showTime 是否只显示到 时间
     */
    private fun showPickDateUntilTime(showTime: Boolean) {
        // The picker starts at the stored until time, or at the current time when none is set (0).
        // Both are treated as seconds.
        withState(viewModel) {
            val sublimePickerFragment = SublimePickerFragment()
            // 初始值
            val rulesStartTimeStamp = if (it.notificationUntilTime != 0L) {
                it.notificationUntilTime
            } else {
                with(ViewUtilsK) { System.currentTimeMillis().getToSecond() }
            }
            sublimePickerFragment.setCallback(object : SublimePickerFragment.Callback {
                override fun onDateTimeRecurrenceSet(
                    selectedDate: SelectedDate,
                    hourOfDay: Int,
                    minute: Int,
                    recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                    recurrenceRule: String?,
                ) {
                    // The toolbar goes into edit mode first, so that any picked value makes Save
                    // available.
                    changeEditModel()
                    val calendar = selectedDate.firstDate
                    // In date-only mode the calendar keeps whatever time of day firstDate already
                    // holds. Only the time picker replaces the hour and minute.
                    if (showTime) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                        calendar.set(Calendar.MINUTE, minute)
                    }
                    // toSeconds drops the sub-second part, which keeps the value in the same
                    // seconds unit as notificationUntilTime.
                    viewModel.setNotificationUntilTime(
                        TimeUnit.MILLISECONDS.toSeconds(
                            calendar.timeInMillis
                        )
                    )
                    sublimePickerFragment.dismiss()
                }

                override fun onCancelled() {}
            })
            val sublimeOptions = SublimeOptions()

            // These are bit flags: the time picker adds the time view alongside the date view and
            // does not replace it.
            var optionsPicker = if (showTime) {
                SublimeOptions.ACTIVATE_DATE_PICKER or SublimeOptions.ACTIVATE_TIME_PICKER
            } else {
                SublimeOptions.ACTIVATE_DATE_PICKER
            }

            sublimeOptions.setDisplayOptions(optionsPicker)

            // 设置默认显示的picker类型
            sublimeOptions.setPickerToShow(
                if (showTime) SublimeOptions.Picker.TIME_PICKER else SublimeOptions.Picker.DATE_PICKER
            )

            // The earliest date is "now" cut to whole seconds. For example, 1,700,000,000,123 ms
            // becomes 1,700,000,000 s, then 1,700,000,000,000 ms.
            sublimeOptions.setDateRange(
                TimeUnit.SECONDS.toMillis(with(ViewUtilsK) { System.currentTimeMillis().getToSecond() }),
                Long.MIN_VALUE
            )
            // 初始时间
            val startDcalendar = TimeZoneHelper.getAccessTimeZoneCalendar()
            startDcalendar.timeInMillis = TimeUnit.SECONDS.toMillis(rulesStartTimeStamp)
            sublimeOptions.setDateParams(startDcalendar)
            // 初始时间
            if (showTime) {
                sublimeOptions.setTimeParams(
                    startDcalendar.get(Calendar.HOUR_OF_DAY),
                    startDcalendar.get(Calendar.MINUTE),
                    false
                )
            }
            val bundle = Bundle()
            // The options reach the picker fragment as its arguments, under the key shown.
            bundle.putParcelable(
                "SUBLIME_OPTIONS",
                sublimeOptions
            )
            sublimePickerFragment.arguments = bundle
            sublimePickerFragment.setStyle(
                DialogFragment.STYLE_NO_TITLE,
                0
            )
            // It is shown through childFragmentManager, so the dialog belongs to this fragment.
            sublimePickerFragment.show(childFragmentManager, "SUBLIME_PICKER_END")
        }

    }

    internal fun changeEditModel() {
        binding.uiToolbarView.updateMode(UiToolbarMode.Edit)
    }

    /**
     * The controller is an inner class so its click handlers can reach viewModel and
     * showPickDateUntilTime.
     */
    inner class Controller(val context: Context) : AccessMultiStatusController() {

        /**
         * This stays null until the first invalidate, and until then buildContentModels builds
         * nothing.
         */
        var state: NotificationViewState? = null
        /**
         * This lives only in the controller and not in the view model state. A new controller
         * starts with it false.
         */
        var isCustom = false
        override fun buildContentModels() {
            val s = state ?: return
            val models = mutableListOf<EpoxyModel<*>>()
            // The resume block appears only for a set, future until time while custom editing is
            // off. For example, with until = 1,700,003,600 and now = 1,700,000,000, it is shown.
            if (s.notificationUntilTime != 0L && s.notificationUntilTime > with(ViewUtilsK) {
                    System.currentTimeMillis().getToSecond()
                } && !isCustom
            ) {
                // These two rows go straight in through add, and so skip the models list passed to
                // addModelsAutoBgDivider.
                InfoRoundModel_().also {
                    it.id("resume")
                    it.showArrow(false)
                    it.canEdit(true)
                    it.hideDivider(true)
                    it.layoutBg(R.drawable.bg_round_item)
                    it.titleRes(R.string.uum_notification_resume)
                    it.titleColor(R.color.blue6)
                    // Resuming saves MUTE_CLOSE.
                    it.clickListener { v ->
                        viewModel.savePushNotificationMute(NotificationMute.MUTE_CLOSE)
                    }

                    add(it)
                }
                // The stored seconds are multiplied by 1000 because the formatter takes
                // milliseconds.
                val time = TimeZoneHelper.getTimeWithTimeZone(
                    millis = s.notificationUntilTime * 1000,
                    format = DateFormatHelper.YEAR_DATE_NO_SS_FORMAT_12.invoke(context)
                )
                TitleNoPaddingModel_().also {
                    it.id("tip")
                    it.titleRes(R.string.uum_notification_mute_until)
                    it.boldTitle(time)
                    it.paddingTop(8.getDp())
                    it.paddingBottom(16.getDp())
                    add(it)
                }
            }

            for (item in s.notificationMuteItems) {
                InfoRoundModel_().also {
                    // The enum name is the model id, so each option gets its own id.
                    it.id(item.name)
                    it.showArrow(false)
                    it.canEdit(true)
                    it.titleRes(
                        item.res
                    )
                    // Choosing custom saves nothing. It only rebuilds the rows, which hides the
                    // resume block and shows the time row, and saving waits for the toolbar's
                    // Save. Any other option is saved immediately.
                    it.clickListener { v ->
                        isCustom = item == NotificationMute.MUTE_CUSTOM
                        if (!isCustom)
                            viewModel.savePushNotificationMute(item)
                        requestModelBuild()
                    }

                    models.add(it)
                }
            }
            if (isCustom) {
                // With no stored time (0), the row starts at the current time in seconds.
                val customTime =
                    if (s.notificationUntilTime == 0L) {
                        with(ViewUtilsK) { System.currentTimeMillis().getToSecond() }
                    } else {
                        s.notificationUntilTime
                    }

                TimeItemModel_().also {
                    it.id("time0")
                    it.editEnable(true)
                    // The date field and the time field both receive the same seconds value as a
                    // string.
                    it.dateValue(customTime.toString())
                    it.timeValue(customTime.toString())
                    it.titleRes(R.string.uum_until)
                    // The date field opens a date-only picker, and the time field opens the picker
                    // with the time view.
                    it.dateOnClicked {
                        showPickDateUntilTime(false)
                    }
                    it.timeOnClicked {
                        showPickDateUntilTime(true)
                    }
                    models.add(it)
                }
            }

            // The option rows and the optional time row are added here together, after any resume
            // rows that were added directly.
            addModelsAutoBgDivider(models)
        }
    }
}
