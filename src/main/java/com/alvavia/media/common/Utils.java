/*
 * Rescales a tick count between clock rates; -1 flags a negative value or a non-positive rate.
 */
package com.alvavia.media.common;

public class Utils
{
    public static long transform (long value, long rateOld, long rateNew, boolean round)
    {
        if ((rateNew <=0) || (rateOld <=0) || (value < 0))
            return -1;

        // Rounding adds half the old rate: 1 tick at 3 Hz to 2 Hz gives (2+1)/3 = 1, while
        // truncating gives 0.
        return (rateOld == rateNew) ? value : (round) ? (value * rateNew + (rateOld>>1))/rateOld : (value * rateNew) / rateOld;
    }

}
