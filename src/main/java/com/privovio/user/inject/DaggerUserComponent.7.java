package com.privovio.user.inject;

import com.google.common.collect.ImmutableMap;
import com.privovio.user.UserApplication;
import com.privovio.user.ui.add.AddUserActivity;
import com.privovio.user.ui.chooseuser.ChooseUserActivity;
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerActivity;
import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerDeviceFragment;
import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerPhoneNumberFragment;
import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerUserFragment;
import com.privovio.user.ui.chooseuser.doorguard.AddEmailActivity;
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardActivity;
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardFragment;
import com.privovio.user.ui.chooseuser.group.ChooseUserByGroupActivity;
import com.privovio.user.ui.chooseuser.move.MoveGroupActivity;
import com.privovio.user.ui.chooseuser.move.MoveGroupFragment;
import com.privovio.user.ui.chooseuser.person.ChoosePersonFragment;
import com.privovio.user.ui.chooseuser.person.group.ChoosePersonGroupFragment;
import com.privovio.user.ui.chooseuser.person.user.ChoosePersonUserFragment;
import com.privovio.user.ui.chooseuser.single.ChooseSingleUserActivity;
import com.privovio.user.ui.chooseuser.single.ChooseSingleUserFragment;
import com.privovio.user.ui.chooseuser.single.ChooseSingleVisitorFragment;
import com.privovio.user.ui.department.SelectUserGroupsActivity;
import com.privovio.user.ui.department.list.UserGroupListActivity;
import com.privovio.user.ui.detail.UserDetailActivity;
import com.privovio.user.ui.detail.UserMainFragment;
import com.privovio.user.ui.detail.UserSettingPinActivity;
import com.privovio.user.ui.detail.applePass.UserTouchPassActivity;
import com.privovio.user.ui.detail.applePass.agreement.UserTouchPassAgreementDialogFragment;
import com.privovio.user.ui.detail.applePass.assign.UserTouchPassAssignFragment;
import com.privovio.user.ui.detail.applePass.invite.UserTouchPassInviteDialogFragment;
import com.privovio.user.ui.detail.edit.UserEmailEditActivity;
import com.privovio.user.ui.detail.edit.UserEmployeeIdEditActivity;
import com.privovio.user.ui.detail.edit.UserFaceEditActivity;
import com.privovio.user.ui.detail.edit.UserNameEditActivity;
import com.privovio.user.ui.detail.edit.UserOnboardDateEditActivity;
import com.privovio.user.ui.detail.edit.UserPassEditActivity;
import com.privovio.user.ui.detail.edit.UserPassNameEditActivity;
import com.privovio.user.ui.detail.edit.UserPinEditActivity;
import com.privovio.user.ui.detail.face.UserFaceAddActivity;
import com.privovio.user.ui.detail.face.UserFaceListFragment;
import com.privovio.user.ui.detail.fragment.UserOverviewFragment;
import com.privovio.user.ui.detail.fragment.UserSettingFragment;
import com.privovio.user.ui.detail.invite.InviteStandardDialogFragment;
import com.privovio.user.ui.detail.licenseplate.UserLicensePlateActivity;
import com.privovio.user.ui.detail.licenseplate.UserLicensePlateEditActivity;
import com.privovio.user.ui.detail.nfc.UserNfcCardActivity;
import com.privovio.user.ui.detail.policy.UserPolicyActivity;
import com.privovio.user.ui.group.GroupAddActivity;
import com.privovio.user.ui.group.GroupDetailActivity;
import com.privovio.user.ui.group.edit.GroupNameEditActivity;
import com.privovio.user.ui.group.edit.GroupUserEditActivity;
import com.privovio.user.ui.group.fragment.GroupSettingFragment;
import com.privovio.user.ui.group.fragment.GroupUserFragment;
import com.privovio.user.ui.identity.InviteUsersStandardActivity;
import com.privovio.user.ui.identity.InviteUsersStandardFragment;
import com.privovio.user.ui.main.UserTabMainFragment;
import com.privovio.user.ui.main.fragments.GroupListFragment;
import com.privovio.user.ui.main.fragments.UserListFragment;
import com.privovio.user.ui.main.fragments.UserStatusTabFragment;
import com.privovio.user.ui.main.fragments.UserTabFragment;
import com.privovio.user.ui.main.fragments.search.UserTabSearchFragment;
import com.privovio.user.ui.main.fragments.visitor.simple.VisitorListFragment;
import com.privovio.user.ui.main.fragments.visitor.tab.VisitorsStatusFragment;
import com.privovio.user.ui.main.fragments.visitor.tab.VisitorsStatusTabFragment;
import com.privovio.user.ui.visitor.add.VisitorAddActivity;
import com.privovio.user.ui.visitor.add.general.VisitorAddFragment;
import com.privovio.user.ui.visitor.card.choose.VisitorNfcCardActivity;
import com.privovio.user.ui.visitor.card.details.VisitorNfcCardDetailsActivity;
import com.privovio.user.ui.visitor.details.VisitorDetailsActivity;
import com.privovio.user.ui.visitor.details.general.VisitorGeneralFragment;
import com.privovio.user.ui.visitor.details.manage.InformUsersListActivity;
import com.privovio.user.ui.visitor.details.manage.VisitorManageFragment;
import com.privovio.user.ui.visitor.dialog.SelectScheduleDialogFragment;
import com.privovio.user.ui.visitor.edit.VisitorEmailEditActivity;
import com.privovio.user.ui.visitor.edit.VisitorInfoEditActivity;
import com.privovio.user.ui.visitor.edit.VisitorPinEditActivity;
import com.privovio.user.ui.visitor.edit.VisitorQrCodeEditActivity;
import com.privovio.user.ui.visitor.edit.VisitorReasonEditActivity;
import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateActivity;
import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateEditActivity;
import com.privovio.user.ui.visitor.photo.PhotoActivity;
import com.privovio.user.ui.visitor.qrcode.VisitorQrCodeInviteActivity;
import com.privovio.user.ui.visitor.qrcode.VisitorQrCodeInviteFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Provider;

