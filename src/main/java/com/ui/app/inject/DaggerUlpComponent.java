/*
 * Builds the object graph for the app's screens on top of a BaseComponent. The builder takes the
 * base component, and UlpComponentImpl wires providers for screen-level objects and Mavericks view
 * models. The nested subcomponent and factory classes fill the injected members of each activity,
 * fragment and the application. Android types reach their injector through a class-keyed map of
 * factory providers wrapped in DispatchingAndroidInjector, which inject(AccessModuleInjector)
 * hands over, while view models are created through a second map from view-model class to assisted
 * factory. Many shared objects come from null-checked BaseComponent getters, a few are built here
 * and cached once per component, and the seven initialize steps must run in their written order
 * because later steps read fields set by earlier ones.
 */
package com.ui.app.inject;

import android.content.Context;
import com.airbnb.mvrx.MavericksViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.domain.ExoPlayerCase;
import com.privovio.basebusiness.domain.ExoPlayerCase_Factory;
import com.privovio.basebusiness.inject.AccessModuleInjector;
import com.privovio.basebusiness.inject.component.BaseComponent;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.PermanentPreference;
import com.privovio.basebusiness.preference.UserSessionPreference;
import com.privovio.basebusiness.unifi.AuthHelper;
import com.privovio.basebusiness.unifi.CloudControllerRepository;
import com.privovio.basebusiness.unifi.ConsoleActivity_MembersInjector;
import com.privovio.basebusiness.unifi.LocalConsolesInfoRepoImpl;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;
import com.privovio.basebusiness.unifi.account.SharedAccountHelper;
import com.privovio.basebusiness.unifi.controller.connector.ConnectionManager;
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController;
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner;
import com.privovio.basebusiness.unifi.http.systeminfo.ConsoleSystemInfoClient;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.baseservice.access.IAccessService;
import com.privovio.data.dao.ConsoleConnectStatDao;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;
import com.ui.app.UlpApplication;
import com.ui.app.UlpApplication_MembersInjector;
import com.ui.app.api.UlpRepository;
import com.ui.app.api.UlpRepository_Factory;
import com.ui.app.secure.SecurePreference;
import com.ui.app.secure.SecurePreference_Factory;
import com.ui.app.secure.SecuredStorageProvider;
import com.ui.app.secure.SecuredStorageProvider_Factory;
import com.ui.app.secure.unlock.LockScreenActivity;
import com.ui.app.secure.unlock.LockScreenActivity_MembersInjector;
import com.ui.app.ui.account.AccountFragment;
import com.ui.app.ui.account.AccountFragment_MembersInjector;
import com.ui.app.ui.account.AccountViewModel;
import com.ui.app.ui.account.AccountViewModel_Factory;
import com.ui.app.ui.account.AccountViewModel_Factory_Impl;
import com.ui.app.ui.account.QrCodeAuthViewModel;
import com.ui.app.ui.account.QrCodeAuthViewModel_Factory;
import com.ui.app.ui.account.QrCodeAuthViewModel_Factory_Impl;
import com.ui.app.ui.apppreferences.AppPreferencesActivity;
import com.ui.app.ui.apppreferences.AppPreferencesActivity_MembersInjector;
import com.ui.app.ui.apppreferences.AppPreferencesViewModel;
import com.ui.app.ui.apppreferences.AppPreferencesViewModel_Factory;
import com.ui.app.ui.apppreferences.AppPreferencesViewModel_Factory_Impl;
import com.ui.app.ui.apppreferences.SelectLanguageActivity;
import com.ui.app.ui.apppreferences.SelectLanguageViewModel;
import com.ui.app.ui.apppreferences.SelectLanguageViewModel_Factory;
import com.ui.app.ui.apppreferences.SelectLanguageViewModel_Factory_Impl;
import com.ui.app.ui.authentication.AuthenticationActivity;
import com.ui.app.ui.uri.UniFiAppUriResolverActivity;
import com.ui.app.ui.feedback.FeedbackActivity;
import com.ui.app.ui.feedback.FeedbackActivity_MembersInjector;
import com.ui.app.ui.feedback.FeedbackViewModel;
import com.ui.app.ui.feedback.FeedbackViewModel_Factory;
import com.ui.app.ui.feedback.FeedbackViewModel_Factory_Impl;
import com.ui.app.ui.uri.UniFiAppUriResolverActivity_MembersInjector;
import com.ui.app.ui.authentication.AuthenticationViewModel;
import com.ui.app.ui.authentication.AuthenticationViewModel_Factory;
import com.ui.app.ui.authentication.AuthenticationViewModel_Factory_Impl;
import com.ui.app.ui.authentication.local.LocalAuthFragment;
import com.ui.app.ui.authentication.local.LocalAuthFragment_MembersInjector;
import com.ui.app.ui.authentication.local.LocalAuthViewModel;
import com.ui.app.ui.authentication.local.LocalAuthViewModel_Factory;
import com.ui.app.ui.authentication.local.LocalAuthViewModel_Factory_Impl;
import com.ui.app.ui.authentication.sso.chooser.AccountChooserFragment;
import com.ui.app.ui.authentication.sso.chooser.AccountChooserFragment_MembersInjector;
import com.ui.app.ui.authentication.sso.chooser.AccountChooserViewModelImpl;
import com.ui.app.ui.authentication.sso.chooser.AccountChooserViewModelImpl_Factory;
import com.ui.app.ui.authentication.sso.chooser.AccountChooserViewModelImpl_Factory_Impl;
import com.ui.app.ui.authentication.sso.token.SsoTokenAuthFragment;
import com.ui.app.ui.authentication.sso.token.SsoTokenAuthFragment_MembersInjector;
import com.ui.app.ui.authentication.sso.token.SsoTokenViewModel;
import com.ui.app.ui.authentication.sso.token.SsoTokenViewModel_Factory;
import com.ui.app.ui.authentication.sso.token.SsoTokenViewModel_Factory_Impl;
import com.ui.app.ui.controller.list.ControllerListFragment;
import com.ui.app.ui.controller.list.ControllerListFragment_MembersInjector;
import com.ui.app.ui.controller.list.ControllerListViewModel;
import com.ui.app.ui.controller.list.ControllerListViewModel_Factory;
import com.ui.app.ui.controller.list.ControllerListViewModel_Factory_Impl;
import com.ui.app.ui.debug.DebugSettingActivity;
import com.ui.app.ui.debug.DebugSettingActivity_MembersInjector;
import com.ui.app.ui.debug.console.ConsoleConnectStatActivity;
import com.ui.app.ui.debug.console.ConsoleConnectStatActivity_MembersInjector;
import com.ui.app.ui.debug.console.ConsoleConnectStatController;
import com.ui.app.ui.debug.console.ConsoleConnectStateViewModel;
import com.ui.app.ui.debug.console.ConsoleConnectStateViewModel_Factory;
import com.ui.app.ui.debug.console.ConsoleConnectStateViewModel_Factory_Impl;
import com.ui.app.ui.main.AccessSetupFragment;
import com.ui.app.ui.main.MainActivity;
import com.ui.app.ui.main.MainActivity_MembersInjector;
import com.ui.app.ui.main.MainDeviceViewModel;
import com.ui.app.ui.main.MainDeviceViewModel_Factory;
import com.ui.app.ui.main.MainDeviceViewModel_Factory_Impl;
import com.ui.app.ui.main.MainFragment;
import com.ui.app.ui.main.MainModule;
import com.ui.app.ui.main.MainModule_ProvideAccessServiceFactory;
import com.ui.app.ui.main.MainPlayerViewModel;
import com.ui.app.ui.main.MainPlayerViewModel_Factory;
import com.ui.app.ui.main.MainPlayerViewModel_Factory_Impl;
import com.ui.app.ui.main.MainViewModel;
import com.ui.app.ui.main.MainViewModel_Factory;
import com.ui.app.ui.main.MainViewModel_Factory_Impl;
import com.ui.app.ui.main.dashboard.AccessDashboardFragment;
import com.ui.app.ui.main.dashboard.AccessDashboardFragment_MembersInjector;
import com.ui.app.ui.main.dashboard.AccessDashboardViewModel;
import com.ui.app.ui.main.dashboard.AccessDashboardViewModel_Factory;
import com.ui.app.ui.main.dashboard.AccessDashboardViewModel_Factory_Impl;
import com.ui.app.ui.main.dashboard.DashboardNotificationDataHelper;
import com.ui.app.ui.main.dashboard.DashboardNotificationDataHelper_Factory;
import com.ui.app.ui.main.dashboard.adopt.DeviceAdopter;
import com.ui.app.ui.main.dashboard.adopt.DeviceAdopter_Factory;
import com.ui.app.ui.main.dashboard.notification.NotificationViewModel;
import com.ui.app.ui.main.dashboard.notification.NotificationViewModel_Factory;
import com.ui.app.ui.main.dashboard.notification.NotificationViewModel_Factory_Impl;
import com.ui.app.ui.main.dashboard.notification.mute.NotificationMuteActivity;
import com.ui.app.ui.main.dashboard.notification.mute.NotificationMuteActivity_MembersInjector;
import com.ui.app.ui.main.dashboard.notification.mute.NotificationMuteFragment;
import com.ui.app.ui.main.dashboard.notification.setting.NotificationSettingActivity;
import com.ui.app.ui.main.dashboard.notification.setting.NotificationSettingActivity_MembersInjector;
import com.ui.app.ui.main.dashboard.notification.setting.NotificationSettingFragment;
import com.ui.app.ui.main.dashboard.notification.setting.NotificationSettingFragment_MembersInjector;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailManagerActivity;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailManagerViewModel;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailManagerViewModel_Factory;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailManagerViewModel_Factory_Impl;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailSelectorActivity;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailSelectorActivity_MembersInjector;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailSelectorViewModel;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailSelectorViewModel_Factory;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailSelectorViewModel_Factory_Impl;
import com.ui.app.ui.main.devices.DevicesFragment;
import com.ui.app.ui.main.devices.DevicesFragment_MembersInjector;
import com.ui.app.ui.main.devices.DevicesTabFragment;
import com.ui.app.ui.main.devices.DevicesTabFragment_MembersInjector;
import com.ui.app.ui.main.devices.DevicesTabViewModel;
import com.ui.app.ui.main.devices.DevicesTabViewModel_Factory;
import com.ui.app.ui.main.devices.DevicesTabViewModel_Factory_Impl;
import com.ui.app.ui.main.devices.options.DeviceOptionsDialogFragment;
import com.ui.app.ui.main.discover.DeviceDiscoverDialogFragment;
import com.ui.app.ui.main.discover.DeviceDiscoverDialogFragment_MembersInjector;
import com.ui.app.ui.main.discover.TouchPassDialogFragment;
import com.ui.app.ui.main.discover.TouchPassDialogFragment_MembersInjector;
import com.ui.app.ui.main.identity.guide.GuideStandardDialogFragment;
import com.ui.app.ui.main.identity.guide.GuideStandardDialogFragment_MembersInjector;
import com.ui.app.ui.main.identity.welcome.WelcomeStandardActivity;
import com.ui.app.ui.main.identity.welcome.WelcomeStandardFragment;
import com.ui.app.ui.main.identity.welcome.WelcomeStandardFragment_MembersInjector;
import com.ui.app.ui.main.identity.welcome.WelcomeStandardViewModel;
import com.ui.app.ui.main.identity.welcome.WelcomeStandardViewModel_Factory;
import com.ui.app.ui.main.identity.welcome.WelcomeStandardViewModel_Factory_Impl;
import com.ui.app.ui.main.sidemenu.ConsoleController;
import com.ui.app.ui.main.sidemenu.ConsolesFragment;
import com.ui.app.ui.main.sidemenu.ConsolesFragment_MembersInjector;
import com.ui.app.ui.main.users.UsersTabFragment;
import com.ui.app.ui.main.users.UsersTabFragment_MembersInjector;
import com.ui.app.ui.setting.SettingsMainController;
import com.ui.app.ui.setting.SettingsMainFragment;
import com.ui.app.ui.setting.SettingsMainFragment_MembersInjector;
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel;
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel_Factory;
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel_Factory_Impl;
import com.ui.app.ui.setting.general.SettingGeneralActivity;
import com.ui.app.ui.setting.general.SettingGeneralActivity_MembersInjector;
import com.ui.app.ui.setting.general.SettingGeneralFragment;
import com.ui.app.ui.setting.general.SettingGeneralFragment_MembersInjector;
import com.ui.app.ui.setting.general.advanced.AdvancedFragment;
import com.ui.app.ui.setting.general.advanced.AdvancedFragment_MembersInjector;
import com.ui.app.ui.setting.general.doorbell.DoorBellFragment;
import com.ui.app.ui.setting.general.doorbell.DoorBellFragment_MembersInjector;
import com.ui.app.ui.setting.general.doorbell.DoorBellSplitFragment;
import com.ui.app.ui.setting.general.doorbell.DoorBellSplitFragment_MembersInjector;
import com.ui.app.ui.setting.general.face.FaceUnlockFragment;
import com.ui.app.ui.setting.general.face.FaceUnlockFragment_MembersInjector;
import com.ui.app.ui.setting.general.face.FaceUnlockTermFragment;
import com.ui.app.ui.setting.general.greeting.ReaderGreetingFragment;
import com.ui.app.ui.setting.general.greeting.ReaderGreetingFragment_MembersInjector;
import com.ui.app.ui.setting.general.network.NetworkFragment;
import com.ui.app.ui.setting.general.network.NetworkFragment_MembersInjector;
import com.ui.app.ui.setting.general.pin.PinFragment;
import com.ui.app.ui.setting.general.pin.PinFragment_MembersInjector;
import com.ui.app.ui.setting.general.pin.PinLengthFragment;
import com.ui.app.ui.setting.general.pin.PinLengthFragment_MembersInjector;
import com.ui.app.ui.setting.general.recording.RecordingFragment;
import com.ui.app.ui.setting.general.recording.RecordingFragment_MembersInjector;
import com.ui.app.ui.setting.general.remoteunlock.RemoteUnlockViaIdentityFragment;
import com.ui.app.ui.setting.general.remoteunlock.RemoteUnlockViaIdentityFragment_MembersInjector;
import com.ui.app.ui.setting.general.retention.RetentionFragment;
import com.ui.app.ui.setting.general.retention.RetentionFragment_MembersInjector;
import com.ui.app.utils.DeepLinkHelperImpl;
import com.ui.app.utils.DeepLinkHelperImpl_Factory;
import com.ui.component.IApplicationLife;
import com.ui.component.inject.BaseModuleInjector_MembersInjector;
import com.ui.unifi.core.base.UniFiCore;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import com.privovio.basebusiness.notification.NotificationSubscribeImpl;
import com.privovio.basebusiness.unifi.CloudClientRepository;
import com.privovio.basebusiness.unifi.CloudClientRepository_Factory;
import com.privovio.basebusiness.unifi.connect.ConsoleHostVerifier;
import com.privovio.basebusiness.unifi.connect.ConsoleHostVerifier_Factory;
import com.privovio.basebusiness.unifi.connect.LocalConnectionOptionsProvider;
import com.privovio.basebusiness.unifi.connect.LocalConnectionOptionsProvider_Impl_Factory;
import com.privovio.basebusiness.unifi.connect.NetworkStreamProviderImpl;
import com.privovio.basebusiness.unifi.connect.NetworkStreamProviderImpl_Factory;
import com.privovio.basebusiness.unifi.controller.connector.SmartConnector;
import com.privovio.basebusiness.unifi.controller.connector.SmartConnector_Factory;
import com.ui.app.ui.login.LoginActivity;
import com.ui.app.ui.login.LoginFragment;
import com.ui.app.ui.login.local.DirectLoginDialogFragment;
import com.ui.app.ui.login.local.LocalControllersController;
import com.ui.app.ui.login.local.LocalControllersFragment;
import com.ui.app.ui.login.local.LocalControllersFragment_MembersInjector;
import com.ui.app.ui.login.local.LocalLoginFragment;
import com.ui.app.ui.login.local.LocalLoginFragment_MembersInjector;
import com.ui.app.ui.login.LoginViewModel;
import com.ui.app.ui.login.LoginViewModel_Factory;
import com.ui.app.ui.login.LoginViewModel_Factory_Impl;
import com.ui.app.ui.login.mfa.MfaEnterFragment;
import com.ui.app.ui.login.mfa.MfaEnterFragment_MembersInjector;
import com.ui.app.ui.login.mfav2.fragment.MfaDetailsFragment;
import com.ui.app.ui.login.mfav2.fragment.MfaDetailsFragment_MembersInjector;
import com.ui.app.ui.login.mfav2.fragment.MfaListFragment;
import com.ui.app.ui.login.mfav2.fragment.MfaListFragment_MembersInjector;
import com.ui.app.ui.login.mfav2.helpers.MfaActionsHelper;
import com.ui.app.ui.login.mfav2.helpers.MfaInputHelper;
import com.ui.app.ui.login.mfav2.sheet.MfaBottomSheet;
import com.ui.app.ui.splash.SplashActivity;
import com.ui.app.ui.splash.SplashActivity_MembersInjector;
import com.ui.app.ui.splash.SplashViewModel;
import com.ui.app.ui.splash.SplashViewModel_Factory;
import com.ui.app.ui.splash.SplashViewModel_Factory_Impl;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;
import okhttp3.OkHttpClient;

/**
 * Callers get a Builder from builder(), give it the base component and call build to get the
 * UlpComponent. Everything else in this class is private and reachable only through that
 * component.
 */
public final class DaggerUlpComponent {
  /**
   * Returns a fresh Builder on each call. Two components built from two builders share only what
   * their base components hand out, since every cached object below lives inside one
   * UlpComponentImpl.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required dependency. Calling baseComponent(...) twice keeps the last
   * value, and nothing is checked beyond null until build runs.
   */
  public static final class Builder {
    /**
     * Stays null until baseComponent(...) is called, and build refuses to continue while it is
     * null.
     */
    private BaseComponent baseComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a missing base component surfaces at
     * the call site rather than deep inside a later injection. Returns this so the calls can be
     * chained.
     */
    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming BaseComponent when baseComponent(...) was never called.
     * Each call makes a new UlpComponentImpl and runs all seven initialize steps again, so cached
     * objects such as the secured storage or the device adopter are not shared between two built
     * components.
     */
    public UlpComponent build() {
      // The requirement check comes before construction, so UlpComponentImpl never sees a null
      // base component from this path.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new UlpComponentImpl(baseComponent);
    }
  }

