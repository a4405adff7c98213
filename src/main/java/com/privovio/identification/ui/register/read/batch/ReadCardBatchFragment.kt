/*
 * A bottom sheet that gathers NFC cards read one after another from a device into one list, which
 * it can save or hand back. The presenter drives the reading and reports each card through
 * addCardSuccess. A card whose md5_token is already listed is dropped. Otherwise it may pass
 * through a transfer dialog in the visitor flow, then it is appended to nfcResults. That same list
 * instance is given to the controller that renders the rows. When the first card arrives, the
 * animated loading layout gives way to the list and Save is enabled. Most card outcomes end with
 * enterNfcSession(null) so that reading goes on.
 */
package com.privovio.identification.ui.register.read.batch

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.privovio.basebusiness.ui.bottomsheet.UniFiMvpBottomSheetFragment
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.baseservice.chooseuser.ChooseUserService
import com.privovio.data.args.ChooseUserArgs
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.models.device.Device
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.identification.R
import com.privovio.identification.databinding.FragmentNfcCardReadBinding
import com.privovio.identification.event.NfcGeneralEvent
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.identification.ui.register.transfer.NfcCardTransferFragment
import com.privovio.library.viewbinding.viewBinding
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * 批量读取NFC卡界面
 */
class ReadCardBatchFragment : UniFiMvpBottomSheetFragment<ReadCardBatchPresenter>(), ReadCardBatchView {

    companion object {

        /**
         * Puts the device, session id and add arguments into the fragment arguments under fixed
         * keys, so any reader must use the same key strings.
         */
        fun newInstance(device: Device, sessionId: String, nfcAddArgs: NfcAddArgs): ReadCardBatchFragment {
            return ReadCardBatchFragment().also {
                Bundle().apply {
                    putParcelable("EXTRA_DEVICE", device)
                    putString("EXTRA_SESSIONID", sessionId)
                    putParcelable("EXTRA_DATA", nfcAddArgs)
                }.let { args -> it.arguments = args }
            }
        }

        /**
         * True only for the exact string "ADD_NFC_FOR_VISITOR"; null or any other value gives
         * false, so the non-visitor path is the default.
         */
        fun isForVisitor(type: String?) = "ADD_NFC_FOR_VISITOR" == type
    }

    /**
     * Cleared before the fragment dismisses itself (back or visitor save), so onDestroyView skips
     * onFragmentDismiss then; any other dismissal leaves it true and the callback fires.
     */
    private var isLastDialogDismiss = true

    /** 是否展示列表界面 */
    private var isShowListView = false

    private var callBack: CallBack? = null

    /**
     * When null, every isForVisitor(args?.isFrom()) check is false and the fragment behaves as the
     * non-visitor flow.
     */
    var args: NfcAddArgs? = null

    @Inject
    lateinit var toast: AppToast

    @Inject
    lateinit var chooseUserService: ChooseUserService

    @Inject
    lateinit var readCardBatchController: ReadCardBatchController

    fun setTimeCount(time: Long?) {
    }

    /** 动画 */
    private var animationDrawable: AnimationDrawable? = null

    /**
     * The one list of collected cards; the controller is given this same instance, so it sees
     * edits here after the next requestModelBuild.
     */
    private val nfcResults = mutableListOf<NfcTransferResult>()

    private val viewBinding by viewBinding(FragmentNfcCardReadBinding::bind)

    override fun getTheme() = R.style.BottomSheetDialogFullScreenImmersionTheme

