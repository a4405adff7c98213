/*
 * Shows a picker for who approves authentication, either by groups (or roles) or by individual
 * users, and stores the picks in the shared AuthenticationSetUpViewModel. The Compose tree reads
 * mode, group list, paged user list and loading flag from the view model's state, and reads the
 * per-item check maps from two separate streams. Every tap goes straight back to the view model
 * through updateCheckMode, updateGroupCheck or updateUserCheck. The user list pages in from a
 * footer row. Both the toolbar back arrow and the system back press call updateApprovers before
 * leaving.
 */
package com.ui.access.ui.device.details.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.core.ui.component.layout.UiColumnWithDividers
import com.ui.core.ui.component.settings.UiSettingsCheck
import com.ui.core.ui.component.toolbar.UiToolbar
import com.privovio.basebusiness.databinding.UumComposeContentLayoutBinding
import com.privovio.basebusiness.compose.Card
import com.privovio.basebusiness.compose.State
import com.privovio.basebusiness.compose.UiMultipleStatusView
import com.privovio.basebusiness.ui.compose.AccessTheme
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

/**
 * Used to select approver for auth.
 */
class AuthenticationSetupSelectFragment : MvRxFragmentWithBinding<UumComposeContentLayoutBinding>() {

    /**
     * Scoped to the host activity, so the setup screens of that activity share this view model and
     * its state with this fragment.
     */
    private val viewModel: AuthenticationSetUpViewModel by activityViewModel()

