/*
 * Groups feedback info and attributes into one payload. Each part is optional and null by default.
 */
package com.privovio.data.models.feedback

data class FeedbackDataParam(
    val info: FeedbackInfoParam? = null,
    val attr: FeedbackAttrParam? = null
)
