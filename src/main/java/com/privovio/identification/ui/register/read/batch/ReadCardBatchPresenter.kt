/*
 * Drives a batch NFC card read: it polls the repository for tokens read under a session, runs a
 * countdown of about 119 seconds, and registers the read cards for their users. getNfcInfo polls
 * again every 2 seconds while the server answers 660002 or 660005, and isRunning keeps only one
 * request in flight; each card result it gets is passed to the view. The pending polls, the
 * countdown and the entered session are shared state. onDestroy and a countdown that reaches zero
 * both drop the polls and exit the session, and enterNfcSession restarts polling and the countdown
 * once a new session id arrives.
 */
package com.privovio.identification.ui.register.read.batch

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.preference.LocationPreference
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.rxjava.DefaultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.Device
import com.privovio.data.models.nfc.NfcAddInfo
import com.privovio.data.models.nfc.NfcCardBatchAddParam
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

class ReadCardBatchPresenter(view: ReadCardBatchView) : BasePresenter<ReadCardBatchView>(view) {

    private var logger: Logger = LoggerManager.get().getLogger("ui", "NfcTypeInPresenter")
    lateinit var identificationRepository: IdentificationRepository
    lateinit var context: Context
    lateinit var toast: AppToast
    private var isRunning = false
    /**
     * These are the seconds left at the first tick. With take(timeCountDawn + 1) the countdown
     * emits 119, 118, … 0, which is 120 values one second apart, so it ends about 119 seconds
     * after it starts.
     */
    private var timeCountDawn = 119L
    private var observable: Disposable? = null
    var sessionId: String? = null

    private val handler = Handler(Looper.getMainLooper())
    var device: Device? = null
    /**
     * This is set when the server reports the session as no longer valid, and it blocks polling
     * until a new session is entered.
     */
    private var sessionInvalid = false
    private var hasExitSession = false
    /**
     * This holds the data from the most recent successful poll. showRetryView checks whether it is
     * null to choose which retry view to show.
     */
    private var nfcTransferResult: NfcTransferResult? = null
    private var isFirstRegisterNfcCard = true

    lateinit var locationPreference: LocationPreference

    fun setSessionInvalid(b: Boolean) {
        sessionInvalid = b
    }

    override fun onCreate() {
        super.onCreate()
        device?.let {
            mView.initView(it)
        }
        // A request is sent only if sessionId is already set; otherwise getNfcInfo returns without
        // one.
        getNfcInfo()
        timeCountDown()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending delayed polls are dropped first, so none of them runs after the view is gone.
        handler.removeCallbacksAndMessages(null)
        exitNfcSession()
        stopTimeCountDown()
    }

    fun onRetry() {
        enterNfcSession()
    }

    private fun enterNfcSession() {
        enterNfcSession(null)
    }


