/*
 * Holds an optional list of unique ID strings, null by default.
 */
package com.privovio.data.models.hotel

data class UpdateCheckParam(
    val unique_ids: List<String>? = null
)
