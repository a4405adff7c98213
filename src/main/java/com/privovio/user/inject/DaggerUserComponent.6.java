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
import com.privovio.user.api.UserRepository;
import com.privovio.user.api.VisitorRepository;
import com.privovio.user.ui.chooseuser.move.MoveGroupViewModel_Factory;
import com.privovio.user.ui.department.SelectUserGroupsViewModel_Factory;
import com.privovio.user.ui.department.list.UserGroupListViewModel_Factory;
import com.privovio.user.ui.detail.UserDetailViewModel_Factory;
import com.privovio.user.ui.detail.applePass.UserTouchPassViewModel_Factory;
import com.privovio.user.ui.detail.applePass.agreement.UserTouchPassAgreementViewModel_Factory;
import com.privovio.user.ui.detail.applePass.invite.UserTouchPassInviteViewModel_Factory;
import com.privovio.user.ui.detail.edit.CommonUserEditViewModel_Factory;
import com.privovio.user.ui.detail.face.UserFaceAddViewModel_Factory;
import com.privovio.user.ui.detail.licenseplate.UserLicensePlateViewModel_Factory;
import com.privovio.user.ui.detail.nfc.UserNfcCardViewModel_Factory;
import com.privovio.user.ui.detail.policy.UserPolicyViewModel_Factory;
import com.privovio.user.ui.group.GroupDetailViewModel_Factory;
import com.privovio.user.ui.identity.InviteUsersStandardViewModel_Factory;
import com.privovio.user.ui.main.UsersViewModel_Factory;
import com.privovio.user.ui.main.fragments.UserListViewModel_Factory;
import com.privovio.user.ui.main.fragments.search.UserTabSearchViewModel_Factory;
import com.privovio.user.ui.main.fragments.visitor.simple.VisitorListViewModel_Factory;
import com.privovio.user.ui.visitor.add.VisitorAddViewModel_Factory;
import com.privovio.user.ui.visitor.card.choose.VisitorNfcCardViewModel_Factory;
import com.privovio.user.ui.visitor.card.details.VisitorNfcCardDetailsViewModel_Factory;
import com.privovio.user.ui.visitor.details.general.VisitorGeneralViewModel_Factory;
import com.privovio.user.ui.visitor.details.manage.InformUsersViewModel_Factory;
import com.privovio.user.ui.visitor.edit.VisitorEditViewModel_Factory;
import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateViewModel_Factory;
import com.privovio.user.ui.visitor.qrcode.VisitorQrCodeInviteViewModel_Factory;
import dagger.internal.Provider;

/**
 * The graph's state lives in the nested UserComponentImpl; this outer class holds no fields of its
 * own.
 */
public final class DaggerUserComponent {
  /**
   * One instance of this class is one graph of bindings that rests on a single BaseComponent. It
   * is private, so only DaggerUserComponent can build it. It is static, so it keeps no reference
   * to an outer instance.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Final and set once in the constructor, so this graph stays tied to the same BaseComponent
     * for its whole life.
     */
    private final BaseComponent baseComponent;

    /**
     * Set by a field initializer, which Java runs before the constructor body. It is therefore
     * already non-null when the initialize steps run.
     */
    private final UserComponentImpl userComponentImpl = this;

    /**
     * The provider fields below are neither final nor private. Each one stays null until some step
     * assigns it, so reading a field before its step has run gives null, not a binding.
     */
    Provider<CredentialRepository> getCredentialRepositoryProvider;

    Provider<UserApplicationComponent.Builder> userApplicationComponentBuilderProvider;

    Provider<UniFiScopesValidator> getUniFiScopesValidatorProvider;

    Provider<AppPreference> getAppPreferenceProvider;

    Provider<ConsoleSettingsPreference> getConsoleSettingsPreferenceProvider;

    Provider<AppController> getAppControllerProvider;

    Provider<Gson> getGsonProvider;

    Provider<UniFiRepository> getUniFiRepositoryProvider;

    Provider<Context> getApplicationContextProvider;

    Provider<AppToast> getAppToastProvider;

    Provider<ServerHolder> getServerHolderProvider;

    Provider<IAppConsoleDataSource> getAppConsoleDataSourceProvider;

