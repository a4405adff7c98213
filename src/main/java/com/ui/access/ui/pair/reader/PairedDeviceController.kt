/*
 * Turns the paired-reader view state into list rows, one per port entry that has a reader, with a
 * check box driven by the selected reader IDs. The fragment sets state and callback, and the base
 * controller calls buildContentModels or buildEmptyView when it rebuilds. Check changes and locate
 * clicks go back out through Callback. onClear drops the callback before the base cleanup.
 */
package com.ui.access.ui.pair.reader

import android.content.Context
import com.ui.access.R
import com.ui.access.ui.pair.PairedDeviceViewState
import com.ui.access.ui.pair.model.PairedDeviceItemModel
import com.ui.access.ui.pair.model.PairedDeviceItemModel_
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.data.models.device.Device
import com.privovio.library.epoxy.status.EmptyStatusViewModel_

class PairedDeviceController(
    val context: Context
) : AccessMultiStatusController() {
    var state: PairedDeviceViewState? = null
    var callback: Callback? = null
    private fun showReadersView() {
        val readers = state ?: return
        // count and index both cover every map entry, including ones skipped for a null reader, so
        // with three entries and a null middle one the rows sit at index 0 and 2 and both get
        // backgrounds computed against a count of 3.
        val count = readers.portReaderMap.size
        val selectedReaders = readers.selectedReaderIds
        for ((index, entry) in readers.portReaderMap.entries.withIndex()) {
            val name = entry.key
            // A missing reader gets no row; the remaining rows are still built
            val reader = entry.value ?: continue
            val uniqueId = reader.uniqueId
            val checked = selectedReaders.contains(uniqueId)
            // The model id is built from the reader's uniqueId, so rows keep their identity across
            // rebuilds; only the first entry in the map has no divider.
            PairedDeviceItemModel_()
                .id("id $uniqueId")
                .checked(checked)
                .device(reader)
                .portName(name)
                .confirmedByTestWiring(reader.isConfirmedByTestWiring)
                .layoutBg(ViewUtilsK.getOuterBGRes(index, count))
                .showDivider(index != 0)
                .checkedChangeListener(object : PairedDeviceItemModel.OnCheckedChangeListener {
                    override fun onCheckedChanged(checked: Boolean) {
                        // uniqueId is captured per row, so each listener reports its own reader;
                        // nothing fires after onClear has cleared the callback.
                        callback?.onCheckedChanged(uniqueId, checked)
                    }
                })
                .locateClickListener { view ->
                    callback?.onLocateClicked(reader)
                }
                .addTo(this)
        }
    }

    /**
     * Clicks on the empty view go to the controller's retry listener, and the span override gives
     * the view every span of the grid.
     */
    public override fun buildEmptyView() {
        //空白页
        EmptyStatusViewModel_()
            .id(2)
            .clickListener(retryClickListener)
            .empty(context.getString(R.string.access_readers_empty))
            .emptyImageResource(R.drawable.uum_empty_readers)
            .spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanSize }
            .addTo(this)
    }


    override fun buildContentModels() {
        // The spacer is added before the reader rows so it always sits at the top of the list.
        SpaceModel_()
            .id("space")
            .height(16.dp)
            .addTo(this)//增加顶部距离
        showReadersView()
    }

    public override fun onClear() {
        callback = null
        super.onClear()
    }

    interface Callback {
        fun onLocateClicked(reader: Device)
        fun onCheckedChanged(uniqueId: String, checked: Boolean)
    }
}
