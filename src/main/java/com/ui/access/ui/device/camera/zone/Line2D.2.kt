package com.ui.access.ui.device.camera.zone

import kotlin.math.abs

/**
 * Whether the range spanned by (l1, l2) overlaps the range spanned by (l3, l4) on one axis.
 */
internal fun linesOverlap(l1: Float, l2: Float, l3: Float, l4: Float): Boolean {
    // Touching ends count as overlap: (0, 2) and (2, 5) gives true.
    return maxOf(l1, l2) >= minOf(l3, l4) && minOf(l1, l2) <= maxOf(l3, l4)
}

/**
 * Test whether two floats are equal (absolute tolerance 1e-7).
 */
internal fun floatsEqual(f1: Float, f2: Float): Boolean = abs(f1 - f2) < 1e-7f
