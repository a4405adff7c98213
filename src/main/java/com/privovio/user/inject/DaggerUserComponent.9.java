package com.privovio.user.inject;
import com.privovio.basebusiness.inject.component.BaseComponent;
import dagger.internal.Provider;

public final class DaggerUserComponent {
  /**
   * Holds one provider for each screen's subcomponent factory, plus one for the application
   * component builder. Every field stays null until initialize2 has run.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * This self-reference lets the anonymous Provider classes pass the component to each factory
     * without an outer-this qualifier. Every factory created below gets this same instance, not a
     * copy.
     */
    private final UserComponentImpl userComponentImpl = this;

    /**
     * These provider fields are not final and start out null. Reading one before initialize2 runs
     * gives null, not a provider.
     */
    Provider<UserFragmentModule_UserTabMainFragment$UserTabMainFragmentSubcomponent.Factory> userTabMainFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_UserTabSearchFragment$UserTabSearchFragmentSubcomponent.Factory> userTabSearchFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_UserTabFragment$UserTabFragmentSubcomponent.Factory> userTabFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_UserOverviewFragment$UserOverviewFragmentSubcomponent.Factory> userOverviewFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_UserGroupListFragment$GroupListFragmentSubcomponent.Factory> groupListFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_UserMainFragment$UserMainFragmentSubcomponent.Factory> userMainFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_UserSettingFragment$UserSettingFragmentSubcomponent.Factory> userSettingFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_UsersFragment$UserListFragmentSubcomponent.Factory> userListFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_UserListTabFragment$UserStatusTabFragmentSubcomponent.Factory> userStatusTabFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_VisitorListFragment$VisitorListFragmentSubcomponent.Factory> visitorListFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_GroupSettingFragment$GroupSettingFragmentSubcomponent.Factory> groupSettingFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_GroupUserFragment$GroupUserFragmentSubcomponent.Factory> groupUserFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_VisitorsStatusFragment$VisitorsStatusFragmentSubcomponent.Factory> visitorsStatusFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_VisitorsStatusTabFragment$VisitorsStatusTabFragmentSubcomponent.Factory> visitorsStatusTabFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_InviteUsersStandardFragment$InviteUsersStandardFragmentSubcomponent.Factory> inviteUsersStandardFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_InviteStandardDialogFragment$InviteStandardDialogFragmentSubcomponent.Factory> inviteStandardDialogFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_UserFaceListFragment$UserFaceListFragmentSubcomponent.Factory> userFaceListFragmentSubcomponentFactoryProvider;

    Provider<VisitorActivityModule_VisitorAddActivity$VisitorAddActivitySubcomponent.Factory> visitorAddActivitySubcomponentFactoryProvider;

    Provider<VisitorActivityModule_VisitorDetailsActivity$VisitorDetailsActivitySubcomponent.Factory> visitorDetailsActivitySubcomponentFactoryProvider;

    Provider<VisitorActivityModule_VisitorNfcCardActivity$VisitorNfcCardActivitySubcomponent.Factory> visitorNfcCardActivitySubcomponentFactoryProvider;

    Provider<VisitorActivityModule_VisitorEmailEditActivity$VisitorEmailEditActivitySubcomponent.Factory> visitorEmailEditActivitySubcomponentFactoryProvider;

    Provider<VisitorActivityModule_VisitorNfcCardDetailsActivity$VisitorNfcCardDetailsActivitySubcomponent.Factory> visitorNfcCardDetailsActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserPassNameEditActivity$UserPassNameEditActivitySubcomponent.Factory> userPassNameEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserPassEditActivity$UserPassEditActivitySubcomponent.Factory> userPassEditActivitySubcomponentFactoryProvider;

    /**
     * Unlike the other fields, this one hands out a builder rather than a subcomponent factory. It
     * is still assigned in initialize2 along with the rest.
     */
    Provider<UserApplicationComponent.Builder> userApplicationComponentBuilderProvider;

