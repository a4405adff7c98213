/*
 * Shows a full-screen bottom sheet describing an NFC card linked to current_user and offers to
 * register it to bindto_user. On creation the presenter calls initView with the card data, and
 * initView fills the texts, wires Save and builds the looping animation. Save either just closes
 * the sheet or calls transferCard. transferCard fills the transfer layout, asks the presenter to
 * register the token, starts the animation and disables Save. The presenter then calls
 * hideTranfering, followed by onRegisterSuccess to dismiss or onRegisterFail to re-enable Save.
 */
package com.privovio.identification.ui.nfcmanager.register.transfer

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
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
import kotlin.properties.Delegates

class NfcCardTransferFragment : UniFiMvpBottomSheetFragment<NfcCardTransferPresenter>(), NfcCardTransferView {

    private val viewBinding: IdentificationFragmentCardTransferBinding by viewBinding(IdentificationFragmentCardTransferBinding::bind)

    /**
     * When false, Save only closes the sheet and sends no request; it is a public field so callers
     * can set it before showing the sheet.
     */
    @JvmField
    var toRealTransfer: Boolean = true
    /**
     * Cleared whenever the sheet closes through Save or a successful register rather than through
     * the back button.
     */
    private var isLastDialogDismiss: Boolean = true
    /**
     * Assigned only in initAnimation, and reading it earlier throws IllegalStateException, which
     * is why isAnimationInited exists.
     */
    private var valueAnimator: ValueAnimator by Delegates.notNull()
    private var isAnimationInited: Boolean = false

    override fun initView(result: NfcTransferResult) {
        val name = NfcHelper.getShowName(result.alias, result.displayId, result.md5_token)

        // The avatar and tip lines are filled only when current_user is present; the second tip
        // names bindto_user, and its missing names are passed on as nulls.
        result.current_user?.apply {
            val bindUserInfo = result.bindto_user
            ImageLoaderManager.getInstance()
                    .loadAvatar(avatar)
                    .firstName(showFirstName)
                    .lastName(showLastName)
                    .into(viewBinding.ivAvatar)

            viewBinding.tvName.text = showName
            viewBinding.tvTipFirst.text = getString(R.string.identification_read_nfc_card_assigned)
            viewBinding.tvTipSecond.text = getString(R.string.identification_nfc_card_transfer, NameUtils.getMergeName(bindUserInfo?.showFirstName, bindUserInfo?.showLastName))
            viewBinding.tvTipSecond.visibility = View.VISIBLE
        }
        viewBinding.ivCard.setImageResource(NfcHelper.getNfcCardImgRes(result.type ?: "", true, result.sysId))
        // Pocket cards hide the avatar, name and note, leaving the card image and tips; a missing
        // type or sysId is checked as an empty string.
        if (NfcHelper.isPocketCard(result.type ?: "", result.sysId ?: "")) {
            viewBinding.ivAvatar.visibility = View.GONE
            viewBinding.tvName.visibility = View.GONE
            viewBinding.tvNote.visibility = View.GONE
        }
        viewBinding.tvSave.setOnClickListener {
            if (toRealTransfer) {
                transferCard(result)
            } else {
                isLastDialogDismiss = false
                dismiss()
            }
        }
        viewBinding.tvNote.text = getString(R.string.identification_nfc_registered_card, name)
        // Built last so valueAnimator exists before Save can start it.
        initAnimation()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogFullScreenImmersionTheme
    }

    override fun initContentView(): Int {
        return R.layout.identification_fragment_card_transfer
    }

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvTitle.text = getString(R.string.identification_read_nfc_card_assigning_title)
        viewBinding.ivBack.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Save is greyed to half alpha and disabled while a request runs, so a second tap cannot send
     * another register call.
     */
    private fun setSaveEnable(enable: Boolean) {
        viewBinding.tvSave.isEnabled = enable
        viewBinding.tvSave.alpha = if (enable) 1.0f else 0.5f
    }

