/*
 * Lists fixed playback rates, each with its factor relative to normal speed X1.
 */
package com.ui.core.playback

enum class PlaybackSpeed constructor(public val multiplier : Float)
{
    X0_15(0.15f),
    X0_25(0.25f),
    X0_5(0.5f),
    X1(1.0f),
    X1_5(1.5f),
    X2(2.0f),
    X4(4.0f),
    X8(8.0f)
}
