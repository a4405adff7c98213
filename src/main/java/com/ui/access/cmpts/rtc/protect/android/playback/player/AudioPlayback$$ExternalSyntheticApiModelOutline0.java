/*
 * Declares an empty final class with no fields or methods.
 */
package com.ui.access.cmpts.rtc.protect.android.playback.player;

public final /* synthetic */ class AudioPlayback$$ExternalSyntheticApiModelOutline0 {
}
