package com.ui.unifi.core.base.net.traces.model

import kotlinx.serialization.Serializable

/**
 * The body of PUT /traces: the traces sent in one request.
 */
@Serializable
data class TracesBody(
    val traces: List<TraceBody>
)
