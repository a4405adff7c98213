/*
 * Holds the fields of a response header that Response parses from JSON.
 */
package com.alvavia.message

data class ResponseHeader(
        val requestId: Int,
        val type: String,
        val status: Int,
        val action: String?,
        val modelKey: String,
        val id: String
) {

    /**
     * A parser that builds the object through this constructor starts with type set to response
     * and action set to null.
     */
    @Suppress("UNUSED") // Default values for JSON deserialization
    private constructor() : this(
            requestId = 0,
            type = "response",
            status = 0,
            action = null,
            modelKey = "",
            id = ""
    )

}
