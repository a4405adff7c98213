/*
 * Registers DoorGroupService with ServiceLoader as the IDoorGroupService implementation, keyed by
 * "/singleton" with the flag set to true.
 */
package com.privovio.router.generated.service;

import com.privovio.router.service.ServiceLoader;

public class ServiceInit_6b8ebcd7bef2a72a73c0dc5615d201c5 {
  public static void init() {
    ServiceLoader.put(com.privovio.baseservice.doorgroup.IDoorGroupService.class,"/singleton", com.privovio.doorgroup.service.DoorGroupService.class, true);
  }
}
