/*
 * Holds shared values and Kotlin extension properties that turn dp numbers into pixels; they are
 * visible to callers only inside this object's scope.
 */
package com.privovio.library.utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * @description 讲kotlin中 的扩展方法都集中在这里写
 **/
object BaseUtilsK {
    private var SERVICE_SINGLETON = "/singleton"
    var DEF_LOG = "ui"
        private set

    /**
     * Uses the system display metrics, so density is the device default; for example 10 dp at
     * density 2.0 gives 20.0.
     */
    val Number.toPx: Float
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
        )
    /**
     * toInt truncates, so 3 dp at density 1.5 gives 4.5 and then 4.
     */
    val Number.toPxInt: Int
        get() = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
        ).toInt()
}
