/*
 * Builds the list of rows for one pass's detail screen from the pass and device list held in
 * `state`, and hands every tap to `callback` without acting on it. `buildContentModels` adds a
 * header and then the sections in a fixed order: general info, the invite row, devices, history
 * and management. Edit rights are worked out once, when the controller is created, from the scope
 * validator. Each section also requires the user to have edit rights, the server's button settings
 * to allow the action, or the pass to be in a given state.
 */
package com.privovio.identification.ui.touchpass.detail

import android.content.Context
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.utils.ApplePassUtils
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.user.ApplePass
import com.privovio.data.models.user.ApplePassBundles
import com.privovio.identification.R
import com.privovio.identification.ui.touchpass.model.TouchPassHeaderModel_
import com.privovio.library.epoxy.EpoxyModelProperty

class TouchPassDetailController(
    val context: Context,
    val uniFiScopesValidator: UniFiScopesValidator,
    val serverHolder: ServerHolder,
) : AccessMultiStatusController() {

    /**
     * Every user action leaves the controller through these methods. While `callback` is null,
     * taps on any row are ignored.
     */
    interface Callback {
        fun onUserClicked(userId: String, userName: String)

        fun onAssignUserClicked(userName: String)

        fun onInvitationUserClicked()
        fun onSuspendUserClicked(userName: String)
        fun onResumeUserClicked(userName: String)
        fun onUnAssignUserClicked(userName: String)

        fun onLogSeeAllClicked()

        fun onCardNameClicked(cardName: String)

        fun onUnlinkedActionClicked()

        fun onDeviceClicked(deviceName: String, device: ApplePassBundles)
    }

    var callback: Callback? = null

    /**
     * This is evaluated once, at construction, so scope changes made later are not reflected until
     * a new controller is created. It gates the header edit, the alias row, the device arrows,
     * both invite rows and the whole manage section.
     */
    private val canEdit = uniFiScopesValidator.canEditAccessTouchPass() && !uniFiScopesValidator.isAccessAppReadOnly()

    /**
     * While this is null, or while it holds no pass, `buildContentModels` adds no content rows.
     */
    var state: TouchPassDetailState? by EpoxyModelProperty { null }

    override fun buildContentModels() {
        val state = state ?: return
        val pass = state.applePass ?: return
        // A missing user id becomes an empty string, and that value is what `onUserClicked`
        // receives.
        var userId = pass.userId ?: ""
        // Disabled passes show no user name in the header, and the assign callback then receives
        // an empty name.
        val userName = if (pass.isDisabledPass()) "" else pass.getShowUserName()
        val buttons = pass.buttonSettings
        // Assigning is allowed when the server's button settings permit it. When user search is
        // unsupported, assigning is also allowed for any pass that is not yet activated. The
        // header is editable only if the user also has `canEdit`.
        val canAssign =
            (buttons?.supportAssigned == true || (!uniFiScopesValidator.isSupportTouchPassSearch() && pass.isNotActivatedPass()))

        val touchPass =
            TouchPassHeaderModel_().id("header").name(context.getString(R.string.uum_access_apple_pass))
                .canEdit(canEdit && canAssign)
                .iconRes(R.drawable.icon_touch_pass_wallet)
                .userName(userName).clickListener {
                    callback?.onUserClicked(userId, userName)
                }.assignClickListener {
                    callback?.onAssignUserClicked(userName)
                }

        add(touchPass)

        setupCommonView(pass)
        setupInviteView(pass)
        setupDeviceView(pass)
        setupLogView()
        setupManageView(pass)
    }

    private fun setupManageView(pass: ApplePass) {
        // Users who cannot edit never see the manage section, whatever the button settings say.
        if (!canEdit) return
        // Elvis binds tighter than `&&`, so a missing `buttonSettings` counts as false here and in
        // `canResume`.
        val canSuspended =
            pass.isActivatedPass() && pass.buttonSettings?.supportSuspended ?: false
        val canResume = pass.isSuspended() && pass.buttonSettings?.supportResuming ?: false
        // This mirrors `canAssign`: either the server permits unassigning, or search is
        // unsupported and the pass is pending.
        val canUnassigned =
            (pass.buttonSettings?.supportUnassigned == true || (!uniFiScopesValidator.isSupportTouchPassSearch() && pass.isPendingPass()))
        val hasMore = canSuspended || canResume

        // When neither action is available, even the "Manage" title is left out, so no empty
        // section appears.
        if (!canUnassigned && !hasMore) return

        val manageModels = mutableListOf<InfoRoundModel_>()
        val manage = TitleDefaultBgModel_()
            .id("manage")
            .title(context.getString(R.string.uum_manage))
        add(manage)

        if (canUnassigned) {
            manageModels.add(
                InfoRoundModel_()
                    .id("Unassign")
                    .height(20f)
                    .titleColor(R.color.textActionOnPrimaryBg)
                    .info("")
                    .titleRes(R.string.uum_unassign)
                    .showArrow(false)
                    .clickListener {
                        callback?.onUnAssignUserClicked(pass.getShowUserName())
                    }
            )
        }

        if (hasMore) {
            // `hasMore` is true only for an activated pass that supports suspending, or a
            // suspended pass that supports resuming. Any pass that is not activated is therefore
            // given the Resume label.
            val suspendOrResumeRes = if (pass.isActivatedPass()) R.string.uum_suspend else R.string.uum_resume
            val user = pass.getShowUserName()
            manageModels.add(
                InfoRoundModel_()
                    .id("suspend or resume")
                    .height(20f)
                    .titleColor(R.color.textActionOnPrimaryBg)
                    .info("")
                    .titleRes(suspendOrResumeRes)
                    .showArrow(false)
                    .clickListener {
                        // The activation check runs again at tap time on the same `pass` object.
                        // The callback chosen therefore matches the label that was built.
                        if (pass.isActivatedPass())
                            callback?.onSuspendUserClicked(user)
                        else
                            callback?.onResumeUserClicked(user)
                    }
            )
        }
        addModelsAutoBgDivider(manageModels)
    }

    /**
     * The history row is shown to every user, including read-only ones, and is always placed after
     * the device section.
     */
    private fun setupLogView() {
        SpaceModel_()
            .id("space 4")
            .height(ViewUtilsK.getToPxInt(16f))
            .addTo(this)

        val log = InfoRoundModel_()
            .id("log")
            .height(20f)
            .titleColor(R.color.text_black_212327)
            .info("")
            .titleRes(R.string.uum_history)
            .layoutBg(R.drawable.bg_round_item)
            .showArrow(true)
            .clickListener {
                callback?.onLogSeeAllClicked()
            }

        add(log)
    }

    /**
     * Each device row has a name and an icon; editors can tap it. The section is skipped entirely
     * when the device list is null or empty, and in that case `setupInviteView` shows the
     * standalone invite row instead.
     */
    private fun setupDeviceView(pass: ApplePass) {
        val state = state ?: return
        val devices = state.applePassDevices ?: return
        if (devices.isEmpty()) return
        val canEdit = canEdit
        val deviceTitle = TitleDefaultBgModel_()
            .id("device")
            .title(context.getString(R.string.uum_devices))
        add(deviceTitle)
        val modeDevices = mutableListOf<InfoRoundModel_>()

        // `device_type` defaults to 0 when it is missing, and the resulting label also selects the
        // icon.
        devices.forEach { device ->
            val rawDevice = ApplePassUtils.getApplePassDeviceType(
                context, device.device_type ?: 0
            )
            // The raw `userName` is used here, not `getShowUserName`, so disabled passes still get
            // the prefix. For example, a `userName` of "Lee" gives "Lee's " followed by the device
            // label.
            val deviceName: String = if (pass.userName.isNullOrEmpty()) {
                rawDevice
            } else {
                pass.userName + "'s " + rawDevice
            }
            modeDevices.add(
                InfoRoundModel_()
                    .deviceRes(ApplePassUtils.getApplePassDeviceIcon(context, rawDevice))
                    .title(deviceName)
                    .height(24f).canEdit(canEdit)
                    .showArrow(canEdit)
                    .maxWidth(220.dp)
                    .id(device.device_id ?: "")
                    .clickListener {
                        callback?.onDeviceClicked(deviceName, device)
                    },
            )
        }

        // This invite row is joined to the device group. It can only appear when devices exist, so
        // it never clashes with the "invite user" row from `setupInviteView`.
        if (canEdit && pass.showInviteEmail()) {
            modeDevices.add(
                InfoRoundModel_()
                    .id("invite user")
                    .deviceRes(R.drawable.icon_send_invite_email)
                    .height(20f)
                    .layoutBg(R.drawable.bg_round_item)
                    .titleColor(R.color.textActionOnPrimaryBg)
                    .info("")
                    .titleRes(R.string.uum_send_invitation)
                    .showArrow(false)
                    .clickListener {
                        callback?.onInvitationUserClicked()
                    }
            )
        }

        addModelsAutoBgDivider(modeDevices)
    }

    /**
     * The standalone invite row appears only if the pass shows the invite option, no devices are
     * listed, and the user can edit. It has its own background and no divider.
     */
    private fun setupInviteView(pass: ApplePass) {
        val canEdit = canEdit
        if (pass.showInviteEmail()) {
            val devices = state?.applePassDevices
            if (devices.isNullOrEmpty() && canEdit) {
                SpaceModel_()
                    .id("space 2")
                    .height(ViewUtilsK.getToPxInt(16f))
                    .addTo(this)

                InfoRoundModel_()
                    .id("invite user")
                    .deviceRes(R.drawable.icon_send_invite_email)
                    .height(20f)
                    .layoutBg(R.drawable.bg_round_item)
                    .titleColor(R.color.textActionOnPrimaryBg)
                    .info("")
                    .titleRes(R.string.uum_apple_pass_invite_user_title)
                    .showArrow(false)
                    .hideDivider(true)
                    .clickListener {
                        callback?.onInvitationUserClicked()
                    }.addTo(this)
            }
        }
    }

    /**
     * This section always shows status, pass id and last activity. The alias and the activation
     * and expiration dates are added only under the conditions below.
     */
    private fun setupCommonView(pass: ApplePass) {
        val unlistedTime = pass.lastActivity
        val canEdit = canEdit

        SpaceModel_()
            .id("space 1")
            .height(ViewUtilsK.getToPxInt(16f))
            .addTo(this)
        val allModel = mutableListOf<InfoRoundModel_>()

        allModel.add(
            InfoRoundModel_()
                .id("status")
                .titleRes(R.string.uum_status)
                .apply {
                    // Only unlinked passes get the warning icon. The action listener that reports
                    // `onUnlinkedActionClicked` is attached to every status row.
                    if (pass.isUnlinked()) {
                        actionIconRes(R.drawable.icon_light_blue_warn)
                    }
                }
                .canEdit(false)
                .info(ApplePassUtils.getStatusNameRes(context, pass.getStatus()))
                .actionListener {
                    callback?.onUnlinkedActionClicked()
                },
        )

        allModel.add(
            InfoRoundModel_()
                .id("pass id")
                .titleRes(R.string.uum_access_apple_pass_id).canEdit(false)
                .info(pass.cardId)
        )

        // Read-only users see the alias row only when it holds a name. Editors always see it, even
        // when empty, so they can set one.
        val cardName = state?.applePass?.cardName.orEmpty()
        if (cardName.isNotEmpty() || canEdit) {
            allModel.add(
                InfoRoundModel_()
                    .id("card name")
                    .title(context.getString(R.string.uum_alias))
                    .info(cardName).canEdit(canEdit)
                    .showArrow(canEdit).clickListener {
                        callback?.onCardNameClicked(cardName)
                    },
            )
        }

        // A missing or empty `lastActivity` shows "-". A value that parses to null becomes
        // timestamp 0 before being formatted relative to now.
        val result = if (!unlistedTime.isNullOrEmpty())
            TimeZoneHelper.getLastSeenTimeStringByNow(
                context,
                iso8601ToTimestamp(unlistedTime)
            )
        else "-"

        allModel.add(
            InfoRoundModel_()
                .id("last at")
                .titleRes(R.string.uum_last_activity)
                .info(result)
        )

        // The dates are hidden for passes that are not activated. For other passes, each date
        // appears only when its field is non-empty.
        if (!pass.isNotActivatedPass()) {
            if (!pass.activatedAt.isNullOrEmpty()) {
                allModel.add(
                    InfoRoundModel_()
                        .id("activation date")
                        .titleRes(R.string.uum_access_apple_pass_activation_date)
                        .info(ApplePassUtils.getFormatDate(context, pass.activatedAt))
                )
            }

            if (!pass.expiredAt.isNullOrEmpty()) {
                allModel.add(
                    InfoRoundModel_()
                        .id("expiration at")
                        .titleRes(R.string.uum_access_apple_pass_expiration_date)
                        .info(ApplePassUtils.getFormatDate(context, pass.expiredAt))
                )
            }
        }

        addModelsAutoBgDivider(allModel)
    }

    // Drops fractional seconds and the colon in the zone offset, then parses with or without an offset.
    private fun iso8601ToTimestamp(isoTime: String): Long {
        // Fractions are removed only when they sit directly before "Z". For example, "…:00.123Z"
        // becomes "…:00Z", while "…:00.5+08:00" keeps ".5" and becomes "…:00.5+0800".
        var normalizedTime = isoTime.replace(Regex("""\.\d+Z$"""), "Z")
        normalizedTime = normalizedTime.replace(Regex("""([+-]\d{2}):(\d{2})$"""), "$1$2")
        // The offset format is tried first, and any exception falls back to the format without an
        // offset. An exception thrown by that second parse is not caught and propagates to the
        // caller.
        return try {
            DateFormatHelper.ISO_8601_DATE_TIME_WITH_OFFSET_FORMAT.invoke(context)
                .parse(normalizedTime)?.time ?: 0L
        } catch (_: Exception) {
            DateFormatHelper.ISO_8601_DATE_TIME_FORMAT.invoke(context)
                .parse(normalizedTime)?.time ?: 0L
        }
    }
}
