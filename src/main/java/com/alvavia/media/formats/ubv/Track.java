/*
 * Reassembles one track's payloads from a stream of packets, keeping per-track state between
 * calls. Each call to process handles one packet and returns true once a payload is complete; type
 * 6 tracks always return true and assemble nothing. A packet with flag 0x80 starts a payload: it
 * reads the timing fields, then takes a buffer from ByteBufferCache sized to the total payload.
 * Later packets append one chunk each, and flag 0x40 marks the last chunk. A counter gap or a new
 * start drops the partial payload, and close returns the held buffer to the cache.
 */
package com.alvavia.media.formats.ubv;

import com.alvavia.media.common.cache.ByteBufferCache;

import java.io.StreamCorruptedException;
import java.nio.ByteBuffer;

class Track implements AutoCloseable
{
    int _id;
    int _type;
    int _currentCounter;
    /**
     * Holds the previous counter while the current packet broke continuity, and -1 otherwise.
     */
    int _counterJumpStart;
    int _currentClockRate;
    long _currentDts;
    long _currentCts;
    boolean _currentContextBegin;
    boolean _currentContextEnd;
    long _currentPayloadStartOffset;
    /**
     * Stays set after process returns true, so the caller can read it until the next start packet,
     * a counter gap or close releases it.
     */
    ByteBuffer _currentPayload;

    Track(int id, int type)
    {
        _id = id;
        _type = type;
        // A counter of -1 makes the first packet skip the continuity check at the else branch
        // below.
        _currentCounter = -1;
        _counterJumpStart = -1;
        _currentClockRate = -1;
        _currentDts = -1;
        _currentCts = -1;
        _currentContextBegin = false;
        _currentPayloadStartOffset = -1;
        _currentPayload = null;
    }

    boolean process(Packet packet)
            throws Exception
    {
        if (_type == 6) {
            /*
             * Nothing to assemble for this track type.
             */
            return true;
        }
        if (_type != 5 && _type != 9 && _type != 10 && _type != 4) {
            /*
             * Counter continuity is only checked for the remaining track types.
             */
            if (_currentCounter >= 0) {
                // Counters wrap at 16 bits, so a previous value of 0xFFFF followed by 0 counts as
                // continuous.
                if (packet._counter == ((_currentCounter + 1) & 0xFFFF)) {
                    /*
                     * no counter discontinuity.
                     */
                    _counterJumpStart = -1;
                } else {
                    /*
                     * counter discontinuity.
                     */
                    _counterJumpStart = _currentCounter;
                    ByteBufferCache.releaseInstance(_currentPayload);
                    _currentPayload = null;
                }
            } else {
                _counterJumpStart = -1;
            }
        }
        // The counter is recorded for every type, including those exempt from the continuity
        // check.
        _currentCounter = packet._counter;

        int payloadSize = 0;
        int payloadStartOffset = 0;

        ByteBuffer packetBuffer = packet.getBuffer();
        // skip the 8-byte packet header
        packetBuffer.position(8);
        if ((packet._flags & 0x80) != 0) {
            /*
             * start a new payload.
             */
            ByteBufferCache.releaseInstance(_currentPayload);
            _currentPayload = null;

            _currentContextBegin = ((packet._flags & 0x20) != 0) ? true : false;
            _currentContextEnd = ((packet._flags & 0x10) != 0) ? true : false;
            _currentPayloadStartOffset = packet._offset;

            // Clock-rate index 1 maps to -1 in Utils, so for that index the actual rate is read
            // from the packet itself; the rate changes only when flag 8 is set.
            if (packet._clockRateIndex == 1) {
                if ((packet._flags & 8) != 0) {
                    _currentClockRate = packetBuffer.getInt();
                }
            } else if ((packet._flags & 8) != 0) {
                _currentClockRate = Utils.getClockRate(packet._clockRateIndex);
            }
            if ((packet._flags & 8) != 0) {
                // Flag 4 selects a 64-bit DTS; otherwise DTS is an unsigned 32-bit value, so an
                // int of -1 becomes 4294967295.
                if ((packet._flags & 4) != 0) {
                    _currentDts = packetBuffer.getLong();
                } else {
                    _currentDts = packetBuffer.getInt() & 0xFFFFFFFFL;
                }
                // CTS is unsigned 32-bit when flag 2 is set, and 0 otherwise.
                if ((packet._flags & 2) != 0) {
                    _currentCts = packetBuffer.getInt() & 0xFFFFFFFFL;
                } else {
                    _currentCts = 0;
                }
            } else {
                // Without flag 8 the start packet carries no timing, and -1 marks both values as
                // absent.
                _currentDts = -1;
                _currentCts = -1;
            }

            payloadSize = packetBuffer.getInt();
            // When the start packet is also the last one, the whole payload fits in this packet,
            // so the chunk length equals the total size and no separate length field follows.
            if ((packet._flags & 0x40) != 0) {
                payloadStartOffset = payloadSize;
            } else {
                payloadStartOffset = packetBuffer.getInt();
            }

            _currentPayload = ByteBufferCache.getInstance(payloadSize);
        } else {
            // Continuation packets carry only their chunk length after the header.
            payloadStartOffset = packetBuffer.getInt();
        }
        // If no payload is open, for example after a counter gap or before any start packet, the
        // chunk is skipped.
        if (_currentPayload != null) {
            if (_currentPayload.remaining() < payloadStartOffset) {
                throw new StreamCorruptedException("Invalid payload size detected");
            }
            int oldLimit = packetBuffer.limit();
            // The limit is narrowed so that put copies exactly the chunk length and no trailing
            // bytes, then restored.
            packetBuffer.limit(packetBuffer.position() + payloadStartOffset);
            _currentPayload.put(packetBuffer);
            packetBuffer.limit(oldLimit);
        }

        // The last packet returns true only if it filled the buffer exactly; otherwise false means
        // more packets are needed.
        if ((packet._flags & 0x40) != 0 &&
                _currentPayload != null) {
            /*
             * Last payload packet.
             */
            if (_currentPayload.remaining() != 0) {
                throw new StreamCorruptedException("Payload is not complete");
            }
            return true;
        }
        return false;
    }

    @Override
    public void close()
            throws Exception
    {
        ByteBufferCache.releaseInstance(_currentPayload);
    }
}
