/*
 * Builds a ReadCardSinglePresenter in two stages. It constructs the presenter with only the view,
 * then assigns eight further fields through the static setters of
 * ReadCardSinglePresenter_MembersInjector. Every get pulls a fresh value from each of the nine
 * providers and returns a new presenter. The device and args values may be null. The view and
 * session id come from factories that reject null.
 */
package com.privovio.identification.ui.nfcmanager.register.read.single;

import android.content.Context;

import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.preference.LocationPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.data.args.NfcAddArgs;
import com.privovio.data.models.device.AccessDevice;
import com.privovio.identification.api.IdentificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReadCardSinglePresenter_Factory implements Factory<ReadCardSinglePresenter> {
  /**
   * The providers are held, not their values, so each resolution is deferred until get runs.
   */
  private final Provider<ReadCardSingleView> viewProvider;

  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  private final Provider<AccessDevice> deviceProvider;

  private final Provider<AppToast> toastProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocationPreference> locationPreferenceProvider;

  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<NfcAddArgs> argsProvider;

  /**
   * The constructor is private, so instances come only from create, whose parameters follow this
   * same order.
   */
  private ReadCardSinglePresenter_Factory(Provider<ReadCardSingleView> viewProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<AccessDevice> deviceProvider, Provider<AppToast> toastProvider,
      Provider<Context> contextProvider, Provider<LocationPreference> locationPreferenceProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider,
      Provider<String> sessionIdProvider, Provider<NfcAddArgs> argsProvider) {
    this.viewProvider = viewProvider;
    this.identificationRepositoryProvider = identificationRepositoryProvider;
    this.deviceProvider = deviceProvider;
    this.toastProvider = toastProvider;
    this.contextProvider = contextProvider;
    this.locationPreferenceProvider = locationPreferenceProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.argsProvider = argsProvider;
  }

  @Override
  public ReadCardSinglePresenter get() {
    // The view is resolved first because it is the only constructor argument. The remaining fields
    // stay unset until the setters below run.
    ReadCardSinglePresenter instance = newInstance(viewProvider.get());
    // The setters run in the same order as the injector's injectMembers. They assign plain fields
    // and do not depend on one another.
    ReadCardSinglePresenter_MembersInjector.injectIdentificationRepository(instance, identificationRepositoryProvider.get());
    // The device provider may yield null, and the injector stores it as is.
    ReadCardSinglePresenter_MembersInjector.injectDevice(instance, deviceProvider.get());
    ReadCardSinglePresenter_MembersInjector.injectToast(instance, toastProvider.get());
    ReadCardSinglePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ReadCardSinglePresenter_MembersInjector.injectLocationPreference(instance, locationPreferenceProvider.get());
    ReadCardSinglePresenter_MembersInjector.injectAppConsoleDataSource(instance, appConsoleDataSourceProvider.get());
    // The session id reaching here is already non-null, because its factory checks it.
    ReadCardSinglePresenter_MembersInjector.injectSessionId(instance, sessionIdProvider.get());
    // The args may be null, since the module's args factory does not check them.
    ReadCardSinglePresenter_MembersInjector.injectArgs(instance, argsProvider.get());
    return instance;
  }

  /**
   * Nine providers are passed positionally. All nine have distinct types, so a swapped argument
   * fails to compile rather than wiring the wrong value.
   */
  public static ReadCardSinglePresenter_Factory create(Provider<ReadCardSingleView> viewProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<AccessDevice> deviceProvider, Provider<AppToast> toastProvider,
      Provider<Context> contextProvider, Provider<LocationPreference> locationPreferenceProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider,
      Provider<String> sessionIdProvider, Provider<NfcAddArgs> argsProvider) {
    return new ReadCardSinglePresenter_Factory(viewProvider, identificationRepositoryProvider, deviceProvider, toastProvider, contextProvider, locationPreferenceProvider, appConsoleDataSourceProvider, sessionIdProvider, argsProvider);
  }

  /**
   * The static form constructs the presenter without any field injection. Callers using it
   * directly must set the other fields themselves.
   */
  public static ReadCardSinglePresenter newInstance(ReadCardSingleView view) {
    return new ReadCardSinglePresenter(view);
  }
}
