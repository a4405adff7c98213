/*
 * Registers VisitorService and UserService with ServiceLoader for IVisitorService and
 * IUserService, each under the key "/singleton" with flag true; neither call depends on the other.
 */
package com.privovio.router.generated.service;

import com.privovio.baseservice.user.IUserService;
import com.privovio.baseservice.visitor.IVisitorService;
import com.privovio.router.service.ServiceLoader;
import com.privovio.user.service.UserService;
import com.privovio.user.service.VisitorService;

public class ServiceInit_3468a6bc8f186b80fabf360182b7ec3d {
    public static void init() {
        ServiceLoader.put(IVisitorService.class, "/singleton", VisitorService.class, true);
        ServiceLoader.put(IUserService.class, "/singleton", UserService.class, true);
    }
}
