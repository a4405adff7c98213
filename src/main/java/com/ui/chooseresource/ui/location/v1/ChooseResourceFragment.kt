/*
 * Shows a full-screen bottom sheet that lists door-group and custom resources for selection. The
 * sheet is driven by ChooseResourceViewModel. onViewCreated wires the controller's row callbacks
 * and the cancel and confirm buttons into the view model. invalidate turns each state's
 * resourcesRequest into a loading, error, empty or content display on the controller. Search text
 * is debounced into view model queries through a subscription kept in searchDisposable, which is
 * released in onDestroyView.
 */
package com.ui.chooseresource.ui.location.v1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.jakewharton.rxbinding2.widget.RxTextView
import com.ui.chooseresource.databinding.FragmentChooseLocationResourceBinding
import com.ui.chooseresource.inject.ChooseResourceInjector
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.baseservice.chooseresource.ChooseLocationResourceCallback
import com.privovio.data.args.ChooseResourceArgs
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ChooseResourceFragment :
    MvRxBottomSheetFragmentWithBinding<FragmentChooseLocationResourceBinding>() {

    /**
     * Scoped to this fragment and built from the arguments that create stores under the Mavericks
     * argument key.
     */
    private val viewModel by fragmentViewModel(ChooseResourceViewModel::class)

    /**
     * Filled by ChooseResourceInjector.inject in initInjector, and used from onViewCreated on.
     */
    @Inject
    lateinit var controller: ChooseResourceController
    /**
     * Holds the live search subscription so it can be replaced or released.
     */
    private var searchDisposable: Disposable? = null

    override fun isFullScreen(): Boolean {
        return true
    }

    // Not retained: reads always yield null and writes are ignored.
    var callback: ChooseLocationResourceCallback?
        get() = null
        set(value) {}

    override fun initInjector() {
        ChooseResourceInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentChooseLocationResourceBinding =
        FragmentChooseLocationResourceBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        binding: FragmentChooseLocationResourceBinding,
        savedInstanceState: Bundle?
    ) {
        binding.rvList.setController(controller)

        controller.setOnRetryClickListener {
            viewModel.onRetry()
        }
        // Row toggles go to the view model unchanged; floorResource may be null.
        controller.callback = object : ChooseResourceController.Callback {
            override fun onResourceStatusChanged(
                resource: DoorGroupResource,
                isChecked: Boolean,
                floorResource: DoorGroupResource?
            ) {
                viewModel.onResourceStatusChanged(resource, isChecked, floorResource)
            }

            override fun onDoorGroupResourceStatusChanged(
                resource: DoorGroupDetail,
                isChecked: Boolean
            ) {
                viewModel.onDoorGroupResourceStatusChanged(resource, isChecked)
            }
        }

        binding.tvLeft.setOnClickListener {
            dismiss()
        }
        binding.tvRight.setOnClickListener {
            viewModel.onConfirmClicked()
        }
        // uniqueOnly runs the success handler once per distinct confirmRequest value, so
        // recreating the view does not dismiss again for the same result. Loading and failure of
        // the confirm request are not handled here.
        viewModel.asyncSubscribe(ChooseResourceViewState::confirmRequest,uniqueOnly(), onSuccess = {
            callback
            dismiss()
        })

        // The state is read once at view creation, and invalidate never touches searchLayout, so
        // later changes to showSearch do not change the search bar.
        withState(viewModel) { state ->
            binding.searchLayout.visibility = if (state.showSearch) View.VISIBLE else View.GONE
            if (state.showSearch) {
                initSearchView()
            }
        }
    }

    private fun initSearchView() {
        // Disposing first keeps repeated calls from leaving two listeners that both send queries.
        searchDisposable?.dispose()
        // textChanges emits the current text at once, then each edit. With the 500 ms debounce,
        // typing "a" then "b" quickly sends one query, "ab", 500 ms after the last key. That query
        // arrives on RxJava's computation scheduler.
        searchDisposable = RxTextView.textChanges(binding!!.etSearch).debounce(500, TimeUnit.MILLISECONDS)
            .subscribe {
                viewModel.query(it.toString())
            }
    }


    override fun invalidate(binding: FragmentChooseLocationResourceBinding) = withState(viewModel) {
        when (it.resourcesRequest) {
            is Loading -> {
                // When showLoading is false, the controller keeps whatever it last displayed.
                if (it.showLoading) {
                    controller.showLoading()
                }
            }
            is Fail -> {
                controller.showError(ErrorUtils.getErrorMessage(it.resourcesRequest.error))
            }
            is Success -> {
                // This is set before showEmpty or showContent, so both see the current search
                // state.
                controller.hasSearchKey = it.searchKey.isNotEmpty()
                // The empty view needs both conditions. Empty door groups with
                // customResourcesShowEmpty false still go to content.
                if (it.doorGroupResources.isEmpty() && it.customResourcesShowEmpty) {
                    controller.showEmpty()
                } else {
                    controller.doorGroupResources = it.doorGroupResources
                    controller.customResources = it.customResources
                    controller.filterResourceWithoutDevice = it.filterResourceWithoutDevice
                    controller.showContent(true)
                }
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        // The subscription holds the binding's EditText, so it must end with the view.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun create(arg: ChooseResourceArgs): ChooseResourceFragment {
            return ChooseResourceFragment().apply {
                setArguments(bundleOf("mavericks:arg" to arg))
            }
        }
    }
}
