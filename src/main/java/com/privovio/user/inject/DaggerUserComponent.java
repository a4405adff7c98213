/*
 * Wires the user, group and visitor screens of the user module to their dependencies through
 * Dagger and dagger-android. A caller gets a Builder, hands it the BaseComponent that supplies
 * shared services such as context, preferences, toasts, server holder and scopes validator, and
 * build() creates UserComponentImpl, whose constructor fills every provider field in seven ordered
 * initialize steps. AccessModuleInjector then receives a DispatchingAndroidInjector whose
 * class-keyed map leads each activity, fragment or the UserApplication to a factory that makes a
 * short-lived subcomponent, and that subcomponent's inject pushes dependencies into the instance.
 * Mavericks view models are built through the map from viewModelFactories, and the four
 * repositories are memoized once per UserComponentImpl.
 */
package com.privovio.user.inject;

import android.content.Context;
import com.airbnb.mvrx.MavericksViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.api.CredentialRepository;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.domain.LocationsResourceCase;
import com.privovio.basebusiness.inject.AccessModuleInjector;
import com.privovio.basebusiness.inject.component.BaseComponent;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.ConsoleSettingsPreference;
import com.privovio.basebusiness.unifi.ConsoleActivity_MembersInjector;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.baseservice.chooseresource.IChooseResourceService;
import com.privovio.baseservice.systemlog.ISystemLogService;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;
import com.privovio.user.UserApplication;
import com.privovio.user.api.ChooseUserRepository;
import com.privovio.user.api.ChooseUserRepository_Factory;
import com.privovio.user.api.GroupRepository;
import com.privovio.user.api.GroupRepository_Factory;
import com.privovio.user.api.UserRepository;
import com.privovio.user.api.UserRepository_Factory;
import com.privovio.user.api.VisitorRepository;
import com.privovio.user.api.VisitorRepository_Factory;
import com.privovio.user.ui.add.AddUserActivity;
import com.privovio.user.ui.add.AddUserActivity_MembersInjector;
import com.privovio.user.ui.add.AddUserController;
import com.privovio.user.ui.add.AddUserViewModel;
import com.privovio.user.ui.add.AddUserViewModel_Factory;
import com.privovio.user.ui.add.AddUserViewModel_Factory_Impl;
import com.privovio.user.ui.chooseuser.ChooseUserActivity;
import com.privovio.user.ui.chooseuser.ChooseUserViewModel;
import com.privovio.user.ui.chooseuser.ChooseUserViewModel_Factory;
import com.privovio.user.ui.chooseuser.ChooseUserViewModel_Factory_Impl;
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerActivity;
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerActivity_MembersInjector;
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerViewModel;
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerViewModel_Factory;
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerViewModel_Factory_Impl;
import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerDeviceFragment;
import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerDeviceFragment_MembersInjector;
import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerPhoneNumberFragment;
import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerPhoneNumberFragment_MembersInjector;
import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerUserFragment;
import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerUserFragment_MembersInjector;
import com.privovio.user.ui.chooseuser.doorguard.AddEmailActivity;
import com.privovio.user.ui.chooseuser.doorguard.AddEmailActivity_MembersInjector;
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardActivity;
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardActivity_MembersInjector;
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardController;
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardFragment;
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardFragment_MembersInjector;
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardViewModel;
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardViewModel_Factory;
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardViewModel_Factory_Impl;
import com.privovio.user.ui.chooseuser.group.ChooseUserByGroupActivity;
import com.privovio.user.ui.chooseuser.group.ChooseUserByGroupActivity_MembersInjector;
import com.privovio.user.ui.chooseuser.group.ChooseUserByGroupController;
import com.privovio.user.ui.chooseuser.group.ChooseUserByGroupViewModel;
import com.privovio.user.ui.chooseuser.group.ChooseUserByGroupViewModel_Factory;
import com.privovio.user.ui.chooseuser.group.ChooseUserByGroupViewModel_Factory_Impl;
import com.privovio.user.ui.chooseuser.move.MoveGroupActivity;
import com.privovio.user.ui.chooseuser.move.MoveGroupController;
import com.privovio.user.ui.chooseuser.move.MoveGroupFragment;
import com.privovio.user.ui.chooseuser.move.MoveGroupFragment_MembersInjector;
import com.privovio.user.ui.chooseuser.move.MoveGroupViewModel;
import com.privovio.user.ui.chooseuser.move.MoveGroupViewModel_Factory;
import com.privovio.user.ui.chooseuser.move.MoveGroupViewModel_Factory_Impl;
import com.privovio.user.ui.chooseuser.person.ChoosePersonFragment;
import com.privovio.user.ui.chooseuser.person.ChoosePersonFragment_MembersInjector;
import com.privovio.user.ui.chooseuser.person.ChoosePersonViewModel;
import com.privovio.user.ui.chooseuser.person.ChoosePersonViewModel_Factory;
import com.privovio.user.ui.chooseuser.person.ChoosePersonViewModel_Factory_Impl;
import com.privovio.user.ui.chooseuser.person.group.ChoosePersonGroupController;
import com.privovio.user.ui.chooseuser.person.group.ChoosePersonGroupFragment;
import com.privovio.user.ui.chooseuser.person.group.ChoosePersonGroupFragment_MembersInjector;
import com.privovio.user.ui.chooseuser.person.user.ChoosePersonUserController;
import com.privovio.user.ui.chooseuser.person.user.ChoosePersonUserFragment;
import com.privovio.user.ui.chooseuser.person.user.ChoosePersonUserFragment_MembersInjector;
import com.privovio.user.ui.chooseuser.single.ChooseSingleUserActivity;
import com.privovio.user.ui.chooseuser.single.ChooseSingleUserFragment;
import com.privovio.user.ui.chooseuser.single.ChooseSingleUserFragment_MembersInjector;
import com.privovio.user.ui.chooseuser.single.ChooseSingleUserViewModel;
import com.privovio.user.ui.chooseuser.single.ChooseSingleUserViewModel_Factory;
import com.privovio.user.ui.chooseuser.single.ChooseSingleUserViewModel_Factory_Impl;
import com.privovio.user.ui.chooseuser.single.ChooseSingleVisitorFragment;
import com.privovio.user.ui.department.SelectUserGroupsActivity;
import com.privovio.user.ui.department.SelectUserGroupsActivity_MembersInjector;
import com.privovio.user.ui.department.SelectUserGroupsController;
import com.privovio.user.ui.department.SelectUserGroupsViewModel;
import com.privovio.user.ui.department.SelectUserGroupsViewModel_Factory;
import com.privovio.user.ui.department.SelectUserGroupsViewModel_Factory_Impl;
import com.privovio.user.ui.department.list.UserGroupListActivity;
import com.privovio.user.ui.department.list.UserGroupListActivity_MembersInjector;
import com.privovio.user.ui.department.list.UserGroupListViewModel;
import com.privovio.user.ui.department.list.UserGroupListViewModel_Factory;
import com.privovio.user.ui.department.list.UserGroupListViewModel_Factory_Impl;
import com.privovio.user.ui.detail.UserDetailActivity;
import com.privovio.user.ui.detail.UserDetailViewModel;
import com.privovio.user.ui.detail.UserDetailViewModel_Factory;
import com.privovio.user.ui.detail.UserDetailViewModel_Factory_Impl;
import com.privovio.user.ui.detail.UserMainFragment;
import com.privovio.user.ui.detail.UserMainFragment_MembersInjector;
import com.privovio.user.ui.detail.UserSettingPinActivity;
import com.privovio.user.ui.detail.UserSettingPinActivity_MembersInjector;
import com.privovio.user.ui.detail.applePass.UserTouchPassActivity;
import com.privovio.user.ui.detail.applePass.UserTouchPassActivity_MembersInjector;
import com.privovio.user.ui.detail.applePass.UserTouchPassViewModel;
import com.privovio.user.ui.detail.applePass.UserTouchPassViewModel_Factory;
import com.privovio.user.ui.detail.applePass.UserTouchPassViewModel_Factory_Impl;
import com.privovio.user.ui.detail.applePass.agreement.UserTouchPassAgreementDialogFragment;
import com.privovio.user.ui.detail.applePass.agreement.UserTouchPassAgreementDialogFragment_MembersInjector;
import com.privovio.user.ui.detail.applePass.agreement.UserTouchPassAgreementViewModel;
import com.privovio.user.ui.detail.applePass.agreement.UserTouchPassAgreementViewModel_Factory;
import com.privovio.user.ui.detail.applePass.agreement.UserTouchPassAgreementViewModel_Factory_Impl;
import com.privovio.user.ui.detail.applePass.assign.UserTouchPassAssignController;
import com.privovio.user.ui.detail.applePass.assign.UserTouchPassAssignFragment;
import com.privovio.user.ui.detail.applePass.assign.UserTouchPassAssignFragment_MembersInjector;
import com.privovio.user.ui.detail.applePass.invite.UserTouchPassInviteDialogFragment;
import com.privovio.user.ui.detail.applePass.invite.UserTouchPassInviteDialogFragment_MembersInjector;
import com.privovio.user.ui.detail.applePass.invite.UserTouchPassInviteViewModel;
import com.privovio.user.ui.detail.applePass.invite.UserTouchPassInviteViewModel_Factory;
import com.privovio.user.ui.detail.applePass.invite.UserTouchPassInviteViewModel_Factory_Impl;
import com.privovio.user.ui.detail.edit.CommonUserEditViewModel;
import com.privovio.user.ui.detail.edit.CommonUserEditViewModel_Factory;
import com.privovio.user.ui.detail.edit.CommonUserEditViewModel_Factory_Impl;
import com.privovio.user.ui.detail.edit.CommonUserPinEditActivity_MembersInjector;
import com.privovio.user.ui.detail.edit.UserEmailEditActivity;
import com.privovio.user.ui.detail.edit.UserEmployeeIdEditActivity;
import com.privovio.user.ui.detail.edit.UserFaceEditActivity;
import com.privovio.user.ui.detail.edit.UserNameEditActivity;
import com.privovio.user.ui.detail.edit.UserOnboardDateEditActivity;
import com.privovio.user.ui.detail.edit.UserPassEditActivity;
import com.privovio.user.ui.detail.edit.UserPassNameEditActivity;
import com.privovio.user.ui.detail.edit.UserPinEditActivity;
import com.privovio.user.ui.detail.face.UserFaceAddActivity;
import com.privovio.user.ui.detail.face.UserFaceAddActivity_MembersInjector;
import com.privovio.user.ui.detail.face.UserFaceAddViewModel;
import com.privovio.user.ui.detail.face.UserFaceAddViewModel_Factory;
import com.privovio.user.ui.detail.face.UserFaceAddViewModel_Factory_Impl;
import com.privovio.user.ui.detail.face.UserFaceController;
import com.privovio.user.ui.detail.face.UserFaceListFragment;
import com.privovio.user.ui.detail.face.UserFaceListFragment_MembersInjector;
import com.privovio.user.ui.detail.fragment.UserOverviewController;
import com.privovio.user.ui.detail.fragment.UserOverviewFragment;
import com.privovio.user.ui.detail.fragment.UserOverviewFragment_MembersInjector;
import com.privovio.user.ui.detail.fragment.UserSettingController;
import com.privovio.user.ui.detail.fragment.UserSettingFragment;
import com.privovio.user.ui.detail.fragment.UserSettingFragment_MembersInjector;
import com.privovio.user.ui.detail.invite.InviteStandardDialogFragment;
import com.privovio.user.ui.detail.invite.InviteStandardDialogFragment_MembersInjector;
import com.privovio.user.ui.detail.licenseplate.UserLicensePlateActivity;
import com.privovio.user.ui.detail.licenseplate.UserLicensePlateEditActivity;
import com.privovio.user.ui.detail.licenseplate.UserLicensePlateEditActivity_MembersInjector;
import com.privovio.user.ui.detail.licenseplate.UserLicensePlateViewModel;
import com.privovio.user.ui.detail.licenseplate.UserLicensePlateViewModel_Factory;
import com.privovio.user.ui.detail.licenseplate.UserLicensePlateViewModel_Factory_Impl;
import com.privovio.user.ui.detail.nfc.UserNfcCardActivity;
import com.privovio.user.ui.detail.nfc.UserNfcCardActivity_MembersInjector;
import com.privovio.user.ui.detail.nfc.UserNfcCardViewModel;
import com.privovio.user.ui.detail.nfc.UserNfcCardViewModel_Factory;
import com.privovio.user.ui.detail.nfc.UserNfcCardViewModel_Factory_Impl;
import com.privovio.user.ui.detail.policy.UserPolicyActivity;
import com.privovio.user.ui.detail.policy.UserPolicyActivity_MembersInjector;
import com.privovio.user.ui.detail.policy.UserPolicyViewModel;
import com.privovio.user.ui.detail.policy.UserPolicyViewModel_Factory;
import com.privovio.user.ui.detail.policy.UserPolicyViewModel_Factory_Impl;
import com.privovio.user.ui.group.AddGroupViewModel;
import com.privovio.user.ui.group.AddGroupViewModel_Factory;
import com.privovio.user.ui.group.AddGroupViewModel_Factory_Impl;
import com.privovio.user.ui.group.GroupAddActivity;
import com.privovio.user.ui.group.GroupAddActivity_MembersInjector;
import com.privovio.user.ui.group.GroupDetailActivity;
import com.privovio.user.ui.group.GroupDetailViewModel;
import com.privovio.user.ui.group.GroupDetailViewModel_Factory;
import com.privovio.user.ui.group.GroupDetailViewModel_Factory_Impl;
import com.privovio.user.ui.group.edit.CommonGroupEditViewModel;
import com.privovio.user.ui.group.edit.CommonGroupEditViewModel_Factory;
import com.privovio.user.ui.group.edit.CommonGroupEditViewModel_Factory_Impl;
import com.privovio.user.ui.group.edit.GroupNameEditActivity;
import com.privovio.user.ui.group.edit.GroupNameEditActivity_MembersInjector;
import com.privovio.user.ui.group.edit.GroupUserEditActivity;
import com.privovio.user.ui.group.fragment.GroupSettingFragment;
import com.privovio.user.ui.group.fragment.GroupSettingFragment_MembersInjector;
import com.privovio.user.ui.group.fragment.GroupUserFragment;
import com.privovio.user.ui.group.fragment.GroupUserFragment_MembersInjector;
import com.privovio.user.ui.identity.InviteUsersStandardActivity;
import com.privovio.user.ui.identity.InviteUsersStandardFragment;
import com.privovio.user.ui.identity.InviteUsersStandardFragment_MembersInjector;
import com.privovio.user.ui.identity.InviteUsersStandardViewModel;
import com.privovio.user.ui.identity.InviteUsersStandardViewModel_Factory;
import com.privovio.user.ui.identity.InviteUsersStandardViewModel_Factory_Impl;
import com.privovio.user.ui.main.UserTabMainFragment;
import com.privovio.user.ui.main.UserTabMainFragment_MembersInjector;
import com.privovio.user.ui.main.UsersViewModel;
import com.privovio.user.ui.main.UsersViewModel_Factory;
import com.privovio.user.ui.main.UsersViewModel_Factory_Impl;
import com.privovio.user.ui.main.fragments.GroupListFragment;
import com.privovio.user.ui.main.fragments.GroupListFragment_MembersInjector;
import com.privovio.user.ui.main.fragments.UserListFragment;
import com.privovio.user.ui.main.fragments.UserListFragment_MembersInjector;
import com.privovio.user.ui.main.fragments.UserListViewModel;
import com.privovio.user.ui.main.fragments.UserListViewModel_Factory;
import com.privovio.user.ui.main.fragments.UserListViewModel_Factory_Impl;
import com.privovio.user.ui.main.fragments.UserStatusTabFragment;
import com.privovio.user.ui.main.fragments.UserStatusTabFragment_MembersInjector;
import com.privovio.user.ui.main.fragments.UserTabFragment;
import com.privovio.user.ui.main.fragments.UserTabFragment_MembersInjector;
import com.privovio.user.ui.main.fragments.search.UserTabSearchFragment;
import com.privovio.user.ui.main.fragments.search.UserTabSearchFragment_MembersInjector;
import com.privovio.user.ui.main.fragments.search.UserTabSearchViewModel;
import com.privovio.user.ui.main.fragments.search.UserTabSearchViewModel_Factory;
import com.privovio.user.ui.main.fragments.search.UserTabSearchViewModel_Factory_Impl;
import com.privovio.user.ui.main.fragments.visitor.simple.VisitorListFragment;
import com.privovio.user.ui.main.fragments.visitor.simple.VisitorListViewModel;
import com.privovio.user.ui.main.fragments.visitor.simple.VisitorListViewModel_Factory;
import com.privovio.user.ui.main.fragments.visitor.simple.VisitorListViewModel_Factory_Impl;
import com.privovio.user.ui.main.fragments.visitor.tab.VisitorsStatusFragment;
import com.privovio.user.ui.main.fragments.visitor.tab.VisitorsStatusTabFragment;
import com.privovio.user.ui.main.fragments.visitor.tab.VisitorsStatusTabFragment_MembersInjector;
import com.privovio.user.ui.visitor.add.VisitorAddActivity;
import com.privovio.user.ui.visitor.add.VisitorAddViewModel;
import com.privovio.user.ui.visitor.add.VisitorAddViewModel_Factory;
import com.privovio.user.ui.visitor.add.VisitorAddViewModel_Factory_Impl;
import com.privovio.user.ui.visitor.add.general.VisitorAddController;
import com.privovio.user.ui.visitor.add.general.VisitorAddFragment;
import com.privovio.user.ui.visitor.add.general.VisitorAddFragmentModule;
import com.privovio.user.ui.visitor.add.general.VisitorAddFragmentModule_ProvideIChooseResourceServiceFactory;
import com.privovio.user.ui.visitor.add.general.VisitorAddFragment_MembersInjector;
import com.privovio.user.ui.visitor.card.choose.VisitorNfcCardActivity;
import com.privovio.user.ui.visitor.card.choose.VisitorNfcCardActivity_MembersInjector;
import com.privovio.user.ui.visitor.card.choose.VisitorNfcCardController;
import com.privovio.user.ui.visitor.card.choose.VisitorNfcCardViewModel;
import com.privovio.user.ui.visitor.card.choose.VisitorNfcCardViewModel_Factory;
import com.privovio.user.ui.visitor.card.choose.VisitorNfcCardViewModel_Factory_Impl;
import com.privovio.user.ui.visitor.card.details.VisitorNfcCardDetailsActivity;
import com.privovio.user.ui.visitor.card.details.VisitorNfcCardDetailsActivity_MembersInjector;
import com.privovio.user.ui.visitor.card.details.VisitorNfcCardDetailsViewModel;
import com.privovio.user.ui.visitor.card.details.VisitorNfcCardDetailsViewModel_Factory;
import com.privovio.user.ui.visitor.card.details.VisitorNfcCardDetailsViewModel_Factory_Impl;
import com.privovio.user.ui.visitor.details.VisitorDetailsActivity;
import com.privovio.user.ui.visitor.details.VisitorDetailsActivity_MembersInjector;
import com.privovio.user.ui.visitor.details.VisitorDetailsModule;
import com.privovio.user.ui.visitor.details.VisitorDetailsModule_ProvideSystemlogServiceFactory;
import com.privovio.user.ui.visitor.details.general.VisitorGeneralController;
import com.privovio.user.ui.visitor.details.general.VisitorGeneralFragment;
import com.privovio.user.ui.visitor.details.general.VisitorGeneralFragment_MembersInjector;
import com.privovio.user.ui.visitor.details.general.VisitorGeneralViewModel;
import com.privovio.user.ui.visitor.details.general.VisitorGeneralViewModel_Factory;
import com.privovio.user.ui.visitor.details.general.VisitorGeneralViewModel_Factory_Impl;
import com.privovio.user.ui.visitor.details.manage.InformUsersListActivity;
import com.privovio.user.ui.visitor.details.manage.InformUsersViewModel;
import com.privovio.user.ui.visitor.details.manage.InformUsersViewModel_Factory;
import com.privovio.user.ui.visitor.details.manage.InformUsersViewModel_Factory_Impl;
import com.privovio.user.ui.visitor.details.manage.VisitorManageController;
import com.privovio.user.ui.visitor.details.manage.VisitorManageFragment;
import com.privovio.user.ui.visitor.details.manage.VisitorManageFragment_MembersInjector;
import com.privovio.user.ui.visitor.dialog.SelectScheduleDialogFragment;
import com.privovio.user.ui.visitor.edit.VisitorEditViewModel;
import com.privovio.user.ui.visitor.edit.VisitorEditViewModel_Factory;
import com.privovio.user.ui.visitor.edit.VisitorEditViewModel_Factory_Impl;
import com.privovio.user.ui.visitor.edit.VisitorEmailEditActivity;
import com.privovio.user.ui.visitor.edit.VisitorInfoEditActivity;
import com.privovio.user.ui.visitor.edit.VisitorPinEditActivity;
import com.privovio.user.ui.visitor.edit.VisitorQrCodeEditActivity;
import com.privovio.user.ui.visitor.edit.VisitorQrCodeEditActivity_MembersInjector;
import com.privovio.user.ui.visitor.edit.VisitorReasonEditActivity;
import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateActivity;
import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateEditActivity;
import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateEditActivity_MembersInjector;
import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateViewModel;
import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateViewModel_Factory;
import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateViewModel_Factory_Impl;
import com.privovio.user.ui.visitor.photo.PhotoActivity;
import com.privovio.user.ui.visitor.qrcode.VisitorQrCodeInviteActivity;
import com.privovio.user.ui.visitor.qrcode.VisitorQrCodeInviteFragment;
import com.privovio.user.ui.visitor.qrcode.VisitorQrCodeInviteFragment_MembersInjector;
import com.privovio.user.ui.visitor.qrcode.VisitorQrCodeInviteViewModel;
import com.privovio.user.ui.visitor.qrcode.VisitorQrCodeInviteViewModel_Factory;
import com.privovio.user.ui.visitor.qrcode.VisitorQrCodeInviteViewModel_Factory_Impl;
import com.privovio.user.utils.PinInputHelper;
import com.ui.component.IApplicationLife;
import com.ui.component.inject.BaseModuleInjector_MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

