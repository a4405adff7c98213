// Stand-in for the router library's interceptor callback: an interceptor either lets the request go
// on (onNext) or ends it with a result code (onComplete).
package com.privovio.router.core;

public interface UriCallback {
    void onNext();

    void onComplete(int resultCode);
}
