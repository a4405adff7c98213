// Stand-in for the router library's entry point (the library is not served): init with a root
// handler, lazyInit loads the generated tables, build(path) makes a request, getService finds a
// service registered under its interface.
package com.privovio.router;

import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.privovio.router.core.OnCompleteListener;
import com.privovio.router.core.RootUriHandler;
import com.privovio.router.core.UriRequest;
import com.privovio.router.service.ServiceLoader;

import kotlin.Pair;

public class Router {
    private static RootUriHandler sRootHandler;

    public static void init(RootUriHandler rootHandler) {
        sRootHandler = rootHandler;
    }

    public static void lazyInit() {
        ServiceLoader.lazyInit();
        if (sRootHandler != null) {
            sRootHandler.lazyInit();
        }
    }

    public static RootUriHandler getRootHandler() {
        if (sRootHandler == null) {
            throw new IllegalStateException("Router.init() was not called");
        }
        return sRootHandler;
    }

    public static void startUri(UriRequest request) {
        getRootHandler().startUri(request);
    }

    public static IRouter build(String path) {
        return new Builder(path);
    }

    public static <I, T extends I> T getService(Class<I> clazz, String key) {
        return ServiceLoader.load(clazz).get(key);
    }

    public static <I, T extends I> T getService(Class<I> clazz, String key, Context context) {
        return ServiceLoader.load(clazz).get(key, context);
    }

    private static class Builder implements IRouter {
        private final String mPath;
        private final Bundle mExtras = new Bundle();
        private int mFlags;
        private Integer mRequestCode;
        private int[] mAnim;

        Builder(String path) {
            mPath = path;
        }

        @Override
        public IRouter with(String key, Object value) {
            mExtras.putAll(BundleKt.bundleOf(new Pair<>(key, value)));
            return this;
        }

        @Override
        public IRouter addFlags(int flags) {
            mFlags |= flags;
            return this;
        }

        @Override
        public IRouter requestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }

        @Override
        public IRouter anim(int enterAnim, int exitAnim) {
            mAnim = new int[]{enterAnim, exitAnim};
            return this;
        }

        @Override
        public void go(Context context) {
            go(context, null, null);
        }

        @Override
        public void go(Context context, OnCompleteListener listener) {
            go(context, null, listener);
        }

        @Override
        public void go(Fragment fragment) {
            go(fragment.requireContext(), fragment, null);
        }

        @Override
        public void go(Fragment fragment, OnCompleteListener listener) {
            go(fragment.requireContext(), fragment, listener);
        }

        private void go(Context context, Fragment fragment, OnCompleteListener listener) {
            UriRequest request = new UriRequest(context, mPath)
                    .putField(UriRequest.FIELD_INTENT_EXTRA, mExtras)
                    .putField(UriRequest.FIELD_FLAGS, mFlags == 0 ? null : mFlags)
                    .putField(UriRequest.FIELD_REQUEST_CODE, mRequestCode)
                    .putField(UriRequest.FIELD_ANIM, mAnim)
                    .putField(UriRequest.FIELD_FRAGMENT, fragment)
                    .onComplete(listener);
            startUri(request);
        }
    }
}
