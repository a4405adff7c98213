/*
 * Holds optional feedback text, contact and device details, each defaulting to null.
 */
package com.privovio.data.models.feedback

data class FeedbackInfoParam(
    val description: String? = null,
    val email: String? = null,
    val album: String? = null,
    val platform: String? = null,
    val device: String? = null
)
