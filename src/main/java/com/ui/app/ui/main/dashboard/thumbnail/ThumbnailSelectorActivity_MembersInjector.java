package com.ui.app.ui.main.dashboard.thumbnail;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets ThumbnailSelectorActivity's injected fields, AppPreference then AppToast.
 */
public final class ThumbnailSelectorActivity_MembersInjector implements MembersInjector<ThumbnailSelectorActivity> {
  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<AppToast> appToastProvider;

  public ThumbnailSelectorActivity_MembersInjector(Provider<AppPreference> appPreferenceProvider,
      Provider<AppToast> appToastProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.appToastProvider = appToastProvider;
  }

  public static MembersInjector<ThumbnailSelectorActivity> create(
      Provider<AppPreference> appPreferenceProvider, Provider<AppToast> appToastProvider) {
    return new ThumbnailSelectorActivity_MembersInjector(appPreferenceProvider, appToastProvider);
  }

  @Override
  public void injectMembers(ThumbnailSelectorActivity instance) {
    injectAppPreference(instance, appPreferenceProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppPreference(ThumbnailSelectorActivity instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectAppToast(ThumbnailSelectorActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
