package com.privovio.user.inject;

import com.privovio.user.ui.detail.UserMainFragment;
import com.privovio.user.ui.detail.UserMainFragment_MembersInjector;
import com.privovio.user.ui.detail.edit.CommonUserPinEditActivity_MembersInjector;
import com.privovio.user.ui.detail.edit.UserNameEditActivity;
import com.privovio.user.ui.detail.edit.UserOnboardDateEditActivity;
import com.privovio.user.ui.detail.edit.UserPassEditActivity;
import com.privovio.user.ui.detail.edit.UserPassNameEditActivity;
import com.privovio.user.ui.detail.edit.UserPinEditActivity;
import com.privovio.user.ui.detail.fragment.UserOverviewController;
import com.privovio.user.ui.detail.fragment.UserOverviewFragment;
import com.privovio.user.ui.detail.fragment.UserOverviewFragment_MembersInjector;
import com.privovio.user.ui.detail.fragment.UserSettingFragment;
import com.privovio.user.ui.detail.fragment.UserSettingFragment_MembersInjector;
import com.privovio.user.ui.detail.nfc.UserNfcCardActivity;
import com.privovio.user.ui.detail.nfc.UserNfcCardActivity_MembersInjector;
import com.privovio.user.ui.detail.policy.UserPolicyActivity;
import com.privovio.user.ui.detail.policy.UserPolicyActivity_MembersInjector;
import com.privovio.user.ui.main.fragments.UserListFragment;
import com.privovio.user.ui.main.fragments.UserListFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Holds one subcomponent factory and one implementation per user screen. Every implementation
 * reads its dependencies from the shared userComponentImpl.baseComponent, so a provision added
 * there is visible to all of these screens at once.
 */
public final class DaggerUserComponent {

