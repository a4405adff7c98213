/*
 * Builds the list for a doorbell's caller settings screen, showing either a directory list or a
 * receiver list depending on the call method in the current state. buildContentModels reads mState
 * and the vertices list, works out edit rights from the scopes validator, and hands off to one of
 * two private builders. Each builder collects its rows, appends an optional "add" row, and adds
 * them together so backgrounds and dividers are set automatically. User actions are passed on
 * through CallBack rather than handled here.
 */
package com.ui.access.ui.device.details.caller

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.buildBottomSpace
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.extensions.sortByCustomOrder
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.InfoRoundModelBuilder
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.SwipeInfoRoundModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Vertices
import com.privovio.library.epoxy.EpoxyModelProperty

class CallerManagerController(
    val uniFiScopesValidator: UniFiScopesValidator,
    val appPreference: AppPreference,
    val context: Context
) : AccessMultiStatusSwipeController() {

    /**
     * Holds every vertex. The directory view keeps only directory entries, and the receiver view
     * keeps those that are neither callers nor directories.
     */
    var vertices: List<Vertices> by EpoxyModelProperty { emptyList<Vertices>() }

    var mState: CallerManagerState? = null

    var callBack: CallBack? = null

    override fun buildContentModels() {
        // No models are added while mState is null, so nothing is built until a state is assigned.
        val state = mState ?: return
        // Editing needs both the edit scope and a writable app. For example, an edit scope in
        // read-only mode gives false, which hides the add rows and the method arrow and turns off
        // swiping.
        val canEdit =
            uniFiScopesValidator.canEditAccessDevice() && !uniFiScopesValidator.isAccessAppReadOnly()
        val showDirectory = state.callMethod == CallMethodType.DIRECTORY
        val callMethodStr = if (showDirectory) {
            context.getString(R.string.access_directory)
        } else {
            context.getString(R.string.access_direct_call)
        }
        // The call method row and its 16dp spacer appear only when the device supports switching
        // methods. The row's info text names the current method.
        if (state.isSupportChangeMethod) {
            add(InfoRoundModel_().apply {
                id("doorbell call method")
                height(28f)
                info(callMethodStr)
                title(context.getString(R.string.access_manage_directory_call_method))
                canEdit(canEdit)
                hideDivider(true)
                layoutBg(R.drawable.bg_round_item)
                showArrow(canEdit)
                clickListener(View.OnClickListener {
                    callBack?.onChangeCallMethodClicked()
                })
            })

            add(SpaceModel_().apply {
                id("space 1")
                height(getDp(16))
            })
        }

        if (showDirectory) {
            setupDirectoryView(canEdit)
        } else {
            setupReceiverView(state, canEdit)
        }

        buildBottomSpace(context)
        // Closes any swiped-open rows after the rebuild.
        mItemManger.closeAllItems()
    }

    private fun setupDirectoryView(canEdit: Boolean) {
        val directories = vertices.filter { it.isDirectory() }
        val models = mutableListOf<EpoxyModel<*>>()
        // Rows are ordered by name through sortByCustomOrder. Each row shows an arrow and stays
        // clickable whatever canEdit is.
        directories.sortByCustomOrder { it.extra?.name }.forEach { item ->
            InfoRoundModel_().apply {
                id(item.extra?.roomId)
                height(28F)
                info(item.extra?.room)
                title(item.extra?.name)
                showArrow(true)
                clickListener(View.OnClickListener {
                    callBack?.onEditDirectoryClicked(item.nodeId, item.extra?.name)
                })
            }.apply { models.add(this) }
        }

        // The add row is appended after the sorted entries, so it is always last.
        if (canEdit) {
            InfoRoundModel_().apply {
                setupAdd(this, R.string.access_manage_directory_create, View.OnClickListener {
                    callBack?.onCreateDirectoryClick()
                })
            }.apply {
                models.add(this)
            }
        }
        addModelsAutoBgDivider(models)
    }

    private fun setupReceiverView(state: CallerManagerState, canEdit: Boolean) {
        val receivers = vertices.filter { !it.isCaller() && !it.isDirectory() }
        val protects = state.protects
        val devices = state.devices
        val models = mutableListOf<EpoxyModel<*>>()
        receivers.sortByCustomOrder { it.extra?.name }.forEach { entry ->
            SwipeInfoRoundModel_().apply {
                // Falls back to deviceId when the extra has no id.
                id(entry.extra?.id ?: entry.extra?.deviceId)
                customImageTypeLoad {
                    AccessUtils.setupNotAdminImage(entry, protects, devices, it)
                }
                height(28F)
                title(AccessUtils.setupNotAdminName(entry, protects, devices))
                // Swipe-to-remove is enabled only with edit rights. Every row is given the
                // controller's shared item manager, which closeAllItems acts on.
                swipeEnabled(canEdit)
                removeClick {
                    callBack?.onRemoveSwipe(entry)
                }
                this.itemManager(mItemManger)
            }.apply { models.add(this) }
        }

        if (canEdit) {
            InfoRoundModel_().apply {
                setupAdd(this, R.string.access_select_receivers, View.OnClickListener {
                    callBack?.onSelectReceiversClick()
                })
            }.apply { models.add(this) }
        }

        addModelsAutoBgDivider(models)
    }

    /**
     * Gives an add row its action-coloured title, empty info and no arrow. The fixed "add" id
     * works because each view adds at most one such row.
     */
    private fun setupAdd(model: InfoRoundModelBuilder, titleRes: Int, click: View.OnClickListener) {
        model.id("add")
        model.height(20f)
        model.titleColor(R.color.textActionOnPrimaryBg)
        model.info("")
        model.titleRes(titleRes)
        model.showArrow(false)
        model.clickListener(click)
    }

    /**
     * Every swipeable row uses the same swipe layout id, whatever its model id.
     */
    override fun getSwipeLayoutResourceId(id: Long): Int {
        return R.id.swipeLayout
    }

    /**
     * Implemented by the host. The nodeId and name passed to onEditDirectoryClicked come from the
     * vertex and its optional extra, so either may be null.
     */
    interface CallBack {

        fun onChangeCallMethodClicked()

        fun onRemoveSwipe(vertices: Vertices)

        fun onSelectReceiversClick()

        fun onCreateDirectoryClick()

        fun onEditDirectoryClicked(nodeId: String?, name: String?)
    }
}
