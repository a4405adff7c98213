/*
 * Builds the Epoxy rows of a user's detail screen from a StaffDetailViewState: general info,
 * group, credentials, resources and activation or removal actions. buildContentModels returns
 * without adding content when the state or its user is null, copies canEditUserInfo into
 * canEditUser for the sections that follow, then calls the section builders in a fixed order. When
 * adoptedByUcsAndSupportManageOrgUser is true, only the credentials and resources sections are
 * built. Row taps are forwarded to the optional Callback, and the see-more row flips seeMoreEnable
 * and asks for a rebuild. The public get and add functions forward to a CommonUserController built
 * from the same context and validator.
 */
package com.privovio.user.ui.detail.fragment

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.ModelCollector
import com.privovio.base.utils.ViewUtilsK
import com.privovio.base.utils.ViewUtilsK.toMillSecond
import com.privovio.base.utils.ViewUtilsK.toPxInt
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.InfoRoundModel
import com.privovio.basebusiness.ui.model.InfoRoundModelBuilder
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgV2Model_
import com.privovio.basebusiness.ui.model.UumTipModel_
import com.privovio.basebusiness.utils.ApplePassUtils
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.Utils
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.data.models.credential.ICommonUserCredential
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.user.ApplePassStatus
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserFaceInfo
import com.privovio.library.epoxy.MultiStatusEpoxyModelProperty
import com.privovio.library.utils.TimeUtils
import com.privovio.user.R
import com.privovio.user.ui.controller.CommonUserController
import com.privovio.user.ui.detail.StaffDetailViewState
import com.privovio.user.utils.UsersUtils.setCommonState

/**
 * context supplies strings, drawables and the PIN font, uniFiScopesValidator decides which rows
 * and titles appear, and userProfileManager is consulted only for the tip at the top of the list.
 */