  /**
   * Each factory keeps only the parent component. The screen instance is passed in per call, so
   * one factory serves any number of screens of its type.
   */
  private static final class UserMainFragmentSubcomponentFactory implements UserFragmentModule_UserMainFragment.UserMainFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserMainFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_UserMainFragment.UserMainFragmentSubcomponent create(
        UserMainFragment instance) {
      // A null screen is rejected here with a NullPointerException, before a subcomponent is built
      // around it.
      Preconditions.checkNotNull(instance);
      return new UserMainFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserNameEditActivitySubcomponentFactory implements UserActivityModule_UserNameEditActivity.UserNameEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserNameEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserNameEditActivity.UserNameEditActivitySubcomponent create(
        UserNameEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserNameEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserNfcCardActivitySubcomponentFactory implements UserActivityModule_UserNfcCardActivity.UserNfcCardActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserNfcCardActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserNfcCardActivity.UserNfcCardActivitySubcomponent create(
        UserNfcCardActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserNfcCardActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserOnboardDateEditActivitySubcomponentFactory implements UserActivityModule_UserOnboardDateEditActivity.UserOnboardDateEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserOnboardDateEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserOnboardDateEditActivity.UserOnboardDateEditActivitySubcomponent create(
        UserOnboardDateEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserOnboardDateEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserOverviewFragmentSubcomponentFactory implements UserFragmentModule_UserOverviewFragment.UserOverviewFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserOverviewFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_UserOverviewFragment.UserOverviewFragmentSubcomponent create(
        UserOverviewFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UserOverviewFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserPassEditActivitySubcomponentFactory implements UserActivityModule_UserPassEditActivity.UserPassEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserPassEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserPassEditActivity.UserPassEditActivitySubcomponent create(
        UserPassEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserPassEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserPassNameEditActivitySubcomponentFactory implements UserActivityModule_UserPassNameEditActivity.UserPassNameEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserPassNameEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserPassNameEditActivity.UserPassNameEditActivitySubcomponent create(
        UserPassNameEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserPassNameEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserPinEditActivitySubcomponentFactory implements UserActivityModule_UserPinEditActivity.UserPinEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserPinEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserPinEditActivity.UserPinEditActivitySubcomponent create(
        UserPinEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserPinEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserPolicyActivitySubcomponentFactory implements UserActivityModule_UserPolicyActivity.UserPolicyActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserPolicyActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserPolicyActivity.UserPolicyActivitySubcomponent create(
        UserPolicyActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserPolicyActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserSettingFragmentSubcomponentFactory implements UserFragmentModule_UserSettingFragment.UserSettingFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserSettingFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_UserSettingFragment.UserSettingFragmentSubcomponent create(
        UserSettingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UserSettingFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Injects only the scopes validator into the user list. No per-instance state is kept, so the
   * subcomponent holds nothing beyond its parent.
   */
  private static final class UserListFragmentSubcomponentImpl implements UserFragmentModule_UsersFragment.UserListFragmentSubcomponent {
    private final UserListFragmentSubcomponentImpl userListFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    /**
     * The instance is accepted to match the factory contract but is not stored. inject() receives
     * the target again.
     */
    UserListFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        UserListFragment instance) {
      this.userComponentImpl = userComponentImpl;

    }

    @Override
    public void inject(UserListFragment instance) {
      injectUserListFragment(instance);
    }

    private UserListFragment injectUserListFragment(UserListFragment instance) {
      // checkNotNullFromComponent throws a NullPointerException if baseComponent hands back null.
      // The fragment then fails at injection rather than on first use of the field.
      UserListFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * The main user screen receives four members, all taken from baseComponent. Nothing is created
   * locally.
   */
  private static final class UserMainFragmentSubcomponentImpl implements UserFragmentModule_UserMainFragment.UserMainFragmentSubcomponent {
    private final UserMainFragmentSubcomponentImpl userMainFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    UserMainFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        UserMainFragment instance) {
      this.userComponentImpl = userComponentImpl;

    }

    @Override
    public void inject(UserMainFragment instance) {
      injectUserMainFragment(instance);
    }

    /**
     * Members are assigned one at a time in this order. If a later getter returns null, the
     * earlier fields are already set when the exception is thrown, leaving the fragment partly
     * injected.
     */
    private UserMainFragment injectUserMainFragment(UserMainFragment instance) {
      UserMainFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      UserMainFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getServerHolder()));
      UserMainFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      UserMainFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUserProfileManager()));
      return instance;
    }
  }

  private static final class UserNameEditActivitySubcomponentImpl implements UserActivityModule_UserNameEditActivity.UserNameEditActivitySubcomponent {
    private final UserNameEditActivitySubcomponentImpl userNameEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    UserNameEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserNameEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;

    }

    /**
     * Takes no action. This activity gets no members here, yet create() still returns a working
     * injector, so callers need not treat it as a special case.
     */
    @Override
    public void inject(UserNameEditActivity instance) {

    }
  }

  private static final class UserNfcCardActivitySubcomponentImpl implements UserActivityModule_UserNfcCardActivity.UserNfcCardActivitySubcomponent {
    private final UserNfcCardActivitySubcomponentImpl userNfcCardActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    UserNfcCardActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserNfcCardActivity instance) {
      this.userComponentImpl = userComponentImpl;

    }

    @Override
    public void inject(UserNfcCardActivity instance) {
      injectUserNfcCardActivity(instance);
    }

    /**
     * Only the toast helper is injected. Any other dependency the NFC screen needs must be added
     * here and in its members injector.
     */
    private UserNfcCardActivity injectUserNfcCardActivity(UserNfcCardActivity instance) {
      UserNfcCardActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  private static final class UserLicensePlateEditActivitySubcomponentImpl implements UserActivityModule_UserLicensePlateEditActivity.UserLicensePlateEditActivitySubcomponent {
    private final UserLicensePlateEditActivitySubcomponentImpl userLicensePlateEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;
  }

  private static final class UserOnboardDateEditActivitySubcomponentImpl implements UserActivityModule_UserOnboardDateEditActivity.UserOnboardDateEditActivitySubcomponent {
    private final UserOnboardDateEditActivitySubcomponentImpl userOnboardDateEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    UserOnboardDateEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserOnboardDateEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;

    }

    /**
     * Takes no action, just as the other edit screens with an empty inject() do.
     */
    @Override
    public void inject(UserOnboardDateEditActivity instance) {

    }
  }

  private static final class UserOverviewFragmentSubcomponentImpl implements UserFragmentModule_UserOverviewFragment.UserOverviewFragmentSubcomponent {
    private final UserOverviewFragmentSubcomponentImpl userOverviewFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    UserOverviewFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        UserOverviewFragment instance) {
      this.userComponentImpl = userComponentImpl;

    }

    @Override
    public void inject(UserOverviewFragment instance) {
      injectUserOverviewFragment(instance);
    }

    /**
     * This is the only screen here that gets an object built inside the subcomponent, the
     * controller. All other members come straight from baseComponent.
     */
    private UserOverviewFragment injectUserOverviewFragment(UserOverviewFragment instance) {
      UserOverviewFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUserProfileManager()));
      UserOverviewFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      // The validator is requested again below for the controller. Whether the fragment and the
      // controller share one validator depends on how baseComponent provides it.
      UserOverviewFragment_MembersInjector.injectScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      // userOverviewController() builds a new controller on each call. Each injected fragment
      // therefore owns its own controller, and none is shared between fragments.
      UserOverviewFragment_MembersInjector.injectController(instance, userOverviewController());
      UserOverviewFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }

    /**
     * Unscoped: every call constructs a fresh UserOverviewController from three baseComponent
     * provisions. The same null check applies to each of them, so a null context, validator or
     * profile manager throws before the constructor runs.
     */
    UserOverviewController userOverviewController() {
      // The argument order must match the controller's constructor: context, then scopes
      // validator, then user profile manager.
      return new UserOverviewController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUserProfileManager()));
    }
  }