    @Synchronized
    private fun timeCountDown() {
        // Any running countdown is disposed first so that only one stays active, because each new
        // session calls this again.
        stopTimeCountDown()

        observable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(timeCountDawn + 1)
            .map { timeCountDawn - it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the final tick, with value 0, acts. Pending polls are dropped so that none
                // restarts after the session is exited, and then the retry view is shown.
                if (it <= 0) {
                    handler.removeCallbacksAndMessages(null)
                    exitNfcSession()
                    showRetryView()
                }
            }, {

            })
    }

    private fun stopTimeCountDown() {
        observable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    internal fun enterNfcSession(reset: Boolean?) {
        // Nothing happens without a device. The reset flag is passed through to the session
        // request, and onRetry passes null.
        device?.let {
            mView.setTipColorRed(false)
            identificationRepository.enterNfcSession(NfcSessionParam(it.uniqueId, reset))
                .compose(DefaultTransformer())
                .compose(RxLifecycleUtils.bindUntilFragmentDestroy(mView))
                .subscribe(object : ToastSubscriber<JsonResult<NfcSession>>(context) {
                    override fun onNext(t: JsonResult<NfcSession>) {
                        // A missing session id becomes empty, which makes getNfcInfo skip polling.
                        // The flags are cleared before getNfcInfo runs because its guard reads
                        // sessionInvalid.
                        sessionId = t.data?.session_id ?: ""
                        hasExitSession = false
                        setSessionInvalid(false)
                        getNfcInfo()
                        timeCountDown()
                    }
                })
        }
    }

    private fun exitNfcSession() {
        // This flag is set only when the exit call succeeds and is cleared when a new session is
        // entered. A failed exit can be tried again.
        if (!hasExitSession) {
            sessionId?.let {
                if (!it.isBlank()) {
                    identificationRepository.exitNfcSession(sessionId!!)
                        .compose(SchedulerTransformer())
                        .subscribe({
                            hasExitSession = true
                        }, {

                        })
                }
            }
        }
    }

    private fun getNfcInfo() {
        // A poll needs a non-blank session id, a session not marked invalid, and no request
        // already running. isRunning is cleared in doFinally, which runs after the error handler,
        // so polls are retried through a delayed post; a direct call would be rejected by this
        // guard.
        if (!sessionId.isNullOrBlank() && !sessionInvalid && !isRunning && mView != null) {
            isRunning = true
            identificationRepository.getNfcToken(sessionId!!)
                .compose(DefaultTransformer())
                .compose(RxLifecycleUtils.bindUntilFragmentDestroy(mView))
                .doFinally {
                    isRunning = false
                }
                .subscribe({
                    nfcTransferResult = it?.data
                    // A returned card stops the countdown, and the success path schedules no
                    // further poll.
                    nfcTransferResult?.let {
                        isFirstRegisterNfcCard = false
                        mView.addCardSuccess(it)
                        stopTimeCountDown()
                    }
                }, {
                    it.printStackTrace()
                    if (it is RetrofitResponseException) {
                        when (it.code) {
                            // session is no longer valid
                            660001 -> {
                                setSessionInvalid(true)
                                stopTimeCountDown()
                                toast.showError(it)
                                showRetryView()
                            }
                            // nothing read yet, poll again
                            660002 -> {
                                handler.postDelayed({ getNfcInfo() }, 2000L)
                            }
                            // card has to be reset first
                            660004 -> {
                                mView.showResetUaCard()
                                stopTimeCountDown()
                            }
                            // poll again and highlight the tip
                            660005 -> {
                                handler.postDelayed({ getNfcInfo() }, 2000L)
                                mView.setTipColorRed(true)
                            }
                            // Unlike 660001, this case also exits the session before offering
                            // retry.
                            660006 -> {
                                toast.showError(it)
                                stopTimeCountDown()
                                exitNfcSession()
                                showRetryView()
                            }
                            else -> {
                                showRetryView()
                                stopTimeCountDown()
                            }
                        }
                    } else {
                        showRetryView()
                        stopTimeCountDown()
                    }
                })
        }
    }

    private fun showRetryView() {
        // It picks the plain retry screen when no card result is held and the list variant
        // otherwise.
        if (nfcTransferResult == null) {
            mView.showRetryView()
        } else {
            mView.showRetryViewInList()
        }
    }

    internal fun registerNfcCardToService(nfcResults: List<NfcTransferResult>) {
        // Only results with a current user who is not a visitor are kept, pairing that user's id
        // with the plain token. Example: three results, one with a visitor and one with no user,
        // give one entry, yet addCardFinish still receives 3.
        val nfcAddInfos = mutableListOf<NfcAddInfo>()
        nfcResults.forEach { data ->
            data.current_user?.let {
                if (!it.isVisitor()) {
                    nfcAddInfos.add(NfcAddInfo(it.user_id, data.plain_token))
                }
            }
        }

        // With nothing to register, no request is made and the view finishes at once with the full
        // result count.
        if (nfcAddInfos.isEmpty()) {
            mView.addCardFinish(nfcResults.size)
            return
        }

        identificationRepository.registerNfcCardBatch(NfcCardBatchAddParam(nfcAddInfos))
            .compose(SchedulerTransformer())
            .compose(RxLifecycleUtils.bindUntilFragmentDestroy(mView))
            .errorCheck()
            .doOnSubscribe {
                mView.showProgress()
            }.doFinally {
                mView.hideProgress()
                exitNfcSession()
            }.subscribe({
                mView.addCardFinish(nfcResults.size)
            }, {
                processThrowable(it)

            })
    }

    private fun processThrowable(t: Throwable) {
        toast.showError(t)
    }
}
