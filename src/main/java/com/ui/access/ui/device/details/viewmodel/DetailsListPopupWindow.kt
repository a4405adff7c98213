/*
 * Shows a fixed-width dropdown that lists the paired devices from a DetailsMainViewState, marks
 * the selected one and reports taps. setData builds the row list, putting an overview row for a
 * multi-door hub first, and installs a DeviceAdapter whose clicks first dismiss the popup and then
 * reach the listener given to setOnItemClickListener. setData must run before show, because
 * setData is what sets the content view. show centres the popup horizontally under its anchor.
 */
package com.ui.access.ui.device.details.viewmodel

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ui.access.R
import com.ui.access.databinding.AccessActivityDeviceDetailsV2TitleDropdownViewBinding
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.UniFiDevice

import kotlin.math.cos

class DetailsListPopupWindow(
    private val context: Context,
    attrs: AttributeSet? = null
) : PopupWindow(context, attrs) {

    /**
     * Inflated on first use and then reused, so repeated setData calls rebind the same
     * RecyclerView instead of creating new views.
     */
    private val viewBinding by lazy {
        AccessActivityDeviceDetailsV2TitleDropdownViewBinding.inflate(LayoutInflater.from(context))
    }

    private var onItemClickListener: OnItemClickListener? = null

    init {
        // The background is transparent, so only the inflated layout is visible; with
        // outside-touchable and focusable set, a tap outside the popup closes it.
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = true
        isFocusable = true
        // The width is fixed, and show uses it to work out the centring offset; the height follows
        // the list content.
        width = 264.dp
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun setData(state: DetailsMainViewState) {
        var devices: List<AccessDevice> = state.pairedDevices
        // Falls back to an empty string when nothing is selected; the adapter compares this value
        // with each row's uniqueId.
        val sliceActiveId = state.curSelectedDevice?.id() ?: ""
        val sliceActiveSourceId = state.args?.deviceExtensionsExtras?.sourceId
        // Prepend an overview entry for the multi-door hub, keeping only extensions that carry a source id
        (state.pairedDevices.firstOrNull {
            it is Device && DeviceHelper.isMultiDoorHubCategoryType(it)
        } as? Device)?.let {
            // The original hub also stays in the list, so it appears twice: once as the overview
            // row (with supportMultiDoorOverview set) and once as a normal row.
            devices = listOf(
                it.copy(extensions = (it.extensions ?: emptyList()).filter { extension ->
                    !extension.sourceId.isNullOrEmpty()
                }).copy(
                    supportMultiDoorOverview = true
                )
            ) + devices
        }
        val adapter = DeviceAdapter(
            accessDevices = devices,
            selectedId = sliceActiveId,
            extensionSourceId = sliceActiveSourceId
        )
        with(viewBinding) {
            rvList.layoutManager = LinearLayoutManager(context)
            rvList.adapter = adapter
        }
        contentView = viewBinding.root
        // Adapter clicks dismiss the popup before forwarding; the outer listener is read at click
        // time, so setOnItemClickListener works whether it is called before or after setData.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, title: String?, accessDevice: AccessDevice) {
                dismiss()
                onItemClickListener?.onItemClick(position, title, accessDevice)
            }
        })
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    fun show(anchor: View) {
        // This is half the width difference between popup and anchor; for example, a 792 px popup
        // over a 400 px anchor gives 196.
        val xOffset = (width - anchor.width) / 2
        // This is how far the 45-degree point of a rounded corner sits inside the corner's
        // bounding box, radius × (1 − cos 45°); for example, a 24 px radius gives 24 × 0.293 ≈ 7
        // px.
        val yOffset =
            (context.resources.getDimensionPixelSize(R.dimen.card_view_radius_8dp) * (1 - cos(Math.toRadians(45.0)))).toInt()
        // Both values go into the horizontal offset, and the vertical offset stays 0. START
        // gravity aligns the popup to the anchor's start edge, which is the right edge in RTL, so
        // the sign flips to shift the popup back toward the centre in both directions.
        val finalOffset = if (anchor.layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL) {
            yOffset + xOffset
        } else {
            -yOffset - xOffset
        }
        PopupWindowCompat.showAsDropDown(this, anchor, finalOffset, 0, Gravity.TOP or Gravity.START)
    }

    /**
     * Binds one row per device; selectedId decides which row is checked, and extensionSourceId
     * decides which extension's name labels a hub row.
     */
    class DeviceAdapter(
        private val accessDevices: List<AccessDevice>,
        private val selectedId: String,
        private val extensionSourceId: String?
    ) : RecyclerView.Adapter<DeviceAdapter.ViewHolder>() {

        /**
         * The views are looked up as nullable, so the bind code skips any view the row layout
         * lacks.
         */
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val divider: View? = view.findViewById(R.id.divider)
            val tvName: TextView? = view.findViewById(R.id.tvName)
            val ivDeviceIcon: ImageView? = view.findViewById(R.id.ivDeviceIcon)
            val ivCheck: ImageView? = view.findViewById(R.id.ivCheck)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.access_activity_device_detail_v2_dropdown_item_view, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return accessDevices.size
        }

        private var onItemClickListener: OnItemClickListener? = null

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val device = if (position > accessDevices.size) null else accessDevices[position]
            val context = holder.itemView.context
            // The first row gets no divider above it.
            holder.divider?.isVisible = position != 0
            when (device) {
                is Device -> {
                    // The overview row is never checked even when its uniqueId matches, so the
                    // check mark stays on the regular hub row.
                    holder.ivCheck?.isVisible = device.uniqueId == selectedId && !device.supportMultiDoorOverview
                    holder.ivDeviceIcon?.let { setDeviceIcon(it, device, extensionSourceId) }
                    // Titles are chosen in order: the overview row uses the alias, and other rows
                    // use the target name of the extension whose sourceId equals
                    // extensionSourceId. If that name is null or empty, the helper's alias name is
                    // used, or an empty string.
                    val itemTitle = if (device.supportMultiDoorOverview) {
                        device.alias
                    } else {
                        device.extensions?.find {
                            it.sourceId == extensionSourceId
                        }?.targetName
                    }
                    holder.tvName?.text =
                        if (itemTitle.isNullOrEmpty()) {
                            DeviceHelper.getDeviceAliasName(context, device) ?: ""
                        } else {
                            itemTitle
                        }
                }

                is ProtectDeviceInfo -> {
                    holder.tvName?.text = device.name
                    holder.ivCheck?.isVisible = device.uniqueId == selectedId
                    val ivDeviceIcon = holder.ivDeviceIcon ?: return
                    DeviceHelper.loadImg2Device(device, ivDeviceIcon)
                }
            }
            // The listener is looked up when the row is clicked, and the title passed on is the
            // text the row shows.
            holder.itemView.setOnClickListener {
                if (device != null) {
                    onItemClickListener?.onItemClick(
                        position = position,
                        title = holder.tvName?.text?.toString(),
                        accessDevice = device
                    )
                }
            }
        }

        fun setOnItemClickListener(listener: OnItemClickListener) {
            this.onItemClickListener = listener
        }

    }

    /**
     * The popup and the adapter share this callback, so the popup can pass on the same position,
     * title and device it receives.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, title: String?, accessDevice: AccessDevice)
    }

    companion object {
        /**
         * Chooses a row icon. Protect devices and Device entries that are not hubs get a loaded
         * image. For a multi-door hub, the overview row gets its loaded image, a hub gate gets a
         * door icon picked by sourceId, and any other hub type gets the generic door drawable.
         * Null or other types leave the view unchanged.
         */
        fun setDeviceIcon(
            ivDevice: ImageView,
            device: UniFiDevice?,
            sourceId: String?
        ) {
            when (device) {
                is ProtectDeviceInfo -> {
                    DeviceHelper.loadImg2Device(device, ivDevice)
                }
                is Device -> {
                    when {
                        DeviceHelper.isMultiDoorHubCategoryType(device) -> {
                            when {
                                device.supportMultiDoorOverview -> {
                                    DeviceHelper.loadImg2Device(device, ivDevice)
                                }
                                DeviceHelper.isHubGate(device.deviceType) -> {
                                    ivDevice.setImageResource(
                                        DeviceHelper.getHubGateDoorIcon(
                                            device,
                                            sourceId
                                        )
                                    )
                                }
                                else -> {
                                    ivDevice.setImageResource(
                                        R.drawable.icon_door_24dp
                                    )
                                }
                            }
                        }
                        else -> {
                            DeviceHelper.loadImg2Device(device, ivDevice)
                        }
                    }
                }
            }
        }
    }

}
