/*
 * Shows a bottom sheet where the user picks how long a door stays unlocked: a preset duration, a
 * custom hours and minutes value from a wheel picker, or "always". The chosen result goes out
 * through a Callback. Compose state fields hold the offset in minutes, the wheel's hour and
 * minute, the preset chip list and a scroll counter. The wheel, the chips and the header text all
 * read and write these same fields, so a change in one shows up in the others. onCreateView hosts
 * LeaveUnlockPanel in a ComposeView, initUi stops the sheet from being dragged, and the Start
 * button turns the offset into a DoorUnlockTypeParam.
 */
package com.ui.access.ui.device.details.uah.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ui.access.R
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.button.UiButtonPlain
import com.ui.core.ui.component.button.UiButtonPrimary
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.painter
import com.privovio.base.ui.widget.WheelTimePicker
import com.privovio.basebusiness.compose.AccessFilterItemData
import com.privovio.basebusiness.compose.AccessFilterItems
import com.privovio.basebusiness.compose.AccessFilterStretched
import com.privovio.basebusiness.extensions.Text
import com.privovio.basebusiness.ui.compose.AccessTheme
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.Utils
import com.privovio.data.models.device.DoorUnlockTypeParam
import com.privovio.library.mvrx.MvRxBottomSheetFragment
import com.privovio.library.utils.TimeUtils

class LeaveUnlockDialogFragment : MvRxBottomSheetFragment() {

    /**
     * Set by the host through setCallback; every handler calls it with ?. so while it is null all
     * buttons and the tip link do nothing.
     */
    private var callback: Callback? = null

    /**
     * Starts empty and is filled from the remembered defaults on the first composition of
     * LeaveUnlockPanel; chip taps and wheel changes later replace the whole list.
     */
    private val previewTabData: MutableState<List<AccessFilterItemData<Int>>> =
        mutableStateOf(emptyList())

    /**
     * Unlock duration in minutes, where -1 means keep unlocked with no end time; 30 matches the
     * preselected 30-minute chip and the 0 h 30 min wheel start.
     */
    private val endAtOffSetMin = mutableIntStateOf(30)

    /**
     * Hour and minute shown by the wheel; these are clamped to at least 0 before reaching the
     * picker, while the unit labels read them raw.
     */
    private val selectedHour = mutableIntStateOf(0)
    private val selectedMinute = mutableIntStateOf(30)

