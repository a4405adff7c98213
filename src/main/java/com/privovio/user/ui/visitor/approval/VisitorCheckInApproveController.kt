/*
 * Builds the Epoxy list for the approval screen from the state the host assigns. After the models
 * from the base class, it emits a spacer and a visitor header, then an accessible-locations row,
 * then a schedule row. If state or its visitor is null, only the base models are built. Both rows
 * show an edit arrow only when the scope validator allows editing visitors. Taps on the rows are
 * forwarded to Callback, and do nothing while callback is null.
 */
package com.privovio.user.ui.visitor.approval

import android.content.Context
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.domain.LocationsResourceCase
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.infoRoundModel
import com.privovio.basebusiness.ui.model.spaceModel
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.visitor.Visitor
import com.privovio.user.R
import com.privovio.user.ui.visitor.details.general.visitorHeader

class VisitorCheckInApproveController(
    val context: Context,
    private val locationsResourceCase: LocationsResourceCase,
    private val uniFiScopesValidator: UniFiScopesValidator
) : AccessMultiStatusSwipeController() {

    /**
     * This is read only while models are built, so a new value shows up on the next build.
     */
    var state: VisitorCheckInApproveState? = null
    var callback: Callback? = null

    override fun buildContentModels() {
        super.buildContentModels()
        val nonNullState = this.state ?: return
        val visitor = nonNullState.visitor ?: return

        showHeadInfo(visitor)

        // Computed once per build and passed to both rows, so locations and schedule always agree
        // on editability.
        val canEditVisitor = uniFiScopesValidator.canEditAccessVisitor()

        showLocations(canEditVisitor)

        showSchedule(visitor, canEditVisitor)
    }

    private fun showHeadInfo(visitor: Visitor) {
        spaceModel {
            id("head top")
            height(16.dp)
        }

        visitorHeader {
            id("header")
            visitor(visitor)
            checkInMode(true)
            clickListener {

            }
        }
    }

    private fun showSchedule(visitor: Visitor, canEditVisitor: Boolean) {
        spaceModel {
            id("schedule title")
            height(with(ViewUtilsK) { 16.toPxInt })
        }
        // A one-time visit shows the period label; any other visit shows the recurring label.
        val visitTypeStr = if (visitor.isOneTimeVisit()) {
            R.string.visitor_visit_type_period
        } else {
            R.string.visitor_visit_recurring
        }.let { context.getString(it) }
        infoRoundModel {
            id("schedule type")
            title(context.getString(R.string.visitor_visit_details))
            info(visitTypeStr)
            layoutBg(ViewUtilsK.getOuterBGRes())
            showArrow(canEditVisitor)
            canEdit(canEditVisitor)
            hideDivider(true)
            clickListener { _ ->
                callback?.onScheduleClicked()
            }
        }
    }

    private fun showLocations(canEditVisitor: Boolean) {
        spaceModel {
            id("location title")
            height(with(ViewUtilsK) { 16.toPxInt })
        }
        val locationInfoList:MutableList<InfoRoundModel_> = mutableListOf()

        // Missing resource lists default to empty, so fetchPolicyLocationsTip always receives
        // non-null lists.
        val accessGroupTypeResources:List<DoorGroupDetail> = state?.accessGroupTypeResources?: emptyList()
        val elevatorListTypeResources: List<DoorGroupResource> =
            state?.elevatorListTypeResources ?: emptyList()
        val resourceListTypeResources: List<DoorGroupResource> =
            state?.resourceListTypeResources ?: emptyList()

        // Add and edit buttons are turned off, so the result is only a text summary for the info
        // row.
        val locations = locationsResourceCase.fetchPolicyLocationsTip(
            context = context,
            accessGroupTypeResources = accessGroupTypeResources,
            elevatorListTypeResources = elevatorListTypeResources,
            resourceListTypeResources = resourceListTypeResources,
            supportPolicyAllLocation = false,
            hasAllLocationResources = false,
        )
        // The model is built directly instead of with the DSL builder. That way it can be handed
        // to addModelsAutoBgDivider rather than being added immediately.
        val locationInfoModel = InfoRoundModel_().apply {
            id("location info")
            title(context.getString(R.string.uum_accessible_locations))
            info(locations)
            showArrow(canEditVisitor)
            canEdit(canEditVisitor)
            clickListener { _ ->
                callback?.onLocationClicked()
            }
        }

        locationInfoList.add(locationInfoModel)

        // The list always holds exactly one model, the locations row.
        addModelsAutoBgDivider(locationInfoList)
    }

    /**
     * Every position uses the same swipe layout id.
     */
    override fun getSwipeLayoutResourceId(position: Long): Int {
        return R.id.swipeLayout
    }

    /**
     * Implemented by the host to handle taps on the schedule and locations rows.
     */
    interface Callback {
        fun onScheduleClicked()

        fun onLocationClicked()
    }
}
