/*
 * Registers two entries with ServiceLoader. The first is a URI-annotation initializer, keyed by
 * its class name with the flag false; the second is AppService as the IAppService implementation,
 * keyed by "/singleton" with the flag true.
 */
package com.privovio.router.generated.service;

import com.privovio.router.service.ServiceLoader;

public class ServiceInit_9d6de160f04ae88942958c711b0e86f8 {
  public static void init() {
    ServiceLoader.put(com.privovio.router.common.IUriAnnotationInit.class,"com.privovio.router.generated.UriAnnotationInit_22061a384bb139e2eaafa2079d301784", com.privovio.router.generated.UriAnnotationInit_22061a384bb139e2eaafa2079d301784.class, false);
    ServiceLoader.put(com.privovio.baseservice.app.IAppService.class,"/singleton", com.ui.app.service.AppService.class, true);
  }
}
