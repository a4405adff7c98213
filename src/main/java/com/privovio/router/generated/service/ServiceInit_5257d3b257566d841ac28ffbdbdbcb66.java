/*
 * Puts one IUriAnnotationInit implementation, the generated UriAnnotationInit class, into
 * ServiceLoader, using that class's fully qualified name as key and false as flag.
 */
package com.privovio.router.generated.service;

import com.privovio.router.common.IUriAnnotationInit;
import com.privovio.router.generated.UriAnnotationInit_1b7423eace26c1c896ba4fe071d79d03;
import com.privovio.router.service.ServiceLoader;

public class ServiceInit_5257d3b257566d841ac28ffbdbdbcb66 {
    public static void init() {
        ServiceLoader.put(IUriAnnotationInit.class, "com.privovio.router.generated.UriAnnotationInit_1b7423eace26c1c896ba4fe071d79d03", UriAnnotationInit_1b7423eace26c1c896ba4fe071d79d03.class, false);
    }
}
