// Stands in for the discovery library's UbiquitiModel (com.alvavia.discovery.base.model.device.extra), which the first commit lacks.
package com.alvavia.discovery.base.model.device.extra

import com.alvavia.discovery.base.model.device.ExtraValue

data class UbiquitiModel(val value: String) : ExtraValue
