package com.alvavia.media.common.cache;

import java.nio.ByteBuffer;

/**
 * Pool of byte buffers for payloads and leftovers. A buffer handed out is positioned at 0 with its
 * limit at the requested size; releaseInstance returns it to the pool and accepts null.
 */
public class ByteBufferCache
{
    private static final Cache<ByteBuffer> _cache = new Cache<ByteBuffer>("ByteBuffers cache (256)", 256);

    /**
     * An empty buffer of exactly size bytes, to be filled with put.
     */
    public static ByteBuffer getInstance (int size)
    {
        ByteBuffer res = _cache.pop();

        // A pooled buffer too small for this request is dropped.
        if ((res == null) || (res.capacity() < size))
            res = ByteBuffer.allocate(size);

        res.clear();
        res.limit(size);

        return res;
    }

    /**
     * A copy of the remaining bytes of data, ready to be read; data is consumed.
     */
    public static ByteBuffer getInstance (ByteBuffer data)
    {
        ByteBuffer res = getInstance(data.remaining());

        res.put(data);
        res.flip();

        return res;
    }

    /**
     * The remaining bytes of bb followed by the remaining bytes of data, ready to be read; bb is
     * released and data is consumed.
     */
    public static ByteBuffer append (ByteBuffer bb, ByteBuffer data)
    {
        ByteBuffer res = getInstance(bb.remaining() + data.remaining());

        res.put(bb);
        res.put(data);
        res.flip();
        releaseInstance(bb);

        return res;
    }

    public static void releaseInstance (ByteBuffer bb)
    {
        if (bb != null)
            _cache.push(bb);
    }
}
