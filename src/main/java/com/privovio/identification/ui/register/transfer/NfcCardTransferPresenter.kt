/*
 * Presenter that passes the card result to the view on creation and, when asked, registers the
 * card's plain token for the target user. The request runs through SchedulerTransformer, ends with
 * hideTranfering and is bound to the fragment's destroy. Its outcome reaches the view through the
 * success or fail calls and reaches other screens through a RefreshIdentifiesEvent.
 */
package com.privovio.identification.ui.register.transfer

import android.content.Context
import android.text.TextUtils
import com.privovio.basebusiness.events.RefreshIdentifiesEvent
import com.privovio.basebusiness.preference.LocationPreference
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.identification.api.IdentificationRepository
import com.privovio.library.mvp.BasePresenter
import com.privovio.library.rxjava.SchedulerTransformer
import com.privovio.library.utils.RxLifecycleUtils
import com.privovio.log.LoggerManager
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class NfcCardTransferPresenter(view: NfcCardTransferView) :
    BasePresenter<NfcCardTransferView>(view) {

    /**
     * Injected from the fragment arguments; when it is null, onCreate never calls initView and
     * registerDaToken returns at once.
     */
    @Inject
    @JvmField
    var nfcInfo: NfcTransferResult? = null

    private val logger = LoggerManager.get().getLogger("ui", "NfcTypeInPresenter")

    @Inject
    lateinit var identificationRepository: IdentificationRepository

    @Inject
    lateinit var locationPreference: LocationPreference

    @Inject
    lateinit var toast: AppToast

    @Inject
    lateinit var context: Context

    override fun onCreate() {
        super.onCreate()

        nfcInfo?.let {
            mView.initView(it)
        }
    }

    internal fun registerDaToken() {
        val info = nfcInfo ?: return
        mView.showTranfering(info)
        // A missing token or target user id is sent as an empty string rather than skipping the
        // call.
        identificationRepository.registerNfcCardByTokenV1(
            info.plain_token ?: "",
            info.bindto_user?.user_id ?: ""
        )
            .compose(SchedulerTransformer())
            .doFinally {
                mView.hideTranfering()
            }
            .compose(RxLifecycleUtils.bindUntilFragmentDestroy(mView))
            .subscribe({ result ->
                if (result.isSuccess) {
                    // The event is posted for any success, but the view's success path runs only
                    // when data is non-null; with null data the sheet stays open with Save
                    // disabled.
                    EventBus.getDefault().post(RefreshIdentifiesEvent())
                    result.data?.let {
                        mView.onRegisterSuccess(info)
                    }
                } else {
                    // An empty message skips the toast, but onRegisterFail still runs, so Save is
                    // re-enabled either way.
                    if (!TextUtils.isEmpty(result.msg)) {
                        val exception = RetrofitResponseException(result.code, result.msg, "", result.codeS)
                        toast.showError(exception)
                    }
                    mView.onRegisterFail(result.msg)
                }
            }, {
                // A thrown error only shows a toast; onRegisterFail is not called on this path.
                processThrowable(it)
            })
    }

    private fun processThrowable(t: Throwable) {
        toast.showError(t)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
