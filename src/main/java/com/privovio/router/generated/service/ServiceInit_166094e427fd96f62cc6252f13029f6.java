/*
 * Registers two entries with ServiceLoader. The first is a URI-annotation initializer, keyed by
 * its own class name with the flag false; the second is PolicyService for IPolicyService, keyed by
 * "/singleton" with the flag true.
 */
package com.privovio.router.generated.service;

import com.privovio.router.service.ServiceLoader;

public class ServiceInit_166094e427fd96f62cc6252f13029f6 {
  public static void init() {
    ServiceLoader.put(com.privovio.router.common.IUriAnnotationInit.class,"com.privovio.router.generated.UriAnnotationInit_b3503bdfbb0b7b6f980f0fb1816c16f8", com.privovio.router.generated.UriAnnotationInit_b3503bdfbb0b7b6f980f0fb1816c16f8.class, false);
    ServiceLoader.put(com.privovio.baseservice.policy.IPolicyService.class,"/singleton", com.ui.policy.service.PolicyService.class, true);
  }
}
