/*
 * Holds the state of the visitor QR-code invite form and runs its requests. Visitor settings are
 * fetched on creation, and every settings load or reset goes through refreshVisitorSettings, which
 * overwrites msg, company, address and isDefault. Text handlers copy user edits into state.
 * sendInvite validates the email and message, may regenerate and save a pin code on the visitor,
 * then sends a qr_code credential invite. Each request is stored as an Async field, and a new
 * request of that kind is skipped while the previous one is Loading.
 */
package com.privovio.user.ui.visitor.qrcode

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.api.CredentialRepository
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.basebusiness.validation.rules.EmailNotEmptyRule
import com.privovio.data.models.credential.CredentialInviteParam
import com.privovio.data.models.visitor.AddOrUpdateVisitorParam
import com.privovio.data.models.visitor.VisitorSettings
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import com.privovio.user.api.VisitorRepository
import com.privovio.user.inject.UserInjector
import io.reactivex.Single

class VisitorQrCodeInviteViewModel(
    state: VisitorQrCodeInviteViewState,
    private val context: Context,
    private val visitorRepository: VisitorRepository,
    private val credentialRepository: CredentialRepository,
    private val userProfileManager: UserProfileManager
) : MvRxViewModel<VisitorQrCodeInviteViewState>(state) {
    private val logger: Logger = LoggerManager.get().getLogger("ui", "VisitorQrCodeInviteViewModel")

    init {
        logStateChanges()
        // Passes true so the first fetch uses the cache-and-remote strategy.
        fetchVisitorSettings(true)
    }

    private fun fetchVisitorSettings(loading: Boolean = false) = withState { state ->
        if (state.visitorSettingsRequest is Loading) {
            return@withState
        }

        // The first load may show cached settings, later loads go to the server only
        val strategy = if (loading) {
            RxCacheStrategy.CacheAndRemoteDistinctStrategy
        } else {
            RxCacheStrategy.OnlyRemote
        }
        // doOnNext runs on every emission, so each emitted result rewrites the form fields.
        visitorRepository.fetchVisitorSettings(strategy)
            .doOnNext {
                refreshVisitorSettings(it.data)
            }
            .doOnIO()
            .execute {
                copy(visitorSettingsRequest = it)
            }
    }

    fun retry() {
        // Uses the default false, so a retry goes to the server only.
        fetchVisitorSettings()
    }

    fun onEmailChanged(email: String) {
        setState {
            copy(email = email)
        }
    }

    fun onMsgChanged(msg: String) {
        setState {
            copy(msg = msg)
        }
    }

    fun onCompanyChanged(company: String) {
        setState {
            copy(company = company)
        }
    }

    fun onAddressChanged(address: String) {
        setState {
            copy(address = address)
        }
    }

    /**
     * On success, the fields are replaced with the returned settings, discarding any text the user
     * typed.
     */
    fun onReset() = withState { state ->
        if (state.resetSettingsRequest is Loading) {
            return@withState
        }

        visitorRepository.resetVisitorSettings()
            .doOnSuccess {
                refreshVisitorSettings(it.data)
            }
            .doOnIO()
            .execute {
                copy(resetSettingsRequest = it)
            }
    }

    internal fun sendInvite(emailOrEmptyRule: EmailNotEmptyRule) = withState { state ->
        // 1. 当前的内容的解析
        if (emailOrEmptyRule.validate(state.email).not() || state.msg.isEmpty()) {
            // Toggling update makes the new state differ even when showEmailEditRules is already
            // true, so every failed attempt produces a state change.
            setState {
                copy(showEmailEditRules = true, update = update.not())
            }
            return@withState
        }

        // 2. 当前请求的处理
        val name = state.visitor
        // This check comes after validation, so rule errors still show while an invite is in
        // flight.
        if (state.inviteRequest is Loading) {
            return@withState
        }

        // 3. 生成 pinCode
        val pinCodeObservable: Single<String> = if (state.visitor.pinCode?.pinCodeToken?.isNotEmpty() == true) {
            credentialRepository.getPinCodeGenerate()
                .errorCheck()
                .flatMap {
                    // Null data yields "", which is still saved on the visitor and later sent as a
                    // null pinCode.
                    val pinCodeToken = it.data ?: ""
                    val body = AddOrUpdateVisitorParam(pin_code = pinCodeToken)
                    // The edit result is mapped back to the token, and single falls back to the
                    // token if the edit emits nothing.
                    visitorRepository.editVisitor(name.uniqueId, body)
                        .errorCheck()
                        .map { pinCodeToken }
                        .single(pinCodeToken)
                }
        } else {
            Single.just("")
        }

        // 4. 发起邀请
        pinCodeObservable
            .map {
                // Example: a pin of "" becomes pinCode = null, while any non-empty token is sent
                // as is.
                CredentialInviteParam(
                    credentialType = "qr_code",
                    userId = name.uniqueId,
                    userType = "visitor",
                    email = state.email,
                    saveMessage = true,
                    pinCode = if (it.isEmpty()) null else it,
                    message = state.msg,
                    company = state.company,
                    address = state.address
                )
            }.flatMap { body ->
                credentialRepository.inviteCredential(body)
            }
            .errorCheck()
            .doOnSuccess {
                visitorRepository.fetchVisitorSettings()
            }
            .doOnIO()
            .execute {
                copy(inviteRequest =  it)
            }
    }

    /**
     * With null settings, the message, company and address become "" and isDefault becomes false.
     */
    private fun refreshVisitorSettings(visitorSettings: VisitorSettings?) = withState { state ->
        val userShowName = userProfileManager.getUserShowName()
        val visitorName = NameUtils.getMergeName(state.visitor.firstName, state.visitor.lastName)
        // Fill the placeholders of the settings message with the visitor and admin names
        val msg = visitorSettings?.message
            ?.replace("{visitor_name}", visitorName!!)
            ?.replace("{admin_name}", userShowName)
            ?: ""
        val company = visitorSettings?.company ?: ""
        val address = visitorSettings?.address ?: ""
        val isDefault = visitorSettings?.isDefault ?: false
        setState {
            copy(
                visitorSettings = visitorSettings,
                msg = msg,
                company = company,
                address = address,
                isDefault = isDefault
            )
        }
    }

    /**
     * Builds the view model through the factories exposed by the UserInjector component.
     */
    companion object :
        DaggerMvRxViewModelFactory<VisitorQrCodeInviteViewModel, VisitorQrCodeInviteViewState>(
            VisitorQrCodeInviteViewModel::class.java,
            { UserInjector.getComponent(it).viewModelFactories() }
        )
}
