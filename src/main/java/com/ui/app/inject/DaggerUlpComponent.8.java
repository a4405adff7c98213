package com.ui.app.inject;
import com.ui.app.secure.unlock.LockScreenActivity;
import com.ui.app.secure.unlock.LockScreenActivity_MembersInjector;
import com.ui.app.ui.authentication.local.LocalAuthFragment;
import com.ui.app.ui.authentication.local.LocalAuthFragment_MembersInjector;
import com.ui.app.ui.authentication.local.LocalAuthViewModel;
import com.ui.app.ui.authentication.local.LocalAuthViewModel_Factory;
import com.ui.app.ui.authentication.local.LocalAuthViewModel_Factory_Impl;
import com.ui.app.ui.main.MainActivity;
import com.ui.app.ui.main.MainActivity_MembersInjector;
import com.ui.app.ui.main.MainFragment;
import com.ui.app.ui.main.MainModule;
import com.ui.app.ui.main.MainModule_ProvideAccessServiceFactory;
import com.ui.app.ui.main.dashboard.notification.mute.NotificationMuteActivity;
import com.ui.app.ui.main.dashboard.notification.mute.NotificationMuteActivity_MembersInjector;
import com.ui.app.ui.main.dashboard.notification.mute.NotificationMuteFragment;
import com.ui.app.ui.main.dashboard.notification.setting.NotificationSettingActivity;
import com.ui.app.ui.main.dashboard.notification.setting.NotificationSettingActivity_MembersInjector;
import com.ui.app.ui.main.dashboard.notification.setting.NotificationSettingFragment;
import com.ui.app.ui.main.dashboard.notification.setting.NotificationSettingFragment_MembersInjector;
import com.ui.app.ui.setting.general.network.NetworkFragment;
import com.ui.app.ui.setting.general.network.NetworkFragment_MembersInjector;
import com.ui.app.ui.setting.general.pin.PinFragment;
import com.ui.app.ui.setting.general.pin.PinFragment_MembersInjector;
import com.ui.app.ui.setting.general.pin.PinLengthFragment;
import com.privovio.basebusiness.unifi.ConsoleActivity_MembersInjector;
import com.privovio.baseservice.access.IAccessService;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Root of the graph for this feature's screens. Each nested Factory builds a per-screen
 * subcomponent that shares one UlpComponentImpl, so the providers held there are shared by every
 * screen. Anything read from baseComponent is fetched when inject runs, not when the subcomponent
 * is created.
 */
public final class DaggerUlpComponent {
  private static final class LocalAuthFragmentSubcomponentImpl implements UlpFragmentModule_LocalAuthFragment$LocalAuthFragmentSubcomponent {
    Provider<LocalAuthViewModel.Factory> factoryProvider;

    LocalAuthViewModel_Factory localAuthViewModelProvider;

    private final LocalAuthFragmentSubcomponentImpl localAuthFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    /**
     * initialize must run here, before inject can be called. Until then factoryProvider is null
     * and inject would fail with a NullPointerException.
     */
    LocalAuthFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl, LocalAuthFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
      initialize(instanceParam);
    }

    private void initialize(final LocalAuthFragment instanceParam) {
      UlpComponentImpl ulpComponentImpl = this.ulpComponentImpl;
      // This must be built before factoryProvider, because the next line wraps it. Swapping the
      // two lines would pass null into createFactoryProvider. The six dependencies are handed over
      // as providers, so they are resolved only when the view model is created, not when the
      // fragment is injected.
      this.localAuthViewModelProvider = LocalAuthViewModel_Factory.create(ulpComponentImpl.getDeviceScannerProvider, ulpComponentImpl.getConnectionManagerProvider, ulpComponentImpl.getAuthHelperV2Provider, ulpComponentImpl.getConsoleSystemInfoClientProvider, ulpComponentImpl.getLocalConsolesInfoRepoImplProvider, ulpComponentImpl.getAppControllerProvider);
      this.factoryProvider = LocalAuthViewModel_Factory_Impl.createFactoryProvider(localAuthViewModelProvider);
    }

