/*
 * Registers two entries with ServiceLoader. The first is a URI-annotation initializer, keyed by
 * its class name with the flag false; the second is IdentificationServiceImpl for
 * IdentificationService, keyed by "/singleton" with the flag true.
 */
package com.privovio.router.generated.service;

import com.privovio.router.service.ServiceLoader;

public class ServiceInit_9c6a8ebf7f2763adfc0eb97e935a2fd4 {
  public static void init() {
    ServiceLoader.put(com.privovio.router.common.IUriAnnotationInit.class,"com.privovio.router.generated.UriAnnotationInit_8645b7181d7746ed755641807d52cef1", com.privovio.router.generated.UriAnnotationInit_8645b7181d7746ed755641807d52cef1.class, false);
    ServiceLoader.put(com.privovio.baseservice.identification.IdentificationService.class,"/singleton", com.privovio.identification.service.IdentificationServiceImpl.class, true);
  }
}
