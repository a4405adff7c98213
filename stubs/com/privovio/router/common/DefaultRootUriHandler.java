// Stand-in for the router library's default root handler: serves requests from the annotation
// path tables.
package com.privovio.router.common;

import android.content.Context;

import com.privovio.router.core.RootUriHandler;
import com.privovio.router.core.UriRequest;

public class DefaultRootUriHandler extends RootUriHandler {
    private final UriAnnotationHandler mAnnotationHandler = new UriAnnotationHandler();

    public DefaultRootUriHandler(Context context) {
        super(context);
    }

    @Override
    public void lazyInit() {
        mAnnotationHandler.lazyInit();
    }

    @Override
    protected int handle(UriRequest request) {
        return mAnnotationHandler.handle(request);
    }
}
