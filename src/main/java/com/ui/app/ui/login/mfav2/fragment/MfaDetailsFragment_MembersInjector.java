/*
 * Dagger member injector that fills three fields of an MfaDetailsFragment. injectMembers asks each
 * provider for an instance, in the order toast, input helper, actions helper, and passes it to the
 * matching static setter, which assigns the field directly. The static setters can also be called
 * on their own to set a single field without going through the providers.
 */
package com.ui.app.ui.login.mfav2.fragment;

import com.ui.app.ui.login.mfav2.helpers.MfaActionsHelper;
import com.ui.app.ui.login.mfav2.helpers.MfaInputHelper;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MfaDetailsFragment_MembersInjector implements MembersInjector<MfaDetailsFragment> {
  private final Provider<AppToast> appToastProvider;

  private final Provider<MfaInputHelper> mfaInputHelperProvider;

  private final Provider<MfaActionsHelper> mfaActionsHelperProvider;

  public MfaDetailsFragment_MembersInjector(Provider<AppToast> appToastProvider, Provider<MfaInputHelper> mfaInputHelperProvider, Provider<MfaActionsHelper> mfaActionsHelperProvider) {
    this.appToastProvider = appToastProvider;
    this.mfaInputHelperProvider = mfaInputHelperProvider;
    this.mfaActionsHelperProvider = mfaActionsHelperProvider;
  }

  @Override
  public void injectMembers(MfaDetailsFragment instance) {
    // Each provider is queried on every injectMembers call, so whether the fragment receives a
    // shared or a fresh instance depends on how that binding is scoped.
    injectAppToast(instance, appToastProvider.get());
    injectMfaInputHelper(instance, mfaInputHelperProvider.get());
    injectMfaActionsHelper(instance, mfaActionsHelperProvider.get());
  }

    public static void injectAppToast(MfaDetailsFragment instance, AppToast appToast) {
        instance.appToast = appToast;
    }

    public static void injectMfaInputHelper(MfaDetailsFragment instance, MfaInputHelper mfaInputHelper) {
        instance.mfaInputHelper = mfaInputHelper;
    }

    public static void injectMfaActionsHelper(MfaDetailsFragment instance, MfaActionsHelper mfaActionsHelper) {
        instance.mfaActionsHelper = mfaActionsHelper;
    }
}
