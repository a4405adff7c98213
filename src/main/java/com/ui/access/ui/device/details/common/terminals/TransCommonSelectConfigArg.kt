/*
 * Keep-annotated argument holding an optional title and config lists grouped by key in insertion
 * order.
 */
package com.ui.access.ui.device.details.common.terminals

import androidx.annotation.Keep
import java.util.LinkedHashMap

@Keep
data class TransCommonSelectConfigArg(val title: Int? = null,
                                      val configMap: LinkedHashMap<String, List<CommonSelectConfig>> = linkedMapOf())
