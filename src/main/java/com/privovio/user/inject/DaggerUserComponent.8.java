package com.privovio.user.inject;
import com.google.common.collect.ImmutableMap;
import com.ui.component.IApplicationLife;
import com.privovio.basebusiness.inject.component.BaseComponent;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Provider;

public final class DaggerUserComponent {
  /**
   * Holds one provider per activity subcomponent factory. Adding an activity needs at least a
   * field here and a matching assignment in initialize whose factory receives userComponentImpl; a
   * field without an assignment stays null.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * The anonymous providers in initialize use this field instead of `this`, because inside them
     * `this` is the provider itself. Every subcomponent factory gets the same parent instance and
     * so shares its bindings.
     */
    private final UserComponentImpl userComponentImpl = this;

    /**
     * Each provider field is package-private and non-final and is assigned only in initialize. The
     * declaration order here differs from the assignment order there, and neither order carries
     * meaning.
     */
    Provider<UserActivityModule_AddEmailActivity$AddEmailActivitySubcomponent.Factory> addEmailActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_AddUserActivity$AddUserActivitySubcomponent.Factory> addUserActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_AddGroupActivity$GroupAddActivitySubcomponent.Factory> groupAddActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_GroupDetailActivity$GroupDetailActivitySubcomponent.Factory> groupDetailActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_GroupNameEditActivity$GroupNameEditActivitySubcomponent.Factory> groupNameEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_GroupUserEditActivity$GroupUserEditActivitySubcomponent.Factory> groupUserEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_InviteUsersStandardActivity$InviteUsersStandardActivitySubcomponent.Factory> inviteUsersStandardActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_SelectUserGroupsActivity$SelectUserGroupsActivitySubcomponent.Factory> selectUserGroupsActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserDetailActivity$UserDetailActivitySubcomponent.Factory> userDetailActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserEmailEditActivity$UserEmailEditActivitySubcomponent.Factory> userEmailEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserEmployeeIdEditActivity$UserEmployeeIdEditActivitySubcomponent.Factory> userEmployeeIdEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserFaceAddActivity$UserFaceAddActivitySubcomponent.Factory> userFaceAddActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserFaceEditActivity$UserFaceEditActivitySubcomponent.Factory> userFaceEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserGroupListActivity$UserGroupListActivitySubcomponent.Factory> userGroupListActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserLicensePlateActivity$UserLicensePlateActivitySubcomponent.Factory> userLicensePlateActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserLicensePlateEditActivity$UserLicensePlateEditActivitySubcomponent.Factory> userLicensePlateEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserNameEditActivity$UserNameEditActivitySubcomponent.Factory> userNameEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserNfcCardActivity$UserNfcCardActivitySubcomponent.Factory> userNfcCardActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserOnboardDateEditActivity$UserOnboardDateEditActivitySubcomponent.Factory> userOnboardDateEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserPinEditActivity$UserPinEditActivitySubcomponent.Factory> userPinEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserPolicyActivity$UserPolicyActivitySubcomponent.Factory> userPolicyActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserSettingPinActivity$UserSettingPinActivitySubcomponent.Factory> userSettingPinActivitySubcomponentFactoryProvider;

    /**
     * Named after the subcomponent, UserTouchPassActivity, not after the module entry
     * ApplePassActivity.
     */
    Provider<UserActivityModule_ApplePassActivity$UserTouchPassActivitySubcomponent.Factory> userTouchPassActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_VisitorInfoEditActivity$VisitorInfoEditActivitySubcomponent.Factory> visitorInfoEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_VisitReasonActivity$VisitorReasonEditActivitySubcomponent.Factory> visitorReasonEditActivitySubcomponentFactoryProvider;

