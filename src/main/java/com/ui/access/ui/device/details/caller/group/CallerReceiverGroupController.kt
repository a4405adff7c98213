/*
 * Builds the caller's receiver list from a CallerManagerState held in mState and forwards user
 * actions to a CallBack. Nothing is built until mState is set. A template tip is added first. When
 * the state supports call flow, the call groups are shown; otherwise a flat, swipe-to-remove
 * receiver list is shown. A bottom space always closes the list.
 */
package com.ui.access.ui.device.details.caller.group

import android.content.Context
import com.ui.access.R
import com.ui.access.ui.device.details.caller.manager.CallerManagerState
import com.ui.access.ui.device.details.caller.setupCallGroupList
import com.ui.access.ui.device.details.caller.setupReceiversList
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.buildBottomSpace
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.CallNextType
import com.privovio.data.models.device.CallerExtra
import com.privovio.data.models.device.CallerGroup
import com.privovio.data.models.device.Vertices
import com.privovio.library.epoxy.EpoxyModelProperty

class CallerReceiverGroupController constructor(
    val uniFiScopesValidator: UniFiScopesValidator,
    val appPreference: AppPreference,
    val context: Context
) : AccessMultiStatusSwipeController() {

    var callBack: CallBack? = null

    var mState: CallerManagerState? = null

    /**
     * Returns the same view id for every model, whatever its id, so each swipeable row must
     * contain a view with that id.
     */
    override fun getSwipeLayoutResourceId(id: Long): Int {
        return R.id.swipeLayout
    }

    override fun buildContentModels() {
        // With no state, no models are added at all, not even the tip or the bottom space.
        val state = this.mState ?: return
        val enabled = state.canEdit
        val verticesList = state.verticesHolder.listHolder.list
        // The custom tip's flag is true only when a device exists and has a template; a null
        // device counts as false.
        addUumTip(
            TipModelHelper(context, uniFiScopesValidator, isNotOrgSiteAdmin = false), TipModelHelper.TipType.Custom(state.device?.hasTemplate() == true, R.string.access_caller_manager_directory_no_support_template_tip),
            TipModelHelper.SpaceLayout.BOTTOM
        )

        if (state.supportCallFlow) {
            setupCallGroupList(
                context, state.callGroups,
                isKua = uniFiScopesValidator.isUaKeepAliveVersion(),
                isAgentSupportKuaCallFlow = state.isAgentSupportKuaCallFlow,
                isAccessSupportKuaCallFlow = state.isAccessSupportKuaCallFlow,
                canEdit = enabled,
                isCreate = false,
                supportFabricsRole = uniFiScopesValidator.supportFabricRoles(),
                managerClick = {
                    callBack?.onSelectReceiversClick(it)
                },
                addGroupClick = { isAdd, timeoutType, previousItemId ->
                    if (isAdd) {
                        callBack?.onAddCallGroupClick()
                    } else {
                        callBack?.onCallGroupNextClick(previousItemId, timeoutType)
                    }
                },
                receiverClicked = {
                    callBack?.onReceiverClicked(it)
                }
            )
        } else {
            setupReceiversList(
                context = context,
                vertices = verticesList,
                protectList = state.protects,
                deviceList = state.devices,
                canEdit = enabled,
                removeClick = {
                    it?.let { vertices -> callBack?.onRemoveSwipe(vertices) }
                },
                manageClick = {
                    callBack?.onSelectReceiversClick()
                }
            )
        }
        buildBottomSpace(context)
    }

    var callGroups: List<CallerGroup> by EpoxyModelProperty { emptyList() }

    /**
     * Every call goes through callBack?., so if no host has been assigned, clicks do nothing.
     */
    interface CallBack {
        fun onAddCallGroupClick()
        fun onCallGroupNextClick(index: Int, timeoutType: CallNextType)
        fun onReceiverClicked(extra: CallerExtra)
        fun onRemoveSwipe(vertices: Vertices)
        /**
         * A null index is what the flat list sends; the call-group branch passes the value
         * supplied by managerClick.
         */
        fun onSelectReceiversClick(index: Int? = null)
    }

}
