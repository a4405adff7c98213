/*
 * Shows and edits a double badge setting through a Compose screen backed by an activity-scoped
 * Mavericks view model. onViewCreated sets the Compose content and subscribes to two state fields:
 * a jump event either opens the admin picker or shows a tip dialog, and a successful save hands
 * the current DoubleBadgeInfo back to the calling activity and finishes it. The picker's answer
 * returns through onActivityResult under request code 1001 and goes into the view model as either
 * "all admins" or an explicit user list. The composable helpers only read state and forward user
 * actions to the view model.
 */
package com.ui.access.ui.device.details.doublebadge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.compose.collectAsStateWithLifecycle
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.core.ui.component.settings.UiSettingsCard
import com.ui.core.ui.component.settings.UiSettingsDefaults
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetError
import com.privovio.basebusiness.compose.AccessSettingsToggle
import com.privovio.basebusiness.databinding.UumComposeContentLayoutBinding
import com.privovio.basebusiness.extensions.getShowName
import com.privovio.basebusiness.ui.compose.AccessTheme
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.data.args.ToolBarMode
import com.privovio.data.models.device.getNameSort
import com.privovio.data.models.user.DoubleBadgeInfo
import com.privovio.data.models.user.SelectedUserInfo
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject

class DoubleBadgeFragment : MvRxFragmentWithBinding<UumComposeContentLayoutBinding>(){

