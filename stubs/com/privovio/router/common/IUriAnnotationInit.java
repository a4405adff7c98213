// Stand-in for the router library's table interface: each generated UriAnnotationInit_* registers
// its paths on the handler it is given.
package com.privovio.router.common;

public interface IUriAnnotationInit {
    void init(UriAnnotationHandler handler);
}
