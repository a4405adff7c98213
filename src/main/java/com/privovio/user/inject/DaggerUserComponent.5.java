package com.privovio.user.inject;

import com.privovio.basebusiness.unifi.ConsoleActivity_MembersInjector;
import com.privovio.user.api.ChooseUserRepository;
import com.privovio.user.ui.add.AddUserViewModel_Factory;
import com.privovio.user.ui.chooseuser.ChooseUserViewModel_Factory;
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerViewModel_Factory;
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardViewModel_Factory;
import com.privovio.user.ui.chooseuser.group.ChooseUserByGroupViewModel_Factory;
import com.privovio.user.ui.chooseuser.person.ChoosePersonViewModel_Factory;
import com.privovio.user.ui.chooseuser.single.ChooseSingleUserViewModel_Factory;
import com.privovio.user.ui.department.list.UserGroupListActivity;
import com.privovio.user.ui.department.list.UserGroupListActivity_MembersInjector;
import com.privovio.user.ui.detail.UserDetailActivity;
import com.privovio.user.ui.detail.edit.UserEmailEditActivity;
import com.privovio.user.ui.detail.edit.UserEmployeeIdEditActivity;
import com.privovio.user.ui.detail.edit.UserFaceEditActivity;
import com.privovio.user.ui.detail.face.UserFaceAddActivity;
import com.privovio.user.ui.detail.face.UserFaceAddActivity_MembersInjector;
import com.privovio.user.ui.detail.face.UserFaceController;
import com.privovio.user.ui.detail.face.UserFaceListFragment;
import com.privovio.user.ui.detail.face.UserFaceListFragment_MembersInjector;
import com.privovio.user.ui.detail.licenseplate.UserLicensePlateActivity;
import com.privovio.user.ui.detail.licenseplate.UserLicensePlateEditActivity;
import com.privovio.user.ui.detail.licenseplate.UserLicensePlateEditActivity_MembersInjector;
import com.privovio.user.ui.group.AddGroupViewModel_Factory;
import com.privovio.user.ui.group.edit.CommonGroupEditViewModel_Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Generated Dagger component for the user module: subcomponent implementations and
 * factories that inject user activities and fragments.
 */
public final class DaggerUserComponent {
  /**
   * Holds one provider per Android-injected activity or fragment subcomponent factory, plus
   * view-model factories; the nested factories below each keep a reference to this instance and
   * read their dependencies through its baseComponent.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Subcomponent factories are held behind Provider so a factory is only obtained when an
     * activity or fragment of that type asks to be injected.
     */
    Provider<UserActivityModule_AddUserActivity$AddUserActivitySubcomponent.Factory> addUserActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_AddEmailActivity$AddEmailActivitySubcomponent.Factory> addEmailActivitySubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChoosePersonFragment$ChoosePersonFragmentSubcomponent.Factory> choosePersonFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChoosePersonGroupFragment$ChoosePersonGroupFragmentSubcomponent.Factory> choosePersonGroupFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChoosePersonUserFragment$ChoosePersonUserFragmentSubcomponent.Factory> choosePersonUserFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChooseSingleUserFragment$ChooseSingleUserFragmentSubcomponent.Factory> chooseSingleUserFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChooseSingleVisitorFragment$ChooseSingleVisitorFragmentSubcomponent.Factory> chooseSingleVisitorFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChooseCallerManagerUserFragment$ChooseCallerManagerUserFragmentSubcomponent.Factory> chooseCallerManagerUserFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChooseCallerManagerDeviceFragment$ChooseCallerManagerDeviceFragmentSubcomponent.Factory> chooseCallerManagerDeviceFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChooseCallerManagerPhoneNumberFragment$ChooseCallerManagerPhoneNumberFragmentSubcomponent.Factory> chooseCallerManagerPhoneNumberFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChooseDoorGuardFragment$ChooseDoorGuardFragmentSubcomponent.Factory> chooseDoorGuardFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserActivityModule_ChooseUserActivity$ChooseUserActivitySubcomponent.Factory> chooseUserActivitySubcomponentFactoryProvider;

    Provider<ChooseUserActivityModule_ChooseUserByGroupActivity$ChooseUserByGroupActivitySubcomponent.Factory> chooseUserByGroupActivitySubcomponentFactoryProvider;

    Provider<ChooseUserActivityModule_ChooseSingleUserActivity$ChooseSingleUserActivitySubcomponent.Factory> chooseSingleUserActivitySubcomponentFactoryProvider;

    Provider<ChooseUserActivityModule_ChooseCallerManagerActivity$ChooseCallerManagerActivitySubcomponent.Factory> chooseCallerManagerActivitySubcomponentFactoryProvider;

