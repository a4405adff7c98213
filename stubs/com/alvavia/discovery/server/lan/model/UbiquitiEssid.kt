// Stands in for the discovery library's UbiquitiEssid (com.alvavia.discovery.server.lan.model), which the first commit lacks.
package com.alvavia.discovery.server.lan.model

import com.alvavia.discovery.base.model.device.ExtraValue

data class UbiquitiEssid(val value: String) : ExtraValue
