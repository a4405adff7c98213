/*
 * Builds the Epoxy model list for a user's overview screen from the current StaffDetailViewState,
 * choosing rows with feature checks from UniFiScopesValidator. buildContentModels adds models in a
 * fixed order: a header and spacer, an optional invitation group of devices plus a send-invite
 * item, an info group, a management tip, and a bottom spacer. The info group holds email, IDs,
 * roles, credentials, resources, source and dates. Grouped rows are first collected in local lists
 * and then passed together to addModelsAutoBgDivider. Every click goes through the nullable
 * callback, so taps do nothing until one is assigned; buildLoadingView supplies a single skeleton
 * instead.
 */
package com.privovio.user.ui.detail.fragment

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Loading
import com.privovio.base.utils.ViewUtilsK.toMillSecond
import com.privovio.base.utils.ViewUtilsK.toPxInt
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.choiceFormat
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SimpleTitleModel_
import com.privovio.basebusiness.ui.model.SimpleTitleSkeletonModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.SwipeInfoRoundModel_
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.user.User
import com.privovio.library.utils.TimeUtils
import com.privovio.user.R
import com.privovio.user.ui.detail.StaffDetailViewState
import com.privovio.user.ui.detail.model.UserDetailSkeletonViewModel_
import com.privovio.user.ui.detail.model.UserHeaderModel_
import com.privovio.user.ui.detail.model.UserInviteStandardModel_