class UserSettingController(
    val context: Context,
    val uniFiScopesValidator: UniFiScopesValidator,
    val userProfileManager: UserProfileManager
) : AccessMultiStatusController() {

    /**
     * Receives the row taps; every call site goes through callback?., so a tap made while no
     * callback is set does nothing.
     */
    interface Callback {

        fun onGroupAdd()

        fun onPolicyAdd()

        fun onApplePassAssignClicked()

        fun onNfcClicked()

        fun onAddFaceClicked()

        /**
         * The face passed here is the first entry of state.faceList, the same one whose status the
         * face row shows.
         */
        fun onEditFaceClicked(user: User, faceInfo: UserFaceInfo)

        fun onLicensePlateClicked()

        fun onPinCodeClicked()

        fun onFingerprintClicked()

        /**
         * Receives the user's employeeNumber, or an empty string when it is null.
         */
        fun onEmployeeIdClicked(orgId: String)

        /**
         * Receives the raw onboardTime (0 when null), not the value converted with toMillSecond
         * for display.
         */
        fun onStartDateClick(orgTime: Long)

        /**
         * Receives the user's own first and last name, while the row itself displays
         * state.userName.
         */
        fun onNameClicked(firstName: String, lastName: String)

        /**
         * This and the two deactivate and delete methods below all receive state.userName,
         * captured when the rows were built.
         */
        fun onUserActivateClicked(userName: String)

        fun onUserDeactivateClicked(userName: String)

        fun onUserDeleteClicked(userName: String)

        fun onOrganizationManagerClicked()

        fun onEmailClicked(email: String?)
    }


    /**
     * Plain nullable reference; set it before the rows can be tapped, or taps are dropped.
     */
    var callback: Callback? = null
    /**
     * Read only when a build runs; assigning it has no custom setter, so the owner must request a
     * rebuild for a new state to show.
     */
    var state: StaffDetailViewState? = null

    /**
     * Starts false, so employee ID and start date stay hidden until the see-more row is tapped.
     */
    private var seeMoreEnable by MultiStatusEpoxyModelProperty { false }

    /**
     * Loaded once at construction and applied only to the PIN row's info text.
     */
    private val pinFont = ResourcesCompat.getFont(context, com.privovio.basebusiness.R.font.lato_regular)

    /**
     * Refreshed from state.canEditUserInfo at the start of each build; the employee ID and start
     * date click lambdas read this field at tap time, so they follow the latest build.
     */
    private var canEditUser = false

    /**
     * Order matters: canEditUser must be set before any section reads it, and the sections are
     * added top to bottom in call order.
     */
    override fun buildContentModels() {
        val state = state ?: return
        val user = state.user ?: return
        canEditUser = state.canEditUserInfo
        // In this mode the tip, general, group, manage and bottom-space models are all skipped.
        if (uniFiScopesValidator.adoptedByUcsAndSupportManageOrgUser) {
            showCredentials(user, state)
            showResources(state)
            return
        }
        showManageTip(user)
        showGeneral(user, state)
        showGroup(user)
        showCredentials(user, state)
        showResources(state)
        showManage(user, state)
        // Final padding after every full layout, converted from 16 to pixels with toPxInt.
        SpaceModel_().apply {
            id("bottom_space")
            height(16.toPxInt)
            addTo(this@UserSettingController)
        }
    }

    /**
     * The tip is built for this user and laid out with top spacing; its action forwards to
     * onOrganizationManagerClicked, and isNotOrgSiteAdmin is handed to the helper.
     */
    private fun showManageTip(user: User) {
        addUumTip(TipModelHelper(context, uniFiScopesValidator, userProfileManager.isNotOrgSiteAdmin()), TipModelHelper.TipType.User(user), TipModelHelper.SpaceLayout.TOP)
        { callback?.onOrganizationManagerClicked() }
    }

    /**
     * Rows are collected in a list and added together by addModelsAutoBgDivider so the group gets
     * shared backgrounds and dividers; the space model is added directly first, so it sits above
     * the group.
     */
    private fun showGeneral(user: User, state: StaffDetailViewState) {
        val list = mutableListOf<InfoRoundModel_>()
        InfoRoundModel_().apply {
            id("user_name")
            info(state.userName)
            // Name and email editing is gated by state.canEditUserName, not by canEditUser.
            showArrow(state.canEditUserName)
            canEdit(state.canEditUserName)
            title(context.getString(R.string.uum_name_v2))
            // The listener repeats the guard, so a non-editable row ignores taps even though a
            // listener is attached.
            clickListener { _ ->
                if (!state.canEditUserName) {
                    return@clickListener
                }
                callback?.onNameClicked(user.firstName, user.lastName)
            }
        }.also { list.add(it) }

        InfoRoundModel_().apply {
            id("user_email")
            info(user.getShowEmail())
            showArrow(state.canEditUserName)
            canEdit(state.canEditUserName)
            title(context.getString(R.string.uum_info_email))
            clickListener { _ ->
                if (!state.canEditUserName) {
                    return@clickListener
                }
                callback?.onEmailClicked(user.getShowEmail())
            }
        }.also { list.add(it) }

        // Extra rows exist only while seeMoreEnable is true; they are inserted between email and
        // the see-more row.
        if (seeMoreEnable) {
            val employeeNumber = user.employeeNumber
            InfoRoundModel_().apply {
                id("Employee ID")
                info(employeeNumber)
                // Only the arrow follows canEditUser here; canEdit is not set on this row or the
                // start date row.
                showArrow(canEditUser)
                title(context.getString(R.string.user_employee_id_tip))
                clickListener { _ ->
                    if (!canEditUser) {
                        return@clickListener
                    }
                    callback?.onEmployeeIdClicked(user.employeeNumber ?: "")
                }
            }.also { list.add(it) }

            // A null or non-positive onboardTime shows an empty date; for example null becomes 0,
            // displays "" and a tap passes 0 to onStartDateClick.
            val longValue = user.onboardTime ?: 0L
            val time = if (longValue <= 0L) "" else TimeUtils.millis2String(longValue.toMillSecond, DateFormatHelper.getAccessTimeZoneYearMonthDay(context))
            InfoRoundModel_().apply {
                id("start_date")
                info(time)
                showArrow(canEditUser)
                title(context.getString(R.string.user_detail_attr_start_date))
                clickListener { _ ->
                    if (!canEditUser) {
                        return@clickListener
                    }
                    callback?.onStartDateClick(longValue)
                }
            }.also { list.add(it) }
        }

        // Tapping flips seeMoreEnable and calls requestModelBuild, which reruns buildContentModels
        // and adds or drops the two extra rows and swaps this row's label.
        InfoRoundModel_().apply {
            id("see_more")
            info("")
            showArrow(false)
            titleColor(R.color.textActionOnPrimaryBg)
            title(context.getString(if (seeMoreEnable) R.string.user_detail_attr_show_less else R.string.user_detail_attr_show_more))
            clickListener { _ ->
                seeMoreEnable = !seeMoreEnable
                requestModelBuild()
            }
        }.also { list.add(it) }

        SpaceModel_().apply {
            id("space showGeneral")
            height(16.getDp())
            addTo(this@UserSettingController)
        }

        // Adds the collected rows after the space model, giving them position-based backgrounds
        // and dividers.
        this@UserSettingController.addModelsAutoBgDivider(list)
    }

    /**
     * Hidden entirely unless the state allows changing the user's live status.
     */
    private fun showManage(user: User, state: StaffDetailViewState) {
        if (!state.canEditUserLiveStatus) {
            return
        }

        SpaceModel_().apply {
            id("space manage")
            height(16.getDp())
            addTo(this@UserSettingController)
        }
        // These rows are added directly rather than through addModelsAutoBgDivider, so each one
        // picks its own background through getOuterBGRes.
        if (user.isActive()) {
            InfoRoundModel_().apply {
                // The reactivate row reuses this id, so Epoxy treats switching between deactivate
                // and reactivate as the same model changing.
                idFromCharSequence("manage_action")
                titleRes(R.string.user_detail_attr_deactivate)
                titleColor(R.color.uum_action_delete)
                hideDivider(true)
                layoutBg(ViewUtilsK.getOuterBGRes(false, false, true, false))
                clickListener { _ ->
                    callback?.onUserDeactivateClicked(state.userName)
                }
                addTo(this@UserSettingController)
            }
        } else {
            // An inactive user gets two rows, reactivate then remove; the remove row hides its
            // divider as the last one.
            InfoRoundModel_().apply {
                idFromCharSequence("manage_action")
                titleRes(R.string.user_action_reactivate)
                titleColor(R.color.uum_action_action)
                hideDivider(false)
                layoutBg(ViewUtilsK.getOuterBGRes(true, false, false, false))
                clickListener { _ ->
                    callback?.onUserActivateClicked(state.userName)
                }
                addTo(this@UserSettingController)
            }
            InfoRoundModel_().apply {
                idFromCharSequence("manage_delete")
                titleRes(R.string.uum_remove)
                titleColor(R.color.uum_action_delete)
                hideDivider(true)
                layoutBg(ViewUtilsK.getOuterBGRes(false, true, false, false))
                clickListener { _ ->
                    callback?.onUserDeleteClicked(state.userName)
                }
                addTo(this@UserSettingController)
            }
        }
    }

    /**
     * Adds the credentials title, a warning tip when the user assets service is unavailable, then
     * one grouped block of credential rows.
     */
    private fun showCredentials(user: User, state: StaffDetailViewState) {
        TitleDefaultBgV2Model_().apply {
            this.id("title_access")
            this.title(context.getString(R.string.uum_credentials_v2))
            addTo(this@UserSettingController)
        }

        val userAssetsServiceAvailable: Boolean = uniFiScopesValidator.isUserAssetsServiceAvailable
        // The tip and its 8dp space appear only when the service is unavailable, directly under
        // the title.
        if (userAssetsServiceAvailable.not()) {
            UumTipModel_().apply {
                id("tip")
                tipRes(ContextCompat.getDrawable(context, R.drawable.icon_orange_warn_v2))
                tipResSize(20f)
                tip(context.getString(R.string.uum_restart_console_to_access_credential_tip))
                addTo(this@UserSettingController)
            }
            SpaceModel_().apply {
                id("tip space")
                height(8.getDp())
                addTo(this@UserSettingController)
            }
        }

        // Every credential row passes the same three flags to setCommonState, so losing the assets
        // service changes them all alike.
        addModelsAutoBgDivider {
            // Needs both validator support and a non-null state.applePass; the status text depends
            // on applePassStatus and whether the user is deactivated.
            if (uniFiScopesValidator.isSupportApplePass() && state.applePass != null) {
                InfoRoundModel_().apply {
                    id("apple pass")
                    setCommonState(
                        R.drawable.ic_credential_apple_pass,
                        R.string.uum_access_apple_pass,
                        ApplePassUtils.getStatusNameRes(
                            context,
                            state.applePassStatus,
                            user.isDeactivated()
                        ),
                        canEditUser && userAssetsServiceAvailable,
                        canEditUser,
                        !userAssetsServiceAvailable
                    )
                    // Runs after setCommonState, so on keep-alive versions its false arrow and
                    // edit values are the last ones set.
                    this.uaKeepAliveTip()
                    clickListener { callback?.onApplePassAssignClicked() }
                    add(this)
                }
            }

            InfoRoundModel_().apply {
                val cardList = state.nfcCardList.orEmpty()
                // With strong-PIN support and a count other than 1, zero cards show "" and three
                // show "3"; otherwise, including exactly one card, the first card's name comes
                // from NfcHelper, or "" when none.
                val alias = if (uniFiScopesValidator.isAccessSupportChangePinStrong() && cardList.size != 1) {
                    if (cardList.isEmpty()) ""
                    else cardList.size.toString()
                } else {
                    cardList.firstOrNull()?.let {
                        NfcHelper.getShowName(it.nfcAlias, it.nfcDisplayId, it.nfcToken)
                    } ?: ""
                }
                id("nfc card")
                setCommonState(
                    R.drawable.ic_credential_nfc,
                    R.string.uum_access_card,
                    alias,
                    canEditUser && userAssetsServiceAvailable,
                    canEditUser,
                    !userAssetsServiceAvailable
                )
                this.uaKeepAliveTip()
                clickListener { callback?.onNfcClicked() }
                add(this)
            }

            // Only the first face in state.faceList is considered.
            if (uniFiScopesValidator.faceEnable) {
                val face = state.faceList.firstOrNull()
                InfoRoundModel_().apply {
                    id("face")
                    setCommonState(
                        R.drawable.ic_credential_faceid,
                        R.string.uum_face_photo,
                        when {
                            // No face shows "", a face still generating features shows the queued
                            // text, and any other face shows uploaded.
                            face == null -> ""
                            face.isGeneratingFaceFeature() -> context.getString(R.string.uum_face_activation_queued)
                            else -> context.getString(R.string.uum_uploaded)
                        },
                        canEditUser && userAssetsServiceAvailable,
                        canEditUser,
                        !userAssetsServiceAvailable
                    )
                    // The warning icon appears only when a re-upload is needed and feature
                    // generation is not running; tapping it opens a tips dialog using the tapped
                    // view's context.
                    if (face != null && face.shouldReupload() && !face.isGeneratingFaceFeature()) {
                        actionIconRes(R.drawable.icon_orange_warn_v2)
                        actionResSize(20f)
                        actionListener {
                            it.context.let { context ->
                                DialogUtils.showTipsDialog(
                                    context,
                                    context.getString(R.string.uum_face_photo),
                                    context.getString(R.string.uum_face_reupload_tip)
                                )
                            }
                        }
                    }
                    this.uaKeepAliveTip()
                    // With no face the tap starts adding one; otherwise the existing face is
                    // passed for editing.
                    clickListener {
                        if (face == null) {
                            callback?.onAddFaceClicked()
                        } else {
                            callback?.onEditFaceClicked(user, face)
                        }
                    }
                    add(this)
                }
            }

            if (uniFiScopesValidator.supportLicensePlate) {
                // More than one plate shows the count, one plate shows its credential text, and
                // none shows "".
                val licenseName = if (state.licensePlates.size > 1) state.licensePlates.size.toString()
                else state.licensePlates.firstOrNull()?.credential.orEmpty()
                InfoRoundModel_().apply {
                    id("lpr")
                    setCommonState(
                        R.drawable.ic_credential_license_plate,
                        R.string.uum_license_plate,
                        licenseName,
                        canEditUser && userAssetsServiceAvailable,
                        canEditUser,
                        !userAssetsServiceAvailable
                    )
                    this.uaKeepAliveTip()
                    clickListener { callback?.onLicensePlateClicked() }
                    add(this)
                }
            }

            InfoRoundModel_().apply {
                id("pin")
                // The displayed text comes from Utils.getPinCode, given whether a token is missing
                // and a length; a null pinCodeInfo or null length also falls back to the
                // validator's length.
                setCommonState(
                    R.drawable.ic_credential_pin_code,
                    R.string.uum_pin_code,
                    Utils.getPinCode(
                        state.pinCodeInfo?.pinCodeToken.isNullOrEmpty(),
                        // A stored length of -1 falls back to the validator's configured length
                        if (state.pinCodeInfo?.pinCodeLength == -1) uniFiScopesValidator.pinCodeLength else (state.pinCodeInfo?.pinCodeLength ?: uniFiScopesValidator.pinCodeLength)
                    ),
                    canEditUser && userAssetsServiceAvailable,
                    canEditUser,
                    !userAssetsServiceAvailable
                )
                this.uaKeepAliveTip()
                // Applies the font loaded at construction to the PIN text.
                infoTypeface(pinFont)
                clickListener { callback?.onPinCodeClicked() }
                add(this)
            }

            // A null or empty fingerprint list shows ""; any entry shows the added text.
            if (uniFiScopesValidator.supportFingerprint) {
                val fingerprintDataList = state.fingerprintDataList
                InfoRoundModel_().apply {
                    id("fingerprint")
                    setCommonState(
                        R.drawable.ic_credential_fingerprint,
                        R.string.uum_access_fingerprint,
                        if (fingerprintDataList.isNullOrEmpty()) "" else context.getString(R.string.uum_added),
                        canEditUser && userAssetsServiceAvailable,
                        canEditUser,
                        !userAssetsServiceAvailable
                    )
                    this.uaKeepAliveTip()
                    clickListener { callback?.onFingerprintClicked() }
                    add(this)
                }
            }
        }
    }

    /**
     * More than one group shows the count, one group shows its name, and none shows ""; a 16dp
     * space is added above the block.
     */
    private fun showGroup(user: User) {
        val groups = user.groups
        val groupName = if (groups.size > 1) groups.size.toString() else groups.firstOrNull()?.name ?: ""
        SpaceModel_().apply {
            id("space group")
            height(16.getDp())
            addTo(this@UserSettingController)
        }

        // The row title reads roles when fabric roles are supported and group otherwise.
        val title = if (uniFiScopesValidator.supportFabricRoles()) R.string.uum_roles else R.string.user_detail_attr_title_group
        addModelsAutoBgDivider {
            InfoRoundModel_().apply {
                id("group info")
                // Only two edit flags are passed here, so this row does not depend on the user
                // assets service being available.
                setCommonState(R.drawable.icon_user_group_smail_grey, title, groupName, canEditUser, canEditUser)
                this.uaKeepAliveTip()
                clickListener { _ ->
                    callback?.onGroupAdd()
                }
                add(this)
            }
        }
    }

    /**
     * Adds the resources title followed by a single policy row.
     */
    private fun showResources(state: StaffDetailViewState) {
        val polices = state.polices
        TitleDefaultBgV2Model_().apply {
            this.id("title resource")
            this.title(context.getString(R.string.uum_resources))
            addTo(this@UserSettingController)
        }

        // Same naming rule as groups: a count above one, the single policy's showName, or "" when
        // there is none.
        val policyName = if (polices.size > 1) {
            polices.size.toString()
        } else {
            polices.firstOrNull()?.showName ?: ""
        }

        addModelsAutoBgDivider {
            InfoRoundModel_().apply {
                id("policy info")
                setCommonState(R.drawable.icon_policy_normal, R.string.policy_access_title, policyName, canEditUser, canEditUser)
                // An empty policy name, from no policies or a single policy without showName, adds
                // a warning icon to the row.
                if (policyName.isEmpty()) {
                    actionIconRes(com.privovio.basebusiness.R.drawable.icon_orange_warn_v2)
                    actionResSize(20f)
                }
                this.uaKeepAliveTip()
                clickListener { _ ->
                    callback?.onPolicyAdd()
                }
                add(this)
            }
        }
    }

    /**
     * On keep-alive versions it hides the arrow and marks the row not editable; on other versions
     * the row keeps whatever setCommonState set.
     */
    private fun InfoRoundModelBuilder.uaKeepAliveTip() {
        if (uniFiScopesValidator.isUaKeepAliveVersion()) {
            this.run {
                showArrow(false)
                canEdit(false)
            }
        }
    }

    /**
     * Built at construction with the same context and validator; it backs every public function
     * below.
     */
    private val commonUserController = CommonUserController(context, uniFiScopesValidator)

    /**
     * Forwards all arguments, including the spread model initializers, and returns the delegate's
     * result unchanged.
     */
    fun addInfoRoundModelGroup(
        modelCollector: ModelCollector,
        titleRes: Int?,
        isUserAssetServiceAvailable: Boolean,
        vararg modelInitializers: ((InfoRoundModelBuilder) -> InfoRoundModel)
    ) = commonUserController.addInfoRoundModelGroup(modelCollector, titleRes, isUserAssetServiceAvailable, *modelInitializers)

    /**
     * This and each function that follows are pass-throughs that return the model built by
     * commonUserController.
     */
    fun getAccessApplePassModel(
        status: ApplePassStatus?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    ) = commonUserController.getAccessApplePassModel(status, canEdit, clickListener)

    fun getAccessFaceUnlockModel(
        faceUnlockImageFilePathOrId: String?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    ) = commonUserController.getAccessFaceUnlockModel(faceUnlockImageFilePathOrId, canEdit, clickListener)

    fun getAccessFingerprintModel(assetId: String?, canEdit: Boolean, clickListener: View.OnClickListener) =
        commonUserController.getAccessFingerprintModel(assetId, canEdit, clickListener)

    fun getAccessGroupModel(group: String?, canEdit: Boolean, clickListener: View.OnClickListener) =
        commonUserController.getAccessGroupModel(group, canEdit, clickListener)

    fun getAccessLPRModel(credentials: List<ICommonUserCredential>?, canEdit: Boolean, clickListener: View.OnClickListener) =
        commonUserController.getAccessLPRModel(credentials, canEdit, clickListener)

    fun getAccessNfcCardModel(cards: List<ICommonUserNfcCard>, canEdit: Boolean, clickListener: View.OnClickListener) =
        commonUserController.getAccessNfcCardModel(cards, canEdit, clickListener)

    fun getAccessPinCodeModel(
        pinCode: String?,
        pinCodeLength: Int?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    ) = commonUserController.getAccessPinCodeModel(pinCode, pinCodeLength, canEdit, clickListener)

    fun getAccessPolicyModel(policy: String?, canEdit: Boolean, clickListener: View.OnClickListener) =
        commonUserController.getAccessPolicyModel(policy, canEdit, clickListener)

    fun getVisitorRequestCheckInModel(checked: Boolean, canEdit: Boolean, checkedChangeListener: (checked: Boolean) -> Unit) =
        commonUserController.getVisitorRequestCheckInModel(checked, canEdit, checkedChangeListener)
}