    override fun initContentView() = R.layout.fragment_nfc_card_read

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.batchLayout.rvList.layoutManager = LinearLayoutManager(context)
        viewBinding.batchLayout.rvList.setController(readCardBatchController)
        // Row taps from the list come back here: retry goes to the presenter, and a card tap opens
        // the user picker to bind a person to that card.
        readCardBatchController.callback = object : ReadCardBatchController.Callback {
            override fun retryClick() {
                getPresenter().onRetry()
            }

            override fun cardClick(card: NfcTransferResult) {
                // Users already bound to a listed card are passed as disabled, so the picker
                // should not offer them again.
                chooseUserService.showChooseUserDialog(childFragmentManager, ChooseUserArgs(
                        selectedUserList = emptyList(),
                        disableUserList = nfcResults.filter { it.current_user != null }.map { it.current_user?.user_id ?: "" },
                        hideUserType = true
                )) { userList, _ ->
                    if (userList!!.isEmpty()) {
                        return@showChooseUserDialog
                    }
                    val user = userList[0]
                    var needAdd = true
                    // A second guard: if the chosen user's uniqueId already matches a card's
                    // current user, nothing changes, so one user is not bound to two cards in the
                    // list.
                    nfcResults.forEach { r ->
                        if (r.current_user?.user_id == user.uniqueId) {
                            needAdd = false
                        }
                    }
                    if (!needAdd) {
                        return@showChooseUserDialog
                    }
                    // Copies every field of the tapped card and sets current_user to the chosen
                    // user; the bare nulls fill the remaining positional parameters.
                    val nfcTransferResult = NfcTransferResult(
                            token = card.token,
                            note = card.note,
                            nfc_token = card.nfc_token,
                            alias = card.alias,
                            md5_token = card.md5_token,
                            sysId = card.sysId,
                            plain_token = card.plain_token,
                            nfc_note = card.nfc_note,
                            session_id = card.session_id,
                            display_id = card.display_id,
                            type = card.type,
                            cardStatus = card.cardStatus,
                            status = card.status,
                            current_user = NfcTransferResult.SimpleUser(
                                    userName = user.fullName,
                                    userAvatar = user.userAvatar,
                                    firstName = user.firstName,
                                    lastName = user.lastName,
                                    null,
                                    userId = user.uniqueId
                            ),
                            null,
                            null
                    )
                    // Replaces the tapped card in the list with this copy, matched by token and
                    // display_id.
                    onRegisterSuccess(user.uniqueId, nfcTransferResult)
                }
            }
        }

        // Retry from the loading layout restarts the animation, shows the description again and
        // asks the presenter to retry.
        viewBinding.loadingLayout.tvRetry.setOnClickListener {
            setTimeCount(120L)
            showLoadingView()
            getPresenter().onRetry()
        }

        viewBinding.ivBack.setOnClickListener {
            isLastDialogDismiss = false
            dismiss()
        }

