/*
 * Drives a single-card NFC read screen. On creation it may resolve a Wiegand card format label for
 * the view, then polls the server for a card token under the current session while a 119-second
 * countdown runs. The session id, the running, invalid and exited flags, and the countdown
 * disposable are shared by the polling, countdown and session enter/exit paths. Polling starts
 * only once sessionId is non-blank, and onRetry enters a new session, which resets the flags and
 * restarts polling and the countdown. Error codes from the token call choose between a two-second
 * retry, the retry view or a reset prompt, and onDestroy drops pending retries, exits the session
 * and stops the countdown.
 */
package com.privovio.identification.ui.nfcmanager.register.read.single

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.privovio.basebusiness.R
import com.privovio.basebusiness.data.db.IAppConsoleDataSource
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.preference.LocationPreference
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.rxjava.DefaultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.nfc.NfcSession
import com.privovio.data.models.nfc.NfcSessionParam
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.identification.api.IdentificationRepository
import com.privovio.library.mvp.BasePresenter
import com.privovio.library.rxjava.SchedulerTransformer
import com.privovio.library.utils.RxLifecycleUtils
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ReadCardSinglePresenter(view: ReadCardSingleView) : BasePresenter<ReadCardSingleView>(view) {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var toast: AppToast

    @Inject
    lateinit var locationPreference: LocationPreference

    @Inject
    lateinit var identificationRepository: IdentificationRepository

    @Inject
    lateinit var appConsoleDataSource: IAppConsoleDataSource

    private val logger: Logger = LoggerManager.get().getLogger("ui", "NfcTypeInPresenter")

    /**
     * Start value of the countdown in seconds: the interval emits 120 ticks, mapping tick 0 to 119
     * and tick 119 to 0.
     */
    private var timeCountDawn = 119L
    /**
     * Set while a getNfcToken request is in flight, so getNfcInfo never starts an overlapping
     * request; doFinally clears it.
     */
    private var isRunning: Boolean = false
    /**
     * Set when the server reports code 660001 and blocks further polling until a new session is
     * entered.
     */
    private var sessionInvalid: Boolean = false
    /**
     * Keeps exitNfcSession from repeating the exit call after one has succeeded; it is reset when
     * a new session is entered.
     */
    private var hasExitSession: Boolean = false
    /**
     * Main-looper handler holding delayed poll retries; removeCallbacksAndMessages(null) drops
     * them all on timeout and destroy.
     */
    private val handler = Handler(Looper.getMainLooper())
    @JvmField
    var sessionId: String? = null
    private var observable: Disposable? = null
    @JvmField
    var device: AccessDevice? = null
    @JvmField
    var args: NfcAddArgs? = null
    private var nfcTransferResult: NfcTransferResult? = null

    fun setSessionInvalid(sessionInvalid: Boolean) {
        this.sessionInvalid = sessionInvalid
    }

    override fun onCreate() {
        super.onCreate()

        device?.let { resultDevice ->
            if (DeviceHelper.isWiegandReaderType(resultDevice)) {
                // Emits a localized card format label, or an empty string when the device reports
                // no connected hub id.
                Single.create<String> { emitter ->
                    val uahId = resultDevice.connectedUahId()
                    if (uahId == null) {
                        emitter.onSuccess("")
                        return@create
                    }

                    // Database lookup by hub id; a null result leaves the format unset, so the raw
                    // label is used.
                    val uaHub = appConsoleDataSource.deviceDao.queryById(uahId)

                    val locationId = resultDevice.fetchLocationId()
                    var cardFormatValue: String? = null

                    // Takes the first hub extension whose targetValue matches the device's
                    // location, then the first "card_format" entry of its config; for example
                    // "wiegand-34" maps to the 34-bit label and any unknown value maps to raw.
                    uaHub?.extensions?.firstOrNull { param ->
                        param.targetValue == locationId
                    }?.targetConfig?.firstOrNull {
                        it.key == "card_format"
                    }?.value?.let { value ->
                        cardFormatValue = value
                    }

                    cardFormatValue = if (cardFormatValue != null) {
                        when (cardFormatValue) {
                            "wiegand-26" -> context.getString(R.string.uum_wiegand_card_format_26)
                            "wiegand-34" -> context.getString(R.string.uum_wiegand_card_format_34)
                            "wiegand-34-without-fc" -> context.getString(R.string.uum_wiegand_card_format_34_not_fc)
                            "wiegand-26-without-fc" -> context.getString(R.string.uum_wiegand_card_format_26_not_fc)
                            else -> context.getString(R.string.uum_wiegand_card_format_raw)
                        }
                    } else {
                        context.getString(R.string.uum_wiegand_card_format_raw)
                    }

                    // Non-null here because both branches of the assignment above yield a string.
                    emitter.onSuccess(cardFormatValue!!)
                }.scheduler().subscribe({ cardFormatValue ->
                    mView.initView(resultDevice, cardFormatValue)
                }, { t ->
                    mView.initView(resultDevice, null)
                    logger.e(t.stackTraceToString())
                })
            } else {
                mView.initView(resultDevice, null)
            }
        }

        // Polls only if sessionId was set before onCreate; otherwise nothing is polled until a
        // session is entered through retry.
        getNfcInfo()
        timeCountDown()
    }

    fun onRetry() {
        enterNfcSession()
    }

    @Synchronized
    private fun timeCountDown() {
        // Disposes any previous countdown so that a restart never leaves two timers driving the
        // view.
        stopTimeCountDown()
        observable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(timeCountDawn + 1)
            .map { timeCountDawn - it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // At zero the pending retries are dropped and the session is closed before the
                // retry view is shown; setTimeCount still receives the final 0.
                if (it <= 0) {
                    handler.removeCallbacksAndMessages(null)
                    exitNfcSession()
                    mView.showRetryView()
                }
                mView.setTimeCount(it)
            }, {

            })
    }

    private fun stopTimeCountDown() {
        observable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    private fun enterNfcSession() {
        enterNfcSession(null)
    }

    /**
     * reset is passed unchanged into NfcSessionParam; camera devices are tagged "camera" and all
     * others get an empty type string.
     */
    internal fun enterNfcSession(reset: Boolean?) {
        device?.let { resultDevice ->
            mView.setTipColorRed(false)

            val isCamera = DeviceHelper.isCamera(resultDevice)

            val param = NfcSessionParam(resultDevice.id(), reset, if (isCamera) "camera" else "")
            identificationRepository.enterNfcSession(param)
                .compose(DefaultTransformer())
                .compose(RxLifecycleUtils.bindUntilFragmentDestroy(mView))
                .subscribe(object : ToastSubscriber<JsonResult<NfcSession>>(context) {
                    override fun onNext(t: JsonResult<NfcSession>) {
                        val data = t.data
                        // A missing session_id becomes an empty string, which getNfcInfo and
                        // exitNfcSession treat as no session.
                        sessionId = data?.let { it.session_id } ?: ""
                        // A fresh session clears both guards so that polling and a later exit can
                        // run again.
                        hasExitSession = false
                        setSessionInvalid(false)
                        getNfcInfo()
                        timeCountDown()
                    }
                })
        }
    }

    private fun exitNfcSession() {
        // 判断当前session退出状态
        if (hasExitSession) {
            return
        }
        // A null or blank id means there is nothing to exit; an ignored error from the exit call
        // leaves hasExitSession false, so a later call tries again.
        sessionId?.run {
            if (isBlank()) {
                return
            }
            identificationRepository.exitNfcSession(this)
                .compose(SchedulerTransformer())
                .subscribe({ result ->
                    hasExitSession = true
                }, {
                })
        }
    }

    private fun getNfcInfo() {
        sessionId?.let {
            // Needs a session that is not invalidated, no request already running, and an attached
            // view.
            if (it.isNotBlank() && !sessionInvalid && !isRunning && mView != null) {
                isRunning = true
                identificationRepository.getNfcToken(it)
                    .compose(DefaultTransformer())
                    .compose(RxLifecycleUtils.bindUntilFragmentDestroy(mView))
                    .doFinally {
                        isRunning = false
                    }
                    .subscribe({ result ->
                        nfcTransferResult = result?.data
                        nfcTransferResult?.let { resultData ->
                            mView.showEnableView(resultData)
                            exitNfcSession()
                            stopTimeCountDown()
                        }
                    }, { e ->
                        e.printStackTrace()
                        if (e is RetrofitResponseException) {
                            when (e.code) {
                                // 660001 invalidates the session, so nothing is polled again until
                                // retry.
                                660001 -> {
                                    sessionInvalid = true
                                    stopTimeCountDown()
                                    toast.showError(e)
                                    mView.showRetryView()
                                }
                                // 660002 polls again after 2000 ms while the countdown keeps
                                // running, repeating until a token arrives, another error occurs
                                // or time runs out.
                                660002 -> handler.postDelayed({
                                    getNfcInfo()
                                }, 2000)
                                // 660004 prompts for a reset and stops the countdown but leaves
                                // the session open.
                                660004 -> {
                                    mView.showResetUaCard()
                                    stopTimeCountDown()
                                }
                                // 卡片无效需要重新扫描，但是需要提示用户
                                660005 -> {
                                    handler.postDelayed({
                                        getNfcInfo()
                                    }, 2000)
                                    mView.setTipColorRed(true)
                                }
                                // 660006 shows the error, stops the timer, closes the session and
                                // offers a retry.
                                660006 -> {
                                    toast.showError(e)
                                    stopTimeCountDown()
                                    exitNfcSession()
                                    mView.showRetryView()
                                }
                                else -> {
                                    mView.showRetryView()
                                    stopTimeCountDown()
                                }
                            }
                        } else {
                            mView.showRetryView()
                            stopTimeCountDown()
                        }
                    })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pending delayed polls are removed first so that none fires after the view is gone.
        handler.removeCallbacksAndMessages(null)
        exitNfcSession()
        stopTimeCountDown()
    }
}