    @Override
    public void inject(LocalAuthFragment instance) {
      injectLocalAuthFragment(instance);
    }

    /**
     * The view model factory is set before the toast. If the toast lookup throws, the fragment
     * still ends up holding the factory.
     */
    private LocalAuthFragment injectLocalAuthFragment(LocalAuthFragment instance) {
      LocalAuthFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      // checkNotNullFromComponent throws a NullPointerException if baseComponent returns null. A
      // missing toast stops injection instead of leaving the field null.
      LocalAuthFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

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

    /**
     * A new get() is made on every inject. Whether the same storage object comes back depends on
     * how securedStorageProvider is scoped in the parent.
     */
    private LockScreenActivity injectLockScreenActivity(LockScreenActivity instance) {
      LockScreenActivity_MembersInjector.injectSecuredStorageProvider(instance, ulpComponentImpl.securedStorageProvider.get());
      return instance;
    }
  }

  private static final class LockScreenActivitySubcomponentFactory implements UlpActivityModule_LockScreenActivity$LockScreenActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private LockScreenActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_LockScreenActivity$LockScreenActivitySubcomponent create(LockScreenActivity instance) {
      // A null activity is rejected with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new LockScreenActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  private static final class MainActivitySubcomponentImpl implements UlpActivityModule_MainActivity$MainActivitySubcomponent {
    Provider<IAccessService> provideAccessServiceProvider;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    /**
     * The module comes from the factory, which passes a fresh MainModule for each create call. No
     * module state is shared between MainActivity instances.
     */
    MainActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl, MainModule mainModuleParam, MainActivity instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
      initialize(mainModuleParam, instanceParam);
    }

    private void initialize(final MainModule mainModuleParam, final MainActivity instanceParam) {
      // DoubleCheck memoizes the first result, so every get() on this subcomponent returns the
      // same IAccessService. The cache lives in this subcomponent, so each created MainActivity
      // subcomponent gets its own service, not one shared app-wide.
      this.provideAccessServiceProvider = DoubleCheck.provider(MainModule_ProvideAccessServiceFactory.create(mainModuleParam, ulpComponentImpl.getApplicationContextProvider));
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    /**
     * The ConsoleActivity members are set first, then MainActivity's own. This follows the
     * supertype-before-subtype order, so fields declared higher in the hierarchy are in place
     * before the subclass fields. A null from any baseComponent getter throws and leaves the later
     * fields unset.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      MainActivity_MembersInjector.injectScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      // exoPlayerCaseProvider lives on the parent, so its scope, not this subcomponent, decides
      // whether activities share one instance.
      MainActivity_MembersInjector.injectExoPlayerCase(instance, ulpComponentImpl.exoPlayerCaseProvider.get());
      // This is the memoized provider, so repeated inject calls on the same subcomponent hand over
      // the same service.
      MainActivity_MembersInjector.injectAccessService(instance, provideAccessServiceProvider.get());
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
      // A new MainModule is created on each call, which gives each activity its own
      // provideAccessServiceProvider cache.
      return new MainActivitySubcomponentImpl(ulpComponentImpl, new MainModule(), instance);
    }
  }

  private static final class MainFragmentSubcomponentImpl implements UlpFragmentModule_MainFragment$MainFragmentSubcomponent {
    private final MainFragmentSubcomponentImpl mainFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    MainFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl, MainFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    /**
     * Sets no fields, so calling it has no effect on the fragment.
     */
    @Override
    public void inject(MainFragment instance) {
    }
  }

  private static final class MainFragmentSubcomponentFactory implements UlpFragmentModule_MainFragment$MainFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private MainFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_MainFragment$MainFragmentSubcomponent create(MainFragment instance) {
      // A null fragment is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(instance);
      return new MainFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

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