    /**
     * Scoped to the host activity, so this state is shared with anything else in the same activity
     * that asks for the same view model, and it outlives this fragment's view.
     */
    internal val viewModel: DoubleBadgeViewModel by activityViewModel()

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Left empty because the UI is drawn by Compose, which collects state itself in ContentView.
     */
    override fun invalidate(binding: UumComposeContentLayoutBinding) = Unit

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): UumComposeContentLayoutBinding {
        return UumComposeContentLayoutBinding.inflate(inflater, container, false)
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onViewCreated(
        binding: UumComposeContentLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        binding.composeView.setContent {
            ContentView()
        }
        // Only a Success value of jumpEventRequest is handled, and uniqueOnly keeps a value that
        // was already handled from being delivered again when the view is recreated, so the picker
        // or dialog does not reopen on its own.
        viewModel.onAsync(DoubleBadgeState::jumpEventRequest, uniqueOnly(), onSuccess = { jumpEvent ->
            when (jumpEvent) {
                is JumpEvent.SelectAdmin ->
                    goSelectAdmin(jumpEvent.selectedUserIds)

                is JumpEvent.ShowTip -> showTipDialog()
            }
        })
        // Loading and failure values of saveRequest are ignored here; only Success closes the
        // screen.
        viewModel.selectSubscribe(DoubleBadgeState::saveRequest, uniqueOnly()) { saveRequest ->
            if (saveRequest is Success) {
                // withState reads the latest snapshot, so the result carries the settings as they
                // are when the save succeeds.
                withState(viewModel) { state ->
                    val data = Intent()
                    // The caller must read the result under this same key.
                    data.putExtra("EXTRA_DATA", state.doubleBadgeInfo)
                    baseActivity.setResult(Activity.RESULT_OK, data)
                    baseActivity.finish()
                }
            }
        }
    }

    private fun showTipDialog() {
        val dialogTitle = getString(R.string.uum_double_badge_override_unlock_period)
        val tips = getString(R.string.uum_double_badge_override_unlock_period_tip)
        val context = requireContext()
        DialogUtils.showTipsDialog(context, dialogTitle, tips)
    }

    /**
     * The current selection is passed in so the picker opens with those users already marked, and
     * onlyAdmin limits the choices to admins.
     */
    private fun goSelectAdmin(selectedUserIds: List<String>) {
        val args = ChooseUserArgsV2(
            userIds = selectedUserIds,
            title = getString(R.string.uum_select_admin),
            toolBarMode = ToolBarMode.Normal, supportSelectAll = true,
            onlyAdmin = true
        )
        // Request code 1001 must match the branch in onActivityResult, or the picker's answer is
        // dropped.
        Router.build("/select/choose")
            .with("mavericks:arg", args)
            .requestCode(1001)
            .go(this)
    }

    /**
     * Collects four state slices in a lifecycle-aware way, so the screen recomposes when any of
     * them changes.
     */
    @Composable
    private fun ContentView() {
        val doubleBadgeInfo = viewModel.collectAsStateWithLifecycle(DoubleBadgeState::doubleBadgeInfo).value
        val loadingState = viewModel.collectAsStateWithLifecycle(DoubleBadgeState::fetchDoubleBadgeInfoRequest).value
        val settingsChanged = viewModel.collectAsStateWithLifecycle(DoubleBadgeState::settingsChanged).value
        val saveRequest = viewModel.collectAsStateWithLifecycle(DoubleBadgeState::saveRequest).value

        AccessTheme {
            val topBarColor = colorResource(id = R.color.immersion_tool_bg)
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                containerColor = topBarColor,
                topBar = {
                    ContentViewToolbar(this@DoubleBadgeFragment, settingsChanged, saveRequest, doubleBadgeInfo)()
                },
                content = {
                    ContentViewBody(loadingState, this@DoubleBadgeFragment, doubleBadgeInfo)(it)
                }
            )
        }
    }

    @Composable
    internal fun DoubleBadgeScreen(info: DoubleBadgeInfo? = null) {
        val data = info?.users ?: emptyList()
        val enable = info?.enable == true
        val tip = remember { mutableStateOf(false) }
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .background(Color(ContextCompat.getColor(requireContext(), R.color.immersion_tool_bg)))
                .padding(top = 6.dp)
                .verticalScroll(rememberScrollState())
        ) {
            UiSettingsCard(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            ) {
                // Toggling only calls the view model; the checked state changes on screen once the
                // new enable value comes back through state.
                AccessSettingsToggle(
                    title = getString(R.string.uum_double_badge_override_unlock_period),
                    checked = enable, onCheckedChange = { viewModel.updateEnableState(it) },
                    maxLines = 2, modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxSize(),
                    onInfoClick = { tip.value = true
                        viewModel.showTip()}
                )
            }
            // The settings below the toggle appear and disappear with animation and are present
            // only while the feature is enabled.
            AnimatedVisibility(
                visible = enable,
                modifier = Modifier.fillMaxSize().padding(top = 24.dp).wrapContentHeight()
            ) {
                DoubleBadgeSettingsContent(this@DoubleBadgeFragment, info, data)(this)
            }

        }
    }


    @Composable
    internal fun AdminList(info: DoubleBadgeInfo? = null) {
        val data = info?.users
        // Keyed on the users list, so the sorted copy is rebuilt only when that list changes, not
        // on every recomposition.
        val sort = remember(data) {
            derivedStateOf {
                (info?.users ?: emptyList()).sortedWith(Comparator { left, right ->
                    getNameSort(left.getShowName(), right.getShowName())
                })
            }
        }
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
        ) {
            UiSettingsCard(content = { AdminListCardContent(sort, this@DoubleBadgeFragment)(this) })
            // An empty admin list shows an error line under the card prompting the user to select
            // admins.
            if (sort.value.isEmpty()) {
                UiSettingsWidgetError(
                    error = getString(R.string.uum_select_admin_tip),
                    modifier = Modifier.padding(UiSettingsDefaults.ContentPadding)
                )
            }
        }

    }

    /**
     * Cancelled or failed results are ignored before the request code is even checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            1001 -> {
                if (data != null) {
                    // A missing intent or missing extra leaves the view model untouched.
                    val info = data.getParcelableExtra<SelectedUserInfo>("EXTRA_CHOOSE_USERS")
                    info?.let {
                        // Choosing all is recorded as a flag instead of a list, so the view model
                        // does not receive the chosen users in that case.
                        if (it.selectedAll) {
                            viewModel.updateSelectAllAdmins(true)
                        } else {
                            viewModel.updateSelectAdmins(it.users)
                        }
                    }
                }
            }
        }
    }

    companion object

}
