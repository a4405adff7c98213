package com.ui.app.inject;
import com.google.common.collect.ImmutableMap;
import com.ui.app.UlpApplication;
import com.ui.app.api.UlpRepository;
import com.ui.app.secure.unlock.LockScreenActivity;
import com.ui.app.ui.account.AccountFragment;
import com.ui.app.ui.apppreferences.AppPreferencesActivity;
import com.ui.app.ui.apppreferences.SelectLanguageActivity;
import com.ui.app.ui.authentication.AuthenticationActivity;
import com.ui.app.ui.authentication.local.LocalAuthFragment;
import com.ui.app.ui.authentication.sso.chooser.AccountChooserFragment;
import com.ui.app.ui.authentication.sso.token.SsoTokenAuthFragment;
import com.ui.app.ui.controller.list.ControllerListFragment;
import com.ui.app.ui.debug.DebugSettingActivity;
import com.ui.app.ui.debug.console.ConsoleConnectStatActivity;
import com.ui.app.ui.main.AccessSetupFragment;
import com.ui.app.ui.main.MainActivity;
import com.ui.app.ui.main.MainFragment;
import com.ui.app.ui.main.dashboard.AccessDashboardFragment;
import com.ui.app.ui.main.dashboard.notification.mute.NotificationMuteActivity;
import com.ui.app.ui.main.dashboard.notification.mute.NotificationMuteFragment;
import com.ui.app.ui.main.dashboard.notification.setting.NotificationSettingActivity;
import com.ui.app.ui.main.dashboard.notification.setting.NotificationSettingFragment;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailManagerActivity;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailSelectorActivity;
import com.ui.app.ui.main.devices.DevicesFragment;
import com.ui.app.ui.main.devices.DevicesTabFragment;
import com.ui.app.ui.main.devices.options.DeviceOptionsDialogFragment;
import com.ui.app.ui.main.discover.DeviceDiscoverDialogFragment;
import com.ui.app.ui.main.discover.TouchPassDialogFragment;
import com.ui.app.ui.main.identity.guide.GuideStandardDialogFragment;
import com.ui.app.ui.main.identity.welcome.WelcomeStandardActivity;
import com.ui.app.ui.main.identity.welcome.WelcomeStandardFragment;
import com.ui.app.ui.main.identity.welcome.WelcomeStandardViewModel_Factory;
import com.ui.app.ui.main.sidemenu.ConsolesFragment;
import com.ui.app.ui.main.users.UsersTabFragment;
import com.ui.app.ui.setting.SettingsMainFragment;
import com.ui.app.ui.setting.general.SettingGeneralActivity;
import com.ui.app.ui.setting.general.SettingGeneralFragment;
import com.ui.app.ui.setting.general.advanced.AdvancedFragment;
import com.ui.app.ui.setting.general.doorbell.DoorBellFragment;
import com.ui.app.ui.setting.general.doorbell.DoorBellSplitFragment;
import com.ui.app.ui.setting.general.face.FaceUnlockFragment;
import com.ui.app.ui.setting.general.face.FaceUnlockTermFragment;
import com.ui.app.ui.setting.general.greeting.ReaderGreetingFragment;
import com.ui.app.ui.setting.general.network.NetworkFragment;
import com.ui.app.ui.setting.general.pin.PinFragment;
import com.ui.app.ui.setting.general.pin.PinLengthFragment;
import com.ui.app.ui.setting.general.recording.RecordingFragment;
import com.ui.app.ui.setting.general.remoteunlock.RemoteUnlockViaIdentityFragment;
import com.ui.app.ui.setting.general.retention.RetentionFragment;
import com.ui.component.IApplicationLife;
import com.privovio.basebusiness.inject.component.BaseComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Provider;

import java.util.Map;

/**
 * This class holds the component implementation; it is built around one BaseComponent.
 */
public final class DaggerUlpComponent {
  /**
   * This class holds one provider per injectable activity, fragment or dialog fragment, plus the
   * repository and the application builder. All of them are set up from a single BaseComponent
   * given at construction.
   */
  private static final class UlpComponentImpl implements UlpComponent {
    private final BaseComponent baseComponent;

    private final UlpComponentImpl ulpComponentImpl = this;