  /**
   * Per-fragment injector that the dispatching injector gets from
   * WelcomeStandardFragmentSubcomponentFactory. It keeps only the parent component; the fragment
   * handed to the constructor is not stored, so inject works on whatever instance it receives.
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
      // Delegates to the private helper, which sets the one member this fragment needs.
      injectWelcomeStandardFragment(instance);
    }

    private WelcomeStandardFragment injectWelcomeStandardFragment(WelcomeStandardFragment instance) {
      // The AppToast comes straight from the base component getter, not through
      // getAppToastProvider; both paths end at the same getter. A null from it throws
      // NullPointerException before the field is touched.
      WelcomeStandardFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Stateless apart from the parent reference. welcomeStandardFragmentSubcomponentFactoryProvider
   * builds a new one on every get, so keeping one across calls gains nothing.
   */
  private static final class WelcomeStandardFragmentSubcomponentFactory implements UlpFragmentModule_WelcomeStandardFragment$WelcomeStandardFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private WelcomeStandardFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_WelcomeStandardFragment$WelcomeStandardFragmentSubcomponent create(WelcomeStandardFragment instance) {
      // A null fragment is rejected here with a NullPointerException instead of producing a
      // subcomponent that would later fail.
      Preconditions.checkNotNull(instance);
      return new WelcomeStandardFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Exists so WelcomeStandardActivity has an entry in the injector map. Its inject body is empty,
   * so the activity receives no members from this component, but the lookup by class still
   * succeeds.
   */
  private static final class WelcomeStandardActivitySubcomponentImpl implements UlpActivityModule_WelcomeStandardActivity$WelcomeStandardActivitySubcomponent {
    private final WelcomeStandardActivitySubcomponentImpl welcomeStandardActivitySubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    WelcomeStandardActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        WelcomeStandardActivity instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    /**
     * Empty on purpose: no member is set, yet because the class has a factory in the map, the
     * dispatching injector finds an injector for it instead of reporting the class as unknown.
     */
    @Override
    public void inject(WelcomeStandardActivity instance) {
    }
  }

  /**
   * Hands out a new WelcomeStandardActivitySubcomponentImpl per call. Like every factory here, it
   * keeps only the parent reference.
   */
  private static final class WelcomeStandardActivitySubcomponentFactory implements UlpActivityModule_WelcomeStandardActivity$WelcomeStandardActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private WelcomeStandardActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_WelcomeStandardActivity$WelcomeStandardActivitySubcomponent create(WelcomeStandardActivity instance) {
      // Null check on the activity, matching the other factories, even though the subcomponent
      // ignores the instance.
      Preconditions.checkNotNull(instance);
      return new WelcomeStandardActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects UsersTabFragment with its single dependency, the ServerHolder.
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
      // The helper returns the instance, but inject discards it; the members are set on the object
      // passed in.
      injectUsersTabFragment(instance);
    }

