package com.ui.app.inject;

import android.content.Context;
import com.google.gson.Gson;
import com.ui.app.secure.SecurePreference;
import com.ui.app.secure.SecuredStorageProvider;
import com.ui.app.ui.account.AccountViewModel_Factory;
import com.ui.app.ui.account.QrCodeAuthViewModel_Factory;
import com.ui.app.ui.apppreferences.AppPreferencesViewModel_Factory;
import com.ui.app.ui.apppreferences.SelectLanguageViewModel_Factory;
import com.ui.app.ui.authentication.AuthenticationViewModel_Factory;
import com.ui.app.ui.authentication.sso.token.SsoTokenViewModel_Factory;
import com.ui.app.ui.controller.list.ControllerListViewModel_Factory;
import com.ui.app.ui.debug.console.ConsoleConnectStateViewModel_Factory;
import com.ui.app.ui.main.MainDeviceViewModel_Factory;
import com.ui.app.ui.main.MainPlayerViewModel_Factory;
import com.ui.app.ui.main.MainViewModel_Factory;
import com.ui.app.ui.main.dashboard.AccessDashboardViewModel_Factory;
import com.ui.app.ui.main.dashboard.DashboardNotificationDataHelper;
import com.ui.app.ui.main.dashboard.adopt.DeviceAdopter;
import com.ui.app.ui.main.dashboard.notification.NotificationViewModel_Factory;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailManagerViewModel_Factory;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailSelectorViewModel_Factory;
import com.ui.app.ui.main.devices.DevicesTabViewModel_Factory;
import com.ui.app.ui.main.identity.welcome.WelcomeStandardActivity;
import com.ui.app.ui.main.identity.welcome.WelcomeStandardFragment;
import com.ui.app.ui.main.identity.welcome.WelcomeStandardFragment_MembersInjector;
import com.ui.app.ui.main.users.UsersTabFragment;
import com.ui.app.ui.main.users.UsersTabFragment_MembersInjector;
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel_Factory;
import com.ui.app.utils.DeepLinkHelperImpl;
import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.domain.ExoPlayerCase;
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
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController;
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner;
import com.privovio.basebusiness.unifi.http.systeminfo.ConsoleSystemInfoClient;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.data.dao.ConsoleConnectStatDao;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Entry point for a UlpComponent. Every binding it hands out either comes from the BaseComponent
 * given to the builder or is built on top of it, so a component is only as complete as that base.
 */
public final class DaggerUlpComponent {

  /**
   * Each call returns a fresh Builder. Two components built from separate builders share nothing
   * except what their base components share.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The base component is the only input, and build() refuses to run without it.
   */
  public static final class Builder {
    private BaseComponent baseComponent;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here, at the call that passed it, rather than
     * later in build(). Calling this again replaces the earlier base.
     */
    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public UlpComponent build() {
      // Throws IllegalStateException if baseComponent(...) was never called. The builder keeps its
      // state, so calling build() twice yields two components over the same base.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new UlpComponentImpl(baseComponent);
    }
  }

  /**
   * Injector for one WelcomeStandardFragment. The instance given to the constructor is not kept;
   * inject() works only on the instance passed to it.
   */
  private static final class WelcomeStandardFragmentSubcomponentImpl implements UlpFragmentModule_WelcomeStandardFragment$WelcomeStandardFragmentSubcomponent {
    private final WelcomeStandardFragmentSubcomponentImpl welcomeStandardFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    WelcomeStandardFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        WelcomeStandardFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(WelcomeStandardFragment instance) {
      injectWelcomeStandardFragment(instance);
    }

