/*
 * Screen for editing a list of floors, drawn by an injected list controller and driven by one
 * shared view model. Row events from the controller and clicks on the close, cancel and save
 * buttons all end up as view model calls. State flows back along three paths. Selective
 * subscriptions switch between the normal and edit button groups and enable saving. An async
 * subscription returns a checked floor to the caller. invalidate pushes fetch results into the
 * controller and shows a progress dialog while saving.
 */
package com.ui.location.ui.floor.editv2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isInvisible
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.ui.location.R
import com.ui.location.databinding.LocationActivityEditFloorBinding
import com.ui.location.inject.LocationInjector
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R as BaseR
import com.privovio.basebusiness.extensions.setClickEnable
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import javax.inject.Inject

class EditFloorV2Activity : MvRxActivityWithBinding<LocationActivityEditFloorBinding>() {
    /**
     * Scoped to the activity, so every subscription and callback here reads and writes the same
     * instance.
     */
    private val viewModel: EditFloorV2ViewModel by activityViewModel()

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var controller: EditFloorV2Controller

    override fun initInjector() {
        LocationInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): LocationActivityEditFloorBinding {
        return LocationActivityEditFloorBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireBinding().tvTitle.text = getString(R.string.uum_floor)
        binding.rvList.withOuterPadding(top = BaseR.dimen.page_top_space)
        binding.rvList.setController(controller)
        viewModelSubscribe()
        // Without this, edits, adds, deletes and checks made in the list rows reach nothing.
        initControllerCallback()
        requireBinding().ivClose.setOnClickListener {
            finish()
        }
        requireBinding().tvCancel.setOnClickListener {
            // Cancel discards pending edits but keeps the screen open, while only ivClose finishes
            // it.
            viewModel.clearChanges()
        }
        requireBinding().tvSave.setOnClickListener {
            viewModel.onConfirm()
        }
    }

    private fun initControllerCallback() {
        controller.callback = object : EditFloorV2Controller.Callback{
            override fun onFloorNameChanged(floor: AddFloor, name: String) {
                viewModel.floorNameChanged(floor, name)
            }

            override fun onAddFloorClick() {
               viewModel.addFloor()
            }

            override fun onManageFloorClick() {
                viewModel.onManageFloorClick()
            }

            override fun onFloorDeleteClick(floor: AddFloor) {
                viewModel.deleteFloor(floor)
            }

            override fun onFloorCheckClick(floor: AddFloor) {
               viewModel.onFloorChecked(floor)
            }
        }
    }

    private fun viewModelSubscribe() {
        // uniqueOnly runs the block only when the pair of isEditMode and hasChanged differs from
        // the last one delivered.
        viewModel.selectSubscribe(
            EditFloorV2ViewState::isEditMode,
            EditFloorV2ViewState::hasChanged,
            uniqueOnly()
        ) { editMode, hasChanged ->
            requireBinding().normalGroup.isInvisible = editMode
            requireBinding().editGroup.isInvisible = !editMode
            requireBinding().tvSave.setClickEnable(hasChanged)
        }
        // A failed check shows an error toast and leaves the screen open.
        viewModel.asyncSubscribe(
            EditFloorV2ViewState::checkFloorRequest,
            uniqueOnly(),
            { appToast.showError(it) }
        ) {
            // The checked floor's name and id go back to the caller under EXTRA_DATA and EXTRA_ID
            // before the screen closes.
            val intent = Intent()
            intent.putExtra("EXTRA_DATA", it.name)
            intent.putExtra("EXTRA_ID", it.id)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Both failure and success only dismiss the progress dialog.
        viewModel.asyncSubscribe(
            EditFloorV2ViewState::refreshFloorsRequest,
            uniqueOnly(),
            {
                hideProgressDialog()
            }
        ) {
            hideProgressDialog()
        }
    }

    override fun invalidate(binding: LocationActivityEditFloorBinding) {
       // Reads one state snapshot, so both when blocks see consistent values.
       withState(viewModel) { state ->
           when(state.fetchFloorsRequest) {
               is Loading -> {
                   // While loading, the spinner appears only if showLoading is true, and otherwise
                   // the current rows stay as drawn.
                   if(state.showLoading) {
                       controller.showLoading()
                   }
               }
               is Fail -> {
                   controller.showError(
                       ErrorUtils.getErrorMessage(state.fetchFloorsRequest.error)
                   )
               }
               is Success -> {
                   // The controller gets the whole state before showContent, so the rows are built
                   // from the latest floors.
                   controller.state = state
                   controller.showContent(true)
               }
               else -> Unit
           }
           // Only Loading opens the dialog, and closing it is left to the refreshFloorsRequest
           // subscription above.
           when(state.saveFloorsRequest) {
               is Loading -> {
                   showProgressDialog()
               }
               else -> Unit
           }
       }
    }

    /**
     * Asks the base activity for dark status bar icons.
     */
    override fun shouldMakeStatusBarIconDark() = true
}
