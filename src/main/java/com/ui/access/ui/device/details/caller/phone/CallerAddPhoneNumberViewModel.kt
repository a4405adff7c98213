/*
 * Backs a screen that adds or edits one caller entry, which is either a phone number or a SIP
 * name. At start it loads the area-code list, and users can filter that list locally. Typed
 * numbers are checked against the chosen region with libphonenumber. Each change recomputes
 * isValidate and isChange in the MvRx state, and editPhoneNumber reads isValidate before it sends
 * anything. Saves and deletes go to AccessRepository, with separate calls for SIP and phone
 * entries, and their Async results land in saveRequest or deleteRequest.
 */
package com.ui.access.ui.device.details.caller.phone

import android.content.Context
import com.airbnb.mvrx.Loading
import com.google.gson.reflect.TypeToken
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.func.other.DataSearchHolder
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.args.AreaCodeParam
import com.privovio.data.args.SipDeleteParam
import com.privovio.data.args.SipParam
import com.privovio.data.args.UpdateCheckParam
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.AreaCode
import com.privovio.data.models.device.CallerPhoneNumber
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Single
import java.util.Locale
import timber.log.Timber

class CallerAddPhoneNumberViewModel(
    state: CallerAddPhoneNumberState,
    private val accessRepository: AccessRepository,
    private val context: Context
) : MvRxViewModel<CallerAddPhoneNumberState>(state) {

    private val phoneNumberUtil = PhoneNumberUtil.getInstance()
    /**
     * Extension separators that may appear in NATIONAL output are each replaced by "#", so "(201)
     * 555-0123 ext. 45" is stored as "(201) 555-0123#45".
     */
    private val extensionNumberFormat = listOf(
        " x",
        " Anexo ",
        " int ",
        " int. ",
        " ext. "
    )
    //不需要格式化的国家的list
    private val ignoreFormatCountryCodeList = listOf(
        "HU"//匈牙利
    )

    /**
     * One-shot navigation requests sent to the view through jumpEventRequest.
     */
    sealed interface JumpEvent {
        data object AreaCountry : JumpEvent
    }

    init {
        logStateChanges()
        // The first load asks for a visible loading indicator.
        requestAreaCode(true)
    }

    /**
     * A null from checkLegal aborts the load before any state change. Otherwise the holder is
     * updated first, then the list is fetched through RxCache under a console-scoped key. Every
     * emitted list is passed to onDataLoad, and a null data payload becomes an empty list.
     */
    private fun loadAreaCode(input: DataSearchHolder<AreaCode>) {
        val dataHolder = input.checkLegal() ?: return
        setState {
            copy(
                areaCodeHolder = areaCodeHolder.updateHolder(dataHolder)
            )
        }
        accessRepository
            .fetchCallerAreaCode()
            .doOnIO()
            .compose(
                RxCache.default.transformer<JsonResult<List<AreaCode>>>(
                    getConsoleKey("load_areaCode"),
                    object : TypeToken<JsonResult<List<AreaCode>>>() {}.type,
                    RxCacheStrategy.CacheAndRemote
                )
            ).map { it.data.data ?: emptyList() }
            .doOnNext {
                setState {
                    copy(
                        areaCodeHolder = areaCodeHolder.onDataLoad(null, it)
                    )
                }
            }.execute {
                copy(
                    areaCodeHolder = areaCodeHolder.onRequestExecute(it)
                )
            }
    }

    fun jumpEventChange(jumpEvent: JumpEvent) {
        launchUiEffect(jumpEvent) {
            copy(
                jumpEventRequest = it
            )
        }
    }

    fun requestAreaCode(showLoading: Boolean) {
        withState {
            loadAreaCode(it.areaCodeHolder.refresh(showLoading))
        }
    }

    fun updatePhoneNumber(phone: String, countryCode: String) = withState {
        //如果外部设备，不用做电话号码校验
        if (it.isSip) {
            // SIP entries skip phone validation: any non-empty name not already in the list
            // passes. isChange is forced true rather than compared with the originals.
            val isValidate =
                phone !in it.phoneNumbers.map { it.fetchName() } && phone.isNotEmpty()
            setState {
                copy(
                    phoneNumber = phone,
                    isValidate = isValidate,
                    isChange = true
                )
            }
            return@withState
        }
        // Listed regions skip parsing and formatting. Any non-empty number not already in the list
        // is accepted.
        if (ignoreFormatCountryCodeList.contains(countryCode)) {
            setState {
                copy(
                    phoneNumber = phone,
                    isValidate = phone.isNotEmpty() && ("${it.areaCode} $phone" !in it.phoneNumbers.map { it.fetchRealName() })
                )
            }
            checkPhoneIsChanged()
            return@withState
        }
        try {
            // The region is uppercased before parsing, so "us" and "US" behave the same. A parse
            // failure goes to the catch block and marks the input invalid.
            val phoneInstance =
                phoneNumberUtil.parse(phone, countryCode.uppercase(Locale.ROOT))
            //当前号码有效
            val isValidate =
                phoneNumberUtil.isValidNumberForRegion(
                    phoneInstance,
                    countryCode.uppercase(Locale.ROOT)
                )
            var formattedPhoneNumber =
                phoneNumberUtil.format(phoneInstance, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
            extensionNumberFormat.forEach { format ->
                formattedPhoneNumber = formattedPhoneNumber.replace(format, "#")
            }
            // The formatted text replaces the input only when the number is valid. The duplicate
            // check uses the same "areaCode number" shape as fetchRealName, so with areaCode "+1"
            // it looks for "+1 (201) 555-0123" among the existing entries.
            setState {
                copy(
                    phoneNumber = if (isValidate) formattedPhoneNumber else phone,
                    isValidate = isValidate && ("${it.areaCode} $formattedPhoneNumber" !in it.phoneNumbers.map { it.fetchRealName() })
                )
            }
        } catch (e: Exception) {
            setState {
                copy(phoneNumber = phone, isValidate = false)
            }
        } finally {
            // Runs after both a successful parse and a parse failure, so isChange always reflects
            // the new phone text.
            checkPhoneIsChanged()
        }
    }

    //如果号码和区号没有发生变化则模拟点击事件不可用
    private fun checkPhoneIsChanged() = withState { state ->
        setState {
            // The three fields are joined as strings, so a field that is null in both the current
            // and the original values counts as equal. A change to any one field makes isChange
            // true.
            copy(
                isChange = "${state.areaCode} ${state.countryCode} ${state.phoneNumber}" !=
                        "${state.orgAreaCode} ${state.orgCountryCode} ${state.orgPhoneNumber}"
            )
        }
    }

    /**
     * The Loading guard stops a second save while one is still in flight.
     */
    fun editPhoneNumber() = withState { state ->
        if (state.saveRequest is Loading) {
            return@withState
        }
        //兼容没有区号代码的机器
        val areaCode = state.areaCode
            ?: state.areaCodeHolder.listHolder.list.firstOrNull()?.areaCode
            ?: "+1"
        //兼容没有选区的机器
        val countryCode = state.countryCode
            ?: state.areaCodeHolder.listHolder.list.firstOrNull()?.countryCode
            ?: "us"
        // Nothing is sent until a number has been entered and the last validation passed.
        val phoneNumber = state.phoneNumber ?: return@withState
        if (!state.isValidate) {
            return@withState
        }
        (if (state.isSip) {
            // For SIP entries the area code and country code worked out above are not used; only
            // sipId, the current id and the name are sent.
            val param = SipParam(state.sipId, state.currentNum.fetchId(), phoneNumber)
            accessRepository.editCallerSip(param, state.sipId).doOnIO().map<List<CallerPhoneNumber>> { it.data ?: emptyList() }
        } else {
            val id = state.currentNum.fetchId()
            val param =
                AreaCodeParam(id, areaCode, countryCode.uppercase(Locale.ROOT), phoneNumber)
            accessRepository.editCallerPhoneNumber(param).doOnIO().map<List<CallerPhoneNumber>> { it.data ?: emptyList() }
        }).execute {
            copy(saveRequest = it)
        }
    }

    /**
     * Deletes only the entry held in currentNum, and skips the call when that entry has no id.
     */
    fun deletePhoneNumber() = withState { state ->
        if (state.saveRequest is Loading) {
            return@withState
        }
        val id = state.currentNum.fetchId() ?: return@withState
        val currentNum = state.currentNum
        (if (state.isSip) {
            // The server response is replaced by the deleted entry itself, so deleteRequest
            // carries the removed item.
            accessRepository.deleteCallerSip(SipDeleteParam(listOf(id))).map { currentNum }
        } else {
            accessRepository.deleteCallerPhoneNumber(UpdateCheckParam(listOf(id)))
                .map { currentNum }
        }).doOnIO().doOnNext { it.isCheck = false }.execute {
            copy(deleteRequest = it)
        }
    }

    fun setSearchMode(enable: Boolean) = setState {
        copy(
            areaCodeHolder = areaCodeHolder.onSearchModeChange(enable)
        )
    }

    /**
     * A null holder from onQueryChange means no search is needed, so neither the state nor the
     * list changes.
     */
    fun onQueryChange(query: String) = withState { state ->
        Timber.i("onQueryChange $query")
        val searchHolder = state.areaCodeHolder.onQueryChange(query)
        searchHolder?.let {
            setState {
                copy(
                    areaCodeHolder = it
                )
            }
            searchAreaCode(searchHolder)
        }
    }

    /**
     * Filters in memory only, with no network call. The list taken from state is matched
     * case-insensitively on country name or dial code, so key "44" matches areaCode "+44". An
     * illegal holder returns before filtering.
     */
    private fun searchAreaCode(input: DataSearchHolder<AreaCode>?) = withState { state ->
        input?.checkLegal()?.let { dataHolder ->
            setState {
                copy(
                    areaCodeHolder = areaCodeHolder.updateHolder(dataHolder)
                )
            }
        } ?: return@withState
        val key = input.searchKey
        Single.create<List<AreaCode>> { emitter ->
            emitter.onSuccess(state.areaCodeHolder.listHolder.list.asSequence().filter {
                it.countryName?.contains(key, true) == true
                        || it.areaCode?.contains(key, true) == true
            }.toList())
        }.doOnIO().doOnSuccess {
            setState {
                copy(
                    areaCodeHolder = areaCodeHolder.onDataLoad(null, it)
                )
            }
        }.execute {
            copy(
                areaCodeHolder = areaCodeHolder.onRequestExecute(it)
            )
        }
    }

    /**
     * Only isChange is recomputed here. The phone number is not validated again against the new
     * region.
     */
    fun updateAreaCode(areaCode: AreaCode) {
        setState {
            copy(countryCode = areaCode.countryCode, areaCode = areaCode.areaCode)
        }
        checkPhoneIsChanged()
    }

    /**
     * Builds the view model through the view-model factories that AccessComponent exposes.
     */
    companion object :
        DaggerMvRxViewModelFactory<CallerAddPhoneNumberViewModel, CallerAddPhoneNumberState>(
            CallerAddPhoneNumberViewModel::class.java,
            { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
        )
}
