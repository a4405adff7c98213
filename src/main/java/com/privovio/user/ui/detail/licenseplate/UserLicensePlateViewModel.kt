/*
 * Holds the user and license plate credentials for the plate screen. The companion creates
 * instances through the user component's view model factories. updateLicensePlate replaces the
 * credential list with the one returned by the edit screen.
 */
package com.privovio.user.ui.detail.licenseplate

import android.content.Context
import com.privovio.basebusiness.api.CredentialRepository
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.args.UserLicensePlateEditResult
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.inject.UserComponent
import com.privovio.user.inject.UserInjector

class UserLicensePlateViewModel(
    state: UserLicensePlateViewState,
    private val credentialRepository: CredentialRepository,
    private val context: Context
) : MvRxViewModel<UserLicensePlateViewState>(state) {

    companion object : DaggerMvRxViewModelFactory<UserLicensePlateViewModel, UserLicensePlateViewState>(
        UserLicensePlateViewModel::class.java, { UserInjector.getComponent(it).viewModelFactories() }
    )

    fun updateLicensePlate(result: UserLicensePlateEditResult?) {
        // A null result leaves the state unchanged.
        result ?: return
        setState {
            copy(
                credentials = result.credentials
            )
        }
    }
}
