/*
 * Displays a row of device tiles refreshed in place from a ReaderListState. Existing child views
 * are reused by index, and new ones are inflated only when there are more devices than children.
 * Each tile shows the name, online status, a cached snapshot from the view model and a border
 * marking the active device. Tapping a different device asks the view model to switch readers.
 */
package com.ui.rtc.ui.rtc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.rtc.databinding.WidgetRtcDeviceItemBinding
import com.ui.rtc.ui.rtc.ReaderListState
import com.ui.rtc.ui.rtc.RtcViewUtils
import com.ui.rtc.ui.rtc.RtcViewViewModel

class RtcWidgetDevices @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    fun refreshDevices(state: ReaderListState, viewModel: RtcViewViewModel) {

        val childCount = childCount
        val showCount = state.list.size

        // 移除多余的数据
        if (childCount > showCount) {
            // Trimming runs before the canSelectDevice check, so surplus tiles are removed even
            // when selection is not allowed. Example: 5 children and 3 devices removes the
            // children at indexes 3 and 4.
            removeViews(showCount, childCount - showCount)
        }

        if (!state.canSelectDevice()) {
            return
        }

        state.list.forEachIndexed { index, rtcDevice: RtcDevice ->
            var binding: WidgetRtcDeviceItemBinding
            val childView = getChildAt(index)
            if (childView != null) {
                // A child at this index is rebound and updated. Past the last child, a new tile is
                // appended, which lands at this index because devices are filled in order.
                binding = WidgetRtcDeviceItemBinding.bind(childView)
                    ?: WidgetRtcDeviceItemBinding.inflate(LayoutInflater.from(context), this, true)
            } else {
                binding = WidgetRtcDeviceItemBinding.inflate(LayoutInflater.from(context), this, true)
            }
            binding.tvName.setText(rtcDevice.fetchShowName(context))

            val isOnline = rtcDevice.isOnline()

            binding.ivPreview.alpha = if (isOnline) 1f else 0.5f
            binding.ivOffline.visibility = if (isOnline) GONE else VISIBLE

            viewModel.snapshotWithCache(rtcDevice, binding.ivPreview)

            val isToggleReader = state.activeDeviceId == rtcDevice.fetchId()
            // The active device gets a border of 2 converted by RtcViewUtils' toPx, and all others
            // get 0.
            binding.ivPreview.strokeWidth = with(RtcViewUtils) { (if(isToggleReader) 2 else 0).toPx }

            binding.tvName.paint.isFakeBoldText = isToggleReader
            binding.root.setOnClickListener {
                // The listener captures this refresh's state, so the check compares against the
                // active id from when the tile was last refreshed.
                if (state.activeDeviceId == rtcDevice.fetchId()) return@setOnClickListener
                viewModel.changeReader(rtcDevice)
            }
        }
    }

}
