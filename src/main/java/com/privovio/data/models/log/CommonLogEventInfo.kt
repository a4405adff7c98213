/*
 * Groups a log entry's actor, event, authentication and location with untyped action arguments and
 * a message; all default to null.
 */
package com.privovio.data.models.log

data class CommonLogEventInfo(
    val actor: CommonLogActor? = null,
    val event: CommonLogEvent? = null,
    val authentication: CommonLogAuthentication? = null,
    val location: CommonLogLocation? = null,
    val actionArgs: Any? = null,
    val toShowMsgInfo: String? = null,
)
