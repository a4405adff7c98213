/*
 * Builds the Epoxy list of Protect cameras or chimes from a `PairedDeviceViewState`, where `type`
 * chooses which list and which selected-id set are used. The owner sets `state`, `type` and
 * `callback` before a build runs. `buildContentModels` adds a 16dp spacer and then one checkbox
 * row per device. `buildEmptyView` supplies the empty-status view, and user toggles are passed to
 * `Callback` keyed by the device's mac.
 */
package com.ui.access.ui.pair.protect

import android.content.Context
import androidx.annotation.DrawableRes
import com.ui.access.R
import com.ui.access.ui.pair.PairedDeviceViewState
import com.ui.access.ui.pair.model.PairedProtectDeviceItemModel_
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.library.epoxy.status.EmptyStatusViewModel_

class PairedProtectDeviceController: AccessMultiStatusController {

    val context: Context
    var state: PairedDeviceViewState? = null
    var callback: Callback? = null
    /**
     * Starts at -1; `type` 2 means cameras, and every other value means chimes.
     */
    var type: Int = -1

    constructor(context: Context) {
        this.context = context
    }

    override fun buildEmptyView() {

        val emptyText: String
        @DrawableRes val emptyImage: Int
        // Only type 2 gets a text. Type 4 and every other value show an empty string, and all
        // three branches use the same image.
        when (type) {
            2 -> {
                emptyText = context.getString(R.string.access_readers_empty)
                emptyImage = R.drawable.uum_empty_readers
            }

            4 -> {
                emptyText = ""
                emptyImage = R.drawable.uum_empty_readers
            }

            else -> {
                emptyText = ""
                emptyImage = R.drawable.uum_empty_readers
            }
        }

        EmptyStatusViewModel_().run {
            id(2)
            clickListener(getRetryClickListener())
            empty(emptyText)
            emptyImageResource(emptyImage)
            // Makes the empty view take the full span width.
            spanSizeOverride { _, _, _ -> totalSpanSize }
            add(this)
        }
    }

    private fun showProtectDevicesView() {
        // When `state` is null, no device rows are added and only the spacer remains.
        state?.let {
            // Type 2 lists cameras, any other type lists chimes
            val items =
                if (type == 2) it.protectCameras else it.protectChimes
            val devicesSize = items.size
            val selectedIds = if (type == 2) it.selectedCameraIds else it.selectedChimeIds

            items.forEachIndexed { index, device ->
                val isChecked = selectedIds.contains(device.mac)
                PairedProtectDeviceItemModel_().run {
                    // Ids come from the mac so that Epoxy can match rows across rebuilds. A null
                    // mac produces the id "id null".
                    id("id ${device.mac}")
                    checked(isChecked)
                    device(device)
                    // The background resource depends on both position and list size, and comes
                    // from `getOuterBGRes`.
                    layoutBg(
                        ViewUtilsK.getOuterBGRes(index, devicesSize)
                    )
                    // The first row has no divider; with three devices, rows 1 and 2 show one.
                    showDivider(index != 0)
                    checkedChangeListener {
                        // A null mac is reported as an empty string.
                        callback?.onProtectCheckedChanged(device.mac ?: "", it)
                    }
                    add(this)
                }
            }
        }
    }

    override fun buildContentModels() {
        SpaceModel_().run {
            id("space")
            height(16.dp)
            add(this)
        }
        showProtectDevicesView()
    }

    override fun onClear() {
        // The callback is dropped before the base clear runs, so later toggles no longer reach the
        // owner.
        callback = null
        super.onClear()
    }

    interface Callback {
        fun onProtectCheckedChanged(uniqueId: String, checked: Boolean)
    }
}
