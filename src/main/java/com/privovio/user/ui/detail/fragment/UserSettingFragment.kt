/*
 * Shows a user's settings as a list, turns each row click into navigation to an edit or manage
 * screen, and applies the returned results to the shared user detail view model. The controller
 * draws rows from the latest view model state, which invalidate hands it on every state change.
 * The callback set in onViewCreated reads the current state at click time to build each screen's
 * argument. Most routes carry a request code, and onActivityResult matches that code to choose
 * which view model update or refresh to run, so a launch and its result branch must use the same
 * constant. Injection has to run before onViewCreated, because that method reads the injected
 * controller.
 */
package com.privovio.user.ui.detail.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.ViewUtilsK
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R as BusinessR
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.databinding.UumDfRefreshListBinding
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.applyUpOpenTransition
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.AssignTouchPassArgs
import com.privovio.data.args.CommonActorEditArg
import com.privovio.data.args.FingerprintArgs
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.args.TouchPassDetailArgs
import com.privovio.data.args.TouchPassInviteArgs
import com.privovio.data.args.UserEmailEditArg
import com.privovio.data.args.UserEmployeeIdEditArg
import com.privovio.data.args.UserFaceEditArg
import com.privovio.data.args.UserGroupListArgs
import com.privovio.data.args.UserInfoArgs
import com.privovio.data.args.UserLicensePlateEditArg
import com.privovio.data.args.UserNameEditArg
import com.privovio.data.args.UserOnboardTimeEditArg
import com.privovio.data.args.UserPinEditArg
import com.privovio.data.models.fingerprint.FingerprintRegisterResult
import com.privovio.data.models.nfc.UserNfcCard
import com.privovio.data.models.policy.Policy
import com.privovio.data.models.setting.SettingParam
import com.privovio.data.models.setting.SettingTag
import com.privovio.data.models.user.ApplePassStatus
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserFaceInfo
import com.privovio.data.models.user.UserGroup
import com.privovio.data.models.user.UserRole
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.department.list.UserGroupRouterHelper
import com.privovio.user.ui.detail.StaffDetailViewState
import com.privovio.user.ui.detail.UserDetailViewModel
import com.privovio.user.ui.detail.UserMainFragment
import com.privovio.user.ui.detail.applePass.UserTouchPassArgs
import com.privovio.user.ui.detail.applePass.agreement.UserTouchPassAgreementDialogFragment
import com.privovio.user.ui.detail.applePass.invite.UserTouchPassInviteDialogFragment
import com.privovio.user.ui.detail.face.UserAddFaceParam
import com.privovio.user.ui.detail.licenseplate.UserLicensePlateArgument
import com.privovio.user.ui.detail.policy.UserPolicyParam
import javax.inject.Inject

