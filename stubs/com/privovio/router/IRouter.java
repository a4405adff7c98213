// Stand-in for the router library's request builder (the library is not served): extras, flags,
// request code and animation for one path, then go() opens it.
package com.privovio.router;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.privovio.router.core.OnCompleteListener;

public interface IRouter {
    IRouter with(String key, Object value);

    IRouter addFlags(int flags);

    IRouter requestCode(int requestCode);

    IRouter anim(int enterAnim, int exitAnim);

    void go(Context context);

    void go(Context context, OnCompleteListener listener);

    void go(Fragment fragment);

    void go(Fragment fragment, OnCompleteListener listener);
}
