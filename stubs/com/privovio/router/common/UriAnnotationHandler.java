// Stand-in for the router library's path table: the generated UriAnnotationInit_* tables (found
// through ServiceLoader) register path -> activity class name; a request for a registered path
// starts that activity with the request's extras, flags, request code and animation.
package com.privovio.router.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.privovio.router.core.Debugger;
import com.privovio.router.core.UriRequest;
import com.privovio.router.core.UriResult;
import com.privovio.router.service.ServiceLoader;
import com.privovio.router.utils.CaseInsensitiveNonNullMap;
import com.privovio.router.utils.RouterUtils;

public class UriAnnotationHandler {
    private final CaseInsensitiveNonNullMap<String> mActivities = new CaseInsensitiveNonNullMap<>();
    private boolean mInitDone;

    public void register(String scheme, String host, String path, String className, boolean exported) {
        mActivities.put(key(scheme, host, path), className);
    }

    public synchronized void lazyInit() {
        if (mInitDone) {
            return;
        }
        mInitDone = true;
        for (IUriAnnotationInit init : ServiceLoader.load(IUriAnnotationInit.class).getAll()) {
            init.init(this);
        }
    }

    private static String key(String scheme, String host, String path) {
        return RouterUtils.schemeHost(scheme, host) + RouterUtils.appendSlash(path);
    }

    public int handle(UriRequest request) {
        lazyInit();
        String className = mActivities.get(key("", "", request.getPath()));
        if (className == null) {
            Debugger.e("router: no page for " + request.getPath());
            return UriResult.CODE_NOT_FOUND;
        }
        Context context = request.getContext();
        Intent intent = new Intent().setClassName(context, className);
        Bundle extras = request.getField(Bundle.class, UriRequest.FIELD_INTENT_EXTRA);
        if (extras != null) {
            intent.putExtras(extras);
        }
        Integer flags = request.getField(Integer.class, UriRequest.FIELD_FLAGS);
        if (flags != null) {
            intent.addFlags(flags);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Integer requestCode = request.getField(Integer.class, UriRequest.FIELD_REQUEST_CODE);
        Fragment fragment = request.getField(Fragment.class, UriRequest.FIELD_FRAGMENT);
        try {
            if (requestCode != null && fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (requestCode != null && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Debugger.fatal(e);
            return UriResult.CODE_NOT_FOUND;
        }
        int[] anim = request.getField(int[].class, UriRequest.FIELD_ANIM);
        if (anim != null && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(anim[0], anim[1]);
        }
        return UriResult.CODE_SUCCESS;
    }
}
