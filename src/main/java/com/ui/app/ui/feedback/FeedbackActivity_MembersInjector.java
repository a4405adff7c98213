/*
 * Fills the three injectable fields of a FeedbackActivity from providers stored at construction.
 * injectMembers asks each provider for a value once per call and passes it to the matching static
 * method, which only assigns the field. The static methods can also be called directly with values
 * that are already built, with no providers involved.
 */
package com.ui.app.ui.feedback;

import com.ui.app.api.UlpRepository;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<AppToast> appToastProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UlpRepository> ulpRepositoryProvider;

  public FeedbackActivity_MembersInjector(Provider<AppToast> appToastProvider, Provider<AppPreference> appPreferenceProvider, Provider<UlpRepository> ulpRepositoryProvider) {
    this.appToastProvider = appToastProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.ulpRepositoryProvider = ulpRepositoryProvider;
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // The order is toast, then preferences, then repository. Each setter only assigns a field, so
    // the order matters only for the order in which the providers are asked.
    injectAppToast(instance, appToastProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectUlpRepository(instance, ulpRepositoryProvider.get());
  }

  public static void injectAppToast(FeedbackActivity instance, AppToast appToast) {
    // Writes the activity's field directly, so the field must be visible from this package.
    instance.appToast = appToast;
  }

  public static void injectAppPreference(FeedbackActivity instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectUlpRepository(FeedbackActivity instance, UlpRepository ulpRepository) {
    instance.ulpRepository = ulpRepository;
  }
}
