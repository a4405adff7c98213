package com.privovio.router.generated.service;

import com.privovio.router.service.ServiceLoader;

public class ServiceInit_43f5291250064f89677291007dd7ed44 {
  public static void init() {
    ServiceLoader.put(com.privovio.baseservice.chooseresource.IChooseResourceService.class,"/singleton", com.ui.chooseresource.service.ChooseResourceService.class, true);
  }
}
