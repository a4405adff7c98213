/*
 * Adds one IUriAnnotationInit entry to ServiceLoader: the generated UriAnnotationInit class, keyed
 * by its fully qualified name string and passed with flag false.
 */
package com.privovio.router.generated.service;

import com.privovio.router.common.IUriAnnotationInit;
import com.privovio.router.generated.UriAnnotationInit_bf9fd50cd052e22b2eafd63a6a888218;
import com.privovio.router.service.ServiceLoader;

public class ServiceInit_2bd49d0fb1685b65898c8529d49dee57 {
    public static void init() {
        ServiceLoader.put(IUriAnnotationInit.class, "com.privovio.router.generated.UriAnnotationInit_bf9fd50cd052e22b2eafd63a6a888218", UriAnnotationInit_bf9fd50cd052e22b2eafd63a6a888218.class, false);
    }
}
