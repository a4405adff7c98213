/*
 * Displays a read-only list of holidays in a bottom sheet that opens fully expanded. The holidays
 * and a title come from the fragment arguments under "EXTRA_DATA" and "EXTRA_NAME". onViewCreated
 * sets the title and hands the list to an inner Epoxy controller, which either shows an empty
 * state or builds one HolidayModel row per holiday. Editing is disabled in every row, and the
 * close icon dismisses the sheet.
 */
package com.ui.policy.ui.holidaygroup.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ui.policy.R
import com.ui.policy.databinding.PolicyHolidaysDialogFragmentBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.data.models.permission.Holiday
import com.privovio.library.viewbinding.viewBinding

class HolidaysDialogFragment : BottomSheetDialogFragment() {

    private val viewBinding: PolicyHolidaysDialogFragmentBinding by viewBinding(
        PolicyHolidaysDialogFragmentBinding::bind
    )

    companion object

    /**
     * Read lazily on first access, so arguments must already be set. Missing data becomes an empty
     * list, which leads to the empty state.
     */
    val holidays: ArrayList<Holiday> by lazy {
        arguments?.getParcelableArrayList("EXTRA_DATA") ?: arrayListOf()
    }

    val name: String? by lazy {
        arguments?.getString("EXTRA_NAME")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.policy_holidays_dialog_fragment,
            container, true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet view only exists after the dialog lays out, so expansion waits for the first
        // layout pass. The listener then removes itself so this runs once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val dialog = dialog as BottomSheetDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // Turning off hiding stops a downward drag from dismissing the sheet, leaving
                    // the close icon as the way out.
                    isHideable = false
                }
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        viewBinding.tvTitle.text = name
        val controller = HolidayController()
        viewBinding.rvList.setController(controller)
        if (holidays.isEmpty()) {
            controller.showEmpty()
        } else {
            controller.holidays = holidays
            controller.showContent(true)
        }
        viewBinding.ivClose.setOnClickListener { dismiss() }
    }

    inner class HolidayController : AccessMultiStatusController() {

        /**
         * Must be assigned before showContent so that buildContentModels sees the list.
         */
        var holidays: List<Holiday> = emptyList()
        override fun buildContentModels() {
            holidays.forEach {
                add(HolidayModel_().apply {
                    // Combining id and name keeps model ids distinct when different holidays share
                    // the same id.
                    id(it.id + it.name)
                    holiday(it)
                    // The listeners are no-ops because swiping is disabled, but they must still be
                    // set to satisfy the model's lateinit fields.
                    editAble(false)
                    removeListener {}
                    editListener {}
                })
            }
        }
    }
}
