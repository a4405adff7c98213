/*
 * Shows a bottom sheet where the user picks one schedule from a list loaded through the policy
 * service. onViewCreated resolves the service, reads the preselected id from arguments, attaches
 * the epoxy controller and starts loading. loadDate feeds the controller's loading, empty, error
 * or content state. Tapping a row updates the controller's checked id and rebuilds the rows. The
 * pending request is disposed when a new load starts or when the view is destroyed.
 */
package com.privovio.user.ui.visitor.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.baseservice.policy.IPolicyService
import com.privovio.data.models.permission.Schedule
import com.privovio.library.epoxy.MultiStatusEpoxyModelProperty
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.databinding.VisitorFragmentSelectDialogBinding
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.visitor.add.VisitReasonItemModel_

class SelectScheduleDialogFragment :
    MvRxBottomSheetFragmentWithBinding<VisitorFragmentSelectDialogBinding>() {
    /**
     * Assigned in onViewCreated before the first loadDate, so any load, including a retry, runs
     * after it is set.
     */
    private lateinit var policyService: IPolicyService
    private var controller: ScheduleController = ScheduleController()
    /**
     * Holds a function that disposes the current schedule request, or null when none has been
     * started or it was already cancelled.
     */
    private var cancelLoad: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        UserInjector.inject(this)
        super.onAttach(context)
    }

    override fun invalidate(binding: VisitorFragmentSelectDialogBinding) {
    }

    override fun getPeekHeight(): Int {
        return getDp(340)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VisitorFragmentSelectDialogBinding {
        return VisitorFragmentSelectDialogBinding.inflate(inflater, container, false)
    }

    override fun initUi() {
        super.initUi()
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet!!.let {
            val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
            // Hiding is turned off so that swiping down cannot hide the sheet; the Cancel and Done
            // buttons dismiss it instead.
            bottomSheetBehavior.isHideable = false
        }
    }

    override fun isSheetAlwaysExpanded(): Boolean = false

    override fun onViewCreated(binding: VisitorFragmentSelectDialogBinding, savedInstanceState: Bundle?) {
        policyService = Router.getService(IPolicyService::class.java, "/singleton", context)
        controller.apply {
            // The schedule whose uniqueId equals this argument starts as checked; with no
            // argument, no row is checked.
            checkedId = arguments?.getString("EXTRA_ID")
        }
        binding.tvTitle.text = context?.getString(R.string.visitor_edit_select_schedule)
        binding.rvList.setController(controller)
        loadDate()
        binding.apply {
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvDone.setOnClickListener {
                controller.checkedSchedule?.let { }
                dismiss()
            }
        }
        controller.setOnRetryClickListener {
            loadDate()
        }
    }

    override fun isFullScreen(): Boolean = false

    override fun onDestroyView() {
        cancelLoad?.invoke()
        cancelLoad = null
        super.onDestroyView()
    }

    override fun initInjector() {
    }

    /**
     * Cancels any earlier request, then shows loading and asks for schedules with argument 1.
     * Hotel-type schedules are dropped, so a response holding only hotel schedules, or null data,
     * shows the empty state. Failures show the message from ErrorUtils, and retry calls this
     * method again.
     */
    private fun loadDate() {
        cancelLoad?.invoke()
        controller.showLoading()
        val disposable = policyService.getSchedules(1)
            .scheduler()
            .errorCheck()
            .subscribe({
                val list = it.data?.filter { s ->
                    !s.isHotelType()
                } ?: listOf()
                if (list.isNotEmpty()) {
                    controller.schedules = list
                } else {
                    controller.showEmpty()
                }
            }, {
                controller.showError(ErrorUtils.getErrorMessage(it))
            })
        // Stored after subscribing, so the next loadDate or onDestroyView can dispose this
        // request.
        cancelLoad = { disposable.dispose() }
    }

    inner class ScheduleController : AccessMultiStatusController() {
        var checkedId: String? = null
        var checkedSchedule: Schedule? = null
        var schedules: List<Schedule> by MultiStatusEpoxyModelProperty { emptyList() }

        /**
         * Adds one row per schedule, keyed by uniqueId, with only the row matching checkedId
         * marked checked. checkedSchedule is set to the matching schedule and keeps its earlier
         * value when no schedule matches.
         */
        override fun buildContentModels() {
            schedules.forEach { schedule ->
                if (schedule.uniqueId == checkedId) {
                    checkedSchedule = schedule
                }
                val reasonItem = VisitReasonItemModel_()
                reasonItem.id(schedule.uniqueId)
                reasonItem.name(schedule.name)
                reasonItem.checked(schedule.uniqueId == checkedId)
                reasonItem.iconRes(R.drawable.ic_policy_default_schedule)
                // Rebuilding after the change moves the check mark to the tapped row and points
                // checkedSchedule at its schedule.
                reasonItem.itemClickListener {
                    checkedId = schedule.uniqueId
                    requestModelBuild()
                }
                add(reasonItem)
            }
        }
    }


    companion object
}
