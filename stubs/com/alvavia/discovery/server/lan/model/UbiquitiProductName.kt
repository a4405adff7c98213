// Stands in for the discovery library's UbiquitiProductName (com.alvavia.discovery.server.lan.model), which the first commit lacks.
package com.alvavia.discovery.server.lan.model

import com.alvavia.discovery.base.model.device.ExtraValue

data class UbiquitiProductName(val value: String) : ExtraValue
