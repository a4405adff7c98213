package com.privovio.user.inject;

import com.privovio.basebusiness.unifi.ConsoleActivity_MembersInjector;
import com.privovio.user.ui.chooseuser.ChooseUserActivity;
import com.privovio.user.ui.chooseuser.group.ChooseUserByGroupActivity;
import com.privovio.user.ui.chooseuser.group.ChooseUserByGroupActivity_MembersInjector;
import com.privovio.user.ui.chooseuser.group.ChooseUserByGroupController;
import com.privovio.user.ui.chooseuser.person.ChoosePersonFragment;
import com.privovio.user.ui.chooseuser.person.ChoosePersonFragment_MembersInjector;
import com.privovio.user.ui.chooseuser.person.group.ChoosePersonGroupController;
import com.privovio.user.ui.chooseuser.person.group.ChoosePersonGroupFragment;
import com.privovio.user.ui.chooseuser.person.group.ChoosePersonGroupFragment_MembersInjector;
import com.privovio.user.ui.chooseuser.person.user.ChoosePersonUserController;
import com.privovio.user.ui.chooseuser.person.user.ChoosePersonUserFragment;
import com.privovio.user.ui.chooseuser.person.user.ChoosePersonUserFragment_MembersInjector;
import com.privovio.user.ui.chooseuser.single.ChooseSingleUserActivity;
import com.privovio.user.ui.chooseuser.single.ChooseSingleUserFragment;
import com.privovio.user.ui.chooseuser.single.ChooseSingleUserFragment_MembersInjector;
import com.privovio.user.ui.chooseuser.single.ChooseSingleVisitorFragment;
import com.privovio.user.ui.group.GroupAddActivity;
import com.privovio.user.ui.group.GroupAddActivity_MembersInjector;
import com.privovio.user.ui.group.GroupDetailActivity;
import com.privovio.user.ui.main.fragments.GroupListFragment;
import com.privovio.user.ui.main.fragments.GroupListFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Injectors for the user screens. Each screen has a factory that rejects a null screen and a
 * subcomponent that fills that screen's fields from the base component, reached through
 * UserComponentImpl. All nested types are private, so only this class can create them.
 */
public final class DaggerUserComponent {

