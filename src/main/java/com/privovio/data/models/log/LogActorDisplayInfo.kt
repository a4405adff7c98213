/*
 * Pairs a resolved actor display name with a color int for showing it.
 */
package com.privovio.data.models.log

data class LogActorDisplayInfo(
    val displayName: String,
    val displayColor: Int
)
