package com.privovio.user.ui.visitor.qrcode;

import com.privovio.basebusiness.utils.AppToast;

/**
 * Sets VisitorQrCodeInviteFragment's injected fields by direct assignment.
 */
public final class VisitorQrCodeInviteFragment_MembersInjector {
  public static void injectAppToast(VisitorQrCodeInviteFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
