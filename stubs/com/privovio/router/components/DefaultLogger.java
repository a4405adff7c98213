// Stand-in for the router library's default logger: writes router messages to logcat and hands
// errors to handleError (which callers extend).
package com.privovio.router.components;

import android.util.Log;

import com.privovio.router.core.Debugger;

public class DefaultLogger implements Debugger.Logger {
    private static final String TAG = "Router";

    @Override
    public void d(String msg) {
        Log.d(TAG, msg);
    }

    @Override
    public void e(String msg) {
        Log.e(TAG, msg);
    }

    @Override
    public void e(Throwable t) {
        handleError(t);
    }

    public void handleError(Throwable t) {
        Log.e(TAG, "router error", t);
    }
}
