/*
 * Screen state for adding or editing a caller phone number, held as an MvRx state. Each edited
 * value has an org counterpart recording its starting value, and the secondary constructor gives
 * every such pair the same value taken from a PhoneNumberArg. The state also keeps the list of
 * numbers, an area-code search holder, flags, and the results of the jump, save and delete
 * requests.
 */
package com.ui.access.ui.device.details.caller.phone

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.base.func.other.DataSearchHolder
import com.privovio.data.args.PhoneNumberArg
import com.privovio.data.models.device.AreaCode
import com.privovio.data.models.device.CallerPhoneNumber

/**
 * A state made with the primary constructor starts with showLoading true and all three requests
 * Uninitialized.
 */
data class CallerAddPhoneNumberState(
    val isEdit: Boolean,
    val currentNum: CallerPhoneNumber = AreaCode(),
    private val orgNum: CallerPhoneNumber = AreaCode(),
    val sipId: String = "",
    val phoneNumbers: List<CallerPhoneNumber> = listOf(),
    val areaCodeHolder: DataSearchHolder<AreaCode> = DataSearchHolder(),

    private val realPhoneNumber: String? = null,
    val orgRealPhoneNumber: String? = null,
    val phoneNumber: String? = null,
    val orgPhoneNumber: String? = null,
    val countryCode: String? = null,
    val orgCountryCode: String? = null,
    val areaCode: String? = null,
    val orgAreaCode: String? = null,
    val showLoading: Boolean = true,
    val isValidate: Boolean = false,
    val isChange: Boolean = false,
    val isSip: Boolean = false,

    val jumpEventRequest: Async<CallerAddPhoneNumberViewModel.JumpEvent> = Uninitialized,
    val saveRequest: Async<List<CallerPhoneNumber>> = Uninitialized,
    val deleteRequest: Async<CallerPhoneNumber> = Uninitialized,
) : MvRxState {
    /**
     * With a null arg.num, both numbers become a fresh "+1"/"US" AreaCode and the name fields stay
     * null. orEmpty().ifEmpty also maps a null or "" country code to "US" and area code to "+1".
     */
    constructor(arg: PhoneNumberArg) : this(
        isEdit = arg.isEdit,
        currentNum = arg.num ?: AreaCode(areaCode = "+1", countryCode = "US"),
        orgNum = arg.num ?: AreaCode(areaCode = "+1", countryCode = "US"),
        sipId = arg.sipId ?: "",
        phoneNumbers = arg.phoneNumbers,
        areaCodeHolder = DataSearchHolder(),
        realPhoneNumber = arg.num?.fetchRealName(),
        orgRealPhoneNumber = arg.num?.fetchRealName(),
        phoneNumber = arg.num?.fetchName(),
        orgPhoneNumber = arg.num?.fetchName(),
        countryCode = arg.num?.fetchCountryCode().orEmpty().ifEmpty { "US" },
        orgCountryCode = arg.num?.fetchCountryCode().orEmpty().ifEmpty { "US" },
        areaCode = arg.num?.fetchAreaCode().orEmpty().ifEmpty { "+1" },
        orgAreaCode = arg.num?.fetchAreaCode().orEmpty().ifEmpty { "+1" },
        isValidate = false,
        isChange = false,
        isSip = arg.isSip,
    )
}
