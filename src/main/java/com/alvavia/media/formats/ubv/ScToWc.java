/*
 * Maps stream clock ticks to wall clock, using the last type 4 payload as the anchor; getWc gives
 * -1 until update has run.
 */
package com.alvavia.media.formats.ubv;

import java.nio.ByteBuffer;

@SuppressWarnings("WeakerAccess")
class ScToWc
{
    private long    _sc = -1;
    private long    _wc = -1;
    private long    _rate = -1;

    void update (ByteBuffer bb, long sc, long scRate)
    {
        bb.position(0);

        long sc1s = ((long) bb.getInt()) & 0xFFFFFFFFL;
        long wc = ((long) bb.getInt()) & 0xFFFFFFFFL;

        _sc = sc;
        _rate = scRate;
        // Anchor wall clock in rate ticks: 10 s and 500000000 billionths of a second at 90000 Hz
        // give 900000 + 45000 = 945000.
        _wc = com.alvavia.media.common.Utils.transform(sc1s, 1, _rate, true) + com.alvavia.media.common.Utils.transform(wc, 1000000000, _rate, true);
    }

    long getWc (long sc, long oldRate, long newRate)
    {
        if ((_sc < 0) || (_wc < 0) || (_rate <= 0) || (sc < 0) || (oldRate <= 0) || (newRate <= 0))
            return -1;

        // Anchor plus elapsed stream time: 9000 ticks after that anchor, converted to 1000 Hz,
        // gives 10500 + 100 = 10600 ms.
        return com.alvavia.media.common.Utils.transform(_wc, _rate, newRate, true) +
                com.alvavia.media.common.Utils.transform(sc, oldRate, newRate, true) -
                com.alvavia.media.common.Utils.transform(_sc, _rate, newRate, true);
    }
}
