/*
 * The two kinds of audio use: media playback or voice communication.
 */
package com.ui.core.media

enum class AudioType {
    MEDIA,
    VOICE_COMMUNICATION
}
