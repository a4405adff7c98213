/*
 * Hosts the screen for adding a caller phone number and hands the outcome back to the launching
 * screen as an "EXTRA_DATA" extra with RESULT_OK. It first shows CallerAddPhoneNumberFragment in
 * the container and then reacts to the activity-scoped view model. A successful save returns the
 * saved entry that matches the entered number, a successful delete returns its result directly,
 * and an area-country jump event pushes the area code chooser. invalidate shows a progress dialog
 * only while the save request is loading.
 */
package com.ui.access.ui.device.details.caller.phone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.caller.phone.choose.ChooseAreaCodeFragment
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.ActivityDfContainerBinding
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.utils.slideInSlideOut
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel

class CallerAddPhoneNumberActivity : MvRxActivityWithBinding<ActivityDfContainerBinding>() {

    /**
     * Being scoped to the activity, this view model's state is the one the hosted fragments can
     * reach through the same activity scope.
     */
    private val viewModel: CallerAddPhoneNumberViewModel by activityViewModel()

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityDfContainerBinding {
        return ActivityDfContainerBinding.inflate(inflater)
    }

    override fun shouldMakeStatusBarIconDark() = ViewUtilsK.isIconDark(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadRootFragment(R.id.container, CallerAddPhoneNumberFragment())
        // uniqueOnly delivers each distinct success value once, so a repeated state emission does
        // not set the result and finish again.
        viewModel.asyncSubscribe(CallerAddPhoneNumberState::saveRequest, uniqueOnly()) {
            withState(viewModel) { state ->
                val intent = Intent()
                // Return the saved number that matches what was entered
                val newPhoneNumber = it.firstOrNull { new ->
                    if (state.isSip) {
                        // For SIP entries only the name is compared and the country code is
                        // ignored.
                        state.phoneNumber == new.fetchName()
                    } else {
                        // Example: an entered country code of 1 and number 5551234 match only an
                        // entry with both the same country code and the same name.
                        state.countryCode == new.fetchCountryCode() && state.phoneNumber == new.fetchName()
                    }
                }
                // If no entry matches, the extra is null but RESULT_OK is still returned.
                intent.putExtra("EXTRA_DATA", newPhoneNumber)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        viewModel.asyncSubscribe(CallerAddPhoneNumberState::deleteRequest, uniqueOnly()) {
            val intent = Intent()
            intent.putExtra("EXTRA_DATA", it)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        viewModel.onAsync(CallerAddPhoneNumberState::jumpEventRequest, uniqueOnly()) { jumpe ->
            when (jumpe) {
                is CallerAddPhoneNumberViewModel.JumpEvent.AreaCountry -> {
                    // The tag check keeps a repeated event from stacking a second chooser.
                    if (supportFragmentManager.findFragmentByTag("Device") !is ChooseAreaCodeFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(R.id.container, ChooseAreaCodeFragment(), "Device")
                            // The back stack entry lets Back return to the entry fragment instead
                            // of closing the activity.
                            addToBackStack("Device")
                        }
                    }
                }
            }
        }
    }

    override fun invalidate(binding: ActivityDfContainerBinding) {
        withState(viewModel) { state ->
            if (state.saveRequest is Loading) {
                showProgressDialog()
            } else {
                // Any state other than Loading, including a failure, hides the dialog.
                hideProgressDialog()
            }
        }
    }

}
