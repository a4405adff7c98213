package com.ui.access.cmpts.rtc.protect.media

/**
 * Passed to Player.mute as the kind of audio focus to request.
 */
enum class AudioType {
    /**
     * Audio content. Or movie audio, in-app audio.
     */
    MEDIA,

    /**
     * Voice communication. e.g. telephony or VOIP or a voice memo.
     */
    VOICE_COMMUNICATION
}
