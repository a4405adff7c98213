/*
 * Runs a bottom sheet that waits for an NFC card to be read on a device, shows the card it read,
 * and lets the user assign the card to the worker from the injected args or transfer it to them.
 * The presenter drives the screen through the ReadCardSingleView overrides. initView sets up the
 * tip and the device animation, and setTimeCount updates the countdown. showEnableView swaps the
 * loading layout for the result layout, and onRegisterSuccess or onRegisterFail either finish the
 * flow or fall back to retry. Button handlers call back into the presenter or report to the host
 * through CallBack. isLastDialogDismiss decides whether onDestroyView reports a plain dismiss.
 */
package com.privovio.identification.ui.register.read.single

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.privovio.basebusiness.events.AddCardDoneEvent
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.ui.bottomsheet.UniFiMvpBottomSheetFragment
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.baseservice.chooseuser.ChooseUserService
import com.privovio.data.args.ChooseUserArgs
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.models.device.Device
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.data.models.user.User
import com.privovio.identification.R
import com.privovio.identification.databinding.FragmentNfcCardReadSingleBinding
import com.privovio.identification.event.NfcGeneralEvent
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.viewbinding.viewBinding
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class ReadCardSingleFragment : UniFiMvpBottomSheetFragment<ReadCardSinglePresenter>(),
    ReadCardSingleView {
    private val viewBinding: FragmentNfcCardReadSingleBinding by viewBinding(
        FragmentNfcCardReadSingleBinding::bind
    )

    private var callBack: CallBack? = null
    /**
     * Stays true unless the sheet is closed by the back button or by picking another worker, so
     * onDestroyView sends onFragmentDismiss only for other closes.
     */
    private var isLastDialogDismiss = true

    /**
     * Kept so that showRetryView can stop the frame animation that showReadCardAnim started.
     */
    private var animationDrawable: AnimationDrawable? = null

    /**
     * ReadCardSingleModule fills this from the "EXTRA_DATA" argument, and it is null when the
     * fragment has no arguments.
     */
    @JvmField
    @Inject
    var args: NfcAddArgs? = null

    @JvmField
    @Inject
    var argsDevice: Device? = null

    @Inject
    lateinit var chooseUserService: ChooseUserService

    @Inject
    lateinit var appToast: AppToast

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogFullScreenImmersionTheme
    }

    override fun initContentView(): Int {
        return R.layout.fragment_nfc_card_read_single
    }

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d(args.toString())
        viewBinding.loadingLayout.tvDesc.visibility = View.VISIBLE
        // Retry resets the countdown text to 120 and restarts the device animation. It then hides
        // the retry prompt in favour of the description, disables save with an empty label, and
        // asks the presenter to read again.
        viewBinding.loadingLayout.tvRetry.setOnClickListener {
            setTimeCount(120L)
            showReadCardAnim()
            viewBinding.loadingLayout.descLayout.visibility = View.VISIBLE
            viewBinding.loadingLayout.retryLayout.visibility = View.GONE
            setSaveEnable(false, "")
            presenter!!.onRetry()
        }
        viewBinding.ivBack.setOnClickListener {
            isLastDialogDismiss = false
            dismiss()
        }
        viewBinding.resultLayout.btAddAnother.setOnClickListener {
            // The current worker is excluded from the chooser. When args has no worker, the
            // exclusion list holds one empty string.
            val excludeWorkerIds =
                listOf(args?.userInfo?.workerId ?: "")
            chooseUserService.showChooseUserDialog(
                childFragmentManager,
                ChooseUserArgs(emptyList(), excludeWorkerIds = excludeWorkerIds)
            ) { list, _ ->
                if (list!!.isNotEmpty()) {
                    callBack?.onWorkerSelect(list[0])
                    isLastDialogDismiss = false
                    dismiss()
                }
            }
        }
    }

    override fun initView(device: Device) {
        // The device name is made bold where it first appears in the tip. For example, "Reader A"
        // found at index 10 gets a span from 10 to 18. A null showName becomes "", which gives a
        // zero-length span at index 0.
        val rawTip = getString(R.string.identification_read_nfc_card_tip_new, device.showName)
        val name = device.showName ?: ""
        val spannableString = SpannableString(rawTip)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            spannableString.indexOf(name),
            spannableString.indexOf(name) + name.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        viewBinding.loadingLayout.tvReadTip.text = spannableString
        // This countdown text stays in place until the presenter first calls setTimeCount.
        viewBinding.loadingLayout.tvDesc.text =
            getString(R.string.identification_read_nfc_card_desc_time, 119)
        setSaveEnable(false, "")
        showReadCardAnim()
    }

    private fun showReadCardAnim() {
        // This only runs when a device was injected. The background from DeviceHelper is cast to
        // AnimationDrawable, and the cast throws if the background is some other drawable type.
        argsDevice?.let {
            viewBinding.loadingLayout.ivDevice.background =
                DeviceHelper.getDeviceReadCardBg(requireContext(), it)
            animationDrawable = viewBinding.loadingLayout.ivDevice.background as AnimationDrawable
            animationDrawable?.start()
        }
    }

    /**
     * A disabled save button is dimmed to half opacity. A null showName keeps the current label,
     * while "" clears it.
     */
    private fun setSaveEnable(enable: Boolean, showName: String? = null) {
        viewBinding.tvSave.isEnabled = enable
        viewBinding.tvSave.alpha = if (enable) 1.0f else 0.5f
        showName?.let { viewBinding.tvSave.text = it }
    }

    override fun setTimeCount(timeCount: Long?) {
        viewBinding.loadingLayout.tvDesc.text =
            getString(R.string.identification_read_nfc_card_desc_time, timeCount)
    }

    override fun setTipColorRed(isUnknown: Boolean) {
        // Red marks an unknown card, and any other call puts back the dark default text colour.
        val color = if (isUnknown) "#d0021b" else "#333543"
        viewBinding.loadingLayout.tvReadTip.setTextColor(Color.parseColor(color))
    }

    /**
     * Registers the card through the presenter and shows the activity's progress dialog, which
     * stays up until hideTranfering or onDestroyView hides it.
     */
    private fun transferCard(user: NfcTransferResult.SimpleUser?) {
        presenter?.registerNfcCard()
        startAnimation()
    }

    /**
     * Registers the card, then fills the assign summary with the worker's avatar, the card name
     * and the merged worker name. When getMergeName returns null, the label falls back to the
     * visitor text for ADD_NFC_FOR_VISITOR and to the user text otherwise.
     */
    private fun assignCard(cardShowName: String) {
        presenter?.registerNfcCard()
        val avatar = args?.userInfo?.workerAvatar
        val firstName = args?.userInfo?.firstName
        val lastName = args?.userInfo?.lastName
        var defaultTips = R.string.identification_current_user
        if (args?.isFrom == "ADD_NFC_FOR_VISITOR") {
            defaultTips = R.string.identification_current_visitor
        }
        ImageLoaderManager.getInstance()
            .loadAvatar(avatar)
            .firstName(firstName)
            .lastName(lastName)
            .into(viewBinding.resultLayout.assignSimpleLayout.ivUserSimpleAssign)
        viewBinding.resultLayout.assignSimpleLayout.tvCardSimpleAssign.text = cardShowName
        viewBinding.resultLayout.assignSimpleLayout.tvUserSimpleAssign.text =
            NameUtils.getMergeName(firstName, lastName) ?: getString(defaultTips)
    }

    override fun showTranfering(result: NfcTransferResult) {
    }

    /**
     * If the card already has a current_user, the tip names that owner and the target worker, and
     * the button transfers the card. Otherwise the button assigns the card, and the tip depends on
     * the card type.
     */
    private fun dealWithCurrentUserInfo(content: NfcTransferResult, cardShowName: String) {

        viewBinding.resultLayout.tvName.text = cardShowName
        if (content.current_user != null) {
            val user = content.current_user
            viewBinding.resultLayout.tvTipFirst.text = getString(
                R.string.identification_read_nfc_card_transfer_to,
                user?.showName,
                NameUtils.getMergeName(args?.userInfo?.firstName, args?.userInfo?.lastName)
            )
            viewBinding.resultLayout.btAssign.text =
                getString(R.string.identification_nfc_transfer)
            viewBinding.resultLayout.btAssign.setOnClickListener {
                transferCard(user)
            }
        } else {

            viewBinding.resultLayout.tvTipFirst.text = when {
                // The pocket check comes before the "ua_card" check, so a card that matches both
                // gets the pocket text. A null type is passed as "".
                NfcHelper.isPocketCard(content.type ?: "", content.sysId) -> {
                    getString(R.string.identification_read_nfc_card_pocket_found)
                }
                content.type == "ua_card" -> {
                    // ua card
                    getString(R.string.identification_read_nfc_card_ua_found)
                }
                else -> {
                    getString(R.string.identification_read_nfc_card_found, cardShowName)
                }
            }
            viewBinding.resultLayout.btAssign.text = getString(R.string.identification_nfc_assign_card_desc)
            viewBinding.resultLayout.btAssign.setOnClickListener {
                assignCard(cardShowName)
            }
        }

    }

    /**
     * Hides the progress dialog and the assign layout once the presenter ends the transfer.
     */
    override fun hideTranfering() {
        stopAnimation()
        viewBinding.resultLayout.assignLayout.visibility = View.GONE
    }

    /**
     * Back and assign are hidden so the only way out is Done, which hands content to the host.
     * Completion is then announced with two EventBus posts, and AddCardDoneEvent gets "" when
     * display_id is null.
     */
    override fun onRegisterSuccess(workerId: String, content: NfcTransferResult) {
        viewBinding.ivBack.visibility = View.GONE
        viewBinding.resultLayout.btAssign.visibility = View.GONE
        viewBinding.tvTitle.text = getString(R.string.identification_read_nfc_card_assigning_success_title)
        setSaveEnable(true, getString(R.string.uum_done))
        viewBinding.tvSave.setOnClickListener {
            callBack?.onCardSelect(content)
            dismiss()
        }
        // Add-another appears only when args asks for it explicitly, and a null addAnother counts
        // as false.
        if (args?.addAnother == true) {
            viewBinding.resultLayout.btAddAnother.visibility = View.VISIBLE
        }
        viewBinding.resultLayout.tvTipFirst.text =
            getString(R.string.identification_read_nfc_card_assign_completed)
        EventBus.getDefault().post(NfcGeneralEvent(0))
        EventBus.getDefault().post(AddCardDoneEvent(content.display_id ?: ""))
    }

    /**
     * Goes back to the loading layout with the retry prompt showing and save disabled. Calling
     * setSaveEnable without a name keeps the current label.
     */
    override fun onRegisterFail(text: String) {
        showRetryView()
        setSaveEnable(false)
        viewBinding.loadingLayout.loadingContent.visibility = View.VISIBLE
        viewBinding.resultLayout.resultContent.visibility = View.GONE
    }

    override fun showEnableView(content: NfcTransferResult) {
        viewBinding.loadingLayout.loadingContent.visibility = View.GONE
        viewBinding.resultLayout.resultContent.visibility = View.VISIBLE
        viewBinding.tvTitle.text = getString(R.string.identification_nfc_choose_add_title)
        // The card label is built from alias, displayId and md5_token by NfcHelper.getShowName,
        // and the same label feeds the tips and the assign summary.
        val cardShowName = NfcHelper.getShowName(content.alias, content.displayId, content.md5_token)
        viewBinding.resultLayout.ivCard.setImageResource(
            NfcHelper.getNfcCardImgRes(
                content.type ?: "",
                true,
                content.sysId
            )
        )
        dealWithCurrentUserInfo(content, cardShowName)
        // When the host only wants card info, this replaces the listener that
        // dealWithCurrentUserInfo set, so the button returns the card without registering it. In
        // this branch the button's visibility is left as the layout already has it.
        if (args?.onlyReturnNfcInfo == true) {
            viewBinding.resultLayout.btAssign.setOnClickListener {
                callBack?.onCardSelect(content)
                dismiss()
            }
        } else {
            viewBinding.resultLayout.btAssign.visibility = View.VISIBLE
        }
    }

    override fun showRetryView() {
        // Stops the device animation and swaps the description for the retry prompt, leaving the
        // result layout unchanged.
        animationDrawable?.stop()
        viewBinding.loadingLayout.descLayout.visibility = View.GONE
        viewBinding.loadingLayout.retryLayout.visibility = View.VISIBLE
    }

    /**
     * Asks whether to reset a ua card. Either button re-enters the NFC session, but only the
     * positive button passes true.
     */
    override fun showResetUaCard() {
        MaterialDialog.Builder(baseActivity)
            .title(R.string.identification_card_reset_ua_card_title)
            .content(R.string.identification_card_reset_ua_card_content)
            .positiveText(R.string.identification_card_reset_ua_card_sure)
            .negativeText(R.string.uum_cancel)
            .onNegative { _: MaterialDialog?, _: DialogAction? ->
                presenter!!.enterNfcSession(false)
            }
            .onPositive { _: MaterialDialog?, _: DialogAction? ->
                presenter!!.enterNfcSession(true)
            }
            .show()
    }

    private fun startAnimation() {
        baseActivity.showProgressDialog()
    }

    private fun stopAnimation() {
        baseActivity.hideProgressDialog()
    }

    /**
     * Sends onFragmentDismiss only when the sheet was not closed by back or by a worker pick. It
     * always hides the progress dialog so the dialog does not outlive the sheet.
     */
    override fun onDestroyView() {
        if (isLastDialogDismiss) {
            callBack?.onFragmentDismiss()
        }
        stopAnimation()
        super.onDestroyView()
    }

    /**
     * The host learns the chosen card, the next worker to add, or a plain dismissal.
     */
    interface CallBack {
        fun onCardSelect(content: NfcTransferResult)
        fun onWorkerSelect(worker: User?)
        fun onFragmentDismiss()
    }

    fun setCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }

    companion object {

        /**
         * Create fragment instance.
         *
         * @param device     device
         * @param sessionId  sessionId
         * @param nfcAddArgs args
         * @return instance
         */
        fun newInstance(
            device: Device,
            sessionId: String,
            nfcAddArgs: NfcAddArgs
        ): ReadCardSingleFragment {
            val fragment = ReadCardSingleFragment()
            // These keys have to match the ones ReadCardSingleModule reads to build args,
            // argsDevice and the session id.
            val args = Bundle()
            args.putParcelable("EXTRA_DEVICE", device)
            args.putString("EXTRA_SESSIONID", sessionId)
            args.putParcelable("EXTRA_DATA", nfcAddArgs)
            fragment.arguments = args
            return fragment
        }
    }
}