    Provider<UserRepository> userRepositoryProvider;

    Provider<GroupRepository> groupRepositoryProvider;

    Provider<UserProfileManager> getUserProfileManagerProvider;

    Provider<VisitorRepository> visitorRepositoryProvider;

    /**
     * Each provider of this kind hands out the Factory of one subcomponent. The field's type names
     * both the module and the subcomponent it belongs to.
     */
    Provider<UserFragmentModule_UserMainFragment$UserMainFragmentSubcomponent.Factory> userMainFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_UsersFragment$UserListFragmentSubcomponent.Factory> userListFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_VisitorListFragment$VisitorListFragmentSubcomponent.Factory> visitorListFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_UserTabFragment$UserTabFragmentSubcomponent.Factory> userTabFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_UserTabMainFragment$UserTabMainFragmentSubcomponent.Factory> userTabMainFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_UserTabSearchFragment$UserTabSearchFragmentSubcomponent.Factory> userTabSearchFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_UserOverviewFragment$UserOverviewFragmentSubcomponent.Factory> userOverviewFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_MoveGroupFragment$MoveGroupFragmentSubcomponent.Factory> moveGroupFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserActivityModule_MoveGroupActivity$MoveGroupActivitySubcomponent.Factory> moveGroupActivitySubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ApplePassAssignFragment$UserTouchPassAssignFragmentSubcomponent.Factory> userTouchPassAssignFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ApplePassAgreementFragment$UserTouchPassAgreementDialogFragmentSubcomponent.Factory> userTouchPassAgreementDialogFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ApplePassInviteDialogFragment$UserTouchPassInviteDialogFragmentSubcomponent.Factory> userTouchPassInviteDialogFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_GroupSettingFragment$GroupSettingFragmentSubcomponent.Factory> groupSettingFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_UserSettingFragment$UserSettingFragmentSubcomponent.Factory> userSettingFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_UserFaceListFragment$UserFaceListFragmentSubcomponent.Factory> userFaceListFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_UserGroupListFragment$GroupListFragmentSubcomponent.Factory> groupListFragmentSubcomponentFactoryProvider;

    /**
     * Unlike the fields around it, this is held as the concrete UsersViewModel_Factory rather than
     * behind a Provider. The other *ViewModel_Factory fields are held the same way.
     */
    UsersViewModel_Factory usersViewModelProvider;

    Provider<UserFragmentModule_VisitorsStatusTabFragment$VisitorsStatusTabFragmentSubcomponent.Factory> visitorsStatusTabFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_UserListTabFragment$UserStatusTabFragmentSubcomponent.Factory> userStatusTabFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_InviteStandardDialogFragment$InviteStandardDialogFragmentSubcomponent.Factory> inviteStandardDialogFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_GroupUserFragment$GroupUserFragmentSubcomponent.Factory> groupUserFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_InviteUsersStandardFragment$InviteUsersStandardFragmentSubcomponent.Factory> inviteUsersStandardFragmentSubcomponentFactoryProvider;

    Provider<UserFragmentModule_VisitorsStatusFragment$VisitorsStatusFragmentSubcomponent.Factory> visitorsStatusFragmentSubcomponentFactoryProvider;

    Provider<VisitorFragmentModule_VisitorAddFragment$VisitorAddFragmentSubcomponent.Factory> visitorAddFragmentSubcomponentFactoryProvider;

    Provider<VisitorFragmentModule_VisitorGeneralFragment$VisitorGeneralFragmentSubcomponent.Factory> visitorGeneralFragmentSubcomponentFactoryProvider;

    Provider<VisitorFragmentModule_VisitorManageFragment$VisitorManageFragmentSubcomponent.Factory> visitorManageFragmentSubcomponentFactoryProvider;

    Provider<VisitorFragmentModule_ScheduleController$SelectScheduleDialogFragmentSubcomponent.Factory> selectScheduleDialogFragmentSubcomponentFactoryProvider;

    Provider<VisitorFragmentModule_VisitorQrCodeInviteFragment$VisitorQrCodeInviteFragmentSubcomponent.Factory> visitorQrCodeInviteFragmentSubcomponentFactoryProvider;