class UserOverviewController(
    val context: Context,
    val uniFiScopesValidator: UniFiScopesValidator,
    val userProfileManager: UserProfileManager
) : AccessMultiStatusController() {
    /**
     * Receives every user action from the built models. Each call is made through callback?, so an
     * unset callback drops the event.
     */
    interface Callback {
        fun onAvatarClick()
        fun onSendInviteStandardEmailClicked()
        fun onSendInviteTipClicked()
        fun onRemoveDeviceClicked(hasMultiDevices: Boolean, deviceId: String, deviceName: String)
        fun onOrganizationManagerClicked()
    }

    /**
     * Lazy, so the string is read only the first time a user with more than one group is shown.
     */
    private val formatGroup by lazy { context.getString(com.privovio.user.R.string.comm_count_group) }

    var callback: Callback? = null

    /**
     * Read on each build. A null state, or a state without a user, makes buildContentModels add no
     * content models.
     */
    var state: StaffDetailViewState? = null


    override fun buildContentModels() {
        // Both guards return before anything is added, which leaves the list empty rather than
        // partly built.
        val data = state ?: return
        val user = data.user ?: return

        // head
        UserHeaderModel_()
            .id("header")
            .mUser(user)
            .userName(data.userName)
            .kuaVersion(uniFiScopesValidator.isUaKeepAliveVersion)
            .canEditAvatar(data.canEditUserAvatar)
            .avatarClickListener { callback?.onAvatarClick() }
            .addTo(this)

        SpaceModel_()
            .id("head_space")
            .height(16f.toPxInt)
            .addTo(this)

        // invite email
        if (data.showSendStandardInviteEmail) {
            // While the invitation status request is in flight, a single skeleton replaces the
            // whole device and send-invite group.
            val loading = data.fetchUserInvitationStatusRequest is Loading
            val userInvitationStatus = data.userInvitationStatusInfo
            val devices = userInvitationStatus?.devices
            val canEditUser = uniFiScopesValidator.canEditUser()

            // Collected here instead of added directly, so the devices header, the device rows and
            // the send-invite item reach addModelsAutoBgDivider as one group.
            val inviteModels = mutableListOf<EpoxyModel<*>>()
            if (loading) {
                SimpleTitleSkeletonModel_()
                    .layoutBg(R.drawable.bg_round_item)
                    .id("invite_email_skeleton")
                    .addTo(inviteModels)
            } else {
                val sendInviteModel = getInviteEmailModel()
                // The devices header and rows appear only when the status lists at least one
                // device; otherwise the group holds just the send-invite item.
                if (!devices.isNullOrEmpty()) {
                    SimpleTitleModel_()
                        .titleRes(R.string.uum_devices)
                        .canManage(false)
                        .clickable(false)
                        .hideManageButton(true)
                        .id("user devices")
                        .addTo(inviteModels)
                    // Computed once for the whole list and passed to every removal callback. For
                    // example, with two devices each row reports true, and with one device it
                    // reports false.
                    val hasMultiDevices = devices.size > 1
                    devices.forEach { info ->
                        val model = SwipeInfoRoundModel_()
                            .id("device_${info.id}")
                            .title(if (info.name.isNullOrEmpty()) info.model else info.name!!)
                            .canEdit(canEditUser)
                            .swipeEnabled(canEditUser)
                            .customImageTypeLoad { view ->
                                val modelResId = DeviceHelper.getInvitedDeviceRes(info.name, info.os)
                                // Uses a plain let, so a null icon lookup reaches isNullOrEmpty
                                // and falls back to the local device drawable; a remote URL keeps
                                // that drawable as its placeholder.
                                data.deviceIcons?.getIconUrl(info.model).let {
                                    if (it.isNullOrEmpty()) {
                                        view.setImageResource(modelResId)
                                    } else {
                                        ImageLoaderManager.instance.load(it)
                                            .placeholder(modelResId).into(view)
                                    }
                                }
                            }
                            .height(24f)
                            .removeClick {
                                // A missing id or name is passed as an empty string, so the
                                // callback always gets non-null values.
                                callback?.onRemoveDeviceClicked(hasMultiDevices, info.id.orEmpty(),
                                    info.name.orEmpty()
                                )
                            }
                        inviteModels.add(model)
                    }
                }

                // The send-invite item is always added last, after any device rows.
                inviteModels.add(sendInviteModel)
            }
            // Added whether it holds the skeleton or the real rows, followed by a spacer.
            addModelsAutoBgDivider(inviteModels)

            SpaceModel_()
                .id("send_invite_email_space")
                .height(16f.toPxInt)
                .addTo(this)
        }

        val infoModels = mutableListOf<EpoxyModel<*>>()

        // A null or empty email still shows a row, with the not-set text.
        user.getShowEmail().let { if (it.isNullOrEmpty()) getNotSetStr() else it }.let { email ->
            InfoRoundModel_()
                .id("email")
                .titleRes(R.string.uum_info_email)
                .info(email)
                .addTo(infoModels)
        }

        // This row is skipped entirely when the employee number is null or empty.
        user.employeeNumber?.let { employeeId ->
            if (employeeId.isNotEmpty()) {
                InfoRoundModel_()
                    .id("employee_id")
                    .titleRes(R.string.user_employee_id_tip)
                    .info(employeeId)
                    .addTo(infoModels)
            }
        }

        // The title switches to roles when fabric roles are supported; getGroupInfo picks the
        // matching value.
        InfoRoundModel_()
            .id("group")
            .titleRes(if (uniFiScopesValidator.supportFabricRoles()) R.string.uum_roles else R.string.user_detail_attr_group)
            .info(getGroupInfo(user))
            .addTo(infoModels)

        // Holds drawable ids in the order they are found: Apple Pass, NFC, face, license plate,
        // PIN, fingerprint. There are at most six, one for each check below.
        val credentials = mutableListOf<Int>()

        // Apple Pass counts only when it is supported and its status is non-null.
        if (uniFiScopesValidator.isSupportApplePass() && data.applePass?.status != null) {
            credentials.add(R.drawable.ic_credential_apple_pass)
        }

        if (data.nfcCardList?.isNotEmpty() == true) {
            credentials.add(R.drawable.ic_credential_nfc)
        }

        if (uniFiScopesValidator.faceEnable && data.faceList.isNotEmpty()) {
            // Shows the warning icon if any face needs to be uploaded again and is not still
            // generating its feature; otherwise it shows the normal face icon.
            val faceIconRes = if (data.faceList.any { it.shouldReupload() && !it.isGeneratingFaceFeature() }) {
                R.drawable.ic_credential_face_id_warn
            } else {
                R.drawable.ic_credential_faceid
            }
            credentials.add(faceIconRes)
        }

        if (uniFiScopesValidator.supportLicensePlate && data.licensePlates.isNotEmpty()) {
            credentials.add(R.drawable.ic_credential_license_plate)
        }

        // Elvis binds tighter than the comparison, so a missing PIN info or token counts as length
        // 0 and adds nothing.
        if (data.pinCodeInfo?.pinCodeToken?.length ?: 0 > 0) {
            credentials.add(R.drawable.ic_credential_pin_code)
        }

        if (uniFiScopesValidator.supportFingerprint) {
            if (data.fingerprintDataList?.isNotEmpty() == true) {
                credentials.add(R.drawable.ic_credential_fingerprint)
            }
        }

        InfoRoundModel_()
            .id("credentials")
            .titleRes(R.string.uum_credentials_v2)
            .infoResHeight(24f)
            .apply {
                // With no credentials, the row shows the not-set text instead of icons.
                if (credentials.isEmpty()) {
                    info(getNotSetStr())
                } else {
                    // Maps the list in reverse slot order: the first credential goes to infoRes5
                    // and the sixth to infoRes0. For example, [NFC, PIN] sets infoRes5 and
                    // infoRes4, and the other slots get null.
                    infoRes5(credentials.getOrNull(0))
                    infoRes4(credentials.getOrNull(1))
                    infoRes3(credentials.getOrNull(2))
                    infoRes2(credentials.getOrNull(3))
                    infoRes(credentials.getOrNull(4))
                    infoRes0(credentials.getOrNull(5))
                }
            }
            .infoResCallback { view, value ->
                if (value == R.drawable.ic_credential_face_id_warn) {
                    // Only the face warning icon reacts to taps, by showing the reupload tip
                    // dialog; other icons are ignored.
                    view.context.let {
                        DialogUtils.showTipsDialog(
                            it,
                            it.getString(R.string.uum_face_photo),
                            it.getString(R.string.uum_face_reupload_tip)
                        )
                    }
                }
            }
            .addTo(infoModels)

        InfoRoundModel_()
            .id("resources")
            .titleRes(R.string.uum_resources)
            .apply {
                // Any number of policies shows one policy icon; an empty list shows the not-set
                // text.
                if (data.polices.isNotEmpty()) {
                    infoRes(R.drawable.icon_policy_normal)
                } else {
                    info(getNotSetStr())
                }
            }
            .addTo(infoModels)

        // Show the source for organization users
        if (uniFiScopesValidator.adoptedByUcs && uniFiScopesValidator.isSupportOrgManage && user.isOrgUser()) {
            // Added only when all three validator flags hold and the user is an organization user.
            InfoRoundModel_()
                .id("source")
                .titleRes(R.string.uum_source)
                .info(context.getString(R.string.uum_user_source_fabric))
                .addTo(infoModels)
        }

        // createTime is converted with toMillSecond and then formatted as a date in the access
        // time zone.
        InfoRoundModel_()
            .id("added on")
            .titleRes(R.string.user_detail_attr_add_time)
            .info(
                TimeUtils.millis2String(
                    user.createTime.toMillSecond,
                    DateFormatHelper.getAccessTimeZoneYearMonthDay(context)
                )
            )
            .addTo(infoModels)

        (user.onboardTime ?: 0L).apply {
            // A null onboardTime is treated as 0, so the start-date row appears only for a
            // positive time.
            if (this > 0L) {
                InfoRoundModel_()
                    .id("onboard_date")
                    .titleRes(R.string.user_detail_attr_start_date)
                    .info(
                        TimeUtils.millis2String(
                            toMillSecond, DateFormatHelper.getAccessTimeZoneYearMonthDay(context)
                        )
                    )
                    .addTo(infoModels)
            }
        }

        // Shown as a span relative to the current time, not as a fixed date.
        InfoRoundModel_()
            .id("last activity")
            .titleRes(R.string.uum_last_activity)
            .info(
                TimeZoneHelper.getFriendlyTimeSpanByNow(
                    context,
                    user.lastActivityTime.toMillSecond
                )
            )
            .addTo(infoModels)
        // Closes the info group so these rows are added together, before the tip.
        addModelsAutoBgDivider(infoModels)

        // The tip goes after the info group and before the bottom spacer.
        showManageTip(user)

        SpaceModel_()
            .id("bottom_space")
            .height(16f.toPxInt)
            .addTo(this)
    }

    /**
     * Used in place of buildContentModels while the controller is in its loading status.
     */
    override fun buildLoadingView() {
        UserDetailSkeletonViewModel_().id("loading").addTo(this)
    }

    /**
     * Builds the send-invite item from state. The title, button text and enabled flag each come
     * from separate checks on the invitation status.
     */
    private fun getInviteEmailModel(): UserInviteStandardModel_ {
        // True when state is null or the policy list is null or empty.
        val hasPolicies = state?.polices.isNullOrEmpty()
        val userInvitationStatus = state?.userInvitationStatusInfo
        // True when the status, or its device list, is null or empty; hasDeviceToShow is its
        // inverse.
        val isUserOnboarded = userInvitationStatus?.devices?.isNullOrEmpty() ?: true
        val hasDeviceToShow = !isUserOnboarded
        // A missing invitedAt counts as 0, which means no invite has been sent.
        val invitationSentTime = userInvitationStatus?.invitedAt ?: 0L
        val hadSentInvite = invitationSentTime > 0
        val hadInviteExpired = userInvitationStatus?.expired == true

        // Expiry wins over the sent time. For example, expired with invitedAt > 0 still shows the
        // expired title.
        val title = when {
            hadInviteExpired -> context.getString(R.string.uum_identity_invitation_expired)
            hadSentInvite -> context.getString(
                R.string.uum_identity_invitation_time,
                TimeUtils.millis2String(
                    invitationSentTime.toMillSecond,
                    DateFormatHelper.getAccessTimeZoneYearMonthDay(context)
                )
            )

            else -> context.getString(R.string.uum_identity_invitation)
        }

        // Devices present gives the send-invitation text; otherwise a prior invite gives the
        // invite-again text, and the plain send text is the fallback.
        val buttonText = when {
            !isUserOnboarded -> context.getString(R.string.uum_send_invitation)
            hadSentInvite -> context.getString(R.string.uum_invite_again)
            else -> context.getString(R.string.uum_send)
        }

        // The tip shows when hasPolicies is true and the user is not an owner; showing it also
        // disables the action.
        val isOwner = state?.user?.isOwner() == true
        val showTip = hasPolicies && !isOwner

        // All three must hold: the app is not fully read-only, state allows sending, and no tip is
        // shown.
        val enable = !uniFiScopesValidator.isAllAppReadOnly
            && state?.canSendStandardInviteEmail == true
            && !showTip

        // The title is hidden when devices are listed above the item.
        return UserInviteStandardModel_()
            .id("send_invite_email")
            .showTip(showTip)
            .title(title)
            .actionText(buttonText)
            .hideTitle(hasDeviceToShow)
            .enable(enable)
            .actionClickListener { callback?.onSendInviteStandardEmailClicked() }
            .tipClickListener { callback?.onSendInviteTipClicked() }
    }

    /**
     * Adds the organization tip through addUumTip at the end of the content. Its click is
     * forwarded to onOrganizationManagerClicked.
     */
    private fun showManageTip(user: User) {
        addUumTip(
            TipModelHelper(
                context,
                uniFiScopesValidator,
                userProfileManager.isNotOrgSiteAdmin()
            ),
            TipModelHelper.TipType.User(user),
            TipModelHelper.SpaceLayout.TOP,
        ) {
            callback?.onOrganizationManagerClicked()
        }
    }

    /**
     * Returns the text for the group or roles row, and never returns null or empty.
     */
    private fun getGroupInfo(user: User): String {
        // With fabric roles supported and a user who can manage the organization, the fabric-admin
        // label replaces any group names.
        var group: String? = if (uniFiScopesValidator.supportFabricRoles() && user.canManageOrg()) {
            context.getString(R.string.uum_fabric_admin)
        } else {
            val groups = user.groups
            when {
                // Three groups give formatGroup.choiceFormat(3), one group gives its name, and
                // none gives null.
                groups.size > 1 -> formatGroup.choiceFormat(groups.size)
                else -> groups.firstOrNull()?.name
            }
        }
        // A null or empty result becomes the not-set text, so the !! below gets a non-null value.
        if (group.isNullOrEmpty()) {
            group = getNotSetStr()
        }
        return group!!
    }

    /**
     * Shared fallback text for every row that has no value.
     */
    private fun getNotSetStr(): String = context.getString(R.string.user_detail_not_set)
}

/** Adds the model to a list of models that are added to the controller later as one group. */
private fun EpoxyModel<*>.addTo(models: MutableList<EpoxyModel<*>>) {
    models.add(this)
}
