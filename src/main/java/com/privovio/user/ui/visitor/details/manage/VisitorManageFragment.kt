/*
 * Shows and edits one visitor's details in a list, backed by a view model scoped to the host
 * activity. onViewCreated connects the list, pull-to-refresh and retry to the controller, sets the
 * controller's click callbacks, and watches the visitor-removal request. Each click either changes
 * the view model directly or opens an editor screen with a request code. onActivityResult maps
 * that code back to the matching view-model update. invalidate is the only place that pushes the
 * loaded state into the controller, so the list changes only when visitorRequest reaches Loading
 * (with showLoading set), Fail or Success.
 */
package com.privovio.user.ui.visitor.details.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.ChooseResourceArgs
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.data.args.CommonActorEditArg
import com.privovio.data.args.FingerprintArgs
import com.privovio.data.args.InformUserArgs
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.args.UserEmailEditArg
import com.privovio.data.args.UserInfoArgs
import com.privovio.data.args.UserLicensePlateEditArg
import com.privovio.data.args.UserLicensePlateEditResult
import com.privovio.data.args.UserNameEditArg
import com.privovio.data.args.UserPinEditArg
import com.privovio.data.args.VisitInfoEditArg
import com.privovio.data.args.VisitInfoType
import com.privovio.data.args.VisitReasonEditArg
import com.privovio.data.args.VisitorPhoneEditArg
import com.privovio.data.args.VisitorQrCodeEditArg
import com.privovio.data.models.fingerprint.FingerprintRegisterResult
import com.privovio.data.models.permission.VisitorScheduleArgs
import com.privovio.data.models.user.SelectedUserInfo
import com.privovio.data.models.visitor.Visitor
import com.privovio.data.models.visitor.VisitorNfcCard
import com.privovio.data.models.visitor.VisitorReason
import com.privovio.data.models.visitor.VisitorUserInfo
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.databinding.VisitorFragmentVisitorGeneralBinding
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.visitor.details.general.VisitorGeneralViewModel
import com.privovio.user.ui.visitor.details.general.VisitorGeneralViewState
import com.privovio.user.ui.visitor.edit.VisitorInfoEditActivity
import com.privovio.user.ui.visitor.edit.VisitorPhoneEditActivity
import com.privovio.user.ui.visitor.edit.VisitorReasonEditActivity
import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateArgument
import javax.inject.Inject

/**
 * Binds VisitorFragmentVisitorGeneralBinding and renders it through the injected controller. Every
 * editor launched below uses a request code that onActivityResult handles: 1 NFC, 2 name, 3
 * schedule, 4 PIN, 7 phone, 8 email, 9 company, 10 remarks, 11 reason, 12 choose users, 13 QR
 * code, 14 license plate, 15 inform users, 3003 fingerprint. A new editor needs a code that is not
 * already in that list.
 */
class VisitorManageFragment : MvRxFragmentWithBinding<VisitorFragmentVisitorGeneralBinding>() {

    /**
     * Scoped to the activity, so this fragment reads and changes the same VisitorGeneralViewModel
     * instance as the host activity and any other fragment in it that asks for the activity view
     * model.
     */
    private val viewModel: VisitorGeneralViewModel by activityViewModel()

    /**
     * Turns the view-model state into list rows and reports row clicks through callback and
     * baseCallback, which initControllerCallback sets.
     */
    @Inject
    lateinit var controller: VisitorManageController