class UserSettingFragment :
    MvRxFragmentWithBinding<UumDfRefreshListBinding>() {

    /**
     * Scoped to the host activity, so this instance and its state are shared with other fragments
     * of the same activity that request this view model, and updates made here are visible to
     * them.
     */
    private val viewModel: UserDetailViewModel by activityViewModel()

    /**
     * Its adapter is attached once in onViewCreated; its callback and state are replaced from this
     * fragment.
     */
    @Inject
    lateinit var controller: UserSettingController

    /**
     * Supplies the organization-manager domain and subdomain for the web view, and the multi-card
     * flag that decides the NFC flow.
     */
    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var serverHolder: ServerHolder

    @Inject
    lateinit var userProfileManager: UserProfileManager

    @Inject
    lateinit var appToast: AppToast

    /**
     * Must run before any injected lateinit field is read, otherwise accessing one throws
     * UninitializedPropertyAccessException.
     */
    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UumDfRefreshListBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return UumDfRefreshListBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: UumDfRefreshListBinding, savedInstanceState: Bundle?) {
        // Hands the controller's adapter to the shared list setup, so rows come from the
        // controller rather than from this fragment.
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // Top padding is set to the zero dimension, so the list starts flush with the top of the
        // fragment.
        binding.rvList.withOuterPadding(top = BusinessR.dimen.zero_space)
        binding.rvList.overScrollMode = View.OVER_SCROLL_NEVER

        // Set again on each view creation. Every handler reads state inside withState at click
        // time, so it never acts on a stale snapshot captured here.
        controller.callback = object : UserSettingController.Callback {
            override fun onNameClicked(firstName: String, lastName: String) {
                // withState runs the block synchronously with the current state; the edit screen
                // gets the whole user together with the name parts to edit.
                withState(viewModel) { state ->
                    Router.build("/user/edit/name")
                        .with(
                            KEY_ARG,
                            CommonActorEditArg(
                                state.user,
                                UserNameEditArg(firstName, lastName)
                            )
                        )
                        .requestCode(USER_EDIT_NAME)
                        .go(this@UserSettingFragment)
                }
            }

            // A null email is passed as an empty string, so the edit argument always holds a
            // non-null value.
            override fun onEmailClicked(email: String?) {
                withState(viewModel) { state ->
                    Router.build("/user/edit/user_email")
                        .with(
                            KEY_ARG,
                            CommonActorEditArg(
                                state.user,
                                UserEmailEditArg(
                                    email ?: ""
                                )
                            )
                        )
                        .requestCode(USER_EDIT_EMAIL)
                        .go(this@UserSettingFragment)
                }
            }

            // Opens the employee ID editor with the current user and ID; the edited string comes
            // back under EXTRA_DATA.
            override fun onEmployeeIdClicked(id: String) {
                withState(viewModel) { state ->
                    Router.build("/user/edit/employee_id")
                        .with(
                            KEY_ARG,
                            CommonActorEditArg(
                                state.user,
                                UserEmployeeIdEditArg(id)
                            )
                        )
                        .requestCode(USER_EDIT_EMPLOYEE_ID)
                        .go(this@UserSettingFragment)
                }
            }

            // The time value is passed unchanged to the onboard-date editor, which returns a Long
            // under EXTRA_DATA.
            override fun onStartDateClick(orgTime: Long) {
                withState(viewModel) { state ->
                    Router.build("/user/edit/onboard_date")
                        .with(
                            KEY_ARG,
                            CommonActorEditArg(
                                state.user,
                                UserOnboardTimeEditArg(orgTime)
                            )
                        )
                        .requestCode(USER_EDIT_ONBOARD_TIME)
                        .go(this@UserSettingFragment)
                }
            }

            override fun onAddFaceClicked() {
                withState(viewModel) { state ->
                    if (state.faceUnlockInitEnable) {
                        // No request code is set, so whatever this screen returns is not handled
                        // in onActivityResult.
                        Router.build("/user/face_add")
                            .applyUpOpenTransition()
                            .with(
                                KEY_ARG,
                                UserAddFaceParam(state.userId, true)
                            )
                            .go(this@UserSettingFragment)
                    } else {
                        Router.build("/ulp/setting/general")
                            .with(
                                KEY_ARG,
                                SettingParam(SettingTag.FACE_UNLOCK_ENABLE, true)
                            )
                            .requestCode(SETTING_FACE_UNLOCK)
                            .go(this@UserSettingFragment)
                    }
                }
            }

            // Whether a PIN exists is inferred from pinCodeInfo being non-null, and its length is
            // null when there is no PIN.
            override fun onPinCodeClicked() {
                withState(viewModel) { state ->
                    Router.build("/user/edit/pin")
                        .with(
                            KEY_ARG,
                            CommonActorEditArg(
                                state.user,
                                UserPinEditArg(state.pinCodeInfo != null, state.pinCodeInfo?.pinCodeLength)
                            )
                        )
                        .requestCode(USER_EDIT_PINCODE)
                        .go(this@UserSettingFragment)
                }
            }

            override fun onLicensePlateClicked() {
                withState(viewModel) { state ->
                    val licensePlates = state.licensePlates
                    val user = state.user
                    // With no plates, the add screen opens with a null plate and the empty list.
                    // Otherwise the edit screen opens, but only when the user is loaded; a null
                    // user makes the click do nothing.
                    if (licensePlates.isEmpty()) {
                        Router.build("/user/license_plate/add")
                            .with(KEY_ARG,
                                CommonActorEditArg(
                                    state.user,
                                    UserLicensePlateEditArg(
                                        null,
                                        licensePlates
                                    )
                                )
                                )
                            .requestCode(USER_EDIT_LICENSE_ADD)
                            .go(this@UserSettingFragment)
                    } else {
                        user?.let {
                            Router.build("/user/license_plate/edit")
                                .with(
                                    KEY_ARG,
                                    UserLicensePlateArgument(
                                        it,
                                        licensePlates
                                    )
                                )
                                .requestCode(USER_EDIT_LICENSE_ADD)
                                .go(this@UserSettingFragment)
                        }
                    }
                }
            }

            override fun onGroupAdd() {
                withState(viewModel) { state ->
                    val args = UserGroupListArgs(
                        state.userId,
                        state.user?.groups ?: emptyList()
                    )

                    Router.build(UserGroupRouterHelper.getRouterPath(args))
                        .with(KEY_ARG, args)
                        .requestCode(USER_EDIT_GROUP)
                        .go(this@UserSettingFragment)
                }
            }

            // Sends the IDs of the assigned policies plus every group ID and its upIds,
            // deduplicated. For example, groups A with upIds [R] and B with upIds [R] give [A, R,
            // B, R], which becomes [A, R, B].
            override fun onPolicyAdd() {
                withState(viewModel) { state ->
                    Router.build("/user/policy")
                        .with(
                            KEY_ARG, UserPolicyParam(
                                state.polices.map {
                                    it.unique_id
                                },
                                mutableListOf<String>().apply {
                                    state.user?.groups?.forEach {
                                        add(it.uniqueId)
                                        it.upIds?.let { upIds ->
                                            addAll(upIds)
                                        }
                                    }
                                }.distinct(),
                                state.userId
                            )
                        )
                        .requestCode(USER_EDIT_POLICY)
                        .go(this@UserSettingFragment)
                }
            }

            // The activate, deactivate and delete dialogs belong to the parent. If the parent is
            // not a UserMainFragment, the safe cast gives null and the click does nothing.
            override fun onUserDeactivateClicked(userName: String) {
                val parent = parentFragment
                (parent as? UserMainFragment)?.showDeactivateDialog(userName)
            }

            override fun onUserActivateClicked(userName: String) {
                val parent = parentFragment
                (parent as? UserMainFragment)?.showActivateDialog(userName)
            }

            override fun onUserDeleteClicked(userName: String) {
                val parent = parentFragment
                (parent as? UserMainFragment)?.showDeleteDialog(userName)
            }

            override fun onOrganizationManagerClicked() {
                withState(viewModel) { state ->
                    val subdomain = uniFiScopesValidator.orgManage?.subdomain ?: ""
                    // A user whose role key equals the plain USER role opens the directory
                    // overview page by userId. Any other role opens the admins page by ssoUuid.
                    val url: String = if (state.user?.getUserRole()?.key == UserRole.USER().key) {
                        String.format(
                            "https://%s/admins-list/directory/%s/overview",
                            uniFiScopesValidator.orgManage?.domain, state.userId
                        )
                    } else {
                        String.format(
                            "https://%s/admins-list/admins/%s",
                            uniFiScopesValidator.orgManage?.domain,
                            state.user?.ssoUuid
                        )
                    }
                    AuthorizedWebViewActivity.open(requireContext(), url, subdomain)
                }
            }

            // The edited face info travels with the current user. No request code is set, so this
            // screen's result is not processed here.
            override fun onEditFaceClicked(user: User, faceInfo: UserFaceInfo) {
                withState(viewModel) { state ->
                    Router.build("/user/edit/fcace")
                        .with(
                            KEY_ARG,
                            CommonActorEditArg(
                                state.user,
                                UserFaceEditArg(faceInfo)
                            )
                        )
                        .go(this@UserSettingFragment)
                }
            }

            // Without accepted terms, the agreement dialog is shown first. Its confirm action
            // reloads the pass from the remote source and then continues to the assign flow, using
            // the state captured at click time.
            override fun onApplePassAssignClicked() {
                withState(viewModel) { state ->
                    if (!state.applePassAgreedTerms) {
                        // The tag lookup stops a second dialog being stacked when the row is
                        // tapped again while one is already showing.
                        if (childFragmentManager.findFragmentByTag("ApplePassAgreementDialogFragment") == null) {
                            applePassAgreementDialogFragment =
                                UserTouchPassAgreementDialogFragment.create {
                                    viewModel.updateApplePass(
                                        state.user,
                                        RxCacheStrategy.OnlyRemote
                                    )
                                    jumpApplePassAssign(state)
                                }
                            applePassAgreementDialogFragment?.show(
                                childFragmentManager,
                                "ApplePassAgreementDialogFragment"
                            )
                        }
                    } else {
                        jumpApplePassAssign(state)
                    }
                }
            }

            override fun onNfcClicked() {
                withState(viewModel) { state ->
                    val accessSupportMultiCard = uniFiScopesValidator.isAccessSupportMultiCard()
                    // A null or empty card list opens the manage screen to add a card: option 1
                    // when multiple cards are not supported, 2 when they are.
                    if (state.nfcCardList.isNullOrEmpty()) {
                        Router.build("/nfc/manage")
                            .with(
                                KEY_ARG, NfcAddArgs(
                                    UserInfoArgs(
                                        state.userId,
                                        state.user?.firstName,
                                        state.user?.lastName
                                    ), "USER_DETAIL_INFO",
                                    option = if (!accessSupportMultiCard) 1 else 2,
                                    addAnother = false
                                )
                            )
                            .requestCode(USER_EDIT_NFC_ADD)
                            .go(this@UserSettingFragment)
                    } else if (!accessSupportMultiCard) {
                        // Single-card mode with an existing card opens the card screen with the
                        // first card's token only.
                        Router.build("/user/nfc")
                            .with(
                                KEY_ARG,
                                state.nfcCardList?.firstOrNull()?.nfcToken
                            )
                            .requestCode(USER_EDIT_NFC_KEY)
                            .go(this@UserSettingFragment)
                    } else {
                        // Multi-card mode with existing cards opens the manage screen with all
                        // cards. A card with a null token contributes an empty string to ids, so
                        // ids and cards keep the same length.
                        Router.build("/nfc/manage")
                            .with(KEY_ARG,
                                NfcAddArgs(
                                    UserInfoArgs(
                                        state.userId,
                                        state.user?.firstName,
                                        state.user?.lastName
                                    ), "USER_DETAIL_INFO",
                                    option = 2,
                                    addAnother = false,
                                    ids = state.nfcCardList.orEmpty().map { it.nfcToken ?: "" },
                                    cards = state.nfcCardList ?: emptyList(),
                                    actionSuccessTip = getString(R.string.user_update))
                                )
                            .requestCode(USER_EDIT_NFC_UPDATE)
                            .go(this@UserSettingFragment)
                    }
                }
            }

            // The display name falls back to state.userName when fullName is null. The existing
            // fingerprint IDs are passed, or an empty list when none are loaded.
            override fun onFingerprintClicked() {
                withState(viewModel) { state ->
                    Router.build("/fingerprint/manage")
                        .with(KEY_ARG,
                            FingerprintArgs(
                                state.userId,
                                state.user?.fullName ?: state.userName,
                                "USER",
                                state.fingerprintDataList?.map { it.uniqueId }
                                    ?: emptyList()
                            )
                            )
                        .requestCode(REQUEST_MANAGE_FINGERPRINT).go(this@UserSettingFragment)
                }
            }
        }
    }

    // An already assigned pass opens its detail page, otherwise the assign flow is shown.
    private fun jumpApplePassAssign(state: StaffDetailViewState) {
        // The "not enough" status is used only when that flag is set and the current pass has no
        // status. Otherwise the state's status is used, and ENOUGH_PASSES when that is null.
        val status =
            if (state.applePassNoEnough && state.applePass?.status == null) ApplePassStatus.NO_ENOUGH_PASSES else state.applePassStatus
                ?: ApplePassStatus.ENOUGH_PASSES
        // Any status other than the two availability values means a pass is already held. For
        // example, ENOUGH_PASSES opens the assign page, while any other status opens the pass
        // detail page.
        val showPassDetail = status != ApplePassStatus.ENOUGH_PASSES && status != ApplePassStatus.NO_ENOUGH_PASSES
        val routerPath =
            if (showPassDetail) "/touch_pass/detail" else "/user/apple_pass"
        Router.build(routerPath)
            .with(
                KEY_ARG,
                if (showPassDetail) TouchPassDetailArgs(
                    state.applePass?.uniqueId ?: "",
                    state.applePass?.getRealCardName() ?: "",
                    isFromUser = true
                ) else
                    UserTouchPassArgs(
                        state.user,
                        state.userName,
                        state.applePass,
                        state.applePassEnoughList,
                        state.applePassAutoScaling,
                        status, state.applePassShowInstallTip
                    )
            )
            .requestCode(USER_EDIT_APPLE_PASS_ASSIGN)
            .go(this@UserSettingFragment)
    }

    /**
     * Runs on every state change of the view model. The controller receives the whole state and is
     * told to show content rather than a loading or empty view.
     */
    override fun invalidate(binding: UumDfRefreshListBinding) {
        withState(viewModel) { state ->
            controller.state = state
            controller.showContent(true)
        }
    }

    /**
     * Held only to show the invite dialog after an assign result; the fragment tag check decides
     * whether a new one is created.
     */
    private var applePassInviteDialogFragment: UserTouchPassInviteDialogFragment? = null
    /**
     * Assigned when the agreement dialog is created from the assign click.
     */
    var applePassAgreementDialogFragment: UserTouchPassAgreementDialogFragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, cancellation included, is ignored, so state stays as
        // loaded.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The edit screen returns a UserNameEditArg; a missing extra skips the update.
                USER_EDIT_NAME -> data?.getParcelableExtra<UserNameEditArg>(EXTRA_DATA)?.let {
                    viewModel.updateUserName(it.firstName, it.lastName)
                }

                // An OK result from the face unlock setting closes the whole activity, not just
                // this fragment.
                SETTING_FACE_UNLOCK -> baseActivity.finish()

                USER_EDIT_NFC_KEY -> {
                    // A missing or empty list triggers a full refresh; otherwise the returned
                    // cards replace those in state.
                    val nfcCards = data?.getParcelableArrayListExtra<UserNfcCard>("EXTRA_NFC_CARD_LIST")
                    if (nfcCards.isNullOrEmpty()) {
                        viewModel.refresh()
                    } else {
                        viewModel.updateNfcCard(nfcCards)
                    }
                }

                REQUEST_MANAGE_FINGERPRINT -> {
                    data?.getParcelableExtra<FingerprintRegisterResult>(EXTRA_DATA)
                        ?.let {
                            // The result can ask for the whole activity to close; otherwise
                            // fingerprints are reloaded for the current user's uniqueId, which may
                            // be null.
                            if (it.finishActivity) {
                                baseActivity.finish()
                            } else {
                                withState(viewModel) { state ->
                                    viewModel.updateFingerprint(state.user?.uniqueId)
                                }
                            }
                        }
                }

                USER_EDIT_EMAIL -> data?.getParcelableExtra<UserEmailEditArg>(EXTRA_DATA)?.let {
                    viewModel.updateUserEmail(it.email)
                }

                // getLongExtra returns 0L when the extra is absent, so a result without a time
                // still calls the update with 0; only a null Intent skips it.
                USER_EDIT_ONBOARD_TIME -> data?.getLongExtra(EXTRA_DATA, 0L)?.let {
                    viewModel.updateOnBoardTime(it)
                }

                USER_EDIT_EMPLOYEE_ID -> data?.getStringExtra(EXTRA_DATA)?.let {
                    viewModel.updateEmployeeId(it)
                }

                // The group list screen returns the chosen groups under its own key, not
                // EXTRA_DATA.
                USER_EDIT_GROUP -> data?.getParcelableArrayListExtra<UserGroup>("EXTRA_DEPARTMENT")
                    ?.let {
                        viewModel.updateGroup(it)
                    }

                USER_EDIT_POLICY -> data?.getParcelableArrayListExtra<Policy>("EXTRA_CHOOSE_POLICY")?.let {
                    // The chosen policies are written to state, then a refresh reloads the rest of
                    // the user data.
                    viewModel.updatePolices(it)
                    viewModel.refresh()
                }

                USER_EDIT_APPLE_PASS_ASSIGN -> data?.getParcelableExtra<AssignTouchPassArgs>(EXTRA_DATA)
                    ?.let { args ->
                        withState(viewModel) { state ->
                            viewModel.updateApplePass(state.user)
                            if (state.user?.getInviteEmail().isNullOrEmpty()
                                && args.applePass != null
                                && childFragmentManager.findFragmentByTag("ApplePassInviteDialogFragment") == null
                            ) {
                                applePassInviteDialogFragment =
                                    UserTouchPassInviteDialogFragment.create(
                                        TouchPassInviteArgs(
                                            state.applePass?.uniqueId ?: args.applePass?.uniqueId
                                            ?: "",
                                            state.user
                                        )
                                    )
                                applePassInviteDialogFragment?.show(
                                    childFragmentManager,
                                    "ApplePassInviteDialogFragment"
                                )
                            }
                        }
                    }

                // The edited PIN comes back as a plain string under EXTRA_DATA.
                USER_EDIT_PINCODE -> data?.getStringExtra(EXTRA_DATA)?.let {
                    viewModel.updatePinCode(it)
                }

                // Adding and updating cards share one handling: a null or empty list refreshes and
                // returns, and a non-empty list replaces the cards in state.
                USER_EDIT_NFC_ADD, USER_EDIT_NFC_UPDATE -> {
                    val nfcCardList = data?.getParcelableArrayListExtra<UserNfcCard>("EXTRA_NFC_CARD_LIST")
                    if (nfcCardList == null || nfcCardList.isEmpty()) {
                        viewModel.refresh()
                        return
                    }
                    if (nfcCardList.isEmpty()) return else {
                        viewModel.updateNfcCard(nfcCardList)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Every route argument is stored under this key, the one the target screens read their
         * argument from.
         */
        private const val KEY_ARG = "mavericks:arg"
        /**
         * Key under which most edit screens return their result; groups, policies and NFC cards
         * use their own keys.
         */
        private const val EXTRA_DATA = "EXTRA_DATA"

        /**
         * Request codes passed with each route and matched in onActivityResult to pick the
         * handling branch.
         */
        private const val USER_EDIT_NAME = 1
        private const val USER_EDIT_NFC_KEY = 2
        private const val USER_EDIT_NFC_ADD = 3
        private const val USER_EDIT_NFC_UPDATE = 4
        private const val USER_EDIT_GROUP = 5
        private const val USER_EDIT_PINCODE = 6
        private const val USER_EDIT_LICENSE_ADD = 6
        private const val USER_EDIT_EMAIL = 8
        private const val USER_EDIT_EMPLOYEE_ID = 9
        private const val USER_EDIT_ONBOARD_TIME = 10
        private const val USER_EDIT_APPLE_PASS_ASSIGN = 12
        private const val SETTING_FACE_UNLOCK = 13
        private const val REQUEST_MANAGE_FINGERPRINT = 14
        /**
         * The policy screen's code is set apart from the small numbers used by the other screens.
         */
        private const val USER_EDIT_POLICY = 1002
    }
}