    /**
     * Only the scopes validator is set. A null from baseComponent throws a NullPointerException.
     */
    private NetworkFragment injectNetworkFragment(NetworkFragment instance) {
      NetworkFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  private static final class NetworkFragmentSubcomponentFactory implements UlpFragmentModule_NetworkFragment$NetworkFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private NetworkFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_NetworkFragment$NetworkFragmentSubcomponent create(NetworkFragment instance) {
      // A null fragment is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(instance);
      return new NetworkFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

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

    /**
     * Only the toast is set. A null from baseComponent throws a NullPointerException.
     */
    private NotificationMuteActivity injectNotificationMuteActivity(NotificationMuteActivity instance) {
      NotificationMuteActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  private static final class NotificationMuteActivitySubcomponentFactory implements UlpActivityModule_NotificationCustomMuteActivity$NotificationMuteActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private NotificationMuteActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_NotificationCustomMuteActivity$NotificationMuteActivitySubcomponent create(NotificationMuteActivity instance) {
      // A null activity is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(instance);
      return new NotificationMuteActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  private static final class NotificationMuteFragmentSubcomponentImpl implements UlpFragmentModule_NotificationCustomMuteFragment$NotificationMuteFragmentSubcomponent {
    private final NotificationMuteFragmentSubcomponentImpl notificationMuteFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    NotificationMuteFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl, NotificationMuteFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    /**
     * Sets no fields, so calling it has no effect on the fragment.
     */
    @Override
    public void inject(NotificationMuteFragment instance) {
    }
  }

  private static final class NotificationMuteFragmentSubcomponentFactory implements UlpFragmentModule_NotificationCustomMuteFragment$NotificationMuteFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private NotificationMuteFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_NotificationCustomMuteFragment$NotificationMuteFragmentSubcomponent create(NotificationMuteFragment instance) {
      // A null fragment is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(instance);
      return new NotificationMuteFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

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

    /**
     * Only the toast is set. A null from baseComponent throws a NullPointerException.
     */
    private NotificationSettingActivity injectNotificationSettingActivity(NotificationSettingActivity instance) {
      NotificationSettingActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  private static final class NotificationSettingActivitySubcomponentFactory implements UlpActivityModule_NotificationSettingActivity$NotificationSettingActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private NotificationSettingActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_NotificationSettingActivity$NotificationSettingActivitySubcomponent create(NotificationSettingActivity instance) {
      // A null activity is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(instance);
      return new NotificationSettingActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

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

    /**
     * Only the scopes validator is set. A null from baseComponent throws a NullPointerException.
     */
    private NotificationSettingFragment injectNotificationSettingFragment(NotificationSettingFragment instance) {
      NotificationSettingFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  private static final class NotificationSettingFragmentSubcomponentFactory implements UlpFragmentModule_NotificationSettingFragment$NotificationSettingFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private NotificationSettingFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_NotificationSettingFragment$NotificationSettingFragmentSubcomponent create(NotificationSettingFragment instance) {
      // A null fragment is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(instance);
      return new NotificationSettingFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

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
     * The four fields are set in this order. If one getter returns null, the fields after it stay
     * unset and the fields before it are already assigned.
     */
    private PinFragment injectPinFragment(PinFragment instance) {
      PinFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      PinFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      PinFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUserProfileManager()));
      PinFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  private static final class PinFragmentSubcomponentFactory implements UlpFragmentModule_PinFragment$PinFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private PinFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_PinFragment$PinFragmentSubcomponent create(PinFragment instance) {
      // A null fragment is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(instance);
      return new PinFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  private static final class PinLengthFragmentSubcomponentFactory implements UlpFragmentModule_PinLengthFragment$PinLengthFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private PinLengthFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_PinLengthFragment$PinLengthFragmentSubcomponent create(PinLengthFragment instance) {
      // A null fragment is rejected with a NullPointerException before the subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new PinLengthFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }
}