/**
 * Has no instance state of its own: the static builder() is the only entry point, and all state
 * lives in the UserComponentImpl that Builder.build() returns. The nested subcomponent classes
 * hold nothing but a reference back to that component, so the object graph has one root per
 * build() call.
 */
public final class DaggerUserComponent {
  /**
   * Each call returns a fresh, empty Builder, so two callers never share a half-configured
   * baseComponent; baseComponent(...) has to be called on the returned builder before build(), or
   * build() throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Injector for one VisitorsStatusTabFragment, made per fragment by
   * VisitorsStatusTabFragmentSubcomponentFactory.create and used for a single inject call. The
   * fragment passed to the constructor satisfies the factory contract but is not stored; only the
   * parent component is kept, and every dependency is read from its baseComponent at inject time
   * rather than when the subcomponent is built.
   */
  private static final class VisitorsStatusTabFragmentSubcomponentImpl implements UserFragmentModule_VisitorsStatusTabFragment$VisitorsStatusTabFragmentSubcomponent {
    private final VisitorsStatusTabFragmentSubcomponentImpl visitorsStatusTabFragmentSubcomponentImpl = this;

    /**
     * Parent graph whose baseComponent is the source of the AppPreference this subcomponent
     * injects; final, so the subcomponent always resolves against the component whose injector map
     * produced its factory.
     */
    private final UserComponentImpl userComponentImpl;

    VisitorsStatusTabFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorsStatusTabFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(VisitorsStatusTabFragment instance) {
      // Delegates to the private helper, which returns the instance so it can be chained; inject
      // itself drops the return value.
      injectVisitorsStatusTabFragment(instance);
    }

