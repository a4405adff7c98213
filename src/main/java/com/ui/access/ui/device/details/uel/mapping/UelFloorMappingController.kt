/*
 * Builds the relay-mapping list as one summary model followed by 18 relay rows, using fields that
 * the activity sets before showContent. Each row looks up its floor name and relay on/off state by
 * index from the mapping and wiring configs. A row tap reaches the callback only when the user's
 * scopes allow editing access devices.
 */
package com.ui.access.ui.device.details.uel.mapping

import android.content.Context
import com.ui.access.cmpts.utils.AccessUtils
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.DeviceConfig

class UelFloorMappingController(
    val context: Context,
    val uniFiScopesValidator: UniFiScopesValidator,
) : AccessMultiStatusController() {
    var wiringConfigs: List<DeviceConfig>? = null
    var mappingConfigs: List<DeviceConfig>? = null
    var online: Boolean = false
    var callback: Callback? = null

    override fun buildContentModels() {
        // Read once per build, so the click listeners capture this value and a change in
        // permission applies only after the next rebuild.
        val canEditAccessDevice = uniFiScopesValidator.canEditAccessDevice()
        mappingModel {
            id("mapping")
            configs(wiringConfigs)
            floorConfigs(mappingConfigs)
            online(online)
        }
        // The loop index is 0-based and the title is 1-based: index 0 gives "RELAY 1" and index 17
        // gives "RELAY 18". The 0-based index is what the callback receives.
        for (index in 0 until 18) {
            val value = AccessUtils.getUelRelayFloorName(mappingConfigs, index)
            val ncKey = AccessUtils.getUelWiringNcKey(index)
            val comKey = AccessUtils.getUelWiringComKey(index)
            val noKey = AccessUtils.getUelWiringNoKey(index)
            //获得设备输出端口状态
            val relayOn = AccessUtils.isWiringRelayOn(wiringConfigs, comKey, ncKey, noKey)
            mappingInfoModel {
                id("item $index")
                title("RELAY ${index + 1}")
                info(value)
                relayOn(relayOn)
                clickListener { _ ->
                    if(canEditAccessDevice){
                        // If no callback is set, the tap is ignored.
                        callback?.onItemClick(index)
                    }
                }
            }
        }
    }

    interface Callback {
        fun onItemClick(position: Int)
    }
}
