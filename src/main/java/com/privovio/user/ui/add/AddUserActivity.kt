/*
 * Collects a new user's details in a list of rows built by AddUserController, holds them in
 * AddUserViewModel state, and submits them when the toolbar's create button is pressed. The
 * controller calls back into this activity for each field. Text edits go straight to the view
 * model, while the richer fields open other routed screens with a request code. Those screens'
 * results come back through onActivityResult, which applies the matching view-model update for
 * each request code. invalidate copies state into the controller and toolbar, and a successful
 * create request posts events, sets a result and closes the screen.
 */
package com.privovio.user.ui.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.events.ShowUserWithSubTabEvent
import com.privovio.basebusiness.events.UserCreateEvent
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.applyDownCloseTransition
import com.privovio.basebusiness.utils.applyUpOpenTransition
import com.privovio.data.args.AssignTouchPassArgs
import com.privovio.data.args.CommonActorEditArg
import com.privovio.data.args.CommonEmptyEditArg
import com.privovio.data.args.FingerprintArgs
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.args.UserGroupListArgs
import com.privovio.data.args.UserInfoArgs
import com.privovio.data.args.UserLicensePlateEditArg
import com.privovio.data.args.UserLicensePlateEditResult
import com.privovio.data.args.UserOnboardTimeEditArg
import com.privovio.data.args.UserPassEditArg
import com.privovio.data.args.UserPinEditArg
import com.privovio.data.models.fingerprint.FingerprintRegisterResult
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.policy.Policy
import com.privovio.data.models.user.AddUserFaceBundle
import com.privovio.data.models.user.ApplePassStatus
import com.privovio.data.models.user.UserGroup
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.databinding.UserActivityAddBinding
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.department.list.UserGroupRouterHelper
import com.privovio.user.ui.detail.applePass.UserTouchPassArgs
import com.privovio.user.ui.detail.applePass.agreement.UserTouchPassAgreementDialogFragment
import com.privovio.user.ui.detail.face.UserAddFaceParam
import com.privovio.user.ui.detail.licenseplate.UserLicensePlateArgument
import com.privovio.user.ui.detail.policy.UserPolicyParam
import com.yalantis.ucrop.UCrop
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * add user
 */
class AddUserActivity: MvRxActivityWithBinding<UserActivityAddBinding>(), AddUserController.Callback {

    /**
     * Builds the rows of binding.rvList. Its callback is set to this activity in onCreate, and its
     * addUser, showMore and showApplePass fields are refreshed from view-model state in
     * invalidate.
     */
    @Inject
    lateinit var controller: AddUserController

    @Inject
    lateinit var serverHolder: ServerHolder

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Obtained through activityViewModel, so any fragment of this activity that asks for it the
     * same way gets the same instance and state.
     */
    private val viewModel: AddUserViewModel by activityViewModel()

    /**
     * Camera output file used as the UCrop source in the image-capture branch of onActivityResult.
     */
    private var photoFile: File? = null
    /**
     * Crop destination passed to UCrop in both the image-pick and image-capture branches.
     */
    private var cropFile: File? = null