  private static final class UserPassEditActivitySubcomponentImpl implements UserActivityModule_UserPassEditActivity.UserPassEditActivitySubcomponent {
    private final UserPassEditActivitySubcomponentImpl userPassEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    UserPassEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserPassEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;

    }

    @Override
    public void inject(UserPassEditActivity instance) {

    }
  }

  private static final class UserPassNameEditActivitySubcomponentImpl implements UserActivityModule_UserPassNameEditActivity.UserPassNameEditActivitySubcomponent {
    private final UserPassNameEditActivitySubcomponentImpl userPassNameEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    UserPassNameEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserPassNameEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;

    }

    @Override
    public void inject(UserPassNameEditActivity instance) {

    }
  }

  /**
   * The PIN screen is injected through CommonUserPinEditActivity_MembersInjector. Its members are
   * declared on that common type rather than on UserPinEditActivity itself.
   */
  private static final class UserPinEditActivitySubcomponentImpl implements UserActivityModule_UserPinEditActivity.UserPinEditActivitySubcomponent {
    private final UserPinEditActivitySubcomponentImpl userPinEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    UserPinEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserPinEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;

    }

    @Override
    public void inject(UserPinEditActivity instance) {
      injectUserPinEditActivity(instance);
    }

    /**
     * Only the validator and the console settings preference are set. Any member
     * UserPinEditActivity adds of its own is not injected here.
     */
    private UserPinEditActivity injectUserPinEditActivity(UserPinEditActivity instance) {
      CommonUserPinEditActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      CommonUserPinEditActivity_MembersInjector.injectConsoleSettingsPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getConsoleSettingsPreference()));
      return instance;
    }
  }

  private static final class UserPolicyActivitySubcomponentImpl implements UserActivityModule_UserPolicyActivity.UserPolicyActivitySubcomponent {
    private final UserPolicyActivitySubcomponentImpl userPolicyActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    UserPolicyActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserPolicyActivity instance) {
      this.userComponentImpl = userComponentImpl;

    }

    @Override
    public void inject(UserPolicyActivity instance) {
      injectUserPolicyActivity(instance);
    }

    /**
     * The toast helper is set before the validator. Neither depends on the other, so the order
     * matters only in which null check fails first.
     */
    private UserPolicyActivity injectUserPolicyActivity(UserPolicyActivity instance) {
      UserPolicyActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      UserPolicyActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  private static final class UserSettingFragmentSubcomponentImpl implements UserFragmentModule_UserSettingFragment.UserSettingFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    private UserSettingFragment injectUserSettingFragment(UserSettingFragment instance) {
      UserSettingFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUserProfileManager()));
      UserSettingFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      UserSettingFragment_MembersInjector.injectController(instance, userSettingController());
      UserSettingFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getServerHolder()));
      UserSettingFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }
}
