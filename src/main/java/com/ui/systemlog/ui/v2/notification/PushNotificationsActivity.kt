/*
 * Shows a single push-notification switch on an edit-mode screen and saves it through
 * PushNotificationsViewModel. Cancel closes the screen, save asks the view model to persist the
 * value, and a successful save closes the screen too. On each state change, invalidate sets the
 * toolbar's save and progress flags and moves the Controller between loading, error and content.
 */
package com.ui.systemlog.ui.v2.notification

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.ui.systemlog.R
import com.ui.systemlog.ui.v2.notification.model.PushNotificationsModel_
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UumTitleListLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.library.mvrx.activityViewModel
import kotlinx.coroutines.flow.update

class PushNotificationsActivity : ConsoleActivity<UumTitleListLayoutBinding>() {

    /**
     * Builds the list rows from the state that invalidate copies into mState.
     */
    private var controller = Controller()

    override fun createBinding(inflater: LayoutInflater): UumTitleListLayoutBinding {
        return UumTitleListLayoutBinding.inflate(inflater)
    }

    override fun initInjector() {

    }

    private val viewModel: PushNotificationsViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            with(uiToolbarView) {
                init(
                    title = getString(R.string.system_log_push_notification),
                    mode = UiToolbarMode.Edit,
                    onCancelBtnClick = { finish() },
                    onSaveBtnClick = {
                        viewModel.savePushNotificationEnable()
                    }
                )
            }
            with(rvList) {
                layoutManager = LinearLayoutManager(context)
                adapter = controller.adapter
                with(ViewUtilsK) {
                    withOuterPadding(
                        R.dimen.page_horizontal_space,
                        com.privovio.basebusiness.R.dimen.zero_space
                    )
                }
            }
        }
        // The trailing lambda runs when a save succeeds. uniqueOnly keeps a save result that was
        // already delivered from being delivered again.
        viewModel.asyncSubscribe(
            PushNotificationsState::saveRequest,
            uniqueOnly()
        ) {
            finish()
        }
    }

    override fun invalidate(binding: UumTitleListLayoutBinding) = withState(viewModel) {
        with(binding.uiToolbarView) {
            // Save is enabled only after loading succeeded and while the switch differs from the
            // loaded value. For example, if it loaded false and is now true, save is enabled;
            // switching back to false disables it again.
            val isAdaptive = it.orgIsPushNotificationEnable != it.isPushNotificationEnable &&
                    it.loadRequest is Success
            uiState.update { toolbarState ->
                toolbarState.copy(
                    isSaveBtnEnabled = isAdaptive,
                    showProgress = it.saveRequest is Loading
                )
            }
        }
        when (val loadRequest = it.loadRequest) {
            is Loading -> {
                // The loading view appears only when the state asks for it; otherwise this branch
                // changes nothing.
                if (it.showLoading) {
                    controller.showLoading()
                }
            }
            is Fail -> {
                controller.showError()
            }
            is Success -> {
                // The state is copied before showContent so buildContentModels sees the latest
                // switch value.
                controller.mState = it
                controller.showContent(true)
            }
            else -> {

            }
        }
    }


    inner class Controller : AccessMultiStatusController() {

        var mState: PushNotificationsState? = null

        override fun buildContentModels() {
            // Nothing is built until a successful load has set mState.
            val state = mState ?: return
            PushNotificationsModel_()
                .id("push item")
                .check(state.isPushNotificationEnable)
                .pushNotificationClicked {
                    // Toggling only updates the view-model state; the value is persisted when save
                    // is pressed.
                    viewModel.setChecked(it)
                }
                .addTo(this)
        }
    }
}
