/*
 * Builds the Epoxy rows for a device's caller manager screen from the `CallerManagerState` held in
 * `mState`, with the directory rows and receivers taken from `vertices`. `buildContentModels` adds
 * rows in a fixed order: first a template tip, then an optional call-method row with its warning,
 * then exactly one body, and last a bottom spacer. The body is a directory list, a call-group list
 * or a flat receivers list. Every row click is forwarded to `callBack`, so the host reacts to user
 * actions and then supplies new state. The host must assign `mState` before a build, or the screen
 * gets no models.
 */
package com.ui.access.ui.device.details.caller.manager.v1

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.ui.access.R
import com.ui.access.ui.device.details.caller.setupCallGroupList
import com.ui.access.ui.device.details.caller.setupReceiversList
import com.ui.access.ui.device.details.caller.manager.CallerManagerState
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.buildBottomSpace
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.extensions.sortByCustomOrder
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.InfoRoundModelBuilder
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.UumTipModel_
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.CallNextType
import com.privovio.data.models.device.CallerExtra
import com.privovio.data.models.device.Vertices
import com.privovio.library.epoxy.EpoxyModelProperty

/**
 * The context supplies strings and drawables for the rows, and the validator decides which tips
 * and call-flow options appear.
 */
class CallerManagerController(
    val uniFiScopesValidator: UniFiScopesValidator,
    val appPreference: AppPreference,
    val context: Context
) : AccessMultiStatusSwipeController() {

    var callBack: CallBack? = null
    /**
     * While this is null, `buildContentModels` returns before adding anything, including the tip
     * and bottom space.
     */
    var mState: CallerManagerState? = null

    /**
     * Feeds the directory rows and the flat receivers list. The call-flow path ignores it and
     * reads `state.callGroups` instead. The empty default yields no directory rows.
     */
    var vertices: List<Vertices> by EpoxyModelProperty { listOf() }

    /**
     * Every position shares one swipe layout id, so swipe behaviour does not vary by row.
     */
    override fun getSwipeLayoutResourceId(position: Long): Int {
        return R.id.swipeLayout
    }

    override fun buildContentModels() {
        val state = mState ?: return
        val canEdit = state.canEdit
        // Only `DIRECTORY` selects the directory body. Any other method falls through to the
        // doorbell branch below.
        val showDirectory = state.callMethod == CallMethodType.DIRECTORY
        val protects = state.protects
        val devices = state.devices
        val callMethodStr =
            if (state.callMethod == CallMethodType.DIRECTORY)
                context.getString(R.string.access_directory) else context.getString(
                R.string.access_manage_doorbell_call
            )
        val tipModelHelper = TipModelHelper(context, uniFiScopesValidator, false)
        // The tip condition is true only when a device exists and reports a template, so a null
        // device counts as having no template.
        addUumTip(
            tipModelHelper,
            TipModelHelper.TipType.Custom(
                state.device?.hasTemplate() == true,
                R.string.access_caller_manager_directory_no_support_template_tip
            ),
            TipModelHelper.SpaceLayout.BOTTOM
        )
        if (state.isSupportChangeMethod) {
            // The `!= true` comparison means a null device, or a null answer, also shows the
            // warning. The warning needs TouchPass search support in addition.
            if (uniFiScopesValidator.isSupportTouchPassSearch() && state.device?.isSupportDirectoryDirect() != true) {
                val noSupportDirectTip =
                    context.getString(R.string.access_caller_manager_directory_no_support_direct_tip)
                val tipModel = UumTipModel_().apply {
                    id("tip")
                    tipColor(R.color.text_808893)
                    tipRes(ContextCompat.getDrawable(context, com.privovio.basebusiness.R.drawable.icon_blue_warn_v2))
                    tip(noSupportDirectTip)
                }
                add(tipModel)
                val space = SpaceModel_().apply {
                    id("space 3")
                    height(getDp(16))
                }
                add(space)
            }
            // The arrow follows `canEdit`, but the click listener is attached in both cases.
            val changeCallMethodModel = InfoRoundModel_().apply {
                id("doorbell call method")
                height(28f)
                info(callMethodStr)
                title(context.getString(R.string.access_manage_directory_call_method))
                canEdit(canEdit)
                hideDivider(true)
                layoutBg(R.drawable.bg_round_item)
                showArrow(canEdit)
                clickListener {
                    callBack?.onChangeCallMethodClicked()
                }
            }
            add(changeCallMethodModel)
            // The spacer ids "space 1" and "space 3" differ so that both can sit in the same build
            // when the warning is shown.
            val space = SpaceModel_().apply {
                id("space 1")
                height(getDp(16))
            }
            add(space)
        }

        if (showDirectory) {
            setupDirectoryView(canEdit)
        } else {
            // Agents with call-flow support get ordered call groups. Otherwise the older flat
            // receiver list built from `vertices` is used.
            if (state.supportCallFlow) {
                setupCallGroupList(
                    context = context,
                    callGroups = state.callGroups,
                    isKua = uniFiScopesValidator.isUaKeepAliveVersion(),
                    isAgentSupportKuaCallFlow = state.isAgentSupportKuaCallFlow,
                    isAccessSupportKuaCallFlow = state.isAccessSupportKuaCallFlow,
                    canEdit = canEdit,
                    isCreate = false,
                    isDirectory = false,
                    supportFabricsRole = uniFiScopesValidator.supportFabricRoles(),
                    managerClick = {
                        callBack?.onSelectReceiversClick(it)
                    },
                    addGroupClick = { isAddGroup, timeOutType, timeOut ->
                        if (isAddGroup) {
                            callBack?.onAddCallGroupClick()
                        } else {
                            callBack?.onCallGroupNextClick(
                                timeOut,
                                timeOutType
                            )
                        }
                    },
                    receiverClicked = {
                        callBack?.onReceiverClicked(it)
                    }
                )
            } else {
                setupReceiversList(
                    context = context,
                    vertices = vertices,
                    protectList = protects,
                    deviceList = devices,
                    canEdit = canEdit,
                    removeClick = {
                        it?.let { vertices -> callBack?.onRemoveSwipe(vertices) }
                    },
                    manageClick = {
                        callBack?.onSelectReceiversClick()
                    }
                )
            }
        }
        buildBottomSpace(context)
        // After each rebuild every swiped-open row is closed, so a stale open state cannot carry
        // over onto rows whose contents changed.
        mItemManger.closeAllItems()
    }

    private fun setupDirectoryView(editMode: Boolean) {
        val infoList = mutableListOf<InfoRoundModel_>()
        // Only vertices flagged as directory entries are listed, ordered by `sortByCustomOrder` on
        // `extra.name`.
        sortByCustomOrder(vertices.filter {
            it.isDirectory
        }, { it.extra?.name }).forEach { vertex ->
            val infoRoundModel_ = InfoRoundModel_().apply {
                // The row id comes from the room id, and the click passes node id and name back
                // for editing.
                id(vertex.extra?.roomId)
                height(28f)
                info(vertex.extra?.room)
                title(vertex.extra?.name)
                showArrow(true)
                maxWidth(getDp(220))
                clickListener {
                    callBack?.onEditDirectoryClicked(vertex.nodeId, vertex.extra?.name)
                }
            }
            infoList.add(infoRoundModel_)
        }
        // The create row is added only when editable and always after the sorted entries. The
        // whole list then goes to `addModelsAutoBgDivider` as one group.
        if (editMode) {
            val infoRoundModel_ = InfoRoundModel_()
            val createDirectoryStr = context.getString(R.string.access_manage_directory_create)
            setupAdd(infoRoundModel_, createDirectoryStr) {
                callBack?.onCreateDirectoryClick()
            }
            infoList.add(infoRoundModel_)
        }
        addModelsAutoBgDivider(infoList)
    }

    private fun setupAdd(
        infoRoundModel_: InfoRoundModelBuilder,
        title: String,
        click: View.OnClickListener
    ) {
        infoRoundModel_.apply {
            // The id is derived from the title, so for example "Create" becomes "add Create". This
            // keeps it apart from directory rows keyed by room id.
            idFromCharSequence("add $title")
            height(20f)
            titleColor(R.color.textActionOnPrimaryBg)
            info("")
            title(title)
            showArrow(false)
            clickListener(click)
        }
    }

    /**
     * All user actions leave the controller through this interface. Every call site uses `?.`, so
     * with no callback set, clicks do nothing.
     */
    interface CallBack {
        fun onRemoveSwipe(vertices: Vertices)
        fun onReceiverClicked(extra: CallerExtra)
        /**
         * `index` defaults to null for the flat receivers list. The call-group list passes the
         * group it refers to.
         */
        fun onSelectReceiversClick(index: Int? = null)
        fun onEditDirectoryClicked(nodeId: String?, name: String?)
        fun onCreateDirectoryClick()
        fun onChangeCallMethodClicked()
        fun onCallGroupNextClick(index: Int, timeoutType: CallNextType)
        fun onAddCallGroupClick()
    }
}
