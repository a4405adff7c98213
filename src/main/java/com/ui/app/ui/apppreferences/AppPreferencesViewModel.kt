/*
 * Backs the app preferences screen. At construction it reads the keystore flag from
 * securedStorageProvider and both toggles from appPreference into AppPreferencesState. The
 * thumbnail and doorbell toggles write to appPreference first and then copy the value into state,
 * so the stored and shown values match. The authentication switch hands the request to
 * securedStorageProvider and changes state only inside the result callback, choosing
 * keystoreEnabled from the KeystoreResult.
 */
package com.ui.app.ui.apppreferences

import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import com.ui.app.secure.SecuredStorageProvider
import com.ui.app.secure.unlock.KeystoreResult
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

class AppPreferencesViewModel(
    state: AppPreferencesState,
    private val securedStorageProvider: SecuredStorageProvider,
    private val appPreference: AppPreference
) : MvRxViewModel<AppPreferencesState>(state) {

    init {
        logStateChanges()
        initData()
    }

    private fun initData() {
        // This is false whenever the device cannot use the keystore, so a stored enabled flag is
        // ignored there.
        val keyStoreEnabled = isKeyStoreEnabled()
        val dashboardThumbnailEnable: Boolean = appPreference.dashboardThumbnailEnable
        val doorbellVoipEnabled: Boolean = appPreference.doorbellVoipEnabled

        // A single setState fills all three switches, and update keeps its default.
        setState {
            copy(
                keystoreEnabled = keyStoreEnabled,
                locationThumbnailEnable = dashboardThumbnailEnable,
                doorbellVoipEnable = doorbellVoipEnabled
            )
        }
    }

    /**
     * The switch position is not written to state here, because state follows only the provider's
     * callback.
     */
    fun authenticationEnableChange(checked: Boolean) {
        if (checked) enableKeyStore()
        else disableKeyStore()
    }

    fun locationThumbnailEnableChange(checked: Boolean) {
        appPreference.dashboardThumbnailEnable = checked
        setState {
            copy(
                locationThumbnailEnable = checked
            )
        }
    }

    fun doorbellVoipEnableChange(checked: Boolean) {
        appPreference.doorbellVoipEnabled = checked
        setState {
            copy(
                doorbellVoipEnable = checked
            )
        }
    }

    private fun enableKeyStore() {
        tryToEnableKeystore(true) {
            when (it) {
                KeystoreResult.ENABLING_SUCCESS -> setState {
                    // Flipping update makes the copy differ from the current state, even when
                    // keystoreEnabled already holds this value.
                    copy(
                        keystoreEnabled = true,
                        update = !update
                    )
                 }
                KeystoreResult.ENABLING_FAILED -> setState {
                    copy(
                        keystoreEnabled = false,
                        update = !update
                    )
                 }
                // A disabling result during an enable request leaves the keystore shown as off.
                KeystoreResult.DISABLING_SUCCESS -> {
                    setState {
                        copy(
                            keystoreEnabled = false,
                            update = !update
                        )
                    }
                }
            }
        }
    }

    private fun disableKeyStore() {
        tryToEnableKeystore(false) {
            when (it) {
                // ENABLING_SUCCESS during a disable request leaves state unchanged.
                KeystoreResult.ENABLING_SUCCESS -> {}
                // Here ENABLING_FAILED sets keystoreEnabled back to true, so a switch moved to off
                // shows on again.
                KeystoreResult.ENABLING_FAILED -> {
                    setState {
                        copy(
                            keystoreEnabled = true,
                            update = !update
                        )
                    }
                }
                KeystoreResult.DISABLING_SUCCESS -> setState {
                        copy(
                            keystoreEnabled = false,
                            update = !update
                        )
                    }
                }
        }
    }

    //app secure api

    fun canBeKeystoreEnabled() : Boolean = securedStorageProvider.canBeKeystoreEnabled()

    /**
     * Capability is checked first: when canBeKeystoreEnabled is false, the result is false and
     * isKeystoreEnabled is never queried.
     */
    fun isKeyStoreEnabled(): Boolean {
        if (!canBeKeystoreEnabled()) return false
        return securedStorageProvider.isKeystoreEnabled()
    }

    /**
     * Passing true asks the provider to enable keystore use and false asks it to disable it; the
     * outcome comes back through resultCallback.
     */
    fun tryToEnableKeystore(forceEnableOrDisableKeyStoreUse: Boolean,
                            resultCallback: (result: KeystoreResult) -> Unit) =
        securedStorageProvider.tryToEnableKeystore(forceEnableOrDisableKeyStoreUse, resultCallback)

    /**
     * Instances are created through viewModelFactories of the UlpComponent that UlpInjector
     * returns.
     */
    companion object : DaggerMvRxViewModelFactory<AppPreferencesViewModel, AppPreferencesState>(
        AppPreferencesViewModel::class.java,
        { (UlpInjector.getComponent(it) as UlpComponent).viewModelFactories() }
    )
}
