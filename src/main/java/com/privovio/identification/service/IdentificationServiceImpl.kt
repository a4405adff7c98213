/*
 * Implements IdentificationService by forwarding calls to an IdentificationRepository taken from
 * the module component when the object is built. Most methods pass the repository stream through
 * errorCheck. Some then cast JsonResult.data to the model type, while the billing call turns null
 * or failure into a default. getNfcCardInfo zips two requests into one pair. Public methods
 * without override show the PIN dialog, list NFC cards, delete fingerprints and unassign a pass.
 */
package com.privovio.identification.service

import android.content.Context
import android.util.Pair

import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.baseservice.identification.IdentificationService
import com.privovio.data.models.JsonResult
import com.privovio.data.models.fingerprint.FingerprintData
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.nfc.NfcLog
import com.privovio.data.models.nfc.NfcTokenAndAlias
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.data.models.nfc.UserNfcCard
import com.privovio.data.models.user.ApplePass
import com.privovio.data.models.user.ApplePassBilling
import com.privovio.data.models.user.ApplePassState
import com.privovio.identification.R
import com.privovio.identification.api.IdentificationRepository
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.identification.ui.pin.PinCodeDialogFragment

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

@Keep
class IdentificationServiceImpl(val context: Context) : IdentificationService {
    /**
     * The component must already be available for this context, because the repository is resolved
     * once at construction and reused by every call.
     */
    private var identificationRepository: IdentificationRepository = IdentificationInjector.getComponent(context).identificationRepository

    override fun assignApplePass(userId: String, walletId: String): Observable<JsonResult<ApplePass>> {
        return identificationRepository.assignApplePass(userId, walletId)
    }

    override fun addFingerprint(userId: String, assetId: String): Observable<JsonResult<Any>> {
        // The single asset id is sent as a one-element list, and the result is turned into an
        // Observable so errorCheck can be applied.
        return identificationRepository.updateUserFingerprint(userId, listOf(assetId))
                .toObservable()
                .errorCheck()
    }

    override fun getAssignApplePassList(): Observable<List<ApplePass>> {
        return identificationRepository.getCanAssignApplePassList()
                .errorCheck()
                .map { it.data as List<ApplePass> }

    }

    override fun unBindNfcByToken(token: String): Observable<JsonResult<String>> {
        return identificationRepository.unBindNfc(token)
                .errorCheck()
    }

    override fun getUserApplePass(userId: String): Observable<ApplePass> {
        return identificationRepository.getUserApplePass(userId)
                .errorCheck()
                .map {
                    // A null data makes this cast throw, and the error reaches the subscriber.
                    it.data as ApplePass
                }
    }

    override fun getUserApplePassStatus(): Observable<ApplePassState> {
        return identificationRepository.getUserApplePassStatus()
                .errorCheck()
                .map {
                    it.data as ApplePassState
                }
    }

    /**
     * This stream does not end in an error: a failed request or a result rejected by errorCheck
     * yields ApplePassBilling() instead.
     */
    override fun getUserApplePassBillingSetting(): Observable<ApplePassBilling> {
        return identificationRepository.getUserApplePassBillingSetting()
                .errorCheck()
                .map {
                    // A successful result without data falls back to the same default object.
                    it.data ?: ApplePassBilling()
                }.onErrorReturn {
                    ApplePassBilling()
                }
    }

    override fun fetchUserFingerprints(userId: String): Observable<JsonResult<List<FingerprintData>>> {
        return identificationRepository.fetchUserFingerprints(userId)
                .errorCheck()
    }

    override fun registerNfcCardByTokenV1(token: String, userId: String): Observable<JsonResult<String>> {
        return identificationRepository.registerNfcCardByTokenV1(token, userId).errorCheck()
    }

    override fun registerNfcCardByTokenV2(list: List<NfcTokenAndAlias>, userId: String): Observable<JsonResult<String>> {
        return identificationRepository.registerNfcCardByTokenV2(list, userId).errorCheck()
    }

    override fun getUserNfcCards(userId: String): Observable<JsonResult<List<UserNfcCard>>> {
        return identificationRepository.getUserNfcCards(userId).errorCheck()
    }

    override fun getNfcCardInfo(token: String): Observable<Pair<NfcTransferResult, Long>> {
        // zipWith pairs the first emission of each request, so the result waits for both, and
        // either request's error fails the whole stream.
        return identificationRepository.getNfcInfoByToken(token).errorCheck().zipWith(identificationRepository.getNfcLog(token).errorCheck(), BiFunction<JsonResult<NfcTransferResult>, JsonResult<List<NfcLog>>, Pair<NfcTransferResult, Long>> { t1, t2 ->
            val time = t2.data?.firstOrNull {
                //只取追回为录入类型的
                NfcHelper.checkLogIsRegisterType(it.operate?.value)
            }?.createTime ?: 0L
            // The time is the createTime of the first log in server order that passes
            // checkLogIsRegisterType; for logs [5 rejected, 9 accepted, 12 accepted] it is 9. If
            // no log passes it is 0L. Missing card info becomes NfcTransferResult(token, token).
            return@BiFunction Pair(t1.data ?: NfcTransferResult(token, token), time)
        })
    }

    override fun getUserPinCode(userId: String): Observable<JsonResult<Any>> {
        return identificationRepository.getUserPinCode(userId).errorCheck()
    }

    override fun hasCachedTouchPass(): Boolean {
        // A synchronous pass-through that makes no request.
        return identificationRepository.hasCachedTouchPass()
    }

    fun showPinCodeDialog(fragmentManager: FragmentManager, callBack: IdentificationService.PinCodeCallBack?) {
        PinCodeDialogFragment().apply {
            this.setCallback(object : PinCodeDialogFragment.Callback {
                override fun onPinCodeBack(code: String) {
                }
            })
            // setStyle must come before show, because a DialogFragment reads its style when it is
            // created.
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranEditBottomSheet)
            show(fragmentManager, "PinCodeDialogFragment")
        }
    }


    fun getNfcList(page: Int, status: Int): Observable<JsonResult<List<NfcCard>>> {
        // Only status is sent to the repository, and the result is returned without errorCheck.
        return identificationRepository.getNfcList(status)
    }

    fun deleteFingerprint(fingerprintId: String?): Observable<JsonResult<Any>> {
        // A null id is sent as an empty string.
        return identificationRepository.deleteFingerprint(fingerprintId ?: "")
                .toObservable()
                .errorCheck()
    }

    fun unAssignApplePass(walletId: String): Observable<JsonResult<ApplePass>> {
        // The repository stream is returned as is, without errorCheck.
        return identificationRepository.unAssignApplePassDetail(walletId)
    }
}
