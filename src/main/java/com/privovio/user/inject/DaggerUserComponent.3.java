package com.privovio.user.inject;

import com.privovio.basebusiness.unifi.ConsoleActivity_MembersInjector;
import com.privovio.user.ui.detail.UserSettingPinActivity;
import com.privovio.user.ui.detail.UserSettingPinActivity_MembersInjector;
import com.privovio.user.ui.detail.applePass.UserTouchPassActivity;
import com.privovio.user.ui.detail.applePass.UserTouchPassActivity_MembersInjector;
import com.privovio.user.ui.detail.applePass.agreement.UserTouchPassAgreementDialogFragment;
import com.privovio.user.ui.detail.applePass.agreement.UserTouchPassAgreementDialogFragment_MembersInjector;
import com.privovio.user.ui.detail.applePass.assign.UserTouchPassAssignController;
import com.privovio.user.ui.detail.applePass.assign.UserTouchPassAssignFragment;
import com.privovio.user.ui.detail.applePass.assign.UserTouchPassAssignFragment_MembersInjector;
import com.privovio.user.ui.detail.applePass.invite.UserTouchPassInviteDialogFragment;
import com.privovio.user.ui.detail.applePass.invite.UserTouchPassInviteDialogFragment_MembersInjector;
import com.privovio.user.ui.detail.fragment.UserSettingController;
import com.privovio.user.ui.detail.fragment.UserSettingFragment;
import com.privovio.user.ui.main.UserTabMainFragment;
import com.privovio.user.ui.main.UserTabMainFragment_MembersInjector;
import com.privovio.user.ui.main.fragments.UserStatusTabFragment;
import com.privovio.user.ui.main.fragments.UserStatusTabFragment_MembersInjector;
import com.privovio.user.ui.main.fragments.UserTabFragment;
import com.privovio.user.ui.main.fragments.UserTabFragment_MembersInjector;
import com.privovio.user.ui.main.fragments.search.UserTabSearchFragment;
import com.privovio.user.ui.main.fragments.search.UserTabSearchFragment_MembersInjector;
import com.privovio.user.utils.PinInputHelper;
import dagger.internal.Preconditions;

/**
 * Dagger component for the user screens. Every activity and fragment here gets its own
 * factory/subcomponent pair, and all of them read their dependencies from the base component held
 * by UserComponentImpl. Nothing is built or cached at this level.
 */
