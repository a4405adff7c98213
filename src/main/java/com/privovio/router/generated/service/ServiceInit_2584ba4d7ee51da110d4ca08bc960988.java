/*
 * Registers the generated UriAnnotationInit class with ServiceLoader under the IUriAnnotationInit
 * interface, keyed by its own fully qualified class name, with flag false.
 */
package com.privovio.router.generated.service;

import com.privovio.router.common.IUriAnnotationInit;
import com.privovio.router.generated.UriAnnotationInit_20d9df8cdcdb4e0c8d04c0c869c993cd;
import com.privovio.router.service.ServiceLoader;

public class ServiceInit_2584ba4d7ee51da110d4ca08bc960988 {
    public static void init() {
        ServiceLoader.put(IUriAnnotationInit.class, "com.privovio.router.generated.UriAnnotationInit_20d9df8cdcdb4e0c8d04c0c869c993cd", UriAnnotationInit_20d9df8cdcdb4e0c8d04c0c869c993cd.class, false);
    }
}
