package com.privovio.baseservice.identification

import android.util.Pair
import com.privovio.data.models.JsonResult
import com.privovio.data.models.fingerprint.FingerprintData
import com.privovio.data.models.nfc.NfcTokenAndAlias
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.data.models.nfc.UserNfcCard
import com.privovio.data.models.user.ApplePass
import com.privovio.data.models.user.ApplePassBilling
import com.privovio.data.models.user.ApplePassState
import io.reactivex.Observable

/**
 * A user's credentials (NFC cards, fingerprints, wallet passes, PIN), served by the identification
 * module under "/singleton".
 */
interface IdentificationService {

    /**
     * Receiver of the PIN entered in the PIN code dialog.
     */
    interface PinCodeCallBack

    fun assignApplePass(userId: String, walletId: String): Observable<JsonResult<ApplePass>>

    fun addFingerprint(userId: String, assetId: String): Observable<JsonResult<Any>>

    fun getAssignApplePassList(): Observable<List<ApplePass>>

    fun unBindNfcByToken(token: String): Observable<JsonResult<String>>

    fun getUserApplePass(userId: String): Observable<ApplePass>

    fun getUserApplePassStatus(): Observable<ApplePassState>

    fun getUserApplePassBillingSetting(): Observable<ApplePassBilling>

    fun fetchUserFingerprints(userId: String): Observable<JsonResult<List<FingerprintData>>>

    fun registerNfcCardByTokenV1(token: String, userId: String): Observable<JsonResult<String>>

    fun registerNfcCardByTokenV2(list: List<NfcTokenAndAlias>, userId: String): Observable<JsonResult<String>>

    fun getUserNfcCards(userId: String): Observable<JsonResult<List<UserNfcCard>>>

    fun getNfcCardInfo(token: String): Observable<Pair<NfcTransferResult, Long>>

    fun getUserPinCode(userId: String): Observable<JsonResult<Any>>

    fun hasCachedTouchPass(): Boolean
}
