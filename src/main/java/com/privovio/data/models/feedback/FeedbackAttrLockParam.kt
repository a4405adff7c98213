/*
 * Holds optional console and lock identification and version strings attached to feedback. Every
 * field defaults to null.
 */
package com.privovio.data.models.feedback

data class FeedbackAttrLockParam(
    val consoleId: String? = null,
    val controllerName: String? = null,
    val consoleVersion: String? = null,
    val lockName: String? = null,
    val lockVersion: String? = null,
    val accessVersion: String? = null,
    val lockModel: String? = null
)
