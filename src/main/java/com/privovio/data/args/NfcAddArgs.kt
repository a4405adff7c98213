/*
 * Bundles the options for adding NFC cards into one Parcelable value, so it can be passed inside
 * Android parcels; the isFrom string drives three derived flags that each compare it with a fixed
 * tag.
 */
package com.privovio.data.args

import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.nfc.ICommonUserNfcCard
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NfcAddArgs constructor(
    var userInfo: UserInfoArgs? = null,
    val isFrom: String = "",
    val isRegisterByReader: Boolean = false,
    val option: Int = 1,
    val requestCode: Int = 0,
    val onlyReturnNfcInfo: Boolean = false,
    val addAnother: Boolean = false,
    val ids: List<String> = listOf(),
    val cards: List<ICommonUserNfcCard> = listOf(),
    val actionSuccessTip: String = "",
    val hasReleaseCardsPermission: Boolean = false,
    val replace: Boolean = false,
) : Parcelable {

    /**
     * Exact, case-sensitive match, so the default empty isFrom makes this flag and the two below
     * false.
     */
    val isFromCardInventory: Boolean get() = isFrom == "FROM_CARD_INVENTORY"

    val isForUser: Boolean get() = isFrom == "USER_DETAIL_INFO"

    val isForVisitor: Boolean get() = isFrom == "ADD_NFC_FOR_VISITOR"
}
