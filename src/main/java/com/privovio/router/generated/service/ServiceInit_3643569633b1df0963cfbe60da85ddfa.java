/*
 * Registers LocationServiceImpl with ServiceLoader as the ILocationService implementation, keyed
 * by "/singleton" with the flag set to true.
 */
package com.privovio.router.generated.service;

import com.privovio.router.service.ServiceLoader;

public class ServiceInit_3643569633b1df0963cfbe60da85ddfa {
  public static void init() {
    ServiceLoader.put(com.privovio.baseservice.location.ILocationService.class,"/singleton", com.ui.location.service.LocationServiceImpl.class, true);
  }
}
