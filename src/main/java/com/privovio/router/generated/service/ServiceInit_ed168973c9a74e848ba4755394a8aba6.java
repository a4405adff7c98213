/*
 * Adds one IUriAnnotationInit entry to ServiceLoader. The key string equals the registered class's
 * fully qualified name, and the last argument is false.
 */
package com.privovio.router.generated.service;

import com.privovio.router.service.ServiceLoader;

public class ServiceInit_ed168973c9a74e848ba4755394a8aba6 {
  public static void init() {
    ServiceLoader.put(com.privovio.router.common.IUriAnnotationInit.class,"com.privovio.router.generated.UriAnnotationInit_fd88835857e67e3a764e37190bce2883", com.privovio.router.generated.UriAnnotationInit_fd88835857e67e3a764e37190bce2883.class, false);
  }
}
