package com.ui.app.inject;

import android.content.Context;

import com.airbnb.mvrx.MavericksViewModel;
import com.google.common.collect.ImmutableMap;
import com.ui.app.secure.SecuredStorageProvider;
import com.ui.app.ui.account.AccountViewModel;
import com.ui.app.ui.account.AccountViewModel_Factory;
import com.ui.app.ui.account.AccountViewModel_Factory_Impl;
import com.ui.app.ui.account.QrCodeAuthViewModel;
import com.ui.app.ui.account.QrCodeAuthViewModel_Factory;
import com.ui.app.ui.account.QrCodeAuthViewModel_Factory_Impl;
import com.ui.app.ui.apppreferences.AppPreferencesViewModel;
import com.ui.app.ui.apppreferences.AppPreferencesViewModel_Factory;
import com.ui.app.ui.apppreferences.AppPreferencesViewModel_Factory_Impl;
import com.ui.app.ui.apppreferences.SelectLanguageViewModel;
import com.ui.app.ui.apppreferences.SelectLanguageViewModel_Factory;
import com.ui.app.ui.apppreferences.SelectLanguageViewModel_Factory_Impl;
import com.ui.app.ui.authentication.AuthenticationViewModel;
import com.ui.app.ui.authentication.AuthenticationViewModel_Factory;
import com.ui.app.ui.authentication.AuthenticationViewModel_Factory_Impl;
import com.ui.app.ui.authentication.sso.token.SsoTokenViewModel;
import com.ui.app.ui.authentication.sso.token.SsoTokenViewModel_Factory;
import com.ui.app.ui.authentication.sso.token.SsoTokenViewModel_Factory_Impl;
import com.ui.app.ui.controller.list.ControllerListViewModel;
import com.ui.app.ui.controller.list.ControllerListViewModel_Factory;
import com.ui.app.ui.controller.list.ControllerListViewModel_Factory_Impl;
import com.ui.app.ui.debug.console.ConsoleConnectStateViewModel;
import com.ui.app.ui.debug.console.ConsoleConnectStateViewModel_Factory;
import com.ui.app.ui.debug.console.ConsoleConnectStateViewModel_Factory_Impl;
import com.ui.app.ui.main.MainDeviceViewModel;
import com.ui.app.ui.main.MainDeviceViewModel_Factory;
import com.ui.app.ui.main.MainDeviceViewModel_Factory_Impl;
import com.ui.app.ui.main.MainPlayerViewModel;
import com.ui.app.ui.main.MainPlayerViewModel_Factory;
import com.ui.app.ui.main.MainPlayerViewModel_Factory_Impl;
import com.ui.app.ui.main.MainViewModel;
import com.ui.app.ui.main.dashboard.AccessDashboardViewModel;
import com.ui.app.ui.main.dashboard.adopt.DeviceAdopter;
import com.ui.app.ui.main.dashboard.notification.NotificationViewModel;
import com.ui.app.ui.main.dashboard.notification.NotificationViewModel_Factory;
import com.ui.app.ui.main.dashboard.notification.NotificationViewModel_Factory_Impl;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailManagerViewModel;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailManagerViewModel_Factory;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailManagerViewModel_Factory_Impl;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailSelectorViewModel;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailSelectorViewModel_Factory;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailSelectorViewModel_Factory_Impl;
import com.ui.app.ui.main.devices.DevicesTabViewModel;
import com.ui.app.ui.main.devices.DevicesTabViewModel_Factory;
import com.ui.app.ui.main.devices.DevicesTabViewModel_Factory_Impl;
import com.ui.app.ui.main.identity.welcome.WelcomeStandardViewModel;
import com.ui.app.ui.main.identity.welcome.WelcomeStandardViewModel_Factory;
import com.ui.app.ui.main.identity.welcome.WelcomeStandardViewModel_Factory_Impl;
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel;
import com.ui.app.utils.DeepLinkHelperImpl;
import com.ui.app.utils.DeepLinkHelperImpl_Factory;
import com.ui.component.inject.BaseModuleInjector_MembersInjector;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.domain.ExoPlayerCase;
import com.privovio.basebusiness.domain.ExoPlayerCase_Factory;
import com.privovio.basebusiness.inject.AccessModuleInjector;
import com.privovio.basebusiness.inject.component.BaseComponent;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.PermanentPreference;
import com.privovio.basebusiness.preference.UserSessionPreference;
import com.privovio.basebusiness.unifi.AuthHelper;
import com.privovio.basebusiness.unifi.CloudControllerRepository;
import com.privovio.basebusiness.unifi.LocalConsolesInfoRepoImpl;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;
import com.privovio.basebusiness.unifi.account.SharedAccountHelper;
import com.privovio.basebusiness.unifi.controller.connector.ConnectionManager;
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner;
import com.privovio.basebusiness.unifi.http.systeminfo.ConsoleSystemInfoClient;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.data.dao.ConsoleConnectStatDao;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Holder for the component implementation that wires BaseComponent dependencies into the view
 * model factories.
 */
