/*
 * Registers the user, visitor, group and user-picker screens with the URI router, one register
 * call per path. Each call passes the path and the target activity's fully qualified class name as
 * strings, with the same empty leading arguments and false as the last one. The compiler does not
 * check these class names, so moving or renaming an activity does not update its route here.
 */
package com.privovio.router.generated;

import com.privovio.router.common.IUriAnnotationInit;
import com.privovio.router.common.UriAnnotationHandler;

public class UriAnnotationInit_77d3bbd8aa4d8dab26c1ee84c02853d6 implements IUriAnnotationInit {

	@Override
	public void init(UriAnnotationHandler handler) {
		// Each /user/edit/ path maps to its own single-field activity in the detail.edit package.
		handler.register("", "", "/user/add", "com.privovio.user.ui.add.AddUserActivity", false);
		// The segment fcace is the exact key callers must use; it differs from the class name
		// UserFaceEditActivity.
		handler.register("", "", "/user/edit/fcace", "com.privovio.user.ui.detail.edit.UserFaceEditActivity", false);
		handler.register("", "", "/user/edit/name", "com.privovio.user.ui.detail.edit.UserNameEditActivity", false);
		handler.register("", "", "/user/edit/pass_name", "com.privovio.user.ui.detail.edit.UserPassNameEditActivity", false);
		handler.register("", "", "/user/edit/pass", "com.privovio.user.ui.detail.edit.UserPassEditActivity", false);
		// /user/edit/pin and /user/pin, registered further down, open two different activities:
		// UserPinEditActivity and UserSettingPinActivity.
		handler.register("", "", "/user/edit/pin", "com.privovio.user.ui.detail.edit.UserPinEditActivity", false);
		handler.register("", "", "/user/edit/onboard_date", "com.privovio.user.ui.detail.edit.UserOnboardDateEditActivity", false);
		handler.register("", "", "/user/edit/user_email", "com.privovio.user.ui.detail.edit.UserEmailEditActivity", false);
		handler.register("", "", "/user/edit/employee_id", "com.privovio.user.ui.detail.edit.UserEmployeeIdEditActivity", false);
		// Here the edit path opens UserLicensePlateActivity and the add path opens
		// UserLicensePlateEditActivity; the visitor license-plate routes below use the same
		// pairing.
		handler.register("", "", "/user/license_plate/edit", "com.privovio.user.ui.detail.licenseplate.UserLicensePlateActivity", false);
		handler.register("", "", "/user/license_plate/add", "com.privovio.user.ui.detail.licenseplate.UserLicensePlateEditActivity", false);
		// The apple_pass path opens UserTouchPassActivity from the applePass package.
		handler.register("", "", "/user/apple_pass", "com.privovio.user.ui.detail.applePass.UserTouchPassActivity", false);
		handler.register("", "", "/user/nfc", "com.privovio.user.ui.detail.nfc.UserNfcCardActivity", false);
		handler.register("", "", "/user/pin", "com.privovio.user.ui.detail.UserSettingPinActivity", false);
		handler.register("", "", "/user/policy", "com.privovio.user.ui.detail.policy.UserPolicyActivity", false);
		handler.register("", "", "/user/detail", "com.privovio.user.ui.detail.UserDetailActivity", false);
		handler.register("", "", "/user/face_add", "com.privovio.user.ui.detail.face.UserFaceAddActivity", false);
		// The visitor activities also sit in the com.privovio.user package, and this same init method
		// registers them.
		handler.register("", "", "/visitor/add", "com.privovio.user.ui.visitor.add.VisitorAddActivity", false);
		handler.register("", "", "/visitor/edit/qrcode", "com.privovio.user.ui.visitor.edit.VisitorQrCodeEditActivity", false);
		handler.register("", "", "/visitor/edit/email", "com.privovio.user.ui.visitor.edit.VisitorEmailEditActivity", false);
		handler.register("", "", "/visitor/edit/name", "com.privovio.user.ui.visitor.edit.VisitorNameEditActivity", false);
		handler.register("", "", "/visitor/edit/pin", "com.privovio.user.ui.visitor.edit.VisitorPinEditActivity", false);
		handler.register("", "", "/visitor/license_plate/add", "com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateEditActivity", false);
		handler.register("", "", "/visitor/license_plate/edit", "com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateActivity", false);
		handler.register("", "", "/visitor/qrcode", "com.privovio.user.ui.visitor.qrcode.VisitorQrCodeInviteActivity", false);
		// /visitor/nfc and /visitor/nfc/details are separate keys for different activities, in the
		// card.choose and card.details packages.
		handler.register("", "", "/visitor/nfc", "com.privovio.user.ui.visitor.card.choose.VisitorNfcCardActivity", false);
		handler.register("", "", "/visitor/nfc/details", "com.privovio.user.ui.visitor.card.details.VisitorNfcCardDetailsActivity", false);
		handler.register("", "", "/visitor/checkin/approval", "com.privovio.user.ui.visitor.approval.VisitorCheckInApproveActivity", false);
		// /photo has no module prefix, so it shares one path space with the routes registered by
		// every other IUriAnnotationInit.
		handler.register("", "", "/photo", "com.privovio.user.ui.visitor.photo.PhotoActivity", false);
		handler.register("", "", "/visitor/person_to_visitor", "com.privovio.user.ui.visitor.details.manage.InformUsersListActivity", false);
		handler.register("", "", "/visitor/detail", "com.privovio.user.ui.visitor.details.VisitorDetailsActivity", false);
		// The /select/choose paths open the user-picker activities of the chooseuser package;
		// /move/group and /access/caller_manager_choose also lead into that package despite their
		// other prefixes.
		handler.register("", "", "/select/choose/door_guard", "com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardActivity", false);
		handler.register("", "", "/select/choose/email", "com.privovio.user.ui.chooseuser.doorguard.AddEmailActivity", false);
		handler.register("", "", "/move/group", "com.privovio.user.ui.chooseuser.move.MoveGroupActivity", false);
		handler.register("", "", "/select/choose/single_user", "com.privovio.user.ui.chooseuser.single.ChooseSingleUserActivity", false);
		handler.register("", "", "/select/choose/by_group", "com.privovio.user.ui.chooseuser.group.ChooseUserByGroupActivity", false);
		handler.register("", "", "/access/caller_manager_choose", "com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerActivity", false);
		handler.register("", "", "/select/choose/person", "com.privovio.user.ui.chooseuser.person.ChoosePersonActivity", false);
		// The bare /select/choose path is a separate entry from its longer siblings and opens
		// ChooseUserActivity.
		handler.register("", "", "/select/choose", "com.privovio.user.ui.chooseuser.ChooseUserActivity", false);
		handler.register("", "", "/invite/standard", "com.privovio.user.ui.identity.InviteUsersStandardActivity", false);
		handler.register("", "", "/group/choose/user", "com.privovio.user.ui.group.edit.GroupUserEditActivity", false);
		handler.register("", "", "/group/edit/name", "com.privovio.user.ui.group.edit.GroupNameEditActivity", false);
		handler.register("", "", "/group/detail", "com.privovio.user.ui.group.GroupDetailActivity", false);
		handler.register("", "", "/group/add", "com.privovio.user.ui.group.GroupAddActivity", false);
		// /user/group_list and /user/group open different activities from the department package.
		handler.register("", "", "/user/group_list", "com.privovio.user.ui.department.list.UserGroupListActivity", false);
		handler.register("", "", "/user/group", "com.privovio.user.ui.department.SelectUserGroupsActivity", false);
	}
}
