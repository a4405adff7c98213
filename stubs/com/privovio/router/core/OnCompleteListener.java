// Stand-in for the router library's completion callback (the library is not served): told once a
// request has opened its page (onSuccess) or failed with a result code (onError).
package com.privovio.router.core;

public interface OnCompleteListener {
    void onSuccess(UriRequest request);

    void onError(UriRequest request, int resultCode);
}