    /**
     * Assigns all of the provider fields declared above. Each assignment stands alone: no provider
     * reads another field when it is created, and each get() touches only userComponentImpl. So
     * the order of the steps can change without effect. Calling this method again replaces every
     * provider with a new one.
     */
    private void initialize2(final BaseComponent baseComponentParam) {
      // The anonymous class only captures the component. No factory is built until get() is
      // called, so this step costs nothing for screens that are never opened.
      this.userPassNameEditActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_UserPassNameEditActivity$UserPassNameEditActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_UserPassNameEditActivity$UserPassNameEditActivitySubcomponent.Factory get() {
          // Every get() call builds a new factory; nothing is cached. Two calls return two
          // distinct factory objects that both point at the same component.
          return new UserPassNameEditActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.userPassEditActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_UserPassEditActivity$UserPassEditActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_UserPassEditActivity$UserPassEditActivitySubcomponent.Factory get(
            ) {
          // The same pattern applies here: a fresh factory per call, bound to this component.
          return new UserPassEditActivitySubcomponentFactory(userComponentImpl);
        }
      };
      // The builder is only created when a caller asks for it.
      this.userApplicationComponentBuilderProvider = new Provider<UserApplicationComponent.Builder>() {
        @Override
        public UserApplicationComponent.Builder get() {
          // A new builder is returned on every get(). State set on one builder therefore never
          // leaks into another caller's builder.
          return new UserApplicationComponentBuilder(userComponentImpl);
        }
      };
      // The field name and the factory class follow the subcomponent name, not the module entry's
      // key. They must stay paired with the field type above.
      this.userListFragmentSubcomponentFactoryProvider = new Provider<UserFragmentModule_UsersFragment$UserListFragmentSubcomponent.Factory>() {
        @Override
        public UserFragmentModule_UsersFragment$UserListFragmentSubcomponent.Factory get() {
          return new UserListFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      // This is another case where the field and factory take the subcomponent's name rather than
      // the key's. The two names differ here as well.
      this.userStatusTabFragmentSubcomponentFactoryProvider = new Provider<UserFragmentModule_UserListTabFragment$UserStatusTabFragmentSubcomponent.Factory>() {
        @Override
        public UserFragmentModule_UserListTabFragment$UserStatusTabFragmentSubcomponent.Factory get(
            ) {
          return new UserStatusTabFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.userTabMainFragmentSubcomponentFactoryProvider = new Provider<UserFragmentModule_UserTabMainFragment$UserTabMainFragmentSubcomponent.Factory>() {
        @Override
        public UserFragmentModule_UserTabMainFragment$UserTabMainFragmentSubcomponent.Factory get(
            ) {
          return new UserTabMainFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.userTabSearchFragmentSubcomponentFactoryProvider = new Provider<UserFragmentModule_UserTabSearchFragment$UserTabSearchFragmentSubcomponent.Factory>() {
        @Override
        public UserFragmentModule_UserTabSearchFragment$UserTabSearchFragmentSubcomponent.Factory get(
            ) {
          return new UserTabSearchFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.userTabFragmentSubcomponentFactoryProvider = new Provider<UserFragmentModule_UserTabFragment$UserTabFragmentSubcomponent.Factory>() {
        @Override
        public UserFragmentModule_UserTabFragment$UserTabFragmentSubcomponent.Factory get() {
          return new UserTabFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.userOverviewFragmentSubcomponentFactoryProvider = new Provider<UserFragmentModule_UserOverviewFragment$UserOverviewFragmentSubcomponent.Factory>() {
        @Override
        public UserFragmentModule_UserOverviewFragment$UserOverviewFragmentSubcomponent.Factory get(
            ) {
          return new UserOverviewFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      // This is the same mismatch again: the group list factory sits under the module's group list
      // key. Keep the field, type and factory in step when renaming.
      this.groupListFragmentSubcomponentFactoryProvider = new Provider<UserFragmentModule_UserGroupListFragment$GroupListFragmentSubcomponent.Factory>() {
        @Override
        public UserFragmentModule_UserGroupListFragment$GroupListFragmentSubcomponent.Factory get(
            ) {
          return new GroupListFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      // Visitor list screens use the same per-call factory pattern as the user screens.
      this.visitorListFragmentSubcomponentFactoryProvider = new Provider<UserFragmentModule_VisitorListFragment$VisitorListFragmentSubcomponent.Factory>() {
        @Override
        public UserFragmentModule_VisitorListFragment$VisitorListFragmentSubcomponent.Factory get(
            ) {
          return new VisitorListFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.userMainFragmentSubcomponentFactoryProvider = new Provider<UserFragmentModule_UserMainFragment$UserMainFragmentSubcomponent.Factory>() {
        @Override
        public UserFragmentModule_UserMainFragment$UserMainFragmentSubcomponent.Factory get(
            ) {
          return new UserMainFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.userSettingFragmentSubcomponentFactoryProvider = new Provider<UserFragmentModule_UserSettingFragment$UserSettingFragmentSubcomponent.Factory>() {
        @Override
        public UserFragmentModule_UserSettingFragment$UserSettingFragmentSubcomponent.Factory get(
            ) {
          return new UserSettingFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.groupUserFragmentSubcomponentFactoryProvider = new Provider<UserFragmentModule_GroupUserFragment$GroupUserFragmentSubcomponent.Factory>() {
        @Override
        public UserFragmentModule_GroupUserFragment$GroupUserFragmentSubcomponent.Factory get(
            ) {
          return new GroupUserFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.groupSettingFragmentSubcomponentFactoryProvider = new Provider<UserFragmentModule_GroupSettingFragment$GroupSettingFragmentSubcomponent.Factory>() {
        @Override
        public UserFragmentModule_GroupSettingFragment$GroupSettingFragmentSubcomponent.Factory get(
            ) {
          return new GroupSettingFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.visitorsStatusFragmentSubcomponentFactoryProvider = new Provider<UserFragmentModule_VisitorsStatusFragment$VisitorsStatusFragmentSubcomponent.Factory>() {
        @Override
        public UserFragmentModule_VisitorsStatusFragment$VisitorsStatusFragmentSubcomponent.Factory get(
            ) {
          return new VisitorsStatusFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.visitorsStatusTabFragmentSubcomponentFactoryProvider = new Provider<UserFragmentModule_VisitorsStatusTabFragment$VisitorsStatusTabFragmentSubcomponent.Factory>() {
        @Override
        public UserFragmentModule_VisitorsStatusTabFragment$VisitorsStatusTabFragmentSubcomponent.Factory get(
            ) {
          return new VisitorsStatusTabFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.inviteUsersStandardFragmentSubcomponentFactoryProvider = new Provider<UserFragmentModule_InviteUsersStandardFragment$InviteUsersStandardFragmentSubcomponent.Factory>() {
        @Override
        public UserFragmentModule_InviteUsersStandardFragment$InviteUsersStandardFragmentSubcomponent.Factory get(
            ) {
          return new InviteUsersStandardFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.inviteStandardDialogFragmentSubcomponentFactoryProvider = new Provider<UserFragmentModule_InviteStandardDialogFragment$InviteStandardDialogFragmentSubcomponent.Factory>() {
        @Override
        public UserFragmentModule_InviteStandardDialogFragment$InviteStandardDialogFragmentSubcomponent.Factory get(
            ) {
          return new InviteStandardDialogFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.userFaceListFragmentSubcomponentFactoryProvider = new Provider<UserFragmentModule_UserFaceListFragment$UserFaceListFragmentSubcomponent.Factory>() {
        @Override
        public UserFragmentModule_UserFaceListFragment$UserFaceListFragmentSubcomponent.Factory get(
            ) {
          return new UserFaceListFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      // From here on, the providers serve visitor activities rather than fragments. They still
      // take only this component, so their order relative to the fragment providers does not
      // matter.
      this.visitorNfcCardActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_VisitorNfcCardActivity$VisitorNfcCardActivitySubcomponent.Factory>() {
        @Override
        public VisitorActivityModule_VisitorNfcCardActivity$VisitorNfcCardActivitySubcomponent.Factory get(
            ) {
          return new VisitorNfcCardActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.visitorAddActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_VisitorAddActivity$VisitorAddActivitySubcomponent.Factory>() {
        @Override
        public VisitorActivityModule_VisitorAddActivity$VisitorAddActivitySubcomponent.Factory get(
            ) {
          return new VisitorAddActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.visitorNfcCardDetailsActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_VisitorNfcCardDetailsActivity$VisitorNfcCardDetailsActivitySubcomponent.Factory>() {
        @Override
        public VisitorActivityModule_VisitorNfcCardDetailsActivity$VisitorNfcCardDetailsActivitySubcomponent.Factory get(
            ) {
          return new VisitorNfcCardDetailsActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.visitorDetailsActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_VisitorDetailsActivity$VisitorDetailsActivitySubcomponent.Factory>() {
        @Override
        public VisitorActivityModule_VisitorDetailsActivity$VisitorDetailsActivitySubcomponent.Factory get(
            ) {
          return new VisitorDetailsActivitySubcomponentFactory(userComponentImpl);
        }
      };
      // This is the last assignment. After it, every provider field declared in this class is
      // non-null.
      this.visitorEmailEditActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_VisitorEmailEditActivity$VisitorEmailEditActivitySubcomponent.Factory>() {
        @Override
        public VisitorActivityModule_VisitorEmailEditActivity$VisitorEmailEditActivitySubcomponent.Factory get(
            ) {
          return new VisitorEmailEditActivitySubcomponentFactory(userComponentImpl);
        }
      };
    }
  }
}