    /**
     * checkNotNullFromComponent throws if the base component returns null. A fragment therefore
     * never ends up holding a null AppToast; injection fails instead. The base is asked again on
     * every inject, so whether fragments share one AppToast depends on how the base component
     * provides it.
     */
    private WelcomeStandardFragment injectWelcomeStandardFragment(WelcomeStandardFragment instance) {
      WelcomeStandardFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Every WelcomeStandardFragment subcomponent it creates is tied to the same UlpComponentImpl,
   * and so to the same base component.
   */
  private static final class WelcomeStandardFragmentSubcomponentFactory implements UlpFragmentModule_WelcomeStandardFragment$WelcomeStandardFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private WelcomeStandardFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_WelcomeStandardFragment$WelcomeStandardFragmentSubcomponent create(WelcomeStandardFragment instance) {
      // A null fragment is rejected here, before any subcomponent exists, even though the
      // constructor does not use the instance.
      Preconditions.checkNotNull(instance);
      return new WelcomeStandardFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * inject() writes nothing into the activity. Routing a WelcomeStandardActivity through this
   * injector leaves its fields as they were.
   */
  private static final class WelcomeStandardActivitySubcomponentImpl implements UlpActivityModule_WelcomeStandardActivity$WelcomeStandardActivitySubcomponent {
    private final WelcomeStandardActivitySubcomponentImpl welcomeStandardActivitySubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    WelcomeStandardActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        WelcomeStandardActivity instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(WelcomeStandardActivity instance) {
    }
  }

  private static final class WelcomeStandardActivitySubcomponentFactory implements UlpActivityModule_WelcomeStandardActivity$WelcomeStandardActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private WelcomeStandardActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_WelcomeStandardActivity$WelcomeStandardActivitySubcomponent create(WelcomeStandardActivity instance) {
      // A null activity throws here, so a failed lookup surfaces at creation time and not later at
      // inject().
      Preconditions.checkNotNull(instance);
      return new WelcomeStandardActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injector for one UsersTabFragment. As with the welcome fragment, the constructor argument is
   * not stored.
   */
  private static final class UsersTabFragmentSubcomponentImpl implements UlpFragmentModule_UsersTabFragment$UsersTabFragmentSubcomponent {
    private final UsersTabFragmentSubcomponentImpl usersTabFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    UsersTabFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        UsersTabFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(UsersTabFragment instance) {
      injectUsersTabFragment(instance);
    }

    /**
     * The ServerHolder comes straight from the base component on each inject. A null from the base
     * throws, and the fragment is left without a ServerHolder.
     */
    private UsersTabFragment injectUsersTabFragment(UsersTabFragment instance) {
      UsersTabFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getServerHolder()));
      return instance;
    }
  }

  private static final class UsersTabFragmentSubcomponentFactory implements UlpFragmentModule_UsersTabFragment$UsersTabFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private UsersTabFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_UsersTabFragment$UsersTabFragmentSubcomponent create(UsersTabFragment instance) {
      // A null fragment throws NullPointerException before the subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new UsersTabFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Holds one field per binding this component can hand out. Fields typed Provider<...Factory>
   * yield the per-screen injector factories for the named activity or fragment types. The
   * remaining Provider fields carry shared objects such as preferences, repositories and the HTTP
   * client. Fields are package-private so the nested subcomponent classes in this file can read
   * them directly.
   */
  private static final class UlpComponentImpl implements UlpComponent {
    /**
     * Screen injector factories. Each one creates the subcomponent for a single activity or
     * fragment type. Adding a screen means adding a matching field here and a matching
     * subcomponent class.
     */
    Provider<UlpFragmentModule_AccessDashboardFragment$AccessDashboardFragmentSubcomponent.Factory> accessDashboardFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_AccessSetupFragment$AccessSetupFragmentSubcomponent.Factory> accessSetupFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_AccountChooserFragment$AccountChooserFragmentSubcomponent.Factory> accountChooserFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_AccountFragment$AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_AdvancedFragment$AdvancedFragmentSubcomponent.Factory> advancedFragmentSubcomponentFactoryProvider;

    Provider<UlpActivityModule_AppPreferencesActivity$AppPreferencesActivitySubcomponent.Factory> appPreferencesActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_AuthenticationActivity$AuthenticationActivitySubcomponent.Factory> authenticationActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_ConsoleConnectStatActivity$ConsoleConnectStatActivitySubcomponent.Factory> consoleConnectStatActivitySubcomponentFactoryProvider;

    Provider<UlpFragmentModule_ConsolesFragment$ConsolesFragmentSubcomponent.Factory> consolesFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_ControllerListFragment$ControllerListFragmentSubcomponent.Factory> controllerListFragmentSubcomponentFactoryProvider;

    Provider<DashboardNotificationDataHelper> dashboardNotificationDataHelperProvider;

    Provider<UlpActivityModule_DebugSettingActivity$DebugSettingActivitySubcomponent.Factory> debugSettingActivitySubcomponentFactoryProvider;

    Provider<DeepLinkHelperImpl> deepLinkHelperImplProvider;

    Provider<DeviceAdopter> deviceAdopterProvider;

    Provider<UlpFragmentModule_DeviceDiscoverDialogFragment$DeviceDiscoverDialogFragmentSubcomponent.Factory> deviceDiscoverDialogFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DeviceOptionsDialogFragment$DeviceOptionsDialogFragmentSubcomponent.Factory> deviceOptionsDialogFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DeviceV2Fragment$DevicesFragmentSubcomponent.Factory> devicesFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DeviceTabV2Fragment$DevicesTabFragmentSubcomponent.Factory> devicesTabFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DoorBellFragment$DoorBellFragmentSubcomponent.Factory> doorBellFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DoorBellSplitFragment$DoorBellSplitFragmentSubcomponent.Factory> doorBellSplitFragmentSubcomponentFactoryProvider;

    Provider<ExoPlayerCase> exoPlayerCaseProvider;

    Provider<UlpFragmentModule_FaceUnlockFragment$FaceUnlockFragmentSubcomponent.Factory> faceUnlockFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_FaceUnlockTermFragment$FaceUnlockTermFragmentSubcomponent.Factory> faceUnlockTermFragmentSubcomponentFactoryProvider;

    /**
     * Providers of shared services follow. Their element types must match the types the consuming
     * classes ask for exactly; a subtype or supertype is a different binding.
     */
    Provider<IAppConsoleDataSource> getAppConsoleDataSourceProvider;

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

    Provider<Gson> getGsonProvider;

    Provider<OkHttpClient> getHttpClientProvider;

    Provider<LocalConsolesInfoRepoImpl> getLocalConsolesInfoRepoImplProvider;

    Provider<PermanentPreference> getPermanentPreferenceProvider;

    Provider<SecuredDataStreamManager> getSecuredDataStreamManagerProvider;

    Provider<ServerHolder> getServerHolderProvider;

    Provider<SharedAccountHelper> getSharedAccountHelperProvider;

    Provider<UCoreConnectController> getSmartConnectorProvider;

    Provider<UniFiCore> getUniFiCoreProvider;

    Provider<UniFiRepository> getUniFiRepositoryProvider;

    Provider<UniFiScopesValidator> getUniFiScopesValidatorProvider;

    Provider<UserProfileManager> getUserProfileManagerProvider;

    Provider<UserSessionPreference> getUserSessionPreferenceProvider;

    Provider<UlpFragmentModule_GuideStandardDialogFragment$GuideStandardDialogFragmentSubcomponent.Factory> guideStandardDialogFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_LocalAuthFragment$LocalAuthFragmentSubcomponent.Factory> localAuthFragmentSubcomponentFactoryProvider;

    Provider<UlpActivityModule_LockScreenActivity$LockScreenActivitySubcomponent.Factory> lockScreenActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_MainActivity$MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    Provider<UlpFragmentModule_MainFragment$MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_NetworkFragment$NetworkFragmentSubcomponent.Factory> networkFragmentSubcomponentFactoryProvider;

    Provider<UlpActivityModule_NotificationCustomMuteActivity$NotificationMuteActivitySubcomponent.Factory> notificationMuteActivitySubcomponentFactoryProvider;

    Provider<UlpFragmentModule_NotificationCustomMuteFragment$NotificationMuteFragmentSubcomponent.Factory> notificationMuteFragmentSubcomponentFactoryProvider;

    Provider<UlpActivityModule_NotificationSettingActivity$NotificationSettingActivitySubcomponent.Factory> notificationSettingActivitySubcomponentFactoryProvider;

    Provider<UlpFragmentModule_NotificationSettingFragment$NotificationSettingFragmentSubcomponent.Factory> notificationSettingFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_PinFragment$PinFragmentSubcomponent.Factory> pinFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_PinLengthFragment$PinLengthFragmentSubcomponent.Factory> pinLengthFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_ReaderGreetingFragment$ReaderGreetingFragmentSubcomponent.Factory> readerGreetingFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_RecordingFragment$RecordingFragmentSubcomponent.Factory> recordingFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_RemoteUnlockViaIdentityFragment$RemoteUnlockViaIdentityFragmentSubcomponent.Factory> remoteUnlockViaIdentityFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_RetentionFragment$RetentionFragmentSubcomponent.Factory> retentionFragmentSubcomponentFactoryProvider;

    /**
     * SecurePreference and SecuredStorageProvider are kept next to the other preference providers
     * but are separate bindings with their own types.
     */
    Provider<SecurePreference> securePreferenceProvider;

    Provider<SecuredStorageProvider> securedStorageProvider;

    Provider<UlpActivityModule_SelectLanguageActivity$SelectLanguageActivitySubcomponent.Factory> selectLanguageActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_SettingSecurityActivity$SettingGeneralActivitySubcomponent.Factory> settingGeneralActivitySubcomponentFactoryProvider;

    Provider<UlpFragmentModule_SecurityFragment$SettingGeneralFragmentSubcomponent.Factory> settingGeneralFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_SettingsMainFragment$SettingsMainFragmentSubcomponent.Factory> settingsMainFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_SsoTokenAuthFragment$SsoTokenAuthFragmentSubcomponent.Factory> ssoTokenAuthFragmentSubcomponentFactoryProvider;

    Provider<UlpActivityModule_ThumbnailManagerActivity$ThumbnailManagerActivitySubcomponent.Factory> thumbnailManagerActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_ThumbnailSelectorActivity$ThumbnailSelectorActivitySubcomponent.Factory> thumbnailSelectorActivitySubcomponentFactoryProvider;

    /**
     * View model factories are held by their concrete factory class, not as Provider<...>. Code
     * that reads them gets the factory type itself.
     */
    AccessDashboardViewModel_Factory accessDashboardViewModelProvider;

    /**
     * These eighteen fields are typed Provider<Object>, so nothing here records what they return.
     * Callers must cast, and a wrong cast fails only at runtime.
     */
    Provider<Object> factoryProvider;

    Provider<Object> factoryProvider2;

    Provider<Object> factoryProvider3;

    Provider<Object> factoryProvider4;

    Provider<Object> factoryProvider5;

    Provider<Object> factoryProvider6;

    Provider<Object> factoryProvider7;

    Provider<Object> factoryProvider8;

    Provider<Object> factoryProvider9;

    Provider<Object> factoryProvider10;

    Provider<Object> factoryProvider11;

    Provider<Object> factoryProvider12;

    Provider<Object> factoryProvider13;

    Provider<Object> factoryProvider14;

    Provider<Object> factoryProvider15;

    Provider<Object> factoryProvider16;

    Provider<Object> factoryProvider17;

    Provider<Object> factoryProvider18;

    /**
     * The remaining view model factories, one per view model class. Each field's type fixes which
     * view model it can create.
     */
    AccountViewModel_Factory accountViewModelProvider;

    AppPreferencesViewModel_Factory appPreferencesViewModelProvider;

    AuthenticationViewModel_Factory authenticationViewModelProvider;

    ConsoleConnectStateViewModel_Factory consoleConnectStateViewModelProvider;

    ControllerListViewModel_Factory controllerListViewModelProvider;

    DevicesTabViewModel_Factory devicesTabViewModelProvider;

    MainDeviceViewModel_Factory mainDeviceViewModelProvider;

    MainPlayerViewModel_Factory mainPlayerViewModelProvider;

    MainViewModel_Factory mainViewModelProvider;

    NotificationViewModel_Factory notificationViewModelProvider;

    QrCodeAuthViewModel_Factory qrCodeAuthViewModelProvider;

    SelectLanguageViewModel_Factory selectLanguageViewModelProvider;

    SettingAdvanceViewModel_Factory settingAdvanceViewModelProvider;

    SsoTokenViewModel_Factory ssoTokenViewModelProvider;

    ThumbnailManagerViewModel_Factory thumbnailManagerViewModelProvider;

    ThumbnailSelectorViewModel_Factory thumbnailSelectorViewModelProvider;
  }
}