public final class DaggerUserComponent {
  /**
   * A factory stores only the parent component, so one factory can serve any number of fragment
   * instances. Each create call returns a new subcomponent.
   */
  private static final class UserTouchPassInviteDialogFragmentSubcomponentFactory implements ChooseUserFragmentModule_ApplePassInviteDialogFragment$UserTouchPassInviteDialogFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserTouchPassInviteDialogFragmentSubcomponentFactory(
        UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserFragmentModule_ApplePassInviteDialogFragment$UserTouchPassInviteDialogFragmentSubcomponent create(
        UserTouchPassInviteDialogFragment instance) {
      // A null fragment fails here, at creation, with a NullPointerException. Otherwise the
      // failure would only surface later, when inject runs.
      Preconditions.checkNotNull(instance);
      return new UserTouchPassInviteDialogFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * The constructor receives the fragment but keeps only the parent component. The fragment to
   * fill is passed again to inject.
   */
  private static final class UserTouchPassInviteDialogFragmentSubcomponentImpl implements ChooseUserFragmentModule_ApplePassInviteDialogFragment$UserTouchPassInviteDialogFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserTouchPassInviteDialogFragmentSubcomponentImpl userTouchPassInviteDialogFragmentSubcomponentImpl = this;

    UserTouchPassInviteDialogFragmentSubcomponentImpl(
        UserComponentImpl userComponentImpl, UserTouchPassInviteDialogFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(UserTouchPassInviteDialogFragment instance) {
      injectUserTouchPassInviteDialogFragment(instance);
    }

    private UserTouchPassInviteDialogFragment injectUserTouchPassInviteDialogFragment(
        UserTouchPassInviteDialogFragment instance) {
      // checkNotNullFromComponent throws if the base component's getter returns null. A missing
      // base binding therefore fails at injection time, not on first use inside the fragment.
      // Whether each value is shared or fresh is decided by the base component.
      UserTouchPassInviteDialogFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      UserTouchPassInviteDialogFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      UserTouchPassInviteDialogFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      // Returns the same instance it was given, now with its fields set. No copy is made.
      return instance;
    }
  }

  private static final class UserTouchPassAgreementDialogFragmentSubcomponentFactory implements ChooseUserFragmentModule_ApplePassAgreementFragment$UserTouchPassAgreementDialogFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserTouchPassAgreementDialogFragmentSubcomponentFactory(
        UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserFragmentModule_ApplePassAgreementFragment$UserTouchPassAgreementDialogFragmentSubcomponent create(
        UserTouchPassAgreementDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UserTouchPassAgreementDialogFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserTouchPassAgreementDialogFragmentSubcomponentImpl implements ChooseUserFragmentModule_ApplePassAgreementFragment$UserTouchPassAgreementDialogFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserTouchPassAgreementDialogFragmentSubcomponentImpl userTouchPassAgreementDialogFragmentSubcomponentImpl = this;

    UserTouchPassAgreementDialogFragmentSubcomponentImpl(
        UserComponentImpl userComponentImpl, UserTouchPassAgreementDialogFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(UserTouchPassAgreementDialogFragment instance) {
      injectUserTouchPassAgreementDialogFragment(instance);
    }

    private UserTouchPassAgreementDialogFragment injectUserTouchPassAgreementDialogFragment(
        UserTouchPassAgreementDialogFragment instance) {
      // Unlike the invite dialog, this dialog receives no AppPreference. Only the scopes validator
      // and the toast are set.
      UserTouchPassAgreementDialogFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      UserTouchPassAgreementDialogFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  private static final class UserTouchPassAssignFragmentSubcomponentFactory implements ChooseUserFragmentModule_ApplePassAssignFragment$UserTouchPassAssignFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserTouchPassAssignFragmentSubcomponentFactory(
        UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserFragmentModule_ApplePassAssignFragment$UserTouchPassAssignFragmentSubcomponent create(
        UserTouchPassAssignFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UserTouchPassAssignFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserTouchPassAssignFragmentSubcomponentImpl implements ChooseUserFragmentModule_ApplePassAssignFragment$UserTouchPassAssignFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserTouchPassAssignFragmentSubcomponentImpl userTouchPassAssignFragmentSubcomponentImpl = this;

    UserTouchPassAssignFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        UserTouchPassAssignFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(UserTouchPassAssignFragment instance) {
      injectUserTouchPassAssignFragment(instance);
    }

    /**
     * Builds a new controller on every call, with no caching. Each injection gets its own
     * controller, so controller state never carries over between fragment instances.
     */
    UserTouchPassAssignController userTouchPassAssignController() {
      // Argument order must match the controller constructor: application context, scopes
      // validator, then user profile manager. The validator and profile manager come from the base
      // component just like the other bindings.
      return new UserTouchPassAssignController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUserProfileManager()));
    }

    private UserTouchPassAssignFragment injectUserTouchPassAssignFragment(
        UserTouchPassAssignFragment instance) {
      // The controller is the only field this fragment receives. It has no preference, validator
      // or toast of its own, so it reaches those only through the controller.
      UserTouchPassAssignFragment_MembersInjector.injectController(instance, userTouchPassAssignController());
      return instance;
    }
  }

  private static final class UserTouchPassActivitySubcomponentFactory implements UserActivityModule_ApplePassActivity$UserTouchPassActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserTouchPassActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_ApplePassActivity$UserTouchPassActivitySubcomponent create(
        UserTouchPassActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserTouchPassActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserTouchPassActivitySubcomponentImpl implements UserActivityModule_ApplePassActivity$UserTouchPassActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserTouchPassActivitySubcomponentImpl userTouchPassActivitySubcomponentImpl = this;

    UserTouchPassActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserTouchPassActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(UserTouchPassActivity instance) {
      injectUserTouchPassActivity(instance);
    }

    private UserTouchPassActivity injectUserTouchPassActivity(UserTouchPassActivity instance) {
      // Fields declared on ConsoleActivity are set before the subclass's own field. The base
      // class's members are in place before any subclass member is injected.
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      // Only the toast is specific to this activity. The app controller and preference come
      // through the ConsoleActivity injector.
      UserTouchPassActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * The subcomponents from here on are bound through UserFragmentModule, while the pass dialogs
   * above use ChooseUserFragmentModule. Moving a fragment between modules changes which factory
   * interface it must implement.
   */
  private static final class UserTabSearchFragmentSubcomponentFactory implements UserFragmentModule_UserTabSearchFragment$UserTabSearchFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserTabSearchFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_UserTabSearchFragment$UserTabSearchFragmentSubcomponent create(
        UserTabSearchFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UserTabSearchFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserTabSearchFragmentSubcomponentImpl implements UserFragmentModule_UserTabSearchFragment$UserTabSearchFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserTabSearchFragmentSubcomponentImpl userTabSearchFragmentSubcomponentImpl = this;

    UserTabSearchFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        UserTabSearchFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(UserTabSearchFragment instance) {
      injectUserTabSearchFragment(instance);
    }

    private UserTabSearchFragment injectUserTabSearchFragment(UserTabSearchFragment instance) {
      // The scopes validator is the only dependency injected into the search fragment.
      UserTabSearchFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  private static final class UserTabMainFragmentSubcomponentFactory implements UserFragmentModule_UserTabMainFragment$UserTabMainFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserTabMainFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_UserTabMainFragment$UserTabMainFragmentSubcomponent create(
        UserTabMainFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UserTabMainFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserTabMainFragmentSubcomponentImpl implements UserFragmentModule_UserTabMainFragment$UserTabMainFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserTabMainFragmentSubcomponentImpl userTabMainFragmentSubcomponentImpl = this;

    UserTabMainFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        UserTabMainFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(UserTabMainFragment instance) {
      injectUserTabMainFragment(instance);
    }

    private UserTabMainFragment injectUserTabMainFragment(UserTabMainFragment instance) {
      UserTabMainFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  private static final class UserTabFragmentSubcomponentFactory implements UserFragmentModule_UserTabFragment$UserTabFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserTabFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_UserTabFragment$UserTabFragmentSubcomponent create(
        UserTabFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UserTabFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserTabFragmentSubcomponentImpl implements UserFragmentModule_UserTabFragment$UserTabFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserTabFragmentSubcomponentImpl userTabFragmentSubcomponentImpl = this;

    UserTabFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        UserTabFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(UserTabFragment instance) {
      injectUserTabFragment(instance);
    }

    private UserTabFragment injectUserTabFragment(UserTabFragment instance) {
      UserTabFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * The module method is named UserListTabFragment, yet the subcomponent binds
   * UserStatusTabFragment. Search for both names when renaming either.
   */
  private static final class UserStatusTabFragmentSubcomponentFactory implements UserFragmentModule_UserListTabFragment$UserStatusTabFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserStatusTabFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_UserListTabFragment$UserStatusTabFragmentSubcomponent create(
        UserStatusTabFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UserStatusTabFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserStatusTabFragmentSubcomponentImpl implements UserFragmentModule_UserListTabFragment$UserStatusTabFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserStatusTabFragmentSubcomponentImpl userStatusTabFragmentSubcomponentImpl = this;

    UserStatusTabFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        UserStatusTabFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(UserStatusTabFragment instance) {
      injectUserStatusTabFragment(instance);
    }

    private UserStatusTabFragment injectUserStatusTabFragment(UserStatusTabFragment instance) {
      // This tab receives only AppPreference. It is the one tab fragment here that gets no scopes
      // validator.
      UserStatusTabFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  private static final class UserSettingPinActivitySubcomponentFactory implements UserActivityModule_UserSettingPinActivity$UserSettingPinActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserSettingPinActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserSettingPinActivity$UserSettingPinActivitySubcomponent create(
        UserSettingPinActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserSettingPinActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class UserSettingPinActivitySubcomponentImpl implements UserActivityModule_UserSettingPinActivity$UserSettingPinActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserSettingPinActivitySubcomponentImpl userSettingPinActivitySubcomponentImpl = this;

    UserSettingPinActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserSettingPinActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(UserSettingPinActivity instance) {
      injectUserSettingPinActivity(instance);
    }

    /**
     * A new helper is built on every call from the application context only. The helper never
     * holds the activity itself.
     */
    PinInputHelper pinInputHelper() {
      return new PinInputHelper(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()));
    }

    private UserSettingPinActivity injectUserSettingPinActivity(UserSettingPinActivity instance) {
      // The validator is set before the PIN helper. Neither call reads the other's field, so the
      // order carries no dependency.
      UserSettingPinActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      // The helper is created at injection time. The activity gets a fresh instance each time it
      // is injected, for example after being recreated.
      UserSettingPinActivity_MembersInjector.injectPinInputHelper(instance, pinInputHelper());
      return instance;
    }
  }

  /**
   * The fragment's subcomponent keeps only the parent component, so every dependency it hands out
   * comes from the base component.
   */
  private static final class UserSettingFragmentSubcomponentImpl implements UserFragmentModule_UserSettingFragment$UserSettingFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserSettingFragmentSubcomponentImpl userSettingFragmentSubcomponentImpl = this;

    UserSettingFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        UserSettingFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(UserSettingFragment instance) {
      injectUserSettingFragment(instance);
    }

    /**
     * Takes the same three inputs, in the same order, as the touch pass assign controller. A new
     * controller is built on each call, with nothing shared between fragment instances.
     */
    UserSettingController userSettingController() {
      return new UserSettingController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUserProfileManager()));
    }
  }
}
