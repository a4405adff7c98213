// Stand-in for the router library's root handler: takes each request, hands it to handle(), and
// reports the outcome to the request's own listener and then to the global one.
package com.privovio.router.core;

import android.content.Context;

public abstract class RootUriHandler {
    protected final Context mContext;
    private OnCompleteListener mGlobalOnCompleteListener;

    public RootUriHandler(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
    }

    public void setGlobalOnCompleteListener(OnCompleteListener listener) {
        mGlobalOnCompleteListener = listener;
    }

    public void lazyInit() {
    }

    /** Opens the request's page; returns a UriResult code. */
    protected abstract int handle(UriRequest request);

    public void startUri(UriRequest request) {
        int code;
        try {
            code = handle(request);
        } catch (Exception e) {
            Debugger.fatal(e);
            code = UriResult.CODE_ERROR;
        }
        if (code == UriResult.CODE_SUCCESS) {
            if (request.getOnCompleteListener() != null) {
                request.getOnCompleteListener().onSuccess(request);
            }
            if (mGlobalOnCompleteListener != null) {
                mGlobalOnCompleteListener.onSuccess(request);
            }
        } else {
            Debugger.e("router: " + request + " failed with " + code);
            if (request.getOnCompleteListener() != null) {
                request.getOnCompleteListener().onError(request, code);
            }
            if (mGlobalOnCompleteListener != null) {
                mGlobalOnCompleteListener.onError(request, code);
            }
        }
    }
}
