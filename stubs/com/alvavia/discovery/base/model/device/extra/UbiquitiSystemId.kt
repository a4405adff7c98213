// Stands in for the discovery library's UbiquitiSystemId (com.alvavia.discovery.base.model.device.extra), which the first commit lacks.
package com.alvavia.discovery.base.model.device.extra

import com.alvavia.discovery.base.model.device.ExtraValue

data class UbiquitiSystemId(val value: String) : ExtraValue