public final class DaggerUlpComponent {
  /**
   * Provider fields start as null and are filled only by the initialize methods. A field read
   * before its initialize step has run is still null.
   */
  private static final class UlpComponentImpl implements UlpComponent {
    /**
     * Each view model factory field is assigned inline while its factoryProviderN is built. The
     * factory captures the providers passed to create at that moment.
     */
    AccountViewModel_Factory accountViewModelProvider;

    AppPreferencesViewModel_Factory appPreferencesViewModelProvider;

    AuthenticationViewModel_Factory authenticationViewModelProvider;

    ConsoleConnectStateViewModel_Factory consoleConnectStateViewModelProvider;

    ControllerListViewModel_Factory controllerListViewModelProvider;

    Provider<DeepLinkHelperImpl> deepLinkHelperImplProvider;

    Provider<DeviceAdopter> deviceAdopterProvider;

    DevicesTabViewModel_Factory devicesTabViewModelProvider;

    Provider<ExoPlayerCase> exoPlayerCaseProvider;

    /**
     * Each factoryProviderN supplies the AssistedViewModelFactory registered under one view model
     * class in viewModelFactories. For example, factoryProvider12 maps to
     * ConsoleConnectStateViewModel. The number must stay in step with the key it is put under.
     */
    Provider<Object> factoryProvider;

    Provider<Object> factoryProvider10;

    Provider<Object> factoryProvider11;

    Provider<Object> factoryProvider12;

    Provider<Object> factoryProvider13;

    Provider<Object> factoryProvider14;

    Provider<Object> factoryProvider15;

    Provider<Object> factoryProvider16;

    Provider<Object> factoryProvider17;

    Provider<Object> factoryProvider18;

    Provider<Object> factoryProvider4;

    Provider<Object> factoryProvider5;

    Provider<Object> factoryProvider6;

    Provider<Object> factoryProvider7;

    Provider<Object> factoryProvider8;

    Provider<Object> factoryProvider9;

    Provider<AppController> getAppControllerProvider;

    Provider<AppPreference> getAppPreferenceProvider;

    Provider<AppToast> getAppToastProvider;

    Provider<Context> getApplicationContextProvider;

    Provider<AuthHelper> getAuthHelperV2Provider;

    Provider<CloudControllerRepository> getCloudClientHelperProvider;

    Provider<ConnectionManager> getConnectionManagerProvider;

    Provider<ConsoleConnectStatDao> getConsoleConnectStatDaoProvider;

    Provider<ConsoleSystemInfoClient> getConsoleSystemInfoClientProvider;

    Provider<DeviceScanner> getDeviceScannerProvider;

    Provider<OkHttpClient> getHttpClientProvider;

    Provider<LocalConsolesInfoRepoImpl> getLocalConsolesInfoRepoImplProvider;

    Provider<PermanentPreference> getPermanentPreferenceProvider;

    Provider<SecuredDataStreamManager> getSecuredDataStreamManagerProvider;

    Provider<ServerHolder> getServerHolderProvider;

    Provider<SharedAccountHelper> getSharedAccountHelperProvider;

    Provider<UniFiScopesValidator> getUniFiScopesValidatorProvider;

    Provider<UserProfileManager> getUserProfileManagerProvider;

    Provider<UserSessionPreference> getUserSessionPreferenceProvider;

    MainDeviceViewModel_Factory mainDeviceViewModelProvider;

    Provider<SecuredStorageProvider> securedStorageProvider;

