/*
 * Bottom sheet that shows who an NFC card is currently assigned to and confirms moving it to
 * another user. The presenter calls initView with the injected card result. Tapping Save then
 * takes one of two paths. When toRealTransfer is true, it asks the presenter to register the card
 * token and animates a card moving between the two avatars until the request ends. When it is
 * false, it hands the result straight to the callback. Success and plain dismissal are reported
 * through CallBack, and isLastDialogDismiss keeps a successful close from also reporting
 * onFragmentDismiss.
 */
package com.privovio.identification.ui.register.transfer

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.ui.bottomsheet.UniFiMvpBottomSheetFragment
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.basebusiness.utils.ScreenUtils
import com.privovio.basebusiness.utils.Utils
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationFragmentCardTransferBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.viewbinding.viewBinding
import javax.inject.Inject
import kotlin.properties.Delegates

class NfcCardTransferFragment :
    UniFiMvpBottomSheetFragment<NfcCardTransferPresenter>(), NfcCardTransferView {

    /**
     * Set by the host before showing, since nothing in this class assigns it; while it is null,
     * every callback call is skipped.
     */
    private var callBack: CallBack? = null

    fun setCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }

    private val viewBinding: IdentificationFragmentCardTransferBinding by viewBinding(
        IdentificationFragmentCardTransferBinding::bind
    )

    /**
     * Assigned only in initAnimation; Delegates.notNull throws IllegalStateException on any read
     * before that, so startAnimation and stopAnimation depend on initView having run.
     */
    private var valueAnimator by Delegates.notNull<ValueAnimator>()

    /**
     * Stays true for any close that is not a completed transfer, so onDestroyView reports
     * onFragmentDismiss; both success paths clear it just before dismiss so only onTransferSuccess
     * is reported.
     */
    private var isLastDialogDismiss = true

    /**
     * Injected from the EXTRA_REAL_TRANSFER argument through NfcCardTransferModule, which defaults
     * to true; false makes Save skip the network request.
     */
    @Inject
    @JvmField
    var toRealTransfer = true

    companion object {
        /**
         * These keys must match the ones NfcCardTransferModule reads back when injecting the
         * presenter's result and this fragment's toRealTransfer.
         */
        fun newInstance(result: NfcTransferResult, toRealTransfer: Boolean): NfcCardTransferFragment {
            val fragment = NfcCardTransferFragment()
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_NFC_INFO", result)
            bundle.putBoolean("EXTRA_REAL_TRANSFER", toRealTransfer)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogFullScreenImmersionTheme

    override fun initContentView(): Int {
        return R.layout.identification_fragment_card_transfer
    }

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvTitle.text = this.getString(R.string.identification_read_nfc_card_assigning_title)
        viewBinding.ivBack.setOnClickListener {
            dismiss()
        }
    }

    /**
     * A disabled Save is also drawn at half opacity so its state is visible.
     */
    private fun setSaveEnable(enable: Boolean) {
        viewBinding.tvSave.isEnabled = enable
        viewBinding.tvSave.alpha = if (enable) 1F else 0.5F
    }

    /**
     * Starts the presenter's register request first, then fills the from/to avatars and names,
     * shows the transfer strip and disables Save so it cannot be tapped again while the request
     * runs; onRegisterFail re-enables it.
     */
    private fun transferCard(info: NfcTransferResult) {
        presenter.registerDaToken()

        info.current_user?.let {
            ImageLoaderManager.getInstance()
                .loadAvatar(it.avatar)
                .firstName(it.showFirstName)
                .lastName(it.showLastName)
                .into(viewBinding.assignTransferLayout.ivCurAvatar)

            viewBinding.assignTransferLayout.ivCurName.text =
                NameUtils.getMergeName(it.showFirstName, it.showLastName)
        }
        info.bindto_user?.let {
            ImageLoaderManager.getInstance()
                .loadAvatar(it.avatar)
                .firstName(it.showFirstName)
                .lastName(it.showLastName)
                .into(viewBinding.assignTransferLayout.ivAssignUser)

            viewBinding.assignTransferLayout.ivAssignName.text =
                NameUtils.getMergeName(it.showFirstName, it.showLastName)
        }

        viewBinding.assignTransferLayout.root.isVisible = true

        startAnimation()

        setSaveEnable(false)
    }

    /**
     * Called by the presenter from onCreate. The current owner's avatar, name and the tip naming
     * bindto_user are set only when current_user exists; otherwise those views keep their layout
     * defaults.
     */
    override fun initView(result: NfcTransferResult) {
        val cardName = NfcHelper.getShowName(result.alias, result.displayId, result.md5_token)

        if (result.current_user != null) {
            val curUser = result.current_user
            val bindto_user = result.bindto_user

            ImageLoaderManager.getInstance()
                .loadAvatar(curUser?.avatar)
                .firstName(curUser?.showFirstName)
                .lastName(curUser?.showLastName)
                .into(viewBinding.ivAvatar)

            viewBinding.tvName.text = curUser?.showName

            viewBinding.tvTipFirst.text = getString(R.string.identification_read_nfc_card_assigned)

            viewBinding.tvTipSecond.text = getString(
                R.string.identification_nfc_card_transfer,
                NameUtils.getMergeName(bindto_user?.showFirstName, bindto_user?.showLastName)
            )

            viewBinding.tvTipSecond.isVisible = true
        }

        // A null type is passed as an empty string so NfcHelper always receives a non-null value.
        val nfcCardImgRes = NfcHelper.getNfcCardImgRes(result.type ?: "", true, result.sysId)
        viewBinding.ivCard.setImageResource(nfcCardImgRes)

        // tap on-board pocket do not need details
        if (NfcHelper.isPocketCard(result.type ?: "", result.sysId ?: "")) {
            viewBinding.ivAvatar.isVisible = false
            viewBinding.tvName.isVisible = false
            viewBinding.tvNote.isVisible = false
        }

        // With toRealTransfer false, the sheet closes at once and the callback gets the unchanged
        // result without any request being made.
        viewBinding.tvSave.setOnClickListener {
            if (toRealTransfer) {
                transferCard(result)
            } else {
                isLastDialogDismiss = false
                callBack?.onTransferSuccess(result)
                dismiss()
            }
        }

        viewBinding.tvNote.text = this.getString(R.string.identification_nfc_registered_card, cardName)

        initAnimation()
    }

    override fun showTranfering(result: NfcTransferResult) {

    }

    /**
     * Called from the presenter's doFinally, so it runs once the request ends, whichever way it
     * ends.
     */
    override fun hideTranfering() {
        stopAnimation()

        viewBinding.assignLayout.isVisible = false
    }

    override fun onRegisterSuccess(result: NfcTransferResult) {
        isLastDialogDismiss = false
        callBack?.onTransferSuccess(result)
        dismiss()
    }

    /**
     * The message is not used here because the presenter has already toasted it when it is
     * non-empty; re-enabling Save lets the user retry.
     */
    override fun onRegisterFail(text: String) {
        setSaveEnable(true)
    }

    @SuppressLint("Recycle")
    private fun initAnimation() {
        // Only animatedFraction is read, so the 0..1 int values themselves do not matter; each
        // 1500 ms cycle repeats until cancel.
        valueAnimator = ValueAnimator.ofInt(0, 1).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 1500
        }

        // If the avatars are not laid out yet (left or right still 0), the path is assumed to run
        // from 50 dp left of screen centre to 50 dp right of it.
        val middlePointX = ScreenUtils.getScreenWidth(context) / 2
        val endPointX = if (viewBinding.assignTransferLayout.ivAssignUser.left == 0) {
            Utils.dp2px(context, 50F) + middlePointX
        } else {
            viewBinding.assignTransferLayout.ivAssignUser.left
        }

        val startPointX = if (viewBinding.assignTransferLayout.ivCurAvatar.right == 0) {
            middlePointX - Utils.dp2px(context, 50F)
        } else {
            viewBinding.assignTransferLayout.ivCurAvatar.right
        }

        // Example: on a 1080 px wide screen where 50 dp is 150 px, start is 390 and end is 690;
        // with a 100 px card the card travels 200 px, so its right edge stops at the target
        // avatar's left.
        val totalOffset =
            endPointX - startPointX - viewBinding.assignTransferLayout.ivTransferCard.width

        valueAnimator.addUpdateListener {
            val fraction = it.animatedFraction
            viewBinding.assignTransferLayout.ivTransferCard.x = startPointX + (totalOffset * fraction)

            // Alpha rises linearly to 0.7 at the midpoint and falls back to 0: fractions 0.25 and
            // 0.75 both give 0.35, and 0 and 1 give 0.
            if (fraction <= 0.5) {
                viewBinding.assignTransferLayout.ivTransferCard.alpha =
                    (fraction / 0.5 * 0.7).toFloat()
            } else {
                viewBinding.assignTransferLayout.ivTransferCard.alpha =
                    ((1 - fraction) / 0.5 * 0.7).toFloat()
            }
        }
    }

    private fun startAnimation() {
        valueAnimator.start()
    }

    private fun stopAnimation() {
        valueAnimator.cancel()
    }

    /**
     * Stops the infinite animator before the views go away and reports a plain dismissal unless a
     * successful transfer already reported.
     */
    override fun onDestroyView() {
        stopAnimation()
        if (isLastDialogDismiss) {
            callBack?.onFragmentDismiss()
        }
        super.onDestroyView()
    }

    /**
     * onTransferSuccess is followed by dismiss without onFragmentDismiss; any other close that
     * destroys the view gives onFragmentDismiss.
     */
    interface CallBack {
        fun onTransferSuccess(result: NfcTransferResult)
        fun onFragmentDismiss()
    }
}
