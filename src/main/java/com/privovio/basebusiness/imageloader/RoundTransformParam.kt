/*
 * Corner settings for a rounded transform: each corner radius and the shared radius default to 8,
 * useDefaultRadius to true and centerCrop to false.
 */
package com.privovio.basebusiness.imageloader

/**
 * Only radius can be read from outside, but the data class's equals and hashCode compare all seven
 * fields.
 */
data class RoundTransformParam(
    private val leftTopRadius: Int = 8,
    private val rightTopRadius: Int = 8,
    private val leftBottomRadius: Int = 8,
    private val rightBottomRadius: Int = 8,
    val radius: Int = 8,
    private val useDefaultRadius: Boolean = true,
    private val centerCrop: Boolean = false
)
