package com.privovio.user.inject;

import android.content.Context;
import com.google.gson.Gson;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.api.CredentialRepository;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.inject.component.BaseComponent;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.ConsoleSettingsPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.user.api.GroupRepository;
import com.privovio.user.api.GroupRepository_Factory;
import com.privovio.user.api.UserRepository;
import com.privovio.user.api.UserRepository_Factory;
import com.privovio.user.api.VisitorRepository;
import com.privovio.user.api.VisitorRepository_Factory;
import com.privovio.user.ui.add.AddUserViewModel_Factory;
import com.privovio.user.ui.add.AddUserViewModel_Factory_Impl;
import com.privovio.user.ui.department.SelectUserGroupsViewModel_Factory;
import com.privovio.user.ui.department.SelectUserGroupsViewModel_Factory_Impl;
import com.privovio.user.ui.department.list.UserGroupListViewModel_Factory;
import com.privovio.user.ui.department.list.UserGroupListViewModel_Factory_Impl;
import com.privovio.user.ui.detail.UserDetailViewModel_Factory;
import com.privovio.user.ui.detail.UserDetailViewModel_Factory_Impl;
import com.privovio.user.ui.detail.face.UserFaceAddViewModel_Factory;
import com.privovio.user.ui.detail.face.UserFaceAddViewModel_Factory_Impl;
import com.privovio.user.ui.detail.nfc.UserNfcCardViewModel_Factory;
import com.privovio.user.ui.detail.nfc.UserNfcCardViewModel_Factory_Impl;
import com.privovio.user.ui.detail.policy.UserPolicyViewModel_Factory;
import com.privovio.user.ui.detail.policy.UserPolicyViewModel_Factory_Impl;
import com.privovio.user.ui.group.AddGroupViewModel_Factory;
import com.privovio.user.ui.group.AddGroupViewModel_Factory_Impl;
import com.privovio.user.ui.group.GroupDetailViewModel_Factory;
import com.privovio.user.ui.group.GroupDetailViewModel_Factory_Impl;
import com.privovio.user.ui.identity.InviteUsersStandardViewModel_Factory;
import com.privovio.user.ui.identity.InviteUsersStandardViewModel_Factory_Impl;
import com.privovio.user.ui.main.UsersViewModel_Factory;
import com.privovio.user.ui.main.UsersViewModel_Factory_Impl;
import com.privovio.user.ui.main.fragments.UserListViewModel_Factory;
import com.privovio.user.ui.main.fragments.UserListViewModel_Factory_Impl;
import com.privovio.user.ui.main.fragments.search.UserTabSearchViewModel_Factory;
import com.privovio.user.ui.main.fragments.search.UserTabSearchViewModel_Factory_Impl;
import com.privovio.user.ui.main.fragments.visitor.simple.VisitorListViewModel_Factory;
import com.privovio.user.ui.main.fragments.visitor.simple.VisitorListViewModel_Factory_Impl;
import com.privovio.user.ui.visitor.details.general.VisitorGeneralViewModel_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Generated Dagger component for the user module. The user component implementation wires the
 * user-related view model factories and the touch pass and caller manager subcomponent factories.
 */
public final class DaggerUserComponent {
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Lets the anonymous providers and subcomponent factories below refer to this component
     * without going through an outer-instance reference.
     */
    private final UserComponentImpl userComponentImpl = this;

    /**
     * Providers of subcomponent factories for the touch pass and caller manager fragments. All six
     * are assigned at the start of initialize4.
     */
    Provider<ChooseUserFragmentModule_ApplePassAgreementFragment$UserTouchPassAgreementDialogFragmentSubcomponent.Factory> userTouchPassAgreementDialogFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ApplePassInviteDialogFragment$UserTouchPassInviteDialogFragmentSubcomponent.Factory> userTouchPassInviteDialogFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ApplePassAssignFragment$UserTouchPassAssignFragmentSubcomponent.Factory> userTouchPassAssignFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChooseCallerManagerDeviceFragment$ChooseCallerManagerDeviceFragmentSubcomponent.Factory> chooseCallerManagerDeviceFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChooseCallerManagerUserFragment$ChooseCallerManagerUserFragmentSubcomponent.Factory> chooseCallerManagerUserFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChooseCallerManagerPhoneNumberFragment$ChooseCallerManagerPhoneNumberFragmentSubcomponent.Factory> chooseCallerManagerPhoneNumberFragmentSubcomponentFactoryProvider;

    /**
     * Providers that read from baseComponent. They are wired in initialize4 and initialize5 before
     * any view model factory that takes them as an argument.
     */
    Provider<Gson> getGsonProvider;

