/*
 * Wraps a single optional path string, which stays null unless one is given.
 */
package com.privovio.data.models.feedback

data class FeedbackLink(
    val path: String? = null
)