  /**
   * Subcomponent for GroupListFragment. The fragment passed to the constructor is not kept; inject
   * receives the same fragment again and works only on that argument.
   */
  private static final class GroupListFragmentSubcomponentImpl implements UserFragmentModule_UserGroupListFragment$GroupListFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    private GroupListFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        GroupListFragment yaleFragment) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(GroupListFragment yaleFragment) {
      injectGroupListFragment(yaleFragment);
    }

    private GroupListFragment injectGroupListFragment(GroupListFragment instance) {
      // checkNotNullFromComponent throws NullPointerException when the base component returns
      // null, so a missing dependency fails at inject time rather than later inside the fragment.
      // The order matters for partial state: a null validator throws before anything is set, while
      // a null profile manager throws after the validator is already set.
      GroupListFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      GroupListFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUserProfileManager()));
      // The instance passed in is returned unchanged; inject ignores the return value.
      return instance;
    }
  }

  /**
   * Factory for the GroupListFragment subcomponent. It holds only the parent component, so one
   * factory can create any number of subcomponents.
   */
  private static final class GroupListFragmentSubcomponentFactory implements UserFragmentModule_UserGroupListFragment$GroupListFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private GroupListFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_UserGroupListFragment$GroupListFragmentSubcomponent create(
        GroupListFragment yaleFragment) {
      // A null fragment is rejected here with a NullPointerException, before any subcomponent
      // exists.
      Preconditions.checkNotNull(yaleFragment);
      return new GroupListFragmentSubcomponentImpl(userComponentImpl, yaleFragment);
    }
  }

  /**
   * Subcomponent for GroupDetailActivity. Like the other subcomponents, it keeps only the parent
   * component and not the activity it was created for.
   */
  private static final class GroupDetailActivitySubcomponentImpl implements UserActivityModule_GroupDetailActivity$GroupDetailActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final GroupDetailActivitySubcomponentImpl groupDetailActivitySubcomponentImpl = this;

    GroupDetailActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        GroupDetailActivity appCompatActivity) {
      this.userComponentImpl = userComponentImpl;


    }

    @Override
    public void inject(GroupDetailActivity appCompatActivity) {
      injectGroupDetailActivity(appCompatActivity);
    }

    private GroupDetailActivity injectGroupDetailActivity(GroupDetailActivity instance) {
      // These setters come from ConsoleActivity_MembersInjector, so only the fields that injector
      // handles are filled. No other setter is called for GroupDetailActivity. AppController is
      // set before AppPreference, so a null preference leaves the controller already set.
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  private static final class GroupDetailActivitySubcomponentFactory implements UserActivityModule_GroupDetailActivity$GroupDetailActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private GroupDetailActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_GroupDetailActivity$GroupDetailActivitySubcomponent create(
        GroupDetailActivity appCompatActivity) {
      // Same rule as every factory here: a null activity is rejected, and a non-null one is passed
      // on but not retained.
      Preconditions.checkNotNull(appCompatActivity);
      return new GroupDetailActivitySubcomponentImpl(userComponentImpl, appCompatActivity);
    }
  }

  private static final class GroupAddActivitySubcomponentImpl implements UserActivityModule_AddGroupActivity$GroupAddActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final GroupAddActivitySubcomponentImpl groupAddActivitySubcomponentImpl = this;

    GroupAddActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        GroupAddActivity appCompatActivity) {
      this.userComponentImpl = userComponentImpl;


    }

    @Override
    public void inject(GroupAddActivity appCompatActivity) {
      injectGroupAddActivity(appCompatActivity);
    }

    private GroupAddActivity injectGroupAddActivity(GroupAddActivity instance) {
      // The toast helper is the only dependency for this activity. A null from the base component
      // throws before the field is set.
      GroupAddActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  private static final class GroupAddActivitySubcomponentFactory implements UserActivityModule_AddGroupActivity$GroupAddActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private GroupAddActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_AddGroupActivity$GroupAddActivitySubcomponent create(
        GroupAddActivity appCompatActivity) {
      Preconditions.checkNotNull(appCompatActivity);
      return new GroupAddActivitySubcomponentImpl(userComponentImpl, appCompatActivity);
    }
  }

  /**
   * Subcomponent for ChooseUserByGroupActivity. Its controller is built here rather than fetched
   * from the base component.
   */
  private static final class ChooseUserByGroupActivitySubcomponentImpl implements ChooseUserActivityModule_ChooseUserByGroupActivity$ChooseUserByGroupActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final ChooseUserByGroupActivitySubcomponentImpl chooseUserByGroupActivitySubcomponentImpl = this;

    ChooseUserByGroupActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseUserByGroupActivity appCompatActivity) {
      this.userComponentImpl = userComponentImpl;


    }

    /**
     * Returns a new controller on every call, so each injected activity gets its own controller
     * and none is shared. The context is the application context from the base component, not the
     * activity being injected. The context is fetched and checked before the validator, so a null
     * context throws first.
     */
    ChooseUserByGroupController chooseUserByGroupController() {
      return new ChooseUserByGroupController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    @Override
    public void inject(ChooseUserByGroupActivity appCompatActivity) {
      injectChooseUserByGroupActivity(appCompatActivity);
    }

    private ChooseUserByGroupActivity injectChooseUserByGroupActivity(
        ChooseUserByGroupActivity instance) {
      // The controller is fully built before the setter runs. If either base-component value is
      // null, the exception comes before the activity's field changes.
      ChooseUserByGroupActivity_MembersInjector.injectController(instance, chooseUserByGroupController());
      return instance;
    }
  }

  private static final class ChooseUserByGroupActivitySubcomponentFactory implements ChooseUserActivityModule_ChooseUserByGroupActivity$ChooseUserByGroupActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChooseUserByGroupActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserActivityModule_ChooseUserByGroupActivity$ChooseUserByGroupActivitySubcomponent create(
        ChooseUserByGroupActivity appCompatActivity) {
      Preconditions.checkNotNull(appCompatActivity);
      return new ChooseUserByGroupActivitySubcomponentImpl(userComponentImpl, appCompatActivity);
    }
  }

  private static final class ChooseUserActivitySubcomponentImpl implements ChooseUserActivityModule_ChooseUserActivity$ChooseUserActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final ChooseUserActivitySubcomponentImpl chooseUserActivitySubcomponentImpl = this;

    ChooseUserActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseUserActivity appCompatActivity) {
      this.userComponentImpl = userComponentImpl;


    }

    /**
     * No setter is called, so any field this activity expects from injection keeps its default
     * value after this call.
     */
    @Override
    public void inject(ChooseUserActivity appCompatActivity) {
    }
  }

  private static final class ChooseUserActivitySubcomponentFactory implements ChooseUserActivityModule_ChooseUserActivity$ChooseUserActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChooseUserActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserActivityModule_ChooseUserActivity$ChooseUserActivitySubcomponent create(
        ChooseUserActivity appCompatActivity) {
      Preconditions.checkNotNull(appCompatActivity);
      return new ChooseUserActivitySubcomponentImpl(userComponentImpl, appCompatActivity);
    }
  }

  private static final class ChooseSingleVisitorFragmentSubcomponentImpl implements ChooseUserFragmentModule_ChooseSingleVisitorFragment$ChooseSingleVisitorFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final ChooseSingleVisitorFragmentSubcomponentImpl chooseSingleVisitorFragmentSubcomponentImpl = this;

    ChooseSingleVisitorFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseSingleVisitorFragment noVisitorFragment) {
      this.userComponentImpl = userComponentImpl;


    }

    /**
     * Same as above: inject leaves ChooseSingleVisitorFragment unchanged.
     */
    @Override
    public void inject(ChooseSingleVisitorFragment noVisitorFragment) {
    }
  }

  private static final class ChooseSingleVisitorFragmentSubcomponentFactory implements ChooseUserFragmentModule_ChooseSingleVisitorFragment$ChooseSingleVisitorFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChooseSingleVisitorFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserFragmentModule_ChooseSingleVisitorFragment$ChooseSingleVisitorFragmentSubcomponent create(
        ChooseSingleVisitorFragment noVisitorFragment) {
      Preconditions.checkNotNull(noVisitorFragment);
      return new ChooseSingleVisitorFragmentSubcomponentImpl(userComponentImpl, noVisitorFragment);
    }
  }

  private static final class ChooseSingleUserFragmentSubcomponentImpl implements ChooseUserFragmentModule_ChooseSingleUserFragment$ChooseSingleUserFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final ChooseSingleUserFragmentSubcomponentImpl chooseSingleUserFragmentSubcomponentImpl = this;

    ChooseSingleUserFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseSingleUserFragment noVisitorFragment) {
      this.userComponentImpl = userComponentImpl;


    }

    @Override
    public void inject(ChooseSingleUserFragment noVisitorFragment) {
      injectChooseSingleUserFragment(noVisitorFragment);
    }

    private ChooseSingleUserFragment injectChooseSingleUserFragment(
        ChooseSingleUserFragment instance) {
      // Only the scopes validator is set on this fragment. A null from the base component throws
      // and leaves the field unset.
      ChooseSingleUserFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  private static final class ChooseSingleUserFragmentSubcomponentFactory implements ChooseUserFragmentModule_ChooseSingleUserFragment$ChooseSingleUserFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChooseSingleUserFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserFragmentModule_ChooseSingleUserFragment$ChooseSingleUserFragmentSubcomponent create(
        ChooseSingleUserFragment noVisitorFragment) {
      Preconditions.checkNotNull(noVisitorFragment);
      return new ChooseSingleUserFragmentSubcomponentImpl(userComponentImpl, noVisitorFragment);
    }
  }

  private static final class ChooseSingleUserActivitySubcomponentImpl implements ChooseUserActivityModule_ChooseSingleUserActivity$ChooseSingleUserActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final ChooseSingleUserActivitySubcomponentImpl chooseSingleUserActivitySubcomponentImpl = this;

    ChooseSingleUserActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseSingleUserActivity appCompatActivity) {
      this.userComponentImpl = userComponentImpl;


    }

    @Override
    public void inject(ChooseSingleUserActivity appCompatActivity) {
      injectChooseSingleUserActivity(appCompatActivity);
    }

    private ChooseSingleUserActivity injectChooseSingleUserActivity(
        ChooseSingleUserActivity instance) {
      // These are the same two setters used for GroupDetailActivity, in the same order, and each
      // value is null-checked separately.
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  private static final class ChooseSingleUserActivitySubcomponentFactory implements ChooseUserActivityModule_ChooseSingleUserActivity$ChooseSingleUserActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChooseSingleUserActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserActivityModule_ChooseSingleUserActivity$ChooseSingleUserActivitySubcomponent create(
        ChooseSingleUserActivity appCompatActivity) {
      Preconditions.checkNotNull(appCompatActivity);
      return new ChooseSingleUserActivitySubcomponentImpl(userComponentImpl, appCompatActivity);
    }
  }

  private static final class ChoosePersonUserFragmentSubcomponentImpl implements ChooseUserFragmentModule_ChoosePersonUserFragment$ChoosePersonUserFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final ChoosePersonUserFragmentSubcomponentImpl choosePersonUserFragmentSubcomponentImpl = this;

    ChoosePersonUserFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        ChoosePersonUserFragment choosePersonUserFragment) {
      this.userComponentImpl = userComponentImpl;


    }

    @Override
    public void inject(ChoosePersonUserFragment choosePersonUserFragment) {
      injectChoosePersonUserFragment(choosePersonUserFragment);
    }

    private ChoosePersonUserFragment injectChoosePersonUserFragment(
        ChoosePersonUserFragment instance) {
      // The controller's constructor takes no arguments, so it needs nothing from the base
      // component. A fresh controller is made on every inject, and this subcomponent has no path
      // that can throw before the setter.
      ChoosePersonUserFragment_MembersInjector.injectController(instance, new ChoosePersonUserController());
      return instance;
    }
  }

  private static final class ChoosePersonUserFragmentSubcomponentFactory implements ChooseUserFragmentModule_ChoosePersonUserFragment$ChoosePersonUserFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChoosePersonUserFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserFragmentModule_ChoosePersonUserFragment$ChoosePersonUserFragmentSubcomponent create(
        ChoosePersonUserFragment choosePersonUserFragment) {
      Preconditions.checkNotNull(choosePersonUserFragment);
      return new ChoosePersonUserFragmentSubcomponentImpl(userComponentImpl, choosePersonUserFragment);
    }
  }

  private static final class ChoosePersonGroupFragmentSubcomponentImpl implements ChooseUserFragmentModule_ChoosePersonGroupFragment$ChoosePersonGroupFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final ChoosePersonGroupFragmentSubcomponentImpl choosePersonGroupFragmentSubcomponentImpl = this;

    ChoosePersonGroupFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        ChoosePersonGroupFragment choosePersonGroupFragment) {
      this.userComponentImpl = userComponentImpl;


    }

    /**
     * Creates a new controller on each call, built around the scopes validator. A null validator
     * throws here before any controller exists.
     */
    ChoosePersonGroupController choosePersonGroupController() {
      return new ChoosePersonGroupController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    @Override
    public void inject(ChoosePersonGroupFragment choosePersonGroupFragment) {
      injectChoosePersonGroupFragment(choosePersonGroupFragment);
    }

    private ChoosePersonGroupFragment injectChoosePersonGroupFragment(
        ChoosePersonGroupFragment instance) {
      // The controller is created first and then set, so a failure while building it leaves the
      // fragment's field untouched.
      ChoosePersonGroupFragment_MembersInjector.injectController(instance, choosePersonGroupController());
      return instance;
    }
  }

  private static final class ChoosePersonGroupFragmentSubcomponentFactory implements ChooseUserFragmentModule_ChoosePersonGroupFragment$ChoosePersonGroupFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChoosePersonGroupFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserFragmentModule_ChoosePersonGroupFragment$ChoosePersonGroupFragmentSubcomponent create(
        ChoosePersonGroupFragment choosePersonGroupFragment) {
      Preconditions.checkNotNull(choosePersonGroupFragment);
      return new ChoosePersonGroupFragmentSubcomponentImpl(userComponentImpl, choosePersonGroupFragment);
    }
  }

  private static final class ChoosePersonFragmentSubcomponentImpl implements ChooseUserFragmentModule_ChoosePersonFragment$ChoosePersonFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final ChoosePersonFragmentSubcomponentImpl choosePersonFragmentSubcomponentImpl = this;

    ChoosePersonFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        ChoosePersonFragment choosePersonFragment) {
      this.userComponentImpl = userComponentImpl;


    }

    @Override
    public void inject(ChoosePersonFragment choosePersonFragment) {
      injectChoosePersonFragment(choosePersonFragment);
    }

    private ChoosePersonFragment injectChoosePersonFragment(ChoosePersonFragment instance) {
      // The preference is fetched and set before the validator. A null preference throws with
      // nothing set; a null validator throws after the preference is already set.
      ChoosePersonFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      ChoosePersonFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  private static final class ChoosePersonFragmentSubcomponentFactory implements ChooseUserFragmentModule_ChoosePersonFragment$ChoosePersonFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChoosePersonFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserFragmentModule_ChoosePersonFragment$ChoosePersonFragmentSubcomponent create(
        ChoosePersonFragment choosePersonFragment) {
      Preconditions.checkNotNull(choosePersonFragment);
      return new ChoosePersonFragmentSubcomponentImpl(userComponentImpl, choosePersonFragment);
    }
  }
}
