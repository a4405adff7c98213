/*
 * Builds the caller-management list as Epoxy models from the assigned mState and vertices. A build
 * adds the template tip, a directory section, a spacer, a doorbell-call receivers section unless
 * the directory method supports call flow, and bottom space. Row taps are forwarded through
 * CallBack. A build adds nothing until mState has been set.
 */
package com.ui.access.ui.device.details.caller.manager.v2

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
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
import com.privovio.basebusiness.ui.model.TitleDefaultBgV2Model_
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Vertices
import com.privovio.library.epoxy.EpoxyModelProperty

class CallerManagerControllerV2(
    val uniFiScopesValidator: UniFiScopesValidator,
    val appPreference: AppPreference,
    val context: Context
) : AccessMultiStatusSwipeController() {
    var mState: CallerManagerState? = null
    /**
     * Declared through EpoxyModelProperty with an empty list as the default, so a build before any
     * assignment shows no directories or receivers.
     */
    var vertices: List<Vertices> by EpoxyModelProperty { emptyList() }
    var callBack: CallBack? = null

    /**
     * Every position returns the same swipe layout id, whatever its position.
     */
    override fun getSwipeLayoutResourceId(position: Long): Int {
        return R.id.swipeLayout
    }

    override fun buildContentModels() {
        // A missing state leaves the list with no models at all, including no tip or bottom space.
        val state = mState ?: return
        val canEdit = state.canEdit
        // 这里展示如果门禁设备关联了模版时，通话管理这一块功能不可配置的提示
        val tipHelper = TipModelHelper(context, uniFiScopesValidator, false)
        addUumTip(tipHelper, TipModelHelper.TipType.Custom(state.device?.hasTemplate() == true, R.string.access_caller_manager_directory_no_support_template_tip), TipModelHelper.SpaceLayout.BOTTOM)
        setupDirectoryView(canEdit)
        add(SpaceModel_().apply {
            id("space 1")
            height(12.getDp())
        })
        // Example: when the directory method supports call flow, the receivers section and its
        // header are skipped entirely.
        if (!state.isDirectoryMethodSupportCallFlow) {
            setupReceiverView(canEdit)
        }
        buildBottomSpace(context)
    }

    private fun setupDirectoryView(canEdit: Boolean) {
        // Only vertices flagged as directories are used here; receivers are filtered separately
        // below.
        val list: MutableList<Vertices> = vertices.filter { it.isDirectory }.toMutableList()

        // A read-only user with no directories sees neither the header nor any rows for this
        // section.
        if (canEdit || list.isNotEmpty()) {
            // Captured before any rows are added; it only picks the label of the add row below.
            val empty = list.isEmpty()
            val models = mutableListOf<EpoxyModel<*>>()
            val availSpace = 36.getDp()
            add(TitleDefaultBgV2Model_().apply {
                id("directory")
                height(availSpace)
                paddingTop(0)
                title(context.getString(R.string.access_directory))
            })
            // list
            list.sortByCustomOrder({ it.extra?.name }).forEach { vertex ->
                models.add(
                    InfoRoundModel_().apply {
                        id(vertex.extra?.roomId)
                        height(28f)
                        info(vertex.extra?.room)
                        title(vertex.extra?.name)
                        showArrow(true)
                        maxWidth(220.getDp())
                        clickListener {
                            // Passes the node id and name, either of which may be null when extra
                            // or the id is missing.
                            callBack?.onEditDirectoryClicked(vertex.nodeId, vertex.extra?.name)
                        }
                    }
                )
            }
            // add button
            if (canEdit) {
                models.add(InfoRoundModel_().apply {
                    // Example: with zero directories the add row reads as set up, with one or more
                    // it reads as create directory.
                    val title = context.getString(if (empty) R.string.uum_set_up else R.string.access_manage_directory_create)
                    setupAdd(this, title) {
                        callBack?.onCreateDirectoryClick()
                    }
                })
            }
            // Title and rows are added separately, so the header stays outside the grouped rows.
            addModelsAutoBgDivider(models)
        }
    }

    private fun setupReceiverView(canEdit: Boolean) {
        // Receivers are any vertices that are neither callers nor directories.
        val list: MutableList<Vertices> = vertices.filter {
            it.isCaller.not() && it.isDirectory.not()
        }.toMutableList()

        if (canEdit || list.isNotEmpty()) {
            val models = mutableListOf<EpoxyModel<*>>()
            val availSpace = 36.getDp()
            add(TitleDefaultBgV2Model_().apply {
                id("doorbell call")
                height(availSpace)
                paddingTop(0)
                title(context.getString(R.string.access_manage_doorbell_call))
            })
            // Only an editor with no receivers gets the add row; in every other shown case a
            // single summary row is added instead of one row per receiver.
            if (canEdit && list.isEmpty()) {
                models.add(InfoRoundModel_().apply {
                    val title = context.getString(R.string.access_manage_receivers_add)
                    setupAdd(this, title) {
                        callBack?.onSelectReceiversClick()
                    }
                })
            } else {

                models.add(
                    InfoRoundModel_().apply {
                        id("receivers")
                        height(20f)
                        // Empty info text so the row shows only its title and arrow.
                        info("")
                        title(context.getString(R.string.access_receivers))
                        showArrow(true)
                        clickListener {
                            callBack?.onReceiversClick()
                        }
                    }
                )
            }
            addModelsAutoBgDivider(models)
        }
    }

    private fun setupAdd(
        builder: InfoRoundModelBuilder,
        title: String,
        click: View.OnClickListener
    ) {
        builder.run {
            // The id is built from the title, so the directory and receiver add rows only stay
            // distinct while their labels differ.
            idFromCharSequence("add $title")
            height(20f)
            // Action colour and no arrow mark the row as an add action rather than a navigable
            // entry.
            titleColor(R.color.textActionOnPrimaryBg)
            info("")
            title(title)
            showArrow(false)
            clickListener(click)
        }
    }

    /**
     * Calls go through a nullable reference, so taps do nothing while no callback is assigned.
     */
    interface CallBack {
        fun onCreateDirectoryClick()
        fun onEditDirectoryClicked(nodeId: String?, name: String?)
        fun onSelectReceiversClick()
        fun onReceiversClick()
    }
}
