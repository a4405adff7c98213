package com.ui.access.ui.base.select.chime;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class SelectChimeActivity_MembersInjector implements MembersInjector<SelectChimeActivity> {
  /**
   * Writes the field directly; it stays null until this runs.
   */
  public static void injectAppToast(SelectChimeActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
