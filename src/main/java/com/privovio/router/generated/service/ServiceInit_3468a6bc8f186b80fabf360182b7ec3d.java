/*
 * Registers VisitorService, UserService and ChooseUserServiceImpl with ServiceLoader for
 * IVisitorService, IUserService and ChooseUserService, each under the key "/singleton" with flag true; no call depends on another.
 */
package com.privovio.router.generated.service;

import com.privovio.baseservice.chooseuser.ChooseUserService;
import com.privovio.baseservice.user.IUserService;
import com.privovio.baseservice.visitor.IVisitorService;
import com.privovio.router.service.ServiceLoader;
import com.privovio.user.service.ChooseUserServiceImpl;
import com.privovio.user.service.UserService;
import com.privovio.user.service.VisitorService;

public class ServiceInit_3468a6bc8f186b80fabf360182b7ec3d {
    public static void init() {
        ServiceLoader.put(IVisitorService.class, "/singleton", VisitorService.class, true);
        ServiceLoader.put(IUserService.class, "/singleton", UserService.class, true);
        ServiceLoader.put(ChooseUserService.class, "/singleton", ChooseUserServiceImpl.class, true);
    }
}
