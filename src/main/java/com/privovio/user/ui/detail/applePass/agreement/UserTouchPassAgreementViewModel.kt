/*
 * Fetches the contract list when the view model is created and, when agreement() is called,
 * submits acceptance of every loaded contract together with an access setting update. Both steps
 * publish their progress through MvRx execute into separate Async fields of the state. Contracts
 * should have arrived before agreement() runs, because the request fields are built from whatever
 * contractList holds at that moment.
 */
package com.privovio.user.ui.detail.applePass.agreement

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.AccessSettingBody
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.inject.UserInjector
import io.reactivex.Observable

class UserTouchPassAgreementViewModel(private val state: UserTouchPassAgreementState,
                                      private val uniFiRepository: UniFiRepository,
                                      private val uniFiScopesValidator: UniFiScopesValidator,
                                      private val userProfileManager: UserProfileManager,
                                      private val context: Context
) : MvRxViewModel<UserTouchPassAgreementState>(state) {
    init {
        // doOnNext stores the list itself, while execute records only the request status in
        // contractsRequest.
        BusinessUtilsK.doOnIO(uniFiRepository.getContracts(context)).doOnNext {
            setState {
                copy(
                    contractList = it
                )
            }
        }.execute {
            copy(
                contractsRequest = it
            )
        }
    }

    fun agreement() = withState { state ->
        if (state.accessSettingRequest is Loading) {
            return@withState
        }
        val map = mutableMapOf<String, String>()
        map["sid"] = "YOUR_AGREEMENT_SID"
        map["et"] = "agree"
        map["sig"] = "${userProfileManager.getUser()?.getShowEmail()}_${uniFiScopesValidator.hostDeviceMac}"
        // With an empty contractList this interpolates null, giving the text "null".
        map["gid"] = "${state.contractList.firstOrNull()?.groupId}"
        map["tm"] = "false"
        // Versions and keys are comma-joined in list order, so two contracts give "v1,v2"; an
        // empty list gives an empty string.
        map["vid"] = state.contractList.joinToString(",") { it.publishedVersion }
        map["cid"] = state.contractList.joinToString(",") { it.contractKey }
        // combineLatest emits once both calls have emitted and discards their results; an error
        // from either call fails the combined stream.
        val combineObservable = Observable.combineLatest(
            BusinessUtilsK.doOnIO(uniFiRepository.agreeToContracts(map)), BusinessUtilsK.doOnIO(
                uniFiRepository.postAccessSetting(
                    AccessSettingBody(touchPassVirtualAgreement = true)
                )
            ).errorCheck()
        ) { _, _ -> }
        // The Loading value stored here is what the guard at the top of agreement() checks.
        combineObservable.execute { copy(accessSettingRequest = it) }
    }

    companion object :
        DaggerMvRxViewModelFactory<UserTouchPassAgreementViewModel, UserTouchPassAgreementState>(
            UserTouchPassAgreementViewModel::class.java,
        { viewModelParam ->
            val component = UserInjector.getComponent(viewModelParam)
            component.viewModelFactories()
        })
}
