/*
 * Runs the add-visitor screen: a RecyclerView rendered by an injected VisitorAddController shows
 * the form, and the controller's callback either forwards field edits straight into the
 * activity-scoped VisitorAddViewModel or opens an editor screen with a request code.
 * onActivityResult matches each request code and writes the returned value back into the view
 * model. invalidate then pushes the new state back into the controller, so the form always
 * reflects the view model. When the add request succeeds, the fragment posts refresh events over
 * EventBus and either opens the QR code screen or finishes the host activity.
 */
package com.privovio.user.ui.visitor.add.general

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R as BaseR
import com.privovio.basebusiness.events.AddOrUpdateVisitorEvent
import com.privovio.basebusiness.events.ShowUserWithSubTabEvent
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.baseservice.chooseresource.IChooseResourceService
import com.privovio.data.args.ChooseResourceArgs
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.data.args.CommonEmptyEditArg
import com.privovio.data.args.FingerprintArgs
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.args.UserInfoArgs
import com.privovio.data.args.UserLicensePlateEditArg
import com.privovio.data.args.UserLicensePlateEditResult
import com.privovio.data.args.UserPinEditArg
import com.privovio.data.args.VisitInfoEditArg
import com.privovio.data.args.VisitInfoType
import com.privovio.data.args.VisitReasonEditArg
import com.privovio.data.args.VisitorQrCodeEditArg
import com.privovio.data.models.fingerprint.FingerprintRegisterResult
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.permission.VisitorScheduleArgs
import com.privovio.data.models.user.SelectedUserInfo
import com.privovio.data.models.visitor.VisitorNfcCard
import com.privovio.data.models.visitor.VisitorReason
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import com.privovio.router.core.OnCompleteListener
import com.privovio.router.core.UriRequest
import com.privovio.user.R
import com.privovio.user.databinding.VisitorFragmentAddBinding
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.visitor.add.VisitorAddViewModel
import com.privovio.user.ui.visitor.add.VisitorAddViewState
import com.privovio.user.ui.visitor.edit.VisitorInfoEditActivity
import com.privovio.user.ui.visitor.edit.VisitorReasonEditActivity
import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateArgument
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class VisitorAddFragment : MvRxFragmentWithBinding<VisitorFragmentAddBinding>() {

    /**
     * Scoped to the host activity rather than the fragment, so the visitor being built survives
     * recreation of this fragment's view and is shared with anything else in the activity that
     * asks for the same view model type.
     */
    private val viewModel: VisitorAddViewModel by activityViewModel()

    /**
     * Filled in by initInjector; it must be set before onViewCreated reads controller.adapter and
     * assigns controller.callback.
     */
    @Inject
    lateinit var controller: VisitorAddController

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var chooseResourceService: IChooseResourceService

    /**
     * Sets performValidate on the controller first, then submits after a 300 ms pause on the view
     * lifecycle scope; if the view is destroyed during that pause, the coroutine is cancelled and
     * addVisitor is never called.
     */
    fun addVisitor() {
        controller.performValidate = true
        viewLifecycleOwner.lifecycleScope.launch {
            delay(300)
            viewModel.addVisitor()
        }

    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    /**
     * Inflates with attachToParent false, leaving it to the fragment machinery to attach the
     * returned root.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VisitorFragmentAddBinding {
        return VisitorFragmentAddBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: VisitorFragmentAddBinding, savedInstanceState: Bundle?) {
        binding.rvList.apply {
            // With no item animator, the rows the controller rebuilds on each state change are
            // redrawn without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            withOuterPadding(top = BaseR.dimen.page_top_space)
        }
        // The callback is installed only after the adapter is attached, so that all row
        // interactions route through the handlers defined below.
        initControllerCallback()

        // uniqueOnly makes each distinct Async value of addVisitorRequest trigger these handlers
        // once, so recreating the view does not replay a past success (navigating again) or a past
        // failure (toasting again).
        viewModel.asyncSubscribe(VisitorAddViewState::addVisitorRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
        }) {
            // Both events are posted before any navigation or finish, so listeners elsewhere learn
            // about the new visitor even if this activity closes right after.
            EventBus.getDefault().post(ShowUserWithSubTabEvent(2))
            EventBus.getDefault().post(AddOrUpdateVisitorEvent())
            // A null data counts as having no QR code and takes the finish branch.
            if (it.data?.hasQrCode == true) {
                Router.build("/visitor/qrcode").with(Mavericks.KEY_ARG, it.data)
                    .with("EXTRA_DATA", getString(R.string.uum_skip))
                    .go(this, object : OnCompleteListener {
                        override fun onSuccess(request: UriRequest) {
                        }

                        // If the QR route cannot be opened, the add flow still closes; on success
                        // the activity stays open beneath the QR screen.
                        override fun onError(request: UriRequest, resultCode: Int) {
                            baseActivity.finish()
                        }
                    })
            } else {
                baseActivity.finish()
            }
        }
    }


    private fun initControllerCallback(){
        // Text-field callbacks update the view model directly, while click callbacks read a
        // snapshot of state with withState and open an editor whose result returns through
        // onActivityResult.
        controller.callback = object : VisitorAddController.Callback{
            override fun onFirstNameChange(firstName: String) {
                viewModel.onFirstNameChange(firstName)
            }

            override fun onLastNameChange(lastName: String) {
                viewModel.onLastNameChange(lastName)
            }

            override fun onPhoneChange(phone: String) {
                viewModel.onPhoneChange(phone)
            }

            override fun onEmailChange(email: String) {
                viewModel.onEmailChange(email)
            }

            override fun onCompanyClicked() {
                withState(viewModel) {
                    val intent = Intent(requireActivity(), VisitorInfoEditActivity::class.java)
                    intent.putExtra(
                        Mavericks.KEY_ARG, CommonEmptyEditArg(
                        VisitInfoEditArg(
                            R.string.visitor_add_company, R.string.visitor_add_company_hint,
                            it.addVisitor.company, VisitInfoType.COMPANY
                        ), false
                    )
                    )
                    // The company editor's result comes back under REQUEST_CODE_EDIT_NAME, which
                    // onActivityResult routes to onCompanyChange, so changing that constant here
                    // requires changing it there too.
                    startActivityForResult(intent, REQUEST_CODE_EDIT_NAME)
                }
            }

            override fun onRemarksClicked() {
                withState(viewModel) {
                    val intent = Intent(requireActivity(), VisitorInfoEditActivity::class.java)
                    intent.putExtra(
                        Mavericks.KEY_ARG, CommonEmptyEditArg(
                        VisitInfoEditArg(
                            R.string.visitor_add_remarks, R.string.visitor_add_remarks_hint,
                            it.addVisitor.remarks, VisitInfoType.REMARKS
                        ), false
                    )
                    )
                    startActivityForResult(intent, REQUEST_CODE_EDIT_REMARK)
                }
            }

            // The current reason comes from the controller argument instead of view model state;
            // the edited value returns under REQUEST_CODE_EDIT_REASON.
            override fun onReasonClicked(reason: VisitorReason?) {
                val intent = Intent(requireActivity(), VisitorReasonEditActivity::class.java)
                intent.putExtra(Mavericks.KEY_ARG, CommonEmptyEditArg(VisitReasonEditArg(reason), false))
                startActivityForResult(intent, REQUEST_CODE_EDIT_REASON)
            }

            override fun onLocationAddClicked() {
                // Builds the ids list for the chooser from all three selection kinds. For
                // elevators and resource lists, each child id is prefixed with its parent's
                // resource_id: for example, parent "E1" with children "F1" and "F2" gives "E1F1"
                // and "E1F2". Access groups contribute their own id.
                withState(viewModel) { state ->
                    val ids = mutableListOf<String>()
                    state.addVisitor.elevatorListTypeResources.forEach { selectedResource ->
                        selectedResource.resources?.map {
                            it.resource_id
                        }?.let {
                            ids.addAll(it.map { resource ->
                                selectedResource.resource_id + resource
                            })
                        }
                    }
                    state.addVisitor.resourceListTypeResources.forEach { selectedResource ->
                        selectedResource.resources?.map {
                            it.resource_id
                        }?.let {
                            ids.addAll(it.map { resource ->
                                selectedResource.resource_id + resource
                            })
                        }
                    }
                    // An access group with a null id still adds an entry, as an empty string, so
                    // every group yields exactly one element.
                    state.addVisitor.accessGroupTypeResources.forEach {  selectedResource ->
                        ids.add(selectedResource.id ?: "")
                    }
                    chooseResourceService.showChooseLocationResourceV2Dialog(
                        childFragmentManager,
                        ChooseResourceArgs(
                            ids = ids,
                            option = 3,
                            showDoorGroup = true,
                            showLocationHub = true,
                            showElevator = true,
                            isAccessAuthEnable = true,
                            isAreaAuthEnable = true,
                        )
                    ) {
                        // The dialog result supplies all three lists at once, and the view model
                        // receives them together in a single call.
                        viewModel.locationAddBack(
                            it.accessGroupTypeResources,
                            it.elevatorListTypeResources,
                            it.resourceListTypeResources
                        )
                    }

                }
            }

            override fun onVisitTypeClick() {
                withState(viewModel) {
                    // The arguments are positional: the fourth is fixed at false and the eighth at
                    // null, and the rest copy the current schedule fields so the schedule screen
                    // opens on the existing values.
                    val data = VisitorScheduleArgs(
                        it.addVisitor.timePeriodStartTime,
                        it.addVisitor.timePeriodEndTime,
                        it.addVisitor.isOneTimeVisit,
                        false,
                        it.addVisitor.scheduleStartTime,
                        it.addVisitor.scheduleEndTime,
                        it.addVisitor.customScheduleDetailParam,
                        null,
                        it.addVisitor.schedule
                    )
                    Router.build("/visitor/schedule").with(Mavericks.KEY_ARG, data)
                        .requestCode(REQUEST_CODE_CHOOSE_SCHEDULE).go(this@VisitorAddFragment)
                }
            }

            override fun onAddInformUserClicked() {
                withState(viewModel) {
                    // Passes the ids of the users already chosen for notification, with a null id
                    // mapped to an empty string; the result returns under the EXTRA_CHOOSE_USERS
                    // key.
                    Router.build("/select/choose").with(Mavericks.KEY_ARG, ChooseUserArgsV2(it.addVisitor.users.map { user-> user.id.orEmpty() }, showBack = true))
                        .requestCode(REQUEST_CODE_CHOOSE_INFORM_USER).go(this@VisitorAddFragment)
                }

            }

            override fun onEmailValidateChange(validate: Boolean) {
                viewModel.onEmailValidateChange(validate)
            }

            override fun onPinCodeClicked() {
                withState(viewModel) { state ->
                    val pinCode = state.addVisitor.pinCode
                    // Only whether a PIN exists and its length go to the editor. A null or empty
                    // PIN gives false, and the length is null for a null PIN and 0 for an empty
                    // one.
                    val editArg = UserPinEditArg(!pinCode.isNullOrEmpty(), pinCode?.length)
                    Router.build("/user/edit/pin")
                        .with(Mavericks.KEY_ARG, CommonEmptyEditArg(editArg))
                        .requestCode(REQUEST_CODE_CHOOSE_PIN_CODE).go(this@VisitorAddFragment)
                }
            }

            override fun onNfcCardClicked() {
                withState(viewModel) { state ->
                    val args = UserInfoArgs(
                        firstName = state.addVisitor.firstName,
                        lastName = state.addVisitor.lastName
                    )
                    // Passes the visitor's name and current cards together with a token list that
                    // has one entry per card, where a null token becomes an empty string, so ids
                    // and cards stay index-aligned.
                    val addArgs = NfcAddArgs(
                        args,
                        "ADD_NFC_FOR_VISITOR",
                        false,
                        3,
                        ids = state.addVisitor.visitorNfcInfos.map {
                            it.nfcToken ?: ""
                        },
                        cards = state.addVisitor.visitorNfcInfos
                    )
                    Router.build("/nfc/manage").with(Mavericks.KEY_ARG, addArgs)
                        .requestCode(REQUEST_CODE_CHOOSE_NFC).go(this@VisitorAddFragment)
                }
            }

            override fun onQrCodeClicked() {
                withState(viewModel) { state->
                    Router.build("/visitor/edit/qrcode")
                        .with(
                            Mavericks.KEY_ARG,
                            CommonEmptyEditArg(VisitorQrCodeEditArg(state.addVisitor.hasQrCode, true), false)
                        )
                        .requestCode(REQUEST_CODE_CHOOSE_QR_CODE)
                        .go(this@VisitorAddFragment)
                }
            }

            override fun onLicensePlateClicked() {
                withState(viewModel){ state->
                    val currentCredentials = state.addVisitor.credentials.orEmpty()
                    // With no plates the add route gets a CommonEmptyEditArg; otherwise the edit
                    // route gets a VisitorLicensePlateArgument. Both return a
                    // UserLicensePlateEditResult under the same request code and the
                    // EXTRA_EDIT_RESULT key.
                    if (currentCredentials.isEmpty()) {
                        Router.build("/visitor/license_plate/add")
                            .with(
                                Mavericks.KEY_ARG,
                                CommonEmptyEditArg(UserLicensePlateEditArg(null, currentCredentials))
                            )
                            .requestCode(REQUEST_CODE_CHOOSE_LICENSE_PLATE)
                            .go(this@VisitorAddFragment)
                    } else {
                        Router.build("/visitor/license_plate/edit")
                            .with(
                                Mavericks.KEY_ARG,
                                VisitorLicensePlateArgument(null, currentCredentials)
                            )
                            .requestCode(REQUEST_CODE_CHOOSE_LICENSE_PLATE)
                            .go(this@VisitorAddFragment)
                    }
                }
            }

            override fun onRequestCheckInChanged(checked: Boolean) {
                viewModel.onRequestCheckInChanged(checked)
            }

            override fun onFingerprintClicked() {
                withState(viewModel){ state->
                    val currentFingerprints = state.addVisitor.fingerprintIds.orEmpty()
                    // The display name is built from the visitor's first and last name by
                    // NameUtils, and the fingerprints already registered are passed so the manager
                    // opens with them.
                    Router.build(FINGERPRINT_MANAGE_ROUTE)
                        .with(
                            Mavericks.KEY_ARG,
                            FingerprintArgs(
                                userId = "",
                                userName = NameUtils.getShowName(state.addVisitor.firstName, state.addVisitor.lastName, ""),
                                userType = "VISITOR",
                                fingerprintIds = currentFingerprints
                            )
                        )
                        .requestCode(REQUEST_CODE_FINGERPRINT)
                        .go(this@VisitorAddFragment)
                }
            }
        }
    }

    /**
     * Runs on every view model state change: the progress dialog shows while either the schedule
     * request or the add request is Loading, and the whole addVisitor model is handed to the
     * controller each time.
     */
    override fun invalidate(binding: VisitorFragmentAddBinding) = withState(viewModel) {
        if (it.scheduleRequest is Loading || it.addVisitorRequest is Loading) {
            baseActivity.showProgressDialog()
        } else {
            baseActivity.hideProgressDialog()
        }

        controller.setAddVisitor(it.addVisitor)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored for every request code, so cancelling an
        // editor leaves the view model untouched.
        if (resultCode != Activity.RESULT_OK) return
        // Each branch reads a single extra and calls the view model only when that extra is
        // present; a missing extra is skipped without error.
        when(requestCode){
            REQUEST_CODE_CHOOSE_SCHEDULE->{
                data?.getParcelableExtra<VisitorScheduleArgs>("EXTRA_DATA")?.let {
                    viewModel.setVisitorSchedule(it)
                }
            }
            REQUEST_CODE_EDIT_NAME->{
                data?.getStringExtra("EXTRA_DATA")?.let {
                    viewModel.onCompanyChange(it)
                }
            }
            REQUEST_CODE_EDIT_REMARK->{
                data?.getStringExtra("EXTRA_DATA")?.let {
                    viewModel.onRemarksChange(it)
                }
            }
            REQUEST_CODE_EDIT_REASON->{
                data?.getParcelableExtra<VisitReasonEditArg>("EXTRA_DATA")?.let {
                    viewModel.onReasonClicked(it.reason)
                }
            }
            REQUEST_CODE_CHOOSE_INFORM_USER->{
                data?.getParcelableExtra<SelectedUserInfo>("EXTRA_CHOOSE_USERS")?.let {
                    viewModel.addInformUserBack(it.users)
                }
            }
            REQUEST_CODE_CHOOSE_PIN_CODE->{
                data?.getStringExtra("EXTRA_DATA")?.let {
                    viewModel.updateVisitorPinCode(it)
                }
            }
            REQUEST_CODE_CHOOSE_NFC->{
                // The reader flag defaults to false when the intent or the extra is absent, and it
                // is passed alongside the card list.
                val isCardFromReader = data?.getBooleanExtra("EXTRA_SELECT_CARD_FROM_READER", false) ?: false
                data?.getParcelableArrayListExtra<ICommonUserNfcCard>("EXTRA_NFC_CARD_LIST")?.let { nfcCards ->
                    viewModel.setVisitorNfcCards(
                        nfcCards.map {
                        // Only these six fields are copied from each returned ICommonUserNfcCard
                        // into the VisitorNfcCard list that the view model stores.
                        VisitorNfcCard(
                            nfcCardStatus = it.nfcCardStatus,
                            nfcCardType = it.nfcCardType,
                            nfcDisplayId = it.nfcDisplayId,
                            nfcToken = it.nfcToken,
                            nfcAlias = it.nfcAlias,
                            nfcCardSysId = it.nfcCardSysId
                        )
                    },isCardFromReader)
                }
            }
            REQUEST_CODE_CHOOSE_QR_CODE->{
                // A null intent leaves hasQrCode unchanged, but an intent without the extra sets
                // it to false. Unlike the other branches, this one writes the view model property
                // directly instead of calling a method.
                if (data != null) {
                    val hasQrCode = data.getBooleanExtra("EXTRA_DATA", false)
                    viewModel.hasQrCode = hasQrCode
                }
            }

            REQUEST_CODE_CHOOSE_LICENSE_PLATE->{
                data?.getParcelableExtra<UserLicensePlateEditResult>("EXTRA_EDIT_RESULT")?.let {
                    viewModel.updateLicensePlate(it)
                }
            }
            REQUEST_CODE_FINGERPRINT -> {
                data?.getParcelableExtra<FingerprintRegisterResult>("EXTRA_DATA")?.let { result ->
                    if (result.finishActivity) {
                        baseActivity.finish()
                    } else {
                        viewModel.updateVisitorFingerprint(result.fingerprintIds.orEmpty())
                    }
                }
            }
        }
    }

    /**
     * onActivityResult routes results solely by these codes, so each must stay distinct. Fragment
     * request codes must also fit in the lower 16 bits, and 1000 and 1001 are well within that
     * range.
     */
    companion object{
        private const val REQUEST_CODE_CHOOSE_SCHEDULE = 2
        private const val REQUEST_CODE_EDIT_NAME = 6

        private const val REQUEST_CODE_EDIT_REMARK = 5
        private const val REQUEST_CODE_EDIT_REASON = 4

        private const val REQUEST_CODE_CHOOSE_INFORM_USER = 7
        private const val REQUEST_CODE_CHOOSE_PIN_CODE = 3
        private const val REQUEST_CODE_CHOOSE_NFC = 1
        private const val REQUEST_CODE_CHOOSE_QR_CODE = 8
        private const val REQUEST_CODE_CHOOSE_LICENSE_PLATE = 1000
        private const val REQUEST_CODE_FINGERPRINT = 1001
        private const val FINGERPRINT_MANAGE_ROUTE = "/fingerprint/manage"
    }
}