    Provider<VisitorActivityModule_VisitorAddActivity$VisitorAddActivitySubcomponent.Factory> visitorAddActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserGroupListActivity$UserGroupListActivitySubcomponent.Factory> userGroupListActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_SelectUserGroupsActivity$SelectUserGroupsActivitySubcomponent.Factory> selectUserGroupsActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_InviteUsersStandardActivity$InviteUsersStandardActivitySubcomponent.Factory> inviteUsersStandardActivitySubcomponentFactoryProvider;

    Provider<VisitorActivityModule_InformUsersListActivity$InformUsersListActivitySubcomponent.Factory> informUsersListActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserDetailActivity$UserDetailActivitySubcomponent.Factory> userDetailActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_GroupDetailActivity$GroupDetailActivitySubcomponent.Factory> groupDetailActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_AddGroupActivity$GroupAddActivitySubcomponent.Factory> groupAddActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_GroupNameEditActivity$GroupNameEditActivitySubcomponent.Factory> groupNameEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_GroupUserEditActivity$GroupUserEditActivitySubcomponent.Factory> groupUserEditActivitySubcomponentFactoryProvider;

    GroupDetailViewModel_Factory groupDetailViewModelProvider;

    UserDetailViewModel_Factory userDetailViewModelProvider;

    UserLicensePlateViewModel_Factory userLicensePlateViewModelProvider;

    Provider<UserActivityModule_UserNfcCardActivity$UserNfcCardActivitySubcomponent.Factory> userNfcCardActivitySubcomponentFactoryProvider;

    UserNfcCardViewModel_Factory userNfcCardViewModelProvider;

    Provider<UserActivityModule_UserLicensePlateActivity$UserLicensePlateActivitySubcomponent.Factory> userLicensePlateActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserNameEditActivity$UserNameEditActivitySubcomponent.Factory> userNameEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_VisitReasonActivity$VisitorReasonEditActivitySubcomponent.Factory> visitorReasonEditActivitySubcomponentFactoryProvider;

    Provider<VisitorActivityModule_VisitorQrCodeInviteActivity$VisitorQrCodeInviteActivitySubcomponent.Factory> visitorQrCodeInviteActivitySubcomponentFactoryProvider;

    Provider<VisitorActivityModule_VisitorDetailsActivity$VisitorDetailsActivitySubcomponent.Factory> visitorDetailsActivitySubcomponentFactoryProvider;

    Provider<VisitorActivityModule_VisitorQrCodeEditActivity$VisitorQrCodeEditActivitySubcomponent.Factory> visitorQrCodeEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_VisitorInfoEditActivity$VisitorInfoEditActivitySubcomponent.Factory> visitorInfoEditActivitySubcomponentFactoryProvider;

    Provider<VisitorActivityModule_VisitorEmailEditActivity$VisitorEmailEditActivitySubcomponent.Factory> visitorEmailEditActivitySubcomponentFactoryProvider;

    Provider<VisitorActivityModule_VisitorPinEditActivity$VisitorPinEditActivitySubcomponent.Factory> visitorPinEditActivitySubcomponentFactoryProvider;

    InformUsersViewModel_Factory informUsersViewModelProvider;

    Provider<UserActivityModule_UserEmailEditActivity$UserEmailEditActivitySubcomponent.Factory> userEmailEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserPassNameEditActivity$UserPassNameEditActivitySubcomponent.Factory> userPassNameEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserPassEditActivity$UserPassEditActivitySubcomponent.Factory> userPassEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserOnboardDateEditActivity$UserOnboardDateEditActivitySubcomponent.Factory> userOnboardDateEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserEmployeeIdEditActivity$UserEmployeeIdEditActivitySubcomponent.Factory> userEmployeeIdEditActivitySubcomponentFactoryProvider;

    Provider<VisitorActivityModule_VisitorLicensePlateActivity$VisitorLicensePlateActivitySubcomponent.Factory> visitorLicensePlateActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserLicensePlateEditActivity$UserLicensePlateEditActivitySubcomponent.Factory> userLicensePlateEditActivitySubcomponentFactoryProvider;

