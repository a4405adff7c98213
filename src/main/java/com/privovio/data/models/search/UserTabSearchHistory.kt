/*
 * Pairs a search key with an id and a last visit time, both mutable; id defaults to 0.
 */
package com.privovio.data.models.search

data class UserTabSearchHistory(
    var id: Long = 0,
    val searchKey: String,
    var lastVisitTime: Long
)
