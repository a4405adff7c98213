/*
 * Describes a zone as a mutable point list with a color, and lets callers copy it.
 */
package com.privovio.data.models.device

import android.graphics.PointF

interface Zone {
    var points: List<PointF>?
    val color: String?
    fun copy(): Zone
}
