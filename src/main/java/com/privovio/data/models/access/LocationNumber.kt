/*
 * Groups three integers, building, floor and door, into one immutable value.
 */
package com.privovio.data.models.access

data class LocationNumber(
    val building: Int,
    val floor: Int,
    val door: Int
)
