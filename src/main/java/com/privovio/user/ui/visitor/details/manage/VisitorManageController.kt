/*
 * Renders a visitor's detail screen as an Epoxy model list, built from the current view state and
 * the caller's edit permission. Each build reads the visitor from the shared state and checks edit
 * rights once. It then emits sections in a fixed order: tip, basic info, schedule, locations,
 * credentials and status actions. Taps on rows go out through two nullable callback interfaces:
 * one for editing fields and credentials, and one for changing visitor status or removing the
 * visitor. Row-building for credentials and check-in is passed to a shared CommonUserController,
 * and the only local UI state is the show-more toggle.
 */
package com.privovio.user.ui.visitor.details.manage

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.domain.LocationsResourceCase
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.CredentialV2Model_
import com.privovio.basebusiness.ui.model.InfoManageModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel
import com.privovio.basebusiness.ui.model.InfoRoundModelBuilder
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.addItemV3
import com.privovio.basebusiness.ui.model.infoRound
import com.privovio.basebusiness.ui.model.space
import com.privovio.basebusiness.ui.model.titleDefaultBgV2
import com.privovio.basebusiness.ui.model.uumTip
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.VisitorUtils
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.data.models.credential.ICommonUserCredential
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.user.ApplePassStatus
import com.privovio.data.models.visitor.Visitor
import com.privovio.data.models.visitor.VisitorReason
import com.privovio.user.R
import com.privovio.user.ui.controller.CommonUserController
import com.privovio.user.ui.visitor.details.general.VisitorGeneralViewState
import com.privovio.user.utils.UsersUtils

/**
 * Swipe-capable Epoxy controller whose output depends entirely on state and showMore at build
 * time; it has no data source of its own and shows nothing until state carries a visitor.
 */
