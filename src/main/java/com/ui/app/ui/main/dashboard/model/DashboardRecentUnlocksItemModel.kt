/*
 * Binds one recent-unlock log entry into a dashboard list row: avatar, credential image, door
 * name, relative time and an optional capture play button. The data comes from the logEvent field.
 * The system log service from App.baseComponent draws the avatar and credential images, and taps
 * go to UnlockEventCallback with ids or args taken from the event. Set both fields before bind
 * runs: with a null logEvent nothing is bound, and with a null callback taps do nothing.
 */
package com.ui.app.ui.main.dashboard.model

import androidx.core.view.isVisible
import com.ui.access.app.R
import com.ui.app.databinding.UlpDashboardRecentUnlocksItemBinding
import com.privovio.basebusiness.App
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.data.args.CaptureArgs
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.data.models.log.CommonLogEventInfo
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class DashboardRecentUnlocksItemModel :
    ViewBindingEpoxyModelWithHolder<UlpDashboardRecentUnlocksItemBinding>() {
    var logEvent: CommonLogEventInfo? = null

    var onUnlockEventCallback: UnlockEventCallback? = null

    override fun UlpDashboardRecentUnlocksItemBinding.bind() {
        logEvent?.run {
            App.baseComponent.serverHolder.systemLogService.apply {
                ivAvatar.let {
                    // The avatar size is read in pixels from a dimension resource through the
                    // view's own context and handed to the service along with the event and the
                    // view.
                    bindLogSourceAvatar(
                        this@run,
                        it,
                        it.context.resources.getDimensionPixelOffset(R.dimen.dashboard_recent_unlocks_avatar_size)
                    )
                }
                bindLogSourceCredentialImage(this@run, ivCredential)
                // The play button shows only for capture args where at least one capture has a
                // non-empty video URL; two captures with URLs null and "" hide it. Every branch
                // sets or clears the listener because a recycled row otherwise keeps the listener
                // from its previous binding.
                actionArgs.also { args ->
                    when (args) {
                        is CaptureArgs -> {
                            if (args.captures.any { captureDetailsInfo ->
                                    !captureDetailsInfo.videoUrl.isNullOrEmpty()
                                }) {
                                ivCapturePlay.isVisible = true
                                ivCapturePlay.setOnClickListener {
                                    onUnlockEventCallback?.onCapturePlayClicked(args)
                                }
                            } else {
                                ivCapturePlay.isVisible = false
                                ivCapturePlay.setOnClickListener(null)
                            }
                        }
                        else -> {
                            ivCapturePlay.isVisible = false
                            ivCapturePlay.setOnClickListener(null)
                        }
                    }
                }

                // Users and visitors open user detail, and isUser tells the callback which of the
                // two it is. Any other actor opens device detail, but only with a non-empty id. A
                // null actor falls through to the elvis branch, which clears the listener.
                actor?.apply {
                    when {
                        this.isUser() || this.isVisitor() -> {
                            ivAvatar.setOnClickListener {
                                onUnlockEventCallback?.onClickedToUserDetail(id, isUser())
                            }
                        }
                        else -> {
                            if (!id.isNullOrEmpty()) {
                                ivAvatar.setOnClickListener {
                                    onUnlockEventCallback?.onClickedToDeviceDetail(DeviceDetailsArgs(id ?: ""))
                                }
                            } else {
                                ivAvatar.setOnClickListener(null)
                            }
                        }
                    }
                } ?: ivAvatar.setOnClickListener(null)
                // The door tap passes both deviceId and locationId; without a location, the
                // listener is removed so a reused row cannot open an old door.
                location?.apply {
                    tvDoorName.setOnClickListener {
                        onUnlockEventCallback?.onDoorNamedClicked(deviceId, locationId)
                    }
                } ?: tvDoorName.setOnClickListener(null)
                // toShowMsgInfo wins when non-empty, otherwise locationName, otherwise blank; a
                // null message with location name "Front" shows "Front".
                tvDoorName.text = (toShowMsgInfo ?: "")
                    .ifEmpty {
                        location?.locationName ?: ""
                    }
                // A missing event or published value passes 0L as the timestamp.
                tvTime.text = TimeZoneHelper.getFriendlyTimeSpan(
                    tvTime.context,
                    event?.published ?: 0L
                )
            }
        }

    }

    override fun getDefaultLayout(): Int {
        return R.layout.ulp_dashboard_recent_unlocks_item
    }

    /**
     * Tap targets for the row; ids may be null, and visitors reach onClickedToUserDetail with
     * isUser false.
     */
    interface UnlockEventCallback {
        fun onClickedToUserDetail(userId: String?, isUser: Boolean)
        fun onClickedToDeviceDetail(args: DeviceDetailsArgs)
        fun onCapturePlayClicked(captureArgs: CaptureArgs)
        fun onDoorNamedClicked(deviceId: String?, doorId: String?)
    }
}
