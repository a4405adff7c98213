/*
 * Turns parsed packets into frames and events. getInstance builds a ParserData, which splits fed
 * bytes into packets and passes each one to processPacket. processPacket keeps one Track per track
 * id, created the first time that id appears. Once a track completes a payload, processPacket
 * routes it by track type: media types become Frames, type 4 updates the stream-to-wall-clock
 * mapping, and other types become callback events. close releases the subclass's resources before
 * closing the tracks.
 */
package com.alvavia.media.formats.ubv;

import com.alvavia.media.common.IFrame;
import com.alvavia.media.common.NALU;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TreeMap;

@SuppressWarnings("unused")
public abstract class Parser implements AutoCloseable
{
    /**
     * Stays null until the first type 4 payload arrives, so frames built before then get a wall
     * clock of -1.
     */
    ScToWc              _scToWc = null;
    Map<Integer, Track> _tracks = new TreeMap<>();
    ICallbacks          _callbacks;
    /**
     * Indexed by the 6-bit value Packet.init builds from header bytes 4 and 5; the entry is the
     * offset of the payload size field.
     */
    final static int[]  _headerSizes = new int[] {
            /*      0      1      2      3      4      5      6      7      8      9      A      B      C      D      E      F  */
            /* 0 */ 0x08,    -1,    -1,    -1,    -1,    -1,    -1,    -1,    -1,    -1,    -1,    -1,    -1,    -1,    -1,    -1,
            /* 1 */ 0x08,    -1,    -1,    -1,    -1,    -1,    -1,    -1,    -1,    -1,    -1,    -1,    -1,    -1,    -1,    -1,
            /* 2 */ 0x0C,    -1,    -1,    -1, 0x10, 0x14, 0x14, 0x18,    -1,    -1,    -1,    -1, 0x14, 0x18, 0x18, 0x1C,
            /* 3 */ 0x08,    -1,    -1,    -1, 0x0C, 0x10, 0x10, 0x14,    -1,    -1,    -1,    -1, 0x10, 0x14, 0x14, 0x18 };

    Parser ()
    {
    }

    public static Parser getInstance ()
    {
        return new ParserData();
    }

    /**
     * May be null: then no events are reported, though processPacket still returns frames.
     */
    public void setCallbackInterface (ICallbacks callbacks)
    {
        _callbacks = callbacks;
    }

    public abstract void feedData (ByteBuffer data) throws Exception;

    @Override
    public void close () throws Exception
    {
        closeInternalResources();

        for (Map.Entry<Integer, Track> entry: _tracks.entrySet())
        {
            // A failure here is ignored so the remaining tracks still get closed.
            try { entry.getValue().close(); } catch (Exception ignore) {} // - already closing the parser
        }

        _tracks.clear();
    }

    abstract void closeInternalResources () throws Exception;

    /**
     * Returns the Frame built for types 2, 3, 7, 0x0B, 0x0C and 0x0E, the same object handed to
     * the callbacks, and null for every other type.
     */
    IFrame processPacket (Packet bufferView) throws Exception
    {
        Track track = _tracks.get(bufferView._trackId);

        if (track == null)
        {
            track = new Track(bufferView._trackId, bufferView._trackType);
            _tracks.put(track._id, track);
        }

        if (_callbacks != null)
        {
            // Every packet is reported raw, including packets that complete no payload.
            _callbacks.PacketAvailable(bufferView._offset, bufferView.getBuffer());

            if (track._counterJumpStart >= 0)
                _callbacks.PacketLoss(track._id, track._type, track._counterJumpStart, track._currentCounter);
        }

        // When track.process returns false, no payload event is raised and null is returned.
        if (!track.process(bufferView))
            return null;

        // Rewinds so the frame, the clock update and the milestone read all start at the payload's
        // first byte.
        if (track._currentPayload != null)
            track._currentPayload.position(0);

        switch (track._type)
        {
            case 2:
            case 3:
            case 7:
            case 0x0B:
            case 0x0C:
            case 0x0E:
            {
                // Payloads of types 7 and 0xC are rewritten to Annex B before the frame takes
                // them.
                if ((track._type == 7) || (track._type == 0xC))
                    NALU.convertToAnnexB(track._currentPayload);

                Frame frame = Frame.getInstance();
                // Types 2 and 11 are audio. pts is dts plus cts, the wall clock is computed in the
                // track's own rate, and the key-frame flag is the context-begin flag.
                frame.set (track._currentPayloadStartOffset, track._type == 2 || track._type == 11,
                        track._currentDts + track._currentCts, track._currentDts,
                        (_scToWc != null) ? _scToWc.getWc(track._currentDts, track._currentClockRate, track._currentClockRate) : -1,
                        track._currentClockRate, track._currentPayload, track._currentContextBegin, track._type);

                // The frame now owns the payload, so the track must not keep a reference to it.
                track._currentPayload = null;

                if (_callbacks != null)
                {
                    if ((track._type == 2) || (track._type == 0x0B))
                        _callbacks.AudioFrameAvailable(frame);
                    else
                        _callbacks.VideoFrameAvailable(frame);
                }

                return frame;
            }

            case 4:
            {
                if (_scToWc == null)
                    _scToWc = new ScToWc();

                _scToWc.update(track._currentPayload, track._currentDts, track._currentClockRate);

                return null;
            }

            case 5:
            {
                if (_callbacks != null)
                    _callbacks.MilestoneAvailable(track._currentPayloadStartOffset, track._currentPayload.getLong(), track._currentPayload.getInt());

                return null;
            }

            case 6:
            {
                if (_callbacks != null)
                    _callbacks.SkipPacketAvailable();

                return null;
            }

            case 9:
            {
                if (_callbacks != null)
                    _callbacks.PartitionStartDetected();

                return null;
            }

            case 0xA:
            {
                if (_callbacks != null)
                    _callbacks.PartitionEndDetected();

                return null;
            }

            default:
            {
                if (_callbacks != null)
                    _callbacks.UnknownPayloadAvailable (track._currentPayloadStartOffset, track._currentDts+track._currentCts, track._currentDts, track._currentClockRate, track._currentPayload, track._currentContextBegin, track._currentContextEnd);

                return null;
            }
        }
    }
}
