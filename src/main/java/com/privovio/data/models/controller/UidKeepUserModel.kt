/*
 * Wraps a nullable keep_users flag, so null stays distinct from false.
 */
package com.privovio.data.models.controller

data class UidKeepUserModel (
        val keep_users:Boolean?,
)
