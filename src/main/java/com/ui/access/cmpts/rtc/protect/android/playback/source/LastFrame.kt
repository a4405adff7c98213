/*
 * A shared singleton frame that carries no data: its buffer is null, it is neither a key frame nor
 * audio, and copying and every timestamp query return -1.
 */
package com.ui.access.cmpts.rtc.protect.android.playback.source

import com.alvavia.media.common.IFrame

import java.nio.ByteBuffer

object LastFrame : IFrame {
    override fun close() {}
    override fun getBuffer(): Nothing? = null

    override fun isKeyFrame(): Boolean = false

    override fun isAudio(): Boolean = false

    override fun copyDataTo(buf: ByteBuffer?, append: Boolean): Int {
        return -1
    }

    override fun getWc(pos: Int, end: Boolean): Long = -1

    override fun getDts(pos: Int, end: Boolean): Long = -1
}
