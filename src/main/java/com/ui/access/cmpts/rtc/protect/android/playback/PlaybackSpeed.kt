/*
 * Fixed playback rates, each carrying its speed multiplier as a float.
 */
package com.ui.access.cmpts.rtc.protect.android.playback

enum class PlaybackSpeed(val multiplier: Float) {
    X0_15(0.15f),
    X0_25(0.25f),
    X0_5(0.5f),
    X1(1f),
    X1_5(1.5f),
    X2(2f),
    X4(4f),
    X8(8f)
}
