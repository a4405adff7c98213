/*
 * Hosts a screen for creating or editing a door group, shown as a list built by an injected
 * controller and driven by a view model scoped to the host activity. onViewCreated sets up the
 * list and toolbar and installs a controller callback that passes each user action on to the view
 * model. invalidate reads the view-model state and, based on the doors request, shows loading, an
 * error or the content. The group is read from the host activity's intent, and when it is absent
 * the screen is in create mode.
 */
package com.ui.location.ui.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.location.R
import com.ui.location.inject.LocationInjector
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.ui.widget.UiToolbarView
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.data.models.building.Door
import com.privovio.data.models.building.DoorGroupBean
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class LocationGroupFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {

    @Inject
    lateinit var controller: LocationGroupController
    /**
     * Scoped to the host activity, so fragments of the same activity share this instance and its
     * state.
     */
    private val viewModel: LocationGroupViewModel by activityViewModel()

    // The edited group; null when a new group is being created
    val args: DoorGroupBean? by lazy {
        baseActivity.intent.getParcelableExtra<DoorGroupBean>("EXTRA_DATA")
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = UlpFragmentListWithEditLayoutBinding.inflate(inflater, container, false)

    /**
     * Fills the lateinit controller, so it must run before onViewCreated reads it.
     */
    override fun initInjector() {
        LocationInjector.inject(this)
    }

    override fun onViewCreated(binding: UlpFragmentListWithEditLayoutBinding, savedInstanceState: Bundle?) {
        with(ViewUtilsK) {
            setupDefList(binding.rvList, controller.adapter)
        }
        binding.rvList.itemAnimator = null

        // With no extra, the title falls back to the create string, the save button reads create,
        // and the toolbar starts in Edit mode.
        val isCreate = args == null
        binding.uiToolbarView.init(
                title = args?.name
                        ?: getString(R.string.uum_location_group_create),
                saveBtnText = getString(if (isCreate) R.string.uum_create else R.string.uum_save),
                mode = if (isCreate) UiToolbarMode.Edit else UiToolbarMode.Normal,
                onBackClick = { viewModel.backPressed() },
                onCancelBtnClick = { viewModel.cancelClicked() },
                onSaveBtnClick = { viewModel.onConfirmClicked() },
        )
        // Applies the current isChanged at once, replacing the mode chosen above, so create mode
        // keeps Edit only while isChanged is true; onEach then follows later changes and skips
        // repeated equal values.
        withState(viewModel) {
            binding.uiToolbarView.updateMode(if (it.isChanged) UiToolbarMode.Edit else UiToolbarMode.Normal)
        }
        viewModel.onEach(LocationGroupViewState::isChanged, uniqueOnly()) {
            binding.uiToolbarView.updateMode(if (it) UiToolbarMode.Edit else UiToolbarMode.Normal)
        }
        controller.callback = object : LocationGroupController.Callback {
            override fun onNameChanged(name: String) {
                viewModel.onNameChanged(name)
            }

            override fun onDoorCheckedChanged(door: Door, checked: Boolean) {
                viewModel.onDoorCheckedChanged(door, checked)
            }

            override fun onLocationGroupRemove() {
                viewModel.removeLocationGroup()
            }

            override fun onSelectLocationGroups() {
                viewModel.jumpEventChange(LocationGroupViewModel.JumpEvent.SelectLocations())
            }
        }
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        withState(viewModel) {
            when (it.doorsRequest) {
                is Loading -> {
                    // Without showLoading, the list keeps whatever it showed before.
                    if (it.showLoading) {
                        controller.showLoading()
                    }
                }
                is Fail -> {
                    controller.showError(ErrorUtils.getErrorMessage(it.doorsRequest.error))
                }
                is Success -> {
                    // The toolbar progress follows the confirm request and the base loading
                    // follows the remove request, but both update only once the doors have loaded.
                    with(ViewUtilsK) {
                        binding.uiToolbarView.updateShowProgress(it.confirmRequest.isLoading())
                        showBaseLoading(it.removeRequest.isLoading())
                    }
                    // The controller receives the whole state before showContent, so it renders
                    // from the latest values.
                    controller.state = it
                    controller.showContent(true)
                }
                else -> Unit
            }
        }
    }

}
