/*
 * Assigns the eight non-constructor fields of ReadCardSinglePresenter. injectMembers pulls a value
 * from each stored provider and hands it to a matching static setter. The static setters are also
 * called directly by ReadCardSinglePresenter_Factory after construction, so both paths fill the
 * same fields. Only the device, sessionId and args setters are marked as accepting null.
 */
package com.privovio.identification.ui.nfcmanager.register.read.single;

import android.content.Context;

import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.preference.LocationPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.data.args.NfcAddArgs;
import com.privovio.data.models.device.AccessDevice;
import com.privovio.identification.api.IdentificationRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import org.jetbrains.annotations.Nullable;

public final class ReadCardSinglePresenter_MembersInjector implements MembersInjector<ReadCardSinglePresenter> {
  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  private final Provider<AccessDevice> deviceProvider;

  private final Provider<AppToast> toastProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocationPreference> locationPreferenceProvider;

  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<NfcAddArgs> argsProvider;

  /**
   * The eight providers are stored, not resolved, so no value is fetched until injectMembers runs.
   */
  public ReadCardSinglePresenter_MembersInjector(
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<AccessDevice> deviceProvider, Provider<AppToast> toastProvider,
      Provider<Context> contextProvider, Provider<LocationPreference> locationPreferenceProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider,
      Provider<String> sessionIdProvider, Provider<NfcAddArgs> argsProvider) {
    this.identificationRepositoryProvider = identificationRepositoryProvider;
    this.deviceProvider = deviceProvider;
    this.toastProvider = toastProvider;
    this.contextProvider = contextProvider;
    this.locationPreferenceProvider = locationPreferenceProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.argsProvider = argsProvider;
  }

  /**
   * Each call resolves every provider again and overwrites all eight fields, so repeated injection
   * replaces earlier values rather than merging them.
   */
  @Override
  public void injectMembers(ReadCardSinglePresenter instance) {
    injectIdentificationRepository(instance, identificationRepositoryProvider.get());
    injectDevice(instance, deviceProvider.get());
    injectToast(instance, toastProvider.get());
    injectContext(instance, contextProvider.get());
    injectLocationPreference(instance, locationPreferenceProvider.get());
    injectAppConsoleDataSource(instance, appConsoleDataSourceProvider.get());
    injectSessionId(instance, sessionIdProvider.get());
    injectArgs(instance, argsProvider.get());
  }

  /**
   * Each setter is a direct field assignment with no checks, so the value passed is stored
   * unchanged.
   */
  public static void injectIdentificationRepository(ReadCardSinglePresenter instance,
      IdentificationRepository identificationRepository) {
    instance.identificationRepository = identificationRepository;
  }

  /**
   * A null device is stored as given, and it is the presenter's job to handle it.
   */
  public static void injectDevice(ReadCardSinglePresenter instance, @Nullable AccessDevice device) {
    instance.device = device;
  }

  public static void injectToast(ReadCardSinglePresenter instance, AppToast toast) {
    instance.toast = toast;
  }

  public static void injectContext(ReadCardSinglePresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectLocationPreference(ReadCardSinglePresenter instance,
      LocationPreference locationPreference) {
    instance.locationPreference = locationPreference;
  }

  public static void injectAppConsoleDataSource(ReadCardSinglePresenter instance,
      IAppConsoleDataSource appConsoleDataSource) {
    instance.appConsoleDataSource = appConsoleDataSource;
  }

  /**
   * The setter accepts null here, but the value supplied through
   * ReadCardSingleModule_ProvideSessionIdFactory is checked non-null beforehand.
   */
  public static void injectSessionId(ReadCardSinglePresenter instance, @Nullable String sessionId) {
    instance.sessionId = sessionId;
  }

  /**
   * Null args are stored unchanged, matching the unchecked result of the module's args factory.
   */
  public static void injectArgs(ReadCardSinglePresenter instance, @Nullable NfcAddArgs args) {
    instance.args = args;
  }
}
