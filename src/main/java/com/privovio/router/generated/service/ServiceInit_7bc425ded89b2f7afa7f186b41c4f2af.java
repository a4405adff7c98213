/*
 * Adds a single IUriAnnotationInit entry to ServiceLoader. Its key string matches the registered
 * class's fully qualified name, and the flag passed is false.
 */
package com.privovio.router.generated.service;

import com.privovio.router.service.ServiceLoader;

public class ServiceInit_7bc425ded89b2f7afa7f186b41c4f2af {
  public static void init() {
    ServiceLoader.put(com.privovio.router.common.IUriAnnotationInit.class,"com.privovio.router.generated.UriAnnotationInit_d6581a3571334b7e74dc447c9e98a726", com.privovio.router.generated.UriAnnotationInit_d6581a3571334b7e74dc447c9e98a726.class, false);
  }
}
