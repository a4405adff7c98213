/*
 * Implements ILogger on top of a java.util.logging Logger named after this class. Three static
 * flags, shared by all instances, gate the INFO, WARNING and ERROR levels. DEBUG is never written
 * and always reports as disabled. The Throwable overload builds one message and delegates to the
 * three-argument log. The byte-array log methods write nothing and only update the shared counter
 * pair, which every method rewrites modulo 128. Some methods throw a NullPointerException on a
 * parity test of that pair.
 */
package com.ralvelor.nfclib.defaultimpl;

import android.graphics.Color;
import android.graphics.ImageFormat;

import com.ralvelor.codec.ShuffleState;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.util.logging.Level;
import java.util.logging.Logger;

public class NxpLogger
        implements ILogger
{
    private static long stringKey;
    private static int counter = 1;
    private static boolean infoEnabled;
    private static boolean warningEnabled;
    private static boolean errorEnabled;
    private static int savedCounter;
    /**
     * Logger.getLogger returns the same named logger for every instance, so all instances write to
     * one logger.
     */
    private Logger logger = Logger.getLogger(NxpLogger.class.getName());

    static {
        // Sets stringKey before anything can call decryptString.
        initKey();
        infoEnabled = true;
        warningEnabled = true;
        errorEnabled = true;
        // counter starts at 1, so i = 112 is even and class initialization completes with
        // savedCounter 112.
        int i = counter + 111;
        savedCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void disableLogging(ILogger.LogLevel paramLogLevel)
    {
        switch (paramLogLevel)
        {
            case INFO:
                infoEnabled = false;
                return;
            // DEBUG has no flag, so disabling it does nothing.
            case DEBUG:
                break;
            case WARNING:
                warningEnabled = false;
                counter = savedCounter + 95;
                counter %= 128;
                break;
            case ERROR:
                errorEnabled = false;
                return;
            default:
                counter = savedCounter + 121;
                counter %= 128;
                return;
        }
    }

    @Override
    public void enableLogging(ILogger.LogLevel paramLogLevel)
    {
        switch (paramLogLevel)
        {
            // enableLogging and disableLogging change static flags, so the change affects every
            // instance.
            case INFO:
                infoEnabled = true;
                savedCounter = counter + 121;
                savedCounter %= 128;
                return;
            case WARNING:
                warningEnabled = true;
                return;
            case ERROR:
            {
                errorEnabled = true;
                int i = counter + 97;
                savedCounter = i % 128;
                // Enabling ERROR throws when i is odd, after the flag has already been set.
                if (i % 2 != 0) {
                    throw null;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public boolean isLoggingEnabled(ILogger.LogLevel paramLogLevel)
    {
        // After class initialization savedCounter is 112, so i = 211 is odd and the switch is
        // reached.
        int i = savedCounter + 99;
        counter = i % 128;
        if (i % 2 == 0) {
            paramLogLevel.ordinal();
            throw null;
        }
        switch (paramLogLevel)
        {
            case INFO:
                return infoEnabled;
            case DEBUG:
                return false;
            case WARNING:
                return warningEnabled;
            case ERROR:
                return errorEnabled;
            default:
            {
                int k = savedCounter + 15;
                counter = k % 128;
                if (k % 2 == 0) {
                    throw null;
                }
                return false;
            }
        }
    }

    @Override
    public void log(ILogger.LogLevel paramLogLevel, String tag, String message)
    {
        counter = savedCounter + 49;
        counter %= 128;
        switch (paramLogLevel)
        {
        case INFO:
            if (infoEnabled)
            {
                // java.util.logging treats tag as a format parameter, not a prefix, so it appears
                // only if message contains a {0} placeholder.
                logger.log(Level.INFO, message, String.valueOf(tag));
                return;
            }
            break;
        case DEBUG: // DEBUG Level Not Imp. for Android
            return;
        case WARNING:
            if (warningEnabled)
            {
                counter = savedCounter + 87;
                counter %= 128;
                logger.log(Level.WARNING, message, String.valueOf(tag));
                // An enabled warning is written twice: once with tag as a parameter and once as
                // plain text.
                logger.warning(message);
                return;
            }
            break;
        case ERROR:
            if (errorEnabled) {
                // ERROR is the only level that prepends the tag, joined to message by a decoded
                // separator.
                logger.log(Level.SEVERE, String.valueOf(tag) + decryptString("", ImageFormat.getBitsPerPixel(0) + 1).intern() + message, String.valueOf(tag));
            }
            break;
        default:
            break;
        }
        // Only paths that do not return early reach this update; the enabled INFO and WARNING
        // paths skip it.
        savedCounter = counter + 41;
        savedCounter %= 128;
    }

    @Override
    public void log(ILogger.LogLevel paramLogLevel, String tag, String message, Throwable throwable)
    {
        // throwable must be non-null. Level filtering is left to the three-argument overload.
        this.log(paramLogLevel, tag, message + decryptString("", Color.argb(0, 0, 0, 0)).intern() + throwable.getMessage());
        savedCounter = counter + 35;
        savedCounter %= 128;
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(final String data, final int offset) {
        final char[] s = data != null ? data.toCharArray() : null;
        synchronized(ShuffleState.lock){
            // The first four characters of the shuffled buffer act as the key for the rest and are
            // dropped from the result.
            char[] cryptBuff = ShuffleState.shuffle(stringKey, s, offset);
            for (ShuffleState.index = 4; ShuffleState.index < cryptBuff.length; ShuffleState.index++) {
                ShuffleState.shuffleKey = ShuffleState.index - 4;
                int index = ShuffleState.index;
                cryptBuff[index] = (char) (int) (cryptBuff[index] ^ cryptBuff[index % 4] ^ ShuffleState.shuffleKey * stringKey);
            }
            return new String(cryptBuff, 4, cryptBuff.length - 4);
         }
    }
    /**
     * Holds the key decryptString mixes into every character after the first four.
     */
    static void initKey() {
        stringKey = 8379617184927492596L;
    }
    public static void save(){
        savedCounter = counter + 81;
        savedCounter %= 128;
    }



    /**
     * Writes nothing. An even i throws.
     */
    @Override
    public void logAsciiValue(LogLevel level, String tag, byte[] data) {
        int i = savedCounter + 35;
        counter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void logBinaryValue(LogLevel level, String tag, byte[] data) {
        counter = savedCounter + 87;
        counter %= 128;}

    @Override
    public void logHexValue(LogLevel level, String tag, byte[] data) {
        counter = savedCounter + 121;
        counter %= 128;}


}
