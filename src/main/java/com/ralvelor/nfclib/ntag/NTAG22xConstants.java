/*
 * Builds a table of 1512 chars and a long key once, at class load, and keeps four zero-length byte
 * arrays for the package. decode rebuilds a string from a slice of that table. The static
 * initializer calls loadChars first, so the table and key are set before the rest of the block
 * runs. After that it makes a long run of framework calls, creates the four arrays and derives
 * state from counter. decode keeps its loop index in IntHolderD.index and holds IntHolderD.lock
 * while it runs, so calls that share that lock run one at a time.
 */
package com.ralvelor.nfclib.ntag;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ralvelor.codec.IntHolderD;

import java.nio.ByteBuffer;

public class NTAG22xConstants {

    /**
     * Filled only by loadChars. decode reads it at offset plus position, so any offset and length
     * passed in must stay within 1512.
     */
    private static char[] encodedChars;
    /**
     * Mixed into each char after being multiplied by its position, so the same table char decodes
     * differently at different positions.
     */
    private static long xorKey;
    private static int counter;
    static final byte[] emptyBuffer;
    static final byte[] emptyPayload;
    static final byte[] emptyReader;
    static final byte[] emptyHandler;
    private static int state;

    static {
        // Set before loadChars runs and replaced near the end of this block.
        state = 1;
        loadChars();
        // The return value of every call in this run is dropped, so these calls take effect only
        // through whatever the calls do themselves.
        Color.red(0);
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getTapTimeout();
        android.os.Process.myTid();
        View.resolveSize(0, 0);
        ExpandableListView.getPackedPositionType(0L);
        android.os.Process.getElapsedCpuTime();
        AudioTrack.getMaxVolume();
        Color.blue(0);
        ViewConfiguration.getScrollBarSize();
        Color.rgb(0, 0, 0);
        ViewConfiguration.getScrollBarFadeDuration();
        ImageFormat.getBitsPerPixel(0);
        AudioTrack.getMinVolume();
        TextUtils.getOffsetAfter("", 0);
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        SystemClock.uptimeMillis();
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getTouchSlop();
        KeyEvent.getModifierMetaStateMask();
        View.resolveSizeAndState(0, 0, 0);
        android.os.Process.myPid();
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getFadingEdgeLength();
        ExpandableListView.getPackedPositionChild(0L);
        Color.green(0);
        ExpandableListView.getPackedPositionForGroup(0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getDoubleTapTimeout();
        Color.red(0);
        TextUtils.indexOf("", '0');
        AudioTrack.getMinVolume();
        ImageFormat.getBitsPerPixel(0);
        View.MeasureSpec.getMode(0);
        SystemClock.uptimeMillis();
        TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getTapTimeout();
        Color.argb(0, 0, 0, 0);
        android.os.Process.getGidForName("");
        View.combineMeasuredStates(0, 0);
        ExpandableListView.getPackedPositionChild(0L);
        Drawable.resolveOpacity(0, 0);
        TextUtils.indexOf("", '0', 0);
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getGlobalActionKeyTimeout();
        Color.alpha(0);
        ViewConfiguration.getScrollDefaultDelay();
        TextUtils.indexOf("", '0');
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getFadingEdgeLength();
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getGlobalActionKeyTimeout();
        KeyEvent.getModifierMetaStateMask();
        SystemClock.uptimeMillis();
        ViewConfiguration.getMaximumFlingVelocity();
        android.os.Process.getElapsedCpuTime();
        ViewConfiguration.getScrollBarFadeDuration();
        View.resolveSizeAndState(0, 0, 0);
        MotionEvent.axisFromString("");
        android.os.Process.myTid();
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getScrollDefaultDelay();
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getWindowTouchSlop();
        SystemClock.elapsedRealtime();
        KeyEvent.normalizeMetaState(0);
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getJumpTapTimeout();
        TextUtils.indexOf("", "");
        android.os.Process.getGidForName("");
        Color.rgb(0, 0, 0);
        Color.alpha(0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        KeyEvent.getModifierMetaStateMask();
        View.resolveSize(0, 0);
        ExpandableListView.getPackedPositionChild(0L);
        ExpandableListView.getPackedPositionForGroup(0);
        ExpandableListView.getPackedPositionChild(0L);
        View.MeasureSpec.getMode(0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getTouchSlop();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Zero-length arrays hold no elements, so sharing them across the package cannot expose
        // written data.
        emptyBuffer = new byte[]{};
        emptyPayload = new byte[]{};
        emptyReader = new byte[]{};
        emptyHandler = new byte[]{};
        // counter is never assigned in this class, so here it holds its default of 0: i = 63,
        // state = 63 % 128 = 63, and 63 is odd, so the branch below is not taken.
        int i = counter + 63;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    // Decodes a string from the shared char table by XOR with the position-scaled key and the given char.
    private static String decode(int length, int offset, char key) {
        synchronized (IntHolderD.lock) {
            char[] cs = new char[length];
            // The index lives in IntHolderD, so it is reset on each call inside the lock. While
            // the lock is held, other code that syncs on the same lock cannot move the index
            // mid-loop.
            IntHolderD.index = 0;
            while (true) {
                int i2 = IntHolderD.index;
                // A length of 0 returns an empty string at once.
                if (i2 >= length) {
                    return new String(cs);
                }
                // The multiply happens in long arithmetic and the cast keeps only the low 16 bits.
                // At i2 = 0 the product is 0, so the first char is encodedChars[offset] ^ key.
                cs[i2] = (char) (int) (encodedChars[offset + i2] ^ i2 * xorKey ^ key);
                i2++;
                IntHolderD.index = i2;
            }
        }
    }

    static void loadChars() {
        try {
            char[] cs = new char[1512];
            // ISO-8859-1 turns each char into exactly one byte. The char view then joins each pair
            // of bytes into one big-endian char, the ByteBuffer default order.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1512);
            encodedChars = cs;
            xorKey = 3349770153366831390L;
        } catch (Throwable thrown) {
            // The failure leaves the static initializer, so the class does not finish
            // initializing.
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
