/*
 * Carries the client operating system and app version for feedback, and both may be null.
 */
package com.privovio.data.models.feedback

data class FeedbackAttrParam(
    val clientOS: String? = null,
    val version: String? = null
)
