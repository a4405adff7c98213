/*
 * MvRx view model holding a visitor and its license plate credentials; updateLicensePlate replaces
 * the credential list with the one carried by an edit result.
 */
package com.privovio.user.ui.visitor.licenseplate

import android.content.Context
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.args.UserLicensePlateEditResult
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.inject.UserComponent
import com.privovio.user.inject.UserInjector

class VisitorLicensePlateViewModel(
    initialState: VisitorLicensePlateViewState,
    private val context: Context
) : MvRxViewModel<VisitorLicensePlateViewState>(initialState) {

    /**
     * A null result leaves the current credentials untouched.
     */
    fun updateLicensePlate(result: UserLicensePlateEditResult?) {
        if (result != null) {
            setState {
                copy(credentials = result.credentials)
            }
        }
    }

    /**
     * Instances are created through the view model factories taken from the user component for the
     * given context.
     */
    companion object :
        DaggerMvRxViewModelFactory<VisitorLicensePlateViewModel, VisitorLicensePlateViewState>(
            VisitorLicensePlateViewModel::class.java,
            { context ->
                UserInjector.getComponent(context).viewModelFactories()
            },
        )
}
