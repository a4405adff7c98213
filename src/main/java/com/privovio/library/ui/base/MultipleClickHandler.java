/*
 * Counts taps that arrive within 500 ms of each other and calls the callback once the required
 * number is reached. handleClick measures each gap with SystemClock.uptimeMillis, so the count and
 * last time are the only state kept between calls.
 */
package com.privovio.library.ui.base;

import android.os.SystemClock;

/**
 * 处理快速连续点击
 * 
 */
public class MultipleClickHandler {
    private final MultipleClickCallback mMultipleClickCallback;
    private final int mClickCount;

    private long mLastClickTime;//上一次点击时间
    private int mClickedCount;//当前已点击次数

    public MultipleClickHandler(int clickCount, MultipleClickCallback multipleClickCallback) {
        mClickCount = clickCount;
        mMultipleClickCallback = multipleClickCallback;
    }

    public void handleClick() {
        long clickTime = SystemClock.uptimeMillis();
        // A gap over 500 ms starts a new run at 1; with clickCount 3, taps at 0, 200 and 400 ms
        // fire the callback.
        if (clickTime - mLastClickTime > 500) {
            mClickedCount = 1;
        } else {
            mClickedCount ++;
        }
        mLastClickTime = clickTime;
        if (mClickedCount >= mClickCount) {
            mMultipleClickCallback.onMultipleClick(mClickCount);
            // Zeroing both fields makes the next tap start a fresh run instead of firing again
            // straight away.
            mLastClickTime = 0;
            mClickedCount = 0;
        }
    }

    public interface MultipleClickCallback {
        void onMultipleClick(int count);
    }
}
