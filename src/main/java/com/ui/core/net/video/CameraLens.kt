/*
 * Enum of camera lenses with numeric ids, toggled between its two entries.
 */
package com.ui.core.net.video

@Suppress("EnumEntryName", "EnumNaming")
enum class CameraLens(val lens: Int) {
    DEFAULT(0),
    PACKAGE(2),;

    fun switchLens() = when (this) {
        DEFAULT -> PACKAGE
        else -> DEFAULT
    }
}