    Provider<IAppConsoleDataSource> getAppConsoleDataSourceProvider;

    Provider<AppPreference> getAppPreferenceProvider;

    /**
     * Single-instance repositories wrapped in DoubleCheck, one per component. Every view model
     * that asks for them gets the same object.
     */
    Provider<UserRepository> userRepositoryProvider;

    Provider<UserProfileManager> getUserProfileManagerProvider;

    Provider<GroupRepository> groupRepositoryProvider;

    Provider<Context> getApplicationContextProvider;

    Provider<UniFiScopesValidator> getUniFiScopesValidatorProvider;

    /**
     * The view model factories are stored as their concrete _Factory types. Each one feeds the
     * factoryProvider field declared right after it.
     */
    UsersViewModel_Factory usersViewModelProvider;

    /**
     * Typed as Object. Each factoryProviderN matches the _Factory declared just before it: 2 is
     * user detail, 3 is NFC card, and so on up to 14 for the user group list.
     */
    Provider<Object> factoryProvider;

    Provider<UniFiRepository> getUniFiRepositoryProvider;

    Provider<ServerHolder> getServerHolderProvider;

    Provider<AppToast> getAppToastProvider;

    Provider<ConsoleSettingsPreference> getConsoleSettingsPreferenceProvider;

    Provider<CredentialRepository> getCredentialRepositoryProvider;

    Provider<AppController> getAppControllerProvider;

    UserDetailViewModel_Factory userDetailViewModelProvider;

    Provider<Object> factoryProvider2;

    UserNfcCardViewModel_Factory userNfcCardViewModelProvider;

    Provider<Object> factoryProvider3;

    AddUserViewModel_Factory addUserViewModelProvider;

    Provider<Object> factoryProvider4;

    SelectUserGroupsViewModel_Factory selectUserGroupsViewModelProvider;

    Provider<Object> factoryProvider5;

    UserPolicyViewModel_Factory userPolicyViewModelProvider;

    Provider<Object> factoryProvider6;

    GroupDetailViewModel_Factory groupDetailViewModelProvider;

    Provider<Object> factoryProvider7;

    AddGroupViewModel_Factory addGroupViewModelProvider;

    Provider<Object> factoryProvider8;

    Provider<VisitorRepository> visitorRepositoryProvider;

    VisitorListViewModel_Factory visitorListViewModelProvider;

    Provider<Object> factoryProvider9;

    UserListViewModel_Factory userListViewModelProvider;

    Provider<Object> factoryProvider10;

    UserTabSearchViewModel_Factory userTabSearchViewModelProvider;

    Provider<Object> factoryProvider11;

    InviteUsersStandardViewModel_Factory inviteUsersStandardViewModelProvider;

    Provider<Object> factoryProvider12;

    UserFaceAddViewModel_Factory userFaceAddViewModelProvider;

    Provider<Object> factoryProvider13;

    UserGroupListViewModel_Factory userGroupListViewModelProvider;

    Provider<Object> factoryProvider14;

    /**
     * No factoryProvider is paired with this one, so nothing shown exposes VisitorGeneralViewModel
     * through a factory provider.
     */
    VisitorGeneralViewModel_Factory visitorGeneralViewModelProvider;

