/*
 * Drives the transfer sheet: on creation it hands nfcInfo to the view, and registerDaToken sends
 * the card's plain_token with bindto_user's user_id to the repository. The call runs through
 * SchedulerTransformer and is tied to the fragment's lifetime. It reports back through
 * showTranfering, hideTranfering and one of the register callbacks. When nfcInfo is null, neither
 * step does anything.
 */
package com.privovio.identification.ui.nfcmanager.register.transfer

import android.content.Context
import android.text.TextUtils
import com.privovio.basebusiness.events.RefreshIdentifiesEvent
import com.privovio.basebusiness.preference.LocationPreference
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.models.JsonResult
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.identification.api.IdentificationRepository
import com.privovio.library.mvp.BasePresenter
import com.privovio.library.rxjava.SchedulerTransformer
import com.privovio.library.utils.RxLifecycleUtils
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class NfcCardTransferPresenter(view: NfcCardTransferView) : BasePresenter<NfcCardTransferView>(view) {
    private var logger: Logger = LoggerManager.get().getLogger("ui", "NfcTypeInPresenter") // 构建日志打印器
    @JvmField
    var nfcInfo: NfcTransferResult? = null

    @Inject
    lateinit var identificationRepository: IdentificationRepository

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var toast: AppToast

    @Inject
    lateinit var locationPreference: LocationPreference

    override fun onCreate() {
        super.onCreate()
        nfcInfo?.apply {
            mView.initView(this)
        }
    }

    internal fun registerDaToken() {
        nfcInfo?.apply {
            mView.showTranfering(this)
            // A missing token or user id is sent as an empty string rather than skipping the call.
            identificationRepository.registerNfcCardByTokenV1(plain_token ?: "",
                    bindto_user?.user_id ?: "")
                    .compose(SchedulerTransformer<JsonResult<String>>())
                    .doFinally {
                        // doFinally fires on success, error or disposal, so the view stops its
                        // animation in every case.
                        mView.hideTranfering()
                    }
                    .compose(RxLifecycleUtils.bindUntilFragmentDestroy(mView))
                    .subscribe(Consumer<JsonResult<String>> {
                        // A success always triggers a list refresh, but the sheet closes only when
                        // data is non-null.
                        if (it.isSuccess) {
                            // 重新拉取人员列表
                            EventBus.getDefault().post(RefreshIdentifiesEvent())
                            if (it.data != null) {
                                mView.onRegisterSuccess(this)
                            }
                        } else {
                            // The toast appears only when the server gave a message, while
                            // onRegisterFail runs either way with the raw msg.
                            if (!TextUtils.isEmpty(it.msg)) {
                                val exception = RetrofitResponseException(it.code, it.msg, "", it.codeS)
                                toast.showError(exception)
                            }
                            mView.onRegisterFail(it.msg)
                        }
                    }, Consumer<Throwable> {
                        // Stream errors only show a toast; onRegisterFail is not called on this
                        // path.
                        processThrowable(it)
                    })
        }
    }

    private fun processThrowable(t: Throwable) {
        toast.showError(t)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
