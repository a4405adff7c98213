/*
 * Hosts the intercom display editor: it loads IntercomCustomDisplayFragment into the container and
 * sets up a toolbar with Back and Save. Save shows the toolbar spinner and asks the view model to
 * confirm. The Save button is shown only while the view model's difConfigs holds pending changes.
 * The confirmRequest result decides the outcome: on success the activity returns RESULT_OK and
 * closes, and on failure it shows an error toast and stays open.
 */
package com.ui.access.ui.device.details.intercom.display

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpActivityContainerWithRightActionLayoutBinding
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.args.IntercomCustomDisplayArg
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.library.mvrx.args
import javax.inject.Inject

class IntercomCustomDisplayActivity :
    MvRxActivityWithBinding<UlpActivityContainerWithRightActionLayoutBinding>() {

    /**
     * This view model is scoped to the activity, so the same instance lives as long as the
     * activity and keeps its state across fragment changes.
     */
    private val viewModel: IntercomCustomViewModel by activityViewModel()

    private val args: IntercomCustomDisplayArg by args()

    @Inject
    lateinit var appToast: AppToast

    override fun createBinding(inflater: LayoutInflater): UlpActivityContainerWithRightActionLayoutBinding {
        return UlpActivityContainerWithRightActionLayoutBinding.inflate(inflater)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadRootFragment(R.id.container, IntercomCustomDisplayFragment())
        with(requireBinding()) {
            // The Save handler turns the spinner on right away, before any state change, so the
            // user gets feedback at once; invalidate later sets the spinner from confirmRequest.
            uiToolbarView.init(getString(R.string.access_device_display),
                mode = UiToolbarMode.BackSave,
                onBackClick = this@IntercomCustomDisplayActivity::finish,
                onSaveBtnClick = {
                    requireBinding().uiToolbarView.updateShowProgress(true)
                    viewModel.onConfirmClicked()
                }
            )
        }

        // With uniqueOnly, this runs only when difConfigs changes, so Save is hidden again once
        // the pending changes are empty.
        viewModel.selectSubscribe(IntercomCustomDisplayViewState::difConfigs, uniqueOnly()) {
            requireBinding().uiToolbarView.updateSaveBtnVisible(!it.isEmpty())
        }
        // uniqueOnly stops an old success or failure from being handled a second time when the
        // state is delivered again, for example after a configuration change.
        viewModel.asyncSubscribe(IntercomCustomDisplayViewState::confirmRequest, uniqueOnly(),
            onFail = { error ->
                appToast.showError(error)
                hideProgressDialog()
            },
            onSuccess = {
                setResult(Activity.RESULT_OK)
                finish()
            })
    }

    override fun invalidate(binding: UlpActivityContainerWithRightActionLayoutBinding) {
        // The spinner follows confirmRequest: it is on only while the request is Loading, so it
        // clears when the request ends in Fail or Success.
        withState(viewModel) { state: IntercomCustomDisplayViewState ->
            requireBinding().uiToolbarView.updateShowProgress(state.confirmRequest is Loading)
        }
    }
}
