/*
 * TraceBody subtype that pairs metadata with a payload. Its fixed namespace and type fields are
 * serialized too, because the client's JSON setting writes defaults.
 */
package com.ui.unifi.core.base.net.traces.model

import kotlinx.serialization.Serializable

@Serializable
data class SupportPinTraceBody(
    private val meta: SupportPinTraceMeta = SupportPinTraceMeta(),
    private val payload: PayloadBody = PayloadBody(),
) : TraceBody() {

    val namespace: String = "unifi:core:supportpin"
    val type: String = "event"
}