class VisitorManageController(
    val context: Context,
    val appPreference: AppPreference,
    val uniFiScopesValidator: UniFiScopesValidator,
    val locationsResourceCase: LocationsResourceCase,
    val userProfileManager: UserProfileManager
) : AccessMultiStatusSwipeController() {

    /**
     * Receives status transitions and removal; invoked with a safe call, so taps made while it is
     * null, including after onClear, do nothing.
     */
    var callback: Callback? = null

    /**
     * Receives taps on editable fields, credentials and the check-in switch; also invoked with
     * safe calls, so a null value silently drops those taps.
     */
    var baseCallback: BaseCallback? = null

    /**
     * Plain property with no custom setter: assigning it only stores the value, so a model build
     * must be requested afterwards for the screen to reflect it.
     */
    var state: VisitorGeneralViewState? = null

    /**
     * Whether phone, email, company and remarks rows are shown; it lives only in this controller,
     * so it resets to collapsed when a new controller is created.
     */
    private var showMore = false

    /**
     * Shared helper that builds the credential and check-in rows; every public getAccess* method
     * here forwards to it unchanged.
     */
    private val commonUserController = CommonUserController(context, uniFiScopesValidator)

    /**
     * Emits nothing when state or its visitor is null, which leaves the list empty rather than
     * partly built.
     */
    override fun buildContentModels() {
        state?.visitor?.let {
            // Read once per build and passed to every section, so all rows in one build agree on
            // whether they are editable.
            val canEdit = uniFiScopesValidator.canEditAccessVisitor()

            space {
                id("top space")
                height(16.dp)
            }

            showTip(canEdit)

            // The section order here is the on-screen order; the spaces around them depend on it,
            // since each later section adds its own leading gap.
            showBaseInfo(it, canEdit)

            showSchedule(it, canEdit)

            showLocations(canEdit)

            showCredentials(it, canEdit)

            showStatusAction(canEdit, it)

            space {
                id("bottom space")
                height(16.dp)
            }
        }
    }

    /**
     * Adds the permission tip with bottom spacing; whether the read-only or full-management text
     * is chosen is decided inside TipModelHelper from canEdit and the org-site-admin check.
     */
    private fun showTip(canEdit: Boolean) {
        addUumTip(
            TipModelHelper(
                context,
                uniFiScopesValidator,
                userProfileManager.isNotOrgSiteAdmin()
            ),
            TipModelHelper.TipType.Default(
                canEdit = canEdit,
                readonlyTipRes = R.string.uum_ua_read_only_visitor_tip,
                kuaTipRes = R.string.uum_ua_full_manage_visitor_tip
            ),
            TipModelHelper.SpaceLayout.BOTTOM
        )
    }

    /**
     * Builds the first card group: name, reason and person to visit always, then the four optional
     * fields when showMore is set, and finally the show-more toggle row, which closes the group's
     * background.
     */
    private fun showBaseInfo(visitor: Visitor, canEdit: Boolean) {
        infoRound {
            id("name")
            title(context.getString(R.string.uum_name_v2))
            info(NameUtils.getMergeName(visitor.firstName, visitor.lastName))
            layoutBg(ViewUtilsK.getOuterBGRes(top = true))
            showArrow(canEdit)
            canEdit(canEdit)
            clickListener {
                baseCallback?.onNameClicked()
            }
        }

        // The resolved reason object is used both to pick the displayed text and, through
        // this@apply, as the value handed to onReasonClicked, so both come from the same lookup.
        VisitorUtils.fetchVisitorReason(visitor.visitReason).apply {
            val valueRes = VisitorUtils.fetchVisitorReasonValue(this)
            infoRound {
                id("Reason")
                title(context.getString(R.string.visitor_detail_reason))
                showArrow(canEdit)
                canEdit(canEdit)
                info(context.getString(valueRes))
                clickListener {
                    baseCallback?.onReasonClicked(this@apply)
                }
            }
        }

        // Summary text for the person-to-visit row: an empty or null list gives an empty string,
        // one user gives that user's merged first and last name, and three users give the count
        // "3".
        val informUsers = visitor.informUsers
        val value =
            if (!informUsers.isNullOrEmpty()) {
                if (informUsers.size == 1) NameUtils.getMergeName(
                    informUsers[0].firstName,
                    informUsers[0].lastName
                ) else informUsers.size.toString()
            } else ""
        infoRound {
            id("Person to visit")
            title(context.getString(R.string.visitor_edit_inform_users))
            info(value)
            showArrow(canEdit)
            canEdit(canEdit)
            clickListener {
                baseCallback?.onUsersClicked()
            }
        }

        // The four optional rows are only built when expanded; their ids stay the same across
        // toggles, so Epoxy can diff them in and out.
        if (showMore) {
            //show contents
            visitor.mobilePhone.apply {
                infoRound {
                    id("Phone")
                    title(context.getString(R.string.visitor_add_phone))
                    info(this@apply)
                    showArrow(canEdit)
                    canEdit(canEdit)
                    clickListener {
                        baseCallback?.onPhoneClicked(visitor.mobilePhone)
                    }
                }
            }

            visitor.email.apply {
                infoRound {
                    id("Email")
                    title(context.getString(R.string.visitor_add_email))
                    info(this@apply)
                    canEdit(canEdit)
                    showArrow(canEdit)
                    clickListener {
                        baseCallback?.onEmailClicked(visitor.email)
                    }
                }
            }

            visitor.visitorCompany.apply {
                infoRound {
                    id("Company")
                    title(context.getString(R.string.visitor_add_company))
                    info(this@apply)
                    showArrow(canEdit)
                    canEdit(canEdit)
                    clickListener {
                        baseCallback?.onCompanyClicked(visitor.visitorCompany)
                    }
                }
            }

            visitor.remarks.apply {
                infoRound {
                    id("Remarks")
                    title(context.getString(R.string.visitor_add_remarks))
                    info(this@apply)
                    showArrow(canEdit)
                    canEdit(canEdit)
                    clickListener {
                        baseCallback?.onRemarksClicked(visitor.remarks)
                    }
                }
            }
        }

        // The toggle row always exists and carries the bottom rounded background, pairing with the
        // top background set on the name row so the group renders as one card.
        addItemV3 {
            id("show more")
            layoutBg(
                ViewUtilsK.getOuterBGRes(
                    bottom = true
                )
            )
            // The label reflects the current state: "show less" while expanded, "show more" while
            // collapsed.
            addTip(context.getString(if (showMore) R.string.visitor_edit_show_less else R.string.visitor_edit_show_more))
            clickListener {
                // Flips the toggle and rebuilds at once, because showMore is read only during
                // buildContentModels.
                showMore = !showMore
                requestModelBuild()
            }
        }
    }

    /**
     * Shows one schedule row whose text is chosen by the visitor's visit kind; tapping it forwards
     * to onVisitTypeClick without passing any schedule data.
     */
    private fun showSchedule(visitor: Visitor, canEdit: Boolean) {

        space {
            id("schedule title")
            height(with(ViewUtilsK) { 16.toPxInt })
        }

        visitor.apply {
            // One-time visits map to the period string and all others to the recurring string; the
            // resource id is resolved to text through context.getString.
            val visitType = if (isOneTimeVisit()) {
                R.string.visitor_visit_type_period
            } else {
                R.string.visitor_visit_recurring
            }.run {
                context.getString(this)
            }
            infoRound {
                id("schedule type")
                title(context.getString(R.string.visitor_visit_details))
                info(visitType)
                layoutBg(ViewUtilsK.getOuterBGRes())
                showArrow(canEdit)
                canEdit(canEdit)
                // The divider is hidden because this row is alone in its group.
                hideDivider(true)
                clickListener {
                    baseCallback?.onVisitTypeClick()
                }
            }
        }
    }

    /**
     * Builds the locations group from the state's door-group, elevator and gate resource lists,
     * plus an optional request-check-in switch.
     */
    private fun showLocations(canEdit: Boolean) {
        space {
            id("location title")
            height(with(ViewUtilsK) { 16.toPxInt })
        }
        val epoxyModelList = mutableListOf<EpoxyModel<*>>()
        // Missing lists become empty lists, so the tip helper always receives non-null input, even
        // before the resources have loaded.
        val arrDoorGroup = state?.accessGroupTypeResources ?: emptyList()
        val arrElevator = state?.elevatorListTypeResources ?: emptyList()
        val arrGate = state?.resourceListTypeResources ?: emptyList()
        val locationsTip = locationsResourceCase.fetchPolicyLocationsTip(
            context,
            arrDoorGroup,
            arrElevator,
            arrGate,
            false,
            false
        )

        // Built as a standalone model instead of through the DSL, so it can be collected into the
        // list and given automatic backgrounds and dividers together with the check-in row.
        epoxyModelList.add(InfoRoundModel_().apply {
            id("location info")
            title(context.getString(R.string.uum_accessible_locations))
            info(locationsTip)
            showArrow(canEdit)
            canEdit(canEdit)
            clickListener {
                baseCallback?.onResourceClicked()
            }
        })

        // The helper may return null, in which case no switch is shown; a missing requestCheckIn
        // in state is treated as unchecked.
        getVisitorRequestCheckInModel(
            state?.requestCheckIn ?: false,
            canEdit
        ) {
            baseCallback?.onRequestCheckInChanged(it)
        }?.let { epoxyModelList.add(it) }

        // Adds the collected models as one group, so the background and dividers follow however
        // many rows ended up in the list.
        addModelsAutoBgDivider(epoxyModelList)
    }

    /**
     * Builds the credentials section: title, an optional warning when the user-assets service is
     * unavailable, then QR code, NFC, license plate, PIN and fingerprint rows in that order.
     */
    private fun showCredentials(visitor: Visitor, canEdit: Boolean) {
        titleDefaultBgV2 {
            id("Credentials title")
            title(context.getString(R.string.uum_credentials_v2))
        }

        // The warning and its spacing appear only when the assets service is down; the QR row
        // below also reacts to this flag.
        if (!uniFiScopesValidator.isUserAssetsServiceAvailable) {
            uumTip {
                id("tip")
                tipRes(ContextCompat.getDrawable(context, R.drawable.icon_orange_warn_v2))
                tipResSize(20f)
                tip(
                    context.getString(R.string.uum_restart_console_to_access_credential_tip)
                )
            }
            space {
                id("tip space")
                height(8.dp)
            }
        }

        val epoxyModelList = mutableListOf<EpoxyModel<*>>()
        state?.let {
            // The QR row exists only when the state says QR codes are supported; without state no
            // QR row is built, but the other credential rows still are.
            if (it.supportQrCode) {
                val qrCodeModel =
                    InfoRoundModel_().apply {
                        id("qr_code")
                        // Info reads "assigned" only when hasQrCode is exactly true, so a null
                        // value shows blank; while the service is unavailable the arrow is hidden
                        // and the content alpha flag is set.
                        UsersUtils.setCommonState(
                            this,
                            deviceRes = com.privovio.basebusiness.R.drawable.ic_credential_qr_code_24dp,
                            titleRes = com.privovio.basebusiness.R.string.uum_access_qr_code,
                            info = if (visitor.hasQrCode == true) context.getString(R.string.uum_assigned) else "",
                            showArrow = uniFiScopesValidator.isUserAssetsServiceAvailable,
                            canEdit = canEdit,
                            contentAlphaEnable = !uniFiScopesValidator.isUserAssetsServiceAvailable
                        )
                        clickListener {
                            baseCallback?.onQrCodeClicked()
                        }
                    }
                epoxyModelList.add(qrCodeModel)
            }
        }

        // The NFC row is always added; a null card list is passed on as empty.
        epoxyModelList.add(
            getAccessNfcCardModel(visitor.nfcCards ?: emptyList(), canEdit) {
                baseCallback?.onNfcCardClicked()
            })

        // License plates are shown only when the validator reports visitor LPR support and the
        // helper returns a model.
        if (uniFiScopesValidator.isSupportVisitorLpr()) {
            getAccessLPRModel(visitor.licensePlates, canEdit) {
                baseCallback?.onLicensePlateClicked()
            }?.let { epoxyModelList.add(it) }
        }

        // The PIN row is always added; a null pinCode gives a null token and length to the helper.
        epoxyModelList.add(
            getAccessPinCodeModel(
                visitor.pinCode?.pinCodeToken,
                visitor.pinCode?.pinCodeLength,
                canEdit
            ) {
                baseCallback?.onPinCodeClicked()
            })

        // Only the first fingerprint's uniqueId is passed, so a visitor with several fingerprints
        // shows one row keyed by the first; the row is added only when the helper returns one.
        getAccessFingerprintModel(
            visitor.fingerprintDataList?.firstOrNull()?.uniqueId,
            canEdit
        ) {
            baseCallback?.onFingerprintClicked()
        }?.let { epoxyModelList.add(it) }

        addModelsAutoBgDivider(epoxyModelList)
    }

    /**
     * Builds the action group: send invitation, status transitions and delete, all inside one
     * auto-background group.
     */
    private fun showStatusAction(canEdit: Boolean, visitor: Visitor) {
        // Status transitions require both edit permission and VisitorUtils accepting the current
        // status code.
        val canMange = canEdit && VisitorUtils.canMangeVisitor(visitor.status)
        space {
            id("status space")
            height(16.dp)
        }
        addModelsAutoBgDivider {
            // The invitation needs either a PIN code or a QR code to send
            if (!visitor.pinCode?.pinCodeToken.isNullOrEmpty() || visitor.hasQrCode == true) {
                // Invitations can be sent for status codes 1 and 6 only; for other codes the row
                // still appears but is dimmed and gets a warning icon.
                val canSendInvite = visitor.status == 1 || visitor.status == 6
                add(InfoManageModel_().apply {
                    id("send invite")
                    // Dimmed when editing is not allowed or the status does not permit sending;
                    // the click listener below is attached either way.
                    halfAlpha(!(canEdit && canSendInvite))
                    title(context.getString(R.string.uum_send_invitation))
                    // A null tip resource means no icon, so the explanatory tip appears only when
                    // sending is blocked by status.
                    tipRes(if (canSendInvite) null else R.drawable.icon_light_blue_warn)
                    // The dialog text names the visitor's current state, using the first element
                    // of the UX mapper's pair as a string resource.
                    tipListener {
                        val visitorState =
                            VisitorUtils.visitorStateUxMapper(visitor).first
                        DialogUtils.showDialogWithTitle(
                            it.context,
                            context.getString(R.string.uum_send_invitation),
                            context.getString(
                                R.string.uum_send_invitation_email_tip,
                                context.getString(visitorState)
                            ),
                            bgColor = R.color.transparent,
                            textColor = R.color.uum_action_action,
                            confirm = context.getString(R.string.uum_close),
                            gravity = GravityCompat.START
                        )
                    }
                    clickListener {
                        baseCallback?.onSendQrCodeInviteClicked()
                    }
                })
            }
            if (canMange) {
                // Worked cases: status 1 shows mark-as-arrived and cancel; status 6 shows
                // mark-as-visited and cancel; statuses 2 and 4 show none of the three; any other
                // code shows mark-as-visited only.
                val canUpcoming = visitor.status == 1
                val canComplete = visitor.status != 2 && visitor.status != 4 && visitor.status != 1
                val canCancel = visitor.status == 1 || visitor.status == 6
                if (canUpcoming) {
                    add(InfoManageModel_().apply {
                        id("upcoming")
                        title(context.getString(R.string.visitor_mark_as_arrived))
                        clickListener {
                            callback?.onVisitorActiveClicked()
                        }
                    })
                }
                if (canComplete) {
                    add(InfoManageModel_().apply {
                        id("completed")
                        title(context.getString(R.string.visitor_mark_as_visited))
                        clickListener {
                            callback?.onVisitorCompletedClicked()
                        }
                    })
                }
                if (canCancel) {
                    add(InfoManageModel_().apply {
                        id("cancel")
                        title(context.getString(R.string.visitor_cancel_visit))
                        clickListener {
                            callback?.onVisitorCancelClicked()
                        }
                    })
                }
            }
            // Delete is always added whatever the status; it is only dimmed when editing is not
            // allowed, and the tap is forwarded regardless.
            add(InfoManageModel_().apply {
                id("remove")
                title(context.getString(R.string.uum_delete))
                halfAlpha(!canEdit)
                titleColor(R.color.uum_red_6)
                clickListener {
                    callback?.onVisitorRemoveClicked()
                }
            })
        }
    }

    private fun setupAdd(builder: InfoRoundModelBuilder) {
        builder.run {
            deviceRes(R.drawable.icon_add_blue)
            height(20f)
            titleColor(R.color.textActionOnPrimaryBg)
        }
    }

    /**
     * Implemented by the screen hosting the edit flows; the String parameters carry the current
     * value so an editor can be prefilled.
     */
    interface BaseCallback {
        fun onPinCodeClicked()
        fun onFingerprintClicked()
        fun onQrCodeClicked()
        fun onNfcCardClicked()
        fun onSendQrCodeInviteClicked()
        fun onResourceClicked()
        fun onLicensePlateClicked()
        fun onUsersClicked()
        fun onVisitTypeClick()
        fun onNameClicked()
        fun onPhoneClicked(mobilePhone: String)
        fun onEmailClicked(email: String)
        fun onCompanyClicked(visitorCompany: String)
        fun onRemarksClicked(remarks: String)
        fun onReasonClicked(reason: VisitorReason?)
        fun onRequestCheckInChanged(checked: Boolean)
    }

    /**
     * Implemented by whoever performs visitor status changes and deletion; these actions come only
     * from the status action group.
     */
    interface Callback {
        fun onVisitorCancelClicked()
        fun onVisitorCompletedClicked()
        fun onVisitorActiveClicked()
        fun onVisitorRemoveClicked()
    }

    /**
     * Drops both callbacks before the base cleanup so the controller no longer holds onto the host
     * screen.
     */
    override fun onClear() {
        callback = null
        baseCallback = null
        super.onClear()
    }

    /**
     * Every model reports the same swipe layout id, so the base swipe controller looks up the same
     * view in each row.
     */
    override fun getSwipeLayoutResourceId(id: Long): Int {
        return R.id.swipeLayout
    }

    /**
     * Forwards to the shared controller; the return only passes through that call's Unit result.
     */
    fun addInfoRoundModelGroup(
        modelCollector: ModelCollector,
        titleRes: Int?,
        isUserAssetServiceAvailable: Boolean,
        vararg modelInitializers: InfoRoundModelBuilder.() -> InfoRoundModel
    ) {
        return commonUserController.addInfoRoundModelGroup(
            modelCollector,
            titleRes,
            isUserAssetServiceAvailable,
            *modelInitializers
        )
    }

    /**
     * Forwards unchanged to the shared controller; like the getters below it adds no logic of its
     * own.
     */
    fun getAccessApplePassModel(
        status: ApplePassStatus?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    ): InfoRoundModel_ {
        return commonUserController.getAccessApplePassModel(status, canEdit, clickListener)
    }

    fun getAccessFaceUnlockModel(
        faceUnlockImageFilePathOrId: String?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    ): InfoRoundModel_? {
        // The nullable return comes from the shared helper, so callers must handle a missing row.
        return commonUserController.getAccessFaceUnlockModel(
            faceUnlockImageFilePathOrId,
            canEdit,
            clickListener
        )
    }

    fun getAccessFingerprintModel(
        assetId: String?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    ): InfoRoundModel_? {
        return commonUserController.getAccessFingerprintModel(assetId, canEdit, clickListener)
    }

    fun getAccessGroupModel(
        group: String?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    ): InfoRoundModel_? {
        return commonUserController.getAccessGroupModel(group, canEdit, clickListener)
    }

    fun getAccessLPRModel(
        credentials: List<ICommonUserCredential>?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    ): InfoRoundModel_? {
        return commonUserController.getAccessLPRModel(credentials, canEdit, clickListener)
    }

    /**
     * Unlike most getters here, this one and the PIN getter return a non-null model, which is why
     * showCredentials adds them without a null check.
     */
    fun getAccessNfcCardModel(
        cards: List<ICommonUserNfcCard>,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    ): InfoRoundModel_ {
        return commonUserController.getAccessNfcCardModel(cards, canEdit, clickListener);
    }

    fun getAccessPinCodeModel(
        pinCode: String?,
        pinCodeLength: Int?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    ): InfoRoundModel_ {
        return commonUserController.getAccessPinCodeModel(pinCode, pinCodeLength, canEdit, clickListener)
    }

    fun getAccessPolicyModel(
        policy: String?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    ): InfoRoundModel_? {
        return commonUserController.getAccessPolicyModel(policy, canEdit, clickListener)
    }

    /**
     * Returns null when the shared helper decides no check-in switch should be shown; the listener
     * receives the new checked value.
     */
    fun getVisitorRequestCheckInModel(
        checked: Boolean,
        canEdit: Boolean,
        checkedChangeListener: (checked: Boolean) -> Unit
    ): CredentialV2Model_? {
        return commonUserController.getVisitorRequestCheckInModel(checked, canEdit, checkedChangeListener)
    }
}
