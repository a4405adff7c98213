/*
 * Trace payload that holds a data string, empty by default, labelled with a JSON content type.
 */
package com.ui.unifi.core.base.net.traces.model

import kotlinx.serialization.Serializable

@Serializable
data class PayloadBody(
    private var data: String = "",
    private val contentType: String = "application/json",
)
