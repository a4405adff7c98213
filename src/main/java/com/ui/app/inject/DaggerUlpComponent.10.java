package com.ui.app.inject;
import com.ui.app.ui.account.AccountFragment;
import com.ui.app.ui.account.AccountFragment_MembersInjector;
import com.ui.app.ui.apppreferences.AppPreferencesActivity;
import com.ui.app.ui.apppreferences.AppPreferencesActivity_MembersInjector;
import com.ui.app.ui.authentication.AuthenticationActivity;
import com.ui.app.ui.authentication.sso.chooser.AccountChooserFragment;
import com.ui.app.ui.authentication.sso.chooser.AccountChooserFragment_MembersInjector;
import com.ui.app.ui.authentication.sso.chooser.AccountChooserViewModelImpl;
import com.ui.app.ui.authentication.sso.chooser.AccountChooserViewModelImpl_Factory;
import com.ui.app.ui.authentication.sso.chooser.AccountChooserViewModelImpl_Factory_Impl;
import com.ui.app.ui.controller.list.ControllerListFragment;
import com.ui.app.ui.controller.list.ControllerListFragment_MembersInjector;
import com.ui.app.ui.debug.console.ConsoleConnectStatActivity;
import com.ui.app.ui.debug.console.ConsoleConnectStatActivity_MembersInjector;
import com.ui.app.ui.debug.console.ConsoleConnectStatController;
import com.ui.app.ui.main.AccessSetupFragment;
import com.ui.app.ui.main.dashboard.AccessDashboardFragment;
import com.ui.app.ui.main.dashboard.AccessDashboardFragment_MembersInjector;
import com.ui.app.ui.main.sidemenu.ConsoleController;
import com.ui.app.ui.main.sidemenu.ConsolesFragment;
import com.ui.app.ui.main.sidemenu.ConsolesFragment_MembersInjector;
import com.ui.app.ui.setting.general.advanced.AdvancedFragment;
import com.ui.app.ui.setting.general.advanced.AdvancedFragment_MembersInjector;
import com.privovio.basebusiness.inject.component.BaseComponent;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for building the component. All dependencies that the subcomponents below hand out
 * are read from the single BaseComponent given to the Builder.
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class DaggerUlpComponent {

  // Collects the one required dependency before build() creates the component.
  public static final class Builder {
    private BaseComponent baseComponent;

    /**
     * Private, so a Builder can only be obtained through this class.
     */
    private Builder() {
    }

    /**
     * A null argument fails right here with a NullPointerException, not later during an injection.
     */
    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public UlpComponent build() {
      // Throws IllegalStateException if baseComponent() was never called. An unset builder
      // therefore cannot produce a component that fails on its first injection.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      // Every subcomponent factory keeps a reference to this component and reads baseComponent
      // through it. Nothing is copied out when build() runs.
      return new UlpComponentImpl(baseComponent);
    }
  }

  // Creates one subcomponent per fragment instance. The factory keeps only the parent component,
  // so any number of fragments can share it.
  private static final class ControllerListFragmentSubcomponentFactory implements UlpFragmentModule_ControllerListFragment$ControllerListFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private ControllerListFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_ControllerListFragment$ControllerListFragmentSubcomponent create(ControllerListFragment instance) {
      // A null fragment is rejected before a subcomponent exists. The constructor does not keep
      // the instance, so this check is the only use of it at creation time.
      Preconditions.checkNotNull(instance);
      return new ControllerListFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  // Holds no state of its own. Each inject call asks the parent's baseComponent again for every
  // dependency.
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

    /**
     * Members are set one at a time. If a later getter yields null, the NullPointerException is
     * thrown after the earlier members are already set, which leaves the fragment partly injected.
     */
    private ControllerListFragment injectControllerListFragment(ControllerListFragment instance) {
      // checkNotNullFromComponent throws if the base component returns null for this getter. A
      // missing AuthHelper therefore fails at injection time, not at first use.
      ControllerListFragment_MembersInjector.injectAuthHelper(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAuthHelperV2()));
      ControllerListFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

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

  private static final class ConsolesFragmentSubcomponentImpl implements UlpFragmentModule_ConsolesFragment$ConsolesFragmentSubcomponent {
    private final ConsolesFragmentSubcomponentImpl consolesFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    ConsolesFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        ConsolesFragment instance) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    /**
     * Builds a new ConsoleController on every call. Each ConsolesFragment injection gets its own
     * controller, which wraps the AuthHelper current at that moment.
     */
    ConsoleController consoleController() {
      return new ConsoleController(Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAuthHelperV2()));
    }

    @Override
    public void inject(ConsolesFragment instance) {
      injectConsolesFragment(instance);
    }

    private ConsolesFragment injectConsolesFragment(ConsolesFragment instance) {
      // Calls consoleController() once per injection, so injecting the same fragment twice
      // replaces its controller with a new one.
      ConsolesFragment_MembersInjector.injectController(instance, consoleController());
      return instance;
    }
  }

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

  private static final class AuthenticationActivitySubcomponentImpl implements UlpActivityModule_AuthenticationActivity$AuthenticationActivitySubcomponent {
    private final AuthenticationActivitySubcomponentImpl authenticationActivitySubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    AuthenticationActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        AuthenticationActivity instance) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    /**
     * AuthenticationActivity has no injected members. inject leaves the instance unchanged, yet
     * the subcomponent must still exist for the activity to be injectable.
     */
    @Override
    public void inject(AuthenticationActivity instance) {
    }
  }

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
      AccountFragment_MembersInjector.injectCameraHelper(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getCameraPermissionHelper()));
      AccountFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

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

  private static final class AccountChooserFragmentSubcomponentImpl implements UlpFragmentModule_AccountChooserFragment$AccountChooserFragmentSubcomponent {
    /**
     * Holds the same object that initialize() wraps into factoryProvider. It is written during
     * construction and not read again in this class.
     */
    AccountChooserViewModelImpl_Factory accountChooserViewModelImplProvider;

    Provider<AccountChooserViewModelImpl.Factory> factoryProvider;

    private final AccountChooserFragmentSubcomponentImpl accountChooserFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    AccountChooserFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        AccountChooserFragment instance) {
      this.ulpComponentImpl = ulpComponentImpl;

      // Must run in the constructor. Injection reads factoryProvider, and without this call it
      // would be null.
      initialize(instance);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountChooserFragment instance) {
      // The assignment inside the argument stores the view-model factory in the field before it is
      // wrapped. Both fields are set once per subcomponent, and the wrapped provider is created
      // before any inject call.
      this.factoryProvider = AccountChooserViewModelImpl_Factory_Impl.createFactoryProvider(accountChooserViewModelImplProvider = AccountChooserViewModelImpl_Factory.create());
    }

    @Override
    public void inject(AccountChooserFragment instance) {
      injectAccountChooserFragment(instance);
    }

    private AccountChooserFragment injectAccountChooserFragment(AccountChooserFragment instance) {
      // The view-model factory comes from this subcomponent's provider, not from baseComponent. It
      // is the only dependency here that needs no base component getter.
      AccountChooserFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      // The shared account helper is read after the view-model factory. A null from baseComponent
      // leaves the factory already injected.
      AccountChooserFragment_MembersInjector.injectSharedAccountHelper(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getSharedAccountHelper()));
      return instance;
    }
  }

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

  private static final class AccessSetupFragmentSubcomponentImpl implements UlpFragmentModule_AccessSetupFragment$AccessSetupFragmentSubcomponent {
    private final AccessSetupFragmentSubcomponentImpl accessSetupFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    AccessSetupFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        AccessSetupFragment instance) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    /**
     * AccessSetupFragment has no injected members, so inject does nothing with the instance.
     */
    @Override
    public void inject(AccessSetupFragment instance) {
    }
  }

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
     * Five members are read from baseComponent in the order shown. A null from any getter stops
     * injection at that member, and the earlier ones keep their values. For example, a null from
     * getServerHolder() leaves the profile manager, toast and preference set, and the scopes
     * validator unset.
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
      // The stat controller is built directly with no dependencies from baseComponent, so this
      // injection cannot fail on a missing base dependency. Each injection gets a new controller.
      ConsoleConnectStatActivity_MembersInjector.injectConnectStatController(instance, new ConsoleConnectStatController());
      return instance;
    }
  }
}
