/*
 * Hosts the door-group picker as a full-screen bottom sheet backed by a Mavericks view model. The
 * injected controller's retry, check changes, confirm and debounced search text are all routed to
 * the view model. invalidate turns resourcesRequest into the loading, error, empty or content
 * state on the controller. A successful confirm request dismisses the sheet. The search
 * subscription exists only when state.showSearch is true and is disposed with the view.
 */
package com.ui.chooseresource.ui.hotel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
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
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ChooseHotelResourceFragment : MvRxBottomSheetFragmentWithBinding<FragmentChooseLocationResourceBinding>() {

    @Inject
    lateinit var controller: ChooseHotelResourceController
    private val viewModel: ChooseHotelResourceViewModel by fragmentViewModel()
    private var searchDisposable: Disposable? = null

    override fun initInjector() {
        ChooseResourceInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentChooseLocationResourceBinding {
        return FragmentChooseLocationResourceBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: FragmentChooseLocationResourceBinding, savedInstanceState: Bundle?) {
        binding.rvList.setController(controller)
        controller.setOnRetryClickListener {
            viewModel.onRetry()
        }
        controller.callback = object : ChooseHotelResourceController.Callback {
            override fun onDoorGroupResourceStatusChanged(resource: DoorGroupDetail, isChecked: Boolean) {
                viewModel.onDoorGroupResourceStatusChanged(resource, isChecked)
            }
        }
        binding.tvLeft.setOnClickListener {
            dismiss()
        }
        binding.tvRight.setOnClickListener {
            viewModel.onConfirmClicked()
        }
        // uniqueOnly keeps a Success that was already delivered from dismissing the sheet again
        // when the subscription is re-attached.
        viewModel.asyncSubscribe(ChooseHotelResourceViewState::confirmRequest, uniqueOnly()) {
            dismiss()
        }
        // This reads state once at view creation, so visibility, title and search setup do not
        // follow later state changes. An empty title leaves the layout's own text.
        withState(viewModel) {
            binding.searchLayout.isVisible = it.showSearch
            if (it.title.isNotEmpty()) {
                binding.tvTitle.text = it.title
            }
            if (it.showSearch) {
                initSearchView()
            }
        }
    }

    private fun initSearchView() {
        // Disposing first prevents a second live subscription if the view is created again.
        searchDisposable?.dispose()
        // textChanges emits the current text on subscribe, and debounce restarts its 500 ms timer
        // on each change. Typing "ab" quickly therefore causes a single query("ab").
        searchDisposable = RxTextView.textChanges(binding!!.etSearch)
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe {
                viewModel.query(it.toString())
            }
    }

    override fun invalidate(binding: FragmentChooseLocationResourceBinding) = withState(viewModel) {
        when (val request = it.resourcesRequest) {
            is Loading -> {
                // When showLoading is false the loading view is skipped, so the current list stays
                // visible while the request runs.
                if (it.showLoading)
                    controller.showLoading()
            }
            is Fail -> {
                controller.showError(ErrorUtils.getErrorMessage(request.error))
            }
            is Success -> {
                // This is set before showEmpty so the empty view can pick the search-specific
                // message.
                controller.hasSearchKey = it.searchKey.isNotEmpty()
                if (it.doorGroupResources.isEmpty()) {
                    controller.showEmpty()
                } else {
                    // The list is copied only when non-empty and must be set before showContent
                    // builds the rows.
                    controller.doorGroupResources = it.doorGroupResources
                    controller.showContent(true)
                }
            }
            else -> {}
        }
    }

    override fun isFullScreen(): Boolean = true

    var callback: ChooseLocationResourceCallback?
        get() = null
        set(value) {}

    override fun onDestroyView() {
        // The subscription references the binding's EditText, so it is ended together with the
        // view.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        fun create(arg: ChooseResourceArgs): ChooseHotelResourceFragment {
            return ChooseHotelResourceFragment().apply {
                // The args are stored under Mavericks.KEY_ARG, where fragmentViewModel looks for
                // them to build the view model's initial state.
                arguments = bundleOf(Mavericks.KEY_ARG to arg)
            }
        }
    }
}
