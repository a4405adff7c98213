package com.privovio.user.inject;

import android.content.Context;

import com.airbnb.mvrx.MavericksViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.ui.component.inject.BaseModuleInjector_MembersInjector;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.api.CredentialRepository;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.inject.AccessModuleInjector;
import com.privovio.basebusiness.inject.component.BaseComponent;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.ConsoleSettingsPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;
import com.privovio.user.UserApplication;
import com.privovio.user.api.VisitorRepository;
import com.privovio.user.ui.add.AddUserViewModel;
import com.privovio.user.ui.chooseuser.ChooseUserViewModel;
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerViewModel;
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardViewModel;
import com.privovio.user.ui.chooseuser.group.ChooseUserByGroupViewModel;
import com.privovio.user.ui.chooseuser.move.MoveGroupViewModel;
import com.privovio.user.ui.chooseuser.person.ChoosePersonViewModel;
import com.privovio.user.ui.chooseuser.single.ChooseSingleUserViewModel;
import com.privovio.user.ui.department.SelectUserGroupsActivity;
import com.privovio.user.ui.department.SelectUserGroupsActivity_MembersInjector;
import com.privovio.user.ui.department.SelectUserGroupsController;
import com.privovio.user.ui.department.SelectUserGroupsViewModel;
import com.privovio.user.ui.department.list.UserGroupListViewModel;
import com.privovio.user.ui.detail.UserDetailViewModel;
import com.privovio.user.ui.detail.applePass.UserTouchPassViewModel;
import com.privovio.user.ui.detail.applePass.agreement.UserTouchPassAgreementViewModel;
import com.privovio.user.ui.detail.applePass.invite.UserTouchPassInviteViewModel;
import com.privovio.user.ui.detail.edit.CommonUserEditViewModel;
import com.privovio.user.ui.detail.face.UserFaceAddViewModel;
import com.privovio.user.ui.detail.licenseplate.UserLicensePlateViewModel;
import com.privovio.user.ui.detail.nfc.UserNfcCardViewModel;
import com.privovio.user.ui.detail.policy.UserPolicyViewModel;
import com.privovio.user.ui.group.AddGroupViewModel;
import com.privovio.user.ui.group.GroupDetailViewModel;
import com.privovio.user.ui.group.edit.CommonGroupEditViewModel;
import com.privovio.user.ui.identity.InviteUsersStandardViewModel;
import com.privovio.user.ui.main.UsersViewModel;
import com.privovio.user.ui.main.fragments.UserListViewModel;
import com.privovio.user.ui.main.fragments.search.UserTabSearchViewModel;
import com.privovio.user.ui.main.fragments.visitor.simple.VisitorListViewModel;
import com.privovio.user.ui.visitor.add.VisitorAddViewModel;
import com.privovio.user.ui.visitor.card.choose.VisitorNfcCardViewModel;
import com.privovio.user.ui.visitor.card.details.VisitorNfcCardDetailsViewModel;
import com.privovio.user.ui.visitor.details.general.VisitorGeneralViewModel;
import com.privovio.user.ui.visitor.details.manage.InformUsersViewModel;
import com.privovio.user.ui.visitor.dialog.SelectScheduleDialogFragment;
import com.privovio.user.ui.visitor.edit.VisitorEditViewModel;
import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateViewModel;
import com.privovio.user.ui.visitor.qrcode.VisitorQrCodeInviteViewModel;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Needed for the unchecked casts from Object to AssistedViewModelFactory in viewModelFactories().
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerUserComponent {

  private static final class UserApplicationComponentImpl implements UserApplicationComponent {
    private final UserApplicationComponentImpl userApplicationComponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    UserApplicationComponentImpl(UserComponentImpl userComponentImpl,
        UserApplication seedInstanceParam) {
      this.userComponentImpl = userComponentImpl;

    }

    @Override
    public void inject(UserApplication application) {
    }
  }

  private static final class PhotoActivitySubcomponentImpl implements VisitorActivityModule_PhotoActivity$PhotoActivitySubcomponent {
    private final PhotoActivitySubcomponentImpl photoActivitySubcomponentImpl = this;
  }

  private static final class SelectScheduleDialogFragmentSubcomponentImpl implements VisitorFragmentModule_ScheduleController$SelectScheduleDialogFragmentSubcomponent {
    private final SelectScheduleDialogFragmentSubcomponentImpl selectScheduleDialogFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    SelectScheduleDialogFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        SelectScheduleDialogFragment selectScheduleDialogFragmentParam) {
      this.userComponentImpl = userComponentImpl;

    }

    @Override
    public void inject(SelectScheduleDialogFragment selectScheduleDialogFragment) {
    }
  }

  // Builds the SelectUserGroupsActivity's controller, toast and scopes validator from the parent
  // component's base component when inject() is called.
  private static final class SelectUserGroupsActivitySubcomponentImpl implements UserActivityModule_SelectUserGroupsActivity$SelectUserGroupsActivitySubcomponent {
    private final SelectUserGroupsActivitySubcomponentImpl selectUserGroupsActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    SelectUserGroupsActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        SelectUserGroupsActivity selectUserGroupsActivityParam) {
      this.userComponentImpl = userComponentImpl;

    }

    SelectUserGroupsController selectUserGroupsController() {
      // A new controller is built on every call, so each injected activity gets its own. If the
      // base component returns null for the context or validator, checkNotNullFromComponent throws
      // NullPointerException.
      return new SelectUserGroupsController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    /**
     * Injection happens here, on the call, not when the subcomponent is created.
     */
    @Override
    public void inject(SelectUserGroupsActivity selectUserGroupsActivity) {
      injectSelectUserGroupsActivity(selectUserGroupsActivity);
    }

    /**
     * Returns the same instance it was given, after its three members are set.
     */
    private SelectUserGroupsActivity injectSelectUserGroupsActivity(
        SelectUserGroupsActivity instance) {
      // Members are set in this order: controller, toast, scopes validator. Each value is fetched
      // from the base component at this moment rather than cached.
      SelectUserGroupsActivity_MembersInjector.injectController(instance, selectUserGroupsController());
      SelectUserGroupsActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      SelectUserGroupsActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  // Objects shared across the app come from baseComponent. Only the visitor repository and the
  // view model factories are held here.
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Every Get*Provider below reads through this same parent on each get() call.
     */
    private final BaseComponent baseComponent;

    Provider<VisitorRepository> visitorRepositoryProvider;

    /**
     * Typed as Object rather than as a factory type, so a wrong binding shows up only as a cast
     * failure in viewModelFactories(), not at the assignment.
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

    Provider<Object> factoryProvider19;

    Provider<Object> factoryProvider20;

    Provider<Object> factoryProvider21;

    Provider<Object> factoryProvider22;

    Provider<Object> factoryProvider23;

    Provider<Object> factoryProvider24;

    Provider<Object> factoryProvider25;

    Provider<Object> factoryProvider26;

    Provider<Object> factoryProvider27;

    Provider<Object> factoryProvider28;

    Provider<Object> factoryProvider29;

    Provider<Object> factoryProvider30;

    Provider<Object> factoryProvider31;

    Provider<Object> factoryProvider32;

    Provider<Object> factoryProvider33;

    Provider<Object> factoryProvider34;

    Provider<Object> factoryProvider35;

    @Override
    public Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> viewModelFactories(
        ) {
      // Each factoryProviderN holds a plain Object, so the cast here is the only type check; a
      // provider that yields something other than an AssistedViewModelFactory throws
      // ClassCastException the first time the map is requested. Every call runs all 35 get() calls
      // and builds a fresh map. The map key must be the view model class that factory creates,
      // because lookups go by class. A second put with the same class makes build() throw
      // IllegalArgumentException. The 35 only presizes the builder, so adding an entry still
      // works.
      return ImmutableMap.<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>>builderWithExpectedSize(35).put(UsersViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider.get()).put(UserDetailViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider2.get()).put(UserNfcCardViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider3.get()).put(AddUserViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider4.get()).put(SelectUserGroupsViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider5.get()).put(UserPolicyViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider6.get()).put(GroupDetailViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider7.get()).put(AddGroupViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider8.get()).put(VisitorListViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider9.get()).put(UserListViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider10.get()).put(UserTabSearchViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider11.get()).put(InviteUsersStandardViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider12.get()).put(UserFaceAddViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider13.get()).put(UserGroupListViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider14.get()).put(VisitorGeneralViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider15.get()).put(VisitorNfcCardViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider16.get()).put(VisitorAddViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider17.get()).put(VisitorNfcCardDetailsViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider18.get()).put(CommonUserEditViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider19.get()).put(VisitorEditViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider20.get()).put(ChooseUserViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider21.get()).put(ChooseDoorGuardViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider22.get()).put(ChoosePersonViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider23.get()).put(MoveGroupViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider24.get()).put(CommonGroupEditViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider25.get()).put(UserLicensePlateViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider26.get()).put(VisitorQrCodeInviteViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider27.get()).put(ChooseSingleUserViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider28.get()).put(UserTouchPassViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider29.get()).put(UserTouchPassInviteViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider30.get()).put(UserTouchPassAgreementViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider31.get()).put(VisitorLicensePlateViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider32.get()).put(InformUsersViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider33.get()).put(ChooseCallerManagerViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider34.get()).put(ChooseUserByGroupViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider35.get()).build();
    }

    @Override
    public VisitorRepository getVisitorRepository() {
      // Delegates on every call, so whether callers share one repository depends on the provider's
      // binding.
      return visitorRepositoryProvider.get();
    }

    private AccessModuleInjector<UserComponent> injectAccessModuleInjector(
        AccessModuleInjector<UserComponent> instance) {
      // The flag call must stay last, so the instance is marked only once both injectors are in
      // place.
      BaseModuleInjector_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseModuleInjector_MembersInjector.injectApplicationLifeInjector(instance, dispatchingAndroidInjectorOfIApplicationLife());
      BaseModuleInjector_MembersInjector.injectSetInjected(instance);
      return instance;
    }

    /**
     * Every get() asks the base component again and keeps nothing, so whether the result is shared
     * depends only on how the base component binds it. The other Get*Provider classes below follow
     * the same rule.
     */
    private static final class GetAppConsoleDataSourceProvider implements Provider<IAppConsoleDataSource> {
      private final BaseComponent baseComponent;

      GetAppConsoleDataSourceProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public IAppConsoleDataSource get() {
        // A null from the base component is turned into a NullPointerException here, so callers of
        // get() never see null.
        return Preconditions.checkNotNullFromComponent(baseComponent.getAppConsoleDataSource());
      }
    }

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

    private static final class GetConsoleSettingsPreferenceProvider implements Provider<ConsoleSettingsPreference> {
      private final BaseComponent baseComponent;

      GetConsoleSettingsPreferenceProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public ConsoleSettingsPreference get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getConsoleSettingsPreference());
      }
    }

    private static final class GetCredentialRepositoryProvider implements Provider<CredentialRepository> {
      private final BaseComponent baseComponent;

      GetCredentialRepositoryProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public CredentialRepository get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getCredentialRepository());
      }
    }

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
  }

  // A builder holds one seed. A second seedInstance() call replaces the first before build().
  private static final class UserApplicationComponentBuilder extends UserApplicationComponent.Builder {
    private UserApplication seedInstance;

    private final UserComponentImpl userComponentImpl;

    private UserApplicationComponentBuilder(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void seedInstance(UserApplication instance) {
      // A null application is rejected here, when it is passed in, rather than later in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public UserApplicationComponent build() {
      // Throws IllegalStateException if seedInstance() was never called, so build() needs a prior
      // seedInstance() call.
      Preconditions.checkBuilderRequirement(seedInstance, UserApplication.class);
      return new UserApplicationComponentImpl(userComponentImpl, seedInstance);
    }
  }

  // Takes the fragment and gives back a subcomponent tied to the parent UserComponentImpl.
  private static final class SelectScheduleDialogFragmentSubcomponentFactory implements VisitorFragmentModule_ScheduleController$SelectScheduleDialogFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private SelectScheduleDialogFragmentSubcomponentFactory(
        UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorFragmentModule_ScheduleController$SelectScheduleDialogFragmentSubcomponent create(
        SelectScheduleDialogFragment instance) {
      // A null fragment fails here with NullPointerException before any subcomponent is made.
      Preconditions.checkNotNull(instance);
      // Each call gives a new subcomponent, but all of them share the one UserComponentImpl passed
      // in at construction.
      return new SelectScheduleDialogFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  // Takes the activity and gives back a subcomponent tied to the parent UserComponentImpl.
  private static final class SelectUserGroupsActivitySubcomponentFactory implements UserActivityModule_SelectUserGroupsActivity$SelectUserGroupsActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private SelectUserGroupsActivitySubcomponentFactory(
        UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_SelectUserGroupsActivity$SelectUserGroupsActivitySubcomponent create(
        SelectUserGroupsActivity instance) {
      // A null activity fails here with NullPointerException before any subcomponent is made.
      Preconditions.checkNotNull(instance);
      // Each call gives a new subcomponent bound to the same parent UserComponentImpl.
      // Dependencies come from that parent's baseComponent when inject() runs.
      return new SelectUserGroupsActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }
}
