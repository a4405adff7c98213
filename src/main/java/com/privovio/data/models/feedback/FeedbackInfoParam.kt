package com.privovio.data.models.feedback

/**
 * Every field defaults to null, so callers set only the fields they have.
 */
data class FeedbackInfoParam(
    val message: String? = null,
    val contact: String? = null,
    val client: String? = null,
    val platform: String? = null,
    val impact: String? = null
)
