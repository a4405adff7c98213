/*
 * Shows the door groups as a pull-to-refresh list and draws it from the state of a view model
 * shared with the hosting activity. onViewCreated wires the list, the toolbar and the item
 * callback, and each of them only sends a request or event to the view model. invalidate then maps
 * the current request status onto the controller's loading, empty, content or error view.
 */
package com.ui.location.ui.group.list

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
import com.privovio.base.utils.ViewUtilsK
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R as BusinessR
import com.privovio.basebusiness.databinding.UlpRefreshListWithEditTitleLayoutBinding
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.building.DoorGroupBean
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class LocationGroupListFragment : MvRxFragmentWithBinding<UlpRefreshListWithEditTitleLayoutBinding>() {

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var controller: LocationGroupListController

    /**
     * activityViewModel ties this instance to the hosting activity, so other screens in the same
     * activity share its state and jump events.
     */
    private val viewModel: LocationGroupListViewModel by activityViewModel()

    /**
     * Fills uniFiScopesValidator and controller; both are lateinit, so reading either one before
     * this has run throws.
     */
    override fun initInjector() {
        LocationInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpRefreshListWithEditTitleLayoutBinding {
        return UlpRefreshListWithEditTitleLayoutBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        binding: UlpRefreshListWithEditTitleLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // With no item animator, item changes are not animated when the controller rebuilds the
        // list.
        binding.rvList.itemAnimator = null
        binding.rvList.withOuterPadding(top = BusinessR.dimen.page_top_space)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        // Only pull-down refresh is used, because the view model loads the whole list in one
        // request.
        binding.refreshLayout.setEnableLoadMore(false)

        // The create button comes from BackSave mode, which is chosen only when the scopes
        // validator allows editing door groups; otherwise the toolbar uses Normal mode.
        binding.uiToolbarView.init(
            title = getString(R.string.uum_door_groups),
            saveBtnText = getString(R.string.uum_create_new),
            mode = if (uniFiScopesValidator.canEditDoorGroup()) UiToolbarMode.BackSave else UiToolbarMode.Normal,
            onBackClick = {
                viewModel.backPressed()
            },
            onSaveBtnClick = {
                viewModel.jumpEventChange(LocationGroupListViewModel.JumpEvent.CreateLocationGroup)
            }
        )

        // A clicked item becomes a GoLocationGroup jump event in the view model rather than being
        // handled here.
        controller.callback = object : LocationGroupListController.Callback {
            override fun onLocationGroupClicked(locationGroup: DoorGroupBean) {
                viewModel.jumpEventChange(
                    LocationGroupListViewModel.JumpEvent.GoLocationGroup(
                        locationGroup
                    )
                )

            }
        }

    }

    override fun invalidate(binding: UlpRefreshListWithEditTitleLayoutBinding): Unit = withState(viewModel) { state ->
        when (val request = state.locationGroupsRequest) {
            is Loading -> {
                // showLoading is true only for the first fetch; during a pull-to-refresh the
                // current list stays on screen and the refresh layout shows its own indicator.
                if (state.showLoading) {
                    controller.showLoading()
                }
            }
            is Success -> {
                // The refresh indicator is stopped on both Success and Fail, so a pull-to-refresh
                // never leaves it spinning.
                binding.refreshLayout.finishRefresh()
                // The check uses the filtered list, so a successful response whose groups are all
                // non-access (for example three groups, none access-type) shows the empty view.
                if (state.locationGroups.isEmpty()) {
                    controller.showEmpty()
                } else {
                    // The state is handed over before showContent, so the rebuild reads the latest
                    // list.
                    controller.state = state
                    controller.showContent(true)
                }
            }
            is Fail -> {
                controller.showError(ErrorUtils.getErrorMessage(request.error))
                binding.refreshLayout.finishRefresh()
            }
            else -> Unit
        }
    }

}
