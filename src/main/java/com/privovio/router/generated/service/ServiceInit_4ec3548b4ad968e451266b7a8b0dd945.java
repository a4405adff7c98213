/*
 * Registers one URI-annotation initializer class against IUriAnnotationInit with ServiceLoader.
 * The key is the same fully qualified class name as the class passed, and the last argument is
 * false.
 */
package com.privovio.router.generated.service;

import com.privovio.router.service.ServiceLoader;

public class ServiceInit_4ec3548b4ad968e451266b7a8b0dd945 {
  public static void init() {
    ServiceLoader.put(com.privovio.router.common.IUriAnnotationInit.class,"com.privovio.router.generated.UriAnnotationInit_b377c482bc893474833f26aa2dc990b4", com.privovio.router.generated.UriAnnotationInit_b377c482bc893474833f26aa2dc990b4.class, false);
  }
}