    /**
     * Passed to WheelTimePicker as scrollTrigger; each increment gives the picker a new value even
     * when the chosen hour and minute equal the previous ones.
     */
    private val scrollTrigger = mutableIntStateOf(0)

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isSheetAlwaysExpanded(): Boolean {
        return false
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * Events raised by the panel; onStartClicked receives the body built from the current offset.
     */
    interface Callback {
        fun onCancelClicked()
        fun onCloseClicked()
        fun onStartClicked(body: DoorUnlockTypeParam)
        fun onGoUnlockSchedule()
    }

    /**
     * The cast throws if the dialog is not a BottomSheetDialog, and !! throws if
     * design_bottom_sheet is not found; turning off isDraggable keeps the sheet from being swiped.
     */
    override fun initUi() {
        super.initUi()
        val dialog = this.dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.isDraggable = false
    }

    override fun getPeekHeight(): Int {
        // The 550 value goes through Utils.px with the current context before being used as the
        // peek height.
        return Utils.px(requireContext(), 550)
    }

    /**
     * Builds the view in code instead of inflating a layout, wrapping LeaveUnlockPanel in
     * AccessTheme.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val context = requireContext()

        return ComposeView(context).apply {
            setContent {
                AccessTheme {
                    LeaveUnlockPanel()
                }
            }
        }
    }

    override fun initInjector() {

    }

    override fun initContentView(): Int {
        return 0
    }

    override fun invalidate() {
    }

    /**
     * Lays out the title, end time, wheel, preset chips, Start and Cancel buttons and a tip link.
     * Every control shares the fragment's state fields, so changing one recomposes the others.
     */
    @Composable
    fun LeaveUnlockPanel(modifier: Modifier = Modifier) {

        // Four presets: 10, 30 and 60 minutes, plus -1 for "always". remember keeps this list
        // across recompositions, and onTimeChange rebuilds the selection from it.
        val previewTabDataTemp = remember {
            listOf(
                AccessFilterItemData(
                    text = CommonString.Res(R.string.uum_leave_unlock_fixed_10_min),
                    item = 10,
                    isSelected = false
                ),
                AccessFilterItemData(
                    text = CommonString.Res(R.string.uum_leave_unlock_fixed_30_min),
                    item = 30,
                    isSelected = true
                ),
                AccessFilterItemData(
                    text = CommonString.Res(R.string.uum_leave_unlock_fixed_1_hour),
                    item = 60,
                    isSelected = false
                ),
                AccessFilterItemData(
                    text = CommonString.Res(R.string.uum_always),
                    item = -1,
                    isSelected = false
                ),
            )
        }

        // Seeds the chips only once; after that, recompositions keep whatever selection a chip tap
        // or wheel change stored.
        if (previewTabData.value.isEmpty()) {
            previewTabData.value = previewTabDataTemp
        }

        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .padding(top = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.uum_leave_unlock_option_title),
                        modifier = Modifier.fillMaxWidth(),
                        color = UiTheme.colors.text._1,
                        textAlign = TextAlign.Center,
                        style = UiTheme.typography.bold.header18
                    )

                    // Reading endAtOffSetMin here makes the subtitle recompose, and so recompute
                    // its end time, whenever the offset changes.
                    val endAtText = getEndAtText(endAtOffSetMin.intValue)

                    Text(
                        text = endAtText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 2.dp),
                        color = UiTheme.colors.text._3,
                        textAlign = TextAlign.Center,
                        style = UiTheme.typography.regular.label12
                    )
                }

                val interactionSource = remember { MutableInteractionSource() }
                IconButton(
                    onClick = {
                        callback?.onCloseClicked()
                    },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 16.dp, end = 8.dp),
                    interactionSource = interactionSource,
                    content = {
                        Icon(painter = painter(UiIcons.ClosePrimary_24_Outlined), contentDescription = null)
                    }
                )
            }

            // While "always" is chosen the wheel is dimmed to 60% opacity and, through enabled
            // below, cannot be turned.
            val alpha = if (endAtOffSetMin.intValue == -1) 0.6f else 1.0f

            val hour = selectedHour.intValue
            val minute = selectedMinute.intValue

            // Sanitizes initial values
            val sanitizedSelectedHour = maxOf(0, hour)
            val sanitizedSelectedMinute = maxOf(0, minute)

            // The unit labels pick the singular string only for exactly 1, so 1 h 30 min shows
            // "hour" and "minutes".
            WheelTimePicker(
                modifier = Modifier
                    .padding(
                        start = 32.dp,
                        top = 40.dp,
                        end = 32.dp,
                        bottom = 16.dp
                    )
                    .graphicsLayer { this.alpha = alpha },
                initialHours = sanitizedSelectedHour,
                initialMinutes = sanitizedSelectedMinute,
                hoursLabel = stringResource(if (hour == 1) R.string.uum_hour else R.string.uum_hours),
                minutesLabel = stringResource(if (minute == 1) R.string.uum_minute else R.string.uum_minutes),
                enabled = endAtOffSetMin.intValue != -1,
                scrollTrigger = scrollTrigger.intValue,
                onTimeChange = { selectedHour, selectedMinute ->
                    this@LeaveUnlockDialogFragment.selectedHour.intValue = selectedHour
                    this@LeaveUnlockDialogFragment.selectedMinute.intValue = selectedMinute

                    endAtOffSetMin.intValue = selectedHour * 60 + selectedMinute

                    previewTabData.value = previewTabDataTemp.map {
                        // Maps the wheel time to minutes and re-marks the chips from the defaults.
                        // For example, 1 h 0 min gives 60 and selects the 1-hour chip, while 0 h
                        // 45 min gives 45, which matches no chip, so all appear unselected.
                        it.copy(isSelected = it.item == endAtOffSetMin.intValue)
                    }
                },
            )

            // Chip taps set the offset directly and, for timed presets, move the wheel to match.
            AccessFilterStretched(
                modifier = Modifier.padding(horizontal = 32.dp),
                items = AccessFilterItems(previewTabData.value),
                onTabClicked = {
                    val selectedMin = it

                    previewTabData.value = previewTabData.value.map {
                        // Exactly one chip ends up selected, because the preset values are
                        // distinct.
                        it.copy(isSelected = selectedMin == it.item)
                    }

                    if (selectedMin != -1) {
                        // A timed preset splits into wheel parts: 60 gives hour 1, minute 0, and
                        // 10 gives hour 0, minute 10. The counter bump then signals the picker
                        // that the values changed.
                        selectedHour.intValue = if (selectedMin > 0) selectedMin / 60 else -1
                        selectedMinute.intValue = if (selectedMin > 0) selectedMin % 60 else -1

                        // Choosing "always" skips this block, so the wheel keeps its last time but
                        // is disabled and dimmed.
                        scrollTrigger.intValue++
                    }

                    endAtOffSetMin.intValue = selectedMin

                },
            )

            // Start sends the current offset as a request body: "keep_unlock" for -1, otherwise
            // "custom" with the minutes.
            UiButtonPrimary(
                text = stringResource(R.string.uum_start),
                onClick = {
                    val body = if (endAtOffSetMin.intValue == -1) {
                        DoorUnlockTypeParam("keep_unlock")
                    } else {
                        DoorUnlockTypeParam(
                            "custom",
                            endAtOffSetMin.intValue
                        )
                    }
                    callback?.onStartClicked(body)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 28.dp, end = 16.dp)
            )

            // Cancel only notifies the callback; nothing here resets the selection or closes the
            // sheet.
            UiButtonPlain(
                text = stringResource(R.string.uum_cancel),
                onClick = {
                    callback?.onCancelClicked()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp)
            )

            // Info row with a tip string whose link part calls onGoUnlockSchedule.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 20.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painter(UiIcons.Info_24_Outlined),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.CenterVertically),
                    tint = UiTheme.colors.base.neutral._9
                )

                Text(
                    text = Text.LinkClickableText(R.string.uum_leave_unlock_tips) {
                        callback?.onGoUnlockSchedule()
                    }.getText(
                        context = LocalContext.current,
                        color = UiTheme.colors.base.blue._6
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 4.dp, end = 20.dp),
                    color = UiTheme.colors.text._2,
                    textAlign = TextAlign.Center,
                    style = UiTheme.typography.regular.label12
                )

            }
        }
    }

    /**
     * Returns the subtitle for an offset: the "always" string for -1, otherwise the current time
     * plus the offset, formatted with the access time-zone time format. For example, an offset of
     * 30 adds 1,800,000 ms to the current time; the 60L and 1000L keep the multiplication in Long.
     */
    @Composable
    fun getEndAtText(offsetMins: Int): String {

        val context = LocalContext.current

        val endAtText = if (offsetMins == -1) {
            stringResource(R.string.uum_always)
        } else {
            // remember keeps one formatter for this call site instead of creating one on every
            // recomposition.
            val format = remember {
                DateFormatHelper.getAccessTimeZoneTimeFormat(context)
            }

            stringResource(
                R.string.uum_leave_unlock_end_at,
                TimeUtils.millis2String(
                    System.currentTimeMillis() + offsetMins * 60L * 1000L,
                    format
                )
            )
        }

        return endAtText
    }
}
