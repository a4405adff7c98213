/*
 * Hands ServiceLoader the generated UriAnnotationInit class as an IUriAnnotationInit
 * implementation, keyed by its fully qualified class name string, with flag false.
 */
package com.privovio.router.generated.service;

import com.privovio.router.common.IUriAnnotationInit;
import com.privovio.router.generated.UriAnnotationInit_77d3bbd8aa4d8dab26c1ee84c02853d6;
import com.privovio.router.service.ServiceLoader;

public class ServiceInit_c0b2cbfc6ef33e548442c2e7dd4e08cb {
    public static void init() {
        ServiceLoader.put(IUriAnnotationInit.class, "com.privovio.router.generated.UriAnnotationInit_77d3bbd8aa4d8dab26c1ee84c02853d6", UriAnnotationInit_77d3bbd8aa4d8dab26c1ee84c02853d6.class, false);
    }
}
