package com.privovio.user.ui.detail.edit;

import android.os.Parcelable;

import com.privovio.basebusiness.preference.ConsoleSettingsPreference;
import com.privovio.basebusiness.ui.edit.CommonEditViewModel;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

public final class CommonUserPinEditActivity_MembersInjector<ACTOR extends Parcelable, V extends CommonEditViewModel> implements MembersInjector<CommonUserPinEditActivity<ACTOR, V>> {

  /**
   * Writes the field directly, so the field must be visible from this package. Passing null
   * replaces any existing value.
   */
  public static <ACTOR extends Parcelable, V extends CommonEditViewModel> void injectUniFiScopesValidator(
      CommonUserPinEditActivity<ACTOR, V> instance, UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  /**
   * Writes the console settings field directly in the same way.
   */
  public static <ACTOR extends Parcelable, V extends CommonEditViewModel> void injectConsoleSettingsPreference(
      CommonUserPinEditActivity<ACTOR, V> instance,
      ConsoleSettingsPreference consoleSettingsPreference) {
    instance.consoleSettingsPreference = consoleSettingsPreference;
  }
}
