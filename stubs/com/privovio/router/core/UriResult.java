// Stand-in for the router library's result codes, as the callers pass them to UriCallback.onComplete.
package com.privovio.router.core;

public interface UriResult {
    int CODE_SUCCESS = 200;
    int CODE_BAD_REQUEST = 400;
    int CODE_NOT_FOUND = 404;
    int CODE_ERROR = 500;
}
