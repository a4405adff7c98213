/*
 * Adapts TalkBackSettings to TwoWayAudio.Settings, taking rate and channels from it unless
 * overridden.
 */
package com.alvavia.util

import com.ui.core.models.TalkBackSettings

data class TwoWayAudioSettings(
    private val talkbackSettings: TalkBackSettings,
    override val samplingRate: Int = talkbackSettings.samplingRate,
    override val channels: Int = talkbackSettings.channels,
) : TwoWayAudio.Settings