    /**
     * These fields are not final and are only read when the map below is built. The map must not
     * be built before the constructor has returned.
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

    Provider<UlpActivityModule_DebugSettingActivity$DebugSettingActivitySubcomponent.Factory> debugSettingActivitySubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DeviceDiscoverDialogFragment$DeviceDiscoverDialogFragmentSubcomponent.Factory> deviceDiscoverDialogFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DeviceOptionsDialogFragment$DeviceOptionsDialogFragmentSubcomponent.Factory> deviceOptionsDialogFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DeviceV2Fragment$DevicesFragmentSubcomponent.Factory> devicesFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DeviceTabV2Fragment$DevicesTabFragmentSubcomponent.Factory> devicesTabFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DoorBellFragment$DoorBellFragmentSubcomponent.Factory> doorBellFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DoorBellSplitFragment$DoorBellSplitFragmentSubcomponent.Factory> doorBellSplitFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_FaceUnlockFragment$FaceUnlockFragmentSubcomponent.Factory> faceUnlockFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_FaceUnlockTermFragment$FaceUnlockTermFragmentSubcomponent.Factory> faceUnlockTermFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_GuideStandardDialogFragment$GuideStandardDialogFragmentSubcomponent.Factory> guideStandardDialogFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_LocalAuthFragment$LocalAuthFragmentSubcomponent.Factory> localAuthFragmentSubcomponentFactoryProvider;

    Provider<UlpActivityModule_LockScreenActivity$LockScreenActivitySubcomponent.Factory> lockScreenActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_MainActivity$MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    Provider<UlpFragmentModule_MainFragment$MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_NetworkFragment$NetworkFragmentSubcomponent.Factory> networkFragmentSubcomponentFactoryProvider;

    Provider<UlpActivityModule_NotificationCustomMuteActivity$NotificationMuteActivitySubcomponent.Factory> notificationMuteActivitySubcomponentFactoryProvider;

    Provider<UlpFragmentModule_NotificationCustomMuteFragment$NotificationMuteFragmentSubcomponent.Factory> notificationMuteFragmentSubcomponentFactoryProvider;

    Provider<UlpActivityModule_NotificationSettingActivity$NotificationSettingActivitySubcomponent.Factory> notificationSettingActivitySubcomponentFactoryProvider;

    Provider<UlpFragmentModule_TouchPassDialogFragment$TouchPassDialogFragmentSubcomponent.Factory> touchPassDialogFragmentSubcomponentFactoryProvider;

    /**
     * UlpApplication is keyed to a component builder rather than to a subcomponent factory. The
     * map treats the builder the same way as the screen factories, through the raw cast.
     */
    Provider<UlpApplicationComponent.Builder> ulpApplicationComponentBuilderProvider;

    Provider<UlpRepository> ulpRepositoryProvider;

    Provider<UlpFragmentModule_UsersTabFragment$UsersTabFragmentSubcomponent.Factory> usersTabFragmentSubcomponentFactoryProvider;

    Provider<UlpActivityModule_WelcomeStandardActivity$WelcomeStandardActivitySubcomponent.Factory> welcomeStandardActivitySubcomponentFactoryProvider;

    Provider<UlpFragmentModule_WelcomeStandardFragment$WelcomeStandardFragmentSubcomponent.Factory> welcomeStandardFragmentSubcomponentFactoryProvider;

    /**
     * This factory is held directly rather than behind a Provider, and it is not an entry in the
     * injector map.
     */
    WelcomeStandardViewModel_Factory welcomeStandardViewModelProvider;

    /**
     * baseComponent is stored before any initialize step runs, so a step that reads the field sees
     * it set. The steps run in a fixed order; keep that order when moving a provider from one step
     * to another.
     */
    UlpComponentImpl(final BaseComponent baseComponentParam) {
      this.baseComponent = baseComponentParam;
      initialize(baseComponentParam);
      initialize2(baseComponentParam);
      initialize3(baseComponentParam);
      initialize4(baseComponentParam);
      initialize5(baseComponentParam);
    }

