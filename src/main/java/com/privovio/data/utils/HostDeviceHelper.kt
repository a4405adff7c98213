/*
 * Maps a device type string to a drawable resource ID from the devicecons R class.
 */
package com.privovio.data.utils

import androidx.annotation.DrawableRes

import com.privovio.base.devicecons.R

object HostDeviceHelper {
    @JvmStatic
    @DrawableRes
    fun getDeviceTypeImg(type: String?): Int {
        // Matching is exact and case-sensitive, so null, unknown or differently cased types such
        // as "uda" get the default IoT icon. Several types share one image; for example, both
        // "UDMPRO" and "UUM-AGENT" map to ic_da_agent_udmpro.
        return when (type) {
            "UNASPRO" -> R.drawable.ic_da_unaspro
            "UNASSTU" -> R.drawable.ic_da_agent_unasstu
            "UCKENT" -> R.drawable.ic_da_agent_uck
            "UCKP" -> R.drawable.ic_da_agent_ckp
            "UCKG2" -> R.drawable.ic_da_agent_ck
            "UDW" -> R.drawable.ic_da_agent_udw
            "UDMPRO" -> R.drawable.ic_da_agent_udmpro
            "UDMPROSE" -> R.drawable.ic_da_agent_udmpro_se
            "UDMENT" -> R.drawable.ic_da_agent_udm_ent
            "UDM" -> R.drawable.ic_da_agent_udm
            "UDA" -> R.drawable.ic_da_pro_40dp
            "UAH" -> R.drawable.ic_da_hub_40dp
            "UAH-DOOR" -> R.drawable.ic_da_agent_uah_door_128dp
            "UDA-LITE" -> R.drawable.ic_da_lite_40dp
            "UA-G2-PRO" -> R.drawable.ic_da_pro2_120dp
            "UA-Intercom" -> R.drawable.ic_ua_intercom_small
            "UA-G2-MINI" -> R.drawable.ic_da_mini_120dp
            "UUM-AGENT" -> R.drawable.ic_da_agent_udmpro

            else -> R.drawable.ic_default_iot_device_100dp
        }
    }
}
