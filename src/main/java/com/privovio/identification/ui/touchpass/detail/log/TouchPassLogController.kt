/*
 * Builds the Epoxy list for a pass's event log from the detail state and log entries. Before the
 * first load finishes it shows one skeleton row. After that it asks the system log service for one
 * model per entry, forwards their actions to the callback and ends with a count footer. An empty
 * view with a retry listener covers the no-content case.
 */
package com.privovio.identification.ui.touchpass.detail.log

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Incomplete
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.choiceFormat
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.EmptyWithTipModel_
import com.privovio.basebusiness.ui.model.TitleNoPaddingModel_
import com.privovio.baseservice.systemlog.ISystemLogService
import com.privovio.data.models.log.LogHitV2
import com.privovio.data.models.systemlog.LogItemListener
import com.privovio.data.models.systemlog.SystemLogAction
import com.privovio.identification.R
import com.privovio.identification.ui.touchpass.detail.TouchPassDetailState
import com.privovio.library.epoxy.EpoxyModelProperty

class TouchPassLogController(
  val context: Context,
  val serverHolder: ServerHolder
) : AccessMultiStatusController() {
  var state: TouchPassDetailState? by EpoxyModelProperty { null }
  var logs: List<LogHitV2> by EpoxyModelProperty { listOf() }
  var callback: Callback? = null

  /**
   * Set to true after the first real build, so later incomplete requests keep the list instead of
   * falling back to the skeleton.
   */
  private var hasShowLog = false

  override fun buildContentModels() {
    val state = this.state ?: return
    if (state.logHolder.listHolder.request is Incomplete && !hasShowLog) {
      PassLogItemSkeletonModel_().id("skeleton").addTo(this)
      return
    }
    hasShowLog = true
    val logModels: MutableList<EpoxyModel<*>> = ArrayList<EpoxyModel<*>>()
    // Without a system log service, no content models are added at all, not even the footer.
    val logService:ISystemLogService = serverHolder.systemLogService?:return
    // The background position counts the footer as one extra row, so with 3 logs the positions are
    // taken out of 4 rows.
    logs.onEachIndexed { i, l ->
      val model = logService.getTouchPassLogModel(
        i,
        l,
        ViewUtilsK.getOuterBGRes(i, logs.size + 1),
        object : LogItemListener {
          override fun onLogAction(action: SystemLogAction?) {
            callback?.onLogAction(action = action)
          }

        }
      )
      logModels.add(model)
    }
    // The footer formats the log-count string with state.logCount, not logs.size.
    logModels.add(TitleNoPaddingModel_().id("bottom desc")
      .layoutBg(R.drawable.bg_round_bottom_item)
      .title(context.getString(R.string.uum_touch_pass_log_count).choiceFormat(state.logCount)).paddingBottom(getDp(16)).paddingTop(
        getDp(16)))
    addModelsAutoBgDivider(logModels)
  }

  override fun buildEmptyView() {
    // The empty view spans every column and passes the base controller's retryClickListener as its
    // click listener.
    EmptyWithTipModel_()
      .id(2)
      .clickListener(retryClickListener)
      .emptyRes(R.drawable.icon_log_empty)
      .emptyTip(context.getString(R.string.uum_no_event_content))
      .emptyDesc(context.getString(R.string.uum_no_event))
      .spanSizeOverride { _, _, _ ->
        totalSpanSize
      }.addTo(this)
  }

  interface Callback {
    fun onLogAction(action: SystemLogAction?)
  }
}
