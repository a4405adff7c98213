/*
 * Shows a holiday group's holidays in a bottom-sheet dialog and lets the user add, edit or delete
 * them through a child AddOrEditHolidayFragment. The group and an edit flag arrive as an
 * EditHolidayGroupArg, while the view model holds the working copy of the detail. invalidate
 * pushes each new state into the injected controller, and the controller's clicks and the toolbar
 * button both open the child dialog. The child dialog's callbacks route changes back into the view
 * model. The parent hears of the result only in onDestroyView, and only when the detail changed.
 */
package com.ui.policy.ui.holidaygroup.edit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.policy.R
import com.ui.policy.databinding.PolicyFragmentEditHolidaysBinding
import com.ui.policy.inject.PolicyInjector
import com.ui.policy.ui.holidaygroup.holiday.add.AddOrEditHolidayFragment
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.utils.applySlideTransition
import com.privovio.data.models.permission.Holiday
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.data.models.policy.EditHolidayGroupArg
import com.privovio.library.mvrx.MvRxDialogFragment
import javax.inject.Inject

class EditHolidayGroupDialogFragment : MvRxDialogFragment() {

  /**
   * Filled by PolicyInjector.inject in initInjector; it must be set before onViewCreated reads it,
   * or lateinit access throws.
   */
  @Inject
  lateinit var controller: EditHolidayGroupDialogController

  private val viewModel: EditHolidayGroupDialogViewModel by fragmentViewModel()

  /**
   * Read from the bundle that create stores under Mavericks.KEY_ARG; its detail is also the
   * baseline compared in onDestroyView.
   */
  private val arg: EditHolidayGroupArg by args()

  interface Callback {
    fun onHolidayGroupEdit(holidayGroupDetail: HolidayGroupDetail)
  }

  override fun initContentView(): Int {
    return 0
  }

  /**
   * Cleared in onDestroyView after the result is reported, so it does not outlive the view.
   */
  private var callback: Callback? = null
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.applySlideTransition()
    return dialog
  }

  private lateinit var viewBinding: PolicyFragmentEditHolidaysBinding

  override fun initInjector() {
    PolicyInjector.inject(this)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    viewBinding = PolicyFragmentEditHolidaysBinding.inflate(inflater, container, false)
    return viewBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // With no item animator, list rebuilds on each state change are not animated.
    viewBinding.rvList.itemAnimator = null
    viewBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
    with(ViewUtilsK) {
      viewBinding.rvList.withOuterPadding(top = com.privovio.basebusiness.R.dimen.page_top_space)
    }
    viewBinding.rvList.setController(controller)
    // The save button appears only in BackSave mode, that is when canEdit is true, and it opens
    // the add dialog rather than saving.
    viewBinding.uiToolbarView.init(
        getString(R.string.policy_holiday_group_detail_holiday),
        mode = if (arg.canEdit) UiToolbarMode.BackSave else UiToolbarMode.Normal,
        saveBtnText = getString(R.string.uum_create_new),
        onBackClick = { dismiss() },
        onSaveBtnClick = {
          withState(this@EditHolidayGroupDialogFragment.viewModel) {
            val holidays = it.detail.holidays
            val addOrEditHolidayFragment = AddOrEditHolidayFragment.create(
                holidays = if (holidays.isNullOrEmpty()) ArrayList() else holidays as ArrayList<Holiday>
            )
            addOrEditHolidayFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
            addOrEditHolidayFragment.setCallback(object : AddOrEditHolidayFragment.Callback {
              override fun onAddHolidayBack(holiday: Holiday) {
                // Called without an original holiday, unlike the edit path, which also passes the
                // holiday being replaced.
                this@EditHolidayGroupDialogFragment.viewModel.updateHoliday(holiday)
              }
            })
            addOrEditHolidayFragment.show(childFragmentManager, "AddOrEditHolidayFragment")
          }
        }
    )
    initControllerCallback()
  }

  private fun initControllerCallback() {
    controller.callback = object : EditHolidayGroupDialogController.Callback {
      override fun onEditHolidayClicked(toEditHoliday: Holiday) {
        withState(this@EditHolidayGroupDialogFragment.viewModel) { state ->
          val addOrEditHolidayFragment = AddOrEditHolidayFragment.create(
              toEditHoliday,
              ArrayList(state.detail.holidays?.filter { it.id != toEditHoliday.id || it.tempId != toEditHoliday.tempId }
                  ?: emptyList())
          )
          addOrEditHolidayFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
          addOrEditHolidayFragment.setCallback(object : AddOrEditHolidayFragment.Callback {
            override fun onAddHolidayBack(holiday: Holiday) {
              this@EditHolidayGroupDialogFragment.viewModel.updateHoliday(holiday, toEditHoliday)
            }
          })
          addOrEditHolidayFragment.setDeleteCallback(object : AddOrEditHolidayFragment.DeleteCallback {
            override fun onDeleteHolidayClicked() {
              // Removal is given the holiday as it was before editing, not any value from the
              // child dialog.
              viewModel.remoteHoliday(toEditHoliday)
            }
          })
          addOrEditHolidayFragment.show(childFragmentManager, "AddOrEditHolidayFragment")
        }
      }
    }
  }

  override fun invalidate() = withState(viewModel) {
    // For null or empty holidays only the empty state is shown; canEdit and detail are not pushed
    // to the controller.
    if (it.detail.holidays.isNullOrEmpty()) {
      controller.showEmpty()
    } else {
      controller.canEdit = arg.canEdit
      controller.detail = it.detail
      controller.showContent(true)
    }
  }

  override fun onDestroyView() {
    withState(viewModel) {
      // Closing without changes sends nothing, because the state's detail still equals the
      // argument's.
      if (it.detail != arg.detail) {
        callback?.onHolidayGroupEdit(it.detail)
      }
    }
    super.onDestroyView()
    // Set to null after super so later state changes cannot reach the old listener.
    callback = null
  }

  fun setCallback(callback: Callback?) {
    this.callback = callback
  }

  companion object {
    fun create(
        detail: HolidayGroupDetail,
        canEdit: Boolean
    ) = EditHolidayGroupDialogFragment().apply {
      // Storing under Mavericks.KEY_ARG is what lets the args() delegate and the view model's
      // initial state read this value.
      arguments = bundleOf(Mavericks.KEY_ARG to EditHolidayGroupArg(detail, canEdit))
      setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
    }
  }
}