import java.util.Map;

/**
 * The raw (Provider) casts in the map builder below need the unchecked and rawtypes warnings
 * suppressed. Java generics are invariant, so a provider of one specific subcomponent Factory is
 * not a provider of AndroidInjector.Factory<?>. The raw cast drops the type argument so each field
 * fits the shared map value type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUserComponent {
  // Holds one injector-factory provider per activity, fragment or dialog that can be injected. It
  // exposes them as a single map keyed by class. Adding an injectable screen takes three matching
  // edits: a field here, its assignment, and a put entry below. A screen left out of the map has
  // no factory to look up.
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Each field supplies the Factory of the subcomponent that injects one screen. The Provider
     * wrapper defers building that factory until the map's value is asked for. Every field must be
     * assigned before the map method runs.
     */
    Provider<UserActivityModule_AddEmailActivity.AddEmailActivitySubcomponent.Factory>
        addEmailActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_AddUserActivity.AddUserActivitySubcomponent.Factory>
        addUserActivitySubcomponentFactoryProvider;

    Provider<ChooseUserActivityModule_ChooseCallerManagerActivity.ChooseCallerManagerActivitySubcomponent.Factory>
        chooseCallerManagerActivitySubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChooseCallerManagerDeviceFragment.ChooseCallerManagerDeviceFragmentSubcomponent.Factory>
        chooseCallerManagerDeviceFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChooseCallerManagerPhoneNumberFragment.ChooseCallerManagerPhoneNumberFragmentSubcomponent.Factory>
        chooseCallerManagerPhoneNumberFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChooseCallerManagerUserFragment.ChooseCallerManagerUserFragmentSubcomponent.Factory>
        chooseCallerManagerUserFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserActivityModule_ChooseDoorGuardActivity.ChooseDoorGuardActivitySubcomponent.Factory>
        chooseDoorGuardActivitySubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChooseDoorGuardFragment.ChooseDoorGuardFragmentSubcomponent.Factory>
        chooseDoorGuardFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChoosePersonFragment.ChoosePersonFragmentSubcomponent.Factory>
        choosePersonFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChoosePersonGroupFragment.ChoosePersonGroupFragmentSubcomponent.Factory>
        choosePersonGroupFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChoosePersonUserFragment.ChoosePersonUserFragmentSubcomponent.Factory>
        choosePersonUserFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserActivityModule_ChooseSingleUserActivity.ChooseSingleUserActivitySubcomponent.Factory>
        chooseSingleUserActivitySubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChooseSingleUserFragment.ChooseSingleUserFragmentSubcomponent.Factory>
        chooseSingleUserFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserFragmentModule_ChooseSingleVisitorFragment.ChooseSingleVisitorFragmentSubcomponent.Factory>
        chooseSingleVisitorFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserActivityModule_ChooseUserActivity.ChooseUserActivitySubcomponent.Factory>
        chooseUserActivitySubcomponentFactoryProvider;

    Provider<ChooseUserActivityModule_ChooseUserByGroupActivity.ChooseUserByGroupActivitySubcomponent.Factory>
        chooseUserByGroupActivitySubcomponentFactoryProvider;

    /**
     * The module member here is named AddGroupActivity, but the map entry is keyed by
     * GroupAddActivity.class. The map key is what decides which screen this factory serves, not
     * the member name.
     */
    Provider<UserActivityModule_AddGroupActivity.GroupAddActivitySubcomponent.Factory>
        groupAddActivitySubcomponentFactoryProvider;

    Provider<UserActivityModule_GroupDetailActivity.GroupDetailActivitySubcomponent.Factory>
        groupDetailActivitySubcomponentFactoryProvider;

    /**
     * The module member is named UserGroupListFragment, but this factory is registered under
     * GroupListFragment.class, not under UserGroupListActivity. UserGroupListActivity has its own
     * separate entry.
     */
    Provider<UserFragmentModule_UserGroupListFragment.GroupListFragmentSubcomponent.Factory>
        groupListFragmentSubcomponentFactoryProvider;

    Provider<UserActivityModule_GroupNameEditActivity.GroupNameEditActivitySubcomponent.Factory>
        groupNameEditActivitySubcomponentFactoryProvider;

    Provider<UserFragmentModule_GroupSettingFragment.GroupSettingFragmentSubcomponent.Factory>
        groupSettingFragmentSubcomponentFactoryProvider;

    Provider<UserActivityModule_GroupUserEditActivity.GroupUserEditActivitySubcomponent.Factory>
        groupUserEditActivitySubcomponentFactoryProvider;

    Provider<UserFragmentModule_GroupUserFragment.GroupUserFragmentSubcomponent.Factory>
        groupUserFragmentSubcomponentFactoryProvider;

    Provider<VisitorActivityModule_InformUsersListActivity.InformUsersListActivitySubcomponent.Factory>
        informUsersListActivitySubcomponentFactoryProvider;

    Provider<UserFragmentModule_InviteStandardDialogFragment.InviteStandardDialogFragmentSubcomponent.Factory>
        inviteStandardDialogFragmentSubcomponentFactoryProvider;

    Provider<ChooseUserActivityModule_MoveGroupActivity.MoveGroupActivitySubcomponent.Factory>
        moveGroupActivitySubcomponentFactoryProvider;

    // Maps each injectable class to the provider of its injector factory.
    Map<Class<?>,
        javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The size hint of 81 matches the number of put calls below. If entries are added or removed
      // and the hint is not changed, the builder only resizes; nothing fails. ImmutableMap rejects
      // null values, so put throws NullPointerException if any provider field is still unassigned.
      // build() throws IllegalArgumentException if the same class is put twice, so each screen
      // class may appear only once. Keys are exact Class objects, so a subclass of a listed screen
      // does not match its parent's entry when the map is looked up. The order of the put calls
      // only sets the map's iteration order; lookups go by class key. Every call builds and
      // returns a new map. The UserApplication.class entry is the one value taken from a component
      // builder provider instead of a subcomponent factory provider. It goes through the same raw
      // cast as the others.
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
  }
}