    Provider<ChooseUserActivityModule_ChooseDoorGuardActivity$ChooseDoorGuardActivitySubcomponent.Factory> chooseDoorGuardActivitySubcomponentFactoryProvider;

    /**
     * The view-model fields hold the concrete _Factory types rather than Provider wrappers; each
     * one builds its view model on demand.
     */
    AddUserViewModel_Factory addUserViewModelProvider;

    /**
     * The repository is kept behind a Provider, so the view-model factories that depend on it
     * share this one provider rather than each building their own.
     */
    Provider<ChooseUserRepository> chooseUserRepositoryProvider;

    ChooseUserViewModel_Factory chooseUserViewModelProvider;

    ChoosePersonViewModel_Factory choosePersonViewModelProvider;

    ChooseCallerManagerViewModel_Factory chooseCallerManagerViewModelProvider;

    ChooseDoorGuardViewModel_Factory chooseDoorGuardViewModelProvider;

    ChooseUserByGroupViewModel_Factory chooseUserByGroupViewModelProvider;

    ChooseSingleUserViewModel_Factory chooseSingleUserViewModelProvider;

    AddGroupViewModel_Factory addGroupViewModelProvider;

    CommonGroupEditViewModel_Factory commonGroupEditViewModelProvider;
  }

  /**
   * Each screen follows the same pair: a Factory that rejects a null instance, and an Impl whose
   * inject method copies dependencies from the base component into that instance.
   */
  private static final class UserLicensePlateEditActivitySubcomponentFactory implements UserActivityModule_UserLicensePlateEditActivity$UserLicensePlateEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserLicensePlateEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserLicensePlateEditActivity$UserLicensePlateEditActivitySubcomponent create(
        UserLicensePlateEditActivity instance) {
      // A null activity fails here with a NullPointerException before any subcomponent is built,
      // so inject never sees null.
      Preconditions.checkNotNull(instance);
      return new UserLicensePlateEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Injects only the preference store and toast helper; no other members of the activity are set
   * by this subcomponent.
   */
  private static final class UserLicensePlateEditActivitySubcomponentImpl implements UserActivityModule_UserLicensePlateEditActivity$UserLicensePlateEditActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    UserLicensePlateEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserLicensePlateEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(UserLicensePlateEditActivity instance) {
      injectUserLicensePlateEditActivity(instance);
    }

    /**
     * Returns the same instance it was given, after setting its fields.
     */
    private UserLicensePlateEditActivity injectUserLicensePlateEditActivity(
        UserLicensePlateEditActivity instance) {
      // checkNotNullFromComponent throws if the base component returns null, so the activity never
      // ends up holding a null preference or toast dependency.
      UserLicensePlateEditActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      UserLicensePlateEditActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  private static final class UserLicensePlateActivitySubcomponentFactory implements UserActivityModule_UserLicensePlateActivity$UserLicensePlateActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserLicensePlateActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserLicensePlateActivity$UserLicensePlateActivitySubcomponent create(
        UserLicensePlateActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserLicensePlateActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserLicensePlateActivitySubcomponentImpl implements UserActivityModule_UserLicensePlateActivity$UserLicensePlateActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserLicensePlateActivitySubcomponentImpl userLicensePlateActivitySubcomponentImpl = this;

    UserLicensePlateActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserLicensePlateActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Injection does nothing for this activity; it receives no members from this component.
     */
    @Override
    public void inject(UserLicensePlateActivity instance) {
    }
  }

  private static final class UserGroupListActivitySubcomponentFactory implements UserActivityModule_UserGroupListActivity$UserGroupListActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserGroupListActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserGroupListActivity$UserGroupListActivitySubcomponent create(
        UserGroupListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserGroupListActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserGroupListActivitySubcomponentImpl implements UserActivityModule_UserGroupListActivity$UserGroupListActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserGroupListActivitySubcomponentImpl userGroupListActivitySubcomponentImpl = this;

    UserGroupListActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserGroupListActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(UserGroupListActivity instance) {
      injectUserGroupListActivity(instance);
    }

    /**
     * Sets the toast helper and the scopes validator; the two calls are independent, so their
     * order carries no meaning.
     */
    private UserGroupListActivity injectUserGroupListActivity(UserGroupListActivity instance) {
      UserGroupListActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      UserGroupListActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  private static final class UserFaceListFragmentSubcomponentFactory implements UserFragmentModule_UserFaceListFragment$UserFaceListFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserFaceListFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_UserFaceListFragment$UserFaceListFragmentSubcomponent create(
        UserFaceListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UserFaceListFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserFaceListFragmentSubcomponentImpl implements UserFragmentModule_UserFaceListFragment$UserFaceListFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserFaceListFragmentSubcomponentImpl userFaceListFragmentSubcomponentImpl = this;

    UserFaceListFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        UserFaceListFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Builds a new controller on every call, so each fragment injection gets its own instance
     * rather than a shared one.
     */
    UserFaceController userFaceController() {
      // The controller is given the application context, not the fragment's, so it does not hold
      // on to the fragment or its activity.
      return new UserFaceController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()));
    }

    @Override
    public void inject(UserFaceListFragment instance) {
      injectUserFaceListFragment(instance);
    }

    /**
     * The controller is the only member injected into the fragment.
     */
    private UserFaceListFragment injectUserFaceListFragment(UserFaceListFragment instance) {
      UserFaceListFragment_MembersInjector.injectController(instance, userFaceController());
      return instance;
    }
  }

  private static final class UserFaceEditActivitySubcomponentFactory implements UserActivityModule_UserFaceEditActivity$UserFaceEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserFaceEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserFaceEditActivity$UserFaceEditActivitySubcomponent create(
        UserFaceEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserFaceEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserFaceEditActivitySubcomponentImpl implements UserActivityModule_UserFaceEditActivity$UserFaceEditActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserFaceEditActivitySubcomponentImpl userFaceEditActivitySubcomponentImpl = this;

    UserFaceEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserFaceEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Injection does nothing for this activity; it receives no members from this component.
     */
    @Override
    public void inject(UserFaceEditActivity instance) {
    }
  }

  private static final class UserFaceAddActivitySubcomponentFactory implements UserActivityModule_UserFaceAddActivity$UserFaceAddActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserFaceAddActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserFaceAddActivity$UserFaceAddActivitySubcomponent create(
        UserFaceAddActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserFaceAddActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserFaceAddActivitySubcomponentImpl implements UserActivityModule_UserFaceAddActivity$UserFaceAddActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserFaceAddActivitySubcomponentImpl userFaceAddActivitySubcomponentImpl = this;

    UserFaceAddActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserFaceAddActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(UserFaceAddActivity instance) {
      injectUserFaceAddActivity(instance);
    }

    /**
     * Injects the same two dependencies as the licence-plate edit screen: the preference store and
     * the toast helper.
     */
    private UserFaceAddActivity injectUserFaceAddActivity(UserFaceAddActivity instance) {
      UserFaceAddActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      UserFaceAddActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  private static final class UserEmployeeIdEditActivitySubcomponentFactory implements UserActivityModule_UserEmployeeIdEditActivity$UserEmployeeIdEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserEmployeeIdEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserEmployeeIdEditActivity$UserEmployeeIdEditActivitySubcomponent create(
        UserEmployeeIdEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserEmployeeIdEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserEmployeeIdEditActivitySubcomponentImpl implements UserActivityModule_UserEmployeeIdEditActivity$UserEmployeeIdEditActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserEmployeeIdEditActivitySubcomponentImpl userEmployeeIdEditActivitySubcomponentImpl = this;

    UserEmployeeIdEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserEmployeeIdEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Injection does nothing for this activity; it receives no members from this component.
     */
    @Override
    public void inject(UserEmployeeIdEditActivity instance) {
    }
  }

  private static final class UserEmailEditActivitySubcomponentFactory implements UserActivityModule_UserEmailEditActivity$UserEmailEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserEmailEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserEmailEditActivity$UserEmailEditActivitySubcomponent create(
        UserEmailEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserEmailEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserEmailEditActivitySubcomponentImpl implements UserActivityModule_UserEmailEditActivity$UserEmailEditActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserEmailEditActivitySubcomponentImpl userEmailEditActivitySubcomponentImpl = this;

    UserEmailEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserEmailEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Injection does nothing for this activity; it receives no members from this component.
     */
    @Override
    public void inject(UserEmailEditActivity instance) {
    }
  }

  private static final class UserDetailActivitySubcomponentFactory implements UserActivityModule_UserDetailActivity$UserDetailActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserDetailActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserDetailActivity$UserDetailActivitySubcomponent create(
        UserDetailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserDetailActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserDetailActivitySubcomponentImpl implements UserActivityModule_UserDetailActivity$UserDetailActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserDetailActivitySubcomponentImpl userDetailActivitySubcomponentImpl = this;

    UserDetailActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserDetailActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(UserDetailActivity instance) {
      injectUserDetailActivity(instance);
    }

    /**
     * Uses the ConsoleActivity injectors, so these calls compile only while UserDetailActivity is
     * assignable to ConsoleActivity. No members declared on UserDetailActivity itself are set
     * here.
     */
    private UserDetailActivity injectUserDetailActivity(UserDetailActivity instance) {
      // The app controller and preference store come from the base component; a null from either
      // getter throws instead of being stored.
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }
}
