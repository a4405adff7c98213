/*
 * Shows a settings screen where the user picks one management network from a list and saves the
 * choice. The fragment reads an activity-scoped SettingAdvanceViewModel, asks it for the network
 * list once the view is created, and redraws on each state change through invalidate. Invalidate
 * chooses between the loading, error and content views, and switches the toolbar to edit mode when
 * the chosen network differs from the original one. It then hands the state to an inner controller
 * that builds a tip row, a spacer and one row per network. Tapping a row changes the selection in
 * the view model, and the save button posts it.
 */
package com.ui.app.ui.setting.general.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.setting.SettingViewState
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel
import com.ui.app.ui.setting.model.NetworkTipModel_
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpDfFragmentLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class NetworkFragment : MvRxFragmentWithBinding<UlpDfFragmentLayoutBinding>() {

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Scoped to the host activity, so this fragment shares the same state instance with other
     * fragments of that activity.
     */
    private val viewModel: SettingAdvanceViewModel by activityViewModel()
    private var controller = Controller()

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): UlpDfFragmentLayoutBinding {
        return UlpDfFragmentLayoutBinding.inflate(inflater)
    }

    override fun invalidate(binding: UlpDfFragmentLayoutBinding) {
        // Skips all rendering while the activity is finishing, so no toolbar or list update runs
        // during teardown.
        withState(viewModel) { state ->
            if (activity?.isFinishing == true) return@withState
            // Edit mode marks an unsaved change: if the original id is "a" and the current one is
            // "b", the toolbar shows Edit; picking "a" again returns it to Normal.
            val changed = state.orgMngtNetworkId != state.accessSettingModel?.mngtNetworkId
            binding.uiToolbarView.updateMode(if (changed) UiToolbarMode.Edit else UiToolbarMode.Normal)

            // The loading and error views appear only when no networks are held yet, so a failed
            // refresh with a list already loaded keeps that list on screen.
            if (state.networkRequest is Loading && state.networks.isEmpty()) {
                controller.showLoading()
            } else if (state.networkRequest is Fail && state.networks.isEmpty()) {
                controller.showError(ErrorUtils.getErrorMessage((state.networkRequest as Fail).error))
            } else {
                // The state is assigned before showContent because buildContentModels reads it
                // while building rows.
                controller.state = state
                controller.showContent(true)
            }
        }
    }

    override fun onViewCreated(binding: UlpDfFragmentLayoutBinding, savedInstanceState: Bundle?) {
        binding.uiToolbarView.init(
            requireContext().getString(R.string.ulp_setting_network),
            onCancelBtnClick = { pop() },
            onBackClick = { pop() },
            onSaveBtnClick = { viewModel.postNetwork() },
        )

        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = controller.adapter
        with(ViewUtilsK) { binding.rvList.withOuterPadding(R.dimen.zero_space, R.dimen.page_top_space) }

        viewModel.fetchNetworks()
    }

    inner class Controller : AccessMultiStatusController() {
        var state: SettingViewState? = null

        override fun buildContentModels() {

            NetworkTipModel_().modelId("tip").listener {
                requireContext().openUrl("https://help.example/articles/assign-access-devices-to-a-separate-vlan")
            }.addTo(this)

            SpaceModel_().id_4("networks space").height(16.dp).addTo(this)

            // The currently selected management network gets a check icon
            val selectedId = state?.accessSettingModel?.mngtNetworkId
            val networks = state?.networks
            // The count decides row shape: with 3 networks, index 2 is last, so its divider is
            // hidden and getOuterBGRes gets position 2 of 3.
            val networkSize = networks?.size ?: 0
            networks?.forEachIndexed { index, network ->
                val selected = if (selectedId == network.id) R.drawable.ic_check_blue_v2 else null
                InfoRoundModel_().id(network.id)
                    .title(network.name ?: "")
                    .also {
                        // The subtitle is set only for a non-empty subnet, so rows without one
                        // show just the title.
                        if (!network.ipSubnet.isNullOrEmpty()) {
                            it.content(network.ipSubnet)
                        }
                    }
                    .layoutBg(ViewUtilsK.getOuterBGRes(index, networkSize))
                    .hideDivider(index == networkSize - 1)
                    .actionIconRes(selected)
                    .clickListener {
                        // A null network id is passed on as an empty string.
                        viewModel.updateNetwork(network.id ?: "")
                    }
                    .addTo(this)
            }
        }
    }
}
