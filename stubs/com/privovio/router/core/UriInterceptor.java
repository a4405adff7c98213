// Stand-in for the router library's interceptor: sees a request before its page is opened.
package com.privovio.router.core;

public interface UriInterceptor {
    void intercept(UriRequest request, UriCallback callback);
}
