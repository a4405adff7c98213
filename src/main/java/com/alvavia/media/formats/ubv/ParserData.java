/*
 * Streaming packet reader: feedData accepts chunks of any size, cuts out every complete packet
 * with one reused Packet and passes each to processPacket. An incomplete tail is kept in
 * _leftovers until more bytes arrive.
 */
package com.alvavia.media.formats.ubv;

import com.alvavia.media.common.cache.ByteBufferCache;

import java.nio.ByteBuffer;

@SuppressWarnings("WeakerAccess")
class ParserData extends Parser
{
    ByteBuffer  _leftovers = null;
    Packet      _packet;

    ParserData ()
    {
        super();
        _packet = new Packet();
    }

    @Override
    public void feedData (ByteBuffer data) throws Exception
    {
        // With a tail pending, new bytes are appended and parsing resumes from the combined
        // buffer, whose unread part stays as the next tail.
        if ((_leftovers != null) && (_leftovers.remaining() != 0))
        {
            _leftovers = ByteBufferCache.append(_leftovers, data);
            feedDataInternal(_leftovers);
        }
        else
        {
            feedDataInternal(data);

            // Only the unparsed rest is kept; for example, 30 bytes holding one 20-byte packet
            // leave 10 bytes saved.
            if (data.remaining() > 0)
            {
                if (_leftovers == null)
                    _leftovers = ByteBufferCache.getInstance(data);
                else
                    _leftovers = ByteBufferCache.append(_leftovers, data);
            }
        }
    }

    @Override
    void closeInternalResources () throws Exception
    {
        ByteBufferCache.releaseInstance(_leftovers);
        _leftovers = null;
        _packet.close();
    }

    /**
     * Needs 8 header bytes, then the size field, then the whole packet. On each shortfall the
     * position is back at the packet start, so returning null lets parsing resume there later. A
     * bad header makes init throw, and the exception leaves feedData.
     */
    private Packet readPacketInternal (ByteBuffer buffer) throws Exception
    {
        if (buffer.remaining() < 8)
            return null;

        int pos = buffer.position();
        buffer.get(_packet._headerFlags);
        _packet.init(pos);
        buffer.position(pos);

        if (buffer.remaining() < _packet._payloadSizeOffset + 4)
            return null;

        buffer.position(pos + _packet._payloadSizeOffset);
        _packet._payloadSize = buffer.getInt();
        buffer.position(pos);

        if (buffer.remaining() < _packet.getTotalSize())
            return null;

        _packet.attachBuffer(buffer, pos);

        return _packet;
    }

    private void feedDataInternal (ByteBuffer buffer) throws Exception
    {
        while (true)
        {
            Packet p = readPacketInternal(buffer);

            if (p == null)
                break;

            processPacket(p);
        }
    }
}
