package com.privovio.router.generated;

import com.privovio.router.common.IUriAnnotationInit;
import com.privovio.router.common.UriAnnotationHandler;

/**
 * Passes the user, visitor and group management routes to the handler, one call per path and
 * activity class name, in source order. The paths are grouped by prefix: "/user", "/visitor",
 * "/group", "/select" and a few others. The class names are strings the compiler does not check,
 * so a renamed or moved activity must be updated here as well. Paths are case-sensitive strings as
 * written, for example "employee_Id" with a capital I.
 */
public class UriAnnotationInit_f79257eb99d56329db41a36ff71f7f24 implements IUriAnnotationInit {
  @Override
  public void init(UriAnnotationHandler handler) {
    handler.register("","","/user/group","com.privovio.user.ui.department.SelectUserGroupsActivity",false);
    handler.register("","","/user/group_list","com.privovio.user.ui.department.list.UserGroupListActivity",false);
    handler.register("","","/user/add","com.privovio.user.ui.add.AddUserActivity",false);
    // Visitor routes cover creation, scheduling, NFC cards and per-field edit screens, each with
    // its own path.
    handler.register("","","/visitor/add","com.privovio.user.ui.visitor.add.VisitorAddActivity",false);
    handler.register("","","/visitor/schedule","com.privovio.user.ui.visitor.schedule.VisitorScheduleActivity",false);
    handler.register("","","/visitor/nfc","com.privovio.user.ui.visitor.card.choose.VisitorNfcCardActivity",false);
    handler.register("","","/visitor/nfc/details","com.privovio.user.ui.visitor.card.details.VisitorNfcCardDetailsActivity",false);
    handler.register("","","/visitor/detail","com.privovio.user.ui.visitor.details.VisitorDetailsActivity",false);
    handler.register("","","/visitor/edit/pin","com.privovio.user.ui.visitor.edit.VisitorPinEditActivity",false);
    handler.register("","","/visitor/edit/email","com.privovio.user.ui.visitor.edit.VisitorEmailEditActivity",false);
    handler.register("","","/visitor/edit/name","com.privovio.user.ui.visitor.edit.VisitorNameEditActivity",false);
    // The group routes reuse the "edit/name" ending from the user and visitor routes, but their
    // full paths stay distinct.
    handler.register("","","/group/detail","com.privovio.user.ui.group.GroupDetailActivity",false);
    handler.register("","","/group/add","com.privovio.user.ui.group.GroupAddActivity",false);
    handler.register("","","/group/edit/name","com.privovio.user.ui.group.edit.GroupNameEditActivity",false);
    handler.register("","","/group/choose/user","com.privovio.user.ui.group.edit.GroupUserEditActivity",false);
    handler.register("","","/invite/standard","com.privovio.user.ui.identity.InviteUsersStandardActivity",false);
    // The add and edit licence-plate paths point to two different classes in the same package.
    handler.register("","","/user/license_plate/add","com.privovio.user.ui.detail.licenseplate.UserLicensePlateEditActivity",false);
    handler.register("","","/user/license_plate/edit","com.privovio.user.ui.detail.licenseplate.UserLicensePlateActivity",false);
    handler.register("","","/user/nfc","com.privovio.user.ui.detail.nfc.UserNfcCardActivity",false);
    handler.register("","","/user/face_add","com.privovio.user.ui.detail.face.UserFaceAddActivity",false);
    handler.register("","","/user/policy","com.privovio.user.ui.detail.policy.UserPolicyActivity",false);
    handler.register("","","/user/pin","com.privovio.user.ui.detail.UserSettingPinActivity",false);
    handler.register("","","/user/detail","com.privovio.user.ui.detail.UserDetailActivity",false);
    // The edit routes each map one path to a single-field editor activity.
    handler.register("","","/user/edit/user_email","com.privovio.user.ui.detail.edit.UserEmailEditActivity",false);
    handler.register("","","/user/edit/onboard_date","com.privovio.user.ui.detail.edit.UserOnboardDateEditActivity",false);
    handler.register("","","/user/edit/employee_Id","com.privovio.user.ui.detail.edit.UserEmployeeIdEditActivity",false);
    handler.register("","","/user/edit/name","com.privovio.user.ui.detail.edit.UserNameEditActivity",false);
    handler.register("","","/user/edit/fcace","com.privovio.user.ui.detail.edit.UserFaceEditActivity",false);
    handler.register("","","/user/edit/pin","com.privovio.user.ui.detail.edit.UserPinEditActivity",false);
    // The plain "/select/choose" path and its door_guard and person extensions are three separate
    // routes, each with its own activity.
    handler.register("","","/select/choose","com.privovio.user.ui.chooseuser.ChooseUserActivity",false);
    handler.register("","","/move/group","com.privovio.user.ui.chooseuser.move.MoveGroupActivity",false);
    handler.register("","","/select/choose/door_guard","com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardActivity",false);
    handler.register("","","/select/choose/person","com.privovio.user.ui.chooseuser.person.ChoosePersonActivity",false);
  }
}