    /**
     * Holds the last agreement dialog created in onApplePassClicked.
     */
    private var applePassAgreementDialogFragment: UserTouchPassAgreementDialogFragment? = null

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): UserActivityAddBinding {
        return UserActivityAddBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rvList.setController(controller)
        ViewUtilsK.withOuterPadding(binding.rvList, paddingTop = com.privovio.basebusiness.R.dimen.page_top_space)
        // From here on, row events reach the Callback overrides below.
        controller.callback = this
        binding.uiToolbarView.init(getString(R.string.uum_add_new_user_title),
            saveBtnText = getString(R.string.uum_create),
            mode = UiToolbarMode.Edit,
            onSaveBtnClick = {
                controller.performValidate = true
                lifecycleScope.launch {
                    delay(PER_FORM_VALIDATE_DELAY)
                    viewModel.onConfirmClicked()
                }
            },
            onCancelBtnClick = {
                finish()
            }
        )
        // uniqueOnly() delivers each distinct Async value of addUserRequest once, so the success
        // block does not rerun for a value it has already handled. A failure only shows an error
        // toast and keeps the screen open for another try.
        viewModel.asyncSubscribe(AddUserViewState::addUserRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
        }) {
            withState(viewModel) {
                // If the user was created but the face upload failed, only a neutral toast shows
                // and no result is set. The caller then receives the default RESULT_CANCELED when
                // finish runs.
                if (it.facePostFail) {
                    appToast.showNormal(getString(R.string.uum_user_add_success_but_face_fail))
                } else {
                    appToast.showSuccess(R.string.user_add_success)
                    // The caller reads the created user and its pass from an AssignTouchPassArgs
                    // stored under EXTRA_DATA.
                    val intent = Intent()
                    intent.putExtra(
                        "EXTRA_DATA",
                        AssignTouchPassArgs(it.addUser.applePass, it.user)
                    )
                    setResult(Activity.RESULT_OK, intent)
                }
            }
            // Both events are posted and the screen closes whether or not the face upload failed.
            EventBus.getDefault().post(UserCreateEvent())
            EventBus.getDefault().post(ShowUserWithSubTabEvent(0))
            finish()
        }
    }

    // Hide the soft keyboard when touching outside the focused EditText.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Runs on every touch before normal dispatch. A touch outside the focused EditText clears
        // focus and hides the keyboard, and the event still goes to super, so the view that was
        // touched also gets it.
        if (currentFocus is EditText) {
            val focusedView: EditText = currentFocus as EditText
            val outRect = Rect()
            focusedView.getGlobalVisibleRect(outRect)
            // Rect.contains includes the left and top edges and excludes the right and bottom
            // edges. For example, with the field visible at (0,200)-(1080,320), a tap at raw
            // (500,600) hides the keyboard, while a tap at (500,250) leaves it open.
            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                focusedView.clearFocus()
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun invalidate(binding: UserActivityAddBinding) {
        withState(viewModel) {
            // Shows the toolbar progress indicator while the create request is Loading. The
            // controller fields below are all taken from this same state snapshot.
            binding.uiToolbarView.updateShowProgress(ViewUtilsK.isLoading(it.addUserRequest))
            controller.addUser = it.addUser
            controller.showMore = it.showMore
            controller.showApplePass = it.showApplePass
        }
    }

    /**
     * The text callbacks forward each edit to the view model unchanged; any checks happen there.
     */
    override fun onFirstNameChange(string: String) {
        viewModel.onFirstNameChange(string)
    }

    override fun onLastNameChange(string: String) {
        viewModel.onLastNameChange(string)
    }

    override fun onEmailChange(string: String) {
        viewModel.onEmailChange(string)
    }

    /**
     * The controller reports whether the typed email passes its validation, and that flag is
     * stored separately from the text.
     */
    override fun onEmailValidateChange(validate: Boolean) {
        viewModel.onEmailValidateChange(validate)
    }

    override fun onEmployeeChanged(employeeId: String) {
        viewModel.onEmployeeChanged(employeeId)
    }

    override fun onPinCodeClicked() {
        withState(viewModel) {
            // The PIN screen receives only whether a PIN exists and how long it is, never the PIN
            // itself. A pinCode of "1234" gives (true, 4); a null pinCode gives (false, null).
            val arg = CommonEmptyEditArg(UserPinEditArg(!it.addUser.pinCode.isNullOrEmpty(), it.addUser.pinCode?.length))
            Router.build("/user/edit/pin")
                .with("mavericks:arg", arg)
                .requestCode(ADD_PIN_CODE_REQUEST)
                .go(this)
        }
    }

    override fun onStartDateClicked(time: Long) {
        withState(viewModel) {
            // The time shown in the controller row is passed in, and the chosen date comes back as
            // a Long under EXTRA_DATA.
            val arg = CommonEmptyEditArg(UserOnboardTimeEditArg(time), false)
            Router.build("/user/edit/onboard_date")
                .with("mavericks:arg", arg)
                .requestCode(ADD_START_DATE_REQUEST)
                .go(this)
        }
    }

    override fun onShowMoreAndLessClicked(show: Boolean) {
        viewModel.onShowMoreChange(show)
    }

    override fun onFaceUnlockClicked() {
        withState(viewModel) {
            // Acts as a toggle. When a face image path is already set, a confirm dialog clears it
            // by passing null. Otherwise the face capture screen opens, and its AddUserFaceBundle
            // returns under ADD_FACE_REQUEST.
            if (it.addUser.faceUnlockImageFilePath != null) {
                DialogUtils.showDialogWithTitleV2(this,
                    getString(R.string.user_face_dialog_remove_title),
                    getString(R.string.add_user_face_dialog_remove_content),
                    R.color.uum_action_delete,
                    confirm = getString(R.string.user_face_dialog_remove_remove),
                    confirmAction = {
                        viewModel.updateFaceUnlockImageFilePath(null)
                    },
                    contentGravity = Gravity.START)
            } else {
                Router.build("/user/face_add").applyUpOpenTransition()
                    .with("mavericks:arg", UserAddFaceParam(userId = null, forceFacingBack = true))
                    .requestCode(ADD_FACE_REQUEST).go(this)
            }
        }
    }

    override fun onNfcClick() {
        withState(viewModel) {
            val isSupportDoorPermission = uniFiScopesValidator.isAccessSupportMultiCard()
            val userInfo = UserInfoArgs(firstName = it.addUser.firstName, lastName = it.addUser.lastName)
            // The NFC screen allows one card, or three when multi-card access is supported.
            val maxCardCount = if (!isSupportDoorPermission) {
                1
            } else {
                3
            }
            val arg = NfcAddArgs(
                userInfo, "USER_DETAIL_INFO", false, maxCardCount,
                hasReleaseCardsPermission = true,
                ids = it.addUser.cards.map { card -> card.nfcToken ?: "" },
                cards = it.addUser.cards)
            Router.build("/nfc/manage").requestCode(ADD_NFC_REQUEST).with("mavericks:arg", arg).go(this)
        }
    }

    override fun onLicensePlateClicked() {
        withState(viewModel) {
            // With no credentials yet, the add screen opens with a null credential. Otherwise the
            // edit screen receives the full list. Both screens return a UserLicensePlateEditResult
            // under ADD_LICENSE_PLATE_REQUEST.
            if (it.addUser.credentials.isEmpty()) {
                val arg = CommonEmptyEditArg(UserLicensePlateEditArg(
                    credential = null,
                    credentials = it.addUser.credentials))

                Router.build("/user/license_plate/add")
                    .with("mavericks:arg", arg)
                    .requestCode(ADD_LICENSE_PLATE_REQUEST)
                    .go(this)
            } else {
                val userInfo = UserLicensePlateArgument(
                    user = null,
                    userCredentials = it.addUser.credentials
                )
                Router.build("/user/license_plate/edit")
                    .with("mavericks:arg", userInfo)
                    .requestCode(ADD_LICENSE_PLATE_REQUEST)
                    .go(this)
            }
        }
    }

    override fun onFingerprintClicked() {
        withState(viewModel) {
            // A null fingerprint list is sent as an empty list. The display name is built by
            // NameUtils from first, last and full name.
            val finger = it.addUser.fingerprintIds ?: emptyList()
            val name = NameUtils.getShowName(it.addUser.firstName, it.addUser.lastName, it.addUser.name)
            Router.build("/fingerprint/manage")
                .with("mavericks:arg", FingerprintArgs(userId = "", userName = name, userType = "USER", fingerprintIds = finger))
                .requestCode(ADD_FINGERPRINT_REQUEST)
                .go(this)
        }
    }

    override fun onApplePassClicked() {
        withState(viewModel) {
            if (!it.applePassAgreedTerms) {
                // The tag lookup keeps a second agreement dialog from stacking on a visible one.
                // Accepting the dialog loads the assign list and then opens the assign screen.
                if (supportFragmentManager.findFragmentByTag("ApplePassAgreementDialogFragment") == null) {
                    val agreementDialog = UserTouchPassAgreementDialogFragment.create {
                        viewModel.loadApplePassAssignList()
                        jumpApplePassAssign(it)
                    }
                    applePassAgreementDialogFragment = agreementDialog
                    // create returns a nullable dialog, so show is skipped if it returns null.
                    agreementDialog?.show(supportFragmentManager, "ApplePassAgreementDialogFragment")
                }
            } else {
                jumpApplePassAssign(it)
            }
        }
    }

    override fun onApplePassUnAssignClicked() {
        withState(viewModel) {
            // Sends the assigned pass's uniqueId, or an empty string when no pass is assigned. On
            // RESULT_OK the view model's unAssignAppleStatus runs without reading any extras.
            val arg = UserPassEditArg(it.addUser.applePass?.uniqueId ?: "")
            Router.build("/user/edit/pass").with("mavericks:arg",
                CommonActorEditArg(
                    actor = null, arg = arg
                )
            ).requestCode(ADD_APPLE_PASS_UNASSIGN_REQUEST).go(this@AddUserActivity)
        }
    }

    private fun jumpApplePassAssign(state: AddUserViewState) {
        // The status is NO_ENOUGH_PASSES only when the pool is short and no pass is assigned yet.
        // An assigned pass reports its own getStatus(), and otherwise the status is ENOUGH_PASSES.
        // For example, a short pool with a pass already assigned still uses that pass's status.
        val applePassStatus = if (state.applePassNoEnough
            && state.addUser.applePass == null) {
            ApplePassStatus.NO_ENOUGH_PASSES
        } else {
            state.addUser.applePass?.getStatus() ?: ApplePassStatus.ENOUGH_PASSES
        }
        Router.build("/user/apple_pass")
            .with(
                "mavericks:arg",
                UserTouchPassArgs(
                    applePass = state.addUser.applePass,
                    autoScaling = state.applePassAutoScaling,
                    status = applePassStatus
                )
            )
            .requestCode(ADD_APPLE_PASS_REQUEST)
            .go(this)
    }

    override fun onGroupClicked() {
        withState(viewModel) {
            val arg = UserGroupListArgs(groups = it.addUser.userGroups)
            // UserGroupRouterHelper picks the route from the same args that are sent. The selected
            // groups come back under EXTRA_DEPARTMENT.
            Router.build(UserGroupRouterHelper.getRouterPath(arg))
                .with("mavericks:arg", arg)
                .requestCode(ADD_GROUP_REQUEST)
                .go(this)
        }
    }


    override fun onPolicyClicked() {
        withState(viewModel) {
            val policyIds = it.addUser.polices.map { policy -> policy.unique_id }
            val groupIds = arrayListOf<String>()
            // Each group adds its own uniqueId followed by its upIds, and distinct keeps the first
            // occurrence of each. Groups A with upIds [R] and B with upIds [R] give A, R, B, R,
            // which distinct reduces to [A, R, B].
            it.addUser.userGroups.forEach { group ->
                groupIds.add(group.uniqueId)
                group.upIds?.let { ids ->
                    groupIds.addAll(ids)
                }
            }
            Router.build("/user/policy")
                .with(
                    "mavericks:arg",
                    UserPolicyParam(
                        policyIds = policyIds,
                        groupIds = groupIds.distinct()
                    )
                )
                .requestCode(ADD_POLICY_REQUEST)
                .go(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; cancelled results and unknown request codes leave state
        // unchanged. A null Intent skips every branch that reads data. The two pass branches and
        // the image-capture branch do not read data, so they still run.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ADD_GROUP_REQUEST -> {
                    data?.apply {
                        // getParcelableArrayListExtra returns null when the extra is absent, and
                        // that null is passed to updateGroups as is. The policy branch behaves the
                        // same way.
                        val result = getParcelableArrayListExtra<UserGroup>("EXTRA_DEPARTMENT")
                        viewModel.updateGroups(result)
                    }
                }
                ADD_POLICY_REQUEST -> {
                    data?.apply {
                        val result = getParcelableArrayListExtra<Policy>("EXTRA_CHOOSE_POLICY")
                        viewModel.updatePolices(result)
                    }
                }
                ADD_PIN_CODE_REQUEST -> {
                    data?.apply {
                        val result = this.getStringExtra("EXTRA_DATA")
                        // A missing PIN extra leaves the current PIN untouched.
                        if (result != null) {
                            viewModel.updateUserPinCode(result)
                        }
                    }
                }
                ADD_NFC_REQUEST -> {
                    data?.apply {
                        val nfcCards = getParcelableArrayListExtra<ICommonUserNfcCard>("EXTRA_NFC_CARD_LIST")
                        if (nfcCards != null) {
                            viewModel.updateNfcCard(nfcCards)
                        }
                    }
                }
                ADD_START_DATE_REQUEST -> {
                    data?.apply {
                        // A missing extra yields 0L, which is still passed to updateStartTime.
                        val time = this.getLongExtra("EXTRA_DATA", 0L)
                        viewModel.updateStartTime(time)
                    }
                }
                ADD_FACE_REQUEST -> {
                    data?.apply {
                        val faceData = this.getParcelableExtra<AddUserFaceBundle>("EXTRA_DATA")
                        faceData?.let {
                            viewModel.updateFaceUnlockImageFilePath(it)
                        }
                    }
                }
                ADD_APPLE_PASS_REQUEST -> {
                    viewModel.updateAppleStatus()
                }
                ADD_APPLE_PASS_UNASSIGN_REQUEST -> {
                    viewModel.unAssignAppleStatus()
                }
                ADD_LICENSE_PLATE_REQUEST -> {
                    data?.apply {
                        val result = this.getParcelableExtra<UserLicensePlateEditResult>("EXTRA_EDIT_RESULT")
                        result?.let {
                            viewModel.updateLicensePlate(it)
                        }
                    }
                }
                ADD_FINGERPRINT_REQUEST -> {
                    data?.apply {
                        val result = this.getParcelableExtra<FingerprintRegisterResult>("EXTRA_DATA")
                        result?.let { item ->
                            if(item.finishActivity) {
                                finish()
                            } else {
                                // A null fingerprintIds list is stored as an empty list.
                                viewModel.updateFingerprintIds(item.fingerprintIds ?: emptyList())
                            }
                        }
                    }
                }
                REQUEST_SELECT_IMAGE -> {
                    Timber.d("UCrop.REQUEST_SELECT_IMAGE data=$data")

                    data?.data?.also {
                        // The picked image is cropped to a 1:1 square of at most 480×480 pixels.
                        // The result returns under UCrop.REQUEST_CROP.
                        UCrop.of(it, Uri.fromFile(cropFile))
                            .withAspectRatio(1f, 1f)
                            .withMaxResultSize(480, 480)
                            .withOptions(ViewUtilsK.getDefaultUCropOptions(this))
                            .start(this, UCrop.REQUEST_CROP)
                    }
                }
                REQUEST_IMAGE_CAPTURE -> {
                    Timber.d("UCrop.REQUEST_IMAGE_CAPTURE data=$data")
                    // The captured photo goes through the same square crop into cropFile, without
                    // reading the returned Intent.
                    UCrop.of(Uri.fromFile(photoFile), Uri.fromFile(cropFile))
                        .withAspectRatio(1f, 1f)
                        .withMaxResultSize(480, 480)
                        .withOptions(ViewUtilsK.getDefaultUCropOptions(this))
                        .start(this, UCrop.REQUEST_CROP)
                }
                UCrop.REQUEST_CROP -> {
                    Timber.d("UCrop.REQUEST_CROP data=$data")
                    data?.apply {
                        // A missing output URI or path ends the branch and keeps the previous
                        // avatar. Otherwise the cropped file becomes the new avatar.
                        val requestUri = UCrop.getOutput(this)?: return@apply
                        val file = File(requestUri.path?: return@apply)
                        Timber.d("requestUri=$requestUri")
                        Timber.d("File=${file.absolutePath}")
                        viewModel.updateAvatar(file)
                    }
                }
            }
        }
    }

    override fun finish() {
        // The cancel, success and fingerprint close paths all come through here, so the down-close
        // transition plays after super.finish.
        super.finish()
        applyDownCloseTransition()
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        // Asks the base class for dark status-bar icons on this screen.
        return true
    }

    companion object {
        /**
         * Value in milliseconds, as passed to delay in the save handler.
         */
        private const val PER_FORM_VALIDATE_DELAY = 300L

        /**
         * The request codes must stay distinct from each other and from UCrop.REQUEST_CROP,
         * because onActivityResult tells returning screens apart only by this number.
         */
        private const val ADD_GROUP_REQUEST = 1000
        private const val ADD_NFC_REQUEST = 1001
        private const val ADD_POLICY_REQUEST = 1002
        private const val ADD_PIN_CODE_REQUEST = 1003
        private const val ADD_START_DATE_REQUEST = 1004
        private const val ADD_APPLE_PASS_REQUEST = 1005
        private const val ADD_APPLE_PASS_UNASSIGN_REQUEST = 1006
        private const val REQUEST_SELECT_IMAGE = 2001
        private const val REQUEST_IMAGE_CAPTURE = 2002
        private const val ADD_FACE_REQUEST = 3001
        private const val ADD_LICENSE_PLATE_REQUEST = 3002
        private const val ADD_FINGERPRINT_REQUEST = 3003
    }
}
