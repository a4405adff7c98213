/*
 * Writes six dependencies into an existing ReadCardBatchPresenter: the repository, session id,
 * device, toast, context and location preference. injectMembers fetches each from its provider
 * once, in that order. The static helpers assign the fields directly, and
 * ReadCardBatchPresenter_Factory also calls them one by one after constructing the presenter.
 */
package com.privovio.identification.ui.register.read.batch;

import android.content.Context;

import com.privovio.basebusiness.preference.LocationPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.data.models.device.Device;
import com.privovio.identification.api.IdentificationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadCardBatchPresenter_MembersInjector implements MembersInjector<ReadCardBatchPresenter> {
  /**
   * Providers are kept rather than values, so each injectMembers call fetches fresh ones.
   */
  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<AppToast> toastProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocationPreference> locationPreferenceProvider;

  public ReadCardBatchPresenter_MembersInjector(
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<String> sessionIdProvider, Provider<Device> deviceProvider,
      Provider<AppToast> toastProvider, Provider<Context> contextProvider,
      Provider<LocationPreference> locationPreferenceProvider) {
    this.identificationRepositoryProvider = identificationRepositoryProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.deviceProvider = deviceProvider;
    this.toastProvider = toastProvider;
    this.contextProvider = contextProvider;
    this.locationPreferenceProvider = locationPreferenceProvider;
  }

  @Override
  public void injectMembers(ReadCardBatchPresenter instance) {
    // The view is absent here because it is a constructor argument, and this injector only serves
    // a presenter that already exists.
    injectIdentificationRepository(instance, identificationRepositoryProvider.get());

    // Values are stored without checks, so a null from any provider passes straight into its
    // field.
    injectSessionId(instance, sessionIdProvider.get());

    injectDevice(instance, deviceProvider.get());

    injectToast(instance, toastProvider.get());

    injectContext(instance, contextProvider.get());

    injectLocationPreference(instance, locationPreferenceProvider.get());

  }

  /**
   * Each helper sets a single field, so the factory can inject members without building this
   * injector object.
   */
  public static void injectIdentificationRepository(ReadCardBatchPresenter instance,
      IdentificationRepository identificationRepository) {
    instance.identificationRepository = identificationRepository;
  }

  public static void injectSessionId(ReadCardBatchPresenter instance, String sessionId) {
    instance.sessionId = sessionId;
  }

  public static void injectDevice(ReadCardBatchPresenter instance, Device device) {
    instance.device = device;
  }

  public static void injectToast(ReadCardBatchPresenter instance, AppToast toast) {
    instance.toast = toast;
  }

  public static void injectContext(ReadCardBatchPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectLocationPreference(ReadCardBatchPresenter instance,
      LocationPreference locationPreference) {
    instance.locationPreference = locationPreference;
  }
}