    Provider<VisitorActivityModule_VisitorLicensePlateEditActivity$VisitorLicensePlateEditActivitySubcomponent.Factory> visitorLicensePlateEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserSettingPinActivity$UserSettingPinActivitySubcomponent.Factory> userSettingPinActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserFaceEditActivity$UserFaceEditActivitySubcomponent.Factory> userFaceEditActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserFaceAddActivity$UserFaceAddActivitySubcomponent.Factory> userFaceAddActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_UserPinEditActivity$UserPinEditActivitySubcomponent.Factory> userPinEditActivitySubcomponentFactoryProvider;

    MoveGroupViewModel_Factory moveGroupViewModelProvider;

    SelectUserGroupsViewModel_Factory selectUserGroupsViewModelProvider;

    VisitorNfcCardViewModel_Factory visitorNfcCardViewModelProvider;

    Provider<UserActivityModule_ApplePassActivity$UserTouchPassActivitySubcomponent.Factory> userTouchPassActivitySubcomponentFactoryProvider;

    UserTouchPassViewModel_Factory userTouchPassViewModelProvider;

    InviteUsersStandardViewModel_Factory inviteUsersStandardViewModelProvider;

    UserPolicyViewModel_Factory userPolicyViewModelProvider;

    Provider<UserActivityModule_UserPolicyActivity$UserPolicyActivitySubcomponent.Factory> userPolicyActivitySubcomponentFactoryProvider;

    Provider<VisitorActivityModule_VisitorNfcCardActivity$VisitorNfcCardActivitySubcomponent.Factory> visitorNfcCardActivitySubcomponentFactoryProvider;

    VisitorNfcCardDetailsViewModel_Factory visitorNfcCardDetailsViewModelProvider;

    Provider<VisitorActivityModule_VisitorNfcCardDetailsActivity$VisitorNfcCardDetailsActivitySubcomponent.Factory> visitorNfcCardDetailsActivitySubcomponentFactoryProvider;

    VisitorEditViewModel_Factory visitorEditViewModelProvider;

    UserTouchPassInviteViewModel_Factory userTouchPassInviteViewModelProvider;

    VisitorQrCodeInviteViewModel_Factory visitorQrCodeInviteViewModelProvider;

    Provider<VisitorActivityModule_PhotoActivity$PhotoActivitySubcomponent.Factory> photoActivitySubcomponentFactoryProvider;

    VisitorAddViewModel_Factory visitorAddViewModelProvider;

    CommonUserEditViewModel_Factory commonUserEditViewModelProvider;

    VisitorGeneralViewModel_Factory visitorGeneralViewModelProvider;

    VisitorLicensePlateViewModel_Factory visitorLicensePlateViewModelProvider;

    UserTabSearchViewModel_Factory userTabSearchViewModelProvider;

    UserTouchPassAgreementViewModel_Factory userTouchPassAgreementViewModelProvider;

    UserFaceAddViewModel_Factory userFaceAddViewModelProvider;

    UserListViewModel_Factory userListViewModelProvider;

    UserGroupListViewModel_Factory userGroupListViewModelProvider;

    VisitorListViewModel_Factory visitorListViewModelProvider;

    /**
     * These 35 providers are typed only as Provider<Object>, so the caller must cast whatever they
     * return. A wrong cast fails at run time with ClassCastException, not at compile time.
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

    // Runs the graph's initialisation steps in order.
    UserComponentImpl(BaseComponent baseComponentParam) {
      // Assigned before any initialize step, so a step that reads the field sees the same
      // component it was passed as a parameter.
      this.baseComponent = baseComponentParam;
      // The steps run strictly one after another. A field assigned in a later step is still null
      // while an earlier step runs, so each step may only read fields set by itself or by the
      // steps before it. If any step throws, the constructor fails and no half-built graph is
      // returned.
      initialize(baseComponentParam);
      initialize2(baseComponentParam);
      initialize3(baseComponentParam);
      initialize4(baseComponentParam);
      initialize5(baseComponentParam);
      initialize6(baseComponentParam);
      // This is the last step. When it returns the constructor ends, so every assignment made by
      // the seven steps is in place before the instance is handed out.
      initialize7(baseComponentParam);
    }
  }
}
