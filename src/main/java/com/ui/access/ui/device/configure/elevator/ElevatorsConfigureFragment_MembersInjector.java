/*
 * Fills ElevatorsConfigureFragment's toast helper, preferences and controller for Dagger, using
 * dagger.internal.Provider. The constructor and create capture the three providers. injectMembers
 * reads them in declaration order and hands each value to a static setter that assigns the
 * fragment field directly.
 */
package com.ui.access.ui.device.configure.elevator;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ElevatorsConfigureFragment_MembersInjector implements MembersInjector<ElevatorsConfigureFragment> {
  private final Provider<AppToast> appToastProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<ElevatorsConfigureController> controllerProvider;

  public ElevatorsConfigureFragment_MembersInjector(Provider<AppToast> appToastProvider, Provider<AppPreference> appPreferenceProvider, Provider<ElevatorsConfigureController> controllerProvider) {
    this.appToastProvider = appToastProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.controllerProvider = controllerProvider;
  }

  /**
   * The parameter order (toast, preference, controller) must match the constructor's, because the
   * providers are passed through positionally.
   */
  public static MembersInjector<ElevatorsConfigureFragment> create(Provider<AppToast> appToastProvider, Provider<AppPreference> appPreferenceProvider, Provider<ElevatorsConfigureController> controllerProvider) {
    return new ElevatorsConfigureFragment_MembersInjector(appToastProvider, appPreferenceProvider, controllerProvider);
  }

  @Override
  public void injectMembers(ElevatorsConfigureFragment instance) {
    // The controller is injected last, so by the time it is assigned the toast and preference
    // fields are already set.
    injectAppToast(instance, appToastProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectController(instance, controllerProvider.get());
  }

  public static void injectAppToast(ElevatorsConfigureFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAppPreference(ElevatorsConfigureFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  /**
   * Can be called alone to swap in a specific controller; the previous value is simply
   * overwritten.
   */
  public static void injectController(ElevatorsConfigureFragment instance,
      ElevatorsConfigureController controller) {
    instance.controller = controller;
  }
}