    private UsersTabFragment injectUsersTabFragment(UsersTabFragment instance) {
      // Read from the base component on every injection. getServerHolderProvider forwards to the
      // same getter, so a fragment injected here and a view model built from that provider receive
      // whatever the base component returns each time.
      UsersTabFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getServerHolder()));
      return instance;
    }
  }

  /**
   * Factory for UsersTabFragment subcomponents, registered in the map under UsersTabFragment.class
   * through usersTabFragmentSubcomponentFactoryProvider.
   */
  private static final class UsersTabFragmentSubcomponentFactory implements UlpFragmentModule_UsersTabFragment$UsersTabFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private UsersTabFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_UsersTabFragment$UsersTabFragmentSubcomponent create(UsersTabFragment instance) {
      // A null fragment throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new UsersTabFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * The root graph. Its constructor stores the base component and runs initialize through
   * initialize7, which fill the provider fields below. After that the fields are only read, by
   * inject, viewModelFactories and the nested subcomponents that keep a reference back to this
   * object.
   */
  private static final class UlpComponentImpl implements UlpComponent {
    /**
     * Each ...SubcomponentFactoryProvider field is an anonymous Provider whose get builds a new
     * factory object every time. The factories hold only the back reference to this component, so
     * nothing is lost by not caching them.
     */
    Provider<UlpFragmentModule_AccessDashboardFragment$AccessDashboardFragmentSubcomponent.Factory> accessDashboardFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_AccessSetupFragment$AccessSetupFragmentSubcomponent.Factory> accessSetupFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_AccountChooserFragment$AccountChooserFragmentSubcomponent.Factory> accountChooserFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_AccountFragment$AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_AdvancedFragment$AdvancedFragmentSubcomponent.Factory> advancedFragmentSubcomponentFactoryProvider;

    /**
     * Activity factory providers such as this one follow the same pattern as the fragment ones;
     * the map pairs each with its activity class.
     */
    Provider<UlpActivityModule_AppPreferencesActivity$AppPreferencesActivitySubcomponent.Factory> appPreferencesActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_AuthenticationActivity$AuthenticationActivitySubcomponent.Factory> authenticationActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_UniFiAppUriResolverActivity$UniFiAppUriResolverActivitySubcomponent.Factory> uniFiAppUriResolverActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_FeedbackActivity$FeedbackActivitySubcomponent.Factory> feedbackActivitySubcomponentFactoryProvider;

    /**
     * The raw FeedbackViewModel factory. initialize5 wraps it into feedbackFactoryProvider, which
     * is the value viewModelFactories actually hands out for FeedbackViewModel.
     */
    FeedbackViewModel_Factory feedbackViewModelProvider;

    /**
     * Typed as javax.inject.Provider<Object>, unlike the dagger.internal Provider used for the
     * other factory fields. viewModelFactories still calls get and casts the result to
     * AssistedViewModelFactory the same way.
     */
    javax.inject.Provider<Object> feedbackFactoryProvider;

    Provider<UlpActivityModule_ConsoleConnectStatActivity$ConsoleConnectStatActivitySubcomponent.Factory> consoleConnectStatActivitySubcomponentFactoryProvider;

    Provider<UlpFragmentModule_ConsolesFragment$ConsolesFragmentSubcomponent.Factory> consolesFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_ControllerListFragment$ControllerListFragmentSubcomponent.Factory> controllerListFragmentSubcomponentFactoryProvider;

    /**
     * Cached with DoubleCheck in initialize3, so every AccessDashboardViewModel built from this
     * component shares one DashboardNotificationDataHelper.
     */
    Provider<DashboardNotificationDataHelper> dashboardNotificationDataHelperProvider;

    Provider<UlpActivityModule_DebugSettingActivity$DebugSettingActivitySubcomponent.Factory> debugSettingActivitySubcomponentFactoryProvider;

    /**
     * Cached once per component; in this graph AuthenticationViewModel is the only object built
     * with it.
     */
    Provider<DeepLinkHelperImpl> deepLinkHelperImplProvider;

    /**
     * One DeviceAdopter per component. It is shared by the notification helper,
     * AccessDashboardViewModel, MainViewModel and MainDeviceViewModel, so state held in it is
     * visible to all of them.
     */
    Provider<DeviceAdopter> deviceAdopterProvider;

    Provider<UlpFragmentModule_DeviceDiscoverDialogFragment$DeviceDiscoverDialogFragmentSubcomponent.Factory> deviceDiscoverDialogFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DeviceOptionsDialogFragment$DeviceOptionsDialogFragmentSubcomponent.Factory> deviceOptionsDialogFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DeviceV2Fragment$DevicesFragmentSubcomponent.Factory> devicesFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DeviceTabV2Fragment$DevicesTabFragmentSubcomponent.Factory> devicesTabFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DoorBellFragment$DoorBellFragmentSubcomponent.Factory> doorBellFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DoorBellSplitFragment$DoorBellSplitFragmentSubcomponent.Factory> doorBellSplitFragmentSubcomponentFactoryProvider;

    /**
     * Cached, so MainActivity's injected ExoPlayerCase and the one inside every
     * MainPlayerViewModel are the same object for the life of this component.
     */
    Provider<ExoPlayerCase> exoPlayerCaseProvider;

    Provider<UlpFragmentModule_FaceUnlockFragment$FaceUnlockFragmentSubcomponent.Factory> faceUnlockFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_FaceUnlockTermFragment$FaceUnlockTermFragmentSubcomponent.Factory> faceUnlockTermFragmentSubcomponentFactoryProvider;

    /**
     * Each get...Provider field forwards to the BaseComponent getter of the matching name on every
     * get, with no caching here. Whether the same object comes back each time depends on the base
     * component.
     */
    Provider<IAppConsoleDataSource> getAppConsoleDataSourceProvider;

    Provider<AppController> getAppControllerProvider;

    Provider<AppPreference> getAppPreferenceProvider;

    Provider<AppToast> getAppToastProvider;

    /**
     * Context forwarder that many providers depend on. It is assigned at the end of initialize2,
     * and initialize3 onward read it.
     */
    Provider<Context> getApplicationContextProvider;

    /**
     * Named after the base getter getAuthHelperV2 but typed AuthHelper; it feeds MainViewModel,
     * AccountViewModel, ControllerListViewModel, SsoTokenViewModel, AuthenticationViewModel,
     * QrCodeAuthViewModel and LocalAuthViewModel.
     */
    Provider<AuthHelper> getAuthHelperV2Provider;

    /**
     * Yields a CloudControllerRepository through the base getter getCloudClientHelper. It is a
     * different type from cloudClientRepositoryProvider's CloudClientRepository, and the two are
     * not interchangeable.
     */
    Provider<CloudControllerRepository> getCloudClientHelperProvider;

    Provider<ConnectionManager> getConnectionManagerProvider;

    /**
     * Assigned only inside the ConsoleConnectStateViewModel call in initialize4, so it is null
     * until that line runs.
     */
    Provider<ConsoleConnectStatDao> getConsoleConnectStatDaoProvider;

    Provider<ConsoleSystemInfoClient> getConsoleSystemInfoClientProvider;

    Provider<DeviceScanner> getDeviceScannerProvider;

    /**
     * Gson from the base component, used by UlpRepository and FeedbackViewModel.
     */
    Provider<Gson> getGsonProvider;

    /**
     * OkHttpClient from the base component; MainPlayerViewModel is its only consumer here.
     */
    Provider<OkHttpClient> getHttpClientProvider;

    Provider<LocalConsolesInfoRepoImpl> getLocalConsolesInfoRepoImplProvider;

    /**
     * Assigned inside the SelectLanguageViewModel call in initialize5, its only use.
     */
    Provider<PermanentPreference> getPermanentPreferenceProvider;

    Provider<SecuredDataStreamManager> getSecuredDataStreamManagerProvider;

    Provider<ServerHolder> getServerHolderProvider;

    Provider<SharedAccountHelper> getSharedAccountHelperProvider;

    /**
     * Yields the base component's UCoreConnectController, used by AccessDashboardViewModel. It is
     * separate from smartConnectorProvider, which builds a SmartConnector here for the splash and
     * sign-in view models.
     */
    Provider<UCoreConnectController> getSmartConnectorProvider;

    Provider<UniFiCore> getUniFiCoreProvider;

    Provider<UniFiRepository> getUniFiRepositoryProvider;

    Provider<UniFiScopesValidator> getUniFiScopesValidatorProvider;

    Provider<UserProfileManager> getUserProfileManagerProvider;

    /**
     * Assigned in initialize4 and read only by AuthenticationViewModel's factory in initialize5.
     */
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
     * Cached once per component. It is also the input to securedStorageProvider, so the storage
     * and any other reader of this field see one SecurePreference.
     */
    Provider<SecurePreference> securePreferenceProvider;

    /**
     * One SecuredStorageProvider per component, shared by LockScreenActivity,
     * AppPreferencesViewModel, AuthenticationViewModel and SplashViewModel.
     */
    Provider<SecuredStorageProvider> securedStorageProvider;

    Provider<UlpActivityModule_SelectLanguageActivity$SelectLanguageActivitySubcomponent.Factory> selectLanguageActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_SettingSecurityActivity$SettingGeneralActivitySubcomponent.Factory> settingGeneralActivitySubcomponentFactoryProvider;

    Provider<UlpFragmentModule_SecurityFragment$SettingGeneralFragmentSubcomponent.Factory> settingGeneralFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_SettingsMainFragment$SettingsMainFragmentSubcomponent.Factory> settingsMainFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_SsoTokenAuthFragment$SsoTokenAuthFragmentSubcomponent.Factory> ssoTokenAuthFragmentSubcomponentFactoryProvider;

    Provider<UlpActivityModule_ThumbnailManagerActivity$ThumbnailManagerActivitySubcomponent.Factory> thumbnailManagerActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_ThumbnailSelectorActivity$ThumbnailSelectorActivitySubcomponent.Factory> thumbnailSelectorActivitySubcomponentFactoryProvider;

    /**
     * The ...ViewModel_Factory fields hold the raw factories with their dependency providers. Each
     * factoryProvider field wraps one of them into the assisted factory that viewModelFactories
     * returns.
     */
    AccessDashboardViewModel_Factory accessDashboardViewModelProvider;

    /**
     * factoryProvider to factoryProvider20 are matched to view models by viewModelFactories, not
     * by their names: 1 AccessDashboard, 2 SettingAdvance, 3 Main, 4 Account, 5 ControllerList, 6
     * DevicesTab, 7 MainDevice, 8 AppPreferences, 9 WelcomeStandard, 10 ThumbnailSelector, 11
     * ThumbnailManager, 12 ConsoleConnectState, 13 SsoToken, 14 Authentication, 15 QrCodeAuth, 16
     * SelectLanguage, 17 Notification, 18 MainPlayer, 19 Splash, 20 Login.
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
     * The splash and sign-in factory providers are set in initialize6, after the launch view
     * models' dependencies exist.
     */
    Provider<UlpActivityModule_SplashActivity$SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_LoginActivity$LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    Provider<UlpFragmentModule_LoginFragment$LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_LocalControllersFragment$LocalControllersFragmentSubcomponent.Factory> localControllersFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_LocalLoginFragment$LocalLoginFragmentSubcomponent.Factory> localLoginFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DirectLoginDialogFragment$DirectLoginDialogFragmentSubcomponent.Factory> directLoginDialogFragmentSubcomponentFactoryProvider;

    /**
     * Set in initialize6. SmartConnector is its only consumer through this field, while
     * UlpApplication's injection calls the base getter directly.
     */
    Provider<NotificationSubscribeImpl> getNotificationSubscribeImplProvider;

    /**
     * Not wrapped in DoubleCheck, so every get builds a new CloudClientRepository. SmartConnector
     * and SplashViewModel each receive their own.
     */
    Provider<CloudClientRepository> cloudClientRepositoryProvider;

    /**
     * Built from the application context alone. It is used only as SmartConnector's first input.
     */
    Provider<NetworkStreamProviderImpl> networkStreamProviderImplProvider;

    /**
     * Wraps the console system-info client. LocalConnectionOptionsProvider.Impl is its only
     * consumer.
     */
    Provider<ConsoleHostVerifier> consoleHostVerifierProvider;

    /**
     * LocalConnectionOptionsProvider.Impl is built from the device scanner and a
     * ConsoleHostVerifier. It is used only as a SmartConnector input.
     */
    Provider<LocalConnectionOptionsProvider.Impl> implProvider;

    /**
     * Unscoped, so each get builds a new SmartConnector with its own CloudClientRepository. The
     * splash and login view models do not share one.
     */
    Provider<SmartConnector> smartConnectorProvider;

    SplashViewModel_Factory splashViewModelProvider;

    /**
     * Wraps splashViewModelProvider with SplashViewModel_Factory_Impl.create; viewModelFactories
     * returns it under SplashViewModel.class.
     */
    Provider<Object> factoryProvider19;

    LoginViewModel_Factory loginViewModelProvider;

    /**
     * Wraps loginViewModelProvider for the LoginViewModel entry of viewModelFactories.
     */
    Provider<Object> factoryProvider20;

    Provider<UlpFragmentModule_MfaDetailsFragment$MfaDetailsFragmentSubcomponent.Factory> mfaDetailsFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_MfaListFragment$MfaListFragmentSubcomponent.Factory> mfaListFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_MfaBottomSheet$MfaBottomSheetSubcomponent.Factory> mfaBottomSheetSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_MfaEnterFragment$MfaEnterFragmentSubcomponent.Factory> mfaEnterFragmentSubcomponentFactoryProvider;

    /**
     * Serves the login package's SsoTokenAuthFragment, a different class from the one
     * ssoTokenAuthFragmentSubcomponentFactoryProvider serves. The map keys each by its own Class
     * object, so both entries coexist.
     */
    Provider<UlpFragmentModule_LoginSsoTokenAuthFragment$SsoTokenAuthFragmentSubcomponent.Factory> ssoTokenAuthFragmentSubcomponentFactoryProvider2;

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

    /**
     * Source of every dependency not built here. Subcomponents read it directly through their
     * ulpComponentImpl reference, bypassing the forwarder fields.
     */
    private final BaseComponent baseComponent;

    /**
     * Self reference captured by the anonymous providers in the initialize steps and handed to
     * each new subcomponent factory. Inside an anonymous class, plain this would refer to the
     * provider instead.
     */
    private final UlpComponentImpl ulpComponentImpl = this;

    Provider<UlpFragmentModule_TouchPassDialogFragment$TouchPassDialogFragmentSubcomponent.Factory> touchPassDialogFragmentSubcomponentFactoryProvider;

    /**
     * Registered in the injector map under UlpApplication.class. It returns a new builder on each
     * get, and that builder still needs seedInstance before build.
     */
    Provider<UlpApplicationComponent.Builder> ulpApplicationComponentBuilderProvider;

    Provider<UlpRepository> ulpRepositoryProvider;

    Provider<UlpFragmentModule_UsersTabFragment$UsersTabFragmentSubcomponent.Factory> usersTabFragmentSubcomponentFactoryProvider;

    Provider<UlpActivityModule_WelcomeStandardActivity$WelcomeStandardActivitySubcomponent.Factory> welcomeStandardActivitySubcomponentFactoryProvider;

    Provider<UlpFragmentModule_WelcomeStandardFragment$WelcomeStandardFragmentSubcomponent.Factory> welcomeStandardFragmentSubcomponentFactoryProvider;

    WelcomeStandardViewModel_Factory welcomeStandardViewModelProvider;

    /**
     * baseComponent is assigned before the initialize calls, even though they receive the same
     * object as a parameter, because nested subcomponents later read the field. The order matters:
     * for example, initialize3 reads getApplicationContextProvider, which is set at the end of
     * initialize2.
     */
    UlpComponentImpl(final BaseComponent baseComponentParam) {
      this.baseComponent = baseComponentParam;
      // Running a step before the step that sets a field it reads would capture a null provider.
      // The failure would then surface only when an object is first requested, not here.
      initialize(baseComponentParam);
      initialize2(baseComponentParam);
      initialize3(baseComponentParam);
      initialize4(baseComponentParam);
      initialize5(baseComponentParam);
      initialize6(baseComponentParam);
      initialize7(baseComponentParam);
    }

    // Maps each injectable Android class to the factory of its subcomponent.
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The map is built anew on each call. Keys are Class objects, so the two
      // SsoTokenAuthFragment classes from different packages are separate entries, while a
      // repeated key would make build throw IllegalArgumentException. Values are the factory
      // providers set in the initialize steps, cast to the raw Provider type to fit the map's
      // value type. The expected size is only a capacity hint for the builder.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(58).put(SplashActivity.class, ((Provider) splashActivitySubcomponentFactoryProvider)).put(LoginActivity.class, ((Provider) loginActivitySubcomponentFactoryProvider)).put(LoginFragment.class, ((Provider) loginFragmentSubcomponentFactoryProvider)).put(LocalControllersFragment.class, ((Provider) localControllersFragmentSubcomponentFactoryProvider)).put(LocalLoginFragment.class, ((Provider) localLoginFragmentSubcomponentFactoryProvider)).put(DirectLoginDialogFragment.class, ((Provider) directLoginDialogFragmentSubcomponentFactoryProvider)).put(MfaDetailsFragment.class, ((Provider) mfaDetailsFragmentSubcomponentFactoryProvider)).put(MfaListFragment.class, ((Provider) mfaListFragmentSubcomponentFactoryProvider)).put(MfaBottomSheet.class, ((Provider) mfaBottomSheetSubcomponentFactoryProvider)).put(MfaEnterFragment.class, ((Provider) mfaEnterFragmentSubcomponentFactoryProvider)).put(com.ui.app.ui.login.token.SsoTokenAuthFragment.class, ((Provider) ssoTokenAuthFragmentSubcomponentFactoryProvider2)).put(MainActivity.class, ((Provider) mainActivitySubcomponentFactoryProvider)).put(DebugSettingActivity.class, ((Provider) debugSettingActivitySubcomponentFactoryProvider)).put(AppPreferencesActivity.class, ((Provider) appPreferencesActivitySubcomponentFactoryProvider)).put(LockScreenActivity.class, ((Provider) lockScreenActivitySubcomponentFactoryProvider)).put(SettingGeneralActivity.class, ((Provider) settingGeneralActivitySubcomponentFactoryProvider)).put(WelcomeStandardActivity.class, ((Provider) welcomeStandardActivitySubcomponentFactoryProvider)).put(ThumbnailSelectorActivity.class, ((Provider) thumbnailSelectorActivitySubcomponentFactoryProvider)).put(ThumbnailManagerActivity.class, ((Provider) thumbnailManagerActivitySubcomponentFactoryProvider)).put(ConsoleConnectStatActivity.class, ((Provider) consoleConnectStatActivitySubcomponentFactoryProvider)).put(AuthenticationActivity.class, ((Provider) authenticationActivitySubcomponentFactoryProvider)).put(UniFiAppUriResolverActivity.class, ((Provider) uniFiAppUriResolverActivitySubcomponentFactoryProvider)).put(FeedbackActivity.class, ((Provider) feedbackActivitySubcomponentFactoryProvider)).put(NotificationMuteActivity.class, ((Provider) notificationMuteActivitySubcomponentFactoryProvider)).put(NotificationSettingActivity.class, ((Provider) notificationSettingActivitySubcomponentFactoryProvider)).put(SelectLanguageActivity.class, ((Provider) selectLanguageActivitySubcomponentFactoryProvider)).put(UlpApplication.class, ((Provider) ulpApplicationComponentBuilderProvider)).put(MainFragment.class, ((Provider) mainFragmentSubcomponentFactoryProvider)).put(ControllerListFragment.class, ((Provider) controllerListFragmentSubcomponentFactoryProvider)).put(AccountFragment.class, ((Provider) accountFragmentSubcomponentFactoryProvider)).put(AccessDashboardFragment.class, ((Provider) accessDashboardFragmentSubcomponentFactoryProvider)).put(SettingsMainFragment.class, ((Provider) settingsMainFragmentSubcomponentFactoryProvider)).put(UsersTabFragment.class, ((Provider) usersTabFragmentSubcomponentFactoryProvider)).put(DevicesTabFragment.class, ((Provider) devicesTabFragmentSubcomponentFactoryProvider)).put(DevicesFragment.class, ((Provider) devicesFragmentSubcomponentFactoryProvider)).put(DeviceDiscoverDialogFragment.class, ((Provider) deviceDiscoverDialogFragmentSubcomponentFactoryProvider)).put(ConsolesFragment.class, ((Provider) consolesFragmentSubcomponentFactoryProvider)).put(SettingGeneralFragment.class, ((Provider) settingGeneralFragmentSubcomponentFactoryProvider)).put(PinFragment.class, ((Provider) pinFragmentSubcomponentFactoryProvider)).put(SsoTokenAuthFragment.class, ((Provider) ssoTokenAuthFragmentSubcomponentFactoryProvider)).put(AdvancedFragment.class, ((Provider) advancedFragmentSubcomponentFactoryProvider)).put(GuideStandardDialogFragment.class, ((Provider) guideStandardDialogFragmentSubcomponentFactoryProvider)).put(WelcomeStandardFragment.class, ((Provider) welcomeStandardFragmentSubcomponentFactoryProvider)).put(NetworkFragment.class, ((Provider) networkFragmentSubcomponentFactoryProvider)).put(ReaderGreetingFragment.class, ((Provider) readerGreetingFragmentSubcomponentFactoryProvider)).put(NotificationMuteFragment.class, ((Provider) notificationMuteFragmentSubcomponentFactoryProvider)).put(NotificationSettingFragment.class, ((Provider) notificationSettingFragmentSubcomponentFactoryProvider)).put(PinLengthFragment.class, ((Provider) pinLengthFragmentSubcomponentFactoryProvider)).put(FaceUnlockFragment.class, ((Provider) faceUnlockFragmentSubcomponentFactoryProvider)).put(LocalAuthFragment.class, ((Provider) localAuthFragmentSubcomponentFactoryProvider)).put(AccountChooserFragment.class, ((Provider) accountChooserFragmentSubcomponentFactoryProvider)).put(TouchPassDialogFragment.class, ((Provider) touchPassDialogFragmentSubcomponentFactoryProvider)).put(DeviceOptionsDialogFragment.class, ((Provider) deviceOptionsDialogFragmentSubcomponentFactoryProvider)).put(RetentionFragment.class, ((Provider) retentionFragmentSubcomponentFactoryProvider)).put(RecordingFragment.class, ((Provider) recordingFragmentSubcomponentFactoryProvider)).put(FaceUnlockTermFragment.class, ((Provider) faceUnlockTermFragmentSubcomponentFactoryProvider)).put(AccessSetupFragment.class, ((Provider) accessSetupFragmentSubcomponentFactoryProvider)).put(DoorBellFragment.class, ((Provider) doorBellFragmentSubcomponentFactoryProvider)).put(DoorBellSplitFragment.class, ((Provider) doorBellSplitFragmentSubcomponentFactoryProvider)).put(RemoteUnlockViaIdentityFragment.class, ((Provider) remoteUnlockViaIdentityFragmentSubcomponentFactoryProvider)).build();
    }

    /**
     * Wraps the class-keyed map. The second, string-keyed map is empty, so lookup relies on the
     * injected object's class alone, and a class missing from the map cannot be injected through
     * this dispatcher. A new map and a new injector are made on every call.
     */
    DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Uses the same class-keyed map as the Object variant, only with a different type parameter,
     * so both dispatchers resolve exactly the same classes.
     */
    DispatchingAndroidInjector<IApplicationLife> dispatchingAndroidInjectorOfIApplicationLife(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Registers the factory providers for the activities, the application builder and the first
     * group of fragments. It reads no other field, so it could run at any point before the map is
     * first built, but it stays first in the constructor.
     */
    private void initialize(final BaseComponent baseComponentParam) {
      // Every anonymous provider here returns a new factory on each get, and the factory captures
      // ulpComponentImpl. Nothing is built until the dispatching injector asks for this class.
      this.mainActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_MainActivity$MainActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_MainActivity$MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.debugSettingActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_DebugSettingActivity$DebugSettingActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_DebugSettingActivity$DebugSettingActivitySubcomponent.Factory get() {
          return new DebugSettingActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.appPreferencesActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_AppPreferencesActivity$AppPreferencesActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_AppPreferencesActivity$AppPreferencesActivitySubcomponent.Factory get() {
          return new AppPreferencesActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.lockScreenActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_LockScreenActivity$LockScreenActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_LockScreenActivity$LockScreenActivitySubcomponent.Factory get() {
          return new LockScreenActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.settingGeneralActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_SettingSecurityActivity$SettingGeneralActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_SettingSecurityActivity$SettingGeneralActivitySubcomponent.Factory get() {
          return new SettingGeneralActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.welcomeStandardActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_WelcomeStandardActivity$WelcomeStandardActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_WelcomeStandardActivity$WelcomeStandardActivitySubcomponent.Factory get(
            ) {
          return new WelcomeStandardActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.thumbnailSelectorActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_ThumbnailSelectorActivity$ThumbnailSelectorActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_ThumbnailSelectorActivity$ThumbnailSelectorActivitySubcomponent.Factory get(
            ) {
          return new ThumbnailSelectorActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.thumbnailManagerActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_ThumbnailManagerActivity$ThumbnailManagerActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_ThumbnailManagerActivity$ThumbnailManagerActivitySubcomponent.Factory get(
            ) {
          return new ThumbnailManagerActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.consoleConnectStatActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_ConsoleConnectStatActivity$ConsoleConnectStatActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_ConsoleConnectStatActivity$ConsoleConnectStatActivitySubcomponent.Factory get(
            ) {
          return new ConsoleConnectStatActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.authenticationActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_AuthenticationActivity$AuthenticationActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_AuthenticationActivity$AuthenticationActivitySubcomponent.Factory get(
            ) {
          return new AuthenticationActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.uniFiAppUriResolverActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_UniFiAppUriResolverActivity$UniFiAppUriResolverActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_UniFiAppUriResolverActivity$UniFiAppUriResolverActivitySubcomponent.Factory get(
            ) {
          return new UniFiAppUriResolverActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.feedbackActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_FeedbackActivity$FeedbackActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_FeedbackActivity$FeedbackActivitySubcomponent.Factory get() {
          return new FeedbackActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.notificationMuteActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_NotificationCustomMuteActivity$NotificationMuteActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_NotificationCustomMuteActivity$NotificationMuteActivitySubcomponent.Factory get(
            ) {
          return new NotificationMuteActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.notificationSettingActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_NotificationSettingActivity$NotificationSettingActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_NotificationSettingActivity$NotificationSettingActivitySubcomponent.Factory get(
            ) {
          return new NotificationSettingActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.selectLanguageActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_SelectLanguageActivity$SelectLanguageActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_SelectLanguageActivity$SelectLanguageActivitySubcomponent.Factory get(
            ) {
          return new SelectLanguageActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      // Unlike the other entries, this returns a builder rather than a factory.
      // UlpApplicationComponentBuilder requires seedInstance before build, or build throws.
      this.ulpApplicationComponentBuilderProvider = new Provider<UlpApplicationComponent.Builder>() {
        @Override
        public UlpApplicationComponent.Builder get() {
          return new UlpApplicationComponentBuilder(ulpComponentImpl);
        }
      };
      // Fragment factory providers start here. They are keyed in the map by the fragment class
      // that each factory's create method accepts.
      this.mainFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_MainFragment$MainFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_MainFragment$MainFragmentSubcomponent.Factory get() {
          return new MainFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.controllerListFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_ControllerListFragment$ControllerListFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_ControllerListFragment$ControllerListFragmentSubcomponent.Factory get(
            ) {
          return new ControllerListFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.accountFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_AccountFragment$AccountFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_AccountFragment$AccountFragmentSubcomponent.Factory get() {
          return new AccountFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.accessDashboardFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_AccessDashboardFragment$AccessDashboardFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_AccessDashboardFragment$AccessDashboardFragmentSubcomponent.Factory get(
            ) {
          return new AccessDashboardFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.settingsMainFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_SettingsMainFragment$SettingsMainFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_SettingsMainFragment$SettingsMainFragmentSubcomponent.Factory get(
            ) {
          return new SettingsMainFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.usersTabFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_UsersTabFragment$UsersTabFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_UsersTabFragment$UsersTabFragmentSubcomponent.Factory get() {
          return new UsersTabFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.devicesTabFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_DeviceTabV2Fragment$DevicesTabFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_DeviceTabV2Fragment$DevicesTabFragmentSubcomponent.Factory get(
            ) {
          return new DevicesTabFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.devicesFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_DeviceV2Fragment$DevicesFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_DeviceV2Fragment$DevicesFragmentSubcomponent.Factory get() {
          return new DevicesFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.deviceDiscoverDialogFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_DeviceDiscoverDialogFragment$DeviceDiscoverDialogFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_DeviceDiscoverDialogFragment$DeviceDiscoverDialogFragmentSubcomponent.Factory get(
            ) {
          return new DeviceDiscoverDialogFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.consolesFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_ConsolesFragment$ConsolesFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_ConsolesFragment$ConsolesFragmentSubcomponent.Factory get() {
          return new ConsolesFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      // Module method SecurityFragment backs this provider, but the factory it returns serves
      // SettingGeneralFragment, and the map key is SettingGeneralFragment.class.
      this.settingGeneralFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_SecurityFragment$SettingGeneralFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_SecurityFragment$SettingGeneralFragmentSubcomponent.Factory get(
            ) {
          return new SettingGeneralFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
    }

    /**
     * Finishes the fragment factory providers, then creates the application-context forwarder and
     * the two cached secure-storage objects. It must precede initialize3, which reads
     * getApplicationContextProvider first thing through the dashboard helper.
     */
    private void initialize2(final BaseComponent baseComponentParam) {
      this.pinFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_PinFragment$PinFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_PinFragment$PinFragmentSubcomponent.Factory get() {
          return new PinFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      // This is the provider for the sso.token package's SsoTokenAuthFragment. The login package's
      // fragment of the same simple name gets ssoTokenAuthFragmentSubcomponentFactoryProvider2 in
      // initialize6.
      this.ssoTokenAuthFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_SsoTokenAuthFragment$SsoTokenAuthFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_SsoTokenAuthFragment$SsoTokenAuthFragmentSubcomponent.Factory get() {
          return new SsoTokenAuthFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.advancedFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_AdvancedFragment$AdvancedFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_AdvancedFragment$AdvancedFragmentSubcomponent.Factory get() {
          return new AdvancedFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.guideStandardDialogFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_GuideStandardDialogFragment$GuideStandardDialogFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_GuideStandardDialogFragment$GuideStandardDialogFragmentSubcomponent.Factory get(
            ) {
          return new GuideStandardDialogFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.welcomeStandardFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_WelcomeStandardFragment$WelcomeStandardFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_WelcomeStandardFragment$WelcomeStandardFragmentSubcomponent.Factory get() {
          return new WelcomeStandardFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.networkFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_NetworkFragment$NetworkFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_NetworkFragment$NetworkFragmentSubcomponent.Factory get() {
          return new NetworkFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.readerGreetingFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_ReaderGreetingFragment$ReaderGreetingFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_ReaderGreetingFragment$ReaderGreetingFragmentSubcomponent.Factory get() {
          return new ReaderGreetingFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.notificationMuteFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_NotificationCustomMuteFragment$NotificationMuteFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_NotificationCustomMuteFragment$NotificationMuteFragmentSubcomponent.Factory get(
            ) {
          return new NotificationMuteFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.notificationSettingFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_NotificationSettingFragment$NotificationSettingFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_NotificationSettingFragment$NotificationSettingFragmentSubcomponent.Factory get(
            ) {
          return new NotificationSettingFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.pinLengthFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_PinLengthFragment$PinLengthFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_PinLengthFragment$PinLengthFragmentSubcomponent.Factory get() {
          return new PinLengthFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.faceUnlockFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_FaceUnlockFragment$FaceUnlockFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_FaceUnlockFragment$FaceUnlockFragmentSubcomponent.Factory get() {
          return new FaceUnlockFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.localAuthFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_LocalAuthFragment$LocalAuthFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_LocalAuthFragment$LocalAuthFragmentSubcomponent.Factory get() {
          return new LocalAuthFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.accountChooserFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_AccountChooserFragment$AccountChooserFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_AccountChooserFragment$AccountChooserFragmentSubcomponent.Factory get() {
          return new AccountChooserFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.touchPassDialogFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_TouchPassDialogFragment$TouchPassDialogFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_TouchPassDialogFragment$TouchPassDialogFragmentSubcomponent.Factory get() {
          return new TouchPassDialogFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.deviceOptionsDialogFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_DeviceOptionsDialogFragment$DeviceOptionsDialogFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_DeviceOptionsDialogFragment$DeviceOptionsDialogFragmentSubcomponent.Factory get(
            ) {
          return new DeviceOptionsDialogFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.retentionFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_RetentionFragment$RetentionFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_RetentionFragment$RetentionFragmentSubcomponent.Factory get() {
          return new RetentionFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.recordingFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_RecordingFragment$RecordingFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_RecordingFragment$RecordingFragmentSubcomponent.Factory get() {
          return new RecordingFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.faceUnlockTermFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_FaceUnlockTermFragment$FaceUnlockTermFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_FaceUnlockTermFragment$FaceUnlockTermFragmentSubcomponent.Factory get() {
          return new FaceUnlockTermFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.accessSetupFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_AccessSetupFragment$AccessSetupFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_AccessSetupFragment$AccessSetupFragmentSubcomponent.Factory get() {
          return new AccessSetupFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.doorBellFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_DoorBellFragment$DoorBellFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_DoorBellFragment$DoorBellFragmentSubcomponent.Factory get() {
          return new DoorBellFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.doorBellSplitFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_DoorBellSplitFragment$DoorBellSplitFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_DoorBellSplitFragment$DoorBellSplitFragmentSubcomponent.Factory get() {
          return new DoorBellSplitFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.remoteUnlockViaIdentityFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_RemoteUnlockViaIdentityFragment$RemoteUnlockViaIdentityFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_RemoteUnlockViaIdentityFragment$RemoteUnlockViaIdentityFragmentSubcomponent.Factory get(
            ) {
          return new RemoteUnlockViaIdentityFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      // Every later Context dependency goes through this forwarder, which calls the base component
      // on each get and throws if it returns null.
      this.getApplicationContextProvider = new GetApplicationContextProvider(baseComponentParam);
      // DoubleCheck caches the first SecurePreference built, so the secured storage below and any
      // later reader of this field share it.
      this.securePreferenceProvider = DoubleCheck.provider(SecurePreference_Factory.create(getApplicationContextProvider));
      // Takes the cached SecurePreference provider, so on the first request the storage builds the
      // preference too, and both are reused afterwards. It must come after the line above, or it
      // would capture a null preference provider.
      this.securedStorageProvider = DoubleCheck.provider(SecuredStorageProvider_Factory.create(getApplicationContextProvider, securePreferenceProvider));
    }

    /**
     * Sets up the forwarders that the dashboard, advanced settings and main screens need, along
     * with the cached repository, device adopter and notification helper, and the first three
     * view-model factories. Each line relies only on fields assigned above it or in initialize2.
     */
    private void initialize3(final BaseComponent baseComponentParam) {
      this.getGsonProvider = new GetGsonProvider(baseComponentParam);
      this.getAppPreferenceProvider = new GetAppPreferenceProvider(baseComponentParam);
      this.getAppConsoleDataSourceProvider = new GetAppConsoleDataSourceProvider(baseComponentParam);
      // UlpRepository is cached once per component. Gson, the app preference and the console data
      // source are fetched through their forwarders only when the repository is first built.
      this.ulpRepositoryProvider = DoubleCheck.provider(UlpRepository_Factory.create(getGsonProvider, getAppPreferenceProvider, getAppConsoleDataSourceProvider));
      this.getUniFiRepositoryProvider = new GetUniFiRepositoryProvider(baseComponentParam);
      this.getUniFiScopesValidatorProvider = new GetUniFiScopesValidatorProvider(baseComponentParam);
      this.getUserProfileManagerProvider = new GetUserProfileManagerProvider(baseComponentParam);
      this.getServerHolderProvider = new GetServerHolderProvider(baseComponentParam);
      this.getAppToastProvider = new GetAppToastProvider(baseComponentParam);
      this.getAppControllerProvider = new GetAppControllerProvider(baseComponentParam);
      // DeviceAdopter is cached, and its provider is passed into the notification helper and into
      // three view-model factories, so they all share one adopter. Its three inputs are assigned
      // in the lines just above.
      this.deviceAdopterProvider = DoubleCheck.provider(DeviceAdopter_Factory.create(getAppControllerProvider, getServerHolderProvider, getUniFiScopesValidatorProvider));
      // The base component's UCoreConnectController. AccessDashboardViewModel takes it two lines
      // below.
      this.getSmartConnectorProvider = new GetSmartConnectorProvider(baseComponentParam);
      // Needs deviceAdopterProvider from two lines above; placing this line earlier would hand the
      // helper's factory a null provider. The helper itself is cached, so the dashboard view
      // models share it.
      this.dashboardNotificationDataHelperProvider = DoubleCheck.provider(DashboardNotificationDataHelper_Factory.create(getApplicationContextProvider, getServerHolderProvider, getAppControllerProvider, deviceAdopterProvider, getUniFiScopesValidatorProvider, getUniFiRepositoryProvider, getUserProfileManagerProvider));
      // Arguments are positional and must follow the parameter order of
      // AccessDashboardViewModel_Factory.create. The raw factory holds these providers and asks
      // each for a value only when a view model is actually created.
      this.accessDashboardViewModelProvider = AccessDashboardViewModel_Factory.create(ulpRepositoryProvider, getUniFiRepositoryProvider, getUniFiScopesValidatorProvider, getUserProfileManagerProvider, getAppPreferenceProvider, getApplicationContextProvider, getServerHolderProvider, getAppToastProvider, getAppControllerProvider, deviceAdopterProvider, getSmartConnectorProvider, dashboardNotificationDataHelperProvider);
      // createFactoryProvider turns the raw factory into the provider of the assisted
      // AccessDashboardViewModel factory, which viewModelFactories returns under that class.
      this.factoryProvider = AccessDashboardViewModel_Factory_Impl.createFactoryProvider(accessDashboardViewModelProvider);
      // First assigned here, and read by SettingAdvanceViewModel and MainViewModel below, by
      // QrCodeAuthViewModel in initialize5 and by CloudClientRepository in initialize6.
      this.getUniFiCoreProvider = new GetUniFiCoreProvider(baseComponentParam);
      // SettingAdvanceViewModel shares the cached UlpRepository with the dashboard and feedback
      // screens.
      this.settingAdvanceViewModelProvider = SettingAdvanceViewModel_Factory.create(getApplicationContextProvider, getUniFiRepositoryProvider, getAppPreferenceProvider, ulpRepositoryProvider, getAppToastProvider, getUniFiCoreProvider);
      this.factoryProvider2 = SettingAdvanceViewModel_Factory_Impl.createFactoryProvider(settingAdvanceViewModelProvider);
      this.getCloudClientHelperProvider = new GetCloudClientHelperProvider(baseComponentParam);
      this.getAuthHelperV2Provider = new GetAuthHelperV2Provider(baseComponentParam);
      this.getDeviceScannerProvider = new GetDeviceScannerProvider(baseComponentParam);
      // MainViewModel takes twelve providers, including the cached device adopter. Its
      // CloudControllerRepository comes from getCloudClientHelperProvider, assigned three lines
      // above.
      this.mainViewModelProvider = MainViewModel_Factory.create(getApplicationContextProvider, getAppPreferenceProvider, getCloudClientHelperProvider, getUniFiScopesValidatorProvider, getAuthHelperV2Provider, getDeviceScannerProvider, getAppControllerProvider, getServerHolderProvider, getUserProfileManagerProvider, getUniFiCoreProvider, deviceAdopterProvider, getAppToastProvider);
      this.factoryProvider3 = MainViewModel_Factory_Impl.createFactoryProvider(mainViewModelProvider);
      // Assigned here for AccountViewModel in initialize4. AuthenticationViewModel and
      // SplashViewModel read it later.
      this.getSharedAccountHelperProvider = new GetSharedAccountHelperProvider(baseComponentParam);
      // Must be set before initialize4, which passes it to AccountViewModel straight away.
      // SmartConnector, CloudClientRepository and the splash and login view models use it as well.
      this.getSecuredDataStreamManagerProvider = new GetSecuredDataStreamManagerProvider(baseComponentParam);
    }

    /**
     * Builds ten view-model factories, Account through SsoToken, with one statement each. The raw
     * factory is stored in its field, and at the same time the wrapped form is stored in
     * factoryProvider4 to factoryProvider13.
     */
    private void initialize4(final BaseComponent baseComponentParam) {
      // Java evaluates the argument first, so accountViewModelProvider is assigned before
      // createFactoryProvider wraps it, and both fields end up referring to the same raw factory.
      factoryProvider4 = AccountViewModel_Factory_Impl.createFactoryProvider(accountViewModelProvider = AccountViewModel_Factory.create(getAuthHelperV2Provider,
          getSharedAccountHelperProvider, getAppPreferenceProvider, getAppControllerProvider,
          getSecuredDataStreamManagerProvider));
      // ControllerListViewModel uses the CloudControllerRepository forwarder, not the
      // CloudClientRepository built in initialize6.
      factoryProvider5 = ControllerListViewModel_Factory_Impl.createFactoryProvider(controllerListViewModelProvider = ControllerListViewModel_Factory.create(getDeviceScannerProvider,
          getAppControllerProvider, getCloudClientHelperProvider, getAuthHelperV2Provider));
      factoryProvider6 = DevicesTabViewModel_Factory_Impl.createFactoryProvider(devicesTabViewModelProvider = DevicesTabViewModel_Factory.create(getApplicationContextProvider,
          getServerHolderProvider, getAppControllerProvider));
      // MainDeviceViewModel shares the cached DeviceAdopter with the dashboard and MainViewModel.
      factoryProvider7 = MainDeviceViewModel_Factory_Impl.createFactoryProvider(mainDeviceViewModelProvider = MainDeviceViewModel_Factory.create(getAppPreferenceProvider,
          getUniFiScopesValidatorProvider, getApplicationContextProvider, getServerHolderProvider,
          deviceAdopterProvider, getAppControllerProvider, getUserProfileManagerProvider));
      // AppPreferencesViewModel takes the cached secured storage from initialize2.
      factoryProvider8 = AppPreferencesViewModel_Factory_Impl.createFactoryProvider(appPreferencesViewModelProvider = AppPreferencesViewModel_Factory.create(securedStorageProvider,
          getAppPreferenceProvider));
      // WelcomeStandardViewModel needs only base-component forwarders, all assigned in initialize3
      // or earlier.
      factoryProvider9 = WelcomeStandardViewModel_Factory_Impl.createFactoryProvider(welcomeStandardViewModelProvider = WelcomeStandardViewModel_Factory.create(getApplicationContextProvider,
          getUserProfileManagerProvider, getAppPreferenceProvider, getServerHolderProvider,
          getUniFiScopesValidatorProvider));
      // The thumbnail selector view model depends on the ServerHolder alone.
      factoryProvider10 = ThumbnailSelectorViewModel_Factory_Impl.createFactoryProvider(thumbnailSelectorViewModelProvider = ThumbnailSelectorViewModel_Factory.create(getServerHolderProvider));
      // The thumbnail manager view model likewise depends on the ServerHolder alone.
      factoryProvider11 = ThumbnailManagerViewModel_Factory_Impl.createFactoryProvider(thumbnailManagerViewModelProvider = ThumbnailManagerViewModel_Factory.create(getServerHolderProvider));
      // getConsoleConnectStatDaoProvider is created inside the argument list, and this is the only
      // place it is assigned.
      factoryProvider12 = ConsoleConnectStateViewModel_Factory_Impl.createFactoryProvider(consoleConnectStateViewModelProvider = ConsoleConnectStateViewModel_Factory.create(getConsoleConnectStatDaoProvider = new GetConsoleConnectStatDaoProvider(baseComponentParam)));
      // SsoTokenViewModel gets the context, the auth helper and the toast, all from forwarders.
      factoryProvider13 = SsoTokenViewModel_Factory_Impl.createFactoryProvider(ssoTokenViewModelProvider = SsoTokenViewModel_Factory.create(getApplicationContextProvider,
          getAuthHelperV2Provider, getAppToastProvider));
      // DeepLinkHelperImpl_Factory.create takes no providers. DoubleCheck makes the helper a
      // single instance, which AuthenticationViewModel receives in initialize5.
      deepLinkHelperImplProvider = DoubleCheck.provider(DeepLinkHelperImpl_Factory.create());
      // Forwarder needed only by AuthenticationViewModel in the next step.
      getUserSessionPreferenceProvider = new GetUserSessionPreferenceProvider(baseComponentParam);
      // AuthenticationViewModel reads this in initialize5, and so does LocalAuthViewModel when a
      // LocalAuthFragment subcomponent is created.
      getLocalConsolesInfoRepoImplProvider = new GetLocalConsolesInfoRepoImplProvider(baseComponentParam);
      // Used by AuthenticationViewModel, by LocalAuthViewModel and by ConsoleHostVerifier in
      // initialize6, so it must be set no later than here.
      getConsoleSystemInfoClientProvider = new GetConsoleSystemInfoClientProvider(baseComponentParam);
    }

    /**
     * Completes the remaining view-model factories before the launch screens: authentication, QR
     * code, language, notification, player and feedback. It also sets the HTTP client and
     * connection manager forwarders that later code reads.
     */
    private void initialize5(final BaseComponent baseComponentParam) {
      // AuthenticationViewModel takes twelve providers, including the cached secured storage and
      // the deep-link helper. Each of them must already be assigned, which is why this step
      // follows initialize4.
      factoryProvider14 = AuthenticationViewModel_Factory_Impl.createFactoryProvider(authenticationViewModelProvider = AuthenticationViewModel_Factory.create(getApplicationContextProvider,
          getAuthHelperV2Provider, securedStorageProvider, getSharedAccountHelperProvider,
          deepLinkHelperImplProvider, getCloudClientHelperProvider, getAppPreferenceProvider,
          getAppControllerProvider, getUserSessionPreferenceProvider, getLocalConsolesInfoRepoImplProvider,
          getDeviceScannerProvider, getConsoleSystemInfoClientProvider));
      // QrCodeAuthViewModel needs only UniFiCore and the auth helper.
      factoryProvider15 = QrCodeAuthViewModel_Factory_Impl.createFactoryProvider(qrCodeAuthViewModelProvider = QrCodeAuthViewModel_Factory.create(getUniFiCoreProvider,
          getAuthHelperV2Provider));
      // getPermanentPreferenceProvider is assigned inside the call, and SelectLanguageViewModel is
      // its only user.
      factoryProvider16 = SelectLanguageViewModel_Factory_Impl.createFactoryProvider(selectLanguageViewModelProvider = SelectLanguageViewModel_Factory.create(getPermanentPreferenceProvider = new GetPermanentPreferenceProvider(baseComponentParam),
          getServerHolderProvider, getAppControllerProvider));
      // NotificationViewModel takes eight forwarders and none of the cached objects built here.
      factoryProvider17 = NotificationViewModel_Factory_Impl.createFactoryProvider(notificationViewModelProvider = NotificationViewModel_Factory.create(getUniFiRepositoryProvider,
          getUniFiScopesValidatorProvider, getUserProfileManagerProvider, getAppPreferenceProvider,
          getApplicationContextProvider, getServerHolderProvider, getAppToastProvider,
          getAppControllerProvider));
      // Assigned just before MainPlayerViewModel, its only consumer.
      getHttpClientProvider = new GetHttpClientProvider(baseComponentParam);
      // The local variable and the field hold the same cached provider. MainActivity's injection
      // later reads the field, so the activity and every player view model share one
      // ExoPlayerCase.
      Provider<ExoPlayerCase> provider = exoPlayerCaseProvider = DoubleCheck.provider(ExoPlayerCase_Factory.create(getApplicationContextProvider));
      // MainPlayerViewModel gets the context, the HTTP client and the shared ExoPlayerCase
      // provider through the local variable.
      factoryProvider18 = MainPlayerViewModel_Factory_Impl.createFactoryProvider(mainPlayerViewModelProvider = MainPlayerViewModel_Factory.create(getApplicationContextProvider,
          getHttpClientProvider, provider));
      // Assigned here, before initialize6 needs it for SmartConnector. The LocalAuth subcomponent
      // also reads it whenever a LocalAuthFragment is injected.
      getConnectionManagerProvider = new GetConnectionManagerProvider(baseComponentParam);
      // Uses create rather than createFactoryProvider and stores the result into the
      // javax.inject-typed feedbackFactoryProvider. viewModelFactories reads it like the others.
      feedbackFactoryProvider = FeedbackViewModel_Factory_Impl.create(feedbackViewModelProvider = FeedbackViewModel_Factory.create(getUniFiRepositoryProvider,
          ulpRepositoryProvider, getAppPreferenceProvider, getGsonProvider));
    }

    /**
     * The launch screens: the splash, the sign-in activity and its fragment, and the two view
     * models they ask for. SmartConnector and CloudClientRepository are built here from the base
     * component's bindings, so it runs after initialize5 has set getConnectionManagerProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize6(final BaseComponent baseComponentParam) {
      this.splashActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_SplashActivity$SplashActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_SplashActivity$SplashActivitySubcomponent.Factory get() {
          return new SplashActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.loginActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_LoginActivity$LoginActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_LoginActivity$LoginActivitySubcomponent.Factory get() {
          return new LoginActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.loginFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_LoginFragment$LoginFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_LoginFragment$LoginFragmentSubcomponent.Factory get() {
          return new LoginFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      // The notification subscriber is needed only by SmartConnector below.
      this.getNotificationSubscribeImplProvider = new GetNotificationSubscribeImplProvider(baseComponentParam);
      // Unscoped. The same provider object feeds SmartConnector and SplashViewModel, but each get
      // builds a separate CloudClientRepository.
      this.cloudClientRepositoryProvider = CloudClientRepository_Factory.create(getApplicationContextProvider, getUniFiCoreProvider, getAppPreferenceProvider, getSecuredDataStreamManagerProvider);
      // Depends only on the context, so its position among these lines is free as long as it stays
      // above SmartConnector.
      this.networkStreamProviderImplProvider = NetworkStreamProviderImpl_Factory.create(getApplicationContextProvider);
      // Reads the system-info client forwarder set in initialize4.
      this.consoleHostVerifierProvider = ConsoleHostVerifier_Factory.create(getConsoleSystemInfoClientProvider);
      // Must follow consoleHostVerifierProvider on the line above, which it takes as an input.
      this.implProvider = LocalConnectionOptionsProvider_Impl_Factory.create(getDeviceScannerProvider, consoleHostVerifierProvider);
      // Eight inputs, two of them built just above (the network stream and the local connection
      // options). The connection manager comes from initialize5, and every input must be non-null
      // when this line runs.
      this.smartConnectorProvider = SmartConnector_Factory.create(networkStreamProviderImplProvider, implProvider, getDeviceScannerProvider, getSecuredDataStreamManagerProvider, getAppPreferenceProvider, getNotificationSubscribeImplProvider, cloudClientRepositoryProvider, getConnectionManagerProvider);
      // SplashViewModel receives the unscoped SmartConnector and CloudClientRepository providers,
      // so each splash view model gets fresh instances of both.
      this.splashViewModelProvider = SplashViewModel_Factory.create(getSecuredDataStreamManagerProvider, getAppPreferenceProvider, securedStorageProvider, getSharedAccountHelperProvider, getUniFiRepositoryProvider, cloudClientRepositoryProvider, smartConnectorProvider);
      // Wraps the splash factory so that viewModelFactories can return it under
      // SplashViewModel.class.
      this.factoryProvider19 = SplashViewModel_Factory_Impl.create(splashViewModelProvider);
      // LoginViewModel gets its own SmartConnector through the same unscoped provider; it does not
      // share the splash screen's instance.
      this.loginViewModelProvider = LoginViewModel_Factory.create(getSecuredDataStreamManagerProvider, getUniFiRepositoryProvider, getAppPreferenceProvider, getUniFiScopesValidatorProvider, getDeviceScannerProvider, smartConnectorProvider);
      // Wraps the login factory so that viewModelFactories can return it under
      // LoginViewModel.class.
      this.factoryProvider20 = LoginViewModel_Factory_Impl.create(loginViewModelProvider);
      // The MFA screens' factory providers follow. Each is read only when the injector map is
      // built.
      this.mfaDetailsFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_MfaDetailsFragment$MfaDetailsFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_MfaDetailsFragment$MfaDetailsFragmentSubcomponent.Factory get() {
          return new MfaDetailsFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.mfaListFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_MfaListFragment$MfaListFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_MfaListFragment$MfaListFragmentSubcomponent.Factory get() {
          return new MfaListFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.mfaBottomSheetSubcomponentFactoryProvider = new Provider<UlpFragmentModule_MfaBottomSheet$MfaBottomSheetSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_MfaBottomSheet$MfaBottomSheetSubcomponent.Factory get() {
          return new MfaBottomSheetSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.mfaEnterFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_MfaEnterFragment$MfaEnterFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_MfaEnterFragment$MfaEnterFragmentSubcomponent.Factory get() {
          return new MfaEnterFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      // Bound to the login package's SsoTokenAuthFragment. The separate
      // SsoTokenAuthFragmentSubcomponentFactory2 class keeps it apart from the factory for the
      // other fragment of the same simple name.
      this.ssoTokenAuthFragmentSubcomponentFactoryProvider2 = new Provider<UlpFragmentModule_LoginSsoTokenAuthFragment$SsoTokenAuthFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_LoginSsoTokenAuthFragment$SsoTokenAuthFragmentSubcomponent.Factory get() {
          return new SsoTokenAuthFragmentSubcomponentFactory2(ulpComponentImpl);
        }
      };
    }

    /**
     * The local console sign-in screens of the sign-in activity: the console list with its
     * manual-address sheet, and the sign-in to a chosen console.
     */
    @SuppressWarnings("unchecked")
    private void initialize7(final BaseComponent baseComponentParam) {
      // These three providers are read only when the injector map is built, after the constructor
      // finishes, so assigning them in the last step is enough.
      this.localControllersFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_LocalControllersFragment$LocalControllersFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_LocalControllersFragment$LocalControllersFragmentSubcomponent.Factory get() {
          return new LocalControllersFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.localLoginFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_LocalLoginFragment$LocalLoginFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_LocalLoginFragment$LocalLoginFragmentSubcomponent.Factory get() {
          return new LocalLoginFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      // DirectLoginDialogFragment's factory builds a subcomponent that holds no parent reference.
      this.directLoginDialogFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_DirectLoginDialogFragment$DirectLoginDialogFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_DirectLoginDialogFragment$DirectLoginDialogFragmentSubcomponent.Factory get() {
          return new DirectLoginDialogFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
    }

    /**
     * Entry point for the module injector. It sets the module injector's two dispatching injectors
     * and finishes with the setInjected call.
     */
    @Override
    public void inject(AccessModuleInjector<UlpComponent> instance) {
      injectAccessModuleInjector(instance);
    }

    /**
     * Builds a new map on each call and asks every factory provider for its factory at that
     * moment. The raw casts to AssistedViewModelFactory are needed because the providers are typed
     * loosely. A view model needs both a factoryProvider field filled in an initialize step and a
     * put here to get a factory from this component.
     */
    @Override
    public Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> viewModelFactories() {
      // The expected size only presizes the builder. A duplicate view-model class key would make
      // build throw IllegalArgumentException.
      return ImmutableMap.<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>>builderWithExpectedSize(20)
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
          .put(FeedbackViewModel.class, (AssistedViewModelFactory) feedbackFactoryProvider.get())
          .put(SsoTokenViewModel.class, (AssistedViewModelFactory) factoryProvider13.get())
          .put(AuthenticationViewModel.class, (AssistedViewModelFactory) factoryProvider14.get())
          .put(QrCodeAuthViewModel.class, (AssistedViewModelFactory) factoryProvider15.get())
          .put(SelectLanguageViewModel.class, (AssistedViewModelFactory) factoryProvider16.get())
          .put(NotificationViewModel.class, (AssistedViewModelFactory) factoryProvider17.get())
          .put(MainPlayerViewModel.class, (AssistedViewModelFactory) factoryProvider18.get())
          .put(SplashViewModel.class, (AssistedViewModelFactory) factoryProvider19.get())
          .put(LoginViewModel.class, (AssistedViewModelFactory) factoryProvider20.get()).build();
    }

    /**
     * Sets the Object injector first, then the IApplicationLife injector, and makes the
     * injectSetInjected call last, so it runs only once both injectors are in place. Each of the
     * two calls builds its own copy of the class-keyed map.
     */
    private AccessModuleInjector<UlpComponent> injectAccessModuleInjector(AccessModuleInjector<UlpComponent> instance) {
      BaseModuleInjector_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseModuleInjector_MembersInjector.injectApplicationLifeInjector(instance,
          dispatchingAndroidInjectorOfIApplicationLife());
      BaseModuleInjector_MembersInjector.injectSetInjected(instance);
      return instance;
    }

    /**
     * Forwards to BaseComponent.getApplicationContext on every get with no caching.
     * checkNotNullFromComponent turns a null result into a NullPointerException.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final BaseComponent baseComponent;

      GetApplicationContextProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getApplicationContext());
      }
    }

    /**
     * Forwards to the base component's LocalConsolesInfoRepoImpl; AuthenticationViewModel and
     * LocalAuthViewModel are built with it.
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
     * Forwarder for the console system-info client. It feeds AuthenticationViewModel,
     * LocalAuthViewModel and ConsoleHostVerifier.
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
     * Forwarder for the connection-stat DAO; ConsoleConnectStateViewModel is its only consumer.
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
     * Forwarder for the user session preference, read only by AuthenticationViewModel's factory.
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
     * Forwarder for UserProfileManager. It feeds the dashboard helper and the dashboard, main,
     * main-device, welcome and notification view models.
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
     * Forwarder for UniFiScopesValidator, used by the device adopter, the notification helper and
     * several view models. Fragment injectors read the base getter directly instead.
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

    /**
     * Forwarder for IAppConsoleDataSource. UlpRepository is its only provider-based consumer;
     * UlpApplication and DebugSettingActivity call the base getter directly.
     */
    private static final class GetAppConsoleDataSourceProvider implements Provider<IAppConsoleDataSource> {
      private final BaseComponent baseComponent;

      GetAppConsoleDataSourceProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public IAppConsoleDataSource get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getAppConsoleDataSource());
      }
    }

    /**
     * Forwarder for AppController, one of the most widely passed providers in the initialize
     * steps.
     */
    private static final class GetAppControllerProvider implements Provider<AppController> {
      private final BaseComponent baseComponent;

      GetAppControllerProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public AppController get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getAppController());
      }
    }

    /**
     * Forwarder for AppPreference. Nearly every view model and SmartConnector take it, and each
     * get calls the base getter again.
     */
    private static final class GetAppPreferenceProvider implements Provider<AppPreference> {
      private final BaseComponent baseComponent;

      GetAppPreferenceProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public AppPreference get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getAppPreference());
      }
    }

    /**
     * Forwarder for NotificationSubscribeImpl, created in initialize6 for SmartConnector.
     */
    private static final class GetNotificationSubscribeImplProvider implements Provider<NotificationSubscribeImpl> {
      private final BaseComponent baseComponent;

      GetNotificationSubscribeImplProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public NotificationSubscribeImpl get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getNotificationSubscribeImpl());
      }
    }

    /**
     * Forwarder for AppToast. Besides the view models, LocalControllersFragment and
     * LocalLoginFragment read it through get at injection time.
     */
    private static final class GetAppToastProvider implements Provider<AppToast> {
      private final BaseComponent baseComponent;

      GetAppToastProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public AppToast get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getAppToast());
      }
    }

    /**
     * Forwards getAuthHelperV2. The type is AuthHelper, and the V2 in the name comes from the base
     * getter.
     */
    private static final class GetAuthHelperV2Provider implements Provider<AuthHelper> {
      private final BaseComponent baseComponent;

      GetAuthHelperV2Provider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public AuthHelper get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getAuthHelperV2());
      }
    }

    /**
     * Forwards getCloudClientHelper, which returns a CloudControllerRepository.
     */
    private static final class GetCloudClientHelperProvider implements Provider<CloudControllerRepository> {
      private final BaseComponent baseComponent;

      GetCloudClientHelperProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public CloudControllerRepository get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getCloudClientHelper());
      }
    }

    /**
     * Forwarder for ConnectionManager, assigned in initialize5 and read by SmartConnector and
     * LocalAuthViewModel.
     */
    private static final class GetConnectionManagerProvider implements Provider<ConnectionManager> {
      private final BaseComponent baseComponent;

      GetConnectionManagerProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public ConnectionManager get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getConnectionManager());
      }
    }

    /**
     * Forwarder for DeviceScanner, used by MainViewModel, ControllerListViewModel,
     * AuthenticationViewModel, the local connection options, SmartConnector, LoginViewModel and
     * LocalAuthViewModel.
     */
    private static final class GetDeviceScannerProvider implements Provider<DeviceScanner> {
      private final BaseComponent baseComponent;

      GetDeviceScannerProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public DeviceScanner get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getDeviceScanner());
      }
    }

    /**
     * Forwarder for Gson. The Gson object reaches UlpRepository only when the cached repository is
     * first built.
     */
    private static final class GetGsonProvider implements Provider<Gson> {
      private final BaseComponent baseComponent;

      GetGsonProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getGson());
      }
    }

    /**
     * Forwarder for OkHttpClient, read when a MainPlayerViewModel is created.
     */
    private static final class GetHttpClientProvider implements Provider<OkHttpClient> {
      private final BaseComponent baseComponent;

      GetHttpClientProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getHttpClient());
      }
    }

    /**
     * Forwarder for PermanentPreference, used only by SelectLanguageViewModel.
     */
    private static final class GetPermanentPreferenceProvider implements Provider<PermanentPreference> {
      private final BaseComponent baseComponent;

      GetPermanentPreferenceProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public PermanentPreference get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getPermanentPreference());
      }
    }

    /**
     * Forwarder for SecuredDataStreamManager, shared by AccountViewModel, CloudClientRepository,
     * SmartConnector and the splash and login view models.
     */
    private static final class GetSecuredDataStreamManagerProvider implements Provider<SecuredDataStreamManager> {
      private final BaseComponent baseComponent;

      GetSecuredDataStreamManagerProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public SecuredDataStreamManager get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getSecuredDataStreamManager());
      }
    }

    /**
     * Forwarder for ServerHolder. Fragments and activities injected here call the base getter
     * directly rather than this field.
     */
    private static final class GetServerHolderProvider implements Provider<ServerHolder> {
      private final BaseComponent baseComponent;

      GetServerHolderProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public ServerHolder get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder());
      }
    }

    /**
     * Forwarder for SharedAccountHelper, used by AccountViewModel, AuthenticationViewModel and
     * SplashViewModel.
     */
    private static final class GetSharedAccountHelperProvider implements Provider<SharedAccountHelper> {
      private final BaseComponent baseComponent;

      GetSharedAccountHelperProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public SharedAccountHelper get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getSharedAccountHelper());
      }
    }

    /**
     * Calls getSmartConnector on the base component but yields a UCoreConnectController. It is not
     * the SmartConnector built in initialize6.
     */
    private static final class GetSmartConnectorProvider implements Provider<UCoreConnectController> {
      private final BaseComponent baseComponent;

      GetSmartConnectorProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public UCoreConnectController get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getSmartConnector());
      }
    }

    /**
     * Forwarder for UniFiCore, read by four view-model factories and by CloudClientRepository.
     */
    private static final class GetUniFiCoreProvider implements Provider<UniFiCore> {
      private final BaseComponent baseComponent;

      GetUniFiCoreProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public UniFiCore get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getUniFiCore());
      }
    }

    /**
     * Forwarder for UniFiRepository, used by many view models, the notification helper and
     * SplashViewModel.
     */
    private static final class GetUniFiRepositoryProvider implements Provider<UniFiRepository> {
      private final BaseComponent baseComponent;

      GetUniFiRepositoryProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public UniFiRepository get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getUniFiRepository());
      }
    }
  }

  /**
   * Creates the subcomponent for MainFragment, whose inject does nothing. The entry exists so that
   * the dispatching lookup finds the class.
   */
  private static final class MainFragmentSubcomponentFactory implements UlpFragmentModule_MainFragment$MainFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private MainFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_MainFragment$MainFragmentSubcomponent create(MainFragment instance) {
      // A null MainFragment is rejected before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new MainFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Holds the application instance between seedInstance and build. Calling build without
   * seedInstance throws IllegalStateException naming UlpApplication, and seedInstance(null) throws
   * NullPointerException at once.
   */
  private static final class UlpApplicationComponentBuilder extends UlpApplicationComponent.Builder {
    private final UlpComponentImpl ulpComponentImpl;

    private UlpApplicationComponentBuilder(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    /**
     * Null until seedInstance runs; build checks it before constructing the component.
     */
    private UlpApplication seedInstance;

    @Override
    public void seedInstance(UlpApplication instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public UlpApplicationComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, UlpApplication.class);
      // The seeded instance is passed on, but UlpApplicationComponentImpl does not keep it.
      return new UlpApplicationComponentImpl(ulpComponentImpl, seedInstance);
    }
  }

  /**
   * Injects UlpApplication. The application passed to the constructor is checked for null by the
   * builder and then dropped, so inject works on whatever instance it is given.
   */
  private static final class UlpApplicationComponentImpl implements UlpApplicationComponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final UlpApplicationComponentImpl ulpApplicationComponentImpl = this;

    UlpApplicationComponentImpl(UlpComponentImpl ulpComponentImpl,
        UlpApplication uiApplicationParam) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    @Override
    public void inject(UlpApplication application) {
      injectUlpApplication(application);
    }

    /**
     * Sets eight members, each taken directly from a BaseComponent getter and null-checked. A null
     * from any getter throws before the later members are set, which leaves the application only
     * partly injected.
     */
    private UlpApplication injectUlpApplication(UlpApplication instance) {
      UlpApplication_MembersInjector.injectMAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      UlpApplication_MembersInjector.injectUniFiRepository(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiRepository()));
      // AppRateManager has no forwarder field in UlpComponentImpl. Its getter is reached only
      // through direct calls like this one and the one in DebugSettingActivity's injection.
      UlpApplication_MembersInjector.injectAppRateManager(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppRateManager()));
      UlpApplication_MembersInjector.injectSecuredDataStreamManager(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getSecuredDataStreamManager()));
      UlpApplication_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUserProfileManager()));
      UlpApplication_MembersInjector.injectAppConsoleDataSource(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppConsoleDataSource()));
      UlpApplication_MembersInjector.injectNotificationSubscribeImpl(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getNotificationSubscribeImpl()));
      // The AuthHelper member comes from getAuthHelperV2, the same getter that
      // getAuthHelperV2Provider forwards to.
      UlpApplication_MembersInjector.injectAuthHelper(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAuthHelperV2()));
      return instance;
    }
  }

  /**
   * Factory for TouchPassDialogFragment subcomponents, keyed in the map by
   * TouchPassDialogFragment.class.
   */
  private static final class TouchPassDialogFragmentSubcomponentFactory implements UlpFragmentModule_TouchPassDialogFragment$TouchPassDialogFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private TouchPassDialogFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_TouchPassDialogFragment$TouchPassDialogFragmentSubcomponent create(TouchPassDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TouchPassDialogFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects the touch-pass dialog with three base-component objects read at injection time.
   */
  private static final class TouchPassDialogFragmentSubcomponentImpl implements UlpFragmentModule_TouchPassDialogFragment$TouchPassDialogFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final TouchPassDialogFragmentSubcomponentImpl touchPassDialogFragmentSubcomponentImpl = this;

    TouchPassDialogFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        TouchPassDialogFragment touchPassDialogFragmentParam) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    @Override
    public void inject(TouchPassDialogFragment touchPassDialogFragment) {
      injectTouchPassDialogFragment(touchPassDialogFragment);
    }

    private TouchPassDialogFragment injectTouchPassDialogFragment(
        TouchPassDialogFragment instance) {
      // The toast, the scopes validator and the server holder are set in this order. A null from a
      // later getter leaves the earlier members already set.
      TouchPassDialogFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      TouchPassDialogFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      // injectServiceHolder receives the object from getServerHolder; the member name differs from
      // the getter name but not the type.
      TouchPassDialogFragment_MembersInjector.injectServiceHolder(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getServerHolder()));
      return instance;
    }
  }

  /**
   * Factory for ThumbnailSelectorActivity subcomponents; it keeps only the parent reference.
   */
  private static final class ThumbnailSelectorActivitySubcomponentFactory implements UlpActivityModule_ThumbnailSelectorActivity$ThumbnailSelectorActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private ThumbnailSelectorActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_ThumbnailSelectorActivity$ThumbnailSelectorActivitySubcomponent create(ThumbnailSelectorActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ThumbnailSelectorActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects the thumbnail selector's preference and toast. Its view model factory is in
   * viewModelFactories, not here.
   */
  private static final class ThumbnailSelectorActivitySubcomponentImpl implements UlpActivityModule_ThumbnailSelectorActivity$ThumbnailSelectorActivitySubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final ThumbnailSelectorActivitySubcomponentImpl thumbnailSelectorActivitySubcomponentImpl = this;

    ThumbnailSelectorActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        ThumbnailSelectorActivity thumbnailSelectorActivityParam) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    @Override
    public void inject(ThumbnailSelectorActivity activity) {
      injectThumbnailSelectorActivity(activity);
    }

    private ThumbnailSelectorActivity injectThumbnailSelectorActivity(
        ThumbnailSelectorActivity instance) {
      // Both members come straight from base getters on each injection.
      ThumbnailSelectorActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      ThumbnailSelectorActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for ThumbnailManagerActivity subcomponents.
   */
  private static final class ThumbnailManagerActivitySubcomponentFactory implements UlpActivityModule_ThumbnailManagerActivity$ThumbnailManagerActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private ThumbnailManagerActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_ThumbnailManagerActivity$ThumbnailManagerActivitySubcomponent create(ThumbnailManagerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ThumbnailManagerActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * No members are set. The ThumbnailManagerViewModel factory lives in viewModelFactories instead.
   */
  private static final class ThumbnailManagerActivitySubcomponentImpl implements UlpActivityModule_ThumbnailManagerActivity$ThumbnailManagerActivitySubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final ThumbnailManagerActivitySubcomponentImpl thumbnailManagerActivitySubcomponentImpl = this;

    ThumbnailManagerActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        ThumbnailManagerActivity thumbnailManagerActivityParam) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    /**
     * Empty, but the map entry still lets the dispatching injector find this activity.
     */
    @Override
    public void inject(ThumbnailManagerActivity activity) {
    }
  }

  /**
   * Serves the imported sso.token package's SsoTokenAuthFragment, not the login package's class
   * handled by SsoTokenAuthFragmentSubcomponentImpl2.
   */
  private static final class SsoTokenAuthFragmentSubcomponentImpl implements UlpFragmentModule_SsoTokenAuthFragment$SsoTokenAuthFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final SsoTokenAuthFragmentSubcomponentImpl ssoTokenAuthFragmentSubcomponentImpl = this;

    SsoTokenAuthFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        SsoTokenAuthFragment ssoTokenAuthFragmentParam) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    @Override
    public void inject(SsoTokenAuthFragment fragment) {
      injectSsoTokenAuthFragment(fragment);
    }

    /**
     * Sets only the AppToast, from the base getter.
     */
    private SsoTokenAuthFragment injectSsoTokenAuthFragment(SsoTokenAuthFragment instance) {
      SsoTokenAuthFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Bound through the module type named SecurityFragment, but it serves SettingGeneralFragment,
   * the class used as its map key.
   */
  private static final class SettingGeneralFragmentSubcomponentFactory implements UlpFragmentModule_SecurityFragment$SettingGeneralFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private SettingGeneralFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_SecurityFragment$SettingGeneralFragmentSubcomponent create(
        SettingGeneralFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SettingGeneralFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Likewise bound through SettingSecurityActivity but serving SettingGeneralActivity.
   */
  private static final class SettingGeneralActivitySubcomponentFactory implements UlpActivityModule_SettingSecurityActivity$SettingGeneralActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private SettingGeneralActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_SettingSecurityActivity$SettingGeneralActivitySubcomponent create(
        SettingGeneralActivity instance) {
      // Null check before the subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new SettingGeneralActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Factory for SettingsMainFragment subcomponents, each of which builds a new controller per
   * injection.
   */
  private static final class SettingsMainFragmentSubcomponentFactory implements UlpFragmentModule_SettingsMainFragment$SettingsMainFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private SettingsMainFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_SettingsMainFragment$SettingsMainFragmentSubcomponent create(
        SettingsMainFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsMainFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Factory for RecordingFragment subcomponents.
   */
  private static final class RecordingFragmentSubcomponentFactory implements UlpFragmentModule_RecordingFragment$RecordingFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private RecordingFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_RecordingFragment$RecordingFragmentSubcomponent create(
        RecordingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RecordingFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Factory for RemoteUnlockViaIdentityFragment subcomponents.
   */
  private static final class RemoteUnlockViaIdentityFragmentSubcomponentFactory implements UlpFragmentModule_RemoteUnlockViaIdentityFragment$RemoteUnlockViaIdentityFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private RemoteUnlockViaIdentityFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_RemoteUnlockViaIdentityFragment$RemoteUnlockViaIdentityFragmentSubcomponent create(
        RemoteUnlockViaIdentityFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RemoteUnlockViaIdentityFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Factory for ReaderGreetingFragment subcomponents.
   */
  private static final class ReaderGreetingFragmentSubcomponentFactory implements UlpFragmentModule_ReaderGreetingFragment$ReaderGreetingFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private ReaderGreetingFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_ReaderGreetingFragment$ReaderGreetingFragmentSubcomponent create(
        ReaderGreetingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ReaderGreetingFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Factory for RetentionFragment subcomponents.
   */
  private static final class RetentionFragmentSubcomponentFactory implements UlpFragmentModule_RetentionFragment$RetentionFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private RetentionFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_RetentionFragment$RetentionFragmentSubcomponent create(
        RetentionFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RetentionFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Factory for SelectLanguageActivity subcomponents, whose inject sets nothing.
   */
  private static final class SelectLanguageActivitySubcomponentFactory implements UlpActivityModule_SelectLanguageActivity$SelectLanguageActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private SelectLanguageActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_SelectLanguageActivity$SelectLanguageActivitySubcomponent create(
        SelectLanguageActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SelectLanguageActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Factory for the sso.token SsoTokenAuthFragment, which is registered in the map under that
   * package's class.
   */
  private static final class SsoTokenAuthFragmentSubcomponentFactory implements UlpFragmentModule_SsoTokenAuthFragment$SsoTokenAuthFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private SsoTokenAuthFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_SsoTokenAuthFragment$SsoTokenAuthFragmentSubcomponent create(
        SsoTokenAuthFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SsoTokenAuthFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects SettingGeneralFragment with four base-component objects.
   */
  private static final class SettingGeneralFragmentSubcomponentImpl implements UlpFragmentModule_SecurityFragment$SettingGeneralFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final SettingGeneralFragmentSubcomponentImpl settingGeneralFragmentSubcomponentImpl = this;

    SettingGeneralFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        SettingGeneralFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(SettingGeneralFragment instance) {
      injectSettingGeneralFragment(instance);
    }

    /**
     * Scopes validator, profile manager, toast and preference are set in that order, each
     * null-checked as it is read.
     */
    private SettingGeneralFragment injectSettingGeneralFragment(SettingGeneralFragment instance) {
      SettingGeneralFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      SettingGeneralFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUserProfileManager()));
      SettingGeneralFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      SettingGeneralFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  /**
   * Injects SettingGeneralActivity with two members through ConsoleActivity_MembersInjector and
   * two of its own.
   */
  private static final class SettingGeneralActivitySubcomponentImpl implements UlpActivityModule_SettingSecurityActivity$SettingGeneralActivitySubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final SettingGeneralActivitySubcomponentImpl settingGeneralActivitySubcomponentImpl = this;

    SettingGeneralActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        SettingGeneralActivity instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(SettingGeneralActivity instance) {
      injectSettingGeneralActivity(instance);
    }

    /**
     * The ConsoleActivity members, the app controller and the preference, are set before the
     * activity's own toast and scopes validator, the same order MainActivity's injection uses.
     */
    private SettingGeneralActivity injectSettingGeneralActivity(SettingGeneralActivity instance) {
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      SettingGeneralActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      SettingGeneralActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Injects SettingsMainFragment, including a controller built fresh for each injection.
   */
  private static final class SettingsMainFragmentSubcomponentImpl implements UlpFragmentModule_SettingsMainFragment$SettingsMainFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final SettingsMainFragmentSubcomponentImpl settingsMainFragmentSubcomponentImpl = this;

    SettingsMainFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        SettingsMainFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(SettingsMainFragment instance) {
      injectSettingsMainFragment(instance);
    }

    /**
     * The preference and the scopes validator come first, then the controller from
     * settingsMainController.
     */
    private SettingsMainFragment injectSettingsMainFragment(SettingsMainFragment instance) {
      SettingsMainFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      SettingsMainFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      SettingsMainFragment_MembersInjector.injectController(instance, settingsMainController());
      return instance;
    }

    /**
     * A new SettingsMainController on each call, built on the application context and the scopes
     * validator, so no two injected fragments share a controller.
     */
    SettingsMainController settingsMainController() {
      return new SettingsMainController(Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
    }
  }

  /**
   * Injects RecordingFragment with the scopes validator, the preference and the toast.
   */
  private static final class RecordingFragmentSubcomponentImpl implements UlpFragmentModule_RecordingFragment$RecordingFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final RecordingFragmentSubcomponentImpl recordingFragmentSubcomponentImpl = this;

    RecordingFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        RecordingFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(RecordingFragment instance) {
      injectRecordingFragment(instance);
    }

    /**
     * Each member is read from the base component at injection time, with no caching here.
     */
    private RecordingFragment injectRecordingFragment(RecordingFragment instance) {
      RecordingFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      RecordingFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      RecordingFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Injects RemoteUnlockViaIdentityFragment with four base-component objects.
   */
  private static final class RemoteUnlockViaIdentityFragmentSubcomponentImpl implements UlpFragmentModule_RemoteUnlockViaIdentityFragment$RemoteUnlockViaIdentityFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final RemoteUnlockViaIdentityFragmentSubcomponentImpl remoteUnlockViaIdentityFragmentSubcomponentImpl = this;

    RemoteUnlockViaIdentityFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        RemoteUnlockViaIdentityFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(RemoteUnlockViaIdentityFragment instance) {
      injectRemoteUnlockViaIdentityFragment(instance);
    }

    /**
     * Scopes validator, preference, profile manager and toast, in that order. A null getter result
     * throws and stops the remaining assignments.
     */
    private RemoteUnlockViaIdentityFragment injectRemoteUnlockViaIdentityFragment(
        RemoteUnlockViaIdentityFragment instance) {
      RemoteUnlockViaIdentityFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      RemoteUnlockViaIdentityFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      RemoteUnlockViaIdentityFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUserProfileManager()));
      RemoteUnlockViaIdentityFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Injects ReaderGreetingFragment with the scopes validator alone.
   */
  private static final class ReaderGreetingFragmentSubcomponentImpl implements UlpFragmentModule_ReaderGreetingFragment$ReaderGreetingFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final ReaderGreetingFragmentSubcomponentImpl readerGreetingFragmentSubcomponentImpl = this;

    ReaderGreetingFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        ReaderGreetingFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(ReaderGreetingFragment instance) {
      injectReaderGreetingFragment(instance);
    }

    private ReaderGreetingFragment injectReaderGreetingFragment(ReaderGreetingFragment instance) {
      ReaderGreetingFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Injects RetentionFragment with the same three members as RecordingFragment.
   */
  private static final class RetentionFragmentSubcomponentImpl implements UlpFragmentModule_RetentionFragment$RetentionFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final RetentionFragmentSubcomponentImpl retentionFragmentSubcomponentImpl = this;

    RetentionFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        RetentionFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(RetentionFragment instance) {
      injectRetentionFragment(instance);
    }

    private RetentionFragment injectRetentionFragment(RetentionFragment instance) {
      RetentionFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      RetentionFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      RetentionFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Injects PinLengthFragment with four members, the same set as PinFragment but in a different
   * order.
   */
  private static final class PinLengthFragmentSubcomponentImpl implements UlpFragmentModule_PinLengthFragment$PinLengthFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final PinLengthFragmentSubcomponentImpl pinLengthFragmentSubcomponentImpl = this;

    PinLengthFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        PinLengthFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(PinLengthFragment instance) {
      injectPinLengthFragment(instance);
    }

    private PinLengthFragment injectPinLengthFragment(PinLengthFragment instance) {
      PinLengthFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      PinLengthFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUserProfileManager()));
      PinLengthFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      PinLengthFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Keeps SelectLanguageActivity resolvable by the dispatching injector. Its view model factory
   * comes from viewModelFactories.
   */
  private static final class SelectLanguageActivitySubcomponentImpl implements UlpActivityModule_SelectLanguageActivity$SelectLanguageActivitySubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final SelectLanguageActivitySubcomponentImpl selectLanguageActivitySubcomponentImpl = this;

    SelectLanguageActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        SelectLanguageActivity instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(SelectLanguageActivity instance) {
      // Nothing to inject into this activity.
    }
  }

  /**
   * Unlike the other fragment subcomponents apart from AccountChooser's, this one builds its own
   * view-model factory. initialize wires LocalAuthViewModel_Factory from six parent providers, and
   * inject hands the fragment the wrapped factory.
   */
  private static final class LocalAuthFragmentSubcomponentImpl implements UlpFragmentModule_LocalAuthFragment$LocalAuthFragmentSubcomponent {
    /**
     * Set once in initialize, so every injection through this subcomponent draws from the same
     * wrapper around this subcomponent's raw factory.
     */
    Provider<LocalAuthViewModel.Factory> factoryProvider;

    /**
     * The raw LocalAuthViewModel factory, holding the six parent providers.
     */
    LocalAuthViewModel_Factory localAuthViewModelProvider;

    private final LocalAuthFragmentSubcomponentImpl localAuthFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    LocalAuthFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl, LocalAuthFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
      // Runs in the constructor, so the factory exists before any inject call.
      initialize(instanceParam);
    }

    /**
     * Copies the parent reference into a local and then reads its forwarders.
     * getConnectionManagerProvider and the other forwarders are all set once the parent
     * constructor has run, which is before any subcomponent can be requested.
     */
    private void initialize(final LocalAuthFragment instanceParam) {
      UlpComponentImpl ulpComponentImpl = this.ulpComponentImpl;
      // The device scanner, connection manager, auth helper, system-info client, local consoles
      // repository and app controller are passed positionally, in the order
      // LocalAuthViewModel_Factory.create declares.
      this.localAuthViewModelProvider = LocalAuthViewModel_Factory.create(ulpComponentImpl.getDeviceScannerProvider, ulpComponentImpl.getConnectionManagerProvider, ulpComponentImpl.getAuthHelperV2Provider, ulpComponentImpl.getConsoleSystemInfoClientProvider, ulpComponentImpl.getLocalConsolesInfoRepoImplProvider, ulpComponentImpl.getAppControllerProvider);
      this.factoryProvider = LocalAuthViewModel_Factory_Impl.createFactoryProvider(localAuthViewModelProvider);
    }

    @Override
    public void inject(LocalAuthFragment instance) {
      injectLocalAuthFragment(instance);
    }

    private LocalAuthFragment injectLocalAuthFragment(LocalAuthFragment instance) {
      // factoryProvider.get() is called at injection time, and the member receives whatever
      // factory object the provider returns then.
      LocalAuthFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      LocalAuthFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Injects LockScreenActivity with the component's cached secured storage.
   */
  private static final class LockScreenActivitySubcomponentImpl implements UlpActivityModule_LockScreenActivity$LockScreenActivitySubcomponent {
    private final LockScreenActivitySubcomponentImpl lockScreenActivitySubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    LockScreenActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl, LockScreenActivity instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(LockScreenActivity instance) {
      injectLockScreenActivity(instance);
    }

    private LockScreenActivity injectLockScreenActivity(LockScreenActivity instance) {
      // Reads the parent's DoubleCheck provider directly, so the lock screen uses the same
      // SecuredStorageProvider as AppPreferencesViewModel, AuthenticationViewModel and
      // SplashViewModel.
      LockScreenActivity_MembersInjector.injectSecuredStorageProvider(instance, ulpComponentImpl.securedStorageProvider.get());
      return instance;
    }
  }

  /**
   * Factory for LockScreenActivity subcomponents.
   */
  private static final class LockScreenActivitySubcomponentFactory implements UlpActivityModule_LockScreenActivity$LockScreenActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private LockScreenActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_LockScreenActivity$LockScreenActivitySubcomponent create(LockScreenActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LockScreenActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Has its own MainModule and a cached IAccessService, so the access service lives as long as
   * this subcomponent, which the factory creates per MainActivity handed to it.
   */
  private static final class MainActivitySubcomponentImpl implements UlpActivityModule_MainActivity$MainActivitySubcomponent {
    /**
     * Scoped to this subcomponent, not to the whole component.
     */
    Provider<IAccessService> provideAccessServiceProvider;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    MainActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl, MainModule mainModuleParam, MainActivity instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
      initialize(mainModuleParam, instanceParam);
    }

    private void initialize(final MainModule mainModuleParam, final MainActivity instanceParam) {
      // DoubleCheck caches the access service inside this subcomponent only. A second MainActivity
      // gets a new subcomponent and therefore a new service, built with the application context.
      this.provideAccessServiceProvider = DoubleCheck.provider(MainModule_ProvideAccessServiceFactory.create(mainModuleParam, ulpComponentImpl.getApplicationContextProvider));
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    /**
     * Sets six members: the two ConsoleActivity ones, then the scopes validator, the
     * component-wide ExoPlayerCase, this subcomponent's access service and the update manager.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      MainActivity_MembersInjector.injectScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      // The same cached ExoPlayerCase that MainPlayerViewModel receives.
      MainActivity_MembersInjector.injectExoPlayerCase(instance, ulpComponentImpl.exoPlayerCaseProvider.get());
      MainActivity_MembersInjector.injectAccessService(instance, provideAccessServiceProvider.get());
      // Taken from getUpdateMangerImpl, spelled as the base component declares it, with no
      // forwarder field.
      MainActivity_MembersInjector.injectUpdateManager(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUpdateMangerImpl()));
      return instance;
    }
  }

  private static final class MainActivitySubcomponentFactory implements UlpActivityModule_MainActivity$MainActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private MainActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_MainActivity$MainActivitySubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      // A fresh MainModule is passed on each call, so each subcomponent's access-service provider
      // uses its own module instance.
      return new MainActivitySubcomponentImpl(ulpComponentImpl, new MainModule(), instance);
    }
  }

  /**
   * MainFragment's subcomponent sets nothing. It exists so the class is found in the injector map.
   */
  private static final class MainFragmentSubcomponentImpl implements UlpFragmentModule_MainFragment$MainFragmentSubcomponent {
    private final MainFragmentSubcomponentImpl mainFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    MainFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl, MainFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(MainFragment instance) {
    }
  }

  /**
   * Injects NetworkFragment with the scopes validator only.
   */
  private static final class NetworkFragmentSubcomponentImpl implements UlpFragmentModule_NetworkFragment$NetworkFragmentSubcomponent {
    private final NetworkFragmentSubcomponentImpl networkFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    NetworkFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl, NetworkFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(NetworkFragment instance) {
      injectNetworkFragment(instance);
    }

    private NetworkFragment injectNetworkFragment(NetworkFragment instance) {
      NetworkFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for NetworkFragment subcomponents.
   */
  private static final class NetworkFragmentSubcomponentFactory implements UlpFragmentModule_NetworkFragment$NetworkFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private NetworkFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_NetworkFragment$NetworkFragmentSubcomponent create(NetworkFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NetworkFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects NotificationMuteActivity with the AppToast only.
   */
  private static final class NotificationMuteActivitySubcomponentImpl implements UlpActivityModule_NotificationCustomMuteActivity$NotificationMuteActivitySubcomponent {
    private final NotificationMuteActivitySubcomponentImpl notificationMuteActivitySubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    NotificationMuteActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl, NotificationMuteActivity instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(NotificationMuteActivity instance) {
      injectNotificationMuteActivity(instance);
    }

    private NotificationMuteActivity injectNotificationMuteActivity(NotificationMuteActivity instance) {
      NotificationMuteActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for NotificationMuteActivity, registered through the module type named
   * NotificationCustomMuteActivity.
   */
  private static final class NotificationMuteActivitySubcomponentFactory implements UlpActivityModule_NotificationCustomMuteActivity$NotificationMuteActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private NotificationMuteActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_NotificationCustomMuteActivity$NotificationMuteActivitySubcomponent create(NotificationMuteActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationMuteActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * NotificationMuteFragment's subcomponent sets no members.
   */
  private static final class NotificationMuteFragmentSubcomponentImpl implements UlpFragmentModule_NotificationCustomMuteFragment$NotificationMuteFragmentSubcomponent {
    private final NotificationMuteFragmentSubcomponentImpl notificationMuteFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    NotificationMuteFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl, NotificationMuteFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(NotificationMuteFragment instance) {
    }
  }

  /**
   * Factory for NotificationMuteFragment, bound through the NotificationCustomMuteFragment module
   * type.
   */
  private static final class NotificationMuteFragmentSubcomponentFactory implements UlpFragmentModule_NotificationCustomMuteFragment$NotificationMuteFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private NotificationMuteFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_NotificationCustomMuteFragment$NotificationMuteFragmentSubcomponent create(NotificationMuteFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationMuteFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects NotificationSettingActivity with the AppToast only.
   */
  private static final class NotificationSettingActivitySubcomponentImpl implements UlpActivityModule_NotificationSettingActivity$NotificationSettingActivitySubcomponent {
    private final NotificationSettingActivitySubcomponentImpl notificationSettingActivitySubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    NotificationSettingActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl, NotificationSettingActivity instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(NotificationSettingActivity instance) {
      injectNotificationSettingActivity(instance);
    }

    private NotificationSettingActivity injectNotificationSettingActivity(NotificationSettingActivity instance) {
      NotificationSettingActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for NotificationSettingActivity subcomponents.
   */
  private static final class NotificationSettingActivitySubcomponentFactory implements UlpActivityModule_NotificationSettingActivity$NotificationSettingActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private NotificationSettingActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_NotificationSettingActivity$NotificationSettingActivitySubcomponent create(NotificationSettingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationSettingActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects NotificationSettingFragment with the scopes validator only.
   */
  private static final class NotificationSettingFragmentSubcomponentImpl implements UlpFragmentModule_NotificationSettingFragment$NotificationSettingFragmentSubcomponent {
    private final NotificationSettingFragmentSubcomponentImpl notificationSettingFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    NotificationSettingFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl, NotificationSettingFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(NotificationSettingFragment instance) {
      injectNotificationSettingFragment(instance);
    }

    private NotificationSettingFragment injectNotificationSettingFragment(NotificationSettingFragment instance) {
      NotificationSettingFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for NotificationSettingFragment subcomponents.
   */
  private static final class NotificationSettingFragmentSubcomponentFactory implements UlpFragmentModule_NotificationSettingFragment$NotificationSettingFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private NotificationSettingFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_NotificationSettingFragment$NotificationSettingFragmentSubcomponent create(NotificationSettingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationSettingFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects PinFragment with four base-component objects.
   */
  private static final class PinFragmentSubcomponentImpl implements UlpFragmentModule_PinFragment$PinFragmentSubcomponent {
    private final PinFragmentSubcomponentImpl pinFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    PinFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl, PinFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(PinFragment instance) {
      injectPinFragment(instance);
    }

    /**
     * Scopes validator, preference, profile manager and toast, in that order, each read fresh from
     * the base component.
     */
    private PinFragment injectPinFragment(PinFragment instance) {
      PinFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      PinFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      PinFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUserProfileManager()));
      PinFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for PinFragment subcomponents.
   */
  private static final class PinFragmentSubcomponentFactory implements UlpFragmentModule_PinFragment$PinFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private PinFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_PinFragment$PinFragmentSubcomponent create(PinFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PinFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Factory for PinLengthFragment subcomponents.
   */
  private static final class PinLengthFragmentSubcomponentFactory implements UlpFragmentModule_PinLengthFragment$PinLengthFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private PinLengthFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_PinLengthFragment$PinLengthFragmentSubcomponent create(PinLengthFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PinLengthFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Each create builds a LocalAuthFragmentSubcomponentImpl, which runs its own initialize and so
   * makes a new raw view-model factory per fragment.
   */
  private static final class LocalAuthFragmentSubcomponentFactory implements UlpFragmentModule_LocalAuthFragment$LocalAuthFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private LocalAuthFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_LocalAuthFragment$LocalAuthFragmentSubcomponent create(
        LocalAuthFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LocalAuthFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Factory for GuideStandardDialogFragment subcomponents.
   */
  private static final class GuideStandardDialogFragmentSubcomponentFactory implements UlpFragmentModule_GuideStandardDialogFragment$GuideStandardDialogFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private GuideStandardDialogFragmentSubcomponentFactory(
        UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_GuideStandardDialogFragment$GuideStandardDialogFragmentSubcomponent create(
        GuideStandardDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GuideStandardDialogFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects the guide dialog with the preference and the scopes validator.
   */
  private static final class GuideStandardDialogFragmentSubcomponentImpl implements UlpFragmentModule_GuideStandardDialogFragment$GuideStandardDialogFragmentSubcomponent {
    private final GuideStandardDialogFragmentSubcomponentImpl guideStandardDialogFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    GuideStandardDialogFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        GuideStandardDialogFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(GuideStandardDialogFragment instance) {
      injectGuideStandardDialogFragment(instance);
    }

    private GuideStandardDialogFragment injectGuideStandardDialogFragment(
        GuideStandardDialogFragment instance) {
      GuideStandardDialogFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      GuideStandardDialogFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for FaceUnlockTermFragment, whose subcomponent sets nothing.
   */
  private static final class FaceUnlockTermFragmentSubcomponentFactory implements UlpFragmentModule_FaceUnlockTermFragment$FaceUnlockTermFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private FaceUnlockTermFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_FaceUnlockTermFragment$FaceUnlockTermFragmentSubcomponent create(
        FaceUnlockTermFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FaceUnlockTermFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Present only so the class resolves in the injector map.
   */
  private static final class FaceUnlockTermFragmentSubcomponentImpl implements UlpFragmentModule_FaceUnlockTermFragment$FaceUnlockTermFragmentSubcomponent {
    private final FaceUnlockTermFragmentSubcomponentImpl faceUnlockTermFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    FaceUnlockTermFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        FaceUnlockTermFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(FaceUnlockTermFragment instance) {
    }
  }

  /**
   * Factory for FaceUnlockFragment subcomponents.
   */
  private static final class FaceUnlockFragmentSubcomponentFactory implements UlpFragmentModule_FaceUnlockFragment$FaceUnlockFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private FaceUnlockFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_FaceUnlockFragment$FaceUnlockFragmentSubcomponent create(
        FaceUnlockFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FaceUnlockFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects FaceUnlockFragment with the scopes validator, the preference and the toast.
   */
  private static final class FaceUnlockFragmentSubcomponentImpl implements UlpFragmentModule_FaceUnlockFragment$FaceUnlockFragmentSubcomponent {
    private final FaceUnlockFragmentSubcomponentImpl faceUnlockFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    FaceUnlockFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        FaceUnlockFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(FaceUnlockFragment instance) {
      injectFaceUnlockFragment(instance);
    }

    private FaceUnlockFragment injectFaceUnlockFragment(FaceUnlockFragment instance) {
      FaceUnlockFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      FaceUnlockFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      FaceUnlockFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for DoorBellSplitFragment subcomponents.
   */
  private static final class DoorBellSplitFragmentSubcomponentFactory implements UlpFragmentModule_DoorBellSplitFragment$DoorBellSplitFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private DoorBellSplitFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_DoorBellSplitFragment$DoorBellSplitFragmentSubcomponent create(
        DoorBellSplitFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DoorBellSplitFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects DoorBellSplitFragment with the scopes validator only.
   */
  private static final class DoorBellSplitFragmentSubcomponentImpl implements UlpFragmentModule_DoorBellSplitFragment$DoorBellSplitFragmentSubcomponent {
    private final DoorBellSplitFragmentSubcomponentImpl doorBellSplitFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    DoorBellSplitFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        DoorBellSplitFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(DoorBellSplitFragment instance) {
      injectDoorBellSplitFragment(instance);
    }

    private DoorBellSplitFragment injectDoorBellSplitFragment(DoorBellSplitFragment instance) {
      DoorBellSplitFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for DoorBellFragment subcomponents.
   */
  private static final class DoorBellFragmentSubcomponentFactory implements UlpFragmentModule_DoorBellFragment$DoorBellFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private DoorBellFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_DoorBellFragment$DoorBellFragmentSubcomponent create(
        DoorBellFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DoorBellFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects DoorBellFragment with the scopes validator only, like its split variant.
   */
  private static final class DoorBellFragmentSubcomponentImpl implements UlpFragmentModule_DoorBellFragment$DoorBellFragmentSubcomponent {
    private final DoorBellFragmentSubcomponentImpl doorBellFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    DoorBellFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl, DoorBellFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(DoorBellFragment instance) {
      injectDoorBellFragment(instance);
    }

    private DoorBellFragment injectDoorBellFragment(DoorBellFragment instance) {
      DoorBellFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory bound through the DeviceTabV2Fragment module type, serving DevicesTabFragment.
   */
  private static final class DevicesTabFragmentSubcomponentFactory implements UlpFragmentModule_DeviceTabV2Fragment$DevicesTabFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private DevicesTabFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_DeviceTabV2Fragment$DevicesTabFragmentSubcomponent create(
        DevicesTabFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DevicesTabFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects DevicesTabFragment with the app preference only.
   */
  private static final class DevicesTabFragmentSubcomponentImpl implements UlpFragmentModule_DeviceTabV2Fragment$DevicesTabFragmentSubcomponent {
    private final DevicesTabFragmentSubcomponentImpl devicesTabFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    DevicesTabFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        DevicesTabFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(DevicesTabFragment instance) {
      injectDevicesTabFragment(instance);
    }

    private DevicesTabFragment injectDevicesTabFragment(DevicesTabFragment instance) {
      DevicesTabFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  /**
   * Factory bound through the DeviceV2Fragment module type, serving DevicesFragment.
   */
  private static final class DevicesFragmentSubcomponentFactory implements UlpFragmentModule_DeviceV2Fragment$DevicesFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private DevicesFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_DeviceV2Fragment$DevicesFragmentSubcomponent create(
        DevicesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DevicesFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects DevicesFragment with the app preference only.
   */
  private static final class DevicesFragmentSubcomponentImpl implements UlpFragmentModule_DeviceV2Fragment$DevicesFragmentSubcomponent {
    private final DevicesFragmentSubcomponentImpl devicesFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    DevicesFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        DevicesFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(DevicesFragment instance) {
      injectDevicesFragment(instance);
    }

    private DevicesFragment injectDevicesFragment(DevicesFragment instance) {
      DevicesFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  /**
   * Factory for DeviceOptionsDialogFragment, whose subcomponent sets nothing.
   */
  private static final class DeviceOptionsDialogFragmentSubcomponentFactory implements UlpFragmentModule_DeviceOptionsDialogFragment$DeviceOptionsDialogFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private DeviceOptionsDialogFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_DeviceOptionsDialogFragment$DeviceOptionsDialogFragmentSubcomponent create(
        DeviceOptionsDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DeviceOptionsDialogFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * No members; the map entry keeps the dispatching lookup from failing for this dialog.
   */
  private static final class DeviceOptionsDialogFragmentSubcomponentImpl implements UlpFragmentModule_DeviceOptionsDialogFragment$DeviceOptionsDialogFragmentSubcomponent {
    private final DeviceOptionsDialogFragmentSubcomponentImpl deviceOptionsDialogFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    DeviceOptionsDialogFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        DeviceOptionsDialogFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(DeviceOptionsDialogFragment instance) {
    }
  }

  /**
   * Factory for DeviceDiscoverDialogFragment subcomponents.
   */
  private static final class DeviceDiscoverDialogFragmentSubcomponentFactory implements UlpFragmentModule_DeviceDiscoverDialogFragment$DeviceDiscoverDialogFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private DeviceDiscoverDialogFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_DeviceDiscoverDialogFragment$DeviceDiscoverDialogFragmentSubcomponent create(
        DeviceDiscoverDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DeviceDiscoverDialogFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects the discover dialog with the toast and the scopes validator.
   */
  private static final class DeviceDiscoverDialogFragmentSubcomponentImpl implements UlpFragmentModule_DeviceDiscoverDialogFragment$DeviceDiscoverDialogFragmentSubcomponent {
    private final DeviceDiscoverDialogFragmentSubcomponentImpl deviceDiscoverDialogFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    DeviceDiscoverDialogFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        DeviceDiscoverDialogFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(DeviceDiscoverDialogFragment instance) {
      injectDeviceDiscoverDialogFragment(instance);
    }

    private DeviceDiscoverDialogFragment injectDeviceDiscoverDialogFragment(
        DeviceDiscoverDialogFragment instance) {
      DeviceDiscoverDialogFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      DeviceDiscoverDialogFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for DebugSettingActivity subcomponents.
   */
  private static final class DebugSettingActivitySubcomponentFactory implements UlpActivityModule_DebugSettingActivity$DebugSettingActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private DebugSettingActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_DebugSettingActivity$DebugSettingActivitySubcomponent create(
        DebugSettingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DebugSettingActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects DebugSettingActivity with five base-component objects.
   */
  private static final class DebugSettingActivitySubcomponentImpl implements UlpActivityModule_DebugSettingActivity$DebugSettingActivitySubcomponent {
    private final DebugSettingActivitySubcomponentImpl debugSettingActivitySubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    DebugSettingActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        DebugSettingActivity instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(DebugSettingActivity instance) {
      injectDebugSettingActivity(instance);
    }

    /**
     * Includes the AppRateManager and the console data source, both read directly from base
     * getters, and sets the toast last.
     */
    private DebugSettingActivity injectDebugSettingActivity(DebugSettingActivity instance) {
      DebugSettingActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      DebugSettingActivity_MembersInjector.injectScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      DebugSettingActivity_MembersInjector.injectAppRateManager(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppRateManager()));
      DebugSettingActivity_MembersInjector.injectAppConsoleDataSource(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppConsoleDataSource()));
      DebugSettingActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for ControllerListFragment subcomponents.
   */
  private static final class ControllerListFragmentSubcomponentFactory implements UlpFragmentModule_ControllerListFragment$ControllerListFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private ControllerListFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_ControllerListFragment$ControllerListFragmentSubcomponent create(ControllerListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ControllerListFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects ControllerListFragment with the auth helper and the toast.
   */
  private static final class ControllerListFragmentSubcomponentImpl implements UlpFragmentModule_ControllerListFragment$ControllerListFragmentSubcomponent {
    private final ControllerListFragmentSubcomponentImpl controllerListFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    ControllerListFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        ControllerListFragment instance) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    @Override
    public void inject(ControllerListFragment instance) {
      injectControllerListFragment(instance);
    }

    private ControllerListFragment injectControllerListFragment(ControllerListFragment instance) {
      // The auth helper comes from getAuthHelperV2, the same source ControllerListViewModel's
      // factory uses through its forwarder.
      ControllerListFragment_MembersInjector.injectAuthHelper(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAuthHelperV2()));
      ControllerListFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for ConsolesFragment subcomponents.
   */
  private static final class ConsolesFragmentSubcomponentFactory implements UlpFragmentModule_ConsolesFragment$ConsolesFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private ConsolesFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_ConsolesFragment$ConsolesFragmentSubcomponent create(
        ConsolesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ConsolesFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects ConsolesFragment with a ConsoleController built for each injection.
   */
  private static final class ConsolesFragmentSubcomponentImpl implements UlpFragmentModule_ConsolesFragment$ConsolesFragmentSubcomponent {
    private final ConsolesFragmentSubcomponentImpl consolesFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    ConsolesFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        ConsolesFragment instance) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    /**
     * A new ConsoleController on every call, built on the auth helper, so the controller is not
     * shared between fragments.
     */
    ConsoleController consoleController() {
      return new ConsoleController(Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAuthHelperV2()));
    }

    @Override
    public void inject(ConsolesFragment instance) {
      injectConsolesFragment(instance);
    }

    private ConsolesFragment injectConsolesFragment(ConsolesFragment instance) {
      ConsolesFragment_MembersInjector.injectController(instance, consoleController());
      return instance;
    }
  }

  /**
   * Factory for SplashActivity subcomponents.
   */
  private static final class SplashActivitySubcomponentFactory implements UlpActivityModule_SplashActivity$SplashActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private SplashActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_SplashActivity$SplashActivitySubcomponent create(SplashActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SplashActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects SplashActivity with the app preference only. The splash view model comes from
   * viewModelFactories.
   */
  private static final class SplashActivitySubcomponentImpl implements UlpActivityModule_SplashActivity$SplashActivitySubcomponent {
    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    SplashActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl, SplashActivity instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  /**
   * Factory for LoginActivity subcomponents.
   */
  private static final class LoginActivitySubcomponentFactory implements UlpActivityModule_LoginActivity$LoginActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private LoginActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_LoginActivity$LoginActivitySubcomponent create(LoginActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LoginActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * LoginActivity's subcomponent; its inject is documented below as setting nothing.
   */
  private static final class LoginActivitySubcomponentImpl implements UlpActivityModule_LoginActivity$LoginActivitySubcomponent {
    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    LoginActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl, LoginActivity instance) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    /**
     * LoginActivity has no injected members.
     */
    @Override
    public void inject(LoginActivity instance) {
    }
  }

  /**
   * Factory for MfaDetailsFragment subcomponents.
   */
  private static final class MfaDetailsFragmentSubcomponentFactory implements UlpFragmentModule_MfaDetailsFragment$MfaDetailsFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private MfaDetailsFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_MfaDetailsFragment$MfaDetailsFragmentSubcomponent create(MfaDetailsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MfaDetailsFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Holds no fields beyond the parent reference, and its inject writes the members without a
   * separate helper method.
   */
  private static final class MfaDetailsFragmentSubcomponentImpl implements UlpFragmentModule_MfaDetailsFragment$MfaDetailsFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    MfaDetailsFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl, MfaDetailsFragment instance) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    /**
     * A new input helper and actions helper for each fragment, both on the application context.
     */
    @Override
    public void inject(MfaDetailsFragment instance) {
      MfaDetailsFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      MfaDetailsFragment_MembersInjector.injectMfaInputHelper(instance, new MfaInputHelper(Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getApplicationContext())));
      MfaDetailsFragment_MembersInjector.injectMfaActionsHelper(instance, new MfaActionsHelper(Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getApplicationContext())));
    }
  }

  /**
   * Factory for MfaListFragment subcomponents.
   */
  private static final class MfaListFragmentSubcomponentFactory implements UlpFragmentModule_MfaListFragment$MfaListFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private MfaListFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_MfaListFragment$MfaListFragmentSubcomponent create(MfaListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MfaListFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects MfaListFragment with the AppToast only.
   */
  private static final class MfaListFragmentSubcomponentImpl implements UlpFragmentModule_MfaListFragment$MfaListFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    MfaListFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl, MfaListFragment instance) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(MfaListFragment instance) {
      // Read from the base getter and null-checked, so a missing toast throws before the
      // fragment's member is set.
      MfaListFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
    }
  }

  /**
   * Factory for MfaBottomSheet subcomponents.
   */
  private static final class MfaBottomSheetSubcomponentFactory implements UlpFragmentModule_MfaBottomSheet$MfaBottomSheetSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private MfaBottomSheetSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_MfaBottomSheet$MfaBottomSheetSubcomponent create(MfaBottomSheet instance) {
      Preconditions.checkNotNull(instance);
      return new MfaBottomSheetSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  private static final class MfaBottomSheetSubcomponentImpl implements UlpFragmentModule_MfaBottomSheet$MfaBottomSheetSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    MfaBottomSheetSubcomponentImpl(UlpComponentImpl ulpComponentImpl, MfaBottomSheet instance) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    /**
     * MfaBottomSheet has no injected members.
     */
    @Override
    public void inject(MfaBottomSheet instance) {
    }
  }

  /**
   * Factory for MfaEnterFragment subcomponents.
   */
  private static final class MfaEnterFragmentSubcomponentFactory implements UlpFragmentModule_MfaEnterFragment$MfaEnterFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private MfaEnterFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_MfaEnterFragment$MfaEnterFragmentSubcomponent create(MfaEnterFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MfaEnterFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects MfaEnterFragment with the AppToast only.
   */
  private static final class MfaEnterFragmentSubcomponentImpl implements UlpFragmentModule_MfaEnterFragment$MfaEnterFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    MfaEnterFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl, MfaEnterFragment instance) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(MfaEnterFragment instance) {
      MfaEnterFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
    }
  }

  /**
   * Factory for the login package's SsoTokenAuthFragment, named with a trailing 2 to stay apart
   * from the sso.token factory.
   */
  private static final class SsoTokenAuthFragmentSubcomponentFactory2 implements UlpFragmentModule_LoginSsoTokenAuthFragment$SsoTokenAuthFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private SsoTokenAuthFragmentSubcomponentFactory2(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_LoginSsoTokenAuthFragment$SsoTokenAuthFragmentSubcomponent create(
        com.ui.app.ui.login.token.SsoTokenAuthFragment instance) {
      // The fully qualified name in the signature is required because the simple name
      // SsoTokenAuthFragment is imported from the other package.
      Preconditions.checkNotNull(instance);
      return new SsoTokenAuthFragmentSubcomponentImpl2(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects the login package's SsoTokenAuthFragment with the AppToast through that package's own
   * members injector.
   */
  private static final class SsoTokenAuthFragmentSubcomponentImpl2 implements UlpFragmentModule_LoginSsoTokenAuthFragment$SsoTokenAuthFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    SsoTokenAuthFragmentSubcomponentImpl2(UlpComponentImpl ulpComponentImpl,
        com.ui.app.ui.login.token.SsoTokenAuthFragment instance) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(com.ui.app.ui.login.token.SsoTokenAuthFragment instance) {
      com.ui.app.ui.login.token.SsoTokenAuthFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
    }
  }

  /**
   * Factory for LoginFragment subcomponents.
   */
  private static final class LoginFragmentSubcomponentFactory implements UlpFragmentModule_LoginFragment$LoginFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private LoginFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_LoginFragment$LoginFragmentSubcomponent create(LoginFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LoginFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * LoginFragment's subcomponent; its inject sets nothing.
   */
  private static final class LoginFragmentSubcomponentImpl implements UlpFragmentModule_LoginFragment$LoginFragmentSubcomponent {
    private final LoginFragmentSubcomponentImpl loginFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    LoginFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl, LoginFragment instance) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    /**
     * LoginFragment has no injected members.
     */
    @Override
    public void inject(LoginFragment instance) {
    }
  }

  /**
   * Factory for LocalControllersFragment subcomponents.
   */
  private static final class LocalControllersFragmentSubcomponentFactory implements UlpFragmentModule_LocalControllersFragment$LocalControllersFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private LocalControllersFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_LocalControllersFragment$LocalControllersFragmentSubcomponent create(LocalControllersFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LocalControllersFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects the local console list with a fresh controller and the toast.
   */
  private static final class LocalControllersFragmentSubcomponentImpl implements UlpFragmentModule_LocalControllersFragment$LocalControllersFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    LocalControllersFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl, LocalControllersFragment instance) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(LocalControllersFragment instance) {
      // LocalControllersController takes no arguments, and a new one is built on every injection.
      LocalControllersFragment_MembersInjector.injectController(instance, new LocalControllersController());
      // Goes through getAppToastProvider rather than the base getter, but that forwarder calls the
      // same getter with the same null check.
      LocalControllersFragment_MembersInjector.injectAppToast(instance, ulpComponentImpl.getAppToastProvider.get());
    }
  }

  /**
   * Factory for LocalLoginFragment subcomponents.
   */
  private static final class LocalLoginFragmentSubcomponentFactory implements UlpFragmentModule_LocalLoginFragment$LocalLoginFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private LocalLoginFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_LocalLoginFragment$LocalLoginFragmentSubcomponent create(LocalLoginFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LocalLoginFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects LocalLoginFragment with the AppToast only.
   */
  private static final class LocalLoginFragmentSubcomponentImpl implements UlpFragmentModule_LocalLoginFragment$LocalLoginFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    LocalLoginFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl, LocalLoginFragment instance) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(LocalLoginFragment instance) {
      // Uses the forwarder field, like LocalControllersFragment's injection.
      LocalLoginFragment_MembersInjector.injectAppToast(instance, ulpComponentImpl.getAppToastProvider.get());
    }
  }

  /**
   * Factory for DirectLoginDialogFragment. It stores the parent reference but does not pass it on.
   */
  private static final class DirectLoginDialogFragmentSubcomponentFactory implements UlpFragmentModule_DirectLoginDialogFragment$DirectLoginDialogFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private DirectLoginDialogFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_DirectLoginDialogFragment$DirectLoginDialogFragmentSubcomponent create(DirectLoginDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      // The fragment is still null-checked, but the subcomponent is built with no arguments
      // because it needs nothing from the parent.
      return new DirectLoginDialogFragmentSubcomponentImpl();
    }
  }

  /**
   * Has no fields at all, since its inject sets no members.
   */
  private static final class DirectLoginDialogFragmentSubcomponentImpl implements UlpFragmentModule_DirectLoginDialogFragment$DirectLoginDialogFragmentSubcomponent {
    /**
     * DirectLoginDialogFragment has no injected members.
     */
    @Override
    public void inject(DirectLoginDialogFragment instance) {
    }
  }

  /**
   * Factory for AuthenticationActivity subcomponents.
   */
  private static final class AuthenticationActivitySubcomponentFactory implements UlpActivityModule_AuthenticationActivity$AuthenticationActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private AuthenticationActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_AuthenticationActivity$AuthenticationActivitySubcomponent create(
        AuthenticationActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AuthenticationActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * AuthenticationActivity's subcomponent sets nothing. Its view model factory is
   * factoryProvider14 in viewModelFactories.
   */
  private static final class AuthenticationActivitySubcomponentImpl implements UlpActivityModule_AuthenticationActivity$AuthenticationActivitySubcomponent {
    private final AuthenticationActivitySubcomponentImpl authenticationActivitySubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    AuthenticationActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        AuthenticationActivity instance) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    @Override
    public void inject(AuthenticationActivity instance) {
    }
  }

  /**
   * Factory for FeedbackActivity subcomponents.
   */
  private static final class FeedbackActivitySubcomponentFactory implements UlpActivityModule_FeedbackActivity$FeedbackActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private FeedbackActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_FeedbackActivity$FeedbackActivitySubcomponent create(FeedbackActivity instance) {
      Preconditions.checkNotNull(instance);
      return new FeedbackActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects FeedbackActivity with the preference, the toast and the cached repository.
   */
  private static final class FeedbackActivitySubcomponentImpl implements UlpActivityModule_FeedbackActivity$FeedbackActivitySubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    FeedbackActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl, FeedbackActivity instance) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(FeedbackActivity instance) {
      injectFeedbackActivity(instance);
    }

    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      FeedbackActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      FeedbackActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      // Reads the parent's cached UlpRepository, so the activity and FeedbackViewModel work on the
      // same repository object.
      FeedbackActivity_MembersInjector.injectUlpRepository(instance, ulpComponentImpl.ulpRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for UniFiAppUriResolverActivity subcomponents.
   */
  private static final class UniFiAppUriResolverActivitySubcomponentFactory implements UlpActivityModule_UniFiAppUriResolverActivity$UniFiAppUriResolverActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private UniFiAppUriResolverActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_UniFiAppUriResolverActivity$UniFiAppUriResolverActivitySubcomponent create(
        UniFiAppUriResolverActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UniFiAppUriResolverActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects the URI resolver activity with the repository, the preference and the secured data
   * stream manager.
   */
  private static final class UniFiAppUriResolverActivitySubcomponentImpl implements UlpActivityModule_UniFiAppUriResolverActivity$UniFiAppUriResolverActivitySubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    UniFiAppUriResolverActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        UniFiAppUriResolverActivity instance) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(UniFiAppUriResolverActivity instance) {
      injectUniFiAppUriResolverActivity(instance);
    }

    private UniFiAppUriResolverActivity injectUniFiAppUriResolverActivity(
        UniFiAppUriResolverActivity instance) {
      // All three members come from base getters, read in that order on each injection.
      UniFiAppUriResolverActivity_MembersInjector.injectUniFiRepository(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiRepository()));
      UniFiAppUriResolverActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      UniFiAppUriResolverActivity_MembersInjector.injectSecuredDataStreamManager(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getSecuredDataStreamManager()));
      return instance;
    }
  }

  /**
   * Factory for AppPreferencesActivity subcomponents.
   */
  private static final class AppPreferencesActivitySubcomponentFactory implements UlpActivityModule_AppPreferencesActivity$AppPreferencesActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private AppPreferencesActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_AppPreferencesActivity$AppPreferencesActivitySubcomponent create(
        AppPreferencesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AppPreferencesActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects AppPreferencesActivity with the app preference only. The cached secured storage
   * reaches this screen through AppPreferencesViewModel.
   */
  private static final class AppPreferencesActivitySubcomponentImpl implements UlpActivityModule_AppPreferencesActivity$AppPreferencesActivitySubcomponent {
    private final AppPreferencesActivitySubcomponentImpl appPreferencesActivitySubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    AppPreferencesActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        AppPreferencesActivity instance) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    @Override
    public void inject(AppPreferencesActivity instance) {
      injectAppPreferencesActivity(instance);
    }

    private AppPreferencesActivity injectAppPreferencesActivity(AppPreferencesActivity instance) {
      AppPreferencesActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  /**
   * Factory for AdvancedFragment subcomponents.
   */
  private static final class AdvancedFragmentSubcomponentFactory implements UlpFragmentModule_AdvancedFragment$AdvancedFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private AdvancedFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_AdvancedFragment$AdvancedFragmentSubcomponent create(
        AdvancedFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AdvancedFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects AdvancedFragment with the scopes validator only.
   */
  private static final class AdvancedFragmentSubcomponentImpl implements UlpFragmentModule_AdvancedFragment$AdvancedFragmentSubcomponent {
    private final AdvancedFragmentSubcomponentImpl advancedFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    AdvancedFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        AdvancedFragment instance) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    @Override
    public void inject(AdvancedFragment instance) {
      injectAdvancedFragment(instance);
    }

    private AdvancedFragment injectAdvancedFragment(AdvancedFragment instance) {
      AdvancedFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for AccountFragment subcomponents.
   */
  private static final class AccountFragmentSubcomponentFactory implements UlpFragmentModule_AccountFragment$AccountFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private AccountFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_AccountFragment$AccountFragmentSubcomponent create(
        AccountFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AccountFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects AccountFragment with the camera helper and the preference.
   */
  private static final class AccountFragmentSubcomponentImpl implements UlpFragmentModule_AccountFragment$AccountFragmentSubcomponent {
    private final AccountFragmentSubcomponentImpl accountFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    AccountFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        AccountFragment instance) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    @Override
    public void inject(AccountFragment instance) {
      injectAccountFragment(instance);
    }

    private AccountFragment injectAccountFragment(AccountFragment instance) {
      // The camera helper comes from getCameraPermissionHelper, which has no forwarder field in
      // UlpComponentImpl.
      AccountFragment_MembersInjector.injectCameraHelper(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getCameraPermissionHelper()));
      AccountFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  /**
   * Factory for AccountChooserFragment subcomponents.
   */
  private static final class AccountChooserFragmentSubcomponentFactory implements UlpFragmentModule_AccountChooserFragment$AccountChooserFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private AccountChooserFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_AccountChooserFragment$AccountChooserFragmentSubcomponent create(
        AccountChooserFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AccountChooserFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Builds its own assisted view-model factory, as the LocalAuth subcomponent does, then injects
   * it with the shared account helper.
   */
  private static final class AccountChooserFragmentSubcomponentImpl implements UlpFragmentModule_AccountChooserFragment$AccountChooserFragmentSubcomponent {
    AccountChooserViewModelImpl_Factory accountChooserViewModelImplProvider;

    Provider<AccountChooserViewModelImpl.Factory> factoryProvider;

    private final AccountChooserFragmentSubcomponentImpl accountChooserFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    AccountChooserFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        AccountChooserFragment instance) {
      this.ulpComponentImpl = ulpComponentImpl;

      // Runs in the constructor, so factoryProvider is set before any inject call.
      initialize(instance);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountChooserFragment instance) {
      // AccountChooserViewModelImpl_Factory.create takes no providers, so the factory needs
      // nothing from the parent. The raw factory is stored and wrapped in one statement.
      this.factoryProvider = AccountChooserViewModelImpl_Factory_Impl.createFactoryProvider(accountChooserViewModelImplProvider = AccountChooserViewModelImpl_Factory.create());
    }

    @Override
    public void inject(AccountChooserFragment instance) {
      injectAccountChooserFragment(instance);
    }

    private AccountChooserFragment injectAccountChooserFragment(AccountChooserFragment instance) {
      // The factory is fetched at injection time, and the shared account helper comes straight
      // from the base getter.
      AccountChooserFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      AccountChooserFragment_MembersInjector.injectSharedAccountHelper(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getSharedAccountHelper()));
      return instance;
    }
  }

  /**
   * Factory for AccessSetupFragment, whose subcomponent sets nothing.
   */
  private static final class AccessSetupFragmentSubcomponentFactory implements UlpFragmentModule_AccessSetupFragment$AccessSetupFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private AccessSetupFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_AccessSetupFragment$AccessSetupFragmentSubcomponent create(
        AccessSetupFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AccessSetupFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Present only so AccessSetupFragment resolves in the injector map.
   */
  private static final class AccessSetupFragmentSubcomponentImpl implements UlpFragmentModule_AccessSetupFragment$AccessSetupFragmentSubcomponent {
    private final AccessSetupFragmentSubcomponentImpl accessSetupFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    AccessSetupFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        AccessSetupFragment instance) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    @Override
    public void inject(AccessSetupFragment instance) {
    }
  }

  /**
   * Factory for AccessDashboardFragment subcomponents.
   */
  private static final class AccessDashboardFragmentSubcomponentFactory implements UlpFragmentModule_AccessDashboardFragment$AccessDashboardFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private AccessDashboardFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_AccessDashboardFragment$AccessDashboardFragmentSubcomponent create(
        AccessDashboardFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AccessDashboardFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects the dashboard fragment with five base-component objects. Its view model factory lives
   * in viewModelFactories.
   */
  private static final class AccessDashboardFragmentSubcomponentImpl implements UlpFragmentModule_AccessDashboardFragment$AccessDashboardFragmentSubcomponent {
    private final AccessDashboardFragmentSubcomponentImpl accessDashboardFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    AccessDashboardFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        AccessDashboardFragment instance) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    @Override
    public void inject(AccessDashboardFragment instance) {
      injectAccessDashboardFragment(instance);
    }

    /**
     * Profile manager, toast, preference, server holder and scopes validator, in that order. Each
     * is read fresh from its base getter, not from the forwarder fields the dashboard view model
     * uses.
     */
    private AccessDashboardFragment injectAccessDashboardFragment(AccessDashboardFragment instance) {
      AccessDashboardFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUserProfileManager()));
      AccessDashboardFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      AccessDashboardFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      AccessDashboardFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getServerHolder()));
      AccessDashboardFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for ConsoleConnectStatActivity subcomponents.
   */
  private static final class ConsoleConnectStatActivitySubcomponentFactory implements UlpActivityModule_ConsoleConnectStatActivity$ConsoleConnectStatActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private ConsoleConnectStatActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_ConsoleConnectStatActivity$ConsoleConnectStatActivitySubcomponent create(
        ConsoleConnectStatActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ConsoleConnectStatActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Injects the connection-stat activity with a controller of its own.
   */
  private static final class ConsoleConnectStatActivitySubcomponentImpl implements UlpActivityModule_ConsoleConnectStatActivity$ConsoleConnectStatActivitySubcomponent {
    private final ConsoleConnectStatActivitySubcomponentImpl consoleConnectStatActivitySubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    ConsoleConnectStatActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        ConsoleConnectStatActivity instance) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    @Override
    public void inject(ConsoleConnectStatActivity instance) {
      injectConsoleConnectStatActivity(instance);
    }

    private ConsoleConnectStatActivity injectConsoleConnectStatActivity(
        ConsoleConnectStatActivity instance) {
      // ConsoleConnectStatController takes no arguments, and each injection builds a new one. The
      // DAO reaches the screen only through ConsoleConnectStateViewModel.
      ConsoleConnectStatActivity_MembersInjector.injectConnectStatController(instance, new ConsoleConnectStatController());
      return instance;
    }
  }
}
