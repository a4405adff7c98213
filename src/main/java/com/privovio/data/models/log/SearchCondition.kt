/*
 * Groups optional log query settings: filter text, time bounds, date histogram, avatar display and
 * sorting.
 */
package com.privovio.data.models.log

/**
 * show_avatar defaults to false; every other field defaults to null.
 */
data class SearchCondition(
    val filter: String?=null,
    val since: String?=null,
    val until: String?=null,
    val date_histgram: DateHistgram?=null,
    val show_avatar: Boolean? = false,
    val from: String? = null,
    val to: String? = null,
    val sort: Boolean? = null,
    val ascending: Boolean? = null,
)