    /**
     * Builds a new dispatcher on every call; nothing is cached. The second map, keyed by
     * class-name strings, is empty, so dispatch goes only through the class-keyed map.
     */
    DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Uses the same class-keyed map as dispatchingAndroidInjectorOfObject, so both dispatchers
     * resolve the same set of types. Only the declared element type differs.
     */
    DispatchingAndroidInjector<IApplicationLife> dispatchingAndroidInjectorOfIApplicationLife() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Assigns all 25 factory providers. Each provider field stays null until this runs, so nothing
     * that reads them may run first. Assignment order does not matter: no provider touches
     * another, and each reads userComponentImpl only when get() is called.
     */
    private void initialize(final BaseComponent baseComponent) {
      // get() builds a new factory on every call and caches nothing, so two injections of the same
      // activity type get two distinct factory objects. The same holds for every provider below.
      this.addUserActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_AddUserActivity$AddUserActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_AddUserActivity$AddUserActivitySubcomponent.Factory get() {
          return new AddUserActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.userDetailActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_UserDetailActivity$UserDetailActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_UserDetailActivity$UserDetailActivitySubcomponent.Factory get() {
          return new UserDetailActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.userNfcCardActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_UserNfcCardActivity$UserNfcCardActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_UserNfcCardActivity$UserNfcCardActivitySubcomponent.Factory get() {
          return new UserNfcCardActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.selectUserGroupsActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_SelectUserGroupsActivity$SelectUserGroupsActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_SelectUserGroupsActivity$SelectUserGroupsActivitySubcomponent.Factory get() {
          return new SelectUserGroupsActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.userPolicyActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_UserPolicyActivity$UserPolicyActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_UserPolicyActivity$UserPolicyActivitySubcomponent.Factory get() {
          return new UserPolicyActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.groupDetailActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_GroupDetailActivity$GroupDetailActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_GroupDetailActivity$GroupDetailActivitySubcomponent.Factory get() {
          return new GroupDetailActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.userSettingPinActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_UserSettingPinActivity$UserSettingPinActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_UserSettingPinActivity$UserSettingPinActivitySubcomponent.Factory get() {
          return new UserSettingPinActivitySubcomponentFactory(userComponentImpl);
        }
      };
      // The module entry AddGroupActivity pairs with GroupAddActivitySubcomponent; the field and
      // factory take the subcomponent's name.
      this.groupAddActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_AddGroupActivity$GroupAddActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_AddGroupActivity$GroupAddActivitySubcomponent.Factory get() {
          return new GroupAddActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.inviteUsersStandardActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_InviteUsersStandardActivity$InviteUsersStandardActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_InviteUsersStandardActivity$InviteUsersStandardActivitySubcomponent.Factory get() {
          return new InviteUsersStandardActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.userFaceAddActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_UserFaceAddActivity$UserFaceAddActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_UserFaceAddActivity$UserFaceAddActivitySubcomponent.Factory get() {
          return new UserFaceAddActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.userGroupListActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_UserGroupListActivity$UserGroupListActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_UserGroupListActivity$UserGroupListActivitySubcomponent.Factory get() {
          return new UserGroupListActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.userEmailEditActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_UserEmailEditActivity$UserEmailEditActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_UserEmailEditActivity$UserEmailEditActivitySubcomponent.Factory get() {
          return new UserEmailEditActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.userEmployeeIdEditActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_UserEmployeeIdEditActivity$UserEmployeeIdEditActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_UserEmployeeIdEditActivity$UserEmployeeIdEditActivitySubcomponent.Factory get() {
          return new UserEmployeeIdEditActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.userFaceEditActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_UserFaceEditActivity$UserFaceEditActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_UserFaceEditActivity$UserFaceEditActivitySubcomponent.Factory get() {
          return new UserFaceEditActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.userNameEditActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_UserNameEditActivity$UserNameEditActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_UserNameEditActivity$UserNameEditActivitySubcomponent.Factory get() {
          return new UserNameEditActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.userOnboardDateEditActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_UserOnboardDateEditActivity$UserOnboardDateEditActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_UserOnboardDateEditActivity$UserOnboardDateEditActivitySubcomponent.Factory get() {
          return new UserOnboardDateEditActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.userPinEditActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_UserPinEditActivity$UserPinEditActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_UserPinEditActivity$UserPinEditActivitySubcomponent.Factory get() {
          return new UserPinEditActivitySubcomponentFactory(userComponentImpl);
        }
      };
      // The module entry VisitReasonActivity pairs with VisitorReasonEditActivitySubcomponent; the
      // field and factory take the subcomponent's name.
      this.visitorReasonEditActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_VisitReasonActivity$VisitorReasonEditActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_VisitReasonActivity$VisitorReasonEditActivitySubcomponent.Factory get() {
          return new VisitorReasonEditActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.visitorInfoEditActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_VisitorInfoEditActivity$VisitorInfoEditActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_VisitorInfoEditActivity$VisitorInfoEditActivitySubcomponent.Factory get() {
          return new VisitorInfoEditActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.groupNameEditActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_GroupNameEditActivity$GroupNameEditActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_GroupNameEditActivity$GroupNameEditActivitySubcomponent.Factory get() {
          return new GroupNameEditActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.groupUserEditActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_GroupUserEditActivity$GroupUserEditActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_GroupUserEditActivity$GroupUserEditActivitySubcomponent.Factory get() {
          return new GroupUserEditActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.userLicensePlateEditActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_UserLicensePlateEditActivity$UserLicensePlateEditActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_UserLicensePlateEditActivity$UserLicensePlateEditActivitySubcomponent.Factory get() {
          return new UserLicensePlateEditActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.userLicensePlateActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_UserLicensePlateActivity$UserLicensePlateActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_UserLicensePlateActivity$UserLicensePlateActivitySubcomponent.Factory get() {
          return new UserLicensePlateActivitySubcomponentFactory(userComponentImpl);
        }
      };
      // The module entry is ApplePassActivity, but the subcomponent, factory class and field are
      // named UserTouchPassActivity. Searching by either name alone finds only half of this
      // wiring.
      this.userTouchPassActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_ApplePassActivity$UserTouchPassActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_ApplePassActivity$UserTouchPassActivitySubcomponent.Factory get() {
          return new UserTouchPassActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.addEmailActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_AddEmailActivity$AddEmailActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_AddEmailActivity$AddEmailActivitySubcomponent.Factory get() {
          return new AddEmailActivitySubcomponentFactory(userComponentImpl);
        }
      };
    }

  }
}
