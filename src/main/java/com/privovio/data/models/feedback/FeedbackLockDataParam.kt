/*
 * Pairs an optional FeedbackInfoParam with an optional FeedbackAttrLockParam; both default to
 * null.
 */
package com.privovio.data.models.feedback

data class FeedbackLockDataParam(
    val info: FeedbackInfoParam? = null,
    val attr: FeedbackAttrLockParam? = null
)
