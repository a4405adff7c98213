/*
 * Assembles the app's base dependency graph from an Application and three modules, then serves
 * shared objects to the rest of the app and injects a few of them into App. The Builder collects
 * the Application, and build() creates the component. The component's constructor runs three
 * initialization passes in order, and each pass stores memoizing providers in fields that later
 * passes and the getters read. Factories only keep the providers they are given, so objects are
 * built lazily on the first get() and pull in their own inputs through the same providers.
 * AppController, AuthHelper and UCoreConnectController reach one another through placeholder
 * providers that the last pass fills in.
 */
package com.privovio.basebusiness.inject.component;

import android.app.Application;
import android.content.Context;

import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.App;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.AppController_Factory;
import com.privovio.basebusiness.BaseBusinessApplication_MembersInjector;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.ServerHolder_Factory;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.account.UserProfileManager_Factory;
import com.privovio.basebusiness.api.CredentialRepository;
import com.privovio.basebusiness.api.CredentialRepository_Factory;
import com.privovio.basebusiness.api.ResourceRepository;
import com.privovio.basebusiness.api.ResourceRepository_Factory;
import com.privovio.basebusiness.apprate.AppRateManager;
import com.privovio.basebusiness.base.AppInitializer;
import com.privovio.basebusiness.data.RetrofitManager;
import com.privovio.basebusiness.data.RetrofitManager_Factory;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.data.UniFiRepository_Factory;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.initializer.AutoSizeInitializer;
import com.privovio.basebusiness.initializers.AppInitializers;
import com.privovio.basebusiness.initializers.EpoxyInitializer;
import com.privovio.basebusiness.initializers.LoggerInitialzer;
import com.privovio.basebusiness.initializers.RouterInitializer;
import com.privovio.basebusiness.initializers.RxCacheInitializer;
import com.privovio.basebusiness.inject.module.AppModule;
import com.privovio.basebusiness.inject.module.AppModule_GetAppConsoleDataSourceFactory;
import com.privovio.basebusiness.inject.module.AppModule_ProvideAppRateManagerFactory;
import com.privovio.basebusiness.inject.module.AppModule_ProvideAppToastFactory;
import com.privovio.basebusiness.inject.module.AppModule_ProvideContextFactory;
import com.privovio.basebusiness.inject.module.AppModule_ProvideGsonFactory;
import com.privovio.basebusiness.inject.module.AppModule_ProvideHttpClientBuilderFactory;
import com.privovio.basebusiness.inject.module.AppModule_ProvideHttpClientFactory;
import com.privovio.basebusiness.inject.module.AppModule_ProvideNetworkManagerFactory;
import com.privovio.basebusiness.inject.module.DatabaseModule;
import com.privovio.basebusiness.inject.module.DatabaseModule_GetConsoleConnectStatDaoFactory;
import com.privovio.basebusiness.inject.module.DatabaseModule_GetDeviceGuidInfoDaoFactory;
import com.privovio.basebusiness.inject.module.DatabaseModule_GetLocalConsolesInfoDaoFactory;
import com.privovio.basebusiness.inject.module.DatabaseModule_GetLoggedInSSOAccountDaoFactory;
import com.privovio.basebusiness.inject.module.DatabaseModule_GetSSOAccountDaoFactory;
import com.privovio.basebusiness.inject.module.DatabaseModule_ProvideAppAuthDatabaseFactory;
import com.privovio.basebusiness.inject.module.DatabaseModule_ProvideAppConsoleCommonDatabaseFactory;
import com.privovio.basebusiness.inject.module.UCoreModule;
import com.privovio.basebusiness.inject.module.UCoreModule_ProvideUniFiCoreFactory;
import com.privovio.basebusiness.notification.NotificationHelper;
import com.privovio.basebusiness.notification.NotificationHelper_Factory;
import com.privovio.basebusiness.notification.NotificationSubscribeImpl;
import com.privovio.basebusiness.notification.NotificationSubscribeImpl_Factory;
import com.privovio.basebusiness.permission.CameraPermissionHelper;
import com.privovio.basebusiness.permission.CameraPermissionHelper_Impl_Factory;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.AppPreference_Factory;
import com.privovio.basebusiness.preference.ConsoleSettingsPreference;
import com.privovio.basebusiness.preference.ConsoleSettingsPreference_Factory;
import com.privovio.basebusiness.preference.LocationPreference;
import com.privovio.basebusiness.preference.LocationPreference_Factory;
import com.privovio.basebusiness.preference.PermanentPreference;
import com.privovio.basebusiness.preference.PermanentPreference_Factory;
import com.privovio.basebusiness.preference.SystemLogPreference;
import com.privovio.basebusiness.preference.SystemLogPreference_Factory;
import com.privovio.basebusiness.preference.UserSessionPreference;
import com.privovio.basebusiness.preference.UserSessionPreference_Factory;
import com.privovio.basebusiness.rtc.RemoteCallStateImpl;
import com.privovio.basebusiness.rtc.RemoteCallStateImpl_Factory;
import com.privovio.basebusiness.unifi.AuthHelper;
import com.privovio.basebusiness.unifi.AuthHelper_Factory;
import com.privovio.basebusiness.unifi.CloudControllerRepository;
import com.privovio.basebusiness.unifi.CloudControllerRepository_Factory;
import com.privovio.basebusiness.unifi.LocalConsolesInfoRepoImpl;
import com.privovio.basebusiness.unifi.LocalConsolesInfoRepoImpl_Factory;
import com.privovio.basebusiness.unifi.UCoreStorage;
import com.privovio.basebusiness.unifi.UCoreStorage_Factory;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager_Factory;
import com.privovio.basebusiness.unifi.account.SharedAccountHelper;
import com.privovio.basebusiness.unifi.account.SharedAccountHelper_Factory;
import com.privovio.basebusiness.unifi.connect.ConsoleHostVerifier;
import com.privovio.basebusiness.unifi.connect.ConsoleHostVerifier_Factory;
import com.privovio.basebusiness.unifi.connect.LocalConnectionOptionsProvider;
import com.privovio.basebusiness.unifi.connect.LocalConnectionOptionsProvider_Impl_Factory;
import com.privovio.basebusiness.unifi.connect.NetworkStreamProviderImpl;
import com.privovio.basebusiness.unifi.connect.NetworkStreamProviderImpl_Factory;
import com.privovio.basebusiness.unifi.controller.connector.ConnectionManager;
import com.privovio.basebusiness.unifi.controller.connector.ConnectionManager_Factory;
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController;
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController_Factory;
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner;
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner_Factory;
import com.privovio.basebusiness.unifi.controller.scanner.WiredControllerNameHelperImpl;
import com.privovio.basebusiness.unifi.controller.scanner.WiredControllerNameHelperImpl_Factory;
import com.privovio.basebusiness.unifi.http.systeminfo.ConsoleSystemInfoClient;
import com.privovio.basebusiness.unifi.http.systeminfo.ConsoleSystemInfoClient_Factory;
import com.privovio.basebusiness.unifi.uidb.UiDBUpdater;
import com.privovio.basebusiness.unifi.uidb.UiDBUpdater_Impl_Factory;
import com.privovio.basebusiness.update.UpdateMangerImpl;
import com.privovio.basebusiness.update.UpdateMangerImpl_Factory;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.basebusiness.utils.UniFiScopesValidator_Factory;
import com.privovio.data.dao.ConsoleConnectStatDao;
import com.privovio.data.dao.DeviceGuidInfoDao;
import com.privovio.data.dao.LocalConsolesInfoDao;
import com.privovio.data.dao.LoggedInSSOAccountDao;
import com.privovio.data.dao.SSOAccountDao;
import com.privovio.data.local.AppConsoleCommonDatabase;
import com.privovio.data.local.AppDatabase;
import com.privovio.library.network.NetworkManager;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * Only builder() is public and both nested classes are private, so callers reach the graph only
 * through the BaseComponent and BaseComponent.Builder interfaces.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBaseComponent {
  // Each call returns a new Builder, and each build() makes a new component with new memoizing
  // providers. Two built components therefore share no instances except an Application passed to
  // both.
  public static BaseComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements BaseComponent.Builder {
    /**
     * Stays null until application(...) is called; build() checks it before constructing anything.
     */
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null argument is rejected here at once, so the check in build() only trips when
      // application(...) was never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public BaseComponent build() {
      // Throws when no Application was supplied, so a null never reaches InstanceFactory or the
      // context provider.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The three modules are always created with their no-argument constructors, so this builder
      // offers no way to pass in substitute modules.
      return new BaseComponentImpl(new AppModule(), new UCoreModule(), new DatabaseModule(),application);
    }
  }

  // Each provider field below is assigned once during construction and is then only read, by the
  // getters, by injectApp and by the factories that captured it.
  private static final class BaseComponentImpl implements BaseComponent {
    private final BaseComponentImpl baseComponentImpl = this;

    /**
     * Returns the very Application given to the builder on every get(), so it needs no DoubleCheck
     * wrapper.
     */
    Provider<Application> applicationProvider;

    Provider<ServerHolder> serverHolderProvider;

    Provider<AppPreference> appPreferenceProvider;

    /**
     * One memoized Gson, shared by the preferences, repositories, toast, notification helper and
     * RxCacheInitializer.
     */
    Provider<Gson> provideGsonProvider;

    Provider<WiredControllerNameHelperImpl> wiredControllerNameHelperImplProvider;

    Provider<NetworkStreamProviderImpl> networkStreamProviderImplProvider;

    Provider<ConsoleSystemInfoClient> consoleSystemInfoClientProvider;

    Provider<DeviceScanner> deviceScannerProvider;

    /**
     * Holds UiDBUpdater.Impl; the numeric suffixes on implProvider, implProvider2 and
     * implProvider3 only keep the three Impl providers apart.
     */
    Provider<UiDBUpdater.Impl> implProvider;

    Provider<Context> provideContextProvider;

    Provider<PermanentPreference> permanentPreferenceProvider;

    /**
     * Holds CameraPermissionHelper.Impl, which getCameraPermissionHelper() hands out.
     */
    Provider<CameraPermissionHelper.Impl> implProvider2;

    Provider<UpdateMangerImpl> updateMangerImplProvider;

    Provider<RemoteCallStateImpl> remoteCallStateImplProvider;

    Provider<UserProfileManager> userProfileManagerProvider;

    Provider<NotificationHelper> notificationHelperProvider;

    Provider<OkHttpClient> provideHttpClientProvider;

    Provider<OkHttpClient.Builder> provideHttpClientBuilderProvider;

    Provider<LocationPreference> locationPreferenceProvider;

    Provider<SystemLogPreference> systemLogPreferenceProvider;

    Provider<NetworkManager> provideNetworkManagerProvider;

    Provider<AppToast> provideAppToastProvider;

    Provider<AppDatabase> provideAppAuthDatabaseProvider;

    Provider<AppConsoleCommonDatabase> provideAppConsoleCommonDatabaseProvider;

    Provider<IAppConsoleDataSource> getAppConsoleDataSourceProvider;

    Provider<ConsoleConnectStatDao> getConsoleConnectStatDaoProvider;

    Provider<UCoreStorage> uCoreStorageProvider;

    Provider<UniFiCore> provideUniFiCoreProvider;

    Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider;

    Provider<SSOAccountDao> getSSOAccountDaoProvider;

    Provider<LoggedInSSOAccountDao> getLoggedInSSOAccountDaoProvider;

    Provider<SecuredDataStreamManager> securedDataStreamManagerProvider;

    Provider<CloudControllerRepository> cloudControllerRepositoryProvider;

    Provider<ConsoleHostVerifier> consoleHostVerifierProvider;

    Provider<ConnectionManager> connectionManagerProvider;

    Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider;

    Provider<DeviceGuidInfoDao> getDeviceGuidInfoDaoProvider;

    Provider<RetrofitManager> retrofitManagerProvider;

    Provider<UniFiRepository> uniFiRepositoryProvider;

    Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

    Provider<SharedAccountHelper> sharedAccountHelperProvider;

    Provider<ResourceRepository> resourceRepositoryProvider;

    /**
     * Holds LocalConnectionOptionsProvider.Impl, which is read only as an input to the
     * UCoreConnectController factory.
     */
    Provider<LocalConnectionOptionsProvider.Impl> implProvider3;

    Provider<LocalConsolesInfoDao> getLocalConsolesInfoDaoProvider;

    Provider<LocalConsolesInfoRepoImpl> localConsolesInfoRepoImplProvider;

    Provider<UserSessionPreference> userSessionPreferenceProvider;

    /**
     * Built from a factory that is handed the placeholder providers for UCoreConnectController and
     * AuthHelper, not the objects themselves.
     */
    Provider<AppController> appControllerProvider;

    /**
     * Holds a DelegateFactory from initialize2 until initialize3 gives it a real provider; the
     * field itself is never reassigned.
     */
    Provider<AuthHelper> authHelperProvider;

    /**
     * Uses the same placeholder arrangement as authHelperProvider; getSmartConnector() reads
     * through it.
     */
    Provider<UCoreConnectController> uCoreConnectControllerProvider;

    Provider<CredentialRepository> credentialRepositoryProvider;

    Provider<AppRateManager> provideAppRateManagerProvider;

    /**
     * The passes must run in this order. initialize2 reads the context, Gson, preference, profile
     * and auth-database providers set by initialize, and initialize3 fills placeholders created in
     * initialize2. Swapping the passes would hand still-null fields to the factory create calls.
     */
    BaseComponentImpl(AppModule appModuleParam, UCoreModule uCoreModuleParam,
        DatabaseModule databaseModuleParam,Application applicationParam) {
      initialize(appModuleParam, uCoreModuleParam, databaseModuleParam, applicationParam);
      initialize2(appModuleParam, uCoreModuleParam, databaseModuleParam, applicationParam);
      initialize3(appModuleParam, uCoreModuleParam, databaseModuleParam, applicationParam);
    }

    /**
     * Builds a new RxCacheInitializer on each call, but always around the single shared Gson
     * instance.
     */
    RxCacheInitializer rxCacheInitializer() {
      return new RxCacheInitializer(provideGsonProvider.get());
    }

    /**
     * The set is rebuilt on each call with fresh initializer objects. ImmutableSet iterates in the
     * listed order and cannot be changed afterwards, and two entries that are equal by equals
     * would collapse into one.
     */
    Set<AppInitializer> setOfAppInitializer() {
      return ImmutableSet.<AppInitializer>of(new LoggerInitialzer(), new RouterInitializer(), new EpoxyInitializer(), new AutoSizeInitializer(), rxCacheInitializer());
    }

    /**
     * Not memoized: each injectApp call wraps a newly built set in a new AppInitializers.
     */
    AppInitializers appInitializers() {
      return new AppInitializers(setOfAppInitializer());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final UCoreModule uCoreModuleParam,
        final DatabaseModule databaseModuleParam,final Application applicationParam) {
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // DoubleCheck memoizes. The first get() runs the factory under a lock and caches the result,
      // and later calls return that cached object. This is what makes every provider built this
      // way a single instance per component.
      this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModuleParam));
      // The Context comes from AppModule, given the Application provider; nearly all later
      // factories take this provider instead of the Application itself.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider));
      // create() only stores the providers it receives and builds nothing. What matters is that
      // each field is assigned before a later line passes it on, not when the objects get made.
      this.networkStreamProviderImplProvider = DoubleCheck.provider(NetworkStreamProviderImpl_Factory.create(provideContextProvider));
      // Takes no inputs; its single instance is shared by WiredControllerNameHelperImpl here and
      // by ConsoleHostVerifier in initialize2.
      this.consoleSystemInfoClientProvider = DoubleCheck.provider(ConsoleSystemInfoClient_Factory.create());
      this.wiredControllerNameHelperImplProvider = DoubleCheck.provider(WiredControllerNameHelperImpl_Factory.create(consoleSystemInfoClientProvider));
      // Example: the first getDeviceScanner() or injectApp call builds NetworkStreamProviderImpl
      // with its Context, and WiredControllerNameHelperImpl with its ConsoleSystemInfoClient,
      // before the scanner itself. Every later call returns that scanner without building
      // anything.
      this.deviceScannerProvider = DoubleCheck.provider(DeviceScanner_Factory.create(networkStreamProviderImplProvider, wiredControllerNameHelperImplProvider));
      this.implProvider = DoubleCheck.provider(UiDBUpdater_Impl_Factory.create(provideContextProvider));
      // AppPreference and PermanentPreference receive the same Context and Gson instances.
      this.appPreferenceProvider = DoubleCheck.provider(AppPreference_Factory.create(provideContextProvider, provideGsonProvider));
      this.permanentPreferenceProvider = DoubleCheck.provider(PermanentPreference_Factory.create(provideContextProvider, provideGsonProvider));
      this.implProvider2 = DoubleCheck.provider(CameraPermissionHelper_Impl_Factory.create(provideContextProvider));
      this.updateMangerImplProvider = DoubleCheck.provider(UpdateMangerImpl_Factory.create());
      this.remoteCallStateImplProvider = DoubleCheck.provider(RemoteCallStateImpl_Factory.create());
      // ServerHolder is later an input to NotificationHelper, so the first NotificationHelper
      // request builds it if nothing else has.
      this.serverHolderProvider = DoubleCheck.provider(ServerHolder_Factory.create(provideContextProvider));
      // Built from Gson alone, with no Context. The same instance feeds UniFiScopesValidator,
      // UserProfileManager, ConnectionManager and UniFiRepository.
      this.consoleSettingsPreferenceProvider = DoubleCheck.provider(ConsoleSettingsPreference_Factory.create(provideGsonProvider));
      this.uniFiScopesValidatorProvider = DoubleCheck.provider(UniFiScopesValidator_Factory.create(consoleSettingsPreferenceProvider));
      // Placed after both of its inputs, so the two providers passed here are already set.
      // UserProfileManager and the validator it receives read one ConsoleSettingsPreference.
      this.userProfileManagerProvider = DoubleCheck.provider(UserProfileManager_Factory.create(consoleSettingsPreferenceProvider, uniFiScopesValidatorProvider));
      this.notificationHelperProvider = DoubleCheck.provider(NotificationHelper_Factory.create(provideContextProvider, serverHolderProvider, userProfileManagerProvider, provideGsonProvider));
      this.provideHttpClientBuilderProvider = DoubleCheck.provider(AppModule_ProvideHttpClientBuilderFactory.create(appModuleParam));
      // The client factory gets the memoized builder provider, so the single OkHttpClient is made
      // from one shared OkHttpClient.Builder.
      this.provideHttpClientProvider = DoubleCheck.provider(AppModule_ProvideHttpClientFactory.create(appModuleParam, provideHttpClientBuilderProvider));
      this.locationPreferenceProvider = DoubleCheck.provider(LocationPreference_Factory.create(provideContextProvider));
      this.systemLogPreferenceProvider = DoubleCheck.provider(SystemLogPreference_Factory.create(provideContextProvider, provideGsonProvider));
      this.provideNetworkManagerProvider = DoubleCheck.provider(AppModule_ProvideNetworkManagerFactory.create(appModuleParam, provideContextProvider));
      this.provideAppToastProvider = DoubleCheck.provider(AppModule_ProvideAppToastFactory.create(appModuleParam, provideContextProvider, provideGsonProvider));
      // A single auth database; the SSO, logged-in SSO and local consoles DAOs in initialize2 are
      // all taken from it.
      this.provideAppAuthDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideAppAuthDatabaseFactory.create(databaseModuleParam, provideContextProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule appModuleParam, final UCoreModule uCoreModuleParam,
        final DatabaseModule databaseModuleParam, Application applicationParam) {
      // The common database backs the connect-stat and device GUID DAOs, separate from the auth
      // database used for account data.
      this.provideAppConsoleCommonDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideAppConsoleCommonDatabaseFactory.create(databaseModuleParam, provideContextProvider));
      // Relies on appPreferenceProvider and userProfileManagerProvider, both assigned in
      // initialize.
      this.getAppConsoleDataSourceProvider = DoubleCheck.provider(AppModule_GetAppConsoleDataSourceFactory.create(appModuleParam, provideContextProvider, appPreferenceProvider, userProfileManagerProvider));
      this.getConsoleConnectStatDaoProvider = DoubleCheck.provider(DatabaseModule_GetConsoleConnectStatDaoFactory.create(databaseModuleParam, provideAppConsoleCommonDatabaseProvider));
      // Takes no inputs; the one UCoreStorage is shared by UniFiCore and SharedAccountHelper.
      this.uCoreStorageProvider = DoubleCheck.provider(UCoreStorage_Factory.create());
      // UCoreModule makes UniFiCore from Context, storage and AppPreference. Notification
      // subscription, CloudControllerRepository, ConnectionManager, SharedAccountHelper and
      // AuthHelper all share this instance.
      this.provideUniFiCoreProvider = DoubleCheck.provider(UCoreModule_ProvideUniFiCoreFactory.create(uCoreModuleParam, provideContextProvider, uCoreStorageProvider, appPreferenceProvider));
      this.notificationSubscribeImplProvider = DoubleCheck.provider(NotificationSubscribeImpl_Factory.create(provideContextProvider, provideUniFiCoreProvider));
      this.getSSOAccountDaoProvider = DoubleCheck.provider(DatabaseModule_GetSSOAccountDaoFactory.create(databaseModuleParam, provideAppAuthDatabaseProvider));
      this.getLoggedInSSOAccountDaoProvider = DoubleCheck.provider(DatabaseModule_GetLoggedInSSOAccountDaoFactory.create(databaseModuleParam, provideAppAuthDatabaseProvider));
      // Both DAOs come from the same AppDatabase instance, so the manager reads accounts and
      // logged-in accounts from one database.
      this.securedDataStreamManagerProvider = DoubleCheck.provider(SecuredDataStreamManager_Factory.create(getSSOAccountDaoProvider, getLoggedInSSOAccountDaoProvider, appPreferenceProvider));
      this.cloudControllerRepositoryProvider = DoubleCheck.provider(CloudControllerRepository_Factory.create(provideContextProvider, provideUniFiCoreProvider, appPreferenceProvider, securedDataStreamManagerProvider));
      this.consoleHostVerifierProvider = DoubleCheck.provider(ConsoleHostVerifier_Factory.create(consoleSystemInfoClientProvider));
      // Receives consoleHostVerifierProvider and getConsoleConnectStatDaoProvider, which are
      // assigned just above. Moving this line before them would capture null fields.
      this.connectionManagerProvider = DoubleCheck.provider(ConnectionManager_Factory.create(provideContextProvider, provideGsonProvider, appPreferenceProvider, provideUniFiCoreProvider, consoleSettingsPreferenceProvider, securedDataStreamManagerProvider, consoleHostVerifierProvider, getConsoleConnectStatDaoProvider));
      this.getDeviceGuidInfoDaoProvider = DoubleCheck.provider(DatabaseModule_GetDeviceGuidInfoDaoFactory.create(databaseModuleParam, provideAppConsoleCommonDatabaseProvider));
      this.retrofitManagerProvider = DoubleCheck.provider(RetrofitManager_Factory.create(provideGsonProvider));
      // Each input is a provider assigned earlier in initialize or in this pass. A first get()
      // here transitively builds every input not yet built, such as ConnectionManager and
      // CloudControllerRepository.
      this.uniFiRepositoryProvider = DoubleCheck.provider(UniFiRepository_Factory.create(provideGsonProvider, appPreferenceProvider, systemLogPreferenceProvider, userProfileManagerProvider, provideContextProvider, notificationSubscribeImplProvider, cloudControllerRepositoryProvider, getAppConsoleDataSourceProvider, connectionManagerProvider, getDeviceGuidInfoDaoProvider, consoleSettingsPreferenceProvider, uniFiScopesValidatorProvider, retrofitManagerProvider));
      this.sharedAccountHelperProvider = DoubleCheck.provider(SharedAccountHelper_Factory.create(provideContextProvider, provideUniFiCoreProvider, uCoreStorageProvider, securedDataStreamManagerProvider));
      this.resourceRepositoryProvider = DoubleCheck.provider(ResourceRepository_Factory.create(provideGsonProvider));
      // DeviceScanner from initialize and ConsoleHostVerifier from this pass are the same single
      // instances used elsewhere in the graph.
      this.implProvider3 = DoubleCheck.provider(LocalConnectionOptionsProvider_Impl_Factory.create(deviceScannerProvider, consoleHostVerifierProvider));
      // Unlike the connect-stat and device GUID DAOs, this one is taken from the auth database
      // rather than the common one.
      this.getLocalConsolesInfoDaoProvider = DoubleCheck.provider(DatabaseModule_GetLocalConsolesInfoDaoFactory.create(databaseModuleParam, provideAppAuthDatabaseProvider));
      this.localConsolesInfoRepoImplProvider = DoubleCheck.provider(LocalConsolesInfoRepoImpl_Factory.create(getLocalConsolesInfoDaoProvider));
      this.userSessionPreferenceProvider = DoubleCheck.provider(UserSessionPreference_Factory.create(provideContextProvider, provideGsonProvider));
      // AppController, AuthHelper and UCoreConnectController depend on each other; delegates break the cycle
      this.uCoreConnectControllerProvider = new DelegateFactory<>();
      // A DelegateFactory has no target yet, and a get() on it before setDelegate fails. Nothing
      // may therefore resolve AuthHelper or UCoreConnectController before initialize3 finishes.
      this.authHelperProvider = new DelegateFactory<>();
      // The AppController factory only stores the two placeholders, which is why it can be created
      // while they are still empty. The AppController itself is built on the first get() after
      // construction.
      this.appControllerProvider = DoubleCheck.provider(AppController_Factory.create(uCoreConnectControllerProvider, appPreferenceProvider, connectionManagerProvider, authHelperProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final AppModule appModuleParam, final UCoreModule uCoreModuleParam,
        final DatabaseModule databaseModuleParam, Application applicationParam) {
      // AuthHelper's inputs include appControllerProvider, which closes the loop with
      // AppController. Wrapping it in DoubleCheck keeps AuthHelper a single instance, and the
      // placeholder forwards every get() to it.
      DelegateFactory.setDelegate(authHelperProvider, DoubleCheck.provider(AuthHelper_Factory.create(provideContextProvider, securedDataStreamManagerProvider, provideUniFiCoreProvider, appPreferenceProvider, connectionManagerProvider, sharedAccountHelperProvider, localConsolesInfoRepoImplProvider, notificationSubscribeImplProvider, userSessionPreferenceProvider, getAppConsoleDataSourceProvider, appControllerProvider)));
      // This factory in turn takes authHelperProvider, whose delegate was set on the line before;
      // each placeholder accepts a single delegate.
      DelegateFactory.setDelegate(uCoreConnectControllerProvider, DoubleCheck.provider(UCoreConnectController_Factory.create(networkStreamProviderImplProvider, implProvider3, authHelperProvider, deviceScannerProvider, securedDataStreamManagerProvider, appPreferenceProvider, notificationSubscribeImplProvider, cloudControllerRepositoryProvider, connectionManagerProvider, userSessionPreferenceProvider, localConsolesInfoRepoImplProvider)));
      // Like ResourceRepository and RetrofitManager, it is built from the shared Gson only.
      this.credentialRepositoryProvider = DoubleCheck.provider(CredentialRepository_Factory.create(provideGsonProvider));
      // Nothing else in the graph takes this provider; only getAppRateManager() reads it.
      this.provideAppRateManagerProvider = DoubleCheck.provider(AppModule_ProvideAppRateManagerFactory.create(appModuleParam, provideContextProvider));
    }

    @Override
    public void inject(App app) {
      // Delegates to injectApp, which fills the App instance in place.
      injectApp(app);
    }

    @Override
    public Context getApplicationContext() {
      // Every getter returns its provider's memoized object, so repeated calls and every consumer
      // inside the graph get the same instance. The first call may build a chain of inputs.
      return provideContextProvider.get();
    }

    @Override
    public CameraPermissionHelper.Impl getCameraPermissionHelper() {
      return implProvider2.get();
    }

    @Override
    public UpdateMangerImpl getUpdateMangerImpl() {
      return updateMangerImplProvider.get();
    }

    @Override
    public RemoteCallStateImpl getRemoteCallStateImpl() {
      return remoteCallStateImplProvider.get();
    }

    @Override
    public Gson getGson() {
      return provideGsonProvider.get();
    }

    @Override
    public NotificationHelper getNotificationHelper() {
      // A first call builds whatever is not yet built among ServerHolder, UserProfileManager with
      // its ConsoleSettingsPreference and validator, Context and Gson.
      return notificationHelperProvider.get();
    }

    @Override
    public OkHttpClient getHttpClient() {
      // Returns the one client built from the memoized OkHttpClient.Builder.
      return provideHttpClientProvider.get();
    }

    @Override
    public UserProfileManager getUserProfileManager() {
      return userProfileManagerProvider.get();
    }

    @Override
    public LocationPreference getLocationPreference() {
      return locationPreferenceProvider.get();
    }

    @Override
    public SystemLogPreference getSystemLogPreference() {
      return systemLogPreferenceProvider.get();
    }

    @Override
    public AppPreference getAppPreference() {
      return appPreferenceProvider.get();
    }

    @Override
    public PermanentPreference getPermanentPreference() {
      return permanentPreferenceProvider.get();
    }

    @Override
    public AppToast getAppToast() {
      return provideAppToastProvider.get();
    }

    @Override
    public IAppConsoleDataSource getAppConsoleDataSource() {
      return getAppConsoleDataSourceProvider.get();
    }

    @Override
    public ConsoleConnectStatDao getConsoleConnectStatDao() {
      return getConsoleConnectStatDaoProvider.get();
    }

    @Override
    public UniFiRepository getUniFiRepository() {
      // Its factory takes more inputs than any other here, so a first call can build much of the
      // graph.
      return uniFiRepositoryProvider.get();
    }

    @Override
    public UniFiScopesValidator getUniFiScopesValidator() {
      return uniFiScopesValidatorProvider.get();
    }

    @Override
    public SecuredDataStreamManager getSecuredDataStreamManager() {
      return securedDataStreamManagerProvider.get();
    }

    @Override
    public SharedAccountHelper getSharedAccountHelper() {
      return sharedAccountHelperProvider.get();
    }

    @Override
    public ResourceRepository getResourceRepository() {
      return resourceRepositoryProvider.get();
    }

    @Override
    public UCoreConnectController getSmartConnector() {
      // Reads through the DelegateFactory, which forwards to the memoized UCoreConnectController
      // set in initialize3.
      return uCoreConnectControllerProvider.get();
    }

    @Override
    public DeviceScanner getDeviceScanner() {
      return deviceScannerProvider.get();
    }

    @Override
    public ConnectionManager getConnectionManager() {
      return connectionManagerProvider.get();
    }

    @Override
    public UniFiCore getUniFiCore() {
      return provideUniFiCoreProvider.get();
    }

    @Override
    public NotificationSubscribeImpl getNotificationSubscribeImpl() {
      return notificationSubscribeImplProvider.get();
    }

    @Override
    public ServerHolder getServerHolder() {
      return serverHolderProvider.get();
    }

    @Override
    public CredentialRepository getCredentialRepository() {
      return credentialRepositoryProvider.get();
    }

    @Override
    public AppRateManager getAppRateManager() {
      return provideAppRateManagerProvider.get();
    }

    @Override
    public CloudControllerRepository getCloudClientHelper() {
      // Returns the single CloudControllerRepository instance.
      return cloudControllerRepositoryProvider.get();
    }

    @Override
    public ConsoleSettingsPreference getConsoleSettingsPreference() {
      return consoleSettingsPreferenceProvider.get();
    }

    @Override
    public AppController getAppController() {
      // Works because the constructor sets both placeholder delegates before any getter can run.
      return appControllerProvider.get();
    }

    @Override
    public AuthHelper getAuthHelperV2() {
      // Goes through the placeholder to the memoized AuthHelper.
      return authHelperProvider.get();
    }

    @Override
    public ConsoleSystemInfoClient getConsoleSystemInfoClient() {
      // The same instance that WiredControllerNameHelperImpl and ConsoleHostVerifier received.
      return consoleSystemInfoClientProvider.get();
    }

    @Override
    public LocalConsolesInfoRepoImpl getLocalConsolesInfoRepoImpl() {
      return localConsolesInfoRepoImplProvider.get();
    }

    @Override
    public UserSessionPreference getUserSessionPreference() {
      return userSessionPreferenceProvider.get();
    }

    private App injectApp(App instance) {
      // The initializers come from a fresh AppInitializers, while the four objects injected next
      // are the shared graph instances. App therefore holds the same scanner and preferences that
      // the getters return.
      BaseBusinessApplication_MembersInjector.injectAppInitializers(instance, appInitializers());
      BaseBusinessApplication_MembersInjector.injectDeviceScanner(instance, deviceScannerProvider.get());
      // implProvider holds UiDBUpdater.Impl, which reaches App through injectUidbUpdater.
      BaseBusinessApplication_MembersInjector.injectUidbUpdater(instance, implProvider.get());
      BaseBusinessApplication_MembersInjector.injectAppPreference(instance, appPreferenceProvider.get());
      BaseBusinessApplication_MembersInjector.injectPermanentPreference(instance, permanentPreferenceProvider.get());
      // Returns the same instance that was passed in, now populated.
      return instance;
    }
  }
}
