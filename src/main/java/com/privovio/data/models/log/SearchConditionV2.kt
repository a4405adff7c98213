/*
 * Holds optional search parameters as one immutable value; every field defaults to null, and
 * filters and filter accept values of any type.
 */
package com.privovio.data.models.log

data class SearchConditionV2(
    val filters: Any? = null,
    val since: String? = null,
    val until: String? = null,
    val keyword: String? = null,
    val topic: String? = null,
    val show_avatar: Boolean? = null,
    val language: String? = null,
    val filter: Any? = null,
    val category: String? = null,
    val appLang: String? = null,
    val from: String? = null,
    val to: String? = null,
    val type: String? = null,
    val sort: Boolean? = null,
    val appLocale: String? = null,
)
