/*
 * Pooled frame for the ubv parser, holding one payload buffer plus timing and codec flags.
 * getInstance reuses a frame from a static pool shared by all parsers, or makes a new one. set
 * fills every field and takes over the payload buffer. close returns the buffer to ByteBufferCache
 * and the frame to the pool, so a frame must not be used after close. Timestamps are kept in the
 * track's clock-rate ticks and converted on request.
 */
package com.alvavia.media.formats.ubv;

import com.alvavia.media.common.IFrame;
import com.alvavia.media.common.cache.ByteBufferCache;
import com.alvavia.media.common.cache.Cache;

import java.nio.ByteBuffer;
import java.util.Locale;

@SuppressWarnings("WeakerAccess")
class Frame implements IFrame
{
    ByteBuffer  _buffer;
    boolean     _isAudio;
    boolean     _isKeyFrame;
    boolean     _isH265Frame;
    boolean     _isAV1Frame;
    long        _dts;
    long        _wc;
    long        _clockRate;
    long        _pts;
    long        _offset;
    int         _type;

    private static final Cache<Frame> _cache = new Cache<Frame>("IFrames cache (1024)", 1024);
    static Frame getInstance() throws Exception
    {
        Frame frame = _cache.pop();

        if (frame == null)
            frame = new Frame();

        return frame;
    }

    /**
     * Type 12 marks H.265 and type 14 marks AV1, for video only; a buffer kept from an earlier use
     * is released before the new one replaces it.
     */
    void set (long offset, boolean isAudio, long pts, long dts, long wc, long clockRate, ByteBuffer bb, boolean kf, int type) throws Exception
    {
        _offset = offset;
        _isAudio = isAudio;
        _isKeyFrame = kf;
        _isH265Frame = (!isAudio && (type == 12));
        _isAV1Frame = (!isAudio && (type == 14));
        _pts = pts;
        _dts = dts;
        _wc = wc;
        _clockRate = clockRate;
        ByteBufferCache.releaseInstance(_buffer);
        _buffer = bb;
        _type = type;
    }

    @Override
    public long getDts (int targetRate, boolean round)
    {
        return com.alvavia.media.common.Utils.transform(_dts, _clockRate, targetRate, round);
    }

    @Override
    public long getWc (int targetRate, boolean round)
    {
        return com.alvavia.media.common.Utils.transform(_wc, _clockRate, targetRate, round);
    }

    @Override
    public int copyDataTo (ByteBuffer bb, boolean adts)
    {
        // With adts set, audio frames skip their first 7 bytes, so a 100-byte audio buffer copies
        // and reports 93 bytes.
        int bytesSkipped = (adts && _isAudio) ? 7 : 0;

        if (_buffer == null)
            return 0;

        // Each call resets the position, so repeated copies give the same bytes; put leaves
        // _buffer at its limit, and bb needs room for the whole remainder.
        _buffer.position(bytesSkipped);
        bb.put(_buffer);

        return _buffer.limit() - bytesSkipped;
    }

    @Override
    public ByteBuffer getBuffer ()
    {
        return _buffer;
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public void close() throws Exception
    {
        ByteBufferCache.releaseInstance(_buffer);
        _buffer = null;

        _cache.push(this);
    }

    @Override
    public boolean isAudio ()
    {
        return _isAudio;
    }

    @Override
    public boolean isKeyFrame ()
    {
        return _isKeyFrame;
    }

    @Override
    public boolean isH265Frame ()
    {
        return _isH265Frame;
    }

    @Override
    public boolean isAV1Frame() {
        return _isAV1Frame;
    }

    @Override
    public String toString ()
    {
        // The wall clock is taken in milliseconds and then turned into seconds; the -1 for an
        // unknown wall clock is printed as is.
        double wc = getWc(1000, true);

        if (wc >= 0)
            wc /= 1000;

        return String.format(Locale.US, "%c sc: %.3f; wc: %.3f; off: %10d; size: %6d; kf: %d",
                (isAudio() ? 'A': 'V'), getDts(1000, true)/1000.0, wc, _offset, _buffer.limit(), _isKeyFrame ? 1 : 0);
    }
}