    /**
     * Step order matters: every field is assigned before any later line passes it on. The base
     * providers come first, then the DoubleCheck repositories, then the view model factories that
     * take them.
     */
    private void initialize4(final BaseComponent baseComponent) {
      // These anonymous providers do no caching. Every get() returns a new subcomponent factory
      // bound to userComponentImpl, so the subcomponents it creates can reach this component's
      // bindings.
      this.userTouchPassAgreementDialogFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_ApplePassAgreementFragment$UserTouchPassAgreementDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChooseUserFragmentModule_ApplePassAgreementFragment$UserTouchPassAgreementDialogFragmentSubcomponent.Factory get(
            ) {
          return new UserTouchPassAgreementDialogFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.userTouchPassInviteDialogFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_ApplePassInviteDialogFragment$UserTouchPassInviteDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChooseUserFragmentModule_ApplePassInviteDialogFragment$UserTouchPassInviteDialogFragmentSubcomponent.Factory get(
            ) {
          return new UserTouchPassInviteDialogFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.userTouchPassAssignFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_ApplePassAssignFragment$UserTouchPassAssignFragmentSubcomponent.Factory>() {
        @Override
        public ChooseUserFragmentModule_ApplePassAssignFragment$UserTouchPassAssignFragmentSubcomponent.Factory get(
            ) {
          return new UserTouchPassAssignFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.chooseCallerManagerDeviceFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_ChooseCallerManagerDeviceFragment$ChooseCallerManagerDeviceFragmentSubcomponent.Factory>() {
        @Override
        public ChooseUserFragmentModule_ChooseCallerManagerDeviceFragment$ChooseCallerManagerDeviceFragmentSubcomponent.Factory get(
            ) {
          return new ChooseCallerManagerDeviceFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.chooseCallerManagerUserFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_ChooseCallerManagerUserFragment$ChooseCallerManagerUserFragmentSubcomponent.Factory>() {
        @Override
        public ChooseUserFragmentModule_ChooseCallerManagerUserFragment$ChooseCallerManagerUserFragmentSubcomponent.Factory get(
            ) {
          return new ChooseCallerManagerUserFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.chooseCallerManagerPhoneNumberFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_ChooseCallerManagerPhoneNumberFragment$ChooseCallerManagerPhoneNumberFragmentSubcomponent.Factory>() {
        @Override
        public ChooseUserFragmentModule_ChooseCallerManagerPhoneNumberFragment$ChooseCallerManagerPhoneNumberFragmentSubcomponent.Factory get(
            ) {
          return new ChooseCallerManagerPhoneNumberFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      // Each wrapper takes baseComponent, so these bindings come from the parent component and not
      // from this module.
      this.getGsonProvider = new GetGsonProvider(baseComponent);
      this.getAppConsoleDataSourceProvider = new GetAppConsoleDataSourceProvider(baseComponent);
      this.getAppPreferenceProvider = new GetAppPreferenceProvider(baseComponent);
      // DoubleCheck caches the first result, so each component holds one UserRepository that every
      // view model below shares. The same getGsonProvider fills both Gson positions, so both
      // receive whatever baseComponent supplies.
      this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(getGsonProvider, getGsonProvider, getAppConsoleDataSourceProvider, getAppPreferenceProvider));
      this.getUserProfileManagerProvider = new GetUserProfileManagerProvider(baseComponent);
      // Same rule as userRepositoryProvider: this is cached once per component. It must be
      // assigned after getUserProfileManagerProvider, or it would capture a null provider.
      this.groupRepositoryProvider = DoubleCheck.provider(GroupRepository_Factory.create(getGsonProvider, getUserProfileManagerProvider, getGsonProvider, getAppConsoleDataSourceProvider, getAppPreferenceProvider));
      this.getApplicationContextProvider = new GetApplicationContextProvider(baseComponent);
      this.getUniFiScopesValidatorProvider = new GetUniFiScopesValidatorProvider(baseComponent);
      // Each call builds a new view model from these providers. The repositories are shared
      // through DoubleCheck, but every get() on the context and validator providers goes back to
      // baseComponent.
      this.usersViewModelProvider = UsersViewModel_Factory.create(getApplicationContextProvider, getUniFiScopesValidatorProvider, userRepositoryProvider, groupRepositoryProvider);
      // Wraps usersViewModelProvider so the factory it exposes can create UsersViewModel on
      // demand. It must follow the line above, or it would wrap null.
      this.factoryProvider = UsersViewModel_Factory_Impl.createFactoryProvider(usersViewModelProvider);
      this.getUniFiRepositoryProvider = new GetUniFiRepositoryProvider(baseComponent);
      this.getServerHolderProvider = new GetServerHolderProvider(baseComponent);
      this.getAppToastProvider = new GetAppToastProvider(baseComponent);
      this.getConsoleSettingsPreferenceProvider = new GetConsoleSettingsPreferenceProvider(baseComponent);
      this.getCredentialRepositoryProvider = new GetCredentialRepositoryProvider(baseComponent);
      this.getAppControllerProvider = new GetAppControllerProvider(baseComponent);
      this.userDetailViewModelProvider = UserDetailViewModel_Factory.create(getApplicationContextProvider, userRepositoryProvider, getUniFiRepositoryProvider, getServerHolderProvider, getAppToastProvider, getUniFiScopesValidatorProvider, getUserProfileManagerProvider, getConsoleSettingsPreferenceProvider, getCredentialRepositoryProvider, getAppControllerProvider);
      this.factoryProvider2 = UserDetailViewModel_Factory_Impl.createFactoryProvider(userDetailViewModelProvider);
      // Only the view model factory is built here. Its factoryProvider3 is set at the start of
      // initialize5.
      this.userNfcCardViewModelProvider = UserNfcCardViewModel_Factory.create(getApplicationContextProvider);
    }

    /**
     * Must run after initialize4, because it reads providers assigned there:
     * userNfcCardViewModelProvider, userRepositoryProvider, groupRepositoryProvider and the
     * baseComponent getters. Running it first would capture nulls, and nothing would fail until a
     * view model was requested.
     */
    private void initialize5(final BaseComponent baseComponent) {
      // This pairs with userNfcCardViewModelProvider at the end of initialize4. Keep the two in
      // step if either is moved between the init methods.
      this.factoryProvider3 = UserNfcCardViewModel_Factory_Impl.createFactoryProvider(userNfcCardViewModelProvider);
      this.addUserViewModelProvider = AddUserViewModel_Factory.create(getApplicationContextProvider, userRepositoryProvider, getUniFiScopesValidatorProvider, getServerHolderProvider, getCredentialRepositoryProvider);
      this.factoryProvider4 = AddUserViewModel_Factory_Impl.createFactoryProvider(addUserViewModelProvider);
      this.selectUserGroupsViewModelProvider = SelectUserGroupsViewModel_Factory.create(groupRepositoryProvider, userRepositoryProvider);
      this.factoryProvider5 = SelectUserGroupsViewModel_Factory_Impl.createFactoryProvider(selectUserGroupsViewModelProvider);
      this.userPolicyViewModelProvider = UserPolicyViewModel_Factory.create(getApplicationContextProvider);
      this.factoryProvider6 = UserPolicyViewModel_Factory_Impl.createFactoryProvider(userPolicyViewModelProvider);
      this.groupDetailViewModelProvider = GroupDetailViewModel_Factory.create(getApplicationContextProvider, groupRepositoryProvider, userRepositoryProvider, getServerHolderProvider, getAppToastProvider, getUniFiScopesValidatorProvider);
      this.factoryProvider7 = GroupDetailViewModel_Factory_Impl.createFactoryProvider(groupDetailViewModelProvider);
      this.addGroupViewModelProvider = AddGroupViewModel_Factory.create(groupRepositoryProvider, getServerHolderProvider, getApplicationContextProvider);
      this.factoryProvider8 = AddGroupViewModel_Factory_Impl.createFactoryProvider(addGroupViewModelProvider);
      // This is built here, not alongside the other repositories, because only the visitor view
      // models below use it. It has to come before visitorListViewModelProvider and
      // visitorGeneralViewModelProvider, which capture the field's current value.
      this.visitorRepositoryProvider = DoubleCheck.provider(VisitorRepository_Factory.create(getGsonProvider));
      this.visitorListViewModelProvider = VisitorListViewModel_Factory.create(visitorRepositoryProvider);
      this.factoryProvider9 = VisitorListViewModel_Factory_Impl.createFactoryProvider(visitorListViewModelProvider);
      this.userListViewModelProvider = UserListViewModel_Factory.create(getApplicationContextProvider, getAppPreferenceProvider, userRepositoryProvider, getUniFiRepositoryProvider);
      this.factoryProvider10 = UserListViewModel_Factory_Impl.createFactoryProvider(userListViewModelProvider);
      this.userTabSearchViewModelProvider = UserTabSearchViewModel_Factory.create(getApplicationContextProvider, getAppPreferenceProvider, getServerHolderProvider, userRepositoryProvider, groupRepositoryProvider, getAppConsoleDataSourceProvider);
      this.factoryProvider11 = UserTabSearchViewModel_Factory_Impl.createFactoryProvider(userTabSearchViewModelProvider);
      this.inviteUsersStandardViewModelProvider = InviteUsersStandardViewModel_Factory.create(getApplicationContextProvider, userRepositoryProvider, getAppControllerProvider);
      this.factoryProvider12 = InviteUsersStandardViewModel_Factory_Impl.createFactoryProvider(inviteUsersStandardViewModelProvider);
      this.userFaceAddViewModelProvider = UserFaceAddViewModel_Factory.create(getUniFiScopesValidatorProvider, userRepositoryProvider, getAppPreferenceProvider);
      this.factoryProvider13 = UserFaceAddViewModel_Factory_Impl.createFactoryProvider(userFaceAddViewModelProvider);
      this.userGroupListViewModelProvider = UserGroupListViewModel_Factory.create(groupRepositoryProvider, userRepositoryProvider);
      this.factoryProvider14 = UserGroupListViewModel_Factory_Impl.createFactoryProvider(userGroupListViewModelProvider);
      // This is the last assignment, and nothing later in these methods reads it.
      this.visitorGeneralViewModelProvider = VisitorGeneralViewModel_Factory.create(getApplicationContextProvider, getAppToastProvider, getServerHolderProvider, visitorRepositoryProvider);
    }

  }
}
