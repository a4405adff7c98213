/*
 * Builds one message part from successive ByteBuffer chunks: first a PartHeader, then a body of
 * the length the header gives, which is inflated once complete if the header marks it compressed.
 * With shouldWaitForValidHeader set, a completed but invalid header is resynchronised by dropping
 * header bytes and refilling from the input. Bytes beyond this part stay in the caller's buffer
 * for the next part.
 */
package com.alvavia.message;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import timber.log.Timber;

class Part
{
    /**
     * Body bytes still missing; set to the header length when the body array is allocated.
     */
    int bytesNeeded;
    boolean shouldWaitForValidHeader;
    private byte[] content;
    private final PartHeader partHeader = new PartHeader();
    boolean debug;

    Part(boolean shouldWaitForValidHeader, boolean debug)
    {
        this.shouldWaitForValidHeader = shouldWaitForValidHeader;
        this.debug = debug;
    }

    byte[] content()
    {
        return content;
    }

    void appendContent(ByteBuffer remaining)
    {
        if (!partHeader.isCompleted()) {
            partHeader.append(remaining);

            if(shouldWaitForValidHeader && partHeader.isCompleted() && !partHeader.isValid(PartHeader.Type.HEADER)) {
                Timber.w("Discarding some part of data, Data has not arrived with header. Waiting for header for %s", shouldWaitForValidHeader);
                int discarded = 0;
                // Each pass drops 8 or 1 header bytes and refills from the input, sliding through
                // the data until a valid header appears or the input runs out.
                while (remaining.hasRemaining() && partHeader.isCompleted() && !partHeader.isValid(PartHeader.Type.HEADER)) {
                    discarded += discardHeaderPart();
                    partHeader.append(remaining);
                }

                // A complete, invalid header left when input runs out is trimmed once more, so the
                // next call's append refills it rather than skipping the header step.
                if(partHeader.isCompleted() && !partHeader.isValid(PartHeader.Type.HEADER)) {
                    discarded += discardHeaderPart();
                }

                if (partHeader.isValid(PartHeader.Type.HEADER)) {
                    Timber.w("We have recovered from corrupted data! Skipped (%s) bytes. We now have a valid header!", discarded);
                } else {
                    Timber.w("We have exhausted all buffer skipped %s bytes. Waiting for next message!", discarded);
                }
            }
        }

        // Without waiting for a valid header, any completed header is accepted as is.
        if ( (!shouldWaitForValidHeader && partHeader.isCompleted()) || (shouldWaitForValidHeader && partHeader.isValid(PartHeader.Type.HEADER))) {
            // Allocated once per part, so later calls keep filling the same array.
            if (content == null) {
                content = new byte[partHeader.getLength()];
                bytesNeeded = partHeader.getLength();
            }

            // Writes continue where the last chunk stopped: for length 100 with 40 still needed,
            // the copy starts at 60.
            int offset = content.length - bytesNeeded;
            // Taking no more than needed leaves the next part's bytes in the caller's buffer.
            int byteCanRead = Math.min(bytesNeeded, remaining.remaining());
            remaining.get(content, offset, byteCanRead);
            bytesNeeded -= byteCanRead;

            if (isComplete() && partHeader.isCompressed()) {
                // The inflated array replaces the body, so its length can differ from the header
                // length.
                content = decompress(content);
            }
        }

        if (debug) {
            if (content != null) {
                Timber.v("Content appended to part type=" + partHeader.getType() + " content=" + new String(content));
            } else {
                Timber.v("Content appended to part type=" + partHeader.getType() + " content is null");
            }
        }
    }

    /**
     * Drops 8 bytes at once when the header bytes validate as a BODY header, and otherwise slides
     * by one byte; it returns the count for the discard total.
     */
    int discardHeaderPart()
    {
        if (partHeader.isValid(PartHeader.Type.BODY)) {
            partHeader.discardFirst(8);
            return 8;
        } else {
            partHeader.discardFirst(1);
            return 1;
        }
    }

    boolean isComplete()
    {
        return partHeader.isCompleted() && bytesNeeded == 0;
    }

    /**
     * Inflates in chunks the size of the input until the stream ends, stopping early if nothing
     * comes out and more input or a dictionary is needed. On a DataFormatException it logs the
     * error and returns whatever was inflated so far.
     */
    private static byte[] decompress(byte[] data)
    {
        Inflater inflater = new Inflater();
        inflater.setInput(data, 0, data.length);
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] temporaryReadBuffer = new byte[data.length];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(temporaryReadBuffer);
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                outputStream.write(temporaryReadBuffer, 0, count);
            }
        } catch (DataFormatException e) {
            Timber.e(e, "Decompression failed");
        }

        // Frees the Inflater's native resources on every path.
        inflater.end();

        return outputStream.toByteArray();
    }
}