    SsoTokenViewModel_Factory ssoTokenViewModelProvider;

    ThumbnailManagerViewModel_Factory thumbnailManagerViewModelProvider;

    ThumbnailSelectorViewModel_Factory thumbnailSelectorViewModelProvider;

    WelcomeStandardViewModel_Factory welcomeStandardViewModelProvider;

    /**
     * Bridges one dependency from BaseComponent into this component. Nothing is cached, so every
     * get() asks the base component again, and any scoping is decided there. A null result makes
     * checkNotNullFromComponent throw NullPointerException instead of handing null to a view
     * model.
     */
    private static final class GetLocalConsolesInfoRepoImplProvider implements Provider<LocalConsolesInfoRepoImpl> {
      private final BaseComponent baseComponent;

      GetLocalConsolesInfoRepoImplProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public LocalConsolesInfoRepoImpl get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getLocalConsolesInfoRepoImpl());
      }
    }

    /**
     * Same delegation rule: no caching here, and a null from the base component throws
     * NullPointerException.
     */
    private static final class GetConsoleSystemInfoClientProvider implements Provider<ConsoleSystemInfoClient> {
      private final BaseComponent baseComponent;

      GetConsoleSystemInfoClientProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public ConsoleSystemInfoClient get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getConsoleSystemInfoClient());
      }
    }

    /**
     * Same delegation rule: no caching here, and a null from the base component throws
     * NullPointerException.
     */
    private static final class GetConsoleConnectStatDaoProvider implements Provider<ConsoleConnectStatDao> {
      private final BaseComponent baseComponent;

      GetConsoleConnectStatDaoProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public ConsoleConnectStatDao get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getConsoleConnectStatDao());
      }
    }

    /**
     * Runs before initialize5: the session-preference, local-consoles and system-info providers
     * and deepLinkHelperImplProvider are created here, and the authentication factory in
     * initialize5 receives them. Each factory's create call takes the current field value, so a
     * provider assigned after its consumer would be passed as null.
     */
    private void initialize4(final BaseComponent baseComponentParam) {
      // Account view model: auth, shared account, preferences, app controller and secured data
      // streams, all taken from fields assigned before this call.
      factoryProvider4 = AccountViewModel_Factory_Impl.createFactoryProvider(accountViewModelProvider = AccountViewModel_Factory.create(getAuthHelperV2Provider,
          getSharedAccountHelperProvider, getAppPreferenceProvider, getAppControllerProvider,
          getSecuredDataStreamManagerProvider));
      factoryProvider5 = ControllerListViewModel_Factory_Impl.createFactoryProvider(controllerListViewModelProvider = ControllerListViewModel_Factory.create(getDeviceScannerProvider,
          getAppControllerProvider, getCloudClientHelperProvider, getAuthHelperV2Provider));
      factoryProvider6 = DevicesTabViewModel_Factory_Impl.createFactoryProvider(devicesTabViewModelProvider = DevicesTabViewModel_Factory.create(getApplicationContextProvider,
          getServerHolderProvider, getAppControllerProvider));
      // Also depends on deviceAdopterProvider, which must already be assigned when this runs.
      factoryProvider7 = MainDeviceViewModel_Factory_Impl.createFactoryProvider(mainDeviceViewModelProvider = MainDeviceViewModel_Factory.create(getAppPreferenceProvider,
          getUniFiScopesValidatorProvider, getApplicationContextProvider, getServerHolderProvider,
          deviceAdopterProvider, getAppControllerProvider, getUserProfileManagerProvider));
      // Takes securedStorageProvider as already assigned.
      factoryProvider8 = AppPreferencesViewModel_Factory_Impl.createFactoryProvider(appPreferencesViewModelProvider = AppPreferencesViewModel_Factory.create(securedStorageProvider,
          getAppPreferenceProvider));
      factoryProvider9 = WelcomeStandardViewModel_Factory_Impl.createFactoryProvider(welcomeStandardViewModelProvider = WelcomeStandardViewModel_Factory.create(getApplicationContextProvider,
          getUserProfileManagerProvider, getAppPreferenceProvider, getServerHolderProvider,
          getUniFiScopesValidatorProvider));
      factoryProvider10 = ThumbnailSelectorViewModel_Factory_Impl.createFactoryProvider(thumbnailSelectorViewModelProvider = ThumbnailSelectorViewModel_Factory.create(getServerHolderProvider));
      factoryProvider11 = ThumbnailManagerViewModel_Factory_Impl.createFactoryProvider(thumbnailManagerViewModelProvider = ThumbnailManagerViewModel_Factory.create(getServerHolderProvider));
      // The DAO provider is created inline because this is its only consumer. It is also kept in
      // its field.
      factoryProvider12 = ConsoleConnectStateViewModel_Factory_Impl.createFactoryProvider(consoleConnectStateViewModelProvider = ConsoleConnectStateViewModel_Factory.create(getConsoleConnectStatDaoProvider = new GetConsoleConnectStatDaoProvider(baseComponentParam)));
      factoryProvider13 = SsoTokenViewModel_Factory_Impl.createFactoryProvider(ssoTokenViewModelProvider = SsoTokenViewModel_Factory.create(getApplicationContextProvider,
          getAuthHelperV2Provider, getAppToastProvider));
      // DoubleCheck memoizes the first instance, so every view model built by this component
      // shares one DeepLinkHelperImpl. It is created lazily on first get(), not here.
      deepLinkHelperImplProvider = DoubleCheck.provider(DeepLinkHelperImpl_Factory.create());
      getUserSessionPreferenceProvider = new GetUserSessionPreferenceProvider(baseComponentParam);
      getLocalConsolesInfoRepoImplProvider = new GetLocalConsolesInfoRepoImplProvider(baseComponentParam);
      getConsoleSystemInfoClientProvider = new GetConsoleSystemInfoClientProvider(baseComponentParam);
    }

    /**
     * Must run after initialize4, since it reads providers that initialize4 assigns.
     * getConnectionManagerProvider is assigned last here and none of the factories below receive
     * it, so it can stay at the end.
     */
    private void initialize5(final BaseComponent baseComponentParam) {
      // Uses twelve providers. deepLinkHelperImplProvider, getUserSessionPreferenceProvider,
      // getLocalConsolesInfoRepoImplProvider and getConsoleSystemInfoClientProvider come from the
      // end of initialize4.
      factoryProvider14 = AuthenticationViewModel_Factory_Impl.createFactoryProvider(authenticationViewModelProvider = AuthenticationViewModel_Factory.create(getApplicationContextProvider,
          getAuthHelperV2Provider, securedStorageProvider, getSharedAccountHelperProvider,
          deepLinkHelperImplProvider, getCloudClientHelperProvider, getAppPreferenceProvider,
          getAppControllerProvider, getUserSessionPreferenceProvider, getLocalConsolesInfoRepoImplProvider,
          getDeviceScannerProvider, getConsoleSystemInfoClientProvider));
      factoryProvider15 = QrCodeAuthViewModel_Factory_Impl.createFactoryProvider(qrCodeAuthViewModelProvider = QrCodeAuthViewModel_Factory.create(getUniFiCoreProvider,
          getAuthHelperV2Provider));
      // The permanent-preference provider is created inline for its only consumer in this method
      // and also kept in its field.
      factoryProvider16 = SelectLanguageViewModel_Factory_Impl.createFactoryProvider(selectLanguageViewModelProvider = SelectLanguageViewModel_Factory.create(getPermanentPreferenceProvider = new GetPermanentPreferenceProvider(baseComponentParam),
          getServerHolderProvider, getAppControllerProvider));
      factoryProvider17 = NotificationViewModel_Factory_Impl.createFactoryProvider(notificationViewModelProvider = NotificationViewModel_Factory.create(getUniFiRepositoryProvider,
          getUniFiScopesValidatorProvider, getUserProfileManagerProvider, getAppPreferenceProvider,
          getApplicationContextProvider, getServerHolderProvider, getAppToastProvider,
          getAppControllerProvider));
      // Assigned just before the player factory, its only consumer here.
      getHttpClientProvider = new GetHttpClientProvider(baseComponentParam);
      // Scoped the same way as the deep-link helper: one ExoPlayerCase per component, shared by
      // every MainPlayerViewModel. The local variable is the same provider as the field, passed
      // straight to the player factory.
      Provider<ExoPlayerCase> provider = exoPlayerCaseProvider = DoubleCheck.provider(ExoPlayerCase_Factory.create(getApplicationContextProvider));
      factoryProvider18 = MainPlayerViewModel_Factory_Impl.createFactoryProvider(mainPlayerViewModelProvider = MainPlayerViewModel_Factory.create(getApplicationContextProvider,
          getHttpClientProvider, provider));
      getConnectionManagerProvider = new GetConnectionManagerProvider(baseComponentParam);
    }

    @Override
    public void inject(AccessModuleInjector<UlpComponent> instance) {
      injectAccessModuleInjector(instance);
    }

    @Override
    public Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> viewModelFactories() {
      return ImmutableMap.<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>>builderWithExpectedSize(18)
          .put(AccessDashboardViewModel.class, (AssistedViewModelFactory) factoryProvider.get())
          .put(SettingAdvanceViewModel.class, (AssistedViewModelFactory) factoryProvider2.get())
          .put(MainViewModel.class, (AssistedViewModelFactory) factoryProvider3.get())
          .put(AccountViewModel.class, (AssistedViewModelFactory) factoryProvider4.get())
          .put(ControllerListViewModel.class, (AssistedViewModelFactory) factoryProvider5.get())
          .put(DevicesTabViewModel.class, (AssistedViewModelFactory) factoryProvider6.get())
          .put(MainDeviceViewModel.class, (AssistedViewModelFactory) factoryProvider7.get())
          .put(AppPreferencesViewModel.class, (AssistedViewModelFactory) factoryProvider8.get())
          .put(WelcomeStandardViewModel.class, (AssistedViewModelFactory) factoryProvider9.get())
          .put(ThumbnailSelectorViewModel.class, (AssistedViewModelFactory) factoryProvider10.get())
          .put(ThumbnailManagerViewModel.class, (AssistedViewModelFactory) factoryProvider11.get())
          .put(ConsoleConnectStateViewModel.class, (AssistedViewModelFactory) factoryProvider12.get())
          .put(SsoTokenViewModel.class, (AssistedViewModelFactory) factoryProvider13.get())
          .put(AuthenticationViewModel.class, (AssistedViewModelFactory) factoryProvider14.get())
          .put(QrCodeAuthViewModel.class, (AssistedViewModelFactory) factoryProvider15.get())
          .put(SelectLanguageViewModel.class, (AssistedViewModelFactory) factoryProvider16.get())
          .put(NotificationViewModel.class, (AssistedViewModelFactory) factoryProvider17.get())
          .put(MainPlayerViewModel.class, (AssistedViewModelFactory) factoryProvider18.get()).build();
    }

    /**
     * Order matters: both dispatching injectors are set before injectSetInjected marks the
     * instance as injected, so nothing that checks that flag sees it before the injectors are in
     * place. Returns the same instance it was given.
     */
    private AccessModuleInjector<UlpComponent> injectAccessModuleInjector(AccessModuleInjector<UlpComponent> instance) {
      BaseModuleInjector_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseModuleInjector_MembersInjector.injectApplicationLifeInjector(instance,
          dispatchingAndroidInjectorOfIApplicationLife());
      BaseModuleInjector_MembersInjector.injectSetInjected(instance);
      return instance;
    }

    /**
     * Same delegation rule: no caching here, and a null from the base component throws
     * NullPointerException.
     */
    private static final class GetUserSessionPreferenceProvider implements Provider<UserSessionPreference> {
      private final BaseComponent baseComponent;

      GetUserSessionPreferenceProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public UserSessionPreference get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getUserSessionPreference());
      }
    }

    /**
     * Same delegation rule: no caching here, and a null from the base component throws
     * NullPointerException.
     */
    private static final class GetUserProfileManagerProvider implements Provider<UserProfileManager> {
      private final BaseComponent baseComponent;

      GetUserProfileManagerProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public UserProfileManager get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getUserProfileManager());
      }
    }

    /**
     * Same delegation rule: no caching here, and a null from the base component throws
     * NullPointerException.
     */
    private static final class GetUniFiScopesValidatorProvider implements Provider<UniFiScopesValidator> {
      private final BaseComponent baseComponent;

      GetUniFiScopesValidatorProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public UniFiScopesValidator get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getUniFiScopesValidator());
      }
    }
  }
}
