/*
 * Finds NAL units in an Annex B byte stream held in a ByteBuffer, and converts 4-byte
 * length-prefixed streams to Annex B in place. getInstance scans from a start position for a start
 * code, records the unit's start, end and type, and leaves the buffer position moved. copy then
 * extracts that byte range without disturbing the caller's position.
 */
package com.alvavia.media.common;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class NALU {
    private int _start = -1;
    private int _end = -1;

    private byte _type = -1;

    private NALU() {
    }

    /**
     * The scan moves one byte at a time by reading an int and then backing up 3. It needs at least
     * 5 bytes so that a header byte follows the start code, and it recognizes only 00 00 00 01. It
     * returns null when no start code is found.
     */
    public static NALU getInstance(ByteBuffer data, int startPos, boolean isHEVC) {
        NALU videoFrame = null;
        ((Buffer) data).position(startPos);
        while (data.remaining() >= 5) {
            int prefix = data.getInt();
            if (prefix == 0x00000001) {
                videoFrame = new NALU();
                videoFrame._start = data.position() - 4;
                if (!isHEVC) {
                    byte nalUnitType = (byte) (data.get() & 0x1F);
                    videoFrame._type = nalUnitType;
                    // Slice units are taken to run to the buffer limit, so no further scan happens
                    // for them. The HEVC types 0 to 9 and 16 to 21 are handled the same way.
                    if (nalUnitType == 5 /* IDR */ || nalUnitType == 1 /* non-IDR slice */) {
                        videoFrame._end = data.limit();
                        return videoFrame;
                    }
                } else {
                    byte nalUnitType = (byte) ((data.get() & 0x7E) >> 1);
                    videoFrame._type = nalUnitType;
                    if (nalUnitType >= 0 && nalUnitType <= 9 || (nalUnitType >= 16 && nalUnitType <= 21)) {
                        videoFrame._end = data.limit();
                        return videoFrame;
                    }
                }
                // Other units end at the next start code. The position is rewound so the buffer
                // points at that start code, which a following call can pass as startPos.
                while (data.remaining() >= 4) {
                    prefix = data.getInt();
                    if (prefix == 0x00000001) {
                        ((Buffer) data).position(data.position() - 4);
                        videoFrame._end = data.position();
                        return videoFrame;
                    }
                    ((Buffer) data).position(data.position() - 3);
                }
                videoFrame._end = data.limit();
                return videoFrame;
            }
            ((Buffer) data).position(data.position() - 3);
        }
        return null;
    }
    /**
     * Copies the bytes from _start up to _end into a new array and restores the original position
     * afterwards.
     */
    public ByteBuffer copy(ByteBuffer data) {
        byte[] buffer = new byte[_end - _start];
        int pos = data.position();
        ((Buffer) data).position(_start);
        data.get(buffer);
        ((Buffer) data).position(pos);
        return ByteBuffer.wrap(buffer);
    }

    public int getEnd() {
        return _end;
    }

    public int getStart() {
        return _start;
    }

    public int getLength() {
        return _end - _start;
    }

    public byte getType() {
        return _type;
    }

    /**
     * Each 4-byte big-endian length prefix is overwritten with a start code, and the walk jumps
     * over that many payload bytes. For example, prefix 00 00 00 10 becomes 00 00 00 01, and the
     * next prefix is read 16 bytes later. A negative or oversized length stops the walk, and the
     * position is reset to 0.
     */
    public static void convertToAnnexB(ByteBuffer data) {
        ((Buffer) data).position(0);
        while (data.remaining() >= 4) {
            int lengthNaluBytes = data.getInt();
            if (lengthNaluBytes < 0 || lengthNaluBytes > data.remaining()) {
                break;
            }
            ((Buffer) data).position(data.position() - 4);
            data.putInt(0x00000001);
            ((Buffer) data).position(data.position() + lengthNaluBytes);
        }
        ((Buffer) data).position(0);
    }

}
