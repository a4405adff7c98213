/*
 * Static string helpers for routing: null-tolerant lowercasing, scheme-plus-host keys built from
 * URIs, and adding a leading slash to paths.
 */
package com.privovio.router.utils;

import android.net.Uri;
import android.text.TextUtils;

public class RouterUtils {
    public static String toLowerCase(String str) {
        return TextUtils.isEmpty(str) ? str : str.toLowerCase();
    }

    public static String toNonNullString(String str) {
        return str == null ? "" : str;
    }

    public static boolean isEmpty(Object[] objectArr) {
        return objectArr == null || objectArr.length == 0;
    }

    public static String schemeHost(String scheme, String host) {
        return toNonNullString(toLowerCase(scheme)) + "://" + toNonNullString(toLowerCase(host));
    }

    public static String schemeHost(Uri uri) {
        return uri == null ? null : schemeHost(uri.getScheme(), uri.getHost());
    }

    public static String appendSlash(String path) {
        // A null path stays null, and "a/b" becomes "/a/b".
        if (path != null && !path.startsWith("/")) {
            return "/" + path;
        }
        return path;
    }
}
