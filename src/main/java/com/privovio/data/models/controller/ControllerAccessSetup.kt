/*
 * Wraps a nullable flag saying whether controller access setup is done.
 */
package com.privovio.data.models.controller

data class ControllerAccessSetup(
    val has_setuped:Boolean?,
)
