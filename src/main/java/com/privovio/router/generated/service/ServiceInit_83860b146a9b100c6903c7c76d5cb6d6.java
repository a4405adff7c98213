/*
 * Registers two entries with ServiceLoader. The first is a URI-annotation initializer, keyed by
 * its class name with the flag false; the second is SystemLogServiceImpl for ISystemLogService,
 * keyed by "/singleton" with the flag true.
 */
package com.privovio.router.generated.service;

import com.privovio.router.service.ServiceLoader;

public class ServiceInit_83860b146a9b100c6903c7c76d5cb6d6 {
  public static void init() {
    ServiceLoader.put(com.privovio.router.common.IUriAnnotationInit.class,"com.privovio.router.generated.UriAnnotationInit_2fe8d717f1f8ab4ce53510c277cfae88", com.privovio.router.generated.UriAnnotationInit_2fe8d717f1f8ab4ce53510c277cfae88.class, false);
    ServiceLoader.put(com.privovio.baseservice.systemlog.ISystemLogService.class,"/singleton", com.ui.systemlog.services.SystemLogServiceImpl.class, true);
  }
}