    @Inject
    lateinit var serverHolder: ServerHolder

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VisitorFragmentVisitorGeneralBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return VisitorFragmentVisitorGeneralBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        binding: VisitorFragmentVisitorGeneralBinding,
        savedInstanceState: Bundle?
    ) {
        // The RecyclerView gets the controller's adapter, so the controller alone decides which
        // rows are shown.
        with(binding.rvList) {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            // withOuterPadding is used inside the ViewUtilsK scope, which is where that extension
            // is declared. The bottom padding here is the zero_space dimension.
            with(ViewUtilsK) {
                withOuterPadding(paddingBottom = com.privovio.basebusiness.R.dimen.zero_space)
            }
        }
        // Pull-to-refresh only asks the view model to reload. The spinner is stopped in invalidate
        // once visitorRequest becomes Fail or Success.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        // The retry action belongs to the error view that invalidate shows through
        // controller.showError.
        controller.setOnRetryClickListener {
            viewModel.retry()
        }

        initControllerCallback()

        // uniqueOnly makes each distinct removeVisitorRequest value run this block once, so a
        // state change elsewhere cannot finish the activity a second time.
        viewModel.onEach(
            VisitorGeneralViewState::removeVisitorRequest,
            uniqueOnly()
        ) {
            // Order matters: Loading is matched before the negated check, because Loading is also
            // not Uninitialized and would otherwise hide the dialog at once. For example, Loading
            // then Success shows the progress dialog, then hides it.
            when (it) {
                is Loading -> baseActivity.showProgressDialog()
                !is Uninitialized -> baseActivity.hideProgressDialog()
                else -> Unit
            }
            // A successful removal closes the host activity, since there is no longer a visitor to
            // show.
            when (it) {
                is Success -> requireActivity().finish()
                else -> Unit
            }
        }
    }

    /**
     * Sets both controller callbacks. Every handler reads a snapshot of the current state through
     * withState, so all values passed to one editor come from the same state.
     */
    private fun initControllerCallback() {
        controller.callback = object : VisitorManageController.Callback {
            override fun onVisitorCompletedClicked() {
                showCompleteDialog()
            }

            override fun onVisitorCancelClicked() {
                showCancelDialog()
            }

            override fun onVisitorActiveClicked() {
                showArrivedDialog()
            }

            override fun onVisitorRemoveClicked() {
                // The name is read from state at click time, so the confirm text shows the
                // visitor's current name.
                withState(viewModel) {
                    showRemoveDialog(it.name)
                }
            }
        }
        controller.baseCallback = object : VisitorManageController.BaseCallback {
            override fun onNfcCardClicked() {
                withState(viewModel) {
                    // When no visitor is loaded yet, the click does nothing.
                    it.visitor?.let { visitor ->
                        val userInfo = UserInfoArgs(visitor.uniqueId, visitor.firstName, visitor.lastName)
                        // ids holds one entry per card, in the same order as cards, and a card
                        // with a null token gives an empty string. For example, cards with tokens
                        // "x" and null give ids ["x", ""]. The result returns under request code
                        // 1.
                        val nfcArgs = NfcAddArgs(
                            userInfo = userInfo,
                            isFrom = "ADD_NFC_FOR_VISITOR",
                            option = 3,
                            cards = visitor.nfcCards ?: emptyList(),
                            ids = visitor.nfcCards?.map { card -> card.nfcToken ?: "" }
                                ?: emptyList()
                        )
                        Router.build("/nfc/manage")
                            .with(Mavericks.KEY_ARG, nfcArgs)
                            .requestCode(1)
                            .go(this@VisitorManageFragment)
                    }
                }
            }

            override fun onUsersClicked() {
                withState(viewModel) {
                    // isNullOrEmpty is also true when visitor is null, so that case opens the
                    // empty user chooser (code 12). Otherwise the existing inform-users screen
                    // opens (code 15).
                    if (it.visitor?.informUsers.isNullOrEmpty()) {
                        Router.build("/select/choose")
                            .with(Mavericks.KEY_ARG, ChooseUserArgsV2())
                            .requestCode(12)
                            .go(this@VisitorManageFragment)
                    } else {
                        // This branch runs only when informUsers is non-empty, which means visitor
                        // is non-null in this same snapshot, so the two non-null assertions hold.
                        Router.build("/visitor/person_to_visitor")
                            .with(
                                Mavericks.KEY_ARG,
                                InformUserArgs(
                                    visitorId = it.visitor!!.uniqueId,
                                    informUsers = it.visitor?.informUsers!!
                                )
                            )
                            .requestCode(15)
                            .go(this@VisitorManageFragment)
                    }
                }
            }

            override fun onPinCodeClicked() {
                withState(viewModel) {
                    // hasPin depends only on whether a pinCode object exists. pinLength is null
                    // when there is no PIN. The edited visitor returns under code 4.
                    Router.build("/visitor/edit/pin")
                        .with(
                            Mavericks.KEY_ARG,
                            CommonActorEditArg(
                                actor = it.visitor,
                                arg = UserPinEditArg(
                                    hasPin = it.visitor?.pinCode != null,
                                    pinLength = it.visitor?.pinCode?.pinCodeLength
                                )
                            )
                        )
                        .requestCode(4)
                        .go(this@VisitorManageFragment)
                }
            }

            override fun onFingerprintClicked() {
                withState(viewModel) {
                    // Only fingerprint ids are passed, empty when there is no visitor. userId
                    // falls back to an empty string in the same case.
                    val fps = it.visitor?.fingerprintDataList?.map { fp -> fp.uniqueId } ?: emptyList()
                    Router.build("/fingerprint/manage")
                        .with(
                            Mavericks.KEY_ARG,
                            FingerprintArgs(
                                userId = it.visitor?.uniqueId ?: "",
                                userName = NameUtils.getShowName(
                                    it.visitor?.firstName,
                                    it.visitor?.lastName,
                                    ""
                                ),
                                userType = "VISITOR",
                                fingerprintIds = fps
                            )
                        )
                        .requestCode(3003)
                        .go(this@VisitorManageFragment)
                }
            }

            override fun onSendQrCodeInviteClicked() {
                withState(viewModel) {
                    // No request code is set, so this screen sends nothing back to
                    // onActivityResult.
                    Router.build("/visitor/qrcode")
                        .with(Mavericks.KEY_ARG, it.visitor)
                        .go(this@VisitorManageFragment)
                }
            }

            override fun onLicensePlateClicked() {
                withState(viewModel) {
                    // A null plate list is treated as empty. With no plates the add screen opens;
                    // otherwise the edit screen opens with the current plates. Both use code 14,
                    // so onActivityResult handles their results the same way.
                    val licensePlates = it.visitor?.licensePlates ?: emptyList()
                    if (licensePlates.isEmpty()) {
                        Router.build("/visitor/license_plate/add")
                            .with(
                                Mavericks.KEY_ARG,
                                CommonActorEditArg(
                                    actor = it.visitor,
                                    arg = UserLicensePlateEditArg(null, licensePlates)
                                )
                            )
                            .requestCode(14)
                            .go(this@VisitorManageFragment)
                    } else {
                        Router.build("/visitor/license_plate/edit")
                            .with(
                                Mavericks.KEY_ARG,
                                VisitorLicensePlateArgument(
                                    visitor = it.visitor,
                                    visitorCredentials = licensePlates
                                )
                            )
                            .requestCode(14)
                            .go(this@VisitorManageFragment)
                    }
                }
            }

            // The check-in toggle changes the view model directly without opening a screen.
            override fun onRequestCheckInChanged(checked: Boolean) {
                viewModel.onRequestCheckInChanged(checked)
            }

            override fun onQrCodeClicked() {
                withState(viewModel) {
                    // hasQrCode defaults to false when there is no visitor. The result comes back
                    // under code 13.
                    Router.build("/visitor/edit/qrcode")
                        .with(
                            Mavericks.KEY_ARG,
                            CommonActorEditArg(
                                it.visitor,
                                VisitorQrCodeEditArg(it.visitor?.hasQrCode ?: false),
                                true
                            )
                        )
                        .requestCode(13)
                        .go(this@VisitorManageFragment)
                }
            }

            override fun onNameClicked() {
                withState(viewModel) {
                    // The editor is started with the current first and last name; null names
                    // become empty strings. The result returns under code 2 and goes to
                    // updateVisitorName.
                    withState(viewModel) { state ->
                        Router.build("/visitor/edit/name")
                            .with(
                                Mavericks.KEY_ARG,
                                CommonActorEditArg(
                                    actor = it.visitor,
                                    arg = UserNameEditArg(
                                        firstName = state.visitor?.firstName ?: "",
                                        lastName = state.visitor?.lastName ?: ""
                                    )
                                )
                            )
                            .requestCode(2)
                            .go(this@VisitorManageFragment)
                    }
                }
            }

            override fun onReasonClicked(reason: VisitorReason?) {
                withState(viewModel) {
                    // Started with an explicit Intent instead of Router. The reason comes from the
                    // clicked row and is passed as it is, including null. The result returns under
                    // code 11.
                    Intent(requireActivity(), VisitorReasonEditActivity::class.java).apply {
                        putExtra(
                            Mavericks.KEY_ARG,
                            CommonActorEditArg(
                                actor = it.visitor,
                                arg = VisitReasonEditArg(reason = reason)
                            )
                        )
                        startActivityForResult(this, 11)
                    }
                }
            }

            override fun onPhoneClicked(mobilePhone: String) {
                withState(viewModel) {
                    // The phone number comes from the row's value. The result returns under code 7
                    // and goes to updateVisitorPhone.
                    Intent(requireActivity(), VisitorPhoneEditActivity::class.java).apply {
                        putExtra(
                            Mavericks.KEY_ARG,
                            CommonActorEditArg(
                                actor = it.visitor,
                                arg = VisitorPhoneEditArg(phone = mobilePhone)
                            )
                        )
                        startActivityForResult(this, 7)
                    }
                }
            }

            override fun onEmailClicked(email: String) {
                withState(viewModel) {
                    // The result returns under code 8 and goes to updateVisitorEmail.
                    Router.build("/visitor/edit/email")
                        .with(
                            Mavericks.KEY_ARG,
                            CommonActorEditArg(
                                actor = it.visitor,
                                arg = UserEmailEditArg(email = email)
                            )
                        )
                        .requestCode(8)
                        .go(this@VisitorManageFragment)
                }
            }

            override fun onCompanyClicked(visitorCompany: String) {
                // VisitorInfoEditActivity is shared by company and remarks. The title, hint and
                // VisitInfoType choose which field it edits, and the request code (9 here) tells
                // onActivityResult which update to call. The content is read from the state's
                // visitorCompany.
                withState(viewModel) { state ->
                    Intent(requireActivity(), VisitorInfoEditActivity::class.java).apply {
                        putExtra(
                            Mavericks.KEY_ARG,
                            CommonActorEditArg(
                                actor = state.visitor,
                                arg = VisitInfoEditArg(
                                    title = R.string.visitor_add_company,
                                    hint = R.string.visitor_add_company_hint,
                                    content = withState(viewModel) { it.visitor?.visitorCompany },
                                    type = VisitInfoType.COMPANY
                                )
                            )
                        )
                        startActivityForResult(this, 9)
                    }
                }
            }

            override fun onRemarksClicked(remarks: String) {
                // Same shared editor as company, with the remarks title, hint and type, and the
                // text read from the state's remarks. The result returns under code 10.
                withState(viewModel) { state ->
                    Intent(requireActivity(), VisitorInfoEditActivity::class.java).apply {
                        putExtra(
                            Mavericks.KEY_ARG,
                            CommonActorEditArg(
                                actor = state.visitor,
                                arg = VisitInfoEditArg(
                                    title = R.string.visitor_add_remarks,
                                    hint = R.string.visitor_add_remarks_hint,
                                    content = withState(viewModel) { it.visitor?.remarks },
                                    type = VisitInfoType.REMARKS
                                )
                            )
                        )
                        startActivityForResult(this, 10)
                    }
                }
            }

            override fun onResourceClicked() {
                // Builds the preselected ids so the chooser opens with the visitor's current
                // selection. For example, a parent with resource_id "P1" and children "C1" and
                // "C2" adds "P1C1" and "P1C2".
                withState(viewModel) { state ->
                    val selectedIds = arrayListOf<String>()
                    // selected ids are the parent id followed by the child id
                    state.elevatorListTypeResources.forEach {
                        it.resources?.let { appResourceList ->
                            selectedIds.addAll(appResourceList.map { appResource ->
                                "${it.resource_id}${appResource.resource_id}"
                            })
                        }
                    }

                    // Resource-list entries are flattened the same way as the elevator entries. A
                    // parent whose resources list is null adds nothing.
                    state.resourceListTypeResources.forEach {
                        it.resources?.let { appResourceList ->
                            selectedIds.addAll(appResourceList.map { appResource ->
                                "${it.resource_id}${appResource.resource_id}"
                            })
                        }
                    }

                    // Access groups are added by their own id, with no parent prefix; a null id is
                    // added as an empty string.
                    state.accessGroupTypeResources.forEach {
                        selectedIds.add(it.id ?: "")
                    }
                    // The dialog opens in multiple-choice mode with all four resource kinds shown.
                    // Its callback sends the full new selection to updateVisitorDoors in the order
                    // access groups, elevators, resource lists, instead of sending only the
                    // changes.
                    serverHolder.chooseResourceService.showChooseLocationResourceV2Dialog(
                        childFragmentManager,
                        ChooseResourceArgs(
                            ids = selectedIds,
                            option = 3,
                            showLocationHub = true,
                            showDoorGroup = true,
                            showElevator = true,
                            showAccessGroup = true,
                            isSingleChoice = false
                        )
                    ) { chooseResourceArgs ->
                        viewModel.updateVisitorDoors(
                            chooseResourceArgs.accessGroupTypeResources,
                            chooseResourceArgs.elevatorListTypeResources,
                            chooseResourceArgs.resourceListTypeResources
                        )
                    }
                }
            }

            override fun onVisitTypeClick() {
                withState(viewModel) {
                    // With no visitor loaded, the handler returns without opening the schedule
                    // screen.
                    val visitor = it.visitor ?: return@withState
                    // The visitor's start and end times fill both the time period and the schedule
                    // range. A visitor with no schedule is sent as a one-time visit with no custom
                    // schedule. The result comes back under code 3.
                    Router.build("/visitor/schedule")
                        .with(
                            Mavericks.KEY_ARG,
                            VisitorScheduleArgs(
                                timePeriodStartTime = visitor.startTime,
                                timePeriodEndTime = visitor.endTime,
                                scheduleStartTime = visitor.startTime,
                                scheduleEndTime = visitor.endTime,
                                visitor = visitor,
                                customScheduleDetailParam = visitor.schedule?.getCustomSchedule(),
                                isOneTimeVisit = visitor.schedule == null
                            )
                        )
                        .requestCode(3)
                        .go(this@VisitorManageFragment)
                }
            }
        }
    }

    /**
     * Confirming calls removeVisitor. The progress dialog and the activity finish that follow are
     * handled by the removeVisitorRequest watcher set up in onViewCreated.
     */
    private fun showRemoveDialog(visitorName: String) {
        DialogUtils.showDeleteConfirmDialog(
            baseActivity,
            getString(R.string.uum_visitor_remove_title),
            getString(R.string.uum_visitor_remove_tip, visitorName)
        ) {
            viewModel.removeVisitor()
        }
    }

    /**
     * Confirming the arrived dialog sends status value 3 to updateVisitorStatus.
     */
    private fun showArrivedDialog() {
        DialogUtils.showDialogWithTitleV2(
            baseActivity,
            title = getString(R.string.visitor_mark_as_arrived),
            tip = getString(R.string.visitor_status_arrived_tip),
            confirm = getString(R.string.visitor_mark_as_arrived),
            confirmAction = {
                viewModel.updateVisitorStatus(3)
            },
        )
    }

    /**
     * Confirming the cancel dialog sends status value 4 to updateVisitorStatus.
     */
    private fun showCancelDialog() {
        DialogUtils.showDialogWithTitleV2(
            baseActivity,
            title = getString(R.string.visitor_status_cancel_title),
            tip = getString(R.string.visitor_status_cancel_tip),
            confirm = getString(R.string.visitor_status_cancel_title),
            confirmAction = {
                viewModel.updateVisitorStatus(4)
            },
        )
    }

    /**
     * Confirming the complete dialog sends status value 2 to updateVisitorStatus.
     */
    private fun showCompleteDialog() {
        DialogUtils.showDialogWithTitleV2(
            baseActivity,
            title = getString(R.string.visitor_status_complete_title),
            tip = getString(R.string.visitor_status_complete_tip),
            confirm = getString(R.string.visitor_mark_as_visited),
            confirmAction = {
                viewModel.updateVisitorStatus(2)
            },
        )
    }

    /**
     * Only visitorRequest drives the list. When showLoading is false, a Loading request leaves the
     * current rows on screen. Uninitialized changes nothing.
     */
    override fun invalidate(binding: VisitorFragmentVisitorGeneralBinding) {
        withState(viewModel) {
            when (val request = it.visitorRequest) {
                is Loading -> if (it.showLoading) {
                    controller.showLoading()
                }
                is Fail -> {
                    // Shows the message from ErrorUtils in the controller's error view, whose
                    // retry calls viewModel.retry. It also stops any pull-to-refresh spinner.
                    controller.showError(ErrorUtils.getErrorMessage(request.error))
                    binding.refreshLayout.finishRefresh()
                }
                is Success -> {
                    // The whole view-model state is given to the controller before showContent, so
                    // the rows are built from the latest values.
                    controller.state = it
                    controller.showContent(true)
                    binding.refreshLayout.finishRefresh()
                }
                else -> Unit
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code, so the view model keeps
        // its current state.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    val nfcCards =
                        data?.getParcelableArrayListExtra<VisitorNfcCard>("EXTRA_NFC_CARD_LIST")
                    // If the NFC screen returns a non-empty card list, the cards are added. A
                    // missing or empty list reloads the visitor instead, so changes made inside
                    // that screen still appear.
                    if (nfcCards != null && nfcCards.isNotEmpty()) {
                        viewModel.addNfcCards(nfcCards)
                    } else {
                        viewModel.refresh()
                    }
                }
                2 -> {
                    val visitor =
                        data?.getParcelableExtra<Visitor>("EXTRA_EDIT_RESULT")
                    // A missing or null EXTRA_EDIT_RESULT leaves the state unchanged. The same
                    // rule applies to every edit result below.
                    visitor?.let {
                        viewModel.updateVisitorName(it)
                    }
                }
                3 -> {
                    // The schedule screen returns the updated visitor under EXTRA_DATA, not
                    // EXTRA_EDIT_RESULT.
                    val visitor = data?.getParcelableExtra<Visitor>("EXTRA_DATA")
                    visitor?.let {
                        viewModel.setVisitorSchedule(it)
                    }
                }
                4 -> {
                    val visitor =
                        data?.getParcelableExtra<Visitor>("EXTRA_EDIT_RESULT")
                    visitor?.let {
                        viewModel.updateUserPinCode(it)
                    }
                }
                3003 -> {
                    // Without a result object the method returns and nothing happens.
                    val result = data?.getParcelableExtra<FingerprintRegisterResult>(
                        "EXTRA_DATA"
                    ) ?: return
                    // The fingerprint screen can ask for the whole visitor activity to close.
                    // Otherwise the visitor is reloaded to pick up the new fingerprint ids.
                    if (result.finishActivity) {
                        requireActivity().finish()
                    } else {
                        viewModel.refresh()
                    }
                }
                7 -> {
                    val visitor =
                        data?.getParcelableExtra<Visitor>("EXTRA_EDIT_RESULT")
                    visitor?.let {
                        viewModel.updateVisitorPhone(it)
                    }
                }
                8 -> {
                    val visitor =
                        data?.getParcelableExtra<Visitor>("EXTRA_EDIT_RESULT")
                    visitor?.let {
                        viewModel.updateVisitorEmail(it)
                    }
                }
                9 -> {
                    val visitor =
                        data?.getParcelableExtra<Visitor>("EXTRA_EDIT_RESULT")
                    visitor?.let {
                        viewModel.updateVisitorCompany(it)
                    }
                }
                10 -> {
                    val visitor =
                        data?.getParcelableExtra<Visitor>("EXTRA_EDIT_RESULT")
                    visitor?.let {
                        viewModel.updateVisitorRemarks(it)
                    }
                }
                11 -> {
                    val visitor =
                        data?.getParcelableExtra<Visitor>("EXTRA_EDIT_RESULT")
                    visitor?.let {
                        viewModel.updateVisitorReason(it)
                    }
                }
                12 -> {
                    val result =
                        data?.getParcelableExtra<SelectedUserInfo>("EXTRA_CHOOSE_USERS")
                    result?.let {
                        // Only the chosen users list from the returned SelectedUserInfo is passed
                        // on.
                        viewModel.updateVisitorInformUsers(it.users)
                    }
                }
                13 -> {
                    val visitor =
                        data?.getParcelableExtra<Visitor>("EXTRA_EDIT_RESULT")
                    visitor?.let {
                        viewModel.updateQrCode(it)
                    }
                }
                14 -> {
                    val result =
                        data?.getParcelableExtra<UserLicensePlateEditResult>("EXTRA_EDIT_RESULT")
                    result?.let {
                        // Add and edit plate results both arrive here under code 14 as a
                        // UserLicensePlateEditResult.
                        viewModel.updateLicensePlate(it)
                    }
                }
                15 -> {
                    val users =
                        data?.getParcelableArrayListExtra<VisitorUserInfo>("EXTRA_INFORM_USERS")
                    users?.let {
                        viewModel.updateInformUsers(it)
                    }
                }
            }
        }
    }

    companion object
}
