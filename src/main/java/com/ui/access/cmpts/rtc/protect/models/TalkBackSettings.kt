/*
 * Carries the talkback audio configuration: format and input type, bind and optional filter
 * endpoints, audio format and an optional url; channels and samplingRate satisfy
 * TwoWayAudio.Settings.
 */
package com.ui.access.cmpts.rtc.protect.models

import androidx.annotation.Keep
import com.ui.access.cmpts.rtc.protect.util.talkback.TwoWayAudio

@Keep
data class TalkBackSettings(
    val typeFmt: String,
    val typeIn: String,
    val bindAddr: String,
    val bindPort: Int,
    val filterAddr: String?,
    val filterPort: Int?,
    override val channels: Int,
    override val samplingRate: Int,
    val bitsPerSample: Int,
    val quality: Int,
    val url: String?
): TwoWayAudio.Settings
