/*
 * Registers three implementations with ServiceLoader in one init call: AccessService,
 * ProtectServiceImpl and RtcServiceImpl, each for its own interface under key "/singleton" with
 * flag true. Only class objects are passed, so no service is constructed here.
 */
package com.privovio.router.generated.service;

import com.ui.access.cmpts.rtc.RtcServiceImpl;
import com.ui.access.cmpts.rtc.initializer.ProtectServiceImpl;
import com.ui.access.rtc.pr.IProtectService;
import com.ui.access.service.AccessService;
import com.ui.rtc.ui.rtc.IRtcService;
import com.privovio.baseservice.access.IAccessService;
import com.privovio.router.service.ServiceLoader;

public class ServiceInit_57777a651d76aea6d80b5d75ccad8e8a {
    public static void init() {
        ServiceLoader.put(IAccessService.class, "/singleton", AccessService.class, true);
        ServiceLoader.put(IProtectService.class, "/singleton", ProtectServiceImpl.class, true);
        ServiceLoader.put(IRtcService.class, "/singleton", RtcServiceImpl.class, true);
    }
}
