/*
 * Sets the AppController and AppPreference fields of an existing ConsoleActivity, for any
 * ViewBinding type V. injectMembers() reads one value from each of the two providers and assigns
 * them through static helpers that write the fields directly.
 */
package com.privovio.basebusiness.unifi;

import androidx.viewbinding.ViewBinding;

import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConsoleActivity_MembersInjector<V extends ViewBinding> implements MembersInjector<ConsoleActivity<V>> {
  private final Provider<AppController> appControllerProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private ConsoleActivity_MembersInjector(Provider<AppController> appControllerProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.appControllerProvider = appControllerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  /**
   * V is only inferred at the call site; the same two providers serve every binding type, since
   * the injected fields do not depend on V.
   */
  public static <V extends ViewBinding> MembersInjector<ConsoleActivity<V>> create(
      Provider<AppController> appControllerProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new ConsoleActivity_MembersInjector<V>(appControllerProvider, appPreferenceProvider);
  }

  @Override
  public void injectMembers(ConsoleActivity<V> instance) {
    // AppController is set before AppPreference. The assignments do nothing else, so the order
    // only decides which provider is called first.
    injectAppController(instance, appControllerProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static <V extends ViewBinding> void injectAppController(ConsoleActivity<V> instance,
      AppController appController) {
    instance.appController = appController;
  }

  public static <V extends ViewBinding> void injectAppPreference(ConsoleActivity<V> instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
