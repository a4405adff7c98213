package com.ui.systemlog.ui.capture.v3;

import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;

public final class CapturesPlayerActivity_MembersInjector implements MembersInjector<CapturesPlayerActivity> {
  public static void injectAppPreference(CapturesPlayerActivity instance,
      AppPreference appPreference) {
    // Plain field assignment; the field must be visible from this package.
    instance.appPreference = appPreference;
  }
}
