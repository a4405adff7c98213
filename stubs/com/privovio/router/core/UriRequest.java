// Stand-in for the router library's request (the library is not served): the context a page is
// opened from, the path, and named fields (the extras Bundle, flags, request code, animation).
package com.privovio.router.core;

import android.content.Context;

import java.util.HashMap;

public class UriRequest {
    public static final String FIELD_INTENT_EXTRA = "com.privovio.router.activity.intent_extra";
    public static final String FIELD_FLAGS = "com.privovio.router.activity.flags";
    public static final String FIELD_REQUEST_CODE = "com.privovio.router.activity.request_code";
    public static final String FIELD_ANIM = "com.privovio.router.activity.anim";
    public static final String FIELD_FRAGMENT = "com.privovio.router.activity.fragment";

    private final Context mContext;
    private final String mPath;
    private final HashMap<String, Object> mFields = new HashMap<>();
    private OnCompleteListener mOnCompleteListener;

    public UriRequest(Context context, String path) {
        mContext = context;
        mPath = path;
    }

    public Context getContext() {
        return mContext;
    }

    public String getPath() {
        return mPath;
    }

    public UriRequest putField(String key, Object value) {
        if (value == null) {
            mFields.remove(key);
        } else {
            mFields.put(key, value);
        }
        return this;
    }

    public <T> T getField(Class<T> clazz, String key) {
        Object value = mFields.get(key);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }

    public UriRequest onComplete(OnCompleteListener listener) {
        mOnCompleteListener = listener;
        return this;
    }

    public OnCompleteListener getOnCompleteListener() {
        return mOnCompleteListener;
    }

    @Override
    public String toString() {
        return "UriRequest{" + mPath + "}";
    }
}
