/*
 * Decides where the splash screen goes after startup: a keystore check runs first, then the
 * locally logged-in SSO account is reconciled with shared accounts on mobile flavors, and finally
 * login status and the selected cached controller are resolved. Control flows from
 * securedIntercept to syncShareAccount to checkUserStatus, which is reached through doFinally or
 * through loginShareSSO. Loading flags in SplashState keep the sync and the status check from
 * running twice at once. checkUserStatus writes the login flag to both AppPreference and state,
 * and passes any matching controller to SmartConnector.
 */
package com.ui.app.ui.splash

import android.app.Application
import com.airbnb.mvrx.Loading
import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import com.ui.app.secure.SecuredStorageProvider
import com.ui.app.secure.unlock.KeystoreResult
import com.ui.sso.auth.UiAuth
import com.privovio.basebusiness.App
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.unifi.CloudClientRepository
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager
import com.privovio.basebusiness.unifi.account.SharedAccountHelper
import com.privovio.basebusiness.unifi.controller.connector.SmartConnector
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.data.models.unifi.SSOAccount
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.system.exitProcess
import timber.log.Timber

class SplashViewModel(
    initialState: SplashState,
    private val securedDataStreamManager: SecuredDataStreamManager,
    private val appPreference: AppPreference,
    private val securedStorageProvider: SecuredStorageProvider,
    private val sharedAccountHelper: SharedAccountHelper,
    private val uniFiRepository: UniFiRepository,
    private val cloudClientRepository: CloudClientRepository,
    private val smartConnector: SmartConnector
) : MvRxViewModel<SplashState>(initialState) {

    /**
     * The factory gets its view model factories from the UlpComponent that UlpInjector returns for
     * the application.
     */
    companion object : DaggerMvRxViewModelFactory<SplashViewModel, SplashState>(
        SplashViewModel::class.java,
        { application: Application ->
            (UlpInjector.getComponent(application) as UlpComponent).viewModelFactories()
        }
    )

    private val logger: Logger = LoggerManager.get().getLogger("ui", "SplashViewModel")

    init {
        logStateChanges()
        // The whole splash flow starts here at construction; securedIntercept is the only entry
        // point.
        securedIntercept()
    }

    private fun securedIntercept() {
        // Only the two success results move on. ENABLING_FAILED ends the process with code 0, and
        // any other result leaves the splash screen without a status check.
        securedStorageProvider.certificationSecurityForSplash { result: KeystoreResult ->
            when (result) {
                KeystoreResult.DISABLING_SUCCESS, KeystoreResult.ENABLING_SUCCESS -> syncShareAccount()
                KeystoreResult.ENABLING_FAILED ->
                    exitProcess(0)
                else -> {}
            }
        }
    }

    private fun syncShareAccount() {
        withState {
            Timber.i("syncShareAccount")
            // Non-mobile flavors and direct local accounts skip shared account sync and go
            // straight to the status check.
            if (!FlavorsUtils.isMobileFlavors()) {
                checkUserStatus()
                return@withState
            }
            if (appPreference.isLocalAccountDirect) {
                checkUserStatus()
                return@withState
            }
            // A sync already in flight will call checkUserStatus when it finishes, so a second
            // call just returns.
            if (it.syneSharedSSORequest is Loading) {
                return@withState
            }
            sharedAccountHelper.fetchSharedAccounts()
                .flatMapCompletable { userMap ->
                    Timber.i("syncShareAccount shared account size = ${userMap.size}")
                    securedDataStreamManager.getLoggedInSSOAccount()
                        .onErrorResumeNext { throwable ->
                            if (throwable is SecuredDataStreamManager.NoDataException) {
                                // With no local SSO account and at least one shared account, the
                                // first shared value is used to log in. Single.never keeps this
                                // chain from reaching the forget step, and loginShareSSO runs the
                                // status check itself.
                                if (userMap.isNotEmpty()) {
                                    loginShareSSO(userMap.values.first())
                                    return@onErrorResumeNext Single.never<SSOAccount>()
                                }
                            }
                            Single.error(throwable)
                        }
                        .flatMapCompletable { account ->
                            val uuidList = userMap.keys.map { uiAccount -> uiAccount.uuid.toString() }
                            // The local account is kept only if its uuid matches a shared key's
                            // uuid. For example, a local uuid "a" against shared uuids ["b"] makes
                            // the local account forgotten.
                            if (uuidList.contains(account.uuid)) {
                                Completable.complete()
                            } else {
                                securedDataStreamManager.forgetLoggedInSSOAccount()
                            }
                        }
                }
                .doFinally {
                    // doFinally runs on both success and error, so the status check happens
                    // whatever the sync outcome.
                    checkUserStatus()
                }
                .execute {
                    copy(syneSharedSSORequest = it)
                }
        }
    }

    private fun loginShareSSO(uiAuth: UiAuth) {
        Timber.i("loginShareSSO")
        // Both results are ignored here; doFinally still runs the status check after the switch
        // succeeds or fails.
        uniFiRepository.switchSharedAccount(uiAuth)
            .doFinally { checkUserStatus() }
            .subscribe({ }, { })
    }

    private fun checkUserStatus() {
        withState {
            Timber.i("checkUserStatus")
            // This guard stops duplicate checks when both the sync and loginShareSSO reach this
            // method.
            if (it.loginStatusRequest is Loading) {
                return@withState
            }
            securedDataStreamManager.getLoggedInSSOAccount()
                .doOnError {
                    logger.d("getLoggedInSSOAccount doOnError")
                    // Any error is treated as logged out; the error then skips the controller
                    // lookup and ends up in loginStatusRequest.
                    appPreference.isUserLogin = false
                    setState { copy(isLogin = false) }
                }
                .doOnSuccess {
                    appPreference.isUserLogin = true
                    setState { copy(isLogin = true) }
                }
                .flatMap {
                    // pick the selected controller from the cached list
                    // the list the console list and the main screen cache (nothing writes CloudClientRepository's)
                    App.baseComponent.cloudClientHelper.getCacheControllers().doOnSuccess { cacheConsoles ->
                        val controller = cacheConsoles
                            .find { controller ->
                                appPreference.getSelectedDeviceConsoleId() == controller.deviceId
                            }
                        // controller is null when no cached console's deviceId equals the selected
                        // console id. In that case hasControllers becomes false and SmartConnector
                        // keeps its previous controller.
                        if (controller != null) {
                            smartConnector.setController(controller)
                        }
                        setState {
                            copy(
                                controller = controller,
                                hasControllers = controller != null
                            )
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .execute {
                    copy(loginStatusRequest = it)
                }
        }
    }
}
