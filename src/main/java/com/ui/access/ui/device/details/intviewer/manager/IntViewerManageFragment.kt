/*
 * Creates the IntViewerManageController for the details screen and supplies its callback. A tap on
 * the door attendant row reads the view model state and routes to one of two door guard screens,
 * depending on whether the user may edit attendants. A tap on a tip opens a dialog.
 * getDoorAttendantTip and getDoorAttendantSpan are complementary: for a given flag, exactly one of
 * them is non-null, so the dialog gets either plain text or a styled text with a clickable link
 * part and a bold part.
 */
package com.ui.access.ui.device.details.intviewer.manager

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.ui.device.details.common.device.DeviceManagerController
import com.ui.access.ui.device.details.da.DaDetailsManageFragment
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.data.args.DoorGuardArgs
import com.privovio.router.Router

class IntViewerManageFragment : DaDetailsManageFragment() {

    override fun initDeviceManagerController(): DeviceManagerController {
        return IntViewerManageController(requireContext(), uniFiScopesValidator).apply {
            intViewerCallback = object : IntViewerManageController.Callback {
                override fun onDoorAttendantClicked(isUaKeepAliveVersion: Boolean) {
                    // State is read once, at click time, so the path and arguments match the view
                    // model when the row is tapped.
                    withState(daViewModel) { state ->
                        val path = if (state.canEditDoorAttendant) {
                            "/select/choose/door_guard"
                        } else {
                            "/access/door_guard"
                        }
                        // Arguments go under the "mavericks:arg" key. The door id falls back to an
                        // empty string when the device or its location id is null, and ids follow
                        // the guard list order.
                        Router.build(path)
                            .with(
                                "mavericks:arg",
                                DoorGuardArgs(
                                    doorId = state.device?.locationId ?: "",
                                    false,
                                    ids = state.doorGuards.map { it.uniqueId },
                                    users = state.doorGuards,
                                    device = state.device,
                                    title = context.getString(R.string.uum_door_attendants),
                                    rightButtonText = context.getString(R.string.uum_save),
                                    canEditDoorAttendant = state.canEditDoorAttendant
                                )
                            )
                            .go(this@IntViewerManageFragment)
                    }
                }

                override fun onDoorAttendantTipClicked(
                    isUaKeepAliveVersion: Boolean,
                    showAccessContainViewerAttendantTip: Boolean
                ) {
                    // Both tip variants share the title, close button, transparent background and
                    // start-aligned text; only the tip or spanTip content differs.
                    DialogUtils.showDialogWithTitle(
                        baseActivity,
                        title = getString(R.string.uum_door_attendants),
                        tip = getDoorAttendantTip(
                            isUaKeepAliveVersion,
                            showAccessContainViewerAttendantTip
                        ),
                        bgColor = R.color.transparent,
                        textColor = R.color.uum_action_action,
                        confirm = getString(R.string.uum_close),
                        gravity = Gravity.START,
                        spanTip = getDoorAttendantSpan(showAccessContainViewerAttendantTip)
                    )
                }
            }
        }
    }


    // When access contains the viewer attendant, the span from getDoorAttendantSpan is shown instead
    private fun getDoorAttendantTip(
        isUaKeepAliveVersion: Boolean,
        showAccessContainViewerAttendantTip: Boolean
    )=
        if (showAccessContainViewerAttendantTip) {
            null
        } else if (isUaKeepAliveVersion) {
            // Used when isUaKeepAliveVersion is true; otherwise the default text below is shown.
            getString(R.string.access_device_int_viewer_door_attendants_tips_kua)
        } else {
            getString(R.string.access_device_int_viewer_door_attendants_tips)
        }

    private fun getDoorAttendantSpan(
        showAccessContainViewerAttendantTip: Boolean
    ): SpannableString? {
        // The plain-tip case gets no span; getDoorAttendantTip supplies the text instead.
        if (!showAccessContainViewerAttendantTip) return null

        val clickStr = getString(R.string.access_device_int_viewer_door_attendants_tips_contain_by_access_click)
        val boldStr = getString(R.string.access_device_int_viewer_door_attendants_tips_contain_by_access_bold)
        // The click and bold fragments are inserted into the full sentence. The offsets below are
        // found by searching for them, so each must appear verbatim in the formatted text, and
        // indexOf matches only its first occurrence.
        val tips = getString(
            R.string.access_device_int_viewer_door_attendants_tips_contain_by_access,
            clickStr,
            boldStr
        )

        // A tap opens a console page through openUrl. The underline is turned off, so only the
        // blue colour marks the link.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                requireContext().openUrl("https://console.example")
            }

            override fun updateDrawState(tp: TextPaint) {
                tp.isUnderlineText = false
            }
        }

        // Example: for tips "Open X now" with clickStr "X", indexOf gives 5, so the colour and
        // click spans both cover 5 to 6.
        return SpannableString(tips).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.bright_blue)),
                indexOf(clickStr),
                indexOf(clickStr) + clickStr.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                clickableSpan,
                indexOf(clickStr),
                indexOf(clickStr) + clickStr.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The bold range is found on its own, so it can sit anywhere in the sentence, separate
            // from the clickable part.
            setSpan(
                StyleSpan(Typeface.BOLD),
                indexOf(boldStr),
                indexOf(boldStr) + boldStr.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
}
