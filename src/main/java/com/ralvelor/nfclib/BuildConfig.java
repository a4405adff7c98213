package com.ralvelor.nfclib;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ExpandableListView;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME;
    public static final String BUILD_TYPE;
    public static final String LIBRARY_PACKAGE_NAME;
    public static final int VERSION_CODE = 1;

    private static long key;

    private static int stateSeed = 1;
    private static int mode;

    // Decodes a string constant with a key stream derived from key.
    private static String decodeString(String encoded, int offset) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;

        synchronized (com.ralvelor.codec.ShuffleState.lock) {
            char[] shuffled = com.ralvelor.codec.ShuffleState.shuffle(key, chars, offset);
            for (com.ralvelor.codec.ShuffleState.index = 4; com.ralvelor.codec.ShuffleState.index < shuffled.length; com.ralvelor.codec.ShuffleState.index++) {
                com.ralvelor.codec.ShuffleState.shuffleKey = com.ralvelor.codec.ShuffleState.index - 4;
                int position = com.ralvelor.codec.ShuffleState.index;
                shuffled[position] = (char) (int) (shuffled[position] ^ shuffled[position % 4]
                        ^ com.ralvelor.codec.ShuffleState.shuffleKey * key);
            }

            return new String(shuffled, 4, shuffled.length - 4);
        }
    }

    static void initKey() {
        key = -3958469823604419553L;
    }

    static {
        initKey();

        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        VERSION_NAME = decodeString("",
                1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        BUILD_TYPE = decodeString("",
                1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern();
        LIBRARY_PACKAGE_NAME = decodeString("",
                Gravity.getAbsoluteGravity(0, 0) + 1).intern();
        mode = (stateSeed + 61) % 128;
    }
}