    /**
     * Reads AppPreference from the base component on every call instead of caching it, so each
     * fragment gets whatever the base component returns at that moment. checkNotNullFromComponent
     * throws NullPointerException if that value is null, which fails injection at once instead of
     * leaving the fragment with a null field to crash on later.
     */
    private VisitorsStatusTabFragment injectVisitorsStatusTabFragment(
        VisitorsStatusTabFragment instance) {
      VisitorsStatusTabFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  /**
   * Reached through visitorsStatusTabFragmentSubcomponentFactoryProvider, whose get() builds a new
   * factory on each lookup; each create call then builds a new subcomponent, so no state passes
   * between two instances of the fragment.
   */
  private static final class VisitorsStatusTabFragmentSubcomponentFactory implements UserFragmentModule_VisitorsStatusTabFragment$VisitorsStatusTabFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorsStatusTabFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_VisitorsStatusTabFragment$VisitorsStatusTabFragmentSubcomponent create(
        VisitorsStatusTabFragment instance) {
      // Rejects a null fragment with NullPointerException before any subcomponent exists; every
      // factory in this file applies the same guard, so a null instance never reaches an inject
      // method.
      Preconditions.checkNotNull(instance);
      return new VisitorsStatusTabFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent whose inject does nothing: VisitorsStatusFragment has an entry in the injector
   * map, so a dispatch for it succeeds, but this graph hands it no members.
   */
  private static final class VisitorsStatusFragmentSubcomponentImpl implements UserFragmentModule_VisitorsStatusFragment$VisitorsStatusFragmentSubcomponent {
    private final VisitorsStatusFragmentSubcomponentImpl visitorsStatusFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorsStatusFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorsStatusFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Empty body: inject leaves every field of the fragment as it was, so the fragment must not
     * rely on this graph for any field.
     */
    @Override
    public void inject(VisitorsStatusFragment instance) {
    }
  }

  /**
   * Registered under VisitorsStatusFragment.class in the injector map; like the other factories it
   * keeps only the parent component and makes a new, stateless subcomponent per create call.
   */
  private static final class VisitorsStatusFragmentSubcomponentFactory implements UserFragmentModule_VisitorsStatusFragment$VisitorsStatusFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorsStatusFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_VisitorsStatusFragment$VisitorsStatusFragmentSubcomponent create(
        VisitorsStatusFragment instance) {
      // A null fragment stops here with NullPointerException, before the subcomponent constructor
      // runs.
      Preconditions.checkNotNull(instance);
      return new VisitorsStatusFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for VisitorReasonEditActivity, bound through the VisitReasonActivity interface
   * name as it stands. Its inject is empty, so the activity receives nothing from this graph even
   * though dispatch for its class succeeds.
   */
  private static final class VisitorReasonEditActivitySubcomponentImpl implements UserActivityModule_VisitReasonActivity$VisitorReasonEditActivitySubcomponent {
    private final VisitorReasonEditActivitySubcomponentImpl visitorReasonEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorReasonEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorReasonEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Empty body: the activity is only registered so that dispatching it does not throw; no
     * dependency is set.
     */
    @Override
    public void inject(VisitorReasonEditActivity instance) {
    }
  }

  /**
   * Factory stored in visitorReasonEditActivitySubcomponentFactoryProvider, which initialize
   * creates; the map puts it under VisitorReasonEditActivity.class.
   */
  private static final class VisitorReasonEditActivitySubcomponentFactory implements UserActivityModule_VisitReasonActivity$VisitorReasonEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorReasonEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_VisitReasonActivity$VisitorReasonEditActivitySubcomponent create(
        VisitorReasonEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorReasonEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for VisitorQrCodeInviteFragment; its only job is to hand the fragment the shared
   * AppToast from the base component.
   */
  private static final class VisitorQrCodeInviteFragmentSubcomponentImpl implements VisitorFragmentModule_VisitorQrCodeInviteFragment$VisitorQrCodeInviteFragmentSubcomponent {
    private final VisitorQrCodeInviteFragmentSubcomponentImpl visitorQrCodeInviteFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorQrCodeInviteFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorQrCodeInviteFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(VisitorQrCodeInviteFragment instance) {
      injectVisitorQrCodeInviteFragment(instance);
    }

    /**
     * The toast comes straight from baseComponent.getAppToast() rather than from
     * getAppToastProvider, so both paths yield whatever the base component returns; a null result
     * throws NullPointerException during injection.
     */
    private VisitorQrCodeInviteFragment injectVisitorQrCodeInviteFragment(
        VisitorQrCodeInviteFragment instance) {
      VisitorQrCodeInviteFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  private static final class VisitorQrCodeInviteFragmentSubcomponentFactory implements VisitorFragmentModule_VisitorQrCodeInviteFragment$VisitorQrCodeInviteFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorQrCodeInviteFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorFragmentModule_VisitorQrCodeInviteFragment$VisitorQrCodeInviteFragmentSubcomponent create(
        VisitorQrCodeInviteFragment instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorQrCodeInviteFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for VisitorQrCodeInviteActivity; it sets only members of the ConsoleActivity
   * supertype, with no field specific to this activity.
   */
  private static final class VisitorQrCodeInviteActivitySubcomponentImpl implements VisitorActivityModule_VisitorQrCodeInviteActivity$VisitorQrCodeInviteActivitySubcomponent {
    private final VisitorQrCodeInviteActivitySubcomponentImpl visitorQrCodeInviteActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorQrCodeInviteActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorQrCodeInviteActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(VisitorQrCodeInviteActivity instance) {
      injectVisitorQrCodeInviteActivity(instance);
    }

    private VisitorQrCodeInviteActivity injectVisitorQrCodeInviteActivity(
        VisitorQrCodeInviteActivity instance) {
      // Uses ConsoleActivity_MembersInjector because AppController and AppPreference belong to
      // that supertype; the same two calls are all that VisitorQrCodeInviteActivity,
      // UserDetailActivity, GroupDetailActivity, InformUsersListActivity and
      // ChooseSingleUserActivity receive, while VisitorDetailsActivity and UserTouchPassActivity
      // add their own members after them.
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  /**
   * Turns a VisitorQrCodeInviteActivity into its subcomponent; created anew by the provider set in
   * initialize3 each time the map entry is read.
   */
  private static final class VisitorQrCodeInviteActivitySubcomponentFactory implements VisitorActivityModule_VisitorQrCodeInviteActivity$VisitorQrCodeInviteActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorQrCodeInviteActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorQrCodeInviteActivity$VisitorQrCodeInviteActivitySubcomponent create(
        VisitorQrCodeInviteActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorQrCodeInviteActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for VisitorQrCodeEditActivity, the only subcomponent here that injects a resource
   * repository.
   */
  private static final class VisitorQrCodeEditActivitySubcomponentImpl implements VisitorActivityModule_VisitorQrCodeEditActivity$VisitorQrCodeEditActivitySubcomponent {
    private final VisitorQrCodeEditActivitySubcomponentImpl visitorQrCodeEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorQrCodeEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorQrCodeEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(VisitorQrCodeEditActivity instance) {
      injectVisitorQrCodeEditActivity(instance);
    }

    private VisitorQrCodeEditActivity injectVisitorQrCodeEditActivity(
        VisitorQrCodeEditActivity instance) {
      // Sets AppToast first and then the resource repository; getResourceRepository has no
      // Get*Provider adapter in UserComponentImpl, so it is always read directly from the base
      // component at inject time.
      VisitorQrCodeEditActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      VisitorQrCodeEditActivity_MembersInjector.injectResourceRepository(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getResourceRepository()));
      return instance;
    }
  }

  /**
   * Factory for VisitorQrCodeEditActivity; holds only the parent component, so creating one per
   * lookup costs nothing beyond the object itself.
   */
  private static final class VisitorQrCodeEditActivitySubcomponentFactory implements VisitorActivityModule_VisitorQrCodeEditActivity$VisitorQrCodeEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorQrCodeEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorQrCodeEditActivity$VisitorQrCodeEditActivitySubcomponent create(
        VisitorQrCodeEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorQrCodeEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for VisitorPinEditActivity, which is filled through
   * CommonUserPinEditActivity_MembersInjector, the same injector
   * UserPinEditActivitySubcomponentImpl uses; both activities therefore receive the identical pair
   * of members.
   */
  private static final class VisitorPinEditActivitySubcomponentImpl implements VisitorActivityModule_VisitorPinEditActivity$VisitorPinEditActivitySubcomponent {
    private final VisitorPinEditActivitySubcomponentImpl visitorPinEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorPinEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorPinEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(VisitorPinEditActivity instance) {
      injectVisitorPinEditActivity(instance);
    }

    /**
     * Injects the scopes validator and the console settings preference; if a member is added to
     * the common pin-edit supertype, both this method and injectUserPinEditActivity have to set
     * it, or one of the two screens keeps a null field.
     */
    private VisitorPinEditActivity injectVisitorPinEditActivity(VisitorPinEditActivity instance) {
      CommonUserPinEditActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      CommonUserPinEditActivity_MembersInjector.injectConsoleSettingsPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getConsoleSettingsPreference()));
      return instance;
    }
  }

  /**
   * Factory for VisitorPinEditActivity, reached through
   * visitorPinEditActivitySubcomponentFactoryProvider from initialize3.
   */
  private static final class VisitorPinEditActivitySubcomponentFactory implements VisitorActivityModule_VisitorPinEditActivity$VisitorPinEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorPinEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorPinEditActivity$VisitorPinEditActivitySubcomponent create(
        VisitorPinEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorPinEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for VisitorNfcCardDetailsActivity; injects only the AppToast.
   */
  private static final class VisitorNfcCardDetailsActivitySubcomponentImpl implements VisitorActivityModule_VisitorNfcCardDetailsActivity$VisitorNfcCardDetailsActivitySubcomponent {
    private final VisitorNfcCardDetailsActivitySubcomponentImpl visitorNfcCardDetailsActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorNfcCardDetailsActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorNfcCardDetailsActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(VisitorNfcCardDetailsActivity instance) {
      injectVisitorNfcCardDetailsActivity(instance);
    }

    private VisitorNfcCardDetailsActivity injectVisitorNfcCardDetailsActivity(
        VisitorNfcCardDetailsActivity instance) {
      // A null toast from the base component throws NullPointerException here, so the activity
      // never starts with an unset toast field.
      VisitorNfcCardDetailsActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for VisitorNfcCardDetailsActivity, set in initialize2 and listed in the injector map.
   */
  private static final class VisitorNfcCardDetailsActivitySubcomponentFactory implements VisitorActivityModule_VisitorNfcCardDetailsActivity$VisitorNfcCardDetailsActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorNfcCardDetailsActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorNfcCardDetailsActivity$VisitorNfcCardDetailsActivitySubcomponent create(
        VisitorNfcCardDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorNfcCardDetailsActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for VisitorNfcCardActivity; it builds a controller for the activity besides
   * handing over toast and context.
   */
  private static final class VisitorNfcCardActivitySubcomponentImpl implements VisitorActivityModule_VisitorNfcCardActivity$VisitorNfcCardActivitySubcomponent {
    private final VisitorNfcCardActivitySubcomponentImpl visitorNfcCardActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorNfcCardActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorNfcCardActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Builds a new VisitorNfcCardController on every call from the application context and scopes
     * validator; nothing is cached, so each activity gets its own controller and no controller
     * state is shared between screens.
     */
    VisitorNfcCardController visitorNfcCardController() {
      return new VisitorNfcCardController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    @Override
    public void inject(VisitorNfcCardActivity instance) {
      injectVisitorNfcCardActivity(instance);
    }

    /**
     * Sets the controller first, then the toast, then the context; the application context is
     * fetched twice, once for the controller and once for the activity's own field, and both come
     * from the same base component getter.
     */
    private VisitorNfcCardActivity injectVisitorNfcCardActivity(VisitorNfcCardActivity instance) {
      VisitorNfcCardActivity_MembersInjector.injectController(instance, visitorNfcCardController());
      VisitorNfcCardActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      VisitorNfcCardActivity_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()));
      return instance;
    }
  }

  /**
   * Factory for VisitorNfcCardActivity; every create makes a new subcomponent, which in turn makes
   * a new controller during inject.
   */
  private static final class VisitorNfcCardActivitySubcomponentFactory implements VisitorActivityModule_VisitorNfcCardActivity$VisitorNfcCardActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorNfcCardActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorNfcCardActivity$VisitorNfcCardActivitySubcomponent create(
        VisitorNfcCardActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorNfcCardActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for VisitorManageFragment; it assembles a controller with five dependencies and
   * injects three shared services beside it.
   */
  private static final class VisitorManageFragmentSubcomponentImpl implements VisitorFragmentModule_VisitorManageFragment$VisitorManageFragmentSubcomponent {
    private final VisitorManageFragmentSubcomponentImpl visitorManageFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorManageFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorManageFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Returns a new LocationsResourceCase on each call, built from the application context only;
     * the controller below takes one of these, so each controller owns its own instance.
     */
    LocationsResourceCase locationsResourceCase() {
      return new LocationsResourceCase(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()));
    }

    /**
     * Builds the controller from context, app preference, scopes validator, a fresh
     * LocationsResourceCase and the user profile manager; every value except the
     * LocationsResourceCase comes from the base component, so their lifetime is decided there and
     * not here.
     */
    VisitorManageController visitorManageController() {
      return new VisitorManageController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()), locationsResourceCase(), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUserProfileManager()));
    }

    @Override
    public void inject(VisitorManageFragment instance) {
      injectVisitorManageFragment(instance);
    }

    /**
     * Controller first, then toast, server holder and scopes validator; the validator is fetched
     * separately from the one already inside the controller, and both calls go to the same base
     * component getter.
     */
    private VisitorManageFragment injectVisitorManageFragment(VisitorManageFragment instance) {
      VisitorManageFragment_MembersInjector.injectController(instance, visitorManageController());
      VisitorManageFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      VisitorManageFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getServerHolder()));
      VisitorManageFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }

  }

  /**
   * Factory for VisitorManageFragment, registered through
   * visitorManageFragmentSubcomponentFactoryProvider in initialize3.
   */
  private static final class VisitorManageFragmentSubcomponentFactory implements VisitorFragmentModule_VisitorManageFragment$VisitorManageFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorManageFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorFragmentModule_VisitorManageFragment$VisitorManageFragmentSubcomponent create(
        VisitorManageFragment instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorManageFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for VisitorListFragment whose inject is empty; the fragment is registered so
   * dispatch succeeds, but no member is injected from here.
   */
  private static final class VisitorListFragmentSubcomponentImpl implements UserFragmentModule_VisitorListFragment$VisitorListFragmentSubcomponent {
    private final VisitorListFragmentSubcomponentImpl visitorListFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorListFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorListFragment instanceParam) {


      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Empty body: nothing on the fragment is touched by this call.
     */
    @Override
    public void inject(VisitorListFragment instance) {
    }

  }

  /**
   * Factory for VisitorListFragment; set up in initialize2 together with the other list and tab
   * fragment factories.
   */
  private static final class VisitorListFragmentSubcomponentFactory implements UserFragmentModule_VisitorListFragment$VisitorListFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorListFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_VisitorListFragment$VisitorListFragmentSubcomponent create(
        VisitorListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorListFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for VisitorLicensePlateEditActivity; mirrors
   * UserLicensePlateEditActivitySubcomponentImpl by injecting the same two members.
   */
  private static final class VisitorLicensePlateEditActivitySubcomponentImpl implements VisitorActivityModule_VisitorLicensePlateEditActivity$VisitorLicensePlateEditActivitySubcomponent {
    private final VisitorLicensePlateEditActivitySubcomponentImpl visitorLicensePlateEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorLicensePlateEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorLicensePlateEditActivity instanceParam) {


      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(VisitorLicensePlateEditActivity instance) {
      injectVisitorLicensePlateEditActivity(instance);
    }

    /**
     * AppPreference then AppToast, each read from the base component on this call and checked for
     * null before being set.
     */
    private VisitorLicensePlateEditActivity injectVisitorLicensePlateEditActivity(
        VisitorLicensePlateEditActivity instance) {
      VisitorLicensePlateEditActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      VisitorLicensePlateEditActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }

  }

  /**
   * Factory for VisitorLicensePlateEditActivity, set in initialize3.
   */
  private static final class VisitorLicensePlateEditActivitySubcomponentFactory implements VisitorActivityModule_VisitorLicensePlateEditActivity$VisitorLicensePlateEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorLicensePlateEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorLicensePlateEditActivity$VisitorLicensePlateEditActivitySubcomponent create(
        VisitorLicensePlateEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorLicensePlateEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for VisitorLicensePlateActivity with an empty inject, so the activity gets
   * nothing from this graph.
   */
  private static final class VisitorLicensePlateActivitySubcomponentImpl implements VisitorActivityModule_VisitorLicensePlateActivity$VisitorLicensePlateActivitySubcomponent {
    private final VisitorLicensePlateActivitySubcomponentImpl visitorLicensePlateActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorLicensePlateActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorLicensePlateActivity instanceParam) {


      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Empty body; dispatch for this activity succeeds but sets no field.
     */
    @Override
    public void inject(VisitorLicensePlateActivity instance) {
    }

  }

  /**
   * Factory for VisitorLicensePlateActivity, set in initialize3.
   */
  private static final class VisitorLicensePlateActivitySubcomponentFactory implements VisitorActivityModule_VisitorLicensePlateActivity$VisitorLicensePlateActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorLicensePlateActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorLicensePlateActivity$VisitorLicensePlateActivitySubcomponent create(
        VisitorLicensePlateActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorLicensePlateActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for VisitorInfoEditActivity, bound through UserActivityModule although the
   * activity sits in the visitor package; its inject sets nothing.
   */
  private static final class VisitorInfoEditActivitySubcomponentImpl implements UserActivityModule_VisitorInfoEditActivity$VisitorInfoEditActivitySubcomponent {
    private final VisitorInfoEditActivitySubcomponentImpl visitorInfoEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorInfoEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorInfoEditActivity instanceParam) {


      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Empty body: the activity receives no member from this graph.
     */
    @Override
    public void inject(VisitorInfoEditActivity instance) {
    }

  }

  /**
   * Factory for VisitorInfoEditActivity, set in initialize alongside the user edit activities.
   */
  private static final class VisitorInfoEditActivitySubcomponentFactory implements UserActivityModule_VisitorInfoEditActivity$VisitorInfoEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorInfoEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_VisitorInfoEditActivity$VisitorInfoEditActivitySubcomponent create(
        VisitorInfoEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorInfoEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for VisitorGeneralFragment; it only supplies a controller.
   */
  private static final class VisitorGeneralFragmentSubcomponentImpl implements VisitorFragmentModule_VisitorGeneralFragment$VisitorGeneralFragmentSubcomponent {
    private final VisitorGeneralFragmentSubcomponentImpl visitorGeneralFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorGeneralFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorGeneralFragment instanceParam) {


      this.userComponentImpl = userComponentImpl;
    }

    /**
     * A new VisitorGeneralController on each call, built from the application context and the
     * scopes validator.
     */
    VisitorGeneralController visitorGeneralController() {
      return new VisitorGeneralController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    @Override
    public void inject(VisitorGeneralFragment instance) {
      injectVisitorGeneralFragment(instance);
    }

    /**
     * The controller is the only member set, so the fragment depends on this subcomponent for
     * nothing else.
     */
    private VisitorGeneralFragment injectVisitorGeneralFragment(VisitorGeneralFragment instance) {
      VisitorGeneralFragment_MembersInjector.injectController(instance, visitorGeneralController());
      return instance;
    }

  }

  /**
   * Factory for VisitorGeneralFragment, set in initialize3.
   */
  private static final class VisitorGeneralFragmentSubcomponentFactory implements VisitorFragmentModule_VisitorGeneralFragment$VisitorGeneralFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorGeneralFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorFragmentModule_VisitorGeneralFragment$VisitorGeneralFragmentSubcomponent create(
        VisitorGeneralFragment instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorGeneralFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for VisitorEmailEditActivity with an empty inject.
   */
  private static final class VisitorEmailEditActivitySubcomponentImpl implements VisitorActivityModule_VisitorEmailEditActivity$VisitorEmailEditActivitySubcomponent {
    private final VisitorEmailEditActivitySubcomponentImpl visitorEmailEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorEmailEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorEmailEditActivity instanceParam) {


      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Empty body; no field is set for this activity.
     */
    @Override
    public void inject(VisitorEmailEditActivity instance) {
    }

  }

  /**
   * Factory for VisitorEmailEditActivity, the last provider set in initialize2.
   */
  private static final class VisitorEmailEditActivitySubcomponentFactory implements VisitorActivityModule_VisitorEmailEditActivity$VisitorEmailEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorEmailEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorEmailEditActivity$VisitorEmailEditActivitySubcomponent create(
        VisitorEmailEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorEmailEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for VisitorDetailsActivity and one of two here that carry their own module, so
   * each activity gets a system log service scoped to its subcomponent rather than to the whole
   * user component.
   */
  private static final class VisitorDetailsActivitySubcomponentImpl implements VisitorActivityModule_VisitorDetailsActivity$VisitorDetailsActivitySubcomponent {
    private final VisitorDetailsActivitySubcomponentImpl visitorDetailsActivitySubcomponentImpl = this;

    /**
     * Memoized by DoubleCheck in initialize: the first get() asks the module for a service and
     * later calls on the same subcomponent return that same instance; a new subcomponent starts
     * with a new provider and so a new service.
     */
    Provider<ISystemLogService> provideSystemlogServiceProvider;

    private final UserComponentImpl userComponentImpl;

    /**
     * Takes the module the factory created; the activity instance is accepted but not kept.
     */
    VisitorDetailsActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorDetailsModule visitorDetailsModuleParam, VisitorDetailsActivity instanceParam) {


      this.userComponentImpl = userComponentImpl;
      // Must run in the constructor, before any inject call, because injectVisitorDetailsActivity
      // calls get() on provideSystemlogServiceProvider; without it the field is null and injection
      // throws NullPointerException.
      initialize(visitorDetailsModuleParam, instanceParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VisitorDetailsModule visitorDetailsModuleParam,
        final VisitorDetailsActivity instanceParam) {
      // Wires the module's factory to the parent's getApplicationContextProvider, an adapter set
      // in initialize4; the parent constructor has finished all seven steps before any
      // subcomponent can be reached, so the adapter is never null here.
      this.provideSystemlogServiceProvider = DoubleCheck.provider(VisitorDetailsModule_ProvideSystemlogServiceFactory.create(visitorDetailsModuleParam, userComponentImpl.getApplicationContextProvider));
    }

    @Override
    public void inject(VisitorDetailsActivity instance) {
      injectVisitorDetailsActivity(instance);
    }

    /**
     * Sets the two ConsoleActivity supertype members first and then the activity's own toast and
     * system log service; the log service comes from the memoized provider, so repeated inject
     * calls on one subcomponent hand over the same service.
     */
    private VisitorDetailsActivity injectVisitorDetailsActivity(VisitorDetailsActivity instance) {
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      VisitorDetailsActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      VisitorDetailsActivity_MembersInjector.injectSystemLogService(instance, provideSystemlogServiceProvider.get());
      return instance;
    }

  }

  /**
   * Factory for VisitorDetailsActivity; it is the place where the per-activity module is created.
   */
  private static final class VisitorDetailsActivitySubcomponentFactory implements VisitorActivityModule_VisitorDetailsActivity$VisitorDetailsActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorDetailsActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorDetailsActivity$VisitorDetailsActivitySubcomponent create(
        VisitorDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      // A new VisitorDetailsModule per create gives each activity its own module and therefore its
      // own memoized system log service.
      return new VisitorDetailsActivitySubcomponentImpl(userComponentImpl, new VisitorDetailsModule(), instance);
    }
  }

  /**
   * Subcomponent for VisitorAddFragment; like the details subcomponent it owns a module, here
   * providing an IChooseResourceService memoized for the fragment's subcomponent.
   */
  private static final class VisitorAddFragmentSubcomponentImpl implements VisitorFragmentModule_VisitorAddFragment$VisitorAddFragmentSubcomponent {
    private final VisitorAddFragmentSubcomponentImpl visitorAddFragmentSubcomponentImpl = this;

    /**
     * Set by initialize in the constructor and memoized by DoubleCheck; get() in the inject helper
     * relies on it being non-null.
     */
    Provider<IChooseResourceService> provideIChooseResourceServiceProvider;

    private final UserComponentImpl userComponentImpl;

    VisitorAddFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorAddFragmentModule visitorAddFragmentModuleParam, VisitorAddFragment instanceParam) {


      this.userComponentImpl = userComponentImpl;
      // Has to run before inject, since injectVisitorAddFragment reads
      // provideIChooseResourceServiceProvider.
      initialize(visitorAddFragmentModuleParam, instanceParam);
    }

    /**
     * Returns a new LocationsResourceCase from the application context each time;
     * visitorAddController takes one per call.
     */
    LocationsResourceCase locationsResourceCase() {
      return new LocationsResourceCase(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()));
    }

    /**
     * A new VisitorAddController per call from context, scopes validator and a fresh
     * LocationsResourceCase; no controller outlives the inject that created it.
     */
    VisitorAddController visitorAddController() {
      return new VisitorAddController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()), locationsResourceCase());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VisitorAddFragmentModule visitorAddFragmentModuleParam,
        final VisitorAddFragment instanceParam) {
      // The module factory gets the module passed in from the factory and the parent's application
      // context adapter; wrapping it in DoubleCheck makes the service a single instance per
      // subcomponent.
      this.provideIChooseResourceServiceProvider = DoubleCheck.provider(VisitorAddFragmentModule_ProvideIChooseResourceServiceFactory.create(visitorAddFragmentModuleParam, userComponentImpl.getApplicationContextProvider));
    }

    @Override
    public void inject(VisitorAddFragment instance) {
      injectVisitorAddFragment(instance);
    }

    /**
     * Order is toast, controller, then the choose-resource service; the service is the only member
     * drawn from this subcomponent's own provider rather than from the base component.
     */
    private VisitorAddFragment injectVisitorAddFragment(VisitorAddFragment instance) {
      VisitorAddFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      VisitorAddFragment_MembersInjector.injectController(instance, visitorAddController());
      VisitorAddFragment_MembersInjector.injectChooseResourceService(instance, provideIChooseResourceServiceProvider.get());
      return instance;
    }

  }

  /**
   * Factory for VisitorAddFragment; it supplies a new VisitorAddFragmentModule to each
   * subcomponent.
   */
  private static final class VisitorAddFragmentSubcomponentFactory implements VisitorFragmentModule_VisitorAddFragment$VisitorAddFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorAddFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorFragmentModule_VisitorAddFragment$VisitorAddFragmentSubcomponent create(
        VisitorAddFragment instance) {
      Preconditions.checkNotNull(instance);
      // Each fragment's subcomponent gets its own module, so two VisitorAddFragment instances
      // never share an IChooseResourceService through this graph.
      return new VisitorAddFragmentSubcomponentImpl(userComponentImpl, new VisitorAddFragmentModule(), instance);
    }
  }

  /**
   * Subcomponent for VisitorAddActivity with an empty inject; the visitor add flow receives its
   * members through VisitorAddFragmentSubcomponentImpl instead.
   */
  private static final class VisitorAddActivitySubcomponentImpl implements VisitorActivityModule_VisitorAddActivity$VisitorAddActivitySubcomponent {
    private final VisitorAddActivitySubcomponentImpl visitorAddActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorAddActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorAddActivity instanceParam) {


      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Empty body: the activity itself gets no field from this graph.
     */
    @Override
    public void inject(VisitorAddActivity instance) {
    }

  }

  /**
   * Factory for VisitorAddActivity, set in initialize2.
   */
  private static final class VisitorAddActivitySubcomponentFactory implements VisitorActivityModule_VisitorAddActivity$VisitorAddActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorAddActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorAddActivity$VisitorAddActivitySubcomponent create(
        VisitorAddActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorAddActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  // Subcomponent for VisitorCheckInApproveActivity.
  private static final class VisitorCheckInApproveActivitySubcomponentImpl implements VisitorActivityModule_VisitorCheckInApproveActivity$VisitorCheckInApproveActivitySubcomponent {
    private final VisitorCheckInApproveActivitySubcomponentImpl visitorCheckInApproveActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    /**
     * Keeps only the parent component; the activity instance is not stored and inject sets
     * nothing.
     */
    VisitorCheckInApproveActivitySubcomponentImpl(UserComponentImpl userComponentImpl, com.privovio.user.ui.visitor.approval.VisitorCheckInApproveActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Empty body, so the activity is registered for dispatch but gets no members.
     */
    @Override
    public void inject(com.privovio.user.ui.visitor.approval.VisitorCheckInApproveActivity instance) {
    }
  }

  /**
   * Factory for VisitorCheckInApproveActivity; its provider is one of the five set at the end of
   * initialize7.
   */
  private static final class VisitorCheckInApproveActivitySubcomponentFactory implements VisitorActivityModule_VisitorCheckInApproveActivity$VisitorCheckInApproveActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorCheckInApproveActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorCheckInApproveActivity$VisitorCheckInApproveActivitySubcomponent create(com.privovio.user.ui.visitor.approval.VisitorCheckInApproveActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorCheckInApproveActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  // Subcomponent for VisitorCheckInApproveFragment.
  private static final class VisitorCheckInApproveFragmentSubcomponentImpl implements VisitorFragmentModule_VisitorCheckInApproveFragment$VisitorCheckInApproveFragmentSubcomponent {
    private final VisitorCheckInApproveFragmentSubcomponentImpl visitorCheckInApproveFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    /**
     * Keeps the parent; the fragment argument is not stored.
     */
    VisitorCheckInApproveFragmentSubcomponentImpl(UserComponentImpl userComponentImpl, com.privovio.user.ui.visitor.approval.VisitorCheckInApproveFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Builds the controller inline instead of through a helper method: the application context is
     * fetched twice, once for the controller and once inside a new LocationsResourceCase, and the
     * scopes validator is the third argument. The server holder is set after the controller.
     */
    @Override
    public void inject(com.privovio.user.ui.visitor.approval.VisitorCheckInApproveFragment instance) {
      com.privovio.user.ui.visitor.approval.VisitorCheckInApproveFragment_MembersInjector.injectController(instance, new com.privovio.user.ui.visitor.approval.VisitorCheckInApproveController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), new LocationsResourceCase(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext())), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator())));
      com.privovio.user.ui.visitor.approval.VisitorCheckInApproveFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getServerHolder()));
    }
  }

  /**
   * Factory for VisitorCheckInApproveFragment, set in initialize7 and listed in the injector map.
   */
  private static final class VisitorCheckInApproveFragmentSubcomponentFactory implements VisitorFragmentModule_VisitorCheckInApproveFragment$VisitorCheckInApproveFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorCheckInApproveFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorFragmentModule_VisitorCheckInApproveFragment$VisitorCheckInApproveFragmentSubcomponent create(com.privovio.user.ui.visitor.approval.VisitorCheckInApproveFragment instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorCheckInApproveFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  // Subcomponent for VisitorScheduleActivity.
  private static final class VisitorScheduleActivitySubcomponentImpl implements VisitorActivityModule_VisitorScheduleActivity$VisitorScheduleActivitySubcomponent {
    private final VisitorScheduleActivitySubcomponentImpl visitorScheduleActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    /**
     * Keeps only the parent component; the activity is not stored.
     */
    VisitorScheduleActivitySubcomponentImpl(UserComponentImpl userComponentImpl, com.privovio.user.ui.visitor.schedule.VisitorScheduleActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Sets only AppToast, read from the base component on each call.
     */
    @Override
    public void inject(com.privovio.user.ui.visitor.schedule.VisitorScheduleActivity instance) {
      com.privovio.user.ui.visitor.schedule.VisitorScheduleActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
    }
  }

  /**
   * Factory for VisitorScheduleActivity, set in initialize7.
   */
  private static final class VisitorScheduleActivitySubcomponentFactory implements VisitorActivityModule_VisitorScheduleActivity$VisitorScheduleActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorScheduleActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorScheduleActivity$VisitorScheduleActivitySubcomponent create(com.privovio.user.ui.visitor.schedule.VisitorScheduleActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorScheduleActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  // Subcomponent for VisitorScheduleFragment.
  private static final class VisitorScheduleFragmentSubcomponentImpl implements VisitorFragmentModule_VisitorScheduleFragment$VisitorScheduleFragmentSubcomponent {
    private final VisitorScheduleFragmentSubcomponentImpl visitorScheduleFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    /**
     * Parent reference only; the fragment instance is dropped.
     */
    VisitorScheduleFragmentSubcomponentImpl(UserComponentImpl userComponentImpl, com.privovio.user.ui.visitor.schedule.VisitorScheduleFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Sets only the scopes validator on the fragment.
     */
    @Override
    public void inject(com.privovio.user.ui.visitor.schedule.VisitorScheduleFragment instance) {
      com.privovio.user.ui.visitor.schedule.VisitorScheduleFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
    }
  }

  /**
   * Factory for VisitorScheduleFragment, set in initialize7.
   */
  private static final class VisitorScheduleFragmentSubcomponentFactory implements VisitorFragmentModule_VisitorScheduleFragment$VisitorScheduleFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorScheduleFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorFragmentModule_VisitorScheduleFragment$VisitorScheduleFragmentSubcomponent create(com.privovio.user.ui.visitor.schedule.VisitorScheduleFragment instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorScheduleFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  // Subcomponent for VisitorScheduleWeekFragment.
  private static final class VisitorScheduleWeekFragmentSubcomponentImpl implements VisitorFragmentModule_VisitorScheduleWeekFragment$VisitorScheduleWeekFragmentSubcomponent {
    private final VisitorScheduleWeekFragmentSubcomponentImpl visitorScheduleWeekFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    /**
     * Parent reference only.
     */
    VisitorScheduleWeekFragmentSubcomponentImpl(UserComponentImpl userComponentImpl, com.privovio.user.ui.visitor.schedule.week.VisitorScheduleWeekFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Empty body; the week fragment gets no member from this graph.
     */
    @Override
    public void inject(com.privovio.user.ui.visitor.schedule.week.VisitorScheduleWeekFragment instance) {
    }
  }

  /**
   * Factory for VisitorScheduleWeekFragment, the last provider set in initialize7.
   */
  private static final class VisitorScheduleWeekFragmentSubcomponentFactory implements VisitorFragmentModule_VisitorScheduleWeekFragment$VisitorScheduleWeekFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorScheduleWeekFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorFragmentModule_VisitorScheduleWeekFragment$VisitorScheduleWeekFragmentSubcomponent create(com.privovio.user.ui.visitor.schedule.week.VisitorScheduleWeekFragment instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorScheduleWeekFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }
  /**
   * Factory for UserTouchPassInviteDialogFragment, bound through the ApplePassInviteDialogFragment
   * interface name as it stands; set in initialize4.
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
      Preconditions.checkNotNull(instance);
      return new UserTouchPassInviteDialogFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for UserTouchPassInviteDialogFragment; injects three shared services and builds
   * nothing of its own.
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

    /**
     * App preference, scopes validator, then toast; each is read from the base component per call,
     * so the dialog sees the same objects as other screens only if the base component returns the
     * same ones.
     */
    private UserTouchPassInviteDialogFragment injectUserTouchPassInviteDialogFragment(
        UserTouchPassInviteDialogFragment instance) {
      UserTouchPassInviteDialogFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      UserTouchPassInviteDialogFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      UserTouchPassInviteDialogFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for UserTouchPassAgreementDialogFragment, the first provider set in initialize4.
   */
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

  /**
   * Subcomponent for UserTouchPassAgreementDialogFragment; injects the scopes validator and toast.
   */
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

    /**
     * Validator then toast; both checked for null, so a missing service stops injection with
     * NullPointerException.
     */
    private UserTouchPassAgreementDialogFragment injectUserTouchPassAgreementDialogFragment(
        UserTouchPassAgreementDialogFragment instance) {
      UserTouchPassAgreementDialogFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      UserTouchPassAgreementDialogFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for UserTouchPassAssignFragment, set in initialize4.
   */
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

  /**
   * Subcomponent for UserTouchPassAssignFragment; it exists to give the fragment a controller.
   */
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
     * A new UserTouchPassAssignController per call from context, scopes validator and user profile
     * manager, all taken from the base component.
     */
    UserTouchPassAssignController userTouchPassAssignController() {
      return new UserTouchPassAssignController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUserProfileManager()));
    }

    /**
     * The controller is the single member set on this fragment.
     */
    private UserTouchPassAssignFragment injectUserTouchPassAssignFragment(
        UserTouchPassAssignFragment instance) {
      UserTouchPassAssignFragment_MembersInjector.injectController(instance, userTouchPassAssignController());
      return instance;
    }
  }

  /**
   * Factory for UserTouchPassActivity, bound through the ApplePassActivity interface name; set in
   * initialize.
   */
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

  /**
   * Subcomponent for UserTouchPassActivity; adds AppToast on top of the ConsoleActivity supertype
   * members.
   */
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

    /**
     * Supertype members AppController and AppPreference are set before the activity's own toast,
     * the same order VisitorDetailsActivity uses.
     */
    private UserTouchPassActivity injectUserTouchPassActivity(UserTouchPassActivity instance) {
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      UserTouchPassActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for UserTabSearchFragment, set in initialize2.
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

  /**
   * Subcomponent for UserTabSearchFragment; injects only the scopes validator.
   */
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

    /**
     * A null validator from the base component throws NullPointerException here.
     */
    private UserTabSearchFragment injectUserTabSearchFragment(UserTabSearchFragment instance) {
      UserTabSearchFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for UserTabMainFragment, set in initialize2.
   */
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

  /**
   * Subcomponent for UserTabMainFragment; injects only the scopes validator.
   */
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

    /**
     * Single member; the validator is read from the base component on this call.
     */
    private UserTabMainFragment injectUserTabMainFragment(UserTabMainFragment instance) {
      UserTabMainFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for UserTabFragment, set in initialize2.
   */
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

  /**
   * Subcomponent for UserTabFragment; injects only the scopes validator.
   */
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

    /**
     * Same single member as the tab main and tab search fragments.
     */
    private UserTabFragment injectUserTabFragment(UserTabFragment instance) {
      UserTabFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for UserStatusTabFragment, bound through the UserListTabFragment interface name as it
   * stands; set in initialize2.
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

  /**
   * Subcomponent for UserStatusTabFragment; injects only AppPreference, like
   * VisitorsStatusTabFragmentSubcomponentImpl.
   */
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

    /**
     * App preference read from the base component and null-checked.
     */
    private UserStatusTabFragment injectUserStatusTabFragment(UserStatusTabFragment instance) {
      UserStatusTabFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  /**
   * Factory for UserSettingPinActivity, set in initialize.
   */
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

  /**
   * Subcomponent for UserSettingPinActivity; adds a pin input helper built here to the shared
   * scopes validator.
   */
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
     * A new PinInputHelper on each call, built from the application context; each activity gets
     * its own helper.
     */
    PinInputHelper pinInputHelper() {
      return new PinInputHelper(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()));
    }

    /**
     * Validator first, then the helper; the helper is the only member not taken straight from the
     * base component.
     */
    private UserSettingPinActivity injectUserSettingPinActivity(UserSettingPinActivity instance) {
      UserSettingPinActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      UserSettingPinActivity_MembersInjector.injectPinInputHelper(instance, pinInputHelper());
      return instance;
    }
  }

  /**
   * Subcomponent for UserSettingFragment; injects five members including a controller built here.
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
     * A new UserSettingController per call from context, validator and user profile manager.
     */
    UserSettingController userSettingController() {
      return new UserSettingController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUserProfileManager()));
    }

    /**
     * The user profile manager and validator are fetched directly and again inside
     * userSettingController(), four base component calls for two services; they are the same
     * objects only if the base component returns the same ones each time.
     */
    private UserSettingFragment injectUserSettingFragment(UserSettingFragment instance) {
      UserSettingFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUserProfileManager()));
      UserSettingFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      UserSettingFragment_MembersInjector.injectController(instance, userSettingController());
      UserSettingFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getServerHolder()));
      UserSettingFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for UserMainFragment, set in initialize2.
   */
  private static final class UserMainFragmentSubcomponentFactory implements UserFragmentModule_UserMainFragment$UserMainFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserMainFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_UserMainFragment$UserMainFragmentSubcomponent create(
        UserMainFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UserMainFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Factory for UserNameEditActivity, set in initialize; its subcomponent injects nothing.
   */
  private static final class UserNameEditActivitySubcomponentFactory implements UserActivityModule_UserNameEditActivity$UserNameEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserNameEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserNameEditActivity$UserNameEditActivitySubcomponent create(
        UserNameEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserNameEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Factory for UserNfcCardActivity, set in initialize.
   */
  private static final class UserNfcCardActivitySubcomponentFactory implements UserActivityModule_UserNfcCardActivity$UserNfcCardActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserNfcCardActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserNfcCardActivity$UserNfcCardActivitySubcomponent create(
        UserNfcCardActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserNfcCardActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Factory for UserOnboardDateEditActivity, set in initialize; its subcomponent injects nothing.
   */
  private static final class UserOnboardDateEditActivitySubcomponentFactory implements UserActivityModule_UserOnboardDateEditActivity$UserOnboardDateEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserOnboardDateEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserOnboardDateEditActivity$UserOnboardDateEditActivitySubcomponent create(
        UserOnboardDateEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserOnboardDateEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Factory for UserOverviewFragment, set in initialize2.
   */
  private static final class UserOverviewFragmentSubcomponentFactory implements UserFragmentModule_UserOverviewFragment$UserOverviewFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserOverviewFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_UserOverviewFragment$UserOverviewFragmentSubcomponent create(
        UserOverviewFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UserOverviewFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Factory for UserPassEditActivity, set in initialize2; its subcomponent injects nothing.
   */
  private static final class UserPassEditActivitySubcomponentFactory implements UserActivityModule_UserPassEditActivity$UserPassEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserPassEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserPassEditActivity$UserPassEditActivitySubcomponent create(
        UserPassEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserPassEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Factory for UserPassNameEditActivity, the first provider set in initialize2; its subcomponent
   * injects nothing.
   */
  private static final class UserPassNameEditActivitySubcomponentFactory implements UserActivityModule_UserPassNameEditActivity$UserPassNameEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserPassNameEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserPassNameEditActivity$UserPassNameEditActivitySubcomponent create(
        UserPassNameEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserPassNameEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Factory for UserPinEditActivity, set in initialize.
   */
  private static final class UserPinEditActivitySubcomponentFactory implements UserActivityModule_UserPinEditActivity$UserPinEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserPinEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserPinEditActivity$UserPinEditActivitySubcomponent create(
        UserPinEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserPinEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Factory for UserPolicyActivity, set in initialize.
   */
  private static final class UserPolicyActivitySubcomponentFactory implements UserActivityModule_UserPolicyActivity$UserPolicyActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserPolicyActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserPolicyActivity$UserPolicyActivitySubcomponent create(
        UserPolicyActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserPolicyActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Factory for UserSettingFragment, set in initialize2.
   */
  private static final class UserSettingFragmentSubcomponentFactory implements UserFragmentModule_UserSettingFragment$UserSettingFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserSettingFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_UserSettingFragment$UserSettingFragmentSubcomponent create(
        UserSettingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UserSettingFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Factory for UserListFragment, bound through the UsersFragment interface name as it stands; set
   * in initialize2.
   */
  private static final class UserListFragmentSubcomponentFactory implements UserFragmentModule_UsersFragment$UserListFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserListFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_UsersFragment$UserListFragmentSubcomponent create(
        UserListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UserListFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for UserListFragment; injects only the scopes validator.
   */
  private static final class UserListFragmentSubcomponentImpl implements UserFragmentModule_UsersFragment$UserListFragmentSubcomponent {
    private final UserListFragmentSubcomponentImpl userListFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    UserListFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        UserListFragment instance) {
      this.userComponentImpl = userComponentImpl;

    }

    @Override
    public void inject(UserListFragment instance) {
      injectUserListFragment(instance);
    }

    /**
     * A single null-checked member from the base component.
     */
    private UserListFragment injectUserListFragment(UserListFragment instance) {
      UserListFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Subcomponent for UserMainFragment; injects four shared services and builds nothing.
   */
  private static final class UserMainFragmentSubcomponentImpl implements UserFragmentModule_UserMainFragment$UserMainFragmentSubcomponent {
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
     * Validator, server holder, app preference and user profile manager, in that order, all read
     * from the base component at inject time.
     */
    private UserMainFragment injectUserMainFragment(UserMainFragment instance) {
      UserMainFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      UserMainFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getServerHolder()));
      UserMainFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      UserMainFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUserProfileManager()));
      return instance;
    }
  }

  /**
   * Subcomponent for UserNameEditActivity with an empty inject.
   */
  private static final class UserNameEditActivitySubcomponentImpl implements UserActivityModule_UserNameEditActivity$UserNameEditActivitySubcomponent {
    private final UserNameEditActivitySubcomponentImpl userNameEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    UserNameEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserNameEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;

    }

    /**
     * Empty body; the activity gets no member here.
     */
    @Override
    public void inject(UserNameEditActivity instance) {

    }
  }

  /**
   * Subcomponent for UserNfcCardActivity; injects only AppToast.
   */
  private static final class UserNfcCardActivitySubcomponentImpl implements UserActivityModule_UserNfcCardActivity$UserNfcCardActivitySubcomponent {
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
     * Toast read from the base component and null-checked.
     */
    private UserNfcCardActivity injectUserNfcCardActivity(UserNfcCardActivity instance) {
      UserNfcCardActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Subcomponent for UserLicensePlateEditActivity; injects app preference and toast, the same pair
   * as the visitor license plate edit screen.
   */
  private static final class UserLicensePlateEditActivitySubcomponentImpl implements UserActivityModule_UserLicensePlateEditActivity$UserLicensePlateEditActivitySubcomponent {
    private final UserLicensePlateEditActivitySubcomponentImpl userLicensePlateEditActivitySubcomponentImpl = this;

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
     * Preference then toast, each read per call.
     */
    private UserLicensePlateEditActivity injectUserLicensePlateEditActivity(
        UserLicensePlateEditActivity instance) {
      UserLicensePlateEditActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      UserLicensePlateEditActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Subcomponent for UserOnboardDateEditActivity with an empty inject.
   */
  private static final class UserOnboardDateEditActivitySubcomponentImpl implements UserActivityModule_UserOnboardDateEditActivity$UserOnboardDateEditActivitySubcomponent {
    private final UserOnboardDateEditActivitySubcomponentImpl userOnboardDateEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    UserOnboardDateEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserOnboardDateEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;

    }

    /**
     * Empty body; nothing is set.
     */
    @Override
    public void inject(UserOnboardDateEditActivity instance) {

    }
  }

  /**
   * Subcomponent for UserOverviewFragment; injects a controller plus four shared services.
   */
  private static final class UserOverviewFragmentSubcomponentImpl implements UserFragmentModule_UserOverviewFragment$UserOverviewFragmentSubcomponent {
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
     * The validator goes through injectScopesValidator, the name this fragment's injector uses,
     * and the controller is built by userOverviewController() below; the profile manager and
     * validator are fetched again inside that helper.
     */
    private UserOverviewFragment injectUserOverviewFragment(UserOverviewFragment instance) {
      UserOverviewFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUserProfileManager()));
      UserOverviewFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      UserOverviewFragment_MembersInjector.injectScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      UserOverviewFragment_MembersInjector.injectController(instance, userOverviewController());
      UserOverviewFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }

    /**
     * A new UserOverviewController per call from context, validator and user profile manager.
     */
    UserOverviewController userOverviewController() {
      return new UserOverviewController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUserProfileManager()));
    }
  }

  /**
   * Subcomponent for UserPassEditActivity with an empty inject.
   */
  private static final class UserPassEditActivitySubcomponentImpl implements UserActivityModule_UserPassEditActivity$UserPassEditActivitySubcomponent {
    private final UserPassEditActivitySubcomponentImpl userPassEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    UserPassEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserPassEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;

    }

    /**
     * Empty body; nothing is set.
     */
    @Override
    public void inject(UserPassEditActivity instance) {

    }
  }

  /**
   * Subcomponent for UserPassNameEditActivity with an empty inject.
   */
  private static final class UserPassNameEditActivitySubcomponentImpl implements UserActivityModule_UserPassNameEditActivity$UserPassNameEditActivitySubcomponent {
    private final UserPassNameEditActivitySubcomponentImpl userPassNameEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    UserPassNameEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserPassNameEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;

    }

    /**
     * Empty body; nothing is set.
     */
    @Override
    public void inject(UserPassNameEditActivity instance) {

    }
  }

  /**
   * Subcomponent for UserPinEditActivity, filled through the common pin-edit injector it shares
   * with VisitorPinEditActivitySubcomponentImpl.
   */
  private static final class UserPinEditActivitySubcomponentImpl implements UserActivityModule_UserPinEditActivity$UserPinEditActivitySubcomponent {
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
     * Same two members, in the same order, as injectVisitorPinEditActivity.
     */
    private UserPinEditActivity injectUserPinEditActivity(UserPinEditActivity instance) {
      CommonUserPinEditActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      CommonUserPinEditActivity_MembersInjector.injectConsoleSettingsPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getConsoleSettingsPreference()));
      return instance;
    }
  }

  /**
   * Subcomponent for UserPolicyActivity; injects toast and scopes validator.
   */
  private static final class UserPolicyActivitySubcomponentImpl implements UserActivityModule_UserPolicyActivity$UserPolicyActivitySubcomponent {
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
     * Toast then validator, each read from the base component.
     */
    private UserPolicyActivity injectUserPolicyActivity(UserPolicyActivity instance) {
      UserPolicyActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      UserPolicyActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }
  /**
   * Root of the object graph. It holds one provider per injectable class for the dispatching
   * injector, the Get*Provider adapters that expose base component services as providers, four
   * memoized repositories, and one assisted view model factory per Mavericks view model. All
   * fields are set once by the constructor; subcomponents read baseComponent and a few providers
   * from it but never change it.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Every field typed Provider of a ...Subcomponent.Factory is an anonymous provider set in one
     * of the initialize steps; its get() returns a new factory bound to this component, and
     * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf copies the field's value into the injector
     * map, so the map is only complete once the constructor has run all seven steps.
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
     * The *ViewModel_Factory fields hold assisted factories built from providers; each is wrapped
     * by the matching _Factory_Impl into a numbered factoryProviderN, and only those numbered
     * providers reach viewModelFactories.
     */
    AddUserViewModel_Factory addUserViewModelProvider;

    /**
     * Memoized in initialize6 and shared by the choose-user, door guard, person, single user,
     * caller manager and by-group view model factories, so all of them receive the same repository
     * instance for the life of this component.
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
    /**
     * Set first in the constructor, before any initialize step, because subcomponents call its
     * getters directly and the Get*Provider adapters are handed it as an argument.
     */
    private final BaseComponent baseComponent;

    /**
     * Lets the anonymous providers in the initialize steps pass this component to the factories
     * they create; as a field initializer it is assigned before the constructor body runs.
     */
    private final UserComponentImpl userComponentImpl = this;

    /**
     * Adapter that asks the base component for the credential repository on every get(); used by
     * the user detail, add user, common user edit, visitor edit, license plate and QR invite view
     * model factories.
     */
    Provider<CredentialRepository> getCredentialRepositoryProvider;

    /**
     * Provider for the UserApplication entry of the injector map; each get() yields a new builder,
     * so a seed set on one builder never leaks into another.
     */
    Provider<UserApplicationComponent.Builder> userApplicationComponentBuilderProvider;

    Provider<UniFiScopesValidator> getUniFiScopesValidatorProvider;

    Provider<AppPreference> getAppPreferenceProvider;

    Provider<ConsoleSettingsPreference> getConsoleSettingsPreferenceProvider;

    Provider<AppController> getAppControllerProvider;

    Provider<Gson> getGsonProvider;

    Provider<UniFiRepository> getUniFiRepositoryProvider;

    /**
     * Application context adapter; besides the view model factories it is also read by the
     * VisitorDetails and VisitorAdd subcomponents, whose module factories take it from here.
     */
    Provider<Context> getApplicationContextProvider;

    Provider<AppToast> getAppToastProvider;

    Provider<ServerHolder> getServerHolderProvider;

    Provider<IAppConsoleDataSource> getAppConsoleDataSourceProvider;

    /**
     * Memoized by DoubleCheck in initialize4: the first get() builds the repository and later
     * calls return that instance, so view models, AddEmailActivity and getUserRepository all share
     * one UserRepository per component.
     */
    Provider<UserRepository> userRepositoryProvider;

    /**
     * Memoized in initialize4 like the user repository; group-related view models and the search,
     * caller manager and chooser factories share it.
     */
    Provider<GroupRepository> groupRepositoryProvider;

    Provider<UserProfileManager> getUserProfileManagerProvider;

    /**
     * Memoized in initialize5 and shared by every visitor view model factory and by
     * getVisitorRepository.
     */
    Provider<VisitorRepository> visitorRepositoryProvider;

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
     * Assisted factory for UsersViewModel, built in initialize4 from context, validator and both
     * repositories; wrapped into factoryProvider.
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
     * factoryProvider through factoryProvider37 pair with view model classes by number only:
     * viewModelFactories puts factoryProvider under UsersViewModel, factoryProvider2 under
     * UserDetailViewModel, factoryProvider3 under UserNfcCardViewModel, and so on to
     * factoryProvider37 under VisitorScheduleViewModel. Renumbering one means changing both the
     * initialize step that sets it and the matching put, or a class would be paired with another
     * view model's factory.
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

    // The visitor check-in approval and visitor schedule screens: their view models and injectors.
    com.privovio.user.ui.visitor.approval.VisitorCheckInApproveModel_Factory visitorCheckInApproveModelProvider;

    /**
     * Wraps visitorCheckInApproveModelProvider in initialize7; viewModelFactories maps it to
     * VisitorCheckInApproveModel.
     */
    Provider<Object> factoryProvider36;

    /**
     * Assisted factory for VisitorScheduleViewModel from server holder, toast, visitor repository
     * and context, set in initialize7.
     */
    com.privovio.user.ui.visitor.schedule.VisitorScheduleViewModel_Factory visitorScheduleViewModelProvider;

    /**
     * Typed javax.inject.Provider rather than the dagger Provider used by the other numbered
     * fields, and filled with _Factory_Impl.create instead of createFactoryProvider;
     * viewModelFactories still just calls get() and casts the result.
     */
    javax.inject.Provider<Object> factoryProvider37;

    /**
     * The five provider fields for visitor check-in approval and schedule screens are all set at
     * the end of initialize7 and read only when the injector map is built.
     */
    Provider<VisitorActivityModule_VisitorCheckInApproveActivity$VisitorCheckInApproveActivitySubcomponent.Factory> visitorCheckInApproveActivitySubcomponentFactoryProvider;

    Provider<VisitorFragmentModule_VisitorCheckInApproveFragment$VisitorCheckInApproveFragmentSubcomponent.Factory> visitorCheckInApproveFragmentSubcomponentFactoryProvider;

    Provider<VisitorActivityModule_VisitorScheduleActivity$VisitorScheduleActivitySubcomponent.Factory> visitorScheduleActivitySubcomponentFactoryProvider;

    Provider<VisitorFragmentModule_VisitorScheduleFragment$VisitorScheduleFragmentSubcomponent.Factory> visitorScheduleFragmentSubcomponentFactoryProvider;

    Provider<VisitorFragmentModule_VisitorScheduleWeekFragment$VisitorScheduleWeekFragmentSubcomponent.Factory> visitorScheduleWeekFragmentSubcomponentFactoryProvider;

    // Runs the graph's initialisation steps in order.
    UserComponentImpl(BaseComponent baseComponentParam) {
      // Must precede the initialize calls: initialize4 builds the Get*Provider adapters from the
      // same BaseComponent, and subcomponents later read this field.
      this.baseComponent = baseComponentParam;
      // The steps run in a fixed order because later ones read fields set by earlier ones.
      // initialize to initialize3 set factory providers only. initialize4 creates the Get*Provider
      // adapters and the user and group repositories, and ends by setting
      // userNfcCardViewModelProvider, which initialize5 wraps first; putting initialize5 before
      // initialize4 would hand null providers to those view model factories.
      initialize(baseComponentParam);
      initialize2(baseComponentParam);
      initialize3(baseComponentParam);
      // The first step that depends on baseComponent: it builds the adapters that every view model
      // factory in initialize5 to initialize7 takes as arguments.
      initialize4(baseComponentParam);
      initialize5(baseComponentParam);
      initialize6(baseComponentParam);
      // Last step; it wraps visitorQrCodeInviteViewModelProvider from initialize6 and sets the
      // check-in approval and schedule providers that the injector map needs.
      initialize7(baseComponentParam);
    }

    // Maps each injectable class to the provider of its injector factory.
    Map<Class<?>,
        javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Builds a new immutable map on each call, reading each provider field as it stands then.
      // The raw (Provider) casts let fields typed for specific factories sit in a map of
      // Provider<AndroidInjector.Factory<?>>. The expected size is only a capacity hint: the map
      // gets 86 entries, more than 81. A class listed twice would make build() throw
      // IllegalArgumentException, and a class with no entry cannot be injected: dagger-android's
      // dispatcher throws IllegalArgumentException for it.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(81)
          .put(AddUserActivity.class, (Provider) addUserActivitySubcomponentFactoryProvider)
          .put(UserDetailActivity.class, (Provider) userDetailActivitySubcomponentFactoryProvider)
          .put(UserNfcCardActivity.class, (Provider) userNfcCardActivitySubcomponentFactoryProvider)
          .put(SelectUserGroupsActivity.class, (Provider) selectUserGroupsActivitySubcomponentFactoryProvider)
          .put(UserPolicyActivity.class, (Provider) userPolicyActivitySubcomponentFactoryProvider)
          .put(GroupDetailActivity.class, (Provider) groupDetailActivitySubcomponentFactoryProvider)
          .put(UserSettingPinActivity.class, (Provider) userSettingPinActivitySubcomponentFactoryProvider)
          .put(GroupAddActivity.class, (Provider) groupAddActivitySubcomponentFactoryProvider)
          .put(InviteUsersStandardActivity.class, (Provider) inviteUsersStandardActivitySubcomponentFactoryProvider)
          .put(UserFaceAddActivity.class, (Provider) userFaceAddActivitySubcomponentFactoryProvider)
          .put(UserGroupListActivity.class, (Provider) userGroupListActivitySubcomponentFactoryProvider)
          .put(UserEmailEditActivity.class, (Provider) userEmailEditActivitySubcomponentFactoryProvider)
          .put(UserEmployeeIdEditActivity.class, (Provider) userEmployeeIdEditActivitySubcomponentFactoryProvider)
          .put(UserFaceEditActivity.class, (Provider) userFaceEditActivitySubcomponentFactoryProvider)
          .put(UserNameEditActivity.class, (Provider) userNameEditActivitySubcomponentFactoryProvider)
          .put(UserOnboardDateEditActivity.class, (Provider) userOnboardDateEditActivitySubcomponentFactoryProvider)
          .put(UserPinEditActivity.class, (Provider) userPinEditActivitySubcomponentFactoryProvider)
          .put(VisitorReasonEditActivity.class, (Provider) visitorReasonEditActivitySubcomponentFactoryProvider)
          .put(VisitorInfoEditActivity.class, (Provider) visitorInfoEditActivitySubcomponentFactoryProvider)
          .put(GroupNameEditActivity.class, (Provider) groupNameEditActivitySubcomponentFactoryProvider)
          .put(GroupUserEditActivity.class, (Provider) groupUserEditActivitySubcomponentFactoryProvider)
          .put(UserLicensePlateEditActivity.class, (Provider) userLicensePlateEditActivitySubcomponentFactoryProvider)
          .put(UserLicensePlateActivity.class, (Provider) userLicensePlateActivitySubcomponentFactoryProvider)
          .put(UserTouchPassActivity.class, (Provider) userTouchPassActivitySubcomponentFactoryProvider)
          .put(AddEmailActivity.class, (Provider) addEmailActivitySubcomponentFactoryProvider)
          .put(UserPassNameEditActivity.class, (Provider) userPassNameEditActivitySubcomponentFactoryProvider)
          .put(UserPassEditActivity.class, (Provider) userPassEditActivitySubcomponentFactoryProvider)
          .put(UserApplication.class, (Provider) userApplicationComponentBuilderProvider)
          .put(UserListFragment.class, (Provider) userListFragmentSubcomponentFactoryProvider)
          .put(UserStatusTabFragment.class, (Provider) userStatusTabFragmentSubcomponentFactoryProvider)
          .put(UserTabMainFragment.class, (Provider) userTabMainFragmentSubcomponentFactoryProvider)
          .put(UserTabSearchFragment.class, (Provider) userTabSearchFragmentSubcomponentFactoryProvider)
          .put(UserTabFragment.class, (Provider) userTabFragmentSubcomponentFactoryProvider)
          .put(UserOverviewFragment.class, (Provider) userOverviewFragmentSubcomponentFactoryProvider)
          .put(GroupListFragment.class, (Provider) groupListFragmentSubcomponentFactoryProvider)
          .put(VisitorListFragment.class, (Provider) visitorListFragmentSubcomponentFactoryProvider)
          .put(UserMainFragment.class, (Provider) userMainFragmentSubcomponentFactoryProvider)
          .put(UserSettingFragment.class, (Provider) userSettingFragmentSubcomponentFactoryProvider)
          .put(GroupUserFragment.class, (Provider) groupUserFragmentSubcomponentFactoryProvider)
          .put(GroupSettingFragment.class, (Provider) groupSettingFragmentSubcomponentFactoryProvider)
          .put(VisitorsStatusFragment.class, (Provider) visitorsStatusFragmentSubcomponentFactoryProvider)
          .put(VisitorsStatusTabFragment.class, (Provider) visitorsStatusTabFragmentSubcomponentFactoryProvider)
          .put(InviteUsersStandardFragment.class, (Provider) inviteUsersStandardFragmentSubcomponentFactoryProvider)
          .put(InviteStandardDialogFragment.class, (Provider) inviteStandardDialogFragmentSubcomponentFactoryProvider)
          .put(UserFaceListFragment.class, (Provider) userFaceListFragmentSubcomponentFactoryProvider)
          .put(VisitorNfcCardActivity.class, (Provider) visitorNfcCardActivitySubcomponentFactoryProvider)
          .put(VisitorAddActivity.class, (Provider) visitorAddActivitySubcomponentFactoryProvider)
          .put(VisitorNfcCardDetailsActivity.class, (Provider) visitorNfcCardDetailsActivitySubcomponentFactoryProvider)
          .put(VisitorDetailsActivity.class, (Provider) visitorDetailsActivitySubcomponentFactoryProvider)
          .put(VisitorEmailEditActivity.class, (Provider) visitorEmailEditActivitySubcomponentFactoryProvider)
          .put(VisitorPinEditActivity.class, (Provider) visitorPinEditActivitySubcomponentFactoryProvider)
          .put(VisitorQrCodeInviteActivity.class, (Provider) visitorQrCodeInviteActivitySubcomponentFactoryProvider)
          .put(VisitorQrCodeEditActivity.class, (Provider) visitorQrCodeEditActivitySubcomponentFactoryProvider)
          .put(VisitorLicensePlateEditActivity.class, (Provider) visitorLicensePlateEditActivitySubcomponentFactoryProvider)
          .put(VisitorLicensePlateActivity.class, (Provider) visitorLicensePlateActivitySubcomponentFactoryProvider)
          .put(InformUsersListActivity.class, (Provider) informUsersListActivitySubcomponentFactoryProvider)
          .put(PhotoActivity.class, (Provider) photoActivitySubcomponentFactoryProvider)
          .put(SelectScheduleDialogFragment.class, (Provider) selectScheduleDialogFragmentSubcomponentFactoryProvider)
          .put(VisitorGeneralFragment.class, (Provider) visitorGeneralFragmentSubcomponentFactoryProvider)
          .put(VisitorAddFragment.class, (Provider) visitorAddFragmentSubcomponentFactoryProvider)
          .put(VisitorManageFragment.class, (Provider) visitorManageFragmentSubcomponentFactoryProvider)
          .put(VisitorQrCodeInviteFragment.class, (Provider) visitorQrCodeInviteFragmentSubcomponentFactoryProvider)
          .put(com.privovio.user.ui.visitor.approval.VisitorCheckInApproveActivity.class, (Provider) visitorCheckInApproveActivitySubcomponentFactoryProvider)
          .put(com.privovio.user.ui.visitor.approval.VisitorCheckInApproveFragment.class, (Provider) visitorCheckInApproveFragmentSubcomponentFactoryProvider)
          .put(com.privovio.user.ui.visitor.schedule.VisitorScheduleActivity.class, (Provider) visitorScheduleActivitySubcomponentFactoryProvider)
          .put(com.privovio.user.ui.visitor.schedule.VisitorScheduleFragment.class, (Provider) visitorScheduleFragmentSubcomponentFactoryProvider)
          .put(com.privovio.user.ui.visitor.schedule.week.VisitorScheduleWeekFragment.class, (Provider) visitorScheduleWeekFragmentSubcomponentFactoryProvider)
          .put(ChooseUserActivity.class, (Provider) chooseUserActivitySubcomponentFactoryProvider)
          .put(ChooseDoorGuardActivity.class, (Provider) chooseDoorGuardActivitySubcomponentFactoryProvider)
          .put(MoveGroupActivity.class, (Provider) moveGroupActivitySubcomponentFactoryProvider)
          .put(ChooseSingleUserActivity.class, (Provider) chooseSingleUserActivitySubcomponentFactoryProvider)
          .put(ChooseCallerManagerActivity.class, (Provider) chooseCallerManagerActivitySubcomponentFactoryProvider)
          .put(ChooseUserByGroupActivity.class, (Provider) chooseUserByGroupActivitySubcomponentFactoryProvider)
          .put(ChooseDoorGuardFragment.class, (Provider) chooseDoorGuardFragmentSubcomponentFactoryProvider)
          .put(ChoosePersonFragment.class, (Provider) choosePersonFragmentSubcomponentFactoryProvider)
          .put(ChoosePersonUserFragment.class, (Provider) choosePersonUserFragmentSubcomponentFactoryProvider)
          .put(ChoosePersonGroupFragment.class, (Provider) choosePersonGroupFragmentSubcomponentFactoryProvider)
          .put(MoveGroupFragment.class, (Provider) moveGroupFragmentSubcomponentFactoryProvider)
          .put(ChooseSingleUserFragment.class, (Provider) chooseSingleUserFragmentSubcomponentFactoryProvider)
          .put(ChooseSingleVisitorFragment.class, (Provider) chooseSingleVisitorFragmentSubcomponentFactoryProvider)
          .put(UserTouchPassAgreementDialogFragment.class, (Provider) userTouchPassAgreementDialogFragmentSubcomponentFactoryProvider)
          .put(UserTouchPassInviteDialogFragment.class, (Provider) userTouchPassInviteDialogFragmentSubcomponentFactoryProvider)
          .put(UserTouchPassAssignFragment.class, (Provider) userTouchPassAssignFragmentSubcomponentFactoryProvider)
          .put(ChooseCallerManagerDeviceFragment.class, (Provider) chooseCallerManagerDeviceFragmentSubcomponentFactoryProvider)
          .put(ChooseCallerManagerUserFragment.class, (Provider) chooseCallerManagerUserFragmentSubcomponentFactoryProvider)
          .put(ChooseCallerManagerPhoneNumberFragment.class, (Provider) chooseCallerManagerPhoneNumberFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Each call builds a fresh map and a fresh dispatcher; the second argument is an empty map, so
     * only the class keys above are used for dispatch.
     */
    DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Same entries as dispatchingAndroidInjectorOfObject but typed for IApplicationLife; the two
     * injectors hold equal maps built separately, not one shared instance.
     */
    DispatchingAndroidInjector<IApplicationLife> dispatchingAndroidInjectorOfIApplicationLife() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Sets the factory providers for 25 user and group activities plus AddEmailActivity and
     * UserTouchPassActivity; none reads baseComponent, so this step could run first without other
     * fields set.
     */
    private void initialize(final BaseComponent baseComponent) {
      // The anonymous provider does no memoizing: every get() creates a new factory, and since a
      // factory holds only the parent component, no state is carried between lookups.
      this.addUserActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_AddUserActivity$AddUserActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_AddUserActivity$AddUserActivitySubcomponent.Factory get() {
          // Passes the userComponentImpl field, which already refers to this component when the
          // provider is first called.
          return new AddUserActivitySubcomponentFactory(userComponentImpl);
        }
      };
      // Same pattern as the provider above; the injector map puts it under
      // UserDetailActivity.class.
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
      // Note that the factory type for GroupAddActivity is bound through the AddGroupActivity
      // interface name; the map key is GroupAddActivity.class.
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
      // Bound through the ApplePassActivity interface while the map key is
      // UserTouchPassActivity.class.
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

    /**
     * Sets providers for the pass edit activities, the UserApplication builder, the user, group,
     * visitor status and invite fragments, and the first visitor activities.
     */
    private void initialize2(final BaseComponent baseComponentParam) {
      this.userPassNameEditActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_UserPassNameEditActivity$UserPassNameEditActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_UserPassNameEditActivity$UserPassNameEditActivitySubcomponent.Factory get() {
          return new UserPassNameEditActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.userPassEditActivitySubcomponentFactoryProvider = new Provider<UserActivityModule_UserPassEditActivity$UserPassEditActivitySubcomponent.Factory>() {
        @Override
        public UserActivityModule_UserPassEditActivity$UserPassEditActivitySubcomponent.Factory get(
            ) {
          return new UserPassEditActivitySubcomponentFactory(userComponentImpl);
        }
      };
      // Gives a new UserApplicationComponentBuilder per get(); its seedInstance must be called
      // before build(), which otherwise throws IllegalStateException.
      this.userApplicationComponentBuilderProvider = new Provider<UserApplicationComponent.Builder>() {
        @Override
        public UserApplicationComponent.Builder get() {
          return new UserApplicationComponentBuilder(userComponentImpl);
        }
      };
      // Registered under UserListFragment.class; the interface name UsersFragment is used as it
      // stands.
      this.userListFragmentSubcomponentFactoryProvider = new Provider<UserFragmentModule_UsersFragment$UserListFragmentSubcomponent.Factory>() {
        @Override
        public UserFragmentModule_UsersFragment$UserListFragmentSubcomponent.Factory get() {
          return new UserListFragmentSubcomponentFactory(userComponentImpl);
        }
      };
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
      // Provider for GroupListFragment's factory, declared with the UserGroupListFragment
      // interface name.
      this.groupListFragmentSubcomponentFactoryProvider = new Provider<UserFragmentModule_UserGroupListFragment$GroupListFragmentSubcomponent.Factory>() {
        @Override
        public UserFragmentModule_UserGroupListFragment$GroupListFragmentSubcomponent.Factory get(
            ) {
          return new GroupListFragmentSubcomponentFactory(userComponentImpl);
        }
      };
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
      // The visitor activity providers start here and continue into initialize3.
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
      this.visitorEmailEditActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_VisitorEmailEditActivity$VisitorEmailEditActivitySubcomponent.Factory>() {
        @Override
        public VisitorActivityModule_VisitorEmailEditActivity$VisitorEmailEditActivitySubcomponent.Factory get(
            ) {
          return new VisitorEmailEditActivitySubcomponentFactory(userComponentImpl);
        }
      };
    }

        /**
         * Sets the rest of the visitor activity and fragment providers and all choose-user,
         * move-group and person-chooser providers; like the first two steps it reads no base
         * component service.
         */
        private void initialize3(final BaseComponent baseComponent) {
            // Each provider here follows the same rule: get() creates a new factory bound to this
            // component.
            this.visitorPinEditActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_VisitorPinEditActivity$VisitorPinEditActivitySubcomponent.Factory>() {

                @Override
                public VisitorActivityModule_VisitorPinEditActivity$VisitorPinEditActivitySubcomponent.Factory get() {
                    return new VisitorPinEditActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.visitorQrCodeInviteActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_VisitorQrCodeInviteActivity$VisitorQrCodeInviteActivitySubcomponent.Factory>() {

                @Override
                public VisitorActivityModule_VisitorQrCodeInviteActivity$VisitorQrCodeInviteActivitySubcomponent.Factory get() {
                    return new VisitorQrCodeInviteActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.visitorQrCodeEditActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_VisitorQrCodeEditActivity$VisitorQrCodeEditActivitySubcomponent.Factory>() {

                @Override
                public VisitorActivityModule_VisitorQrCodeEditActivity$VisitorQrCodeEditActivitySubcomponent.Factory get() {
                    return new VisitorQrCodeEditActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.visitorLicensePlateEditActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_VisitorLicensePlateEditActivity$VisitorLicensePlateEditActivitySubcomponent.Factory>() {

                @Override
                public VisitorActivityModule_VisitorLicensePlateEditActivity$VisitorLicensePlateEditActivitySubcomponent.Factory get() {
                    return new VisitorLicensePlateEditActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.visitorLicensePlateActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_VisitorLicensePlateActivity$VisitorLicensePlateActivitySubcomponent.Factory>() {

                @Override
                public VisitorActivityModule_VisitorLicensePlateActivity$VisitorLicensePlateActivitySubcomponent.Factory get() {
                    return new VisitorLicensePlateActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.informUsersListActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_InformUsersListActivity$InformUsersListActivitySubcomponent.Factory>() {

                @Override
                public VisitorActivityModule_InformUsersListActivity$InformUsersListActivitySubcomponent.Factory get() {
                    return new InformUsersListActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.photoActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_PhotoActivity$PhotoActivitySubcomponent.Factory>() {

                @Override
                public VisitorActivityModule_PhotoActivity$PhotoActivitySubcomponent.Factory get() {
                    return new PhotoActivitySubcomponentFactory(userComponentImpl);
                }
            };
            // Provider for SelectScheduleDialogFragment's factory, declared with the
            // ScheduleController interface name as it stands.
            this.selectScheduleDialogFragmentSubcomponentFactoryProvider = new Provider<VisitorFragmentModule_ScheduleController$SelectScheduleDialogFragmentSubcomponent.Factory>() {

                @Override
                public VisitorFragmentModule_ScheduleController$SelectScheduleDialogFragmentSubcomponent.Factory get() {
                    return new SelectScheduleDialogFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.visitorGeneralFragmentSubcomponentFactoryProvider = new Provider<VisitorFragmentModule_VisitorGeneralFragment$VisitorGeneralFragmentSubcomponent.Factory>() {

                @Override
                public VisitorFragmentModule_VisitorGeneralFragment$VisitorGeneralFragmentSubcomponent.Factory get() {
                    return new VisitorGeneralFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.visitorAddFragmentSubcomponentFactoryProvider = new Provider<VisitorFragmentModule_VisitorAddFragment$VisitorAddFragmentSubcomponent.Factory>() {

                @Override
                public VisitorFragmentModule_VisitorAddFragment$VisitorAddFragmentSubcomponent.Factory get() {
                    return new VisitorAddFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.visitorManageFragmentSubcomponentFactoryProvider = new Provider<VisitorFragmentModule_VisitorManageFragment$VisitorManageFragmentSubcomponent.Factory>() {

                @Override
                public VisitorFragmentModule_VisitorManageFragment$VisitorManageFragmentSubcomponent.Factory get() {
                    return new VisitorManageFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.visitorQrCodeInviteFragmentSubcomponentFactoryProvider = new Provider<VisitorFragmentModule_VisitorQrCodeInviteFragment$VisitorQrCodeInviteFragmentSubcomponent.Factory>() {

                @Override
                public VisitorFragmentModule_VisitorQrCodeInviteFragment$VisitorQrCodeInviteFragmentSubcomponent.Factory get() {
                    return new VisitorQrCodeInviteFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            // The choose-user activity providers begin here; their view model factories are built
            // later, in initialize6 and initialize7.
            this.chooseUserActivitySubcomponentFactoryProvider = new Provider<ChooseUserActivityModule_ChooseUserActivity$ChooseUserActivitySubcomponent.Factory>() {

                @Override
                public ChooseUserActivityModule_ChooseUserActivity$ChooseUserActivitySubcomponent.Factory get() {
                    return new ChooseUserActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.chooseDoorGuardActivitySubcomponentFactoryProvider = new Provider<ChooseUserActivityModule_ChooseDoorGuardActivity$ChooseDoorGuardActivitySubcomponent.Factory>() {

                @Override
                public ChooseUserActivityModule_ChooseDoorGuardActivity$ChooseDoorGuardActivitySubcomponent.Factory get() {
                    return new ChooseDoorGuardActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.moveGroupActivitySubcomponentFactoryProvider = new Provider<ChooseUserActivityModule_MoveGroupActivity$MoveGroupActivitySubcomponent.Factory>() {

                @Override
                public ChooseUserActivityModule_MoveGroupActivity$MoveGroupActivitySubcomponent.Factory get() {
                    return new MoveGroupActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.chooseSingleUserActivitySubcomponentFactoryProvider = new Provider<ChooseUserActivityModule_ChooseSingleUserActivity$ChooseSingleUserActivitySubcomponent.Factory>() {

                @Override
                public ChooseUserActivityModule_ChooseSingleUserActivity$ChooseSingleUserActivitySubcomponent.Factory get() {
                    return new ChooseSingleUserActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.chooseCallerManagerActivitySubcomponentFactoryProvider = new Provider<ChooseUserActivityModule_ChooseCallerManagerActivity$ChooseCallerManagerActivitySubcomponent.Factory>() {

                @Override
                public ChooseUserActivityModule_ChooseCallerManagerActivity$ChooseCallerManagerActivitySubcomponent.Factory get() {
                    return new ChooseCallerManagerActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.chooseUserByGroupActivitySubcomponentFactoryProvider = new Provider<ChooseUserActivityModule_ChooseUserByGroupActivity$ChooseUserByGroupActivitySubcomponent.Factory>() {

                @Override
                public ChooseUserActivityModule_ChooseUserByGroupActivity$ChooseUserByGroupActivitySubcomponent.Factory get() {
                    return new ChooseUserByGroupActivitySubcomponentFactory(userComponentImpl);
                }
            };
            // Fragment providers for the chooser screens follow; the caller manager fragments are
            // set in initialize4.
            this.chooseDoorGuardFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_ChooseDoorGuardFragment$ChooseDoorGuardFragmentSubcomponent.Factory>() {

                @Override
                public ChooseUserFragmentModule_ChooseDoorGuardFragment$ChooseDoorGuardFragmentSubcomponent.Factory get() {
                    return new ChooseDoorGuardFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.choosePersonFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_ChoosePersonFragment$ChoosePersonFragmentSubcomponent.Factory>() {

                @Override
                public ChooseUserFragmentModule_ChoosePersonFragment$ChoosePersonFragmentSubcomponent.Factory get() {
                    return new ChoosePersonFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.choosePersonUserFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_ChoosePersonUserFragment$ChoosePersonUserFragmentSubcomponent.Factory>() {

                @Override
                public ChooseUserFragmentModule_ChoosePersonUserFragment$ChoosePersonUserFragmentSubcomponent.Factory get() {
                    return new ChoosePersonUserFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.choosePersonGroupFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_ChoosePersonGroupFragment$ChoosePersonGroupFragmentSubcomponent.Factory>() {

                @Override
                public ChooseUserFragmentModule_ChoosePersonGroupFragment$ChoosePersonGroupFragmentSubcomponent.Factory get() {
                    return new ChoosePersonGroupFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.moveGroupFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_MoveGroupFragment$MoveGroupFragmentSubcomponent.Factory>() {

                @Override
                public ChooseUserFragmentModule_MoveGroupFragment$MoveGroupFragmentSubcomponent.Factory get() {
                    return new MoveGroupFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.chooseSingleUserFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_ChooseSingleUserFragment$ChooseSingleUserFragmentSubcomponent.Factory>() {

                @Override
                public ChooseUserFragmentModule_ChooseSingleUserFragment$ChooseSingleUserFragmentSubcomponent.Factory get() {
                    return new ChooseSingleUserFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.chooseSingleVisitorFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_ChooseSingleVisitorFragment$ChooseSingleVisitorFragmentSubcomponent.Factory>() {

                @Override
                public ChooseUserFragmentModule_ChooseSingleVisitorFragment$ChooseSingleVisitorFragmentSubcomponent.Factory get() {
                    return new ChooseSingleVisitorFragmentSubcomponentFactory(userComponentImpl);
                }
            };
        }

    /**
     * Finishes the factory providers with the pass and caller manager fragments, then builds the
     * base component adapters, the user and group repositories and the first view model factories.
     */
    private void initialize4(final BaseComponent baseComponent) {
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
      // The adapters must exist before the repositories on the following lines are created,
      // because each repository factory takes them as arguments when it is built.
      this.getGsonProvider = new GetGsonProvider(baseComponent);
      this.getAppConsoleDataSourceProvider = new GetAppConsoleDataSourceProvider(baseComponent);
      this.getAppPreferenceProvider = new GetAppPreferenceProvider(baseComponent);
      // Memoized with DoubleCheck; it takes the Gson, console data source and preference adapters
      // created on the three lines above, so moving this line above them would pass null providers
      // to the factory.
      this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(getGsonProvider, getGsonProvider, getAppConsoleDataSourceProvider, getAppPreferenceProvider));
      // Needed before the next line, whose group repository factory takes the user profile manager
      // adapter.
      this.getUserProfileManagerProvider = new GetUserProfileManagerProvider(baseComponent);
      // Group repository, memoized the same way as the user repository.
      this.groupRepositoryProvider = DoubleCheck.provider(GroupRepository_Factory.create(getGsonProvider, getUserProfileManagerProvider, getGsonProvider, getAppConsoleDataSourceProvider, getAppPreferenceProvider));
      // The context and validator adapters are created here, so every view model factory from this
      // point on can take them.
      this.getApplicationContextProvider = new GetApplicationContextProvider(baseComponent);
      this.getUniFiScopesValidatorProvider = new GetUniFiScopesValidatorProvider(baseComponent);
      this.usersViewModelProvider = UsersViewModel_Factory.create(getApplicationContextProvider, getUniFiScopesValidatorProvider, userRepositoryProvider, groupRepositoryProvider);
      // factoryProvider becomes the entry under UsersViewModel in viewModelFactories.
      this.factoryProvider = UsersViewModel_Factory_Impl.createFactoryProvider(usersViewModelProvider);
      // These six adapters feed UserDetailViewModel on 2993, the largest factory here with ten
      // dependencies.
      this.getUniFiRepositoryProvider = new GetUniFiRepositoryProvider(baseComponent);
      this.getServerHolderProvider = new GetServerHolderProvider(baseComponent);
      this.getAppToastProvider = new GetAppToastProvider(baseComponent);
      this.getConsoleSettingsPreferenceProvider = new GetConsoleSettingsPreferenceProvider(baseComponent);
      this.getCredentialRepositoryProvider = new GetCredentialRepositoryProvider(baseComponent);
      this.getAppControllerProvider = new GetAppControllerProvider(baseComponent);
      this.userDetailViewModelProvider = UserDetailViewModel_Factory.create(getApplicationContextProvider, userRepositoryProvider, getUniFiRepositoryProvider, getServerHolderProvider, getAppToastProvider, getUniFiScopesValidatorProvider, getUserProfileManagerProvider, getConsoleSettingsPreferenceProvider, getCredentialRepositoryProvider, getAppControllerProvider);
      // factoryProvider2 becomes the UserDetailViewModel entry.
      this.factoryProvider2 = UserDetailViewModel_Factory_Impl.createFactoryProvider(userDetailViewModelProvider);
      // Set last in this step and wrapped as factoryProvider3 at the start of initialize5, which
      // is why initialize5 must run after initialize4.
      this.userNfcCardViewModelProvider = UserNfcCardViewModel_Factory.create(getApplicationContextProvider);
    }

    /**
     * Builds the view model factories for add user, groups, policy, visitor list, user list,
     * search, invites, face add and group list, and creates the visitor repository.
     */
    private void initialize5(final BaseComponent baseComponent) {
      // Uses userNfcCardViewModelProvider from the end of initialize4.
      this.factoryProvider3 = UserNfcCardViewModel_Factory_Impl.createFactoryProvider(userNfcCardViewModelProvider);
      this.addUserViewModelProvider = AddUserViewModel_Factory.create(getApplicationContextProvider, userRepositoryProvider, getUniFiScopesValidatorProvider, getServerHolderProvider, getCredentialRepositoryProvider);
      // factoryProvider4 is the AddUserViewModel entry.
      this.factoryProvider4 = AddUserViewModel_Factory_Impl.createFactoryProvider(addUserViewModelProvider);
      this.selectUserGroupsViewModelProvider = SelectUserGroupsViewModel_Factory.create(groupRepositoryProvider, userRepositoryProvider);
      // factoryProvider5 pairs with SelectUserGroupsViewModel, which takes only the two
      // repositories.
      this.factoryProvider5 = SelectUserGroupsViewModel_Factory_Impl.createFactoryProvider(selectUserGroupsViewModelProvider);
      this.userPolicyViewModelProvider = UserPolicyViewModel_Factory.create(getApplicationContextProvider);
      this.factoryProvider6 = UserPolicyViewModel_Factory_Impl.createFactoryProvider(userPolicyViewModelProvider);
      this.groupDetailViewModelProvider = GroupDetailViewModel_Factory.create(getApplicationContextProvider, groupRepositoryProvider, userRepositoryProvider, getServerHolderProvider, getAppToastProvider, getUniFiScopesValidatorProvider);
      // factoryProvider7 is the GroupDetailViewModel entry.
      this.factoryProvider7 = GroupDetailViewModel_Factory_Impl.createFactoryProvider(groupDetailViewModelProvider);
      this.addGroupViewModelProvider = AddGroupViewModel_Factory.create(groupRepositoryProvider, getServerHolderProvider, getApplicationContextProvider);
      this.factoryProvider8 = AddGroupViewModel_Factory_Impl.createFactoryProvider(addGroupViewModelProvider);
      this.visitorRepositoryProvider = DoubleCheck.provider(VisitorRepository_Factory.create(getGsonProvider));
      this.visitorListViewModelProvider = VisitorListViewModel_Factory.create(visitorRepositoryProvider);
      // factoryProvider9 is the VisitorListViewModel entry.
      this.factoryProvider9 = VisitorListViewModel_Factory_Impl.createFactoryProvider(visitorListViewModelProvider);
      this.userListViewModelProvider = UserListViewModel_Factory.create(getApplicationContextProvider, getAppPreferenceProvider, userRepositoryProvider, getUniFiRepositoryProvider);
      this.factoryProvider10 = UserListViewModel_Factory_Impl.createFactoryProvider(userListViewModelProvider);
      this.userTabSearchViewModelProvider = UserTabSearchViewModel_Factory.create(getApplicationContextProvider, getAppPreferenceProvider, getServerHolderProvider, userRepositoryProvider, groupRepositoryProvider, getAppConsoleDataSourceProvider);
      // factoryProvider11 is the UserTabSearchViewModel entry; that view model takes six
      // dependencies including the console data source.
      this.factoryProvider11 = UserTabSearchViewModel_Factory_Impl.createFactoryProvider(userTabSearchViewModelProvider);
      this.inviteUsersStandardViewModelProvider = InviteUsersStandardViewModel_Factory.create(getApplicationContextProvider, userRepositoryProvider, getAppControllerProvider);
      this.factoryProvider12 = InviteUsersStandardViewModel_Factory_Impl.createFactoryProvider(inviteUsersStandardViewModelProvider);
      this.userFaceAddViewModelProvider = UserFaceAddViewModel_Factory.create(getUniFiScopesValidatorProvider, userRepositoryProvider, getAppPreferenceProvider);
      this.factoryProvider13 = UserFaceAddViewModel_Factory_Impl.createFactoryProvider(userFaceAddViewModelProvider);
      this.userGroupListViewModelProvider = UserGroupListViewModel_Factory.create(groupRepositoryProvider, userRepositoryProvider);
      this.factoryProvider14 = UserGroupListViewModel_Factory_Impl.createFactoryProvider(userGroupListViewModelProvider);
      // Set last in this step and wrapped as factoryProvider15 at the start of initialize6.
      this.visitorGeneralViewModelProvider = VisitorGeneralViewModel_Factory.create(getApplicationContextProvider, getAppToastProvider, getServerHolderProvider, visitorRepositoryProvider);
    }

    /**
     * Builds factories for visitor general, NFC card, add, edit, the choose-user repository and
     * its view models, move group, group edit, license plate and the QR invite view model.
     */
    private void initialize6(final BaseComponent baseComponentParam) {
      // Relies on visitorGeneralViewModelProvider from the end of initialize5.
      this.factoryProvider15 = VisitorGeneralViewModel_Factory_Impl.createFactoryProvider(visitorGeneralViewModelProvider);
      this.visitorNfcCardViewModelProvider = VisitorNfcCardViewModel_Factory.create(getAppToastProvider, visitorRepositoryProvider);
      this.factoryProvider16 = VisitorNfcCardViewModel_Factory_Impl.createFactoryProvider(visitorNfcCardViewModelProvider);
      this.visitorAddViewModelProvider = VisitorAddViewModel_Factory.create(getApplicationContextProvider, getAppToastProvider, getServerHolderProvider, visitorRepositoryProvider);
      this.factoryProvider17 = VisitorAddViewModel_Factory_Impl.createFactoryProvider(visitorAddViewModelProvider);
      // The NFC card details view model factory takes no dependencies from the graph.
      this.visitorNfcCardDetailsViewModelProvider = VisitorNfcCardDetailsViewModel_Factory.create();
      this.factoryProvider18 = VisitorNfcCardDetailsViewModel_Factory_Impl.createFactoryProvider(visitorNfcCardDetailsViewModelProvider);
      this.commonUserEditViewModelProvider = CommonUserEditViewModel_Factory.create(getApplicationContextProvider, userRepositoryProvider, getServerHolderProvider, getCredentialRepositoryProvider, getAppPreferenceProvider);
      this.factoryProvider19 = CommonUserEditViewModel_Factory_Impl.createFactoryProvider(commonUserEditViewModelProvider);
      this.visitorEditViewModelProvider = VisitorEditViewModel_Factory.create(getApplicationContextProvider, visitorRepositoryProvider, getCredentialRepositoryProvider, getAppToastProvider);
      this.factoryProvider20 = VisitorEditViewModel_Factory_Impl.createFactoryProvider(visitorEditViewModelProvider);
      this.chooseUserRepositoryProvider = DoubleCheck.provider(ChooseUserRepository_Factory.create(getApplicationContextProvider, getAppPreferenceProvider, getGsonProvider, getUniFiScopesValidatorProvider, getAppConsoleDataSourceProvider));
      this.chooseUserViewModelProvider = ChooseUserViewModel_Factory.create(chooseUserRepositoryProvider, getApplicationContextProvider);
      // factoryProvider21 is the ChooseUserViewModel entry.
      this.factoryProvider21 = ChooseUserViewModel_Factory_Impl.createFactoryProvider(chooseUserViewModelProvider);
      this.chooseDoorGuardViewModelProvider = ChooseDoorGuardViewModel_Factory.create(chooseUserRepositoryProvider, userRepositoryProvider, getServerHolderProvider, getUniFiScopesValidatorProvider, getApplicationContextProvider);
      this.factoryProvider22 = ChooseDoorGuardViewModel_Factory_Impl.createFactoryProvider(chooseDoorGuardViewModelProvider);
      this.choosePersonViewModelProvider = ChoosePersonViewModel_Factory.create(chooseUserRepositoryProvider, groupRepositoryProvider, getServerHolderProvider, getUniFiScopesValidatorProvider, getApplicationContextProvider);
      this.factoryProvider23 = ChoosePersonViewModel_Factory_Impl.createFactoryProvider(choosePersonViewModelProvider);
      this.moveGroupViewModelProvider = MoveGroupViewModel_Factory.create(getServerHolderProvider, getApplicationContextProvider);
      // factoryProvider24 pairs with MoveGroupViewModel, which takes server holder and context.
      this.factoryProvider24 = MoveGroupViewModel_Factory_Impl.createFactoryProvider(moveGroupViewModelProvider);
      this.commonGroupEditViewModelProvider = CommonGroupEditViewModel_Factory.create(getApplicationContextProvider, groupRepositoryProvider);
      this.factoryProvider25 = CommonGroupEditViewModel_Factory_Impl.createFactoryProvider(commonGroupEditViewModelProvider);
      this.userLicensePlateViewModelProvider = UserLicensePlateViewModel_Factory.create(getCredentialRepositoryProvider, getApplicationContextProvider);
      this.factoryProvider26 = UserLicensePlateViewModel_Factory_Impl.createFactoryProvider(userLicensePlateViewModelProvider);
      // Set last in this step and wrapped as factoryProvider27 at the start of initialize7.
      this.visitorQrCodeInviteViewModelProvider = VisitorQrCodeInviteViewModel_Factory.create(getApplicationContextProvider, visitorRepositoryProvider, getCredentialRepositoryProvider, getUserProfileManagerProvider);
    }

    /**
     * Wraps the QR invite factory, builds the remaining chooser, pass, license plate, inform
     * users, check-in approval and schedule view model factories, and sets five subcomponent
     * factory providers.
     */
    private void initialize7(final BaseComponent baseComponentParam) {
      // Uses visitorQrCodeInviteViewModelProvider set at the end of initialize6.
      this.factoryProvider27 = VisitorQrCodeInviteViewModel_Factory_Impl.createFactoryProvider(visitorQrCodeInviteViewModelProvider);
      // Takes both the choose-user and visitor repositories, so both memoized providers must
      // already exist.
      this.chooseSingleUserViewModelProvider = ChooseSingleUserViewModel_Factory.create(chooseUserRepositoryProvider, visitorRepositoryProvider, getApplicationContextProvider, getUniFiScopesValidatorProvider);
      this.factoryProvider28 = ChooseSingleUserViewModel_Factory_Impl.createFactoryProvider(chooseSingleUserViewModelProvider);
      this.userTouchPassViewModelProvider = UserTouchPassViewModel_Factory.create(getServerHolderProvider, userRepositoryProvider, getApplicationContextProvider);
      this.factoryProvider29 = UserTouchPassViewModel_Factory_Impl.createFactoryProvider(userTouchPassViewModelProvider);
      this.userTouchPassInviteViewModelProvider = UserTouchPassInviteViewModel_Factory.create(getServerHolderProvider, userRepositoryProvider, getUniFiScopesValidatorProvider, getApplicationContextProvider);
      this.factoryProvider30 = UserTouchPassInviteViewModel_Factory_Impl.createFactoryProvider(userTouchPassInviteViewModelProvider);
      this.userTouchPassAgreementViewModelProvider = UserTouchPassAgreementViewModel_Factory.create(getUniFiRepositoryProvider, getUniFiScopesValidatorProvider, getUserProfileManagerProvider, getApplicationContextProvider);
      this.factoryProvider31 = UserTouchPassAgreementViewModel_Factory_Impl.createFactoryProvider(userTouchPassAgreementViewModelProvider);
      this.visitorLicensePlateViewModelProvider = VisitorLicensePlateViewModel_Factory.create(getApplicationContextProvider);
      this.factoryProvider32 = VisitorLicensePlateViewModel_Factory_Impl.createFactoryProvider(visitorLicensePlateViewModelProvider);
      this.informUsersViewModelProvider = InformUsersViewModel_Factory.create(visitorRepositoryProvider);
      this.factoryProvider33 = InformUsersViewModel_Factory_Impl.createFactoryProvider(informUsersViewModelProvider);
      // The caller manager view model takes six providers, including the group, choose-user and
      // user repositories.
      this.chooseCallerManagerViewModelProvider = ChooseCallerManagerViewModel_Factory.create(getServerHolderProvider, groupRepositoryProvider, chooseUserRepositoryProvider, userRepositoryProvider, getUniFiScopesValidatorProvider, getApplicationContextProvider);
      this.factoryProvider34 = ChooseCallerManagerViewModel_Factory_Impl.createFactoryProvider(chooseCallerManagerViewModelProvider);
      this.chooseUserByGroupViewModelProvider = ChooseUserByGroupViewModel_Factory.create(getApplicationContextProvider, userRepositoryProvider, groupRepositoryProvider, chooseUserRepositoryProvider, getUniFiScopesValidatorProvider);
      this.factoryProvider35 = ChooseUserByGroupViewModel_Factory_Impl.createFactoryProvider(chooseUserByGroupViewModelProvider);
      // Check-in approval view model factory from context, server holder, toast and visitor
      // repository.
      this.visitorCheckInApproveModelProvider = com.privovio.user.ui.visitor.approval.VisitorCheckInApproveModel_Factory.create(getApplicationContextProvider, getServerHolderProvider, getAppToastProvider, visitorRepositoryProvider);
      this.factoryProvider36 = com.privovio.user.ui.visitor.approval.VisitorCheckInApproveModel_Factory_Impl.createFactoryProvider(visitorCheckInApproveModelProvider);
      this.visitorScheduleViewModelProvider = com.privovio.user.ui.visitor.schedule.VisitorScheduleViewModel_Factory.create(getServerHolderProvider, getAppToastProvider, visitorRepositoryProvider, getApplicationContextProvider);
      // Unlike the numbered providers before it, this one is made with _Factory_Impl.create.
      this.factoryProvider37 = com.privovio.user.ui.visitor.schedule.VisitorScheduleViewModel_Factory_Impl.create(visitorScheduleViewModelProvider);
      // From here on only subcomponent factory providers are set; they read nothing from the view
      // model fields above.
      this.visitorCheckInApproveActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_VisitorCheckInApproveActivity$VisitorCheckInApproveActivitySubcomponent.Factory>() {
        @Override
        public VisitorActivityModule_VisitorCheckInApproveActivity$VisitorCheckInApproveActivitySubcomponent.Factory get() {
          return new VisitorCheckInApproveActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.visitorCheckInApproveFragmentSubcomponentFactoryProvider = new Provider<VisitorFragmentModule_VisitorCheckInApproveFragment$VisitorCheckInApproveFragmentSubcomponent.Factory>() {
        @Override
        public VisitorFragmentModule_VisitorCheckInApproveFragment$VisitorCheckInApproveFragmentSubcomponent.Factory get() {
          return new VisitorCheckInApproveFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.visitorScheduleActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_VisitorScheduleActivity$VisitorScheduleActivitySubcomponent.Factory>() {
        @Override
        public VisitorActivityModule_VisitorScheduleActivity$VisitorScheduleActivitySubcomponent.Factory get() {
          return new VisitorScheduleActivitySubcomponentFactory(userComponentImpl);
        }
      };
      this.visitorScheduleFragmentSubcomponentFactoryProvider = new Provider<VisitorFragmentModule_VisitorScheduleFragment$VisitorScheduleFragmentSubcomponent.Factory>() {
        @Override
        public VisitorFragmentModule_VisitorScheduleFragment$VisitorScheduleFragmentSubcomponent.Factory get() {
          return new VisitorScheduleFragmentSubcomponentFactory(userComponentImpl);
        }
      };
      this.visitorScheduleWeekFragmentSubcomponentFactoryProvider = new Provider<VisitorFragmentModule_VisitorScheduleWeekFragment$VisitorScheduleWeekFragmentSubcomponent.Factory>() {
        @Override
        public VisitorFragmentModule_VisitorScheduleWeekFragment$VisitorScheduleWeekFragmentSubcomponent.Factory get() {
          return new VisitorScheduleWeekFragmentSubcomponentFactory(userComponentImpl);
        }
      };
    }

    /**
     * Entry point used by the module injector; it fills the AccessModuleInjector with the two
     * dispatching injectors.
     */
    @Override
    public void inject(AccessModuleInjector<UserComponent> userComponentAccessModuleInjector) {
      injectAccessModuleInjector(userComponentAccessModuleInjector);
    }

    @Override
    public AppPreference getAppPreference() {
      // Not memoized: each call asks the base component again, and a null result throws
      // NullPointerException.
      return Preconditions.checkNotNullFromComponent(baseComponent.getAppPreference());
    }

    @Override
    public UniFiScopesValidator getUniFiScopesValidator() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getUniFiScopesValidator());
    }

    @Override
    public UserProfileManager getUserProfileManager() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getUserProfileManager());
    }

    @Override
    public UserRepository getUserRepository() {
      // Returns the memoized instance, the same object that view models and AddEmailActivity
      // receive.
      return userRepositoryProvider.get();
    }

    @Override
    public GroupRepository getGroupRepository() {
      return groupRepositoryProvider.get();
    }

    /**
     * Rebuilds the map on each call and calls get() on all 37 numbered providers; the expected
     * size of 35 is only a capacity hint. Each value is cast to AssistedViewModelFactory, and the
     * key for each provider follows the numbering noted at factoryProvider.
     */
    @Override
    public Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> viewModelFactories(
        ) {
      return ImmutableMap.<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>>builderWithExpectedSize(35).put(UsersViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider.get()).put(UserDetailViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider2.get()).put(UserNfcCardViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider3.get()).put(AddUserViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider4.get()).put(SelectUserGroupsViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider5.get()).put(UserPolicyViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider6.get()).put(GroupDetailViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider7.get()).put(AddGroupViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider8.get()).put(VisitorListViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider9.get()).put(UserListViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider10.get()).put(UserTabSearchViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider11.get()).put(InviteUsersStandardViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider12.get()).put(UserFaceAddViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider13.get()).put(UserGroupListViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider14.get()).put(VisitorGeneralViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider15.get()).put(VisitorNfcCardViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider16.get()).put(VisitorAddViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider17.get()).put(VisitorNfcCardDetailsViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider18.get()).put(CommonUserEditViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider19.get()).put(VisitorEditViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider20.get()).put(ChooseUserViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider21.get()).put(ChooseDoorGuardViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider22.get()).put(ChoosePersonViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider23.get()).put(MoveGroupViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider24.get()).put(CommonGroupEditViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider25.get()).put(UserLicensePlateViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider26.get()).put(VisitorQrCodeInviteViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider27.get()).put(ChooseSingleUserViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider28.get()).put(UserTouchPassViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider29.get()).put(UserTouchPassInviteViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider30.get()).put(UserTouchPassAgreementViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider31.get()).put(VisitorLicensePlateViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider32.get()).put(InformUsersViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider33.get()).put(ChooseCallerManagerViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider34.get()).put(ChooseUserByGroupViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider35.get()).put(com.privovio.user.ui.visitor.approval.VisitorCheckInApproveModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider36.get()).put(com.privovio.user.ui.visitor.schedule.VisitorScheduleViewModel.class, (AssistedViewModelFactory<?, ?>) factoryProvider37.get()).build();
    }

    @Override
    public VisitorRepository getVisitorRepository() {
      // Returns the memoized visitor repository shared with every visitor view model.
      return visitorRepositoryProvider.get();
    }

    /**
     * Sets the general and the IApplicationLife dispatching injectors, each built fresh from a new
     * map, and only then calls injectSetInjected, so the flag is set after both injectors are in
     * place.
     */
    private AccessModuleInjector<UserComponent> injectAccessModuleInjector(
        AccessModuleInjector<UserComponent> instance) {
      BaseModuleInjector_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseModuleInjector_MembersInjector.injectApplicationLifeInjector(instance, dispatchingAndroidInjectorOfIApplicationLife());
      BaseModuleInjector_MembersInjector.injectSetInjected(instance);
      return instance;
    }

    /**
     * Static adapter that turns a base component getter into a Provider; being static it holds
     * only the base component, not this component, and it asks the base component anew on every
     * get().
     */
    private static final class GetAppConsoleDataSourceProvider implements Provider<IAppConsoleDataSource> {
      private final BaseComponent baseComponent;

      GetAppConsoleDataSourceProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public IAppConsoleDataSource get() {
        // A null data source throws NullPointerException here, when a repository or view model
        // factory first calls get().
        return Preconditions.checkNotNullFromComponent(baseComponent.getAppConsoleDataSource());
      }
    }

    /**
     * Adapter for AppController; used by the user detail and invite users view model factories.
     */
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

    /**
     * Adapter for AppPreference; read by the user and group repository factories and several view
     * model factories.
     */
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

    /**
     * Adapter for AppToast; passed to view model factories that show messages, such as group
     * detail and the visitor screens.
     */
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

    /**
     * Adapter for the application context; the most widely used provider in this component, also
     * reached by the two subcomponent modules.
     */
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

    /**
     * Adapter for ConsoleSettingsPreference; only UserDetailViewModel's factory takes it.
     */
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

    /**
     * Adapter for CredentialRepository; each get() returns whatever the base component holds at
     * that moment.
     */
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

    /**
     * Adapter for Gson; feeds the four repository factories.
     */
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

    /**
     * Adapter for ServerHolder; taken by most view model factories that talk to a server.
     */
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

    /**
     * Adapter for UniFiRepository, used by the user detail, user list and pass agreement view
     * model factories.
     */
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

    /**
     * Adapter for UniFiScopesValidator; checked for null on each get().
     */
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

    /**
     * Adapter for UserProfileManager; the group repository and several view model factories take
     * it.
     */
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

  /**
   * Factory for UserLicensePlateEditActivity, set in initialize.
   */
  private static final class UserLicensePlateEditActivitySubcomponentFactory implements UserActivityModule_UserLicensePlateEditActivity$UserLicensePlateEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private UserLicensePlateEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_UserLicensePlateEditActivity$UserLicensePlateEditActivitySubcomponent create(
        UserLicensePlateEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UserLicensePlateEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Factory for UserLicensePlateActivity, set in initialize.
   */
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

  /**
   * Subcomponent for UserLicensePlateActivity with an empty inject.
   */
  private static final class UserLicensePlateActivitySubcomponentImpl implements UserActivityModule_UserLicensePlateActivity$UserLicensePlateActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserLicensePlateActivitySubcomponentImpl userLicensePlateActivitySubcomponentImpl = this;

    UserLicensePlateActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserLicensePlateActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Empty body; the activity gets no member.
     */
    @Override
    public void inject(UserLicensePlateActivity instance) {
    }
  }

  /**
   * Factory for UserGroupListActivity, set in initialize.
   */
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

  /**
   * Subcomponent for UserGroupListActivity; injects toast and scopes validator.
   */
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
     * Toast first, then validator, both from the base component.
     */
    private UserGroupListActivity injectUserGroupListActivity(UserGroupListActivity instance) {
      UserGroupListActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      UserGroupListActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for UserFaceListFragment, set in initialize2.
   */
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

  /**
   * Subcomponent for UserFaceListFragment; it only builds a controller.
   */
  private static final class UserFaceListFragmentSubcomponentImpl implements UserFragmentModule_UserFaceListFragment$UserFaceListFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserFaceListFragmentSubcomponentImpl userFaceListFragmentSubcomponentImpl = this;

    UserFaceListFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        UserFaceListFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * A new UserFaceController per call, built from the application context alone.
     */
    UserFaceController userFaceController() {
      return new UserFaceController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()));
    }

    @Override
    public void inject(UserFaceListFragment instance) {
      injectUserFaceListFragment(instance);
    }

    /**
     * The controller is the single member set.
     */
    private UserFaceListFragment injectUserFaceListFragment(UserFaceListFragment instance) {
      UserFaceListFragment_MembersInjector.injectController(instance, userFaceController());
      return instance;
    }
  }

  /**
   * Factory for UserFaceEditActivity, set in initialize.
   */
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

  /**
   * Subcomponent for UserFaceEditActivity with an empty inject.
   */
  private static final class UserFaceEditActivitySubcomponentImpl implements UserActivityModule_UserFaceEditActivity$UserFaceEditActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserFaceEditActivitySubcomponentImpl userFaceEditActivitySubcomponentImpl = this;

    UserFaceEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserFaceEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Empty body; nothing is set.
     */
    @Override
    public void inject(UserFaceEditActivity instance) {
    }
  }

  /**
   * Factory for UserFaceAddActivity, set in initialize.
   */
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

  /**
   * Subcomponent for UserFaceAddActivity; injects app preference and toast.
   */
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
     * Preference then toast, each read per call.
     */
    private UserFaceAddActivity injectUserFaceAddActivity(UserFaceAddActivity instance) {
      UserFaceAddActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      UserFaceAddActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for UserEmployeeIdEditActivity, set in initialize.
   */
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

  /**
   * Subcomponent for UserEmployeeIdEditActivity with an empty inject.
   */
  private static final class UserEmployeeIdEditActivitySubcomponentImpl implements UserActivityModule_UserEmployeeIdEditActivity$UserEmployeeIdEditActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserEmployeeIdEditActivitySubcomponentImpl userEmployeeIdEditActivitySubcomponentImpl = this;

    UserEmployeeIdEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserEmployeeIdEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Empty body; nothing is set.
     */
    @Override
    public void inject(UserEmployeeIdEditActivity instance) {
    }
  }

  /**
   * Factory for UserEmailEditActivity, set in initialize.
   */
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

  /**
   * Subcomponent for UserEmailEditActivity with an empty inject.
   */
  private static final class UserEmailEditActivitySubcomponentImpl implements UserActivityModule_UserEmailEditActivity$UserEmailEditActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final UserEmailEditActivitySubcomponentImpl userEmailEditActivitySubcomponentImpl = this;

    UserEmailEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        UserEmailEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Empty body; nothing is set.
     */
    @Override
    public void inject(UserEmailEditActivity instance) {
    }
  }

  /**
   * Factory for UserDetailActivity, set in initialize.
   */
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

  /**
   * Subcomponent for UserDetailActivity; sets only the ConsoleActivity supertype members.
   */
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
     * AppController then AppPreference through the supertype injector.
     */
    private UserDetailActivity injectUserDetailActivity(UserDetailActivity instance) {
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  /**
   * Built by UserApplicationComponentBuilder for the UserApplication entry of the injector map;
   * the seed instance is accepted but not kept and inject sets nothing.
   */
  private static final class UserApplicationComponentImpl implements UserApplicationComponent {
    private final UserApplicationComponentImpl userApplicationComponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    UserApplicationComponentImpl(UserComponentImpl userComponentImpl,
        UserApplication seedInstanceParam) {
      this.userComponentImpl = userComponentImpl;

    }

    /**
     * Empty body; UserApplication receives no member through this graph.
     */
    @Override
    public void inject(UserApplication application) {
    }
  }

  /**
   * Subcomponent for PhotoActivity with an empty inject.
   */
  private static final class PhotoActivitySubcomponentImpl implements VisitorActivityModule_PhotoActivity$PhotoActivitySubcomponent {
    private final PhotoActivitySubcomponentImpl photoActivitySubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        PhotoActivitySubcomponentImpl(UserComponentImpl userComponentImpl, PhotoActivity photoActivity) {
            this.userComponentImpl = userComponentImpl;
        }

        /**
         * Empty body; the activity gets no member.
         */
        @Override
        public void inject(PhotoActivity photoActivity) {
        }
  }

  /**
   * Subcomponent for SelectScheduleDialogFragment with an empty inject.
   */
  private static final class SelectScheduleDialogFragmentSubcomponentImpl implements VisitorFragmentModule_ScheduleController$SelectScheduleDialogFragmentSubcomponent {
    private final SelectScheduleDialogFragmentSubcomponentImpl selectScheduleDialogFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    SelectScheduleDialogFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        SelectScheduleDialogFragment selectScheduleDialogFragmentParam) {
      this.userComponentImpl = userComponentImpl;

    }

    /**
     * Empty body; nothing is set on the dialog.
     */
    @Override
    public void inject(SelectScheduleDialogFragment selectScheduleDialogFragment) {
    }
  }

  /**
   * Subcomponent for SelectUserGroupsActivity; builds a controller and injects toast and
   * validator.
   */
  private static final class SelectUserGroupsActivitySubcomponentImpl implements UserActivityModule_SelectUserGroupsActivity$SelectUserGroupsActivitySubcomponent {
    private final SelectUserGroupsActivitySubcomponentImpl selectUserGroupsActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    SelectUserGroupsActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        SelectUserGroupsActivity selectUserGroupsActivityParam) {
      this.userComponentImpl = userComponentImpl;

    }

    /**
     * A new SelectUserGroupsController per call from context and scopes validator.
     */
    SelectUserGroupsController selectUserGroupsController() {
      return new SelectUserGroupsController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    @Override
    public void inject(SelectUserGroupsActivity selectUserGroupsActivity) {
      injectSelectUserGroupsActivity(selectUserGroupsActivity);
    }

    /**
     * Controller, toast, then validator; the validator is fetched a second time after the
     * controller already took one.
     */
    private SelectUserGroupsActivity injectSelectUserGroupsActivity(
        SelectUserGroupsActivity instance) {
      SelectUserGroupsActivity_MembersInjector.injectController(instance, selectUserGroupsController());
      SelectUserGroupsActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      SelectUserGroupsActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Builder for the UserApplication subcomponent; one instance per provider get(), so each seed
   * applies to one build.
   */
  private static final class UserApplicationComponentBuilder extends UserApplicationComponent.Builder {
    /**
     * Stays null until seedInstance is called; build() checks it.
     */
    private UserApplication seedInstance;

    private final UserComponentImpl userComponentImpl;

    private UserApplicationComponentBuilder(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void seedInstance(UserApplication instance) {
      // A null application throws NullPointerException here, so the field is either unset or
      // non-null.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public UserApplicationComponent build() {
      // Throws IllegalStateException if seedInstance was never called, instead of building a
      // subcomponent without its seed.
      Preconditions.checkBuilderRequirement(seedInstance, UserApplication.class);
      return new UserApplicationComponentImpl(userComponentImpl, seedInstance);
    }
  }

  /**
   * Factory for SelectScheduleDialogFragment, set in initialize3.
   */
  private static final class SelectScheduleDialogFragmentSubcomponentFactory implements VisitorFragmentModule_ScheduleController$SelectScheduleDialogFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private SelectScheduleDialogFragmentSubcomponentFactory(
        UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorFragmentModule_ScheduleController$SelectScheduleDialogFragmentSubcomponent create(
        SelectScheduleDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SelectScheduleDialogFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Factory for SelectUserGroupsActivity, set in initialize.
   */
  private static final class SelectUserGroupsActivitySubcomponentFactory implements UserActivityModule_SelectUserGroupsActivity$SelectUserGroupsActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private SelectUserGroupsActivitySubcomponentFactory(
        UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_SelectUserGroupsActivity$SelectUserGroupsActivitySubcomponent create(
        SelectUserGroupsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SelectUserGroupsActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

    /**
     * Subcomponent for GroupListFragment; injects validator and user profile manager.
     */
    private static final class GroupListFragmentSubcomponentImpl implements UserFragmentModule_UserGroupListFragment$GroupListFragmentSubcomponent {
        private final GroupListFragmentSubcomponentImpl groupListFragmentSubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        GroupListFragmentSubcomponentImpl(UserComponentImpl userComponentImpl, GroupListFragment groupListFragment) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public void inject(GroupListFragment groupListFragment) {
            injectGroupListFragment(groupListFragment);
        }

    /**
     * Validator first, then the profile manager, both from the base component.
     */
    private GroupListFragment injectGroupListFragment(GroupListFragment instance) {
      GroupListFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      GroupListFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUserProfileManager()));
      return instance;
    }
    }

    /**
     * Factory for GroupNameEditActivity, set in initialize.
     */
    private static final class GroupNameEditActivitySubcomponentFactory implements UserActivityModule_GroupNameEditActivity$GroupNameEditActivitySubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private GroupNameEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public UserActivityModule_GroupNameEditActivity$GroupNameEditActivitySubcomponent create(GroupNameEditActivity groupNameEditActivity) {
            // Null check before the subcomponent exists; the parent is read through
            // this.userComponentImpl.
            Preconditions.checkNotNull(groupNameEditActivity);
            return new GroupNameEditActivitySubcomponentImpl(this.userComponentImpl, groupNameEditActivity);
        }
    }

    /**
     * Subcomponent for GroupNameEditActivity; injects only the scopes validator.
     */
    private static final class GroupNameEditActivitySubcomponentImpl implements UserActivityModule_GroupNameEditActivity$GroupNameEditActivitySubcomponent {
        private final GroupNameEditActivitySubcomponentImpl groupNameEditActivitySubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        GroupNameEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl, GroupNameEditActivity groupNameEditActivity) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public void inject(GroupNameEditActivity groupNameEditActivity) {
            injectGroupNameEditActivity(groupNameEditActivity);
        }

        /**
         * A single null-checked member.
         */
        private GroupNameEditActivity injectGroupNameEditActivity(GroupNameEditActivity groupNameEditActivity) {
            GroupNameEditActivity_MembersInjector.injectUniFiScopesValidator(groupNameEditActivity, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getUniFiScopesValidator()));
            return groupNameEditActivity;
        }
    }

    /**
     * Factory for GroupSettingFragment, set in initialize2.
     */
    private static final class GroupSettingFragmentSubcomponentFactory implements UserFragmentModule_GroupSettingFragment$GroupSettingFragmentSubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private GroupSettingFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public UserFragmentModule_GroupSettingFragment$GroupSettingFragmentSubcomponent create(GroupSettingFragment groupSettingFragment) {
            Preconditions.checkNotNull(groupSettingFragment);
            return new GroupSettingFragmentSubcomponentImpl(this.userComponentImpl, groupSettingFragment);
        }
    }

    /**
     * Subcomponent for GroupSettingFragment; injects four shared services.
     */
    private static final class GroupSettingFragmentSubcomponentImpl implements UserFragmentModule_GroupSettingFragment$GroupSettingFragmentSubcomponent {
        private final GroupSettingFragmentSubcomponentImpl groupSettingFragmentSubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        GroupSettingFragmentSubcomponentImpl(UserComponentImpl userComponentImpl, GroupSettingFragment groupSettingFragment) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public void inject(GroupSettingFragment groupSettingFragment) {
            injectGroupSettingFragment(groupSettingFragment);
        }

        /**
         * App preference, validator, profile manager and toast, in that order, each read from the
         * base component.
         */
        private GroupSettingFragment injectGroupSettingFragment(GroupSettingFragment groupSettingFragment) {
            GroupSettingFragment_MembersInjector.injectAppPreference(groupSettingFragment, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getAppPreference()));
            GroupSettingFragment_MembersInjector.injectUniFiScopesValidator(groupSettingFragment, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getUniFiScopesValidator()));
            GroupSettingFragment_MembersInjector.injectUserProfileManager(groupSettingFragment, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getUserProfileManager()));
            GroupSettingFragment_MembersInjector.injectAppToast(groupSettingFragment, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getAppToast()));
            return groupSettingFragment;
        }
    }

    /**
     * Factory for GroupUserEditActivity, set in initialize.
     */
    private static final class GroupUserEditActivitySubcomponentFactory implements UserActivityModule_GroupUserEditActivity$GroupUserEditActivitySubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private GroupUserEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public UserActivityModule_GroupUserEditActivity$GroupUserEditActivitySubcomponent create(GroupUserEditActivity groupUserEditActivity) {
            Preconditions.checkNotNull(groupUserEditActivity);
            return new GroupUserEditActivitySubcomponentImpl(this.userComponentImpl, groupUserEditActivity);
        }
    }

    /**
     * Subcomponent for GroupUserEditActivity with an empty inject.
     */
    private static final class GroupUserEditActivitySubcomponentImpl implements UserActivityModule_GroupUserEditActivity$GroupUserEditActivitySubcomponent {
        private final GroupUserEditActivitySubcomponentImpl groupUserEditActivitySubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        GroupUserEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl, GroupUserEditActivity groupUserEditActivity) {
            this.userComponentImpl = userComponentImpl;
        }

        /**
         * Empty body; nothing is set.
         */
        @Override
        public void inject(GroupUserEditActivity groupUserEditActivity) {
        }
    }

    /**
     * Factory for GroupUserFragment, set in initialize2.
     */
    private static final class GroupUserFragmentSubcomponentFactory implements UserFragmentModule_GroupUserFragment$GroupUserFragmentSubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private GroupUserFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public UserFragmentModule_GroupUserFragment$GroupUserFragmentSubcomponent create(GroupUserFragment groupUserFragment) {
            Preconditions.checkNotNull(groupUserFragment);
            return new GroupUserFragmentSubcomponentImpl(this.userComponentImpl, groupUserFragment);
        }
    }

    /**
     * Subcomponent for GroupUserFragment; injects validator and user profile manager, the same
     * pair as GroupListFragment.
     */
    private static final class GroupUserFragmentSubcomponentImpl implements UserFragmentModule_GroupUserFragment$GroupUserFragmentSubcomponent {
        private final GroupUserFragmentSubcomponentImpl groupUserFragmentSubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        GroupUserFragmentSubcomponentImpl(UserComponentImpl userComponentImpl, GroupUserFragment groupUserFragment) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public void inject(GroupUserFragment groupUserFragment) {
            injectGroupUserFragment(groupUserFragment);
        }

        /**
         * Validator then profile manager.
         */
        private GroupUserFragment injectGroupUserFragment(GroupUserFragment groupUserFragment) {
            GroupUserFragment_MembersInjector.injectUniFiScopesValidator(groupUserFragment, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getUniFiScopesValidator()));
            GroupUserFragment_MembersInjector.injectUserProfileManager(groupUserFragment, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getUserProfileManager()));
            return groupUserFragment;
        }
    }

    /**
     * Factory for InformUsersListActivity, set in initialize3.
     */
    private static final class InformUsersListActivitySubcomponentFactory implements VisitorActivityModule_InformUsersListActivity$InformUsersListActivitySubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private InformUsersListActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public VisitorActivityModule_InformUsersListActivity$InformUsersListActivitySubcomponent create(InformUsersListActivity informUsersListActivity) {
            Preconditions.checkNotNull(informUsersListActivity);
            return new InformUsersListActivitySubcomponentImpl(this.userComponentImpl, informUsersListActivity);
        }
    }

    /**
     * Subcomponent for InformUsersListActivity; sets only the ConsoleActivity supertype members.
     */
    private static final class InformUsersListActivitySubcomponentImpl implements VisitorActivityModule_InformUsersListActivity$InformUsersListActivitySubcomponent {
        private final InformUsersListActivitySubcomponentImpl informUsersListActivitySubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        InformUsersListActivitySubcomponentImpl(UserComponentImpl userComponentImpl, InformUsersListActivity informUsersListActivity) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public void inject(InformUsersListActivity informUsersListActivity) {
            injectInformUsersListActivity(informUsersListActivity);
        }

        /**
         * AppController then AppPreference through the supertype injector.
         */
        private InformUsersListActivity injectInformUsersListActivity(InformUsersListActivity informUsersListActivity) {
            ConsoleActivity_MembersInjector.injectAppController(informUsersListActivity, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getAppController()));
            ConsoleActivity_MembersInjector.injectAppPreference(informUsersListActivity, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getAppPreference()));
            return informUsersListActivity;
        }
    }

    /**
     * Factory for InviteStandardDialogFragment, set in initialize2.
     */
    private static final class InviteStandardDialogFragmentSubcomponentFactory implements UserFragmentModule_InviteStandardDialogFragment$InviteStandardDialogFragmentSubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private InviteStandardDialogFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public UserFragmentModule_InviteStandardDialogFragment$InviteStandardDialogFragmentSubcomponent create(InviteStandardDialogFragment inviteStandardDialogFragment) {
            Preconditions.checkNotNull(inviteStandardDialogFragment);
            return new InviteStandardDialogFragmentSubcomponentImpl(this.userComponentImpl, inviteStandardDialogFragment);
        }
    }

    /**
     * Subcomponent for InviteStandardDialogFragment; injects toast and app preference.
     */
    private static final class InviteStandardDialogFragmentSubcomponentImpl implements UserFragmentModule_InviteStandardDialogFragment$InviteStandardDialogFragmentSubcomponent {
        private final InviteStandardDialogFragmentSubcomponentImpl inviteStandardDialogFragmentSubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        InviteStandardDialogFragmentSubcomponentImpl(UserComponentImpl userComponentImpl, InviteStandardDialogFragment inviteStandardDialogFragment) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public void inject(InviteStandardDialogFragment inviteStandardDialogFragment) {
            injectInviteStandardDialogFragment(inviteStandardDialogFragment);
        }

        /**
         * Toast first, then preference.
         */
        private InviteStandardDialogFragment injectInviteStandardDialogFragment(InviteStandardDialogFragment inviteStandardDialogFragment) {
            InviteStandardDialogFragment_MembersInjector.injectAppToast(inviteStandardDialogFragment, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getAppToast()));
            InviteStandardDialogFragment_MembersInjector.injectAppPreference(inviteStandardDialogFragment, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getAppPreference()));
            return inviteStandardDialogFragment;
        }
    }

    /**
     * Factory for InviteUsersStandardActivity, set in initialize.
     */
    private static final class InviteUsersStandardActivitySubcomponentFactory implements UserActivityModule_InviteUsersStandardActivity$InviteUsersStandardActivitySubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private InviteUsersStandardActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public UserActivityModule_InviteUsersStandardActivity$InviteUsersStandardActivitySubcomponent create(InviteUsersStandardActivity inviteUsersStandardActivity) {
            Preconditions.checkNotNull(inviteUsersStandardActivity);
            return new InviteUsersStandardActivitySubcomponentImpl(this.userComponentImpl, inviteUsersStandardActivity);
        }
    }

    /**
     * Subcomponent for InviteUsersStandardActivity with an empty inject; the fragment below is the
     * one that receives a member.
     */
    private static final class InviteUsersStandardActivitySubcomponentImpl implements UserActivityModule_InviteUsersStandardActivity$InviteUsersStandardActivitySubcomponent {
        private final InviteUsersStandardActivitySubcomponentImpl inviteUsersStandardActivitySubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        InviteUsersStandardActivitySubcomponentImpl(UserComponentImpl userComponentImpl, InviteUsersStandardActivity inviteUsersStandardActivity) {
            this.userComponentImpl = userComponentImpl;
        }

        /**
         * Empty body; nothing is set.
         */
        @Override
        public void inject(InviteUsersStandardActivity inviteUsersStandardActivity) {
        }
    }

    /**
     * Factory for InviteUsersStandardFragment, set in initialize2.
     */
    private static final class InviteUsersStandardFragmentSubcomponentFactory implements UserFragmentModule_InviteUsersStandardFragment$InviteUsersStandardFragmentSubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private InviteUsersStandardFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public UserFragmentModule_InviteUsersStandardFragment$InviteUsersStandardFragmentSubcomponent create(InviteUsersStandardFragment inviteUsersStandardFragment) {
            Preconditions.checkNotNull(inviteUsersStandardFragment);
            return new InviteUsersStandardFragmentSubcomponentImpl(this.userComponentImpl, inviteUsersStandardFragment);
        }
    }

    /**
     * Subcomponent for InviteUsersStandardFragment; injects only the toast.
     */
    private static final class InviteUsersStandardFragmentSubcomponentImpl implements UserFragmentModule_InviteUsersStandardFragment$InviteUsersStandardFragmentSubcomponent {
        private final InviteUsersStandardFragmentSubcomponentImpl inviteUsersStandardFragmentSubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        InviteUsersStandardFragmentSubcomponentImpl(UserComponentImpl userComponentImpl, InviteUsersStandardFragment inviteUsersStandardFragment) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public void inject(InviteUsersStandardFragment inviteUsersStandardFragment) {
            injectInviteUsersStandardFragment(inviteUsersStandardFragment);
        }

        /**
         * A single null-checked member.
         */
        private InviteUsersStandardFragment injectInviteUsersStandardFragment(InviteUsersStandardFragment inviteUsersStandardFragment) {
            InviteUsersStandardFragment_MembersInjector.injectAppToast(inviteUsersStandardFragment, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getAppToast()));
            return inviteUsersStandardFragment;
        }
    }

    /**
     * Factory for MoveGroupActivity, set in initialize3.
     */
    private static final class MoveGroupActivitySubcomponentFactory implements ChooseUserActivityModule_MoveGroupActivity$MoveGroupActivitySubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private MoveGroupActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public ChooseUserActivityModule_MoveGroupActivity$MoveGroupActivitySubcomponent create(MoveGroupActivity moveGroupActivity) {
            Preconditions.checkNotNull(moveGroupActivity);
            return new MoveGroupActivitySubcomponentImpl(this.userComponentImpl, moveGroupActivity);
        }
    }

    /**
     * Subcomponent for MoveGroupActivity with an empty inject.
     */
    private static final class MoveGroupActivitySubcomponentImpl implements ChooseUserActivityModule_MoveGroupActivity$MoveGroupActivitySubcomponent {
        private final MoveGroupActivitySubcomponentImpl moveGroupActivitySubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        MoveGroupActivitySubcomponentImpl(UserComponentImpl userComponentImpl, MoveGroupActivity moveGroupActivity) {
            this.userComponentImpl = userComponentImpl;
        }

        /**
         * Empty body; nothing is set.
         */
        @Override
        public void inject(MoveGroupActivity moveGroupActivity) {
        }
    }

    /**
     * Factory for MoveGroupFragment, set in initialize3.
     */
    private static final class MoveGroupFragmentSubcomponentFactory implements ChooseUserFragmentModule_MoveGroupFragment$MoveGroupFragmentSubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private MoveGroupFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public ChooseUserFragmentModule_MoveGroupFragment$MoveGroupFragmentSubcomponent create(MoveGroupFragment moveGroupFragment) {
            Preconditions.checkNotNull(moveGroupFragment);
            return new MoveGroupFragmentSubcomponentImpl(this.userComponentImpl, moveGroupFragment);
        }
    }

    /**
     * Subcomponent for MoveGroupFragment; the parent field is declared after the inject method,
     * which makes no difference since it is set in the constructor before inject can be called.
     */
    private static final class MoveGroupFragmentSubcomponentImpl implements ChooseUserFragmentModule_MoveGroupFragment$MoveGroupFragmentSubcomponent {
        private final MoveGroupFragmentSubcomponentImpl moveGroupFragmentSubcomponentImpl = this;

        @Override
        public void inject(MoveGroupFragment moveGroupFragment) {
            injectMoveGroupFragment(moveGroupFragment);
        }
        private final UserComponentImpl userComponentImpl;

        MoveGroupFragmentSubcomponentImpl(UserComponentImpl userComponentImpl, MoveGroupFragment moveGroupFragment) {
            this.userComponentImpl = userComponentImpl;
        }

        /**
         * A new MoveGroupController per call, built from the scopes validator alone.
         */
        MoveGroupController moveGroupController() {
            return new MoveGroupController(Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getUniFiScopesValidator()));
        }

        /**
         * The controller is the single member set.
         */
        private MoveGroupFragment injectMoveGroupFragment(MoveGroupFragment moveGroupFragment) {
            MoveGroupFragment_MembersInjector.injectController(moveGroupFragment, moveGroupController());
            return moveGroupFragment;
        }
    }

    /**
     * Factory for PhotoActivity, set in initialize3.
     */
    private static final class PhotoActivitySubcomponentFactory implements VisitorActivityModule_PhotoActivity$PhotoActivitySubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private PhotoActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public VisitorActivityModule_PhotoActivity$PhotoActivitySubcomponent create(PhotoActivity photoActivity) {
            Preconditions.checkNotNull(photoActivity);
            return new PhotoActivitySubcomponentImpl(this.userComponentImpl, photoActivity);
        }
    }

  /**
   * Factory for GroupListFragment, set in initialize2.
   */
  private static final class GroupListFragmentSubcomponentFactory implements UserFragmentModule_UserGroupListFragment$GroupListFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private GroupListFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_UserGroupListFragment$GroupListFragmentSubcomponent create(
        GroupListFragment yaleFragment) {
      Preconditions.checkNotNull(yaleFragment);
      return new GroupListFragmentSubcomponentImpl(userComponentImpl, yaleFragment);
    }
  }

  /**
   * Subcomponent for GroupDetailActivity; sets only the ConsoleActivity supertype members.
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

    /**
     * AppController then AppPreference.
     */
    private GroupDetailActivity injectGroupDetailActivity(GroupDetailActivity instance) {
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  /**
   * Factory for GroupDetailActivity, set in initialize.
   */
  private static final class GroupDetailActivitySubcomponentFactory implements UserActivityModule_GroupDetailActivity$GroupDetailActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private GroupDetailActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_GroupDetailActivity$GroupDetailActivitySubcomponent create(
        GroupDetailActivity appCompatActivity) {
      Preconditions.checkNotNull(appCompatActivity);
      return new GroupDetailActivitySubcomponentImpl(userComponentImpl, appCompatActivity);
    }
  }

  /**
   * Subcomponent for GroupAddActivity; injects only the toast.
   */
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

    /**
     * A single null-checked member.
     */
    private GroupAddActivity injectGroupAddActivity(GroupAddActivity instance) {
      GroupAddActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for GroupAddActivity, set in initialize.
   */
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
   * Subcomponent for ChooseUserByGroupActivity; builds a controller for it.
   */
  private static final class ChooseUserByGroupActivitySubcomponentImpl implements ChooseUserActivityModule_ChooseUserByGroupActivity$ChooseUserByGroupActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final ChooseUserByGroupActivitySubcomponentImpl chooseUserByGroupActivitySubcomponentImpl = this;

    ChooseUserByGroupActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseUserByGroupActivity appCompatActivity) {
      this.userComponentImpl = userComponentImpl;


    }

    /**
     * A new ChooseUserByGroupController per call from context and scopes validator.
     */
    ChooseUserByGroupController chooseUserByGroupController() {
      return new ChooseUserByGroupController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    @Override
    public void inject(ChooseUserByGroupActivity appCompatActivity) {
      injectChooseUserByGroupActivity(appCompatActivity);
    }

    /**
     * The controller is the only member set.
     */
    private ChooseUserByGroupActivity injectChooseUserByGroupActivity(
        ChooseUserByGroupActivity instance) {
      ChooseUserByGroupActivity_MembersInjector.injectController(instance, chooseUserByGroupController());
      return instance;
    }
  }

  /**
   * Factory for ChooseUserByGroupActivity, set in initialize3.
   */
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

  /**
   * Subcomponent for ChooseUserActivity with an empty inject.
   */
  private static final class ChooseUserActivitySubcomponentImpl implements ChooseUserActivityModule_ChooseUserActivity$ChooseUserActivitySubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final ChooseUserActivitySubcomponentImpl chooseUserActivitySubcomponentImpl = this;

    ChooseUserActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseUserActivity appCompatActivity) {
      this.userComponentImpl = userComponentImpl;


    }

    /**
     * Empty body; nothing is set.
     */
    @Override
    public void inject(ChooseUserActivity appCompatActivity) {
    }
  }

  /**
   * Factory for ChooseUserActivity, set in initialize3.
   */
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

  /**
   * Subcomponent for ChooseSingleVisitorFragment with an empty inject.
   */
  private static final class ChooseSingleVisitorFragmentSubcomponentImpl implements ChooseUserFragmentModule_ChooseSingleVisitorFragment$ChooseSingleVisitorFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final ChooseSingleVisitorFragmentSubcomponentImpl chooseSingleVisitorFragmentSubcomponentImpl = this;

    ChooseSingleVisitorFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseSingleVisitorFragment noVisitorFragment) {
      this.userComponentImpl = userComponentImpl;


    }

    /**
     * Empty body; nothing is set.
     */
    @Override
    public void inject(ChooseSingleVisitorFragment noVisitorFragment) {
    }
  }

  /**
   * Factory for ChooseSingleVisitorFragment, the last provider set in initialize3.
   */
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

  /**
   * Subcomponent for ChooseSingleUserFragment; injects only the scopes validator.
   */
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

    /**
     * A single null-checked member.
     */
    private ChooseSingleUserFragment injectChooseSingleUserFragment(
        ChooseSingleUserFragment instance) {
      ChooseSingleUserFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for ChooseSingleUserFragment, set in initialize3.
   */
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

  /**
   * Subcomponent for ChooseSingleUserActivity; sets only the ConsoleActivity supertype members.
   */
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

    /**
     * AppController then AppPreference.
     */
    private ChooseSingleUserActivity injectChooseSingleUserActivity(
        ChooseSingleUserActivity instance) {
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  /**
   * Factory for ChooseSingleUserActivity, set in initialize3.
   */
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

  /**
   * Subcomponent for ChoosePersonUserFragment; it only supplies a controller.
   */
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

    /**
     * The controller is created with no arguments, so it takes nothing from the base component;
     * each inject gets a new one.
     */
    private ChoosePersonUserFragment injectChoosePersonUserFragment(
        ChoosePersonUserFragment instance) {
      ChoosePersonUserFragment_MembersInjector.injectController(instance, new ChoosePersonUserController());
      return instance;
    }
  }

  /**
   * Factory for ChoosePersonUserFragment, set in initialize3.
   */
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

  /**
   * Subcomponent for ChoosePersonGroupFragment; it only supplies a controller.
   */
  private static final class ChoosePersonGroupFragmentSubcomponentImpl implements ChooseUserFragmentModule_ChoosePersonGroupFragment$ChoosePersonGroupFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    private final ChoosePersonGroupFragmentSubcomponentImpl choosePersonGroupFragmentSubcomponentImpl = this;

    ChoosePersonGroupFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        ChoosePersonGroupFragment choosePersonGroupFragment) {
      this.userComponentImpl = userComponentImpl;


    }

    /**
     * A new ChoosePersonGroupController per call, built from the scopes validator.
     */
    ChoosePersonGroupController choosePersonGroupController() {
      return new ChoosePersonGroupController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    @Override
    public void inject(ChoosePersonGroupFragment choosePersonGroupFragment) {
      injectChoosePersonGroupFragment(choosePersonGroupFragment);
    }

    /**
     * The controller is the single member set.
     */
    private ChoosePersonGroupFragment injectChoosePersonGroupFragment(
        ChoosePersonGroupFragment instance) {
      ChoosePersonGroupFragment_MembersInjector.injectController(instance, choosePersonGroupController());
      return instance;
    }
  }

  /**
   * Factory for ChoosePersonGroupFragment, set in initialize3.
   */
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

  /**
   * Subcomponent for ChoosePersonFragment; injects preference and validator.
   */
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

    /**
     * Preference first, then validator.
     */
    private ChoosePersonFragment injectChoosePersonFragment(ChoosePersonFragment instance) {
      ChoosePersonFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      ChoosePersonFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for ChoosePersonFragment, set in initialize3.
   */
  private static final class ChoosePersonFragmentSubcomponentFactory implements ChooseUserFragmentModule_ChoosePersonFragment$ChoosePersonFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChoosePersonFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserFragmentModule_ChoosePersonFragment$ChoosePersonFragmentSubcomponent create(
        ChoosePersonFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChoosePersonFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Collects the one required input, the BaseComponent, before creating the graph.
   */
  public static final class Builder {
    /**
     * Stays null until baseComponent(...) is called; build() checks it.
     */
    private BaseComponent baseComponent;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException; calling this again replaces the earlier value,
     * and the builder is returned for chaining.
     */
    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public UserComponent build() {
      // Throws IllegalStateException if baseComponent was never set; otherwise each build()
      // creates a new, independent component with its own memoized repositories.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new UserComponentImpl(baseComponent);
    }
  }

  /**
   * Factory for ChooseCallerManagerActivity, set in initialize3.
   */
  private static final class ChooseCallerManagerActivitySubcomponentFactory implements ChooseUserActivityModule_ChooseCallerManagerActivity$ChooseCallerManagerActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChooseCallerManagerActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserActivityModule_ChooseCallerManagerActivity$ChooseCallerManagerActivitySubcomponent create(
        ChooseCallerManagerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ChooseCallerManagerActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for ChooseCallerManagerActivity; injects toast and scopes validator.
   */
  private static final class ChooseCallerManagerActivitySubcomponentImpl implements ChooseUserActivityModule_ChooseCallerManagerActivity$ChooseCallerManagerActivitySubcomponent {
    private final ChooseCallerManagerActivitySubcomponentImpl chooseCallerManagerActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    ChooseCallerManagerActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseCallerManagerActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(ChooseCallerManagerActivity instance) {
      injectChooseCallerManagerActivity(instance);
    }

    /**
     * Toast first, then validator.
     */
    private ChooseCallerManagerActivity injectChooseCallerManagerActivity(
        ChooseCallerManagerActivity instance) {
      ChooseCallerManagerActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      ChooseCallerManagerActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for ChooseCallerManagerDeviceFragment, set in initialize4.
   */
  private static final class ChooseCallerManagerDeviceFragmentSubcomponentFactory implements ChooseUserFragmentModule_ChooseCallerManagerDeviceFragment$ChooseCallerManagerDeviceFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChooseCallerManagerDeviceFragmentSubcomponentFactory(
        UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserFragmentModule_ChooseCallerManagerDeviceFragment$ChooseCallerManagerDeviceFragmentSubcomponent create(
        ChooseCallerManagerDeviceFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChooseCallerManagerDeviceFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for ChooseCallerManagerDeviceFragment; injects only the scopes validator.
   */
  private static final class ChooseCallerManagerDeviceFragmentSubcomponentImpl implements ChooseUserFragmentModule_ChooseCallerManagerDeviceFragment$ChooseCallerManagerDeviceFragmentSubcomponent {
    private final ChooseCallerManagerDeviceFragmentSubcomponentImpl chooseCallerManagerDeviceFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    ChooseCallerManagerDeviceFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseCallerManagerDeviceFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(ChooseCallerManagerDeviceFragment instance) {
      injectChooseCallerManagerDeviceFragment(instance);
    }

    /**
     * A single null-checked member, like the other two caller manager fragments.
     */
    private ChooseCallerManagerDeviceFragment injectChooseCallerManagerDeviceFragment(
        ChooseCallerManagerDeviceFragment instance) {
      ChooseCallerManagerDeviceFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for ChooseCallerManagerPhoneNumberFragment, the last factory provider set in
   * initialize4.
   */
  private static final class ChooseCallerManagerPhoneNumberFragmentSubcomponentFactory implements ChooseUserFragmentModule_ChooseCallerManagerPhoneNumberFragment$ChooseCallerManagerPhoneNumberFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChooseCallerManagerPhoneNumberFragmentSubcomponentFactory(
        UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserFragmentModule_ChooseCallerManagerPhoneNumberFragment$ChooseCallerManagerPhoneNumberFragmentSubcomponent create(
        ChooseCallerManagerPhoneNumberFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChooseCallerManagerPhoneNumberFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for ChooseCallerManagerPhoneNumberFragment; injects only the scopes validator.
   */
  private static final class ChooseCallerManagerPhoneNumberFragmentSubcomponentImpl implements ChooseUserFragmentModule_ChooseCallerManagerPhoneNumberFragment$ChooseCallerManagerPhoneNumberFragmentSubcomponent {
    private final ChooseCallerManagerPhoneNumberFragmentSubcomponentImpl chooseCallerManagerPhoneNumberFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    ChooseCallerManagerPhoneNumberFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseCallerManagerPhoneNumberFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(ChooseCallerManagerPhoneNumberFragment instance) {
      injectChooseCallerManagerPhoneNumberFragment(instance);
    }

    /**
     * A single null-checked member.
     */
    private ChooseCallerManagerPhoneNumberFragment injectChooseCallerManagerPhoneNumberFragment(
        ChooseCallerManagerPhoneNumberFragment instance) {
      ChooseCallerManagerPhoneNumberFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for ChooseCallerManagerUserFragment, set in initialize4.
   */
  private static final class ChooseCallerManagerUserFragmentSubcomponentFactory implements ChooseUserFragmentModule_ChooseCallerManagerUserFragment$ChooseCallerManagerUserFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChooseCallerManagerUserFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserFragmentModule_ChooseCallerManagerUserFragment$ChooseCallerManagerUserFragmentSubcomponent create(
        ChooseCallerManagerUserFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChooseCallerManagerUserFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for ChooseCallerManagerUserFragment; injects only the scopes validator.
   */
  private static final class ChooseCallerManagerUserFragmentSubcomponentImpl implements ChooseUserFragmentModule_ChooseCallerManagerUserFragment$ChooseCallerManagerUserFragmentSubcomponent {
    private final ChooseCallerManagerUserFragmentSubcomponentImpl chooseCallerManagerUserFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    ChooseCallerManagerUserFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseCallerManagerUserFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(ChooseCallerManagerUserFragment instance) {
      injectChooseCallerManagerUserFragment(instance);
    }

    /**
     * A single null-checked member.
     */
    private ChooseCallerManagerUserFragment injectChooseCallerManagerUserFragment(
        ChooseCallerManagerUserFragment instance) {
      ChooseCallerManagerUserFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for ChooseDoorGuardActivity, set in initialize3.
   */
  private static final class ChooseDoorGuardActivitySubcomponentFactory implements ChooseUserActivityModule_ChooseDoorGuardActivity$ChooseDoorGuardActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChooseDoorGuardActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserActivityModule_ChooseDoorGuardActivity$ChooseDoorGuardActivitySubcomponent create(
        ChooseDoorGuardActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ChooseDoorGuardActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for ChooseDoorGuardActivity; injects only the toast.
   */
  private static final class ChooseDoorGuardActivitySubcomponentImpl implements ChooseUserActivityModule_ChooseDoorGuardActivity$ChooseDoorGuardActivitySubcomponent {
    private final ChooseDoorGuardActivitySubcomponentImpl chooseDoorGuardActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    ChooseDoorGuardActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseDoorGuardActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(ChooseDoorGuardActivity instance) {
      injectChooseDoorGuardActivity(instance);
    }

    /**
     * A single null-checked member.
     */
    private ChooseDoorGuardActivity injectChooseDoorGuardActivity(ChooseDoorGuardActivity instance) {
      ChooseDoorGuardActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for ChooseDoorGuardFragment, set in initialize3.
   */
  private static final class ChooseDoorGuardFragmentSubcomponentFactory implements ChooseUserFragmentModule_ChooseDoorGuardFragment$ChooseDoorGuardFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChooseDoorGuardFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserFragmentModule_ChooseDoorGuardFragment$ChooseDoorGuardFragmentSubcomponent create(
        ChooseDoorGuardFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChooseDoorGuardFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for ChooseDoorGuardFragment; it only supplies a controller.
   */
  private static final class ChooseDoorGuardFragmentSubcomponentImpl implements ChooseUserFragmentModule_ChooseDoorGuardFragment$ChooseDoorGuardFragmentSubcomponent {
    private final ChooseDoorGuardFragmentSubcomponentImpl chooseDoorGuardFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    ChooseDoorGuardFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseDoorGuardFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(ChooseDoorGuardFragment instance) {
      injectChooseDoorGuardFragment(instance);
    }

    /**
     * The controller is created with no arguments, so nothing from the base component reaches it;
     * each inject gets a new one.
     */
    private ChooseDoorGuardFragment injectChooseDoorGuardFragment(ChooseDoorGuardFragment instance) {
      ChooseDoorGuardFragment_MembersInjector.injectController(instance, new ChooseDoorGuardController());
      return instance;
    }
  }

  /**
   * Factory for AddEmailActivity, the last provider set in initialize.
   */
  private static final class AddEmailActivitySubcomponentFactory implements UserActivityModule_AddEmailActivity$AddEmailActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private AddEmailActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_AddEmailActivity$AddEmailActivitySubcomponent create(
        AddEmailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AddEmailActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for AddEmailActivity, the only subcomponent that takes one of this component's
   * memoized repositories.
   */
  private static final class AddEmailActivitySubcomponentImpl implements UserActivityModule_AddEmailActivity$AddEmailActivitySubcomponent {
    private final AddEmailActivitySubcomponentImpl addEmailActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    AddEmailActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        AddEmailActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(AddEmailActivity instance) {
      injectAddEmailActivity(instance);
    }

    /**
     * The repository comes from userRepositoryProvider, so the activity shares the one
     * UserRepository that the view models and getUserRepository also use; the toast is then read
     * from the base component.
     */
    private AddEmailActivity injectAddEmailActivity(AddEmailActivity instance) {
      AddEmailActivity_MembersInjector.injectUserRepository(instance, userComponentImpl.userRepositoryProvider.get());
      AddEmailActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for AddUserActivity, the first provider set in initialize.
   */
  private static final class AddUserActivitySubcomponentFactory implements UserActivityModule_AddUserActivity$AddUserActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private AddUserActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_AddUserActivity$AddUserActivitySubcomponent create(
        AddUserActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AddUserActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for AddUserActivity; builds a controller and injects three shared services.
   */
  private static final class AddUserActivitySubcomponentImpl implements UserActivityModule_AddUserActivity$AddUserActivitySubcomponent {
    private final AddUserActivitySubcomponentImpl addUserActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    AddUserActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        AddUserActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(AddUserActivity instance) {
      injectAddUserActivity(instance);
    }

    /**
     * Calls addUserController(), declared below, before the toast, validator and server holder;
     * the validator is fetched once for the controller and again for the activity.
     */
    private AddUserActivity injectAddUserActivity(AddUserActivity instance) {
      AddUserActivity_MembersInjector.injectController(instance, addUserController());
      AddUserActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      AddUserActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      AddUserActivity_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getServerHolder()));
      return instance;
    }

    /**
     * A new AddUserController per call from context and scopes validator, both read from the base
     * component.
     */
    AddUserController addUserController() {
      return new AddUserController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
    }
  }
}
