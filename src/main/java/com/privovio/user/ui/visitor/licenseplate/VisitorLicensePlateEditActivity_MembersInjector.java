package com.privovio.user.ui.visitor.licenseplate;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;

/**
 * Sets VisitorLicensePlateEditActivity's injected fields by direct assignment.
 */
public final class VisitorLicensePlateEditActivity_MembersInjector {
  public static void injectAppPreference(VisitorLicensePlateEditActivity instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectAppToast(VisitorLicensePlateEditActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
