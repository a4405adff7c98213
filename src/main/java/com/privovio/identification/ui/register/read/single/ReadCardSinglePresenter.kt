/*
 * Drives a timed NFC card-reading screen: it opens a session for the device, polls the repository
 * for a read result, and registers the card once a result arrives. A 120-tick countdown runs
 * beside the polling. A result, most poll errors, or expiry stop the countdown, and expiry also
 * closes the session. The shared flags sessionId, sessionInvalid, isRunning and hasExitSession
 * decide whether polls and exit calls go ahead. The main-thread handler holds the delayed
 * re-polls, which expiry and onDestroy clear.
 */
package com.privovio.identification.ui.register.read.single

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.privovio.basebusiness.events.RefreshIdentifiesEvent
import com.privovio.basebusiness.preference.LocationPreference
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.rxjava.DefaultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.Device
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class ReadCardSinglePresenter(view: ReadCardSingleView) : BasePresenter<ReadCardSingleView>(view) {

    lateinit var locationPreference: LocationPreference

    lateinit var identificationRepository: IdentificationRepository

    lateinit var context: Context

    lateinit var toast: AppToast

    var device: Device? = null

    var nfcTransferResult: NfcTransferResult? = null

    var args: NfcAddArgs? = null

    private var logger: Logger = LoggerManager.get().getLogger("ui", "NfcTypeInPresenter")

    /**
     * Starting value of the countdown. With take(timeCountDawn + 1), 119 gives 120 ticks counting
     * 119 down to 0; it is never reassigned, so every restart counts from 119.
     */
    private var timeCountDawn: Long = 120 - 1

    private var observable: Disposable? = null

    private val handler = Handler(Looper.getMainLooper())

    var sessionId: String? = null

    /**
     * True while a getNfcToken call is in flight, so delayed re-polls and fresh sessions cannot
     * start a second poll; cleared in doFinally.
     */
    private var isRunning = false

    var sessionInvalid: Boolean = false

    /**
     * Set only after an exit call succeeds, so a failed exit can be tried again; cleared when a
     * new session is entered.
     */
    var hasExitSession: Boolean = false

    override fun onCreate() {
        super.onCreate()
        // The poll returns at once unless sessionId was assigned before onCreate.
        device?.let { mView.initView(it) }
        getNfcInfo()
        timeCountDown()
    }

    fun onRetry() {
        enterNfcSession()
    }

    @Synchronized
    private fun timeCountDown() {
        // Any running countdown is disposed first so two intervals never drive setTimeCount
        // together.
        stopTimeCountDown()
        observable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(timeCountDawn + 1)
            .map {
                // Tick index 0..119 maps to 119..0; for example index 4 shows 115.
                timeCountDawn - it
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it <= 0) {
                    // At zero, pending 2-second re-polls are dropped before the session is closed,
                    // so no poll fires against an exited session.
                    handler.removeCallbacksAndMessages(null)
                    exitNfcSession()
                    mView.showRetryView()
                }
                mView.setTimeCount(it)
            }, { t: Throwable? -> })
    }

    private fun stopTimeCountDown() {
        observable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }


    private fun enterNfcSession() {
        enterNfcSession(null)
    }

    /**
     * A null reset is passed on unchanged in NfcSessionParam; nothing happens when device is null.
     */
    internal fun enterNfcSession(reset:Boolean?){
        device?.let {
            mView.setTipColorRed(false)
            identificationRepository.enterNfcSession(NfcSessionParam(it.uniqueId,reset))
                .compose(DefaultTransformer())
                .compose(RxLifecycleUtils.bindUntilFragmentDestroy(mView))
                .subscribe(object : ToastSubscriber<JsonResult<NfcSession>>(context) {
                    override fun onNext(t: JsonResult<NfcSession>) {
                        // A missing session id becomes an empty string, which makes getNfcInfo
                        // return early, so the countdown then runs without polling.
                        sessionId = t.data?.session_id ?: ""
                        sessionInvalid = false
                        hasExitSession = false
                        getNfcInfo()
                        timeCountDown()
                    }
                })
        }
    }

    private fun exitNfcSession() {
        // Skips when an exit already succeeded or no session exists; errors are ignored and leave
        // hasExitSession false.
        if(hasExitSession){
            return
        }
        if (sessionId.isNullOrBlank()) {
            return
        }
        identificationRepository.exitNfcSession(sessionId!!)
            .compose(SchedulerTransformer())
            .subscribe({
                hasExitSession = true
            },{
            })
    }

    private fun getNfcInfo() {
        // Returns without polling when there is no session, the session was marked invalid by code
        // 660001, a poll is already running, or the view is gone.
        if (sessionId.isNullOrBlank() || sessionInvalid || isRunning || mView == null) {
            return
        }
        isRunning = true
        identificationRepository
            .getNfcToken(sessionId!!)
            .compose(DefaultTransformer())
            .compose(RxLifecycleUtils.bindUntilFragmentDestroy(mView))
            .doFinally {
                isRunning = false
            }
            .subscribe({ result ->
                nfcTransferResult = result?.data
                // A null data payload does nothing here: the countdown keeps running and no
                // re-poll is scheduled.
                nfcTransferResult?.let {
                    mView.showEnableView(it)
                    stopTimeCountDown()
                }
            }, { e ->
                e.printStackTrace()
                if (e is RetrofitResponseException) {
                    // 660002 and 660005 re-poll after 2000 ms, and 660005 also turns the tip red.
                    // 660001 marks the session invalid so later polls stop. 660004 shows the reset
                    // prompt. 660006 also exits the session. Other codes show the retry view.
                    when (e.code) {
                        /* NFC读卡-接口返回码 */
                        660001 -> {
                            sessionInvalid = true
                            stopTimeCountDown()
                            toast.showError(e)
                            mView.showRetryView()
                        }
                        660002 -> {
                            handler.postDelayed({
                                getNfcInfo()
                            }, 2000)
                        }
                        660004 -> {
                            mView.showResetUaCard()
                            stopTimeCountDown()
                        }
                        660005 -> {
                            handler.postDelayed({
                                getNfcInfo()
                            }, 2000)
                            mView.setTipColorRed(true)
                        }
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

    internal fun registerNfcCard() {
        registerDaToken(true)
    }

    private fun registerDaToken(handleConfirm: Boolean) {
        nfcTransferResult?.let {
            mView.showTranfering(it)
            // Empty strings are sent when the token or worker id is missing.
            identificationRepository.registerNfcCardByTokenV1(it.md5_token ?: "", args?.userInfo?.workerId ?: "")
                .compose(SchedulerTransformer())
                .doFinally {
                    mView.hideTranfering()
                }
                .compose(RxLifecycleUtils.bindUntilFragmentDestroy(mView))
                .subscribe({ result ->
                    if (result.isSuccess) {
                        // The refresh event is posted for any successful result, even when data is
                        // null and onRegisterSuccess is not called.
                        EventBus.getDefault().post(RefreshIdentifiesEvent())
                        val cardIds: Any? = result.data
                        if (cardIds != null) {
                            mView.onRegisterSuccess(args?.userInfo?.workerId ?: "", it)
                        }
                    } else {
                        if (result.code == 360000) {
                            // Code 360000 returns to the enable view with the same read result
                            // instead of reporting a failure.
                            mView.showEnableView(it)
                        } else {
                            if (!TextUtils.isEmpty(result.msg)) {
                                // The failure is wrapped so toast.showError can display it; an
                                // empty message skips the toast, but onRegisterFail still runs.
                                val exception = RetrofitResponseException(
                                    result.code,
                                    result.msg,
                                    "",
                                    result.codeS
                                )
                                toast.showError(exception)
                            }
                            mView.onRegisterFail(result.msg)
                        }
                    }
                }, {
                    processThrowable(it)
                })
        }
    }

    private fun processThrowable(t: Throwable) {
        toast.showError(t)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending re-polls are removed first, then the session is closed and the countdown is
        // disposed.
        handler.removeCallbacksAndMessages(null)
        exitNfcSession()
        stopTimeCountDown()
    }
}
