/*
 * Decodes one packet header from its 8 flag bytes and exposes the packet as a view on the input
 * buffer. init validates and decodes the header, and the reader then fills _payloadSize;
 * getTotalSize and attachBuffer give correct sizes only after that.
 */
package com.alvavia.media.formats.ubv;

import com.alvavia.media.common.cache.ByteBufferCache;

import java.nio.ByteBuffer;

class Packet implements AutoCloseable
{
    byte[]          _headerFlags = new byte[8];
    ByteBuffer      _buffer;
    ByteBuffer      _bufferView;
    int             _trackId;
    int             _trackType;
    byte            _flags;
    byte            _clockRateIndex;
    int             _counter;
    int             _payloadSize;
    long            _offset;
    int             _payloadSizeOffset = 0;

    @Override
    public void close() throws Exception
    {
        ByteBufferCache.releaseInstance(_buffer);
        _buffer = null;
        _bufferView = null;
    }

    void init (long offset) throws Exception
    {
        // Byte 0 must be non-zero and byte 3 must equal the XOR of bytes 0 to 2; otherwise init
        // throws.
        if ((_headerFlags[0] == 0) || (((_headerFlags[0] ^ _headerFlags[1] ^ _headerFlags[2]) != _headerFlags[3])))
            throw new IllegalStateException("Invalid R123x detected");

        _trackId = ((_headerFlags[1] & 0xFF) << 8) | (_headerFlags[2] & 0xFF);
        _trackType = Utils.getTrackType(_trackId);
        _offset = offset;

        // Builds a 6-bit index into Parser._headerSizes: bit 3 is set when the low nibble of byte
        // 5 is 1, bits 4-5 come from the top two bits of byte 4, and bits 0-2 come from bits 1-3
        // of byte 4.
        byte rc1 = (byte)((_headerFlags[5] & 0x0F) == 1 ? 1 : 0);

        rc1 <<= 3;
        rc1 |= (byte)((_headerFlags[4] & 0xC0) >> 2);
        rc1 |= (byte)((_headerFlags[4] & 0x0E) >> 1);

        _payloadSizeOffset = Parser._headerSizes[rc1];
        _flags = _headerFlags[4];
        _clockRateIndex = (byte)(_headerFlags[5] & 0x0F);
        _counter = ((_headerFlags[6] & 0xFF) << 8) | (_headerFlags[7] & 0xFF);
    }

    int getHeadersSize ()
    {
        // Headers end 4 bytes after the size field, plus 4 more when bit 0 of byte 4 is set; with
        // offset 8 and that bit clear this is 12 bytes, so a 5-byte payload gives 12+5+3 = 20 in
        // total.
        return (_payloadSizeOffset + 4 + ((_headerFlags[4] & 0x01) << 2));
    }

    int getTotalSize ()
    {
        //each payload is aligned to a 4-byte boundary, which means that all datum in a UBNT av stream is a multiple of 4 bytes in length.
        return getHeadersSize() + _payloadSize + ((_payloadSize & 3) != 0 ? (4 - (_payloadSize & 3)) : 0);
    }

    ByteBuffer getBuffer ()
    {
        return _bufferView;
    }

    void attachBuffer (ByteBuffer buffer, int startPos)
    {
        // A buffer owned from an earlier use is released; the view is a slice that shares the
        // caller's bytes.
        ByteBufferCache.releaseInstance(_buffer);
        _buffer = null;

        buffer.position(startPos);
        _bufferView = buffer.slice();
        _bufferView.limit(getTotalSize());

        buffer.position(startPos + getTotalSize());
    }
}