    /**
     * Sends the request first, then fills the transfer layout with current_user and bindto_user,
     * shows it and starts the card animation.
     */
    private fun transferCard(result: NfcTransferResult) {
        presenter.registerDaToken()
        result.current_user?.apply {
            ImageLoaderManager.getInstance()
                    .loadAvatar(avatar)
                    .firstName(showFirstName)
                    .lastName(showLastName)
                    .into(viewBinding.assignTransferLayout.ivCurAvatar)
            viewBinding.assignTransferLayout.ivCurName.text = NameUtils.getMergeName(showFirstName, showLastName)
        }
        result.bindto_user?.apply {
            ImageLoaderManager.getInstance()
                    .loadAvatar(avatar)
                    .firstName(showFirstName)
                    .lastName(showLastName)
                    .into(viewBinding.assignTransferLayout.ivAssignUser)
            viewBinding.assignTransferLayout.ivAssignName.text = NameUtils.getMergeName(showFirstName, showLastName)
        }
        viewBinding.assignTransferLayout.root.visibility = View.VISIBLE
        startAnimation()
        setSaveEnable(false)
    }

    /**
     * Called by the presenter once the register stream ends, whatever the outcome.
     */
    override fun hideTranfering() {
        stopAnimation()
        viewBinding.assignLayout.visibility = View.GONE
    }

    override fun onRegisterSuccess(result: NfcTransferResult) {
        isLastDialogDismiss = false
        dismiss()
    }

    /**
     * The error toast is shown by the presenter, so here only Save is re-enabled for a retry.
     */
    override fun onRegisterFail(text: String) {
        setSaveEnable(true)
    }

    override fun showTranfering(result: NfcTransferResult) {

    }

    private fun initAnimation() {
        valueAnimator = ValueAnimator.ofInt(0, 1).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 1500
            // Half the screen width is the fallback centre, used when the avatars have not been
            // laid out yet and report a left or right of 0.
            val screenWidth = ScreenUtils.getScreenWidth(requireContext()) / 2
            var startLocaltion = viewBinding.assignTransferLayout.ivAssignUser.left
            var endLocaltion = viewBinding.assignTransferLayout.ivCurAvatar.right
            if (startLocaltion == 0) {
                startLocaltion = screenWidth + Utils.dp2px(context, 50f)
            }
            if (endLocaltion == 0) {
                endLocaltion = screenWidth - Utils.dp2px(context, 50f)
            }
            // The card slides from the right edge of ivCurAvatar until its own right edge meets
            // the left edge of ivAssignUser. For example, width 1080, 50dp as 150px and card width
            // 120 with no layout give start 690 and end 390. That makes xMove 180, so x runs from
            // 390 to 570.
            val xMove: Int = startLocaltion - endLocaltion - viewBinding.assignTransferLayout.ivTransferCard.width
            addUpdateListener { animation ->
                val fraction = animation.animatedFraction
                viewBinding.assignTransferLayout.ivTransferCard.x = endLocaltion + xMove * fraction
                val progressToAlpha: Double = fraction.toDouble()
                // Alpha rises linearly to 0.7 at the halfway point and falls back to 0 at the end
                // of each cycle; fraction 0.25 gives 0.35 and 0.75 also gives 0.35.
                if (progressToAlpha <= 0.5) {
                    viewBinding.assignTransferLayout.ivTransferCard.alpha = (0.7 * (progressToAlpha / 0.5)).toFloat()
                } else {
                    viewBinding.assignTransferLayout.ivTransferCard.alpha = (0.7 * ((1 - fraction).toDouble() / 0.5)).toFloat()
                }
            }
        }
        isAnimationInited = true
    }

    private fun startAnimation() {
        valueAnimator.start()
    }

    private fun stopAnimation() {
        valueAnimator.cancel()
    }

    /**
     * The animator repeats forever, so it is cancelled here; the flag skips this when initView
     * never ran and the animator is unset.
     */
    override fun onDestroyView() {
        if (isAnimationInited) {
            stopAnimation()
        }
        super.onDestroyView()
    }

}
