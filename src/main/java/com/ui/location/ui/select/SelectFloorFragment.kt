/*
 * Bottom-sheet floor picker that connects the SelectFloorController list to SelectFloorViewModel.
 * Row events from the controller go straight to matching view-model calls. State comes back
 * through invalidate, which pushes the floor lists into the controller and switches it between
 * loading, error and content. Tapping done starts the confirm request. A subscription handles its
 * result once: it hides the progress dialog, then either shows the error or passes the floor to
 * onFloorSelected and dismisses. The sheet cannot be swiped away, and cancel dismisses it.
 */
package com.ui.location.ui.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privovio.data.models.building.Floor
import com.ui.location.R
import com.ui.location.databinding.LocationFragmentSelectFloorBinding
import com.ui.location.inject.LocationInjector
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.library.BaseActivity
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding

class SelectFloorFragment : MvRxBottomSheetFragmentWithBinding<LocationFragmentSelectFloorBinding>() {
    companion object {}

    /**
     * This is lateinit, so using it before assignment throws. It is read only when the confirm
     * request fails.
     */
    lateinit var appToast: AppToast

    private val viewModel: SelectFloorViewModel by fragmentViewModel()

    lateinit var controller: SelectFloorController

    /** Gets the floor the picker confirms. */
    var onFloorSelected: ((Floor?) -> Unit)? = null

    override fun initInjector() = LocationInjector.inject(this)

    /**
     * Collapsed height is 360 converted by the dp extension.
     */
    override fun getPeekHeight(): Int = 360.dp

    override fun isFullScreen(): Boolean = false

    override fun isSheetAlwaysExpanded(): Boolean = false

    override fun initUi() {
        super.initUi()
        // The cast and the non-null assertion assume the dialog is a BottomSheetDialog holding
        // design_bottom_sheet; otherwise this throws. Turning off isHideable keeps a downward drag
        // from hiding the sheet.
        val d = dialog as BottomSheetDialog
        val bottomSheet =
            d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val bottomSheetBehavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.isHideable = false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LocationFragmentSelectFloorBinding {
        return LocationFragmentSelectFloorBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: LocationFragmentSelectFloorBinding, savedInstanceState: Bundle?) {
        // controller must already be assigned here, since it is lateinit.
        binding.rvList.setController(controller)
        controller.setOnRetryClickListener { viewModel.getFloors() }
        controller.callback = object : SelectFloorController.Callback {
            override fun onFloorNameChanged(index: Int, name: String) {
                viewModel.floorNameChanged(index, name)
            }

            override fun onFocusChangeListener(index: Int, name: String, isFocus: Boolean) {
                viewModel.floorFocusChanged(index, name, isFocus)
            }

            override fun onAddFloorClick() {
                viewModel.addFloor()
            }

            override fun onFloorCheckedChanged(checked: Boolean, uniqueId: String) {
                viewModel.onFloorCheckedChanged(checked, uniqueId)
            }

            override fun onAddFloorCheckedChanged(checked: Boolean, tempId: String) {
                viewModel.onAddFloorCheckedChanged(checked, tempId)
            }
        }

        binding.tvDone.setOnClickListener {
            viewModel.onConfirmClicked()
        }
        binding.tvCancel.setOnClickListener { dismiss() }

        // uniqueOnly() means each distinct confirm result reaches these handlers once, even if the
        // view is recreated. Both branches hide the progress dialog that invalidate shows while
        // confirmRequest is Loading. The casts require the host to be a BaseActivity.
        viewModel.asyncSubscribe(
            SelectFloorViewState::confirmRequest,
            uniqueOnly(),
            onFail = {
                appToast.showError(it)
                (activity as BaseActivity).hideProgressDialog()
            },
            onSuccess = {
                javaClass
                (activity as BaseActivity).hideProgressDialog()
                onFloorSelected?.invoke(it)
                dismiss()
            }
        )
    }

    override fun invalidate(binding: LocationFragmentSelectFloorBinding) = withState(viewModel) { state ->
        when (val task = state.getFloorsRequest) {
            is Loading -> controller.showLoading()
            is Fail -> controller.showError(ErrorUtils.getErrorMessage(task.error))
            is Success -> {
                // The floor lists are refreshed only once the load has succeeded. Before the
                // request starts, the else branch leaves the controller as it is.
                controller.floors = state.floors
                controller.addFloors = state.addFloors
                controller.showContent(true)
            }
            else -> Unit
        }

        // This runs on every state change, so showProgressDialog may be called repeatedly while
        // the confirm request is loading.
        if (state.confirmRequest is Loading) {
            (activity as BaseActivity).showProgressDialog()
        }
    }
}
