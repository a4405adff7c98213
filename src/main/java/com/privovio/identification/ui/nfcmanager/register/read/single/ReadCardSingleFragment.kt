/*
 * Shows a bottom sheet that asks the user to present a card to one access device, plays a
 * card-reading animation, and passes the presenter's result to a host callback. The args and
 * argsDevice fields are filled by injection from the arguments bundle that newInstance builds. The
 * presenter drives the screen through initView, showRetryView, showResetUaCard and showEnableView,
 * and the retry button calls back into presenter.onRetry. The animation comes from a local device
 * background if one exists, otherwise from two downloaded frames, otherwise from a default
 * drawable. On teardown the download is cancelled, and the host is told of the dismiss unless the
 * toolbar back button closed the sheet.
 */
package com.privovio.identification.ui.nfcmanager.register.read.single

import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.afollestad.materialdialogs.MaterialDialog
import com.privovio.base.ui.widget.UiToolbarView
import com.privovio.basebusiness.ui.bottomsheet.UniFiMvpBottomSheetFragment
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DownLoadUtils
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.identification.R
import com.privovio.identification.databinding.FragmentNfcCardReadSingleBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.viewbinding.viewBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

class ReadCardSingleFragment : UniFiMvpBottomSheetFragment<ReadCardSinglePresenter>(), ReadCardSingleView {

    /**
     * The host gets the read card through onCardSelect, and gets onFragmentDismiss from
     * onDestroyView only while isLastDialogDismiss is still true.
     */
    interface CallBack {
        fun onCardSelect(result: NfcTransferResult)
        fun onFragmentDismiss()
    }

    private val viewBinding: FragmentNfcCardReadSingleBinding by viewBinding(FragmentNfcCardReadSingleBinding::bind)

    private var callBack: CallBack? = null
    /**
     * Starts true. The toolbar back click sets it to false just before dismiss, so closing by back
     * skips the onFragmentDismiss notice.
     */
    private var isLastDialogDismiss = true

    @Inject
    lateinit var appToast: AppToast