        // Visitor flow hands the list back through the callback and closes without a server call;
        // otherwise the presenter registers the cards.
        viewBinding.tvSave.setOnClickListener {
            if (isForVisitor(args?.isFrom())) {
                isLastDialogDismiss = false
                callBack?.onAddCardsResult(nfcResults)
                dismiss()
            } else {
                getPresenter().registerNfcCardToService(nfcResults)
            }
        }
    }


    override fun initView(device: Device) {

        setSaveEnable(false)

        val readTips = getString(R.string.identification_read_nfc_card_tip_new, device.showName)

        // Falls back to an empty name so the span below still gets a defined range; an empty name
        // gives the range 0 to 0, which bolds nothing.
        val deviceName = device.showName ?: ""

        val ss = SpannableString(readTips)
        // Bolds the device name inside the tip, for example a name of length 6 found at index 15
        // gives the range 15 to 21.
        ss.setSpan(StyleSpan(Typeface.BOLD), ss.indexOf(deviceName), ss.indexOf(deviceName) + deviceName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        viewBinding.loadingLayout.tvReadTip.text = ss

        readCardBatchController.device = device
        // 设备logo显示
        viewBinding.loadingLayout.ivDevice.background = DeviceHelper.getDeviceReadCardBg(requireContext(), device)

        // The cast expects DeviceHelper to return an AnimationDrawable; showLoadingView repeats it
        // inside a try so any failure there is ignored.
        animationDrawable = viewBinding.loadingLayout.ivDevice.background as AnimationDrawable
        animationDrawable?.start()
    }


    override fun showProgress() {
        baseActivity.showProgressDialog()
    }

    override fun hideProgress() {
        baseActivity.hideProgressDialog()
    }

    /**
     * Both answers re-enter the NFC session; the positive button passes true and the negative
     * passes false.
     */
    override fun showResetUaCard() {

        MaterialDialog.Builder(baseActivity)
                .title(R.string.identification_card_reset_ua_card_title)
                .content(R.string.identification_card_reset_ua_card_content)
                .positiveText(R.string.identification_card_reset_ua_card_sure)
                .negativeText(R.string.uum_cancel)
                .onNegative { _, _ ->
                    getPresenter().enterNfcSession(false)
                }
                .onPositive { _, _ ->
                    getPresenter().enterNfcSession(true)
                }
                .show()
    }

    private fun showLoadingView() {
        try {
            animationDrawable = viewBinding.loadingLayout.ivDevice.background as AnimationDrawable
            animationDrawable?.start()
        } catch (t: Throwable) {
        }
        viewBinding.loadingLayout.descLayout.visibility = View.VISIBLE
        viewBinding.loadingLayout.retryLayout.visibility = View.GONE
    }

    override fun showRetryView() {
        animationDrawable?.stop()

        viewBinding.loadingLayout.descLayout.visibility = View.GONE
        viewBinding.loadingLayout.retryLayout.visibility = View.VISIBLE
    }

    /**
     * Unlike showRetryView, which swaps the loading layout, this shows the retry inside the list
     * by flagging the controller and rebuilding it.
     */
    override fun showRetryViewInList() {
        readCardBatchController.showRetry = true
        readCardBatchController.requestModelBuild()
    }

    private fun setSaveEnable(enable: Boolean) {
        viewBinding.tvSave.isEnabled = enable
        // A disabled Save button is drawn at half opacity.
        viewBinding.tvSave.alpha = if (enable) 1.0f else 0.5f
    }

    override fun setTipColorRed(setRed: Boolean) {
        // Colour changes apply only while the loading layout is visible; once the list is shown
        // the tip is left as it is.
        if (isShowListView) {
            return
        }
        viewBinding.loadingLayout.tvReadTip.setTextColor(if (setRed) Color.parseColor("#d0021b") else Color.parseColor("#333543"))
    }

    override fun addCardFinish(size: Int) {
        // Posts a general event with 0 so other screens can react, then shows success and closes.
        EventBus.getDefault().post(NfcGeneralEvent(0))
        toast.showSuccess(getString(R.string.identification_read_nfc_card_success))
        dismiss()
    }

    override fun addCardSuccess(nfcTransferResult: NfcTransferResult) {
        // Duplicate check by md5_token: with tokens "a" and "b" listed, a new "b" is not added;
        // the session is re-entered and a message says the card exists.
        if (nfcResults.map { it.md5_token }.contains(nfcTransferResult.md5_token)) {
            getPresenter().enterNfcSession(null)
            toast.showSuccess(getContext()?.getString(R.string.identification_read_nfc_card_exist))
        } else {
            // A visitor card that already has a current user goes through the transfer dialog,
            // with the visitor from args as bindto_user; it joins the list only on
            // onTransferSuccess.
            if (isForVisitor(args?.isFrom()) && nfcTransferResult.current_user != null) {
                val bindToUser = NfcTransferResult.SimpleUser(
                        userName = NameUtils.getMergeName(args?.userInfo?.firstName, args?.userInfo?.lastName),
                        firstName = args?.userInfo?.firstName,
                        lastName = args?.userInfo?.lastName,

                )
                nfcTransferResult.bindto_user = bindToUser
                val transferFragment = NfcCardTransferFragment.newInstance(nfcTransferResult, false)
                transferFragment.setCallBack(object : NfcCardTransferFragment.CallBack {
                    override fun onTransferSuccess(nfcTransferResult: NfcTransferResult) {
                        addCardToListView(nfcTransferResult)
                    }

                    override fun onFragmentDismiss() {
                        // Closing the transfer dialog re-enters the session whether or not the
                        // transfer happened.
                        getPresenter().enterNfcSession(null)
                    }
                })
                transferFragment.show(childFragmentManager, "NfcCardTransferFragment")
            } else {
                addCardToListView(nfcTransferResult)
            }
        }
    }

    private fun addCardToListView(nfcTransferResult: NfcTransferResult) {
        // The switch from loading layout to list and the enabling of Save happen once, on the
        // first card.
        if (!isShowListView) {
            isShowListView = true
            setSaveEnable(true)
            viewBinding.loadingLayout.loadingContent.visibility = View.GONE
            viewBinding.batchLayout.batchContent.visibility = View.VISIBLE
        }
        // Re-enters the session before the list update so the next card can be read.
        getPresenter().enterNfcSession(null)
        nfcResults.add(nfcTransferResult)
        // The visitor flag and list are refreshed on each add, then the controller rebuilds its
        // rows.
        readCardBatchController.isToVisitor = isForVisitor(args?.isFrom())
        readCardBatchController.nfcResults = nfcResults
        readCardBatchController.requestModelBuild()
    }

    override fun onDestroyView() {
        // Tells the owner the sheet closed unless the fragment dismissed itself, as set in
        // isLastDialogDismiss.
        if (isLastDialogDismiss) {
            callBack?.onFragmentDismiss()
        }
        super.onDestroyView()
    }

    interface CallBack {
        fun onFragmentDismiss()
        fun onAddCardsResult(nfcResults: List<NfcTransferResult>)
    }

    fun setCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }

    /**
     * 用选中用户的卡替换列表中相同的卡
     */
    fun onRegisterSuccess(workerId: String, data: NfcTransferResult) {
        // 替换
        val temp = mutableListOf<NfcTransferResult>()
        nfcResults.forEach {
            if (it.token == data.token && it.display_id == data.display_id) {
                temp.add(data)
            } else {
                temp.add(it)
            }
        }
        nfcResults.clear()
        nfcResults.addAll(temp)
        readCardBatchController.nfcResults = nfcResults
        readCardBatchController.requestModelBuild()
    }
}