    // Maps each injectable Android class to the factory of its subcomponent.
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The expected size, 47, matches the number of put calls below and only presizes the
      // builder, so a wrong count still builds the map. Keep it in step when adding or removing a
      // screen. A class added twice makes build() throw IllegalArgumentException, and any provider
      // field still null when this runs makes put throw NullPointerException. The raw Provider
      // casts drop the generic type, so a factory registered under the wrong class is only caught
      // when that class is injected.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(47).put(MainActivity.class, ((Provider) mainActivitySubcomponentFactoryProvider)).put(DebugSettingActivity.class, ((Provider) debugSettingActivitySubcomponentFactoryProvider)).put(AppPreferencesActivity.class, ((Provider) appPreferencesActivitySubcomponentFactoryProvider)).put(LockScreenActivity.class, ((Provider) lockScreenActivitySubcomponentFactoryProvider)).put(SettingGeneralActivity.class, ((Provider) settingGeneralActivitySubcomponentFactoryProvider)).put(WelcomeStandardActivity.class, ((Provider) welcomeStandardActivitySubcomponentFactoryProvider)).put(ThumbnailSelectorActivity.class, ((Provider) thumbnailSelectorActivitySubcomponentFactoryProvider)).put(ThumbnailManagerActivity.class, ((Provider) thumbnailManagerActivitySubcomponentFactoryProvider)).put(ConsoleConnectStatActivity.class, ((Provider) consoleConnectStatActivitySubcomponentFactoryProvider)).put(AuthenticationActivity.class, ((Provider) authenticationActivitySubcomponentFactoryProvider)).put(NotificationMuteActivity.class, ((Provider) notificationMuteActivitySubcomponentFactoryProvider)).put(NotificationSettingActivity.class, ((Provider) notificationSettingActivitySubcomponentFactoryProvider)).put(SelectLanguageActivity.class, ((Provider) selectLanguageActivitySubcomponentFactoryProvider)).put(UlpApplication.class, ((Provider) ulpApplicationComponentBuilderProvider)).put(MainFragment.class, ((Provider) mainFragmentSubcomponentFactoryProvider)).put(ControllerListFragment.class, ((Provider) controllerListFragmentSubcomponentFactoryProvider)).put(AccountFragment.class, ((Provider) accountFragmentSubcomponentFactoryProvider)).put(AccessDashboardFragment.class, ((Provider) accessDashboardFragmentSubcomponentFactoryProvider)).put(SettingsMainFragment.class, ((Provider) settingsMainFragmentSubcomponentFactoryProvider)).put(UsersTabFragment.class, ((Provider) usersTabFragmentSubcomponentFactoryProvider)).put(DevicesTabFragment.class, ((Provider) devicesTabFragmentSubcomponentFactoryProvider)).put(DevicesFragment.class, ((Provider) devicesFragmentSubcomponentFactoryProvider)).put(DeviceDiscoverDialogFragment.class, ((Provider) deviceDiscoverDialogFragmentSubcomponentFactoryProvider)).put(ConsolesFragment.class, ((Provider) consolesFragmentSubcomponentFactoryProvider)).put(SettingGeneralFragment.class, ((Provider) settingGeneralFragmentSubcomponentFactoryProvider)).put(PinFragment.class, ((Provider) pinFragmentSubcomponentFactoryProvider)).put(SsoTokenAuthFragment.class, ((Provider) ssoTokenAuthFragmentSubcomponentFactoryProvider)).put(AdvancedFragment.class, ((Provider) advancedFragmentSubcomponentFactoryProvider)).put(GuideStandardDialogFragment.class, ((Provider) guideStandardDialogFragmentSubcomponentFactoryProvider)).put(WelcomeStandardFragment.class, ((Provider) welcomeStandardFragmentSubcomponentFactoryProvider)).put(NetworkFragment.class, ((Provider) networkFragmentSubcomponentFactoryProvider)).put(ReaderGreetingFragment.class, ((Provider) readerGreetingFragmentSubcomponentFactoryProvider)).put(NotificationMuteFragment.class, ((Provider) notificationMuteFragmentSubcomponentFactoryProvider)).put(NotificationSettingFragment.class, ((Provider) notificationSettingFragmentSubcomponentFactoryProvider)).put(PinLengthFragment.class, ((Provider) pinLengthFragmentSubcomponentFactoryProvider)).put(FaceUnlockFragment.class, ((Provider) faceUnlockFragmentSubcomponentFactoryProvider)).put(LocalAuthFragment.class, ((Provider) localAuthFragmentSubcomponentFactoryProvider)).put(AccountChooserFragment.class, ((Provider) accountChooserFragmentSubcomponentFactoryProvider)).put(TouchPassDialogFragment.class, ((Provider) touchPassDialogFragmentSubcomponentFactoryProvider)).put(DeviceOptionsDialogFragment.class, ((Provider) deviceOptionsDialogFragmentSubcomponentFactoryProvider)).put(RetentionFragment.class, ((Provider) retentionFragmentSubcomponentFactoryProvider)).put(RecordingFragment.class, ((Provider) recordingFragmentSubcomponentFactoryProvider)).put(FaceUnlockTermFragment.class, ((Provider) faceUnlockTermFragmentSubcomponentFactoryProvider)).put(AccessSetupFragment.class, ((Provider) accessSetupFragmentSubcomponentFactoryProvider)).put(DoorBellFragment.class, ((Provider) doorBellFragmentSubcomponentFactoryProvider)).put(DoorBellSplitFragment.class, ((Provider) doorBellSplitFragmentSubcomponentFactoryProvider)).put(RemoteUnlockViaIdentityFragment.class, ((Provider) remoteUnlockViaIdentityFragmentSubcomponentFactoryProvider)).build();
    }

    /**
     * Every call builds a new map and a new injector. Both calls are given the same class-keyed
     * entries and an empty string-keyed map, so a class missing from the class-keyed map has no
     * fallback. Injecting such a class throws IllegalArgumentException.
     */
    DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * This uses the same entries as the Object injector and differs only in the declared type. A
     * class added to the map becomes reachable through both injectors.
     */
    DispatchingAndroidInjector<IApplicationLife> dispatchingAndroidInjectorOfIApplicationLife(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

  }
}
