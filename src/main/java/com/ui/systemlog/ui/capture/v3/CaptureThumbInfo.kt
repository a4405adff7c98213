/*
 * Holds one capture's id, display name, optional thumbnail URL and check flag.
 */
package com.ui.systemlog.ui.capture.v3

data class CaptureThumbInfo(
    val id: String,
    val name: String,
    val thumbUrl: String?,
    val check: Boolean
)
