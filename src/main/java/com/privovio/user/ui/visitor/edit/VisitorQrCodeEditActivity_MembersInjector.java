package com.privovio.user.ui.visitor.edit;

import com.privovio.basebusiness.api.ResourceRepository;
import com.privovio.basebusiness.utils.AppToast;

/**
 * Sets VisitorQrCodeEditActivity's injected fields by direct assignment.
 */
public final class VisitorQrCodeEditActivity_MembersInjector {
  public static void injectAppToast(VisitorQrCodeEditActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectResourceRepository(VisitorQrCodeEditActivity instance, ResourceRepository resourceRepository) {
    instance.resourceRepository = resourceRepository;
  }
}
