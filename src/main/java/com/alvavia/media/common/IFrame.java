/*
 * Declares a closeable media frame that copies out its payload, exposes its buffer and timestamps,
 * and reports key, codec and audio kind.
 */
package com.alvavia.media.common;

import java.nio.ByteBuffer;

public interface IFrame extends AutoCloseable {

    int copyDataTo(ByteBuffer buffer, boolean b);

    ByteBuffer getBuffer() throws Exception;
    long getDts(int mMediaType, boolean considerPtsWrapAround);
    long getWc(int mMediaType, boolean considerPtsWrapAround);

    boolean isKeyFrame();

    boolean isH265Frame();
    boolean isAV1Frame();

    boolean isAudio();
}
