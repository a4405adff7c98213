/*
 * Provides one shared IFrame that carries no data: every timestamp and copy result is -1, the
 * buffer is null, every type check is false and close does nothing.
 */
package com.ui.core.playback.source

import com.alvavia.media.common.IFrame
import java.nio.ByteBuffer

object LastFrame : IFrame {
    override fun getWc(p0: Int, p1: Boolean): Long {
        return -1
    }

    override fun getDts(p0: Int, p1: Boolean): Long {
        return -1
    }

    override fun copyDataTo(p0: ByteBuffer?, p1: Boolean): Int {
        return -1
    }

    /**
     * With no declared type, the return type is inferred from null as Nothing?.
     */
    override fun getBuffer() = null

    override fun isKeyFrame(): Boolean {
        return false
    }

    override fun isH265Frame(): Boolean {
        return false
    }

    override fun isAV1Frame(): Boolean {
        return false
    }

    override fun isAudio(): Boolean {
        return false
    }

    override fun close() {
        // ignore
    }
}
