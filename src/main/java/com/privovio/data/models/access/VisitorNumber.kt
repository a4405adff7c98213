/*
 * Groups seven integer visitor counts into one immutable value object.
 */
package com.privovio.data.models.access

data class VisitorNumber(
    val total: Int,
    val upcoming: Int,
    val visited: Int,
    val visiting: Int,
    val cancelled: Int,
    val no_visit: Int,
    val my_visit: Int
)