    @Inject
    @JvmField
    var args: NfcAddArgs? = null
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
        // Undoes showRetryView: it restarts the animation and shows the description again before
        // the presenter reads once more.
        viewBinding.loadingLayout.tvRetry.setOnClickListener {
            showReadCardAnim()
            viewBinding.loadingLayout.descLayout.isVisible = true
            viewBinding.loadingLayout.retryLayout.isVisible = false
            presenter.onRetry()
        }
        viewBinding.uiToolbarView.init(
            title = getString(R.string.uum_add_access_card), onBackClick = {
                isLastDialogDismiss = false
                dismiss()
            }
        )
    }

    /**
     * A Device uses showName, or its alias name when that is null. A ProtectDeviceInfo uses name,
     * or an empty string. Any other AccessDevice leaves the name empty. cardFormatModeWiegand is
     * true when cardFormatValue is null or empty, and in that case the _new tip is chosen and no
     * format line is shown.
     */
    override fun initView(device: AccessDevice, cardFormatValue: String?) {
        var name: String = ""
        if (device is Device) {
            name = device.showName ?: DeviceHelper.getDeviceAliasName(requireContext(), device)
        } else if (device is ProtectDeviceInfo) {
            name = device.name ?: ""
        }
        val cardFormatModeWiegand = cardFormatValue.isNullOrEmpty()

        val deviceTip = getString(
            if (cardFormatModeWiegand) R.string.identification_read_nfc_card_tip_new
            else R.string.identification_read_nfc_card_wiegand_tip,
            name
        )
        val tipNameSpan = SpannableString(deviceTip)
        // Bolds the first occurrence of the name. For example, with the tip "Tap card on Door A"
        // and the name "Door A", the span covers 12 to 18. An empty name gives a zero-length span
        // at 0.
        tipNameSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            tipNameSpan.indexOf(name),
            tipNameSpan.indexOf(name) + name.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        viewBinding.loadingLayout.tvReadTip.text = tipNameSpan

        if (!cardFormatModeWiegand) {
            // The !! holds because this branch runs only when cardFormatValue is non-empty.
            val tmpValue = getString(R.string.uum_card_format_value, cardFormatValue!!)
            val cardFormatSpan = SpannableString(tmpValue)
            cardFormatSpan.setSpan(
                StyleSpan(Typeface.BOLD),
                cardFormatSpan.indexOf(cardFormatValue),
                cardFormatSpan.indexOf(cardFormatValue) + cardFormatValue.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            viewBinding.loadingLayout.tvDesc.isVisible = true
            viewBinding.loadingLayout.tvDesc.text = cardFormatSpan
        }
        showReadCardAnim()
    }

    private var animationDrawable: AnimationDrawable? = null

    @Inject
    @JvmField
    var argsDevice: AccessDevice? = null

    private var cardAnimDisposable: Disposable? = null

    /**
     * Does nothing while argsDevice is null. A background from DeviceHelper is cast to
     * AnimationDrawable and started, and a null background sends the work to fetchReadCardAnim.
     */
    private fun showReadCardAnim() {
        argsDevice?.let { argsDevice ->
            val bg = DeviceHelper.getDeviceReadCardBg(
                requireContext(), argsDevice
            )
            if (bg == null) {
                fetchReadCardAnim(argsDevice)
            } else {
                viewBinding.loadingLayout.ivDevice.background = bg
                animationDrawable =
                    viewBinding.loadingLayout.ivDevice.background as AnimationDrawable
                animationDrawable?.start()
            }
        }
    }

    /**
     * Only a Device can download frames. Any other type returns without setting a background. A
     * null animation list, or one with fewer than two entries, falls back to the default. Only the
     * first two entries are used. For example, ["a.png","b.png","c.png"] fetches
     * "/proxy/access/a.png" and "/proxy/access/b.png" under the names type()+"_anim1" and
     * type()+"_anim2".
     */
    private fun fetchReadCardAnim(device: AccessDevice) {
        if (device !is Device) return
        device.images?.animation?.let {
            if (it.size >= 2) {
                val url1 = "/proxy/access/${it[0]}"
                val url2 = "/proxy/access/${it[1]}"
                // zip waits for both paths and emits them as one list in the order [path1, path2].
                // The result is delivered on the main thread because the subscriber touches views.
                val anim =
                    Observable.zip(
                        DownLoadUtils.fetchResourceFilePath(
                            requireContext(),
                            url1,
                            "anim",
                            device.type() + "_anim1",
                            "png"
                        ).toObservable(),
                        DownLoadUtils.fetchResourceFilePath(
                            requireContext(),
                            url2,
                            "anim",
                            device.type() + "_anim2",
                            "png"
                        ).toObservable(),
                        { path1: String, path2: String -> listOf(path1, path2) })
                    .observeOn(AndroidSchedulers.mainThread())
                // The disposable is kept so that onDestroyView can cancel the download. Each
                // success builds a new looping drawable and adds one frame per file, each shown
                // for register_card_anim_duration milliseconds. A file that fails to decode is
                // skipped, so the drawable can end up with fewer than two frames.
                cardAnimDisposable = anim.subscribe({
                    animationDrawable = AnimationDrawable().apply {
                        isOneShot = false
                    }
                    val animTime =
                        requireContext().resources.getInteger(R.integer.register_card_anim_duration)
                    it.forEach { file ->
                        BitmapFactory.decodeFile(file)?.let {
                            animationDrawable?.addFrame(
                                BitmapDrawable(requireContext().resources, it),
                                animTime
                            )
                        }
                    }
                    viewBinding.loadingLayout.ivDevice.background = animationDrawable
                    animationDrawable?.start()
                }, {
                    // If either download fails, the default background is shown before the error
                    // is logged.
                    setDefaultReadCardBg()
                    Timber.e("fetchReadCardAnim failed ${it.stackTraceToString()}")
                })
            } else {
                setDefaultReadCardBg()
            }
        } ?: setDefaultReadCardBg()
    }

    /**
     * The drawable resource must be an animation list, because the cast to AnimationDrawable
     * throws for any other drawable type.
     */
    private fun setDefaultReadCardBg() {
        viewBinding.loadingLayout.ivDevice.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_access_device_read_card_unknow)
        animationDrawable =
            viewBinding.loadingLayout.ivDevice.background as AnimationDrawable
        animationDrawable?.start()
    }

    /**
     * Red marks the tip when setRed is true. Otherwise the tip uses the normal dark text color.
     */
    override fun setTipColorRed(setRed: Boolean) {
        val color = if (setRed) ContextCompat.getColor(requireContext(), R.color.red6)
        else ContextCompat.getColor(requireContext(), R.color.text_black_212327)
        viewBinding.loadingLayout.tvReadTip.setTextColor(color)
    }

    override fun setTimeCount(time: Long?) {
    }

    /**
     * Both buttons start the NFC session: confirm passes true to reset the card, and cancel passes
     * false.
     */
    override fun showResetUaCard() {
        MaterialDialog.Builder(baseActivity)
            .title(R.string.identification_card_reset_ua_card_title)
            .content(R.string.identification_card_reset_ua_card_content)
            .positiveText(R.string.identification_card_reset_ua_card_sure)
            .negativeText(R.string.uum_cancel)
            .onNegative { _, _ ->
                presenter.enterNfcSession(false)
            }
            .onPositive { _, _ ->
                presenter.enterNfcSession(true)
            }
            .show()
    }

    /**
     * Hides the loading content, then hands the result to the host. Nothing is delivered when no
     * callback has been set.
     */
    override fun showEnableView(result: NfcTransferResult) {
        viewBinding.loadingLayout.loadingContent.isVisible = false
        callBack?.onCardSelect(result)
    }

    /**
     * Stops the frame animation and swaps the description for the retry controls, which the
     * tvRetry listener later reverses.
     */
    override fun showRetryView() {
        animationDrawable?.stop()
        viewBinding.loadingLayout.descLayout.isVisible = false
        viewBinding.loadingLayout.retryLayout.isVisible = true
    }

    /**
     * Only hides the host activity's progress dialog. The frame animation itself is not stopped
     * here.
     */
    private fun stopAnimation() {
        baseActivity.hideProgressDialog()
    }

    /**
     * Cancelling cardAnimDisposable before super stops a late download from writing to the view
     * binding after the view is gone.
     */
    override fun onDestroyView() {
        if (isLastDialogDismiss) {
            callBack?.onFragmentDismiss()
        }
        cardAnimDisposable?.dispose()
        cardAnimDisposable = null
        stopAnimation()

        super.onDestroyView()
    }

    /**
     * The callback is held in a plain field and is not saved in arguments, so it is null after the
     * fragment is recreated until the host sets it again.
     */
    fun setCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }

    companion object {
        /**
         * The keys EXTRA_DEVICE, EXTRA_SESSIONID and EXTRA_DATA must match the ones
         * ReadCardSingleModule reads back for injection.
         */
        fun newInstance(
            device: AccessDevice,
            sessionId: String,
            nfcAddArgs: NfcAddArgs,
        ): ReadCardSingleFragment {
            val fragment = ReadCardSingleFragment()
            val args = Bundle()
            args.putParcelable("EXTRA_DEVICE", device)
            args.putString("EXTRA_SESSIONID", sessionId)
            args.putParcelable("EXTRA_DATA", nfcAddArgs)
            fragment.arguments = args
            return fragment
        }
    }
}
