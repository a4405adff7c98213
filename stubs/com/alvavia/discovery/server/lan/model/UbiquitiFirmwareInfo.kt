// Stands in for the discovery library's UbiquitiFirmwareInfo (com.alvavia.discovery.server.lan.model), which the first commit lacks.
package com.alvavia.discovery.server.lan.model

import com.alvavia.discovery.base.model.device.ExtraValue

/**
 * A firmware string with its "v<major>.<minor>.<patch>" version read out.
 */
data class UbiquitiFirmwareInfo(val value: String, val version: Version) : ExtraValue {

    data class Version(val major: Int, val minor: Int, val patch: Int)

    companion object {
        private val versionRegex = Regex("v(\\d+)\\.(\\d+)\\.(\\d+)")

        /**
         * Null when the string holds no version, e.g. "model.v1.2.3.456" gives 1.2.3.
         */
        fun parse(value: String): UbiquitiFirmwareInfo? {
            val groups = versionRegex.find(value)?.groupValues ?: return null
            return UbiquitiFirmwareInfo(value, Version(groups[1].toInt(), groups[2].toInt(), groups[3].toInt()))
        }
    }
}