    /**
     * Set by AccessInjector in initInjector and read during composition to choose the label of the
     * first mode option.
     */
    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): UumComposeContentLayoutBinding {
        // Passes false for attachToParent because the fragment host adds the returned root view
        // itself.
        return UumComposeContentLayoutBinding.inflate(inflater, container, false)
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onViewCreated(binding: UumComposeContentLayoutBinding, savedInstanceState: Bundle?) {
        binding.composeView.setContent {
            // Each collectAsState call takes one property of the state, so the tree recomposes
            // when that property changes.
            val isCheckUser = viewModel.collectAsState(AuthenticationSetUpState::isCheckUser).value
            val groups = viewModel.collectAsState(AuthenticationSetUpState::groups).value
            val users = viewModel.collectAsState(AuthenticationSetUpState::userHolder).value

            val showLoading = viewModel.collectAsState(AuthenticationSetUpState::showLoading).value
            // The check maps are collected as their own streams rather than through the state
            // properties above; a missing key reads as unchecked below.
            val groupCheckMap by viewModel.groupCheckMap.collectAsState()
            val userCheckMap by viewModel.userCheckMap.collectAsState()
            AccessTheme {
                // The back arrow calls updateApprovers before backPressed, the same order
                // onBackPressedSupport uses, so leaving by either route goes through
                // updateApprovers.
                Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
                    UiToolbar(
                        title = getString(R.string.uum_select_approver),
                        navigation = UiToolbar.Navigation.Back,
                        onNavigationClick = {
                            viewModel.updateApprovers()
                            viewModel.backPressed()
                        }
                    )
                }, containerColor = colorResource(R.color.immersion_tool_bg), content = { innerPadding ->
                    val current = users.listHolder.request
                    UiMultipleStatusView(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding),
                        state = when (current) {
                            is Loading -> {
                                // While the user request is Loading, the full-screen spinner
                                // appears only if showLoading is set; otherwise the list stays
                                // visible. For example, with showLoading false a page load keeps
                                // the content shown and only the footer spinner appears.
                                if (showLoading) {
                                    State.Loading
                                } else {
                                    // The status view state depends only on the user list request,
                                    // even when group mode is on screen.
                                    State.Content
                                }
                            }

                            is Fail -> {
                                // A failed user request shows the network error, and its retry
                                // action calls loadApprovers.
                                State.Error(
                                    getString(R.string.uum_network_error)
                                ) { viewModel.loadApprovers() }

                            }

                            else -> State.Content
                        }
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = 6.dp)
                                .background(Color(ContextCompat.getColor(requireContext(), R.color.immersion_tool_bg))),
                            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                        ) {

                            // This first card holds the two mode options; the second card holds
                            // the list for the chosen mode.
                            Card(requireContext(), modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(horizontal = 16.dp)) {

                                UiColumnWithDividers(modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()) {

                                    // The two checks act as a pair: this one is checked when
                                    // isCheckUser is false. Its handler ignores the new checked
                                    // value and always sets group mode, so tapping an option that
                                    // is already selected leaves it selected. The label says roles
                                    // when supportFabricRoles is true and groups otherwise.
                                    UiSettingsCheck(
                                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                                        title = getString(if (uniFiScopesValidator.supportFabricRoles()) R.string.uum_by_roles else R.string.uum_by_groups),
                                        checked = !isCheckUser,
                                        onCheckedChange = {
                                            viewModel.updateCheckMode(false)
                                        }
                                    )

                                    // Mirror of the option above: checked when isCheckUser is
                                    // true, and a tap always sets user mode.
                                    UiSettingsCheck(
                                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                                        title = getString(R.string.uum_by_users),
                                        checked = isCheckUser,
                                        onCheckedChange = {
                                            viewModel.updateCheckMode(true)
                                        }
                                    )

                                }
                            }

                            // Keeps 16 dp between the mode card and the list card.
                            Spacer(modifier = Modifier.height(16.dp))

                            Card(requireContext(), modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)) {
                                // Only one list is built at a time; changing mode swaps the group
                                // list for the user list.
                                if (!isCheckUser) {
                                    LazyColumn(
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .wrapContentHeight(),
                                    ) {
                                        // Rows are keyed by uniqueId, and a row shows checked only
                                        // when the map holds exactly true for that id, so an
                                        // absent or false entry is unchecked.
                                        items(groups, key = { it.uniqueId }) { group ->
                                            UiSettingsCheck(
                                                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                                                title = group.name.orEmpty(),
                                                checked = groupCheckMap[group.uniqueId] == true,
                                                onCheckedChange = {
                                                    viewModel.updateGroupCheck(group.uniqueId, it)
                                                }
                                            )
                                        }
                                    }
                                } else {
                                    // The user list differs from the group list by taking its data
                                    // from the paged holder and ending with a loading footer.
                                    LazyColumn(modifier = Modifier
                                        .wrapContentSize()
                                        .wrapContentHeight()) {

                                        // LazyColumn needs unique keys, so users are reduced to
                                        // the first entry for each uniqueId. For example, ids A,
                                        // B, B, C become A, B, C, and the second B is dropped.
                                        val list = users.listHolder.list.distinctBy { it.uniqueId }

                                        // Each toggle passes the user's id and the new checked
                                        // value to updateUserCheck.
                                        items(list, key = { it.uniqueId }) { user ->
                                            UiSettingsCheck(
                                                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                                                title = user.fullName.orEmpty(),
                                                checked = userCheckMap[user.uniqueId] == true,
                                                onCheckedChange = {
                                                    viewModel.updateUserCheck(user.uniqueId, it)
                                                }
                                            )
                                        }
                                        // Footer that shows a progress indicator and requests the next page
                                        item {
                                            // The footer shows only while the holder reports more
                                            // pages and at least one user is already loaded, so an
                                            // empty first page shows no spinner and asks for
                                            // nothing.
                                            if (users.listHolder.hasMore && users.listHolder.list.isNotEmpty()) {
                                                Spacer(modifier = Modifier.height(8.dp))
                                                // The gray spinner is centered in the full-width
                                                // footer and marks that the next page is still on
                                                // its way.
                                                CircularProgressIndicator(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .wrapContentSize()
                                                        .padding(8.dp),
                                                    color = Color(ContextCompat.getColor(requireContext(), R.color.gray_7e8190))
                                                )
                                                // Composing the footer is what requests the next
                                                // page of users.
                                                viewModel.loadUserMore()
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * The system back press saves the selection through updateApprovers and then returns the base
     * class result.
     */
    override fun onBackPressedSupport(): Boolean {
        viewModel.updateApprovers()
        return super.onBackPressedSupport()
    }

    override fun invalidate(binding: UumComposeContentLayoutBinding) = withState(viewModel) { state ->

    }
}
